/*
 * Binds the composite_image_text layout: an ImageView and a TextView inside a FrameLayout root.
 * bind finds the image, casts the root, and then finds the text. The root is stored both as the
 * private root and as compositeImageTextRoot, so the two are the same view. Any missing child
 * stops binding with a NullPointerException that carries the child's resource name.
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

public final class CompositeImageTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView compositeImageTextImg;

  @NonNull
  public final FrameLayout compositeImageTextRoot;

  @NonNull
  public final TextView compositeImageTextTv;

  private CompositeImageTextBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView compositeImageTextImg, @NonNull FrameLayout compositeImageTextRoot,
      @NonNull TextView compositeImageTextTv) {
    this.rootView = rootView;
    this.compositeImageTextImg = compositeImageTextImg;
    this.compositeImageTextRoot = compositeImageTextRoot;
    this.compositeImageTextTv = compositeImageTextTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositeImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompositeImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, even with a parent. The parent only provides layout
    // parameters, and addView below does any attaching.
    View root = inflater.inflate(R.layout.composite_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompositeImageTextBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.compositeImageText_img;
      ImageView compositeImageTextImg = ViewBindings.findChildViewById(rootView, id);
      if (compositeImageTextImg == null) {
        break missingId;
      }

      // Cast placed after the image lookup. If compositeImageText_img is absent, the missing-view
      // exception is thrown and the root type is never checked.
      FrameLayout compositeImageTextRoot = (FrameLayout) rootView;

      id = R.id.compositeImageText_tv;
      TextView compositeImageTextTv = ViewBindings.findChildViewById(rootView, id);
      if (compositeImageTextTv == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as compositeImageTextRoot, and is cast again
      // here as it was above.
      return new CompositeImageTextBinding((FrameLayout) rootView, compositeImageTextImg,
          compositeImageTextRoot, compositeImageTextTv);
    }
    // id is whichever of the two ids was set just before the failed lookup, so the message names
    // exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
