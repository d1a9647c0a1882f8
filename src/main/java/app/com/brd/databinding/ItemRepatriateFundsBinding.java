/*
 * Binds the views of the item_repatriate_funds layout to typed fields. inflate inflates the layout
 * and passes its root to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only when every lookup succeeds; otherwise the first missing ID ends a
 * NullPointerException message whose prefix comes from decodeString. decodeString and decodeName
 * build strings through methods resolved at run time by MethodLookup and called by reflection. The
 * static flowCounter and flowParity are advanced by getRoot, getRootLayout, inflate and bind, so
 * the branch a call takes depends on every earlier call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 *
 * View binding for item_repatriate_funds.xml
 *
 */
public final class ItemRepatriateFundsBinding implements ViewBinding {
  /**
   * Source bytes for decodeName, which adds them one by one, from index offset + 5 on, to a
   * running value to form each output byte after the first.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  /**
   * decodeCounter and decodeParity are used only by decodeString. Each step adds a constant to one
   * of them and stores the sum mod 128 in the other, and the sum's parity picks the branch.
   */
  private static int decodeCounter;
  private static int decodeParity;
  // Counters that pick between equivalent code paths.
  private static int flowCounter;
  /**
   * Shared with flowCounter across getRoot, getRootLayout, inflate and bind. Every update keeps
   * both values in 0..127.
   */
  private static int flowParity;
  /**
   * Input to decodeString, read at offset + position for each output character on the even-step
   * path.
   */
  private static char[] encodedChars;
  /**
   * Passed as the third argument of the per-character reflective call in decodeString, together
   * with the mixed value, the position and the key.
   */
  private static long decodeKey;

  /**
   * The root handed to bind, cast to ConstraintLayout there and returned by getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * The public child references are set once by the constructor. bind only constructs a binding
   * after every lookup has found a view, so none of them is null.
   */
  public final TextView bankName;

  public final MaterialCardView card;

  /**
   * A nested binding made by ItemDateViewBinding.bind on the card_date child, so the date views
   * are reached through it rather than directly.
   */
  public final ItemDateViewBinding cardDate;

  public final ImageView cvAmountCardShadow;

  public final ImageView imageChequeStatus;

  public final TextView labelRequestNumber;

  public final TextView textAmount;

  public final TextView textRequestNumber;

  public final View viewBackgroundDate;

  static {
    // Starting state: flowParity 1 and flowCounter 0. These values fix which branch the first
    // getRoot, inflate or bind call takes.
    nameSeed = 105;
    decodeCounter = 0;
    decodeParity = 1;
    flowCounter = 0;
    flowParity = 1;
    encodedChars = new char[]{};
    decodeKey = 7592473037665926992L;
  }

