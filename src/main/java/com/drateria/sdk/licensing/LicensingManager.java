/*
 * Sets up and exposes the SDK's licensing checks. It is a singleton built from a Context.
 * initializeLicenseEnforcer reads a Base64 PKCS#12 keystore, takes the license id from its
 * certificate subject, and links an OkHttp-backed service API, key-value storage and a repository.
 * That repository is set only by this initializer, so loadLicenses and reportOperation rely on it
 * having run first. Validation, message verification and feature extraction are passed to
 * LicensingWrapper, and Gson turns its JSON callbacks into models.
 */
package com.drateria.sdk.licensing;

import android.content.Context;
import android.util.Base64;
import android.util.Base64InputStream;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drateria.sdk.core.Call;
import com.drateria.sdk.internal.licensing.LicensingGsonFactory;
import com.drateria.sdk.internal.licensing.LicensingRepository;
import com.drateria.sdk.internal.licensing.domain.persistence.LicensingStorage;
import com.drateria.sdk.internal.licensing.ws.LicensingServiceApi;
import com.drateria.sdk.licensing.exception.LicenseValidationException;
import com.drateria.sdk.licensing.model.InnerLicenseModel;
import com.drateria.sdk.licensing.model.LicenseValidationOutput;
import com.drateria.sdk.licensing.model.OuterLicenseModel;
import com.drateria.sdk.model.data.persistence.IKVStore;
import com.drateria.sdk.model.domain.LicenseStatus;
import com.drateria.sdk.model.exception.SDKInitializationException;
import com.drateria.sdk.security.SecurityUtils;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.reflect.MethodLookup;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class LicensingManager implements LicensingService {

    // Encoded character table from which the host URL is decoded
    private static char[] sEncodedChars;

    // Seed bytes used to build the names of the character mapping methods
    private static final byte[] NAME_BYTES = {};

    /**
     * Built once in the static block and given to each LicensingServiceApi that
     * initializeLicenseEnforcer creates.
     */
    private static final String LICENSING_HOST_URL;

    /**
     * Captures the word characters after "UID=", so a subject "CN=x, UID=abc123" yields "abc123".
     */
    private static final Pattern LICENSE_ID_CERTIFICATE_SUBJECT_PATTERN;

    private static LicensingManager sInstance;
    private static final String TAG = "LicensingManager";

    private final Context mContext;
    private final Gson mGson;

    /**
     * Stays null until initializeLicenseEnforcer gets past the repository construction.
     */
    private LicensingRepository mLicensingRepository;

    static {
        // Must run before decodeString, because decodeString reads sEncodedChars.
        initEncodedChars();
        LICENSING_HOST_URL = decodeString(new int[]{}, true).intern();
        LICENSE_ID_CERTIFICATE_SUBJECT_PATTERN = Pattern.compile("UID=(\\w+)");
    }

    public static LicensingManager getInstance(Context context) {
        // Checked once without the lock and once inside it. Only the first caller's context is
        // kept, and later contexts are ignored.
        if (sInstance == null) {
            synchronized (LicensingManager.class) {
                if (sInstance == null) {
                    sInstance = new LicensingManager(context, LicensingGsonFactory.getGson());
                }
            }
        }
        return sInstance;
    }

    private LicensingManager(Context context, Gson gson) {
        mContext = context;
        mGson = gson;
    }

    public void initializeLicenseEnforcer(IKVStore kvStore, String pkcs12cert) throws SDKInitializationException {

        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(pkcs12cert.getBytes());
            // Decodes the Base64 text as the keystore loader reads it.
            Base64InputStream keyBS = new Base64InputStream(bais, Base64.NO_PADDING);
            KeyStore ksMobileId = SecurityUtils.loadPKCS12Keystore(keyBS, "<keystore-password>".toCharArray());

            // Throws IllegalStateException when the subject has no UID, and the catch below wraps
            // it.
            String licenseId = extractLicenseId(ksMobileId);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.dispatcher(new Dispatcher(Executors.newCachedThreadPool()));

            OkHttpClient okHttpClient = builder
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();

            LicensingServiceApi licensingServiceApi = new LicensingServiceApi(LICENSING_HOST_URL, okHttpClient, mGson);
            LicensingStorage licensingStorage = new LicensingStorage(kvStore, mGson);

            mLicensingRepository = new LicensingRepository(mContext, mGson, licenseId, licensingServiceApi, licensingStorage);

            // Storage keeps one license id. When the keystore's id differs from the stored one,
            // everything is cleared before the new id is saved, so data saved under another
            // license is not reused.
            String storedLicenseId = licensingStorage.getLicenseId();
            if (storedLicenseId == null) {
                licensingStorage.setLicenseId(licenseId);
            } else if (!licenseId.equals(storedLicenseId)) {
                licensingStorage.clear();
                licensingStorage.setLicenseId(licenseId);
            }

            // A stored certificate takes precedence. Without one, the service client authenticates
            // with the keystore itself.
            String cert = licensingStorage.getCertificate();
            if (cert != null) {
                mLicensingRepository.setupServiceClientCertificate(cert);
            } else {
                licensingServiceApi.setCertificate(ksMobileId, "<keystore-password>".toCharArray());
            }

        } catch (Exception e) {
            // Any failure, such as a bad keystore, a missing UID or a storage error, reaches
            // callers as this exception with the original cause.
            throw new SDKInitializationException("Failed to initialize licensing manager", e);
        }
    }

    // Decodes a string from the encoded character table: params holds start, length, shift and rotation
    private static String decodeString(int[] params, boolean reverse) {
        // Steps run in this order: map every table character through mapChar, copy length
        // characters from start, rotate left by rotation, optionally reverse, then subtract shift
        // from each. For example, slice "abcd" with rotation 1 becomes "bcda", reversing gives
        // "adcb", and shift 1 gives "`cba".
        try {
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = sEncodedChars;
            if (source != null) {
                char[] mapped = new char[source.length];
                for (int i = 0; i < source.length; i++) {
                    mapped[i] = mapChar(source[i]);
                }
                source = mapped;
            }
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // The characters from index rotation move to the front, and the first rotation
                // characters go to the end. With length 5 and rotation 2, "abcde" becomes "cdeab".
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (chars[i] - shift);
                }
            }
            return new String(chars);
        } catch (Throwable t) {
            // Lets checked exceptions from mapChar escape without wrapping and without a throws
            // clause.
            throw rethrow(t);
        }
    }

    // Maps one encoded character through a reflectively resolved method
    private static char mapChar(char c) throws Throwable {
        // Reuses the Method cached under the key if there is one; otherwise it creates one whose
        // name comes from buildName. It is invoked statically with the character as an int, and
        // the result is unboxed as a Character.
        try {
            Object[] args = {(int) c};
            Object method = MethodLookup.getCached(848394456);
            if (method == null) {
                byte first = (byte) 2;
                byte second = (byte) (first - 2);
                method = MethodLookup.create(78, 6, (char) 10756, -1929568954, false,
                        buildName(first, second, second), new Class[]{int.class});
            }
            return (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflective invoke wraps errors in an InvocationTargetException, so the underlying
            // cause is thrown when present, otherwise the original throwable.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    public Call<Map<String, String>> loadLicenses() {
        // Before initialization the repository is null, so this call throws NullPointerException.
        return mLicensingRepository.loadLicenses();
    }

    public void reportOperation(String operationId, String sdkName) {
        // Calls made before initialization are silently ignored.
        if (mLicensingRepository == null) {
            return;
        }
        if (sdkName.equals("")) {
            sdkName = "";
        }
        // Only an empty name or "VFACE" is forwarded; any other SDK name is dropped.
        if (!sdkName.equals("")) {
            if (!sdkName.equals("VFACE")) {
                return;
            }
        }
        mLicensingRepository.reportOperation(operationId, sdkName);
    }

    static String extractLicenseId(KeyStore ksMobileId) throws KeyStoreException {
        // Only the first alias is read. A keystore with no aliases makes nextElement throw
        // NoSuchElementException.
        String alias = ksMobileId.aliases().nextElement();
        X509Certificate certificate = (X509Certificate) ksMobileId.getCertificate(alias);
        String subject = certificate.getSubjectDN().getName();
        Matcher m = LICENSE_ID_CERTIFICATE_SUBJECT_PATTERN.matcher(subject);
        // Uses find rather than matches, so UID may appear anywhere in the subject.
        if (m.find()) {
            String result = m.group(1);
            if (result != null) {
                return result;
            }
        }
        throw new IllegalStateException("License id not found");
    }

    @Override
    public LicenseValidationOutput validateLicence(String integratorId) {
        // Single-element arrays let the lambda store results. They stay null if the wrapper never
        // calls back, and are then passed on as null.
        final InnerLicenseModel[] innerLicenseModels = new InnerLicenseModel[1];
        final OuterLicenseModel[] outerLicenseModels = new OuterLicenseModel[1];

        int licenceValidationErrorCode = LicensingWrapper.validateLicence(mContext, integratorId, (innerLicenceFeaturesJson, licenceFeaturesJson) -> {
            innerLicenseModels[0] = mGson.fromJson(innerLicenceFeaturesJson, new TypeToken<InnerLicenseModel>() {
            }.getType());
            outerLicenseModels[0] = mGson.fromJson(licenceFeaturesJson, new TypeToken<OuterLicenseModel>() {
            }.getType());
        });

        // The status comes from the error code whether or not the callback ran.
        return new LicenseValidationOutput(LicenseStatus.resolve(licenceValidationErrorCode), outerLicenseModels[0], innerLicenseModels[0]);
    }

    @Override
    public String verifyMessage(String signedMessage) throws LicenseValidationException {
        String[] decryptedMessage = new String[1];
        int errorCode = LicensingWrapper.decryptMessage(mContext, signedMessage, new ILicensingListener() {
            @Override
            public void onSuccess(String res, String features) {
                decryptedMessage[0] = res;
            }
        });
        // Any nonzero code is an error. On zero, the method returns whatever the callback stored,
        // which is null if it was never called.
        if (errorCode != 0) {
            throw new LicenseValidationException("License is not valid", errorCode);
        }

        return decryptedMessage[0];
    }

    @Override
    public String extractLicenceFeatures(String licenceFeatures) {
        return LicensingWrapper.extractLicenceFeatures(licenceFeatures);
    }

    static void initEncodedChars() {
        sEncodedChars = new char[]{};
    }

    // Builds a method name from the seed bytes
    private static String buildName(byte start, byte count, byte offset) {
        // The first byte is start*2+102 and the length is count*3+1. Each later byte is the
        // previous one minus NAME_BYTES[index], starting at index offset*2+4. When count is 0,
        // only one byte is written and NAME_BYTES is never indexed.
        int value = start * 2 + 102;
        int length = count * 3 + 1;
        byte[] data = NAME_BYTES;
        int index = offset * 2 + 4;
        byte[] out = new byte[length];
        int pos = 0;
        if (data == null) {
            value -= length;
            index++;
        }
        while (true) {
            out[pos] = (byte) value;
            if (++pos == length) {
                // The hibyte constructor with 0 turns each byte into a char from 0 to 255, so
                // negative bytes map to the range 128 to 255.
                return new String(out, 0);
            }
            value -= data[index];
            index++;
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable is thrown unchecked. The RuntimeException
        // return type lets callers write "throw rethrow(t)" so the compiler sees the method end.
        throw (T) thrown;
    }

}
