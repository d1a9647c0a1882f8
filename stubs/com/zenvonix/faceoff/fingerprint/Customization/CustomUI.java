// Stand-in for the Zenvonix/Faceoff SDK's scanner-screen look settings (vendor SDK; not part of this build).
package com.zenvonix.faceoff.fingerprint.Customization;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomUI implements Parcelable {
    private int appBarColor;
    private int appBarTextColor;
    private boolean showGuidanceScreen;

    public CustomUI() {}

    protected CustomUI(Parcel in) {
        appBarColor = in.readInt();
        appBarTextColor = in.readInt();
        showGuidanceScreen = in.readByte() != 0;
    }

    public int getAppBarColor() { return appBarColor; }
    public CustomUI setAppBarColor(int appBarColor) { this.appBarColor = appBarColor; return this; }
    public int getAppBarTextColor() { return appBarTextColor; }
    public CustomUI setAppBarTextColor(int appBarTextColor) { this.appBarTextColor = appBarTextColor; return this; }
    public boolean getShowGuidanceScreen() { return showGuidanceScreen; }
    public CustomUI setShowGuidanceScreen(boolean showGuidanceScreen) { this.showGuidanceScreen = showGuidanceScreen; return this; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appBarColor);
        dest.writeInt(appBarTextColor);
        dest.writeByte((byte) (showGuidanceScreen ? 1 : 0));
    }

    public static final Creator<CustomUI> CREATOR = new Creator<CustomUI>() {
        @Override public CustomUI createFromParcel(Parcel in) { return new CustomUI(in); }
        @Override public CustomUI[] newArray(int size) { return new CustomUI[size]; }
    };
}
