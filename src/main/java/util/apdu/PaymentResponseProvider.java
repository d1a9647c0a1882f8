/*
 * Answers contactless payment commands on top of PaymentHandler. startTransaction and
 * processCommand hand the command to the parent while holding the instance lock. When the parent's
 * start returns null, fetchActiveData looks for a status reply from the state dispatcher.
 * finishTransaction goes through fetchFallbackData, which keeps a non-empty parent result, builds
 * a reply when the result is empty, and returns null when it is null. The static counters stateA
 * and stateB are shared by all methods and change as calls run.
 */
package util.apdu;

import android.os.Bundle;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessManager;
import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;

import util.collect.MethodMarker;
import util.h.xy.bk.ContactlessPaymentService;
import util.h.xy.bk.ContactlessService;
import util.h.xy.bk.PaymentServiceInterface;
import util.h.xy.init.ApduCipher;
import util.h.xz.d.ByteFlagDecryptor;

public class PaymentResponseProvider extends PaymentHandler {
    private static int stateA = 1;
    private static char[] charTable;
    private static final String className;
    private static int stateB;

    static {
        initTable();
        className = PaymentResponseProvider.class.getName();
            int i = stateA + 89;
            stateB = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
    }


    @Override
    public String getName() {
        stateA = (stateB + 125) % 128;
        // The name comes from decodeString and is interned, so equal names share one String
        // instance.
        String name = decodeString(new int[0], "", false).intern();
        int i = stateB + 49;
        stateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return name;
    }

    @MethodMarker
    @Override
    public byte[] finishTransaction(byte[] data, Bundle bundle) {
            int i = stateB + 79;
            stateA = i % 128;
            if ((i % 2 == 0)) {
                fetchFallbackData(data, bundle);
                throw null;
            }
        // All the finishing work is in fetchFallbackData, which takes the instance lock itself.
        return fetchFallbackData(data, bundle);
    }

    @MethodMarker
    @Override
    public byte[] startTransaction(byte[] data, Bundle bundle) {
        // Locking on this serialises start with processCommand and the finish path, which lock the
        // same object.
        synchronized (this) {
            stateA = (stateB + 17) % 128;
            byte[] result = super.startTransaction(data, bundle);
            // A non-null parent result is the reply. Only a null result falls through to
            // fetchActiveData.
            if (result != null) {
                stateB = (stateA + 101) % 128;
                return result;
            }
            return fetchActiveData();
        }
    }

    @MethodMarker
    @Override
    public byte[] processCommand(byte[] data, Bundle bundle, byte[] extra) {
        synchronized (this) {
            stateB = (stateA + 37) % 128;
            // The reply is whatever the parent produces, including null; nothing here replaces it.
            byte[] result = super.processCommand(data, bundle, extra);
                int i = stateB + 87;
                stateA = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            return result;
        }
    }

    /**
     * Looks for a status reply when the parent's start gave none. It tries the dispatcher sources
     * in a fixed order and returns the first non-null reply.
     */
    private byte[] fetchActiveData() {
        // The SDK state notification is only tried while RestrictionChecker reports no
        // restriction; otherwise the lookup goes straight to the activated service.
        if (!RestrictionChecker.isRestricted()) {
            byte[] response = PaymentStateDispatcher.notifySdkState(AidRegistry.instance.getListener());
            if (response != null) {
                return response;
            }
        }
        PaymentService paymentService = PaymentBusinessManager.getPaymentBusinessService().getActivatedPaymentService();
        // With no activated service, the SDK flags are initialised first and then checked against
        // the configuration. dispatchWhenReady is tried only if that check gives no reply.
        if (paymentService == null) {
            PaymentStateDispatcher.initSdkFlags();
            byte[] response = PaymentStateDispatcher.checkFlagAndNotify(AidRegistry.instance.getListener(), ConfigReader.readConfig());
            if (response != null) {
                return response;
            }
            response = PaymentStateDispatcher.dispatchWhenReady(AidRegistry.instance.getListener());
            if (response != null) {
                int i = stateA;
                stateB = (i + 69) % 128;
                    int next = i + 99;
                    stateB = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                return response;
            }
            stateB = (stateA + 81) % 128;
        } else {
            // A service of either of these two types is cast to ContactlessPaymentService and
            // released; any other activated service is left as it is.
            boolean condition = ((paymentService instanceof ContactlessService || ((paymentService instanceof PaymentServiceInterface))));
            if (condition) {
                ((ContactlessPaymentService) paymentService).release();
            }
        }
        // Every path that reaches this point clears the inherited responseBytes and returns null,
        // so the caller gets no reply.
        responseBytes = null;
        return null;
    }

