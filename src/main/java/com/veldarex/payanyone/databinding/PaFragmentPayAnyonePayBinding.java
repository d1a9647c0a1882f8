/*
 * Binds the views of the pay-anyone pay fragment layout into typed fields. inflate builds the
 * hierarchy from the layout resource and hands the root to bind. bind looks up every required
 * child by id, wraps included layouts in their own bindings and passes everything to the private
 * constructor. If a child is absent, bind builds a message with decodeChars and throws
 * NullPointerException ending in that view's resource name. decodeChars invokes methods fetched
 * through MethodLookup, maps character pairs through a grid table and masks each result, while
 * most methods also step the shared static counters modulo 128.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.payanyone.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class PaFragmentPayAnyonePayBinding implements ViewBinding {
  /**
   * Byte source that decodeText walks, adding each entry to a running value; it is empty here.
   */
  private static final byte[] encodedBytes = {};
  private static final int keyLength;
  private static int counterA;
  private static int counterB;
  /**
   * stateA and stateB are read and rewritten by the instance and static methods alike, each update
   * kept in 0..127 by the modulo.
   */
  private static int stateA;
  private static int stateB;
  /**
   * Table characters that decodeChars maps one by one through a reflected method before pairs
   * index into them as a grid of gridSize columns, at row*gridSize+col.
   */
  private static char[] encodedChars;
  /**
   * Seed that decodeChars turns into gridSize through the same cached method used for the table
   * characters.
   */
  private static char stackChar;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final LayoutItemSelectionBinding componentSelectPurpose;

  @NonNull
  public final LayoutItemSelectionBinding componentSelectRelation;

  @NonNull
  public final Group groupAccount;

  @NonNull
  public final Group groupPurposeAndRelation;

  @NonNull
  public final AppCompatTextView payFrom;

  @NonNull
  public final AppCompatTextView payTo;

  @NonNull
  public final PaComponentPayToBinding payToDetails;

  @NonNull
  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  static {
    keyLength = 220;
    counterA = 0;
    counterB = 1;
    stateA = 0;
    stateB = 1;
    encodedChars = new char[]{};
    stackChar = (char) 0x0cf3;
  }

  private PaFragmentPayAnyonePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonBinding componentContinue,
      @NonNull LayoutItemSelectionBinding componentSelectPurpose,
      @NonNull LayoutItemSelectionBinding componentSelectRelation, @NonNull Group groupAccount,
      @NonNull Group groupPurposeAndRelation, @NonNull AppCompatTextView payFrom,
      @NonNull AppCompatTextView payTo, @NonNull PaComponentPayToBinding payToDetails,
      @NonNull LayoutAccountSelectionNewBinding selectAccountLayout) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.componentSelectPurpose = componentSelectPurpose;
    this.componentSelectRelation = componentSelectRelation;
    this.groupAccount = groupAccount;
    this.groupPurposeAndRelation = groupPurposeAndRelation;
    this.payFrom = payFrom;
    this.payTo = payTo;
    this.payToDetails = payToDetails;
    this.selectAccountLayout = selectAccountLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The parity of the sum picks the branch: with stateA 0 the sum is 97, odd, so control reaches
    // the normal path, and nextCounter becomes 212, leaving stateA at 84.
    int counter = stateA + 97;
    stateB = counter % 128;
    if (counter % 2 == 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout root = getRootLayout();
    int nextCounter = stateB + 115;
    stateA = nextCounter % 128;
    if (nextCounter % 2 != 0) {
      int trap = 8 / 0;
    }
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Only stateA changes here; both updates derive from the same stateB read, so the second
    // overwrites the first.
    int current = stateB;
    int counter = current + 103;
    stateA = counter % 128;
    ConstraintLayout root = this.rootView;
    int nextCounter = current + 5;
    stateA = nextCounter % 128;
    return root;
  }

  @NonNull
  public static PaFragmentPayAnyonePayBinding inflate(@NonNull LayoutInflater inflater) {
    int counter = stateB + 89;
    stateA = counter % 128;
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    PaFragmentPayAnyonePayBinding binding = inflate(inflater, null, false);
    int nextCounter = stateB + 5;
    stateA = nextCounter % 128;
    return binding;
  }

  @NonNull
  public static PaFragmentPayAnyonePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int counter = stateA + 111;
    stateB = counter % 128;
    // attachToRoot is always passed as false; attaching, when asked, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pa_fragment_pay_anyone_pay, parent, false);
    if (attachToParent) {
      int attachCounter = stateA + 73;
      stateB = attachCounter % 128;
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaFragmentPayAnyonePayBinding bind(@NonNull View rootView) {
    int counter = stateB + 49;
    stateA = counter % 128;
    int id;
    // Each lookup assigns id before searching, so when a view is missing the break out of this
    // block leaves id naming exactly that view for the message below.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (counter % 2 != 0) {
        int trap = 43 / 0;
      }
      if (componentContinue != null) {
        // Included layouts are wrapped by their own bind methods, so their child views must also
        // be present or those calls fail.
        ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);
        id = R.id.component_select_purpose;
        View componentSelectPurpose = ViewBindings.findChildViewById(rootView, id);
        if (componentSelectPurpose != null) {
          LayoutItemSelectionBinding binding_componentSelectPurpose = LayoutItemSelectionBinding.bind(componentSelectPurpose);
          id = R.id.component_select_relation;
          View componentSelectRelation = ViewBindings.findChildViewById(rootView, id);
          if (componentSelectRelation != null) {
            LayoutItemSelectionBinding binding_componentSelectRelation = LayoutItemSelectionBinding.bind(componentSelectRelation);
            id = R.id.group_account;
            // Groups are used as found, with no wrapping binding.
            Group groupAccount = ViewBindings.findChildViewById(rootView, id);
            if (groupAccount != null) {
              id = R.id.group_purpose_and_relation;
              Group groupPurposeAndRelation = ViewBindings.findChildViewById(rootView, id);
              if (groupPurposeAndRelation != null) {
                int payFromCounter = stateA + 87;
                stateB = payFromCounter % 128;
                if (payFromCounter % 2 == 0) {
                  AppCompatTextView unusedPayFrom = ViewBindings.findChildViewById(rootView, R.id.pay_from);
                  throw null;
                }
                id = R.id.pay_from;
                AppCompatTextView payFrom = ViewBindings.findChildViewById(rootView, id);
                if (payFrom != null) {
                  id = R.id.pay_to;
                  AppCompatTextView payTo = ViewBindings.findChildViewById(rootView, id);
                  if (payTo != null) {
                    id = R.id.pay_to_details;
                    View payToDetails = ViewBindings.findChildViewById(rootView, id);
                    if (payToDetails != null) {
                      PaComponentPayToBinding binding_payToDetails = PaComponentPayToBinding.bind(payToDetails);
                      id = R.id.select_account_layout;
                      View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
                      if (selectAccountLayout != null) {
                        LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);
                        // The root is cast to ConstraintLayout, so bind needs a root of that type
                        // or the cast throws ClassCastException.
                        PaFragmentPayAnyonePayBinding binding = new PaFragmentPayAnyonePayBinding((ConstraintLayout) rootView,
                            binding_componentContinue, binding_componentSelectPurpose,
                            binding_componentSelectRelation, groupAccount, groupPurposeAndRelation,
                            payFrom, payTo, binding_payToDetails, binding_selectAccountLayout);
                        int resultCounter = stateA + 85;
                        stateB = resultCounter % 128;
                        if (resultCounter % 2 == 0) {
                          throw null;
                        }
                        return binding;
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
    // getResourceName yields the full package:type/name form for the missing id.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    int length = 31 - (ViewConfiguration.getLongPressTimeout() >> 16);
    byte shift = (byte) (68 - (ViewConfiguration.getWindowTouchSlop() >> 8));
    Object[] result = new Object[1];
    decodeChars(encoded, length, shift, result);
    // The decoded prefix is interned and the resource name appended, so the exception text ends
    // with the missing view's name.
    String message = ((String) result[0]).intern();
    throw new NullPointerException(message.concat(resourceName));
  }

  // Decodes character pairs through a lookup table and stores the resulting string in result[0].
  private static void decodeChars(char[] encoded, int length, byte shift, Object[] result) {
    try {
      // rowA, rowB, colA and colB are not assigned in this method before they are read; the only
      // calls that receive state in between are the reflected ones.
      ParsedFields state = new ParsedFields();

      // Resolve every table character through the looked-up method
      char[] table = encodedChars;
      // When encodedChars is null, table stays null and no characters are resolved.
      if (table != null) {
        int tableLength = table.length;
        char[] resolved = new char[tableLength];
        for (int i = 0; i < tableLength; i++) {
          char tableChar = table[i];
          char resolvedChar;
          try {
            Object[] args = {(int) tableChar};
            Object method = MethodLookup.getCached(1367257159);
            if (method == null) {
              long uptimeMillis = SystemClock.uptimeMillis();
              int offset = 321 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
              int size = Color.red(0) + 6;
              char key = (char) (android.os.Process.getGidForName("") + 3214);
              byte start = (byte) 0;
              byte step = (byte) (start + 1);
              method = MethodLookup.resolve(offset, size, key, -283978279, false,
                  decodeText(start, step, (byte) (step - 1)), new Class[]{int.class});
            }
            // The looked-up Method is invoked statically with the character widened to int, and
            // its Character result is unboxed.
            resolvedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            // Unwraps the reflection wrapper so the underlying exception propagates instead of an
            // InvocationTargetException.
            Throwable cause = t.getCause();
            throw cause != null ? cause : t;
          }
          resolved[i] = resolvedChar;
        }
        // The resolved copy replaces the local table only; encodedChars itself keeps its original
        // contents.
        table = resolved;
      }

      char keyChar = stackChar;
      Throwable failure;
      // Any failed reflected call breaks out of this block to the unwrapping below; success leaves
      // through the return after the result is stored.
      failed: {
        char gridSize;
        try {
          Object[] args = {(int) keyChar};
          Object method = MethodLookup.getCached(1367257159);
          if (method == null) {
            int offset = 319 - android.os.Process.getGidForName("");
            int size = View.MeasureSpec.getSize(0) + 6;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char key = (char) (3213 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
            byte start = (byte) 0;
            byte step = (byte) (start + 1);
            method = MethodLookup.resolve(offset, size, key, -283978279, false,
                decodeText(start, step, (byte) (step - 1)), new Class[]{int.class});
          }
          gridSize = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          failure = t;
          break failed;
        }

        char[] decoded = new char[length];
        // Ensure an even length so pairs don't go out of bounds
        int evenLength;
        // With length 7, evenLength becomes 6 and decoded[6] is encoded[6] minus shift, while the
        // pair loop covers indexes 0 through 5.
        if (length % 2 != 0) {
          evenLength = length - 1;
          decoded[evenLength] = (char) (encoded[evenLength] - shift);
        } else {
          evenLength = length;
        }
        // With evenLength 0 the pair loop is skipped and only the masking step runs.
        if (evenLength > 1) {
          state.index = 0;
          int loopCounter = counterA + 75;
          counterB = loopCounter % 128;
          while (state.index < evenLength) {
            state.first = encoded[state.index];
            state.pairSecond = encoded[state.index + 1];
            // Equal characters bypass the table: each one is reduced by shift.
            if (state.first == state.pairSecond) {
              decoded[state.index] = (char) (state.first - shift);
              decoded[state.index + 1] = (char) (state.pairSecond - shift);
            } else {
              int position;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) gridSize;
                args[10] = state;
                args[9] = state;
                args[8] = (int) gridSize;
                args[7] = state;
                args[6] = state;
                args[5] = (int) gridSize;
                args[4] = state;
                args[3] = state;
                args[2] = (int) gridSize;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.getCached(-171403031);
                if (method == null) {
                  int offset = TextUtils.getOffsetBefore("", 0) + 112;
                  int size = 6 - (KeyEvent.getMaxKeyCode() >> 16);
                  char key = (char) TextUtils.indexOf("", "", 0, 0);
                  byte start = (byte) 0;
                  byte step = (byte) (start + 3);
                  method = MethodLookup.resolve(offset, size, key, 1269103991, false,
                      decodeText(start, step, (byte) (step - 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                position = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break failed;
              }
              // When the reflected call returns colB, the first index also comes from a reflected
              // call, while the second is computed directly from rowB and colB.
              if (position == state.colB) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) gridSize;
                  args[8] = state;
                  args[7] = (int) gridSize;
                  args[6] = (int) gridSize;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) gridSize;
                  args[2] = (int) gridSize;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.getCached(-269196218);
                  if (method == null) {
                    int offset = 302 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int size = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    char key = (char) (17106 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    byte start = (byte) 0;
                    byte step = (byte) start;
                    method = MethodLookup.resolve(offset, size, key, 1368916440, false,
                        decodeText(start, step, (byte) step),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  failure = t;
                  break failed;
                }
                int secondIndex = state.rowB * gridSize + state.colB;
                decoded[state.index] = table[firstIndex];
                decoded[state.index + 1] = table[secondIndex];
              } else if (state.rowA == state.rowB) {
                int rowCounter = counterA + 105;
                counterB = rowCounter % 128;
                state.colA = (state.colA + gridSize - 1) % gridSize;
                state.colB = (state.colB + gridSize - 1) % gridSize;
                int firstIndex = state.rowA * gridSize + state.colA;
                int secondIndex = state.rowB * gridSize + state.colB;
                decoded[state.index] = table[firstIndex];
                decoded[state.index + 1] = table[secondIndex];
              } else {
                int firstIndex = state.rowA * gridSize + state.colB;
                int secondIndex = state.rowB * gridSize + state.colA;
                decoded[state.index] = table[firstIndex];
                decoded[state.index + 1] = table[secondIndex];
              }
            }
            // Advances by a full pair, keeping state.index even so the +1 read stays below
            // evenLength.
            state.index += 2;
          }
        }

        // The mask covers all length characters, including an odd trailing one set before the pair
        // loop.
        for (int i = 0; i < length; i++) {
          decoded[i] ^= 0x359a;
        }

        // The string is passed back through the one-element array, since the method returns
        // nothing.
        result[0] = new String(decoded);
        return;
      }
      // A reflected failure surfaces as its cause when it has one, otherwise as itself.
      Throwable cause = failure.getCause();
      throw cause != null ? cause : failure;
    } catch (Throwable t) {
      // Every throwable, checked or not, leaves unchanged through sneakyThrow.
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds a string from a starting value plus running sums of encodedBytes entries, starting at
   * an index derived from indexSeed, with 1 - lengthSeed*4 bytes.
   */
  private static String decodeText(byte indexSeed, short valueSeed, byte lengthSeed) {
    int index = 4 - indexSeed * 4;
    int value = 120 - valueSeed;
    byte[] source = encodedBytes;
    int scaledLength = lengthSeed * 4;
    // With lengthSeed 0 the array has one byte and lastIndex is 0, so the loop returns on its
    // first pass without reading source.
    byte[] converted = new byte[1 - scaledLength];
    int lastIndex = 0 - scaledLength;
    int position;
    // A null source shifts the starting value by lastIndex and the index by one; the loop then
    // still reads source when more than one byte is needed.
    if (source == null) {
      position = 0;
      value += lastIndex;
      index++;
    } else {
      position = 0;
    }

    while (true) {
      converted[position] = (byte) value;
      if (position == lastIndex) {
        // The two-argument String constructor takes each byte as the low eight bits of a char,
        // with zero as the high byte.
        return new String(converted, 0);
      }
      position++;
      value += source[index];
      index++;
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure lets any throwable pass without a throws clause, and the RuntimeException
    // return type lets callers write throw so the path visibly ends.
    throw (T) thrown;
  }
}
