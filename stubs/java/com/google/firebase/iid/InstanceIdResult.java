// Stand-in for Firebase Instance ID (needs Google's servers): this app instance's id and messaging token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
