/*
 * Holds typed references to the plus_preview_movecontrol_more layout: six CompositeImageText
 * children and the LinearLayout root, which is exposed as llMainRightMenuContainMore1 and through
 * getRoot. Both inflate overloads delegate to bind, which looks up every required child in a fixed
 * order and throws NullPointerException with the name of the first missing id. Fields are final,
 * so a binding reflects the hierarchy only as it was when bind ran.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.CompositeImageText;

public final class PlusPreviewMovecontrolMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompositeImageText btnExtendBack;

  @NonNull
  public final LinearLayout llMainRightMenuContainMore1;

  @NonNull
  public final CompositeImageText previewHistory;

  @NonNull
  public final CompositeImageText previewPicture;

  @NonNull
  public final CompositeImageText previewReport;

  @NonNull
  public final CompositeImageText previewSetting;

  @NonNull
  public final CompositeImageText previewVideo;

  /**
   * Private; only bind constructs instances, after checking each view for null.
   */
  private PlusPreviewMovecontrolMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CompositeImageText btnExtendBack,
      @NonNull LinearLayout llMainRightMenuContainMore1,
      @NonNull CompositeImageText previewHistory, @NonNull CompositeImageText previewPicture,
      @NonNull CompositeImageText previewReport, @NonNull CompositeImageText previewSetting,
      @NonNull CompositeImageText previewVideo) {
    this.rootView = rootView;
    this.btnExtendBack = btnExtendBack;
    this.llMainRightMenuContainMore1 = llMainRightMenuContainMore1;
    this.previewHistory = previewHistory;
    this.previewPicture = previewPicture;
    this.previewReport = previewReport;
    this.previewSetting = previewSetting;
    this.previewVideo = previewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes that depend on a container are ignored.
   */
  @NonNull
  public static PlusPreviewMovecontrolMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusPreviewMovecontrolMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forced to false so the call returns the layout's own root; the parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.plus_preview_movecontrol_more, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusPreviewMovecontrolMoreBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.btnExtendBack;
      // The result is cast to CompositeImageText on assignment, so a view with this id but a
      // different class throws ClassCastException.
      CompositeImageText btnExtendBack = ViewBindings.findChildViewById(rootView, id);
      if (btnExtendBack == null) {
        break missingId;
      }

      // Comes from the root, not a lookup. The cast runs after the btnExtendBack lookup, so a
      // missing btnExtendBack is reported before a wrong root type.
      LinearLayout llMainRightMenuContainMore1 = (LinearLayout) rootView;

      id = R.id.preview_History;
      // For example, with only preview_report absent, three lookups succeed and the message names
      // preview_report.
      CompositeImageText previewHistory = ViewBindings.findChildViewById(rootView, id);
      if (previewHistory == null) {
        break missingId;
      }

      id = R.id.preview_picture;
      CompositeImageText previewPicture = ViewBindings.findChildViewById(rootView, id);
      if (previewPicture == null) {
        break missingId;
      }

      id = R.id.preview_report;
      CompositeImageText previewReport = ViewBindings.findChildViewById(rootView, id);
      if (previewReport == null) {
        break missingId;
      }

      id = R.id.preview_setting;
      CompositeImageText previewSetting = ViewBindings.findChildViewById(rootView, id);
      if (previewSetting == null) {
        break missingId;
      }

      id = R.id.preview_video;
      CompositeImageText previewVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewVideo == null) {
        break missingId;
      }

      return new PlusPreviewMovecontrolMoreBinding((LinearLayout) rootView, btnExtendBack,
          llMainRightMenuContainMore1, previewHistory, previewPicture, previewReport,
          previewSetting, previewVideo);
    }
    // Reached only through a break, with id holding the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
