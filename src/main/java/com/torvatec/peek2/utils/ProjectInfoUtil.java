/*
 * Turns the inspection fields of a RecordTaskInfo into header text in three shapes: a fixed-size
 * array of wrapped rows, a list of labelled lines, or a RecordHeadInfo with one string per field.
 * The array builders each produce one string in which every non-empty field is a segment marked by
 * BJ_Start. getHeadArraysBeautiful or getHeadArraysUgly then splits that string and packs the
 * segments into a fixed number of rows, measuring width in GB2312 bytes. showLabel adds localized
 * resource labels in every builder, and a null task always yields null. getRowDataFromRecordTask
 * and getZmRowDataFromRecordTask also write the date they show back into the task, and every
 * builder that shows a date first checks SharePreferenceUtils.getIsDevNotShowTimeSet().
 */
package com.torvatec.peek2.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torvatec.peek2.R;
import com.torvatec.peek2.model.RecordHeadInfo;
import com.torvatec.peek2.model.RecordTaskInfo;
import com.torvatec.peek2.utils.hkUtils.HkUtils;
import com.torvatec.peek2.view.recordHead.HeadSharePreferenceUtil;
import com.hikvision.netsdk.NET_DVR_TIME;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ProjectInfoUtil {

    /**
     * Separator between segments; String.split treats it as a regex, but it holds no
     * metacharacters, so it matches literally. A field value that itself contains this text is
     * split into extra segments by the wrap routines.
     */
    private static final String BJ_Start = "9#9#9";

    /**
     * 获取 基本信息 大表
     *
     * @param context
     * @param task
     * @return
     */
    public static String[] getRowDataFromRecordTask(Context context, RecordTaskInfo task, boolean showLabel, boolean showPipeLength, int pixel, boolean fengdaoOrTingYong) {
        // A null task returns null; otherwise the result always has 7 entries, and rows the wrap
        // never reached stay null, so callers must handle null entries.
        if (task != null) {
            //第一行第一项 任务/ID
            String firstHead = getFirstHead(context, task, showLabel);
            //第一行第２项 (始)/（终）管道编号
            String wellIDHead = getWellIDHead(context, task, showLabel);
            //第一行第３项 管径/检查方向
            String dnDirectionHead = getDnDirectionHead(context, task, showLabel);
            //第一行第４项 管材/排放类型
            String pipeSortthHead = getPipeSortthHead(context, task, showLabel);
            //第一行第5项 检查单位
            String computerHead = getComputerHead(context, task, showLabel);
            //第一行第六项 地点/检查人
            String placeHead = getPlaceHead(context, task, showLabel);
            //第一行第7项 管长
            String pipeLengthHead = getPipeLengthHead(context, task, showLabel);
            //第二列 日期也  其他与上述内容一样
            StringBuilder leftSB = new StringBuilder();
            //日期
            if (!SharePreferenceUtils.getIsDevNotShowTimeSet()) {
                // The date gets its own segment, and it is appended after all other heads (see the
                // final sb.append(leftSB)), so it always comes last.
                leftSB.append(BJ_Start);
                String data = TimeUtil.getTimeByModel("yyyy/MM/dd");
                if (!StringUtils.isStringEmpty(data)) {
                    if (showLabel) {
                        leftSB.append(context.getString(R.string.task_date));
                    }
                    if (task != null) {
                        // When HkUtils.getTime() returns a value, its year/month/day replace the
                        // locally formatted date; these are joined without zero padding, so
                        // single-digit months and days stay one digit. Either way the chosen text
                        // is stored into the task with setTask_date, so calling this method
                        // changes the task.
                        NET_DVR_TIME dvr_time = HkUtils.getTime();
                        if (dvr_time == null) {
                            task.setTask_date(data);
                        } else {
                            data = dvr_time.dwYear + "/" + dvr_time.dwMonth + "/" + dvr_time.dwDay;
                            task.setTask_date(data);
                        }
                        leftSB.append(data);
                        // The trailing space is part of the date segment, so it counts toward that
                        // segment's width during wrapping.
                        leftSB.append(" ");
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append(firstHead);
            sb.append(wellIDHead);
            sb.append(dnDirectionHead);
            sb.append(pipeSortthHead);
            sb.append(computerHead);
            sb.append(placeHead);
            // pipeLengthHead is always built above, but it is placed between the place heads and
            // the date only when showPipeLength is true.
            if (showPipeLength) {
                sb.append(pipeLengthHead);
            }
            sb.append(leftSB.toString());
            String[] split = null;
            // false packs whole segments and cuts only a segment wider than a row
            // (getHeadArraysBeautiful); true fills each row and cuts at the width regardless of
            // segment boundaries (getHeadArraysUgly).
            if (!fengdaoOrTingYong) {
                split = ProjectInfoUtil.getHeadArraysBeautiful(sb.toString(), pixel, 7);
            } else {
                split = ProjectInfoUtil.getHeadArraysUgly(sb.toString(), pixel, 7);
            }
            return split;
        }
        return null;
    }


    //按宽度直接截断换行 不保留单词边界
    private static String[] getHeadArraysUgly(String content, int pixel, int arrayCount) {
        // getFirstHead adds no leading separator, so s[0] is the task name/id segment; when that
        // head is empty but later ones exist, s[0] is "" because split keeps a leading empty
        // string for a match at position 0. Trailing empty strings are dropped by split.
        String[] s = content.split(BJ_Start);

        // Rows are created lazily as rowIndex reaches them, so any row not reached is returned as
        // null.
        String[] strings = new String[arrayCount];
        int rowIndex = 0;
        for (int i = 0; i < s.length; i++) {
            String string = s[i];
            if (strings[rowIndex] == null) {
                strings[rowIndex] = "";
            }
            try {
                // Width is counted in GB2312 bytes, so an ASCII character costs 1 and a Chinese
                // character 2. The +1 reserves the joining space, and >= sends even an exact fit
                // to the overflow branch.
                int length = string.getBytes("gb2312").length;
                int used = strings[rowIndex].getBytes("gb2312").length;
                boolean shouyu = (length + used +1) >= pixel;
                if (shouyu) {
                    String orContent = strings[rowIndex] + " " + string;
                    // rowIndex never goes past the last row: there the segment is appended in full
                    // and the row may grow wider than pixel.
                    if (rowIndex == arrayCount - 1){
                        strings[rowIndex] = orContent; //最后一行直接加上  不管溢出多少
                        continue;
                    }

                    // Example with pixel 20: row "ABCDEFGHIJ" and segment "KLMNOPQRST" give
                    // 10+10+1 = 21 >= 20; orContent is 21 bytes, and the loop below removes one
                    // character to "ABCDEFGHIJ KLMNOPQRS" (20 bytes, no trailing space).
                    String copyOrContent = orContent;
                    //超出像素时 从尾部截断 并去掉末尾空格
                    try {
                        if (!TextUtils.isEmpty(copyOrContent) && copyOrContent.getBytes("gb2312").length > pixel) {
                            // The loop also strips trailing spaces, so the cut point moves left
                            // past a space that falls right at the edge. When the current row is
                            // empty, orContent starts with a space, and that leading space is
                            // kept.
                            while (copyOrContent.getBytes("gb2312").length > pixel || copyOrContent.endsWith(" ")) {
                                copyOrContent = copyOrContent.substring(0, copyOrContent.length() - 1);
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }


                    String mingmingUsed = "";
                    if (!"".equals(strings[rowIndex])) {
                        mingmingUsed = strings[rowIndex] + " ";
                    }
                    // The current row is replaced by the trimmed text, which already contains the
                    // old row content because orContent was built from it.
                    strings[rowIndex] = copyOrContent;

                    rowIndex++;

                    // Only when characters were removed does the next row receive them; in the
                    // example above row 1 becomes "T". The leftover is not measured again and may
                    // still be wider than pixel or start with a space. With no trimming, the next
                    // row stays null until the next segment initializes it.
                    if (copyOrContent.length() != orContent.length()) {
                        if (strings[rowIndex] == null) {
                            strings[rowIndex] = "";
                        }
                        strings[rowIndex] = orContent.substring(copyOrContent.length(), orContent.length());
                    }
                } else {
                    String mingmingUsed = "";
                    // When the segment fits, it is joined to a non-empty row with one space; an
                    // empty row takes it with no leading space.
                    if(!"".equals(strings[rowIndex])){
                        mingmingUsed = strings[rowIndex] + " ";
                    }
                    strings[rowIndex] = mingmingUsed;
                    strings[rowIndex] = strings[rowIndex] + string;
                }

            } catch (UnsupportedEncodingException e) {
                // When GB2312 is unavailable, getBytes throws before any row is changed, so this
                // segment is dropped and the loop goes on with the next one.
                e.printStackTrace();

            }
        }

        return strings;
    }

    /**
     * 控制单词边界
     *
     * @param content
     * @param pixel        但行像素
     * @param arrayCount   几行
     * @return
     */
    private static String[] getHeadArraysBeautiful(String content, int pixel, int arrayCount) {
        // Same split as in getHeadArraysUgly, including the leading "" segment when the first head
        // is empty.
        String[] s = content.split(BJ_Start);

        String[] strings = new String[arrayCount];
        int rowIndex = 0;
        // Counts segments placed in the current row; 0 means the row has received nothing yet,
        // which is the only case where a segment gets cut.
        int wordIndexOfRow = 0;
        //按空格符 使用空格换行
        for (int i = 0; i < s.length; i++) {
            String string = s[i];

            if (strings[rowIndex] == null) {
                strings[rowIndex] = "";
            }

            try {

                int length = string.getBytes("gb2312").length;
                int used = strings[rowIndex].getBytes("gb2312").length;
                // The +1 applies even to an empty row, so a segment of exactly pixel bytes never
                // fits an empty row. It goes to the cut path, which leaves it whole because it is
                // not longer than pixel, and puts "" in the next row.
                boolean shouyu = (length + used + 1) <= pixel;

                if (shouyu) {
                    boolean startSpace = !"".equals(strings[rowIndex]);
                    String mingmingUsed = strings[rowIndex];
                    if (startSpace) {
                        mingmingUsed += " ";
                    }
                    strings[rowIndex] = mingmingUsed + string;
                    wordIndexOfRow += 1;
                    continue;
                } else {
                    //该行已经超过像素 判断 是否为最后一行 如果不是 直接进行空格换行
                    if (rowIndex >= arrayCount -1){
                        String mingmingUsed = strings[rowIndex];
                        boolean startSpace = !"".equals(strings[rowIndex]);
                        if (startSpace) {
                            mingmingUsed += " ";
                        }
                        strings[rowIndex] = mingmingUsed + string;
                        wordIndexOfRow += 1;
                        continue;
                    }
                    // The row already holds words, so the segment is retried on the next row: i -=
                    // 1 cancels the loop's increment. Example with pixel 20: row "ABCDEFGHIJ" and
                    // segment "KLMNOPQRST" give 21 > 20, so row 1 is tried, where 10+0+1 = 11
                    // fits. The retry is on an empty row, so it either fits or goes to the cut
                    // path and cannot repeat.
                    if (wordIndexOfRow != 0) {
                        rowIndex += 1;
                        wordIndexOfRow = 0;
                        i -= 1;
                        continue;
                    }

                }

                //wordIndexOfRow 为0代表这个词本身已经超过像素
                String copyOrContent = string;
                try {
                    if (!TextUtils.isEmpty(copyOrContent) && copyOrContent.getBytes("gb2312").length > pixel) {
                        while (copyOrContent.getBytes("gb2312").length > pixel || copyOrContent.endsWith(" ")) {
                            copyOrContent = copyOrContent.substring(0, copyOrContent.length() - 1);
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Example with pixel 8: segment "ABCDEFGHIJKL" (12 bytes) on an empty row is
                // trimmed to "ABCDEFGH" for this row, and the next row gets "IJKL". The cut is by
                // characters, so substring(copyOrContent.length()) resumes exactly where the trim
                // stopped.
                strings[rowIndex] = copyOrContent;

                rowIndex += 1;

                if (strings[rowIndex] == null) {
                    strings[rowIndex] = "";
                }
                strings[rowIndex] = string.substring(copyOrContent.length(), string.length());
                // The leftover counts as a placed word, so a following segment that does not fit
                // moves on to a new row instead of being cut again; the leftover itself is not
                // checked against pixel.
                wordIndexOfRow = 1;

            } catch (UnsupportedEncodingException e) {
                // As in getHeadArraysUgly, an encoding failure drops this segment without changing
                // any row.
                e.printStackTrace();

            }
        }

        return strings;
    }

    /**
     * 获取 第一行第7项的 管长信息
     *
     * @param context
     * @param task
     * @return
     */
    private static String getPipeLengthHead(Context context, RecordTaskInfo task, boolean showLabel) {
        // Produces up to two segments: start/end well depth first, then pipe length. Each is
        // present only when its value is non-empty.
        StringBuilder sb = new StringBuilder();
        boolean isStartStringEmpty = StringUtils.isStringEmpty(task.getStartWellDepth());
        boolean isEndStringEmpty = StringUtils.isStringEmpty(task.getEndWellDepth());
        if (!isStartStringEmpty || !isEndStringEmpty) {
            sb.append(BJ_Start);
            if (showLabel) {
                // The label depends on which depths exist: the combined startEndDepth label when
                // both exist, otherwise the label of the one present.
                if (!isStartStringEmpty && !isEndStringEmpty) {
                    sb.append(context.getString(R.string.startEndDepth));
                } else {
                    if (!isStartStringEmpty) {
                        sb.append(context.getString(R.string.record_task_start_well_depth));
                    }
                    if (!isEndStringEmpty) {
                        sb.append(context.getString(R.string.record_task_end_well_depth));
                    }
                }
                sb.append(":");
            }
            // Values read "start-end" when both exist, or the single value alone.
            if ((!isStartStringEmpty)) {
                sb.append(task.getStartWellDepth());
                if ((!isEndStringEmpty)) {
                    sb.append("-");
                }
            }
            if ((!isEndStringEmpty)) {
                sb.append(task.getEndWellDepth());
            }
            sb.append("");
        }
        boolean isPipeLengthStringEmpty = StringUtils.isStringEmpty(task.getPipeLength());
        if (!isPipeLengthStringEmpty) {
            sb.append(BJ_Start);
            if (showLabel) {
                sb.append(context.getString(R.string.record_task_pipeLength));
                sb.append(":");
            }
            sb.append(task.getPipeLength());
            sb.append("");
        }
        return sb.toString();
    }

    /**
     * 获取 第一行第4项的 管材/管道类型
     *
     * @param context
     * @param task
     * @return
     */
    private static String getPipeSortthHead(Context context, RecordTaskInfo task, boolean showLabel) {
        // Pipe material (guancai) comes before pipe sort, each in its own segment and only when
        // non-empty.
        StringBuilder sb = new StringBuilder();
        boolean isTaskGuanCaiStringEmpty = StringUtils.isStringEmpty(task.getTask_guancai());
        if (!isTaskGuanCaiStringEmpty) {
            sb.append(BJ_Start);
            if (showLabel) {
                sb.append(context.getString(R.string.record_task_guancai));
                sb.append(":");
            }
            sb.append(task.getTask_guancai());
            sb.append("");
        }
        boolean isTaskSortStringEmpty = StringUtils.isStringEmpty(task.getTask_sort());
        if (!isTaskSortStringEmpty) {
            sb.append(BJ_Start);
            if (showLabel) {
                sb.append(context.getString(R.string.record_task_sort));
                sb.append(":");
            }
            sb.append(task.getTask_sort());
        }
        return sb.toString();
    }

    /**
     * 获取 第1行第3项 管径/检查方向
     *
     * @param context
     * @param task
     * @return
     */
    private static String getDnDirectionHead(Context context, RecordTaskInfo task, boolean showLabel) {
        StringBuilder sb = new StringBuilder();
        boolean isDnStringEmpty = StringUtils.isStringEmpty(task.getTask_diameter());
        if (!isDnStringEmpty) {
            sb.append(BJ_Start);
            if (showLabel) {
                sb.append(context.getString(R.string.record_task_diameter));
                sb.append(":");
            }
            // The diameter value is always prefixed with "DN", with or without a label.
            sb.append("DN");
            sb.append(task.getTask_diameter());
            sb.append("");
        }

        boolean isTaskDirectionStringEmpty = StringUtils.isStringEmpty(task.getTask_direction());
        if (!isTaskDirectionStringEmpty) {
            sb.append(BJ_Start);
            if (showLabel) {
                sb.append(context.getString(R.string.record_task_direction));
                sb.append(":");
            }
            sb.append(task.getTask_direction());
        }
        return sb.toString();
    }

    /**
     * 获取 第1行第6项 地点/检查人
     *
     * @param context
     * @param task
     * @return
     */
    private static String getPlaceHead(Context context, RecordTaskInfo task, boolean showLabel) {
        // The people segment is placed before the place segment, so in the wrapped rows the
        // inspector comes first.
        StringBuilder sb = new StringBuilder();
        boolean isTaskPeopleStringEmpty = StringUtils.isStringEmpty(task.getTask_people());
        if (!isTaskPeopleStringEmpty) {
            sb.append(BJ_Start);
            if (showLabel) {
                sb.append(context.getString(R.string.record_task_people));
                sb.append(":");
            }
            sb.append(task.getTask_people());
            sb.append("");
        }
        boolean isTaskPlaceStringEmpty = StringUtils.isStringEmpty(task.getTask_place());
        if (!isTaskPlaceStringEmpty) {
            sb.append(BJ_Start);
            if (showLabel) {
                sb.append(context.getString(R.string.record_task_place));
                sb.append(":");
            }
            sb.append(task.getTask_place());
        }
        return sb.toString();
    }

    /**
     * 获取 左边 第一行第5项 检测单位
     *
     * @param context
     * @param task
     * @return
     */
    private static String getComputerHead(Context context, RecordTaskInfo task, boolean showLabel) {
        // At most one segment: the inspecting unit, when non-empty.
        StringBuilder sb = new StringBuilder();
        boolean isTaskComputerStringEmpty = StringUtils.isStringEmpty(task.getTask_computer());
        if (!isTaskComputerStringEmpty) {
            sb.append(BJ_Start);
            if (showLabel) {
                sb.append(context.getString(R.string.record_task_computer));
                sb.append(":");
            }
            sb.append(task.getTask_computer());
            sb.append("");
        }
        return sb.toString();
    }

    /**
     * 获取左边 第一行第2项 井号
     *
     * @param context
     * @param task
     * @return
     */
    private static String getWellIDHead(Context context, RecordTaskInfo task, boolean showLabel) {
        StringBuilder sb = new StringBuilder();
        boolean isTaskStartStringEmpty = StringUtils.isStringEmpty(task.getTask_start());
        boolean isTaskEndStringEmpty = StringUtils.isStringEmpty(task.getTask_end());
        if (!isTaskStartStringEmpty || !isTaskEndStringEmpty) {
            sb.append(BJ_Start);
            if (showLabel) {
                // Label choice: startEndWell when both wells exist, otherwise only the start or
                // only the end label. The "-" inside the start branch is appended only when both
                // wells exist, which this else branch does not reach.
                if (!isTaskStartStringEmpty && !isTaskEndStringEmpty) {
                    sb.append(context.getString(R.string.startEndWell));
                } else {
                    if (!isTaskStartStringEmpty) {
                        sb.append(context.getString(R.string.record_task_start));
                        if (!isTaskEndStringEmpty) {
                            sb.append("-");
                        }
                    }

                    if (!isTaskEndStringEmpty) {
                        sb.append(context.getString(R.string.record_task_end));
                    }
                }
                sb.append(":");
            }
            // Well values are joined as "start-end", or the single value is given alone, all in
            // one segment.
            if ((!isTaskStartStringEmpty)) {
                sb.append(task.getTask_start());
                if ((!isTaskEndStringEmpty)) {
                    sb.append("-");
                }
            }
            if ((!isTaskEndStringEmpty)) {
                sb.append(task.getTask_end());
            }
        }
        return sb.toString();
    }


    /**
     * 获取 右边 第一行第1项
     *
     * @param context
     * @param task
     * @return
     */
    private static String getFirstHead(Context context, RecordTaskInfo task, boolean showLabel) {

        // Unlike the other heads, this one adds no BJ_Start, so when the two heads are joined it
        // becomes s[0]. It returns "" when both name and id are empty.
        StringBuilder sb = new StringBuilder();
        boolean isTaskNameStringEmpty = StringUtils.isStringEmpty(task.getTask_name());
        boolean isTaskIdStringEmpty = StringUtils.isStringEmpty(task.getTask_id());
        if (!isTaskNameStringEmpty || !isTaskIdStringEmpty) {
            //项目信息 标签
            if (showLabel) {
                if (!isTaskNameStringEmpty) {
                    sb.append(context.getString(R.string.record_task_name));
                    if (!isTaskIdStringEmpty) {
                        sb.append("/");
                    }

                }
                // With a name present, the id label uses task_name_id_a after "/", so labels read
                // name label + "/" + task_name_id_a; with only an id, record_task_id is used.
                if (!isTaskIdStringEmpty) {
                    if (!isTaskNameStringEmpty) {
                        sb.append(context.getString(R.string.task_name_id_a));
                    } else {
                        sb.append(context.getString(R.string.record_task_id));
                    }
                }

                sb.append(":");


            }

            //姓名
            if (!isTaskNameStringEmpty) {
                // Values read "name/id" when both exist.
                sb.append(task.getTask_name());
                if (!isTaskIdStringEmpty) {
                    sb.append("/");
                }
            }


            if (!isTaskIdStringEmpty) {
                sb.append(task.getTask_id());
            }
        }
        return sb.toString();
    }


    /**
     * 按设置 获取要显示的任务信息 分行数组
     *
     * @param context
     * @param task
     * @param showLabel
     * @return
     */
    public static String[] getAllAlwayShowInfo(Context context, RecordTaskInfo task, boolean showLabel, boolean uglyWarp, int pixel) {
        // Unlike getRowDataFromRecordTask, each field here is shown only when its
        // HeadSharePreferenceUtil flag is on and its value is non-empty, and the result has 5
        // rows. A null task returns null.
        if (task != null) {


            HeadSharePreferenceUtil sharePreferenceUtil = new HeadSharePreferenceUtil();


            //左边第一行 任务名称  id
            StringBuilder sb = new StringBuilder();
            // When both the name and number flags apply, one combined "name/id" text is written
            // here, and the later id block then skips the id.
            if (sharePreferenceUtil.getIsAddTaskName() && !TextUtils.isEmpty(task.getTask_name())) {
                if(sharePreferenceUtil.getIsAddTaskNum() && !TextUtils.isEmpty(task.getTask_id())){
                    String string = "";
                    if(showLabel){
                        string += context.getResources().getString(R.string.record_task_name) +"/";
                        string += (context.getResources().getString(R.string.task_name_id_a) + ":");
                    }
                    String name = task.getTask_name();
                    String num = task.getTask_id();
                    string += (name + "/" + num);
                    sb.append(string);
                }else {
                    if (showLabel) {
                        sb.append(context.getResources().getString(R.string.record_task_name));
                        sb.append(":");
                    }
                    String string = task.getTask_name();
                    sb.append(string);
                }
            }


            if (sharePreferenceUtil.getIsAddTaskNum() && !TextUtils.isEmpty(task.getTask_id())) {
                // The id is written on its own only when the name block above did not run, so the
                // id appears once in either case.
                if (!(sharePreferenceUtil.getIsAddTaskName() && !TextUtils.isEmpty(task.getTask_name()))) {
                    if (showLabel) {
                        sb.append(context.getResources().getString(R.string.record_task_id));
                        sb.append(":");
                    }
                    String string = task.getTask_id();
                    sb.append(string);
                }

            }

            // Both wells enabled and present give one "start-end" segment under the startEndWell
            // label.
            if (sharePreferenceUtil.getIsAddTaskStartWell() && sharePreferenceUtil.getIsAddTaskEndWell()
                    && !TextUtils.isEmpty(task.getTask_start()) && !TextUtils.isEmpty(task.getTask_end())) {
                sb.append(BJ_Start);
                StringBuilder builder = new StringBuilder();
                if (showLabel) {
                    builder.append(context.getResources().getString(R.string.startEndWell));
                    builder.append(":");
                }
                builder.append(task.getTask_start());
                builder.append("-");
                builder.append(task.getTask_end());
                sb.append(builder.toString());
            }else {
                // The separator is appended before the checks below, so this branch always adds a
                // segment, possibly empty. At most one of the two blocks can run, because both
                // running would have met the condition above. An empty segment still counts as a
                // word in either wrap routine.
                sb.append(BJ_Start);
                if (sharePreferenceUtil.getIsAddTaskStartWell() && !TextUtils.isEmpty(task.getTask_start())) {
                    StringBuilder builder = new StringBuilder();
                    if (showLabel) {
                        builder.append(context.getResources().getString(R.string.record_task_start));
                        builder.append(":");
                    }
                    builder.append(task.getTask_start());
                    sb.append(builder.toString());
                }

                if (sharePreferenceUtil.getIsAddTaskEndWell() && !TextUtils.isEmpty(task.getTask_end())) {
                    StringBuilder builder = new StringBuilder();
                    if (showLabel) {
                        builder.append(context.getResources().getString(R.string.record_task_end));
                        builder.append(":");
                    }
                    builder.append(task.getTask_end());
                    sb.append(builder.toString());
                }
            }

            if (sharePreferenceUtil.getIsAddTaskPipeRadius() && !TextUtils.isEmpty(task.getTask_diameter())) {
                sb.append(BJ_Start);
                String pipeRadiusName = "";
                if (showLabel) {
                    pipeRadiusName += context.getResources().getString(R.string.record_task_diameter);
                    pipeRadiusName += ":";
                }
                // The "DN" prefix is added just as in getDnDirectionHead.
                pipeRadiusName += "DN";
                String s = task.getTask_diameter();
                pipeRadiusName += s;
                sb.append(pipeRadiusName);
            }


            if (sharePreferenceUtil.getIsAddTaskDirection() && !TextUtils.isEmpty(task.getTask_direction())) {
                sb.append(BJ_Start);
                String directionName = "";
                if (showLabel) {
                    directionName += context.getResources().getString(R.string.record_task_direction);
                    directionName += ":";
                }
                String s = task.getTask_direction();
                directionName += s;
                sb.append(directionName);
            }

            if (sharePreferenceUtil.getIsAddTaskUnit() && !TextUtils.isEmpty(task.getTask_computer())) {
                sb.append(BJ_Start);
                String cName = "";
                if (showLabel) {
                    cName += context.getResources().getString(R.string.record_task_computer);
                    cName += ":";
                }
                String s = task.getTask_computer();
                cName += s;
                sb.append(cName);
            }

            if (sharePreferenceUtil.getIsAddTaskPlace() && !TextUtils.isEmpty(task.getTask_place())) {
                sb.append(BJ_Start);
                String placeName = "";
                if (showLabel) {
                    placeName += context.getResources().getString(R.string.record_task_place);
                    placeName += ":";
                }
                String s = task.getTask_place();
                placeName += s;
                sb.append(placeName);
            }

            if (sharePreferenceUtil.getIsAddTaskPipeKind() && !TextUtils.isEmpty(task.getTask_sort())) {
                sb.append(BJ_Start);
                String typeName = "";
                if (showLabel) {
                    typeName += context.getResources().getString(R.string.record_task_sort);
                    typeName += ":";
                }
                String s = task.getTask_sort();
                typeName += s;
                sb.append(typeName);
            }

            if (sharePreferenceUtil.getIsAddTaskPipeMetric() && !TextUtils.isEmpty(task.getTask_guancai())) {
                sb.append(BJ_Start);
                String guanCaiName = "";
                if (showLabel) {
                    guanCaiName += context.getResources().getString(R.string.record_task_guancai);
                    guanCaiName += ":";
                }
                String s = task.getTask_guancai();
                guanCaiName += s;
                sb.append(guanCaiName);
            }

            if (sharePreferenceUtil.getIsAddTaskPeople() && !TextUtils.isEmpty(task.getTask_people())) {
                sb.append(BJ_Start);
                String peopleName = "";
                if (showLabel) {
                    peopleName += context.getResources().getString(R.string.record_task_people);
                    peopleName += ":";
                }
                String s = task.getTask_people();
                peopleName += s;
                sb.append(peopleName);
            }
            // Segment order here is name/id, wells, diameter, direction, unit, place, sort,
            // material, people, which differs from getRowDataFromRecordTask. Both wrap routines
            // return 5 rows.
            if (uglyWarp) {
                return getHeadArraysUgly(sb.toString(), pixel, 5);
            } else {
                return getHeadArraysBeautiful(sb.toString(), pixel, 5);
            }
        }
        return null;
    }

    /**
     * Builds one line per non-empty field in a fixed order, with no wrapping and no separators.
     * When every field is empty, the list is empty; null comes back only for a null task.
     */
    public static List<String> getZmRowDataFromRecordTask(Context context, RecordTaskInfo task, boolean showLabel) {
        if (task != null) {
            List<String> lines = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            boolean isTaskNameStringEmpty = StringUtils.isStringEmpty(task.getTask_name());
            boolean isTaskIdStringEmpty = StringUtils.isStringEmpty(task.getTask_id());
            if (!isTaskNameStringEmpty || !isTaskIdStringEmpty) {
                //项目信息 标签
                if (showLabel) {
                    if (!isTaskNameStringEmpty) {
                        sb.append(context.getString(R.string.record_task_name));
                        if (!isTaskIdStringEmpty) {
                            sb.append("/");
                        }

                    }
                    if (!isTaskIdStringEmpty) {
                        sb.append(context.getString(R.string.record_task_id));
                    }

                    // After the localized label(s), this line and several below append a fixed
                    // bracketed code as part of the label text.
                    sb.append("(RWMC/XX):");

                }

                //姓名
                if (!isTaskNameStringEmpty) {
                    sb.append(task.getTask_name());
                    if (!isTaskIdStringEmpty) {
                        sb.append("/");
                    }
                }

                if (!isTaskIdStringEmpty) {
                    sb.append(task.getTask_id());
                }
            }

            if (!TextUtils.isEmpty(sb.toString())) {
                lines.add(sb.toString());
            }

            StringBuilder placeSb = new StringBuilder();
            boolean isTaskPlaceStringEmpty = StringUtils.isStringEmpty(task.getTask_place());
            if (!isTaskPlaceStringEmpty) {
                if (showLabel) {
                    placeSb.append(context.getString(R.string.record_task_place));
                    placeSb.append("(JCDD):");
                }
                placeSb.append(task.getTask_place());
                // The place, material and unit lines keep a trailing space in the returned line.
                placeSb.append(" ");
            }

            if (!TextUtils.isEmpty(placeSb.toString())) {
                lines.add(placeSb.toString());
            }


            //日期//时间
            if (!SharePreferenceUtils.getIsDevNotShowTimeSet()) {
                StringBuilder timeSb = new StringBuilder();
                String data = TimeUtil.getTimeByModel("yyyy/MM/dd");

                // Here HkUtils.getTime() is read before the emptiness check, so a non-null result
                // gives a date even when the local format is empty. The chosen date is then
                // written into the task.
                NET_DVR_TIME dvr_time = HkUtils.getTime();
                if (dvr_time != null) {
                    data = dvr_time.dwYear + "/" + dvr_time.dwMonth + "/" + dvr_time.dwDay;
                }

                if (!StringUtils.isStringEmpty(data)) {
                    if (showLabel) {
                        timeSb.append(context.getString(R.string.task_date_e));
                        timeSb.append(":");
                    }

                    timeSb.append(data);

                    if (task != null) {
                        task.setTask_date(data);
                    }
                }

                if (!TextUtils.isEmpty(timeSb.toString())) {
                    lines.add(timeSb.toString());
                }
            }

            //start  -  end
            StringBuilder startendSb = new StringBuilder();
            boolean isTaskStartStringEmpty = StringUtils.isStringEmpty(task.getTask_start());
            boolean isTaskEndStringEmpty = StringUtils.isStringEmpty(task.getTask_end());
            if (!isTaskStartStringEmpty || !isTaskEndStringEmpty) {
                if (!isTaskStartStringEmpty) {
                    if (showLabel) {
                        startendSb.append(context.getString(R.string.record_task_start));
                        startendSb.append(":");

                    }
                    startendSb.append(task.getTask_start());
                }

                // With labels on, " - " always comes before the end label, even when there is no
                // start, so the line then begins with " - "; without labels it separates the
                // values only when a start exists.
                if (!isTaskEndStringEmpty) {
                    if (showLabel) {
                        startendSb.append(" - ");
                        startendSb.append(context.getString(R.string.record_task_end));
                        startendSb.append(":");
                    } else if (!isTaskStartStringEmpty) {
                        startendSb.append(" - ");
                    }
                    startendSb.append(task.getTask_end());
                }
            }

            if (!TextUtils.isEmpty(startendSb.toString())) {
                lines.add(startendSb.toString());
            }
            // 方向
            StringBuilder taskDirectionSb = new StringBuilder();
            boolean isTaskDirectionStringEmpty = StringUtils.isStringEmpty(task.getTask_direction());
            if (!isTaskDirectionStringEmpty) {
                if (showLabel) {
                    taskDirectionSb.append(context.getString(R.string.record_task_direction));
                    taskDirectionSb.append("(JCFX):");
                }
                taskDirectionSb.append(task.getTask_direction());
            }

            if (!TextUtils.isEmpty(taskDirectionSb.toString())) {
                lines.add(taskDirectionSb.toString());
            }


            //管道类型
            StringBuilder typeSb = new StringBuilder();
            boolean isTaskSortStringEmpty = StringUtils.isStringEmpty(task.getTask_sort());
            if (!isTaskSortStringEmpty) {
                if (showLabel) {
                    typeSb.append(context.getString(R.string.record_task_sort));
                    typeSb.append("(GDLX):");
                }
                typeSb.append(task.getTask_sort());
            }

            if (!TextUtils.isEmpty(typeSb.toString())) {
                lines.add(typeSb.toString());
            }

            //关材
            StringBuilder guancaiSb = new StringBuilder();
            boolean isTaskGuancaiStringEmpty = StringUtils.isStringEmpty(task.getTask_guancai());
            if (!isTaskGuancaiStringEmpty) {
                if (showLabel) {
                    guancaiSb.append(context.getString(R.string.record_task_guancai));
                    guancaiSb.append("(GC):");
                }
                guancaiSb.append(task.getTask_guancai());
                guancaiSb.append(" ");
            }

            if (!TextUtils.isEmpty(guancaiSb.toString())) {
                lines.add(guancaiSb.toString());
            }


            //直径
            StringBuilder diameterSb = new StringBuilder();
            boolean isTaskDiameterStringEmpty = StringUtils.isStringEmpty(task.getTask_diameter());
            if (!isTaskDiameterStringEmpty) {
                if (showLabel) {
                    diameterSb.append(context.getString(R.string.record_task_diameter));
                    diameterSb.append("(GJ/mm):");
                }
                // Unlike the wrapped heads, the diameter here has no "DN" prefix; its label
                // carries the unit instead.
                diameterSb.append(task.getTask_diameter());
            }

            if (!TextUtils.isEmpty(diameterSb.toString())) {
                lines.add(diameterSb.toString());
            }

            //检测单位
            StringBuilder computerSb = new StringBuilder();
            boolean isTaskComputerStringEmpty = StringUtils.isStringEmpty(task.getTask_computer());
            if (!isTaskComputerStringEmpty) {
                if (showLabel) {
                    computerSb.append(context.getString(R.string.record_task_computer));
                    computerSb.append(":");
                }
                computerSb.append(task.getTask_computer());
                computerSb.append(" ");
            }
            if (!TextUtils.isEmpty(computerSb.toString())) {
                lines.add(computerSb.toString());
            }

            //people
            StringBuilder peopleSb = new StringBuilder();
            boolean isTaskPeopleStringEmpty = StringUtils.isStringEmpty(task.getTask_people());
            if (!isTaskPeopleStringEmpty) {
                if (showLabel) {
                    peopleSb.append(context.getString(R.string.record_task_people));
                    peopleSb.append(":");
                }
                peopleSb.append(task.getTask_people());
            }

            if (!TextUtils.isEmpty(peopleSb.toString())) {
                lines.add(peopleSb.toString());
            }

            return lines;
        }
        return null;
    }


    /**
     * 获取报告的Head数据
     *
     * @param task
     * @param showLabel
     * @param context
     */
    public static RecordHeadInfo getReocrdHeadAll(RecordTaskInfo task, boolean showLabel, Context context) {
        // Each field goes into its own RecordHeadInfo setter, and an absent field becomes "". A
        // null task returns null.
        if (task != null) {
            RecordHeadInfo headInfo = new RecordHeadInfo();

            //左边第一行 项目信息 任务/id
            StringBuilder sb_head = new StringBuilder();
            boolean isTaskNameStringEmpty = StringUtils.isStringEmpty(task.getTask_name());
            boolean isTaskIdStringEmpty = StringUtils.isStringEmpty(task.getTask_id());
            if (!isTaskNameStringEmpty || !isTaskIdStringEmpty) {
                //项目信息 标签
                if (showLabel) {
                    if (!isTaskNameStringEmpty) {
                        sb_head.append(context.getString(R.string.record_task_name));
                        if (!isTaskIdStringEmpty) {
                            sb_head.append("/");
                        }

                    }
                    if (!isTaskIdStringEmpty) {
                        sb_head.append(context.getString(R.string.record_task_id));
                    }
                    sb_head.append(":");
                }
                //姓名
                if (!isTaskNameStringEmpty) {
                    sb_head.append(task.getTask_name());
                    if (!isTaskIdStringEmpty) {
                        // The name and id are joined with "-" here, while the other builders use
                        // "/".
                        sb_head.append("-");
                    }
                }
                if (!isTaskIdStringEmpty) {
                    sb_head.append(task.getTask_id());
                }
            }
            headInfo.setName(sb_head.toString());


            //地点
            StringBuilder sb_place = new StringBuilder();
            boolean isTaskPlaceStringEmpty = StringUtils.isStringEmpty(task.getTask_place());
            if (!isTaskPlaceStringEmpty) {
                if (showLabel) {
                    sb_place.append(context.getString(R.string.record_task_place));
                    sb_place.append(":");
                }
                sb_place.append(task.getTask_place());
                sb_place.append(" ");
            }
            headInfo.setPlace(sb_place.toString());


            //日期//时间
            if (!SharePreferenceUtils.getIsDevNotShowTimeSet()) {
                StringBuilder sb_date = new StringBuilder();
                String data = TimeUtil.getTimeByModel("yyyy/MM/dd");
                if (!StringUtils.isStringEmpty(data)) {
                    if (showLabel) {
                        sb_date.append(context.getString(R.string.task_date_e));
                        sb_date.append(":");
                    }
                }
                headInfo.setDateHead(sb_date.toString());
            }

            //start  -  end
            StringBuilder sb_start = new StringBuilder();
            StringBuilder sb_end = new StringBuilder();
            boolean isTaskStartStringEmpty = StringUtils.isStringEmpty(task.getTask_start());
            boolean isTaskEndStringEmpty = StringUtils.isStringEmpty(task.getTask_end());
            // Start and end are set into separate fields, each with its own label, and no
            // separator is put between them.
            if (!isTaskStartStringEmpty || !isTaskEndStringEmpty) {
                if (!isTaskStartStringEmpty) {
                    if (showLabel) {
                        sb_start.append(context.getString(R.string.record_task_start));
                        sb_start.append(":");

                    }
                    sb_start.append(task.getTask_start());
                }

                if (!isTaskEndStringEmpty) {
                    if (showLabel) {
                        sb_end.append(context.getString(R.string.record_task_end));
                        sb_end.append(":");
                    }
                    sb_end.append(task.getTask_end());
                }
            }
            headInfo.setPipeStart(sb_start.toString());
            headInfo.setPipeEnd(sb_end.toString());

            //管道方向
            StringBuilder sb_direction = new StringBuilder();
            boolean isDirectionStringEmpty = StringUtils.isStringEmpty(task.getTask_direction());
            if (!isDirectionStringEmpty) {
                if (showLabel) {
                    sb_direction.append(context.getString(R.string.record_task_direction));
                    sb_direction.append(":");
                }
                sb_direction.append(task.getTask_direction());
            }
            headInfo.setPipeDirection(sb_direction.toString());

            //管道类型
            StringBuilder sb_type = new StringBuilder();
            boolean isTaskSortStringEmpty = StringUtils.isStringEmpty(task.getTask_sort());
            if (!isTaskSortStringEmpty) {
                if (showLabel) {
                    sb_type.append(context.getString(R.string.record_task_sort));
                    sb_type.append(":");
                }
                sb_type.append(task.getTask_sort());
            }
            headInfo.setPipeType(sb_type.toString());

            //管材
            StringBuilder sb_guancai = new StringBuilder();
            boolean isTaskGuancaiStringEmpty = StringUtils.isStringEmpty(task.getTask_guancai());
            if (!isTaskGuancaiStringEmpty) {
                if (showLabel) {
                    sb_guancai.append(context.getString(R.string.record_task_guancai));
                    sb_guancai.append(":");
                }
                sb_guancai.append(task.getTask_guancai());
                // The material and unit strings keep a trailing space, as in
                // getZmRowDataFromRecordTask.
                sb_guancai.append(" ");
            }
            headInfo.setPipeMeterials(sb_guancai.toString());

            //管道直径
            StringBuilder sb_diameter = new StringBuilder();
            boolean isTaskDiameterStringEmpty = StringUtils.isStringEmpty(task.getTask_diameter());
            if (!isTaskDiameterStringEmpty) {
                if (showLabel) {
                    sb_diameter.append(context.getString(R.string.record_task_diameter));
                    sb_diameter.append(":");
                }
                sb_diameter.append(task.getTask_diameter());
            }
            headInfo.setPipeDiameter(sb_diameter.toString());

            //检测单位
            StringBuilder sb_computer = new StringBuilder();
            boolean isTaskComputerStringEmpty = StringUtils.isStringEmpty(task.getTask_computer());
            if (!isTaskComputerStringEmpty) {
                if (showLabel) {
                    sb_computer.append(context.getString(R.string.record_task_computer));
                    sb_computer.append(":");
                }
                sb_computer.append(task.getTask_computer());
                sb_computer.append(" ");
            }
            headInfo.setUnit(sb_computer.toString());

            //检查人
            StringBuilder sb_people = new StringBuilder();
            boolean isTaskPeopleStringEmpty = StringUtils.isStringEmpty(task.getTask_people());
            if (!isTaskPeopleStringEmpty) {
                if (showLabel) {
                    sb_people.append(context.getString(R.string.record_task_people));
                    sb_people.append(":");
                }
                sb_people.append(task.getTask_people());
            }
            headInfo.setInspetor(sb_people.toString());

            return headInfo;
        }
        return null;
    }

}
