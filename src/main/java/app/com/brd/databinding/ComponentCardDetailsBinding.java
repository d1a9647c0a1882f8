/*
 * Holds typed references to the views of the card details layout and produces them either by
 * inflating that layout or by binding an already inflated view tree. Both inflate overloads end in
 * bind, which looks up ten child views by id in a fixed order and builds the instance only when
 * all of them are found. When one is missing, bind gets a message prefix from decodeString and
 * throws a NullPointerException naming the missing resource. decodeString walks a char array with
 * helpers fetched by reflection through MethodLookup, and it keeps its progress in a shared
 * CharIntHolder.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ComponentCardDetailsBinding implements ViewBinding {
  /**
   * Source of the per-byte increments that decodeStringData adds when it builds a name longer than
   * one byte.
   */
  private static final byte[] encodedBytes = {};

  /**
   * keyMask, keyTag and keyChar are each XORed with the same 64-bit constant, and the results are
   * folded into every decoded char, so changing any of them changes all output of decodeString.
   */
  private static long keyMask = 5960048984836556568L;

  private static int keyTag = -1873447299;

  private static char keyChar = '\u767d';

  /**
   * Returned by getRoot; bind casts the view it is given to MaterialCardView to fill this field.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final ImageView iconExpiry;

  @NonNull
  public final ImageView iconLinkedAccount;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final RelativeLayout layoutLinkedAccount;

  @NonNull
  public final TextView lblCardStatus;

  @NonNull
  public final TextView lblExpiry;

  @NonNull
  public final TextView lblLinkedAccount;

  @NonNull
  public final TextView linkedAccount;

  private ComponentCardDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView cardStatus, @NonNull TextView expiryDate, @NonNull ImageView iconExpiry,
      @NonNull ImageView iconLinkedAccount, @NonNull ImageView iconStatus,
      @NonNull RelativeLayout layoutLinkedAccount, @NonNull TextView lblCardStatus,
      @NonNull TextView lblExpiry, @NonNull TextView lblLinkedAccount,
      @NonNull TextView linkedAccount) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.expiryDate = expiryDate;
    this.iconExpiry = iconExpiry;
    this.iconLinkedAccount = iconLinkedAccount;
    this.iconStatus = iconStatus;
    this.layoutLinkedAccount = layoutLinkedAccount;
    this.lblCardStatus = lblCardStatus;
    this.lblExpiry = lblExpiry;
    this.lblLinkedAccount = lblLinkedAccount;
    this.linkedAccount = linkedAccount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand below, so bind runs on the same
    // tree either way; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.component_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break out of this labeled block, it still
    // holds the id of the first view that was not found; the order of lookups decides which view
    // is reported when several are absent.
    missingId: {
      id = R.id.card_status;
      TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.icon_expiry;
      ImageView iconExpiry = ViewBindings.findChildViewById(rootView, id);
      if (iconExpiry == null) {
        break missingId;
      }

      id = R.id.icon_linked_account;
      ImageView iconLinkedAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconLinkedAccount == null) {
        break missingId;
      }

      id = R.id.icon_status;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.layout_linked_account;
      RelativeLayout layoutLinkedAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkedAccount == null) {
        break missingId;
      }

      id = R.id.lbl_card_status;
      TextView lblCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblCardStatus == null) {
        break missingId;
      }

      id = R.id.lbl_expiry;
      TextView lblExpiry = ViewBindings.findChildViewById(rootView, id);
      if (lblExpiry == null) {
        break missingId;
      }

      id = R.id.lbl_linked_account;
      TextView lblLinkedAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblLinkedAccount == null) {
        break missingId;
      }

      id = R.id.linked_account;
      TextView linkedAccount = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a MaterialCardView.
      return new ComponentCardDetailsBinding((MaterialCardView) rootView, cardStatus, expiryDate,
          iconExpiry, iconLinkedAccount, iconStatus, layoutLinkedAccount, lblCardStatus, lblExpiry,
          lblLinkedAccount, linkedAccount);
    }
    // getResourceName gives the id in package:type/entry form, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] result = new Object[1];
    // The decoded prefix comes back in result[0] rather than as a return value; the mask and
    // offset arguments mix fixed numbers with values read from the platform at run time.
    decodeString(new char[]{}, new char[]{},
        (char) (46398 - (ViewConfiguration.getPressedStateDuration() >> 16)),
        1271326293 - (android.os.Process.myTid() >> 22), new char[]{}, result);
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string into result[0], using helper methods resolved by reflection.
  private static void decodeString(char[] keys, char[] data, char mask, int offset,
      char[] table, Object[] result) {
    try {
      // state is shared with every reflected helper: it carries the loop position in index and the
      // value that the update helper produces, which is read back as state.value below.
      CharIntHolder state = new CharIntHolder();
      int keyLength = keys.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      // Working copies keep the caller's key and table arrays unchanged while the loop rewrites
      // them.
      System.arraycopy(keys, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= mask;
      tableCopy[2] += (char) offset;
      int dataLength = data.length;
      char[] decoded = new char[dataLength];
      state.index = 0;
      while (state.index < dataLength) {
        try {
          byte zero = (byte) 0;

          // Each helper is first looked up in MethodLookup's cache by a fixed key and is only
          // resolved through lookupMethod on a miss; both index helpers take only state and yield
          // positions into tableCopy and keyCopy.
          Object tableIndexMethod = MethodLookup.findCached(-616750766);
          if (tableIndexMethod == null) {
            tableIndexMethod = MethodLookup.lookupMethod(View.getDefaultSize(0, 0) + 362,
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 6,
                (char) (TextUtils.indexOf("", '0', 0, 0) + 48928), 1699824844, false,
                decodeStringData(zero, zero, zero), new Class[]{Object.class});
          }
          int tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, new Object[]{state});

          Object keyIndexMethod = MethodLookup.findCached(-2127209001);
          if (keyIndexMethod == null) {
            keyIndexMethod = MethodLookup.lookupMethod(60 - View.resolveSizeAndState(0, 0, 0),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 6,
                (char) (TextUtils.indexOf("", "", 0) + 43249), 1062811721, false, "",
                new Class[]{Object.class});
          }
          int keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, new Object[]{state});

          // The key slot cycles through the first four entries, so index 5 uses keyCopy[1].
          int scrambledKey = keyCopy[state.index % 4] * 32718;
          char tableChar = tableCopy[tableIndex];
          Object updateMethod = MethodLookup.findCached(1900689338);
          if (updateMethod == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            updateMethod = MethodLookup.lookupMethod(
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 373,
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5,
                (char) (58976 - ExpandableListView.getPackedPositionType(0L)), -819572188, false,
                decodeStringData((byte) 14, zero, zero),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) updateMethod).invoke(null, new Object[]{state, scrambledKey, (int) tableChar});

          // After the update helper has written state.value, the mix helper combines another
          // scaled key entry with the same table char, and its result replaces the table entry at
          // keyIndex.
          int mixedKey = keyCopy[keyIndex] * 32718;
          char currentTableChar = tableCopy[tableIndex];
          Object mixMethod = MethodLookup.findCached(622277679);
          if (mixMethod == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            mixMethod = MethodLookup.lookupMethod(Color.blue(0) + 448,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6,
                (char) (59491 - KeyEvent.getDeadChar(0, 0)), -1686416975, false,
                decodeStringData((byte) 13, zero, zero), new Class[]{int.class, int.class});
          }
          char nextTableChar = (Character) ((Method) mixMethod).invoke(null,
              new Object[]{mixedKey, (int) currentTableChar});

          tableCopy[keyIndex] = nextTableChar;
          // Storing state.value back makes each later char depend on the earlier steps, so chars
          // cannot be decoded on their own or out of order.
          keyCopy[keyIndex] = state.value;
          // Each output char is the input char XORed with the refreshed key entry and the three
          // field-derived terms, truncated to 16 bits.
          decoded[state.index] = (char) (int) (data[state.index] ^ keyCopy[keyIndex]
              ^ (keyMask ^ 0x44faa26c9055767dL)
              ^ (int) (keyTag ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
          state.index++;
        } catch (Throwable e) {
          // A reflected call wraps a helper's exception in InvocationTargetException; unwrapping
          // the cause rethrows the helper's own error instead.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // result[0] is set only after every char is produced; on any failure it stays untouched and
      // the throwable propagates.
      result[0] = new String(decoded);
    } catch (Throwable th) {
      // Checked throwables pass through here without being declared, by way of sneakyThrow.
      throw sneakyThrow(th);
    }
  }

  // Builds a short method name from encodedBytes.
  private static String decodeStringData(int seed, int count, short start) {
    // The output has 1 - 4*count bytes and ends when position reaches last, so count 0 gives a
    // single byte, written before any read of encodedBytes; a longer name needs a negative count,
    // and each further byte adds the next encodedBytes entry to the running value.
    int dataIndex = start * 4 + 4;
    byte[] encoded = encodedBytes;
    int current = 122 - seed * 4;
    int scaledCount = count * 4;
    byte[] bytes = new byte[1 - scaledCount];
    int last = 0 - scaledCount;
    int position;
    if (encoded == null) {
      current += dataIndex;
      dataIndex++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) current;
      if (position == last) {
        // This constructor turns each byte into a char with a zero high byte, so no charset is
        // involved.
        return new String(bytes, 0);
      }
      position++;
      current += encoded[dataIndex];
      dataIndex++;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes this cast unchecked, so the throwable leaves unchanged; the RuntimeException
    // return type only lets callers write throw sneakyThrow(t) so the compiler sees the path end.
    throw (T) thrown;
  }
}
