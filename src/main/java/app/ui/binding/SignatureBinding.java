/*
 * Holds typed references to the fourteen child views of the signature layout, under a
 * RelativeLayout root rather than a LinearLayout. The views mix platform widgets, Material text
 * input classes and a SignaturePad from a separate library. inflate builds the tree from the
 * layout, may attach it to a parent, and calls bind. bind finds each child by ID in a fixed order
 * and passes them to the private constructor. Because bind throws if any ID is absent, an instance
 * exists only when all fourteen views were found.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the signature layout; bind finds every one or throws, so no field is null.
 */
public final class SignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout containerSignature;

  @NonNull
  public final RadioGroup signerTypeGroup;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputLayout docLayout;

  @NonNull
  public final TextInputEditText docEdit;

  @NonNull
  public final EditText extraNoteEdit;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final ImageView imageViewSignature;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  private SignatureBinding(@NonNull RelativeLayout rootView, @NonNull View backgroundView,
      @NonNull LinearLayout containerSignature, @NonNull RadioGroup signerTypeGroup,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText nameEdit,
      @NonNull TextInputLayout docLayout, @NonNull TextInputEditText docEdit,
      @NonNull EditText extraNoteEdit, @NonNull SignaturePad signaturePad,
      @NonNull ImageView imageViewSignature, @NonNull Button clearButton,
      @NonNull Button previewButton, @NonNull Button submitButton,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.containerSignature = containerSignature;
    this.signerTypeGroup = signerTypeGroup;
    this.nameLayout = nameLayout;
    this.nameEdit = nameEdit;
    this.docLayout = docLayout;
    this.docEdit = docEdit;
    this.extraNoteEdit = extraNoteEdit;
    this.signaturePad = signaturePad;
    this.imageViewSignature = imageViewSignature;
    this.clearButton = clearButton;
    this.previewButton = previewButton;
    this.submitButton = submitButton;
    this.loadingIndicator = loadingIndicator;
  }

  /**
   * Returns RelativeLayout, unlike the LinearLayout roots of the other bindings here, so code that
   * expects a LinearLayout root cannot take this one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here. Attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from background_view to loading_indicator. A missing view stops the search there,
   * so any later missing views are not reported in the same failure.
   */
  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.container_signature;
      LinearLayout containerSignature = ViewBindings.findChildViewById(rootView, id);
      if (containerSignature == null) {
        break missingId;
      }

      id = R.id.signer_type_group;
      RadioGroup signerTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (signerTypeGroup == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      TextInputEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.doc_layout;
      TextInputLayout docLayout = ViewBindings.findChildViewById(rootView, id);
      if (docLayout == null) {
        break missingId;
      }

      id = R.id.doc_edit;
      TextInputEditText docEdit = ViewBindings.findChildViewById(rootView, id);
      if (docEdit == null) {
        break missingId;
      }

      id = R.id.extra_note_edit;
      EditText extraNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (extraNoteEdit == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // A view with this ID that is not a SignaturePad makes the cast at this assignment throw
      // ClassCastException, before the null check.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.image_view_signature;
      ImageView imageViewSignature = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSignature == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.preview_button;
      Button previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView is cast to RelativeLayout here,
      // so a layout with another root type throws ClassCastException even though every child was
      // found.
      return new SignatureBinding((RelativeLayout) rootView, backgroundView, containerSignature,
          signerTypeGroup, nameLayout, nameEdit, docLayout, docEdit, extraNoteEdit, signaturePad,
          imageViewSignature, clearButton, previewButton, submitButton, loadingIndicator);
    }
    // id still holds the ID that failed. For example, with submit_button absent, twelve lookups
    // pass and the message names submit_button's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
