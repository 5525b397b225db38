/*
 * Builds the camera's on-screen-display packets on top of the base class's queue. There are two
 * kinds: a list of up to six positioned text lines, and a combined time/title packet carrying two
 * title strings. Text is encoded as GB2312 into fixed-width, zero-padded fields. One instance
 * exists, created on the first getInstance; its first UDP reply clears the display, queues the
 * time/title packet and calls two presets. The helper remembers the last text list and the last
 * show flags, so unchanged text is skipped and the text-show flag is derived from the previous
 * call.
 */
package com.torvatec.peek2.helper.PtzOsd;

import android.text.TextUtils;
import android.util.Log;

import com.torvatec.peek2.model.OsdText;
import com.torvatec.peek2.model.WwaTimeSetInfo;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class WwaPtzHelper extends WwaPtzCBase {
    private String titleDistance = "";
    private String titleLocate = "";
    private String mLastTextInfo = "";
    private Gson gson = new Gson();
    /**
     * Slot count of the last list packet. It starts at 6, so the first packet writes all six
     * slots.
     */
    private int mLastOsdSize = 6;
    /**
     * Previous show-time and show-text flags, read by setTimeAndTitle to derive the next text
     * flag.
     */
    private int mLastShowTime = 0;
    private int mLastShowText = 0;

    private WwaPtzHelper() {
    }

    public static WwaPtzHelper getInstance() {
        return INSTANCE.instance;
    }

    /**
     * Holder class: the JVM initializes it only on the first getInstance call, and that builds the
     * helper, its socket and its send thread.
     */
    private static class INSTANCE {
        private static WwaPtzHelper instance = new WwaPtzHelper();
    }

    /**
     * Does nothing when there is no socket. Otherwise queues the clear packet, then a time/title
     * packet with the current distance and location titles, showing time unless the saved
     * preference hides it.
     */
    public void clearOsd() {
        if (socketSimpleUsage == null) return;
        comQueue.add(commandClearOsd);
        boolean isDevNotShowTimeSet = SharePreferenceUtils.getIsDevNotShowTimeSet();
        int isShowTime = !isDevNotShowTimeSet ? 1 : 0;//决定是否显示
        WwaTimeSetInfo info = new WwaTimeSetInfo(isShowTime, 0, 1, 0,
                titleDistance, titleLocate,
                14, 13, 0);
        setTimeAndTitle(info);
    }

    /**
     * Writes the font-size byte of the shared second header. Only list packets built after this
     * call use it, and an unchanged list is not rebuilt.
     */
    public void setFontSize(boolean mIsFullWindow) {
        if (mIsFullWindow) {
            secondHeadBytes[3] = 4;
        } else {
            secondHeadBytes[3] = 2;
        }
    }

    @Override
    public void udpConnFirstSuccess() {
        clearOsd();
        callPresetNum(88, false);
        callPresetNum(172, false);
    }

    //发送多条OSD文字，内容与上次相同时不重复发送
    public void sendOsdShowByPost2(List<OsdText> textList, OsdText titleInfo) {
        checkTcpConnect();
        String textInfo = gson.toJson(textList);
        Log.e(TAG, "sendOsdShowByPost2---: " + textInfo + " " + gson.toJson(titleInfo));


        List<Byte> bs = new ArrayList<>();
        // A list whose Gson JSON equals the last one leaves bs empty, so nothing is queued.
        if (!textInfo.equals(mLastTextInfo)) {
            Log.e(TAG, "sendOsdShowByPost2: 内容不一样，更新-*******************");
            for (int i = 0; i < headBytes.length; i++) bs.add(headBytes[i]);
            int s = textList.size();
            int lastSize = (s > 6 ? 6 : s);//最多6条
            int realSizeCount = (lastSize >= mLastOsdSize ? lastSize : mLastOsdSize);//相比较上次OSD显示数量，当前显示文字数少，则用上次的列表数量

            // Example: previous count 6 and two texts give 6 slots, 2 real and 4 blank; eight
            // texts are capped to 6. Each slot is 68 bytes, so a six-slot packet is 10 + 12 + 408
            // = 430 bytes.
            secondHeadBytes[1] = (byte) realSizeCount;
            for (int i = 0; i < secondHeadBytes.length; i++) bs.add(secondHeadBytes[i]);
            for (int i = 0; i < realSizeCount; i++) {
                if (textList.size() > i) {
                    OsdText info = textList.get(i);
                    addTextInfoToList(info, bs);
                } else {
                    // 空内容
                    addTextInfoToList(new OsdText(" ", 0, 0, 0, 0), bs);
                }
            }
            mLastTextInfo = textInfo;
            mLastOsdSize = realSizeCount;
        }

        if (bs.size() > 0) {
            int size = bs.size();
            byte[] command = new byte[size];
            for (int i = 0; i < command.length; i++) {
                command[i] = bs.get(i);
            }
            // Without a socket the built packet is dropped, although mLastTextInfo and
            // mLastOsdSize have already been updated.
            if (socketSimpleUsage != null) {
                comQueue.add(command);
            }
        }
        // An empty list resets the memory after its packet is built. The next empty list then
        // differs from "" and queues a packet with a zero slot count and headers only.
        if (textList.size() == 0) {
            mLastOsdSize = 0;
            mLastTextInfo = "";
        }
    }

    /**
     * Appends one 68-byte slot: state, x and y, each cast to a byte, and a zero byte, followed by
     * a 64-byte text field.
     */
    private void addTextInfoToList(OsdText info, List<Byte> bs) {
        bs.add((byte) info.getState());//state
        bs.add((byte) info.getOsdX());//x
        bs.add((byte) info.getOsdY());//y
        bs.add((byte) 0);

        String textStr = info.getTitle();
        byte[] textBytes = new byte[64];
        if (textStr != null) {
            try {
                byte[] bytes1 = textStr.getBytes("gb2312");
                //长度超过62/31个字，需要截取
                while (!TextUtils.isEmpty(textStr) && bytes1.length >= 62) {
                    textStr = textStr.substring(0, textStr.length() - 1);
                    bytes1 = textStr.getBytes("gb2312");
                }
                for (int i = 0; i < textBytes.length; i++) {
                    if (i < bytes1.length) {
                        textBytes[i] = bytes1[i];
                    } else textBytes[i] = 0;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < textBytes.length; i++) {
            bs.add(textBytes[i]);//个数文字内容
        }
    }

    /**
     * Builds a 91-byte packet: a 10-byte head, four flag bytes, two 32-byte GB2312 title fields,
     * three 4-byte position groups with only the first byte set, and one final position byte.
     */
    public void setTimeAndTitle(WwaTimeSetInfo info) {
        checkTcpConnect();
        List<Byte> list = new ArrayList<>();
        for (int i = 0; i < commandTimeAndTitleHead.length; i++) list.add(commandTimeAndTitleHead[i]);
        int showTime = info.getIsShowTime();
        int isShowText = info.getIsShowText();

        // The text flag depends on the previous call. It is forced to 1 when time turns on after
        // being off, and it becomes 2 while text stays on. Example: two calls with text flag 1
        // send 1, then 2. A call with time 1 and text 0, after time 0, sends 1, or 2 if text was
        // already on.
        if (mLastShowTime == 0 && showTime != 0) {
            isShowText = 1;
        }
        if (mLastShowText == 0 && isShowText != 0) {
            isShowText = 1;
        }
        if (mLastShowText != 0 && isShowText != 0) {
            isShowText = 2;
        }
        mLastShowText = isShowText;
        mLastShowTime = showTime;

        list.add((byte) (showTime));
        list.add((byte) info.getTimeModel());
        list.add((byte) isShowText);
        list.add((byte) info.getIsShowZoom());

        String textStr = info.getTextBytes1();
        byte[] textBytes1 = new byte[32];
        if (textStr != null) {
            try {
                // Encodings longer than 32 bytes are cut at 32, leaving no terminating zero;
                // shorter ones are zero-padded.
                byte[] bytes1 = textStr.getBytes("gb2312");
                for (int i = 0; i < textBytes1.length; i++) {
                    if (i < bytes1.length) {
                        textBytes1[i] = bytes1[i];
                    } else textBytes1[i] = 0;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < textBytes1.length; i++) {
            list.add(textBytes1[i]);//文本1
        }

        String textStr2 = info.getTextBytes2();
        byte[] textBytes2 = new byte[32];
        if (textStr2 != null) {
            try {
                byte[] bytes1 = textStr2.getBytes("gb2312");
                for (int i = 0; i < textBytes2.length; i++) {
                    if (i < bytes1.length) {
                        textBytes2[i] = bytes1[i];
                    } else textBytes2[i] = 0;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < textBytes2.length; i++) {
            list.add(textBytes2[i]);//文本2
        }
        //坐标位置
        list.add((byte) info.getTimePlace());//显示时间 x位置
        list.add((byte) 0);
        list.add((byte) 0);
        list.add((byte) 0);//显示时间 y位置

        list.add((byte) info.getText1Place());//文字1位置
        list.add((byte) 0);
        list.add((byte) 0);
        list.add((byte) 0);//文字1位置

        list.add((byte) info.getZoomPlace());//焦距
        list.add((byte) 0);
        list.add((byte) 0);
        list.add((byte) 0);//焦距

        // The final byte reuses the text-1 position value.
        list.add((byte) info.getText1Place());//第二行左右位置
        byte[] commandT = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            Byte there = list.get(i);
            commandT[i] = there;
        }
        comQueue.add(commandT);
    }


    /**
     * Optionally queues the clear packet first, then one time/title packet. The three cases differ
     * only in the first and third constructor arguments: 0/0 for a null osdText, 0/1 for state 0,
     * and 1/1 otherwise.
     */
    public void onlyUpdateTime(OsdText osdText, boolean before) {
        checkTcpConnect();
        if (before) comQueue.add(commandClearOsd);
        if (osdText == null) {
            WwaTimeSetInfo info = new WwaTimeSetInfo(0, 0, 0, 0,
                    titleDistance, titleLocate,
                    14, 13, 0);
            setTimeAndTitle(info);//隐藏时间
        } else {
            if (osdText.getState() == 0) {
                WwaTimeSetInfo info = new WwaTimeSetInfo(0, 0, 1, 0,
                        titleDistance, titleLocate,
                        14, 13, 0);
                setTimeAndTitle(info);//起点不显示时间
            } else {
                WwaTimeSetInfo info = new WwaTimeSetInfo(1, 0, 1, 0,
                        titleDistance, titleLocate,
                        14, 13, 0);
                setTimeAndTitle(info);
            }
        }
    }

    public String getTitleDistance() {
        return titleDistance;
    }

    public void setTitleDistance(String titleDistance) {
        this.titleDistance = titleDistance;
    }

    public String getTitleLocate() {
        return titleLocate;
    }

    public void setTitleLocate(String titleLocate) {
        this.titleLocate = titleLocate;
    }
}
