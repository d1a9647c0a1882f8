/*
 * Binds the views of the p2m_payment_screenshot_lay layout to typed fields so callers can reach
 * them without their own lookups. Callers get an instance from inflate, which inflates the layout
 * and passes its root to bind, or from bind directly with a view tree they already hold. bind
 * searches the tree for each expected id in a fixed order and builds the object only when every
 * one is found; otherwise it throws a NullPointerException whose message is text from decodeString
 * plus the missing resource name. decodeString assembles that text from the static character table
 * using methods obtained through MethodLookup, and decodeName supplies the name strings passed
 * when resolving them.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class P2mPaymentScreenshotLayBinding implements ViewBinding {
  /**
   * Byte table read by decodeName; each entry it reads is subtracted from the running value to
   * give the next byte of a name.
   */
  private static final byte[] NAME_TABLE = {};

  /**
   * Masked with small constants in decodeString to produce the start and offset arguments handed
   * to decodeName.
   */
  private static final int NAME_SEED = 127;

  /**
   * Source characters for decodeString; when non-null, every element is first mapped through a
   * resolved method into a new array, so this static array itself is not modified.
   */
  private static char[] encodedChars = new char[]{};

  /**
   * Every public view field is set once by the private constructor, and bind only calls that
   * constructor after each lookup returned non-null, so none of these is null on a built instance.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout detailsCard;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView ivCircleLeft;

  @NonNull
  public final AppCompatImageView ivCircleRight;

  @NonNull
  public final LinearLayoutCompat layoutCustom;

  @NonNull
  public final View lineBank;

  @NonNull
  public final View lineExpiryDate;

  @NonNull
  public final View lineFrom;

  @NonNull
  public final View lineTo;

  @NonNull
  public final View lineTransactions;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountDebited;

  @NonNull
  public final AppCompatTextView tvBank;

  @NonNull
  public final AppCompatTextView tvBankValue;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvExpiryDate;

  @NonNull
  public final AppCompatTextView tvExpiryDateValue;

  @NonNull
  public final AppCompatTextView tvFrom;

  @NonNull
  public final AppCompatTextView tvPayFromAccountNumber;

  @NonNull
  public final AppCompatTextView tvPayFromName;

  @NonNull
  public final AppCompatTextView tvPayToAccountNumber;

  @NonNull
  public final AppCompatTextView tvPayToName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusValue;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTo;

  @NonNull
  public final AppCompatTextView tvTransactionDetails;

  @NonNull
  public final AppCompatTextView tvTransactionId;

  @NonNull
  public final AppCompatTextView tvTransactionIdValue;

  /**
   * Nested binding for the included contact layout, built by ComponentP2mUblContactBinding.bind
   * from the view with id ubl_contact_layout rather than kept as a plain View.
   */
  @NonNull
  public final ComponentP2mUblContactBinding ublContactLayout;

  /**
   * Root of the tree; bind casts the view it is given to ScrollView, so a root of another type
   * fails with ClassCastException before construction.
   */
  private final ScrollView rootView;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the body only stores each reference.
   */
  private P2mPaymentScreenshotLayBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout detailsCard,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull AppCompatImageView ivCircleLeft,
      @NonNull AppCompatImageView ivCircleRight, @NonNull LinearLayoutCompat layoutCustom,
      @NonNull View lineBank, @NonNull View lineExpiryDate, @NonNull View lineFrom,
      @NonNull View lineTo, @NonNull View lineTransactions, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvAmountDebited,
      @NonNull AppCompatTextView tvBank, @NonNull AppCompatTextView tvBankValue,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvExpiryDate,
      @NonNull AppCompatTextView tvExpiryDateValue, @NonNull AppCompatTextView tvFrom,
      @NonNull AppCompatTextView tvPayFromAccountNumber, @NonNull AppCompatTextView tvPayFromName,
      @NonNull AppCompatTextView tvPayToAccountNumber, @NonNull AppCompatTextView tvPayToName,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvStatusValue,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTo,
      @NonNull AppCompatTextView tvTransactionDetails, @NonNull AppCompatTextView tvTransactionId,
      @NonNull AppCompatTextView tvTransactionIdValue,
      @NonNull ComponentP2mUblContactBinding ublContactLayout) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.detailsCard = detailsCard;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivCircleLeft = ivCircleLeft;
    this.ivCircleRight = ivCircleRight;
    this.layoutCustom = layoutCustom;
    this.lineBank = lineBank;
    this.lineExpiryDate = lineExpiryDate;
    this.lineFrom = lineFrom;
    this.lineTo = lineTo;
    this.lineTransactions = lineTransactions;
    this.rootLayout = rootLayout;
    this.tvAmount = tvAmount;
    this.tvAmountDebited = tvAmountDebited;
    this.tvBank = tvBank;
    this.tvBankValue = tvBankValue;
    this.tvDate = tvDate;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryDateValue = tvExpiryDateValue;
    this.tvFrom = tvFrom;
    this.tvPayFromAccountNumber = tvPayFromAccountNumber;
    this.tvPayFromName = tvPayFromName;
    this.tvPayToAccountNumber = tvPayToAccountNumber;
    this.tvPayToName = tvPayToName;
    this.tvStatus = tvStatus;
    this.tvStatusValue = tvStatusValue;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
    this.tvTransactionDetails = tvTransactionDetails;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionIdValue = tvTransactionIdValue;
    this.ublContactLayout = ublContactLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, not the inner rootLayout ConstraintLayout, which
    // is exposed as its own field.
    return rootView;
  }

  @NonNull
  public static P2mPaymentScreenshotLayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the XML root's layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2mPaymentScreenshotLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root; with true,
    // LayoutInflater would return parent instead and bind would receive the container rather than
    // the layout root.
    View root = inflater.inflate(R.layout.p2m_payment_screenshot_lay, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2mPaymentScreenshotLayBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so when a lookup fails
    // and breaks out it still holds the id that was not found. Lookups stop at the first missing
    // view; earlier hits are dropped.
    int id;
    // Leaving this block by break is the only way to reach the error path below; success returns
    // from inside it.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.details_card;
      ConstraintLayout detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.ivCircleLeft;
      AppCompatImageView ivCircleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleLeft == null) {
        break missingId;
      }

      id = R.id.ivCircleRight;
      AppCompatImageView ivCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleRight == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      LinearLayoutCompat layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.lineBank;
      View lineBank = ViewBindings.findChildViewById(rootView, id);
      if (lineBank == null) {
        break missingId;
      }

      id = R.id.lineExpiryDate;
      View lineExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (lineExpiryDate == null) {
        break missingId;
      }

      id = R.id.lineFrom;
      View lineFrom = ViewBindings.findChildViewById(rootView, id);
      if (lineFrom == null) {
        break missingId;
      }

      id = R.id.lineTo;
      View lineTo = ViewBindings.findChildViewById(rootView, id);
      if (lineTo == null) {
        break missingId;
      }

      id = R.id.lineTransactions;
      View lineTransactions = ViewBindings.findChildViewById(rootView, id);
      if (lineTransactions == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountDebited;
      AppCompatTextView tvAmountDebited = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDebited == null) {
        break missingId;
      }

      id = R.id.tvBank;
      AppCompatTextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvBankValue;
      AppCompatTextView tvBankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankValue == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      AppCompatTextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvExpiryDateValue;
      AppCompatTextView tvExpiryDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDateValue == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      AppCompatTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvPayFromAccountNumber;
      AppCompatTextView tvPayFromAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFromAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvPayFromName;
      AppCompatTextView tvPayFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFromName == null) {
        break missingId;
      }

      id = R.id.tvPayToAccountNumber;
      AppCompatTextView tvPayToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayToAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvPayToName;
      AppCompatTextView tvPayToName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayToName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      AppCompatTextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTo;
      AppCompatTextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvTransactionDetails;
      AppCompatTextView tvTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetails == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      AppCompatTextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTransactionIdValue;
      AppCompatTextView tvTransactionIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionIdValue == null) {
        break missingId;
      }

      id = R.id.ubl_contact_layout;
      // Found as a plain View first so the null check matches the others; only after that is it
      // handed to the nested binding's bind.
      View ublContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (ublContactLayout == null) {
        break missingId;
      }
      ComponentP2mUblContactBinding binding_ublContactLayout = ComponentP2mUblContactBinding.bind(ublContactLayout);

      return new P2mPaymentScreenshotLayBinding((ScrollView) rootView, clTop, detailsCard, glEnd,
          glStart, ivCircleLeft, ivCircleRight, layoutCustom, lineBank, lineExpiryDate, lineFrom,
          lineTo, lineTransactions, rootLayout, tvAmount, tvAmountDebited, tvBank, tvBankValue,
          tvDate, tvExpiryDate, tvExpiryDateValue, tvFrom, tvPayFromAccountNumber, tvPayFromName,
          tvPayToAccountNumber, tvPayToName, tvStatus, tvStatusValue, tvTime, tvTo,
          tvTransactionDetails, tvTransactionId, tvTransactionIdValue, binding_ublContactLayout);
    }
    // getResourceName gives the full package:type/entry name of the first missing id, such as one
    // ending in id/tvBank when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // decodeString returns its text through the single-slot out array because it is void; the true
    // argument turns on its reversal step.
    int[] params = {};
    byte[] flags = {};
    Object[] out = new Object[1];
    decodeString(params, flags, true, out);
    // The decoded text is interned and the resource name appended, so the message is that prefix
    // followed by the missing id's name.
    throw new NullPointerException(((String) out[0]).intern().concat(missingId));
  }

  // Builds a string from the encoded character table and stores it in out[0].
  private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
    // Everything runs inside one try so any Throwable, including checked ones from reflection,
    // leaves through sneakyThrow without a throws clause. Steps run in a fixed order: map the
    // table, slice, per-character transform, rotate, reverse, subtract the shift; reordering them
    // changes the output.
    try {
      // The index lives in a mutable holder rather than a local int because the holder itself is
      // passed to the advance call in the flags loop.
      IntHolder2 cursor = new IntHolder2();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = P2mPaymentScreenshotLayBinding.encodedChars;
      Throwable failure;
      // Any reflective failure stores its Throwable and breaks out of this block, skipping every
      // remaining step and leaving out[0] unset.
      failed: {
        if (chars != null) {
          int count = chars.length;
          char[] mapped = new char[count];
          for (int index = 0; index < count; index++) {
            char source = chars[index];
            char decodedChar;
            try {
              Object[] args = {(int) source};
              // Each reflective call first asks MethodLookup.get for a method under its integer
              // key and resolves one only when that returns null; the resolve arguments come from
              // platform calls with fixed inputs.
              Object method = MethodLookup.get(848394456);
              if (method == null) {
                int first = ImageFormat.getBitsPerPixel(0) + 79;
                int second = TextUtils.getCapsMode("", 0, 0) + 6;
                char key = (char) (TextUtils.indexOf("", '0') + 10757);
                byte nameStart = (byte) (NAME_SEED & 2);
                byte nameEnd = (byte) (nameStart - 2);
                method = MethodLookup.resolve(first, second, key, -1929568954, false,
                    decodeName(nameStart, nameEnd, nameEnd), new Class[]{int.class});
              }
              // Invoked with a null receiver, so the resolved method is static; it takes the
              // character as an int and returns a Character, unboxed into the mapped array.
              decodedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            mapped[index] = decodedChar;
          }
          chars = mapped;
        }
        // Takes length chars starting at offset; an offset plus length past the end of chars makes
        // System.arraycopy throw IndexOutOfBoundsException.
        char[] selected = new char[length];
        System.arraycopy(chars, offset, selected, 0, length);
        // flags needs at least length entries; a value of 1 picks one two-argument transform and
        // any other value picks the other. Both receive the current char and the previous output
        // char, and previous starts at zero for the first char.
        if (flags != null) {
          char[] transformed = new char[length];
          cursor.value = 0;
          char previous = '\0';
          while (cursor.value < length) {
            if (flags[cursor.value] == 1) {
              int position = cursor.value;
              char current = selected[cursor.value];
              char decodedChar;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.get(-712647920);
                if (method == null) {
                  long uptime = SystemClock.uptimeMillis();
                  int first = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 483;
                  int second = 6 - Color.green(0);
                  char key = (char) (TextUtils.lastIndexOf("", '0') + 33513);
                  byte nameStart = 0;
                  byte nameEnd = nameStart;
                  method = MethodLookup.resolve(first, second, key, 1810480782, false,
                      decodeName(nameStart, nameEnd, nameEnd), new Class[]{int.class, int.class});
                }
                decodedChar = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              transformed[position] = decodedChar;
            } else {
              int position = cursor.value;
              char current = selected[cursor.value];
              char decodedChar;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.get(2099920266);
                if (method == null) {
                  int first = (ViewConfiguration.getWindowTouchSlop() >> 8) + 72;
                  int second = TextUtils.indexOf("", "", 0) + 6;
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  method = MethodLookup.resolve(first, second,
                      (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 18001), -1018800108, false,
                      "", new Class[]{int.class, int.class});
                }
                decodedChar = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              transformed[position] = decodedChar;
            }
            // previous is read back from transformed after the branch, so each step sees the prior
            // output, not the prior input.
            previous = transformed[cursor.value];
            try {
              // Nothing else in this loop changes cursor.value, so the loop ends only if this
              // resolved call, given the holder twice, moves the index forward.
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.get(541561906);
              if (method == null) {
                int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 460;
                long packed = ExpandableListView.getPackedPositionForGroup(0);
                int second = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 6;
                char key = (char) (54379 - KeyEvent.normalizeMetaState(0));
                byte nameStart = (byte) (NAME_SEED & 1);
                byte nameEnd = (byte) (nameStart - 1);
                method = MethodLookup.resolve(first, second, key, -1641287252, false,
                    decodeName(nameStart, nameEnd, nameEnd), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
          }
          selected = transformed;
        }
        // Rotates left by rotation places: with length 5 and rotation 2, split is 3, copy[0..1]
        // goes to positions 3..4 and copy[2..4] to 0..2, so abcde becomes cdeab. A rotation above
        // length makes split negative and arraycopy throws.
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(selected, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, selected, split, rotation);
          System.arraycopy(copy, rotation, selected, 0, split);
        }
        // Writes the chars in reverse order into a new array; continuing the example, cdeab
        // becomes baedc.
        if (reverse) {
          char[] reversed = new char[length];
          cursor.value = 0;
          while (cursor.value < length) {
            reversed[cursor.value] = selected[length - cursor.value - 1];
            cursor.value++;
          }
          selected = reversed;
        }
        // Subtracts params[2], the same value as shift, from every char; with shift 3, 'd' (100)
        // becomes 'a' (97). A zero or negative shift leaves the chars unchanged.
        if (shift > 0) {
          cursor.value = 0;
          while (cursor.value < length) {
            selected[cursor.value] = (char) (selected[cursor.value] - params[2]);
            cursor.value++;
          }
        }
        out[0] = new String(selected);
        return;
      }
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
      // cause is rethrown when present to surface the target's own exception; other failures are
      // rethrown as they are.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw in front of it tells the compiler this path ends.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Produces a name one byte at a time: the first byte is start * 2 + 102, and each later byte is
   * the previous value minus the next NAME_TABLE entry, read from index 4 - offset * 2 onward. The
   * array holds 1 - count * 2 bytes and the loop returns when position reaches its last slot, so
   * count must be zero or negative for the array to have room.
   */
  private static String decodeName(short start, byte offset, byte count) {
    int value = start * 2 + 102;
    int index = 4 - offset * 2;
    int size = count * 2;
    byte[] table = NAME_TABLE;
    byte[] bytes = new byte[1 - size];
    int last = 0 - size;
    int position;
    if (table == null) {
      // With a null table the starting value is negated and index added to it; the loop then
      // returns before any table access only when count is zero.
      value = -value + index;
      index++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      if (position == last) {
        // The String(byte[], int) constructor with hibyte 0 turns each byte into the char with the
        // same low eight bits, so no charset is involved.
        return new String(bytes, 0);
      }
      position++;
      value = -table[index] + value;
      index++;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
