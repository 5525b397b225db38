/*
 * Holds typed references to the views of the dialog_language_set layout: a title TextView, a
 * FlexboxLayout, a RadioGroup, thirteen RadioButtons and one plain View named fengexianl, all
 * under a RelativeLayout root. Callers get an instance either from inflate, which builds the
 * layout and then hands its root to bind, or from bind on a root they inflated themselves. bind
 * looks up each id in a fixed order and either constructs the object with every view or throws on
 * the first one it cannot find. Every public field is therefore set once and is never null
 * afterwards.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.google.android.flexbox.FlexboxLayout;

public final class DialogLanguageSetBinding implements ViewBinding {
  /**
   * The root handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fengexianl;

  @NonNull
  public final FlexboxLayout gridLayout;

  @NonNull
  public final RadioGroup radioGroud;

  /**
   * The thirteen RadioButton fields map one to one onto the rbtn_* ids looked up in bind and are
   * not gathered into an array, so adding a button means adding a field, a constructor parameter,
   * an assignment and a lookup step.
   */
  @NonNull
  public final RadioButton rbtnDe;

  @NonNull
  public final RadioButton rbtnDefault;

  @NonNull
  public final RadioButton rbtnEn;

  @NonNull
  public final RadioButton rbtnEs;

  @NonNull
  public final RadioButton rbtnFi;

  @NonNull
  public final RadioButton rbtnFr;

  @NonNull
  public final RadioButton rbtnIt;

  @NonNull
  public final RadioButton rbtnNo;

  @NonNull
  public final RadioButton rbtnPl;

  @NonNull
  public final RadioButton rbtnPt;

  @NonNull
  public final RadioButton rbtnSk;

  @NonNull
  public final RadioButton rbtnZh;

  @NonNull
  public final RadioButton rbtnZhtw;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which passes only views it has already found;
   * the constructor just stores references and does no checks of its own.
   */
  private DialogLanguageSetBinding(@NonNull RelativeLayout rootView, @NonNull View fengexianl,
      @NonNull FlexboxLayout gridLayout, @NonNull RadioGroup radioGroud,
      @NonNull RadioButton rbtnDe, @NonNull RadioButton rbtnDefault, @NonNull RadioButton rbtnEn,
      @NonNull RadioButton rbtnEs, @NonNull RadioButton rbtnFi, @NonNull RadioButton rbtnFr,
      @NonNull RadioButton rbtnIt, @NonNull RadioButton rbtnNo, @NonNull RadioButton rbtnPl,
      @NonNull RadioButton rbtnPt, @NonNull RadioButton rbtnSk, @NonNull RadioButton rbtnZh,
      @NonNull RadioButton rbtnZhtw, @NonNull TextView title) {
    this.rootView = rootView;
    this.fengexianl = fengexianl;
    this.gridLayout = gridLayout;
    this.radioGroud = radioGroud;
    this.rbtnDe = rbtnDe;
    this.rbtnDefault = rbtnDefault;
    this.rbtnEn = rbtnEn;
    this.rbtnEs = rbtnEs;
    this.rbtnFi = rbtnFi;
    this.rbtnFr = rbtnFr;
    this.rbtnIt = rbtnIt;
    this.rbtnNo = rbtnNo;
    this.rbtnPl = rbtnPl;
    this.rbtnPt = rbtnPt;
    this.rbtnSk = rbtnSk;
    this.rbtnZh = rbtnZh;
    this.rbtnZhtw = rbtnZhtw;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no container layout
   * params and is left unattached.
   */
  @NonNull
  public static DialogLanguageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it, and the add happens below only when asked for; parent must be
    // non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_language_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing any of the sixteen ids
    // fails here with bind's exception.
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so when a break leaves this labeled block it still
    // names the view that was not found; lookups stop at the first miss, and later ids are never
    // checked.
    missingId: {
      id = R.id.fengexianl;
      View fengexianl = ViewBindings.findChildViewById(rootView, id);
      if (fengexianl == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      FlexboxLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.radio_groud;
      RadioGroup radioGroud = ViewBindings.findChildViewById(rootView, id);
      if (radioGroud == null) {
        break missingId;
      }

      id = R.id.rbtn_de;
      RadioButton rbtnDe = ViewBindings.findChildViewById(rootView, id);
      if (rbtnDe == null) {
        break missingId;
      }

      id = R.id.rbtn_default;
      RadioButton rbtnDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbtnDefault == null) {
        break missingId;
      }

      id = R.id.rbtn_en;
      RadioButton rbtnEn = ViewBindings.findChildViewById(rootView, id);
      if (rbtnEn == null) {
        break missingId;
      }

      id = R.id.rbtn_es;
      RadioButton rbtnEs = ViewBindings.findChildViewById(rootView, id);
      if (rbtnEs == null) {
        break missingId;
      }

      id = R.id.rbtn_fi;
      RadioButton rbtnFi = ViewBindings.findChildViewById(rootView, id);
      if (rbtnFi == null) {
        break missingId;
      }

      id = R.id.rbtn_fr;
      RadioButton rbtnFr = ViewBindings.findChildViewById(rootView, id);
      if (rbtnFr == null) {
        break missingId;
      }

      id = R.id.rbtn_it;
      RadioButton rbtnIt = ViewBindings.findChildViewById(rootView, id);
      if (rbtnIt == null) {
        break missingId;
      }

      id = R.id.rbtn_no;
      RadioButton rbtnNo = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNo == null) {
        break missingId;
      }

      id = R.id.rbtn_pl;
      RadioButton rbtnPl = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPl == null) {
        break missingId;
      }

      id = R.id.rbtn_pt;
      RadioButton rbtnPt = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPt == null) {
        break missingId;
      }

      id = R.id.rbtn_sk;
      RadioButton rbtnSk = ViewBindings.findChildViewById(rootView, id);
      if (rbtnSk == null) {
        break missingId;
      }

      id = R.id.rbtn_zh;
      RadioButton rbtnZh = ViewBindings.findChildViewById(rootView, id);
      if (rbtnZh == null) {
        break missingId;
      }

      id = R.id.rbtn_zhtw;
      RadioButton rbtnZhtw = ViewBindings.findChildViewById(rootView, id);
      if (rbtnZhtw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      return new DialogLanguageSetBinding((RelativeLayout) rootView, fengexianl, gridLayout,
          radioGroud, rbtnDe, rbtnDefault, rbtnEn, rbtnEs, rbtnFi, rbtnFr, rbtnIt, rbtnNo, rbtnPl,
          rbtnPt, rbtnSk, rbtnZh, rbtnZhtw, title);
    }
    // Turns the int id back into its package:type/entry resource name, so a missing title gives a
    // message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
