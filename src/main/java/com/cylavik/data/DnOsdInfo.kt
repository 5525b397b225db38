package com.cylavik.data

//叠加显示的信息
data class DnOsdInfo(
    /**要显示的内容*/
    var content:String = "",
    /**叠加的原点的x轴的坐标*/
    var osdX:Int = 0,
    /**叠加的原点的y轴的坐标*/
    var osdY:Int = 0,
    /**文字大小*/
    var textSize:Float = 4f,
    /**透明度*/
    var alpha:Float = 1F,
    /**文字颜色*/
    var textColor:String ="#ffffff",
    /**背景颜色*/
    var bgColor:String = "",
    /**描边颜色*/
    var strokeColor : String = "#000000",
    /**其他信息，例如：时间格式*/
    var otherMsg:String ="yyyy-MM-dd HH:mm:ss"
)
