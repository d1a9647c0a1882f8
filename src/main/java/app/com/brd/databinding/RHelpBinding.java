/*
 * Wraps the views of the r_help layout: a ConstraintLayout root, a CardView20r and four TextViews.
 * The inflate methods inflate the layout without attaching it, add it to the parent only when
 * asked, and hand the root to bind, which looks up each child by id and builds the binding only
 * when every lookup succeeds. When bind reaches its error path, the id of the view it failed to
 * find becomes a resource name, appended to a prefix that decodeString builds from static tables
 * through methods that MethodLookup resolves and caches. The static counters frameBase and
 * frameIndex are shared by every method here and kept below 128, and their parity picks between
 * branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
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

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class RHelpBinding implements ViewBinding {
  /**
   * Table of 16-bit entries that decodeString reads backward when it does not take the byte path.
   */
  private static short[] encodedShorts;
  /**
   * Table read by decodeName, where each byte is added to the running value to give the next
   * character.
   */
  private static final byte[] encodedData = {};
  private static final int dataSeed;
  /**
   * stepA and stepB are advanced only by decodeString, always reduced modulo 128, and their parity
   * picks the byte or short path there.
   */
  private static int stepA;
  private static int stepB;
  /**
   * Shared by the instance and static methods: each one adds to one counter, stores the result
   * modulo 128 in the other, and may branch on its parity.
   */
  private static int frameBase;
  private static int frameIndex;
  /**
   * keyMask, keyMaskAlt and decodeKey are XORed with a 64-bit constant and narrowed to int to give
   * offsets and keys for decodeString.
   */
  private static int keyMask;
  private static int keyMaskAlt;
  private static int decodeKey;
  /**
   * Source for the byte path of decodeString; the loops over it fill new arrays and leave this
   * array unchanged.
   */
  private static byte[] encodedBytes;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView20r rootLayout;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerDetail;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvQuesstion;

  static {
    dataSeed = 81;
    stepA = 0;
    stepB = 1;
    frameBase = 0;
    frameIndex = 1;
    keyMask = 1488748304;
    keyMaskAlt = -1355977399;
    decodeKey = 188297909;
    encodedBytes = new byte[]{};
  }

  /**
   * Only bind calls this, after all five child lookups have returned non-null views.
   */
  private RHelpBinding(@NonNull ConstraintLayout rootView, @NonNull CardView20r rootLayout,
      @NonNull TextView tvAnswer, @NonNull TextView tvAnswerDetail, @NonNull TextView tvHeading,
      @NonNull TextView tvQuesstion) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvAnswer = tvAnswer;
    this.tvAnswerDetail = tvAnswerDetail;
    this.tvHeading = tvHeading;
    this.tvQuesstion = tvQuesstion;
  }

  /**
   * Returns the same root as getRootConstraintLayout, typed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int step = frameIndex + 65;
    frameBase = step % 128;
    ConstraintLayout constraintLayout = getRootConstraintLayout();
    int next = frameIndex + 13;
    frameBase = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return constraintLayout;
  }

  /**
   * Each call moves frameIndex from frameBase, and the second assignment wins: for frameBase 10,
   * frameIndex becomes 29 and then 55.
   */
  @NonNull
  public final ConstraintLayout getRootConstraintLayout() {
    int base = frameBase;
    int step = base + 19;
    frameIndex = step % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int next = base + 45;
    frameIndex = next % 128;
    return constraintLayout;
  }

  /**
   * Passes no parent; the attach flag comes from the parity of the advanced counter, for example
   * frameBase 10 gives step 27, which is odd, so false is passed.
   */
  @NonNull
  public static RHelpBinding inflate(@NonNull LayoutInflater inflater) {
    int step = frameBase + 17;
    frameIndex = step % 128;
    int parity = step % 2;
    return inflate(inflater, null, parity == 0);
  }

  @NonNull
  public static RHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    int step = frameBase + 91;
    frameIndex = step % 128;
    int parity = step % 2;
    // Passing the parent with false lets it supply layout params without attaching, so the
    // returned view is the layout's own top view that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.r_help, parent, false);
    if (parity == 0) {
      if (!attachToParent) {
        return bind(root);
      }
    } else if (!attachToParent) {
      return bind(root);
    }
    // The root is attached after inflation, so the binding's root and the parent's new child are
    // the same view.
    parent.addView(root);
    int next = frameIndex + 97;
    frameBase = next % 128;
    if (next % 2 == 0) {
      return bind(root);
    }
    return bind(root);
  }

  @NonNull
  public static RHelpBinding bind(@NonNull View rootView) {
    int step = frameBase + 69;
    frameIndex = step % 128;
    int parity = step % 2;
    // The lookups run in the order rootLayout, tv_answer, tv_answer_detail, tvHeading,
    // tv_quesstion, and id always holds the id last tried. For example, if tv_answer_detail is
    // missing, id still equals R.id.tv_answer_detail when control reaches the message code.
    int id = R.id.rootLayout;
    CardView20r rootLayout;
    TextView tvAnswer;
    if (parity == 0) {
      rootLayout = ViewBindings.findChildViewById(rootView, id);
      throw null;
    } else {
      rootLayout = ViewBindings.findChildViewById(rootView, id);
    }
    if (rootLayout != null) {
      id = R.id.tv_answer;
      tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer != null) {
        id = R.id.tv_answer_detail;
        TextView tvAnswerDetail = ViewBindings.findChildViewById(rootView, id);
        if (tvAnswerDetail != null) {
          int headingStep = frameIndex + 91;
          frameBase = headingStep % 128;
          if (headingStep % 2 != 0) {
            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            ((Object) null).hashCode();
            throw null;
          } else {
            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading != null) {
              id = R.id.tv_quesstion;
              TextView tvQuesstion = ViewBindings.findChildViewById(rootView, id);
              if (tvQuesstion != null) {
                // The cast requires the given root to be a ConstraintLayout; any other view type
                // causes a ClassCastException here.
                RHelpBinding rHelpBinding = new RHelpBinding((ConstraintLayout) rootView, rootLayout, tvAnswer, tvAnswerDetail, tvHeading, tvQuesstion);
                int resultStep = frameIndex + 9;
                frameBase = resultStep % 128;
                if (resultStep % 2 != 0) {
                  int divided = 71 / 0;
                }
                return rHelpBinding;
              } else {
                id = R.id.tv_quesstion;
              }
            } else {
              id = R.id.tvHeading;
            }
          }
        }
      }
    }
    // Resources.getResourceName gives the "package:type/entry" form, so the message names the
    // missing view's id.
    String resourceName = rootView.getResources().getResourceName(id);
    // These values feed decodeString; for example makeMeasureSpec(0, 0) is 0, so shift is 0, and a
    // positive scroll friction gives mask 1 - 20 = -19.
    int lengthSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 91;
    int offset = 141487581 + TextUtils.indexOf("", "", 0);
    short shift = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    byte mask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 20);
    int key = 1542168776 + TextUtils.lastIndexOf("", '0');
    Object[] result = new Object[1];
    decodeString(lengthSeed, offset, shift, mask, key, result);
    // The decoded prefix is joined directly to the resource name, with no separator added.
    String concat = ((String) result[0]).intern().concat(resourceName);
    NullPointerException nullPointerException = new NullPointerException(concat);
    throw nullPointerException;
  }

  // Decodes the message prefix for a missing view from the encoded tables into result[0].
  private static void decodeString(int lengthSeed, int offset, short shift, byte mask, int key,
      Object[] result) {
    // Every failure inside lookup breaks out to a single handler, which throws the wrapped cause
    // of a reflective call when there is one and otherwise the failure itself.
    try {
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int keyAlt = keyMaskAlt;
      Throwable failure;
      lookup: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = keyAlt;
          args[0] = lengthSeed;
          Object method = MethodLookup.getCached(-1536757839);
          if (method == null) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int typeOffset = 183 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int nameLength = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
            char typeKey = (char) View.resolveSize(0, 0);
            byte first = (byte) 0;
            byte second = (byte) (first + 1);
            method = MethodLookup.resolve(typeOffset, nameLength, typeKey, 436898351, false,
                decodeName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
          }
          // The reflected method turns lengthSeed and keyAlt into the length; a result of -1
          // selects the byte path below.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable caught) {
          failure = caught;
          break lookup;
        }
        int useBytes;
        if (length == -1) {
          int step = stepA + 19;
          stepB = step % 128;
          useBytes = 1;
        } else {
          int step = stepB + 111;
          stepA = step % 128;
          useBytes = 0;
        }
        if (useBytes != 0) {
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            for (int index = 0; index < count; index++) {
              byte value = bytes[index];
              byte byteValue;
              try {
                // Each byte goes through a reflected int-to-byte method into a new array, so a
                // failure partway through abandons the whole decode.
                Object[] args = {(int) value};
                Object method = MethodLookup.getCached(1027704143);
                if (method == null) {
                  method = MethodLookup.resolve(Color.blue(0) + 344,
                      TextUtils.indexOf("", "", 0, 0) + 6, (char) Color.green(0), -2094145327,
                      false, "", new Class[]{int.class});
                }
                byteValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                failure = caught;
                break lookup;
              }
              converted[index] = byteValue;
            }
            bytes = converted;
          }
          if (bytes != null) {
            int step = stepA + 29;
            stepB = step % 128;
            byte[] source = encodedBytes;
            int keyValue = keyMask;
            int sourceIndex;
            try {
              Object[] args = new Object[2];
              args[1] = keyValue;
              args[0] = offset;
              Object method = MethodLookup.getCached(-1536757839);
              if (method == null) {
                int typeOffset = Color.green(0) + 184;
                int nameLength = 5 - TextUtils.lastIndexOf("", '0', 0);
                char typeKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte first = (byte) 0;
                byte second = (byte) (first + 1);
                method = MethodLookup.resolve(typeOffset, nameLength, typeKey, 436898351, false,
                    decodeName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
              }
              sourceIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              failure = caught;
              break lookup;
            }
            // The (int) cast keeps only the low 32 bits of each XOR, and the outer (byte) cast
            // wraps the sum into -128..127, so this path cannot yield a length above 127.
            length = (byte) ((byte) (int) (source[sourceIndex] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (keyMaskAlt ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // On the short path the sum is wrapped into -32768..32767 instead.
            length = (short) ((short) (int) (encodedShorts[offset
                + (int) (keyMask ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (keyMaskAlt ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A length of zero or less skips decoding, so result[0] becomes the empty builder's text.
        if (length > 0) {
          // Characters are read backward from this start index, which moves one entry higher when
          // the byte path's parity sets adjust.
          int start = offset + length - 2 + (int) (keyMask ^ 0x2b0eaabdaf2d6d33L);
          int adjust;
          if (useBytes != 0) {
            int step = stepB + 63;
            stepA = step % 128;
            if (step % 2 == 0) {
              adjust = 1;
            } else {
              adjust = 0;
            }
          } else {
            adjust = 0;
          }
          holder.position = start + adjust;
          int seedKey = decodeKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = seedKey;
            args[1] = key;
            args[0] = holder;
            Object method = MethodLookup.getCached(1851659315);
            if (method == null) {
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              int typeOffset = 143 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
              int nameLength = 6 - View.resolveSize(0, 0);
              char typeKey = (char) (28755 - View.MeasureSpec.getMode(0));
              byte first = (byte) 0;
              byte second = (byte) first;
              method = MethodLookup.resolve(typeOffset, nameLength, typeKey, -802000467, false,
                  decodeName(first, second, (byte) second),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The reflected call receives the position holder, both keys and the builder.
            // holder.current is then appended to the returned builder as the first character.
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            failure = caught;
            break lookup;
          }
          ((StringBuilder) appended).append(holder.current);
          // Each later character is stored as a difference from the one before it, so previous
          // must track the last character appended.
          holder.previous = holder.current;
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            for (int index = 0; index < count; index++) {
              int step = stepA + 3;
              stepB = step % 128;
              converted[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
            }
            bytes = converted;
          }
          int fromBytes;
          if (bytes != null) {
            int step = stepB + 101;
            stepA = step % 128;
            if (step % 2 == 0) {
              fromBytes = 1;
            } else {
              fromBytes = 0;
            }
          } else {
            fromBytes = 0;
          }
          // The counter starts at 1 because one character is already appended, so the loop adds
          // length - 1 more; for length 3 it reads entries at p and p - 1, where p is
          // holder.position after the call.
          holder.counter = 1;
          while (holder.counter < length) {
            if (fromBytes != 0) {
              byte value = (byte) (int) (encodedBytes[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
              // For example, with previous 65, shift 0 and mask -19, an entry of 5 gives 5 ^ -19 =
              // -24, so the next character is 41; the char cast wraps the sum to 16 bits.
              holder.current = (char) (holder.previous + ((byte) (value + shift) ^ mask));
            } else {
              short value = (short) (int) (encodedShorts[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((short) (value + shift) ^ mask));
            }
            builder.append(holder.current);
            holder.previous = holder.current;
            holder.counter++;
          }
        }
        result[0] = builder.toString();
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables leave this method without being declared.
      throw rethrow(undeclared);
    }
  }

  // Builds the name of a looked-up method from encodedData.
  @NonNull
  private static String decodeName(int first, int second, short third) {
    int value = 110 - second * 2;
    byte[] data = encodedData;
    int doubled = third * 2;
    int position = 4 - first * 4;
    byte[] chars = new byte[1 - doubled];
    int last = 0 - doubled;
    int index = -1;
    if (data == null) {
      int next = position;
      next++;
      index = -1;
      value = position + last;
      position = next;
    }
    while (true) {
      index++;
      chars[index] = (byte) value;
      if (index == last) {
        return new String(chars, 0);
      }
      byte current = data[position];
      position++;
      value = current + value;
    }
  }

  /**
   * The unchecked cast to the type variable lets any Throwable be thrown from a method that
   * declares nothing, and the RuntimeException return type lets callers write throw rethrow(x) so
   * the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
