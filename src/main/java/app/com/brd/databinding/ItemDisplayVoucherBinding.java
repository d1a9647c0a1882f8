/*
 * Binds the views of the item_display_voucher layout to typed fields, so callers get the root
 * ConstraintLayout, a card, two text views, two image views and an inner layout without repeated
 * lookups. inflate builds the view tree, optionally attaches it to a parent, then hands it to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all six
 * are found. When a lookup fails, bind builds its exception text through decodeString, which turns
 * a char table into text using methods obtained from ReflectionCache, then appends the missing
 * resource name. Several methods read and rewrite the static counters as shared mutable state,
 * with no synchronization.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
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

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;

public final class ItemDisplayVoucherBinding implements ViewBinding {
  /**
   * Source table read by buildName, starting at index 3 - 2 * start and moving upward one byte per
   * output byte.
   */
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  /**
   * Written only inside decodeString; each write takes % 128 of a non-negative sum, so the values
   * stay in 0..127.
   */
  private static int decodeCounter;
  private static int decodeParity;
  // Control-flow counters updated on every call.
  private static int flowCounter;
  private static int flowParity;
  /**
   * Set once in the static block and passed to the per-character method in decodeString as its
   * second argument.
   */
  private static int charKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView28r card;

  @NonNull
  public final TextView company;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgPrimary;

  @NonNull
  public final ConstraintLayout primaryLayout;

  @NonNull
  public final TextView voucherTxt;

  static {
    NAME_SEED = 36;
    decodeCounter = 0;
    decodeParity = 1;
    flowCounter = 0;
    flowParity = 1;
    charKey = -1215772648;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The counter writes here do not affect the result, which comes only from getRootLayout.
    int step = flowParity + 17;
    flowCounter = step % 128;
    ConstraintLayout root = getRootLayout();
    int nextStep = flowParity + 21;
    flowCounter = nextStep % 128;
    return root;
  }

  /**
   * Private, so instances come only from bind, and only after all six lookups succeed.
   */
  private ItemDisplayVoucherBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull CardView28r card, @NonNull TextView company,
                                    @NonNull ImageView imageView2, @NonNull ImageView imgPrimary,
                                    @NonNull ConstraintLayout primaryLayout,
                                    @NonNull TextView voucherTxt) {
    this.rootView = rootView;
    this.card = card;
    this.company = company;
    this.imageView2 = imageView2;
    this.imgPrimary = imgPrimary;
    this.primaryLayout = primaryLayout;
    this.voucherTxt = voucherTxt;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = flowCounter + 89;
    flowParity = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static ItemDisplayVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowCounter + 57;
    flowParity = step % 128;
    // The attach flag comes from counter parity: with flowCounter 0 the step is 57, which is odd,
    // so attachToParent is false.
    return inflate(inflater, null, step % 2 == 0);
  }

  @NonNull
  public static ItemDisplayVoucherBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_display_voucher, parent, false);
    if (attachToParent) {
      int step = flowCounter + 17;
      flowParity = step % 128;
      if (step % 2 == 0) {
        parent.addView(root);
        int trap = 7 / 0;
      } else {
        parent.addView(root);
      }
    }
    // bind checks every child; a missing one ends in a NullPointerException naming its resource.
    ItemDisplayVoucherBinding binding = bind(root);
    int step = flowCounter + 111;
    flowParity = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static ItemDisplayVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can report it.
    missingId: {
      id = R.id.card;
      CardView28r card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      int step = flowParity + 109;
      flowCounter = step % 128;
      int parity = step % 2;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      step = flowCounter + 115;
      flowParity = step % 128;

      id = R.id.img_primary;
      ImageView imgPrimary = ViewBindings.findChildViewById(rootView, id);
      if (step % 2 == 0) {
        int trap = 29 / 0;
      }
      if (imgPrimary == null) {
        break missingId;
      }

      id = R.id.primary_layout;
      ConstraintLayout primaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayout == null) {
        break missingId;
      }

      step = flowParity + 103;
      flowCounter = step % 128;
      parity = step % 2;

      id = R.id.voucher_txt;
      TextView voucherTxt = ViewBindings.findChildViewById(rootView, id);
      if (voucherTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other view type raises
      // ClassCastException.
      return new ItemDisplayVoucherBinding((ConstraintLayout) rootView, card, company, imageView2,
          imgPrimary, primaryLayout, voucherTxt);
    }
    // getResourceName returns the full package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The shift makes this 142 whenever the key-repeat timeout is below 65536 ms; length is 31
    // because indexOf on an empty string returns -1, and rotation is 27 because
    // combineMeasuredStates(0, 0) is 0.
    int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 142;
    char[] encoded = {};
    int length = 30 - TextUtils.indexOf("", '0', 0, 0);
    int rotation = View.combineMeasuredStates(0, 0) + 27;
    Object[] result = new Object[1];
    decodeString(offset, encoded, length, rotation, false, result);
    // The decoded prefix is interned, then the missing resource name is appended to it.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an encoded character table into a string and stores it in out[0].
  private static void decodeString(int offset, char[] encoded, int length, int rotation,
                                   boolean reverse, Object[] out) {
    try {
      DecoderState state = new DecoderState();
      char[] chars = new char[length];
      state.index = 0;
      // The loop ends only if the second reflective call raises state.index, since nothing else in
      // the body changes it.
      while (state.index < length) {
        // Each char is offset first, then passed with charKey to a reflective method whose
        // Character result replaces it.
        state.current = encoded[state.index];
        chars[state.index] = (char) (offset + state.current);
        int position = state.index;
        char value = chars[position];
        int key = charKey;
        char mixed;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) value;
          // When get returns null for this key, resolve is called with a name from buildName and
          // the int, int parameter types, and the result is cast to Method.
          Object method = ReflectionCache.get(590080652);
          if (method == null) {
            int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 448;
            int count = ExpandableListView.getPackedPositionChild(0L) + 7;
            char seed = (char) (TextUtils.lastIndexOf("", '0', 0) + 59492);
            byte zero = (byte) 0;
            byte same = (byte) zero;
            method = ReflectionCache.resolve(start, count, seed, -1656254702, false,
                buildName(zero, same, (byte) same), new Class[]{int.class, int.class});
          }
          mixed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps exceptions raised by the target in InvocationTargetException, so
          // rethrowing the cause surfaces the original error.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[position] = mixed;
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.get(-490233314);
          if (method == null) {
            int start = TextUtils.indexOf("", "", 0, 0) + 508;
            float distance = PointF.length(0.0F, 0.0F);
            int count = 3 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
            char seed = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 22441);
            byte zero = (byte) 0;
            byte same = (byte) zero;
            method = ReflectionCache.resolve(start, count, seed, 1554761600, false,
                buildName(zero, same, (byte) (same + 1)), new Class[]{Object.class, Object.class});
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
      // Rotates left by shift, for example "abcde" with shift 2 becomes "cdeab"; the shift must
      // not exceed length, or arraycopy throws. Here it is 27 against a length of 31.
      if (rotation > 0) {
        int step = decodeCounter + 13;
        decodeParity = step % 128;
        state.shift = rotation;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
      }
      // bind passes false, so this branch is not taken from the shown call.
      if (reverse) {
        int step = decodeCounter + 85;
        decodeParity = step % 128;
        char[] reversed;
        if (step % 2 == 0) {
          reversed = new char[length];
          state.index = 1;
        } else {
          reversed = new char[length];
          state.index = 0;
        }
        while (state.index < length) {
          int loopStep = decodeParity + 99;
          decodeCounter = loopStep % 128;
          Throwable failure;
          if (loopStep % 2 != 0) {
            reversed[state.index] = chars[length << state.index];
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.get(-490233314);
              if (method == null) {
                int start = 507 - TextUtils.indexOf("", '0', 0);
                int count = 3 - (ViewConfiguration.getTouchSlop() >> 8);
                char seed = (char) (TextUtils.indexOf("", '0', 0) + 22442);
                byte zero = (byte) 0;
                byte same = (byte) zero;
                method = ReflectionCache.resolve(start, count, seed, 1554761600, false,
                    buildName(zero, same, (byte) (same + 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // continue skips the rethrow below, which runs only when the reflective call fails.
              continue;
            } catch (Throwable e) {
              failure = e;
            }
          } else {
            // Mirrors the index: with length 4, position 0 reads 3 and position 3 reads 0.
            reversed[state.index] = chars[length - state.index - 1];
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.get(-490233314);
              if (method == null) {
                int start = 508 - (KeyEvent.getMaxKeyCode() >> 16);
                int count = TextUtils.getTrimmedLength("") + 3;
                char seed = (char) (22441 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                byte zero = (byte) 0;
                byte same = (byte) zero;
                method = ReflectionCache.resolve(start, count, seed, 1554761600, false,
                    buildName(zero, same, (byte) (same + 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
            }
          }
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        int endStep = decodeParity + 89;
        decodeCounter = endStep % 128;
        chars = reversed;
      }
      // out acts as a single-slot return value.
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      // Rethrows any Throwable, checked or not, without wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a name from the bytes of NAME_BYTES, starting at the given base values.
  private static String buildName(byte count, short start, int base) {
    byte[] source = NAME_BYTES;
    int value = 99 - base;
    int position = 3 - start * 2;
    int last = count * 2;
    byte[] bytes = new byte[last + 1];
    int index;
    if (source == null) {
      index = 0;
      value = position + value;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      bytes[index] = (byte) value;
      if (index == last) {
        return new String(bytes, 0);
      }
      byte next = source[position];
      index++;
      value = next + value;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
