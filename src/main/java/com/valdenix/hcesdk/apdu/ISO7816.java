package com.valdenix.hcesdk.apdu;

/**
 * Offsets into a short command APDU, and the status words returned, each as SW1 then SW2.
 */
public class ISO7816 {

    // APDU field offsets
    public static final int CLA_OFFSET =0;
    public static final int INS_OFFSET = 1;
    public static final int P1_OFFSET = 2;
    public static final int P2_OFFSET = 3;
    /**
     * Lc sits at byte 4 only in a short APDU; the command data starts right after it.
     */
    public static final int LC_OFFSET = 4;
    public static final int CDATA_OFFSET = 5;

    /**
     * CUP_SelectPPSE returns this when it does not answer a select. The casts are needed because
     * bytes from 0x80 up exceed Java's signed byte range.
     */
    public static final byte[] SW1SW2_6283 = {0x62, (byte) 0x83};
    public static final byte[] SW1SW2_6300 = {0x63, (byte) 0x00};
    public static final byte[] SW1SW2_6700 = {0x67, (byte) 0x00}; // Wrong length
    public static final byte[] SW1SW2_6D00 = {0x6d, (byte) 0x00}; // INS Byte not supported

    public static final byte[] SW1SW2_6984 = {0x69, (byte) 0x84};
    public static final byte[] SW1SW2_6985 = {0x69, (byte) 0x85}; // Conditions not satisfied
    public static final byte[] SW1SW2_6986 = {0x69, (byte) 0x86};

    public static final byte[] SW1SW2_6A81 = {0x6A, (byte) 0x81}; // function not supported
    public static final byte[] SW1SW2_6A82 = {0x6A, (byte) 0x82}; // file not found
    public static final byte[] SW1SW2_6A83 = {0x6A, (byte) 0x83}; // Record not found
    public static final byte[] SW1SW2_6A86 = {0x6A, (byte) 0x86}; // Incorrect P1P2
    public static final byte[] SW1SW2_6A88 = {0x6A, (byte) 0x88}; // Reference Data not found



}
