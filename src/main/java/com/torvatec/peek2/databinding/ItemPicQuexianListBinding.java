/*
 * Binds the item_pic_quexian_list layout: a RelativeLayout root containing a FrameLayout and an
 * ImageView, both required. Either inflate overload delegates to bind, which finds the two
 * children by id in order and throws, naming the first one absent. Otherwise it builds the
 * instance; the root is kept once for getRoot and exposed again as rlContainerQuexianPic.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ItemPicQuexianListBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final FrameLayout flContainerQuexianPicItem;

  @NonNull public final ImageView imgQuexianPicItem;

  /**
   * Points to the same RelativeLayout as rootView, not to a child view.
   */
  @NonNull public final RelativeLayout rlContainerQuexianPic;

  private ItemPicQuexianListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainerQuexianPicItem, @NonNull ImageView imgQuexianPicItem,
      @NonNull RelativeLayout rlContainerQuexianPic) {
    this.rootView = rootView;
    this.flContainerQuexianPicItem = flContainerQuexianPicItem;
    this.imgQuexianPicItem = imgQuexianPicItem;
    this.rlContainerQuexianPic = rlContainerQuexianPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicQuexianListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicQuexianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned root is the RelativeLayout that bind needs.
    // The addView call below runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pic_quexian_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicQuexianListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container_quexianPic_item;
      // The lookup result is cast to the type of the variable, so a child with this id of another
      // class raises ClassCastException here rather than returning null.
      FrameLayout flContainerQuexianPicItem = ViewBindings.findChildViewById(rootView, id);
      if (flContainerQuexianPicItem == null) {
        break missingId;
      }

      id = R.id.img_quexianPic_item;
      ImageView imgQuexianPicItem = ViewBindings.findChildViewById(rootView, id);
      if (imgQuexianPicItem == null) {
        break missingId;
      }

      // Taken after both lookups, so a wrong root type surfaces only once the children have been
      // found.
      RelativeLayout rlContainerQuexianPic = (RelativeLayout) rootView;

      return new ItemPicQuexianListBinding((RelativeLayout) rootView, flContainerQuexianPicItem,
          imgQuexianPicItem, rlContainerQuexianPic);
    }
    // Only a break can reach here, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
