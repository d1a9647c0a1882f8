/*
 * Keeps the device's signed licenses in step with a remote licensing service and with local
 * storage. loadLicenses picks one of three calls: device registration when no certificate is
 * stored, a usage report when any biometric license has passed its reporting interval, or a plain
 * license fetch otherwise. Every successful path ends in storeLicense, which validates each signed
 * license, persists the SDK license and the biometric licenses with their counters, and returns a
 * name-to-signed-license map. Failed fetches, and failed queued reports, fall back to the stored
 * licenses, except that queued 401 and 403 responses drop stored data and report the error.
 * reportOperation bumps per-product counters in storage and may start a report in the background.
 * A static string decoder, fed by tables filled in the static initializer and by helper methods
 * found through reflection, supplies the digest algorithm name used during registration.
 */
package com.drateria.sdk.internal.licensing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.gson.Gson;
import com.drateria.sdk.core.Call;
import com.drateria.sdk.core.Callback;
import com.drateria.sdk.core.http.HttpCallback;
import com.drateria.sdk.core.http.HttpException;
import com.drateria.sdk.internal.licensing.domain.model.License;
import com.drateria.sdk.internal.licensing.domain.persistence.LicensingStorage;
import com.drateria.sdk.internal.licensing.domain.persistence.model.BiometricLicense;
import com.drateria.sdk.internal.licensing.ws.LicensingServiceApi;
import com.drateria.sdk.internal.licensing.ws.model.DeviceEnrollmentRequest;
import com.drateria.sdk.internal.licensing.ws.model.DeviceEnrollmentResponse;
import com.drateria.sdk.internal.licensing.ws.model.LicenseReportRequest;
import com.drateria.sdk.licensing.LicensingWrapper;
import com.drateria.sdk.licensing.exception.LicenseException;
import com.drateria.sdk.licensing.exception.LicenseValidationException;
import com.drateria.sdk.model.domain.LicenseStatus;
import com.drateria.sdk.model.help.BytesHelper;
import com.drateria.sdk.util.VeridiumCSRUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * A private implementation of the licensing repository.
 * Loads and stores licenses and reports biometric operations
 */

@SuppressWarnings("WeakerAccess")
public class LicensingRepository {

    /**
     * Log tag for the warnings written on offline fallbacks, failed reports and licenses that fail
     * validation.
     */
    private static final String TAG = LicensingRepository.class.getSimpleName();

    // Substitution table and its decoded grid width used to decode protected strings
    private static char[] cipherAlphabet;
    /**
     * Not used as a width directly: decodeString passes it through a reflected helper and uses the
     * result as the grid width in all row and column index math.
     */
    private static char alphabetWidth;
    // Encoded bytes from which the names of the reflective decoding helpers are built
    private static final byte[] lookupNameBytes = new byte[]{};
    /**
     * decodeCounter and decodeSeed are shared by every decodeString call and are updated during
     * decoding, each kept in 0..127 by the modulo 128; the parity of decodeCounter + 5 decides
     * whether pair decoding starts at index 0 or 1.
     */
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;

    static {
        // Runs before any static method can be called, so decodeString never sees the tables
        // unset.
        initCipherTables();
    }

    private final Context mContext;
    private final Gson mGson;
    /**
     * Sent with every fetch, report and enrollment request, and mixed into the digest that forms
     * the license id.
     */
    private final String mParentLicenseId;
    private final LicensingServiceApi mLicensingServiceApi;
    /**
     * Holds the client certificate, the SDK license and the biometric licenses with their
     * counters; every write in this class goes through it.
     */
    private final LicensingStorage mLicensingStorage;

    /**
     * Only stores its collaborators; no storage access or network traffic happens until a method
     * is called.
     */
    public LicensingRepository(Context context, Gson gson,
                               String parentLicenseId,
                               LicensingServiceApi licensingServiceApi,
                               LicensingStorage licensingStorage) {
        mContext = context;
        mGson = gson;
        mParentLicenseId = parentLicenseId;
        mLicensingServiceApi = licensingServiceApi;
        mLicensingStorage = licensingStorage;
    }

