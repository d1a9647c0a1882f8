/*
 * Builds the view binding for the fragment_npc_tenure layout, holding its root ConstraintLayout,
 * the nested continue-button and item-selection bindings, and a TextView. inflate creates the view
 * tree and hands it to bind, which resolves each child by id and builds the binding only when all
 * three are present. Otherwise bind throws a NullPointerException whose message joins a string
 * produced by decodeChars with the missing view's resource name. decodeChars runs 16 rounds on
 * each char pair through methods resolved reflectively via MethodLookup, and decodeName supplies
 * those methods' names. Static counters are stepped modulo 128 throughout.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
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

import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * Instances are immutable after construction, and every view reference is non-null once bind
 * returns.
 */
public final class FragmentNpcTenureBinding implements ViewBinding {
  /**
   * charKeyC and charKeyD feed the first half-round in decodeChars, and charKeyA and charKeyB feed
   * the second; A and C are XORed with a long constant and narrowed to char first.
   */
  private static char charKeyA;

  private static char charKeyB;

  private static char charKeyC;

  private static char charKeyD;

  private static final int encodedKeyLength;

  /**
   * decodeName reads this array as a sequence of byte offsets that it subtracts from a running
   * value.
   */
  @NonNull
  private static final byte[] encodedBytes;

  /**
   * The state counters are reassigned only through % 128 of a non-negative sum, so they stay in
   * 0..127.
   */
  private static int stateA;

  private static int stateB;

  private static int stateC;

  private static int stateE;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final LayoutItemSelectionBinding selectTenure;

  @NonNull
  public final TextView tvIslamicTenureMsg;

