/*
 * Inflates the feature_screen_widgets layout and binds its ConstraintLayout root, one ImageView
 * and two TextViews into a single holder. Both inflate overloads end in bind, which looks up each
 * child by ID and builds the holder only when all three are found. If any lookup fails, bind
 * builds an exception message by running decodeString and appending the missing view's resource
 * name. decodeString maps characters through charTable and subtracts a value obtained from
 * shiftKey, using methods fetched from MethodLookup and invoked by reflection. Every method shares
 * the static counters writeFrame and readFrame, and each new value is stored modulo 128.
 */
package com.veldarex.onboarding.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.onboarding.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.IntPair;

/**
 * Keeps the views found at bind time as final fields, so callers read them directly instead of
 * repeating findViewById calls.
 */
public final class FeatureScreenWidgetsBinding implements ViewBinding {
  /**
   * Read by decodeName as a running sum: each output byte adds the next entry to the previous
   * byte.
   */
  private static final byte[] stringData = {};
  private static final int stringOffset;
  /**
   * frameCursor is written from frameMark + 125 modulo 128, so with frameMark at 1 it becomes 126.
   */
  private static int frameCursor;
  private static int frameMark;
  /**
   * writeFrame and readFrame start at 0 and 1, and every update stores a sum modulo 128, so both
   * stay in 0..127.
   */
  private static int writeFrame;
  private static int readFrame;
  /**
   * Source table for decodeString, which maps each entry into a fresh copy and never modifies this
   * array.
   */
  private static char[] charTable;
  /**
   * Passed through a reflectively obtained method, and decodeString subtracts the result from
   * every output character.
   */
  private static int shiftKey;
  /**
   * Pick the decodeString input: preferBytes is tested first, then preferChars, and the int array
   * is used only when both are false.
   */
  private static boolean preferChars;
  private static boolean preferBytes;

  static {
    stringOffset = 88;
    frameCursor = 0;
    frameMark = 1;
    writeFrame = 0;
    readFrame = 1;
    charTable = new char[]{};
    shiftKey = 2083946452;
    preferChars = true;
    preferBytes = true;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public final View getRoot() {
    int i = (2) % 2;
    int i2 = writeFrame + 117;
    readFrame = i2 % 128;
    ConstraintLayout root = getRootLayout();
    int i4 = readFrame + 97;
    writeFrame = i4 % 128;
    return root;
  }

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after all three lookups have returned views, so no
   * field is null.
   */
  private FeatureScreenWidgetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int i = (2) % 2;
    int i3 = FeatureScreenWidgetsBinding.readFrame;
    int i2 = i3 + 69;
    FeatureScreenWidgetsBinding.writeFrame = i2 % 128;
    if (!(i2 % 2 != 0)) {
      ConstraintLayout constraintLayout = this.rootView;
      int i4 = i3 + 45;
      writeFrame = i4 % 128;
      if (!(i4 % 2 != 0)) {
        return constraintLayout;
      }
      int i5 = 83 / 0;
      return constraintLayout;
    }
    Object obj = null;
    obj.hashCode();
    throw null;
  }

