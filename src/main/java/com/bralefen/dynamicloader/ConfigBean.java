/*
 * Turns a JSON array of download entries into a list ordered with higher-priority entries first,
 * and lets that list pass between Android components as a Parcelable. The string constructor
 * parses and then sorts. The Parcel constructor rebuilds the list in the order it was written and
 * does not sort again.
 */
package com.bralefen.dynamicloader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import shared.utils.json.JsonUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//解析JSON为这个类
public class ConfigBean implements Parcelable {
    private static final String TAG = "ConfigBean";
    public List<FileInfoBean> fileList;

    public ConfigBean(String conf) {
        decode(conf);
    }

    private void decode(String json) {
        // The TypeToken keeps the element type, so each array item becomes a FileInfoBean instead
        // of a generic map.
        fileList = (List)JsonUtils.fromJson(json, new TypeToken<List<FileInfoBean>>() {
        }.getType());
        //按照优先级排序，把高优先级(数字大)的放在最前面
        Collections.sort(fileList, new Comparator<FileInfoBean>() {
            public int compare(FileInfoBean o1, FileInfoBean o2) {
                // Priorities are only 50 or 10, so the subtraction cannot overflow. For o1=10 and
                // o2=50 it returns 40, which puts o2 first. The sort is stable, so entries with
                // equal priority keep their JSON order.
                return o2.getPriority() - o1.getPriority();
            }
        });

    }

    private ConfigBean(Parcel in) {
        this.fileList = in.createTypedArrayList(FileInfoBean.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.fileList);
    }

    public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
        public ConfigBean createFromParcel(Parcel in) {
            return new ConfigBean(in);
        }

        public ConfigBean[] newArray(int size) {
            return new ConfigBean[size];
        }
    };
}
