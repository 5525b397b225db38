package com.torvatec.peek2.presenter;

/**
 * Recording and picture capture from the Hikvision preview.
 */
public interface VideoCutPresenter {

    void capture(String path);

    /**
     * Starts recording to path, or stops the recording when path is null or one is running.
     *
     * @param kanban     the recording is a new kanban clip
     * @param kanbanPath a kanban clip to put at the start of the recording, or null
     * @return true when a recording started
     */
    boolean record(String path, boolean kanban, String kanbanPath);

    void endRecord();

    void release();
}
