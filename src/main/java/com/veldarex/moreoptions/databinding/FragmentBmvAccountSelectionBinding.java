/*
 * Binds the R.layout.fragment_bmv_account_selection layout, whose only looked-up child is a
 * RecyclerView. inflate and bind follow the same path as the other bindings: inflate without
 * attaching, optionally add to the parent, look the child up, then build the instance or throw a
 * NullPointerException ending in the missing view's resource name. The message text comes from
 * decodeString, which maps charTable through one reflectively resolved helper and derives a
 * subtrahend from keyValue through another. It then reads one of three key arrays back to front,
 * indexing the mapped table with key plus or minus offset. buildName assembles the helper names
 * that resolve takes, and the static counters alternate between flowState and flowStateB.
 */
package com.veldarex.moreoptions.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.moreoptions.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import app.reflect.MethodLookup;

public final class FragmentBmvAccountSelectionBinding implements ViewBinding {
  /**
   * Used by buildName as successive deltas added to a running byte value.
   */
  private static final byte[] nameBytes = {};

  private static final int baseValue = 218;

  private static int stateCounterA = 0;

  private static int stateCounterB = 1;

  private static int flowStateB = 0;

  private static int flowState = 1;

  /**
   * Set in the static initializer. decodeString replaces its working copy with a helper-mapped
   * version only when every character maps without error.
   */
  private static char[] charTable;

  private static int keyValue;

  /**
   * decodeString checks useByteKeys first, then useCharKeys, and falls back to intKeys. The static
   * initializer sets both flags true, so the byte path is the one taken.
   */
  private static boolean useCharKeys;

  private static boolean useByteKeys;

  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  @Override
  public  View getRoot() {
    int i2 = flowStateB + 103;
    flowState = i2 % 128;
    ConstraintLayout rootView = getRootView();
    int i4 = flowStateB + 59;
    flowState = i4 % 128;
    return rootView;
  }

  private FragmentBmvAccountSelectionBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRootView() {
    int i2 = flowStateB + 53;
    flowState = i2 % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int i4 = flowState + 107;
    flowStateB = i4 % 128;
    if (i4 % 2 != 0) {
      throw null;
    }
    return constraintLayout;
  }

  public static FragmentBmvAccountSelectionBinding inflate(LayoutInflater inflater) {
    int i2 = flowStateB + 67;
    flowState = i2 % 128;
    return inflate(inflater, (ViewGroup) null, i2 % 2 == 0);
  }

  public static FragmentBmvAccountSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int i2 = flowState + 89;
    flowStateB = i2 % 128;
    // Inflation never attaches, so bind receives the new layout root rather than the parent.
    View inflate = inflater.inflate(R.layout.fragment_bmv_account_selection, parent, false);
    if (attachToParent) {
      int i4 = flowStateB + 93;
      flowState = i4 % 128;
      if (i4 % 2 == 0) {
        parent.addView(inflate);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(inflate);
    }
    return bind(inflate);
  }

  public static FragmentBmvAccountSelectionBinding bind(View rootView) {
    int i2 = flowStateB + 67;
    flowState = i2 % 128;
    if (i2 % 2 == 0) {
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    int i3 = R.id.recyclerView;
    // A null result means the id is absent from the inflated tree, and control falls through to
    // the error path with i3 still holding the id.
    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, i3);
    if (recyclerView2 != null) {
      // The cast assumes the layout root is a ConstraintLayout.
      FragmentBmvAccountSelectionBinding fragmentBmvAccountSelectionBinding = new FragmentBmvAccountSelectionBinding((ConstraintLayout) rootView, recyclerView2);
      int i4 = flowState + 15;
      flowStateB = i4 % 128;
      if (i4 % 2 != 0) {
        int i5 = 69 / 0;
      }
      return fragmentBmvAccountSelectionBinding;
    }
    String resourceName = rootView.getResources().getResourceName(i3);
    byte[] bArr = {};
    // For minimum fling velocities below 65536 the shift gives 0, so offset is 127. Null int and
    // char key arrays are passed because the byte path never reads them.
    int minimumFlingVelocity = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    Object[] result = new Object[1];
    decodeString(bArr, null, minimumFlingVelocity, null, result);
    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    charTable = new char[]{};
    keyValue = 2083946453;
    useCharKeys = true;
    useByteKeys = true;
  }

