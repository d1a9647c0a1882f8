/*
 * Binds the views of the activity_outside layout. The inflate methods inflate the layout, add it
 * to a parent when asked, and pass the root to bind. bind finds the header and the navigation host
 * container by id and wraps them in a binding whose rootView and root are the same
 * ConstraintLayout. If a child is missing, bind throws a NullPointerException whose message is a
 * string produced by decryptChars followed by the missing resource's name. Static counters stateA,
 * stateB, decodeState and decodeStep are shared by all methods, are advanced modulo 128 on most
 * calls, and their parity chooses between equivalent branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Instances come only from bind, because the constructor is private; the fields are final, so a
 * binding never points at different views later.
 */
public final class ActivityOutsideBinding implements ViewBinding {
   /**
    * Returned through getRootLayout and getRoot; bind passes the same ConstraintLayout object here
    * and to root.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Binding of the included header, built by OutsideHeaderMainLayoutBinding.bind on the view
    * found under component_top_header.
    */
   @NonNull
   public final OutsideHeaderMainLayoutBinding componentTopHeader;

   /**
    * Found by the nav_host_fragment id; bind creates no binding when it is absent.
    */
   @NonNull
   public final FragmentContainerView navHostFragment;

   /**
    * Same object as rootView, since bind passes the cast root view for both arguments.
    */
   @NonNull
   public final ConstraintLayout root;

   /**
    * Delegates to getRootLayout and advances the shared counters by fixed steps, keeping each one
    * in 0 to 127 through the modulo.
    */
   @NonNull
   @Override
   public View getRoot() {
      // Example: with stateA at 0, next is 37, so stateB becomes 37.
      int next = stateA + 37;
      stateB = next % 128;
      ConstraintLayout rootLayout = this.getRootLayout();
      int after = stateA + 15;
      stateB = after % 128;
      if (after % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return rootLayout;
   }

   /**
    * Stores the references without checks; bind only calls this after both child lookups have
    * returned non-null views.
    */
   private ActivityOutsideBinding(@NonNull final ConstraintLayout rootView,
         @NonNull final OutsideHeaderMainLayoutBinding componentTopHeader,
         @NonNull final FragmentContainerView navHostFragment,
         @NonNull final ConstraintLayout root) {
      this.rootView = rootView;
      this.componentTopHeader = componentTopHeader;
      this.navHostFragment = navHostFragment;
      this.root = root;
   }

   /**
    * Reads stateB, stores the advanced value in stateA, then advances stateB again before
    * returning rootView.
    */
   @NonNull
    public ConstraintLayout getRootLayout() {
        // Example: with stateB at 1, next is 62, so stateA becomes 62; wrapped then becomes 69,
        // and stateB becomes 69.
        int next = stateB + 61;
        int wrapped = next % 128;
        stateA = wrapped;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        wrapped += 7;
        stateB = wrapped % 128;
        if (wrapped % 2 == 0) {
            throw null;
        }
        return rootView;
    }

   /**
    * Uses no parent, and takes the attach flag from the parity of stateA + 111. For example,
    * stateA 0 gives 111, which is odd, so the flag is false and the root is bound without
    * attaching.
    */
   @NonNull
    public static ActivityOutsideBinding inflate(@NonNull final LayoutInflater inflater) {
        int next = stateA + 111;
        stateB = next % 128;
        return inflate(inflater, null, next % 2 == 0);
    }

   /**
    * When attachToParent is false, returns the binding right after inflation; the parent is only
    * touched further when the flag is true.
    */
   @NonNull
    public static ActivityOutsideBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        int next = stateA + 77;
        stateB = next % 128;
        final View root;
        // The counter's parity decides whether LayoutInflater itself attaches the inflated view to
        // parent. Both branches return early in the same way when attachToParent is false.
        if (next % 2 == 0) {
            root = inflater.inflate(R.layout.activity_outside, parent, true);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.activity_outside, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }

        // Reached only when attachToParent is true, so parent is expected to be non-null here for
        // addView to work.
        int attachState = stateB + 25;
        stateA = attachState % 128;
        if (attachState % 2 != 0) {
            parent.addView(root);
            int ignored = 68 / 0;
        } else {
            parent.addView(root);
        }
        int after = stateB + 77;
        stateA = after % 128;
        return bind(root);
    }

