/*
 * Wraps the inflated remittance-company layout in typed fields: inflate loads the layout, bind
 * finds the two required child views by id and wraps each in its own nested binding, and the
 * private constructor stores the root with both. When a child is absent, bind builds a message
 * from a decoded prefix plus the child's resource name and throws NullPointerException.
 * decodeString produces that prefix from a substitution table, a key character and a final XOR,
 * calling helpers found through MethodLookup. decodeLiteral supplies strings for those lookups,
 * and rethrow lets their failures escape unchecked.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentRemittanceCompanyBinding implements ViewBinding {
  // Opaque counters stepped by every method; they never change a result.
  private static int counterA = 0;
  private static int counterB = 1;
  private static int frameIndex = 0;
  private static int frameStep = 1;
  /**
   * Substitution table read by decodeString; every entry is first converted through a reflective
   * call, then indexed as rows of keyValue cells.
   */
  private static char[] encodedChars = {};
  /**
   * Converted by the same reflective call into keyValue, the row width used for every table index
   * in decodeString.
   */
  private static char keyChar = '\u0cf3';
  private static final int keySeed = 108;
  /**
   * Deltas that decodeLiteral subtracts from its running value after the first byte.
   */
  private static final byte[] keyTable = {};

  /**
   * Returned by both getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Non-null whenever the instance comes from bind, which rejects a missing child before
   * construction.
   */
  public final LayoutItemSelectionBinding component;

  public final ComponentContinueButtonBinding componentContinue;

  @Override
  public final View getRoot() {
    // Delegates to getRootLayout, so both accessors return the same ConstraintLayout instance.
    int step = frameStep + 85;
    frameIndex = step % 128;
    ConstraintLayout root = getRootLayout();
    int nextStep = frameIndex + 101;
    frameStep = nextStep % 128;
    return root;
  }

  /**
   * Private, so bind is the only path that creates instances and checks both children first.
   */
  private FragmentRemittanceCompanyBinding(ConstraintLayout rootView,
      LayoutItemSelectionBinding component,
      ComponentContinueButtonBinding componentContinue) {
    this.rootView = rootView;
    this.component = component;
    this.componentContinue = componentContinue;
  }

  public final ConstraintLayout getRootLayout() {
    int step = frameIndex + 77;
    int stepMod = frameStep = step % 128;
    ConstraintLayout layout = this.rootView;
    int nextStep = stepMod + 19;
    frameIndex = nextStep % 128;
    return layout;
  }

  /**
   * Passes a null parent and attachToParent false, so the new view is never added to any parent.
   */
  public static FragmentRemittanceCompanyBinding inflate(LayoutInflater inflater) {
    int step = frameIndex + 99;
    frameStep = step % 128;
    FragmentRemittanceCompanyBinding binding = inflate(inflater, null, false);
    int nextStep = frameStep + 49;
    frameIndex = nextStep % 128;
    return binding;
  }

  public static FragmentRemittanceCompanyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = frameStep + 7;
    frameIndex = step % 128;
    View root;
    // Both arms perform the same inflation and bind, so the counter parity does not change the
    // outcome.
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_remittance_company, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_remittance_company, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Inflating without attaching and then calling addView lets one bind path serve both cases;
    // parent must be non-null when attachToParent is true.
    parent.addView(root);
    int nextStep = frameStep + 109;
    frameIndex = nextStep % 128;
    return bind(root);
  }

  public static FragmentRemittanceCompanyBinding bind(View rootView) {
    int step = frameStep + 21;
    frameIndex = step % 128;
    // Starts as the first child's id and is switched to component_continue only after component is
    // found, so the message names the first absent child; e.g. component present but
    // component_continue missing gives R.id.component_continue.
    int missingId = R.id.component;
    View componentView = ViewBindings.findChildViewById(rootView, R.id.component);
    if (componentView != null) {
      int innerStep = frameStep + 21;
      frameIndex = innerStep % 128;
      LayoutItemSelectionBinding componentBinding = LayoutItemSelectionBinding.bind(componentView);
      View continueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
      if (continueView != null) {
        ComponentContinueButtonBinding continueBinding = ComponentContinueButtonBinding.bind(continueView);
        // The cast requires the root view to be a ConstraintLayout; any other view type throws
        // ClassCastException here.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        return new FragmentRemittanceCompanyBinding(layout, componentBinding, continueBinding);
      }
      int missingStep = frameStep + 15;
      frameIndex = missingStep % 128;
      if (missingStep % 2 != 0) {
        int quotient = 2 / 2;
      }
      missingId = R.id.component_continue;
    }
    // A required child view is missing: report its resource name.
    String resourceName = rootView.getResources().getResourceName(missingId);
    char[] encoded = {};
    // convertQuartSecToDecDegrees(0) is 0.0, so the comparison yields 0 and length is 31.
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int length = 31 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
    // A packed position of 0L is a group position, for which getPackedPositionChild returns -1,
    // giving an offset of 95.
    byte offset = (byte) (ExpandableListView.getPackedPositionChild(0L) + 96);
    Object[] result = new Object[1];
    decodeString(encoded, length, offset, result);
    // The thrown message is the decoded prefix followed directly by the resource name.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes a pairwise-encoded string and stores it in result[0].
  private static void decodeString(char[] encoded, int length, byte offset, Object[] result) {
    try {
      ParsedFields state = new ParsedFields();
      char[] table = FragmentRemittanceCompanyBinding.encodedChars;
      Throwable failure;
      decode: {
        if (table != null) {
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            int step = counterA + 37;
            counterB = step % 128;
            char encodedChar = table[index];
            char decodedChar;
            try {
              Object[] args = {(int) encodedChar};
              // The method is looked up in a cache first; findMethod runs only on a miss, with
              // arguments built from platform calls on zero inputs.
              Object method = MethodLookup.getCachedMethod(1367257159);
              if (method == null) {
                float complex = TypedValue.complexToFloat(0);
                int lookupA = (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 320;
                int lookupB = 6 - Color.alpha(0);
                char lookupC = (char) ((android.os.Process.myPid() >> 22) + 3213);
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                method = MethodLookup.findMethod(lookupA, lookupB, lookupC, -283978279, false,
                    decodeLiteral(zero, one, (byte) (one - 1)),
                    new Class[]{int.class});
              }
              // Static call with the character widened to int; the result is unboxed back to char.
              decodedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            decodedTable[index] = decodedChar;
          }
          table = decodedTable;
        }
        char key = FragmentRemittanceCompanyBinding.keyChar;
        char keyValue;
        try {
          Object[] args = {(int) key};
          Object method = MethodLookup.getCachedMethod(1367257159);
          if (method == null) {
            int lookupA = AndroidCharacter.getMirror('0') + 272;
            int lookupB = 6 - TextUtils.indexOf("", "");
            char lookupC = (char) (ExpandableListView.getPackedPositionGroup(0L) + 3213);
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            method = MethodLookup.findMethod(lookupA, lookupB, lookupC, -283978279, false,
                decodeLiteral(zero, one, (byte) (one - 1)),
                new Class[]{int.class});
          }
          keyValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }
        char[] decoded = new char[length];
        int pairEnd;
        // For an odd length the last character has no partner and only subtracts offset; with
        // length 31, pairEnd is 30 and pairs cover indexes 0 to 29.
        if (length % 2 != 0) {
          pairEnd = length - 1;
          decoded[pairEnd] = (char) (encoded[pairEnd] - offset);
        } else {
          pairEnd = length;
        }
        if (pairEnd > 1) {
          state.position = 0;
          // Each pass consumes exactly two characters, so pairEnd must be even, which the step
          // above guarantees.
          while (state.position < pairEnd) {
            state.firstChar = encoded[state.position];
            state.secondChar = encoded[state.position + 1];
            if (state.firstChar == state.secondChar) {
              decoded[state.position] = (char) (state.firstChar - offset);
              decoded[state.position + 1] = (char) (state.secondChar - offset);
            } else {
              int firstIndex;
              try {
                // The same state object fills several slots, so one reflective call can read and
                // update its fields for the branches below.
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) keyValue;
                args[10] = state;
                args[9] = state;
                args[8] = (int) keyValue;
                args[7] = state;
                args[6] = state;
                args[5] = (int) keyValue;
                args[4] = state;
                args[3] = state;
                args[2] = (int) keyValue;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.getCachedMethod(-171403031);
                if (method == null) {
                  int lookupA = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 112;
                  int lookupB = 6 - View.resolveSize(0, 0);
                  float distance = PointF.length(0.0F, 0.0F);
                  char lookupC = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                  byte zero = (byte) 0;
                  byte three = (byte) (zero + 3);
                  method = MethodLookup.findMethod(lookupA, lookupB, lookupC, 1269103991, false,
                      decodeLiteral(zero, three, (byte) (three - 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                firstIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              // Chooses among three cases: the returned index matching state.first, both
              // characters in the same row, or different rows.
              if (firstIndex == state.first) {
                int step = counterB + 109;
                counterA = step % 128;
                int secondIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) keyValue;
                  args[8] = state;
                  args[7] = (int) keyValue;
                  args[6] = (int) keyValue;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) keyValue;
                  args[2] = (int) keyValue;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.getCachedMethod(-269196218);
                  if (method == null) {
                    int lookupA = 302 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int lookupB = ExpandableListView.getPackedPositionChild(0L) + 7;
                    char lookupC = (char) (17105 - TextUtils.lastIndexOf("", '0', 0, 0));
                    byte zero = (byte) 0;
                    byte same = (byte) zero;
                    method = MethodLookup.findMethod(lookupA, lookupB, lookupC, 1368916440, false,
                        decodeLiteral(zero, same, (byte) same),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                // The first character's cell comes from the second reflective call, while the
                // second character's cell is computed here as row times keyValue plus column.
                int sameIndex = state.rowB * keyValue + state.first;
                decoded[state.position] = table[secondIndex];
                decoded[state.position + 1] = table[sameIndex];
              } else if (state.rowA == state.rowB) {
                int step = counterB + 109;
                counterA = step % 128;
                // Same row: each column moves one left, wrapping; adding keyValue - 1 rather than
                // subtracting 1 keeps the value non-negative, e.g. keyValue 5 and column 0 gives
                // (0 + 4) % 5 = 4.
                state.second = (state.second + keyValue - 1) % keyValue;
                state.first = (char) ((state.first + keyValue - 1) % keyValue);
                int firstCell = state.rowA * keyValue + state.second;
                int secondCell = state.rowB * keyValue + state.first;
                decoded[state.position] = table[firstCell];
                decoded[state.position + 1] = table[secondCell];
              } else {
                // Different rows: each cell is row * keyValue + column, pairing rowA with
                // state.first and rowB with state.second; e.g. rowA 1, first 3, keyValue 5 gives
                // cell 8.
                int firstCell = state.rowA * keyValue + state.first;
                int secondCell = state.rowB * keyValue + state.second;
                decoded[state.position] = table[firstCell];
                decoded[state.position + 1] = table[secondCell];
                int step = counterB + 33;
                counterA = step % 128;
              }
            }
            state.position += 2;
          }
        }
        for (int index = 0; index < length; index++) {
          // Applies to every position, including the unpaired tail character.
          decoded[index] ^= 0x359a;
        }
        result[0] = new String(decoded);
        return;
      }
      // Reflective invoke wraps the target's exception in InvocationTargetException, so the cause
      // is rethrown when present to surface the underlying exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a short string from the key table.
  private static String decodeLiteral(short lengthSeed, int valueSeed, int offsetSeed) {
    int value = 120 - valueSeed;
    int size = 1 - lengthSeed * 3;
    int position = 4 - offsetSeed * 4;
    byte[] table = keyTable;
    byte[] out = new byte[size];
    int index;
    if (table == null) {
      position++;
      value = -value + size;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      out[index] = (byte) value;
      if (next == size) {
        // The String(byte[], int) constructor places each byte in the low half of a char, with 0
        // as the high half.
        return new String(out, 0);
      }
      byte delta = table[position];
      position++;
      value = -delta + value;
      index = next;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
