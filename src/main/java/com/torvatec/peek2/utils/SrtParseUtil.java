/*
 * Reads a text file, decoded as GB2312, into an SrtModelInfo. PlayResX/PlayResY lines give the
 * video size. A line reading exactly "1" opens a header section whose marked lines become the head
 * list. Every later integer line opens a new RecordHeadInfo, and the lines after it fill that
 * record's fields in order. The name is first passed through FileUtil.replacePostFix with ".srt";
 * a missing file or an I/O error yields null.
 */
package com.torvatec.peek2.utils;

import com.torvatec.peek2.model.RecordHeadInfo;
import com.torvatec.peek2.model.SrtModelInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SrtParseUtil {

    /**
     * Works line by line in three phases. Before "1", only the size lines are used. Between "1"
     * and the next integer line, the text after the last ")}" goes to stringList. After an integer
     * line, each line fills the next field of the current record. A bad number on a size line is
     * not caught and leaves the method as NumberFormatException.
     */
    public static SrtModelInfo parseSrtFile(String fileName) {
        fileName = FileUtil.replacePostFix(fileName, ".srt");
        File srtFile = new File(fileName);
        if (!srtFile.exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(srtFile);
            inputStreamReader = new InputStreamReader(fileInputStream, "gb2312");
            bufferedReader = new BufferedReader(inputStreamReader);

            String str;
            int count = 0;
            SrtModelInfo srtInfo = new SrtModelInfo();
            RecordHeadInfo recordHeadInfo = null;
            List<RecordHeadInfo> recordHeadInfoList = new ArrayList<RecordHeadInfo>();
            List<String> stringList = null;
            while ((str = bufferedReader.readLine()) != null) {
                if (str.contains("PlayResX:")) {
                    // substring(10) skips the nine-character key plus one separator, so "PlayResX:
                    // 1920" gives 1920; any other spacing makes valueOf throw.
                    srtInfo.setVideoWidth(Integer.valueOf(str.substring(10, str.length())));
                }
                if (str.contains("PlayResY:")) {
                    srtInfo.setVideoHeight(Integer.valueOf(str.substring(10, str.length())));
                }
                // Runs before the integer check below, so the integer line that closes a record is
                // first offered to that record as its next field.
                if (recordHeadInfo != null) {
                    // Takes the text after the last ")}". When there is none, lastIndexOf gives
                    // -1, the start becomes 1 and only the first character is dropped; Math.min
                    // keeps an empty line at start 0 instead of throwing.
                    String info = str.substring(Math.min(str.lastIndexOf(")}") + 2, str.length()), str.length());
                    switch (count) {
                        case 0:
                            recordHeadInfo.setName(info);
                            break;
                        case 1:
                            recordHeadInfo.setPipeStart(info);
                            break;
                        case 2:
                            recordHeadInfo.setPipeEnd(info);
                            break;
                        case 3:
                            recordHeadInfo.setInspetor(info);
                            break;
                        case 4:
                            recordHeadInfo.setDate(info);
                            break;
                        case 5:
                            recordHeadInfo.setUnit(info);
                            break;
                        case 6:
                            recordHeadInfo.setPlace(info);
                            break;
                        case 7:
                            recordHeadInfo.setPipeDirection(info);
                            break;
                        case 8:
                            recordHeadInfo.setPipeType(info);
                            break;
                        case 9:
                            recordHeadInfo.setPipeMeterials(info);
                            break;
                        case 10:
                            recordHeadInfo.setPipeDiameter(info);
                            break;
                        case 11:
                            recordHeadInfo.setDistance(info);
                            break;
                        case 12:
                            recordHeadInfo.setGps(info);
                            break;
                    }
                    // count rises for every line, so lines past the thirteenth after the integer
                    // line fall through the switch and are ignored.
                    count++;
                } else {
                    if (stringList != null) {
                        if (str.contains(")}")) {
                            stringList.add(str.substring(str.lastIndexOf(")}") + 2, str.length()));
                        }
                    }
                }
                // -1 stands for "not an integer", so a literal "-1" line is treated as text.
                int number = -1;
                try {
                    number = Integer.valueOf(str);
                } catch (Exception e) {
                    // 非数字行
                }
                // Checked before the generic integer case, so "1" never opens a record; it only
                // starts, or restarts, the header list.
                if (str.equals("1")) {
                    //表头部分的开始
                    stringList = new ArrayList<String>();
                    continue;
                } else if (number != -1) {
                    //表格信息开头
                    if (srtInfo.getHeadList() == null) {
                        // Only the first integer line after the header fixes the head list; later
                        // records leave it alone.
                        srtInfo.setHeadList(stringList);
                    }
                    count = 0;
                    if (recordHeadInfo != null) {
                        recordHeadInfoList.add(recordHeadInfo);
                    }
                    recordHeadInfo = new RecordHeadInfo();
                    continue;
                }
            }
            // Adds the record still open at end of file; if no integer line was ever read, this
            // adds null.
            recordHeadInfoList.add(recordHeadInfo);
            srtInfo.setRecordHeadInfo(recordHeadInfoList);
            LogUtil.error("sfsdfsdlfsdklf   size " + recordHeadInfoList.size());
            return srtInfo;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null)
                    bufferedReader.close();
                if (inputStreamReader != null)
                    inputStreamReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
