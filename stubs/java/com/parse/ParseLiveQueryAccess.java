// Part of the Parse LiveQuery stand-in (com.parse.livequery, not served here): reads what the Parse SDK 1.17.3 keeps package-private.
package com.parse;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParseLiveQueryAccess {
    private ParseLiveQueryAccess() {}

    private static ParsePlugins plugins() {
        ParsePlugins plugins = ParsePlugins.get();
        if (plugins == null) throw new IllegalStateException("Parse.initialize has not been called");
        return plugins;
    }

    /** The server URL given to Parse.initialize. */
    public static String server() {
        return plugins().configuration().server;
    }

    public static String applicationId() {
        return plugins().applicationId();
    }

    public static String clientKey() {
        return plugins().clientKey();
    }

    /** The query's constraints as the REST API writes them ({} when there are none). */
    public static JSONObject where(ParseQuery<?> query) {
        JSONObject where = query.getBuilder().build().toJSON(PointerEncoder.get()).optJSONObject("where");
        return where != null ? where : new JSONObject();
    }

    /** An object as the server sends it (objectId, createdAt, updatedAt and the fields). */
    public static <T extends ParseObject> T decode(JSONObject json, String className) throws JSONException {
        return ParseObject.fromJSON(json, json.optString("className", className), ParseDecoder.get());
    }
}
