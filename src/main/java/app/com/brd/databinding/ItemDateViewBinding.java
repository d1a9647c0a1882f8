/*
 * Binds the item_date_view layout to its views. inflate creates the layout, adds it to the parent
 * if asked, and hands the root to bind. bind looks up the month_day, month_name and year TextViews
 * and wraps them with the root CardView20r. If a child is missing, bind builds a message by
 * running decrypt, appends the missing resource name and throws NullPointerException. The binding
 * methods share the static branchSeed and branchState counters, and each call rewrites one of them
 * modulo 128; decrypt keeps its own decryptSeed and decryptState pair the same way.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ItemDateViewBinding implements ViewBinding {
  /**
   * Byte source for buildName, which adds its entries one by one to a running value.
   */
  private static final byte[] nameData = {};
  private static final int nameBase;
  /**
   * Counters that decrypt rewrites on every pass of its loop, each reduced modulo 128.
   */
  private static int decryptSeed;
  private static int decryptState;
  private static int branchSeed;
  private static int branchState;
  /**
   * keyLong, keyInt and keyChar are each XORed with the same long constant in decrypt, and the
   * results are folded into every output char.
   */
  private static long keyLong;
  private static int keyInt;
  private static char keyChar;
  /**
   * bind passes the same CardView20r here and to dateCard, so rootView and dateCard are one view.
   */
  private final CardView20r rootView;

  public final CardView20r dateCard;

  public final TextView monthDay;

  public final TextView monthName;

  public final TextView year;

  static {
    nameBase = 50;
    decryptSeed = 0;
    decryptState = 1;
    branchSeed = 0;
    branchState = 1;
    keyLong = 4970463725918451325L;
    keyInt = -1873447299;
    keyChar = '\ua63c';
  }

  @Override
  public final View getRoot() {
    int i1 = branchSeed + 123;
    branchState = i1 % 128;
    if (i1 % 2 == 0) {
      getRootCard();
      throw null;
    }
    return getRootCard();
  }

  /**
   * Private, so instances come only from bind once all three TextViews are found.
   */
  private ItemDateViewBinding(CardView20r rootView, CardView20r dateCard, TextView monthDay,
      TextView monthName, TextView year) {
    this.rootView = rootView;
    this.dateCard = dateCard;
    this.monthDay = monthDay;
    this.monthName = monthName;
    this.year = year;
  }

  /**
   * Returns the rootView field and advances the shared branch counters as it goes.
   */
  public final CardView20r getRootCard() {
    int i1 = branchState + 7;
    int i2 = i1 % 128;
    branchSeed = i2;
    if (i1 % 2 != 0) {
      throw null;
    }
    CardView20r cardView20r = this.rootView;
    i2 += 25;
    branchState = i2 % 128;
    if (i2 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return cardView20r;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned view has no parent.
   */
  public static ItemDateViewBinding inflate(LayoutInflater inflater) {
    int i1 = branchState + 21;
    branchSeed = i1 % 128;
    ItemDateViewBinding binding = inflate(inflater, null, false);
    int i3 = branchSeed + 61;
    branchState = i3 % 128;
    if (i3 % 2 == 0) {
      int i4 = 40 / 0;
    }
    return binding;
  }

  public static ItemDateViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int i1 = branchSeed + 39;
    branchState = i1 % 128;
    // Always inflates with attachToParent false, so the returned View is the layout root and not
    // the parent, and bind can cast it. The parent only supplies layout params; the view is added
    // by hand below.
    View root = inflater.inflate(R.layout.item_date_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      int i3 = branchSeed + 63;
      branchState = i3 % 128;
      if (i3 % 2 == 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDateViewBinding bind(View rootView) {
    // The layout root must be a CardView20r; any other view type fails here with
    // ClassCastException.
    CardView20r cardView20r = (CardView20r) rootView;
    // missingId follows the id being looked up, so the error names the first child not found,
    // checked in the order month_day, month_name, year.
    int missingId = R.id.month_day;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.month_day);
    if (textView != null) {
      int i2 = branchSeed + 93;
      branchState = i2 % 128;
      missingId = R.id.month_name;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.month_name);
      if (textView2 != null) {
        missingId = R.id.year;
        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.year);
        if (textView3 != null) {
          ItemDateViewBinding binding =
              new ItemDateViewBinding(cardView20r, cardView20r, textView, textView2, textView3);
          int i4 = branchSeed + 21;
          branchState = i4 % 128;
          return binding;
        }
      }
    }
    // Resource name of the child that was not found, appended to the decoded prefix.
    String resName = rootView.getResources().getResourceName(missingId);
    char[] cArr = {};
    char[] cArr1 = {};
    // View.MeasureSpec.getMode(0) is 0, so key is 19056.
    char key = (char) (19056 - View.MeasureSpec.getMode(0));
    int hash = 2128484647 - (ViewConfiguration.getTapTimeout() >> 16);
    char[] cArr2 = {};
    Object[] result = new Object[1];
    // Decodes the message prefix into result[0].
    decrypt(cArr, cArr1, key, hash, cArr2, result);
    // intern returns the canonical pooled copy of the decoded prefix before the name is appended.
    String message = ((String) result[0]).intern().concat(resName);
    throw new NullPointerException(message);
  }

  /**
   * Writes a String of message.length chars to params[0]. Each char of message is XORed with an
   * evolving key char and the three static key fields. The key state lives in copies of key2 and
   * key3, so the callers' arrays stay unchanged. key2 needs at least one element and key3 at least
   * three, because indexes 0 and 2 are changed before the loop.
   */
  private static void decrypt(char[] key2, char[] message, char key, int hash, char[] key3,
      Object[] params) {
    try {
      CharIntHolder holder = new CharIntHolder();
      int length = key2.length;
      char[] keyCopy = new char[length];
      int length1 = key3.length;
      char[] key3Copy = new char[length1];
      System.arraycopy(key2, 0, keyCopy, 0, length);
      System.arraycopy(key3, 0, key3Copy, 0, length1);
      keyCopy[0] ^= key;
      key3Copy[2] += (char) hash;
      int length2 = message.length;
      char[] data = new char[length2];
      // holder carries the loop index into each helper call, so the helpers can read and change it
      // through the shared object.
      holder.index = 0;
      while (holder.index < length2) {
        int i2 = decryptSeed + 33;
        decryptState = i2 % 128;
        int intValue;
        try {
          Object[] args = {holder};
          // Helper methods are resolved once and cached by id.
          Object method = MethodLookup.getCached(-616750766);
          if (method == null) {
            int i4 = 362 - View.MeasureSpec.getMode(0);
            int i5 = -16777210 - Color.rgb(0, 0, 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char c1 = (char) ((currentThreadTimeMillis < -1L ? -1
                : currentThreadTimeMillis == -1L ? 0 : 1) + 48926);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            method = MethodLookup.resolve(i4, i5, c1, 1699824844, false,
                buildName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class});
          }
          // The helper is static, hence the null receiver. Its Integer result is used below as an
          // index into key3Copy.
          intValue = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps a helper's exception, so the cause is thrown in its place to surface
          // the helper's own error.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int intValue1;
        try {
          Object[] args = {holder};
          Object method = MethodLookup.getCached(-2127209001);
          if (method == null) {
            method = MethodLookup.resolve(59 - TextUtils.lastIndexOf("", '0', 0),
                ExpandableListView.getPackedPositionGroup(0L) + 6,
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 43250), 1062811721, false, "",
                new Class[]{Object.class});
          }
          intValue1 = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // i4 mixes the key char at index modulo 4 into the third helper call.
        int i4 = keyCopy[holder.index % 4] * 32718;
        char c1 = key3Copy[intValue];
        try {
          Object[] args = new Object[3];
          args[2] = (int) c1;
          args[1] = i4;
          args[0] = holder;
          Object method = MethodLookup.getCached(1900689338);
          if (method == null) {
            int i5 = 374 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int i6 = View.MeasureSpec.getMode(0) + 6;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c2 = (char) (58977 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            byte b = (byte) 0;
            method = MethodLookup.resolve(i5, i6, c2, -819572188, false,
                buildName((byte) 14, b, (byte) (b - 1)),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // intValue1 from the second helper picks which key slots are read here and rewritten
        // below.
        int i5 = keyCopy[intValue1] * 32718;
        char c2 = key3Copy[intValue];
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = (int) c2;
          args[0] = i5;
          Object method = MethodLookup.getCached(622277679);
          if (method == null) {
            int i6 = 448 - Color.alpha(0);
            int i7 = View.resolveSizeAndState(0, 0, 0) + 6;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char c3 = (char) ((elapsedRealtimeNanos < 0L ? -1
                : elapsedRealtimeNanos == 0L ? 0 : 1) + 59490);
            byte b = (byte) 0;
            method = MethodLookup.resolve(i6, i7, c3, -1686416975, false,
                buildName((byte) 13, b, (byte) (b - 1)), new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Feeds the helper's char back into the key state, so later chars depend on earlier steps.
        key3Copy[intValue1] = charValue;
        keyCopy[intValue1] = holder.value;
        // The XOR is computed as a long. Casting to int and then char keeps only its low 16 bits.
        data[holder.index] = (char) (int) (message[holder.index] ^ keyCopy[intValue1]
            ^ (keyLong ^ 0x44faa26c9055767dL)
            ^ (int) (keyInt ^ 0x44faa26c9055767dL)
            ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
        holder.index++;
        int i6 = decryptSeed + 19;
        decryptState = i6 % 128;
      }
      // params[0] is set only after every char is produced; if a helper fails, it is never
      // written.
      params[0] = new String(data);
    } catch (Throwable ex) {
      // rethrow lets checked throwables pass unchanged without a throws clause; it never returns,
      // so the throw here only satisfies the compiler.
      throw rethrow(ex);
    }
  }

  // Builds a method name from the encoded bytes in nameData.
  private static String buildName(byte start, int count, int offset) {
    // Produces count * 3 + 1 bytes. The first byte is 122 - start * 4, and each later one adds the
    // next nameData entry, starting at offset + 5. With count 0, last is 0, so the loop stores one
    // byte and returns before reading source.
    int index = offset + 4;
    int last = count * 3;
    int current = 122 - start * 4;
    byte[] source = nameData;
    byte[] result = new byte[last + 1];
    int i = -1;
    if (source == null) {
      current += index;
      i = -1;
    }
    while (true) {
      index++;
      i++;
      result[i] = (byte) current;
      if (i == last) {
        // The String(byte[], int) constructor sets each char's high byte to the given value; with
        // 0, each char is the byte's low 8 bits, from 0 to 255.
        return new String(result, 0);
      }
      current += source[index];
    }
  }

  /**
   * The cast to T is unchecked and erased, so the original Throwable is thrown as is, whether or
   * not it is checked.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
