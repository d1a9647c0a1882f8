/*
 * Builds the IPS web view screen's binding: inflate turns the layout into a view tree and bind
 * finds the WebView by id and keeps it with the root view. If the WebView is missing, bind throws
 * a NullPointerException whose message is decodeCharsInto's output followed by the resource name.
 * decodeCharsInto runs charData through a fixed series of steps: an optional per-character mapping
 * through a reflectively resolved method, a slice chosen by args[0] and args[1], a masked pass
 * where each character's transform also sees the previous output character, a rotation by args[3],
 * an optional reversal, and a subtraction of args[2]. The static counters are shared by all calls
 * and are rewritten modulo 128 as the methods run.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentIPSWebViewBinding implements ViewBinding {
    private static final byte[] stringData = new byte[0];
    private static final int stringSeed = 53;
    // Counters updated throughout the class; their parity decides some branches below.
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Source characters for decodeCharsInto; they must cover args[0] + args[1] positions, or the
     * slicing arraycopy throws IndexOutOfBoundsException.
     */
    private static char[] charData = new char[0];
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this, once the WebView lookup has returned non-null.
     */
    private FragmentIPSWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, escapes without a
     * throws clause; callers write throw rethrow(th) so the compiler sees the catch block end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Builds a method name for the lookup from stringData.
    private static String decodeName(short lengthSeed, int valueSeed, int offsetSeed) {
        // The result has 1 - 3*lengthSeed bytes: the first is valueSeed*2 + 102 and each later one
        // subtracts the next stringData byte, read from offsetSeed*4 + 4 onward. With lengthSeed 0
        // only one byte is stored and stringData is never read.
        int count = lengthSeed * 3;
        int index = offsetSeed * 4 + 4;
        int value = valueSeed * 2 + 102;
        byte[] data = stringData;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (data == null) {
            int previousIndex = index;
            index++;
            value = previousIndex + -last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            // The check comes after the store, so the byte at index last is written before
            // returning and the array is filled exactly.
            if (position == last) {
                return new String(bytes, 0);
            }
            byte next = data[index];
            index++;
            value += -next;
            position = nextPosition;
        }
    }

    // Decodes an obfuscated message from charData and stores it in out[0].
    private static void decodeCharsInto(int[] args, byte[] mask, boolean reverse, Object[] out) {
        try {
            IntHolder2 cursor = new IntHolder2();
            // args holds, by index, the slice start, the slice length, the amount subtracted from
            // every character at the end, and the rotation amount.
            int start = args[0];
            int length = args[1];
            int rotation = args[3];
            char[] characters_to_decode = charData;
            char[] intermidiate_result;
            try {
                // Optional first pass: each source character is replaced by the result of a
                // one-int method from MethodLookup's cache, resolved only on a cache miss.
                if (characters_to_decode != null) {
                    sequenceA = (sequenceB + 119) % 128;
                    int sourceLength = characters_to_decode.length;
                    char[] temp_char_array = new char[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        sequenceA = (sequenceB + 123) % 128;
                        char value = characters_to_decode[i];
                        Object[] method_type = {(int) value};
                        Object method = MethodLookup.findCached(848394456);
                        if (method == null) {
                            int resolveStart = 78 - KeyEvent.keyCodeFromString("");
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int resolveLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            char resolveKey = (char) ((packedPosition < 0L ? -1
                                    : packedPosition == 0L ? 0 : 1) + 10757);
                            byte nameSeed = (byte) 0;
                            byte nameSeedNext = (byte) (nameSeed + 2);
                            method = MethodLookup.resolve(resolveStart, resolveLength, resolveKey, -1929568954, false,
                                    decodeName(nameSeed, nameSeedNext, (byte) (nameSeedNext - 2)), new Class[]{int.class});
                        }
                        // The mapped characters go into a fresh array, so charData itself is never
                        // modified.
                        temp_char_array[i] = (Character) ((Method) method).invoke(null, method_type);
                    }
                    characters_to_decode = temp_char_array;
                }

                // Copies length characters starting at start; for example, start 2 and length 3
                // take source positions 2, 3 and 4.
                intermidiate_result = new char[length];
                System.arraycopy(characters_to_decode, start, intermidiate_result, 0, length);
                // For each position, the mask picks one of two two-int transforms (1 picks the
                // first); both get the current character and the previous output character, which
                // starts as '\0'.
                if (mask != null) {
                    sequenceA = (sequenceB + 45) % 128;
                    char[] temp_char_array = new char[length];
                    cursor.index = 0;
                    char temp_char = '\0';
                    while (cursor.index < length) {
                        if (mask[cursor.index] == 1) {
                            int position = cursor.index;
                            char value = intermidiate_result[cursor.index];
                            Object[] method_type = {(int) value, (int) temp_char};
                            Object method = MethodLookup.findCached(-712647920);
                            if (method == null) {
                                int resolveStart = (ViewConfiguration.getEdgeSlop() >> 16) + 484;
                                int resolveLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                                char resolveKey = (char) (33512 - KeyEvent.normalizeMetaState(0));
                                byte nameSeed = (byte) 0;
                                byte nameSeedCopy = (byte) nameSeed;
                                method = MethodLookup.resolve(resolveStart, resolveLength, resolveKey, 1810480782, false,
                                        decodeName(nameSeed, nameSeedCopy, (byte) nameSeedCopy), new Class[]{int.class, int.class});
                            }
                            temp_char_array[position] = (Character) ((Method) method).invoke(null, method_type);
                        } else {
                            int position = cursor.index;
                            char value = intermidiate_result[cursor.index];
                            Object[] method_type = {(int) value, (int) temp_char};
                            Object method = MethodLookup.findCached(2099920266);
                            if (method == null) {
                                int resolveStart = View.getDefaultSize(0, 0) + 72;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodLookup.resolve(resolveStart, 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (char) (18002 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        -1018800108, false, "", new Class[]{int.class, int.class});
                            }
                            temp_char_array[position] = (Character) ((Method) method).invoke(null, method_type);
                            sequenceA = (sequenceB + 7) % 128;
                        }

                        // Carries this output forward as the second argument for the next
                        // position, so each result depends on all earlier ones and the order of
                        // positions matters.
                        temp_char = temp_char_array[cursor.index];
                        Object[] advanceArgs = {cursor, cursor};
                        // The body never moves cursor.index, so the while loop ends only if this
                        // advance call moves it forward.
                        Object advance = MethodLookup.findCached(541561906);
                        if (advance == null) {
                            int resolveStart = 460 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int resolveLength = View.MeasureSpec.getMode(0) + 6;
                            char resolveKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54380);
                            byte nameSeed = (byte) 0;
                            byte nameSeedNext = (byte) (nameSeed + 1);
                            advance = MethodLookup.resolve(resolveStart, resolveLength, resolveKey, -1641287252, false,
                                    decodeName(nameSeed, nameSeedNext, (byte) (nameSeedNext - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        sequenceA = (sequenceB + 19) % 128;
                    }

                    intermidiate_result = temp_char_array;
                }
            } catch (Throwable th) {
                // Method.invoke wraps the target's exception in InvocationTargetException, so its
                // cause is rethrown to surface the original error.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }

            // Rotates left by rotation: with length 5 and rotation 2, the first two characters
            // move into slots 3 and 4, turning "abcde" into "cdeab". A rotation larger than length
            // makes split negative, and arraycopy throws.
            if (rotation > 0) {
                sequenceB = (sequenceA + 97) % 128;
                char[] temp_char_array = new char[length];
                // A copy is needed because both arraycopy calls write into intermidiate_result
                // while reading the old order.
                System.arraycopy(intermidiate_result, 0, temp_char_array, 0, length);
                int split = length - rotation;
                System.arraycopy(temp_char_array, 0, intermidiate_result, split, rotation);
                System.arraycopy(temp_char_array, rotation, intermidiate_result, 0, split);
                sequenceA = (sequenceB + 101) % 128;
            }

            // Reverses the characters into a new array; with length 0 the loop does nothing.
            if (reverse) {
                char[] temp_char_array = new char[length];
                for (cursor.index = 0; cursor.index < length; cursor.index++) {
                    temp_char_array[cursor.index] = intermidiate_result[length - cursor.index - 1];
                }

                intermidiate_result = temp_char_array;
            }

            // Subtracts args[2] from every character, so 'd' with 3 becomes 'a'; char arithmetic
            // wraps modulo 65536.
            if (args[2] > 0) {
                for (cursor.index = 0; cursor.index < length; cursor.index++) {
                    sequenceB = (sequenceA + 43) % 128;
                    intermidiate_result[cursor.index] = (char) (intermidiate_result[cursor.index] - args[2]);
                }
            }

            // out is a one-element array that serves as the result slot, since the method returns
            // void.
            out[0] = new String(intermidiate_result);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    @NonNull
    public static FragmentIPSWebViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        stateA = (stateB + 109) % 128;
        // Delegates with no parent and no attaching, so the returned binding's root is unattached.
        FragmentIPSWebViewBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        stateB = (stateA + 41) % 128;
        return inflate;
    }

    @NonNull
    public static FragmentIPSWebViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The counter step's parity decides whether LayoutInflater gets attachToRoot true or
        // false; when attachToParent is set, the view is then added to viewGroup with addView.
        int step = stateB + 93;
        stateA = step % 128;
        View inflate;
        if (step % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.fragment_i_p_s_web_view, viewGroup, true);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.fragment_i_p_s_web_view, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        viewGroup.addView(inflate);
        stateA = (stateB + 85) % 128;
        return bind(inflate);
    }

    @NonNull
    public static FragmentIPSWebViewBinding bind(@NonNull View view) {
        stateA = (stateB + 17) % 128;
        // findChildViewById searches the view's descendants for this id and gives null when none
        // matches, which leads to the exception path.
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
        if (webView != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            FragmentIPSWebViewBinding fragmentIPSWebViewBinding = new FragmentIPSWebViewBinding((ConstraintLayout) view, webView);
            stateB = (stateA + 111) % 128;
            return fragmentIPSWebViewBinding;
        }
        // getResourceName gives the package:type/entry form of the id, which the exception message
        // ends with.
        String resourceName = view.getResources().getResourceName(R.id.webView);
        int[] args = {};
        byte[] mask = {};
        Object[] objArr = new Object[1];
        decodeCharsInto(args, mask, true, objArr);
        // The decoded prefix and the resource name are joined with no separator.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        stateA = (stateB + 119) % 128;
        int current = stateA + 27;
        stateB = current % 128;
        // The counter updates around this read do not change the field that is read, which is set
        // once in the constructor.
        ConstraintLayout constraintLayout = this.rootView;
        int next = stateB + 71;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = stateB + 51;
        stateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return constraintLayout;
    }
}
