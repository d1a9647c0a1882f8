/*
 * Binds the views of the corporate payments list item layout: inflate loads the layout, can add it
 * to a parent, and hands the root to bind, which finds the card, the forward icon and four text
 * views by id and keeps them with the root ConstraintLayout in final fields. When a child view is
 * missing, bind builds its exception message by running decodeMessage on fixed arrays and
 * appending the missing view's resource name. decodeMessage resolves helper methods by reflection
 * through MethodLookup, and buildName supplies their lookup names. The public methods also advance
 * the static counterA/counterB pair, which all instances share and which the modulo keeps in
 * 0..127.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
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

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ItemCorporatePaymentsListBinding implements ViewBinding {
  /**
   * Source bytes for buildName; each byte read is subtracted from the running value to produce the
   * next output byte.
   */
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  /**
   * Step counters that decodeMessage advances; they are static, so every call sees and changes the
   * same values.
   */
  private static int decodeCounterA;
  private static int decodeCounterB;
  /**
   * Set by the public methods as (other counter + constant) % 128; some methods branch on whether
   * the new value is even or odd.
   */
  private static int counterA;
  private static int counterB;
  /**
   * Seed values mixed into each decoded character in decodeMessage; each one is first XORed with
   * the same 64-bit constant.
   */
  private static long seedLong;
  private static int seedInt;
  private static char seedChar;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final ImageView icForward;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  static {
    // Fixed starting state, so the first call's step values are fully determined; for example
    // inflate(inflater) first computes 1 + 85 = 86.
    NAME_SEED = 146;
    decodeCounterA = 0;
    decodeCounterB = 1;
    counterA = 0;
    counterB = 1;
    seedLong = 4970463725918451325L;
    seedInt = -1873447299;
    seedChar = '\u1fa2';
  }

  /**
   * Returns the same ConstraintLayout as getRootLayout, to which it delegates; before and after
   * that call it advances counterA and counterB.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int step = counterB + 97;
    counterA = step % 128;
    ConstraintLayout root = getRootLayout();
    int nextStep = counterA + 55;
    counterB = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
    return root;
  }

  /**
   * Private, so instances come only from bind, which has already checked every child view for
   * null.
   */
  private ItemCorporatePaymentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView20r card, @NonNull ImageView icForward, @NonNull TextView tvAccountNo,
      @NonNull TextView tvCircle, @NonNull TextView tvDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.icForward = icForward;
    this.tvAccountNo = tvAccountNo;
    this.tvCircle = tvCircle;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored root; both counter updates start from the counterA value read on entry, so
   * the second overwrites the first.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int current = counterA;
    int step = current + 57;
    counterB = step % 128;
    ConstraintLayout rootView = this.rootView;
    int nextStep = current + 37;
    counterB = nextStep % 128;
    return rootView;
  }

  /**
   * Delegates with no parent, taking the attach flag from the parity of step; with counterB = 1
   * the step is 86, counterA becomes 86 and the flag is false.
   */
  @NonNull
  public static ItemCorporatePaymentsListBinding inflate(@NonNull LayoutInflater inflater) {
    int step = counterB + 85;
    counterA = step % 128;
    return inflate(inflater, null, step % 2 != 0);
  }

  /**
   * Passes false to the inflater so it never attaches the view itself, while a non-null parent
   * still supplies layout params; the addView call below is the only place the root gets attached.
   */
  @NonNull
  public static ItemCorporatePaymentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = counterB + 75;
    counterA = step % 128;
    @NonNull
    View root = inflater.inflate(R.layout.item_corporate_payments_list, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so it sees the same view tree whether or not the root was added
    // to parent.
    ItemCorporatePaymentsListBinding binding = bind(root);
    int nextStep = counterB + 99;
    counterA = nextStep % 128;
    if (nextStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  /**
   * Looks up the views in a fixed order (card, ic_forward, tvAccountNo, tvCircle, tvDetails,
   * tvTitle) and stops at the first null, so id holds the missing view's id when the chain falls
   * through. The root must itself be a ConstraintLayout, because it is cast before the constructor
   * call.
   */
  @NonNull
  public static ItemCorporatePaymentsListBinding bind(@NonNull View rootView) {
    int step = counterA + 81;
    counterB = step % 128;
    int id = R.id.card;
    CardView20r card = (CardView20r) ViewBindings.findChildViewById(rootView, id);
    if (card != null) {
      int cardStep = counterB + 111;
      counterA = cardStep % 128;
      id = R.id.ic_forward;
      ImageView icForward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icForward != null) {
        int forwardStep = counterA + 109;
        counterB = forwardStep % 128;
        id = R.id.tvAccountNo;
        TextView tvAccountNo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAccountNo != null) {
          id = R.id.tvCircle;
          TextView tvCircle = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvCircle != null) {
            int circleStep = counterA + 83;
            counterB = circleStep % 128;
            id = R.id.tvDetails;
            TextView tvDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetails != null) {
              id = R.id.tvTitle;
              TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (tvTitle != null) {
                return new ItemCorporatePaymentsListBinding((ConstraintLayout) rootView, card,
                    icForward, tvAccountNo, tvCircle, tvDetails, tvTitle);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the missing view's id into
    // its resource name for the message.
    String name = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] encoded = {};
    // The mask and offset come from constants combined with platform values, and are passed with
    // the arrays to decodeMessage, which writes the message prefix into out[0].
    char mask = (char) (9462 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
    int offset = -1980832744 - View.combineMeasuredStates(0, 0);
    char[] table = {};
    Object[] out = new Object[1];
    decodeMessage(key, encoded, mask, offset, table, out);
    // intern returns the canonical copy of the prefix; concat appends the resource name so the
    // NullPointerException names the view the layout lacks.
    String message = ((String) out[0]).intern().concat(name);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores the result in out[0].
  private static void decodeMessage(char[] key, char[] encoded, char mask, int offset,
      char[] table, Object[] out) {
    // Works on copies of key and table, so the updates made for each character never touch the
    // caller's arrays; any throwable, checked or not, leaves through sneakyThrow.
    try {
      CharIntHolder holder = new CharIntHolder();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      // Both copies are changed by the mask and offset before the loop, so the same arrays yield
      // different output for different arguments.
      keyCopy[0] ^= mask;
      tableCopy[2] += (char) offset;
      int length = encoded.length;
      char[] result = new char[length];
      holder.index = 0;
      int step = decodeCounterB + 105;
      decodeCounterA = step % 128;
      // holder.index drives the loop and is incremented explicitly at the bottom, after
      // result[holder.index] is written.
      while (holder.index < length) {
        int loopStep = decodeCounterA + 33;
        decodeCounterB = loopStep % 128;
        int tableIndex;
        try {
          Object[] args = {holder};
          // Each helper is fetched from MethodLookup's cache by a numeric key; only on a cache
          // miss is MethodLookup.resolve called, with arguments built from platform calls and
          // buildName, and the Method it returns is invoked statically.
          Object method = MethodLookup.findCached(-616750766);
          if (method == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 361;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int second = 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            char lookupKey = (char) (48927 - KeyEvent.normalizeMetaState(0));
            byte base = (byte) 0;
            method = MethodLookup.resolve(first, second, lookupKey, 1699824844, false,
                buildName(base, (byte) (base | 0xe), base), new Class[]{Object.class});
          }
          tableIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int keyIndex;
        try {
          Object[] args = {holder};
          // The second helper yields keyIndex, which indexes both keyCopy and tableCopy below.
          Object method = MethodLookup.findCached(-2127209001);
          if (method == null) {
            method = MethodLookup.resolve(60 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 43250), 1062811721, false, "",
                new Class[]{Object.class});
          }
          keyIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // holder.index % 4 cycles through 0..3, so only the first four key entries are read here;
        // index 5, for example, reads keyCopy[1].
        int scaledKey = keyCopy[holder.index % 4] * 32718;
        char tableChar = tableCopy[tableIndex];
        // The third helper receives holder together with the scaled key and the table char; its
        // return value is ignored.
        try {
          Object[] args = new Object[3];
          args[2] = (int) tableChar;
          args[1] = scaledKey;
          args[0] = holder;
          Object method = MethodLookup.findCached(1900689338);
          if (method == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int first = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 374;
            int second = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char lookupKey = (char) (KeyEvent.keyCodeFromString("") + 58976);
            byte base = (byte) 0;
            byte copy = (byte) base;
            method = MethodLookup.resolve(first, second, lookupKey, -819572188, false,
                buildName(base, copy, (byte) copy),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int scaledEntry = keyCopy[keyIndex] * 32718;
        char entry = tableCopy[tableIndex];
        char charValue;
        // The fourth helper combines scaledEntry and entry into the char that replaces
        // tableCopy[keyIndex].
        try {
          Object[] args = new Object[2];
          args[1] = (int) entry;
          args[0] = scaledEntry;
          Object method = MethodLookup.findCached(622277679);
          if (method == null) {
            int first = Color.rgb(0, 0, 0) + 16777664;
            int second = 6 - KeyEvent.keyCodeFromString("");
            char lookupKey = (char) (59491 - Drawable.resolveOpacity(0, 0));
            byte base = (byte) 0;
            byte next = (byte) (base + 1);
            method = MethodLookup.resolve(first, second, lookupKey, -1686416975, false,
                buildName(base, next, (byte) (next - 1)), new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Both copies are updated in place before the next character, so each output char depends
        // on all earlier steps; holder.value supplies the new key entry.
        tableCopy[keyIndex] = charValue;
        keyCopy[keyIndex] = holder.value;
        // The output char is the encoded char XORed with the updated key entry and with the three
        // seed fields, each seed first XORed with the same constant and narrowed; the whole result
        // is then narrowed to char.
        result[holder.index] = (char) (int) (encoded[holder.index] ^ keyCopy[keyIndex]
            ^ (seedLong ^ 0x44faa26c9055767dL) ^ (int) (seedInt ^ 0x44faa26c9055767dL)
            ^ (char) (int) (seedChar ^ 0x44faa26c9055767dL));
        holder.index++;
      }
      out[0] = new String(result);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a lookup name from NAME_BYTES.
  private static String buildName(int first, int second, int third) {
    // Start values are value = second * 4 + 66, position = 4 - first * 2 and length = 1 - third *
    // 2; third = 0 gives length 1, so only the first byte is written and NAME_BYTES is not read.
    int value = second * 4 + 66;
    int position = 4 - first * 2;
    int length = 1 - third * 2;
    byte[] source = NAME_BYTES;
    byte[] result = new byte[length];
    build: {
      int delta;
      int count;
      if (source == null) {
        delta = value;
        count = 0;
        value = position;
      } else {
        int start = 0;
        count = start + 1;
        result[start] = (byte) value;
        if (count == length) {
          break build;
        }
        delta = source[position];
      }
      while (true) {
        position++;
        value += -delta;
        int current = count;
        count = current + 1;
        result[current] = (byte) value;
        if (count == length) {
          break;
        }
        delta = source[position];
      }
    }
    // The String(bytes, 0) constructor uses 0 as the high byte, so each char takes its byte's
    // unsigned 8-bit value.
    return new String(result, 0);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
