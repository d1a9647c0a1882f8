/*
 * Inflates and binds the item_account_selection layout. The inflate overloads inflate it without
 * attaching, add it to the parent if asked, and pass the root to bind. bind looks up the card and
 * four text views by id and stores them with the root ConstraintLayout in final fields. If any
 * lookup returns null, bind decodes a message prefix with decodeString, appends the resource name
 * of the first missing id, and throws NullPointerException. decodeString resolves its
 * per-character routines through MethodLookup, which share one IntTriple, and several static ints
 * are rewritten as counters on most calls.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class ItemAccountSelectionBinding implements ViewBinding {
  /**
   * Lookup table that decodeText reads from its second byte on; with length 0 the loop returns
   * before touching it.
   */
  private static final byte[] emptyKeyTable = {};
  private static final int tableSize;
  private static int decodeIndexA;
  private static int decodeIndexB;
  /**
   * Each update adds a constant to one of these two counters and stores the sum modulo 128 in the
   * other, so both stay in 0..127; every instance and static method shares them.
   */
  private static int branchCounter;
  private static int branchParity;
  /**
   * Passed as the second int argument to the per-character routine in decodeString.
   */
  private static int decodeKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  static {
    tableSize = 33;
    decodeIndexA = 0;
    decodeIndexB = 1;
    branchCounter = 0;
    branchParity = 1;
    decodeKey = -1215772518;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int i1 = branchCounter + 71;
    branchParity = i1 % 128;
    ConstraintLayout root = getRootLayout();
    int i3 = branchCounter + 73;
    branchParity = i3 % 128;
    if (i3 % 2 == 0) {
      int i4 = 32 / 0;
    }
    return root;
  }

  /**
   * Private so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private ItemAccountSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card1, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAmount,
      @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.card1 = card1;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int counter = ItemAccountSelectionBinding.branchCounter;
    int i1 = counter + 13;
    branchParity = i1 % 128;
    ConstraintLayout rootView;
    if (i1 % 2 == 0) {
      rootView = this.rootView;
      int i2 = 70 / 0;
    } else {
      rootView = this.rootView;
    }
    counter += 57;
    branchParity = counter % 128;
    return rootView;
  }

  @NonNull
  public static ItemAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    int i1 = branchParity + 17;
    branchCounter = i1 % 128;
    ItemAccountSelectionBinding binding = inflate(inflater, null, false);
    int i3 = branchCounter + 69;
    branchParity = i3 % 128;
    return binding;
  }

  @NonNull
  public static ItemAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_account_selection, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      int i1 = branchCounter + 29;
      branchParity = i1 % 128;
      parent.addView(root);
      int i3 = branchCounter + 11;
      branchParity = i3 % 128;
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSelectionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error path reports the first one missing:
    // if card1 is found but tvAccountName is not, id is R.id.tvAccountName when the block is left.
    int id = R.id.card1;
    MaterialCardView card1 = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.card1);
    // Breaking out of this block, or failing any null check inside it, falls through to the error
    // path below.
    missingId: {
      if (card1 != null) {
        id = R.id.tvAccountName;
        TextView tvAccountName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAccountName);
        if (tvAccountName != null) {
          int i2 = branchParity + 73;
          branchCounter = i2 % 128;
          TextView tvAccountNumber;
          if (i2 % 2 != 0) {
            tvAccountNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAccountNumber);
            int i3 = 17 / 0;
            if (tvAccountNumber == null) {
              id = R.id.tvAccountNumber;
              break missingId;
            }
          } else {
            tvAccountNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAccountNumber);
            if (tvAccountNumber == null) {
              id = R.id.tvAccountNumber;
              break missingId;
            }
          }
          id = R.id.tvAmount;
          TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAmount);
          if (tvAmount != null) {
            id = R.id.tvCurrency;
            TextView tvCurrency = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCurrency);
            if (tvCurrency != null) {
              // The cast requires the inflated root to be a ConstraintLayout; any other type
              // throws ClassCastException.
              ConstraintLayout layout = (ConstraintLayout) rootView;
              ItemAccountSelectionBinding binding = new ItemAccountSelectionBinding(layout, card1,
                  tvAccountName, tvAccountNumber, tvAmount, tvCurrency);
              int i3 = branchParity + 115;
              branchCounter = i3 % 128;
              if (i3 % 2 != 0) {
                throw null;
              }
              return binding;
            }
          }
        }
      }
    }
    // getResourceName gives the id's full "package:type/entry" name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    int base = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 268;
    char[] encoded = {};
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    // length is 30 plus the sign of the global action key timeout, so a positive timeout gives 31;
    // shift adds the tap timeout's upper 16 bits to 27.
    int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 30;
    int shift = (ViewConfiguration.getTapTimeout() >> 16) + 27;
    Object[] result = new Object[1];
    decodeString(base, encoded, length, shift, true, result);
    // The decoded prefix is interned and prefixed to the missing id's name.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string into out[0], optionally rotating and reversing it.
  private static void decodeString(int base, char[] source, int length, int shift, boolean reverse,
      Object[] out) {
    try {
      // state carries the loop index, current value and shift, so the reflective helper that
      // receives state can advance the index.
      IntTriple state = new IntTriple();
      // The output buffer is sized by length, not by source.length.
      char[] chars = new char[length];
      state.index = 0;
      while (state.index < length) {
        int i1 = decodeIndexB + 15;
        decodeIndexA = i1 % 128;
        state.value = source[state.index];
        // Each character starts as base plus the source code unit and is then replaced by the
        // result of the reflective routine.
        chars[state.index] = (char) (base + state.value);
        int index = state.index;
        char c = chars[index];
        int key = ItemAccountSelectionBinding.decodeKey;
        Throwable error;
        failed: {
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = key;
            args[0] = (int) c;
            // If the cached lookup yields null, the method is resolved through findMethod. Either
            // way it is invoked statically with two ints, the character code and decodeKey, and
            // its Character result replaces the character.
            Object method = MethodLookup.findCached(590080652);
            if (method == null) {
              int i3 = 447 - TextUtils.indexOf("", '0', 0, 0);
              float complexToFloat = TypedValue.complexToFloat(0);
              int i4 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
              char c1 = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 59491);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = MethodLookup.findMethod(i3, i4, c1, -1656254702, false,
                  decodeText(b, b1, (byte) b1), new Class[]{int.class, int.class});
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          chars[index] = charValue;
          try {
            // The helper receives state twice and is what moves state.index forward, since the
            // loop never increments it directly; continue is reached only if this call succeeds.
            Object[] args = {state, state};
            Object method = MethodLookup.findCached(-490233314);
            if (method == null) {
              int i3 = TextUtils.getCapsMode("", 0, 0) + 508;
              int i4 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
              char c1 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 22441);
              byte b = (byte) 0;
              byte b1 = (byte) (b + 1);
              method = MethodLookup.findMethod(i3, i4, c1, 1554761600, false,
                  decodeText(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown when
        // present and callers see the original exception.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Rotates left by shift: length 5, shift 2 turns "abcde" into "cdeab". shift must not exceed
      // length or arraycopy throws.
      if (shift > 0) {
        state.shift = shift;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
      }
      // Reverses the buffer into a new array, again letting the reflective helper advance
      // state.index.
      if (reverse) {
        int i1 = decodeIndexA + 43;
        decodeIndexB = i1 % 128;
        char[] reversed = new char[length];
        state.index = 0;
        while (state.index < length) {
          reversed[state.index] = chars[length - state.index - 1];
          try {
            Object[] args = {state, state};
            Object method = MethodLookup.findCached(-490233314);
            if (method == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              int i3 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 507;
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int i4 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2;
              char c = (char) (22441 - ExpandableListView.getPackedPositionGroup(0L));
              byte b = (byte) 0;
              byte b1 = (byte) (b + 1);
              method = MethodLookup.findMethod(i3, i4, c, 1554761600, false,
                  decodeText(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        int i3 = decodeIndexB + 37;
        decodeIndexA = i3 % 128;
        chars = reversed;
      }
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      // Lets checked throwables escape without a throws clause.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Produces 1 - 3*length bytes. The first is 99 - base, and each later byte subtracts the next
   * table entry from the running value. String(byte[], int) sets each char's high byte to zero.
   */
  private static String decodeText(byte start, byte base, int length) {
    int index = start * 3 + 4;
    int count = length * 3;
    int value = 99 - base;
    byte[] table = emptyKeyTable;
    byte[] bytes = new byte[1 - count];
    int last = 0 - count;
    int pos = -1;
    if (table == null) {
      value = index + -last;
      index++;
    }
    while (true) {
      pos++;
      bytes[pos] = (byte) value;
      if (pos == last) {
        return new String(bytes, 0);
      }
      value += -table[index];
      index++;
    }
  }

  /**
   * The cast to T is erased, so thrown is rethrown unchanged. The RuntimeException return type
   * lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
