/*
 * Binds the fragment_pay_raast layout, whose root is a ConstraintLayout, to a holder that exposes
 * only that root view. The inflate overloads inflate the layout and pass the view to bind, which
 * wraps it. A null view makes bind build an exception message through decodeString. decodeString
 * reads static byte or short tables and calls reflectively resolved static methods for the length,
 * the start index and the first character, then rebuilds the rest character by character. Each
 * public method advances shared static counters kept modulo 128, so call order changes which
 * parity branch later calls take.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentPayRaastBinding implements ViewBinding {
  /**
   * Table of encoded short values that decodeString reads backward when no byte table is present;
   * each entry is XORed with a long constant before use.
   */
  private static short[] shortTable;
  /**
   * Pool read by decodePoolString; with a length selector of zero that method returns before
   * reading it.
   */
  private static final byte[] poolBytes = new byte[] {};
  private static final int poolBase = 249;
  /**
   * Counter pair updated only inside decodeString; each update adds a constant and keeps the
   * result modulo 128, so stored values stay in 0..127.
   */
  private static int decodeCounter = 0;
  private static int decodeCounterMirror = 1;
  /**
   * Counter pair shared by getRoot, both inflate overloads and bind; the parity of each new step
   * picks which branch runs.
   */
  private static int flowCounter = 0;
  private static int flowCounterMirror = 1;
  /**
   * Keys combined with the same long constant or passed to reflectively resolved methods: indexKey
   * shifts table positions, lengthKey feeds the length lookup and appendKey goes to the
   * first-character call.
   */
  private static int indexKey = 613968108;
  private static int lengthKey = -1355977354;
  private static int appendKey = 1055171115;
  private static byte[] byteTable = new byte[] {};

  /**
   * Root view handed over by bind; it is the only view this binding holds.
   */
  private final ConstraintLayout rootView;

  private FragmentPayRaastBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final ConstraintLayout getRoot() {
    // The step is reduced modulo 128 before being stored, and its parity decides whether the root
    // is returned.
    int step = flowCounter + 111;
    flowCounterMirror = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  public static FragmentPayRaastBinding inflate(LayoutInflater inflater) {
    int step = flowCounterMirror + 59;
    flowCounter = step % 128;
    // Delegates with no parent and no attachment, so the returned root has no parent.
    FragmentPayRaastBinding inflate = inflate(inflater, (ViewGroup) null, false);
    int nextStep = flowCounterMirror + 29;
    flowCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return inflate;
  }

  /**
   * Inflates the layout and wraps it; when attachToParent is true the parent must be non-null,
   * because addView is called on it.
   */
  public static FragmentPayRaastBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int step = flowCounter + 125;
    flowCounterMirror = step % 128;
    View inflate;
    if (step % 2 == 0) {
      inflate = inflater.inflate(app.com.brd.R.layout.fragment_pay_raast, parent, true);
      if (attachToParent) {
        parent.addView(inflate);
      }
    } else {
      // Inflates detached and then adds the view explicitly, so attachment happens only when
      // attachToParent is true.
      inflate = inflater.inflate(app.com.brd.R.layout.fragment_pay_raast, parent, false);
      if (!(!attachToParent)) {
        parent.addView(inflate);
      }
    }
    // Both branches finish through bind, which checks for null and casts the view.
    FragmentPayRaastBinding bind = bind(inflate);
    int nextStep = flowCounter + 47;
    flowCounterMirror = nextStep % 128;
    return bind;
  }

  /**
   * Wraps an already inflated view; the view must be a ConstraintLayout or the cast throws
   * ClassCastException.
   */
  public static FragmentPayRaastBinding bind(View rootView) {
    Object[] objArr = new Object[1];
    int step = flowCounterMirror + 75;
    flowCounter = step % 128;
    if (!(rootView == null)) {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      FragmentPayRaastBinding binding = new FragmentPayRaastBinding(constraintLayout);
      int nextStep = flowCounter + 21;
      flowCounterMirror = nextStep % 128;
      if (nextStep % 2 == 0) {
        int unused = 49 / 0;
      }
      return binding;
    }
    // The exception message is decoded from the static tables.
    int fadingEdgeLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + -70;
    int offsetAfter = 1951070753 + TextUtils.getOffsetAfter("", 0);
    short offsetAfter2 = (short) TextUtils.getOffsetAfter("", 0);
    byte capsMode = (byte) TextUtils.getCapsMode("", 0, 0);
    int pressedStateDuration = 1849045338 + (ViewConfiguration.getPressedStateDuration() >> 16);
    decodeString(fadingEdgeLength, offsetAfter, offsetAfter2, capsMode, pressedStateDuration, objArr);
    // decodeString leaves its result as an Object in objArr[0], so it is cast back and interned
    // before the exception is built.
    String str = ((String) objArr[0]).intern();
    NullPointerException nullPointerException = new NullPointerException(str);
    throw nullPointerException;
  }

  // Decodes a string from the static tables and stores it in objArr[0].
  private static void decodeString(int lengthArg, int start, short offset, byte xorKey, int appendArg,
      Object[] objArr) {
    try {
      // Holds the running index, count, and previous and current characters shared with the
      // reflected append call.
      PositionHolder positionHolder = new PositionHolder();
      StringBuilder sb = new StringBuilder();
      int lengthKey = FragmentPayRaastBinding.lengthKey;
      Throwable failure;
      decode: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKey;
          args[0] = lengthArg;
          // A cached Method is reused when present; otherwise one is resolved from seed values and
          // a pool name with two int parameters, then invoked as a static method.
          Object lookup = MethodLookup.getCached(-1536757839);
          if (lookup == null) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            int classSeed = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 183;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int methodSeed = 5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            char charSeed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            byte poolSelector = (byte) 0;
            byte poolOffset = (byte) poolSelector;
            lookup = MethodLookup.resolve(classSeed, methodSeed, charSeed, 436898351, false,
                decodePoolString(poolSelector, poolOffset, (byte) (poolOffset - 1)),
                new Class[] { int.class, int.class });
          }
          // The reflected call maps lengthArg and lengthKey to the character count; a result of -1
          // switches to reading the length from a table.
          length = (Integer) ((Method) lookup).invoke(null, args);
        } catch (Throwable e) {
          // Invocation failures are kept and, after leaving the decode block, the wrapped cause is
          // rethrown when one exists.
          failure = e;
          break decode;
        }
        int tableFlag;
        if (length == -1) {
          int step = decodeCounterMirror + 39;
          int stored = decodeCounter = step % 128;
          int nextStep = stored + 29;
          decodeCounterMirror = nextStep % 128;
          tableFlag = 1;
        } else {
          tableFlag = 0;
        }
        // tableFlag is 1 only when the length came back as -1, and it is added later to the start
        // index.
        if (tableFlag != 0) {
          int step = decodeCounterMirror + 83;
          decodeCounter = step % 128;
          byte[] table;
          copy: {
            if (step % 2 != 0) {
              table = byteTable;
              int unused = 71 / 0;
              if (table == null) {
                break copy;
              }
            } else {
              table = byteTable;
              if (table == null) {
                break copy;
              }
            }
            // Each table byte is passed through another reflected single-int method, and the
            // returned Byte is stored in a fresh array, leaving byteTable itself unchanged.
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            int pos = 0;
            while (true) {
              if (pos < tableLength) {
                byte raw = table[pos];
                byte value;
                try {
                  Object[] args = { (int) raw };
                  Object lookup = MethodLookup.getCached(1027704143);
                  if (lookup == null) {
                    lookup = MethodLookup.resolve(344 - TextUtils.indexOf("", "", 0),
                        5 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1), -2094145327, false, "",
                        new Class[] { int.class });
                  }
                  value = (Byte) ((Method) lookup).invoke(null, args);
                } catch (Throwable e) {
                  // Reflection wraps the target's exception in InvocationTargetException, so the
                  // cause is thrown when present.
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                decoded[pos] = value;
                pos++;
                continue;
              }
              table = decoded;
              break;
            }
          }
          // With a byte table the length is read at a position given by the reflected index call;
          // otherwise it is read from shortTable at start plus the unmasked indexKey.
          if (table != null) {
            byte[] source = byteTable;
            int indexSeed = indexKey;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = indexSeed;
              args[0] = start;
              Object lookup = MethodLookup.getCached(-1536757839);
              if (lookup == null) {
                int classSeed = View.MeasureSpec.getMode(0) + 184;
                int methodSeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                char charSeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                byte poolSelector = (byte) 0;
                byte poolOffset = (byte) poolSelector;
                lookup = MethodLookup.resolve(classSeed, methodSeed, charSeed, 436898351, false,
                    decodePoolString(poolSelector, poolOffset, (byte) (poolOffset - 1)),
                    new Class[] { int.class, int.class });
              }
              position = (Integer) ((Method) lookup).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            // XOR with the long constant promotes the byte to long; the int cast keeps the low 32
            // bits and the byte cast the low 8, so this length lies in -128..127.
            length = (byte) ((byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (FragmentPayRaastBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // Same unmasking on a short entry, so this length lies in -32768..32767.
            length = (short) ((short) (int) (shortTable[start
                + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (FragmentPayRaastBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A zero or negative length yields an empty string, since nothing is appended.
        if (length > 0) {
          int step = decodeCounter + 45;
          decodeCounterMirror = step % 128;
          // Start index of the backward read: start plus length minus 2, shifted by the unmasked
          // indexKey and by tableFlag; for start 10, length 4, a shift of 0 and tableFlag 0 it is
          // 12.
          positionHolder.index = start + length - 2 + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L)
              + tableFlag;
          int appendKey = FragmentPayRaastBinding.appendKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = sb;
            args[2] = appendKey;
            args[1] = appendArg;
            args[0] = positionHolder;
            // Resolved with parameters Object, int, int, Object and given the holder, appendArg,
            // appendKey and the builder; its return value is used as the StringBuilder that
            // receives positionHolder.current as the first character.
            Object lookup = MethodLookup.getCached(1851659315);
            if (lookup == null) {
              int classSeed = 142 - KeyEvent.keyCodeFromString("");
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              int methodSeed = 5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
              char charSeed = (char) (28755 - View.resolveSizeAndState(0, 0, 0));
              byte poolSelector = (byte) 0;
              byte poolOffset = (byte) (poolSelector + 1);
              lookup = MethodLookup.resolve(classSeed, methodSeed, charSeed, -802000467, false,
                  decodePoolString(poolSelector, poolOffset, (byte) -poolOffset),
                  new Class[] { Object.class, int.class, int.class, Object.class });
            }
            appended = ((Method) lookup).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          ((StringBuilder) appended).append(positionHolder.current);
          // Each later character is stored as a difference from the one before it, so previous
          // must be set before the loop.
          positionHolder.previous = positionHolder.current;
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            int pos = 0;
            while (pos < tableLength) {
              int loopStep = decodeCounterMirror + 107;
              decodeCounter = loopStep % 128;
              if (loopStep % 2 != 0) {
                decoded[pos] = (byte) (int) (table[pos] ^ 0x2b0eaabdaf2d6d33L);
                pos %= 0;
                continue;
              }
              decoded[pos] = (byte) (int) (table[pos] ^ 0x2b0eaabdaf2d6d33L);
              pos++;
            }
            table = decoded;
          }
          // Selects whether the remaining characters come from byteTable or from shortTable.
          int hasTable = table != null ? 1 : 0;
          positionHolder.count = 1;
          // count starts at 1 because the first character is already appended, so length minus 1
          // more characters follow, read at descending indexes.
          while (positionHolder.count < length) {
            if (hasTable != 0) {
              byte raw = (byte) (int) (byteTable[positionHolder.index--] ^ 0x2b0eaabdaf2d6d33L);
              // Each character is the previous one plus ((raw + offset) XOR xorKey), truncated to
              // a char; for previous 'a' (97), raw 5, offset -2 and xorKey 0 the result is 100,
              // 'd'.
              positionHolder.current = (char) (positionHolder.previous + ((byte) (raw + offset) ^ xorKey));
            } else {
              short raw = (short) (int) (shortTable[positionHolder.index--] ^ 0x2b0eaabdaf2d6d33L);
              positionHolder.current = (char) (positionHolder.previous + ((short) (raw + offset) ^ xorKey));
            }
            sb.append(positionHolder.current);
            positionHolder.previous = positionHolder.current;
            positionHolder.count++;
          }
        }
        // Reached only when no reflected call failed.
        objArr[0] = sb.toString();
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Every throwable, checked or not, leaves through rethrowUnchecked, so decodeString declares
      // no exceptions.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Builds a short string from the pool; the output length is 1 minus 3 times lengthSelector, and
   * each later byte subtracts the next pool entry from the running value. With selector 0, last is
   * 0, so it stores one byte and returns without reading the pool.
   */
  private static String decodePoolString(byte lengthSelector, int base, short poolStart) {
    int value = base * 2 + 108;
    byte[] pool = poolBytes;
    int poolIndex = poolStart + 4;
    int scaled = lengthSelector * 3;
    byte[] bArr = new byte[1 - scaled];
    int last = 0 - scaled;
    int pos;
    if (pool == null) {
      // When the pool is null, the running value is raised by -last before the loop.
      value += -last;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      bArr[pos] = (byte) value;
      int next = pos + 1;
      if (pos == last) {
        // The String(byte[], int) constructor uses 0 as the high byte here, so each char is the
        // byte's unsigned value.
        return new String(bArr, 0);
      }
      poolIndex++;
      value += -pool[poolIndex];
      pos = next;
    }
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
    // RuntimeException return type lets callers write throw before the call.
    throw (T) thrown;
  }
}
