/*
 * Builds ASS subtitle text that overlays recording details on video. buildFirstHead fills in the
 * script header, the style and up to ten header lines shown for the first ten seconds, and it
 * resets the shared event counter mSrtPos. Each later buildOsdZm call advances that counter and
 * emits one more block of thirteen Dialogue lines, timed one second after the previous block. Both
 * methods scale positions and font size from AppEngine.VIDEO_WIDTH and VIDEO_HEIGHT. For one
 * recording, call buildFirstHead before the buildOsdZm calls and join the results in call order.
 */
package com.torvatec.peek2.utils;

import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.model.RecordHeadInfo;

import java.util.List;

/**
 * 构建视频叠加字幕（ASS格式）文本
 */
public class ZmOsdBuildHepler2 {

    /**
     * Header template in which every ${...} token is replaced by buildFirstHead. The ten Dialogue
     * lines use \an7, the top-left anchor, and stack down the left edge from 0 to 10 s. The bare 1
     * before them is the event number that buildOsdZm's counter continues from.
     */
    private static String mBaseSRT1 = "[Script Info]\n" +
            "PlayResX: ${videoWidth}\n" +//视频宽高
            "PlayResY: ${videoHeight}\n" +
            "[V4+ Styles]\n" +
            "Format: Name, Fontname, Fontsize, PrimaryColour,SecondaryColour,OutlineColour, BackColour, Bold, Italic, Underline, StrikeOut, ScaleX, ScaleY, Spacing, Angle, BorderStyle, Outline, Shadow, Alignment, MarginL, MarginR, MarginV, Encoding\n" +
            "Style: Default,Arial,${textSize},&H0aFFFFFF,&Hf0000000,&H00000000,&H32000000,0,0,0,0,100,100,0,0,1,2,0,2,5,5,8,1\n" +
            "[Events]\n" +
            "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n" +
            "1\n" +
            "Dialogue: 0,00:00:00.0,00:00:10.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${padLeft})}${headList1}\n" +
            "Dialogue: 0,00:00:00.0,00:00:10.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginTop1})}${headList2}\n" +
            "Dialogue: 0,00:00:00.0,00:00:10.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginTop2})}${headList3}\n" +
            "Dialogue: 0,00:00:00.0,00:00:10.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginTop3})}${headList4}\n" +
            "Dialogue: 0,00:00:00.0,00:00:10.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginTop4})}${headList5}\n" +
            "Dialogue: 0,00:00:00.0,00:00:10.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginTop5})}${headList6}\n" +
            "Dialogue: 0,00:00:00.0,00:00:10.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginTop6})}${headList7}\n" +
            "Dialogue: 0,00:00:00.0,00:00:10.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginTop7})}${headList8}\n" +
            "Dialogue: 0,00:00:00.0,00:00:10.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginTop8})}${headList9}\n" +
            "Dialogue: 0,00:00:00.0,00:00:10.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginTop9})}${headList10}\n";
    /**
     * Per-call block. ${positon} takes the counter, the first five fields sit in two rows near the
     * top, and the rest fill four rows near the bottom. padLeft31, padLeft41, padLeft42 and
     * padLeft43 give the extra column x positions. The last line has no trailing newline.
     */
    private static String mBaseSRT2 = "${positon}\n" +
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${padLeft})}${taskName}\n" +//检测名称
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginTop1})}${taskStartWell}\n" +//起始井
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft31},${marginTop1})}${taskEndWell}\n" +//终止井
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginTop2})}${taskInspector}\n" +//检查员
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft31},${marginTop2})}${taskdate}\n" +//日期
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginBottom3})}${taskUnit}\n" +//检查单位
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginBottom2})}${taskPlace}\n" +//地点
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginBottom1})}${taskDirection}\n" +//井段方向
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft41},${marginBottom1})}${taskPipeType}\n" +//管道类型
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft42},${marginBottom1})}${taskMeterial}\n" +//管道材质
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft43},${marginBottom1})}${taskPipeDiameter}\n" +//管道管径
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft},${marginBottom0})}${Distance}\n" +//距离
            "Dialogue: 0,${timeStart}.0,${timeEnd}.0,Default,NTP,0,0,0,,{\\an7\\pos(${padLeft41},${marginBottom0})}${gps}";//gps

    /**
     * Number of the last block emitted. buildFirstHead sets it to 1 and each buildOsdZm call
     * pre-increments it, so it also sets that block's start and end times. Because it is static,
     * every caller shares it.
     */
    private static int mSrtPos = 1;

    public static String buildFirstHead(List<String> headList) {
        if(headList == null) {
            return null;
        }

        int srtVideoWidth = AppEngine.VIDEO_WIDTH;
        int srtVideoHeight = AppEngine.VIDEO_HEIGHT;
        String str = mBaseSRT1.replace("${videoWidth}", String.valueOf(AppEngine.VIDEO_WIDTH)).replace("${videoHeight}", String.valueOf(AppEngine.VIDEO_HEIGHT));

        // Sizes are fractions of the frame, truncated to int. For 1280x720 this gives padLeft 12,
        // marginInterval 33 and textSize 28.
        int padLeft = (int) (0.009895833f * srtVideoWidth);
        int marginInterval = (int) (0.046296295f * srtVideoHeight);
        int textSize = (int) (0.022395832f * srtVideoWidth);
        while (str.contains("${padLeft}")) {
            str = str.replace("${padLeft}", String.valueOf(padLeft));
        }
        str = str.replace("${textSize}", String.valueOf(textSize));

        for(int row = 1; row <= 10; row++) {
            int textIndex = row - 1;
            String tmpHead;
            // Rows past the end of headList become blank, and entries after the tenth are ignored.
            if(textIndex < headList.size()) {
                tmpHead = headList.get(textIndex);
            } else {
                tmpHead = "";
            }

            str = str.replace("${headList" + row + "}", tmpHead);

            int marginTop = marginInterval * row + padLeft;
            String replaceTag = "${marginTop" + row + "}";
            while (str.contains(replaceTag)) {
                str = str.replace(replaceTag, String.valueOf(marginTop));
            }
        }

        // Restarts the numbering so the first buildOsdZm block becomes event 2 and starts at 10 s,
        // when the header lines end.
        mSrtPos = 1;

        return str;
    }

    /**
     * Returns one numbered block for headInfo, or null when headInfo is null. Every RecordHeadInfo
     * getter used below must return non-null, because String.replace throws NullPointerException
     * for a null replacement.
     */
    public static String buildOsdZm(RecordHeadInfo headInfo, boolean isTimeShow) {
        if(headInfo == null) {
            return null;
        }

        int srtVideoWidth = AppEngine.VIDEO_WIDTH;
        int srtVideoHeight = AppEngine.VIDEO_HEIGHT;
        int marginInterval = (int) (0.046296295f * srtVideoHeight);
        // Pre-increment, so the first call after buildFirstHead writes 2.
        String str = mBaseSRT2.replace("${positon}", String.valueOf(++mSrtPos));//序号

        // Column and row positions as frame fractions. For 1280x720 they are padLeft31 585,
        // padLeft41 336, padLeft42 656, padLeft43 976, marginBottom0 686, marginBottom1 653 and
        // marginBottom3 586.
        int padLeft = (int) (0.009895833f * srtVideoWidth);
        int padLeft31 = (int) (0.45729166f * srtVideoWidth);
        int padLeft41 = (int) (0.26302084f * srtVideoWidth);
        int padLeft42 = (int) (0.5130208f * srtVideoWidth);
        int padLeft43 = (int) (0.7630208f * srtVideoWidth);
        int marginBottom0 = (int) (0.9537037f * srtVideoHeight);
        int marginBottom1 = (int) (0.9074074f * srtVideoHeight);
        int marginBottom2 = (int) (0.8611111f * srtVideoHeight);
        int marginBottom3 = (int) (0.8148148f * srtVideoHeight);

        String replaceTag;
        int marginTop;
        // Only the two top rows (start/end well, then inspector/date) use marginTop. The formula
        // matches buildFirstHead, so at 720 rows high they land at 45 and 78.
        for (int row = 1; row <= 2; row++) {
            replaceTag = "${marginTop" + row + "}";
            marginTop = marginInterval * row + padLeft;
            while (str.contains(replaceTag)) {
                str = str.replace(replaceTag, String.valueOf(marginTop));
            }
        }

        while (str.contains("${padLeft}")) {
            str = str.replace("${padLeft}", String.valueOf(padLeft));
        }
        str = str.replace("${padLeft31}", String.valueOf(padLeft31)).replace("${padLeft31}", String.valueOf(padLeft31));
        str = str.replace("${padLeft41}", String.valueOf(padLeft41));
        str = str.replace("${padLeft42}", String.valueOf(padLeft42));
        str = str.replace("${padLeft43}", String.valueOf(padLeft43));
        str = str.replace("${marginBottom2}", String.valueOf(marginBottom2));
        str = str.replace("${marginBottom3}", String.valueOf(marginBottom3));
        while (str.contains("${marginBottom1}")) {
            str = str.replace("${marginBottom1}", String.valueOf(marginBottom1));
        }
        str = str.replace("${taskName}", headInfo.getName())
                .replace("${taskStartWell}", headInfo.getPipeStart())
                .replace("${taskEndWell}", headInfo.getPipeEnd())
                .replace("${taskInspector}", headInfo.getInspetor())
                .replace("${taskUnit}", headInfo.getUnit())
                .replace("${taskPlace}", headInfo.getPlace())
                .replace("${taskDirection}", headInfo.getPipeDirection())
                .replace("${taskPipeType}", headInfo.getPipeType())
                .replace("${taskMeterial}", headInfo.getPipeMeterials())
                .replace("${taskPipeDiameter}", headInfo.getPipeDiameter())
                .replace("${marginBottom0}", String.valueOf(marginBottom0))
                .replace("${marginBottom0}", String.valueOf(marginBottom0))
                .replace("${Distance}", headInfo.getDistance())
                .replace("${gps}", headInfo.getGps())
                .replace("${taskdate}", headInfo.getDate());
        //字幕显示的起止时间
        String timeStart = TimeUtil.formatTime((mSrtPos + 8) * 1000L, true);
        // timeStart is (mSrtPos+8) s and timeEnd one second later. Block n after buildFirstHead
        // (mSrtPos = n+1) therefore shows from n+9 s to n+10 s, so the first call spans 10 to 11
        // s. The template adds .0 after each formatted time.
        String timeEnd = TimeUtil.formatTime((mSrtPos + 9) * 1000L, true);
        // With isTimeShow set, the block stays on screen until (mSrtPos+70) s, for example 10 to
        // 72 s on the first call. It then overlaps later blocks instead of lasting one second.
        if(isTimeShow) {
            timeEnd = TimeUtil.formatTime((mSrtPos + 70) * 1000L, true);
        }

        while (str.contains("${timeStart}")) {
            str = str.replace("${timeStart}", timeStart);
        }
        while (str.contains("${timeEnd}")) {
            str = str.replace("${timeEnd}", timeEnd);
        }

        return str;
    }

}
