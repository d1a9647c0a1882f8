/*
 * Binds the views of an inflated input-details layout into typed fields, and fails with a
 * NullPointerException naming the first child view it cannot find. The inflate overloads inflate
 * the layout resource and pass the view to bind. bind looks up each child by id in a fixed order,
 * wraps included sub-layouts in their own binding classes and passes everything to the private
 * constructor. When a lookup fails, bind builds the error text by putting a string decoded by
 * getProxyBuilder in front of the missing resource name; getProxyBuilder resolves its helper
 * methods reflectively, using buildName for their names. Nearly every method also advances two
 * shared static counters that stay in the range 0 to 127.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentSaInputDetailsBinding implements ViewBinding{
  private static final byte[] COMPLETE = {};
  private static final int mView;
  /**
   * decodeCounter and decodeState are the counters stepped inside getProxyBuilder, each kept
   * modulo 128 like the other pair.
   */
  private static int decodeCounter;
  private static int decodeState;
  /**
   * Together with unhandled, this counter is advanced by a fixed step modulo 128 in each method,
   * so both stay in 0..127; several branches test the parity of the new value.
   */
  private static int sSharedRoot;
  private static int unhandled;
  /**
   * Character table that getProxyBuilder maps entry by entry before using it as the square lookup
   * grid.
   */
  private static char[] isComplete;
  /**
   * Mapped through the same reflective call as the table to give the grid's side length, used in
   * all row and column arithmetic.
   */
  private static char parseError;
  private final ConstraintLayout rootView;

  public final Barrier barrierHeader;

  public final TextInputLayout cardMonthlyIncome;

  public final ComponentContinueBlackBinding componentContinue;

  public final LayoutSaItemSelectionBinding componentSelectGender;

  public final LayoutSaItemSelectionBinding componentSelectPlace;

  public final SaHeaderMainLayoutBinding componentTopHeader;

  public final ConstraintLayout content;

  public final TextInputEditText etmonthlyincome;

  public final Guideline glEnd;

  public final Guideline glStart;

  public final LayoutHeaderComponentBinding header;

  static {
    mView = 178;
    decodeCounter = 0;
    decodeState = 1;
    sSharedRoot = 0;
    unhandled = 1;
    isComplete = new char[]{};
    parseError = '\u0cf3';
  }

  @Override
  public final View getRoot() {
    // Worked step: from sSharedRoot 0, unhandled becomes 63, and sSharedRoot then becomes (63 +
    // 119) % 128 = 54.
    int i2 = sSharedRoot + 63;
    unhandled = i2 % 128;
    ConstraintLayout constraintLayout = getRootView();
    int i4 = unhandled + 119;
    sSharedRoot = i4 % 128;
    return constraintLayout;
  }

  private FragmentSaInputDetailsBinding(ConstraintLayout rootView,
      Barrier barrierHeader, TextInputLayout cardMonthlyIncome,
      ComponentContinueBlackBinding componentContinue,
      LayoutSaItemSelectionBinding componentSelectGender,
      LayoutSaItemSelectionBinding componentSelectPlace,
      SaHeaderMainLayoutBinding componentTopHeader,
      ConstraintLayout content, TextInputEditText etmonthlyincome,
      Guideline glEnd, Guideline glStart,
      LayoutHeaderComponentBinding header) {
    // Only bind calls this constructor, and only after every view argument has been checked as
    // non-null.
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.cardMonthlyIncome = cardMonthlyIncome;
    this.componentContinue = componentContinue;
    this.componentSelectGender = componentSelectGender;
    this.componentSelectPlace = componentSelectPlace;
    this.componentTopHeader = componentTopHeader;
    this.content = content;
    this.etmonthlyincome = etmonthlyincome;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.header = header;
  }

  public final ConstraintLayout getRootView() {
    int counter = unhandled;
    int i2 = counter + 87;
    sSharedRoot = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    ConstraintLayout constraintLayout = this.rootView;
    counter += 11;
    sSharedRoot = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return constraintLayout;
  }

  public static FragmentSaInputDetailsBinding inflate(LayoutInflater inflater) {
    int i2 = unhandled + 43;
    sSharedRoot = i2 % 128;
    // Delegates with no parent and no attachment, so the returned root is not part of any
    // hierarchy until the caller adds it.
    FragmentSaInputDetailsBinding binding = inflate(inflater, null, false);
    int i4 = sSharedRoot + 1;
    unhandled = i4 % 128;
    if (i4 % 2 == 0) {
      int i5 = 49 / 0;
    }
    return binding;
  }

  public static FragmentSaInputDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int i2 = unhandled + 13;
    sSharedRoot = i2 % 128;
    // Whether inflater.inflate attaches to parent here is chosen from the parity of the counter
    // step, not from attachToParent; both branches inflate the same layout resource.
    View view = (i2 % 2 != 0 ? 'E' : (char) 11) == 'E' ? inflater.inflate(R.layout.fragment_sa_input_details, parent, true) : inflater.inflate(R.layout.fragment_sa_input_details, parent, false);
    // When attachToParent is true, the view is added to parent explicitly before binding, so
    // parent must then be non-null.
    if ((!attachToParent ? 'B' : (char) 6) != 'B') {
      parent.addView(view);
      int i3 = unhandled + 63;
      sSharedRoot = i3 % 128;
      return bind(view);
    }
    return bind(view);
  }

  public static FragmentSaInputDetailsBinding bind(View rootView) {
    int i2 = sSharedRoot + 21;
    unhandled = i2 % 128;
    int i3 = i2 % 2;
    // id always holds the id of the view currently being looked up, so when any lookup returns
    // null, control falls to the error path at the end with that id.
    int id = R.id.barrierHeader;
    if (i3 == 0) {
      Barrier barrierHeader = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrierHeader);
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    Barrier barrierHeader = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrierHeader);
    if (!(barrierHeader == null)) {
      id = R.id.cardMonthlyIncome;
      TextInputLayout cardMonthlyIncome = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (!(cardMonthlyIncome == null)) {
        id = R.id.component_continue;
        // Included layouts are found as plain views and wrapped by their own binding's bind method
        // before the next lookup.
        View viewComponentContinue = ViewBindings.findChildViewById(rootView, id);
        if (!(viewComponentContinue == null)) {
          ComponentContinueBlackBinding componentContinue = ComponentContinueBlackBinding.bind(viewComponentContinue);
          id = R.id.component_select_gender;
          View viewComponentSelectGender = ViewBindings.findChildViewById(rootView, id);
          if (!(viewComponentSelectGender == null)) {
            LayoutSaItemSelectionBinding componentSelectGender = LayoutSaItemSelectionBinding.bind(viewComponentSelectGender);
            id = R.id.component_select_place;
            View viewComponentSelectPlace = ViewBindings.findChildViewById(rootView, id);
            if (!(viewComponentSelectPlace == null)) {
              LayoutSaItemSelectionBinding componentSelectPlace = LayoutSaItemSelectionBinding.bind(viewComponentSelectPlace);
              id = R.id.component_top_header;
              View viewComponentTopHeader = ViewBindings.findChildViewById(rootView, id);
              if (!(viewComponentTopHeader == null)) {
                SaHeaderMainLayoutBinding componentTopHeader = SaHeaderMainLayoutBinding.bind(viewComponentTopHeader);
                id = R.id.content;
                ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (!(content == null)) {
                  id = R.id.etmonthlyincome;
                  TextInputEditText etmonthlyincome = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                  if (!(etmonthlyincome == null)) {
                    id = R.id.glEnd;
                    Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (!(glEnd == null)) {
                      id = R.id.glStart;
                      Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                      if (!(glStart == null)) {
                        int i4 = sSharedRoot + 3;
                        unhandled = i4 % 128;
                        // Leaving this labeled block means the header view was missing; id is then
                        // set to the header id and control falls through to the error path.
                        bindHeader: {
                          View viewHeader;
                          if (i4 % 2 == 0) {
                            viewHeader = ViewBindings.findChildViewById(rootView, R.id.header);
                            int i5 = 32 / 0;
                            if (viewHeader == null) {
                              break bindHeader;
                            }
                          } else {
                            viewHeader = ViewBindings.findChildViewById(rootView, R.id.header);
                            if (viewHeader == null) {
                              break bindHeader;
                            }
                          }
                          LayoutHeaderComponentBinding newStartGuide = LayoutHeaderComponentBinding.bind(viewHeader);
                          // The root is cast to ConstraintLayout, so bind expects a root view of
                          // that type.
                          FragmentSaInputDetailsBinding fragmentSaInputDetailsBinding = new FragmentSaInputDetailsBinding((ConstraintLayout) rootView, barrierHeader, cardMonthlyIncome, componentContinue, componentSelectGender, componentSelectPlace, componentTopHeader, content, etmonthlyincome, glEnd, glStart, newStartGuide);
                          int i8 = sSharedRoot + 67;
                          unhandled = i8 % 128;
                          return fragmentSaInputDetailsBinding;
                        }
                        id = R.id.header;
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
    // getResourceName gives the package-qualified name of the missing id, which is appended to the
    // decoded prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] cArr = {};
    int resolveSize = View.resolveSize(0, 0) + 31;
    byte arg3 = (byte) (View.combineMeasuredStates(0, 0) + 121);
    Object[] objArr = new Object[1];
    // With zero arguments, resolveSize and combineMeasuredStates both return 0, so the length
    // passed is 31 and the offset byte is 121; the decoded text comes back in objArr[0].
    getProxyBuilder(cArr, resolveSize, arg3, objArr);
    String rootWithMissing = ((String) objArr[0]).intern().concat(missingId);
    throw new NullPointerException(rootWithMissing);
  }

  // Decodes an encoded string into out[0] by pairwise lookups in a square character grid.
  private static void getProxyBuilder(char[] encoded, int length, byte offset, Object[] out) {
    try {
      // state carries the pair position, the two characters and their row and column values
      // between this method and the reflectively invoked helpers.
      ParsedFields state = new ParsedFields();
      char[] table = isComplete;
      Throwable failure;
      decode: {
        // When a table is present, each character is replaced by the result of a reflectively
        // resolved static method, and the mapped copy serves as the grid from here on.
        if (table != null) {
          int tableLength = table.length;
          char[] mapped = new char[tableLength];
          for (int j = 0; j < tableLength; j++) {
            char c = table[j];
            char value;
            try {
              Object[] args = {(int) c};
              // MethodLookup.find is tried first by numeric key; the method is resolved from
              // computed arguments and a buildName result only when find returns null.
              Object method = MethodLookup.find(1367257159);
              if (method == null) {
                int arg1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 320;
                int arg2 = 6 - TextUtils.getCapsMode("", 0, 0);
                char arg3 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 3213);
                byte seed = (byte) 1;
                byte start = (byte) (seed - 1);
                method = MethodLookup.resolve(arg1, arg2, arg3, -283978279, false, buildName(seed, start, (byte) start),
                    new Class[]{int.class});
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              // A failure in lookup or invocation is kept and the labeled block is left, so the
              // error is rethrown below instead of a string being produced.
              failure = th;
              break decode;
            }
            mapped[j] = value;
          }
          table = mapped;
        }
        char gridSize = parseError;
        char size;
        try {
          Object[] args = {(int) gridSize};
          Object method = MethodLookup.find(1367257159);
          if (method == null) {
            int arg1 = (ViewConfiguration.getTapTimeout() >> 16) + 320;
            int arg2 = Drawable.resolveOpacity(0, 0) + 6;
            char arg3 = (char) (3212 - (byte) KeyEvent.getModifierMetaStateMask());
            byte seed = (byte) 1;
            byte start = (byte) (seed - 1);
            method = MethodLookup.resolve(arg1, arg2, arg3, -283978279, false, buildName(seed, start, (byte) start),
                new Class[]{int.class});
          }
          size = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          failure = th;
          break decode;
        }
        char[] result = new char[length];
        int pairLength;
        // An odd length leaves the last character without a partner, so it is only shifted back by
        // offset; for example, length 5 gives pairLength 4 and result[4] = encoded[4] - offset.
        if (length % 2 != 0) {
          int i3 = decodeCounter + 21;
          decodeState = i3 % 128;
          pairLength = length - 1;
          result[pairLength] = (char) (encoded[pairLength] - offset);
        } else {
          pairLength = length;
        }
        if (pairLength > 1) {
          state.targetRotorIndex = 0;
          // Characters are handled in pairs at targetRotorIndex and targetRotorIndex + 1,
          // advancing by two until pairLength is reached.
          while (state.targetRotorIndex < pairLength) {
            state.firstChar = encoded[state.targetRotorIndex];
            state.secondChar = encoded[state.targetRotorIndex + 1];
            // A pair of identical characters skips the grid; both are only shifted back by offset.
            if (state.firstChar == state.secondChar) {
              result[state.targetRotorIndex] = (char) (state.firstChar - offset);
              result[state.targetRotorIndex + 1] = (char) (state.secondChar - offset);
            } else {
              int position;
              try {
                Object[] args = {state, state, (int) size, state, state, (int) size, state, state, (int) size,
                    state, state, (int) size, state};
                Object method = MethodLookup.find(-171403031);
                if (method == null) {
                  int arg1 = 112 - (ViewConfiguration.getEdgeSlop() >> 16);
                  int arg2 = TextUtils.indexOf("", '0', 0, 0) + 7;
                  char arg3 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                  byte seed = (byte) COMPLETE[3];
                  byte start = (byte) (seed - 3);
                  method = MethodLookup.resolve(arg1, arg2, arg3, 1269103991, false, buildName(seed, start, (byte) start),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                // The helper's integer result is compared with rotorColumnB to choose one of the
                // three grid rules below.
                position = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break decode;
              }
              if (position == state.rotorColumnB) {
                int i3 = decodeCounter + 63;
                decodeState = i3 % 128;
                int firstIndex;
                try {
                  Object[] args = {state, state, (int) size, (int) size, state, state, (int) size, (int) size,
                      state, (int) size, state};
                  Object method = MethodLookup.find(-269196218);
                  if (method == null) {
                    int arg1 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 302;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int arg2 = (globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
                    char arg3 = (char) (17106 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    byte seed = (byte) 0;
                    byte start = (byte) seed;
                    method = MethodLookup.resolve(arg1, arg2, arg3, 1368916440, false,
                        buildName(seed, start, (byte) start),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                  failure = th;
                  break decode;
                }
                // In this case the first index comes from a second reflective helper, and the
                // second index is the row-major position rowB * size + columnB.
                int secondIndex = state.rotorRowB * size + state.rotorColumnB;
                result[state.targetRotorIndex] = table[firstIndex];
                result[state.targetRotorIndex + 1] = table[secondIndex];
              } else if (state.rotorRowA == state.rotorRowB) {
                // Same row: both columns move one step left with wraparound; adding size - 1
                // rather than subtracting 1 keeps the value non-negative, so with size 5, column 0
                // becomes (0 + 4) % 5 = 4.
                state.rotorColumnA = (state.rotorColumnA + size - 1) % size;
                state.rotorColumnB = (state.rotorColumnB + size - 1) % size;
                int firstIndex = state.rotorRowA * size + state.rotorColumnA;
                int secondIndex = state.rotorRowB * size + state.rotorColumnB;
                result[state.targetRotorIndex] = table[firstIndex];
                result[state.targetRotorIndex + 1] = table[secondIndex];
              } else {
                // Different rows: each character takes the other's column in its own row; for
                // example, size 5, rows 1 and 3 and columns 2 and 4 give indices 1*5+4 = 9 and
                // 3*5+2 = 17.
                int firstIndex = state.rotorRowA * size + state.rotorColumnB;
                int secondIndex = state.rotorRowB * size + state.rotorColumnA;
                result[state.targetRotorIndex] = table[firstIndex];
                result[state.targetRotorIndex + 1] = table[secondIndex];
              }
            }
            state.targetRotorIndex += 2;
            int i3 = decodeState + 59;
            decodeCounter = i3 % 128;
          }
        }
        for (int i3 = 0; i3 < length; i3++) {
          // Every character, whether paired, equal or the odd last one, is finally XORed with the
          // same constant mask.
          result[i3] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so the
      // underlying cause is rethrown when there is one.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable th) {
      // sneakyThrow rethrows checked throwables without a throws clause; its RuntimeException
      // return type only lets the call be written as a throw statement.
      throw sneakyThrow(th);
    }
  }

  /**
   * Builds a string byte by byte: the first byte is 120 - seed, and each later byte subtracts the
   * next COMPLETE byte from the previous value, stopping once position equals -4 * count. With
   * count 0, one byte is stored and the method returns without reading COMPLETE. The String(bytes,
   * 0) constructor turns each byte into a char with a zero high byte.
   */
  private static String buildName(int seed, byte start, short count) {
    int index = 3 - start * 4;
    byte[] source = COMPLETE;
    int value = 120 - seed;
    int scaled = count * 4;
    // The array holds 1 - 4 * count bytes, so count must be zero or negative for its size to be
    // positive.
    byte[] bytes = new byte[1 - scaled];
    int last = 0 - scaled;
    int position;
    if (source == null) {
      value = -value + last;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      if (position == last) {
        return new String(bytes, 0);
      }
      index++;
      byte next = source[index];
      position++;
      value = -next + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so the throwable propagates unchanged.
    throw (T) thrown;
  }
}
