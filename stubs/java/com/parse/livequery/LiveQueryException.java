// Stand-in for Parse LiveQuery Android (not served here): an error the LiveQuery server reported.
package com.parse.livequery;

public class LiveQueryException extends Exception {
    public LiveQueryException(String message) {
        super(message);
    }
}
