/*
 * Collects advice rows in insertion order in a final list. The getter returns that live list, so
 * callers can also change it. Each row adds two advice texts to the inherited pipe-section fields.
 */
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
    public static class PipeAdviceInfo extends PipeRowInfo {
        /**
         * Both texts default to "", so a row without advice is substituted as an empty string
         * rather than null.
         */
        private String pipe_fd_advice = "";
        private String pipe_sd_advice = "";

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
    }
}
