/*
 * Holds references to the child views of the dialog_otp_check_list layout and builds them either
 * by inflating that layout or by binding an existing view tree. Inflation runs inflate(inflater)
 * to inflate(inflater, parent, attach) to bind(root), and bind is the only place a binding object
 * is created. bind looks children up by id in a fixed order and, on the first one that is absent,
 * throws NullPointerException whose message is a decoded prefix plus the resource name of that id.
 * The prefix comes from decode, which gets helper methods by reflection through MethodLookup, maps
 * character pairs through a key table and XORs the result. The static counters stackCounter,
 * stackCounterNext, frameIndex and frameIndexNext are shared by every method and are rewritten mod
 * 128 as calls proceed.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Implements ViewBinding, so callers get the inflated tree through getRoot and the individual
 * children through the public final fields.
 */
public final class DialogOtpCheckListBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the layout. bind casts the root it is given to this type,
   * and getRoot and getRootLayout return it.
   */
  private final ConstraintLayout rootView;

  /**
   * This field and every public view field below are set once by the private constructor. bind
   * calls that constructor only after every lookup has returned a non-null view, so none of these
   * fields is ever null.
   */
  public final MaterialButton btnDone;

  public final AppCompatImageView iconPayAnyone;

  public final AppCompatImageView iconQuickAccess;

  public final AppCompatImageView iconSpeak;

  public final AppCompatImageView iconThousands;

  public final ShapeableImageView ivAccountsCardPin;

  public final AppCompatImageView ivClose;

  public final AppCompatTextView payAnyone;

  public final AppCompatTextView quickAccess;

  public final AppCompatTextView speak;

  public final AppCompatTextView thousandBillers;

  public final AppCompatTextView tvOtpChecklist;

  public final AppCompatTextView tvSubText;

  /**
   * Private, so instances come only from bind. The arguments are stored in the same order as the
   * view lookups in bind.
   */
  private DialogOtpCheckListBinding(ConstraintLayout rootView, MaterialButton btnDone,
      AppCompatImageView iconPayAnyone, AppCompatImageView iconQuickAccess,
      AppCompatImageView iconSpeak, AppCompatImageView iconThousands,
      ShapeableImageView ivAccountsCardPin, AppCompatImageView ivClose,
      AppCompatTextView payAnyone, AppCompatTextView quickAccess, AppCompatTextView speak,
      AppCompatTextView thousandBillers, AppCompatTextView tvOtpChecklist,
      AppCompatTextView tvSubText) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.iconPayAnyone = iconPayAnyone;
    this.iconQuickAccess = iconQuickAccess;
    this.iconSpeak = iconSpeak;
    this.iconThousands = iconThousands;
    this.ivAccountsCardPin = ivAccountsCardPin;
    this.ivClose = ivClose;
    this.payAnyone = payAnyone;
    this.quickAccess = quickAccess;
    this.speak = speak;
    this.thousandBillers = thousandBillers;
    this.tvOtpChecklist = tvOtpChecklist;
    this.tvSubText = tvSubText;
  }

  @Override
  public final View getRoot() {
    // Each counter update takes the other counter, adds a constant and keeps the remainder mod
    // 128. Both counters start at 0 or 1 and only positive constants are added, so they stay in
    // the range 0 to 127.
    int step = stackCounter + 89;
    stackCounterNext = step % 128;
    // Delegates to getRootLayout, which returns the same object typed as ConstraintLayout.
    ConstraintLayout root = getRootLayout();
    int after = stackCounter + 119;
    stackCounterNext = after % 128;
    return root;
  }

  public final ConstraintLayout getRootLayout() {
    int step = stackCounterNext + 83;
    stackCounter = step % 128;
    // The parity of the sum just stored in stackCounter decides this branch. When it is even, the
    // method returns rootView unchanged.
    if (step % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  public static DialogOtpCheckListBinding inflate(LayoutInflater inflater) {
    int step = stackCounterNext + 89;
    stackCounter = step % 128;
    // A null parent with attachToParent false means the inflated root gets no layout params from a
    // parent and stays detached.
    DialogOtpCheckListBinding binding = inflate(inflater, null, false);
    int after = stackCounterNext + 41;
    stackCounter = after % 128;
    return binding;
  }

  public static DialogOtpCheckListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = stackCounterNext + 7;
    stackCounter = step % 128;
    // Always inflates with attach set to false, then adds the root to the parent itself when
    // asked. So parent must be non-null whenever attachToParent is true, or addView is called on
    // null.
    View root = inflater.inflate(R.layout.dialog_otp_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int after = stackCounterNext + 13;
      stackCounter = after % 128;
    }
    // Both inflate paths finish in bind, so a layout missing any expected id fails here with the
    // same exception.
    return bind(root);
  }

  /**
   * Checks views in this order: button, the four icons, card image, close icon, the four labels,
   * title, subtext. The first id whose view is not found ends the search, so the message names
   * only that one id.
   */
  public static DialogOtpCheckListBinding bind(View rootView) {
    int step = stackCounterNext + 119;
    stackCounter = step % 128;
    if (step % 2 != 0) {
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, R.id.btn_done);
      throw null;
    }
    // Holds the id being looked up, so that after a break the error path knows which id failed.
    int id;
    // Every failed lookup breaks out of this labelled block to the error code below it. Only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.icon_pay_anyone;
      AppCompatImageView iconPayAnyone = ViewBindings.findChildViewById(rootView, id);
      if (iconPayAnyone == null) {
        break missingId;
      }

      // Counter updates between lookups change no lookup result. They only advance the shared
      // counters that the parity checks read.
      int quickAccessStep = stackCounter + 19;
      stackCounterNext = quickAccessStep % 128;
      if (quickAccessStep % 2 == 0) {
        AppCompatImageView iconQuickAccess = ViewBindings.findChildViewById(rootView,
            R.id.icon_quick_access);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.icon_quick_access;
      AppCompatImageView iconQuickAccess = ViewBindings.findChildViewById(rootView, id);
      if (iconQuickAccess == null) {
        break missingId;
      }

      id = R.id.icon_speak;
      AppCompatImageView iconSpeak = ViewBindings.findChildViewById(rootView, id);
      if (iconSpeak == null) {
        break missingId;
      }

      int thousandsStep = stackCounter + 43;
      stackCounterNext = thousandsStep % 128;

      id = R.id.icon_thousands;
      AppCompatImageView iconThousands = ViewBindings.findChildViewById(rootView, id);
      if (iconThousands == null) {
        break missingId;
      }

      id = R.id.ivAccountsCardPin;
      ShapeableImageView ivAccountsCardPin = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountsCardPin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pay_anyone;
      AppCompatTextView payAnyone = ViewBindings.findChildViewById(rootView, id);
      if (payAnyone == null) {
        break missingId;
      }

      int quickAccessTextStep = stackCounterNext + 41;
      stackCounter = quickAccessTextStep % 128;

      id = R.id.quick_access;
      AppCompatTextView quickAccess = ViewBindings.findChildViewById(rootView, id);
      if (quickAccess == null) {
        break missingId;
      }

      id = R.id.speak;
      AppCompatTextView speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      int billersStep = stackCounterNext + 79;
      stackCounter = billersStep % 128;
      if (billersStep % 2 != 0) {
        AppCompatTextView thousandBillers = ViewBindings.findChildViewById(rootView,
            R.id.thousand_billers);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.thousand_billers;
      AppCompatTextView thousandBillers = ViewBindings.findChildViewById(rootView, id);
      if (thousandBillers == null) {
        break missingId;
      }

      id = R.id.tvOtpChecklist;
      AppCompatTextView tvOtpChecklist = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpChecklist == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      AppCompatTextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // every child id was found.
      return new DialogOtpCheckListBinding((ConstraintLayout) rootView, btnDone, iconPayAnyone,
          iconQuickAccess, iconSpeak, iconThousands, ivAccountsCardPin, ivClose, payAnyone,
          quickAccess, speak, thousandBillers, tvOtpChecklist, tvSubText);
    }
    // getResourceName gives the full package:type/entry form of the failing id. It is appended
    // after the decoded prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    Object[] result = new Object[1];
    // decode writes its result into slot 0 of the one-element array because it returns void.
    decode(encoded, 31 - (ViewConfiguration.getTouchSlop() >> 8), (byte) (35 - ImageFormat.getBitsPerPixel(0)), result);
    // The decoded prefix is interned, so repeated failures share one String instance before the
    // concatenation.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  /**
   * Byte source read by buildDecodedString. Each byte after the first position is added as a delta
   * to the running value.
   */
  private static final byte[] encodedBytes = {};
  private static final int decodeOffset = 10;
  /**
   * These two counters are advanced only by decode and are separate from the stackCounter pair
   * used by the binding methods.
   */
  private static int frameIndex = 0;
  private static int frameIndexNext = 1;
  private static int stackCounter = 0;
  private static int stackCounterNext = 1;
  /**
   * Stored in encoded form. decode maps each entry through a reflective call into a local copy and
   * uses that copy as a flat table indexed by row times width plus column.
   */
  private static char[] keyChars = new char[]{};
  /**
   * Also stored encoded. Once decoded it is the grid width: the multiplier in row*keyChar+column
   * and the modulus when a column wraps.
   */
  private static char keyChar = '\u0cf3';

  // Decodes pairs of characters through the key grid, then XORs every character.
  private static void decode(char[] chars, int count, byte shift, Object[] out) {
    // Any throwable from inside, checked or not, reaches rethrowUnchecked at the end, so decode
    // declares no exceptions.
    try {
      ParsedFields state = new ParsedFields();
      char[] keyChars = DialogOtpCheckListBinding.keyChars;
      Throwable failure;
      // Each reflective step that fails stores its throwable and breaks here. Control then skips
      // to the code that unwraps and rethrows it.
      failed: {
        if (keyChars != null) {
          int len = keyChars.length;
          char[] decodedKeys = new char[len];
          for (int j = 0; j < len; j++) {
            char encodedKey = keyChars[j];
            char decodedKey;
            try {
              Object[] args = {(int) encodedKey};
              // Looks up a cached Method by integer key. Only on a cache miss is one created from
              // an offset, length, key char and a name from buildDecodedString, with one int
              // parameter.
              Object method = MethodLookup.findCached(1367257159);
              if (method == null) {
                int offset = 320 - Color.red(0);
                int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 3214);
                byte seed = (byte) 0;
                byte seedEnd = (byte) (seed + 2);
                method = MethodLookup.createMethod(offset, length, key, -283978279, false,
                    buildDecodedString(seed, seedEnd, (byte) (seedEnd - 2)), new Class[]{int.class});
              }
              decodedKey = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            decodedKeys[j] = decodedKey;
          }
          // Only the local variable is replaced, so the static table stays encoded and every call
          // decodes it again.
          keyChars = decodedKeys;
        }
        char encodedSize = DialogOtpCheckListBinding.keyChar;
        char keyChar;
        try {
          Object[] args = {(int) encodedSize};
          Object method = MethodLookup.findCached(1367257159);
          if (method == null) {
            int offset = 320 - (ViewConfiguration.getEdgeSlop() >> 16);
            int length = TextUtils.indexOf("", "", 0) + 6;
            float complexToFloat = TypedValue.complexToFloat(0);
            char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3213);
            byte seed = (byte) 0;
            byte seedEnd = (byte) (seed + 2);
            method = MethodLookup.createMethod(offset, length, key, -283978279, false,
                buildDecodedString(seed, seedEnd, (byte) (seedEnd - 2)), new Class[]{int.class});
          }
          keyChar = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        char[] decoded = new char[count];
        int pairLen;
        // With an odd count, the last character has no partner, so it is decoded on its own by
        // subtracting shift. For count 5, pairLen is 4 and decoded[4] = chars[4] - shift.
        if (count % 2 != 0) {
          pairLen = count - 1;
          decoded[pairLen] = (char) (chars[pairLen] - shift);
        } else {
          pairLen = count;
        }
        // Pairs need at least two characters. Counts of 0 or 1 skip straight to the XOR loop.
        if (pairLen > 1) {
          int m = frameIndex + 101;
          frameIndexNext = m % 128;
          state.position = 0;
          while (state.position < pairLen) {
            state.first = chars[state.position];
            state.next = chars[state.position + 1];
            // Two equal characters are not looked up in the table. They are shifted directly, and
            // the parity of the frameIndex sum picks left-shift or subtraction for the first of
            // the pair.
            if (state.first == state.next) {
              int m2 = frameIndex + 99;
              frameIndexNext = m2 % 128;
              if (m2 % 2 == 0) {
                decoded[state.position] = (char) (state.first << shift);
                decoded[state.position + 1] = (char) (state.next - shift);
              } else {
                decoded[state.position] = (char) (state.first - shift);
                decoded[state.position + 1] = (char) (state.next - shift);
              }
            } else {
              int columnMatch;
              try {
                // The same state object is passed repeatedly, along with the width. The int
                // returned is compared with state.third to choose one of three table mappings.
                Object[] args = {state, state, (int) keyChar, state, state, (int) keyChar, state,
                    state, (int) keyChar, state, state, (int) keyChar, state};
                Object method = MethodLookup.findCached(-171403031);
                if (method == null) {
                  int offset = 112 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                  int length = 6 - View.getDefaultSize(0, 0);
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  char key = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                  byte seed = (byte) 0;
                  byte seedEnd = seed;
                  method = MethodLookup.createMethod(offset, length, key, 1269103991, false,
                      buildDecodedString(seed, seedEnd, seedEnd),
                      new Class[]{Object.class, Object.class, int.class, Object.class, Object.class,
                          int.class, Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class});
                }
                columnMatch = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              // On a match, the first index comes from one more reflective call and the second
              // from column*keyChar+third. Both are looked up in the decoded key table.
              if (columnMatch == state.third) {
                int m4 = frameIndex + 25;
                frameIndexNext = m4 % 128;
                int firstIndex;
                try {
                  Object[] args = {state, state, (int) keyChar, (int) keyChar, state, state,
                      (int) keyChar, (int) keyChar, state, (int) keyChar, state};
                  Object method = MethodLookup.findCached(-269196218);
                  if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = 302
                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int length = 6 - Color.argb(0, 0, 0, 0);
                    char key = (char) (17106 - View.MeasureSpec.getSize(0));
                    byte seed = (byte) 0;
                    byte seedEnd = (byte) (seed + 3);
                    method = MethodLookup.createMethod(offset, length, key, 1368916440, false,
                        buildDecodedString(seed, seedEnd, (byte) (seedEnd - 3)),
                        new Class[]{Object.class, Object.class, int.class, int.class, Object.class,
                            Object.class, int.class, int.class, Object.class, int.class,
                            Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                int secondIndex = state.column * keyChar + state.third;
                decoded[state.position] = keyChars[firstIndex];
                decoded[state.position + 1] = keyChars[secondIndex];
              } else if (state.row == state.column) {
                int m3 = frameIndex + 93;
                frameIndexNext = m3 % 128;
                state.second = (state.second + keyChar - 1) % keyChar;
                state.third = (state.third + keyChar - 1) % keyChar;
                int firstIndex = state.row * keyChar + state.second;
                int secondIndex = state.column * keyChar + state.third;
                decoded[state.position] = keyChars[firstIndex];
                decoded[state.position + 1] = keyChars[secondIndex];
              } else {
                // Otherwise the columns are crossed: the first character takes row with third, the
                // second takes column with second. With row 1, column 2, second 3, third 0 and
                // width 5, the indexes are 5 and 13.
                int firstIndex = state.row * keyChar + state.third;
                int secondIndex = state.column * keyChar + state.second;
                decoded[state.position] = keyChars[firstIndex];
                decoded[state.position + 1] = keyChars[secondIndex];
              }
            }
            // Advances by whole pairs. pairLen is even, so position + 1 never passes pairLen - 1.
            state.position += 2;
          }
        }
        // The XOR covers all count characters, including an odd trailing one handled before the
        // pair loop.
        for (int j = 0; j < count; j++) {
          decoded[j] ^= 0x359a;
        }
        out[0] = new String(decoded);
        return;
      }
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException. Throwing
      // the cause when present surfaces the underlying exception instead of the wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // The RuntimeException return type only lets this be written as a throw statement.
      // rethrowUnchecked never returns.
      throw rethrowUnchecked(undeclared);
    }
  }

  private static String buildDecodedString(int sizeSeed, int valueSeed, int indexSeed) {
    // The output length is 1 - 3*sizeSeed and the last index written is -3*sizeSeed. With sizeSeed
    // 0 exactly one byte is produced and source is never read.
    int scaled = sizeSeed * 3;
    byte[] source = encodedBytes;
    int index = 3 - indexSeed * 3;
    int value = valueSeed + 117;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int position = -1;
    // When there is no source array, the starting value becomes index + last instead of valueSeed
    // + 117.
    if (source == null) {
      value = index + last;
    }
    while (true) {
      position++;
      result[position] = (byte) value;
      // Returns when the last index is reached. Otherwise the next source byte is added to the
      // running value before the next write.
      if (position == last) {
        // This String constructor takes 0 as the high byte of each char, so every output char lies
        // in 0 to 255.
        return new String(result, 0);
      }
      index++;
      value += source[index];
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
    // The generic cast is not checked at run time, so the original throwable object is thrown
    // unchanged whatever T is.
    throw (T) e;
  }
}
