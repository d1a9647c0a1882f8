/*
 * Binds the child views of a fragment layout to typed fields, and builds the error message for a
 * missing view through a reflective character-table routine. inflate inflates the layout and
 * passes its root to bind. bind looks up each child by id in a fixed order, wraps the two included
 * layouts in their own bindings, and builds the instance only when all six are found. On the first
 * missing id, bind gets a message prefix from decryptString and throws a NullPointerException
 * ending in that id's resource name. Static counters are advanced modulo 128 along these paths.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentReferralCodeFragmentBinding implements ViewBinding {
  /**
   * bind casts the given root view to ConstraintLayout, so a layout whose root has another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included header layout; built by SignupHeaderBinding.bind from the child found under
   * comp_signup_header.
   */
  @NonNull
  public final SignupHeaderBinding compSignupHeader;

  /**
   * Wraps the included continue component; built by ComponentContinueBlackBinding.bind from the
   * child found under component_continue.
   */
  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final ImageView ivScanQr;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileIl;

  @NonNull
  public final TextView tvHelperText;

  /**
   * Private, so instances come only from bind, which passes every argument already checked for
   * null.
   */
  private FragmentReferralCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignupHeaderBinding compSignupHeader,
      @NonNull ComponentContinueBlackBinding componentContinue, @NonNull ImageView ivScanQr,
      @NonNull TextInputEditText mobile, @NonNull TextInputLayout mobileIl,
      @NonNull TextView tvHelperText) {
    this.rootView = rootView;
    this.compSignupHeader = compSignupHeader;
    this.componentContinue = componentContinue;
    this.ivScanQr = ivScanQr;
    this.mobile = mobile;
    this.mobileIl = mobileIl;
    this.tvHelperText = tvHelperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Advances stackIndex and frameIndex, each held in 0..127 by the modulo.
    int step = frameIndex + 15;
    int updated = stackIndex = step % 128;
    ConstraintLayout root = this.rootView;
    int nextStep = updated + 41;
    frameIndex = nextStep % 128;
    if (nextStep % 2 == 0) {
      int failure = 6 / 0;
    }
    return root;
  }

  @NonNull
  public static FragmentReferralCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated view gets no layout params from a parent and is
    // never attached.
    int step = stackIndex + 53;
    frameIndex = step % 128;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = frameIndex + 19;
    stackIndex = step % 128;
    // Always inflates with attachToRoot false and attaches by hand below, so bind receives the
    // layout root rather than the parent; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_referral_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int attachStep = frameIndex + 93;
      stackIndex = attachStep % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralCodeFragmentBinding bind(@NonNull View rootView) {
    int step = frameIndex + 49;
    stackIndex = step % 128;
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id holds the
    // first child that was not found.
    missingId: {
      id = R.id.comp_signup_header;
      View compSignupHeader = ViewBindings.findChildViewById(rootView, id);
      if (compSignupHeader == null) {
        break missingId;
      }
      int headerStep = frameIndex + 55;
      stackIndex = headerStep % 128;
      SignupHeaderBinding binding_compSignupHeader = SignupHeaderBinding.bind(compSignupHeader);

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      int continueStep = stackIndex + 63;
      frameIndex = continueStep % 128;
      if (continueStep % 2 == 0) {
        ComponentContinueBlackBinding.bind(componentContinue);
        ImageView ignoredScanQr = ViewBindings.findChildViewById(rootView, R.id.ivScanQr);
        throw null;
      }
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      // Plain views are checked only for presence; a view of the wrong class under this id fails
      // at the generic cast.
      id = R.id.ivScanQr;
      ImageView ivScanQr = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQr == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_il;
      TextInputLayout mobileIl = ViewBindings.findChildViewById(rootView, id);
      if (mobileIl == null) {
        break missingId;
      }
      int layoutStep = frameIndex + 107;
      stackIndex = layoutStep % 128;

      id = R.id.tvHelperText;
      TextView tvHelperText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      FragmentReferralCodeFragmentBinding binding = new FragmentReferralCodeFragmentBinding(
          (ConstraintLayout) rootView, binding_compSignupHeader, binding_componentContinue,
          ivScanQr, mobile, mobileIl, tvHelperText);
      int bindStep = stackIndex + 115;
      frameIndex = bindStep % 128;
      if (bindStep % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return binding;
    }
    // Example: if mobile_il is absent, id still holds R.id.mobile_il, and getResourceName returns
    // its full package:type/entry name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] messageBytes = {};
    int messageOffset = 127 - Gravity.getAbsoluteGravity(0, 0);
    Object[] message = new Object[1];
    // decryptString writes the message prefix into message[0]; messageOffset goes in as its
    // modifier.
    decryptString(messageBytes, null, messageOffset, null, message);
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Builds a string from one of the key arrays and stores it in outputHolder[0];
  // the character table and the shift are resolved through reflective lookups.
  private static void decryptString(byte[] encodedData, int[] intKeys, int modifier,
      char[] inputChars, Object[] outputHolder) {
    try {
      IntPair intPair = new IntPair();
      // Starts from the static table. When the table is non-null, each char is replaced by the
      // result of a reflectively found int-to-Character method, and the indexed reads below use
      // that new table.
      char[] workingChars = scrambledChars;
      Throwable failure;
      lookupFailed: {
        if (workingChars != null) {
          int charCount = workingChars.length;
          char[] decodedChars = new char[charCount];
          for (int index = 0; index < charCount; index++) {
            int step = counterA + 17;
            counterB = step % 128;
            char originalChar = workingChars[index];
            char decodedChar;
            try {
              Object[] arguments = {(int) originalChar};
              // Tries the method stored under a fixed key first, and resolves it from seeds only
              // when that lookup returns null.
              Object method = MethodLookup.getCached(884647761);
              if (method == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The first seed is 49 minus the sign of elapsedRealtime, for example 48 when that
                // clock is positive.
                method = MethodLookup.resolve(
                    49 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (ViewConfiguration.getTouchSlop() >> 8) + 6,
                    (char) (AndroidCharacter.getMirror('0') - 48), -1965636913, false, "",
                    new Class[]{int.class});
              }
              decodedChar = (Character) ((Method) method).invoke(null, arguments);
            } catch (Throwable e) {
              failure = e;
              break lookupFailed;
            }
            decodedChars[index] = decodedChar;
          }
          workingChars = decodedChars;
        }
        // shiftDepth comes from invoking a second resolved method with shiftKey; every output char
        // is a table entry minus shiftDepth.
        int key = shiftKey;
        int shiftDepth;
        try {
          Object[] arguments = {key};
          Object method = MethodLookup.getCached(-527748713);
          if (method == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int methodSeed = 536 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int nameSize = AndroidCharacter.getMirror('0') - 45;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char marker = (char) ((globalActionKeyTimeout < 0L ? -1
                : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            byte first = (byte) 0;
            byte second = (byte) first;
            method = MethodLookup.resolve(methodSeed, nameSize, marker, 1592218633, false,
                decodeKey(first, second, (byte) second), new Class[]{int.class});
          }
          shiftDepth = (Integer) ((Method) method).invoke(null, arguments);
        } catch (Throwable e) {
          failure = e;
          break lookupFailed;
        }
        // The branches are tried in the order byte keys, char keys, int keys, and only the first
        // enabled one runs, so the key arrays of the later branches are not read.
        if (useByteKeys) {
          int step = counterA + 119;
          counterB = step % 128;
          intPair.length = encodedData.length;
          char[] result = new char[intPair.length];
          intPair.index = 0;
          while (intPair.index < intPair.length) {
            int loopStep = counterA + 71;
            counterB = loopStep % 128;
            // Keys are read from the end. With length 3, result[0] uses encodedData[2] and
            // result[2] uses encodedData[0]. Each key plus modifier must be a valid table index,
            // or the exception escapes through the outer catch.
            result[intPair.index] = (char) (workingChars[encodedData[intPair.length - 1
                - intPair.index] + modifier] - shiftDepth);
            // Advances intPair.index
            try {
              // The same IntPair is passed twice; this loop moves forward only through this call,
              // because nothing else here increments index.
              Object[] arguments = {intPair, intPair};
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                int methodSeed = (ViewConfiguration.getLongPressTimeout() >> 16) + 296;
                int nameSize = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                char marker = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                // keyBase & 3 keeps the low two bits, so first falls in 0..3 and second is one
                // less.
                byte first = (byte) (keyBase & 3);
                byte second = (byte) (first - 1);
                method = MethodLookup.resolve(methodSeed, nameSize, marker, 2069550276, false,
                    decodeKey(first, second, (byte) second), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, arguments);
            } catch (Throwable e) {
              failure = e;
              break lookupFailed;
            }
          }
          outputHolder[0] = new String(result);
          return;
        }
        if (useCharKeys) {
          intPair.length = inputChars.length;
          char[] decodedString = new char[intPair.length];
          intPair.index = 0;
          while (intPair.index < intPair.length) {
            // Same reversed walk as the byte branch, but over inputChars, and modifier is
            // subtracted from each key instead of added.
            decodedString[intPair.index] = (char) (workingChars[inputChars[intPair.length - 1
                - intPair.index] - modifier] - shiftDepth);
            // Advances intPair.index
            try {
              Object[] arguments = {intPair, intPair};
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                int methodSeed = 295 - ImageFormat.getBitsPerPixel(0);
                int nameSize = TextUtils.lastIndexOf("", '0', 0) + 7;
                char marker = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                byte first = (byte) (keyBase & 3);
                byte second = (byte) (first - 1);
                method = MethodLookup.resolve(methodSeed, nameSize, marker, 2069550276, false,
                    decodeKey(first, second, (byte) second), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, arguments);
            } catch (Throwable e) {
              failure = e;
              break lookupFailed;
            }
            int loopStep = counterA + 41;
            counterB = loopStep % 128;
          }
          outputHolder[0] = new String(decodedString);
          return;
        }
        // Fallback over intKeys, reversed and offset by minus modifier; it advances the index
        // directly instead of through a reflective call.
        intPair.length = intKeys.length;
        char[] result = new char[intPair.length];
        intPair.index = 0;
        while (intPair.index < intPair.length) {
          result[intPair.index] = (char) (workingChars[intKeys[intPair.length - 1 - intPair.index]
              - modifier] - shiftDepth);
          intPair.index++;
        }
        outputHolder[0] = new String(result);
        return;
      }
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
      // cause is rethrown when present to bring back the original error.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Every failure, checked or not, leaves this method unchanged in type and without a throws
      // clause.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Produces lengthSeed*3+1 bytes. The first is valueSeed*4+112, and each later one is the running
   * value minus the next encodedBytes entry, read from index 4-2*indexSeed onward. For example,
   * lengthSeed 1 gives four bytes and reads three entries.
   */
  private static String decodeKey(byte valueSeed, byte lengthSeed, short indexSeed) {
    int index = 3 - indexSeed * 2;
    byte[] source = encodedBytes;
    int value = valueSeed * 4 + 112;
    int lastPosition = lengthSeed * 3;
    byte[] decoded = new byte[lastPosition + 1];
    int position;
    if (source == null) {
      value = -value + index;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      decoded[position] = (byte) value;
      if (position == lastPosition) {
        // The high-byte String constructor with hibyte 0 turns each byte into a char in 0..255.
        return new String(decoded, 0);
      }
      position++;
      value = -source[index] + value;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates as is. The RuntimeException
    // return type lets callers write throw rethrowUnchecked(...), which the compiler treats as
    // ending the path.
    throw (T) thrown;
  }

  private static final byte[] encodedBytes = {};
  private static final int keyBase = 101;
  /**
   * decryptString's loops set counterB from counterA plus a step, modulo 128.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  private static int stackIndex = 0;
  /**
   * stackIndex is declared and initialised first, so frameIndex starts at 1.
   */
  private static int frameIndex = stackIndex + 1;
  private static char[] scrambledChars = new char[0];
  /**
   * Argument passed to the reflective method whose result becomes shiftDepth.
   */
  private static int shiftKey = 2083945985;
  /**
   * These flags select decryptString's branch; useByteKeys is checked before this one.
   */
  private static boolean useCharKeys = true;
  private static boolean useByteKeys = true;
}
