/*
 * Binds the item_pic_quexian_show_horizontal layout to typed fields. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up seven TextView children by resource
 * ID and builds the binding from them. The private constructor is reached only through bind, so an
 * instance exists only after every lookup has succeeded and all its fields are non-null. Callers
 * read the public TextView fields directly and get the RelativeLayout root through getRoot.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ItemPicQuexianShowHorizontalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemQuexianClock;

  @NonNull
  public final TextView tvItemQuexianDistance;

  @NonNull
  public final TextView tvItemQuexianGrade;

  @NonNull
  public final TextView tvItemQuexianLength;

  @NonNull
  public final TextView tvItemQuexianName;

  @NonNull
  public final TextView tvItemQuexianStyle;

  @NonNull
  public final TextView tvItemXuhao;

  /**
   * Only bind calls this, and only after all seven lookups returned non-null views.
   */
  private ItemPicQuexianShowHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemQuexianClock, @NonNull TextView tvItemQuexianDistance,
      @NonNull TextView tvItemQuexianGrade, @NonNull TextView tvItemQuexianLength,
      @NonNull TextView tvItemQuexianName, @NonNull TextView tvItemQuexianStyle,
      @NonNull TextView tvItemXuhao) {
    this.rootView = rootView;
    this.tvItemQuexianClock = tvItemQuexianClock;
    this.tvItemQuexianDistance = tvItemQuexianDistance;
    this.tvItemQuexianGrade = tvItemQuexianGrade;
    this.tvItemQuexianLength = tvItemQuexianLength;
    this.tvItemQuexianName = tvItemQuexianName;
    this.tvItemQuexianStyle = tvItemQuexianStyle;
    this.tvItemXuhao = tvItemXuhao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicQuexianShowHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicQuexianShowHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so that it returns the layout's own root rather
    // than parent, which is what bind needs; parent is still used to generate the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_pic_quexian_show_horizontal, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicQuexianShowHorizontalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.tv_item_quexianClock;
      // Example: if tv_item_quexianGrade is absent, the clock and distance lookups succeed, id is
      // left at R.id.tv_item_quexianGrade, the break skips the return, and the exception names
      // that ID; the later lookups are never tried.
      TextView tvItemQuexianClock = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuexianClock == null) {
        break missingId;
      }

      id = R.id.tv_item_quexianDistance;
      TextView tvItemQuexianDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuexianDistance == null) {
        break missingId;
      }

      id = R.id.tv_item_quexianGrade;
      TextView tvItemQuexianGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuexianGrade == null) {
        break missingId;
      }

      id = R.id.tv_item_quexianLength;
      TextView tvItemQuexianLength = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuexianLength == null) {
        break missingId;
      }

      id = R.id.tv_item_quexianName;
      TextView tvItemQuexianName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuexianName == null) {
        break missingId;
      }

      id = R.id.tv_item_quexianStyle;
      TextView tvItemQuexianStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuexianStyle == null) {
        break missingId;
      }

      id = R.id.tv_item_xuhao;
      TextView tvItemXuhao = ViewBindings.findChildViewById(rootView, id);
      if (tvItemXuhao == null) {
        break missingId;
      }

      // The cast requires the given view to be a RelativeLayout; any other type throws
      // ClassCastException even when all seven children are found.
      return new ItemPicQuexianShowHorizontalBinding((RelativeLayout) rootView, tvItemQuexianClock,
          tvItemQuexianDistance, tvItemQuexianGrade, tvItemQuexianLength, tvItemQuexianName,
          tvItemQuexianStyle, tvItemXuhao);
    }
    // Reached only through a break, so id holds the resource ID of the first lookup that returned
    // null; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
