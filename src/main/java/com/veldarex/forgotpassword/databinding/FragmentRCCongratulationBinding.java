/*
 * Binds the views of a congratulation fragment layout: it inflates the layout, finds four child
 * views by id, and wraps them with the root ConstraintLayout. When a child view is missing, bind
 * builds its error message from a string that decryptString produces. decryptString runs a
 * sixteen-round block routine over packed int words, using a key array and static methods that
 * MethodLookup resolves by reflection. computeCheck calls a reflectively resolved method, compares
 * a value derived from its result with the input code, and returns a four-element array. Most
 * methods update the static counters modulo 128, and the parity of those counters picks a branch.
 */
package com.veldarex.forgotpassword.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.forgotpassword.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import app.reflect.IntArrayUtils;
import runtime.MethodLookup;

public final class FragmentRCCongratulationBinding implements ViewBinding {
  /**
   * decodeMethodName reads this array as successive byte deltas, starting at index offset * 2 + 4.
   */
  private static final byte[] methodNameBytes = {};
  private static final int methodNameSeed;
  /**
   * decryptString is the only method that updates these two counters, and each update takes the
   * value modulo 128.
   */
  private static int decryptFlowState;
  private static int decryptFlowCounter;
  /**
   * decodeName reads this table as deltas, and computeCheck reads its entries 2 and 10 directly,
   * so it must hold at least 11 entries on those paths.
   */
  private static final byte[] nameBytes;
  private static final int nameSeed;

  // Control-flow counters updated on every call.
  private static int flowCounter;
  /**
   * Each update takes the value modulo 128, so both counters stay in 0..127 after their first
   * change.
   */
  private static int flowState;

  // Key words for the string cipher.
  private static int[] cipherKey;

  /**
   * This nested binding is built by ComponentContinueButtonBinding.bind on the included continue
   * button view.
   */
  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final AppCompatTextView tvCongratulations;

  @NonNull
  public final AppCompatTextView tvLearnMore;

