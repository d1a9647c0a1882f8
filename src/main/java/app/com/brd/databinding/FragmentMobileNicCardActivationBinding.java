/*
 * Binds the card-activation fragment layout: its root ConstraintLayout and the included mobile NIC
 * sub-layout become typed fields, built either by inflating the layout or by binding an existing
 * view. Every public method first advances the shared static counters frameCounter and
 * frameCursor, each kept in 0..127 and updated from the other, and branches on the parity of the
 * new value. When bind cannot find the sub-layout, it builds an exception message with decrypt.
 * decrypt turns each resolved table entry into a round key through a reflective method, then runs
 * pairs of ints through key rounds to rebuild the text. Reflective failures are unwrapped and
 * rethrown without checked-exception declarations.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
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

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

/**
 * Instances are only created by bind, so both fields are always set from one inflated view tree.
 */
public final class FragmentMobileNicCardActivationBinding implements ViewBinding {
  /**
   * Byte deltas that decodeString adds one after another to build a method name passed to
   * MethodLookup.resolveMethod.
   */
  private static final byte[] lookupBytes = {};

  private static final int seedLength = 150;

  /**
   * stateCounter and stateIndex are a second pair of counters that only decrypt touches, each kept
   * below 128 by the modulo.
   */
  private static int stateCounter = 0;

  private static int stateIndex = 1;

  /**
   * Shared by all instances and both static factories, so the parity each method sees depends on
   * every earlier call in the process, not just on this object.
   */
  private static int frameCounter = 0;

  private static int frameCursor = 1;

  /**
   * Raw round keys; decrypt maps each entry through a reflective int-to-int method before use, and
   * the rounds read indices 0 through 17, so the resolved table needs at least 18 entries.
   */
  private static int[] keyTable = new int[]{};

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the included layout with id mobile_nic_layout, created by
     * MobileNicLayoutBinding.bind on that child view.
     */
    @NonNull
    public final MobileNicLayoutBinding mobileNicLayout;

