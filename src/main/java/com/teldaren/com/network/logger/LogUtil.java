/*
 * Routes a tagged message to java.util.logging, mapping Android's INFO priority to INFO and any
 * other priority to WARNING.
 */
package com.teldaren.com.network.logger;

class LogUtil {

  /**
   * Throwing here stops this static-only helper from being created, even through a subclass.
   */
  protected LogUtil() {
    throw new UnsupportedOperationException();
  }

  static void log(int level, String tag, String message) {
    java.util.logging.Logger logger = java.util.logging.Logger.getLogger(tag);
    switch (level) {
      case android.util.Log.INFO:
        logger.log(java.util.logging.Level.INFO, message);
        break;
      default:
        logger.log(java.util.logging.Level.WARNING, message);
        break;
    }
  }
}
