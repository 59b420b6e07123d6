/*
 * Holds typed references to the views of the chat_item layout, built either by inflating that
 * layout or by binding a view that already exists. Both inflate overloads end in bind. bind looks
 * up the four required children by ID and wraps the audio_layout child in ChatAudioBinding. It
 * then either returns an instance with every field filled or throws a NullPointerException naming
 * the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the chat_item layout; bind finds every one or throws, so no field is null.
 */
public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ChatAudioBinding audioLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChatItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout chatLayout,
      @NonNull TextView messageText, @NonNull ChatAudioBinding audioLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.messageText = messageText;
    this.audioLayout = audioLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attach stays false
    // because inflate with attach true would return the parent instead of the chat_item root that
    // bind needs.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      View audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }
      // The audio child is wrapped before time_text is checked, so ChatAudioBinding.bind runs even
      // when a later lookup will fail.
      ChatAudioBinding binding_audioLayout = ChatAudioBinding.bind(audioLayout);

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ChatItemBinding((RelativeLayout) rootView, chatLayout, messageText,
          binding_audioLayout, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
