/*
 * Binds a list of TaskRmemberInfo records into rows of dialog_history_item and tracks which row
 * positions are checked. The checked set is a list of integer positions, mChoosePositionList.
 * onBindViewHolder reads it to set each checkbox. Both addChoosePosition and the row click handler
 * in ViewHolder change it, and every change calls notifyDataSetChanged so all rows rebind. setList
 * leaves the chosen positions as they are, and clearChoosePosition empties them.
 */
package com.torvatec.peek2.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.model.TaskRmemberInfo;
import com.torvatec.peek2.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HistoryDataAdapter extends RecyclerView.Adapter<HistoryDataAdapter.ViewHolder> {


    private Context mContext;
    private List<TaskRmemberInfo> list = new ArrayList<>();
    private OnDepositionAdapterListener onDepositionAdapterListener;

    /**
     * Holds positions, not items, in the order they were added. Neither add path stores a
     * duplicate: addChoosePosition checks contains, and the click handler toggles.
     */
    private List<Integer> mChoosePositionList = new ArrayList<>();

    /**
     * Returns the live list, so a caller's edits change which rows show checked after the next
     * rebind.
     */
    public List<Integer> getmChoosePosition() {
        return mChoosePositionList;
    }

    public HistoryDataAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Adds the position only if it is not already chosen and is below list.size(). For example,
     * with 3 rows, position 5 is ignored. The rebind runs even when nothing was added.
     */
    public void addChoosePosition(int position) {
        if (!mChoosePositionList.contains(position)) {
            if (list != null && position<list.size()) {
                mChoosePositionList.add(position);
            }
        }
        notifyDataSetChanged();
    }
    public void clearChoosePosition() {
        mChoosePositionList.clear();
        notifyDataSetChanged();
    }


    public List<TaskRmemberInfo> getList() {
        return list;
    }

    /**
     * A null argument is ignored and the current list is kept. Otherwise the given list itself is
     * stored and all rows rebind.
     */
    public void setList(List<TaskRmemberInfo> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The checkbox is set in both branches because a recycled holder still carries the checked
        // state of the row it showed before.
        if (mChoosePositionList.contains(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // Empty or null text clears the view for the same recycling reason, since
        // TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(list.get(position).getTask_name())) {
            holder.TvName.setText(list.get(position).getTask_name());
        } else {
            holder.TvName.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getTime())) {
            holder.tvTime.setText(list.get(position).getTime());
        } else {
            holder.tvTime.setText("");
        }

        // Joins start and end with a hyphen. For example, start 3 and end 7 show as "3-7".
        holder.tvWellSeId.setText(list.get(position).getTask_start() + "-" + list.get(position).getTask_end());

        // A latitude or longitude of exactly 0.0 counts as no position, and the GPS text is
        // blanked.
        if (list.get(position).getmLat()==0.0 || list.get(position).getmLon()==0.0) {
            holder.tvGpsData.setText("");
        } else {
            // Builds latitude and longitude lines, then altitude with three decimals in the device
            // locale. For example, 12.3456 becomes "12.346", or "12,346" where the locale uses a
            // decimal comma.
            StringBuffer gpsSB = new StringBuffer();
            if (list.get(position).getmLat()>1000 || list.get(position).getmLon()>1000) {
                gpsSB.append(list.get(position).getmLat() + "\n");
                gpsSB.append(list.get(position).getmLon() + "\n");
                gpsSB.append(String.format(Locale.getDefault(), "%.3f", list.get(position).getmAlt()));
            } else {
                gpsSB.append(list.get(position).getmLat() + "\n");
                gpsSB.append(list.get(position).getmLon() + "\n");
                gpsSB.append(String.format(Locale.getDefault(), "%.3f", list.get(position).getmAlt()));
            }
            String gps = gpsSB.toString();
            // A non-empty quality value is added as a fourth line.
            if (!TextUtils.isEmpty(list.get(position).getQuality())) {
                gps = gps + "\n"+list.get(position).getQuality();
            }
            holder.tvGpsData.setText(gps);
        }
        if (!TextUtils.isEmpty(list.get(position).getTask_people())) {
            holder.tvOperator.setText(list.get(position).getTask_people());
        } else {
            holder.tvOperator.setText("");
        }
        // With a path set and the file present, the row shows the file's byte length formatted by
        // FileUtil.getFileSize. With no path, a fixed placeholder text is shown.
        if (!TextUtils.isEmpty(list.get(position).getRecordPath())) {
            File file = new File(list.get(position).getRecordPath());
            if (file.exists()) {
                holder.tvRecordTime.setText(FileUtil.getFileSize(file.length()));
            }
        } else {
            holder.tvRecordTime.setText("无");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the row's views once per inflated row, and makes a tap on the row background toggle
     * that row's checked state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout bg;
        private TextView TvName;
        private TextView tvTime;
        private TextView tvWellSeId;
        private TextView tvGpsData;
        private TextView tvOperator;
        private TextView tvRecordTime;
        private CheckBox checkBox;


        public ViewHolder(final View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.rl_bg);
            checkBox = itemView.findViewById(R.id.cb_check);
            TvName = itemView.findViewById(R.id.tvname);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvWellSeId = itemView.findViewById(R.id.tvWellSeId);
            tvGpsData = itemView.findViewById(R.id.tvGpsData);
            tvOperator = itemView.findViewById(R.id.tvOperator);
            tvRecordTime = itemView.findViewById(R.id.tvRecordTime);

            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition gives the row's position at tap time rather than at bind
                    // time.
                    int lp = getLayoutPosition();
                    if (mChoosePositionList.contains(lp)) {
                        // Removal goes through indexOf so the Integer value lp is removed.
                        // remove(int) alone would treat lp as a list index.
                        mChoosePositionList.remove(mChoosePositionList.indexOf(lp));
                    } else {
                        mChoosePositionList.add(lp);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnDepositionAdapterListener {
        public void onUpdateNeed();
    }

    public void setOnDepositionAdapterListener(OnDepositionAdapterListener onDepositionAdapterListener) {
        this.onDepositionAdapterListener = onDepositionAdapterListener;
    }

}
