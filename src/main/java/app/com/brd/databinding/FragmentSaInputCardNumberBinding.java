/*
 * Binds the views of the card-number input layout to typed fields. inflate inflates that layout
 * and hands it to bind. bind looks up each child by id and builds nested bindings for the continue
 * and header includes. If a child is missing, bind throws a NullPointerException whose message
 * joins a prefix produced by decodeStrings with the missing id's resource name. decodeStrings
 * derives a key from encodedIds through reflectively loaded methods and runs sixteen Feistel-style
 * rounds over packed int pairs. Static counters are advanced modulo 128 throughout, and their
 * parity picks which branch runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class FragmentSaInputCardNumberBinding implements ViewBinding {
/**
 * Delta table read by decodeString: after the starting position, each byte is added to a running
 * value to produce the next output byte.
 */
private static final byte[] ENCODED_BYTES = {};

private static final int KEY_LENGTH = 86;
/**
 * indexA and indexB are touched only by decodeStrings; each update sets one to the other plus a
 * constant, modulo 128.
 */
private static int indexA = 0;
private static int indexB = 1;
/**
 * stateIndex and altStateIndex are shared by getRoot, getRootLayout, both inflate overloads and
 * bind. Because they are static, every instance and call advances the same pair, so a branch
 * choice depends on all earlier calls.
 */
private static int stateIndex = 0;
private static int altStateIndex = 1;

/**
 * Source of the decode key; decodeStrings maps each element through a reflectively loaded
 * int-to-int method before using it.
 */
private static int[] encodedIds = new int[]{};

/**
 * Returned by getRoot and getRootLayout; bind casts the view it receives to ConstraintLayout, so
 * the layout's root must be one.
 */
private final ConstraintLayout rootView;

public final TextInputLayout cardCardNumber;

public final TextInputEditText cardNumber;

/**
 * Bindings for included layouts, created by passing the included views to their own bind methods.
 */
public final ComponentContinueBlackBinding componentContinue;

public final SaHeaderMainLayoutBinding componentTopHeader;

public final ConstraintLayout header;

public final TextView tvHeading;

public final TextView tvSubHeading;

/**
 * Private, so instances come only from bind, once every looked-up view has been found non-null.
 */
private FragmentSaInputCardNumberBinding(ConstraintLayout rootView,
    TextInputLayout cardCardNumber, TextInputEditText cardNumber,
    ComponentContinueBlackBinding componentContinue,
    SaHeaderMainLayoutBinding componentTopHeader, ConstraintLayout header,
    TextView tvHeading, TextView tvSubHeading) {
  this.rootView = rootView;
  this.cardCardNumber = cardCardNumber;
  this.cardNumber = cardNumber;
  this.componentContinue = componentContinue;
  this.componentTopHeader = componentTopHeader;
  this.header = header;
  this.tvHeading = tvHeading;
  this.tvSubHeading = tvSubHeading;
}

@Override
public final View getRoot() {
  // Example with fresh counters: stateIndex 0 gives counter 13, which is odd, so the else branch
  // reads the layout. getRootLayout then leaves stateIndex at 78, and this method sets
  // altStateIndex to 201 % 128 = 73.
  int counter = stateIndex + 13;
  altStateIndex = counter % 128;
  ConstraintLayout root;
  if (counter % 2 == 0) {
    root = getRootLayout();
    int trap = 65 / 0;
  } else {
    root = getRootLayout();
  }
  int nextCounter = stateIndex + 123;
  altStateIndex = nextCounter % 128;
  return root;
}

/**
 * Advances stateIndex twice, each time from altStateIndex plus a constant, and takes the stored
 * root view in either branch.
 */
public final ConstraintLayout getRootLayout() {
  int counter = altStateIndex;
  int firstCounter = counter + 107;
  stateIndex = firstCounter % 128;
  ConstraintLayout root;
  if (firstCounter % 2 != 0) {
    root = this.rootView;
    int trap = 95 / 0;
  } else {
    root = this.rootView;
  }
  counter += 65;
  stateIndex = counter % 128;
  if (counter % 2 != 0) {
    int trap = 34 / 0;
  }
  return root;
}

