/*
 * Holds the process-wide capture and export settings of the fingerprint engine in static fields
 * and turns them into JSON strings. Public setters write the fields. The ExportMode overload of
 * setFingersToCapture expands a preset into a finger list and a hand-switch flag through the
 * private two-argument setter. getConfig, getFeatureConfig, getFingersConfig and getTimeoutConfig
 * read the fields each time they are called, so a setting only shows up in JSON built after it was
 * changed. Two text fields are filled when the class loads by decodeString, which reads the char
 * table that initTables sets in the first static block.
 */
package com.drateria.sdk.fourf;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.drateria.sdk.VeridiumSDKImpl;
import com.drateria.sdk.model.biometrics.packaging.IBiometricFormats;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.reflect.IntHolder;
import reflect.MethodLookup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class Used to configure the output format of images in the engine.
 */
public class ExportConfig {
    /**
     * Byte table read by decodeName and, at position 0, by decodeString when it builds the
     * arguments for the name of a helper method.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Only its low three bits are used, as the start byte of the first helper-name lookup in
     * decodeString.
     */
    private static final int keyMask = 186;
    /**
     * Source characters for decodeString. It has no initializer of its own, so the value set by
     * initTables in the static block below is not overwritten later in class initialization.
     */
    private static char[] charTable;
    /**
     * Passed unchanged to every call of the second resolved method in decodeString.
     */
    private static long longSeed;

    static {
        // Must run before the static block that decodes supplier_id, because decodeString reads
        // charTable and longSeed and Java runs static initializers in text order.
        initTables();
    }

    /**
     * Kept in step with wsq_bit_rate by setWSQCompressRatio; the default 2:1 ratio matches the
     * default bit rate of 5 on the next line.
     */
    private static WSQCompressRatio wsq_compression_ratio = WSQCompressRatio.COMPRESS_2to1;
    /**
     * Exported as bit_rate by getConfig. It can stop matching wsq_compression_ratio after
     * setWSQCompressionBitrate, which changes only this field.
     */
    private static float wsq_bit_rate = 5;
    private static int packPaddingWidth = 0;
    private static int packPaddingHeight = 0;
    private static boolean pack_wsq = false;
    private static boolean pack_raw = false;
    /**
     * With these defaults, PNG is the only image format packed.
     */
    private static boolean pack_png = true;
    private static boolean pack_bmp = false;
    private static boolean optimiseForIndex = false;
    private static boolean optimiseForIndexLittle = false;
    private static boolean allowPartialEnrolment = true;
    private static boolean pack_extra_scale = false;
    private static boolean pack_audit_image = false;
    private static boolean pack_fmr_iso = false;
    private static boolean pack_fmr_ansi = false;
    /**
     * Exported inverted as canSwitch. It is false until a finger list is set, so by default the
     * hand may be switched.
     */
    private static boolean captureHandFixed = false; //capturing any hand
    private static boolean useLiveness = false;
    /**
     * Returned as text by getLivenessFactor, for example "80" for this default.
     */
    private static int liveness_factor = 80;
    private static double debug_upload_rate = 0.;
    /**
     * Exported as its numeric code rather than its name, so the default T14 is sent as 0.
     */
    private static Nist_types nist_type = Nist_types.T14;
    private static int fixed_print_width = 0;
    private static int fixed_print_height = 0;
    /**
     * No initializer, so NFIQ calculation is off (false) until setCalculate_NFIQ is called.
     */
    private static boolean calculate_NFIQ;
    private static boolean agentMode = false;
    private static boolean packDevOutput = false;
    private static boolean legacyExport = false;
    private static boolean nnExport = false;
    private static int qualityThreshold = 50;
    private static boolean configure_timeout = false;
    private static boolean timeout_enabled = false;
    /**
     * Stays -1, like allowed_retries, until configureTimeout is called; getTimeoutConfig exports
     * neither value before that.
     */
    private static int timeout_time_seconds = -1;
    private static int allowed_retries = -1;
    private static boolean allow_skipping = false;
    /**
     * Read once when the class loads and exported unchanged by getConfig; no setter is shown.
     */
    private static String device_model = android.os.Build.MODEL;
    private static String device_manufacturer = android.os.Build.MANUFACTURER;
    private static String participant_id = "";
    /**
     * No initializer; assigned by the decoding static block further down, which runs after this
     * declaration.
     */
    private static String supplier_id;
    private static String external_software_info = "";
    private static String transaction_control_id = "";
    /**
     * Null means not set: getConfig then leaves the originating_agency_identifier key out
     * entirely.
     */
    private static String originating_agency_identifier = null;
    private static String destination_agency_identifier = "Veridium0";
    private static String attention_indicator = "???";
    private static String contributor_case_prefix = "?";
    private static String contributor_case_identifier = "?";
    private static String contributor_case_identifier_extension;
    private static boolean showEnrollmentHandSelectionEnabled = false;
    public static boolean allowForceCapture = false;
    private static IBiometricFormats.TemplateFormat format = IBiometricFormats.TemplateFormat.FORMAT_JSON;
    /**
     * EnumSet iterates in FingerID declaration order and drops duplicates, so exported codes
     * follow that order rather than the caller's list order.
     */
    private static Set<FingerID> fingersToCapture = EnumSet.noneOf(FingerID.class);
    private static String LOG_TAG = "com.drateria.sdk.fourf.ExportConfig";

