/*
 * Wraps the item_depositon layout: a FrameLayout root holding one ImageView and one TextView, both
 * required. Inflating goes through bind, which looks the two children up by id. A missing child is
 * reported by its resource name; otherwise bind builds the binding. The root is exposed both
 * through getRoot and as the public clContainer field.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ItemDepositonBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Despite its prefix, this is the FrameLayout root itself, the same object getRoot returns.
   */
  @NonNull public final FrameLayout clContainer;

  @NonNull public final ImageView imgDepositionData;

  @NonNull public final TextView tvDepositionData;

  private ItemDepositonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clContainer,
      @NonNull ImageView imgDepositionData, @NonNull TextView tvDepositionData) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgDepositionData = imgDepositionData;
    this.tvDepositionData = tvDepositionData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's FrameLayout; attaching, when requested,
    // uses parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_depositon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type fails this cast before either child is searched.
      FrameLayout clContainer = (FrameLayout) rootView;

      id = R.id.img_depositionData;
      ImageView imgDepositionData = ViewBindings.findChildViewById(rootView, id);
      if (imgDepositionData == null) {
        break missingId;
      }

      id = R.id.tv_depositionData;
      TextView tvDepositionData = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositionData == null) {
        break missingId;
      }

      return new ItemDepositonBinding((FrameLayout) rootView, clContainer, imgDepositionData,
          tvDepositionData);
    }
    // Reached only through a break, when id holds the image or text id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
