/*
 * Binds the views of an inflated bills-list layout: a root ConstraintLayout, an included add-data
 * component and a RecyclerView. inflate inflates without attaching, adds the root to the parent
 * only when asked, then passes the root to bind. bind looks up each child by id and wraps them in
 * a new binding. If a child is missing, bind gets a message prefix from throwDecodedError and
 * throws a NullPointerException ending with the missing resource's name. Static counters such as
 * flagCounter and flagCounterB are rewritten as a side effect of most calls.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

// Binding for res/layout/fragment_oneload_bills_list.xml.
@SuppressWarnings("unused")
public final class FragmentOneloadBillsListBinding implements ViewBinding {
  /**
   * The inflated layout's top view, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by the included component's own bind from the view found under R.id.compAdd.
   */
  @NonNull
  public final ComponentAddDataBinding compAdd;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, and only after both children were found, so every field holds a non-null
   * view.
   */
  private FragmentOneloadBillsListBinding(@NonNull final ConstraintLayout rootView,
                                          @NonNull final ComponentAddDataBinding compAdd,
                                          @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.compAdd = compAdd;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Worked example: with flagCounterB at its initial 1, step is 28, which is even, so the root
    // is returned.
    final int base = flagCounterB;
    int step = base + 27;
    flagCounter = step % 128;
    final ConstraintLayout root = rootView;
    step = base + 27;
    flagCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return root;
  }

  @NonNull
  public static FragmentOneloadBillsListBinding inflate(@NonNull final LayoutInflater inflater) {
    // The attach flag is taken from counter parity, not from the caller. With flagCounterB at 1,
    // step is 24, which is even, so false is passed together with the null parent.
    final int step = flagCounterB + 23;
    flagCounter = step % 128;
    return inflate(inflater, null, step % 2 != 0);
  }

  @NonNull
  public static FragmentOneloadBillsListBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated layout itself rather than the parent,
    // so the root handed to bind is always this layout.
    final View root = inflater.inflate(R.layout.fragment_oneload_bills_list, parent, false);
    // Inflated without attaching; added to the parent by hand when requested.
    if (attachToParent) {
      int step = flagCounter + 111;
      flagCounterB = step % 128;
      parent.addView(root);
      step = flagCounterB + 109;
      flagCounter = step % 128;
    }
    // bind throws if either child is missing, so no half-filled binding is ever returned from
    // here.
    final FragmentOneloadBillsListBinding binding = bind(root);
    final int afterBind = flagCounterB + 115;
    flagCounter = afterBind % 128;
    if (afterBind % 2 != 0) {
      int unused = 28 / 0;
    }
    return binding;
  }

  @NonNull
  public static FragmentOneloadBillsListBinding bind(@NonNull final View rootView) {
    final int step = flagCounter + 123;
    flagCounterB = step % 128;
    // missingId holds the id currently being sought. On failure, the message therefore names the
    // first child not found: compAdd if it is absent, otherwise recyclerView.
    int missingId = R.id.compAdd;
    final View _compAdd = ViewBindings.findChildViewById(rootView, missingId);
    if (_compAdd != null) {
      final ComponentAddDataBinding compAdd = ComponentAddDataBinding.bind(_compAdd);
      missingId = R.id.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, missingId);
      if (recyclerView != null) {
        // The cast assumes the layout's root element is a ConstraintLayout.
        final FragmentOneloadBillsListBinding binding =
            new FragmentOneloadBillsListBinding((ConstraintLayout) rootView, compAdd, recyclerView);
        final int next = flagCounterB + 71;
        flagCounter = next % 128;
        return binding;
      }
    }
    // Reached only when a lookup returned null. The resource name of missingId becomes the tail of
    // the exception message.
    final String resourceName = rootView.getResources().getResourceName(missingId);
    final float maxVolume = AudioTrack.getMaxVolume();
    final Object[] decoded = new Object[1];
    // The arguments are computed from platform calls and constants. The callee writes its string
    // into decoded[0] rather than returning it.
    throwDecodedError(-18 - ExpandableListView.getPackedPositionGroup(0L),
        1704906813 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
        (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 98),
        (byte) (42 - TextUtils.lastIndexOf("", '0', 0, 0)),
        -1209256270 + (KeyEvent.getMaxKeyCode() >> 16),
        decoded);
    // The message is the decoded prefix followed directly by the resource name.
    throw new NullPointerException(((String) decoded[0]).intern().concat(resourceName));
  }

  /**
   * Static state shared by the decoding routines. stateA and stateB are rewritten on each pass,
   * the same way the flagCounter pair is.
   */
  private static int keyOffset;
  private static int keyMask;
  private static int flagCounterB;
  private static byte[] packedBytes;
  private static int flagCounter;
  private static short[] packedShorts;
  private static int offsetSeed;
  private static int stateB;
  private static int stateA;
  private static final int keySeed;
  private static final byte[] keyBytes;

  static {
    keySeed = 117;
    stateA = 0;
    stateB = 1;
    flagCounter = 0;
    flagCounterB = 1;
    keyOffset = -1355977438;
    offsetSeed = 894190327;
    keyMask = -415325016;
    // Both arrays start empty. packedShorts is not set in this block and stays null.
    keyBytes = new byte[0];
    packedBytes = new byte[0];
  }

  // Builds a short string from keyBytes, used as a method lookup key.
  private static String decodeString(int offset, short shift, byte length) {
    // The result holds length*2+1 bytes. The first byte is 108+2*shift, and each later byte adds
    // the next keyBytes entry, giving a running sum. With length 0, as in every call shown, only
    // the first byte is written and the method returns before keyBytes is read.
    int len = length * 2 + 1;
    int i = offset + 4;
    int base = 108 + shift * 2;
    byte[] dataObj = keyBytes;
    byte[] result = new byte[len];
    int idx = 0;
    if (dataObj == null) {
      base = base + len;
      idx = 0;
    }
    while (true) {
      i++;
      result[idx] = (byte) base;
      idx++;
      if (idx == len) {
        // The String(byte[], int) constructor with high byte 0 maps each byte to a char with the
        // same low eight bits.
        return new String(result, 0);
      }
      base = base + dataObj[i];
    }
  }

  // Decodes an encoded message into out[0].
  private static void throwDecodedError(int a, int b, short s, byte k, int m, Object[] out) {
    // holder carries pos, count, prevChar and outChar between this method and the reflective
    // helper. builder collects the output characters.
    PositionHolder holder = new PositionHolder();
    StringBuilder builder = new StringBuilder();
    int initialOffset = keyOffset;
    int length;
    try {
      // Each helper is fetched from MethodLookup's cache by key, created on a miss, and invoked
      // statically with boxed arguments. A failure is unwrapped to its cause, when one exists, and
      // rethrown unchecked.
      Object method = MethodLookup.getCached(-1536757839);
      if (method == null) {
        method = MethodLookup.create(183 - TextUtils.lastIndexOf("", '0', 0, 0),
            16777222 + Color.rgb(0, 0, 0),
            (char) (KeyEvent.getMaxKeyCode() >> 16), 436898351, false,
            decodeString(-1, (short) 0, (byte) 0),
            new Class[]{int.class, int.class});
      }
      // The first helper maps a and keyOffset to the message length. A result of -1 means the
      // length must be read from the tables instead.
      length = (Integer) ((Method) method).invoke(null, new Object[]{a, initialOffset});
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      throw rethrow(cause != null ? cause : e);
    }
    // lengthFromTable is 1 only for that -1 result. It also selects the start-position adjustment
    // further down.
    int lengthFromTable = length == -1 ? 1 : 0;
    if (lengthFromTable != 0) {
      byte[] bytes = packedBytes;
      if (bytes != null) {
        int count = bytes.length;
        byte[] converted = new byte[count];
        // Each byte passes through the helper one at a time. Only the local converted copy
        // replaces bytes; the packedBytes field keeps its contents.
        for (int j = 0; j < count; j++) {
          byte value;
          try {
            Object method = MethodLookup.getCached(1027704143);
            if (method == null) {
              method = MethodLookup.create(Color.green(0) + 344,
                  6 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                  (char) Gravity.getAbsoluteGravity(0, 0), -2094145327, false, "",
                  new Class[]{int.class});
            }
            value = (Byte) ((Method) method).invoke(null, new Object[]{(int) bytes[j]});
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
          }
          converted[j] = value;
        }
        bytes = converted;
      }
      // With packedBytes present, the length is read at an index produced by the helper from b and
      // offsetSeed. Otherwise it is read from packedShorts at an index offset by b.
      if (bytes != null) {
        byte[] raw = packedBytes;
        int seed = offsetSeed;
        int index;
        try {
          Object method = MethodLookup.getCached(-1536757839);
          if (method == null) {
            method = MethodLookup.create((ViewConfiguration.getJumpTapTimeout() >> 16) + 184,
                6 - Color.green(0),
                (char) View.MeasureSpec.getMode(0), 436898351, false,
                decodeString(-1, (short) 0, (byte) 0),
                new Class[]{int.class, int.class});
          }
          index = (Integer) ((Method) method).invoke(null, new Object[]{b, seed});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          throw rethrow(cause != null ? cause : e);
        }
        length = (byte) ((byte) (int) (raw[index] ^ 0x2b0eaabdaf2d6d33L)
            + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L));
      } else {
        length = (short) ((short) (int) (packedShorts[b + (int) (offsetSeed ^ 0x2b0eaabdaf2d6d33L)]
            ^ 0x2b0eaabdaf2d6d33L) + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L));
      }
    }
    // A length of zero or below skips decoding entirely, so out[0] receives the empty builder's
    // string.
    if (length > 0) {
      int step = stateB + 107;
      stateA = step % 128;
      int start;
      int extra;
      if (step % 2 != 0) {
        start = (b >>> length >> 2) * (int) (offsetSeed + 3102604924969381171L);
        extra = lengthFromTable != 0 ? 1 : 0;
      } else {
        start = b + length - 2 + (int) (offsetSeed ^ 0x2b0eaabdaf2d6d33L);
        extra = (lengthFromTable ^ 1) == 0 ? 1 : 0;
      }
      // pos is the starting table index, which is read downward in the loop below.
      holder.pos = start + extra;
      int mask = keyMask;
      Object first;
      try {
        Object method = MethodLookup.getCached(1851659315);
        if (method == null) {
          method = MethodLookup.create(142 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
              54 - AndroidCharacter.getMirror('0'),
              (char) (TextUtils.lastIndexOf("", '0', 0) + 28756), -802000467, false,
              decodeString(-1, (short) 1, (byte) 0),
              new Class[]{Object.class, int.class, int.class, Object.class});
        }
        // The helper leaves the first character in holder.outChar and returns the builder, which
        // the character is then appended to.
        first = ((Method) method).invoke(null, new Object[]{holder, m, mask, builder});
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        throw rethrow(cause != null ? cause : e);
      }
      ((StringBuilder) first).append(holder.outChar);
      // Each character becomes the base for the next, so the table stores chained deltas rather
      // than the characters themselves.
      holder.prevChar = holder.outChar;
      byte[] bytes = packedBytes;
      if (bytes != null) {
        int count = bytes.length;
        byte[] converted = new byte[count];
        int j = 0;
        while (j < count) {
          int turn = stateA + 63;
          stateB = turn % 128;
          if (turn % 2 == 0) {
            converted[j] = (byte) (int) (bytes[j] / 3102604924969381171L);
            j >>= 1;
            continue;
          }
          converted[j] = (byte) (int) (bytes[j] ^ 0x2b0eaabdaf2d6d33L);
          j++;
        }
        bytes = converted;
      }
      int fromBytes;
      if (bytes != null) {
        int turn = stateA + 103;
        stateB = turn % 128;
        fromBytes = turn % 2 != 0 ? 1 : 0;
      } else {
        fromBytes = 0;
      }
      // count starts at 1 because the first character is already appended. The loop stops when
      // count reaches length, so exactly length characters are produced.
      holder.count = 1;
      int turn = stateB + 19;
      while (true) {
        stateA = turn % 128;
        if (holder.count >= length) {
          break;
        }
        int next = stateA + 63;
        int nextState = next % 128;
        stateB = nextState;
        if (fromBytes != 0) {
          nextState += 15;
          stateA = nextState % 128;
          byte value = (byte) (int) (packedBytes[holder.pos--] ^ 0x2b0eaabdaf2d6d33L);
          // Each character is the previous one plus (table value + s) XOR k, read at pos before
          // pos is decremented. For example, with prev 100, value+s 5 and k 1, the result is 100 +
          // (5^1) = 104.
          holder.outChar = (char) (holder.prevChar + ((byte) (value + s) ^ k));
        } else {
          short value = (short) (int) (packedShorts[holder.pos--] ^ 0x2b0eaabdaf2d6d33L);
          holder.outChar = (char) (holder.prevChar + ((short) (value + s) ^ k));
        }
        builder.append(holder.outChar);
        holder.prevChar = holder.outChar;
        holder.count++;
        turn = stateB + 11;
      }
    }
    // out[0] is written on every path that gets this far, including when length is zero or below.
    out[0] = builder.toString();
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so checked exceptions pass through without being
    // declared. The method never returns; the RuntimeException return type only lets callers write
    // throw rethrow(...).
    throw (T) thrown;
  }
}
