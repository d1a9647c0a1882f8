/*
 * Exposes the views of one transaction-history list item as typed fields, so callers can fill them
 * without looking views up by id themselves. The inflate methods inflate the item layout, add it
 * to the parent only when asked, and then hand the root to bind. Bind finds each child by id in a
 * fixed order and builds the object only when every child is present. Otherwise it throws a
 * NullPointerException whose message ends with the resource name of the missing id. Every method
 * also advances a set of static counters that are shared by all instances and all threads, modulo
 * 128.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import reflect.CharCursor;
import reflect.MethodLookup;

public final class ItemTnpTransactionHistoryBinding implements ViewBinding {
  /**
   * Byte table read only by lookupName, which adds successive entries to build method names for
   * MethodLookup.resolve.
   */
  private static final byte[] LOOKUP_TABLE = {};
  private static final int LOOKUP_BASE;
  /**
   * These two counters and the two below are rewritten by nearly every method as (other counter +
   * constant) % 128, so their values depend on the order of earlier calls.
   */
  private static int decodeCounter;
  private static int decodeState;
  private static int flowCounter;
  private static int flowState;
  /**
   * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant inside decode and
   * folded into every output character.
   */
  private static long keyLong;
  private static int keyInt;
  private static char keyChar;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amountView;

  @NonNull
  public final LinearLayout balanceView;

  @NonNull
  public final MaterialCardView cvAmount;

  @NonNull
  public final ImageView cvAmountCardShadow;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final RelativeLayout miniView;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionId;

  @NonNull
  public final TextView transactionStatus;

  static {
    LOOKUP_BASE = 8;
    decodeCounter = 0;
    decodeState = 1;
    flowCounter = 0;
    flowState = 1;
    keyLong = -217387848671332854L;
    keyInt = -1873447299;
    keyChar = '\u767d';
  }

  /**
   * Private, so instances come only from bind, and only after every child view has been found.
   */
  private ItemTnpTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amountView, @NonNull LinearLayout balanceView,
      @NonNull MaterialCardView cvAmount, @NonNull ImageView cvAmountCardShadow,
      @NonNull TextView merchantName, @NonNull RelativeLayout miniView,
      @NonNull TextView transactionAmount, @NonNull TextView transactionDate,
      @NonNull TextView transactionId, @NonNull TextView transactionStatus) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.balanceView = balanceView;
    this.cvAmount = cvAmount;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.merchantName = merchantName;
    this.miniView = miniView;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionId = transactionId;
    this.transactionStatus = transactionStatus;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that getRootLayout returns.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int flow = flowCounter + 65;
    flowState = flow % 128;
    ConstraintLayout root;
    if (flow % 2 == 0) {
      root = getRootLayout();
      int trap = 48 / 0;
    } else {
      root = getRootLayout();
    }
    flow = flowCounter + 21;
    flowState = flow % 128;
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int flow = flowState + 25;
    int counter = flowCounter = flow % 128;
    ConstraintLayout rootView = this.rootView;
    flow = counter + 15;
    flowState = flow % 128;
    return rootView;
  }

  @NonNull
  public static ItemTnpTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    int flow = flowState + 83;
    flowCounter = flow % 128;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTnpTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the parent still supplies layout params, and adds
    // the view by hand below. Bind then always receives the item's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_tnp_transaction_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      int flow = flowState + 63;
      flowCounter = flow % 128;
      parent.addView(root);
      flow = flowCounter + 39;
      flowState = flow % 128;
    }
    // Runs after addView, so if bind throws, the item root is already in the parent.
    ItemTnpTransactionHistoryBinding binding = bind(root);
    int flow = flowState + 31;
    flowCounter = flow % 128;
    if (flow % 2 != 0) {
      throw null;
    }
    return binding;
  }

  // Decodes an obfuscated string into out[0]; the per-character steps are resolved reflectively.
  private static void decode(char[] key, char[] encoded, char keyMask, int stateShift, char[] state,
      Object[] out) {
    // Every Throwable raised in the body, checked or not, is passed on unchanged through
    // sneakyThrow.
    try {
      CharCursor cursor = new CharCursor();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int stateLength = state.length;
      char[] stateCopy = new char[stateLength];
      // Works on copies, so the caller's key and state arrays are left as they were.
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(state, 0, stateCopy, 0, stateLength);
      keyCopy[0] ^= keyMask;
      stateCopy[2] += (char) stateShift;
      int length = encoded.length;
      char[] result = new char[length];
      cursor.index = 0;
      // Each pass writes one character of result at cursor.index and then advances the index by
      // one. The cursor object is also passed to the reflective methods on every pass.
      while (cursor.index < length) {
        int counter = decodeState + 71;
        decodeCounter = counter % 128;
        try {
          // Each resolved Method is looked up in MethodLookup's cache by a fixed id, and resolve
          // is called only on a miss. The nested ternaries reduce a long or float to its sign, -1,
          // 0 or 1, before it goes into an argument.
          Object method = MethodLookup.getCached(-616750766);
          if (method == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte seed = (byte) -1;
            method = MethodLookup.resolve(
                363 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                6 - (android.os.Process.myTid() >> 22),
                (char) (48927 - (KeyEvent.getMaxKeyCode() >> 16)), 1699824844, false,
                lookupName(seed, (byte) (seed + 1), (byte) LOOKUP_TABLE[2]),
                new Class[] {Object.class});
          }
          // The two calls return the indices first and second, which select entries of stateCopy
          // and keyCopy for this character.
          int first = (Integer) ((Method) method).invoke(null, new Object[] {cursor});

          method = MethodLookup.getCached(-2127209001);
          if (method == null) {
            method = MethodLookup.resolve(59 - TextUtils.lastIndexOf("", '0'),
                TextUtils.lastIndexOf("", '0', 0) + 7,
                (char) (43249 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 1062811721, false,
                "", new Class[] {Object.class});
          }
          int second = (Integer) ((Method) method).invoke(null, new Object[] {cursor});

          int keyProduct = keyCopy[cursor.index % 4] * 32718;
          char stateChar = stateCopy[first];
          Object[] stepArgs = new Object[3];
          stepArgs[2] = (int) stateChar;
          stepArgs[1] = keyProduct;
          stepArgs[0] = cursor;
          method = MethodLookup.getCached(1900689338);
          if (method == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte seed = (byte) -1;
            byte count = (byte) (seed + 1);
            method = MethodLookup.resolve(
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 373,
                6 - (android.os.Process.myTid() >> 22),
                (char) (KeyEvent.getDeadChar(0, 0) + 58976), -819572188, false,
                lookupName(seed, count, (byte) count),
                new Class[] {Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, stepArgs);

          int secondProduct = keyCopy[second] * 32718;
          char secondStateChar = stateCopy[first];
          Object[] mixArgs = new Object[2];
          mixArgs[1] = (int) secondStateChar;
          mixArgs[0] = secondProduct;
          method = MethodLookup.getCached(622277679);
          if (method == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            byte seed = (byte) -1;
            byte count = (byte) (seed + 1);
            method = MethodLookup.resolve(KeyEvent.getDeadChar(0, 0) + 448,
                TextUtils.indexOf("", "", 0, 0) + 6,
                (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                    + 59491),
                -1686416975, false, lookupName(seed, count, (byte) (count + 1)),
                new Class[] {int.class, int.class});
          }
          char mixed = (Character) ((Method) method).invoke(null, mixArgs);

          // Writes back the mixed character and the cursor's current character, so later
          // characters depend on all earlier ones.
          stateCopy[second] = mixed;
          keyCopy[second] = cursor.currentChar;
          // Each output character is the encoded character XORed with keyCopy[second] and the
          // three static keys, with the result truncated to a char.
          result[cursor.index] = (char) (int) (encoded[cursor.index] ^ keyCopy[second]
              ^ (keyLong ^ 0x44faa26c9055767dL)
              ^ (int) (keyInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
          cursor.index++;
        } catch (Throwable e) {
          // Method.invoke wraps errors thrown by the target, so the cause is rethrown when
          // present. That way the target's own exception propagates instead of the wrapper.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      String decoded = new String(result);
      int counter = decodeCounter + 73;
      decodeState = counter % 128;
      if (counter % 2 == 0) {
        throw null;
      }
      // The decoded string is returned through out[0], since the method itself returns void.
      out[0] = decoded;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NonNull
  public static ItemTnpTransactionHistoryBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup now being tried, so after a break it names the first child
    // that was not found.
    int id;
    // Any missing child breaks out of this block to the error path below, and the remaining ids
    // are not looked up.
    missingId: {
      id = R.id.amount_view;
      LinearLayout amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.balance_view;
      LinearLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      int flow = flowCounter + 25;
      flowState = flow % 128;
      id = R.id.cvAmount;
      if (flow % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      MaterialCardView cvAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvAmount == null) {
        break missingId;
      }

      flow = flowCounter + 57;
      flowState = flow % 128;
      id = R.id.cvAmountCardShadow;
      if (flow % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }

      id = R.id.merchant_name;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.mini_view;
      RelativeLayout miniView = ViewBindings.findChildViewById(rootView, id);
      if (miniView == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      flow = flowCounter + 89;
      flowState = flow % 128;
      id = R.id.transaction_status;
      if (flow % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      TextView transactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // NullPointerException path.
      return new ItemTnpTransactionHistoryBinding((ConstraintLayout) rootView, amountView,
          balanceView, cvAmount, cvAmountCardShadow, merchantName, miniView, transactionAmount,
          transactionDate, transactionId, transactionStatus);
    }
    // Converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] out = new Object[1];
    decode(new char[] {}, new char[] {}, (char) (TextUtils.indexOf("", "") + 40383),
        859403458 - TextUtils.lastIndexOf("", '0', 0), new char[] {}, out);
    // The decoded text is interned and prefixed to the resource name, and a NullPointerException
    // is thrown in place of a partial binding.
    throw new NullPointerException(((String) out[0]).intern().concat(missingId));
  }

  // Builds a method name from the lookup table for the reflective resolver.
  private static String lookupName(int offset, short count, byte seed) {
    int value = seed * 4 + 66;
    byte[] table = LOOKUP_TABLE;
    int position = offset + 4;
    int last = count * 2;
    byte[] bytes = new byte[last + 1];
    int index = 0;
    if (table == null) {
      value = position + last;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (index == last) {
        // The hibyte-0 String constructor maps each byte b to the char (b & 0xff), so the name
        // uses only chars 0 to 255.
        return new String(bytes, 0);
      }
      position++;
      index++;
      value = table[position] + value;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
