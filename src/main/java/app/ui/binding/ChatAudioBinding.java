/*
 * Binds the chat_audio layout: a play ImageButton, an AudioWaveView and a time text inside a
 * LinearLayout root. inflate builds the tree and bind fetches the three children in order,
 * returning a binding only when all of them exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rm.com.audiowave.AudioWaveView;

/**
 * Views of the chat_audio layout; bind finds every one or throws, so no field is null.
 */
public final class ChatAudioBinding implements ViewBinding {
  /**
   * Exposed through getRoot as LinearLayout; bind's cast requires that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final AudioWaveView wave;

  @NonNull
  public final TextView time;

  private ChatAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageButton play,
      @NonNull AudioWaveView wave, @NonNull TextView time) {
    this.rootView = rootView;
    this.play = play;
    this.wave = wave;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the following check adds it to parent only on request, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.chat_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id tracks the current lookup, so a break reports exactly that view.
    missingId: {
      id = R.id.play;
      ImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.wave;
      AudioWaveView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ChatAudioBinding((LinearLayout) rootView, play, wave, time);
    }
    // A missing wave view yields a message ending in id/wave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
