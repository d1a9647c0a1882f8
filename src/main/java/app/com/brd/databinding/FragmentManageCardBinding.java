/*
 * Binds the views of the fragment_manage_card layout: the inflate overloads inflate that layout
 * and pass the root to bind, which looks up each child button and two nested component bindings by
 * id and keeps them in final fields. If any child is missing, bind builds an error message by
 * running decryptInto over an int array and appending the missing view's resource name, then
 * throws it as a NullPointerException. decryptInto maps the frameValues keys through a method
 * resolved via MethodLookup, then runs each pair of input ints through sixteen Feistel-style
 * rounds and collects the output chars. Every method also steps shared static counters kept in the
 * range 0..127.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import runtime.MethodLookup;
import app.reflect.IntArrayUtils;

public final class FragmentManageCardBinding implements ViewBinding {
  private static final byte[] byteTable = {};
  private static final int keyLength;
  /**
   * Each pair of counters is updated as another counter plus a constant, reduced mod 128, so they
   * stay in 0..127; the parity of the new value picks which of two code paths runs.
   */
  private static int nextBranchState;
  private static int branchState;
  private static int currentState;
  private static int nextState;
  /**
   * Round-key source for decryptInto; each entry is passed through the resolved int-to-int method
   * before use, and at least 18 mapped entries are needed because roundKeys[16] and roundKeys[17]
   * are read.
   */
  private static int[] frameValues;

  private final ScrollView rootView;

  public final MaterialButton changePin;

  public final ScrollView clRoot;

  /**
   * Nested binding built by ComponentAtmCardBinding.bind from the included view with id
   * component_atm_card; componentCardDetails below is built the same way.
   */
  public final ComponentAtmCardBinding componentAtmCard;

  public final ComponentCardDetailsBinding componentCardDetails;

  public final MaterialButton dealsAndDiscounts;

  public final MaterialButton debitCardSetting;

  public final MaterialButton statement;

  public final MaterialButton tapNPay;

  /**
   * Only bind calls this constructor, after every child view has been found, so no public field is
   * ever null.
   */
  private FragmentManageCardBinding(ScrollView rootView,
      MaterialButton changePin, ScrollView clRoot,
      ComponentAtmCardBinding componentAtmCard,
      ComponentCardDetailsBinding componentCardDetails,
      MaterialButton dealsAndDiscounts, MaterialButton debitCardSetting,
      MaterialButton statement, MaterialButton tapNPay) {
    this.rootView = rootView;
    this.changePin = changePin;
    this.clRoot = clRoot;
    this.componentAtmCard = componentAtmCard;
    this.componentCardDetails = componentCardDetails;
    this.dealsAndDiscounts = dealsAndDiscounts;
    this.debitCardSetting = debitCardSetting;
    this.statement = statement;
    this.tapNPay = tapNPay;
  }

  @Override
  public final View getRoot() {
    // Steps the shared counters, then returns the same ScrollView that getRootScrollView returns.
    int i2 = currentState + 7;
    nextState = i2 % 128;
    if (i2 % 2 == 0) {
      getRootScrollView();
      throw null;
    }
    return getRootScrollView();
  }

  public final ScrollView getRootScrollView() {
    int i2 = currentState + 87;
    nextState = i2 % 128;
    ScrollView scrollView = this.rootView;
    int i4 = currentState + 103;
    nextState = i4 % 128;
    return scrollView;
  }

  /**
   * Convenience overload: inflates with no parent and without attaching.
   */
  public static FragmentManageCardBinding inflate(LayoutInflater inflater) {
    int i2 = nextState + 101;
    currentState = i2 % 128;
    FragmentManageCardBinding inflate = inflate(inflater, null, false);
    int i4 = nextState + 65;
    currentState = i4 % 128;
    return inflate;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static FragmentManageCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int i2 = nextState + 123;
    currentState = i2 % 128;
    // The counter's parity decides whether inflate gets attachToParent true or false.
    View inflate = i2 % 2 != 0 ? inflater.inflate(R.layout.fragment_manage_card, parent, true) : inflater.inflate(R.layout.fragment_manage_card, parent, false);
    if (attachToParent) {
      parent.addView(inflate);
    }
    // bind throws if the inflated layout lacks any expected child, so a layout change that drops
    // an id surfaces here.
    FragmentManageCardBinding bind = bind(inflate);
    int i3 = nextState + 17;
    currentState = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 49 / 0;
    }
    return bind;
  }

  public static FragmentManageCardBinding bind(View rootView) {
    // i2 always holds the id being looked up, so when a lookup fails and control falls to the
    // error path, i2 names the missing view.
    int i2 = R.id.change_pin;
    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i2);
    if (materialButton != null) {
      // The root must be a ScrollView or this cast throws ClassCastException; the same object
      // later fills both rootView and clRoot.
      ScrollView scrollView = (ScrollView) rootView;
      i2 = R.id.component_atm_card;
      View findChildViewById = ViewBindings.findChildViewById(rootView, i2);
      if (findChildViewById != null) {
        // The child found by id is handed to the nested binding, which binds its own children
        // within that view.
        ComponentAtmCardBinding bind = ComponentAtmCardBinding.bind(findChildViewById);
        i2 = R.id.component_card_details;
        View findChildViewById2 = ViewBindings.findChildViewById(rootView, i2);
        if (findChildViewById2 != null) {
          ComponentCardDetailsBinding bind2 = ComponentCardDetailsBinding.bind(findChildViewById2);
          i2 = R.id.dealsAndDiscounts;
          MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, i2);
          if (materialButton2 != null) {
            int i6 = nextState + 39;
            currentState = i6 % 128;
            if (i6 % 2 != 0) {
              int i7 = R.id.debit_card_setting;
              MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView, i7);
              throw null;
            }
            int i8 = R.id.debit_card_setting;
            MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView, i8);
            if (materialButton3 != null) {
              int i9 = currentState + 53;
              nextState = i9 % 128;
              i2 = R.id.statement;
              MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(rootView, i2);
              if (materialButton4 != null) {
                int i11 = currentState + 75;
                nextState = i11 % 128;
                if (i11 % 2 == 0) {
                  MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.tap_n_pay);
                  ((Object) null).hashCode();
                  throw null;
                }
                MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.tap_n_pay);
                if (materialButton5 != null) {
                  // scrollView is passed twice, so getRoot() and clRoot return the same view.
                  return new FragmentManageCardBinding(scrollView, materialButton, scrollView, bind, bind2, materialButton2, materialButton3, materialButton4, materialButton5);
                }
                // Only reached when tap_n_pay is missing; records its id for the error message.
                i2 = R.id.tap_n_pay;
              }
            } else {
              // debit_card_setting was not found, so its id is kept for the error message.
              i2 = i8;
            }
          }
        }
      }
    }
    // Error path: turns the missing id into its full resource name, for example the entry name of
    // R.id.statement.
    String str = rootView.getResources().getResourceName(i2);
    int capsMode = TextUtils.getCapsMode("", 0, 0) + 31;
    int[] iArr = {};
    Object[] objArr = new Object[1];
    // Decodes the message prefix into objArr[0]; its length comes from capsMode.
    decryptInto(capsMode, iArr, objArr);
    // The decoded prefix is interned and the resource name appended; the result is thrown as
    // NullPointerException rather than returned.
    throw new NullPointerException(((String) objArr[0]).intern().concat(str));
  }

  /**
   * Decodes the encoded blocks into a string of the given length, resolving the key and round
   * functions through reflective lookups, and stores the result in {@code objArr[0]}.
   */
  private static void decryptInto(int i, int[] iArr, Object[] objArr) {
    try {
      // Shared mutable state: index is the position in iArr, and left and right are the two 32-bit
      // halves; the same object is passed into the reflective round and step calls.
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      // Each input int yields two chars, so the buffer holds 2 * iArr.length chars; the length
      // argument i must not exceed this or the final String constructor throws.
      char[] output = new char[iArr.length * 2];
      int[] keys = frameValues;
      Throwable failure;
      decoding: {
        // First pass maps every frameValues entry through the resolved method; its only use is to
        // size roundKeys.
        if (keys != null) {
          int keyCount = keys.length;
          int[] decodedKeys = new int[keyCount];
          int i2 = 0;
          while (i2 < keyCount) {
            int i3 = branchState + 85;
            nextBranchState = i3 % 128;
            if (i3 % 2 != 0) {
              int key = keys[i2];
              int intValue;
              try {
                Object[] args = {key};
                // A cached Method is tried first; only on a miss is it resolved from the computed
                // lookup parameters and member name.
                Object method = MethodLookup.findCached(-642622809);
                if (method == null) {
                  int i5 = 511 - KeyEvent.normalizeMetaState(0);
                  int i6 = 3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                  char c = (char) (37197 - ExpandableListView.getPackedPositionChild(0L));
                  byte b = (byte) 0;
                  byte b1 = (byte) (b + 1);
                  method = MethodLookup.resolveMethod(i5, i6, c, 1742618425, false,
                      decodeMemberName(b, b1, (byte) (b1 - 1)), new Class[]{int.class});
                }
                // The resolved method is static (null receiver) and must return an Integer, which
                // is unboxed here.
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                // Any failure is kept and control jumps out of the labeled block, where it is
                // unwrapped and rethrown.
                failure = th;
                break decoding;
              }
              decodedKeys[i2] = intValue;
              continue;
            }
            int key = keys[i2];
            int intValue;
            try {
              Object[] args = {key};
              Object method = MethodLookup.findCached(-642622809);
              if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                int i5 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 511;
                int i6 = KeyEvent.getDeadChar(0, 0) + 3;
                char c = (char) (37198 - (ViewConfiguration.getTapTimeout() >> 16));
                byte b = (byte) 0;
                byte b1 = (byte) (b + 1);
                method = MethodLookup.resolveMethod(i5, i6, c, 1742618425, false,
                    decodeMemberName(b, b1, (byte) (b1 - 1)), new Class[]{int.class});
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              failure = th;
              break decoding;
            }
            decodedKeys[i2] = intValue;
            i2++;
          }
          keys = decodedKeys;
        }
        // roundKeys takes its length from the first mapped array; the second pass below supplies
        // the values copied into it.
        int length = keys.length;
        int[] roundKeys = new int[length];
        int[] sourceKeys = frameValues;
        if (sourceKeys != null) {
          int sourceCount = sourceKeys.length;
          int[] decodedKeys = new int[sourceCount];
          int i2 = 0;
          while (i2 < sourceCount) {
            int i3 = branchState + 103;
            nextBranchState = i3 % 128;
            if (i3 % 2 != 0) {
              int key = sourceKeys[i2];
              int intValue;
              try {
                Object[] args = {key};
                Object method = MethodLookup.findCached(-642622809);
                if (method == null) {
                  int i5 = 511 - (android.os.Process.myTid() >> 22);
                  int i6 = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
                  char c = (char) (37198 - KeyEvent.getDeadChar(0, 0));
                  byte b = (byte) 0;
                  byte b1 = (byte) (b + 1);
                  method = MethodLookup.resolveMethod(i5, i6, c, 1742618425, false,
                      decodeMemberName(b, b1, (byte) (b1 - 1)), new Class[]{int.class});
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break decoding;
              }
              decodedKeys[i2] = intValue;
              i2 %= 1;
            } else {
              int key = sourceKeys[i2];
              int intValue;
              try {
                Object[] args = {key};
                Object method = MethodLookup.findCached(-642622809);
                if (method == null) {
                  int i5 = TextUtils.getOffsetAfter("", 0) + 511;
                  int i6 = 3 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                  char c = (char) (37198 - Color.argb(0, 0, 0, 0));
                  byte b = (byte) 0;
                  byte b1 = (byte) (b + 1);
                  method = MethodLookup.resolveMethod(i5, i6, c, 1742618425, false,
                      decodeMemberName(b, b1, (byte) (b1 - 1)), new Class[]{int.class});
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break decoding;
              }
              decodedKeys[i2] = intValue;
              i2++;
            }
          }
          sourceKeys = decodedKeys;
        }
        // Copies exactly length mapped keys; both passes map the same frameValues, so the lengths
        // match.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, length);
        state.index = 0;
        blocks: while (true) {
          // The loop only ends when state.index reaches iArr.length; nothing here increments it,
          // so the position moves only through the state object passed to the step call below.
          if (state.index < iArr.length) {
            int i2 = nextBranchState + 71;
            branchState = i2 % 128;
            // Splits iArr[index] into high and low 16-bit chars, then rejoins them; for
            // 0x00010002, block[0] is 1, block[1] is 2, and left becomes 0x00010002 again.
            block[0] = (char) (iArr[state.index] >> 16);
            block[1] = (char) iArr[state.index];
            block[2] = (char) (iArr[state.index + 1] >> 16);
            block[3] = (char) iArr[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // Called once before the rounds and once after, around each block.
            IntArrayUtils.reorderKeys(roundKeys);
            int i4 = nextBranchState + 81;
            branchState = i4 % 128;
            // Sixteen rounds: XOR left with the round key, mix it, combine through the reflective
            // call, then rotate the halves.
            for (int round = 0; round < 16; round++) {
              state.left ^= roundKeys[round];
              int mixed = IntArrayUtils.mixHalf(state.left);
              int intValue;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodLookup.findCached(1115630962);
                if (method == null) {
                  int i7 = 534 - TextUtils.lastIndexOf("", '0', 0, 0);
                  int i8 = 3 - ExpandableListView.getPackedPositionType(0L);
                  char c = (char) (AndroidCharacter.getMirror('0') - 48);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = MethodLookup.resolveMethod(i7, i8, c, -65845012, false,
                      decodeMemberName(b, b1, (byte) b1),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                // The call receives the mixed value and the state; its Integer result becomes the
                // new right half.
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break blocks;
              }
              // Feistel rotation: the old right half moves to the left.
              state.left = state.right;
              state.right = intValue;
            }
            // Reverses the final rotation, then whitens the halves with roundKeys[16] and
            // roundKeys[17].
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int left = state.left;
            int right = state.right;
            // Unsigned shift so the high char is taken without sign extension.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            IntArrayUtils.reorderKeys(roundKeys);
            // Writes four chars at index*2 through index*2+3; adjacent blocks stay contiguous only
            // if index advances by 2 per block.
            output[state.index * 2] = block[0];
            output[state.index * 2 + 1] = block[1];
            output[state.index * 2 + 2] = block[2];
            output[state.index * 2 + 3] = block[3];
            try {
              Object[] args = {state, state};
              // Step call on the state after each block, resolved and cached like the others.
              Object method = MethodLookup.findCached(-286704317);
              if (method == null) {
                int i7 = TextUtils.getOffsetBefore("", 0) + 24;
                float minVolume = AudioTrack.getMinVolume();
                method = MethodLookup.resolveMethod(i7, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6,
                    (char) (10249 - View.getDefaultSize(0, 0)), 1350916317, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable th) {
              failure = th;
              break;
            }
          }
          // Keeps only the first i chars, dropping any padding from the last block.
          objArr[0] = new String(output, 0, i);
          return;
        }
      }
      // A failed reflective call usually arrives as InvocationTargetException, so its cause is
      // thrown in place of the wrapper when present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Rethrows checked and unchecked throwables alike without wrapping.
      throw rethrowUnchecked(thrown);
    }
  }

  /** Builds the lookup name passed to the reflective method resolution from the byte table. */
  private static String decodeMemberName(int i, short s, short s2) {
    // The first output byte is 101 minus s; each later byte is the previous one minus the next
    // table byte.
    int value = 101 - s;
    // The result holds s2 * 4 + 1 bytes; with s2 = 0 it has one byte and the loop returns before
    // reading the table.
    int lastIndex = s2 * 4;
    // Reading starts at table offset i * 3 + 4; with i = 0 that is offset 4.
    int tableIndex = i * 3 + 4;
    byte[] table = byteTable;
    byte[] result = new byte[lastIndex + 1];
    int position;
    // A null table only shifts the start value and offset; any longer name still reads from the
    // table.
    if (table == null) {
      int nextIndex = tableIndex;
      nextIndex++;
      position = 0;
      value = -tableIndex + value;
      tableIndex = nextIndex;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      if (position == lastIndex) {
        // The hibyte form of the String constructor with hibyte 0 maps each byte to char (b &
        // 0xff), so no charset is involved.
        return new String(result, 0);
      }
      position++;
      byte b = table[tableIndex];
      tableIndex++;
      value = -b + value;
    }
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased, so a checked throwable escapes undeclared; the return type lets
    // callers write throw rethrowUnchecked(...) to end the method for the compiler.
    throw (T) thrown;
  }

  static {
    // Seeds the counters that every method steps, and sets the key array decryptInto reads.
    keyLength = 110;
    nextBranchState = 0;
    branchState = 1;
    nextState = 1;
    currentState = 0;
    frameValues = new int[]{};
  }
}
