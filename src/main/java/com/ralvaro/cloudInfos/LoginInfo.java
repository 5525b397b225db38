package com.ralvaro.cloudInfos;

/**
 * The cloud login answer (Gson): code 0 means success; data holds the token, the device code
 * ("00" + uid) and the role, whose id contains "2" when uploads are allowed.
 */
public class LoginInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String userdevcode;
        private PerListBean perList;

        public String getToken() {
            return token;
        }

        public String getUserdevcode() {
            return userdevcode;
        }

        public PerListBean getPerList() {
            return perList;
        }

        public static class PerListBean {
            private String role_modelid;

            public String getRole_modelid() {
                return role_modelid;
            }
        }
    }
}
