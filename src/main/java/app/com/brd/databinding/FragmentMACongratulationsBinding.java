/*
 * Binds the congratulations fragment layout: the inflate overloads build the view tree and pass
 * its root to bind, which finds each required child by id, wraps included sub-layouts in their own
 * bindings and returns a holder of the views. When a child is missing, bind keeps that child's id,
 * builds a message prefix through decode and throws NullPointerException with the resource name
 * appended. decode converts cipherTable entry by entry and gets a table width, both through
 * methods that MethodLookup supplies, then maps character pairs through the table and XORs every
 * character. Static counters are shared by all methods, and each update reduces them modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentMACongratulationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final Flow flowInfo;

  @NonNull
  public final ComponentLargeIconWithTextBinding info1;

  @NonNull
  public final ComponentLargeIconWithTextBinding info2;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final TextView tvCongratulations;

  /**
   * Private, so the only way to get an instance is bind, which calls this after every lookup has
   * succeeded.
   */
  private FragmentMACongratulationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueBlackBinding componentContinue, @NonNull Flow flowInfo,
      @NonNull ComponentLargeIconWithTextBinding info1,
      @NonNull ComponentLargeIconWithTextBinding info2, @NonNull AppCompatImageView ivTick,
      @NonNull TextView tvCongratulations) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.flowInfo = flowInfo;
    this.info1 = info1;
    this.info2 = info2;
    this.ivTick = ivTick;
    this.tvCongratulations = tvCongratulations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    int current = flowCounter;
    int step = current + 1;
    flowCursor = step % 128;
    // This is the ConstraintLayout that bind received as the root view.
    ConstraintLayout root = this.rootView;
    int check = current + 25;
    flowCursor = check % 128;
    if (check % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public static FragmentMACongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowCursor + 97;
    flowCounter = step % 128;
    // Passing a null parent and false means the root gets no layout params derived from a parent
    // and is not attached.
    FragmentMACongratulationsBinding binding = inflate(inflater, null, false);
    int check = flowCursor + 19;
    flowCounter = check % 128;
    if (check % 2 != 0) {
      int trap = 14 / 0;
    }
    return binding;
  }

  @NonNull
  public static FragmentMACongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowCursor + 39;
    flowCounter = step % 128;
    // attachToRoot is always false here, so a non-null parent only supplies layout params; the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_m_a_congratulations, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentMACongratulationsBinding binding = bind(root);
    int check = flowCounter + 5;
    flowCursor = check % 128;
    if (check % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentMACongratulationsBinding bind(@NonNull View rootView) {
    int step = flowCursor + 63;
    flowCounter = step % 128;
    int id;
    // Each failed lookup breaks out of this block, so the code after it runs only when a required
    // child is missing.
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id of the first missing
      // child; the checks run in this fixed order.
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // Included layouts are bound through their own bind, which does its own checks on their
      // children.
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      id = R.id.flowInfo;
      Flow flowInfo = ViewBindings.findChildViewById(rootView, id);
      if (flowInfo == null) {
        break missingId;
      }

      int infoStep = flowCounter + 97;
      flowCursor = infoStep % 128;
      id = R.id.info1;
      View info1 = ViewBindings.findChildViewById(rootView, id);
      if (infoStep % 2 == 0) {
        int trap = 92 / 0;
      }
      if (info1 == null) {
        break missingId;
      }
      int bindStep = flowCounter + 51;
      flowCursor = bindStep % 128;
      ComponentLargeIconWithTextBinding binding_info1 = ComponentLargeIconWithTextBinding.bind(info1);

      id = R.id.info2;
      View info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }
      ComponentLargeIconWithTextBinding binding_info2 = ComponentLargeIconWithTextBinding.bind(info2);

      id = R.id.ivTick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMACongratulationsBinding((ConstraintLayout) rootView,
          binding_componentContinue, flowInfo, binding_info1, binding_info2, ivTick,
          tvCongratulations);
    }
    // getResourceName returns the full "package:type/entry" name of the missing id, which becomes
    // the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    int encodedLength = 31 - TextUtils.getTrimmedLength("");
    byte offset = (byte) (109 - (ViewConfiguration.getPressedStateDuration() >> 16));
    Object[] out = new Object[1];
    // decode writes its result into out[0]; the one-element array serves as an output parameter.
    decode(encoded, encodedLength, offset, out);
    String message = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Source of the byte differences that buildLookupString subtracts one by one.
   */
  private static final byte[] LOOKUP_BYTES = {};
  private static final int ENCODED_LENGTH = 31;

  /**
   * Running counters that every method updates; each update takes a sum modulo 128, keeping the
   * values in 0 to 127.
   */
  private static int decodeCounter = 0;
  private static int decodeCursor = 1;
  private static int flowCounter = 0;
  private static int flowCursor = 1;

  /**
   * cipherTable is converted entry by entry in decode before serving as the lookup table, and
   * tableKey is converted into the table width.
   */
  private static char[] cipherTable = new char[]{};
  private static char tableKey = '\u0cf3';

  // Resolves the table and its width through MethodLookup, then decodes input pair by pair into out[0].
  private static void decode(char[] input, int length, byte offset, Object[] out) {
    // Every failure ends in the outer catch, which hands it to rethrow so checked throwables
    // escape without a throws clause.
    try {
      ParsedFields state = new ParsedFields();
      char[] table = cipherTable;
      // Conversion writes into a new array, so cipherTable itself stays unchanged.
      if (table != null) {
        int step = decodeCounter + 21;
        decodeCursor = step % 128;
        int tableLength;
        char[] decodedTable;
        if (step % 2 == 0) {
          tableLength = table.length;
          decodedTable = new char[tableLength];
        } else {
          tableLength = table.length;
          decodedTable = new char[tableLength];
        }
        int index = 0;
        while (index < tableLength) {
          char current = table[index];
          char decodedChar;
          try {
            Object[] args = {(int) current};
            // The method comes from MethodLookup.getCached, or from MethodLookup.lookup when that
            // returns null.
            Object method = MethodLookup.getCached(1367257159);
            if (method == null) {
              int lookupCode = 320 - View.resolveSize(0, 0);
              int lookupSize = 6 - TextUtils.getOffsetAfter("", 0);
              char lookupKey = (char) (TextUtils.getOffsetAfter("", 0) + 3213);
              byte zero = (byte) 0;
              byte nameOffset = (byte) zero;
              method = MethodLookup.lookup(lookupCode, lookupSize, lookupKey, -283978279, false,
                  buildLookupString(zero, nameOffset, (byte) (nameOffset + 1)), new Class[]{int.class});
            }
            decodedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            // Method.invoke wraps the callee's exception in InvocationTargetException, so the
            // cause is rethrown when present.
            Throwable throwable = th.getCause();
            if (throwable != null) {
              throw throwable;
            }
            throw th;
          }
          decodedTable[index] = decodedChar;
          index++;
          int loopStep = decodeCursor + 99;
          decodeCounter = loopStep % 128;
          if (loopStep % 2 != 0) {
            int filler = 4 / 3;
          }
        }
        table = decodedTable;
      }
      // The table width comes from passing tableKey through the same method that converted the
      // table entries.
      char key = tableKey;
      Throwable failure;
      failed: {
        char width;
        try {
          Object[] args = {(int) key};
          Object method = MethodLookup.getCached(1367257159);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int lookupCode = 321 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            float complexToFloat = TypedValue.complexToFloat(0);
            int lookupSize = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
            char lookupKey = (char) (3212 - TextUtils.lastIndexOf("", '0', 0));
            byte zero = (byte) 0;
            byte nameOffset = (byte) zero;
            method = MethodLookup.lookup(lookupCode, lookupSize, lookupKey, -283978279, false,
                buildLookupString(zero, nameOffset, (byte) (nameOffset + 1)), new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          failure = th;
          break failed;
        }
        // With an odd length the last character is decoded alone by subtracting offset; for
        // example, length 31 pairs indices 0 to 29, and result[30] = input[30] - offset.
        char[] result = new char[length];
        int pairedLength;
        if (length % 2 != 0) {
          pairedLength = length - 1;
          result[pairedLength] = (char) (input[pairedLength] - offset);
        } else {
          pairedLength = length;
        }
        if (pairedLength > 1) {
          state.index = 0;
          while (state.index < pairedLength) {
            state.first = input[state.index];
            state.second = input[state.index + 1];
            // An equal pair skips the table and subtracts offset from both characters; with offset
            // 5, the pair 70, 70 becomes 65, 65.
            if (state.first == state.second) {
              result[state.index] = (char) (state.first - offset);
              result[state.index + 1] = (char) (state.second - offset);
            } else {
              int column;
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
                // This method gets state and width through a 13-slot argument array, and its int
                // result is compared with state.secondColumn.
                Object method = MethodLookup.getCached(-171403031);
                if (method == null) {
                  int lookupCode = 112 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                  int lookupSize = 6 - View.MeasureSpec.getSize(0);
                  char lookupKey = (char) Gravity.getAbsoluteGravity(0, 0);
                  byte zero = (byte) 0;
                  byte nameOffset = (byte) zero;
                  method = MethodLookup.lookup(lookupCode, lookupSize, lookupKey, 1269103991, false,
                      buildLookupString(zero, nameOffset, (byte) (nameOffset + 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break failed;
              }
              // On a match, a second method gives the first table index, and the second index is
              // row * width + column; for width 5, secondRow 2 and secondColumn 3, that is 13.
              if (column == state.secondColumn) {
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
                    int lookupCode = View.MeasureSpec.getSize(0) + 302;
                    int lookupSize = 5 - MotionEvent.axisFromString("");
                    char lookupKey = (char) (-16760110 - Color.rgb(0, 0, 0));
                    byte zero = (byte) 0;
                    byte nameOffset = (byte) zero;
                    method = MethodLookup.lookup(lookupCode, lookupSize, lookupKey, 1368916440, false,
                        buildLookupString(zero, nameOffset, (byte) nameOffset),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                  failure = th;
                  break failed;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                result[state.index] = table[firstIndex];
                result[state.index + 1] = table[secondIndex];
                int pairStep = decodeCounter + 105;
                decodeCursor = pairStep % 128;
              } else if (state.firstRow == state.secondRow) {
                int pairStep = decodeCursor + 121;
                decodeCounter = pairStep % 128;
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                result[state.index] = table[firstIndex];
                result[state.index + 1] = table[secondIndex];
              } else {
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                result[state.index] = table[firstIndex];
                result[state.index + 1] = table[secondIndex];
              }
            }
            // Pairs are consumed two at a time, and the loop bound pairedLength is always even.
            state.index += 2;
          }
        }
        // The XOR runs over every character, including an odd trailing one decoded above.
        for (int i = 0; i < length; i++) {
          int loopStep = decodeCursor + 39;
          decodeCounter = loopStep % 128;
          result[i] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      // All three reflective calls reach this point on failure, with the same cause unwrapping as
      // the table conversion.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Builds the lookup string passed to MethodLookup from LOOKUP_BYTES.
  private static String buildLookupString(short start, short count, int base) {
    byte[] source = LOOKUP_BYTES;
    // The first output byte is 120 - base; each later byte is the previous one minus the next
    // source byte.
    int value = 120 - base;
    int last = count * 2;
    // Reading starts at start * 2 + 4 in the source, and the output holds count * 2 + 1 bytes.
    int position = start * 2 + 4;
    byte[] bytes = new byte[last + 1];
    int index;
    // Without a source, the first value is reduced by the start position and reading begins one
    // place further on.
    if (source == null) {
      int nextPosition = position;
      nextPosition++;
      index = 0;
      value = -position + value;
      position = nextPosition;
    } else {
      index = 0;
    }
    // With count 0, as in every call in decode, the loop stops after writing the single byte 120 -
    // base.
    while (true) {
      bytes[index] = (byte) value;
      if (index == last) {
        // The two-argument String constructor builds each char from one byte with a zero high
        // byte.
        return new String(bytes, 0);
      }
      index++;
      byte delta = source[position];
      position++;
      value = -delta + value;
    }
  }

  /**
   * The cast to T is unchecked and erased, so the original throwable is thrown unchanged; the
   * RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }

}
