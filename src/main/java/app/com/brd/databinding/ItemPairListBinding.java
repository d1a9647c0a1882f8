/*
 * Binds the views of the item_pair_list layout: a MaterialCardView root holding a subtitle
 * TextView and a title TextView. Both inflate overloads end in the three-argument inflate, which
 * inflates without attaching, optionally adds the root to the parent, and passes it to bind. bind
 * looks up each child by id and builds the binding; if a child is absent it appends that id's
 * resource name to a prefix produced by decodeString and throws NullPointerException. Every public
 * method updates the shared static counters stateA and stateB, always taken modulo 128.
 * decodeString and decodeLiteral build strings from the static tables, using methods that
 * MethodLookup resolves and caches and that are invoked by reflection.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import decoder.MethodLookup;

public final class ItemPairListBinding implements ViewBinding {
  /**
   * Source characters for decodeString; when non-null, each one is mapped through a reflectively
   * invoked method before the requested slice is taken.
   */
  private static char[] encodedChars;

  /**
   * Byte deltas that decodeLiteral adds to its running value, one for each output byte after the
   * first.
   */
  private static final byte[] encodedBytes;

  private static final int keySeed;

  /**
   * sequenceA and sequenceB are written only inside decodeString; the % 128 keeps each in 0..127.
   */
  private static int sequenceA= 0;

  private static int sequenceB= 1;

  /**
   * stateA and stateB are written by the public methods, each time as another counter plus a
   * constant, modulo 128; in several methods the parity of that sum selects the path taken.
   */
  private static int stateA= 0;

  private static int stateB= 1;

  static {
    encodedChars = new char[]{};
    encodedBytes = new byte[]{};
    keySeed = 181;
  }

  /**
   * Returns the same card as getRootView. Example: with stateB = 1, stateA becomes 70; then 70 +
   * 107 = 177 gives stateB = 49.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int next = stateB + 69;
    stateA = next % 128;
    MaterialCardView root = getRootView();
    int next2 = stateA + 107;
    stateB = next2 % 128;
    if (next2 % 2 == 0) {
      int trap = 56 / 0;
    }
    return root;
  }

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private: instances come only from bind, which has already confirmed that both child views
   * exist.
   */
  private ItemPairListBinding(@NonNull MaterialCardView rootView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Example: with stateB = 1, next = 20, which is even, so stateA becomes 20 and the stored card
   * is returned.
   */
  @NonNull
  public final MaterialCardView getRootView() {
    int next = stateB + 19;
    stateA = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent.
   */
  @NonNull
  public static ItemPairListBinding inflate(@NonNull LayoutInflater inflater) {
    int next = stateB + 19;
    stateA = next % 128;
    ItemPairListBinding binding = inflate(inflater, null, false);
    int next2 = stateA + 89;
    stateB = next2 % 128;
    if (next2 % 2 == 0) {
      int trap = 60 / 0;
    }
    return binding;
  }

  @NonNull
  public static ItemPairListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = stateB + 1;
    stateA = next % 128;
    // Always inflates with attachToParent false so that the inflated root, not the parent, is
    // returned and can be cast in bind; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_pair_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      int next2 = stateB + 103;
      stateA = next2 % 128;
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * missingId records which lookup failed: it starts as the subtitle id and switches to the title
   * id only after the subtitle is found, so the error names the first absent view. A failed lookup
   * uses break to leave the labelled block and fall through to the error path.
   */
  @NonNull
  public static ItemPairListBinding bind(@NonNull View rootView) {
    int next = stateB + 29;
    stateA = next % 128;
    int parity = next % 2;
    int missingId = R.id.subtitle;
    missingView: {
      TextView subtitleView;
      if (parity != 0) {
        subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
        int trap = 1 / 0;
        if (subtitleView == null) {
          break missingView;
        }
      } else {
        // ViewBindings.findChildViewById searches the descendants of rootView for the id and
        // returns null when none matches.
        subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitleView == null) {
          break missingView;
        }
      }
      missingId = R.id.title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (titleView != null) {
        // Assumes the layout root is a MaterialCardView; any other root type makes this cast throw
        // ClassCastException.
        MaterialCardView card = (MaterialCardView) rootView;
        ItemPairListBinding binding = new ItemPairListBinding(card, subtitleView, titleView);
        int next2 = stateB + 61;
        stateA = next2 % 128;
        if (next2 % 2 != 0) {
          throw null;
        }
        return binding;
      }
    }
    // getResourceName returns the fully qualified name of the missing id, in the form
    // package:type/entry.
    String resourceName = rootView.getResources().getResourceName(missingId);
    int[] params = {};
    byte[] flags = {};
    Object[] result = new Object[1];
    // With reverse set to true, decodeString writes the message prefix into result[0], and the
    // missing view's name is appended to it.
    decodeString(params, flags, true, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Rebuilds an obfuscated string from encodedChars; the result is stored in out[0].
  private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
    // Any throwable, including causes unwrapped from reflective calls, is rethrown unchanged
    // through rethrowUnchecked, so the method needs no throws clause.
    try {
      IntHolder2 cursor = new IntHolder2();
      // params holds, in order, the slice offset, the slice length, the per-character subtraction
      // and the rotation count.
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = encodedChars;
      if (source != null) {
        int sourceLength = source.length;
        char[] decoded = new char[sourceLength];
        for (int index = 0; index < sourceLength; index++) {
          char encoded = source[index];
          char charValue;
          try {
            Object[] args = {(int) encoded};
            Object method = MethodLookup.getCached(848394456);
            if (method == null) {
              // The resolve arguments come from platform calls that return fixed results for these
              // inputs (Color.alpha(0) is 0, for example), so the method is looked up the same way
              // every time.
              int code = Color.rgb(0, 0, 0) + 16777294;
              int size = 6 - Color.argb(0, 0, 0, 0);
              char tag = (char) (Color.alpha(0) + 10756);
              byte zero = (byte) 0;
              byte minusOne = (byte) (zero - 1);
              method = MethodLookup.resolve(code, size, tag, -1929568954, false,
                  decodeLiteral(zero, minusOne, (byte) (minusOne + 3)), new Class[]{int.class});
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decoded[index] = charValue;
        }
        source = decoded;
      }
      char[] chars = new char[length];
      // Takes length characters starting at offset, which requires offset + length to be no larger
      // than the source length.
      System.arraycopy(source, offset, chars, 0, length);
      // A flag of 1 selects one two-argument method and any other value selects a second one. Both
      // receive the current character and the previous output character, which starts at '\0', so
      // each output depends on the one before it.
      if (flags != null) {
        char[] mixed = new char[length];
        cursor.index = 0;
        char previous = '\0';
        while (cursor.index < length) {
          Throwable failure;
          step: {
            if (flags[cursor.index] == 1) {
              int position = cursor.index;
              char current = chars[cursor.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.getCached(-712647920);
                if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int code = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 483;
                  int size = TextUtils.indexOf("", "", 0, 0) + 6;
                  char tag = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 33512);
                  byte zero = (byte) 0;
                  byte minusOne = (byte) (zero - 1);
                  method = MethodLookup.resolve(code, size, tag, 1810480782, false,
                      decodeLiteral(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              mixed[position] = charValue;
            } else {
              int position = cursor.index;
              char current = chars[cursor.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.getCached(2099920266);
                if (method == null) {
                  int code = 71 - TextUtils.indexOf("", '0');
                  int size = ImageFormat.getBitsPerPixel(0) + 7;
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  method = MethodLookup.resolve(code, size,
                      (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                      + 18000), -1018800108, false, "", new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // A failure in this branch breaks out of the labelled block to the shared
                // unwrap-and-rethrow code below.
                failure = e;
                break step;
              }
              mixed[position] = charValue;
              int next = sequenceA + 41;
              sequenceB = next % 128;
            }
            // The character just produced becomes the previous value for the next position.
            previous = mixed[cursor.index];
            try {
              // Nothing else in this loop increments cursor.index, so the loop depends on this
              // reflective call, given the cursor twice, to advance it; continue is reached only
              // when the call succeeds.
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.getCached(541561906);
              if (method == null) {
                int code = 460 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int size = 5 - ImageFormat.getBitsPerPixel(0);
                char tag = (char) (54379 - (ViewConfiguration.getEdgeSlop() >> 16));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                method = MethodLookup.resolve(code, size, tag, -1641287252, false,
                    decodeLiteral(zero, minusOne, (byte) -minusOne), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
            }
          }
          // Shared exit for failures in this loop: the cause is rethrown when present, otherwise
          // the failure itself.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        chars = mixed;
      }
      if (rotation > 0) {
        int next = sequenceB + 33;
        sequenceA = next % 128;
        if (next % 2 != 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 1, length);
          System.arraycopy(copy, 1, chars, length * rotation, rotation);
          System.arraycopy(copy, rotation, chars, 0, length + rotation);
        } else {
          // Rotates left by rotation. Example: length 5, rotation 2 and "abcde" give split = 3;
          // "ab" moves to positions 3..4 and "cde" to 0..2, producing "cdeab".
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
      }
      // Reverses the buffer; for example, "abc" becomes "cba".
      if (reverse) {
        char[] reversed = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
          int next = sequenceB + 61;
          sequenceA = next % 128;
          reversed[cursor.index] = chars[length - cursor.index - 1];
          cursor.index++;
        }
        chars = reversed;
      }
      // Subtracts the shift from every character using char arithmetic, which wraps modulo 65536;
      // for example, 'd' with a shift of 3 becomes 'a'.
      if (shift > 0) {
        int next = sequenceA + 43;
        sequenceB = next % 128;
        cursor.index = 0;
        while (cursor.index < length) {
          chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
          cursor.index++;
        }
      }
      out[0] = new String(chars);
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  // Builds a short string from encodedBytes.
  private static String decodeLiteral(int literalMeta1, short literalMeta2, int literalMeta3) {
    // The result has 1 - 4 * literalMeta1 bytes; for example, literalMeta1 = -1 gives 5 bytes, and
    // the call sites pass 0, which gives 1 byte. The first byte is literalMeta3 * 2 + 102, and
    // each later byte adds the next table entry, starting at index literalMeta2 + 5. new
    // String(bytes, 0) uses a high byte of 0, so each byte becomes a char from 0 to 255.
    int index = literalMeta2 + 4;
    byte[] table = encodedBytes;
    int scaled = literalMeta1 * 4;
    int value = literalMeta3 * 2 + 102;
    byte[] bytes = new byte[1 - scaled];
    int last = 0 - scaled;
    int position = -1;
    if (table == null) {
      value += last;
    }
    while (true) {
      position++;
      index++;
      bytes[position] = (byte) value;
      if (position == last) {
        return new String(bytes, 0);
      }
      value += table[index];
    }
  }

  /**
   * The cast to T is erased, so the original throwable is thrown with its type intact. The
   * RuntimeException return type lets callers write throw, and the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
    throw (T) th;
  }
}
