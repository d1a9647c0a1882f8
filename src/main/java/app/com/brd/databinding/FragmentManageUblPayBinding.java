/*
 * Holds typed references to the views of a card-management screen whose root is a ScrollView: an
 * included card component, delete and set-default buttons, card-number text and its label, a
 * recent-transactions label and a RecyclerView. Either inflate overload inflates the layout and
 * hands the root to bind, which looks up each child by ID in a fixed order and builds the binding
 * only when every one is found. If a lookup fails, bind builds an error message from a decode
 * prefix and the missing view's resource name, then throws. The static counters frameIndex,
 * frameSeed, stateOne and stateTwo are shared by all calls and are rewritten as (other counter +
 * constant) % 128 as methods run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentManageUblPayBinding implements ViewBinding {
  /**
   * Nested binding for the included card component, created with ComponentAtmCardBinding.bind on
   * the view found under R.id.component_atm_card.
   */
  public final ComponentAtmCardBinding componentAtmCard;

  public final MaterialButton deleteCard;

  public final TextView digitalCardNumber;

  public final TextView lblDigitalCardNumber;

  public final TextView lblRecentTransaction;

  public final RecyclerView recyclerView;

  public final MaterialButton setDefault;

  /**
   * Layout root, handed out through getRoot and getRootScroll; it is private so that callers reach
   * it only through those methods.
   */
  private final ScrollView rootView;

  /**
   * Called only from bind, and only after every lookup has returned non-null, so each field of a
   * built binding refers to a real view.
   */
  private FragmentManageUblPayBinding(final ScrollView rootView,
      final ComponentAtmCardBinding componentAtmCard, final MaterialButton deleteCard,
      final TextView digitalCardNumber, final TextView lblDigitalCardNumber,
      final TextView lblRecentTransaction, final RecyclerView recyclerView,
      final MaterialButton setDefault) {
    this.rootView = rootView;
    this.componentAtmCard = componentAtmCard;
    this.deleteCard = deleteCard;
    this.digitalCardNumber = digitalCardNumber;
    this.lblDigitalCardNumber = lblDigitalCardNumber;
    this.lblRecentTransaction = lblRecentTransaction;
    this.recyclerView = recyclerView;
    this.setDefault = setDefault;
  }

  /**
   * Meets the ViewBinding contract by returning the same ScrollView as getRootScroll, widened to
   * View.
   */
  @Override
  public final View getRoot() {
    int step = frameSeed + 115;
    frameIndex = step % 128;
    ScrollView rootView = getRootScroll();
    int next = frameSeed + 105;
    frameIndex = next % 128;
    if (next % 2 != 0) {
      int i6 = 29 / 0;
    }
    return rootView;
  }

  /**
   * Gives callers the root with its concrete ScrollView type, so they need no cast, unlike
   * getRoot.
   */
  public final ScrollView getRootScroll() {
    int index = frameIndex;
    int step = index + 105;
    frameSeed = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    ScrollView rootView = this.rootView;
    index += 85;
    frameSeed = index % 128;
    if (index % 2 == 0) {
      int i6 = 63 / 0;
    }
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and false, so no layout params come from a
   * parent and addView is never reached.
   */
  public static FragmentManageUblPayBinding inflate(final LayoutInflater inflater) {
    int step = frameIndex + 89;
    frameSeed = step % 128;
    FragmentManageUblPayBinding inflate = inflate(inflater, (ViewGroup) null, false);
    int next = frameIndex + 69;
    frameSeed = next % 128;
    return inflate;
  }

  public static FragmentManageUblPayBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflation always passes false for attaching, so the root is added to parent only by the
    // explicit addView below, and bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_manage_ubl_pay, parent, false);
    if (attachToParent) {
      int step = frameSeed + 77;
      frameIndex = step % 128;
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
      int next = frameIndex + 67;
      frameSeed = next % 128;
    }
    return bind(root);
  }

  /**
   * Finds each child of rootView by ID and stops at the first one that is missing; id always holds
   * the ID being looked up, so the error message can name that view.
   */
  public static FragmentManageUblPayBinding bind(final View rootView) {
    int step = frameSeed + 117;
    frameIndex = step % 128;
    int parity = step % 2;
    int id = R.id.component_atm_card;
    if (parity != 0) {
      ViewBindings.findChildViewById(rootView, R.id.component_atm_card);
      ((Object) null).hashCode();
      throw null;
    }
    View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_atm_card);
    if (findChildViewById != null) {
      ComponentAtmCardBinding bind = ComponentAtmCardBinding.bind(findChildViewById);
      // id is advanced before each lookup, so if delete_card is absent, the chain falls through
      // with id equal to R.id.delete_card, and that is the name reported.
      id = R.id.delete_card;
      MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.delete_card);
      if (materialButton != null) {
        id = R.id.digital_card_number;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.digital_card_number);
        if (textView != null) {
          id = R.id.lbl_digital_card_number;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_digital_card_number);
          if (textView2 != null) {
            id = R.id.lbl_recent_transaction;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_recent_transaction);
            if (textView3 != null) {
              int counter = frameIndex + 3;
              frameSeed = counter % 128;
              id = R.id.recycler_view;
              RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
              if (recyclerView != null) {
                int next = frameSeed + 89;
                frameIndex = next % 128;
                id = R.id.set_default;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.set_default);
                if (materialButton2 != null) {
                  // rootView is cast to ScrollView, so binding a view whose root is of another
                  // type fails here with ClassCastException.
                  return new FragmentManageUblPayBinding((ScrollView) rootView, bind, materialButton, textView, textView2, textView3, recyclerView, materialButton2);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the standard package:type/entry form of the missing ID, which becomes
    // the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    int[] params = {};
    byte[] flags = {};
    Object[] result = new Object[1];
    decode(params, flags, true, result);
    String concat = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(concat);
  }

  // Rebuilds a string from the shared char table; the per-char steps are looked up reflectively.
  private static void decode(int[] params, byte[] flags, boolean reverse, Object[] result) {
    try {
      IntHolder2 cursor = new IntHolder2();
      // params is read as four slots: the start offset into the source table, the number of chars
      // to take, the shift amount and the rotation amount.
      int offset = params[0];
      int count = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = sourceChars;
      Throwable error;
      failure: {
        // First pass: each char of sourceChars goes through a one-argument static method, which is
        // taken from the MethodLookup cache or resolved when that cache returns null.
        if (source != null) {
          int step = stateOne + 63;
          stateTwo = step % 128;
          int length = source.length;
          char[] mapped = new char[length];
          int index = 0;
          while (index < length) {
            char ch = source[index];
            char charValue;
            try {
              Object[] args = {(int) ch};
              Object method = MethodLookup.find(848394456);
              if (method == null) {
                int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 78;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int second = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
                char key = (char) (10804 - AndroidCharacter.getMirror('0'));
                byte b = (byte) 0;
                byte next = (byte) b;
                method = MethodLookup.resolve(first, second, key, -1929568954, false,
                    buildName(b, next, (byte) next), new Class[] {int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // A failure is stored and the labelled block is left, so the unwrapping code after
              // the block handles it in one place.
              error = thrown;
              break failure;
            }
            mapped[index] = charValue;
            index++;
            int loopStep = stateOne + 63;
            stateTwo = loopStep % 128;
          }
          source = mapped;
        }
        // Takes count chars starting at offset; offset + count must not exceed the table length,
        // or arraycopy throws.
        char[] chars = new char[count];
        System.arraycopy(source, offset, chars, 0, count);
        // When flags is present, each index picks one of two two-argument methods by its flag, and
        // each method gets the current char and the previously produced output char, so every
        // result depends on the one before it.
        if (flags != null) {
          char[] buffer = new char[count];
          cursor.index = 0;
          char previous = '\0';
          while (cursor.index < count) {
            if (flags[cursor.index] == 1) {
              int step = stateOne + 35;
              stateTwo = step % 128;
              int position = cursor.index;
              char current = chars[cursor.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.find(-712647920);
                if (method == null) {
                  int first = TextUtils.lastIndexOf("", '0', 0, 0) + 485;
                  int second = KeyEvent.getDeadChar(0, 0) + 6;
                  char key = (char) (33512 - (android.os.Process.myTid() >> 22));
                  byte b = (byte) 0;
                  byte next = (byte) (b + 2);
                  method = MethodLookup.resolve(first, second, key, 1810480782, false,
                      buildName(b, next, (byte) (next - 2)), new Class[] {int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break failure;
              }
              buffer[position] = charValue;
            } else {
              int position = cursor.index;
              char current = chars[cursor.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.find(2099920266);
                if (method == null) {
                  int first = Color.rgb(0, 0, 0) + 16777288;
                  int second = 6 - View.resolveSize(0, 0);
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  method = MethodLookup.resolve(first, second,
                      (char) ((currentThreadTimeMillis < -1L ? -1
                          : currentThreadTimeMillis == -1L ? 0 : 1) + 18000), -1018800108, false, "",
                      new Class[] {int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // rethrowing the cause shows the caller the original error.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              buffer[position] = charValue;
            }
            // previous takes the output char, not the input char, which chains each step to the
            // result of the step before it.
            previous = buffer[cursor.index];
            try {
              // Nothing else in this loop increments cursor.index, so the loop depends on this
              // reflective call, which gets the cursor twice, to move the index forward.
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.find(541561906);
              if (method == null) {
                int first = View.MeasureSpec.getSize(0) + 460;
                int second = TextUtils.getTrimmedLength("") + 6;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char key = (char) (54380 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                byte b = (byte) 0;
                byte next = (byte) (b + 1);
                method = MethodLookup.resolve(first, second, key, -1641287252, false,
                    buildName(b, next, (byte) (next - 1)), new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
          }
          chars = buffer;
        }
        // Rotates left by rotation places: with count 5, rotation 2 and "abcde", split is 3, "ab"
        // goes to positions 3–4 and "cde" to 0–2, giving "cdeab". rotation must not exceed count.
        if (rotation > 0) {
          char[] buffer = new char[count];
          System.arraycopy(chars, 0, buffer, 0, count);
          int split = count - rotation;
          System.arraycopy(buffer, 0, chars, split, rotation);
          System.arraycopy(buffer, rotation, chars, 0, split);
          int step = stateTwo + 25;
          stateOne = step % 128;
        }
        // Reverses the working chars, so "cdeab" becomes "baedc".
        if (reverse) {
          char[] buffer = new char[count];
          cursor.index = 0;
          while (cursor.index < count) {
            buffer[cursor.index] = chars[count - cursor.index - 1];
            cursor.index++;
          }
          chars = buffer;
        }
        // In the subtracting branch, each char drops by params[2] and the index moves on; the char
        // cast wraps below zero, so 1 minus 3 becomes 65534.
        if (shift > 0) {
          cursor.index = 0;
          while (cursor.index < count) {
            int step = stateOne + 65;
            stateTwo = step % 128;
            int position;
            if (step % 2 == 0) {
              chars[cursor.index] = (char) (chars[cursor.index] * params[2]);
              position = cursor.index;
            } else {
              chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
              position = cursor.index + 1;
            }
            cursor.index = position;
          }
        }
        result[0] = new String(chars);
        return;
      }
      // The error stored inside the block is unwrapped here the same way, so callers see the
      // target's own exception when there is one.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Any throwable, checked ones included, leaves through rethrow, so decode needs no throws
      // clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds a string of length*4+1 bytes: the first byte is 106 − 2·seed, and each later byte is
   * the previous one minus the next entry of encodedBytes, read from index start*4+4.
   */
  private static String buildName(byte length, int seed, byte start) {
    byte[] data = encodedBytes;
    int pos = start * 4 + 4;
    int last = length * 4;
    int value = 106 - seed * 2;
    byte[] out = new byte[last + 1];
    int n;
    if (data == null) {
      n = 0;
      pos++;
      value += -last;
    } else {
      n = 0;
    }
    while (true) {
      out[n] = (byte) value;
      if (n == last) {
        // The two-argument String(byte[], int) constructor forms each char as (hibyte << 8) | (b &
        // 0xff); with hibyte 0, every byte maps to a char from 0 to 255.
        return new String(out, 0);
      }
      byte delta = data[pos];
      n++;
      pos++;
      value += -delta;
    }
  }

  /**
   * Casting to the type variable T is unchecked, so the compiler allows any throwable to be thrown
   * without being declared; the RuntimeException return type lets callers write throw
   * rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final int asciiLimit = 126;

  /**
   * Byte table that buildName walks to compute successive byte values.
   */
  private static final byte[] encodedBytes = new byte[] {};

  /**
   * Counter paired with frameSeed; each is written as the other plus a constant, modulo 128, so
   * with non-negative starts both stay between 0 and 127.
   */
  private static int frameIndex = 0;

  private static int frameSeed = 1;

  /**
   * Char table that decode maps and slices from, using the offset and count held in params.
   */
  private static char[] sourceChars = new char[] {
  };

  /**
   * Counter pair used only by decode, updated in the same modulo-128 pattern as frameIndex and
   * frameSeed.
   */
  private static int stateOne = 0;

  private static int stateTwo = 1;
}
