/*
 * Binds the item_header_filegroup layout: a LinearLayout root whose icon, tv_open and tv_title
 * children are all required. bind looks them up in that order and throws on the first one missing.
 * It casts the root only when all three are present, and getRoot returns that LinearLayout.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ItemHeaderFilegroupBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView icon;

  @NonNull public final TextView tvOpen;

  @NonNull public final TextView tvTitle;

  private ItemHeaderFilegroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderFilegroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderFilegroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is always this layout's root; when attachToParent
    // is true, addView is called on parent, which must not be null.
    View root = inflater.inflate(R.layout.item_header_filegroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderFilegroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids icon, tv_open and tv_title also appear in the filedelete header binding; the
      // search here covers only the views under this rootView.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new ItemHeaderFilegroupBinding((LinearLayout) rootView, icon, tvOpen, tvTitle);
    }
    // id still holds the value set just before the failed lookup, e.g. the tv_open id if icon was
    // found but tv_open was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
