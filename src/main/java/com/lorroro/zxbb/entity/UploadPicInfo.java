package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture on its way to upload: the original file, the cropped copy, and the crop
 * rectangle and rotation (in the original's pixels and degrees) that the upload sends along.
 */
public class UploadPicInfo implements Parcelable {
    public String filePath;
    public String corpPath;
    public int x;
    public int y;
    public int w;
    public int h;
    public int angle;

    public UploadPicInfo() {
    }

    protected UploadPicInfo(Parcel in) {
        filePath = in.readString();
        corpPath = in.readString();
        x = in.readInt();
        y = in.readInt();
        w = in.readInt();
        h = in.readInt();
        angle = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(corpPath);
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(w);
        dest.writeInt(h);
        dest.writeInt(angle);
    }

    public static final Parcelable.Creator<UploadPicInfo> CREATOR = new Parcelable.Creator<UploadPicInfo>() {
        @Override
        public UploadPicInfo createFromParcel(Parcel source) {
            return new UploadPicInfo(source);
        }

        @Override
        public UploadPicInfo[] newArray(int size) {
            return new UploadPicInfo[size];
        }
    };
}
