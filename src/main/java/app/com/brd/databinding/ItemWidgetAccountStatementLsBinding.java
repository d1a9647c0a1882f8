/*
 * Binds a card-shaped list item layout to typed fields by looking up six child views and keeping
 * them for callers. The inflate overloads inflate the layout and pass its root to bind, which
 * builds the instance only once every child is found. If a child is absent, bind decodes a message
 * prefix through decode, appends the missing resource name and throws. decode maps a character
 * table and a width key through reflected static methods, turns the input pairwise into output
 * characters, and reports any failure through sneakyThrow so that no checked exception has to be
 * declared.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import decoder.MethodCache;
import decoder.PairState;

public final class ItemWidgetAccountStatementLsBinding implements ViewBinding {
  /**
   * Delta bytes read by methodName; each byte after the first is built by adding the next delta to
   * the previous value.
   */
  private static final byte[] NAME_BYTES = {};

  /**
   * Source table that decode passes entry by entry through a reflected method to get the lookup
   * table; decode assigns the mapped copy to a local, so this field itself is left as it is.
   */
  private static char[] cipherTable = new char[]{};

  /**
   * Passed through the same reflected method as the table entries; the result is the row width
   * used for row-major table indexing in decode.
   */
  private static char widthKey = '\u0cf3';

  @NonNull
  private final MaterialCardView rootView;

  /**
   * Assigned once in the constructor from a lookup in bind that was checked for null, so each
   * public view field is non-null for the life of the binding.
   */
  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView balance;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView lblAccountType;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView;

  /**
   * Private so that instances come only from bind, after every child view has been found.
   */
  private ItemWidgetAccountStatementLsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountNumber, @NonNull TextView balance, @NonNull View bottomView,
      @NonNull TextView lblAccountType, @NonNull TextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.balance = balance;
    this.bottomView = bottomView;
    this.lblAccountType = lblAccountType;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemWidgetAccountStatementLsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is inflated with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetAccountStatementLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand makes bind receive the
    // inflated root itself; with true, inflate would return the parent instead. The parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_account_statement_ls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetAccountStatementLsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break, id holds the first missing child in
    // check order, and that is the name the exception reports.
    missingId: {
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.lbl_account_type;
      TextView lblAccountType = ViewBindings.findChildViewById(rootView, id);
      if (lblAccountType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type makes this
      // line throw ClassCastException.
      return new ItemWidgetAccountStatementLsBinding((MaterialCardView) rootView, accountNumber,
          balance, bottomView, lblAccountType, title, topView);
    }
    // getResourceName gives the full package:type/entry name of the missing view, which is
    // appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    char[] message = {};
    int length = TextUtils.indexOf("", '0', 0, 0) + 32;
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // The sign of the elapsed CPU time, -1, 0 or 1, is added to 69, so shift lies between 68 and
    // 70.
    byte shift = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 69);
    Object[] out = new Object[1];
    decode(message, length, shift, out);
    String concat = ((String) out[0]).intern().concat(missingId);
    // NullPointerException matches what generated view bindings throw for a missing required view.
    throw new NullPointerException(concat);
  }

  // Decodes an obfuscated string pairwise through a reflectively loaded table; the result is
  // stored in out[0].
  private static void decode(char[] data, int length, byte shift, Object[] out) {
    try {
      // One mutable state object carries the pair index, the two input characters and the rows and
      // columns; the same instance goes to every reflected call in the loop.
      PairState state = new PairState();
      char[] table = cipherTable;
      Throwable error;
      failed: {
        if (table != null) {
          int tableLength = table.length;
          char[] mapped = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            char entry = table[index];
            char mappedEntry;
            try {
              Object[] args = {(int) entry};
              // The same method id is fetched at the width step below, so table entries and the
              // width key are mapped by one method; when MethodCache.get yields null, the method
              // comes from MethodCache.load.
              Object method = MethodCache.get(1367257159);
              if (method == null) {
                int first = 320 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int second = 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 3213);
                byte nameLength = (byte) 0;
                byte nameBase = (byte) (nameLength + 1);
                method = MethodCache.load(first, second, key, -283978279, false,
                    methodName(nameLength, nameBase, (byte) (nameBase - 1)),
                    new Class[]{int.class});
              }
              // A null receiver invokes the method statically; its Character result is unboxed
              // into the mapped table.
              mappedEntry = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              // Leaving the labelled block skips all decoding and goes to the cause-unwrapping
              // rethrow after it.
              break failed;
            }
            mapped[index] = mappedEntry;
          }
          table = mapped;
        }
        char key = widthKey;
        char width;
        try {
          Object[] args = {(int) key};
          Object method = MethodCache.get(1367257159);
          if (method == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            int first = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 320;
            int second = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            float pointLength1 = PointF.length(0.0F, 0.0F);
            char methodKey = (char) ((pointLength1 > 0.0F ? 1 : pointLength1 == 0.0F ? 0 : -1) + 3213);
            byte nameLength = (byte) 0;
            byte nameBase = (byte) (nameLength + 1);
            method = MethodCache.load(first, second, methodKey, -283978279, false,
                methodName(nameLength, nameBase, (byte) (nameBase - 1)),
                new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break failed;
        }
        char[] result = new char[length];
        int pairEnd;
        // An odd length leaves one character with no partner; for length 7, pairEnd is 6 and
        // result[6] is only data[6] minus shift.
        if (length % 2 != 0) {
          pairEnd = length - 1;
          result[pairEnd] = (char) (data[pairEnd] - shift);
        } else {
          pairEnd = length;
        }
        // At least one full pair is needed; the loop steps two characters at a time up to pairEnd.
        if (pairEnd > 1) {
          state.index = 0;
          while (state.index < pairEnd) {
            state.first = data[state.index];
            state.second = data[state.index + 1];
            // Two equal characters cannot be placed as a pair, so each is shifted on its own and
            // no table lookup is made.
            if (state.first == state.second) {
              result[state.index] = (char) (state.first - shift);
              result[state.index + 1] = (char) (state.second - shift);
            } else {
              int lookupResult;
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
                // The row and column fields read after this call are not assigned in this method;
                // they are read from the state object passed in several argument slots of the
                // reflected calls.
                Object method = MethodCache.get(-171403031);
                if (method == null) {
                  int first = 111 - (byte) KeyEvent.getModifierMetaStateMask();
                  int second = TextUtils.getOffsetBefore("", 0) + 6;
                  char methodKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                  byte nameLength = (byte) 0;
                  byte nameBase = (byte) (nameLength + 3);
                  method = MethodCache.load(first, second, methodKey, 1269103991, false,
                      methodName(nameLength, nameBase, (byte) (nameBase - 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                lookupResult = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              // Three cases follow: a reflected method computes the first index when the result
              // matches the second column; the same row shifts both columns; otherwise the columns
              // are swapped.
              if (lookupResult == state.secondColumn) {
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
                  Object method = MethodCache.get(-269196218);
                  if (method == null) {
                    int first = 302 - View.getDefaultSize(0, 0);
                    int second = 6 - KeyEvent.normalizeMetaState(0);
                    char methodKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17106);
                    byte nameLength = (byte) 0;
                    byte nameBase = (byte) nameLength;
                    method = MethodCache.load(first, second, methodKey, 1368916440, false,
                        methodName(nameLength, nameBase, (byte) nameBase),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failed;
                }
                // Row-major index: with width 5, row 2 and column 3 give 2 * 5 + 3 = 13.
                int secondIndex = state.secondRow * width + state.secondColumn;
                result[state.index] = table[firstIndex];
                result[state.index + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                // Each column moves one place left and wraps around; adding width - 1 before the
                // modulo keeps the value non-negative, so with width 5 column 0 becomes (0 + 4) %
                // 5 = 4.
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                result[state.index] = table[firstIndex];
                result[state.index + 1] = table[secondIndex];
              } else {
                // Rectangle case: each character keeps its own row and takes the other one's
                // column.
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                result[state.index] = table[firstIndex];
                result[state.index + 1] = table[secondIndex];
              }
            }
            state.index += 2;
          }
        }
        // Every output character, the unpaired last one included, is XORed with one fixed constant
        // after the pair step.
        for (int index = 0; index < length; index++) {
          result[index] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      // Reflection wraps exceptions thrown by the invoked method in InvocationTargetException, so
      // the cause is thrown when there is one and the caught throwable itself otherwise.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Routing every throwable through sneakyThrow lets decode rethrow checked exceptions without
      // declaring them.
      throw sneakyThrow(undeclared);
    }
  }

  // Builds the name of a reflectively loaded method from NAME_BYTES.
  private static String methodName(int length, int base, byte start) {
    // The first output byte is 120 - base; with length 0 the loop writes only that byte and
    // returns before reading NAME_BYTES.
    int value = 120 - base;
    byte[] bytes = NAME_BYTES;
    // Start offset in NAME_BYTES: each step of start moves the read position back four bytes.
    int position = 4 - start * 4;
    int last = length * 2;
    // The name holds length * 2 + 1 bytes: one starting value plus one per delta read.
    byte[] name = new byte[last + 1];
    int index;
    if (bytes == null) {
      int previous = position;
      index = 0;
      position++;
      value = last + previous;
    } else {
      index = 0;
    }
    while (true) {
      name[index] = (byte) value;
      if (index == last) {
        // This String constructor uses each byte as the low byte of a char and the given value, 0,
        // as the high byte.
        return new String(name, 0);
      }
      index++;
      byte delta = bytes[position];
      position++;
      value += delta;
    }
  }

  /**
   * T is inferred as an unchecked type at the call site and the cast is erased, so any throwable
   * passes through with no ClassCastException; the RuntimeException return type lets callers write
   * throw so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
