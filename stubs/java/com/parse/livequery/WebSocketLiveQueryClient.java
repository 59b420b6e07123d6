// Stand-in for Parse LiveQuery Android (not served here): speaks parse-server's LiveQuery protocol over an OkHttp WebSocket.
package com.parse.livequery;

import android.os.Handler;
import android.os.Looper;
import com.parse.ParseLiveQueryAccess;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * subscribe numbers each query and keeps it, and nothing connects until reconnect is called; once
 * the server answers the connect message with connected, every kept query is sent again, so
 * subscriptions outlive a reconnect. Replies and losses from any socket other than the one
 * currently held are dropped. Socket state changes under the client's lock, while listener
 * callbacks and event handlers are posted to the main thread.
 */
final class WebSocketLiveQueryClient implements ParseLiveQueryClient {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String url;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<ParseLiveQueryClientCallbacks> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, SubscriptionHandling<?>> subscriptions = new ConcurrentHashMap<>();
    private int lastRequestId;
    private WebSocket socket;
    private boolean connected;

    WebSocketLiveQueryClient(String url) {
        this.url = url;
    }

    @Override
    public synchronized <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> subscription = new SubscriptionHandling<>(query, ++lastRequestId);
        subscriptions.put(subscription.requestId, subscription);
        if (connected) socket.send(subscribeMessage(subscription));
        return subscription;
    }

    @Override
    public synchronized <T extends ParseObject> void unsubscribe(ParseQuery<T> query) {
        String key = key(query);
        for (SubscriptionHandling<?> subscription : subscriptions.values()) {
            if (!key(subscription.query).equals(key)) continue;
            subscriptions.remove(subscription.requestId);
            if (connected) socket.send(message("unsubscribe", false, "requestId", subscription.requestId));
        }
    }

    @Override
    public void registerListener(ParseLiveQueryClientCallbacks listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void unregisterListener(ParseLiveQueryClientCallbacks listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void reconnect() {
        if (socket != null) socket.close(1000, null);
        connected = false;
        socket = HTTP.newWebSocket(new Request.Builder().url(url).build(), new Listener());
    }

    @Override
    public synchronized void disconnect() {
        if (socket == null) return;
        socket.close(1000, null);
        socket = null;
        connected = false;
        notifyListeners(l -> l.onLiveQueryClientDisconnected(this, true));
    }

    private void notifyListeners(Consumer<ParseLiveQueryClientCallbacks> call) {
        main.post(() -> {
            for (ParseLiveQueryClientCallbacks listener : listeners) call.accept(listener);
        });
    }

    /** A protocol message, with the session token of the signed-in user where asked for. */
    private static String message(String op, boolean withSession, Object... keysAndValues) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("op", op);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) message.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        ParseUser user = withSession ? ParseUser.getCurrentUser() : null;
        if (user != null && user.getSessionToken() != null) message.put("sessionToken", user.getSessionToken());
        return new JSONObject(message).toString();
    }

    private static String key(ParseQuery<?> query) {
        return query.getClassName() + ParseLiveQueryAccess.where(query);
    }

    private static String subscribeMessage(SubscriptionHandling<?> subscription) {
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("className", subscription.query.getClassName());
        query.put("where", ParseLiveQueryAccess.where(subscription.query));
        return message("subscribe", true, "requestId", subscription.requestId, "query", new JSONObject(query));
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            webSocket.send(message("connect", true, "applicationId", ParseLiveQueryAccess.applicationId(),
                    "clientKey", ParseLiveQueryAccess.clientKey()));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                JSONObject message = new JSONObject(text);
                String op = message.getString("op");
                if (op.equals("connected")) {
                    synchronized (WebSocketLiveQueryClient.this) {
                        if (webSocket != socket) return;
                        connected = true;
                        for (SubscriptionHandling<?> subscription : subscriptions.values()) webSocket.send(subscribeMessage(subscription));
                    }
                    notifyListeners(l -> l.onLiveQueryClientConnected(WebSocketLiveQueryClient.this));
                } else if (op.equals("error")) {
                    LiveQueryException error = new LiveQueryException(message.optInt("code") + ": " + message.optString("error"));
                    notifyListeners(l -> l.onLiveQueryError(WebSocketLiveQueryClient.this, error));
                } else if (message.has("requestId") && message.has("object")) {
                    SubscriptionHandling<?> subscription = subscriptions.get(message.getInt("requestId"));
                    // Event holds only UPDATE here, so create, enter, leave and delete messages
                    // reach no handler, unlike Parse LiveQuery Android, whose Event also has
                    // CREATE, ENTER, LEAVE and DELETE.
                    for (SubscriptionHandling.Event event : SubscriptionHandling.Event.values()) {
                        if (subscription != null && event.name().equalsIgnoreCase(op)) deliver(subscription, event, message.getJSONObject("object"));
                    }
                }
            } catch (JSONException e) {
                LiveQueryException error = new LiveQueryException("Invalid response: " + text);
                notifyListeners(l -> l.onLiveQueryError(WebSocketLiveQueryClient.this, error));
            }
        }

        private <T extends ParseObject> void deliver(SubscriptionHandling<T> subscription, SubscriptionHandling.Event event, JSONObject json) throws JSONException {
            T object = ParseLiveQueryAccess.decode(json, subscription.query.getClassName());
            main.post(() -> subscription.dispatch(event, object));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            lost(webSocket, l -> l.onLiveQueryClientDisconnected(WebSocketLiveQueryClient.this, false));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            lost(webSocket, l -> l.onSocketError(WebSocketLiveQueryClient.this, t));
        }

        private void lost(WebSocket webSocket, Consumer<ParseLiveQueryClientCallbacks> call) {
            synchronized (WebSocketLiveQueryClient.this) {
                if (webSocket != socket) return;
                socket = null;
                connected = false;
            }
            notifyListeners(call);
        }
    }
}
