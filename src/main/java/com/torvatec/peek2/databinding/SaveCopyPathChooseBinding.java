/*
 * Gives typed access to the two TextViews, tv_sdcard and tv_usb, of the save_copy_path_choose
 * layout under a LinearLayout root. inflate creates the layout and delegates to bind. bind looks
 * up both views and builds the binding only when both exist; otherwise it throws a
 * NullPointerException that names the missing ID.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class SaveCopyPathChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSdcard;

  @NonNull
  public final TextView tvUsb;

  private SaveCopyPathChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSdcard,
      @NonNull TextView tvUsb) {
    this.rootView = rootView;
    this.tvSdcard = tvSdcard;
    this.tvUsb = tvUsb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveCopyPathChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is attached with addView
   * after inflation.
   */
  @NonNull
  public static SaveCopyPathChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_copy_path_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveCopyPathChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_sdcard is missing, id still equals R.id.tv_sdcard at the break, so tv_usb is never
    // looked up and the message names tv_sdcard.
    missingId: {
      id = R.id.tv_sdcard;
      TextView tvSdcard = ViewBindings.findChildViewById(rootView, id);
      if (tvSdcard == null) {
        break missingId;
      }

      id = R.id.tv_usb;
      TextView tvUsb = ViewBindings.findChildViewById(rootView, id);
      if (tvUsb == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new SaveCopyPathChooseBinding((LinearLayout) rootView, tvSdcard, tvUsb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
