/*
 * Holds the settings of an on-screen overlay: a camera id, an inversion flag, alpha, a time
 * format, a normal and an inverted RGB colour, and a list of areas, each with its own list of info
 * entries. The constructor builds eight default areas with area_id 1 to 8. Each area has one
 * enabled, non-inverted entry. Area 1 shows type 4 (time) with the text "time", and areas 2 to 8
 * show type 5 (custom) with empty text. Every other member is a plain getter or setter with no
 * range checks, so nothing here keeps colour channels within 0 to 255 or area_id within 1 to 8.
 */
package com.alratia.cjy;

import java.util.ArrayList;
import java.util.List;

public class JyOsdGetInfo {


    private int cam_id=0x01;
    private int inver_flag=0x01;
    private int alpha=48;       //alpha值
    private int time_fmt=1;
    /**
     * The default foreground is 255,0,0, and each inverted default below is 255 minus the matching
     * foreground value (255-255=0, 255-0=255); the setters do not keep that relation.
     */
    private int front_r=255;
    private int front_g=0;
    private int front_b=0;

    private int inver_r=0;
    private int inver_g=255;
    private int inver_b=255;


    /**
     * The constructor fills this with eight entries, and getArealist hands out this same list, so
     * a caller's changes to it alter this object.
     */
    private List<ArealistBean> arealist;

    public JyOsdGetInfo() {
        arealist = new ArrayList<>();

        // The arguments are, in order, frontwidth, frontheight, area_id, topx, topy, width and
        // height, so area 1 sits at x 67, y 95 with width 5 and height 1.
        ArealistBean arealistBean=new ArealistBean(32,32,1,67,95,5,1);
        ArealistBean.InfolistBean infolistBean=new ArealistBean.InfolistBean(4,1,0,"time");
        // Each area gets its own new list; if one list were reused, every area would share the
        // same entries.
        List<ArealistBean.InfolistBean> infolistBeanList=new ArrayList<>();
        infolistBeanList.add(infolistBean);
        arealistBean.setInfolist(infolistBeanList);
        arealist.add(arealistBean);

        // Areas 2 to 7 all start at x 0 with width 0, and their y steps by 7 (1, 8, 15, 22, 29,
        // 36), i.e. 1 + 7 × (area_id − 2), so area 5 gets 1 + 21 = 22.
        arealistBean=new ArealistBean(32,32,2,0,1,0,1);
        infolistBean=new ArealistBean.InfolistBean(5,1,0,"");
        infolistBeanList=new ArrayList<>();
        infolistBeanList.add(infolistBean);
        arealistBean.setInfolist(infolistBeanList);
        arealist.add(arealistBean);

        arealistBean=new ArealistBean(32,32,3,0,8,0,1);
        infolistBean=new ArealistBean.InfolistBean(5,1,0,"");
        infolistBeanList=new ArrayList<>();
        infolistBeanList.add(infolistBean);
        arealistBean.setInfolist(infolistBeanList);
        arealist.add(arealistBean);

        arealistBean=new ArealistBean(32,32,4,0,15,0,1);
        infolistBean=new ArealistBean.InfolistBean(5,1,0,"");
        infolistBeanList=new ArrayList<>();
        infolistBeanList.add(infolistBean);
        arealistBean.setInfolist(infolistBeanList);
        arealist.add(arealistBean);

        arealistBean=new ArealistBean(32,32,5,0,22,0,1);
        infolistBean=new ArealistBean.InfolistBean(5,1,0,"");
        infolistBeanList=new ArrayList<>();
        infolistBeanList.add(infolistBean);
        arealistBean.setInfolist(infolistBeanList);
        arealist.add(arealistBean);

        arealistBean=new ArealistBean(32,32,6,0,29,0,1);
        infolistBean=new ArealistBean.InfolistBean(5,1,0,"");
        infolistBeanList=new ArrayList<>();
        infolistBeanList.add(infolistBean);
        arealistBean.setInfolist(infolistBeanList);
        arealist.add(arealistBean);

        arealistBean=new ArealistBean(32,32,7,0,36,0,1);
        infolistBean=new ArealistBean.InfolistBean(5,1,0,"");
        infolistBeanList=new ArrayList<>();
        infolistBeanList.add(infolistBean);
        arealistBean.setInfolist(infolistBeanList);
        arealist.add(arealistBean);

        // Area 8 breaks the step pattern and sits at y 95, the same row as area 1.
        arealistBean=new ArealistBean(32,32,8,0,95,0,1);
        infolistBean=new ArealistBean.InfolistBean(5,1,0,"");
        infolistBeanList=new ArrayList<>();
        infolistBeanList.add(infolistBean);
        arealistBean.setInfolist(infolistBeanList);
        arealist.add(arealistBean);
    }

