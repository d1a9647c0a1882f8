package util.cardlist;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGCardLifecycleEventListener;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;

import util.codec.ConfigHolder;
import util.codec.ErrorConverter;
import util.secure.log.EventLogger;
import util.token.card.flow.CardLifecycle;
import util.token.card.flow.PaymentTypeMapper;
import util.card.request.ErrorResponse;
import util.card.request.GatewayRequest;
import util.card.request.GatewayResponse;
import util.card.request.RequestSender;
import util.sdk.support.decode.ByteFlagDecryptor;
import util.sdk.support.decode.DecodeState;
import util.sdk.support.decode.DeltaDecodeState;

final class EnrollmentTask implements Runnable {

    private static int enrollCounter = 1;
    private static int enrollMirror = 0;
    private static int addedCounter = 0;
    private static int addedMirror = 1;
    private static int pollCounter = 1;
    private static int pollMirror = 0;

    static private char[] data = {};
    private static char[] pairTable = {};
    private static char pairWidth = '\u0004';
    private static short[] deltaShorts;
    private static int deltaOffset = 1852665418;
    private static int lengthBias = 69;
    private static int charBase = 1950086610;
    private static byte[] deltaBytes = {};

    private final CardLifecycleHandler owner;

    private final String appId;
    private final String sessionKey;
    private final String cardId;
    private final String deviceId;
    private final byte[] payload;
    private final List extras;
    private final String token;
    private final MGCardLifecycleEventListener listener;

