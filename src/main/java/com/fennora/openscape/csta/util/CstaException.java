/*
 * Checked exception that keeps a CstaErrorCause, a detail text and an optional underlying
 * Throwable in its own fields. The constructors never pass the text or the Throwable to the
 * Exception superclass, so the inherited getMessage() and getCause() do not return them; use
 * getErrorMessage() and getThrowable() instead. toString() joins the cause and the text: Timeout
 * with "no reply" gives "CstaErrorCause=Timeout; ErrorMessage=no reply".
 */
package com.fennora.openscape.csta.util;

/**
 *  Exception that is thrown by any CSTA operation failure.
 *  This exception helps to capture error cause and detailed error message as well.
 *   
 *  
 */
 public class CstaException extends Exception {
	private static final long serialVersionUID = 1L;

	private CstaErrorCause errorCause;

	private String errorMessage;

	private Throwable throwable;

	public CstaException(CstaErrorCause erc, String msg) {
		this.errorCause = erc;
		this.errorMessage = msg;
	}

	public CstaException(CstaErrorCause erc, String msg, Throwable t) {
		this.errorCause = erc;
		this.errorMessage = msg;
		this.throwable = t;
	}

	public CstaErrorCause getErrorCause() {
		return errorCause;
	}

	public void setCause(CstaErrorCause errorCause) {
		this.errorCause = errorCause;
	}

	public Throwable getThrowable() {
		return throwable;
	}

	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CstaErrorCause=")
    	  .append(this.errorCause)
    	  .append("; ")
    	  .append("ErrorMessage=")
    	  .append(this.errorMessage);
		return sb.toString();
	}
}
