/*
 * Groups a directory path, a list of File objects, a list of FileDeleteInfo entries and a long
 * value, all read and written through plain accessors. Nothing is derived or checked here, and
 * every field stays null or 0 until its setter runs.
 */
package com.torvatec.peek2.model;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * @desc 文件对象
 */

public class FileGroupInfo implements Serializable {

   private String fileDir;

   private List<File> fileList;
   private List<FileDeleteInfo> fileDeleteInfoList;
   private long mMinDelTime;

    public String getFileDir() {
        return fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public List<File> getFileList() {
        return fileList;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through getFileList.
     */
    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
    }

    public List<FileDeleteInfo> getFileDeleteInfoList() {
        return fileDeleteInfoList;
    }

    public void setFileDeleteInfoList(List<FileDeleteInfo> fileDeleteInfoList) {
        this.fileDeleteInfoList = fileDeleteInfoList;
    }

    public long getmMinDelTime() {
        return mMinDelTime;
    }

    public void setmMinDelTime(long mMinDelTime) {
        this.mMinDelTime = mMinDelTime;
    }
}
