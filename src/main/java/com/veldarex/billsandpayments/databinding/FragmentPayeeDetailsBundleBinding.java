/*
 * Binds the fragment_payee_details_bundle layout. The inflate methods create the view tree, and
 * bind looks up the continue-button and payee-details children by id. It wraps each child in its
 * own binding and stores both, with the root ConstraintLayout, in a new instance. Every public
 * method also updates the static counters guardValue and guardCounter by adding an odd constant
 * modulo 128, and uses the parity of the sum to pick a branch, so these counters are shared across
 * all instances and calls. When a required child is missing, bind builds a message with
 * decodeString, which maps characters through reflectively resolved methods, and throws
 * NullPointerException.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentPayeeDetailsBundleBinding implements ViewBinding {
  /**
   * Supplies the running-sum deltas read by decodeBytes; its first element is also passed as byte
   * arguments to decodeBytes from decodeString.
   */
  private static final byte[] cipherBytes = {};
  /**
   * Only its low four bits are used, as the first decodeBytes argument when loading the
   * character-mapping method.
   */
  private static final int keyMask;
  /**
   * Counters that decodeString updates modulo 128: sums from sequenceIndex are written to
   * sequenceNext, and the final XOR loop writes sums from sequenceNext back to sequenceIndex;
   * parity picks between the two per-character paths.
   */
  private static int sequenceIndex;
  private static int sequenceNext;
  /**
   * Written alternately by the binding methods, each from the other plus an odd constant, modulo
   * 128; they carry no view data.
   */
  private static int guardValue;
  private static int guardCounter;
  /**
   * Table that decodeString first maps character by character, then indexes as rows of width
   * entries (row * width + column) when decoding pairs.
   */
  private static char[] encodedChars;
  /**
   * Mapped through the same reflected method as encodedChars; the result becomes width, the row
   * length in every pair index computation.
   */
  private static char trailerChar;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final ComponentPayeeDetailsBinding componentPayeeDetails;

  static {
            keyMask = 194;
            sequenceIndex = 0;
            sequenceNext = 1;
            guardValue = 0;
            guardCounter = 1;
            encodedChars = new char[]{};
            trailerChar = '\u0CF3';
  }


  /**
   * Private, so instances come only from bind, which has already checked that both child views
   * exist.
   */
  private FragmentPayeeDetailsBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull ComponentPayeeDetailsBinding componentPayeeDetails) {
            this.rootView = rootView;
            this.componentContinue = componentContinue;
            this.componentPayeeDetails = componentPayeeDetails;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Reads guardCounter and writes guardValue; from the initial values, 1 + 35 = 36 is even, so a
    // first call skips the branch and returns getRootLayout().
    int i2 = guardCounter + 35;
    guardValue = i2 % 128;
    if (i2 % 2 != 0) {
      getRootLayout();
      Object obj = null;
      obj.hashCode();
      throw null;
    }
            // Only widens the ConstraintLayout from getRootLayout() to View, as the ViewBinding
            // interface requires.
            return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
            // Continuing the first-call trace, guardValue 36 + 31 = 67 goes into guardCounter; 67
            // is odd, so the stored root is returned.
            int i2 = guardValue + 31;
            guardCounter = i2 % 128;
            if (i2 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
      throw null;
    }
            return this.rootView;
  }

  @NonNull
  public static FragmentPayeeDetailsBundleBinding inflate(@NonNull LayoutInflater inflater) {
            int i2 = guardCounter + 65;
            guardValue = i2 % 128;
    // Delegates with no parent and attachToParent false, so the addView step of the three-argument
    // overload is never reached from here and the view stays detached.
    FragmentPayeeDetailsBundleBinding inflate = inflate(inflater, null, false);
    int i4 = guardValue + 115;
    guardCounter = i4 % 128;
    if (i4 % 2 == 0) {
      Object obj = null;
      obj.hashCode();
      throw null;
    }
            return inflate;
  }

  @NonNull
  public static FragmentPayeeDetailsBundleBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
            int i2 = guardValue + 113;
            guardCounter = i2 % 128;
            View inflate;
            // Both arms of this parity test run identical code, so the counter value does not
            // change what is inflated.
            if (i2 % 2 == 0) {
                // attachToRoot is false in both arms, so parent only supplies layout parameters to
                // the inflated root; attaching, when requested, happens below through addView.
                inflate = inflater.inflate(R.layout.fragment_payee_details_bundle, parent, false);
                if (!attachToParent) {
                    return bind(inflate);
                }
            } else {
                inflate = inflater.inflate(R.layout.fragment_payee_details_bundle, parent, false);
                if (!attachToParent) {
                    return bind(inflate);
                }
            }
            int i3 = guardValue + 115;
            guardCounter = i3 % 128;
                // Reached only when attachToParent is true; parent must then be non-null, or
                // addView throws NullPointerException.
                parent.addView(inflate);
                int i5 = guardValue + 61;
                guardCounter = i5 % 128;
    // Binding after attaching means the returned binding wraps the same view that parent now
    // holds.
    return bind(inflate);
  }

  @NonNull
  public static FragmentPayeeDetailsBundleBinding bind(@NonNull View rootView) {
    int i2 = guardValue + 99;
    guardCounter = i2 % 128;
    // id is reused in the error message at the end, so it always holds the id of the last child
    // looked up, which is the one found missing.
    int id = R.id.component_continue;
    View viewById = ViewBindings.findChildViewById(rootView, id);
    if (viewById != null) {
        int i4 = guardCounter + 7;
        guardValue = i4 % 128;
        if (i4 % 2 != 0) {
            ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(viewById);
            ViewBindings.findChildViewById(rootView, R.id.component_payee_details);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
      // Children are bound in order, continue button first; if the payee-details child is then
      // missing, this first binding is discarded and the error names component_payee_details.
      ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(viewById);
      id = R.id.component_payee_details;
      View viewById2 = ViewBindings.findChildViewById(rootView, id);
      if (viewById2 != null) {
        ComponentPayeeDetailsBinding bind2 = ComponentPayeeDetailsBinding.bind(viewById2);
        // The cast requires the layout root to be a ConstraintLayout; any other root type fails
        // here with ClassCastException.
        FragmentPayeeDetailsBundleBinding fragmentPayeeDetailsBundleBinding = new FragmentPayeeDetailsBundleBinding((ConstraintLayout) rootView, bind, bind2);
        int i5 = guardValue + 81;
        guardCounter = i5 % 128;
        return fragmentPayeeDetailsBundleBinding;
      }
    }
    // Reached when either lookup returns null; getResourceName turns the failing id into its full
    // resource name, appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    char[] cs = {};
    // The output length and the subtraction key for decodeString are computed from platform calls
    // with fixed arguments rather than stored as literals.
    int indexOf = 30 - TextUtils.indexOf("", '0', 0, 0);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    Object[] objArr = new Object[1];
    decodeString(cs, indexOf, (byte) (107 - (zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1)), objArr);
    // intern() yields the canonical instance of the decoded prefix; concat appends the resource
    // name with no separator.
    String concat = ((String) objArr[0]).intern().concat(missingId);
    NullPointerException nullPointerException = new NullPointerException(concat);
    throw nullPointerException;
  }

  // Decodes an obfuscated string and stores it in objArr[0].
  private static void decodeString(char[] cArr, int i, byte b, Object[] objArr) {
    // Every exception inside is funnelled into failure through break decode, unwrapped once via
    // getCause, since Method.invoke wraps target exceptions in InvocationTargetException, and
    // rethrown unchecked through rethrow.
    try {
      ParsedFields objectManager = new ParsedFields();
      char[] chars = FragmentPayeeDetailsBundleBinding.encodedChars;
      Throwable failure;
      decode: {
        // A null table skips the mapping pass; otherwise elements are replaced by results of the
        // reflected int-to-char method, and the mapped copy replaces chars for the pair lookups
        // below.
        if (chars != null) {
          int length = chars.length;
          char[] table = new char[length];
          int i3 = 0;
          while (i3 < length) {
            int i4 = sequenceIndex + 1;
            sequenceNext = i4 % 128;
            if (i4 % 2 == 0) {
              char c = chars[i3];
              char charValue;
              try {
                Object[] objArr2 = {(int) c};
                // find is tried first by numeric key; only when it returns null is the method
                // loaded, with arguments computed from platform calls and decodeBytes.
                Object method = MethodLookup.find(1367257159);
                if (method == null) {
                  int i5 = Color.alpha(0) + 320;
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  int i6 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
                  char c1 = (char) (3212 - MotionEvent.axisFromString(""));
                  byte b1 = (byte) (keyMask & 0xf);
                  byte b2 = (byte) cipherBytes[0];
                  method = MethodLookup.load(i5, i6, c1, -283978279, false, decodeBytes(b1, b2, (byte) b2),
                      new Class[]{int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, objArr2);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              table[i3] = charValue;
              i3 >>>= 1;
              continue;
            }
            char c = chars[i3];
            char charValue;
            try {
              Object[] objArr2 = {(int) c};
              Object method = MethodLookup.find(1367257159);
              if (method == null) {
                int i5 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 320;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int i6 = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                char c1 = (char) (3213 - (ViewConfiguration.getTapTimeout() >> 16));
                byte b1 = (byte) (keyMask & 0xf);
                byte b2 = (byte) cipherBytes[0];
                method = MethodLookup.load(i5, i6, c1, -283978279, false, decodeBytes(b1, b2, (byte) b2),
                    new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, objArr2);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            table[i3] = charValue;
            i3++;
          }
          chars = table;
        }
        char c = trailerChar;
        char width;
        try {
          Object[] objArr2 = {(int) c};
          Object method = MethodLookup.find(1367257159);
          if (method == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            int i5 = 320 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1);
            int i6 = View.combineMeasuredStates(0, 0) + 6;
            char c1 = (char) (TextUtils.lastIndexOf("", '0', 0) + 3214);
            byte b1 = (byte) (keyMask & 0xf);
            byte b2 = (byte) cipherBytes[0];
            method = MethodLookup.load(i5, i6, c1, -283978279, false, decodeBytes(b1, b2, (byte) b2),
                new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, objArr2);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        // cArr2 has exactly i characters, so cArr must hold at least i input characters.
        char[] cArr2 = new char[i];
        int count;
        // An odd length leaves a final unpaired character that is only shifted down by b; e.g. i =
        // 5 decodes index 4 here, sets count = 4 and pairs (0,1) and (2,3) below.
        if (i % 2 != 0) {
          int i3 = sequenceIndex + 99;
          sequenceNext = i3 % 128;
          count = i - 1;
          cArr2[count] = (char) (cArr[count] - b);
        } else {
          count = i;
        }
        if (count > 1) {
          int i3 = sequenceIndex + 73;
          sequenceNext = i3 % 128;
          // objectManager is passed as every Object argument of the reflected methods, so the
          // coordinates read after those calls (first, second, third, stride) are whatever it
          // holds then.
          objectManager.index = 0;
          while (objectManager.index < count) {
            objectManager.charA = cArr[objectManager.index];
            objectManager.charB = cArr[objectManager.index + 1];
            // Identical characters in a pair bypass the table and are each shifted down by b.
            if (objectManager.charA == objectManager.charB) {
              cArr2[objectManager.index] = (char) (objectManager.charA - b);
              cArr2[objectManager.index + 1] = (char) (objectManager.charB - b);
            } else {
              int result;
              try {
                Object[] args = new Object[13];
                args[12] = objectManager;
                args[11] = (int) width;
                args[10] = objectManager;
                args[9] = objectManager;
                args[8] = (int) width;
                args[7] = objectManager;
                args[6] = objectManager;
                args[5] = (int) width;
                args[4] = objectManager;
                args[3] = objectManager;
                args[2] = (int) width;
                args[1] = objectManager;
                args[0] = objectManager;
                Object method = MethodLookup.find(-171403031);
                if (method == null) {
                  int i5 = (KeyEvent.getMaxKeyCode() >> 16) + 112;
                  int i6 = TextUtils.indexOf("", "", 0) + 6;
                  char c1 = (char) View.resolveSizeAndState(0, 0, 0);
                  byte b1 = (byte) cipherBytes[0];
                  byte b2 = (byte) b1;
                  method = MethodLookup.load(i5, i6, c1, 1269103991, false, decodeBytes(b1, b2, (byte) b2),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                result = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              // result equal to third selects the case where a second reflected method returns one
              // table position directly; the partner position is stride * width + third.
              if (result == objectManager.third) {
                int position;
                try {
                  Object[] args = new Object[11];
                  args[10] = objectManager;
                  args[9] = (int) width;
                  args[8] = objectManager;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = objectManager;
                  args[4] = objectManager;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = objectManager;
                  args[0] = objectManager;
                  Object method = MethodLookup.find(-269196218);
                  if (method == null) {
                    int i5 = 302 - (ViewConfiguration.getTapTimeout() >> 16);
                    int i6 = 6 - TextUtils.indexOf("", "", 0);
                    char c1 = (char) (MotionEvent.axisFromString("") + 17107);
                    byte b1 = (byte) cipherBytes[0];
                    method = MethodLookup.load(i5, i6, c1, 1368916440, false,
                        decodeBytes((byte) 3, b1, (byte) b1),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  position = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                int i5 = objectManager.stride * width + objectManager.third;
                cArr2[objectManager.index] = chars[position];
                cArr2[objectManager.index + 1] = chars[i5];
              } else if (objectManager.first == objectManager.stride) {
                objectManager.second = (objectManager.second + width - 1) % width;
                objectManager.third = (objectManager.third + width - 1) % width;
                int i5 = objectManager.first * width + objectManager.second;
                int i6 = objectManager.stride * width + objectManager.third;
                cArr2[objectManager.index] = chars[i5];
                cArr2[objectManager.index + 1] = chars[i6];
              } else {
                // Otherwise the column values are exchanged: the first output uses row first with
                // column third, the second uses row stride with column second.
                int i5 = objectManager.first * width + objectManager.third;
                int i6 = objectManager.stride * width + objectManager.second;
                cArr2[objectManager.index] = chars[i5];
                cArr2[objectManager.index + 1] = chars[i6];
              }
            }
            // Stepping by two from 0 keeps index even, so with an even count index + 1 stays below
            // count.
            objectManager.index += 2;
          }
        }
        int i3 = 0;
        while (i3 < i) {
          int i4 = sequenceNext;
          int i5 = i4 + 43;
          sequenceIndex = i5 % 128;
          // Every output character, paired or not, is finally XORed with the same constant; the
          // counter updates around it do not change the result.
          cArr2[i3] ^= 0x359a;
          i3++;
          int i7 = i4 + 65;
          sequenceIndex = i7 % 128;
        }
        objArr[0] = new String(cArr2);
        return;
      }
      // Reached only via break decode, after a reflected lookup or call failed.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable th) {
      // rethrow always throws, so this throw statement only satisfies the compiler while letting
      // checked exceptions escape without a throws clause.
      throw rethrow(th);
    }
  }

  // Builds a string from the cipher bytes as a running sum.
  private static String decodeBytes(short value1, short value2, byte value3) {
    // Fills result[0..end] with a running sum that starts at value1 + 117 and adds successive
    // cipherBytes from index 5 - 4 * value2. The array size 1 - 2 * value3 is positive only for
    // value3 <= 0; e.g. value3 = -2 gives 5 bytes and end = 4.
    int start = 5 - (value2 * 4);
    int length = value3 * 2;
    int shift = value1 + 117;
    byte[] buffer = cipherBytes;
    byte[] result = new byte[1 - length];
    int end = 0 - length;
    int index = -1;
    if (buffer == null) {
      shift = end + start;
      start++;
      index = -1;
    }
    while (true) {
      index++;
      result[index] = (byte) shift;
      // The check comes before the addition, so the last stored byte consumes no delta: end + 1
      // outputs read only end cipher bytes.
      if (index == end) {
        break;
      }
      int steppedShift = shift;
      shift = steppedShift + buffer[start];
      start++;
    }
    // This constructor takes each byte as the low eight bits of a char whose high byte is 0.
    return new String(result, 0);
  }

  /**
   * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown unchanged;
   * the RuntimeException return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

}
