/*
 * Lists files grouped into sections, one per FileGroupInfo, with the same collapse-to-three rule
 * for non-search sections. Rows work in two modes. Normally a tap marks one file in mOneChoose and
 * reports its path, and a long tap reports its section and position through longClick. After
 * setChoose(true), taps instead toggle [section, position] pairs in deleteChooseList.
 * mAllItemCount, recounted in setData, lets the adapter tell the listener when every file is
 * chosen or no longer is. getChooseFileList turns the stored pairs back into File objects.
 */
package com.torvatec.peek2.view.ui.adapters.filegrous;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.model.FileGroupInfo;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.view.adapter.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileGroupAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    public List<FileGroupInfo> mDataList = new ArrayList<>();
    private SparseBooleanArray mBooleanMap;
    private Context mContext;
    /**
     * Fixed at construction; picks the row icon and how the displayed name is cut at a dot.
     */
    private boolean isPicture;
    /**
     * True while in multi-select mode; only setChoose changes it.
     */
    private boolean isChoose;
    private OnClickChangeListener clickChangeListener;
    /**
     * 记录哪一项被选中了
     */
    private int[] mOneChoose;
    private FileListAdapter.OnItemLongClickListener listener;
    public FileGroupAdapter(Context context, boolean isPicture) {
        FileGroupInfo info = new FileGroupInfo();
        info.setFileDir("无数据");
        info.setFileList(new ArrayList<>());

        this.isPicture = isPicture;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    /**
     * Chosen rows as [section, position] pairs in the order they were chosen, without duplicates;
     * null until the first add and again after clearDeleteChoose.
     */
    private List<int[]> deleteChooseList;
    /**
     * Total of all sections' file counts at the last setData, not reduced by collapsing; compared
     * with the selection size to detect choose-all.
     */
    private int mAllItemCount;

    /**
     * A null or empty list gives a total of 0; groups with a null file list add nothing.
     */
    public void setData(List<FileGroupInfo> list) {
        mDataList = list;
        mAllItemCount=0;
        if(list!=null&&list.size()>0){
            for (FileGroupInfo fileGroupInfo: list
                 ) {
                List<File> fileList = fileGroupInfo.getFileList();
                if(fileList!=null)
                    mAllItemCount+=fileList.size();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    protected int getItemCountForSection(int i) {
        // Same rule as the delete list: a non-search section with its flag set and at least three
        // files shows 3 rows; a null file list gives 0.
        int itemCount = mDataList.get(i).getFileList() == null ? 0 : mDataList.get(i).getFileList().size();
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
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup viewGroup, int i) {
        View jobHeaderView = mInflater.inflate(R.layout.item_header_filegroup, viewGroup, false);
        return new HeaderHolder(jobHeaderView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        View jobDescView = mInflater.inflate(R.layout.file_item, viewGroup, false);
        DescHolder viewHolder = new DescHolder(jobDescView);
        return viewHolder;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, final int section) {
        holder.openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOpen = !mBooleanMap.get(section);
                String text = isOpen ? "展开" : "关闭";
                mBooleanMap.put(section, isOpen);
                holder.openView.setText(text);
                notifyDataSetChanged();
            }
        });

        holder.titleView.setText(mDataList.get(section).getFileDir());


        holder.openView.setText(mContext.getString(!mBooleanMap.get(section) ? R.string.close2 : R.string.open2));

        List<File> fileList = mDataList.get(section).getFileList();

        // Here the toggle is GONE rather than INVISIBLE, so it takes no space in search sections
        // or in short sections.
        if (mDataList.get(section).getFileDir().contains(mContext.getString(R.string.search))) {
            holder.openView.setVisibility(View.GONE);
        } else {
            if (fileList == null || fileList.size() > 3)
                holder.openView.setVisibility(View.VISIBLE);
            else
                holder.openView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    protected void onBindItemViewHolder(DescHolder holder, final int section, final int pos) {
        // The selection index is found once per bind and captured by the click lambda below; every
        // selection change calls notifyDataSetChanged, so rows are rebound with a fresh index
        // before the next tap.
        int curChooseItemInDeleteListPos = getCurChooseItemInDeleteListPos(section, pos);
        holder.img.setTag(mDataList.get(section).getFileList().get(pos).getName());
        holder.text.setText(mDataList.get(section).getFileList().get(pos).getName());


        // In multi-select mode a row is highlighted by its presence in deleteChooseList; otherwise
        // only the single mOneChoose row is highlighted and the check mark is hidden.
        if (isChoose) {
            holder.img.setClickable(false);
            if (curChooseItemInDeleteListPos != -1) {
                holder.chooseImg.setVisibility(View.VISIBLE);
                holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorPress));
            } else {
                holder.chooseImg.setVisibility(View.GONE);
                holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorLucency));
            }
        } else {
            holder.chooseImg.setVisibility(View.GONE);
            if (mOneChoose != null && mOneChoose[0] == section && mOneChoose[1] == pos) {
                holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorPress));
            } else {
                holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorLucency));
            }
        }

        //点击事件和长按事件
        holder.bg.setOnClickListener(v -> {
            if (isChoose)
                editFile(curChooseItemInDeleteListPos,section,pos);
            else
                clickFile(holder, section, pos);
            // In either mode, the tapped file's absolute path is then passed to
            // updateSystemLibFile.
            FileUtil.updateSystemLibFile(mDataList.get(section).getFileList().get(pos).getAbsolutePath());
        });
        // The long-press listener is attached only outside multi-select mode, but a recycled
        // holder can keep one from an earlier bind, so the lambda checks isChoose again at tap
        // time.
        if(!isChoose)
        holder.bg.setOnLongClickListener(v -> {
            if (!isChoose &&clickChangeListener!=null)
                clickChangeListener.longClick(section,pos);

            FileUtil.updateSystemLibFile(mDataList.get(section).getFileList().get(pos).getAbsolutePath());
            return true;
        });
        // For pictures the name is cut at its first dot, so clip.01.jpg shows as clip; other files
        // are cut only when the dot is past index 0, so .nomedia keeps its full name.
        if (isPicture) {
            String name = mDataList.get(section).getFileList().get(pos).getName();
            String substring = name.substring(0, name.indexOf("."));
            holder.img.setImageResource(R.mipmap.btn_shiping_1);
            holder.text.setText(substring);
        } else {
            holder.img.setImageResource(R.mipmap.btn_shiping_0);
            String name = mDataList.get(section).getFileList().get(pos).getName();
            String substring = name;
            if (name.indexOf(".") > 0)
                substring = name.substring(0, name.indexOf("."));
            holder.text.setText(substring);
        }
    }

    /**
     * Linear search returning the pair's index in deleteChooseList, or -1 when the pair is absent
     * or the list is null or empty.
     */
    private int  getCurChooseItemInDeleteListPos(int section, int pos){
        int index=0;
        if(deleteChooseList!=null&&deleteChooseList.size()>0){
            for (int[] p:
                 deleteChooseList) {
                if(p[0]==section&&p[1]==pos){
                    return index;
                }
                index++;
            }
        }
        return -1;
    }
    /**
     * Replaces any earlier single choice, reports the absolute path and redraws so the previous
     * row loses its highlight.
     */
    private void clickFile(DescHolder holder, int section, int pos) {
        mOneChoose = new int[]{section, pos};
        if (clickChangeListener!=null)
            clickChangeListener.Click(mDataList.get(section).getFileList().get(pos).getAbsolutePath());
        notifyDataSetChanged();
    }

    /**
     * Toggles one row. Removing a row reports a null path and, when the remaining count differs
     * from mAllItemCount, calls chooseNull. Adding a row reports its path and calls chooseAll once
     * the count equals mAllItemCount, for example on the fifth pick when the sections hold 3 and 2
     * files.
     */
    private void editFile(int curChooseItemInDeleteListPos, int section, int pos) {
        Log.e("deleteFileyyy", "editFile:w文件编辑模式 "+section+" "+pos+" "+curChooseItemInDeleteListPos);
        if(curChooseItemInDeleteListPos!=-1){
            if(deleteChooseList!=null)
            deleteChooseList.remove(curChooseItemInDeleteListPos);
            if(clickChangeListener!=null)
                clickChangeListener.Click(null);
            if(deleteChooseList==null||deleteChooseList.size()!=mAllItemCount){
                if(clickChangeListener!=null) {
                    clickChangeListener.chooseNull();
                    mOneChoose = null;
                }
            }
            notifyDataSetChanged();
        }else{
            deleteAddData(new int[]{section,pos});
            if(clickChangeListener!=null) {
                clickChangeListener.Click(mDataList.get(section).getFileList().get(pos).getAbsolutePath());
                mOneChoose = null;
            }
            if(deleteChooseList.size()==mAllItemCount) {
                if(clickChangeListener!=null)
                    clickChangeListener.chooseAll();
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Pairs that point past the current sections or files are skipped, so pairs left over from
     * older data do not throw; the result follows the selection order.
     */
    public List<File> getChooseFileList(){
        List<File> list=new ArrayList<>();
        if(mDataList==null||mDataList.size()==0){
            return list;
        }
        if(deleteChooseList==null||deleteChooseList.size()==0){
            return list;
        }
        int m;
        int n;
        for (int[] p:deleteChooseList
             ) {
             m=p[0];
             n=p[1];
             if(m>=mDataList.size())
                 continue;
            List<File> fileList = mDataList.get(m).getFileList();
            if(n>=fileList.size())
                continue;
             list.add(fileList.get(n));
        }
        return list;
    }
    /**
     * Whenever a single choice exists it is carried into deleteChooseList, so entering
     * multi-select keeps the tapped row chosen.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
        if(mOneChoose!=null){
            deleteAddData(mOneChoose);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds every file of every section, including rows hidden by collapsing; deleteAddData keeps
     * pairs that are already chosen only once, in their original place.
     */
    public void chooseAll() {
        for (int i = 0; i < mDataList.size(); i++) {

            List<File> fileList = mDataList.get(i).getFileList();
            for (int j = 0; j < fileList.size(); j++) {

                deleteAddData(new int[]{i, j});
            }

        }
        notifyDataSetChanged();
        if(clickChangeListener!=null)
            clickChangeListener.Click(null);
    }
    /**
     * Clears the choice without calling notifyDataSetChanged, so the caller must refresh the list
     * to remove the highlights.
     */
    public void cancelAll() {
        if(deleteChooseList!=null)
            deleteChooseList.clear();
        mOneChoose=null;
        if(clickChangeListener !=null)
            clickChangeListener.Click(null);
    }
    /**
     * Callbacks for single taps, long taps, and reaching or leaving the all-chosen state; Click
     * receives null when a choice is removed or after chooseAll and cancelAll.
     */
    public interface OnClickChangeListener {
        void longClick(int section,int pos);

        void chooseAll();

        void chooseNull();

        void cancelLongClick();

        void Click(String path);
    }

    public void setOnItemLongClickListener(FileListAdapter.OnItemLongClickListener listener) {

        this.listener = listener;

    }

    public List<FileGroupInfo> getAllData() {
        return mDataList;
    }

    /**
     * Unlike cancelAll, this drops the list itself, so getDeleteChooseList returns null
     * afterwards, and it redraws.
     */
    public void clearDeleteChoose() {
        if(deleteChooseList!=null){
            deleteChooseList.clear();
        }
        deleteChooseList=null;
        mOneChoose=null;
        notifyDataSetChanged();
    }

    public void setOnClickChangeListener(OnClickChangeListener clickChangeListener) {
        this.clickChangeListener=clickChangeListener;
    }
    /**
     * Returns the live list, not a copy, so changes made by the caller change the selection.
     */
    public List<int[]> getDeleteChooseList() {
        return deleteChooseList;
    }

    public void addDeleteChooseList(int i, int j) {
        deleteAddData(new int[]{i,j});

        notifyDataSetChanged();
    }
    /**
     * Creates the list on first use and skips a pair already present by comparing both values, so
     * each row appears at most once; the given array is stored as is.
     */
    private void deleteAddData(int[] np) {
        if(deleteChooseList==null)
            deleteChooseList =new ArrayList<>();

        for (int[] pos:deleteChooseList
                ) {
            if(pos[0]==np[0]&&pos[1]==np[1]){//如果要添加的原素已添加，则直接返回，不需要添加
                return;
            }
        }
        deleteChooseList.add(np);
    }
}
