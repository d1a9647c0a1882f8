/*
 * Holds references to the views of one day item of the r_dp_day layout. The item is built either
 * by inflating the layout or by finding the children of an existing root in bind, and inflate
 * hands off to bind. bind looks up each child by id in turn. The first child that is missing stops
 * the lookup and is reported in a NullPointerException whose message prefix comes from
 * decodeString. decodeString builds that prefix by shifting characters, making reflective calls
 * for each character, rotating and optionally reversing, and buildName supplies name parts for
 * those reflective lookups. Static counters are stepped modulo 128 and are shared by all
 * instances.
 */
package com.veldarex.shared.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.CharScrambler;
import reflect.MethodLookup;

public final class RDpDayBinding implements ViewBinding {
  /**
   * Byte table that buildName reads only when it produces more than one byte; every caller here
   * asks for a single byte, so it is never indexed.
   */
  private static final byte[] nameBytes = new byte[]{};
  private static final int nameSeed = 47;
    /**
     * Counters kept in 0..127 by the modulo 128 steps; decodeState and decodeSeed change only
     * inside decodeString.
     */
    private static int decodeState = 0;
    private static int decodeSeed = 1;
    /**
     * Counters stepped by the binding methods and read only to pick branches; they never affect
     * which views are bound.
     */
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * Passed as the second argument of the reflective call made for each character in
     * decodeString, and never reassigned here.
     */
    private static int charKey = -1215772642;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView dayNameSelected;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final TextView dayNumberSelected;

  @NonNull
  public final MaterialCardView selectedDateView;

  @NonNull
  public final LinearLayout unselectedDateView;

  /**
   * Private, so instances come only from bind, after bind has found every view.
   */
  private RDpDayBinding(@NonNull RelativeLayout rootView, @NonNull TextView dayName,
      @NonNull TextView dayNameSelected, @NonNull TextView dayNumber,
      @NonNull TextView dayNumberSelected, @NonNull MaterialCardView selectedDateView,
      @NonNull LinearLayout unselectedDateView) {
    this.rootView = rootView;
    this.dayName = dayName;
    this.dayNameSelected = dayNameSelected;
    this.dayNumber = dayNumber;
    this.dayNumberSelected = dayNumberSelected;
    this.selectedDateView = selectedDateView;
    this.unselectedDateView = unselectedDateView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int i2 = branchSeed + 79;
    branchState = i2 % 128;
    if (i2 % 2 != 0) {
      getRootLayout();
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    return getRootLayout();
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    int seed = branchSeed;
    int i2 = seed + 7;
    branchState = i2 % 128;
    RelativeLayout layout = this.rootView;
    int i4 = seed + 113;
    branchState = i4 % 128;
    return layout;
  }

  @NonNull
  public static RDpDayBinding inflate(@NonNull LayoutInflater inflater) {
    int i2 = branchSeed + 13;
    branchState = i2 % 128;
    RDpDayBinding binding = inflate(inflater, (ViewGroup) null, false);
    int i4 = branchState + 123;
    branchSeed = i4 % 128;
    if (i4 % 2 == 0) {
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static RDpDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i2 = branchSeed + 77;
    branchState = i2 % 128;
    // Passing false lets the inflater use parent only to build layout params; attaching happens
    // below when attachToParent is set, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.r_dp_day, parent, false);
    if (attachToParent) {
      int i4 = branchSeed + 57;
      branchState = i4 % 128;
      parent.addView(root);
      int i6 = branchSeed + 125;
      branchState = i6 % 128;
    }
    // bind runs on the new root whether or not it was attached.
    RDpDayBinding binding = bind(root);
    int i8 = branchState + 55;
    branchSeed = i8 % 128;
    if (i8 % 2 == 0) {
      int i9 = 58 / 0;
    }
    return binding;
  }

  @NonNull
  public static RDpDayBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so the error below can name the missing view.
    int id = R.id.day_name;
    // Any lookup that returns null breaks out of this block and skips the constructor, so the code
    // after the block runs only for a missing view, with id naming that view.
    missingId: {
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }
      int i2 = branchState + 5;
      branchSeed = i2 % 128;
      id = R.id.day_name_selected;
      TextView dayNameSelected = ViewBindings.findChildViewById(rootView, id);
      if (dayNameSelected == null) {
        break missingId;
      }

      id = R.id.day_number;
      TextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }
      int i4 = branchState + 81;
      branchSeed = i4 % 128;
      if (i4 % 2 == 0) {
        ViewBindings.findChildViewById(rootView, R.id.day_number_selected);
        Object obj = null;
        obj.hashCode();
        throw null;
      }

      id = R.id.day_number_selected;
      TextView dayNumberSelected = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberSelected == null) {
        break missingId;
      }

