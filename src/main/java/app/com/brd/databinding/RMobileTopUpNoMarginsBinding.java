/*
 * Binds the views of the r_mobile_top_up_no_margins layout. inflate parses the layout, optionally
 * adds it to a parent and hands the root to bind, which looks up each child by id in a fixed order
 * and builds the immutable binding from them. When a lookup returns null, bind turns the failing
 * id into its resource name and throws a NullPointerException whose message is text from
 * decodeString followed by that name. decodeString rebuilds its text from character pairs using a
 * substitution table, a row width and methods resolved through MethodLookup, whose lookup names
 * come from buildName. Static counters are rewritten modulo 128 across these calls, and some
 * branches test their parity.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.CipherState;
import reflect.MethodLookup;

public final class RMobileTopUpNoMarginsBinding implements ViewBinding {
  /**
   * Bytes read by buildName, where each step subtracts the next byte from a running value.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  /**
   * Rewritten as sums modulo 128 during decoding, so they stay within 0..127.
   */
  private static int decodeCounter;
  private static int decodeMirror;
  /**
   * Rewritten modulo 128 in getRoot, inflate and bind, and the parity of some sums picks a branch.
   */
  private static int bindCounter;
  private static int bindMirror;
  /**
   * Mapped char by char into a fresh array at the start of each decodeString call; decoded chars
   * are picked from that copy by row*width+column, and this field is never reassigned.
   */
  private static char[] decodeTable;
  /**
   * Mapped through the same method as the table to give the row width of the table grid.
   */
  private static char decodeKey;
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView nameInitials;

  @NonNull
  public final TextView nameOfPerson;

  @NonNull
  public final ShapeableImageView payeeImageView;

  /**
   * The child with id rootLayout, a separate object from rootView.
   */
  @NonNull
  public final CardView20r rootLayout;

  static {
    nameSeed = 119;
    decodeCounter = 0;
    decodeMirror = 1;
    bindCounter = 0;
    bindMirror = 1;
    decodeTable = new char[]{};
    decodeKey = '\u0cf3';
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    int i1 = bindCounter + 65;
    bindMirror = i1 % 128;
    if (i1 % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Private; instances come only from bind, after every child lookup has returned non-null.
   */
  private RMobileTopUpNoMarginsBinding(@NonNull final ConstraintLayout constraintLayout,
      @NonNull final TextView textView, @NonNull final TextView textView2,
      @NonNull final ImageView imageView, @NonNull final TextView textView3,
      @NonNull final TextView textView4, @NonNull final ShapeableImageView shapeableImageView,
      @NonNull final CardView20r cardView20r) {
    this.rootView = constraintLayout;
    this.accountNumber = textView;
    this.bankName = textView2;
    this.imageView2 = imageView;
    this.nameInitials = textView3;
    this.nameOfPerson = textView4;
    this.payeeImageView = shapeableImageView;
    this.rootLayout = cardView20r;
  }

  /**
   * Passes no parent and no attaching, so the root view gets no layout parameters generated from a
   * parent.
   */
  @NonNull
  public static RMobileTopUpNoMarginsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    int i1 = bindMirror + 35;
    bindCounter = i1 % 128;
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static RMobileTopUpNoMarginsBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup viewGroup, final boolean z) {
    int i1 = bindMirror + 93;
    bindCounter = i1 % 128;
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent; a given parent only supplies layout parameters.
    View inflate = layoutInflater.inflate(R.layout.r_mobile_top_up_no_margins, viewGroup, false);
    // Attaches manually only when z is true, and binds the same root either way.
    if (z) {
      viewGroup.addView(inflate);
      int i3 = bindCounter + 17;
      bindMirror = i3 % 128;
    }
    return bind(inflate);
  }

  @NonNull
  public static RMobileTopUpNoMarginsBinding bind(@NonNull final View view) {
    int i1 = bindMirror + 49;
    bindCounter = i1 % 128;
    // i3 holds the id currently being looked up, so the error path below can name whichever view
    // was missing.
    int i3 = R.id.account_number;
    // The lookups are nested, so the first null lookup ends the chain and falls through to the
    // error path.
    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.account_number);
    if (textView != null) {
      i3 = R.id.bank_name;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.bank_name);
      if (textView2 != null) {
        i3 = R.id.imageView2;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
        if (imageView != null) {
          i3 = R.id.name_initials;
          TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.name_initials);
          if (textView3 != null) {
            int i4 = bindCounter + 31;
            bindMirror = i4 % 128;
            i3 = R.id.name_of_person;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.name_of_person);
            if (textView4 != null) {
              int i6 = bindMirror + 3;
              bindCounter = i6 % 128;
              if (i6 % 2 != 0) {
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.payee_image_view);
                ((Object) null).hashCode();
                throw null;
              }
              ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.payee_image_view);
              if (shapeableImageView2 != null) {
                int i7 = bindMirror + 71;
                bindCounter = i7 % 128;
                i3 = R.id.rootLayout;
                CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, R.id.rootLayout);
                if (cardView20r != null) {
                  // The view passed to bind must be the layout root itself, since it becomes
                  // rootView.
                  ConstraintLayout layout = (ConstraintLayout) view;
                  return new RMobileTopUpNoMarginsBinding(layout, textView, textView2, imageView, textView3, textView4, shapeableImageView2, cardView20r);
                }
              } else {
                // The only branch that records the id after its lookup rather than before it.
                i3 = R.id.payee_image_view;
              }
            }
          }
        }
      }
    }
    // Converts the failing id to its full resource name in the package:id/entry form.
    String resourceName = view.getResources().getResourceName(i3);
    char[] encoded = {};
    int encodedLength = View.resolveSizeAndState(0, 0, 0) + 31;
    byte offset = (byte) (81 - TextUtils.getCapsMode("", 0, 0));
    Object[] result = new Object[1];
    // decodeString fills result[0]; the text is interned and the resource name appended to form
    // the message.
    decodeString(encoded, encodedLength, offset, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    // A missing view surfaces as a NullPointerException instead of a partially filled binding.
    throw new NullPointerException(message);
  }

  // Decodes an encoded message in character pairs against the substitution table; result[0] receives the text.
  private static void decodeString(char[] encoded, int length, byte offset, Object[] result) {
    // Every failure, reflective or not, reaches the outer catch and leaves through rethrow
    // unchanged.
    try {
      CipherState state = new CipherState();
      char[] table = RMobileTopUpNoMarginsBinding.decodeTable;
      Throwable failure;
      decode: {
        // Each table char is passed through the resolved method into a new array, so every call
        // starts again from the static table as declared.
        if (table != null) {
          int tableLength = table.length;
          char[] mapped = new char[tableLength];
          for (int i2 = 0; i2 < tableLength; i2++) {
            int i3 = decodeCounter + 87;
            decodeMirror = i3 % 128;
            char c = table[i2];
            char mappedChar;
            try {
              Object[] args = {(int) c};
              // Resolved methods are cached by integer key; resolve runs only on a cache miss,
              // with arguments computed from platform calls.
              Object method = MethodLookup.getCached(1367257159);
              if (method == null) {
                int i5 = 320 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int i6 = TextUtils.indexOf("", "", 0) + 6;
                char c1 = (char) (3213 - TextUtils.getOffsetAfter("", 0));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                method = MethodLookup.resolve(i5, i6, c1, -283978279, false, buildName(b1, b2, (byte) (b2 + 2)),
                    new Class[]{int.class});
              }
              // Invokes a static method with the char boxed as an int and unboxes the result as a
              // Character.
              mappedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              failure = e1;
              // The labelled break skips the rest of the block and goes straight to the cause
              // unwrapping after it.
              break decode;
            }
            mapped[i2] = mappedChar;
          }
          table = mapped;
        }
        // The key goes through the same mapping method as the table chars and becomes the row
        // width used for every grid index below.
        char c = decodeKey;
        char keyWidth;
        try {
          Object[] args = {(int) c};
          Object method = MethodLookup.getCached(1367257159);
          if (method == null) {
            int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 320;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i3 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
            char c1 = (char) (3213 - Drawable.resolveOpacity(0, 0));
            byte b1 = (byte) 0;
            byte b2 = (byte) b1;
            method = MethodLookup.resolve(i2, i3, c1, -283978279, false, buildName(b1, b2, (byte) (b2 + 2)),
                new Class[]{int.class});
          }
          keyWidth = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          failure = e1;
          break decode;
        }
        char[] decoded = new char[length];
        int pairEnd;
        // An odd length leaves the last char unpaired and shifts it down by offset; for example,
        // length 5 gives pairEnd 4, decodes index 4 alone and pairs indices 0–1 and 2–3.
        if (length % 2 != 0) {
          pairEnd = length - 1;
          decoded[pairEnd] = (char) (encoded[pairEnd] - offset);
        } else {
          pairEnd = length;
        }
        if (pairEnd > 1) {
          state.index = 0;
          int i3 = decodeMirror + 123;
          decodeCounter = i3 % 128;
          while (state.index < pairEnd) {
            int i5 = decodeCounter + 17;
            decodeMirror = i5 % 128;
            state.first = encoded[state.index];
            state.second = encoded[state.index + 1];
            // Equal pair chars skip the grid lookup; in the even-parity branch each is simply
            // shifted down by offset.
            if (state.first == state.second) {
              int i7 = decodeMirror + 113;
              decodeCounter = i7 % 128;
              if (i7 % 2 != 0) {
                decoded[state.index] = (char) (state.first / offset);
                decoded[state.index >> 1] = (char) (state.second * offset);
              } else {
                decoded[state.index] = (char) (state.first - offset);
                decoded[state.index + 1] = (char) (state.second - offset);
              }
            } else {
              // For differing chars, the resolved method receives the shared state and the width;
              // its result is compared with state.secondColumn, and the row and column fields of
              // state are read afterwards to choose the case.
              int lookup;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) keyWidth;
                args[10] = state;
                args[9] = state;
                args[8] = (int) keyWidth;
                args[7] = state;
                args[6] = state;
                args[5] = (int) keyWidth;
                args[4] = state;
                args[3] = state;
                args[2] = (int) keyWidth;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.getCached(-171403031);
                if (method == null) {
                  int i7 = 111 - TextUtils.lastIndexOf("", '0');
                  int i8 = 5 - TextUtils.indexOf("", '0');
                  char c1 = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                  byte b1 = (byte) 0;
                  byte b2 = (byte) b1;
                  method = MethodLookup.resolve(i7, i8, c1, 1269103991, false, buildName(b1, b2, (byte) b2),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                lookup = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                failure = e1;
                break decode;
              }
              // Match case: the first output char comes from the index returned by a second
              // resolved method, and the second from secondRow*width+secondColumn.
              if (lookup == state.secondColumn) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) keyWidth;
                  args[8] = state;
                  args[7] = (int) keyWidth;
                  args[6] = (int) keyWidth;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) keyWidth;
                  args[2] = (int) keyWidth;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.getCached(-269196218);
                  if (method == null) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int i7 = 302 - (convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int i8 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6;
                    char c1 = (char) (KeyEvent.getDeadChar(0, 0) + 17106);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    method = MethodLookup.resolve(i7, i8, c1, 1368916440, false,
                        buildName(b1, b2, (byte) (b2 + 3)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  // Unwraps the reflective wrapper so that the invoked method's own exception
                  // propagates.
                  Throwable cause = e1.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e1;
                }
                int i7 = state.secondRow * keyWidth + state.secondColumn;
                decoded[state.index] = table[firstIndex];
                decoded[state.index + 1] = table[i7];
              } else if (state.firstRow == state.secondRow) {
                state.firstColumn = (state.firstColumn + keyWidth - 1) % keyWidth;
                state.secondColumn = (state.secondColumn + keyWidth - 1) % keyWidth;
                int i7 = state.firstRow * keyWidth + state.firstColumn;
                int i8 = state.secondRow * keyWidth + state.secondColumn;
                decoded[state.index] = table[i7];
                decoded[state.index + 1] = table[i8];
              } else {
                int i7 = state.firstRow * keyWidth + state.secondColumn;
                int i8 = state.secondRow * keyWidth + state.firstColumn;
                decoded[state.index] = table[i7];
                decoded[state.index + 1] = table[i8];
              }
            }
            // Steps by one pair; pairEnd is always even here because the odd-length trim removed
            // the last char.
            state.index += 2;
          }
        }
        // Every decoded char, paired or not, is XORed with the same mask as the final step.
        for (int i3 = 0; i3 < length; i3++) {
          decoded[i3] ^= 0x359a;
        }
        result[0] = new String(decoded);
        return;
      }
      // Reached only through a labelled break; a reflective failure carries the real exception as
      // its cause, which is thrown instead of the wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a lookup name from the byte table as a running difference sequence.
  private static String buildName(int start, byte count, byte seed) {
    // Output length is count*3+1; with count 0 only the first byte, seed+117, is written and the
    // loop never runs.
    int length = count * 3 + 1;
    int value = seed + 117;
    // Reading starts at index start*4+4 in the byte table.
    int index = start * 4 + 4;
    byte[] source = nameBytes;
    byte[] out = new byte[length];
    build: {
      int delta;
      int pos;
      // With a null table, the running value restarts from the index and the seed value becomes
      // the first delta; otherwise the seed value is written first.
      if (source == null) {
        delta = value;
        pos = 0;
        value = index;
      } else {
        int next = 0;
        pos = next + 1;
        out[next] = (byte) value;
        if (pos == length) {
          break build;
        }
        delta = source[index];
      }
      while (true) {
        index++;
        // Each output byte is the previous value minus the next table byte, truncated to a byte.
        value += -delta;
        int next = pos;
        pos = next + 1;
        out[next] = (byte) value;
        if (pos == length) {
          break;
        }
        delta = source[index];
      }
    }
    // This String constructor uses 0 as the high byte of each char, so each output byte becomes
    // exactly one char.
    return new String(out, 0);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
