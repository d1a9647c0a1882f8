// Stand-in for the Zenvonix/Faceoff SDK's NADRA request settings (vendor SDK; not part of this build). No caller sets one.
package com.zenvonix.faceoff.fingerprint;

import android.os.Parcel;
import android.os.Parcelable;

public class NadraConfig implements Parcelable {
    public NadraConfig() {}

    protected NadraConfig(Parcel in) {}

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {}

    public static final Creator<NadraConfig> CREATOR = new Creator<NadraConfig>() {
        @Override public NadraConfig createFromParcel(Parcel in) { return new NadraConfig(in); }
        @Override public NadraConfig[] newArray(int size) { return new NadraConfig[size]; }
    };
}
