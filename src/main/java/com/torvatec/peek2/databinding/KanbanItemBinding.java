/*
 * Binds the kanban_item layout, whose root is a FrameLayout, to four typed children: a
 * LinearLayout, two ImageViews and a TextView. inflate produces the view tree and hands its root
 * to bind. bind looks the children up in the order item, item_choose, item_img, item_text and
 * throws on the first one that is absent. The resulting object only holds these references, and
 * getRoot returns the FrameLayout so the caller can place it in a parent.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class KanbanItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a LinearLayout child found by R.id.item, separate from the FrameLayout root.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView itemChoose;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemText;

  private KanbanItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView itemChoose, @NonNull ImageView itemImg, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.item = item;
    this.itemChoose = itemChoose;
    this.itemImg = itemImg;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that the returned view is the layout root; parent, if given, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.kanban_item, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_choose;
      // itemChoose and itemImg share the ImageView type, so only their IDs tell them apart;
      // swapping the IDs in the layout would not fail here.
      ImageView itemChoose = ViewBindings.findChildViewById(rootView, id);
      if (itemChoose == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new KanbanItemBinding((FrameLayout) rootView, item, itemChoose, itemImg, itemText);
    }
    // id still holds the ID of the lookup that broke out, so the message names the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
