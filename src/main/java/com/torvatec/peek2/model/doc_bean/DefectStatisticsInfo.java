/*
 * Gathers statistics rows in insertion order in a final list that the getter exposes live. Each
 * row adds to the inherited pipe-section fields eight per-level defect counts, two float scores,
 * two grades, two repair levels and two float indices. All of them are set from outside and
 * default to 0, and none is derived from another inside this class.
 */
package com.torvatec.peek2.model.doc_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the report's defect statistics, one per recording.
 */
public class DefectStatisticsInfo {
    private final List<RowInfo> rowInfoList = new ArrayList<>();

    public List<RowInfo> getRowInfoList() {
        return rowInfoList;
    }

    public void addRowInfoList(RowInfo row) {
        rowInfoList.add(row);
    }

    /**
     * One pipe section: the counts of functional (fdl) and structural (sdl) defects per level 1-4,
     * the structural (f) and functional (g) scores, their grades, risk indices (ri) and repair
     * levels (rl).
     */
    public static class RowInfo extends PipeRowInfo {
        /**
         * The level is part of each count's name, from fdl1 for level 1 to fdl4 for level 4, and
         * likewise for sdl. Because they are separate fields, a total has to be summed by the
         * caller, e.g. counts of 2, 0, 1 and 0 give 3 functional defects.
         */
        private int fdl1;
        private int fdl2;
        private int fdl3;
        private int fdl4;
        private int sdl1;
        private int sdl2;
        private int sdl3;
        private int sdl4;
        /**
         * The scores are kept as floats. The grades, repair levels and indices below are
         * independent fields, so setting a score does not update any of them.
         */
        private float f;
        private float g;
        /**
         * Grades and repair levels are ints defaulting to 0, and that default cannot be told apart
         * from an explicitly set 0.
         */
        private int struct_level;
        private int func_level;
        private int struct_rl;
        private int func_rl;
        /**
         * The risk indices are floats and keep fractions such as 1.5, while the repair levels
         * above hold only whole numbers.
         */
        private float struct_ri;
        private float func_ri;

        public int getFdl1() {
            return fdl1;
        }

        public void setFdl1(int fdl1) {
            this.fdl1 = fdl1;
        }

        public int getFdl2() {
            return fdl2;
        }

        public void setFdl2(int fdl2) {
            this.fdl2 = fdl2;
        }

        public int getFdl3() {
            return fdl3;
        }

        public void setFdl3(int fdl3) {
            this.fdl3 = fdl3;
        }

        public int getFdl4() {
            return fdl4;
        }

        public void setFdl4(int fdl4) {
            this.fdl4 = fdl4;
        }

        public int getSdl1() {
            return sdl1;
        }

        public void setSdl1(int sdl1) {
            this.sdl1 = sdl1;
        }

        public int getSdl2() {
            return sdl2;
        }

        public void setSdl2(int sdl2) {
            this.sdl2 = sdl2;
        }

        public int getSdl3() {
            return sdl3;
        }

        public void setSdl3(int sdl3) {
            this.sdl3 = sdl3;
        }

        public int getSdl4() {
            return sdl4;
        }

        public void setSdl4(int sdl4) {
            this.sdl4 = sdl4;
        }

        public void setF(float f) {
            this.f = f;
        }

        public void setG(float g) {
            this.g = g;
        }

        public int getStruct_level() {
            return struct_level;
        }

        public void setStruct_level(int struct_level) {
            this.struct_level = struct_level;
        }

        public int getFunc_level() {
            return func_level;
        }

        public void setFunc_level(int func_level) {
            this.func_level = func_level;
        }

        public int getStruct_rl() {
            return struct_rl;
        }

        public void setStruct_rl(int struct_rl) {
            this.struct_rl = struct_rl;
        }

        public int getFunc_rl() {
            return func_rl;
        }

        public void setFunc_rl(int func_rl) {
            this.func_rl = func_rl;
        }

        public float getStruct_ri() {
            return struct_ri;
        }

        public void setStruct_ri(float struct_ri) {
            this.struct_ri = struct_ri;
        }

        public float getFunc_ri() {
            return func_ri;
        }

        public void setFunc_ri(float func_ri) {
            this.func_ri = func_ri;
        }
    }
}
