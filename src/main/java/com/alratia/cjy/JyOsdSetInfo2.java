/*
 * Builds a fixed on-screen-display layout as a tree of plain data holders: an outer list with one
 * user-parameter entry, which carries a camera id, one set of global font and time settings, and a
 * list of canvas areas. Each canvas is filled in by its own constructor, which stores a rectangle,
 * an area id and font sizes, and adds exactly one info entry tagged with the same area id. The
 * outer constructor appends the canvases through the live list returned by the getter, so the
 * finished object holds eight areas with ids 1 to 8 in list order. Every getter hands back the
 * stored reference and every setter replaces it, so callers share and can mutate the same nested
 * objects.
 */
package com.alratia.cjy;

import java.util.ArrayList;
import java.util.List;

public class JyOsdSetInfo2 {
    /**
     * Starts as an empty list; the constructor puts exactly one entry into it, so callers find the
     * layout at index 0.
     */
    private List<OSDUserParamBean> OSDUserParam = new ArrayList<>();

    /**
     * All canvases here pass 32 for both font sizes and show mode 0, so those arguments never vary
     * between areas.
     */
    public JyOsdSetInfo2() {
        OSDUserParamBean osdUserParamBean = new OSDUserParamBean();
        // Area 1 has TopX 70, TopY 95, width 5, height 1 and info type 4, and is enabled; it is
        // the only area with non-empty info text, "time".
        OSDUserParamBean.CanvasProperListBean timeBean = new OSDUserParamBean.CanvasProperListBean(70, 95, 5, 1, 1, 4, true, 0, 32, 32, "time");
        // Areas 2 to 7 share TopX 0, width 0, height 1, info type 5 and empty text; only TopY
        // changes, stepping by 4 from 1 to 21.
        OSDUserParamBean.CanvasProperListBean bean2 = new OSDUserParamBean.CanvasProperListBean(0, 1, 0, 1, 2, 5, true, 0, 32, 32, "");
        OSDUserParamBean.CanvasProperListBean bean3 = new OSDUserParamBean.CanvasProperListBean(0, 5, 0, 1, 3, 5, true, 0, 32, 32, "");
        OSDUserParamBean.CanvasProperListBean bean4 = new OSDUserParamBean.CanvasProperListBean(0, 9, 0, 1, 4, 5, true, 0, 32, 32, "");
        OSDUserParamBean.CanvasProperListBean bean5 = new OSDUserParamBean.CanvasProperListBean(0, 13, 0, 1, 5, 5, true, 0, 32, 32, "");
        OSDUserParamBean.CanvasProperListBean bean6 = new OSDUserParamBean.CanvasProperListBean(0, 17, 0, 1, 6, 5, true, 0, 32, 32, "");
        OSDUserParamBean.CanvasProperListBean bean7 = new OSDUserParamBean.CanvasProperListBean(0, 21, 0, 1, 7, 5, true, 0, 32, 32, "");
        new OSDUserParamBean.CanvasProperListBean(0, 95, 0, 1, 8, 5, true, 0, 32, 32, "");

        // Adding through getCanvasProperList() works because the getter returns the bean's own
        // list, not a copy. The order of these adds sets list order: area 1 first, then areas 2 to
        // 7.
        osdUserParamBean.getCanvasProperList().add(timeBean);
        osdUserParamBean.getCanvasProperList().add(bean2);
        osdUserParamBean.getCanvasProperList().add(bean3);
        osdUserParamBean.getCanvasProperList().add(bean4);
        osdUserParamBean.getCanvasProperList().add(bean5);
        osdUserParamBean.getCanvasProperList().add(bean6);
        osdUserParamBean.getCanvasProperList().add(bean7);

        // Area 8 breaks the column pattern: TopX 88, TopY 5, width 0 and info type 6. It is
        // appended after area 7, so it ends at index 7.
        OSDUserParamBean.CanvasProperListBean bean8 = new OSDUserParamBean.CanvasProperListBean(88, 5, 0, 1, 8, 6, true, 0, 32, 32, "");

        osdUserParamBean.getCanvasProperList().add(bean8);

        OSDUserParam.add(osdUserParamBean);
    }

    public List<OSDUserParamBean> getOSDUserParam() {
        return OSDUserParam;
    }

    /**
     * Replaces the reference outright; passing null makes getOSDUserParam return null.
     */
    public void setOSDUserParam(List<OSDUserParamBean> OSDUserParam) {
        this.OSDUserParam = OSDUserParam;
    }

