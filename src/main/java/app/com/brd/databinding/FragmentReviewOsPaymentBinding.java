/*
 * Binds the inflated fragment_review_os_payment layout to typed fields: a nested proceed-to-pay
 * button binding, a nested review-payment binding and a ScrollView, under a ConstraintLayout root.
 * The inflate overloads inflate the layout without attaching it, add it to the parent only on
 * request, then hand it to bind. bind looks up each child by id in a fixed order and ends with a
 * NullPointerException naming the first missing id. The prefix of that message comes from
 * decodeChars, which turns a char array into a String pair by pair through reflectively resolved
 * helpers whose names decodeName builds. Static counters shared by all instances, and not
 * synchronized, are updated modulo 128 and their parity picks branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import support.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentReviewOsPaymentBinding implements ViewBinding {
  /**
   * decodeName reads successive bytes from this array as deltas, starting just past the position
   * derived from its second argument.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  /**
   * Each assignment to these counters takes a sum modulo 128, so they stay within 0..127;
   * stateIndexA and stateIndexB are used by decodeChars, stateCounter and stateTemp by the binding
   * methods.
   */
  private static int stateIndexA;
  private static int stateIndexB;
  private static int stateCounter;
  private static int stateTemp;
  /**
   * decodeChars passes each char of this table through a reflective int-to-Character call, then
   * indexes the result by grid position; if it is null that mapping step is skipped.
   */
  private static char[] encodedChars;
  /**
   * Mapped through the same reflective call as the table to give gridSize, the row width used in
   * every row*gridSize+column index.
   */
  private static char keyChar;

  @NonNull
  public final ComponentProceedToPayButtonBinding clBottom;

  @NonNull
  public final LayoutReviewPaymentBinding componentReviewPay;

  @NonNull
  public final ScrollView svTop;

  private final ConstraintLayout rootView;

  static {
    nameSeed = 240;
    stateIndexA = 0;
    stateIndexB = 1;
    stateCounter = 0;
    stateTemp = 1;
    encodedChars = new char[]{};
    keyChar = '\u0cf3';
  }

  /**
   * Only bind creates instances, and only after all three child views have been found.
   */
  private FragmentReviewOsPaymentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ComponentProceedToPayButtonBinding clBottom,
      @NonNull final LayoutReviewPaymentBinding componentReviewPay,
      @NonNull final ScrollView svTop) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.componentReviewPay = componentReviewPay;
    this.svTop = svTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Worked case: with stateCounter 0, i2 is 65, which is odd, so the root comes from
    // getRootLayout; then stateTemp 65 plus 25 gives 90, stateCounter becomes 90, and being even
    // the root is returned.
    int i2 = stateCounter + 65;
    stateTemp = i2 % 128;
    ConstraintLayout rootLayout;
    if (i2 % 2 == 0) {
      rootLayout = getRootLayout();
      int i3 = 98 / 0;
    } else {
      rootLayout = getRootLayout();
    }
    int i4 = stateTemp + 25;
    stateCounter = i4 % 128;
    if (i4 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootLayout;
  }

  @NonNull
  public static FragmentReviewOsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    int i2 = stateCounter + 61;
    stateTemp = i2 % 128;
    // Delegates with a null parent; the attach flag comes from the parity of stateCounter+61, e.g.
    // stateCounter 0 gives 61, odd, so false.
    FragmentReviewOsPaymentBinding inflate = inflate(inflater, null, i2 % 2 == 0);
    int i4 = stateCounter + 107;
    stateTemp = i4 % 128;
    if (i4 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return inflate;
  }

  @NonNull
  public static FragmentReviewOsPaymentBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached so the parent only supplies layout parameters; adding
    // it is done explicitly below.
    View view = inflater.inflate(R.layout.fragment_review_os_payment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(view);
      int i2 = stateCounter + 25;
      stateTemp = i2 % 128;
    }
    // Binding happens whether or not the view was attached, so the returned binding always wraps
    // the freshly inflated view.
    FragmentReviewOsPaymentBinding bind = bind(view);
    int i4 = stateCounter + 29;
    stateTemp = i4 % 128;
    if (i4 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return bind;
  }

  @NonNull
  public static FragmentReviewOsPaymentBinding bind(@NonNull View rootView) {
    int i2 = stateTemp + 115;
    stateCounter = i2 % 128;
    int i3 = i2 % 2;
    // id always holds the resource currently being looked up, so the failure path can report
    // exactly which child was missing.
    int id = R.id.clBottom;
    if (i3 != 0) {
      ViewBindings.findChildViewById(rootView, R.id.clBottom);
      ((Object) null).hashCode();
      throw null;
    }
    // Lookups run in order clBottom, component_review_pay, svTop, and the first one that returns
    // null skips the rest.
    View clBottomView = ViewBindings.findChildViewById(rootView, R.id.clBottom);
    if (clBottomView != null) {
      // The nested binding is built at once from the found child, before the next child is
      // searched.
      ComponentProceedToPayButtonBinding clBottom = ComponentProceedToPayButtonBinding.bind(clBottomView);
      id = R.id.component_review_pay;
      View componentReviewPayView = ViewBindings.findChildViewById(rootView, R.id.component_review_pay);
      if (componentReviewPayView != null) {
        int i4 = stateCounter + 87;
        stateTemp = i4 % 128;
        if (i4 % 2 == 0) {
          LayoutReviewPaymentBinding.bind(componentReviewPayView);
          ScrollView svTop = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.svTop);
          throw null;
        }
        LayoutReviewPaymentBinding componentReviewPay = LayoutReviewPaymentBinding.bind(componentReviewPayView);
        ScrollView svTop = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.svTop);
        // A binding is constructed only when all three children exist; rootView is cast to
        // ConstraintLayout, so a root of another type raises ClassCastException.
        if (svTop != null) {
          ConstraintLayout layout = (ConstraintLayout) rootView;
          return new FragmentReviewOsPaymentBinding(layout, clBottom, componentReviewPay, svTop);
        }
        int i5 = stateCounter + 41;
        stateTemp = i5 % 128;
        if (i5 % 2 == 0) {
          int i6 = 3 / 4;
        }
        // Points id at svTop so the message names the view that was absent.
        id = R.id.svTop;
      }
    }
    // getResourceName yields the full package:type/entry name of the missing id, which is appended
    // to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    // Length is 30 plus the sign of the timeout: 31 for a positive timeout, 30 for zero.
    int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 30;
    // Color.alpha(0) is 0, so the key byte is 57.
    byte key = (byte) (57 - Color.alpha(0));
    Object[] result = new Object[1];
    decodeChars(encoded, length, key, result);
    // The decoded prefix is interned, then the missing resource name is concatenated to form the
    // exception message.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in objArr[0].
  private static void decodeChars(char[] encoded, int i, byte b, Object[] objArr) {
    try {
      // Holds the current pair index plus the characters and coordinates that the reflective
      // helpers read and write; the same instance is passed several times so those helpers share
      // it.
      ParsedFields parsedFields = new ParsedFields();
      char[] cArr2 = encodedChars;
      Throwable error;
      decode: {
        if (cArr2 != null) {
          int i2 = stateIndexB + 69;
          int i3 = i2 % 128;
          stateIndexA = i3;
          int length;
          char[] cArr3;
          int index;
          // On odd parity copying starts at index 1, leaving cArr3[0] as the default char '\0'.
          if (i2 % 2 != 0) {
            length = cArr2.length;
            cArr3 = new char[length];
            index = 1;
          } else {
            length = cArr2.length;
            cArr3 = new char[length];
            index = 0;
          }
          i3 += 117;
          stateIndexB = i3 % 128;
          if (i3 % 2 == 0) {
            int i5 = 4 / 4;
          }
          for (; index < length; index++) {
            int i5 = stateIndexB + 23;
            stateIndexA = i5 % 128;
            char c = cArr2[index];
            char charValue;
            try {
              Object[] args = {(int) c};
              // The helper is taken from the cache first and resolved only when absent, so
              // resolution cost is paid once per id.
              Object method = MethodLookup.getCached(1367257159);
              if (method == null) {
                int i7 = (ViewConfiguration.getTouchSlop() >> 8) + 320;
                float pointLength = PointF.length(0.0F, 0.0F);
                int i8 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 6;
                char c1 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 3213);
                byte b1 = (byte) 0;
                byte b2 = (byte) (b1 - 1);
                method = MethodLookup.resolve(i7, i8, c1, -283978279, false, decodeName(b1, b2, (byte) -b2),
                    new Class[]{int.class});
              }
              // Invoked with a null receiver, so the resolved method must be static; its boxed
              // Character result is unboxed.
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              // Any failure is stored and the labelled block is left, so all three reflective
              // calls share one rethrow path below.
              error = th;
              break decode;
            }
            cArr3[index] = charValue;
          }
          cArr2 = cArr3;
        }
        char gridSize;
        try {
          Object[] args = {(int) keyChar};
          Object method = MethodLookup.getCached(1367257159);
          if (method == null) {
            int i2 = View.combineMeasuredStates(0, 0) + 320;
            int i3 = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 3213);
            byte b1 = (byte) 0;
            byte b2 = (byte) (b1 - 1);
            method = MethodLookup.resolve(i2, i3, c, -283978279, false, decodeName(b1, b2, (byte) -b2),
                new Class[]{int.class});
          }
          gridSize = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          error = th;
          break decode;
        }
        // Output length is i; for odd i the last char is only shifted by b and the pair loop stops
        // before it, e.g. i 31 gives limit 30, cArr4[30] from encoded[30], and pairs 0..29.
        char[] cArr4 = new char[i];
        int limit;
        if (i % 2 != 0) {
          int i7 = stateIndexA + 95;
          stateIndexB = i7 % 128;
          limit = i - 1;
          cArr4[limit] = (char) (encoded[limit] - b);
        } else {
          limit = i;
        }
        // At least two chars are needed to form one pair.
        if (limit > 1) {
          parsedFields.index = 0;
          int i10 = stateIndexA + 19;
          stateIndexB = i10 % 128;
          while (parsedFields.index < limit) {
            parsedFields.charA = encoded[parsedFields.index];
            parsedFields.charB = encoded[parsedFields.index + 1];
            // Identical chars in a pair skip the table and are each just shifted down by the key.
            if (parsedFields.charA == parsedFields.charB) {
              cArr4[parsedFields.index] = (char) (parsedFields.charA - b);
              cArr4[parsedFields.index + 1] = (char) (parsedFields.charB - b);
            } else {
              int rowResult;
              try {
                Object[] args = new Object[13];
                args[12] = parsedFields;
                args[11] = (int) gridSize;
                args[10] = parsedFields;
                args[9] = parsedFields;
                args[8] = (int) gridSize;
                args[7] = parsedFields;
                args[6] = parsedFields;
                args[5] = (int) gridSize;
                args[4] = parsedFields;
                args[3] = parsedFields;
                args[2] = (int) gridSize;
                args[1] = parsedFields;
                args[0] = parsedFields;
                Object method = MethodLookup.getCached(-171403031);
                if (method == null) {
                  int i5 = 112 - Gravity.getAbsoluteGravity(0, 0);
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  int i6 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
                  char c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                  byte b1 = (byte) 0;
                  byte b2 = (byte) (b1 - 1);
                  method = MethodLookup.resolve(i5, i6, c, 1269103991, false,
                      decodeName(b1, b2, (byte) (b2 + 4)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                rowResult = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                error = th;
                break decode;
              }
              // The first helper's result is compared with secondRow to choose how the pair is
              // mapped back through the table.
              if (rowResult == parsedFields.secondRow) {
                int columnResult;
                try {
                  Object[] args = new Object[11];
                  args[10] = parsedFields;
                  args[9] = (int) gridSize;
                  args[8] = parsedFields;
                  args[7] = (int) gridSize;
                  args[6] = (int) gridSize;
                  args[5] = parsedFields;
                  args[4] = parsedFields;
                  args[3] = (int) gridSize;
                  args[2] = (int) gridSize;
                  args[1] = parsedFields;
                  args[0] = parsedFields;
                  Object method = MethodLookup.getCached(-269196218);
                  if (method == null) {
                    int i5 = android.os.Process.getGidForName("") + 303;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i6 = (globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
                    char c = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 17106);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) (b1 - 1);
                    method = MethodLookup.resolve(i5, i6, c, 1368916440, false,
                        decodeName(b1, b2, (byte) (b2 + 1)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  columnResult = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                  error = th;
                  break decode;
                }
                // The second char's table position combines column and secondRow; the first char's
                // index comes straight from the second helper.
                int i12 = parsedFields.column * gridSize + parsedFields.secondRow;
                cArr4[parsedFields.index] = cArr2[columnResult];
                cArr4[parsedFields.index + 1] = cArr2[i12];
              } else if (parsedFields.rowA == parsedFields.column) {
                // Both positions step back one with wraparound; adding gridSize before subtracting
                // keeps the value non-negative, e.g. gridSize 5 and second 0 gives (0+5-1)%5 = 4.
                parsedFields.second = (parsedFields.second + gridSize - 1) % gridSize;
                parsedFields.secondRow = (parsedFields.secondRow + gridSize - 1) % gridSize;
                int i13 = parsedFields.rowA * gridSize + parsedFields.second;
                int i14 = parsedFields.column * gridSize + parsedFields.secondRow;
                cArr4[parsedFields.index] = cArr2[i13];
                cArr4[parsedFields.index + 1] = cArr2[i14];
              } else {
                // Otherwise the two characters swap their second coordinates: rowA pairs with
                // secondRow and column pairs with second.
                int i15 = parsedFields.rowA * gridSize + parsedFields.secondRow;
                int i16 = parsedFields.column * gridSize + parsedFields.second;
                cArr4[parsedFields.index] = cArr2[i15];
                cArr4[parsedFields.index + 1] = cArr2[i16];
              }
            }
            // Pairs are consumed two chars at a time, so index stays even.
            parsedFields.index += 2;
          }
        }
        int i17 = stateIndexB + 27;
        stateIndexA = i17 % 128;
        // Every one of the i output chars, including an odd tail, is XORed with the same mask
        // before the String is built.
        for (int i19 = 0; i19 < i; i19++) {
          int i20 = stateIndexA + 57;
          stateIndexB = i20 % 128;
          cArr4[i19] ^= 0x359a;
        }
        objArr[0] = new String(cArr4);
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // rethrown in preference to the wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable th) {
      // Rethrows checked throwables without declaring them on this method.
      throw sneakyThrow(th);
    }
  }

  // Builds a method name from nameBytes for the reflective lookups above.
  private static String decodeName(short s, int i, byte b) {
    // size is 1 - 4*s; when s is 0, as in each call shown, one byte is written and the loop
    // returns before any element of nameBytes is read.
    int value = 120 - b;
    byte[] source = nameBytes;
    int size = 1 - s * 4;
    int position = i + 4;
    byte[] bytes = new byte[size];
    int index;
    if (source == null) {
      index = 0;
      // With no source array the starting value is instead position minus the initial value.
      value = position + -value;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      int next = index + 1;
      bytes[index] = (byte) value;
      if (next == size) {
        // The hibyte constructor with 0 turns each byte into a char whose high byte is zero.
        return new String(bytes, 0);
      }
      // Each later byte is the previous value minus the next delta from nameBytes, reading from
      // index i+5 onward.
      byte delta = source[position];
      index = next;
      value += -delta;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public final ConstraintLayout getRootLayout() {
    ConstraintLayout constraintLayout;
    // Worked case: with stateCounter 90, i2 is 93, which is odd, so rootView is returned and
    // stateCounter becomes (93+93)%128 = 58.
    int i2 = stateCounter + 3;
    int i3 = i2 % 128;
    stateTemp = i3;
    if (i2 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    constraintLayout = this.rootView;
    i3 += 93;
    stateCounter = i3 % 128;
    return constraintLayout;
  }
}
