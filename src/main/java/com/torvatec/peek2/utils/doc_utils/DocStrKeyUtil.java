/*
 * Defines only public static final String constants, with no methods or state. The values are
 * plain lowercase or mixed-case identifiers. The numbered ReportTextTitle group makes up most of
 * the members.
 */
package com.torvatec.peek2.utils.doc_utils;

public class DocStrKeyUtil {
    public static final String KEY_DETECTION_UNIT = "detection_unit";
    public static final String KEY_DETECTION_PLACE = "detection_place";
    public static final String KEY_REPORT_DATE = "report_date";
    public static final String KEY_DETECTION_NUM = "detection_num";
    public static final String KEY_DETECTION_NAME = "detection_name";
    /**
     * The value is "pipe_synopsis" and has no part matching ADVICE in the constant's name, so code
     * must use the constant and not rebuild the string from the name.
     */
    public static final String KEY_ADVICE_PIPE_SYNOPSIS = "pipe_synopsis";
    public static final String KEY_TABLE_PROJECT_PROFILE = "project_profile";
    public static final String KEY_CHECKOUT_EQUIPMENT = "checkout_equipment";

    public static final String KEY_DETECTION_DATE = "detection_date";

    public static final String KEY_DETECTION_OPRATOR = "detection_operator";
    public static final String KEY_DEFECT_STATISTICS = "defect_statistics";

    public static final String KEY_DEFECT_PIC_DESCRIPTION = "defect_pic_description";
    /**
     * The four level keys differ only in the digit 1 to 4 between "defect_" and "_count".
     * KEY_DEFECT_COUNT below carries no digit.
     */
    public static final String KEY_DEFECT_level1_COUNT = "defect_1_count";
    public static final String KEY_DEFECT_level2_COUNT = "defect_2_count";
    public static final String KEY_DEFECT_level3_COUNT = "defect_3_count";
    public static final String KEY_DEFECT_level4_COUNT = "defect_4_count";
    public static final String KEY_DEFECT_COUNT = "defect_count";
    /**
     * The value is "pipe_count", and the ALL in the constant's name does not appear in it.
     */
    public static final String KEY_PIPE_ALL_COUNT = "pipe_count";

    public static final String KEY_PIPE_CONDITION_ASSESSMENT = "pipe_condition_assessment";
    public static final String KEY_PIPE_ADVICE = "pipe_advice";

