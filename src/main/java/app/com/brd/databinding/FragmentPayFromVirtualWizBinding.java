/*
 * Holds typed references to the views of the fragment_pay_from_virtual_wiz layout and builds them
 * from an inflated view tree. inflate turns the layout resource into views and hands the root to
 * bind, which looks up each required child by id in a fixed order and wraps the three included
 * layouts in their own binding classes. If any lookup returns null, bind stops at the first
 * missing id and throws a NullPointerException whose message is a string from decodeText followed
 * by the resource name of that id. decodeText assembles that string one character at a time from
 * the static key fields and tables, calling methods resolved reflectively through MethodLookup,
 * and rethrow lets any failure escape unchecked.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

@SuppressWarnings("all")
public final class FragmentPayFromVirtualWizBinding implements ViewBinding {
  /**
   * Table read in place of dataBytes when dataBytes is null; its indexes are built from offset
   * plus keyA after keyA is XORed and narrowed.
   */
  private static short[] shortTable;

  /**
   * Bytes that decodeName walks forward from its start position, subtracting each one from a
   * running value.
   */
  private static final byte[] nameBytes = {};

  /**
   * Only its lowest bit is used, as the first argument to decodeName before the character-building
   * lookup.
   */
  private static final int keyMask = 31;

  /**
   * Written at several steps of decodeText as (stateStep + k) % 128, which keeps it in 0..127
   * while stateStep stays positive.
   */
  private static int stateIndex = 0;

  private static int stateStep = 1;

  /**
   * Passed to the reflectively found length method, and XORed with the same 64-bit constant and
   * narrowed to int to shift table indexes.
   */
  private static int keyA = 116978877;

  /**
   * Passed to the first length call, and, after the same XOR and narrowing, added to a length read
   * from a table.
   */
  private static int keyB = -1355977422;

  /**
   * Passed as the key argument to the method that produces the first character.
   */
  private static int charKey = -1334685741;

  /**
   * When non-null, selects the byte path over shortTable in decodeText.
   */
  private static byte[] dataBytes = {};

  /**
   * Every public field is non-null once bind returns, because bind builds the object only after
   * all lookups have succeeded.
   */
  @NonNull
  public final CardView20r cardView;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final ImageView cvAmountCardShadow;

  @NonNull
  public final Group group;

  @NonNull
  public final Group groupViews;

  @NonNull
  public final MaterialButton no;

  @NonNull
  public final LayoutTextPayFromBinding payFrom;

  @NonNull
  public final TextInputEditText prepaidCard;

  @NonNull
  public final TextInputLayout prepaidIl;

  @NonNull
  public final ConstraintLayout prepaidStatus;

  @NonNull
  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  @NonNull
  public final MaterialButton yes;

  /**
   * Exposed only through getRoot; bind casts the passed root to ConstraintLayout, so the layout's
   * top element must be one.
   */
  private final ConstraintLayout rootView;

  private FragmentPayFromVirtualWizBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView20r cardView, @NonNull ComponentContinueButtonBinding componentContinue,
      @NonNull ImageView cvAmountCardShadow, @NonNull Group group, @NonNull Group groupViews,
      @NonNull MaterialButton no, @NonNull LayoutTextPayFromBinding payFrom,
      @NonNull TextInputEditText prepaidCard, @NonNull TextInputLayout prepaidIl,
      @NonNull ConstraintLayout prepaidStatus,
      @NonNull LayoutAccountSelectionNewBinding selectAccountLayout, @NonNull MaterialButton yes) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.componentContinue = componentContinue;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.group = group;
    this.groupViews = groupViews;
    this.no = no;
    this.payFrom = payFrom;
    this.prepaidCard = prepaidCard;
    this.prepaidIl = prepaidIl;
    this.prepaidStatus = prepaidStatus;
    this.selectAccountLayout = selectAccountLayout;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayFromVirtualWizBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayFromVirtualWizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the root itself, so the value passed to bind
    // is always the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_pay_from_virtual_wiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayFromVirtualWizBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.card_view;
      CardView20r cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The included layout's root is wrapped by its own binding class before the next lookup
      // runs.
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.cvAmountCardShadow;
      ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupViews;
      Group groupViews = ViewBindings.findChildViewById(rootView, id);
      if (groupViews == null) {
        break missingId;
      }

      id = R.id.no;
      MaterialButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.pay_from;
      View payFrom = ViewBindings.findChildViewById(rootView, id);
      if (payFrom == null) {
        break missingId;
      }
      LayoutTextPayFromBinding binding_payFrom = LayoutTextPayFromBinding.bind(payFrom);

      id = R.id.prepaid_card;
      TextInputEditText prepaidCard = ViewBindings.findChildViewById(rootView, id);
      if (prepaidCard == null) {
        break missingId;
      }

      id = R.id.prepaid_il;
      TextInputLayout prepaidIl = ViewBindings.findChildViewById(rootView, id);
      if (prepaidIl == null) {
        break missingId;
      }

      id = R.id.prepaid_status;
      ConstraintLayout prepaidStatus = ViewBindings.findChildViewById(rootView, id);
      if (prepaidStatus == null) {
        break missingId;
      }

      id = R.id.select_account_layout;
      View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountLayout == null) {
        break missingId;
      }
      LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);

      id = R.id.yes;
      MaterialButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have found their view.
      return new FragmentPayFromVirtualWizBinding((ConstraintLayout) rootView, cardView,
          binding_componentContinue, cvAmountCardShadow, group, groupViews, no, binding_payFrom,
          prepaidCard, prepaidIl, prepaidStatus, binding_selectAccountLayout, yes);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which becomes the
    // tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    Object[] results;
    // lengthKey follows the sign of the scroll friction: -2 when positive, -1 when zero, 0 when
    // negative.
    int lengthKey = -1-((scrollFriction>0.0f)?1:(scrollFriction==0.0f)?0:-1);
    int offset = 1445619315 + (KeyEvent.getDeadChar(0, 0)-1);
    float scrollFriction1 = ViewConfiguration.getScrollFriction();
    // delta uses the same sign rule on a second read: -108 when positive, -107 when zero, -106
    // when negative.
    short delta = (short)(-107-((scrollFriction1>0.0f)?1:(scrollFriction1==0.0f)?0:-1));
    // mask keeps the bits of the thread id from bit 22 up, narrowed to a byte.
    byte mask = (byte)(android.os.Process.myTid()>>22);
    int seed = -526328467-(ViewConfiguration.getMaximumFlingVelocity()>>16);
    // decodeText returns nothing, so this one-slot array carries its string back.
    results = new Object[1];
    decodeText(lengthKey,offset,delta,mask,seed,results);
    throw new NullPointerException(((String) results[0]).intern().concat(missingId));
  }

  // Decodes the message prefix for a missing view into out[0].
  private static void decodeText(int lengthKey, int offset, short delta, byte mask, int seed, Object[] out) {
    try {
      // The holder carries index, count, currentChar and previousChar between this method and the
      // reflective character method.
      PositionHolder positionHolder = new PositionHolder();
      StringBuilder sb = new StringBuilder();
      Throwable failure;
      // A reflective call that throws breaks out of this block with the throwable in failure;
      // normal completion writes out[0] and returns inside it.
      decode: {
        int length;
        try {
          Object[] lengthArgs = new Object[2];
          lengthArgs[1] = keyB;
          lengthArgs[0] = lengthKey;
          // The cache is tried first; only on a null result is the method resolved through
          // lookupMethod, with arguments taken from platform calls.
          Object method = MethodLookup.findCached(-1536757839);
          if (method == null) {
            byte first = (byte) 0;
            byte second = (byte) (first - 1);
            method = MethodLookup.lookupMethod(184 - View.MeasureSpec.getSize(0), 6 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (ViewConfiguration.getFadingEdgeLength() >> 16), 436898351, false, decodeName(first, second, (byte) (second + 1)), new Class[] {int.class, int.class});
          }
          // Invoked with a null receiver, so the resolved method is static; its int result is
          // either -1 or the length to use.
          length = (Integer) ((Method) method).invoke(null, lengthArgs);
        } catch (Throwable th) {
          failure = th;
          break decode;
        }
        int fromTable;
        // A result of -1 selects the table path (fromTable 1), which replaces length; any other
        // value is used as the length directly.
        if (length == -1) {
          fromTable = 1;
        } else {
          stateIndex = (stateStep + 19) % 128;
          fromTable = 0;
        }
        if (fromTable != 0) {
          byte[] data = dataBytes;
          if (data != null) {
            int count = data.length;
            byte[] converted = new byte[count];
            // Each byte is mapped through a one-argument reflective method; an exception from it
            // is unwrapped to its cause when one exists and rethrown.
            for (int j = 0; j < count; j++) {
              byte value = data[j];
              byte convertedValue;
              try {
                Object[] byteArgs = {(int) value};
                Object method = MethodLookup.findCached(1027704143);
                if (method == null) {
                  method = MethodLookup.lookupMethod(344 - (KeyEvent.getMaxKeyCode() >> 16), 6 - Color.blue(0), (char) KeyEvent.keyCodeFromString(""), -2094145327, false, "", new Class[] {int.class});
                }
                convertedValue = (Byte) ((Method) method).invoke(null, byteArgs);
              } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
              converted[j] = convertedValue;
            }
            data = converted;
          }
          if (data != null) {
            // The length is read from the original dataBytes, not the converted copy, at the index
            // returned by the second call.
            byte[] table = dataBytes;
            int lengthIndex;
            try {
              Object[] indexArgs = new Object[2];
              indexArgs[1] = keyA;
              indexArgs[0] = offset;
              Object method = MethodLookup.findCached(-1536757839);
              if (method == null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int nameOffset = 185 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                char nameChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                byte first = (byte) 0;
                byte second = (byte) (first - 1);
                method = MethodLookup.lookupMethod(nameOffset, nameLength, nameChar, 436898351, false, decodeName(first, second, (byte) (second + 1)), new Class[] {int.class, int.class});
              }
              lengthIndex = (Integer) ((Method) method).invoke(null, indexArgs);
            } catch (Throwable th) {
              failure = th;
              break decode;
            }
            // The table byte is XORed with the 64-bit constant and narrowed, then keyB treated the
            // same way is added; the outer (byte) cast keeps the result in -128..127.
            length = (byte) ((byte) (int) (table[lengthIndex] ^ 0x2b0eaabdaf2d6d33L) + (int) (keyB ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // Used when dataBytes is null; the index adds the narrowed keyA to offset, and the
            // (short) cast bounds the length to a short.
            length = (short) ((short) (int) (shortTable[offset + (int) (keyA ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L) + (int) (keyB ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A length of zero or below skips building, so out[0] becomes an empty string.
        if (length > 0) {
          stateIndex = (stateStep + 9) % 128;
          // The start index sits near the end of the run and is decremented for each character, so
          // the table is read backwards.
          positionHolder.index = offset + length - 2 + (int) (keyA ^ 0x2b0eaabdaf2d6d33L) + fromTable;
          int key = charKey;
          Object result;
          try {
            Object[] firstArgs = new Object[4];
            firstArgs[3] = sb;
            firstArgs[2] = key;
            firstArgs[1] = seed;
            firstArgs[0] = positionHolder;
            Object method = MethodLookup.findCached(1851659315);
            if (method == null) {
              int nameOffset = 141 - TextUtils.indexOf("", '0', 0, 0);
              int nameLength = MotionEvent.axisFromString("") + 7;
              char nameChar = (char) (KeyEvent.getDeadChar(0, 0) + 28755);
              byte first = (byte) (keyMask & 1);
              byte second = (byte) -first;
              method = MethodLookup.lookupMethod(nameOffset, nameLength, nameChar, -802000467, false, decodeName(first, second, (byte) (second + 1)), new Class[] {Object.class, int.class, int.class, Object.class});
            }
            // Receives the holder, seed, charKey and the builder, and returns a builder to which
            // the holder's currentChar is then appended as the first character.
            result = ((Method) method).invoke(null, firstArgs);
          } catch (Throwable th) {
            failure = th;
            break decode;
          }
          ((StringBuilder) result).append(positionHolder.currentChar);
          positionHolder.previousChar = positionHolder.currentChar;
          byte[] data = dataBytes;
          if (data != null) {
            int count = data.length;
            byte[] converted = new byte[count];
            // The converted copy only decides useBytes; the loop below reads dataBytes directly.
            for (int j = 0; j < count; j++) {
              stateIndex = (stateStep + 5) % 128;
              converted[j] = (byte) (int) (data[j] ^ 0x2b0eaabdaf2d6d33L);
            }
            data = converted;
          }
          int useBytes;
          if (data != null) {
            stateIndex = (stateStep + 103) % 128;
            useBytes = 1;
          } else {
            useBytes = 0;
          }
          // count starts at 1 because the first character has already been appended.
          positionHolder.count = 1;
          stateIndex = (stateStep + 59) % 128;
          while (positionHolder.count < length) {
            if (useBytes != 0) {
              byte value = (byte) (int) (dataBytes[positionHolder.index--] ^ 0x2b0eaabdaf2d6d33L);
              // Each later character is the previous one plus the table value shifted by delta and
              // XORed with mask, so every step depends on the one before it.
              positionHolder.currentChar = (char) (positionHolder.previousChar + ((byte) (value + delta) ^ mask));
            } else {
              short value = (short) (int) (shortTable[positionHolder.index--] ^ 0x2b0eaabdaf2d6d33L);
              positionHolder.currentChar = (char) (positionHolder.previousChar + ((short) (value + delta) ^ mask));
            }
            sb.append(positionHolder.currentChar);
            positionHolder.previousChar = positionHolder.currentChar;
            positionHolder.count++;
          }
        }
        out[0] = sb.toString();
        return;
      }
      // Method.invoke wraps exceptions thrown by the invoked method, so the cause is thrown when
      // present and the caller sees the inner exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable th) {
      // Checked or unchecked, every throwable leaves through rethrow without being declared.
      throw rethrow(th);
    }
  }

  /**
   * Builds count*3+1 bytes: the first is base*2+108, each later one subtracts the next nameBytes
   * entry starting at start+5. Each call here passes count 0, so last is 0 and the loop writes one
   * byte and returns without reading nameBytes. new String(bytes, 0) makes each char from one byte
   * with a zero high byte.
   */
  private static String decodeName(short base, byte start, int count) {
    byte[] source = nameBytes;
    int position = start + 4;
    int value = base * 2 + 108;
    int last = count * 3;
    byte[] result = new byte[last + 1];
    int index;
    if (source == null) {
      index = 0;
      // With no source, the first value comes from the start position and the length instead of
      // from base.
      value = position + -last;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      result[index] = (byte) value;
      if (index == last) {
        return new String(result, 0);
      }
      byte next = source[position];
      index++;
      value += -next;
    }
  }

  /**
   * The cast to T is erased at runtime, so a checked throwable passes out without a throws clause;
   * the RuntimeException return type lets callers write throw rethrow(th) so the compiler sees
   * that path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
