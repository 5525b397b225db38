package com.torvatec.socketlibrary;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131820713;
        private string(){}
    }
}
