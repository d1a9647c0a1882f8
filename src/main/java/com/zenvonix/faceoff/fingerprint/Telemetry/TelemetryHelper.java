/*
 * Sends telemetry events to a remote endpoint and keeps unsent batches on the device for a later
 * attempt. trackLicensing and trackScanning turn a payload into JSON inside a Telemetry entry.
 * trackEvent finds a license key, merges the entry into any stored TelemetryRequest through
 * getTelemetryRequest, and posts the JSON asynchronously with OkHttp. The shared callback passes
 * every outcome to finish, which clears the stored request on a success code, removes the license
 * on 403 and stores the current request for any other code. The singleton keeps the application
 * context, the client and the last request built, and finish reads that last request.
 */
package com.zenvonix.faceoff.fingerprint.Telemetry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioTrack;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenvonix.faceoff.fingerprint.Constants;
import com.zenvonix.faceoff.fingerprint.GlobalHelper;
import com.zenvonix.faceoff.fingerprint.licensing.FaceoffLicense;
import com.zenvonix.faceoff.fingerprint.licensing.LicensingHelper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.reflect.CharPermuter;
import app.reflect.MethodLookup;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;


public class TelemetryHelper {

    /**
     * Built once in the constructor with 30-second connect and read timeouts, and reused by every
     * post.
     */
    private OkHttpClient client;

    /**
     * Created lazily by getInstance; the Context passed on the first call is the one the singleton
     * keeps, and later Context arguments are ignored.
     */
    private static TelemetryHelper instance;
    /**
     * Application context rather than the caller's context, so the long-lived singleton does not
     * keep an Activity alive.
     */
    private Context context;
    /**
     * One callback shared by every post, so concurrent requests all report to the same finish
     * method.
     */
    private Callback callback;
    /**
     * Request most recently built by trackEvent; finish stores this object on failure, so a second
     * trackEvent before the first response replaces the request that finish will store.
     */
    private TelemetryRequest telemetryRequest;

    // Counters driving the opaque branch predicates.
    private static int decodeState;
    private static int decodeStateAlt;
    private static int flowState;
    private static int flowStateAlt;
    private static int initState;
    private static int initStateAlt;

    static {
        decodeState = 0;
        decodeStateAlt = 1;
        flowState = 0;
        flowStateAlt = 1;
        initState = 0;
        initStateAlt = 1;
        // Must run in the static initializer, before any decryptString call, because decryptString
        // mixes decryptKey into every decoded character.
        initDecryptKey();
        int i = initState + 95;
        initStateAlt = i % 128;
    }

