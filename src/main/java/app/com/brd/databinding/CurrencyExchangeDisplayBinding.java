/*
 * Binds the views of the currency_exchange_display layout. inflate creates the view tree, adds it
 * to a parent if asked, and passes it to bind, which finds seven children by id and stores them in
 * final fields of a new instance; getRoot returns the ConstraintLayout root. If a child id is
 * absent, bind builds an error message with decodeString. decodeString resolves helper methods
 * through MethodLookup, with names built by decodeName, and bind then throws a
 * NullPointerException that ends with the missing resource name. getRoot, inflate and bind share
 * the flowCounter fields, and decodeString shares the decodeCounter fields; each update stores a
 * value modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class CurrencyExchangeDisplayBinding implements ViewBinding {
  /**
   * Byte source for decodeName; entry 0 also sets the name count and start at every lookup site in
   * decodeString.
   */
  private static final byte[] NAME_DATA = {};
  private static final int NAME_SEED;
  private static int decodeCounterA;
  /**
   * decodeString writes decodeCounterA from decodeCounterB, and the shown code only reads
   * decodeCounterB.
   */
  private static int decodeCounterB;
  /**
   * getRoot, inflate and bind pass these two back and forth. Each update adds a constant to one
   * counter and stores the sum modulo 128 in the other, so both stay within 0 to 127.
   */
  private static int flowCounterA;
  private static int flowCounterB;
  /**
   * Characters that decodeString reads, starting at its offset argument.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged as the third argument to the per-character mixing call in decodeString.
   */
  private static long decodeKey;

  /**
   * Returned by getRoot; bind sets it to the view it was given, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView buyLabel;

  public final TextView buyRate;

  public final TextView currencyName;

  public final ShapeableImageView payeeImageView;

  /**
   * Found by R.id.rootLayout among the root's descendants, so it is a different view from
   * rootView.
   */
  public final CardView20r rootLayout;

  public final TextView sellLabel;

  public final TextView sellRate;

  static {
    NAME_SEED = 19;
    decodeCounterA = 0;
    decodeCounterB = 1;
    flowCounterA = 0;
    flowCounterB = 1;
    encodedChars = new char[]{};
    decodeKey = -5189426900433962739L;
  }

  /**
   * Only bind calls this, and only after every view has been found non-null, so no field of a
   * built instance is null.
   */
  private CurrencyExchangeDisplayBinding(ConstraintLayout rootView,
      TextView buyLabel, TextView buyRate, TextView currencyName,
      ShapeableImageView payeeImageView, CardView20r rootLayout,
      TextView sellLabel, TextView sellRate) {
    this.rootView = rootView;
    this.buyLabel = buyLabel;
    this.buyRate = buyRate;
    this.currencyName = currencyName;
    this.payeeImageView = payeeImageView;
    this.rootLayout = rootLayout;
    this.sellLabel = sellLabel;
    this.sellRate = sellRate;
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Reads the counter into a local; only the local is advanced below.
    int counter = flowCounterA;
    int step = counter + 73;
    flowCounterB = step % 128;
    // With flowCounterA at its initial 0, step is 73, which is odd, and counter later becomes 53,
    // also odd, so rootView is returned.
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout rootView = this.rootView;
    counter += 53;
    flowCounterB = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the caller gets a detached tree and must add getRoot()
   * to a parent itself.
   */
  public static CurrencyExchangeDisplayBinding inflate(LayoutInflater inflater) {
    int step = flowCounterB + 119;
    flowCounterA = step % 128;
    CurrencyExchangeDisplayBinding binding = inflate(inflater, null, false);
    step = flowCounterA + 45;
    flowCounterB = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return binding;
  }

  public static CurrencyExchangeDisplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = flowCounterB + 65;
    flowCounterA = step % 128;
    int parity = step % 2;
    // Always inflates with attach set to false and adds the view below instead. LayoutInflater
    // returns the parent when it attaches, so this keeps the layout root as the view bind
    // receives.
    View root = inflater.inflate(R.layout.currency_exchange_display, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      step = flowCounterB + 123;
      flowCounterA = step % 128;
      parity = step % 2;
      parent.addView(root);
    }
    CurrencyExchangeDisplayBinding binding = bind(root);
    step = flowCounterA + 7;
    flowCounterB = step % 128;
    parity = step % 2;
    return binding;
  }

  // Decodes a string from encodedChars through reflectively resolved helper methods.
  private static void decodeString(int offset, char mask, int length, Object[] out) {
    try {
      IntHolder cursor = new IntHolder();
      // Holds one long per output character until every slot is filled; the second phase narrows
      // each one to a char.
      long[] decoded = new long[length];
      cursor.index = 0;
      // Each pass handles the character at cursor.index and ends with a reflective call given
      // cursor twice. That call is the only place the loop body passes cursor to other code, so
      // the loop ends only if that call moves cursor.index up to length.
      while (true) {
        Throwable failure;
        // Breaking out of this block with failure set jumps to the unwrap-and-rethrow after it.
        failed: {
          // Once every slot is filled, cursor restarts at zero and the longs become the result
          // string.
          if (cursor.index >= length) {
            char[] chars = new char[length];
            cursor.index = 0;
            while (true) {
              if (cursor.index >= length) {
                // The result goes into out[0] because the method returns void; callers read it
                // there and cast it to String.
                out[0] = new String(chars);
                return;
              }
              int step = decodeCounterB + 65;
              decodeCounterA = step % 128;
              // The cast keeps the low 16 bits of each decoded long; for example, 0x10041 becomes
              // 'A'.
              chars[cursor.index] = (char) (int) decoded[cursor.index];
              try {
                Object[] args = {cursor, cursor};
                // A cached Method is looked up by key and resolved only on a miss. The same key
                // and resolve id appear at every site that advances cursor, so they all call one
                // method.
                Object method = MethodLookup.cached(-1087935850);
                if (method == null) {
                  double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  int lookupIndex = (quartSec > 0.0 ? 1
                      : quartSec == 0.0 ? 0 : -1) + 414;
                  long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  int lookupLength = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)
                      + 9;
                  char lookupChar = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                  byte nameCount = (byte) (NAME_DATA[0] - 1);
                  byte nameStart = (byte) nameCount;
                  method = MethodLookup.resolve(lookupIndex, lookupLength, lookupChar, 21696264, false,
                      decodeName(nameCount, nameStart, (byte) nameStart),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // In this phase a failure leaves only the inner loop, with failure set for the
                // unwrap below.
                failure = e;
                break;
              }
            }
          } else {
            int step = decodeCounterB + 33;
            decodeCounterA = step % 128;
            // The parity of decodeCounterB + 33 picks one of two forms of the per-character work.
            // With decodeCounterB at its initial 1 the sum is 34, which is even, so the form after
            // this block runs.
            if (step % 2 != 0) {
              int index = cursor.index;
              char encoded = encodedChars[offset >> index];
              long code;
              try {
                Object[] args = {(int) encoded};
                Object method = MethodLookup.cached(-723015336);
                if (method == null) {
                  int lookupIndex = 112 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                  long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                  int lookupLength = 7 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                  char lookupChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
                  byte nameCount = (byte) (NAME_DATA[0] - 1);
                  byte nameStart = (byte) (nameCount + 2);
                  method = MethodLookup.resolve(lookupIndex, lookupLength, lookupChar, 1787546822, false,
                      decodeName(nameCount, nameStart, (byte) (nameStart - 2)), new Class[]{int.class});
                }
                // The resolved method takes the character as an int and must return a Long. The
                // unboxing cast throws ClassCastException or NullPointerException if it returns
                // anything else.
                code = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Method.invoke wraps the target's exceptions in InvocationTargetException, so the
                // cause, when present, is thrown to surface the target's own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              long position = index;
              long baseKey = decodeKey;
              long mixed;
              try {
                // The arguments are filled from the last index down, but their order matches the
                // parameter types (long, long, long, int) given to resolve: code, position,
                // decodeKey, mask.
                Object[] args = new Object[4];
                args[3] = (int) mask;
                args[2] = baseKey;
                args[1] = position;
                args[0] = code;
                Object method = MethodLookup.cached(-1106379734);
                if (method == null) {
                  int lookupIndex = 535 - KeyEvent.keyCodeFromString("");
                  // Color.red(0) is 0, so this lookup uses length 3.
                  int lookupLength = 3 - Color.red(0);
                  char lookupChar = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                  byte nameCount = NAME_DATA[0];
                  byte nameStart = (byte) nameCount;
                  method = MethodLookup.resolve(lookupIndex, lookupLength, lookupChar, 6396340, false,
                      decodeName((byte) (nameCount - 1), nameStart, (byte) (nameStart - 1)),
                      new Class[]{long.class, long.class, long.class, int.class});
                }
                mixed = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              decoded[index] = mixed;
              try {
                Object[] args = {cursor, cursor};
                Object method = MethodLookup.cached(-1087935850);
                if (method == null) {
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  int lookupIndex = 414 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                  int lookupLength = View.getDefaultSize(0, 0) + 10;
                  char lookupChar = (char) (android.os.Process.myTid() >> 22);
                  byte nameCount = (byte) (NAME_DATA[0] - 1);
                  byte nameStart = (byte) nameCount;
                  method = MethodLookup.resolve(lookupIndex, lookupLength, lookupChar, 21696264, false,
                      decodeName(nameCount, nameStart, (byte) nameStart),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
            }
            int index = cursor.index;
            // Reads encodedChars at offset plus cursor.index, so offset + length must not exceed
            // encodedChars.length, or this throws ArrayIndexOutOfBoundsException.
            char encoded = encodedChars[offset + index];
            long code;
            try {
              Object[] args = {(int) encoded};
              Object method = MethodLookup.cached(-723015336);
              if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                int lookupIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 112;
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int lookupLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 5;
                char lookupChar = (char) TextUtils.indexOf("", "");
                byte nameCount = (byte) (NAME_DATA[0] - 1);
                byte nameStart = (byte) (nameCount + 2);
                method = MethodLookup.resolve(lookupIndex, lookupLength, lookupChar, 1787546822, false,
                    decodeName(nameCount, nameStart, (byte) (nameStart - 2)), new Class[]{int.class});
              }
              code = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            // The position is widened to long and passed with decodeKey and the caller's mask, the
            // same argument order as the other mixing site.
            long position = index;
            long baseKey = decodeKey;
            long mixed;
            try {
              Object[] args = new Object[4];
              args[3] = (int) mask;
              args[2] = baseKey;
              args[1] = position;
              args[0] = code;
              Object method = MethodLookup.cached(-1106379734);
              if (method == null) {
                // Color.argb(0, 0, 0, 0) is 0, which leaves lookupIndex at 535.
                int lookupIndex = Color.argb(0, 0, 0, 0) + 535;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int lookupLength = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 2;
                char lookupChar = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                byte nameCount = NAME_DATA[0];
                byte nameStart = (byte) nameCount;
                method = MethodLookup.resolve(lookupIndex, lookupLength, lookupChar, 6396340, false,
                    decodeName((byte) (nameCount - 1), nameStart, (byte) (nameStart - 1)),
                    new Class[]{long.class, long.class, long.class, int.class});
              }
              mixed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            decoded[index] = mixed;
            try {
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.cached(-1087935850);
              if (method == null) {
                int lookupIndex = 414 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int lookupLength = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                float complexValue = TypedValue.complexToFloat(0);
                char lookupChar = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                byte nameCount = (byte) (NAME_DATA[0] - 1);
                byte nameStart = (byte) nameCount;
                method = MethodLookup.resolve(lookupIndex, lookupLength, lookupChar, 21696264, false,
                    decodeName(nameCount, nameStart, (byte) nameStart),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // The next pass starts only after the cursor call returns normally; an exception
              // instead falls through with failure set.
              continue;
            } catch (Throwable e) {
              failure = e;
            }
          }
        }
        // Reached only with failure set. An InvocationTargetException's cause is thrown in its
        // place; otherwise the throwable itself is thrown.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
    } catch (Throwable undeclared) {
      // Sends any throwable, checked ones included, through rethrow, so the method needs no throws
      // clause.
      throw rethrow(undeclared);
    }
  }

  public static CurrencyExchangeDisplayBinding bind(View rootView) {
    int step;
    int parity;
    int id;
    // Each lookup stores its id in id before searching, so a break from this block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.buy_label;
      // findChildViewById searches the root's children rather than the root itself, and returns
      // null when the id is absent.
      TextView buyLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyLabel == null) {
        break missingId;
      }

      step = flowCounterB + 123;
      flowCounterA = step % 128;
      if (step % 2 != 0) {
        TextView buyRateProbe = ViewBindings.findChildViewById(rootView, R.id.buy_rate);
        throw null;
      }
      id = R.id.buy_rate;
      TextView buyRate = ViewBindings.findChildViewById(rootView, id);
      if (buyRate == null) {
        break missingId;
      }

      step = flowCounterA + 27;
      flowCounterB = step % 128;
      parity = step % 2;
      id = R.id.currency_name;
      TextView currencyName = ViewBindings.findChildViewById(rootView, id);
      if (currencyName == null) {
        break missingId;
      }

      id = R.id.payee_image_view;
      ShapeableImageView payeeImageView = ViewBindings.findChildViewById(rootView, id);
      if (payeeImageView == null) {
        break missingId;
      }

      step = flowCounterB + 81;
      flowCounterA = step % 128;
      parity = step % 2;
      id = R.id.rootLayout;
      CardView20r rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sell_label;
      TextView sellLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellLabel == null) {
        break missingId;
      }

      step = flowCounterA + 81;
      flowCounterB = step % 128;
      if (step % 2 == 0) {
        TextView sellRateProbe = ViewBindings.findChildViewById(rootView, R.id.sell_rate);
        throw null;
      }
      id = R.id.sell_rate;
      TextView sellRate = ViewBindings.findChildViewById(rootView, id);
      if (sellRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new CurrencyExchangeDisplayBinding((ConstraintLayout) rootView, buyLabel, buyRate,
          currencyName, payeeImageView, rootLayout, sellLabel, sellRate);
    }
    // getResourceName gives the full package:type/entry name of the missing id, and the message
    // gets it appended.
    String missingId = rootView.getResources().getResourceName(id);
    int offset = KeyEvent.normalizeMetaState(0);
    char mask = (char) (34282 - (ViewConfiguration.getEdgeSlop() >> 16));
    int length = 30 - TextUtils.lastIndexOf("", '0', 0);
    Object[] decodedOut = new Object[1];
    // decodeString writes the message text into decodedOut[0].
    decodeString(offset, mask, length, decodedOut);
    // intern returns the pooled copy, and concat appends the resource name, so the message ends
    // with the missing id.
    String message = ((String) decodedOut[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Builds a method name from NAME_DATA for the reflective lookups.
  private static String decodeName(short count, short start, int index) {
    // pos starts one below the first NAME_DATA index read, because the loop increments it before
    // reading. For example, index 1 gives pos 1, so data[2] is read first.
    int pos = 3 - index * 2;
    // The output is count * 4 + 1 bytes long; count 2 gives 9 bytes.
    int last = count * 4;
    // The first byte is 109 - 2 * start. Each later byte is the previous value minus the next
    // NAME_DATA entry, cut to a byte when stored.
    int value = 109 - start * 2;
    byte[] data = NAME_DATA;
    byte[] out = new byte[last + 1];
    int n;
    if (data == null) {
      value += -pos;
      n = 0;
    } else {
      n = 0;
    }
    while (true) {
      pos++;
      out[n] = (byte) value;
      // Returns after writing index last, so last + 1 bytes are written and last entries of
      // NAME_DATA are read.
      if (n == last) {
        // String(byte[], int) with high byte 0 maps each byte b to the char b & 0xFF, without a
        // charset.
        return new String(out, 0);
      }
      n++;
      value += -data[pos];
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable leaves unchanged even when it is checked. The
    // RuntimeException return type lets callers write throw rethrow(x), so the compiler treats the
    // call as ending that path.
    throw (T) thrown;
  }
}