  @NonNull
  public static FeatureScreenWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    int i = (2) % 2;
    int i2 = readFrame + 5;
    writeFrame = i2 % 128;
    return inflate(inflater, null, i2 % 2 != 0);
  }

  @NonNull
  public static FeatureScreenWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = (2) % 2;
    // Inflates with attach set to false so the view is added to the parent below only when
    // requested; bind always runs against the inflated root.
    View inflate = inflater.inflate(R.layout.feature_screen_widgets, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      int i2 = writeFrame + 53;
      readFrame = i2 % 128;
      if (i2 % 2 == 0) {
        parent.addView(inflate);
        Object obj = null;
        obj.hashCode();
        throw null;
      }
      parent.addView(inflate);
      int i3 = (writeFrame + 95) % 128;
      readFrame = i3;
    }
    return bind(inflate);
  }

  @NonNull
  public static FeatureScreenWidgetsBinding bind(@NonNull View rootView) {
    int i = (2) % 2;
    int i2 = writeFrame + 119;
    readFrame = i2 % 128;
    // Holds the ID of the view looked up last, reported when it is missing.
    int id = R.id.ivImage;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imageView != null) {
      id = R.id.tvSubTitle;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        int i6 = readFrame + 79;
        writeFrame = i6 % 128;
        TextView textView2 = null;
        if (i6 % 2 != 0) {
          id = R.id.tvTitle;
          textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
          int i8 = 75 / 0;
        } else {
          id = R.id.tvTitle;
          textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        }
        if (textView2 != null) {
          return new FeatureScreenWidgetsBinding((ConstraintLayout) rootView, imageView, textView, textView2);
        }
      }
    }
    // Reached when any lookup returned null; id still holds the failing ID, and getResourceName
    // turns it into a full resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    byte[] bArr = {};
    // The fading edge length is a small pixel count, so shifting it right by 16 gives 0 for any
    // value below 65536, and the offset passed on is then 127.
    int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength() >> 16;
    Object[] objArr = new Object[1];
    decodeString(bArr, null, 127 - fadingEdgeLength, null, objArr);
    // Throws with the decoded prefix, interned, followed by the missing view's resource name.
    throw new NullPointerException((((String) objArr[0]).intern()).concat(resourceName));
  }

  // Decodes an obfuscated string into out[0].
  private static void decodeString(byte[] bytes, int[] ints, int offset, char[] chars,
      Object[] out) {
    // Any failure inside the reflective calls jumps out of the labelled block to the unwrapping
    // code after it.
    try {
      int i = (2) % 2;
      IntPair intPair = new IntPair();
      char[] cArr = charTable;
      Throwable error;
      decode: {
        // Builds a mapped copy of charTable by passing each character through a reflectively
        // obtained method.
        if (cArr != null) {
          int length = cArr.length;
          char[] cArr2 = new char[length];
          for (int i2 = 0; i2 < length; i2++) {
            char c = cArr[i2];
            char charValue;
            try {
              Object[] objArr = {(int) c};
              // lookup returns a Method or null; on null, createMethod builds one from the given
              // arguments, and the Method is then invoked statically with a null receiver.
              Object obj = MethodLookup.lookup(884647761);
              if (obj == null) {
                int rgb = Color.rgb(0, 0, 0) + 16777264;
                int i3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                // Uptime is positive once the device has booted, so the char argument evaluates to
                // 1 - 1 = 0.
                long uptimeMillis = SystemClock.uptimeMillis();
                obj = MethodLookup.createMethod(rgb, i3,
                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                    -1965636913, false, "", new Class[]{int.class});
              }
              charValue = (Character) ((Method) obj).invoke(null, objArr);
            } catch (Throwable th) {
              error = th;
              break decode;
            }
            cArr2[i2] = charValue;
          }
          cArr = cArr2;
        }
        int key = shiftKey;
        int intValue;
        try {
          Object[] objArr2 = {key};
          Object obj2 = MethodLookup.lookup(-527748713);
          if (obj2 == null) {
            int red = Color.red(0) + 535;
            int i4 = 3 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char c = (char) TextUtils.getTrimmedLength("");
            byte b = (byte) 0;
            byte b1 = (byte) b;
            obj2 = MethodLookup.createMethod(red, i4, c, 1592218633, false,
                decodeName(b, b1, (byte) b1), new Class[]{int.class});
          }
          intValue = (Integer) ((Method) obj2).invoke(null, objArr2);
        } catch (Throwable th) {
          error = th;
          break decode;
        }
        // Output is filled in reverse: position index reads input element count - 1 - index; for
        // example, with count 3, position 0 reads bytes[2].
        if (preferBytes) {
          int i6 = frameMark + 125;
          frameCursor = i6 % 128;
          intPair.count = bytes.length;
          char[] cArr3 = new char[intPair.count];
          intPair.index = 0;
          while (intPair.index < intPair.count) {
            // In this branch the byte value plus offset selects the mapped table entry, and the
            // shiftKey-derived value is then subtracted.
            cArr3[intPair.index] = (char) (cArr[bytes[intPair.count - 1
                - intPair.index] + offset] - intValue);
            try {
              // Nothing in this loop increments intPair.index, so the reflected method, which
              // receives intPair twice, must advance it for the loop to end.
              Object[] objArr3 = {intPair, intPair};
              Object obj4 = MethodLookup.lookup(-986271398);
              if (obj4 == null) {
                int indexOf = TextUtils.indexOf("", "") + 296;
                float minVolume = AudioTrack.getMinVolume();
                int i10 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                char c = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                obj4 = MethodLookup.createMethod(indexOf, i10, c, 2069550276, false,
                    decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) obj4).invoke(null, objArr3);
            } catch (Throwable th) {
              error = th;
              break decode;
            }
          }
          out[0] = new String(cArr3);
          return;
        }
        if (preferChars) {
          int i17 = frameMark + 125;
          frameCursor = i17 % 128;
          intPair.count = chars.length;
          char[] cArr4 = new char[intPair.count];
          intPair.index = 0;
          while (intPair.index < intPair.count) {
            // The chars branch subtracts offset instead of adding it.
            cArr4[intPair.index] = (char) (cArr[chars[intPair.count - 1
                - intPair.index] - offset] - intValue);
            try {
              Object[] objArr4 = {intPair, intPair};
              Object obj6 = MethodLookup.lookup(-986271398);
              if (obj6 == null) {
                int i14 = 296 - Color.argb(0, 0, 0, 0);
                int i15 = 6 - View.combineMeasuredStates(0, 0);
                char c = (char) (-1 - MotionEvent.axisFromString(""));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                obj6 = MethodLookup.createMethod(i14, i15, c, 2069550276, false,
                    decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) obj6).invoke(null, objArr4);
            } catch (Throwable th) {
              error = th;
              break decode;
            }
          }
          out[0] = new String(cArr4);
          return;
        }
        // Fallback branch over ints; unlike the other two branches, it advances the index itself.
        intPair.count = ints.length;
        char[] cArr5 = new char[intPair.count];
        intPair.index = 0;
        while (intPair.index < intPair.count) {
          cArr5[intPair.index] = (char) (cArr[ints[intPair.count - 1 - intPair.index]
              - offset] - intValue);
          intPair.index++;
        }
        out[0] = new String(cArr5);
        return;
      }
      // Reflective invoke wraps exceptions thrown by the target, so the cause is thrown when
      // present, letting callers see the underlying exception.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable th) {
      // rethrow never returns; writing throw in front of it tells the compiler that this path ends
      // here.
      throw rethrow(th);
    }
  }

  // Builds a string from the running sum of stringData entries.
  private static String decodeName(short s, short s2, int i) {
    int i1 = 3 - s2 * 4;
    int i2 = s * 4;
    int i3 = i * 4 + 112;
    byte[] bArr = stringData;
    byte[] bArr2 = new byte[i2 + 1];
    int i4;
    if (bArr == null) {
      i3 = i1 + i3;
      i4 = 0;
    } else {
      i4 = 0;
    }
    while (true) {
      bArr2[i4] = (byte) i3;
      if (i4 == i2) {
        // This String constructor sets each high byte to 0, so every character equals its byte
        // value taken as 0..255.
        return new String(bArr2, 0);
      }
      i1++;
      i4++;
      i3 += bArr[i1];
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to a type parameter lets a checked throwable escape from a method that
    // declares none.
    throw (T) thrown;
  }
}
