/*
 * Binds the views of the fragment_add_address layout. inflate builds the layout from a
 * LayoutInflater and attaches it to a parent when asked, then bind finds the address and city text
 * fields, their input layouts and the continue-button component by id and wraps them in one
 * instance whose root ConstraintLayout comes back from getRoot and getRootLayout. The public
 * methods also step the static counters flowStep and flowCounter, which are shared by every
 * instance. When a child view is absent, bind builds its error message through decodeString, which
 * runs helper methods found by reflection, and throws NullPointerException with the missing
 * resource name appended.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentAddAddressBinding implements ViewBinding {
  /**
   * Source bytes for decodeText, read one per output byte after the first, starting at index start
   * + 5.
   */
  private static final byte[] encodedBytes = {};

  /**
   * ANDed with small constants to seed decodeText, so 175 & 2 gives 2 and 175 & 1 gives 1.
   */
  private static final int mask = 175;

  private final ConstraintLayout rootView;

  public final TextInputEditText address;

  public final TextInputLayout addressIl;

  public final TextInputEditText city;

  public final TextInputLayout cityIl;

  public final ComponentContinueButtonBinding componentContinue;

  // Counters stepped by the string decoder.
  private static int decodeState = 0;

  private static int decodeStep = 1;

  // Counters stepped by the public entry points.
  private static int flowCounter = 0;

  private static int flowStep = 1;

  // Encoded character data read by decodeString.
  private static char[] encodedChars = new char[]{};

  /**
   * Passed unchanged as the third argument of the per-character combining call in decodeString.
   */
  private static long decodeKey = 7225490842186705778L;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every field.
   */
  private FragmentAddAddressBinding(ConstraintLayout rootView,
      TextInputEditText address, TextInputLayout addressIl,
      TextInputEditText city, TextInputLayout cityIl,
      ComponentContinueButtonBinding componentContinue) {
    this.rootView = rootView;
    this.address = address;
    this.addressIl = addressIl;
    this.city = city;
    this.cityIl = cityIl;
    this.componentContinue = componentContinue;
  }

  @Override
  public final View getRoot() {
    int a = flowStep + 95;
    flowCounter = a % 128;
    // Delegates so that getRoot and getRootLayout return the same rootView.
    ConstraintLayout constraintLayout = getRootLayout();
    int a3 = flowStep + 103;
    flowCounter = a3 % 128;
    if (a3 % 2 != 0) {
      throw null;
    }
    return constraintLayout;
  }

  public final ConstraintLayout getRootLayout() {
    int a = flowStep + 111;
    int a2 = flowCounter = a % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int a4 = a2 + 3;
    flowStep = a4 % 128;
    if (a4 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return constraintLayout;
  }

  public static FragmentAddAddressBinding inflate(LayoutInflater inflater) {
    int a = flowCounter + 3;
    flowStep = a % 128;
    // A null parent with attachToParent false leaves the view detached, so bind receives the
    // inflated layout root itself.
    FragmentAddAddressBinding fragmentAddAddressBinding = inflate(inflater, null, false);
    int a3 = flowCounter + 91;
    flowStep = a3 % 128;
    return fragmentAddAddressBinding;
  }

  public static FragmentAddAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int a = flowStep + 3;
    flowCounter = a % 128;
    View root;
    if (a % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_add_address, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_add_address, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int a2 = flowStep + 123;
    flowCounter = a2 % 128;
    // With attachToParent true the root is added here, so parent must not be null on this path.
    parent.addView(root);
    return bind(root);
  }

  // Decodes length characters of encodedChars starting at offset, through reflectively
  // looked-up helper methods, and stores the resulting string in result[0].
  private static void decodeString(int offset, char key, int length, Object[] result) {
    // The first pass fills decoded, one long per character: a reflective call turns each char of
    // encodedChars at offset + position into a long, a second call combines that long with
    // position, decodeKey and key, and a third call receives the IntHolder twice and advances
    // index.value, which the loop needs to end.
    try {
      IntHolder index = new IntHolder();
      long[] decoded = new long[length];
      index.value = 0;
      Throwable error;
      outer:
      while (true) {
        // Once every character is processed, a second pass narrows each long to a char, advancing
        // index through the same reflective call.
        if (index.value >= length) {
          char[] chars = new char[length];
          index.value = 0;
          while (index.value < length) {
            int i3 = decodeStep + 19;
            decodeState = i3 % 128;
            chars[index.value] = (char) (int) decoded[index.value];
            try {
              Object[] args = {index, index};
              // The Method is read from a cache by id first and looked up by lookupMethod only
              // when the cache returns null.
              Object method = MethodLookup.cachedMethod(-1087935850);
              if (method == null) {
                int i5 = 413 - TextUtils.lastIndexOf("", '0', 0);
                int i6 = 10 - View.MeasureSpec.getMode(0);
                char c1 = (char) (Color.rgb(0, 0, 0) + 16777216);
                byte b = (byte) (mask & 2);
                byte b2 = (byte) (b - 3);
                method = MethodLookup.lookupMethod(i5, i6, c1, 21696264, false,
                    decodeText(b, b2, (byte) (b2 + 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              error = th;
              break outer;
            }
            int i5 = decodeStep + 29;
            decodeState = i5 % 128;
          }
          // Callers read the string from result[0]; with length zero both passes are skipped and
          // the string is empty.
          result[0] = new String(chars);
          return;
        }
        int position = index.value;
        char charAt = encodedChars[offset + position];
        long longValue;
        try {
          Object[] args = {(int) charAt};
          Object method = MethodLookup.cachedMethod(-723015336);
          if (method == null) {
            int i4 = 112 - TextUtils.indexOf("", "", 0);
            int i5 = TextUtils.lastIndexOf("", '0', 0) + 7;
            char c2 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            byte b = (byte) 0;
            byte b2 = (byte) (b - 1);
            method = MethodLookup.lookupMethod(i4, i5, c2, 1787546822, false,
                decodeText(b, b2, (byte) (b2 + 1)), new Class[]{int.class});
          }
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          error = th;
          break;
        }
        long positionValue = position;
        long keyValue = decodeKey;
        long longValue1;
        try {
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = keyValue;
          args[1] = positionValue;
          args[0] = longValue;
          Object method = MethodLookup.cachedMethod(-1106379734);
          if (method == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i4 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 534;
            int i5 = 3 - View.combineMeasuredStates(0, 0);
            char c2 = (char) (ViewConfiguration.getTouchSlop() >> 8);
            byte b = (byte) (mask & 1);
            byte b2 = (byte) -b;
            method = MethodLookup.lookupMethod(i4, i5, c2, 6396340, false,
                decodeText(b, b2, (byte) (b2 + 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          longValue1 = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          error = th;
          break;
        }
        decoded[position] = longValue1;
        try {
          Object[] args = {index, index};
          Object method = MethodLookup.cachedMethod(-1087935850);
          if (method == null) {
            int i4 = TextUtils.indexOf("", '0', 0, 0) + 415;
            int i5 = 10 - View.resolveSizeAndState(0, 0, 0);
            char c2 = (char) (android.os.Process.myTid() >> 22);
            byte b = (byte) (mask & 2);
            byte b2 = (byte) (b - 3);
            method = MethodLookup.lookupMethod(i4, i5, c2, 21696264, false,
                decodeText(b, b2, (byte) (b2 + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable th) {
          error = th;
        }
        break;
      }
      // Any failed reflective call breaks out of the loop; an invocation failure carries its real
      // exception as the cause, which is thrown in place of the wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // rethrow lets checked throwables leave without a throws clause.
      throw rethrow(thrown);
    }
  }

  public static FragmentAddAddressBinding bind(View rootView) {
    // missingId always holds the id of the lookup in progress, so after any failed lookup it names
    // the view that was absent.
    int missingId = R.id.address;
    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.address);
    if (textInputEditText != null) {
      int a2 = flowStep + 51;
      flowCounter = a2 % 128;
      missingId = R.id.address_il;
      TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.address_il);
      if (textInputLayout != null) {
        missingId = R.id.city;
        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.city);
        if (textInputEditText2 != null) {
          missingId = R.id.city_il;
          TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.city_il);
          if (textInputLayout2 != null) {
            int i = flowStep + 11;
            flowCounter = i % 128;
            missingId = R.id.component_continue;
            View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_continue);
            if (findChildViewById != null) {
              // The included continue component is bound through its own binding class from the
              // found view.
              ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
              // The root must be a ConstraintLayout, otherwise this cast throws
              // ClassCastException.
              ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
              return new FragmentAddAddressBinding(constraintLayout, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2, bind);
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/name form of the missing id, which ends the
    // error message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    int offset = ViewConfiguration.getWindowTouchSlop() >> 8;
    char key = (char) (TextUtils.indexOf("", "", 0, 0) + 20282);
    int length = 31 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    Object[] result = new Object[1];
    decodeString(offset, key, length, result);
    // The decoded prefix is interned and joined to the resource name to form the
    // NullPointerException message.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a string from encodedBytes, used as the name for the reflective lookups.
  private static String decodeText(short base, int start, int count) {
    // Output holds count * 3 + 1 bytes; the first is base * 2 + 105, and each later byte is the
    // previous one plus the next source byte.
    int index = start + 4;
    int last = count * 3;
    int value = base * 2 + 105;
    byte[] source = encodedBytes;
    byte[] out = new byte[last + 1];
    int position;
    if (source == null) {
      value += last;
      position = 0;
    } else {
      position = 0;
    }
    // The byte is written before the end check, so the last slot, position == last, is filled and
    // no source byte is read for it.
    while (true) {
      out[position] = (byte) value;
      int next = position + 1;
      if (position == last) {
        // The hibyte constructor sets each char's high byte to zero and its low byte from out.
        return new String(out, 0);
      }
      index++;
      value += source[index];
      position = next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so thrown leaves unchanged; the RuntimeException return type lets
    // callers write throw rethrow(...) to end a path.
    throw (T) thrown;
  }
}
