/*
 * Binds the add-corporate-payment layout to typed view references and also supplies reflective
 * helpers built from static tables. inflate inflates the layout and hands the root to bind. bind
 * looks up six children by id, wraps the two included layouts in their own bindings, and returns a
 * holder with final fields; the first id that is missing ends in a NullPointerException carrying a
 * decoded prefix plus that resource name. decodeChars, buildKeyString and decodeString turn static
 * arrays into strings that serve as names for MethodLookup and Class.forName lookups. findField
 * uses them to find a method, keep it in a static field and invoke helpers with it, then folds a
 * returned long into an int result and appends one string to the caller's list. Several methods
 * also step two pairs of static counters modulo 128, and those counters choose between alternative
 * branches.
 */
package com.veldarex.billsandpayments.databinding;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutItemDetailSelectionBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentAddCorporatePaymentBinding implements ViewBinding {
  /**
   * Source of the per-byte deltas that buildKeyString subtracts; calls with lengthSeed 0 give
   * length 1, so they return before reading any entry.
   */
  private static final byte[] keyNameBytes = {};
  private static final int keyNameSeed;
  // Counters driving the opaque branches of the string decoders.
  private static int decodeCounter;
  /**
   * Partner of decodeCounter; every update to either is a non-negative sum reduced modulo 128, so
   * both stay in 0..127.
   */
  private static int decodeSeed;
  /**
   * Source that decodeString adds to its running value; findField also reads entries 7 and 10 as
   * seed arguments, negating entry 10.
   */
  private static final byte[] memberNameBytes;
  private static final int memberNameSeed;
  // Counters driving the opaque branches of the binding methods.
  private static int flowCounter;
  /**
   * Partner of flowCounter, updated the same way; the parity of these values picks the branch
   * taken in getRoot, inflate, bind and findField.
   */
  private static int flowSeed;
  /**
   * Table that decodeChars translates character by character through a resolved method and then
   * indexes as rows of width characters, at row * width + column.
   */
  private static char[] substitutionTable;
  /**
   * Passed through the same resolved translation as the table, and the result is the row width
   * decodeChars uses for every index calculation.
   */
  private static char tableWidthKey;

  /**
   * The inflated layout root; getRoot and getRootLayout both return it.
   */
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included continue-button layout, built by its own bind from the child
   * found under R.id.compContinue.
   */
  @NonNull
  public final ComponentContinueButtonBinding compContinue;

  @NonNull
  public final TextInputEditText consumerName;

  /**
   * Nested binding for the included item-selection layout, created from the child under
   * R.id.layout_item_selection.
   */
  @NonNull
  public final LayoutItemDetailSelectionBinding layoutItemSelection;

  /**
   * The name and referenceNumber fields hold the TextInputLayout wrappers; consumerName and
   * referenceId hold the edit texts.
   */
  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputEditText referenceId;

  @NonNull
  public final TextInputLayout referenceNumber;

  static {
    keyNameSeed = 57;
    // Both counter pairs start at 0 and 1 before any method runs.
    decodeCounter = 0;
    decodeSeed = 1;
    memberNameBytes = new byte[]{};
    memberNameSeed = 37;
    flowCounter = 0;
    flowSeed = 1;
    substitutionTable = new char[]{};
    tableWidthKey = '\u0cf0';
  }

  /**
   * Satisfies ViewBinding by delegating to getRootLayout, so both accessors return the same view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    // With flowSeed 1 this stores 22 in flowCounter; the counter writes do not affect the returned
    // value.
    int step = flowSeed + 21;
    flowCounter = step % 128;
    ConstraintLayout constraintLayout = getRootLayout();
    int nextStep = flowSeed + 15;
    flowCounter = nextStep % 128;
    return constraintLayout;
  }

  /**
   * Private, so instances come only from bind, and only after all six lookups have returned
   * non-null views.
   */
  private FragmentAddCorporatePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonBinding compContinue,
      @NonNull TextInputEditText consumerName,
      @NonNull LayoutItemDetailSelectionBinding layoutItemSelection,
      @NonNull TextInputLayout name, @NonNull TextInputEditText referenceId,
      @NonNull TextInputLayout referenceNumber) {
    this.rootView = rootView;
    this.compContinue = compContinue;
    this.consumerName = consumerName;
    this.layoutItemSelection = layoutItemSelection;
    this.name = name;
    this.referenceId = referenceId;
    this.referenceNumber = referenceNumber;
  }

  /**
   * Returns the stored root already typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = flowSeed + 11;
    // The chained assignment stores into the static field and the local at once, and the local
    // then feeds the flowSeed update.
    int counter = flowCounter = step % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int nextStep = counter + 89;
    flowSeed = nextStep % 128;
    return constraintLayout;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static FragmentAddCorporatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowCounter + 67;
    flowSeed = step % 128;
    FragmentAddCorporatePaymentBinding inflate = inflate(inflater, null, false);
    int nextStep = flowCounter + 63;
    flowSeed = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return inflate;
  }

  /**
   * Inflates, optionally adds the result to parent, then binds; parent must be non-null whenever
   * attachToParent is true because addView is called on it.
   */
  @NonNull
  public static FragmentAddCorporatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowSeed + 23;
    flowCounter = step % 128;
    // Always passes false here, so the parent only supplies layout parameters and attaching
    // happens through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_add_corporate_payment, parent, false);
    if (attachToParent) {
      int attachStep = flowSeed + 63;
      flowCounter = attachStep % 128;
      if (attachStep % 2 != 0) {
        parent.addView(root);
        int crash = 80 / 0;
      } else {
        parent.addView(root);
      }
    }
    // Binding runs on the new root whether or not it was attached.
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first that is null; the id variable
   * always holds the id currently being looked up, so the error path can name it.
   */
  @NonNull
  public static FragmentAddCorporatePaymentBinding bind(@NonNull View rootView) {
    int step = flowSeed + 123;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      ViewBindings.findChildViewById(rootView, R.id.compContinue);
      throw null;
    }
    // From here on, id is reassigned just before each lookup so that a failed lookup leaves it
    // pointing at the missing view.
    int id = R.id.compContinue;
    View findChildViewById = ViewBindings.findChildViewById(rootView, id);
    if (findChildViewById != null) {
      int nextStep = flowCounter + 117;
      flowSeed = nextStep % 128;
      // Any break out of this block falls through to the error path below, with id still set to
      // the failing lookup.
      missing: {
        ComponentContinueButtonBinding bind;
        TextInputEditText textInputEditText;
        if (nextStep % 2 == 0) {
          bind = ComponentContinueButtonBinding.bind(findChildViewById);
          id = R.id.consumer_name;
          textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
          int crash = 3 / 0;
          if (textInputEditText == null) {
            break missing;
          }
        } else {
          // The included layout is wrapped by its own binding before the next child is searched,
          // so a problem inside the include surfaces from that bind call first.
          bind = ComponentContinueButtonBinding.bind(findChildViewById);
          id = R.id.consumer_name;
          textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
          if (textInputEditText == null) {
            break missing;
          }
        }
        id = R.id.layout_item_selection;
        View findChildViewById2 = ViewBindings.findChildViewById(rootView, id);
        if (findChildViewById2 != null) {
          LayoutItemDetailSelectionBinding bind2 = LayoutItemDetailSelectionBinding.bind(findChildViewById2);
          id = R.id.name;
          TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
          if (textInputLayout != null) {
            id = R.id.referenceId;
            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText2 != null) {
              int idStep = flowCounter + 1;
              flowSeed = idStep % 128;
              id = R.id.referenceNumber;
              TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
              if (textInputLayout2 != null) {
                // The cast relies on the layout's root being a ConstraintLayout; a different root
                // type would throw ClassCastException here rather than a NullPointerException.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                FragmentAddCorporatePaymentBinding fragmentAddCorporatePaymentBinding = new FragmentAddCorporatePaymentBinding(constraintLayout, bind, textInputEditText, bind2, textInputLayout, textInputEditText2, textInputLayout2);
                int doneStep = flowSeed + 21;
                flowCounter = doneStep % 128;
                return fragmentAddCorporatePaymentBinding;
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry form of the id that failed, which
    // becomes the tail of the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    // Length and shift come from framework calls on fixed arguments, so they are the same on every
    // call.
    int length = TextUtils.lastIndexOf("", '0', 0, 0) + 32;
    byte shift = (byte) (AndroidCharacter.getMirror('0') - 36);
    Object[] result = new Object[1];
    decodeChars(encoded, length, shift, result);
    // The decoded prefix is interned and joined with the resource name to give the exception text.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes a string by pairwise lookup in a substitution table, then an XOR mask.
  private static void decodeChars(char[] encoded, int length, byte shift, Object[] result) {
    try {
      // One mutable state object is passed, repeatedly, into the resolved helpers; its row and
      // column fields are read further down but never assigned in this method.
      ParsedFields state = new ParsedFields();
      char[] table = substitutionTable;
      Throwable failure;
      failed: {
        // A null table skips translation; otherwise the translated copy replaces only the local
        // reference, and the static table keeps its original contents.
        if (table != null) {
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            int step = decodeSeed + 119;
            decodeCounter = step % 128;
            char entry = table[index];
            char decodedEntry;
            try {
              Object[] args = {(int) entry};
              // When getCached returns null, the member is resolved from a computed offset, count
              // and key plus a name from buildKeyString, and it must take an int and return a
              // Character.
              Object method = MethodLookup.getCached(1367257159);
              if (method == null) {
                int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 320;
                int count = Color.alpha(0) + 6;
                char key = (char) (3213 - KeyEvent.keyCodeFromString(""));
                byte zero = (byte) 0;
                byte start = (byte) zero;
                // buildKeyString(0, 0, 1) has length 0 * 4 + 1 = 1 and value 120 - 1 = 119, so it
                // yields a one-character string without reading keyNameBytes.
                method = MethodLookup.resolveMember(offset, count, key, -283978279, false,
                    buildKeyString(zero, start, (byte) (start + 1)), new Class[]{int.class});
              }
              decodedEntry = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Failures from reflective calls jump to the block after failed, which rethrows the
              // wrapped cause when there is one, so the target's own exception surfaces rather
              // than the reflection wrapper.
              failure = e;
              break failed;
            }
            decodedTable[index] = decodedEntry;
          }
          table = decodedTable;
        }
        // The width goes through the same translation as the table entries, and rows are width
        // characters long in all the index arithmetic below.
        char widthKey = FragmentAddCorporatePaymentBinding.tableWidthKey;
        char width;
        try {
          Object[] args = {(int) widthKey};
          Object method = MethodLookup.getCached(1367257159);
          if (method == null) {
            int offset = 320 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int count = 6 - (ViewConfiguration.getTouchSlop() >> 8);
            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 3214);
            byte zero = (byte) 0;
            byte start = (byte) zero;
            method = MethodLookup.resolveMember(offset, count, key, -283978279, false,
                buildKeyString(zero, start, (byte) (start + 1)), new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        // An odd length leaves the last character unpaired; it is only shifted down, so for length
        // 5 the positions 0–3 form two pairs and position 4 is handled here.
        char[] decoded = new char[length];
        int pairedLength;
        if (length % 2 != 0) {
          pairedLength = length - 1;
          decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
        } else {
          pairedLength = length;
        }
        // Characters are processed two at a time; a pair of identical characters is only shifted
        // down and skips the table lookups.
        if (pairedLength > 1) {
          int step = decodeCounter + 85;
          decodeSeed = step % 128;
          state.index = 0;
          while (state.index < pairedLength) {
            int loopStep = decodeSeed + 51;
            decodeCounter = loopStep % 128;
            done: {
              if (loopStep % 2 != 0) {
                state.firstChar = encoded[state.index];
                state.secondChar = encoded[state.index >> 1];
                if (state.firstChar == state.secondChar) {
                  decoded[state.index] = (char) (state.firstChar - shift);
                  decoded[state.index + 1] = (char) (state.secondChar - shift);
                  break done;
                }
              } else {
                state.firstChar = encoded[state.index];
                state.secondChar = encoded[state.index + 1];
                if (state.firstChar == state.secondChar) {
                  decoded[state.index] = (char) (state.firstChar - shift);
                  decoded[state.index + 1] = (char) (state.secondChar - shift);
                  break done;
                }
              }
              // For unequal pairs the first helper returns a position, and there are three
              // outcomes: the position equals secondColumn, both characters share a row, or the
              // rectangle case swaps the two columns.
              int position;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) width;
                args[10] = state;
                args[9] = state;
                args[8] = (int) width;
                args[7] = state;
                args[6] = state;
                args[5] = (int) width;
                args[4] = state;
                args[3] = state;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                Object locate = MethodLookup.getCached(-171403031);
                if (locate == null) {
                  int offset = ExpandableListView.getPackedPositionChild(0L) + 113;
                  int count = 5 - MotionEvent.axisFromString("");
                  char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                  byte zero = (byte) 0;
                  byte start = (byte) zero;
                  locate = MethodLookup.resolveMember(offset, count, key, 1269103991, false,
                      buildKeyString(zero, start, (byte) (start + 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                // The helper receives the state object and the width in an alternating argument
                // layout, and it must match the parameter types passed to resolveMember above.
                position = (Integer) ((Method) locate).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              // In this case a second helper supplies the first output index, while the second
              // output comes straight from secondRow * width + secondColumn.
              if (position == state.secondColumn) {
                int sameStep = decodeCounter + 1;
                decodeSeed = sameStep % 128;
                int shiftedIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) width;
                  args[8] = state;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  Object locate = MethodLookup.getCached(-269196218);
                  if (locate == null) {
                    int offset = 302 - ExpandableListView.getPackedPositionGroup(0L);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int count = 6 - (convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    char key = (char) (17106 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    byte zero = (byte) 0;
                    byte start = (byte) zero;
                    locate = MethodLookup.resolveMember(offset, count, key, 1368916440, false,
                        buildKeyString(zero, start, (byte) start),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  shiftedIndex = (Integer) ((Method) locate).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                decoded[state.index] = table[shiftedIndex];
                decoded[state.index + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                int rowStep = decodeSeed + 7;
                decodeCounter = rowStep % 128;
                // Both columns move one place left and wrap around; with width 5 and column 0 the
                // new column is (0 + 5 - 1) % 5 = 4.
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                decoded[state.index] = table[firstIndex];
                decoded[state.index + 1] = table[secondIndex];
              } else {
                // Rows are kept and columns are swapped: with width 5, rows 1 and 3 and columns 0
                // and 2, the indices are 1 * 5 + 2 = 7 and 3 * 5 + 0 = 15.
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                decoded[state.index] = table[firstIndex];
                decoded[state.index + 1] = table[secondIndex];
              }
            }
            // Advances to the next pair after whichever case ran, including the shift-only case.
            state.index += 2;
            int endStep = decodeSeed + 59;
            decodeCounter = endStep % 128;
          }
        }
        // The mask is applied to every position, including the unpaired last character, after the
        // pairwise step.
        for (int index = 0; index < length; index++) {
          decoded[index] ^= 0x359a;
        }
        // The result travels back through the one-element array because the method returns void.
        result[0] = new String(decoded);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Routes every failure, checked or not, out of this undeclared method unchanged.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns an int and appends exactly one string, possibly null, to list on normal return. The
   * method finds a suitable method once and keeps it in a static field, passes it to two resolved
   * helpers, and then derives the result from the long they return.
   */
  public static int findField(List list) {
    try {
      int step = flowSeed + 105;
      flowCounter = step % 128;
      char[] encoded = {};
      int length = ExpandableListView.getPackedPositionGroup(0L) + 4;
      byte shift = (byte) (26 - TextUtils.getTrimmedLength(""));
      Object[] result = new Object[1];
      decodeChars(encoded, length, shift, result);
      // A one-element array holding the AssetManager method that has a decoded name and one String
      // parameter; getMethod throws NoSuchMethodException when none exists, and that exception
      // leaves through rethrow.
      Method[] methods = {AssetManager.class.getMethod(((String) result[0]).intern(), String.class)};
      // The same cache key and field name are used at every access below, so all of them read and
      // write one static Field.
      Object cachedField = MethodLookup.getCached(-1659296527);
      if (cachedField == null) {
        int offset = 436 - TextUtils.getTrimmedLength("");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int count = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6;
        char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        byte[] nameBytes = memberNameBytes;
        // Seeds for decodeString come from memberNameBytes entries 10 (negated) and 7.
        byte first = (byte) -nameBytes[10];
        byte second = (byte) nameBytes[7];
        Object[] fieldName = new Object[1];
        decodeString(first, second, (byte) second, fieldName);
        cachedField = MethodLookup.resolveMember(offset, count, key, 594887023, false, (String) fieldName[0], null);
      }
      Field field = (Field) cachedField;
      String description = null;
      Throwable failure;
      failed: {
        // The scan runs only while the field holds null; once a method has been stored, later
        // calls skip straight to the helpers.
        if (field.get(null) == null) {
          int scanStep = flowSeed + 121;
          flowCounter = scanStep % 128;
          Method[] declaredMethods;
          int methodCount;
          int index;
          // The two branches load the class through different expressions; on the odd path the
          // scan starts at index 1, so declaredMethods[0] is not examined.
          if (scanStep % 2 != 0) {
            declaredMethods = ((Class) MethodLookup.loadClass(MotionEvent.axisFromString("") + 437,
                6 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (char) (ViewConfiguration.getLongPressTimeout() >> 16))).getDeclaredMethods();
            methodCount = declaredMethods.length;
            index = 1;
          } else {
            declaredMethods = ((Class) MethodLookup.loadClass((ViewConfiguration.getScrollDefaultDelay()
                >> 16) + 436, TextUtils.indexOf("", "") + 6,
                (char) (-1 - MotionEvent.axisFromString("")))).getDeclaredMethods();
            methodCount = declaredMethods.length;
            index = 0;
          }
          // Any reflective failure while testing a candidate ends the whole call through the error
          // path rather than moving on to the next candidate.
          while (index < methodCount) {
            int loopStep = flowSeed + 55;
            int counter = flowCounter = loopStep % 128;
            Method method = declaredMethods[index];
            int nextStep = counter + 17;
            flowSeed = nextStep % 128;
            Throwable error;
            check: {
              boolean matches;
              try {
                char[] encodedClass = {};
                int classLength = 24 - (android.os.Process.myTid() >> 22);
                byte classShift = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5);
                Object[] className = new Object[1];
                decodeChars(encodedClass, classLength, classShift, className);
                Class<?> methodClass = Class.forName(((String) className[0]).intern());
                char[] encodedName = {};
                float maxVolume = AudioTrack.getMaxVolume();
                int nameLength = 13 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                byte nameShift = (byte) (KeyEvent.keyCodeFromString("") + 110);
                Object[] methodName = new Object[1];
                decodeChars(encodedName, nameLength, nameShift, methodName);
                // An int is read from the candidate by invoking a decoded no-argument accessor on
                // it, and that int is then passed to a static boolean check of a second decoded
                // class.
                Object[] intArgs = {((Integer) methodClass.getMethod(((String) methodName[0]).intern(), null)
                    .invoke(method, null)).intValue()};
                char[] encodedHelper = {};
                int helperLength = Color.rgb(0, 0, 0) + 16777242;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                byte helperShift = (byte) (17
                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                Object[] helperName = new Object[1];
                decodeChars(encodedHelper, helperLength, helperShift, helperName);
                Class<?> helperClass = Class.forName(((String) helperName[0]).intern());
                char[] encodedCheck = {};
                int checkLength = KeyEvent.keyCodeFromString("") + 8;
                byte checkShift = (byte) (38 - ImageFormat.getBitsPerPixel(0));
                Object[] checkName = new Object[1];
                decodeChars(encodedCheck, checkLength, checkShift, checkName);
                matches = (Boolean) helperClass.getMethod(((String) checkName[0]).intern(), int.class)
                    .invoke(null, intArgs);
              } catch (Throwable e) {
                error = e;
                break check;
              }
              // A candidate that passes the check must also return long to go further.
              if (matches) {
                Class<Long> longType = long.class;
                Object returnType;
                try {
                  char[] encodedClass = {};
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  int classLength = 25 - (currentThreadTimeMillis < -1L ? -1
                      : currentThreadTimeMillis == -1L ? 0 : 1);
                  byte classShift = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 5);
                  Object[] className = new Object[1];
                  decodeChars(encodedClass, classLength, classShift, className);
                  Class<?> methodClass = Class.forName(((String) className[0]).intern());
                  char[] encodedName = {};
                  int nameLength = Drawable.resolveOpacity(0, 0) + 13;
                  byte nameShift = (byte) (91 - (ViewConfiguration.getPressedStateDuration() >> 16));
                  Object[] methodName = new Object[1];
                  decodeChars(encodedName, nameLength, nameShift, methodName);
                  returnType = methodClass.getMethod(((String) methodName[0]).intern(), null).invoke(method, null);
                } catch (Throwable e) {
                  error = e;
                  break check;
                }
                // The return type is compared with long.class by equals, so a boxed Long return
                // type does not match.
                if (longType.equals(returnType)) {
                  Object[] parameterTypes;
                  try {
                    char[] encodedClass = {};
                    int classLength = KeyEvent.normalizeMetaState(0) + 24;
                    byte classShift = (byte) (TextUtils.indexOf("", "") + 5);
                    Object[] className = new Object[1];
                    decodeChars(encodedClass, classLength, classShift, className);
                    Class<?> methodClass = Class.forName(((String) className[0]).intern());
                    char[] encodedName = {};
                    int nameLength = View.combineMeasuredStates(0, 0) + 17;
                    byte nameShift = (byte) (TextUtils.getOffsetAfter("", 0) + 4);
                    Object[] methodName = new Object[1];
                    decodeChars(encodedName, nameLength, nameShift, methodName);
                    parameterTypes = (Object[]) methodClass.getMethod(((String) methodName[0]).intern(), null)
                        .invoke(method, null);
                  } catch (Throwable e) {
                    error = e;
                    break check;
                  }
                  // It must take exactly two parameters, the first long and the second equal to a
                  // class loaded by a decoded name.
                  if (parameterTypes.length == 2 && long.class.equals(parameterTypes[0])) {
                    char[] encodedType = {};
                    int typeLength = 24 - View.resolveSize(0, 0);
                    byte typeShift = (byte) (5 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    Object[] typeName = new Object[1];
                    decodeChars(encodedType, typeLength, typeShift, typeName);
                    if (Class.forName(((String) typeName[0]).intern()).equals(parameterTypes[1])) {
                      Object storeField = MethodLookup.getCached(-1659296527);
                      if (storeField == null) {
                        int offset = 436 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int count = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char key = (char) (1
                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte[] nameBytes = memberNameBytes;
                        byte first = (byte) -nameBytes[10];
                        byte second = (byte) nameBytes[7];
                        Object[] fieldName = new Object[1];
                        decodeString(first, second, (byte) second, fieldName);
                        storeField = MethodLookup.resolveMember(offset, count, key, 594887023, false,
                            (String) fieldName[0], null);
                      }
                      ((Field) storeField).set(null, method);
                      Object loadField = MethodLookup.getCached(-1659296527);
                      if (loadField == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int offset = 436
                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int count = 6 - TextUtils.getTrimmedLength("");
                        char key = (char) View.MeasureSpec.getSize(0);
                        byte[] nameBytes = memberNameBytes;
                        byte first = (byte) -nameBytes[10];
                        byte second = (byte) nameBytes[7];
                        Object[] fieldName = new Object[1];
                        decodeString(first, second, (byte) second, fieldName);
                        loadField = MethodLookup.resolveMember(offset, count, key, 594887023, false,
                            (String) fieldName[0], null);
                      }
                      Object storedMethod = ((Field) loadField).get(null);
                      try {
                        Object[] args = new Object[2];
                        args[1] = storedMethod;
                        args[0] = 0L;
                        Object invoker = MethodLookup.getCached(1304646653);
                        if (invoker == null) {
                          int offset = 436 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                          int count = 54 - AndroidCharacter.getMirror('0');
                          char key = (char) Gravity.getAbsoluteGravity(0, 0);
                          byte[] nameBytes = memberNameBytes;
                          byte first = (byte) nameBytes[7];
                          byte second = (byte) -nameBytes[10];
                          Object[] methodName = new Object[1];
                          decodeString(first, second, (byte) second, methodName);
                          invoker = MethodLookup.resolveMember(offset, count, key, -206621085, false,
                              (String) methodName[0], new Class[]{long.class, Method.class});
                        }
                        ((Long) ((Method) invoker).invoke(null, args)).longValue();
                        break;
                      } catch (Throwable e) {
                        failure = e;
                        break failed;
                      }
                    }
                  }
                }
              }
              // Candidates that fail any test advance to the next index.
              index++;
              int endStep = flowSeed + 57;
              flowCounter = endStep % 128;
              continue;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
        }
        // This runs whether or not the scan found a match, so the field may still hold null, and
        // that null is then passed to the helpers.
        Object fieldHolder = MethodLookup.getCached(-1659296527);
        if (fieldHolder == null) {
          int offset = TextUtils.getTrimmedLength("") + 436;
          int count = Gravity.getAbsoluteGravity(0, 0) + 6;
          char key = (char) TextUtils.indexOf("", "");
          byte[] nameBytes = memberNameBytes;
          byte first = (byte) -nameBytes[10];
          byte second = (byte) nameBytes[7];
          Object[] fieldName = new Object[1];
          decodeString(first, second, (byte) second, fieldName);
          fieldHolder = MethodLookup.resolveMember(offset, count, key, 594887023, false, (String) fieldName[0], null);
        }
        Object currentValue = ((Field) fieldHolder).get(null);
        long value;
        try {
          Object[] args = {currentValue};
          Object prepare = MethodLookup.getCached(-1414347526);
          if (prepare == null) {
            int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 436;
            int count = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
            char key = (char) KeyEvent.normalizeMetaState(0);
            byte[] nameBytes = memberNameBytes;
            byte first = (byte) nameBytes[7];
            byte second = (byte) -nameBytes[10];
            Object[] methodName = new Object[1];
            decodeString(first, second, (byte) (second + 1), methodName);
            prepare = MethodLookup.resolveMember(offset, count, key, 366911844, false, (String) methodName[0],
                new Class[]{Object.class});
          }
          ((Method) prepare).invoke(null, args);
          Object[] lookupArgs = new Object[3];
          lookupArgs[2] = null;
          lookupArgs[1] = methods;
          lookupArgs[0] = 0;
          Object lookup = MethodLookup.getCached(920929823);
          if (lookup == null) {
            int offset = TextUtils.getOffsetBefore("", 0) + 523;
            int count = 3 - TextUtils.getTrimmedLength("");
            char key = (char) (7705 - Gravity.getAbsoluteGravity(0, 0));
            byte[] nameBytes = memberNameBytes;
            byte first = (byte) nameBytes[7];
            byte second = (byte) -nameBytes[10];
            Object[] methodName = new Object[1];
            decodeString(first, second, (byte) (second + 1), methodName);
            lookup = MethodLookup.resolveMember(offset, count, key, -2004343935, false, (String) methodName[0],
                new Class[]{int.class, Method[].class, List.class});
          }
          value = (Long) ((Method) lookup).invoke(null, lookupArgs);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        // freeMemory is truncated to int before widening, so large values wrap and can turn
        // negative before they are mixed with value.
        long seed = -1655729262;
        long freeMemory = (int) Runtime.getRuntime().freeMemory();
        long factor = 859;
        long mask = -1;
        long invertedMemory = freeMemory ^ mask;
        long invertedValue = value ^ mask;
        long mixed = 860 * seed + -858 * value + -859 * (seed | freeMemory)
            + ((invertedMemory | seed) ^ mask | (seed ^ mask | invertedValue | freeMemory) ^ mask) * factor
            + factor * ((invertedValue | seed) ^ mask | (invertedValue | invertedMemory) ^ mask) + -451872575;
        int myUid = android.os.Process.myUid();
        int nextInt = new Random().nextInt();
        // Because + binds tighter than & and & tighter than |, the result is (high half of mixed
        // AND a uid-derived sum) OR (low half of mixed AND a sum derived from a fresh random int).
        int packed = (int) (long) ((int) (mixed >> 32) & -1771464918 + (~(0xf8452f82 | myUid) | 0x5aa802d) * 576
            + (~(~myUid | 0xfdefafaf) | 0x48450500) * 576 - 1080007360 | (int) mixed & -1649365272
            + ~(0xfff7fffb | nextInt) * 623 + (~nextInt | 0xa1802221) * -623
            + (~(nextInt | 0xa5e6e639) | (~(0xfb913be3 | nextInt) | 0x80004)) * 623);
        // The unsigned shift keeps high in 0..255, and the mask keeps slot in 0..16777215, so slot
        // is never negative.
        int high = packed >>> 24;
        int slot = packed & 0xffffff;
        int found;
        if (high != 0) {
          found = 1;
        } else {
          found = 0;
        }
        // multiplier is 0 unless high is non-zero and the counter parity is even, so the method
        // returns 0 whenever high is 0.
        int multiplier;
        if (found == 1) {
          int foundStep = flowSeed + 55;
          flowCounter = foundStep % 128;
          if (foundStep % 2 == 0) {
            multiplier = 1;
          } else {
            multiplier = 0;
          }
        } else {
          multiplier = 0;
        }
        if ((found ^ 1) == 0) {
          int counter = flowCounter;
          int branchStep = counter + 111;
          flowSeed = branchStep % 128;
          if (branchStep % 2 == 0) {
            int crash = 50 / 0;
            if (slot >= 1) {
              list.add(description);
              high += 6;
              return high * multiplier;
            }
          } else if (slot >= 1) {
            list.add(description);
            high += 6;
            return high * multiplier;
          }
          counter += 47;
          flowSeed = counter % 128;
          Method method = methods[slot];
          if (method != null) {
            // The description is the method's toString text, such as its modifiers, return type,
            // declaring class and parameters.
            description = method.toString();
          }
        }
        // Reached when high is 0 or slot is 0; the return value is (high + 6) * multiplier, so
        // high 3 with multiplier 1 returns 9.
        list.add(description);
        high += 6;
        return high * multiplier;
      }
      // Unwraps the cause of a failed reflective call the same way decodeChars does.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds length = lengthSeed * 4 + 1 bytes. The first byte is 120 - valueSeed, and each later
   * byte is the previous one minus the next delta from keyNameBytes, read from index indexSeed * 2
   * + 4 onward.
   */
  private static String buildKeyString(byte lengthSeed, byte indexSeed, short valueSeed) {
    int value = 120 - valueSeed;
    byte[] source = keyNameBytes;
    int length = lengthSeed * 4 + 1;
    int index = indexSeed * 2 + 4;
    byte[] out = new byte[length];
    done: {
      int delta;
      int written;
      // With no source array, the loop's first write is length minus the start index, and the next
      // delta is read from the array.
      if (source == null) {
        value = length;
        delta = index;
        written = 0;
      } else {
        int position = 0;
        written = position + 1;
        out[position] = (byte) value;
        // Checking the length before reading the source means length-1 calls never index
        // keyNameBytes.
        if (written == length) {
          break done;
        }
        delta = source[index];
      }
      while (true) {
        index++;
        value += -delta;
        int position = written;
        written = position + 1;
        out[position] = (byte) value;
        if (written == length) {
          break;
        }
        delta = source[index];
      }
    }
    // The hibyte-0 String constructor maps each byte b to the char b & 0xff, so negative bytes
    // give chars 128–255.
    return new String(out, 0);
  }

  /**
   * Produces 17 - lengthSeed * 16 bytes: lengthSeed 0 gives 17 and lengthSeed 1 gives one. The
   * first byte is 99 - valueSeed, and each later byte adds source[index] + 6 to the previous one,
   * reading from index 20 - indexSeed * 16 onward.
   */
  private static void decodeString(int indexSeed, short lengthSeed, short valueSeed, Object[] result) {
    int index = 19 - indexSeed * 16;
    int value = 99 - valueSeed;
    int scaled = lengthSeed * 16;
    byte[] source = memberNameBytes;
    byte[] out = new byte[17 - scaled];
    int last = 16 - scaled;
    int position;
    if (source == null) {
      position = 0;
      value = value + last + 6;
    } else {
      position = 0;
    }
    while (true) {
      // index is advanced before the write, but it is only used after the end check, so the first
      // entry read is at the starting index plus one.
      index++;
      out[position] = (byte) value;
      if (position == last) {
        result[0] = new String(out, 0);
        return;
      }
      position++;
      value = value + source[index] + 6;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call sites, so checked throwables pass out
    // unchanged; the RuntimeException return type lets callers write throw rethrow(...) so the
    // compiler treats that path as ending.
    throw (T) thrown;
  }
}
