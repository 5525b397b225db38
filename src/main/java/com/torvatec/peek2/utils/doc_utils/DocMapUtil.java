/*
 * Turns a list of pipe-inspection videos into everything needed to fill a Word report template: a
 * map from placeholder keys to replacement text, the list of picture files to embed, their open
 * input streams, and the media paths they take inside the document. getDocMap drives the work. It
 * fills every key with a default, then reads task fields from each video's RecordTaskInfo and
 * defect details parsed from each captured picture. From these it builds table rows by
 * substituting ${...} markers in WordprocessingML row templates. The defect statistics are
 * computed once and then reused: the condition-assessment rows are derived from them, and the
 * repair advice is derived from both. Scoring helpers at the end turn defect levels, lengths,
 * region, diameter and soil values into scores, grades, risk indices and repair levels.
 */
package com.torvatec.peek2.utils.doc_utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.CapturePicture;
import com.torvatec.peek2.model.PipeDefectDetail;
import com.torvatec.peek2.model.PipeDefectImage;
import com.torvatec.peek2.model.RecordTaskInfo;
import com.torvatec.peek2.model.VideoInfo;
import com.torvatec.peek2.model.doc_bean.AdviceSynopsisInfo;
import com.torvatec.peek2.model.doc_bean.ConditionAssissmentInfo;
import com.torvatec.peek2.model.doc_bean.DefectStatisticsInfo;
import com.torvatec.peek2.model.doc_bean.EssentialInfo;
import com.torvatec.peek2.model.doc_bean.PicInfo;
import com.torvatec.peek2.model.doc_bean.ProjectProfileInfo;
import com.torvatec.peek2.utils.NumberUtil;
import com.torvatec.peek2.utils.PipeUtil;
import com.torvatec.peek2.utils.PullXmlParseUtil;
import com.torvatec.peek2.utils.TimeUtil;
import com.torvatec.peek2.utils.xmlutils.ReadFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The only instance state is the Context. Every public method builds fresh lists, arrays and maps
 * on each call, so one instance can be reused for several reports. Each static template below
 * holds one table row (or two empty paragraphs) of WordprocessingML. getDocMap fills these with
 * String.replace, which replaces every occurrence of a marker, so a marker that appears twice in a
 * template is filled in both places.
 */
public class DocMapUtil {

    //项目概况表格的一行
    private static final String PROJECT_PROFILE_ITEM = "<w:tr w:rsidR=\"00402DAF\" w:rsidTr=\"00BB4EC5\">\n<w:trPr>\n<w:trHeight w:val=\"703\"/>\n<w:jc w:val=\"center\"/>\n</w:trPr>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1246\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00BF0CF2\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${start_well}</w:t>\n</w:r>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>--</w:t>\n</w:r>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${end_well}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1422\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00BF0CF2\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_diameter}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1605\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00BF0CF2\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_range}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1424\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00BF0CF2\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_meterial}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1236\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00BF0CF2\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_type}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n</w:tr>\n";

