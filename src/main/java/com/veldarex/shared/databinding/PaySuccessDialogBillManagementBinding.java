/*
 * Binds the views of the pay_success_dialog_bill_management layout into one object that holds the
 * root ConstraintLayout and the buttons, icon and text views of a payment-success dialog. The
 * inflate methods inflate the layout and pass its root to bind. bind looks up each child by id in
 * a fixed order and either builds the binding or, at the first child it cannot find, throws a
 * NullPointerException. That exception's message is a prefix produced by decodeInto followed by
 * the missing child's resource name. decodeInto maps a character table and a key through methods
 * found by reflection, decodes its input two characters at a time, XOR-masks the result and
 * returns the string in out[0]. Static counters are stepped modulo 128 on each call, and their
 * parity picks between branches.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class PaySuccessDialogBillManagementBinding implements ViewBinding {
  /**
   * Byte source read by unpackString; each byte it consumes is subtracted from a running value to
   * produce the next output byte.
   */
  private static final byte[] encodedBytes = {};

  private static final int keyLength;

  // Obfuscation counters; their parity selects between branches.
  private static int stateIndexA;

  private static int stateIndexB;

  /**
   * stateSlotA and stateSlotB are stepped by getRoot, getRootLayout, inflate and bind, while
   * stateIndexA and stateIndexB are stepped only by decodeInto, so the two pairs never feed each
   * other.
   */
  private static int stateSlotA;

  private static int stateSlotB;

  /**
   * Character table that decodeInto maps one char at a time through a reflected method before
   * using it as the lookup grid for pairs.
   */
  private static char[] encodedChars;

  /**
   * Passed through the same reflected char mapping as the table; the mapped value is the grid
   * width decodeInto uses to turn rows and columns into table indexes.
   */
  private static char keyChar;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconSuccess;

  @NonNull
  public final AppCompatTextView labelAmountSent;

  @NonNull
  public final AppCompatTextView labelPaidFrom;

  @NonNull
  public final AppCompatTextView labelPaidTo;

  @NonNull
  public final AppCompatTextView labelPaymentProcessed;

  @NonNull
  public final AppCompatTextView labelPaymentStatusDesc;

  @NonNull
  public final AppCompatTextView textAmount;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textPaidFromAccountNumber;

  @NonNull
  public final AppCompatTextView textPaidFromName;

  @NonNull
  public final AppCompatTextView textPaidToAccountNumber;

  @NonNull
  public final AppCompatTextView textPaidToName;

  private PaySuccessDialogBillManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull MaterialButton btnDownload,
      @NonNull MaterialButton btnShare, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView iconSuccess, @NonNull AppCompatTextView labelAmountSent,
      @NonNull AppCompatTextView labelPaidFrom, @NonNull AppCompatTextView labelPaidTo,
      @NonNull AppCompatTextView labelPaymentProcessed,
      @NonNull AppCompatTextView labelPaymentStatusDesc, @NonNull AppCompatTextView textAmount,
      @NonNull AppCompatTextView textDate, @NonNull AppCompatTextView textPaidFromAccountNumber,
      @NonNull AppCompatTextView textPaidFromName,
      @NonNull AppCompatTextView textPaidToAccountNumber,
      @NonNull AppCompatTextView textPaidToName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.container = container;
    this.iconSuccess = iconSuccess;
    this.labelAmountSent = labelAmountSent;
    this.labelPaidFrom = labelPaidFrom;
    this.labelPaidTo = labelPaidTo;
    this.labelPaymentProcessed = labelPaymentProcessed;
    this.labelPaymentStatusDesc = labelPaymentStatusDesc;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textPaidFromAccountNumber = textPaidFromAccountNumber;
    this.textPaidFromName = textPaidFromName;
    this.textPaidToAccountNumber = textPaidToAccountNumber;
    this.textPaidToName = textPaidToName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Adding an odd constant flips the parity of the counter, so which branch runs depends on what
    // the last call left in stateSlotB.
    int counter = stateSlotB + 95;
    stateSlotA = counter % 128;
    if (counter % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    // The root comes from getRootLayout, so getRoot and getRootLayout always return the same view.
    ConstraintLayout root = getRootLayout();
    int next = stateSlotB + 39;
    stateSlotA = next % 128;
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Reads stateSlotA and writes stateSlotB, then steps stateSlotA again; each call therefore
    // changes the counters seen by the next binding call.
    int counter = stateSlotA + 119;
    int slot = counter % 128;
    stateSlotB = slot;
    ConstraintLayout root;
    if (counter % 2 == 0) {
      root = this.rootView;
      int trap = 36 / 0;
    } else {
      root = this.rootView;
    }
    slot += 19;
    stateSlotA = slot % 128;
    return root;
  }

  @NonNull
  public static PaySuccessDialogBillManagementBinding inflate(@NonNull LayoutInflater inflater) {
    int counter = stateSlotA + 51;
    stateSlotB = counter % 128;
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent and no layout params from a container.
    PaySuccessDialogBillManagementBinding binding = inflate(inflater, null, false);
    int next = stateSlotA + 81;
    stateSlotB = next % 128;
    if (next % 2 == 0) {
      int trap = 43 / 0;
    }
    return binding;
  }

  @NonNull
  public static PaySuccessDialogBillManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int counter = stateSlotA + 25;
    stateSlotB = counter % 128;
    // The layout is always inflated unattached; passing parent still lets the inflater build
    // layout params for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.pay_success_dialog_bill_management, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      int attachCounter = stateSlotB + 85;
      stateSlotA = attachCounter % 128;
      if (attachCounter % 2 != 0) {
        parent.addView(root);
        int trap = 78 / 0;
      } else {
        parent.addView(root);
      }
      int next = stateSlotB + 27;
      stateSlotA = next % 128;
    }
    // bind runs whether or not the root was attached, so a missing child throws only after the
    // view is already in parent.
    return bind(root);
  }

  @NonNull
  public static PaySuccessDialogBillManagementBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails it names the missing child for
    // the error message after the labelled block.
    int id = R.id.btn_close;
    AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
    // Every failed null check leaves this block by falling out of the nested ifs or by break,
    // which lands on the error path; only a full set of children reaches the return inside it.
    missingView: {
      if (btnClose != null) {
        id = R.id.btnDownload;
        MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
        if (btnDownload != null) {
          int shareCounter = stateSlotB + 107;
          stateSlotA = shareCounter % 128;
          if (shareCounter % 2 != 0) {
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, R.id.btn_share);
            throw null;
          }
          id = R.id.btn_share;
          MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
          if (btnShare != null) {
            int iconCounter = stateSlotB + 85;
            stateSlotA = iconCounter % 128;
            iconCheck: {
              ConstraintLayout container;
              AppCompatImageView iconSuccess;
              if (iconCounter % 2 != 0) {
                // container is the root cast to ConstraintLayout, so bind needs a ConstraintLayout
                // root; any other view type fails here with a ClassCastException before the
                // remaining lookups.
                container = (ConstraintLayout) rootView;
                id = R.id.icon_success;
                iconSuccess = ViewBindings.findChildViewById(rootView, id);
                int trap = 34 / 0;
                if (iconSuccess == null) {
                  break iconCheck;
                }
              } else {
                container = (ConstraintLayout) rootView;
                id = R.id.icon_success;
                iconSuccess = ViewBindings.findChildViewById(rootView, id);
                if (iconSuccess == null) {
                  break iconCheck;
                }
              }
              // From here on, each child is looked up only if the previous one was found. The
              // order of the id assignments therefore decides which name is reported when several
              // children are missing.
              int labelCounter = stateSlotA + 79;
              stateSlotB = labelCounter % 128;
              id = R.id.label_amount_sent;
              AppCompatTextView labelAmountSent = ViewBindings.findChildViewById(rootView, id);
              if (labelAmountSent != null) {
                id = R.id.label_paid_from;
                AppCompatTextView labelPaidFrom = ViewBindings.findChildViewById(rootView, id);
                if (labelPaidFrom != null) {
                  id = R.id.label_paid_to;
                  AppCompatTextView labelPaidTo = ViewBindings.findChildViewById(rootView, id);
                  if (labelPaidTo != null) {
                    id = R.id.label_payment_processed;
                    AppCompatTextView labelPaymentProcessed = ViewBindings.findChildViewById(rootView, id);
                    if (labelPaymentProcessed != null) {
                      id = R.id.label_payment_status_desc;
                      AppCompatTextView labelPaymentStatusDesc = ViewBindings.findChildViewById(rootView, id);
                      if (labelPaymentStatusDesc != null) {
                        id = R.id.text_amount;
                        AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
                        if (textAmount != null) {
                          int dateCounter = stateSlotA + 27;
                          stateSlotB = dateCounter % 128;
                          id = R.id.text_date;
                          AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
                          if (textDate != null) {
                            id = R.id.text_paid_from_account_number;
                            AppCompatTextView textPaidFromAccountNumber = ViewBindings.findChildViewById(rootView, id);
                            if (textPaidFromAccountNumber != null) {
                              id = R.id.text_paid_from_name;
                              AppCompatTextView textPaidFromName = ViewBindings.findChildViewById(rootView, id);
                              if (textPaidFromName != null) {
                                id = R.id.text_paid_to_account_number;
                                AppCompatTextView textPaidToAccountNumber = ViewBindings.findChildViewById(rootView, id);
                                if (textPaidToAccountNumber != null) {
                                  int nameCounter = stateSlotB + 117;
                                  stateSlotA = nameCounter % 128;
                                  AppCompatTextView textPaidToName;
                                  if (nameCounter % 2 != 0) {
                                    id = R.id.text_paid_to_name;
                                    textPaidToName = ViewBindings.findChildViewById(rootView, id);
                                    int trap = 67 / 0;
                                    if (textPaidToName == null) {
                                      break missingView;
                                    }
                                  } else {
                                    id = R.id.text_paid_to_name;
                                    textPaidToName = ViewBindings.findChildViewById(rootView, id);
                                    if (textPaidToName == null) {
                                      break missingView;
                                    }
                                  }
                                  // The root is cast again for the rootView field; it is the same
                                  // object stored as container.
                                  return new PaySuccessDialogBillManagementBinding((ConstraintLayout) rootView, btnClose, btnDownload, btnShare, container, iconSuccess, labelAmountSent, labelPaidFrom, labelPaidTo, labelPaymentProcessed, labelPaymentStatusDesc, textAmount, textDate, textPaidFromAccountNumber, textPaidFromName, textPaidToAccountNumber, textPaidToName);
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
            }
          }
        }
      }
    }
    // Resolves the numeric id of the first missing child to its full resource name; for example,
    // if only text_date is absent, id still equals R.id.text_date here.
    String resourceName = rootView.getResources().getResourceName(id);
    // The message prefix is decoded at runtime.
    char[] encoded = {};
    // A packed position of 0 has type 0 (group), so length works out to 31 - 0 = 31.
    int length = 31 - ExpandableListView.getPackedPositionType(0L);
    // TextUtils.indexOf on an empty string finds nothing and returns -1, giving a shift of -1 +
    // 126 = 125.
    byte shift = (byte) (TextUtils.indexOf("", '0', 0) + 126);
    Object[] result = new Object[1];
    decodeInto(encoded, length, shift, result);
    // The decoded prefix is interned and the resource name appended, so the message reads prefix
    // then name.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string into out[0].
  private static void decodeInto(char[] input, int length, byte shift, Object[] out) {
    // The whole body is wrapped so that any Throwable, checked or not, leaves through
    // rethrowUnchecked without being declared.
    try {
      // Holds the pair index, the two current chars and the row and column fields read by the pair
      // rules below, and is passed to the reflected helpers as most of their arguments.
      ParsedFields state = new ParsedFields();
      char[] table = encodedChars;
      // When a table exists, it is replaced by a copy whose chars have each been mapped through
      // the reflected method; the two length branches do the same work and differ only in counter
      // parity.
      if (table != null) {
        int counter = stateIndexB + 105;
        int slot = counter % 128;
        stateIndexA = slot;
        int tableLength;
        char[] decodedTable;
        if (counter % 2 != 0) {
          tableLength = table.length;
          decodedTable = new char[tableLength];
        } else {
          tableLength = table.length;
          decodedTable = new char[tableLength];
        }
        slot += 79;
        stateIndexB = slot % 128;
        for (int index = 0; index < tableLength; index++) {
          char source = table[index];
          char decodedChar;
          try {
            Object[] args = {(int) source};
            // The method is taken from a cache by integer key; only when that returns null is it
            // resolved from computed arguments, a one-character name from unpackString and an int
            // parameter type.
            Object method = MethodLookup.cached(1367257159);
            if (method == null) {
              int first = (android.os.Process.myTid() >> 22) + 320;
              long elapsedRealtime = SystemClock.elapsedRealtime();
              int second = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
              char third = (char) (3213 - KeyEvent.keyCodeFromString(""));
              byte start = (byte) 1;
              byte end = (byte) -start;
              method = MethodLookup.resolve(first, second, third, -283978279, false,
                  unpackString(start, end, (byte) (end + 1)), new Class[]{int.class});
            }
            // Each source char is passed as an int and the result is unboxed from Character.
            decodedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            // Method.invoke wraps errors thrown by the target in an InvocationTargetException, so
            // the cause is rethrown when present to surface the real error.
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
          decodedTable[index] = decodedChar;
        }
        table = decodedTable;
      }
      // The key char is mapped through the same reflected method as the table, and the result is
      // used as keyValue, the grid width.
      char key = keyChar;
      Throwable failure;
      decode: {
        char keyValue;
        try {
          Object[] args = {(int) key};
          Object method = MethodLookup.cached(1367257159);
          if (method == null) {
            int first = 320 - KeyEvent.keyCodeFromString("");
            int second = 6 - View.combineMeasuredStates(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char third = (char) (3214 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            byte start = (byte) 1;
            byte end = (byte) -start;
            method = MethodLookup.resolve(first, second, third, -283978279, false,
                unpackString(start, end, (byte) (end + 1)), new Class[]{int.class});
          }
          keyValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }
        // With an odd length the last char has no partner, so it is decoded by subtracting shift
        // alone; for length 31, pairLimit is 30 and decoded[30] = input[30] - shift.
        char[] decoded = new char[length];
        int pairLimit;
        if (length % 2 != 0) {
          pairLimit = length - 1;
          decoded[pairLimit] = (char) (input[pairLimit] - shift);
        } else {
          pairLimit = length;
        }
        if (pairLimit > 1) {
          state.index = 0;
          while (state.index < pairLimit) {
            state.firstChar = input[state.index];
            state.secondChar = input[state.index + 1];
            // A pair of equal chars skips the table and has shift subtracted from each; for
            // example, two inputs of 200 with shift 125 both become 75.
            if (state.firstChar == state.secondChar) {
              decoded[state.index] = (char) (state.firstChar - shift);
              decoded[state.index + 1] = (char) (state.secondChar - shift);
            } else {
              int resolved;
              try {
                // A second reflected helper receives state and keyValue in a fixed interleaved
                // order, and its int result picks which of the three table rules applies to this
                // pair.
                Object[] args = {state, state, (int) keyValue, state, state, (int) keyValue, state,
                    state, (int) keyValue, state, state, (int) keyValue, state};
                Object method = MethodLookup.cached(-171403031);
                if (method == null) {
                  int first = 112 - TextUtils.indexOf("", "", 0);
                  int second = -16777210 - Color.rgb(0, 0, 0);
                  char third = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                  byte start = (byte) 3;
                  byte end = (byte) (start - 4);
                  method = MethodLookup.resolve(first, second, third, 1269103991, false,
                      unpackString(start, end, (byte) (end + 1)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                resolved = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              // When the helper result equals secondColumn, the first output index comes from a
              // third reflected helper and the second from secondRow * keyValue + secondColumn.
              if (resolved == state.secondColumn) {
                int sourceIndex;
                try {
                  Object[] args = {state, state, (int) keyValue, (int) keyValue, state, state,
                      (int) keyValue, (int) keyValue, state, (int) keyValue, state};
                  Object method = MethodLookup.cached(-269196218);
                  if (method == null) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 301;
                    int second = Color.red(0) + 6;
                    char third = (char) (KeyEvent.normalizeMetaState(0) + 17106);
                    byte start = (byte) 0;
                    byte end = (byte) (start - 1);
                    method = MethodLookup.resolve(first, second, third, 1368916440, false,
                        unpackString(start, end, (byte) (end + 1)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  sourceIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  Throwable cause = thrown.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw thrown;
                }
                // Row-major indexing: with keyValue 5, row 2 and column 3 map to index 2 * 5 + 3 =
                // 13.
                int pairedIndex = state.secondRow * keyValue + state.secondColumn;
                decoded[state.index] = table[sourceIndex];
                decoded[state.index + 1] = table[pairedIndex];
              } else if (state.firstRow == state.secondRow) {
                // Adding keyValue - 1 instead of subtracting 1 keeps the value non-negative before
                // the modulo.
                state.firstColumn = (state.firstColumn + keyValue - 1) % keyValue;
                state.secondColumn = (state.secondColumn + keyValue - 1) % keyValue;
                int firstIndex = state.firstRow * keyValue + state.firstColumn;
                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                decoded[state.index] = table[firstIndex];
                decoded[state.index + 1] = table[secondIndex];
              } else {
                // Otherwise the two chars keep their rows and swap columns, as the corners of a
                // rectangle; with keyValue 5, (1,0) and (3,4) read indexes 1 * 5 + 4 = 9 and 3 * 5
                // + 0 = 15.
                int firstIndex = state.firstRow * keyValue + state.secondColumn;
                int secondIndex = state.secondRow * keyValue + state.firstColumn;
                decoded[state.index] = table[firstIndex];
                decoded[state.index + 1] = table[secondIndex];
              }
            }
            // Advances one pair at a time; pairLimit is even, so the loop stops exactly at it.
            state.index += 2;
            int counter = stateIndexB + 87;
            stateIndexA = counter % 128;
          }
        }
        // Final masking pass over every decoded char, including the odd trailing one.
        int position = 0;
        while (position < length) {
          int counter = stateIndexB + 19;
          stateIndexA = counter % 128;
          // stateIndexB does not change inside this loop, so one parity holds for the whole pass.
          // With stateIndexB at its initial 1, counter is 20, which is even, so each position is
          // XORed with 0x359a and advanced by one.
          if (counter % 2 != 0) {
            decoded[position] ^= 0x61e0;
            position += 113;
            continue;
          }
          decoded[position] ^= 0x359a;
          position++;
        }
        // The result is handed back through the one-element array rather than returned.
        out[0] = new String(decoded);
        return;
      }
      // Reached only by break decode after a reflected call fails; the cause is unwrapped the same
      // way as in the other catch blocks.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Because of the generic cast in rethrowUnchecked, the original throwable propagates
      // unchanged even when it is checked.
      throw rethrowUnchecked(thrown);
    }
  }

  private static String unpackString(short base, short start, short count) {
    // Builds count * 3 + 1 bytes: the first is 120 - base and each later one is the previous value
    // minus the next byte read from encodedBytes, starting after index start + 4. Every call here
    // passes end + 1, which is 0, as count, so only the first byte is produced. For example, base
    // 1 gives a single byte of 119, and the loop returns before reading encodedBytes.
    int length = count * 3;
    int value = 120 - base;
    int cursor = start + 4;
    byte[] source = encodedBytes;
    byte[] result = new byte[length + 1];
    int position;
    // With no source array, the starting value becomes cursor - length instead of 120 - base.
    if (source == null) {
      position = 0;
      value = cursor + -length;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      int next = position + 1;
      // The byte at position is written before this check, so the array is always full when the
      // string is built; new String(bytes, 0) uses 0 as the high byte of every char.
      if (position == length) {
        return new String(result, 0);
      }
      cursor++;
      byte b = source[cursor];
      position = next;
      value += -b;
    }
  }

  /**
   * The unchecked cast to T is erased at run time, so the throwable passes through as-is while
   * callers can still write throw on the returned RuntimeException.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // The slot counters start at 0 and 1, so the first getRootLayout call computes 0 + 119 = 119
    // and takes its odd branch.
    keyLength = 36;
    stateIndexA = 0;
    stateIndexB = 1;
    stateSlotA = 0;
    stateSlotB = 1;
    encodedChars = new char[]{};
    // The table is empty at startup, so decodeInto's mapping loop runs zero times and the copied
    // table is also empty.
    keyChar = '\u0cf3';
  }
}
