/*
 * A user's profile data is carried between screens as a Parcelable.
 */
package com.altaza.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as the profile, chat and call screens show it.
 */
public class AuchorBean implements Parcelable {
    private String uid = "";
    public String avatar = "";
    public String nickname = "";
    public String desc = "";
    public int age;
    public int gender;
    public boolean isFollow;
    public boolean online_status;
    public boolean isBlack;

    public AuchorBean() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; a change to one order must
     * be made to the other.
     */
    protected AuchorBean(Parcel in) {
        // A null string written by writeToParcel comes back as null, not as the empty default.
        uid = in.readString();
        avatar = in.readString();
        nickname = in.readString();
        desc = in.readString();
        age = in.readInt();
        gender = in.readInt();
        // Booleans travel as one byte each: 1 for true, 0 for false.
        isFollow = in.readByte() != 0;
        online_status = in.readByte() != 0;
        isBlack = in.readByte() != 0;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeString(desc);
        dest.writeInt(age);
        dest.writeInt(gender);
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeByte((byte) (online_status ? 1 : 0));
        dest.writeByte((byte) (isBlack ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract needs this field to rebuild instances and arrays from a parcel.
     */
    public static final Creator<AuchorBean> CREATOR = new Creator<AuchorBean>() {
        @Override
        public AuchorBean createFromParcel(Parcel in) {
            return new AuchorBean(in);
        }

        @Override
        public AuchorBean[] newArray(int size) {
            return new AuchorBean[size];
        }
    };
}
