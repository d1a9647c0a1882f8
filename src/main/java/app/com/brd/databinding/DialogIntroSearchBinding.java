/*
 * Binds the views of the dialog_intro_search layout into typed fields. inflate loads the layout
 * and hands its root to bind, which looks up each child by id and passes them all to the private
 * constructor once every lookup has succeeded. If a lookup returns null, bind builds a message
 * from decrypt's output and the resource name of the missing id, then throws NullPointerException.
 * Most methods also step the shared static counters, storing sums modulo 128 and branching on
 * their parity.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

import com.veldarex.shared.databinding.ComponentContinueCatskillBinding;

import java.lang.reflect.Method;

public final class DialogIntroSearchBinding implements ViewBinding {
  /**
   * Byte source for decString: after the first output byte, each further byte is the previous one
   * minus the next entry read from here.
   */
  private static final byte[] encodedBytes = {};
  private static final int encodedBase;
  /**
   * decrypt's loop updates decryptState from decryptCounter plus 31 and plus 15, each taken modulo
   * 128.
   */
  private static int decryptCounter;
  private static int decryptState;
  /**
   * getRoot, getRootView, both inflate overloads and bind share this pair of counters. Each adds a
   * constant to one counter and stores the result modulo 128 in the other, so the values stay
   * within 0..127 from non-negative starts.
   */
  private static int flowCounter;
  private static int flowState;
  /**
   * The three mask values are each XORed with one 64-bit constant in decrypt's final step.
   */
  private static long maskLong;
  private static int maskInt;
  private static char maskChar;

  /**
   * The inflated root, returned by getRootView and, through it, by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowBack;

  /**
   * A nested binding built by ComponentContinueCatskillBinding.bind on the compContinue child
   * view, not the raw view itself.
   */
  @NonNull
  public final ComponentContinueCatskillBinding compContinue;

  @NonNull
  public final AppCompatImageView iconPayAnyone;

  @NonNull
  public final AppCompatImageView iconQuickAccess;

  @NonNull
  public final AppCompatImageView iconSpeak;

  @NonNull
  public final AppCompatImageView iconThousands;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView payAnyone;

  @NonNull
  public final AppCompatTextView quickAccess;

  /**
   * bind sets this to the same root object it stores in rootView, so both fields refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView speak;

  @NonNull
  public final AppCompatTextView thousandBillers;

  @NonNull
  public final AppCompatTextView tvHeading;

  static {
    // The counters start at 0 and 1. The stepping in the methods below starts from these values.
    encodedBase = 179;
    decryptCounter = 0;
    decryptState = 1;
    flowCounter = 0;
    flowState = 1;
    maskLong = 8479039681602234893L;
    maskInt = -1873447299;
    maskChar = '\u767d';
  }

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of the fields
   * is ever null.
   */
  private DialogIntroSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowBack, @NonNull ComponentContinueCatskillBinding compContinue,
      @NonNull AppCompatImageView iconPayAnyone, @NonNull AppCompatImageView iconQuickAccess,
      @NonNull AppCompatImageView iconSpeak, @NonNull AppCompatImageView iconThousands,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView payAnyone,
      @NonNull AppCompatTextView quickAccess, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView speak, @NonNull AppCompatTextView thousandBillers,
      @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.compContinue = compContinue;
    this.iconPayAnyone = iconPayAnyone;
    this.iconQuickAccess = iconQuickAccess;
    this.iconSpeak = iconSpeak;
    this.iconThousands = iconThousands;
    this.ivIcon = ivIcon;
    this.payAnyone = payAnyone;
    this.quickAccess = quickAccess;
    this.rootLayout = rootLayout;
    this.speak = speak;
    this.thousandBillers = thousandBillers;
    this.tvHeading = tvHeading;
  }

  /**
   * Trace from the initial values: flowCounter 0 gives step 27 and flowState 27. That is odd, so
   * getRootView runs and sets flowState to 97. Here next is then 97 + 39 = 136, so flowCounter
   * becomes 8, which is even, and the root is returned.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int step = flowCounter + 27;
    flowState = step % 128;
    if (step % 2 == 0) {
      getRootView();
      throw null;
    }
    ConstraintLayout retval = getRootView();
    int next = flowState + 39;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      int trap = 64 / 0;
    }
    return retval;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    // Writes flowCounter and then flowState, so a call to this method changes the values that
    // getRoot reads after it returns.
    int step = flowState + 27;
    int state = flowCounter = step % 128;
    ConstraintLayout retval = this.rootView;
    int next = state + 43;
    flowState = next % 128;
    if (next % 2 == 0) {
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    return retval;
  }

  /**
   * The attach flag comes from the parity of the counter step. For example, flowCounter 0 gives
   * step 13, which is odd, so attachToParent is false.
   */
  @NonNull
  public static DialogIntroSearchBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowCounter + 13;
    flowState = step % 128;
    DialogIntroSearchBinding retval = inflate(inflater, null, step % 2 == 0);
    int next = flowState + 37;
    flowCounter = next % 128;
    return retval;
  }

  /**
   * Both branches inflate with attachToParent false and add the view by hand when asked. Passing
   * parent still lets the inflater build layout params for the root from it.
   */
  @NonNull
  public static DialogIntroSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowCounter + 27;
    flowState = step % 128;
    View root;
    if (step % 2 == 0) {
      root = inflater.inflate(R.layout.dialog_intro_search, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.dialog_intro_search, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // bind runs whether or not the root was attached, so the lookups always search the inflated
    // root itself.
    DialogIntroSearchBinding retval = bind(root);
    int next = flowState + 99;
    flowCounter = next % 128;
    return retval;
  }

  /**
   * Accepts an already inflated view as well as one produced by inflate.
   */
  @NonNull
  public static DialogIntroSearchBinding bind(@NonNull View rootView) {
    int step = flowState + 19;
    flowCounter = step % 128;
    int parity = step % 2;
    int id = R.id.arrow_back;
    if (parity != 0) {
      AppCompatImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    // The lookups run in a fixed order and reassign id before each one. When a lookup fails, id
    // therefore holds the first missing view's id, which the error path then uses.
    AppCompatImageView arrowBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (arrowBack != null) {
      id = R.id.compContinue;
      View compContinue = ViewBindings.findChildViewById(rootView, id);
      if (compContinue != null) {
        // The nested binding is created here, before the remaining lookups. That binding does its
        // own lookups inside compContinue.
        ComponentContinueCatskillBinding binding_compContinue = ComponentContinueCatskillBinding.bind(compContinue);
        id = R.id.icon_pay_anyone;
        AppCompatImageView iconPayAnyone = ViewBindings.findChildViewById(rootView, id);
        if (iconPayAnyone != null) {
          id = R.id.icon_quick_access;
          AppCompatImageView iconQuickAccess = ViewBindings.findChildViewById(rootView, id);
          if (iconQuickAccess != null) {
            id = R.id.icon_speak;
            AppCompatImageView iconSpeak = ViewBindings.findChildViewById(rootView, id);
            if (iconSpeak != null) {
              id = R.id.icon_thousands;
              AppCompatImageView iconThousands = ViewBindings.findChildViewById(rootView, id);
              if (iconThousands != null) {
                id = R.id.ivIcon;
                AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivIcon != null) {
                  int payStep = flowCounter + 79;
                  flowState = payStep % 128;
                  id = R.id.pay_anyone;
                  AppCompatTextView payAnyone = ViewBindings.findChildViewById(rootView, id);
                  if (payAnyone != null) {
                    int quickStep = flowState + 89;
                    flowCounter = quickStep % 128;
                    id = R.id.quick_access;
                    AppCompatTextView quickAccess = ViewBindings.findChildViewById(rootView, id);
                    if (quickAccess != null) {
                      // rootLayout is never looked up. The root is cast instead, so a root that is
                      // not a ConstraintLayout fails with ClassCastException rather than the
                      // missing-view error.
                      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                      id = R.id.speak;
                      AppCompatTextView speak = ViewBindings.findChildViewById(rootView, id);
                      if (speak != null) {
                        id = R.id.thousand_billers;
                        AppCompatTextView thousandBillers = ViewBindings.findChildViewById(rootView, id);
                        if (thousandBillers != null) {
                          id = R.id.tvHeading;
                          AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
                          if (tvHeading != null) {
                            return new DialogIntroSearchBinding((ConstraintLayout) rootView,
                                arrowBack, binding_compContinue, iconPayAnyone, iconQuickAccess,
                                iconSpeak, iconThousands, ivIcon, payAnyone, quickAccess,
                                rootLayout, speak, thousandBillers, tvHeading);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Resources.getResourceName gives the full package:type/entry name of the id that failed.
    String name = rootView.getResources().getResourceName(id);

    char[] seed = {};
    char[] encoded = {};
    // getPackedPositionGroup(0L) yields group 0, so this mask is the constant alone.
    char seedMask = (char) (ExpandableListView.getPackedPositionGroup(0L) + 27082);
    long cpuTime = Process.getElapsedCpuTime();
    // The key offset is the constant plus the sign of the elapsed CPU time: -1, 0 or 1.
    int keyOffset = 1304426185 + (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1));
    char[] keyData = {};

    // A single-slot holder; decrypt writes its resulting String into index 0.
    Object[] params = new Object[1];

    decrypt(seed, encoded, seedMask, keyOffset, keyData, params);

    // The exception message is the decrypted prefix followed by the missing resource name.
    String missingId = ((String) params[0]).intern().concat(name);

    throw new NullPointerException(missingId);
  }

  /**
   * The output length is 1 - 2*third, the starting byte is 122 - 4*second, and the read position
   * starts at 4 - 4*first. The loop ends once index i reaches -2*third. String(byte[], 0) maps
   * each byte to a char with a zero high byte.
   */
  private static String decString(short first, int second, short third) {
    int doubled = third * 2;
    int pos = 4 - first * 4;
    int value = 122 - second * 4;
    byte[] source = encodedBytes;
    byte[] out = new byte[1 - doubled];
    int last = 0 - doubled;
    int i;
    if (source == null) {
      pos++;
      value = -value + last;
      i = 0;
    } else {
      i = 0;
    }
    while (true) {
      out[i] = (byte) value;
      int next = i + 1;
      if (i == last) {
        return new String(out, 0);
      }
      byte delta = source[pos];
      pos++;
      value = -delta + value;
      i = next;
    }
  }

  /**
   * decrypt copies seed and keyData, so the callers' arrays stay unchanged. It XORs the first seed
   * char with seedMask, adds keyOffset to keys[2], and then produces one output char per encoded
   * char.
   */
  private static void decrypt(char[] seed, char[] encoded, char seedMask, int keyOffset, char[] keyData, Object[] holder) {
    // The shared state passed to each reflected helper. Its index doubles as the loop counter, and
    // its value is read back after the helpers run.
    CharIntHolder state = new CharIntHolder();
    int seedLength = seed.length;
    char[] mixed = new char[seedLength];
    int keyLength = keyData.length;
    char[] keys = new char[keyLength];
    System.arraycopy(seed, 0, mixed, 0, seedLength);
    System.arraycopy(keyData, 0, keys, 0, keyLength);
    mixed[0] = (char) (mixed[0] ^ seedMask);
    keys[2] = (char) (keys[2] + keyOffset);
    int length = encoded.length;
    char[] dst = new char[length];
    for (state.index = 0; state.index < length; state.index++) {
      int step = decryptCounter + 31;
      decryptState = step % 128;
      try {
        // When findMethod yields null, lookupMethod is called with arguments computed from
        // platform calls. The result is then cast to Method and invoked statically with a null
        // receiver.
        Object m = MethodLookup.findMethod(-616750766);
        if (m == null) {
          int lookupBase = Color.alpha(0) + 362;
          long uptime = SystemClock.elapsedRealtime();
          int lookupSize = (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) + 5;
          char lookupKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 48927);
          byte b0 = 0;
          m = MethodLookup.lookupMethod(lookupBase, lookupSize, lookupKey, 1699824844, false, decString(b0, b0, b0), new Class[] { Object.class });
        }
        // Picks which key char is read on this round. The next helper picks slotIndex, the entry
        // in mixed and keys that this round overwrites.
        int keyIndex = (Integer) ((Method) m).invoke(null, new Object[] { state });
        m = MethodLookup.findMethod(-2127209001);
        if (m == null) {
          int lookupBase = TextUtils.lastIndexOf("", '0', 0, 0) + 61;
          long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
          int lookupSize = 7 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1));
          char lookupKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43249);
          m = MethodLookup.lookupMethod(lookupBase, lookupSize, lookupKey, 1062811721, false, "", new Class[] { Object.class });
        }
        int slotIndex = (Integer) ((Method) m).invoke(null, new Object[] { state });
        // state.index % 4 cycles through the first four entries of the mixed seed.
        int scaledSeed = mixed[state.index % 4] * 32718;
        char keyChar = keys[keyIndex];
        m = MethodLookup.findMethod(1900689338);
        if (m == null) {
          int lookupBase = (Process.myTid() >> 22) + 374;
          int lookupSize = TextUtils.indexOf("", '0') + 7;
          char lookupKey = (char) (-16718240 - Color.rgb(0, 0, 0));
          byte b0 = 0;
          m = MethodLookup.lookupMethod(lookupBase, lookupSize, lookupKey, -819572188, false, decString(b0, (byte) (b0 | 0xe), b0), new Class[] { Object.class, int.class, int.class });
        }
        ((Method) m).invoke(null, new Object[] { state, scaledSeed, (int) keyChar });
        int scaledSlot = mixed[slotIndex] * 32718;
        char slotKey = keys[keyIndex];
        m = MethodLookup.findMethod(622277679);
        if (m == null) {
          int lookupBase = (KeyEvent.getMaxKeyCode() >> 16) + 448;
          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          int lookupSize = 6 - (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1));
          char lookupKey = (char) (KeyEvent.keyCodeFromString("") + 59491);
          byte b0 = 0;
          m = MethodLookup.lookupMethod(lookupBase, lookupSize, lookupKey, -1686416975, false, decString(b0, (byte) (b0 | 0xd), b0), new Class[] { int.class, int.class });
        }
        char mixedKey = (Character) ((Method) m).invoke(null, new Object[] { scaledSlot, (int) slotKey });
        // Writing back at slotIndex makes each round depend on the rounds before it. Reordering
        // rounds or skipping one changes every later output char.
        keys[slotIndex] = mixedKey;
        mixed[slotIndex] = state.value;
        // Each output char is the encoded char XORed with the updated mixed entry and the three
        // masked constants. The final char cast keeps only the low 16 bits.
        dst[state.index] = (char) (int) (encoded[state.index] ^ mixed[slotIndex]
            ^ (maskLong ^ 0x44faa26c9055767dL)
            ^ (int) (maskInt ^ 0x44faa26c9055767dL)
            ^ (char) (int) (maskChar ^ 0x44faa26c9055767dL));
      } catch (Throwable th) {
        // Invoked helpers wrap their failures in InvocationTargetException. Rethrowing the cause
        // surfaces the helper's own exception, falling back to the throwable itself when it has no
        // cause.
        Throwable cause = th.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(th);
      }
      int tail = decryptCounter + 15;
      decryptState = tail % 128;
    }
    // Built only after every index has been processed, so an exception leaves holder[0] unset.
    holder[0] = new String(dst);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure, the cast to T is unchecked and the original object is thrown. The
    // RuntimeException return type lets callers write throw sneakyThrow(x), so the compiler sees
    // the branch end.
    throw (T) thrown;
  }
}
