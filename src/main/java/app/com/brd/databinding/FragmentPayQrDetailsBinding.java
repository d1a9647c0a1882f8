/*
 * Binds the views of the pay-by-QR details layout. The inflate methods inflate the layout
 * resource, attach it to a parent only when asked, and pass the root to bind. bind looks up each
 * child by id, wraps included layouts in their own binding classes and builds the holder. Every
 * method shares the static counters stateIndex and stateOffset, advancing them modulo 128. When
 * bind cannot find a child, it builds its exception message with decodeString, which calls methods
 * resolved through MethodLookup by reflection, and appends the missing resource name.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * Holds one final reference per child view or nested binding. Instances come only from bind
 * through the private constructor, so each field is set once and is never null.
 */
public final class FragmentPayQrDetailsBinding implements ViewBinding {
   private static final byte[] keyTable = {};
   private static final int keyTableSeed;
   /**
    * Read by decodeString, which writes (stateCounter + 23) % 128 and later (stateCounter + 95) %
    * 128 into nextStateCounter.
    */
   private static int stateCounter;
   private static int nextStateCounter;
   /**
    * stateIndex and stateOffset are written by getRoot, both inflate methods and bind. Each write
    * takes a sum modulo 128, so the values stay within 0..127 while the inputs are non-negative.
    */
   private static int stateIndex;
   private static int stateOffset;
   /**
    * XORed with a constant to form the key for CharPermuter.permute, and also passed unchanged as
    * the third argument of each per-character reflective call in decodeString.
    */
   private static long seedValue;

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ComponentContinueButtonNoMarginsBinding componentContinue;

   @NonNull
   public final LayoutItemSelectionBinding componentSelectPurpose;

   @NonNull
   public final Group group;

   @NonNull
   public final Group groupPurposeRelation;

   @NonNull
   public final LayoutTextPayFromBinding payFrom;

   @NonNull
   public final LayoutTextPayToBinding payTo;

   @NonNull
   public final TextInputEditText qrPin;

   @NonNull
   public final TextInputLayout qrPinIl;

   @NonNull
   public final ScrollView scrollView;

   @NonNull
   public final LayoutAccountSelectionNewBinding selectAccountLayout;

   @NonNull
   public final ItemFranchisePayementBinding selectButton;

   static {
      // Starting values for the static counters. They are shared by every instance, so the value a
      // call sees depends on all earlier calls in the process.
      keyTableSeed = 72;
      stateCounter = 0;
      nextStateCounter = 1;
      stateIndex = 0;
      stateOffset = 1;
      seedValue = 6133173546966816764L;
   }

   private FragmentPayQrDetailsBinding(@NonNull ConstraintLayout rootView,
           @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
           @NonNull LayoutItemSelectionBinding componentSelectPurpose, @NonNull Group group,
           @NonNull Group groupPurposeRelation, @NonNull LayoutTextPayFromBinding payFrom,
           @NonNull LayoutTextPayToBinding payTo, @NonNull TextInputEditText qrPin,
           @NonNull TextInputLayout qrPinIl, @NonNull ScrollView scrollView,
           @NonNull LayoutAccountSelectionNewBinding selectAccountLayout,
           @NonNull ItemFranchisePayementBinding selectButton) {
      // Stores references without checks; bind only reaches this constructor after every lookup
      // returned non-null.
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
   @NonNull
   public ConstraintLayout getRoot() {
      // Only the second write to stateIndex survives, so stateIndex becomes (stateOffset + 49) %
      // 128; with stateOffset at 1 that gives 50.
      int current = stateOffset;
      int counter = current + 51;
      stateIndex = counter % 128;
      ConstraintLayout rootView = this.rootView;
      int next = current + 49;
      stateIndex = next % 128;
      return rootView;
   }

   @NonNull
   public static FragmentPayQrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and no attachment, so no parent layout params are applied to
      // the inflated root.
      int counter = stateIndex + 5;
      stateOffset = counter % 128;
      FragmentPayQrDetailsBinding binding = inflate(inflater, null, false);
      // Reads stateOffset as the nested inflate and bind calls left it, not the value written just
      // above.
      int next = stateOffset + 71;
      stateIndex = next % 128;
      // Counter-driven trap: fails on an odd counter
      if (next % 2 != 0) {
        int trap = 34 / 0;
      }
      return binding;
   }

