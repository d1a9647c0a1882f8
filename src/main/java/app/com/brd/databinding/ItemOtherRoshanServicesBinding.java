/*
 * Binds a card layout that holds a description and a title text view, keeping the root card and
 * both text views as public final fields. The inflate overloads inflate the layout, add it to the
 * parent when asked, and pass the root to bind, which looks up both children by id. If a child is
 * missing, bind throws a NullPointerException whose message is a prefix built by decode followed
 * by the missing view's resource name. To build that prefix, decode maps an alphabet through
 * methods resolved by reflection, substitutes character pairs through a grid of that alphabet, and
 * then XORs every character. Static counters are shared by all instances and rewritten modulo 128
 * on most paths.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import reflect.MethodLookup;
import reflect.PartialState;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

/**
 * Instances come only from bind, because the constructor is private, and each field is final once
 * built.
 */
public final class ItemOtherRoshanServicesBinding implements ViewBinding {
    /**
     * Source alphabet for decode; when non-null, each char is mapped through a reflectively
     * resolved method into the grid that pairs are indexed into.
     */
    private static char[] encodedChars = new char[] {};

    /**
     * Seed that decode passes through the same int-to-char method to get the grid width key_char.
     */
    private static char keyChar = '\u0cf3';

    /**
     * Counters advanced inside decode; each write stores a sum modulo 128, so stored values stay
     * within 0..127.
     */
    private static int altCounterA = 0;
    private static int altCounterB = 1;
    /**
     * Counters advanced by the binding methods; getRoot and inflate branch on the parity of one of
     * these sums.
     */
    private static int bindingCounterA = 0;
    private static int bindingCounterB = 1;
    /**
     * Same object as cvOtherRoshanServices, because bind passes the cast root for both parameters.
     */
    private final MaterialCardView rootView;

    public final MaterialCardView cvOtherRoshanServices;

    public final TextView tvDescription;

    public final TextView tvTitle;

