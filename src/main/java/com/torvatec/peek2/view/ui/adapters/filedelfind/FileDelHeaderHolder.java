/*
 * Holds the views of one group header row: title, collapse toggle, file count, and the group-wide
 * delete and restore buttons, all found once in the constructor.
 */
package com.torvatec.peek2.view.ui.adapters.filedelfind;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;

/**
 * 文件组名称 Holder
 */
public class FileDelHeaderHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView openView;
    public TextView tvFileCount;
    public TextView tvShiftDel;
    public TextView tvFileRestore;

    public FileDelHeaderHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        titleView = itemView.findViewById(R.id.tv_title);
        openView = itemView.findViewById(R.id.tv_open);
        tvShiftDel = itemView.findViewById(R.id.tvShiftDelete);
        tvFileRestore = itemView.findViewById(R.id.tvFileRestore);
        tvFileCount = itemView.findViewById(R.id.tvFileNum);
    }
}
