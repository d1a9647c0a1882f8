/*
 * Ties the mobile-number and NIC entry layout to typed fields: a root ConstraintLayout, a nested
 * continue-button binding, and two edit-text and input-layout pairs. The inflate overloads inflate
 * the layout resource, attach it to the parent only when asked, and pass the tree to bind, which
 * looks up each child by ID in a fixed order. If a child is absent, bind builds an error prefix
 * with decryptString, appends that child's resource name, and throws NullPointerException. Each
 * method steps shared static counters modulo 128. decryptString and decodeName rebuild text from
 * static tables, using helper methods fetched through MethodLookup and invoked by reflection.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class MobileNicLayoutBinding implements ViewBinding {
  private static final byte[] encodedBytes = {};
  private static final int nameSeed;
  /**
   * phaseA and phaseB are stepped only by decryptString. counterA and counterB are stepped by the
   * binding methods. Each update is taken modulo 128.
   */
  private static int phaseA;
  private static int phaseB;
  private static int counterA;
  private static int counterB;
  /**
   * Substitution table read by decryptString. Each entry is mapped through a reflective helper
   * before any lookup uses it.
   */
  private static char[] encodedChars;
  /**
   * decryptString does not XOR with this value. It passes it through the same helper, and the
   * result serves as the table's row width; the XOR mask there is the constant 0x359a.
   */
  private static char xorKey;

  /**
   * The bound view itself, cast to ConstraintLayout in bind. getRoot and getRootLayout both return
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final TextInputEditText mobileNumber;

  @NonNull
  public final TextInputLayout mobileNumberIl;

  @NonNull
  public final TextInputEditText nic;

  @NonNull
  public final TextInputLayout nicIl;

  static {
    nameSeed = 223;
    phaseA = 0;
    phaseB = 1;
    counterA = 0;
    counterB = 1;
    encodedChars = new char[]{};
    xorKey = '\u0cf3';
  }

  /**
   * Private, so instances come only from bind, which has already found every required child.
   */
  private MobileNicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonBinding componentContinue,
      @NonNull TextInputEditText mobileNumber, @NonNull TextInputLayout mobileNumberIl,
      @NonNull TextInputEditText nic, @NonNull TextInputLayout nicIl) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.mobileNumber = mobileNumber;
    this.mobileNumberIl = mobileNumberIl;
    this.nic = nic;
    this.nicIl = nicIl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int step = counterB + 99;
    counterA = step % 128;
    int parity = step % 2;
    ConstraintLayout constraintLayout = getRootLayout();
    if (parity != 0) {
      int crash = 24 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Returns the stored root unchanged. The counter arithmetic around it does not affect the
    // result.
    int step = counterA + 91;
    int next = counterB = step % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int step2 = next + 105;
    counterA = step2 % 128;
    return constraintLayout;
  }

  /**
   * Inflate a new instance of this view binding without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the content.
   * @return A new instance of the binding.
   */
  @NonNull
  public static MobileNicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    int step = counterA + 101;
    counterB = step % 128;
    // The counters keep their parity, so this argument is always false.
    return inflate(inflater, null, step % 2 == 0);
  }

  /**
   * Inflate a new instance of this view binding.
   *
   * @param inflater The inflater used to inflate the content.
   * @param parent The parent to inflate into, if the new instance is to be attached.
   * @param attachToParent Whether the new instance should be attached to the parent.
   * @return A new instance of the binding.
   */
  @NonNull
  public static MobileNicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = counterA + 9;
    counterB = step % 128;
    // attachToRoot is always false here, so the inflater returns the inflated view rather than the
    // parent. Attaching is then done by hand with addView. If attachToParent is true and parent is
    // null, that addView call throws NullPointerException.
    View inflate = inflater.inflate(R.layout.mobile_nic_layout, parent, false);
    if (attachToParent) {
      int step2 = counterA + 25;
      counterB = step2 % 128;
      if (step2 % 2 == 0) {
        parent.addView(inflate);
        throw null;
      }
      parent.addView(inflate);
    }
    // Binding happens after any attach, so the returned binding always wraps the inflated view and
    // never the parent.
    MobileNicLayoutBinding bind = bind(inflate);
    int step3 = counterB + 75;
    counterA = step3 % 128;
    if (step3 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return bind;
  }

  /**
   * Binds the specified {@code View} to a new instance of {@link MobileNicLayoutBinding}.
   *
   * @param view The view to bind.
   * @return A new instance of the binding bound to the specified view.
   * @throws NullPointerException if a required child view is missing from the layout.
   */
  @NonNull
  public static MobileNicLayoutBinding bind(@NonNull View view) {
    // missingId always holds the ID currently being looked up. When a lookup returns null, control
    // falls through and it names the first child that was not found.
    int missingId = R.id.component_continue;
    View findChildViewById = ViewBindings.findChildViewById(view, missingId);
    if (findChildViewById != null) {
      int step = counterA + 119;
      counterB = step % 128;
      ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
      missingId = R.id.mobile_number;
      TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
      if (textInputEditText != null) {
        int step2 = counterB + 27;
        counterA = step2 % 128;
        missingId = R.id.mobile_number_il;
        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
        if (textInputLayout != null) {
          missingId = R.id.nic;
          TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
          if (textInputEditText2 != null) {
            missingId = R.id.nic_il;
            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
            if (textInputLayout2 != null) {
              // Casting view to ConstraintLayout throws ClassCastException if the layout root is a
              // different type.
              MobileNicLayoutBinding mobileNicLayoutBinding = new MobileNicLayoutBinding((ConstraintLayout) view, bind, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2);
              int step3 = counterA + 23;
              counterB = step3 % 128;
              if (step3 % 2 == 0) {
                int crash = 18 / 0;
              }
              return mobileNicLayoutBinding;
            }
          }
        }
      }
    }
    // Resources.getResourceName gives the full "package:type/entry" form and throws
    // NotFoundException for an unknown ID.
    String resourceName = view.getResources().getResourceName(missingId);
    char[] encoded = {};
    // Drawable.resolveOpacity(0, 0) returns 0 because both arguments match, so length is 31.
    int length = Drawable.resolveOpacity(0, 0) + 31;
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    // Subtracts the sign of the timeout from 19. A positive timeout gives a shift of 18, and a
    // zero timeout gives 19.
    byte shift = (byte) (19 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
    Object[] objArr = new Object[1];
    decryptString(encoded, length, shift, objArr);
    // decryptString leaves its result in objArr[0], which becomes the message prefix.
    String message = ((String) objArr[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string: character pairs are mapped through a substitution table,
  // then every character is XOR-ed.
  private static void decryptString(char[] cs, int length, byte shift, Object[] out) {
    try {
      ParsedFields parsedFields = new ParsedFields();
      char[] table = MobileNicLayoutBinding.encodedChars;
      if (table != null) {
        int step = phaseA + 25;
        phaseB = step % 128;
        int tableLength;
        char[] converted;
        int start;
        if (step % 2 == 0) {
          tableLength = table.length;
          converted = new char[tableLength];
          start = 1;
        } else {
          tableLength = table.length;
          converted = new char[tableLength];
          start = 0;
        }
        // When start is 1, converted[0] is never written and keeps the char value zero.
        for (int j = start; j < tableLength; j++) {
          char c = table[j];
          char charValue;
          try {
            Object[] args = {(int) c};
            Object method = MethodLookup.cached(1367257159);
            if (method == null) {
              int offset = 320 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
              int size = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
              char seed = (char) (3213 - ExpandableListView.getPackedPositionType(0L));
              byte lo = (byte) 0;
              byte hi = (byte) (lo + 2);
              method = MethodLookup.resolve(offset, size, seed, -283978279, false, decodeName(lo, hi, (byte) (hi - 2)),
                  new Class[]{int.class});
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            // Method.invoke wraps the helper's own exception in InvocationTargetException.
            // Unwrapping it here lets callers see the original error.
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
          converted[j] = charValue;
        }
        table = converted;
      }
      char key = MobileNicLayoutBinding.xorKey;
      Throwable failure;
      // A failure in any reflective call breaks out of this block with failure set. Control then
      // skips to the unwrap-and-rethrow code after it.
      failed: {
        char width;
        try {
          Object[] args = {(int) key};
          Object method = MethodLookup.cached(1367257159);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Adds the sign of the scroll friction to 319, giving 320 when the friction is
            // positive. With Color.blue(0) equal to 0 and getCapsMode returning 0 for a zero mode
            // mask, these arguments match the earlier lookup under the same cache key.
            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 319;
            int size = Color.blue(0) + 6;
            char seed = (char) (3213 - TextUtils.getCapsMode("", 0, 0));
            byte lo = (byte) 0;
            byte hi = (byte) (lo + 2);
            method = MethodLookup.resolve(offset, size, seed, -283978279, false, decodeName(lo, hi, (byte) (hi - 2)),
                new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break failed;
        }
        char[] result = new char[length];
        int pairEnd;
        // Pairs cover indices below pairEnd, and an odd trailing char is handled alone. For
        // example, with length 31, pairEnd is 30 and result[30] becomes cs[30] minus shift.
        if (length % 2 != 0) {
          pairEnd = length - 1;
          result[pairEnd] = (char) (cs[pairEnd] - shift);
        } else {
          pairEnd = length;
        }
        if (pairEnd > 1) {
          parsedFields.index = 0;
          while (parsedFields.index < pairEnd) {
            int step = phaseB + 107;
            phaseA = step % 128;
            pair: {
              lookup: {
                if (step % 2 != 0) {
                  parsedFields.firstChar = cs[parsedFields.index];
                  parsedFields.secondChar = cs[parsedFields.index << 1];
                  if (parsedFields.firstChar != parsedFields.secondChar) {
                    break lookup;
                  }
                } else {
                  parsedFields.firstChar = cs[parsedFields.index];
                  parsedFields.secondChar = cs[parsedFields.index + 1];
                  if (parsedFields.firstChar != parsedFields.secondChar) {
                    break lookup;
                  }
                }
                // A pair of equal chars skips the table and only has the shift removed. For
                // example, two chars of 0x0100 with shift 18 each become 0x00EE.
                result[parsedFields.index] = (char) (parsedFields.firstChar - shift);
                result[parsedFields.index + 1] = (char) (parsedFields.secondChar - shift);
                int step2 = phaseB + 111;
                phaseA = step2 % 128;
                break pair;
              }
              int column;
              try {
                Object[] args = new Object[13];
                args[12] = parsedFields;
                args[11] = (int) width;
                args[10] = parsedFields;
                args[9] = parsedFields;
                args[8] = (int) width;
                args[7] = parsedFields;
                args[6] = parsedFields;
                args[5] = (int) width;
                args[4] = parsedFields;
                args[3] = parsedFields;
                args[2] = (int) width;
                args[1] = parsedFields;
                args[0] = parsedFields;
                Object method = MethodLookup.cached(-171403031);
                if (method == null) {
                  // getPackedPositionGroup(0L) is 0, so offset is 112. size is 7 minus the sign of
                  // the maximum volume, which is 6 when that volume is positive.
                  int offset = ExpandableListView.getPackedPositionGroup(0L) + 112;
                  float maxVolume = AudioTrack.getMaxVolume();
                  int size = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                  char seed = (char) KeyEvent.getDeadChar(0, 0);
                  byte lo = (byte) 0;
                  byte hi = (byte) lo;
                  method = MethodLookup.resolve(offset, size, seed, 1269103991, false, decodeName(lo, hi, (byte) hi),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              // The helper's result is compared with parsedFields.secondCol, whose value the
              // helper sees through the parsedFields arguments. A match selects the path where a
              // second helper supplies the first char's table index.
              if (column == parsedFields.secondCol) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = parsedFields;
                  args[9] = (int) width;
                  args[8] = parsedFields;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = parsedFields;
                  args[4] = parsedFields;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = parsedFields;
                  args[0] = parsedFields;
                  Object method = MethodLookup.cached(-269196218);
                  if (method == null) {
                    // Shifting the timeouts right by 16 yields 0 for values below 65536.
                    // TextUtils.indexOf returns -1 on an empty string, which makes the seed 17106.
                    int offset = (ViewConfiguration.getTapTimeout() >> 16) + 302;
                    int size = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
                    char seed = (char) (17105 - TextUtils.indexOf("", '0', 0, 0));
                    byte lo = (byte) 0;
                    byte hi = (byte) (lo + 3);
                    method = MethodLookup.resolve(offset, size, seed, 1368916440, false,
                        decodeName(lo, hi, (byte) (hi - 3)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
                }
                // Table positions are row times width plus column, so row 2, column 3 with width 5
                // is index 13.
                int second = parsedFields.secondRow * width + parsedFields.secondCol;
                result[parsedFields.index] = table[firstIndex];
                result[parsedFields.index + 1] = table[second];
              } else if (parsedFields.firstRow == parsedFields.secondRow) {
                int step2 = phaseA + 113;
                phaseB = step2 % 128;
                // Within one row, each column moves one step left and wraps around. Adding width -
                // 1 before the modulo keeps the value non-negative, so with width 5, column 0
                // becomes 4.
                parsedFields.firstCol = (parsedFields.firstCol + width - 1) % width;
                parsedFields.secondCol = (parsedFields.secondCol + width
                    - 1) % width;
                int first = parsedFields.firstRow * width + parsedFields.firstCol;
                int second = parsedFields.secondRow * width + parsedFields.secondCol;
                result[parsedFields.index] = table[first];
                result[parsedFields.index + 1] = table[second];
              } else {
                // When rows and columns both differ, the two columns are swapped. With width 5,
                // first (1,3) and second (2,0) read indices 1*5+0 = 5 and 2*5+3 = 13.
                int first = parsedFields.firstRow * width + parsedFields.secondCol;
                int second = parsedFields.secondRow * width + parsedFields.firstCol;
                result[parsedFields.index] = table[first];
                result[parsedFields.index + 1] = table[second];
              }
            }
            parsedFields.index += 2;
          }
        }
        // The XOR runs after the substitution and covers every char, including an odd trailing one
        // that skipped the pair loop.
        for (int j = 0; j < length; j++) {
          int step = phaseA + 69;
          phaseB = step % 128;
          result[j] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Every failure, checked or not, reaches the caller unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  // Builds the name of a reflectively looked-up method from encodedBytes.
  private static String decodeName(byte offset, int base, short half) {
    // position starts at 4 - 2*offset, and the output size is 1 - 2*half. With half 0, as in every
    // call here, the loop writes the single value base + 117 and returns before reading bytes.
    byte[] bytes = encodedBytes;
    int value = base + 117;
    int position = 4 - offset * 2;
    int doubled = half * 2;
    byte[] chars = new byte[1 - doubled];
    int last = 0 - doubled;
    int index = -1;
    if (bytes == null) {
      value += position++;
    }
    while (true) {
      index++;
      chars[index] = (byte) value;
      if (index == last) {
        // The String(byte[], int) constructor builds each char from the given high byte and the
        // unsigned low byte. With high byte 0, every char lies between 0 and 255.
        return new String(chars, 0);
      }
      byte next = bytes[position];
      position++;
      value += next;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes the cast to T unchecked, so the throwable is thrown as-is without a
    // compile-time declaration. The RuntimeException return type lets callers write "throw
    // rethrow(...)" so the compiler treats that path as ending.
    throw (T) thrown;
  }
}
