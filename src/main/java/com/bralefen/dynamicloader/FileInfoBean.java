/*
 * Holds one download entry: its url, md5, expected size, version and the filename that serves both
 * as its id and as its priority key. Gson fills it from JSON by field name, with the JSON key
 * "size" mapped to sizeX. It also travels as a Parcelable. downloadsize and filename are volatile,
 * so a value written on one thread is seen by readers on another.
 */
package com.bralefen.dynamicloader;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import base.loader.config.PriorityFiles;

//一项下载任务的具体信息
public class FileInfoBean implements Parcelable {

    public static final Creator<FileInfoBean> CREATOR = new Creator<FileInfoBean>() {
        public FileInfoBean createFromParcel(Parcel in) {
            return new FileInfoBean(in);
        }

        public FileInfoBean[] newArray(int size) {
            return new FileInfoBean[size];
        }
    };
    private String md5;
    private String url;
    private long filesize;
    private volatile long downloadsize;
    private volatile String filename;
    private String version;

    /**
     * Kept as text. getFileSize converts it to a number only when filesize is not set.
     */
    @SerializedName("size")
    private String sizeX;

    public FileInfoBean() {
        super();
    }

    public FileInfoBean(Parcel in) {
        this.md5 = in.readString();
        this.url = in.readString();
        this.filesize = in.readLong();
        this.downloadsize = in.readLong();
        this.filename = in.readString();
        this.sizeX = in.readString();
        this.version = in.readString();
    }

    public long getDownloadsize() {
        return downloadsize;
    }

    /**
     * 文件大小，未设置时从size字段解析
     */
    public long getFileSize() {
        // The parsed value is cached. For example, sizeX "2048" sets filesize to 2048, and later
        // calls skip parsing. A null or non-numeric sizeX makes Long.valueOf throw
        // NumberFormatException. If it parses to 0, parsing repeats on every call.
        if (filesize <= 0) {
            filesize = Long.valueOf(sizeX);
        }
        return filesize;
    }

    public String getFilename() {
        return filename;
    }

    /**
     * The id is the filename, so two entries with the same filename share one id.
     */
    public String getId() {
        return filename;
    }

    /**
     * 文件的md5校验码
     */
    public String getMd5() {
        return md5;
    }

    public int getPriority() {
        // Linear scan of the priority list. TextUtils.equals treats two nulls as equal. A matching
        // name gives 50 and any other gives 10, and ConfigBean sorts on these values.
        for (String s : PriorityFiles.fileNames) {
            if (TextUtils.equals(s, filename)) {
                return 50;
            }
        }
        return 10;
    }

    public String getSize() {
        return sizeX;
    }

    /**
     * 下载网址
     */
    public String getUrl() {
        return url;
    }

    /**
     * 文件的版本号
     */
    public String getVersion() {
        return version;
    }

    public void setDownloadsize(long downloadsize) {
        this.downloadsize = downloadsize;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "FileInfoBean{" +
                "md5='" + md5 + '\'' +
                ", url='" + url + '\'' +
                ", filesize=" + filesize +
                ", downloadsize=" + downloadsize +
                ", filename='" + filename + '\'' +
                ", sizeX='" + sizeX + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the reads in the Parcel constructor exactly. Reordering one
        // side without the other shifts every later field.
        dest.writeString(this.md5);
        dest.writeString(this.url);
        dest.writeLong(this.filesize);
        dest.writeLong(this.downloadsize);
        dest.writeString(this.filename);
        dest.writeString(this.sizeX);
        dest.writeString(this.version);
    }
}
