/*
 * Binds the record_bantou_head layout, whose root is a RelativeLayout, to ten typed descendant
 * views. Either inflate overload inflates the layout and calls bind. bind finds each view by ID in
 * a fixed order and fills the private constructor only if none is missing. A missing view ends
 * bind with a NullPointerException naming the first absent ID. Callers use getRoot to place the
 * header and the public final fields to reach its controls.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.CompositeImageText2;

public final class RecordBantouHeadBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and getRoot returns that narrower type in place of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bantouImport;

  @NonNull
  public final CompositeImageText2 cmt2ItemChoosetAll;

  @NonNull
  public final CompositeImageText2 cmt2ItemDelete;

  @NonNull
  public final CompositeImageText2 cmt2ItemEdit;

  @NonNull
  public final CompositeImageText2 cmt2ItemEditCancel;

  @NonNull
  public final CompositeImageText2 cmt2ItemExportChoose;

  @NonNull
  public final EditText edtItemSearch;

  @NonNull
  public final ImageView img2BtnItemSearch;

  @NonNull
  public final LinearLayout llEditMenuContain;

  @NonNull
  public final TextView tvTitleNoAdd;

  /**
   * Private, so instances only come from bind, after every lookup has yielded a non-null view.
   */
  private RecordBantouHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bantouImport, @NonNull CompositeImageText2 cmt2ItemChoosetAll,
      @NonNull CompositeImageText2 cmt2ItemDelete, @NonNull CompositeImageText2 cmt2ItemEdit,
      @NonNull CompositeImageText2 cmt2ItemEditCancel,
      @NonNull CompositeImageText2 cmt2ItemExportChoose, @NonNull EditText edtItemSearch,
      @NonNull ImageView img2BtnItemSearch, @NonNull LinearLayout llEditMenuContain,
      @NonNull TextView tvTitleNoAdd) {
    this.rootView = rootView;
    this.bantouImport = bantouImport;
    this.cmt2ItemChoosetAll = cmt2ItemChoosetAll;
    this.cmt2ItemDelete = cmt2ItemDelete;
    this.cmt2ItemEdit = cmt2ItemEdit;
    this.cmt2ItemEditCancel = cmt2ItemEditCancel;
    this.cmt2ItemExportChoose = cmt2ItemExportChoose;
    this.edtItemSearch = edtItemSearch;
    this.img2BtnItemSearch = img2BtnItemSearch;
    this.llEditMenuContain = llEditMenuContain;
    this.tvTitleNoAdd = tvTitleNoAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container-specific layout params, and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. Attaching is kept separate so
    // this call returns the header root, not the parent.
    View root = inflater.inflate(R.layout.record_bantou_head, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Field names drop the underscore of the ID and capitalise the next letter. For example,
      // R.id.bantou_import maps to bantouImport, and R.id.tv_titleNoAdd maps to tvTitleNoAdd.
      id = R.id.bantou_import;
      ImageView bantouImport = ViewBindings.findChildViewById(rootView, id);
      if (bantouImport == null) {
        break missingId;
      }

      id = R.id.cmt2ItemChoosetAll;
      CompositeImageText2 cmt2ItemChoosetAll = ViewBindings.findChildViewById(rootView, id);
      if (cmt2ItemChoosetAll == null) {
        break missingId;
      }

      id = R.id.cmt2ItemDelete;
      CompositeImageText2 cmt2ItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (cmt2ItemDelete == null) {
        break missingId;
      }

      id = R.id.cmt2ItemEdit;
      CompositeImageText2 cmt2ItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (cmt2ItemEdit == null) {
        break missingId;
      }

      id = R.id.cmt2ItemEditCancel;
      CompositeImageText2 cmt2ItemEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (cmt2ItemEditCancel == null) {
        break missingId;
      }

      id = R.id.cmt2ItemExportChoose;
      CompositeImageText2 cmt2ItemExportChoose = ViewBindings.findChildViewById(rootView, id);
      if (cmt2ItemExportChoose == null) {
        break missingId;
      }

      id = R.id.edtItemSearch;
      // The inferred cast makes this lookup fail with ClassCastException if the view with this ID
      // is not an EditText.
      EditText edtItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtItemSearch == null) {
        break missingId;
      }

      id = R.id.img2BtnItemSearch;
      ImageView img2BtnItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnItemSearch == null) {
        break missingId;
      }

      id = R.id.llEditMenuContain;
      LinearLayout llEditMenuContain = ViewBindings.findChildViewById(rootView, id);
      if (llEditMenuContain == null) {
        break missingId;
      }

      id = R.id.tv_titleNoAdd;
      TextView tvTitleNoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoAdd == null) {
        break missingId;
      }

      // All ten lookups have succeeded before this point. The cast then requires the root to be a
      // RelativeLayout, and any other type throws here.
      return new RecordBantouHeadBinding((RelativeLayout) rootView, bantouImport,
          cmt2ItemChoosetAll, cmt2ItemDelete, cmt2ItemEdit, cmt2ItemEditCancel,
          cmt2ItemExportChoose, edtItemSearch, img2BtnItemSearch, llEditMenuContain, tvTitleNoAdd);
    }
    // id still names the lookup that broke out, so the message reports the first missing view. For
    // example, it reports R.id.cmt2ItemDelete if that view is missing while bantou_import and
    // cmt2ItemChoosetAll were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
