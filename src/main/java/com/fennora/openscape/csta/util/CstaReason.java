/*
 * Reasons this package can give; busy is the only constant.
 */
package com.fennora.openscape.csta.util;

public enum CstaReason {
  busy
}
