/*
 * Passes a loaded card collection to the fetch task's listener through onSuccess. It first logs
 * two strings produced by its decrypt routine. FetchTask posts one through ConfigHolder once
 * CardListSource.load returns. The decoder keeps its loop index in a static field of CharDecoder,
 * so it holds that class's lock while decoding.
 */
package util.cardlist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Collection;

import util.secure.crypto.state.CharDecoder;
import util.secure.log.EventLogger;

final class SuccessNotifier implements Runnable
{
    final FetchTask fetchTask;
    /**
     * A raw Collection, handed unchanged to onSuccess.
     */
    final Collection collection;
    private static int stateIndex;
    private static int stateSeed;
    private static char[] keyChars;
    private static long keyLong;

    static {
        SuccessNotifier.stateIndex = 1;
        SuccessNotifier.keyChars = new char[] {};
        SuccessNotifier.keyLong = -4119182827379243837L;
    }

    SuccessNotifier(final FetchTask fetchTask, final Collection collection) {
        this.fetchTask = fetchTask;
        this.collection = collection;
    }

    @Override
    public final void run() {
        SuccessNotifier.stateSeed = (SuccessNotifier.stateIndex + 41) % 128;
        final String intern = decrypt(View.MeasureSpec.getMode(0), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 4 - TextUtils.getTrimmedLength("")).intern();
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        int n;
        // n is the sign of the scroll friction, so the offset passed below, n + 3, is 2, 3 or 4.
        if (scrollFriction > 0.0f) {
            n = 1;
        }
        else if (scrollFriction == 0.0f) {
            n = 0;
        }
        else {
            n = -1;
        }
        final char mask = (char)(47987 - (ViewConfiguration.getLongPressTimeout() >> 16));
        final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The length argument is 13 minus the sign of the packed position, so it is 12, 13 or 14.
        EventLogger.log(intern, decrypt(n + 3, mask, 13 - ((packedPosition < 0L) ? -1 : ((packedPosition == 0L) ? 0 : 1))).intern());
        // The listener runs only after both log strings are built.
        this.fetchTask.listener.onSuccess(this.collection);
        SuccessNotifier.stateIndex = (SuccessNotifier.stateSeed + 9) % 128;
    }

    // Decodes an obfuscated string from the key table, starting at the given offset.
    private static String decrypt(final int offset, final char mask, final int length) {
        synchronized (CharDecoder.lock) {
            final char[] array = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // offset + index must stay inside keyChars, or the read throws. At index 0 the
                // keyLong term is 0, so the char is keyChars[offset] ^ mask. The long result is
                // narrowed to char, keeping its low 16 bits.
                array[CharDecoder.index] = (char)(SuccessNotifier.keyChars[CharDecoder.index + offset] ^ CharDecoder.index * SuccessNotifier.keyLong ^ mask);
                ++CharDecoder.index;
            }
            return new String(array);
        }
    }
}
