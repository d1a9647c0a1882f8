/*
 * Holds typed references to the views of the device management fragment layout. The two inflate
 * methods inflate the layout resource and pass the resulting view to bind, which looks up each
 * required child by id and hands them to the private constructor. If a child is missing, bind
 * builds its error message with decodeString, which resolves its per-round helpers reflectively
 * through MethodLookup, with names built by decodeName, and then throws a NullPointerException
 * naming the missing resource. Static int fields shared by all instances are advanced modulo 128
 * by the getters, the inflate methods, bind and decodeString.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentDeviceManagmnetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView20r cardInternetBanking;

  @NonNull
  public final CardView20r cardMyWatch;

  @NonNull
  public final CardView20r cardTouchId;

  @NonNull
  public final ConstraintLayout internetBanking;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ConstraintLayout myWatch;

  @NonNull
  public final ConstraintLayout touchId;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  /**
   * Source of the per-step deltas read by decodeName, which indexes it from a position derived
   * from its start argument.
   */
  private static final byte[] DECODE_TABLE = {};

  private static final int DECODE_BASE;

  /**
   * decodeCount and decodeStep are read and rewritten by decodeString as sums taken modulo 128, so
   * decodeStep stays in 0..127.
   */
  private static int decodeCount;

  private static int decodeStep;

  /**
   * rfVolume and rfStep start at 0 and 1, and every update stores a positive sum modulo 128,
   * keeping both in 0..127.
   */
  private static int rfVolume;

  private static int rfStep;

  /**
   * The masks and keys feed each decodeString round: firstMask and firstKey go to the first
   * half-round, secondMask and secondKey to the second.
   */
  private static char secondMask;

  private static char secondKey;

  private static char firstMask;

  private static char firstKey;

  static {
    DECODE_BASE = 214;
    decodeCount = 0;
    decodeStep = 1;
    rfVolume = 0;
    rfStep = 1;
    secondMask = '\ufafb';
    secondKey = '\u9272';
    firstMask = '\u1730';
    firstKey = '\u5200';
  }

  // Decodes the char array in pairs, running 16 rounds of a reflectively resolved function on each pair.
  private static void decodeString(
          int length,
          char[] encoded,
          Object[] result
  ) {
    // Any failure, including checked exceptions from reflection, is passed to rethrow so the
    // method need not declare it.
    try {
      // Only the helper invoked after each pair receives counter, so the outer loop relies on that
      // call to advance counter.index.
      CounterHolder counter = new CounterHolder();
      // The output is as long as the input, but only the first length chars become the result.
      char[] decoded = new char[encoded.length];
      counter.index = 0;
      char[] pair = new char[2];
      int step = decodeCount + 117;
      decodeStep = step % 128;
      // Each pass reads index and index+1, so the input is expected to have even length; an odd
      // length would read past the end.
      while (counter.index < encoded.length) {
        pair[0] = encoded[counter.index];
        pair[1] = encoded[counter.index + 1];
        // sum is the per-pair round accumulator; it restarts at this value for every pair and
        // drops by 40503 after each of the 16 rounds.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable error;
          attempt: {
            // Each round first replaces pair[1] using pair[0], then replaces pair[0] using the new
            // pair[1], so the two halves alternate.
            if (round < 16) {
              char second = pair[1];
              char first = pair[0];
              // Java precedence makes this (first + sum) XOR ((first << 4) + masked constant); it
              // is passed to the helper along with first >>> 5, the key and the other char.
              int mixed = first + sum ^ (first << 4) + (char) (int) (firstMask ^ 0x6ca76092893fc2dL);
              int shifted = first >>> 5;
              char key = firstKey;
              char roundResult;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) second;
                // The helper is taken from MethodLookup's cache by id and is resolved with a
                // four-int signature and a name from decodeName only when the cache returns null.
                Object method = MethodLookup.cached(-1840227751);
                if (method == null) {
                  int offset = TextUtils.indexOf("", '0', 0, 0) + 393;
                  int size = View.MeasureSpec.getMode(0) + 10;
                  char lookupChar = (char) (52783 - TextUtils.indexOf("", "", 0, 0));
                  byte start = (byte) 0;
                  byte count = (byte) start;
                  method = MethodLookup.resolve(offset, size, lookupChar, 742145991, false,
                          decodeName(start, count, (byte) count),
                          new Class[]{int.class, int.class, int.class, int.class});
                }
                // The static helper is invoked with a null receiver, and its boxed Character
                // result is unboxed into the other half of the pair.
                roundResult = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Leaving the labelled block sends the failure to the shared unwrapping code after
                // it.
                error = e;
                break attempt;
              }
              // The new pair[1] must be stored before the second half-round, which mixes from it.
              pair[1] = roundResult;
              char current = pair[0];
              int mixedSecond = roundResult + sum
                      ^ (roundResult << 4) + (char) (int) (secondMask ^ 0x6ca76092893fc2dL);
              int shiftedSecond = roundResult >>> 5;
              char keySecond = secondKey;
              char roundResultSecond;
              try {
                Object[] args = new Object[4];
                args[3] = (int) keySecond;
                args[2] = shiftedSecond;
                args[1] = mixedSecond;
                args[0] = (int) current;
                Object method = MethodLookup.cached(-1840227751);
                if (method == null) {
                  int offset = 392 - TextUtils.getOffsetAfter("", 0);
                  int size = Color.red(0) + 10;
                  char lookupChar = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52783);
                  byte start = (byte) 0;
                  byte count = (byte) start;
                  method = MethodLookup.resolve(offset, size, lookupChar, 742145991, false,
                          decodeName(start, count, (byte) count),
                          new Class[]{int.class, int.class, int.class, int.class});
                }
                roundResultSecond = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break attempt;
              }
              pair[0] = roundResultSecond;
              // Updating sum and round completes one of the 16 rounds; continue re-enters the
              // labelled block with the updated pair.
              sum -= 40503;
              round++;
              int loopStep = decodeCount + 57;
              decodeStep = loopStep % 128;
              continue;
            }
            // Once all 16 rounds are done, the transformed pair is written to the same two
            // positions in the output.
            decoded[counter.index] = pair[0];
            decoded[counter.index + 1] = pair[1];
            try {
              // counter is passed as both arguments; this call moves the outer loop on to the next
              // pair.
              Object[] args = {counter, counter};
              Object method = MethodLookup.cached(874239138);
              if (method == null) {
                int offset = KeyEvent.getDeadChar(0, 0) + 408;
                int size = Color.green(0) + 6;
                char lookupChar = (char) View.getDefaultSize(0, 0);
                byte start = (byte) 0;
                byte count = (byte) start;
                method = MethodLookup.resolve(offset, size, lookupChar, -1971867332, false,
                        decodeName(start, count, (byte) (count + 1)),
                        new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Success leaves the inner loop for the next pair, so the code after the labelled
              // block runs only on failure.
              break;
            } catch (Throwable e) {
              error = e;
            }
          }
          // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so
          // the cause is rethrown when present; otherwise the original error propagates.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }

      // Only the first length chars are kept, so length must not exceed the decoded array's size.
      result[0] = new String(decoded, 0, length);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a string one byte at a time: each byte is the running value, and each later value
   * subtracts the next table entry, giving 1 - 2*count bytes in total.
   */
  private static String decodeName(
          byte start,
          byte count,
          int seed) {
    int doubled = count * 2;
    int value = seed * 3 + 118;
    byte[] table = DECODE_TABLE;
    // position starts at 4 - 2*start and moves forward one table entry for each byte after the
    // first.
    int position = 4 - start * 2;
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int index = -1;
    // A null table moves position forward by one and lowers the starting value by the old
    // position.
    if (table == null) {
      int next = position;
      next++;
      index = -1;
      value = -position + value;
      position = next;
    }
    while (true) {
      index++;
      bytes[index] = (byte) value;
      if (index == last) {
        // This String constructor fills each char's high byte with 0, so each byte becomes exactly
        // one char.
        return new String(bytes, 0);
      }
      byte delta = table[position];
      position++;
      value = -delta + value;
    }
  }

  /**
   * Satisfies ViewBinding by delegating to getRootLayout; the ConstraintLayout is returned as a
   * plain View.
   */
  @NonNull
  @Override
  public View getRoot() {
    int rfVolume1 = rfVolume + 7;
    rfStep = rfVolume1 % 128;
    ConstraintLayout root = this.getRootLayout();
    int rf2 = rfStep + 49;
    rfVolume = rf2 % 128;
    return root;
  }

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null.
   */
  private FragmentDeviceManagmnetBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull CardView20r cardInternetBanking,
          @NonNull CardView20r cardMyWatch,
          @NonNull CardView20r cardTouchId,
          @NonNull ConstraintLayout internetBanking,
          @NonNull ImageView ivIcon1,
          @NonNull ImageView ivIcon2,
          @NonNull ImageView ivIcon3,
          @NonNull ConstraintLayout myWatch,
          @NonNull ConstraintLayout touchId,
          @NonNull TextView tvName1,
          @NonNull TextView tvName2,
          @NonNull TextView tvName3) {
    this.rootView = rootView;
    this.cardInternetBanking = cardInternetBanking;
    this.cardMyWatch = cardMyWatch;
    this.cardTouchId = cardTouchId;
    this.internetBanking = internetBanking;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.myWatch = myWatch;
    this.touchId = touchId;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  /**
   * Gives callers the same rootView as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    int rfVolume1 = rfStep;
    int rf2 = rfVolume1 + 35;
    rfVolume = rf2 % 128;
    ConstraintLayout root = this.rootView;
    int rf4 = rfVolume1 + 67;
    rfVolume = rf4 % 128;
    if (rf4 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentDeviceManagmnetBinding inflate(@NonNull LayoutInflater inflater) {
    int step = rfStep + 13;
    rfVolume = step % 128;
    int parity = step % 2;
    FragmentDeviceManagmnetBinding binding = inflate(inflater, (ViewGroup) null, false);
    int rf4 = rfVolume + 17;
    rfStep = rf4 % 128;
    parity = rf4 % 2;
    return binding;
  }

  @NonNull
  public static FragmentDeviceManagmnetBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent) {
    // The inflater always gets attachToParent false and attaching is done below, so bind receives
    // the layout's own root rather than the parent.
    View view = inflater.inflate(R.layout.fragment_device_managmnet, parent, false);
    if (attachToParent) {
      int rfVolume1 = rfVolume + 85;
      rfStep = rfVolume1 % 128;
      int rf2 = rfVolume1 % 2;
      // parent must be non-null when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(view);
      int rf4 = rfStep + 117;
      rfVolume = rf4 % 128;
      rf2 = rf4 % 2;
    }

    return bind(view);
  }

  @NonNull
  public static FragmentDeviceManagmnetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so when a lookup returns null the error path reports
    // that view's resource name.
    int id = R.id.cardInternetBanking;
    CardView20r cardInternetBanking = (CardView20r) ViewBindings.findChildViewById(rootView,
            R.id.cardInternetBanking);
    // Any failed lookup ends up past this labelled block with id set; only a complete set of views
    // returns a binding.
    missingView: {
      if (cardInternetBanking != null) {
        int rfVolume1 = rfStep + 111;
        rfVolume = rfVolume1 % 128;
        CardView20r cardMyWatch;
        if (rfVolume1 % 2 != 0) {
          cardMyWatch = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cardMyWatch);
          int trap = 14 / 0;
          if (cardMyWatch == null) {
            id = R.id.cardMyWatch;
            break missingView;
          }
        } else {
          cardMyWatch = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cardMyWatch);
          if (cardMyWatch == null) {
            id = R.id.cardMyWatch;
            break missingView;
          }
        }
        id = R.id.cardTouchId;
        CardView20r cardTouchId = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cardTouchId);
        if (cardTouchId != null) {
          int rf2 = rfStep + 17;
          rfVolume = rf2 % 128;
          id = R.id.internetBanking;
          ConstraintLayout internetBanking = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                  R.id.internetBanking);
          if (internetBanking != null) {
            id = R.id.ivIcon1;
            ImageView ivIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon1);
            if (ivIcon1 != null) {
              id = R.id.ivIcon2;
              ImageView ivIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon2);
              if (ivIcon2 != null) {
                id = R.id.ivIcon3;
                ImageView ivIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon3);
                if (ivIcon3 != null) {
                  int rf3 = rfStep + 9;
                  rfVolume = rf3 % 128;
                  id = R.id.myWatch;
                  ConstraintLayout myWatch = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                          R.id.myWatch);
                  if (myWatch != null) {
                    id = R.id.touchId;
                    ConstraintLayout touchId = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                            R.id.touchId);
                    if (touchId != null) {
                      int rf4 = rfVolume + 53;
                      rfStep = rf4 % 128;
                      if (rf4 % 2 == 0) {
                        TextView tvName1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName1);
                        ((Object) null).hashCode();
                        throw null;
                      }
                      TextView tvName1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName1);
                      if (tvName1 != null) {
                        id = R.id.tvName2;
                        TextView tvName2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName2);
                        if (tvName2 != null) {
                          id = R.id.tvName3;
                          TextView tvName3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName3);
                          if (tvName3 != null) {
                            // The root itself is cast, so the layout's top-level element must be a
                            // ConstraintLayout.
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            return new FragmentDeviceManagmnetBinding(root, cardInternetBanking, cardMyWatch,
                                    cardTouchId, internetBanking, ivIcon1, ivIcon2, ivIcon3, myWatch, touchId,
                                    tvName1, tvName2, tvName3);
                          }
                        }
                      } else {
                        id = R.id.tvName1;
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

    // Reports the missing view by its resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    int length = 31 - TextUtils.indexOf("", "", 0, 0);
    char[] encoded = {};
    Object[] result = new Object[1];
    // The message prefix comes from decodeString and is interned before the missing resource's
    // name is appended.
    decodeString(length, encoded, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    // A missing view is reported as a NullPointerException, matching the @NonNull contract of the
    // fields.
    throw new NullPointerException(message);
  }

  /**
   * The unchecked cast to T lets a checked Throwable escape from methods that do not declare it;
   * the RuntimeException return type lets callers write throw rethrow(...) so flow analysis sees
   * the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