    static {
        // These two values are stored encoded and are decoded when the class loads
        float length = PointF.length(0.0F, 0.0F);
        // The offset, key and length passed to decodeString are computed from platform calls. The
        // result is interned so equal strings share one instance.
        supplier_id = decodeString(ExpandableListView.getPackedPositionGroup(0L),
                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2).intern();
        float minVolume = AudioTrack.getMinVolume();
        // Decoded the same way as supplier_id, with its own offset, key and length taken from
        // platform calls.
        contributor_case_identifier_extension = decodeString(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                (char) Color.argb(0, 0, 0, 0),
                (android.os.Process.myTid() >> 22) + 2).intern();
    }

    /**
     * Enum of fingers IDs used by the SDK.
     */
    public enum FingerID {
        /**
         * Codes run 1 to 5 for the right hand and 6 to 10 for the left; getFingersConfig exports
         * these codes.
         */
        THUMB_RIGHT(1),
        INDEX_RIGHT(2),
        MIDDLE_RIGHT(3),
        RING_RIGHT(4),
        LITTLE_RIGHT(5),
        THUMB_LEFT(6),
        INDEX_LEFT(7),
        MIDDLE_LEFT(8),
        RING_LEFT(9),
        LITTLE_LEFT(10);


        private int code;
        FingerID(int index) {
            this.code = index;
        }

        public final int getCode() { return code; }

        /**
         * Linear scan over the ten constants. Any code outside 1..10, such as 0 or 11, gives null,
         * so callers must check the result.
         */
        public static FingerID resolve(int v){
            for (FingerID id : FingerID.values()) {
                if(id.getCode() == v)
                    return id;
            }

            return null;
        }
    }

    /**
     * Standard finger configurations, to make it easier to configure the mode, as you might not be
     * interested in setting the fingers separately.
     */
    public enum ExportMode {
        /**
         * Force only left hand. Do not allow hand to change.
         */
        FOUR_F_LEFT_ENFORCED,
        /**
         * Force only right hand. Do not allow hand to change.
         */
        FOUR_F_RIGHT_ENFORCED,
        /**
         * Force only left hand. Allow hand to be changed.
         */
        FOUR_F_LEFT_SWITCHABLE,
        /**
         * Force only right hand. Allow hand to be changed.
         */
        FOUR_F_RIGHT_SWITCHABLE,
        /**
         * Capture both hands (user not given choice to switch)
         */
        EIGHT_F,
        /**
         * Capture all 10 fingers.
         */
        TEN_F,
        /**
         * Capture only both thumbs.
         */
        TWO_THUMB,
        /**
         * Capture only left thumb. Allow hand to be changed.
         */
        THUMB_SWITCHABLE
    }

