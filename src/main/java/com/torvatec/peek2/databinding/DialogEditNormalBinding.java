/*
 * Provides direct fields for the four child views of the dialog_edit_normal layout under its
 * RelativeLayout root: an EditText and three TextViews. inflate produces the view tree and bind
 * resolves each view by ID, returning a binding only when all four exist. A missing view stops
 * bind with an exception naming that view's ID.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogEditNormalBinding implements ViewBinding {
  /**
   * Returned by getRoot; the children are all found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final TextView normalDialogCancel;

  @NonNull
  public final TextView normalDialogSure;

  @NonNull
  public final TextView tvTitle;

  private DialogEditNormalBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtMessage,
      @NonNull TextView normalDialogCancel, @NonNull TextView normalDialogSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtMessage = edtMessage;
    this.normalDialogCancel = normalDialogCancel;
    this.normalDialogSure = normalDialogSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view manually below, rather than inflating attached, keeps root as the layout's
    // own RelativeLayout for bind.
    View root = inflater.inflate(R.layout.dialog_edit_normal, parent, false);
    // Requires a non-null parent in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNormalBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the first missing view can be reported by name.
    int id;
    // Each break leaves id set to the view that was not found; views checked before it are simply
    // discarded.
    missingId: {
      id = R.id.edt_message;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.normal_dialog_cancel;
      TextView normalDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogCancel == null) {
        break missingId;
      }

      id = R.id.normal_dialog_sure;
      TextView normalDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four views were found; the root must be a RelativeLayout for the
      // cast.
      return new DialogEditNormalBinding((RelativeLayout) rootView, edtMessage, normalDialogCancel,
          normalDialogSure, tvTitle);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
