// Stand-in for Parse LiveQuery Android (not served here): one subscribed query and the handlers of its events (run on the main thread).
package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SubscriptionHandling<T extends ParseObject> {
    public enum Event { UPDATE }

    public interface HandleEventCallback<T extends ParseObject> {
        void onEvent(ParseQuery<T> query, T object);
    }

    final ParseQuery<T> query;
    final int requestId;
    private final List<Object[]> handlers = new CopyOnWriteArrayList<>();

    SubscriptionHandling(ParseQuery<T> query, int requestId) {
        this.query = query;
        this.requestId = requestId;
    }

    public SubscriptionHandling<T> handleEvent(Event event, HandleEventCallback<T> callback) {
        handlers.add(new Object[] {event, callback});
        return this;
    }

    @SuppressWarnings("unchecked")
    void dispatch(Event event, T object) {
        for (Object[] handler : handlers) {
            if (handler[0] == event) ((HandleEventCallback<T>) handler[1]).onEvent(query, object);
        }
    }
}
