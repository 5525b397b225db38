/*
 * Turns a text view into a drop-down. The constructor inflates a list into a popup window. Each
 * click sizes the popup to the view's current width and shows it below the view. Callers supply
 * the list adapter and the item click listener. Each time the popup closes, whether through
 * dismissPop or by itself, an optional listener is told.
 */
package com.torvatec.peek2.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvatec.peek2.databinding.SpinnerContentBinding;

/**
 * A text that opens a drop-down list when tapped. The item listener decides what a pick does
 * (usually setText and dismissPop). The list is as wide as the view.
 */
public class MySpinner extends AppCompatTextView {

    public interface OnPopDismissListener {
        void dismissPop();
    }

    private final ListView mListView;
    private final PopupWindow mPopWin;
    private OnPopDismissListener mOnPopDismissListener;

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        SpinnerContentBinding content = SpinnerContentBinding.inflate(LayoutInflater.from(context));
        mListView = content.spinnerContent;
        // The last argument makes the popup focusable, so the list inside it takes input while
        // shown.
        mPopWin = new PopupWindow(content.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWin.setOnDismissListener(() -> {
            // The listener may be unset, so a popup closing before one is registered does nothing
            // more.
            if (mOnPopDismissListener != null) {
                mOnPopDismissListener.dismissPop();
            }
        });
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // The width is set on every click because the view's width is only known after layout and
        // may have changed since.
        mPopWin.setWidth(getWidth());
        mPopWin.showAsDropDown(this);
        return super.performClick();
    }

    public void setAdapter(BaseAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    public void dismissPop() {
        mPopWin.dismiss();
    }

    public void setOnPopDismissListener(OnPopDismissListener listener) {
        mOnPopDismissListener = listener;
    }
}
