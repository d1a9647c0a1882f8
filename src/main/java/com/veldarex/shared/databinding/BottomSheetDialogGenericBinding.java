/*
 * Inflates a bottom-sheet dialog layout and binds its child views (back arrow, continue component,
 * icon, heading, message) into final fields of an immutable holder. Both inflate overloads end in
 * bind, which looks up each child by id and builds the holder only when every lookup succeeds.
 * When a lookup fails, bind builds a message prefix with buildDecodedMessage, appends the failing
 * id's resource name and throws NullPointerException. Static counters are shared by all calls
 * without synchronization. They are updated modulo 128 along most paths, and the parity of their
 * sums picks which branch runs.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class BottomSheetDialogGenericBinding implements ViewBinding {
  /**
   * Fallback source of values for buildDecodedMessage, read only when encodedBytes is null.
   */
  private static short[] shortTable;
  /**
   * Source of additive steps for decodeString; element 1 also seeds the name arguments passed to
   * MethodLookup.resolve.
   */
  private static final byte[] keyBytes;
  private static final int seedLength;
  /**
   * Shared step counters, each stored modulo 128 so it stays in 0..127; only their sums' parity
   * feeds control flow.
   */
  private static int sequenceA;
  private static int sequenceB;
  private static int sequenceCounter;
  private static int flowState;
  /**
   * Seeds that are XORed with the long mask before use as offsets, or passed unchanged as
   * arguments to the reflective helpers.
   */
  private static int offsetA;
  private static int offsetB;
  private static int stackSeed;
  /**
   * Byte table whose elements are XORed with the long mask when read; its nullness decides between
   * byte and short tables.
   */
  private static byte[] encodedBytes;

  static {
    keyBytes = new byte[]{};
    seedLength = 70;
    sequenceA = 0;
    sequenceB = 1;
    sequenceCounter = 0;
    flowState = 1;
    offsetA = 1529456320;
    offsetB = -1355977456;
    stackSeed = -2052827883;
    encodedBytes = new byte[]{};
  }

  /**
   * Same object as rootLayout, because bind passes the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ComponentContinueCatskillBinding compContinue;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private BottomSheetDialogGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBack, @NonNull ComponentContinueCatskillBinding compContinue,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvHeading,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.compContinue = compContinue;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // The counter sum is stored modulo 128; only an odd sum reaches the return, e.g.
    // sequenceCounter 0 gives 81.
    int next = sequenceCounter + 81;
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, taking the attach flag from the parity of the same counter sum.
    int next = flowState + 25;
    sequenceCounter = next % 128;
    BottomSheetDialogGenericBinding binding = inflate(inflater, null, next % 2 != 0);
    int after = sequenceCounter + 79;
    flowState = after % 128;
    return binding;
  }

  @NonNull
  public static BottomSheetDialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = flowState + 81;
    sequenceCounter = next % 128;
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_generic, parent, false);
    if (attachToParent) {
      int step = flowState + 121;
      sequenceCounter = step % 128;
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogGenericBinding bind(@NonNull View rootView) {
    int next = flowState + 85;
    sequenceCounter = next % 128;
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed, which the error path after the block reports.
    missingView: {
      ImageView arrowBack;
      if (next % 2 != 0) {
        id = R.id.arrow_back;
        arrowBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
        int trap = 79 / 0;
        if (arrowBack == null) {
          break missingView;
        }
      } else {
        id = R.id.arrow_back;
        arrowBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowBack == null) {
          break missingView;
        }
      }
      // The continue component is bound through its own binding class, so its children come from
      // that class.
      id = R.id.compContinue;
      View viewComponentContinue = ViewBindings.findChildViewById(rootView, id);
      if (viewComponentContinue != null) {
        int step = sequenceCounter + 71;
        flowState = step % 128;
        if (step % 2 == 0) {
          ComponentContinueCatskillBinding.bind(viewComponentContinue);
          ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
          throw null;
        }
        ComponentContinueCatskillBinding compContinue =
            ComponentContinueCatskillBinding.bind(viewComponentContinue);
        id = R.id.ivIcon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivIcon != null) {
          // The root must be a ConstraintLayout or this cast throws ClassCastException; it serves
          // as both rootView and rootLayout.
          ConstraintLayout rootLayout = (ConstraintLayout) rootView;
          id = R.id.tvHeading;
          TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvHeading != null) {
            id = R.id.tvMessage;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage != null) {
              BottomSheetDialogGenericBinding binding = new BottomSheetDialogGenericBinding(
                  rootLayout, arrowBack, compContinue, ivIcon, rootLayout, tvHeading, tvMessage);
              int last = sequenceCounter + 27;
              flowState = last % 128;
              return binding;
            }
          }
        }
      }
    }
    // Resources.getResourceName yields the full package:type/entry name, e.g. the tvHeading id
    // when that lookup failed.
    String resName = rootView.getResources().getResourceName(id);
    // These values are computed from platform calls and fixed offsets. They feed
    // buildDecodedMessage as its length argument, key seed, additive mod, XOR counter and extra
    // seed.
    int messageLength = (KeyEvent.getMaxKeyCode() >> 16) - 4;
    long cpuTime = android.os.Process.getElapsedCpuTime();
    int keySeed = 201012236 + (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
    short mod = (short) (TextUtils.indexOf("", '0', 0, 0) - 119);
    byte counter = (byte) (Color.red(0) - 81);
    int extraSeed = View.getDefaultSize(0, 0) - 713635801;
    Object[] message = new Object[1];
    buildDecodedMessage(messageLength, keySeed, mod, counter, extraSeed, message);
    // The built prefix is interned and then followed by the resource name, so the exception names
    // the missing view.
    String missingId = ((String) message[0]).intern().concat(resName);
    throw new NullPointerException(missingId);
  }

  // Decodes an obfuscated string and stores it in resultHolder[0].
  private static void buildDecodedMessage(int paramCount, int keySeed, short mod, byte counter,
      int extraSeed, Object[] resultHolder) {
    // Any throwable from the reflective calls ends up in rethrow, so checked exceptions leave this
    // method undeclared.
    try {
      // Mutable cursor shared with a reflective helper; its index, current, previous and count
      // fields carry position and the last character between steps.
      PositionHolder charIndex = new PositionHolder();
      StringBuilder currentString = new StringBuilder();
      int boundary = offsetB;
      Throwable failure;
      // Each reflective call's catch sets failure and breaks here; the code after the block
      // unwraps and throws it.
      failed: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = boundary;
          args[0] = paramCount;
          // Helper methods are fetched by numeric key. If the lookup returns null, one is resolved
          // by signature, and it is then invoked statically with a null receiver.
          Object method = MethodLookup.lookup(-1536757839);
          if (method == null) {
            int first = (ViewConfiguration.getEdgeSlop() >> 16) + 184;
            int second = 6 - View.getDefaultSize(0, 0);
            char marker = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            byte nameSeed = (byte) (keyBytes[1] + 1);
            byte nameSeedCopy = (byte) nameSeed;
            method = MethodLookup.resolve(first, second, marker, 436898351, false,
                decodeString(nameSeed, nameSeedCopy, (byte) nameSeedCopy),
                new Class[]{int.class, int.class});
          }
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break failed;
        }
        int missing;
        // A result of -1 sets missing to 1; (missing ^ 1) != 1 holds only then, since 1 ^ 1 = 0
        // while 0 ^ 1 = 1.
        if (length == -1) {
          missing = 1;
        } else {
          missing = 0;
        }
        if ((missing ^ 1) != 1) {
          // Builds a transformed copy of encodedBytes through an int-to-byte helper; the starting
          // position is 1 for an even sum and 0 for an odd one.
          byte[] table = encodedBytes;
          if (table != null) {
            int step = sequenceA + 41;
            sequenceB = step % 128;
            int size;
            byte[] decoded;
            int position;
            if (step % 2 == 0) {
              size = table.length;
              decoded = new byte[size];
              position = 1;
            } else {
              size = table.length;
              decoded = new byte[size];
              position = 0;
            }
            while (position < size) {
              int loopStep = sequenceB + 17;
              sequenceA = loopStep % 128;
              if (loopStep % 2 != 0) {
                byte raw = table[position];
                byte value;
                try {
                  Object[] args = {(int) raw};
                  Object method = MethodLookup.lookup(1027704143);
                  if (method == null) {
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    float origin = PointF.length(0.0F, 0.0F);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    method = MethodLookup.resolve((cpuTime < 0L ? -1
                        : cpuTime == 0L ? 0 : 1) + 343,
                        6 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1),
                        (char) ((zoomTimeout < 0L ? -1
                        : zoomTimeout == 0L ? 0 : 1) - 1), -2094145327, false, "",
                        new Class[]{int.class});
                  }
                  value = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
                }
                decoded[position] = value;
                continue;
              }
              // Each pass stores the helper's result for table[position] at the same position in
              // the copy.
              byte raw = table[position];
              byte value;
              try {
                Object[] args = {(int) raw};
                Object method = MethodLookup.lookup(1027704143);
                if (method == null) {
                  float origin = PointF.length(0.0F, 0.0F);
                  method = MethodLookup.resolve(344 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1),
                      (ViewConfiguration.getWindowTouchSlop() >> 8) + 6,
                      (char) (ViewConfiguration.getTapTimeout() >> 16), -2094145327, false, "",
                      new Class[]{int.class});
                }
                value = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              decoded[position] = value;
              position++;
            }
            // Only the local reference moves to the copy; encodedBytes itself keeps its original
            // contents.
            table = decoded;
          }
          if (table != null) {
            // The helper returns an index into the untransformed encodedBytes. The masked byte
            // there plus masked offsetB is truncated to a byte, so length stays within -128..127.
            byte[] original = encodedBytes;
            int seed = offsetA;
            int index;
            try {
              Object[] args = new Object[2];
              args[1] = seed;
              args[0] = keySeed;
              Object method = MethodLookup.lookup(-1536757839);
              if (method == null) {
                int first = 184 - (android.os.Process.myPid() >> 22);
                int second = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                char marker = (char) Gravity.getAbsoluteGravity(0, 0);
                byte nameSeed = (byte) (keyBytes[1] + 1);
                byte nameSeedCopy = (byte) nameSeed;
                method = MethodLookup.resolve(first, second, marker, 436898351, false,
                    decodeString(nameSeed, nameSeedCopy, (byte) nameSeedCopy),
                    new Class[]{int.class, int.class});
              }
              index = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break failed;
            }
            length = (byte) ((byte) (int) (original[index] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (offsetB ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // Without a byte table, length comes from shortTable the same way, truncated to a
            // short.
            length = (short) ((short) (int) (shortTable[keySeed
                + (int) (offsetA ^ 0x2b0eaabdaf2d6d33L)]
                ^ 0x2b0eaabdaf2d6d33L)
                + (int) (offsetB ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A non-positive length skips all appending, so resultHolder receives an empty string.
        if (length > 0) {
          // The starting read index is one higher when the first helper call returned -1.
          int startIndex = keySeed + length - 2
              + (int) (offsetA ^ 0x2b0eaabdaf2d6d33L);
          int adjust;
          if (missing != 0) {
            int step = sequenceA + 99;
            int wrapped = sequenceB = step % 128;
            int nextStep = wrapped + 43;
            sequenceA = nextStep % 128;
            adjust = 1;
          } else {
            adjust = 0;
          }
          charIndex.index = startIndex + adjust;
          int seed = stackSeed;
          Object builder;
          try {
            // This helper takes the cursor and the builder, sets charIndex.current to the first
            // character and returns the builder it appends to.
            Object[] args = new Object[4];
            args[3] = currentString;
            args[2] = seed;
            args[1] = extraSeed;
            args[0] = charIndex;
            Object method = MethodLookup.lookup(1851659315);
            if (method == null) {
              int first = 142 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
              int second = 6 - View.getDefaultSize(0, 0);
              char marker = (char) (Color.blue(0) + 28755);
              byte base = keyBytes[1];
              byte nameSeed = (byte) (base + 1);
              method = MethodLookup.resolve(first, second, marker, -802000467, false,
                  decodeString(nameSeed, (byte) nameSeed, (byte) -base),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            builder = ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break failed;
          }
          ((StringBuilder) builder).append(charIndex.current);
          charIndex.previous = charIndex.current;
          byte[] table = encodedBytes;
          if (table != null) {
            int size = table.length;
            byte[] decoded = new byte[size];
            int position = 0;
            while (position < size) {
              decoded[position] = (byte) (int) (table[position] ^ 0x2b0eaabdaf2d6d33L);
              position++;
              int step = sequenceA + 9;
              sequenceB = step % 128;
            }
            table = decoded;
          }
          // useByteTable is 1 whenever encodedBytes is non-null, choosing it over shortTable for
          // the loop below.
          int useByteTable;
          if (table != null) {
            int step = sequenceA + 61;
            sequenceB = step % 128;
            useByteTable = 1;
          } else {
            useByteTable = 0;
          }
          // count starts at 1 because the helper already produced the first character, so exactly
          // length characters result.
          charIndex.count = 1;
          // Index is post-decremented, so the table is read backwards. Each character is the
          // previous one plus (value + mod) ^ counter; if previous is 65 and that term is 3,
          // current becomes 68.
          while (charIndex.count < length) {
            if (useByteTable != 0) {
              int step = sequenceB + 87;
              sequenceA = step % 128;
              byte value = (byte) (int) (encodedBytes[charIndex.index--]
                  ^ 0x2b0eaabdaf2d6d33L);
              charIndex.current = (char) (charIndex.previous + ((byte) (value + mod) ^ counter));
            } else {
              short value = (short) (int) (shortTable[charIndex.index--]
                  ^ 0x2b0eaabdaf2d6d33L);
              charIndex.current = (char) (charIndex.previous + ((short) (value + mod) ^ counter));
            }
            currentString.append(charIndex.current);
            charIndex.previous = charIndex.current;
            charIndex.count++;
          }
        }
        // The result travels through the one-element array because the method returns void.
        resultHolder[0] = currentString.toString();
        return;
      }
      // Method.invoke wraps the helper's own exception in InvocationTargetException, so the cause
      // is thrown when present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a string of 1 - 2 * second bytes, e.g. second -2 gives 5. The first byte is 2 * third +
   * 108, and each later byte adds the next keyBytes step, starting at 3 * first + 4.
   */
  private static String decodeString(byte first, int second, short third) {
    int size = 1 - second * 2;
    int value = third * 2 + 108;
    int position = first * 3 + 4;
    byte[] source = keyBytes;
    byte[] decoded = new byte[size];
    int index;
    // Without a source array, the first byte is position + size and reading starts one step later.
    if (source == null) {
      int nextPosition = position;
      nextPosition++;
      index = 0;
      value = position + size;
      position = nextPosition;
    } else {
      index = 0;
    }
    while (true) {
      int nextIndex = index + 1;
      decoded[index] = (byte) value;
      // The value is written before the size check, so at least one byte is always produced; size
      // 1 returns without reading the source.
      if (nextIndex == size) {
        return new String(decoded, 0);
      }
      byte step = source[position];
      position++;
      index = nextIndex;
      value += step;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable propagates unchanged; the
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
