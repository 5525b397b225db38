/*
 * Binds the environment_item layout to seven typed children: six text views and a status image.
 * The inflate methods inflate the layout and pass its RelativeLayout root to bind. bind looks up
 * each child by id and builds the instance through the private constructor, so every field is
 * non-null and getRoot returns that root. A missing child makes bind throw a NullPointerException
 * with the child's resource name.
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

public final class EnvironmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentNum;

  @NonNull
  public final TextView itemSet;

  @NonNull
  public final TextView maxNum;

  @NonNull
  public final TextView minNum;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stat;

  @NonNull
  public final ImageView statImg;

  private EnvironmentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentNum,
      @NonNull TextView itemSet, @NonNull TextView maxNum, @NonNull TextView minNum,
      @NonNull TextView name, @NonNull TextView stat, @NonNull ImageView statImg) {
    this.rootView = rootView;
    this.currentNum = currentNum;
    this.itemSet = itemSet;
    this.maxNum = maxNum;
    this.minNum = minNum;
    this.name = name;
    this.stat = stat;
    this.statImg = statImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvironmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout params from parent but stays
   * detached, leaving the caller to add it; with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static EnvironmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.environment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvironmentItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Children are checked in the order below, and id is updated before each lookup; if both
      // max_num and stat are absent, the error names max_num, because it comes first.
      id = R.id.current_num;
      TextView currentNum = ViewBindings.findChildViewById(rootView, id);
      if (currentNum == null) {
        break missingId;
      }

      id = R.id.item_set;
      TextView itemSet = ViewBindings.findChildViewById(rootView, id);
      if (itemSet == null) {
        break missingId;
      }

      id = R.id.max_num;
      TextView maxNum = ViewBindings.findChildViewById(rootView, id);
      if (maxNum == null) {
        break missingId;
      }

      id = R.id.min_num;
      TextView minNum = ViewBindings.findChildViewById(rootView, id);
      if (minNum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stat;
      TextView stat = ViewBindings.findChildViewById(rootView, id);
      if (stat == null) {
        break missingId;
      }

      id = R.id.stat_img;
      // The lookup result is cast to ImageView on assignment, so a different view class under
      // stat_img fails with ClassCastException, not the missing-view error.
      ImageView statImg = ViewBindings.findChildViewById(rootView, id);
      if (statImg == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new EnvironmentItemBinding((RelativeLayout) rootView, currentNum, itemSet, maxNum,
          minNum, name, stat, statImg);
    }
    // Only a break reaches here; the id left by the last lookup is resolved to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
