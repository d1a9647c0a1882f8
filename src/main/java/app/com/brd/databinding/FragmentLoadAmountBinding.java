/*
 * Binds the views of the fragment_load_amount layout to typed fields. inflate turns the layout
 * into a view tree, optionally adds it to a parent, and passes it to bind, which finds each child
 * by id and wraps the nested continue-button view in its own binding. If a child is absent, bind
 * builds a message through decodeStrings and throws a NullPointerException naming the resource it
 * was looking for. Most methods also update the static counters _state, _offsetB, _offset and
 * _remaining, and some branches follow their parity, so calls change class-wide state.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class FragmentLoadAmountBinding implements ViewBinding {
   /**
    * Source of the per-step deltas that decodeName adds to its running byte value.
    */
   private static final byte[] _bytes = new byte[]{};
   private static final int _key = 181;
   /**
    * The four counters are always stored as some sum % 128 of non-negative values, so each stays
    * within 0 to 127.
    */
   private static int _offset = 0;
   private static int _remaining = 1;
   private static int _state = 0;
   private static int _offsetB = 1;
   /**
    * Keys read by decodeStrings; when non-null, each entry is passed through a reflectively
    * resolved int-to-int method before use.
    */
   private static int[] _keys = new int[]{};
   /**
    * Set once by the constructor and returned by getRootLayout and getRoot.
    */
   private final ConstraintLayout rootView;
   public final TextInputEditText amount;
   public final TextView ccy;
   /**
    * Built by ComponentContinueButtonBinding.bind on the included child view, so that binding does
    * its own child lookups.
    */
   public final ComponentContinueButtonBinding componentProceedToPay;
   public final LinearLayout lAmount;

   @Override
   public final View getRoot() {
      // The root itself comes from getRootLayout; the lines around it only advance _offsetB from
      // _state.
      int counter = _state + 5;
      _offsetB = counter % 128;
      ConstraintLayout root = this.getRootLayout();
      int next = _state + 67;
      _offsetB = next % 128;
      return root;
   }

   private FragmentLoadAmountBinding(ConstraintLayout rootView, TextInputEditText amount, TextView ccy, ComponentContinueButtonBinding componentProceedToPay, LinearLayout lAmount) {
      this.rootView = rootView;
      this.amount = amount;
      this.ccy = ccy;
      this.componentProceedToPay = componentProceedToPay;
      this.lAmount = lAmount;
   }

   public final ConstraintLayout getRootLayout() {
      int counter = _offsetB + 97;
      _state = counter % 128;
      if (counter % 2 != 0) {
         throw null;
      }
      return this.rootView;
   }

   public static FragmentLoadAmountBinding inflate(LayoutInflater inflater) {
      int counter = _state + 119;
      _offsetB = counter % 128;
      // No parent is passed, and the attach flag follows the parity of counter: with _state at 0,
      // counter is 119, which is odd, so false is passed.
      FragmentLoadAmountBinding binding = counter % 2 == 0 ? inflate(inflater, (ViewGroup)null, true) : inflate(inflater, (ViewGroup)null, false);
      int next = _offsetB + 5;
      _state = next % 128;
      if (next % 2 != 0) {
         int trap = 88 / 0;
      }
      return binding;
   }

   public static FragmentLoadAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int counter = _offsetB + 29;
      _state = counter % 128;
      // The view is inflated unattached and only added explicitly below, so parent must be
      // non-null whenever attachToParent is true.
      View view = inflater.inflate(R.layout.fragment_load_amount, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      FragmentLoadAmountBinding binding = bind(view);
      int next = _offsetB + 97;
      _state = next % 128;
      return binding;
   }

   public static FragmentLoadAmountBinding bind(View view) {
      int counter = _offsetB + 109;
      _state = counter % 128;
      // missingId always holds the id currently being searched, so the failure path names the
      // first child not found; if amount and ccy exist but component_proceed_to_pay does not, it
      // ends as R.id.component_proceed_to_pay.
      int missingId = R.id.amount;
      TextInputEditText amount = (TextInputEditText)ViewBindings.findChildViewById(view, R.id.amount);
      if (amount != null) {
         missingId = R.id.ccy;
         TextView ccy = (TextView)ViewBindings.findChildViewById(view, R.id.ccy);
         if (ccy != null) {
            int step = _state + 57;
            _offsetB = step % 128;
            missingId = R.id.component_proceed_to_pay;
            View componentProceedToPayView = ViewBindings.findChildViewById(view, R.id.component_proceed_to_pay);
            if (componentProceedToPayView != null) {
               ComponentContinueButtonBinding componentProceedToPay = ComponentContinueButtonBinding.bind(componentProceedToPayView);
               missingId = R.id.l_amount;
               LinearLayout lAmount = (LinearLayout)ViewBindings.findChildViewById(view, R.id.l_amount);
               if (lAmount != null) {
                  // The cast requires the passed view to be a ConstraintLayout, otherwise a
                  // ClassCastException is thrown.
                  return new FragmentLoadAmountBinding((ConstraintLayout)view, amount, ccy, componentProceedToPay, lAmount);
               }
            }
         }
      }

      // Reached only when a lookup returned null; the id becomes its full resource name for the
      // message.
      String resourceName = view.getResources().getResourceName(missingId);
      int messageLength = 31 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      int[] encoded = new int[0];
      Object[] out = new Object[1];
      // decodeStrings hands its text back through out[0], built from the first messageLength
      // decoded chars.
      decodeStrings(messageLength, encoded, out);
      // The interned text is used as the message prefix, with the resource name appended.
      String message = ((String)out[0]).intern();
      throw new NullPointerException(message.concat(resourceName));
   }

   static {
      // Runs after the field initializers in textual order, so these starting values hold when the
      // class is first used.
      _offset = 0;
      _remaining = 1;
      _state = 0;
      _offsetB = 1;
      _keys = new int[]{};
   }

   // Decodes an encrypted string block by block, using reflectively resolved key and round functions.
   private static void decodeStrings(int length, int[] encoded, Object[] result) {
      try {
         // state carries left, right and index between this loop and the reflectively invoked
         // methods, which receive this same object.
         IntArrayUtils state = new IntArrayUtils();
         char[] block = new char[4];
         // Each int yields two chars, so the output buffer holds encoded.length * 2 chars.
         char[] chars = new char[encoded.length * 2];
         int[] keys = _keys;
         Throwable error;
         decoding: {
            if (keys != null) {
               int counter = _remaining + 123;
               _offset = counter % 128;
               int keyCount;
               int[] transformed;
               int index;
               // The parity of counter picks the start index; starting at 1 leaves transformed[0]
               // at zero.
               if (counter % 2 != 0) {
                  keyCount = keys.length;
                  transformed = new int[keyCount];
                  index = 1;
               } else {
                  keyCount = keys.length;
                  transformed = new int[keyCount];
                  index = 0;
               }

               while (index < keyCount) {
                  int key = keys[index];
                  int value;
                  try {
                     Object[] args = {key};
                     Object method = MethodLookup.getCached(-642622809);
                     if (method == null) {
                        int first = 511 - KeyEvent.normalizeMetaState(0);
                        int second = 3 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        char third = (char)(Gravity.getAbsoluteGravity(0, 0) + 37198);
                        byte zero = (byte)0;
                        byte zeroCopy = (byte)zero;
                        method = MethodLookup.resolve(first, second, third, 1742618425, false, decodeName(zero, zeroCopy, (byte)(zeroCopy + 1)), new Class[]{int.class});
                     }
                     value = (Integer)((Method)method).invoke(null, args);
                  } catch (Throwable caught) {
                     error = caught;
                     break decoding;
                  }
                  transformed[index] = value;
                  index++;
                  int step = _offset + 91;
                  _remaining = step % 128;
               }
               // Only the length of keys is used from here on, to size roundKeys; the values
               // copied into roundKeys come from the second conversion of _keys below.
               keys = transformed;
            }

            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = _keys;
            if (sourceKeys != null) {
               int sourceCount = sourceKeys.length;
               int[] converted = new int[sourceCount];
               for (int i = 0; i < sourceCount; i++) {
                  int counter = _remaining + 89;
                  _offset = counter % 128;
                  int key = sourceKeys[i];
                  int value;
                  try {
                     Object[] args = {key};
                     Object method = MethodLookup.getCached(-642622809);
                     if (method == null) {
                        int first = Gravity.getAbsoluteGravity(0, 0) + 511;
                        int second = 3 - (ViewConfiguration.getTouchSlop() >> 8);
                        char third = (char)((byte)KeyEvent.getModifierMetaStateMask() + 37199);
                        byte zero = (byte)0;
                        byte zeroCopy = (byte)zero;
                        method = MethodLookup.resolve(first, second, third, 1742618425, false, decodeName(zero, zeroCopy, (byte)(zeroCopy + 1)), new Class[]{int.class});
                     }
                     value = (Integer)((Method)method).invoke(null, args);
                  } catch (Throwable caught) {
                     // Method.invoke wraps the target's own exception in
                     // InvocationTargetException, so getCause rethrows the underlying failure
                     // instead.
                     Throwable cause = caught.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw caught;
                  }
                  converted[i] = value;
               }
               sourceKeys = converted;
            }

            // permute is called on roundKeys for every block, so it works on this separate array.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            state.index = 0;
            blocks: while (true) {
               // Nothing in this method assigns state.index after this point; only the reflective
               // call near the end of each block receives state.
               if (state.index >= encoded.length) {
                  result[0] = new String(chars, 0, length);
                  return;
               }

               // Each of the two ints is split into its high and low 16 bits, and left and right
               // rebuild them exactly; for an int 0x00410042, block[0] is 0x0041, block[1] is
               // 0x0042 and left is 0x00410042.
               block[0] = (char)(encoded[state.index] >> 16);
               block[1] = (char)encoded[state.index];
               block[2] = (char)(encoded[state.index + 1] >> 16);
               block[3] = (char)encoded[state.index + 1];
               state.left = (block[0] << 16) + block[1];
               state.right = (block[2] << 16) + block[3];
               IntArrayUtils.permute(roundKeys);
               // Each round XORs left with roundKeys[round], runs roundFunction on it, and the
               // reflective call's result becomes the new right while the old right becomes left;
               // roundKeys needs at least 18 entries, since indexes 16 and 17 are read after the
               // loop.
               for (int round = 0; round < 16; round++) {
                  state.left ^= roundKeys[round];
                  int mixed = IntArrayUtils.roundFunction(state.left);
                  int value;
                  try {
                     // The slots are filled in reverse order: state goes in 0, 2 and 3 and mixed
                     // in 1, matching the (Object, int, Object, Object) parameter list.
                     Object[] args = new Object[4];
                     args[3] = state;
                     args[2] = state;
                     args[1] = mixed;
                     args[0] = state;
                     Object method = MethodLookup.getCached(1115630962);
                     if (method == null) {
                        int first = 535 - TextUtils.getOffsetBefore("", 0);
                        int second = 2 - TextUtils.indexOf("", '0', 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        char third = (char)((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                        byte zero = (byte)0;
                        byte zeroCopy = (byte)zero;
                        method = MethodLookup.resolve(first, second, third, -65845012, false, decodeName(zero, zeroCopy, (byte)zeroCopy), new Class[]{Object.class, int.class, Object.class, Object.class});
                     }
                     value = (Integer)((Method)method).invoke(null, args);
                  } catch (Throwable caught) {
                     error = caught;
                     break blocks;
                  }
                  state.left = state.right;
                  state.right = value;
               }

               // After the last round the halves are swapped back, then XORed with roundKeys[16]
               // and roundKeys[17].
               int swap = state.left;
               state.left = state.right;
               state.right = swap;
               state.right ^= roundKeys[16];
               state.left ^= roundKeys[17];
               int leftOut = state.left;
               int rightOut = state.right;
               block[0] = (char)(state.left >>> 16);
               block[1] = (char)state.left;
               block[2] = (char)(state.right >>> 16);
               block[3] = (char)state.right;
               IntArrayUtils.permute(roundKeys);
               // For index i, the two input ints at i and i + 1 fill output chars 2i to 2i + 3.
               chars[state.index * 2] = block[0];
               chars[state.index * 2 + 1] = block[1];
               chars[state.index * 2 + 2] = block[2];
               chars[state.index * 2 + 3] = block[3];
               try {
                  Object[] args = {state, state};
                  Object method = MethodLookup.getCached(-286704317);
                  if (method == null) {
                     method = MethodLookup.resolve(23 - (byte)KeyEvent.getModifierMetaStateMask(), MotionEvent.axisFromString("") + 7, (char)(10249 - KeyEvent.normalizeMetaState(0)), 1350916317, false, "", new Class[]{Object.class, Object.class});
                  }
                  ((Method)method).invoke(null, args);
               } catch (Throwable caught) {
                  Throwable cause = caught.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw caught;
               }
               int counter = _remaining + 117;
               _offset = counter % 128;
            }
         }

         // Reached only through one of the two labeled breaks, so error is always set here; a
         // wrapped cause is preferred over the wrapper.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         // rethrow never returns, and the throw form lets checked throwables leave without a
         // throws clause.
         throw rethrow(undeclared);
      }
   }

   /**
    * Builds a string one byte at a time, starting from 101 - offset and adding data[++position] at
    * each step until outIndex reaches last. Every call here passes count 0, so out holds one byte
    * and last is 0; the loop writes that byte once and returns before reading data.
    */
   private static String decodeName(int seed, int count, int offset) {
      byte[] data = _bytes;
      int value = 101 - offset;
      int position = 3 - seed * 4;
      int doubled = count * 2;
      // The output length is 1 - 2 * count, so any count above 0 gives a negative size and a
      // NegativeArraySizeException.
      byte[] out = new byte[1 - doubled];
      int last = 0 - doubled;
      int outIndex;
      if (data == null) {
         outIndex = 0;
         value = position + last;
      } else {
         outIndex = 0;
      }

      while (true) {
         out[outIndex] = (byte)value;
         int nextIndex = outIndex + 1;
         if (outIndex == last) {
            // The String(byte[], int) constructor puts its second argument, here 0, into the high
            // byte of each char.
            return new String(out, 0);
         }
         position++;
         byte delta = data[position];
         outIndex = nextIndex;
         value += delta;
      }
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable passes through unchanged while the compiler
      // treats it as unchecked.
      throw (T)thrown;
   }
}