    public enum Nist_types {
        /**
         * Codes 0 to 4 are what getConfig sends as nist_type.
         */
        T14(0), T4(1), T9(2), T14_9(3), T4_9(4);
        public final static int nStates = 10;
        private int code;
        Nist_types(int index) {
            this.code = index;
        }
        public final int getCode() { return code; }
    }

    /**
     * Only the code order is defined here; setWSQCompressRatio maps each constant to a bit rate.
     */
    public enum WSQCompressRatio {
        COMPRESS_15to1(0),
        COMPRESS_10to1(1),
        COMPRESS_5to1(2),
        COMPRESS_2to1(3);

        private int code;
        WSQCompressRatio(int index) {
            this.code = index;
        }

        public final int getCode() { return code; }

        /**
         * Returns null for any code other than 0 to 3.
         */
        public static WSQCompressRatio resolve(int v) {
            for (WSQCompressRatio ratio : WSQCompressRatio.values()) {
                if (ratio.getCode() == v)
                    return ratio;
            }

            return null;
        }
    }

    /**
     * If you have already chosen your fingers to capture, you can pass it down directly into this method
     * @param fingers Fingers to capture
     */
    public static void setFingersToCapture(List<FingerID> fingers) {
        // Delegates with canSwitch false, so passing an explicit list always fixes the hand.
        setFingersToCapture(fingers, false);
    }

    /**
     * The idea for this function is that if you have a standard configuration (say 4F or 10F),
     * choose one of the enum constants in {@link ExportMode}
     * @param mode Mode
     */
    public static void setFingersToCapture(ExportMode mode) {
        // Switching on a null mode throws NullPointerException before any field changes.
        switch (mode) {
            case FOUR_F_LEFT_ENFORCED:
                // Enforced modes use the one-argument overload, which fixes the hand.
                setFingersToCapture(Arrays.asList(FingerID.INDEX_LEFT, FingerID.MIDDLE_LEFT, FingerID.RING_LEFT, FingerID.LITTLE_LEFT));
                break;
            case FOUR_F_RIGHT_ENFORCED:
                setFingersToCapture(Arrays.asList(FingerID.INDEX_RIGHT, FingerID.MIDDLE_RIGHT, FingerID.RING_RIGHT, FingerID.LITTLE_RIGHT));
                break;
            case FOUR_F_LEFT_SWITCHABLE:
                // Same fingers as the enforced left case, but canSwitch is true, so
                // getFingersConfig reports canSwitch true.
                setFingersToCapture(Arrays.asList(FingerID.INDEX_LEFT, FingerID.MIDDLE_LEFT, FingerID.RING_LEFT, FingerID.LITTLE_LEFT), true);
                break;
            case FOUR_F_RIGHT_SWITCHABLE:
                setFingersToCapture(Arrays.asList(FingerID.INDEX_RIGHT, FingerID.MIDDLE_RIGHT, FingerID.RING_RIGHT, FingerID.LITTLE_RIGHT), true);
                break;
            case EIGHT_F:
                // Index to little finger of both hands, without thumbs; the hand is fixed.
                setFingersToCapture(Arrays.asList(FingerID.INDEX_RIGHT, FingerID.MIDDLE_RIGHT, FingerID.RING_RIGHT, FingerID.LITTLE_RIGHT, FingerID.INDEX_LEFT, FingerID.MIDDLE_LEFT, FingerID.RING_LEFT, FingerID.LITTLE_LEFT));
                break;
            case TEN_F:
                setFingersToCapture(Arrays.asList(FingerID.THUMB_RIGHT, FingerID.INDEX_RIGHT, FingerID.MIDDLE_RIGHT, FingerID.RING_RIGHT, FingerID.LITTLE_RIGHT, FingerID.THUMB_LEFT, FingerID.INDEX_LEFT, FingerID.MIDDLE_LEFT, FingerID.RING_LEFT, FingerID.LITTLE_LEFT));
                break;
            case THUMB_SWITCHABLE:
                // A single left thumb with switching allowed, so the other thumb can be chosen.
                setFingersToCapture(Collections.singletonList(FingerID.THUMB_LEFT), true);
                break;
            case TWO_THUMB:
                // Passed as left then right, but exported as [1,6] because the EnumSet orders
                // THUMB_RIGHT (1) before THUMB_LEFT (6).
                setFingersToCapture(Arrays.asList(FingerID.THUMB_LEFT, FingerID.THUMB_RIGHT));
                break;
        }
    }



