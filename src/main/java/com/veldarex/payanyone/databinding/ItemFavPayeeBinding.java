/*
 * Binds the views of a favourite-payee list item layout: inflate creates the layout from
 * resources, and bind looks up six child views by id and stores them in public final fields
 * alongside the root. bind checks the children in a fixed order and stops at the first missing
 * one. It then builds a message through decodeName and throws NullPointerException with that id's
 * resource name appended. decodeName handles one character per loop pass using methods fetched
 * from MethodLookup, which are found by an integer key or resolved with a name from buildName.
 * Most methods also update the static counters branchSeed and branchState modulo 128 as they run.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.payanyone.R;
import com.veldarex.shared.customviews.CardView18r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ItemFavPayeeBinding implements ViewBinding {
  /**
   * Byte table read by buildName, and read in decodeName whenever MethodLookup.lookup returns
   * null.
   */
  private static final byte[] nameBytes = {};

  private static final int nameByteSeed;

  /**
   * decodeState is recomputed in decodeName as decodeCounter plus a constant, modulo 128, so it
   * stays in 0..127.
   */
  private static int decodeCounter;

  private static int decodeState;

  /**
   * branchSeed and branchState are recomputed from each other plus an odd constant modulo 128. For
   * example, getRoot with branchState 1 sets branchSeed to (1 + 89) % 128 = 90. Several methods
   * pick a branch by the parity of such a sum.
   */
  private static int branchSeed;

  private static int branchState;

  /**
   * maskLong, maskInt and maskChar are each XORed with the same 64-bit constant in decodeName, and
   * the results are folded into every output character.
   */
  private static long maskLong;

  private static int maskInt;

  private static char maskChar;

  /**
   * Root of the inflated layout, returned by getRootView and getRoot.
   */
  private final ConstraintLayout rootView;

  public final ShapeableImageView addImg;

  public final AppCompatTextView bankName;

  public final AppCompatTextView nameInitials;

  public final AppCompatTextView nameOfPerson;

  public final ShapeableImageView payeeImageView;

  public final CardView18r rootLayout;

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   */
  private ItemFavPayeeBinding(ConstraintLayout rootView, ShapeableImageView addImg,
      AppCompatTextView bankName, AppCompatTextView nameInitials, AppCompatTextView nameOfPerson,
      ShapeableImageView payeeImageView, CardView18r rootLayout) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.bankName = bankName;
    this.nameInitials = nameInitials;
    this.nameOfPerson = nameOfPerson;
    this.payeeImageView = payeeImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    // Delegates to getRootView. The counter updates around the call do not change the returned
    // view.
    int step = branchState + 89;
    branchSeed = step % 128;
    ConstraintLayout root = getRootView();
    int nextStep = branchSeed + 47;
    branchState = nextStep % 128;
    return root;
  }

  public final ConstraintLayout getRootView() {
    // branchSeed is read once, so both branchState updates derive from the same value, and the
    // second overwrites the first.
    int seed = ItemFavPayeeBinding.branchSeed;
    int step = seed + 115;
    branchState = step % 128;
    ConstraintLayout rootView = this.rootView;
    int nextStep = seed + 23;
    branchState = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the result has no layout params from a
   * parent.
   */
  public static ItemFavPayeeBinding inflate(LayoutInflater inflater) {
    int step = branchSeed + 79;
    branchState = step % 128;
    ItemFavPayeeBinding binding = inflate(inflater, null, false);
    int nextStep = branchSeed + 69;
    branchState = nextStep % 128;
    return binding;
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is called on it
   * directly.
   */
  public static ItemFavPayeeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = branchState + 19;
    branchSeed = step % 128;
    View root;
    if (step % 2 != 0) {
      // The inflater gets the parent so it can build layout params for root, but it is told not to
      // attach. Attaching is done separately by addView, and both parity branches do the same
      // thing.
      root = inflater.inflate(R.layout.item_fav_payee, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.item_fav_payee, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    ItemFavPayeeBinding binding = bind(root);
    int nextStep = branchSeed + 113;
    branchState = nextStep % 128;
    if (nextStep % 2 == 0) {
      int failure = 29 / 0;
    }
    return binding;
  }

  /**
   * id always holds the last id tried. After the first lookup that returns null, it names the
   * missing view in the exception. The casts assume the layout declares these exact view types and
   * a ConstraintLayout root.
   */
  public static ItemFavPayeeBinding bind(View rootView) {
    int id = R.id.add_img;
    ShapeableImageView addImg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
    if (addImg != null) {
      id = R.id.bank_name;
      AppCompatTextView bankName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bankName != null) {
        id = R.id.name_initials;
        AppCompatTextView nameInitials = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (nameInitials != null) {
          int step = branchState + 59;
          branchSeed = step % 128;
          id = R.id.name_of_person;
          AppCompatTextView nameOfPerson = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
          if (nameOfPerson != null) {
            id = R.id.payee_image_view;
            ShapeableImageView payeeImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (payeeImageView != null) {
              int nextStep = branchState + 107;
              branchSeed = nextStep % 128;
              if (nextStep % 2 != 0) {
                CardView18r rootLayoutView = (CardView18r) ViewBindings.findChildViewById(rootView,
                    R.id.rootLayout);
                throw null;
              }
              // id is set before this lookup so that a missing rootLayout is the one reported.
              id = R.id.rootLayout;
              CardView18r rootLayoutView = (CardView18r) ViewBindings.findChildViewById(rootView, id);
              if (rootLayoutView != null) {
                ConstraintLayout root = (ConstraintLayout) rootView;
                ItemFavPayeeBinding binding = new ItemFavPayeeBinding(root, addImg, bankName, nameInitials,
                    nameOfPerson, payeeImageView, rootLayoutView);
                int lastStep = branchSeed + 125;
                branchState = lastStep % 128;
                if (lastStep % 2 == 0) {
                  throw null;
                }
                return binding;
              }
            }
          }
        }
      }
    }
    // Turns the failing id into its full resource name for the message. Resources throws
    // NotFoundException if the id is unknown.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] encoded = {};
    // keyMask and tableShift are computed from framework values. decodeName XORs keyMask into the
    // first key char and adds tableShift to the third table char.
    char keyMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 35071);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // The sign of getZoomControlsTimeout subtracts 1, 0 or -1 from the constant.
    int tableShift = -1944048919 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
    char[] table = {};
    Object[] out = new Object[1];
    decodeName(key, encoded, keyMask, tableShift, table, out);
    // The decoded prefix is interned before the resource name is appended.
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an encoded character array and stores the resulting string in out[0].
  private static void decodeName(char[] key, char[] input, char keyMask, int tableShift, char[] table,
      Object[] out) {
    // key and table are copied so the per-character updates below never change the caller's
    // arrays. key needs at least one char and table at least three, or the early indexing throws.
    try {
      CharIntHolder holder = new CharIntHolder();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= keyMask;
      tableCopy[2] += (char) tableShift;
      int inputLength = input.length;
      char[] output = new char[inputLength];
      // holder carries the current position and a char value. Both are shared with the
      // reflectively invoked methods, which receive holder as an argument.
      holder.index = 0;
      int step = decodeCounter + 3;
      decodeState = step % 128;
      while (holder.index < inputLength) {
        int loopStep = decodeCounter + 1;
        decodeState = loopStep % 128;
        Throwable error;
        // If any of the three reflective calls throws, the code breaks out of this block with
        // error set. Otherwise the loop continues before reaching the error handling below.
        invokeFailed: {
          int first;
          int second;
          try {
            Object[] args = {holder};
            // A cached Method is looked up by integer key. On a miss, MethodLookup.resolve builds
            // it from the given numbers and a name produced by buildName.
            Object method = MethodLookup.lookup(-616750766);
            if (method == null) {
              int offset = (android.os.Process.myPid() >> 22) + 362;
              long threadTime = SystemClock.currentThreadTimeMillis();
              int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 5;
              char seed = (char) (View.combineMeasuredStates(0, 0) + 48927);
              byte low = (byte) (nameBytes[0] - 1);
              byte lowCopy = (byte) low;
              method = MethodLookup.resolve(offset, length, seed, 1699824844, false,
                  buildName(low, lowCopy, (byte) (lowCopy | 0xe)), new Class[]{Object.class});
            }
            first = (Integer) ((Method) method).invoke(null, args);
            Object[] nextArgs = {holder};
            Object nextMethod = MethodLookup.lookup(-2127209001);
            if (nextMethod == null) {
              nextMethod = MethodLookup.resolve(60 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                  TextUtils.getCapsMode("", 0, 0) + 6,
                  (char) (43249 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 1062811721, false,
                  "", new Class[]{Object.class});
            }
            second = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
          } catch (Throwable thrown) {
            error = thrown;
            break invokeFailed;
          }
          // index % 4 selects key positions 0 to 3. A shorter key fails once the index reaches its
          // length.
          int keyProduct = keyCopy[holder.index % 4] * 32718;
          char tableChar = tableCopy[first];
          try {
            Object[] args = new Object[3];
            args[2] = (int) tableChar;
            args[1] = keyProduct;
            args[0] = holder;
            Object method = MethodLookup.lookup(1900689338);
            if (method == null) {
              int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 374;
              int length = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
              char seed = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 58976);
              byte low = (byte) (nameBytes[0] - 1);
              byte lowCopy = (byte) low;
              method = MethodLookup.resolve(offset, length, seed, -819572188, false,
                  buildName(low, lowCopy, (byte) lowCopy),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break invokeFailed;
          }
          int secondProduct = keyCopy[second] * 32718;
          char secondTableChar = tableCopy[first];
          char mixed;
          try {
            Object[] args = new Object[2];
            args[1] = (int) secondTableChar;
            args[0] = secondProduct;
            Object method = MethodLookup.lookup(622277679);
            if (method == null) {
              int offset = 448 - KeyEvent.getDeadChar(0, 0);
              int length = 6 - Color.red(0);
              char seed = (char) (TextUtils.getOffsetAfter("", 0) + 59491);
              byte high = nameBytes[0];
              byte low = (byte) (high - 1);
              method = MethodLookup.resolve(offset, length, seed, -1686416975, false,
                  buildName(low, (byte) low, (byte) high), new Class[]{int.class, int.class});
            }
            mixed = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break invokeFailed;
          }
          // Storing the mixed char and holder.value back at position second makes each later
          // character depend on the earlier steps.
          tableCopy[second] = mixed;
          keyCopy[second] = holder.value;
          int position = holder.index;
          char encodedChar = input[holder.index];
          // The output char is the updated key char XOR the input char XOR the three masks. The
          // casts keep only the low 16 bits of the long result.
          output[position] = (char) (int) (keyCopy[second] ^ encodedChar
              ^ (maskLong ^ 0x44faa26c9055767dL)
              ^ (int) (maskInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (maskChar ^ 0x44faa26c9055767dL));
          holder.index++;
          int endStep = decodeCounter + 125;
          decodeState = endStep % 128;
          continue;
        }
        // Reflective calls wrap the callee's exception, so the cause is thrown when present.
        // Otherwise the error itself is thrown.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      out[0] = new String(output);
    } catch (Throwable thrown) {
      // rethrow lets checked throwables escape without a throws clause, keeping the original
      // exception type.
      throw rethrow(thrown);
    }
  }

  // Builds a string from the name byte table, starting at the given offsets.
  private static String buildName(byte positionSeed, short count, byte valueSeed) {
    // The result length is 1 - 3 * count, so count must be 0 or negative. With count -1, result
    // has 4 bytes and last is 3. The loop writes value, then adds three deltas read from nameBytes
    // starting at position. With count 0, it writes a single byte.
    int value = valueSeed * 4 + 66;
    int position = 4 - positionSeed * 4;
    int scaledCount = count * 3;
    byte[] source = nameBytes;
    byte[] result = new byte[1 - scaledCount];
    int last = 0 - scaledCount;
    int written;
    if (source == null) {
      int current = position;
      position++;
      value = last + current;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      result[written] = (byte) value;
      int next = written + 1;
      if (written == last) {
        // The hibyte constructor with 0 maps each byte to a char whose high byte is zero.
        return new String(result, 0);
      }
      byte delta = source[position];
      position++;
      value += delta;
      written = next;
    }
  }

  /**
   * The unchecked cast to T makes the compiler treat any Throwable as throwable here. The
   * RuntimeException return type lets callers write throw rethrow(e) so flow analysis ends there.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Runs once at class load, before any binding method can read these counters or masks.
    nameByteSeed = 45;
    decodeCounter = 0;
    decodeState = 1;
    branchSeed = 0;
    branchState = 1;
    maskLong = 4970463725918451325L;
    maskInt = -1873447299;
    maskChar = '\u615e';
  }
}
