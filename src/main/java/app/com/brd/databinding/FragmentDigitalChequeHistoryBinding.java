/*
 * Binds the three child views of the digital cheque history layout, a date-filter image, a
 * RecyclerView and a TabLayout, to typed fields next to the ConstraintLayout root. Both inflate
 * overloads end in bind, which looks up each view by id and builds the binding only when all three
 * are found. When one is missing, bind gets a text prefix from decode and throws a
 * NullPointerException that ends with the missing view's resource name. decode maps a character
 * table through methods found by MethodLookup, whose names come from methodName. It then slices,
 * rotates, reverses and shifts the result, and sneakyThrow lets any Throwable escape unchecked.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import app.com.brd.R;

import app.reflect.IntHolder2;
import app.reflect.MethodLookup;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

public final class FragmentDigitalChequeHistoryBinding implements ViewBinding {
  /**
   * Step values that methodName adds, one per entry, after the first byte of a name.
   */
  private static final byte[] NAME_BYTES = {};

  /**
   * Every character here is mapped through a looked-up method before decode copies its slice.
   */
  private static char[] charTable = new char[]{};

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageDateFilter;

  @NonNull
  public final RecyclerView rvDigitalHistory;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so instances come only from bind after all three views are found.
   */
  private FragmentDigitalChequeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageDateFilter, @NonNull RecyclerView rvDigitalHistory,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.imageDateFilter = imageDateFilter;
    this.rvDigitalHistory = rvDigitalHistory;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalChequeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalChequeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand, so bind gets the layout root
    // itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_digital_cheque_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalChequeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view,
    // checked in field order.
    missingId: {
      id = R.id.image_date_filter;
      ShapeableImageView imageDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageDateFilter == null) {
        break missingId;
      }

      id = R.id.rvDigitalHistory;
      RecyclerView rvDigitalHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalHistory == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentDigitalChequeHistoryBinding((ConstraintLayout) rootView, imageDateFilter,
          rvDigitalHistory, tabLayout);
    }
    // getResourceName gives the full "package:type/entry" form, which makes the message name the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] decoded = new Object[1];
    // decode writes the message prefix into decoded[0], and the missing name is appended after it.
    decode(new int[]{}, new byte[]{}, false, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes a slice of the encoded character table into out[0].
  private static void decode(int[] params, byte[] flags, boolean reverse, Object[] out) {
    try {
      IntHolder2 index = new IntHolder2();
      // params holds offset, length, subtract amount and rotation, in that order.
      int offset = params[0];
      int length = params[1];
      int subtract = params[2];
      int rotation = params[3];
      char[] table = charTable;
      if (table != null) {
        int tableLength = table.length;
        char[] decodedTable = new char[tableLength];
        for (int i = 0; i < tableLength; i++) {
          char encoded = table[i];
          try {
            // A cached Method is reused when present; otherwise it is resolved and then invoked
            // statically with the character as an int, returning a Character.
            Object method = MethodLookup.get(848394456);
            if (method == null) {
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              method = MethodLookup.resolve(TextUtils.lastIndexOf("", '0') + 79,
                  5 - MotionEvent.axisFromString(""),
                  (char) (10755 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                  -1929568954, false, methodName((byte) 0, (byte) 0, (byte) 0),
                  new Class[]{int.class});
            }
            decodedTable[i] = (Character) ((Method) method).invoke(null, new Object[]{(int) encoded});
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            // Unwraps the reflective wrapper so the invoked method's own exception propagates.
            throw cause != null ? cause : e;
          }
        }
        table = decodedTable;
      }
      char[] chars = new char[length];
      // Takes length characters starting at offset from the mapped table.
      System.arraycopy(table, offset, chars, 0, length);
      if (flags != null) {
        char[] result = new char[length];
        index.value = 0;
        char previous = '\0';
        // Chained pass: each output character depends on the current input and the previous
        // output, starting from '\0'; flags[i] == 1 chooses the first two-argument method.
        while (index.value < length) {
          int position = index.value;
          char current = chars[index.value];
          try {
            Object method;
            if (flags[index.value] == 1) {
              method = MethodLookup.get(-712647920);
              if (method == null) {
                method = MethodLookup.resolve(TextUtils.indexOf("", "") + 484,
                    6 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (char) (33512 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 1810480782, false,
                    methodName((byte) 0, (byte) 2, (byte) 0), new Class[]{int.class, int.class});
              }
            } else {
              method = MethodLookup.get(2099920266);
              if (method == null) {
                method = MethodLookup.resolve(72 - TextUtils.indexOf("", ""),
                    6 - Color.argb(0, 0, 0, 0), (char) (TextUtils.getOffsetAfter("", 0) + 18001),
                    -1018800108, false, "", new Class[]{int.class, int.class});
              }
            }
            result[position] = (Character) ((Method) method)
                .invoke(null, new Object[]{(int) current, (int) previous});
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw cause != null ? cause : e;
          }
          // The chain feeds on output, so changing one input character alters everything after it.
          previous = result[index.value];
          try {
            // The loop relies on this call to advance index.value, since nothing else in the loop
            // increments it.
            Object method = MethodLookup.get(541561906);
            if (method == null) {
              float complexToFloat = TypedValue.complexToFloat(0);
              float maxVolume = AudioTrack.getMaxVolume();
              method = MethodLookup.resolve(TextUtils.indexOf("", '0', 0) + 461,
                  6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                  (char) (54380 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), -1641287252,
                  false, methodName((byte) 0, (byte) 1, (byte) 0),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, new Object[]{index, index});
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw cause != null ? cause : e;
          }
        }
        chars = result;
      }
      // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab", because the first
      // two characters move to positions 3 and 4.
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - rotation, rotation);
        System.arraycopy(copy, rotation, chars, 0, length - rotation);
      }
      if (reverse) {
        char[] reversed = new char[length];
        for (index.value = 0; index.value < length; index.value++) {
          reversed[index.value] = chars[length - index.value - 1];
        }
        chars = reversed;
      }
      // Lowers every character by params[2]; for example, 'd' with 3 becomes 'a'.
      if (subtract > 0) {
        for (index.value = 0; index.value < length; index.value++) {
          chars[index.value] = (char) (chars[index.value] - params[2]);
        }
      }
      out[0] = new String(chars);
    } catch (Throwable e) {
      // Rethrows any failure, checked ones included, without wrapping it.
      throw sneakyThrow(e);
    }
  }

  // Builds the name of a reflectively resolved method from NAME_BYTES.
  private static String methodName(byte seed, short start, byte offset) {
    byte[] data = NAME_BYTES;
    int last = seed * 3;
    int position = offset * 2 + 4;
    int value = 106 - start * 2;
    byte[] bytes = new byte[1 - last];
    int end = 0 - last;
    int i = 0;
    // With no data, the first value is shifted by end and reading starts one entry later.
    if (data == null) {
      value = end + value;
      position++;
    }
    while (true) {
      bytes[i] = (byte) value;
      if (i == end) {
        // This constructor uses each byte as the low eight bits of a char whose high byte is zero.
        return new String(bytes, 0);
      }
      i++;
      value += data[position];
      position++;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