  /**
   * Stores the references without checking them; bind performs the null checks before calling
   * this.
   */
  private FragmentNpcTenureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull LayoutItemSelectionBinding selectTenure, @NonNull TextView tvIslamicTenureMsg) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.selectTenure = selectTenure;
    this.tvIslamicTenureMsg = tvIslamicTenureMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The counter update has no effect on which view is returned.
    int i2 = stateC + 43;
    stateE = i2 % 128;
    int i3 = i2 % 2;
    ConstraintLayout constraintLayout = rootView;
    if (i3 == 0) {
      int i4 = 56 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public static FragmentNpcTenureBinding inflate(@NonNull LayoutInflater inflater) {
    int i2 = stateC + 15;
    stateE = i2 % 128;
    // Passing a null parent with attachToParent false means the parent is never touched.
    FragmentNpcTenureBinding inflate = inflate(inflater, null, false);
    int i4 = stateC + 21;
    stateE = i4 % 128;
    return inflate;
  }

  @NonNull
  public static FragmentNpcTenureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i2 = stateC + 81;
    stateE = i2 % 128;
    View inflate = i2 % 2 == 0 ? inflater.inflate(R.layout.fragment_npc_tenure, parent, true) : inflater.inflate(R.layout.fragment_npc_tenure, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(inflate);
    }
    // Binding runs after any attach, so the child lookups see the finished subtree.
    FragmentNpcTenureBinding bind = bind(inflate);
    int i3 = stateC + 71;
    stateE = i3 % 128;
    return bind;
  }

  @NonNull
  public static FragmentNpcTenureBinding bind(@NonNull View rootView) {
    int i2 = stateE + 25;
    stateC = i2 % 128;
    int i3 = i2 % 2;
    // i4 always holds the id being looked up, so after a break out of missingView it names the
    // first child that was absent.
    int i4 = R.id.component_continue;
    missingView: {
      View findChildViewById;
      if (i3 != 0) {
        findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        int i5 = 40 / 0;
        if (findChildViewById == null) {
          break missingView;
        }
      } else {
        findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        if (findChildViewById == null) {
          break missingView;
        }
      }
      // The nested binding validates its own children and may throw for them before selectTenure
      // is checked.
      ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
      i4 = R.id.selectTenure;
      // Lookups run in a fixed order: component_continue, then selectTenure, then
      // tvIslamicTenureMsg.
      View findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.selectTenure);
      if (findChildViewById2 != null) {
        int i6 = stateC + 77;
        stateE = i6 % 128;
        LayoutItemSelectionBinding bind2;
        TextView textView;
        if (i6 % 2 == 0) {
          bind2 = LayoutItemSelectionBinding.bind(findChildViewById2);
          textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvIslamicTenureMsg);
          int i7 = 72 / 0;
        } else {
          bind2 = LayoutItemSelectionBinding.bind(findChildViewById2);
          textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvIslamicTenureMsg);
        }
        if (textView != null) {
          // The cast assumes the inflated root of this layout is a ConstraintLayout.
          ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
          FragmentNpcTenureBinding fragmentNpcTenureBinding = new FragmentNpcTenureBinding(constraintLayout, bind, bind2, textView);
          int i8 = stateE + 29;
          stateC = i8 % 128;
          if (i8 % 2 != 0) {
            int i9 = 88 / 0;
          }
          return fragmentNpcTenureBinding;
        }
        // This is reached only when the TextView is missing, so the error message then names
        // tvIslamicTenureMsg.
        i4 = R.id.tvIslamicTenureMsg;
      }
    }
    // getResourceName gives the full package:type/entry form of the missing id.
    String resourceName = rootView.getResources().getResourceName(i4);
    // normalizeMetaState(0) returns 0, so the decoded prefix is cut to 31 chars.
    int length = KeyEvent.normalizeMetaState(0) + 31;
    char[] encoded = {};
    Object[] result = new Object[1];
    decodeChars(length, encoded, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    // A missing view surfaces as a NullPointerException, not a null binding.
    throw new NullPointerException(message);
  }

  static {
    // These values are set once at class load, before any bind or decode call reads them.
    encodedBytes = new byte[]{};
    encodedKeyLength = 126;
    stateA = 0;
    stateB = 1;
    stateC = 0;
    stateE = 1;
    charKeyA = (char) 62148;
    charKeyB = (char) 48826;
    charKeyC = (char) 8751;
    charKeyD = (char) 57980;
  }

  // Decodes the encoded chars two at a time through reflectively resolved round functions.
  private static void decodeChars(int i, @NonNull char[] cArr, @NonNull Object[] results) {
    // Chars are consumed in pairs at index and index+1, so cArr is expected to have an even
    // length.
    try {
      CounterHolder counterHolder = new CounterHolder();
      char[] cArr2 = new char[cArr.length];
      counterHolder.index = 0;
      char[] cArr3 = new char[2];
      while (counterHolder.index < cArr.length) {
        int i3 = stateA + 107;
        stateB = i3 % 128;
        cArr3[0] = cArr[counterHolder.index];
        cArr3[1] = cArr[counterHolder.index + 1];
        // i5 is the per-round additive term; it drops by 40503 each round, so 58224 becomes 17721,
        // then -22782, wrapping as an int.
        int i5 = 58224;
        int i6 = 0;
        try {
          while (i6 < 16) {
            char c = cArr3[1];
            char c2 = cArr3[0];
            // Each half-round mixes one char with i5, its left shift by 4 and a key, plus its
            // unsigned right shift by 5, and the looked-up method combines these with the other
            // char.
            int i7 = c2 + i5 ^ (c2 << 4) + (char) (int) (charKeyC ^ 0x6CA76092893FC2DL);
            int i8 = c2 >>> 5;
            char c3 = charKeyD;
            // The reflective method is cached under a fixed key, so the createAndCache path runs
            // only on a cache miss.
            Object method = MethodLookup.findCached(-1840227751);
            if (method == null) {
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              int i9 = 393 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
              float minVolume = AudioTrack.getMinVolume();
              int i10 = 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
              char c4 = (char) (52782 - android.os.Process.getGidForName(""));
              byte b = (byte) 0;
              byte b2 = b;
              method = MethodLookup.createAndCache(i9, i10, c4, 742145991, false, decodeName(b, b2, b2),
                  new Class[]{int.class, int.class, int.class, int.class});
            }
            char charValue = (Character) ((Method) method).invoke(null, new Object[]{(int) c, i7, i8, (int) c3});
            // The new second char is computed first and then feeds the update of the first char
            // within the same round.
            cArr3[1] = charValue;
            char c5 = cArr3[0];
            int i11 = charValue + i5 ^ (charValue << 4) + (char) (int) (charKeyA ^ 0x6CA76092893FC2DL);
            int i12 = charValue >>> 5;
            char c6 = charKeyB;
            Object method2 = MethodLookup.findCached(-1840227751);
            if (method2 == null) {
              int i13 = 392 - Color.green(0);
              int i14 = 10 - TextUtils.indexOf("", "");
              char c7 = (char) (Color.alpha(0) + 52783);
              byte b = (byte) 0;
              byte b2 = b;
              method2 = MethodLookup.createAndCache(i13, i14, c7, 742145991, false, decodeName(b, b2, b2),
                  new Class[]{int.class, int.class, int.class, int.class});
            }
            cArr3[0] = (Character) ((Method) method2).invoke(null, new Object[]{(int) c5, i11, i12, (int) c6});
            i5 -= 40503;
            i6++;
          }
          // The results of all 16 rounds are written back at the same positions the pair was read
          // from.
          cArr2[counterHolder.index] = cArr3[0];
          cArr2[counterHolder.index + 1] = cArr3[1];
          // The looked-up method is given counterHolder, the only object it could use to move the
          // loop index forward.
          Object advance = MethodLookup.findCached(874239138);
          if (advance == null) {
            int i15 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 408;
            int i16 = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            char c8 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            byte b = (byte) 0;
            byte b2 = (byte) (b + 1);
            advance = MethodLookup.createAndCache(i15, i16, c8, -1971867332, false, decodeName(b, b2, (byte) (b2 - 1)),
                new Class[]{Object.class, Object.class});
          }
          ((Method) advance).invoke(null, new Object[]{counterHolder, counterHolder});
        } catch (Throwable th) {
          // Reflective calls wrap thrown exceptions, so the underlying cause is rethrown when one
          // exists.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        int i17 = stateA + 7;
        stateB = i17 % 128;
      }
      // Only the first i decoded chars become the result string.
      results[0] = new String(cArr2, 0, i);
    } catch (Throwable th) {
      // rethrow lets any Throwable leave this method without a throws clause.
      throw rethrow(th);
    }
  }

  /**
   * The output holds 1 - 3*b bytes: the first is the starting value, and each later byte subtracts
   * the next encodedBytes entry from the running value.
   */
  private static String decodeName(byte b, byte b2, byte b3) {
    int i = b2 * 3 + 118;
    byte[] bArr = encodedBytes;
    int i2 = b * 3;
    int i3 = 4 - b3 * 2;
    byte[] bArr2 = new byte[1 - i2];
    int i4 = 0 - i2;
    int i5 = -1;
    if (bArr == null) {
      i += -i4;
      i3++;
    }
    while (true) {
      i5++;
      bArr2[i5] = (byte) i;
      if (i5 == i4) {
        return new String(bArr2, 0);
      }
      i += -bArr[i3];
      i3++;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
