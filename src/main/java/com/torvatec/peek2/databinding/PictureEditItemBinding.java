/*
 * Binds the picture_edit_item layout, a RelativeLayout root holding one LinearLayout container and
 * three TextViews, to typed fields. The inflate overloads create the view and pass it to bind.
 * bind finds the four children by id in order and builds the binding through the private
 * constructor. A missing child makes bind throw with that child's resource name instead of
 * returning.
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

public final class PictureEditItemBinding implements ViewBinding {
  /**
   * This layout's root is a RelativeLayout, so getRoot returns that type and bind casts the given
   * view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pictureEditItemContainer;

  @NonNull
  public final TextView pictureEditItemDengji;

  @NonNull
  public final TextView pictureEditItemLeixing;

  @NonNull
  public final TextView pictureEditItemQuexianName;

  private PictureEditItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pictureEditItemContainer, @NonNull TextView pictureEditItemDengji,
      @NonNull TextView pictureEditItemLeixing, @NonNull TextView pictureEditItemQuexianName) {
    this.rootView = rootView;
    this.pictureEditItemContainer = pictureEditItemContainer;
    this.pictureEditItemDengji = pictureEditItemDengji;
    this.pictureEditItemLeixing = pictureEditItemLeixing;
    this.pictureEditItemQuexianName = pictureEditItemQuexianName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params since attachToRoot is false. The addView below needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.picture_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureEditItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break reports the first gap. If
    // picture_edit_item_container and picture_edit_item_dengji exist but picture_edit_item_leixing
    // does not, that id is named, and picture_edit_item_quexianName is never checked.
    missingId: {
      id = R.id.picture_edit_item_container;
      LinearLayout pictureEditItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureEditItemContainer == null) {
        break missingId;
      }

      id = R.id.picture_edit_item_dengji;
      TextView pictureEditItemDengji = ViewBindings.findChildViewById(rootView, id);
      if (pictureEditItemDengji == null) {
        break missingId;
      }

      id = R.id.picture_edit_item_leixing;
      TextView pictureEditItemLeixing = ViewBindings.findChildViewById(rootView, id);
      if (pictureEditItemLeixing == null) {
        break missingId;
      }

      id = R.id.picture_edit_item_quexianName;
      TextView pictureEditItemQuexianName = ViewBindings.findChildViewById(rootView, id);
      if (pictureEditItemQuexianName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed. A root of another type
      // fails here with ClassCastException, not with the missing-view message.
      return new PictureEditItemBinding((RelativeLayout) rootView, pictureEditItemContainer,
          pictureEditItemDengji, pictureEditItemLeixing, pictureEditItemQuexianName);
    }
    // Turns the id left by the break into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
