/*
 * Describes one media entry that can be passed between Android components as a Parcelable; type
 * and url are final, while videoUrl is set only by the three-argument constructor.
 */
package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a goods' media banner: a picture (type 1) or a video (type 3) with its cover.
 */
public class LocalGoodsResourceBean implements Parcelable {

    public static final int TYPE_IMAGE = 1;

    public static final int TYPE_VIDEO = 3;

    private final int type;

    private final String url;

    private String videoUrl;

    public LocalGoodsResourceBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    /**
     * For a video the cover goes into url, so getUrl gives the picture to show for either type; a
     * picture built with the two-argument constructor leaves videoUrl null.
     */
    public LocalGoodsResourceBean(int type, String coverUrl, String videoUrl) {
        this(type, coverUrl);
        this.videoUrl = videoUrl;
    }

    /**
     * The reads must follow writeToParcel's order, an int and then two strings; changing one side
     * alone shifts every field, and a null videoUrl is written and read back as null.
     */
    private LocalGoodsResourceBean(Parcel in) {
        this(in.readInt(), in.readString(), in.readString());
    }

    public static final Creator<LocalGoodsResourceBean> CREATOR = new Creator<LocalGoodsResourceBean>() {
        @Override
        public LocalGoodsResourceBean createFromParcel(Parcel in) {
            return new LocalGoodsResourceBean(in);
        }

        @Override
        public LocalGoodsResourceBean[] newArray(int size) {
            return new LocalGoodsResourceBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(videoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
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
