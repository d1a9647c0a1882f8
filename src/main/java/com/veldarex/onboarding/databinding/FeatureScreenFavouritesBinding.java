/*
 * Wraps a layout whose root is a ConstraintLayout holding an ImageView and two TextViews found by
 * id. inflate builds R.layout.feature_screen_favourites, attaches it to the parent only when
 * asked, and passes the root to bind, which looks up ivImage, tvSubTitle and tvTitle in that
 * order. When any lookup returns null, bind stops at that view and throws a NullPointerException
 * whose text is a decoded prefix followed by the missing view's resource name. decode and
 * decodeName follow the same shift, lookup, rotate and reverse steps as the continue-button
 * binding, with their own seeds. The static counters are shared and kept mod 128.
 */
package com.veldarex.onboarding.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FeatureScreenFavouritesBinding implements ViewBinding {
  /**
   * Byte source for decodeName, read forward from positionSeed + 4 with the position advanced
   * before each read.
   */
  private static final byte[] NAME_DATA = {};
  private static final int NAME_SEED;
  /**
   * decodeCursor and decodeStride are written only inside decode, while cursor and stride are
   * written by the other methods. Every write is reduced mod 128, so each counter stays within 0
   * to 127.
   */
  private static int decodeCursor;
  private static int decodeStride;
  private static int cursor;
  private static int stride;
  private static int charKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  static {
    NAME_SEED = 80;
    decodeCursor = 0;
    decodeStride = 1;
    cursor = 0;
    stride = 1;
    // Second argument, after the char, for the per-character method looked up in decode.
    charKey = -1215772623;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int step = stride + 23;
    cursor = step % 128;
    ConstraintLayout root;
    if (step % 2 != 0) {
      root = getRootView();
      int crash = 75 / 0;
    } else {
      root = getRootView();
    }
    int step2 = cursor + 121;
    stride = step2 % 128;
    if (step2 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  private FeatureScreenFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    // All four fields are final and set only here, so a binding always refers to the views it was
    // built with.
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    int step = cursor + 93;
    // The value stored in stride also seeds the next step, so cursor ends as ((cursor + 93) % 128
    // + 51) % 128.
    int next = stride = step % 128;
    ConstraintLayout rootView = this.rootView;
    int step2 = next + 51;
    cursor = step2 % 128;
    if (step2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FeatureScreenFavouritesBinding inflate(@NonNull LayoutInflater layoutInflater) {
    int step = stride + 55;
    cursor = step % 128;
    // Always inflates without a parent and without attaching.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static FeatureScreenFavouritesBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    int step = stride + 119;
    cursor = step % 128;
    View inflate;
    if (step % 2 != 0) {
      // Both branches inflate unattached and return bind's result at once when no attachment is
      // wanted.
      inflate = layoutInflater.inflate(R.layout.feature_screen_favourites, viewGroup, false);
      if (!attachToParent) {
        return bind(inflate);
      }
    } else {
      inflate = layoutInflater.inflate(R.layout.feature_screen_favourites, viewGroup, false);
      if (!attachToParent) {
        return bind(inflate);
      }
    }
    // Reached only when attachToParent is true, so viewGroup must be non-null here. The view is
    // added before binding, so bind still sees the layout root.
    viewGroup.addView(inflate);
    int step2 = cursor + 3;
    stride = step2 % 128;
    return bind(inflate);
  }

  @NonNull
  public static FeatureScreenFavouritesBinding bind(@NonNull View view) {
    int step = stride + 77;
    cursor = step % 128;
    if (step % 2 != 0) {
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
      ((Object) null).hashCode();
      throw null;
    }
    // id tracks the view being looked up, so after a failed lookup it names the missing child.
    int id = R.id.ivImage;
    ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
    // Each lookup runs only after the previous one succeeded, so the first missing view ends the
    // chain.
    if (ivImage != null) {
      int step2 = cursor + 97;
      stride = step2 % 128;
      if (step2 % 2 == 0) {
        TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubTitle);
        ((Object) null).hashCode();
        throw null;
      }
      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvSubTitle != null) {
        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle != null) {
          // The root is cast without a check; a root that is not a ConstraintLayout throws
          // ClassCastException.
          ConstraintLayout rootView = (ConstraintLayout) view;
          FeatureScreenFavouritesBinding featureScreenFavouritesBinding = new FeatureScreenFavouritesBinding(rootView, ivImage, tvSubTitle, tvTitle);
          int step3 = stride + 99;
          cursor = step3 % 128;
          if (step3 % 2 != 0) {
            int crash = 28 / 0;
          }
          return featureScreenFavouritesBinding;
        }
      }
    }
    // Resolves the missing child's name from id. If ivImage is found but tvSubTitle is not, id is
    // R.id.tvSubTitle and that name is appended to the decoded prefix.
    String resourceName = view.getResources().getResourceName(id);
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 117;
    char[] encoded = {};
    int length = 31 - Color.red(0);
    int rotation = (android.os.Process.myPid() >> 22) + 28;
    Object[] result = new Object[1];
    decode(offset, encoded, length, rotation, true, result);
    // concat puts the resource name after the interned prefix.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string into result[0].
  private static void decode(int offset, char[] encoded, int length, int rotation, boolean reverse,
      Object[] result) {
    // Each pass writes offset plus encoded[i] into decoded[i], then replaces it with the Character
    // returned by the looked-up method for that char and charKey. It then invokes a second method
    // with state twice. That call is the only thing advancing state.index, so the loop relies on
    // it to end.
    try {
      IntTriple state = new IntTriple();
      char[] decoded = new char[length];
      state.index = 0;
      int step = decodeStride + 45;
      decodeCursor = step % 128;
      while (state.index < length) {
        state.value = encoded[state.index];
        decoded[state.index] = (char) (offset + state.value);
        int index = state.index;
        char ch = decoded[index];
        int key = charKey;
        Throwable error;
        failed: {
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = key;
            args[0] = (int) ch;
            Object method = MethodLookup.getCached(590080652);
            if (method == null) {
              int slot = Gravity.getAbsoluteGravity(0, 0) + 448;
              int width = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
              char tag = (char) (59490 - TextUtils.lastIndexOf("", '0'));
              byte nameByte = (byte) -NAME_DATA[3];
              byte nameSeed = (byte) (nameByte + 1);
              method = MethodLookup.resolve(slot, width, tag, -1656254702, false,
                  decodeName(nameByte, nameSeed, nameSeed), new Class[]{int.class, int.class});
            }
            // Exceptions from the target arrive wrapped by invoke; break failed leads to the
            // unwrapping below.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          decoded[index] = charValue;
          try {
            Object[] args = {state, state};
            Object method = MethodLookup.getCached(-490233314);
            if (method == null) {
              int slot = MotionEvent.axisFromString("") + 509;
              int width = TextUtils.indexOf("", "") + 3;
              char tag = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 22441);
              byte nameByte = NAME_DATA[3];
              byte nameSeed = nameByte;
              method = MethodLookup.resolve(slot, width, tag, 1554761600, false,
                  decodeName((byte) -nameByte, nameSeed, (byte) (nameSeed - 1)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // Success goes straight to the next char; only a caught exception falls through to the
            // throw.
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        // Throws the cause when present, so callers get the target method's exception instead of
        // the reflection wrapper.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      if (rotation > 0) {
        state.shift = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
        // Left rotation by rotation chars: with length 5 and rotation 2, "abcde" becomes "cdeab".
        // A rotation above length makes arraycopy throw.
        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
      }
      if (reverse) {
        char[] reversed = new char[length];
        state.index = 0;
        int step2 = decodeStride + 63;
        decodeCursor = step2 % 128;
        while (state.index < length) {
          int innerStep = decodeStride + 33;
          decodeCursor = innerStep % 128;
          // Mirror copy from the far end; the reflective call after it must move state.index
          // forward for the loop to finish.
          reversed[state.index] = decoded[length - state.index - 1];
          try {
            Object[] args = {state, state};
            Object method = MethodLookup.getCached(-490233314);
            if (method == null) {
              int slot = 508 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              int width = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3;
              char tag = (char) (22441 - Drawable.resolveOpacity(0, 0));
              byte nameByte = NAME_DATA[3];
              byte nameSeed = nameByte;
              method = MethodLookup.resolve(slot, width, tag, 1554761600, false,
                  decodeName((byte) -nameByte, nameSeed, (byte) (nameSeed - 1)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Unlike the first loop, errors here are unwrapped inline and then reach rethrow
            // through the outer catch.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        int step3 = decodeStride + 69;
        decodeCursor = step3 % 128;
        decoded = reversed;
      }
      // The finished string, after rotation and optional reversal, is handed back through the
      // one-element array.
      result[0] = new String(decoded);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a reflective method name from NAME_DATA.
  private static String decodeName(byte positionSeed, int valueSeed, short lengthSeed) {
    // Produces 1 - 4*lengthSeed bytes. The first is 99 - valueSeed, and each later byte subtracts
    // NAME_DATA at the next position, which starts at positionSeed + 4 and is advanced before each
    // read. With lengthSeed -1 the buffer holds 5 bytes and the loop stops after writing index 4.
    int current = 99 - valueSeed;
    int scaled = lengthSeed * 4;
    byte[] data = NAME_DATA;
    int position = positionSeed + 4;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int n;
    if (data == null) {
      n = 0;
      current += -last;
    } else {
      n = 0;
    }
    while (true) {
      out[n] = (byte) current;
      if (n == last) {
        // The two-argument String constructor uses 0 as the high byte, so each byte maps to a char
        // from 0 to 255.
        return new String(out, 0);
      }
      position++;
      n++;
      current += -data[position];
    }
  }

  /**
   * T is inferred as RuntimeException at the call site, so checked Throwables pass without a
   * throws clause. The return type only allows the throw rethrow(...) form; no value is ever
   * returned.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
