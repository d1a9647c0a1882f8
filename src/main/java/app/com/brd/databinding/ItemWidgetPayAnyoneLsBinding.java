/*
 * Binds the views of one list item layout (a card holding a bank name, a payee name, initials, a
 * number, a pay button and a payee image) into an object with public fields. Callers either
 * inflate the layout through one of the two inflate methods or wrap an existing view with bind,
 * which finds each child by id in a fixed order. When a child is not found, bind builds a message
 * from a decoded prefix and the missing view's resource name and throws NullPointerException. Each
 * method also advances static counters modulo 128, which are shared by all instances and by the
 * decoding helper.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import decoder.MethodLookup;

public final class ItemWidgetPayAnyoneLsBinding implements ViewBinding {
  private static final byte[] decodeTable = {};
  private static final int decodeKey = 158;
  // Counter state shared by the methods below.
  private static int stateSlotA = 0;
  /**
   * stateSlotA and stateSlotB are read and written only by decryptInto. Each update takes a sum
   * modulo 128, so after the first update they stay in 0..127.
   */
  private static int stateSlotB = 1;
  /**
   * slotIndex and nextSlot are updated by getRoot, both inflate methods and bind. None of those
   * methods uses them to choose what it returns, except the branch test in bind.
   */
  private static int slotIndex = 0;
  private static int nextSlot = 1;
  /**
   * keyMask, saltValue and keyChar are each XORed with the same long constant when decryptInto
   * computes every output character.
   */
  private static long keyMask = 4970463725918451325L;
  private static int saltValue = -1873447299;
  private static char keyChar = '\u708b';

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameInitials;

  @NonNull
  public final TextView number;

  @NonNull
  public final MaterialButton pay;

  @NonNull
  public final ShapeableImageView payeeImageView;

  /**
   * Only bind calls this constructor, and it passes the same root card as both rootView and
   * cardView.
   */
  private ItemWidgetPayAnyoneLsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bankName, @NonNull MaterialCardView cardView, @NonNull TextView name,
      @NonNull TextView nameInitials, @NonNull TextView number, @NonNull MaterialButton pay,
      @NonNull ShapeableImageView payeeImageView) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.cardView = cardView;
    this.name = name;
    this.nameInitials = nameInitials;
    this.number = number;
    this.pay = pay;
    this.payeeImageView = payeeImageView;
  }

  @Override
  @NonNull
  public final MaterialCardView getRoot() {
    // The counter steps do not affect the result. For example, with nextSlot 100, slotIndex
    // becomes 159 % 128 = 31 and nextSlot becomes 46.
    int n1 = nextSlot + 59;
    int n2 = slotIndex = n1 % 128;
    MaterialCardView rootView = this.rootView;
    int n4 = n2 + 15;
    nextSlot = n4 % 128;
    return rootView;
  }

  @NonNull
  public static ItemWidgetPayAnyoneLsBinding inflate(
      @NonNull LayoutInflater inflater) {
    int n1 = slotIndex + 45;
    nextSlot = n1 % 128;
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // to any view.
    ItemWidgetPayAnyoneLsBinding binding = inflate(inflater, null, false);
    int n3 = slotIndex + 71;
    nextSlot = n3 % 128;
    return binding;
  }

  @NonNull
  public static ItemWidgetPayAnyoneLsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int n1 = nextSlot + 103;
    slotIndex = n1 % 128;
    // Inflation never attaches to the parent. Attaching is done by the addView call below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_pay_anyone_ls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemWidgetPayAnyoneLsBinding binding = bind(root);
    int n2 = slotIndex + 37;
    nextSlot = n2 % 128;
    return binding;
  }

  @NonNull
  public static ItemWidgetPayAnyoneLsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the failure path reports the first
    // child that was not found. The lookups run in this order: bank_name, name, name_initials,
    // number, pay, payee_image_view.
    int id = R.id.bank_name;
    TextView bankName = (TextView) ViewBindings.findChildViewById(rootView, R.id.bank_name);
    if (bankName != null) {
      int n1 = nextSlot + 113;
      slotIndex = n1 % 128;
      // The root view itself must be a MaterialCardView. It is cast here and used for both the
      // root and cardView fields.
      MaterialCardView cardView = (MaterialCardView) rootView;
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
      if (name != null) {
        id = R.id.name_initials;
        TextView nameInitials = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_initials);
        if (nameInitials != null) {
          id = R.id.number;
          TextView number = (TextView) ViewBindings.findChildViewById(rootView, R.id.number);
          if (number != null) {
            int n3 = slotIndex + 97;
            nextSlot = n3 % 128;
            if (n3 % 2 == 0) {
              MaterialButton pay = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.pay);
              throw null;
            }
            MaterialButton pay = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.pay);
            if (pay != null) {
              id = R.id.payee_image_view;
              ShapeableImageView payeeImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
                  R.id.payee_image_view);
              if (payeeImageView != null) {
                ItemWidgetPayAnyoneLsBinding __result = new ItemWidgetPayAnyoneLsBinding(
                    cardView, bankName,
                    cardView, name,
                    nameInitials, number,
                    pay, payeeImageView);
                int n4 = nextSlot + 107;
                slotIndex = n4 % 128;
                return __result;
              }
            } else {
              // For pay, id is set only after the lookup fails, because until here it still holds
              // R.id.number.
              id = R.id.pay;
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry name, and that name is appended to the
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    char[] strArray = {};
    char[] originalArray = {};
    // keyInit and keyIncr are computed from platform calls and passed, with empty arrays, to
    // decryptInto. The decoded text comes back through result[0] and is interned before use.
    char keyInit = (char) (View.getDefaultSize(0, 0) + 12600);
    int keyIncr = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1680353815;
    char[] state = {};
    Object[] result = new Object[1];
    decryptInto(strArray, originalArray, keyInit, keyIncr, state, result);
    String decodedStr = ((String) result[0]).intern();
    throw new NullPointerException(decodedStr.concat(missingId));
  }

  // Decodes originalArray with the help of reflectively resolved methods; the text lands in result[0].
  private static void decryptInto(char[] strArray, char[] originalArray,
      char keyInit, int keyIncr, char[] state, Object[] result) {
    // Copies the key and state arrays so that the callers' arrays are left unchanged. For each
    // input character, it resolves four helper methods through MethodLookup, invokes them
    // reflectively around a shared CharIntHolder, and XORs the updated key character with the
    // input character. Any Throwable leaves through rethrow as an unchecked throw.
    try {
      CharIntHolder holder = new CharIntHolder();
      int keyLength = strArray.length;
      char[] keyArray = new char[keyLength];
      int stateLength = state.length;
      char[] stateArray = new char[stateLength];
      System.arraycopy(strArray, 0, keyArray, 0, keyLength);
      System.arraycopy(state, 0, stateArray, 0, stateLength);
      // These writes require strArray to have at least one element and state to have at least
      // three. Otherwise ArrayIndexOutOfBoundsException reaches the outer catch.
      keyArray[0] ^= keyInit;
      stateArray[2] += (char) keyIncr;
      int resultLength = originalArray.length;
      char[] resultArray = new char[resultLength];
      holder.position = 0;
      while (holder.position < resultLength) {
        int n1 = stateSlotB + 31;
        stateSlotA = n1 % 128;
        int i1;
        try {
          Object[] objArr1 = {holder};
          // Each helper is first fetched from a cache by an integer key. On a miss, lookupMethod
          // receives values derived from platform calls plus a name from decodeStringData. This
          // helper's Integer result becomes i1, the index into stateArray.
          Object methodObj1 = MethodLookup.cachedMethod(-616750766);
          if (methodObj1 == null) {
            int a1 = 362 - View.getDefaultSize(0, 0);
            int a2 = TextUtils.getOffsetBefore("", 0) + 6;
            char a3 = (char) (Drawable.resolveOpacity(0, 0) + 48927);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            methodObj1 = MethodLookup.lookupMethod(a1, a2, a3, 1699824844, false,
                decodeStringData(b, b1, (byte) b1), new Class[] {Object.class});
          }
          i1 = (Integer) ((Method) methodObj1).invoke(null, objArr1);
        } catch (Throwable e) {
          // Reflection wraps a helper's exception in InvocationTargetException. Rethrowing the
          // cause passes on the helper's own exception instead of the wrapper.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int i2;
        try {
          Object[] objArr2 = {holder};
          // The second helper, resolved the same way but with an empty name string, yields i2. i2
          // indexes both keyArray and stateArray below.
          Object methodObj2 = MethodLookup.cachedMethod(-2127209001);
          if (methodObj2 == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            methodObj2 = MethodLookup.lookupMethod(
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 59,
                7 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 43249), 1062811721, false,
                "", new Class[] {Object.class});
          }
          i2 = (Integer) ((Method) methodObj2).invoke(null, objArr2);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The key character is chosen by position % 4, so position 5 uses keyArray[1]. It is
        // multiplied by 32718 and passed with the holder and c1. The helper's return value is
        // ignored, so it can act only through the holder.
        int mixed1 = keyArray[holder.position % 4] * 32718;
        char c1 = stateArray[i1];
        try {
          Object[] objArr3 = new Object[3];
          objArr3[2] = (int) c1;
          objArr3[1] = mixed1;
          objArr3[0] = holder;
          Object methodObj3 = MethodLookup.cachedMethod(1900689338);
          if (methodObj3 == null) {
            int a1 = Color.argb(0, 0, 0, 0) + 374;
            int a2 = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char a3 = (char) (58977 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            byte b = (byte) 0;
            methodObj3 = MethodLookup.lookupMethod(a1, a2, a3, -819572188, false,
                decodeStringData(b, (byte) (b | 0xe), b),
                new Class[] {Object.class, int.class, int.class});
          }
          ((Method) methodObj3).invoke(null, objArr3);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The fourth helper takes the scaled key character at i2 and the state character at i1,
        // and returns a Character that overwrites stateArray[i2].
        int mixed2 = keyArray[i2] * 32718;
        char c2 = stateArray[i1];
        char c3;
        try {
          Object[] objArr4 = new Object[2];
          objArr4[1] = (int) c2;
          objArr4[0] = mixed2;
          Object methodObj4 = MethodLookup.cachedMethod(622277679);
          if (methodObj4 == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            int a1 = 449 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int a2 = 6 - View.resolveSize(0, 0);
            char a3 = (char) (Color.alpha(0) + 59491);
            byte b = (byte) 0;
            methodObj4 = MethodLookup.lookupMethod(a1, a2, a3, -1686416975, false,
                decodeStringData(b, (byte) decodeTable[3], b),
                new Class[] {int.class, int.class});
          }
          c3 = (Character) ((Method) methodObj4).invoke(null, objArr4);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        stateArray[i2] = c3;
        // The key slot at i2 is replaced by holder.lastChar before the output XOR, so each output
        // character depends on what the holder carries after the third call.
        keyArray[i2] = holder.lastChar;
        int position = holder.position;
        char c4 = originalArray[holder.position];
        // Each output character is the XOR of the updated key character, the input character and
        // the three static fields, each masked with the same long constant, truncated through int
        // to char.
        resultArray[position] = (char) (int) (keyArray[i2] ^ c4
            ^ (keyMask ^ 0x44faa26c9055767dL) ^ (int) (saltValue ^ 0x44faa26c9055767dL)
            ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
        holder.position++;
        int n3 = stateSlotA + 125;
        stateSlotB = n3 % 128;
      }
      // The decoded text is returned through result[0], not as a return value.
      String retVal = new String(resultArray);
      int n5 = stateSlotA + 33;
      stateSlotB = n5 % 128;
      if (n5 % 2 == 0) {
        throw null;
      }
      result[0] = retVal;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Builds count * 3 + 1 bytes. The first byte is 122 - multiplier * 4, and each later byte adds
   * the next delta from decodeTable, starting at index 4 - offset * 3. For example, count 1 gives
   * 4 bytes from 3 deltas. A null table instead starts the running value at pos + end. The
   * String(byte[], int) constructor with high byte 0 maps each byte to one char.
   */
  private static String decodeStringData(short offset, byte multiplier, int count) {
    byte[] xorKey = decodeTable;
    int end = count * 3;
    int pos = 3 - offset * 3;
    int current = 122 - multiplier * 4;
    byte[] buffer = new byte[end + 1];
    int idx = 0;
    if (xorKey == null) {
      current = pos + end;
    }
    while (true) {
      pos++;
      buffer[idx] = (byte) current;
      int next = idx + 1;
      if (idx == end) {
        return new String(buffer, 0);
      }
      byte delta = xorKey[pos];
      idx = next;
      current += delta;
    }
  }

  /**
   * The unchecked generic cast lets checked Throwables escape without a throws clause. The method
   * never returns, and its declared RuntimeException type lets callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
