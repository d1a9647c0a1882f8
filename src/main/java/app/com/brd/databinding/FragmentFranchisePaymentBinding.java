/*
 * Holds typed references to the views of the franchise payment fragment layout, built by inflating
 * that layout and finding each child by id. Both inflate overloads end in bind, which resolves the
 * ids in a fixed order, wraps included layouts in their own binding classes, and on the first
 * missing id throws a NullPointerException whose message ends with that id's resource name. The
 * message prefix is produced by decryptString, which runs a 16-round block transform over an int
 * array using a key schedule derived from keyTable. The static counters stateC, stateD,
 * stateIndexA and stateIndexB are shared by all methods and rewritten modulo 128 as they run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

@SuppressWarnings("all")
public final class FragmentFranchisePaymentBinding implements ViewBinding {
  /**
   * The inflated layout root, handed out by getRoot; bind casts the root view to ConstraintLayout
   * before storing it.
   */
  private final ConstraintLayout rootView;

  /**
   * Fields typed as binding classes come from included layouts and expose those layouts' own
   * children; the Group, ScrollView and text input fields point straight at views.
   */
  public final ComponentContinueButtonBinding componentContinue;

  public final LayoutTextPayFromBinding payFrom;

  public final Group payFromGroup;

  /**
   * Bound through ItemFranchisePayementBinding from this same package, not from the shared binding
   * package used by the other included layouts.
   */
  public final ItemFranchisePayementBinding payToComponent;

  public final LayoutTextPayToBinding payToTxt;

  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  public final LayoutItemSelectionBinding selectPaymentMethod;

  public final Group selectPaymentMethodGroup;

  public final ScrollView slView;

  public final TextInputEditText tieDepositSlipNumber;

  public final TextInputEditText tieFranchiseId;

  public final TextInputLayout tilDepositSlipNumber;

  public final TextInputLayout tilFranchiseId;

  /**
   * Only stores its arguments; it is reached only from bind, which has already checked that each
   * one was found.
   */
  private FragmentFranchisePaymentBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue,
      LayoutTextPayFromBinding payFrom, Group payFromGroup,
      ItemFranchisePayementBinding payToComponent,
      LayoutTextPayToBinding payToTxt,
      LayoutAccountSelectionNewBinding selectAccountLayout,
      LayoutItemSelectionBinding selectPaymentMethod,
      Group selectPaymentMethodGroup, ScrollView slView,
      TextInputEditText tieDepositSlipNumber, TextInputEditText tieFranchiseId,
      TextInputLayout tilDepositSlipNumber, TextInputLayout tilFranchiseId) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.payFrom = payFrom;
    this.payFromGroup = payFromGroup;
    this.payToComponent = payToComponent;
    this.payToTxt = payToTxt;
    this.selectAccountLayout = selectAccountLayout;
    this.selectPaymentMethod = selectPaymentMethod;
    this.selectPaymentMethodGroup = selectPaymentMethodGroup;
    this.slView = slView;
    this.tieDepositSlipNumber = tieDepositSlipNumber;
    this.tieFranchiseId = tieFranchiseId;
    this.tilDepositSlipNumber = tilDepositSlipNumber;
    this.tilFranchiseId = tilFranchiseId;
  }

  @Override
  public final ConstraintLayout getRoot() {
    int counter = stateC + 29;
    int state = stateD = counter % 128;
    ConstraintLayout rootView = this.rootView;
    int nextCounter = state + 95;
    stateC = nextCounter % 128;
    if (nextCounter % 2 != 0) {
      int trap = 25 / 0;
    }
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is not attached
   * anywhere and the caller must add it itself.
   */
  public static FragmentFranchisePaymentBinding inflate(LayoutInflater inflater) {
    int counter = stateC + 57;
    stateD = counter % 128;
    FragmentFranchisePaymentBinding binding = inflate(inflater, null, false);
    int nextCounter = stateC + 19;
    stateD = nextCounter % 128;
    if (nextCounter % 2 == 0) {
      throw null;
    }
    return binding;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  public static FragmentFranchisePaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int counter = stateD + 65;
    stateC = counter % 128;
    // Inflating with false keeps attachment out of the inflater, while a non-null parent still
    // supplies layout params for the root; the attach step is done separately below.
    View root = inflater.inflate(R.layout.fragment_franchise_payment, parent, false);
    if (attachToParent) {
      int attachCounter = stateC + 77;
      stateD = attachCounter % 128;
      parent.addView(root);
      int doneCounter = stateC + 31;
      stateD = doneCounter % 128;
    }
    return bind(root);
  }

  /**
   * Every lookup stores its id in the outer variable before searching, so a break out of the
   * labelled block leaves id naming the view that was not found.
   */
  public static FragmentFranchisePaymentBinding bind(View rootView) {
    int id;
    // A break here skips the return and falls through to the error path below, with id still
    // holding the last id searched.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      int continueCounter = stateD + 1;
      stateC = continueCounter % 128;
      if (continueCounter % 2 != 0) {
        ComponentContinueButtonBinding.bind(componentContinue);
        ViewBindings.findChildViewById(rootView, R.id.pay_from);
        ((Object) null).hashCode();
        throw null;
      }
      // An included layout is found as a plain View and then handed to its own binding class's
      // bind, which resolves that layout's children.
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.pay_from;
      View payFrom = ViewBindings.findChildViewById(rootView, id);
      if (payFrom == null) {
        break missingId;
      }
      LayoutTextPayFromBinding binding_payFrom = LayoutTextPayFromBinding.bind(payFrom);

      id = R.id.payFromGroup;
      // findChildViewById is generic, so the result is cast to the declared type; a view of
      // another type with this id would raise ClassCastException.
      Group payFromGroup = ViewBindings.findChildViewById(rootView, id);
      if (payFromGroup == null) {
        break missingId;
      }
      int groupCounter = stateD + 125;
      stateC = groupCounter % 128;

      id = R.id.payToComponent;
      View payToComponent = ViewBindings.findChildViewById(rootView, id);
      if (payToComponent == null) {
        break missingId;
      }
      ItemFranchisePayementBinding binding_payToComponent = ItemFranchisePayementBinding.bind(payToComponent);

      id = R.id.payToTxt;
      View payToTxt = ViewBindings.findChildViewById(rootView, id);
      if (payToTxt == null) {
        break missingId;
      }
      LayoutTextPayToBinding binding_payToTxt = LayoutTextPayToBinding.bind(payToTxt);

      id = R.id.select_account_layout;
      View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountLayout == null) {
        break missingId;
      }
      int accountCounter = stateC + 19;
      stateD = accountCounter % 128;
      LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);

      id = R.id.select_payment_method;
      View selectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (accountCounter % 2 == 0) {
        int trap = 4 / 0;
      }
      if (selectPaymentMethod == null) {
        break missingId;
      }
      LayoutItemSelectionBinding binding_selectPaymentMethod = LayoutItemSelectionBinding.bind(selectPaymentMethod);

      id = R.id.selectPaymentMethodGroup;
      Group selectPaymentMethodGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentMethodGroup == null) {
        break missingId;
      }

      id = R.id.slView;
      ScrollView slView = ViewBindings.findChildViewById(rootView, id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tieDepositSlipNumber;
      TextInputEditText tieDepositSlipNumber = ViewBindings.findChildViewById(rootView, id);
      if (tieDepositSlipNumber == null) {
        break missingId;
      }

      id = R.id.tieFranchiseId;
      TextInputEditText tieFranchiseId = ViewBindings.findChildViewById(rootView, id);
      if (tieFranchiseId == null) {
        break missingId;
      }

      id = R.id.tilDepositSlipNumber;
      TextInputLayout tilDepositSlipNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilDepositSlipNumber == null) {
        break missingId;
      }

      id = R.id.tilFranchiseId;
      TextInputLayout tilFranchiseId = ViewBindings.findChildViewById(rootView, id);
      if (tilFranchiseId == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView must be a ConstraintLayout or
      // this cast fails.
      FragmentFranchisePaymentBinding binding = new FragmentFranchisePaymentBinding((ConstraintLayout) rootView, binding_componentContinue,
          binding_payFrom, payFromGroup, binding_payToComponent, binding_payToTxt,
          binding_selectAccountLayout, binding_selectPaymentMethod, selectPaymentMethodGroup,
          slView, tieDepositSlipNumber, tieFranchiseId, tilDepositSlipNumber, tilFranchiseId);
      int doneCounter = stateD + 23;
      stateC = doneCounter % 128;
      return binding;
    }
    // getResourceName returns the package:type/entry form of the id, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any jump tap timeout below 65536 ms shifts down to 0, leaving 31, which decryptString uses
    // as the number of chars it keeps from its output.
    int messageLength = 31 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    int[] encodedMessage = {};
    Object[] decoded = new Object[1];
    // The result comes back through the one-element array because decryptString returns nothing.
    decryptString(messageLength, encodedMessage, decoded);
    // The decoded prefix is interned and joined with the resource name to form the exception
    // message.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  /**
   * Supplies the per-byte deltas that decodeString adds up.
   */
  private static final byte[] encodedStrings = {};

  /**
   * Source of the key schedule; decryptString runs each entry through a reflectively found method
   * before using it.
   */
  private static int[] keyTable = {};

  private static final int seedValue = 78;

  /**
   * These counters are always stored modulo 128, so they stay in the range 0 to 127.
   */
  private static int stateIndexA = 0;

  private static int stateIndexB = 1;

  private static int stateD = 1;

  private static int stateC = 0;

  /**
   * Builds key*3+1 bytes: the first is 101-pos, and each later one adds the next delta read from
   * encodedStrings, starting at index len*3+4. For example pos 0, len 1, key 1 gives 4 bytes,
   * starting at 101 and adding the deltas at indexes 7, 8 and 9. The bytes become chars through
   * the String(byte[], int) constructor with a high byte of 0, so each char lies in 0 to 255.
   */
  private static String decodeString(short pos, int len, byte key) {
    int value = 101 - pos;
    int offset = len * 3 + 4;
    int last = key * 3;
    byte[] source = encodedStrings;
    byte[] result = new byte[last + 1];
    int index;
    if (source == null) {
      int nextOffset = offset;
      nextOffset++;
      index = 0;
      value = offset + last;
      offset = nextOffset;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      int nextIndex = index + 1;
      // The end test comes after the write and before the read, so the last byte is stored without
      // consuming another delta.
      if (index == last) {
        return new String(result, 0);
      }
      byte step = source[offset];
      offset++;
      index = nextIndex;
      value += step;
    }
  }

  /**
   * Splits key into blocks of two ints and passes each block as left and right 32-bit halves
   * through 16 rounds. Each round XORs left with a schedule entry, computes a new value from the
   * halves, and shifts the halves. Every block writes four chars to dst. key.length must be even,
   * because key[index+1] is read, and the schedule needs at least 18 entries, because entries 16
   * and 17 are used.
   */
  private static void decryptString(int stringId, int[] key, Object[] out) {
    try {
      IntArrayUtils flux = new IntArrayUtils();
      char[] temp = new char[4];
      char[] dst = new char[key.length * 2];
      int[] table = keyTable;
      if (table != null) {
        int counter = stateIndexB + 39;
        stateIndexA = counter % 128;
        int[] converted = new int[table.length];
        for (int index = 0; index < table.length; index++) {
          int poolValue = table[index];
          try {
            Object[] args = {poolValue};
            Object internal1 = MethodLookup.find(-642622809);
            // When find returns null, create is called with the same numeric id, and the object
            // either call returns is invoked as a static Method taking one int.
            if (internal1 == null) {
              internal1 = MethodLookup.create(511 - ExpandableListView.getPackedPositionType(0L),
                  KeyEvent.normalizeMetaState(0) + 3,
                  (char) (37198 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)),
                  1742618425, false, decodeString((byte) 1, (byte) 0, (byte) 0), new Class[]{int.class});
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException; the
            // catch below unwraps the cause so the original exception propagates.
            converted[index] = (Integer) ((Method) internal1).invoke(null, args);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
        }
        table = converted;
      }

      // table and source both come from keyTable through the same conversion, so they have the
      // same length and the copy below fills internalState exactly.
      int[] internalState = new int[table.length];
      int[] source = keyTable;
      if (source != null) {
        int[] transformed = new int[source.length];
        for (int index = 0; index < source.length; index++) {
          int poolValue = source[index];
          try {
            Object[] args = {poolValue};
            Object internal2 = MethodLookup.find(-642622809);
            if (internal2 == null) {
              internal2 = MethodLookup.create(511 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                  AndroidCharacter.getMirror('0') - 45,
                  (char) (37197 - ExpandableListView.getPackedPositionChild(0L)),
                  1742618425, false, decodeString((byte) 1, (byte) 0, (byte) 0), new Class[]{int.class});
            }
            transformed[index] = (Integer) ((Method) internal2).invoke(null, args);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
        }
        int counter = stateIndexA + 57;
        stateIndexB = counter % 128;
        source = transformed;
      }
      System.arraycopy(source, 0, internalState, 0, table.length);

      flux.index = 0;
      while (flux.index < key.length) {
        // char is unsigned, so splitting each int into high and low 16 bits and rejoining them
        // gives the same value: 0x0001FFFF splits into 1 and 65535, and 65536+65535 = 131071.
        temp[0] = (char) (key[flux.index] >> 16);
        temp[1] = (char) key[flux.index];
        temp[2] = (char) (key[flux.index + 1] >> 16);
        temp[3] = (char) key[flux.index + 1];
        flux.left = (temp[0] << 16) + temp[1];
        flux.right = (temp[2] << 16) + temp[3];
        IntArrayUtils.permute(internalState);
        // Sixteen rounds use schedule entries 0 to 15; the round value comes from the reflective
        // call, which receives the mixed left half and the flux holder.
        for (int i = 0; i < 16; i++) {
          flux.left ^= internalState[i];
          int mixed = IntArrayUtils.mix(flux.left);
          int newVal;
          try {
            Object[] args = {flux, mixed, flux, flux};
            Object internal4 = MethodLookup.find(1115630962);
            if (internal4 == null) {
              internal4 = MethodLookup.create(Color.green(0) + 535, 3 - View.resolveSize(0, 0),
                  (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -65845012, false,
                  decodeString((byte) 0, (byte) 0, (byte) 0),
                  new Class[]{Object.class, int.class, Object.class, Object.class});
            }
            newVal = (Integer) ((Method) internal4).invoke(null, args);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          flux.left = flux.right;
          flux.right = newVal;
        }
        // Swapping once more after the loop cancels the last round's swap before the halves are
        // XORed with entries 16 and 17.
        int tmp = flux.left;

        flux.left = flux.right;
        flux.right = tmp;
        flux.right ^= internalState[16];
        flux.left ^= internalState[17];
        // The unsigned shift keeps the high half of each word free of sign bits when it is stored
        // as a char.
        temp[0] = (char) (flux.left >>> 16);
        temp[1] = (char) flux.left;
        temp[2] = (char) (flux.right >>> 16);
        temp[3] = (char) flux.right;
        IntArrayUtils.permute(internalState);
        // Because index steps by two ints per block, the chars land at 2*index through 2*index+3:
        // index 0 fills 0 to 3 and index 2 fills 4 to 7.
        dst[flux.index * 2] = temp[0];
        dst[(flux.index * 2) + 1] = temp[1];
        dst[(flux.index * 2) + 2] = temp[2];
        dst[(flux.index * 2) + 3] = temp[3];
        try {
          Object[] args = {flux, flux};
          Object internal5obj = MethodLookup.find(-286704317);
          if (internal5obj == null) {
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            internal5obj = MethodLookup.create(Long.compare(actionKeyTimeout, 0L) + 23,
                6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                (char) (10248 - ExpandableListView.getPackedPositionChild(0L)), 1350916317,
                false, "", new Class[]{Object.class, Object.class});
          }
          // advances flux.index to the next block
          ((Method) internal5obj).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Keeps only the first stringId chars, so stringId must not exceed key.length*2.
      out[0] = new String(dst, 0, stringId);
    } catch (Throwable thrown) {
      // Every failure, checked or not, leaves the method through rethrow as the original
      // throwable.
      throw rethrow(thrown);
    }
  }

  // Lets a checked Throwable pass out of a method that does not declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The generic cast is unchecked and erased, so the original throwable is thrown unchanged and
    // no RuntimeException is ever returned; callers write throw rethrow(...) only to satisfy flow
    // analysis.
    throw (T) thrown;
  }
}
