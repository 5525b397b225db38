/*
 * Binds the file_item layout, whose root is a FrameLayout, to its inner LinearLayout, two image
 * views and a text view. The inflate methods inflate the layout and pass the root to bind. bind
 * finds each child by id and builds the instance through the private constructor. getRoot returns
 * the FrameLayout, not the inner item layout. If a child is missing, bind throws a
 * NullPointerException naming it.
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

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child of the root, not the root itself; the lookups in bind search only beneath the root, so
   * the id item must be on a descendant.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView itemChoose;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemText;

  private FileItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout item,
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
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the layout's root is returned for bind. With attachToParent true
   * the root is added to parent afterwards, which then must be non-null.
   */
  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports this view; if item is absent, the
      // remaining three lookups are skipped.
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_choose;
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

      // Built only after all four lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new FileItemBinding((FrameLayout) rootView, item, itemChoose, itemImg, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
