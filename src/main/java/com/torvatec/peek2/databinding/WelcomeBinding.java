/*
 * Collects the ten required views of the welcome layout (images, text labels and one plain view)
 * into final fields behind a RelativeLayout root. Callers either use one of the two inflate
 * methods, both of which end in bind, or call bind directly on a tree they already hold. bind
 * looks up every view by ID in declaration order and throws NullPointerException naming the first
 * ID it cannot find, so a partial binding is never returned.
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

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alratiaLogo;

  @NonNull
  public final ImageView imgCow2021;

  @NonNull
  public final ImageView imgCowRun;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPeekLite;

  @NonNull
  public final TextView tvSupportPhone;

  @NonNull
  public final TextView tvUpdateCheck;

  /**
   * Declared as a plain View, so the layout may use any view class for this ID without a cast
   * failure.
   */
  @NonNull
  public final View viewCut;

  @NonNull
  public final TextView welcomManufacturer;

  @NonNull
  public final TextView welcomManufacturerTitle;

  private WelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alratiaLogo,
      @NonNull ImageView imgCow2021, @NonNull ImageView imgCowRun, @NonNull TextView tvDeviceName,
      @NonNull TextView tvPeekLite, @NonNull TextView tvSupportPhone,
      @NonNull TextView tvUpdateCheck, @NonNull View viewCut, @NonNull TextView welcomManufacturer,
      @NonNull TextView welcomManufacturerTitle) {
    this.rootView = rootView;
    this.alratiaLogo = alratiaLogo;
    this.imgCow2021 = imgCow2021;
    this.imgCowRun = imgCowRun;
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
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that addView below is the only place the root joins parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error path below can report which view was missing.
    int id;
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
      // The search covers the root's descendants but not the root itself, so this ID must be on a
      // child view.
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

      // The cast requires the root to be a RelativeLayout. Any other ViewGroup passes every lookup
      // and then throws ClassCastException here.
      return new WelcomeBinding((RelativeLayout) rootView, alratiaLogo, imgCow2021, imgCowRun,
          tvDeviceName, tvPeekLite, tvSupportPhone, tvUpdateCheck, viewCut, welcomManufacturer,
          welcomManufacturerTitle);
    }
    // Reached only through break. getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
