/*
 * A share channel that is built empty, filled through setters and passed between components as a
 * Parcelable.
 */
package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel a share can go to: its label, its icon (a drawable id) and its index in the list it
 * came from.
 */
public class ShareChanelLocalBean implements Parcelable {

    private String label;

    private int pid;

    private int type;

    /**
     * The no-argument constructor leaves label null and pid and type 0 until the setters fill
     * them.
     */
    public ShareChanelLocalBean() {
    }

    /**
     * Fields are read in the order writeToParcel writes them (label, then pid, then type); a
     * change to either side must be made to the other too, or the two ints swap or misalign.
     */
    private ShareChanelLocalBean(Parcel in) {
        label = in.readString();
        pid = in.readInt();
        type = in.readInt();
    }

    public static final Creator<ShareChanelLocalBean> CREATOR = new Creator<ShareChanelLocalBean>() {
        @Override
        public ShareChanelLocalBean createFromParcel(Parcel in) {
            return new ShareChanelLocalBean(in);
        }

        @Override
        public ShareChanelLocalBean[] newArray(int size) {
            return new ShareChanelLocalBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeInt(pid);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
