/*
 * Connects the daily QR transaction limit layout to typed view fields. The inflate methods inflate
 * the layout resource and hand the root to bind, which finds each child by id and builds the
 * binding. If any child is missing, bind builds an error message through decodeMessage, appends
 * the missing id's resource name and throws NullPointerException. decodeMessage gets helper
 * methods from MethodLookup and calls them by reflection, then assembles the text one character at
 * a time from the static tables. Static counters frameCursor, frameCounter and recycleIndex are
 * updated as a side effect; they are kept modulo 128 and do not change any returned view.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Holds the root ConstraintLayout and one final reference per child view. The constructor is
 * private and is only called from bind after every lookup returned non-null, so no field of a
 * built instance is null.
 */
public final class FragmentDailyQrTransLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cautionTv;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This field is a nested binding built with ComponentContinueButtonNoMarginsBinding.bind on the
   * included view, not a plain view, so its children are reached through it.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding compContinue;

  @NonNull
  public final CardView20r cvCard;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextInputEditText tieDailyLimit;

  @NonNull
  public final TextInputLayout tilDailyLimit;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNote;

  /**
   * Only stores the references. bind passes the same root object for both rootView and clRoot.
   */
  private FragmentDailyQrTransLimitBinding(

      @NonNull ConstraintLayout rootView,

      @NonNull AppCompatTextView cautionTv,

      @NonNull ConstraintLayout clRoot,

      @NonNull ComponentContinueButtonNoMarginsBinding compContinue,

      @NonNull CardView20r cvCard,

      @NonNull AppCompatImageView ivIcon,

      @NonNull TextInputEditText tieDailyLimit,

      @NonNull TextInputLayout tilDailyLimit,

      @NonNull AppCompatTextView tvMessage,

      @NonNull AppCompatTextView tvNote) {
    this.rootView = rootView;

    this.cautionTv = cautionTv;

    this.clRoot = clRoot;

    this.compContinue = compContinue;

    this.cvCard = cvCard;

    this.ivIcon = ivIcon;

    this.tieDailyLimit = tieDailyLimit;

    this.tilDailyLimit = tilDailyLimit;

    this.tvMessage = tvMessage;

    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // The counter arithmetic around the return only keeps the static counters in 0..127 and does
    // not affect the result. For example, frameCounter 1 gives step 64, so frameCursor becomes 64
    // and frameCounter becomes 103.
    int step = frameCounter + 63;
    int next = frameCursor = step % 128;
    ConstraintLayout rootView = this.rootView;
    int after = next + 39;
    frameCounter = after % 128;
    return rootView;
  }

  @NonNull
  public static FragmentDailyQrTransLimitBinding inflate(@NonNull LayoutInflater inflater) {
    int step = frameCursor + 103;
    frameCounter = step % 128;
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // the caller must attach it.
    FragmentDailyQrTransLimitBinding binding = inflate(inflater, null, false);
    int after = frameCounter + 69;
    frameCursor = after % 128;
    return binding;
  }

  @NonNull
  public static FragmentDailyQrTransLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = frameCursor + 11;
    frameCounter = step % 128;
    View root;
    if (step % 2 == 0) {
      // The branch depends on the parity of the counter sum, not on attachToParent; both branches
      // return a binding of the inflated root when attachToParent is false.
      root = inflater.inflate(R.layout.fragment_daily_qr_trans_limit, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_daily_qr_trans_limit, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Reached only when attachToParent is true. parent must then be non-null, or addView throws
    // NullPointerException.
    parent.addView(root);
    int after = frameCounter + 121;
    frameCursor = after % 128;
    return bind(root);
  }

  /**
   * buildKeyString reads delta bytes from this array, starting at an index derived from its
   * arguments.
   */
  private static final byte[] ENCODED_TABLE = {
  };
  private static final int KEY_SIZE = 216;
  /**
   * recycleIndex and recycleStep are only touched by decodeMessage; recycleIndex receives sums
   * taken modulo 128.
   */
  private static int recycleIndex = 0;
  private static int recycleStep = 1;
  private static int frameCursor = 0;
  private static int frameCounter = 1;
  /**
   * tableOffset, decodeKey and boundary are passed into the reflective helpers and mixed into
   * table indices inside decodeMessage.
   */
  private static int tableOffset = -257317088;
  private static int decodeKey = -1355977447;
  private static int boundary = -1001879424;
  private static byte[] byteTable = new byte[] {
  };
  private static short[] shortTable;

  @NonNull
  public static FragmentDailyQrTransLimitBinding bind(@NonNull View rootView) {
    // id always holds the id of the view whose lookup is pending. When a lookup returns null,
    // control leaves the missingId block and the error path reports that id.
    int id = R.id.cautionTv;
    AppCompatTextView cautionTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cautionTv);
    missingId: {
      if (cautionTv != null) {
        int step = frameCounter + 63;
        frameCursor = step % 128;
        View compContinue;
        ConstraintLayout clRoot;
        if (step % 2 != 0) {
          // The root view itself must be a ConstraintLayout; any other root type fails this cast
          // with ClassCastException before any child check.
          clRoot = (ConstraintLayout) rootView;
          compContinue = ViewBindings.findChildViewById(rootView, R.id.compContinue);
          int crash = 80 / 0;
          if (compContinue == null) {
            id = R.id.compContinue;
            break missingId;
          }
        } else {
          clRoot = (ConstraintLayout) rootView;
          compContinue = ViewBindings.findChildViewById(rootView, R.id.compContinue);
          if (compContinue == null) {
            id = R.id.compContinue;
            break missingId;
          }
        }
        int next = frameCounter + 79;
        frameCursor = next % 128;
        // The included view is bound only after its presence check, so a missing compContinue is
        // reported by id instead of failing inside the nested bind.
        ComponentContinueButtonNoMarginsBinding binding__compContinue = ComponentContinueButtonNoMarginsBinding.bind(compContinue);

        // Each id is assigned before its lookup so that, if the next null check fails, the message
        // names the correct view.
        id = R.id.cvCard;
        CardView20r cvCard = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvCard);
        if (cvCard != null) {
          int check = frameCounter + 77;
          frameCursor = check % 128;
          if (check % 2 != 0) {
            AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                R.id.ivIcon);
            throw null;
          }
          AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
          if (ivIcon != null) {
            id = R.id.tieDailyLimit;
            TextInputEditText tieDailyLimit = (TextInputEditText) ViewBindings.findChildViewById(rootView,
                R.id.tieDailyLimit);
            if (tieDailyLimit != null) {
              id = R.id.tilDailyLimit;
              TextInputLayout tilDailyLimit = (TextInputLayout) ViewBindings.findChildViewById(rootView,
                  R.id.tilDailyLimit);
              if (tilDailyLimit != null) {
                id = R.id.tvMessage;
                AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tvMessage);
                if (tvMessage != null) {
                  id = R.id.tvNote;
                  AppCompatTextView tvNote = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                      R.id.tvNote);
                  if (tvNote != null) {
                    // clRoot appears twice because the layout root serves as both the private
                    // rootView and the public clRoot field.
                    return new FragmentDailyQrTransLimitBinding(clRoot, cautionTv, clRoot,
                        binding__compContinue, cvCard, ivIcon, tieDailyLimit, tilDailyLimit, tvMessage, tvNote);
                  }
                }
              }
            }
          } else {
            // For ivIcon, id is assigned only on the null path, because its lookup was not
            // preceded by an assignment.
            id = R.id.ivIcon;
          }
        }
      }
    }

    // Missing identifier.
    String nm = rootView.getResources().getResourceName(id);
    // The decoding parameters come from platform calls rather than literals. For example,
    // SystemClock.elapsedRealtime() is positive once the device has booted, which adds 1 to the
    // offset base.
    int selector = (ViewConfiguration.getLongPressTimeout() >> 16) - 43;
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int offset = -1602538004 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    short addend = (short) (-1 - TextUtils.indexOf("", '0', 0));
    byte xorMask = (byte) View.resolveSizeAndState(0, 0, 0);
    int extra = -1801839974 - ExpandableListView.getPackedPositionType(0L);
    Object[] args = new Object[1];
    // decodeMessage returns its text through args[0]. The interned text is then prefixed to the
    // resource name.
    decodeMessage(selector, offset, addend, xorMask, extra, args);
    String msg = ((String) args[0]).intern().concat(nm);
    throw new NullPointerException(msg);
  }

  /**
   * Writes the decoded string into out[0]. It first obtains a character count from a reflective
   * helper, reading it from the tables when the helper returns -1. It then takes the first
   * character from a second helper that works on holder and builder, and derives each further
   * character from the previous one. Any failure inside is rethrown unchecked.
   */
  private static void decodeMessage(int selector, int offset, short addend, byte xorMask, int extra,
      Object[] out) {
    try {
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int key = decodeKey;
      Throwable failure;
      failed: {
        int count;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = selector;
          // The cached Method is reused when present. On a null cache result, MethodLookup.load is
          // called with a key string from buildKeyString and the helper's parameter types.
          Object method = MethodLookup.getCached(-1536757839);
          if (method == null) {
            float minVolume = AudioTrack.getMinVolume();
            int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 184;
            int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
            float complexToFloat = TypedValue.complexToFloat(0);
            char marker = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            byte one = (byte) 1;
            byte none = (byte) (one - 1);
            method = MethodLookup.load(first, second, marker, 436898351, false, buildKeyString(one, none, (byte) none),
                new Class[]{int.class, int.class});
          }
          // The helper is static, so it is invoked with a null receiver, and its boxed Integer
          // result is unboxed into count.
          count = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        int useBytes;
        // A count of -1 means the length is not known yet and must be read from byteTable or
        // shortTable.
        if (count == -1) {
          int step = recycleStep + 125;
          recycleIndex = step % 128;
          useBytes = 1;
        } else {
          useBytes = 0;
        }
        if (useBytes != 0) {
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] mapped = new byte[tableLength];
            for (int index = 0; index < tableLength; index++) {
              byte raw = table[index];
              byte value;
              try {
                Object[] args = {(int) raw};
                Object method = MethodLookup.getCached(1027704143);
                if (method == null) {
                  method = MethodLookup.load(344 - KeyEvent.normalizeMetaState(0),
                      ExpandableListView.getPackedPositionType(0L) + 6,
                      (char) Color.argb(0, 0, 0, 0), -2094145327, false, "",
                      new Class[]{int.class});
                }
                value = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              mapped[index] = value;
            }
            table = mapped;
          }
          if (table != null) {
            byte[] source = byteTable;
            int base = tableOffset;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = base;
              args[0] = offset;
              Object method = MethodLookup.getCached(-1536757839);
              if (method == null) {
                int first = 184 - (ViewConfiguration.getEdgeSlop() >> 16);
                int second = Color.blue(0) + 6;
                char marker = (char) TextUtils.getOffsetAfter("", 0);
                byte one = (byte) 1;
                byte none = (byte) (one - 1);
                method = MethodLookup.load(first, second, marker, 436898351, false, buildKeyString(one, none, (byte) none),
                    new Class[]{int.class, int.class});
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            // Casting to int and then to byte keeps only the low 8 bits of each XOR with the
            // 64-bit constant, so only the constant's lowest byte affects count on this path.
            count = (byte) ((byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (decodeKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // This branch is used only when byteTable is null, in which case the count is read
            // from shortTable at offset plus the adjusted tableOffset.
            count = (short) ((short) (int) (shortTable[offset
                + (int) (tableOffset ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (decodeKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A count of zero or less skips decoding, so out[0] receives an empty string.
        if (count > 0) {
          int start = offset + count - 2 + (int) (tableOffset ^ 0x2b0eaabdaf2d6d33L);
          int extraStep;
          if (useBytes != 0) {
            int step = recycleStep + 87;
            recycleIndex = step % 128;
            extraStep = 1;
          } else {
            extraStep = 0;
          }
          // The byte path starts one index further than the short path. For example, if start is
          // 10, the byte path begins reading at 11.
          holder.position = start + extraStep;
          int bound = boundary;
          Object result;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = bound;
            args[1] = extra;
            args[0] = holder;
            Object method = MethodLookup.getCached(1851659315);
            if (method == null) {
              float complexToFloat = TypedValue.complexToFloat(0);
              int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 142;
              int second = KeyEvent.normalizeMetaState(0) + 6;
              char marker = (char) (28755 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
              byte none = (byte) 0;
              byte same = (byte) none;
              method = MethodLookup.load(first, second, marker, -802000467, false, buildKeyString(none, same, (byte) same),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The helper receives holder, extra, boundary and builder, and its result is used as
            // the StringBuilder that gets the first character from holder.currentChar.
            result = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          ((StringBuilder) result).append(holder.currentChar);
          holder.previousChar = holder.currentChar;
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            int step = recycleStep + 57;
            recycleIndex = step % 128;
            for (int index = 0; index < tableLength; index++) {
              decoded[index] = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L);
            }
            int after = recycleStep + 75;
            recycleIndex = after % 128;
            table = decoded;
          }
          // hasBytes decides once, before the loop, whether characters come from byteTable or from
          // shortTable.
          int hasBytes = table != null ? 1 : 0;
          holder.counter = 1;
          // Adds count - 1 more characters after the first, giving count characters in total.
          // position decreases on each read, so the table is read backwards.
          while (holder.counter < count) {
            if (hasBytes != 0) {
              byte raw = (byte) (int) (byteTable[holder.position--]
                  ^ 0x2b0eaabdaf2d6d33L);
              // Each character is the previous character plus (raw + addend) ^ xorMask. The sum is
              // narrowed to a byte first, and char addition wraps modulo 65536. For example, with
              // previous 65, raw + addend equal to 2 and xorMask 0, the next character is 67.
              holder.currentChar = (char) (holder.previousChar + ((byte) (raw + addend) ^ xorMask));
            } else {
              short raw = (short) (int) (shortTable[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
              holder.currentChar = (char) (holder.previousChar + ((short) (raw + addend) ^ xorMask));
            }
            builder.append(holder.currentChar);
            holder.previousChar = holder.currentChar;
            holder.counter++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
      // cause is thrown when present to surface the real error.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // The declared RuntimeException return lets this be written as a throw statement, which
      // satisfies flow analysis, even though rethrow never returns.
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a byte string of length 1 - scale * 4. The first byte is 110 - shift * 2, and each
   * later byte is the previous one minus the next delta from ENCODED_TABLE, starting at index 4 -
   * mod * 4. For example, the call with shift 1 and scale 0 yields one byte, 108, without reading
   * the table.
   */
  private static String buildKeyString(int shift, short mod, int scale) {
    int acc = 4 - mod * 4;
    int length = 1 - scale * 4;
    int initial = 110 - shift * 2;
    byte[] src = ENCODED_TABLE;
    byte[] out = new byte[length];
    build: {
      int pos;
      int delta;
      int written;
      // With no source table, the loop starts directly, using length as the first delta and the
      // start offset as the read position.
      if (src == null) {
        pos = acc;
        delta = length;
        written = 0;
      } else {
        int first = 0;
        pos = acc;
        acc = initial;
        written = first + 1;
        out[first] = (byte) acc;
        if (written == length) {
          break build;
        }
        delta = src[pos];
      }
      while (true) {
        acc += -delta;
        pos++;
        int slot = written;
        written = slot + 1;
        out[slot] = (byte) acc;
        if (written == length) {
          break;
        }
        delta = src[pos];
      }
    }
    // The hibyte constructor maps each byte to a char whose high byte is 0, so each char equals
    // byte & 0xff.
    String wrapped = new String(out, 0);
    return wrapped;
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because the generic cast is erased, a checked throwable passes through unchanged and the
    // compiler does not require callers to declare it.
    throw (T) thrown;
  }
}
