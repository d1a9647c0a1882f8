/*
 * Builds the view binding for the item_string_picker_bottom layout. Both inflate() overloads
 * inflate the layout detached, add it to the parent when asked, and pass the view to bind().
 * bind() finds the two TextViews by id and wraps them, with the root ConstraintLayout, in a new
 * binding. If a child is missing, bind() gets its message from decode() and throws a
 * NullPointerException that ends with the missing id's resource name. decode() runs 16 rounds per
 * pair of chars through static methods that MethodLookup resolves and caches. Every public method
 * also updates static counters, which all instances share.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * View binding for {@code item_string_picker_bottom}.
 */
public final class ItemStringPickerBottomBinding implements ViewBinding {
  // Bytes, counters and keys used by the string decoder.
  private static final byte[] nameBytes = {};
  private static final int nameBase = 18;
  /**
   * The counters stay within 0..127 because each update is a sum taken modulo 128. decode() writes
   * only decodeCounter and decodeMirror; the binding methods write only branchCounter and
   * branchMirror.
   */
  private static int decodeCounter = 0;
  private static int decodeMirror = 1;
  private static int branchCounter = 0;
  private static int branchMirror = 1;
  /**
   * Keys read by decode(). Each MixKey is XORed with a long constant, narrowed to char and added
   * into the shifted term of a round. Each RoundKey is passed as the fourth argument of the
   * looked-up method.
   */
  private static char secondMixKey = '\uf59e';
  private static char secondRoundKey = '\u3c92';
  private static char firstMixKey = '\u9d3d';
  private static char firstRoundKey = '\ubcb4';

  /**
   * Layout root returned by both getRoot() and getRootLayout().
   */
  private final ConstraintLayout rootView;

  /**
   * Never null once constructed, because bind() calls the constructor only after both child
   * lookups return a view.
   */
  public final TextView tvEmpty;

  public final TextView tvName;

  /**
   * Meets the ViewBinding contract by returning the same root as getRootLayout(). It first stores
   * (branchMirror + 33) % 128 in branchCounter; from the initial branchMirror of 1 that gives 34.
   */
  @Override
  public final View getRoot() {
    final int zero = 2 % 2;
    final int current = branchMirror;
    final int next = (current + 33) % 128;
    branchCounter = next;
    if (next % 2 != 0) {
      final ConstraintLayout root = getRootLayout();
      final Object obj = null;
      obj.hashCode();
      throw null;
    } else {
      return getRootLayout();
    }
  }

