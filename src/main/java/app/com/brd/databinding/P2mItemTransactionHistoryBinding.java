/*
 * Holds typed references to the views of one transaction-history list item and creates them,
 * either by inflating that item's layout or by looking up children of an existing root view. Each
 * inflate overload ends in bind, which looks up the child ids in a fixed order and builds an
 * instance only when all eleven are found. When a child is missing, bind joins a string built by
 * decodeChars with the resource name of the missing id and throws NullPointerException.
 * decodeChars gets its per-character helpers by reflection through MethodLookup and caches them by
 * integer key. The static counters are shared by every instance and by all static calls, and they
 * are updated without synchronization.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * The instance is immutable once built, and each public field points into the view tree under
 * rootView.
 */
public final class P2mItemTransactionHistoryBinding implements ViewBinding {
  /**
   * Entries are subtracted one by one from a running value in decodeString, starting at the entry
   * after the computed start index.
   */
  private static final byte[] decodeTable = {};

  private static final int decodeKey;

  /**
   * decodeChars reads this on each loop pass to choose which way to index charTable. The sum it
   * computes is reduced modulo 128 into stackCursorNext.
   */
  private static int stackCursor;

  private static int stackCursorNext;

  /**
   * The inflate methods, getRoot, getRootLayout and bind add a constant to one counter and store
   * the result modulo 128 in the other. Both start non-negative, so they stay in 0..127.
   */
  private static int altCounterA;

  private static int altCounterB;

  /**
   * Source characters for decodeChars, read starting at the caller's offset.
   */
  private static char[] charTable;

  /**
   * Passed unchanged as the third argument to the mixing helper for every character.
   */
  private static long keySeed;

  /**
   * The top-level layout of the item, returned by getRootLayout and getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * The public view fields are non-null whenever the instance comes from bind, because bind checks
   * each lookup before it calls the constructor.
   */
  public final AppCompatTextView amount;

  public final CardView20r card;

  public final MaterialCardView cardView;

  public final AppCompatTextView companyName;

  public final AppCompatImageView cvAmountCardShadow;

  public final MaterialCardView dateCard;

  public final AppCompatTextView lblTransaction;

  public final AppCompatTextView monthDay;

  public final AppCompatTextView monthName;

  public final AppCompatTextView rs;

  public final AppCompatTextView yearName;

  static {
    // The counters start at 0 and 1. The arithmetic in the getters and in inflate relies on these
    // being non-negative.
    decodeKey = 37;
    stackCursor = 0;
    stackCursorNext = 1;
    altCounterA = 0;
    altCounterB = 1;
    charTable = new char[]{};
    keySeed = -3783275241728329262L;
  }

  /**
   * Private, so bind is the only way to get an instance, and no argument reaching it is null.
   */
  private P2mItemTransactionHistoryBinding(ConstraintLayout rootView,
      AppCompatTextView amount, CardView20r card,
      MaterialCardView cardView, AppCompatTextView companyName,
      AppCompatImageView cvAmountCardShadow, MaterialCardView dateCard,
      AppCompatTextView lblTransaction, AppCompatTextView monthDay,
      AppCompatTextView monthName, AppCompatTextView rs,
      AppCompatTextView yearName) {
    this.rootView = rootView;
    this.amount = amount;
    this.card = card;
    this.cardView = cardView;
    this.companyName = companyName;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.dateCard = dateCard;
    this.lblTransaction = lblTransaction;
    this.monthDay = monthDay;
    this.monthName = monthName;
    this.rs = rs;
    this.yearName = yearName;
  }