public static FragmentSaInputCardNumberBinding inflate(LayoutInflater inflater) {
  // The attach flag passed on is the parity of this counter, not a constant. With altStateIndex 1
  // the counter is 4, which is even, so false is passed and stateIndex becomes 4.
  int counter = altStateIndex + 3;
  stateIndex = counter % 128;
  FragmentSaInputCardNumberBinding binding = inflate(inflater, null, counter % 2 != 0);
  int nextCounter = altStateIndex + 29;
  stateIndex = nextCounter % 128;
  if (nextCounter % 2 != 0) {
    throw null;
  }
  return binding;
}

public static FragmentSaInputCardNumberBinding inflate(LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  // Inflates with attachToRoot false so that attaching, when requested, happens through addView
  // below; either way the binding is built on the inflated view.
  View view = inflater.inflate(R.layout.fragment_sa_input_card_number, parent, false);
  if (attachToParent) {
    int counter = altStateIndex + 89;
    stateIndex = counter % 128;
    if (counter % 2 != 0) {
      parent.addView(view);
      int trap = 15 / 0;
    } else {
      parent.addView(view);
    }
  }
  // The stateIndex read after bind reflects the branch above only when attaching; otherwise it
  // holds whatever the last call left.
  FragmentSaInputCardNumberBinding binding = bind(view);
  int nextCounter = stateIndex + 65;
  altStateIndex = nextCounter % 128;
  if (nextCounter % 2 == 0) {
    ((Object) null).hashCode();
    throw null;
  }
  return binding;
}

public static FragmentSaInputCardNumberBinding bind(View rootView) {
  // missingId is set to each id just before (or, for cardNumber, just after failing) its lookup,
  // so after a null it names the first absent view. Lookups run in a fixed order and stop at the
  // first null.
  int missingId = R.id.cardCardNumber;
  TextInputLayout cardCardNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.cardCardNumber);
  if (cardCardNumber != null) {
    int counter = altStateIndex + 73;
    stateIndex = counter % 128;
    if (counter % 2 != 0) {
      TextInputEditText cardNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.cardNumber);
      ((Object) null).hashCode();
      throw null;
    }
    TextInputEditText cardNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.cardNumber);
    if (cardNumber != null) {
      missingId = R.id.component_continue;
      View continueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
      if (continueView != null) {
        // The included view is handed to its own binding class before the later lookups run.
        ComponentContinueBlackBinding componentContinue = ComponentContinueBlackBinding.bind(continueView);
        missingId = R.id.component_top_header;
        View topHeaderView = ViewBindings.findChildViewById(rootView, R.id.component_top_header);
        if (topHeaderView != null) {
          int headerCounter = altStateIndex + 27;
          stateIndex = headerCounter % 128;
          SaHeaderMainLayoutBinding componentTopHeader = SaHeaderMainLayoutBinding.bind(topHeaderView);
          missingId = R.id.header;
          ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.header);
          if (header != null) {
            missingId = R.id.tvHeading;
            TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
            if (tvHeading != null) {
              int headingCounter = stateIndex + 101;
              altStateIndex = headingCounter % 128;
              missingId = R.id.tvSubHeading;
              TextView tvSubHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubHeading);
              if (tvSubHeading != null) {
                // The view passed to bind is itself the root, not a child, so it is cast directly.
                ConstraintLayout root = (ConstraintLayout) rootView;
                return new FragmentSaInputCardNumberBinding(root, cardCardNumber,
                        cardNumber, componentContinue, componentTopHeader, header, tvHeading, tvSubHeading);
              }
            }
          }
        }
      }
    } else {
      missingId = R.id.cardNumber;
    }
  }
  // Reached only when a lookup returned null; the resource name for missingId is appended to the
  // decoded prefix.
  String resourceName = rootView.getResources().getResourceName(missingId);
  // Length of the decoded prefix. The jump-tap timeout shifted right 16 bits is 0 for any timeout
  // under 65536 ms, which gives 31.
  int messageLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 31;
  int[] encodedMessage = {};
  Object[] result = new Object[1];
  // decodeStrings writes its String into result[0], so the one-element array acts as an out
  // parameter.
  decodeStrings(messageLength, encodedMessage, result);
  String message = ((String) result[0]).intern().concat(resourceName);
  throw new NullPointerException(message);
}

