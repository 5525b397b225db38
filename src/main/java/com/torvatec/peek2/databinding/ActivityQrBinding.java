/*
 * Gives typed access to the views of the activity_qr layout: a barcode scanner's
 * DecoratedBarcodeView and an ImageView. inflate builds the layout and hands its root to bind.
 * bind finds dbv and then select_photo, and throws for the first one that is absent.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecoratedBarcodeView dbv;

  @NonNull
  public final ImageView selectPhoto;

  private ActivityQrBinding(@NonNull RelativeLayout rootView, @NonNull DecoratedBarcodeView dbv,
      @NonNull ImageView selectPhoto) {
    this.rootView = rootView;
    this.dbv = dbv;
    this.selectPhoto = selectPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind receives the layout's own root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dbv;
      // Assigned as DecoratedBarcodeView, so a view of another type under dbv throws
      // ClassCastException instead of counting as missing.
      DecoratedBarcodeView dbv = ViewBindings.findChildViewById(rootView, id);
      if (dbv == null) {
        break missingId;
      }

      id = R.id.select_photo;
      ImageView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      // The root is cast only now, after both lookups succeed, and is exposed only through
      // getRoot.
      return new ActivityQrBinding((RelativeLayout) rootView, dbv, selectPhoto);
    }
    // id names whichever of dbv or select_photo was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
