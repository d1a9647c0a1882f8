/*
 * Connects a layout's root view and four child views (two text views and two image views) to final
 * fields, either by inflating the layout resource or by wrapping a view that already exists. The
 * one-argument inflate calls the three-argument inflate, which inflates the layout, adds it to the
 * parent if asked, and then calls bind. bind looks up each child by id in a fixed order. On the
 * first missing child it builds an exception message from decodeString's output plus that id's
 * resource name. decodeString and decodeName resolve helper methods by reflection through
 * MethodLookup and pass results back through a one-element array, while several static counters
 * shared by every method are updated modulo 128.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Implements ViewBinding, so callers reach the inflated tree through getRoot and each child
 * through its public final field.
 */
public final class ComponentP2mUblContactBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lblSchedule;

  @NonNull
  public final AppCompatTextView lblUblWebsite;

  @NonNull
  public final AppCompatImageView logoRaast;

  @NonNull
  public final AppCompatImageView logoUbl;

  private ComponentP2mUblContactBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView lblSchedule, @NonNull final AppCompatTextView lblUblWebsite,
      @NonNull final AppCompatImageView logoRaast, @NonNull final AppCompatImageView logoUbl) {
    this.rootView = rootView;
    this.lblSchedule = lblSchedule;
    this.lblUblWebsite = lblUblWebsite;
    this.logoRaast = logoRaast;
    this.logoUbl = logoUbl;
  }

  /**
   * Returns the stored root while updating the shared counters. Starting from the initial values
   * in the static block, a first call sets frameIndex to 101 and then to 3.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    frameIndex = (frameState + 101) % 128;
    ConstraintLayout unwrappedRootView = this.rootView;
    if (frameIndex % 2 == 0) {
      int trap = 49 / 0;
    }
    frameIndex = (frameState + 3) % 128;
    if (frameIndex % 2 == 0) {
      throw null;
    }
    return unwrappedRootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains all four child ids. Otherwise the
   * cast at construction throws ClassCastException, or the missing-id path throws
   * NullPointerException.
   */
  @NonNull
  public static ComponentP2mUblContactBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup leaves the failing id in id and breaks out of this labelled block, so the
    // code after the block can name the first child that could not be found.
    missingId: {
      id = R.id.lbl_schedule;
      AppCompatTextView lblSchedule = ViewBindings.findChildViewById(rootView, id);
      if (lblSchedule == null) {
        break missingId;
      }
      frameIndex = (frameState + 83) % 128;

      id = R.id.lbl_ubl_website;
      AppCompatTextView lblUblWebsite = ViewBindings.findChildViewById(rootView, id);
      if (lblUblWebsite == null) {
        break missingId;
      }

      id = R.id.logo_raast;
      AppCompatImageView logoRaast = ViewBindings.findChildViewById(rootView, id);
      if (logoRaast == null) {
        break missingId;
      }

      id = R.id.logo_ubl;
      AppCompatImageView logoUbl = ViewBindings.findChildViewById(rootView, id);
      if (logoUbl == null) {
        break missingId;
      }

      ComponentP2mUblContactBinding binding = new ComponentP2mUblContactBinding((ConstraintLayout) rootView,
          lblSchedule, lblUblWebsite, logoRaast, logoUbl);
      frameState = (frameIndex + 69) % 128;
      return binding;
    }
    // getResourceName gives the id in package:type/entry form, which becomes the variable part of
    // the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    final Object[] decoded = new Object[1];
    // For any touch slop below 256, the right shift gives 0, so arg is 127. The null details and
    // mappedArray are safe here because useBytes is true, so decodeString reads only the offsets
    // array.
    decodeString(new byte[] {}, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), null, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }
  /**
   * Source characters that decodeString maps one by one through a reflected method before it
   * indexes into them; the array itself is never changed.
   */
  private static char[] charTable;
  private static int loopCounterB;
  /**
   * frameIndex and frameState are counters kept in the range 0 to 127 by the modulo steps in bind,
   * getRoot and both inflate methods.
   */
  private static int frameIndex;
  /**
   * useBytes and useChars choose which index array decodeString reads; useBytes is tested first,
   * so it wins when both are true.
   */
  private static boolean useBytes;
  private static int frameState;
  private static boolean useChars;
  /**
   * Passed to a reflected method whose integer result is the key that decodeString subtracts from
   * every output character.
   */
  private static int shiftKey;
  private static final byte[] sourceBytes;
  private static final int keySeed;
  private static int loopCounterA;

  // Decodes a string from charTable, indexed in reverse by offsets, details or mappedArray.
  private static void decodeString(byte[] offsets, int[] mappedArray, int arg, char[] details, Object[] output) {
    // Everything is wrapped so that any Throwable, including checked ones raised through
    // Method.invoke, leaves through rethrow without a throws clause.
    try {
      // The same pair object is handed to the reflected call inside the offsets and details loops;
      // those loops have no increment of their own, so they finish only through that call updating
      // pair.index.
      IntPair pair = new IntPair();
      char[] decodedData = charTable;
      Throwable thrown;

      decode: {
        // When charTable is set, each character is replaced by the Character returned from the
        // method cached under 884647761, and the result goes into a fresh array.
        if (decodedData != null) {
          int step = loopCounterA + 17;
          loopCounterB = step % 128;
          int length = decodedData.length;
          char[] mapped = new char[length];
          int index = 0;
          while (index < length) {
            int branch = loopCounterB + 125;
            loopCounterA = branch % 128;
            if (branch % 2 == 0) {
              char value;
              try {
                Object[] arguments = {(int) decodedData[index]};
                // A cache hit skips resolution. On a miss, the method is resolved from computed
                // integers, a key and a single int parameter type, then invoked with a null
                // target, so it must be static.
                Object method = MethodLookup.findCached(884647761);
                if (method == null) {
                  int first = 48 - View.combineMeasuredStates(0, 0);
                  int second = TextUtils.indexOf("", '0') + 7;
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  method = MethodLookup.resolve(first, second,
                      (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), -1965636913, false, "",
                      new Class[] {int.class});
                }
                value = (Character) ((Method) method).invoke(null, arguments);
              } catch (Throwable caught) {
                thrown = caught;
                break decode;
              }
              mapped[index] = value;
              index %= 1;
              continue;
            }
            char value;
            try {
              Object[] arguments = {(int) decodedData[index]};
              Object method = MethodLookup.findCached(884647761);
              if (method == null) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                method = MethodLookup.resolve((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 48,
                    6 - View.resolveSize(0, 0), (char) Color.argb(0, 0, 0, 0), -1965636913, false, "",
                    new Class[] {int.class});
              }
              value = (Character) ((Method) method).invoke(null, arguments);
            } catch (Throwable caught) {
              thrown = caught;
              break decode;
            }
            mapped[index] = value;
            index++;
          }
          loopCounterB = (loopCounterA + 71) % 128;
          // Later steps index the mapped copy, not charTable.
          decodedData = mapped;
        }

        int key;
        try {
          Object[] arguments = {shiftKey};
          // The key comes from the method cached under -527748713, called with shiftKey and
          // unboxed from Integer.
          Object method = MethodLookup.findCached(-527748713);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int first = 536 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
            char third = (char) View.combineMeasuredStates(0, 0);
            byte b = (byte) -1;
            byte b1 = (byte) -b;
            // The decodeName arguments are -1, 1 and 0. A codePoint of 0 gives a one-character
            // name, and sourceBytes is never read.
            method = MethodLookup.resolve(first, second, third, 1592218633, false, decodeName(b, b1, (byte) (b1 - 1)),
                new Class[] {int.class});
          }
          key = (Integer) ((Method) method).invoke(null, arguments);
        } catch (Throwable caught) {
          thrown = caught;
          break decode;
        }

        // Output is built in reverse: result[i] reads decodedData[offsets[len-1-i] + arg] and
        // subtracts key, and the char cast wraps modulo 65536. For example, offsets {2, 5} with
        // arg 1 read decodedData[6] and then decodedData[3].
        if (useBytes) {
          pair.length = offsets.length;
          char[] result = new char[pair.length];
          pair.index = 0;
          while (pair.index < pair.length) {
            loopCounterB = (loopCounterA + 117) % 128;
            result[pair.index] = (char) (decodedData[offsets[pair.length - 1 - pair.index] + arg] - key);
            try {
              Object[] arguments = {pair, pair};
              Object method = MethodLookup.findCached(-986271398);
              if (method == null) {
                int first = 296 - TextUtils.getOffsetAfter("", 0);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int second = 6 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                char third = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                byte b = (byte) -1;
                byte b1 = (byte) (b + 1);
                method = MethodLookup.resolve(first, second, third, 2069550276, false, decodeName(b, b1, (byte) b1),
                    new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, arguments);
            } catch (Throwable caught) {
              thrown = caught;
              break decode;
            }
          }

          output[0] = new String(result);
          return;
        }

        // Same reversed walk over details, but arg is subtracted from each index instead of added.
        if (useChars) {
          loopCounterB = (loopCounterA + 115) % 128;
          pair.length = details.length;
          char[] result = new char[pair.length];
          pair.index = 0;
          while (pair.index < pair.length) {
            result[pair.index] = (char) (decodedData[details[pair.length - 1 - pair.index] - arg] - key);
            try {
              Object[] arguments = {pair, pair};
              Object method = MethodLookup.findCached(-986271398);
              if (method == null) {
                long elapsed = SystemClock.elapsedRealtime();
                int first = 297 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
                float pointLength = PointF.length(0.0F, 0.0F);
                char third = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                byte b = (byte) -1;
                byte b1 = (byte) (b + 1);
                method = MethodLookup.resolve(first, second, third, 2069550276, false, decodeName(b, b1, (byte) b1),
                    new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, arguments);
            } catch (Throwable caught) {
              thrown = caught;
              break decode;
            }
          }

          output[0] = new String(result);
          return;
        }

        // Fallback when neither flag is set: same reversed walk over mappedArray, subtracting arg,
        // and here the index is advanced directly.
        pair.length = mappedArray.length;
        char[] result = new char[pair.length];
        pair.index = 0;
        while (pair.index < pair.length) {
          result[pair.index] = (char) (decodedData[mappedArray[pair.length - 1 - pair.index] - arg] - key);
          ++pair.index;
        }

        output[0] = new String(result);
        return;
      }
      // thrown is set only by the catch blocks. Method.invoke wraps a target's own exception in
      // InvocationTargetException, so its cause is thrown in preference to the wrapper.
      Throwable cause = thrown.getCause();
      if (cause != null) {
        throw cause;
      }
      throw thrown;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a member name for the reflective lookups from sourceBytes.
  private static String decodeName(short l, int supplementaryCodePointCount, int codePoint) {
    // First output byte is 116 minus four times supplementaryCodePointCount. Each later byte
    // subtracts the next sourceBytes entry, starting at index l + 5, from the running value.
    int duplicateEndIndex = 116 + (- (supplementaryCodePointCount * 4));
    int startIndex = l + 4;
    int codePointCount = - (codePoint * 2);
    byte[] array = sourceBytes;
    // The output holds -2 * codePoint + 1 bytes, so codePoint must be zero or negative.
    byte[] newarray = new byte[0 + codePointCount + 1];
    int i = 0;
    if (array == null) {
      duplicateEndIndex = -duplicateEndIndex + codePointCount;
    }

    while (true) {
      newarray[i] = (byte) duplicateEndIndex;
      startIndex += 1;

      // The check comes after the write, so exactly codePointCount + 1 bytes are filled. The
      // String(byte[], int) constructor with high byte 0 turns each byte into a character equal to
      // its unsigned value.
      if (i == codePointCount)
        return new String(newarray, 0);
      duplicateEndIndex = -array[startIndex] + duplicateEndIndex;
      i++;
    }
  }

  /**
   * Inflates with no parent and without attaching, then returns the result of the three-argument
   * form.
   */
  @NonNull
  public static ComponentP2mUblContactBinding inflate(@NonNull final LayoutInflater inflater) {
    frameState = (frameIndex + 23) % 128;
    ComponentP2mUblContactBinding defaultInstance = inflate(inflater, null, false);
    frameIndex = (frameState + 37) % 128;
    if (frameIndex % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return defaultInstance;
  }

  @NonNull
  public static ComponentP2mUblContactBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The layout is always inflated unattached and, if requested, added by hand. With attachToRoot
    // true, root must not be null or addView throws NullPointerException.
    final View root2 = inflater.inflate(R.layout.component_p2m_ubl_contact, root, false);
    if (attachToRoot) {
      root.addView(root2);
      frameIndex = (frameState + 87) % 128;
    }
    ComponentP2mUblContactBinding result = bind(root2);
    frameState = (frameIndex + 113) % 128;
    if (frameState % 2 != 0) {
      int trap = 84 / 0;
    }
    return result;
  }

  static {
    // Sets the starting counter values and flags that every later modulo-128 step and both decoder
    // paths depend on.
    sourceBytes = new byte[] {};
    keySeed = 220;
    loopCounterB = 0;
    loopCounterA = 1;
    frameState = 0;
    frameIndex = 1;
    charTable = new char[] {};
    shiftKey = 2083946265;
    useChars = true;
    useBytes = true;
  }

  /**
   * The unchecked cast to T lets any Throwable be thrown from a method that declares none. Callers
   * write throw rethrow(...) so the compiler sees the path end, though rethrow never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
