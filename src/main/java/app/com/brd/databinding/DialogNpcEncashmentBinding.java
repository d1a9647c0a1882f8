/*
 * Binds the child views of the dialog_npc_encashment layout to typed, non-null fields. The inflate
 * overloads create the view tree and pass its root to bind, which looks up each child by id in a
 * fixed order and builds the binding only if every lookup succeeds. If a lookup fails, bind asks
 * decryptChars for a message prefix and throws a NullPointerException that ends with the resource
 * name of the missing id. decryptChars produces each character from a per-index key that is
 * updated at every step by methods fetched through MethodLookup. The static counters and masks
 * below are shared by all calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Instances are created only by bind, so every public field refers to a view that was found under
 * its id in the same root.
 */
public final class DialogNpcEncashmentBinding implements ViewBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ShapeableImageView npcIcon;

  @NonNull
  public final TextView tvAmountSentLabel;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvMaturityDateLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageLabel;

  @NonNull
  public final TextView tvProcessed;

  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so callers cannot pass nulls; bind checks each view before it calls this.
   */
  private DialogNpcEncashmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes,
      @NonNull ShapeableImageView npcIcon, @NonNull TextView tvAmountSentLabel,
      @NonNull TextView tvAmountValue, @NonNull TextView tvMaturityDateLabel,
      @NonNull TextView tvMessage, @NonNull TextView tvMessageLabel, @NonNull TextView tvProcessed) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.npcIcon = npcIcon;
    this.tvAmountSentLabel = tvAmountSentLabel;
    this.tvAmountValue = tvAmountValue;
    this.tvMaturityDateLabel = tvMaturityDateLabel;
    this.tvMessage = tvMessage;
    this.tvMessageLabel = tvMessageLabel;
    this.tvProcessed = tvProcessed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The counter writes leave the returned view unaffected; getRoot always returns the stored
    // root.
    int boundary = stateB;
    stateA = (boundary + 49) % 128;
    stateA = (boundary + 93) % 128;
    return rootView;
  }

  @NonNull
  public static DialogNpcEncashmentBinding inflate(@NonNull LayoutInflater inflater) {
    stateA = (stateB + 115) % 128;
    // A null parent with attachToParent false gives a detached root; the caller must add it to a
    // hierarchy itself.
    DialogNpcEncashmentBinding binding = inflate(inflater, null, false);
    stateA = (stateB + 61) % 128;
    return binding;
  }

  @NonNull
  public static DialogNpcEncashmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout params, then attaches
    // explicitly below; with attachToParent true a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_npc_encashment, parent, false);
    if (attachToParent) {
      stateA = (stateB + 89) % 128;
      parent.addView(root);
      stateA = (stateB + 5) % 128;
    }
    // The root is bound whether or not it was attached, so missing views are reported the same way
    // in both cases.
    return bind(root);
  }

  // Decodes a string from the given arrays; each step runs through reflectively resolved methods.
  private static void decryptChars(@NonNull char[] $encodedChars, @NonNull char[] $dataChars,
      char $xorKey, int $saltAdd, @NonNull char[] $invKey,
      @NonNull Object[] $resultHolder) {
    try {
      // The holder carries the loop index and a lastChar value; both are shared with the
      // reflectively invoked methods.
      CharIntHolder $xh = new CharIntHolder();
      int keyLength = $encodedChars.length;
      char[] $v = new char[keyLength];
      int invLength = $invKey.length;
      char[] $k = new char[invLength];
      // Works on copies, so the caller's key arrays stay unchanged while the key is mixed below.
      System.arraycopy($encodedChars, 0, $v, 0, keyLength);
      System.arraycopy($invKey, 0, $k, 0, invLength);
      $v[0] ^= $xorKey;
      $k[2] += (char) $saltAdd;
      int dataLength = $dataChars.length;
      char[] $out = new char[dataLength];
      $xh.index = 0;
      // Runs once per data character, so the output length equals $dataChars.length and empty data
      // yields an empty string.
      while ($xh.index < dataLength) {
        slotA = (slotB + 93) % 128;
        int readIndex;
        try {
          Object[] args = {$xh};
          // A cached Method is reused when present; on a miss it is resolved from arguments
          // derived from platform calls and then invoked statically.
          Object method = MethodLookup.cached(-616750766);
          if (method == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            int first = 363 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int second = KeyEvent.normalizeMetaState(0) + 6;
            char third = (char) (48927 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, 1699824844, false,
                decodeBytes(zero, zeroCopy, (byte) (zeroCopy | 0xe)), new Class[]{Object.class});
          }
          // The returned int is used as an index into $k, so it must fall within the length of
          // $invKey.
          readIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps failures in InvocationTargetException, so the cause is rethrown when
          // present and the underlying exception reaches the caller.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int writeIndex;
        try {
          Object[] args = {$xh};
          Object method = MethodLookup.cached(-2127209001);
          if (method == null) {
            int first = Color.blue(0) + 60;
            int second = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            method = MethodLookup.resolve(first, second,
                (char) (43249 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), 1062811721, false,
                "", new Class[]{Object.class});
          }
          writeIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Indexes $v by index % 4, so $encodedChars needs at least four elements once the index
        // reaches 3.
        int scaled = $v[$xh.index % 4] * 32718;
        char keyChar = $k[readIndex];
        try {
          Object[] args = new Object[3];
          args[2] = (int) keyChar;
          args[1] = scaled;
          args[0] = $xh;
          Object method = MethodLookup.cached(1900689338);
          if (method == null) {
            int first = 373 - TextUtils.indexOf("", '0');
            int second = 6 - KeyEvent.normalizeMetaState(0);
            char third = (char) (58976 - KeyEvent.normalizeMetaState(0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, -819572188, false,
                decodeBytes(zero, zeroCopy, (byte) zeroCopy),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // writeIndex selects both the $v slot read here and the $k and $v slots overwritten after
        // the mix.
        int scaledWrite = $v[writeIndex] * 32718;
        char readChar = $k[readIndex];
        char mixed;
        try {
          Object[] args = new Object[2];
          args[1] = (int) readChar;
          args[0] = scaledWrite;
          Object method = MethodLookup.cached(622277679);
          if (method == null) {
            int first = KeyEvent.normalizeMetaState(0) + 448;
            int second = 6 - ExpandableListView.getPackedPositionType(0L);
            char third = (char) (TextUtils.indexOf("", '0', 0, 0) + 59492);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, -1686416975, false,
                decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1)),
                new Class[]{int.class, int.class});
          }
          mixed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Writing the mixed char back means later iterations read a key that depends on every
        // earlier step.
        $k[writeIndex] = mixed;
        // $v takes the holder's lastChar, and the output char below is XORed with this new value.
        $v[writeIndex] = $xh.lastChar;
        // Each output char is the data char XORed with the updated $v entry and three mask-derived
        // terms; the masks are static, so all calls use the same terms.
        $out[$xh.index] = (char) (int) ($dataChars[$xh.index] ^ $v[writeIndex]
            ^ (maskLong ^ 0x44faa26c9055767dL)
            ^ (int) (maskInt ^ 0x44faa26c9055767dL)
            ^ (char) (int) (maskChar ^ 0x44faa26c9055767dL));
        $xh.index++;
        slotB = (slotA + 21) % 128;
      }
      // decryptChars returns nothing, so the caller reads the string from slot 0 of its holder
      // array.
      $resultHolder[0] = new String($out);
    } catch (Throwable thrown) {
      // Forwards checked exceptions from the reflective calls without wrapping them.
      throw rethrow(thrown);
    }
  }

  @NonNull
  public static DialogNpcEncashmentBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id holding the view that was missing, so only the first missing view in
    // lookup order is reported.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      int iconCheck = stateA + 9;
      stateB = iconCheck % 128;
      if (iconCheck % 2 == 0) {
        ViewBindings.findChildViewById(rootView, R.id.npc_icon);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.npc_icon;
      ShapeableImageView npcIcon = ViewBindings.findChildViewById(rootView, id);
      if (npcIcon == null) {
        break missingId;
      }

      id = R.id.tvAmountSentLabel;
      TextView tvAmountSentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSentLabel == null) {
        break missingId;
      }
      stateA = (stateB + 75) % 128;

      id = R.id.tvAmountValue;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }
      stateA = (stateB + 23) % 128;

      id = R.id.tvMaturityDateLabel;
      TextView tvMaturityDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityDateLabel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageLabel;
      TextView tvMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLabel == null) {
        break missingId;
      }

      int processedCheck = stateB + 107;
      stateA = processedCheck % 128;
      if (processedCheck % 2 != 0) {
        ViewBindings.findChildViewById(rootView, R.id.tvProcessed);
        throw null;
      }

      id = R.id.tvProcessed;
      TextView tvProcessed = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessed == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all ids were
      // found.
      return new DialogNpcEncashmentBinding((ConstraintLayout) rootView, btnClose, btnNo, btnYes,
          npcIcon, tvAmountSentLabel, tvAmountValue, tvMaturityDateLabel, tvMessage, tvMessageLabel,
          tvProcessed);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encodedKey = {};
    char[] encodedData = {};
    char[] inverseKey = {};
    Object[] $resultHolder = new Object[1];
    // The message prefix comes from decryptChars and is read back from the holder array.
    decryptChars(encodedKey, encodedData, (char) (41671 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
        88502686 - (ViewConfiguration.getLongPressTimeout() >> 16), inverseKey, $resultHolder);
    // The exception message is the interned prefix followed by the resource name of the missing
    // id.
    throw new NullPointerException(((String) $resultHolder[0]).intern().concat(missingId));
  }

  private static String decodeBytes(int count, int offset, short seed) {
    // Output length is count * 3 + 1 bytes; with count 0 the array holds one byte, and the loop
    // stores the initial value and returns before reading source.
    int last = count * 3;
    byte[] source = keyBytes;
    int value = seed * 4 + 66;
    int position = 4 - offset * 4;
    byte[] out = new byte[last + 1];
    int outIndex;
    // With no source table the starting value is recomputed from position and last, and position
    // moves one ahead.
    if (source == null) {
      int next = position;
      next++;
      outIndex = 0;
      value = position + last;
      position = next;
    } else {
      outIndex = 0;
    }
    while (true) {
      // Each byte is the running value truncated to 8 bits; the value then advances by the next
      // source byte.
      out[outIndex] = (byte) value;
      int next = outIndex + 1;
      if (outIndex == last) {
        // The hibyte-0 String constructor turns each byte into the char with the same low 8 bits.
        return new String(out, 0);
      }
      byte step = source[position];
      position++;
      outIndex = next;
      value += step;
    }
  }

  // Throws any Throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any Throwable escapes unchanged; the RuntimeException
    // return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

  /**
   * The three masks are each XORed with one shared constant inside decryptChars before they are
   * folded into every output char.
   */
  private static long maskLong = 4970463725918451325L;
  private static int maskInt = -1873447299;
  private static char maskChar = '\ud929';
  /**
   * Updated on every decryptChars iteration modulo 128, so these values stay in 0..127.
   */
  private static int slotA = 0;
  private static int slotB = 1;
  /**
   * Updated modulo 128 by getRoot, inflate and bind; bind also tests their parity before it looks
   * up npc_icon and tvProcessed.
   */
  private static int stateA = 0;
  private static int stateB = 1;

  private static final int keyMask = 214;

  /**
   * Source table that decodeBytes reads its step bytes from.
   */
  private static final byte[] keyBytes = new byte[]{};
}
