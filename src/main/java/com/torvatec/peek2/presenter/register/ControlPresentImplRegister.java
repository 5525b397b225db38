/*
 * Extends the control presenter with device registration: it reads the device version and uid,
 * writes or clears a registration code, and periodically sends the current date and time. Requests
 * go out through set_commands as command 0x35 or 0x40, and the first argument of 0x40 picks the
 * subtype (0x01 time, 0x02 code, 0x03 uid, 0x00 empty). Replies come back through
 * parseResultBytes, which stores the version and uid in AppEngine and posts status numbers to
 * PeekInfoLiveData. onThreadGetAngle ties these together: it needs a version above 220116 and a
 * known uid before it sends the time, and mCanUpdateUtc lets setRegistCode pause that sync and
 * setRejustTime resume it.
 */
package com.torvatec.peek2.presenter.register;

import android.util.Log;

import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.model.DevVersionInfo;
import com.torvatec.peek2.model.PeekInfoLiveData;
import com.torvatec.peek2.presenter.impl.ControlPresentImpl2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ControlPresentImplRegister extends ControlPresentImpl2 implements ControlPresenterRegister{

    public static final String _REGISTER_STATES = "_REGISTER_STATES";
    public static final String _DEV_VERSION = "_DEV_VERSION";
    public static final String _REGISTER_OPERA = "_REGISTER_OPERA";
    /**
     * Time of the last time sync or resume, in epoch milliseconds; onThreadGetAngle waits at least
     * 5000 ms after it.
     */
    private long mLastChangeUtcTime;

    public ControlPresentImplRegister() {
    }

    /**
     * Gates the time sync in onThreadGetAngle; cleared by setRegistCode and set again only by
     * setRejustTime.
     */
    private boolean mCanUpdateUtc = true;

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the 5 s wait, so no time sync is sent in the first five seconds after a resume.
        mLastChangeUtcTime = System.currentTimeMillis();
    }

    // 获取底层版本
    @Override
    public void getDevVersion(){

        int _id = 0x35;
        int[] args = {0};

        // In every request here the length argument is one more than args.length, e.g. 2 for one
        // arg and 15 for fourteen.
        set_commands("底层版本", _id, 2, args, false);
    }

    @Override
    public void getDevUid(){
        int _id = 0x40;
        int type = 0x03;
        // Subtype 0x03 followed by thirteen zeros; the reply is read in the 0x40 branch of
        // parseResultBytes when byte 3 equals 3.
        int[] args = {type,0,0,0,0,0,0,0,0,0,0,0,0,0};

        set_commands("底层uid", _id, 15, args, false);
    }


    // 设置注册码
    @Override
    public void setRegistCode(String registCode){
        //设置摄像头的注册码
        mCanUpdateUtc = false;
        // Time sync has already been switched off here and stays off even when the code is later
        // rejected for its length, until setRejustTime runs.
        registCode = registCode.toUpperCase();

        List<char[]> charPairs = new ArrayList<>();
        char[] chars = registCode.toCharArray();
        // Splits the text into two-char pairs; with an odd length the last pair keeps a zero char
        // as its second char, so it fails to parse and is sent as 0.
        for (int i = 0; i < chars.length; i += 2) {
            char[] pair = new char[2];
            pair[0] = chars[i];
            if (i+1 < chars.length) {
                pair[1] = chars[i+1];
            }
            charPairs.add(pair);
        }

        int length = charPairs.size();
        byte[] registCodes = new byte[length];
        for (int i = 0; i < charPairs.size(); i++) {
            char[] buffer = charPairs.get(i);
            String mine = new String(buffer);
            int haa = 0;
            try {
                // Each pair is read as a decimal number, e.g. "07" gives 7; a pair that is not a
                // number is logged and sent as 0.
                haa = Integer.parseInt(mine);
            } catch (Exception e) {
                Log.e("test", "device registCode turn to number wrong! "+mine);
            }
            registCodes[i] = (byte) haa;
        }

        // Only exactly twelve pairs (23 or 24 chars) are sent; any other length stops here with
        // nothing sent.
        if (length != 12) {
            Log.e("test", "device registCode length is wrong! length = "+length);
            return;
        }

        // args holds subtype 0x02 followed by the twelve values, 13 entries in all, sent with a
        // length of 14.
        int[] args = new int[charPairs.size()+1];
        args[0] = 0x02;
        for (int i = 0; i < registCodes.length; i++) {
            args[i+1] =  registCodes[i];
        }

        set_commands("底层uid", 0x40, charPairs.size()+2, args, false);

    }

    // 重新校准时间
    @Override
    public void setRejustTime(){
        mCanUpdateUtc = true;
    }

    private void updateUtcTime(){

        Calendar calendar = Calendar.getInstance();
        // With a GPS_TIME of 0 the calendar keeps the current system time in the default time
        // zone.
        if (AppEngine.GPS_TIME != 0) {
            Date date = new Date(AppEngine.GPS_TIME);
            calendar.setTime(date);
        }

        int _id = 0x40;
        int per = 0x01;

        int year = calendar.get(Calendar.YEAR);
        if (year < 2000) {
            year = 2000;
        }
        // Calendar months start at 0, so one is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The year is sent as an offset from 2000, e.g. 2024 gives 24; a year clamped to 2000
        // gives 0, which is raised to 1.
        int year1 = year - 2000;
        if (year1 <= 0) {
            year1 = 1;
        }

        int month1 = month;
        if (month1 <= 0 || month1 > 12) {
            month1 = 1;
        }

        int day1 = day;
        if (day1 <= 0 || day1 > 31) {
            day1 = 1;
        }

        int hour1 = hour;
        int minute1 = minute;
        // Hour and minute are sent without range checks.
        int[] args = {per,year1,month1,day1,hour1,minute1};
        set_commands("更新时间", _id, 7, args, false);

        Log.e("sldkfjsdlfjsdlf", "updateUtcTime: **************************************" );
    }

    @Override
    public void setEmptyCode(){
        int _id = 0x40;
        int type = 0x00;
        // Subtype 0x00 with thirteen zeros; parseResultBytes has no branch for a reply whose byte
        // 3 is 0.
        int[] args = {type,0,0,0,0,0,0,0,0,0,0,0,0,0};

        set_commands("空", _id, 15, args, false);
    }


    @Override
    protected void parseResultBytes(byte[] resultBytes) {
        super.parseResultBytes(resultBytes);

        // Replies need at least the command byte at index 1, which matches the id that was sent:
        // 53 is 0x35 and 64 is 0x40.
        if (resultBytes == null || resultBytes.length < 2) return;

        byte command = resultBytes[1];
        switch ((int)command) {
            case 53: {

                // 底层版本号
                if (resultBytes.length != 8) return;

                // Bytes 3 to 5 are joined as decimal text, e.g. 22, 1 and 16 give "220116"; a byte
                // of 100 or more adds three digits instead of two.
                int devVersion = Integer.valueOf(getDoubleInt(resultBytes[3]) + getDoubleInt(resultBytes[4]) + getDoubleInt(resultBytes[5]));
                int versionByte = (int) resultBytes[6] & 0xFF;

                AppEngine.devVersionInfo = new DevVersionInfo(devVersion,versionByte);

            }break;
            case 64: {


                if (resultBytes.length != 15) return;

                // Byte 3 selects the reply kind, using the same values as the subtypes sent above:
                // 3 for uid, 1 for time, 2 for registration code.
                int positionByte = (int) resultBytes[3] & 0xFF;
                if (positionByte == 3) {

                    StringBuilder builder = new StringBuilder();
                    // uid 在第 4~8 位
                    for (int i = 0; i < 5; i++) {
                        // Bytes 4 to 8 are each written as two-digit decimal text and joined into
                        // the uid string.
                        int x = (int) resultBytes[i + 4] & 0xFF;
                        builder.append(getHexString(x));
                    }

                    String uid = builder.toString();

                    AppEngine.DevUid = uid;
                    AppEngine.DEV_INFO.setDcode(uid);

                } else if (positionByte == 1) {
                    // Time and code replies both build a number from bytes 4 to 6 the same way as
                    // the version and post it as the registration status, but only when live data
                    // already holds a value.
                    int resultInt = Integer.valueOf(getDoubleInt(resultBytes[4]) + getDoubleInt(resultBytes[5]) + getDoubleInt(resultBytes[6]));
                    PeekInfoLiveData.PeekData data = PeekInfoLiveData.Companion.getInstance().getValue();
                    if (data != null) {
                        data.setRCodeStates(resultInt);
                        PeekInfoLiveData.Companion.getInstance().postValue(data);
                    }
                }
                else if (positionByte == 2) {
                    int resultInt = Integer.valueOf(getDoubleInt(resultBytes[4]) + getDoubleInt(resultBytes[5]) + getDoubleInt(resultBytes[6]));
                    PeekInfoLiveData.PeekData data = PeekInfoLiveData.Companion.getInstance().getValue();
                    if (data != null) {
                        data.setRCodeStates(resultInt);
                        PeekInfoLiveData.Companion.getInstance().postValue(data);
                    }
                }

            }
        }

    }

    /**
     * Writes x in decimal with a leading zero below 10; no hex conversion happens.
     */
    private String getHexString(int x) {
        String result = String.valueOf(x);
        if (result.length() == 1) {
            result = "0"+result;
        }
        return result;
    }

    /**
     * Reads the byte as unsigned 0 to 255, e.g. (byte)0xF0 gives "240", and pads 0 to 9 with a
     * leading zero.
     */
    private String getDoubleInt(byte x) {
        int y = (int) x & 0xFF;
        String result = String.valueOf(y);
        if (result.length() == 1) {
            result = "0"+result;
        }
        return result;
    }

    @Override
    protected void onThreadGetAngle() {
        super.onThreadGetAngle();

        // Acts at most once per 5000 ms, and only while time sync is enabled.
        if (System.currentTimeMillis() - mLastChangeUtcTime >= 5000 && mCanUpdateUtc) {

            if (AppEngine.devVersionInfo == null) {
                // The version is stored only by the 0x35 branch of parseResultBytes, so this
                // request repeats on each due call until that reply has been parsed.
                this.getDevVersion();
            }

            if (AppEngine.devVersionInfo != null && AppEngine.devVersionInfo != null) {

                // Devices at version 220116 or lower never get a uid request or a time sync.
                if (AppEngine.devVersionInfo.getDevVersion() <= 220116) {
                    return;
                }

                if (AppEngine.DevUid == null) {
                    this.getDevUid();
                    // Returning before the timestamp update makes the uid request repeat on each
                    // call until the uid is stored.
                    return;
                }

                // The timer restarts only when a time sync is actually sent.
                mLastChangeUtcTime = System.currentTimeMillis();
                this.updateUtcTime();

            }

        }
    }
}
