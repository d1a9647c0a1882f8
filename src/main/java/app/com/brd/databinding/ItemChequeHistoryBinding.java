/*
 * Binds one row of a cheque-history list: it inflates the layout, finds its fourteen child views
 * by id and keeps them in final fields for a list adapter to fill. bind does the id lookups and
 * builds the instance; both inflate overloads end in bind, and getRoot hands back the root layout.
 * When a view is missing, bind builds the error message through decrypt, which unpacks its key
 * ints and runs blocks of packed chars through sixteen rounds that call reflectively loaded static
 * methods. Four static counters are stepped modulo 128 on most calls and are shared, without
 * locking, by every instance and thread.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class ItemChequeHistoryBinding implements ViewBinding {
  /**
   * The inflated root, typed as ConstraintLayout because bind casts the root view to it; a layout
   * whose root is another type fails that cast with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null, because bind only calls the constructor after each of its
   * lookups has returned a view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView cardDate;

  @NonNull
  public final AppCompatImageView cvAmountCardShadow;

  @NonNull
  public final AppCompatImageView imageChequeStatus;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final AppCompatTextView labelBankName;

  @NonNull
  public final AppCompatTextView labelChequeNumber;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final AppCompatTextView textBankName;

  @NonNull
  public final AppCompatTextView textChequeNumber;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final TextView textYear;

  @NonNull
  public final View viewBackgroundDate;

  /**
   * Private, so bind is the only way to get an instance and the non-null guarantee of the fields
   * always holds.
   */
  private ItemChequeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull MaterialCardView cardDate,
      @NonNull AppCompatImageView cvAmountCardShadow, @NonNull AppCompatImageView imageChequeStatus,
      @NonNull TextView labelAmount, @NonNull AppCompatTextView labelBankName,
      @NonNull AppCompatTextView labelChequeNumber, @NonNull TextView textAmount,
      @NonNull AppCompatTextView textBankName, @NonNull AppCompatTextView textChequeNumber,
      @NonNull TextView textDate, @NonNull TextView textMonth, @NonNull TextView textYear,
      @NonNull View viewBackgroundDate) {
    this.rootView = rootView;
    this.card = card;
    this.cardDate = cardDate;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.imageChequeStatus = imageChequeStatus;
    this.labelAmount = labelAmount;
    this.labelBankName = labelBankName;
    this.labelChequeNumber = labelChequeNumber;
    this.textAmount = textAmount;
    this.textBankName = textBankName;
    this.textChequeNumber = textChequeNumber;
    this.textDate = textDate;
    this.textMonth = textMonth;
    this.textYear = textYear;
    this.viewBackgroundDate = viewBackgroundDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Each counter step stores (other counter + constant) % 128, so the counters stay in 0..127;
    // getRootLayout moves the other counter in turn.
    frameIndexC = (frameIndexD + 11) % 128;
    if ((frameIndexD + 11) % 2 != 0) {
      getRootLayout();
      throw null;
    }
    // The view returned here is the same object getRootLayout returns, typed only as View for the
    // ViewBinding interface.
    ConstraintLayout constraintLayout = getRootLayout();
    frameIndexC = (frameIndexD + 79) % 128;
    if ((frameIndexD + 79) % 2 != 0) {
      int crash = 2 / 0;
    }
    return constraintLayout;
  }

  // Decrypts the packed int pairs in data into a string of the given length, stored in out[0].
  private static void decrypt(int length, int[] data, Object[] out) {
    // Any throwable, checked or not, ends in rethrow, so callers see the original exception
    // without a throws clause.
    try {
      IntArrayUtils block = new IntArrayUtils();
      char[] chars = new char[4];
      // Each input int carries two 16-bit chars, so data.length * 2 chars are made; for example 4
      // ints give 2 blocks and 8 chars, later cut down to length.
      char[] output = new char[data.length * 2];
      int[] keys = encodedInts;
      Throwable error;
      decode: {
        // Each stored key goes through a static method found by MethodLookup and called
        // reflectively; the converted ints fill a fresh array, so encodedInts itself is never
        // overwritten.
        if (keys != null) {
          int step = frameIndexB + 29;
          frameIndexA = step % 128;
          int count;
          int[] unpacked;
          int index;
          if (step % 2 != 0) {
            count = keys.length;
            unpacked = new int[count];
            index = 1;
          } else {
            count = keys.length;
            unpacked = new int[count];
            index = 0;
          }
          for (; index < count; index++) {
            int key = keys[index];
            int value;
            try {
              Object[] args = {key};
              // find is tried first, and load with the computed arguments only runs when find
              // returns null.
              Object method = MethodLookup.find(-642622809);
              if (method == null) {
                int first = TextUtils.getOffsetAfter("", 0) + 511;
                int second = 3 - Color.argb(0, 0, 0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char third = (char) (37199 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.load(first, second, third, 1742618425, false,
                    decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
              }
              // Passing null as the receiver means the looked-up method must be static; its boxed
              // Integer result becomes the converted key.
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // A failed key conversion leaves the decode block at once, skipping all block work,
              // and falls through to the rethrow at its end.
              error = thrown;
              break decode;
            }
            unpacked[index] = value;
          }
          keys = unpacked;
        }
        // Only the length of the first converted array is kept; the keys actually used are
        // converted again below and copied into roundKeys.
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] sourceKeys = encodedInts;
        if (sourceKeys != null) {
          int step = frameIndexA + 7;
          frameIndexB = step % 128;
          int count;
          int[] unpacked;
          int index;
          if (step % 2 == 0) {
            count = sourceKeys.length;
            unpacked = new int[count];
            index = 1;
          } else {
            count = sourceKeys.length;
            unpacked = new int[count];
            index = 0;
          }
          for (; index < count; index++) {
            int key = sourceKeys[index];
            int value;
            try {
              Object[] args = {key};
              Object method = MethodLookup.find(-642622809);
              if (method == null) {
                int first = View.combineMeasuredStates(0, 0) + 511;
                int second = 3 - (android.os.Process.myTid() >> 22);
                char third = (char) (ExpandableListView.getPackedPositionType(0L) + 37198);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.load(first, second, third, 1742618425, false,
                    decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            unpacked[index] = value;
          }
          sourceKeys = unpacked;
        }
        // The rounds read roundKeys[0] to roundKeys[17], so whenever data is non-empty there must
        // be at least 18 keys or an ArrayIndexOutOfBoundsException follows.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        // block.index is the read position in data and is set only here, so the loop relies on the
        // method invoked at the end of each block to move it on.
        block.index = 0;
        int step = frameIndexA + 89;
        frameIndexB = step % 128;
        blocks: while (true) {
          if (block.index < data.length) {
            int blockStep = frameIndexB + 43;
            frameIndexA = blockStep % 128;
            // Two ints become four chars by taking the high and low 16 bits of each, then are
            // rejoined into the 32-bit left and right halves.
            chars[0] = (char) (data[block.index] >> 16);
            chars[1] = (char) data[block.index];
            chars[2] = (char) (data[block.index + 1] >> 16);
            chars[3] = (char) data[block.index + 1];
            block.left = (chars[0] << 16) + chars[1];
            block.right = (chars[2] << 16) + chars[3];
            // The round keys are reordered before each block and again after it, so every block
            // sees the key order left by the one before.
            IntArrayUtils.reorderKeys(roundKeys);
            int round = 0;
            while (round < 16) {
              int roundStep = frameIndexB + 55;
              frameIndexA = roundStep % 128;
              if (roundStep % 2 != 0) {
                // Each round XORs the left half with that round's key and passes it through
                // roundFunction; the invoked method mixes that value with the block to give the
                // new right half.
                block.left ^= roundKeys[round];
                int mixed = IntArrayUtils.roundFunction(block.left);
                int result;
                try {
                  Object[] args = new Object[4];
                  args[3] = block;
                  args[2] = block;
                  args[1] = mixed;
                  args[0] = block;
                  Object method = MethodLookup.find(1115630962);
                  if (method == null) {
                    int first = 535 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int second = 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    char third = (char) Color.blue(0);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MethodLookup.load(first, second, third, -65845012, false,
                        decodeString(zero, zeroCopy, (byte) zeroCopy),
                        new Class[]{Object.class, int.class, Object.class, Object.class});
                  }
                  result = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break blocks;
                }
                // The halves trade places each round: old right becomes left and the round result
                // becomes right.
                block.left = block.right;
                block.right = result;
                round += 96;
                continue;
              }
              block.left ^= roundKeys[round];
              int mixed = IntArrayUtils.roundFunction(block.left);
              int result;
              try {
                Object[] args = new Object[4];
                args[3] = block;
                args[2] = block;
                args[1] = mixed;
                args[0] = block;
                Object method = MethodLookup.find(1115630962);
                if (method == null) {
                  int first = 534 - (byte) KeyEvent.getModifierMetaStateMask();
                  int second = 3 - View.getDefaultSize(0, 0);
                  long uptimeMillis = SystemClock.uptimeMillis();
                  char third = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.load(first, second, third, -65845012, false,
                      decodeString(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                result = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break blocks;
              }
              block.left = block.right;
              block.right = result;
              round++;
            }
            // After the rounds the halves are swapped back once and whitened with keys 16 and 17,
            // right with 16 and left with 17.
            int swap = block.left;
            block.left = block.right;
            block.right = swap;
            block.right ^= roundKeys[16];
            block.left ^= roundKeys[17];
            int finalLeft = block.left;
            int finalRight = block.right;
            chars[0] = (char) (block.left >>> 16);
            chars[1] = (char) block.left;
            chars[2] = (char) (block.right >>> 16);
            chars[3] = (char) block.right;
            IntArrayUtils.reorderKeys(roundKeys);
            // The four chars go to output at block.index * 2, so each pair of input ints lands on
            // its own four-char slot.
            output[block.index * 2] = chars[0];
            output[block.index * 2 + 1] = chars[1];
            output[block.index * 2 + 2] = chars[2];
            output[block.index * 2 + 3] = chars[3];
            try {
              // This call receives the block state and ends each block; the loop continues with
              // whatever block.index it leaves behind.
              Object[] args = {block, block};
              Object method = MethodLookup.find(-286704317);
              if (method == null) {
                method = MethodLookup.load(TextUtils.getOffsetAfter("", 0) + 24,
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                    (char) (Color.argb(0, 0, 0, 0) + 10249), 1350916317, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
          }
          // Only the first length chars become the result, which trims any trailing chars of the
          // last block.
          out[0] = new String(output, 0, length);
          return;
        }
      }
      // Reflective calls wrap thrown exceptions in InvocationTargetException, so the cause is
      // rethrown when present to surface the real error.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    frameIndexD = (frameIndexC + 119) % 128;
    if ((frameIndexC + 119) % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static ItemChequeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    frameIndexC = (frameIndexD + 55) % 128;
    int stepParity = (frameIndexD + 55) % 2;
    ItemChequeHistoryBinding itemChequeHistoryBinding = inflate(inflater, null, false);
    frameIndexC = (frameIndexD + 83) % 128;
    if ((frameIndexD + 83) % 2 != 0) {
      int crash = 13 / 0;
    }
    return itemChequeHistoryBinding;
  }

  @NonNull
  public static ItemChequeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    frameIndexD = (frameIndexC + 9) % 128;
    int stepParity = (frameIndexC + 9) % 2;
    // Inflating with attachToRoot false still lets the parent supply layout params; the row is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cheque_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
      frameIndexD = (frameIndexC + 55) % 128;
      int attachParity = (frameIndexC + 55) % 2;
    }
    // Whichever branch ran, the inflated root goes through bind, so a missing view fails here the
    // same way as in direct bind calls.
    ItemChequeHistoryBinding itemChequeHistoryBinding = bind(root);
    frameIndexC = (frameIndexD + 13) % 128;
    int bindParity = (frameIndexD + 13) % 2;
    return itemChequeHistoryBinding;
  }

  @NonNull
  public static ItemChequeHistoryBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.card;
    MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
    if (card != null) {
      frameIndexD = (frameIndexC + 85) % 128;
      int cardParity = (frameIndexC + 85) % 2;
      id = R.id.card_date;
      MaterialCardView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate != null) {
        frameIndexC = (frameIndexD + 47) % 128;
        int cardDateParity = (frameIndexD + 47) % 2;
        id = R.id.cvAmountCardShadow;
        AppCompatImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
        if (cvAmountCardShadow != null) {
          id = R.id.image_cheque_status;
          AppCompatImageView imageChequeStatus = ViewBindings.findChildViewById(rootView, id);
          if (imageChequeStatus != null) {
            id = R.id.label_amount;
            TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
            if (labelAmount != null) {
              id = R.id.label_bank_name;
              AppCompatTextView labelBankName = ViewBindings.findChildViewById(rootView, id);
              if (labelBankName != null) {
                frameIndexD = (frameIndexC + 81) % 128;
                int bankNameParity = (frameIndexC + 81) % 2;
                id = R.id.label_cheque_number;
                if (bankNameParity == 0) {
                  AppCompatTextView labelChequeNumber = ViewBindings.findChildViewById(rootView, id);
                  throw null;
                }
                AppCompatTextView labelChequeNumber = ViewBindings.findChildViewById(rootView, id);
                if (labelChequeNumber != null) {
                  id = R.id.text_amount;
                  TextView textAmount = ViewBindings.findChildViewById(rootView, id);
                  if (textAmount != null) {
                    id = R.id.text_bank_name;
                    AppCompatTextView textBankName = ViewBindings.findChildViewById(rootView, id);
                    if (textBankName != null) {
                      frameIndexD = (frameIndexC + 27) % 128;
                      int textBankNameParity = (frameIndexC + 27) % 2;
                      id = R.id.text_cheque_number;
                      if (textBankNameParity == 0) {
                        AppCompatTextView textChequeNumber = ViewBindings.findChildViewById(rootView, id);
                        ((Object) null).hashCode();
                        throw null;
                      }
                      AppCompatTextView textChequeNumber = ViewBindings.findChildViewById(rootView, id);
                      if (textChequeNumber != null) {
                        id = R.id.text_date;
                        TextView textDate = ViewBindings.findChildViewById(rootView, id);
                        if (textDate != null) {
                          frameIndexC = (frameIndexD + 75) % 128;
                          int textDateParity = (frameIndexD + 75) % 2;
                          id = R.id.text_month;
                          TextView textMonth = ViewBindings.findChildViewById(rootView, id);
                          if (textMonth != null) {
                            id = R.id.text_year;
                            TextView textYear = ViewBindings.findChildViewById(rootView, id);
                            if (textYear != null) {
                              id = R.id.view_background_date;
                              View viewBackgroundDate = ViewBindings.findChildViewById(rootView, id);
                              if (viewBackgroundDate != null) {
                                return new ItemChequeHistoryBinding((ConstraintLayout) rootView,
                                    card, cardDate, cvAmountCardShadow, imageChequeStatus,
                                    labelAmount, labelBankName, labelChequeNumber, textAmount,
                                    textBankName, textChequeNumber, textDate, textMonth,
                                    textYear, viewBackgroundDate);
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
    // The resource name of the first missing id, taken from the root view's resources, is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    int messageLength = 30 - TextUtils.indexOf("", '0');
    int[] iArr = {};
    Object[] objArr = new Object[1];
    decrypt(messageLength, iArr, objArr);
    // The message prefix comes from decrypt and is interned before the name is joined, and a
    // NullPointerException carries the result to the caller.
    String message = ((String) objArr[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Builds a lookup name from the bytes of the decode table.
  private static String decodeString(byte first, short second, byte third) {
    // The three arguments set the start index in decodeTable, the output size and the first byte:
    // index = 4 - 2 * first, size = 1 - 2 * second, value = 101 - third.
    int index = 4 - first * 2;
    int size = 1 - second * 2;
    int value = 101 - third;
    byte[] table = decodeTable;
    byte[] bytes = new byte[size];
    int position;
    if (table == null) {
      int nextIndex = index;
      nextIndex++;
      position = 0;
      value = -index + size;
      index = nextIndex;
    } else {
      position = 0;
    }
    // Each later byte is the previous value minus the next table delta; with second = 0 the size
    // is 1, so one byte is written and the table is never read.
    while (true) {
      int nextPosition = position + 1;
      bytes[position] = (byte) value;
      if (nextPosition == size) {
        return new String(bytes, 0);
      }
      byte delta = table[index];
      index++;
      position = nextPosition;
      value = -delta + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Key ints read by decrypt; when it is null decrypt uses the array as it is, but a null array
   * then fails at the length read.
   */
  private static int[] encodedInts;
  /**
   * Step counters shared by all calls; each update is a read-add-modulo-write, so concurrent calls
   * can interleave their updates.
   */
  private static int frameIndexA = 0;
  private static int frameIndexB = 1;
  private static int frameIndexC = 0;
  private static int frameIndexD = 1;
  private static final byte[] decodeTable;
  private static final int decodeKey;
  static {
    decodeTable = new byte[] {};
    encodedInts = new int[]{};
    decodeKey = 211;
  }
}
