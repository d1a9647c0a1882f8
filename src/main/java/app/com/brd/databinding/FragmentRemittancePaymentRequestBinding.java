/*
 * Binds the views of the remittance payment request layout into typed fields, and builds the error
 * message for a missing view from a string decoded at run time. `inflate` inflates the layout and
 * hands the root to `bind`. `bind` looks up each child by id in a fixed order and wraps included
 * layouts in their own binding classes. If any view is absent, `decodeString` produces a message
 * prefix through methods found by reflection, and the resource name of the missing id is appended.
 * Every method also steps the shared static counters, each kept in the range 0–127 by `% 128`.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import reflect.DecodeState;
import reflect.MethodLookup;

/**
 * Holds one reference per view of interest, fixed at construction and never reassigned, so a
 * binding always points at the same views as the root it was built from.
 */
public final class FragmentRemittancePaymentRequestBinding implements ViewBinding {
  /**
   * Source bytes read by `decodeLiteral`, which uses them as successive differences to build each
   * output byte.
   */
  private static final byte[] encodedBytes = new byte[]{};

  private static final int xorKey = 0xcc;

  /**
   * The four counters below are shared by every instance and every thread, and each update keeps
   * them in 0–127 through `% 128`.
   */
  private static int toggleB;

  private static int stateCounter;

  private static int toggleA;

  private static int stateIndex;

  /**
   * Lookup table that `decodeString` indexes with shifted input values. `decodeString` maps a copy
   * of it entry by entry and leaves this static array unchanged.
   */
  private static char[] charTable;

  /**
   * Passed to a reflected method in `decodeString` to obtain the key subtracted from every decoded
   * character.
   */
  private static int seedValue;

  /**
   * Together with `packedFlag`, this selects which input array `decodeString` reads: `encoded`
   * when `packedFlag` is set, otherwise `table` or `indices` depending on this flag.
   */
  private static boolean reverseFlag;

  private static boolean packedFlag;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Included layouts are exposed as their own binding objects, while the three `Group` fields are
   * ConstraintLayout helpers that control the visibility of their referenced views together.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final LayoutItemSelectionBinding componentSelectCharges;

  @NonNull
  public final LayoutItemSelectionBinding componentSelectPurpose;

  @NonNull
  public final LayoutAccountSelectionNewBinding fromSelectAccountLayout;

  @NonNull
  public final Group groupAccount;

  @NonNull
  public final Group groupCharges;

  @NonNull
  public final Group groupPurpose;

  @NonNull
  public final LayoutTextPayFromBinding payFrom;

  @NonNull
  public final LayoutTextPayToBinding payTo;

  @NonNull
  public final RMobileTopUpNoMarginsBinding toSelectAccountLayout;

  static {
    // Starting values for the counters, table, seed and branch flags used by the methods below.
    toggleB = 0;
    stateCounter = 1;
    toggleA = 0;
    stateIndex = 1;
    charTable = new char[]{};
    seedValue = 2083946435;
    reverseFlag = true;
    packedFlag = true;
  }

