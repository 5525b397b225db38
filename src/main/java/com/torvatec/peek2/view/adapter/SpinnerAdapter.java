/*
 * Spinner adapter over a fixed string array that draws the closed spinner with the caller's layout
 * and text view id, and the drop-down entries with the platform's simple_list_item_1, both in
 * colorText. Recycled views are reused as given, so only the text and colour are set each time.
 */
package com.torvatec.peek2.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvatec.peek2.R;

public class SpinnerAdapter extends ArrayAdapter{
    private LayoutInflater infalter;
    private int resource;
    private int textViewResourceId;
    private String[] target;
    public SpinnerAdapter(Context context, int resource, int textViewResourceId, String[] objects){
        super(context, resource, textViewResourceId, objects);
        this.resource=resource;
        this.textViewResourceId=textViewResourceId;
        // Same array handed to the superclass, so its count and the indexes used below agree.
        this.target=objects;
        this.infalter=LayoutInflater.from(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent; the spinner attaches the returned view itself.
            convertView = infalter.inflate(resource, null);
        }
        TextView tv = (TextView) convertView.findViewById(textViewResourceId);
        tv.setText(target[position]);
        tv.setTextColor(getContext().getResources().getColor(R.color.colorText));
        return convertView;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The drop-down ignores the caller's resource and id and always uses the platform row
            // with its text1 view.
            convertView = infalter.inflate(android.R.layout.simple_list_item_1, null);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(target[position]);
        tv.setTextColor(getContext().getResources().getColor(R.color.colorText));
        return convertView;
    }
}
