/*
 * Wraps the inflated remittance list item layout so its child views are reachable as typed fields.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order, wraps the
 * included date view in its own binding and passes everything to the private constructor. When a
 * child is missing, bind builds a message through decrypt and throws a NullPointerException that
 * names the missing view's resource. decrypt resolves its per-character helpers through
 * MethodLookup and shares the static counters and key fields with the rest of the class.
 */
package app.com.brd.databinding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ItemRemittancesBinding implements ViewBinding {
  /**
   * Byte source that decodeString reads from when it is asked for a name longer than one byte.
   */
  private static final byte[] decodeTable = {};
  private static final int seedValue = 137;
  /**
   * decrypt advances these two counters into each other: decryptCounterNext is set in each loop
   * pass and decryptCounter once after the loop.
   */
  private static int decryptCounter = 0;
  private static int decryptCounterNext = 1;
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * The three key fields are each XORed with the same 64-bit mask when an output character is
   * formed in decrypt.
   */
  private static long xorKeyLong = 4970463725918451325L;
  private static int xorKeyInt = 170715102;
  private static char xorKeyChar = '\u767d';

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Nested binding for the included date layout rather than a raw View, so callers get its typed
   * children directly.
   */
  @NonNull
  public final ItemDateViewBinding dateView;

  @NonNull
  public final CardView28r item;

  @NonNull
  public final TextView lblRequestNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView requestNumber;

  @NonNull
  public final MaterialButton status;

  /**
   * Only reachable through bind, which guarantees every argument was found before construction.
   */
  private ItemRemittancesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull ItemDateViewBinding dateView, @NonNull CardView28r item,
      @NonNull TextView lblRequestNumber, @NonNull TextView name, @NonNull TextView requestNumber,
      @NonNull MaterialButton status) {
    this.rootView = rootView;
    this.amount = amount;
    this.dateView = dateView;
    this.item = item;
    this.lblRequestNumber = lblRequestNumber;
    this.name = name;
    this.requestNumber = requestNumber;
    this.status = status;
  }

  // The stateA/stateB updates throughout this class are counter noise with no effect on the result.
  @Override
  @NonNull
  public View getRoot() {
    int i2 = stateA + 63;
    stateB = i2 % 128;
    // Delegates to getRootLayout, so both accessors return the same stored ConstraintLayout
    // instance.
    ConstraintLayout constraintLayout = getRootLayout();
    int i4 = stateA + 53;
    stateB = i4 % 128;
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    int i2 = stateA;
    int i3 = i2 + 49;
    stateB = i3 % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int i5 = i2 + 103;
    stateB = i5 % 128;
    return constraintLayout;
  }

  @NonNull
  public static ItemRemittancesBinding inflate(@NonNull LayoutInflater inflater) {
    int i2 = stateA + 29;
    stateB = i2 % 128;
    ItemRemittancesBinding inflate = inflate(inflater, (ViewGroup) null, false);
    int i4 = stateB;
    int i5 = i4 + 59;
    stateA = i5 % 128;
    return inflate;
  }

  @NonNull
  public static ItemRemittancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i2 = stateB + 21;
    stateA = i2 % 128;
    // Passing the parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view; adding is done explicitly below.
    View root = inflater.inflate(R.layout.item_remittances, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
      int i4 = stateB + 73;
      stateA = i4 % 128;
    }
    ItemRemittancesBinding bind = bind(root);
    int i6 = stateB + 61;
    stateA = i6 % 128;
    return bind;
  }

  @NonNull
  public static ItemRemittancesBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the failure path reports the first
    // missing child; for example, if amount is found but date_view is not, id is R.id.date_view
    // when control reaches the error message.
    int id = R.id.amount;
    TextView amount = ViewBindings.findChildViewById(rootView, R.id.amount);
    if (amount != null) {
      id = R.id.date_view;
      View dateView = ViewBindings.findChildViewById(rootView, R.id.date_view);
      if (dateView != null) {
        int i2 = stateB + 51;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
          ItemDateViewBinding.bind(dateView);
          CardView28r item = ViewBindings.findChildViewById(rootView, R.id.item);
          throw null;
        }
        // The included layout is bound here, before item is looked up, so its own missing-child
        // failure is reported ahead of any later child of this layout.
        ItemDateViewBinding dateViewBinding = ItemDateViewBinding.bind(dateView);
        CardView28r item = ViewBindings.findChildViewById(rootView, R.id.item);
        if (item != null) {
          id = R.id.lbl_request_number;
          TextView lblRequestNumber = ViewBindings.findChildViewById(rootView, R.id.lbl_request_number);
          if (lblRequestNumber != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
            if (name != null) {
              int i4 = stateB + 75;
              stateA = i4 % 128;
              int i5 = i4 % 2;
              id = R.id.request_number;
              if (i5 != 0) {
                TextView requestNumber = ViewBindings.findChildViewById(rootView, R.id.request_number);
                throw null;
              }
              TextView requestNumber = ViewBindings.findChildViewById(rootView, R.id.request_number);
              if (requestNumber != null) {
                int i6 = stateB + 35;
                stateA = i6 % 128;
                int i7 = i6 % 2;
                id = R.id.status;
                if (i7 != 0) {
                  MaterialButton status = ViewBindings.findChildViewById(rootView, R.id.status);
                  ((Object) null).hashCode();
                  throw null;
                }
                MaterialButton status = ViewBindings.findChildViewById(rootView, R.id.status);
                if (status != null) {
                  // The root must be a ConstraintLayout; any other view type makes this cast throw
                  // ClassCastException.
                  ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                  ItemRemittancesBinding itemRemittancesBinding = new ItemRemittancesBinding(rootView2, amount, dateViewBinding, item, lblRequestNumber, name, requestNumber, status);
                  int i8 = stateB + 105;
                  stateA = i8 % 128;
                  return itemRemittancesBinding;
                }
              }
            }
          }
        } else {
          // The item lookup does not set id beforehand, so it is set here; without it a missing
          // item would be reported as date_view.
          id = R.id.item;
        }
      }
    }
    // getResourceName gives the full package:type/entry form of the missing child's id.
    String resourceName = rootView.getResources().getResourceName(id);
    Object[] args = new Object[1];
    // decrypt writes its decoded String into args[0]; the key mask and table offset are computed
    // from framework constants at call time.
    decrypt(new char[]{}, new char[]{}, (char) (59314 - (ViewConfiguration.getTapTimeout() >> 16)), -804817041 + KeyEvent.getDeadChar(0, 0), new char[]{}, args);
    String str = (String) args[0];
    // The decoded text is interned and becomes the prefix of the exception message, with the
    // resource name appended.
    throw new NullPointerException(str.intern().concat(resourceName));
  }

  // Decodes the obfuscated input into out[0]; the per-character steps run through reflectively resolved helpers.
  private static void decrypt(char[] key, char[] input, char keyMask, int tableOffset, char[] table, Object[] out) {
    // Every Throwable from the body, checked ones included, is rethrown through rethrowUnchecked,
    // so the method declares no exceptions.
    try {
      CharIntHolder charIntHolder = new CharIntHolder();
      // Working copies are made because the loop overwrites key and table entries; the caller's
      // arrays stay unchanged.
      char[] keyCopy = new char[key.length];
      char[] tableCopy = new char[table.length];
      System.arraycopy(key, 0, keyCopy, 0, key.length);
      System.arraycopy(table, 0, tableCopy, 0, table.length);
      keyCopy[0] = (char) (keyCopy[0] ^ keyMask);
      tableCopy[2] = (char) (tableCopy[2] + tableOffset);
      char[] output = new char[input.length];
      // The holder carries the loop cursor to the reflective helpers; its value field is read back
      // as the new key character further down.
      charIntHolder.index = 0;
      while (charIntHolder.index < input.length) {
        int counter = decryptCounter + 105;
        decryptCounterNext = counter % 128;
        int firstIndex;
        int secondIndex;
        try {
          Object[] holderArgs = {charIntHolder};
          // A cached Method is used when present; otherwise MethodLookup.resolve builds it from
          // the numeric arguments, a name from decodeString and the parameter types.
          Object firstMethod = MethodLookup.getCached(-616750766);
          if (firstMethod == null) {
            int lookupA = TextUtils.indexOf("", '0', 0, 0) + 363;
            int lookupB = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
            char lookupChar = (char) (TextUtils.getOffsetBefore("", 0) + 48927);
            byte b = (byte) 0;
            byte b2 = b;
            firstMethod = MethodLookup.resolve(lookupA, lookupB, lookupChar, 1699824844, false, decodeString(b, b2, (byte) (b2 | 0xe)),
                new Class[]{Object.class});
          }
          // The first helper's result indexes the table copy; the second one's indexes both the
          // key and the table copy.
          firstIndex = (Integer) ((Method) firstMethod).invoke(null, holderArgs);
          Object[] holderArgs2 = {charIntHolder};
          Object secondMethod = MethodLookup.getCached(-2127209001);
          if (secondMethod == null) {
            secondMethod = MethodLookup.resolve((android.os.Process.myPid() >> 22) + 60,
                6 - View.resolveSizeAndState(0, 0, 0),
                (char) (43249 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 1062811721, false,
                "", new Class[]{Object.class});
          }
          secondIndex = (Integer) ((Method) secondMethod).invoke(null, holderArgs2);
        } catch (Throwable th) {
          // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
          // rethrown to surface the helper's own exception.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // The key character is picked by cursor modulo 4, so key positions repeat every four
        // output characters.
        int product = keyCopy[charIntHolder.index % 4] * 32718;
        char tableChar = tableCopy[firstIndex];
        try {
          Object[] stepArgs = new Object[3];
          stepArgs[2] = (int) tableChar;
          stepArgs[1] = product;
          stepArgs[0] = charIntHolder;
          Object stepMethod = MethodLookup.getCached(1900689338);
          if (stepMethod == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int lookupA = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 373;
            int lookupB = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char lookupChar = (char) (58976 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            byte b = (byte) 0;
            byte b2 = b;
            stepMethod = MethodLookup.resolve(lookupA, lookupB, lookupChar, -819572188, false, decodeString(b, b2, (byte) b2),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) stepMethod).invoke(null, stepArgs);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        int product2 = keyCopy[secondIndex] * 32718;
        char tableChar2 = tableCopy[firstIndex];
        char charValue;
        try {
          Object[] charArgs = new Object[2];
          charArgs[1] = (int) tableChar2;
          charArgs[0] = product2;
          Object charMethod = MethodLookup.getCached(622277679);
          if (charMethod == null) {
            int lookupA = (ViewConfiguration.getPressedStateDuration() >> 16) + 448;
            int lookupB = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            char lookupChar = (char) (59491 - TextUtils.indexOf("", "", 0));
            byte b = (byte) 0;
            byte b2 = b;
            charMethod = MethodLookup.resolve(lookupA, lookupB, lookupChar, -1686416975, false, decodeString(b, b2, (byte) (b2 + 1)),
                new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // The helper's character replaces a table entry and the holder's value replaces a key
        // entry, so later characters depend on earlier ones.
        tableCopy[secondIndex] = charValue;
        keyCopy[secondIndex] = charIntHolder.value;
        // XORing with the long term widens the expression to long; the outer cast to char keeps
        // only the low 16 bits.
        output[charIntHolder.index] = (char) (int) (input[charIntHolder.index] ^ keyCopy[secondIndex]
            ^ (xorKeyLong ^ 0x44faa26c9055767dL)
            ^ (int) (xorKeyInt ^ 0x44faa26c9055767dL)
            ^ (char) (int) (xorKeyChar ^ 0x44faa26c9055767dL));
        charIntHolder.index++;
      }
      // The decoded text is returned through out[0] because the method itself is void.
      String result = new String(output);
      int counter = decryptCounterNext + 111;
      decryptCounter = counter % 128;
      out[0] = result;
    } catch (Throwable th2) {
      throw rethrowUnchecked(th2);
    }
  }

  // Builds a short method name from decodeTable for the reflective lookups.
  private static String decodeString(int i, byte b, int i1) {
    // The first output byte is i1 * 4 + 66; for example, i1 = 2 gives 74.
    int value = i1 * 4 + 66;
    int scaled = i * 3;
    byte[] table = decodeTable;
    int position = 3 - b * 4;
    // The result length is 1 - 3i, so i = 0 yields exactly one byte.
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    if (table == null) {
      value = -value + last;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      position++;
      // With i = 0, last is 0, so the loop writes one byte and returns before decodeTable is read.
      if (index == last) {
        // The high-byte constructor with 0 maps each byte to the char with the same low 8 bits.
        return new String(result, 0);
      }
      byte next = table[position];
      index++;
      value = -next + value;
    }
  }

  /**
   * The unchecked cast to T is erased at runtime, so a checked Throwable is thrown without being
   * declared; the RuntimeException return type lets callers write throw rethrowUnchecked(t).
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T) t;
  }
}
