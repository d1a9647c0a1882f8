/*
 * Binds the nine child views of the questions fragment layout: inflate creates the layout and
 * passes its root to bind, which finds each child by id and hands all of them to the private
 * constructor. bind looks the children up in a fixed order and stops at the first one that is
 * absent; it then builds an error text with decodeChars, adds the resource name of that id and
 * throws NullPointerException. decodeChars builds characters in pairs from a character table,
 * using helper methods it gets through MethodLookup and calls by reflection. Each method also
 * steps the static counters, each new value being a sum taken modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Holds final references to the layout root and its children, all set once by the private
 * constructor, so an instance can only come from bind or inflate.
 */
public final class FragmentQuestionsBinding implements ViewBinding {
  /**
   * Byte source read by decodeString; reading starts at index offset + 5, because position begins
   * at offset + 4 and is increased before the first read.
   */
  private static final byte[] encodedBytes = {};
  private static final int keyValue;
  /**
   * Stepped only inside decodeChars, each time to a sum modulo 128, so with the start values set
   * below they stay within 0 to 127.
   */
  private static int decodeCounter;
  private static int decodeToggle;
  /**
   * Stepped by getRoot, getRootLayout, inflate and bind in the same modulo-128 way as the decode
   * counters.
   */
  private static int callCounter;
  private static int callToggle;
  /**
   * Character grid read by decodeChars at index row * width + column; every entry is first passed
   * through a helper method, and a null table skips that pass.
   */
  private static char[] charTable;
  /**
   * Passed through the same helper as the table entries; the result is the row width used for
   * every grid index.
   */
  private static char tableKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOption1;

  @NonNull
  public final MaterialButton btnOption2;

  @NonNull
  public final CardView30r cardQuestion;

  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvQrSignup;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSubHeading;

  static {
    keyValue = 161;
    decodeCounter = 0;
    decodeToggle = 1;
    callCounter = 0;
    callToggle = 1;
    charTable = new char[]{};
    tableKey = '\u0cf3';
  }

  @Override
  @NonNull
  public final View getRoot() {
    int step = callCounter + 81;
    callToggle = step % 128;
    // The root is fetched through getRootLayout, so both accessors return the same stored view.
    ConstraintLayout root = getRootLayout();
    int step2 = callToggle + 41;
    callCounter = step2 % 128;
    if (step2 % 2 != 0) {
      int crash = 69 / 0;
    }
    return root;
  }

