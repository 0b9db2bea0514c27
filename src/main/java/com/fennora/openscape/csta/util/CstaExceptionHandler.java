/*
 * Logs an exception escaping a thread as one error line: thread name plus the throwable's message,
 * no stack trace.
 */
package com.fennora.openscape.csta.util;

import org.apache.log4j.Logger;

public class CstaExceptionHandler implements Thread.UncaughtExceptionHandler {

  private static Logger logger = Logger.getLogger(CstaExceptionHandler.class);
  
  @Override
  public void uncaughtException(Thread t, Throwable e) {
    logger.error("Error in thread "+t.getName()+": "+e.getMessage());
  }
}
