/*
 * View binding for a fragment layout, holding one typed reference per child view that the layout
 * must contain. Callers go through inflate, which inflates the layout and calls bind; bind looks
 * up each child by id and hands the results to the private constructor. Before returning the root
 * view, getRoot runs a hash check over a value fetched through reflection and falls back to a
 * second reflective check after ten mismatches. decodeChars turns char arrays into the class
 * names, method names and error text used by getRoot and bind. The static counters
 * frameIndex/frameStep and stateSlotA/stateSlotB are rewritten throughout as (other + constant) %
 * 128, which keeps them in 0..127.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentChooseWHTStatementBinding implements ViewBinding {

  /**
   * Holds the same ConstraintLayout as rootView, because bind passes the inflated root for both
   * constructor arguments.
   */
  public final ConstraintLayout clRoot;

  public final CardView20r creditCard;

  public final TextView creditCardTitle;

  public final ImageView cvAmountCardShadow;

  public final ImageView cvShadow;

  public final CardView20r depositAccounts;

  public final TextView depositAccountsTitle;

  public final ConstraintLayout layoutCreditCard;

  public final RecyclerView rvCategories;

  private static final byte[] decodeTableA = {};

  /**
   * Together with stateSlotB, updated only by decodeChars through the same modulo-128 stepping as
   * the frame counters.
   */
  private static int stateSlotA = 0;

  private static final byte[] decodeTableB = {};

  private static int stateSlotB = 1;

  /**
   * The four charKey fields are the round keys for decodeChars. charKeyA and charKeyC are XORed
   * with a long constant and cut to their low 16 bits, while charKeyB and charKeyD are passed as
   * they are.
   */
  private static char charKeyB = 14422;

  private static char charKeyD = 63822;

  private static char charKeyC = 13377;

  private static char charKeyA = 55660;

  private static int frameIndex = 0;

  private static int frameStep = 1;

  private static final int decodeKey = 88;

  private static final int decodeOffset = 31;

  /**
   * The view returned by getRoot, and the inflated layout root that bind was given.
   */
  private final ConstraintLayout rootView;

  // Compares a reflectively computed hash with a stored value before handing out the root view.
  public final ConstraintLayout getRoot() {
    try {
      // The expected hash is read from a static int field. The field comes from the cache first,
      // and resolve is called only when lookup returns null.
      Object cachedField = MethodLookup.lookup(1540138974);
      int expectedHash = ((Field) (cachedField == null
          ? MethodLookup.resolve(MotionEvent.axisFromString("") + 7,
          6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) View.MeasureSpec.getSize(0),
          -442449344, false, "ArtificialStackFrames", null) : cachedField)).getInt(null);
      int classNameLength = 22 - TextUtils.indexOf("", "", 0);
      char[] classNameData = {};
      Object[] classNameOut = new Object[1];
      decodeChars(classNameLength, classNameData, classNameOut);
      // The loaded class provides a static no-argument method whose long result seeds the hash
      // loop below.
      Class<?> sourceClass = Class.forName(((String) classNameOut[0]).intern());
      int methodNameLength = TextUtils.getOffsetAfter("", 0) + 15;
      char[] methodNameData = {};
      Object[] methodNameOut = new Object[1];
      decodeChars(methodNameLength, methodNameData, methodNameOut);
      // Clearing the low 10 bits makes base a multiple of 1024, so each failed attempt below,
      // which subtracts 1024, steps to the next aligned value.
      long base = ((Long) sourceClass.getDeclaredMethod(((String) methodNameOut[0]).intern()).invoke(null)).longValue() & ~0x3ffL;
      int identityHashCode = System.identityHashCode(this);
      long factor = 449;
      long allBits = -1;
      long maskA = (allBits ^ 0xd9ff51bfaaa914aL | 0xfb23e5379307ccffL) ^ allBits;
      long maskB = allBits ^ 0xfb23e5379307ccffL;
      long identity = identityHashCode;
      // The seed mixes this object's identity hash with fixed constants through mask arithmetic,
      // so it can differ between binding instances.
      long seed = 450 * 981772744308461898L + -448 * -350184319152042753L
          + (maskA | (maskB | 0xd9ff51bfaaa914aL | identity) ^ allBits) * factor + -1347 * maskA
          + factor * (maskA | (maskB | identity ^ allBits | 0xd9ff51bfaaa914aL) ^ allBits);
      // Up to ten attempts compare a hash of (base, seed) with expectedHash. A match returns the
      // root at once, and ten mismatches fall through to the else branch.
      int attempt = 0;
      while (true) {
        if (attempt != 10) {
          int step = frameIndex + 93;
          frameStep = step % 128;
          Object hashField = MethodLookup.lookup(835721150);
          if (hashField == null) {
            hashField = MethodLookup.resolve(ViewConfiguration.getTapTimeout() >> 16,
                TextUtils.indexOf("", "") + 6, (char) Color.blue(0), -1883475424, false,
                "ArtificialStackFrames", null);
          }
          // The starting hash value is read from a second static field, resolved the same way as
          // the first.
          int hash = ((Field) hashField).getInt(null);
          long value = base;
          int pass = 0;
          while (true) {
            int innerStep = frameIndex + 85;
            frameStep = innerStep % 128;
            // Each step computes hash * 65599 + one byte, since (hash << 6) + (hash << 16) - hash
            // equals hash * (64 + 65536 - 1). The byte is taken at bit shifts 0 to 7, so the bytes
            // overlap and do not cover the whole long.
            for (int shift = 0; shift != 8; shift++) {
              hash = ((int) (value >> shift) & 0xff) + (hash << 6) + (hash << 16) - hash;
            }
            // There are two passes: the first folds in base, and the second, after value is set to
            // seed, folds in the seed. The hash carries over between them.
            if (pass != 0) {
              break;
            }
            pass++;
            value = seed;
          }
          if (hash != expectedHash) {
            // On a mismatch the candidate base moves down by 1024 and the outer loop tries again
            // with a fresh starting hash.
            base -= 1024L;
            attempt++;
            continue;
          }
        } else {
          int checkClassLength = 16 - ExpandableListView.getPackedPositionGroup(0L);
          char[] checkClassData = {};
          Object[] checkClassOut = new Object[1];
          decodeChars(checkClassLength, checkClassData, checkClassOut);
          Class<?> checkClass = Class.forName(((String) checkClassOut[0]).intern());
          int checkMethodLength = TextUtils.getTrimmedLength("") + 16;
          char[] checkMethodData = {};
          Object[] checkMethodOut = new Object[1];
          decodeChars(checkMethodLength, checkMethodData, checkMethodOut);
          // A static method taking one Object is called on this binding, and its int result
          // becomes the first argument of the report call.
          int checkValue = ((Integer) checkClass.getMethod(((String) checkMethodOut[0]).intern(), Object.class).invoke(null, this))
              .intValue();
          Object[] report;
          try {
            Object[] args = new Object[3];
            args[2] = -2113801679;
            args[1] = 0;
            args[0] = checkValue;
            Object method = MethodLookup.lookup(657497009);
            if (method == null) {
              int resolveA = 154 - TextUtils.getTrimmedLength("");
              int resolveB = 6 - Color.argb(0, 0, 0, 0);
              char resolveKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 62043);
              byte seedByte = (byte) decodeTableA[14];
              byte seedByteCopy = (byte) seedByte;
              Object[] nameOut = new Object[1];
              decodeStringInto(seedByte, seedByteCopy, (byte) seedByteCopy, nameOut);
              // The method name comes from decodeStringInto, seeded from decodeTableA. The
              // resolved method takes three ints.
              method = MethodLookup.resolve(resolveA, resolveB, resolveKey, -1721958865, false, (String) nameOut[0],
                  new Class[]{int.class, int.class, int.class});
            }
            report = (Object[]) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The report is read as an array in which slots 0 and 3 hold int arrays to compare and
          // slot 1 holds a string array.
          int expected = ((int[]) report[3])[0];
          int actual = ((int[]) report[0])[0];
          if (actual != expected) {
            List<String> list = new ArrayList<>();
            String[] entries = (String[]) report[1];
            if (entries != null) {
              int entryStep = frameIndex + 23;
              frameStep = entryStep % 128;
              int index = 0;
              // The loop copies each report entry into a list, and also advances the frame
              // counters.
              while (index < entries.length) {
                list.add(entries[index]);
                index++;
                int loopStep = frameStep + 45;
                frameIndex = loopStep % 128;
                if (loopStep % 2 != 0) {
                }
              }
            }
            // Because (actual - 1) * actual is a product of consecutive integers, it is always
            // even, so the divisor is 0 and an ArithmeticException is thrown before Toast.makeText
            // runs. For example, actual = 5 gives 4 * 5 = 20, and 20 % 2 = 0.
            Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
          }
        }
        // Reached when a hash matched, or when the report check passed without throwing.
        return rootView;
      }
    } catch (Throwable undeclared) {
      // Any checked exception from the reflective calls is rethrown unchanged, without being
      // wrapped.
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Builds a byte string from a start value of third * 3 + 118, a length of 1 - second * 4 and a
   * table index of 3 - first * 4. Each later byte adds decodeTableB[++index] to the previous one.
   * With all-zero seeds the length is 1, so the loop returns before it reads the table.
   */
  private static String decodeString(byte first, short second, short third) {
    int value = third * 3 + 118;
    int index = 3 - first * 4;
    byte[] table = decodeTableB;
    int length = 1 - second * 4;
    byte[] bytes = new byte[length];
    int pos;
    if (table == null) {
      pos = 0;
      value = index + length;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      bytes[pos] = (byte) value;
      if (next == length) {
        // The deprecated String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
        // a char by zero-extending it.
        return new String(bytes, 0);
      }
      index++;
      byte delta = table[index];
      pos = next;
      value += delta;
    }
  }

  /**
   * Same scheme as decodeString, with a length of lengthSeed * 3 + 21, an index of 3 - indexSeed *
   * 3 and a start of 97 - valueSeed * 4. Each next byte is the previous value minus table[index]
   * plus 3, and the result goes into out[0] instead of being returned.
   */
  private static void decodeStringInto(short lengthSeed, short indexSeed, byte valueSeed, Object[] out) {
    int length = lengthSeed * 3 + 21;
    byte[] table = decodeTableA;
    int index = 3 - indexSeed * 3;
    int value = 97 - valueSeed * 4;
    byte[] bytes = new byte[length];
    int pos;
    if (table == null) {
      value = value + -length + 3;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      bytes[pos] = (byte) value;
      // The index is advanced before the length check, so the table read that follows uses the
      // already incremented position.
      index++;
      if (next == length) {
        out[0] = new String(bytes, 0);
        return;
      }
      value = value + -table[index] + 3;
      pos = next;
    }
  }

  private FragmentChooseWHTStatementBinding(ConstraintLayout rootView, ConstraintLayout clRoot, CardView20r creditCard, TextView creditCardTitle, ImageView cvAmountCardShadow, ImageView cvShadow, CardView20r depositAccounts, TextView depositAccountsTitle, ConstraintLayout layoutCreditCard, RecyclerView rvCategories) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.creditCard = creditCard;
    this.creditCardTitle = creditCardTitle;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.cvShadow = cvShadow;
    this.depositAccounts = depositAccounts;
    this.depositAccountsTitle = depositAccountsTitle;
    this.layoutCreditCard = layoutCreditCard;
    this.rvCategories = rvCategories;
  }

  /**
   * Inflates without a parent and without attaching, then binds the result.
   */
  public static FragmentChooseWHTStatementBinding inflate(LayoutInflater inflater) {
    int step = frameStep + 55;
    frameIndex = step % 128;
    return inflate(inflater, null, false);
  }

  /**
   * Erasure turns the cast to T into a no-op, so checked throwables pass through undeclared. The
   * RuntimeException return type lets callers write throw rethrowUnchecked(...) where the compiler
   * needs a throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Decrypts the input two characters at a time, running sixteen rounds through reflectively resolved round functions.
  private static void decodeChars(int length, char[] input, Object[] out) {
    try {
      // The only step that can move counterHolder.index forward is the reflective call after each
      // block, which receives the holder. Without that call the loop never ends.
      CounterHolder counterHolder = new CounterHolder();
      char[] result = new char[input.length];
      counterHolder.index = 0;
      // Reads two chars per block, so the input length must be even, or input[index + 1] goes out
      // of bounds.
      char[] block = new char[2];
      while (counterHolder.index < input.length) {
        int outerStep = stateSlotA + 41;
        stateSlotB = outerStep % 128;
        block[0] = input[counterHolder.index];
        block[1] = input[counterHolder.index + 1];
        // The round sum starts at 58224 and falls by 40503 after each of the 16 rounds. As an int
        // it goes negative and is not wrapped.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          attempt: {
            if (round < 16) {
              int roundStep = stateSlotB + 85;
              stateSlotA = roundStep % 128;
              char right = block[1];
              char left = block[0];
              // By Java precedence this is (left + sum) XOR ((left << 4) + key). The result, with
              // left >>> 5 and charKeyD, goes to the resolved round function, which returns the
              // new right half.
              int mixed = left + sum ^ (left << 4) + (char) (int) (charKeyC ^ 0x6ca76092893fc2dL);
              int shifted = left >>> 5;
              char key = charKeyD;
              char newRight;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) right;
                Object method = MethodLookup.lookup(-1840227751);
                if (method == null) {
                  int resolveA = (ViewConfiguration.getScrollBarSize() >> 8) + 392;
                  int resolveB = 10 - KeyEvent.keyCodeFromString("");
                  char resolveKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 52783);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(resolveA, resolveB, resolveKey, 742145991, false, decodeString(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // The reflective result must be a Character, and it is unboxed to form the new
                // right half.
                newRight = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break attempt;
              }
              block[1] = newRight;
              char currentLeft = block[0];
              // The second half-round mixes the freshly computed right half in the same way to
              // update the left half. This completes one Feistel-style round.
              int mixedRight = newRight + sum
                  ^ (newRight << 4) + (char) (int) (charKeyA ^ 0x6ca76092893fc2dL);
              int shiftedRight = newRight >>> 5;
              char rightKey = charKeyB;
              char newLeft;
              try {
                Object[] args = new Object[4];
                args[3] = (int) rightKey;
                args[2] = shiftedRight;
                args[1] = mixedRight;
                args[0] = (int) currentLeft;
                Object method = MethodLookup.lookup(-1840227751);
                if (method == null) {
                  int resolveA = 391 - TextUtils.lastIndexOf("", '0');
                  int resolveB = (ViewConfiguration.getPressedStateDuration() >> 16) + 10;
                  char resolveKey = (char) (52783 - (android.os.Process.myTid() >> 22));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(resolveA, resolveB, resolveKey, 742145991, false, decodeString(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                newLeft = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break attempt;
              }
              block[0] = newLeft;
              sum -= 40503;
              round++;
              int endStep = stateSlotB + 9;
              stateSlotA = endStep % 128;
              continue;
            }
            // After all 16 rounds the finished pair is written at the current index before the
            // holder is handed on.
            result[counterHolder.index] = block[0];
            result[counterHolder.index + 1] = block[1];
            try {
              Object[] args = {counterHolder, counterHolder};
              Object method = MethodLookup.lookup(874239138);
              if (method == null) {
                int resolveA = 407 - TextUtils.indexOf("", '0');
                int resolveB = (KeyEvent.getMaxKeyCode() >> 16) + 6;
                char resolveKey = (char) KeyEvent.normalizeMetaState(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(resolveA, resolveB, resolveKey, -1971867332, false, decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // The break leaves the round loop only after a successful advance call. Every
              // failure path ends in the throw below.
              break;
            } catch (Throwable e) {
              failure = e;
            }
          }
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Only the first length chars are kept, so length must not exceed the input length.
      String decoded = new String(result, 0, length);
      int doneStep = stateSlotB + 75;
      stateSlotA = doneStep % 128;
      out[0] = decoded;
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  public static FragmentChooseWHTStatementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and it is added by hand below. A null
    // parent with attachToParent set would therefore fail at addView.
    View view = inflater.inflate(R.layout.fragment_choose_w_h_t_statement, parent, false);
    if (attachToParent) {
      int step = frameStep + 111;
      frameIndex = step % 128;
      parent.addView(view);
    }
    FragmentChooseWHTStatementBinding fragmentChooseWHTStatementBinding = bind(view);
    int step = frameStep + 71;
    frameIndex = step % 128;
    return fragmentChooseWHTStatementBinding;
  }

  /**
   * The cast requires the layout root to be a ConstraintLayout, and it is used as both rootView
   * and clRoot.
   */
  public static FragmentChooseWHTStatementBinding bind(View view) {
    ConstraintLayout constraintLayout = (ConstraintLayout) view;
    // id always holds the id of the last child looked up. When a lookup returns null the chain
    // falls through, and the error names that child.
    int id = R.id.credit_card;
    CardView20r creditCard = (CardView20r) ViewBindings.findChildViewById(view, R.id.credit_card);
    if (creditCard != null) {
      int step = frameIndex + 125;
      frameStep = step % 128;
      id = R.id.credit_card_title;
      TextView creditCardTitle = (TextView) ViewBindings.findChildViewById(view, R.id.credit_card_title);
      if (creditCardTitle != null) {
        int titleStep = frameIndex + 105;
        frameStep = titleStep % 128;
        id = R.id.cvAmountCardShadow;
        ImageView cvAmountCardShadow = (ImageView) ViewBindings.findChildViewById(view, R.id.cvAmountCardShadow);
        if (cvAmountCardShadow != null) {
          int shadowStep = frameIndex + 87;
          frameStep = shadowStep % 128;
          id = R.id.cvShadow;
          ImageView cvShadow = (ImageView) ViewBindings.findChildViewById(view, R.id.cvShadow);
          if (cvShadow != null) {
            int depositStep = frameStep + 101;
            frameIndex = depositStep % 128;
            id = R.id.deposit_accounts;
            CardView20r depositAccounts = (CardView20r) ViewBindings.findChildViewById(view, R.id.deposit_accounts);
            if (depositAccounts != null) {
              id = R.id.deposit_accounts_title;
              TextView depositAccountsTitle = (TextView) ViewBindings.findChildViewById(view,
                  R.id.deposit_accounts_title);
              if (depositAccountsTitle != null) {
                id = R.id.layout_credit_card;
                ConstraintLayout layoutCreditCard = (ConstraintLayout) ViewBindings.findChildViewById(view,
                    R.id.layout_credit_card);
                if (layoutCreditCard != null) {
                  id = R.id.rvCategories;
                  RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(view,
                      R.id.rvCategories);
                  if (rvCategories != null) {
                    return new FragmentChooseWHTStatementBinding(constraintLayout, constraintLayout, creditCard, creditCardTitle,
                        cvAmountCardShadow, cvShadow, depositAccounts, depositAccountsTitle, layoutCreditCard, rvCategories);
                  }
                }
              }
            }
          }
        }
      }
    }
    // The error text is a decoded prefix followed by the resource name of the missing view, and it
    // is thrown as a NullPointerException.
    String resourceName = view.getResources().getResourceName(id);
    int messageLength = android.os.Process.getGidForName("") + 32;
    char[] messageData = {};
    Object[] messageOut = new Object[1];
    decodeChars(messageLength, messageData, messageOut);
    String message = ((String) messageOut[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }
}
