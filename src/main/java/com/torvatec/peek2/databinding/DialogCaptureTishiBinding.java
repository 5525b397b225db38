/*
 * Binds the dialog_capture_tishi layout to its LinearLayout root and four child views. inflate
 * builds the tree, and bind looks up the four ids in turn. bind throws for the first id it cannot
 * find; otherwise it passes all four views to the private constructor.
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

/**
 * Every public field is assigned once, from a non-null lookup in bind.
 */
public final class DialogCaptureTishiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCaptureTishiCancel;

  @NonNull
  public final ImageView dialogCaptureTishiImage;

  @NonNull
  public final TextView dialogCaptureTishiSure;

  @NonNull
  public final TextView dialogCaptureTishiTitle;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private DialogCaptureTishiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCaptureTishiCancel, @NonNull ImageView dialogCaptureTishiImage,
      @NonNull TextView dialogCaptureTishiSure, @NonNull TextView dialogCaptureTishiTitle) {
    this.rootView = rootView;
    this.dialogCaptureTishiCancel = dialogCaptureTishiCancel;
    this.dialogCaptureTishiImage = dialogCaptureTishiImage;
    this.dialogCaptureTishiSure = dialogCaptureTishiSure;
    this.dialogCaptureTishiTitle = dialogCaptureTishiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptureTishiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws; parent otherwise only
   * supplies LayoutParams to the inflated root.
   */
  @NonNull
  public static DialogCaptureTishiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_capture_tishi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptureTishiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // If both the cancel and title views were absent, id would hold the cancel id at the first
      // break, so the message names the cancel view.
      id = R.id.dialog_captureTishi_cancel;
      TextView dialogCaptureTishiCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaptureTishiCancel == null) {
        break missingId;
      }

      id = R.id.dialog_captureTishi_image;
      ImageView dialogCaptureTishiImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaptureTishiImage == null) {
        break missingId;
      }

      id = R.id.dialog_captureTishi_sure;
      TextView dialogCaptureTishiSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaptureTishiSure == null) {
        break missingId;
      }

      id = R.id.dialog_captureTishi_title;
      TextView dialogCaptureTishiTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaptureTishiTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here even when all four children exist.
      return new DialogCaptureTishiBinding((LinearLayout) rootView, dialogCaptureTishiCancel,
          dialogCaptureTishiImage, dialogCaptureTishiSure, dialogCaptureTishiTitle);
    }
    // For a missing title the message reads "Missing required view with ID:
    // com.torvatec.peek2:id/dialog_captureTishi_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
