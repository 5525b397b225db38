/*
 * Collects condition rows in insertion order in a final list, and the getter returns the live
 * list, so callers may read or change it directly. Each row extends the pipe-section fields with
 * two integer grades, two integer repair levels and two float indices.
 */
package com.torvatec.peek2.model.doc_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the report's pipe condition assessment, one per recording.
 */
public class ConditionAssissmentInfo {
    private final List<RowInfo> rowInfoList = new ArrayList<>();

    public List<RowInfo> getRowInfoList() {
        return rowInfoList;
    }

    public void addRowInfoList(RowInfo row) {
        rowInfoList.add(row);
    }

    /**
     * One pipe section: structural (s) and functional (f) defect grades (d), repair indices and
     * repair levels (r).
     */
    public static class RowInfo extends PipeRowInfo {
        /**
         * All six values start at 0 and are stored as given. Nothing here computes them or checks
         * their range, so a 0 cannot be told apart from a value that was never set.
         */
        private int pipe_sd_level;
        private int pipe_fd_level;
        private int pipe_sr_level;
        private int pipe_fr_level;
        /**
         * The indices are floats while the levels are ints, so an index keeps a fraction such as
         * 2.5 and a level holds only whole numbers.
         */
        private float pipe_sr_index;
        private float pipe_fr_index;

        public int getPipe_sd_level() {
            return pipe_sd_level;
        }

        public void setPipe_sd_level(int pipe_sd_level) {
            this.pipe_sd_level = pipe_sd_level;
        }

        public int getPipe_fd_level() {
            return pipe_fd_level;
        }

        public void setPipe_fd_level(int pipe_fd_level) {
            this.pipe_fd_level = pipe_fd_level;
        }

        public int getPipe_sr_level() {
            return pipe_sr_level;
        }

        public void setPipe_sr_level(int pipe_sr_level) {
            this.pipe_sr_level = pipe_sr_level;
        }

        public int getPipe_fr_level() {
            return pipe_fr_level;
        }

        public void setPipe_fr_level(int pipe_fr_level) {
            this.pipe_fr_level = pipe_fr_level;
        }

        public float getPipe_sr_index() {
            return pipe_sr_index;
        }

        public void setPipe_sr_index(float pipe_sr_index) {
            this.pipe_sr_index = pipe_sr_index;
        }

        public float getPipe_fr_index() {
            return pipe_fr_index;
        }

        public void setPipe_fr_index(float pipe_fr_index) {
            this.pipe_fr_index = pipe_fr_index;
        }
    }
}
