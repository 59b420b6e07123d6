/*
 * Defines a real-time messaging client. Session creation, connection checks and subscribing return
 * their results through Kotlin continuations. Channels are tested, joined and removed by name,
 * events are published as JSON objects, and disconnect closes the connection.
 */
package com.quaderio.services.realTime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public interface RealTimeClient {
   /**
    * Called from Kotlin as a suspending function, so the created client arrives through the
    * continuation.
    */
   @Nullable
   Object createSession(@Nullable HashMap<String, String> params, @NotNull Continuation<? super RealTimeClient> continuation);

   @Nullable
   Object checkConnection(@NotNull Continuation<? super Boolean> continuation);

   @Nullable
   Object subscribe(@NotNull String channel, @NotNull Continuation<? super Unit> continuation);

   boolean hasChannel(@NotNull String channel);

   boolean joinChannel(@NotNull String channel);

   void publishEvent(@NotNull JSONObject event);

   void disconnect();

   boolean removeChannel(@NotNull String channel);
}
