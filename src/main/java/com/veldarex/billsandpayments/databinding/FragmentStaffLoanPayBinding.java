/*
 * Connects a fragment layout's inflated view tree to typed fields for its continue button, a Group
 * and four nested layout bindings. inflate creates the views from the layout resource and hands
 * the root to bind, which looks up each required child by id, binds nested layouts through their
 * own binding classes and builds the instance. When a child is absent, bind builds an error
 * message through decrypt and throws. decrypt turns a character array into a string with a
 * pair-substitution scheme whose character transforms come from methods resolved through
 * MethodLookup, and buildName supplies those lookups with names. Static counters are read and
 * rewritten modulo 128 on many of these paths and are shared by all calls.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.ComponentPayToStaffLoanBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Holds the root ConstraintLayout and one field per bound child; all are final and set once by the
 * private constructor, which only bind calls.
 */
public final class FragmentStaffLoanPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final Group group;

  @NonNull
  public final ComponentPayToStaffLoanBinding includePayToDetails;

  @NonNull
  public final LayoutTextPayFromBinding payFrom;

  @NonNull
  public final LayoutTextPayToBinding payTo;

  @NonNull
  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  /**
   * Byte table that buildName walks to produce names; decrypt also reads its first element when
   * building one name.
   */
  private static final byte[] encodedBytes = {};
  private static final int keyMask;
  /**
   * decryptCounter and decryptParity are rewritten only inside decrypt, and branchCounter and
   * branchParity on the binding paths; each new value is a counter plus a constant taken modulo
   * 128, so all stay within 0 to 127.
   */
  private static int decryptCounter;
  private static int decryptParity;
  private static int branchCounter;
  private static int branchParity;
  /**
   * cipherAlphabet is the encoded grid that decrypt decodes into its lookup alphabet, and
   * cipherWidth is the encoded row width of that grid.
   */
  private static char[] cipherAlphabet;
  private static char cipherWidth;

  static {
    keyMask = 34;
    decryptCounter = 0;
    decryptParity = 1;
    branchCounter = 0;
    branchParity = 1;
    cipherAlphabet = new char[]{};
    cipherWidth = '\u0cf3';
  }

  /**
   * Stores the bindings that bind has already produced; it performs no lookups or checks of its
   * own.
   */
  private FragmentStaffLoanPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue, @NonNull Group group,
      @NonNull ComponentPayToStaffLoanBinding includePayToDetails,
      @NonNull LayoutTextPayFromBinding payFrom, @NonNull LayoutTextPayToBinding payTo,
      @NonNull LayoutAccountSelectionNewBinding selectAccountLayout) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.group = group;
    this.includePayToDetails = includePayToDetails;
    this.payFrom = payFrom;
    this.payTo = payTo;
    this.selectAccountLayout = selectAccountLayout;
  }

  /**
   * Returns the root ConstraintLayout passed to bind, after advancing branchParity from
   * branchCounter.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    int step = branchCounter + 9;
    branchParity = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Single-argument form that delegates to the three-argument inflate with a null parent.
   */
  @NonNull
  public static FragmentStaffLoanPayBinding inflate(@NonNull LayoutInflater inflater) {
    int step = branchCounter + 53;
    branchParity = step % 128;
    return inflate(inflater, null, step % 2 == 0);
  }

  /**
   * Inflates fragment_staff_loan_pay without attaching it, optionally adds the root to parent,
   * then binds it. parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static FragmentStaffLoanPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control,
    // so bind always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_staff_loan_pay, parent, false);
    if (attachToParent) {
      int step = branchCounter + 71;
      branchParity = step % 128;
      parent.addView(root);
    }
    // bind reports a missing child by throwing, so a root already added to parent above stays
    // attached when binding fails.
    FragmentStaffLoanPayBinding binding = bind(root);
    int step = branchParity + 107;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      int trap = 87 / 0;
    }
    return binding;
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, since it is cast without a check
   * once every child is found.
   */
  @NonNull
  public static FragmentStaffLoanPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // holding the first child that was not found, and the error path below names exactly that
    // resource.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // Nested layouts are bound as soon as they are found, so a missing id later in the list is
      // reported only after earlier children have already been bound.
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.group;
      // The Group is kept as the view itself, because its field holds the view rather than a
      // generated binding.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.include_pay_to_details;
      View includePayToDetails = ViewBindings.findChildViewById(rootView, id);
      if (includePayToDetails == null) {
        break missingId;
      }
      int includeStep = branchCounter + 79;
      branchParity = includeStep % 128;
      ComponentPayToStaffLoanBinding binding_includePayToDetails = ComponentPayToStaffLoanBinding.bind(includePayToDetails);

      id = R.id.pay_from;
      View payFrom = ViewBindings.findChildViewById(rootView, id);
      if (payFrom == null) {
        break missingId;
      }
      int payFromStep = branchCounter + 91;
      branchParity = payFromStep % 128;
      if (payFromStep % 2 == 0) {
        LayoutTextPayFromBinding.bind(payFrom);
        ViewBindings.findChildViewById(rootView, R.id.pay_to);
        ((Object) null).hashCode();
        throw null;
      }
      LayoutTextPayFromBinding binding_payFrom = LayoutTextPayFromBinding.bind(payFrom);

      id = R.id.pay_to;
      View payTo = ViewBindings.findChildViewById(rootView, id);
      if (payTo == null) {
        break missingId;
      }
      LayoutTextPayToBinding binding_payTo = LayoutTextPayToBinding.bind(payTo);

      id = R.id.select_account_layout;
      View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountLayout == null) {
        break missingId;
      }
      LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);

      // Reached only when all six children were found; the unchecked cast of the root happens
      // here.
      FragmentStaffLoanPayBinding binding = new FragmentStaffLoanPayBinding((ConstraintLayout) rootView,
          binding_componentContinue, group, binding_includePayToDetails, binding_payFrom, binding_payTo,
          binding_selectAccountLayout);
      int doneStep = branchCounter + 77;
      branchParity = doneStep % 128;
      return binding;
    }
    // getResourceName returns the full package:type/entry name of the missing id, which becomes
    // the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encodedMessage = {};
    // Color.alpha(0) is 0, so the requested message length is 31 characters.
    int messageLength = 31 - Color.alpha(0);
    // AndroidCharacter.getMirror returns '0' unchanged because it has no mirrored form, so the
    // offset is 126 - 48 = 78.
    byte messageOffset = (byte) (126 - AndroidCharacter.getMirror('0'));
    Object[] decoded = new Object[1];
    decrypt(encodedMessage, messageLength, messageOffset, decoded);
    // The decoded prefix is interned and the resource name appended; bind never returns normally
    // on this path.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes a pair-substitution cipher text into out[0], resolving its helper methods reflectively.
  private static void decrypt(char[] encoded, int length, byte offset, Object[] out) {
    // Any throwable from the steps below, checked or not, is passed to rethrow, so callers see it
    // unchanged without decrypt declaring it.
    try {
      // One mutable state object carries the current pair position, both characters and their rows
      // and columns between this method and the reflectively called helpers, which receive the
      // same instance several times in one argument array.
      ParsedFields state = new ParsedFields();
      char[] alphabet = cipherAlphabet;
      Throwable failure;
      decode: {
        // With a null cipherAlphabet this step is skipped and alphabet stays null.
        if (alphabet != null) {
          int alphabetLength = alphabet.length;
          char[] decodedAlphabet = new char[alphabetLength];
          int alphabetStep = decryptParity + 37;
          decryptCounter = alphabetStep % 128;
          // Decodes the alphabet one character at a time into a fresh array, leaving
          // cipherAlphabet untouched, so each call starts from the same encoded grid.
          for (int index = 0; index < alphabetLength; index++) {
            int loopStep = decryptCounter + 79;
            decryptParity = loopStep % 128;
            char encodedChar = alphabet[index];
            char decodedChar;
            try {
              Object[] args = {(int) encodedChar};
              // The method is fetched from MethodLookup's cache by a numeric key first and built
              // with createMethod only on a miss; the alphabet and width steps use the same key
              // and an int parameter.
              Object method = MethodLookup.getCached(1367257159);
              if (method == null) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int nameOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 321;
                int nameLength = 5 - ExpandableListView.getPackedPositionChild(0L);
                char nameKey = (char) (3261 - AndroidCharacter.getMirror('0'));
                byte first = (byte) (keyMask & 0xf);
                byte second = (byte) (first - 3);
                method = MethodLookup.createMethod(nameOffset, nameLength, nameKey, -283978279, false,
                    buildName(first, second, (byte) (second + 1)), new Class[]{int.class});
              }
              // The resolved method is static, so it is invoked with a null receiver and its boxed
              // Character result is unboxed; a failure leaves through break decode with the
              // throwable kept in failure.
              decodedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            decodedAlphabet[index] = decodedChar;
          }
          alphabet = decodedAlphabet;
        }
        // The grid width is decoded the same way as each alphabet character, through a method
        // resolved with the same cache key.
        char encodedWidth = cipherWidth;
        char width;
        try {
          Object[] args = {(int) encodedWidth};
          Object method = MethodLookup.getCached(1367257159);
          if (method == null) {
            int nameOffset = 320 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int nameLength = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char nameKey = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                + 3214);
            byte first = (byte) (keyMask & 0xf);
            byte second = (byte) (first - 3);
            method = MethodLookup.createMethod(nameOffset, nameLength, nameKey, -283978279, false,
                buildName(first, second, (byte) (second + 1)), new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }
        // result has one slot per requested character, and encoded must hold at least length
        // characters, since every index below length is read.
        char[] result = new char[length];
        int pairEnd;
        // An odd length leaves a final unpaired character that only has offset subtracted; for
        // length 7, pairEnd is 6, slot 6 is decoded directly and pairs start at 0, 2 and 4.
        if (length % 2 != 0) {
          int oddStep = decryptCounter + 27;
          decryptParity = oddStep % 128;
          pairEnd = length - 1;
          result[pairEnd] = (char) (encoded[pairEnd] - offset);
        } else {
          pairEnd = length;
        }
        if (pairEnd > 1) {
          state.index = 0;
          while (state.index < pairEnd) {
            state.firstChar = encoded[state.index];
            state.secondChar = encoded[state.index + 1];
            // A pair of identical characters is not looked up in the grid; both just have offset
            // subtracted, so with offset 78 a pair of code 200 gives two characters of code 122.
            if (state.firstChar == state.secondChar) {
              result[state.index] = (char) (state.firstChar - offset);
              result[state.index + 1] = (char) (state.secondChar - offset);
            } else {
              int columnCheck;
              try {
                // The array is filled from the highest index down, alternating the shared state
                // with the width as an int in the order the parameter types below list them.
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
                // This helper's result is compared with state.secondColumn to choose among three
                // decodings; the row and column fields read after it are not assigned earlier in
                // this method.
                Object method = MethodLookup.getCached(-171403031);
                if (method == null) {
                  int nameOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 112;
                  int nameLength = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                  char nameKey = (char) TextUtils.getOffsetAfter("", 0);
                  byte first = (byte) 0;
                  byte second = (byte) (first - 1);
                  method = MethodLookup.createMethod(nameOffset, nameLength, nameKey, 1269103991, false,
                      buildName(first, second, (byte) (second + 1)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                columnCheck = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              // When the helper result matches the second character's column, the first output
              // index comes from a second reflective helper and the second is computed directly
              // from row and column.
              if (columnCheck == state.secondColumn) {
                int columnStep = decryptParity + 73;
                decryptCounter = columnStep % 128;
                int firstIndex;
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
                  Object method = MethodLookup.getCached(-269196218);
                  if (method == null) {
                    int nameOffset = TextUtils.getOffsetBefore("", 0) + 302;
                    int nameLength = View.resolveSize(0, 0) + 6;
                    char nameKey = (char) (KeyEvent.getDeadChar(0, 0) + 17106);
                    byte first = (byte) (encodedBytes[0] - 1);
                    byte second = (byte) (first - 4);
                    method = MethodLookup.createMethod(nameOffset, nameLength, nameKey, 1368916440, false,
                        buildName(first, second, (byte) (second + 1)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                // Grid cells are stored row by row, so a cell's index is row * width + column;
                // with width 5, row 2 and column 3 give 13.
                int secondIndex = state.secondRow * width + state.secondColumn;
                result[state.index] = alphabet[firstIndex];
                result[state.index + 1] = alphabet[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                // Same row: shift both columns back by one, wrapping around the grid width.
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width
                    - 1) % width;
                // The shifted columns are written back into state; with width 5, column 0 becomes
                // (0 + 5 - 1) % 5 = 4, and adding width before subtracting keeps the value
                // non-negative.
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                result[state.index] = alphabet[firstIndex];
                result[state.index + 1] = alphabet[secondIndex];
              } else {
                // Rectangle: swap the columns of the two characters.
                int firstIndex = state.firstRow * width + state.secondColumn;
                // With width 5, a first character at row 1 column 3 and a second at row 2 column 0
                // map to cells 1 * 5 + 0 = 5 and 2 * 5 + 3 = 13.
                int secondIndex = state.secondRow * width + state.firstColumn;
                result[state.index] = alphabet[firstIndex];
                result[state.index + 1] = alphabet[secondIndex];
              }
            }
            // Advancing by two keeps index even, and pairEnd is always even, so index + 1 stays
            // below pairEnd.
            state.index += 2;
          }
        }
        int position = 0;
        while (position < length) {
          // Every output character, including an unpaired last one and identical pairs, is XORed
          // with the same 16-bit constant after the pair substitution.
          result[position] ^= 0x359a;
          position++;
          int xorStep = decryptParity + 79;
          decryptCounter = xorStep % 128;
        }
        // The string is handed back through out[0] rather than a return value, and callers cast it
        // to String.
        out[0] = new String(result);
        return;
      }
      // A reflective invoke wraps the helper's own exception, so its cause is thrown when present
      // and the throwable itself otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a method name from the encoded byte table.
  private static String buildName(byte base, int position, short count) {
    // Produces 1 - 2 * count bytes; the first is base + 117 and each later one subtracts the next
    // table entry from a running value, reading the table from index position + 5 onward.
    int value = base + 117;
    int cursor = position + 4;
    byte[] source = encodedBytes;
    // count must be zero or negative for a valid array size; count -1 gives 3 bytes and count 0
    // gives 1.
    int nameLength = 1 - count * 2;
    byte[] name = new byte[nameLength];
    int written;
    if (source == null) {
      value += -nameLength;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      int nextWritten = written + 1;
      name[written] = (byte) value;
      cursor++;
      if (nextWritten == nameLength) {
        // The String(byte[], int) constructor makes each byte a char whose high byte is the given
        // 0.
        return new String(name, 0);
      }
      value += -source[cursor];
      written = nextWritten;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates as is; the RuntimeException
    // return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
