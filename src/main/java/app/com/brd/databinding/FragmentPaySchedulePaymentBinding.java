/*
 * Connects the pay-schedule-payment layout to typed fields, so callers reach its views without
 * repeated id lookups. Both inflate overloads build the view tree from the layout resource and,
 * when asked, attach it to a parent. They then hand the root to bind, which finds each child by id
 * in a fixed order and wraps included layouts in their own binding classes. When an id is absent,
 * bind builds a message through decryptString and throws NullPointerException. The static counters
 * are shared, unsynchronized state, and each write keeps them in the range 0 to 127 through modulo
 * 128.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

@SuppressWarnings("all")
public final class FragmentPaySchedulePaymentBinding implements ViewBinding {
  /**
   * Byte table that decodeBytesToString reads as a run of deltas, starting at index start * 3 + 4.
   */
  private static final byte[] DECODE_TABLE = {};
  private static final int DECODE_SEED;

  // Counters for the control-flow checks; their parity keeps the trap branches unreachable.
  private static int decryptStep;
  /**
   * decryptStep and decryptTick are written only by decryptString, while flowStep and flowTick are
   * written by getRoot, the inflate overloads and bind.
   */
  private static int decryptTick;
  private static int flowStep;
  private static int flowTick;

  /**
   * Passed as the second argument to the reflected (int, int) method for every character in
   * decryptString.
   */
  private static int charKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutItemSelectionBinding component;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final Group groupAccount;

  @NonNull
  public final Group groupLimit;

  @NonNull
  public final RMobileTopUpBinding includePayToDetails;

  @NonNull
  public final LayoutAccountSelectionNewBinding includeSelectAccount;

  @NonNull
  public final TextView payFrom;

  @NonNull
  public final TextView payTo;

  @NonNull
  public final ScrollView scrollView;

  static {
    DECODE_SEED = 180;
    decryptStep = 0;
    decryptTick = 1;
    flowStep = 0;
    flowTick = 1;
    charKey = -1215772607;
  }

  /**
   * Private; only bind calls it, and only after every lookup succeeded, so no field is left null.
   */
  private FragmentPaySchedulePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemSelectionBinding component,
      @NonNull ComponentContinueButtonBinding componentContinue, @NonNull Group groupAccount,
      @NonNull Group groupLimit, @NonNull RMobileTopUpBinding includePayToDetails,
      @NonNull LayoutAccountSelectionNewBinding includeSelectAccount, @NonNull TextView payFrom,
      @NonNull TextView payTo, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.component = component;
    this.componentContinue = componentContinue;
    this.groupAccount = groupAccount;
    this.groupLimit = groupLimit;
    this.includePayToDetails = includePayToDetails;
    this.includeSelectAccount = includeSelectAccount;
    this.payFrom = payFrom;
    this.payTo = payTo;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // With flowTick still at its initial 1, step is 64 and flowStep becomes 64.
    int step = flowTick + 63;
    flowStep = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentPaySchedulePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowTick + 61;
    flowStep = step % 128;
    // Delegates with a null parent and attachToParent false, so the root gets no parent
    // LayoutParams and stays detached.
    FragmentPaySchedulePaymentBinding binding = inflate(inflater, null, false);
    int nextStep = flowTick + 37;
    flowStep = nextStep % 128;
    return binding;
  }

  @NonNull
  public static FragmentPaySchedulePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowStep + 37;
    flowTick = step % 128;
    // Always inflates with attachToRoot false, even when attachToParent is true; a non-null parent
    // still supplies LayoutParams, and the attach is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_pay_schedule_payment, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      int attachStep = flowTick + 73;
      flowStep = attachStep % 128;
      if (attachStep % 2 != 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    // bind runs after the attach, so when a view is missing the exception comes after the root has
    // already been added to parent.
    FragmentPaySchedulePaymentBinding binding = bind(root);
    int bindStep = flowTick + 35;
    flowStep = bindStep % 128;
    if (bindStep % 2 != 0) {
      int trap = 24 / 0;
    }
    return binding;
  }

  @NonNull
  public static FragmentPaySchedulePaymentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path with id naming the
    // missing view; falling through to the return means all nine lookups succeeded.
    missingId: {
      id = R.id.component;
      // findChildViewById searches the descendants of rootView, not only its direct children.
      View component = ViewBindings.findChildViewById(rootView, id);
      if (component == null) {
        break missingId;
      }
      int componentStep = flowTick + 51;
      flowStep = componentStep % 128;
      LayoutItemSelectionBinding componentBinding = LayoutItemSelectionBinding.bind(component);

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueButtonBinding componentContinueBinding = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.group_account;
      Group groupAccount = ViewBindings.findChildViewById(rootView, id);
      if (groupAccount == null) {
        break missingId;
      }

      id = R.id.group_limit;
      Group groupLimit = ViewBindings.findChildViewById(rootView, id);
      if (groupLimit == null) {
        break missingId;
      }

      int limitStep = flowStep + 77;
      flowTick = limitStep % 128;
      if (limitStep % 2 == 0) {
        ViewBindings.findChildViewById(rootView, R.id.include_pay_to_details);
        throw null;
      }

      // id is reassigned before each lookup so that, on a break, it names exactly the view that
      // was not found.
      id = R.id.include_pay_to_details;
      View includePayToDetails = ViewBindings.findChildViewById(rootView, id);
      if (includePayToDetails == null) {
        break missingId;
      }
      int detailsStep = flowTick + 47;
      flowStep = detailsStep % 128;
      // Wraps the included view in its own binding, which performs its own child lookups.
      RMobileTopUpBinding includePayToDetailsBinding = RMobileTopUpBinding.bind(includePayToDetails);

      id = R.id.include_select_account;
      View includeSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (includeSelectAccount == null) {
        break missingId;
      }
      LayoutAccountSelectionNewBinding includeSelectAccountBinding = LayoutAccountSelectionNewBinding.bind(includeSelectAccount);

      id = R.id.pay_from;
      TextView payFrom = ViewBindings.findChildViewById(rootView, id);
      if (payFrom == null) {
        break missingId;
      }

      id = R.id.pay_to;
      TextView payTo = ViewBindings.findChildViewById(rootView, id);
      if (payTo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentPaySchedulePaymentBinding((ConstraintLayout) rootView, componentBinding,
          componentContinueBinding, groupAccount, groupLimit, includePayToDetailsBinding,
          includeSelectAccountBinding, payFrom, payTo, scrollView);
    }
    // getResourceName returns the full package:type/entry name of the missing id, which becomes
    // the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    int offset = 197 - View.combineMeasuredStates(0, 0);
    char[] encrypted = {};
    int length = KeyEvent.keyCodeFromString("") + 31;
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // rotation is 8 plus the sign of the process CPU time, so it is 9 once any CPU time has been
    // recorded.
    int rotation = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8;
    Object[] result = new Object[1];
    decryptString(offset, encrypted, length, rotation, false, result);
    // The decoded prefix is interned and joined to the resource name; the result is thrown as
    // NullPointerException rather than returned.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decryptString(int offset, char[] encryptedChars, int length, int iterations,
      boolean reverse, Object[] out) {
    // The outer catch passes every Throwable, checked ones included, to sneakyThrow so the method
    // needs no throws clause.
    try {
      // The counter object carries the loop index, the current character and the rotation, and the
      // reflected methods receive it directly.
      IntTriple counter = new IntTriple();
      char[] decrypted = new char[length];
      counter.index = 0;
      // The reflected (Object, Object) method advances counter.index.
      while (counter.index < length) {
        counter.current = encryptedChars[counter.index];
        // Adds offset to each input character; for example, offset 197 and char 3 give 200.
        decrypted[counter.index] = (char) (offset + counter.current);
        int index = counter.index;
        char shifted = decrypted[index];
        int key = charKey;
        try {
          // find returns a cached method for the key; only when it is null does load build one,
          // with the arguments computed here.
          Object operation = MethodLookup.find(590080652);
          if (operation == null) {
            Class<?>[] paramTypes = {int.class, int.class};
            operation = MethodLookup.load((448 - ExpandableListView.getPackedPositionGroup(0L)), ((ViewConfiguration.getPressedStateDuration() >> 16) + 6), (char) (59491 - TextUtils.getCapsMode("", 0, 0)), (-1656254702), false, decodeBytesToString((byte) 0, (byte) 0, (byte) 0), paramTypes);
          }
          // The (int, int) method receives the shifted character and charKey and returns a
          // Character that replaces the array entry.
          decrypted[index] = (Character) ((Method) operation).invoke(null, (int) shifted, key);
        } catch (Throwable throwable) {
          // Method.invoke wraps what the target throws in InvocationTargetException; rethrowing
          // the cause surfaces the target's own exception.
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          } else {
            throw throwable;
          }
        }
        try {
          Object operation = MethodLookup.find(-490233314);
          if (operation == null) {
            float minVolume = AudioTrack.getMinVolume();
            Class<?>[] paramTypes = {Object.class, Object.class};
            operation = MethodLookup.load((508 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1))), ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 3), (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 22441), 1554761600, false, decodeBytesToString((byte) 0, (byte) 1, (byte) 0), paramTypes);
          }
          ((Method) operation).invoke(null, counter, counter);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          } else {
            throw throwable;
          }
        }
      }

      // Rotates left by iterations positions: for "abcde" and 2, swapped[0..2) goes to the end and
      // swapped[2..5) to the front, giving "cdeab". iterations above length makes arraycopy throw
      // IndexOutOfBoundsException.
      if (iterations > 0) {
        counter.rotation = iterations;
        char[] swapped = new char[length];
        System.arraycopy(decrypted, 0, swapped, 0, length);
        System.arraycopy(swapped, 0, decrypted, (length - counter.rotation), counter.rotation);
        System.arraycopy(swapped, counter.rotation, decrypted, 0, (length - counter.rotation));
      }

      if (reverse) {
        int reverseStep = decryptTick + 105;
        decryptStep = reverseStep % 128;
        char[] reversed;
        if (reverseStep % 2 != 0) {
          reversed = new char[length];
          counter.index = 1;
        } else {
          reversed = new char[length];
          counter.index = 0;
        }
        // reversed[i] takes decrypted[length - 1 - i], and the index advance again comes from the
        // reflected (Object, Object) method.
        while (counter.index < length) {
          reversed[counter.index] = decrypted[length - counter.index - 1];
          try {
            Object operation = MethodLookup.find(-490233314);
            if (operation == null) {
              long threadTime = SystemClock.currentThreadTimeMillis();
              Class<?>[] paramTypes = {Object.class, Object.class};
              operation = MethodLookup.load((509 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1))), (2 - TextUtils.lastIndexOf("", '0', 0, 0)), (char) (22440 - (byte) KeyEvent.getModifierMetaStateMask()), 1554761600, false, decodeBytesToString((byte) 0, (byte) 1, (byte) 0), paramTypes);
            }
            ((Method) operation).invoke(null, counter, counter);
          } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            } else {
              throw throwable;
            }
          }
        }
        int doneStep = decryptTick + 37;
        decryptStep = doneStep % 128;
        decrypted = reversed;
      }

      String result = new String(decrypted);
      int resultStep = decryptStep + 87;
      decryptTick = resultStep % 128;
      // The result goes into out[0] instead of being returned, so callers pass a one-element
      // array.
      out[0] = result;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Produces size * 4 + 1 bytes: the first is 99 - base, and each next one adds the following
   * table delta. With size 1, start 0 and base 0, that is 5 bytes, beginning at 99 and then adding
   * entries 4 to 7.
   */
  private static String decodeBytesToString(short start, short base, byte size) {
    int length = size * 4 + 1;
    byte[] source = DECODE_TABLE;
    int position = start * 3 + 4;
    int value = 99 - base;
    byte[] result = new byte[length];
    int count;
    if (source == null) {
      int first = position;
      count = 0;
      position++;
      value = length + first;
    } else {
      count = 0;
    }
    while (true) {
      result[count] = (byte) value;
      if (++count == length) {
        // The hibyte constructor sets each char's high byte to 0 and its low byte to the stored
        // byte, giving a one-to-one byte-to-char mapping.
        return new String(result, 0);
      }
      byte delta = source[position];
      position++;
      value += delta;
    }
  }

  /**
   * The cast to T is erased, so the original Throwable is thrown unchanged without being declared;
   * the RuntimeException return type only lets callers write throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
