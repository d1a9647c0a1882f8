/*
 * Binds the views of the header layout, a ConstraintLayout root holding a Flow helper and two
 * TextViews, to typed fields. The inflate overloads inflate the layout resource without letting
 * the inflater attach it, optionally add the root to the given parent, and pass the root to bind.
 * bind looks up each child by id and constructs the binding. If a child is missing, bind builds an
 * error text from buildMessage's output plus the missing id's resource name and throws
 * NullPointerException. Along the way the methods update the shared static counters
 * creationCounter and boundaryCounter, which the modulo 128 steps keep in 0 to 127.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class LayoutHeaderComponentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRootLayout returns it directly and getRoot returns it through
   * getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.flowHeader; bind checks this child first.
   */
  @NonNull
  public final Flow flowHeader;

  /**
   * Found under R.id.tvHeading; bind checks this child second.
   */
  @NonNull
  public final TextView tvHeading;

  /**
   * Found under R.id.tvSubHeading; bind checks this child last.
   */
  @NonNull
  public final TextView tvSubHeading;

  /**
   * Private, so bind is the only place instances are made, and only after all three children were
   * found non-null.
   */
  private LayoutHeaderComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flowHeader, @NonNull TextView tvHeading, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.flowHeader = flowHeader;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  /**
   * Delegates to getRootLayout and updates the shared counters before and after the call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int counter = creationCounter + 33;
    boundaryCounter = counter % 128;
    ConstraintLayout root = getRootLayout();
    int next = boundaryCounter + 123;
    creationCounter = next % 128;
    if (next % 2 == 0) {
      int trap = 80 / 0;
    }
    return root;
  }

  /**
   * Returns the stored root and advances both counters. For example, with creationCounter 1:
   * counter is 50, boundaryCounter becomes 50, and creationCounter becomes 53.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int counter = creationCounter + 49;
    int boundary = boundaryCounter = counter % 128;
    ConstraintLayout root = this.rootView;
    int next = boundary + 3;
    creationCounter = next % 128;
    return root;
  }

  /**
   * Always passes a null parent and picks the attach flag from the parity of boundaryCounter + 63.
   * For example, boundaryCounter 0 gives 63, which is odd, so attachToParent is false.
   */
  @NonNull
  public static LayoutHeaderComponentBinding inflate(@NonNull LayoutInflater inflater) {
    int counter = boundaryCounter + 63;
    creationCounter = counter % 128;
    LayoutHeaderComponentBinding binding = counter % 2 == 0 ? inflate(inflater, null, true)
        : inflate(inflater, null, false);
    int next = creationCounter + 97;
    boundaryCounter = next % 128;
    if (next % 2 != 0) {
      int trap = 23 / 0;
    }
    return binding;
  }

  /**
   * Both branches inflate with attachToRoot false, so the inflater never attaches the view itself.
   * With attachToParent false the root is bound at once. Otherwise the root goes to parent.addView
   * before binding, which needs a non-null parent.
   */
  @NonNull
  public static LayoutHeaderComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int counter = boundaryCounter + 71;
    creationCounter = counter % 128;
    View root;
    if (counter % 2 == 0) {
      // Passing the parent while attachToRoot is false lets LayoutInflater build layout params
      // from it without adding the view.
      root = inflater.inflate(R.layout.layout_header_component, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.layout_header_component, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int next = creationCounter + 109;
    boundaryCounter = next % 128;
    if (next % 2 != 0) {
      parent.addView(root);
      ((Object) null).hashCode();
      throw null;
    }
    // Attach first, then bind. The binding wraps the same root view that is now in the parent.
    parent.addView(root);
    return bind(root);
  }

  /**
   * Checks the children in the order flowHeader, tvHeading, tvSubHeading. The local id always
   * holds the id of the lookup in progress, so on failure it names the first missing child. For
   * example, if tvHeading is absent, id stays R.id.tvHeading.
   */
  @NonNull
  public static LayoutHeaderComponentBinding bind(@NonNull View rootView) {
    int id = R.id.flowHeader;
    Flow flowHeader = (Flow) ViewBindings.findChildViewById(rootView, R.id.flowHeader);
    if (flowHeader != null) {
      id = R.id.tvHeading;
      TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
      if (tvHeading != null) {
        int counter = boundaryCounter + 117;
        creationCounter = counter % 128;
        missingId: {
          TextView tvSubHeading;
          if (counter % 2 == 0) {
            tvSubHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubHeading);
            int trap = 63 / 0;
            if (tvSubHeading == null) {
              break missingId;
            }
          } else {
            tvSubHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubHeading);
            if (tvSubHeading == null) {
              break missingId;
            }
          }
          // This cast requires the layout's root to be a ConstraintLayout; any other root type
          // throws ClassCastException here.
          ConstraintLayout layout = (ConstraintLayout) rootView;
          LayoutHeaderComponentBinding binding = new LayoutHeaderComponentBinding(layout, flowHeader,
              tvHeading, tvSubHeading);
          // The counter update runs only on success, just before the binding is returned.
          int next = creationCounter + 1;
          boundaryCounter = next % 128;
          return binding;
        }
        // Reached only when the tvSubHeading lookup returned null; this names that id in the
        // error.
        id = R.id.tvSubHeading;
      }
    }
    // getResourceName returns the id's full package:type/entry name, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // These five values are the arguments buildMessage expects, computed from platform calls; the
    // single-element message array receives its decoded text.
    int messageKey = (ViewConfiguration.getTapTimeout() >> 16) + 27;
    int messageOffset = Color.argb(0, 0, 0, 0) - 143252481;
    float minVolume = AudioTrack.getMinVolume();
    short shift = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    byte xorKey = (byte) (ViewConfiguration.getTapTimeout() >> 16);
    int methodKey = Gravity.getAbsoluteGravity(0, 0) - 492588150;
    Object[] message = new Object[1];
    buildMessage(messageKey, messageOffset, shift, xorKey, methodKey, message);
    // The final message is the decoded prefix followed by the missing id's resource name.
    String text = ((String) message[0]).intern().concat(missingId);
    throw new NullPointerException(text);
  }

  /**
   * creationCounter and boundaryCounter are updated by the binding methods; their parities choose
   * between branches in inflate and bind.
   */
  private static int creationCounter = 1;

  /**
   * Passed as the second argument of the length lookup, and xored into the limit on the fallback
   * path.
   */
  private static int creationSeed = -1355977417;

  private static int boundaryCounter = 0;

  /**
   * Passed as the third argument of the reflective call that produces the first character.
   */
  private static int debugIndex = -1301208592;

  /**
   * altCounterA and altCounterB are updated only inside buildMessage; their parities choose
   * branches in its copy loops.
   */
  private static int altCounterB = 1;

  private static final int encodedMask = 45;

  /**
   * byteTable and encodedData start as empty arrays and shortTable as null. buildMessage takes its
   * byte-table path whenever byteTable is non-null.
   */
  private static byte[] byteTable = new byte[] {};

  private static int altCounterA = 0;

  private static final byte[] encodedData = new byte[] {};

  /**
   * Passed with field to the index lookup and added, after xor, to the starting read index.
   */
  private static int boundarySeed = -1482378958;

  private static short[] shortTable = null;

  // Decodes a message from the static tables and stores it in out[0].
  private static void buildMessage(int originalLength, int field, short staticShortField,
      byte staticByteField, int localIdx, Object[] out) {
    // Every throwable, including causes unwrapped from reflective calls, reaches the outer catch
    // and leaves unchecked through rethrow.
    try {
      PositionHolder positionHolder = new PositionHolder();
      StringBuilder result = new StringBuilder();
      int seed = creationSeed;
      Throwable failure;
      // A reflective call that throws breaks out of this block. The code after it rethrows the
      // cause when there is one, because Method.invoke wraps exceptions from the target in
      // InvocationTargetException.
      invokeFailed: {
        int limit;
        try {
          Object[] lengthArgs = new Object[2];
          lengthArgs[1] = seed;
          lengthArgs[0] = originalLength;
          // The static length method comes from MethodLookup's cache by key and is loaded only on
          // a miss. Invoking with a null receiver means it is static. Its Integer result becomes
          // limit, the number of characters to produce.
          Object lengthMethod = MethodLookup.findCached(-1536757839);
          if (lengthMethod == null) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int nameOffset = 183 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            int nameLength = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char nameKey = (char) Color.red(0);
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            lengthMethod = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, 436898351, false,
                decodeString(zero, minusOne, (byte) (minusOne + 1)),
                new Class[]{int.class, int.class});
          }
          limit = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
        } catch (Throwable e) {
          failure = e;
          break invokeFailed;
        }
        int fallback;
        // A limit of -1 turns on the fallback. The fallback recomputes limit from the tables and
        // later shifts the starting index by one.
        if (limit == -1) {
          int counter = altCounterA + 71;
          altCounterB = counter % 128;
          fallback = 1;
        } else {
          fallback = 0;
        }
        if (fallback != 0) {
          byte[] bytes = byteTable;
          if (bytes != null) {
            int length = bytes.length;
            byte[] decoded = new byte[length];
            int position = 0;
            while (position < length) {
              int counter = altCounterB + 101;
              altCounterA = counter % 128;
              if (counter % 2 != 0) {
                byte value = bytes[position];
                byte decodedByte;
                try {
                  Object[] byteArgs = {(int) value};
                  Object byteMethod = MethodLookup.findCached(1027704143);
                  if (byteMethod == null) {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    byteMethod = MethodLookup.loadMethod(343 - (packedPosition < 0L ? -1
                            : packedPosition == 0L ? 0 : 1),
                        6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (char) (ViewConfiguration.getTouchSlop() >> 8), -2094145327, false, "",
                        new Class[]{int.class});
                  }
                  decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                } catch (Throwable e) {
                  failure = e;
                  break invokeFailed;
                }
                decoded[position] = decodedByte;
                position /= 0;
                continue;
              }
              // On this parity branch each byte passes through the cached one-argument method and
              // the position advances by one. An empty byteTable makes the loop body never run.
              byte value = bytes[position];
              byte decodedByte;
              try {
                Object[] byteArgs = {(int) value};
                Object byteMethod = MethodLookup.findCached(1027704143);
                if (byteMethod == null) {
                  byteMethod = MethodLookup.loadMethod(344 - View.MeasureSpec.makeMeasureSpec(0, 0),
                      TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                      (char) (ViewConfiguration.getScrollBarSize() >> 8), -2094145327, false, "",
                      new Class[]{int.class});
                }
                decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
              } catch (Throwable e) {
                failure = e;
                break invokeFailed;
              }
              decoded[position] = decodedByte;
              position++;
            }
            // Only the local reference is replaced; byteTable itself keeps its original contents.
            bytes = decoded;
          }
          if (bytes != null) {
            byte[] table = byteTable;
            int boundary = boundarySeed;
            int tableIndex;
            try {
              Object[] indexArgs = new Object[2];
              indexArgs[1] = boundary;
              indexArgs[0] = field;
              Object indexMethod = MethodLookup.findCached(-1536757839);
              if (indexMethod == null) {
                int nameOffset = 184 - TextUtils.getCapsMode("", 0, 0);
                int nameLength = TextUtils.getOffsetBefore("", 0) + 6;
                char nameKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                indexMethod = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, 436898351, false,
                    decodeString(zero, minusOne, (byte) (minusOne + 1)),
                    new Class[]{int.class, int.class});
              }
              // Unlike the other reflective calls, a failure here does not go through failure; it
              // is rethrown directly, cause first.
              tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // Each xor with the long constant is narrowed back by the casts, so only the low bits
            // of the constant affect the byte result.
            limit = (byte) ((byte) (int) (table[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (creationSeed ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // Taken when bytes is null, so shortTable must be non-null and the computed offset
            // must be within its bounds.
            limit = (short) ((short) (int) (shortTable[field
                + (int) (boundarySeed ^ 0x2b0eaabdaf2d6d33L)]
                ^ 0x2b0eaabdaf2d6d33L)
                + (int) (creationSeed ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A limit of zero or less skips all decoding, so out[0] becomes the empty string.
        if (limit > 0) {
          int counter = altCounterA + 125;
          altCounterB = counter % 128;
          // The starting index combines field, limit, boundarySeed and fallback. The loop below
          // reads the table downward through index--.
          positionHolder.index = field + limit - 2
              + (int) (boundarySeed ^ 0x2b0eaabdaf2d6d33L) + fallback;
          int debugIdx = debugIndex;
          Object decoded;
          try {
            Object[] firstArgs = new Object[4];
            firstArgs[3] = result;
            firstArgs[2] = debugIdx;
            firstArgs[1] = localIdx;
            firstArgs[0] = positionHolder;
            Object firstMethod = MethodLookup.findCached(1851659315);
            if (firstMethod == null) {
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              int nameOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 142;
              int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
              long uptime = SystemClock.uptimeMillis();
              char nameKey = (char) (28756 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
              byte low = (byte) (encodedMask & 3);
              byte negated = (byte) -low;
              firstMethod = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, -802000467, false,
                  decodeString(low, negated, (byte) (negated + 1)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The call receives positionHolder, localIdx, debugIndex and result, and its return
            // value must be a StringBuilder. The first character appended is whatever
            // positionHolder.current holds after the call.
            decoded = ((Method) firstMethod).invoke(null, firstArgs);
          } catch (Throwable e) {
            failure = e;
            break invokeFailed;
          }
          ((StringBuilder) decoded).append(positionHolder.current);
          // carry keeps the previous character, because each later character is the previous one
          // plus a transformed table value.
          positionHolder.carry = positionHolder.current;
          byte[] bytes = byteTable;
          if (bytes != null) {
            int copyCounter = altCounterA + 111;
            altCounterB = copyCounter % 128;
            int length;
            byte[] copy;
            int position;
            if (copyCounter % 2 == 0) {
              length = bytes.length;
              copy = new byte[length];
              position = 1;
            } else {
              length = bytes.length;
              copy = new byte[length];
              position = 0;
            }
            // Each copied byte is xored with the constant's low byte. When copyCounter is even the
            // copy starts at 1, which leaves copy[0] zero.
            for (; position < length; position++) {
              copy[position] = (byte) (int) (bytes[position] ^ 0x2b0eaabdaf2d6d33L);
            }
            bytes = copy;
          }
          // hasBytes picks which table the loop reads: the byte table if present, otherwise the
          // short table.
          int hasBytes = bytes != null ? 1 : 0;
          positionHolder.count = 1;
          // count starts at 1 because one character is already out, so the loop appends limit - 1
          // more. For example, limit 3 runs with count 1 and 2.
          while (positionHolder.count < limit) {
            if ((hasBytes ^ 1) != 0) {
              short keyValue = (short) (int) (shortTable[positionHolder.index--]
                  ^ 0x2b0eaabdaf2d6d33L);
              // The char cast wraps the sum at 16 bits, so an overflowing delta comes back around
              // within the char range.
              positionHolder.current = (char) (positionHolder.carry
                  + ((short) (keyValue + staticShortField) ^ staticByteField));
            } else {
              byte keyValue0 = (byte) (int) (byteTable[positionHolder.index--]
                  ^ 0x2b0eaabdaf2d6d33L);
              positionHolder.current = (char) (positionHolder.carry
                  + ((byte) (keyValue0 + staticShortField) ^ staticByteField));
            }
            result.append(positionHolder.current);
            positionHolder.carry = positionHolder.current;
            positionHolder.count++;
          }
        }
        // result, not the object returned by the first reflective call, is what becomes out[0].
        out[0] = result.toString();
        return;
      }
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
   * Writes stringLength + 1 bytes. The first byte is the starting prevChar, and each later byte is
   * the running value minus the next data byte. With totalCharLength 0, one byte is written and
   * data is never read. new String(bytes, 0) maps each byte to a char with high byte 0.
   */
  private static String decodeString(byte encodedStringLength, short stringIndex, byte totalCharLength) {
    int stringLength = totalCharLength * 2;
    int currStartIndex = stringIndex + 4;
    byte[] data = encodedData;
    int prevChar = encodedStringLength * 2 + 108;
    byte[] decodedString = new byte[stringLength + 1];
    int position;
    if (data == null) {
      position = 0;
      prevChar = currStartIndex + -stringLength;
    } else {
      position = 0;
    }
    while (true) {
      currStartIndex++;
      decodedString[position] = (byte) prevChar;
      if (position == stringLength) {
        return new String(decodedString, 0);
      }
      position++;
      prevChar += -data[currStartIndex];
    }
  }

  // Throws any checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased and never checked, so the original throwable propagates unchanged.
    // The RuntimeException return type lets callers write throw rethrow(e) to satisfy flow
    // analysis.
    throw (T) thrown;
  }
}
