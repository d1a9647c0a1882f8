/*
 * Binds the views of an item layout, a button and two text views under a ConstraintLayout root,
 * and exposes them as public final fields. The one-argument inflate delegates to the
 * three-argument inflate. That method inflates the layout, adds it to the parent when asked, and
 * hands the root to bind. bind looks up each child by id and stops at the first missing one. In
 * that case it throws an exception whose message is a string built by decryptChars followed by
 * that id's resource name. Every public method rewrites the static counters guardA and guardB,
 * which are shared by all instances.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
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

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import app.reflect.MethodLookup;

public final class ItemGetAmountVoucherBinding implements ViewBinding {
  /**
   * Byte table that decodeName walks, starting from an index derived from its offset argument.
   */
  private static final byte[] keyTable = {};
  private static final int keyLength = 247;

  /**
   * Advanced on each decryptChars loop pass together with stepNext; the values stay in 0..127
   * because of the % 128.
   */
  private static int stepIndex = 0;

  private static int stepNext = 1;

  /**
   * Static counters kept in 0..127 by % 128. For example, getRoot sets guardB to (guardA + 53) %
   * 128, which is 53 when guardA is 0.
   */
  private static int guardA = 0;

  private static int guardB = 1;

  /**
   * Nothing in this class assigns the three mask fields, so the XOR term they form in decryptChars
   * is the same for every character.
   */
  private static long maskLong = 4970463725918451325L;

  private static int maskInt = -1873447299;

  private static char maskChar = '\u73ff';

  private final ConstraintLayout rootView;

  public final MaterialButton btnGet;

  public final TextView lblAmount;

  public final TextView voucherAmount;

  /**
   * Only bind calls this constructor, and only after all three children have been found.
   */
  private ItemGetAmountVoucherBinding(ConstraintLayout rootView,
      MaterialButton btnGet, TextView lblAmount,
      TextView voucherAmount) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.lblAmount = lblAmount;
    this.voucherAmount = voucherAmount;
  }

  /**
   * Returns the layout from getRootLayout, typed as View as the ViewBinding interface requires,
   * and recomputes guardB before and after.
   */
  @Override
  public final View getRoot() {
    int i1 = guardA + 53;
    guardB = i1 % 128;
    ConstraintLayout rootLayout;
    if (i1 % 2 == 0) {
      rootLayout = getRootLayout();
      int i2 = 79 / 0;
    } else {
      rootLayout = getRootLayout();
    }
    int i2 = guardA + 125;
    guardB = i2 % 128;
    return rootLayout;
  }

  /**
   * Returns the stored root while updating guardB and then guardA from it. For example, guardA 0
   * gives guardB (0+3)%128 = 3 and then guardA (3+29)%128 = 32.
   */
  public final ConstraintLayout getRootLayout() {
    int i1 = guardA + 3;
    int i2 = guardB = i1 % 128;
    ConstraintLayout rootView = this.rootView;
    int i4 = i2 + 29;
    guardA = i4 % 128;
    if (i4 % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is not attached to any view.
   */
  public static ItemGetAmountVoucherBinding inflate(LayoutInflater inflater) {
    int i = (guardB + 55) % 128;
    guardA = i;
    ItemGetAmountVoucherBinding vi = inflate(inflater, null, false);
    int i3 = (guardB + 21) % 128;
    guardA = i3;
    if (i3 % 2 != 0) {
      int[] sigArray = null;
      sigArray.hashCode();
    }
    return vi;
  }

  /**
   * The inflater gets the parent but false, so it can use the parent's layout params without
   * attaching. addView is called only when attachToParent is true, and then parent must be
   * non-null or a NullPointerException follows.
   */
  public static ItemGetAmountVoucherBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int i = (1 + guardA) % 128;
    guardB = i;
    View root = inflater.inflate(R.layout.item_get_amount_voucher, parent, false);
    if (attachToParent) {
      int i2 = (guardA + 83) % 128;
      guardB = i2;
      parent.addView(root);
      int i5 = (guardA + 71) % 128;
      guardB = i5;
    }
    return bind(root);
  }

  /**
   * Looks up btn_get, lbl_amount and voucher_amount in that order. The root must be a
   * ConstraintLayout or the cast throws ClassCastException.
   */
  public static ItemGetAmountVoucherBinding bind(View rootView) {
    int i = (guardA + 99) % 128;
    guardB = i;
    int i6 = i % 2;
    // id always holds the id being looked up, so a failed lookup reports the first child that is
    // missing.
    int id = R.id.btn_get;
    if (i6 == 0) {
      MaterialButton btnGet = ViewBindings.findChildViewById(rootView, R.id.btn_get);
      int[] sigArray = null;
      sigArray.hashCode();
    }
    MaterialButton btnGet = ViewBindings.findChildViewById(rootView, R.id.btn_get);
    if (btnGet != null) {
      id = R.id.lbl_amount;
      TextView lblAmount = ViewBindings.findChildViewById(rootView, R.id.lbl_amount);
      if (lblAmount != null) {
        int i2 = (guardA + 107) % 128;
        guardB = i2;
        id = R.id.voucher_amount;
        TextView voucherAmount = ViewBindings.findChildViewById(rootView, R.id.voucher_amount);
        if (voucherAmount != null) {
          return new ItemGetAmountVoucherBinding((ConstraintLayout) rootView, btnGet, lblAmount,
              voucherAmount);
        }
      }
    }
    // Reached only when some lookup returned null. getResourceName gives the full resource name of
    // that id, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] keySeed = {};
    char[] encrypted = {};
    // Shifting the pressed-state duration right by 16 gives 0 for any duration below 65536, and
    // then the mask is 39363.
    char keyMask = (char) (39363 - (ViewConfiguration.getPressedStateDuration() >> 16));
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // The sign of the zoom-controls timeout (-1, 0 or 1) minus 1790169568.
    int stateOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1790169568;
    char[] stateSeed = {};
    Object[] temp = new Object[1];
    decryptChars(keySeed, encrypted, keyMask, stateOffset, stateSeed, temp);
    // The string decryptChars left in temp[0] is interned and the missing id's name is appended to
    // form the NullPointerException message.
    throw new NullPointerException(((String) temp[0]).intern().concat(missingId));
  }

  /**
   * Works on copies of the seeds. For each output index it gets readIndex and writeIndex from two
   * reflected helpers that take holder. A third helper gets holder, a scaled key char and a state
   * char, and a fourth returns a char that is stored in the state. Each output char is the input
   * char XORed with the updated key slot and the mask terms. The result goes into returnArray[0].
   */
  private static void decryptChars(char[] keySeed, char[] encrypted, char keyMask, int stateOffset,
      char[] stateSeed, Object[] returnArray) {
    try {
      CharIntHolder holder = new CharIntHolder();

      // Working copies, so the arguments stay untouched
      int keySize = keySeed.length;
      char[] keyChars = new char[keySize];
      int stateSize = stateSeed.length;
      char[] stateChars = new char[stateSize];
      System.arraycopy(keySeed, 0, keyChars, 0, keySize);
      System.arraycopy(stateSeed, 0, stateChars, 0, stateSize);

      // keySeed needs at least one char and stateSeed at least three; otherwise these writes throw
      // ArrayIndexOutOfBoundsException, which sneakyThrow passes on.
      keyChars[0] ^= keyMask;
      stateChars[2] += (char) stateOffset;

      int outputSize = encrypted.length;
      char[] decrypted = new char[outputSize];
      holder.index = 0;
      while (holder.index < outputSize) {
        int j4 = stepIndex + 115;
        stepNext = j4 % 128;
        int readIndex;
        int writeIndex;
        try {
          Object[] args = {holder};
          // Asks MethodLookup for a cached method under this id. Only on a miss does it build one
          // with loadMethod, and the result is then invoked statically with a null receiver.
          Object method = MethodLookup.getCached(-616750766);
          if (method == null) {
            int i4 = KeyEvent.getDeadChar(0, 0) + 362;
            int i5 = (android.os.Process.myTid() >> 22) + 6;
            char c1 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48927);
            byte b = (byte) 0;
            byte b1 = b;
            method = MethodLookup.loadMethod(i4, i5, c1, 1699824844, false, decodeName(b, b1, b1),
                new Class[]{Object.class});
          }
          readIndex = (Integer) ((Method) method).invoke(null, args);
          Object[] args2 = {holder};
          Object method2 = MethodLookup.getCached(-2127209001);
          if (method2 == null) {
            method2 = MethodLookup.loadMethod(60 - TextUtils.getCapsMode("", 0, 0),
                TextUtils.indexOf("", "", 0) + 6, (char) (KeyEvent.normalizeMetaState(0) + 43249),
                1062811721, false, "", new Class[]{Object.class});
          }
          writeIndex = (Integer) ((Method) method2).invoke(null, args2);
        } catch (Throwable e) {
          // Reflection wraps the helper's own exception, so its cause is rethrown when present and
          // the original throwable otherwise.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Cycles through the first four key slots, so keyChars needs at least four chars once the
        // index reaches 3. For example, index 5 uses slot 1.
        int scaledKey = keyChars[holder.index % 4] * 32718;
        char stateChar = stateChars[readIndex];
        try {
          Object[] args = new Object[3];
          args[2] = (int) stateChar;
          args[1] = scaledKey;
          args[0] = holder;
          Object method = MethodLookup.getCached(1900689338);
          if (method == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i5 = 375 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int i6 = (android.os.Process.myTid() >> 22) + 6;
            char c2 = (char) (58976 - Color.green(0));
            byte b = (byte) 0;
            byte b1 = b;
            method = MethodLookup.loadMethod(i5, i6, c2, -819572188, false,
                decodeName(b, b1, (byte) (b1 | 0xe)),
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
        int scaledKey2 = keyChars[writeIndex] * 32718;
        char stateChar2 = stateChars[readIndex];
        char mixed;
        try {
          Object[] args = new Object[2];
          args[1] = (int) stateChar2;
          args[0] = scaledKey2;
          Object method = MethodLookup.getCached(622277679);
          if (method == null) {
            int i6 = (ViewConfiguration.getTapTimeout() >> 16) + 448;
            int i7 = 5 - TextUtils.indexOf("", '0');
            char c3 = (char) (KeyEvent.getDeadChar(0, 0) + 59491);
            byte b = (byte) 0;
            byte b1 = b;
            method = MethodLookup.loadMethod(i6, i7, c3, -1686416975, false,
                decodeName(b, b1, (byte) (b1 | 0xd)),
                new Class[]{int.class, int.class});
          }
          mixed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The state slot is updated before the key slot, and the key slot takes holder.value as
        // the helpers left it.
        stateChars[writeIndex] = mixed;
        keyChars[writeIndex] = holder.value;

        // The char cast keeps only the low 16 bits of the combined XOR, so the high bits of the
        // long term have no effect.
        decrypted[holder.index] = (char) (int) (encrypted[holder.index] ^ keyChars[writeIndex]
            ^ (maskLong ^ 0x44faa26c9055767dL)
            ^ (int) (maskInt ^ 0x44faa26c9055767dL)
            ^ (char) (int) (maskChar ^ 0x44faa26c9055767dL));
        // This is the only place in the loop where the index moves forward.
        holder.index++;
        int j6 = stepNext + 95;
        stepIndex = j6 % 128;
      }

      // Setting Return Values
      returnArray[0] = new String(decrypted);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a byte array of length 1 - count*4. The first byte is 122 - seed*4, and each later byte
   * subtracts the next table entry. When count is 0 the loop writes one byte and returns before
   * reading the table.
   */
  private static String decodeName(int count, byte offset, short seed) {
    byte[] table = keyTable;
    int index = 4 - offset * 2;
    int value = 122 - seed * 4;
    int scaled = count * 4;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int pos = -1;
    if (table == null) {
      int next = index;
      next++;
      pos = -1;
      value = -index + last;
      index = next;
    }
    while (true) {
      pos++;
      out[pos] = (byte) value;
      if (pos == last) {
        // This String constructor zero-extends each byte into a char, so values from 0 to 255 keep
        // their code.
        return new String(out, 0);
      }
      byte delta = table[index];
      index++;
      value = -delta + value;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so checked throwables leave without a
    // throws clause. The return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
