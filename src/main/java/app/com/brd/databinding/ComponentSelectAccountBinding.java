/*
 * Binds the views of the select-account card layout so callers can reach them through typed fields
 * instead of repeated id lookups. The inflate overloads inflate the layout and hand its root to
 * bind, which looks up each child by id in a fixed order and builds the binding only when all of
 * them are found. When one is missing, bind turns the resource name of the first missing id into
 * the message of a NullPointerException, using decode for the message prefix. Several methods also
 * step a pair of static counters kept modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ComponentSelectAccountBinding implements ViewBinding {
  /**
   * Source bytes read by buildName, which subtracts them one by one from a running value.
   */
  private static final byte[] nameBytes = {};

  private static final int nameSeed = 108;

  /**
   * decodeCounter and decodeState are advanced inside decode's per-character loop, each kept in
   * the range 0 to 127 by the modulo 128.
   */
  private static int decodeCounter = 0;

  private static int decodeState = 1;

  /**
   * Advanced by getRoot, getRootCard, inflate and bind; the modulo 128 keeps both counters in the
   * range 0 to 127.
   */
  private static int callCounter = 0;

  private static int callState = 1;

  /**
   * keyLong, keyInt and keyChar are each XORed with the same 64-bit mask inside decode before they
   * are mixed into every output character.
   */
  private static long keyLong = 4970463725918451325L;

  private static int keyInt = -1873447299;

  private static char keyChar = '\u5cc2';

  /**
   * The root of the inflated layout; bind casts the root view to MaterialCardView, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconChequebook;

  @NonNull
  public final ImageView iconForward;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final TextView labelAccount;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView recyclerviewAccounts;

  @NonNull
  public final TextView textAccountName;

  @NonNull
  public final TextView textAccountNumber;

  /**
   * Private so that every instance comes from bind, which only reaches this constructor after
   * every child lookup has returned non-null.
   */
  private ComponentSelectAccountBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iconChequebook, @NonNull ImageView iconForward,
      @NonNull ImageView iconSearch, @NonNull TextView labelAccount,
      @NonNull MotionLayout motionLayout, @NonNull RecyclerView recyclerviewAccounts,
      @NonNull TextView textAccountName, @NonNull TextView textAccountNumber) {
    this.rootView = rootView;
    this.iconChequebook = iconChequebook;
    this.iconForward = iconForward;
    this.iconSearch = iconSearch;
    this.labelAccount = labelAccount;
    this.motionLayout = motionLayout;
    this.recyclerviewAccounts = recyclerviewAccounts;
    this.textAccountName = textAccountName;
    this.textAccountNumber = textAccountNumber;
  }

  /**
   * Satisfies the ViewBinding contract by delegating to getRootCard, which returns the same root
   * under its more specific MaterialCardView type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int i2 = callCounter + 115;
    callState = i2 % 128;
    if (i2 % 2 == 0) {
      getRootCard();
      ((Object) null).hashCode();
      throw null;
    }
    MaterialCardView rootCard = getRootCard();
    int i5 = callCounter + 125;
    callState = i5 % 128;
    return rootCard;
  }

  /**
   * Returns the stored root unchanged; the counter updates around it do not affect the result.
   */
  @NonNull
  public final MaterialCardView getRootCard() {
    int i2 = callCounter + 21;
    int i3 = callState = i2 % 128;
    MaterialCardView materialCardView = this.rootView;
    int i5 = i3 + 123;
    callCounter = i5 % 128;
    return materialCardView;
  }

  /**
   * Without a parent the inflated root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ComponentSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    int i3 = callState + 109;
    callCounter = i3 % 128;
    return inflate(inflater, (ViewGroup) null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static ComponentSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the inflater returns the layout root rather than the
    // parent; the root is attached by hand on the next lines when requested.
    View root = inflater.inflate(R.layout.component_select_account, parent, false);
    if (!!attachToParent) {
      int i2 = callCounter + 67;
      callState = i2 % 128;
      parent.addView(root);
    }
    // Binding happens after any attach, so the views are already in the parent's hierarchy when
    // the fields are filled.
    ComponentSelectAccountBinding bind = bind(root);
    int i6 = callCounter + 69;
    callState = i6 % 128;
    return bind;
  }

  /**
   * Each lookup is nested inside the previous one's null check, so the first missing view stops
   * the search and its id is left in id for the error message.
   */
  @NonNull
  public static ComponentSelectAccountBinding bind(@NonNull View rootView) {
    // id always names the view about to be looked up, so a null result leaves the right id behind.
    int id = R.id.icon_chequebook;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_chequebook);
    if (imageView != null) {
      id = R.id.icon_forward;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_forward);
      if (imageView2 != null) {
        int i4 = callState + 63;
        callCounter = i4 % 128;
        if (i4 % 2 != 0) {
          ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_search);
          throw null;
        }
        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_search);
        if (imageView3 != null) {
          id = R.id.label_account;
          TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_account);
          if (textView != null) {
            int i6 = callState + 111;
            callCounter = i6 % 128;
            id = R.id.motion_layout;
            MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, R.id.motion_layout);
            if (motionLayout != null) {
              id = R.id.recyclerview_accounts;
              RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView,
                  R.id.recyclerview_accounts);
              if (recyclerView != null) {
                int i10 = callState + 113;
                callCounter = i10 % 128;
                id = R.id.text_account_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_account_name);
                if (textView2 != null) {
                  int i12 = callState + 101;
                  callCounter = i12 % 128;
                  accountNumber: {
                    TextView textView3;
                    if (i12 % 2 != 0) {
                      textView3 = (TextView) ViewBindings.findChildViewById(rootView,
                          R.id.text_account_number);
                      int i13 = 50 / 0;
                      if (textView3 == null) {
                        break accountNumber;
                      }
                    } else {
                      textView3 = (TextView) ViewBindings.findChildViewById(rootView,
                          R.id.text_account_number);
                      if (textView3 == null) {
                        break accountNumber;
                      }
                    }
                    // Reached only when all eight lookups succeeded; a root that is not a
                    // MaterialCardView fails here with a ClassCastException.
                    MaterialCardView card = (MaterialCardView) rootView;
                    return new ComponentSelectAccountBinding(card, imageView,
                        imageView2, imageView3, textView, motionLayout, recyclerView, textView2,
                        textView3);
                  }
                  // Reached by breaking out of the labelled block when the account-number view is
                  // missing, so the message names that id.
                  id = R.id.text_account_number;
                }
              }
            }
          }
        } else {
          // The icon_search lookup is the one branch that does not set id before looking up, so it
          // is set here on failure.
          id = R.id.icon_search;
        }
      }
    }
    // getResourceName returns the full package:type/entry form of the missing id, which becomes
    // the end of the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] input = {};
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // The sign step maps a negative, zero or positive elapsed time to -1, 0 or 1, and that step is
    // added to a fixed character.
    char seedChar = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 14486);
    int offset = 1237725521 + TextUtils.indexOf("", "", 0);
    char[] table = {};
    Object[] result = new Object[1];
    // decode writes its output string into result[0]; the array is how the value gets back to this
    // caller.
    decode(key, input, seedChar, offset, table, result);
    // The decoded prefix is interned and the resource name is appended, so each missing view gives
    // a message ending in its own resource name.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes the encrypted message characters into result[0]; the per-step helpers are looked up reflectively.
  private static void decode(char[] key, char[] input, char seedChar, int offset, char[] table,
      Object[] result) {
    // The key and table are copied before being changed, so the caller's arrays are never written
    // to.
    try {
      CharIntHolder holder = new CharIntHolder();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      // Only the first key character takes the seed and only table slot 2 takes the offset; every
      // later step reads these modified copies.
      keyCopy[0] ^= seedChar;
      tableCopy[2] += (char) offset;
      int inputLength = input.length;
      char[] output = new char[inputLength];
      holder.index = 0;
      // holder.index is the loop position shared with the reflective helpers, which receive the
      // holder itself.
      while (holder.index < inputLength) {
        int i3 = decodeCounter + 103;
        decodeState = i3 % 128;
        Throwable error;
        step: {
          int tableIndex;
          int keyIndex;
          try {
            Object[] args = {holder};
            // findCached is asked first with a fixed key; only a null result leads to resolve,
            // which is given buildName's output and the parameter types the helper must accept.
            Object method = MethodLookup.findCached(-616750766);
            if (method == null) {
              int i5 = 362 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
              int i6 = TextUtils.indexOf("", "", 0) + 6;
              char c = (char) (Color.green(0) + 48927);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = MethodLookup.resolve(i5, i6, c, 1699824844, false, buildName(b, b1, (byte) (b1 | 0xe)),
                  new Class[]{Object.class});
            }
            // The helper's Integer result picks the table slot used for this character.
            tableIndex = (Integer) ((Method) method).invoke(null, args);
            Object[] args2 = {holder};
            Object method2 = MethodLookup.findCached(-2127209001);
            if (method2 == null) {
              int i5 = TextUtils.indexOf("", '0') + 61;
              float scrollFriction = ViewConfiguration.getScrollFriction();
              float minVolume = AudioTrack.getMinVolume();
              method2 = MethodLookup.resolve(i5,
                  (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5,
                  (char) (43249 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), 1062811721,
                  false, "", new Class[]{Object.class});
            }
            // The second helper's result picks the key slot that is read, overwritten and mixed
            // into this output character.
            keyIndex = (Integer) ((Method) method2).invoke(null, args2);
          } catch (Throwable th) {
            error = th;
            break step;
          }
          // The key slot rotates through the first four characters as the index grows: index 5
          // reads slot 1.
          int scaledKey = keyCopy[holder.index % 4] * 32718;
          char tableChar = tableCopy[tableIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) tableChar;
            args[1] = scaledKey;
            args[0] = holder;
            Object method = MethodLookup.findCached(1900689338);
            if (method == null) {
              int i5 = 374 - TextUtils.getTrimmedLength("");
              int i6 = (ViewConfiguration.getTapTimeout() >> 16) + 6;
              char c = (char) (58976 - (android.os.Process.myTid() >> 22));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = MethodLookup.resolve(i5, i6, c, -819572188, false, buildName(b, b1, (byte) b1),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            error = th;
            break step;
          }
          int scaledKey2 = keyCopy[keyIndex] * 32718;
          char tableChar2 = tableCopy[tableIndex];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = (int) tableChar2;
            args[0] = scaledKey2;
            Object method = MethodLookup.findCached(622277679);
            if (method == null) {
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              int i5 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 448;
              int i6 = (ViewConfiguration.getTapTimeout() >> 16) + 6;
              char c = (char) (59491 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = MethodLookup.resolve(i5, i6, c, -1686416975, false, buildName(b, b1, (byte) (b1 + 1)),
                  new Class[]{int.class, int.class});
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            error = th;
            break step;
          }
          // Writing back into both tables means each character's result depends on every earlier
          // step.
          tableCopy[keyIndex] = charValue;
          keyCopy[keyIndex] = holder.lastChar;
          // The int and char casts keep the low 32 and 16 bits of each masked constant, and the
          // final char cast keeps the low 16 bits of the whole XOR.
          output[holder.index] = (char) (int) (input[holder.index] ^ keyCopy[keyIndex]
              ^ (keyLong ^ 0x44faa26c9055767dL)
              ^ (int) (keyInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
          holder.index++;
          int i7 = decodeState + 29;
          decodeCounter = i7 % 128;
          continue;
        }
        // Method.invoke wraps a helper's own exception in InvocationTargetException, so its cause
        // is rethrown to surface the original error.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // The string is built only after every input character has been processed.
      result[0] = new String(output);
    } catch (Throwable undeclared) {
      // Lets checked throwables leave a method that declares none, without wrapping them.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Builds a string whose first byte is the start value and each later byte is the previous one
   * minus the next source byte: a start of 70 followed by a source byte of 3 gives 70 then 67.
   */
  private static String buildName(byte b, byte b1, byte b2) {
    int i = b * 3;
    int value = b2 * 4 + 66;
    int position = b1 * 4 + 4;
    byte[] source = nameBytes;
    // The length is 1 - 3b, so b = 0 gives a single byte and a negative b gives a longer name.
    byte[] bytes = new byte[1 - i];
    int last = 0 - i;
    int index;
    if (source == null) {
      int next = position;
      next++;
      index = 0;
      value = -position + value;
      position = next;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (index == last) {
        // The hibyte constructor turns each byte into a char with a zero high byte.
        return new String(bytes, 0);
      }
      index++;
      byte current = source[position];
      position++;
      value = -current + value;
    }
  }

  /**
   * Generic erasure makes the cast unchecked, so the original throwable propagates unchanged; the
   * RuntimeException return type lets callers write throw before the call.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
