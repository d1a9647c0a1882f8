/*
 * Binds the child views of the login_more_tab_layout resource to typed fields so callers can reach
 * the cards, the label and the swipe indicator without looking them up by id. The inflate
 * overloads inflate the layout and hand the root to bind, which finds each child in a fixed order
 * and either builds the binding or throws NullPointerException naming the first id it could not
 * find. The prefix of that message comes from decodeString, which maps character pairs through a
 * table using reflective helpers from MethodLookup whose names come from decodeName. The static
 * counters are shared by all instances and calls and are updated as a side effect of most methods.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class LoginMoreTabLayoutBinding implements ViewBinding {
  /**
   * Source bytes that decodeName adds up one at a time, starting at offset plus 4.
   */
  private static final byte[] lookupBytes = {};

  private static final int lookupOffset;

  // Counters advanced by the branch checks of the string decoder.
  private static int decodeCount;

  private static int decodeTick;

  // Counters advanced by the branch checks of the binding methods.
  private static int stateA;

  private static int stateB;

  /**
   * Character table that decodeString passes entry by entry through a reflective helper and then
   * indexes as row times width plus column.
   */
  private static char[] tableChars;

  /**
   * Raw table width; decodeString converts it through the same helper as the table entries before
   * using it for index math and wraparound.
   */
  private static char tableWidth;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView activateCardMyQr;

  @NonNull
  public final MaterialCardView assPass;

  @NonNull
  public final MaterialCardView carLoan;

  @NonNull
  public final MaterialCardView help;

  @NonNull
  public final TextView lblActivateCardMyQr;

  @NonNull
  public final MaterialCardView locateUs;

  @NonNull
  public final MaterialCardView qrPay;

  /**
   * Kept as a plain View, so bind stores whatever view it finds for this id without a cast.
   */
  @NonNull
  public final View swipeIndicator;

  @NonNull
  public final MaterialCardView vaccinated;

  static {
    lookupOffset = 240;
    decodeCount = 0;
    decodeTick = 1;
    stateA = 0;
    stateB = 1;
    tableChars = new char[]{};
    tableWidth = '\u0cf3';
  }

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is
   * non-null once the object exists.
   */
  private LoginMoreTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView activateCardMyQr, @NonNull MaterialCardView assPass,
      @NonNull MaterialCardView carLoan, @NonNull MaterialCardView help,
      @NonNull TextView lblActivateCardMyQr, @NonNull MaterialCardView locateUs,
      @NonNull MaterialCardView qrPay, @NonNull View swipeIndicator,
      @NonNull MaterialCardView vaccinated) {
    this.rootView = rootView;
    this.activateCardMyQr = activateCardMyQr;
    this.assPass = assPass;
    this.carLoan = carLoan;
    this.help = help;
    this.lblActivateCardMyQr = lblActivateCardMyQr;
    this.locateUs = locateUs;
    this.qrPay = qrPay;
    this.swipeIndicator = swipeIndicator;
    this.vaccinated = vaccinated;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root from getRoot_2, widened to View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    // Each step adds a constant to one counter and stores the result modulo 128 in the other, so
    // both stay within 0 to 127; for example, stateA 0 makes stateB 81.
    int i2 = stateA + 81;
    stateB = i2 % 128;
    ConstraintLayout constraintLayout = getRoot_2();
    int i4 = stateB + 113;
    stateA = i4 % 128;
    if (i4 % 2 != 0) {
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    return constraintLayout;
  }

  @NonNull
  public final ConstraintLayout getRoot_2() {
    int i2 = stateA + 43;
    stateB = i2 % 128;
    int i3 = i2 % 2;
    ConstraintLayout constraintLayout = this.rootView;
    if (i3 == 0) {
      int i4 = 17 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public static LoginMoreTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    int i3 = stateA + 35;
    stateB = i3 % 128;
    LoginMoreTabLayoutBinding inflate = inflate(inflater, null, false);
    int i5 = stateA + 21;
    stateB = i5 % 128;
    return inflate;
  }

  @NonNull
  public static LoginMoreTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself when asked, so the
    // binding's root is the layout's own root rather than the parent; with attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View inflate = inflater.inflate(R.layout.login_more_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(inflate);
      int i2 = stateB + 21;
      stateA = i2 % 128;
    }
    LoginMoreTabLayoutBinding bind = bind(inflate);
    int i4 = stateB + 11;
    stateA = i4 % 128;
    return bind;
  }

  /**
   * Looks up each expected child of rootView by id and returns a binding holding all of them, or
   * throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static LoginMoreTabLayoutBinding bind(@NonNull View rootView) {
    // missingId always holds the id of the lookup being attempted, so whichever lookup first
    // returns null leaves its id here; for example, if both earlier cards are found but car_loan
    // is not, the message names car_loan.
    int missingId = R.id.activate_card_my_qr;
    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView,
        R.id.activate_card_my_qr);
    // Leaving this labeled block by break or by a null lookup reaches the error code after it;
    // only full success returns from inside.
    missing: {
      if (materialCardView != null) {
        missingId = R.id.ass_pass;
        MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.ass_pass);
        if (materialCardView2 != null) {
          int i5 = stateB + 89;
          stateA = i5 % 128;
          int i6 = i5 % 2;
          missingId = R.id.car_loan;
          if (i6 != 0) {
            MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.car_loan);
            throw null;
          }
          MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.car_loan);
          if (materialCardView3 != null) {
            int i8 = stateB + 39;
            stateA = i8 % 128;
            int i9 = i8 % 2;
            missingId = R.id.help;
            MaterialCardView materialCardView4;
            if (i9 != 0) {
              materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.help);
              int i11 = 57 / 0;
              if (materialCardView4 == null) {
                break missing;
              }
            } else {
              materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.help);
              if (materialCardView4 == null) {
                break missing;
              }
            }
            missingId = R.id.lbl_activate_card_my_qr;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView,
                R.id.lbl_activate_card_my_qr);
            if (textView != null) {
              missingId = R.id.locate_us;
              MaterialCardView materialCardView5 = (MaterialCardView) ViewBindings.findChildViewById(rootView,
                  R.id.locate_us);
              if (materialCardView5 != null) {
                int i14 = stateB + 5;
                stateA = i14 % 128;
                MaterialCardView materialCardView6;
                if (i14 % 2 != 0) {
                  materialCardView6 = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.qr_pay);
                  int i16 = 94 / 0;
                  if (materialCardView6 == null) {
                    // Unlike the other ids, qr_pay is recorded only on the null path, just before
                    // the break.
                    missingId = R.id.qr_pay;
                    break missing;
                  }
                } else {
                  materialCardView6 = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.qr_pay);
                  if (materialCardView6 == null) {
                    missingId = R.id.qr_pay;
                    break missing;
                  }
                }
                missingId = R.id.swipe_indicator;
                View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.swipe_indicator);
                if (findChildViewById != null) {
                  missingId = R.id.vaccinated;
                  MaterialCardView materialCardView7 = (MaterialCardView) ViewBindings.findChildViewById(rootView,
                      R.id.vaccinated);
                  if (materialCardView7 != null) {
                    // rootView must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException even when every child was found.
                    return new LoginMoreTabLayoutBinding((ConstraintLayout) rootView, materialCardView, materialCardView2, materialCardView3, materialCardView4, textView, materialCardView5, materialCardView6, findChildViewById, materialCardView7);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Android returns the full resource name in package:type/entry form; it becomes the tail of
    // the exception message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    char[] encoded = {};
    long uptimeMillis = SystemClock.uptimeMillis();
    // The sign term is -1, 0 or 1, so length is 29, 30 or 31; an odd value sends decodeString
    // through its single-character step.
    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 30;
    // The shifted term is zero for any fling velocity below 65536, leaving a shift of 66.
    byte shift = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 66);
    Object[] result = new Object[1];
    // result is an out parameter: decodeString stores the decoded string in result[0].
    decodeString(encoded, length, shift, result);
    // Interns the decoded prefix and appends the resource name before throwing.
    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
  }

  // Decodes pairs of characters through a character table and stores the string in result[0].
  private static void decodeString(char[] encoded, int length, byte shift, Object[] result) {
    try {
      ParsedFields state = new ParsedFields();
      char[] table = tableChars;
      // With no table, the entries stay as they are and only the width is converted.
      if (table != null) {
        int tableLength = table.length;
        char[] decodedTable = new char[tableLength];
        for (int i3 = 0; i3 < tableLength; i3++) {
          char c2 = table[i3];
          try {
            Object[] objArr2 = {(int) c2};
            // When find returns null, a Method is built by MethodLookup.create from values
            // computed from platform calls and a name from decodeName, then invoked statically
            // with the character as an int.
            Object method3 = MethodLookup.find(1367257159);
            if (method3 == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              int volumeOffset = 321 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
              int maximumDrawingCacheSize = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
              char axisFromString = (char) (3212 - MotionEvent.axisFromString(""));
              byte b2 = (byte) 1;
              byte b3 = (byte) -b2;
              method3 = MethodLookup.create(volumeOffset, maximumDrawingCacheSize, axisFromString, -283978279, false,
                  decodeName(b2, b3, (byte) (b3 + 1)), new Class[]{int.class});
            }
            decodedTable[i3] = (Character) ((Method) method3).invoke(null, objArr2);
          } catch (Throwable th) {
            // Reflective invoke wraps the target's exception, so its cause is rethrown to surface
            // the original failure; without a cause the throwable itself is rethrown.
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
        }
        // Only the local reference changes; tableChars keeps its raw entries, so every call
        // converts the table again.
        table = decodedTable;
      }
      char width;
      try {
        Object[] objArr3 = {(int) tableWidth};
        Object method4 = MethodLookup.find(1367257159);
        if (method4 == null) {
          int alpha = 320 - Color.alpha(0);
          int indexOf = 5 - TextUtils.indexOf("", '0', 0);
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          char timeoutOffset = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
              + 3212);
          byte b3 = (byte) 1;
          byte b4 = (byte) -b3;
          method4 = MethodLookup.create(alpha, indexOf, timeoutOffset, -283978279, false,
              decodeName(b3, b4, (byte) (b4 + 1)), new Class[]{int.class});
        }
        width = (Character) ((Method) method4).invoke(null, objArr3);
      } catch (Throwable th) {
        Throwable cause = th.getCause();
        if (cause != null) {
          throw cause;
        }
        throw th;
      }
      // encoded must hold at least length characters, or the reads below throw
      // ArrayIndexOutOfBoundsException.
      char[] decoded = new char[length];
      int pairLength;
      // An odd length leaves one unpaired character at the end; for length 31, pairLength is 30
      // and index 30 is decoded here by subtracting shift.
      if (length % 2 != 0) {
        int i4 = decodeTick + 23;
        decodeCount = i4 % 128;
        pairLength = length - 1;
        decoded[pairLength] = (char) (encoded[pairLength] - shift);
      } else {
        pairLength = length;
      }
      // Pairs start at even indices 0, 2, 4 up to pairLength minus 2.
      if (pairLength > 1) {
        state.index = 0;
        while (state.index < pairLength) {
          int i7 = decodeCount + 113;
          decodeTick = i7 % 128;
          state.firstChar = encoded[state.index];
          state.secondChar = encoded[state.index + 1];
          // Identical characters in a pair are not looked up in the table; each is just reduced by
          // shift.
          if (state.firstChar == state.secondChar) {
            decoded[state.index] = (char) (state.firstChar - shift);
            decoded[state.index + 1] = (char) (state.secondChar - shift);
          } else {
            int lookupResult;
            try {
              Object[] objArr4 = new Object[13];
              objArr4[12] = state;
              objArr4[11] = (int) width;
              objArr4[10] = state;
              objArr4[9] = state;
              objArr4[8] = (int) width;
              objArr4[7] = state;
              objArr4[6] = state;
              objArr4[5] = (int) width;
              objArr4[4] = state;
              objArr4[3] = state;
              objArr4[2] = (int) width;
              objArr4[1] = state;
              objArr4[0] = state;
              Object method5 = MethodLookup.find(-171403031);
              if (method5 == null) {
                int indexOffset = 111 - TextUtils.indexOf("", '0', 0, 0);
                int offsetBefore = TextUtils.getOffsetBefore("", 0) + 6;
                char defaultSize = (char) View.getDefaultSize(0, 0);
                byte b5 = (byte) 3;
                byte b6 = (byte) (b5 - 4);
                method5 = MethodLookup.create(indexOffset, offsetBefore, defaultSize, 1269103991, false,
                    decodeName(b5, b6, (byte) (b6 + 1)),
                    new Class[]{Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class});
              }
              // The row and column fields of state are read after this call without being set in
              // this method, so they hold whatever the reflective helpers leave in state.
              lookupResult = (Integer) ((Method) method5).invoke(null, objArr4);
            } catch (Throwable th2) {
              Throwable cause2 = th2.getCause();
              if (cause2 != null) {
                throw cause2;
              }
              throw th2;
            }
            // The helper's result is matched against the second column; on a match, a second
            // helper supplies the first index and the second index is computed directly from row
            // and column.
            if (lookupResult == state.secondColumn) {
              int firstIndex;
              try {
                Object[] objArr5 = new Object[11];
                objArr5[10] = state;
                objArr5[9] = (int) width;
                objArr5[8] = state;
                objArr5[7] = (int) width;
                objArr5[6] = (int) width;
                objArr5[5] = state;
                objArr5[4] = state;
                objArr5[3] = (int) width;
                objArr5[2] = (int) width;
                objArr5[1] = state;
                objArr5[0] = state;
                Object method6 = MethodLookup.find(-269196218);
                if (method6 == null) {
                  int tapOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 302;
                  int tidOffset = (android.os.Process.myTid() >> 22) + 6;
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  char cpuOffset = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17105);
                  byte b7 = (byte) 0;
                  byte b8 = (byte) (b7 - 1);
                  method6 = MethodLookup.create(tapOffset, tidOffset, cpuOffset, 1368916440, false,
                      decodeName(b7, b8, (byte) (b8 + 1)),
                      new Class[]{Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class});
                }
                firstIndex = (Integer) ((Method) method6).invoke(null, objArr5);
              } catch (Throwable th3) {
                Throwable cause3 = th3.getCause();
                if (cause3 != null) {
                  throw cause3;
                }
                throw th3;
              }
              int secondIndex = state.secondRow * width + state.secondColumn;
              decoded[state.index] = table[firstIndex];
              decoded[state.index + 1] = table[secondIndex];
            } else if (state.firstRow == state.secondRow) {
              // Adding width minus 1 before the modulo moves each column one step left without
              // going negative; with width 5, column 0 becomes (0 + 4) % 5 = 4.
              state.firstColumn = (state.firstColumn + width - 1) % width;
              state.secondColumn = (state.secondColumn + width - 1) % width;
              int firstIndex = state.firstRow * width + state.firstColumn;
              int secondIndex = state.secondRow * width + state.secondColumn;
              decoded[state.index] = table[firstIndex];
              decoded[state.index + 1] = table[secondIndex];
            } else {
              // Each character keeps its own row and takes the other's column; with width 5, rows
              // 1 and 3 and columns 2 and 4 give indices 9 and 17.
              int firstIndex = state.firstRow * width + state.secondColumn;
              int secondIndex = state.secondRow * width + state.firstColumn;
              decoded[state.index] = table[firstIndex];
              decoded[state.index + 1] = table[secondIndex];
            }
          }
          state.index += 2;
        }
      }
      // The XOR covers every position, including those decoded by subtracting shift.
      for (int i10 = 0; i10 < length; i10++) {
        decoded[i10] ^= 13722;
      }
      String str = new String(decoded);
      int i11 = decodeTick + 105;
      decodeCount = i11 % 128;
      result[0] = str;
    } catch (Throwable thrown) {
      // sneakyThrow lets checked throwables leave this method, which declares none.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a lookup name from the bytes of lookupBytes.
  private static String decodeName(int start, int offset, short count) {
    int doubled = count * 2;
    byte[] source = lookupBytes;
    int current = 120 - start;
    int position = offset + 4;
    byte[] out = new byte[1 - doubled];
    int last = 0 - doubled;
    int outIndex;
    // With a null source the first byte comes from position plus last instead of from start.
    if (source == null) {
      outIndex = 0;
      current = position + last;
    } else {
      outIndex = 0;
    }
    while (true) {
      // The loop stops once outIndex reaches last, which is minus twice count, so the string has 1
      // minus twice count characters; the hibyte String constructor turns each byte into a char
      // with a zero high byte.
      out[outIndex] = (byte) current;
      position++;
      if (outIndex == last) {
        return new String(out, 0);
      }
      outIndex++;
      current += source[position];
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
