/*
 * Adds colorDeferred and colorL on top of the base palette and inherits every other colour.
 */
package com.bz.yilianlife.themes;

public class DPCNTheme extends DPBaseTheme {
    public int colorDeferred() {
        return 0x50B48172;
    }

    public int colorL() {
        return 0xEE888888;
    }
}
