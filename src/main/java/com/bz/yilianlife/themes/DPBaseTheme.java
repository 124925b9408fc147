/*
 * Default calendar palette in which each DPTheme colour hook returns a fixed packed ARGB int. The
 * high byte is alpha, so 0xFFFFFFFF is opaque white and 0x44000000 is a faint translucent black.
 */
package com.bz.yilianlife.themes;

public class DPBaseTheme extends DPTheme {

    @Override
    public int colorBG() {
        return 0xFFFFFFFF;
    }

    @Override
    public int colorBGCircle() {
        return 0x44000000;
    }

    @Override
    public int colorF() {
        return 0xEEC08AA4;
    }

    @Override
    public int colorG() {
        return 0xFF283851;
    }

    @Override
    public int colorGridLine() {
        return 0xFFF5F9FC;
    }

    @Override
    public int colorHoliday() {
        return 0x80FED6D6;
    }

    @Override
    public int colorTitle() {
        return 0xEEFFFFFF;
    }

    @Override
    public int colorTitleBG() {
        return 0xFFF37B7A;
    }

    @Override
    public int colorToday() {
        // This is the title background's red 0xF37B7A at alpha 0x88, which is 136 of 255 or about
        // 53 percent opacity.
        return 0x88F37B7A;
    }

    @Override
    public int colorWeekend() {
        return 0xFFADB5C7;
    }
}
