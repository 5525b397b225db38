/*
 * Wraps an inflated preview_top_menu tree in typed view fields. inflate creates the tree and
 * delegates to bind, which searches for eight descendants by ID in order and throws, naming the
 * first absent ID, if any is missing. previewTopMenuContainer is not searched for: it is the root
 * itself cast to LinearLayout, so that field and getRoot return the same object.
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
import com.torvatec.peek2.view.view.CompositeImageText;
import com.torvatec.peek2.view.view.MySpinner;

public final class PreviewTopMenuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgConnectState;

  @NonNull
  public final CompositeImageText previewGasSensor;

  /**
   * Always the same object as rootView, because bind assigns both from the one root view passed
   * in.
   */
  @NonNull
  public final LinearLayout previewTopMenuContainer;

  @NonNull
  public final MySpinner spCamModelMain;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvLightFarNum;

  @NonNull
  public final TextView tvLightFarTitle;

  @NonNull
  public final TextView tvLightLowNum;

  @NonNull
  public final TextView tvLightLowTitle;

  private PreviewTopMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgConnectState, @NonNull CompositeImageText previewGasSensor,
      @NonNull LinearLayout previewTopMenuContainer, @NonNull MySpinner spCamModelMain,
      @NonNull TextView tvConnectState, @NonNull TextView tvLightFarNum,
      @NonNull TextView tvLightFarTitle, @NonNull TextView tvLightLowNum,
      @NonNull TextView tvLightLowTitle) {
    this.rootView = rootView;
    this.imgConnectState = imgConnectState;
    this.previewGasSensor = previewGasSensor;
    this.previewTopMenuContainer = previewTopMenuContainer;
    this.spCamModelMain = spCamModelMain;
    this.tvConnectState = tvConnectState;
    this.tvLightFarNum = tvLightFarNum;
    this.tvLightFarTitle = tvLightFarTitle;
    this.tvLightLowNum = tvLightLowNum;
    this.tvLightLowTitle = tvLightLowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated without a parent gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build matching layout params,
    // while the call still returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.preview_top_menu, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTopMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several views are missing: the earliest
      // one in this sequence.
      id = R.id.imgConnectState;
      ImageView imgConnectState = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectState == null) {
        break missingId;
      }

      id = R.id.preview_gas_sensor;
      CompositeImageText previewGasSensor = ViewBindings.findChildViewById(rootView, id);
      if (previewGasSensor == null) {
        break missingId;
      }

      // No lookup and no null check here. The container is the root itself, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout previewTopMenuContainer = (LinearLayout) rootView;

      id = R.id.spCamModelMain;
      MySpinner spCamModelMain = ViewBindings.findChildViewById(rootView, id);
      if (spCamModelMain == null) {
        break missingId;
      }

      id = R.id.tvConnectState;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tvLightFarNum;
      TextView tvLightFarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLightFarNum == null) {
        break missingId;
      }

      id = R.id.tvLightFarTitle;
      TextView tvLightFarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLightFarTitle == null) {
        break missingId;
      }

      id = R.id.tvLightLowNum;
      TextView tvLightLowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLightLowNum == null) {
        break missingId;
      }

      id = R.id.tvLightLowTitle;
      TextView tvLightLowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLightLowTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null, so the constructor never receives a
      // null view.
      return new PreviewTopMenuBinding((LinearLayout) rootView, imgConnectState, previewGasSensor,
          previewTopMenuContainer, spCamModelMain, tvConnectState, tvLightFarNum, tvLightFarTitle,
          tvLightLowNum, tvLightLowTitle);
    }
    // id still holds the ID of the lookup that failed, so the resource name in the message points
    // straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
