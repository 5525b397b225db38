/*
 * Binds the activity_manufacturer_logo layout: a RecyclerView, a ProgressBar and a TextView found
 * under a RelativeLayout root. Unlike the other bindings shown, no public field points to the
 * root, so callers reach it only through getRoot.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ActivityManufacturerLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gv;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final TextView tvPicChoose;

  private ActivityManufacturerLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gv, @NonNull ProgressBar pbImg, @NonNull TextView tvPicChoose) {
    this.rootView = rootView;
    this.gv = gv;
    this.pbImg = pbImg;
    this.tvPicChoose = tvPicChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManufacturerLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManufacturerLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only provides layout parameters here; attaching is left to addView,
    // so the layout root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_manufacturer_logo, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManufacturerLogoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so the exception can name it.
    int id;
    missingId: {
      id = R.id.gv;
      RecyclerView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.pb_img;
      ProgressBar pbImg = ViewBindings.findChildViewById(rootView, id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.tv_pic_choose;
      TextView tvPicChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvPicChoose == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException only once every child has been found.
      return new ActivityManufacturerLogoBinding((RelativeLayout) rootView, gv, pbImg,
          tvPicChoose);
    }
    // getResourceName turns the integer id back into its resource name, so the message names the
    // missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