    /**
     * CameraId defaults to 1, and the global settings and canvas list are created with the object,
     * so their getters return non-null values until a setter stores null.
     */
    public static class OSDUserParamBean {
        private int CameraId = 1;
        private OSDGlobalParamBean OSDGlobalParam = new OSDGlobalParamBean();
        private List<CanvasProperListBean> CanvasProperList = new ArrayList<>();

        public int getCameraId() {
            return CameraId;
        }

        public void setCameraId(int CameraId) {
            this.CameraId = CameraId;
        }

        public OSDGlobalParamBean getOSDGlobalParam() {
            return OSDGlobalParam;
        }

        public void setOSDGlobalParam(OSDGlobalParamBean OSDGlobalParam) {
            this.OSDGlobalParam = OSDGlobalParam;
        }

        public List<CanvasProperListBean> getCanvasProperList() {
            return CanvasProperList;
        }

        public void setCanvasProperList(List<CanvasProperListBean> CanvasProperList) {
            this.CanvasProperList = CanvasProperList;
        }

        /**
         * Defaults are TimeFormatID 1, font alpha 48, inverse flag on and channel 0; the two
         * colour holders are created with the object.
         */
        public static class OSDGlobalParamBean {
            private int TimeFormatID = 1;
            private int OSDFontAlpha = 48;
            private boolean InverseFlag = true;
            private int ChannelId = 0;
            private OSDFontColorBean OSDFontColor = new OSDFontColorBean();
            private OSDFontInverseColorBean OSDFontInverseColor = new OSDFontInverseColorBean();

            public int getTimeFormatID() {
                return TimeFormatID;
            }

            public void setTimeFormatID(int TimeFormatID) {
                this.TimeFormatID = TimeFormatID;
            }

            public int getOSDFontAlpha() {
                return OSDFontAlpha;
            }

            public void setOSDFontAlpha(int OSDFontAlpha) {
                this.OSDFontAlpha = OSDFontAlpha;
            }

            public boolean isInverseFlag() {
                return InverseFlag;
            }

            public void setInverseFlag(boolean InverseFlag) {
                this.InverseFlag = InverseFlag;
            }

            public int getChannelId() {
                return ChannelId;
            }

            public void setChannelId(int ChannelId) {
                this.ChannelId = ChannelId;
            }

            public OSDFontColorBean getOSDFontColor() {
                return OSDFontColor;
            }

            public void setOSDFontColor(OSDFontColorBean OSDFontColor) {
                this.OSDFontColor = OSDFontColor;
            }

            public OSDFontInverseColorBean getOSDFontInverseColor() {
                return OSDFontInverseColor;
            }

            public void setOSDFontInverseColor(OSDFontInverseColorBean OSDFontInverseColor) {
                this.OSDFontInverseColor = OSDFontInverseColor;
            }


            public static class OSDFontInverseColorBean {
                /**
                 * R : 255
                 * G : 255
                 * B : 255
                 */

                private int R = 255;
                private int G = 255;
                private int B = 255;

                public int getR() {
                    return R;
                }

                public void setR(int R) {
                    this.R = R;
                }

                public int getG() {
                    return G;
                }

                public void setG(int G) {
                    this.G = G;
                }

                public int getB() {
                    return B;
                }

                public void setB(int B) {
                    this.B = B;
                }
            }


            /**
             * R, G and B have no initializer, so a new instance holds 0 in each channel.
             */
            public static class OSDFontColorBean {
                private int R;
                private int G;
                private int B;

                public int getR() {
                    return R;
                }

                public void setR(int R) {
                    this.R = R;
                }

                public int getG() {
                    return G;
                }

                public void setG(int G) {
                    this.G = G;
                }

                public int getB() {
                    return B;
                }

                public void setB(int B) {
                    this.B = B;
                }
            }
        }

        /**
         * FrontWidth and FrontHeight default to 32, but the constructor always overwrites them
         * with its arguments. AlignMode is never set here and stays 0. The only constructor takes
         * eleven arguments, so no instance can be made without supplying every value.
         */
        public static class CanvasProperListBean {
            private int FrontWidth = 32;
            private int FrontHeight = 32;
            private int AlignMode;
            private int AreaID;
            private AreaParamBean AreaParam = new AreaParamBean();
            private List<OSDInfoListBean> OSDInfoList = new ArrayList<>();

