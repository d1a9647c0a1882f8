/*
 * Binds the children of the dialog_intro_mobile_account layout into final fields so callers can
 * reach the back arrow, icon, texts and nested continue component without repeated lookups.
 * Callers go through inflate, which inflates the layout, optionally attaches it to a parent and
 * then hands the view to bind. bind looks up each child id in turn and either builds the binding
 * or throws a NullPointerException whose message ends with the resource name of the first id it
 * could not find. The start of that message comes from decode, which maps index arrays through a
 * character table using helper methods fetched reflectively through MethodLookup. The static
 * counters flowState, flowStateAlt, altCounterA and altCounterB are shared by all methods and are
 * rewritten modulo 128 on many calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import app.reflect.IntPair;
import reflect.MethodLookup;

import com.veldarex.shared.databinding.ComponentContinueCatskillBinding;

import java.lang.reflect.Method;

/**
 * Instances are created only by bind, because the constructor is private; getRoot satisfies the
 * ViewBinding contract by returning the inflated root.
 */
public final class DialogIntroMobileAccountBinding implements ViewBinding {
  /**
   * Byte table read by decodeText; reads start at index s2 + 5 because i2 is incremented before
   * each read.
   */
  private static final byte[] encodedData = {};

  private static final int encodedDataSeed;

  /**
   * altCounterA and altCounterB are updated inside decode's loops; in the char-order path, the
   * parity of altCounterA + 45 chooses which formula builds each character.
   */
  private static int altCounterA;

  private static int altCounterB;

  /**
   * flowState and flowStateAlt are each set to the other plus a constant, modulo 128, so they stay
   * in 0..127 while the sums are non-negative.
   */
  private static int flowState;

  private static int flowStateAlt;

  /**
   * Source character table for decode; each character is first passed through a reflectively
   * loaded method, and the results go into a new array, so this array itself is not modified.
   */
  private static char[] encodedChars;

  /**
   * Passed to a second reflective method whose int result is subtracted from every character
   * looked up in decode.
   */
  private static int offsetSeed;

  /**
   * These two flags choose decode's path, and useByteOrder is tested first; the static block sets
   * both to true and nothing shown reassigns them, so the byte-array path runs and cArr and iArr
   * are not read.
   */
  private static boolean useCharOrder;

  private static boolean useByteOrder;

  /**
   * Same object as rootLayout, because bind passes the cast root view for both constructor
   * arguments.
   */
  private final ConstraintLayout rootView;

  public final ImageView arrowBack;

  /**
   * Nested binding created by ComponentContinueCatskillBinding.bind on the compContinue child, so
   * its own views are reached through this field.
   */
  public final ComponentContinueCatskillBinding compContinue;

  public final ImageView ivIcon;

  public final TextView preTnc;

  public final ConstraintLayout rootLayout;

  public final TextView tnc;

  public final TextView tvHeading;

  public final TextView tvMessage;

  static {
    encodedDataSeed = 124;
    altCounterA = 0;
    altCounterB = 1;
    flowState = 0;
    flowStateAlt = 1;
    encodedChars = new char[]{};
    offsetSeed = 2083946483;
    useCharOrder = true;
    useByteOrder = true;
  }

  /**
   * Stores views that bind has already checked for null; rootView and rootLayout receive the same
   * ConstraintLayout.
   */
  private DialogIntroMobileAccountBinding(final ConstraintLayout rootView,
      final ImageView arrowBack, final ComponentContinueCatskillBinding compContinue,
      final ImageView ivIcon, final TextView preTnc,
      final ConstraintLayout rootLayout, final TextView tnc,
      final TextView tvHeading, final TextView tvMessage) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.compContinue = compContinue;
    this.ivIcon = ivIcon;
    this.preTnc = preTnc;
    this.rootLayout = rootLayout;
    this.tnc = tnc;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  /**
   * Delegates to getConstraintRoot and widens the result to View; along the way it sets flowState
   * from flowStateAlt.
   */
  @Override
  public final View getRoot() {
    int i2 = flowStateAlt + 69;
    flowState = i2 % 128;
    ConstraintLayout constraintLayout = getConstraintRoot();
    int i4 = flowStateAlt + 111;
    flowState = i4 % 128;
    if (i4 % 2 != 0) {
      int i5 = 28 / 0;
    }
    return constraintLayout;
  }

