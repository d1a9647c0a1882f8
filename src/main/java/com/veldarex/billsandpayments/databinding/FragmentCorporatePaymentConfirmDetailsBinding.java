/*
 * Binds the views of the corporate payment confirm-details layout to typed fields. The
 * two-argument inflate delegates to the three-argument one, which inflates the layout, optionally
 * adds it to the parent, and hands the root to bind. bind looks up each child by id, wraps the
 * continue-button include in its own binding, and passes the views to the private constructor.
 * bind stops at the first id it cannot find and throws a NullPointerException whose message is the
 * string built by decodeString followed by that id's resource name. The static flowCounter and
 * flowState are rewritten modulo 128 on most calls and are shared by every instance.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView28r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentCorporatePaymentConfirmDetailsBinding implements ViewBinding {
  /**
   * Byte table that buildName walks, adding one entry per output byte after the first.
   */
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  /**
   * Written only inside decodeString; each is set from the other plus a constant, modulo 128, so
   * both stay in 0..127.
   */
  private static int decodeCounter;
  private static int decodeState;
  // Control-flow counters; the unreachable traps below depend on their parity.
  private static int flowCounter;
  private static int flowState;
  /**
   * Source array for decodeString, read at offset + position, so offset + length must not exceed
   * its size.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged as the third argument of the per-character mapping call in decodeString.
   */
  private static long decodeKey;

  /**
   * Layout root that getRootLayout returns and getRoot exposes through ViewBinding.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView28r card;

  @NonNull
  public final ComponentContinueButtonBinding compSave;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView nameInitials;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView refNo;

  @NonNull
  public final TextView tvCName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefNo;

  static {
    NAME_SEED = 93;
    decodeCounter = 0;
    decodeState = 1;
    flowCounter = 0;
    flowState = 1;
    encodedChars = new char[]{};
    decodeKey = -7074130374880202579L;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int step = flowState + 103;
    flowCounter = step % 128;
    ConstraintLayout root = getRootLayout();
    // getRootLayout has just rewritten flowState, so this reads the new value. From the initial
    // state (flowState 1), getRootLayout sets flowState to (1 + 39) % 128 + 61 = 101, and nextStep
    // is 130, which is even, so root is returned.
    int nextStep = flowState + 29;
    flowCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 70 / 0;
    }
    return root;
  }

  private FragmentCorporatePaymentConfirmDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView28r card, @NonNull ComponentContinueButtonBinding compSave,
      @NonNull AppCompatImageView img, @NonNull TextView nameInitials,
      @NonNull ShapeableImageView profileImage, @NonNull TextView refNo, @NonNull TextView tvCName,
      @NonNull TextView tvCompanyName, @NonNull TextView tvName, @NonNull TextView tvRefNo) {
    this.rootView = rootView;
    this.card = card;
    this.compSave = compSave;
    this.img = img;
    this.nameInitials = nameInitials;
    this.profileImage = profileImage;
    this.refNo = refNo;
    this.tvCName = tvCName;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
    this.tvRefNo = tvRefNo;
  }

  // Decodes a string from encodedChars through reflectively resolved methods.
  private static void decodeString(int offset, char key, int length, Object[] out) {
    // The outer try routes every throwable, checked ones included, through sneakyThrow so that it
    // propagates unchanged.
    try {
      // The same IntHolder is passed as both arguments of the third resolved call in each loop.
      // Neither loop increments index.value itself, so a loop ends only if that call advances it.
      IntHolder index = new IntHolder();
      // Holds one long per output character until the second loop narrows the values.
      long[] values = new long[length];
      index.value = 0;
      while (index.value < length) {
        int position = index.value;
        char encoded = encodedChars[offset + position];
        Throwable error;
        // Any failing reflective call stores its throwable in error and breaks here. The normal
        // path reaches the continue instead.
        failed: {
          long mapped;
          try {
            Object[] args = {(int) encoded};
            // A cached Method is reused when getCached returns one. Otherwise resolve builds it
            // from the numeric key, the platform-derived arguments and a name from buildName.
            Object method = MethodLookup.getCached(-723015336);
            if (method == null) {
              int firstArg = AndroidCharacter.getMirror('0') + 64;
              int secondArg = View.MeasureSpec.getMode(0) + 6;
              char charArg = (char) Gravity.getAbsoluteGravity(0, 0);
              byte nameBase = (byte) -1;
              byte nameStep = (byte) (nameBase + 3);
              method = MethodLookup.resolve(firstArg, secondArg, charArg, 1787546822, false,
                  buildName(nameBase, nameStep, (byte) (nameStep - 2)), new Class[]{int.class});
            }
            // The result is unboxed as a Long. A different return type throws ClassCastException,
            // which the catch below treats like any other failure.
            mapped = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          // The position and decodeKey are widened to match the long, long, long, int parameter
          // list requested below.
          long positionValue = position;
          long keyValue = decodeKey;
          long result;
          try {
            // Argument order is mapped value, position, decodeKey, key.
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = keyValue;
            args[1] = positionValue;
            args[0] = mapped;
            Object method = MethodLookup.getCached(-1106379734);
            if (method == null) {
              int firstArg = 535 - (ViewConfiguration.getPressedStateDuration() >> 16);
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int secondArg = 3 - (degrees > 0.0 ? 1
                  : degrees == 0.0 ? 0 : -1);
              char charArg = (char) TextUtils.getOffsetAfter("", 0);
              byte nameBase = (byte) -1;
              byte nameStep = (byte) -nameBase;
              method = MethodLookup.resolve(firstArg, secondArg, charArg, 6396340, false,
                  buildName(nameBase, nameStep, (byte) (nameStep - 1)),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            result = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          values[position] = result;
          try {
            Object[] args = {index, index};
            Object method = MethodLookup.getCached(-1087935850);
            if (method == null) {
              int firstArg = TextUtils.getOffsetBefore("", 0) + 414;
              int secondArg = 10 - View.combineMeasuredStates(0, 0);
              char charArg = (char) (AndroidCharacter.getMirror('0') - 48);
              byte nameBase = (byte) -1;
              byte nameStep = (byte) (nameBase + 1);
              method = MethodLookup.resolve(firstArg, secondArg, charArg, 21696264, false,
                  buildName(nameBase, nameStep, (byte) nameStep),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          int step = decodeCounter + 19;
          decodeState = step % 128;
          continue;
        }
        // Method.invoke wraps exceptions from the target in InvocationTargetException. The cause
        // is rethrown when present so that callers see the underlying error.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // The second pass keeps the low 16 bits of each long as a char. It advances through the same
      // IntHolder call used in the first loop.
      char[] chars = new char[length];
      index.value = 0;
      int step = decodeState + 73;
      decodeCounter = step % 128;
      while (index.value < length) {
        chars[index.value] = (char) (int) values[index.value];
        try {
          Object[] args = {index, index};
          // This uses the same lookup key and parameter types as the index step in the first loop.
          Object method = MethodLookup.getCached(-1087935850);
          if (method == null) {
            long uptime = SystemClock.uptimeMillis();
            int firstArg = 415 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
            float friction = ViewConfiguration.getScrollFriction();
            int secondArg = 11 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
            char charArg = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte nameBase = (byte) -1;
            byte nameStep = (byte) (nameBase + 1);
            method = MethodLookup.resolve(firstArg, secondArg, charArg, 21696264, false,
                buildName(nameBase, nameStep, (byte) nameStep),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
      }
      String decoded = new String(chars);
      int finalStep = decodeState + 69;
      decodeCounter = finalStep % 128;
      if (finalStep % 2 != 0) {
        int trap = 26 / 0;
        out[0] = decoded;
        return;
      }
      // The method is void, so the decoded string is returned through the caller's one-element
      // array.
      out[0] = decoded;
    } catch (Throwable thrown) {
      // Rethrows whatever escaped either loop, without wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // flowCounter is derived from flowState, and flowState is then derived from that new
    // flowCounter. This is the only accessor here that changes flowState.
    int step = flowState + 39;
    int counter = flowCounter = step % 128;
    ConstraintLayout rootView = this.rootView;
    int nextStep = counter + 61;
    flowState = nextStep % 128;
    return rootView;
  }

  @NonNull
  public static FragmentCorporatePaymentConfirmDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    int step = flowState + 103;
    flowCounter = step % 128;
    // The call inflates without a parent and without attaching.
    FragmentCorporatePaymentConfirmDetailsBinding binding = inflate(inflater, null, false);
    int nextStep = flowState + 1;
    flowCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentCorporatePaymentConfirmDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false so that bind receives the layout's
    // own root. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_corporate_payment_confirm_details, parent, false);
    if (attachToParent) {
      int step = flowState + 117;
      flowCounter = step % 128;
      parent.addView(root);
      int nextStep = flowState + 103;
      flowCounter = nextStep % 128;
      if (nextStep % 2 != 0) {
        int half = 2 / 2;
      }
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorporatePaymentConfirmDetailsBinding bind(@NonNull View rootView) {
    int step = flowCounter + 19;
    flowState = step % 128;
    // The branch depends on the parity of (flowCounter + 19). The normal lookups start after it.
    if (step % 2 == 0) {
      CardView28r card = ViewBindings.findChildViewById(rootView, R.id.card);
      ((Object) null).hashCode();
      throw null;
    }
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.card;
      CardView28r card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.compSave;
      View compSave = ViewBindings.findChildViewById(rootView, id);
      if (compSave == null) {
        break missingId;
      }
      // compSave is an included layout, so its children are bound through its own generated
      // binding.
      ComponentContinueButtonBinding binding_compSave = ComponentContinueButtonBinding.bind(compSave);

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_initials;
      TextView nameInitials = ViewBindings.findChildViewById(rootView, id);
      if (nameInitials == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.refNo;
      TextView refNo = ViewBindings.findChildViewById(rootView, id);
      if (refNo == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = ViewBindings.findChildViewById(rootView, id);
      if (tvCName == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // Both branches look up the same id. They differ only in the parity test.
      int nameStep = flowCounter + 53;
      flowState = nameStep % 128;
      TextView tvName;
      if (nameStep % 2 == 0) {
        id = R.id.tvName;
        tvName = ViewBindings.findChildViewById(rootView, id);
        int trap = 37 / 0;
        if (tvName == null) {
          break missingId;
        }
      } else {
        id = R.id.tvName;
        tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
          break missingId;
        }
      }

      id = R.id.tvRefNo;
      TextView tvRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefNo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new FragmentCorporatePaymentConfirmDetailsBinding((ConstraintLayout) rootView, card,
          binding_compSave, img, nameInitials, profileImage, refNo, tvCName, tvCompanyName, tvName,
          tvRefNo);
    }
    // getResourceName returns the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // offset, key and length come from platform calls and are passed straight to decodeString.
    int offset = ViewConfiguration.getTapTimeout() >> 16;
    char key = (char) Color.argb(0, 0, 0, 0);
    int length = 31 - KeyEvent.keyCodeFromString("");
    Object[] decoded = new Object[1];
    decodeString(offset, key, length, decoded);
    // The message is the interned decoded prefix followed directly by the resource name.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Produces a string of length * 2 + 1 chars. The first byte is 109 - 2 * step, and each later
   * byte adds the next NAME_BYTES entry, starting at index start + 5. For example, with length 0,
   * last is 0, and the loop returns a single byte without reading the table.
   */
  private static String buildName(byte start, byte step, int length) {
    int value = 109 - step * 2;
    byte[] bytes = NAME_BYTES;
    int position = start + 4;
    int last = length * 2;
    byte[] result = new byte[last + 1];
    int index = -1;
    if (bytes == null) {
      value += last;
    }
    while (true) {
      index++;
      result[index] = (byte) value;
      if (index == last) {
        // String(byte[], int hibyte) maps each byte to a char with high byte 0, so every char
        // falls in 0..255.
        return new String(result, 0);
      }
      position++;
      value += bytes[position];
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased and never fails, so the original throwable propagates as is. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
