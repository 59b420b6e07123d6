// Stand-in for Parse LiveQuery Android (not served here): a client of parse-server's LiveQuery server.
package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

public interface ParseLiveQueryClient {
    <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query);

    /** Ends every subscription to a query of the same class and constraints. */
    <T extends ParseObject> void unsubscribe(ParseQuery<T> query);

    void registerListener(ParseLiveQueryClientCallbacks listener);

    void unregisterListener(ParseLiveQueryClientCallbacks listener);

    /** Opens a new connection (closing any open one); subscriptions are sent again once connected. */
    void reconnect();

    void disconnect();

    final class Factory {
        private Factory() {}

        /** A client for the LiveQuery server on the Parse server's address (http becomes ws). */
        public static ParseLiveQueryClient getClient() {
            return new WebSocketLiveQueryClient(com.parse.ParseLiveQueryAccess.server().replaceFirst("^http", "ws"));
        }
    }
}
