package com.torvatec.peek2.view.adapter;

/**
 * Holds the long-click listener type that FileGroupAdapter accepts and keeps.
 */
public class FileListAdapter {

    public interface OnItemLongClickListener {
    }
}
