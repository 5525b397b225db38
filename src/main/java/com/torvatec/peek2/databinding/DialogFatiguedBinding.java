/*
 * Holds references to the five child views of the dialog_fatigued layout, a ConstraintLayout root
 * containing two LinearLayouts, a RecyclerView and two TextViews. Callers inflate through the
 * overloads or bind an existing root; in both cases bind does the lookups. Views are searched for
 * in field order, and the first one absent aborts construction with a NullPointerException
 * carrying its resource name. A successful binding therefore guarantees every field is set.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogFatiguedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBtnMenuDf1;

  @NonNull
  public final LinearLayout llRecyTitleDf1;

  @NonNull
  public final RecyclerView recyFatiguedFDf1;

  @NonNull
  public final TextView tv2BtnCancelDf1;

  @NonNull
  public final TextView tv2BtnStartFatiguedDf1;

  private DialogFatiguedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBtnMenuDf1, @NonNull LinearLayout llRecyTitleDf1,
      @NonNull RecyclerView recyFatiguedFDf1, @NonNull TextView tv2BtnCancelDf1,
      @NonNull TextView tv2BtnStartFatiguedDf1) {
    this.rootView = rootView;
    this.llBtnMenuDf1 = llBtnMenuDf1;
    this.llRecyTitleDf1 = llRecyTitleDf1;
    this.recyFatiguedFDf1 = recyFatiguedFDf1;
    this.tv2BtnCancelDf1 = tv2BtnCancelDf1;
    this.tv2BtnStartFatiguedDf1 = tv2BtnStartFatiguedDf1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFatiguedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFatiguedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the result is the layout's own root; attaching with the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_fatigued, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFatiguedBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the first missing view can be reported by name.
    int id;
    // If several views were missing, for example recyFatiguedFDf1 and tv2BtnCancelDf1, the break
    // at recyFatiguedFDf1 comes first and only that ID is reported.
    missingId: {
      id = R.id.llBtnMenuDf1;
      LinearLayout llBtnMenuDf1 = ViewBindings.findChildViewById(rootView, id);
      if (llBtnMenuDf1 == null) {
        break missingId;
      }

      id = R.id.llRecyTitleDf1;
      LinearLayout llRecyTitleDf1 = ViewBindings.findChildViewById(rootView, id);
      if (llRecyTitleDf1 == null) {
        break missingId;
      }

      id = R.id.recyFatiguedFDf1;
      RecyclerView recyFatiguedFDf1 = ViewBindings.findChildViewById(rootView, id);
      if (recyFatiguedFDf1 == null) {
        break missingId;
      }

      id = R.id.tv2BtnCancelDf1;
      TextView tv2BtnCancelDf1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCancelDf1 == null) {
        break missingId;
      }

      id = R.id.tv2BtnStartFatiguedDf1;
      TextView tv2BtnStartFatiguedDf1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnStartFatiguedDf1 == null) {
        break missingId;
      }

      // All five views were found; the cast assumes the root element is a ConstraintLayout.
      return new DialogFatiguedBinding((ConstraintLayout) rootView, llBtnMenuDf1, llRecyTitleDf1,
          recyFatiguedFDf1, tv2BtnCancelDf1, tv2BtnStartFatiguedDf1);
    }
    // Converts the ID left by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
