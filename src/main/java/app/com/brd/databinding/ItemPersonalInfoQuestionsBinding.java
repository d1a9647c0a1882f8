/*
 * Binds the item_personal_info_questions layout, whose root is itself a MaterialButton, so
 * rootView and btnOption1 refer to the same view. Both inflate overloads end in bind, which casts
 * the root. Only when rootView is null does bind build a message through decodeString and throw
 * NullPointerException. decodeString processes the encoded characters one at a time, calling four
 * methods resolved through MethodLookup that share a CharIntHolder, and XORs each character with a
 * seed entry and constant key terms. Every public method updates the static counters stateA or
 * stateB modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import decoder.MethodLookup;

public final class ItemPersonalInfoQuestionsBinding implements ViewBinding {
  /**
   * Byte deltas that decodeLiteral subtracts from its running value, one for each output byte
   * after the first.
   */
  private static final byte[] encodedBytes = {};

  /**
   * xorKeyChar, xorKeyLong and xorKeyInt are each XORed with the same 64-bit mask where
   * decodeString uses them, and together they give one fixed term that is XORed into every
   * character.
   */
  private static char xorKeyChar;

  private static long xorKeyLong;

  private static int xorKeyInt;

  private static final int keySeed;

  /**
   * sequenceA and sequenceB are written only inside decodeString and stay in 0..127.
   */
  private static int sequenceA= 0;

  private static int sequenceB= 1;

  /**
   * stateA and stateB are written by the public methods and stay in 0..127 because of the % 128.
   */
  private static int stateA= 0;

  private static int stateB= 1;

  static {
    keySeed = 138;
    xorKeyLong = 4970463725918451325L;
    xorKeyInt = -1873447299;
    xorKeyChar = '\u52ef';
  }

  /**
   * Both updates read stateA, so stateB ends as (stateA + 7) % 128. Example: with stateA = 0,
   * next2 = 7, which is odd, so the button is returned.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int next = stateA + 3;
    stateB = next % 128;
    MaterialButton root = getRootView();
    int next2 = stateA + 7;
    stateB = next2 % 128;
    if (next2 % 2 == 0) {
      throw null;
    }
    return root;
  }

  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnOption1;

  /**
   * bind passes the same button as both arguments.
   */
  private ItemPersonalInfoQuestionsBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnOption1) {
    this.rootView = rootView;
    this.btnOption1 = btnOption1;
  }

  /**
   * Both updates start from the same stateB snapshot, so stateA ends as (stateB + 111) % 128; for
   * example, stateB = 1 gives 112.
   */
  @NonNull
  public final MaterialButton getRootView() {
    int current = stateB;
    int next = current + 119;
    stateA = next % 128;
    MaterialButton root = this.rootView;
    int next2 = current + 111;
    stateA = next2 % 128;
    return root;
  }

  @NonNull
  public static ItemPersonalInfoQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    int next = stateA + 83;
    stateB = next % 128;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalInfoQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so the returned view is the inflated button itself.
    View root = inflater.inflate(R.layout.item_personal_info_questions, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      int next = stateB + 5;
      stateA = next % 128;
      parent.addView(root);
      int next2 = stateA + 31;
      stateB = next2 % 128;
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalInfoQuestionsBinding bind(@NonNull View rootView) {
    int next = stateB + 35;
    stateA = next % 128;
    // No child lookup is needed because the layout root is the button; a root of any other type
    // makes the cast throw ClassCastException.
    if (rootView != null) {
      MaterialButton button = (MaterialButton) rootView;
      ItemPersonalInfoQuestionsBinding binding = new ItemPersonalInfoQuestionsBinding(button, button);
      int next2 = stateB + 37;
      stateA = next2 % 128;
      return binding;
    }
    // Reached only when rootView is null; the exception message comes from decodeString.
    char[] seed = {};
    char[] encoded = {};
    char seedMask = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    int keyOffset = -1 - android.os.Process.getGidForName("");
    char[] key = {};
    Object[] result = new Object[1];
    decodeString(seed, encoded, seedMask, keyOffset, key, result);
    String message = ((String) result[0]).intern();
    throw new NullPointerException(message);
  }

  // Rebuilds an obfuscated string; the result is stored in out[0].
  private static void decodeString(char[] seed, char[] encoded, char seedMask, int keyOffset,
      char[] key, Object[] out) {
    // The seed and key are copied so that the mixing below does not change the caller's arrays.
    // Adjusting entry 0 of the seed and entry 2 of the key requires at least one seed entry and at
    // least three key entries.
    try {
      CharIntHolder state = new CharIntHolder();
      int seedLength = seed.length;
      char[] seedCopy = new char[seedLength];
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      System.arraycopy(seed, 0, seedCopy, 0, seedLength);
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      seedCopy[0] ^= seedMask;
      keyCopy[2] += (char) keyOffset;
      int length = encoded.length;
      char[] decoded = new char[length];
      state.index = 0;
      // For each character, two reflective calls read indices from state, a third call receives
      // state, then a fourth produces a new key character.
      while (state.index < length) {
        int next = sequenceA + 99;
        sequenceB = next % 128;
        int firstIndex;
        try {
          Object[] args = {state};
          Object method = MethodLookup.getCached(-616750766);
          if (method == null) {
            int code = 362 - Color.argb(0, 0, 0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int size = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char tag = (char) (Color.green(0) + 48927);
            byte minusOne = (byte) -1;
            byte zero = (byte) (minusOne + 1);
            method = MethodLookup.resolve(code, size, tag, 1699824844, false,
                decodeLiteral(minusOne, zero, (byte) (zero | 0xe)), new Class[]{Object.class});
          }
          // firstIndex selects an entry of keyCopy, and secondIndex selects an entry of seedCopy
          // and of keyCopy.
          firstIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        int secondIndex;
        try {
          Object[] args = {state};
          Object method = MethodLookup.getCached(-2127209001);
          if (method == null) {
            method = MethodLookup.resolve(Drawable.resolveOpacity(0, 0) + 60,
                ExpandableListView.getPackedPositionType(0L) + 6,
                (char) (Color.argb(0, 0, 0, 0) + 43249), 1062811721, false, "",
                new Class[]{Object.class});
          }
          secondIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // The seed is cycled with index % 4, so it needs at least min(4, encoded.length) entries.
        int mixed = seedCopy[state.index % 4] * 32718;
        char keyChar = keyCopy[firstIndex];
        try {
          Object[] args = new Object[3];
          args[2] = (int) keyChar;
          args[1] = mixed;
          args[0] = state;
          Object method = MethodLookup.getCached(1900689338);
          if (method == null) {
            int code = TextUtils.indexOf("", '0', 0, 0) + 375;
            int size = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
            char tag = (char) (58975 - TextUtils.lastIndexOf("", '0', 0, 0));
            byte minusOne = (byte) -1;
            byte zero = (byte) (minusOne + 1);
            method = MethodLookup.resolve(code, size, tag, -819572188, false,
                decodeLiteral(minusOne, zero, (byte) zero),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        int mixed2 = seedCopy[secondIndex] * 32718;
        char keyChar2 = keyCopy[firstIndex];
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = (int) keyChar2;
          args[0] = mixed2;
          Object method = MethodLookup.getCached(622277679);
          if (method == null) {
            int code = ExpandableListView.getPackedPositionType(0L) + 448;
            int size = TextUtils.indexOf("", "") + 6;
            char tag = (char) (59491 - TextUtils.getTrimmedLength(""));
            byte minusOne = (byte) -1;
            byte zero = (byte) (minusOne + 1);
            method = MethodLookup.resolve(code, size, tag, -1686416975, false,
                decodeLiteral(minusOne, zero, (byte) (zero + 1)), new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // Writing the results back at secondIndex makes later characters depend on earlier ones.
        keyCopy[secondIndex] = charValue;
        seedCopy[secondIndex] = state.value;
        // The encoded character is XORed with the updated seed entry and the three key terms; the
        // cast keeps only the low 16 bits.
        decoded[state.index] = (char) (int) (encoded[state.index] ^ seedCopy[secondIndex]
            ^ (xorKeyLong ^ 0x44faa26c9055767dL)
            ^ (int) (xorKeyInt ^ 0x44faa26c9055767dL)
            ^ (char) (int) (xorKeyChar ^ 0x44faa26c9055767dL));
        // The index is advanced here directly, after every step for this character has finished.
        state.index++;
      }
      String result = new String(decoded);
      int next = sequenceB + 115;
      sequenceA = next % 128;
      out[0] = result;
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  // Builds a short string from encodedBytes.
  private static String decodeLiteral(int literalMeta1, int literalMeta2, short literalMeta3) {
    // The result has 1 - 3 * literalMeta2 bytes, and the call sites pass 0, which gives 1 byte.
    // The first byte is literalMeta3 * 4 + 66, and each later byte subtracts the next table entry,
    // starting at index literalMeta1 + 5.
    int value = literalMeta3 * 4 + 66;
    byte[] table = encodedBytes;
    int length = 1 - literalMeta2 * 3;
    int index = literalMeta1 + 4;
    byte[] bytes = new byte[length];
    int position;
    if (table == null) {
      value += -length;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int nextPosition = position + 1;
      index++;
      bytes[position] = (byte) value;
      if (nextPosition == length) {
        return new String(bytes, 0);
      }
      value += -table[index];
      position = nextPosition;
    }
  }

  /**
   * The erased cast rethrows the original throwable unchanged, and the RuntimeException return
   * type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
    throw (T) th;
  }
}
