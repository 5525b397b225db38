/*
 * Gives typed access to the seven TextViews of the item_pic_quexian_show layout, which sit under a
 * RelativeLayout root. The inflate overloads produce that tree and pass it to bind. bind checks
 * each text view by id in a fixed order and stops at the first one missing with a
 * NullPointerException naming it; otherwise it casts the root and builds the binding. The fields
 * are final and set once in the private constructor, so the binding keeps pointing at the views
 * found at bind time.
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

public final class ItemPicQuexianShowBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView tvItemQuexianClock;

  @NonNull public final TextView tvItemQuexianDistance;

  @NonNull public final TextView tvItemQuexianGrade;

  @NonNull public final TextView tvItemQuexianLength;

  @NonNull public final TextView tvItemQuexianName;

  @NonNull public final TextView tvItemQuexianStyle;

  @NonNull public final TextView tvItemXuhao;

  private ItemPicQuexianShowBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPicQuexianShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root neither gets layout params from a container nor is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicQuexianShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root. When
    // attachToParent is true, the code adds the root itself, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_pic_quexian_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicQuexianShowBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that caused it.
    int id;
    missingId: {
      // Seven lookups follow in this order; if tvItemQuexianClock and tvItemXuhao are both absent,
      // only the clock id is reported.
      id = R.id.tv_item_quexianClock;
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

      // The root cast happens last, so a root that is not a RelativeLayout throws
      // ClassCastException only after all seven text views were found.
      return new ItemPicQuexianShowBinding((RelativeLayout) rootView, tvItemQuexianClock,
          tvItemQuexianDistance, tvItemQuexianGrade, tvItemQuexianLength, tvItemQuexianName,
          tvItemQuexianStyle, tvItemXuhao);
    }
    // For example, a missing tv_item_xuhao gives "Missing required view with ID:
    // com.torvatec.peek2:id/tv_item_xuhao".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
