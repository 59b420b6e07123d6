package com.quaderio.ui.chat;

import org.jetbrains.annotations.NotNull;

/**
 * The playback callbacks of an audio message's row: started, the time and percentage played,
 * stopped.
 */
public interface ChatInputListener {
   void onPlaybackTime(@NotNull String time);

   void onPlaybackStarted();

   void onPlaybackProgress(float percent);

   void onPlaybackStopped();
}
