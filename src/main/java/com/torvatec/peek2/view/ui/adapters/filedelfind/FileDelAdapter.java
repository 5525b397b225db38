/*
 * Shows deleted files in a sectioned RecyclerView, one section per FileGroupInfo, with a header
 * row per group and one row per file. Each section can be collapsed to its first three rows
 * through a per-section flag in mBooleanMap. Sections whose directory text contains the search
 * string are never capped. Each row reads the group's file list and its delete-info list at the
 * same index. Delete and restore taps on a header or a row are only forwarded to the
 * OnDeleteFileListener; the adapter changes no files itself.
 */
package com.torvatec.peek2.view.ui.adapters.filedelfind;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.ConstantEmum.OutInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.model.FileDeleteInfo;
import com.torvatec.peek2.model.FileGroupInfo;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.TimeUtil;
import com.torvatec.peek2.view.ui.adapters.filegrous.SectionedRecyclerViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDelAdapter extends SectionedRecyclerViewAdapter<FileDelHeaderHolder, FileDelDescHolder, RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    public List<FileGroupInfo> mDataList = new ArrayList<>();
    /**
     * Maps a section index to its collapsed flag; a section that was never toggled reads false, so
     * it starts with all rows shown.
     */
    private SparseBooleanArray mBooleanMap;
    private Context mContext;
    private OnDeleteFileListener onDeleteFileListener;

    public FileDelAdapter(Context context) {
        FileGroupInfo info = new FileGroupInfo();
        info.setFileDir("无数据");
        info.setFileList(new ArrayList<>());
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }


    /**
     * Stores the given list itself, not a copy, and redraws everything; a null list yields zero
     * sections.
     */
    public void setData(List<FileGroupInfo> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    protected int getItemCountForSection(int i) {
        // A section is cut to 3 rows only when its flag is true and it is not a search section;
        // for example 5 files with the flag set give 3 rows, with it clear 5, and 2 files stay 2
        // either way.
        int itemCount = mDataList.get(i).getFileList().size();
        if (!mDataList.get(i).getFileDir().contains(mContext.getString(R.string.search))) {
            if (itemCount >= 3 && mBooleanMap.get(i)) {
                itemCount = 3;
            }
        }
        return itemCount;
    }

    @Override
    protected boolean hasFooterInSection(int i) {
        return false;
    }

    @Override
    protected FileDelHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup viewGroup, int i) {
        View jobHeaderView = mInflater.inflate(R.layout.item_header_filedelete, viewGroup, false);
        return new FileDelHeaderHolder(jobHeaderView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    protected FileDelDescHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        View jobDescView = mInflater.inflate(R.layout.item_del_file_s, viewGroup, false);
        FileDelDescHolder viewHolder = new FileDelDescHolder(jobDescView);
        return viewHolder;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(FileDelHeaderHolder holder, int section) {
        // Flips this section's collapsed flag and redraws the whole list so getItemCountForSection
        // applies the new row count.
        holder.openView.setOnClickListener(v -> {
            boolean isOpen = !mBooleanMap.get(section);
            String text = isOpen ? "展开" : "关闭";
            mBooleanMap.put(section, isOpen);
            holder.openView.setText(text);
            notifyDataSetChanged();
        });

        holder.titleView.setText(mDataList.get(section).getFileDir());


        holder.openView.setText(mContext.getString(!mBooleanMap.get(section) ? R.string.close2 : R.string.open2));

        List<File> fileList = mDataList.get(section).getFileList();

        // Search sections never offer the toggle; other sections show it only when there are more
        // than three files, since collapsing to three would change nothing otherwise.
        if (mDataList.get(section).getFileDir().contains(mContext.getString(R.string.search))) {
            holder.openView.setVisibility(View.INVISIBLE);
        } else {
            if (fileList == null || fileList.size() > 3)
                holder.openView.setVisibility(View.VISIBLE);
            else
                holder.openView.setVisibility(View.INVISIBLE);
        }

        holder.tvFileCount.setText(mContext.getString(R.string.fileCount) + mDataList.get(section).getFileList().size());

        // Both lists are read once at bind time and handed to the listener as they were then,
        // while the directory path is rebuilt from mDataList when the tap happens.
        List<FileDeleteInfo> fileDeleteInfoList = mDataList.get(section).getFileDeleteInfoList();
        List<File> fileList1 = mDataList.get(section).getFileList();
        // The target directory is the save path, then DELETE_TEMP_PATHNAME, then this group's
        // directory text, joined as plain strings with no separator added.
        holder.tvShiftDel.setOnClickListener(v -> {
            if (onDeleteFileListener != null)
                onDeleteFileListener.deleteDir(new File(FileUtil.getFileSavePath() + OutInterface.DELETE_TEMP_PATHNAME + mDataList.get(section).getFileDir()), fileDeleteInfoList, fileList1);
        });
        holder.tvFileRestore.setOnClickListener(v -> {
            if (onDeleteFileListener != null)
                onDeleteFileListener.restoreDir(new File(FileUtil.getFileSavePath() + OutInterface.DELETE_TEMP_PATHNAME + mDataList.get(section).getFileDir()), fileDeleteInfoList, fileList1);
        });
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }


    @Override
    protected void onBindItemViewHolder(FileDelDescHolder holder, int section, int item) {
        // The file list and the delete-info list are read by the same index. Rows past the end of
        // the info list are shown blank with no click actions.
        if (item >= mDataList.get(section).getFileDeleteInfoList().size()) {
            holder.tvFileName.setText("");
            holder.tvFileDelTime.setText("");
            holder.tvSubFileCount.setText("");
            holder.tvFileLeftTime.setText("");
            holder.tvFileSize.setText("");
            holder.tvShiftDel.setOnClickListener(null);
            holder.tvFileRestore.setOnClickListener(null);
            return;
        }
        // The name comes from the file list, while the times and companion names come from the
        // delete-info list at the same index.
        holder.tvFileName.setText(mDataList.get(section).getFileList().get(item).getName());
        long deleteTime = mDataList.get(section).getFileDeleteInfoList().get(item).getDeleteTime();
        holder.tvFileDelTime.setText(mContext.getString(R.string.deletetime) + TimeUtil.getYMD(deleteTime));
        // Only non-null entries of getAssiFilesName are counted, so two names and one null slot
        // show 2.
        int count =
                0;
        for (String s :
                mDataList.get(section).getFileDeleteInfoList().get(item).getAssiFilesName()) {
            if (s != null)
                count++;
        }
        holder.tvSubFileCount.setText(mContext.getString(R.string.subFileCount) + (count) + "  ");
        // Time left is a 30-day window (2,592,000,000 ms) minus the time since deletion; a file
        // deleted 10 days ago leaves 1,728,000,000 ms, and one older than 30 days gives a negative
        // value that is passed to formatDayTime unchanged.
        long leftTime = 30L * 24 * 60 * 60 * 1000 - (System.currentTimeMillis() - deleteTime);
        String deleteTimeTime = TimeUtil.formatDayTime(leftTime);
        holder.tvFileLeftTime.setText(mContext.getString(R.string.leftTime) + deleteTimeTime);
        // Any exception while sizing the file leaves the size text empty instead of failing the
        // bind.
        try {
            String fileSize = FileUtil.FormetFileSize(FileUtil.getFileSize(mDataList.get(section).getFileList().get(item)));
            holder.tvFileSize.setText(fileSize);
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvFileSize.setText("");
        }

        // Section and item are captured from this bind; the file is looked up in mDataList again
        // when the tap happens.
        holder.tvShiftDel.setOnClickListener((View.OnClickListener) v -> {
            if (onDeleteFileListener != null)
                onDeleteFileListener.deleteFile(mDataList.get(section).getFileList().get(item));
        });

        holder.tvFileRestore.setOnClickListener((View.OnClickListener) v -> {
            FileDeleteInfo fileDeleteInfo = mDataList.get(section).getFileDeleteInfoList().get(item);
            if (onDeleteFileListener != null)
                onDeleteFileListener.restoreFile(mDataList.get(section).getFileList().get(item), fileDeleteInfo);
        });

    }

    public void setOnDeleteFileListener(OnDeleteFileListener onDeleteFileListener) {
        this.onDeleteFileListener = onDeleteFileListener;
    }

    /**
     * Receives delete and restore requests from both header and row buttons; the directory calls
     * also carry the group's delete-info and file lists.
     */
    public interface OnDeleteFileListener {
        void deleteFile(File file);

        void deleteDir(File file, List<FileDeleteInfo> fileDeleteInfo, List<File> fileList);

        void restoreFile(File file, FileDeleteInfo fileDeleteInfo);

        void restoreDir(File file, List<FileDeleteInfo> fileDeleteInfo, List<File> fileList);
    }

}
