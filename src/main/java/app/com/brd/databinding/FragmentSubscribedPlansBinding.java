/*
 * Holds typed references to the views of the subscribed-plans fragment layout: the root
 * RelativeLayout, a binding for an included add-data component, and a RecyclerView. The inflate
 * overloads inflate the layout resource, optionally add it to a parent, and pass the inflated root
 * to bind. bind looks up each required child by id, wraps the included component in its own
 * binding and builds the instance through the private constructor. If a child is absent, bind
 * builds an error message from a string produced by decodeChars plus the missing id's resource
 * name, then throws NullPointerException. Most methods also update static counters whose parity
 * picks between branches; decodeChars maps characters through methods resolved at runtime by
 * MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntHolder2;

public final class FragmentSubscribedPlansBinding implements ViewBinding {
  /**
   * Delta table read by buildKeyString after the first byte, one entry per additional byte
   * written.
   */
  private static final byte[] KEY_BYTES = {};
  private static final int KEY_BASE = 118;

  // Control-flow counters updated throughout the class.
  private static int decodeCounter = 0;
  /**
   * Each update adds a constant to one counter and stores the remainder mod 128 in another, so
   * every value stays in 0..127; for example flowCounter 0 plus 121 stores 121 in flowState.
   */
  private static int decodeState = 1;
  private static int flowCounter = 0;
  private static int flowState = 1;

  /**
   * Source table for decodeChars; it is remapped into a fresh array on each call, so this static
   * array itself is not modified there.
   */
  private static char[] encodedChars = new char[]{};

  /**
   * Returned by getRootLayout and getRoot; bind passes the same RelativeLayout object for this
   * field and for root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComponentAddDataBinding compAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout root;

  @Override
  @NonNull
  public View getRoot() {
    // The sum's parity selects the branch; with flowCounter 0 the sum is 121, which is odd, so the
    // layout from getRootLayout is returned as the ViewBinding root.
    int step = flowCounter + 121;
    flowState = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      throw null;
    }
    RelativeLayout layout = getRootLayout();
    int next = flowCounter + 77;
    flowState = next % 128;
    return layout;
  }

  /**
   * Only bind creates instances, after it has confirmed every required child exists.
   */
  private FragmentSubscribedPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentAddDataBinding compAdd, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.compAdd = compAdd;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // With flowCounter 0 the sum is 77, which is odd, so the method returns rootView.
    int step = flowCounter + 77;
    flowState = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentSubscribedPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false; the caller is responsible for adding the
    // returned root to a view hierarchy.
    int step = flowState + 53;
    flowCounter = step % 128;
    FragmentSubscribedPlansBinding binding = inflate(inflater, null, false);
    int next = flowCounter + 51;
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentSubscribedPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowState + 15;
    flowCounter = step % 128;
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // instead of the layout root, and bind needs the layout root to cast and search; the parent is
    // still passed so layout params are generated for it.
    View root = inflater.inflate(R.layout.fragment_subscribed_plans, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      int next = flowCounter + 101;
      flowState = next % 128;
      if (next % 2 == 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribedPlansBinding bind(@NonNull View rootView) {
    int step = flowState + 117;
    flowCounter = step % 128;
    // id starts as the add-data component's id and is replaced only when that child is found but
    // the RecyclerView is not, so the error names the first missing view in lookup order.
    int id = R.id.compAdd;
    View compAdd = ViewBindings.findChildViewById(rootView, R.id.compAdd);
    if (compAdd != null) {
      // The included layout gets its own generated binding, giving typed access to its children
      // through compAdd.
      ComponentAddDataBinding binding_compAdd = ComponentAddDataBinding.bind(compAdd);
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView != null) {
        // The cast requires the layout root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        RelativeLayout root = (RelativeLayout) rootView;
        FragmentSubscribedPlansBinding binding = new FragmentSubscribedPlansBinding(root, binding_compAdd,
            recyclerView, root);
        int next = flowCounter + 85;
        flowState = next % 128;
        if (next % 2 == 0) {
          int crash = 81 / 0;
        }
        return binding;
      }
      int missing = flowState + 37;
      flowCounter = missing % 128;
      id = R.id.recyclerView;
    }
    // getResourceName returns the id in package:type/entry form, which is appended to the decoded
    // prefix so the exception identifies the missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    int[] header = {};
    byte[] flags = {};
    Object[] decoded = new Object[1];
    // decodeChars returns nothing; it writes its String into decoded[0], which is then interned
    // and used as the message prefix.
    decodeChars(header, flags, false, decoded);
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

    // Decodes a string from the encoded character table; the result is stored in out[0].
    private static void decodeChars(int[] header, byte[] flags, boolean reverse, Object[] out) {
        // Any Throwable from the body, checked or not, is passed to rethrow and leaves the method
        // unchanged and undeclared.
        try {
            IntHolder2 index = new IntHolder2();
            // Header layout: [0] start offset into the table, [1] number of characters, [2] amount
            // subtracted from each character, [3] rotation amount.
            int offset = header[0];
            int length = header[1];
            int shift = header[2];
            int rotation = header[3];
            // When the table exists, every character is first passed through a single-int method,
            // and the results form a new source array.
            char[] source = FragmentSubscribedPlansBinding.encodedChars;
            if (source != null) {
                int sourceLength = source.length;
                char[] mapped = new char[sourceLength];
                for (int position = 0; position < sourceLength; position++) {
                    char current = source[position];
                    char charValue;
                    try {
                        Object[] args = {(int) current};
                        // A Method cached under this key is reused; on a miss, resolveMethod is
                        // called with arguments computed from platform calls and a string from
                        // buildKeyString.
                        Object method = MethodLookup.findCached(848394456);
                        if (method == null) {
                            int lookupBase = 77 - TextUtils.indexOf("", '0');
                            int lookupSpan = 5 - ImageFormat.getBitsPerPixel(0);
                            char lookupKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 10756);
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            method = MethodLookup.resolveMethod(lookupBase, lookupSpan, lookupKey, -1929568954, false,
                                    buildKeyString(seed, seedCopy, (byte) (seedCopy + 2)), new Class[]{int.class});
                        }
                        // The target is invoked as a static method (null receiver) and its boxed
                        // Character result is unboxed.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause surfaces the target's
                        // own exception.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    mapped[position] = charValue;
                }
                source = mapped;
            }
            char[] chars = new char[length];
            // The slice offset..offset+length must lie within the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length);
            // With flags present, each character goes through a two-int method that receives the
            // current character and the previous output, so each output depends on the one before;
            // each flag chooses which method is used.
            if (flags != null) {
                char[] decoded = new char[length];
                index.value = 0;
                char previous = '\0';
                while (index.value < length) {
                    int step = decodeCounter + 53;
                    decodeState = step % 128;
                    Throwable error;
                    decode: {
                        // The sum's parity decides whether flag 0 or flag 1 selects the first
                        // method; with decodeCounter 0 the sum is 53, which is odd, so flag 1
                        // selects it.
                        if (step % 2 == 0 ? flags[index.value] == 0 : flags[index.value] == 1) {
                            int branch = decodeCounter + 93;
                            decodeState = branch % 128;
                            if (branch % 2 == 0) {
                                int position = index.value;
                                char current = chars[index.value];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = MethodLookup.findCached(-712647920);
                                    if (method == null) {
                                        int lookupBase = Color.red(0) + 484;
                                        int lookupSpan = 5 - TextUtils.lastIndexOf("", '0', 0);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char lookupKey = (char) (33513
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                        byte seed = (byte) 0;
                                        byte seedCopy = (byte) seed;
                                        method = MethodLookup.resolveMethod(lookupBase, lookupSpan, lookupKey, 1810480782,
                                                false, buildKeyString(seed, seedCopy, (byte) seedCopy),
                                                new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decoded[position] = charValue;
                                throw null;
                            }
                            // Uses the same cache key as the lookup above; only the arguments for
                            // the fallback resolveMethod call are computed differently.
                            int position = index.value;
                            char current = chars[index.value];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.findCached(-712647920);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int lookupBase = 484 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int lookupSpan = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    char lookupKey = (char) (MotionEvent.axisFromString("") + 33513);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = MethodLookup.resolveMethod(lookupBase, lookupSpan, lookupKey, 1810480782,
                                            false, buildKeyString(seed, seedCopy, (byte) seedCopy),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            // Characters whose flag does not match use a third method under its
                            // own cache key.
                            int position = index.value;
                            char current = chars[index.value];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.findCached(2099920266);
                                if (method == null) {
                                    int lookupBase = 71 - TextUtils.lastIndexOf("", '0', 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = MethodLookup.resolveMethod(lookupBase,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5,
                                            (char) (18001 - (ViewConfiguration.getScrollBarSize() >> 8)), -1018800108,
                                            false, "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        // The character just written becomes the second argument for the next
                        // position's call.
                        previous = decoded[index.value];
                        try {
                            // Advancing index.value is left to this reflectively invoked method,
                            // which receives the holder twice; nothing else in the loop changes
                            // the index, and continue runs only after the call succeeds.
                            Object[] args = {index, index};
                            Object method = MethodLookup.findCached(541561906);
                            if (method == null) {
                                int lookupBase = 460 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int lookupSpan = View.getDefaultSize(0, 0) + 6;
                                char lookupKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54379);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                method = MethodLookup.resolveMethod(lookupBase, lookupSpan, lookupKey, -1641287252, false,
                                        buildKeyString(seed, seedCopy, (byte) (seedCopy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Any failure from the three invocations reaches this point via break decode;
                    // the cause is unwrapped the same way as for the first mapping.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int done = decodeState + 123;
                decodeCounter = done % 128;
                // The chained output replaces the sliced characters for the remaining steps.
                chars = decoded;
            }
            // Rotates left by rotation, which must not exceed length; for "abcde" with rotation 2,
            // "ab" moves to positions 3..4 and "cde" to 0..2, giving "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Parity of the sum chooses whether the copy loop starts at index 0 or 1; starting at
            // 0, "abc" becomes "cba".
            if (reverse) {
                int step = decodeState + 121;
                decodeCounter = step % 128;
                char[] reversed;
                if (step % 2 != 0) {
                    reversed = new char[length];
                    index.value = 1;
                } else {
                    reversed = new char[length];
                    index.value = 0;
                }
                while (index.value < length) {
                    reversed[index.value] = chars[length - index.value - 1];
                    index.value++;
                }
                chars = reversed;
            }
            // Subtracts header[2], the same value as shift, from each character; 'd' (100) with
            // shift 3 becomes 'a' (97).
            if (shift > 0) {
                int next = 0;
                while (true) {
                    index.value = next;
                    if (index.value >= length) {
                        break;
                    }
                    chars[index.value] = (char) (chars[index.value] - header[2]);
                    next = index.value + 1;
                }
            }
            // The result is returned through out[0] because the method is void.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes count = 1 - lengthSeed * 4 bytes: the first is valueSeed * 2 + 102, and each later
     * byte subtracts the next KEY_BYTES entry, starting at index 4 - offsetSeed * 2. With
     * lengthSeed 0, count is 1, so the loop returns after the first byte without reading the
     * table.
     */
    private static String buildKeyString(byte lengthSeed, short offsetSeed, byte valueSeed) {
        int count = 1 - lengthSeed * 4;
        int value = valueSeed * 2 + 102;
        byte[] key = KEY_BYTES;
        int position = 4 - offsetSeed * 2;
        byte[] result = new byte[count];
        int written;
        // Only when the table is null are position and value adjusted once before the first byte
        // is written.
        if (key == null) {
            int next = position;
            next++;
            written = 0;
            value = -position + value;
            position = next;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            result[written] = (byte) value;
            if (nextWritten == count) {
                // The String(byte[], int) constructor uses 0 as every character's high byte, so
                // each character equals its byte's low eight bits.
                return new String(result, 0);
            }
            byte delta = key[position];
            position++;
            written = nextWritten;
            value = -delta + value;
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions escape without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(...), although the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
