// Stand-in for ihsanbal LoggingInterceptor's Level: how much of each call is logged.
package com.ihsanbal.logging;

public enum Level {
    /** The request line, and the response status with its duration. */
    BASIC
}