    /**
     * @param show set to true if you want user to be able to choose left/right hand.
     */
    public static void setEnrollmentHandSelectionEnabled(boolean show) {
        showEnrollmentHandSelectionEnabled = show;
    }

    /**
     * @return true if user can choose left/right hands, false otherwise.
     */
    public static boolean isEnrollmentHandSelectionEnabled() { return showEnrollmentHandSelectionEnabled;}

    /**
     * User has option to switch between left and right hands
     * @param fingers Fingers to capture
     * @param canSwitch set this to true if you want users to choose which hand they want to capture.
     */
    private static void setFingersToCapture(List<FingerID> fingers, boolean canSwitch) {
        // Clearing first makes each call replace the previous selection rather than add to it. An
        // empty list leaves no fingers selected. A null list throws after the set has already been
        // cleared.
        fingersToCapture.clear();
        for(FingerID id : fingers)
            fingersToCapture.add(id);

        // The hand flag is stored inverted; getFingersConfig inverts it back to canSwitch.
        captureHandFixed = !canSwitch;

    }

    /**
     * @param liveness_state true to use liveness
     */
    public static void setUseLiveness(boolean liveness_state) {
        useLiveness = liveness_state;
    }

    public static boolean getUseLiveness() {
        return useLiveness;
    }

    public static void setLivenessFactor(int factor) {
        liveness_factor = factor;
    }

    /**
     * Sets the frequency of upload of debug images and data.
     * @param frequency 0.0 to 1.0 sets probability of image being uploaded.  1.0 is always, 0 is never.
     */
    public static void setDebugUploadRate(double frequency) {
        // No range check is made; the value is stored as given and exported as debug_upload_rate
        // by getFeatureConfig.
        debug_upload_rate = frequency;
    }

    public static String getLivenessFactor() {
        // Converted to decimal text on each call, for example 80 becomes "80".
        return String.valueOf(liveness_factor);
    }

    public static void optimiseForIndexLittle(boolean optimise) {
        // getFingersConfig reports is4FIndexOptimised as true when either this flag or
        // optimiseForIndex is set.
        optimiseForIndexLittle = optimise;
    }

    public static boolean getOptimiseForIndexLittle() {
        return optimiseForIndexLittle;
    }

    public static void optimiseForIndex(boolean optimise) {
        // Index-only optimisation; it is combined with optimiseForIndexLittle when exported.
        optimiseForIndex = optimise;
    }

    public static boolean getOptimiseForIndex() {
        return optimiseForIndex;
    }

    public static void setAllowPartialEnrolment(boolean allow) {
        allowPartialEnrolment = allow;
    }

    public static boolean getAllowPartialEnrolment() {
        return allowPartialEnrolment;
    }

    public static boolean getCaptureHandFixed() {
        return captureHandFixed;
    }

    public static void setFormat(IBiometricFormats.TemplateFormat format) {
        ExportConfig.format = format;
    }

    public static IBiometricFormats.TemplateFormat getFormat() {
        return format;
    }

    /**
     * Kept as a no-op: calls change nothing, and getActiveLiveness always returns false.
     */
    @Deprecated(since = "5.11.0")
    public static void setActiveLiveness(boolean state) {}

    @Deprecated(since = "5.11.0")
    public static boolean getActiveLiveness() { return false;}

