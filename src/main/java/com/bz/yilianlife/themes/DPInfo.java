/*
 * Mutable per-day record of calendar flags plus the strG and strF strings. It has no logic, so
 * unset fields stay false or null.
 */
package com.bz.yilianlife.themes;

public class DPInfo {
    // 是否是节气或者节日
    public boolean isSolarTerms;
    public boolean isFestival;
    //是否是假期
    public boolean isHoliday;
    //是否是周末
    public boolean isWeekend;
    public boolean isDecorBG;

    //是否是今天
    public boolean isToday;
    //各位置的角标装饰
    public boolean isDecorTL;
    public boolean isDecorTR;
    public boolean isDecorL;
    public boolean isDecorR;
    public boolean isDecorT;
    public String strG;
    public String strF;
    //是否推迟
    public boolean isDeferred;
}
