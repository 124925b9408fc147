/*
 * Abstract set of colour hooks for a calendar, each returning a packed ARGB int. Subclasses such
 * as DPBaseTheme supply the fixed values.
 */
package com.bz.yilianlife.themes;

public abstract class DPTheme {
    abstract public int colorTitleBG();

    abstract public int colorTitle();

    abstract public int colorBG();

    abstract public int colorGridLine();

    //日历圈内部填充色
    abstract public int colorBGCircle();

    //被标记的日期G的颜色
    abstract public int colorG();

    //被标记的日期F的颜色
    abstract public int colorF();

    //今天的标记色
    abstract public int colorToday();

    //周末的文字颜色
    abstract public int colorWeekend();

    //休假的文字颜色
    abstract public int colorHoliday();
}
