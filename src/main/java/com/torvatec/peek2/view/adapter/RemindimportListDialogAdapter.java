/*
 * Shows a list of strings where at most one row is chosen. isClicks keeps one flag per entry and
 * choosePosition keeps the chosen index, or -1. Every selection change goes through
 * setFileNameItemClickBg, which toggles the row, clears the others, rebinds, and reports the name
 * and new flag to the OnDataImportDialogListener. chooseFirstItem, chooseEndItem, chooseLastItem
 * and chooseNextItem move the choice, wrapping at both ends. The constructor and setList rebuild
 * isClicks so it has the same length as flist.
 */
package com.torvatec.peek2.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;

import java.util.ArrayList;
import java.util.List;

public class RemindimportListDialogAdapter extends RecyclerView.Adapter<RemindimportListDialogAdapter.ViewHolder> {

    private Context context;
    private List<String> flist;
    private OnDataImportDialogListener listener;
    /**
     * Same length as flist. At most one entry is true, and it sits at choosePosition.
     */
    private List<Boolean> isClicks;
    private int choosePosition = -1;


    public RemindimportListDialogAdapter(Context context, List<String> flist) {
        this.context = context;
        this.flist = flist;

        // Starts with every flag false. flist must be non-null here, since its size is read.
        isClicks=new ArrayList<>();
        isClicks.clear();
        for (int i = 0; i <flist.size() ; i++) {
            isClicks.add(false);
        }
    }
    /**
     * A null list is ignored. A new list gets all flags false and no choice.
     */
    public void setList(List<String> flist) {
        if (flist==null) {
            return;
        }
        this.flist=flist;

        isClicks.clear();
        for (int i = 0; i <flist.size() ; i++) {
            isClicks.add(false);
        }
        choosePosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_remind_importlistdialog, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.name.setText(flist.get(position));
        // Unchosen rows get the bg_item_line2 drawable with colorBase text. The chosen row inverts
        // this, with a colorBase background and black text.
        if (isClicks.get(position)==false) {
            holder.container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_item_line2));
            setTextColorYellow(true, holder);

        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.colorBase));
            setTextColorYellow(false, holder);
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler uses the position captured at bind time.
                setFileNameItemClickBg(position);
            }
        });
    }


    /**
     * true gives colorBase text and false gives black.
     */
    private void setTextColorYellow(boolean is, RemindimportListDialogAdapter.ViewHolder holder) {
        int t;
        if (is) {
            t = context.getResources().getColor(R.color.colorBase);        //设置着重
        } else {
            t = context.getResources().getColor(android.R.color.black);     //取消着重
        }
        holder.name.setTextColor(t);
    }

    private void setFileNameItemClickBg(int position) {
        // Positions at or beyond the flag count are ignored.
        if (position>=isClicks.size()) {
            return;
        }
        // Tapping the chosen row clears it. Tapping any other row clears every flag, then sets
        // this one. The listener then gets the row's name and its new flag, which is true when the
        // row was just chosen.
        if (isClicks.get(position) == true) {                   //如果已经点击过，则取消
            isClicks.set(position, false);
            choosePosition = -1;
        } else {
            for (int i = 0; i < isClicks.size(); i++) {
                isClicks.set(i, false);
            }
            isClicks.set(position, true);               //选中当前项
            choosePosition = position;
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.setFileNameData(flist.get(position), isClicks.get(position));
        }
    }

    /**
     * Rejects negative or out-of-range positions. On the row already chosen, the toggle deselects
     * it.
     */
    public void setChooseByPosition(int position) {
        if (position<0 || position>=flist.size()) {
            return;
        } else {
            setFileNameItemClickBg(position);
        }
    }
    public void setChooseByTaskId(int taskid) {

    }
    /**
     * Clearing every flag first means the toggle always sees false and selects the row, so the
     * choose methods never deselect. For an empty list it returns early, which also stops
     * chooseEndItem from passing -1.
     */
    private void setAllChoose(int position) {
        if (isClicks.size()==0) {
            return;
        }
        for (int i = 0; i <isClicks.size() ; i++) {
            isClicks.set(i, false);
        }
        setFileNameItemClickBg(position);
    }

    public void chooseFirstItem() {
        setAllChoose(0);
    }
    public void chooseEndItem() {
        setAllChoose(isClicks.size()-1);
    }
    /**
     * Moves the choice up one row with wrap-around. For example, with 5 rows, choice 0 moves to 4.
     * With nothing chosen it does nothing.
     */
    public void chooseLastItem() {
        int chooseTemp = choosePosition;
        if (chooseTemp==-1) {
            return;
        } else if (chooseTemp==0) {
            chooseEndItem();
        } else {
            chooseTemp = chooseTemp-1;
            setAllChoose(chooseTemp);
        }
    }
    /**
     * Moves the choice down one row with wrap-around. For example, with 5 rows, choice 4 moves to
     * 0. With nothing chosen it does nothing.
     */
    public void chooseNextItem() {
        int chooseTemp = choosePosition;
        if (chooseTemp==-1) {
            return;
        } else if (chooseTemp==isClicks.size()-1) {
            chooseFirstItem();
        } else {
            setAllChoose(choosePosition+1);
        }
    }

    @Override
    public int getItemCount() {
        return flist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {           //xml控件初始化

        private TextView name;
        private LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.item_remind_import_filename);
            container = itemView.findViewById(R.id.item_remind_import_container);
        }
    }

    public interface OnDataImportDialogListener {
        public void setFileNameData(String name, boolean isFlag);
    }

    public void setOnDataImportDialogListener(OnDataImportDialogListener listener) {
        this.listener = listener;
    }


}
