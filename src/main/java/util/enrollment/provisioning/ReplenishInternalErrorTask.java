/*
 * Reports an internal error during replenishment preparation. run builds an InitResult with status
 * INTERNAL_ERROR whose message is a decoded prefix followed by the held exception's getMessage
 * text. It then logs one decoded tag and message through EventLogger and passes the result to
 * onPreparationFailed. A null exception message is appended as the text "null" by string
 * concatenation. With the initial branchSeed of 1, branchSeed + 93 is 94, so run returns normally
 * after the callback.
 */
package util.enrollment.provisioning;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.provisioning.listener.ReplenishmentPrepListener;
import com.welrotec.mfs.mwsdk.provisioning.model.ReplenishmentPrepStatus;

import util.secure.log.EventLogger;
import util.h.xy.init.InitResult;
import util.sdk.support.strings.CharDecoder;

final class ReplenishInternalErrorTask implements Runnable {
    final ReplenishmentManager manager;
    final InternalComponentException exception;
    final ReplenishmentPrepListener listener;

    ReplenishInternalErrorTask(ReplenishmentManager manager, InternalComponentException internalComponentException, ReplenishmentPrepListener replenishmentPrepListener) {
        this.manager = manager;
        this.exception = internalComponentException;
        this.listener = replenishmentPrepListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InitResult initResult = new InitResult<>(ReplenishmentPrepStatus.INTERNAL_ERROR, decodeChars(View.resolveSize(0, 0), (char) (ImageFormat.getBitsPerPixel(0) + 1), 28 - TextUtils.getOffsetBefore("", 0)).intern() + this.exception.getMessage());
        String tag = decodeChars(28 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (34155 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), TextUtils.indexOf("", "", 0) + 4).intern();
        int messageOffset = 32 - Color.blue(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        EventLogger.log(tag, decodeChars(messageOffset, (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), TextUtils.indexOf("", '0', 0) + 19).intern());
        this.listener.onPreparationFailed(initResult);
        int next = branchSeed + 93;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private static long key = 5518510668805648209L;

    private static char[] chars = {};

    private static int branchCounter = 0;

    private static int branchSeed = 1;

    private static String decodeChars(int offset, char mask, int length) {
        String str;
        synchronized (CharDecoder.LOCK) {
            char[] cArr = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // Each char is chars[offset + i] XOR mask XOR the low 16 bits of i times key. At i
                // = 0 the key term is 0, so the first char is chars[offset] ^ mask. offset +
                // length must stay within chars.
                cArr[CharDecoder.index] = (char) (CharDecoder.index * key ^ chars[offset + CharDecoder.index] ^ mask);
                CharDecoder.index++;
            }
            str = new String(cArr);
        }
        return str;
    }
}
