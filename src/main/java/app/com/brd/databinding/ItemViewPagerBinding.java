/*
 * Binds the item_view_pager layout by inflating it, finding its ivImage child and holding the root
 * ConstraintLayout and that image view together. Both inflate variants end in bind, which either
 * builds the holder or throws a NullPointerException naming the missing id. The message prefix
 * comes from decode, which builds each character in a loop whose helpers are fetched through
 * MethodLookup and cached by numeric id. Static counters are rewritten on most calls and are
 * shared by every caller of the class.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ItemViewPagerBinding implements ViewBinding {
  private static final byte[] NAME_DATA = {};
  /**
   * Masked with 0x2f to give methodName its first argument: 93 & 47 = 13.
   */
  private static final int NAME_SEED;
  /**
   * decodeCounter and decodeSeed are rewritten by decode; callCounter and callSeed by the binding
   * methods. Each assignment takes a sum modulo 128, so values stay in 0..127.
   */
  private static int decodeCounter;
  private static int decodeSeed;
  private static int callCounter;
  private static int callSeed;
  /**
   * These three values are each combined with the same 64-bit constant when an output character is
   * formed in decode.
   */
  private static long xorLong;
  private static int xorInt;
  private static char xorChar;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  static {
    NAME_SEED = 93;
    decodeCounter = 0;
    decodeSeed = 1;
    callCounter = 0;
    callSeed = 1;
    xorLong = 4970463725918451325L;
    xorInt = -1873447299;
    xorChar = '\u74b3';
  }

  /**
   * Private, so instances come only from bind after the image view has been found.
   */
  private ItemViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Starting from callSeed 1, counter is 98 and callCounter becomes 98.
    int counter = callSeed + 97;
    callCounter = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is created without layout params from a parent.
   */
  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    int counter = callCounter + 79;
    callSeed = counter % 128;
    return inflate(inflater, null, counter % 2 == 0);
  }

  /**
   * Passes false to LayoutInflater and calls addView itself when asked, so bind receives the same
   * root either way. A non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int counter = callCounter + 81;
    callSeed = counter % 128;
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      int attachCounter = callSeed + 75;
      callCounter = attachCounter % 128;
      parent.addView(root);
    }
    ItemViewPagerBinding bind = bind(root);
    int bindCounter = callSeed + 93;
    callCounter = bindCounter % 128;
    return bind;
  }

  /**
   * Looks up ivImage among the descendants of rootView. rootView is cast to ConstraintLayout, so
   * it must be the root of this layout.
   */
  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    int counter = callSeed + 51;
    callCounter = counter % 128;
    if (counter % 2 != 0) {
      ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivImage);
      throw null;
    }
    ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivImage);
    if (ivImage != null) {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      ItemViewPagerBinding itemViewPagerBinding = new ItemViewPagerBinding(constraintLayout, ivImage);
      int resultCounter = callCounter + 89;
      callSeed = resultCounter % 128;
      return itemViewPagerBinding;
    }
    // The resource name of the missing id is appended after the decoded prefix, so the message
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(R.id.ivImage);
    char[] seed = {};
    char[] encoded = {};
    char seedMask = (char) (62790 - TextUtils.indexOf("", ""));
    int keyOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1634244225;
    char[] keyTable = {};
    Object[] result = new Object[1];
    // decode has no return value; it delivers the string through result[0].
    decode(seed, encoded, seedMask, keyOffset, keyTable, result);
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an encrypted message into result[0], using helper methods looked up by reflection.
  private static void decode(char[] seed, char[] encoded, char seedMask, int keyOffset,
      char[] keyTable, Object[] result) {
    // Any failure, checked or not, leaves through rethrow without wrapping.
    try {
      CharIntHolder holder = new CharIntHolder();
      int seedLength = seed.length;
      char[] seedCopy = new char[seedLength];
      int keyLength = keyTable.length;
      char[] keyCopy = new char[keyLength];
      // The loop mutates seed and key in place, so it works on copies and leaves the caller's
      // arrays unchanged.
      System.arraycopy(seed, 0, seedCopy, 0, seedLength);
      System.arraycopy(keyTable, 0, keyCopy, 0, keyLength);
      seedCopy[0] ^= seedMask;
      keyCopy[2] += (char) keyOffset;
      int encodedLength = encoded.length;
      char[] output = new char[encodedLength];
      // holder carries the loop cursor and a running value. The reflective helpers receive holder
      // and read or change both.
      holder.index = 0;
      while (holder.index < encodedLength) {
        int counter = decodeSeed + 79;
        decodeCounter = counter % 128;
        try {
          // find returns a cached Method for the id or null. On null, load resolves it by name and
          // parameter types.
          Object firstLookup = MethodLookup.find(-616750766);
          if (firstLookup == null) {
            int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 362;
            int second = Gravity.getAbsoluteGravity(0, 0) + 6;
            char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 48927);
            byte zero = (byte) 0;
            firstLookup = MethodLookup.load(first, second, key, 1699824844, false,
                methodName(zero, zero, zero), new Class[]{Object.class});
          }
          int firstIndex = (Integer) ((Method) firstLookup).invoke(null, new Object[]{holder});

          Object secondLookup = MethodLookup.find(-2127209001);
          if (secondLookup == null) {
            secondLookup = MethodLookup.load(TextUtils.lastIndexOf("", '0', 0, 0) + 61,
                TextUtils.indexOf("", "", 0, 0) + 6,
                (char) (43249 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 1062811721, false,
                "", new Class[]{Object.class});
          }
          int secondIndex = (Integer) ((Method) secondLookup).invoke(null, new Object[]{holder});

          // The seed slot cycles through the first four entries. With index 5, seedCopy[1] is
          // used, scaled by 32718.
          int scaledSeed = seedCopy[holder.index % 4] * 32718;
          char keyChar = keyCopy[firstIndex];
          Object updateLookup = MethodLookup.find(1900689338);
          if (updateLookup == null) {
            int first = 373 - TextUtils.indexOf("", '0', 0, 0);
            int second = TextUtils.indexOf("", '0') + 7;
            char key = (char) (58975 - TextUtils.lastIndexOf("", '0', 0));
            byte zero = (byte) 0;
            updateLookup = MethodLookup.load(first, second, key, -819572188, false,
                methodName((byte) 14, zero, zero), new Class[]{Object.class, int.class, int.class});
          }
          ((Method) updateLookup).invoke(null, new Object[]{holder, scaledSeed, (int) keyChar});

          int nextSeed = seedCopy[secondIndex] * 32718;
          char nextKey = keyCopy[firstIndex];
          Object mixLookup = MethodLookup.find(622277679);
          if (mixLookup == null) {
            int first = 448 - View.MeasureSpec.getSize(0);
            int second = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            char key = (char) (Color.alpha(0) + 59491);
            byte nameStart = (byte) (NAME_SEED & 0x2f);
            byte zero = (byte) 0;
            mixLookup = MethodLookup.load(first, second, key, -1686416975, false,
                methodName(nameStart, zero, zero), new Class[]{int.class, int.class});
          }
          char mixed = (Character) ((Method) mixLookup).invoke(null, new Object[]{nextSeed, (int) nextKey});

          // Writing the mixed key and holder.value back makes each character depend on the ones
          // before it.
          keyCopy[secondIndex] = mixed;
          seedCopy[secondIndex] = holder.value;
          // Each output character is the encoded character XORed with the updated seed character
          // and three constant-derived terms, truncated to 16 bits.
          output[holder.index] = (char) (int) (encoded[holder.index] ^ seedCopy[secondIndex]
              ^ (xorLong ^ 0x44faa26c9055767dL)
              ^ (int) (xorInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (xorChar ^ 0x44faa26c9055767dL));
          holder.index++;
        } catch (Throwable e) {
          // Reflection wraps the real failure; rethrow its cause when present.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Two characters of output become one String character each, in loop order.
      String decoded = new String(output);
      int counter = decodeCounter + 13;
      decodeSeed = counter % 128;
      if (counter % 2 == 0) {
        int crash = 93 / 0;
        result[0] = decoded;
        return;
      }
      result[0] = decoded;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds the name of a looked-up method from NAME_DATA.
  private static String methodName(int first, byte count, int offset) {
    // Produces count*4 + 1 bytes. The first byte is 122 - first*4, and each later byte subtracts
    // the next NAME_DATA entry from the previous one. With count 0 the loop returns after one byte
    // without reading NAME_DATA; first 13 gives a single byte of value 70.
    int last = count * 4;
    byte[] data = NAME_DATA;
    int value = 122 - first * 4;
    int position = 4 - offset * 2;
    byte[] chars = new byte[last + 1];
    int index;
    if (data == null) {
      value = -value + position;
      position++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      chars[index] = (byte) value;
      int next = index + 1;
      if (index == last) {
        // The String(byte[], int) constructor uses the second argument as each char's high byte,
        // so 0 maps every byte straight to a char.
        return new String(chars, 0);
      }
      value = -data[position] + value;
      position++;
      index = next;
    }
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates unchanged. The
    // RuntimeException return type lets callers write throw rethrow(...) and satisfy the compiler.
    throw (T) thrown;
  }
}