  // Decodes recordCount chars of the char table through reflectively resolved methods
  // and stores the resulting string in messageDigestSize[0].
  private static void decodeChars(int offset, char checksumValue, int recordCount,
      Object[] messageDigestSize) {
    // Each character takes two reflective calls: one maps the raw char to a long, and one mixes
    // that long with its position, keySeed and checksumValue. The mixed values are narrowed to
    // chars in a second pass.
    try {
      // Passed to the advancing helper as a mutable cursor. Nothing else in the loop changes
      // intHolder.value, so the loop ends only when that call moves it forward.
      IntHolder intHolder = new IntHolder();
      long[] longArray = new long[recordCount];
      intHolder.value = 0;
      while(intHolder.value < recordCount) {
        // With stackCursor at 0 from the static initializer, step is 55, which is odd, so this
        // branch reads charTable[offset + position].
        int step = stackCursor + 55;
        stackCursorNext = step % 0x80;
        if(step % 2 != 0) {
          int position = intHolder.value;
          char encoded = charTable[offset + position];
          long transformed;
          try {
            Object[] args = {(int) encoded};
            // A cache hit skips resolution entirely. On a miss, resolve is given decodeString
            // output and the parameter types, and its result is cast to Method below.
            Object method = MethodLookup.cached(-723015336);
            if(method == null) {
              int lookupStart = KeyEvent.keyCodeFromString("") + 112;
              int lookupLength = View.getDefaultSize(0, 0) + 6;
              char lookupKey = (char) (android.os.Process.myTid() >> 22);
              byte seed = (byte) 0;
              byte seedCopy = (byte) seed;
              method = MethodLookup.resolve(lookupStart, lookupLength, lookupKey, 1787546822, false,
                  decodeString(seed, seedCopy, (byte) seedCopy), new Class[]{int.class});
            }
            // The null receiver makes this a static call. The boxed result must be a Long, or the
            // cast throws.
            transformed = (Long) ((Method) method).invoke(null, args);
          }
          catch(Throwable throwable) {
            // Reflection wraps an exception thrown by the target in InvocationTargetException, so
            // the cause is rethrown to surface the original. A failure without a cause, such as a
            // lookup error, is rethrown as is.
            Throwable cause = throwable.getCause();
            if(cause != null) {
              throw cause;
            }
            throw throwable;
          }
          long positionValue = position;
          long seedValue = keySeed;
          long mixed;
          try {
            // The slots are filled in reverse, but they line up with the declared parameter types
            // (long, long, long, int): transformed value, position, keySeed, checksum.
            Object[] args = new Object[4];
            args[3] = (int) checksumValue;
            args[2] = seedValue;
            args[1] = positionValue;
            args[0] = transformed;
            Object method = MethodLookup.cached(-1106379734);
            if(method == null) {
              int lookupStart = -16776681 - Color.rgb(0, 0, 0);
              int lookupLength = 3 - View.getDefaultSize(0, 0);
              char lookupKey = (char) TextUtils.indexOf("", "", 0, 0);
              byte seed = (byte) 0;
              byte seedCopy = (byte) seed;
              method = MethodLookup.resolve(lookupStart, lookupLength, lookupKey, 6396340, false,
                  decodeString(seed, seedCopy, (byte) (seedCopy + 1)),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          }
          catch(Throwable throwable) {
            Throwable cause = throwable.getCause();
            if(cause != null) {
              throw cause;
            }
            throw throwable;
          }
          // Stored by position so that the second pass can read the results back in the same
          // order.
          longArray[position] = mixed;
          try {
            // The same holder goes in as both arguments. This call is what moves intHolder.value
            // to the next position.
            Object[] args = {intHolder, intHolder};
            Object method = MethodLookup.cached(-1087935850);
            if(method == null) {
              int lookupStart = (ViewConfiguration.getPressedStateDuration() >> 16) + 414;
              int lookupLength = 10 - KeyEvent.getDeadChar(0, 0);
              char lookupKey = (char) View.resolveSize(0, 0);
              byte seed = (byte) 0;
              byte seedCopy = (byte) seed;
              method = MethodLookup.resolve(lookupStart, lookupLength, lookupKey, 21696264, false,
                  decodeString(seed, seedCopy, (byte) (seedCopy + 2)), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          }
          catch(Throwable throwable) {
            Throwable cause = throwable.getCause();
            if(cause != null) {
              throw cause;
            }
            throw throwable;
          }
          continue;
        }
        int position = intHolder.value;
        // This path walks backwards from offset instead of forwards.
        char encoded = charTable[offset - position];
        long transformed;
        try {
          Object[] args = {(int) encoded};
          Object method = MethodLookup.cached(-723015336);
          if(method == null) {
            int lookupStart = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 112;
            int lookupLength = 6 - (ViewConfiguration.getTapTimeout() >> 16);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char lookupKey = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            method = MethodLookup.resolve(lookupStart, lookupLength, lookupKey, 1787546822, false,
                decodeString(seed, seedCopy, (byte) seedCopy), new Class[]{int.class});
          }
          transformed = (Long) ((Method) method).invoke(null, args);
        }
        catch(Throwable throwable) {
          Throwable cause = throwable.getCause();
          if(cause != null) {
            throw cause;
          }
          throw throwable;
        }
        long positionValue = position;
        long seedValue = keySeed;
        long mixed;
        try {
          Object[] args = new Object[4];
          args[3] = (int) checksumValue;
          args[2] = seedValue;
          args[1] = positionValue;
          args[0] = transformed;
          Object method = MethodLookup.cached(-1106379734);
          if(method == null) {
            int lookupStart = 535 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int lookupLength = 3 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char lookupKey = (char) (AndroidCharacter.getMirror('0') - 48);
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            method = MethodLookup.resolve(lookupStart, lookupLength, lookupKey, 6396340, false,
                decodeString(seed, seedCopy, (byte) (seedCopy + 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        }
        catch(Throwable throwable) {
          Throwable cause = throwable.getCause();
          if(cause != null) {
            throw cause;
          }
          throw throwable;
        }
        longArray[position] = mixed;
        try {
          Object[] args = {intHolder, intHolder};
          Object method = MethodLookup.cached(-1087935850);
          if(method == null) {
            int lookupStart = 414 - Color.alpha(0);
            float length = PointF.length(0.0F, 0.0F);
            int lookupLength = 10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            char lookupKey = (char) ExpandableListView.getPackedPositionType(0L);
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            method = MethodLookup.resolve(lookupStart, lookupLength, lookupKey, 21696264, false,
                decodeString(seed, seedCopy, (byte) (seedCopy + 2)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        }
        catch(Throwable throwable) {
          Throwable cause = throwable.getCause();
          if(cause != null) {
            throw cause;
          }
          throw throwable;
        }
      }
      // The second pass reuses the holder from zero. recordCount therefore fixes both the array
      // sizes and the length of the final string.
      char[] charArray = new char[recordCount];
      intHolder.value = 0;
      while(intHolder.value < recordCount) {
        // With stackCursor at 0, step is 45, which is odd, so each pass takes the path further
        // down rather than this branch.
        int step = stackCursor + 45;
        stackCursorNext = step % 0x80;
        if(step % 2 == 0) {
          charArray[intHolder.value] = (char)longArray[intHolder.value];
          try {
            Object[] args = {intHolder, intHolder};
            Object method = MethodLookup.cached(-1087935850);
            if(method == null) {
              int lookupStart = 414 - View.MeasureSpec.getMode(0);
              int lookupLength = 10 - (android.os.Process.myPid() >> 22);
              char lookupKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
              byte seed = (byte) 0;
              byte seedCopy = (byte) seed;
              method = MethodLookup.resolve(lookupStart, lookupLength, lookupKey, 21696264, false,
                  decodeString(seed, seedCopy, (byte) (seedCopy + 2)), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          }
          catch(Throwable throwable) {
            Throwable cause = throwable.getCause();
            if(cause != null) {
              throw cause;
            }
            throw throwable;
          }
          ((Object) null).hashCode();
          throw null;
        }
        // The cast keeps the low 16 bits of the mixed value. For example, 0x10041 becomes 0x41.
        charArray[intHolder.value] = (char)longArray[intHolder.value];
        try {
          Object[] args = {intHolder, intHolder};
          Object method = MethodLookup.cached(-1087935850);
          if(method == null) {
            int lookupStart = 414 - TextUtils.indexOf("", "");
            int lookupLength = Drawable.resolveOpacity(0, 0) + 10;
            char lookupKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            method = MethodLookup.resolve(lookupStart, lookupLength, lookupKey, 21696264, false,
                decodeString(seed, seedCopy, (byte) (seedCopy + 2)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        }
        catch(Throwable throwable) {
          Throwable cause = throwable.getCause();
          if(cause != null) {
            throw cause;
          }
          throw throwable;
        }
      }
      // The result goes back through the array's first slot. bind reads decoded[0] after the call.
      messageDigestSize[0] = new String(charArray);
    }
    catch(Throwable thrown) {
      // rethrow lets checked throwables from the reflective calls escape this method, which
      // declares none.
      throw rethrow(thrown);
    }
  }

  @Override  // androidx.viewbinding.ViewBinding
  public final View getRoot() {
    // altCounterA becomes (altCounterB + 15) mod 128. With altCounterB at 1 this gives 16.
    int counter = altCounterB;
    int next = counter + 15;
    altCounterA = next % 0x80;
    if(next % 2 != 0) {
    }
    // Delegates so that one method holds the root field. Both return the same view.
    ConstraintLayout layout = this.getRootLayout();
    int after = altCounterB + 105;
    altCounterA = after % 0x80;
    return layout;
  }

  public final ConstraintLayout getRootLayout() {
    // The old value of altCounterA is read once, so both updates below start from it. For example,
    // 16 gives 69 and then 93.
    int counter = altCounterA;
    int next = counter + 53;
    altCounterB = next % 0x80;
    if(next % 2 != 0) {
    }
    ConstraintLayout layout = this.rootView;
    int after = counter + 77;
    altCounterB = after % 0x80;
    if(after % 2 == 0) {
      throw null;
    }
    return layout;
  }

  public static P2mItemTransactionHistoryBinding inflate(LayoutInflater inflater) {
    int counter = altCounterB;
    int next = counter + 53;
    altCounterA = next % 0x80;
    if(next % 2 != 0) {
    }
    // A null parent with no attaching yields a detached root. The caller must add it to a
    // hierarchy itself.
    P2mItemTransactionHistoryBinding binding = P2mItemTransactionHistoryBinding.inflate(
        inflater,
        null,
        false);
    int after = altCounterA + 93;
    altCounterB = after % 0x80;
    return binding;
  }

  public static P2mItemTransactionHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int counter = altCounterA;
    int next = counter + 5;
    altCounterB = next % 0x80;
    if(next % 2 != 0) {
    }
    // attachToRoot is always false here, so inflate returns the item's own root rather than the
    // parent, which is what bind expects. When a parent is given, it still provides layout params.
    View root = inflater.inflate(R.layout.p2m_item_transaction_history, parent, false);
    // Attaching is done by hand with addView. A true flag therefore needs a non-null parent, or
    // addView throws NullPointerException.
    if(attachToParent) {
      int attachStep = altCounterB + 101;
      altCounterA = attachStep % 0x80;
      if(attachStep % 2 != 0) {
        parent.addView(root);
        int quotient = 9 / 0;
      }
      else {
        parent.addView(root);
      }
    }
    // The inflated root goes through the same checked lookup as a view bound from elsewhere.
    return P2mItemTransactionHistoryBinding.bind(root);
  }

  public static P2mItemTransactionHistoryBinding bind(View rootView) {
    // id always holds the id currently being looked up. After a failed lookup it names the first
    // missing view in this order, and the error message below reports that view.
    int id = R.id.amount;
    // findChildViewById searches the children of rootView. Each cast assumes the view type in the
    // layout, so a mismatched type throws ClassCastException instead of returning null.
    AppCompatTextView amount = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.amount);
    if(amount != null) {
      id = R.id.card;
      CardView20r card = (CardView20r)ViewBindings.findChildViewById(rootView, R.id.card);
      if(card != null) {
        id = R.id.cardView;
        MaterialCardView cardView = (MaterialCardView)ViewBindings.findChildViewById(rootView, R.id.cardView);
        if(cardView != null) {
          id = R.id.companyName;
          AppCompatTextView companyName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.companyName);
          if(companyName != null) {
            id = R.id.cvAmountCardShadow;
            AppCompatImageView cvAmountCardShadow = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.cvAmountCardShadow);
            if(cvAmountCardShadow != null) {
              id = R.id.date_card;
              MaterialCardView dateCard = (MaterialCardView)ViewBindings.findChildViewById(rootView, R.id.date_card);
              if(dateCard != null) {
                id = R.id.lbl_transaction;
                AppCompatTextView lblTransaction = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.lbl_transaction);
                if(lblTransaction != null) {
                  int dayStep = altCounterB + 103;
                  // The counter update runs before the month_day lookup, whether or not that
                  // lookup succeeds.
                  altCounterA = dayStep % 0x80;
                  id = R.id.month_day;
                  if(dayStep % 2 != 0) {
                    AppCompatTextView monthDay = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.month_day);
                    ((Object) null).hashCode();
                    throw null;
                  }
                  AppCompatTextView monthDay = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.month_day);
                  if(monthDay != null) {
                    int nameStep = altCounterB + 101;
                    altCounterA = nameStep % 0x80;
                    if(nameStep % 2 != 0) {
                    }
                    id = R.id.month_name;
                    AppCompatTextView monthName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.month_name);
                    if(monthName != null) {
                      int rsStep = altCounterA + 123;
                      altCounterB = rsStep % 0x80;
                      id = R.id.rs;
                      if(rsStep % 2 == 0) {
                        AppCompatTextView rs = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.rs);
                        ((Object) null).hashCode();
                        throw null;
                      }
                      AppCompatTextView rs = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.rs);
                      if(rs != null) {
                        id = R.id.year_name;
                        AppCompatTextView yearName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.year_name);
                        if(yearName != null) {
                          // rootView must itself be a ConstraintLayout. Otherwise this cast throws
                          // after every child has been found.
                          P2mItemTransactionHistoryBinding binding = new P2mItemTransactionHistoryBinding((ConstraintLayout)rootView, amount, card, cardView, companyName, cvAmountCardShadow, dateCard, lblTransaction, monthDay, monthName, rs, yearName);
                          int bindStep = altCounterA + 119;
                          altCounterB = bindStep % 0x80;
                          if(bindStep % 2 == 0) {
                            int quotient = 72 / 0;
                          }
                          return binding;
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
    // getResourceName gives the package:type/entry form, and that becomes the tail of the message.
    // A root without resources for the id would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    Object[] decoded = new Object[1];
    // Requests a decoded message prefix. The character count is 30 minus
    // getPackedPositionChild(0L), and the offset and checksum also come from platform calls.
    decodeChars(((int)((packedPosition == 0L ? 0 : (packedPosition < 0L ? -1 : 1)))), ((char)KeyEvent.normalizeMetaState(0)), 30 - ExpandableListView.getPackedPositionChild(0L), decoded);
    // intern returns the canonical instance of the decoded prefix, and the missing view's name is
    // appended to it.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Builds a string of bytes, each one derived from the previous by subtracting a table entry.
  private static String decodeString(byte lengthSeed, int indexSeed, int valueSeed) {
    // Derives the start index, output length and first byte from the three seeds. The length is
    // always odd (2 × lengthSeed + 1). For example, lengthSeed 2 gives 5 bytes and reads four
    // table entries.
    int index = 3 - indexSeed * 3;
    int length = lengthSeed * 2 + 1;
    int value = valueSeed * 2 + 105;
    byte[] table = P2mItemTransactionHistoryBinding.decodeTable;
    byte[] result = new byte[length];
    int position;
    // A missing table shifts the starting value down by the start index. A present table keeps the
    // value as given.
    if(table == null) {
      position = 0;
      value = -index + value;
    }
    else {
      position = 0;
    }
    while(true) {
      int nextPosition = position + 1;
      index++;
      // The current value is written before the length check, so a length of 1 returns after one
      // byte without reading the table.
      result[position] = (byte)value;
      if(nextPosition == length) {
        // The high-byte constructor maps each byte to a char in 0..255, with no charset involved.
        return new String(result, 0);
      }
      // index is incremented before this read, so the first entry read is the one after the
      // computed start index.
      byte current = table[index];
      position = nextPosition;
      // Byte arithmetic wraps, because only the low 8 bits are kept when value is stored into
      // result.
      value = -current + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased and not checked at runtime, so the original throwable leaves
    // unchanged. The RuntimeException return type lets callers write throw rethrow(...), which the
    // compiler treats as ending the path.
    throw (T) thrown;
  }
}
