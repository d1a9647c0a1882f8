/*
 * Binds the views of the fragment_dialog_box layout to typed fields. inflate loads the layout and
 * can add it to a parent, bind looks up nine child views by id and passes them with the root to
 * the private constructor, and getRoot returns that root. When a child id is absent, bind joins a
 * string built by decodeString with the missing id's resource name and throws
 * NullPointerException. decodeString finds helper methods by reflection through MethodLookup and
 * walks byteTable or shortTable with a PositionHolder, producing one character at a time, while
 * the static counters change on each call.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentDialogBoxBinding implements ViewBinding {
  /**
   * Indexed by decodeString in place of byteTable whenever byteTable is null.
   */
  private static short[] shortTable;
  /**
   * Supplies the per-character increments that lookupName adds to its running value.
   */
  private static final byte[] nameTable = {};
  private static final int nameKey;
  /**
   * Updated in decodeString's character loop, each from the other, modulo 128.
   */
  private static int decodeCounter;
  private static int decodeCounterPeer;
  // Counters driving the parity checks spread through this class.
  private static int primaryCounter;
  private static int secondaryCounter;
  /**
   * XORed with the 64-bit constant and narrowed to int, then added to offset to give a starting
   * table index; also passed raw to the position helper.
   */
  private static int offsetKey;
  /**
   * Passed raw with lengthArg to the length helper, and XORed the same way as offsetKey when a
   * length read from a table is adjusted.
   */
  private static int lengthKey;
  /**
   * Passed unchanged to the helper that yields the first character of a decodeString result.
   */
  private static int stepKey;
  /**
   * When non-null, decodeString reads characters from this array rather than shortTable.
   */
  private static byte[] byteTable;

  /**
   * The top-level view of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnNeutral;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final AppCompatImageView ivAlert;

  /**
   * A nested RelativeLayout found by id, separate from rootView.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  static {
    // Sets the starting keys and counters before any member runs; byteTable starts as a non-null
    // array, so decodeString takes its byte branches.
    nameKey = 187;
    decodeCounter = 0;
    decodeCounterPeer = 1;
    primaryCounter = 0;
    secondaryCounter = 1;
    offsetKey = 1414332820;
    lengthKey = -1355977432;
    stepKey = -2096711276;
    byteTable = new byte[]{};
  }

  /**
   * Called only from bind, after every lookup has returned a view, so each field holds a non-null
   * reference.
   */
  private FragmentDialogBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton btnCancel,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnNeutral,
      @NonNull MaterialButton btnOk, @NonNull AppCompatImageView ivAlert,
      @NonNull RelativeLayout mainContainer, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnNeutral = btnNeutral;
    this.btnOk = btnOk;
    this.ivAlert = ivAlert;
    this.mainContainer = mainContainer;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    int secondary = secondaryCounter;
    int step = secondary + 101;
    primaryCounter = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // rootView is final, so the value returned is the one given at construction.
    RelativeLayout root = rootView;
    secondary += 27;
    primaryCounter = secondary % 128;
    if (secondary % 2 != 0) {
      throw null;
    }
    return root;
  }

  @NonNull
  public static FragmentDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    int step = primaryCounter + 45;
    secondaryCounter = step % 128;
    // Delegates to the three-argument overload with no parent.
    FragmentDialogBoxBinding binding = inflate(inflater, null, step % 2 == 0);
    step = primaryCounter + 17;
    secondaryCounter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = secondaryCounter + 31;
    primaryCounter = step % 128;
    // attachToRoot is false so inflate returns the layout's own root rather than the parent;
    // attaching is then done with addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_dialog_box, parent, false);
    if (attachToParent) {
      int attachStep = secondaryCounter + 79;
      primaryCounter = attachStep % 128;
      parent.addView(root);
      if (attachStep % 2 != 0) {
        int trap = 2 / 0;
      }
    }
    // Binding runs on the inflated root whether or not it was attached.
    FragmentDialogBoxBinding binding = bind(root);
    step = primaryCounter + 47;
    secondaryCounter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentDialogBoxBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the error path can name the view that was not found.
    int id;
    // Any failed lookup breaks out of this block to the error path; the constructor is reached
    // only when all nine children are found.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      int step = secondaryCounter + 57;
      primaryCounter = step % 128;

      id = R.id.btnNeutral;
      MaterialButton btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      step = secondaryCounter + 65;
      primaryCounter = step % 128;

      id = R.id.iv_alert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }
      step = secondaryCounter + 41;
      primaryCounter = step % 128;
      if (step % 2 != 0) {
        ViewBindings.findChildViewById(rootView, R.id.tv_title);
        throw null;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout; any other view type raises
      // ClassCastException here.
      return new FragmentDialogBoxBinding((RelativeLayout) rootView, animationView, btnCancel,
          btnClose, btnNeutral, btnOk, ivAlert, mainContainer, tvMsg, tvTitle);
    }
    // getResourceName gives the id's full name in package:type/entry form, which becomes the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // These five values are derived from platform calls and passed to decodeString, which uses
    // them to pick and shift table entries.
    int lengthArg = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 28;
    int offset = 77566809 - (ViewConfiguration.getTapTimeout() >> 16);
    short shift = (short) (127 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
    byte mask = (byte) (-1 - MotionEvent.axisFromString(""));
    int seed = Color.argb(0, 0, 0, 0) - 741069914;
    Object[] decoded = new Object[1];
    decodeString(lengthArg, offset, shift, mask, seed, decoded);
    // The message is the string from decodeString followed directly by the missing view's resource
    // name.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decodeString(int lengthArg, int offset, short shift, byte mask, int seed,
      Object[] out) {
    // Every failure inside, reflective ones included, reaches rethrow, so callers receive the
    // original throwable unchecked.
    try {
      // holder carries index, count, current and previous character between this method and the
      // reflected per-character helper.
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int lengthKey = FragmentDialogBoxBinding.lengthKey;
      Throwable failure;
      // Breaking out of this block stores the exception in failure; normal completion writes
      // out[0] and returns.
      failed: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKey;
          args[0] = lengthArg;
          // cached returns a Method resolved earlier for this key, or null, in which case resolve
          // builds it from lookupName's result and two int parameter types.
          Object method = MethodLookup.cached(-1536757839);
          if (method == null) {
            int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 184;
            int span = -16777210 - Color.rgb(0, 0, 0);
            char marker = (char) View.MeasureSpec.getSize(0);
            byte nameStart = (byte) 0;
            byte nameEnd = (byte) (nameStart + 1);
            method = MethodLookup.resolve(start, span, marker, 436898351, false,
                lookupName(nameStart, nameEnd, (byte) (nameEnd - 1)),
                new Class[]{int.class, int.class});
          }
          // The helper is static, so invoke gets a null receiver; a result of -1 means the length
          // must be read from a table.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        int fromTable;
        // fromTable records where the length came from and later adds 1 to the start index.
        if (length == -1) {
          fromTable = 1;
        } else {
          fromTable = 0;
        }
        if (fromTable == 1) {
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] decodedTable = new byte[tableLength];
            // Each byte goes through a one-int helper to form a copy; the branch below still reads
            // byteTable and uses this copy only to choose between byteTable and shortTable.
            for (int index = 0; index < tableLength; index++) {
              byte encoded = table[index];
              byte value;
              try {
                Object[] args = {(int) encoded};
                Object method = MethodLookup.cached(1027704143);
                if (method == null) {
                  method = MethodLookup.resolve(AndroidCharacter.getMirror('0') + 296,
                      (ViewConfiguration.getEdgeSlop() >> 16) + 6,
                      (char) TextUtils.indexOf("", ""), -2094145327, false, "",
                      new Class[]{int.class});
                }
                value = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              decodedTable[index] = value;
            }
            table = decodedTable;
          }
          if (table != null) {
            byte[] sourceTable = byteTable;
            int offsetKey = FragmentDialogBoxBinding.offsetKey;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = offsetKey;
              args[0] = offset;
              Object method = MethodLookup.cached(-1536757839);
              if (method == null) {
                int start = (ViewConfiguration.getScrollBarSize() >> 8) + 184;
                int span = 6 - TextUtils.indexOf("", "", 0, 0);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char marker = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                byte nameStart = (byte) 0;
                byte nameEnd = (byte) (nameStart + 1);
                method = MethodLookup.resolve(start, span, marker, 436898351, false,
                    lookupName(nameStart, nameEnd, (byte) (nameEnd - 1)),
                    new Class[]{int.class, int.class});
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            // The entry at position and lengthKey are each XORed with the constant, and their sum
            // is narrowed to a byte, so the length wraps into the byte range.
            length = (byte) ((byte) (int) (sourceTable[position] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (FragmentDialogBoxBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // Without byteTable, the length comes from shortTable at offset plus the derived
            // offsetKey and is summed as a short.
            length = (short) ((short) (int) (shortTable[offset
                + (int) (FragmentDialogBoxBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                ^ 0x2b0eaabdaf2d6d33L)
                + (int) (FragmentDialogBoxBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A length of zero or less skips all character work, so out[0] receives an empty string.
        if (length > 0) {
          // Start index is offset plus length minus 2 plus the derived offsetKey, plus 1 when the
          // length came from a table; for example offset 10, length 5 and a derived key of 0 give
          // 13, then 14.
          int start = offset + length - 2
              + (int) (FragmentDialogBoxBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L);
          int adjust;
          if (fromTable != 0) {
            int step = decodeCounter + 117;
            decodeCounterPeer = step % 128;
            adjust = 1;
          } else {
            adjust = 0;
          }
          holder.index = start + adjust;
          int stepKey = FragmentDialogBoxBinding.stepKey;
          Object result;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = stepKey;
            args[1] = seed;
            args[0] = holder;
            // The four-argument helper takes holder, seed, stepKey and builder and returns the
            // builder, to which holder.current is appended as the first character.
            Object method = MethodLookup.cached(1851659315);
            if (method == null) {
              int methodStart = (ViewConfiguration.getEdgeSlop() >> 16) + 142;
              int span = 6 - (KeyEvent.getMaxKeyCode() >> 16);
              char marker = (char) (28755 - Color.red(0));
              byte nameStart = (byte) 0;
              byte nameEnd = (byte) nameStart;
              method = MethodLookup.resolve(methodStart, span, marker, -802000467, false,
                  lookupName(nameStart, nameEnd, (byte) nameEnd),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            result = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          ((StringBuilder) result).append(holder.current);
          // Each later character is built on the one before it, so previous must be set before the
          // loop.
          holder.previous = holder.current;
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] decodedTable = new byte[tableLength];
            for (int index = 0; index < tableLength; index++) {
              // This XORed copy only sets useBytes; reads inside the loop go back to byteTable
              // itself.
              decodedTable[index] = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L);
            }
            table = decodedTable;
          }
          int useBytes = table != null ? 1 : 0;
          // count starts at 1 because the first character is already appended, so the loop adds
          // length minus 1 more.
          holder.count = 1;
          while (holder.count < length) {
            int step = decodeCounterPeer + 121;
            int stepValue = step % 128;
            decodeCounter = stepValue;
            if (useBytes != 0) {
              stepValue += 23;
              decodeCounterPeer = stepValue % 128;
              char previous;
              int shifted;
              // The parity of the updated counter picks which of the two reads of byteTable is
              // used.
              if (stepValue % 2 == 0) {
                byte encoded = (byte) (int) (byteTable[holder.index = holder.index]
                    * 3102604924969381171L);
                previous = holder.previous;
                shifted = encoded / shift;
              } else {
                // The index is decremented after the read, so the table is walked downward from
                // the start index.
                byte encoded = (byte) (int) (byteTable[holder.index--]
                    ^ 0x2b0eaabdaf2d6d33L);
                previous = holder.previous;
                shifted = encoded + shift;
              }
              // The new character is the previous one plus the masked byte, a running sum; for
              // example previous 97 plus a masked value of 2 gives 99.
              holder.current = (char) (previous + ((byte) shifted ^ mask));
            } else {
              // The shortTable path reads downward the same way, but in 16-bit steps.
              short encoded = (short) (int) (shortTable[holder.index--]
                  ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((short) (encoded + shift) ^ mask));
            }
            builder.append(holder.current);
            holder.previous = holder.current;
            holder.count++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // Reflective invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // thrown when present to surface the helper's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a member name from nameTable.
  private static String lookupName(short sizeArg, short valueArg, short positionArg) {
    // Builds the name as a running sum: it starts from value and adds the next nameTable entry for
    // each further byte.
    byte[] table = nameTable;
    int size = sizeArg * 4;
    int value = 110 - valueArg * 2;
    int position = 3 - positionArg * 2;
    // The result has 1 - 4 * sizeArg bytes, so sizeArg 0 gives one byte holding the start value
    // and reads nothing from the table.
    byte[] chars = new byte[1 - size];
    int last = 0 - size;
    int index;
    // With no table, the start value is shifted by last before the loop.
    if (table == null) {
      value = last + value;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      chars[index] = (byte) value;
      int next = index + 1;
      if (index == last) {
        // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into the char
        // with that low byte.
        return new String(chars, 0);
      }
      value += table[position];
      index = next;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable passes through unchanged, and the
    // RuntimeException return type lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
