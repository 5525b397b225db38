/*
 * Binds the main_rtk_contain layout, whose root is a LinearLayout, to twelve typed fields: eight
 * TextViews, two LinearLayouts and two CompositeImageText2 views. inflate creates the tree and
 * passes its root to bind. bind finds eleven of these fields as children by resource ID and throws
 * NullPointerException naming the first one missing. The twelfth, llRtkStateContain, is never
 * looked up, because it is the root view itself, so getRoot and that field return the same object.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.CompositeImageText2;

public final class MainRtkContainBinding implements ViewBinding {
  /**
   * After bind, this holds the same object as llRtkStateContain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cmtRtkSetPoint;

  @NonNull
  public final TextView cmtRtkSetPosition;

  @NonNull
  public final LinearLayout llAntennaSet;

  /**
   * No child lookup sets this field; bind assigns the root here, so no missing-ID case applies to
   * it.
   */
  @NonNull
  public final LinearLayout llRtkStateContain;

  /**
   * The layout must declare a CompositeImageText2 from com.torvatec.peek2.view.view under
   * rtcm_status, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CompositeImageText2 rtcmStatus;

  @NonNull
  public final CompositeImageText2 simSignal;

  @NonNull
  public final TextView tvRtkAlt;

  @NonNull
  public final TextView tvRtkAntenna;

  @NonNull
  public final TextView tvRtkLatAndLon;

  @NonNull
  public final TextView tvRtkMoveDistance;

  @NonNull
  public final TextView tvRtkSatelliteNum;

  @NonNull
  public final TextView tvRtkSolutionState;

  private MainRtkContainBinding(@NonNull LinearLayout rootView, @NonNull TextView cmtRtkSetPoint,
      @NonNull TextView cmtRtkSetPosition, @NonNull LinearLayout llAntennaSet,
      @NonNull LinearLayout llRtkStateContain, @NonNull CompositeImageText2 rtcmStatus,
      @NonNull CompositeImageText2 simSignal, @NonNull TextView tvRtkAlt,
      @NonNull TextView tvRtkAntenna, @NonNull TextView tvRtkLatAndLon,
      @NonNull TextView tvRtkMoveDistance, @NonNull TextView tvRtkSatelliteNum,
      @NonNull TextView tvRtkSolutionState) {
    this.rootView = rootView;
    this.cmtRtkSetPoint = cmtRtkSetPoint;
    this.cmtRtkSetPosition = cmtRtkSetPosition;
    this.llAntennaSet = llAntennaSet;
    this.llRtkStateContain = llRtkStateContain;
    this.rtcmStatus = rtcmStatus;
    this.simSignal = simSignal;
    this.tvRtkAlt = tvRtkAlt;
    this.tvRtkAntenna = tvRtkAntenna;
    this.tvRtkLatAndLon = tvRtkLatAndLon;
    this.tvRtkMoveDistance = tvRtkMoveDistance;
    this.tvRtkSatelliteNum = tvRtkSatelliteNum;
    this.tvRtkSolutionState = tvRtkSolutionState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRtkContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRtkContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind uses both as rootView and as
    // llRtkStateContain.
    View root = inflater.inflate(R.layout.main_rtk_contain, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRtkContainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.cmtRtkSetPoint;
      TextView cmtRtkSetPoint = ViewBindings.findChildViewById(rootView, id);
      if (cmtRtkSetPoint == null) {
        break missingId;
      }

      id = R.id.cmtRtkSetPosition;
      TextView cmtRtkSetPosition = ViewBindings.findChildViewById(rootView, id);
      if (cmtRtkSetPosition == null) {
        break missingId;
      }

      // The resource name ll_AntennaSet is spelled differently from the field; renaming the ID in
      // the layout means updating this R.id reference.
      id = R.id.ll_AntennaSet;
      LinearLayout llAntennaSet = ViewBindings.findChildViewById(rootView, id);
      if (llAntennaSet == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException before rtcm_status is checked.
      LinearLayout llRtkStateContain = (LinearLayout) rootView;

      // Example: if sim_signal is absent but every earlier view exists, id ends as R.id.sim_signal
      // and the six TextView lookups after it never run.
      id = R.id.rtcm_status;
      CompositeImageText2 rtcmStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtcmStatus == null) {
        break missingId;
      }

      id = R.id.sim_signal;
      CompositeImageText2 simSignal = ViewBindings.findChildViewById(rootView, id);
      if (simSignal == null) {
        break missingId;
      }

      id = R.id.tvRtkAlt;
      TextView tvRtkAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvRtkAlt == null) {
        break missingId;
      }

      id = R.id.tvRtkAntenna;
      TextView tvRtkAntenna = ViewBindings.findChildViewById(rootView, id);
      if (tvRtkAntenna == null) {
        break missingId;
      }

      id = R.id.tvRtkLatAndLon;
      TextView tvRtkLatAndLon = ViewBindings.findChildViewById(rootView, id);
      if (tvRtkLatAndLon == null) {
        break missingId;
      }

      id = R.id.tvRtkMoveDistance;
      TextView tvRtkMoveDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRtkMoveDistance == null) {
        break missingId;
      }

      id = R.id.tvRtkSatelliteNum;
      TextView tvRtkSatelliteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRtkSatelliteNum == null) {
        break missingId;
      }

      id = R.id.tvRtkSolutionState;
      TextView tvRtkSolutionState = ViewBindings.findChildViewById(rootView, id);
      if (tvRtkSolutionState == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llRtkStateContain.
      return new MainRtkContainBinding((LinearLayout) rootView, cmtRtkSetPoint, cmtRtkSetPosition,
          llAntennaSet, llRtkStateContain, rtcmStatus, simSignal, tvRtkAlt, tvRtkAntenna,
          tvRtkLatAndLon, tvRtkMoveDistance, tvRtkSatelliteNum, tvRtkSolutionState);
    }
    // Reached only by a break, so id names the first of the eleven child lookups that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