   /**
    * Looks up the header first and then the navigation host. The id variable records which lookup
    * failed, so the exception can name that resource.
    */
   @NonNull
    public static ActivityOutsideBinding bind(@NonNull final View rootView) {
        // Starts as the header id. It is switched to nav_host_fragment only when the header is
        // found but the navigation host is not.
        int id = R.id.component_top_header;
        View viewComponentTopHeader = ViewBindings.findChildViewById(rootView, R.id.component_top_header);
        if (viewComponentTopHeader != null) {
            int next = stateA + 13;
            stateB = next % 128;
            // Breaking out of this labeled block skips building the binding and falls through to
            // the error path below.
            missing: {
                OutsideHeaderMainLayoutBinding componentTopHeader;
                FragmentContainerView navHostFragment;
                if (next % 2 == 0) {
                    componentTopHeader = OutsideHeaderMainLayoutBinding.bind(viewComponentTopHeader);
                    navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
                    int ignored = 59 / 0;
                    if (navHostFragment == null) {
                        break missing;
                    }
                } else {
                    componentTopHeader = OutsideHeaderMainLayoutBinding.bind(viewComponentTopHeader);
                    navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
                    if (navHostFragment == null) {
                        break missing;
                    }
                }
                // Requires the root view to be a ConstraintLayout; any other type makes this cast
                // throw ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                ActivityOutsideBinding binding = new ActivityOutsideBinding(layout, componentTopHeader, navHostFragment, layout);
                int after = stateA + 15;
                stateB = after % 128;
                return binding;
            }
            id = R.id.nav_host_fragment;
        }
        // Resources.getResourceName returns the full name in package:type/entry form, and it is
        // appended to the decoded prefix below.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] encrypted = {};
        int outputLen = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 31;
        byte secondaryKey = (byte) (110 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        // decryptChars returns nothing, so its decoded string is passed back through this
        // one-element array.
        Object[] resultHolder = new Object[1];
        decryptChars(encrypted, outputLen, secondaryKey, resultHolder);
        // The decoded prefix is interned, and the missing view's resource name is appended to form
        // the exception message.
        String message = ((String) resultHolder[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Source bytes read by decodeString, which adds each entry to a running value.
     */
    private static final byte[] encodedBytes = {};
    private static final int decodeKey = 99;
    /**
     * These two counters are read and written by decryptChars in alternation, each kept in 0 to
     * 127.
     */
    private static int decodeState = 0;
    private static int decodeStep = 1;
    /**
     * Shared counters that the binding methods advance; their parity picks the branch in getRoot,
     * getRootLayout, inflate and bind.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Table of chars that decryptChars maps one by one through a reflective helper and then uses
     * as a grid indexed by row * width + column.
     */
    private static char[] charTable = new char[]{};
    /**
     * Mapped through the same helper as the table entries; the result is width, the number of
     * columns in the grid.
     */
    private static char fallbackChar = '\u0cf3';

    // Decodes a pair-substituted char array through a table of reflectively mapped chars.
    private static void decryptChars(char[] encrypted, int outputLen, byte secondaryKey, Object[] resultHolder) {
        // Every failure inside the decode block stores the throwable and breaks out. The code
        // after the block throws the failure's cause when there is one, which for Method.invoke is
        // the exception the invoked method threw.
        try {
            // One mutable object holding index, charA, charB, rowA, rowB, colA and colB. It is
            // passed to the reflective helpers, and its fields are read back after they return.
            ParsedFields pairState = new ParsedFields();
            char[] table = ActivityOutsideBinding.charTable;
            Throwable failure;
            decode: {
                // A null table skips the remapping, and the table is used as it is.
                if (table != null) {
                    int length = table.length;
                    char[] swapped = new char[length];
                    int next = decodeStep + 65;
                    decodeState = next % 128;
                    // Each entry is passed as an int to a method that MethodLookup.find returns,
                    // or that resolve builds when find gives null. The Character it returns goes
                    // into a new array, which replaces table only after every entry has been
                    // mapped.
                    for (int idx = 0; idx < length; idx++) {
                        char source = table[idx];
                        char mappedChar;
                        try {
                            Object[] args = {(int) source};
                            Object method = MethodLookup.find(1367257159);
                            if (method == null) {
                                int first = 320 - (ViewConfiguration.getEdgeSlop() >> 16);
                                int second = 6 - TextUtils.indexOf("", "");
                                char hash = (char) (3213 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte count = (byte) 0;
                                byte offset = (byte) count;
                                method = MethodLookup.resolve(first, second, hash, -283978279, false,
                                        decodeString(count, offset, (byte) (offset + 1)), new Class[]{int.class});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        swapped[idx] = mappedChar;
                    }
                    table = swapped;
                }
                // width comes from mapping fallbackChar, and it sets the row length for every row
                // * width + column index below.
                char source = fallbackChar;
                char width;
                try {
                    Object[] args = {(int) source};
                    Object method = MethodLookup.find(1367257159);
                    if (method == null) {
                        int first = 320 - Color.blue(0);
                        int second = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char hash = (char) (3213 - TextUtils.indexOf("", "", 0));
                        byte count = (byte) 0;
                        byte offset = (byte) count;
                        method = MethodLookup.resolve(first, second, hash, -283978279, false,
                                decodeString(count, offset, (byte) (offset + 1)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // For an odd outputLen, the last char has no partner and is decoded alone by
                // subtracting secondaryKey. Example: outputLen 31 gives loopLimit 30, so index 30
                // is handled here and the pairs run from 0-1 to 28-29.
                char[] outputChars = new char[outputLen];
                int loopLimit;
                if (outputLen % 2 != 0) {
                    loopLimit = outputLen - 1;
                    outputChars[loopLimit] = (char) (encrypted[loopLimit] - secondaryKey);
                } else {
                    loopLimit = outputLen;
                }
                // At least two chars are needed to form a pair; otherwise only the single-char
                // step and the XOR pass apply.
                if (loopLimit > 1) {
                    pairState.index = 0;
                    while (pairState.index < loopLimit) {
                        int next = decodeState + 3;
                        decodeStep = next % 128;
                        pair: {
                            if (next % 2 == 0) {
                                pairState.charA = encrypted[pairState.index];
                                pairState.charB = encrypted[pairState.index - 1];
                                // A pair of equal chars is decoded directly by subtracting
                                // secondaryKey from each one, without using the table.
                                if (pairState.charA == pairState.charB) {
                                    outputChars[pairState.index] = (char) (pairState.charA - secondaryKey);
                                    outputChars[pairState.index + 1] = (char) (pairState.charB - secondaryKey);
                                    break pair;
                                }
                            } else {
                                pairState.charA = encrypted[pairState.index];
                                pairState.charB = encrypted[pairState.index + 1];
                                if (pairState.charA == pairState.charB) {
                                    outputChars[pairState.index] = (char) (pairState.charA - secondaryKey);
                                    outputChars[pairState.index + 1] = (char) (pairState.charB - secondaryKey);
                                    break pair;
                                }
                            }
                            // The first helper returns a column, which is compared with colB to
                            // choose between three cases: same column, same row, or different row
                            // and column.
                            int resolvedColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = pairState;
                                args[11] = (int) width;
                                args[10] = pairState;
                                args[9] = pairState;
                                args[8] = (int) width;
                                args[7] = pairState;
                                args[6] = pairState;
                                args[5] = (int) width;
                                args[4] = pairState;
                                args[3] = pairState;
                                args[2] = (int) width;
                                args[1] = pairState;
                                args[0] = pairState;
                                Object method = MethodLookup.find(-171403031);
                                if (method == null) {
                                    int first = 112 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int second = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char hash = (char) (1
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                    byte count = (byte) 0;
                                    byte offset = (byte) count;
                                    method = MethodLookup.resolve(first, second, hash, 1269103991, false,
                                            decodeString(count, offset, (byte) (offset + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                resolvedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // In the same-column case, a second helper supplies the first table
                            // index, and the second index comes from rowB and colB.
                            if (resolvedColumn == pairState.colB) {
                                int step = decodeState + 1;
                                decodeStep = step % 128;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = pairState;
                                    args[9] = (int) width;
                                    args[8] = pairState;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = pairState;
                                    args[4] = pairState;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = pairState;
                                    args[0] = pairState;
                                    Object method = MethodLookup.find(-269196218);
                                    if (method == null) {
                                        int first = 302 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                        int second = 6 - Color.argb(0, 0, 0, 0);
                                        char hash = (char) (17106 - TextUtils.getOffsetBefore("", 0));
                                        byte count = (byte) 0;
                                        byte offset = (byte) count;
                                        method = MethodLookup.resolve(first, second, hash, 1368916440, false,
                                                decodeString(count, offset, (byte) offset),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // Row-major index; for example, width 5, rowB 2 and colB 3 give 2
                                // * 5 + 3 = 13.
                                int secondIndex = pairState.rowB * width + pairState.colB;
                                outputChars[pairState.index] = table[firstIndex];
                                outputChars[pairState.index + 1] = table[secondIndex];
                            } else if (pairState.rowA == pairState.rowB) {
                                // In the same-row case, each column moves one step left and wraps
                                // around. Adding width before the modulo keeps it non-negative:
                                // with width 5 and colA 0, (0 + 5 - 1) % 5 = 4, the last column.
                                pairState.colA = (pairState.colA + width - 1) % width;
                                pairState.colB = (pairState.colB + width - 1) % width;
                                int firstIndex = pairState.rowA * width + pairState.colA;
                                int secondIndex = pairState.rowB * width + pairState.colB;
                                outputChars[pairState.index] = table[firstIndex];
                                outputChars[pairState.index + 1] = table[secondIndex];
                                int step = decodeStep + 125;
                                decodeState = step % 128;
                            } else {
                                // Otherwise the two columns are swapped. Example: width 5, rowA 1,
                                // colA 2, rowB 3 and colB 0 give indices 1 * 5 + 0 = 5 and 3 * 5 +
                                // 2 = 17.
                                int firstIndex = pairState.rowA * width + pairState.colB;
                                int secondIndex = pairState.rowB * width + pairState.colA;
                                outputChars[pairState.index] = table[firstIndex];
                                outputChars[pairState.index + 1] = table[secondIndex];
                            }
                        }
                        // Advances by two because each pass writes both output[index] and
                        // output[index + 1].
                        pairState.index += 2;
                    }
                }
                // Runs after the pair step over every output char, including a lone last one, and
                // XORs each with a fixed mask.
                int idx = 0;
                while (idx < outputLen) {
                    int step = decodeState + 113;
                    int wrapped = decodeStep = step % 128;
                    outputChars[idx] ^= 0x359a;
                    idx++;
                    int after = wrapped + 125;
                    decodeState = after % 128;
                }
                // The result leaves through resultHolder, and the return skips the failure
                // handling that follows the labeled block.
                resultHolder[0] = new String(outputChars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @NonNull
    private static String decodeString(byte key1, int key2, byte key3) {
        // Reading of encodedBytes starts at key2 * 3 + 4, and the running value starts at 120 -
        // key3.
        int charIndex = key2 * 3 + 4;
        int length = 120 - key3;
        byte[] encodedData = encodedBytes;
        // The output has key1 * 4 + 1 bytes. With key1 0, the loop returns after the first byte
        // without reading encodedBytes.
        int lastIndex = key1 * 4;
        byte[] decodedBytes = new byte[lastIndex + 1];
        int byteIndex = -1;
        if (encodedData == null) {
            length = charIndex + lastIndex;
            charIndex++;
        }
        while (true) {
            byteIndex++;
            // Each byte is the running value truncated to 8 bits; the next encodedBytes entry is
            // added only when more bytes remain.
            decodedBytes[byteIndex] = (byte) length;
            if (byteIndex == lastIndex) {
                // The String(byte[], int) constructor builds each char from the given high byte
                // and the byte value, so with 0 every byte maps to one char of 0 to 255.
                return new String(decodedBytes, 0);
            }
            length += encodedData[charIndex];
            charIndex++;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged. T is
     * inferred as an unchecked type at the call site, so callers declare nothing, and the
     * RuntimeException return type lets them write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
