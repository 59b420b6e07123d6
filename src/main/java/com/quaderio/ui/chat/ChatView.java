package com.quaderio.ui.chat;

import K3.l_2;
import K3.m_2;

import com.quaderio.core.ChatManager;
import com.quaderio.ui.adapters.ChatAdapter;

import java.util.ArrayList;

public interface ChatView {
   void showMessages(@l_2 ArrayList<ChatManager.ChatMessage2> messages);

   void showMessage(@l_2 ChatManager.ChatMessage2 message);

   void scrollToBottom();

   /**
    * name is marked m_2, unlike url.
    */
   void showAttachment(@l_2 String url, @m_2 String name);

   void showToast(int messageRes);

   void showError(@l_2 String message);

   /**
    * Raw image bytes come with their size and the holder that displays them.
    */
   void showImage(@l_2 byte[] data, long size, @l_2 ChatAdapter.ChatViewHolder holder);
}
