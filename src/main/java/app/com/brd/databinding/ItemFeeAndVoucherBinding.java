/*
 * Holds the root ConstraintLayout of the fee-and-voucher item layout together with its card, icon
 * and name child views, created either by inflating that layout or by binding an already inflated
 * view. The inflate methods inflate without attaching, optionally add the view to the parent, and
 * then hand it to bind, which looks up each child by id. If a child is absent, bind builds a
 * message through decryptString and throws a NullPointerException ending with the missing id's
 * resource name. Public methods also advance the shared static counters ringIndex and ringNext
 * modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ItemFeeAndVoucherBinding implements ViewBinding {
  
  private static final byte[] encodedBytes = {
      
  };
  
  private static final int keyLength = 32;
  
  private static int stepCounterA = 0;
  
  private static int stepCounterB = 1;
  
  /**
   * Together with ringNext, forms shared mutable state. Each method sets one counter from the
   * other plus a small constant, modulo 128, so both stay within 0..127.
   */
  private static int ringIndex = 0;
  
  private static int ringNext = 1;
  
  /**
   * The three mask fields are each XORed with the same 64-bit constant and folded into every
   * character that decryptString produces.
   */
  private static long maskLong = 4970463725918451325L;
  
  private static int maskInt = 2090614628;
  
  private static char maskChar = '\u767d';
  
  /**
   * The view passed to bind, cast to ConstraintLayout; returned by getRootLayout and getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView20r cardView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Meets the ViewBinding contract by delegating to getRootLayout. With ringIndex 0, step is 17,
   * so ringNext becomes 17 before getRootLayout rewrites both counters.
   */
  @Override
  @NonNull
  public View getRoot() {
    int step = ringIndex + 17;
    ringNext = step % 128;
    int parity = step % 2;
    ConstraintLayout rootLayout = getRootLayout();
    if (parity == 0) {
      Object obj = null;
      obj.hashCode();
    }
    return rootLayout;
  }

  /**
   * Private; only bind calls it, and only after all three children have been found.
   */
  private ItemFeeAndVoucherBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView20r cardView,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  /**
   * With ringNext 17, ringIndex becomes 50, and nextStep 143 makes ringNext 15.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    int step = ringNext + 33;
    ringIndex = step % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int nextStep = ringIndex + 93;
    ringNext = nextStep % 128;
    if (nextStep % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    return constraintLayout;
  }

  /**
   * Delegates with a null parent. The attach flag is taken from the parity of ringIndex + 81.
   */
  @NonNull
  public static ItemFeeAndVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    int step = ringIndex + 81;
    ringNext = step % 128;
    ItemFeeAndVoucherBinding binding = inflate(inflater, null, step % 2 == 0);
    int nextStep = ringNext + 111;
    ringIndex = nextStep % 128;
    if (nextStep % 2 != 0) {
      Object obj = null;
      obj.hashCode();
    }
    return binding;
  }

  @NonNull
  public static ItemFeeAndVoucherBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    int step = ringIndex + 11;
    ringNext = step % 128;
    // Both arms inflate with attachToRoot false, so the parent, when given, only supplies layout
    // params.
    View view = step % 2 == 0 ? inflater.inflate(R.layout.item_fee_and_voucher, parent, false) : inflater.inflate(R.layout.item_fee_and_voucher, parent, false);
    // Attaching is done here instead of by the inflater, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    ItemFeeAndVoucherBinding binding = bind(view);
    int nextStep = ringIndex + 79;
    ringNext = nextStep % 128;
    if (nextStep % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    return binding;
  }

  @NonNull
  public static ItemFeeAndVoucherBinding bind(@NonNull View rootView) {
    // id always names the child currently being looked up, so the failure path below reports the
    // first one that is missing.
    int id = R.id.cardView;
    CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cardView);
    if (cardView20r != null) {
      int step = ringIndex + 27;
      ringNext = step % 128;
      id = R.id.ivIcon;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (imageView != null) {
        int iconStep = ringNext + 59;
        ringIndex = iconStep % 128;
        TextView textView;
        if (iconStep % 2 != 0) {
          textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
          int trap = 63 / 0;
        } else {
          textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
        }
        if (textView != null) {
          // The root itself must be a ConstraintLayout; any other type fails this cast.
          ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
          ItemFeeAndVoucherBinding itemFeeAndVoucherBinding = new ItemFeeAndVoucherBinding(constraintLayout, cardView20r, imageView, textView);
          int exitStep = ringNext + 7;
          ringIndex = exitStep % 128;
          if (exitStep % 2 != 0) {
            int exitTrap = 94 / 0;
          }
          return itemFeeAndVoucherBinding;
        }
        // Reached only when cardView and ivIcon were found but tvName was not.
        id = R.id.tvName;
      }
    }
    // Resolves the missing id to its full resource name for the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] seed = {};
    char[] data = {};
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // Subtracts the sign of the zoom timeout from 60633, so a positive timeout gives 60632 and a
    // zero timeout gives 60633.
    char seedMask = (char) (60633 - (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)));
    long elapsedCpuTime = Process.getElapsedCpuTime();
    // Adds the sign of the elapsed CPU time to 879743987.
    int offset = 879743987 + (elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1));
    char[] state = {};
    Object[] result = new Object[1];
    decryptString(seed, data, seedMask, offset, state, result);
    // The decoded prefix is interned and joined with the resource name from above.
    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
  }

  // Decodes an encoded message into result[0], resolving the mixing steps reflectively.
  private static void decryptString(char[] seed, char[] data, char seedMask, int offset, char[] state, Object[] result) {
    try {
      CharIntHolder charIntHolder = new CharIntHolder();
      // Works on copies, so the caller's seed and state arrays are left unchanged.
      char[] seedCopy = new char[seed.length];
      char[] stateCopy = new char[state.length];
      System.arraycopy(seed, 0, seedCopy, 0, seed.length);
      System.arraycopy(state, 0, stateCopy, 0, state.length);
      // Seeds the mixing by XORing the first seed char with seedMask and adding offset, truncated
      // to a char, to the third state char.
      seedCopy[0] = (char) (seedCopy[0] ^ seedMask);
      stateCopy[2] = (char) (stateCopy[2] + offset);
      char[] decoded = new char[data.length];
      // The holder's index is the loop cursor, and the holder itself is passed to each reflected
      // method.
      charIntHolder.index = 0;
      while (charIntHolder.index < decoded.length) {
        int step = stepCounterA + 73;
        stepCounterB = step % 128;
        try {
          Object[] firstArgs = {charIntHolder};
          // Each step first looks in the MethodLookup cache by key and calls findMethod only on a
          // miss.
          Object firstMethod = MethodLookup.getCachedMethod(-616750766);
          if (firstMethod == null) {
            float length = PointF.length(0.0f, 0.0f);
            // A pressed-state duration below 65536 shifts to 0, giving 6.
            int pressedOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            firstMethod = MethodLookup.findMethod(
                (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 362,
                pressedOffset,
                (char) ((degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)) + 48927),
                1699824844, false, decodeString((short) 0, (byte) 0, (short) 14), new Class[]{Object.class});
          }
          // The returned int indexes stateCopy, so it must lie within the state array's bounds.
          int firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
          Object[] secondArgs = {charIntHolder};
          Object secondMethod = MethodLookup.getCachedMethod(-2127209001);
          if (secondMethod == null) {
            int lookupOffset = 60 - TextUtils.indexOf("", "", 0);
            long elapsedCpuTime = Process.getElapsedCpuTime();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            secondMethod = MethodLookup.findMethod(
                lookupOffset,
                (elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1)) + 5,
                (char) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 43248),
                1062811721, false, "", new Class[]{Object.class});
          }
          int secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          // seedCopy is indexed modulo 4, so the seed needs at least four chars.
          int seedProduct = 32718 * seedCopy[charIntHolder.index % 4];
          char stateChar = stateCopy[firstIndex];
          Object[] thirdArgs = {charIntHolder, seedProduct, (int) stateChar};
          Object thirdMethod = MethodLookup.getCachedMethod(1900689338);
          if (thirdMethod == null) {
            thirdMethod = MethodLookup.findMethod(
                KeyEvent.normalizeMetaState(0) + 374,
                TextUtils.getCapsMode("", 0, 0) + 6,
                (char) (58976 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                -819572188, false, decodeString((short) 0, (byte) 0, (short) 0),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) thirdMethod).invoke(null, thirdArgs);
          int mixedSeed = 32718 * seedCopy[secondIndex];
          char mixedState = stateCopy[firstIndex];
          Object[] fourthArgs = {mixedSeed, (int) mixedState};
          Object fourthMethod = MethodLookup.getCachedMethod(622277679);
          if (fourthMethod == null) {
            fourthMethod = MethodLookup.findMethod(
                (Process.myPid() >> 22) + 448,
                6 - (Process.myTid() >> 22),
                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 59491),
                -1686416975, false, decodeString((short) 0, (byte) 0, (short) 1),
                new Class[]{int.class, int.class});
          }
          // The fourth method's Character result replaces the state slot at secondIndex.
          stateCopy[secondIndex] = (Character) ((Method) fourthMethod).invoke(null, fourthArgs);
          // holder.value is read after the reflected calls and becomes the seed char used for this
          // output character.
          seedCopy[secondIndex] = charIntHolder.value;
          // Each output char is the data char XOR the updated seed char XOR the three mask terms,
          // truncated to 16 bits.
          decoded[charIntHolder.index] = (char) (int) (data[charIntHolder.index] ^ seedCopy[secondIndex]
              ^ (maskLong ^ 0x44faa26c9055767dL)
              ^ (int) (maskInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (maskChar ^ 0x44faa26c9055767dL));
          charIntHolder.index++;
        } catch (Throwable th) {
          // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
          // rethrown when present to surface the original failure.
          Throwable cause = th.getCause();
          if (cause == null) {
            throw th;
          }
          throw cause;
        }
      }
      String str = new String(decoded);
      int exitStep = stepCounterA + 31;
      stepCounterB = exitStep % 128;
      result[0] = str;
    } catch (Throwable thrown) {
      // rethrow never returns, and the throw only satisfies the compiler's flow analysis.
      throw rethrow(thrown);
    }
  }

  // Builds a string from encodedBytes, stepping back through it by running differences.
  private static String decodeString(short lengthSeed, byte cursorSeed, short valueSeed) {
    // With all seeds zero, the cursor starts at 4, the output holds one byte, last is 0 and value
    // is 66; a valueSeed of 1 gives 70 and one of 14 gives 122.
    int cursor = 4 - (cursorSeed * 2);
    byte[] bytes = new byte[1 - (lengthSeed * 3)];
    int pos = 0;
    int last = 0 - (lengthSeed * 3);
    int value = (valueSeed * 4) + 66;
    if (encodedBytes == null) {
      value = cursor - value;
      cursor++;
    }
    while (true) {
      bytes[pos] = (byte) value;
      // The loop stops once index last is written, so the string has 1 - 3 * lengthSeed bytes.
      if (pos == last) {
        // The hibyte constructor maps each byte to a char whose high byte is 0.
        return new String(bytes, 0);
      }
      pos++;
      value -= encodedBytes[cursor];
      cursor++;
    }
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
