/*
 * Declares the callbacks that show a share link and report that sharing is complete.
 */
package com.quaderio.ui.share;

import androidx.annotation.NonNull;

public interface ShareView {
    void showShareLink(@NonNull String link);
    void onShareComplete();
}
