/*
 * Shows RecordTaskInfo rows and tracks which rows are chosen in two ways: mChoosePosition for
 * single choice and mTicks for choose-more ticks. setChooseByPosition bounds-checks the position,
 * redraws the rows and tells the listener. Every navigation method (first, end, previous, next, by
 * task id) and every normal-mode tap passes through it. mTicks is rebuilt to the list's size
 * whenever the list, the mode or the select-all state changes. onBindViewHolder reads whichever of
 * the two states belongs to the current mode to pick the row's background colour.
 */
package com.torvatec.peek2.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.databinding.RecordBantouListItemBinding;
import com.torvatec.peek2.model.RecordTaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Task (record head) rows. Normally one row is chosen at a time and the listener is told its
 * position. In choose-more mode a tap ticks or unticks a row instead, and the ticked rows make
 * up getChooseItemList.
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> {

    private final Context mContext;
    private List<RecordTaskInfo> mList = new ArrayList<>();
    /**
     * Index-aligned with mList: entry i is the tick of row i. getChooseItemList and the
     * choose-more taps rely on the two lists having the same length.
     */
    private final List<Boolean> mTicks = new ArrayList<>();
    /**
     * -1 means no row is chosen; setList resets to it, and chooseLastItem and chooseNextItem stop
     * on it.
     */
    private int mChoosePosition = -1;
    private boolean mIsChooseMore;
    private OnDataChooseListener listener;

    public interface OnDataChooseListener {
        void setData(int position);
    }

    public TaskListAdapter(Context context) {
        mContext = context;
    }

    public void setOnDataChooseListener(OnDataChooseListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored. A new list clears the chosen and ticked rows.
     */
    public void setList(List<RecordTaskInfo> list) {
        if (list == null) {
            return;
        }
        // The caller's list object itself is kept, so getAllList hands back that same object.
        mList = list;
        mChoosePosition = -1;
        resetTicks(false);
    }

    public List<RecordTaskInfo> getAllList() {
        return mList;
    }

    public List<RecordTaskInfo> getChooseItemList() {
        List<RecordTaskInfo> chosen = new ArrayList<>();
        // Rows come out in list order. For example, ticks [true, false, true] yield rows 0 and 2.
        for (int i = 0; i < mTicks.size(); i++) {
            if (mTicks.get(i)) {
                chosen.add(mList.get(i));
            }
        }
        return chosen;
    }

    /**
     * Switching the mode unticks every row.
     */
    public void setmIsChooseMore(boolean isChooseMore) {
        mIsChooseMore = isChooseMore;
        resetTicks(false);
    }

    public void itemChooseAll(boolean isChooseAll) {
        resetTicks(isChooseAll);
    }

    /**
     * Every flag gets the same value, one per row of the current list. setList, setmIsChooseMore
     * and itemChooseAll all go through here, and the full redraw refreshes every background.
     */
    private void resetTicks(boolean ticked) {
        mTicks.clear();
        for (int i = 0; i < mList.size(); i++) {
            mTicks.add(ticked);
        }
        notifyDataSetChanged();
    }

    /**
     * Positions outside the list are ignored.
     */
    public void setChooseByPosition(int position) {
        if (position < 0 || position >= mList.size()) {
            return;
        }
        // The choice is stored and all rows are redrawn before the listener runs, so the old row
        // loses its highlight and the listener sees the new state.
        mChoosePosition = position;
        notifyDataSetChanged();
        if (listener != null) {
            listener.setData(position);
        }
    }

    public void setChooseByTaskId(int taskId) {
        for (int i = 0; i < mList.size(); i++) {
            // The first row with a matching id wins; with no match the choice and the listener are
            // left untouched.
            if (mList.get(i).getId() == taskId) {
                setChooseByPosition(i);
                return;
            }
        }
    }

    public void chooseFirstItem() {
        setChooseByPosition(0);
    }

    public void chooseEndItem() {
        // On an empty list this asks for position -1, which the bounds check rejects, so nothing
        // happens; chooseFirstItem behaves the same way on an empty list.
        setChooseByPosition(mList.size() - 1);
    }

    /**
     * Moves the choice up one row, wrapping from the first row to the last. With nothing chosen it
     * does nothing.
     */
    public void chooseLastItem() {
        if (mChoosePosition == -1) {
            return;
        }
        // With 5 rows, choice 0 goes to 4 and choice 3 goes to 2.
        setChooseByPosition(mChoosePosition == 0 ? mList.size() - 1 : mChoosePosition - 1);
    }

    /**
     * Moves the choice down one row, wrapping from the last row to the first. With nothing chosen
     * it does nothing.
     */
    public void chooseNextItem() {
        if (mChoosePosition == -1) {
            return;
        }
        // With 5 rows, choice 4 goes to 0 and choice 1 goes to 2.
        setChooseByPosition(mChoosePosition == mList.size() - 1 ? 0 : mChoosePosition + 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RecordBantouListItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecordTaskInfo info = mList.get(position);
        RecordBantouListItemBinding b = holder.binding;
        b.tvTaskNameRecordHead.setText(info.getTask_name());
        b.tvTaskNumRecordHead.setText(info.getTask_id());
        b.tvTaskPlaceRecordHead.setText(info.getTask_place());
        b.tvTaskUnitRecordHead.setText(info.getTask_computer());
        b.tvTaskWellStartRecordHead.setText(info.getTask_start());
        b.tvTaskWellEndRecordHead.setText(info.getTask_end());
        b.tvTaskDirectionRecordHead.setText(info.getTask_direction());
        b.tvTaskPipeKindRecordHead.setText(info.getTask_sort());
        b.tvPipeMeterialsRecordHead.setText(info.getTask_guancai());
        b.tvPipeRadiusRecordHead.setText(info.getTask_diameter());
        b.tvInspectorRecordHead.setText(info.getTask_people());

        // The highlight follows the ticks in choose-more mode and the single choice otherwise, so
        // switching modes changes which rows are coloured.
        boolean chosen = mIsChooseMore ? mTicks.get(position) : position == mChoosePosition;
        b.recordItemContainer.setBackgroundColor(mContext.getResources().getColor(chosen ? R.color.colorBase : R.color.colorLucency));
        b.recordItemContainer.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because the
            // row may have moved since. NO_POSITION means the row is mid-update, and the tap is
            // then ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (mIsChooseMore) {
                // Only this row is redrawn, and the choose listener is not called in this mode.
                mTicks.set(pos, !mTicks.get(pos));
                notifyItemChanged(pos);
            } else {
                setChooseByPosition(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RecordBantouListItemBinding binding;

        ViewHolder(RecordBantouListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
