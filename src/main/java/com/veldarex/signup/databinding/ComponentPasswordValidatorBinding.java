/*
 * Holds typed references to the eleven child views of the password-validator layout and its
 * ConstraintLayout root. A caller inflates the layout through either inflate overload, which hands
 * the inflated root to bind; bind looks up each child by resource id in a fixed order and builds
 * the binding only when every lookup succeeds. When a lookup fails, bind gets a message prefix
 * from decodeChars, which runs each char of charTable through helper methods obtained from
 * MethodLookup, and throws NullPointerException naming the missing id. The static counters
 * stackIndex and dispatchIndex are shared by all instances and rewritten modulo 128 in most
 * methods.
 */
package com.veldarex.signup.databinding;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.signup.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public view
 * field is final and set once by the private constructor, which only bind calls.
 */
public final class ComponentPasswordValidatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View circleLength;

  @NonNull
  public final View circleLowercase;

  @NonNull
  public final View circleNumeric;

  @NonNull
  public final View circleUppercase;

  @NonNull
  public final View circleUsername;

  @NonNull
  public final AppCompatTextView eightCharacter;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView lowercase;

  @NonNull
  public final AppCompatTextView numeric;

  @NonNull
  public final AppCompatTextView uppercase;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Stores views that bind has already checked for null; it does no lookups or checks itself.
   */
  private ComponentPasswordValidatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circleLength, @NonNull View circleLowercase, @NonNull View circleNumeric,
      @NonNull View circleUppercase, @NonNull View circleUsername,
      @NonNull AppCompatTextView eightCharacter, @NonNull Group group,
      @NonNull AppCompatTextView lowercase, @NonNull AppCompatTextView numeric,
      @NonNull AppCompatTextView uppercase, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.circleLength = circleLength;
    this.circleLowercase = circleLowercase;
    this.circleNumeric = circleNumeric;
    this.circleUppercase = circleUppercase;
    this.circleUsername = circleUsername;
    this.eightCharacter = eightCharacter;
    this.group = group;
    this.lowercase = lowercase;
    this.numeric = numeric;
    this.uppercase = uppercase;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The parity of dispatchIndex plus 5 picks the path: when even, getRootLayout is called and
    // then null is thrown; when odd, the root is returned. Example: dispatchIndex 0 gives 5, which
    // is odd, so the root is returned.
    int i2 = dispatchIndex + 5;
    stackIndex = i2 % 128;
    if (i2 % 2 == 0) {
      getRootLayout();
      throw null;
    }
    ConstraintLayout root = getRootLayout();
    int i3 = dispatchIndex + 93;
    stackIndex = i3 % 128;
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // stackIndex is read once into i1, so both writes to dispatchIndex derive from the same start;
    // with stackIndex 1 the second write leaves dispatchIndex at 32.
    int i1 = stackIndex;
    int i2 = i1 + 17;
    dispatchIndex = i2 % 128;
    ConstraintLayout rootView = this.rootView;
    int i4 = i1 + 31;
    dispatchIndex = i4 % 128;
    return rootView;
  }

  /**
   * Source bytes that decodeString reads, starting at its computed offset.
   */
  private static final byte[] ENCODED_BYTES = new byte[]{};

  private static final int ENCODED_SHIFT = 208;

  // Counters used by the injected control-flow checks
  private static int stackIndex = 1;

  /**
   * sequenceA and sequenceB are stepped alternately by the two loops in decodeChars.
   */
  private static int sequenceA = 0;

  private static int sequenceB = 1;

  private static int dispatchIndex = 0;

  /**
   * Source chars for decodeChars, read from index through index plus size minus one.
   */
  private static char[] charTable = new char[]{};

  /**
   * Passed with every char to the second helper in decodeChars.
   */
  private static long seedValue = 687213430785802623L;

  @NonNull
  public static ComponentPasswordValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and takes attachToParent from the parity of stackIndex plus 67; with
    // stackIndex 1 the sum is 68, which is even, so false is passed.
    int i4 = stackIndex + 67;
    dispatchIndex = i4 % 128;
    return inflate(inflater, null, i4 % 2 != 0);
  }

  @NonNull
  public static ComponentPasswordValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parity of dispatchIndex plus 119 picks the branch: the even one inflates with
    // attachToRoot true, the odd one with false, and both then add root to parent when
    // attachToParent is set before calling bind.
    int i2 = dispatchIndex + 119;
    stackIndex = i2 % 128;
    android.view.View root;
    if (i2 % 2 == 0) {
      root = inflater.inflate(R.layout.component_password_validator, parent, true);

      if (attachToParent) {
        parent.addView(root);
        int i4 = dispatchIndex + 7;
        stackIndex = i4 % 128;
        if (i4 % 2 == 0) {
        }
      }
      return bind(root);
    }

    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while returning the layout's own root, which bind casts to ConstraintLayout.
    root = inflater.inflate(R.layout.component_password_validator, parent, false);

    // The view is added here because inflate was told not to attach it.
    if (attachToParent) {
      parent.addView(root);
      int i4 = dispatchIndex + 7;
      stackIndex = i4 % 128;
      if (i4 % 2 == 0) {
      }
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPasswordValidatorBinding bind(@NonNull View rootView) {
    // Each lookup assigns its id to i2 first, so when any lookup returns null, i2 still holds that
    // id and the error message after the nested checks can name it.
    int i2 = R.id.circle_length;
    android.view.View circleLength = ViewBindings.findChildViewById(rootView, i2);
    if (circleLength != null) {
      i2 = R.id.circle_lowercase;
      android.view.View circleLowercase = ViewBindings.findChildViewById(rootView, i2);
      if (circleLowercase != null) {
        int i4 = dispatchIndex + 95;
        stackIndex = i4 % 128;
        i2 = R.id.circle_numeric;
        android.view.View circleNumeric = ViewBindings.findChildViewById(rootView, i2);
        if (circleNumeric != null) {
          i2 = R.id.circle_uppercase;
          android.view.View circleUppercase = ViewBindings.findChildViewById(rootView, i2);
          if (circleUppercase != null) {
            int i8 = stackIndex + 41;
            dispatchIndex = i8 % 128;
            // When stackIndex plus 41 is odd this path looks up circle_username and then throws,
            // so the binding is built only on the even path.
            if (i8 % 2 != 0) {
              ViewBindings.findChildViewById(rootView, R.id.circle_username);
              ((Object) null).hashCode();
              throw null;
            }
            i2 = R.id.circle_username;
            android.view.View circleUsername = ViewBindings.findChildViewById(rootView, i2);
            if (circleUsername != null) {
              i2 = R.id.eight_character;
              // The casts require the layout to declare these ids as AppCompatTextView and Group;
              // a view of another type raises ClassCastException here instead of the
              // NullPointerException below.
              androidx.appcompat.widget.AppCompatTextView eightCharacter = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, i2);
              if (eightCharacter != null) {
                i2 = R.id.group;
                androidx.constraintlayout.widget.Group group = (androidx.constraintlayout.widget.Group)ViewBindings.findChildViewById(rootView, i2);
                if (group != null) {
                  i4 = stackIndex + 29;
                  dispatchIndex = i4 % 128;
                  i2 = R.id.lowercase;
                  androidx.appcompat.widget.AppCompatTextView lowercase = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, i2);
                  if (lowercase != null) {
                    i2 = R.id.numeric;
                    androidx.appcompat.widget.AppCompatTextView numeric = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, i2);
                    if (numeric != null) {
                      i2 = R.id.uppercase;
                      androidx.appcompat.widget.AppCompatTextView uppercase = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, i2);
                      if (uppercase != null) {
                        i4 = stackIndex + 123;
                        dispatchIndex = i4 % 128;
                        i2 = R.id.username;
                        androidx.appcompat.widget.AppCompatTextView username = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, i2);
                        if (username != null) {
                          // The cast requires the layout root itself to be a ConstraintLayout.
                          return new ComponentPasswordValidatorBinding((androidx.constraintlayout.widget.ConstraintLayout)rootView, circleLength, circleLowercase, circleNumeric, circleUppercase, circleUsername, eightCharacter, group, lowercase, numeric, uppercase, username);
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
    }

    // A required child view is missing: report its resource name
    String str = rootView.getResources().getResourceName(i2);
    // index, key and size come from platform calls with fixed arguments and are handed to
    // decodeChars, which leaves the decoded prefix in resultValue[0].
    int index = -1 - ImageFormat.getBitsPerPixel(0);
    char key = (char) (29882 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
    float zeroLength = PointF.length(0.0f, 0.0f);
    // The comparison chain yields the sign of zeroLength, which is 0 for a zero-length vector, so
    // size is 31 chars.
    int size = (zeroLength > 0.0f ? 1 : (zeroLength == 0.0f ? 0 : -1)) + 31;
    Object[] resultValue = new Object[1];
    decodeChars(index, key, size, resultValue);
    // Interning lets repeated failures share one String instance for the prefix.
    String string = ((String) resultValue[0]).intern();
    String str2 = string.concat(str);
    // The message is the decoded prefix followed by the full resource name of the missing id.
    throw new NullPointerException(str2);
  }

  // Decodes size chars from charTable starting at index through reflectively resolved helpers
  private static void decodeChars(int index, char c, int size, Object[] result) {
    try {
      // holder.value serves as the loop index, and neither loop body changes it except through the
      // helper that receives holder, so that helper must advance it for the loops to end.
      IntHolder holder = new IntHolder();
      long[] array = new long[size];
      holder.value = 0;
      Object reflectMethod;
      while (holder.value < size) {
        int i3 = sequenceA + 39;
        sequenceB = i3 % 128;
        int i2 = holder.value;
        // index plus size must not exceed charTable.length, or this read throws
        // ArrayIndexOutOfBoundsException, which the catch rethrows unchanged.
        char c1 = charTable[index + i2];
        Object[] arrayOfObject1 = { Integer.valueOf(c1) };
        Object objectMethod = MethodLookup.findCached(-723015336);
        if (objectMethod == null) {
          int i9 = (byte) KeyEvent.getModifierMetaStateMask() + 113;
          float minVolume = AudioTrack.getMinVolume();
          int i10 = 6 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
          char c13 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
          byte b = (byte) 0;
          objectMethod = MethodLookup.resolve(i9, i10, c13, 1787546822, false, decodeString(b, b, b), new Class[] { int.class });
        }
        long j = ((Long) ((Method) objectMethod).invoke(null, arrayOfObject1)).longValue();
        // The second helper gets the first helper's value together with the position i2, seedValue
        // and the key c, so its output can depend on all four rather than on the char alone.
        Object[] arrayOfObject3 = { Long.valueOf(j), Long.valueOf(i2), Long.valueOf(seedValue), Integer.valueOf(c) };
        Object objectMethod3 = MethodLookup.findCached(-1106379734);
        if (objectMethod3 == null) {
          float complexToFloat = TypedValue.complexToFloat(0);
          int i12 = 535 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1));
          int i13 = (KeyEvent.getMaxKeyCode() >> 16) + 3;
          char c19 = (char) TextUtils.indexOf((CharSequence)"", (CharSequence)"", 0, 0);
          byte b1 = (byte) 0;
          objectMethod3 = MethodLookup.resolve(i12, i13, c19, 6396340, false, decodeString(b1, (byte) (b1 + 1), (byte) (b1 + 1 - 1)), new Class[] { long.class, long.class, long.class, int.class });
        }
        long j1 = ((Long) ((Method)objectMethod3).invoke(null, arrayOfObject3)).longValue();
        // Results are kept by position so the second pass can narrow them in order.
        array[i2] = j1;
        Object[] arrayOfObject5 = { holder, holder };
        reflectMethod = MethodLookup.findCached(-1087935850);
        if (reflectMethod == null) {
          long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
          int i14 = 414 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1));
          int i18 = (ViewConfiguration.getScrollBarSize() >> 8) + 10;
          char c20 = (char) Gravity.getAbsoluteGravity(0, 0);
          byte b2 = (byte) 0;
          reflectMethod = MethodLookup.resolve(i14, i18, c20, 21696264, false, decodeString(b2, (byte) (b2 + 2), (byte) (b2 + 2 - 2)), new Class[] { Object.class, Object.class });
        }
        ((Method) reflectMethod).invoke(null, arrayOfObject5);
      }

      char[] resultChars = new char[size];
      // Reset so the second pass starts again at position 0.
      holder.value = 0;
      while (holder.value < size) {
        int i28 = sequenceB + 75;
        sequenceA = i28 % 128;
        // The cast keeps only the low 16 bits of each long.
        resultChars[holder.value] = (char)array[holder.value];
        Object[] arrayOfObject8 = { holder, holder };
        reflectMethod = MethodLookup.findCached(-1087935850);
        if (reflectMethod == null) {
          int i30 = 414 - TextUtils.getOffsetBefore("", 0);
          int i32 = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          char c22 = (char) (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1));
          byte b3 = 0;
          reflectMethod = MethodLookup.resolve(i30, i32, c22, 21696264, false, decodeString(b3, (byte) (b3 + 2), (byte) (b3 + 2 - 2)), new Class[] { Object.class, Object.class });
        }
        ((Method) reflectMethod).invoke(null, arrayOfObject8);
      }

      String finalResult = new String(resultChars);
      int i33 = sequenceA + 19;
      sequenceB = i33 % 128;
      result[0] = finalResult;
    } catch (Throwable throwable) {
      // Unwrap reflective invocation failures and rethrow the original
      Throwable cause = throwable.getCause();
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // thrown instead; any other throwable, with no cause, is thrown as is.
      throw rethrowUnchecked(cause != null ? cause : throwable);
    }
  }

  private static String decodeString(short secretKey, int arrayLength, short stringLength) {
    // Builds stringLength times 3 plus 1 bytes: the first is arrayLength times 2 plus 105, and
    // each later byte subtracts the next source byte, read from offset secretKey times 4 plus 4,
    // from the running value.
    int offset = secretKey * 4 + 4;
    byte[] source = ENCODED_BYTES;
    int last = stringLength * 3;
    int value = arrayLength * 2 + 105;
    byte[] decodedArray = new byte[last + 1];
    int pos;
    if (source == null) {
      pos = 0;
      offset++;
      value += -last;
    } else {
      pos = 0;
    }
    while (true) {
      decodedArray[pos] = (byte) value;
      // The check comes after the write, so the byte at index last is filled before returning, and
      // the source is read only for positions after the first.
      if (pos == last) {
        // The hibyte constructor puts 0 in the high byte of each char, so each byte becomes one
        // char from 0 to 255.
        return new String(decodedArray, 0);
      }
      pos++;
      byte currByte = source[offset];
      offset++;
      value += -currByte;
    }
  }

  /**
   * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is; the
   * RuntimeException return type lets callers write throw rethrowUnchecked(...) so the compiler
   * sees the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable throwable) throws T {
    throw (T) throwable;
  }
}
