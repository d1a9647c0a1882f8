/*
 * Binds the views of the dialog_bmv_loading layout. inflate builds the view tree from that layout,
 * adds it to a parent if asked, and passes it to bind. bind finds three children by ID and wraps
 * them, with the root ConstraintLayout, in a new instance. If a child is missing, bind builds a
 * message from a char array via decode, appends the missing ID's resource name and throws
 * NullPointerException. decode resolves its helper methods by reflection through MethodLookup,
 * names them with methodName, substitutes chars pairwise through a table and then XORs every char.
 * The static counters are unsynchronized state shared by the binding methods and decode.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Instances come only from bind, since the constructor is private, and each view field is final
 * and set once there.
 */
public final class DialogBmvLoadingBinding implements ViewBinding {
  /** Bytes from which the names of reflectively resolved methods are built. */
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_OFFSET;
  /** Counters that only drive the opaque checks inside {@link #decode}. */
  private static int decodeStep;
  private static int decodeTurn;
  /** Counters that only drive the opaque checks in the binding methods. */
  private static int callStep;
  private static int callTurn;
  /** Character table used by {@link #decode}. */
  private static char[] alphabet;
  /** Encoded width of {@link #alphabet}. */
  private static char tableWidth;
  /**
   * Returned by getRootLayout, which getRoot delegates to.
   */
  private final ConstraintLayout rootView;
  public final ImageButton arrowBack;
  public final ShapeableImageView ivIcon;
  public final TextView tvMessage;

  static {
    NAME_OFFSET = 32;
    decodeStep = 0;
    decodeTurn = 1;
    callStep = 0;
    callTurn = 1;
    // Not used directly: decode maps each entry through a reflectively resolved method into a
    // fresh array and leaves this one unchanged.
    alphabet = new char[]{};
    // Mapped through the same method on each decode call, giving the row width of the substitution
    // table.
    tableWidth = '\u0cf3';
  }

  @Override
  public final View getRoot() {
    int i1 = callTurn + 23;
    callStep = i1 % 128;
    // The counter updates around this call don't change the value returned, which comes only from
    // getRootLayout.
    ConstraintLayout root = getRootLayout();
    int i3 = callStep + 81;
    callTurn = i3 % 128;
    return root;
  }

