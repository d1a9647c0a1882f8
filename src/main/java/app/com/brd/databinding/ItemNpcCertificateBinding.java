/*
 * Binds the views of the item_npc_certificate layout to typed fields. inflate inflates the layout
 * and hands its root to bind, which looks up thirteen children by id and, if every one is found,
 * builds the binding around the root cast to ConstraintLayout. If a child is absent, bind gets
 * that id's resource name, derives arguments from system values, has decodeString build a message
 * prefix into a one-element array, and throws NullPointerException with the prefix joined to the
 * name. decodeString reads the shared static tables, keys and counters and calls methods that
 * MethodLookup supplies by reflection; decodeName builds the name strings passed to those lookups.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Holds one reference per view of the layout; instances come only from bind, since the constructor
 * is private.
 */
public final class ItemNpcCertificateBinding implements ViewBinding {
  /**
   * Character table that decodeString indexes when its byte-table path is not taken.
   */
  private static short[] encodedChars;
  /**
   * Byte table from which decodeName subtracts successive entries.
   */
  private static final byte[] nameTable = {};
  private static final int NAME_KEY = 92;
  /**
   * Counters that decodeString advances and reduces modulo 128; the parity of these steps picks
   * which start formula it uses.
   */
  private static int flowCounterA = 0;
  private static int flowCounterB = 1;
  /**
   * Keys passed to the reflective calls in decodeString or XOR-combined with its table reads.
   */
  private static int startKey = 163032908;
  private static int lengthKey = -1355977462;
  private static int decodeKey = 932148871;
  private static byte[] encodedBytes = new byte[]{};

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final CardView28r item;

  @NonNull
  public final TextView npcAmmountInvested;

  @NonNull
  public final TextView npcAmmountInvestedLabel;

  @NonNull
  public final ShapeableImageView npcIcon;

  @NonNull
  public final TextView npcMaturityDate;

  @NonNull
  public final TextView npcMaturityDateLabel;

  @NonNull
  public final TextView npcMaturityStatus;

  @NonNull
  public final TextView npcMaturityStatusLabel;

  @NonNull
  public final TextView npcType;

  @NonNull
  public final TextView npcTypeLabel;

  @NonNull
  public final Space space;

  @NonNull
  public final MaterialButton status;

