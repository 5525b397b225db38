/*
 * Holds the text views of one deleted-file row, looked up once from the inflated item view when
 * the holder is built, so FileDelAdapter can set texts and click listeners on each bind.
 */
package com.torvatec.peek2.view.ui.adapters.filedelfind;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;

/**
 * 文件项的 Holder
 */
public class FileDelDescHolder extends RecyclerView.ViewHolder {

    public TextView tvSubFileCount;
    public TextView tvFileLeftTime;
    public TextView tvFileDelTime;
    public TextView tvFileName;
    public TextView tvFileSize;
    public TextView tvShiftDel;
    public TextView tvFileRestore;


    public FileDelDescHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        // The delete-time text uses the row layout's tv_title view.
        tvFileDelTime = itemView.findViewById(R.id.tv_title);
        tvSubFileCount = itemView.findViewById(R.id.tvSubFileCount);
        tvFileLeftTime = itemView.findViewById(R.id.tvLeftTime);
        tvFileName = itemView.findViewById(R.id.tvFileName);
        tvShiftDel = itemView.findViewById(R.id.tvShiftDelete);
        tvFileRestore = itemView.findViewById(R.id.tvFileRestore);
        tvFileSize = itemView.findViewById(R.id.tvFileSize);
    }
}
