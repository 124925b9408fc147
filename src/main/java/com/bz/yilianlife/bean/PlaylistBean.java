/*
 * Holds one cover URL string, which is null when not set.
 */
package com.bz.yilianlife.bean;

public class PlaylistBean {
    private String playlistCoverUrl;

    public String getPlaylistCoverUrl() {
        return playlistCoverUrl;
    }
}
