/*
 * Binds the views of the fragment_username_and_password layout to typed fields. The inflate
 * overloads inflate that layout and pass its root to bind, which looks up each child by id and
 * builds the binding. When a child is missing, bind builds its NullPointerException text by
 * running decodeChars over encodedChars. decodeChars resolves its per-character steps through
 * MethodLookup, using decodeString to build each lookup name. The static counters guardA, guardB,
 * stateIndex and stateStep are shared by all methods and rewritten modulo 128 as they run, while
 * encodedChars, encodedData and decodeKey are only read.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentUsernameAndPasswordBinding implements ViewBinding {
  /**
   * Byte table that decodeString reads as running deltas after the first output byte.
   */
  private static final byte[] encodedData = {};
  /**
   * Only its low three bits are used, as the seed byte for one decodeString call in decodeChars.
   */
  private static final int lookupSeed;
  /**
   * stateIndex and stateStep are written and read only inside decodeChars, in its second loop and
   * at its end.
   */
  private static int stateIndex;
  private static int stateStep;
  /**
   * guardA and guardB are shared by getRoot, getRootLayout, both inflate overloads and bind; each
   * method writes one of them from the other, modulo 128.
   */
  private static int guardA;
  private static int guardB;
  /**
   * Source characters for decodeChars, read from offset through offset + length - 1, so that range
   * must lie inside the array.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged to the second reflective step of decodeChars for every character.
   */
  private static long decodeKey;

  /**
   * Returned by getRoot and getRootLayout; bind passes the same ConstraintLayout here and to
   * clRoot.
   */
  private final ConstraintLayout rootView;

  public final CardView28r cardResetPassword;

  public final CardView28r cardResetUserName;

  public final ConstraintLayout clRoot;

  public final MaterialButton recoverUsername;

  public final MaterialButton resetPassword;

  public final TextView tvrecoverusername;

  static {
    lookupSeed = 73;
    stateIndex = 0;
    stateStep = 1;
    guardA = 0;
    guardB = 1;
    encodedChars = new char[]{};
    decodeKey = 4401908627647894331L;
  }

  /**
   * Private so that instances come only from bind, after every child view has been found.
   */
  private FragmentUsernameAndPasswordBinding(ConstraintLayout rootView,
      CardView28r cardResetPassword, CardView28r cardResetUserName,
      ConstraintLayout clRoot, MaterialButton recoverUsername,
      MaterialButton resetPassword, TextView tvrecoverusername) {
    this.rootView = rootView;
    this.cardResetPassword = cardResetPassword;
    this.cardResetUserName = cardResetUserName;
    this.clRoot = clRoot;
    this.recoverUsername = recoverUsername;
    this.resetPassword = resetPassword;
    this.tvrecoverusername = tvrecoverusername;
  }

  @Override
  public View getRoot() {
    // Updates guardB from guardA before delegating to getRootLayout for the root view.
    int step = guardA + 21;
    guardB = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    int step = guardA + 55;
    guardB = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the returned root has no parent until the caller
   * adds it.
   */
  public static FragmentUsernameAndPasswordBinding inflate(LayoutInflater inflater) {
    int step = guardB + 81;
    guardA = step % 128;
    FragmentUsernameAndPasswordBinding binding = inflate(inflater, null, false);
    int next = guardB + 47;
    guardA = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  public static FragmentUsernameAndPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = guardA + 83;
    guardB = step % 128;
    // The attach flag passed here comes from the guard sum's parity, not from attachToParent.
    android.view.View view = step % 2 == 0 ? inflater.inflate(R.layout.fragment_username_and_password, parent, true) : inflater.inflate(R.layout.fragment_username_and_password, parent, false);
    // attachToParent adds the view explicitly, so parent must be non-null whenever it is true.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind throws NullPointerException if the inflated layout lacks any of the bound child ids.
    FragmentUsernameAndPasswordBinding fragmentUsernameAndPasswordBinding = bind(view);
    int next = guardA + 31;
    guardB = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return fragmentUsernameAndPasswordBinding;
  }

  public static FragmentUsernameAndPasswordBinding bind(View rootView) {
    // Tracks the id of the view being looked up, for the error message when one is missing.
    int id = R.id.cardResetPassword;
    // Lookups run in a fixed order and stop at the first missing view, so id names the first child
    // not found.
    CardView28r cardResetPassword = (CardView28r) ViewBindings.findChildViewById(rootView, R.id.cardResetPassword);
    if (cardResetPassword != null) {
      int step = guardA + 57;
      guardB = step % 128;
      id = R.id.cardResetUserName;
      CardView28r cardResetUserName = (CardView28r) ViewBindings.findChildViewById(rootView, R.id.cardResetUserName);
      if (cardResetUserName != null) {
        // The root itself is cast rather than looked up, so bind requires a ConstraintLayout root.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        id = R.id.recover_username;
        MaterialButton recoverUsername = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.recover_username);
        if (recoverUsername != null) {
          id = R.id.reset_password;
          MaterialButton resetPassword = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.reset_password);
          if (resetPassword != null) {
            int next = guardB + 97;
            guardA = next % 128;
            if (next % 2 != 0) {
              TextView tvrecoverusername = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvrecoverusername);
              throw null;
            }
            TextView tvrecoverusername = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvrecoverusername);
            if (tvrecoverusername != null) {
              // clRoot fills both the rootView and the clRoot slots, since the root is the
              // ConstraintLayout.
              return new FragmentUsernameAndPasswordBinding(clRoot, cardResetPassword, cardResetUserName, clRoot,
                  recoverUsername, resetPassword, tvrecoverusername);
            }
            // Set only after the text view's lookup fails, unlike the earlier ids, which are set
            // before each lookup.
            id = R.id.tvrecoverusername;
          }
        }
      }
    }
    // Looks up the full resource name of the missing id, which is appended to the decoded message
    // prefix.
    String resourceName = rootView.getResources().getResourceName(id);
    // Shifting these platform constants right by 16 gives 0 for any value below 65536, so in that
    // case the decode reads 31 characters from the start of encodedChars.
    int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
    char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
    int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 31;
    Object[] result = new Object[1];
    decodeChars(offset, key, length, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes length chars of encodedChars, starting at offset, through reflectively resolved helpers into result[0].
  private static void decodeChars(int offset, char key, int length, Object[] result) {
    try {
      IntHolder intHolder = new IntHolder();
      long[] values = new long[length];
      intHolder.value = 0;
      // The loop has no increment of its own; intHolder.value advances only through the third
      // reflective call, which receives intHolder twice.
      while (intHolder.value < length) {
        int index = intHolder.value;
        char encoded = encodedChars[offset + index];
        long charValue;
        try {
          Object[] args = {(int) encoded};
          // First step turns the encoded character into a long.
          Object method = MethodLookup.getCachedMethod(-723015336);
          if (method == null) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int lookupIndex = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 113;
            float pointLength = PointF.length(0.0F, 0.0F);
            int lookupLength = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            char lookupChar = (char) ExpandableListView.getPackedPositionGroup(0L);
            byte seedByte = (byte) 0;
            byte countByte = (byte) seedByte;
            method = MethodLookup.findMethod(lookupIndex, lookupLength, lookupChar, 1787546822, false,
                decodeString(seedByte, countByte, (byte) (countByte - 1)), new Class[]{int.class});
          }
          charValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Second step mixes the first result with the character position, decodeKey and key into
        // the final long.
        long position = index;
        long mixKey = decodeKey;
        long mixed;
        try {
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = mixKey;
          args[1] = position;
          args[0] = charValue;
          Object method = MethodLookup.getCachedMethod(-1106379734);
          if (method == null) {
            int lookupIndex = 534 - ImageFormat.getBitsPerPixel(0);
            int lookupLength = 2 - MotionEvent.axisFromString("");
            char lookupChar = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            byte seedByte = (byte) (lookupSeed & 7);
            byte countByte = (byte) (seedByte - 1);
            method = MethodLookup.findMethod(lookupIndex, lookupLength, lookupChar, 6396340, false,
                decodeString(seedByte, countByte, (byte) (countByte - 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        values[index] = mixed;
        try {
          Object[] args = {intHolder, intHolder};
          Object method = MethodLookup.getCachedMethod(-1087935850);
          if (method == null) {
            int lookupIndex = 413 - MotionEvent.axisFromString("");
            int lookupLength = 10 - Color.argb(0, 0, 0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            char lookupChar = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            byte seedByte = (byte) 2;
            byte countByte = (byte) (seedByte - 2);
            method = MethodLookup.findMethod(lookupIndex, lookupLength, lookupChar, 21696264, false,
                decodeString(seedByte, countByte, (byte) (countByte - 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Second pass keeps only the low 16 bits of each long as one output character.
      char[] chars = new char[length];
      intHolder.value = 0;
      while (intHolder.value < length) {
        int step = stateStep + 17;
        stateIndex = step % 128;
        if (step % 2 != 0) {
          chars[intHolder.value] = (char) (int) values[intHolder.value];
          try {
            Object[] args = {intHolder, intHolder};
            Object method = MethodLookup.getCachedMethod(-1087935850);
            if (method == null) {
              int lookupIndex = 414 - (ViewConfiguration.getEdgeSlop() >> 16);
              int lookupLength = Color.green(0) + 10;
              char lookupChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
              byte seedByte = (byte) 2;
              byte countByte = (byte) (seedByte - 2);
              method = MethodLookup.findMethod(lookupIndex, lookupLength, lookupChar, 21696264, false,
                  decodeString(seedByte, countByte, (byte) (countByte - 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          throw null;
        } else {
          chars[intHolder.value] = (char) (int) values[intHolder.value];
          try {
            Object[] args = {intHolder, intHolder};
            Object method = MethodLookup.getCachedMethod(-1087935850);
            if (method == null) {
              int lookupIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 414;
              int lookupLength = ExpandableListView.getPackedPositionType(0L) + 10;
              char lookupChar = (char) TextUtils.getCapsMode("", 0, 0);
              byte seedByte = (byte) 2;
              byte countByte = (byte) (seedByte - 2);
              method = MethodLookup.findMethod(lookupIndex, lookupLength, lookupChar, 21696264, false,
                  decodeString(seedByte, countByte, (byte) (countByte - 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
      }
      // Built only after every position has been filled, so result[0] holds the whole decoded
      // text.
      String str = new String(chars);
      int next = stateStep + 91;
      stateIndex = next % 128;
      if (next % 2 != 0) {
        int crash = 37 / 0;
        result[0] = str;
        return;
      }
      result[0] = str;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * The unchecked cast lets a checked Throwable be thrown without a throws clause; the
   * RuntimeException return type lets callers write throw rethrow(x) so the compiler treats the
   * path as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
       throw (T)x;
  }

  /**
   * Produces a string of i * 3 + 1 characters, each byte becoming one char with a zero high byte
   * through the String(byte[], int) constructor.
   */
  private static String decodeString(byte b, int i, short s) {
    // The first data byte read is encodedData[s + 5], because dataIndex is incremented before each
    // read.
    int dataIndex = s + 4;
    byte[] bs = encodedData;
    int last = i * 3;
    // Starting byte value; each later byte is the previous value plus the next encodedData entry,
    // truncated to a byte when stored.
    int value = b * 2 + 105;
    byte[] bs2 = new byte[last + 1];
    int pos;
    if (bs == null) {
      value += dataIndex;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      bs2[pos] = (byte) value;
      int nextPos = pos + 1;
      // The exit check runs after storing the current byte, so position last is written before the
      // return.
      if (pos == last) {
        return new String(bs2, 0);
      }
      dataIndex++;
      value = bs[dataIndex] + value;
      pos = nextPos;
    }
  }
}
