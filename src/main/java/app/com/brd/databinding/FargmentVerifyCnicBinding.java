/*
 * Binds the views of a CNIC verification layout to typed fields. inflate builds the view tree from
 * the layout resource and, if asked, adds it to a parent. bind then finds each required child by
 * id and builds the binding. When a child is missing, bind throws NullPointerException with a
 * message made of a prefix string from decryptString plus the missing id's resource name. Most
 * calls update the static counters loopCounter and frameCounter, and the parity of their sums
 * picks between branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Holds the root ConstraintLayout and four child views; the constructor is private, so instances
 * come only from bind.
 */
public final class FargmentVerifyCnicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included button layout, built by
   * ComponentContinueButtonNoMarginsBinding.bind on the child found under R.id.component_continue.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextInputEditText nic;

  @NonNull
  public final TextInputLayout nicIl;

  private FargmentVerifyCnicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull ShapeableImageView imageView, @NonNull TextInputEditText nic,
      @NonNull TextInputLayout nicIl) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.imageView = imageView;
    this.nic = nic;
    this.nicIl = nicIl;
  }

  /**
   * Returns the root view given to the constructor. Example: with loopCounter at its initial 1,
   * counter is 68, frameCounter becomes 68, and the even parity reaches the return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    int counter = loopCounter + 67;
    frameCounter = counter % 128;
    if (counter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is not attached to
   * any view group.
   */
  @NonNull
  public static FargmentVerifyCnicBinding inflate(@NonNull LayoutInflater inflater) {
    int counter = loopCounter + 49;
    frameCounter = counter % 128;
    FargmentVerifyCnicBinding binding = inflate(inflater, null, false);
    int next = frameCounter + 47;
    loopCounter = next % 128;
    return binding;
  }

  /**
   * Inflates the layout, attaches it to parent only when attachToParent is true, and then binds
   * it; parent must be non-null in that case because addView is called on it.
   */
  @NonNull
  public static FargmentVerifyCnicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int counter = loopCounter + 67;
    frameCounter = counter % 128;
    View root;
    // Breaking out of this labeled block skips the addView calls, which is the path taken when
    // attachToParent is false.
    inflated: {
      if (counter % 2 != 0) {
        root = inflater.inflate(R.layout.fargment_verify_cnic, parent, true);
        if (!attachToParent) {
          break inflated;
        }
      } else {
        // Inflates without attaching; when attachToParent is true, attachment is done afterwards
        // by addView.
        root = inflater.inflate(R.layout.fargment_verify_cnic, parent, false);
        if (!attachToParent) {
          break inflated;
        }
      }
      int step = loopCounter + 49;
      frameCounter = step % 128;
      if (step % 2 != 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
    }
    // bind runs on every path, attached or not, so the returned binding always wraps the inflated
    // root.
    FargmentVerifyCnicBinding binding = bind(root);
    int next = frameCounter + 99;
    loopCounter = next % 128;
    return binding;
  }

  /**
   * Looks up the children in a fixed order: component_continue, image_view, nic, then nic_il. id
   * is set before each lookup, so on failure it holds the id of the first view not found.
   */
  @NonNull
  public static FargmentVerifyCnicBinding bind(@NonNull View rootView) {
    int counter = frameCounter + 99;
    loopCounter = counter % 128;
    int counterParity = counter % 2;
    int id = R.id.component_continue;
    if (counterParity == 0) {
      ViewBindings.findChildViewById(rootView, R.id.component_continue);
      ((Object) null).hashCode();
      throw null;
    }
    // Any break out of this block jumps to the error path below, with id naming the missing view.
    missingId: {
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nic;
      TextInputEditText nic = ViewBindings.findChildViewById(rootView, id);
      if (nic == null) {
        break missingId;
      }

      int step = frameCounter + 107;
      loopCounter = step % 128;
      int stepParity = step % 2;
      id = R.id.nic_il;
      TextInputLayout nicIl;
      if (stepParity == 0) {
        nicIl = ViewBindings.findChildViewById(rootView, id);
        int fault = 18 / 0;
        if (nicIl == null) {
          break missingId;
        }
      } else {
        nicIl = ViewBindings.findChildViewById(rootView, id);
        if (nicIl == null) {
          break missingId;
        }
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FargmentVerifyCnicBinding((ConstraintLayout) rootView, binding_componentContinue,
          imageView, nic, nicIl);
    }
    // getResourceName returns the fully qualified package:type/entry name of the missing id, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    char[] seed = {};
    // PointF.length(0, 0) is 0, so the sign term is 0 and cursor is 33630;
    // View.combineMeasuredStates(0, 0) is 0, so shift is -1742583576.
    float length = PointF.length(0.0F, 0.0F);
    char cursor = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 33630);
    int shift = -1742583576 - View.combineMeasuredStates(0, 0);
    char[] key = {};
    Object[] out = new Object[1];
    decryptString(encoded, seed, cursor, shift, key, out);
    // The decoded prefix is interned and joined with the resource name.
    String message = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Byte table read by decodeText; its element at index 1 also seeds the selector bytes passed to
   * decodeText.
   */
  private static final byte[] encodedBytes = {};

  private static final int maxLength = 120;

  private static int stateIndex = 0;

  private static int nextState = 1;

  /**
   * frameCounter and loopCounter are kept in 0..127 by the % 128 taken after each update while the
   * sums stay non-negative.
   */
  private static int frameCounter = 0;

  private static int loopCounter = 1;

  /**
   * keyMask, keyA and keyB are each XORed with the same 64-bit mask inside decryptString before
   * being combined into the output.
   */
  private static long keyMask = 4970463725918451325L;

  private static int keyA = -1873447299;

  private static char keyB = '\ud8f3';

  // Decodes seed into out[0], using helper methods looked up by reflection.
  private static void decryptString(char[] encoded, char[] seed, char cursor, int shift, char[] key, Object[] out) {
    // Every throwable, checked or not, ends at the outer catch and leaves through sneakyThrow
    // unchanged.
    try {

      // The holder carries the loop position in index and a char in value; the reflected helpers
      // read and write it.
      CharIntHolder index = new CharIntHolder();
      char[] state = new char[encoded.length];
      char[] remapped = new char[key.length];
      // Working copies keep the caller's encoded and key arrays unmodified.
      System.arraycopy(encoded, 0, state, 0, state.length);
      System.arraycopy(key, 0, remapped, 0, remapped.length);
      // Needs encoded with at least one element and key with at least three; otherwise
      // ArrayIndexOutOfBoundsException propagates.
      state[0] ^= cursor;
      remapped[2] += (char) shift;

      // The output has one char per seed char, so an empty seed yields an empty string.
      char[] result = new char[seed.length];
      index.index = 0;
      int counter = stateIndex + 83;
      nextState = counter % 128;
      while (index.index < seed.length) {
        int step = stateIndex + 85;
        nextState = step % 128;
        try {
          // findCached returns a previously resolved Method for the numeric key, or null; only
          // then are the lookup arguments built and resolve called. For example,
          // MeasureSpec.getMode(0) is 0, so first is 362, and complexToFloat(0) is 0, so second is
          // 6.
          Method method1 = (Method) MethodLookup.findCached(-616750766);
          if (method1 == null) {
            int first = 362 - View.MeasureSpec.getMode(0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char third = (char) (48928 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            byte selector = (byte) (encodedBytes[1] + 1);
            method1 = (Method) MethodLookup.resolve(
              first,
              second,
              third,
              1699824844,
              false,
              decodeText((byte) 14, selector, (byte) selector),
              new Class[] {
                  Object.class}
            );
          }
          // j indexes remapped, and k from the second helper indexes both state and remapped.
          int j = (Integer) method1.invoke(null, new Object[] {index});
          Method method2 = (Method) MethodLookup.findCached(-2127209001);
          if (method2 == null) {
            int first = KeyEvent.keyCodeFromString("") + 60;
            long uptimeMillis = SystemClock.uptimeMillis();
            method2 = (Method) MethodLookup.resolve(
              first, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5,
              (char) (43249 - TextUtils.indexOf("", "")), 1062811721, false, "",
              new Class[] {
                  Object.class}
            );
          }
          int k = (Integer) method2.invoke(null, new Object[] {index});
          int scaledState = state[index.index % 4] * 32718;
          char keyChar = remapped[j];
          Method method3 = (Method) MethodLookup.findCached(1900689338);
          if (method3 == null) {
            int first = TextUtils.getCapsMode("", 0, 0) + 374;
            int second = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            char third = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 58976);
            byte selector = (byte) (encodedBytes[1] + 1);
            byte nextSelector = (byte) selector;
            method3 = (Method) MethodLookup.resolve(
              first,
              second,
              third,
              -819572188,
              false,
              decodeText(selector, nextSelector, (byte) nextSelector),
              new Class[] {
                  Object.class,
                  int.class,
                  int.class}
            );
          }
          // This helper returns nothing used here; its effect shows up through the holder's value
          // field, read further down.
          method3.invoke(null, new Object[] {index, scaledState, (int) keyChar});
          int scaledTarget = state[k] * 32718;
          char nextKeyChar = remapped[j];
          Method method4 = (Method) MethodLookup.findCached(622277679);
          if (method4 == null) {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int first = 448 - (convertQuartSecToDecDegrees > 0.0 ? 1
                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int second = Color.alpha(0) + 6;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char third = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 59490);
            byte selector = (byte) -encodedBytes[1];
            byte nextSelector = (byte) (selector - 1);
            method4 = (Method) MethodLookup.resolve(
              first,
              second,
              third,
              -1686416975,
              false,
              decodeText(selector, nextSelector, (byte) nextSelector),
              new Class[] {
                  int.class,
                  int.class}
            );
          }
          char charValue = (Character) method4.invoke(null, new Object[] {scaledTarget, (int) nextKeyChar});
          remapped[k] = charValue;
          // state[k] takes the char the helpers left in the holder, so later iterations that pick
          // k again see the updated value.
          state[k] = index.value;
          // Each output char is the seed char XORed with state[k] and the three masked fields,
          // then truncated to 16 bits.
          result[index.index] = (char) (int) (seed[index.index] ^ state[k]
            ^ (keyMask ^ 0x44faa26c9055767dL)
            ^ (int) (keyA ^ 0x44faa26c9055767dL)
            ^ (char) (int) (keyB ^ 0x44faa26c9055767dL));
          index.index++;
        } catch (Throwable error) {
          // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing the
          // cause lets the helper's own exception propagate.
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          } else {
            throw error;
          }
        }
      }
      out[0] = new String(result);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a string from the encoded byte table.
  private static String decodeText(short offset, short length, short mode) {
    // Output length is 1 - 3*mode, so mode must be 0 or less. Example: mode -1 gives 4 bytes and
    // last index 3, and the loop reads three source bytes starting at position.
    int count = mode * 3;
    int value = offset * 4 + 66;
    int position = 4 - length * 3;
    byte[] source = encodedBytes;
    byte[] decoded = new byte[1 - count];
    int last = 0 - count;
    int written;
    if (source == null) {
      int nextPosition = position;
      written = 0;
      nextPosition++;
      value = position + -last;
      position = nextPosition;
    } else {
      written = 0;
    }
    while (true) {
      // Each pass stores the running value, stops after writing index last, and otherwise
      // subtracts the next source byte from value.
      decoded[written] = (byte) value;
      if (written == last) {
        // The hibyte constructor with 0 maps each byte b to the char b & 0xff.
        return new String(decoded, 0);
      }
      written++;
      byte delta = source[position];
      position++;
      value += -delta;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast to T unchecked at runtime, so a checked throwable escapes without a
    // throws clause; callers write throw sneakyThrow(...) so the compiler sees the method end.
    throw (T) thrown;
  }
}
