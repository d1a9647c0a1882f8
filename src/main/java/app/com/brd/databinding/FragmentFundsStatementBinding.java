/*
 * Binds the views of the fragment_funds_statement layout into typed fields, so a screen can reach
 * its continue button, two groups, an item selection block, a pay-from label and an account
 * selector without repeated lookups. The inflate overloads inflate the layout, attach it to the
 * parent if asked, and pass the root to bind. bind looks up each child by id in a fixed order and
 * wraps included layouts in their own bindings. If a required child is missing, bind throws a
 * NullPointerException whose message is a decrypted prefix followed by that child's resource name.
 * The static counters are rewritten as the methods run, and their parity chooses between branches.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentFundsStatementBinding implements ViewBinding {
  private static final byte[] decodeTable = {};
  /**
   * Set to 15 in the static block; decryptString passes its low bit (15 & 1 = 1) to decodeText as
   * the seed.
   */
  private static final int decodeMask;
  // Counters driving the branch checks in the string decryption.
  private static int nextStateA;
  private static int nextStateB;
  // Counters driving the branch checks in the binding methods.
  private static int branchCounter;
  private static int branchState;
  /**
   * decryptString XORs keys A and C with a long constant and truncates the result to char to build
   * its mixing terms; it passes keys B and D as the fourth argument of the round method.
   */
  private static char xorKeyA;
  private static char xorKeyB;
  private static char xorKeyC;
  private static char xorKeyD;

  /**
   * The inflated layout root that getRoot returns.
   */
  private final ConstraintLayout rootView;

  public final ComponentContinueButtonNoMarginsBinding compContinue;

  public final Group groupAccountOne;

  public final Group groupCompanies;

  public final LayoutItemSelectionBinding layoutItemSelection;

  public final TextView payFrom;

  public final LayoutAccountSelectionNewBinding selectPayFromAccount;

  static {
    decodeMask = 15;
    nextStateA = 0;
    nextStateB = 1;
    // Starting values for the counters; branchCounter 0 and branchState 1 set the parity that the
    // first calls see.
    branchCounter = 0;
    branchState = 1;
    xorKeyA = '\ua97e';
    xorKeyB = '\uba03';
    xorKeyC = '\ua0de';
    xorKeyD = '\ufc3a';
  }

  /**
   * Only bind calls this, and only after every child lookup returned non-null, so no field of a
   * built instance is null.
   */
  private FragmentFundsStatementBinding(ConstraintLayout rootView,
      ComponentContinueButtonNoMarginsBinding compContinue,
      Group groupAccountOne, Group groupCompanies,
      LayoutItemSelectionBinding layoutItemSelection, TextView payFrom,
      LayoutAccountSelectionNewBinding selectPayFromAccount) {
    this.rootView = rootView;
    this.compContinue = compContinue;
    this.groupAccountOne = groupAccountOne;
    this.groupCompanies = groupCompanies;
    this.layoutItemSelection = layoutItemSelection;
    this.payFrom = payFrom;
    this.selectPayFromAccount = selectPayFromAccount;
  }

  @Override
  public final ConstraintLayout getRoot() {
    // The counter updates before and after the read do not change the result; with branchCounter
    // 0, branchState becomes 97 and then 9.
    int counter = branchCounter;
    int step = counter + 97;
    branchState = step % 128;
    ConstraintLayout rootView = this.rootView;
    int next = counter + 9;
    branchState = next % 128;
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is not attached to
   * anything.
   */
  public static FragmentFundsStatementBinding inflate(LayoutInflater inflater) {
    int step = branchState + 91;
    branchCounter = step % 128;
    FragmentFundsStatementBinding inflate = inflate(inflater, null, false);
    int next = branchState + 125;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int unused = 73 / 0;
    }
    return inflate;
  }

  public static FragmentFundsStatementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parity of branchCounter + 103 chooses the inflate call; with branchCounter 0 the sum is
    // 103, which is odd, so the layout is inflated without attaching.
    int step = branchCounter + 103;
    branchState = step % 128;
    View root;
    if (step % 2 == 0) {
      root = inflater.inflate(R.layout.fragment_funds_statement, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      // Inflating with attachToRoot false returns the layout's own root view, which bind later
      // casts to ConstraintLayout.
      root = inflater.inflate(R.layout.fragment_funds_statement, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int next = branchCounter + 113;
    branchState = next % 128;
    if (next % 2 == 0) {
      parent.addView(root);
      ((Object) null).hashCode();
      throw null;
    }
    // This is reached only when attachToParent is true, so parent must be non-null in that case.
    parent.addView(root);
    return bind(root);
  }

  /**
   * id always holds the id of the child being looked up, so the error message names the first
   * child that is missing. Children are checked in order: continue button, account group,
   * companies group, item selection, pay-from label, account selector.
   */
  public static FragmentFundsStatementBinding bind(View rootView) {
    int id = R.id.compContinue;
    View compContinue = ViewBindings.findChildViewById(rootView, R.id.compContinue);
    if (compContinue != null) {
      // With branchCounter 0 the sum is 53, which is odd, so the normal lookup path runs.
      int step = branchCounter + 53;
      branchState = step % 128;
      if (step % 2 == 0) {
        ComponentContinueButtonNoMarginsBinding.bind(compContinue);
        Group groupAccountOne = (Group) ViewBindings.findChildViewById(rootView, R.id.groupAccountOne);
        throw null;
      }
      // An included layout is wrapped by calling its own binding's bind on the found child view.
      ComponentContinueButtonNoMarginsBinding binding_compContinue = ComponentContinueButtonNoMarginsBinding.bind(compContinue);
      Group group_accountOne = (Group) ViewBindings.findChildViewById(rootView, R.id.groupAccountOne);
      if (group_accountOne != null) {
        id = R.id.groupCompanies;
        Group group_companies = (Group) ViewBindings.findChildViewById(rootView, R.id.groupCompanies);
        if (group_companies != null) {
          int next = branchCounter + 63;
          branchState = next % 128;
          if (next % 2 == 0) {
            ViewBindings.findChildViewById(rootView, R.id.layout_item_selection);
            throw null;
          }
          View layout_item_selection = ViewBindings.findChildViewById(rootView, R.id.layout_item_selection);
          if (layout_item_selection != null) {
            LayoutItemSelectionBinding binding_layout_item_selection = LayoutItemSelectionBinding.bind(layout_item_selection);
            id = R.id.pay_from;
            TextView pay_from = (TextView) ViewBindings.findChildViewById(rootView, R.id.pay_from);
            if (pay_from != null) {
              int third = branchCounter + 71;
              branchState = third % 128;
              if (third % 2 == 0) {
                ViewBindings.findChildViewById(rootView, R.id.selectPayFromAccount);
                throw null;
              }
              View selectPayFromAccount = ViewBindings.findChildViewById(rootView, R.id.selectPayFromAccount);
              if (selectPayFromAccount != null) {
                LayoutAccountSelectionNewBinding binding_selectPayFromAccount = LayoutAccountSelectionNewBinding.bind(selectPayFromAccount);
                // The layout root must be a ConstraintLayout; any other root type fails this cast
                // with ClassCastException.
                ConstraintLayout constraintlayout = (ConstraintLayout) rootView;
                return new FragmentFundsStatementBinding(constraintlayout,
                    binding_compContinue, group_accountOne, group_companies,
                    binding_layout_item_selection, pay_from, binding_selectPayFromAccount);
              }
              id = R.id.selectPayFromAccount;
            }
          } else {
            id = R.id.layout_item_selection;
          }
        }
      } else {
        id = R.id.groupAccountOne;
      }
    }
    // getResourceName turns the missing child's id into its package:type/entry name for the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    // On an empty string at offset 0, getOffsetBefore returns 0, so messageLength is 31, the
    // number of decrypted chars kept as the message prefix.
    int messageLength = TextUtils.getOffsetBefore("", 0) + 31;
    char[] encrypted = {};
    Object[] result = new Object[1];
    decryptString(messageLength, encrypted, result);
    // The decrypted prefix is interned and then the resource name is appended to it.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decrypts the input two chars at a time in 16 rounds; the round function is resolved reflectively.
  private static void decryptString(int length, char[] input, Object[] result) {
    // Any Throwable, checked ones included, is rethrown unchecked through sneakyThrow; the result
    // goes back through result[0] rather than a return value.
    try {
      // The loop never advances counter.index itself; it relies on the method invoked with the
      // holder after each pair to move the index forward.
      CounterHolder counter = new CounterHolder();
      char[] output = new char[input.length];
      counter.index = 0;
      char[] pair = new char[2];

      // Input is read in pairs at index and index + 1, so its length must be even.
      while (counter.index < input.length) {
        int step = nextStateB + 5;
        nextStateA = step % 128;
        pair[0] = input[counter.index];
        pair[1] = input[counter.index + 1];
        // sum starts at 58224 and drops by 40503 each round, so it is 17721 after round 0 and
        // -22782 after round 1; it is kept as an int and not wrapped to char.
        int sum = 58224;
        int round = 0;

        while (true) {
          Throwable error;
          rounds: {
            if (round < 16) {
              int roundStep = nextStateB + 1;
              nextStateA = roundStep % 128;
              char right = pair[1];
              char left = pair[0];
              // By Java precedence this is (left + sum) ^ ((left << 4) + keyTerm), because + binds
              // tighter than << and << tighter than ^.
              int mixedLeft = left + sum ^ (left << 4) + (char) (int) (xorKeyC ^ 0x6ca76092893fc2dL);
              int shiftedLeft = left >>> 5;
              char keyD = xorKeyD;
              char newRight;
              try {
                Object[] args = new Object[4];
                args[3] = (int) keyD;
                args[2] = shiftedLeft;
                args[1] = mixedLeft;
                args[0] = (int) right;
                // The round method is looked up in a cache by an int key. On a miss it is resolved
                // by lookupMethod with four int parameters and stored under that key for later
                // calls.
                Object method = MethodLookup.findCached(-1840227751);
                if (method == null) {
                  // For tap timeouts below 65536 the shift gives 0, so lookupOffset is 392;
                  // getPackedPositionType(0L) returns 0, so lookupLength is 10.
                  int lookupOffset = (ViewConfiguration.getTapTimeout() >> 16) + 392;
                  int lookupLength = 10 - ExpandableListView.getPackedPositionType(0L);
                  char lookupKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 52783);
                  byte seed = (byte) (decodeMask & 1);
                  byte offset = (byte) (seed - 1);
                  method = MethodLookup.lookupMethod(lookupOffset, lookupLength, lookupKey, 742145991, false,
                      decodeText(seed, offset, (byte) offset),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // InvocationTargetException or a bad cast is caught as error, and the code after
                // the rounds block rethrows it.
                newRight = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break rounds;
              }
              // The new right half is stored before the left half is mixed, so the second call in
              // the round works on the updated right value.
              pair[1] = newRight;
              char currentLeft = pair[0];
              int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (xorKeyA ^ 0x6ca76092893fc2dL);
              int shiftedRight = newRight >>> 5;
              char keyB = xorKeyB;
              char newLeft;
              try {
                Object[] args = new Object[4];
                args[3] = (int) keyB;
                args[2] = shiftedRight;
                args[1] = mixedRight;
                args[0] = (int) currentLeft;
                Object method = MethodLookup.findCached(-1840227751);
                if (method == null) {
                  int lookupOffset = TextUtils.lastIndexOf("", '0', 0) + 393;
                  int lookupLength = 10 - (KeyEvent.getMaxKeyCode() >> 16);
                  float minVolume = AudioTrack.getMinVolume();
                  // The comparison adds -1, 0 or 1 according to the sign of the minimum volume, so
                  // a zero volume gives 52783.
                  char lookupKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 52783);
                  byte seed = (byte) (decodeMask & 1);
                  byte offset = (byte) (seed - 1);
                  method = MethodLookup.lookupMethod(lookupOffset, lookupLength, lookupKey, 742145991, false,
                      decodeText(seed, offset, (byte) offset),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                newLeft = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break rounds;
              }
              pair[0] = newLeft;
              sum -= 40503;
              round++;
              continue;
            }

            // After 16 rounds the pair is written back at the same index it was read from.
            output[counter.index] = pair[0];
            output[counter.index + 1] = pair[1];
            try {
              Object[] args = {counter, counter};
              Object method = MethodLookup.findCached(874239138);
              if (method == null) {
                int lookupOffset = 408 - TextUtils.indexOf("", "", 0);
                int lookupLength = (ViewConfiguration.getTouchSlop() >> 8) + 6;
                long threadTime = SystemClock.currentThreadTimeMillis();
                // A thread time of -1 or more gives a sign of 1 and a key of 0; -1 itself gives 0
                // and a key of 1.
                char lookupKey = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                byte seed = (byte) 0;
                byte offset = (byte) seed;
                method = MethodLookup.lookupMethod(lookupOffset, lookupLength, lookupKey, -1971867332, false,
                    decodeText(seed, offset, (byte) offset),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Leaves the inner loop once the index step succeeds, and the outer loop then tests
              // the advanced index.
              break;
            } catch (Throwable thrown) {
              error = thrown;
            }
          }

          // Reflective calls wrap thrown exceptions, so the cause is rethrown when present so that
          // the original error surfaces.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }

      // Only the first length chars of the output become the string, so length must not exceed the
      // input length.
      result[0] = new String(output, 0, length);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds bytes as a running sum: out[0] is value, and each later byte adds table[index] to the
   * previous one. Both callers pass lengthSeed 0, so last is 0 and one byte is written without
   * reading the table.
   */
  private static String decodeText(short seed, byte offset, byte lengthSeed) {
    int value = 121 - seed * 3;
    int index = 4 - offset * 2;
    byte[] table = decodeTable;
    int last = lengthSeed * 3;
    byte[] out = new byte[last + 1];
    int position;
    if (table == null) {
      value += index;
      index++;
      position = 0;
    } else {
      position = 0;
    }

    while (true) {
      out[position] = (byte) value;
      int nextPosition = position + 1;
      if (position == last) {
        // The hibyte constructor maps each byte to a char with a zero high byte.
        return new String(out, 0);
      }
      value = table[index] + value;
      index++;
      position = nextPosition;
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
   * RuntimeException return type lets callers write throw sneakyThrow(...), and it never actually
   * returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
