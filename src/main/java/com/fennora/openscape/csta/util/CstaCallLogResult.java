/*
 * Call log outcomes, each listed twice as separate constants, once uppercase and once lowercase.
 */
package com.fennora.openscape.csta.util;

public enum CstaCallLogResult {
	ANSWERED,  
	ANSWEREDELSEWHERE,
	NOTANSWERED,
	BUSY,
	NOTKNOWN,
	ANSWEREDBYVOICEMAIL,
    REDIRECTED,
	TRANSFERRED,
	CONFERENCED, 
	answered,  
	answeredelsewhere,
	notanswered,
	busy,
	notknown,
	answeredbyvoicemail,
    redirected,
	transferred,
	conferenced
}
