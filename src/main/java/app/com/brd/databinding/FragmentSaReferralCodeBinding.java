/*
 * Binds the views of the referral-code fragment layout to typed fields. The inflate methods
 * inflate the layout without attaching it, add it to the parent only on request, and pass the root
 * to bind. bind looks up each child by id in a fixed order and wraps the three included layouts in
 * their own bindings. At the first id that is not found, bind gets a message prefix from
 * decodeString and throws a NullPointerException naming the missing resource. decodeString
 * resolves helper methods by reflection through MethodLookup, with names built by buildName, and
 * sneakyThrow lets any throwable from those calls escape unchecked.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.SignupHeaderBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentSaReferralCodeBinding implements ViewBinding {
  /**
   * Read by decodeString in place of keyBytes whenever keyBytes is null.
   */
  private static short[] keyShorts;
  /**
   * Delta table read by buildName after the first character of a name.
   */
  private static final byte[] nameBytes = {};
  /**
   * decodeString passes nameOffset - 4 to buildName, which is 0 for every call it makes.
   */
  private static final int nameOffset = 4;
  /**
   * Passed to the reflective helpers and, once XORed with the long constant and narrowed to int,
   * added to table indexes and lengths in decodeString.
   */
  private static int indexKey = -1662632861;
  private static int valueKey = -1355977425;
  private static int builderKey = 586064047;
  /**
   * Whether this is null selects between the byte table and keyShorts throughout decodeString.
   */
  private static byte[] keyBytes = new byte[]{};

  /**
   * Layout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included header layout, built from the child found under comp_signup_header.
   */
  @NonNull
  public final SignupHeaderBinding compSignupHeader;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final SaHeaderMainLayoutBinding componentTopHeader;

  @NonNull
  public final TextInputEditText etReferral;

  @NonNull
  public final ImageView ivScanQr;

  @NonNull
  public final TextInputLayout referralIl;

  @NonNull
  public final TextView tvHelperText;

  @NonNull
  public final AppCompatTextView tvSkip;

  private FragmentSaReferralCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignupHeaderBinding compSignupHeader,
      @NonNull ComponentContinueBlackBinding componentContinue,
      @NonNull SaHeaderMainLayoutBinding componentTopHeader,
      @NonNull TextInputEditText etReferral, @NonNull ImageView ivScanQr,
      @NonNull TextInputLayout referralIl, @NonNull TextView tvHelperText,
      @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.compSignupHeader = compSignupHeader;
    this.componentContinue = componentContinue;
    this.componentTopHeader = componentTopHeader;
    this.etReferral = etReferral;
    this.ivScanQr = ivScanQr;
    this.referralIl = referralIl;
    this.tvHelperText = tvHelperText;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from any container.
   */
  @NonNull
  public static FragmentSaReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the layout root rather than the parent;
    // attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_sa_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaReferralCodeBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // A missing view breaks out to the error path below; reaching the return means all eight views
    // were found.
    missingId: {
      id = R.id.comp_signup_header;
      // findChildViewById searches the descendants of rootView; each included layout is then bound
      // from the child that was found.
      View compSignupHeader = ViewBindings.findChildViewById(rootView, id);
      if (compSignupHeader == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can fail on its own.
      SignupHeaderBinding binding_compSignupHeader = SignupHeaderBinding.bind(compSignupHeader);

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      id = R.id.component_top_header;
      View componentTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentTopHeader == null) {
        break missingId;
      }
      SaHeaderMainLayoutBinding binding_componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeader);

      id = R.id.etReferral;
      TextInputEditText etReferral = ViewBindings.findChildViewById(rootView, id);
      if (etReferral == null) {
        break missingId;
      }

      id = R.id.ivScanQr;
      ImageView ivScanQr = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQr == null) {
        break missingId;
      }

      id = R.id.referral_il;
      TextInputLayout referralIl = ViewBindings.findChildViewById(rootView, id);
      if (referralIl == null) {
        break missingId;
      }

      id = R.id.tvHelperText;
      TextView tvHelperText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperText == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentSaReferralCodeBinding((ConstraintLayout) rootView, binding_compSignupHeader,
          binding_componentContinue, binding_componentTopHeader, etReferral, ivScanQr, referralIl,
          tvHelperText, tvSkip);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Each argument is a constant shifted by a platform value; seed is -30 plus the sign of the
    // maximum volume, so -29 when that volume is positive.
    float maxVolume = AudioTrack.getMaxVolume();
    int seed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 30;
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int indexSeed = -868962640 + (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
    // Long-press timeout shifted right by 16, which is 0 for any timeout under 65536 ms.
    short shift = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
    long uptimeMillis = SystemClock.uptimeMillis();
    // One minus the sign of the uptime, so 0 whenever uptime is positive.
    byte mask = (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
    int builderSeed = 1916547761 - KeyEvent.getDeadChar(0, 0);
    // Out-parameter: decodeString leaves its string in result[0].
    Object[] result = new Object[1];
    decodeString(seed, indexSeed, shift, mask, builderSeed, result);
    // The decoded prefix is interned and the resource name appended to form the exception message.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Builds an encoded string through reflectively resolved helpers and stores it in result[0].
  private static void decodeString(int seed, int indexSeed, short shift, byte mask, int builderSeed,
      Object[] result) {
    // Every throwable raised inside is rethrown unchecked through sneakyThrow.
    try {
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int valueKey = FragmentSaReferralCodeBinding.valueKey;
      Throwable error;
      // Any reflective failure stores its throwable in error and breaks here, skipping straight to
      // the unwrapping below.
      failed: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = valueKey;
          args[0] = seed;
          // Reuses a cached Method by id; otherwise loadMethod resolves it from a name offset,
          // length, key, the same id and a name from buildName, taking two ints.
          Object method = MethodLookup.getCached(-1536757839);
          if (method == null) {
            int nameStart = 184 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int nameLength = 6 - Drawable.resolveOpacity(0, 0);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char nameKey = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            byte first = (byte) (nameOffset - 4);
            byte second = (byte) first;
            method = MethodLookup.loadMethod(nameStart, nameLength, nameKey, 436898351, false,
                buildName(first, second, (byte) second), new Class[]{int.class, int.class});
          }
          // The first helper, called with seed and valueKey, gives the count of characters to
          // produce.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          error = t;
          break failed;
        }
        int adjust;
        // A count of -1 sets adjust to 1 and recomputes the count from the key tables instead.
        if (length == -1) {
          adjust = 1;
        } else {
          adjust = 0;
        }
        if (adjust != 0) {
          // Each byte of keyBytes is passed through a second single-int helper that returns a
          // Byte, producing a transformed copy.
          byte[] bytes = keyBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] transformed = new byte[count];
            for (int i = 0; i < count; i++) {
              byte value = bytes[i];
              byte converted;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.getCached(1027704143);
                if (method == null) {
                  int nameStart = 344 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  method = MethodLookup.loadMethod(nameStart,
                      7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                      (char) (ViewConfiguration.getWindowTouchSlop() >> 8), -2094145327, false, "",
                      new Class[]{int.class});
                }
                converted = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                break failed;
              }
              transformed[i] = converted;
            }
            bytes = transformed;
          }
          // A non-null table picks the byte path; otherwise the count is read from keyShorts.
          if (bytes != null) {
            byte[] source = keyBytes;
            int indexKey = FragmentSaReferralCodeBinding.indexKey;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = indexKey;
              args[0] = indexSeed;
              Object method = MethodLookup.getCached(-1536757839);
              if (method == null) {
                int nameStart = 184 - (android.os.Process.myPid() >> 22);
                float pointLength = PointF.length(0.0F, 0.0F);
                int nameLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 6;
                char nameKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte first = (byte) (nameOffset - 4);
                byte second = (byte) first;
                method = MethodLookup.loadMethod(nameStart, nameLength, nameKey, 436898351, false,
                    buildName(first, second, (byte) second), new Class[]{int.class, int.class});
              }
              // The same two-int helper, now called with indexSeed and indexKey, gives the table
              // position to read.
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break failed;
            }
            // The table byte and valueKey, each XORed with the narrowed constant, are summed and
            // cut to a byte, so the count lies in -128..127.
            length = (byte) ((byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (FragmentSaReferralCodeBinding.valueKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // The keyShorts path indexes at indexSeed plus the narrowed indexKey and cuts the sum
            // to a short.
            length = (short) ((short) (int) (keyShorts[indexSeed
                + (int) (FragmentSaReferralCodeBinding.indexKey ^ 0x2b0eaabdaf2d6d33L)]
                ^ 0x2b0eaabdaf2d6d33L)
                + (int) (FragmentSaReferralCodeBinding.valueKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A count of zero or less leaves the builder empty.
        if (length > 0) {
          // Points at the last table slot for this string; reads move down with index--, so with a
          // count of 3, adjust 0 and base b they hit b+1 and then b.
          holder.index = indexSeed + length - 2
              + (int) (FragmentSaReferralCodeBinding.indexKey ^ 0x2b0eaabdaf2d6d33L) + adjust;
          int builderKey = FragmentSaReferralCodeBinding.builderKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = builderKey;
            args[1] = builderSeed;
            args[0] = holder;
            Object method = MethodLookup.getCached(1851659315);
            if (method == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int nameStart = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 141;
              int nameLength = 6 - TextUtils.getTrimmedLength("");
              float maxVolume = AudioTrack.getMaxVolume();
              char nameKey = (char) (28756 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
              byte first = (byte) (nameOffset - 4);
              byte second = (byte) first;
              method = MethodLookup.loadMethod(nameStart, nameLength, nameKey, -802000467, false,
                  buildName(first, second, (byte) (second + 1)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The third helper gets the holder, builderSeed, builderKey and builder, and returns
            // the builder; holder.current, as the call leaves it, becomes the first character.
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break failed;
          }
          ((StringBuilder) appended).append(holder.current);
          holder.previous = holder.current;
          // Only whether this copy is null is used, through useBytes, to choose the table read in
          // the loop.
          byte[] bytes = keyBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] transformed = new byte[count];
            for (int i = 0; i < count; i++) {
              transformed[i] = (byte) (int) (bytes[i] ^ 0x2b0eaabdaf2d6d33L);
            }
            bytes = transformed;
          }
          int useBytes = bytes != null ? 1 : 0;
          // Starts at 1 because the first character has already been appended.
          holder.count = 1;
          while (holder.count < length) {
            if (useBytes != 0) {
              byte value = (byte) (int) (keyBytes[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
              // Each character is the previous one plus ((value + shift) ^ mask), a running sum
              // that wraps modulo 65536 when cast to char.
              holder.current = (char) (holder.previous + ((byte) (value + shift) ^ mask));
            } else {
              short value = (short) (int) (keyShorts[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((short) (value + shift) ^ mask));
            }
            builder.append(holder.current);
            holder.previous = holder.current;
            holder.count++;
          }
        }
        result[0] = builder.toString();
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // rethrown to surface the helper's own throwable.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a short method name from the name table.
  private static String buildName(short start, short size, short base) {
    // The first byte is base*2 + 108 and each later byte adds the next table delta; every call
    // here passes start 0 and size 0, so length is 1 and only that first byte is written.
    byte[] table = nameBytes;
    int value = base * 2 + 108;
    // size must be 0 or less for a non-negative array size; with size 1 the length would be -2 and
    // the allocation would throw.
    int length = 1 - size * 3;
    int position = 4 - start * 2;
    byte[] chars = new byte[length];
    int index;
    // With a null table, the start position is added to the first byte and position is advanced
    // before the loop.
    if (table == null) {
      int step = position;
      position++;
      value += step;
      index = 0;
    } else {
      index = 0;
    }
    // Writes a byte, then returns if it was the last, so the table is read length - 1 times.
    while (true) {
      int next = index + 1;
      chars[index] = (byte) value;
      if (next == length) {
        // The hibyte constructor puts 0 in each char's high byte, so negative bytes become chars
        // 128..255.
        return new String(chars, 0);
      }
      byte delta = table[position];
      position++;
      value += delta;
      index = next;
    }
  }

  /**
   * The cast to T is erased at run time, so the throwable is rethrown unchanged without being
   * declared; the RuntimeException return type lets callers write throw sneakyThrow(t).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
