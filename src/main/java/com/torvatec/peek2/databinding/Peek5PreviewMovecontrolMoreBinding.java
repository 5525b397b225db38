/*
 * Binds the views of the peek5_preview_movecontrol_more layout to typed fields, so callers reach
 * them without repeated findViewById calls. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up five CompositeImageText children by id and passes them, with the
 * root, to the private constructor. The root must be a LinearLayout and is exposed twice: through
 * getRoot and as llMainRightMenuContainMore1. If any looked-up child is absent, bind throws
 * instead of returning, so a returned binding has every field set.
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

public final class Peek5PreviewMovecontrolMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by an id lookup, so
   * it can never be the reported missing view.
   */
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
   * Private, so bind is the only way to get an instance, and it runs only after every lookup has
   * succeeded.
   */
  private Peek5PreviewMovecontrolMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainRightMenuContainMore1, @NonNull CompositeImageText previewHistory,
      @NonNull CompositeImageText previewPicture, @NonNull CompositeImageText previewReport,
      @NonNull CompositeImageText previewSetting, @NonNull CompositeImageText previewVideo) {
    this.rootView = rootView;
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

  @NonNull
  public static Peek5PreviewMovecontrolMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Peek5PreviewMovecontrolMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false here and attaching is done below by hand, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.peek5_preview_movecontrol_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Peek5PreviewMovecontrolMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // missing view. For example, if preview_History is found but preview_picture is not, the
    // exception names preview_picture and the later ids are never checked.
    missingId: {
      LinearLayout llMainRightMenuContainMore1 = (LinearLayout) rootView;

      id = R.id.preview_History;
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

      return new Peek5PreviewMovecontrolMoreBinding((LinearLayout) rootView,
          llMainRightMenuContainMore1, previewHistory, previewPicture, previewReport,
          previewSetting, previewVideo);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
