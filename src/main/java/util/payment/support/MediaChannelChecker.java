/*
 * Checks whether the payment channel currently held by ChannelConfig is enabled, and publishes the
 * answer as a CHANNEL_STATUS event on EventHub rather than returning it. The channel code bytes
 * are matched against ProfileChannel codes, and every ChannelFlag that the matched profile needs
 * is checked on ObservatoryHub. Both sayIfWorks and works take a start time and then pass
 * ErrorConverter.record that time with a string that overcome builds from the static table.
 * overcome shares CharDecoder.index and takes CharDecoder.lock around it.
 */
package util.payment.support;

import android.media.AudioTrack;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.dcm.sdkconfig.ProfileChannel;

import java.util.Arrays;

import util.sdk.strings.decode.CharDecoder;
import util.secure.bytes.ArrayWiper;
import util.sdk.wallet.channel.ChannelConfig;
import util.sdk.wallet.channel.ObservatoryHub;
import util.codec.ErrorConverter;
import util.sdk.wallet.events.EventHub;
import util.sdk.wallet.events.EventPayload;
import util.sdk.wallet.events.EventType;
import util.sdk.wallet.flags.ChannelFlag;

public class MediaChannelChecker {

    public MediaChannelChecker() {

    }


    public void sayIfWorks(PaymentType paymentType) {
        // The start time is taken before the channel check, so the time passed to ErrorConverter
        // spans the whole check.
        long el = System.currentTimeMillis();
        resolveChannelType(paymentType);
        float maxVolume = AudioTrack.getMaxVolume();
        // The three arguments are the start offset in ts, the key char and the number of chars to
        // build. The interned result is recorded with the start time.
        String s = overcome((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                (char) (ViewConfiguration.getEdgeSlop() >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 36);
        ErrorConverter.record(s.intern(), el);
    }

    private void resolveChannelType(PaymentType paymentType) {
        // The channel code comes from ChannelConfig, not from the PaymentType argument. The
        // boolean is wrapped in an EventPayload so that subscribers to CHANNEL_STATUS receive the
        // result.
        boolean works = works(ChannelConfig.INSTANCE.getChannelCode());
        EventPayload result = new EventPayload<>(works);
        EventHub.getInstance().post(EventType.CHANNEL_STATUS, result);
    }

    /**
     * t is the long multiplier for the per-index mask in overcome, and ts is the char table that
     * overcome reads from.
     */
    private static long t = -302169891440546616L;
    private static char[] ts = {};

    private boolean works(byte[] paymentTypes) {
        ArrayWiper.process(paymentTypes);
        // flag stays false when the code equals none of the six ProfileChannel codes checked
        // below.
        boolean flag = false;
        long el = System.currentTimeMillis();
        // Arrays.equals compares contents, so any array with the same bytes matches, even if it is
        // a different instance.
        if (Arrays.equals(ProfileChannel.CONTACTLESS.getCode(), paymentTypes)) {
            flag = ObservatoryHub.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS);
        } else if (Arrays.equals(ProfileChannel.QR.getCode(), paymentTypes)) {
            flag = ObservatoryHub.INSTANCE.isEnabled(ChannelFlag.QR);
        } else if (Arrays.equals(ProfileChannel.DSRP.getCode(), paymentTypes)) {
            flag = ObservatoryHub.INSTANCE.isEnabled(ChannelFlag.DSRP);
        } else if (Arrays.equals(ProfileChannel.CONTACTLESS_AND_QR.getCode(), paymentTypes)) {
            // For combined profiles every listed flag must be enabled, and && stops at the first
            // disabled one.
            flag = ObservatoryHub.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS) && ObservatoryHub.INSTANCE.isEnabled(ChannelFlag.QR);
        } else if (Arrays.equals(ProfileChannel.CONTACTLESS_AND_DSRP.getCode(), paymentTypes)) {
            flag = ObservatoryHub.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS) && ObservatoryHub.INSTANCE.isEnabled(ChannelFlag.DSRP);
        } else if (Arrays.equals(ProfileChannel.CONTACTLESS_AND_DSRP_AND_QR.getCode(), paymentTypes)) {
            flag = ObservatoryHub.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS) && ObservatoryHub.INSTANCE.isEnabled(ChannelFlag.DSRP)
                    && ObservatoryHub.INSTANCE.isEnabled(ChannelFlag.QR);
        }
        // This is recorded after the match, whichever branch ran, so the elapsed time covers all
        // the comparisons.
        ErrorConverter.record(overcome(36 - KeyEvent.keyCodeFromString(""), (char) Gravity.getAbsoluteGravity(0, 0),
                25 - (android.os.Process.myPid() >> 22)).intern(), el);
        return flag;
    }

    // Decodes x chars from the table starting at offset, xored with the key and an index-based mask.
    private static String overcome(int offset, char k, int x) {
        String s;
        // The loop counter is the shared static CharDecoder.index. Without the lock, concurrent
        // calls would move each other's counter and skip or overwrite chars.
        synchronized (CharDecoder.lock) {
            char[] cArr = new char[x];
            CharDecoder.index = 0;
            while (CharDecoder.index < x) {
                // index * t is computed as a long. The XOR with the table char and k is then cast
                // to char, which keeps the low 16 bits. offset + x must not exceed the length of
                // ts, or an ArrayIndexOutOfBoundsException is thrown.
                cArr[CharDecoder.index] = (char) (ts[CharDecoder.index + offset] ^ CharDecoder.index * t ^ k);
                CharDecoder.index++;
            }
            s = new String(cArr);
        }
        return s;
    }

}
