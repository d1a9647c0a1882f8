/*
 * Binds a button and two text views under a ConstraintLayout root in the same way: inflate leads
 * to bind, which fails on the first missing child with a message built by decryptChars. Here
 * decryptChars reads its input two chars at a time and runs 16 rounds on each pair. In each round
 * one reflected helper is called twice, first to update the right half and then the left half, and
 * the round key drops by 40503. A third reflected helper receives holder after each pair. The
 * result is cut to outputLength characters. The static guardA and guardB counters are shared and
 * rewritten by every public method.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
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

import app.reflect.CounterHolder;
import app.reflect.MethodLookup;

public final class ItemInsideAccFundAmountBinding implements ViewBinding {
  /**
   * Byte table that decodeName reads, starting from an index derived from its offset argument.
   */
  private static final byte[] keyTable = {};
  private static final int keyLength = 59;

  /**
   * Loop counters rewritten in decryptChars, kept in 0..127 by % 128.
   */
  private static int stepIndex = 0;

  private static int stepNext = 1;

  /**
   * Shared static counters in 0..127 that the public methods update.
   */
  private static int guardA = 0;

  private static int guardB = 1;

  /**
   * These four chars are never assigned here. maskA and maskC are XORed with a long constant, and
   * maskB and maskD are passed to the helper as round keys.
   */
  private static char maskA = '\u66a0';

  private static char maskB = '\u9588';

  private static char maskC = '\uf443';

  private static char maskD = '\u4038';

  private final ConstraintLayout rootView;

  public final MaterialButton btnGet;

  public final TextView tvAmount;

  public final TextView tvLblAmount;

  private ItemInsideAccFundAmountBinding(ConstraintLayout rootView,
      MaterialButton btnGet, TextView tvAmount, TextView tvLblAmount) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.tvAmount = tvAmount;
    this.tvLblAmount = tvLblAmount;
  }

  /**
   * Returns getRootLayout's layout typed as View, as ViewBinding requires.
   */
  @Override
  public final View getRoot() {
    int i1 = guardA + 43;
    guardB = i1 % 128;
    ConstraintLayout rootLayout = getRootLayout();
    int arg_4 = guardA + 123;
    guardB = arg_4 % 128;
    return rootLayout;
  }

  /**
   * Returns the stored root while updating guardA and then guardB. For example, guardB 1 gives
   * guardA (1+61)%128 = 62 and then guardB 83, which is odd, so the root is returned.
   */
  public final ConstraintLayout getRootLayout() {
    int i1 = guardB + 61;
    int i2 = guardA = i1 % 128;
    ConstraintLayout rootView = this.rootView;
    int i4 = i2 + 21;
    guardB = i4 % 128;
    if (i4 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * The null parent and false mean the new root stays unattached.
   */
  public static ItemInsideAccFundAmountBinding inflate(LayoutInflater inflater) {
    int i = (1 + guardA) % 128;
    guardB = i;
    ItemInsideAccFundAmountBinding vi = inflate(inflater, null, false);
    return vi;
  }

  /**
   * The inflater gets the parent but false. attachToParent true needs a non-null parent, since
   * addView is called on it.
   */
  public static ItemInsideAccFundAmountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int i = (guardA + 43) % 128;
    guardB = i;
    View root = inflater.inflate(R.layout.item_inside_acc_fund_amount, parent, false);
    if (attachToParent) {
      int i1 = (guardA + 45) % 128;
      guardB = i1;
      if (i1 % 2 == 0) {
        parent.addView(root);
        int i4 = 49 / 0;
      } else {
        parent.addView(root);
      }
    }
    return bind(root);
  }

  /**
   * Looks up btn_get, then tvAmount, then tvLblAmount. id always tracks the current lookup so a
   * failure names the first missing child.
   */
  public static ItemInsideAccFundAmountBinding bind(View rootView) {
    MaterialButton btnGet = ViewBindings.findChildViewById(rootView, R.id.btn_get);
    int id = R.id.btn_get;
    if (btnGet != null) {
      int i = (guardA + 95) % 128;
      guardB = i;
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tvAmount);
      if (tvAmount != null) {
        id = R.id.tvLblAmount;
        TextView tvLblAmount = ViewBindings.findChildViewById(rootView, R.id.tvLblAmount);
        if (tvLblAmount != null) {
          ItemInsideAccFundAmountBinding ret = new ItemInsideAccFundAmountBinding(
              (ConstraintLayout) rootView, btnGet, tvAmount, tvLblAmount);
          int i2 = (guardB + 93) % 128;
          guardA = i2;
          if (i2 % 2 != 0) {
            int[] sigArray = null;
            sigArray.hashCode();
          }
          return ret;
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Shifting right by 16 gives 0 for fading-edge lengths below 65536, so the length is 31.
    // decryptChars then needs at least 31 chars of output or the final String constructor throws.
    int outputLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 31;
    char[] result = {};
    Object[] temp = new Object[1];
    // The result string is returned through temp[0].
    decryptChars(outputLength, result, temp);
    throw new NullPointerException(((String) temp[0]).intern().concat(missingId));
  }

  /**
   * Both halves of each pair are read, so the input length must be even. The loop only ends
   * through a change to holder.index, and inside the loop that can only come from the reflected
   * call that gets holder.
   */
  private static void decryptChars(int outputLength, char[] originalChars, Object[] returnArray) {
    try {
      CounterHolder holder = new CounterHolder();
      char[] decrypted = new char[originalChars.length];
      holder.index = 0;
      // Deciphers the input two chars at a time, 16 rounds per pair
      char[] block = new char[2];
      while (holder.index < originalChars.length) {
        int j1 = stepIndex + 103;
        stepNext = j1 % 128;
        block[0] = originalChars[holder.index];
        block[1] = originalChars[holder.index + 1];
        int p1 = stepIndex + 101;
        stepNext = p1 % 128;
        // The round key falls by 40503 each round in plain int arithmetic: 58224, 17721, then
        // -22782.
        int key = 58224;
        for (int i = 0; i < 16; i++) {
          int h = stepIndex + 87;
          stepNext = h % 128;
          char right = block[1];
          char left = block[0];
          // Java's + binds tighter than ^, so this is (left + key) XOR ((left << 4) + mask term).
          int mixed = left + key ^ (left << 4) + (char) (int) (maskC ^ 0x6ca76092893fc2dL);
          int shifted = left >>> 5;
          char roundKey = maskD;
          char newRight;
          try {
            Object[] args = new Object[4];
            args[3] = (int) roundKey;
            args[2] = shifted;
            args[1] = mixed;
            args[0] = (int) right;
            // Both halves use the same cached id. The two load fallbacks also pass equal values:
            // Color.rgb(0,0,0) is -16777216, so both first arguments are 392, both second
            // arguments are 10, and for tap timeouts below 65536 both chars are 52783.
            Object method = MethodLookup.getCached(-1840227751);
            if (method == null) {
              int i12 = 392 - View.MeasureSpec.getSize(0);
              int i13 = 9 - TextUtils.lastIndexOf("", '0', 0);
              char c2 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 52783);
              byte b = (byte) 0;
              byte b1 = b;
              method = MethodLookup.loadMethod(i12, i13, c2, 742145991, false, decodeName(b, b1, b1),
                  new Class[]{int.class, int.class, int.class, int.class});
            }
            newRight = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          block[1] = newRight;
          char left2 = block[0];
          int mixed2 = newRight + key ^ (newRight << 4) + (char) (int) (maskA ^ 0x6ca76092893fc2dL);
          int shifted2 = newRight >>> 5;
          char roundKey2 = maskB;
          char newLeft;
          try {
            Object[] args = new Object[4];
            args[3] = (int) roundKey2;
            args[2] = shifted2;
            args[1] = mixed2;
            args[0] = (int) left2;
            Object method = MethodLookup.getCached(-1840227751);
            if (method == null) {
              int i14 = Color.rgb(0, 0, 0) + 16777608;
              int i15 = Color.alpha(0) + 10;
              char c4 = (char) (TextUtils.getOffsetBefore("", 0) + 52783);
              byte b = (byte) 0;
              byte b1 = b;
              method = MethodLookup.loadMethod(i14, i15, c4, 742145991, false, decodeName(b, b1, b1),
                  new Class[]{int.class, int.class, int.class, int.class});
            }
            newLeft = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The left half is replaced only after the new right half has been stored, so the second
          // call sees the updated right half.
          block[0] = newLeft;
          key = key - 40503;
        }
        // Writes the pair only after all 16 rounds.
        decrypted[holder.index] = block[0];
        decrypted[holder.index + 1] = block[1];
        try {
          Object[] args = {holder, holder};
          Object method = MethodLookup.getCached(874239138);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int i8 = 409 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int i9 = Color.red(0) + 6;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char c = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            byte b = (byte) 0;
            byte b1 = (byte) (b + 1);
            method = MethodLookup.loadMethod(i8, i9, c, -1971867332, false,
                decodeName(b, b1, (byte) (b1 - 1)),
                new Class[]{Object.class, Object.class});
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

      // Setting Return Values
      returnArray[0] = new String(decrypted, 0, outputLength);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a byte array of length 1 - count*4. The first byte is seed*3 + 118, and each later byte
   * adds the next table entry. When count is 0 it returns after one byte without touching the
   * table.
   */
  private static String decodeName(short offset, byte seed, int count) {
    int value = seed * 3 + 118;
    byte[] table = keyTable;
    int size = 1 - count * 4;
    int index = offset * 2 + 4;
    byte[] out = new byte[size];
    int pos;
    if (table == null) {
      int previous = index;
      index++;
      value = size + previous;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      out[pos] = (byte) value;
      if (next == size) {
        return new String(out, 0);
      }
      byte delta = table[index];
      index++;
      value += delta;
      pos = next;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Unchecked cast: T is inferred as RuntimeException at the call site, so a checked throwable
    // escapes undeclared.
    throw (T) thrown;
  }
}