    //缺陷统计表格的一行
    private static final String DEFECT_STATISTICS_ITEM = "<w:tr w:rsidR=\"00402DAF\" w:rsidTr=\"00BB4EC5\">\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1384\" w:type=\"dxa\"/>\n<w:tcBorders>\n<w:top w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>\n<w:bottom w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>\n</w:tcBorders>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/></w:rPr>\n<w:t>${start_well}</w:t>\n</w:r>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/></w:rPr>\n<w:t>--</w:t>\n</w:r>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/></w:rPr>\n<w:t>${end_well}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"851\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00C50DCB\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_diameter}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"803\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00C50DCB\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_range}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"850\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00C50DCB\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:hint=\"eastAsia\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_meterial}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"585\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00C50DCB\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${fdl1}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"549\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00C50DCB\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${fdl2}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"567\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00C50DCB\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${fdl3}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"709\" w:type=\"dxa\"/>\n<w:tcBorders>\n<w:right w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>\n</w:tcBorders>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00C50DCB\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${fdl4}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"567\" w:type=\"dxa\"/>\n<w:tcBorders>\n<w:left w:val=\"single\" w:sz=\"4\" w:space=\"0\" w:color=\"auto\"/>\n</w:tcBorders>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00C50DCB\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${sdl1}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"709\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00C50DCB\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${sdl2}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"708\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00C50DCB\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${sdl3}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"567\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00C50DCB\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\"/>\n<w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${sdl4}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n</w:tr>\n";

    //管道状况评估表格的一行
    private static final String PIPE_CONDITION_ASSESSMENT_ITEM = "<w:tr w:rsidR=\"00402DAF\" w:rsidRPr=\"00977287\" w:rsidTr=\"00BB4EC5\">\n<w:trPr>\n<w:gridAfter w:val=\"1\"/>\n<w:wAfter w:w=\"12\" w:type=\"dxa\"/>\n<w:trHeight w:val=\"951\"/>\n<w:jc w:val=\"center\"/>\n</w:trPr>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"2171\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00977287\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${start_well}</w:t>\n</w:r>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>--</w:t>\n</w:r>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${end_well}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"992\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00977287\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_diameter}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"992\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00977287\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_range}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1412\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00977287\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_meterial}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1423\" w:type=\"dxa\"/>\n<w:gridSpan w:val=\"2\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_sd_level}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1276\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00977287\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_sr_index}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1553\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_sr_level}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1424\" w:type=\"dxa\"/>\n<w:gridSpan w:val=\"2\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_fd_level}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1417\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRPr=\"00977287\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_fr_index}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n<w:tc>\n<w:tcPr>\n<w:tcW w:w=\"1373\" w:type=\"dxa\"/>\n<w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/>\n<w:vAlign w:val=\"center\"/>\n</w:tcPr>\n<w:p w:rsidR=\"00402DAF\" w:rsidRDefault=\"00402DAF\" w:rsidP=\"00BB4EC5\">\n<w:pPr>\n<w:jc w:val=\"center\"/>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n</w:pPr>\n<w:r>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:sz w:val=\"24\"/>\n<w:szCs w:val=\"24\"/>\n</w:rPr>\n<w:t>${pipe_fr_level}</w:t>\n</w:r>\n</w:p>\n</w:tc>\n</w:tr>\n";

    //每条缺陷图片描述后追加的两个空段落
    private static final String DEFECT_PIC_DESCRIPTION_EXTRA = "\n<w:p w:rsidR=\"00963536\" w:rsidRPr=\"00B93698\" w:rsidRDefault=\"00963536\" w:rsidP=\"00963536\">\n<w:pPr>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:b/>\n<w:bCs/>\n<w:sz w:val=\"28\"/>\n<w:szCs w:val=\"28\"/>\n</w:rPr>\n</w:pPr>\n</w:p><w:p w:rsidR=\"00963536\" w:rsidRPr=\"00B93698\" w:rsidRDefault=\"00963536\" w:rsidP=\"00963536\">\n<w:pPr>\n<w:rPr>\n<w:rFonts w:ascii=\"\u601d\u6e90\u9ed1\u4f53\" w:hAnsi=\"\u601d\u6e90\u9ed1\u4f53\" w:eastAsia=\"\u601d\u6e90\u9ed1\u4f53\" w:cs=\"\u601d\u6e90\u9ed1\u4f53\"/><w:b/>\n<w:bCs/>\n<w:sz w:val=\"28\"/>\n<w:szCs w:val=\"28\"/>\n</w:rPr>\n</w:pPr>\n</w:p>";

    /**
     * Used only by getStructuralRepairAdvice and getFunctionalRepairAdvice. Every other string and
     * array lookup in this class goes through BaseApplication.context() instead.
     */
    private Context context;

    /**
     * The constructor only stores the Context. Nothing is read from disk or resources until a
     * method is called.
     */
    public DocMapUtil(Context context) {
        this.context = context;
    }


    //返回缺陷图片的实际输入流
    public InputStream[] getPicInputStreamArrays(List<String> defectPicPaths){
        // Opens one FileInputStream per path, in the same order as the list, so index i of the
        // result matches index i of defectPicPaths. The streams are not closed here; whoever
        // receives the array owns them and must close them. A null list throws at size(); an empty
        // list gives an empty array.
        int size = defectPicPaths.size();
        if (size > 0) {
            InputStream[] picInputStreams = new InputStream[defectPicPaths.size()];
            for (int i = 0; i < picInputStreams.length; i++) {
                try {
                    // If a file cannot be opened, the exception is only printed and that slot
                    // stays null. The array length therefore still equals the list size, and
                    // callers must tolerate null entries.
                    picInputStreams[i] = new FileInputStream(defectPicPaths.get(i));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return picInputStreams;
        }
        // Reached only when the list is empty. The result is a zero-length array, never null.
        return new InputStream[0];
    }

    //返回插入word文档图片的路径
    public String[] getWordImageArrays(int size) {
        // Builds the entry names of images inside the document package, with a layout that mirrors
        // getDefectPicPathList: element 0 is a fixed jpeg and the rest are pictures. For example,
        // size 3 gives word/media/image1.jpeg, word/media/image2.png and word/media/image3.png,
        // because each later name uses i + 1. Size 0 gives an empty array. A negative size would
        // throw when the array is allocated.
        if (size != 0) {
            String wordImagePath[] = new String[size];               //插入图片的路径
            wordImagePath[0] = "word/media/image1.jpeg";            //第一张为jpeg图片
            for (int i = 1; i < size; i++) {
                //其余为png图片
                int pos = i + 1;
                wordImagePath[i] = "word/media/image" + pos + ".png";
            }
            return wordImagePath;
        }
        return new String[0];
    }

    //返回缺陷图片列表
    public List<String> getDefectPicPathList(List<VideoInfo> videoInfos) {

        List<String> defectPicPathList = new ArrayList<>();
        // The first entry is always this fixed jpeg under PathInterface.NEUTRAL_SAVE_PATH, added
        // whether or not it exists. The list therefore has at least one element even when no video
        // has pictures, and the picture paths collected below start at index 1.
        defectPicPathList.add(PathInterface.NEUTRAL_SAVE_PATH + "image1" + "_mhc.jpeg");         //第一张图片

        for (VideoInfo videoInfo : videoInfos) {
            List<CapturePicture> capturePictures = videoInfo.getCapturePictures();
            // Videos with no captured pictures add nothing. The loop does not check videoInfo
            // itself for null, so every element of videoInfos is expected to be non-null.
            if (capturePictures == null || capturePictures.size() == 0) {
                continue;
            }
            for (CapturePicture capturePicture : capturePictures) {
                if (capturePicture == null || capturePicture.getFilename() == null) {
                    continue;
                }
                String filename = capturePicture.getFilename();

                //没有图片或者标记的不显示
                if (TextUtils.isEmpty(filename) || !new File(capturePicture.getFilename()).exists()) {
                    continue;
                }

                // A file that fails ReadFileUtil.readFileHasHead is still accepted, but only if it
                // names a separate defect file. Without one, the picture is skipped here.
                if (!ReadFileUtil.readFileHasHead(filename) && TextUtils.isEmpty(capturePicture.getDefectFilename())) {
                    continue;
                }

                File defectPicPath = null;
                //判断缺陷图片是否存在
                if (!ReadFileUtil.readFileHasHead(filename)) {
                    String defectFilename = capturePicture.getDefectFilename();
                    if (defectFilename != null) {
                        defectPicPath = new File(defectFilename);
                    }
                    if (defectPicPath == null || !defectPicPath.exists()) {
                        continue;
                    }
                }

                //加入图片路径
                defectPicPathList.add(capturePicture.getFilename());
            }
        }

        return defectPicPathList;
    }

    //返回生成word文档所需的替换内容
    public Map<String, String> getDocMap(List<VideoInfo> videoInfos) {

        //初始化要返回的map
        Map<String, String> docMap = new HashMap<>();
        // Every key the template may reference gets a value before any data is read. A report with
        // no videos, or with missing sections, therefore still has all markers replaced, with
        // empty text or "0" for the counts.
        docMap.put("project_profile", "");
        docMap.put("defect_statistics", "");
        docMap.put("pipe_condition_assessment", "");
        docMap.put("pipe_synopsis", "");
        docMap.put("pipe_advice", "");
        docMap.put("defect_pic_description", "");
        docMap.put("detection_name", "");
        docMap.put("detection_num", "");
        docMap.put("detection_unit", "");
        docMap.put("report_date", "");
        docMap.put("detection_place", "");
        docMap.put("detection_operator", "");
        docMap.put("detection_date", "");
        docMap.put("checkout_equipment", "");
        docMap.put("pipe_count", "0");
        docMap.put("defect_count", "0");
        docMap.put("defect_1_count", "0");
        docMap.put("defect_2_count", "0");
        docMap.put("defect_3_count", "0");
        docMap.put("defect_4_count", "0");

        // Fixed report captions are taken from string resources through the application context,
        // so they follow the device locale. Keys 77 to 82 are filled with empty text first and
        // only filled with real text later from videoInfos.
        docMap.put("ReportTextTitle_0", BaseApplication.context().getString(R.string.ReportTextTitle_0));
        docMap.put("ReportTextTitle_1", BaseApplication.context().getString(R.string.ReportTextTitle_1));
        docMap.put("ReportTextTitle_2", BaseApplication.context().getString(R.string.ReportTextTitle_2));
        docMap.put("ReportTextTitle_3", BaseApplication.context().getString(R.string.ReportTextTitle_3));
        docMap.put("ReportTextTitle_4", BaseApplication.context().getString(R.string.ReportTextTitle_4));
        docMap.put("ReportTextTitle_5", BaseApplication.context().getString(R.string.ReportTextTitle_5));
        docMap.put("ReportTextTitle_6", BaseApplication.context().getString(R.string.ReportTextTitle_6));
        docMap.put("ReportTextTitle_7", BaseApplication.context().getString(R.string.ReportTextTitle_7));
        docMap.put("ReportTextTitle_8", BaseApplication.context().getString(R.string.ReportTextTitle_8));
        docMap.put("ReportTextTitle_9", BaseApplication.context().getString(R.string.ReportTextTitle_9));
        docMap.put("ReportTextTitle_10", BaseApplication.context().getString(R.string.ReportTextTitle_10));
        docMap.put("ReportTextTitle_11", BaseApplication.context().getString(R.string.ReportTextTitle_11));
        docMap.put("ReportTextTitle_12", BaseApplication.context().getString(R.string.ReportTextTitle_12));
        docMap.put("ReportTextTitle_13", BaseApplication.context().getString(R.string.ReportTextTitle_13));
        docMap.put("ReportTextTitle_14", BaseApplication.context().getString(R.string.ReportTextTitle_14));
        docMap.put("ReportTextTitle_15", BaseApplication.context().getString(R.string.ReportTextTitle_15));
        docMap.put("ReportTextTitle_16", BaseApplication.context().getString(R.string.ReportTextTitle_16));
        docMap.put("ReportTextTitle_17", BaseApplication.context().getString(R.string.ReportTextTitle_17));
        docMap.put("ReportTextTitle_18", BaseApplication.context().getString(R.string.ReportTextTitle_18));
        docMap.put("ReportTextTitle_19", BaseApplication.context().getString(R.string.ReportTextTitle_19));
        docMap.put("ReportTextTitle_20", BaseApplication.context().getString(R.string.ReportTextTitle_20));
        docMap.put("ReportTextTitle_21", BaseApplication.context().getString(R.string.ReportTextTitle_21));
        docMap.put("ReportTextTitle_22", BaseApplication.context().getString(R.string.ReportTextTitle_22));
        docMap.put("ReportTextTitle_23", BaseApplication.context().getString(R.string.ReportTextTitle_23));
        docMap.put("ReportTextTitle_24", BaseApplication.context().getString(R.string.ReportTextTitle_24));
        docMap.put("ReportTextTitle_25", BaseApplication.context().getString(R.string.ReportTextTitle_25));
        docMap.put("ReportTextTitle_26", BaseApplication.context().getString(R.string.ReportTextTitle_26));
        docMap.put("ReportTextTitle_27", BaseApplication.context().getString(R.string.ReportTextTitle_27));
        docMap.put("ReportTextTitle_28", BaseApplication.context().getString(R.string.ReportTextTitle_28));
        docMap.put("ReportTextTitle_29", BaseApplication.context().getString(R.string.ReportTextTitle_29));
        docMap.put("ReportTextTitle_30", BaseApplication.context().getString(R.string.ReportTextTitle_30));
        docMap.put("ReportTextTitle_31", BaseApplication.context().getString(R.string.ReportTextTitle_31));
        docMap.put("ReportTextTitle_32", BaseApplication.context().getString(R.string.ReportTextTitle_32));
        docMap.put("ReportTextTitle_33", BaseApplication.context().getString(R.string.ReportTextTitle_33));
        docMap.put("ReportTextTitle_34", BaseApplication.context().getString(R.string.ReportTextTitle_34));
        docMap.put("ReportTextTitle_35", BaseApplication.context().getString(R.string.ReportTextTitle_35));
        docMap.put("ReportTextTitle_36", BaseApplication.context().getString(R.string.ReportTextTitle_36));
        docMap.put("ReportTextTitle_37", BaseApplication.context().getString(R.string.ReportTextTitle_37));
        docMap.put("ReportTextTitle_38", BaseApplication.context().getString(R.string.ReportTextTitle_38));
        docMap.put("ReportTextTitle_39", BaseApplication.context().getString(R.string.ReportTextTitle_39));
        docMap.put("ReportTextTitle_40", BaseApplication.context().getString(R.string.ReportTextTitle_40));
        docMap.put("ReportTextTitle_41", BaseApplication.context().getString(R.string.ReportTextTitle_41));
        docMap.put("ReportTextTitle_42", BaseApplication.context().getString(R.string.ReportTextTitle_42));
        docMap.put("ReportTextTitle_43", BaseApplication.context().getString(R.string.ReportTextTitle_43));
        docMap.put("ReportTextTitle_44", BaseApplication.context().getString(R.string.ReportTextTitle_44));
        docMap.put("ReportTextTitle_45", BaseApplication.context().getString(R.string.ReportTextTitle_45));
        docMap.put("ReportTextTitle_46", BaseApplication.context().getString(R.string.ReportTextTitle_46));
        docMap.put("ReportTextTitle_47", BaseApplication.context().getString(R.string.ReportTextTitle_47));
        docMap.put("ReportTextTitle_48", BaseApplication.context().getString(R.string.ReportTextTitle_48));
        docMap.put("ReportTextTitle_49", BaseApplication.context().getString(R.string.ReportTextTitle_49));
        docMap.put("ReportTextTitle_50", BaseApplication.context().getString(R.string.ReportTextTitle_50));
        docMap.put("ReportTextTitle_51", BaseApplication.context().getString(R.string.ReportTextTitle_51));
        docMap.put("ReportTextTitle_52", BaseApplication.context().getString(R.string.ReportTextTitle_52));
        docMap.put("ReportTextTitle_53", BaseApplication.context().getString(R.string.ReportTextTitle_53));
        docMap.put("ReportTextTitle_54", BaseApplication.context().getString(R.string.ReportTextTitle_54));
        docMap.put("ReportTextTitle_55", BaseApplication.context().getString(R.string.ReportTextTitle_55));
        docMap.put("ReportTextTitle_56", BaseApplication.context().getString(R.string.ReportTextTitle_56));
        docMap.put("ReportTextTitle_57", BaseApplication.context().getString(R.string.ReportTextTitle_57));
        docMap.put("ReportTextTitle_58", BaseApplication.context().getString(R.string.ReportTextTitle_58));
        docMap.put("ReportTextTitle_59", BaseApplication.context().getString(R.string.ReportTextTitle_59));
        docMap.put("ReportTextTitle_60", BaseApplication.context().getString(R.string.ReportTextTitle_60));
        docMap.put("ReportTextTitle_61", BaseApplication.context().getString(R.string.ReportTextTitle_61));
        docMap.put("ReportTextTitle_62", BaseApplication.context().getString(R.string.ReportTextTitle_62));
        docMap.put("ReportTextTitle_63", BaseApplication.context().getString(R.string.ReportTextTitle_63));
        docMap.put("ReportTextTitle_64", BaseApplication.context().getString(R.string.ReportTextTitle_64));
        docMap.put("ReportTextTitle_65", BaseApplication.context().getString(R.string.ReportTextTitle_65));
        docMap.put("ReportTextTitle_66", BaseApplication.context().getString(R.string.ReportTextTitle_66));
        docMap.put("ReportTextTitle_67", BaseApplication.context().getString(R.string.ReportTextTitle_67));
        docMap.put("ReportTextTitle_68", BaseApplication.context().getString(R.string.ReportTextTitle_68));
        docMap.put("ReportTextTitle_69", BaseApplication.context().getString(R.string.ReportTextTitle_69));
        docMap.put("ReportTextTitle_70", BaseApplication.context().getString(R.string.ReportTextTitle_70));
        docMap.put("ReportTextTitle_71", BaseApplication.context().getString(R.string.ReportTextTitle_71));
        docMap.put("ReportTextTitle_72", BaseApplication.context().getString(R.string.ReportTextTitle_72));
        docMap.put("ReportTextTitle_73", BaseApplication.context().getString(R.string.ReportTextTitle_73));
        docMap.put("ReportTextTitle_74", BaseApplication.context().getString(R.string.ReportTextTitle_74));
        docMap.put("ReportTextTitle_75", BaseApplication.context().getString(R.string.ReportTextTitle_75));
        docMap.put("ReportTextTitle_76", BaseApplication.context().getString(R.string.ReportTextTitle_76));
        // Debug output of the last resource caption only. It has no effect on the map.
        Log.d("reportMap00", "getDocMap: " + docMap.get("ReportTextTitle_76"));
        // These six captions contain count or name markers. They stay empty if the method returns
        // early because there are no videos. Otherwise they are rebuilt below once the counts are
        // known.
        docMap.put("ReportTextTitle_77", "");
        docMap.put("ReportTextTitle_78", "");
        docMap.put("ReportTextTitle_79", "");
        docMap.put("ReportTextTitle_80", "");
        docMap.put("ReportTextTitle_81", "");
        docMap.put("ReportTextTitle_82", "");
        docMap.put("ReportTextTitle_83", BaseApplication.context().getString(R.string.ReportTextTitle_83));
        docMap.put("ReportTextTitle_84", BaseApplication.context().getString(R.string.ReportTextTitle_84));


        // With no videos, the caller still gets the full default map: captions from resources,
        // empty sections and zero counts.
        if (videoInfos == null || videoInfos.size() == 0) {
            return docMap;
        }

        //项目基本信息
        EssentialInfo essentialInfo = getEssentialInfo(videoInfos);
        // TextUtils.htmlEncode escapes characters such as <, > and & so that user-entered task
        // text cannot break the surrounding XML when it is placed inside a w:t element.
        docMap.put("detection_name", TextUtils.htmlEncode(essentialInfo.getDetection_name()));
        docMap.put("detection_num", TextUtils.htmlEncode(essentialInfo.getDetection_num()));
        docMap.put("detection_unit", TextUtils.htmlEncode(essentialInfo.getDetection_unit()));
        docMap.put("report_date", essentialInfo.getReport_date());
        docMap.put("detection_place", TextUtils.htmlEncode(essentialInfo.getDetection_place()));
        docMap.put("detection_operator", TextUtils.htmlEncode(essentialInfo.getDetection_operator()));
        docMap.put("detection_date", TextUtils.htmlEncode(essentialInfo.getDetection_date()));
        docMap.put("checkout_equipment", essentialInfo.getCheckout_equipment());
        // Caption 77 is a resource template. Its ${detection_place} and ${detection_name} markers
        // are filled here from the essential info. Its ${pipe_count} marker is filled further
        // down, once the number of pipe rows is known.
        String title_77 = BaseApplication.context().getString(R.string.ReportTextTitle_77).replace("${detection_place}", TextUtils.htmlEncode(essentialInfo.getDetection_place())).replace("${detection_name}", TextUtils.htmlEncode(essentialInfo.getDetection_name()));

        //project_profile
        ProjectProfileInfo projectProfileInfo = getProjectProfileInfo(videoInfos);
        List<ProjectProfileInfo.RowInfo> rowInfoList = projectProfileInfo.getRowInfoList();
        if (rowInfoList != null && rowInfoList.size() > 0) {
            StringBuilder project_profile = new StringBuilder();
            for (ProjectProfileInfo.RowInfo rowInfo : rowInfoList) {
                // Each project row is one copy of PROJECT_PROFILE_ITEM with its start and end
                // wells (shown as start--end), diameter, length, material and type substituted,
                // all HTML-encoded. Rows are joined with newlines into a single string for the
                // project_profile key.
                String project_profile_item = PROJECT_PROFILE_ITEM.replace("${start_well}", TextUtils.htmlEncode(rowInfo.getStart_well())).replace("${end_well}", TextUtils.htmlEncode(rowInfo.getEnd_well())).replace("${pipe_diameter}", TextUtils.htmlEncode(rowInfo.getPipe_diameter())).replace("${pipe_range}", TextUtils.htmlEncode(rowInfo.getPipe_range())).replace("${pipe_meterial}", TextUtils.htmlEncode(rowInfo.getPipe_meterial())).replace("${pipe_type}", TextUtils.htmlEncode(rowInfo.getPipe_type()));
                project_profile.append(project_profile_item);
                project_profile.append("\n");
            }
            docMap.put("project_profile", project_profile.toString());
        }

        //defect_statistics
        DefectStatisticsInfo defectStatisticsInfo = getDefectStatisticsInfo(videoInfos);
        List<DefectStatisticsInfo.RowInfo> defectRowInfoList = defectStatisticsInfo.getRowInfoList();
        if (defectRowInfoList != null && defectRowInfoList.size() > 0) {
            StringBuilder defect_statistics = new StringBuilder();
            // These totals run across all pipe rows. Unlike the per-row cells, each total adds
            // both the fdl and the sdl count of the same level.
            int fdl1 = 0, fdl2 = 0, fdl3 = 0, fdl4 = 0;
            for (DefectStatisticsInfo.RowInfo rowInfo : defectRowInfoList) {
                String project_profile_item = DEFECT_STATISTICS_ITEM.replace("${start_well}", TextUtils.htmlEncode(rowInfo.getStart_well())).replace("${end_well}", TextUtils.htmlEncode(rowInfo.getEnd_well())).replace("${pipe_diameter}", TextUtils.htmlEncode(rowInfo.getPipe_diameter())).replace("${pipe_range}", TextUtils.htmlEncode(rowInfo.getPipe_range())).replace("${pipe_meterial}", TextUtils.htmlEncode(rowInfo.getPipe_meterial())).replace("${fdl1}", String.valueOf(rowInfo.getFdl1())).replace("${fdl2}", String.valueOf(rowInfo.getFdl2())).replace("${fdl3}", String.valueOf(rowInfo.getFdl3())).replace("${fdl4}", String.valueOf(rowInfo.getFdl4())).replace("${sdl1}", String.valueOf(rowInfo.getSdl1())).replace("${sdl2}", String.valueOf(rowInfo.getSdl2())).replace("${sdl3}", String.valueOf(rowInfo.getSdl3())).replace("${sdl4}", String.valueOf(rowInfo.getSdl4()));
                defect_statistics.append(project_profile_item);
                defect_statistics.append("\n");
                // For example, row A with fdl2 = 1 and sdl2 = 2, plus row B with fdl2 = 0 and sdl2
                // = 1, give a fdl2 total of 4. That total becomes defect_2_count.
                fdl1 += rowInfo.getFdl1() + rowInfo.getSdl1();
                fdl2 += rowInfo.getFdl2() + rowInfo.getSdl2();
                fdl3 += rowInfo.getFdl3() + rowInfo.getSdl3();
                fdl4 += rowInfo.getFdl4() + rowInfo.getSdl4();
            }
            docMap.put("defect_statistics", defect_statistics.toString());

            // defect_count is the sum of the four level totals. It therefore counts every detail
            // that scored level "1" to "4" in either category.
            String defectCount = String.valueOf(fdl1 + fdl2 + fdl3 + fdl4);
            docMap.put("defect_count", defectCount);
            docMap.put("defect_1_count", String.valueOf(fdl1));
            docMap.put("defect_2_count", String.valueOf(fdl2));
            docMap.put("defect_3_count", String.valueOf(fdl3));
            docMap.put("defect_4_count", String.valueOf(fdl4));

            title_77 = title_77.replace("${detection_name}", "0");

            // Captions 78 to 82 each receive one number, substituted into their own resource
            // template. Each one uses the same value as the matching defect_count or
            // defect_N_count key.
            docMap.put("ReportTextTitle_78", BaseApplication.context().getString(R.string.ReportTextTitle_78).replace("${defect_count}", defectCount));
            docMap.put("ReportTextTitle_79", BaseApplication.context().getString(R.string.ReportTextTitle_79).replace("${defect_1_count}", String.valueOf(fdl1)));
            docMap.put("ReportTextTitle_80", BaseApplication.context().getString(R.string.ReportTextTitle_80).replace("${defect_2_count}", String.valueOf(fdl2)));
            docMap.put("ReportTextTitle_81", BaseApplication.context().getString(R.string.ReportTextTitle_81).replace("${defect_3_count}", String.valueOf(fdl3)));
            docMap.put("ReportTextTitle_82", BaseApplication.context().getString(R.string.ReportTextTitle_82).replace("${defect_4_count}", String.valueOf(fdl4)));
        } else {

            // When there are no statistics rows, the same captions are still produced, with every
            // count set to "0", so their markers never reach the document unfilled.
            docMap.put("ReportTextTitle_78", BaseApplication.context().getString(R.string.ReportTextTitle_78).replace("${defect_count}", "0"));
            docMap.put("ReportTextTitle_79", BaseApplication.context().getString(R.string.ReportTextTitle_79).replace("${defect_1_count}", "0"));
            docMap.put("ReportTextTitle_80", BaseApplication.context().getString(R.string.ReportTextTitle_80).replace("${defect_2_count}", "0"));
            docMap.put("ReportTextTitle_81", BaseApplication.context().getString(R.string.ReportTextTitle_81).replace("${defect_3_count}", "0"));
            docMap.put("ReportTextTitle_82", BaseApplication.context().getString(R.string.ReportTextTitle_82).replace("${defect_4_count}", "0"));
        }

        //pipe_condition_assessment
        ConditionAssissmentInfo conditionAssissmentInfo = getDonditionAssismentInfo(defectStatisticsInfo);
        // The condition rows are derived from defectStatisticsInfo, one per statistics row in the
        // same order. Their count and order therefore match the defect table.
        List<ConditionAssissmentInfo.RowInfo> conditionAssissmentInfoRowInfoList = conditionAssissmentInfo.getRowInfoList();
        if (conditionAssissmentInfoRowInfoList != null && conditionAssissmentInfoRowInfoList.size() > 0) {
            StringBuilder pipe_condition_assessment = new StringBuilder();
            for (ConditionAssissmentInfo.RowInfo rowInfo : conditionAssissmentInfoRowInfoList) {
                // The grade values are ints and the risk indices come from the row, and all of
                // these are turned into strings with String.valueOf without HTML encoding. Only
                // the text fields taken from the task are encoded.
                String pipe_condition_assessment_item = PIPE_CONDITION_ASSESSMENT_ITEM.replace("${start_well}", TextUtils.htmlEncode(rowInfo.getStart_well())).replace("${end_well}", TextUtils.htmlEncode(rowInfo.getEnd_well())).replace("${pipe_diameter}", TextUtils.htmlEncode(rowInfo.getPipe_diameter())).replace("${pipe_range}", TextUtils.htmlEncode(rowInfo.getPipe_range())).replace("${pipe_meterial}", TextUtils.htmlEncode(rowInfo.getPipe_meterial())).replace("${pipe_sd_level}", String.valueOf(rowInfo.getPipe_sd_level())).replace("${pipe_fd_level}", String.valueOf(rowInfo.getPipe_fd_level())).replace("${pipe_sr_index}", String.valueOf(rowInfo.getPipe_sr_index())).replace("${pipe_sr_level}", String.valueOf(rowInfo.getPipe_sr_level())).replace("${pipe_fr_index}", String.valueOf(rowInfo.getPipe_fr_index())).replace("${pipe_fr_level}", String.valueOf(rowInfo.getPipe_fr_level()));
                pipe_condition_assessment.append(pipe_condition_assessment_item);
                pipe_condition_assessment.append("\n");
            }
            docMap.put("pipe_condition_assessment", pipe_condition_assessment.toString());
        }

        //pipe_synopsis and pipe_advice
        AdviceSynopsisInfo adviceSynopsisInfo = getAdviceSynopsisInfo(defectStatisticsInfo, conditionAssissmentInfo);
        // There is one advice entry per statistics row. An empty list here means there were no
        // statistics rows, which means no non-null videos.
        List<AdviceSynopsisInfo.PipeAdviceInfo> pipeAdviceInfoList = adviceSynopsisInfo.getPipeAdviceInfoList();
        if (pipeAdviceInfoList != null && pipeAdviceInfoList.size() > 0) {
            StringBuilder pipe_synopsis = new StringBuilder();
            StringBuilder pipe_advice = new StringBuilder();
            for (int i = 0; i < pipeAdviceInfoList.size(); i++) {
                // The synopsis and advice snippets come from the DocStrDetailUtil templates. The
                // same index i keeps the synopsis and the advice for one pipe adjacent in their
                // two parallel builders.
                String pipe_synopsis_item = DocStrDetailUtil.DT_ADVICE_PIPE_SYNOPSIS.replace("${start_well}", TextUtils.htmlEncode(pipeAdviceInfoList.get(i).getStart_well())).replace("${end_well}", TextUtils.htmlEncode(pipeAdviceInfoList.get(i).getEnd_well())).replace("${pipe_diameter}", TextUtils.htmlEncode(pipeAdviceInfoList.get(i).getPipe_diameter()));
                String pipe_advice_item = DocStrDetailUtil.DT_PIPE_ADVICE.replace("${pipe_fd_advice}", TextUtils.htmlEncode(pipeAdviceInfoList.get(i).getPipe_fd_advice())).replace("${pipe_sd_advice}", TextUtils.htmlEncode(pipeAdviceInfoList.get(i).getPipe_sd_advice())).replace("${start_well}", TextUtils.htmlEncode(pipeAdviceInfoList.get(i).getStart_well())).replace("${end_well}", TextUtils.htmlEncode(pipeAdviceInfoList.get(i).getEnd_well()));
                pipe_synopsis.append(pipe_synopsis_item);
                pipe_synopsis.append("\n");
                pipe_advice.append(pipe_advice_item);
                pipe_advice.append("\n");
            }
            docMap.put("pipe_synopsis", pipe_synopsis.toString());
            docMap.put("pipe_advice", pipe_advice.toString());
            // pipe_count is the number of advice entries. That equals the number of non-null
            // videos, because getDefectStatisticsInfo makes one row for each of them.
            docMap.put("pipe_count", String.valueOf(pipeAdviceInfoList.size()));

            // Fills the ${pipe_count} marker of caption 77 with the number of pipe rows. The else
            // branch puts 0 there instead.
            title_77 = title_77.replace("${detection_name}", String.valueOf(pipeAdviceInfoList.size())).replace("${pipe_count}", String.valueOf(pipeAdviceInfoList.size()));
        } else {
            title_77 = title_77.replace("${detection_name}", "0").replace("${pipe_count}", "0");
        }

        // Caption 77 is stored only after all of its markers have been handled, so it must come
        // after the advice step.
        docMap.put("ReportTextTitle_77", title_77);


        // Picture descriptions are built from picture metadata parsed again from each capture
        // file, independently of the defect statistics computed above.
        List<PicInfo> picInfoList = getPicInfoList(videoInfos);
        //defect_pic_description
        if (picInfoList != null && picInfoList.size() > 0) {
            StringBuilder defect_pic_description = new StringBuilder();
            for (PicInfo picInfo : picInfoList) {
                // Each PicInfo becomes one description block with its file name, pipe number,
                // distance, length, level, code, clock position and description HTML-encoded into
                // the DocStrDetailUtil template.
                String defect_pic_description_item = DocStrDetailUtil.DT_DEFECT_PIC_DESCRIPTION.replace("${defect_pic_file_name}", TextUtils.htmlEncode(picInfo.getDefect_pic_file_name())).replace("${pipe_num}", TextUtils.htmlEncode(picInfo.getPipe_num())).replace("${defect_cable_range}", TextUtils.htmlEncode(picInfo.getDefect_cable_range())).replace("${defect_length}", TextUtils.htmlEncode(picInfo.getDefect_length())).replace("${defect_level}", TextUtils.htmlEncode(picInfo.getDefect_level())).replace("${defect_name}", TextUtils.htmlEncode(picInfo.getDefect_name())).replace("${defect_clock}", TextUtils.htmlEncode(picInfo.getDefect_clock()));
                defect_pic_description_item = defect_pic_description_item.replace("${defect_description}", TextUtils.htmlEncode(picInfo.getDefect_description()));
                int defect_pic_id = picInfo.getDefect_pic_id();
                // The numeric picture id returned by getPicInfoList is inserted as is.
                defect_pic_description_item = defect_pic_description_item.replace("${defect_pic_id}",String.valueOf(defect_pic_id));
                defect_pic_description.append(defect_pic_description_item);
                // Two empty bold paragraphs follow every description block, spacing it from the
                // next block.
                defect_pic_description.append(DEFECT_PIC_DESCRIPTION_EXTRA);
            }
            docMap.put("defect_pic_description", defect_pic_description.toString());
        }

        return docMap;
    }

    //返回图片的相关信息
    private List<PicInfo> getPicInfoList(List<VideoInfo> videoInfos) {

        // Picture ids are handed out in this order: the first picture that is processed gets 10,
        // and every later picture takes the running counter, which starts at 14. For example,
        // picture A with no details gets 10. Picture B with two details gets 14 on both entries,
        // and the counter moves to 15. Picture C with no details then gets 15.
        List<PicInfo> picInfoList = new ArrayList<>();
        boolean start_defineStartPicId = true;
        int picDefineStartPicId = 14;
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo == null) {
                continue;
            }
            List<CapturePicture> capturePictures = videoInfo.getCapturePictures();
            if (capturePictures == null || capturePictures.size() == 0) {
                continue;
            }
            for (CapturePicture capturePicture : capturePictures) {
                String filename = capturePicture.getFilename();
                // The parse is tried with false first and then with true. Pictures that yield no
                // metadata either way are left out entirely and do not consume an id.
                PipeDefectImage pipeImage = PullXmlParseUtil.getPicQueXianXml(filename, false);
                if (pipeImage == null) {
                    pipeImage = PullXmlParseUtil.getPicQueXianXml(filename, true);
                }
                if (pipeImage == null) {
                    continue;
                }
                String pipeSection = pipeImage.getPipeSection();
                List<PipeDefectDetail> pipeDefectDetails = pipeImage.getPipeDefectDetails();
                //没有缺陷详情
                if (pipeDefectDetails == null || pipeDefectDetails.size() == 0) {
                    PicInfo picInfo = new PicInfo();
                    //先添加文件名
                    picInfo.setDefect_pic_file_name(filename.substring(filename.lastIndexOf("/") + 1, filename.length()));
                    if (pipeSection != null) {
                        picInfo.setPipe_num(pipeSection);

                    }
                    // A picture without defect details still gets one PicInfo entry carrying its
                    // file name and id. The fields that are not set here keep whatever defaults
                    // PicInfo has.
                    if (start_defineStartPicId) {
                        start_defineStartPicId = false;
                        picInfo.setDefect_pic_id(10);
                    } else {
                        picInfo.setDefect_pic_id(picDefineStartPicId);
                        picDefineStartPicId++;
                    }
                    picInfoList.add(picInfo);
                } else {
                    // A picture with several details produces one PicInfo per detail, and all of
                    // them share the same id, so they point at the same picture.
                    int picId = -1;
                    if (start_defineStartPicId) {
                        picId = 10;
                        start_defineStartPicId = false;
                    } else {
                        picId = picDefineStartPicId;
                    }
                    for (PipeDefectDetail pipeDefectDetail : pipeDefectDetails) {
                        PicInfo picInfo = new PicInfo();
                        //添加文件名
                        picInfo.setDefect_pic_file_name(filename.substring(filename.lastIndexOf("/") + 1, filename.length()));
                        if (pipeSection != null) {
                            picInfo.setPipe_num(pipeSection);
                        }
                        // A detail field overwrites the PicInfo value only when it is non-empty.
                        // Empty fields keep the PicInfo defaults.
                        picInfo.setDefect_pic_id(picId);
                        if (!TextUtils.isEmpty(pipeDefectDetail.getDistance())) {
                            picInfo.setDefect_cable_range(pipeDefectDetail.getDistance());
                        }
                        if (!TextUtils.isEmpty(pipeDefectDetail.getDefectLength())) {
                            picInfo.setDefect_length(pipeDefectDetail.getDefectLength());
                        }

                        if (!TextUtils.isEmpty(pipeDefectDetail.getDefectLevel())) {
                            picInfo.setDefect_level(pipeDefectDetail.getDefectLevel());
                        }
                        if (!TextUtils.isEmpty(pipeDefectDetail.getDefectCode())) {
                            picInfo.setDefect_name(pipeDefectDetail.getDefectCode());
                        }
                        if (!TextUtils.isEmpty(pipeDefectDetail.getClockExpression())) {
                            picInfo.setDefect_clock(pipeDefectDetail.getClockExpression());
                        }
                        if (!TextUtils.isEmpty(pipeDefectDetail.getDefectDescription())) {
                            picInfo.setDefect_description(pipeDefectDetail.getDefectDescription());
                        }
                        picInfoList.add(picInfo);
                    }
                    // The counter advances only when this picture used it. The first picture took
                    // 10, so it leaves the counter at 14 for the next one.
                    if(picId!=10){
                        picDefineStartPicId+=1;
                    }
                }
            }
        }

        return picInfoList;
    }


    /**
     * 修复建议
     */
    private AdviceSynopsisInfo getAdviceSynopsisInfo(DefectStatisticsInfo defectStatisticsInfo, ConditionAssissmentInfo conditionAssissmentInfo) {
        // Builds one advice entry per defect-statistics row. Repair levels are read from the
        // condition list at the same index, which works because getDonditionAssismentInfo builds
        // that list one-for-one, in order, from the same rows.
        AdviceSynopsisInfo res = new AdviceSynopsisInfo();
        List<DefectStatisticsInfo.RowInfo> defectRowInfoList = defectStatisticsInfo.getRowInfoList();
        List<ConditionAssissmentInfo.RowInfo> conditionAssissmentInfoRowInfoList = conditionAssissmentInfo.getRowInfoList();
        if (defectRowInfoList == null || defectRowInfoList.size() == 0) {
            return res;
        }
        for (int i = 0; i < defectRowInfoList.size(); i++) {
            AdviceSynopsisInfo.PipeAdviceInfo pipeAdviceInfo = new AdviceSynopsisInfo.PipeAdviceInfo();
            int pipeSrlevel = conditionAssissmentInfoRowInfoList.get(i).getPipe_sr_level();
            int pipeFrLevel = conditionAssissmentInfoRowInfoList.get(i).getPipe_fr_level();
            // The two advice texts come from the repair levels computed in
            // getDefectStatisticsInfo. The well, diameter, length, material and type values are
            // copied from the statistics row.
            pipeAdviceInfo.setPipe_fd_advice(getFunctionalRepairAdvice(pipeFrLevel));
            pipeAdviceInfo.setPipe_sd_advice(getStructuralRepairAdvice(pipeSrlevel));
            pipeAdviceInfo.setStart_well(defectRowInfoList.get(i).getStart_well());
            pipeAdviceInfo.setEnd_well(defectRowInfoList.get(i).getEnd_well());
            pipeAdviceInfo.setPipe_diameter(defectRowInfoList.get(i).getPipe_diameter());
            pipeAdviceInfo.setPipe_range(defectRowInfoList.get(i).getPipe_range());
            pipeAdviceInfo.setPipe_meterial(defectRowInfoList.get(i).getPipe_meterial());
            pipeAdviceInfo.setPipe_type(defectRowInfoList.get(i).getPipe_type());
            res.addPipeAdviceInfoList(pipeAdviceInfo);

        }
        return res;
    }

    /**
     * Maps a structural repair level from getRepairLevel, which ranges from 1 to 4, onto a
     * resource string. Level 0 and any value outside 0 to 4 both fall back to structAdvice0.
     */
    private String getStructuralRepairAdvice(int level) {
        switch (level) {
            case 0:
                return context.getString(R.string.structAdvice0);
            case 1:
                return context.getString(R.string.structAdvice1);
            case 2:
                return context.getString(R.string.structAdvice2);
            case 3:
                return context.getString(R.string.structAdvice3);
            case 4:
                return context.getString(R.string.structAdvice4);
            default:
                return context.getString(R.string.structAdvice0);
        }
    }

    /**
     * Functional counterpart of the method above, using funcAdvice1 to funcAdvice4. Level 0 and
     * any out-of-range value return the same structAdvice0 string as the structural mapping.
     */
    private String getFunctionalRepairAdvice(int level) {
        switch (level) {
            case 0:
                return context.getString(R.string.structAdvice0);
            case 1:
                return context.getString(R.string.funcAdvice1);
            case 2:
                return context.getString(R.string.funcAdvice2);
            case 3:
                return context.getString(R.string.funcAdvice3);
            case 4:
                return context.getString(R.string.funcAdvice4);
            default:
                return context.getString(R.string.structAdvice0);
        }
    }


    /**
     * 管道现状
     */
    private ConditionAssissmentInfo getDonditionAssismentInfo(DefectStatisticsInfo defectStatisticsInfo) {
        // Copies the identifying fields of each statistics row and renames its grades, risk
        // indices and repair levels into the condition-assessment fields. No new calculation
        // happens here.
        ConditionAssissmentInfo res = new ConditionAssissmentInfo();
        List<DefectStatisticsInfo.RowInfo> rowInfoList = defectStatisticsInfo.getRowInfoList();
        if (rowInfoList == null || rowInfoList.size() == 0) {
            return res;
        }
        for (DefectStatisticsInfo.RowInfo rowInfo : rowInfoList) {
            ConditionAssissmentInfo.RowInfo pipeForm = new ConditionAssissmentInfo.RowInfo();
            pipeForm.setStart_well(rowInfo.getStart_well());
            pipeForm.setEnd_well(rowInfo.getEnd_well());
            pipeForm.setPipe_diameter(rowInfo.getPipe_diameter());
            pipeForm.setPipe_range(rowInfo.getPipe_range());
            pipeForm.setPipe_meterial(rowInfo.getPipe_meterial());
            pipeForm.setPipe_fd_level(rowInfo.getFunc_level());
            pipeForm.setPipe_sd_level(rowInfo.getStruct_level());
            pipeForm.setPipe_fr_index(rowInfo.getFunc_ri());
            pipeForm.setPipe_fr_level(rowInfo.getFunc_rl());
            pipeForm.setPipe_sr_index(rowInfo.getStruct_ri());
            pipeForm.setPipe_sr_level(rowInfo.getStruct_rl());
            res.addRowInfoList(pipeForm);
        }
        return res;
    }


    /**
     * 统计表
     */
    private DefectStatisticsInfo getDefectStatisticsInfo(List<VideoInfo> videoInfos) {
        // Produces one row per non-null video, in input order. The recordTaskInfo is read without
        // a null check, so every non-null video must carry one.
        DefectStatisticsInfo res = new DefectStatisticsInfo();

        //对视频一一处理
        for (VideoInfo videoInfo : videoInfos) {

            //没有视频信息，跳过
            if (videoInfo == null) {
                continue;
            }
            RecordTaskInfo recordTaskInfo = videoInfo.getRecordTaskInfo();
            List<CapturePicture> capturePictures = videoInfo.getCapturePictures();

            //生成表格item
            DefectStatisticsInfo.RowInfo rowInfo = new DefectStatisticsInfo.RowInfo();
            // Task fields are copied only when non-empty. Otherwise the RowInfo defaults stay in
            // place.
            if (!TextUtils.isEmpty(recordTaskInfo.getTask_start())) {
                rowInfo.setStart_well(recordTaskInfo.getTask_start());
            }
            if (!TextUtils.isEmpty(recordTaskInfo.getTask_end())) {
                rowInfo.setEnd_well(recordTaskInfo.getTask_end());
            }
            if (!TextUtils.isEmpty(recordTaskInfo.getTask_diameter())) {
                rowInfo.setPipe_diameter(recordTaskInfo.getTask_diameter());
            }
            if (!TextUtils.isEmpty(recordTaskInfo.getPipeLength())) {
                rowInfo.setPipe_range(recordTaskInfo.getPipeLength());
            }
            if (!TextUtils.isEmpty(recordTaskInfo.getTask_guancai())) {
                rowInfo.setPipe_meterial(recordTaskInfo.getTask_guancai());
            }

            //定义第一类和第二类缺陷得分数组
            List<Float> FirstTypeDefectLevelScore = new ArrayList<>();
            // These lists collect length-weighted scores for details of defectTypes[1] and for all
            // other counted types respectively. They are averaged after the loop.
            List<Float> SecondTypeDefectLevelScore = new ArrayList<>();

            int fdl1, fdl2, fdl3, fdl4, sdl1, sdl2, sdl3, sdl4;
            float structMaxScore, funcMaxScore;
            //处理缺陷
            if (capturePictures != null && capturePictures.size() > 0) {
                // All eight counters and both maximum scores start at zero for every video. Both
                // branches initialise them, so they are always defined when they are used below.
                fdl1 = fdl2 = fdl3 = fdl4 = sdl1 = sdl2 = sdl3 = sdl4 = 0;
                structMaxScore = funcMaxScore = 0;
                for (CapturePicture capturePicture : capturePictures) {
                    if (capturePicture == null) {
                        continue;
                    }
                    // Uses the same acceptance rule as getDefectPicPathList: a capture without the
                    // header must name a defect file. Unlike that method, this one does not check
                    // that the files exist.
                    if (!ReadFileUtil.readFileHasHead(capturePicture.getFilename()) && TextUtils.isEmpty(capturePicture.getDefectFilename())) {
                        continue;
                    }
                    // The parse is tried with false and then true, as in getPicInfoList. Captures
                    // that yield no metadata or no details contribute nothing to the row.
                    PipeDefectImage pipeDefectImage = PullXmlParseUtil.getPicQueXianXml(capturePicture.getFilename(), false);
                    if (pipeDefectImage == null) {
                        pipeDefectImage = PullXmlParseUtil.getPicQueXianXml(capturePicture.getFilename(), true);
                    }
                    if (pipeDefectImage == null) {
                        continue;
                    }
                    List<PipeDefectDetail> pipeDefectDetails = pipeDefectImage.getPipeDefectDetails();
                    if (pipeDefectDetails == null || pipeDefectDetails.size() == 0) {
                        continue;
                    }

                    //各个缺陷的种类
                    String[] defectTypes = BaseApplication.context().getResources().getStringArray(R.array.que_xian_style);
                    // Details whose type equals the first entry of the que_xian_style array are
                    // ignored. Details of the second entry go to the first branch below. Every
                    // other type goes to the second branch.
                    for (PipeDefectDetail pipeDefectDetail : pipeDefectDetails) {
                        //定义缺陷等级
                        int level;
                        //定义缺陷长度
                        float length;
                        //先确定缺陷类型是否符合要求
                        String defectLevel = pipeDefectDetail.getDefectLevel();
                        String defectType = pipeDefectDetail.getDefectType();
                        // A detail with no level or no type is skipped completely and is neither
                        // scored nor counted.
                        if (defectLevel == null || defectType == null || defectType.equals(defectTypes[0])) {
                            continue;
                        }
                        try {
                            // A level that cannot be parsed is scored as 1, which is 0.5 points.
                            // Because the switch below matches the raw string, such a detail adds
                            // to none of the level counts.
                            level = Integer.valueOf(defectLevel);
                        } catch (Exception e) {
                            level = 1;
                            e.printStackTrace();
                        }
                        try {
                            // A missing or unparseable length becomes 0. That excludes the detail
                            // from the averaged list, but its score still counts toward the
                            // maximum.
                            length = Float.valueOf(pipeDefectDetail.getDefectLength());
                        } catch (Exception e) {
                            length = 0;
                            e.printStackTrace();
                        }
                        // The score is 0.5, 2, 5 or 10 for levels 1 to 4, and 0 for any other
                        // level.
                        float tempScore = getPipeScoreByLevel(level);
                        if (defectType.equals(defectTypes[1])) {
                            //第一类缺陷部分
                            if (tempScore > structMaxScore) {
                                structMaxScore = tempScore;
                            }
                            //长度大于1的放入数组，不超过1.5的乘以1.1
                            if (length > 1.5) {
                                // Only details longer than 1 are averaged. Lengths above 1.5 add
                                // the plain score. Lengths above 1 and up to 1.5 add the score
                                // times 1.1, so a level-2 detail of length 1.2 adds 2.2. Details
                                // of length 1 or less affect only the maximum.
                                FirstTypeDefectLevelScore.add(tempScore);
                            } else if (length > 1) {
                                FirstTypeDefectLevelScore.add(tempScore * 1.1F);
                            }
                            // Counts use the string level, so only the exact values "1" to "4" are
                            // counted. The counts for this branch go into the sdl counters.
                            switch (defectLevel) {
                                case "1":
                                    sdl1++;
                                    break;
                                case "2":
                                    sdl2++;
                                    break;
                                case "3":
                                    sdl3++;
                                    break;
                                case "4":
                                    sdl4++;
                                    break;
                                default:
                                    break;
                            }

                        }
                        //第二类缺陷部分
                        else {
                            // Same scoring as the first branch, but it feeds funcMaxScore, the
                            // second list and the fdl counters.
                            if (tempScore > funcMaxScore) {
                                funcMaxScore = tempScore;
                            }
                            //长度大于1的放入数组，不超过1.5的乘以1.1
                            if (length > 1.5) {
                                SecondTypeDefectLevelScore.add(tempScore);
                            } else if (length > 1) {
                                SecondTypeDefectLevelScore.add(tempScore * 1.1F);
                            }
                            switch (defectLevel) {
                                case "1":
                                    fdl1++;
                                    break;
                                case "2":
                                    fdl2++;
                                    break;
                                case "3":
                                    fdl3++;
                                    break;
                                case "4":
                                    fdl4++;
                                    break;
                                default:
                                    break;
                            }

                        }


                    }
                }
            } else {
                // A video with no captures gets an all-zero row. That leads to level 1 grades,
                // with risk indices that depend only on the region, diameter and soil values.
                fdl1 = fdl2 = fdl3 = fdl4 = sdl1 = sdl2 = sdl3 = sdl4 = 0;
                structMaxScore = funcMaxScore = 0;
            }

            // The row score is the larger of the highest single score and the average of the
            // length-weighted list. For example, a list of [2.2, 5.0] averages 3.6, so the maximum
            // of 5.0 is kept. A lone 2.2 beats its own maximum of 2.0.
            float tempScore = 0;
            if (FirstTypeDefectLevelScore.size() > 0) {
                float sum = 0;
                for (float score : FirstTypeDefectLevelScore) {
                    sum += score;
                }
                tempScore = sum / FirstTypeDefectLevelScore.size();
            }
            if (tempScore > structMaxScore) {
                structMaxScore = tempScore;
            }
            rowInfo.setF(structMaxScore);
            // The grade follows getLevelByYOrF. A score of 5.0 gives grade 3 and a score of 2.2
            // gives grade 2.
            int struct_level = getLevelByYOrF(structMaxScore);
            rowInfo.setStruct_level(struct_level);
            //计算风险指数
            int environIndex = getRegionValue(recordTaskInfo.getPlaceImportance());
            // The region, diameter and soil values are read again for every row from the same
            // task, then weighted into the risk indices below.
            int pipeIndex = getPipeImportantValue(recordTaskInfo.getTask_diameter());
            int soilIndex = getSoilImportantValue(recordTaskInfo.getSoilInfluence());
            // Structural index = score × 0.7 + region × 0.1 + diameter value × 0.05 + soil × 0.15.
            // For example, with score 5, region 3, diameter value 3 and soil 6, the index is 3.5 +
            // 0.3 + 0.15 + 0.9 = 4.85, which gives repair level 3.
            float struc_ri = (float) (structMaxScore * 0.7F  + 0.1 * environIndex + 0.05 * pipeIndex + 0.15 * soilIndex);
            rowInfo.setStruct_ri(NumberUtil.getDecimalDit(struc_ri, 100));
            //计算修复等级
            int struct_rl = getRepairLevel(struc_ri);
            // The repair level is taken from the index before NumberUtil.getDecimalDit is applied,
            // so the stored index and the level come from slightly different values.
            rowInfo.setStruct_rl(struct_rl);


            //第二类缺陷得分
            tempScore = 0;
            // The second category is averaged in the same way as the first, reusing tempScore
            // after resetting it to zero.
            if (SecondTypeDefectLevelScore.size() > 0) {
                float sum = 0;
                for (float score : SecondTypeDefectLevelScore) {
                    sum += score;
                }
                tempScore = sum / SecondTypeDefectLevelScore.size();
            }
            if (tempScore > funcMaxScore) {
                funcMaxScore = tempScore;
            }
            rowInfo.setG(funcMaxScore);
            int func_level = getLevelByYOrF(funcMaxScore);
            rowInfo.setFunc_level(func_level);
            //计算风险指数
            float func_ri = (float) (funcMaxScore * 0.8F + 0.15F * environIndex + 0.05F * pipeIndex);
            // The functional index just computed is score × 0.8 + region × 0.15 + diameter value ×
            // 0.05, with no soil term. For example, score 2, region 6 and diameter value 0 give
            // 1.6 + 0.9 = 2.5, which gives repair level 2.
            rowInfo.setFunc_ri(NumberUtil.getDecimalDit(func_ri, 100));
            //计算修复等级
            int func_rl = this.getRepairLevel(func_ri);
            rowInfo.setFunc_rl(func_rl);

            // The per-level counts go into the table cells as they are. getDocMap later adds fdl
            // and sdl counts of the same level together for the totals.
            rowInfo.setFdl1(fdl1);
            rowInfo.setFdl2(fdl2);
            rowInfo.setFdl3(fdl3);
            rowInfo.setFdl4(fdl4);

            rowInfo.setSdl1(sdl1);
            rowInfo.setSdl2(sdl2);
            rowInfo.setSdl3(sdl3);
            rowInfo.setSdl4(sdl4);

            //加入数组中
            res.addRowInfoList(rowInfo);
        }
        return res;
    }

    /**
     * A numeric string is returned unchanged, so "8" gives 8 and any other integer passes through
     * without a range check. Otherwise, empty text gives 0, and the entries at indexes 0 to 3 of
     * record_task_soil_effect map to 0, 6, 8 and 10. Any other text gives 0.
     */
    public static int getSoilImportantValue(String soil) {
        try {
            return Integer.valueOf(soil);
        } catch (Exception exception) {
            if (TextUtils.isEmpty(soil)) {
                return 0;
            }
            String[] soilImportants = BaseApplication.context().getResources().getStringArray(R.array.record_task_soil_effect);
            if (soil.equals(soilImportants[0])) {
                return 0;
            }
            if (soil.equals(soilImportants[1])) {
                return 6;
            }
            if (soil.equals(soilImportants[2])) {
                return 8;
            }
            if (soil.equals(soilImportants[3])) {
                return 10;
            }
            return 0;
        }
    }

    /**
     * The diameter text becomes a size in one of two ways. Text containing "*" or "X" uses
     * PipeUtil.getMaxDiameter; any other text is parsed as an int. A parse failure leaves the size
     * at 0.
     */
    private int getPipeImportantValue(String pipe_diameter) {
        int size = 0;
        if (!TextUtils.isEmpty(pipe_diameter)) {
            try {

                if (pipe_diameter != null && (pipe_diameter.contains("*") || pipe_diameter.contains("X"))) {
                    size = PipeUtil.getMaxDiameter(pipe_diameter);
                } else {
                    size = Integer.valueOf(pipe_diameter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The size bands are: above 1500 gives 10, 1001 to 1500 gives 6, 600 to 1000 gives 3, and
        // anything below 600 gives 0. For example, "800" gives 3 and "1200" gives 6.
        if (size > 1500) {
            return 10;
        }
        if (size > 1000) {
            return 6;
        }
        if (size >= 600) {
            return 3;
        }
        return 0;
    }

    /**
     * Same pattern as getSoilImportantValue: numeric text passes through unchanged. Entries 0 to 3
     * of record_task_regional_important map to 0, 3, 6 and 10. Empty or unmatched text gives 0.
     */
    public static int getRegionValue(String placeImportance) {
        try {
            return Integer.valueOf(placeImportance);
        } catch (Exception exception) {
            String[] regions = BaseApplication.context().getResources().getStringArray(R.array.record_task_regional_important);
            if (TextUtils.isEmpty(placeImportance)) {
                return 0;
            }
            if (placeImportance.equals(regions[0])) {
                return 0;
            }
            if (placeImportance.equals(regions[1])) {
                return 3;
            }
            if (placeImportance.equals(regions[2])) {
                return 6;
            }
            if (placeImportance.equals(regions[3])) {
                return 10;
            }
            return 0;
        }
    }

    /**
     * 项目概况
     */
    private ProjectProfileInfo getProjectProfileInfo(List<VideoInfo> videoInfos) {

        // Adds one row per video that has a RecordTaskInfo and skips null videos. The row count
        // can therefore be lower than the number of statistics rows when a task is missing.
        ProjectProfileInfo res = new ProjectProfileInfo();
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo == null) {
                continue;
            }
            RecordTaskInfo recordTaskInfo = videoInfo.getRecordTaskInfo();
            if (recordTaskInfo != null) {
                ProjectProfileInfo.RowInfo rowInfo = new ProjectProfileInfo.RowInfo();
                if (!TextUtils.isEmpty(recordTaskInfo.getTask_start())) {
                    rowInfo.setStart_well(recordTaskInfo.getTask_start());
                }
                if (!TextUtils.isEmpty(recordTaskInfo.getTask_end())) {
                    rowInfo.setEnd_well(recordTaskInfo.getTask_end());
                }
                if (!TextUtils.isEmpty(recordTaskInfo.getTask_diameter())) {
                    rowInfo.setPipe_diameter(recordTaskInfo.getTask_diameter());
                }
                if (!TextUtils.isEmpty(recordTaskInfo.getPipeLength())) {
                    rowInfo.setPipe_range(recordTaskInfo.getPipeLength());
                }

                if (!TextUtils.isEmpty(recordTaskInfo.getTask_guancai())) {
                    rowInfo.setPipe_meterial(recordTaskInfo.getTask_guancai());
                }

                if (!TextUtils.isEmpty(recordTaskInfo.getTask_sort())) {
                    rowInfo.setPipe_type(recordTaskInfo.getTask_sort());
                }
                res.addRowInfoList(rowInfo);
            }
        }

        return res;
    }

    /**
     * 项目基本信息
     */
    private EssentialInfo getEssentialInfo(List<VideoInfo> videoInfos) {

        // The report date and equipment do not depend on the videos. Each task field is
        // overwritten by every later video that has a non-empty value, so the last non-empty value
        // in list order wins.
        EssentialInfo res = new EssentialInfo();
        res.setReport_date(TimeUtil.getTimeDateE());
        res.setCheckout_equipment(PathInterface.Checkout_Equipment);
        for (int index = 0; index < videoInfos.size(); index++) {

            VideoInfo videoInfo = videoInfos.get(index);
            if (videoInfo == null) {
                continue;
            }
            RecordTaskInfo recordTaskInfo = videoInfo.getRecordTaskInfo();
            if (recordTaskInfo != null) {

                if (!TextUtils.isEmpty(recordTaskInfo.getTask_name())) {
                    res.setDetection_name(recordTaskInfo.getTask_name());
                }

                if (!TextUtils.isEmpty(recordTaskInfo.getTask_id())) {
                    res.setDetection_num(recordTaskInfo.getTask_id());
                }

                if (!TextUtils.isEmpty(recordTaskInfo.getTask_computer())) {
                    res.setDetection_unit(recordTaskInfo.getTask_computer());
                }

                if (!TextUtils.isEmpty(recordTaskInfo.getTask_place())) {
                    res.setDetection_place(recordTaskInfo.getTask_place());
                }

                if (!TextUtils.isEmpty(recordTaskInfo.getTask_people())) {
                    res.setDetection_operator(recordTaskInfo.getTask_people());
                }

                if (!TextUtils.isEmpty(recordTaskInfo.getTask_date())) {
                    res.setDetection_date(recordTaskInfo.getTask_date());
                }
            }

        }
        return res;
    }

    //返回得分对应的级别
    private int getLevelByYOrF(float score) {
        // Score bands: above 6 gives 4, above 3 up to 6 gives 3, above 1 up to 3 gives 2, and
        // everything else gives 1, including 0. For example, 0.5 gives 1, 2.2 gives 2 and 10 gives
        // 4.
        if (score > 6) {
            return 4;
        } else if (score > 3 && score <= 6) {
            return 3;
        } else if (score > 1 && score <= 3) {
            return 2;
        }
        return 1;
    }

    //返回缺陷等级对应的得分
    private float getPipeScoreByLevel(int level) {
        // Scores for defect levels 1 to 4 are 0.5, 2, 5 and 10. Any other level, including 0 and
        // negative values, scores 0.
        float score = 0;
        switch (level) {
            case 1:
                score = 0.5F;
                break;
            case 2:
                score = 2.0F;
                break;
            case 3:
                score = 5.0F;
                break;
            case 4:
                score = 10.0F;
                break;
            default:
                break;
        }
        return score;
    }

    private int getRepairLevel(float ri) {
        // Risk index bands: above 7 gives 4, above 4 up to 7 gives 3, above 1 up to 4 gives 2, and
        // everything else gives 1. For example, 4.85 gives 3 and 2.5 gives 2.
        if (ri > 7) {
            return 4;
        } else if (ri > 4 && ri <= 7) {
            return 3;
        } else if (ri > 1 && ri <= 4) {
            return 2;
        }
        return 1;
    }

}
