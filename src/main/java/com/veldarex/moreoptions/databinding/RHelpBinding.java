/*
 * Inflates the r_help layout, finds five child views by id and keeps them with the layout's root
 * ConstraintLayout as typed fields. The one-argument inflate calls the three-argument one, which
 * calls bind, and bind alone calls the private constructor. getRoot, inflate and bind also advance
 * the shared static counters flowState and flowStateAlt modulo 128, and each counter's parity
 * picks a branch. When a view is missing, bind gets a message prefix from decodeText, adds the
 * missing id's resource name and throws NullPointerException. decodeText runs pairs of chars
 * through 16 rounds of reflected calls, and decodeString builds the names passed to the method
 * loader.
 */
package com.veldarex.moreoptions.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.moreoptions.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class RHelpBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind after a cast to ConstraintLayout, so the layout's top
   * view must be a ConstraintLayout or bind throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final CardView20r rootLayout;

  public final AppCompatTextView tvAnswer;

  public final AppCompatTextView tvAnswerDetail;

  public final AppCompatTextView tvHeading;

  public final AppCompatTextView tvQuesstion;

  /**
   * Private, so every instance comes from bind and only after each of the five lookups returned a
   * non-null view.
   */
  private RHelpBinding(ConstraintLayout rootView, CardView20r rootLayout,
      AppCompatTextView tvAnswer, AppCompatTextView tvAnswerDetail,
      AppCompatTextView tvHeading, AppCompatTextView tvQuesstion) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvAnswer = tvAnswer;
    this.tvAnswerDetail = tvAnswerDetail;
    this.tvHeading = tvHeading;
    this.tvQuesstion = tvQuesstion;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Adds 89 to flowState and stores the result modulo 128 in flowStateAlt, so with flowState at
    // 0 flowStateAlt becomes 89.
    int counter = flowState + 89;
    flowStateAlt = counter % 128;
    int parity = counter % 2;
    ConstraintLayout root = this.rootView;
    if (parity == 0) {
      int junk = 77 / 0;
    }
    return root;
  }

  public static RHelpBinding inflate(LayoutInflater inflater) {
    int counter = flowState + 23;
    flowStateAlt = counter % 128;
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    RHelpBinding binding = inflate(inflater, null, false);
    counter = flowState + 111;
    flowStateAlt = counter % 128;
    if (counter % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  public static RHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, because with true inflate returns parent rather
    // than the layout's root, and bind would then search and cast the wrong view; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.r_help, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
      int attachCounter = flowStateAlt + 33;
      flowState = attachCounter % 128;
    }
    RHelpBinding binding = bind(root);
    int counter = flowState + 13;
    flowStateAlt = counter % 128;
    if (counter % 2 == 0) {
      int junk = 69 / 0;
    }
    return binding;
  }

  public static RHelpBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id it searched
    // for, so the code after the block can name the missing view.
    missingId: {
      id = R.id.rootLayout;
      CardView20r rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // Same counter step as elsewhere: flowState plus 27, kept modulo 128, with its parity
      // choosing the branch.
      int answerCounter = flowState + 27;
      flowStateAlt = answerCounter % 128;
      if (answerCounter % 2 == 0) {
        AppCompatTextView detail = ViewBindings.findChildViewById(rootView, R.id.tv_answer_detail);
        throw null;
      }

      id = R.id.tv_answer_detail;
      AppCompatTextView tvAnswerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetail == null) {
        break missingId;
      }

      int detailCounter = flowStateAlt + 7;
      flowState = detailCounter % 128;

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      int headingCounter = flowStateAlt + 67;
      flowState = headingCounter % 128;
      AppCompatTextView tvQuesstion;
      if (headingCounter % 2 != 0) {
        id = R.id.tv_quesstion;
        tvQuesstion = ViewBindings.findChildViewById(rootView, id);
        int junk = 49 / 0;
        if (tvQuesstion == null) {
          break missingId;
        }
      } else {
        id = R.id.tv_quesstion;
        tvQuesstion = ViewBindings.findChildViewById(rootView, id);
        if (tvQuesstion == null) {
          break missingId;
        }
      }

      // Reached only when all five lookups returned a view.
      return new RHelpBinding((ConstraintLayout) rootView, rootLayout, tvAnswer, tvAnswerDetail,
          tvHeading, tvQuesstion);
    }
    // getResourceName gives the full resource name of the missing id, and it is appended to the
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    int length = TextUtils.lastIndexOf("", '0') + 32;
    char[] encoded = {};
    Object[] result = new Object[1];
    // decodeText returns nothing and passes its string back through result[0].
    decodeText(length, encoded, result);
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * altCounterA and altCounterB are used only by decodeText, and flowState and flowStateAlt only
   * by the binding methods; each is rewritten modulo 128.
   */
  private static final int KEY_SEED = 182;
  private static int altCounterA = 0;
  private static int altCounterB = 1;
  private static int flowState = 0;
  private static int flowStateAlt = 1;
  /**
   * The first half of each round in decodeText uses keyThree and keyFour, and the second half uses
   * keyOne and keyTwo.
   */
  private static char keyOne = '\u72ca';
  private static char keyTwo = '\u1f9f';
  private static char keyThree = '\u02b2';
  private static char keyFour = '\uc4c4';
  private static final byte[] encodedData = {};

  // Decodes the text two chars at a time in 16 rounds, using helper methods loaded via reflection.
  private static void decodeText(int amount, char[] encoded, Object[] result) {
    try {
      CounterHolder holder = new CounterHolder();
      // Chars are read and written at index and index + 1, so encoded needs an even length or
      // encoded[index + 1] goes out of bounds.
      char[] decoded = new char[encoded.length];
      holder.index = 0;
      char[] pair = new char[2];
      // Nothing in this method moves holder.index, and the loop ends only when the reflected call
      // that gets holder moves it up to encoded.length.
      while (holder.index < encoded.length) {
        int counter = altCounterB + 71;
        altCounterA = counter % 128;
        pair[0] = encoded[holder.index];
        pair[1] = encoded[holder.index + 1];
        // sum starts at 58224 and drops by 40503 after each round, so after 16 rounds it is 58224
        // - 648048 = -589824.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          step: {
            if (round < 16) {
              int roundCounter = altCounterB + 17;
              altCounterA = roundCounter % 128;
              char low = pair[1];
              char high = pair[0];
              // Because + binds tighter than ^, this is (high + sum) XOR ((high << 4) + the folded
              // key).
              int mixed = high + sum ^ (high << 4) + (char) (int) (keyThree ^ 0x6ca76092893fc2dL);
              int shifted = high >>> 5;
              char key = keyFour;
              char next;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) low;
                // A cached method is used when lookupMethod finds one, and loadMethod runs only
                // when it returns null, with arguments built from platform calls on fixed inputs.
                Object method = MethodLookup.lookupMethod(-1840227751);
                if (method == null) {
                  int offset = ExpandableListView.getPackedPositionChild(0L) + 393;
                  int length = (ViewConfiguration.getScrollBarSize() >> 8) + 10;
                  long packed = ExpandableListView.getPackedPositionForGroup(0);
                  // Maps the sign of packed to -1, 0 or 1 before adding the base value.
                  char seed = (char) ((packed < 0L ? -1
                      : packed == 0L ? 0 : 1) + 52783);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.loadMethod(offset, length, seed, 742145991, false,
                      decodeString(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                next = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break step;
              }
              // Stores the new low char before the second half, so that half mixes the updated
              // value.
              pair[1] = next;
              char first = pair[0];
              int mixedNext = next + sum
                  ^ (next << 4) + (char) (int) (keyOne ^ 0x6ca76092893fc2dL);
              int shiftedNext = next >>> 5;
              char keyNext = keyTwo;
              char nextFirst;
              try {
                Object[] args = new Object[4];
                args[3] = (int) keyNext;
                args[2] = shiftedNext;
                args[1] = mixedNext;
                args[0] = (int) first;
                Object method = MethodLookup.lookupMethod(-1840227751);
                if (method == null) {
                  int offset = View.resolveSizeAndState(0, 0, 0) + 392;
                  int length = 10 - TextUtils.getTrimmedLength("");
                  char seed = (char) (View.resolveSizeAndState(0, 0, 0) + 52783);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.loadMethod(offset, length, seed, 742145991, false,
                      decodeString(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                nextFirst = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break step;
              }
              pair[0] = nextFirst;
              // sum steps down only after both halves of a round have run.
              sum -= 40503;
              round++;
              continue;
            }
            // After the 16th round the finished pair goes into the same two slots it was read
            // from.
            decoded[holder.index] = pair[0];
            decoded[holder.index + 1] = pair[1];
            try {
              Object[] args = {holder, holder};
              Object method = MethodLookup.lookupMethod(874239138);
              if (method == null) {
                int offset = KeyEvent.getDeadChar(0, 0) + 408;
                int length = 6 - Color.blue(0);
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                char seed = (char) ((packed < 0L ? -1
                    : packed == 0L ? 0 : 1) + 1);
                byte one = (byte) 1;
                byte zero = (byte) (one - 1);
                method = MethodLookup.loadMethod(offset, length, seed, -1971867332, false,
                    decodeString(one, zero, (byte) zero),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break step;
            }
            int doneCounter = altCounterB + 39;
            altCounterA = doneCounter % 128;
            break;
          }
          // Method.invoke wraps an exception from the target in InvocationTargetException, so
          // getCause gives the caller the original; failures without a cause, such as a failed
          // lookup or cast, are thrown as they are.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // amount sets how many chars of decoded go into the string.
      result[0] = new String(decoded, 0, amount);
    } catch (Throwable thrown) {
      // Lets checked exceptions out without a throws clause, and the leading throw tells the
      // compiler this path ends here.
      throw rethrowUnchecked(thrown);
    }
  }

  private static String decodeString(short startIndex, byte lengthOffset, short keyOffset) {
    // The output is 2 * keyOffset + 1 bytes long, its first byte is 3 * startIndex + 118, and
    // reading starts at encodedData[3 * lengthOffset + 4].
    int sum = startIndex * 3 + 118;
    int decryptedLength = keyOffset * 2 + 1;
    int sourceIdx = lengthOffset * 3 + 4;
    byte[] src = encodedData;
    byte[] str = new byte[decryptedLength];
    int count = 0;
    if (src == null) {
      sum = decryptedLength + sourceIdx;
      sourceIdx++;
    }
    while (true) {
      int next = count + 1;
      // Each byte is stored before the length check, so exactly decryptedLength bytes are written
      // and src is read one time fewer.
      str[count] = (byte) sum;
      if (next == decryptedLength) {
        // This String constructor makes each char as (0 << 8) | (byte & 0xff), one char per byte.
        return new String(str, 0);
      }
      sum += src[sourceIdx];
      sourceIdx++;
      count = next;
    }
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown unchanged.
    throw (T) thrown;
  }

}