    public int getCam_id() {
        return cam_id;
    }

    public void setCam_id(int cam_id) {
        this.cam_id = cam_id;
    }

    public int getInver_flag() {
        return inver_flag;
    }

    public void setInver_flag(int inver_flag) {
        this.inver_flag = inver_flag;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getTime_fmt() {
        return time_fmt;
    }

    public void setTime_fmt(int time_fmt) {
        this.time_fmt = time_fmt;
    }

    public int getFront_r() {
        return front_r;
    }

    public void setFront_r(int front_r) {
        this.front_r = front_r;
    }

    public int getFront_g() {
        return front_g;
    }

    public void setFront_g(int front_g) {
        this.front_g = front_g;
    }

    public int getFront_b() {
        return front_b;
    }

    public void setFront_b(int front_b) {
        this.front_b = front_b;
    }

    public int getInver_r() {
        return inver_r;
    }

    public void setInver_r(int inver_r) {
        this.inver_r = inver_r;
    }

    public int getInver_g() {
        return inver_g;
    }

    public void setInver_g(int inver_g) {
        this.inver_g = inver_g;
    }

    public int getInver_b() {
        return inver_b;
    }

    public void setInver_b(int inver_b) {
        this.inver_b = inver_b;
    }

    public List<ArealistBean> getArealist() {
        return arealist;
    }

    /**
     * Replaces the list reference outright, so the constructor's defaults are dropped and a null
     * is stored as is.
     */
    public void setArealist(List<ArealistBean> arealist) {
        this.arealist = arealist;
    }

    /**
     * One overlay area, with its position, size and the entries shown in it; the no-argument
     * constructor leaves every number at 0 and infolist null.
     */
    public static class ArealistBean {

        private int frontwidth;     //水印背景宽
        private int frontheight;    //水印背景高度

        private int area_id;        //水印区域 1-8
        private int topx;           //起始x坐标
        private int topy;           //起始 y坐标
        private int width;
        private int height;         //是否是横屏水印 1：横屏 0：竖屏

        /**
         * Stays null under either constructor until setInfolist is called.
         */
        private List<InfolistBean> infolist;

        public ArealistBean() {
        }

        /**
         * Takes the seven numbers positionally in field order; the info list has to be set
         * separately.
         */
        public ArealistBean(int frontwidth, int frontheight, int area_id, int topx, int topy, int width, int height) {
            this.frontwidth = frontwidth;
            this.frontheight = frontheight;
            this.area_id = area_id;
            this.topx = topx;
            this.topy = topy;
            this.width = width;
            this.height = height;
        }

        public int getFrontwidth() {
            return frontwidth;
        }

        public void setFrontwidth(int frontwidth) {
            this.frontwidth = frontwidth;
        }

        public int getFrontheight() {
            return frontheight;
        }

        public void setFrontheight(int frontheight) {
            this.frontheight = frontheight;
        }

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public int getTopx() {
            return topx;
        }

        public void setTopx(int topx) {
            this.topx = topx;
        }

        public int getTopy() {
            return topy;
        }

        public void setTopy(int topy) {
            this.topy = topy;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public List<InfolistBean> getInfolist() {
            return infolist;
        }

        public void setInfolist(List<InfolistBean> infolist) {
            this.infolist = infolist;
        }

        /**
         * One entry shown in an area; the no-argument constructor leaves water_info null, while
         * the defaults built above use "time" or an empty string.
         */
        public static class InfolistBean {
            /**
             * water_type : 4
             * water_enable : 1
             * show_mode : 0
             * water_info :
             */

            private int water_type;     //水印类型 0：无效水印 1：SN   2：车牌 3：经纬度 4：时间信息 5：自定义 6:车速 km/h 7 ：车速 mph  8 车速 knot  9 车速 m/s
            private int water_enable;   //1:使能   0:取消
            private int show_mode;      //1:反相   0:不反相
            private String water_info;  //显示信息内容，如：车牌内容

            public InfolistBean() {
            }

            public InfolistBean(int water_type, int water_enable, int show_mode, String water_info) {
                this.water_type = water_type;
                this.water_enable = water_enable;
                this.show_mode = show_mode;
                this.water_info = water_info;
            }

            public int getWater_type() {
                return water_type;
            }

            public void setWater_type(int water_type) {
                this.water_type = water_type;
            }

            public int getWater_enable() {
                return water_enable;
            }

            public void setWater_enable(int water_enable) {
                this.water_enable = water_enable;
            }

            public int getShow_mode() {
                return show_mode;
            }

            public void setShow_mode(int show_mode) {
                this.show_mode = show_mode;
            }

            public String getWater_info() {
                return water_info;
            }

            public void setWater_info(String water_info) {
                this.water_info = water_info;
            }
        }
    }
}
