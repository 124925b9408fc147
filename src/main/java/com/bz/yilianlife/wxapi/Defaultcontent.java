package com.bz.yilianlife.wxapi;

import com.lmlibrary.Constants;

/**
 * Default link, title and image of a share: the app's H5 home page and its name. An
 * empty image url means the share uses the icon the caller passes.
 */
public class Defaultcontent {

    public static String url = Constants.Host2;
    public static String title = "易联生活";
    public static String imageurl = "";

    private Defaultcontent() {
    }
}
