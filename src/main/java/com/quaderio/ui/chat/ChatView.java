package com.quaderio.ui.chat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.quaderio.core.ChatManager;
import com.quaderio.ui.adapters.ChatAdapter;

import java.util.ArrayList;

public interface ChatView {
   void showMessages(@NotNull ArrayList<ChatManager.ChatMessage> messages);

   void showMessage(@NotNull ChatManager.ChatMessage message);

   void showChatUnavailable();

   /**
    * imageUrl is marked @Nullable, unlike name.
    */
   void showClient(@NotNull String name, @Nullable String imageUrl);

   void showToast(int messageRes);

   void showRecordingTime(@NotNull String duration);

   /**
    * An audio message's raw bytes, drawn as its wave, come with its duration and the holder that
    * displays them.
    */
   void showAudio(@NotNull byte[] data, long duration, @NotNull ChatAdapter.ChatViewHolder holder);
}
