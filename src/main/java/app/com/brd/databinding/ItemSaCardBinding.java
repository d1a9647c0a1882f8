/*
 * Binds the item_sa_card layout. The inflate overloads expand the layout, optionally add it to a
 * parent, and pass the view to bind. bind finds the card and ivCardImage children by id and stores
 * them with the root FrameLayout. When a required child is missing, bind builds a message prefix
 * through transformChars and throws NullPointerException with the missing resource's name
 * appended. transformChars calls reflective methods taken from MethodCache, loading them with
 * names from buildName when they are not cached, and every method advances the shared static
 * counters modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import reflect.MethodCache;
import reflect.ShiftCursor;

public final class ItemSaCardBinding implements ViewBinding {
  /**
   * Byte table that buildName walks, subtracting each entry from a running value to produce the
   * next byte of a method name.
   */
  private static final byte[] unsafeBeginParams = {};

  private static final int unsafeEndParams = 172;

  // Flow-state counters, updated on every call.
  private static int opCounterB = 0;

  private static int opCounterA = 1;

  private static int stateA = 0;

  private static int stateB = 1;

  /**
   * Passed as the second int argument to the per-character method in transformChars.
   */
  private static int decodeKey = -1215772488;

  /**
   * Root of the inflated layout; bind casts the passed view to FrameLayout before storing it here.
   */
  private final FrameLayout rootView;

  public final CardView30r card;

  public final ImageView ivCardImage;

  @Override
  public final View getRoot() {
    int step = stateB + 43;
    stateA = step % 128;
    if (step % 2 != 0) {
      getRootFrame();
      ((Object) null).hashCode();
      throw null;
    }
    FrameLayout root = getRootFrame();
    int next = stateA + 37;
    stateB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return root;
  }

  /**
   * Returns the stored root and advances stateB from stateA; getRoot delegates here.
   */
  public final FrameLayout getRootFrame() {
    int current = stateA;
    int step = current + 105;
    stateB = step % 128;
    FrameLayout rootView = this.rootView;
    int next = current + 3;
    stateB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  public static ItemSaCardBinding inflate(LayoutInflater inflater) {
    int step = stateA + 37;
    stateB = step % 128;
    // Delegates with no parent and no attachment, so the returned root has no parent until the
    // caller adds it.
    ItemSaCardBinding binding = inflate(inflater, null, false);
    int next = stateA + 37;
    stateB = next % 128;
    if (next % 2 == 0) {
      int crash = 16 / 0;
    }
    return binding;
  }

  public static ItemSaCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent only for layout params, so attachment happens
    // solely through the explicit addView below.
    View view = inflater.inflate(R.layout.item_sa_card, parent, false);
    if (attachToParent) {
      int step = stateA + 43;
      stateB = step % 128;
      if (step % 2 == 0) {
        parent.addView(view);
        throw null;
      }
      // Reached only when attachToParent is true, so parent must be non-null in that case or
      // addView throws.
      parent.addView(view);
      int next = stateB + 75;
      stateA = next % 128;
    }
    ItemSaCardBinding binding = bind(view);
    int after = stateB + 3;
    stateA = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return binding;
  }

  public static ItemSaCardBinding bind(View rootView) {
    int step = stateA + 21;
    stateB = step % 128;
    // id tracks the child being looked up, so the exception message below names whichever view was
    // missing first.
    int id = R.id.card;
    CardView30r card = (CardView30r) ViewBindings.findChildViewById(rootView, R.id.card);
    if (card != null) {
      int next = stateA + 41;
      stateB = next % 128;
      id = R.id.ivCardImage;
      ImageView ivCardImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCardImage);
      if (ivCardImage != null) {
        // The root must be a FrameLayout or this cast throws ClassCastException.
        FrameLayout layout = (FrameLayout) rootView;
        return new ItemSaCardBinding(layout, card, ivCardImage);
      }
    }
    // getResourceName turns the missing id into its full "package:type/entry" name for the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    // TextUtils.indexOf on an empty string over range 0..0 returns -1, so offset evaluates to 238.
    int offset = 237 - TextUtils.indexOf("", '0', 0, 0);
    char[] encoded = {};
    int length = (ViewConfiguration.getTapTimeout() >> 16) + 31;
    int rotation = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13;
    Object[] result = new Object[1];
    transformChars(offset, encoded, length, rotation, false, result);
    // transformChars leaves its decoded String in result[0]; the resource name is appended to it.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  private ItemSaCardBinding(FrameLayout rootView, CardView30r card, ImageView ivCardImage) {
    this.rootView = rootView;
    this.card = card;
    this.ivCardImage = ivCardImage;
  }

  // Decodes data into buffer[0]: shifts each char, maps it through a resolved method,
  // then rotates and optionally reverses the result.
  private static void transformChars(
          int offset,
          char[] data,
          int length,
          int rotation,
          boolean reverse,
          Object[] buffer) {
    // Any Throwable, checked or not, is funnelled through rethrow so this method needs no throws
    // clause.
    try {
      ShiftCursor cursor = new ShiftCursor();
      // The output is sized by length, not by data.length, so data must hold at least length
      // chars.
      char[] resultData = new char[length];
      cursor.index = 0;
      Throwable failure;
      decode:
      while (true) {
        if (cursor.index < length) {
          cursor.current = data[cursor.index];
          // Adds offset to the source char, and the char cast wraps the sum to 16 bits. For
          // example, offset 238 and char 10 give 248.
          resultData[cursor.index] = (char) (offset + cursor.current);
          int index = cursor.index;
          char shifted = resultData[index];
          int key = decodeKey;
          char decoded;
          try {
            Object[] args = new Object[2];
            args[1] = key;
            args[0] = (int) shifted;
            // Looks the per-character method up by numeric key. If it is not cached, it is loaded
            // with a name from buildName and an (int, int) signature.
            Object method = MethodCache.lookup(590080652);
            if (method == null) {
              int first = KeyEvent.getDeadChar(0, 0) + 448;
              int second = 5 - TextUtils.indexOf("", '0', 0, 0);
              char third = (char) (TextUtils.indexOf("", '0', 0) + 59492);
              byte tag = (byte) 0;
              byte tagCopy = (byte) tag;
              method = MethodCache.load(first, second, third, -1656254702, false,
                      buildName(tag, tagCopy, (byte) tagCopy), new Class[]{int.class, int.class});
            }
            // Invoked statically with a null receiver; the Character it returns replaces the
            // shifted char in place.
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            // Any failure leaves the loop with failure set, so it can be unwrapped below.
            failure = thrown;
            break;
          }
          resultData[index] = decoded;
          try {
            // This loop body never increments cursor.index itself, so progress through the data
            // depends on this call receiving the cursor.
            Object[] args = {cursor, cursor};
            Object method = MethodCache.lookup(-490233314);
            if (method == null) {
              int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 508;
              float complexToFloat = TypedValue.complexToFloat(0);
              int second = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              char third = (char) (22440
                      - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
              byte tag = (byte) 1;
              byte tagLow = (byte) (tag - 1);
              method = MethodCache.load(first, second, third, 1554761600, false,
                      buildName(tag, tagLow, (byte) tagLow), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
          int counter = opCounterA + 71;
          opCounterB = counter % 128;
          continue;
        }
        // Left-rotates the result by rotation positions. For length 5 and shift 2, "abcde" becomes
        // "cdeab". rotation must not exceed length, or arraycopy throws.
        if (rotation > 0) {
          int counter = opCounterB + 99;
          opCounterA = counter % 128;
          cursor.shift = rotation;
          // A copy is needed because both arraycopy calls write into resultData while reading the
          // original order.
          char[] copy = new char[length];
          System.arraycopy(resultData, 0, copy, 0, length);
          System.arraycopy(copy, 0, resultData, length - cursor.shift, cursor.shift);
          System.arraycopy(copy, cursor.shift, resultData, 0, length - cursor.shift);
        }
        if (reverse) {
          char[] reversed = new char[length];
          cursor.index = 0;
          while (cursor.index < length) {
            int counter = opCounterA + 41;
            opCounterB = counter % 128;
            if (counter % 2 != 0) {
              reversed[cursor.index] = resultData[cursor.index * length];
              try {
                Object[] args = {cursor, cursor};
                Object method = MethodCache.lookup(-490233314);
                if (method == null) {
                  int first = Color.red(0) + 508;
                  int second = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  char third = (char) (22442 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                  byte tag = (byte) 1;
                  byte tagLow = (byte) (tag - 1);
                  method = MethodCache.load(first, second, third, 1554761600, false,
                          buildName(tag, tagLow, (byte) tagLow), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
            } else {
              // Mirrors the index. With length 5, position 0 reads element 4 and position 4 reads
              // element 0.
              reversed[cursor.index] = resultData[length - cursor.index - 1];
              try {
                Object[] args = {cursor, cursor};
                Object method = MethodCache.lookup(-490233314);
                if (method == null) {
                  int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 508;
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  int second = 3 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                  char third = (char) (View.MeasureSpec.getSize(0) + 22441);
                  byte tag = (byte) 1;
                  byte tagLow = (byte) (tag - 1);
                  method = MethodCache.load(first, second, third, 1554761600, false,
                          buildName(tag, tagLow, (byte) tagLow), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
            }
          }
          // The reversed array replaces the working array, so the string built below reflects the
          // reversal.
          resultData = reversed;
        }
        buffer[0] = new String(resultData);
        return;
      }
      // Reflective calls wrap the real exception in InvocationTargetException, so the cause is
      // thrown when present and the wrapper otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a lookup name from the byte table.
  private static String buildName(short base, byte position, short size) {
    // Each output byte starts from value, which begins at 99 - base; every later byte subtracts
    // the next table entry. The name has size * 3 + 1 bytes, and the table is read from index 4 -
    // position * 2.
    int value = 99 - base;
    byte[] table = unsafeBeginParams;
    int length = size * 3 + 1;
    int index = 4 - position * 2;
    byte[] out = new byte[length];
    int count;
    if (table == null) {
      count = 0;
      value += -length;
      index++;
    } else {
      count = 0;
    }
    while (true) {
      out[count] = (byte) value;
      if (++count == length) {
        // The hibyte constructor with 0 maps each byte to a char whose upper 8 bits are zero.
        return new String(out, 0);
      }
      value += -table[index];
      index++;
    }
  }

  /**
   * Generic erasure makes the cast unchecked, so any Throwable, checked or not, escapes unchanged.
   * The RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