  public final ConstraintLayout getConstraintRoot() {
    // flowState is read once into current, so both writes to flowStateAlt come from the same start
    // value, e.g. 10 gives 31 and then 71.
    int current = flowState;
    int i2 = current + 21;
    flowStateAlt = i2 % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int i4 = current + 61;
    flowStateAlt = i4 % 128;
    if (i4 % 2 == 0) {
      int i5 = 23 / 0;
    }
    return constraintLayout;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false, so the view is not
   * attached anywhere.
   */
  public static DialogIntroMobileAccountBinding inflate(LayoutInflater layoutInflater) {
    int i2 = flowStateAlt + 5;
    flowState = i2 % 128;
    DialogIntroMobileAccountBinding inflate = inflate(layoutInflater, null, false);
    int i4 = flowStateAlt + 89;
    flowState = i4 % 128;
    if (i4 % 2 != 0) {
      int i5 = 39 / 0;
    }
    return inflate;
  }

  /**
   * Always inflates with attachToRoot false and attaches manually only when z is true; both
   * branches of the parity test perform the same inflate-and-bind steps.
   */
  public static DialogIntroMobileAccountBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    int i2 = flowStateAlt + 25;
    flowState = i2 % 128;
    View inflate;
    if (i2 % 2 != 0) {
      // Passing false makes inflate return the layout root rather than the parent, and bind needs
      // that root.
      inflate = layoutInflater.inflate(R.layout.dialog_intro_mobile_account, viewGroup, false);
      if (!z) {
        return bind(inflate);
      }
    } else {
      inflate = layoutInflater.inflate(R.layout.dialog_intro_mobile_account, viewGroup, false);
      if (!z) {
        return bind(inflate);
      }
    }
    // Reached only when z is true, so viewGroup must be non-null here or addView fails.
    viewGroup.addView(inflate);
    int i3 = flowStateAlt + 115;
    flowState = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 3 / 3;
    }
    return bind(inflate);
  }

  /**
   * Checks children in field order; i2 always holds the id currently being looked up, so when a
   * lookup returns null the failure message names that id, e.g. a missing ivIcon leaves i2 equal
   * to R.id.ivIcon.
   */
  public static DialogIntroMobileAccountBinding bind(View view) {
    int i2 = R.id.arrow_back;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow_back);
    if (imageView != null) {
      i2 = R.id.compContinue;
      View findChildViewById = ViewBindings.findChildViewById(view, R.id.compContinue);
      if (findChildViewById != null) {
        int i3 = flowStateAlt + 33;
        flowState = i3 % 128;
        // The nested component binding performs its own child checks and may fail on its own
        // before this method continues.
        ComponentContinueCatskillBinding bind = ComponentContinueCatskillBinding.bind(findChildViewById);
        i2 = R.id.ivIcon;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (imageView2 != null) {
          int i5 = flowState + 65;
          flowStateAlt = i5 % 128;
          int i6 = i5 % 2;
          i2 = R.id.pre_tnc;
          if (i6 == 0) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.pre_tnc);
            ((Object) null).hashCode();
            throw null;
          }
          TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.pre_tnc);
          if (textView2 != null) {
            // The view passed in must itself be a ConstraintLayout, otherwise this cast throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i2 = R.id.tnc;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tnc);
            if (textView3 != null) {
              int i7 = flowStateAlt + 9;
              flowState = i7 % 128;
              int i8 = i7 % 2;
              i2 = R.id.tvHeading;
              if (i8 != 0) {
                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeading);
                throw null;
              }
              TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeading);
              if (textView5 != null) {
                int i9 = flowStateAlt + 119;
                flowState = i9 % 128;
                i2 = R.id.tvMessage;
                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                if (textView6 != null) {
                  DialogIntroMobileAccountBinding dialogIntroMobileAccountBinding = new DialogIntroMobileAccountBinding(constraintLayout, imageView, bind, imageView2, textView2, constraintLayout, textView3, textView5, textView6);
                  int i11 = flowStateAlt + 39;
                  flowState = i11 % 128;
                  if (i11 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                  }
                  return dialogIntroMobileAccountBinding;
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry name of the id that was not found.
    String resourceName = view.getResources().getResourceName(i2);
    byte[] bArr = {};
    // getDefaultSize returns its size argument (0) for an unspecified measure spec, so the offset
    // passed to decode as i is 127.
    int defaultSize = View.getDefaultSize(0, 0) + 127;
    // One-element array acting as an out parameter, because decode writes its result into
    // objArr[0] instead of returning it.
    Object[] objArr = new Object[1];
    decode(bArr, null, defaultSize, null, objArr);
    String str2 = (String) objArr[0];
    String intern = str2.intern();
    String concat = intern.concat(resourceName);
    // The decoded prefix is interned and then joined with the resource name to form the exception
    // message.
    throw new NullPointerException(concat);
  }

  // Decodes an obfuscated string from one of the index arrays and stores it in objArr[0].
  private static void decode(byte[] bArr, int[] iArr, int i, char[] cArr, Object[] objArr) {
    try {
      // Holds the loop index and length; the loop bodies of the byte and char paths never change
      // index themselves, so progress depends on the reflectively invoked method that receives
      // intPair.
      IntPair intPair = new IntPair();
      char[] cArr2 = encodedChars;
      Throwable th;
      // Every caught failure inside this labelled block breaks out to one shared rethrow path
      // placed after the block.
      failure: {
        if (cArr2 != null) {
          int length = cArr2.length;
          char[] cArr3 = new char[length];
          int i3 = 0;
          while (i3 < length) {
            char c = cArr2[i3];
            try {
              Object[] objArr2 = {(int) c};
              // Methods are looked up in a cache by key and loaded through loadMethod only on a
              // miss, so later calls skip the load.
              Method method2 = (Method) MethodLookup.cachedMethod(884647761);
              if (method2 == null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int longPressTimeout = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                method2 = (Method) MethodLookup.loadMethod((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 49, longPressTimeout, (char) normalizeMetaState, -1965636913, false, "", new Class[]{Integer.TYPE});
              }
              cArr3[i3] = ((Character) method2.invoke(null, objArr2)).charValue();
              i3++;
            } catch (Throwable th2) {
              th = th2;
              break failure;
            }
          }
          cArr2 = cArr3;
        }
        int intValue;
        try {
          // offsetSeed is converted by a reflective call into intValue, the amount subtracted from
          // each table character.
          Object[] objArr3 = {offsetSeed};
          Method method3 = (Method) MethodLookup.cachedMethod(-527748713);
          if (method3 == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            int fractionSign = (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 535;
            int scrollBarSize = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
            byte b5 = (byte) 0;
            byte b6 = (byte) (b5 - 1);
            method3 = (Method) MethodLookup.loadMethod(fractionSign, scrollBarSize, (char) resolveSizeAndState, 1592218633, false, decodeText(b5, b6, (byte) (b6 + 1)), new Class[]{Integer.TYPE});
          }
          intValue = ((Integer) method3.invoke(null, objArr3)).intValue();
        } catch (Throwable th3) {
          th = th3;
          break failure;
        }
        // Builds the output from the end of bArr: position k takes cArr2[i + bArr[length - 1 - k]]
        // - intValue, so with a three-byte bArr, position 0 reads bArr[2].
        if (useByteOrder) {
          int i4 = altCounterB + 71;
          altCounterA = i4 % 128;
          intPair.length = bArr.length;
          char[] cArr4 = new char[intPair.length];
          intPair.index = 0;
          while (intPair.index < intPair.length) {
            cArr4[intPair.index] = (char) (cArr2[i + bArr[(intPair.length - 1) - intPair.index]] - intValue);
            try {
              Object[] objArr4 = {intPair, intPair};
              Method method4 = (Method) MethodLookup.cachedMethod(-986271398);
              if (method4 == null) {
                int offsetAfter = TextUtils.getOffsetAfter("", 0) + 296;
                int indexOf = TextUtils.indexOf("", '0', 0, 0) + 7;
                int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                byte b7 = (byte) 1;
                byte b8 = (byte) -b7;
                method4 = (Method) MethodLookup.loadMethod(offsetAfter, indexOf, (char) scrollBarFadeDuration, 2069550276, false, decodeText(b7, b8, (byte) (b8 + 1)), new Class[]{Object.class, Object.class});
              }
              method4.invoke(null, objArr4);
            } catch (Throwable th4) {
              // Method.invoke wraps exceptions from the target method, so the cause is rethrown
              // when one exists and the underlying exception surfaces.
              Throwable cause2 = th4.getCause();
              if (cause2 != null) {
                throw cause2;
              }
              throw th4;
            }
          }
          objArr[0] = new String(cArr4);
          return;
        }
        // Reached only when useByteOrder is false; it then requires cArr to be non-null.
        if (useCharOrder) {
          intPair.length = cArr.length;
          char[] cArr5 = new char[intPair.length];
          intPair.index = 0;
          while (intPair.index < intPair.length) {
            int i6 = altCounterA + 45;
            altCounterB = i6 % 128;
            if (i6 % 2 == 0) {
              cArr5[intPair.index] = (char) (cArr2[cArr[(intPair.length + 1) - intPair.index] << i] * intValue);
              try {
                Object[] objArr5 = {intPair, intPair};
                Method method5 = (Method) MethodLookup.cachedMethod(-986271398);
                if (method5 == null) {
                  int alpha = Color.alpha(0) + 296;
                  int packedPositionGroup = 6 - ExpandableListView.getPackedPositionGroup(0L);
                  int capsMode = TextUtils.getCapsMode("", 0, 0);
                  byte b9 = (byte) 1;
                  byte b10 = (byte) -b9;
                  method5 = (Method) MethodLookup.loadMethod(alpha, packedPositionGroup, (char) capsMode, 2069550276, false, decodeText(b9, b10, (byte) (b10 + 1)), new Class[]{Object.class, Object.class});
                }
                method5.invoke(null, objArr5);
              } catch (Throwable th5) {
                th = th5;
                break failure;
              }
            } else {
              // Odd branch: reads cArr in reverse like the byte path, but subtracts i from the
              // index instead of adding it.
              cArr5[intPair.index] = (char) (cArr2[cArr[(intPair.length - 1) - intPair.index] - i] - intValue);
              try {
                Object[] objArr6 = {intPair, intPair};
                Method method6 = (Method) MethodLookup.cachedMethod(-986271398);
                if (method6 == null) {
                  int packedPositionType = ExpandableListView.getPackedPositionType(0L) + 296;
                  int indexOf2 = TextUtils.indexOf("", "", 0) + 6;
                  int mirror2 = AndroidCharacter.getMirror('0') - '0';
                  byte b11 = (byte) 1;
                  byte b12 = (byte) -b11;
                  method6 = (Method) MethodLookup.loadMethod(packedPositionType, indexOf2, (char) mirror2, 2069550276, false, decodeText(b11, b12, (byte) (b12 + 1)), new Class[]{Object.class, Object.class});
                }
                method6.invoke(null, objArr6);
              } catch (Throwable th6) {
                th = th6;
                break failure;
              }
            }
            int i7 = altCounterB + 63;
            altCounterA = i7 % 128;
          }
          objArr[0] = new String(cArr5);
          return;
        }
        // Fallback when both flags are false; it reads iArr, which must then be non-null.
        intPair.length = iArr.length;
        char[] cArr6 = new char[intPair.length];
        intPair.index = 0;
        while (intPair.index < intPair.length) {
          int i9 = altCounterB + 15;
          altCounterA = i9 % 128;
          int nextIndex;
          if (i9 % 2 != 0) {
            cArr6[intPair.index] = (char) (cArr2[iArr[intPair.length + intPair.index] + i] >> intValue);
            nextIndex = intPair.index % 0;
          } else {
            // The even branch walks iArr in reverse and advances intPair.index itself, unlike the
            // other paths, which rely on the invoked method.
            cArr6[intPair.index] = (char) (cArr2[iArr[(intPair.length - 1) - intPair.index] - i] - intValue);
            nextIndex = intPair.index + 1;
          }
          intPair.index = nextIndex;
        }
        String decoded = new String(cArr6);
        int i10 = altCounterB + 35;
        altCounterA = i10 % 128;
        objArr[0] = decoded;
        return;
      }
      // Shared failure exit: the wrapped cause is thrown when present, otherwise the caught
      // throwable itself.
      Throwable cause3 = th.getCause();
      if (cause3 != null) {
        throw cause3;
      }
      throw th;
    } catch (Throwable th7) {
      // sneakyThrow lets checked throwables leave a method that declares none; every path ends by
      // throwing, so the returned value is never used.
      throw sneakyThrow(th7);
    }
  }

  /**
   * Builds size = 1 - b * 3 bytes: the first byte comes from s * 4 + 112, and each later byte
   * subtracts the next encodedData entry from a running value. Every call shown passes b = 0, so
   * size is 1 and the loop returns before reading encodedData.
   */
  private static String decodeText(short s, short s2, byte b) {
    byte[] bArr = encodedData;
    int i = s * 4 + 112;
    int size = 1 - b * 3;
    int i2 = s2 + 4;
    byte[] bArr2 = new byte[size];
    int i3;
    if (bArr == null) {
      i = -i + size;
      i3 = 0;
    } else {
      i3 = 0;
    }
    while (true) {
      int i4 = i3 + 1;
      bArr2[i3] = (byte) i;
      i2++;
      if (i4 == size) {
        // The high-byte constructor with 0 maps each byte to a char in the range 0..255.
        return new String(bArr2, 0);
      }
      i = -bArr[i2] + i;
      i3 = i4;
    }
  }

  /**
   * The unchecked cast to T is erased, so the original throwable is thrown unchanged while callers
   * treat it as unchecked.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
