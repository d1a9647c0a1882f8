/*
 * Binds the children of the choose-payment dialog layout to typed fields. inflate inflates the
 * layout and hands its root to bind, which looks up eleven child views by id and passes them with
 * the root to the private constructor. If a lookup returns null, bind throws a
 * NullPointerException whose message is a decoded prefix followed by the resource name of the
 * missing id. decodeMessage builds that prefix from encodedChars through three helper methods
 * found by reflection and cached by MethodLookup. The static flowCounter and flowState are shared
 * by all instances, and getRoot, getRootLayout, both inflate overloads and bind rewrite them on
 * every call.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.payanyone.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class PaDialogChoosePaymentBinding implements ViewBinding {
  /**
   * Byte source that methodName reads after its first character. It is only read when a helper's
   * name has more than one character.
   */
  private static final byte[] methodNameBytes = {};
  /**
   * Masked to build methodName offsets. With 15, nameSeed & 2 is 2 and nameSeed & 1 is 1.
   */
  private static final int nameSeed;
  /**
   * Only the static initializer writes this field, so decodeMessage always reads 0 here. Its steps
   * 0 + 57 and 0 + 67 are odd, which selects the offset + position path and the second character
   * loop.
   */
  private static int decodeCounter;
  private static int decodeState;
  /**
   * flowCounter and flowState are static and updated modulo 128 by the instance and factory
   * methods, so their values depend on every earlier call in the process.
   */
  private static int flowCounter;
  private static int flowState;
  /**
   * Characters that decodeMessage reads from index offset + position. The caller must keep offset
   * + length within this array or the read throws ArrayIndexOutOfBoundsException.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged as the third argument to the per-character decode helper.
   */
  private static long decodeKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountNo;

  @NonNull
  public final AppCompatTextView accountTitle;

  @NonNull
  public final AppCompatTextView bank;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnPayOnce;

  @NonNull
  public final MaterialButton btnSaveAndPay;

  @NonNull
  public final AppCompatTextView choosePaymentOption;

  @NonNull
  public final AppCompatTextView choosePaymentTypeMsg;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final AppCompatTextView initials;

  @NonNull
  public final ConstraintLayout payeeDetails;

  static {
    nameSeed = 15;
    decodeCounter = 0;
    decodeState = 1;
    flowCounter = 0;
    flowState = 1;
    encodedChars = new char[]{};
    decodeKey = -6504664051379082810L;
  }

  @NonNull
  @Override
  public final View getRoot() {
    int branch = flowCounter + 41;
    flowState = branch % 128;
    int parity = branch % 2;
    ConstraintLayout root = getRootLayout();
    if (parity == 0) {
      int trap = 10 / 0;
    }
    return root;
  }

  /**
   * Only bind calls this, after every lookup has returned non-null, so each stored view is
   * non-null.
   */
  private PaDialogChoosePaymentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView accountNo, @NonNull AppCompatTextView accountTitle, @NonNull AppCompatTextView bank, @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnPayOnce, @NonNull MaterialButton btnSaveAndPay, @NonNull AppCompatTextView choosePaymentOption, @NonNull AppCompatTextView choosePaymentTypeMsg, @NonNull ConstraintLayout dialogContent, @NonNull AppCompatTextView initials, @NonNull ConstraintLayout payeeDetails) {
    this.rootView = rootView;
    this.accountNo = accountNo;
    this.accountTitle = accountTitle;
    this.bank = bank;
    this.btnClose = btnClose;
    this.btnPayOnce = btnPayOnce;
    this.btnSaveAndPay = btnSaveAndPay;
    this.choosePaymentOption = choosePaymentOption;
    this.choosePaymentTypeMsg = choosePaymentTypeMsg;
    this.dialogContent = dialogContent;
    this.initials = initials;
    this.payeeDetails = payeeDetails;
  }

  // Decodes a message from encodedChars through reflectively resolved helpers and stores it in result[0].
  private static void decodeMessage(int offset, char key, int length, Object[] result) {
    // Runs in two passes: the first fills decoded with one long per position, the second narrows
    // each long to a char and builds the String. Any throwable is rethrown through sneakyThrow, so
    // callers get it unchecked.
    try {
      // index is passed to the helper with cache key -1087935850. Nothing else here changes
      // index.value, so both loops rely on that call to move it forward and eventually reach
      // length.
      IntHolder index = new IntHolder();
      long[] decoded = new long[length];
      index.value = 0;
      int branch = decodeCounter + 13;
      decodeState = branch % 128;
      while (true) {
        Throwable error;
        failure: {
          // The first pass has finished once index reaches length, and control moves to building
          // chars. With length 0 both passes end at once and result[0] holds an empty String.
          if (index.value >= length) {
            char[] chars = new char[length];
            index.value = 0;
            while (true) {
              if (index.value >= length) {
                // The result goes into result[0] rather than a return value, so callers must pass
                // an array of at least one element.
                result[0] = new String(chars);
                return;
              }
              int step = decodeCounter + 67;
              decodeState = step % 128;
              // Not taken, since decodeCounter stays 0 and 67 is odd.
              if (step % 2 == 0) {
                chars[index.value] = (char) (int) decoded[index.value];
                try {
                  Object[] args = {index, index};
                  // getCached returns null until the helper is stored. Then resolve builds the
                  // name with methodName and looks it up with the given parameter types.
                  Object method = MethodLookup.getCached(-1087935850);
                  if (method == null) {
                    // Color.argb(0, 0, 0, 0) is 0, so lookupOffset is 414. This matches the value
                    // that the other branches reach by other expressions.
                    int lookupOffset = Color.argb(0, 0, 0, 0) + 414;
                    int lookupLength = TextUtils.indexOf("", '0', 0, 0) + 11;
                    char lookupChar = (char) Color.red(0);
                    byte nameOffset = (byte) 0;
                    byte nameStep = (byte) nameOffset;
                    method = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 21696264, false, methodName(nameOffset, nameStep, (byte) nameStep),
                        new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break;
                }
                throw null;
              }
              // The cast keeps only the low 16 bits of each decoded long.
              chars[index.value] = (char) (int) decoded[index.value];
              try {
                Object[] args = {index, index};
                Object method = MethodLookup.getCached(-1087935850);
                if (method == null) {
                  int lookupOffset = Color.argb(0, 0, 0, 0) + 414;
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  int lookupLength = 11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                  char lookupChar = (char) TextUtils.getOffsetAfter("", 0);
                  byte nameOffset = (byte) 0;
                  byte nameStep = (byte) nameOffset;
                  method = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 21696264, false, methodName(nameOffset, nameStep, (byte) nameStep),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break;
              }
            }
          } else {
            int step = decodeCounter + 57;
            decodeState = step % 128;
            // Skipped in practice: decodeCounter is 0 and 57 is odd, so the code below at offset +
            // position runs.
            if (step % 2 == 0) {
              int position = index.value;
              char encodedChar = encodedChars[offset << position];
              long charValue;
              try {
                Object[] args = {(int) encodedChar};
                Object method = MethodLookup.getCached(-723015336);
                if (method == null) {
                  int lookupOffset = 112 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                  int lookupLength = 6 - View.MeasureSpec.getMode(0);
                  char lookupChar = (char) (AndroidCharacter.getMirror('0') - 48);
                  // nameOffset is 2 and nameStep 0, so methodName gets count 0 and returns a
                  // single character.
                  byte nameOffset = (byte) (nameSeed & 2);
                  byte nameStep = (byte) (nameOffset - 2);
                  method = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 1787546822, false, methodName(nameOffset, nameStep, (byte) nameStep),
                      new Class[]{int.class});
                }
                charValue = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // Reflection wraps a helper's own exception in an InvocationTargetException.
                // Rethrowing the cause surfaces the real error instead of the wrapper.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              long positionValue = position;
              long keyValue = PaDialogChoosePaymentBinding.decodeKey;
              long decodedValue;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = keyValue;
                args[1] = positionValue;
                args[0] = charValue;
                Object method = MethodLookup.getCached(-1106379734);
                if (method == null) {
                  int lookupOffset = 535 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                  int lookupLength = 2 - TextUtils.indexOf("", '0', 0);
                  char lookupChar = (char) (48 - AndroidCharacter.getMirror('0'));
                  byte nameOffset = (byte) (nameSeed & 1);
                  byte nameStep = (byte) (nameOffset - 1);
                  method = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 6396340, false, methodName(nameOffset, nameStep, (byte) nameStep),
                      new Class[]{long.class, long.class, long.class, int.class});
                }
                decodedValue = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              decoded[position] = decodedValue;
              try {
                Object[] args = {index, index};
                Object method = MethodLookup.getCached(-1087935850);
                if (method == null) {
                  // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so lookupOffset
                  // is -16776802 + 16777216 = 414, the same as elsewhere.
                  int lookupOffset = -16776802 - Color.rgb(0, 0, 0);
                  float maxVolume = AudioTrack.getMaxVolume();
                  int lookupLength = 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                  char lookupChar = (char) View.MeasureSpec.getSize(0);
                  byte nameOffset = (byte) 0;
                  byte nameStep = (byte) nameOffset;
                  method = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 21696264, false, methodName(nameOffset, nameStep, (byte) nameStep),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
            }
            int position = index.value;
            // The character is read relative to offset, so a caller can decode any slice of
            // encodedChars. Position 0 reads encodedChars[offset].
            char encodedChar = encodedChars[offset + position];
            long charValue;
            try {
              // The char is widened to int to match the helper's int parameter. The helper returns
              // a boxed Long, which is unboxed below.
              Object[] args = {(int) encodedChar};
              Object method = MethodLookup.getCached(-723015336);
              if (method == null) {
                int lookupOffset = AndroidCharacter.getMirror('0') + 64;
                int lookupLength = (KeyEvent.getMaxKeyCode() >> 16) + 6;
                char lookupChar = (char) (MotionEvent.axisFromString("") + 1);
                byte nameOffset = (byte) (nameSeed & 2);
                byte nameStep = (byte) (nameOffset - 2);
                method = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 1787546822, false, methodName(nameOffset, nameStep, (byte) nameStep),
                    new Class[]{int.class});
              }
              charValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failure;
            }
            long positionValue = position;
            long keyValue = PaDialogChoosePaymentBinding.decodeKey;
            long decodedValue;
            try {
              // Arguments are filled from the back, but the final order is charValue, position,
              // decodeKey, then key as an int. This matches the parameter types long, long, long,
              // int passed to resolve.
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = keyValue;
              args[1] = positionValue;
              args[0] = charValue;
              Object method = MethodLookup.getCached(-1106379734);
              if (method == null) {
                int lookupOffset = (KeyEvent.getMaxKeyCode() >> 16) + 535;
                int lookupLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3;
                char lookupChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                // nameSeed & 1 is 1 and nameStep 0, so the helper name is one character computed
                // from offset 1.
                byte nameOffset = (byte) (nameSeed & 1);
                byte nameStep = (byte) (nameOffset - 1);
                method = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 6396340, false, methodName(nameOffset, nameStep, (byte) nameStep),
                    new Class[]{long.class, long.class, long.class, int.class});
              }
              decodedValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failure;
            }
            // Each slot is written once per position. The second pass reads decoded only after
            // every slot up to length has been filled.
            decoded[position] = decodedValue;
            try {
              Object[] args = {index, index};
              Object method = MethodLookup.getCached(-1087935850);
              if (method == null) {
                int lookupOffset = TextUtils.indexOf("", '0', 0) + 415;
                int lookupLength = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char lookupChar = (char) Color.blue(0);
                byte nameOffset = (byte) 0;
                byte nameStep = (byte) nameOffset;
                method = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 21696264, false, methodName(nameOffset, nameStep, (byte) nameStep),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
            }
          }
        }
        // A failure in either pass arrives here. The cause is rethrown when present, otherwise the
        // throwable itself.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
    } catch (Throwable undeclared) {
      // Checked exceptions from reflection leave this method without a throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int branch = flowState + 91;
    flowCounter = branch % 128;
    int parity = branch % 2;
    // Returns the same root passed to the constructor. For a view from inflate, that is the
    // inflated layout root, not the parent.
    ConstraintLayout rootView = this.rootView;
    if (parity != 0) {
      int trap = 58 / 0;
    }
    return rootView;
  }

  @NonNull
  public static PaDialogChoosePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Always delegates with a null parent, so the returned binding's root is detached.
    int branch = flowState + 45;
    flowCounter = branch % 128;
    PaDialogChoosePaymentBinding binding = branch % 2 != 0 ? inflate(inflater, null, true)
        : inflate(inflater, null, false);
    int nextBranch = flowCounter + 105;
    flowState = nextBranch % 128;
    if (nextBranch % 2 == 0) {
      int trap = 82 / 0;
    }
    return binding;
  }

  @NonNull
  public static PaDialogChoosePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int branch = flowState + 77;
    flowCounter = branch % 128;
    View view;
    if (branch % 2 != 0) {
      // Both branches inflate with attachToRoot false and then add the view to parent only when
      // attachToParent is set. The returned view is therefore always the layout root, never
      // parent. attachToParent true requires a non-null parent, or addView throws.
      view = inflater.inflate(R.layout.pa_dialog_choose_payment, parent, false);
      if (attachToParent) {
        parent.addView(view);
      }
    } else {
      view = inflater.inflate(R.layout.pa_dialog_choose_payment, parent, false);
      if (attachToParent) {
        parent.addView(view);
      }
    }
    // bind throws NullPointerException if the inflated layout lacks any required child id.
    PaDialogChoosePaymentBinding binding = bind(view);
    int nextBranch = flowCounter + 113;
    flowState = nextBranch % 128;
    if (nextBranch % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static PaDialogChoosePaymentBinding bind(@NonNull View rootView) {
    // id always holds the last id tried. When a lookup fails, the code below reports the first
    // missing view in this order: accountNo, accountTitle, bank, btn_close, btnPayOnce,
    // btnSaveAndPay, choosePaymentOption, choosePaymentTypeMsg, dialogContent, initials,
    // payeeDetails.
    int id = R.id.accountNo;
    // findChildViewById searches the children of rootView. The cast throws ClassCastException if a
    // view with this id has another type.
    AppCompatTextView accountNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (accountNo != null) {
      id = R.id.accountTitle;
      AppCompatTextView accountTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (accountTitle != null) {
        int branch = flowState + 11;
        flowCounter = branch % 128;
        id = R.id.bank;
        AppCompatTextView bank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (bank != null) {
          id = R.id.btn_close;
          AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
          if (btnClose != null) {
            int branch2 = flowState + 105;
            flowCounter = branch2 % 128;
            id = R.id.btnPayOnce;
            MaterialButton btnPayOnce = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPayOnce != null) {
              id = R.id.btnSaveAndPay;
              MaterialButton btnSaveAndPay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
              if (btnSaveAndPay != null) {
                id = R.id.choosePaymentOption;
                AppCompatTextView choosePaymentOption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (choosePaymentOption != null) {
                  int branch3 = flowState + 125;
                  flowCounter = branch3 % 128;
                  id = R.id.choosePaymentTypeMsg;
                  AppCompatTextView choosePaymentTypeMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                  if (choosePaymentTypeMsg != null) {
                    id = R.id.dialogContent;
                    ConstraintLayout dialogContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (dialogContent != null) {
                      id = R.id.initials;
                      AppCompatTextView initials = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                      if (initials != null) {
                        id = R.id.payeeDetails;
                        ConstraintLayout payeeDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (payeeDetails != null) {
                          // rootView itself must be a ConstraintLayout, or this cast throws
                          // ClassCastException.
                          ConstraintLayout root = (ConstraintLayout) rootView;
                          PaDialogChoosePaymentBinding binding = new PaDialogChoosePaymentBinding(root,
                              accountNo, accountTitle, bank, btnClose, btnPayOnce, btnSaveAndPay, choosePaymentOption,
                              choosePaymentTypeMsg, dialogContent, initials, payeeDetails);
                          int branch4 = flowState + 41;
                          flowCounter = branch4 % 128;
                          return binding;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry name of the missing id, which is
    // appended to the decoded prefix.
    String resourceName = rootView.getResources().getResourceName(id);
    int offset = TextUtils.indexOf("", '0') + 1;
    // View.resolveSizeAndState(0, 0, 0) is 0, so key is 63291.
    char key = (char) (View.resolveSizeAndState(0, 0, 0) + 63291);
    // makeMeasureSpec(0, 0) is 0, so length is 31 characters.
    int length = 31 - View.MeasureSpec.makeMeasureSpec(0, 0);
    Object[] result = new Object[1];
    decodeMessage(offset, key, length, result);
    // result[0] holds the String that decodeMessage stored.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds the name of a reflectively resolved helper method from methodNameBytes.
  private static String methodName(int offset, short start, int count) {
    // The first character is 109 - offset * 2. For example, offset 2 gives 105 and offset 0 gives
    // 109.
    int current = 109 - offset * 2;
    byte[] source = methodNameBytes;
    // Every call here passes count 0, so scaled and last are 0. The array has one byte, and the
    // loop returns on its first pass before reading source.
    int scaled = count * 4;
    int position = 3 - start * 4;
    // A negative count makes the array longer, 1 - 4 * count bytes. Each further byte adds
    // source[position] to the running value.
    byte[] bytes = new byte[1 - scaled];
    int last = 0 - scaled;
    int i;
    if (source == null) {
      i = 0;
      current = position + last;
    } else {
      i = 0;
    }
    while (true) {
      bytes[i] = (byte) current;
      if (i == last) {
        // The hibyte constructor with 0 maps each byte to a char with high byte 0. The result is
        // plain 8-bit characters and does not depend on a charset.
        return new String(bytes, 0);
      }
      i++;
      position++;
      current += source[position];
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so this throws the given throwable unchanged without a
    // checked-exception declaration. The RuntimeException return type only lets callers write
    // throw sneakyThrow(x), and the method never returns.
    throw (T) thrown;
  }
}
