/*
 * Inflates or binds the item_banca_subscribed_plans layout and exposes its root ConstraintLayout
 * and six child views as typed fields. Both inflate overloads inflate without attaching, add the
 * view to the parent only on request, and then pass the root to bind. bind looks up each child by
 * id and builds the binding only when every child is found; otherwise it throws
 * NullPointerException, whose message is a decodeString result followed by the missing id's
 * resource name. The static counters branchState and branchSeed are shared by every method and
 * instance, and are rewritten as (other + constant) % 128 on each call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.CounterHolder;
import reflect.MethodLookup;

public final class ItemBancaSubscribedPlansBinding implements ViewBinding {
  /**
   * Byte table that decodeName walks, subtracting successive entries from a running value.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  /**
   * Counter that decodeString sets to (decodeSeed + constant) % 128 as it runs.
   */
  private static int decodeState;
  private static int decodeSeed;
  /**
   * Shared counters rewritten from each other, always reduced % 128, so each stays within 0..127;
   * the parity of the unreduced sum picks a branch.
   */
  private static int branchState;
  private static int branchSeed;
  /**
   * Character source that decodeString reads at offset + index.
   */
  private static char[] encodedChars;
  /**
   * Passed with each mixed value and position to the second helper that decodeString resolves.
   */
  private static long stringKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView plan;

  @NonNull
  public final TextView planName;

  static {
    nameSeed = 104;
    decodeState = 0;
    decodeSeed = 1;
    branchState = 0;
    branchSeed = 1;
    encodedChars = new char[]{};
    stringKey = 7916109479492753353L;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // With the initial branchSeed of 1 this gives 70, so branchState becomes 70 and the parity is
    // 0, which returns the root directly.
    int next = branchSeed + 69;
    branchState = next % 128;
    int parity = next % 2;
    // Delegates to getRootLayout, which also rewrites branchSeed, so one getRoot call moves both
    // counters.
    ConstraintLayout root = getRootLayout();
    if (parity != 0) {
      int crash = 91 / 0;
    }
    return root;
  }

  /**
   * Private: only bind creates instances, and only after every child view has been found non-null.
   */
  private ItemBancaSubscribedPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView20r card, @NonNull TextView companyName, @NonNull ImageView icon,
      @NonNull ImageView imageView2, @NonNull TextView plan, @NonNull TextView planName) {
    this.rootView = rootView;
    this.card = card;
    this.companyName = companyName;
    this.icon = icon;
    this.imageView2 = imageView2;
    this.plan = plan;
    this.planName = planName;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // branchState is read once, but branchSeed is written twice; only the second value, (state +
    // 31) % 128, remains. For example, state 70 leaves branchSeed at 101.
    int state = branchState;
    int next = state + 69;
    branchSeed = next % 128;
    ConstraintLayout layout = this.rootView;
    int after = state + 31;
    branchSeed = after % 128;
    if (after % 2 == 0) {
      int crash = 94 / 0;
    }
    return layout;
  }

  @NonNull
  public static ItemBancaSubscribedPlansBinding inflate(@NonNull LayoutInflater inflater) {
    int next = branchState + 47;
    branchSeed = next % 128;
    // Passes a null parent and false, so the view returned by this overload is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBancaSubscribedPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = branchSeed + 117;
    branchState = next % 128;
    View root;
    // Both branches inflate with attachToParent false, so bind receives the layout's own root and
    // not the parent.
    if (next % 2 != 0) {
      root = inflater.inflate(R.layout.item_banca_subscribed_plans, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.item_banca_subscribed_plans, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Reached only when attachToParent is true; parent must then be non-null, or this call throws.
    parent.addView(root);
    int after = branchSeed + 113;
    branchState = after % 128;
    return bind(root);
  }

  // Decodes an encoded message through reflectively resolved helper methods.
  private static void decodeString(int offset, char key, int length, Object[] out) {
    try {
      // holder.index is the cursor for both passes. Nothing in this method advances it, so each
      // pass relies on the helper invoked with (holder, holder) to move it forward.
      CounterHolder holder = new CounterHolder();
      // The first pass fills values with decoded longs; the second pass narrows each one to a
      // char.
      long[] values = new long[length];
      holder.index = 0;
      Throwable error;
      while (true) {
        if (holder.index >= length) {
          char[] chars = new char[length];
          holder.index = 0;
          while (true) {
            if (holder.index >= length) {
              String result = new String(chars);
              int next = decodeSeed + 5;
              decodeState = next % 128;
              if (next % 2 != 0) {
                throw null;
              }
              // The single-element out array is how the decoded string reaches the caller.
              out[0] = result;
              return;
            }
            int step = decodeSeed + 107;
            decodeState = step % 128;
            if (step % 2 != 0) {
              chars[holder.index] = (char) (int) values[holder.index];
              try {
                Object[] args = {holder, holder};
                // Each helper is first fetched by numeric id; resolve runs, with arguments built
                // from platform calls, only when getCached returns null.
                Object method = MethodLookup.getCached(-1087935850);
                if (method == null) {
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  int offsetArg = (degrees > 0.0 ? 1
                      : degrees == 0.0 ? 0 : -1) + 414;
                  float minVolume = AudioTrack.getMinVolume();
                  int lengthArg = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
                  double degreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  char charArg = (char) (degreesAgain > 0.0 ? 1
                      : degreesAgain == 0.0 ? 0 : -1);
                  byte low = (byte) 0;
                  byte high = (byte) (low + 2);
                  method = MethodLookup.resolve(offsetArg, lengthArg, charArg, 21696264, false,
                      decodeName(low, high, (byte) (high - 2)), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break;
              }
              int crash = 14 / 0;
              continue;
            }
            chars[holder.index] = (char) (int) values[holder.index];
            try {
              Object[] args = {holder, holder};
              Object method = MethodLookup.getCached(-1087935850);
              if (method == null) {
                int offsetArg = 462 - AndroidCharacter.getMirror('0');
                int lengthArg = MotionEvent.axisFromString("") + 11;
                char charArg = (char) View.combineMeasuredStates(0, 0);
                byte low = (byte) 0;
                byte high = (byte) (low + 2);
                method = MethodLookup.resolve(offsetArg, lengthArg, charArg, 21696264, false,
                    decodeName(low, high, (byte) (high - 2)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
          }
          break;
        }
        int step = decodeSeed + 33;
        decodeState = step % 128;
        int index = holder.index;
        // offset + length must stay within encodedChars, or this read throws.
        char encoded = encodedChars[offset + index];
        long mixed;
        try {
          Object[] args = {(int) encoded};
          Object method = MethodLookup.getCached(-723015336);
          if (method == null) {
            int offsetArg = -16777104 - Color.rgb(0, 0, 0);
            int lengthArg = (byte) KeyEvent.getModifierMetaStateMask() + 7;
            char charArg = (char) View.MeasureSpec.getSize(0);
            byte low = (byte) 0;
            byte high = (byte) low;
            method = MethodLookup.resolve(offsetArg, lengthArg, charArg, 1787546822, false,
                decodeName(low, high, (byte) high), new Class[]{int.class});
          }
          // The first helper maps the char code to a long, which is combined below with the
          // position and keys.
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break;
        }
        long position = index;
        long stringKey = ItemBancaSubscribedPlansBinding.stringKey;
        long decoded;
        try {
          // Filled in reverse order, but each slot matches the parameter types long, long, long,
          // int: mixed value, position, stringKey, key.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = stringKey;
          args[1] = position;
          args[0] = mixed;
          Object method = MethodLookup.getCached(-1106379734);
          if (method == null) {
            int offsetArg = Color.green(0) + 535;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int lengthArg = 3 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            char charArg = (char) TextUtils.getTrimmedLength("");
            byte low = (byte) 0;
            byte high = (byte) (low + 1);
            method = MethodLookup.resolve(offsetArg, lengthArg, charArg, 6396340, false,
                decodeName(low, high, (byte) (high - 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          decoded = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break;
        }
        values[index] = decoded;
        try {
          Object[] args = {holder, holder};
          Object method = MethodLookup.getCached(-1087935850);
          if (method == null) {
            int offsetArg = 413 - ImageFormat.getBitsPerPixel(0);
            int lengthArg = 10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            char charArg = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte low = (byte) 0;
            byte high = (byte) (low + 2);
            method = MethodLookup.resolve(offsetArg, lengthArg, charArg, 21696264, false,
                decodeName(low, high, (byte) (high - 2)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable thrown) {
          error = thrown;
        }
        break;
      }
      // Method.invoke wraps failures in InvocationTargetException, so the underlying cause is
      // rethrown when there is one.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // sneakyThrow lets checked throwables leave this method without a throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  @NonNull
  public static ItemBancaSubscribedPlansBinding bind(@NonNull View rootView) {
    // missingId always holds the id being looked up, so the message names the first view not
    // found. For example, with card found and company_name absent, it names company_name.
    int missingId = R.id.card;
    CardView20r card = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.card);
    if (card != null) {
      missingId = R.id.company_name;
      TextView companyName = (TextView) ViewBindings.findChildViewById(rootView, R.id.company_name);
      if (companyName != null) {
        int next = branchState + 51;
        branchSeed = next % 128;
        if (next % 2 == 0) {
          ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
          throw null;
        }
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon != null) {
          missingId = R.id.imageView2;
          ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView2);
          if (imageView2 != null) {
            missingId = R.id.plan;
            TextView plan = (TextView) ViewBindings.findChildViewById(rootView, R.id.plan);
            if (plan != null) {
              missingId = R.id.plan_name;
              TextView planName = (TextView) ViewBindings.findChildViewById(rootView, R.id.plan_name);
              if (planName != null) {
                // rootView must itself be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                ItemBancaSubscribedPlansBinding binding = new ItemBancaSubscribedPlansBinding(layout,
                    card, companyName, icon, imageView2, plan, planName);
                int after = branchState + 113;
                branchSeed = after % 128;
                if (after % 2 == 0) {
                  int crash = 87 / 0;
                }
                return binding;
              }
            }
          }
        } else {
          // Reached when icon is null, so the message names icon.
          missingId = R.id.icon;
        }
      }
    }
    // getResourceName returns the qualified form package:type/entry, which is appended to the
    // decoded prefix.
    String resourceName = rootView.getResources().getResourceName(missingId);
    // These three platform-derived values are the offset, key and length arguments to
    // decodeString.
    int offset = AndroidCharacter.getMirror('0') - 48;
    char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 57554);
    int length = (KeyEvent.getMaxKeyCode() >> 16) + 31;
    Object[] out = new Object[1];
    decodeString(offset, key, length, out);
    // The decoded prefix is interned and then joined with the resource name to form the exception
    // message.
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a name string from the encoded byte table.
  private static String decodeName(short length, int seed, int offset) {
    // Callers pass 0 as length, so count is 1: the loop stores only the initial value as one byte
    // and returns without reading the table.
    int position = offset * 2 + 4;
    int value = seed * 2 + 105;
    byte[] table = nameBytes;
    int count = 1 - length * 3;
    byte[] result = new byte[count];
    int index;
    // When there is no table, the value is shifted by the start position and the position is
    // advanced before the loop.
    if (table == null) {
      value += -position;
      position++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      if (++index == count) {
        // The hibyte constructor puts 0 in each char's high byte, so each byte maps to one char.
        return new String(result, 0);
      }
      value += -table[position];
      position++;
    }
  }

  /**
   * The unchecked cast to T lets a checked throwable propagate from methods that declare none; the
   * RuntimeException return type exists only so callers can write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
