/*
 * Maps the views of the fragment_start_investing layout onto typed public fields so callers reach
 * them without repeated lookups. The two inflate overloads build the view tree and pass it to
 * bind, which finds each child by id and hands them all to the private constructor. If any child
 * is missing, bind builds a message with decodeString and throws a NullPointerException that ends
 * with that child's resource name. All methods share the static counters stateIndex, stateStep,
 * stateBase and stateAlt: each call advances some of them modulo 128, and the parity of a new
 * value picks which branch runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentStartInvestingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Byte table that decodeConstant reads as running deltas, one entry per output byte after the
   * first.
   */
  private static final byte[] encodedBytes = new byte[]{};

  private static final int seedValue = 192;

  /**
   * charKeyA to charKeyD are fed into every round of decodeString, A and C through the mixing step
   * and B and D as the last argument of the resolved method.
   */
  private static char charKeyA = '\ue0be';

  private static char charKeyB = '\ud1c3';

  private static char charKeyC = '\u96de';

  private static char charKeyD = '\ufeaa';

  /**
   * Shared counters updated modulo 128, so they stay in 0..127 as long as only nonnegative amounts
   * are added.
   */
  private static int stateIndex = 0;

  private static int stateStep = 1;

  private static int stateBase = 0;

  private static int stateAlt = 1;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding compContinue;

  @NonNull
  public final LinearLayoutCompat llSeek;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputEditText tieAmount;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind calls this, after every child lookup has returned non-null.
   */
  private FragmentStartInvestingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ComponentContinueButtonNoMarginsBinding compContinue,
      @NonNull final LinearLayoutCompat llSeek, @NonNull final ImageView shadow,
      @NonNull final TabLayout tabLayout, @NonNull final TextInputEditText tieAmount,
      @NonNull final TextInputLayout tilAmount, @NonNull final TextView tvMessage) {
    this.rootView = rootView;
    this.compContinue = compContinue;
    this.llSeek = llSeek;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.tieAmount = tieAmount;
    this.tilAmount = tilAmount;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Starting from the initial values, stateBase 0 gives j1 41, so stateAlt becomes 41.
    int j1 = stateBase + 41;
    stateAlt = j1 % 128;
    ConstraintLayout con = getRootLayout();
    int j3 = stateBase + 15;
    stateAlt = j3 % 128;
    return con;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // From the initial stateAlt of 1, j1 is 18, stateBase becomes 18, and the even value lets
    // rootView be returned.
    int j1 = stateAlt + 17;
    stateBase = j1 % 128;
    if (j1 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentStartInvestingBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a parent.
    int j1 = stateBase + 97;
    stateAlt = j1 % 128;
    FragmentStartInvestingBinding fragmentStartInvestingBinding = inflate(inflater, null, false);
    int j3 = stateBase + 41;
    stateAlt = j3 % 128;
    return fragmentStartInvestingBinding;
  }

  @NonNull
  public static FragmentStartInvestingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parity of stateAlt + 49 picks the branch: from the initial state, the one-argument
    // inflate sets stateAlt to 97, giving j1 146 and stateBase 18, so the even branch inflates
    // unattached and adds the view only when attachToParent is true.
    int j1 = stateAlt + 49;
    stateBase = j1 % 128;
    View view;
    if (j1 % 2 != 0) {
      view = inflater.inflate(R.layout.fragment_start_investing, parent, true);
      if (attachToParent) {
        parent.addView(view);
      }
    } else {
      view = inflater.inflate(R.layout.fragment_start_investing, parent, false);
      // The double negation is the same as testing attachToParent.
      if (!!attachToParent) {
        parent.addView(view);
      }
    }
    // The result of bind is returned whether inflation went through parent or not.
    FragmentStartInvestingBinding bind = bind(view);
    int j2 = stateAlt + 111;
    stateBase = j2 % 128;
    if (j2 % 2 != 0) {
      int j3 = 30 / 0;
    }
    return bind;
  }

  // Decodes the given char pairs through reflectively resolved methods and stores the result in objArr[0].
  private static void decodeString(int i, char[] chars, Object[] objArr) {
    // Every Throwable is passed to rethrow, so checked exceptions from reflection leave this
    // method undeclared.
    try {
      CounterHolder holder = new CounterHolder();
      // Output buffer has the same length as the input; only its first i chars become the result.
      char[] cArr = new char[chars.length];
      holder.index = 0;
      char[] key = new char[2];
      // Reads two chars per pass, so an odd-length chars array makes chars[index + 1] throw
      // ArrayIndexOutOfBoundsException.
      while (holder.index < chars.length) {
        key[0] = chars[holder.index];
        key[1] = chars[holder.index + 1];
        int j6 = stateStep + 115;
        stateIndex = j6 % 128;
        // i3 starts at 58224 and drops by 40503 after each of the 16 rounds, so each round mixes
        // in a different value.
        int i3 = 58224;
        int i4 = 0;
        while (true) {
          Throwable th;
          failed: {
            if (i4 < 16) {
              int j7 = stateIndex + 25;
              stateStep = j7 % 128;
              char c = key[1];
              char c1 = key[0];
              // One half of the pair is combined with i3, with itself shifted left by four and
              // with charKeyC, and then passed with the other half, a right shift by five and
              // charKeyD to the resolved method.
              int mixed = c1 + i3 ^ (c1 << 4) + (char) (int) (charKeyC ^ 0x6ca76092893fc2dL);
              int shifted = c1 >>> 5;
              char keyD = charKeyD;
              char charValue;
              try {
                Object[] objArr10 = new Object[4];
                objArr10[3] = (int) keyD;
                objArr10[2] = shifted;
                objArr10[1] = mixed;
                objArr10[0] = (int) c;
                // The Method is resolved once through MethodLookup.resolve and then reused from
                // the cache under the same key.
                Object obj2 = MethodLookup.getCached(-1840227751);
                if (obj2 == null) {
                  int offset = 392 - TextUtils.indexOf("", "", 0, 0);
                  int length = -16777206 - Color.rgb(0, 0, 0);
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  // The sign comparison turns the timestamp into -1, 0 or 1 before it is added.
                  char marker = (char) ((elapsedRealtimeNanos < 0L ? -1
                      : elapsedRealtimeNanos == 0L ? 0 : 1) + 52782);
                  byte b = (byte) 0;
                  byte b1 = (byte) (b - 1);
                  obj2 = MethodLookup.resolve(offset, length, marker, 742145991, false,
                      decodeConstant(b, b1, (byte) (b1 + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                charValue = (Character) ((Method) obj2).invoke(null, objArr10);
              } catch (Throwable th1) {
                th = th1;
                break failed;
              }
              // The new value replaces the second half, and the next step reads it at once, so the
              // two updates in a round must stay in this order.
              key[1] = charValue;
              char c3 = key[0];
              int mixed2 = charValue + i3
                  ^ (charValue << 4) + (char) (int) (charKeyA ^ 0x6ca76092893fc2dL);
              int shifted2 = charValue >>> 5;
              char keyB = charKeyB;
              char charValue1;
              try {
                Object[] objArr11 = new Object[4];
                objArr11[3] = (int) keyB;
                objArr11[2] = shifted2;
                objArr11[1] = mixed2;
                objArr11[0] = (int) c3;
                Object obj3 = MethodLookup.getCached(-1840227751);
                if (obj3 == null) {
                  int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 392;
                  int length = Color.alpha(0) + 10;
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  char marker = (char) (52783 - (degrees > 0.0 ? 1
                      : degrees == 0.0 ? 0 : -1));
                  byte b = (byte) 0;
                  byte b1 = (byte) (b - 1);
                  obj3 = MethodLookup.resolve(offset, length, marker, 742145991, false,
                      decodeConstant(b, b1, (byte) (b1 + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                charValue1 = (Character) ((Method) obj3).invoke(null, objArr11);
              } catch (Throwable th1) {
                th = th1;
                break failed;
              }
              key[0] = charValue1;
              i3 -= 40503;
              i4++;
              continue;
            }
            // After the sixteenth round the mixed pair is written back at the same position it was
            // read from.
            cArr[holder.index] = key[0];
            cArr[holder.index + 1] = key[1];
            try {
              // The holder is passed twice to a second resolved method taking two Object
              // arguments; the outer loop's position is read only from holder.index.
              Object[] objArr13 = {holder, holder};
              Object obj5 = MethodLookup.getCached(874239138);
              if (obj5 == null) {
                int offset = 408 - TextUtils.indexOf("", "");
                int length = 6 - TextUtils.indexOf("", "", 0);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                char marker = (char) (-1
                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                byte b = (byte) 1;
                byte b1 = (byte) -b;
                obj5 = MethodLookup.resolve(offset, length, marker, -1971867332, false,
                    decodeConstant(b, b1, (byte) (b1 + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) obj5).invoke(null, objArr13);
              break;
            } catch (Throwable th1) {
              th = th1;
            }
          }
          // Method.invoke wraps exceptions in InvocationTargetException, so the cause, when
          // present, is thrown in its place to show the original failure.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // String(char[], int, int) throws StringIndexOutOfBoundsException if i is larger than the
      // buffer length.
      String string = new String(cArr, 0, i);
      int j9 = stateIndex + 37;
      stateStep = j9 % 128;
      objArr[0] = string;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @NonNull
  public static FragmentStartInvestingBinding bind(@NonNull final View rootView) {
    int j1 = stateBase + 11;
    stateAlt = j1 % 128;
    int j2 = j1 % 2;
    // i always holds the id being looked up, so when a lookup fails it names the first missing
    // child.
    int i = R.id.compContinue;
    if (j2 == 0) {
      ViewBindings.findChildViewById(rootView, R.id.compContinue);
      ((Object) null).hashCode();
      throw null;
    }
    View viewById = ViewBindings.findChildViewById(rootView, R.id.compContinue);
    if (viewById != null) {
      // The included button layout gets its own nested binding built from the found view.
      ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(viewById);
      i = R.id.llSeek;
      LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.llSeek);
      if (linearLayoutCompat != null) {
        int j3 = stateBase + 55;
        stateAlt = j3 % 128;
        i = R.id.shadow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shadow);
        if (imageView != null) {
          int j5 = stateAlt + 63;
          stateBase = j5 % 128;
          i = R.id.tab_layout;
          TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
          if (tabLayout != null) {
            i = R.id.tieAmount;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.tieAmount);
            if (textInputEditText != null) {
              i = R.id.tilAmount;
              TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilAmount);
              if (textInputLayout != null) {
                i = R.id.tvMessage;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMessage);
                if (textView != null) {
                  // The cast assumes the layout root is a ConstraintLayout; any other root type
                  // throws ClassCastException here.
                  FragmentStartInvestingBinding fragmentStartInvestingBinding = new FragmentStartInvestingBinding((ConstraintLayout) rootView, bind, linearLayoutCompat, imageView, tabLayout, textInputEditText, textInputLayout, textView);
                  int j7 = stateBase + 51;
                  stateAlt = j7 % 128;
                  return fragmentStartInvestingBinding;
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and getResourceName turns the failing id into its
    // full resource name for the message.
    String resourceName = rootView.getResources().getResourceName(i);
    int i3 = 31 - Drawable.resolveOpacity(0, 0);
    char[] cArr = {};
    Object[] objArr = new Object[1];
    decodeString(i3, cArr, objArr);
    // The decoded prefix is interned and the resource name is appended to make the exception
    // message.
    String str = ((String) objArr[0]).intern().concat(resourceName);
    throw new NullPointerException(str);
  }

  private static String decodeConstant(byte b, int n, short s) {
    // length is s * 4 + 1; with s equal to 0, as in every call in this class, one byte is written
    // and the method returns before reading the table.
    int index = n + 4;
    int length = s * 4 + 1;
    int value = b * 3 + 118;
    byte[] bArr = encodedBytes;
    byte[] bArr2 = new byte[length];
    int i;
    if (bArr == null) {
      // A null table adds the length to the starting value, and then the loop's read of bArr would
      // throw NullPointerException once length is above 1.
      value = length + value;
      i = 0;
    } else {
      i = 0;
    }
    while (true) {
      int j3 = i + 1;
      bArr2[i] = (byte) value;
      if (j3 == length) {
        // The two-argument String constructor takes its second argument as the high byte of each
        // char, so every char is one byte widened with a zero high byte.
        return new String(bArr2, 0);
      }
      index++;
      value += bArr[index];
      i = j3;
    }
  }

  /**
   * Because E is erased, the cast does no check, which lets any Throwable, checked ones included,
   * be thrown without being declared; the RuntimeException return type only lets callers write
   * throw rethrow(th).
   */
  private static <E extends Throwable> RuntimeException rethrow(Throwable th) throws E {
    throw (E) th;
  }
}
