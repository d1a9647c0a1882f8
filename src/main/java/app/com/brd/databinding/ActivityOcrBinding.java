/*
 * Binds the inflated OCR activity layout to typed fields so callers reach its children without
 * repeated lookups. inflate inflates the layout, optionally attaches it to a parent, and hands the
 * root to bind, which finds six required children by ID and wraps the continue component in its
 * own binding. When a child is absent, bind asks decode for a message prefix and throws a
 * NullPointerException naming the missing resource. decode rebuilds that text from the static
 * cipher fields, using helper methods that MethodLookup returns from its cache or resolves with
 * names made by buildName.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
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
import app.com.brd.ui.smartaccount.accountinfo.ocr.IdentityWebView;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class ActivityOcrBinding implements ViewBinding {
  /**
   * Every stored key and table entry is XORed with this mask before use, and the result is cast
   * down to the width being read.
   */
  private static final long XOR_MASK = 0x2b0eaabdaf2d6d33L;

  private static short[] cipherShorts;

  private static final byte[] nameBytes = {};

  private static final int nameSeed = 31;

  /**
   * Combined with the call's offset argument to find where table reads start.
   */
  private static int keyOffset = 264318414;

  private static int keyBase = -1355977416;

  private static int charKey = -1941838964;

  private static byte[] cipherBytes = new byte[]{};

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final ConstraintLayout topHeader;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final IdentityWebView webView;

  private ActivityOcrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton arrowBack,
      @NonNull ImageView btnClose, @NonNull ComponentContinueButtonBinding componentContinue,
      @NonNull ConstraintLayout topHeader, @NonNull TextView tvClass,
      @NonNull IdentityWebView webView) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.btnClose = btnClose;
    this.componentContinue = componentContinue;
    this.topHeader = topHeader;
    this.tvClass = tvClass;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so attaching is done by hand here; parent must
    // therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Every failed lookup jumps out of this block with id still holding the ID that was just
    // tried, so the error message names exactly that view.
    missingId: {
      id = R.id.arrow_back;
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.componentContinue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.top_header;
      ConstraintLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.webView;
      IdentityWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast without a check, so bind needs a ConstraintLayout root or it fails with a
      // ClassCastException.
      return new ActivityOcrBinding((ConstraintLayout) rootView, arrowBack, btnClose,
          binding_componentContinue, topHeader, tvClass, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Object[] message = new Object[1];
    // The shift and flip arguments come from platform calls with fixed results: getMirror('0')
    // returns '0' because a digit has no mirror, so subtracting 48 gives 0, and Color.blue(0) is
    // 0.
    decode(-12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
        KeyEvent.getDeadChar(0, 0) + 1595129603,
        (short) (AndroidCharacter.getMirror('0') - 48),
        (byte) Color.blue(0),
        (android.os.Process.myTid() >> 22) - 594316914,
        message);
    // The decoded prefix is interned and the full resource name from getResourceName is appended
    // after it.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Rebuilds an encoded string from the cipher tables, using reflectively resolved helpers;
  // the result is stored in out[0].
  private static void decode(int lengthKey, int offset, short shift, byte flip, int seed, Object[] out) {
    try {
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int base = keyBase;
      int length;
      try {
        Object[] args = new Object[2];
        args[1] = base;
        args[0] = lengthKey;
        // A cached Method is used if present; otherwise one is resolved for two int parameters,
        // with a one-character name from buildName.
        Object method = MethodLookup.getCached(-1536757839);
        if (method == null) {
          byte nameStart = (byte) (nameSeed & 1);
          byte nameEnd = (byte) (nameStart - 1);
          method = MethodLookup.resolve(Color.blue(0) + 184,
              6 - (ViewConfiguration.getTapTimeout() >> 16),
              (char) (TextUtils.indexOf("", '0') + 1), 436898351, false,
              buildName(nameStart, nameEnd, (byte) nameEnd), new Class[]{int.class, int.class});
        }
        // The helper is static, so it is invoked on null with (lengthKey, keyBase), and its
        // Integer result is the string length.
        length = (Integer) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        // Reflection wraps the helper's own exception, so the cause is thrown in preference to the
        // wrapper.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // A length of -1 means the real length must be read from the cipher tables instead.
      boolean fromTable = length == -1;
      Throwable failure;
      failed: {
        if (fromTable) {
          // Each table byte is first passed through a second resolved helper taking one int, and
          // any failure there ends decoding through the failure path.
          byte[] bytes = cipherBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] mapped = new byte[count];
            for (int i = 0; i < count; i++) {
              byte value = bytes[i];
              byte mappedValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.getCached(1027704143);
                if (method == null) {
                  long now = SystemClock.elapsedRealtimeNanos();
                  method = MethodLookup.resolve(TextUtils.lastIndexOf("", '0') + 345,
                      Color.argb(0, 0, 0, 0) + 6, (char) (Long.compare(now, 0L) - 1),
                      -2094145327, false, "", new Class[]{int.class});
                }
                mappedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              mapped[i] = mappedValue;
            }
            bytes = mapped;
          }
          if (bytes != null) {
            byte[] table = cipherBytes;
            int tableOffset = keyOffset;
            int index;
            try {
              Object[] args = new Object[2];
              args[1] = tableOffset;
              args[0] = offset;
              Object method = MethodLookup.getCached(-1536757839);
              if (method == null) {
                int first = Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 184;
                int second = 7 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L);
                char third = (char) Color.red(0);
                byte nameStart = (byte) (nameSeed & 1);
                byte nameEnd = (byte) (nameStart - 1);
                method = MethodLookup.resolve(first, second, third, 436898351, false,
                    buildName(nameStart, nameEnd, (byte) nameEnd), new Class[]{int.class, int.class});
              }
              index = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            // The length is the table entry at the resolved index, unmasked, plus the unmasked
            // keyBase, truncated to a byte.
            length = (byte) ((byte) (int) (table[index] ^ XOR_MASK) + (int) (keyBase ^ XOR_MASK));
          } else {
            // This path is used only when no byte table exists, reading a short entry at offset
            // plus the unmasked keyOffset.
            length = (short) ((short) (int) (cipherShorts[offset + (int) (keyOffset ^ XOR_MASK)] ^ XOR_MASK)
                + (int) (keyBase ^ XOR_MASK));
          }
        }
        // A length of zero or less skips the loop and leaves out[0] as an empty string.
        if (length > 0) {
          // The index points at the last encoded entry, because characters are read backwards as
          // index is decremented.
          holder.index = offset + length - 2 + (int) (keyOffset ^ XOR_MASK) + (fromTable ? 1 : 0);
          int key = charKey;
          Object result;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = key;
            args[1] = seed;
            args[0] = holder;
            Object method = MethodLookup.getCached(1851659315);
            if (method == null) {
              int first = TextUtils.getCapsMode("", 0, 0) + 142;
              long now = SystemClock.elapsedRealtimeNanos();
              int second = 7 - Long.compare(now, 0L);
              long later = SystemClock.elapsedRealtimeNanos();
              char third = (char) (28756 - Long.compare(later, 0L));
              byte nameStart = (byte) 0;
              byte nameEnd = (byte) nameStart;
              method = MethodLookup.resolve(first, second, third, -802000467, false,
                  buildName(nameStart, nameEnd, (byte) nameEnd),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The third helper receives the holder, seed, key and builder; its return value is
            // used as the builder that receives holder.current as the first character.
            result = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          ((StringBuilder) result).append(holder.current);
          holder.previous = holder.current;
          byte[] bytes = cipherBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] mapped = new byte[count];
            for (int i = 0; i < count; i++) {
              mapped[i] = (byte) (int) (bytes[i] ^ XOR_MASK);
            }
            bytes = mapped;
          }
          boolean useBytes = bytes != null;
          holder.count = 1;
          // Each further character is the previous one plus the shifted, flipped entry, so entries
          // store deltas: with previous 65, value 2, shift 0 and flip 0, the next character is 67.
          while (holder.count < length) {
            if (useBytes) {
              byte value = (byte) (int) (cipherBytes[holder.index--] ^ XOR_MASK);
              holder.current = (char) (holder.previous + ((byte) (value + shift) ^ flip));
            } else {
              short value = (short) (int) (cipherShorts[holder.index--] ^ XOR_MASK);
              holder.current = (char) (holder.previous + ((short) (value + shift) ^ flip));
            }
            builder.append(holder.current);
            holder.previous = holder.current;
            holder.count++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // An error caught at any step is unwrapped to its cause when one exists, just as for the
      // first lookup.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Checked and unchecked throwables alike leave decode unchanged, without being declared.
      throw rethrow(thrown);
    }
  }

  // Builds a short name from the name table for reflective lookups.
  private static String buildName(short start, byte offset, byte size) {
    // Every call passes size 0, so count is 1: the loop writes the first byte and returns before
    // it reads the name table.
    int count = size * 3 + 1;
    int index = 3 - offset * 2;
    // The first character's code is derived from start, and each later one subtracts the next
    // table byte.
    int value = 110 - start * 2;
    byte[] source = nameBytes;
    byte[] result = new byte[count];
    int position;
    // Without a table, the starting value is taken from index and count instead.
    if (source == null) {
      position = 0;
      value = index + -count;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      int next = position + 1;
      result[position] = (byte) value;
      if (next == count) {
        // The hibyte constructor makes each char from a byte with a zero high byte.
        return new String(result, 0);
      }
      byte delta = source[index];
      position = next;
      value += -delta;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked because of erasure, so any throwable escapes undeclared; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
