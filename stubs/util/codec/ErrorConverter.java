// Stand-in for the wallet SDK's helper ErrorConverter (absent from the tree; no registry serves it), a name its
// obfuscation gave to several helpers: the timing trace (its callers hand it a (hidden) step name and the time the step
// began; the SDK's trace is not part of this build, so it keeps none); create() gives the instance that
// TermsAndConditionsImpl hands to its session; EligibilityCheckTask's and RequestTask's key material comes from the SDK's native engine,
// which is not part of this build (encode, generateBytes, loadKey and loadSession throw); a gateway error answer becomes an internal
// error result with its message; wipe zeroes the given arrays.
package util.codec;

import android.content.Context;

import com.welrotec.mfs.mwsdk.mobilegateway.MGWalletConfiguration;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;

import util.cardlist.EnrollmentResult;
import util.core.wallet.remote.ErrorResponse;
import util.secure.bytes.ArrayWiper;

public final class ErrorConverter {
    private static final String ENGINE_MISSING = "the wallet SDK's native engine is not part of this build";

    public static void convert(String step, long startedAt) {
    }

    public static ErrorConverter create() {
        return new ErrorConverter();
    }

    public static String encode(Context context) {
        throw new IllegalStateException(ENGINE_MISSING);
    }

    public static String encode(MGWalletConfiguration configuration) {
        throw new IllegalStateException(ENGINE_MISSING);
    }

    public static byte[] generateBytes() {
        throw new IllegalStateException(ENGINE_MISSING);
    }

    public static byte[] loadKey() {
        throw new IllegalStateException(ENGINE_MISSING);
    }

    public static byte[] loadSession() {
        throw new IllegalStateException(ENGINE_MISSING);
    }

    public static EnrollmentResult toResult(ErrorResponse error) {
        return new EnrollmentResult(MGErrorCode.INTERNAL_ERROR, error.getMessage());
    }

    public static EnrollmentResult toResult(util.wallet.gateway.network.ErrorResponse error) {
        return new EnrollmentResult(MGErrorCode.INTERNAL_ERROR, error.getMessage());
    }

    public static void wipe(byte[]... arrays) {
        ArrayWiper.wipeAll(arrays);
    }

    public static void record(String step, long startedAt) {
    }

    public static void report(String step, long startedAt) {
    }
    // util.cardlist.EnrollmentTask: the device id and the cryptogram message come from the native engine (they throw);
    // a gateway error answer becomes an internal error result; release zeroes the given arrays.
    public static String readDeviceId(MGWalletConfiguration configuration) {
        throw new IllegalStateException(ENGINE_MISSING);
    }

    public static byte[] readBytes() {
        throw new IllegalStateException(ENGINE_MISSING);
    }

    public static EnrollmentResult convert(util.card.request.ErrorResponse error) {
        return new EnrollmentResult(MGErrorCode.INTERNAL_ERROR, error.getMessage());
    }

    public static void release(byte[] first, byte[] second, byte[] third) {
        ArrayWiper.wipeAll(first, second, third);
    }
    public static EnrollmentResult toResult(util.card.gateway.network.ErrorResponse error) {
        return new EnrollmentResult(MGErrorCode.INTERNAL_ERROR, error.getMessage());
    }
}