    /**
     * Turns the parent's finish result into the reply. Null stays null, a non-empty array is
     * returned as it is, and an empty array means the reply is built here.
     */
    private byte[] fetchFallbackData(byte[] data, Bundle bundle) {
        synchronized (this) {
            byte[] result = super.finishTransaction(data, bundle);
            if (result != null) {
                if (result.length == 0) {
                    // When ConfigReader reports it enabled, FallbackHandler builds the reply from
                    // the original command and bundle; otherwise the cipher engine runs over the
                    // command bytes.
                    if (ConfigReader.isEnabled()) {
                        stateA = (stateB + 33) % 128;
                        return FallbackHandler.handleFallback(data, bundle);
                    } else {
                        byte[] response;
                        try {
                            response = ApduCipher.engine.run(data);
                        } catch (InternalComponentException exception) {
                            return PaymentStateDispatcher.reportInternalError(exception, AidRegistry.instance.getListener());
                        }
                        int i = stateA;
                        stateB = (i + 101) % 128;
                        stateB = (i + 95) % 128;
                        return response;
                    }
                } else {
                    return result;
                }
            }
        }
        return null;
    }


    // Rebuilds a string from a slice of the character table: key bits, rotation, reversal, then shift.
    private static String decodeString(int[] buffer, String key, boolean reverse) {
        try {
            byte[] keyBytes = key == null ? null : key.getBytes("ISO-8859-1");

            // The loop index lives in ByteFlagDecryptor.index and is only used while its lock is
            // held, so two decodes cannot share one counter at the same time.
            synchronized (ByteFlagDecryptor.lock) {
                // buffer packs the table slice as start, length, shift and rotation, in that
                // order, so it needs at least four entries.
                int start = buffer[0];
                int length = buffer[1];
                int shift = buffer[2];
                int rotation = buffer[3];
                char[] encoded = new char[length];
                System.arraycopy(charTable, start, encoded, 0, length);

                char[] chars = encoded;
                // Each char is doubled, plus one where the key byte is 1, minus the previous
                // output char. For example, chars 65 and 66 with key bytes 1 and 0 give 131 - 0 =
                // 131, then 132 - 131 = 1. The key needs at least length bytes.
                if (keyBytes != null) {
                    char[] result = new char[length];
                    ByteFlagDecryptor.index = 0;
                    char prev = 0;

                    while (ByteFlagDecryptor.index < length) {
                        char current;

                        if (keyBytes[ByteFlagDecryptor.index] == 1) {
                            current = (char) (((chars[ByteFlagDecryptor.index] << 1) + 1) - prev);
                        } else {
                            current = (char) ((chars[ByteFlagDecryptor.index] << 1) - prev);
                        }
                        result[ByteFlagDecryptor.index] = current;
                        prev = result[ByteFlagDecryptor.index];
                        ByteFlagDecryptor.index++;
                    }
                    chars = result;
                }

                // This rotates left by rotation places: with length 5 and rotation 2, "abcde"
                // becomes "cdeab".
                if (rotation > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(chars, 0, temp, 0, length);
                    int split = length - rotation;
                    System.arraycopy(temp, 0, chars, split, rotation);
                    System.arraycopy(temp, rotation, chars, 0, split);
                }

                if (reverse) {
                    char[] temp = new char[length];
                    ByteFlagDecryptor.index = 0;
                    while (ByteFlagDecryptor.index < length) {
                        temp[ByteFlagDecryptor.index] = chars[((length - ByteFlagDecryptor.index) - 1)];
                        ByteFlagDecryptor.index++;
                    }
                    chars = temp;
                }

                // The shift is subtracted last, so it applies to the already rotated and reversed
                // chars.
                if (shift > 0) {
                    ByteFlagDecryptor.index = 0;
                    while (ByteFlagDecryptor.index < length) {
                        chars[ByteFlagDecryptor.index] = (char) (chars[ByteFlagDecryptor.index] - buffer[2]);
                        ByteFlagDecryptor.index++;
                    }
                }

                return new String(chars);
            }
        } catch (Throwable thrown) {
            // Any failure, such as an unsupported charset or an out-of-range slice, is rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    static void initTable() {
        charTable = new char[0];
    }

    protected PaymentResponseProvider() {
        // The parent receives null as its only constructor argument.
        super(null);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
