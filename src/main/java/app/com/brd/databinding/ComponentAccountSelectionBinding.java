/*
 * Wraps the component_account_selection layout, a ConstraintLayout root with five child views, in
 * a ViewBinding object. inflate always inflates without attaching, adds the view to the parent
 * when asked, and passes the view to bind. bind looks up the children by id in a fixed order and
 * stops at the first one that is missing. In that case it throws a NullPointerException whose
 * message is decoded text followed by the missing view's resource name. decode combines each char
 * with one of four leading chars and two reflectively resolved helpers, while all methods update
 * the shared flowTick and flowTock counters.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class ComponentAccountSelectionBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_BASE = 127;
  private static int decodeTick = 0;
  private static int decodeTock = 1;
  private static int flowTick = 0;
  private static int flowTock = 1;
  /**
   * The seed is XORed with a constant before CharPermuter.prepare, but the raw value is what goes
   * to the per-char helper.
   */
  private static long cipherSeed = -863431354148618420L;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bank;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final MaterialTextView planDesc;

  @NonNull
  public final MaterialTextView planName;

  private ComponentAccountSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bank, @NonNull CardView20r card, @NonNull ShapeableImageView icon,
      @NonNull MaterialTextView planDesc, @NonNull MaterialTextView planName) {
    this.rootView = rootView;
    this.bank = bank;
    this.card = card;
    this.icon = icon;
    this.planDesc = planDesc;
    this.planName = planName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // With flowTock 1, step is 78, so flowTick becomes 78 and parity is 0.
    int step = flowTock + 77;
    flowTick = step % 128;
    int parity = step % 2;
    ConstraintLayout root = rootView;
    if (parity != 0) {
      int crash = 33 / 0;
    }
    return root;
  }

  @NonNull
  public static ComponentAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowTick + 107;
    flowTock = step % 128;
    // The single-argument form never attaches, because it passes a null parent and false.
    ComponentAccountSelectionBinding binding = inflate(inflater, null, false);
    int nextStep = flowTock + 95;
    flowTick = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static ComponentAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowTick + 11;
    flowTock = step % 128;
    // The layout is inflated without attaching, and addView is called only when asked, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.component_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ComponentAccountSelectionBinding binding = bind(root);
    int nextStep = flowTock + 37;
    flowTick = nextStep % 128;
    return binding;
  }

  @NonNull
  public static ComponentAccountSelectionBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a lookup fails and breaks out of the
    // block, id names the missing view for the message.
    int id;
    missingId: {
      id = R.id.bank;
      MaterialTextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      int step = flowTick + 79;
      flowTock = step % 128;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, R.id.card);
        throw null;
      }

      id = R.id.card;
      CardView20r card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.plan_desc;
      MaterialTextView planDesc = ViewBindings.findChildViewById(rootView, id);
      if (planDesc == null) {
        break missingId;
      }

      id = R.id.plan_name;
      MaterialTextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      ComponentAccountSelectionBinding binding = new ComponentAccountSelectionBinding(
          (ConstraintLayout) rootView, bank, card, icon, planDesc, planName);
      int nextStep = flowTick + 21;
      flowTock = nextStep % 128;
      if (nextStep % 2 == 0) {
        throw null;
      }
      return binding;
    }
    // The resource name of the missing id is appended after the decoded text.
    String resourceName = rootView.getResources().getResourceName(id);
    // The decoded text length comes from this call.
    int length = TextUtils.getOffsetAfter("", 0);
    char[] encoded = {};
    Object[] out = new Object[1];
    decode(length, encoded, out);
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string char by char through reflectively resolved helpers.
  private static void decode(int length, char[] encoded, Object[] out) {
    try {
      CharPermuter permuter = new CharPermuter();
      // The loop starts at position 4 and only writes from there on, so chars[0..3] never change
      // and act as a fixed rotating mask. For example, position 5 is XORed with chars[1].
      char[] chars = CharPermuter.prepare(cipherSeed ^ 0xda446ec43d8e9a58L, encoded, length);
      permuter.index = 4;
      while (permuter.index < chars.length) {
        int step = decodeTock + 29;
        decodeTick = step % 128;
        // The offset is the char's position in the output, which is its index minus the four
        // leading chars.
        permuter.offset = permuter.index - 4;
        int position = permuter.index;
        long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
        long offset = permuter.offset;
        long seed = cipherSeed;
        char decodedChar;
        try {
          Object[] args = new Object[3];
          args[2] = seed;
          args[1] = offset;
          args[0] = mixed;
          Object method = MethodLookup.getCached(-212998403);
          if (method == null) {
            int lookupFirst = TextUtils.lastIndexOf("", '0', 0, 0) + 107;
            int lookupSecond = -16777210 - Color.rgb(0, 0, 0);
            char lookupChar = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 53785);
            byte zero = (byte) 0;
            byte start = (byte) zero;
            method = MethodLookup.resolve(lookupFirst, lookupSecond, lookupChar, 1294041955, false,
                buildName(zero, start, (byte) start),
                new Class[]{long.class, long.class, long.class});
          }
          decodedChar = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The decoded char is stored before the advancing helper runs, and the loop relies on that
        // helper to move permuter.index forward.
        chars[position] = decodedChar;
        try {
          Object[] args = {permuter, permuter};
          Object method = MethodLookup.getCached(1863778244);
          if (method == null) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            method = MethodLookup.resolve(60
                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                TextUtils.getCapsMode("", 0, 0) + 6,
                (char) (43249 - (android.os.Process.myTid() >> 22)), -780494246, false, "",
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // The four leading chars are left out of the result; an array shorter than four chars makes
      // the count negative and the String constructor throws.
      String result = new String(chars, 4, chars.length - 4);
      int step = decodeTick + 109;
      decodeTock = step % 128;
      out[0] = result;
    } catch (Throwable undeclared) {
      throw throwUnchecked(undeclared);
    }
  }

  /**
   * The only call passes zeros, so lastIndex is 0, value is 67 and the name is one byte long.
   * Because the loop returns before reading source, NAME_BYTES is never indexed.
   */
  private static String buildName(int start, byte lengthQuarter, short base) {
    byte[] source = NAME_BYTES;
    int lastIndex = lengthQuarter * 4;
    int index = start * 2 + 4;
    int value = 67 - base * 4;
    byte[] name = new byte[lastIndex + 1];
    int position;
    if (source == null) {
      position = 0;
      value = index + lastIndex;
      index++;
    } else {
      position = 0;
    }
    while (true) {
      name[position] = (byte) value;
      if (position == lastIndex) {
        return new String(name, 0);
      }
      position++;
      value += source[index];
      index++;
    }
  }

  /**
   * Erasure turns the cast to T into a no-op, so checked exceptions pass through undeclared.
   */
  private static <T extends Throwable> RuntimeException throwUnchecked(final Throwable exception) throws T {
    throw (T) exception;
  }
}
