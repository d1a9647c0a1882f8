/*
 * Binds the views of the fragment_digital_invoice_dialog layout to typed fields. inflate builds
 * the view tree from that layout and hands its root to bind, which looks up each required child by
 * id and passes them all to the private constructor. The result keeps the root ConstraintLayout
 * and fourteen child views as final fields, so callers reach them without repeated lookups. When a
 * child id is absent, bind builds a message through decode, whose per-character steps are methods
 * fetched from MethodLookup and invoked reflectively, then throws a NullPointerException ending
 * with the missing resource name.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentDigitalInvoiceDialogBinding implements ViewBinding {
  /**
   * Byte source read by decodeName, which walks it from an index set by its start argument.
   */
  private static final byte[] NAME_BYTES = {};

  /**
   * These three constants are each XORed with the same 64-bit mask inside decode and folded into
   * every output character.
   */
  private static final long STRING_KEY = 4253185112071862984L;

  private static final int STRING_INT_KEY = -1873447299;

  private static final char STRING_CHAR_KEY = '\u767d';

  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references at once.
   */
  @NonNull
  public final Group groupInvoice;

  @NonNull
  public final ShapeableImageView npcIcon;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvAmountValue;

  @NonNull
  public final MaterialTextView tvClientName;

  @NonNull
  public final MaterialTextView tvClientNameValue;

  @NonNull
  public final MaterialTextView tvFrom;

  @NonNull
  public final MaterialTextView tvFromAccNum;

  @NonNull
  public final MaterialTextView tvFromAccNumValue;

  @NonNull
  public final MaterialTextView tvInvoiceGenerated;

  @NonNull
  public final MaterialTextView tvInvoiceNum;

  @NonNull
  public final MaterialTextView tvInvoiceNumValue;

  private FragmentDigitalInvoiceDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageButton btnClose, @NonNull final MaterialButton btnShare,
      @NonNull final Group groupInvoice, @NonNull final ShapeableImageView npcIcon,
      @NonNull final MaterialTextView tvAmount, @NonNull final MaterialTextView tvAmountValue,
      @NonNull final MaterialTextView tvClientName, @NonNull final MaterialTextView tvClientNameValue,
      @NonNull final MaterialTextView tvFrom, @NonNull final MaterialTextView tvFromAccNum,
      @NonNull final MaterialTextView tvFromAccNumValue,
      @NonNull final MaterialTextView tvInvoiceGenerated,
      @NonNull final MaterialTextView tvInvoiceNum,
      @NonNull final MaterialTextView tvInvoiceNumValue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.groupInvoice = groupInvoice;
    this.npcIcon = npcIcon;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvClientName = tvClientName;
    this.tvClientNameValue = tvClientNameValue;
    this.tvFrom = tvFrom;
    this.tvFromAccNum = tvFromAccNum;
    this.tvFromAccNumValue = tvFromAccNumValue;
    this.tvInvoiceGenerated = tvInvoiceGenerated;
    this.tvInvoiceNum = tvInvoiceNum;
    this.tvInvoiceNumValue = tvInvoiceNumValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalInvoiceDialogBinding inflate(@NonNull
      final LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params from XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalInvoiceDialogBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout root itself rather than the
    // parent; attaching, when asked for, is done by hand on the next lines.
    final View root = inflater.inflate(R.layout.fragment_digital_invoice_dialog, parent, false);
    // Attaching needs a non-null parent; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalInvoiceDialogBinding bind(@NonNull final View rootView) {
    // Holds the id being looked up at each step, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; the return
    // inside runs only when all fourteen lookups succeed.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the descendants of rootView; the generic result is cast to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // instead.
      final ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_share;
      final MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.groupInvoice;
      final Group groupInvoice = ViewBindings.findChildViewById(rootView, id);
      if (groupInvoice == null) {
        break missingId;
      }

      id = R.id.npc_icon;
      final ShapeableImageView npcIcon = ViewBindings.findChildViewById(rootView, id);
      if (npcIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      final MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountValue;
      final MaterialTextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      final MaterialTextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvClientNameValue;
      final MaterialTextView tvClientNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClientNameValue == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      final MaterialTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromAccNum;
      final MaterialTextView tvFromAccNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccNum == null) {
        break missingId;
      }

      id = R.id.tvFromAccNumValue;
      final MaterialTextView tvFromAccNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccNumValue == null) {
        break missingId;
      }

      id = R.id.tvInvoiceGenerated;
      final MaterialTextView tvInvoiceGenerated = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceGenerated == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNum;
      final MaterialTextView tvInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNum == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNumValue;
      final MaterialTextView tvInvoiceNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumValue == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout, matching the layout's root.
      return new FragmentDigitalInvoiceDialogBinding((ConstraintLayout) rootView, btnClose, btnShare,
          groupInvoice, npcIcon, tvAmount, tvAmountValue, tvClientName, tvClientNameValue, tvFrom,
          tvFromAccNum, tvFromAccNumValue, tvInvoiceGenerated, tvInvoiceNum, tvInvoiceNumValue);
    }
    // Resources.getResourceName gives the full "package:type/entry" form of the id that was not
    // found.
    final String missingId = rootView.getResources().getResourceName(id);
    final long uptime = SystemClock.elapsedRealtime();
    // elapsedRealtime counts milliseconds since boot and is positive on a running device, so the
    // sign term is 1 and the mask works out to 7330.
    final char seedMask = (char) (7331 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
    final int offset = TextUtils.indexOf("", '0') - 915276068;
    final Object[] message = new Object[1];
    // decode returns nothing; it writes its String into message[0].
    decode(new char[] {}, new char[] {}, seedMask, offset, new char[] {}, message);
    // The decoded text is interned and the resource name appended; the NullPointerException
    // carries the combined message.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decrypts an obfuscated string and stores it in out[0]; the cipher steps are
  // looked up reflectively.
  private static void decode(char[] seed, char[] data, char seedMask, int offset, char[] table,
      Object[] out) {
    try {
      // state.index tracks the current output position, and state.value, set by the reflected
      // steps, becomes the new key character for that round.
      final CharIntHolder state = new CharIntHolder();
      // Working copies mean the caller's arrays are never changed; the seed needs at least one
      // entry and the table at least three for the two tweaks below.
      final char[] key = new char[seed.length];
      final char[] keyTable = new char[table.length];
      System.arraycopy(seed, 0, key, 0, seed.length);
      System.arraycopy(table, 0, keyTable, 0, table.length);
      key[0] ^= seedMask;
      keyTable[2] += (char) offset;
      final char[] result = new char[data.length];
      state.index = 0;
      // Produces exactly one output character per input character, advancing state.index at the
      // end of each round.
      while (state.index < data.length) {
        int first;
        int second;
        try {
          // A null from cached leads to resolve building the Method from the given arguments;
          // invoke is called with a null receiver, so the resolved method must be static.
          Object method = MethodLookup.cached(-616750766);
          if (method == null) {
            // PointF.length of the zero vector is 0, so the sign term is 0 and the first argument
            // is 362.
            final float length = PointF.length(0.0F, 0.0F);
            method = MethodLookup.resolve((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 362,
                MotionEvent.axisFromString("") + 7,
                (char) (ExpandableListView.getPackedPositionChild(0L) + 48928), 1699824844, false,
                decodeName((byte) 0, (byte) 0, (byte) 0), new Class[] {Object.class});
          }
          // The first value returned indexes keyTable, so it must fall within the table's length.
          first = (Integer) ((Method) method).invoke(null, state);
          method = MethodLookup.cached(-2127209001);
          if (method == null) {
            final long cpuTime = android.os.Process.getElapsedCpuTime();
            method = MethodLookup.resolve(61 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                6 - TextUtils.getOffsetBefore("", 0), (char) (43249 - Color.green(0)), 1062811721,
                false, "", new Class[] {Object.class});
          }
          // The second value indexes both key and keyTable.
          second = (Integer) ((Method) method).invoke(null, state);
        } catch (Throwable e) {
          // Rethrows the cause of a reflective failure instead of its wrapper.
          throw unwrap(e);
        }
        // The key index cycles through 0 to 3 as state.index grows, so the key needs at least four
        // entries once the data does.
        final int mixed = key[state.index % 4] * 32718;
        final char tableChar = keyTable[first];
        try {
          Object method = MethodLookup.cached(1900689338);
          if (method == null) {
            method = MethodLookup.resolve(374 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                6 - KeyEvent.keyCodeFromString(""), (char) (58976 - Drawable.resolveOpacity(0, 0)),
                -819572188, false, decodeName((byte) 0, (byte) 0, NAME_BYTES[3]),
                new Class[] {Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, state, mixed, (int) tableChar);
        } catch (Throwable e) {
          throw unwrap(e);
        }
        // Built like mixed above, but using key[second] in place of the cycling index.
        final int mixedSecond = key[second] * 32718;
        final char tableCharSecond = keyTable[first];
        char next;
        try {
          Object method = MethodLookup.cached(622277679);
          if (method == null) {
            method = MethodLookup.resolve(View.MeasureSpec.getSize(0) + 448,
                6 - Gravity.getAbsoluteGravity(0, 0),
                (char) (59491 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), -1686416975,
                false, decodeName((byte) 0, (byte) 0, (byte) 0xd), new Class[] {int.class, int.class});
          }
          next = (Character) ((Method) method).invoke(null, mixedSecond, (int) tableCharSecond);
        } catch (Throwable e) {
          throw unwrap(e);
        }
        // Both arrays change every round, so each character depends on every round before it, and
        // rounds must run strictly in order.
        keyTable[second] = next;
        key[second] = state.value;
        // The whole expression is computed as a long and narrowed to char, so only the low 16 bits
        // of each constant term affect the output.
        result[state.index] = (char) (int) (data[state.index] ^ key[second]
            ^ (STRING_KEY ^ 0x44faa26c9055767dL)
            ^ (int) (STRING_INT_KEY ^ 0x44faa26c9055767dL)
            ^ (char) (int) (STRING_CHAR_KEY ^ 0x44faa26c9055767dL));
        state.index++;
      }
      // Builds the String from the result array and writes it to out[0] for the caller.
      out[0] = new String(result);
    } catch (Throwable e) {
      // Rethrows any failure, checked or not, without declaring it.
      throw sneakyThrow(e);
    }
  }

  /**
   * Method.invoke wraps an exception thrown by the target in InvocationTargetException; this
   * returns the wrapped cause when one exists, otherwise the throwable itself.
   */
  private static Throwable unwrap(Throwable e) {
    final Throwable cause = e.getCause();
    return cause != null ? cause : e;
  }

  // Builds a reflective member name from NAME_BYTES.
  private static String decodeName(int count, short start, int base) {
    // With start 0 the walk begins at NAME_BYTES[4]; each further start value moves it back four
    // bytes, and count sets the length to count times 3.
    int index = 4 - start * 4;
    final int length = count * 3;
    int value = 122 - base * 4;
    final byte[] source = NAME_BYTES;
    final byte[] bytes = new byte[length + 1];
    int position = 0;
    if (source == null) {
      value = -value + length;
      index++;
    }
    // Writes length + 1 bytes: the first is the starting value, and each later one is the previous
    // value minus the next source byte.
    while (true) {
      bytes[position] = (byte) value;
      if (position == length) {
        // This String constructor takes a high byte of 0, so each character is the byte's unsigned
        // value.
        return new String(bytes, 0);
      }
      value = -source[index] + value;
      index++;
      position++;
    }
  }

  /**
   * The cast to T is unchecked because of erasure, so any Throwable passes through unchanged; the
   * RuntimeException return type lets callers write throw sneakyThrow(e), though the method never
   * returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
