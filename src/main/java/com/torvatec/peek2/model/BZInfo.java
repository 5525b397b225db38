package com.torvatec.peek2.model;

import com.lidroid.xutils.db.annotation.Table;

/**
 * A remembered input text (database row): type groups the texts of one input field, time is when
 * it was last used.
 */
@Table(name = "BZInfo", execAfterTableCreated = "")
public class BZInfo {
    private int id;
    private String text;
    private long time;
    private int type;

    public BZInfo() {
    }

    public BZInfo(int id, String text, long time, int type) {
        this.id = id;
        this.text = text;
        this.time = time;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }
}
