package com.torvatec.peek2.model;

import java.io.Serializable;

/**
 * The update server's answer (Gson): code 0 means success, data holds the newest version number
 * and its download path. It travels to the update screen as an Intent extra.
 */
public class AppUpdateInfo implements Serializable {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppUpdateInfo{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    public static class Data implements Serializable {
        private String num;
        private String transurl;

        public String getNum() {
            return num;
        }

        public String getTransurl() {
            return transurl;
        }

        public void setTransurl(String transurl) {
            this.transurl = transurl;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "num='" + num + '\'' +
                    ", transurl='" + transurl + '\'' +
                    '}';
        }
    }
}
