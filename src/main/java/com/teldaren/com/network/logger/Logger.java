/*
 * Pluggable sink for tagged log messages; DEFAULT silently discards everything it receives.
 */
package com.teldaren.com.network.logger;

public interface Logger {

  void log(int level, String tag, String msg);

  Logger DEFAULT = new Logger() {
    @Override public void log(int level, String tag, String message) {
    }
  };
}
