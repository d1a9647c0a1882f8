/*
 * Binds the views of a date card layout: inflate builds the view tree and hands it to bind, which
 * looks up each required child by id and stores typed references, and getRoot returns the card at
 * the root of the tree. On most calls, static counters are advanced by fixed steps modulo 128, and
 * their parity picks between branches, so these methods share mutable global state that depends on
 * call order. When a child is missing, bind builds an error message with decodeChars and throws.
 * decodeChars relies on decodeString and on methods resolved by reflection.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class ItemDateViewForceColorsBinding implements ViewBinding {
  private static final byte[] encodedBytes = {};

  private static final int encodedBase;

  /**
   * cursorA and cursorB change only inside decodeChars. Each update stores the other counter plus
   * a constant modulo 128, so both stay in 0..127.
   */
  private static int cursorA;

  private static int cursorB;

  /**
   * stateA and stateB are stepped the same way by the binding methods. Starting at 0 and 1, they
   * stay in 0..127.
   */
  private static int stateA;

  private static int stateB;

  /**
   * Passed unchanged as the second int argument to the per-character method that decodeChars
   * resolves.
   */
  private static int cipherKey;

  /**
   * This is the same object as dateCard, because bind passes the root, cast to a card, for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final MaterialCardView dateCard;

  @NonNull
  public final TextView monthDay;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView year;

  static {
    encodedBase = 74;
    cursorA = 0;
    cursorB = 1;
    stateA = 0;
    stateB = 1;
    cipherKey = -1215772484;
  }

  private ItemDateViewForceColorsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout bottomView, @NonNull MaterialCardView dateCard,
      @NonNull TextView monthDay, @NonNull TextView monthName, @NonNull LinearLayout rootLinear,
      @NonNull LinearLayout topView, @NonNull TextView year) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.dateCard = dateCard;
    this.monthDay = monthDay;
    this.monthName = monthName;
    this.rootLinear = rootLinear;
    this.topView = topView;
    this.year = year;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // On a fresh class, stateA is 0, so this gives 25. That is odd, so the call reaches
    // getRootCard, and 25 is also stored in stateB.
    int i2 = stateA + 25;
    stateB = i2 % 128;
    if (i2 % 2 == 0) {
      getRootCard();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootCard();
  }

  @NonNull
  public final MaterialCardView getRootCard() {
    // stateB is read once, so both updates to stateA come from the same value, and only the second
    // one remains.
    int counter = ItemDateViewForceColorsBinding.stateB;
    int i2 = counter + 57;
    stateA = i2 % 128;
    MaterialCardView rootView = this.rootView;
    int i4 = counter + 95;
    stateA = i4 % 128;
    return rootView;
  }

  @NonNull
  public static ItemDateViewForceColorsBinding inflate(@NonNull LayoutInflater inflater) {
    int i2 = stateA + 47;
    stateB = i2 % 128;
    // Delegates with no parent and no attaching, so the root view gets no layout params from a
    // parent.
    ItemDateViewForceColorsBinding inflate = inflate(inflater, null, false);
    int i4 = stateB + 99;
    stateA = i4 % 128;
    return inflate;
  }

  @NonNull
  public static ItemDateViewForceColorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int i2 = stateB + 75;
    stateA = i2 % 128;
    // Both choices name the same layout, and the inflater is always told not to attach. Attaching
    // is done by hand below, so bind receives the inflated root itself and not the parent.
    View inflate = inflater.inflate(i2 % 2 == 0 ? R.layout.item_date_view_force_colors : R.layout.item_date_view_force_colors, parent, false);
    // The '.' branch runs only when attachToParent is true. parent must then be non-null, or
    // addView throws.
    if ((attachToParent ? '.' : 'b') == '.') {
      int i3 = stateA + 25;
      stateB = i3 % 128;
      parent.addView(inflate);
    }
    return bind(inflate);
  }

  @NonNull
  public static ItemDateViewForceColorsBinding bind(@NonNull View rootView) {
    int i2 = stateB + 27;
    stateA = i2 % 128;
    int i3 = i2 % 2;
    // id tracks the child currently being looked up, so after any failed lookup the error below
    // names that resource.
    int id = R.id.bottom_view;
    if (i3 != 0) {
      LinearLayout bottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_view);
      ((Object) null).hashCode();
      throw null;
    }
    LinearLayout bottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_view);
    // A null lookup breaks out of this block with id still naming the missing child, which skips
    // the constructor call.
    missingView: {
      if (bottomView != null) {
        int i5 = stateA + 77;
        stateB = i5 % 128;
        // The root itself is the card, so it is cast instead of looked up. A root of another type
        // fails here with ClassCastException.
        MaterialCardView dateCard = (MaterialCardView) rootView;
        id = R.id.month_day;
        TextView monthDay = (TextView) ViewBindings.findChildViewById(rootView, R.id.month_day);
        if (monthDay != null) {
          int i7 = stateB + 79;
          stateA = i7 % 128;
          TextView monthName;
          if (i7 % 2 != 0) {
            monthName = (TextView) ViewBindings.findChildViewById(rootView, R.id.month_name);
            int trap = 68 / 0;
            if (monthName == null) {
              id = R.id.month_name;
              break missingView;
            }
          } else {
            monthName = (TextView) ViewBindings.findChildViewById(rootView, R.id.month_name);
            if (monthName == null) {
              id = R.id.month_name;
              break missingView;
            }
          }
          id = R.id.root_linear;
          LinearLayout rootLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.root_linear);
          if (rootLinear != null) {
            int i8 = stateB + 57;
            stateA = i8 % 128;
            LinearLayout topView;
            if (i8 % 2 != 0) {
              topView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.top_view);
              int trap = 30 / 0;
              if (topView == null) {
                id = R.id.top_view;
                break missingView;
              }
            } else {
              topView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.top_view);
              if (topView == null) {
                id = R.id.top_view;
                break missingView;
              }
            }
            id = R.id.year;
            TextView year = (TextView) ViewBindings.findChildViewById(rootView, R.id.year);
            if (year != null) {
              // dateCard is passed twice and fills both rootView and dateCard.
              return new ItemDateViewForceColorsBinding(dateCard, bottomView, dateCard, monthDay, monthName,
                  rootLinear, topView, year);
            }
          }
        }
      }
    }
    // This is reached only after a missing child. getResourceName gives the full
    // package:type/entry name of that id.
    String resourceName = rootView.getResources().getResourceName(id);
    int key = 242 - (ViewConfiguration.getScrollBarSize() >> 8);
    char[] cArr = {};
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    // complexToFraction on zero data returns 0, so the comparison gives 0 and length is 31.
    int length = 31 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    // Thread CPU time is not below -1, so the comparison yields 1 and rotation is 2.
    int rotation = 3 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
    Object[] out = new Object[1];
    decodeChars(key, cArr, length, rotation, true, out);
    // The decoded prefix is interned and the missing resource's name is appended. The failure
    // surfaces as an unchecked NullPointerException.
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decodeChars(int key, char[] set, int shift, int mode, boolean interleaved, Object[] out) {
    try {
      // intTriple holds the loop index, the current source char and the rotation amount. The same
      // object is passed to the reflective helper below, and that call is the only step in the
      // loop that can move index forward.
      IntTriple intTriple = new IntTriple();
      char[] cArr = new char[shift];
      intTriple.index = 0;
      Throwable e;
      decode: while (true) {
        if (intTriple.index < shift) {
          int i2 = cursorA + 53;
          cursorB = i2 % 128;
          intTriple.current = set[intTriple.index];
          // Each output char starts as key plus the source char. It is then replaced by the result
          // of the method resolved below, called with that value and cipherKey.
          cArr[intTriple.index] = (char) (key + intTriple.current);
          int index = intTriple.index;
          char c = cArr[index];
          int i4 = cipherKey;
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = i4;
            args[0] = (int) c;
            // find returns a cached Method or null. On null, resolve builds the Method from
            // arguments computed from framework calls on fixed inputs.
            Object method = MethodLookup.find(590080652);
            if (method == null) {
              int i5 = ExpandableListView.getPackedPositionChild(0L) + 449;
              int i6 = (ViewConfiguration.getTapTimeout() >> 16) + 6;
              char c1 = (char) (TextUtils.indexOf("", "") + 59491);
              byte b = (byte) 0;
              byte b1 = (byte) (b + 1);
              method = MethodLookup.resolve(i5, i6, c1, -1656254702, false, decodeString(b, b1, (byte) (b1 - 1)),
                  new Class[]{int.class, int.class});
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            e = e1;
            break;
          }
          cArr[index] = charValue;
          try {
            Object[] args = {intTriple, intTriple};
            Object method = MethodLookup.find(-490233314);
            if (method == null) {
              int i5 = TextUtils.indexOf("", "") + 508;
              int i6 = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
              char c1 = (char) (Color.green(0) + 22441);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = MethodLookup.resolve(i5, i6, c1, 1554761600, false, decodeString(b, b1, (byte) b1),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            e = e1;
            break;
          }
          int i5 = cursorB + 61;
          cursorA = i5 % 128;
          continue;
        }
        // Rotates left by mode: for shift 5 and mode 2, abcde becomes cdeab. mode must not exceed
        // shift, or arraycopy throws IndexOutOfBoundsException.
        if (mode > 0) {
          int i2 = cursorA + 87;
          cursorB = i2 % 128;
          intTriple.shift = mode;
          char[] cArr2 = new char[shift];
          System.arraycopy(cArr, 0, cArr2, 0, shift);
          System.arraycopy(cArr2, 0, cArr, shift - intTriple.shift, intTriple.shift);
          System.arraycopy(cArr2, intTriple.shift, cArr, 0, shift - intTriple.shift);
          int i4 = cursorA + 49;
          cursorB = i4 % 128;
        }
        // Builds a fresh array and refills it index by index. The helper call after each char is
        // what advances intTriple.index.
        if (interleaved) {
          char[] cArr2 = new char[shift];
          intTriple.index = 0;
          while (intTriple.index < shift) {
            int i2 = cursorB + 41;
            cursorA = i2 % 128;
            if (i2 % 2 != 0) {
              cArr2[intTriple.index] = cArr[intTriple.index * shift % 1];
              try {
                Object[] args = {intTriple, intTriple};
                Object method = MethodLookup.find(-490233314);
                if (method == null) {
                  int i3 = 508 - Color.argb(0, 0, 0, 0);
                  int i4 = Color.red(0) + 3;
                  float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  char c = (char) (22441
                      - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = MethodLookup.resolve(i3, i4, c, 1554761600, false, decodeString(b, b1, (byte) b1),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break decode;
              }
            } else {
              // On the even-counter path each char comes from the mirrored position, so if every
              // pass takes this path, abc becomes cba.
              cArr2[intTriple.index] = cArr[shift - intTriple.index - 1];
              try {
                Object[] args = {intTriple, intTriple};
                Object method = MethodLookup.find(-490233314);
                if (method == null) {
                  int i3 = 507 - TextUtils.lastIndexOf("", '0', 0);
                  int i4 = 3 - TextUtils.getOffsetBefore("", 0);
                  char c = (char) ((android.os.Process.myPid() >> 22) + 22441);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = MethodLookup.resolve(i3, i4, c, 1554761600, false, decodeString(b, b1, (byte) b1),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break decode;
              }
            }
          }
          // The reordered copy replaces the working array before the string is built.
          cArr = cArr2;
        }
        out[0] = new String(cArr);
        return;
      }
      // Unwraps one level, so the exception raised inside the reflected method is rethrown instead
      // of its wrapper.
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable th) {
      // rethrow lets checked throwables leave a method that declares none.
      throw rethrow(th);
    }
  }

  private static String decodeString(byte sub, short outerOffset, short localOffset) {
    // The output length is 1 - 3*localOffset. With localOffset 0, the array holds one byte and i4
    // is 0, so the fill stops right after writing outerOffset + 98.
    int i = sub * 2 + 4;
    int i2 = outerOffset + 98;
    byte[] bArr = encodedBytes;
    int i3 = localOffset * 3;
    byte[] bArr2 = new byte[1 - i3];
    int i4 = 0 - i3;
    fill: {
      int i5;
      int i6;
      if (bArr == null) {
        i5 = i;
        i2 = i4;
        i6 = 0;
      } else {
        int i7 = 0;
        bArr2[i7] = (byte) i2;
        i6 = i7 + 1;
        if (i7 == i4) {
          break fill;
        }
        i5 = bArr[i];
      }
      while (true) {
        i++;
        // Each later byte is the previous one minus the next encodedBytes entry, read from index
        // sub*2+4 onward.
        i2 += -i5;
        int i7 = i6;
        bArr2[i7] = (byte) i2;
        i6 = i7 + 1;
        if (i7 == i4) {
          break;
        }
        i5 = bArr[i];
      }
    }
    // The String(byte[], int) constructor uses its int as the high byte of every char. With 0,
    // each char keeps only the byte's low 8 bits.
    return new String(bArr2, 0);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged and this never
    // returns normally. The RuntimeException return type lets callers write throw rethrow(th).
    throw (T) thrown;
  }
}
