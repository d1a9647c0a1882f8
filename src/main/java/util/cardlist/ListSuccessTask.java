/*
 * Logs an event pair, then delivers the stored results list to the success listener of its
 * ListCallbacks. Both logged strings come from a decoder that runs a four-lane multiply-with-carry
 * generator seeded from a key and an offset. It XORs each generated value with the input char and
 * three static masks.
 */
package util.cardlist;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import util.core.runtime.decode.CarryCipherState;
import util.secure.log.EventLogger;

final class ListSuccessTask implements Runnable {
    final ListCallbacks callbacks;
    final List results;

    ListSuccessTask(ListCallbacks $callbacks, List $results) {
        this.callbacks = $callbacks;
        this.results = $results;
    }

    @Override // java.lang.Runnable
    public final void run() {
        sequenceIndex = (lastSequence + 77) % 128;
        int groupId = ExpandableListView.getPackedPositionGroup(0L);
        int timeout = ViewConfiguration.getTapTimeout();
        // getPackedPositionGroup(0L) supplies the offset. The tap timeout shifted right 16 bits is
        // subtracted from 43330 to form the key.
        String arg1Dec = decodeTextBlock(groupId, "", (char) (43330 - (timeout >> 16)), "\0\0\0\0", "");
        int childId = TextUtils.getOffsetBefore("", 0);
        int trimmedLength = TextUtils.getTrimmedLength("");
        String arg2Dec = decodeTextBlock(childId, "", (char) (7818 - trimmedLength), "\0\0\0\0", "");
        EventLogger.log(arg1Dec.intern(), arg2Dec.intern());
        this.callbacks.listener.onSuccess(this.results);
        // Runs only after onSuccess returns.
        sequenceIndex = (lastSequence + 67) % 128;
    }

    // Decodes an obfuscated string with a multiply-with-carry keystream.
    private static String decodeTextBlock(int $offset, String $text, char $key, String $carry, String $seed) {
        char[] $seedChars = $seed != null ? $seed.toCharArray() : null;
        char[] $carryChars = $carry != null ? $carry.toCharArray() : null;
        char[] $input = $text != null ? $text.toCharArray() : null;
        String plainText2;
        synchronized (CarryCipherState.lock) {
            // The seed and carry arrays are cloned so the generator can rewrite its state without
            // touching the caller's strings. Both need at least four chars.
            char[] states = (char[]) $seedChars.clone();
            char[] procValue = (char[]) $carryChars.clone();
            // The key is mixed into state lane 0 and the offset into carry slot 2, so the same
            // input decodes differently for different keys or offsets.
            states[0] = (char) ($key ^ states[0]);
            procValue[2] = (char) (procValue[2] + (char) $offset);
            int length = $input.length;
            char[] chars = new char[length];
            CarryCipherState.index = 0;
            while (CarryCipherState.index < length) {
                int nextIdx1 = (CarryCipherState.index + 2) % 4;
                int nextIdx2 = (CarryCipherState.index + 3) % 4;
                // The value is (states[i % 4] × 32718 + carry[(i + 2) % 4]) mod 65535. For
                // example, state 3 with carry 5 gives 98159 mod 65535 = 32624. The next line
                // computes the carry for lane (i + 3) % 4 from that lane's old state.
                CarryCipherState.current = (char) ((states[CarryCipherState.index % 4] * 32718 + procValue[nextIdx1]) % 65535);
                procValue[nextIdx2] = (char) ((states[nextIdx2] * 32718 + procValue[nextIdx1]) / 65535);
                states[nextIdx2] = CarryCipherState.current;
                // The new state XORed with the input char and the three static masks gives the
                // output char. With timeSeed and xorSalt at zero, only xorMask changes the result.
                chars[CarryCipherState.index] = (char) (states[nextIdx2] ^ $input[CarryCipherState.index] ^ timeSeed ^ xorSalt ^ xorMask);
                CarryCipherState.index++;
            }
            plainText2 = new String(chars);
        }
        return plainText2;
    }

    private static long timeSeed = 0;
    private static int xorSalt = 0;
    private static char xorMask = '\ub6b9';
    private static int sequenceIndex = 1;
    private static int lastSequence = 0;
}
