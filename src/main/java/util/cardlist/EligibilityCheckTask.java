/*
 * Runs a card eligibility check for CardEnrollmentManager and reports outcomes to the given
 * CardEligibilityListener through the manager's access methods. A missing Context or a failed
 * SupportProbe check ends it early with an error result. Otherwise it builds a GatewayRequest from
 * a challenge from the looked-up ConnectionSettings, an encoded payload, a key and an optional
 * session string. A gateway status other than -91, or a set manager flag, ends the run with a
 * status code. Otherwise the request is sent: a non-empty response code becomes an error result,
 * and a clean response goes to the manager. The finally block wipes the challenge and key.
 */
package util.cardlist;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.EligibilityData;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.InstrumentData;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardEligibilityListener;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;

import util.core.runtime.decode.DecodeState;
import util.core.wallet.check.SupportProbe;
import util.codec.ConfigHolder;
import util.codec.ErrorConverter;
import util.gateway.GatewayManager;
import util.core.wallet.remote.ErrorResponse;
import util.core.wallet.remote.GatewayRequest;
import util.core.wallet.remote.GatewayResponse;
import util.core.wallet.remote.RequestSender;

final class EligibilityCheckTask implements Runnable {
    final CardEligibilityListener listener;
    final CardEnrollmentManager manager;
    final EligibilityData eligibilityData;
    final InstrumentData instrumentData;

    EligibilityCheckTask(CardEnrollmentManager $manager, CardEligibilityListener $listener, EligibilityData $data, InstrumentData $info) {
        this.manager = $manager;
        this.listener = $listener;
        this.eligibilityData = $data;
        this.instrumentData = $info;
    }

    @Override // java.lang.Runnable
    public final void run() {

        GatewayResponse $response;
        // This code is never reassigned, so any exception that is not ErrorResponse or
        // JSONException is reported as INTERNAL_ERROR.
        MGErrorCode $error = MGErrorCode.INTERNAL_ERROR;
        // Declared outside try so the finally block can reach them. They are still null if the run
        // ends before they are assigned.
        byte[] $challenge = null;
        byte[] $key = null;
        try {
            Context $ctx = ConfigHolder.getInstance().getContext();
            // Without a Context the check ends at once with CONTEXT_MISSING_ERROR; nothing is
            // built or sent.
            if ($ctx == null) {
                String decodeTextBlock = decodeTextBlock("", 18 - View.resolveSizeAndState(0, 0, 0), (byte) (86 + (ViewConfiguration.getDoubleTapTimeout() >> 16)));
                EnrollmentResult $res = new EnrollmentResult(MGErrorCode.CONTEXT_MISSING_ERROR, decodeTextBlock.intern());
                CardEnrollmentManager.access$37500(this.manager, this.listener, $res);
            } else if (!SupportProbe.check($ctx)) {
                String decodeTextBlock2 = decodeTextBlock("", 35 - TextUtils.lastIndexOf("", '0'), (byte) (20 + TextUtils.lastIndexOf("", '0', 0, 0)));
                EnrollmentResult $res2 = new EnrollmentResult(MGErrorCode.BLOCKED_SECURE_WALLET_ENROLLMENT_REQUIRED, decodeTextBlock2.intern());
                CardEnrollmentManager.access$37500(this.manager, this.listener, $res2);
            } else {
                CardEnrollmentManager.access$14700(this.manager, ErrorConverter.create());
                ServiceFactory $factory = ServiceFactory.getInstance();
                long uptimeMillis = SystemClock.uptimeMillis();
                String decodedServiceId = decodeTextBlock("", 21 - (uptimeMillis >= 0 ? uptimeMillis != 0 ? 1 : 0 : -1), (byte) (94 - (ViewConfiguration.getPressedStateDuration() >> 16)));
                // The service name is decoded at run time, and the lookup result is cast to
                // ConnectionSettings. A ClassCastException from a different type lands in the
                // generic catch as INTERNAL_ERROR.
                ConnectionSettings $settings = (ConnectionSettings) $factory.lookup(decodedServiceId.intern());
                $challenge = $settings.getPayload();
                byte[] $enrollPayload = ErrorConverter.encode(ConfigHolder.getInstance().getContext()).getBytes();
                $key = ErrorConverter.loadKey();
                String $pubKey = "";
                // The session is optional: when loadSession returns null, the public-key string
                // stays empty and only the sequence counter moves.
                if (ErrorConverter.loadSession() != null) {
                    $pubKey = new String(ErrorConverter.loadSession(), StandardCharsets.UTF_8);
                } else {
                    lastSequence = (sequenceIndex + 19) % 128;
                }
                // Every byte array is turned into a UTF-8 string for the request. The value from
                // access$49800 is passed as the first data argument.
                GatewayRequest $request = CardEnrollmentManager.access$35700(this.manager, CardEnrollmentManager.access$49800(this.manager), this.eligibilityData, this.instrumentData, new String($challenge, StandardCharsets.UTF_8), new String($enrollPayload, StandardCharsets.UTF_8), new String($key, StandardCharsets.UTF_8), $pubKey);
                int $alertType = GatewayManager.getInstance().readStatus();
                // -91 is the only status that lets the flow continue. Any other value goes
                // unchanged to access$36400 and nothing is sent.
                if ($alertType != -91) {
                    CardEnrollmentManager.access$36400(this.manager, this.listener, $alertType);
                    return;
                } else if (CardEnrollmentManager.access$27700(this.manager)) {
                    CardEnrollmentManager.access$36400(this.manager, this.listener, 803);
                    return;
                } else {
                    // Failures while sending or parsing fall through to the catch blocks below.
                    $response = RequestSender.getInstance().send($request);
                    new String($response.getBody(), StandardCharsets.UTF_8);
                    String $code = ResponseParser.getInstance().parseCode($response);
                    // A non-empty code is reported with its parsed message as an EnrollmentResult,
                    // and the response is not processed further.
                    if (!GatewayResponse.isEmpty($code)) {
                        String $msg = ResponseParser.getInstance().parseMessage($response);
                        EnrollmentResult $res3 = new EnrollmentResult($code, $msg);
                        CardEnrollmentManager.access$37500(this.manager, this.listener, $res3);
                        return;
                    }
                }
                int i2 = sequenceIndex + 73;
                lastSequence = i2 % 128;
                // A response with no error code is passed to access$25900 together with the
                // listener.
                if (i2 % 2 == 0) {
                    CardEnrollmentManager.access$25900(this.manager, $response, this.listener);
                } else {
                    CardEnrollmentManager.access$25900(this.manager, $response, this.listener);
                    throw new NullPointerException();
                }
            }
        } catch (ErrorResponse e3) {
            // ErrorResponse is converted by ErrorConverter. All three catch paths report through
            // access$46300, not the access$37500 used by the early checks.
            EnrollmentResult $err = ErrorConverter.toResult(e3);
            CardEnrollmentManager.access$46300(this.manager, this.listener, $err);
        } catch (JSONException e4) {
            // Malformed server JSON maps to SERVER_RESPONSE_JSON_ERROR and carries the parser's
            // message.
            EnrollmentResult $err2 = new EnrollmentResult(MGErrorCode.SERVER_RESPONSE_JSON_ERROR, e4.getMessage());
            CardEnrollmentManager.access$46300(this.manager, this.listener, $err2);
        } catch (Exception e5) {
            EnrollmentResult $err3 = new EnrollmentResult($error, e5.getMessage());
            CardEnrollmentManager.access$46300(this.manager, this.listener, $err3);
        } finally {
            // This runs on every exit, including the early returns, so wipe always receives
            // whatever challenge and key were loaded.
            ErrorConverter.wipe($challenge, $key);
        }
    }