            /**
             * The AreaParam and OSDInfoList field initializers run before this body, which is why
             * the getters used here are non-null. For example, (0, 5, 0, 1, 3, 5, true, 0, 32, 32,
             * "") yields a rectangle at 0,5 of size 0 by 1, area id 3, and one entry with area id
             * 3 and type 5.
             */
            public CanvasProperListBean(int topX, int topY, int width, int height, int areaId, int type, boolean enableFlag, int showMode, int frontWidth, int frontHeight, String info) {

                getAreaParam().setTopX(topX);
                getAreaParam().setTopY(topY);
                getAreaParam().setWidth(width);
                getAreaParam().setHeight(height);

                setAreaID(areaId);

                setFrontWidth(frontWidth);
                setFrontHeight(frontHeight);


                // 添加显示节点
                OSDInfoListBean osdInfoList1 = new OSDInfoListBean();
                // The entry copies areaId as a plain int, so a later setAreaID on the canvas does
                // not change the entry's id.
                osdInfoList1.setAreaID(areaId);
                osdInfoList1.setType(type);
                osdInfoList1.setEnableFlag(enableFlag);
                osdInfoList1.setShowMode(showMode);
                osdInfoList1.setInfo(info);
                // After this add the list holds exactly one entry. ArrowID is never assigned and
                // remains 0.
                getOSDInfoList().add(osdInfoList1);


            }

            public int getFrontWidth() {
                return FrontWidth;
            }

            public void setFrontWidth(int FrontWidth) {
                this.FrontWidth = FrontWidth;
            }

            public int getFrontHeight() {
                return FrontHeight;
            }

            public void setFrontHeight(int FrontHeight) {
                this.FrontHeight = FrontHeight;
            }

            public int getAlignMode() {
                return AlignMode;
            }

            public void setAlignMode(int AlignMode) {
                this.AlignMode = AlignMode;
            }

            public int getAreaID() {
                return AreaID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public AreaParamBean getAreaParam() {
                return AreaParam;
            }

            public void setAreaParam(AreaParamBean AreaParam) {
                this.AreaParam = AreaParam;
            }

            public List<OSDInfoListBean> getOSDInfoList() {
                return OSDInfoList;
            }

            public void setOSDInfoList(List<OSDInfoListBean> OSDInfoList) {
                this.OSDInfoList = OSDInfoList;
            }


            /**
             * Info defaults to an empty string rather than null. The other ints default to 0 and
             * EnableFlag to false until the canvas constructor sets them.
             */
            public static class OSDInfoListBean {
                private int AreaID;
                private int ArrowID;
                private int Type;
                private boolean EnableFlag;
                private int ShowMode = 0;
                private String Info = "";

                public int getAreaID() {
                    return AreaID;
                }

                public void setAreaID(int AreaID) {
                    this.AreaID = AreaID;
                }

                public int getArrowID() {
                    return ArrowID;
                }

                public void setArrowID(int ArrowID) {
                    this.ArrowID = ArrowID;
                }

                public int getType() {
                    return Type;
                }

                public void setType(int Type) {
                    this.Type = Type;
                }

                public boolean isEnableFlag() {
                    return EnableFlag;
                }

                public void setEnableFlag(boolean EnableFlag) {
                    this.EnableFlag = EnableFlag;
                }

                public int getShowMode() {
                    return ShowMode;
                }

                public void setShowMode(int ShowMode) {
                    this.ShowMode = ShowMode;
                }

                public String getInfo() {
                    return Info;
                }

                public void setInfo(String Info) {
                    this.Info = Info;
                }
            }

            /**
             * The rectangle's four ints are stored without checks, including the zero widths that
             * areas 2 to 8 receive.
             */
            public static class AreaParamBean {
                private int TopX;
                private int TopY;
                private int Width;
                private int Height;

                public int getTopX() {
                    return TopX;
                }

                public void setTopX(int TopX) {
                    this.TopX = TopX;
                }

                public int getTopY() {
                    return TopY;
                }

                public void setTopY(int TopY) {
                    this.TopY = TopY;
                }

                public int getWidth() {
                    return Width;
                }

                public void setWidth(int Width) {
                    this.Width = Width;
                }

                public int getHeight() {
                    return Height;
                }

                public void setHeight(int Height) {
                    this.Height = Height;
                }
            }
        }
    }
}
