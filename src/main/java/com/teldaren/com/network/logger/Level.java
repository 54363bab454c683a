/*
 * Four verbosity settings in declaration order, from NONE up to BODY.
 */
package com.teldaren.com.network.logger;

public enum Level {
  NONE,

  BASIC,

  HEADERS,

  BODY
}