      id = R.id.selected_date_view;
      MaterialCardView selectedDateView = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateView == null) {
        break missingId;
      }

      id = R.id.unselected_date_view;
      LinearLayout unselectedDateView = ViewBindings.findChildViewById(rootView, id);
      if (unselectedDateView == null) {
        break missingId;
      }

      return new RDpDayBinding((RelativeLayout) rootView, dayName, dayNameSelected, dayNumber,
          dayNumberSelected, selectedDateView, unselectedDateView);
    }
    // getResourceName returns the full package:type/entry name of the missing id, and that name is
    // appended to the decoded prefix.
    String resourceName = rootView.getResources().getResourceName(id);
    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    // offset is 144 plus the sign (-1, 0 or 1) of the packed group position.
    int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 144;
    char[] encoded = {};
    // length is 31 plus the window touch slop shifted right by 8.
    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 31;
    float minVolume = AudioTrack.getMinVolume();
    // rotation is 6 plus the sign of the minimum track volume.
    int rotation = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
    Object[] result = new Object[1];
    // decodeString returns nothing, so its result comes back in result[0] and is cast to String
    // below.
    decodeString(offset, encoded, length, rotation, true, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    NullPointerException npe = new NullPointerException(message);
    throw npe;
  }

  /**
   * Builds a string of length characters in out[0]. Each source character plus offset is replaced
   * by the result of a reflective static call that takes it and charKey. The array is then rotated
   * left by rotation and reversed if reverse is set. Any failure is thrown on unchecked through
   * rethrow.
   */
  private static void decodeString(int offset, char[] source, int length, int rotation,
      boolean reverse, Object[] out) {
    try {
      CharScrambler scrambler = new CharScrambler();
      char[] chars = new char[length];
      scrambler.index = 0;
      // Nothing in this loop body increments index except the second reflective call, which
      // receives the scrambler, so the loop ends only if that call advances it.
      while (scrambler.index < length) {
        scrambler.current = source[scrambler.index];
        chars[scrambler.index] = (char) (offset + scrambler.current);
        int position = scrambler.index;
        char value = chars[position];
        int key = charKey;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) value;
          // Resolved Method objects are cached under fixed ids; resolve runs only when the cache
          // misses, using name parts from buildName and a parameter list of two ints.
          Object method = MethodLookup.getCached(590080652);
          if (method == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int nameOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 447;
            int nameLength = 5 - TextUtils.indexOf("", '0', 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char nameKey = (char) (59492 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            byte zero = (byte) 0;
            byte factor = (byte) zero;
            method = MethodLookup.resolve(nameOffset, nameLength, nameKey, -1656254702, false,
                buildName(zero, factor, (byte) factor), new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          // Reflection wraps an exception thrown by the target in InvocationTargetException, so
          // throwing its cause brings up the original error; a throwable with no cause is thrown
          // as it is.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // The character from the reflective call replaces the shifted one at the same position.
        chars[position] = charValue;
        try {
          // The same scrambler is passed as both arguments.
          Object[] args = {scrambler, scrambler};
          Object method = MethodLookup.getCached(-490233314);
          if (method == null) {
            int nameOffset = View.resolveSizeAndState(0, 0, 0) + 508;
            int nameLength = 3 - (ViewConfiguration.getPressedStateDuration() >> 16);
            char nameKey = (char) (22441 - (ViewConfiguration.getTouchSlop() >> 8));
            byte zero = (byte) 0;
            byte factor = (byte) zero;
            method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1554761600, false,
                buildName(zero, factor, (byte) (factor + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // This rotates left by shift: for length 5, shift 2 and chars abcde, copy[0..1] goes to
      // chars[3..4] and copy[2..4] goes to chars[0..2], giving cdeab. shift must not exceed
      // length, or arraycopy throws IndexOutOfBoundsException.
      if (rotation > 0) {
        int i7 = decodeSeed + 113;
        decodeState = i7 % 128;
        scrambler.shift = rotation;
        // A copy is needed because reading from and writing to chars in place would overwrite
        // characters before they are moved.
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - scrambler.shift, scrambler.shift);
        System.arraycopy(copy, scrambler.shift, chars, 0, length - scrambler.shift);
      }
      // reversed[i] takes chars[length - 1 - i], so cdeab becomes baedc; as in the first loop,
      // index moves only through the reflective call.
      if (reverse) {
        char[] reversed = new char[length];
        scrambler.index = 0;
        int i9 = decodeState + 81;
        decodeSeed = i9 % 128;
        while (scrambler.index < length) {
          reversed[scrambler.index] = chars[length - scrambler.index - 1];
          try {
            Object[] args = {scrambler, scrambler};
            Object method = MethodLookup.getCached(-490233314);
            if (method == null) {
              int nameOffset = 508 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
              int nameLength = 3 - (ViewConfiguration.getPressedStateDuration() >> 16);
              float pointLength = PointF.length(0.0F, 0.0F);
              char nameKey = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 22441);
              byte zero = (byte) 0;
              byte factor = (byte) zero;
              method = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1554761600, false,
                  buildName(zero, factor, (byte) (factor + 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
        }
        chars = reversed;
      }
      // The finished array becomes the result seen by the caller in out[0].
      out[0] = new String(chars);
    } catch (Throwable th2) {
      throw rethrow(th2);
    }
  }

  /**
   * Produces 1 - 3 * lengthFactor bytes. The first byte is 99 - seed, and each later byte adds the
   * next table byte, starting at position 4 - 4 * tableOffset. The bytes become chars with a zero
   * high byte. The callers pass lengthFactor 0, so one byte is written and the loop returns before
   * reading the table.
   */
  private static String buildName(int tableOffset, byte lengthFactor, int seed) {
    int value = 99 - seed;
    byte[] table = nameBytes;
    int position = 4 - tableOffset * 4;
    int scaled = lengthFactor * 3;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    // With no table, value also gains the start position, and position moves on by one.
    if (table == null) {
      int next = position;
      next++;
      index = 0;
      value = position + value;
      position = next;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      if (index == last) {
        return new String(result, 0);
      }
      index++;
      byte step = table[position];
      position++;
      value = step + value;
    }
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves this method
    // unchanged; the RuntimeException return type lets callers write throw rethrow(...) so the
    // compiler sees the path end.
    throw (T) thrown;
  }
}
