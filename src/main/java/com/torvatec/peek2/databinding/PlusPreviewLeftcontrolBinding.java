/*
 * Gives typed access to the seven public view fields of the plus_preview_leftcontrol layout. Its
 * LinearLayout root doubles as llMainLeftMenuContain1. Both inflate overloads end in bind, which
 * looks up each required child in order and throws on the first absent one, so a returned binding
 * never has a null field.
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

public final class PlusPreviewLeftcontrolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView focuse1Add;

  @NonNull
  public final ImageView focuse1Sub;

  @NonNull
  public final ImageView img2btnCapture;

  @NonNull
  public final LinearLayout llMainLeftMenuContain1;

  @NonNull
  public final TextView tvFocuseTitle;

  @NonNull
  public final ImageView zoom1Add;

  @NonNull
  public final ImageView zoom1Sub;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private PlusPreviewLeftcontrolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView focuse1Add, @NonNull ImageView focuse1Sub,
      @NonNull ImageView img2btnCapture, @NonNull LinearLayout llMainLeftMenuContain1,
      @NonNull TextView tvFocuseTitle, @NonNull ImageView zoom1Add, @NonNull ImageView zoom1Sub) {
    this.rootView = rootView;
    this.focuse1Add = focuse1Add;
    this.focuse1Sub = focuse1Sub;
    this.img2btnCapture = img2btnCapture;
    this.llMainLeftMenuContain1 = llMainLeftMenuContain1;
    this.tvFocuseTitle = tvFocuseTitle;
    this.zoom1Add = zoom1Add;
    this.zoom1Sub = zoom1Sub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so root layout_ attributes that need a container's LayoutParams are
   * ignored.
   */
  @NonNull
  public static PlusPreviewLeftcontrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusPreviewLeftcontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the inflated root, not the parent, is returned; the parent is used only to
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.plus_preview_leftcontrol, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusPreviewLeftcontrolBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.focuse1_add;
      ImageView focuse1Add = ViewBindings.findChildViewById(rootView, id);
      if (focuse1Add == null) {
        break missingId;
      }

      id = R.id.focuse1_sub;
      ImageView focuse1Sub = ViewBindings.findChildViewById(rootView, id);
      if (focuse1Sub == null) {
        break missingId;
      }

      id = R.id.img2btnCapture;
      ImageView img2btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (img2btnCapture == null) {
        break missingId;
      }

      // Taken from the root with no null check; because the cast comes after three lookups, a
      // non-LinearLayout root with focuse1_add missing reports the missing id, not a
      // ClassCastException.
      LinearLayout llMainLeftMenuContain1 = (LinearLayout) rootView;

      id = R.id.tvFocuseTitle;
      // A view with this id but not a TextView makes the assignment throw ClassCastException.
      TextView tvFocuseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFocuseTitle == null) {
        break missingId;
      }

      id = R.id.zoom1_add;
      ImageView zoom1Add = ViewBindings.findChildViewById(rootView, id);
      if (zoom1Add == null) {
        break missingId;
      }

      id = R.id.zoom1_sub;
      ImageView zoom1Sub = ViewBindings.findChildViewById(rootView, id);
      if (zoom1Sub == null) {
        break missingId;
      }

      return new PlusPreviewLeftcontrolBinding((LinearLayout) rootView, focuse1Add, focuse1Sub,
          img2btnCapture, llMainLeftMenuContain1, tvFocuseTitle, zoom1Add, zoom1Sub);
    }
    // Only reached through a break; the message carries the readable resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