  /**
   * Called only from bind, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private FragmentQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOption1, @NonNull MaterialButton btnOption2,
      @NonNull CardView30r cardQuestion, @NonNull ConstraintLayout clQuestion,
      @NonNull LinearLayoutCompat llInfo, @NonNull TextView tvHeading,
      @NonNull TextView tvQrSignup, @NonNull TextView tvQuestion,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnOption1 = btnOption1;
    this.btnOption2 = btnOption2;
    this.cardQuestion = cardQuestion;
    this.clQuestion = clQuestion;
    this.llInfo = llInfo;
    this.tvHeading = tvHeading;
    this.tvQrSignup = tvQrSignup;
    this.tvQuestion = tvQuestion;
    this.tvSubHeading = tvSubHeading;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int counter = callCounter;
    int step = counter + 73;
    callToggle = step % 128;
    ConstraintLayout rootView = this.rootView;
    int step2 = counter + 121;
    callToggle = step2 % 128;
    if (step2 % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    int step = callCounter + 11;
    callToggle = step % 128;
    // No parent and no attaching: the returned root has no parent and gets no layout params from
    // one.
    FragmentQuestionsBinding binding = inflate(inflater, null, false);
    int step2 = callCounter + 81;
    callToggle = step2 % 128;
    return binding;
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives the view it expects; the parent is used only for layout params,
    // and attaching is done by hand below.
    View view = inflater.inflate(R.layout.fragment_questions, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      int step = callToggle + 117;
      callCounter = step % 128;
      if (step % 2 != 0) {
        parent.addView(view);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(view);
    }
    FragmentQuestionsBinding binding = bind(view);
    int step = callToggle + 51;
    callCounter = step % 128;
    return binding;
  }

  @NonNull
  public static FragmentQuestionsBinding bind(@NonNull View view) {
    int step = callCounter + 71;
    callToggle = step % 128;
    // id of the view that is looked up; reported if it is missing
    int id = R.id.btnOption1;
    // findChildViewById searches the descendants of view by id and returns null when none matches;
    // a null here skips every later lookup and goes to the error path with id still set to this
    // view's id.
    MaterialButton btnOption1 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnOption1);
    if (btnOption1 != null) {
      int step2 = callToggle + 53;
      callCounter = step2 % 128;
      int parity2 = step2 % 2;
      id = R.id.btnOption2;
      // Every break from this labelled block skips all the later lookups and the return, and lands
      // on the error path after the block, where id names the first view that was not found.
      missingView: {
        MaterialButton btnOption2;
        if (parity2 != 0) {
          btnOption2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnOption2);
          int crash = 65 / 0;
          if (btnOption2 == null) {
            break missingView;
          }
        } else {
          btnOption2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnOption2);
          if (btnOption2 == null) {
            break missingView;
          }
        }
        int step3 = callToggle + 75;
        callCounter = step3 % 128;
        int parity3 = step3 % 2;
        id = R.id.card_question;
        if (parity3 != 0) {
          CardView30r cardQuestion = (CardView30r) ViewBindings.findChildViewById(view, R.id.card_question);
          ((Object) null).hashCode();
          throw null;
        }
        CardView30r cardQuestion = (CardView30r) ViewBindings.findChildViewById(view, R.id.card_question);
        if (cardQuestion != null) {
          id = R.id.clQuestion;
          ConstraintLayout clQuestion = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clQuestion);
          if (clQuestion != null) {
            int step4 = callCounter + 79;
            callToggle = step4 % 128;
            int parity4 = step4 % 2;
            id = R.id.llInfo;
            LinearLayoutCompat llInfo;
            if (parity4 == 0) {
              llInfo = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llInfo);
              int crash = 22 / 0;
              if (llInfo == null) {
                break missingView;
              }
            } else {
              llInfo = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llInfo);
              if (llInfo == null) {
                break missingView;
              }
            }
            id = R.id.tvHeading;
            TextView tvHeading = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeading);
            if (tvHeading != null) {
              int step5 = callCounter + 111;
              callToggle = step5 % 128;
              int parity5 = step5 % 2;
              id = R.id.tvQrSignup;
              TextView tvQrSignup;
              if (parity5 == 0) {
                tvQrSignup = (TextView) ViewBindings.findChildViewById(view, R.id.tvQrSignup);
                int crash = 77 / 0;
                if (tvQrSignup == null) {
                  break missingView;
                }
              } else {
                tvQrSignup = (TextView) ViewBindings.findChildViewById(view, R.id.tvQrSignup);
                if (tvQrSignup == null) {
                  break missingView;
                }
              }
              id = R.id.tvQuestion;
              TextView tvQuestion = (TextView) ViewBindings.findChildViewById(view, R.id.tvQuestion);
              if (tvQuestion != null) {
                id = R.id.tvSubHeading;
                TextView tvSubHeading = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubHeading);
                if (tvSubHeading != null) {
                  // The layout's root must be a ConstraintLayout, or this cast throws
                  // ClassCastException.
                  ConstraintLayout root = (ConstraintLayout) view;
                  FragmentQuestionsBinding binding = new FragmentQuestionsBinding(root, btnOption1,
                      btnOption2, cardQuestion, clQuestion, llInfo, tvHeading, tvQrSignup, tvQuestion,
                      tvSubHeading);
                  int step6 = callCounter + 59;
                  callToggle = step6 % 128;
                  if (step6 % 2 == 0) {
                    int crash = 99 / 0;
                  }
                  return binding;
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full "package:type/entry" name of the id that failed, and this
    // name is appended to the decoded text.
    String resourceName = view.getResources().getResourceName(id);
    char[] encodedMessage = {};
    int messageLength = 31 - Drawable.resolveOpacity(0, 0);
    byte messageShift = (byte) (79 - View.MeasureSpec.getSize(0));
    // One-element array used as an out parameter: decodeChars stores the finished String in slot
    // 0.
    Object[] decoded = new Object[1];
    decodeChars(encodedMessage, messageLength, messageShift, decoded);
    // The decoded prefix is interned before the resource name is joined to it, so equal prefixes
    // share a single String instance.
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Builds a String of exactly length chars from encoded and stores it in result[0]. The table and
   * the width come from reflective helpers; then pairs of chars are mapped through the table grid,
   * and at the end every char is XORed with one fixed constant. Any failure in a helper leaves the
   * labelled block and is thrown again unwrapped.
   */
  private static void decodeChars(char[] encoded, int length, byte shift, Object[] result) {
    try {
      ParsedFields state = new ParsedFields();
      char[] table = charTable;
      Throwable failure;
      decode: {
        if (table != null) {
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            int step = decodeCounter + 33;
            decodeToggle = step % 128;
            char tableChar = table[index];
            char decodedChar;
            try {
              Object[] args = {(int) tableChar};
              // cached returns null when no method is held for this key; only then is the method
              // loaded, with a string from decodeString and one int parameter type.
              Object method = MethodLookup.cached(1367257159);
              if (method == null) {
                int offset = ExpandableListView.getPackedPositionGroup(0L) + 320;
                int size = 6 - TextUtils.indexOf("", "", 0);
                char tag = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 3213);
                byte nameCount = (byte) 0;
                byte nameBase = (byte) (nameCount + 2);
                method = MethodLookup.load(offset, size, tag, -283978279, false,
                    decodeString(nameCount, nameBase, (byte) (nameBase - 3)), new Class[]{int.class});
              }
              // The helper is static, so invoke gets null as its receiver; the boxed Character it
              // returns becomes the new table entry.
              decodedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              // Leaving the block with failure set sends control to the rethrow code after the
              // block, so no partial table is used.
              failure = e1;
              break decode;
            }
            decodedTable[index] = decodedChar;
          }
          // From here on, table refers to the processed copy, and charTable itself is left
          // unchanged.
          table = decodedTable;
        }
        char key = tableKey;
        char width;
        try {
          Object[] args = {(int) key};
          Object method = MethodLookup.cached(1367257159);
          if (method == null) {
            int offset = 320 - Drawable.resolveOpacity(0, 0);
            int size = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
            char tag = (char) (3213 - ExpandableListView.getPackedPositionGroup(0L));
            byte nameCount = (byte) 0;
            byte nameBase = (byte) (nameCount + 2);
            method = MethodLookup.load(offset, size, tag, -283978279, false,
                decodeString(nameCount, nameBase, (byte) (nameBase - 3)), new Class[]{int.class});
          }
          // The width found here is the row length for every row * width + column index below; a
          // width of zero would make the modulo steps divide by zero.
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          failure = e1;
          break decode;
        }
        char[] decoded = new char[length];
        int pairLength;
        // an odd last char is only shifted
        if (length % 2 != 0) {
          // For example, length 5 gives pairLength 4: char 4 is shifted alone and pairs (0,1) and
          // (2,3) go through the loop.
          pairLength = length - 1;
          decoded[pairLength] = (char) (encoded[pairLength] - shift);
        } else {
          pairLength = length;
        }
        if (pairLength > 1) {
          int step = decodeToggle + 123;
          decodeCounter = step % 128;
          state.position = 0;
          while (state.position < pairLength) {
            state.firstChar = encoded[state.position];
            state.secondChar = encoded[state.position + 1];
            // A pair of two equal chars bypasses the table: each char is just reduced by shift.
            if (state.firstChar == state.secondChar) {
              int step2 = decodeToggle + 101;
              decodeCounter = step2 % 128;
              decoded[state.position] = (char) (state.firstChar - shift);
              decoded[state.position + 1] = (char) (state.secondChar - shift);
            } else {
              int located;
              try {
                // The array slots follow the Class list given to load: state fills every Object
                // slot and width fills every int slot.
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
                Object method = MethodLookup.cached(-171403031);
                if (method == null) {
                  int offset = 111 - TextUtils.indexOf("", '0');
                  int size = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  char tag = (char) ((globalActionKeyTimeout < 0L ? -1
                      : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                  byte nameCount = (byte) 0;
                  byte nameBase = (byte) nameCount;
                  method = MethodLookup.load(offset, size, tag, 1269103991, false,
                      decodeString(nameCount, nameBase, (byte) (nameBase - 1)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                // The helper's Integer result is compared with secondColumn to choose one of the
                // three mapping cases below.
                located = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                failure = e1;
                break decode;
              }
              if (located == state.secondColumn) {
                int step2 = decodeCounter + 81;
                decodeToggle = step2 % 128;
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
                  Object method = MethodLookup.cached(-269196218);
                  if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 301;
                    int size = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    char tag = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 17106);
                    byte nameCount = (byte) 0;
                    byte nameBase = (byte) (nameCount + 3);
                    method = MethodLookup.load(offset, size, tag, 1368916440, false,
                        decodeString(nameCount, nameBase, (byte) (nameBase - 4)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  // In this case only the first index comes from a helper; the second is computed
                  // directly from secondRow and secondColumn.
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  failure = e1;
                  break decode;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                decoded[state.position] = table[firstIndex];
                decoded[state.position + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                int step2 = decodeCounter + 63;
                decodeToggle = step2 % 128;
                // Adding width - 1 instead of subtracting 1 keeps the value non-negative before
                // the modulo.
                state.second = (state.second + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.second;
                int secondIndex = state.secondRow * width + state.secondColumn;
                decoded[state.position] = table[firstIndex];
                decoded[state.position + 1] = table[secondIndex];
              } else {
                // In any other case the two columns are swapped: the first char takes firstRow
                // with secondColumn, and the second takes secondRow with second.
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.second;
                decoded[state.position] = table[firstIndex];
                decoded[state.position + 1] = table[secondIndex];
              }
            }
            // Each pass consumes exactly two chars, and pairLength is even, so position + 1 never
            // goes past the paired part.
            state.position += 2;
          }
        }
        for (int index = 0; index < length; index++) {
          // This XOR is applied to every char, the odd last one included, after all the other
          // steps.
          decoded[index] ^= 0x359a;
        }
        String decodedString = new String(decoded);
        int step = decodeCounter + 25;
        decodeToggle = step % 128;
        if (step % 2 == 0) {
          int crash = 28 / 0;
          result[0] = decodedString;
          return;
        }
        result[0] = decodedString;
        return;
      }
      // Exceptions from Method.invoke arrive wrapped in InvocationTargetException; the cause is
      // thrown when there is one, so callers see the helper's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables leave this method without a throws clause; writing it as
      // throw rethrow(...) tells the compiler the statement never completes.
      throw rethrow(undeclared);
    }
  }

  /**
   * Produces count * 4 + 1 bytes: the first is base + 117, and each next one is the previous value
   * minus the next source byte. For example, count 1 reads four source bytes and stops when index
   * reaches 4.
   */
  private static String decodeString(int count, short base, int offset) {
    int position = offset + 4;
    int current = base + 117;
    byte[] source = encodedBytes;
    int last = count * 4;
    byte[] out = new byte[last + 1];
    int index = -1;
    // With no source array the start value becomes last minus the start value; with count 0 the
    // loop returns before any source byte is read.
    if (source == null) {
      current = -current + last;
      index = -1;
    }
    while (true) {
      index++;
      position++;
      out[index] = (byte) current;
      if (index == last) {
        // The String(byte[], int) constructor with high byte 0 turns each byte into the char with
        // that low byte, so every output char lies between 0 and 255.
        return new String(out, 0);
      }
      current = -source[position] + current;
    }
  }

  /**
   * The type parameter is inferred as an unchecked type at the call site, so the cast passes any
   * throwable through unchanged; the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
