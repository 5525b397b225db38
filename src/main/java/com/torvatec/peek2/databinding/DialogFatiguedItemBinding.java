/*
 * Binds the dialog_fatigued_item layout, whose root LinearLayout also serves as one of the exposed
 * views, alongside two EditTexts and two TextViews. inflate creates the tree and bind resolves the
 * children by ID. llBgMainDfi is taken from the root itself rather than looked up, so it and
 * getRoot return the same object. Any missing child makes bind throw with that child's resource
 * name.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogFatiguedItemBinding implements ViewBinding {
  /**
   * The same object as llBgMainDfi.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtFtimeDfi1;

  @NonNull
  public final EditText edtRunTimeDfi1;

  @NonNull
  public final LinearLayout llBgMainDfi;

  @NonNull
  public final TextView tvCountDfi1;

  @NonNull
  public final TextView tvNameDfi1;

  private DialogFatiguedItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtFtimeDfi1, @NonNull EditText edtRunTimeDfi1,
      @NonNull LinearLayout llBgMainDfi, @NonNull TextView tvCountDfi1,
      @NonNull TextView tvNameDfi1) {
    this.rootView = rootView;
    this.edtFtimeDfi1 = edtFtimeDfi1;
    this.edtRunTimeDfi1 = edtRunTimeDfi1;
    this.llBgMainDfi = llBgMainDfi;
    this.tvCountDfi1 = tvCountDfi1;
    this.tvNameDfi1 = tvNameDfi1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFatiguedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFatiguedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's LinearLayout, which bind casts and reuses as
    // llBgMainDfi.
    View root = inflater.inflate(R.layout.dialog_fatigued_item, parent, false);
    // parent must not be null when attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFatiguedItemBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the first missing view can be reported by name.
    int id;
    // A failed lookup exits here with id still naming that view, which the error path reports.
    missingId: {
      id = R.id.edtFtimeDfi1;
      EditText edtFtimeDfi1 = ViewBindings.findChildViewById(rootView, id);
      if (edtFtimeDfi1 == null) {
        break missingId;
      }

      id = R.id.edtRunTimeDfi1;
      EditText edtRunTimeDfi1 = ViewBindings.findChildViewById(rootView, id);
      if (edtRunTimeDfi1 == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath rootView, never rootView itself, so
      // the root is cast directly; since no lookup happens, this step cannot fail or change id.
      LinearLayout llBgMainDfi = (LinearLayout) rootView;

      id = R.id.tvCountDfi1;
      TextView tvCountDfi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDfi1 == null) {
        break missingId;
      }

      id = R.id.tvNameDfi1;
      TextView tvNameDfi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDfi1 == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout for both casts.
      return new DialogFatiguedItemBinding((LinearLayout) rootView, edtFtimeDfi1, edtRunTimeDfi1,
          llBgMainDfi, tvCountDfi1, tvNameDfi1);
    }
    // Builds the readable name of the first missing view for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
