/*
 * Fills a FreeMarker template file with a caller-supplied data model and writes the result to an
 * output file. It returns that file's absolute path, or null on any failure. createWord configures
 * FreeMarker, loads the named template from templateDir, opens a UTF-8 writer on
 * outputDir/outputFileName and processes the template into it. getImageStr reads a whole file into
 * bytes and passes them to Base64Coder.encodeLines.
 */
package com.torvatec.peek2.utils.doc_utils;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.Version;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Map;

public class FreemarkHelper {
    public static String createWord(String templateDir, String templateName, String outputDir, String outputFileName, Map dataModel) {

        // step 1 : create a template config
        Configuration configuration = new Configuration(new Version(2, 3, 0));

        // step 2 set character encode
        configuration.setDefaultEncoding("utf-8");

        // step 3 set template file path
        try {
            // Template names given later are resolved against this directory, and a missing or
            // unreadable directory makes the method return null.
            configuration.setDirectoryForTemplateLoading(new File(templateDir));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }


        // retrieve template
        Template template = null;
        try {
            // 步骤4 ： 获取模版
            template = configuration.getTemplate(templateName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // 输出文件
        File outFile = new File(outputDir, outputFileName);
        Writer out = null;
        try {
            // 创建输出流 步骤5：
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }


        // 将填充了数据的模型输出到指定的输出流中
        try {
            // step 6 : 输出
            template.process(dataModel, out);
            out.flush();
            out.close();
            // The finally block still runs after this return and closes the writer a second time,
            // which has no effect on a Writer that is already closed.
            return outFile.getAbsolutePath();
        } catch (TemplateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after a TemplateException or IOException, so a failed render leaves no
        // partial output file behind.
        outFile.delete();
        return null;
    }


    /**
     * 获取图片的Base64字符串
     *
     * @param imgFile 图片路径
     * @return Base64字符串
     */
    private static String getImageStr(String imgFile) {
        InputStream inputStream = null;
        byte[] data = null;
        try {
            inputStream = new FileInputStream(imgFile);
            data = new byte[inputStream.available()];
            inputStream.read(data);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the file cannot be opened, data is still null at this point and is passed on
        // unchanged.
        String result = Base64Coder.encodeLines(data);
        return result;
    }
}
