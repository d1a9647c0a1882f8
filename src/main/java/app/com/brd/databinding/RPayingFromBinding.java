/*
 * Binds the views of the r_paying_from layout to typed fields so callers reach the account name,
 * account number, amount card, its shadow image, image button, two labels and an inner
 * ConstraintLayout without repeated lookups. The inflate methods turn the layout resource into a
 * view tree, optionally add it to a parent, and pass the root to bind, which finds each child by
 * id in a fixed order and builds the binding only when all of them are found. When a lookup
 * returns null, bind takes the full resource name of that id, prefixes it with a message produced
 * by decodeString, and throws NullPointerException. decodeString and lookupName read static tables
 * and resolve helper methods reflectively through MethodLookup. The static counters are rewritten
 * modulo 128 by most methods and are shared by all calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import decoder.MethodLookup;
import app.reflect.ParsedFields;

public final class RPayingFromBinding implements ViewBinding {
  /**
   * Source bytes that lookupName walks, adding each byte to the previous output byte, when it
   * builds names longer than one byte.
   */
  private static final byte[] lookupData = {};

  private static final int lookupSeed = 86;

  /**
   * Static counters that the methods add constants to and reduce modulo 128. Because they start at
   * 0 and 1 and only grow by positive steps before the reduction, they stay in 0..127.
   */
  private static int decodeCounter = 0;

  private static int decodeIndex = 1;

  private static int flowCounter = 0;

  private static int flowIndex = 1;

  /**
   * Character grid that decodeString addresses as row * columns + column. Each entry first passes
   * through the same reflective helper that turns cipherWidth into the column count.
   */
  private static char[] cipherTable = {};

  /**
   * Passed through the reflective helper in decodeString to give the number of columns of the
   * grid.
   */
  private static char cipherWidth = '\u0cf3';

  /**
   * The outermost view of the layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be one or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final MaterialCardView cvAmount;

  @NonNull
  public final ImageView cvAmountCardShadow;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final TextView lblAccountNumber;

  @NonNull
  public final TextView lblPayFrom;

  /**
   * Inner ConstraintLayout with the id parent, which is not the ViewGroup passed to inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private RPayingFromBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountName,
      @NonNull TextView accountNo, @NonNull MaterialCardView cvAmount,
      @NonNull ImageView cvAmountCardShadow, @NonNull ImageView imageButton,
      @NonNull TextView lblAccountNumber, @NonNull TextView lblPayFrom,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNo = accountNo;
    this.cvAmount = cvAmount;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.imageButton = imageButton;
    this.lblAccountNumber = lblAccountNumber;
    this.lblPayFrom = lblPayFrom;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    int next = flowCounter + 69;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself. With a null root, LayoutInflater does not create layout params for the root view from
   * the XML.
   */
  @NonNull
  public static RPayingFromBinding inflate(@NonNull LayoutInflater inflater) {
    int next = flowCounter + 89;
    flowIndex = next % 128;
    RPayingFromBinding rPayingFromBinding = inflate(inflater, null, false);
    int after = flowIndex + 91;
    flowCounter = after % 128;
    return rPayingFromBinding;
  }

  /**
   * When attachToParent is true the root is added with an explicit parent.addView call, so parent
   * must then be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static RPayingFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = flowCounter + 105;
    flowIndex = next % 128;
    View root;
    if (next % 2 == 0) {
      root = inflater.inflate(R.layout.r_paying_from, parent, true);
    } else {
      root = inflater.inflate(R.layout.r_paying_from, parent, false);
    }
    if (attachToParent) {
      int attach = flowIndex + 15;
      flowCounter = attach % 128;
      if (attach % 2 != 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    // bind checks that every expected child exists and throws if one is missing, so a returned
    // binding has all fields set.
    RPayingFromBinding rPayingFromBinding = bind(root);
    int after = flowCounter + 103;
    flowIndex = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return rPayingFromBinding;
  }

  /**
   * Expects the root of an inflated r_paying_from layout. Any other view either fails the cast to
   * ConstraintLayout or lacks children and ends in the NullPointerException below.
   */
  @NonNull
  public static RPayingFromBinding bind(@NonNull View rootView) {
    int next = flowIndex + 23;
    flowCounter = next % 128;
    int parity = next % 2;
    // id always holds the id of the view being looked up. When a lookup returns null and control
    // falls through to the error path, the message then names exactly that missing view.
    int id = R.id.account_name;
    if (parity != 0) {
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      ((Object) null).hashCode();
      throw null;
    }
    TextView accountName = ViewBindings.findChildViewById(rootView, id);
    // The nested checks follow the order account_name, account_no, cvAmount, cvAmountCardShadow,
    // imageButton, lbl_account_number, lbl_pay_from, parent. The first null skips the rest.
    if (accountName != null) {
      int check = flowCounter + 19;
      flowIndex = check % 128;
      id = R.id.account_no;
      TextView accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo != null) {
        id = R.id.cvAmount;
        MaterialCardView cvAmount = ViewBindings.findChildViewById(rootView, id);
        if (cvAmount != null) {
          id = R.id.cvAmountCardShadow;
          ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
          if (cvAmountCardShadow != null) {
            id = R.id.imageButton;
            ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton != null) {
              int imageCheck = flowIndex + 7;
              flowCounter = imageCheck % 128;
              id = R.id.lbl_account_number;
              TextView lblAccountNumber = ViewBindings.findChildViewById(rootView, id);
              if (lblAccountNumber != null) {
                int labelCheck = flowCounter + 69;
                flowIndex = labelCheck % 128;
                int labelParity = labelCheck % 2;
                id = R.id.lbl_pay_from;
                if (labelParity == 0) {
                  TextView lblPayFrom = ViewBindings.findChildViewById(rootView, id);
                  ((Object) null).hashCode();
                  throw null;
                }
                TextView lblPayFrom = ViewBindings.findChildViewById(rootView, id);
                if (lblPayFrom != null) {
                  id = R.id.parent;
                  ConstraintLayout parent1 = ViewBindings.findChildViewById(rootView, id);
                  if (parent1 != null) {
                    // The cast is needed because the binding stores the root as a ConstraintLayout
                    // while bind accepts any View.
                    RPayingFromBinding rPayingFromBinding = new RPayingFromBinding((ConstraintLayout) rootView,
                    accountName, accountNo, cvAmount, cvAmountCardShadow,
                    imageButton, lblAccountNumber, lblPayFrom,
                    parent1);
                    int done = flowIndex + 69;
                    flowCounter = done % 128;
                    return rPayingFromBinding;
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry form of the id, which is appended to the
    // decoded prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    int encodedLength = TextUtils.lastIndexOf("", '0', 0, 0) + 32;
    // ExpandableListView.getPackedPositionType(0L) is a constant group type of 0, so the offset is
    // 113. decodeString subtracts it from characters that are not looked up in the grid.
    byte offset = (byte) (113 - ExpandableListView.getPackedPositionType(0L));
    Object[] result = new Object[1];
    decodeString(encoded, encodedLength, offset, result);
    // Interning makes repeated failures share one String instance for the message prefix.
    String str = ((String) result[0]).intern();
    throw new NullPointerException(str.concat(missingId));
  }

  // Decodes a pair-substitution encoded string; the helper methods are resolved reflectively.
  private static void decodeString(char[] encoded, int length, byte offset, Object[] result) {
    try {
      // The same state object fills every object slot of the reflective helper calls. The helpers
      // read and write its index, character, row and column fields, and the code below reads them
      // back.
      ParsedFields state = new ParsedFields();
      char[] table = RPayingFromBinding.cipherTable;
      Throwable failure;
      // Any exception from a helper call breaks out of this block with failure set. The normal
      // path leaves through the return after result[0] is filled.
      decode: {
        if (table != null) {
          int next = decodeCounter + 3;
          int index = decodeIndex = next % 128;
          int tableLength = table.length;
          char[] converted = new char[tableLength];
          int after = index + 61;
          decodeCounter = after % 128;
          if (after % 2 != 0) {
          }
          // Each grid character is replaced by the helper's result. A failure partway through
          // abandons the converted copy and keeps the static table unchanged.
          for (int k = 0; k < tableLength; k++) {
            char c = table[k];
            char charValue;
            try {
              Object[] args = {(int) c};
              // cached returns the helper resolved earlier for this key, or null on first use. On
              // null, resolve builds the Method from computed arguments and a name from
              // lookupName.
              Object method = MethodLookup.cached(1367257159);
              if (method == null) {
                int first = 319 - TextUtils.lastIndexOf("", '0');
                long uptimeMillis = SystemClock.uptimeMillis();
                int second = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5;
                char third = (char) (3213 - TextUtils.getOffsetBefore("", 0));
                byte nameStart = (byte) 0;
                byte nameShift = (byte) (nameStart - 1);
                method = MethodLookup.resolve(first, second, third, -283978279, false,
                    lookupName(nameStart, nameShift, (byte) (nameShift + 3)), new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              failure = e1;
              break decode;
            }
            converted[k] = charValue;
          }
          table = converted;
        }
        char width = RPayingFromBinding.cipherWidth;
        char columns;
        try {
          Object[] args = {(int) width};
          Object method = MethodLookup.cached(1367257159);
          if (method == null) {
            int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 320;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int second = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            float minVolume = AudioTrack.getMinVolume();
            char third = (char) (3213 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            byte nameStart = (byte) 0;
            byte nameShift = (byte) (nameStart - 1);
            method = MethodLookup.resolve(first, second, third, -283978279, false,
                lookupName(nameStart, nameShift, (byte) (nameShift + 3)), new Class[]{int.class});
          }
          columns = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          failure = e1;
          break decode;
        }
        char[] decoded = new char[length];
        int pairLength;
        // With an odd length the last character is decoded alone by subtracting offset, and the
        // pair loop covers only the even prefix. For example, with length 5, pairLength is 4 and
        // index 4 is shifted on its own.
        if (length % 2 != 0) {
          int next = decodeCounter + 103;
          decodeIndex = next % 128;
          pairLength = length - 1;
          decoded[pairLength] = (char) (encoded[pairLength] - offset);
        } else {
          pairLength = length;
        }
        // Characters are taken two at a time. state.index moves by 2 after each pair, so it always
        // points at the first character of the current pair.
        if (pairLength > 1) {
          state.index = 0;
          while (state.index < pairLength) {
            int next = decodeCounter + 95;
            decodeIndex = next % 128;
            pair: {
              if (next % 2 == 0) {
                state.firstChar = encoded[state.index];
                state.secondChar = encoded[state.index];
                if (state.firstChar == state.secondChar) {
                  decoded[state.index] = (char) (state.firstChar - offset);
                  decoded[state.index + 1] = (char) (state.secondChar - offset);
                  break pair;
                }
              } else {
                // A pair of identical characters is not looked up in the grid. Both characters are
                // only shifted down by offset.
                state.firstChar = encoded[state.index];
                state.secondChar = encoded[state.index + 1];
                if (state.firstChar == state.secondChar) {
                  decoded[state.index] = (char) (state.firstChar - offset);
                  decoded[state.index + 1] = (char) (state.secondChar - offset);
                  break pair;
                }
              }
              int position;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) columns;
                args[10] = state;
                args[9] = state;
                args[8] = (int) columns;
                args[7] = state;
                args[6] = state;
                args[5] = (int) columns;
                args[4] = state;
                args[3] = state;
                args[2] = (int) columns;
                args[1] = state;
                args[0] = state;
                // The returned position is compared with state.column to choose among the
                // same-column case, the same-row case and the rectangle case.
                Object method = MethodLookup.cached(-171403031);
                if (method == null) {
                  int first = 112 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  int second = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                  char third = (char) Color.green(0);
                  byte nameStart = (byte) 0;
                  byte nameShift = (byte) (nameStart - 1);
                  method = MethodLookup.resolve(first, second, third, 1269103991, false,
                      lookupName(nameStart, nameShift, (byte) (nameShift + 1)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                position = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                failure = e1;
                break decode;
              }
              // In the same-column case the helper supplies the first grid position, and the
              // second is secondRow * columns + column. For example, with 5 columns, row 2 and
              // column 3, the second position is 13.
              if (position == state.column) {
                int firstPosition;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) columns;
                  args[8] = state;
                  args[7] = (int) columns;
                  args[6] = (int) columns;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) columns;
                  args[2] = (int) columns;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.cached(-269196218);
                  if (method == null) {
                    int first = (ViewConfiguration.getWindowTouchSlop() >> 8) + 302;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int second = (globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char third = (char) (17107 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    byte nameStart = (byte) 0;
                    byte nameShift = (byte) (nameStart - 1);
                    method = MethodLookup.resolve(first, second, third, 1368916440, false,
                        lookupName(nameStart, nameShift, (byte) (nameShift + 4)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  firstPosition = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  failure = e1;
                  break decode;
                }
                int secondPosition = state.secondRow * columns + state.column;
                decoded[state.index] = table[firstPosition];
                decoded[state.index + 1] = table[secondPosition];
              } else if (state.firstRow == state.secondRow) {
                int rowStep = decodeIndex + 73;
                decodeCounter = rowStep % 128;
                state.second = (state.second + columns - 1) % columns;
                state.column = (state.column + columns - 1) % columns;
                int firstPosition = state.firstRow * columns + state.second;
                int secondPosition = state.secondRow * columns + state.column;
                decoded[state.index] = table[firstPosition];
                decoded[state.index + 1] = table[secondPosition];
              } else {
                int firstPosition = state.firstRow * columns + state.column;
                int secondPosition = state.secondRow * columns + state.second;
                decoded[state.index] = table[firstPosition];
                decoded[state.index + 1] = table[secondPosition];
              }
            }
            state.index += 2;
          }
        }
        // The XOR mask is applied to all characters, including an odd trailing one, after the pair
        // substitution is complete.
        for (int k = 0; k < length; k++) {
          decoded[k] ^= 0x359a;
        }
        result[0] = new String(decoded);
        return;
      }
      // Reflective invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // rethrown when present, letting the helper's own exception reach the caller.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets any Throwable, checked or not, leave this method without a throws clause.
      throw rethrow(undeclared);
    }
  }

  // Builds the name of a reflectively resolved helper from lookupData.
  private static String lookupName(int start, byte shift, byte base) {
    // The output has 1 - 3 * start bytes. Every call in decodeString passes start 0, so one byte,
    // base + 117, is written and returned before data is read.
    int source = shift + 4;
    int scaled = start * 3;
    byte[] data = lookupData;
    int current = base + 117;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int pos = -1;
    // With no data array, source is folded into the first byte and the loop still writes it before
    // any read of data.
    if (data == null) {
      current = source + current;
      pos = -1;
    }
    while (true) {
      pos++;
      out[pos] = (byte) current;
      if (pos == last) {
        // The String(byte[], int) constructor puts the high byte 0 above each byte, so each output
        // byte becomes one char in the range 0..255.
        return new String(out, 0);
      }
      // For longer names, each following byte is the previous one plus the next entry of data,
      // starting at index shift + 5.
      source++;
      current += data[source];
    }
  }

  /**
   * The cast to the type parameter is unchecked and erased, so the original throwable propagates
   * unchanged. The RuntimeException return type only lets callers write throw rethrow(e) so the
   * compiler sees the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
