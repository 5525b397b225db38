/*
 * Binds the peek5_preview_top_menu layout, a LinearLayout root, to fourteen directly looked-up
 * views plus one included sub-layout. bind walks the ids in a fixed order. For battery_layout it
 * finds the plain View and at once wraps it in a BatteryLayoutBinding, so callers get a nested
 * binding rather than the raw view. The other children are a CompositeImageText, a MySpinner, two
 * ImageViews and ten TextViews, eight of which form four Num/Title pairs. The first id not found
 * ends bind with an exception, so a returned binding has every field set.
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

public final class Peek5PreviewTopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding that BatteryLayoutBinding.bind builds from the view found under
   * battery_layout, not that view itself.
   */
  @NonNull
  public final BatteryLayoutBinding batteryLayout;

  @NonNull
  public final ImageView imgConnectState;

  @NonNull
  public final ImageView imgNoAuthor;

  @NonNull
  public final CompositeImageText previewGasSensor;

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

  @NonNull
  public final TextView tvLightMiddleNum;

  @NonNull
  public final TextView tvLightMiddleTitle;

  @NonNull
  public final TextView tvLightMiniNum;

  @NonNull
  public final TextView tvLightMiniTitle;

  @NonNull
  public final TextView tvRecords;

  /**
   * Takes the root and fifteen children in the same order bind passes them. Ten of them are
   * TextViews, so swapping two arguments would compile silently and wire the wrong views to the
   * fields.
   */
  private Peek5PreviewTopMenuBinding(@NonNull LinearLayout rootView,
      @NonNull BatteryLayoutBinding batteryLayout, @NonNull ImageView imgConnectState,
      @NonNull ImageView imgNoAuthor, @NonNull CompositeImageText previewGasSensor,
      @NonNull MySpinner spCamModelMain, @NonNull TextView tvConnectState,
      @NonNull TextView tvLightFarNum, @NonNull TextView tvLightFarTitle,
      @NonNull TextView tvLightLowNum, @NonNull TextView tvLightLowTitle,
      @NonNull TextView tvLightMiddleNum, @NonNull TextView tvLightMiddleTitle,
      @NonNull TextView tvLightMiniNum, @NonNull TextView tvLightMiniTitle,
      @NonNull TextView tvRecords) {
    this.rootView = rootView;
    this.batteryLayout = batteryLayout;
    this.imgConnectState = imgConnectState;
    this.imgNoAuthor = imgNoAuthor;
    this.previewGasSensor = previewGasSensor;
    this.spCamModelMain = spCamModelMain;
    this.tvConnectState = tvConnectState;
    this.tvLightFarNum = tvLightFarNum;
    this.tvLightFarTitle = tvLightFarTitle;
    this.tvLightLowNum = tvLightLowNum;
    this.tvLightLowTitle = tvLightLowTitle;
    this.tvLightMiddleNum = tvLightMiddleNum;
    this.tvLightMiddleTitle = tvLightMiddleTitle;
    this.tvLightMiniNum = tvLightMiniNum;
    this.tvLightMiniTitle = tvLightMiniTitle;
    this.tvRecords = tvRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Peek5PreviewTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are built for the root and it is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Peek5PreviewTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params since attachToRoot is false. The manual addView below
    // dereferences parent, so it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.peek5_preview_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Peek5PreviewTopMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, then searches under rootView. The first null breaks
    // out with id still naming that view, and every lookup after it is skipped.
    missingId: {
      id = R.id.battery_layout;
      View batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before any other lookup. Anything
      // it throws therefore surfaces ahead of a missing imgConnectState or any later id.
      BatteryLayoutBinding binding_batteryLayout = BatteryLayoutBinding.bind(batteryLayout);

      id = R.id.imgConnectState;
      ImageView imgConnectState = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectState == null) {
        break missingId;
      }

      id = R.id.imgNoAuthor;
      ImageView imgNoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgNoAuthor == null) {
        break missingId;
      }

      id = R.id.preview_gas_sensor;
      CompositeImageText previewGasSensor = ViewBindings.findChildViewById(rootView, id);
      if (previewGasSensor == null) {
        break missingId;
      }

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

      // The four light rows are looked up as a Num view, then a Title view, in the order Far, Low,
      // Middle, Mini. If only tvLightLowTitle is absent, the error names it after tvLightFarNum,
      // tvLightFarTitle and tvLightLowNum were already found.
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

      id = R.id.tvLightMiddleNum;
      TextView tvLightMiddleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLightMiddleNum == null) {
        break missingId;
      }

      id = R.id.tvLightMiddleTitle;
      TextView tvLightMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLightMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tvLightMiniNum;
      TextView tvLightMiniNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLightMiniNum == null) {
        break missingId;
      }

      id = R.id.tvLightMiniTitle;
      TextView tvLightMiniTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLightMiniTitle == null) {
        break missingId;
      }

      id = R.id.tvRecords;
      TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvRecords == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed. A root of
      // another type fails with ClassCastException at this point.
      return new Peek5PreviewTopMenuBinding((LinearLayout) rootView, binding_batteryLayout,
          imgConnectState, imgNoAuthor, previewGasSensor, spCamModelMain, tvConnectState,
          tvLightFarNum, tvLightFarTitle, tvLightLowNum, tvLightLowTitle, tvLightMiddleNum,
          tvLightMiddleTitle, tvLightMiniNum, tvLightMiniTitle, tvRecords);
    }
    // Converts the leftover id into its resource name for the exception text, for example the
    // entry tvRecords if that was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
