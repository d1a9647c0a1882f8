/*
 * Binds the views of one list item layout (a toggle switch, a card, an image and two text views)
 * and holds them in final fields. The inflate methods always inflate without attaching, add the
 * root to the parent only if asked, and then hand the root to bind. bind looks up each child by id
 * in a fixed order and stops at the first one that is missing. In that case decode builds a
 * message prefix, using methods resolved by reflection and the static encoded tables, and bind
 * throws a NullPointerException made of that prefix followed by the missing view's resource name.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class ItemDebitCardChannelManagementBinding implements ViewBinding {
  /**
   * Character table read by decode only when encodedBytes is null; it is indexed backward from the
   * shared index.
   */
  private static short[] encodedShorts;

  /**
   * Per-character deltas that buildName subtracts after the first byte; both callers ask for
   * one-byte names, so they are never read there.
   */
  private static final byte[] nameDeltas = {};

  /**
   * Masked with 5 to give the valueSeed that decode passes to buildName.
   */
  private static final int nameSeed = 179;

  /**
   * Keys are passed as raw ints to the resolved methods; in arithmetic they are first XORed with
   * the shared long constant and cut to int.
   */
  private static int offsetKey = -1889611971;

  private static int lengthKey = -1355977386;

  private static int appendKey = -702647052;

  /**
   * Holds a non-null empty array, so decode takes its byte-table branches rather than the
   * short-table ones.
   */
  private static byte[] encodedBytes = new byte[]{};

  /**
   * The inflated layout root that getRoot returns; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat btnToggle;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView transactionDetail;

  @NonNull
  public final TextView transactionType;

  /**
   * Only bind calls this constructor, and only after it has found every child view.
   */
  private ItemDebitCardChannelManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat btnToggle, @NonNull CardView20r card, @NonNull ImageView img,
      @NonNull TextView transactionDetail, @NonNull TextView transactionType) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
    this.card = card;
    this.img = img;
    this.transactionDetail = transactionDetail;
    this.transactionType = transactionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebitCardChannelManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebitCardChannelManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and attached separately below, so passing true
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_debit_card_channel_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebitCardChannelManagementBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break the error path knows which view was missing.
    int id;
    // A break from this labeled block skips the return and falls through to the exception path.
    missingId: {
      id = R.id.btn_toggle;
      SwitchCompat btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.card;
      CardView20r card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.transaction_detail;
      TextView transactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetail == null) {
        break missingId;
      }

      id = R.id.transaction_type;
      TextView transactionType = ViewBindings.findChildViewById(rootView, id);
      if (transactionType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemDebitCardChannelManagementBinding((ConstraintLayout) rootView, btnToggle, card,
          img, transactionDetail, transactionType);
    }
    // getResourceName returns the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // These seeds combine fixed constants with shifted platform values and are passed to decode
    // unchanged.
    int lengthSeed = -102 - (ViewConfiguration.getTouchSlop() >> 8);
    int offsetSeed = -544449039 - MotionEvent.axisFromString("");
    short shift = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
    byte mask = (byte) KeyEvent.normalizeMetaState(0);
    int appendSeed = -2033391994 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    // One-element array used as an out-parameter; decode stores the built string in slot 0.
    Object[] result = new Object[1];
    decode(lengthSeed, offsetSeed, shift, mask, appendSeed, result);
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Rebuilds an encoded string with the help of reflectively resolved methods.
  private static void decode(int lengthSeed, int offsetSeed, short shift, byte mask, int appendSeed,
      Object[] result) {
    // Every throwable raised below reaches rethrow, so checked exceptions leave this method
    // undeclared.
    try {
      // The holder's index, count, current and previous fields are shared between this loop and
      // the reflectively invoked append method.
      PositionHolder state = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int lengthKeyValue = lengthKey;
      Throwable failure;
      // Any failed reflective call records its throwable and breaks out of this block to be
      // unwrapped below.
      failed: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKeyValue;
          args[0] = lengthSeed;
          // The method is looked up by key first; if none is found, it is resolved with derived
          // arguments and a name from buildName, then invoked statically with a null receiver.
          Object method = MethodLookup.find(-1536757839);
          if (method == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 183;
            int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
            char third = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            byte nameStart = (byte) (nameSeed & 5);
            byte nameEnd = (byte) (nameStart - 1);
            method = MethodLookup.resolve(first, second, third, 436898351, false,
                buildName(nameStart, nameEnd, (byte) nameEnd), new Class[]{int.class, int.class});
          }
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        int extra;
        // A length of -1 means the real length must be read from the table, and extra then moves
        // the start index by one.
        if (length == -1) {
          extra = 1;
        } else {
          extra = 0;
        }
        if (extra != 0) {
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            for (int index = 0; index < count; index++) {
              byte value = bytes[index];
              byte convertedValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.find(1027704143);
                if (method == null) {
                  int first = Drawable.resolveOpacity(0, 0) + 344;
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  method = MethodLookup.resolve(first,
                      (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5,
                      (char) (android.os.Process.myTid() >> 22), -2094145327, false, "",
                      new Class[]{int.class});
                }
                convertedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              converted[index] = convertedValue;
            }
            bytes = converted;
          }
          if (bytes != null) {
            byte[] source = encodedBytes;
            int offsetKeyValue = offsetKey;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = offsetKeyValue;
              args[0] = offsetSeed;
              Object method = MethodLookup.find(-1536757839);
              if (method == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int first = 185 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                float minVolume = AudioTrack.getMinVolume();
                int second = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char third = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                byte nameStart = (byte) (nameSeed & 5);
                byte nameEnd = (byte) (nameStart - 1);
                method = MethodLookup.resolve(first, second, third, 436898351, false,
                    buildName(nameStart, nameEnd, (byte) nameEnd), new Class[]{int.class, int.class});
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            // The length becomes the table byte at the returned position, unmasked with the
            // constant, plus the unmasked length key, narrowed to a byte.
            length = (byte) ((byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            length = (short) ((short) (int) (encodedShorts[offsetSeed
                + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A length of zero or less leaves the builder empty, so the message is just the resource
        // name.
        if (length > 0) {
          // Characters are read backward from this start; for example, offsetSeed 10, length 3, a
          // key term of 0 and extra 0 give index 11, so the reads are at 11 and then 10.
          state.index = offsetSeed + length - 2 + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L) + extra;
          int appendKeyValue = appendKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = appendKeyValue;
            args[1] = appendSeed;
            args[0] = state;
            Object method = MethodLookup.find(1851659315);
            if (method == null) {
              int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 142;
              int second = View.MeasureSpec.getMode(0) + 6;
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              char third = (char) (28755
                  - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
              byte nameStart = (byte) 0;
              byte nameEnd = (byte) nameStart;
              method = MethodLookup.resolve(first, second, third, -802000467, false,
                  buildName(nameStart, nameEnd, (byte) nameEnd),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The reflected method gets the state, seed, key and builder, and its return value is
            // used as the builder; state.current then supplies the first character.
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          ((StringBuilder) appended).append(state.current);
          // Characters are delta-encoded: each new one is previous plus ((value + shift) ^ mask),
          // so previous 97, value 2, shift 0 and mask 0 give 99.
          state.previous = state.current;
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            for (int index = 0; index < count; index++) {
              converted[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
            }
            bytes = converted;
          }
          // Picks the byte table when it exists; otherwise the short table is used.
          int useBytes = bytes != null ? 1 : 0;
          state.count = 1;
          // The count starts at 1 because the first character is already appended, so the loop
          // adds length - 1 more characters.
          while (state.count < length) {
            if (useBytes != 0) {
              // The post-decrement makes the reads walk backward through the table.
              byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x2b0eaabdaf2d6d33L);
              state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
            } else {
              short value = (short) (int) (encodedShorts[state.index--] ^ 0x2b0eaabdaf2d6d33L);
              state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.count++;
          }
        }
        result[0] = builder.toString();
        return;
      }
      // Method.invoke wraps errors in InvocationTargetException, so the cause is thrown when
      // present so that the underlying error surfaces.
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
   * Builds size = 1 - 2*sizeSeed bytes, starting from 110 - 2*valueSeed and subtracting successive
   * deltas; both callers pass sizeSeed 0, so size is 1 and one byte is stored before the method
   * returns.
   */
  private static String buildName(short valueSeed, byte sizeSeed, int positionSeed) {
    int position = 4 - positionSeed * 4;
    int value = 110 - valueSeed * 2;
    int size = 1 - sizeSeed * 2;
    byte[] deltas = nameDeltas;
    byte[] chars = new byte[size];
    int index;
    if (deltas == null) {
      value = position + -value;
      position++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      chars[index] = (byte) value;
      if (next == size) {
        // With a high byte of 0, each byte b becomes the char (b & 0xff).
        return new String(chars, 0);
      }
      value += -deltas[position];
      position++;
      index = next;
    }
  }

  /**
   * The cast to the type variable is erased, so any throwable, checked ones included, is thrown
   * undeclared; the return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
