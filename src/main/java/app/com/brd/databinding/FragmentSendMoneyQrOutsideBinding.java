/*
 * Binds the QR send-money screen layout to typed fields. Both inflate methods load the layout
 * resource and pass its root to bind, which finds each required child by id, wraps included
 * sub-layouts in their own binding classes, and hands everything to the private constructor. When
 * a child is missing, bind turns the failing id into its resource name, appends it to text
 * produced by decryptString, and throws NullPointerException. Every method first advances the
 * shared static counters modulo 128, so the order of earlier calls decides which branches later
 * calls take.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

public final class FragmentSendMoneyQrOutsideBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is returned by getRootView and getRoot, and is never
   * reassigned after the constructor.
   */
  private final ConstraintLayout rootView;

  /**
   * Binding of an included sub-layout, created by that layout's own bind in the bind method below.
   */
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  public final LayoutItemSelectionBinding componentSelectPurpose;

  public final Group group;

  public final Group groupPurposeRelation;

  public final LayoutTextPayFromBinding payFrom;

  public final LayoutTextPayToBinding payTo;

  /**
   * Plain views are stored as found; included layouts above and below are stored as their binding
   * objects.
   */
  public final TextInputEditText qrPin;

  public final TextInputLayout qrPinIl;

  public final ScrollView scrollView;

  public final ComponentPayNpcReviewBinding selectAccountLayout;

  public final ItemFranchisePayementBinding selectButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentSendMoneyQrOutsideBinding(ConstraintLayout rootView,
      ComponentContinueButtonNoMarginsBinding componentContinue,
      LayoutItemSelectionBinding componentSelectPurpose, Group group,
      Group groupPurposeRelation, LayoutTextPayFromBinding payFrom,
      LayoutTextPayToBinding payTo, TextInputEditText qrPin,
      TextInputLayout qrPinIl, ScrollView scrollView,
      ComponentPayNpcReviewBinding selectAccountLayout,
      ItemFranchisePayementBinding selectButton) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.componentSelectPurpose = componentSelectPurpose;
    this.group = group;
    this.groupPurposeRelation = groupPurposeRelation;
    this.payFrom = payFrom;
    this.payTo = payTo;
    this.qrPin = qrPin;
    this.qrPinIl = qrPinIl;
    this.scrollView = scrollView;
    this.selectAccountLayout = selectAccountLayout;
    this.selectButton = selectButton;
  }

  @Override
  public final View getRoot() {
    // Moves the counters forward, then delegates to getRootView; for example, flowStep 1 gives 48,
    // so flowState becomes 48.
    int step = flowStep + 47;
    flowState = step % 128;
    ConstraintLayout root = getRootView();
    int nextStep = flowStep + 105;
    flowState = nextStep % 128;
    return root;
  }

  /**
   * Same as calling the three-argument inflate with no parent and attachToParent false.
   */
  public static FragmentSendMoneyQrOutsideBinding inflate(LayoutInflater inflater) {
    int step = flowStep + 77;
    flowState = step % 128;
    FragmentSendMoneyQrOutsideBinding binding = inflate(inflater, null, false);
    int nextStep = flowStep + 117;
    flowState = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 16 / 0;
    }
    return binding;
  }

  public static FragmentSendMoneyQrOutsideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parity of step picks the attachToRoot flag given to the inflater. With flowStep 1, step
    // is 106, which is even, so the false branch runs.
    int step = flowStep + 105;
    flowState = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_send_money_qr_outside, parent, true);
      // Adding the view is done here from attachToParent, apart from the flag that was passed to
      // the inflater.
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_send_money_qr_outside, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // All lookups and null checks are done by bind, so both inflate methods share its behaviour on
    // a missing child.
    FragmentSendMoneyQrOutsideBinding binding = bind(root);
    int nextStep = flowState + 11;
    flowStep = nextStep % 128;
    return binding;
  }

  public static FragmentSendMoneyQrOutsideBinding bind(View rootView) {
    // With flowState 0, step is 41, so flowStep becomes 41.
    int step = flowState + 41;
    flowStep = step % 128;
    int id;
    // Each lookup sets id before searching, so after a break the id still names the child that was
    // missing.
    missingId: {
      id = R.id.component_continue;
      View componentContinue;
      componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // Included layouts are wrapped right after the null check, because their bind expects a
      // non-null view.
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.component_select_purpose;
      View componentSelectPurpose;
      componentSelectPurpose = ViewBindings.findChildViewById(rootView, id);
      if (componentSelectPurpose == null) {
        break missingId;
      }
      LayoutItemSelectionBinding binding_componentSelectPurpose = LayoutItemSelectionBinding.bind(componentSelectPurpose);

      id = R.id.group;
      // Views with a concrete type are assigned directly from the generic lookup, without a cast.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_purpose_relation;
      Group groupPurposeRelation = ViewBindings.findChildViewById(rootView, id);
      if (groupPurposeRelation == null) {
        break missingId;
      }

      id = R.id.pay_from;
      View payFrom;
      payFrom = ViewBindings.findChildViewById(rootView, id);
      if (payFrom == null) {
        break missingId;
      }
      int payFromStep = flowState + 55;
      flowStep = payFromStep % 128;
      if (payFromStep % 2 == 0) {
        LayoutTextPayFromBinding.bind(payFrom);
        ViewBindings.findChildViewById(rootView, R.id.pay_to);
        throw null;
      }
      LayoutTextPayFromBinding binding_payFrom = LayoutTextPayFromBinding.bind(payFrom);

      id = R.id.pay_to;
      View payTo;
      payTo = ViewBindings.findChildViewById(rootView, id);
      if (payTo == null) {
        break missingId;
      }
      LayoutTextPayToBinding binding_payTo = LayoutTextPayToBinding.bind(payTo);

      id = R.id.qr_pin;
      TextInputEditText qrPin = ViewBindings.findChildViewById(rootView, id);
      if (qrPin == null) {
        break missingId;
      }

      id = R.id.qr_pin_il;
      TextInputLayout qrPinIl = ViewBindings.findChildViewById(rootView, id);
      if (qrPinIl == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      int scrollViewStep = flowStep + 37;
      flowState = scrollViewStep % 128;
      if (scrollViewStep % 2 != 0) {
        ViewBindings.findChildViewById(rootView, R.id.select_account_layout);
        throw null;
      }

      id = R.id.select_account_layout;
      View selectAccountLayout;
      selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountLayout == null) {
        break missingId;
      }
      ComponentPayNpcReviewBinding binding_selectAccountLayout = ComponentPayNpcReviewBinding.bind(selectAccountLayout);

      id = R.id.select_button;
      View selectButton;
      selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }
      ItemFranchisePayementBinding binding_selectButton = ItemFranchisePayementBinding.bind(selectButton);

      // The root is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException.
      return new FragmentSendMoneyQrOutsideBinding((ConstraintLayout) rootView,
          binding_componentContinue, binding_componentSelectPurpose, group, groupPurposeRelation,
          binding_payFrom, binding_payTo, qrPin, qrPinIl, scrollView, binding_selectAccountLayout,
          binding_selectButton);
    }
    // Reached only through a break, with id holding the last child id that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Color.rgb(0, 0, 0) returns opaque black, 0xFF000000, which as an int is -16777216, so offset
    // works out to 0.
    int offset = -16777216 - Color.rgb(0, 0, 0);
    char[] encoded = {};
    Object[] result = new Object[1];
    decryptString(offset, encoded, result);
    // The message starts with the decoded text, interned, and ends with the missing child's
    // resource name.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Byte table that decodeText reads as running offsets.
   */
  private static final byte[] encodedData = {};

  private static final int KEY_SEED = 217;

  // Counters that only steer the branches of decryptString.
  private static int cipherFlowState = 0;

  private static int cipherFlowStep = 1;

  // Counters that only steer the branches of the other methods.
  private static int flowState = 0;

  private static int flowStep = 1;

  /**
   * Used twice: XORed with a constant to form the permutation key, and passed as the third
   * argument to each per-character call.
   */
  private static long cipherKey = 8185956443054389866L;

  // Decodes the encoded characters through reflectively resolved helpers and stores the text in out[0].
  private static void decryptString(int offset, char[] encoded, Object[] out) {
    try {
      CharPermuter state = new CharPermuter();
      // Returns a working copy whose first four characters are a header, so decoding starts at
      // index 4.
      char[] chars = CharPermuter.permute(cipherKey ^ 0xda446ec43d8e9a58L, encoded, offset);
      state.index = 4;
      while (state.index < chars.length) {
        int step = cipherFlowStep + 29;
        cipherFlowState = step % 128;
        // position counts from 0 at the first character after the header.
        state.position = state.index - 4;
        int index = state.index;
        // Each character is XORed with the header character at the same position modulo 4; index
        // 6, for example, is paired with chars[2].
        long value = chars[state.index] ^ chars[state.index % 4];
        long position = state.position;
        long key = cipherKey;
        Throwable failure;
        failed: {
          char decoded;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = position;
            args[0] = value;
            // The method is cached under an integer key; resolve is called only when nothing is
            // cached yet.
            Object method = MethodLookup.getCached(-212998403);
            if (method == null) {
              int first = (byte) KeyEvent.getModifierMetaStateMask() + 107;
              int second = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              char third = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 53784);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.resolve(first, second, third, 1294041955, false,
                  decodeText(zero, zeroCopy, (byte) zeroCopy),
                  new Class[]{long.class, long.class, long.class});
            }
            // The reflected static method takes (value, position, key) and returns the decoded
            // character that replaces chars[index].
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          chars[index] = decoded;
          try {
            // The loop itself never changes state.index, so it moves on only through this call,
            // which receives state for both arguments.
            Object[] args = {state, state};
            Object method = MethodLookup.getCached(1863778244);
            if (method == null) {
              method = MethodLookup.resolve(View.combineMeasuredStates(0, 0) + 60,
                  (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                  (char) (43249 - View.getDefaultSize(0, 0)), -780494246, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e) {
            failure = e;
          }
        }
        // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
        // the inner cause is rethrown when there is one.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Drops the four-character header, so the result has length chars.length - 4.
      String text = new String(chars, 4, chars.length - 4);
      int step = cipherFlowStep + 91;
      cipherFlowState = step % 128;
      out[0] = text;
    } catch (Throwable thrown) {
      // Errors from decoding, checked or not, pass through unchanged.
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a string of k = 1 - seed * 3 bytes. The first byte is i, and each later byte adds the
   * next entry of encodedData starting at index j.
   */
  private static String decodeText(int seed, byte key, short startIdx) {
    int i = 67 - startIdx * 4;
    int j = 4 - key * 4;
    int k = 1 - seed * 3;
    byte[] codes = encodedData;
    // A seed of 1 or more makes k negative and throws NegativeArraySizeException; a seed of 0
    // gives k = 1.
    byte[] decodedBytes = new byte[k];
    int l;
    // When the table is null, j and i are shifted. The loop then reads codes only if k is above 1.
    if (codes == null) {
      l = 0;
      j++;
      i += k;
    } else {
      l = 0;
    }
    while (true) {
      decodedBytes[l] = (byte) i;
      // Returns right after the k-th byte is written, so with k = 1 encodedData is never read.
      if (++l == k) {
        // The hibyte constructor sets each char's high byte to 0, so every byte becomes the
        // unsigned value 0 to 255.
        return new String(decodedBytes, 0);
      }
      byte code = codes[j];
      j++;
      i += code;
    }
  }

  public final ConstraintLayout getRootView() {
    // The counters are advanced both before and after rootView is read.
    int i = flowState + 67;
    int i2 = flowStep = i % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int next = i2 + 45;
    flowState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return constraintLayout;
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
