package com.dtk.lib_base.entity;

/**
 * One entry of a goods' media banner: a picture (type 1) or a video (type 3) with its cover.
 */
public class LocalGoodsResourceBean {

    public static final int TYPE_IMAGE = 1;

    public static final int TYPE_VIDEO = 3;

    private final int type;

    private final String url;

    private String videoUrl;

    public LocalGoodsResourceBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public LocalGoodsResourceBean(int type, String coverUrl, String videoUrl) {
        this(type, coverUrl);
        this.videoUrl = videoUrl;
    }

    public int getType() {
        return type;
    }

    /** The picture, or the video's cover. */
    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
