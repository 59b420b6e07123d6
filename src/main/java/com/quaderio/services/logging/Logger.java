/*
 * Declares the logging contract: a plain message, or a tagged message with an optional throwable.
 * LoggerDefaults.log forwards to the tagged form and passes null instead of the throwable when bit
 * 4 of the mask is set.
 */
package com.quaderio.services.logging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Logger {
   void logMessage(@NotNull String message);

   void log(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);

   public static final class LoggerDefaults {
      // Default-argument bridge for log(); bit 4 of the mask means the throwable was left out
      public static void log(Logger logger, String tag, String message, Throwable throwable, int mask, Object handler) {
         // A non-null handler is rejected with an exception before anything is logged.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
         }
         logger.log(tag, message, (mask & 4) != 0 ? null : throwable);
      }
   }
}
