/*
 * Builds the view holder for the select-account-type layout. The two inflate overloads load the
 * layout, and bind looks up each child by id and passes the found views to the private
 * constructor. The root view is cast to CardView30r and stored both as rootView and as
 * cardSelectABranch. Most methods move the shared counters flowCounter and flowState by adding a
 * constant and keeping the result mod 128, and the parity of that result picks a branch. When a
 * required child is missing, bind throws a NullPointerException whose message is a prefix from
 * decryptString followed by the resource name. decryptString calls helper methods resolved through
 * MethodLookup, some under names that buildName produces from byteTable.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ComponentSelectAccountTypeBinding implements ViewBinding {
  /**
   * Bytes that buildName walks, starting at a position derived from its start argument, to produce
   * method names for MethodLookup.
   */
  private static final byte[] byteTable = {};
  private static final int byteTableSeed;
  /**
   * stepIndex and nextStep are touched only by decryptString, and flowCounter and flowState only
   * by the binding methods. Each update adds a constant to one counter and stores the sum mod 128
   * in the other.
   */
  private static int stepIndex;
  private static int nextStep;
  private static int flowCounter;
  private static int flowState;
  /**
   * These three values are each XORed with the same 64-bit mask and folded into every output char
   * in decryptString. Only the low 16 bits survive the final char cast.
   */
  private static long xorKeyLong;
  private static int xorKeyInt;
  private static char xorKeyChar;

  static {
    byteTableSeed = 198;
    stepIndex = 0;
    nextStep = 1;
    flowCounter = 0;
    flowState = 1;
    xorKeyLong = 4970463725918451325L;
    xorKeyInt = -1873447299;
    xorKeyChar = '\u8492';
  }

  /**
   * bind passes the same object here and to cardSelectABranch, so both fields refer to the
   * layout's root card.
   */
  private final CardView30r rootView;

  @Override
  public final View getRoot() {
    // Trace from the initial counters: flowCounter 0 gives 61, which is odd. getRootView then sets
    // flowCounter to (61 + 115) % 128 = 48, and 48 + 69 = 117 is odd, so the card is returned.
    int i2 = flowCounter + 61;
    flowState = i2 % 128;
    if (i2 % 2 == 0) {
      getRootView();
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    CardView30r rootView2 = getRootView();
    int i3 = flowCounter + 69;
    flowState = i3 % 128;
    if (i3 % 2 != 0) {
      return rootView2;
    }
    throw null;
  }

  public final AppCompatTextView bankTitle;

  public final AppCompatTextView btInfo1;

  public final AppCompatTextView btInfo2;

  public final AppCompatTextView btInfo3;

  public final CardView30r cardSelectABranch;

  public final ConstraintLayout conInfo;

  public final AppCompatImageView ivMobileAccount;

  public final LinearLayout l1;

  public final LinearLayout l2;

  public final LinearLayout l3;

  public final View maVerticalHandle;

  public final View maVerticalHandle2;

  public final View maVerticalHandle3;

  public final ConstraintLayout topCon;

  /**
   * Only bind calls this, after checking every looked-up child for null. The references are stored
   * without further checks.
   */
  private ComponentSelectAccountTypeBinding(CardView30r rootView,
      AppCompatTextView bankTitle, AppCompatTextView btInfo1,
      AppCompatTextView btInfo2, AppCompatTextView btInfo3,
      CardView30r cardSelectABranch, ConstraintLayout conInfo,
      AppCompatImageView ivMobileAccount, LinearLayout l1,
      LinearLayout l2, LinearLayout l3, View maVerticalHandle,
      View maVerticalHandle2, View maVerticalHandle3,
      ConstraintLayout topCon) {
    this.rootView = rootView;
    this.bankTitle = bankTitle;
    this.btInfo1 = btInfo1;
    this.btInfo2 = btInfo2;
    this.btInfo3 = btInfo3;
    this.cardSelectABranch = cardSelectABranch;
    this.conInfo = conInfo;
    this.ivMobileAccount = ivMobileAccount;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.maVerticalHandle = maVerticalHandle;
    this.maVerticalHandle2 = maVerticalHandle2;
    this.maVerticalHandle3 = maVerticalHandle3;
    this.topCon = topCon;
  }

  /**
   * Typed form of the root that getRoot returns through the ViewBinding interface. It sets
   * flowCounter to (flowState + 115) % 128. With the initial flowState of 1 that is 116, which is
   * even, so the field is returned at once.
   */
  public final CardView30r getRootView() {
    int i2 = flowState + 115;
    flowCounter = i2 % 128;
    int i3 = i2 % 2;
    CardView30r cardView30r = this.rootView;
    if (i3 == 0) {
      return cardView30r;
    }
    int i4 = 46 / 0;
    return cardView30r;
  }

  public static ComponentSelectAccountTypeBinding inflate(LayoutInflater inflater) {
    // The attach flag is the parity of flowState + 107. With the initial flowState of 1 the sum is
    // 108, which gives false, so the view is not attached to the null parent.
    int i2 = flowState + 107;
    flowCounter = i2 % 128;
    return inflate(inflater, null, i2 % 2 != 0);
  }

  public static ComponentSelectAccountTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int i2 = flowCounter + 47;
    flowState = i2 % 128;
    // Passing false makes LayoutInflater return the inflated root rather than the parent. The root
    // is then added by hand, so bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.component_select_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int i4 = flowState + 97;
      flowCounter = i4 % 128;
    }
    return bind(root);
  }

  /**
   * Children are looked up one at a time in a fixed order. id is set before each lookup, so when a
   * lookup returns null, id names that missing view for the error message.
   */
  public static ComponentSelectAccountTypeBinding bind(View rootView) {
    int id = R.id.bankTitle;
    AppCompatTextView bankTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bankTitle);
    if (bankTitle2 != null) {
      id = R.id.bt_info_1;
      AppCompatTextView btInfo12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bt_info_1);
      if (btInfo12 != null) {
        id = R.id.bt_info_2;
        AppCompatTextView btInfo22 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bt_info_2);
        if (btInfo22 != null) {
          id = R.id.bt_info_3;
          AppCompatTextView btInfo32 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bt_info_3);
          if (btInfo32 != null) {
            // The root needs no lookup, so id is not updated here. A root of another class fails
            // this cast with ClassCastException.
            CardView30r cardSelectABranch2 = (CardView30r) rootView;
            id = R.id.conInfo;
            ConstraintLayout conInfo2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.conInfo);
            if (conInfo2 != null) {
              int i2 = flowCounter + 47;
              flowState = i2 % 128;
              id = R.id.ivMobileAccount;
              AppCompatImageView ivMobileAccount2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivMobileAccount);
              if (ivMobileAccount2 != null) {
                id = R.id.l1;
                LinearLayout l12 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.l1);
                if (l12 != null) {
                  id = R.id.l2;
                  LinearLayout l22 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.l2);
                  if (l22 != null) {
                    id = R.id.l3;
                    LinearLayout l32 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.l3);
                    if (l32 != null) {
                      int i4 = flowCounter + 109;
                      flowState = i4 % 128;
                      if (i4 % 2 == 0) {
                        ViewBindings.findChildViewById(rootView, R.id.maVerticalHandle);
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                      }
                      // The lookup here is preceded by no id assignment, so the else branch below
                      // sets id.
                      View maVerticalHandle2 = ViewBindings.findChildViewById(rootView, R.id.maVerticalHandle);
                      if (maVerticalHandle2 != null) {
                        id = R.id.maVerticalHandle2;
                        View maVerticalHandle22 = ViewBindings.findChildViewById(rootView, R.id.maVerticalHandle2);
                        if (maVerticalHandle22 != null) {
                          int i5 = flowCounter + 123;
                          flowState = i5 % 128;
                          id = R.id.maVerticalHandle3;
                          View maVerticalHandle3 = ViewBindings.findChildViewById(rootView, R.id.maVerticalHandle3);
                          if (maVerticalHandle3 != null) {
                            id = R.id.topCon;
                            ConstraintLayout topCon2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.topCon);
                            if (topCon2 != null) {
                              return new ComponentSelectAccountTypeBinding(cardSelectABranch2, bankTitle2, btInfo12, btInfo22, btInfo32, cardSelectABranch2, conInfo2, ivMobileAccount2, l12, l22, l32, maVerticalHandle2, maVerticalHandle22, maVerticalHandle3, topCon2);
                            }
                          }
                        }
                      } else {
                        // Without this, id would still hold R.id.l3 and the message would name a
                        // view that was found.
                        id = R.id.maVerticalHandle;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full "package:type/entry" name, which is appended to the decoded
    // prefix.
    String resourceNotFound = rootView.getResources().getResourceName(id);
    Object[] objArr = new Object[1];
    decryptString(new char[0], new char[0], (char) (48507 - (ViewConfiguration.getJumpTapTimeout() >> 16)), -894986681 - View.resolveSizeAndState(0, 0, 0), new char[0], objArr);
    // intern() is applied to the decoded prefix before the resource name is concatenated to it.
    NullPointerException nullPointerException = new NullPointerException(((String) objArr[0]).intern().concat(resourceNotFound));
    throw nullPointerException;
  }

  /**
   * Decodes an obfuscated string into out[0], using reflectively resolved helper methods.
   */
  private static void decryptString(char[] key, char[] input, char keySeed, int tableOffset, char[] table, Object[] out) {
    try {
      // The holder carries the loop position in index and also goes to the helper methods. Its
      // value field is read at the end of each step.
      CharIntHolder holder = new CharIntHolder();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      // keyCopy and tableCopy are written during the loop, so working on copies leaves the
      // caller's arrays unchanged.
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= keySeed;
      tableCopy[2] += (char) tableOffset;
      int inputLength = input.length;
      char[] result = new char[inputLength];
      holder.index = 0;
      int i2 = stepIndex + 9;
      nextStep = i2 % 128;
      if (i2 % 2 == 0) {
      }
      // Each pass produces one output char, at position holder.index.
      while (holder.index < inputLength) {
        int i3 = stepIndex + 65;
        nextStep = i3 % 128;
        Throwable failure;
        // Any failure in the three reflective calls breaks out of this block to the code after it,
        // which unwraps and rethrows the exception.
        failed: {
          int tableIndex;
          int keyIndex;
          try {
            Object[] args = {holder};
            // When getCached yields null, the method is obtained from resolve with a computed id,
            // a name and parameter types.
            Object method = MethodLookup.getCached(-616750766);
            if (method == null) {
              float complexToFloat = TypedValue.complexToFloat(0);
              int i5 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 362;
              long elapsedRealtime = SystemClock.elapsedRealtime();
              int i6 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
              char c1 = (char) (48927 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = MethodLookup.resolve(i5, i6, c1, 1699824844, false, buildName(b, b1, (byte) b1), new Class[]{Object.class});
            }
            // The Integer returned by the first helper selects the tableCopy entry used twice
            // below. The second helper's result selects the key slot that is updated.
            tableIndex = (Integer) ((Method) method).invoke(null, args);
            Object[] args2 = {holder};
            Object method2 = MethodLookup.getCached(-2127209001);
            if (method2 == null) {
              int i5 = MotionEvent.axisFromString("") + 61;
              double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              method2 = MethodLookup.resolve(i5, (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 6, (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 43248), 1062811721, false, "", new Class[]{Object.class});
            }
            keyIndex = (Integer) ((Method) method2).invoke(null, args2);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          // index % 4 cycles over the first four key entries. For example, index 5 reads
          // keyCopy[1].
          int product = keyCopy[holder.index % 4] * 32718;
          char tableChar = tableCopy[tableIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) tableChar;
            args[1] = product;
            args[0] = holder;
            Object method = MethodLookup.getCached(1900689338);
            if (method == null) {
              int i6 = -16776842 - Color.rgb(0, 0, 0);
              int i7 = 5 - TextUtils.lastIndexOf("", '0', 0);
              char c2 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 58976);
              byte b = (byte) 0;
              method = MethodLookup.resolve(i6, i7, c2, -819572188, false, buildName((byte) 14, b, (byte) b), new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          int product2 = keyCopy[keyIndex] * 32718;
          char tableChar2 = tableCopy[tableIndex];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = (int) tableChar2;
            args[0] = product2;
            Object method = MethodLookup.getCached(622277679);
            if (method == null) {
              float length3 = PointF.length(0.0F, 0.0F);
              int i7 = 448 - (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1);
              int i8 = Color.alpha(0) + 6;
              char c3 = (char) (59491 - (ViewConfiguration.getFadingEdgeLength() >> 16));
              byte b = (byte) 0;
              method = MethodLookup.resolve(i7, i8, c3, -1686416975, false, buildName((byte) 13, b, (byte) b), new Class[]{int.class, int.class});
            }
            // The char returned here replaces tableCopy[keyIndex], and holder.value replaces
            // keyCopy[keyIndex]. Both changes affect every later step.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          tableCopy[keyIndex] = charValue;
          keyCopy[keyIndex] = holder.value;
          // The output char is the input char XORed with the key entry just updated and with the
          // three masked constants. The cast then keeps only the low 16 bits.
          result[holder.index] = (char) (int) (input[holder.index] ^ keyCopy[keyIndex]
              ^ (xorKeyLong ^ 0x44faa26c9055767dL)
              ^ (int) (xorKeyInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (xorKeyChar ^ 0x44faa26c9055767dL));
          holder.index++;
          continue;
        }
        // Method.invoke wraps a helper's own exception in InvocationTargetException, so the cause
        // is thrown when one is present.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // The decoded text is handed back through out[0], because the method returns void.
      out[0] = new String(result);
    } catch (Throwable thrown) {
      // rethrow never returns normally. Writing throw in front of it only tells the compiler that
      // this path ends.
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a method lookup name from the byte table.
   */
  private static String buildName(int seed, short start, byte size) {
    byte[] bytes = byteTable;
    // value starts at 122 - seed * 4. The walk then writes one byte per step and subtracts the
    // next table byte from value each time.
    int value = 122 - seed * 4;
    int pos = start * 2 + 4;
    int count = size * 4;
    // The array has 1 - size * 4 slots and the loop ends when index reaches -size * 4. With size 0
    // there is one slot and last is 0, so one byte is written and the method returns without
    // reading byteTable.
    byte[] chars = new byte[1 - count];
    int last = 0 - count;
    int index;
    if (bytes == null) {
      value = -value + last;
      pos++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      chars[index] = (byte) value;
      if (index == last) {
        // The hibyte constructor with 0 maps each byte b to the char b & 0xff.
        return new String(chars, 0);
      }
      index++;
      value = -bytes[pos] + value;
      pos++;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets checked throwables leave callers that declare none.
    throw (T) thrown;
  }
}
