package com.torvatec.peek2.utils.doc_utils;

/**
 * WordprocessingML fragments of the report's document.xml, filled by DocMapUtil with
 * String.replace. DT_DEFECT_PIC_DESCRIPTION shows the picture whose relationship id is
 * "rId" + defect_pic_id, so the report skeleton's word/_rels/document.xml.rels must map those ids
 * to the word/media entries.
 */
public class DocStrDetailUtil {

    /** One paragraph naming a pipe section: "start--end (diameter mm)". */
    public static final String DT_ADVICE_PIPE_SYNOPSIS = "<w:p>\n<w:r>\n<w:t xml:space=\"preserve\">${start_well}--${end_well} (${pipe_diameter}mm)</w:t>\n</w:r>\n</w:p>";

    /** One paragraph with a pipe section's structural and functional repair advice. */
    public static final String DT_PIPE_ADVICE = "<w:p>\n<w:r>\n<w:rPr>\n<w:b/>\n</w:rPr>\n<w:t xml:space=\"preserve\">${start_well}--${end_well}: </w:t>\n</w:r>\n<w:r>\n<w:t xml:space=\"preserve\">${pipe_sd_advice} ${pipe_fd_advice}</w:t>\n</w:r>\n</w:p>";

    /** One defect: its picture, then file, pipe, code, grade, distance, length, clock and description. */
    public static final String DT_DEFECT_PIC_DESCRIPTION = "<w:p>\n<w:r>\n<w:drawing>\n"
            + "<wp:inline xmlns:wp=\"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing\" distT=\"0\" distB=\"0\" distL=\"0\" distR=\"0\">\n"
            + "<wp:extent cx=\"4320000\" cy=\"3240000\"/>\n<wp:docPr id=\"${defect_pic_id}\" name=\"${defect_pic_file_name}\"/>\n"
            + "<a:graphic xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">\n<a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\">\n"
            + "<pic:pic xmlns:pic=\"http://schemas.openxmlformats.org/drawingml/2006/picture\">\n<pic:nvPicPr>\n<pic:cNvPr id=\"0\" name=\"${defect_pic_file_name}\"/>\n<pic:cNvPicPr/>\n</pic:nvPicPr>\n"
            + "<pic:blipFill>\n<a:blip xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:embed=\"rId${defect_pic_id}\"/>\n<a:stretch>\n<a:fillRect/>\n</a:stretch>\n</pic:blipFill>\n"
            + "<pic:spPr>\n<a:xfrm>\n<a:off x=\"0\" y=\"0\"/>\n<a:ext cx=\"4320000\" cy=\"3240000\"/>\n</a:xfrm>\n<a:prstGeom prst=\"rect\">\n<a:avLst/>\n</a:prstGeom>\n</pic:spPr>\n"
            + "</pic:pic>\n</a:graphicData>\n</a:graphic>\n</wp:inline>\n</w:drawing>\n</w:r>\n</w:p>\n"
            + "<w:p>\n<w:r>\n<w:t xml:space=\"preserve\">${defect_pic_file_name}  ${pipe_num}  ${defect_name}  ${defect_level}  ${defect_cable_range}m  ${defect_length}m  ${defect_clock}</w:t>\n</w:r>\n</w:p>\n"
            + "<w:p>\n<w:r>\n<w:t xml:space=\"preserve\">${defect_description}</w:t>\n</w:r>\n</w:p>";
}
