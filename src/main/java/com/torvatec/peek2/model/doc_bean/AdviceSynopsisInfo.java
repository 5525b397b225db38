package com.torvatec.peek2.model.doc_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The report's repair advice, one entry per recording.
 */
public class AdviceSynopsisInfo {
    private final List<PipeAdviceInfo> pipeAdviceInfoList = new ArrayList<>();

    public List<PipeAdviceInfo> getPipeAdviceInfoList() {
        return pipeAdviceInfoList;
    }

    public void addPipeAdviceInfoList(PipeAdviceInfo row) {
        pipeAdviceInfoList.add(row);
    }

    /**
     * One pipe section with its functional (fd) and structural (sd) repair advice.
     */
    public static class PipeAdviceInfo {
        private String pipe_fd_advice = "";
        private String pipe_sd_advice = "";
        private String start_well = "";
        private String end_well = "";
        private String pipe_diameter = "";
        private String pipe_range = "";
        private String pipe_meterial = "";
        private String pipe_type = "";

        public String getPipe_fd_advice() {
            return pipe_fd_advice;
        }

        public void setPipe_fd_advice(String pipe_fd_advice) {
            this.pipe_fd_advice = pipe_fd_advice;
        }

        public String getPipe_sd_advice() {
            return pipe_sd_advice;
        }

        public void setPipe_sd_advice(String pipe_sd_advice) {
            this.pipe_sd_advice = pipe_sd_advice;
        }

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

        public void setPipe_range(String pipe_range) {
            this.pipe_range = pipe_range;
        }

        public void setPipe_meterial(String pipe_meterial) {
            this.pipe_meterial = pipe_meterial;
        }

        public void setPipe_type(String pipe_type) {
            this.pipe_type = pipe_type;
        }
    }
}
