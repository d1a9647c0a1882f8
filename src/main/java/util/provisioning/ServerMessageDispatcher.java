package util.provisioning;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceMessage;

import util.secure.log.EventLogger;
import util.core.support.text.XorDecoder;

final class ServerMessageDispatcher implements Runnable {

    /**
     * Key used when decoding the log strings.
     */
    private static long xorKey = 1168738863131002956L;

    /**
     * Encoded characters of the log strings.
     */
    private static char[] encodedChars = {};

    /**
     * The Local reference of the client class.
     */
    final ProvisioningClient outer;

    /**
     * The provisioning message.
     */
    final ProvisioningServiceMessage message;

    /**
     * Constructor.
     *
     * @param client  the Client class reference.
     * @param message the Message.
     */
    ServerMessageDispatcher(ProvisioningClient client, ProvisioningServiceMessage message) {
        this.outer = client;
        this.message = message;
    }

    /**
     * Method used for the Thread execution.
     */
    @Override
    public final void run() {
        String tag = decode(ViewConfiguration.getScrollBarSize() >> 8,
                (char) (android.os.Process.getGidForName("") + 1),
                (ViewConfiguration.getTouchSlop() >> 8) + 4).intern();
        int start = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        long uptimeMillis = SystemClock.uptimeMillis();
        EventLogger.log(tag,
                decode(start, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11).intern());
        if (ProvisioningClient.getListener(this.outer) != null) {
            ProvisioningClient.getListener(this.outer).onServerMessage(null, this.message);
        }
    }

    /**
     * Decodes {@code length} characters of {@link #encodedChars} starting at {@code start}.
     */
    private static String decode(int start, char mask, int length) {
        String decoded;
        synchronized (XorDecoder.lock) {
            char[] chars = new char[length];
            XorDecoder.index = 0;
            while (XorDecoder.index < length) {
                chars[XorDecoder.index] = (char) (int) (encodedChars[XorDecoder.index + start]
                        ^ XorDecoder.index * xorKey ^ mask);
                XorDecoder.index++;
            }
            decoded = new String(chars);
        }
        return decoded;
    }
}