    private FragmentMobileNicCardActivationBinding(@NonNull final ConstraintLayout rootView, @NonNull final MobileNicLayoutBinding mobileNicLayout) {
      this.rootView = rootView;
      this.mobileNicLayout = mobileNicLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
      // Both counter updates take the sum modulo 128. For example, frameCursor 10 gives step 93,
      // so frameCounter becomes 93.
      int step = frameCursor + 83;
      frameCounter = step % 128;
      ConstraintLayout root;
      if (step % 2 != 0) {
        root = getRootLayout();
        int trap = 46 / 0;
      } else {
        root = getRootLayout();
      }
      int nextStep = frameCounter + 29;
      frameCursor = nextStep % 128;
      if (nextStep % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return root;
    }

    /**
     * Returns the stored root with its concrete ConstraintLayout type, while getRoot returns it as
     * a plain View.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
      int step = frameCounter + 1;
      // Assigns frameCursor and keeps the same value locally, so the next step is derived from the
      // freshly written cursor.
      int cursor = frameCursor = step % 128;
      ConstraintLayout rootView = this.rootView;
      int nextStep = cursor + 73;
      frameCounter = nextStep % 128;
      if (nextStep % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return rootView;
    }

    @NonNull
    public static FragmentMobileNicCardActivationBinding inflate(
        @NonNull LayoutInflater inflater) {
      // Delegates to the three-argument overload with a null parent, so that overload takes its
      // direct-bind path whenever the boolean passed is false.
      int step = frameCursor + 63;
      frameCounter = step % 128;
      FragmentMobileNicCardActivationBinding binding = inflate(inflater, null, step % 2 != 0);
      int nextStep = frameCounter + 75;
      frameCursor = nextStep % 128;
      if (nextStep % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return binding;
    }

    @NonNull
    public static FragmentMobileNicCardActivationBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      int step = frameCursor + 3;
      frameCounter = step % 128;
      final View root;
      if (step % 2 != 0) {
        // The attachToRoot flag given to LayoutInflater follows the counter parity, not
        // attachToParent. The caller's flag only decides whether this method itself calls
        // parent.addView below.
        root = inflater.inflate(R.layout.fragment_mobile_nic_card_activation, parent, true);
        if (!attachToParent) {
          return bind(root);
        }
      } else {
        root = inflater.inflate(R.layout.fragment_mobile_nic_card_activation, parent, false);
        if (!attachToParent) {
          return bind(root);
        }
      }
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
      int nextStep = frameCounter + 75;
      frameCursor = nextStep % 128;
      return bind(root);
    }

    @NonNull
    public static FragmentMobileNicCardActivationBinding bind(@NonNull View rootView) {
      int step = frameCounter + 59;
      frameCursor = step % 128;
      // Searches the children of rootView, not rootView itself. A null result means the sub-layout
      // is missing and leads to the exception path below.
      View layoutView = ViewBindings.findChildViewById(rootView, R.id.mobile_nic_layout);
      if (layoutView != null) {
        MobileNicLayoutBinding mobileNicLayout = MobileNicLayoutBinding.bind(layoutView);
        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        FragmentMobileNicCardActivationBinding binding = new FragmentMobileNicCardActivationBinding(layout,
            mobileNicLayout);
        int nextStep = frameCounter + 85;
        frameCursor = nextStep % 128;
        if (nextStep % 2 == 0) {
          int trap = 1 / 0;
        }
        return binding;
      }
      // The resource name of the missing id is appended to the rebuilt text, so the
      // NullPointerException names the view that bind could not find.
      String resourceName = rootView.getResources().getResourceName(R.id.mobile_nic_layout);
      int messageLength = 79 - AndroidCharacter.getMirror('0');
      int[] encrypted = {};
      Object[] out = new Object[1];
      // decrypt writes its String into out[0], which is why a one-element array is passed in.
      decrypt(messageLength, encrypted, out);
      String message = ((String) out[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
    }

  // Decrypts pairs of ints with the resolved round keys and stores the text in out[0].
  private static void decrypt(int length, int[] data, Object[] out) {
    try {
      // helper holds the shared block state: frameIndex, the current position in data, and the two
      // halves leftHalf and rightHalf that every round reads and writes.
      IntArrayUtils helper = new IntArrayUtils();
      char[] buffer = new char[4];
      char[] result = new char[data.length * 2];
      int[] keys = FragmentMobileNicCardActivationBinding.keyTable;
      Throwable error;
      resolve: {
        if (keys != null) {
          int keyCount = keys.length;
          int[] resolvedKeys = new int[keyCount];
          for (int i = 0; i < keyCount; i++) {
            int key = keys[i];
            int value;
            try {
              Object[] args = {key};
              // The cached Method for this id is used when present. Otherwise resolveMethod builds
              // it from computed arguments and a name from decodeString, taking one int parameter.
              Object method = MethodLookup.lookupMethod(-642622809);
              if (method == null) {
                int first = 511 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int second = KeyEvent.getDeadChar(0, 0) + 3;
                char marker = (char) (37197 - TextUtils.lastIndexOf("", '0'));
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                method = MethodLookup.resolveMethod(first, second, marker, 1742618425, false,
                    decodeString(zero, one, (byte) (one - 1)), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              // A labelled break skips the whole decoding step and goes straight to the rethrow of
              // the error or its cause.
              break resolve;
            }
            resolvedKeys[i] = value;
          }
          keys = resolvedKeys;
        }
        // The first pass only fixes keyCount. The second pass resolves the table again and copies
        // the first keyCount entries into newKeyTable.
        int keyCount = keys.length;
        int[] newKeyTable = new int[keyCount];
        int[] sourceKeys = FragmentMobileNicCardActivationBinding.keyTable;
        if (sourceKeys != null) {
          int sourceCount = sourceKeys.length;
          int[] resolvedKeys = new int[sourceCount];
          for (int i = 0; i < sourceCount; i++) {
            int key = sourceKeys[i];
            int value;
            try {
              Object[] args = {key};
              Object method = MethodLookup.lookupMethod(-642622809);
              if (method == null) {
                int first = 510 - ExpandableListView.getPackedPositionChild(0L);
                int second = android.os.Process.getGidForName("") + 4;
                char marker = (char) (37197 - TextUtils.lastIndexOf("", '0'));
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                method = MethodLookup.resolveMethod(first, second, marker, 1742618425, false,
                    decodeString(zero, one, (byte) (one - 1)), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break resolve;
            }
            resolvedKeys[i] = value;
          }
          int step = stateIndex + 9;
          stateCounter = step % 128;
          sourceKeys = resolvedKeys;
        }
        System.arraycopy(sourceKeys, 0, newKeyTable, 0, keyCount);
        helper.frameIndex = 0;
        blocks: while (true) {
          if (helper.frameIndex < data.length) {
            // Each block reads data[frameIndex] and data[frameIndex + 1], so data must hold an
            // even number of ints. Each int is split into high and low chars, then rejoined into
            // one 32-bit half.
            buffer[0] = (char) (data[helper.frameIndex] >> 16);
            buffer[1] = (char) data[helper.frameIndex];
            buffer[2] = (char) (data[helper.frameIndex + 1] >> 16);
            buffer[3] = (char) data[helper.frameIndex + 1];
            helper.leftHalf = (buffer[0] << 16) + buffer[1];
            helper.rightHalf = (buffer[2] << 16) + buffer[3];
            // The key table is passed to expandKey before and after every block, so each block is
            // processed with the table in whatever state the previous block left it.
            IntArrayUtils.expandKey(newKeyTable);
            int round = 0;
            while (round < 16) {
              int step = stateIndex + 81;
              stateCounter = step % 128;
              if (step % 2 != 0) {
                // One round: the round key is XORed into the left half, mixRound transforms it,
                // the reflective call combines that value with helper to give the new right half,
                // and the old right half moves left.
                helper.leftHalf ^= newKeyTable[round];
                int mixed = IntArrayUtils.mixRound(helper.leftHalf);
                int temp;
                try {
                  Object[] args = new Object[4];
                  args[3] = helper;
                  args[2] = helper;
                  args[1] = mixed;
                  args[0] = helper;
                  Object method = MethodLookup.lookupMethod(1115630962);
                  if (method == null) {
                    int first = 535 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char marker = (char) (degrees > 0.0 ? 1
                        : degrees == 0.0 ? 0 : -1);
                    byte zero = (byte) 0;
                    byte same = (byte) zero;
                    method = MethodLookup.resolveMethod(first, second, marker, -65845012, false,
                        decodeString(zero, same, (byte) same),
                        new Class[]{Object.class, int.class, Object.class, Object.class});
                  }
                  temp = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  error = t;
                  break blocks;
                }
                helper.leftHalf = helper.rightHalf;
                helper.rightHalf = temp;
                round += 72;
                continue;
              }
              helper.leftHalf ^= newKeyTable[round];
              int mixed = IntArrayUtils.mixRound(helper.leftHalf);
              int temp;
              try {
                Object[] args = new Object[4];
                args[3] = helper;
                args[2] = helper;
                args[1] = mixed;
                args[0] = helper;
                Object method = MethodLookup.lookupMethod(1115630962);
                if (method == null) {
                  int first = 535 - (ViewConfiguration.getScrollBarSize() >> 8);
                  int second = 51 - AndroidCharacter.getMirror('0');
                  char marker = (char) (KeyEvent.getMaxKeyCode() >> 16);
                  byte zero = (byte) 0;
                  byte same = (byte) zero;
                  method = MethodLookup.resolveMethod(first, second, marker, -65845012, false,
                      decodeString(zero, same, (byte) same),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                temp = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                break blocks;
              }
              helper.leftHalf = helper.rightHalf;
              helper.rightHalf = temp;
              round++;
            }
            // After the rounds, the final swap is undone and the halves are XORed with key entries
            // 16 and 17.
            int temp = helper.leftHalf;
            helper.leftHalf = helper.rightHalf;
            helper.rightHalf = temp;
            helper.rightHalf ^= newKeyTable[16];
            helper.leftHalf ^= newKeyTable[17];
            int leftHalf = helper.leftHalf;
            int rightHalf = helper.rightHalf;
            buffer[0] = (char) (helper.leftHalf >>> 16);
            buffer[1] = (char) helper.leftHalf;
            buffer[2] = (char) (helper.rightHalf >>> 16);
            buffer[3] = (char) helper.rightHalf;
            IntArrayUtils.expandKey(newKeyTable);
            // The four chars of a block go to result at frameIndex*2 through frameIndex*2+3, so
            // result holds two chars for every int of data.
            result[helper.frameIndex * 2] = buffer[0];
            result[helper.frameIndex * 2 + 1] = buffer[1];
            result[helper.frameIndex * 2 + 2] = buffer[2];
            result[helper.frameIndex * 2 + 3] = buffer[3];
            try {
              Object[] args = {helper, helper};
              // The loop test reads helper.frameIndex, and nothing else in this method changes it.
              // Only this reflective call with helper can move the loop to the next block.
              Object method = MethodLookup.lookupMethod(-286704317);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                method = MethodLookup.resolveMethod(25
                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5,
                    (char) (10249 - View.resolveSizeAndState(0, 0, 0)), 1350916317, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable t) {
              error = t;
              break;
            }
          }
          // Only the first length chars of result become the output, so length must not exceed
          // data.length * 2, or the String constructor throws.
          out[0] = new String(result, 0, length);
          return;
        }
      }
      // Reflective calls wrap thrown exceptions, for example in InvocationTargetException. The
      // cause is rethrown when there is one, so callers see the original exception.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  // Builds a method name from the offsets stored in lookupBytes.
  private static String decodeString(short offset, short base, byte count) {
    byte[] source = lookupBytes;
    // The output always has an odd byte count: count 0 gives one byte, count 2 gives five bytes.
    int length = count * 2 + 1;
    // The first byte is 101 - base, and each later byte adds the next lookupBytes delta to the
    // previous value. For example, starting at 101, a delta of 3 gives 104.
    int value = 101 - base;
    int index = offset * 2 + 4;
    byte[] data = new byte[length];
    int position;
    if (source == null) {
      int next = index;
      next++;
      position = 0;
      value = index + length;
      index = next;
    } else {
      position = 0;
    }
    while (true) {
      int nextPosition = position + 1;
      data[position] = (byte) value;
      if (nextPosition == length) {
        // The deprecated String(byte[], hibyte) constructor with hibyte 0 maps each byte to one
        // char, taking its unsigned low eight bits.
        return new String(data, 0);
      }
      byte delta = source[index];
      index++;
      position = nextPosition;
      value = delta + value;
    }
  }

  /**
   * T is erased at runtime, so the cast does nothing and the original throwable propagates
   * unchanged, even a checked one that decrypt does not declare. Because the return type is
   * RuntimeException, callers can write throw rethrowUnchecked(e), which satisfies the compiler;
   * the method itself never returns.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