  /**
   * Private, so instances come only from bind, after all the view lookups have succeeded.
   */
  private ItemRepatriateFundsBinding(ConstraintLayout rootView,
      TextView bankName, MaterialCardView card, ItemDateViewBinding cardDate, ImageView cvAmountCardShadow,
      ImageView imageChequeStatus, TextView labelRequestNumber,
      TextView textAmount, TextView textRequestNumber,
      View viewBackgroundDate) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.card = card;
    this.cardDate = cardDate;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.imageChequeStatus = imageChequeStatus;
    this.labelRequestNumber = labelRequestNumber;
    this.textAmount = textAmount;
    this.textRequestNumber = textRequestNumber;
    this.viewBackgroundDate = viewBackgroundDate;
  }

  @Override
  public final View getRoot() {
    int step = flowParity + 15;
    flowCounter = step % 128;
    ConstraintLayout root;
    if (step % 2 != 0) {
      root = getRootLayout();
      int failure = 99 / 0;
    } else {
      root = getRootLayout();
    }
    int next = flowCounter + 17;
    flowParity = next % 128;
    return root;
  }

  /**
   * Returns rootView when the step sum is odd. In the trace from getRoot, 16 + 59 = 75 is odd, so
   * the stored layout is returned.
   */
  public final ConstraintLayout getRootLayout() {
    int step = flowCounter + 59;
    flowParity = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  // Decodes length characters of encodedChars, starting at offset, into out[0].
  private static void decodeString(int offset, char key, int length, Object[] out) {
    try {
      IntHolder index = new IntHolder();
      // A length of 0 skips both passes and stores a zero-length string in out[0].
      long[] values = new long[length];
      index.value = 0;
      Throwable error;
      while (true) {
        // Reached once the first pass has filled every position. index is reset so the second pass
        // can walk the same positions.
        if (index.value >= length) {
          char[] chars = new char[length];
          index.value = 0;
          while (true) {
            if (index.value >= length) {
              out[0] = new String(chars);
              return;
            }
            int step = decodeCounter + 111;
            decodeParity = step % 128;
            if (step % 2 == 0) {
              chars[index.value] = (char) (int) values[index.value];
              try {
                // No shown statement increments index.value in these loops. Progress therefore
                // depends on this reflective call, which receives the same IntHolder as both
                // arguments.
                Object[] args = {index, index};
                Object method = MethodLookup.findCached(-1087935850);
                if (method == null) {
                  int lookupOffset = View.MeasureSpec.getMode(0) + 414;
                  int lookupLength = 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                  char lookupKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                  byte nameOffset = (byte) -1;
                  byte nameLength = (byte) (nameOffset + 1);
                  method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, 21696264, false,
                      decodeName(nameOffset, nameLength, (byte) nameLength),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break;
              }
              int failure = 29 / 0;
              continue;
            }
            // The cast through int keeps the low 16 bits. For example, 0x10041 becomes the char
            // 0x0041.
            chars[index.value] = (char) (int) values[index.value];
            try {
              Object[] args = {index, index};
              Object method = MethodLookup.findCached(-1087935850);
              if (method == null) {
                int lookupOffset = android.os.Process.getGidForName("") + 415;
                int lookupLength = 10 - ExpandableListView.getPackedPositionType(0L);
                char lookupKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte nameOffset = (byte) -1;
                byte nameLength = (byte) (nameOffset + 1);
                method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, 21696264, false,
                    decodeName(nameOffset, nameLength, (byte) nameLength),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              break;
            }
          }
          break;
        }
        int step = decodeParity + 101;
        decodeCounter = step % 128;
        if (step % 2 != 0) {
          int position = index.value;
          char encoded = encodedChars[offset << position];
          long mixed;
          try {
            // The encoded char is widened to int and passed to the first method. Its long result
            // becomes mixed, which the second call combines with position, decodeKey and key.
            Object[] args = {(int) encoded};
            Object method = MethodLookup.findCached(-723015336);
            if (method == null) {
              int lookupOffset = 112 - (ViewConfiguration.getWindowTouchSlop() >> 8);
              int lookupLength = android.os.Process.getGidForName("") + 7;
              char lookupKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
              byte nameOffset = (byte) -1;
              byte nameLength = (byte) (nameOffset + 1);
              method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, 1787546822, false,
                  decodeName(nameOffset, nameLength, (byte) (nameLength + 2)),
                  new Class[]{int.class});
            }
            // A null or non-Long result fails the cast or unboxing inside the try, so it is
            // handled the same way as a failed call.
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break;
          }
          long positionValue = position;
          long keyValue = decodeKey;
          long decoded;
          try {
            // The arguments are filled from last to first. Their positions still match the
            // parameter list (long, long, long, int) given to lookup.
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = keyValue;
            args[1] = positionValue;
            args[0] = mixed;
            Object method = MethodLookup.findCached(-1106379734);
            if (method == null) {
              int lookupOffset = TextUtils.indexOf("", '0', 0, 0) + 536;
              int lookupLength = View.resolveSizeAndState(0, 0, 0) + 3;
              char lookupKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
              byte nameOffset = (byte) -1;
              byte nameLength = (byte) (nameOffset + 1);
              method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, 6396340, false,
                  decodeName(nameOffset, nameLength, (byte) (nameLength + 1)),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            decoded = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break;
          }
          values[position] = decoded;
          try {
            Object[] args = {index, index};
            Object method = MethodLookup.findCached(-1087935850);
            if (method == null) {
              int lookupOffset = ExpandableListView.getPackedPositionGroup(0L) + 414;
              long uptimeMillis = SystemClock.uptimeMillis();
              int lookupLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9;
              char lookupKey = (char) Color.argb(0, 0, 0, 0);
              byte nameOffset = (byte) -1;
              byte nameLength = (byte) (nameOffset + 1);
              method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, 21696264, false,
                  decodeName(nameOffset, nameLength, (byte) nameLength),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e1) {
            error = e1;
          }
        } else {
          // Even-step path: reads encodedChars at offset + position, then makes the same two calls
          // as the other branch.
          int position = index.value;
          char encoded = encodedChars[offset + position];
          long mixed;
          try {
            Object[] args = {(int) encoded};
            Object method = MethodLookup.findCached(-723015336);
            if (method == null) {
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              int lookupOffset = 113 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
              int lookupLength = (byte) KeyEvent.getModifierMetaStateMask() + 7;
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              char lookupKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                  + 1);
              byte nameOffset = (byte) -1;
              byte nameLength = (byte) (nameOffset + 1);
              method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, 1787546822, false,
                  decodeName(nameOffset, nameLength, (byte) (nameLength + 2)),
                  new Class[]{int.class});
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break;
          }
          long positionValue = position;
          long keyValue = decodeKey;
          long decoded;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = keyValue;
            args[1] = positionValue;
            args[0] = mixed;
            Object method = MethodLookup.findCached(-1106379734);
            if (method == null) {
              int lookupOffset = MotionEvent.axisFromString("") + 536;
              int lookupLength = 3 - Color.red(0);
              float maxVolume = AudioTrack.getMaxVolume();
              char lookupKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
              byte nameOffset = (byte) -1;
              byte nameLength = (byte) (nameOffset + 1);
              method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, 6396340, false,
                  decodeName(nameOffset, nameLength, (byte) (nameLength + 1)),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            decoded = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break;
          }
          values[position] = decoded;
          try {
            Object[] args = {index, index};
            Object method = MethodLookup.findCached(-1087935850);
            if (method == null) {
              int lookupOffset = 414 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
              int lookupLength = View.MeasureSpec.getSize(0) + 10;
              char lookupKey = (char) (android.os.Process.myTid() >> 22);
              byte nameOffset = (byte) -1;
              byte nameLength = (byte) (nameOffset + 1);
              method = MethodLookup.lookup(lookupOffset, lookupLength, lookupKey, 21696264, false,
                  decodeName(nameOffset, nameLength, (byte) nameLength),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e1) {
            error = e1;
          }
        }
        break;
      }
      // Method.invoke wraps an exception thrown by the called method in an
      // InvocationTargetException. Throwing the cause lets callers see the original exception.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // sneakyThrow rethrows any Throwable without a checked declaration. Its RuntimeException
      // return type lets the call stand in a throw statement.
      throw sneakyThrow(undeclared);
    }
  }

  public static ItemRepatriateFundsBinding inflate(LayoutInflater inflater) {
    // From the starting flowCounter of 0, step is 95, which is odd, so attachToParent is false.
    int step = flowCounter + 95;
    flowParity = step % 128;
    return inflate(inflater, null, step % 2 == 0);
  }

  public static ItemRepatriateFundsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = flowCounter + 35;
    flowParity = step % 128;
    View root;
    if (step % 2 == 0) {
      root = inflater.inflate(R.layout.item_repatriate_funds, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      // Inflated without attaching, so the returned root is the layout's own root view. It is
      // added to parent afterwards only when attachToParent is true.
      root = inflater.inflate(R.layout.item_repatriate_funds, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // bind either returns a complete binding or throws a NullPointerException naming the first
    // child it could not find.
    ItemRepatriateFundsBinding binding = bind(root);
    int next = flowParity + 99;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      int failure = 30 / 0;
    }
    return binding;
  }

  /**
   * Each lookup stores its ID in id before searching, so a break out of missingId leaves id set to
   * the first missing view. For example, if bank_name is found but card is not, id is R.id.card
   * and only that name is reported.
   */
  public static ItemRepatriateFundsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      int cardStep = flowCounter + 71;
      flowParity = cardStep % 128;

      id = R.id.card_date;
      View cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }
      // The nested binding does its own lookups inside card_date before the remaining IDs here are
      // checked.
      ItemDateViewBinding binding_cardDate = ItemDateViewBinding.bind(cardDate);

      id = R.id.cvAmountCardShadow;
      ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }
      int shadowStep = flowParity + 15;
      flowCounter = shadowStep % 128;

      id = R.id.image_cheque_status;
      ImageView imageChequeStatus;
      if (shadowStep % 2 != 0) {
        imageChequeStatus = ViewBindings.findChildViewById(rootView, id);
        int failure = 14 / 0;
        if (imageChequeStatus == null) {
          break missingId;
        }
      } else {
        // The even branch does a plain lookup, like the other children.
        imageChequeStatus = ViewBindings.findChildViewById(rootView, id);
        if (imageChequeStatus == null) {
          break missingId;
        }
      }

      id = R.id.label_request_number;
      TextView labelRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelRequestNumber == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }
      int amountStep = flowParity + 63;
      flowCounter = amountStep % 128;

      id = R.id.text_request_number;
      TextView textRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (textRequestNumber == null) {
        break missingId;
      }
      int requestStep = flowCounter + 93;
      flowParity = requestStep % 128;

      id = R.id.view_background_date;
      View viewBackgroundDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundDate == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemRepatriateFundsBinding((ConstraintLayout) rootView, bankName, card,
          binding_cardDate, cvAmountCardShadow, imageChequeStatus, labelRequestNumber, textAmount, textRequestNumber,
          viewBackgroundDate);
    }
    // getResourceName returns the full name in the form package:type/entry, which becomes the end
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int offset = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
    char key = (char) Color.argb(0, 0, 0, 0);
    int length = TextUtils.indexOf("", '0', 0) + 32;
    Object[] decoded = new Object[1];
    decodeString(offset, key, length, decoded);
    // The decoded prefix is interned and joined to the resource name, so the message reads as that
    // prefix followed by the missing view's name.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Builds a method name from nameBytes.
  private static String decodeName(byte offset, short lengthFactor, byte base) {
    // The first output byte is 109 - 2 * base, and the result has 1 - 2 * lengthFactor bytes. For
    // example, a lengthFactor of -2 gives 5 bytes. A lengthFactor of 1 or more gives a negative
    // size, which throws NegativeArraySizeException.
    int value = 109 - base * 2;
    byte[] source = nameBytes;
    int length = 1 - lengthFactor * 2;
    int position = offset + 4;
    byte[] result = new byte[length];
    int written;
    // With no source array, the starting value is raised by length. written starts at 0 either
    // way.
    if (source == null) {
      value += length;
      written = 0;
    } else {
      written = 0;
    }
    // A byte is written before the length check, so each call produces at least one byte. position
    // is incremented before it is read.
    while (true) {
      position++;
      int next = written + 1;
      result[written] = (byte) value;
      if (next == length) {
        // The hibyte constructor maps each byte to a char in 0..255 with a zero high byte, so no
        // charset is involved.
        return new String(result, 0);
      }
      value += source[position];
      written = next;
    }
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original Throwable is thrown unchanged. Because T is
    // inferred at the call site, no checked exception has to be declared.
    throw (T) thrown;
  }
}
