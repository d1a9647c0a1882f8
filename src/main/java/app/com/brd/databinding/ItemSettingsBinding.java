/*
 * Binds the item_settings layout's root ConstraintLayout and its card, icon and name views into
 * one holder object. The inflate methods build the view tree from the layout, optionally add it to
 * a parent, and pass it to bind. bind looks up each child id in turn and constructs the binding
 * once all three are found. Otherwise it throws NullPointerException whose message is a prefix
 * built by decodeChars, joined with the resource name of the first missing id. Every static method
 * and getRootView also advance shared static counters with additions taken modulo 128, and some of
 * them test the counters' parity to choose a branch.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import app.reflect.MethodLookup;

public final class ItemSettingsBinding implements ViewBinding {
  /**
   * Byte source read by decodeString, which walks it by a running position and subtracts each byte
   * from the value it writes.
   */
  private static final byte[] encodedBytes = {};

  private static final int seedValue = 111;

  // Counters that only steer the parity checks of the control flow.
  private static int decodeCounter;

  /**
   * Like the other counters, each write reduces it modulo 128, so it stays in 0..127.
   */
  private static int decodeState;

  private static int flowState;

  private static int flowCounter;

  /**
   * This and the next two fields are XORed with one fixed 64-bit constant in decodeChars and
   * folded into every output char.
   */
  private static long seedMultiplier;

  private static int quaternaryShift;

  private static char quinaryShift;

  static {
    decodeCounter = 0;
    decodeState = 1;
    flowState = 0;
    flowCounter = 1;
    seedMultiplier = 4970463725918451325L;
    quaternaryShift = -1806482198;
    quinaryShift = '白';
  }

  /**
   * Root of the inflated layout, returned through getRootView and getRoot.
   */
  private final ConstraintLayout rootView;

  public final CardView20r card;

  public final ImageView ivIcon;

  public final TextView tvName;

  /**
   * Meets the ViewBinding contract by returning the same root that getRootView returns.
   */
  @Override
  public final View getRoot() {
    int step = flowState + 125;
    flowCounter = step % 128;
    if (step % 2 == 0) {
      getRootView();
      throw null;
    }
    return getRootView();
  }

  /**
   * Private, so instances come only from bind, after all three child views have been found.
   */
  private ItemSettingsBinding(ConstraintLayout rootView, CardView20r card, ImageView ivIcon,
      TextView tvName) {
    this.rootView = rootView;
    this.card = card;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  /**
   * Returns the stored root and advances flowState and flowCounter by constant steps modulo 128.
   */
  public final ConstraintLayout getRootView() {
    int step = flowCounter + 19;
    int nextStep = step % 128;
    flowState = nextStep;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout rootView = this.rootView;
    nextStep += 23;
    flowCounter = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Passes a null parent and false for attach, so the caller must add the returned root to a
   * hierarchy itself.
   */
  public static ItemSettingsBinding inflate(LayoutInflater inflater) {
    int step = flowCounter + 103;
    flowState = step % 128;
    ItemSettingsBinding binding = ItemSettingsBinding.inflate(inflater, null, false);
    int nextStep = flowState + 113;
    flowCounter = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  public static ItemSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int step = flowCounter + 49;
    flowState = step % 128;
    // Passing parent lets the inflater build layout params for it, while false leaves the attach
    // to the explicit addView below.
    View view = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      int attachStep = flowCounter + 69;
      flowState = attachStep % 128;
      if (attachStep % 2 != 0) {
        parent.addView(view);
        int trap = 59 / 0;
      } else {
        parent.addView(view);
      }
    }

    // Binding after the optional attach means the lookups run against the same view tree either
    // way.
    ItemSettingsBinding binding = ItemSettingsBinding.bind(view);
    int nextStep = flowCounter + 21;
    flowState = nextStep % 128;
    return binding;
  }

  /**
   * Expects the root of item_settings: the child lookups search below view, and view itself is
   * cast to ConstraintLayout.
   */
  public static ItemSettingsBinding bind(View view) {
    int step = flowCounter + 69;
    flowState = step % 128;
    int parity = step % 2;
    // missingId always names the lookup in progress, so the error reports the first absent child;
    // for example, if card is found but ivIcon is null, it holds R.id.ivIcon.
    int missingId = R.id.card;
    if (parity != 0) {
      CardView20r card = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
      throw null;
    }
    CardView20r card = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
    if (card != null) {
      missingId = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
      if (ivIcon != null) {
        int iconStep = flowState + 113;
        flowCounter = iconStep % 128;
        missingId = R.id.tvName;
        TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
        if (tvName != null) {
          // A root of any type other than ConstraintLayout fails here with ClassCastException.
          ConstraintLayout layout = (ConstraintLayout) view;
          ItemSettingsBinding binding = new ItemSettingsBinding(layout, card, ivIcon, tvName);
          int bindStep = flowCounter + 89;
          flowState = bindStep % 128;
          return binding;
        }
      }
    }

    // getResourceName yields the full package:type/entry name of the missing id, which becomes the
    // end of the message.
    String resourceName = view.getResources().getResourceName(missingId);
    char[] key = {};
    char[] encoded = {};
    // mask is XORed into the first key char and shift is added to the third table char inside
    // decodeChars.
    char mask = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20705);
    int shift = TextUtils.getTrimmedLength("") + 1973026313;
    char[] table = {};
    Object[] result = new Object[1];
    decodeChars(key, encoded, mask, shift, table, result);
    // decodeChars leaves its string in result[0]; it is interned before the resource name is
    // appended.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated char sequence and stores the resulting string in result[0].
  private static void decodeChars(char[] key, char[] input, char mask, int shift,
      char[] table, Object[] result) {
    // Works on copies of key and table, so the caller's arrays are not changed; the first two
    // writes need at least one key char and three table chars.
    try {
      CharIntHolder holder = new CharIntHolder();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= mask;
      tableCopy[2] += (char) shift;
      int inputLength = input.length;
      char[] output = new char[inputLength];
      holder.index = 0;
      // Each pass fills one output char, and the reflective helpers also advance holder.value,
      // which feeds the next key entry.
      while (holder.index < inputLength) {
        int loopStep = decodeCounter + 95;
        decodeState = loopStep % 128;
        Throwable failure;
        // A failure in any reflective call leaves this labelled block early and is handled below
        // it.
        failed: {
          int firstIndex;
          int secondIndex;
          try {
            Object[] firstArgs = {holder};
            // Helpers are fetched from MethodLookup's cache by id; on a miss they are resolved
            // from the given parameters and parameter types, then invoked as static methods with a
            // null receiver.
            Object firstMethod = MethodLookup.findCached(-616750766);
            if (firstMethod == null) {
              int nameStart = 361 - MotionEvent.axisFromString("");
              int nameLength = 6 - Color.blue(0);
              char nameKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 48927);
              byte base = (byte) -1;
              byte offset = (byte) (base + 1);
              firstMethod = MethodLookup.resolve(nameStart, nameLength, nameKey, 1699824844, false,
                  decodeString(base, offset, (byte) offset), new Class[]{Object.class});
            }
            firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
            Object[] secondArgs = {holder};
            Object secondMethod = MethodLookup.findCached(-2127209001);
            if (secondMethod == null) {
              int nameStart = 60 - (android.os.Process.myTid() >> 22);
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              secondMethod = MethodLookup.resolve(nameStart,
                  5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                  (char) ((android.os.Process.myTid() >> 22) + 43249), 1062811721, false, "",
                  new Class[]{Object.class});
            }
            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }

          // The key is indexed by holder.index % 4, so positions cycle through the first four key
          // chars; index 6 reads keyCopy[2].
          int keyProduct = keyCopy[holder.index % 4] * 32718;
          char tableChar = tableCopy[firstIndex];
          try {
            Object[] updateArgs = new Object[3];
            updateArgs[2] = (int) tableChar;
            updateArgs[1] = keyProduct;
            updateArgs[0] = holder;
            Object updateMethod = MethodLookup.findCached(1900689338);
            if (updateMethod == null) {
              long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              int nameStart = 375 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
              int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
              char nameKey = (char) (58976 - Color.argb(0, 0, 0, 0));
              byte base = (byte) -1;
              updateMethod = MethodLookup.resolve(nameStart, nameLength, nameKey, -819572188, false,
                  decodeString(base, (byte) (base & 0xe), (byte) 0),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) updateMethod).invoke(null, updateArgs);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }

          int mixedKey = keyCopy[secondIndex] * 32718;
          char mixedTable = tableCopy[firstIndex];
          char mixed;
          try {
            Object[] mixArgs = new Object[2];
            mixArgs[1] = (int) mixedTable;
            mixArgs[0] = mixedKey;
            Object mixMethod = MethodLookup.findCached(622277679);
            if (mixMethod == null) {
              long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
              int nameStart = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 447;
              int nameLength = Color.green(0) + 6;
              long threadTime = SystemClock.currentThreadTimeMillis();
              char nameKey = (char) ((threadTime < -1L ? -1
                  : threadTime == -1L ? 0 : 1) + 59490);
              byte base = (byte) -1;
              mixMethod = MethodLookup.resolve(nameStart, nameLength, nameKey, -1686416975, false,
                  decodeString(base, (byte) (base & 0xd), (byte) 0),
                  new Class[]{int.class, int.class});
            }
            mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }

          // The mixed char and holder.value are written back at secondIndex, so later positions
          // see state from earlier ones.
          tableCopy[secondIndex] = mixed;
          keyCopy[secondIndex] = holder.value;
          // The three masked fields are constant, so only input and keyCopy[secondIndex] vary by
          // position; the char cast keeps the low 16 bits.
          output[holder.index] = (char) (int) (input[holder.index] ^ keyCopy[secondIndex]
              ^ (seedMultiplier ^ 0x44faa26c9055767dL)
              ^ (int) (quaternaryShift ^ 0x44faa26c9055767dL)
              ^ (char) (int) (quinaryShift ^ 0x44faa26c9055767dL));
          holder.index++;
          int endStep = decodeCounter + 31;
          decodeState = endStep % 128;
          continue;
        }

        // Method.invoke wraps the helper's own exception in InvocationTargetException, so the
        // cause is rethrown when present.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      result[0] = new String(output);
    } catch (Throwable thrown) {
      // Lets checked throwables escape although decodeChars declares none.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Output length is 1 - 4 * third and the last index is -4 * third; with third 0 one byte is
   * written and returned without reading source.
   */
  private static String decodeString(byte first, byte second, int third) {
    byte[] source = encodedBytes;
    int value = 122 - second * 4;
    int position = first + 4;
    int scaled = third * 4;
    byte[] output = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    // With a null source the start value comes from position and last instead of from second.
    if (source == null) {
      index = 0;
      value = position + -last;
    } else {
      index = 0;
    }

    while (true) {
      output[index] = (byte) value;
      if (index == last) {
        // The high-byte constructor with 0 maps each byte b to the char b & 0xff.
        return new String(output, 0);
      }

      index++;
      position++;
      value += -source[position];
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so any throwable escapes unchecked; the RuntimeException return
    // type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }

}
