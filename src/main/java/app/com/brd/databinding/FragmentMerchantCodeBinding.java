/*
 * Binds the views of the fragment_merchant_code layout to typed fields: inflate builds the view
 * tree without attaching it, optionally adds it to the parent, and passes the root to bind. bind
 * looks up each required child by id and wraps the two included layouts in their own binding
 * classes. The instance then exposes the root ConstraintLayout and five child references that
 * callers read directly. All instances share the static counters branchState and branchSeed, which
 * most methods advance modulo 128. When a child is missing, bind builds its exception message by
 * running decodeMessage over an int array and appending the resource name of the absent id.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class FragmentMerchantCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot and getRootLayout; bind casts the view it receives to ConstraintLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included selection layout, already wrapped by LayoutItemSelectionBinding.bind during
   * binding.
   */
  @NonNull
  public final LayoutItemSelectionBinding componentSelectIdType;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ComponentContinueButtonBinding continueButton;

  /**
   * The text field inside tillCodeIl; both are looked up separately by their own ids.
   */
  @NonNull
  public final TextInputEditText tillCode;

  @NonNull
  public final TextInputLayout tillCodeIl;

  /**
   * Delegates to getRootLayout and widens the result to View, advancing the shared counters before
   * and after the call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    // The modulo keeps branchState in 0..127. From the initial state (branchState 0, branchSeed
    // 1), step is 20 and branchState becomes 20.
    int step = branchSeed + 19;
    branchState = step % 128;
    ConstraintLayout root = getRootLayout();
    int next = branchSeed + 113;
    branchState = next % 128;
    // Continuing the trace: getRootLayout sets branchSeed to 75, so next is 188 and branchState
    // becomes 60. Since 188 is even, the root is returned.
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Private, so instances come only from bind, which has already rejected every null child before
   * calling it.
   */
  private FragmentMerchantCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemSelectionBinding componentSelectIdType,
      @NonNull ConstraintLayout constraintLayout, @NonNull ComponentContinueButtonBinding continueButton,
      @NonNull TextInputEditText tillCode, @NonNull TextInputLayout tillCodeIl) {
    this.rootView = rootView;
    this.componentSelectIdType = componentSelectIdType;
    this.constraintLayout = constraintLayout;
    this.continueButton = continueButton;
    this.tillCode = tillCode;
    this.tillCodeIl = tillCodeIl;
  }

  /**
   * Takes the throwing path when branchState + 55 is even; with branchState 20 the step is 75,
   * which is odd, so rootView is returned.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = branchState + 55;
    branchSeed = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Passes a null parent, and the attach flag comes from the parity of branchState + 17 rather
   * than from the caller.
   */
  @NonNull
  public static FragmentMerchantCodeBinding inflate(@NonNull LayoutInflater inflater) {
    int step = branchState + 17;
    branchSeed = step % 128;
    return inflate(inflater, null, step % 2 == 0);
  }

  @NonNull
  public static FragmentMerchantCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; the view
    // is added explicitly below when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_merchant_code, parent, false);
    // Reaching addView needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
      int step = branchSeed + 89;
      branchState = step % 128;
    }
    // bind performs all child lookups, so inflate and bind yield the same field wiring.
    FragmentMerchantCodeBinding binding = bind(root);
    int step = branchState + 17;
    branchSeed = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentMerchantCodeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; a missing one ends in an exception naming its id.
    int id;
    // Each lookup stores its id in id before searching. After a break, id therefore holds the
    // first id that failed, and the lookup order decides which missing view is reported.
    missingId: {
      id = R.id.component_select_id_type;
      View componentSelectIdType = ViewBindings.findChildViewById(rootView, id);
      if (componentSelectIdType == null) {
        break missingId;
      }
      // The included layouts are bound immediately, so a view missing inside one of them fails in
      // that layout's own bind.
      LayoutItemSelectionBinding binding_componentSelectIdType = LayoutItemSelectionBinding.bind(componentSelectIdType);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      View continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      ComponentContinueButtonBinding binding_continueButton = ComponentContinueButtonBinding.bind(continueButton);

      id = R.id.tillCode;
      TextInputEditText tillCode = ViewBindings.findChildViewById(rootView, id);
      if (tillCode == null) {
        break missingId;
      }
      int step = branchState + 89;
      branchSeed = step % 128;

      id = R.id.tillCode_il;
      TextInputLayout tillCodeIl = ViewBindings.findChildViewById(rootView, id);
      if (tillCodeIl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      FragmentMerchantCodeBinding binding = new FragmentMerchantCodeBinding((ConstraintLayout) rootView,
          binding_componentSelectIdType, constraintLayout, binding_continueButton, tillCode,
          tillCodeIl);
      int next = branchSeed + 59;
      branchState = next % 128;
      if (next % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return binding;
    }
    // getResourceName returns the package:type/entry form, which becomes the tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // Subtracts the sign of the uptime from 32. Uptime is positive on a running device, which
    // gives 31; an uptime of zero would give 32.
    int messageLength = 32 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    int[] encoded = {};
    Object[] decoded = new Object[1];
    decodeMessage(messageLength, encoded, decoded);
    // The decoded prefix is interned, joined with the resource name, and thrown as a
    // NullPointerException.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // <editor-fold defaultstate="collapsed" desc="DecodeBlock">
  private static final byte[] DATA;
  private static final int CONTINUE;
  /**
   * cursorA and cursorB are counters that decodeMessage advances modulo 128.
   */
  private static int cursorA;
  private static int cursorB;
  private static int branchState;
  private static int branchSeed;
  /**
   * Raw key words; decodeMessage resolves each one through a reflected int-to-int method at every
   * call.
   */
  private static int[] KEY_WORDS;

  static {
    DATA = new byte[]{};
    CONTINUE = 158;
    cursorA = 0;
    cursorB = 1;
    branchState = 0;
    branchSeed = 1;
    KEY_WORDS = new int[]{};
  }

  // Decrypts the packed chars of PAUSE block by block with keys resolved through reflection
  // and stores the first PLAY chars as a String in STOP[0].
  private static void decodeMessage(int PLAY, int[] PAUSE, Object[] STOP) {
    try {
      // Holds pos, left and right. It is passed by reference to the reflected round and advance
      // methods, which can read and change it.
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      // Each int carries two 16-bit chars, so the output holds two chars per input int. Ints are
      // consumed in pairs, one 64-bit block at a time.
      char[] output = new char[PAUSE.length * 2];
      int[] keys = KEY_WORDS;
      Throwable failure;
      decodeFailed: {
        // Every key word goes through the method cached under one id. On a cache miss the method
        // is loaded with arguments computed from platform calls and then cached for later use.
        if (keys != null) {
          int keyCount = keys.length;
          int[] resolvedKeys = new int[keyCount];
          int index = 0;
          while (index < keyCount) {
            int step = cursorA + 79;
            cursorB = step % 128;
            // The parity of cursorA + 79 selects between two copies of the resolve step. They
            // differ only in how index moves afterwards.
            if (step % 2 == 0) {
              int key = keys[index];
              int resolved;
              try {
                Object[] args = {key};
                Object method = MethodLookup.getCachedMethod(-642622809);
                if (method == null) {
                  int first = (android.os.Process.myTid() >> 22) + 511;
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3;
                  char marker = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 37199);
                  byte one = (byte) 1;
                  byte zero = (byte) (one - 1);
                  method = MethodLookup.loadMethod(first, second, marker, 1742618425, false,
                      decodeString(one, zero, (byte) zero), new Class[]{int.class});
                }
                resolved = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decodeFailed;
              }
              resolvedKeys[index] = resolved;
              index--;
              continue;
            }
            int key = keys[index];
            int resolved;
            try {
              Object[] args = {key};
              Object method = MethodLookup.getCachedMethod(-642622809);
              if (method == null) {
                int first = 511 - TextUtils.getTrimmedLength("");
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int second = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3;
                char marker = (char) (Color.argb(0, 0, 0, 0) + 37198);
                byte one = (byte) 1;
                byte zero = (byte) (one - 1);
                method = MethodLookup.loadMethod(first, second, marker, 1742618425, false,
                    decodeString(one, zero, (byte) zero), new Class[]{int.class});
              }
              resolved = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decodeFailed;
            }
            resolvedKeys[index] = resolved;
            index++;
          }
          keys = resolvedKeys;
        }
        // roundKeys takes its length from the resolved keys. KEY_WORDS is then resolved again into
        // sourceKeys, which has the same length, so the arraycopy below fits exactly.
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] sourceKeys = KEY_WORDS;
        if (sourceKeys != null) {
          int sourceCount = sourceKeys.length;
          int[] resolvedSource = new int[sourceCount];
          for (int index = 0; index < sourceCount; index++) {
            int step = cursorB + 123;
            cursorA = step % 128;
            int key = sourceKeys[index];
            int resolved;
            try {
              Object[] args = {key};
              Object method = MethodLookup.getCachedMethod(-642622809);
              if (method == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int first = 512 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int second = 3 - KeyEvent.getDeadChar(0, 0);
                char marker = (char) (KeyEvent.keyCodeFromString("") + 37198);
                byte one = (byte) 1;
                byte zero = (byte) (one - 1);
                method = MethodLookup.loadMethod(first, second, marker, 1742618425, false,
                    decodeString(one, zero, (byte) zero), new Class[]{int.class});
              }
              resolved = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Method.invoke wraps target exceptions in InvocationTargetException, so the cause
              // is unwrapped and rethrown when present.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            resolvedSource[index] = resolved;
          }
          sourceKeys = resolvedSource;
        }
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        state.pos = 0;
        blocks: while (true) {
          if (state.pos < PAUSE.length) {
            // Splits each int into its high and low 16 bits. For example, 0x00410042 yields the
            // chars 0x0041 and 0x0042.
            block[0] = (char) (PAUSE[state.pos] >> 16);
            block[1] = (char) PAUSE[state.pos];
            block[2] = (char) (PAUSE[state.pos + 1] >> 16);
            block[3] = (char) PAUSE[state.pos + 1];
            // The block chars are unsigned, so shifting and adding rebuilds the original ints bit
            // for bit.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // The key array is permuted before each block and again after it.
            IntArrayUtils.permuteKey(roundKeys);
            // Each round XORs the left half with one round key, mixes it, and asks the reflected
            // method for a new right half. The halves then rotate, so sixteen rounds use
            // roundKeys[0] to roundKeys[15].
            for (int round = 0; round < 16; round++) {
              state.left ^= roundKeys[round];
              int mixed = IntArrayUtils.roundFunction(state.left);
              int result;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodLookup.getCachedMethod(1115630962);
                if (method == null) {
                  int first = (ViewConfiguration.getTouchSlop() >> 8) + 535;
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  int second = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2;
                  char marker = (char) (48 - AndroidCharacter.getMirror('0'));
                  byte zero = (byte) 0;
                  byte same = (byte) zero;
                  method = MethodLookup.loadMethod(first, second, marker, -65845012, false,
                      decodeString(zero, same, (byte) same),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                result = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break blocks;
              }
              state.left = state.right;
              state.right = result;
            }
            // Undoes the final rotation, then whitens the halves with keys 16 and 17. A non-empty
            // input therefore needs at least 18 round keys.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int finalLeft = state.left;
            int finalRight = state.right;
            // The unsigned shift splits each half back into two chars without sign extension.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            IntArrayUtils.permuteKey(roundKeys);
            // pos counts ints while output counts chars, so the block at pos p fills chars 2p to
            // 2p+3.
            output[state.pos * 2] = block[0];
            output[state.pos * 2 + 1] = block[1];
            output[state.pos * 2 + 2] = block[2];
            output[state.pos * 2 + 3] = block[3];
            // The state object is the only argument, and no line in this loop changes state.pos.
            // The loop therefore reaches its end only through what this call does to the state.
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.getCachedMethod(-286704317);
              if (method == null) {
                int first = 24 - View.getDefaultSize(0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                method = MethodLookup.loadMethod(first,
                    6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (char) (10250 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                    1350916317, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          }
          // Keeps the first PLAY decoded chars as the result in STOP[0].
          STOP[0] = new String(output, 0, PLAY);
          return;
        }
      }
      // Failures from the first key resolution or from a round land here and are unwrapped like
      // the others.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets any Throwable escape although the method declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds LEVEL * 2 + 1 bytes. The first byte is 101 - SCORE, and each later byte subtracts the
   * next DATA entry, starting at index TIME * 4 + 4. With LEVEL 0 the length is 1, so the method
   * returns before DATA is read.
   */
  private static String decodeString(int SCORE, byte LEVEL, byte TIME) {
    int value = 101 - SCORE;
    byte[] data = DATA;
    int position = TIME * 4 + 4;
    int length = LEVEL * 2 + 1;
    byte[] result = new byte[length];
    int written;
    // When DATA is null, value and position are shifted by the start position instead of being
    // read from the array.
    if (data == null) {
      value += -position;
      position++;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      int next = written + 1;
      result[written] = (byte) value;
      if (next == length) {
        // The hibyte constructor sets the top 8 bits of each char to zero and takes the low 8 bits
        // from the byte.
        return new String(result, 0);
      }
      value += -data[position];
      position++;
      written = next;
    }
  }

  /**
   * The unchecked cast to T is erased at runtime, so the original throwable is thrown unchanged.
   * The declared return type lets callers write throw rethrow(e) to end a method.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  // </editor-fold>

}
