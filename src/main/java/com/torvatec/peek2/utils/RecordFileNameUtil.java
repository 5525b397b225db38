/*
 * Builds a recording file name from a RecordTaskInfo and the device time. Each character of the
 * rule from Constant.getFileRule selects a task field through getNamePartByChar, and the parts are
 * joined with underscores after characters not allowed in file names are replaced. When the joined
 * name reaches 175 bytes it is rebuilt with each part cut to at most 50 bytes. A timestamp from
 * HkUtils.getTime, or UrlUtil.getFileName when no time is returned, is appended last.
 */
package com.torvatec.peek2.utils;

import android.text.TextUtils;
import android.util.Log;

import com.torvatec.peek2.common.Constant;
import com.torvatec.peek2.model.RecordTaskInfo;
import com.torvatec.peek2.utils.hkUtils.HkUtils;
import com.hikvision.netsdk.NET_DVR_TIME;

public class RecordFileNameUtil {
    public static String getRecorFileName(RecordTaskInfo info) {
        StringBuilder recordFileNameSb = new StringBuilder();
        // With a null info no rule parts are built, and only the time or fallback suffix is
        // returned.
        if (info != null) {
            String saveFileNameRule = Constant.getFileRule();
            if (!TextUtils.isEmpty(saveFileNameRule)) {
                char[] saveFileNameRuleChars = saveFileNameRule.toCharArray();
                for (int i = 0; i < saveFileNameRuleChars.length; i++) {
                    String namePart = getNamePartByChar(saveFileNameRuleChars[i], info,false);
                    // A separator is added only once the builder holds text, so empty leading
                    // parts add nothing, while an empty part after text still adds a lone "_".
                    // Example: rule "12" with name "A" and id "7" gives "A_7".
                    if (TextUtils.isEmpty(recordFileNameSb.toString())) {
                        recordFileNameSb.append(namePart);
                    } else {
                        recordFileNameSb.append("_");
                        recordFileNameSb.append(namePart);
                    }
                }
            }
            String tempFileName = recordFileNameSb.toString();
            if(!TextUtils.isEmpty(tempFileName)){
                // Length is counted in encoded bytes, not characters, so multi-byte text reaches
                // the 175 limit sooner than its character count suggests.
                if(tempFileName.getBytes().length >= 175){
                    // The first result is thrown away and every part is built again with the
                    // 50-byte cap, using the same separator rule.
                    recordFileNameSb = new StringBuilder();
                    if (!TextUtils.isEmpty(saveFileNameRule)) {
                        char[] saveFileNameRuleChars = saveFileNameRule.toCharArray();
                        for (int i = 0; i < saveFileNameRuleChars.length; i++) {
                            String namePart = getNamePartByChar(saveFileNameRuleChars[i], info,true);
                            if (TextUtils.isEmpty(recordFileNameSb.toString())) {
                                recordFileNameSb.append(namePart);
                            } else {
                                recordFileNameSb.append("_");
                                recordFileNameSb.append(namePart);
                            }
                        }
                    }
                }
            }
        }
        // Each field below except the year is zero-padded to two digits; example: month 3 and
        // second 7 appear as "03" and "07", giving a yyyyMMddHHmmss stamp when the year has four
        // digits.
        NET_DVR_TIME netDvrTime = HkUtils.getTime();
        if (netDvrTime != null) {
            if (!TextUtils.isEmpty(recordFileNameSb.toString())) {
                recordFileNameSb.append("_");
            }
            recordFileNameSb.append(netDvrTime.dwYear);
            recordFileNameSb.append(netDvrTime.dwMonth < 10 ? "0" : "").append(netDvrTime.dwMonth);
            recordFileNameSb.append(netDvrTime.dwDay < 10 ? "0" : "").append(netDvrTime.dwDay);
            recordFileNameSb.append(netDvrTime.dwHour < 10 ? "0" : "").append(netDvrTime.dwHour);
            recordFileNameSb.append(netDvrTime.dwMinute < 10 ? "0" : "").append(netDvrTime.dwMinute);
            recordFileNameSb.append(netDvrTime.dwSecond < 10 ? "0" : "").append(netDvrTime.dwSecond);
        } else {
            // Unlike the branch above, this separator is added even when the builder is empty, so
            // the name can then start with "_".
            recordFileNameSb.append("_");
            recordFileNameSb.append(UrlUtil.getFileName());
        }
        return recordFileNameSb.toString();
    }

