// Stand-in for the Zenvonix/Faceoff SDK's NADRA response status model (vendor server data; not part of this build).
package com.zenvonix.faceoff.fingerprint.NadraHelpers;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseStatus implements Parcelable {
    public ResponseStatus() {}

    protected ResponseStatus(Parcel in) {}

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {}

    public static final Creator<ResponseStatus> CREATOR = new Creator<ResponseStatus>() {
        @Override public ResponseStatus createFromParcel(Parcel in) { return new ResponseStatus(in); }
        @Override public ResponseStatus[] newArray(int size) { return new ResponseStatus[size]; }
    };
}
