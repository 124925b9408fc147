// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's calls.
package com.umeng.socialize.bean;

/** Share targets the app names. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