// Decrypts the packed blocks in data with the key derived from encodedIds and stores
// the first length chars as a String in out[0].
private static void decodeStrings(int length, int[] data, Object[] out) {
  try {
    // Holds the current block's halves and the block position index; the reflectively invoked
    // methods receive this object as arguments.
    IntArrayUtils state = new IntArrayUtils();
    char[] block = new char[4];
    // Each int in data carries two 16-bit chars, so the output buffer is twice data's length.
    char[] chars = new char[data.length * 2];
    int[] keySource = encodedIds;
    Throwable e;
    decode: {
      // Each key-source element is replaced by the result of a static int-to-int method.
      // MethodLookup.get returns a cached Method by id; on a miss, MethodLookup.load builds it
      // from the computed arguments.
      if (keySource != null) {
        int counter = indexB + 55;
        indexA = counter % 128;
        int sourceLength = keySource.length;
        int[] transformed = new int[sourceLength];
        int index = 0;
        while (index < sourceLength) {
          int loopCounter = indexA + 109;
          indexB = loopCounter % 128;
          if (loopCounter % 2 == 0) {
            int value = keySource[index];
            int transformedValue;
            try {
              Object[] args = {value};
              // The load arguments are derived from device values; for example, a positive scroll
              // friction makes first equal 1 + 510 = 511.
              Object method = MethodLookup.get(-642622809);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 510;
                int second = 2 - android.os.Process.getGidForName("");
                float secondFriction = ViewConfiguration.getScrollFriction();
                char seed = (char) ((secondFriction > 0.0F ? 1 : secondFriction == 0.0F ? 0 : -1)
                        + 37197);
                byte one = (byte) 1;
                byte nil = (byte) (one - 1);
                method = MethodLookup.load(first, second, seed, 1742618425, false, decodeString(one, nil, (byte) nil),
                        new Class[]{int.class});
              }
              transformedValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // Any failure, including an invocation exception, is stored in e and exits the
              // labelled block, skipping output; the cause is unwrapped after the block.
              e = thrown;
              break decode;
            }
            transformed[index] = transformedValue;
            index = 0;
            continue;
          }
          int value = keySource[index];
          int transformedValue;
          try {
            Object[] args = {value};
            Object method = MethodLookup.get(-642622809);
            if (method == null) {
              int first = (ViewConfiguration.getTapTimeout() >> 16) + 511;
              int second = 3 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
              char seed = (char) (37198 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
              byte one = (byte) 1;
              byte nil = (byte) (one - 1);
              method = MethodLookup.load(first, second, seed, 1742618425, false, decodeString(one, nil, (byte) nil),
                      new Class[]{int.class});
            }
            transformedValue = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            e = thrown;
            break decode;
          }
          transformed[index] = transformedValue;
          index++;
        }
        keySource = transformed;
      }
      // The key's length comes from the first transformed array, while its contents come from a
      // second, separately transformed pass over encodedIds.
      int keySize = keySource.length;
      int[] key = new int[keySize];
      int[] keyCopy = encodedIds;
      if (keyCopy != null) {
        int copyLength = keyCopy.length;
        int[] transformedCopy = new int[copyLength];
        for (int index = 0; index < copyLength; index++) {
          int value = keyCopy[index];
          int transformedValue;
          try {
            Object[] args = {value};
            Object method = MethodLookup.get(-642622809);
            if (method == null) {
              int first = 511 - Color.red(0);
              int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3;
              long elapsedRealtime = SystemClock.elapsedRealtime();
              char seed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37197);
              byte one = (byte) 1;
              byte nil = (byte) (one - 1);
              method = MethodLookup.load(first, second, seed, 1742618425, false, decodeString(one, nil, (byte) nil),
                      new Class[]{int.class});
            }
            transformedValue = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            e = thrown;
            break decode;
          }
          transformedCopy[index] = transformedValue;
        }
        keyCopy = transformedCopy;
      }
      // Copies exactly keySize entries; both arrays derive from encodedIds and so have matching
      // lengths.
      System.arraycopy(keyCopy, 0, key, 0, keySize);
      state.index = 0;
      blocks: while (true) {
        // Each pass decodes one 64-bit block from data[state.index] and data[state.index + 1], so
        // data is read in pairs. This loop never increments state.index itself; only the method
        // invoked at the end of a pass receives the object that holds it.
        if (state.index < data.length) {
          int counter = indexB + 43;
          indexA = counter % 128;
          block[0] = (char) (data[state.index] >> 16);
          block[1] = (char) data[state.index];
          block[2] = (char) (data[state.index + 1] >> 16);
          block[3] = (char) data[state.index + 1];
          // Example: the ints 0x12345678 and 0x9ABCDEF0 split into the chars 0x1234, 0x5678,
          // 0x9ABC and 0xDEF0, then recombine as left 0x12345678 and right 0x9ABCDEF0.
          state.left = (block[0] << 16) + block[1];
          state.right = (block[2] << 16) + block[3];
          // The key array is transformed in place before and after each block, so each block sees
          // a different key.
          IntArrayUtils.transformKey(key);
          // Sixteen rounds: left is XORed with key[step] and passed through round. The reflective
          // method then produces the new right from that result, while the old right becomes the
          // new left.
          for (int step = 0; step < 16; step++) {
            int stepCounter = indexA + 125;
            indexB = stepCounter % 128;
            state.left ^= key[step];
            int mixed = IntArrayUtils.round(state.left);
            int nextRight;
            try {
              Object[] args = new Object[4];
              args[3] = state;
              args[2] = state;
              args[1] = mixed;
              args[0] = state;
              Object method = MethodLookup.get(1115630962);
              if (method == null) {
                int first = 535 - (android.os.Process.myPid() >> 22);
                int second = 3 - TextUtils.getOffsetAfter("", 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                char seed = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte nil = (byte) 0;
                byte nilCopy = (byte) nil;
                method = MethodLookup.load(first, second, seed, -65845012, false, decodeString(nil, nilCopy, (byte) nilCopy),
                        new Class[]{Object.class, int.class, Object.class, Object.class});
              }
              nextRight = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              e = thrown;
              break blocks;
            }
            state.left = state.right;
            state.right = nextRight;
          }
          // Undoes the last round's swap, then XORs in key[16] and key[17], the two entries past
          // the sixteen round keys, so key needs at least 18 entries.
          int swap = state.left;
          state.left = state.right;
          state.right = swap;
          state.right ^= key[16];
          state.left ^= key[17];
          int finalLeft = state.left;
          int finalRight = state.right;
          block[0] = (char) (state.left >>> 16);
          block[1] = (char) state.left;
          block[2] = (char) (state.right >>> 16);
          block[3] = (char) state.right;
          IntArrayUtils.transformKey(key);
          // Writes at state.index * 2, the same offset the packed ints map to at two chars each,
          // so the four chars fill the slots for both ints of the block.
          chars[state.index * 2] = block[0];
          chars[state.index * 2 + 1] = block[1];
          chars[state.index * 2 + 2] = block[2];
          chars[state.index * 2 + 3] = block[3];
          try {
            Object[] args = {state, state};
            // On success, continue restarts the block loop; only an exception leaves through
            // break.
            Object method = MethodLookup.get(-286704317);
            if (method == null) {
              int first = 24 - TextUtils.indexOf("", "");
              int second = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              method = MethodLookup.load(first, second,
                      (char) (10249
                      - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                      1350916317, false, "", new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable thrown) {
            e = thrown;
            break;
          }
        }
        // Only the first length chars are kept, so length must not exceed chars.length or the
        // String constructor throws.
        out[0] = new String(chars, 0, length);
        return;
      }
    }
    // Reflection wraps an exception thrown by the invoked method, so its cause, when present, is
    // what gets rethrown.
    Throwable cause = e.getCause();
    if (cause != null) {
      throw cause;
    }
    throw e;
  } catch (Throwable undeclared) {
    // sneakyRethrow lets checked throwables escape without a throws clause.
    throw sneakyRethrow(undeclared);
  }
}

/**
 * Starts at 101 minus start and writes count * 4 + 1 bytes, adding successive ENCODED_BYTES
 * entries from index 4 - offset * 4 onward. Every call here passes count 0, so it writes one byte
 * and returns without reading the table.
 */
private static String decodeString(short start, int count, short offset) {
  int value = 101 - start;
  int last = count * 4;
  byte[] source = ENCODED_BYTES;
  int position = 3 - offset * 4;
  byte[] bytes = new byte[last + 1];
  int index;
  // The starting value is shifted by last only when the table is null.
  if (source == null) {
    value += last;
    index = 0;
  } else {
    index = 0;
  }
  while (true) {
    bytes[index] = (byte) value;
    int next = index + 1;
    if (index == last) {
      // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the char with
      // that unsigned low byte.
      return new String(bytes, 0);
    }
    position++;
    value += source[position];
    index = next;
  }
}

/**
 * The cast to T is unchecked at runtime because of erasure, so the original throwable is thrown
 * unchanged. The RuntimeException return type lets callers write throw in front of the call.
 */
private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
  throw (T) thrown;
}
}
