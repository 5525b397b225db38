package com.ralvaro.cloudInfos;

/**
 * The cloud's answer to a location upload (Gson): code 0 means accepted; otherwise data may carry
 * the time at which the account went online elsewhere.
 */
public class GisInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OnlineTime ul_online_time;

        public OnlineTime getUl_online_time() {
            return ul_online_time;
        }
    }

    public static class OnlineTime {
        private long time;

        public long getTime() {
            return time;
        }
    }
}
