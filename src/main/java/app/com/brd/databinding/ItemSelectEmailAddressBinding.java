/*
 * Binds the card layout for one selectable email-address item, exposing its ConstraintLayout and
 * title TextView next to the MaterialCardView root. The inflate overloads inflate the layout and
 * pass the view to bind, which looks up each child by id. When a child is missing, bind gets its
 * message prefix from decryptInto and appends the resource name. decryptInto runs a sixteen-round
 * Feistel loop over pairs of ints, using key material passed through reflectively found methods.
 * decodeString supplies the method-name argument for those lookups.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

@SuppressWarnings("ALL")
public final class ItemSelectEmailAddressBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView title;

  private ItemSelectEmailAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no parent layout params and is not attached.
   */
  public static ItemSelectEmailAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view by hand afterwards. A true
    // attachToParent therefore needs a non-null parent, or addView fails.
    View view = inflater.inflate(R.layout.item_select_email_address, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemSelectEmailAddressBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the child that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to the error path. Only when both children
    // exist does it return a binding. The cast at the end requires the root to be a
    // MaterialCardView.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSelectEmailAddressBinding((MaterialCardView) rootView, constraintLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    // The sign of packedPosition picks -1, 0 or 1, and that is added to 32. The result is the
    // number of characters decryptInto keeps.
    int messageLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 32;
    Object[] message = new Object[1];
    decryptInto(messageLength, new int[]{}, message);
    // The decoded prefix is interned and the missing id's resource name is appended to it.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  private static final byte[] encodedBytes;

  private static final int encodedSize;

  /**
   * Each entry is passed through a looked-up method before use, so the stored values are never
   * used directly as round keys.
   */
  private static int[] keyMaterial;

  // Decodes the packed chunks block by block with the transformed key material and stores
  // the first count characters in out[0].
  private static void decryptInto(int count, int[] chunks, Object[] out) {
    // Failures in reflective calls are unwrapped to their cause. Any throwable then leaves through
    // rethrow, which means checked exceptions escape without being declared.
    try {
      IntArrayUtils holder = new IntArrayUtils();
      char[] digits = new char[4];
      char[] result = new char[chunks.length * 2];
      int[] localKey = keyMaterial;
      if (localKey != null) {
        int localKeyLen = localKey.length;
        int[] localKey1 = new int[localKeyLen];
        for (int idx = 0; idx < localKeyLen; idx++) {
          int value = localKey[idx];
          int value1;
          try {
            Object[] args = new Object[]{value};
            // This method is looked up once and cached under the id -642622809. Later values and
            // the second loop below reuse it through MethodLookup.cached.
            Object cached = MethodLookup.cached(-642622809);
            if (cached == null) {
              long nanos = SystemClock.elapsedRealtimeNanos();
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              // Each argument is a constant moved by the sign or high bits of a platform value,
              // with decodeString giving the name argument.
              cached = MethodLookup.find((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 510,
                  3 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                  (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 37198),
                  1742618425, false, decodeString((byte) -1, 0, 0), new Class[]{int.class});
            }
            value1 = (Integer) ((Method) cached).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          localKey1[idx] = value1;
        }
        localKey = localKey1;
      }
      // The round keys come from the second pass over keyMaterial. Their count comes from the
      // first pass, and arraycopy copies exactly that many.
      final int[] keys = new int[localKey.length];
      // Repeats the transform of the first loop through the same cached method. Its output fills
      // keys, while the first loop only fixes the length.
      int[] mod = keyMaterial;
      if (mod != null) {
        int modLen = mod.length;
        int[] mod1 = new int[modLen];
        for (int idx1 = 0; idx1 < modLen; idx1++) {
          int value2 = mod[idx1];
          int value3;
          try {
            Object[] args1 = new Object[]{value2};
            Object cached1 = MethodLookup.cached(-642622809);
            if (cached1 == null) {
              int first = 510 - TextUtils.lastIndexOf("", '0');
              int second = AndroidCharacter.getMirror('0') - 45;
              float minVolume = AudioTrack.getMinVolume();
              char third = (char) (37198 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)));
              cached1 = MethodLookup.find(first, second, third, 1742618425, false,
                  decodeString((byte) -1, 0, 0), new Class[]{int.class});
            }
            value3 = (Integer) ((Method) cached1).invoke(null, args1);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          mod1[idx1] = value3;
        }
        mod = mod1;
      }
      // The loop below reads keys[16] and keys[17], so keyMaterial needs at least eighteen entries
      // whenever chunks is non-empty.
      System.arraycopy(mod, 0, keys, 0, keys.length);
      holder.blockIndex = 0;
      // The method looked up at the end of each block moves holder.blockIndex on.
      while (holder.blockIndex < chunks.length) {
        // Each block reads two ints, chunks[blockIndex] and chunks[blockIndex + 1]. Splitting each
        // into 16-bit chars and rebuilding gives back the same 32-bit value.
        digits[0] = (char) (chunks[holder.blockIndex] >> 16);
        digits[1] = (char) (chunks[holder.blockIndex]);
        digits[2] = (char) (chunks[holder.blockIndex + 1] >> 16);
        digits[3] = (char) (chunks[holder.blockIndex + 1]);
        holder.left = ((digits[0] << 16) + digits[1]);
        holder.right = ((digits[2] << 16) + digits[3]);
        // The keys are expanded in place before the rounds and again after the block, so every
        // block sees a fresh schedule.
        IntArrayUtils.expandKey(keys);
        for (int r = 0; r < 16; r++) {
          // Each round mixes left with a key and substitutes it. The looked-up method then
          // combines that result with holder to give the new right half, and the old right half
          // becomes left.
          holder.left = (holder.left ^ keys[r]);
          int result1 = IntArrayUtils.substitute(holder.left);
          int tempVal;
          try {
            Object[] args2 = new Object[]{holder, Integer.valueOf(result1), holder, holder};
            Object cached2 = MethodLookup.cached(1115630962);
            if (cached2 == null) {
              cached2 = MethodLookup.find(TextUtils.lastIndexOf("", '0', 0, 0) + 536,
                  TextUtils.indexOf("", '0', 0) + 4,
                  (char) (ViewConfiguration.getJumpTapTimeout() >> 16), -65845012, false,
                  decodeString((byte) -1, 1, 0),
                  new Class[]{Object.class, int.class, Object.class, Object.class});
            }
            tempVal = (Integer) ((Method) cached2).invoke(null, args2);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          holder.left = (holder.right);
          holder.right = (tempVal);
        }
        // The last round's swap is undone before the final two key XORs.
        int temp = holder.left;
        holder.left = (holder.right);
        holder.right = (temp);
        holder.right = (holder.right ^ keys[16]);
        holder.left = (holder.left ^ keys[17]);
        // Unsigned shifts take the high 16 bits as chars. Each block yields four chars, which go
        // to result[blockIndex*2] through result[blockIndex*2 + 3].
        digits[0] = (char) (holder.left >>> 16);
        digits[1] = (char) (holder.left);
        digits[2] = (char) (holder.right >>> 16);
        digits[3] = (char) (holder.right);
        IntArrayUtils.expandKey(keys);
        result[holder.blockIndex * 2] = digits[0];
        result[holder.blockIndex * 2 + 1] = digits[1];
        result[holder.blockIndex * 2 + 2] = digits[2];
        result[holder.blockIndex * 2 + 3] = digits[3];
        try {
          Object[] args4 = new Object[]{holder, holder};
          Object cached4 = MethodLookup.cached(-286704317);
          if (cached4 == null) {
            cached4 = MethodLookup.find((android.os.Process.myPid() >> 22) + 24,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6,
                (char) (10248 - (byte) KeyEvent.getModifierMetaStateMask()), 1350916317, false,
                "", new Class[]{Object.class, Object.class});
          }
          ((Method) cached4).invoke(null, args4);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Only the first count chars of result go into out[0].
      out[0] = new String(result, 0, count);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Builds a string whose bytes start at base + 100 and step down by the values of encodedBytes.
  private static String decodeString(byte k, int base, int count) {
    // With count 0, len is 0, so the loop writes only out[0] = base + 100 and returns before
    // reading encodedBytes.
    int j = base + 100;
    int len = count * 2;
    int p = k + 4;
    byte[] out = new byte[len + 1];
    if (encodedBytes == null) {
      j += -len;
    }
    for (int i = 0; ; i++) {
      p++;
      out[i] = (byte) j;
      if (i == len) {
        // The hibyte of 0 turns each byte into the char with the same unsigned value.
        return new String(out, 0);
      }
      j += -encodedBytes[p];
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, be thrown from a method declared
   * to return RuntimeException. Callers write throw rethrow(e) so the compiler treats the path as
   * ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable m) throws T {
    throw (T) m;
  }

  static {
    encodedBytes = new byte[]{};
    encodedSize = 130;
    keyMaterial = new int[]{};
  }
}
