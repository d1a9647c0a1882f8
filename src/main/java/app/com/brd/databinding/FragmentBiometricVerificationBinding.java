/*
 * Binds the fragment_biometric_verification layout to typed fields. inflate turns the layout
 * resource into a view tree, bind finds the enroll button by id and wraps it with the root
 * ConstraintLayout, and getRoot hands back that root through getRootLayout. Every public method
 * also rewrites the static counters stateCounterA and stateCounterB, keeping them in 0..127, and
 * several branch on their parity. When the button is missing, bind builds its error text through
 * decryptString, which maps characters through methods fetched from MethodLookup, then throws
 * NullPointerException with the id's resource name appended.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Instances come only from bind, since the constructor is private, so both fields are set once and
 * never change.
 */
public final class FragmentBiometricVerificationBinding implements ViewBinding {
  /**
   * bind casts the root view it receives to ConstraintLayout, so the layout's top element must be
   * that type or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null in a built instance, because bind throws before constructing when the id is not
   * found.
   */
  @NonNull
  public final Button enroll;

  @Override
  @NonNull
  public View getRoot() {
    // With the initial stateCounterB of 1, step is 58 and stateCounterA becomes 58 before
    // getRootLayout rewrites both counters again.
    int step = stateCounterB + 57;
    stateCounterA = step % 128;
    int parity = step % 2;
    // getRoot and getRootLayout return the same stored object.
    ConstraintLayout root = getRootLayout();
    if (parity != 0) {
      int trap = 86 / 0;
    }
    return root;
  }

