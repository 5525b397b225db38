/*
 * Binds the welcome_lite layout, which must hold the same view IDs that WelcomeBinding requires
 * plus a RelativeLayout named rlCenter. The two inflate methods create the layout and end in bind,
 * and bind can also be called on an existing tree. bind checks each ID in declaration order and
 * either returns a complete binding behind a RelativeLayout root or throws NullPointerException
 * naming the first missing ID.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class WelcomeLiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alratiaLogo;

  @NonNull
  public final ImageView imgCow2021;

  @NonNull
  public final ImageView imgCowRun;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPeekLite;

  @NonNull
  public final TextView tvSupportPhone;

  @NonNull
  public final TextView tvUpdateCheck;

  @NonNull
  public final View viewCut;

  @NonNull
  public final TextView welcomManufacturer;

  @NonNull
  public final TextView welcomManufacturerTitle;

  /**
   * Argument order must match the call at the end of bind: many parameters share the type
   * TextView, and a swap would still compile.
   */
  private WelcomeLiteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alratiaLogo,
      @NonNull ImageView imgCow2021, @NonNull ImageView imgCowRun,
      @NonNull RelativeLayout rlCenter, @NonNull TextView tvDeviceName,
      @NonNull TextView tvPeekLite, @NonNull TextView tvSupportPhone,
      @NonNull TextView tvUpdateCheck, @NonNull View viewCut,
      @NonNull TextView welcomManufacturer, @NonNull TextView welcomManufacturerTitle) {
    this.rootView = rootView;
    this.alratiaLogo = alratiaLogo;
    this.imgCow2021 = imgCow2021;
    this.imgCowRun = imgCowRun;
    this.rlCenter = rlCenter;
    this.tvDeviceName = tvDeviceName;
    this.tvPeekLite = tvPeekLite;
    this.tvSupportPhone = tvSupportPhone;
    this.tvUpdateCheck = tvUpdateCheck;
    this.viewCut = viewCut;
    this.welcomManufacturer = welcomManufacturer;
    this.welcomManufacturerTitle = welcomManufacturerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters, and the root joins parent
    // solely through addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.welcome_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeLiteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, so execution falls through
    // to the error path with id set to that lookup's ID.
    missingId: {
      id = R.id.alratia_logo;
      ImageView alratiaLogo = ViewBindings.findChildViewById(rootView, id);
      if (alratiaLogo == null) {
        break missingId;
      }

      id = R.id.imgCow2021;
      ImageView imgCow2021 = ViewBindings.findChildViewById(rootView, id);
      if (imgCow2021 == null) {
        break missingId;
      }

      id = R.id.imgCowRun;
      ImageView imgCowRun = ViewBindings.findChildViewById(rootView, id);
      if (imgCowRun == null) {
        break missingId;
      }

      // This is the one view required here beyond what WelcomeBinding needs. A tree lacking it
      // fails at this point even if every other view is present.
      id = R.id.rlCenter;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.tv_deviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvPeekLite;
      TextView tvPeekLite = ViewBindings.findChildViewById(rootView, id);
      if (tvPeekLite == null) {
        break missingId;
      }

      id = R.id.tvSupportPhone;
      TextView tvSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportPhone == null) {
        break missingId;
      }

      id = R.id.tv_updateCheck;
      TextView tvUpdateCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCheck == null) {
        break missingId;
      }

      id = R.id.viewCut;
      // A plain View, so any view class with this ID satisfies the lookup.
      View viewCut = ViewBindings.findChildViewById(rootView, id);
      if (viewCut == null) {
        break missingId;
      }

      id = R.id.welcom_manufacturer;
      TextView welcomManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (welcomManufacturer == null) {
        break missingId;
      }

      id = R.id.welcom_manufacturer_title;
      TextView welcomManufacturerTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomManufacturerTitle == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed. A non-RelativeLayout ViewGroup
      // root fails here with ClassCastException.
      return new WelcomeLiteBinding((RelativeLayout) rootView, alratiaLogo, imgCow2021,
          imgCowRun, rlCenter, tvDeviceName, tvPeekLite, tvSupportPhone, tvUpdateCheck, viewCut,
          welcomManufacturer, welcomManufacturerTitle);
    }
    // Example: a tree with every view except tv_updateCheck reaches this point with id equal to
    // R.id.tv_updateCheck, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
