/*
 * Shows PipeDefectImage thumbnails loaded with Glide and highlights at most one row, the index
 * held in mOneChoose. A tap on a row reports its position to the OnListClickListener and records
 * it as the choice. setmOneChoose moves the highlight and rebinds. setmPipeDefectImages swaps the
 * list and resets the choice to -1, meaning none.
 */
package com.torvatec.peek2.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.model.PipeDefectImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class QueXianPicListInVideoAdapter extends RecyclerView.Adapter<QueXianPicListInVideoAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<PipeDefectImage> mPipeDefectImages = new ArrayList<>();
    /**
     * -1 marks no highlighted row and matches no position, since positions start at 0.
     */
    private int mOneChoose = -1;
    private OnListClickListener listener;

    public QueXianPicListInVideoAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public int getmOneChoose() {
        return mOneChoose;
    }

    public void setmOneChoose(int mOneChoose) {
        this.mOneChoose = mOneChoose;
        notifyDataSetChanged();
    }

    public ArrayList<PipeDefectImage> getmPipeDefectImages() {
        return mPipeDefectImages;
    }

    public void setmPipeDefectImages(ArrayList<PipeDefectImage> mPipeDefectImages) {
        // The choice is reset before the list is swapped, so an index from the old list does not
        // highlight a row in the new one.
        this.mOneChoose = -1;
        this.mPipeDefectImages = mPipeDefectImages;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pic_quexian_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Both colors are set explicitly because reused holders keep the background from their
        // previous row.
        if (mOneChoose==position) {
            holder.flBg.setBackgroundColor(mContext.getResources().getColor(R.color.btn_press));
        } else {
            holder.flBg.setBackgroundColor(mContext.getResources().getColor(R.color.nothing));
        }

        if (mPipeDefectImages.get(position)!=null) {
            // Glide loads whatever getFilename() returns. Null entries clear the image instead.
            Glide.with(mContext).load(mPipeDefectImages.get(position).getFilename()).into(holder.pic);
        } else {
            Glide.clear(holder.pic);
        }

        // The click handler is attached only if a listener was set before this bind. It reports
        // the bound position first and then stores that position as the choice.
        if (listener!=null) {
            holder.flBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.click(position);

                    mOneChoose = position;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mPipeDefectImages.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView pic;
        private FrameLayout flBg;
        private RelativeLayout bg;

        public ViewHolder(View itemView) {
            super(itemView);

            pic = itemView.findViewById(R.id.img_quexianPic_item);
            bg = itemView.findViewById(R.id.rl_container_quexianPic);
            flBg = itemView.findViewById(R.id.fl_container_quexianPic_item);
        }
    }

    /**
     * Set this before rows are bound, because onBindViewHolder reads the listener only while
     * binding.
     */
    public void setListener(OnListClickListener listener) {
        this.listener = listener;
    }

    public interface OnListClickListener {
        public void click(int position);
    }

}
