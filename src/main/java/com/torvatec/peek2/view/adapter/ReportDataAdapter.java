/*
 * Shows a list of files as rows labelled by their names without the last extension, and keeps a
 * list of chosen row positions that taps toggle and callers can add to or clear. Each change to
 * that list calls notifyDataSetChanged, so every visible row is rebound and repainted.
 * onBindViewHolder paints chosen rows with the pressed colour and gives the others a state
 * drawable that shows the same colour only while pressed. setList leaves the chosen positions
 * untouched.
 */
package com.torvatec.peek2.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据记录列表适配器
 */
public class ReportDataAdapter extends RecyclerView.Adapter<ReportDataAdapter.ViewHolder> {

    private Context mContext;
    private List<File> list;
    private OnDepositionAdapterListener onDepositionAdapterListener;

    /**
     * Chosen row indexes in the order they were added; addChoosePosition keeps them unique and
     * inside the list, while the tap handler toggles them.
     */
    private List<Integer> mChoosePositionList = new ArrayList<>();


    /**
     * Returns the live list, not a copy, so a caller's changes show on the next rebind.
     */
    public List<Integer> getmChoosePosition() {
        return mChoosePositionList;
    }

    /**
     * A position already chosen or past the end is ignored, e.g. position 5 with 5 files, but the
     * whole list is refreshed either way.
     */
    public void addChoosePosition(int position) {
        //不支持重复位置内容添加
        if (!mChoosePositionList.contains(position) && list != null && position < list.size()) {
            mChoosePositionList.add(position);
        }
        notifyDataSetChanged();
    }

    public void clearChoosePosition() {
        mChoosePositionList.clear();
        notifyDataSetChanged();
    }


    public List<File> getList() {
        return list;
    }

    public ReportDataAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * A null argument becomes an empty list, so getItemCount returns 0 and onBindViewHolder never
     * reads a null list.
     */
    public void setList(List<File> list) {

        if (list == null) {
            list = new ArrayList<>();
        }

        this.list = list;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_depositon, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = list.get(position).getName();
        // Keeps the text before the last dot: "a.b.csv" shows as "a.b", a name with no dot is
        // shown whole, and ".log" gives an empty label.
        int len = name.length();
        if (name.contains(".")) {
            len = name.lastIndexOf(".");
        }
        String mName = name.substring(0, len);
        holder.textView.setText(mName);

        // Chosen rows get a plain colour; the else branch replaces its own plain colour with a
        // selector right away.
        if (mChoosePositionList.contains(position)) {
            holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorPressYellow));
        } else {
            holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.bg002));

            //设置不同状态下点击与未点击显示的颜色也就是背景颜色
            Drawable lucency = mContext.getResources().getDrawable(R.color.bg002);
            Drawable colorBase = mContext.getResources().getDrawable(R.color.colorPressYellow);

            // The first state shows the chosen colour while pressed; the second matches a row that
            // is neither focused, selected nor pressed and shows bg002.
            StateListDrawable selector = new StateListDrawable();
            selector.addState(new int[]{android.R.attr.state_pressed}, colorBase);
            //-状态表示非。-android.R.attr.state_focused，意思为没有获得焦点的时候
            selector.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed}, lucency);
            holder.bg.setBackgroundDrawable(selector);

        }
    }


    @Override
    public int getItemCount() {
        // The list stays null until setList is called, so no rows are shown before then.
        return this.list == null ? 0 : this.list.size();
    }

    public void setOnDepositionAdapterListener(OnDepositionAdapterListener onDepositionAdapterListener) {
        this.onDepositionAdapterListener = onDepositionAdapterListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView;
        private FrameLayout bg;

        public ViewHolder(View view) {
            super(view);

            bg = view.findViewById(R.id.cl_container);
            textView = view.findViewById(R.id.tv_depositionData);
            imageView = view.findViewById(R.id.img_depositionData);

            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is the row's index as currently laid out, the same index
                    // onBindViewHolder checks.
                    int position = getLayoutPosition();

                    // indexOf is needed because remove(int) takes an index, so remove(position)
                    // would drop the entry at that index rather than the value. Unlike
                    // addChoosePosition, this path does no range check.
                    if (mChoosePositionList.contains(position)) {
                        //删除
                        mChoosePositionList.remove(mChoosePositionList.indexOf(position));
                    } else {
                        //添加
                        mChoosePositionList.add(position);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnDepositionAdapterListener {
        void onUpdateNeed();

    }
}
