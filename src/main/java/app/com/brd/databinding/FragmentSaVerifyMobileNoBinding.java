/*
 * Binds the fragment_sa_verify_mobile_no layout. It inflates the layout, finds four child views by
 * id and keeps them, with the ConstraintLayout root, in final fields. The one-argument inflate
 * passes through the three-argument inflate, which calls bind; bind throws NullPointerException at
 * the first id it cannot find. The public methods advance the shared flowCounter and flowState
 * counters, and the parity of the new value decides whether a method returns or throws. decode
 * builds strings from encodedChars through methods fetched by reflection.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentSaVerifyMobileNoBinding implements ViewBinding {
  /**
   * Byte steps that decodeName adds one after another, starting from its seed, to produce the
   * bytes of a name.
   */
  private static final byte[] nameTable = {};

  private static final int nameSeed;

  // Counters that drive the opaque branch conditions.
  private static int decodeState;

  /**
   * Never written after static init, so the reverse and shift steps in decode always compute from
   * 1: 1 + 121 = 122, 1 + 23 = 24 and 1 + 43 = 44.
   */
  private static int decodeCounter;

  /**
   * flowCounter and flowState are kept in 0..127 by % 128. Each public method reads one of them
   * and writes the other.
   */
  private static int flowCounter;

  private static int flowState;

  /**
   * Source table that decode maps one char at a time before taking its slice.
   */
  private static char[] encodedChars;

  /**
   * Layout root, returned by both getRoot and getConstraintRoot.
   */
  private final ConstraintLayout rootView;

  public final ShapeableImageView loaderBackground;

  public final MaterialCardView loaderBackgroundShadow;

  public final ProgressBar spinKit;

  public final TextView tvMessage;

  static {
    nameSeed = 150;
    decodeState = 0;
    decodeCounter = 1;
    flowCounter = 0;
    flowState = 1;
    encodedChars = new char[] {};
  }

  @Override
  public final View getRoot() {
    // With flowCounter still at its initial 0, next is 65. 65 is odd, so the root is returned and
    // flowState becomes 65.
    int next = flowCounter + 65;
    flowState = next % 128;
    int parity = next % 2;
    ConstraintLayout root = getConstraintRoot();
    if (parity == 0) {
      int trap = 83 / 0;
    }
    return root;
  }

  private FragmentSaVerifyMobileNoBinding(ConstraintLayout rootView,
      ShapeableImageView loaderBackground, MaterialCardView loaderBackgroundShadow,
      ProgressBar spinKit, TextView tvMessage) {
    this.rootView = rootView;
    this.loaderBackground = loaderBackground;
    this.loaderBackgroundShadow = loaderBackgroundShadow;
    this.spinKit = spinKit;
    this.tvMessage = tvMessage;
  }

  /**
   * Returns rootView only when flowCounter + 15 is odd; when it is even, the method throws
   * NullPointerException.
   */
  public final ConstraintLayout getConstraintRoot() {
    int next = flowCounter + 15;
    flowState = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Trace from the initial counters: flowState 1 gives 92, so flowCounter is 92. The nested calls
   * leave flowCounter at 102, and 102 + 123 = 225 is odd, so the binding is returned.
   */
  public static FragmentSaVerifyMobileNoBinding inflate(LayoutInflater inflater) {
    int next = flowState + 91;
    flowCounter = next % 128;
    FragmentSaVerifyMobileNoBinding binding = inflate(inflater, null, false);
    int after = flowCounter + 123;
    flowState = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return binding;
  }

  public static FragmentSaVerifyMobileNoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int next = flowCounter + 23;
    flowState = next % 128;
    // The layout is always inflated unattached. The parent is joined only through addView below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sa_verify_mobile_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int attached = flowCounter + 87;
      flowState = attached % 128;
    }
    // bind runs after any addView, so a missing child id throws while the root is already in the
    // parent.
    FragmentSaVerifyMobileNoBinding binding = bind(root);
    int after = flowCounter + 69;
    flowState = after % 128;
    // On the initial trace flowCounter is 102 here, and 171 is odd, so the binding is returned.
    if (after % 2 == 0) {
      int trap = 23 / 0;
    }
    return binding;
  }

  /**
   * Each lookup assigns id before searching, so when a view is missing the break leaves id holding
   * that view's id. Lookups run in order loader_background, loader_background_shadow, spin_kit,
   * tvMessage, and the first one missing is the one reported.
   */
  public static FragmentSaVerifyMobileNoBinding bind(View rootView) {
    int next = flowCounter + 57;
    flowState = next % 128;
    int id;
    missingId: {
      id = R.id.loader_background;
      ShapeableImageView loaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (loaderBackground == null) {
        break missingId;
      }

      id = R.id.loader_background_shadow;
      MaterialCardView loaderBackgroundShadow = ViewBindings.findChildViewById(rootView, id);
      if (loaderBackgroundShadow == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      ProgressBar spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      int found = flowState + 81;
      flowCounter = found % 128;

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentSaVerifyMobileNoBinding((ConstraintLayout) rootView, loaderBackground,
          loaderBackgroundShadow, spinKit, tvMessage);
    }
    // Android returns the full resource name in package:type/entry form, and it becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    int[] params = {};
    byte[] flags = {};
    Object[] result = new Object[1];
    decode(params, flags, false, result);
    // The exception text is the string decode writes into result[0], followed by the resource name
    // of the missing id.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Builds a string from a slice of the encoded character table.
  private static void decode(int[] params, byte[] flags, boolean reverse, Object[] result) {
    try {
      IntHolder2 holder = new IntHolder2();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = encodedChars;
      Throwable error;
      failed: {
        if (chars != null) {
          int count = chars.length;
          char[] mapped = new char[count];
          for (int index = 0; index < count; index++) {
            char source = chars[index];
            char value;
            try {
              Object[] args = {(int) source};
              Object method = MethodLookup.find(848394456);
              // A method is built with MethodLookup.create only when find returns null for its
              // key.
              if (method == null) {
                int nameOffset = 78 - View.MeasureSpec.makeMeasureSpec(0, 0);
                int nameLength = TextUtils.indexOf("", '0', 0) + 7;
                char nameKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 10756);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                method = MethodLookup.create(nameOffset, nameLength, nameKey, -1929568954, false,
                    decodeName(zero, minusOne, (byte) (minusOne + 3)), new Class[] {int.class});
              }
              // The reflective result is cast to Character, so the invoked method must return a
              // char.
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
            mapped[index] = value;
          }
          chars = mapped;
        }
        char[] slice = new char[length];
        // System.arraycopy throws if offset + length runs past the mapped table.
        System.arraycopy(chars, offset, slice, 0, length);
        if (flags != null) {
          char[] mixed = new char[length];
          holder.value = 0;
          char previous = '\0';
          // The loop does not advance holder.value itself. The reflective call below receives
          // holder twice, and that call must move it forward.
          while (holder.value < length) {
            if (flags[holder.value] == 1) {
              int index = holder.value;
              char current = slice[holder.value];
              char value;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.find(-712647920);
                if (method == null) {
                  int nameOffset = 532 - AndroidCharacter.getMirror('0');
                  int nameLength = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                  char nameKey = (char) (View.MeasureSpec.getMode(0) + 33512);
                  byte zero = (byte) 0;
                  byte minusOne = (byte) (zero - 1);
                  method = MethodLookup.create(nameOffset, nameLength, nameKey, 1810480782, false,
                      decodeName(zero, minusOne, (byte) (minusOne + 1)),
                      new Class[] {int.class, int.class});
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break failed;
              }
              mixed[index] = value;
            } else {
              int index = holder.value;
              char current = slice[holder.value];
              char value;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.find(2099920266);
                if (method == null) {
                  int nameOffset = TextUtils.indexOf("", "", 0, 0) + 72;
                  float minVolume = AudioTrack.getMinVolume();
                  method = MethodLookup.create(nameOffset,
                      (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6,
                      (char) (18001 - View.resolveSizeAndState(0, 0, 0)), -1018800108, false, "",
                      new Class[] {int.class, int.class});
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break failed;
              }
              mixed[index] = value;
            }
            // Each output char becomes the previous input for the next position; the first
            // position uses the null char.
            previous = mixed[holder.value];
            try {
              Object[] args = {holder, holder};
              Object method = MethodLookup.find(541561906);
              if (method == null) {
                int nameOffset = 508 - AndroidCharacter.getMirror('0');
                int nameLength = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                char nameKey = (char) (54379 - TextUtils.getOffsetAfter("", 0));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                method = MethodLookup.create(nameOffset, nameLength, nameKey, -1641287252, false,
                    decodeName(zero, minusOne, (byte) -minusOne),
                    new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
          }
          slice = mixed;
        }
        int next;
        // Rotates left by rotation. Example: length 5, rotation 2, "abcde" becomes "cdeab",
        // because chars 0..1 move to positions 3..4 and chars 2..4 move to 0..2.
        if (rotation > 0) {
          char[] copy = new char[length];
          next = 0;
          System.arraycopy(slice, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, slice, split, rotation);
          System.arraycopy(copy, rotation, slice, 0, split);
        } else {
          next = 0;
        }
        if (reverse) {
          char[] reversed = new char[length];
          while (true) {
            holder.value = next;
            if (holder.value >= length) {
              break;
            }
            int step = decodeCounter + 121;
            decodeState = step % 128;
            // step is always 122 because decodeCounter stays 1. 122 is even, so this branch is
            // skipped and every position i takes slice[length - 1 - i].
            if (step % 2 != 0) {
              int index = holder.value;
              int trap = length % holder.value;
              reversed[index] = slice[0];
              next = holder.value << 1;
              continue;
            }
            reversed[holder.value] = slice[length - holder.value - 1];
            next = holder.value + 1;
          }
          slice = reversed;
        }
        // Every char is lowered by params[2]; with a shift of 2, 'c' becomes 'a'.
        if (shift > 0) {
          int step = decodeCounter + 23;
          decodeState = step % 128;
          holder.value = 0;
          int again = decodeCounter + 43;
          decodeState = again % 128;
          while (holder.value < length) {
            slice[holder.value] = (char) (slice[holder.value] - params[2]);
            holder.value++;
          }
        }
        result[0] = new String(slice);
        return;
      }
      // The cause is rethrown when present, so a failure inside an invoked method comes out as its
      // own exception, not the reflection wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Makes 1 - 2 * index bytes. The first byte is seed * 2 + 102, and each later byte adds
   * table[position] as position counts up from start + 5. With index 0, as every caller passes,
   * the loop returns after one byte without reading table. new String(out, 0) sets the high byte
   * of each char to zero.
   */
  private static String decodeName(int index, byte start, byte seed) {
    int position = start + 4;
    byte[] table = nameTable;
    int doubled = index * 2;
    int current = seed * 2 + 102;
    byte[] out = new byte[1 - doubled];
    int last = 0 - doubled;
    int written;
    if (table == null) {
      written = 0;
      current = position + last;
    } else {
      written = 0;
    }
    while (true) {
      position++;
      out[written] = (byte) current;
      if (written == last) {
        return new String(out, 0);
      }
      written++;
      current += table[position];
    }
  }

  /**
   * The generic cast is erased at run time, so any Throwable, checked ones included, passes
   * through without being declared. The return type lets callers write throw rethrow(e) so the
   * compiler sees the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
