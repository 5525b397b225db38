/*
 * Lists RtkFangyangInfo entries by name and lets a tap pick one row, whose index is kept in
 * mChooseOne and read by callers through getmChooseOne. A pick rebinds every row, so the picked
 * row turns colorBase with black text and the rest take colorLucency with colorBase text. Callers
 * can also fill or clear a separate list of chosen positions, but row painting reads only
 * mChooseOne.
 */
package com.torvatec.peek2.view.adapter;

import ai.bmw.rtklibrary.RtkFangyangInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 差分账号列表
 * 传入数据为 List<RtkFangyangInfo> LIST
 * 已完成ViewHold中点击事件的监听
 */
public class RtkFyDataAdapter extends RecyclerView.Adapter<RtkFyDataAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount and binding work before setList is called.
     */
    private List<RtkFangyangInfo> list = new ArrayList<>();
    private OnDepositionAdapterListener onDepositionAdapterListener;

    private List<Integer> mChoosePositionList = new ArrayList<>();

    /**
     * -1 means nothing is picked; no row has that index, so every row starts unpicked.
     */
    private int mChooseOne = -1;

    public List<Integer> getmChoosePosition() {
        return mChoosePositionList;
    }

    public int getmChooseOne() {
        return mChooseOne;
    }

    /**
     * An already present or out-of-range position is skipped; the views are refreshed in both
     * cases.
     */
    public void addChoosePosition(int position) {
        //不支持重复位置内容添加
        if (!mChoosePositionList.contains(position) && list != null && position < list.size()) {
            mChoosePositionList.add(position);
        }
        notifyDataSetChanged();
    }

    //剔除所有内容
    public void clearChoosePosition() {
        mChoosePositionList.clear();
        notifyDataSetChanged();
    }


    public List<RtkFangyangInfo> getList() {
        return list;
    }

    public RtkFyDataAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored without a refresh, keeping the previous list, so the field never
     * becomes null.
     */
    public void setList(List<RtkFangyangInfo> list) {

        if (list == null) {
            return;
        } else {
            this.list = list;
            notifyDataSetChanged();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rtk_fangyagn_lis_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both colours are set in each branch because recycled holders carry the look of their
        // previous row.
        if (mChooseOne == position) {
            //所选择
            holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorBase));
            holder.TvName.setTextColor(mContext.getResources().getColor(android.R.color.black));
        } else {
            //默认
            holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorLucency));
            holder.TvName.setTextColor(mContext.getResources().getColor(R.color.colorBase));

        }

        holder.TvName.setText(list.get(position).getName());

    }


    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public void setOnDepositionAdapterListener(OnDepositionAdapterListener onDepositionAdapterListener) {
        this.onDepositionAdapterListener = onDepositionAdapterListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TvName;
        private ConstraintLayout bg;


        public ViewHolder(View view) {
            super(view);


            bg = view.findViewById(R.id.clRtkFyContain);
            TvName = view.findViewById(R.id.tvRtkFyName);


            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap replaces the previous pick; tapping the picked row again keeps it
                    // picked, since there is no toggle.
                    int position = getLayoutPosition();

                    mChooseOne = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnDepositionAdapterListener {

        void onUpdateNeed();

    }

}
