/*
 * Binds the fragment_docs layout, a RelativeLayout root holding a CameraX PreviewView, an
 * ImageView, a TextView, three Buttons and a FrameLayout, to typed fields. inflate creates the
 * view tree and passes it to bind. bind checks seven IDs in order and either returns a fully
 * populated binding or throws with the name of the first ID that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.R;

/**
 * Views of the fragment_docs layout; bind finds every one or throws, so no field is null.
 */
public final class FragmentDocsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is held here; nothing in this class starts a camera or connects a preview
   * surface.
   */
  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final Button btnGallery;

  @NonNull
  public final Button btnTake;

  @NonNull
  public final Button btnSwitchCamera;

  @NonNull
  public final FrameLayout containerPbValidatingPhoto;

  private FragmentDocsBinding(@NonNull RelativeLayout rootView,
      @NonNull PreviewView cameraPreviewView, @NonNull ImageView imgFrame,
      @NonNull TextView txtTitle, @NonNull Button btnGallery, @NonNull Button btnTake,
      @NonNull Button btnSwitchCamera, @NonNull FrameLayout containerPbValidatingPhoto) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.imgFrame = imgFrame;
    this.txtTitle = txtTitle;
    this.btnGallery = btnGallery;
    this.btnTake = btnTake;
    this.btnSwitchCamera = btnSwitchCamera;
    this.containerPbValidatingPhoto = containerPbValidatingPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_width and layout_height have no parent to build
    // LayoutParams from, so whoever adds the root decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the return value as the inflated RelativeLayout
    // that bind casts. Adding it below gives the same attached result, but needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Found views stay in locals until the constructor call, so a failed lookup never produces a
    // half-filled binding.
    missingId: {
      id = R.id.camera_preview_view;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.img_frame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      Button btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_take;
      Button btnTake = ViewBindings.findChildViewById(rootView, id);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      Button btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      // Checked last; because checking stops at the first null, the exception names this ID only
      // when the six before it were all found.
      id = R.id.container_pb_validating_photo;
      FrameLayout containerPbValidatingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerPbValidatingPhoto == null) {
        break missingId;
      }

      return new FragmentDocsBinding((RelativeLayout) rootView, cameraPreviewView, imgFrame,
          txtTitle, btnGallery, btnTake, btnSwitchCamera, containerPbValidatingPhoto);
    }
    // Only one ID is reported even if several are missing; once it is added to the layout, the
    // next absent ID in this order is reported instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
