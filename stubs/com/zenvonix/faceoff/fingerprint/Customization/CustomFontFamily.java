// Stand-in for the Zenvonix/Faceoff SDK's scanner-screen font settings (vendor SDK; not part of this build).
package com.zenvonix.faceoff.fingerprint.Customization;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomFontFamily implements Parcelable {
    private int customFontRegular;
    private int customFontSemiBold;
    private int customFontBold;

    public CustomFontFamily() {}

    protected CustomFontFamily(Parcel in) {
        customFontRegular = in.readInt();
        customFontSemiBold = in.readInt();
        customFontBold = in.readInt();
    }

    public int getCustomFontRegular() { return customFontRegular; }
    public CustomFontFamily setCustomFontRegular(int font) { this.customFontRegular = font; return this; }
    public int getCustomFontSemiBold() { return customFontSemiBold; }
    public CustomFontFamily setCustomFontSemiBold(int font) { this.customFontSemiBold = font; return this; }
    public int getCustomFontBold() { return customFontBold; }
    public CustomFontFamily setCustomFontBold(int font) { this.customFontBold = font; return this; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(customFontRegular);
        dest.writeInt(customFontSemiBold);
        dest.writeInt(customFontBold);
    }

    public static final Creator<CustomFontFamily> CREATOR = new Creator<CustomFontFamily>() {
        @Override public CustomFontFamily createFromParcel(Parcel in) { return new CustomFontFamily(in); }
        @Override public CustomFontFamily[] newArray(int size) { return new CustomFontFamily[size]; }
    };
}
