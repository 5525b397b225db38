/*
 * Wraps the item_jpg layout, a RelativeLayout root with two required ImageView children,
 * iv_ok_tick and iv_shortcut. bind finds both by id and throws a NullPointerException naming the
 * first one missing. It then builds the binding, storing the root privately for getRoot and
 * publicly as rlItmeJpgContain.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ItemJpgBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView ivOkTick;

  @NonNull public final ImageView ivShortcut;

  @NonNull public final RelativeLayout rlItmeJpgContain;

  private ItemJpgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOkTick,
      @NonNull ImageView ivShortcut, @NonNull RelativeLayout rlItmeJpgContain) {
    this.rootView = rootView;
    this.ivOkTick = ivOkTick;
    this.ivShortcut = ivShortcut;
    this.rlItmeJpgContain = rlItmeJpgContain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.item_jpg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJpgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups come before the root cast here, so a missing child is reported even when the
      // root has the wrong type.
      id = R.id.iv_ok_tick;
      ImageView ivOkTick = ViewBindings.findChildViewById(rootView, id);
      if (ivOkTick == null) {
        break missingId;
      }

      id = R.id.iv_shortcut;
      ImageView ivShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcut == null) {
        break missingId;
      }

      // Same object as the rootView field, exposed publicly under this name.
      RelativeLayout rlItmeJpgContain = (RelativeLayout) rootView;

      return new ItemJpgBinding((RelativeLayout) rootView, ivOkTick, ivShortcut,
          rlItmeJpgContain);
    }
    // Reached only after a break, with id set to whichever of the two image ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
