/*
 * Turns the record_bantou_list_item layout into typed references: a RelativeLayout root, a
 * LinearLayout with id record_item_container and eleven TextViews whose ids end in _recordHead.
 * inflate builds the views, adds them to a parent only when asked, and passes the root to bind.
 * bind resolves all twelve children in a fixed order and only then builds the holder, so a
 * returned instance has every field set. The first child not found stops binding with a
 * NullPointerException.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class RecordBantouListItemBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so binding a view of another type throws a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is assigned to a LinearLayout variable, so a child with this id of another
   * view class fails with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final LinearLayout recordItemContainer;

  /**
   * Each TextView field matches an id of the form tv_<name>_recordHead, spelled as the ids are,
   * for example tv_pipeMeterials_recordHead.
   */
  @NonNull
  public final TextView tvInspectorRecordHead;

  @NonNull
  public final TextView tvPipeMeterialsRecordHead;

  @NonNull
  public final TextView tvPipeRadiusRecordHead;

  @NonNull
  public final TextView tvTaskDirectionRecordHead;

  @NonNull
  public final TextView tvTaskNameRecordHead;

  @NonNull
  public final TextView tvTaskNumRecordHead;

  @NonNull
  public final TextView tvTaskPipeKindRecordHead;

  @NonNull
  public final TextView tvTaskPlaceRecordHead;

  @NonNull
  public final TextView tvTaskUnitRecordHead;

  @NonNull
  public final TextView tvTaskWellEndRecordHead;

  @NonNull
  public final TextView tvTaskWellStartRecordHead;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private RecordBantouListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout recordItemContainer, @NonNull TextView tvInspectorRecordHead,
      @NonNull TextView tvPipeMeterialsRecordHead, @NonNull TextView tvPipeRadiusRecordHead,
      @NonNull TextView tvTaskDirectionRecordHead, @NonNull TextView tvTaskNameRecordHead,
      @NonNull TextView tvTaskNumRecordHead, @NonNull TextView tvTaskPipeKindRecordHead,
      @NonNull TextView tvTaskPlaceRecordHead, @NonNull TextView tvTaskUnitRecordHead,
      @NonNull TextView tvTaskWellEndRecordHead, @NonNull TextView tvTaskWellStartRecordHead) {
    this.rootView = rootView;
    this.recordItemContainer = recordItemContainer;
    this.tvInspectorRecordHead = tvInspectorRecordHead;
    this.tvPipeMeterialsRecordHead = tvPipeMeterialsRecordHead;
    this.tvPipeRadiusRecordHead = tvPipeRadiusRecordHead;
    this.tvTaskDirectionRecordHead = tvTaskDirectionRecordHead;
    this.tvTaskNameRecordHead = tvTaskNameRecordHead;
    this.tvTaskNumRecordHead = tvTaskNumRecordHead;
    this.tvTaskPipeKindRecordHead = tvTaskPipeKindRecordHead;
    this.tvTaskPlaceRecordHead = tvTaskPlaceRecordHead;
    this.tvTaskUnitRecordHead = tvTaskUnitRecordHead;
    this.tvTaskWellEndRecordHead = tvTaskWellEndRecordHead;
    this.tvTaskWellStartRecordHead = tvTaskWellStartRecordHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root; whoever later adds the
   * view to a container must supply them.
   */
  @NonNull
  public static RecordBantouListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.record_bantou_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the view that was not found; the return inside the block skips the
    // error path.
    missingId: {
      // The container is checked first, then the text views in the order of their ids; with
      // tv_taskName_recordHead and tv_taskUnit_recordHead both missing, tv_taskName_recordHead is
      // reported.
      id = R.id.record_item_container;
      LinearLayout recordItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_inspector_recordHead;
      TextView tvInspectorRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectorRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_pipeMeterials_recordHead;
      TextView tvPipeMeterialsRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPipeMeterialsRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_pipeRadius_recordHead;
      TextView tvPipeRadiusRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPipeRadiusRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskDirection_recordHead;
      TextView tvTaskDirectionRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDirectionRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskName_recordHead;
      TextView tvTaskNameRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNameRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskNum_recordHead;
      TextView tvTaskNumRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNumRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskPipeKind_recordHead;
      TextView tvTaskPipeKindRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPipeKindRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskPlace_recordHead;
      TextView tvTaskPlaceRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPlaceRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskUnit_recordHead;
      TextView tvTaskUnitRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUnitRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskWellEnd_recordHead;
      TextView tvTaskWellEndRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskWellEndRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_taskWellStart_recordHead;
      TextView tvTaskWellStartRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskWellStartRecordHead == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a root of the wrong type
      // shows up as a ClassCastException only when every lookup has passed.
      return new RecordBantouListItemBinding((RelativeLayout) rootView, recordItemContainer,
          tvInspectorRecordHead, tvPipeMeterialsRecordHead, tvPipeRadiusRecordHead,
          tvTaskDirectionRecordHead, tvTaskNameRecordHead, tvTaskNumRecordHead,
          tvTaskPipeKindRecordHead, tvTaskPlaceRecordHead, tvTaskUnitRecordHead,
          tvTaskWellEndRecordHead, tvTaskWellStartRecordHead);
    }
    // The error is a NullPointerException carrying the full resource name. For a missing
    // record_item_container the message ends with com.torvatec.peek2:id/record_item_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