    /**
     * Sets the rate of WSQ compression.
     * @param ratio Either 2:1, 5:1,10:1 or 15:1 (see {@link WSQCompressRatio})
     */
    public static void setWSQCompressRatio(WSQCompressRatio ratio) {
        // The ratio is stored before the switch, so a null ratio is stored and then the switch
        // throws NullPointerException.
        wsq_compression_ratio = ratio;
        switch (ratio) {
            case COMPRESS_2to1:
                // Bit rates per ratio: 2:1 gives 5, 5:1 gives 2.25, 10:1 gives 1 and 15:1 gives
                // 0.75.
                wsq_bit_rate = 5f;
                break;
            case COMPRESS_5to1:
                wsq_bit_rate = 2.25f;
                break;
            case COMPRESS_10to1:

                wsq_bit_rate = 1f;
                break;
            case COMPRESS_15to1:
                wsq_bit_rate = 0.75f;
                break;
        }
    }
    public static WSQCompressRatio getWSQCompressRatio() {
        return wsq_compression_ratio;
    }

    @Deprecated(since = "5.11.0")
    /**
     * Sets the WSQ bit rate directly. Setting the compression ratio with setWSQCompressRatio is recommended instead.
     * @param bitRate Min of 0.2 max 6.0
     */
    public static void setWSQCompressionBitrate(float bitRate) {
        // The range check only logs. The value is stored as given, so 8.0 is logged and then
        // exported as 8.0, and wsq_compression_ratio is left unchanged.
        if (bitRate < 0.2f || bitRate > 6.0f) {
            Log.w(LOG_TAG, "Your chosen WSQ bitrate of " + bitRate + "is out of range (0.2->6.0). Defaulting to min/max");
        }
        wsq_bit_rate = bitRate;
    }


    public static void setCalculate_NFIQ(boolean calc_nfiq) {
        ExportConfig.calculate_NFIQ = calc_nfiq;
    }

    public static boolean getCalculateNFIQ() {
        return calculate_NFIQ;
    }

    public static void setPackDevOutput(boolean sendJSON) {
        ExportConfig.packDevOutput = sendJSON;
    }

    public static void setLegacyExport(boolean legacy_export) {
        ExportConfig.legacyExport = legacy_export;
    }

    public static void setNNExport(boolean nn_export) {
        ExportConfig.nnExport = nn_export;
    }

    public static boolean getNNExport() {
        return nnExport;
    }

    public static void setQualityThreshold(int threshold) {
        ExportConfig.qualityThreshold = threshold;
    }


    public static void setPackExtraScale(boolean pack_extra_scale) {
        ExportConfig.pack_extra_scale = pack_extra_scale;
    }

    public static boolean getPackExtraScale() {
        return pack_extra_scale;
    }

    public static void setPackAuditImage(boolean pack_audit_image) {
        ExportConfig.pack_audit_image = pack_audit_image;
    }

    public static boolean getPackAuditImage() {
        return pack_audit_image;
    }

    public static void setPack_FMR_ISO(boolean pack_fmr_iso) {
        ExportConfig.pack_fmr_iso = pack_fmr_iso;
    }

    public static boolean getPack_FMR_ISO() {
        return pack_fmr_iso;
    }

    public static void setPack_FMR_ANSI(boolean pack_fmr_ansi) {
        ExportConfig.pack_fmr_ansi = pack_fmr_ansi;
    }

    public static boolean getPack_FMR_ANSI() {
        return pack_fmr_ansi;
    }

    @Deprecated(since = "5.14.3")
    public static void setUseNistType4(boolean nist_type4) {
        // Passing false leaves nist_type as it was; it does not reset it to T14.
        if (nist_type4)
            nist_type = Nist_types.T4;
    }

    public static void setNistType(Nist_types nist_type) {
        ExportConfig.nist_type = nist_type;
    }

    /**
     * Both values are exported by getConfig as padding_width and padding_height; no range check is
     * made.
     */
    public static void setImagePadding(int width_padding, int height_padding) {
        packPaddingWidth = width_padding;
        packPaddingHeight = height_padding;
    }

    /**
     * Sets a fixed output print size.
     * @param width_mm width in mm
     * @param height_mm height in mm
     */
    public static void setFixedPrintSize(int width_mm, int height_mm) {
        // Stored as given; the default of 0 for both is exported unchanged when no size is set.
        fixed_print_width = width_mm;
        fixed_print_height = height_mm;
    }