  private DialogBmvLoadingBinding(ConstraintLayout rootView, ImageButton arrowBack, ShapeableImageView ivIcon,
      TextView tvMessage) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  public final ConstraintLayout getRootLayout() {
    int i1 = callTurn + 119;
    callStep = i1 % 128;
    if (i1 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  public static DialogBmvLoadingBinding inflate(LayoutInflater inflater) {
    int i1 = callStep + 73;
    callTurn = i1 % 128;
    // Passes a null parent and false, so the inflated view gets no parent layout params and is not
    // attached.
    DialogBmvLoadingBinding binding = inflate(inflater, null, false);
    int i3 = callTurn + 43;
    callStep = i3 % 128;
    if (i3 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  public static DialogBmvLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the layout's own root comes back rather than the
    // parent. When attachToParent is true, parent must be non-null, or addView below throws
    // NullPointerException.
    View view = inflater.inflate(R.layout.dialog_bmv_loading, parent, false);
    if (attachToParent) {
      int i1 = callTurn + 87;
      callStep = i1 % 128;
      parent.addView(view);
      int i3 = callStep + 23;
      callTurn = i3 % 128;
    }
    DialogBmvLoadingBinding binding = bind(view);
    int i1 = callStep + 87;
    callTurn = i1 % 128;
    return binding;
  }

  public static DialogBmvLoadingBinding bind(View view) {
    // Holds the ID being looked up, so the thrown message names the first missing child. The
    // checks run in the order arrow_back, ivIcon, tvMessage.
    int missingId = R.id.arrow_back;
    ImageButton arrowBack = (ImageButton) ViewBindings.findChildViewById(view, R.id.arrow_back);
    if (arrowBack != null) {
      int i2 = callStep + 57;
      callTurn = i2 % 128;
      missingId = R.id.ivIcon;
      ShapeableImageView ivIcon = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
      if (ivIcon != null) {
        missingId = R.id.tvMessage;
        TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
        if (tvMessage != null) {
          // Assumes the layout root is a ConstraintLayout; any other root type makes this cast
          // throw ClassCastException.
          ConstraintLayout layout = (ConstraintLayout) view;
          DialogBmvLoadingBinding binding = new DialogBmvLoadingBinding(layout, arrowBack, ivIcon, tvMessage);
          int i4 = callTurn + 75;
          callStep = i4 % 128;
          return binding;
        }
      }
    }
    // getResourceName returns the full package:type/entry form of the missing ID.
    String resourceName = view.getResources().getResourceName(missingId);
    char[] encoded = {};
    // For any pressed-state duration below 65536, the shift yields 0, so length is 31.
    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 31;
    // getDefaultSize(0, 0) returns its size argument, 0, so shift is 89.
    byte shift = (byte) (View.getDefaultSize(0, 0) + 89);
    Object[] result = new Object[1];
    decode(encoded, length, shift, result);
    // The decoded text is interned and the resource name appended to it.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /** Decodes an obfuscated string of {@code length} chars into {@code result[0]}. */
  private static void decode(char[] encoded, int length, byte shift, Object[] result) {
    try {
      // Holds the pair index, the two chars and their row and column positions. The same object is
      // passed to the reflective helpers below.
      ParsedFields state = new ParsedFields();
      char[] table = DialogBmvLoadingBinding.alphabet;
      Throwable error;
      failed: {
        if (table != null) {
          int i2 = decodeStep + 43;
          decodeTurn = i2 % 128;
          int tableLength;
          char[] decodedTable;
          int i3;
          if (i2 % 2 == 0) {
            tableLength = table.length;
            decodedTable = new char[tableLength];
            i3 = 1;
          } else {
            tableLength = table.length;
            decodedTable = new char[tableLength];
            i3 = 0;
          }
          for (; i3 < tableLength; i3++) {
            char c = table[i3];
            char charValue;
            try {
              Object[] args = {(int) c};
              // If cached yields null, the method is resolved through resolve with arguments
              // computed from platform calls.
              Object method = MethodLookup.cached(1367257159);
              if (method == null) {
                int i4 = 320 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i5 = 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                char c1 = (char) (3213 - TextUtils.indexOf("", "", 0, 0));
                byte b1 = (byte) 0;
                byte b2 = (byte) (b1 - 1);
                // b1 is 0 and b2 is -1, so methodName receives (0, -1, 1) here.
                method = MethodLookup.resolve(i4, i5, c1, -283978279, false, methodName(b1, b2, (byte) -b2),
                    new Class[]{int.class});
              }
              // Invoked as a static method with the char boxed as an int, and its result cast to
              // Character.
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              // Leaves the failed block; the error, or its cause, is rethrown after it.
              error = e1;
              break failed;
            }
            decodedTable[i3] = charValue;
          }
          table = decodedTable;
        }
        // The mapped width, charValue, turns a row and column into a table index as row *
        // charValue + column.
        char c = tableWidth;
        char charValue;
        try {
          Object[] args = {(int) c};
          Object method = MethodLookup.cached(1367257159);
          if (method == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i2 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 320;
            int i3 = ExpandableListView.getPackedPositionGroup(0L) + 6;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c1 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3212);
            byte b1 = (byte) 0;
            byte b2 = (byte) (b1 - 1);
            method = MethodLookup.resolve(i2, i3, c1, -283978279, false, methodName(b1, b2, (byte) -b2),
                new Class[]{int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          // Reflection wraps a helper's exception in InvocationTargetException, so the cause is
          // rethrown when present.
          Throwable cause = e1.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e1;
        }
        char[] decoded = new char[length];
        int pairedLength;
        // With an odd length the last char has no partner and is only shifted. For length 31,
        // pairedLength is 30 and decoded[30] = encoded[30] - shift.
        if (length % 2 != 0) {
          pairedLength = length - 1;
          decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
        } else {
          pairedLength = length;
        }
        // Chars are decoded in pairs through the table.
        if (pairedLength > 1) {
          state.index = 0;
          while (state.index < pairedLength) {
            int i3 = decodeTurn + 97;
            decodeStep = i3 % 128;
            pair: {
              if (i3 % 2 != 0) {
                state.firstChar = encoded[state.index];
                state.secondChar = encoded[state.index];
                if (state.firstChar == state.secondChar) {
                  decoded[state.index] = (char) (state.firstChar - shift);
                  decoded[state.index + 1] = (char) (state.secondChar - shift);
                  break pair;
                }
              } else {
                state.firstChar = encoded[state.index];
                state.secondChar = encoded[state.index + 1];
                if (state.firstChar == state.secondChar) {
                  decoded[state.index] = (char) (state.firstChar - shift);
                  decoded[state.index + 1] = (char) (state.secondChar - shift);
                  break pair;
                }
              }
              int intValue;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) charValue;
                args[10] = state;
                args[9] = state;
                args[8] = (int) charValue;
                args[7] = state;
                args[6] = state;
                args[5] = (int) charValue;
                args[4] = state;
                args[3] = state;
                args[2] = (int) charValue;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.cached(-171403031);
                if (method == null) {
                  int i4 = 112 - Color.alpha(0);
                  int i5 = 6 - TextUtils.getTrimmedLength("");
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  char c1 = (char) (packedPositionForGroup < 0L ? -1
                      : packedPositionForGroup == 0L ? 0 : 1);
                  byte b1 = (byte) 0;
                  byte b2 = (byte) (b1 - 1);
                  method = MethodLookup.resolve(i4, i5, c1, 1269103991, false,
                      methodName(b1, b2, (byte) (b2 + 4)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                // The returned int is compared with state.secondColumn to choose one of the three
                // table rules below.
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e1;
              }
              if (intValue == state.secondColumn) {
                int intValue1;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) charValue;
                  args[8] = state;
                  args[7] = (int) charValue;
                  args[6] = (int) charValue;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) charValue;
                  args[2] = (int) charValue;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.cached(-269196218);
                  if (method == null) {
                    int i4 = View.MeasureSpec.getSize(0) + 302;
                    int i5 = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    char c1 = (char) (17106 - View.combineMeasuredStates(0, 0));
                    byte b1 = (byte) 0;
                    byte b2 = (byte) (b1 - 1);
                    method = MethodLookup.resolve(i4, i5, c1, 1368916440, false,
                        methodName(b1, b2, (byte) (b2 + 1)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  intValue1 = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  error = e1;
                  break failed;
                }
                // In this rule the second char comes from secondRow and secondColumn, and the
                // first from the index a second helper returns.
                int i4 = state.secondRow * charValue + state.secondColumn;
                decoded[state.index] = table[intValue1];
                decoded[state.index + 1] = table[i4];
              } else if (state.firstRow == state.secondRow) {
                int i4 = decodeStep + 77;
                decodeTurn = i4 % 128;
                // Same row: each column moves one step left and wraps, as (c + w - 1) % w. With
                // width 5, column 0 becomes 4 and column 3 becomes 2.
                state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                state.secondColumn = (state.secondColumn + charValue
                    - 1) % charValue;
                int i6 = state.firstRow * charValue + state.firstColumn;
                int i7 = state.secondRow * charValue + state.secondColumn;
                decoded[state.index] = table[i6];
                decoded[state.index + 1] = table[i7];
              } else {
                // Different rows: the columns are swapped. With width 5 and positions (1,2) and
                // (3,4), the indices are 1*5+4 = 9 and 3*5+2 = 17.
                int i4 = state.firstRow * charValue + state.secondColumn;
                int i5 = state.secondRow * charValue + state.firstColumn;
                decoded[state.index] = table[i4];
                decoded[state.index + 1] = table[i5];
              }
            }
            // Stepping by 2 keeps index even, so index + 1 stays below pairedLength.
            state.index += 2;
            int i4 = decodeStep + 47;
            decodeTurn = i4 % 128;
          }
        }
        for (int i3 = 0; i3 < length; i3++) {
          int i4 = decodeStep + 121;
          decodeTurn = i4 % 128;
          // Applied to every char, including the unpaired last one and those only shifted.
          decoded[i3] ^= 0x359a;
        }
        result[0] = new String(decoded);
        return;
      }
      // Reached only through break failed, when a helper call in the table mapping or the
      // second-case lookup throws.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // rethrow passes the throwable on unchanged, so decode needs no throws clause.
      throw rethrow(thrown);
    }
  }

  /** Builds the name of a reflectively resolved method from {@link #NAME_BYTES}. */
  private static String methodName(byte b, short s, int i) {
    // Bytes are read from index s + 5 onward, since i1 is incremented before each read.
    int i1 = s + 4;
    int i2 = b * 2;
    byte[] bytes = NAME_BYTES;
    int i3 = 120 - i;
    // With b equal to 0, as in every call shown, the array has one slot and i4 is 0. The loop then
    // stores one byte and returns before reading NAME_BYTES.
    byte[] nameBytes = new byte[1 - i2];
    int i4 = 0 - i2;
    int i5 = -1;
    if (bytes == null) {
      // When the byte source is null, the first byte comes from s and i4 instead of from i.
      i3 = i1 + -i4;
    }
    while (true) {
      i1++;
      i5++;
      nameBytes[i5] = (byte) i3;
      if (i5 == i4) {
        // This constructor takes each byte as the low half of a char with a zero high byte, so
        // each char is the byte's unsigned value.
        return new String(nameBytes, 0);
      }
      // Each following byte is the previous value minus the next source byte.
      i3 += -bytes[i1];
    }
  }

  /** Throws a checked throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so no throws clause is required, and the
    // original throwable is thrown unchanged at runtime. The return type lets callers write throw
    // rethrow(...) so the compiler sees the path end.
    throw (T) thrown;
  }
}
