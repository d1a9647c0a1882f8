// Stand-in for the Zenvonix/Faceoff SDK's exported Png fingerprint image holder (vendor SDK; not part of this build).
package com.zenvonix.faceoff.fingerprint.FingerprintHelpers;

import android.os.Parcel;
import android.os.Parcelable;

public class Png implements Parcelable {
    private String binaryBase64ObjectPNG;
    private int fingerPositionCode;

    public Png(String binaryBase64ObjectPNG, int fingerPositionCode) {
        this.binaryBase64ObjectPNG = binaryBase64ObjectPNG;
        this.fingerPositionCode = fingerPositionCode;
    }

    protected Png(Parcel in) {
        binaryBase64ObjectPNG = in.readString();
        fingerPositionCode = in.readInt();
    }

    public String getBinaryBase64ObjectPNG() { return binaryBase64ObjectPNG; }
    public int getFingerPositionCode() { return fingerPositionCode; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(binaryBase64ObjectPNG);
        dest.writeInt(fingerPositionCode);
    }

    public static final Creator<Png> CREATOR = new Creator<Png>() {
        @Override public Png createFromParcel(Parcel in) { return new Png(in); }
        @Override public Png[] newArray(int size) { return new Png[size]; }
    };
}
