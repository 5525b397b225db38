/*
 * Declares the methods a presenter must provide for a list of RecordTaskInfo items. Each returns
 * void and takes an item, an int, a boolean, a file-name String or no argument.
 */
package com.torvatec.peek2.view.recordHead;

import com.torvatec.peek2.model.RecordTaskInfo;

public interface RecordHeadPresentImpl {
    public void initRecyData();

    public void getDbData(int num);

    public void addItem(RecordTaskInfo info);

    public void deleteItem();

    public void deleteAllItem();

    public void startItem();

    public void endItem();

    public void nextItem();

    public void lastItem();

    public void changeItem(RecordTaskInfo info);

    public void setEditModel(boolean model);

    public void setChooseAll(boolean model);

    public void deleteChooseItem();

    /**
     * The boolean argument selects between two export behaviours that the implementer defines.
     */
    public void ItemContextExport(boolean buletooth);

    public void ItemContextImport();

    public void commite(RecordTaskInfo info);

    //搜索定向寻找检测数据文件
    public void serarchFile(String fileName);
}
