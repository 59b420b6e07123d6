// Stand-in for Firebase Cloud Messaging (needs Google's servers): one push, its data and its sender ("/topics/..." for a topic push).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final String from;

    public RemoteMessage(Map<String, String> data, String from) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.from = from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }
}
