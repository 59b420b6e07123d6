package com.quaderio.ui.chat;

import org.jetbrains.annotations.NotNull;

/**
 * Text sending and voice recording callbacks share this interface.
 */
public interface ChatInputListener {
   void onSendText(@NotNull String text);

   void onStartRecording();

   void onAmplitude(float amplitude);

   void onStopRecording();
}