    private TelemetryHelper(Context context)
    {
        this.context = context.getApplicationContext();
        this.callback = new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {

                // A network failure is reported as code -1, which reaches the last branch of
                // finish and keeps the request for the next attempt.
                GlobalHelper.log("Telemetry request failed!");
                onRequestFinished(TelemetryHelper.this, -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                GlobalHelper.log(String.valueOf(response.code()));
                // A success response is only logged here; the decision about the stored request is
                // made in finish.
                if(response.isSuccessful())
                {
                    if (response.body() != null) {
                        GlobalHelper.log("Telemetry Done! Response Code: " + response.code());
                    } else {
                        GlobalHelper.log("Server response is empty! Response Code: " + response.code());
                    }
                }
                else
                {
                    response.body();
                }

                // Every HTTP status, successful or not, reaches finish, which chooses the action
                // from the code alone.
                onRequestFinished(TelemetryHelper.this, response.code());
            }
        };

        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Static bridge that lets the anonymous callback reach the private finish method on the helper
     * it belongs to.
     */
    static void onRequestFinished(TelemetryHelper helper, int code) {
        int i = flowStateAlt + 47;
        flowState = i % 128;
        int i2 = i % 2;
        helper.finish(code);
        if (i2 != 0) {
            throw null;
        }
    }

    /**
     * Acts on the outcome of a post: clear the stored batch, drop the license, or store the batch
     * to be resent.
     */
    private void finish(int code)
    {
        int i = flowState;

        int i2 = i + 51;
        flowStateAlt = i2 % 128;
        int current = flowStateAlt;
        if ((i2 % 2 == 0 ? code == 24999 : code == 200)) {
            int i3 = i + 61;
            flowStateAlt = i3 % 128;
            if ((i3 % 2 == 0)) {
                GlobalHelper.log("Telemetry succeeded!");
                SharedPreferenceHelper.removeSharedPreferenceTelemetryRequest(context);
                int trap = 67 / 0;
            } else {
                // The stored request is removed once the server accepts it, so its telemetries are
                // not sent again with the next event.
                GlobalHelper.log("Telemetry succeeded!");
                SharedPreferenceHelper.removeSharedPreferenceTelemetryRequest(context);
            }
        } else if (code == 403) {
            int i4 = current + 67;
            flowState = i4 % 128;
            if ((i4 % 2 != 0)) {
                LicensingHelper.getInstance(context).removeLicense();
                int trap = 70 / 0;
            } else {
                LicensingHelper.getInstance(context).removeLicense();
            }
        } else {
            // Any other code, including -1 from onFailure, stores the whole current request, with
            // earlier unsent entries and the new one, so the next trackEvent appends to it.
            SharedPreferenceHelper.setSharedPreferenceTelemetryRequest(context, telemetryRequest);
            GlobalHelper.log("Telemetry failed! Response code: " + code);
        }
    }

    public static TelemetryHelper getInstance(Context context) {
        int i = flowStateAlt + 49;
        flowState = i % 128;
        if (i % 2 != 0) {
            int trap = 75 / 0;
        }

        if (instance == null) {
            instance = new TelemetryHelper(context);
        }

        TelemetryHelper telemetryHelper = instance;
        int i2 = flowState;
        flowStateAlt = (i2 + 13) % 128;
        return telemetryHelper;
    }

    /**
     * Returns the request to send. With no stored request it creates one holding only the new
     * telemetry. Otherwise it refreshes the stored request's identity fields and appends the new
     * entry, so a stored request holding two unsent telemetries comes back holding three.
     */
    private TelemetryRequest getTelemetryRequest(String packageId, String licenseKey, Telemetry telemetry) {
        int i = flowState;

        int i2 = i + 85;
        flowStateAlt = i2 % 128;

        TelemetryRequest sharedPreferenceTelemetryRequest = SharedPreferenceHelper.getSharedPreferenceTelemetryRequest(context);

        // The Settings.Secure android_id value is the one placed in the request's uuid field.
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // May be null when the device ID cannot be read; the null is stored in the request as it
        // is.
        String str = getDeviceID();

        if (sharedPreferenceTelemetryRequest == null) {
            TelemetryRequest telemetryRequest = new TelemetryRequest(packageId, string, licenseKey, new ArrayList(), str);
            telemetryRequest.getTelemetries().add(telemetry);
            int i3 = flowStateAlt + 107;
            flowState = i3 % 128;
            if ((i3 % 2 != 0)) {
                int trap = 30 / 0;
            }
            return telemetryRequest;
        }
        sharedPreferenceTelemetryRequest.setPackageId(packageId);
        sharedPreferenceTelemetryRequest.setUuid(string);
        sharedPreferenceTelemetryRequest.setLicenseKey(licenseKey);
        // Platform and SDK level are rewritten because a stored request may have been saved under
        // an earlier OS version.
        sharedPreferenceTelemetryRequest.setPlatform("Android");
        sharedPreferenceTelemetryRequest.setPlatformVersion(Build.VERSION.SDK_INT);
        sharedPreferenceTelemetryRequest.setDeviceID(str);
        List<Telemetry> telemetries = sharedPreferenceTelemetryRequest.getTelemetries();
        if (telemetries == null) {
            telemetries = new ArrayList<>();
        }
        telemetries.add(telemetry);
        return sharedPreferenceTelemetryRequest;
    }


    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Builds a JSON POST that carries the caller's token in a PublicKey header, then enqueues it.
     * The result arrives on the callback thread rather than as a return value; the returned Call
     * is only a handle to the pending request.
     */
    private Call post( String url, String authToken, String json, Callback callback
    ) {
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("PublicKey", authToken)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(callback);
        int i2 = flowStateAlt + 15;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return call;
    }


    /**
     * Opens MediaDrm for the fixed scheme UUID, reads its deviceUniqueId bytes, hashes them with
     * the algorithm named by a decoded string and converts the digest through bytesToHex. Any
     * Exception releases the MediaDrm and gives null.
     */
    public String getDeviceID() {

        UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
        MediaDrm mediaDrm = null;
        String deviceId;
        try {
            mediaDrm = new MediaDrm(uuid);
            byte[] device_ids = mediaDrm.getPropertyByteArray("deviceUniqueId");

            float descent = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            // complexToFraction(0, 0f, 0f) is 0.0, so the sign term is 0 and count is 1.
            int count = (descent > 0.0f ? 1 : (descent == 0.0f ? 0 : -1)) + 1;
            Object[] result = new Object[1];
            decryptString(count, new char[]{}, result);
            MessageDigest digest = MessageDigest.getInstance(((String) result[0]).intern());
            digest.update(device_ids);
            byte[] mdbytes = digest.digest();
            deviceId = bytesToHex(mdbytes);
        } catch (Exception e) {
            if ( mediaDrm  != null) {
                int i = flowState + 107;
                flowStateAlt = i % 128;
                try {
                    mediaDrm.release();
                } catch (Exception ignored) {
                }
            }
            return null;
        } catch (Throwable e) {
            if ( mediaDrm  != null) {
                int i2 = flowStateAlt + 43;
                flowState = i2 % 128;
                try {
                    mediaDrm.release();
                } catch (Exception ignored) {
                    throw e;
                }
                int i3 = flowStateAlt + 89;
                flowState = i3 % 128;
            }
            throw e;
        }
        // The success path releases the MediaDrm here because the catch blocks only release on
        // failure.
        try {
            mediaDrm.release();
        } catch (Exception ignored) {
        }
        return deviceId;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        int i3 = 0;
        while (i3 < bytes.length) {
            int i2 = flowStateAlt + 69;
            flowState = i2 % 128;
            if ((i2 % 2 == 0)) {
                stringBuilder.append(String.format("", Byte.valueOf(bytes[i3])));
                i3++;
            } else {
                byte b = bytes[i3];
                Object[] args = new Object[1];
                args[1] = b;
                stringBuilder.append(String.format("", args));
                i3 += 83;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Resolves the license key, builds and serializes the merged request, then posts it; the HTTP
     * outcome is handled later in finish.
     */
    public void trackEvent(Telemetry telemetry) {
        GlobalHelper.log("Preparing track request...");
        try {
            String packageName = context.getPackageName();
            Bundle bundle = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            String str = FaceoffLicense.licenseKey;
            boolean found = false;
            String licenseKey = null;
            // The key set at run time in FaceoffLicense wins when it is non-null and non-empty; an
            // empty string falls through to the manifest.
            if (str != null) {
                int i = flowState + 63;
                flowStateAlt = i % 128;
                if (!str.isEmpty()) {
                    int i2 = flowState + 121;
                    flowStateAlt = i2 % 128;
                    licenseKey = FaceoffLicense.licenseKey;
                    found = true;
                }
            }
            // Fallback to the application meta-data entry named by
            // Constants.LICENSE_KEY_META_DATA, read from the bundle loaded with GET_META_DATA.
            if (!found && bundle != null) {
                int i3 = flowState + 51;
                flowStateAlt = i3 % 128;
                String string = bundle.getString(Constants.LICENSE_KEY_META_DATA);
                if (i3 % 2 == 0) {
                    int trap = 48 / 0;
                }
                if (string != null) {
                    licenseKey = bundle.getString(Constants.LICENSE_KEY_META_DATA);
                    found = true;
                }
            }
            // With neither source present nothing is sent, and this NullPointerException escapes
            // to the caller because only NameNotFoundException is caught below.
            if (!found) {
                throw new NullPointerException("add '" + Constants.LICENSE_KEY_META_DATA + "' in manifest file");
            }
            // Cleared first so that, if getTelemetryRequest throws, finish cannot act on the
            // previous request.
            this.telemetryRequest = null;
            this.telemetryRequest = getTelemetryRequest(packageName, licenseKey, telemetry);

            Gson gson_obj = new Gson();

            String payload = gson_obj.toJson(this.telemetryRequest);
            GlobalHelper.log("Telemetry Request: \n" + payload);
            // keyCodeFromString("") yields KEYCODE_UNKNOWN (0), so count is 1.
            int count = KeyEvent.keyCodeFromString("") + 1;
            Object[] result = new Object[1];
            decryptString(count, new char[]{}, result);
            // The decoded string is the target URL, and the license key goes in the PublicKey
            // header.
            post(((String) result[0]).intern(), licenseKey, payload, this.callback);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stamps the event with Constants.DATE_FORMAT and nests the payload as a JSON string inside
     * the Telemetry entry; the caller supplies the second field, which trackScanning fixes to
     * "202".
     */
    public void trackLicensing(LicensePayload licensePayload, String str) {
        String format = Constants.DATE_FORMAT.format(new Date());
        Gson gson = new Gson();
        String json = gson.toJson(licensePayload);
        GlobalHelper.log("trackLicensing=> " + json);
        trackEvent(new Telemetry(format, str, json));

        int i = flowState + 27;
        flowStateAlt = i % 128;
    }

    /**
     * Same path as trackLicensing with the fixed second field "202" and no log of the payload.
     */
    public void trackScanning(ScanningPayload scanningPayload) {
        String format = Constants.DATE_FORMAT.format(new Date());
        Gson gson = new Gson();
        String json = gson.toJson(scanningPayload);
        trackEvent(new Telemetry(format, "202", json));

        int i = flowStateAlt + 61;
        flowState = i % 128;
    }

    /**
     * Set only by initDecryptKey from the static initializer; decryptString reads it both directly
     * and XORed with a constant.
     */
    private static long decryptKey;
    static void initDecryptKey(){
        decryptKey = 8599657406174779625L;
    }
    private static final byte[] decodeTable = {};
    private static final int decodeOffset = 0xbc;

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptString(int nextCount, char[] v, Object[] result) {
        try {
            CharPermuter permuter = new CharPermuter();
            char[] s2dbuffer = CharPermuter.permute(decryptKey ^ 0xda446ec43d8e9a58L, v, nextCount);
            permuter.n = 4;
            while (permuter.n < s2dbuffer.length) {
                permuter.ch = permuter.n - 4;
                int index = permuter.n;
                long mixed = s2dbuffer[permuter.n] ^ s2dbuffer[permuter.n % 4];
                long offset = permuter.ch;
                long key = decryptKey;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // Resolved methods are cached by an integer id, so resolution happens only on
                    // the first character that misses the cache.
                    Object method = MethodLookup.getCached(-212998403);
                    if (method == null) {
                        int first = 106 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int second = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                        char third = (char) (53833 - AndroidCharacter.getMirror('0'));
                        byte zero = (byte) 0;
                        method = MethodLookup.resolve(first, second, third, 1294041955, false,
                                buildDecodeString(zero, zero, (byte) zero),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // The buffer is rewritten in place, so later characters in the loop see
                    // already decoded values only at their own index.
                    s2dbuffer[index] = (Character) ((Method) method).invoke(null, args);

                    Object[] stepArgs = {permuter, permuter};
                    Object step = MethodLookup.getCached(1863778244);
                    if (step == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float minVolume = AudioTrack.getMinVolume();
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        step = MethodLookup.resolve(61 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6,
                                (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 43249),
                                -780494246, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) step).invoke(null, stepArgs);
                } catch (Throwable e) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // lets the caller see the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i = decodeStateAlt + 109;
                decodeState = i % 128;
            }
            // Drops the four seed characters; a buffer of length 10 gives a 6-character string.
            String decoded = new String(s2dbuffer, 4, s2dbuffer.length - 4);
            int i = decodeState + 51;
            decodeStateAlt = i % 128;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = decoded;
        } catch (Throwable t) {
            // Lets checked throwables leave this method, which declares none.
            throw sneakyThrow(t);
        }
    }

    // Builds a string from the bytes of decodeTable.
    private static String buildDecodeString(int seed, byte off, short pos) {
        int length = seed * 4;
        int i = off * 2 + 4;
        int result = 67 - pos * 3;
        byte[] key = decodeTable;
        byte[] decoded = new byte[length + 1];
        int b = 0;
        if (key == null) {
            int previous = i;
            i = i + 1;
            result += previous;
        }
        while (true) {
            decoded[b] = (byte) result;
            if (b == length)
                break;
            b++;
            byte k = key[i++];
            result += k;
        }
        return new String(decoded, 0);
    }

    /**
     * The unchecked cast to T is erased, so any throwable, checked or not, is thrown without a
     * throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }}
