/*
 * Binds the fragment_input_cnic layout's views to typed fields. inflate loads the layout, bind
 * finds the header, the continue component, the NIC edit text and its layout by id, and the
 * private constructor stores them. Most public methods also advance the shared static counters
 * flowState and flowResidue, each sum taken modulo 128. When bind cannot find a view, it gets a
 * message text from decryptString, appends the missing id's resource name and throws
 * NullPointerException. decryptString resolves its helpers through MethodLookup, cached by integer
 * key, and buildName derives a method name from NAME_BYTES.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.SignupHeaderBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentInputCnicBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  private static int decodeResidue;
  private static int decodeState;
  // Counters advanced on each call; some parities take a throwing path.
  private static int flowResidue;
  private static int flowState;
  /**
   * XORed with a fixed constant to seed CharPermuter.permute, and passed unchanged as the third
   * argument to every per-character decode call.
   */
  private static long decodeKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SignupHeaderBinding compSignupHeader;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final TextInputEditText nic;

  @NonNull
  public final TextInputLayout nicIl;

  static {
    NAME_SEED = 92;
    decodeResidue = 0;
    decodeState = 1;
    flowResidue = 0;
    flowState = 1;
    decodeKey = 7245601862986669270L;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int step = flowState + 1;
    flowResidue = step % 128;
    if (step % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    // On the returning path the root is read through getRootLayout, so both accessors give the
    // same ConstraintLayout that bind supplied.
    ConstraintLayout root = getRootLayout();
    int nextStep = flowState + 27;
    flowResidue = nextStep % 128;
    if (nextStep % 2 != 0) {
      int zero = 65 / 0;
    }
    return root;
  }

  /**
   * Only bind calls this, after every lookup has succeeded, so no stored field is null.
   */
  private FragmentInputCnicBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignupHeaderBinding compSignupHeader,
      @NonNull ComponentContinueBlackBinding componentContinue, @NonNull TextInputEditText nic,
      @NonNull TextInputLayout nicIl) {
    this.rootView = rootView;
    this.compSignupHeader = compSignupHeader;
    this.componentContinue = componentContinue;
    this.nic = nic;
    this.nicIl = nicIl;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // flowState is read once, so both residue updates share the same base value.
    int state = flowState;
    int step = state + 81;
    flowResidue = step % 128;
    ConstraintLayout rootView = this.rootView;
    int nextStep = state + 85;
    flowResidue = nextStep % 128;
    return rootView;
  }

  /**
   * The first four permuted chars form a prefix. Each later char is mixed with one prefix char,
   * decoded through a reflective call, and written back in place. The result is the text after the
   * prefix: for 10 permuted chars, positions 4 to 9 are decoded and a 6-char string is returned.
   */
  private static void decryptString(int size, char[] source, @NonNull Object[] result) {
    try {
      CharPermuter permuter = new CharPermuter();
      char[] chars = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, source, size);
      permuter.index = 4;
      int step = decodeState + 71;
      decodeResidue = step % 128;
      // The loop never changes permuter.index itself. It ends only because the second reflective
      // call receives the permuter and is relied on to advance it.
      while (permuter.index < chars.length) {
        int loopStep = decodeState + 57;
        decodeResidue = loopStep % 128;
        permuter.offset = permuter.index - 4;
        int position = permuter.index;
        // The prefix char is picked by index modulo 4: index 6 mixes chars[6] with chars[2].
        long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
        long offset = permuter.offset;
        long key = decodeKey;
        Throwable failure;
        invokeFailed: {
          char decoded;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = offset;
            args[0] = mixed;
            Object method = MethodLookup.getCached(-212998403);
            // Resolution runs only on a cache miss, with arguments computed from platform calls at
            // that moment.
            if (method == null) {
              int first = 106 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
              int second = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
              char marker = (char) (View.MeasureSpec.getSize(0) + 53785);
              byte base = (byte) 0;
              byte previous = (byte) (base - 1);
              method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                  buildName(base, previous, (byte) (previous + 1)),
                  new Class[]{long.class, long.class, long.class});
            }
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break invokeFailed;
          }
          chars[position] = decoded;
          try {
            Object[] args = {permuter, permuter};
            Object method = MethodLookup.getCached(1863778244);
            if (method == null) {
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int first = 60 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
              int second = (android.os.Process.myPid() >> 22) + 6;
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              method = MethodLookup.resolve(first, second,
                  (char) (43250
                      - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                  -780494246, false, "", new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // Success skips the failure handling below. Only a throwing invoke falls through to
            // it.
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
        }
        // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
        // thrown when present and the helper's own error surfaces.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      result[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable undeclared) {
      // Lets any throwable, checked ones included, leave a method that declares none.
      throw rethrow(undeclared);
    }
  }

  @NonNull
  public static FragmentInputCnicBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowResidue + 85;
    flowState = step % 128;
    // Delegates with no parent and no attachment, so the root is returned detached.
    FragmentInputCnicBinding binding = inflate(inflater, null, false);
    int nextStep = flowState + 35;
    flowResidue = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentInputCnicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here. It is added by hand only when requested, and parent must
    // then be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_input_cnic, parent, false);
    if (attachToParent) {
      int step = flowResidue + 57;
      flowState = step % 128;
      parent.addView(root);
      int nextStep = flowState + 113;
      flowResidue = nextStep % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputCnicBinding bind(@NonNull View rootView) {
    int step = flowResidue + 61;
    flowState = step % 128;
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, so the message
    // names the first view absent, in the order header, continue, nic, nic_il.
    missingId: {
      id = R.id.comp_signup_header;
      View compSignupHeader = ViewBindings.findChildViewById(rootView, id);
      if (compSignupHeader == null) {
        break missingId;
      }
      // Nested bindings are bound at once. An exception from their own bind propagates before the
      // later lookups run.
      SignupHeaderBinding binding_compSignupHeader = SignupHeaderBinding.bind(compSignupHeader);

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      id = R.id.nic;
      TextInputEditText nic = ViewBindings.findChildViewById(rootView, id);
      if (nic == null) {
        break missingId;
      }
      int nicStep = flowResidue + 39;
      flowState = nicStep % 128;

      id = R.id.nic_il;
      TextInputLayout nicIl = ViewBindings.findChildViewById(rootView, id);
      if (nicIl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown.
      FragmentInputCnicBinding binding = new FragmentInputCnicBinding((ConstraintLayout) rootView,
          binding_compSignupHeader, binding_componentContinue, nic, nicIl);
      int doneStep = flowResidue + 81;
      flowState = doneStep % 128;
      return binding;
    }
    // getResourceName returns the fully qualified package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A packed position of 0 yields group 0, so decryptString receives size 0.
    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decryptString(packedPositionGroup, encoded, decoded);
    // The decoded prefix is interned and the missing view's resource name is appended.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Builds a method name from NAME_BYTES for reflective lookup.
  private static String buildName(int first, short start, byte length) {
    // The value starts at 67 minus twice first. Each later output byte subtracts the next
    // NAME_BYTES entry, and 2 * length + 1 bytes are written. At the call site length is 0, so one
    // byte is written and the loop returns before it reads NAME_BYTES.
    int value = 67 - first * 2;
    byte[] source = NAME_BYTES;
    int position = start + 4;
    int last = length * 2;
    byte[] out = new byte[last + 1];
    int written;
    if (source == null) {
      value += -position;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      position++;
      out[written] = (byte) value;
      int next = written + 1;
      if (written == last) {
        // The hibyte constructor builds each char as hibyte shifted left 8 bits, ORed with the
        // byte's low 8 bits. With hibyte 0, each char carries only the byte's low 8 bits.
        return new String(out, 0);
      }
      value += -source[position];
      written = next;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable leaves unwrapped and unchecked. The declared
    // return value is never produced.
    throw (T) thrown;
  }
}
