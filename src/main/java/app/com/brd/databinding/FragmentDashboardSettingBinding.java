/*
 * Binds the views of the fragment_dashboard_setting layout into typed public fields. The
 * one-argument inflate delegates with a null parent, and the three-argument inflate always
 * inflates unattached, adds the view to the parent only on request, and hands the root to bind.
 * bind resolves each child by id, and if one is absent it throws a NullPointerException whose
 * message is a prefix built by decryptString followed by the missing id's resource name.
 * decryptString and decodeString read the static tables and call helper methods resolved through
 * MethodLookup, and every method rewrites the shared static counters as it runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentDashboardSettingBinding implements ViewBinding {
  /**
   * Source bytes that decodeString walks, subtracting each entry it reads from a running value to
   * produce the next output byte.
   */
  private static final byte[] encodedBytes = {};

  private static final int keyLength = 50;

  /**
   * stateA/stateB and flagState/counterState are paired counters: each update adds a constant to
   * one and stores the sum modulo 128 in the other, so from their non-negative starts they stay
   * within 0..127.
   */
  private static int stateA = 0;

  private static int stateB = 1;

  private static int flagState = 0;

  private static int counterState = 1;

  /**
   * Substitution table read row-major with width columns; decryptString first maps each entry
   * through a reflected char helper before using it.
   */
  private static char[] charTable = {};

  /**
   * Mapped through the same reflected helper as charTable, and the result becomes the row width of
   * the table.
   */
  private static char marker = '\u0cf3';

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView20r cvCard;

  @NonNull
  public final MaterialCardView cvSwitch;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SwitchCompat switchInstant;

  private FragmentDashboardSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CardView20r cvCard,
      @NonNull MaterialCardView cvSwitch, @NonNull ImageView ivIcon,
      @NonNull SwitchCompat switchInstant) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cvCard = cvCard;
    this.cvSwitch = cvSwitch;
    this.ivIcon = ivIcon;
    this.switchInstant = switchInstant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    int i2 = counterState + 89;
    flagState = i2 % 128;
    ConstraintLayout root = rootView;
    int i4 = counterState + 125;
    flagState = i4 % 128;
    if (i4 % 2 != 0) {
      throw null;
    }
    return root;
  }

  @NonNull
  public static FragmentDashboardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    int i2 = flagState + 103;
    counterState = i2 % 128;
    FragmentDashboardSettingBinding inflate = inflate(inflater, null, i2 % 2 == 0);
    int i3 = flagState + 105;
    counterState = i3 % 128;
    return inflate;
  }

  @NonNull
  public static FragmentDashboardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i2 = counterState + 25;
    flagState = i2 % 128;
    // Inflating with attachToParent false keeps the returned view the layout root rather than the
    // parent, which bind relies on; attaching is done by hand just below.
    View view = inflater.inflate(R.layout.fragment_dashboard_setting, parent, false);
    if (attachToParent) {
      int i4 = counterState + 33;
      flagState = i4 % 128;
      // A true attachToParent requires a non-null parent here.
      parent.addView(view);
      int i6 = flagState + 71;
      counterState = i6 % 128;
    }
    return bind(view);
  }

  @NonNull
  public static FragmentDashboardSettingBinding bind(@NonNull View rootView) {
    int i2 = counterState + 1;
    flagState = i2 % 128;
    // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    // i4 tracks the id being looked up, so the error path reports the first missing child; if
    // ivIcon is absent, i4 holds R.id.ivIcon and the message ends with its "package:type/entry"
    // resource name.
    int i4 = R.id.cvCard;
    CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvCard);
    if (cardView20r != null) {
      int i5 = counterState + 55;
      flagState = i5 % 128;
      MaterialCardView materialCardView;
      if (i5 % 2 != 0) {
        materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvSwitch);
        int i6 = 33 / 0;
      } else {
        materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvSwitch);
      }
      i4 = R.id.cvSwitch;
      if (materialCardView != null) {
        i4 = R.id.ivIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (imageView != null) {
          i4 = R.id.switchInstant;
          SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchInstant);
          if (switchCompat != null) {
            // The root is passed twice, filling both rootView and clRoot.
            FragmentDashboardSettingBinding fragmentDashboardSettingBinding = new FragmentDashboardSettingBinding(constraintLayout, constraintLayout, cardView20r, materialCardView, imageView, switchCompat);
            int i6 = flagState + 17;
            counterState = i6 % 128;
            return fragmentDashboardSettingBinding;
          }
        }
      }
    }
    // Reached as soon as any lookup returns null, since each later lookup is nested inside the
    // previous check.
    String resourceName = rootView.getResources().getResourceName(i4);
    char[] cArr = {};
    // getDefaultSize(0, 0) returns 0, so shift is 1, and getMaxKeyCode() is below 65536, so the
    // length argument works out to 31.
    byte shift = (byte) (View.getDefaultSize(0, 0) + 1);
    Object[] objArr = new Object[1];
    decryptString(cArr, 31 - (KeyEvent.getMaxKeyCode() >> 16), shift, objArr);
    String intern = ((String) objArr[0]).intern();
    StringBuilder sb = new StringBuilder(intern);
    sb.append(resourceName);
    throw new NullPointerException(sb.toString());
  }

  // Decodes an obfuscated string: a digraph substitution over the char table, then an XOR mask.
  private static void decryptString(char[] input, int byteLength, byte shiftAmount, Object[] output) {
    // Returns its result through output[0] rather than a return value, and any throwable escapes
    // unchecked via rethrow.
    try {
      ParsedFields parsedFields = new ParsedFields();
      char[] cArr = charTable;
      // Builds a mapped copy of the table char by char, then swaps it in as cArr so all later
      // indexing uses mapped values.
      if (cArr != null) {
        int length = cArr.length;
        char[] cArr2 = new char[length];
        int i2 = 0;
        while (i2 < length) {
          int i3 = stateA + 35;
          stateB = i3 % 128;
          if (i3 % 2 == 0) {
            char c = cArr[i2];
            try {
              Object[] objArr = {(int) c};
              // The helper is fetched from a cache keyed by the int, and loadMethod is called only
              // when the cache gives null.
              Object method = MethodLookup.cachedMethod(1367257159);
              if (method == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i4 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 319;
                int i5 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                char c1 = (char) (TextUtils.indexOf("", "") + 3213);
                byte b1 = 0;
                byte b2 = b1;
                method = MethodLookup.loadMethod(i4, i5, c1, -283978279, false,
                    decodeString(b1, b2, (byte) (b2 + 1)), new Class[]{int.class});
              }
              // Invoked with a null receiver, so the resolved method must be static; its boxed
              // Character result is unboxed into the copy.
              cArr2[i2] = (Character) ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
              // Reflection wraps the helper's exceptions in InvocationTargetException, so the
              // cause is rethrown to surface the helper's own exception.
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            i2 >>>= 1;
          } else {
            char c2 = cArr[i2];
            try {
              Object[] objArr2 = {(int) c2};
              Object method2 = MethodLookup.cachedMethod(1367257159);
              if (method2 == null) {
                int i4 = 320 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int i5 = AndroidCharacter.getMirror('0') - 42;
                char c1 = (char) (3213 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                byte b1 = 0;
                byte b2 = b1;
                method2 = MethodLookup.loadMethod(i4, i5, c1, -283978279, false,
                    decodeString(b1, b2, (byte) (b2 + 1)), new Class[]{int.class});
              }
              cArr2[i2] = (Character) ((Method) method2).invoke(null, objArr2);
            } catch (Throwable th2) {
              Throwable cause2 = th2.getCause();
              if (cause2 != null) {
                throw cause2;
              }
              throw th2;
            }
            i2++;
          }
        }
        int i4 = stateA + 99;
        stateB = i4 % 128;
        cArr = cArr2;
      }
      char c3 = marker;
      char width;
      try {
        Object[] objArr3 = {(int) c3};
        Object method3 = MethodLookup.cachedMethod(1367257159);
        if (method3 == null) {
          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          int i2 = 320 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
          int i3 = (ViewConfiguration.getTapTimeout() >> 16) + 6;
          char c = (char) (KeyEvent.keyCodeFromString("") + 3213);
          byte b1 = 0;
          byte b2 = b1;
          method3 = MethodLookup.loadMethod(i2, i3, c, -283978279, false,
              decodeString(b1, b2, (byte) (b2 + 1)), new Class[]{int.class});
        }
        width = (Character) ((Method) method3).invoke(null, objArr3);
      } catch (Throwable th3) {
        Throwable cause3 = th3.getCause();
        if (cause3 != null) {
          throw cause3;
        }
        throw th3;
      }
      // Output buffer sized to the requested length, independent of how long input is.
      char[] cArr3 = new char[byteLength];
      int limit;
      // An odd length leaves the last char without a partner, so it is only shifted down and the
      // pair loop stops before it.
      if (byteLength % 2 != 0) {
        limit = byteLength - 1;
        cArr3[limit] = (char) (input[limit] - shiftAmount);
      } else {
        limit = byteLength;
      }
      if (limit > 1) {
        int i6 = stateB + 109;
        stateA = i6 % 128;
        parsedFields.marker = 0;
        while (parsedFields.marker < limit) {
          int i8 = stateB + 31;
          stateA = i8 % 128;
          if (i8 % 2 != 0) {
            parsedFields.second = input[parsedFields.marker];
            int i9 = parsedFields.marker;
            parsedFields.counter = input[0];
          } else {
            parsedFields.second = input[parsedFields.marker];
            parsedFields.counter = input[parsedFields.marker + 1];
          }
          // An identical pair is not looked up in the table; each char is simply reduced by
          // shiftAmount.
          if (parsedFields.second == parsedFields.counter) {
            cArr3[parsedFields.marker] = (char) (parsedFields.second - shiftAmount);
            cArr3[parsedFields.marker + 1] = (char) (parsedFields.counter - shiftAmount);
          } else {
            int position;
            try {
              Object[] objArr4 = {parsedFields, parsedFields, (int) width, parsedFields, parsedFields, (int) width, parsedFields, parsedFields, (int) width, parsedFields, parsedFields, (int) width, parsedFields};
              Object method4 = MethodLookup.cachedMethod(-171403031);
              if (method4 == null) {
                int i10 = (ViewConfiguration.getTapTimeout() >> 16) + 112;
                int i11 = 6 - Color.green(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                byte b1 = 0;
                byte b2 = b1;
                method4 = MethodLookup.loadMethod(i10, i11, c, 1269103991, false,
                    decodeString(b1, b2, (byte) (b2 + 3)),
                    new Class[]{Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class});
              }
              position = (Integer) ((Method) method4).invoke(null, objArr4);
            } catch (Throwable th4) {
              Throwable cause4 = th4.getCause();
              if (cause4 != null) {
                throw cause4;
              }
              throw th4;
            }
            // When the reflected helper's result equals secondColumn, the first char comes from a
            // second reflected helper and the second from its own row and column.
            if (position == parsedFields.secondColumn) {
              int index;
              try {
                Object[] objArr5 = {parsedFields, parsedFields, (int) width, (int) width, parsedFields, parsedFields, (int) width, (int) width, parsedFields, (int) width, parsedFields};
                Object method5 = MethodLookup.cachedMethod(-269196218);
                if (method5 == null) {
                  int i10 = 350 - AndroidCharacter.getMirror('0');
                  int i11 = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                  long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  char c = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 17107);
                  byte b1 = 0;
                  byte b2 = b1;
                  method5 = MethodLookup.loadMethod(i10, i11, c, 1368916440, false,
                      decodeString(b1, b2, b2),
                      new Class[]{Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class});
                }
                index = (Integer) ((Method) method5).invoke(null, objArr5);
              } catch (Throwable th5) {
                Throwable cause5 = th5.getCause();
                if (cause5 != null) {
                  throw cause5;
                }
                throw th5;
              }
              // Row-major index: with width 5, secondRow 2 and secondColumn 3 this gives 2*5+3 =
              // 13.
              int secondIndex = parsedFields.secondRow * width + parsedFields.secondColumn;
              cArr3[parsedFields.marker] = cArr[index];
              cArr3[parsedFields.marker + 1] = cArr[secondIndex];
            } else if (parsedFields.firstRow == parsedFields.secondRow) {
              // Same row: each column moves one to the left with wraparound, and adding width-1
              // instead of subtracting 1 keeps the value non-negative, so column 0 with width 5
              // becomes (0+4)%5 = 4.
              parsedFields.firstColumn = (parsedFields.firstColumn + width - 1) % width;
              parsedFields.secondColumn = (parsedFields.secondColumn + width - 1) % width;
              int firstIndex = parsedFields.firstRow * width + parsedFields.firstColumn;
              int secondIndex = parsedFields.secondRow * width + parsedFields.secondColumn;
              cArr3[parsedFields.marker] = cArr[firstIndex];
              cArr3[parsedFields.marker + 1] = cArr[secondIndex];
            } else {
              // Different row and column: each char keeps its own row and takes the other's
              // column, so rows 1 and 3 with columns 0 and 2 at width 5 read indexes 7 and 15.
              int firstIndex = parsedFields.firstRow * width + parsedFields.secondColumn;
              int secondIndex = parsedFields.secondRow * width + parsedFields.firstColumn;
              cArr3[parsedFields.marker] = cArr[firstIndex];
              cArr3[parsedFields.marker + 1] = cArr[secondIndex];
            }
          }
          // Advances one pair per pass.
          parsedFields.marker += 2;
        }
      }
      int i10 = 0;
      while (i10 < byteLength) {
        // The mask is applied after substitution and to every position, including an unpaired last
        // char.
        cArr3[i10] ^= 0x359a;
        i10++;
        int i11 = stateA + 123;
        stateB = i11 % 128;
      }
      output[0] = new String(cArr3);
    } catch (Throwable th6) {
      // Unwraps nothing further; whatever was thrown inside leaves the method unchanged.
      throw rethrow(th6);
    }
  }

  private static String decodeString(int i, byte b, short s) {
    // The output holds b*4+1 bytes, the first is 120 - s, and each later one subtracts the next
    // encodedBytes entry starting at index 4 - i*2; with b of 0 the loop writes one byte and
    // returns without reading encodedBytes.
    int last = b * 4;
    int index = 3 - i * 2;
    byte[] bArr = encodedBytes;
    int value = 120 - s;
    byte[] bArr2 = new byte[last + 1];
    int i3 = -1;
    // A null table changes only the starting value, which becomes 3 - i*2 - b*4.
    if (bArr == null) {
      value = index + -last;
    }
    while (true) {
      i3++;
      index++;
      bArr2[i3] = (byte) value;
      if (i3 == last) {
        // The high-byte constructor with 0 turns each byte into a char in 0..255 by masking it
        // with 0xff.
        return new String(bArr2, 0);
      }
      value += -bArr[index];
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged, and the
    // RuntimeException return type lets callers write throw rethrow(th) to end a method.
    throw (T) th;
  }
}
