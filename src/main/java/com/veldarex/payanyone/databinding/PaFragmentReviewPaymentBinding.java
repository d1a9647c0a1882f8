/*
 * Binds the review-payment fragment layout: the inflate methods turn the layout resource into a
 * view tree, and bind finds its two included child layouts by id and wraps each in its own binding
 * before building an instance around the root ConstraintLayout. When a required child is missing,
 * bind builds its error message by running decodeStringInto, which fills a one-element output
 * array using several reflectively resolved static methods and the shared static tables and
 * counters. decodeTableString supplies a method name for those lookups, and rethrow lets the
 * checked exceptions they raise leave without being declared.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.payanyone.R;
import com.veldarex.shared.databinding.ComponentProceedToPayDirectBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class PaFragmentReviewPaymentBinding implements ViewBinding {
  private static short[] decodedChars;
  private static final byte[] decodeTable = {};
  private static final int tableSize = 43;
  private static int stateFirst = 0;
  private static int stateSecond = 1;
  private static int stateCounter = 0;
  private static int flowState = 1;
  private static int xorKey = -1946258756;
  private static int keyMask = -1355977375;
  private static int seed = 301688197;
  private static byte[] decodedBytes = new byte[]{};
  /** The root view of this binding. */
  private final ConstraintLayout rootView;

  /**
   * Binding for the included view with id component_continue, created in bind from that child
   * view.
   */
  public final ComponentProceedToPayDirectBinding componentContinue;

  /**
   * Binding for the included view with id review_payment_layout; like componentContinue it is
   * never null in a built instance, because bind throws before constructing when either view is
   * absent.
   */
  public final PaLayoutReviewPaymentBinding reviewPaymentLayout;

  @Override
  public final View getRoot() {
    int next = stateCounter + 111;
    flowState = next % 128;
    if (next % 2 == 0) {
      getRootView();
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout root = getRootView();
    int after = flowState + 49;
    stateCounter = after % 128;
    if (after % 2 != 0) {
      int trap = 10 / 0;
    }
    return root;
  }

  /**
   * Private, so every instance comes from bind, which has already checked that both child views
   * exist; it stores the references as given.
   */
  private PaFragmentReviewPaymentBinding(ConstraintLayout rootView,
      ComponentProceedToPayDirectBinding componentContinue,
      PaLayoutReviewPaymentBinding reviewPaymentLayout) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.reviewPaymentLayout = reviewPaymentLayout;
  }

  /**
   * Typed accessor for the root, giving callers the ConstraintLayout type rather than plain View.
   */
  public final ConstraintLayout getRootView() {
    int next = stateCounter + 69;
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  public static PaFragmentReviewPaymentBinding inflate(LayoutInflater inflater) {
    int next = stateCounter + 63;
    flowState = next % 128;
    // A null parent with attachToParent false means the inflated tree gets no layout params from a
    // parent and is not added anywhere; the caller must attach it.
    PaFragmentReviewPaymentBinding binding = inflate(inflater, null, false);
    int after = flowState + 109;
    stateCounter = after % 128;
    if (after % 2 != 0) {
      int trap = 66 / 0;
    }
    return binding;
  }

  public static PaFragmentReviewPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int next = stateCounter + 95;
    flowState = next % 128;
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.pa_fragment_review_payment, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the child lookups, so an inflated layout lacking either included view throws here
    // instead of returning.
    PaFragmentReviewPaymentBinding binding = bind(root);
    int after = stateCounter + 11;
    flowState = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return binding;
  }

  public static PaFragmentReviewPaymentBinding bind(View rootView) {
    int next = stateCounter + 73;
    flowState = next % 128;
    if (next % 2 == 0) {
      ViewBindings.findChildViewById(rootView, R.id.component_continue);
      ((Object) null).hashCode();
      throw null;
    }
    // id is kept in a variable because it is reused after the lookups to name whichever view was
    // not found.
    int id = R.id.component_continue;
    View componentContinue = ViewBindings.findChildViewById(rootView, id);
    // Each child is bound only after its view is found; the nesting means the second lookup runs
    // only when the first succeeded.
    if (componentContinue != null) {
      ComponentProceedToPayDirectBinding binding_componentContinue = ComponentProceedToPayDirectBinding.bind(componentContinue);
      // Reassigning id before the second lookup makes the error path report review_payment_layout
      // when this one is missing, and component_continue when the first lookup failed.
      id = R.id.review_payment_layout;
      View reviewPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewPaymentLayout != null) {
        PaLayoutReviewPaymentBinding binding_reviewPaymentLayout = PaLayoutReviewPaymentBinding.bind(reviewPaymentLayout);
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        PaFragmentReviewPaymentBinding binding = new PaFragmentReviewPaymentBinding((ConstraintLayout) rootView, binding_componentContinue, binding_reviewPaymentLayout);
        int after = flowState + 41;
        stateCounter = after % 128;
        if (after % 2 != 0) {
          throw null;
        }
        return binding;
      }
    }
    // Reached only when a child lookup returned null; getResourceName gives the full name of that
    // id in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    int localOffset = -83 - (ViewConfiguration.getScrollBarSize() >> 8);
    int globalOffset = -617815951 - (ViewConfiguration.getPressedStateDuration() >> 16);
    short keyHigh = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
    byte keyLow = (byte) (Gravity.getAbsoluteGravity(0, 0) + 56);
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int keyScale = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1093269399;
    Object[] output = new Object[1];
    // The message prefix comes back in output[0] rather than as a return value; decodeStringInto
    // writes a String there whenever it returns normally.
    decodeStringInto(localOffset, globalOffset, keyHigh, keyLow, keyScale, output);
    // The message is the prefix followed by the resource name, raised as a NullPointerException
    // that propagates out of bind and any inflate call that reached it.
    String message = ((String) output[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /** Decodes an obfuscated message and stores it in output[0]. */
  private static void decodeStringInto(int localOffset, int globalOffset, short keyHigh, byte keyLow,
      int keyScale, Object[] output) {
    // Every throwable, including those from the reflective calls, ends in the outer catch and
    // leaves through rethrow, so the method declares no checked exceptions.
    try {
      // positionHolder carries the running state between this method and the reflectively called
      // method: the read index, the current and previous character, and the loop count.
      PositionHolder positionHolder = new PositionHolder();
      StringBuilder resultBuilder = new StringBuilder();
      int mask = keyMask;
      Throwable failure;
      // A failing reflective call records its throwable in failure and breaks out of this block; a
      // normal pass writes output[0] and returns before the code after the block runs.
      decode: {
        int computedLength;
        try {
          Object[] args = new Object[2];
          args[1] = mask;
          args[0] = localOffset;
          // Each reflective step first asks MethodLookup for a cached Method by an id, and only
          // resolves one, with the expected parameter types, when that returns null.
          Object method = MethodLookup.getCachedMethod(-1536757839);
          if (method == null) {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int nameOffset = 184 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
            char nameKey = (char) TextUtils.getTrimmedLength("");
            byte first = (byte) 0;
            byte second = (byte) first;
            method = MethodLookup.resolveMethod(nameOffset, nameLength, nameKey, 436898351, false,
                decodeTableString(first, second, (byte) second), new Class[]{int.class, int.class});
          }
          // invoke gets a null receiver, so the resolved method has to be static; its Integer
          // result is the number of characters to produce.
          computedLength = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }
        int lengthFlag;
        // A result of -1 sets lengthFlag, which triggers the table-based recomputation below and
        // also adds one to the starting index later.
        if (computedLength == -1) {
          int next = stateSecond + 91;
          stateFirst = next % 128;
          lengthFlag = 1;
        } else {
          lengthFlag = 0;
        }
        if (lengthFlag != 0) {
          int next = stateFirst + 91;
          stateSecond = next % 128;
          byte[] table;
          copy: {
            if (next % 2 == 0) {
              table = decodedBytes;
              int trap = 91 / 0;
              if (table == null) {
                break copy;
              }
            } else {
              table = decodedBytes;
              if (table == null) {
                break copy;
              }
            }
            // The copy makes one reflective call per byte of decodedBytes and keeps the results in
            // a fresh buffer, leaving decodedBytes itself unchanged; an empty table yields an
            // empty buffer.
            int length = table.length;
            byte[] buffer = new byte[length];
            for (int index = 0; index < length; index++) {
              byte value = table[index];
              byte byteValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.getCachedMethod(1027704143);
                if (method == null) {
                  method = MethodLookup.resolveMethod(Color.alpha(0) + 344, TextUtils.indexOf("", "") + 6,
                      (char) Color.red(0), -2094145327, false, "", new Class[]{int.class});
                }
                byteValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              buffer[index] = byteValue;
            }
            table = buffer;
          }
          // A non-null table picks the byte path, where the length is read from decodedBytes at a
          // position returned by another reflective call.
          if (table != null) {
            int nextState = stateSecond + 75;
            stateFirst = nextState % 128;
            int decodedValue;
            if (nextState % 2 != 0) {
              byte[] source = decodedBytes;
              int key = xorKey;
              int position;
              try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = globalOffset;
                Object method = MethodLookup.getCachedMethod(-1536757839);
                if (method == null) {
                  int nameOffset = 183 - ExpandableListView.getPackedPositionChild(0L);
                  int nameLength = 5 - TextUtils.lastIndexOf("", '0', 0);
                  char nameKey = (char) Gravity.getAbsoluteGravity(0, 0);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  method = MethodLookup.resolveMethod(nameOffset, nameLength, nameKey, 436898351, false,
                      decodeTableString(first, second, (byte) second), new Class[]{int.class, int.class});
                }
                position = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              decodedValue = (byte) (int) (source[position] | 0x2b0eaabdaf2d6d33L)
                  >> (int) (keyMask * 3102604924969381171L);
            } else {
              byte[] source = decodedBytes;
              int key = xorKey;
              int position;
              try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = globalOffset;
                Object method = MethodLookup.getCachedMethod(-1536757839);
                if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  int nameOffset = 184 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                  int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                  char nameKey = (char) View.resolveSizeAndState(0, 0, 0);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  method = MethodLookup.resolveMethod(nameOffset, nameLength, nameKey, 436898351, false,
                      decodeTableString(first, second, (byte) second), new Class[]{int.class, int.class});
                }
                position = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              decodedValue = (byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                  + (int) (keyMask ^ 0x2b0eaabdaf2d6d33L);
            }
            computedLength = (byte) decodedValue;
          } else {
            computedLength = (short) ((short) (int) (decodedChars[globalOffset
                + (int) (xorKey ^ 0x2b0eaabdaf2d6d33L)]
                ^ 0x2b0eaabdaf2d6d33L) + (int) (keyMask ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A computed length of zero or less skips character generation, leaving output[0] as an
        // empty string.
        if (computedLength > 0) {
          // The start index is derived from globalOffset and the length; later reads walk downward
          // from it, one entry per character after the first.
          positionHolder.index = globalOffset + computedLength - 2
              + (int) (xorKey ^ 0x2b0eaabdaf2d6d33L) + lengthFlag;
          int seedValue = seed;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = resultBuilder;
            args[2] = seedValue;
            args[1] = keyScale;
            args[0] = positionHolder;
            // positionHolder, keyScale, seed and the builder go to this reflective call; its
            // return value is cast to StringBuilder and positionHolder.character is appended to
            // it, so the first character is whatever the call left there.
            Object method = MethodLookup.getCachedMethod(1851659315);
            if (method == null) {
              int nameOffset = 142 - ExpandableListView.getPackedPositionGroup(0L);
              int nameLength = 6 - View.combineMeasuredStates(0, 0);
              char nameKey = (char) (Color.blue(0) + 28755);
              byte first = (byte) 0;
              byte second = (byte) (first + 1);
              method = MethodLookup.resolveMethod(nameOffset, nameLength, nameKey, -802000467, false,
                  decodeTableString(first, second, (byte) (second - 1)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break decode;
          }
          ((StringBuilder) appended).append(positionHolder.character);
          // previous must be updated after every character, because each following character is
          // computed by adding to it.
          positionHolder.previous = positionHolder.character;
          // decodedBytes is copied with each byte transformed, but the copy only decides compact;
          // the loop below still reads decodedBytes directly.
          byte[] table = decodedBytes;
          if (table != null) {
            int next = stateFirst + 117;
            stateSecond = next % 128;
            int length = table.length;
            byte[] buffer = new byte[length];
            for (int index = 0; index < length; index++) {
              int step = stateSecond + 73;
              stateFirst = step % 128;
              buffer[index] = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L);
            }
            table = buffer;
          }
          int compact;
          if (table != null) {
            compact = 1;
          } else {
            int next = stateFirst + 39;
            stateSecond = next % 128;
            compact = 0;
          }
          // count starts at 1 because one character is already in the builder, so the loop adds
          // computedLength minus one more; for a length of 3 it runs with count 1 and 2.
          positionHolder.count = 1;
          while (positionHolder.count < computedLength) {
            if (compact != 0) {
              // The post-decrement reads the current index and then moves it down, so successive
              // characters come from descending positions.
              byte encodedByte = (byte) (int) (decodedBytes[positionHolder.index--]
                  ^ 0x2b0eaabdaf2d6d33L);
              positionHolder.character = (char) (positionHolder.previous + ((byte) (encodedByte + keyHigh) ^ keyLow));
            } else {
              short encodedChar = (short) (int) (decodedChars[positionHolder.index--] ^ 0x2b0eaabdaf2d6d33L);
              positionHolder.character = (char) (positionHolder.previous + ((short) (encodedChar + keyHigh) ^ keyLow));
            }
            resultBuilder.append(positionHolder.character);
            positionHolder.previous = positionHolder.character;
            positionHolder.count++;
          }
        }
        // The builder's contents become the result; nothing else is produced.
        output[0] = resultBuilder.toString();
        return;
      }
      // Reflective invocation wraps exceptions thrown by the invoked method, so the cause is
      // thrown when present to surface the original error; otherwise the throwable itself is
      // thrown.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /** Builds a reflective method name from decodeTable. */
  private static String decodeTableString(byte cPlus, byte bMinus, byte bTimes) {
    // The three byte arguments set the starting value, the output length (four times cPlus) and
    // the start index into decodeTable.
    int alphaIndex = bMinus * 2 + 108;
    int outputLen = cPlus * 4;
    int sIndex = 4 - bTimes * 4;
    byte[] table = decodeTable;
    // dst holds outputLen plus one bytes because the loop writes a byte before testing whether
    // position has reached outputLen.
    byte[] dst = new byte[outputLen + 1];
    int position;
    if (table == null) {
      alphaIndex = -alphaIndex + sIndex;
      sIndex++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      dst[position] = (byte) alphaIndex;
      int nextPosition = position + 1;
      // With cPlus 0, as in every call here, outputLen is 0, so the loop writes one byte and
      // returns at once without reading decodeTable.
      if (position == outputLen) {
        // This String constructor takes each byte as the low eight bits of a char whose high byte
        // is the second argument, here 0.
        return new String(dst, 0);
      }
      // Each further byte is the previous value minus the next table entry, with sIndex walking
      // forward.
      alphaIndex = -table[sIndex] + alphaIndex;
      sIndex++;
      position = nextPosition;
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
   * RuntimeException return type lets callers write throw rethrow(x) so the compiler sees that
   * path end, though the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