    /**
     * The numbered title keys run contiguously from 0 to 84, 85 in all. Each value equals the
     * constant's name with the KEY_ prefix removed, e.g. KEY_ReportTextTitle_0 holds
     * "ReportTextTitle_0".
     */
    public static final String KEY_ReportTextTitle_0 = "ReportTextTitle_0";
    public static final String KEY_ReportTextTitle_1 = "ReportTextTitle_1";
    public static final String KEY_ReportTextTitle_2 = "ReportTextTitle_2";
    public static final String KEY_ReportTextTitle_3 = "ReportTextTitle_3";
    public static final String KEY_ReportTextTitle_4 = "ReportTextTitle_4";
    public static final String KEY_ReportTextTitle_5 = "ReportTextTitle_5";
    public static final String KEY_ReportTextTitle_6 = "ReportTextTitle_6";
    public static final String KEY_ReportTextTitle_7 = "ReportTextTitle_7";
    public static final String KEY_ReportTextTitle_8 = "ReportTextTitle_8";
    public static final String KEY_ReportTextTitle_9 = "ReportTextTitle_9";
    public static final String KEY_ReportTextTitle_10 = "ReportTextTitle_10";
    public static final String KEY_ReportTextTitle_11 = "ReportTextTitle_11";
    public static final String KEY_ReportTextTitle_12 = "ReportTextTitle_12";
    public static final String KEY_ReportTextTitle_13 = "ReportTextTitle_13";
    public static final String KEY_ReportTextTitle_14 = "ReportTextTitle_14";
    public static final String KEY_ReportTextTitle_15 = "ReportTextTitle_15";
    public static final String KEY_ReportTextTitle_16 = "ReportTextTitle_16";
    public static final String KEY_ReportTextTitle_17 = "ReportTextTitle_17";
    public static final String KEY_ReportTextTitle_18 = "ReportTextTitle_18";
    public static final String KEY_ReportTextTitle_19 = "ReportTextTitle_19";
    public static final String KEY_ReportTextTitle_20 = "ReportTextTitle_20";
    public static final String KEY_ReportTextTitle_21 = "ReportTextTitle_21";
    public static final String KEY_ReportTextTitle_22 = "ReportTextTitle_22";
    public static final String KEY_ReportTextTitle_23 = "ReportTextTitle_23";
    public static final String KEY_ReportTextTitle_24 = "ReportTextTitle_24";
    public static final String KEY_ReportTextTitle_25 = "ReportTextTitle_25";
    public static final String KEY_ReportTextTitle_26 = "ReportTextTitle_26";
    public static final String KEY_ReportTextTitle_27 = "ReportTextTitle_27";
    public static final String KEY_ReportTextTitle_28 = "ReportTextTitle_28";
    public static final String KEY_ReportTextTitle_29 = "ReportTextTitle_29";
    public static final String KEY_ReportTextTitle_30 = "ReportTextTitle_30";
    public static final String KEY_ReportTextTitle_31 = "ReportTextTitle_31";
    public static final String KEY_ReportTextTitle_32 = "ReportTextTitle_32";
    public static final String KEY_ReportTextTitle_33 = "ReportTextTitle_33";
    public static final String KEY_ReportTextTitle_34 = "ReportTextTitle_34";
    public static final String KEY_ReportTextTitle_35 = "ReportTextTitle_35";
    public static final String KEY_ReportTextTitle_36 = "ReportTextTitle_36";
    public static final String KEY_ReportTextTitle_37 = "ReportTextTitle_37";
    public static final String KEY_ReportTextTitle_38 = "ReportTextTitle_38";
    public static final String KEY_ReportTextTitle_39 = "ReportTextTitle_39";
    public static final String KEY_ReportTextTitle_40 = "ReportTextTitle_40";
    public static final String KEY_ReportTextTitle_41 = "ReportTextTitle_41";
    public static final String KEY_ReportTextTitle_42 = "ReportTextTitle_42";
    public static final String KEY_ReportTextTitle_43 = "ReportTextTitle_43";
    public static final String KEY_ReportTextTitle_44 = "ReportTextTitle_44";
    public static final String KEY_ReportTextTitle_45 = "ReportTextTitle_45";
    public static final String KEY_ReportTextTitle_46 = "ReportTextTitle_46";
    public static final String KEY_ReportTextTitle_47 = "ReportTextTitle_47";
    public static final String KEY_ReportTextTitle_48 = "ReportTextTitle_48";
    public static final String KEY_ReportTextTitle_49 = "ReportTextTitle_49";
    public static final String KEY_ReportTextTitle_50 = "ReportTextTitle_50";
    public static final String KEY_ReportTextTitle_51 = "ReportTextTitle_51";
    public static final String KEY_ReportTextTitle_52 = "ReportTextTitle_52";
    public static final String KEY_ReportTextTitle_53 = "ReportTextTitle_53";
    public static final String KEY_ReportTextTitle_54 = "ReportTextTitle_54";
    public static final String KEY_ReportTextTitle_55 = "ReportTextTitle_55";
    public static final String KEY_ReportTextTitle_56 = "ReportTextTitle_56";
    public static final String KEY_ReportTextTitle_57 = "ReportTextTitle_57";
    public static final String KEY_ReportTextTitle_58 = "ReportTextTitle_58";
    public static final String KEY_ReportTextTitle_59 = "ReportTextTitle_59";
    public static final String KEY_ReportTextTitle_60 = "ReportTextTitle_60";
    public static final String KEY_ReportTextTitle_61 = "ReportTextTitle_61";
    public static final String KEY_ReportTextTitle_62 = "ReportTextTitle_62";
    public static final String KEY_ReportTextTitle_63 = "ReportTextTitle_63";
    public static final String KEY_ReportTextTitle_64 = "ReportTextTitle_64";
    public static final String KEY_ReportTextTitle_65 = "ReportTextTitle_65";
    public static final String KEY_ReportTextTitle_66 = "ReportTextTitle_66";
    public static final String KEY_ReportTextTitle_67 = "ReportTextTitle_67";
    public static final String KEY_ReportTextTitle_68 = "ReportTextTitle_68";
    public static final String KEY_ReportTextTitle_69 = "ReportTextTitle_69";
    public static final String KEY_ReportTextTitle_70 = "ReportTextTitle_70";
    public static final String KEY_ReportTextTitle_71 = "ReportTextTitle_71";
    public static final String KEY_ReportTextTitle_72 = "ReportTextTitle_72";
    public static final String KEY_ReportTextTitle_73 = "ReportTextTitle_73";
    public static final String KEY_ReportTextTitle_74 = "ReportTextTitle_74";
    public static final String KEY_ReportTextTitle_75 = "ReportTextTitle_75";
    public static final String KEY_ReportTextTitle_76 = "ReportTextTitle_76";
    public static final String KEY_ReportTextTitle_77 = "ReportTextTitle_77";
    public static final String KEY_ReportTextTitle_78 = "ReportTextTitle_78";
    public static final String KEY_ReportTextTitle_79 = "ReportTextTitle_79";
    public static final String KEY_ReportTextTitle_80 = "ReportTextTitle_80";
    public static final String KEY_ReportTextTitle_81 = "ReportTextTitle_81";
    public static final String KEY_ReportTextTitle_82 = "ReportTextTitle_82";
    public static final String KEY_ReportTextTitle_83 = "ReportTextTitle_83";
    /**
     * The sequence ends at 84, so a further title key continues the same pattern by hand as
     * ReportTextTitle_85.
     */
    public static final String KEY_ReportTextTitle_84 = "ReportTextTitle_84";
}
