/*
 * Inflates the item_email_addresses_list layout and holds typed references to its root
 * ConstraintLayout and five child views. Both inflate overloads lead into bind, which finds each
 * child by id. When a child is missing, bind throws a NullPointerException whose message is a
 * decoded prefix plus that view's resource name. decryptChars builds the prefix by transforming
 * characters through methods found reflectively via MethodLookup, and decodeString supplies the
 * lookup names. getRoot, getRootLayout, inflate and bind all advance the static counters
 * flowCounter and flowState, so their values depend on the order of calls across every instance.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class ItemEmailAddressesListBinding implements ViewBinding {
  /**
   * Byte table read by decodeString, which subtracts successive entries to build each lookup name.
   */
  @NonNull
  private static final byte[] encodedBytes = {};

  /**
   * Only its lowest bit is used, as the seed passed to decodeString in decryptChars.
   */
  private static final int decodeKey = 47;

  private static int rotatingIndex = 0;

  private static int rotatingSlot = 1;

  /**
   * Static, so every binding shares it; each update adds a constant to the other counter and keeps
   * the result in 0..127 with % 128.
   */
  private static int flowCounter = 0;

  private static int flowState = 1;

  /**
   * Passed as the second int argument of the per-character transform in decryptChars.
   */
  private static int bias = -1215772591;

  /**
   * bind casts the given view to ConstraintLayout, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final ImageView cvAmountCardShadow;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView tvEmailAddress;

  private ItemEmailAddressesListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView20r card,
      @NonNull ImageView cvAmountCardShadow, @NonNull MaterialButton delete,
      @NonNull TextView lblEmail, @NonNull TextView tvEmailAddress) {
    this.rootView = rootView;
    this.card = card;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.delete = delete;
    this.lblEmail = lblEmail;
    this.tvEmailAddress = tvEmailAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    // If no other method has run yet, flowState is 1, so next is 46 and goes into flowCounter.
    // getRootLayout then stores 91 in flowState, an odd value, so rootView is returned.
    int next = (flowState + 45) % 128;
    flowCounter = next;
    int parity = next % 2;
    ConstraintLayout constraintLayout = getRootLayout();
    if (parity != 0) {
      int trap = 52 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    int next = (flowCounter + 45) % 128;
    flowState = next;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return this.rootView;
  }

  @NonNull
  public static ItemEmailAddressesListBinding inflate(@NonNull LayoutInflater inflater) {
    // From the initial flowCounter of 0, next is 113, which is odd, so the delegated call gets
    // attachToParent false along with its null parent.
    int next = (flowCounter + 113) % 128;
    flowState = next;
    ItemEmailAddressesListBinding inflate = inflate(inflater, null, next % 2 == 0);
    int after = (flowState + 87) % 128;
    flowCounter = after;
    return inflate;
  }

  @NonNull
  public static ItemEmailAddressesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated view itself and parent only supplies
    // layout parameters; bind therefore gets the layout root rather than the parent.
    View inflate = inflater.inflate(R.layout.item_email_addresses_list, parent, false);
    if (attachToParent) {
      int next = (flowCounter + 69) % 128;
      flowState = next;
      // parent must be non-null whenever attachToParent is true.
      parent.addView(inflate);
      int after = (flowCounter + 125) % 128;
      flowState = after;
    }
    ItemEmailAddressesListBinding bind = bind(inflate);
    int last = (flowCounter + 77) % 128;
    flowState = last;
    if (last % 2 == 0) {
      int trap = 44 / 0;
    }
    return bind;
  }

  @NonNull
  public static ItemEmailAddressesListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when one returns null it still holds the missing
    // view's id. For example, if card is found but cvAmountCardShadow is not, id stays at
    // R.id.cvAmountCardShadow.
    int id = R.id.card;
    CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(rootView, id);
    if (cardView20r != null) {
      id = R.id.cvAmountCardShadow;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
        int next = (flowCounter + 37) % 128;
        flowState = next;
        id = R.id.delete;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (materialButton != null) {
          int second = (flowState + 27) % 128;
          flowCounter = second;
          id = R.id.lbl_email;
          TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (textView != null) {
            int third = (flowState + 121) % 128;
            flowCounter = third;
            id = R.id.tv_email_address;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
              // Reached only when all five children were found.
              ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
              return new ItemEmailAddressesListBinding(constraintLayout, cardView20r, imageView, materialButton, textView, textView2);
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L) + 213;
    char[] encoded = new char[0];
    // The decode arguments are computed from platform calls plus constants; reverse set to true
    // makes decryptChars reverse the decoded characters.
    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 31;
    int shift = -16777201 - Color.rgb(0, 0, 0);
    boolean reverse = true;
    Object[] result = new Object[1];
    decryptChars(packedPositionGroup, encoded, length, shift, reverse, result);
    // The decoded prefix is interned and joined to the resource name, so the message names the
    // view absent from the layout.
    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
  }

  // Decodes the given chars into out[0]: each char is offset and passed through a
  // reflectively looked-up transform, then optionally rotated by shift and reversed.
  private static void decryptChars(int offset, char[] encoded, int length, int shift, boolean reverse, Object[] out) {
    try {
      // state carries position, current and shift, and the reflectively invoked helpers receive it
      // as both of their arguments.
      IntTriple state = new IntTriple();
      char[] chars = new char[length];
      state.position = 0;
      // position is never incremented here; the loop advances only through the (state, state) call
      // below.
      while (state.position < length) {
        state.current = encoded[state.position];
        // The char cast keeps only the low 16 bits of offset plus the encoded char.
        chars[state.position] = (char) (offset + state.current);
        int index = state.position;
        char c = chars[index];
        int key = bias;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) c;
          // A cached method is used when MethodLookup has one; otherwise lookupMethod resolves it
          // from computed arguments and a decodeString name, with two int parameters. It is
          // invoked with a null receiver, and its Character result replaces the char.
          Object method = MethodLookup.findMethod(590080652);
          if (method == null) {
            byte first = (byte) (decodeKey & 1);
            byte second = (byte) (first - 1);
            method = MethodLookup.lookupMethod((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 448, TextUtils.getOffsetBefore("", 0) + 6, (char) (Gravity.getAbsoluteGravity(0, 0) + 59491), -1656254702, false, decodeString(first, second, (byte) second), new Class[]{int.class, int.class});
          }
          chars[index] = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          // Method.invoke wraps exceptions from the target in InvocationTargetException, so
          // rethrowing the cause surfaces the original failure; other throwables are rethrown as
          // they are.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.findMethod(-490233314);
          if (method == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte first = (byte) 0;
            byte second = (byte) first;
            method = MethodLookup.lookupMethod(Color.alpha(0) + 508, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 22441), 1554761600, false, decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // Rotates left by shift: for length 5 and shift 2, "abcde" becomes "cdeab". A shift above
      // length makes arraycopy throw IndexOutOfBoundsException.
      if (shift > 0) {
        int next = rotatingIndex + 93;
        rotatingSlot = next % 128;
        state.shift = shift;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
      }
      // Fills reversed from the end; as in the first loop, position advances only through the
      // invoked helper.
      if (reverse) {
        char[] reversed = new char[length];
        state.position = 0;
        while (state.position < length) {
          reversed[state.position] = chars[length - state.position - 1];
          try {
            Object[] args = {state, state};
            Object method = MethodLookup.findMethod(-490233314);
            if (method == null) {
              float complexToFloat = TypedValue.complexToFloat(0);
              byte first = (byte) 0;
              byte second = (byte) first;
              method = MethodLookup.lookupMethod((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 508, 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (char) (TextUtils.getTrimmedLength("") + 22441), 1554761600, false, decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          int next = rotatingIndex + 21;
          rotatingSlot = next % 128;
        }
        chars = reversed;
      }
      String decoded = new String(chars);
      int next = rotatingIndex + 75;
      rotatingSlot = next % 128;
      if (next % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      // The method returns void, so the result goes out through out[0], which bind reads as a
      // String.
      out[0] = decoded;
    } catch (Throwable th) {
      // Any failure, checked or not, leaves through sneakyThrow without wrapping.
      throw sneakyThrow(th);
    }
  }

  // Decodes a string from encodedBytes, used as a key for the reflective method lookup.
  private static String decodeString(byte seed, int start, int count) {
    byte[] source = encodedBytes;
    // The result has count*4+1 bytes: the first is seed+98, and each later one subtracts the next
    // table entry, with reading beginning just after 3 - start*2. Both calls in decryptChars pass
    // count 0, so size is 1 and the method returns one byte without reading the table.
    int index = 3 - start * 2;
    int size = count * 4 + 1;
    int value = seed + 98;
    byte[] result = new byte[size];
    int position;
    if (source == null) {
      // With a null table, the start offset is folded into value instead.
      value += -index;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      if (++position == size) {
        // This String constructor takes each byte as the low 8 bits of a char whose high byte is
        // 0.
        return new String(result, 0);
      }
      index++;
      value += -source[index];
    }
  }

  /**
   * The cast to T is erased, so any throwable is rethrown without a throws clause; the
   * RuntimeException return type lets callers write throw sneakyThrow(th).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
