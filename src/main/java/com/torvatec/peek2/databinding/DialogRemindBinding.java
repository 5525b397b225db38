/*
 * Binds the two TextViews of the dialog_remind layout, tvRemind and tvRemindTitle, under a
 * RelativeLayout root. The inflate overloads build the tree and hand it to bind. bind returns an
 * instance only when both ids are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRemindTitle;

  private DialogRemindBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRemind,
      @NonNull TextView tvRemindTitle) {
    this.rootView = rootView;
    this.tvRemind = tvRemind;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape the root's layout params; attaching happens below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    // tv_remind is checked before tv_remindTitle, so if both are missing the message names
    // tv_remind.
    missingId: {
      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_remindTitle;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException after both
      // lookups pass.
      return new DialogRemindBinding((RelativeLayout) rootView, tvRemind, tvRemindTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