    public static int getFixedPrintWidth() {
        return fixed_print_width;
    }

    public static int getFixedPrintHeight() {
        return fixed_print_height;
    }

    public static void setPack_wsq(boolean pack_wsq) {
        ExportConfig.pack_wsq = pack_wsq;
    }
    public static boolean getPack_wsq() {
        return pack_wsq;
    }
    public static void setPack_raw(boolean pack_raw) {
        ExportConfig.pack_raw = pack_raw;
    }
    public static boolean getPack_raw() {
        return pack_raw;
    }
    public static void setPack_png(boolean pack_png) {
        ExportConfig.pack_png = pack_png;
    }
    public static boolean getPack_png() {
        return pack_png;
    }
    public static void setPack_bmp(boolean pack_bmp) {
        ExportConfig.pack_bmp = pack_bmp;
    }
    public static boolean getPack_bmp() {
        return pack_bmp;
    }
    public static void setAgentMode(boolean agentMode) { ExportConfig.agentMode = agentMode; }
    public static boolean getAgentMode() {
        return agentMode;
    }
    public static void configureTimeout(boolean enabled, int capture_time_seconds, int max_retries, boolean allow_skips) {
        // Marked as configured even when enabled is false, so getTimeoutConfig then exports the
        // full object with enabled false.
        configure_timeout = true;
        timeout_enabled = enabled;
        timeout_time_seconds = capture_time_seconds;
        allowed_retries = max_retries;
        allow_skipping = allow_skips;
    }
    public static boolean getAllowSkipping() { return allow_skipping; }

    public static int getTimeoutSeconds() { return timeout_time_seconds; }
    public static int getAllowedRetries() { return allowed_retries; }
    public static void setPaticipantID(String participant_id) { ExportConfig.participant_id = participant_id; }
    public static void setTransactionControlID(String transaction_control_id) { ExportConfig.transaction_control_id = transaction_control_id; }
    public static void setSoftwareInfo(String software_info) { ExportConfig.external_software_info = software_info; }

    /**
     * Built on each call as the external info, a colon, the platform API level, a colon, then a
     * fixed prefix with the SDK version code. With empty external info this begins with a colon.
     */
    private static String get_software_info() { return external_software_info + ":" + Build.VERSION.SDK_INT + ":VeridiumSDK_v" + VeridiumSDKImpl.getVersionCode(); }
    public static void set_originating_agency_identifier(String val) { originating_agency_identifier = val; }
    public static void set_destination_agency_identifier(String val) { destination_agency_identifier = val; }
    public static void set_attention_indicator(String val) { attention_indicator = val; }
    public static void set_contributor_case_prefix(String val) { contributor_case_prefix = val; }
    public static void set_contributor_case_identifier(String val) { contributor_case_identifier = val; }
    public static void set_contributor_case_identifier_extension(String val) { contributor_case_identifier_extension = val; }

    protected static String getTimeoutConfig() {
        // Before configureTimeout this returns an empty JSON object, so the -1 defaults are never
        // exported.
        if (configure_timeout) {
            JSONObject json = new JSONObject();
            try {
                json.put("enabled", timeout_enabled);
                json.put("time_seconds", timeout_time_seconds);
                json.put("allowed_retries", allowed_retries);
                json.put("allow_skipping", allow_skipping);
            } catch (JSONException e) {
                // On failure the stack trace is printed and the object is still returned with
                // whatever keys were put before the failure.
                e.printStackTrace();
            }
            return json.toString();
        }
        return "{}";
    }

