/*
 * Binds the dialog_record_item layout: a RelativeLayout root with one LinearLayout and eleven
 * TextViews, each exposed as a final field. Either inflate method builds the view tree and passes
 * its root to bind. bind resolves every child by ID in a fixed order and is the only way an
 * instance is made. The binding keeps only these references.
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

/**
 * Exists only when all twelve children were found, so callers can read any field without a null
 * check.
 */
public final class DialogRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout recordItemContainer;

  @NonNull
  public final TextView recordItemTaskComputer;

  @NonNull
  public final TextView recordItemTaskDiameter;

  @NonNull
  public final TextView recordItemTaskDirection;

  @NonNull
  public final TextView recordItemTaskEnd;

  @NonNull
  public final TextView recordItemTaskGuancai;

  @NonNull
  public final TextView recordItemTaskId;

  @NonNull
  public final TextView recordItemTaskName;

  @NonNull
  public final TextView recordItemTaskPeople;

  @NonNull
  public final TextView recordItemTaskPlace;

  @NonNull
  public final TextView recordItemTaskSort;

  @NonNull
  public final TextView recordItemTaskStart;

  /**
   * Reachable only from bind, which passes values already checked for null; the constructor just
   * stores them.
   */
  private DialogRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout recordItemContainer, @NonNull TextView recordItemTaskComputer,
      @NonNull TextView recordItemTaskDiameter, @NonNull TextView recordItemTaskDirection,
      @NonNull TextView recordItemTaskEnd, @NonNull TextView recordItemTaskGuancai,
      @NonNull TextView recordItemTaskId, @NonNull TextView recordItemTaskName,
      @NonNull TextView recordItemTaskPeople, @NonNull TextView recordItemTaskPlace,
      @NonNull TextView recordItemTaskSort, @NonNull TextView recordItemTaskStart) {
    this.rootView = rootView;
    this.recordItemContainer = recordItemContainer;
    this.recordItemTaskComputer = recordItemTaskComputer;
    this.recordItemTaskDiameter = recordItemTaskDiameter;
    this.recordItemTaskDirection = recordItemTaskDirection;
    this.recordItemTaskEnd = recordItemTaskEnd;
    this.recordItemTaskGuancai = recordItemTaskGuancai;
    this.recordItemTaskId = recordItemTaskId;
    this.recordItemTaskName = recordItemTaskName;
    this.recordItemTaskPeople = recordItemTaskPeople;
    this.recordItemTaskPlace = recordItemTaskPlace;
    this.recordItemTaskSort = recordItemTaskSort;
    this.recordItemTaskStart = recordItemTaskStart;
  }

  /**
   * Returns the root cast in bind, the same view on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static DialogRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static DialogRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so this call returns the inflated root itself
    // rather than the parent; that root is what bind must receive to find and cast correctly.
    View root = inflater.inflate(R.layout.dialog_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twelve children in field order and throws NullPointerException with the resource
   * name of the first one missing; rootView must be a RelativeLayout.
   */
  @NonNull
  public static DialogRecordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out and skips the return below, leaving id set to the view that
    // failed. Example: if record_item_task_name is absent, seven lookups pass and the eighth
    // breaks with id holding R.id.record_item_task_name, which then appears in the message.
    missingId: {
      // id is assigned before each search so the break reports the right view.
      id = R.id.record_item_container;
      LinearLayout recordItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordItemContainer == null) {
        break missingId;
      }

      id = R.id.record_item_task_computer;
      TextView recordItemTaskComputer = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTaskComputer == null) {
        break missingId;
      }

      id = R.id.record_item_task_diameter;
      TextView recordItemTaskDiameter = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTaskDiameter == null) {
        break missingId;
      }

      id = R.id.record_item_task_direction;
      TextView recordItemTaskDirection = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTaskDirection == null) {
        break missingId;
      }

      id = R.id.record_item_task_end;
      TextView recordItemTaskEnd = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTaskEnd == null) {
        break missingId;
      }

      id = R.id.record_item_task_guancai;
      TextView recordItemTaskGuancai = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTaskGuancai == null) {
        break missingId;
      }

      id = R.id.record_item_task_id;
      TextView recordItemTaskId = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTaskId == null) {
        break missingId;
      }

      id = R.id.record_item_task_name;
      TextView recordItemTaskName = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTaskName == null) {
        break missingId;
      }

      id = R.id.record_item_task_people;
      TextView recordItemTaskPeople = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTaskPeople == null) {
        break missingId;
      }

      id = R.id.record_item_task_place;
      TextView recordItemTaskPlace = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTaskPlace == null) {
        break missingId;
      }

      id = R.id.record_item_task_sort;
      TextView recordItemTaskSort = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTaskSort == null) {
        break missingId;
      }

      id = R.id.record_item_task_start;
      TextView recordItemTaskStart = ViewBindings.findChildViewById(rootView, id);
      if (recordItemTaskStart == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when rootView is not a RelativeLayout.
      return new DialogRecordItemBinding((RelativeLayout) rootView, recordItemContainer,
          recordItemTaskComputer, recordItemTaskDiameter, recordItemTaskDirection,
          recordItemTaskEnd, recordItemTaskGuancai, recordItemTaskId, recordItemTaskName,
          recordItemTaskPeople, recordItemTaskPlace, recordItemTaskSort, recordItemTaskStart);
    }
    // Runs only after a break. getResourceName gives the ID's package:type/entry name, and only
    // that first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
