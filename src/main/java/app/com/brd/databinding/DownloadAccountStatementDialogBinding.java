/*
 * Binds the views of the R.layout.download_account_statement_dialog layout and, when a required
 * child is absent, throws a NullPointerException whose message is assembled at run time. inflate
 * inflates the layout and hands the root to bind, which looks up ten children by id in a fixed
 * order and passes them, with the root, to the private constructor. On the first missing child,
 * bind derives five key values from platform calls. decryptInto then fills a one-slot array with
 * the message prefix by invoking helper methods obtained through MethodLookup and walking the
 * static byteValues or shortValues tables. decodeBytesToString builds the string argument given to
 * MethodLookup.findMethod, and sneakyThrow rethrows any failure without declaring it.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class DownloadAccountStatementDialogBinding implements ViewBinding {
  /**
   * Per-character source table that decryptInto reads, walking backwards, when byteValues is null.
   */
  private static short[] shortValues;
  /**
   * Table of byte increments that decodeBytesToString adds to its accumulator after the first
   * output byte.
   */
  private static final byte[] encodedByteKey;
  private static final int stringLengthKey;
  /**
   * keyOne, keyTwo and keyThree are passed to the resolved helpers and mixed into the index
   * arithmetic in decryptInto.
   */
  private static int keyOne;
  private static int keyTwo;
  private static int keyThree;
  /**
   * Per-character source table that decryptInto uses in place of shortValues whenever this
   * reference is non-null.
   */
  private static byte[] byteValues;
  /**
   * Each public view field is set once in the constructor from a lookup in bind, which has already
   * rejected null, so the fields can be read without null checks.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnCustom;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final MaterialButton btnLastNine;

  @NonNull
  public final MaterialButton btnLastOne;

  @NonNull
  public final MaterialButton btnLastSix;

  @NonNull
  public final MaterialButton btnLastThree;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  static {
    encodedByteKey = new byte[] {};
    stringLengthKey = 84;
    keyOne = 1972986153;
    keyTwo = -1355977369;
    keyThree = -574724379;
    byteValues = new byte[] {};
  }

  private DownloadAccountStatementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnCustom,
      @NonNull MaterialButton btnGenerate, @NonNull MaterialButton btnLastNine,
      @NonNull MaterialButton btnLastOne, @NonNull MaterialButton btnLastSix,
      @NonNull MaterialButton btnLastThree, @NonNull ImageView ivAlert,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCustom = btnCustom;
    this.btnGenerate = btnGenerate;
    this.btnLastNine = btnLastNine;
    this.btnLastOne = btnLastOne;
    this.btnLastSix = btnLastSix;
    this.btnLastThree = btnLastThree;
    this.ivAlert = ivAlert;
    this.mainContainer = mainContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadAccountStatementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root element are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadAccountStatementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and attached by hand below. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.download_account_statement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadAccountStatementDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so a break leaves id holding the first view that
    // was not found. The error message after the block depends on this order.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_custom;
      MaterialButton btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      MaterialButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btn_last_nine;
      MaterialButton btnLastNine = ViewBindings.findChildViewById(rootView, id);
      if (btnLastNine == null) {
        break missingId;
      }

      id = R.id.btn_last_one;
      MaterialButton btnLastOne = ViewBindings.findChildViewById(rootView, id);
      if (btnLastOne == null) {
        break missingId;
      }

      id = R.id.btn_last_six;
      MaterialButton btnLastSix = ViewBindings.findChildViewById(rootView, id);
      if (btnLastSix == null) {
        break missingId;
      }

      id = R.id.btn_last_three;
      MaterialButton btnLastThree = ViewBindings.findChildViewById(rootView, id);
      if (btnLastThree == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException even when every child is present.
      return new DownloadAccountStatementDialogBinding((ConstraintLayout) rootView, btnClose,
          btnCustom, btnGenerate, btnLastNine, btnLastOne, btnLastSix, btnLastThree, ivAlert,
          mainContainer, tvTitle);
    }
    // Resolves the missing id to its full resource name, which becomes the tail of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A right shift by 16 yields 0 for any value below 65536. In that case lengthArg is -85, and
    // logArg likewise stays at its constant.
    int lengthArg = -85 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    int logArg = 625734630 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    long uptime = SystemClock.uptimeMillis();
    // uptimeMillis is positive once the device is running, so the sign is 1 and hashArg becomes 0.
    short hashArg = (short) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1);
    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    byte indexArg = (byte) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    // complexToFraction of 0 gives 0.0, whose sign is 0, so xorArg equals the constant.
    int xorArg = -1922239369 + (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
    Object[] formatRequired = new Object[1];
    // decryptInto writes the message prefix into formatRequired[0], which is then interned and
    // joined with the resource name.
    decryptInto(lengthArg, logArg, hashArg, indexArg, xorArg, formatRequired);
    throw new NullPointerException(((String) formatRequired[0]).intern().concat(missingId));
  }

  // Decodes a message string through reflectively resolved helpers and stores it in dest[0].
  private static void decryptInto(
    int stringLengthKey,
    int logKey,
    short hashKey,
    byte indexKey,
    int xorKey,
    Object[] dest) {
    try {
      PositionHolder pos = new PositionHolder();
      StringBuilder out = new StringBuilder();
      // The first helper takes two ints and returns an int. A result of -1 switches the code to
      // the table-driven fallback that computes the character count.
      int key = keyTwo;
      int resolved;
      boolean notResolved;
      try {
        // Looks up a cached Method by numeric key first. Only on a null result does it compute
        // arguments and call findMethod, with the parameter types given in the array.
        Object __resolved = MethodLookup.findCachedMethod(-1536757839);
        if (__resolved == null) {
          long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
          int a = 185 - (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1));
          int b = 6 - (ViewConfiguration.getTapTimeout() >> 16);
          char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
          int d = 436898351;
          byte byte1 = 0;
          byte byte2 = (byte) byte1;
          byte byte3 = (byte) (byte2 + 1);
          String value = decodeBytesToString(byte1, byte2, byte3);
          Class<?>[] types = new Class<?>[] { int.class, int.class };
          __resolved = MethodLookup.findMethod(
              a,
              b,
              c,
              d,
              false,
              value,
              types);
        }
        Method method = (Method) __resolved;
        Object[] args = new Object[] { stringLengthKey, key };
        resolved = (Integer) method.invoke(null, args);
        notResolved = resolved == -1;
      } catch (Throwable t) {
        // Method.invoke wraps a helper's exception in InvocationTargetException. Rethrowing the
        // cause lets the original exception reach the outer catch instead.
        Throwable thrown = t.getCause();
        if (thrown != null) {
          throw thrown;
        }
        throw t;
      }
      if (notResolved) {
        // Passes each byte through a second resolved helper that takes one int and returns a Byte,
        // writing the results into a new array of the same length.
        byte[] encoded = byteValues;
        if (encoded != null) {
          byte[] b0 = encoded;
          byte[] result = new byte[b0.length];
          for (int i = 0; i < b0.length; ) {
            byte item = b0[i];
            byte decoded;
            try {
              Object __resolved = MethodLookup.findCachedMethod(1027704143);
              if (__resolved == null) {
                int a = 344 - View.resolveSizeAndState(0, 0, 0);
                int b = 6 - TextUtils.indexOf("", "", 0);
                char c = (char) (TextUtils.lastIndexOf("", '0') + 1);
                int d = -2094145327;
                String value = "";
                Class<?>[] types = new Class<?>[] { int.class };
                __resolved = MethodLookup.findMethod(a, b, c, d, false, value, types);
              }
              Method method = (Method) __resolved;
              Object[] args = new Object[] { (int) item };
              decoded = (Byte) method.invoke(null, args);
            } catch (Throwable t) {
              Throwable thrown = t.getCause();
              if (thrown != null) {
                throw thrown;
              }
              throw t;
            }
            result[i] = decoded;
            i++;
          }
          encoded = result;
        }
        if (encoded != null) {
          byte[] b0 = byteValues;
          int index;
          try {
            // Uses the same two-int helper key as the first lookup, this time with logKey and
            // keyOne, to get the table index.
            Object __resolved = MethodLookup.findCachedMethod(-1536757839);
            if (__resolved == null) {
              int a = 184 - Color.alpha(0);
              int b = 6 - View.MeasureSpec.getSize(0);
              char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
              int d = 436898351;
              byte byte1 = 0;
              byte byte2 = (byte) byte1;
              byte byte3 = (byte) (byte2 + 1);
              String value = decodeBytesToString(byte1, byte2, byte3);
              Class<?>[] types = new Class<?>[] { int.class, int.class };
              __resolved = MethodLookup.findMethod(
                  a,
                  b,
                  c,
                  d,
                  false,
                  value,
                  types);
            }
            Method method = (Method) __resolved;
            Object[] args = new Object[] { logKey, keyOne };
            index = (Integer) method.invoke(null, args);
          } catch (Throwable t) {
            Throwable thrown = t.getCause();
            if (thrown != null) {
              throw thrown;
            }
            throw t;
          }
          // The long XOR mask is cut back by the casts: (int) keeps its low 32 bits, 0xaf2d6d33,
          // and (byte) keeps only its low byte, 0x33.
          resolved = (byte) ((byte) (int) (b0[index] ^ 0x2b0eaabdaf2d6d33L)
              + (int) (keyTwo ^ 0x2b0eaabdaf2d6d33L));
        } else {
          resolved = (short) ((short) (int) (shortValues[logKey + (int) (keyOne ^ 0x2b0eaabdaf2d6d33L)]
              ^ 0x2b0eaabdaf2d6d33L) + (int) (keyTwo ^ 0x2b0eaabdaf2d6d33L));
        }
      }
      // resolved is the number of characters to emit. Zero or a negative value leaves out empty,
      // so dest[0] gets an empty string.
      if (resolved > 0) {
        // Start position for the backward walk over the table; pos.index is moved one further when
        // the fallback path was taken.
        int position = logKey + resolved - 2 + (int) (keyOne ^ 0x2b0eaabdaf2d6d33L);
        pos.index = position + (notResolved ? 1 : 0);
        int key2 = keyThree;
        Object appended;
        try {
          // A third helper takes the shared PositionHolder, xorKey, keyThree and the builder, and
          // returns the builder. The code then appends pos.current to it as the first character.
          Object __resolved = MethodLookup.findCachedMethod(1851659315);
          if (__resolved == null) {
            float friction = ViewConfiguration.getScrollFriction();
            int a = (friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1)) + 141;
            long elapsed = SystemClock.elapsedRealtime();
            int b = 7 - (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1));
            char c = (char) (TextUtils.getOffsetAfter("", 0) + '\u7053');
            int d = -802000467;
            byte byte1 = 0;
            byte byte2 = (byte) byte1;
            String value = decodeBytesToString(byte1, byte2, (byte) byte2);
            Class<?>[] types = new Class<?>[] { Object.class, int.class, int.class, Object.class };
            __resolved = MethodLookup.findMethod(a, b, c, d, false, value, types);
          }
          Method method = (Method) __resolved;
          Object[] args = new Object[] { pos, xorKey, key2, out };
          appended = method.invoke(null, args);
        } catch (Throwable t) {
          Throwable thrown = t.getCause();
          if (thrown != null) {
            throw thrown;
          }
          throw t;
        }
        ((StringBuilder) appended).append(pos.current);
        pos.previous = pos.current;
        byte[] encoded = byteValues;
        if (encoded != null) {
          byte[] b0 = encoded;
          byte[] result = new byte[b0.length];
          for (int i = 0; i < b0.length; i++) {
            result[i] = (byte) (int) (b0[i] ^ 0x2b0eaabdaf2d6d33L);
          }
          encoded = result;
        }
        // Chooses the table for the loop: byteValues whenever it is non-null, otherwise
        // shortValues.
        boolean isEncoded = encoded != null;
        pos.counter = 1;
        // Counter starts at 1 because the first character was already appended, so the loop adds
        // resolved - 1 more, reading the table from pos.index downwards.
        while (pos.counter < resolved) {
          if (!isEncoded) {
            short s = (short) (int) (shortValues[pos.index--] ^ 0x2b0eaabdaf2d6d33L);
            short r = (short) (s + hashKey);
            // Each character is the previous one plus an offset. With hashKey 0 and indexKey 0, as
            // bind passes in the usual case, the offset is the decoded value itself: previous 65
            // and value 3 give 68.
            pos.current = (char) (pos.previous + (r ^ indexKey));
          } else {
            byte b1 = (byte) (int) (byteValues[pos.index--] ^ 0x2b0eaabdaf2d6d33L);
            pos.current = (char) (pos.previous + ((byte) (b1 + hashKey) ^ (int) indexKey));
          }
          out.append(pos.current);
          pos.previous = pos.current;
          pos.counter++;
        }
      }
      Object resultString = out.toString();
      dest[0] = resultString;
      return;
    } catch (Throwable t) {
      // Any failure, checked or not, leaves this method unchanged through sneakyThrow, which is
      // why the signature declares no exceptions.
      throw sneakyThrow(t);
    }
  }
  private static String decodeBytesToString(int start, int sizeKey, short xorKey) {
    // With start 0, len is 1, so the loop stores one byte taken from acc and breaks before reading
    // encodedByteKey. Larger lengths would need negative start values.
    int i = 4 - (sizeKey * 4);
    int len = 1 - (start * 4);
    int acc = 110 - (xorKey * 2);
    byte[] encoded = encodedByteKey;
    byte[] out = new byte[len];
    int o = 0;
    if (encoded == null) {
      i++;
      acc += len;
    }
    while (true) {
      int n = o + 1;
      int b = acc;
      out[o] = (byte) b;
      if (n == len) break;
      acc += encoded[i++];
      o = n;
    }
    // The hibyte constructor makes each char's high byte zero and its low byte the stored byte.
    return new String(out, 0);
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the original throwable is thrown as is. The
    // RuntimeException return type only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
