/*
 * Builds a three-entry parameter map for a service call from an endpoint, a payload and a JSON
 * object, then turns the finished request into a result. buildParams runs before execute, since
 * execute reads those entries back from the request's parameter map. On success, execute copies
 * one entry into a TextMessage and rebuilds another as JSON in which every value of a nested
 * object is decrypted and re-encoded. Any failing status, missing entry or unreadable payload
 * produces a result flagged false. Each map key and message string comes from decodeString, which
 * locks a shared decoder.
 */
package util.provisioning;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import util.core.sdk.async.ServiceResult;
import util.core.sdk.crypto.CryptoException;
import util.core.sdk.crypto.CryptoProvider;
import util.core.sdk.encoding.TextCodec;
import util.core.sdk.memory.SecureArrays;
import util.core.support.text.KeyedDecoder;

public class ProvisionRequestBuilder extends AsyncServiceCall {

    private final String tag = ProvisionRequestBuilder.class.getName();

    /**
     * First request parameter.
     */
    private final String endpoint;
    /**
     * Second request parameter.
     */
    private final String payload;
    /**
     * The JSON params.
     */
    private final JSONObject extras;

    /**
     * Constructor.
     *
     * @param endpoint the first request parameter.
     * @param payload  the second request parameter.
     * @param extras   the JSON params.
     */
    public ProvisionRequestBuilder(String endpoint, String payload, JSONObject extras) {
        // The call name handed to the parent is decoded once here, with a key computed from a
        // platform call.
        super(ProvisionRequestBuilder.decodeString("",
                AndroidCharacter.getMirror('0') - 48).intern());
        // The arguments are stored without null checks; extras must not be null, because
        // buildParams calls toString on it.
        this.endpoint = endpoint;
        this.payload = payload;
        this.extras = extras;
    }

    @Override
    protected Map<String, String> buildParams() throws CryptoException, InternalComponentException {
        // If two decoded keys were equal, the later put would replace the earlier value.
        Map<String, String> params = new HashMap<String, String>();
        params.put(ProvisionRequestBuilder.decodeString("", View.MeasureSpec.getMode(0)).intern(), endpoint);
        params.put(ProvisionRequestBuilder.decodeString("",
                TextUtils.getOffsetBefore("", 0)).intern(), payload);
        params.put(ProvisionRequestBuilder.decodeString("",
                TextUtils.getCapsMode("", 0, 0)).intern(), extras.toString());
        return params;
    }

    @Override
    protected AsyncResult<ServiceRequest> execute(ServiceRequest request) {
        try {
            // The message is built and checked before the status test, so even a failure result
            // carries the request body.
            TextMessage result = new TextMessage(request.getBody());
            result.normalize();
            result.prepare();
            result.validate();

            // data starts as null so the finally block can run on every early return, before any
            // payload exists.
            byte[] data = null;
            try {
                if (request.getStatus() != ServiceRequest.Status.SUCCESS) {
                    return new ServiceResult<ServiceRequest>(result, false,
                            ProvisionRequestBuilder.decodeString("", Color.blue(0)).intern());
                }

                Map<String, String> params = request.getParams();
                if (params != null) {
                    params.containsKey(ProvisionRequestBuilder.decodeString("",
                            KeyEvent.normalizeMetaState(0)).intern());
                    params.containsKey(ProvisionRequestBuilder.decodeString("",
                            ViewConfiguration.getWindowTouchSlop() >> 8).intern());
                }
                // Both entries must be present; if either is missing, the result gets the failure
                // flag through wrapResult.
                if (params != null
                        && params.containsKey(ProvisionRequestBuilder.decodeString("",
                        ViewConfiguration.getDoubleTapTimeout() >> 16).intern())
                        && params.containsKey(ProvisionRequestBuilder.decodeString("",
                        TextUtils.indexOf("", "")).intern())) {
                    result.setText(request.getParams().get(ProvisionRequestBuilder.decodeString("",
                            -1 - android.os.Process.getGidForName("")).intern()));
                    // A null here means the JSON could not be parsed or a value could not be
                    // decrypted.
                    data = this.buildPayload(request);

                    // Without a payload, return the result without body.
                    if (data == null) {
                        return this.wrapResult(result);
                    }
                    result.setBlob(data);
                    return new ServiceResult<ServiceRequest>(result, true, null);
                } else {
                    return this.wrapResult(result);
                }
            } finally {
                // Wipe the payload even though an exception occurs.
                SecureArrays.wipe(data);
            }
        } catch (Throwable e) {
            // Any Throwable, checked ones included, leaves unchanged rather than wrapped.
            throw rethrow(e);
        }
    }

