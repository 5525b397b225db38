/*
 * Backs a spinner or list with a replaceable string array, inflating spinner_item once per row
 * view and caching its TextView in the view tag so recycled rows skip findViewById. setStrings
 * swaps the array and refreshes the views. getString returns null for an index outside the array,
 * whereas getItem and getView index it directly.
 */
package com.torvatec.peek2.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvatec.peek2.R;

public class TextSpinnerAdapter extends BaseAdapter {

    public Context mContext;

    private String[] strings;

    private int mViewHeight;

    public TextSpinnerAdapter(Context context) {
        mContext = context;
        // An empty array gives getCount 0 before setStrings is called.
        strings = new String[]{};
    }

    public void setStrings(String[] strings) {

        this.strings = strings;
        notifyDataSetChanged();
    }

    public String[] getAllArrays() {
        return strings;
    }

    /**
     * With three strings, getString(3) and getString(-1) both return null instead of throwing.
     */
    public String getString(int i) {

        String result = null;

        if (strings != null && 0 <= i && i < strings.length) {

            result = strings[i];
        }

        return result;
    }

    @Override
    public int getCount() {
        return strings.length;
    }

    @Override
    public Object getItem(int i) {
        return strings[i];
    }

    @Override
    public long getItemId(int i) {
        // The row index itself serves as the id.
        return i;
    }

    public int getMaxLengthPx() {
        int max = 0;

        return max;
    }

    public int getmViewHeight() {
        return mViewHeight;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        TextView tv = null;
        if (view == null) {

            view = LayoutInflater.from(mContext).inflate(R.layout.spinner_item, viewGroup, false);

            tv = view.findViewById(R.id.spinner_itemName);
            // The tag holds the TextView, so the else branch can cast it back for recycled views.
            view.setTag(tv);

        } else {

            tv = (TextView) view.getTag();
        }

        tv.setText(strings[i]);

        return view;
    }
}