    EnrollmentTask(CardLifecycleHandler owner, String appId, String sessionKey, String cardId, String deviceId, byte[] payload, List extras, String token, MGCardLifecycleEventListener listener) {
        this.owner = owner;
        this.appId = appId;
        this.sessionKey = sessionKey;
        this.cardId = cardId;
        this.deviceId = deviceId;
        this.payload = payload;
        this.extras = extras;
        this.token = token;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            TransportProfile tp = (TransportProfile) ServiceFactory.getGateway().send(unscramble(new int[]{}, null, true).intern());
            String virtualCardSpecProfileACIF20 = new String(tp.getPayload(), StandardCharsets.UTF_8);
            String deviceId = ErrorConverter.readDeviceId(ConfigHolder.getInstance().getConfig());
            String dsrpCryptogramMsg = new String(ErrorConverter.readBytes(), StandardCharsets.UTF_8);

            GatewayRequest gatewayRequest = CardLifecycleHandler.buildRequest(owner, appId, sessionKey, virtualCardSpecProfileACIF20, dsrpCryptogramMsg, deviceId, cardId, this.deviceId, payload, extras, token);
            GatewayResponse response = RequestSender.getInstance().send(gatewayRequest);
            String tag = CardLifecycleHandler.emptyString;
            new String(response.getBody(), StandardCharsets.UTF_8);
            ResponseParser parser = ResponseParser.getInstance();
            String tsrMsg = parser.parse(response);
            if (tsrMsg != null) {
                enrollMirror = (enrollCounter + 45) % 128;
            }
            if (tsrMsg != null && (GatewayResponse.matchesLiteral(tsrMsg))) {
                ConfigHolder.getInstance().post(new Runnable() {
                    @Override
                    public final void run() {
                        pollMirror = (pollCounter + 79) % 128;
                        String logTag = decodeText((byte) (-74 - KeyEvent.normalizeMetaState(0)),
                                (ViewConfiguration.getScrollBarSize() >> 8) - 1852665418,
                                (short) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                View.MeasureSpec.getMode(0) - 1950086534,
                                (android.os.Process.myPid() >> 22) - 65).intern();
                        byte key = (byte) (53 - KeyEvent.normalizeMetaState(0));
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        EventLogger.log(logTag, decodeText(key,
                                -1852665414 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                                (short) (ViewConfiguration.getTapTimeout() >> 16),
                                KeyEvent.getDeadChar(0, 0) - 1950086542,
                                TextUtils.indexOf("", "", 0) - 57).intern());
                        listener.onSuccess(cardId);
                        int next = pollMirror + 105;
                        pollCounter = next % 128;
                        if (next % 2 == 0) {
                            throw null;
                        }
                    }
                });
                tag = CardLifecycleHandler.emptyString;
                enrollCounter = (enrollMirror + 23) % 128;
            } else if (tsrMsg != null && GatewayResponse.matchesAltLiteral(tsrMsg)) {
                tag = CardLifecycleHandler.emptyString;
                CardListSource.register(cardId);
                tag = CardLifecycleHandler.emptyString;
                if (ResponseParser.getInstance().hasEntry(PackageKeyProvider.forConfig(ConfigHolder.getInstance().getConfig()).build(), cardId)) {
                    tag = CardLifecycleHandler.emptyString;
                    ResponseParser.getInstance().saveEntry(PackageKeyProvider.forConfig(ConfigHolder.getInstance().getConfig()).build(), cardId);
                }
                AsyncResult<String> paymentTypeResult = PaymentTypeMapper.map(cardId);

                if (paymentTypeResult.isSuccessful()) {
                    String paymentType = paymentTypeResult.getResult();
                    CardLifecycle.remove(paymentType);
                }
                ConfigHolder.getInstance().post(new Runnable() {
                    @Override
                    public final void run() {
                        addedMirror = (addedCounter + 117) % 128;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        String logTag = decodeString("",
                                5 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (byte) (35 - TextUtils.lastIndexOf("", '0'))).intern();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        EventLogger.log(logTag, decodeString("",
                                17 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (byte) (75 - View.resolveSize(0, 0))).intern());
                        listener.onSuccess(cardId);
                        int next = addedCounter + 105;
                        addedMirror = next % 128;
                        if (next % 2 == 0) {
                            throw null;
                        }
                    }
                });
            } else {
                String caTokenId = parser.extract(response);
                EnrollmentResult result = new EnrollmentResult(tsrMsg, caTokenId);
                CardLifecycleHandler.reportResult(owner, listener, cardId, result);
            }
            tag = CardLifecycleHandler.emptyString;
        } catch (ErrorResponse ex) {
            EnrollmentResult result = ErrorConverter.convert(ex);
            CardLifecycleHandler.reportResult(owner, listener, cardId, result);
        } catch (JSONException jsonEx) {
            EnrollmentResult result = new EnrollmentResult(MGErrorCode.SERVER_RESPONSE_JSON_ERROR, jsonEx.getMessage());
            CardLifecycleHandler.reportResult(owner, listener, cardId, result);
        } catch (Exception ex) {
            EnrollmentResult result = new EnrollmentResult(MGErrorCode.INTERNAL_ERROR, ex.getMessage());
            CardLifecycleHandler.reportResult(owner, listener, cardId, result);
        } finally {
            ErrorConverter.release(null, null, null);
        }
    }

    // Decodes an obfuscated string from the shared char table.
    static private String unscramble(int[] initParameters, String cypherText, boolean recursive) throws UnsupportedEncodingException {
        byte bypassTransformations[] = cypherText != null ? cypherText.getBytes("ISO-8859-1") : null;
        synchronized (ByteFlagDecryptor.lock) {
            int index = initParameters[0];
            int quant = initParameters[1];
            int fp = initParameters[2];
            int sp = initParameters[3];
            char dataCopy[] = data;
            char out[] = new char[quant];
            System.arraycopy(dataCopy, index, out, 0, quant);
            if (bypassTransformations != null) {
                char out2[] = new char[quant];
                ByteFlagDecryptor.index = 0;
                char px = 0;
                while (ByteFlagDecryptor.index < quant) {
                    if (bypassTransformations[ByteFlagDecryptor.index] == 1) {
                        out2[ByteFlagDecryptor.index] = (char) ((int) out[ByteFlagDecryptor.index] * 2 + 1 - px);
                    } else {
                        out2[ByteFlagDecryptor.index] = (char) ((int) out[ByteFlagDecryptor.index] * 2 - px);
                    }
                    px = out2[ByteFlagDecryptor.index];
                    ByteFlagDecryptor.index++;
                }
                out = out2;
            }
            if (sp > 0) {
                char out2[] = new char[quant];
                System.arraycopy(out, 0, out2, 0, quant);
                System.arraycopy(out2, 0, out, quant - sp, sp);
                System.arraycopy(out2, sp, out, 0, quant - sp);
            }
            if (recursive) {
                char out2[] = new char[quant];
                ByteFlagDecryptor.index = 0;
                while (ByteFlagDecryptor.index < quant) {
                    out2[ByteFlagDecryptor.index] = out[quant - ByteFlagDecryptor.index - 1];
                    ByteFlagDecryptor.index++;
                }
                out = out2;
            }
            if (fp > 0) {
                ByteFlagDecryptor.index = 0;
                while (ByteFlagDecryptor.index < quant) {
                    out[ByteFlagDecryptor.index] = (char) (out[ByteFlagDecryptor.index] - initParameters[2]);
                    ByteFlagDecryptor.index++;
                }
            }
            return new String(out);
        }
    }

    // Decodes an obfuscated string pairwise through the pair table, then masks every char.
    static private String decodeString(String data, int len, byte offset) {
        char codes[] = data != null ? data.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char encodingTable[] = pairTable;
            char rdcnum = pairWidth;
            char out[] = new char[len];
            int range = len;
            if (len % 2 != 0) {
                range = range - 1;
                out[range] = (char) (codes[range] - offset);
            }
            if (range > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < range) {
                    DecodeState.first = codes[DecodeState.index];
                    DecodeState.second = codes[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        out[DecodeState.index] = (char) (DecodeState.first - offset);
                        out[DecodeState.index + 1] = (char) (DecodeState.second - offset);
                    } else {
                        DecodeState.rowA = DecodeState.first / rdcnum;
                        DecodeState.colA = DecodeState.first % rdcnum;
                        DecodeState.rowB = DecodeState.second / rdcnum;
                        DecodeState.colB = DecodeState.second % rdcnum;
                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = (DecodeState.rowA + rdcnum - 1) % rdcnum;
                            DecodeState.rowB =
                                    (DecodeState.rowB + rdcnum - 1) % rdcnum;
                            out[DecodeState.index] = encodingTable[DecodeState.rowA * rdcnum + DecodeState.colA];
                            out[DecodeState.index + 1] = encodingTable[DecodeState.rowB * rdcnum + DecodeState.colB];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = (DecodeState.colA + rdcnum - 1) % rdcnum;
                            DecodeState.colB = (DecodeState.colB + rdcnum - 1) % rdcnum;
                            out[DecodeState.index] = encodingTable[DecodeState.rowA * rdcnum + DecodeState.colA];
                            out[DecodeState.index + 1] = encodingTable[DecodeState.rowB * rdcnum + DecodeState.colB];
                        } else {
                            out[DecodeState.index] = encodingTable[DecodeState.rowA * rdcnum + DecodeState.colB];
                            out[DecodeState.index + 1] = encodingTable[DecodeState.rowB * rdcnum + DecodeState.colA];
                        }
                    }
                    DecodeState.index += (1 << 1);
                }
            }
            for (int i = 0; i < len; ++i) {
                out[i] ^= 0x359a;
            }
            return new String(out);
        }
    }

    // Decodes an obfuscated string by summing deltas read backwards from the delta table.
    static private String decodeText(byte b, int endPosition, short shift, int startVal, int dataLen)
    {
        synchronized (DeltaDecodeState.lock)
        {
            StringBuilder outputBuilder = new StringBuilder();
            int bias = lengthBias;
            int parameterDelta = dataLen + bias;
            int lengthFromTable;
            if (parameterDelta == -1)
            {
                lengthFromTable = 1;
            } else
            {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0)
            {
                byte[] bytes = deltaBytes;
                if (bytes != null)
                {
                    parameterDelta = (byte) (bytes[deltaOffset + endPosition] + bias);
                } else
                {
                    parameterDelta = (short) (deltaShorts[deltaOffset + endPosition] + bias);
                }
            }
            if (parameterDelta > 0)
            {
                DeltaDecodeState.position = endPosition + parameterDelta - 2 + deltaOffset + lengthFromTable;
                DeltaDecodeState.current = (char) (startVal + charBase);
                outputBuilder.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                for (DeltaDecodeState.counter = (1); DeltaDecodeState.counter < parameterDelta; DeltaDecodeState.counter++)
                {
                    byte[] bytes = deltaBytes;
                    if (bytes != null)
                    {
                        byte entry = bytes[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (entry + shift) ^ b));
                    } else
                    {
                        short entry = deltaShorts[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (entry + shift) ^ b));
                    }
                    outputBuilder.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                }
            }
            return outputBuilder.toString();
        }
    }

}
