package com.torvatec.peek2.utils;

import com.lidroid.xutils.exception.DbException;
import com.torvatec.peek2.model.BZInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Remembers the texts typed into input fields, grouped by a type number per field, so they can be
 * offered again as choices.
 */
public class BiaoZhuDBUtil {

    /**
     * The texts of one type, most recently used first; empty when there are none.
     */
    public String[] getRowDataString(int type) {
        List<BZInfo> rows = new ArrayList<>();
        for (BZInfo info : findAll()) {
            if (info.getType() == type) {
                rows.add(info);
            }
        }
        Collections.sort(rows, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        String[] texts = new String[rows.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = rows.get(i).getText();
        }
        return texts;
    }

    /**
     * Stores the text, or refreshes its time when it is already stored for that type, then runs
     * onDone (if any).
     */
    public void add(BZInfo info, Runnable onDone) {
        try {
            BZInfo stored = null;
            for (BZInfo row : findAll()) {
                if (row.getType() == info.getType() && row.getText() != null && row.getText().equals(info.getText())) {
                    stored = row;
                }
            }
            if (stored == null) {
                DbHelper.getDbUtils().save(info);
            } else {
                stored.setTime(info.getTime());
                DbHelper.getDbUtils().update(stored);
            }
        } catch (DbException e) {
            LogUtil.error("BiaoZhuDBUtil add failed: " + e);
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    private List<BZInfo> findAll() {
        try {
            List<BZInfo> rows = DbHelper.getDbUtils().findAll(BZInfo.class);
            if (rows != null) {
                return rows;
            }
        } catch (DbException e) {
            LogUtil.error("BiaoZhuDBUtil read failed: " + e);
        }
        return new ArrayList<>();
    }
}
