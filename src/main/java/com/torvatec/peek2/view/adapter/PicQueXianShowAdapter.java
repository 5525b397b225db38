/*
 * Shows a list of PipeDefectDetail records as numbered rows. Each row has a 1-based number and six
 * text fields: type, code, level, distance, clock expression and length. setmPipeDefectDetails
 * replaces the list and resetAllData empties it, and both rebind every row.
 */
package com.torvatec.peek2.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.model.PipeDefectDetail;
import com.torvatec.peek2.utils.StringUtils;

import java.util.ArrayList;

public class PicQueXianShowAdapter extends RecyclerView.Adapter<PicQueXianShowAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until data is set.
     */
    private ArrayList<PipeDefectDetail> mPipeDefectDetails = new ArrayList<>();

    public PicQueXianShowAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, LayoutInflater does not apply the layout_* attributes of the item
        // layout's root to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pic_quexian_show, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The row number is position plus one, so the first row shows "1".
        holder.tv_item_xuhao.setText(String.valueOf(position+1));

        PipeDefectDetail pipeDefectDetail = mPipeDefectDetails.get(position);

        // Each field is written only when StringUtils reports it non-empty. Empty values clear
        // the view.
        if (!StringUtils.isStringEmpty(pipeDefectDetail.getDefectType())) {
            holder.tv_item_quexianStyle.setText(pipeDefectDetail.getDefectType());
        } else {
            holder.tv_item_quexianStyle.setText("");
        }

        if (!StringUtils.isStringEmpty(pipeDefectDetail.getDefectCode())) {
            holder.tv_item_quexianName.setText(pipeDefectDetail.getDefectCode());
        } else {
            holder.tv_item_quexianName.setText("");
        }

        if (!StringUtils.isStringEmpty(pipeDefectDetail.getDefectLevel())) {
            holder.tv_item_quexianGrade.setText(pipeDefectDetail.getDefectLevel());
        } else {
            holder.tv_item_quexianGrade.setText("");
        }

        if (!StringUtils.isStringEmpty(pipeDefectDetail.getDistance())) {
            holder.tv_item_quexianDistance.setText(pipeDefectDetail.getDistance());
        } else {
            holder.tv_item_quexianDistance.setText("");
        }

        if (!StringUtils.isStringEmpty(pipeDefectDetail.getClockExpression())) {
            holder.tv_item_quexianClock.setText(pipeDefectDetail.getClockExpression());
        } else {
            holder.tv_item_quexianClock.setText("");
        }

        if (!StringUtils.isStringEmpty(pipeDefectDetail.getDefectLength())) {
            holder.tv_item_quexianLength.setText(pipeDefectDetail.getDefectLength());
        } else {
            holder.tv_item_quexianLength.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mPipeDefectDetails.size();
    }


    /**
     * Returns the live list, so a caller's edits show up after the next rebind.
     */
    public ArrayList<PipeDefectDetail> getmPipeDefectDetails() {
        return mPipeDefectDetails;
    }

    /**
     * Stores the given list itself, not a copy, and rebinds all rows.
     */
    public void setmPipeDefectDetails(ArrayList<PipeDefectDetail> mPipeDefectDetails) {
        this.mPipeDefectDetails = mPipeDefectDetails;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new empty list rather than clearing the current one. Any list handed in earlier
     * through setmPipeDefectDetails keeps its contents for whoever else holds it.
     */
    public void resetAllData() {
        this.mPipeDefectDetails = new ArrayList<>();
        notifyDataSetChanged();
    }


    /**
     * Finds the seven text views once per inflated row so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_xuhao;
        private TextView tv_item_quexianStyle;
        private TextView tv_item_quexianName;
        private TextView tv_item_quexianGrade;
        private TextView tv_item_quexianDistance;
        private TextView tv_item_quexianClock;
        private TextView tv_item_quexianLength;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_item_xuhao = itemView.findViewById(R.id.tv_item_xuhao);
            tv_item_quexianStyle = itemView.findViewById(R.id.tv_item_quexianStyle);
            tv_item_quexianName = itemView.findViewById(R.id.tv_item_quexianName);
            tv_item_quexianGrade = itemView.findViewById(R.id.tv_item_quexianGrade);
            tv_item_quexianDistance = itemView.findViewById(R.id.tv_item_quexianDistance);
            tv_item_quexianClock = itemView.findViewById(R.id.tv_item_quexianClock);
            tv_item_quexianLength = itemView.findViewById(R.id.tv_item_quexianLength);
        }
    }
}