  /**
   * Only `bind` calls this, and only after every lookup succeeded, so all fields are non-null once
   * an instance exists.
   */
  private FragmentRemittancePaymentRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull LayoutItemSelectionBinding componentSelectCharges,
      @NonNull LayoutItemSelectionBinding componentSelectPurpose,
      @NonNull LayoutAccountSelectionNewBinding fromSelectAccountLayout,
      @NonNull Group groupAccount, @NonNull Group groupCharges, @NonNull Group groupPurpose,
      @NonNull LayoutTextPayFromBinding payFrom, @NonNull LayoutTextPayToBinding payTo,
      @NonNull RMobileTopUpNoMarginsBinding toSelectAccountLayout) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.componentSelectCharges = componentSelectCharges;
    this.componentSelectPurpose = componentSelectPurpose;
    this.fromSelectAccountLayout = fromSelectAccountLayout;
    this.groupAccount = groupAccount;
    this.groupCharges = groupCharges;
    this.groupPurpose = groupPurpose;
    this.payFrom = payFrom;
    this.payTo = payTo;
    this.toSelectAccountLayout = toSelectAccountLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // With `toggleA` at 0, step is 31, so `stateIndex` becomes 31.
    int step = toggleA + 31;
    stateIndex = step % 128;
    // Delegates to `getRootLayout`, so both accessors return the same `ConstraintLayout` instance.
    ConstraintLayout root = getRootLayout();
    int nextStep = toggleA + 7;
    stateIndex = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = toggleA + 85;
    stateIndex = step % 128;
    int parity = step % 2;
    ConstraintLayout rootView = this.rootView;
    if (parity == 0) {
      int unused = 99 / 0;
    }
    return rootView;
  }

  /**
   * Convenience overload: passes a null parent and `false`, so the returned root is not attached
   * to any view hierarchy.
   */
  @NonNull
  public static FragmentRemittancePaymentRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    int step = toggleA + 83;
    stateIndex = step % 128;
    FragmentRemittancePaymentRequestBinding binding = inflate(inflater, null, false);
    // Unlike `getRoot`, this reads `stateIndex` and writes `toggleA`, so the two counters feed
    // each other across calls.
    int nextStep = stateIndex + 61;
    toggleA = nextStep % 128;
    if (nextStep % 2 != 0) {
      int unused = 41 / 0;
    }
    return binding;
  }

  @NonNull
  public static FragmentRemittancePaymentRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes `false` for attaching; attaching is done by hand below, so `parent`
    // must be non-null whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.fragment_remittance_payment_request, parent, false);
    if (attachToParent) {
      int step = toggleA + 93;
      stateIndex = step % 128;
      parent.addView(root);
    }
    // The root is bound after it is attached, so a missing child id still throws even though the
    // root has already been added to `parent`.
    FragmentRemittancePaymentRequestBinding binding = bind(root);
    int nextStep = toggleA + 125;
    stateIndex = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  /**
   * Resolves every expected child of `rootView` in a fixed order and stops at the first one that
   * is absent. `rootView` must be a `ConstraintLayout`, because the constructor call casts it.
   */
  @NonNull
  public static FragmentRemittancePaymentRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets `id` before searching, so breaking out of this block leaves `id` holding
    // exactly the resource that was not found. The code after the block relies on that value.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      int continueStep = toggleA + 125;
      stateIndex = continueStep % 128;
      // Included layouts are bound right after they are found, so a failure inside an included
      // binding surfaces before later ids are checked.
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.component_select_charges;
      View componentSelectCharges = ViewBindings.findChildViewById(rootView, id);
      if (componentSelectCharges == null) {
        break missingId;
      }
      LayoutItemSelectionBinding binding_componentSelectCharges = LayoutItemSelectionBinding.bind(componentSelectCharges);

      id = R.id.component_select_purpose;
      View componentSelectPurpose = ViewBindings.findChildViewById(rootView, id);
      if (componentSelectPurpose == null) {
        break missingId;
      }
      LayoutItemSelectionBinding binding_componentSelectPurpose = LayoutItemSelectionBinding.bind(componentSelectPurpose);

      id = R.id.from_select_account_layout;
      View fromSelectAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromSelectAccountLayout == null) {
        break missingId;
      }
      LayoutAccountSelectionNewBinding binding_fromSelectAccountLayout = LayoutAccountSelectionNewBinding.bind(fromSelectAccountLayout);

      id = R.id.groupAccount;
      // `Group` children are stored as found; they have no binding class of their own.
      Group groupAccount = ViewBindings.findChildViewById(rootView, id);
      if (groupAccount == null) {
        break missingId;
      }
      int accountStep = toggleA + 5;
      stateIndex = accountStep % 128;

      id = R.id.groupCharges;
      Group groupCharges = ViewBindings.findChildViewById(rootView, id);
      if (groupCharges == null) {
        break missingId;
      }
      int chargesStep = stateIndex + 85;
      toggleA = chargesStep % 128;

      id = R.id.groupPurpose;
      Group groupPurpose = ViewBindings.findChildViewById(rootView, id);
      if (groupPurpose == null) {
        break missingId;
      }

      id = R.id.pay_from;
      View payFrom = ViewBindings.findChildViewById(rootView, id);
      if (payFrom == null) {
        break missingId;
      }
      LayoutTextPayFromBinding binding_payFrom = LayoutTextPayFromBinding.bind(payFrom);

      id = R.id.pay_to;
      View payTo = ViewBindings.findChildViewById(rootView, id);
      if (payTo == null) {
        break missingId;
      }
      int payToStep = toggleA + 57;
      stateIndex = payToStep % 128;
      if (payToStep % 2 == 0) {
        LayoutTextPayToBinding.bind(payTo);
        ViewBindings.findChildViewById(rootView, R.id.to_select_account_layout);
        ((Object) null).hashCode();
        throw null;
      }
      LayoutTextPayToBinding binding_payTo = LayoutTextPayToBinding.bind(payTo);

      id = R.id.to_select_account_layout;
      View toSelectAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (toSelectAccountLayout == null) {
        break missingId;
      }
      RMobileTopUpNoMarginsBinding binding_toSelectAccountLayout = RMobileTopUpNoMarginsBinding.bind(toSelectAccountLayout);

      return new FragmentRemittancePaymentRequestBinding((ConstraintLayout) rootView,
          binding_componentContinue, binding_componentSelectCharges, binding_componentSelectPurpose,
          binding_fromSelectAccountLayout, groupAccount, groupCharges, groupPurpose, binding_payFrom,
          binding_payTo, binding_toSelectAccountLayout);
    }
    // The resource name, not the numeric id, is appended to the message, so the exception text
    // names the missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    // `getMirror` returns '0' unchanged because it has no mirrored form, giving 48 + 79 = 127 as
    // the offset passed to the decoder.
    int offset = AndroidCharacter.getMirror('0') + 79;
    Object[] result = new Object[1];
    decodeString(encoded, null, offset, null, result);
    // The decoded prefix is interned and then joined with the resource name to form the
    // `NullPointerException` message.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decodeString(byte[] encoded, int[] indices, int offset, char[] table,
          Object[] result) {
    // Builds a `char[]` by walking one input array from its last element to its first, so output
    // position 0 reads the final input element. Each element is shifted by `offset`, used as an
    // index into the mapped `charTable`, and reduced by `key`. The result goes into `result[0]`
    // instead of being returned.
    try {
      DecodeState state = new DecodeState();
      char[] charTable = FragmentRemittancePaymentRequestBinding.charTable;
      Throwable failure;
      failed: {
        // The mapping runs on a local copy of the table, one reflected `int` to `char` call per
        // entry. A failure on any entry aborts decoding through the `failed` label.
        if (charTable != null) {
          int length = charTable.length;
          char[] mapped = new char[length];
          for (int j = 0; j < length; j++) {
            int step = stateCounter + 71;
            toggleB = step % 128;
            char c = charTable[j];
            char charValue;
            try {
              Object[] args = {(int) c};
              // The method is first fetched from a cache by a number. Only on a miss is it looked
              // up, with arguments computed from platform calls.
              Object method = MethodLookup.findCachedMethod(884647761);
              if (method == null) {
                method = MethodLookup.lookupMethod(48 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6,
                    (char) (ExpandableListView.getPackedPositionChild(0L) + 1), -1965636913, false,
                    "", new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            mapped[j] = charValue;
          }
          charTable = mapped;
        }
        // The key comes from a second reflected call on `seedValue` and is subtracted from every
        // decoded character in all branches.
        int seed = seedValue;
        int key;
        try {
          Object[] args = {seed};
          Object method = MethodLookup.findCachedMethod(-527748713);
          if (method == null) {
            int first = KeyEvent.normalizeMetaState(0) + 535;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int second = 4 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            float minVolume = AudioTrack.getMinVolume();
            char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            method = MethodLookup.lookupMethod(first, second, c, 1592218633, false,
                decodeLiteral(zero, one, (byte) (one - 1)), new Class[]{int.class});
          }
          key = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        // Branch order: when `packedFlag` is set, the `encoded` bytes are read. Otherwise
        // `reverseFlag` chooses between `table` and `indices`.
        if (!packedFlag) {
          if (reverseFlag) {
            state.length = table.length;
            char[] chars = new char[state.length];
            state.index = 0;
            // This loop never increments `state.index` itself, so it only advances and ends if the
            // reflected call below updates the shared `DecodeState`.
            while (state.index < state.length) {
              chars[state.index] = (char) (charTable[table[state.length - 1
                  - state.index] - offset] - key);
              try {
                Object[] args = {state, state};
                Object method = MethodLookup.findCachedMethod(-986271398);
                if (method == null) {
                  int first = TextUtils.indexOf("", "") + 296;
                  int second = View.MeasureSpec.getSize(0) + 6;
                  char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                  byte zero = (byte) 0;
                  byte same = (byte) zero;
                  method = MethodLookup.lookupMethod(first, second, c, 2069550276, false,
                      decodeLiteral(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
            }
            result[0] = new String(chars);
            return;
          }
          state.length = indices.length;
          char[] chars = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            int step = toggleB + 51;
            stateCounter = step % 128;
            int nextIndex;
            if (step % 2 == 0) {
              chars[state.index] = (char) (charTable[indices[state.length
                  >>> state.index] >>> offset] << key);
              nextIndex = state.index;
            } else {
              // On this path each step reads the element mirrored from the end and moves forward
              // by one. With length 3, step 0 reads `indices[2]`.
              chars[state.index] = (char) (charTable[indices[state.length - 1
                  - state.index] - offset] - key);
              nextIndex = state.index + 1;
            }
            state.index = nextIndex;
          }
          result[0] = new String(chars);
          return;
        }
        // Here the byte array `encoded` is the input, and `offset` is added rather than subtracted
        // before indexing the table.
        state.length = encoded.length;
        char[] chars = new char[state.length];
        state.index = 0;
        while (true) {
          if (state.index >= state.length) {
            String decoded = new String(chars);
            int step = toggleB + 61;
            stateCounter = step % 128;
            result[0] = decoded;
            return;
          }
          // For a length of 4, index 0 reads `encoded[3]` and index 3 reads `encoded[0]`, so the
          // input is read in reverse.
          chars[state.index] = (char) (charTable[encoded[state.length - 1
              - state.index] + offset] - key);
          try {
            // Shares the same `DecodeState` with the reflected call that the `table` loop uses.
            // Progress again depends on that call changing `state.index`.
            Object[] args = {state, state};
            Object method = MethodLookup.findCachedMethod(-986271398);
            if (method == null) {
              int first = 296 - View.MeasureSpec.getMode(0);
              int second = TextUtils.lastIndexOf("", '0') + 7;
              float maxVolume = AudioTrack.getMaxVolume();
              char c = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
              byte zero = (byte) 0;
              byte same = (byte) zero;
              method = MethodLookup.lookupMethod(first, second, c, 2069550276, false,
                  decodeLiteral(zero, same, (byte) same), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break;
          }
        }
      }
      // Reflective `invoke` wraps exceptions from the target method, so the cause is thrown when
      // present. Otherwise the caught `Throwable` is thrown as is.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable t) {
      // Sends every failure, checked or not, through `rethrow` so it leaves the method without a
      // `throws` clause.
      throw rethrow(t);
    }
  }

  /**
   * Produces a string of `size * 3 + 1` bytes. The start value is `116 - seed * 4`, and reading
   * begins at `source[start * 4 + 4]`.
   */
  private static String decodeLiteral(int start, short seed, byte size) {
    int length = size * 3 + 1;
    int value = 116 - seed * 4;
    byte[] source = encodedBytes;
    int index = start * 4 + 4;
    byte[] out = new byte[length];
    int pos;
    if (source == null) {
      pos = 0;
      int next = index;
      next++;
      value = index + -value;
      index = next;
    } else {
      pos = 0;
    }
    // After writing the current value, it stops once `length` bytes are written. Otherwise it
    // subtracts the next source byte, so each output byte differs from the previous one by one
    // source byte.
    while (true) {
      out[pos] = (byte) value;
      if (++pos == length) {
        // The two-argument `String(byte[], int)` constructor uses 0 as the high byte, so each
        // character equals its byte value taken as unsigned.
        return new String(out, 0);
      }
      byte delta = source[index];
      index++;
      value += -delta;
    }
  }

  /**
   * The unchecked cast to `T` lets any `Throwable` escape without being declared. The
   * `RuntimeException` return type lets callers write `throw rethrow(t)` so the compiler treats
   * the call as ending the method.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
