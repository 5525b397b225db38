/*
 * Holds the title and open text views of a file group header row, looked up once when the row's
 * holder is built, so binding can set them without searching again.
 */
package com.torvatec.peek2.view.ui.adapters.filegrous;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;

/**
 * Holder of a file group header row (item_header_filegroup).
 */
public class HeaderHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView openView;

    public HeaderHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
        openView = itemView.findViewById(R.id.tv_open);
    }
}
