// Stand-in for the Zenvonix/Faceoff SDK's result-dialog look settings (vendor SDK; not part of this build).
package com.zenvonix.faceoff.fingerprint.Customization;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomDialog implements Parcelable {
    private int dialogBackgroundColor;
    private int dialogTitleColor;
    private int dialogMessageColor;
    private int dialogImageBackgroundColor;
    private int dialogImageForegroundColor;
    private int dialogButtonBackgroundColor;
    private int dialogButtonTextColor;
    private int dialogSuccessImage;
    private int dialogSwitchHandImage;
    private int dialogErrorImage;
    private String successDialogButtonText;

    public CustomDialog() {}

    protected CustomDialog(Parcel in) {
        dialogBackgroundColor = in.readInt();
        dialogTitleColor = in.readInt();
        dialogMessageColor = in.readInt();
        dialogImageBackgroundColor = in.readInt();
        dialogImageForegroundColor = in.readInt();
        dialogButtonBackgroundColor = in.readInt();
        dialogButtonTextColor = in.readInt();
        dialogSuccessImage = in.readInt();
        dialogSwitchHandImage = in.readInt();
        dialogErrorImage = in.readInt();
        successDialogButtonText = in.readString();
    }

    public int getDialogBackgroundColor() { return dialogBackgroundColor; }
    public CustomDialog setDialogBackgroundColor(int dialogBackgroundColor) { this.dialogBackgroundColor = dialogBackgroundColor; return this; }
    public int getDialogTitleColor() { return dialogTitleColor; }
    public CustomDialog setDialogTitleColor(int dialogTitleColor) { this.dialogTitleColor = dialogTitleColor; return this; }
    public int getDialogMessageColor() { return dialogMessageColor; }
    public CustomDialog setDialogMessageColor(int dialogMessageColor) { this.dialogMessageColor = dialogMessageColor; return this; }
    public int getDialogImageBackgroundColor() { return dialogImageBackgroundColor; }
    public CustomDialog setDialogImageBackgroundColor(int dialogImageBackgroundColor) { this.dialogImageBackgroundColor = dialogImageBackgroundColor; return this; }
    public int getDialogImageForegroundColor() { return dialogImageForegroundColor; }
    public CustomDialog setDialogImageForegroundColor(int dialogImageForegroundColor) { this.dialogImageForegroundColor = dialogImageForegroundColor; return this; }
    public int getDialogButtonBackgroundColor() { return dialogButtonBackgroundColor; }
    public CustomDialog setDialogButtonBackgroundColor(int dialogButtonBackgroundColor) { this.dialogButtonBackgroundColor = dialogButtonBackgroundColor; return this; }
    public int getDialogButtonTextColor() { return dialogButtonTextColor; }
    public CustomDialog setDialogButtonTextColor(int dialogButtonTextColor) { this.dialogButtonTextColor = dialogButtonTextColor; return this; }
    public int getDialogSuccessImage() { return dialogSuccessImage; }
    public CustomDialog setDialogSuccessImage(int dialogSuccessImage) { this.dialogSuccessImage = dialogSuccessImage; return this; }
    public int getDialogSwitchHandImage() { return dialogSwitchHandImage; }
    public CustomDialog setDialogSwitchHandImage(int dialogSwitchHandImage) { this.dialogSwitchHandImage = dialogSwitchHandImage; return this; }
    public int getDialogErrorImage() { return dialogErrorImage; }
    public CustomDialog setDialogErrorImage(int dialogErrorImage) { this.dialogErrorImage = dialogErrorImage; return this; }
    public String getSuccessDialogButtonText() { return successDialogButtonText; }
    public CustomDialog setSuccessDialogButtonText(String successDialogButtonText) { this.successDialogButtonText = successDialogButtonText; return this; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dialogBackgroundColor);
        dest.writeInt(dialogTitleColor);
        dest.writeInt(dialogMessageColor);
        dest.writeInt(dialogImageBackgroundColor);
        dest.writeInt(dialogImageForegroundColor);
        dest.writeInt(dialogButtonBackgroundColor);
        dest.writeInt(dialogButtonTextColor);
        dest.writeInt(dialogSuccessImage);
        dest.writeInt(dialogSwitchHandImage);
        dest.writeInt(dialogErrorImage);
        dest.writeString(successDialogButtonText);
    }

    public static final Creator<CustomDialog> CREATOR = new Creator<CustomDialog>() {
        @Override public CustomDialog createFromParcel(Parcel in) { return new CustomDialog(in); }
        @Override public CustomDialog[] newArray(int size) { return new CustomDialog[size]; }
    };
}
