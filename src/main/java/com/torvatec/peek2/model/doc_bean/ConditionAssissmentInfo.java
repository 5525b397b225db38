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
    public static class RowInfo {
        private String start_well = "";
        private String end_well = "";
        private String pipe_diameter = "";
        private String pipe_range = "";
        private String pipe_meterial = "";
        private int pipe_sd_level;
        private int pipe_fd_level;
        private int pipe_sr_level;
        private int pipe_fr_level;
        private float pipe_sr_index;
        private float pipe_fr_index;

        public String getStart_well() {
            return start_well;
        }

        public void setStart_well(String start_well) {
            this.start_well = start_well;
        }

        public String getEnd_well() {
            return end_well;
        }

        public void setEnd_well(String end_well) {
            this.end_well = end_well;
        }

        public String getPipe_diameter() {
            return pipe_diameter;
        }

        public void setPipe_diameter(String pipe_diameter) {
            this.pipe_diameter = pipe_diameter;
        }

        public String getPipe_range() {
            return pipe_range;
        }

        public void setPipe_range(String pipe_range) {
            this.pipe_range = pipe_range;
        }

        public String getPipe_meterial() {
            return pipe_meterial;
        }

        public void setPipe_meterial(String pipe_meterial) {
            this.pipe_meterial = pipe_meterial;
        }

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
