/*
 * Exports task records to an .xls workbook with the jxl library. writeExcel creates the export
 * folder and writes a bold, bordered header row of 25 titles. It then writes one row per record
 * and converts each record's latitude and longitude to planar X/Y through JavaRtkUtils.getXY.
 * getHeader and getNormal build a new cell format on each call. After a successful write the file
 * is registered with the media library and a toast shows its path. If anything throws before the
 * workbook closes, the stream is closed, the partial file is deleted, and the exception still
 * reaches the caller.
 */
package com.torvatec.peek2.utils.rtk;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.widget.Toast;

import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.model.TaskRmemberInfo;
import com.torvatec.peek2.model.rtk.GpsPoi;
import com.torvatec.peek2.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import jxl.CellView;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Excel工具类
 */
public class ExcelUtil {
    /**
     * Path of the primary external storage, read once when the class loads. In this class it is
     * read only by getAvailableStorage.
     */
    public static String root = Environment.getExternalStorageDirectory().getPath();


    /**
     * Passes file and jxl exceptions on to the caller. An empty list still produces a file with
     * only the header row. The context is used only for the success toast, so the call must run on
     * a thread that can show a Toast.
     */
    public static void writeExcel(Context context, List<TaskRmemberInfo> list, String fileName)
            throws Exception {
         // These 25 titles must stay in the same order as column indexes 0 to 24 used by the data
         // labels below, so a new column needs both a title and a matching index.
         String[] title = {"检测时间", "任务名称", "任务编号", "检测地点", "起始井号", "结束井号",
                 "纬度", "经度", "高程", "X", "Y", "Z", "解状态","管材", "检测方向", "管道类型", "管径", "检测员", "检测单位",
                 "起始井埋深", "结束井埋深", "地区重要性", "土质影响", "录像文件名", "录像大小"};



        // 1.创建文件目录
        String path = FileUtil.getFileSavePath() + PathInterface.local_peek2s_path;
        File dir = new File(path);
        String name = fileName + ".xls";//Excel表格的名字
        File file = new File(dir, name);

        // If the folder still cannot be created, opening the stream below throws
        // FileNotFoundException before any workbook exists.
        if (!dir.exists()) {
            dir.mkdirs();//根目录
        }

        // 2.创建Excel工作簿
        FileOutputStream fos = new FileOutputStream(file);
        // Becomes true only after workbook.close succeeds; the finally block uses it to tell a
        // failed export from a finished one.
        boolean saved = false;
        try {
        WritableWorkbook workbook = Workbook.createWorkbook(fos);

        // 3.创建第一个个工作表
        WritableSheet sheet = workbook.createSheet("检测记录", 0);

        // One CellView is applied to every column. Autosize lets jxl widen each column to fit its
        // contents.
        CellView cellView = new CellView();
        cellView.setAutosize(true); //设置自动大小
        cellView.setSize(40);
        for (int i = 0; i < title.length; i++) {
            // The header takes row 0, so record i is written to row i + 1.
            sheet.addCell(new Label(i, 0, title[i], getHeader()));
            sheet.setColumnView(i, cellView);
        }

        //5.导出文件
        for (int i = 0; i < list.size(); i++) {
            TaskRmemberInfo taskRmemberInfo = list.get(i);
            // Label takes column, row, text and format; each column index here matches the title
            // at the same position.
            Label date = new Label(0, i + 1, taskRmemberInfo.getTime(), getNormal());
            Label workName = new Label(1, i + 1, taskRmemberInfo.getTask_name(), getNormal());
            Label taskId = new Label(2, i + 1, taskRmemberInfo.getTask_id(), getNormal());
            Label testLocation = new Label(3, i + 1, taskRmemberInfo.getTask_place(), getNormal());
            Label testStart = new Label(4, i + 1, taskRmemberInfo.getTask_start(), getNormal());
            Label testEnd = new Label(5, i + 1, taskRmemberInfo.getTask_end(), getNormal());
            Label pointA = new Label(6, i + 1, String.valueOf(taskRmemberInfo.getmLat()), getNormal());
            Label pointB = new Label(7, i + 1, String.valueOf(taskRmemberInfo.getmLon()), getNormal());
            Label pointH = new Label(8, i + 1, String.valueOf(taskRmemberInfo.getmAlt()), getNormal());

            // The returned GpsPoi holds X in its lat field and Y in its lon field. Each is written
            // with three decimals in the device locale, so the decimal separator can be a comma.
            GpsPoi g = JavaRtkUtils.getXY(taskRmemberInfo.getmLat(), taskRmemberInfo.getmLon(), 3);
            Label pointX = new Label(9, i + 1, String.format(Locale.getDefault(),"%.3f",g.getLat()), getNormal());
            Label pointY = new Label(10, i + 1, String.format(Locale.getDefault(),"%.3f",g.getLon()), getNormal());

            // Z repeats the altitude already written in column 8.
            Label pointZ = new Label(11, i + 1, String.valueOf(taskRmemberInfo.getmAlt()), getNormal());

            Label currenState = new Label(12, i + 1, String.valueOf(taskRmemberInfo.getQuality()), getNormal());
            Label task_guancai = new Label(13, i + 1, taskRmemberInfo.getTask_guancai(), getNormal());
            Label checkDirection = new Label(14, i + 1, taskRmemberInfo.getTask_direction(), getNormal());
            Label pdrtmz = new Label(15, i + 1, taskRmemberInfo.getTask_sort(), getNormal());
            Label pipedDiameter = new Label(16, i + 1, taskRmemberInfo.getTask_diameter(), getNormal());
            Label tester = new Label(17, i + 1, taskRmemberInfo.getTask_people(), getNormal());
            Label testCompany = new Label(18, i + 1, taskRmemberInfo.getTask_computer(), getNormal());
            Label startBuried = new Label(19, i + 1, taskRmemberInfo.getStartWellDepth(), getNormal());
            Label endBuried = new Label(20, i + 1, taskRmemberInfo.getEndWellDepth(), getNormal());
            Label areaImportance = new Label(21, i + 1, taskRmemberInfo.getPlaceImportance(), getNormal());
            Label soilQuality = new Label(22, i + 1, taskRmemberInfo.getSoilInfluence(), getNormal());
            String recordFileName=taskRmemberInfo.getRecordPath();
            String name_temp="";
            String size_temp="";
            // A record with no recording path leaves the name and size columns blank. Otherwise
            // the name is the last path segment and the size comes from File.length, which is 0
            // for a file that does not exist.
            if (recordFileName!=null){
                File recordfile = new File(recordFileName);
                name_temp=recordfile.getName();
                size_temp= FileUtil.getFileSize(recordfile.length());
            }

            Label recordname = new Label(23, i + 1, name_temp, getNormal());
            Label recordsize = new Label(24, i + 1,size_temp , getNormal());


            //将生成的单元格添加到工作表中
            sheet.addCell(date);
            sheet.addCell(workName);
            sheet.addCell(taskId);
            sheet.addCell(testLocation);
            sheet.addCell(testStart);
            sheet.addCell(testEnd);
            sheet.addCell(pointA);
            sheet.addCell(pointB);
            sheet.addCell(pointH);
            sheet.addCell(pointX);
            sheet.addCell(pointY);
            sheet.addCell(pointZ);
            sheet.addCell(currenState);
            sheet.addCell(task_guancai);
            sheet.addCell(checkDirection);
            sheet.addCell(pdrtmz);
            sheet.addCell(pipedDiameter);
            sheet.addCell(tester);
            sheet.addCell(testCompany);
            sheet.addCell(startBuried);
            sheet.addCell(endBuried);
            sheet.addCell(areaImportance);
            sheet.addCell(soilQuality);
            sheet.addCell(recordname);
            sheet.addCell(recordsize);
        }


        //6. 写入数据
        workbook.write();
        //7.关闭文件
        workbook.close();
        saved = true;
        } finally {
            // On failure the stream is closed quietly and the partial .xls is removed, so no
            // half-written file is passed to the media update. The finally block has no catch, so
            // the original exception still propagates.
            if (!saved) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
                file.delete();
            }
        }
        //8.更新媒体库
        FileUtil.updateSystemLibFile(file.getAbsolutePath());
        // Reached only after a successful save, because any failure leaves the method from the
        // finally block.
        Toast.makeText(context, context.getString(R.string.fileSaveSuccess)
                +file.getAbsolutePath(), Toast.LENGTH_LONG).show();
    }


    /**
     * Header style: 11-point bold Times, centred both ways, thin black border on all sides, shrink
     * to fit. A WriteException while styling is printed and logged, and the partly styled format
     * is still returned.
     */
    public static WritableCellFormat getHeader() {
        WritableFont font = new WritableFont(WritableFont.TIMES, 11, WritableFont.BOLD);// 定义字体
        try {
            font.setColour(Colour.BLACK);// 黑色字体
        } catch (WriteException e1) {
            e1.printStackTrace();
        }
        WritableCellFormat format = new WritableCellFormat(font);
        try {
            format.setAlignment(Alignment.CENTRE);// 左右居中
            format.setVerticalAlignment(VerticalAlignment.CENTRE);// 上下居中
            format.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);// 黑色边框
            format.setShrinkToFit(true);

        } catch (WriteException e) {
            e.printStackTrace();
            Log.e("ExcelUtil", "getHeader: "+e.toString());
        }
        return format;
    }

    /**
     * Same as getHeader but in 10 point and without the Log call; data cells are bold as well.
     */
    public static WritableCellFormat getNormal() {
        WritableFont font = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD);// 定义字体
        try {
            font.setColour(Colour.BLACK);// 黑色字体
        } catch (WriteException e1) {
            e1.printStackTrace();
        }
        WritableCellFormat format = new WritableCellFormat(font);
        try {
            format.setAlignment(Alignment.CENTRE);// 左右居中
            format.setVerticalAlignment(VerticalAlignment.CENTRE);// 上下居中
            format.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);// 黑色边框
            format.setShrinkToFit(true);

        } catch (WriteException e) {
            e.printStackTrace();
        }
        return format;
    }

    // 获取外部存储可用空间大小
    private static long getAvailableStorage() {
        // Free bytes are available blocks times block size. Both values are held as long before
        // multiplying: 1,000,000 blocks of 4096 bytes gives 4,096,000,000, which is beyond int
        // range.
        StatFs stat = new StatFs(root);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }
}
