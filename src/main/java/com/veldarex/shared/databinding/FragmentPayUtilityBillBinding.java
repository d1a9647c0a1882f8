/*
 * Binds the views of the pay utility bill layout and exposes them as public fields. The static
 * inflate methods inflate the layout and pass its root to bind. bind looks up each child by id and
 * builds the instance, or throws NullPointerException naming the first id it could not find. That
 * exception message comes from decodeMessage, which runs each pair of chars through 16 rounds of
 * reflectively resolved helpers. The helpers are resolved using names built by decodeString. A set
 * of static counters is advanced by fixed steps in most methods.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentPayUtilityBillBinding implements ViewBinding {
  /**
   * Byte source for decodeString, which subtracts successive entries from a running value.
   */
  private static final byte[] encodedData = {};
  private static final int DECODE_BASE;
  /**
   * Counters advanced inside decodeMessage, each kept in 0..127 by the mod 128.
   */
  private static int decodeState;
  private static int decodeStep;
  /**
   * Counters shared by the accessors and factory methods, each reduced mod 128 after every step,
   * and some methods branch on their parity.
   */
  private static int flowState;
  private static int flowStep;
  /**
   * Key and mask chars fed into every decodeMessage round, the first pair when updating the second
   * char of a block and the second pair when updating the first.
   */
  private static char secondKey;
  private static char secondMask;
  private static char firstKey;
  private static char firstMask;

  @NonNull
  public final LayoutAccountSelectionNewBinding accountChooseComponent;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final Group groupAccount;

  @NonNull
  public final ComponentPayToUtilityBinding includePayToDetails;

  @NonNull
  public final AppCompatTextView payFrom;

  @NonNull
  public final AppCompatTextView payTo;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Root returned by both getRoot and getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  static {
    DECODE_BASE = 210;
    decodeState = 0;
    decodeStep = 1;
    flowState = 0;
    flowStep = 1;
    secondKey = '\ua73b';
    secondMask = '\uacda';
    firstKey = '\u550d';
    firstMask = '\ue865';
  }

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentPayUtilityBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAccountSelectionNewBinding accountChooseComponent,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull Group groupAccount, @NonNull ComponentPayToUtilityBinding includePayToDetails,
      @NonNull AppCompatTextView payFrom, @NonNull AppCompatTextView payTo,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.accountChooseComponent = accountChooseComponent;
    this.componentContinue = componentContinue;
    this.groupAccount = groupAccount;
    this.includePayToDetails = includePayToDetails;
    this.payFrom = payFrom;
    this.payTo = payTo;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    int step = flowState + 101;
    flowStep = step % 128;
    // getRoot gets its result from getRootLayout, so both return the same rootView.
    ConstraintLayout root = getRootLayout();
    int nextStep = flowState + 75;
    flowStep = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = flowStep + 117;
    int state = flowState = step % 128;
    ConstraintLayout rootView = this.rootView;
    int nextStep = state + 105;
    flowStep = nextStep % 128;
    if (nextStep % 2 == 0) {
      int fault = 78 / 0;
    }
    return rootView;
  }

  @NonNull
  public static FragmentPayUtilityBillBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowStep + 45;
    flowState = step % 128;
    // Passing a null parent means the inflater creates no layout params for the root, and nothing
    // is attached.
    FragmentPayUtilityBillBinding binding = inflate(inflater, null, false);
    int nextStep = flowStep + 103;
    flowState = nextStep % 128;
    return binding;
  }

  @NonNull
  public static FragmentPayUtilityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowState + 43;
    flowStep = step % 128;
    View root;
    if (step % 2 == 0) {
      // Inflating with attachToRoot false makes inflate return the layout root itself rather than
      // the parent, which is what bind needs.
      root = inflater.inflate(R.layout.fragment_pay_utility_bill, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_pay_utility_bill, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int attachStep = flowStep + 61;
    flowState = attachStep % 128;
    // parent must be non-null here, because attachToParent true means the root is added to it
    // explicitly.
    parent.addView(root);
    int finalStep = flowState + 65;
    flowStep = finalStep % 128;
    return bind(root);
  }

  // Decodes pairs of chars in 16 rounds through reflectively resolved helpers.
  private static void decodeMessage(int length, char[] chars, Object[] out) {
    try {
      // holder.position indexes the current pair and is advanced only by the reflective call after
      // the 16 rounds.
      CounterHolder holder = new CounterHolder();
      char[] decoded = new char[chars.length];
      holder.position = 0;
      char[] block = new char[2];
      // chars must have even length, since each pass reads position and position + 1.
      while (holder.position < chars.length) {
        block[0] = chars[holder.position];
        block[1] = chars[holder.position + 1];
        // sum starts at 58224 and drops by 40503 per round, so it goes 58224, 17721, -22782 and so
        // on, without wrapping in the first rounds.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          handled: {
            if (round < 16) {
              int step = decodeState + 47;
              decodeStep = step % 128;
              char high = block[1];
              char low = block[0];
              // By precedence this is (low + sum) XOR ((low << 4) + k), where k is firstKey XOR
              // the long constant, truncated to a char.
              int mixed = low + sum ^ (low << 4) + (char) (int) (firstKey ^ 0x6ca76092893fc2dL);
              int shifted = low >>> 5;
              char mask = firstMask;
              char upper;
              try {
                Object[] args = new Object[4];
                args[3] = (int) mask;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) high;
                // A cached Method is used when present, and resolve is called with the computed
                // arguments, key, name and four int parameter types only when getCached returns
                // null.
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int first = (android.os.Process.myPid() >> 22) + 392;
                  int second = KeyEvent.normalizeMetaState(0) + 10;
                  char third = (char) (Color.red(0) + 52783);
                  byte zeroByte = (byte) 0;
                  byte sameByte = (byte) zeroByte;
                  method = MethodLookup.resolve(first, second, third, 742145991, false,
                      decodeString(zeroByte, sameByte, (byte) sameByte),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                upper = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                failure = error;
                break handled;
              }
              // The updated second char is stored before computing the first, so the second half
              // of the round depends on this result.
              block[1] = upper;
              char lowerIn = block[0];
              int mixed2 = upper + sum ^ (upper << 4) + (char) (int) (secondKey ^ 0x6ca76092893fc2dL);
              int shifted2 = upper >>> 5;
              char mask2 = secondMask;
              char lower;
              try {
                Object[] args = new Object[4];
                args[3] = (int) mask2;
                args[2] = shifted2;
                args[1] = mixed2;
                args[0] = (int) lowerIn;
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 392;
                  int second = Color.argb(0, 0, 0, 0) + 10;
                  char third = (char) (TextUtils.getTrimmedLength("") + 52783);
                  byte zeroByte = (byte) 0;
                  byte sameByte = (byte) zeroByte;
                  method = MethodLookup.resolve(first, second, third, 742145991, false,
                      decodeString(zeroByte, sameByte, (byte) sameByte),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                lower = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                failure = error;
                break handled;
              }
              // Both halves are now replaced, so the next round mixes the new values.
              block[0] = lower;
              sum -= 40503;
              round++;
              continue;
            }
            // After 16 rounds the finished pair is copied into decoded at the same position.
            decoded[holder.position] = block[0];
            decoded[holder.position + 1] = block[1];
            try {
              Object[] args = {holder, holder};
              // This call takes the holder twice and is what moves holder.position forward, so
              // skipping it would repeat the same pair forever.
              Object method = MethodLookup.getCached(874239138);
              if (method == null) {
                int first = 407 - TextUtils.indexOf("", '0', 0, 0);
                int second = TextUtils.getOffsetBefore("", 0) + 6;
                char third = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                byte zeroByte = (byte) 0;
                byte oneByte = (byte) (zeroByte + 1);
                method = MethodLookup.resolve(first, second, third, -1971867332, false,
                    decodeString(zeroByte, oneByte, (byte) (oneByte - 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable error) {
              failure = error;
              break handled;
            }
            int step = decodeState + 115;
            decodeStep = step % 128;
            break;
          }
          // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
          // cause is rethrown when present, otherwise the failure itself.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Only the first length chars of decoded form the result.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable error) {
      // Rethrows any failure unchanged, including checked ones, without declaring them.
      throw sneakyThrow(error);
    }
  }

  @NonNull
  public static FragmentPayUtilityBillBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so when control falls through it holds the id of the
    // first missing view.
    int id = R.id.account_choose_component;
    View findChildViewById = ViewBindings.findChildViewById(view, id);
    if (findChildViewById != null) {
      // Included layouts are bound by their own binding's bind on the found child.
      LayoutAccountSelectionNewBinding bind = LayoutAccountSelectionNewBinding.bind(findChildViewById);
      id = R.id.component_continue;
      View findChildViewById2 = ViewBindings.findChildViewById(view, id);
      if (findChildViewById2 != null) {
        ComponentContinueButtonNoMarginsBinding bind2 = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById2);
        id = R.id.group_account;
        Group group = (Group) ViewBindings.findChildViewById(view, id);
        if (group != null) {
          int step = flowState + 23;
          flowStep = step % 128;
          id = R.id.include_pay_to_details;
          View findChildViewById3 = ViewBindings.findChildViewById(view, id);
          if (findChildViewById3 != null) {
            int nextStep = flowStep + 11;
            flowState = nextStep % 128;
            if (nextStep % 2 != 0) {
              ComponentPayToUtilityBinding.bind(findChildViewById3);
              AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                  R.id.pay_from);
              ((Object) null).hashCode();
              throw null;
            }
            ComponentPayToUtilityBinding bind3 = ComponentPayToUtilityBinding.bind(findChildViewById3);
            id = R.id.pay_from;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
              id = R.id.pay_to;
              AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
              if (appCompatTextView2 != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                if (tabLayout != null) {
                  // The passed view is cast to ConstraintLayout, so it must be the layout root.
                  return new FragmentPayUtilityBillBinding((ConstraintLayout) view, bind, bind2, group, bind3, appCompatTextView, appCompatTextView2, tabLayout);
                }
              }
            }
          }
        }
      }
    }
    // The exception message is the text from decodeMessage followed by the resource name of the
    // missing id.
    String resourceName = view.getResources().getResourceName(id);
    int messageLength = TextUtils.lastIndexOf("", '0', 0) + 32;
    char[] chars = {};
    Object[] decodedMessage = new Object[1];
    // decodeMessage writes its result into decodedMessage[0] rather than returning it.
    decodeMessage(messageLength, chars, decodedMessage);
    String message = ((String) decodedMessage[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  private static String decodeString(short lengthSeed, int startSeed, short indexSeed) {
    // The first byte is startSeed * 3 + 118, the result has lengthSeed * 3 + 1 bytes, and reading
    // starts just after 3 - indexSeed * 2.
    int index = 3 - indexSeed * 2;
    int value = startSeed * 3 + 118;
    int size = lengthSeed * 3 + 1;
    byte[] source = encodedData;
    byte[] bytes = new byte[size];
    int position;
    if (source == null) {
      // With no source, the first value becomes size minus index instead.
      value = size + -index;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      int next = position + 1;
      bytes[position] = (byte) value;
      if (next == size) {
        // The constructor with high byte 0 maps each byte to the char (b & 0xff).
        return new String(bytes, 0);
      }
      // Each later byte is the previous value minus the source entry at the incremented index,
      // truncated to a byte when stored.
      value += -source[index];
      position = next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable propagates, and the RuntimeException return
    // type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
