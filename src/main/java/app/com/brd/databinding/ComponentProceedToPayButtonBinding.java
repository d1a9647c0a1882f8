/*
 * Binds the views of a layout with a continue button and three text views to typed fields. The
 * two-argument inflate always inflates without attaching, adds the view to the parent itself when
 * asked, then passes it to bind. bind looks up each child by id in a fixed order and only builds
 * an instance when all four are found. On a miss, the missing id's resource name is appended to a
 * prefix produced by decryptString and thrown as a NullPointerException. Every public method also
 * advances the shared static counters branchSeed and branchState.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import reflect.CharCursor;
import reflect.MethodLookup;

public final class ComponentProceedToPayButtonBinding implements ViewBinding {
  private static final byte[] lookupNameBytes = {};
  private static final int lookupNameSeed;
  /**
   * decryptString sets lastIndex to nextIndex plus a constant, modulo 128; nextIndex is only read
   * here, so inside the loop lastIndex is (1 + 75) % 128 = 76.
   */
  private static int lastIndex;
  private static int nextIndex;
  /**
   * branchSeed and branchState feed each other: each method sets one of them to the other plus a
   * constant, modulo 128, which keeps both in 0..127.
   */
  private static int branchSeed;
  private static int branchState;
  /**
   * These three keys are each XORed with the same 64-bit mask in decryptString, and the results
   * are folded into every decoded character.
   */
  private static long xorKeyLong;
  private static int xorKeyInt;
  private static char xorKeyChar;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView ccy;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView totalAmount;

  static {
    lookupNameSeed = 157;
    lastIndex = 0;
    nextIndex = 1;
    branchSeed = 0;
    branchState = 1;
    xorKeyLong = 4970463725918451325L;
    xorKeyInt = -1873447299;
    xorKeyChar = '\u5d96';
  }

  /**
   * Only bind calls this constructor, after all four child lookups have succeeded, so every field
   * is non-null.
   */
  private ComponentProceedToPayButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextView ccy, @NonNull TextView lblInfo,
      @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ccy = ccy;
    this.lblInfo = lblInfo;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int next = branchSeed + 59;
    branchState = next % 128;
    if (next % 2 == 0) {
      getRootLayout();
      throw null;
    }
    // Returns the same ConstraintLayout as getRootLayout, typed as View to satisfy ViewBinding.
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Sets branchSeed from branchState + 53, modulo 128. For example, a branchState of 117 gives
    // 170 % 128 = 42.
    int next = branchState + 53;
    branchSeed = next % 128;
    int parity = next % 2;
    ConstraintLayout root = this.rootView;
    if (parity != 0) {
      int trap = 64 / 0;
    }
    return root;
  }

  @NonNull
  public static ComponentProceedToPayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, and the attach flag comes from the parity of branchSeed + 117. For
    // example, a branchSeed of 0 gives 117, which is odd, so the flag is false.
    int next = branchSeed + 117;
    branchState = next % 128;
    return inflate(inflater, null, next % 2 == 0);
  }

  @NonNull
  public static ComponentProceedToPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = branchState + 19;
    branchSeed = next % 128;
    // The layout is inflated with attachToParent false and attached manually below, so parent must
    // be non-null whenever attachToParent is true.
    View inflate = inflater.inflate(
            R.layout.component_proceed_to_pay_button, parent, false);
    if (attachToParent) {
      parent.addView(inflate);
      int after = branchSeed + 43;
      branchState = after % 128;
    }
    return bind(inflate);
  }

  @NonNull
  public static ComponentProceedToPayButtonBinding bind(@NonNull View rootView) {
    // id always holds the most recently looked-up id, so the failure message names the first view
    // that was not found.
    int id = R.id.btn_continue;
    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
    if (materialButton != null) {
      int next = branchSeed + 41;
      branchState = next % 128;
      id = R.id.ccy;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ccy);
      if (textView != null) {
        id = R.id.lbl_info;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_info);
        if (textView2 != null) {
          id = R.id.total_amount;
          TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.total_amount);
          if (textView3 != null) {
            // The root must itself be a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            ComponentProceedToPayButtonBinding binding = new ComponentProceedToPayButtonBinding(constraintLayout, materialButton, textView, textView2, textView3);
            int after = branchSeed + 121;
            branchState = after % 128;
            return binding;
          }
        }
      }
    }
    // Failure path: the resource name of the missing id is appended to the prefix string that
    // decryptString writes into result[0].
    String resourceName = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] encoded = {};
    char seed = (char) (KeyEvent.getDeadChar(0, 0) + 10365);
    int shift = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1706703372;
    char[] table = {};
    Object[] result = new Object[1];
    // decryptString returns void and hands its string back through the one-element result array.
    decryptString(key, encoded, seed, shift, table, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decryptString(char[] key, char[] encoded, char seed, int shift, char[] table, Object[] result) {
    // Works on copies of key and table, so the caller's arrays are never changed. It mixes seed
    // into the first key char and shift into table slot 2. For each position it calls four
    // reflectively resolved methods to get a table index and a key index, to advance the cursor,
    // and to compute a char that is written back into the table.
    try {
      CharCursor charCursor = new CharCursor();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= seed;
      tableCopy[2] += (char) shift;
      int length = encoded.length;
      char[] decoded = new char[length];
      charCursor.index = 0;
      while (charCursor.index < length) {
        int next = nextIndex + 75;
        lastIndex = next % 128;
        try {
          Object[] firstArgs = {charCursor};
          // Each helper is first looked up by an integer id in MethodLookup's cache, and only
          // resolved from its computed arguments when the cache returns null.
          Object firstLookup = MethodLookup.cached(-616750766);
          if (firstLookup == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = 362 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int nameLength = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            char lookupKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 48927);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            firstLookup = MethodLookup.resolve(offset, nameLength, lookupKey, 1699824844, false,
                decodeLookupName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class});
          }
          int tableIndex = (Integer) ((Method) firstLookup).invoke(null, firstArgs);
          Object[] secondArgs = {charCursor};
          Object secondLookup = MethodLookup.cached(-2127209001);
          if (secondLookup == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            secondLookup = MethodLookup.resolve((complexToFraction > 0.0F ? 1
                    : complexToFraction == 0.0F ? 0 : -1) + 60,
                6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (char) (43249 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 1062811721,
                false, "", new Class[]{Object.class});
          }
          int keyIndex = (Integer) ((Method) secondLookup).invoke(null, secondArgs);
          // The key slot cycles with period four, so the key needs at least four chars. For
          // example, index 5 reads keyCopy[1].
          int keyProduct = keyCopy[charCursor.index % 4] * 32718;
          char tableChar = tableCopy[tableIndex];
          Object[] thirdArgs = new Object[3];
          thirdArgs[2] = (int) tableChar;
          thirdArgs[1] = keyProduct;
          thirdArgs[0] = charCursor;
          Object thirdLookup = MethodLookup.cached(1900689338);
          if (thirdLookup == null) {
            int offset = 374 - (KeyEvent.getMaxKeyCode() >> 16);
            int nameLength = 6 - TextUtils.getCapsMode("", 0, 0);
            char lookupKey = (char) (Color.blue(0) + 58976);
            byte zero = (byte) 0;
            thirdLookup = MethodLookup.resolve(offset, nameLength, lookupKey, -819572188, false,
                decodeLookupName(zero, (byte) (zero | 0xe), zero),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) thirdLookup).invoke(null, thirdArgs);
          int mixedProduct = keyCopy[keyIndex] * 32718;
          char mixedChar = tableCopy[tableIndex];
          Object[] fourthArgs = new Object[2];
          fourthArgs[1] = (int) mixedChar;
          fourthArgs[0] = mixedProduct;
          Object fourthLookup = MethodLookup.cached(622277679);
          if (fourthLookup == null) {
            int offset = TextUtils.indexOf("", '0', 0) + 449;
            int nameLength = (ViewConfiguration.getTapTimeout() >> 16) + 6;
            char lookupKey = (char) (59491 - Gravity.getAbsoluteGravity(0, 0));
            byte zero = (byte) 0;
            fourthLookup = MethodLookup.resolve(offset, nameLength, lookupKey, -1686416975, false,
                decodeLookupName(zero, (byte) (zero | 0xd), zero), new Class[]{int.class, int.class});
          }
          char charValue = (Character) ((Method) fourthLookup).invoke(null, fourthArgs);
          // These write-backs change the table and key seen by later iterations, so characters
          // must be decoded strictly in index order.
          tableCopy[keyIndex] = charValue;
          keyCopy[keyIndex] = charCursor.current;
          // Each output char is the encoded char XORed with the updated key char and with the
          // three masked static keys, truncated to a char.
          decoded[charCursor.index] = (char) (int) (encoded[charCursor.index] ^ keyCopy[keyIndex]
              ^ (xorKeyLong ^ 0x44faa26c9055767dL)
              ^ (int) (xorKeyInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (xorKeyChar ^ 0x44faa26c9055767dL));
          charCursor.index++;
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      String str = new String(decoded);
      int after = nextIndex + 39;
      lastIndex = after % 128;
      if (after % 2 != 0) {
        int trap = 28 / 0;
        result[0] = str;
        return;
      }
      result[0] = str;
    } catch (Throwable thrown) {
      // Rethrows any throwable, including checked ones, without wrapping; rethrowUnchecked never
      // actually returns.
      throw rethrowUnchecked(thrown);
    }
  }

  // Builds a reflective method name from lookupNameBytes.
  private static String decodeLookupName(byte b, int i, int i2) {
    int lengthOffset = i2 * 4;
    int value = 122 - i * 4;
    int position = 4 - b * 2;
    byte[] source = lookupNameBytes;
    byte[] bytes = new byte[1 - lengthOffset];
    int last = 0 - lengthOffset;
    int index = -1;
    if (source == null) {
      int nextPosition = position;
      nextPosition++;
      value = position + value;
      position = nextPosition;
    }
    while (true) {
      index++;
      bytes[index] = (byte) value;
      if (index == last) {
        return new String(bytes, 0);
      }
      byte delta = source[position];
      position++;
      value += delta;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