  /**
   * Only stores the views; bind guarantees every argument is non-null before calling it.
   */
  private ItemNpcCertificateBinding(@NonNull ConstraintLayout rootView, @NonNull View gradientView,
      @NonNull CardView28r item, @NonNull TextView npcAmmountInvested,
      @NonNull TextView npcAmmountInvestedLabel, @NonNull ShapeableImageView npcIcon,
      @NonNull TextView npcMaturityDate, @NonNull TextView npcMaturityDateLabel,
      @NonNull TextView npcMaturityStatus, @NonNull TextView npcMaturityStatusLabel,
      @NonNull TextView npcType, @NonNull TextView npcTypeLabel, @NonNull Space space,
      @NonNull MaterialButton status) {
    this.rootView = rootView;
    this.gradientView = gradientView;
    this.item = item;
    this.npcAmmountInvested = npcAmmountInvested;
    this.npcAmmountInvestedLabel = npcAmmountInvestedLabel;
    this.npcIcon = npcIcon;
    this.npcMaturityDate = npcMaturityDate;
    this.npcMaturityDateLabel = npcMaturityDateLabel;
    this.npcMaturityStatus = npcMaturityStatus;
    this.npcMaturityStatusLabel = npcMaturityStatusLabel;
    this.npcType = npcType;
    this.npcTypeLabel = npcTypeLabel;
    this.space = space;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNpcCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNpcCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that parent still supplies layout parameters;
    // attaching is done by hand below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_npc_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNpcCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the code after the block can name it; lookups run in field order, so when several views
    // are absent the first in this order is reported.
    missingId: {
      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.item;
      CardView28r item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.npc_ammount_invested;
      TextView npcAmmountInvested = ViewBindings.findChildViewById(rootView, id);
      if (npcAmmountInvested == null) {
        break missingId;
      }

      id = R.id.npc_ammount_invested_label;
      TextView npcAmmountInvestedLabel = ViewBindings.findChildViewById(rootView, id);
      if (npcAmmountInvestedLabel == null) {
        break missingId;
      }

      id = R.id.npc_icon;
      ShapeableImageView npcIcon = ViewBindings.findChildViewById(rootView, id);
      if (npcIcon == null) {
        break missingId;
      }

      id = R.id.npc_maturity_date;
      TextView npcMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (npcMaturityDate == null) {
        break missingId;
      }

      id = R.id.npc_maturity_date_label;
      TextView npcMaturityDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (npcMaturityDateLabel == null) {
        break missingId;
      }

      id = R.id.npc_maturity_status;
      TextView npcMaturityStatus = ViewBindings.findChildViewById(rootView, id);
      if (npcMaturityStatus == null) {
        break missingId;
      }

      id = R.id.npc_maturity_status_label;
      TextView npcMaturityStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (npcMaturityStatusLabel == null) {
        break missingId;
      }

      id = R.id.npc_type;
      TextView npcType = ViewBindings.findChildViewById(rootView, id);
      if (npcType == null) {
        break missingId;
      }

      id = R.id.npc_type_label;
      TextView npcTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (npcTypeLabel == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialButton status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemNpcCertificateBinding((ConstraintLayout) rootView, gradientView, item,
          npcAmmountInvested, npcAmmountInvestedLabel, npcIcon, npcMaturityDate,
          npcMaturityDateLabel, npcMaturityStatus, npcMaturityStatusLabel, npcType, npcTypeLabel,
          space, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    long uptime = SystemClock.uptimeMillis();
    // The sign of uptime is added back, so for a positive uptime lengthSeed is -25 - 1 = -26.
    int lengthSeed = -25 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
    // MeasureSpec.getMode(0) is 0, so startSeed is 1499807105; likewise Color.red(0) below is 0,
    // making decodeArg 1734206617.
    int startSeed = 1499807105 - View.MeasureSpec.getMode(0);
    short offset = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    // For process ids below 2^22 the shift gives 0, so mask is (byte) -76.
    byte mask = (byte) ((android.os.Process.myPid() >> 22) - 76);
    int decodeArg = Color.red(0) + 1734206617;
    Object[] result = new Object[1];
    decodeString(lengthSeed, startSeed, offset, mask, decodeArg, result);
    // decodeString has placed a String in result[0]; the missing resource name is appended after
    // it.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Decodes a string from the encoded tables and stores it in out[0].
  private static void decodeString(int lengthSeed, int startSeed, short offset, byte mask,
      int decodeArg, Object[] out) {
    // Any throwable raised anywhere in the body reaches the outer catch and is rethrown without
    // being wrapped.
    try {
      PositionHolder position = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int lengthKeyValue = lengthKey;
      Throwable error;
      // A failed reflective call stores its throwable in error and leaves this block; the normal
      // path writes out[0] and returns from inside it.
      failed: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKeyValue;
          args[0] = lengthSeed;
          // Looks the method up in the cache by id and loads it through MethodLookup.load only on
          // a miss, so later calls skip the load.
          Object method = MethodLookup.getCached(-1536757839);
          if (method == null) {
            int first = 184 - (ViewConfiguration.getTouchSlop() >> 8);
            int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
            char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.load(first, second, key, 436898351, false,
                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
          }
          // A result of -1 selects the table path below; any other value is used directly as the
          // character count.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break failed;
        }
        int fromTable;
        if (length == -1) {
          fromTable = 1;
        } else {
          fromTable = 0;
        }
        if (fromTable != 0) {
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            for (int j = 0; j < count; j++) {
              byte value = bytes[j];
              byte convertedValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.getCached(1027704143);
                if (method == null) {
                  method = MethodLookup.load((ViewConfiguration.getScrollDefaultDelay() >> 16) + 344,
                      6 - (ViewConfiguration.getLongPressTimeout() >> 16),
                      (char) (Color.rgb(0, 0, 0) + 16777216), -2094145327, false, "",
                      new Class[]{int.class});
                }
                convertedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Unwraps the cause so the underlying error, not the reflective wrapper,
                // propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              converted[j] = convertedValue;
            }
            bytes = converted;
          }
          if (bytes != null) {
            byte[] table = encodedBytes;
            int startKeyValue = startKey;
            int tableIndex;
            try {
              Object[] args = new Object[2];
              args[1] = startKeyValue;
              args[0] = startSeed;
              Object method = MethodLookup.getCached(-1536757839);
              if (method == null) {
                int first = 184 - Color.green(0);
                int second = ExpandableListView.getPackedPositionGroup(0L) + 6;
                char key = (char) View.getDefaultSize(0, 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.load(first, second, key, 436898351, false,
                    decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
              }
              tableIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            // XOR with the long constant widens to long; the casts to int and then byte keep only
            // the low bits, so only the low 32 bits of the constant can affect the result.
            length = (byte) ((byte) (int) (table[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            length = (short) ((short) (int) (encodedChars[startSeed
                + (int) (startKey ^ 0x2b0eaabdaf2d6d33L)]
                ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A non-positive length appends nothing, and out[0] is set from the untouched builder.
        if (length > 0) {
          int counter = flowCounterA;
          // flowCounterB becomes (flowCounterA + 5) % 128; an even step takes the first start
          // formula.
          int step = counter + 5;
          flowCounterB = step % 128;
          int start;
          int adjust;
          adjusted: {
            if (step % 2 == 0) {
              // The divisor is larger than any int, so the quotient is 0 and start reduces to
              // startSeed << length >> 5.
              start = (startSeed << length >> 5)
                  - (int) (startKey / 3102604924969381171L);
              if (fromTable == 0) {
                adjust = 0;
                break adjusted;
              }
            } else {
              start = startSeed + length - 2
                  + (int) (startKey ^ 0x2b0eaabdaf2d6d33L);
              if (fromTable == 0) {
                adjust = 0;
                break adjusted;
              }
            }
            // Reached only on the table path; adjust is 1 when counter + 21 is odd, for example
            // counter 0 gives 21 and adjust 1.
            counter += 21;
            flowCounterB = counter % 128;
            if (counter % 2 != 0) {
              adjust = 1;
            } else {
              adjust = 0;
            }
          }
          // Reading starts at start + adjust and moves toward lower indexes.
          position.index = start + adjust;
          int decodeKeyValue = decodeKey;
          Object appendTarget;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = decodeKeyValue;
            args[1] = decodeArg;
            args[0] = position;
            // This third reflected call gets the position holder, decodeArg, decodeKey and the
            // builder; its return value is cast to StringBuilder and gets position.current as the
            // first character.
            Object method = MethodLookup.getCached(1851659315);
            if (method == null) {
              float friction = ViewConfiguration.getScrollFriction();
              int first = 143 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
              int second = 6 - Gravity.getAbsoluteGravity(0, 0);
              char key = (char) (28755 - TextUtils.indexOf("", ""));
              byte one = (byte) 1;
              byte zero = (byte) (one - 1);
              method = MethodLookup.load(first, second, key, -802000467, false,
                  decodeName(one, zero, (byte) zero),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appendTarget = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          ((StringBuilder) appendTarget).append(position.current);
          // Each later character is the previous one plus a transformed table value, so previous
          // must carry the last character into the loop.
          position.previous = position.current;
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            // Makes an XOR-ed copy of encodedBytes; its only use below is the null test that sets
            // useBytes.
            int outerStep = flowCounterB + 63;
            flowCounterA = outerStep % 128;
            int count = bytes.length;
            byte[] converted = new byte[count];
            for (int j = 0; j < count; j++) {
              int innerStep = flowCounterB + 55;
              flowCounterA = innerStep % 128;
              converted[j] = (byte) (int) (bytes[j] ^ 0x2b0eaabdaf2d6d33L);
            }
            bytes = converted;
          }
          // Fixes for the whole loop whether characters come from encodedBytes or encodedChars.
          int useBytes = bytes != null ? 1 : 0;
          position.count = 1;
          // count starts at 1 because the first character came from the reflected call, so a
          // length of 5 adds four more here.
          while (position.count < length) {
            if (useBytes != 0) {
              int loopStep = flowCounterB + 85;
              flowCounterA = loopStep % 128;
              // The post-decrement reads the table backward, one entry per character.
              byte value = (byte) (int) (encodedBytes[position.index--]
                  ^ 0x2b0eaabdaf2d6d33L);
              // The delta is narrowed to a byte after adding offset, then XOR-ed with mask; the
              // char cast wraps the sum modulo 65536.
              position.current = (char) (position.previous + ((byte) (value + offset) ^ mask));
            } else {
              short value = (short) (int) (encodedChars[position.index--] ^ 0x2b0eaabdaf2d6d33L);
              position.current = (char) (position.previous + ((short) (value + offset) ^ mask));
            }
            builder.append(position.current);
            position.previous = position.current;
            position.count++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // A throwable with a cause is replaced by that cause before it is rethrown.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // rethrowUnchecked never returns normally; writing throw satisfies the compiler's flow
      // checks.
      throw rethrowUnchecked(thrown);
    }
  }

  // Builds a reflective method name from the name table.
  private static String decodeName(short seed, int startOffset, int tableOffset) {
    byte[] table = nameTable;
    int lengthOffset = startOffset * 4;
    int tableIndex = tableOffset * 3 + 4;
    int value = seed * 2 + 108;
    byte[] chars = new byte[1 - lengthOffset];
    int last = 0 - lengthOffset;
    int index = -1;
    // With no table, value and tableIndex are re-derived before the loop starts.
    if (table == null) {
      value = tableIndex + -value;
      tableIndex++;
      index = -1;
    }
    while (true) {
      index++;
      chars[index] = (byte) value;
      if (index == last) {
        // This String constructor takes each byte as the low eight bits of a char, with 0 as the
        // high byte.
        return new String(chars, 0);
      }
      value += -table[tableIndex];
      tableIndex++;
    }
  }

  // Throws a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so checked throwables pass through without a throws
    // clause; the RuntimeException return type lets callers write throw rethrowUnchecked(e).
    throw (T) thrown;
  }
}
