/*
 * Shows a list of FileInfo records in a RecyclerView, each row inflated from item_jpg, with its
 * image loaded by Glide from the entry's file path. The whole list is replaced through
 * setsFileInfoList, which triggers a full refresh. Taps on a row's container are passed on as the
 * adapter position to an optional OnJpgItemClickListener.
 */
package com.torvatec.peek2.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.model.FileInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FileInfoAdapter extends RecyclerView.Adapter<FileInfoAdapter.JpgViewHolder> {
    private Context mContext;
    private int mType = 2;
    private List<FileInfo> sFileInfoList = new ArrayList<>();
    public OnJpgItemClickListener onJpgItemClickListener;

    public FileInfoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(JpgViewHolder jpgViewHolder, int i) {
        Log.e("sldfjsdlkfjskl", "*******************************");
        // Skips binding when the position is past the end of the list or the entry is null, so the
        // holder keeps whatever image it already showed.
        if (null != sFileInfoList && sFileInfoList.size() > i && sFileInfoList.get(i) != null) {
            // The image is cropped to fill the view, shows picture1 until loading finishes, then
            // fades in.
            Glide.with(mContext)
                    .load(sFileInfoList.get(i).getFilePath())
                    .centerCrop()
                    .placeholder(R.mipmap.picture1)
                    .crossFade()
                    .into(jpgViewHolder.iv_shortcut);
        }
    }


    public void setsFileInfoList(List<FileInfo> mFileInfoList) {
        Log.e("sldfjsdlkfjskl", "onBindViewHolder: sdfsdf---------------------" + mFileInfoList.size());
        // Only the reference is stored, so later edits to the caller's list appear only after
        // another notify call.
        this.sFileInfoList = mFileInfoList;

        notifyDataSetChanged(); //刷新数据
    }

    @Override
    public FileInfoAdapter.JpgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jpg, parent, false);
        return new FileInfoAdapter.JpgViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return sFileInfoList.size();
    }

    class JpgViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_shortcut, iv_ok_tick;
        RelativeLayout contain;

        public JpgViewHolder(View itemView) {
            super(itemView);

            iv_shortcut = itemView.findViewById(R.id.iv_shortcut);


            iv_ok_tick = itemView.findViewById(R.id.iv_ok_tick);

            contain = itemView.findViewById(R.id.rlItmeJpgContain);
            // The position is read at click time, so it matches the holder's current binding, or
            // NO_POSITION if it is not bound.
            contain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onJpgItemClickListener != null) {
                        onJpgItemClickListener.onClick(getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnJpgItemClickListener {
        void onClick(int pos);
    }

    public void setOnJpgItemClickListener(OnJpgItemClickListener onJpgItemClickListener){
        this.onJpgItemClickListener=onJpgItemClickListener;
    }

}
