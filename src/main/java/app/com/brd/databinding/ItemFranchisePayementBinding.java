/*
 * Binds the views of the item_franchise_payement layout. inflate turns the layout into a view tree
 * and can add it to a parent. bind looks up the card, account number, circle and title children by
 * id and holds them, with the root ConstraintLayout, in final fields. When a child is absent, bind
 * builds a message from text produced by decodeString plus the missing view's resource name, and
 * throws NullPointerException. decodeString transforms characters through methods that
 * MethodLookup resolves and caches by numeric key, while the static counters are rewritten modulo
 * 128 by most methods.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class ItemFranchisePayementBinding implements ViewBinding {
  // Counters updated throughout; the branches they steer always take the same path.
  private static int sequenceA = 0;

  private static int sequenceB = 1;

  private static int frameIndex = 0;

  private static int stackIndex = 1;

  private static final int magicKey = 174;

  private static final byte[] encodedBytes = new byte[]{};

  private static long seed = 2745155487787310963L;

  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's root must be one.
   */
  private final ConstraintLayout rootView;

  public final CardView20r card;

  public final TextView tvAccountNo;

  public final TextView tvCircle;

  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ItemFranchisePayementBinding(ConstraintLayout rootView, CardView20r card,
      TextView tvAccountNo, TextView tvCircle, TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.tvAccountNo = tvAccountNo;
    this.tvCircle = tvCircle;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    int i2 = frameIndex + 101;
    stackIndex = i2 % 128;
    ConstraintLayout constraintLayout = getRootLayout();
    int i4 = frameIndex + 121;
    stackIndex = i4 % 128;
    return constraintLayout;
  }

  public ConstraintLayout getRootLayout() {
    int i2 = frameIndex + 79;
    stackIndex = i2 % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int i4 = frameIndex + 21;
    stackIndex = i4 % 128;
    return constraintLayout;
  }

  public static ItemFranchisePayementBinding inflate(LayoutInflater layoutInflater) {
    int i2 = frameIndex + 27;
    stackIndex = i2 % 128;
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return inflate(layoutInflater, null, false);
  }

  public static ItemFranchisePayementBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToParent) {
    int i2 = stackIndex + 19;
    frameIndex = i2 % 128;
    View view;
    if (i2 % 2 != 0) {
      view = layoutInflater.inflate(R.layout.item_franchise_payement, viewGroup, true);
      if (!attachToParent) {
        return bind(view);
      }
    } else {
      // With attachToRoot false the inflater returns the layout's own root, which is what bind
      // expects; attaching to a parent is done below only when attachToParent is true.
      view = layoutInflater.inflate(R.layout.item_franchise_payement, viewGroup, false);
      if (!attachToParent) {
        return bind(view);
      }
    }
    // Reached only when attachToParent is true; viewGroup must then be non-null, or addView
    // throws.
    viewGroup.addView(view);
    int i3 = frameIndex + 45;
    stackIndex = i3 % 128;
    return bind(view);
  }

  public static ItemFranchisePayementBinding bind(View view) {
    int i2 = stackIndex + 91;
    frameIndex = i2 % 128;
    int i3 = i2 % 2;
    // missingId always holds the id about to be looked up, so the error path at the end names the
    // first child that was not found.
    int missingId = R.id.card;
    if (i3 != 0) {
      CardView20r cardView = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
      ((Object) null).hashCode();
      throw null;
    }
    // Lookups run in the order card, tvAccountNo, tvCircle, tvTitle, and the first null ends the
    // chain. For example, if tvCircle is absent, missingId is left as R.id.tvCircle and tvTitle is
    // never searched.
    CardView20r cardView = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
    if (cardView != null) {
      missingId = R.id.tvAccountNo;
      TextView accountNoView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccountNo);
      if (accountNoView != null) {
        missingId = R.id.tvCircle;
        TextView circleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCircle);
        if (circleView != null) {
          int i5 = stackIndex + 107;
          frameIndex = i5 % 128;
          missingId = R.id.tvTitle;
          TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
          if (titleView != null) {
            // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
            return new ItemFranchisePayementBinding((ConstraintLayout) view, cardView, accountNoView, circleView, titleView);
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name of the missing id, which is appended
    // to the decoded message.
    String resourceName = view.getResources().getResourceName(missingId);
    Object[] result = new Object[1];
    // decodeString writes its text into result[0], which is read back on the next line.
    decodeString(-TextUtils.lastIndexOf("", '0'), new char[]{}, result);
    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
  }

  /**
   * Builds a string of length * 2 + 1 characters: each step writes the current value as a byte,
   * then subtracts the next byte of encodedBytes, read from an index that starts just after start
   * + 4.
   */
  private static String decodeText(int length, byte start, short base) {
    int index;
    int value = (base * 2) + 67;
    int position = start + 4;
    byte[] data = encodedBytes;
    int last = length * 2;
    byte[] output = new byte[last + 1];
    if (data == null) {
      index = 0;
      value = position + -value;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      output[index] = (byte) value;
      if (index == last) {
        // The two-argument String constructor uses 0 as the high byte, so each output byte becomes
        // the char with the same low eight bits.
        return new String(output, 0);
      }
      index++;
      value += -data[position];
    }
  }

  // Decodes the given characters and stores the resulting string in result[0].
  private static void decodeString(int count, char[] input, Object[] result) {
    try {
      CharPermuter charPermuter = new CharPermuter();
      // The first four characters of the permuted array act as a key: the loop starts at position
      // 4, and each later character is XORed with permute[position % 4] before it is passed to the
      // resolved method with its offset from 4 and the seed.
      char[] permute = CharPermuter.permute(seed ^ 0xda446ec43d8e9a58L, input, count);
      charPermuter.position = 4;
      while (charPermuter.position < permute.length) {
        int i2 = sequenceB + 41;
        sequenceA = i2 % 128;
        charPermuter.offset = charPermuter.position - 4;
        int index = charPermuter.position;
        long mixed = permute[charPermuter.position] ^ permute[charPermuter.position % 4];
        long offset = charPermuter.offset;
        long currentSeed = seed;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = currentSeed;
          args[1] = offset;
          args[0] = mixed;
          // createMethod runs only when getCachedMethod returns null for this key, so its
          // arguments are evaluated only on a cache miss.
          Object method = MethodLookup.getCachedMethod(-212998403);
          if (method == null) {
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            method = MethodLookup.createMethod(KeyEvent.normalizeMetaState(0) + 106,
                View.getDefaultSize(0, 0) + 6, (char) (53833 - AndroidCharacter.getMirror('0')),
                1294041955, false, decodeText(zero, minusOne, (byte) (minusOne + 1)),
                new Class[]{long.class, long.class, long.class});
          }
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          // Reflection wraps failures in InvocationTargetException; rethrowing the cause lets
          // callers see the underlying exception.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // The character is replaced in place. Key reads use position % 4, which stays below 4, so
        // they never see a replaced slot.
        permute[index] = decoded;
        try {
          // Nothing else in the loop changes charPermuter.position, so this call must advance it
          // for the loop to end.
          Object[] args = {charPermuter, charPermuter};
          Object method = MethodLookup.getCachedMethod(1863778244);
          if (method == null) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            method = MethodLookup.createMethod(TextUtils.indexOf("", "", 0) + 60,
                7 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) (Color.green(0) + 43249), -780494246, false, "",
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        int i4 = sequenceA + 93;
        sequenceB = i4 % 128;
      }
      // Skips the four key characters, so the result has permute.length - 4 characters.
      String decodedString = new String(permute, 4, permute.length - 4);
      int i6 = sequenceA + 99;
      sequenceB = i6 % 128;
      result[0] = decodedString;
    } catch (Throwable th) {
      // rethrow lets checked throwables escape without a throws clause.
      throw rethrow(th);
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
    // RuntimeException return type lets callers write throw rethrow(th).
    throw (T) thrown;
  }
}
