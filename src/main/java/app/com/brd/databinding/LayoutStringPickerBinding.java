/*
 * Binds the views of the string picker layout. inflate builds the view tree and hands it to bind,
 * which looks up the card, list and title children by id and wraps them with the root. When any of
 * them is absent, bind builds a message through decodeString, appends the resource name of the
 * missing id, and throws NullPointerException. decodeString turns a numeric array into text by
 * indexing a char table and subtracting a key returned by a reflectively invoked method; static
 * flags choose which input array it reads. Failures inside it are unwrapped to their cause and
 * rethrown unchecked by sneakyThrow.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class LayoutStringPickerBinding implements ViewBinding {
  /**
   * Static tables and flags read only by decodeString and buildName; useBytes is tested before
   * useCharKey, so while it is true the other two branches are not reached.
   */
  private static final byte[] nameBytes = {};
  private static char[] sourceChars = new char[]{};
  private static int lookupKey = 2083946408;
  private static boolean useCharKey = true;
  private static boolean useBytes = true;
  private final ConstraintLayout rootView;
  public final CardView20r cvContent;
  public final RecyclerView rvContent;
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all three children have been found.
   */
  private LayoutStringPickerBinding(
      ConstraintLayout constraintLayout,
      CardView20r cardView20r,
      RecyclerView recyclerView,
      TextView textView) {
    this.rootView = constraintLayout;
    this.cvContent = cardView20r;
    this.rvContent = recyclerView;
    this.tvTitle = textView;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutStringPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutStringPickerBinding inflate(
          LayoutInflater inflater,
          ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_string_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutStringPickerBinding bind(View rootView) {
        // id always holds the last id tried, so on failure it names the first required view that
        // was not found.
        int id;
        id = R.id.cvContent;
        CardView20r cvView = ViewBindings.findChildViewById(rootView, id);
        if (cvView != null) {
            id = R.id.rvContent;
            RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
            if (rvView != null) {
                id = R.id.tvTitle;
                TextView tvView = ViewBindings.findChildViewById(rootView, id);
                if (tvView != null) {
                    // The cast assumes the root passed in is a ConstraintLayout; any other root
                    // type raises ClassCastException here.
                    return new LayoutStringPickerBinding(
                        (ConstraintLayout) rootView, cvView, rvView, tvView);
                }
            }
        }
    // A required view is missing: report it by its resource name
    String resourceName = rootView.getResources().getResourceName(id);
    byte[] encodedMessage = {};
    double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    // The nested comparison gives the sign of the converted value, so 0.0 yields seed 127, a
    // positive value 126 and a negative one 128.
    int seed = 127 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1);
    Object[] output = new Object[1];
    // decodeString returns nothing; its text arrives in output[0].
    decodeString(encodedMessage, null, seed, null, output);
    String message = ((String) output[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Writes the decoded string into output[0]; exactly one of encodedBytes, encodedChars or
   * encodedInts is read, chosen by the static flags.
   */
  private static void decodeString(final byte[] encodedBytes, final int[] encodedInts, final int seed, final char[] encodedChars, final Object[] output) {
    try {
      char[] charsBuffer;
      IntPair intPair1 = new IntPair();
      // Works on a local reference so the per-character mapping below is applied to a copy.
      char[] sourceChars = LayoutStringPickerBinding.sourceChars;
      if (sourceChars != null) {
        int length = sourceChars.length;
        char[] decodedChars = new char[length];
        for (int index = 0; index < length; index++) {
          Object[] args = {(int) sourceChars[index]};
          Object method = MethodLookup.getCached(884647761);
          if (method == null) {
            // When getCached yields null, the Method is built with create; the same steps repeat
            // for each lookup below.
            method = MethodLookup.create(48 - (ViewConfiguration.getEdgeSlop() >> 16),
                (ViewConfiguration.getTouchSlop() >> 8) + 6, (char) Color.alpha(0),
                -1965636913, false, "", new Class[]{int.class});
          }
          decodedChars[index] = (Character) ((Method) method).invoke(null, args);
        }
        // Only the local copy is replaced; the static table stays as it is
        sourceChars = decodedChars;
      }
      Object[] keyArgs = {LayoutStringPickerBinding.lookupKey};
      Object keyMethod = MethodLookup.getCached(-527748713);
      if (keyMethod == null) {
        keyMethod = MethodLookup.create(TextUtils.indexOf("", '0', 0, 0) + 536, View.resolveSize(0, 0) + 3,
            (char) Drawable.resolveOpacity(0, 0), 1592218633, false, buildName(1, 0, -1),
            new Class[]{int.class});
      }
      // This key is subtracted from every table character picked by the loops below.
      int mKey = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
      if (LayoutStringPickerBinding.useBytes) {
        intPair1.length = encodedBytes.length;
        charsBuffer = new char[intPair1.length];
        intPair1.index = 0;
        while (intPair1.index < intPair1.length) {
          // Output position i reads input element length-1-i, so the text comes out reversed: with
          // length 3, index 0 reads element 2. The byte branch adds seed to the element, while the
          // other two subtract it.
          charsBuffer[intPair1.index] = (char) (sourceChars[encodedBytes[(intPair1.length - 1) - intPair1.index] + seed] - mKey);
          // The loop body has no increment of its own, so it ends only if this reflective call
          // advances intPair1.index.
          Object[] stepArgs = {intPair1, intPair1};
          Object stepMethod = MethodLookup.getCached(-986271398);
          if (stepMethod == null) {
            stepMethod = MethodLookup.create(ImageFormat.getBitsPerPixel(0) + 297,
                5 - (byte) KeyEvent.getModifierMetaStateMask(), (char) View.MeasureSpec.getMode(0),
                2069550276, false, buildName(0, 0, -1), new Class[]{Object.class, Object.class});
          }
          ((Method) stepMethod).invoke(null, stepArgs);
        }
        output[0] = new String(charsBuffer);
        return;
      }
      if (LayoutStringPickerBinding.useCharKey) {
        intPair1.length = encodedChars.length;
        charsBuffer = new char[intPair1.length];
        intPair1.index = 0;
        while (intPair1.index < intPair1.length) {
          charsBuffer[intPair1.index] = (char) (sourceChars[encodedChars[(intPair1.length - 1) - intPair1.index] - seed] - mKey);
          Object[] stepArgs = {intPair1, intPair1};
          Object stepMethod = MethodLookup.getCached(-986271398);
          if (stepMethod == null) {
            stepMethod = MethodLookup.create(295 - TextUtils.lastIndexOf("", '0', 0, 0),
                6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                2069550276, false, buildName(0, 0, -1), new Class[]{Object.class, Object.class});
          }
          ((Method) stepMethod).invoke(null, stepArgs);
        }
        output[0] = new String(charsBuffer);
        return;
      }
      intPair1.length = encodedInts.length;
      charsBuffer = new char[intPair1.length];
      intPair1.index = 0;
      while (intPair1.index < intPair1.length) {
        charsBuffer[intPair1.index] = (char) (sourceChars[encodedInts[(intPair1.length - 1) - intPair1.index] - seed] - mKey);
        // This branch advances the index directly instead of through a reflective step call.
        intPair1.index++;
      }
      output[0] = new String(charsBuffer);
    } catch (Throwable th) {
      // Reflective invoke wraps errors thrown by the target, so the cause is rethrown when there
      // is one, else the throwable itself.
      Throwable cause = th.getCause();
      throw sneakyThrow(cause != null ? cause : th);
    }
  }

  private static String buildName(int first, int second, int third) {
    // With second 0 the result has one byte, so the loop stores the initial value and returns
    // before data is ever read.
    int length = 1 - second * 3;
    int index = third + 4;
    int value = 116 - first * 4;
    byte[] data = nameBytes;
    byte[] result = new byte[length];
    int position;
    // Only a null table folds the starting index into the first value.
    if (data == null) {
      value += index;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      result[position] = (byte) value;
      index++;
      if (next == length) {
        // This String constructor uses 0 as the high byte for every char, so each byte maps to one
        // char.
        return new String(result, 0);
      }
      value = data[index] + value;
      position = next;
    }
  }

  /**
   * Erasure turns the cast to T into a no-op, letting a checked throwable leave without being
   * declared; the RuntimeException return type lets callers write throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
