/*
 * Binds the dialog_cameraset layout to typed references to its child views. The two inflate
 * methods build the view tree from R.layout.dialog_cameraset and pass its root to bind. bind looks
 * up every child by id, and it either throws for the first one it cannot find or hands all of them
 * to the private constructor. Because bind is the only caller of that constructor, a binding that
 * exists never holds a null view. Callers then reach the switches, spinners and text rows through
 * the final fields instead of calling findViewById themselves.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.MySpinner;

public final class DialogCamerasetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to ConstraintLayout, so a
   * layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advanceBack;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View fengexian;

  @NonNull
  public final Switch isShowZoomSwitch;

  @NonNull
  public final Switch kuandongtaiSwitch;

  @NonNull
  public final TextView kuandongtaiText;

  @NonNull
  public final LinearLayout llCamSetLeftMenu1;

  @NonNull
  public final LinearLayout llCamSetRightMenu1;

  @NonNull
  public final LinearLayout llCameraInitContain;

  @NonNull
  public final LinearLayout llDigtitalSetContain;

  @NonNull
  public final LinearLayout llFillVideoContain;

  @NonNull
  public final LinearLayout llIsShowZoom;

  @NonNull
  public final LinearLayout llOsdColor;

  @NonNull
  public final LinearLayout llPtzContrastSet;

  @NonNull
  public final LinearLayout llPtzNetControlContain;

  @NonNull
  public final LinearLayout llPtzZoomSpeed;

  @NonNull
  public final LinearLayout llVideoResolutionContain;

  @NonNull
  public final LinearLayout llkuandongtaiContain;

  @NonNull
  public final MySpinner spCamModel;

  @NonNull
  public final MySpinner spOsdColor;

  @NonNull
  public final MySpinner spPlayerChoose;

  /**
   * The name follows R.id.sw_digtital_setMax as spelled; renaming that id in the layout removes
   * the R field and breaks bind at compile time until both sides match.
   */
  @NonNull
  public final Switch swDigtitalSetMax;

  @NonNull
  public final Switch swPtzNetControl;

  /**
   * Declared as MySpinner although the name begins with switch, so code that treats it as a Switch
   * will not compile.
   */
  @NonNull
  public final MySpinner switchAdvancePtzContrastSet;

  @NonNull
  public final MySpinner switchAdvancePtzZoomSpeed;

  @NonNull
  public final Switch switchFillVideo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv2btnCameraInit;

  @NonNull
  public final TextView tv2btnVideoResolution;

  @NonNull
  public final TextView tvDigtitalSetMax;

  @NonNull
  public final TextView tvFillVideo;

  @NonNull
  public final TextView tvInitCamera;

  @NonNull
  public final TextView tvIsShowZoomText;

  @NonNull
  public final TextView tvOpenWideScreen;

  @NonNull
  public final TextView tvOsdColor;

  @NonNull
  public final TextView tvPtzContrastSet;

  @NonNull
  public final TextView tvPtzNetControl;

  @NonNull
  public final TextView tvPtzZoomSpeed;

  @NonNull
  public final View viewColorClick;

  /**
   * Private, so bind is the only way to get an instance, and bind has null-checked every argument
   * before it passes them here.
   */
  private DialogCamerasetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advanceBack, @NonNull View fengexian, @NonNull Switch isShowZoomSwitch,
      @NonNull Switch kuandongtaiSwitch, @NonNull TextView kuandongtaiText,
      @NonNull LinearLayout llCamSetLeftMenu1, @NonNull LinearLayout llCamSetRightMenu1,
      @NonNull LinearLayout llCameraInitContain, @NonNull LinearLayout llDigtitalSetContain,
      @NonNull LinearLayout llFillVideoContain, @NonNull LinearLayout llIsShowZoom,
      @NonNull LinearLayout llOsdColor, @NonNull LinearLayout llPtzContrastSet,
      @NonNull LinearLayout llPtzNetControlContain, @NonNull LinearLayout llPtzZoomSpeed,
      @NonNull LinearLayout llVideoResolutionContain, @NonNull LinearLayout llkuandongtaiContain,
      @NonNull MySpinner spCamModel, @NonNull MySpinner spOsdColor,
      @NonNull MySpinner spPlayerChoose, @NonNull Switch swDigtitalSetMax,
      @NonNull Switch swPtzNetControl, @NonNull MySpinner switchAdvancePtzContrastSet,
      @NonNull MySpinner switchAdvancePtzZoomSpeed, @NonNull Switch switchFillVideo,
      @NonNull TextView title, @NonNull TextView tv2btnCameraInit,
      @NonNull TextView tv2btnVideoResolution, @NonNull TextView tvDigtitalSetMax,
      @NonNull TextView tvFillVideo, @NonNull TextView tvInitCamera,
      @NonNull TextView tvIsShowZoomText, @NonNull TextView tvOpenWideScreen,
      @NonNull TextView tvOsdColor, @NonNull TextView tvPtzContrastSet,
      @NonNull TextView tvPtzNetControl, @NonNull TextView tvPtzZoomSpeed,
      @NonNull View viewColorClick) {
    this.rootView = rootView;
    this.advanceBack = advanceBack;
    this.fengexian = fengexian;
    this.isShowZoomSwitch = isShowZoomSwitch;
    this.kuandongtaiSwitch = kuandongtaiSwitch;
    this.kuandongtaiText = kuandongtaiText;
    this.llCamSetLeftMenu1 = llCamSetLeftMenu1;
    this.llCamSetRightMenu1 = llCamSetRightMenu1;
    this.llCameraInitContain = llCameraInitContain;
    this.llDigtitalSetContain = llDigtitalSetContain;
    this.llFillVideoContain = llFillVideoContain;
    this.llIsShowZoom = llIsShowZoom;
    this.llOsdColor = llOsdColor;
    this.llPtzContrastSet = llPtzContrastSet;
    this.llPtzNetControlContain = llPtzNetControlContain;
    this.llPtzZoomSpeed = llPtzZoomSpeed;
    this.llVideoResolutionContain = llVideoResolutionContain;
    this.llkuandongtaiContain = llkuandongtaiContain;
    this.spCamModel = spCamModel;
    this.spOsdColor = spOsdColor;
    this.spPlayerChoose = spPlayerChoose;
    this.swDigtitalSetMax = swDigtitalSetMax;
    this.swPtzNetControl = swPtzNetControl;
    this.switchAdvancePtzContrastSet = switchAdvancePtzContrastSet;
    this.switchAdvancePtzZoomSpeed = switchAdvancePtzZoomSpeed;
    this.switchFillVideo = switchFillVideo;
    this.title = title;
    this.tv2btnCameraInit = tv2btnCameraInit;
    this.tv2btnVideoResolution = tv2btnVideoResolution;
    this.tvDigtitalSetMax = tvDigtitalSetMax;
    this.tvFillVideo = tvFillVideo;
    this.tvInitCamera = tvInitCamera;
    this.tvIsShowZoomText = tvIsShowZoomText;
    this.tvOpenWideScreen = tvOpenWideScreen;
    this.tvOsdColor = tvOsdColor;
    this.tvPtzContrastSet = tvPtzContrastSet;
    this.tvPtzNetControl = tvPtzNetControl;
    this.tvPtzZoomSpeed = tvPtzZoomSpeed;
    this.viewColorClick = viewColorClick;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers can use
   * constraint methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams from the root's
   * layout attributes; the caller receives a detached tree.
   */
  @NonNull
  public static DialogCamerasetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end in bind, so they fail the same way when a view is absent.
   */
  @NonNull
  public static DialogCamerasetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root gets LayoutParams that suit that parent;
    // attaching is always refused here and done by hand below.
    View root = inflater.inflate(R.layout.dialog_cameraset, parent, false);
    // With attachToParent true and parent null, the call below throws NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must already hold the dialog_cameraset tree, whether from inflate or from a tree the
   * caller inflated itself; each id is looked up once, in a fixed order.
   */
  @NonNull
  public static DialogCamerasetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The labelled block is not a loop: a break jumps to the message code after it, while full
    // success returns from inside it.
    missingId: {
      // Order only matters on failure: if advance_back and title were both absent, id would still
      // hold R.id.advance_back at the first break, so the message names advance_back.
      id = R.id.advance_back;
      // findChildViewById is generic, so its result is cast to the local's declared type; an id
      // that belongs to another widget class throws ClassCastException here, before the null
      // check.
      ImageView advanceBack = ViewBindings.findChildViewById(rootView, id);
      if (advanceBack == null) {
        break missingId;
      }

      id = R.id.fengexian;
      View fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.isShowZoom_switch;
      Switch isShowZoomSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isShowZoomSwitch == null) {
        break missingId;
      }

      id = R.id.kuandongtai_switch;
      Switch kuandongtaiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kuandongtaiSwitch == null) {
        break missingId;
      }

      id = R.id.kuandongtai_text;
      TextView kuandongtaiText = ViewBindings.findChildViewById(rootView, id);
      if (kuandongtaiText == null) {
        break missingId;
      }

      id = R.id.llCamSetLeftMenu1;
      LinearLayout llCamSetLeftMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (llCamSetLeftMenu1 == null) {
        break missingId;
      }

      id = R.id.llCamSetRightMenu1;
      LinearLayout llCamSetRightMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (llCamSetRightMenu1 == null) {
        break missingId;
      }

      id = R.id.llCameraInitContain;
      LinearLayout llCameraInitContain = ViewBindings.findChildViewById(rootView, id);
      if (llCameraInitContain == null) {
        break missingId;
      }

      id = R.id.llDigtitalSetContain;
      LinearLayout llDigtitalSetContain = ViewBindings.findChildViewById(rootView, id);
      if (llDigtitalSetContain == null) {
        break missingId;
      }

      id = R.id.llFillVideoContain;
      LinearLayout llFillVideoContain = ViewBindings.findChildViewById(rootView, id);
      if (llFillVideoContain == null) {
        break missingId;
      }

      id = R.id.ll_isShowZoom;
      LinearLayout llIsShowZoom = ViewBindings.findChildViewById(rootView, id);
      if (llIsShowZoom == null) {
        break missingId;
      }

      id = R.id.llOsdColor;
      LinearLayout llOsdColor = ViewBindings.findChildViewById(rootView, id);
      if (llOsdColor == null) {
        break missingId;
      }

      id = R.id.llPtzContrastSet;
      LinearLayout llPtzContrastSet = ViewBindings.findChildViewById(rootView, id);
      if (llPtzContrastSet == null) {
        break missingId;
      }

      id = R.id.llPtzNetControlContain;
      LinearLayout llPtzNetControlContain = ViewBindings.findChildViewById(rootView, id);
      if (llPtzNetControlContain == null) {
        break missingId;
      }

      id = R.id.llPtzZoomSpeed;
      LinearLayout llPtzZoomSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llPtzZoomSpeed == null) {
        break missingId;
      }

      id = R.id.llVideoResolutionContain;
      LinearLayout llVideoResolutionContain = ViewBindings.findChildViewById(rootView, id);
      if (llVideoResolutionContain == null) {
        break missingId;
      }

      id = R.id.llkuandongtaiContain;
      LinearLayout llkuandongtaiContain = ViewBindings.findChildViewById(rootView, id);
      if (llkuandongtaiContain == null) {
        break missingId;
      }

      id = R.id.spCamModel;
      MySpinner spCamModel = ViewBindings.findChildViewById(rootView, id);
      if (spCamModel == null) {
        break missingId;
      }

      id = R.id.spOsdColor;
      MySpinner spOsdColor = ViewBindings.findChildViewById(rootView, id);
      if (spOsdColor == null) {
        break missingId;
      }

      id = R.id.spPlayerChoose;
      MySpinner spPlayerChoose = ViewBindings.findChildViewById(rootView, id);
      if (spPlayerChoose == null) {
        break missingId;
      }

      id = R.id.sw_digtital_setMax;
      Switch swDigtitalSetMax = ViewBindings.findChildViewById(rootView, id);
      if (swDigtitalSetMax == null) {
        break missingId;
      }

      id = R.id.swPtzNetControl;
      Switch swPtzNetControl = ViewBindings.findChildViewById(rootView, id);
      if (swPtzNetControl == null) {
        break missingId;
      }

      id = R.id.switch_advance_ptzContrastSet;
      // This lookup expects a MySpinner under an id that begins with switch_; turning that widget
      // into a Switch in the layout would fail at this assignment.
      MySpinner switchAdvancePtzContrastSet = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvancePtzContrastSet == null) {
        break missingId;
      }

      id = R.id.switch_advance_ptzZoomSpeed;
      MySpinner switchAdvancePtzZoomSpeed = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvancePtzZoomSpeed == null) {
        break missingId;
      }

      id = R.id.switchFillVideo;
      Switch switchFillVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchFillVideo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv2btnCameraInit;
      TextView tv2btnCameraInit = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnCameraInit == null) {
        break missingId;
      }

      id = R.id.tv2btnVideoResolution;
      TextView tv2btnVideoResolution = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnVideoResolution == null) {
        break missingId;
      }

      id = R.id.tv_digtital_setMax;
      TextView tvDigtitalSetMax = ViewBindings.findChildViewById(rootView, id);
      if (tvDigtitalSetMax == null) {
        break missingId;
      }

      id = R.id.tvFillVideo;
      TextView tvFillVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvFillVideo == null) {
        break missingId;
      }

      id = R.id.tv_initCamera;
      TextView tvInitCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvInitCamera == null) {
        break missingId;
      }

      id = R.id.tv_isShowZoom_text;
      TextView tvIsShowZoomText = ViewBindings.findChildViewById(rootView, id);
      if (tvIsShowZoomText == null) {
        break missingId;
      }

      id = R.id.tv_open_wide_screen;
      TextView tvOpenWideScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWideScreen == null) {
        break missingId;
      }

      id = R.id.tvOsdColor;
      TextView tvOsdColor = ViewBindings.findChildViewById(rootView, id);
      if (tvOsdColor == null) {
        break missingId;
      }

      id = R.id.tv_ptzContrastSet;
      TextView tvPtzContrastSet = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzContrastSet == null) {
        break missingId;
      }

      id = R.id.tvPtzNetControl;
      TextView tvPtzNetControl = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzNetControl == null) {
        break missingId;
      }

      id = R.id.tv_ptzZoomSpeed;
      TextView tvPtzZoomSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzZoomSpeed == null) {
        break missingId;
      }

      id = R.id.viewColorClick;
      View viewColorClick = ViewBindings.findChildViewById(rootView, id);
      if (viewColorClick == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The arguments must follow the constructor's
      // parameter order, and the compiler checks only their types, so swapping two neighbouring
      // TextViews here would compile but bind the wrong views.
      return new DialogCamerasetBinding((ConstraintLayout) rootView, advanceBack, fengexian,
          isShowZoomSwitch, kuandongtaiSwitch, kuandongtaiText, llCamSetLeftMenu1,
          llCamSetRightMenu1, llCameraInitContain, llDigtitalSetContain, llFillVideoContain,
          llIsShowZoom, llOsdColor, llPtzContrastSet, llPtzNetControlContain, llPtzZoomSpeed,
          llVideoResolutionContain, llkuandongtaiContain, spCamModel, spOsdColor, spPlayerChoose,
          swDigtitalSetMax, swPtzNetControl, switchAdvancePtzContrastSet, switchAdvancePtzZoomSpeed,
          switchFillVideo, title, tv2btnCameraInit, tv2btnVideoResolution, tvDigtitalSetMax,
          tvFillVideo, tvInitCamera, tvIsShowZoomText, tvOpenWideScreen, tvOsdColor,
          tvPtzContrastSet, tvPtzNetControl, tvPtzZoomSpeed, viewColorClick);
    }
    // getResourceName gives "package:type/entry". A missing title yields "Missing required view
    // with ID: com.torvatec.peek2:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so nothing forces callers to
    // handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
