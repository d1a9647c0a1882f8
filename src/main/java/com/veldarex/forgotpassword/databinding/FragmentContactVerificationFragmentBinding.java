/*
 * Turns the contact-verification layout into typed fields: the two inflate overloads inflate the
 * layout and hand the view to bind, which looks up every child by id and builds the binding. If a
 * child is absent, bind throws a NullPointerException whose message is a string produced by
 * decryptString followed by the resource name of the missing id. decryptString builds that string
 * one char at a time, calling methods that MethodLookup supplies by integer key, with a
 * CharIntHolder carrying the position between calls. Most methods also update the shared static
 * counters, whose parity selects branches.
 */
package com.veldarex.forgotpassword.databinding;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.forgotpassword.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentContactVerificationFragmentBinding implements ViewBinding {
  private static final byte[] decodeTable = {};
  private static final int decodeSeed;
  /**
   * These four counters are only ever assigned a remainder of 128 from a non-negative sum, so they
   * stay in 0..127; decrypt* are advanced inside decryptString, route* by the public methods.
   */
  private static int decryptCounter;
  private static int decryptSwitch;
  private static int routeCounter;
  private static int routeSwitch;
  /**
   * The three mask values are each XORed with one fixed long in decryptString, and the results are
   * mixed into every output char.
   */
  private static long maskLong;
  private static int maskInt;
  private static char maskChar;
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so the
   * layout root must be of that type.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field holds the child view or nested binding that bind found under the matching
   * id; none can be null once constructed.
   */
  public final LayoutItemSelectionBinding component;

  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  public final TextInputEditText mobileNumber;

  public final TextInputLayout mobileNumberIl;

  public final TextInputLayout passportIl;

  public final TextInputEditText passportNumber;

  public final TextInputEditText receiverCnic;

  public final TextInputLayout receiverCnicIl;

  static {
    decodeSeed = 36;
    decryptCounter = 0;
    decryptSwitch = 1;
    routeCounter = 0;
    routeSwitch = 1;
    maskLong = 7658357813973520538L;
    maskInt = -1873447299;
    maskChar = '\u767d';
  }

  @Override
  public final View getRoot() {
    // Advances routeSwitch from routeCounter, then returns the same root that getRootLayout gives.
    int i1 = routeCounter + 9;
    routeSwitch = i1 % 128;
    if (i1 % 2 == 0) {
      getRootLayout();
      throw null;
    }
    ConstraintLayout constraintLayout = getRootLayout();
    int i2 = routeCounter + 11;
    routeSwitch = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return constraintLayout;
  }

  private FragmentContactVerificationFragmentBinding(ConstraintLayout rootView,
      LayoutItemSelectionBinding component,
      ComponentContinueButtonNoMarginsBinding componentContinue,
      TextInputEditText mobileNumber, TextInputLayout mobileNumberIl,
      TextInputLayout passportIl, TextInputEditText passportNumber,
      TextInputEditText receiverCnic, TextInputLayout receiverCnicIl) {
    this.rootView = rootView;
    this.component = component;
    this.componentContinue = componentContinue;
    this.mobileNumber = mobileNumber;
    this.mobileNumberIl = mobileNumberIl;
    this.passportIl = passportIl;
    this.passportNumber = passportNumber;
    this.receiverCnic = receiverCnic;
    this.receiverCnicIl = receiverCnicIl;
  }

  /**
   * Returns the stored root after updating routeSwitch from routeCounter plus 113.
   */
  public final ConstraintLayout getRootLayout() {
    int i1 = routeCounter + 113;
    routeSwitch = i1 % 128;
    if (i1 % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  public static FragmentContactVerificationFragmentBinding inflate(LayoutInflater layoutInflater) {
    int i1 = routeCounter + 41;
    routeSwitch = i1 % 128;
    FragmentContactVerificationFragmentBinding inflate = inflate(layoutInflater, null, false);
    int i3 = routeCounter + 93;
    routeSwitch = i3 % 128;
    return inflate;
  }

  public static FragmentContactVerificationFragmentBinding inflate(
      LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    // Parity of routeSwitch plus 63 chooses the attach flag passed to LayoutInflater.inflate; the
    // counter is stored back modulo 128.
    int i1 = routeSwitch + 63;
    routeCounter = i1 % 128;
    View inflate;
    if (i1 % 2 != 0) {
      inflate = layoutInflater.inflate(R.layout.fragment_contact_verification_fragment,
          viewGroup, true);
      if (!z) {
        return bind(inflate);
      }
    } else {
      inflate = layoutInflater.inflate(R.layout.fragment_contact_verification_fragment,
          viewGroup, false);
      if (!z) {
        return bind(inflate);
      }
    }
    // Reached only when z is true, so viewGroup must be non-null here or addView throws.
    viewGroup.addView(inflate);
    int i3 = routeSwitch + 15;
    routeCounter = i3 % 128;
    return bind(inflate);
  }

  public static FragmentContactVerificationFragmentBinding bind(View view) {
    // id always holds the last id looked up, so the failure path after the labelled block can name
    // whichever child was absent.
    int id = R.id.component;
    View findChildViewById = ViewBindings.findChildViewById(view, id);
    // Any null lookup leaves this block, skipping construction and falling through to the
    // exception below.
    missing: {
      if (findChildViewById != null) {
        LayoutItemSelectionBinding bind = LayoutItemSelectionBinding.bind(findChildViewById);
        id = R.id.component_continue;
        View findChildViewById2 = ViewBindings.findChildViewById(view, id);
        if (findChildViewById2 != null) {
          int i1 = routeSwitch + 29;
          routeCounter = i1 % 128;
          ComponentContinueButtonNoMarginsBinding bind2 = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById2);
          id = R.id.mobile_number;
          TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view,
              id);
          if (textInputEditText != null) {
            int i3 = routeCounter + 113;
            routeSwitch = i3 % 128;
            TextInputLayout textInputLayout;
            if (i3 % 2 == 0) {
              id = R.id.mobile_number_il;
              textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
              int i4 = 6 / 0;
              if (textInputLayout == null) {
                break missing;
              }
            } else {
              id = R.id.mobile_number_il;
              textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
              if (textInputLayout == null) {
                break missing;
              }
            }
            id = R.id.passport_il;
            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view,
                id);
            if (textInputLayout2 != null) {
              id = R.id.passport_number;
              TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view,
                  id);
              if (textInputEditText2 != null) {
                id = R.id.receiver_cnic;
                TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view,
                    id);
                if (textInputEditText3 != null) {
                  id = R.id.receiver_cnic_il;
                  TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view,
                      id);
                  if (textInputLayout3 != null) {
                    // Reached only after all eight lookups succeed, in the order component,
                    // component_continue, mobile_number, mobile_number_il, passport_il,
                    // passport_number, receiver_cnic, receiver_cnic_il.
                    FragmentContactVerificationFragmentBinding fragmentContactVerificationFragmentBinding = new FragmentContactVerificationFragmentBinding((ConstraintLayout) view, bind, bind2, textInputEditText, textInputLayout, textInputLayout2, textInputEditText2, textInputEditText3, textInputLayout3);
                    int i4 = routeCounter + 73;
                    routeSwitch = i4 % 128;
                    return fragmentContactVerificationFragmentBinding;
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if component is found but component_continue is not, id is still
    // R.id.component_continue and that resource name ends the message.
    String resourceName = view.getResources().getResourceName(id);
    char[] cArr = {};
    char[] cArr2 = {};
    char shift = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 35938);
    int offset = Gravity.getAbsoluteGravity(0, 0) - 635406769;
    char[] cArr3 = {};
    Object[] objArr = new Object[1];
    decryptString(cArr, cArr2, shift, offset, cArr3, objArr);
    // The decoded prefix is interned and the resource name appended; the exception replaces a
    // return value, so bind never returns null.
    throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
  }

  // Decodes an obfuscated string into out[0], resolving helper methods reflectively.
  private static void decryptString(char[] key, char[] data, char shift, int offset, char[] mask, Object[] out) {
    // The key and mask arrays are copied first, so the caller's arrays are not changed when st[0]
    // and mk[2] are adjusted.
    try {
      CharIntHolder holder = new CharIntHolder();
      int length1 = key.length;
      char[] st = new char[length1];
      int length2 = mask.length;
      char[] mk = new char[length2];
      System.arraycopy(key, 0, st, 0, length1);
      System.arraycopy(mask, 0, mk, 0, length2);
      st[0] ^= shift;
      mk[2] += (char) offset;
      int length = data.length;
      char[] result = new char[length];
      holder.position = 0;
      // holder.position is both the loop index and state read by the looked-up methods, so they
      // see the current index on every step.
      while (holder.position < length) {
        int step = decryptSwitch + 105;
        decryptCounter = step % 128;
        Throwable failure;
        lookup: {
          int val2;
          int val1;
          try {
            Object[] args = {holder};
            // A null from MethodLookup.cached means the method is not yet available, and
            // MethodLookup.resolve is called with the same key and a parameter-type list that
            // matches the arguments passed to invoke.
            Object method = MethodLookup.cached(-616750766);
            if (method == null) {
              int start = (ViewConfiguration.getScrollBarSize() >> 8) + 362;
              int count = 5 - MotionEvent.axisFromString("");
              char seed = (char) (MotionEvent.axisFromString("") + 48928);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = MethodLookup.resolve(start, count, seed, 1699824844, false, decodeName(b, b1, (byte) b1),
                  new Class[]{Object.class});
            }
            // val2 picks the mask slot and val1 the key slot used later in this step; both come
            // from methods that receive the holder.
            val2 = (Integer) ((Method) method).invoke(null, args);
            Object[] args2 = {holder};
            Object method2 = MethodLookup.cached(-2127209001);
            if (method2 == null) {
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              method2 = MethodLookup.resolve((packedPositionForGroup < 0L ? -1
                  : packedPositionForGroup == 0L ? 0 : 1) + 60,
                  6 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                  (char) (43249 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 1062811721,
                  false, "", new Class[]{Object.class});
            }
            val1 = (Integer) ((Method) method2).invoke(null, args2);
          } catch (Throwable th) {
            failure = th;
            break lookup;
          }
          // The key char at position modulo 4 is scaled and passed with the mask char to a method
          // that receives the holder and can update holder.current, which becomes st[val1] below.
          int scaled = st[holder.position % 4] * 32718;
          char maskValue = mk[val2];
          try {
            Object[] args = new Object[3];
            args[2] = (int) maskValue;
            args[1] = scaled;
            args[0] = holder;
            Object method = MethodLookup.cached(1900689338);
            if (method == null) {
              int start = 373 - TextUtils.lastIndexOf("", '0');
              int count = 6 - Gravity.getAbsoluteGravity(0, 0);
              char seed = (char) (59024 - AndroidCharacter.getMirror('0'));
              byte b = (byte) 0;
              method = MethodLookup.resolve(start, count, seed, -819572188, false, decodeName((byte) 14, b, (byte) b),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            failure = th;
            break lookup;
          }
          int scaled2 = st[val1] * 32718;
          char maskValue2 = mk[val2];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = (int) maskValue2;
            args[0] = scaled2;
            Object method = MethodLookup.cached(622277679);
            if (method == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int start = 449 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
              int count = Drawable.resolveOpacity(0, 0) + 6;
              char seed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 59491);
              byte b = (byte) 0;
              method = MethodLookup.resolve(start, count, seed, -1686416975, false, decodeName((byte) 13, b, (byte) b),
                  new Class[]{int.class, int.class});
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            failure = th;
            break lookup;
          }
          // Writing back to mk and st lets each output char depend on the previous steps, so the
          // chars must be produced strictly in order.
          mk[val1] = charValue;
          st[val1] = holder.current;
          // Each output char is the data char XORed with the updated key char and the three
          // unmasked constants, truncated to 16 bits.
          result[holder.position] = (char) (int) (data[holder.position] ^ st[val1]
              ^ (maskLong ^ 0x44faa26c9055767dL)
              ^ (int) (maskInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (maskChar ^ 0x44faa26c9055767dL));
          holder.position++;
          int step2 = decryptCounter + 15;
          decryptSwitch = step2 % 128;
          continue;
        }
        // A failure from Method.invoke is usually an InvocationTargetException, so its cause is
        // rethrown when present, to surface the real error.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      String decoded = new String(result);
      int step3 = decryptSwitch + 65;
      decryptCounter = step3 % 128;
      out[0] = decoded;
    } catch (Throwable th) {
      // Every Throwable, checked or not, leaves through rethrowUnchecked unchanged and unwrapped.
      throw rethrowUnchecked(th);
    }
  }

  // Builds a lookup name from decodeTable.
  private static String decodeName(int i, int i1, byte b) {
    // Builds size bytes: the first is the starting value, and each next one adds table[index] to
    // the previous value, with index moving forward one entry per byte.
    byte[] table = decodeTable;
    int value = 122 - i * 4;
    int index = 4 - b * 4;
    // When i1 is 0, size is 1, so the loop writes only the starting value and returns before
    // reading the table.
    int size = i1 * 3 + 1;
    byte[] bytes = new byte[size];
    int pos;
    // The null branch shifts the start value and index; with the shown non-null table the else
    // branch is taken.
    if (table == null) {
      value += size;
      index++;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      bytes[pos] = (byte) value;
      if (next == size) {
        // The String(byte[], int) constructor sets each char to the high byte 0 combined with the
        // unsigned byte, so each byte maps to one char in 0..255.
        return new String(bytes, 0);
      }
      value += table[index];
      index++;
      pos = next;
    }
  }

  /**
   * Casting to the erased type parameter lets a checked Throwable be thrown without a throws
   * clause; the RuntimeException return type only lets callers write throw rethrowUnchecked(th),
   * because the method never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
