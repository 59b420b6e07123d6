package com.quaderio.services.realTime;

import K3.l_2;
import K3.m_2;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONObject;

/**
 * The Continuation-taking methods follow the Kotlin suspend convention: they return either the
 * result or a suspension marker.
 */
public interface RealTimeClient {
   @m_2
   Object createSession(@m_2 HashMap<String, String> params, @l_2 Continuation<? super RealTimeClient> continuation);

   @m_2
   Object checkConnection(@l_2 Continuation<? super Boolean> continuation);

   @m_2
   Object subscribe(@l_2 String channel, @l_2 Continuation<? super Unit> continuation);

   boolean hasChannel(@l_2 String channel);

   boolean joinChannel(@l_2 String channel);

   void handleEvent(@l_2 JSONObject event);

   void disconnect();

   boolean removeChannel(@l_2 String channel);
}
