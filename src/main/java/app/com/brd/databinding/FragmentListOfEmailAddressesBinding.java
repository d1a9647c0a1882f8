/*
 * Binds the views of the fragment_list_of_email_addresses layout. inflate inflates that layout and
 * passes its root to bind, which finds the compAdd and recyclerView children by id and wraps them,
 * with the root RelativeLayout, in a new instance. When a child is missing, bind throws a
 * NullPointerException whose message joins a string from decryptChars with the resource name of
 * the missing id. decryptChars resolves its helper methods through MethodLookup, and decodeString
 * builds some of the lookup names. The public methods also step shared static counters, and the
 * parity of those counters picks between branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentListOfEmailAddressesBinding implements ViewBinding {
  /**
   * decodeString reads this array: every byte after the first is subtracted from a running value.
   */
  private static final byte[] encodedData = {};
  private static final int keyOffset = 0;
  // Counters driving the opaque branch checks below.
  private static int offset = 0;
  /**
   * position and offset are stepped only inside decryptChars, and the mod 128 keeps each in 0 to
   * 127.
   */
  private static int position = 1;
  /**
   * bind, both inflate methods and getRoot step these two counters, each reduced mod 128.
   */
  private static int randomValue = 1;
  private static int remaining;
  // Key material for decryptChars.
  private static long value;
  private static int valueInt;
  private static char velue;
  /**
   * Nested binding for the compAdd child, built by ComponentAddDataBinding.bind during bind.
   */
  @NonNull
  public final ComponentAddDataBinding compAdd;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind casts the given view to RelativeLayout, so the layout root must be one; getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  static {
    // Set once at class load, before decryptChars can read them.
    value = 4970463725918451325L;
    valueInt = -1873447299;
    velue = 64124;
  }

  /**
   * Private, so instances come only from bind, after both children were found non-null.
   */
  private FragmentListOfEmailAddressesBinding(@NonNull RelativeLayout relativeLayout, @NonNull ComponentAddDataBinding b, @NonNull RecyclerView rv) {
    this.rootView = relativeLayout;
    this.compAdd = b;
    this.recyclerView = rv;
  }

  @NonNull
  public static FragmentListOfEmailAddressesBinding bind(@NonNull View view) {
    // i2 holds the id reported on failure: it starts as compAdd and becomes recyclerView only once
    // compAdd was found.
    int i2 = R.id.compAdd;
    View findChildViewById = ViewBindings.findChildViewById(view, R.id.compAdd);
    if (findChildViewById != null) {
      // If randomValue is still its initial 1, i3 is 78, so remaining becomes 78 and the even sum
      // selects the second branch.
      int i3 = randomValue + 77;
      remaining = i3 % 128;
      // A break out of this labelled block means recyclerView was absent; reaching the return
      // means both views exist.
      missing: {
        ComponentAddDataBinding bind;
        RecyclerView recyclerView2;
        if (i3 % 2 != 0) {
          bind = ComponentAddDataBinding.bind(findChildViewById);
          recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
          int i4 = 28 / 0;
          if (recyclerView2 == null) {
            break missing;
          }
        } else {
          bind = ComponentAddDataBinding.bind(findChildViewById);
          recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
          if (recyclerView2 == null) {
            break missing;
          }
        }
        return new FragmentListOfEmailAddressesBinding((RelativeLayout) view, bind, recyclerView2);
      }
      int i4 = randomValue + 93;
      remaining = i4 % 128;
      i2 = R.id.recyclerView;
    }
    // Reached when either child is missing; getResourceName turns the id in i2 into its full
    // resource name for the message.
    String resourceName = view.getResources().getResourceName(i2);
    Object[] objArr = new Object[1];
    // The message prefix comes back from decryptChars through the one-element out array.
    decryptChars(new char[0], new char[0], (char) (-16719764 - Color.rgb(0, 0, 0)), -484462859 + (android.os.Process.myPid() >> 22), new char[0], objArr);
    StringBuilder sb = new StringBuilder();
    sb.append(((String) objArr[0]).intern());
    sb.append(resourceName);
    throw new NullPointerException(sb.toString());
  }

  // Decodes an obfuscated message into out[0], resolving its helper methods reflectively.
  private static void decryptChars(char[] keySeed, char[] encrypted, char key1, int key2, char[] key3, Object[] out) {
    try {
      // intRef carries the loop index in element and a char in value, and the reflectively invoked
      // helpers read and update both.
      CharIntHolder intRef = new CharIntHolder();
      int length = keySeed.length;
      char[] cArr = new char[length];
      int length2 = key3.length;
      char[] cArr2 = new char[length2];
      // Working on copies leaves the caller's arrays unchanged when key1 and key2 alter the first
      // and third entries.
      System.arraycopy(keySeed, 0, cArr, 0, length);
      System.arraycopy(key3, 0, cArr2, 0, length2);
      cArr[0] ^= key1;
      cArr2[2] += (char) key2;
      int length3 = encrypted.length;
      char[] cArr3 = new char[length3];
      intRef.element = 0;
      while (intRef.element < length3) {
        int i5 = offset + 97;
        position = i5 % 128;
        try {
          // Each helper Method is taken from MethodLookup's cache by an integer key or, if absent,
          // looked up with that key and its parameter types.
          Object cached = MethodLookup.getCached(-616750766);
          if (cached == null) {
            cached = MethodLookup.lookup(362 - Drawable.resolveOpacity(0, 0), ((byte) KeyEvent.getModifierMetaStateMask()) + 7, (char) (TextUtils.indexOf("", '0') + 48928), 1699824844, false, decodeString((byte) keyOffset, (byte) (keyOffset - 1), (byte) keyOffset), new Class[]{Object.class});
          }
          // peekInt indexes cArr2, while intValue indexes both cArr and cArr2 below.
          int peekInt = (Integer) ((Method) cached).invoke(null, new Object[]{intRef});
          Object cached2 = MethodLookup.getCached(-2127209001);
          if (cached2 == null) {
            cached2 = MethodLookup.lookup(59 - ((byte) KeyEvent.getModifierMetaStateMask()), 6 - View.MeasureSpec.getSize(0), (char) (43249 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 1062811721, false, "", new Class[]{Object.class});
          }
          int intValue = (Integer) ((Method) cached2).invoke(null, new Object[]{intRef});
          int scaled = cArr[intRef.element % 4] * 32718;
          char c = cArr2[peekInt];
          Object cached3 = MethodLookup.getCached(1900689338);
          if (cached3 == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            cached3 = MethodLookup.lookup(((byte) KeyEvent.getModifierMetaStateMask()) + 375, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5, (char) (58976 - (android.os.Process.myTid() >> 22)), -819572188, false, decodeString((byte) keyOffset, (byte) (keyOffset - 1), (byte) ((byte) (keyOffset - 1) & 14)), new Class[]{Object.class, Integer.TYPE, Integer.TYPE});
          }
          ((Method) cached3).invoke(null, new Object[]{intRef, scaled, (int) c});
          int scaled2 = cArr[intValue] * 32718;
          char c2 = cArr2[peekInt];
          Object cached4 = MethodLookup.getCached(622277679);
          if (cached4 == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            float pointLength = PointF.length(0.0f, 0.0f);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            cached4 = MethodLookup.lookup((complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 448, (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1) + 6, (char) (59492 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), -1686416975, false, decodeString((byte) keyOffset, (byte) (keyOffset - 1), (byte) ((byte) (keyOffset - 1) & 13)), new Class[]{Integer.TYPE, Integer.TYPE});
          }
          char charValue = (Character) ((Method) cached4).invoke(null, new Object[]{scaled2, (int) c2});
          // Writing back the fourth helper's char and intRef.value updates the key state that
          // later iterations read.
          cArr2[intValue] = charValue;
          cArr[intValue] = intRef.value;
          // Each output char is the input char XORed with the freshly stored cArr entry and the
          // three static keys, each key first XORed with the same 64-bit constant and narrowed.
          cArr3[intRef.element] = (char) (int) (encrypted[intRef.element] ^ cArr[intValue] ^ (value ^ 0x44faa26c9055767dL) ^ (int) (valueInt ^ 0x44faa26c9055767dL) ^ (char) (int) (velue ^ 0x44faa26c9055767dL));
          intRef.element++;
        } catch (Throwable e) {
          // Unwrap reflective invocation failures.
          Throwable cause = e.getCause();
          // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
          // rethrown when present.
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // out[0] is set only after every char is decoded, so a failure leaves it unset.
      String s = new String(cArr3);
      int i7 = position + 3;
      offset = i7 % 128;
      out[0] = s;
    } catch (Throwable thrown) {
      // sneakyThrow rethrows the original throwable as is; the throw keyword only tells the
      // compiler that control ends here.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a lookup name from encodedData.
  private static String decodeString(short s, int i, int i2) {
    // The output has s*4+1 bytes: the first is 122 - i2*4, and each later one subtracts the next
    // entry of encodedData starting at index i+5; for s = 1 and i = -1 that means five bytes, with
    // entries 4 to 7 subtracted in turn.
    int i3 = i + 4;
    int i4 = 122 - (i2 * 4);
    int i5 = s * 4;
    byte[] bArr = new byte[(i5 + 1)];
    byte[] bArr2 = encodedData;
    int i6 = 0;
    // A null source lowers the starting value by s*4.
    if (bArr2 == null) {
      i4 += -i5;
    }
    while (true) {
      bArr[i6] = (byte) i4;
      int i7 = i3 + 1;
      if (i6 != i5) {
        i6++;
        i4 += -bArr2[i7];
        i3 = i7;
      } else {
        // This constructor uses 0 as every char's high byte, so each byte becomes one char in 0 to
        // 255.
        return new String(bArr, 0);
      }
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast unchecked, so any throwable escapes undeclared; the RuntimeException
    // return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  @NonNull
  public static FragmentListOfEmailAddressesBinding inflate(@NonNull LayoutInflater layoutInflater) {
    int i2 = remaining + 77;
    randomValue = i2 % 128;
    // Passes no parent and no attach, so the returned root has no parent.
    FragmentListOfEmailAddressesBinding binding = inflate(layoutInflater, (ViewGroup) null, false);
    int i4 = randomValue + 101;
    remaining = i4 % 128;
    if (i4 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentListOfEmailAddressesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    int i2 = remaining + 53;
    randomValue = i2 % 128;
    // Inflation always uses attachToRoot false; with z true the view is added to viewGroup
    // afterwards, so viewGroup must then be non-null.
    View inflate = layoutInflater.inflate(R.layout.fragment_list_of_email_addresses, viewGroup, false);
    if (z) {
      int i4 = remaining + 79;
      randomValue = i4 % 128;
      if (i4 % 2 == 0) {
        viewGroup.addView(inflate);
        int i5 = 9 / 0;
      } else {
        viewGroup.addView(inflate);
      }
    }
    // Attaching happens before bind, so a missing child throws after the view was already added to
    // viewGroup.
    return bind(inflate);
  }

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    // The counter steps do not affect the returned view.
    int i2 = randomValue + 39;
    remaining = i2 % 128;
    RelativeLayout relativeLayout = this.rootView;
    int i4 = remaining + 109;
    randomValue = i4 % 128;
    return relativeLayout;
  }
}