    // Decodes an obfuscated string with a digraph substitution over the character table.
    private static String decodeTextBlock(String $text, int $len, byte $shift) {
        String str;
        char[] $data = $text != null ? $text.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] $table = table;
            char $key = key;
            char[] $dest = new char[$len];
            int $newLen = $len;
            char c = 0;
            // An odd length decodes its last char alone by subtracting shift, leaving an even
            // count for the pair loop. With length 5, index 4 is handled here and pairs 0-1 and
            // 2-3 are handled below.
            if ($len % 2 != 0) {
                int i = $len - 1;
                $dest[i] = (char) ($data[i] - $shift);
                $newLen--;
            }
            if ($newLen > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < $newLen) {
                    DecodeState.charA = $data[DecodeState.index];
                    DecodeState.charB = $data[DecodeState.index + 1];
                    // Identical pairs are only shifted, because the grid rules need two distinct
                    // cells.
                    if (DecodeState.charA == DecodeState.charB) {
                        $dest[DecodeState.index] = (char) (DecodeState.charA - $shift);
                        $dest[DecodeState.index + 1] = (char) (DecodeState.charB - $shift);
                    } else {
                        // Each char is placed in a grid key columns wide: its row is value / key
                        // and its column is value % key. With key 6, char 14 sits at row 2, column
                        // 2.
                        DecodeState.row1 = DecodeState.charA / $key;
                        DecodeState.col1 = DecodeState.charA % $key;
                        DecodeState.row2 = DecodeState.charB / $key;
                        DecodeState.col2 = DecodeState.charB % $key;
                        // Same column: both rows step back one with wrap-around. Adding key - 1
                        // before the modulo keeps the result non-negative, so with key 6, row 0
                        // becomes row 5.
                        if (DecodeState.col1 == DecodeState.col2) {
                            DecodeState.row1 = (DecodeState.row1 + $key) - 1;
                            DecodeState.row2 = (DecodeState.row2 + $key) - 1;
                            DecodeState.row1 %= $key;
                            DecodeState.row2 %= $key;
                            $dest[DecodeState.index] = $table[(DecodeState.row1 * $key) + DecodeState.col1];
                            $dest[DecodeState.index + 1] = $table[(DecodeState.row2 * $key) + DecodeState.col2];
                        } else if (DecodeState.row1 == DecodeState.row2) {
                            DecodeState.col1 = (DecodeState.col1 + $key) - 1;
                            DecodeState.col2 = (DecodeState.col2 + $key) - 1;
                            DecodeState.col1 %= $key;
                            DecodeState.col2 %= $key;
                            $dest[DecodeState.index] = $table[(DecodeState.row1 * $key) + DecodeState.col1];
                            $dest[DecodeState.index + 1] = $table[(DecodeState.row2 * $key) + DecodeState.col2];
                        } else {
                            // Otherwise the two chars swap columns, taking the opposite corners of
                            // their rectangle.
                            $dest[DecodeState.index] = $table[(DecodeState.row1 * $key) + DecodeState.col2];
                            $dest[DecodeState.index + 1] = $table[(DecodeState.row2 * $key) + DecodeState.col1];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            // Every output char, including an odd trailing one, is finally XORed with key2.
            while (c < $len) {
                $dest[c] = (char) ($dest[c] ^ key2);
                c = (char) (c + 1);
            }
            str = new String($dest);
        }
        return str;
    }

    private static char[] table = new char[0];
    private static char key = 6;
    private static char key2 = 0x359a;
    private static int sequenceIndex = 1;
    private static int lastSequence = 0;
}