    /**
     * Loads the most up to date licence information for a given device
     *
     * @return a mapping between the operation identifier (SDK if global operation) and it's associated signed license
     */
    public Call<Map<String, String>> loadLicenses() {
        // No stored certificate means the device has not enrolled, so registration replaces both
        // reporting and fetching on this call.
        if (!isDeviceRegistered()) {
            return registerDevice();
        }

        // Copied into a new map so the snapshot handed to reportLicense is a separate map from the
        // one storage returned.
        final Map<String, BiometricLicense> biometricLicenses = new HashMap<>(mLicensingStorage.getBiometricLicenses());

        // When any product's interval has run out, the report is sent instead of a fetch; its
        // response refreshes the licenses as well.
        if (isReportingRequired(biometricLicenses)) {
            return reportLicense(biometricLicenses);
        }

        // Plain fetch of the current licenses for the parent license id.
        return getLicenses();
    }


    /**
     * Reports BIOLIB operation
     *
     * @param operation The operation to be reported
     * @param product   The product concerned by the operation
     * @return true if operation have been successfully added, false otherwise
     */
    public boolean reportOperation(String operation, String product) {
        final Map<String, BiometricLicense> biometricLicenses = new HashMap<>(mLicensingStorage.getBiometricLicenses());

        // An operation for a product without a stored biometric license is not counted, nothing is
        // written and false is returned.
        if (biometricLicenses.containsKey(product)) {
            final BiometricLicense biometricLicense = biometricLicenses.get(product);

            // The record is replaced by a new instance below, so the updated counts are kept in
            // locals first.
            long exportedLicenses = biometricLicense.exportCount;
            long enrolledIdentities = biometricLicense.enrollCount;
            long matchPerformed = biometricLicense.matchCount;

            // All three export variants bump only the export count, so an ENROLL_EXPORT does not
            // also bump the enroll count; an unknown operation leaves every count unchanged but is
            // still stored and still returns true.
            if ("com.drateria.sdk.EXPORT".equals(operation) || "com.drateria.sdk.ENROLL_EXPORT".equals(operation) ||
                    "com.drateria.sdk.AUTHENTICATE_EXPORT".equals(operation)) {
                exportedLicenses++;
            } else if ("com.drateria.sdk.ENROLL".equals(operation)) {
                enrolledIdentities++;
            } else if ("com.drateria.sdk.AUTHENTICATE".equals(operation)) {
                matchPerformed++;
            }

            //update value
            biometricLicenses.put(biometricLicense.name,
                    new BiometricLicense(biometricLicense.name,
                            biometricLicense.signedLicense,
                            biometricLicense.reportingThreshold,
                            enrolledIdentities,
                            matchPerformed,
                            exportedLicenses,
                            biometricLicense.lastReportTimestamp));

            // Written before the reporting check so the new count survives even if the report
            // fails or never finishes.
            mLicensingStorage.putBiometricLicenses(biometricLicenses);

            //we check if we should report
            if (isReportingRequired(biometricLicenses)) {
                // Fire and forget: the caller gets true at once, and any refreshed licenses reach
                // storage through storeLicense inside the report call.
                reportLicense(biometricLicenses).enqueue(new Callback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> licenses) {
                        // the report result is not used here
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // the report result is not used here
                    }
                });
            }

