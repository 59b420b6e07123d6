package com.quaderio.ui.chat;

import K3.l_2;

/**
 * Text sending and voice recording callbacks share this interface.
 */
public interface ChatInputListener {
   void onSendText(@l_2 String text);

   void onStartRecording();

   void onAmplitude(float amplitude);

   void onStopRecording();
}