    /**
     * Returns the task field chosen by the rule character with file-name characters replaced; a
     * character outside '1' to '8' gives an empty part. When isNeedLimit100 is set the part is cut
     * to at most 50 bytes.
     */
    private static String getNamePartByChar(char c, RecordTaskInfo info, boolean isNeedLimit100){
        String infoStr = "";
        switch (c){
            case '1':
                infoStr = info.getTask_name();
                break;
            case '2':
                infoStr = info.getTask_id();
                break;
            case '3':
                //120_130
                String task_start = info.getTask_start();
                String task_end = info.getTask_end();
                // Start and end are joined by "_" only when both are present; either one alone is
                // used as is.
                StringBuilder sb = new StringBuilder();
                if (task_start != null && !TextUtils.isEmpty(task_start)){
                    sb.append(task_start);
                }
                if (task_end != null && !TextUtils.isEmpty(task_end)){
                    if (!TextUtils.isEmpty(task_start)){
                        sb.append("_");
                    }
                    sb.append(task_end);
                }
                infoStr = sb.toString();
                break;
            case '4':
                infoStr = info.getTask_diameter();
                break;
            case '5':
                infoStr = info.getTask_place();
                break;
            case '6':
                infoStr = info.getTask_direction();
                break;
            case '7':
                infoStr = info.getTask_sort();
                break;
            case '8':
                infoStr = info.getTask_guancai();
                break;
        }
        // The replacement "\\\\" is one escaped backslash, so each "/" becomes "\" here and the
        // backslash step below then turns it into "-".
        if (infoStr != null && !TextUtils.isEmpty(infoStr)){
            if (infoStr.contains("/")){
                infoStr = infoStr.replaceAll("/","\\\\");
            }
        }
        // replaceAll takes regular expressions, so backslash, "|", "*" and "?" are escaped in the
        // patterns below, while the other characters match literally.
        if (infoStr != null && !TextUtils.isEmpty(infoStr)){
            Log.e("fileNameReName", "检查-----------------------------"+infoStr);
            if (infoStr.contains("/")) {
                Log.e("fileNameReName", "getNamePartByChar: 包含特殊字符/");
                infoStr = infoStr.replaceAll("/", "-");
            }
            if (infoStr.contains("\\")) {
                Log.e("fileNameReName", "getNamePartByChar: 包含特殊字符\\");
                infoStr = infoStr.replaceAll("\\\\", "-");
            }
            if (infoStr.contains("|")) {
                Log.e("fileNameReName", "getNamePartByChar: 包含特殊字符|");
                infoStr = infoStr.replaceAll("\\|", "-");
            }
            if (infoStr.contains("*")) {
                Log.e("fileNameReName", "getNamePartByChar: 包含特殊字符*");
                infoStr = infoStr.replaceAll("\\*", "-");
            }
            if (infoStr.contains(":")) {
                Log.e("fileNameReName", "getNamePartByChar: 包含特殊字符:");
                infoStr = infoStr.replaceAll(":", "-");
            }
            if (infoStr.contains(";")) {
                Log.e("fileNameReName", "getNamePartByChar: 包含特殊字符;");
                infoStr = infoStr.replaceAll(";", "-");
            }
            if (infoStr.contains("?")) {
                Log.e("fileNameReName", "getNamePartByChar: 包含特殊字符?");
                infoStr = infoStr.replaceAll("\\?", "-");
            }
            if (infoStr.contains("\"")) {
                Log.e("fileNameReName", "getNamePartByChar: 包含特殊字符\"");
                infoStr = infoStr.replaceAll("\"", "-");
            }
            if (infoStr.contains("<")) {
                Log.e("fileNameReName", "getNamePartByChar: 包含特殊字符<");
                infoStr = infoStr.replaceAll("<", "-");
            }
            if (infoStr.contains(">")) {
                Log.e("fileNameReName", "getNamePartByChar: 包含特殊字符>");
                infoStr = infoStr.replaceAll(">", "-");
            }
        }
        if (isNeedLimit100){
            if(infoStr != null && !TextUtils.isEmpty(infoStr)){
                // Characters are dropped from the end one at a time until the encoded form is at
                // most 50 bytes; example: a 60-character ASCII part is cut to its first 50
                // characters.
                while (infoStr.getBytes().length > 50){
                    infoStr = infoStr.substring(0, infoStr.length() - 1);
                }
            }
        }
        return infoStr;
    }
}