   @NonNull
   public static FragmentPayQrDetailsBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with attach set to false so that the returned view is the layout root
      // rather than the parent. That root is what bind needs, and it is added by hand below when
      // requested.
      View root = inflater.inflate(R.layout.fragment_pay_qr_details, parent, false);
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      if (attachToParent) {
        int counter = stateOffset + 49;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
          parent.addView(root);
          ((Object) null).hashCode();
          throw null;
        }
        parent.addView(root);
      }
      // bind validates every child, so a layout missing any expected id fails here before anything
      // is returned.
      FragmentPayQrDetailsBinding binding = bind(root);
      // Uses stateIndex as bind last set it.
      int next = stateIndex + 91;
      stateOffset = next % 128;
      if (next % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return binding;
   }

   @NonNull
   public static FragmentPayQrDetailsBinding bind(@NonNull View rootView) {
      // Looks up children in a fixed order inside the labelled block. The first null result breaks
      // out with id still naming that child, which the code after the block turns into an error
      // message.
      int counter = stateOffset + 101;
      stateIndex = counter % 128;
      int id;
      // id is reassigned before each lookup, so when a break happens it always identifies the
      // child that was not found.
      missingId: {
        id = R.id.component_continue;
        View componentContinue = ViewBindings.findChildViewById(rootView, id);
        if (componentContinue == null) {
          break missingId;
        }
        // Included layouts are wrapped by their own binding's bind, which checks that layout's
        // children in turn.
        ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

        id = R.id.component_select_purpose;
        View componentSelectPurpose = ViewBindings.findChildViewById(rootView, id);
        if (componentSelectPurpose == null) {
          break missingId;
        }
        LayoutItemSelectionBinding binding_componentSelectPurpose = LayoutItemSelectionBinding.bind(componentSelectPurpose);

        id = R.id.group;
        Group group = ViewBindings.findChildViewById(rootView, id);
        if (group == null) {
          break missingId;
        }
        // The stateIndex written here is the value scrollCounter is computed from further down.
        int groupCounter = stateOffset + 49;
        stateIndex = groupCounter % 128;

        id = R.id.group_purpose_relation;
        Group groupPurposeRelation = ViewBindings.findChildViewById(rootView, id);
        if (groupPurposeRelation == null) {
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
        LayoutTextPayToBinding binding_payTo = LayoutTextPayToBinding.bind(payTo);

        id = R.id.qr_pin;
        // Plain widgets such as Group, TextInputEditText and TextInputLayout are used directly
        // without a nested binding.
        TextInputEditText qrPin = ViewBindings.findChildViewById(rootView, id);
        if (qrPin == null) {
          break missingId;
        }

        id = R.id.qr_pin_il;
        TextInputLayout qrPinIl = ViewBindings.findChildViewById(rootView, id);
        if (qrPinIl == null) {
          break missingId;
        }
        // The stateOffset written here is later overwritten by finalCounter if construction
        // succeeds.
        int scrollCounter = stateIndex + 109;
        stateOffset = scrollCounter % 128;

        id = R.id.scroll_view;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        // Counter-driven trap: fails on an even counter
        if (scrollCounter % 2 == 0) {
          int trap = 84 / 0;
        }
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.select_account_layout;
        View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
        if (selectAccountLayout == null) {
          break missingId;
        }
        LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);

        id = R.id.select_button;
        View selectButton = ViewBindings.findChildViewById(rootView, id);
        if (selectButton == null) {
          break missingId;
        }
        ItemFranchisePayementBinding binding_selectButton = ItemFranchisePayementBinding.bind(selectButton);

        // rootView must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException.
        FragmentPayQrDetailsBinding binding = new FragmentPayQrDetailsBinding((ConstraintLayout) rootView, binding_componentContinue,
            binding_componentSelectPurpose, group, groupPurposeRelation, binding_payFrom,
            binding_payTo, qrPin, qrPinIl, scrollView, binding_selectAccountLayout,
            binding_selectButton);
        int finalCounter = stateIndex + 123;
        stateOffset = finalCounter % 128;
        return binding;
      }
      // Resources.getResourceName yields the fully qualified name in package:type/entry form for
      // the id that failed.
      String missingId = rootView.getResources().getResourceName(id);
      Object[] decoded = new Object[1];
      decodeString(-1 - ImageFormat.getBitsPerPixel(0), new char[]{}, decoded);
      // The final message is the decoded prefix followed by the resource name, thrown as a
      // NullPointerException.
      throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    /**
     * Permutes the input with CharPermuter.permute, then treats the first four chars as a key. For
     * each later position it passes the char XORed with a key char, the position minus four and
     * seedValue to a reflectively resolved static method, and stores the returned Character. The
     * text after the key is written to result[0].
     */
    private static void decodeString(int offset, char[] encoded, Object[] result) {
        try {
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permute(seedValue ^ 0xda446ec43d8e9a58L, encoded, offset);
            // Starts at 4 because positions 0..3 hold the key; for 10 chars, positions 4..9 are
            // rewritten and the result has 6 chars.
            permuter.stateIndex = 4;
            // Nothing in the loop body increments permuter.stateIndex itself. The loop advances
            // only through the second reflective call, which receives the permuter twice.
            while (permuter.stateIndex < chars.length) {
                int counter = stateCounter + 23;
                nextStateCounter = counter % 128;
                permuter.stateOffset = permuter.stateIndex - 4;
                int index = permuter.stateIndex;
                // index % 4 picks the key char; for example, position 6 is mixed with chars[2].
                long mixed = chars[permuter.stateIndex] ^ chars[permuter.stateIndex % 4];
                long position = permuter.stateOffset;
                long seed = seedValue;
                Throwable error;
                failed: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = MethodLookup.cachedMethod(-212998403);
                        // A null from cachedMethod triggers lookupMethod with three long parameter
                        // types. The cast and invoke below treat the result as a static method
                        // returning Character.
                        if (method == null) {
                            int first = 106 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            int second = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                            char key = (char) (View.MeasureSpec.getMode(0) + 53785);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.lookupMethod(first, second, key, 1294041955, false,
                                    decodeText(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    chars[index] = decodedChar;
                    try {
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.cachedMethod(1863778244);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = MethodLookup.lookupMethod(61
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    TextUtils.getCapsMode("", 0, 0) + 6,
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 43250), -780494246, false,
                                    "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflective invoke wraps exceptions thrown by the target in
                // InvocationTargetException. The underlying cause is rethrown when present, and
                // the error itself otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four key chars so that only decoded positions form the returned text.
            String text = new String(chars, 4, chars.length - 4);
            int counter = stateCounter + 95;
            nextStateCounter = counter % 128;
            result[0] = text;
        } catch (Throwable undeclared) {
            // Passes any Throwable through rethrow unchanged, so checked reflection exceptions
            // escape this method without being wrapped or declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills out with a running byte value that starts from valueSeed. Each later position
     * subtracts the next keyTable byte, and the loop stops after index -4 * lengthSeed. With
     * all-zero arguments, out has one byte and the table is never read.
     */
    private static String decodeText(int valueSeed, int indexSeed, short lengthSeed) {
        byte[] table = keyTable;
        int tableIndex = 4 - indexSeed * 2;
        int length = lengthSeed * 4;
        int value = 67 - valueSeed * 2;
        byte[] out = new byte[1 - length];
        int last = 0 - length;
        int pos;
        if (table == null) {
            int previous = tableIndex;
            tableIndex++;
            value = previous + -last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // The String(byte[], int) constructor maps each byte b to the char (hibyte << 8) |
                // (b & 0xff), here with a high byte of 0.
                return new String(out, 0);
            }
            byte delta = table[tableIndex];
            tableIndex++;
            value += -delta;
            pos = next;
        }
    }

    /**
     * The unchecked cast lets the compiler infer T as RuntimeException at the call site, so any
     * Throwable can be thrown without a throws clause. The RuntimeException return type lets
     * callers write throw rethrow(x).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
