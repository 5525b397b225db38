/*
 * Holds typed references to the two child views of the dialog_loading layout, an ImageView and a
 * TextView under a FrameLayout root. inflate builds the layout and hands the root to bind, which
 * looks up both ids and either builds the binding or throws, naming the first one missing.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img2btnCancel;

  @NonNull
  public final TextView tvWait;

  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView img2btnCancel,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.img2btnCancel = img2btnCancel;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent only supplies layout params; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id,
    // skipping the return and reaching the throw; img2btnCancel is checked before tvWait, so if
    // both are absent the message names img2btnCancel.
    missingId: {
      id = R.id.img2btnCancel;
      ImageView img2btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (img2btnCancel == null) {
        break missingId;
      }

      id = R.id.tvWait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      return new DialogLoadingBinding((FrameLayout) rootView, img2btnCancel, tvWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