  /**
   * Private, so bind() is the only way to create an instance.
   */
  private ItemStringPickerBottomBinding(final ConstraintLayout rootView,
      final TextView tvEmpty, final TextView tvName) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
  }

  /**
   * Returns rootView. branchCounter becomes (branchMirror + 25) % 128, then branchMirror becomes
   * that value plus 69, mod 128. From branchMirror 1 this gives 26, then 95.
   */
  public final ConstraintLayout getRootLayout() {
    final int zero = 2 % 2;
    final int next = (branchMirror + 25) % 128;
    branchCounter = next;
    final ConstraintLayout root;
    if (next % 2 != 0) {
      final ConstraintLayout layout = rootView;
      int trap = 55 / 0;
      root = layout;
    } else {
      root = rootView;
    }
    final int after = (next + 69) % 128;
    branchMirror = after;
    final int afterParity = after % 2;
    return root;
  }

  /**
   * Delegates with no parent and attachToParent false, so the inflated root gets no layout params
   * from a parent.
   */
  public static ItemStringPickerBottomBinding inflate(final LayoutInflater inflater) {
    final int zero = 2 % 2;
    final int next = (branchMirror + 61) % 128;
    branchCounter = next;
    final int parity = next % 2;
    final ItemStringPickerBottomBinding binding = inflate(inflater, null, false);
    final int after = (branchCounter + 87) % 128;
    branchMirror = after;
    final int afterParity = after % 2;
    return binding;
  }

  public static ItemStringPickerBottomBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final int zero = 2 % 2;
    final int next = (branchCounter + 77) % 128;
    branchMirror = next;
    final int parity = next % 2;
    // Inflates with attach set to false even when attaching is requested. The parent still
    // supplies layout params, and inflate() returns the item root rather than the parent, which is
    // the view bind() expects.
    View view = inflater.inflate(R.layout.item_string_picker_bottom, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      final int after = (branchMirror + 43) % 128;
      branchCounter = after;
      final int afterParity = after % 2;
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * rootView must be the layout's ConstraintLayout root; otherwise the cast below throws
   * ClassCastException.
   */
  public static ItemStringPickerBottomBinding bind(final View rootView) {
    final int zero = 2 % 2;
    final int next = (branchMirror + 63) % 128;
    branchCounter = next;
    final int parity = next % 2;
    // id always holds the last id looked up, so the error path names the first child that was
    // missing.
    int id = R.id.tvEmpty;
    if (parity != 0) {
      final TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      final Object obj = null;
      obj.hashCode();
      throw null;
    }
    final TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
    if (tvEmpty != null) {
      id = R.id.tvName;
      final TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName != null) {
        final ConstraintLayout layout = (ConstraintLayout) rootView;
        final ItemStringPickerBottomBinding binding = new ItemStringPickerBottomBinding(layout, tvEmpty, tvName);
        final int after = (branchCounter + 63) % 128;
        branchMirror = after;
        if (after % 2 == 0) {
          throw null;
        }
        return binding;
      }
    }
    // Reached when tvEmpty or tvName is absent. The decoded message is interned and the resource
    // name of the failing id is appended before throwing.
    String resourceName = rootView.getResources().getResourceName(id);
    int length = View.resolveSizeAndState(0, 0, 0) + 31;
    final char[] encoded = {};
    Object[] decoded = new Object[1];
    decode(length, encoded, decoded);
    String message = ((String) decoded[0]).intern();
    throw new NullPointerException(message.concat(resourceName));
  }

  // Decodes the text pair by pair, with 16 mixing rounds per pair; the mixing
  // methods are looked up by reflection and cached on first use.
  private static void decode(final int length, final char[] input, final Object[] result) {
    // sum starts at 58224 and drops by 40503 after each of the 16 rounds. In each round, the first
    // call computes a new low char from the old low char, the mixed high value, high >>> 5 and
    // firstRoundKey. The second call computes a new high char in the same way from the updated low
    // char and the second keys.
    try {
      final int zero = 2 % 2;
      final CounterHolder holder = new CounterHolder();
      final char[] output = new char[input.length];
      holder.position = 0;
      final char[] pair = new char[2];

      // Each pass reads position and position + 1, so input must have an even length.
      while (holder.position < input.length) {
        final int step = (decodeMirror + 65) % 128;
        decodeCounter = step;
        final int stepParity = step % 2;
        pair[0] = input[holder.position];
        pair[1] = input[holder.position + 1];
        int sum = 58224;

        for (int round = 0; round < 16; round++) {
          final char low = pair[1];
          final char high = pair[0];
          final int highMixed = (high + sum)
              ^ ((high << 4) + (char) (int) (firstMixKey ^ 0x6ca76092893fc2dL));
          final int highShifted = high >>> 5;
          final char firstKey = firstRoundKey;
          char newLow;
          try {
            final Object[] args = new Object[4];
            args[3] = (int) firstKey;
            args[2] = highShifted;
            args[1] = highMixed;
            args[0] = (int) low;
            // The cached Method is looked up by a fixed key, and resolve runs only on a miss. The
            // platform calls here add zero, giving offset 392, length 10 and mark 52783.
            Object method = MethodLookup.findCached(-1840227751);
            if (method == null) {
              final int lookupOffset = Color.argb(0, 0, 0, 0) + 392;
              final int lookupLength = KeyEvent.normalizeMetaState(0) + 10;
              final char lookupMark = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52783);
              final byte zeroByte = (byte) 0;
              final byte count = (byte) zeroByte;
              method = MethodLookup.resolve(lookupOffset, lookupLength, lookupMark, 742145991, false,
                  buildName(zeroByte, count, (byte) count),
                  new Class[] { int.class, int.class, int.class, int.class });
            }
            newLow = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            }
            throw throwable;
          }
          pair[1] = newLow;

          final char previousHigh = pair[0];
          final int lowMixed = (newLow + sum)
              ^ ((newLow << 4) + (char) (int) (secondMixKey ^ 0x6ca76092893fc2dL));
          final int lowShifted = newLow >>> 5;
          final char secondKey = secondRoundKey;
          char newHigh;
          try {
            final Object[] args = new Object[4];
            args[3] = (int) secondKey;
            args[2] = lowShifted;
            args[1] = lowMixed;
            args[0] = (int) previousHigh;
            Object method = MethodLookup.findCached(-1840227751);
            if (method == null) {
              final int lookupOffset = 392 - Color.argb(0, 0, 0, 0);
              final int lookupLength = (android.os.Process.myPid() >> 22) + 10;
              final char lookupMark = (char) (View.MeasureSpec.getSize(0) + 52783);
              final byte zeroByte = (byte) 0;
              final byte count = (byte) zeroByte;
              method = MethodLookup.resolve(lookupOffset, lookupLength, lookupMark, 742145991, false,
                  buildName(zeroByte, count, (byte) count),
                  new Class[] { int.class, int.class, int.class, int.class });
            }
            newHigh = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            }
            throw throwable;
          }
          pair[0] = newHigh;
          // After round 0, sum is 58224 - 40503 = 17721. Later rounds go negative, and the int
          // arithmetic carries that through.
          sum -= 40503;
        }

        output[holder.position] = pair[0];
        output[holder.position + 1] = pair[1];

        // Nothing else in this method changes holder.position, so the loop depends on this call,
        // which receives the holder twice, to move it forward.
        try {
          final Object[] args = { holder, holder };
          Object method = MethodLookup.findCached(874239138);
          if (method == null) {
            final int lookupOffset = (ViewConfiguration.getTouchSlop() >> 8) + 408;
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            final int lookupLength = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            final char lookupMark = (char) (ViewConfiguration.getTouchSlop() >> 8);
            final byte oneByte = (byte) 1;
            final byte count = (byte) (oneByte - 1);
            method = MethodLookup.resolve(lookupOffset, lookupLength, lookupMark, -1971867332, false,
                buildName(oneByte, count, (byte) count),
                new Class[] { Object.class, Object.class });
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
        final int done = (decodeCounter + 121) % 128;
        decodeMirror = done;
        final int doneParity = done % 2;
      }

      // Keeps the first length chars, so length must not exceed input.length, or the String
      // constructor throws.
      result[0] = new String(output, 0, length);
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves through rethrow without being wrapped.
      throw rethrow(thrown);
    }
  }

  // Builds a lookup name from nameBytes.
  private static String buildName(final int valueSeed, final short indexSeed, final byte lengthSeed) {
    // value starts at valueSeed * 3 + 118, and the result has lengthSeed * 4 + 1 chars. Each char
    // is the previous value minus the next source byte. Every call here passes lengthSeed 0, so
    // only one char is written, nameBytes is never indexed, and valueSeed alone picks the char
    // (118 or 121).
    final byte[] source = nameBytes;
    int index = 3 - indexSeed * 2;
    int value = valueSeed * 3 + 118;
    final int last = lengthSeed * 4;
    final byte[] out = new byte[last + 1];
    int pos;
    if (source == null) {
      value += -index;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      out[pos] = (byte) value;
      if (pos == last) {
        return new String(out, 0);
      }
      index++;
      final byte part = source[index];
      pos++;
      value += -part;
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // T is erased, so the cast does nothing at run time and the throwable leaves unchanged. The
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