            return true;
        } else {
            Log.w(TAG, "License not available for reporting");
            return false;
        }
    }


    /**
     * Loads the given base64 encoded PKCS12 client certificate into the licensing service client
     *
     * @param base64P12Certificate to connect to the service
     */
    public void setupServiceClientCertificate(String base64P12Certificate) throws
            CertificateException,
            NoSuchAlgorithmException,
            IOException,
            KeyStoreException {
        // Both the keystore load and setCertificate use the package name characters as the
        // password, so a bundle stored under another password fails to load here.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // The input is Base64 without line wraps, decoded as a stream while the PKCS12 parser
        // reads it.
        ks.load(new Base64InputStream(new ByteArrayInputStream(base64P12Certificate.getBytes()), Base64.NO_WRAP), mContext.getPackageName().toCharArray());
        mLicensingServiceApi.setCertificate(ks, mContext.getPackageName().toCharArray());
    }

    /**
     * Register device for a key + clientCertificate
     *
     * @return a map with product and license entries
     */
    private Call<Map<String, String>> registerDevice() {
        // Application package name, used in the license id digest, the CSR and the enrollment
        // request.
        final String packageName = mContext.getApplicationContext().getPackageName();
        final String deviceId = getDeviceId();

        final String licenseId;
        // licenseId is the hex digest of package name, parent license id and device id joined in
        // that order, so the same app and parent id on the same device always give the same id.
        try {
            // the digest algorithm name is stored encoded
            Object[] algorithm = new Object[1];
            // The decoded algorithm name is delivered through algorithm[0]; the length and offset
            // arguments are computed at run time.
            decodeString(new char[]{}, ImageFormat.getBitsPerPixel(0) + 8,
                    (byte) ((android.os.Process.myPid() >> 22) + 48), algorithm);
            // getInstance throws NoSuchAlgorithmException when no provider offers the algorithm,
            // which the catch below turns into a failing call.
            licenseId = BytesHelper.toHex(MessageDigest.getInstance(((String) algorithm[0]).intern())
                    .digest((packageName + mParentLicenseId + deviceId).getBytes()));
        } catch (NoSuchAlgorithmException e) {
            // Registration cannot go on without an id, so instead of throwing, a Call is returned
            // that fails in both execute and enqueue with a LicenseException.
            return new Call<Map<String, String>>() {
                @Override
                public Map<String, String> execute() throws Exception {
                    throw new LicenseException(e);
                }

                @Override
                public void enqueue(Callback<Map<String, String>> callback) {
                    callback.onFailure(new LicenseException(e));
                }
            };
        }

        // generateCSR returns the CSR at index 0 and the private key at index 1; the key must be
        // kept until the response arrives, because it is needed to build the PKCS12 bundle.
        final String[] csrWithPrivateTuple = VeridiumCSRUtil.generateCSR(deviceId, ((((((("CLIENT-DEVICE"))))))), packageName);
        // The CSR text is Base64 encoded once more for the request body.
        final String csr = android.util.Base64.encodeToString(csrWithPrivateTuple[0].getBytes(), android.util.Base64.NO_WRAP);
        final String privateKey = csrWithPrivateTuple[1];

        // Built once; each execute or enqueue sends this same request through a new createLicense
        // call.
        final DeviceEnrollmentRequest request = new DeviceEnrollmentRequest(licenseId, csr, deviceId, packageName, mParentLicenseId);

        return new Call<Map<String, String>>() {
            @Override
            public Map<String, String> execute() throws Exception {
                try {
                    DeviceEnrollmentResponse enrollmentResponse = mLicensingServiceApi.createLicense(request).execute();

                    return handleDeviceRegistrationResponse(enrollmentResponse, privateKey);
                } catch (Exception e) {
                    // Only LicenseException reaches the caller: other errors are wrapped, while
                    // existing ones pass through untouched.
                    throw e instanceof LicenseException ? e : new LicenseException(e);
                }
            }

            @Override
            public void enqueue(Callback<Map<String, String>> callback) {
                // Unlike the fetch and report calls, registration has no stored fallback: every
                // failure ends in callback.onFailure.
                mLicensingServiceApi.createLicense(request).enqueue(new HttpCallback<DeviceEnrollmentResponse>() {
                    @Override
                    public void onSuccess(final DeviceEnrollmentResponse response) {
                        try {

                            callback.onSuccess(handleDeviceRegistrationResponse(response, privateKey));
                        } catch (Exception e) {
                            // Errors from building the certificate or storing licenses are wrapped
                            // in the same way as in execute.
                            callback.onFailure(e instanceof LicenseException ? e : new LicenseException(e));
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Transport and HTTP failures are always wrapped in LicenseException
                        // before they reach the caller.
                        callback.onFailure(new LicenseException(t));
                    }
                });
            }
        };
    }

    /**
     * Decodes a protected string into the first slot of the result array
     *
     * @param encoded the encoded characters
     * @param length  the number of characters to decode
     * @param offset  the shift applied to unpaired characters
     * @param result  receives the decoded string at index 0
     */
    private static void decodeString(char[] encoded, int length, byte offset, Object[] result) {
        // Every failure, including checked ones from reflection, leaves through sneakyThrow
        // without being declared.
        try {
            // state is passed to the reflected helpers, and its row and column fields are read
            // after they return.
            ParsedFields state = new ParsedFields();
            char[] alphabet = cipherAlphabet;
            Throwable failure;
            // The labeled block lets any helper failure jump straight to the rethrow code after
            // it, with failure set.
            decode: {
                // When a table is present, each of its characters goes through the same reflected
                // int-to-char helper to build the working grid; a null table skips this step and
                // uses no grid.
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int position = 0; position < alphabetLength; position++) {
                        // Runs once per table character; its value only feeds the later parity
                        // check on decodeCounter.
                        int step = decodeSeed + 49;
                        decodeCounter = step % 128;
                        char symbol = alphabet[position];
                        char decodedSymbol;
                        try {
                            Object[] arguments = {(int) symbol};
                            // The helper is first looked up by a numeric key; only on a miss is it
                            // resolved from a built name and parameters computed at run time.
                            Object method = MethodLookup.find(1367257159);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int nameOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 319;
                                int nameLength = TextUtils.indexOf("", '0') + 7;
                                char nameKey = (char) (3213 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte[] nameBytes = lookupNameBytes;
                                byte nameSeed = (byte) (nameBytes[0] - 1);
                                method = MethodLookup.resolve(nameOffset, nameLength, nameKey, -283978279, false,
                                        buildLookupName(nameSeed, (byte) nameSeed, (byte) nameBytes[1]),
                                        new Class[]{int.class});
                            }
                            // Static invoke with a null receiver; the boxed Character result is
                            // unboxed into the grid.
                            decodedSymbol = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedAlphabet[position] = decodedSymbol;
                    }
                    alphabet = decodedAlphabet;
                }
                // The width goes through the same helper as the table characters before it is used
                // in index math.
                char width = alphabetWidth;
                char decodedWidth;
                try {
                    Object[] arguments = {(int) width};
                    Object method = MethodLookup.find(1367257159);
                    if (method == null) {
                        int nameOffset = 320 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 6;
                        char nameKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 3213);
                        byte[] nameBytes = lookupNameBytes;
                        byte nameSeed = (byte) (nameBytes[0] - 1);
                        method = MethodLookup.resolve(nameOffset, nameLength, nameKey, -283978279, false,
                                buildLookupName(nameSeed, (byte) nameSeed, (byte) nameBytes[1]),
                                new Class[]{int.class});
                    }
                    decodedWidth = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // For an odd length the last character has no partner, so it is only shifted down
                // by offset and the pair loop stops before it; for example, length 5 gives
                // pairedLength 4 and decoded[4] = encoded[4] - offset.
                char[] decoded = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (encoded[pairedLength] - offset);
                } else {
                    pairedLength = length;
                }
                // With fewer than two paired characters the grid is never used and only the final
                // XOR runs.
                if (pairedLength > 1) {
                    int step = decodeCounter + 5;
                    decodeSeed = step % 128;
                    // An even step starts pairs at index 1, an odd one at index 0.
                    if (step % 2 == 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    while (state.index < pairedLength) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // Two equal characters are not looked up in the grid; each is shifted down
                        // by offset like an unpaired one.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - offset);
                            decoded[state.index + 1] = (char) (state.second - offset);
                        } else {
                            int locatedColumn;
                            try {
                                Object[] arguments = new Object[]{state, state, (int) decodedWidth, state, state,
                                        (int) decodedWidth, state, state, (int) decodedWidth, state, state,
                                        (int) decodedWidth, state};
                                Object method = MethodLookup.find(-171403031);
                                if (method == null) {
                                    int nameOffset = 112 - (ViewConfiguration.getTouchSlop() >> 8);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int nameLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
                                    char nameKey = (char) (android.os.Process.getGidForName("") + 1);
                                    byte nameSeed = (byte) (lookupNameBytes[0] - 1);
                                    byte nameCount = (byte) nameSeed;
                                    method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1269103991, false,
                                            buildLookupName(nameSeed, nameCount, (byte) nameCount),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class});
                                }
                                // The helper returns a column number, which is compared with the
                                // second character's column to pick one of three decoding cases.
                                locatedColumn = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // First case: the first index comes from a second helper, and the
                            // second index is secondRow * width + secondColumn; with width 5, row
                            // 2 and column 3 that gives 13.
                            if (locatedColumn == state.secondColumn) {
                                int step2 = decodeSeed + 55;
                                decodeCounter = step2 % 128;
                                int firstIndex;
                                try {
                                    Object[] arguments = new Object[]{state, state, (int) decodedWidth,
                                            (int) decodedWidth, state, state, (int) decodedWidth,
                                            (int) decodedWidth, state, (int) decodedWidth, state};
                                    Object method = MethodLookup.find(-269196218);
                                    if (method == null) {
                                        int nameOffset = 302 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int nameLength = (elapsedRealtimeNanos < 0L ? -1
                                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
                                        float minVolume = AudioTrack.getMinVolume();
                                        char nameKey = (char) (17106 - (minVolume > 0.0F ? 1
                                                : minVolume == 0.0F ? 0 : -1));
                                        byte nameSeed = (byte) (lookupNameBytes[0] - 1);
                                        byte nameCount = (byte) nameSeed;
                                        method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1368916440,
                                                false, buildLookupName(nameSeed, nameCount, (byte) (nameCount + 3)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class,
                                                        Object.class, int.class, Object.class});
                                    }
                                    // Failures here leave through the same rethrow path as the
                                    // other helper calls.
                                    firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * decodedWidth + state.secondColumn;
                                decoded[state.index] = alphabet[firstIndex];
                                decoded[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + decodedWidth - 1) % decodedWidth;
                                state.secondColumn = (state.secondColumn + decodedWidth - 1) % decodedWidth;
                                int firstIndex = state.firstRow * decodedWidth + state.firstColumn;
                                int secondIndex = state.secondRow * decodedWidth + state.secondColumn;
                                decoded[state.index] = alphabet[firstIndex];
                                decoded[state.index + 1] = alphabet[secondIndex];
                            } else {
                                // Otherwise each character keeps its own row and takes the other
                                // one's column, swapping the corners of a rectangle in the grid.
                                int firstIndex = state.firstRow * decodedWidth + state.secondColumn;
                                int secondIndex = state.secondRow * decodedWidth + state.firstColumn;
                                decoded[state.index] = alphabet[firstIndex];
                                decoded[state.index + 1] = alphabet[secondIndex];
                            }
                        }
                        // Advances to the next pair; the loop condition keeps index + 1 inside the
                        // paired range.
                        state.index += 2;
                    }
                }
                // As a final step every decoded character, the unpaired last one included, is
                // XORed with the same constant.
                for (int position = 0; position < length; position++) {
                    decoded[position] ^= 0x359a;
                }
                // The method returns nothing, so the text goes out through result[0].
                result[0] = new String(decoded);
                return;
            }
            // Reflective invoke wraps whatever the helper throws, so the cause is rethrown when
            // one exists; otherwise the failure itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Loads the most up to date licence information for a given device
     *
     * @return a mapping between the operation identifier (SDK if global operation) and it's associated signed license
     */
    private Call<Map<String, String>> getLicenses() {
        return new Call<Map<String, String>>() {
            @Override
            public Map<String, String> execute() throws Exception {
                try {
                    // Blocking fetch; on success the received list replaces the stored licenses
                    // while keeping stored counters.
                    List<String> licenses = mLicensingServiceApi.getLicenses(mParentLicenseId).execute();

                    return storeLicense(licenses, false);
                } catch (Exception e) {
                    // In blocking mode any HTTP or I/O error, 401 and 403 included, falls back to
                    // the stored licenses; other exceptions propagate.
                    if (e instanceof HttpException || e instanceof IOException) {
                        //handle gracefully offline mode
                        Log.w(TAG, "Failed to retrieve remote licenses. Restoring licenses from cache", e);

                        // The fallback reads storage directly and may be an empty map when nothing
                        // is stored.
                        return normalizeResponse(mLicensingStorage.getSdkLicense(), mLicensingStorage.getBiometricLicenses());
                    }

                    throw e;
                }
            }

            @Override
            public void enqueue(final Callback<Map<String, String>> callback) {
                // The queued form handles HTTP errors differently from execute, see the status
                // checks below.
                mLicensingServiceApi.getLicenses(mParentLicenseId).enqueue(new HttpCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> licenses) {
                        callback.onSuccess(storeLicense(licenses, false));
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        //handle gracefully offline mode
                        if (error instanceof HttpException) {
                            int code = ((HttpException) error).getCode();
                            // 401 clears the whole storage and reports the error, with no stored
                            // fallback.
                            if (code == 401) {
                                mLicensingStorage.clear();

                                callback.onFailure(error);
                                return;
                            } else if (code == 403){
                                mLicensingStorage.removeSdkLicense();
                                mLicensingStorage.removeBiometricLicenses();

                                callback.onFailure(error);
                                return;
                            }
                        }
                        // Any other failure, including non-HTTP ones, is delivered as a success
                        // with whatever licenses are still stored.
                        callback.onSuccess(
                                normalizeResponse(mLicensingStorage.getSdkLicense(), mLicensingStorage.getBiometricLicenses())
                        );
                    }
                });
            }
        };
    }

    /**
     * Reports to the server the current available BIOLIB operations
     *
     * @return a call returning the licenses received after the report
     */
    private Call<Map<String, String>> reportLicense(final Map<String, BiometricLicense> biometricLicenseMap) {
        // The report is built once from the snapshot passed in, with one entry per product holding
        // its export, enroll and match counts.
        final List<LicenseReportRequest.LicenseProductReport> productsReport = new ArrayList<>(biometricLicenseMap.size());
        for (BiometricLicense license : biometricLicenseMap.values()) {
            LicenseReportRequest.LicenseProductReport.OperationsReport operationsReport = new LicenseReportRequest.LicenseProductReport.OperationsReport(
                    license.exportCount,
                    license.enrollCount,
                    license.matchCount);

            productsReport.add(new LicenseReportRequest.LicenseProductReport(
                    license.name,
                    operationsReport));
        }

        // Each execute or enqueue sends the same prepared report again.
        return new Call<Map<String, String>>() {
            @Override
            public Map<String, String> execute() throws Exception {
                // Unlike the blocking fetch, there is no offline fallback here: any failure
                // propagates to the caller.
                List<String> licenses = mLicensingServiceApi.submitLicenseReport(mParentLicenseId, new LicenseReportRequest(productsReport)).execute();

                // true makes storeLicense reset every product's counters and restart its interval
                // from the license start date.
                return storeLicense(licenses, true);
            }

            @Override
            public void enqueue(final Callback<Map<String, String>> callback) {
                mLicensingServiceApi.submitLicenseReport(mParentLicenseId, new LicenseReportRequest(productsReport)).enqueue(new HttpCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> licenses) {
                        // Errors while storing the response are logged and turned into a failure
                        // instead of escaping the HTTP callback.
                        try {
                            callback.onSuccess(
                                    storeLicense(licenses, true)
                            );
                        } catch (Exception e) {
                            //error handling report response
                            Log.w(TAG, "Failed to handle license reporting response", e);
                            callback.onFailure(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Logged before the status checks, so every failed report leaves a
                        // warning.
                        Log.w(TAG, "Failed to submit license report", error);

                        //handle gracefully offline mode
                        if (error instanceof HttpException) {
                            int code = ((HttpException) error).getCode();
                            // Same status handling as the queued fetch: 401 clears all storage and
                            // 403 drops the licenses, and both report the error.
                            if (code == 401) {
                                mLicensingStorage.clear();

                                callback.onFailure(error);
                                return;
                            } else if (code == 403){
                                mLicensingStorage.removeSdkLicense();
                                mLicensingStorage.removeBiometricLicenses();

                                callback.onFailure(error);
                                return;
                            }
                        }
                        // Other failures keep the unreported counters in storage and answer with
                        // the stored licenses.
                        callback.onSuccess(
                                normalizeResponse(mLicensingStorage.getSdkLicense(), mLicensingStorage.getBiometricLicenses())
                        );
                    }
                });
            }
        };
    }

    /**
     * Handle device registration response
     *
     * @param response   the enrollment response holding the client certificate and the signed licenses
     * @param privateKey the private key generated with the CSR
     * @return a mapping between the operation identifier and its signed license
     */
    private Map<String, String> handleDeviceRegistrationResponse(DeviceEnrollmentResponse response, String privateKey) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, LicenseValidationException {

        // The returned certificate is Base64 decoded to text and combined with the CSR's private
        // key into a PKCS12 bundle.
        String p12Certificate = VeridiumCSRUtil.generateP12(privateKey, new String(android.util.Base64.decode(response.clientCertificate, android.util.Base64.NO_WRAP)), mContext.getPackageName());

        //store certificate
        mLicensingStorage.putCertificate(p12Certificate);
        //setup certificate
        setupServiceClientCertificate(p12Certificate);

        // Counters start at zero for every biometric license received at enrollment.
        return storeLicense(response.signedLicenses, true);
    }

    /**
     * Checks if a device is registered.
     *
     * @return true if a certificate is associated with the current device
     */
    private boolean isDeviceRegistered() {
        // Registration is judged only by whether a certificate is stored, not by whether that
        // certificate loads.
        return (!(mLicensingStorage.getCertificate() == null));
    }

    /**
     * Check if operation reporting is required
     *
     * @param biometricLicenseMap the stored biometric licenses
     * @return true if one of the product in the map need to report its operations
     */
    private boolean isReportingRequired(Map<String, BiometricLicense> biometricLicenseMap) {
        // Due once lastReportTimestamp + reportingThreshold falls before the current time in
        // milliseconds; with a start of 0 and a threshold of 250, a report is due once the clock
        // passes 250. An empty map never needs a report.
        final long current = new Date().getTime();
         for (String key : biometricLicenseMap.keySet()) {
             BiometricLicense biometricLicense = biometricLicenseMap.get(key);
             if (biometricLicense.lastReportTimestamp + biometricLicense.reportingThreshold < current) {
                 return true;
             }
         }
        return false;
    }

    /**
     * Validates and stores the received signed licenses
     *
     * @param licenses      the signed licenses
     * @param reportingDone true if the operation counters were just reported and must be reset
     *
     * @return a mapping between the operation identifier and its signed license
     */
    private Map<String, String> storeLicense(List<String> licenses, boolean reportingDone) {
        // Stays null unless a valid SDK license arrives, and a null here removes the stored SDK
        // license below.
        String signedSdkLicense = null;
        Map<String, BiometricLicense> biometricLicenses = new HashMap<>();

        // Read before anything is written, so the old counters are still available while the new
        // map is built.
        final Map<String, BiometricLicense> previouslyStoredBiometricLicenses = mLicensingStorage.getBiometricLicenses();

        // A license that fails validation is logged and dropped, and since the biometric map is
        // replaced whole, it also disappears from storage.
        for (String signedLicense : licenses) {
            try {
                License license = extractLicense(signedLicense);
                // If several SDK licenses arrive, the last valid one wins; license types other
                // than SDK and BIOLIBS are skipped.
                if ("SDK".equals(license.type)) {
                    //we just keep one SDK
                    signedSdkLicense = signedLicense;
                    continue;
                } else if ("BIOLIBS".equals(license.type)) {

                    //keep the stored counters of a known license unless they were just reported
                    if (previouslyStoredBiometricLicenses.containsKey(license.name) && !reportingDone) {
                        // The counters, threshold and last report time carry over, and only the
                        // signed license text is refreshed.
                        BiometricLicense previouslyStoredLicense = previouslyStoredBiometricLicenses.get(license.name);


                        biometricLicenses.put(license.name, new BiometricLicense(license.name,
                                signedLicense,
                                previouslyStoredLicense.reportingThreshold,
                                previouslyStoredLicense.enrollCount,
                                previouslyStoredLicense.matchCount,
                                previouslyStoredLicense.exportCount,
                                previouslyStoredLicense.lastReportTimestamp));
                    } else {
                        // The threshold is a quarter of the validity period, so start 0 and expiry
                        // 1000 give 250, with the first report due at 250.
                        biometricLicenses.put(license.name, new BiometricLicense(license.name,
                                signedLicense,
                                (license.expirationDate - license.startDate) / 4,
                                /*
                                 * Reset counters
                                 */
                                0,
                                0,
                                0,
                                license.startDate));
                    }
                }
            } catch (LicenseValidationException e) {
                // Validation failures do not abort the loop; the remaining licenses are still
                // processed.
                Log.w(TAG, "Validation failed for license=" + signedLicense, e);
            }
        }

        // Remove the stored SDK license when none was received

        if (signedSdkLicense == null) {
            // Receiving no valid SDK license removes the stored one, so offline fallbacks will not
            // return it either.
            mLicensingStorage.removeSdkLicense();
        } else {
            mLicensingStorage.putSdkLicense(signedSdkLicense);
        }

        // Replaces the stored map whole, so products missing from this response lose their
        // counters.
        mLicensingStorage.putBiometricLicenses(biometricLicenses);

        // The returned map matches what was just stored.
        return normalizeResponse(signedSdkLicense, biometricLicenses);
    }

    /**
     * Creates a mapping between the operation identifier (SDK if global operation) and it's associated signed license
     *
     * @param signedSdkLicense    the signed SDK license, may be null
     * @param biometricLicenseMap the biometric licenses, may be null
     * @return the mapping between identifiers and signed licenses
     */
    private Map<String, String> normalizeResponse(String signedSdkLicense, Map<String, BiometricLicense> biometricLicenseMap) {
        // The SDK license goes under the fixed key SDK, and the biometric entries are added after
        // it, keyed by product name.
        Map<String, String> response = new HashMap<>();

        if (signedSdkLicense != null) {
            response.put("SDK", signedSdkLicense);
        }

        // A null map is allowed and simply adds nothing.
        if (biometricLicenseMap != null) {
            for (String name : biometricLicenseMap.keySet()) {
                response.put(name, biometricLicenseMap.get(name).signedLicense);
            }
        }

        return response;
    }


    /**
     * Extracts the details of the license
     *
     * @param signedLicense the signed license
     * @return the parsed license features
     */
    License extractLicense(String signedLicense) throws LicenseValidationException {
        // LicensingWrapper pulls the feature JSON out of the signed license, and Gson parses it; a
        // null parse result becomes a LicenseValidationException carrying the cryptographic
        // failure code.
        String jsonLicense = LicensingWrapper.extractLicenceFeatures(signedLicense);
        License license = mGson.fromJson(jsonLicense, License.class);
        if (license == null) {
            throw new LicenseValidationException("License was corrupted", LicenseStatus.CRYPTOGRAPHIC_FAILURE.getCode());
        }
        return license;
    }

    /**
     * Returns the device Id
     *
     * @return the device Id
     */
    @SuppressLint("HardwareIds")
    private String getDeviceId() {
        // The device id feeds both the license id digest and CSR generation, so a change in it
        // yields a different license id.
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Called from the static initializer; it sets the table and width that decodeString reads.
     */
    static void initCipherTables() {
        cipherAlphabet = new char[]{};
        alphabetWidth = '\u0cf5';
    }

    /**
     * Builds the name of a reflective decoding helper from the encoded name bytes
     */
    private static String buildLookupName(int start, int count, byte seed) {
        // The name is built as a running sum: starting from seed + 117, each output byte is the
        // previous value plus the next source byte. It reads count * 4 source bytes from index
        // start * 4 + 4 and returns count * 4 + 1 characters; for example, start 0 and count 1
        // read source[4..7].
        int position = start * 4 + 4;
        int last = count * 4;
        int value = seed + 117;
        byte[] source = lookupNameBytes;
        byte[] name = new byte[last + 1];
        int index;
        // With no source array, the start value also takes position and reading would begin one
        // byte later.
        if (source == null) {
            int next = position;
            next++;
            index = 0;
            value = position + value;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            name[index] = (byte) value;
            if (index == last) {
                // The byte-array constructor with high byte 0 turns each byte into a char whose
                // high byte is zero.
                return new String(name, 0);
            }
            byte current = source[position];
            index++;
            position++;
            value = current + value;
        }
    }

    /**
     * Because of type erasure the cast to T checks nothing, so any Throwable, checked ones
     * included, is thrown without a throws clause; the RuntimeException return type lets callers
     * write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
