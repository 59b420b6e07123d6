/*
 * Gives the chat screen typed handles to its 13 child views under a RelativeLayout root: back
 * button, avatar and name, a message-loading ProgressBar, two RecyclerViews, the message input
 * area, recording views, send and record buttons and an overlay. inflate creates the tree from
 * R.layout.chat and bind resolves every id in field order, throwing on the first missing one.
 * recordingIndicator and overlay are typed as plain View, so bind accepts any view class for those
 * ids, while recordButton must be a PulseButtonView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.ui.customviews.PulseButtonView;

/**
 * Views of the chat layout; bind finds every one or throws, so no field is null.
 */
public final class ChatBinding implements ViewBinding {
  /**
   * RelativeLayout root, matching bind's cast; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView clientAvatar;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final ProgressBar loadingMessages;

  @NonNull
  public final RecyclerView chatMessagesRecyclerView;

  /**
   * Separate from chatMessagesRecyclerView; each RecyclerView takes its own adapter.
   */
  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  @NonNull
  public final LinearLayout slideContainer;

  @NonNull
  public final EditText messageInput;

  /**
   * Typed as View, so any view class under recording_indicator satisfies bind, and only View
   * methods are available through this field.
   */
  @NonNull
  public final View recordingIndicator;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final Button sendButton;

  /**
   * Must be a PulseButtonView in the layout; another class under record_button makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PulseButtonView recordButton;

  /**
   * Plain View like recordingIndicator; bind only requires it to exist.
   */
  @NonNull
  public final View overlay;

  /**
   * Private; the root and 13 children arrive from bind in field order.
   */
  private ChatBinding(@NonNull RelativeLayout rootView, @NonNull Button backButton,
      @NonNull ImageView clientAvatar, @NonNull TextView clientName,
      @NonNull ProgressBar loadingMessages, @NonNull RecyclerView chatMessagesRecyclerView,
      @NonNull RecyclerView suggestionsRecyclerView, @NonNull LinearLayout slideContainer,
      @NonNull EditText messageInput, @NonNull View recordingIndicator,
      @NonNull TextView durationText, @NonNull Button sendButton,
      @NonNull PulseButtonView recordButton, @NonNull View overlay) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clientAvatar = clientAvatar;
    this.clientName = clientName;
    this.loadingMessages = loadingMessages;
    this.chatMessagesRecyclerView = chatMessagesRecyclerView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.slideContainer = slideContainer;
    this.messageInput = messageInput;
    this.recordingIndicator = recordingIndicator;
    this.durationText = durationText;
    this.sendButton = sendButton;
    this.recordButton = recordButton;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the root's layout attributes have no parent to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so root is the chat layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.chat, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // 13 lookups, stopping at the first absent id; any ids after it stay unchecked.
    missingId: {
      // back_button is the same R.id constant BankAccountBinding uses; the search here covers only
      // this rootView, so the other layout does not interfere.
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.client_avatar;
      ImageView clientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clientAvatar == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.loading_messages;
      ProgressBar loadingMessages = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessages == null) {
        break missingId;
      }

      id = R.id.chat_messages_recycler_view;
      RecyclerView chatMessagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.suggestions_recycler_view;
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.slide_container;
      LinearLayout slideContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideContainer == null) {
        break missingId;
      }

      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.recording_indicator;
      View recordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingIndicator == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.record_button;
      PulseButtonView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Arguments must follow constructor order: the two Buttons, the two RecyclerViews and the
      // two plain Views share types, so a swap would still compile. The cast throws
      // ClassCastException unless the root is a RelativeLayout.
      return new ChatBinding((RelativeLayout) rootView, backButton, clientAvatar, clientName,
          loadingMessages, chatMessagesRecyclerView, suggestionsRecyclerView, slideContainer,
          messageInput, recordingIndicator, durationText, sendButton, recordButton, overlay);
    }
    // If overlay is missing, id is R.id.overlay and the message ends in id/overlay.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates through both inflate overloads; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
