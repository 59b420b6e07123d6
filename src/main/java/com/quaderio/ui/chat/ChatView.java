package com.quaderio.ui.chat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.quaderio.core.ChatManager;
import com.quaderio.ui.adapters.ChatAdapter;

import java.util.ArrayList;

public interface ChatView {
   void showMessages(@NotNull ArrayList<ChatManager.ChatMessage> messages);

   void showMessage(@NotNull ChatManager.ChatMessage message);

   void scrollToBottom();

   /**
    * name is marked @Nullable, unlike url.
    */
   void showAttachment(@NotNull String url, @Nullable String name);

   void showToast(int messageRes);

   void showError(@NotNull String message);

   /**
    * Raw image bytes come with their size and the holder that displays them.
    */
   void showImage(@NotNull byte[] data, long size, @NotNull ChatAdapter.ChatViewHolder holder);
}