    private ItemOtherRoshanServicesBinding(MaterialCardView rootView, MaterialCardView cvOtherRoshanServices,
            TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.cvOtherRoshanServices = cvOtherRoshanServices;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public final MaterialCardView getRoot() {
        // The stored value is the sum modulo 128, and the parity is taken from the unreduced sum;
        // both parities agree because 128 is even.
        int step = bindingCounterB + 25;
        bindingCounterA = step % 128;
        int parity = step % 2;
        MaterialCardView root = this.rootView;
        if (parity != 0) {
            int unusedQuotient = 82 / 0;
        }
        return root;
    }

    public static ItemOtherRoshanServicesBinding inflate(LayoutInflater inflater) {
        int step = bindingCounterA + 113;
        bindingCounterB = step % 128;
        // Delegates with a null parent and no attaching, so the returned root has no parent and
        // gets no layout params from one.
        ItemOtherRoshanServicesBinding binding = inflate(inflater, null, false);
        int returnStep = bindingCounterB + 31;
        bindingCounterA = returnStep % 128;
        if (returnStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static ItemOtherRoshanServicesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching and then adds the view by hand, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_other_roshan_services, parent, false);
        if (attachToParent) {
            int attachStep = bindingCounterB + 41;
            bindingCounterA = attachStep % 128;
            parent.addView(root);
        }
        ItemOtherRoshanServicesBinding binding = bind(root);
        int step = bindingCounterA + 43;
        bindingCounterB = step % 128;
        return binding;
    }

    public static ItemOtherRoshanServicesBinding bind(View rootView) {
        int step = bindingCounterA + 115;
        bindingCounterB = step % 128;
        MaterialCardView cvOtherRoshanServices = (MaterialCardView) rootView;
        // id always holds the id currently being searched, so after a failed lookup it names the
        // missing view: tv_description if that lookup fails, otherwise tv_title.
        int id = R.id.tv_description;
        // A child is considered missing only if this returns null; the title is looked up only
        // after the description is found.
        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                ItemOtherRoshanServicesBinding binding = new ItemOtherRoshanServicesBinding(cvOtherRoshanServices,
                        cvOtherRoshanServices, tvDescription, tvTitle);
                int returnStep = bindingCounterA + 61;
                bindingCounterB = returnStep % 128;
                return binding;
            }
        }
        // getResourceName gives the full package:type/entry name, which becomes the tail of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        char[] encodedMessage = {};
        // resolveSize(0, 0) returns 0, so the length is 31; any jump tap timeout below 65536 ms
        // shifts to 0, which makes the key 2.
        int messageLength = View.resolveSize(0, 0) + 31;
        byte messageKey = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 2);
        Object[] decoded = new Object[1];
        // decode returns through the one-slot array because it is void; the prefix is interned
        // before the resource name is appended.
        decode(encodedMessage, messageLength, messageKey, decoded);
        String message = ((String) decoded[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    private static void decode(char[] chars, int length, byte key, Object[] output) {
        try {
            // Carries pos, first, other, second, modulus, colStep and rowStep across the
            // reflective calls, which receive it as plain Object arguments.
            PartialState sharedState = new PartialState();
            char[] sourceChars = encodedChars;
            Throwable failure;
            // Any failure inside a reflective call leaves this block through break and is rethrown
            // below, unwrapped to its cause when there is one.
            decoding: {
                if (sourceChars != null) {
                    int sourceLength = sourceChars.length;
                    char[] decodedChars = new char[sourceLength];
                    for (int idx = 0; idx < sourceLength; idx++) {
                        int step = altCounterB + 113;
                        altCounterA = step % 128;
                        char code = sourceChars[idx];
                        char decodedChar;
                        try {
                            Object[] arguments = {(int) code};
                            // cachedMethod returns a previously resolved Method or null; only on
                            // null is resolveMethod called, using numbers derived from platform
                            // values.
                            Object method = MethodLookup.cachedMethod(1367257159);
                            if (method == null) {
                                // Tap timeouts under 65536 ms shift to 0, giving offset 320; any
                                // non-negative thread time makes the ternary 1, so size is 6.
                                int offset = (ViewConfiguration.getTapTimeout() >> 16) + 320;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int size = 7 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                char tag = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 3213);
                                byte base = (byte) -1;
                                byte shift = (byte) (base + 1);
                                method = MethodLookup.resolveMethod(offset, size, tag, -283978279, false,
                                        decodeText(base, shift, (byte) (shift + 2)), new Class[] { int.class });
                            }
                            // Static invocation with the char boxed as an int; the result must be
                            // a Character or the cast fails and the loop is abandoned.
                            decodedChar = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        decodedChars[idx] = decodedChar;
                    }
                    // The decoded copy replaces the local reference only; the static encodedChars
                    // array is left as it was.
                    sourceChars = decodedChars;
                }
                char seed = keyChar;
                char key_char;
                try {
                    Object[] arguments = {(int) seed};
                    Object method = MethodLookup.cachedMethod(1367257159);
                    if (method == null) {
                        // These probes give the same values as the first lookup: MeasureSpec size
                        // 0 gives offset 320, a minimum volume of 0.0 gives size 6, and a child
                        // packed position has its top bit set, so it is negative and the tag
                        // becomes 3213.
                        int offset = View.MeasureSpec.getSize(0) + 320;
                        float minVolume = AudioTrack.getMinVolume();
                        int size = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        char tag = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3214);
                        byte base = (byte) -1;
                        byte shift = (byte) (base + 1);
                        method = MethodLookup.resolveMethod(offset, size, tag, -283978279, false,
                                decodeText(base, shift, (byte) (shift + 2)), new Class[] { int.class });
                    }
                    key_char = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    // Unlike the loops, a failure here is rethrown at once, with the exception
                    // thrown by the invoked method replacing the reflective wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char[] result = new char[length];
                int pos;
                // An odd length leaves one unpaired char that only has the key subtracted; for
                // length 31, pos is 30 and result[30] becomes chars[30] - key.
                if (length % 2 != 0) {
                    pos = length - 1;
                    result[pos] = (char) (chars[pos] - key);
                } else {
                    pos = length;
                }
                // Character pairs are substituted through a grid of the decoded alphabet, key_char wide.
                if (pos > 1) {
                    // Pairs are read from index 0 up to pos, exclusive, two at a time.
                    sharedState.pos = 0;
                    while (sharedState.pos < pos) {
                        sharedState.first = chars[sharedState.pos];
                        sharedState.other = chars[sharedState.pos + 1];
                        // Identical chars bypass the grid; both are shifted down by key.
                        if (sharedState.first == sharedState.other) {
                            result[sharedState.pos] = (char) (sharedState.first - key);
                            result[sharedState.pos + 1] = (char) (sharedState.other - key);
                        } else {
                            int idx;
                            try {
                                // The branches below read modulus, second, colStep and rowStep,
                                // which nothing else in this loop sets before this call.
                                Object[] arguments = { sharedState, sharedState, (int) key_char, sharedState,
                                        sharedState, (int) key_char, sharedState, sharedState, (int) key_char,
                                        sharedState, sharedState, (int) key_char, sharedState };
                                Object method = MethodLookup.cachedMethod(-171403031);
                                if (method == null) {
                                    int offset = View.resolveSize(0, 0) + 112;
                                    int size = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    char tag = (char) (android.os.Process.myTid() >> 22);
                                    byte base = (byte) -1;
                                    byte shift = (byte) (base + 1);
                                    method = MethodLookup.resolveMethod(offset, size, tag, 1269103991, false,
                                            decodeText(base, shift, (byte) shift),
                                            new Class[] { Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class });
                                }
                                idx = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            // Grid cells are addressed as row * key_char + column; for example,
                            // with key_char 5, row 2 and column 3, the index is 13.
                            if (idx == sharedState.modulus) {
                                int step = altCounterB + 27;
                                altCounterA = step % 128;
                                int idx2;
                                try {
                                    Object[] arguments = { sharedState, sharedState, (int) key_char, (int) key_char,
                                            sharedState, sharedState, (int) key_char, (int) key_char, sharedState,
                                            (int) key_char, sharedState };
                                    Object method = MethodLookup.cachedMethod(-269196218);
                                    if (method == null) {
                                        int offset = 302 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                        int size = ImageFormat.getBitsPerPixel(0) + 7;
                                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        char tag = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)
                                                + 17105);
                                        byte base = (byte) -1;
                                        byte shift = (byte) (base + 1);
                                        method = MethodLookup.resolveMethod(offset, size, tag, 1368916440, false,
                                                decodeText(base, shift, (byte) (shift + 3)),
                                                new Class[] { Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class,
                                                        Object.class, int.class, Object.class });
                                    }
                                    idx2 = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                // The second char takes row rowStep and column modulus, while the
                                // first comes from the index returned by the second reflective
                                // call.
                                int idxSecond = sharedState.rowStep * key_char + sharedState.modulus;
                                result[sharedState.pos] = sourceChars[idx2];
                                result[sharedState.pos + 1] = sourceChars[idxSecond];
                            } else if (sharedState.colStep == sharedState.rowStep) {
                                // Adding key_char - 1 before the modulo steps a column back by one
                                // without going negative; with key_char 5, column 0 becomes 4.
                                sharedState.second = (sharedState.second + key_char - 1) % key_char;
                                sharedState.modulus = (sharedState.modulus + key_char - 1) % key_char;
                                int idxFirst = sharedState.colStep * key_char + sharedState.second;
                                int idxSecond = sharedState.rowStep * key_char + sharedState.modulus;
                                result[sharedState.pos] = sourceChars[idxFirst];
                                result[sharedState.pos + 1] = sourceChars[idxSecond];
                            } else {
                                // Otherwise, the columns are swapped between the two rows: the
                                // first char takes column modulus and the second takes column
                                // second.
                                int idxFirst = sharedState.colStep * key_char + sharedState.modulus;
                                int idxSecond = sharedState.rowStep * key_char + sharedState.second;
                                result[sharedState.pos] = sourceChars[idxFirst];
                                result[sharedState.pos + 1] = sourceChars[idxSecond];
                            }
                        }
                        sharedState.pos += 2;
                    }
                }
                int tailStep = altCounterA + 91;
                altCounterB = tailStep % 128;
                // Every char, including an odd tail char, is XORed with the same constant.
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (result[i] ^ 13722);
                    int xorStep = altCounterA + 81;
                    altCounterB = xorStep % 128;
                }
                output[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns lastIndex + 1 bytes, each a running total that starts at counter and grows by
     * successive encodedData entries from index start + 5; when shift is 0, it returns after one
     * byte without reading the table.
     */
    private static String decodeText(int start, byte shift, byte distance) {
        int lastIndex = shift * 4;
        int sourceIndex = start + 4;
        byte[] source = encodedData;
        int counter = distance + 117;
        byte[] buffer = new byte[lastIndex + 1];
        int bufferIndex;
        // With no source table, the running total starts from sourceIndex + lastIndex instead.
        if (source == null) {
            bufferIndex = 0;
            counter = sourceIndex + lastIndex;
        } else {
            bufferIndex = 0;
        }
        while (true) {
            sourceIndex++;
            buffer[bufferIndex] = (byte) counter;
            if (bufferIndex == lastIndex) {
                // This String constructor takes a high byte of 0, so each byte becomes one char in
                // the range 0..255.
                return new String(buffer, 0);
            }
            bufferIndex++;
            counter += source[sourceIndex];
        }
    }

    /**
     * The unchecked cast to E means a checked Throwable needs no throws clause; callers write
     * throw sneakyThrow(t) so flow analysis sees the method end.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }

    private static final int keySeed = 0xa0;
    /**
     * Increments that decodeText adds to its running total.
     */
    private static final byte[] encodedData = new byte[] {

    };

}