    /**
     * Decrypts every value of the nested JSON object, encodes it again and puts the object back into the JSON.
     *
     * @param request the Service request params for data processing.
     * @return the Modified JSON as bytes, or null on failure.
     */
    private byte[] buildPayload(ServiceRequest request) {
        try {
            String jsonInput = request.getParams().get(ProvisionRequestBuilder.decodeString("",
                    View.resolveSize(0, 0)).intern());

            // Parsing the JSON string into JSONObject
            JSONObject jsonObject = new JSONObject(jsonInput);
            // getJSONObject throws JSONException if the entry is missing or is not an object,
            // which makes this method return null.
            JSONObject internalObject = jsonObject.getJSONObject(ProvisionRequestBuilder.decodeString("",
                    -1 - TextUtils.lastIndexOf("", '0')).intern());

            // put only replaces values of keys that already exist, so the key set does not change
            // while it is iterated.
            Iterator<String> iterator = internalObject.keys();

            while (iterator.hasNext()) {
                String paramsKey = iterator.next();
                // Each value is decoded from text, decrypted, then encoded again; one failing
                // value discards the whole payload.
                byte[] keyBytes = CryptoProvider.instance.getDecryptor()
                        .decrypt(TextCodec.codec.decode(internalObject.getString(paramsKey)));
                internalObject.put(paramsKey, new String(TextCodec.codec.encode(keyBytes)));
            }

            jsonObject.put(ProvisionRequestBuilder.decodeString("", Color.red(0)).intern(), internalObject);

            // getBytes uses the platform default charset, which is UTF-8 on Android.
            return jsonObject.toString().getBytes();

        } catch (JSONException | CryptoException e) {
            return null;
        }
    }

    /**
     * Packages the AsyncResult object.
     *
     * @param result the Text message.
     * @return the Request object.
     */
    private ServiceResult<ServiceRequest> wrapResult(TextMessage result) {
        // Shared failure result for missing entries and for a null payload; the flag is always
        // false.
        return new ServiceResult<ServiceRequest>(result, false, ProvisionRequestBuilder.decodeString("",
                android.os.Process.myPid() >> 22).intern());
    }

    /**
     * Holds the decoder lock because index and offset are shared static fields; concurrent calls
     * would corrupt each other's loop. After unscramble, the first four chars act as a repeating
     * key: char i is XORed with char i % 4 and with (i - 4) * KEY64 cut to 16 bits. For i = 6 that
     * means char 2 and 2 * KEY64. Those four key chars are dropped from the result, so fewer than
     * four chars makes the String constructor throw.
     */
    private static String decodeString(String encoded, int key) {
        int magic = 4;
        char[] chars = encoded != null ? encoded.toCharArray() : null;

        synchronized (KeyedDecoder.lock) {
            char[] cached = KeyedDecoder.unscramble(KEY64, chars, key);

            for (KeyedDecoder.index = magic; KeyedDecoder.index < cached.length; KeyedDecoder.index++) {
                KeyedDecoder.offset = KeyedDecoder.index - magic;
                // The long product may overflow; only its low 16 bits survive the cast to char.
                cached[KeyedDecoder.index] = (char) (cached[KeyedDecoder.index]
                        ^ cached[KeyedDecoder.index % magic] ^ (KeyedDecoder.offset * KEY64));
            }

            return new String(cached, magic, cached.length - magic);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is; callers write "throw
        // rethrow(e)" so the compiler sees that the path ends.
        throw (T) thrown;
    }

    /**
     * Shared by every decodeString call, both in unscramble and in the per-char XOR.
     */
    private static long KEY64 = 4387202494061772574L;
}