  /**
   * Stores the views without checks; the null check for the button happens in bind.
   */
  private FragmentBiometricVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button enroll) {
    this.rootView = rootView;
    this.enroll = enroll;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Starting from stateCounterA = 0, step is 11, stateCounterB becomes 11, the odd step passes
    // the check, and stateCounterA ends at 12.
    int step = stateCounterA + 11;
    int next = step % 128;
    stateCounterB = next;
    if (step % 2 == 0) {
      throw null;
    }
    ConstraintLayout root = this.rootView;
    // next is already below 128, so the increment and the modulo wrap only when next is 127,
    // giving 0.
    next++;
    stateCounterA = next % 128;
    return root;
  }

  @NonNull
  public static FragmentBiometricVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    int step = stateCounterA + 117;
    stateCounterB = step % 128;
    // The delegate updates the counters too, so the value read on the next line already includes
    // its changes.
    FragmentBiometricVerificationBinding binding = inflate(inflater, null, false);
    int next = stateCounterB + 101;
    stateCounterA = next % 128;
    return binding;
  }

  @NonNull
  public static FragmentBiometricVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = stateCounterA + 125;
    stateCounterB = step % 128;
    View root;
    if (step % 2 == 0) {
      root = inflater.inflate(R.layout.fragment_biometric_verification, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      // Inflating with attachToRoot false still lets the inflater use parent for layout params,
      // and leaves attachment to the explicit addView below.
      root = inflater.inflate(R.layout.fragment_biometric_verification, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Reached only when attachToParent is true.
    parent.addView(root);
    int next = stateCounterA + 17;
    stateCounterB = next % 128;
    if (next % 2 == 0) {
      int unused = 2 / 5;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiometricVerificationBinding bind(@NonNull View rootView) {
    int step = stateCounterA + 103;
    stateCounterB = step % 128;
    Button enroll = (Button) ViewBindings.findChildViewById(rootView, R.id.enroll);
    if (enroll != null) {
      ConstraintLayout layout = (ConstraintLayout) rootView;
      FragmentBiometricVerificationBinding binding = new FragmentBiometricVerificationBinding(layout, enroll);
      int next = stateCounterA + 89;
      stateCounterB = next % 128;
      return binding;
    }
    // getResourceName yields the fully qualified package:type/entry name of the id, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(R.id.enroll);
    byte[] encoded = {};
    // MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so modifier is 127 here.
    int modifier = View.MeasureSpec.getMode(0) + 127;
    Object[] result = new Object[1];
    decryptString(encoded, null, modifier, null, result);
    // decryptString must have stored a String in result[0], or the cast fails.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Source characters that decryptString maps one by one through a reflected helper before
   * indexing them.
   */
  private static char[] encodedChars = {};
  /**
   * The rotating indexes and counters are only ever written modulo 128, so they stay in 0..127.
   */
  private static int rotatingIndexA = 0;
  private static int rotatingIndexB = 1;
  private static int stateCounterB = 1;
  private static int stateCounterA = 0;
  /**
   * Seed passed to a reflected helper whose return value becomes the key subtracted from each
   * decoded character.
   */
  private static int cipherKey = 2083945990;
  private static final int keyMask = 252;
  private static final byte[] decodeTable = {};
  /**
   * As initialized, useReverseA is true, so decryptString takes the byteArray branch first and
   * returns from it.
   */
  private static boolean useReverseA = true;
  private static boolean useForward = true;

  // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in objArray[0].
  private static void decryptString(byte[] byteArray, int[] intArray, int arrayModifier, char[] charArray,
      Object[] objArray) {
    // Every throwable from the body, including checked reflection exceptions, is passed to
    // rethrow, so the method declares none.
    try {
      // IntPair carries the loop length and index; the first two branches never increment index
      // themselves, so their loops end only if the reflected call passed appContext changes index.
      IntPair appContext = new IntPair();
      char[] stringData = encodedChars;
      Throwable failure;
      decode: {
        // Each character of encodedChars is passed as an int to a static method cached under a
        // fixed id, resolved and cached on a miss, and its Character result replaces the original.
        if (stringData != null) {
          int length = stringData.length;
          char[] charArrayInKotlinCode = new char[length];
          for (int copyDatastringData = 0; copyDatastringData < length; copyDatastringData++) {
            char c = stringData[copyDatastringData];
            char charValue;
            try {
              Object[] args = {(int) c};
              Object method = MethodLookup.getCachedMethod(884647761);
              if (method == null) {
                int first = 48 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                method = MethodLookup.resolveMethod(first, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5,
                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), -1965636913, false,
                    "", new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              // Leaving the labeled block skips every later step and goes to the cause-unwrapping
              // code after it.
              failure = t;
              break decode;
            }
            charArrayInKotlinCode[copyDatastringData] = charValue;
          }
          int step = rotatingIndexB + 41;
          rotatingIndexA = step % 128;
          stringData = charArrayInKotlinCode;
        }
        // The key is computed by a second reflected static method taking cipherKey and returning
        // an Integer.
        int keySeed = cipherKey;
        int key;
        try {
          Object[] args = {keySeed};
          Object method = MethodLookup.getCachedMethod(-527748713);
          if (method == null) {
            int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 535;
            int second = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
            char third = (char) View.resolveSize(0, 0);
            byte seed = (byte) -1;
            byte count = (byte) (seed + 1);
            method = MethodLookup.resolveMethod(first, second, third, 1592218633, false,
                decodeName(seed, count, (byte) (count + 1)), new Class[]{int.class});
          }
          key = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          failure = t;
          break decode;
        }
        // Reads byteArray from its last element to its first, shifts each entry by arrayModifier
        // to index the mapped characters, and subtracts the key; for length 3, index 0 reads
        // byteArray[2].
        if (useReverseA) {
          appContext.length = byteArray.length;
          char[] decoded = new char[appContext.length];
          appContext.index = 0;
          while (appContext.index < appContext.length) {
            int step = rotatingIndexA + 73;
            rotatingIndexB = step % 128;
            if (step % 2 == 0) {
              decoded[appContext.index] = (char) (stringData[byteArray[appContext.length
                  + appContext.index] - arrayModifier] >>> key);
              try {
                Object[] args = {appContext, appContext};
                Object method = MethodLookup.getCachedMethod(-986271398);
                if (method == null) {
                  int first = 296 - (ViewConfiguration.getTouchSlop() >> 8);
                  int second = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                  char third = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                  byte seed = (byte) -1;
                  byte count = (byte) (seed + 1);
                  method = MethodLookup.resolveMethod(first, second, third, 2069550276, false,
                      decodeName(seed, count, (byte) count), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
            } else {
              decoded[appContext.index] = (char) (stringData[byteArray[appContext.length - 1
                  - appContext.index] + arrayModifier] - key);
              try {
                Object[] args = {appContext, appContext};
                Object method = MethodLookup.getCachedMethod(-986271398);
                if (method == null) {
                  int first = 296 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                  int second = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                  char third = (char) (android.os.Process.myTid() >> 22);
                  byte seed = (byte) -1;
                  byte count = (byte) (seed + 1);
                  method = MethodLookup.resolveMethod(first, second, third, 2069550276, false,
                      decodeName(seed, count, (byte) count), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
            }
          }
          String value = new String(decoded);
          int step = rotatingIndexB + 87;
          rotatingIndexA = step % 128;
          objArray[0] = value;
          return;
        }
        // This branch uses charArray, so it needs charArray non-null when useReverseA is false.
        if (useForward) {
          appContext.length = charArray.length;
          char[] decoded = new char[appContext.length];
          appContext.index = 0;
          while (appContext.index < appContext.length) {
            int step = rotatingIndexA + 59;
            rotatingIndexB = step % 128;
            if (step % 2 == 0) {
              decoded[appContext.index] = (char) (stringData[charArray[appContext.length
                  << appContext.index] - arrayModifier] - key);
              try {
                Object[] args = {appContext, appContext};
                Object method = MethodLookup.getCachedMethod(-986271398);
                if (method == null) {
                  int first = (ViewConfiguration.getTouchSlop() >> 8) + 296;
                  int second = Color.alpha(0) + 6;
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  char third = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                  byte seed = (byte) -1;
                  byte count = (byte) (seed + 1);
                  method = MethodLookup.resolveMethod(first, second, third, 2069550276, false,
                      decodeName(seed, count, (byte) count), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
            } else {
              decoded[appContext.index] = (char) (stringData[charArray[appContext.length - 1
                  - appContext.index] - arrayModifier] - key);
              try {
                Object[] args = {appContext, appContext};
                Object method = MethodLookup.getCachedMethod(-986271398);
                if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 296;
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  int second = 7
                      - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                  char third = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                  byte seed = (byte) -1;
                  byte count = (byte) (seed + 1);
                  method = MethodLookup.resolveMethod(first, second, third, 2069550276, false,
                      decodeName(seed, count, (byte) count), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
            }
          }
          objArray[0] = new String(decoded);
          return;
        }
        // The last branch walks intArray in reverse and, unlike the branches above, advances index
        // locally on every pass.
        appContext.length = intArray.length;
        char[] decoded = new char[appContext.length];
        appContext.index = 0;
        int step = rotatingIndexB + 21;
        rotatingIndexA = step % 128;
        while (appContext.index < appContext.length) {
          decoded[appContext.index] = (char) (stringData[intArray[appContext.length - 1 - appContext.index]
              - arrayModifier] - key);
          appContext.index++;
        }
        objArray[0] = new String(decoded);
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so rethrowing the
      // cause surfaces the helper's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a short string from decodeTable, starting at the given offset.
  private static String decodeName(short offset, short count, byte seed) {
    // Every call in this class passes count 0, so length is 1 and the loop writes only the
    // starting value before returning, without reading the table.
    int length = count * 3 + 1;
    byte[] table = decodeTable;
    // The byte arguments widen to short; offset -1 makes the first table index 3, then 4 after the
    // increment.
    int index = offset + 4;
    int value = 116 - seed * 4;
    byte[] out = new byte[length];
    int position;
    if (table == null) {
      position = 0;
      value = -index + length;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      out[position] = (byte) value;
      if (++position == length) {
        // The deprecated hibyte constructor with 0 turns each byte into a char whose high byte is
        // zero.
        return new String(out, 0);
      }
      // Each further byte is the previous value minus the next table entry, truncated to a byte
      // when stored.
      value = -table[index] + value;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
