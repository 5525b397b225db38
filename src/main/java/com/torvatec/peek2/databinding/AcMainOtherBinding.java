/*
 * Binds the ac_main_other layout. inflate creates the tree, and bind finds five required child
 * views by ID and wraps them with the ConstraintLayout root, or throws naming the first one
 * absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.CompositeImageText;
import com.torvatec.peek2.view.view.Vertical_seekbar;

/**
 * Two fields use the app's own view classes, CompositeImageText and Vertical_seekbar, so the views
 * at those IDs must be of those types.
 */
public final class AcMainOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompositeImageText cmtRegister;

  @NonNull
  public final LinearLayout lightControlContainer;

  @NonNull
  public final Vertical_seekbar lightsAdjust;

  @NonNull
  public final TextView lightsShow;

  @NonNull
  public final ImageView lightsSwitch;

  private AcMainOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompositeImageText cmtRegister, @NonNull LinearLayout lightControlContainer,
      @NonNull Vertical_seekbar lightsAdjust, @NonNull TextView lightsShow,
      @NonNull ImageView lightsSwitch) {
    this.rootView = rootView;
    this.cmtRegister = cmtRegister;
    this.lightControlContainer = lightControlContainer;
    this.lightsAdjust = lightsAdjust;
    this.lightsShow = lightsShow;
    this.lightsSwitch = lightsSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMainOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMainOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_main_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMainOtherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in the order cmtRegister, light_control_container, lights_adjust, lights_show,
    // lights_switch; snake-case IDs map to camelCase fields, so R.id.lights_adjust becomes
    // lightsAdjust.
    missingId: {
      id = R.id.cmtRegister;
      CompositeImageText cmtRegister = ViewBindings.findChildViewById(rootView, id);
      if (cmtRegister == null) {
        break missingId;
      }

      id = R.id.light_control_container;
      LinearLayout lightControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (lightControlContainer == null) {
        break missingId;
      }

      id = R.id.lights_adjust;
      // The generic lookup casts to Vertical_seekbar at this assignment, so a view of another
      // class at this ID throws ClassCastException instead of reaching the missing-view report.
      Vertical_seekbar lightsAdjust = ViewBindings.findChildViewById(rootView, id);
      if (lightsAdjust == null) {
        break missingId;
      }

      id = R.id.lights_show;
      TextView lightsShow = ViewBindings.findChildViewById(rootView, id);
      if (lightsShow == null) {
        break missingId;
      }

      id = R.id.lights_switch;
      ImageView lightsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lightsSwitch == null) {
        break missingId;
      }

      return new AcMainOtherBinding((ConstraintLayout) rootView, cmtRegister, lightControlContainer,
          lightsAdjust, lightsShow, lightsSwitch);
    }
    // If lights_show alone is absent, id still equals R.id.lights_show here, and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
