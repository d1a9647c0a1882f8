package util.provisioning;

import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceMessage;

import util.sdk.core.pin.WalletPinManager;
import util.core.sdk.config.VerificationSettings;
import util.secure.log.EventLogger;
import util.core.support.text.ShiftDecoder;

/**
 * Local runnable that passes a server message on to the registered listener.
 */
final class ServerMessageNotifier implements Runnable {

    /**
     * Encoded characters of the log strings.
     */
    private static char[] encodedChars = {};

    /**
     * The Local reference of the client class.
     */
    final ProvisioningClient outer;

    /**
     * The text passed to the listener.
     */
    final String text;
    /**
     * The Provisioning message.
     */
    final ProvisioningServiceMessage message;

    /**
     * Constructor.
     *
     * @param client  the Client class reference.
     * @param dId     the Text value passed to the listener.
     * @param message the Message.
     */
    ServerMessageNotifier(ProvisioningClient client, String dId, ProvisioningServiceMessage message) {
        this.outer = client;
        this.text = dId;
        this.message = message;
    }

    /**
     * Method used for the Thread execution.
     */
    @Override
    public final void run() {
        if (ProvisioningClient.isReady(this.outer)) {
            // Get the setting for CH verification.
            CHVerificationMethod method = VerificationSettings.current.getMethod();

            // Wallet PIN (when available), biometrics or device keyguard: pass the text on.
            if ((method == CHVerificationMethod.WALLET_PIN && WalletPinManager.getInstance().isAvailable())
                    || method == CHVerificationMethod.BIOMETRICS
                    || method == CHVerificationMethod.DEVICE_KEYGUARD) {
                EventLogger.log(decode(new int[]{}, "", false).intern(),
                        decode(new int[]{}, "", false).intern());

                // Notify, if listener available.
                if (ProvisioningClient.getListener(this.outer) != null) {
                    ProvisioningClient.getListener(this.outer).onServerMessage(this.text, this.message);
                }
            }

            // Otherwise clear the pending state and notify without the text.
            else {
                ProvisioningClient.clearPendingState();
                EventLogger.log(decode(new int[]{}, "", false).intern(),
                        decode(new int[]{}, "", false).intern());
                if (ProvisioningClient.getListener(this.outer) != null) {
                    ProvisioningClient.getListener(this.outer).onServerMessage("", this.message);
                }
            }
        } else {
            EventLogger.log(decode(new int[]{}, "", false).intern(),
                    decode(new int[]{}, "", false).intern());

            if (ProvisioningClient.getListener(this.outer) != null) {
                ProvisioningClient.getListener(this.outer).onServerMessage(this.text, this.message);
            }
        }
    }

    /**
     * Decodes a string from {@link #encodedChars}: start, length, delta and rotation are taken from the params.
     */
    private static String decode(int[] params, String mask, boolean reverse) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String decoded;
            synchronized (ShiftDecoder.lock) {
                int start = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    ShiftDecoder.index = 0;
                    char previous = '\0';
                    while (ShiftDecoder.index < length) {
                        if (maskBytes[ShiftDecoder.index] == 1) {
                            unmasked[ShiftDecoder.index] = (char) ((chars[ShiftDecoder.index] << 1) + 1 - previous);
                        } else {
                            unmasked[ShiftDecoder.index] = (char) ((chars[ShiftDecoder.index] << 1) - previous);
                        }
                        previous = unmasked[ShiftDecoder.index];
                        ShiftDecoder.index++;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoder.index = 0;
                    while (ShiftDecoder.index < length) {
                        reversed[ShiftDecoder.index] = chars[length - ShiftDecoder.index - 1];
                        ShiftDecoder.index++;
                    }
                    chars = reversed;
                }
                if (delta > 0) {
                    ShiftDecoder.index = 0;
                    while (ShiftDecoder.index < length) {
                        chars[ShiftDecoder.index] = (char) (chars[ShiftDecoder.index] - params[2]);
                        ShiftDecoder.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
