// Stand-in for play-services-vision's Barcode (library not served by a registry): a detected code and the text it holds.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int ALL_FORMATS = 0;
    public static final int QR_CODE = 256;

    public String displayValue;
}