  /**
   * This is the inflated layout root; getRootLayout returns it, and getRoot returns it through
   * getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  static {
    methodNameSeed = 195;
    // Starting values for the counters; the worked parity examples in getRoot and inflate below
    // start from these.
    decryptFlowState = 0;
    decryptFlowCounter = 1;
    nameBytes = new byte[]{};
    nameSeed = 84;
    flowCounter = 0;
    flowState = 1;
    cipherKey = new int[]{};
  }

  /**
   * Only bind calls this constructor, and only after it has found all four child views, so no
   * field is null.
   */
  private FragmentRCCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonBinding componentContinue, @NonNull AppCompatImageView ivTick,
      @NonNull AppCompatTextView tvCongratulations, @NonNull AppCompatTextView tvLearnMore) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.ivTick = ivTick;
    this.tvCongratulations = tvCongratulations;
    this.tvLearnMore = tvLearnMore;
  }

  /**
   * From the starting counters, step is 45 and flowState becomes 45. getRootLayout then sets
   * flowCounter to 132 % 128 = 4, so step2 is 17 (odd) and the root is returned.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int step = flowCounter + 45;
    flowState = step % 128;
    ConstraintLayout root = getRootLayout();
    int step2 = flowCounter + 13;
    flowState = step2 % 128;
    if (step2 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Sets flowCounter from flowState + 87; it returns rootView when that sum is even, for example
   * 45 + 87 = 132.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = flowState + 87;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Passes step % 2 == 0 as attachToParent. With flowCounter 0, step is 95, so false is passed and
   * the root is bound without being added to a parent.
   */
  @NonNull
  public static FragmentRCCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowCounter + 95;
    flowState = step % 128;
    FragmentRCCongratulationBinding binding = inflate(inflater, null, step % 2 == 0);
    int step2 = flowCounter + 31;
    flowState = step2 % 128;
    if (step2 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  /**
   * Both branches do the same work. Whenever attachToParent is true, parent.addView is reached, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static FragmentRCCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowState + 49;
    flowCounter = step % 128;
    View root;
    if (step % 2 != 0) {
      // The layout is inflated with attachToParent false so it receives the parent's layout
      // params; adding it to the parent is left to the addView below.
      root = inflater.inflate(R.layout.fragment_r_c_congratulation, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_r_c_congratulation, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    parent.addView(root);
    int step2 = flowCounter + 81;
    flowState = step2 % 128;
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and id always holds the id last searched for, so the
   * error path reports the first view that is absent.
   */
  @NonNull
  public static FragmentRCCongratulationBinding bind(@NonNull View rootView) {
    int step = flowCounter + 101;
    flowState = step % 128;
    int id = R.id.component_continue;
    View componentContinue = ViewBindings.findChildViewById(rootView, id);
    // Breaking out of this labeled block skips the success return and lands on the code that
    // builds the missing-id message.
    missingId: {
      if (componentContinue != null) {
        int step2 = flowState + 57;
        flowCounter = step2 % 128;
        ComponentContinueButtonBinding binding_componentContinue;
        AppCompatImageView ivTick;
        if (step2 % 2 != 0) {
          binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);
          id = R.id.ivTick;
          ivTick = ViewBindings.findChildViewById(rootView, id);
          int trap = 42 / 0;
          if (ivTick == null) {
            break missingId;
          }
        } else {
          binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);
          id = R.id.ivTick;
          ivTick = ViewBindings.findChildViewById(rootView, id);
          if (ivTick == null) {
            break missingId;
          }
        }

        id = R.id.tvCongratulations;
        AppCompatTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
        if (tvCongratulations != null) {
          id = R.id.tvLearnMore;
          AppCompatTextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
          if (tvLearnMore != null) {
            // The cast requires the layout root to be a ConstraintLayout.
            return new FragmentRCCongratulationBinding((ConstraintLayout) rootView, binding_componentContinue,
                ivTick, tvCongratulations, tvLearnMore);
          }
        }
      }
    }
    // Resolves the failing id to its resource name, which becomes the suffix of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // messageLength sets how many decrypted characters form the message prefix.
    int messageLength = 30 - TextUtils.indexOf("", '0');
    int[] encrypted = {};
    Object[] message = new Object[1];
    decryptString(messageLength, encrypted, message);
    // The thrown NullPointerException carries the decrypted prefix followed by the missing view's
    // resource name.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  /**
   * Decrypts the packed words in {@code data} with the cipher key and stores the first
   * {@code length} characters as a String in {@code out[0]}.
   */
  private static void decryptString(int length, int[] data, Object[] out) {
    // Reflection can throw checked exceptions, so every Throwable is caught here and rethrown
    // through sneakyThrow; this lets the method omit a throws clause.
    try {
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      // Each int packs two 16-bit chars, so the output buffer holds twice as many chars as there
      // are data words.
      char[] chars = new char[data.length * 2];
      int[] key = FragmentRCCongratulationBinding.cipherKey;
      Throwable error;
      failed: {
        // When cipherKey is non-null, each key word is passed through a static int-to-int method.
        // It is looked up by id first and resolved only on a miss.
        if (key != null) {
          int step = decryptFlowCounter + 91;
          decryptFlowState = step % 128;
          int keyLength = key.length;
          int[] decodedKey = new int[keyLength];
          for (int k = 0; k < keyLength; k++) {
            int word = key[k];
            int value;
            try {
              Object[] args = {word};
              Object method = MethodLookup.lookup(-642622809);
              if (method == null) {
                int p1 = 511 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int p2 = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
                char p3 = (char) (37198 - (ViewConfiguration.getLongPressTimeout() >> 16));
                byte zero = (byte) 0;
                byte same = (byte) zero;
                method = MethodLookup.resolve(p1, p2, p3, 1742618425, false,
                    decodeMethodName(zero, same, (byte) same), new Class[]{int.class});
              }
              // The null receiver means the resolved method is static; its boxed Integer result
              // replaces the key word.
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // A failure during key decoding leaves the whole labeled block; the error is
              // unwrapped and rethrown below.
              error = e;
              break failed;
            }
            decodedKey[k] = value;
          }
          int step2 = decryptFlowCounter + 103;
          decryptFlowState = step2 % 128;
          key = decodedKey;
        }
        int keyLength = key.length;
        int[] roundKeys = new int[keyLength];
        // cipherKey is read and decoded a second time here, and the first keyLength decoded words
        // become the round keys.
        int[] sourceKey = FragmentRCCongratulationBinding.cipherKey;
        if (sourceKey != null) {
          int step = decryptFlowState + 97;
          decryptFlowCounter = step % 128;
          int sourceLength;
          int[] decodedSource;
          int k;
          // When step is even the loop starts at index 1, so decodedSource[0] keeps its default of
          // 0.
          if (step % 2 == 0) {
            sourceLength = sourceKey.length;
            decodedSource = new int[sourceLength];
            k = 1;
          } else {
            sourceLength = sourceKey.length;
            decodedSource = new int[sourceLength];
            k = 0;
          }
          for (; k < sourceLength; k++) {
            int word = sourceKey[k];
            int value;
            try {
              Object[] args = {word};
              Object method = MethodLookup.lookup(-642622809);
              if (method == null) {
                int p1 = View.getDefaultSize(0, 0) + 511;
                int p2 = View.combineMeasuredStates(0, 0) + 3;
                char p3 = (char) (37197 - ImageFormat.getBitsPerPixel(0));
                byte zero = (byte) 0;
                byte same = (byte) zero;
                method = MethodLookup.resolve(p1, p2, p3, 1742618425, false,
                    decodeMethodName(zero, same, (byte) same), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            decodedSource[k] = value;
          }
          sourceKey = decodedSource;
        }
        // This copy needs sourceKey to hold at least keyLength words.
        System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
        state.index = 0;
        blocks: while (true) {
          // Each block consumes data[index] and data[index + 1], so index + 1 must also be in
          // range.
          if (state.index < data.length) {
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            // Joining each char pair rebuilds the original word; for example, 0x00410042 splits
            // into 0x0041 and 0x0042 and joins back to 0x00410042.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // reorder is applied to the round keys before the rounds and again after them, so it
            // runs twice for each block.
            IntArrayUtils.reorder(roundKeys);
            // Sixteen rounds over the two halves of the block.
            for (int round = 0; round < 16; round++) {
              // Each round XORs the left half with its round key and passes the mixed value and
              // the shared state to a reflective method. The method's int result becomes the new
              // right half.
              state.left ^= roundKeys[round];
              int mixed = IntArrayUtils.mix(state.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodLookup.lookup(1115630962);
                if (method == null) {
                  int p1 = 535 - Color.red(0);
                  int p2 = 3 - View.MeasureSpec.getMode(0);
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  char p3 = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                  byte zero = (byte) 0;
                  byte one = (byte) (zero + 1);
                  method = MethodLookup.resolve(p1, p2, p3, -65845012, false,
                      decodeMethodName(zero, one, (byte) (one - 1)),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break blocks;
              }
              // This is the usual Feistel shift: the old right half becomes the left, and the
              // round output becomes the right.
              state.left = state.right;
              state.right = value;
            }
            // Swapping once more undoes the exchange made by the last round; the halves are then
            // XORed with round keys 16 and 17, so at least 18 round keys are needed.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int leftCopy = state.left;
            int rightCopy = state.right;
            // The unsigned shift splits each half into two 16-bit chars with no sign fill.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            IntArrayUtils.reorder(roundKeys);
            // The four decoded chars go to positions index * 2 through index * 2 + 3 of the
            // output.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            try {
              Object[] args = {state, state};
              // Nothing else in the loop changes state.index, so moving to the next block depends
              // on this reflective call on the state.
              Object method = MethodLookup.lookup(-286704317);
              if (method == null) {
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                method = MethodLookup.resolve(23 - (packed < 0L ? -1 : packed == 0L ? 0 : 1),
                    Color.green(0) + 6, (char) (10248 - MotionEvent.axisFromString("")), 1350916317,
                    false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          // length must not exceed chars.length, or the String constructor throws.
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      // Failures from Method.invoke arrive wrapped in InvocationTargetException, so the underlying
      // cause is rethrown when one is present.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Runs the reflective check for {@code code} and returns a four-element array:
   * a String array followed by three single-element int arrays.
   */
  public static Object[] computeCheck(int code, int extra, int seed) {
    // As in decryptString, every Throwable is rethrown through sneakyThrow.
    try {
      String[][] names = new String[1][];
      long currentTimeMillis = System.currentTimeMillis();
      int timeMask;
      long checkValue;
      try {
        // timeMask is the low 32 bits of the current time XORed with a constant. The code is
        // masked with it before the call, and the same mask is XORed into expected at the end.
        timeMask = (int) currentTimeMillis ^ 0x1476e95c;
        Object[] args = new Object[4];
        // The reflective method receives the names holder, so names[0] can carry strings back to
        // the caller.
        args[3] = names;
        args[2] = extra;
        args[1] = new int[]{};
        args[0] = code ^ timeMask;
        Object method = MethodLookup.lookup(1204559816);
        if (method == null) {
          int p1 = (ViewConfiguration.getPressedStateDuration() >> 16) + 386;
          int p2 = 6 - KeyEvent.keyCodeFromString("");
          char p3 = (char) (5196 - Drawable.resolveOpacity(0, 0));
          // Entries 2 and 10 of nameBytes supply the arguments that decodeName uses to build the
          // method name.
          byte[] bytes = nameBytes;
          byte first = bytes[2];
          byte second = (byte) bytes[10];
          Object[] nameOut = new Object[1];
          decodeName((byte) -first, second, (byte) first, nameOut);
          method = MethodLookup.resolve(p1, p2, p3, -106923434, false, (String) nameOut[0],
              new Class[]{int.class, int[].class, int.class, String[][].class});
        }
        // The resolved method returns a boxed Long, which is unboxed into checkValue.
        checkValue = (Long) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // This mixes base, the low 32 bits of uptime and checkValue with mixed arithmetic and
      // bitwise terms into one long.
      long base = -953705472;
      long uptime = (int) SystemClock.uptimeMillis();
      long allOnes = -1;
      long uptimeInverted = uptime ^ allOnes;
      long factor = 521;
      long baseInverted = base ^ allOnes;
      long mixed = 522 * base + -520 * checkValue + -1042 * (base | (uptimeInverted | checkValue) ^ allOnes)
          + (checkValue | uptime) * factor
          + factor * (allOnes ^ (checkValue | (uptimeInverted | base))
              | ((baseInverted | checkValue ^ allOnes) ^ allOnes | (baseInverted | uptime) ^ allOnes))
          + 1120715015;
      int codeInverted = ~code;
      // Both the low and the high 32 bits of mixed are combined with terms derived from code, and
      // the result is unmasked with timeMask.
      int expected = (int) (long) ((int) mixed
          & 1259920875 + (0xd37feef5 | codeInverted) * -490 + (~(0x823ee6b4 | code) | 0x51410841) * 490 - 1415421710
          | (int) (mixed >> 32) & 1687905420 + (~(0xb703dcf7 | codeInverted) | 0xcae32a2) * -90
          + (~(0xb703dcf7 | code) | 0xb301cc55) * -45
          + (0xb703dcf7 | ~(0xf351cd5d | code) | ~(codeInverted | 0xcae32a2)) * 45)
          ^ timeMask;
      // On a mismatch, the result holds the names returned by the call, the code, the computed
      // expected value, and a hash seeded from a random value.
      if (expected != code) {
        String[] foundNames = names[0];
        Object[] result = new Object[4];
        int[] codes = (int[]) (result[1] = new int[1]);
        int[] values = (int[]) (result[2] = new int[1]);
        result[3] = new int[1];
        codes[0] = code;
        values[0] = expected;
        int random = new Random().nextInt(1440187260);
        int randomInverted = ~random;
        int mixedSeed = seed + (347453198
            + (~(0xfdedcfa1 | randomInverted) | ~(0xd29fbfff | random) | ~(0xef7672fe | random)) * 765
            + (~(0xd08d8fa1 | randomInverted) | 0x212305e) * 1530
            + (~(random | 0xd08d8fa1) | ~(randomInverted | 0xef7672fe)) * 765
            + 16);
        // These are the three xorshift steps (13, 17, 5) used by every result path to turn
        // mixedSeed into result[3][0].
        int h1 = mixedSeed ^ mixedSeed << 13;
        int h2 = h1 ^ h1 >>> 17;
        ((int[]) result[3])[0] = h2 ^ h2 << 5;
        result[0] = foundNames;
        return result;
      }
      // If the decrypted class and method are found and the method returns null, the method
      // returns early with values[0] equal to code. A non-null return or any exception leads to
      // the field-based result below.
      found: {
        failed: {
          Exception error;
          try {
            int classNameLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 26;
            int[] encryptedClass = {};
            Object[] classNameOut = new Object[1];
            decryptString(classNameLength, encryptedClass, classNameOut);
            // The decrypted class name is interned and loaded with Class.forName; the method
            // looked up on it takes no parameters and is invoked as static.
            Class<?> type = Class.forName(((String) classNameOut[0]).intern());
            int methodNameLength = TextUtils.getTrimmedLength("") + 18;
            int[] encryptedMethod = {};
            Object[] methodNameOut = new Object[1];
            decryptString(methodNameLength, encryptedMethod, methodNameOut);
            if (type.getDeclaredMethod(((String) methodNameOut[0]).intern()).invoke(null) != null) {
              break found;
            }
          } catch (Exception e) {
            error = e;
            break failed;
          }
          int step = flowState + 53;
          flowCounter = step % 128;
          Object[] result;
          try {
            String[] emptyNames = new String[0];
            result = new Object[4];
            int[] codes = (int[]) (result[1] = new int[1]);
            int[] values = (int[]) (result[2] = new int[1]);
            result[3] = new int[1];
            codes[0] = code;
            values[0] = code;
            int pidInverted = ~android.os.Process.myPid();
            // This path derives its seed from the process id instead of a random number.
            int mixedSeed = seed
                + (-1112891096 + ~(0xf32f77db | pidInverted) * -783 + (~(pidInverted | 0x332f53d9) | 0xf121261b) * 783);
            int h1 = mixedSeed ^ mixedSeed << 13;
            int h2 = h1 ^ h1 >>> 17;
            ((int[]) result[3])[0] = h2 ^ h2 << 5;
            result[0] = emptyNames;
          } catch (Exception e) {
            error = e;
            break failed;
          }
          int step2 = flowState + 115;
          flowCounter = step2 % 128;
          return result;
        }
      }
      // Resolving with null parameter types yields a Field here, and its static int value is read
      // below.
      Object flagField = MethodLookup.lookup(2048450408);
      if (flagField == null) {
        int p1 = 94 - (ViewConfiguration.getTapTimeout() >> 16);
        float maxVolume = AudioTrack.getMaxVolume();
        int p2 = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char p3 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        byte[] bytes = nameBytes;
        byte first = (byte) bytes[10];
        byte second = bytes[2];
        Object[] nameOut = new Object[1];
        decodeName(first, (byte) -second, (byte) second, nameOut);
        flagField = MethodLookup.resolve(p1, p2, p3, -998982922, false, (String) nameOut[0], null);
      }
      // When the field is non-zero, the code is XORed with 9; for example, 5 becomes 12.
      int adjusted = ((Field) flagField).getInt(null) != 0 ? code ^ 9 : code;
      Object flagField2 = MethodLookup.lookup(2048450408);
      if (flagField2 == null) {
        int p1 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 94;
        int p2 = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char p3 = (char) (-1 - TextUtils.indexOf("", '0'));
        byte[] bytes = nameBytes;
        byte first = (byte) bytes[10];
        byte second = bytes[2];
        Object[] nameOut = new Object[1];
        decodeName(first, (byte) -second, (byte) second, nameOut);
        flagField2 = MethodLookup.resolve(p1, p2, p3, -998982922, false, (String) nameOut[0], null);
      }
      int offset;
      // The same field is read again; when it is non-zero, 16 is added into mixedSeed through
      // offset.
      if (((Field) flagField2).getInt(null) != 0) {
        int step = flowState + 79;
        flowCounter = step % 128;
        offset = 16;
      } else {
        offset = 0;
      }
      String[] emptyNames = new String[0];
      Object[] result = new Object[4];
      int[] codes = (int[]) (result[1] = new int[1]);
      int[] values = (int[]) (result[2] = new int[1]);
      int[] hashes = (int[]) (result[3] = new int[1]);
      codes[0] = code;
      values[0] = adjusted;
      int mixedSeed = seed + (1185579830 + (0x163585d9 | codeInverted) * -757 + ~(0xd637dddb | code) * 1514
          + (~(code | 0x3ffda7fd) | (~(0xd427581b | codeInverted) | 0x21085c0)) * 757 + offset);
      int h1 = mixedSeed ^ mixedSeed << 13;
      int h2 = h1 ^ h1 >>> 17;
      hashes[0] = h2 ^ h2 << 5;
      result[0] = emptyNames;
      return result;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Builds a method name from the running sum of methodNameBytes.
  private static String decodeMethodName(int offset, int start, int count) {
    // length is 1 - 2 * count; the callers pass count 0, which gives a one-byte result and never
    // reads source.
    int value = start + 100;
    int index = offset * 2 + 4;
    byte[] source = methodNameBytes;
    int length = 1 - count * 2;
    byte[] decoded = new byte[length];
    int position;
    if (source == null) {
      int next = index;
      next++;
      position = 0;
      value = index + value;
      index = next;
    } else {
      position = 0;
    }
    while (true) {
      int nextPosition = position + 1;
      // Each output byte is the running value; the next value adds the next delta from source.
      decoded[position] = (byte) value;
      if (nextPosition == length) {
        // With a high byte of 0, this String constructor maps each byte to the char that has that
        // value as its low byte.
        return new String(decoded, 0);
      }
      byte delta = source[index];
      index++;
      position = nextPosition;
      value = delta + value;
    }
  }

  // Builds a name from nameBytes and stores it in out[0].
  private static void decodeName(int offset, int start, byte base, Object[] out) {
    byte[] source = nameBytes;
    // offset 0 yields 21 bytes and offset 1 yields one byte, because the array length is 21 -
    // offset * 20.
    int scaled = offset * 20;
    int value = 97 - start * 32;
    int index = base + 4;
    byte[] decoded = new byte[21 - scaled];
    int last = 20 - scaled;
    int position;
    if (source == null) {
      position = 0;
      value = index + -last + 6;
    } else {
      position = 0;
    }
    while (true) {
      decoded[position] = (byte) value;
      int nextPosition = position + 1;
      // The loop stops after writing position last, so it produces last + 1 bytes.
      if (position == last) {
        out[0] = new String(decoded, 0);
        return;
      }
      index++;
      byte delta = source[index];
      position = nextPosition;
      // Each following byte is the previous value minus the next delta plus 6.
      value = value + -delta + 6;
    }
  }

  // Rethrows any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so a checked Throwable passes through. The
    // RuntimeException return type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
