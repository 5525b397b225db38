/*
 * Binds the composite_image_text2 layout: an image and a text view inside a LinearLayout root. The
 * root is also exposed as compositeImageTextRoot, so that field and getRoot return the same
 * object. bind looks up the image, casts the root, then looks up the text. It builds the binding
 * only when both children exist, and a missing child produces a NullPointerException naming its
 * resource.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class CompositeImageText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView compositeImageTextImg;

  @NonNull
  public final LinearLayout compositeImageTextRoot;

  @NonNull
  public final TextView compositeImageTextTv;

  private CompositeImageText2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView compositeImageTextImg, @NonNull LinearLayout compositeImageTextRoot,
      @NonNull TextView compositeImageTextTv) {
    this.rootView = rootView;
    this.compositeImageTextImg = compositeImageTextImg;
    this.compositeImageTextRoot = compositeImageTextRoot;
    this.compositeImageTextTv = compositeImageTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositeImageText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompositeImageText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout parameters here. Attaching happens
    // separately through addView.
    View root = inflater.inflate(R.layout.composite_image_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompositeImageText2Binding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.compositeImageText_img;
      ImageView compositeImageTextImg = ViewBindings.findChildViewById(rootView, id);
      if (compositeImageTextImg == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing image is reported before a wrong root
      // type, and a wrong root type before a missing text view.
      LinearLayout compositeImageTextRoot = (LinearLayout) rootView;

      id = R.id.compositeImageText_tv;
      TextView compositeImageTextTv = ViewBindings.findChildViewById(rootView, id);
      if (compositeImageTextTv == null) {
        break missingId;
      }

      return new CompositeImageText2Binding((LinearLayout) rootView, compositeImageTextImg,
          compositeImageTextRoot, compositeImageTextTv);
    }
    // Reached only through a break, so id is the image id or the text id, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