  // Decodes text from the character table using the byte, char or int key array and stores it in out[0].
  private static void decodeString(byte[] byteKeys, int[] intKeys, int offset, char[] charKeys, Object[] out) {
    try {
      // IntPair holds the active key array's length and the write index. The helper invoked with
      // it is what advances the index on the byte and char paths.
      IntPair state = new IntPair();
      char[] table = charTable;
      Throwable failure;
      decode: {
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          int i2 = stateCounterA + 5;
          stateCounterB = i2 % 128;
          // Each table character passes through the helper. The first failure leaves this loop and
          // skips all remaining decoding via break decode.
          for (int i4 = 0; i4 < length; i4++) {
            char c = table[i4];
            char charValue;
            try {
              Object[] args = {(int) c};
              Object method = MethodLookup.getCached(884647761);
              if (method == null) {
                method = MethodLookup.resolve(48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), -1965636913, false, "", new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              // Jumps to the block after the label, where the failure's cause is unwrapped and
              // rethrown.
              break decode;
            }
            mapped[i4] = charValue;
          }
          table = mapped;
        }
        int key = keyValue;
        int intValue;
        try {
          Object[] args = {key};
          Object method = MethodLookup.getCached(-527748713);
          if (method == null) {
            int i3 = 534 - TextUtils.lastIndexOf("", '0', 0);
            int i4 = 2 - MotionEvent.axisFromString("");
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char c = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            byte b = (byte) 0;
            byte b1 = (byte) (b + 1);
            method = MethodLookup.resolve(i3, i4, c, 1592218633, false, buildName(b, b1, (byte) (b1 - 1)), new Class[]{int.class});
          }
          // The helper's int result is subtracted from every table character chosen below.
          intValue = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          failure = t;
          break decode;
        }
        if (useByteKeys) {
          int i3 = stateCounterB + 21;
          stateCounterA = i3 % 128;
          char[] decoded;
          if (i3 % 2 != 0) {
            state.length = byteKeys.length;
            decoded = new char[state.length];
            state.index = 1;
          } else {
            state.length = byteKeys.length;
            decoded = new char[state.length];
            state.index = 0;
          }
          while (state.index < state.length) {
            // Keys are read from the end: with length 3, index 0 reads byteKeys[2]. The byte path
            // adds offset to the key, while the char and int paths subtract it.
            decoded[state.index] = (char) (table[byteKeys[state.length - 1 - state.index] + offset] - intValue);
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                int i4 = (ViewConfiguration.getEdgeSlop() >> 16) + 296;
                int i5 = 5 - TextUtils.lastIndexOf("", '0');
                char c = (char) KeyEvent.normalizeMetaState(0);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = MethodLookup.resolve(i4, i5, c, 2069550276, false, buildName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break decode;
            }
          }
          out[0] = new String(decoded);
          return;
        }
        if (useCharKeys) {
          state.length = charKeys.length;
          char[] decoded = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            decoded[state.index] = (char) (table[charKeys[state.length - 1 - state.index] - offset] - intValue);
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                int i3 = 296 - Gravity.getAbsoluteGravity(0, 0);
                int i4 = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char c = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = MethodLookup.resolve(i3, i4, c, 2069550276, false, buildName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break decode;
            }
          }
          out[0] = new String(decoded);
          return;
        }
        // Only this path increments the index itself, with no helper call.
        state.length = intKeys.length;
        char[] decoded = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
          decoded[state.index] = (char) (table[intKeys[state.length - 1 - state.index] - offset] - intValue);
          state.index++;
        }
        out[0] = new String(decoded);
        return;
      }
      // Reached only via break decode. The wrapper from Method.invoke is unwrapped so the helper's
      // own exception propagates.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Builds a helper name from the encoded byte table.
  private static String buildName(int index, short base, short size) {
    int position = 4 - index * 3;
    int last = size * 3;
    byte[] table = nameBytes;
    int value = 116 - base * 4;
    byte[] result = new byte[last + 1];
    int count;
    if (table == null) {
      count = 0;
      value = position + value;
      position++;
    } else {
      count = 0;
    }
    while (true) {
      result[count] = (byte) value;
      // When size is 0, last is 0, so the loop returns after writing only the start byte, without
      // reading nameBytes.
      if (count == last) {
        // The deprecated String(byte[], int hibyte) constructor builds each char as hibyte<<8
        // combined with the byte's low 8 bits, so with 0 each byte becomes a char from 0 to 255.
        return new String(result, 0);
      }
      count++;
      value += table[position];
      position++;
    }
  }
}
