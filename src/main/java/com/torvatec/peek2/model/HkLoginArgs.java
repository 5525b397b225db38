package com.torvatec.peek2.model;

import com.torvatec.peek2.ConstantEmum.OutInterface;

/**
 * Where and as whom to log in to the Hikvision camera. The values are read from OutInterface on
 * every call, so a changed setting applies to the next login.
 */
public class HkLoginArgs {
    private static final HkLoginArgs INSTANCE = new HkLoginArgs();

    private HkLoginArgs() {
    }

    public static HkLoginArgs getInstance() {
        return INSTANCE;
    }

    public String getHk_ip() {
        return OutInterface.PTZ_IP;
    }

    public int getHk_port() {
        return OutInterface.HkVideoPort;
    }

    public String getHk_account() {
        return OutInterface.VideoAccount;
    }

    public String getHk_password() {
        return OutInterface.VideoPassword;
    }
}
