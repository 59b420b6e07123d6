package com.quaderio.services.logging;

import K3.l_2;
import K3.m_2;

/**
 * Logging sink. The throwable of log() can be left out through LoggerDefaults, which then passes
 * null.
 */
public interface Logger {
   void logMessage(@l_2 String message);

   void log(@l_2 String tag, @l_2 String message, @m_2 Throwable throwable);

   public static final class LoggerDefaults {
      // Default-argument bridge for log(); bit 4 of the mask means the throwable was left out
      public static void log(Logger logger, String tag, String message, Throwable throwable, int mask, Object handler) {
         // Any non-null handler is rejected, so this bridge only serves direct calls.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
         }
         logger.log(tag, message, (mask & 4) != 0 ? null : throwable);
      }
   }
}