    /**
     * This is protected and only is for SDK to call
     * @return JSON representation of fingers to capture if any
     */
    protected static String getFingersConfig() {
        // Codes are collected in EnumSet order, for example [2,3,4,5] for FOUR_F_RIGHT_ENFORCED.
        List<Integer> fingerCodes = new ArrayList<>();
        for(FingerID id: fingersToCapture) {
            fingerCodes.add(id.getCode());
        }

        JSONObject json = new JSONObject();
        try {
            json.put("fingersToCapture",new JSONArray(fingerCodes));
            json.put("canSwitch", !captureHandFixed);
            // True when either index flag is set, so setting only optimiseForIndexLittle reports
            // both keys as true.
            json.put("is4FIndexOptimised",getOptimiseForIndex() || getOptimiseForIndexLittle());
            json.put("is4FLittleOptimised",getOptimiseForIndexLittle());
            json.put("allowPartialEnrolment", getAllowPartialEnrolment());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * This is used internally by the SDK to configure the image capture settings
     * @return JSON string of the configuration settings
     */
    protected static String getConfig() {
        // A HashMap has no fixed iteration order, so key order in the output JSON is not defined
        // and consumers should not rely on it.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pack_wsq", pack_wsq);
        map.put("pack_raw", pack_raw);
        map.put("pack_png", pack_png);
        map.put("pack_bmp", pack_bmp);
        map.put("bit_rate", wsq_bit_rate);
        map.put("calculate_NFIQ", calculate_NFIQ);
        map.put("padding_width", packPaddingWidth);
        map.put("padding_height", packPaddingHeight);
        map.put("extra_scaled_image", pack_extra_scale);
        map.put("package_audit", pack_audit_image);
        map.put("pack_fmr_iso", pack_fmr_iso);
        map.put("pack_fmr_ansi", pack_fmr_ansi);
        // The enum code is sent, for example T4_9 becomes 4.
        map.put("nist_type", nist_type.getCode());
        map.put("fixed_print_width", fixed_print_width);
        map.put("fixed_print_height", fixed_print_height);
        map.put("device_model", device_model);
        map.put("device_manufacturer", device_manufacturer);
        map.put("participant_id", participant_id);
        // Value decoded once when the class loaded.
        map.put("supplier_id", supplier_id);
        // Recomputed on each call, so it reflects the latest setSoftwareInfo value.
        map.put("software_info", get_software_info());
        map.put("transaction_control_id", transaction_control_id);

        // Only add the originating agency identifier if it has been set
        if(originating_agency_identifier != null)
            map.put("originating_agency_identifier", originating_agency_identifier);

        map.put("destination_agency_identifier", destination_agency_identifier);
        map.put("attention_indicator", attention_indicator);

        map.put("contributor_case_prefix", contributor_case_prefix);
        map.put("contributor_case_identifier", contributor_case_identifier);
        map.put("contributor_case_identifier_extension", contributor_case_identifier_extension);


        // The map here is never null, so the empty-string branch of MaptoJsonString is not taken
        // from this method.
        return MaptoJsonString(map);
    }

    /**
     * Used internally by the SDK to set the features enabled in the SDK
     * @return JSON string of the features
     */
    protected static String getFeatureConfig() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("isAgentMode", agentMode);
        map.put("packDevOutput", packDevOutput);
        map.put("legacyExport", legacyExport);
        map.put("nnExport", nnExport);
        map.put("qualityThreshold", qualityThreshold);
        // Sent as given by setDebugUploadRate, with no clamping to 0..1.
        map.put("debug_upload_rate", debug_upload_rate);
        return MaptoJsonString(map);
    }

    private static String MaptoJsonString(Map<String, Object> map) {
        // A null map yields an empty string rather than "{}".
        if(map != null) {
            JSONObject jsonObject = new JSONObject(map);
            return jsonObject.toString();
        } else {
            return "";
        }
    }

    static void initTables() {
        // Two source characters and the seed used by every decodeString call.
        charTable = new char[]{'\u31ec', '\u6411'};
        longSeed = 2123845941743346721L;
    }

    /**
     * Decodes a string from the encoded character table, using helper methods resolved at runtime.
     */
    private static String decodeString(int offset, char key, int length) {
        // For each output position, reads one char from charTable at offset plus the position and
        // passes it to the first method resolved through MethodLookup. It passes that long, the
        // position, longSeed and key to the second resolved method and stores the long result. A
        // third resolved method receives the position holder and advances it. A second pass
        // narrows each stored long to a char.
        try {
            IntHolder position = new IntHolder();
            long[] decoded = new long[length];
            position.value = 0;
            // Neither loop changes position.value itself; it ends only because the resolved
            // advance method moves the holder forward.
            while (position.value < length) {
                int index = position.value;
                // offset plus length must not exceed charTable's two entries, or this throws and
                // the outer catch rethrows the exception.
                char encoded = charTable[offset + index];
                try {
                    // A cached Method is used when present; otherwise it is resolved from the
                    // numeric arguments and a name built by decodeName.
                    Object mixMethod = MethodLookup.getCached(-723015336);
                    if (mixMethod == null) {
                        int first = 113 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L);
                        int second = 7 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L);
                        char third = (char) TextUtils.getOffsetAfter("", 0);
                        byte start = (byte) (keyMask & 7);
                        byte shift = (byte) -encodedBytes[0];
                        mixMethod = MethodLookup.resolve(first, second, third, 1787546822, false,
                                decodeName(start, shift, (byte) (shift + 1)), new Class[]{int.class});
                    }
                    // Invoked with a null receiver, so the resolved method must be static.
                    long mixed = (Long) ((Method) mixMethod).invoke(null, (int) encoded);

                    Object keyMethod = MethodLookup.getCached(-1106379734);
                    if (keyMethod == null) {
                        int first = 535 - Drawable.resolveOpacity(0, 0);
                        int second = 3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char third = (char) View.MeasureSpec.getMode(0);
                        byte start = encodedBytes[0];
                        byte shift = (byte) -start;
                        keyMethod = MethodLookup.resolve(first, second, third, 6396340, false,
                                decodeName(start, shift, (byte) (shift + 1)),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    // The long result is stored per position and only narrowed to a char in the
                    // second loop.
                    decoded[index] = (Long) ((Method) keyMethod).invoke(null, mixed, (long) index, longSeed, (int) key);

                    Object advanceMethod = MethodLookup.getCached(-1087935850);
                    if (advanceMethod == null) {
                        int first = 414 - ExpandableListView.getPackedPositionType(0L);
                        int second = TextUtils.getOffsetAfter("", 0) + 10;
                        char third = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        byte start = encodedBytes[0];
                        byte shift = (byte) -start;
                        advanceMethod = MethodLookup.resolve(first, second, third, 21696264, false,
                                decodeName((byte) (start - 1), shift, (byte) (shift + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, position, position);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to surface the original error; exceptions without a cause are
                    // rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] chars = new char[length];
            position.value = 0;
            while (position.value < length) {
                // The cast keeps only the low 16 bits of each stored long.
                chars[position.value] = (char) (int) decoded[position.value];
                try {
                    Object advanceMethod = MethodLookup.getCached(-1087935850);
                    if (advanceMethod == null) {
                        int first = (android.os.Process.myTid() >> 22) + 414;
                        int second = 10 - View.combineMeasuredStates(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char third = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                        byte start = encodedBytes[0];
                        byte shift = (byte) -start;
                        advanceMethod = MethodLookup.resolve(first, second, third, 21696264, false,
                                decodeName((byte) (start - 1), shift, (byte) (shift + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, position, position);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            // Passes any throwable on without wrapping it, even a checked one.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the name of a helper method from the encoded bytes.
     */
    @SuppressWarnings("deprecation")
    private static String decodeName(byte start, byte shift, byte count) {
        // Builds count times 4 plus 1 bytes, for example 5 bytes when count is 1. The first byte
        // is 109 minus twice start, and each later byte adds the next table entry, starting from
        // index shift plus 5.
        int index = shift + 4;
        int value = 109 - start * 2;
        byte[] table = encodedBytes;
        int last = count * 4;
        byte[] out = new byte[last + 1];
        int pos = 0;
        if (table == null) {
            value = last + index;
        }
        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                // The deprecated constructor with high byte 0 maps each byte to a char in 0..255,
                // reading the byte as unsigned.
                return new String(out, 0);
            }
            pos++;
            value += table[index];
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown as is. The RuntimeException return type lets callers write throw rethrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
