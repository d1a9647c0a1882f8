// Stand-in for the Zenvonix/Faceoff SDK's exported Wsq fingerprint image holder (vendor SDK; not part of this build).
package com.zenvonix.faceoff.fingerprint.FingerprintHelpers;

import android.os.Parcel;
import android.os.Parcelable;

public class Wsq implements Parcelable {
    private String binaryBase64ObjectWSQ;
    private int fingerPositionCode;

    protected Wsq(Parcel in) {
        binaryBase64ObjectWSQ = in.readString();
        fingerPositionCode = in.readInt();
    }

    public String getBinaryBase64ObjectWSQ() { return binaryBase64ObjectWSQ; }
    public int getFingerPositionCode() { return fingerPositionCode; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(binaryBase64ObjectWSQ);
        dest.writeInt(fingerPositionCode);
    }

    public static final Creator<Wsq> CREATOR = new Creator<Wsq>() {
        @Override public Wsq createFromParcel(Parcel in) { return new Wsq(in); }
        @Override public Wsq[] newArray(int size) { return new Wsq[size]; }
    };
}
