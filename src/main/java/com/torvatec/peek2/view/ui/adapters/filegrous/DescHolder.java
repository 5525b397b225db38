/*
 * Keeps the views of one file row, each looked up once by id when the holder is built, so a
 * RecyclerView adapter can fill the row through these public fields.
 */
package com.torvatec.peek2.view.ui.adapters.filegrous;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;

/**
 * Holder of one file row (file_item).
 */
public class DescHolder extends RecyclerView.ViewHolder {

    public View bg;
    public ImageView img;
    public ImageView chooseImg;
    public TextView text;

    public DescHolder(View itemView) {
        super(itemView);
        // findViewById gives null for any id the inflated row lacks, so each field stays null
        // then.
        bg = itemView.findViewById(R.id.item);
        img = itemView.findViewById(R.id.item_img);
        chooseImg = itemView.findViewById(R.id.item_choose);
        text = itemView.findViewById(R.id.item_text);
    }
}
