/*
 * Binds the item_sa_help layout. The inflate overloads expand it, optionally attach it to a
 * parent, and pass it to bind, which finds the card and ivIcon children by id. When a child is
 * missing, bind decodes a message prefix with transformCharsKeyed and throws NullPointerException
 * with the resource name appended. transformCharsKeyed walks the data with a KeyCursor and two
 * copied key arrays. Each step calls reflective methods from MethodCache to pick key indices and
 * update the keys, then XORs the data char with a key char and the three static masks. The static
 * counters are advanced modulo 128 throughout.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.KeyCursor;
import reflect.MethodCache;

public final class ItemSaHelpBinding implements ViewBinding {
  /**
   * Byte table that buildName walks when a name needs more than its first byte.
   */
  private static final byte[] unsafeBeginParams = {};

  private static final int unsafeEndParams = 194;

  // Flow-state counters, updated on every call.
  private static int opCounterB = 0;

  private static int opCounterA = 1;

  private static int stateA = 0;

  private static int stateB = 1;

  // XOR masks applied while decoding.
  private static long maskLong = -8236789440866971742L;

  private static int maskInt = -1873447299;

  private static char maskChar = '\u767d';

  /**
   * Root view of the binding, stored after bind casts it to FrameLayout.
   */
  private final FrameLayout rootView;

  public final CardView20r card;

  public final AppCompatImageView ivIcon;

  @Override
  public final View getRoot() {
    int step = stateB + 125;
    stateA = step % 128;
    if (step % 2 != 0) {
      getRootFrame();
      throw null;
    }
    return getRootFrame();
  }

  /**
   * Returns the stored root and advances stateA and stateB; getRoot delegates here.
   */
  public final FrameLayout getRootFrame() {
    int step = stateA + 71;
    int next = step % 128;
    stateB = next;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    FrameLayout rootView = this.rootView;
    next += 113;
    stateA = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  public static ItemSaHelpBinding inflate(LayoutInflater inflater) {
    int step = stateB + 11;
    stateA = step % 128;
    // Uses a null parent and no attachment, so the caller must add the root to a hierarchy itself.
    ItemSaHelpBinding binding = inflate(inflater, null, false);
    int next = stateB + 31;
    stateA = next % 128;
    return binding;
  }

  public static ItemSaHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int step = stateA + 103;
    stateB = step % 128;
    // The parent is only used for layout params here; attachment is done by the explicit addView
    // below.
    View view = inflater.inflate(R.layout.item_sa_help, parent, false);
    if (attachToParent) {
      int before = stateA + 47;
      stateB = before % 128;
      // Runs only when attachToParent is true, so parent must not be null in that case.
      parent.addView(view);
      int after = stateA + 43;
      stateB = after % 128;
    }
    return bind(view);
  }

  public static ItemSaHelpBinding bind(View rootView) {
    int step = stateA + 101;
    stateB = step % 128;
    int parity = step % 2;
    // Holds the id currently being looked up, so the exception names the first missing child.
    int id = R.id.card;
    if (parity == 0) {
      CardView20r card = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.card);
      throw null;
    }
    CardView20r card = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.card);
    if (card != null) {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon != null) {
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        FrameLayout layout = (FrameLayout) rootView;
        ItemSaHelpBinding binding = new ItemSaHelpBinding(layout, card, ivIcon);
        int next = stateA + 103;
        stateB = next % 128;
        return binding;
      }
    }
    // Converts the missing id to its full resource name for the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] keyA = {};
    char[] encoded = {};
    char xorKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 15926);
    int addKey = TextUtils.indexOf("", '0', 0, 0) + 904399543;
    char[] keyB = {};
    Object[] result = new Object[1];
    // The decoded prefix is left in result[0] and then joined with the resource name.
    transformCharsKeyed(keyA, encoded, xorKey, addKey, keyB, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes data into buffer[0] by XOR with two evolving keys and the static masks.
  private static void transformCharsKeyed(
          char[] keyA,
          char[] data,
          char xorKey,
          int addKey,
          char[] keyB,
          Object[] buffer) {
    // Every Throwable is rethrown through rethrow, so no throws clause is needed.
    try {
      KeyCursor cursor = new KeyCursor();
      int keyALength = keyA.length;
      // The keys are copied because they are rewritten on every step, which leaves the caller's
      // arrays untouched.
      char[] keyACopy = new char[keyALength];
      int keyBLength = keyB.length;
      char[] keyBCopy = new char[keyBLength];
      System.arraycopy(keyA, 0, keyACopy, 0, keyALength);
      System.arraycopy(keyB, 0, keyBCopy, 0, keyBLength);
      // keyA must have at least one element and keyB at least three, or these writes throw
      // ArrayIndexOutOfBoundsException.
      keyACopy[0] ^= xorKey;
      keyBCopy[2] += (char) addKey;
      int dataLength = data.length;
      char[] resultData = new char[dataLength];
      cursor.index = 0;
      int counter = opCounterB + 51;
      opCounterA = counter % 128;
      // Unlike the card decoder, this loop increments cursor.index itself at the end of each step.
      while (cursor.index < dataLength) {
        Throwable failure;
        step:
        {
          int keyBIndex;
          int keyAIndex;
          try {
            // Two single-argument methods take the cursor and return the key indices, keyBIndex
            // first and keyAIndex second. Each is loaded into MethodCache on first use.
            Object[] args = {cursor};
            Object method = MethodCache.lookup(-616750766);
            if (method == null) {
              int first = 362 - ExpandableListView.getPackedPositionGroup(0L);
              int second = -16777210 - Color.rgb(0, 0, 0);
              char third = (char) (android.os.Process.getGidForName("") + 48928);
              byte tag = (byte) 0;
              method = MethodCache.load(first, second, third, 1699824844, false,
                      buildName(tag, (byte) (tag | 0xe), tag), new Class[]{Object.class});
            }
            keyBIndex = (Integer) ((Method) method).invoke(null, args);
            Object[] nextArgs = {cursor};
            Object nextMethod = MethodCache.lookup(-2127209001);
            if (nextMethod == null) {
              nextMethod = MethodCache.load(60 - (android.os.Process.myPid() >> 22),
                      6 - View.resolveSize(0, 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 43250),
                      1062811721, false, "", new Class[]{Object.class});
            }
            keyAIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          // keyA is indexed modulo 4, so it needs at least four entries; the product is computed
          // in int.
          int mixed = keyACopy[cursor.index % 4] * 32718;
          char keyChar = keyBCopy[keyBIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) keyChar;
            args[1] = mixed;
            args[0] = cursor;
            // Passes the cursor with the mixed value and a key char. cursor.key, read below, is
            // not assigned anywhere in this method, so its value comes from these invoked calls.
            Object method = MethodCache.lookup(1900689338);
            if (method == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              int first = 375 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
              int second = View.getDefaultSize(0, 0) + 6;
              long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              char third = (char) (58977
                      - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
              byte tag = (byte) 0;
              byte tagCopy = (byte) tag;
              method = MethodCache.load(first, second, third, -819572188, false,
                      buildName(tag, tagCopy, (byte) tagCopy), new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          int mixedSecond = keyACopy[keyAIndex] * 32718;
          char keyCharSecond = keyBCopy[keyBIndex];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = (int) keyCharSecond;
            args[0] = mixedSecond;
            Object method = MethodCache.lookup(622277679);
            if (method == null) {
              int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 448;
              int second = 5 - ImageFormat.getBitsPerPixel(0);
              char third = (char) (TextUtils.indexOf("", '0', 0) + 59492);
              byte tag = (byte) 0;
              byte tagNext = (byte) (tag + 1);
              method = MethodCache.load(first, second, third, -1686416975, false,
                      buildName(tag, tagNext, (byte) (tagNext - 1)), new Class[]{int.class, int.class});
            }
            // The returned Character becomes the new keyB entry at keyAIndex, so later steps see
            // the updated key.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          keyBCopy[keyAIndex] = charValue;
          keyACopy[keyAIndex] = cursor.key;
          // The long mask widens the XOR chain to long, and the char cast keeps only the low 16
          // bits of the result.
          resultData[cursor.index] = (char) (int) (data[cursor.index] ^ keyACopy[keyAIndex]
                  ^ (maskLong ^ 0x44faa26c9055767dL)
                  ^ (int) (maskInt ^ 0x44faa26c9055767dL)
                  ^ (char) (int) (maskChar ^ 0x44faa26c9055767dL));
          cursor.index++;
          int loopCounter = opCounterA + 3;
          opCounterB = loopCounter % 128;
          continue;
        }
        // The cause of an InvocationTargetException is thrown when present, and the caught
        // throwable otherwise.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      String decoded = new String(resultData);
      int endCounter = opCounterB + 3;
      opCounterA = endCounter % 128;
      buffer[0] = decoded;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a lookup name from the byte table.
  private static String buildName(byte base, short position, short size) {
    // The output has 1 - base * 4 bytes. With base 0 the loop writes a single byte and returns
    // before reading the table.
    int count = base * 4;
    int value = position * 4 + 66;
    byte[] table = unsafeBeginParams;
    int index = 4 - size * 4;
    byte[] out = new byte[1 - count];
    int last = 0 - count;
    int pos = -1;
    if (table == null) {
      value += -index;
      index++;
      pos = -1;
    }
    while (true) {
      pos++;
      out[pos] = (byte) value;
      if (pos == last) {
        return new String(out, 0);
      }
      // Each later byte is the previous one minus the next table entry.
      value += -table[index];
      index++;
    }
  }

  private ItemSaHelpBinding(FrameLayout rootView, CardView20r card, AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.card = card;
    this.ivIcon = ivIcon;
  }

  /**
   * The unchecked cast to the type parameter lets checked exceptions escape without being
   * declared.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
