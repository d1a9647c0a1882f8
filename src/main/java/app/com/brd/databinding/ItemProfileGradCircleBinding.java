/*
 * Inflates the item_profile_grad_circle layout and binds its root LinearLayout and its ivCircle
 * ImageView into one holder object. Both inflate overloads end in bind, which looks up ivCircle
 * under the root and builds the holder; when the lookup fails it throws a NullPointerException
 * whose message is assembled at run time. decodeString produces that message through helper
 * methods fetched by MethodLookup, and decryptString builds the name passed to each lookup. The
 * static counters creationCounter and boundaryCounter are shared by the binding methods, and each
 * of them rewrites one or both, always reduced modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances are created only inside bind, because the constructor is private, so every holder has
 * passed the ivCircle lookup.
 */
public final class ItemProfileGradCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivCircle is never null once constructed, since bind builds a holder only after
   * findChildViewById returned a view.
   */
  @NonNull
  public final ImageView ivCircle;

  /**
   * Both views are stored as given, and rootView is the same view that bind searched.
   */
  private ItemProfileGradCircleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCircle) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot returns rootView unchanged and rewrites creationCounter from boundaryCounter on the
    // way.
    int boundary = boundaryCounter;
    int i2 = boundary + 19;
    creationCounter = i2 % 128;
    if (i2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    LinearLayout linearLayout = this.rootView;
    boundary += 119;
    creationCounter = boundary % 128;
    return linearLayout;
  }

  @NonNull
  public static ItemProfileGradCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form delegates with a null parent and attachToParent false, so the
    // returned root is not attached anywhere.
    int i2 = boundaryCounter + 101;
    creationCounter = i2 % 128;
    ItemProfileGradCircleBinding inflate = inflate(inflater, null, false);
    int i4 = creationCounter + 37;
    boundaryCounter = i4 % 128;
    if (i4 % 2 == 0) {
      int i5 = 11 / 0;
    }
    return inflate;
  }

  @NonNull
  public static ItemProfileGradCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i2 = creationCounter + 43;
    boundaryCounter = i2 % 128;
    // Both branches inflate with attachToParent false, so inflate returns the layout's own root
    // rather than parent. bind needs that root, because it casts the view to LinearLayout and
    // searches under it; attaching is done separately below.
    View inflate = i2 % 2 != 0 ? inflater.inflate(R.layout.item_profile_grad_circle, parent, false) : inflater.inflate(R.layout.item_profile_grad_circle, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(inflate);
      int i3 = creationCounter + 25;
      boundaryCounter = i3 % 128;
    }
    return bind(inflate);
  }

  // Decodes `length` characters of decodeChars starting at `offset` into result[0],
  // using helper methods that are looked up reflectively.
  private static void decodeString(int offset, char key, int length, Object[] result) {
    try {
      IntHolder index = new IntHolder();
      // values collects one long per output position in the first phase, and the second phase
      // narrows each one to a char.
      long[] values = new long[length];
      index.value = 0;
      int step = stateStep + 89;
      stateSlot = step % 128;
      Throwable error;
      while (true) {
        // Once index.value reaches length, the first phase is done. index is reset to 0 and the
        // same walk repeats to fill chars.
        if (index.value >= length) {
          char[] chars = new char[length];
          index.value = 0;
          while (true) {
            if (index.value >= length) {
              result[0] = new String(chars);
              return;
            }
            int charStep = stateStep + 27;
            stateSlot = charStep % 128;
            // The cast keeps only the low 16 bits of each stored long.
            chars[index.value] = (char) (int) values[index.value];
            try {
              // The loop depends on this reflective call, which receives the IntHolder twice, to
              // move index.value forward, since nothing else in the loop changes it.
              Object[] args = {index, index};
              // A null from MethodLookup.cached makes the code call MethodLookup.load with values
              // taken from platform calls. The result is cast to Method and invoked with a null
              // receiver, so it must be static.
              Object method = MethodLookup.cached(-1087935850);
              if (method == null) {
                int base = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 414;
                int span = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char tag = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                byte b = (byte) 0;
                byte b1 = (byte) (b + 2);
                method = MethodLookup.load(base, span, tag, 21696264, false, decryptString(b, b1, (byte) (b1 - 2)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break;
            }
          }
          break;
        }
        int loopStep = stateStep + 57;
        stateSlot = loopStep % 128;
        // The parity of loopStep picks one of two branches. They differ in how the encoded char is
        // picked from decodeChars and in the platform calls used for lookup arguments, but both
        // run the same three helper calls in the same order.
        if (loopStep % 2 != 0) {
          int position = index.value;
          char encoded = decodeChars[offset >>> position];
          long mapped;
          try {
            Object[] args = {(int) encoded};
            Object method = MethodLookup.cached(-723015336);
            if (method == null) {
              int base = View.MeasureSpec.makeMeasureSpec(0, 0) + 112;
              int span = 5 - ImageFormat.getBitsPerPixel(0);
              char tag = (char) (android.os.Process.myPid() >> 22);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = MethodLookup.load(base, span, tag, 1787546822, false, decryptString(b, b1, (byte) b1),
                  new Class[]{int.class});
            }
            mapped = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break;
          }
          // The mapped value, the position, decodeSeed and key go in as four arguments, and the
          // helper's Long result becomes values[position].
          long shift = position;
          long seed = decodeSeed;
          long next;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = seed;
            args[1] = shift;
            args[0] = mapped;
            Object method = MethodLookup.cached(-1106379734);
            if (method == null) {
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              int base = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 534;
              int span = 3 - (ViewConfiguration.getTapTimeout() >> 16);
              char tag = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
              byte b = (byte) 0;
              byte b1 = (byte) (b + 1);
              method = MethodLookup.load(base, span, tag, 6396340, false, decryptString(b, b1, (byte) (b1 - 1)),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            next = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break;
          }
          values[position] = next;
          try {
            Object[] args = {index, index};
            Object method = MethodLookup.cached(-1087935850);
            if (method == null) {
              long uptimeMillis = SystemClock.uptimeMillis();
              int base = 415 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
              int span = ImageFormat.getBitsPerPixel(0) + 11;
              char tag = (char) (android.os.Process.myPid() >> 22);
              byte b = (byte) 0;
              byte b1 = (byte) (b + 2);
              method = MethodLookup.load(base, span, tag, 21696264, false, decryptString(b, b1, (byte) (b1 - 2)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // continue restarts the outer loop after a successful step; falling through to the
            // break below happens only after a caught failure.
            continue;
          } catch (Throwable t) {
            error = t;
          }
        } else {
          int position = index.value;
          char encoded = decodeChars[offset + position];
          long mapped;
          try {
            Object[] args = {(int) encoded};
            Object method = MethodLookup.cached(-723015336);
            if (method == null) {
              int base = 112 - TextUtils.getCapsMode("", 0, 0);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              int span = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6;
              float pointLength = PointF.length(0.0F, 0.0F);
              char tag = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = MethodLookup.load(base, span, tag, 1787546822, false, decryptString(b, b1, (byte) b1),
                  new Class[]{int.class});
            }
            mapped = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break;
          }
          long shift = position;
          long seed = decodeSeed;
          long next;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = seed;
            args[1] = shift;
            args[0] = mapped;
            Object method = MethodLookup.cached(-1106379734);
            if (method == null) {
              int base = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 535;
              int span = 2 - TextUtils.indexOf("", '0', 0, 0);
              char tag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
              byte b = (byte) 0;
              byte b1 = (byte) (b + 1);
              method = MethodLookup.load(base, span, tag, 6396340, false, decryptString(b, b1, (byte) (b1 - 1)),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            next = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break;
          }
          values[position] = next;
          try {
            Object[] args = {index, index};
            Object method = MethodLookup.cached(-1087935850);
            if (method == null) {
              int base = 414 - KeyEvent.keyCodeFromString("");
              int span = (android.os.Process.myPid() >> 22) + 10;
              char tag = (char) (AndroidCharacter.getMirror('0') - 48);
              byte b = (byte) 0;
              byte b1 = (byte) (b + 2);
              method = MethodLookup.load(base, span, tag, 21696264, false, decryptString(b, b1, (byte) (b1 - 2)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable t) {
            error = t;
          }
        }
        break;
      }
      // Method.invoke wraps a helper's own exception, so its cause is rethrown when present and
      // the underlying exception is what callers see.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable throwable) {
      // rethrowUnchecked lets checked throwables leave this method without a throws clause.
      throw rethrowUnchecked(throwable);
    }
  }

  // Builds a string from encodedBytes by running differences.
  private static String decryptString(short lengthSeed, short valueSeed, short offsetSeed) {
    // position, value and size each derive from one seed. Every caller in this class passes 0 as
    // lengthSeed, so size is 1, and the loop writes a single byte and returns before reading any
    // element of source.
    int position = 4 - offsetSeed * 2;
    int value = valueSeed * 2 + 105;
    byte[] source = encodedBytes;
    int size = 1 - lengthSeed * 2;
    byte[] out = new byte[size];
    int written;
    if (source == null) {
      value = position + -value;
      position++;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      out[written] = (byte) value;
      if (++written == size) {
        // The String(byte[], int) constructor uses 0 as the high byte of every char, so each
        // output char equals its byte taken as unsigned.
        return new String(out, 0);
      }
      // Each later byte is the previous value minus the next source byte, so the output is a
      // running difference over source.
      value += -source[position];
      position++;
    }
  }

  @NonNull
  public static ItemProfileGradCircleBinding bind(@NonNull View rootView) {
    int i2 = creationCounter + 81;
    boundaryCounter = i2 % 128;
    int i3 = i2 % 2;
    // findChildViewById looks only under rootView, and a null result leads to the exception path
    // below.
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCircle);
    if (i3 == 0) {
      int i4 = 39 / 0;
      if (imageView != null) {
        ItemProfileGradCircleBinding obj = new ItemProfileGradCircleBinding((LinearLayout) rootView, imageView);
        int i5 = boundaryCounter + 11;
        creationCounter = i5 % 128;
        return obj;
      }
    } else if (imageView != null) {
      // The cast to LinearLayout throws ClassCastException if the layout's root is another view
      // type.
      ItemProfileGradCircleBinding obj = new ItemProfileGradCircleBinding((LinearLayout) rootView, imageView);
      int i5 = boundaryCounter + 11;
      creationCounter = i5 % 128;
      return obj;
    }
    // getResourceName gives the full resource name of ivCircle, which is appended to the decoded
    // prefix to name the missing view.
    String resourceName = rootView.getResources().getResourceName(R.id.ivCircle);
    Object[] decoded = new Object[1];
    // Color.argb(0, 0, 0, 0) evaluates to 0 and Gravity.getAbsoluteGravity(0, 0) to 0, so decoding
    // starts at offset 0 with key 744.
    decodeString(Color.argb(0, 0, 0, 0), (char) (744 - Gravity.getAbsoluteGravity(0, 0)), 31 - (ViewConfiguration.getScrollBarSize() >> 8), decoded);
    String str = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(str);
  }

  /**
   * The unchecked cast to T is erased at run time, so any Throwable, checked ones included, leaves
   * as it is; the declared RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }

  /**
   * stateSlot and stateStep are read and rewritten only by decodeString.
   */
  private static int stateSlot;

  private static int stateStep;

  private static final int KEY_SEED = 41;

  /**
   * creationCounter and boundaryCounter are shared by getRoot, both inflate overloads and bind.
   */
  private static int creationCounter;

  private static int boundaryCounter;

  /**
   * decodeSeed is passed unchanged as the third argument to the per-position helper in
   * decodeString.
   */
  private static long decodeSeed;

  /**
   * decodeChars is the source that decodeString indexes with offset and position.
   */
  private static char[] decodeChars;

  /**
   * encodedBytes is read only by decryptString, as the sequence it subtracts from its running
   * value.
   */
  private static final byte[] encodedBytes = {};

  static {
    // The static initializer fixes the start values of every mutable static before any binding
    // method runs.
    stateSlot = 0;
    stateStep = 1;
    creationCounter = 0;
    boundaryCounter = 1;
    decodeChars = new char[]{};
    decodeSeed = 5856341887832745551L;
  }
}
