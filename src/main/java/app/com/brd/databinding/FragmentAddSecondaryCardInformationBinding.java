/*
 * Binds the views of a layout holding a continue-button component and three text inputs, each with
 * its own input layout, and keeps them in final fields. The inflate methods inflate the layout
 * resource and pass its root to bind. bind looks up every child by id in a fixed order and builds
 * the binding only when all are found. Otherwise it throws a NullPointerException whose message is
 * a prefix from decodeChars followed by the missing id's resource name. The static counters are
 * shared by all methods and change modulo 128 on each call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentAddSecondaryCardInformationBinding implements ViewBinding {
  private static final int decodeKey = 0xee;

  /**
   * Byte source for decodeString, which reads it by a running index and subtracts each entry from
   * a running value.
   */
  private static final byte[] encodedBytes = {};

  /**
   * Passed as the second int argument to the first reflective method, once for every character
   * decodeChars handles.
   */
  private static int lookupKey = -1215772544;

  /**
   * decodeChars writes decodeCounterOut from this value plus 23 or 57, and writes this value from
   * decodeCounterOut plus 75, always modulo 128.
   */
  private static int decodeCounterIn = 0;

  private static int decodeCounterOut = 1;

  /**
   * getRoot, getRootLayout, inflate and bind each write one of these two counters from the other
   * plus a constant, modulo 128.
   */
  private static int primaryCounter = 0;

  private static int secondaryCounter = 1;

  /**
   * Nested binding built by ComponentContinueButtonBinding.bind from the view found under
   * R.id.component_continue.
   */
  public final ComponentContinueButtonBinding componentContinue;

  public final TextInputEditText firstName;

  public final TextInputLayout firstNameIl;

  public final TextInputEditText lastName;

  public final TextInputLayout lastNameIl;

  /**
   * The inflated layout root. bind casts it to ConstraintLayout before storing it.
   */
  private final ConstraintLayout rootView;

  public final TextInputEditText nameOnCard;

  public final TextInputLayout nameOnCardIl;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so every field holds
   * a non-null view.
   */
  private FragmentAddSecondaryCardInformationBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue,
      TextInputEditText firstName, TextInputLayout firstNameIl,
      TextInputEditText lastName, TextInputLayout lastNameIl,
      TextInputEditText nameOnCard, TextInputLayout nameOnCardIl) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.firstName = firstName;
    this.firstNameIl = firstNameIl;
    this.lastName = lastName;
    this.lastNameIl = lastNameIl;
    this.nameOnCard = nameOnCard;
    this.nameOnCardIl = nameOnCardIl;
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Example: with primaryCounter at 0, count is 67, so secondaryCounter becomes 67 and the odd
    // count leads to the final return.
    int count = primaryCounter + 67;
    secondaryCounter = count % 128;
    if (count % 2 == 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    int count = secondaryCounter + 11;
    primaryCounter = count % 128;
    if (count % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the inflated root is not added to any view group.
   */
  public static FragmentAddSecondaryCardInformationBinding inflate(
      LayoutInflater inflater) {
    int count = primaryCounter + 115;
    secondaryCounter = count % 128;
    FragmentAddSecondaryCardInformationBinding binding = inflate(inflater, null, false);
    int nextCount = primaryCounter + 111;
    secondaryCounter = nextCount % 128;
    if (nextCount % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  public static FragmentAddSecondaryCardInformationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the returned view is the layout root
    // itself and not the parent, which is what bind expects. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_add_secondary_card_information, parent, false);
    if (attachToParent) {
      int count = secondaryCounter + 25;
      primaryCounter = count % 128;
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
      int nextCount = secondaryCounter + 39;
      primaryCounter = nextCount % 128;
    }
    return bind(root);
  }

  /**
   * id always holds the id of the view being looked up. When a lookup returns null, control falls
   * to the error path with id naming that view. For example, if firstName is found but
   * first_name_il is not, the message names first_name_il.
   */
  public static FragmentAddSecondaryCardInformationBinding bind(View rootView) {
    int id = R.id.component_continue;
    View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
    if (componentContinue != null) {
      // The nested binding is built as soon as its root is found, before the remaining lookups.
      ComponentContinueButtonBinding componentContinueButtonBinding = ComponentContinueButtonBinding.bind(componentContinue);
      id = R.id.firstName;
      TextInputEditText firstName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.firstName);
      if (firstName != null) {
        id = R.id.first_name_il;
        TextInputLayout firstNameIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.first_name_il);
        if (firstNameIl != null) {
          int count = secondaryCounter + 15;
          primaryCounter = count % 128;
          int parity = count % 2;
          id = R.id.last_name;
          if (parity != 0) {
            TextInputEditText lastName = (TextInputEditText) ViewBindings.findChildViewById(rootView,
                R.id.last_name);
            ((Object) null).hashCode();
            throw null;
          }
          TextInputEditText lastName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.last_name);
          // The labeled block lets a missing last_name_il leave either branch straight to the
          // error path.
          checkViews: {
            if (lastName != null) {
              int lastNameCount = secondaryCounter + 83;
              primaryCounter = lastNameCount % 128;
              int lastNameParity = lastNameCount % 2;
              id = R.id.last_name_il;
              TextInputLayout lastNameIl;
              if (lastNameParity != 0) {
                lastNameIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.last_name_il);
                int quotient = 3 / 0;
                if (lastNameIl == null) {
                  break checkViews;
                }
              } else {
                lastNameIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.last_name_il);
                if (lastNameIl == null) {
                  break checkViews;
                }
              }
              id = R.id.nameOnCard;
              TextInputEditText nameOnCard = (TextInputEditText) ViewBindings.findChildViewById(rootView,
                  R.id.nameOnCard);
              if (nameOnCard != null) {
                id = R.id.name_on_card_il;
                TextInputLayout nameOnCardIl = (TextInputLayout) ViewBindings.findChildViewById(rootView,
                    R.id.name_on_card_il);
                if (nameOnCardIl != null) {
                  // The cast assumes the layout root is a ConstraintLayout. Any other root type
                  // raises ClassCastException here.
                  ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                  FragmentAddSecondaryCardInformationBinding fragmentAddSecondaryCardInformationBinding = new FragmentAddSecondaryCardInformationBinding(constraintLayout, componentContinueButtonBinding, firstName, firstNameIl, lastName, lastNameIl, nameOnCard, nameOnCardIl);
                  int resultCount = secondaryCounter + 51;
                  primaryCounter = resultCount % 128;
                  return fragmentAddSecondaryCardInformationBinding;
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so offset is 262. Both
    // resolveOpacity(0, 0) and combineMeasuredStates(0, 0) give 0, so length is 31 and rotation is
    // 9.
    int offset = Color.rgb(0, 0, 0) + 16777478;
    char[] encoded = {};
    int length = 31 - Drawable.resolveOpacity(0, 0);
    int rotation = 9 - View.combineMeasuredStates(0, 0);
    Object[] decoded = new Object[1];
    decodeChars(offset, encoded, length, rotation, true, decoded);
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes the characters through reflectively loaded helpers, then optionally rotates and reverses them.
  private static void decodeChars(int offset, char[] encoded, int length, int rotation, boolean reverse,
      Object[] out) {
    try {
      // state carries the loop index in expression_param, the current encoded value in
      // operationsCount and the rotation in shift. Nothing in the loop body changes
      // expression_param except possibly the reflective call that receives state.
      IntTriple state = new IntTriple();
      char[] tempResult = new char[length];
      state.expression_param = 0;
      while (state.expression_param < length) {
        state.operationsCount = encoded[state.expression_param];
        // Each character starts as offset plus its encoded value. It is then replaced by what the
        // first reflective method returns when given that character and lookupKey.
        tempResult[state.expression_param] = (char) (offset + state.operationsCount);
        int position = state.expression_param;
        char decodedChar = tempResult[position];
        int key = lookupKey;
        char decodedValue;
        try {
          Object[] arguments = new Object[2];
          arguments[1] = key;
          arguments[0] = (int) decodedChar;
          // The method is fetched from a cache by number. On a miss it is loaded with values
          // computed from platform calls and a name built by decodeString.
          Object method = MethodLookup.getCached(590080652);
          if (method == null) {
            int first = View.combineMeasuredStates(0, 0) + 448;
            int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
            // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and marker is 59491.
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char marker = (char) (59491
                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
            byte start = (byte) 0;
            byte base = (byte) start;
            method = MethodLookup.load(first, second, marker, -1656254702, false, decodeString(start, base, (byte) base),
                new Class[]{int.class, int.class});
          }
          decodedValue = (Character) ((Method) method).invoke(null, arguments);
        } catch (Throwable e) {
          // Reflective calls wrap anything the target throws, so the cause is rethrown when
          // present to surface the original exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        tempResult[position] = decodedValue;
        try {
          Object[] arguments = {state, state};
          Object method = MethodLookup.getCached(-490233314);
          if (method == null) {
            int first = 508 - (android.os.Process.myTid() >> 22);
            int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
            char marker = (char) (22441 - Color.blue(0));
            byte start = (byte) 0;
            byte base = (byte) (start + 1);
            method = MethodLookup.load(first, second, marker, 1554761600, false, decodeString(start, base, (byte) (base - 1)),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, arguments);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Rotates left by rotation places. For example, length 5 and rotation 2 turn abcde into
      // cdeab. Here the first two characters are copied to the end, and the remaining three are
      // copied to the front. rotation must not exceed length, or arraycopy throws.
      if (rotation > 0) {
        int count = decodeCounterIn + 23;
        decodeCounterOut = count % 128;
        state.shift = rotation;
        char[] shift1 = new char[length];
        System.arraycopy(tempResult, 0, shift1, 0, length);
        System.arraycopy(shift1, 0, tempResult, length - state.shift, state.shift);
        System.arraycopy(shift1, state.shift, tempResult, 0, length - state.shift);
      }
      if (reverse) {
        int count = decodeCounterIn + 57;
        decodeCounterOut = count % 128;
        char[] reversed = new char[length];
        state.expression_param = 0;
        while (state.expression_param < length) {
          // Fills position i from position length - 1 - i, so abc becomes cba. Advancing the index
          // again depends on the call that receives state.
          reversed[state.expression_param] = tempResult[length - state.expression_param - 1];
          try {
            Object[] arguments = {state, state};
            Object method = MethodLookup.getCached(-490233314);
            if (method == null) {
              int first = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 508;
              int second = (KeyEvent.getMaxKeyCode() >> 16) + 3;
              float complexValue = TypedValue.complexToFloat(0);
              char marker = (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 22441);
              byte start = (byte) 0;
              byte base = (byte) (start + 1);
              method = MethodLookup.load(first, second, marker, 1554761600, false, decodeString(start, base, (byte) (base - 1)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, arguments);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        tempResult = reversed;
      }
      String result = new String(tempResult);
      int count = decodeCounterOut + 75;
      decodeCounterIn = count % 128;
      // The method returns void, so the result goes back through the caller's one-element array.
      out[0] = result;
    } catch (Throwable thrown) {
      // sneakyThrow rethrows any Throwable, including checked ones, without wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a string from the encoded bytes by accumulating negated deltas.
  private static String decodeString(short phase, short scale, short method) {
    // Example: method 1 gives length 5, so the first byte is the starting value and four deltas
    // follow, read from index + 1 through index + 4.
    int length = method * 4 + 1;
    int value = 99 - scale;
    int index = 3 - phase * 3;
    byte[] requestLength = encodedBytes;
    byte[] inverse = new byte[length];
    int position;
    // When the source array is null, the starting value becomes index - length instead of 99 -
    // scale.
    if (requestLength == null) {
      position = 0;
      value = index + -length;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      inverse[position] = (byte) value;
      if (next == length) {
        // String(byte[], int hibyte) uses 0 as the high byte, so each byte becomes a char from 0
        // to 255.
        return new String(inverse, 0);
      }
      // index moves forward before each read, so the entry at the starting index is never used.
      index++;
      byte delta = requestLength[index];
      position = next;
      value += -delta;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable passes through as is, and the compiler
    // treats T as unchecked at the call site.
    throw (T) thrown;
  }
}
