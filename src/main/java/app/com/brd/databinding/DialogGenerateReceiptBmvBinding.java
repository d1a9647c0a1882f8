/*
 * Builds and holds typed references to the views of the receipt dialog layout. The two inflate
 * methods inflate that layout and hand the root to bind, which looks up each child by ID and then
 * calls the private constructor. When a child is absent, bind throws a NullPointerException whose
 * message is a string assembled by decodeChars, followed by the missing view's resource name.
 * decodeChars and the inflate and getter methods resolve helpers reflectively through
 * MethodLookup, and most methods also update the static counters, which are shared by all
 * instances.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import app.reflect.IntHolder;
import reflect.MethodLookup;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

public final class DialogGenerateReceiptBmvBinding implements ViewBinding {

  private static final byte[] encodedBytes = {};

  private static final int xorKey = 113;

  /**
   * Overwritten inside decodeChars with (seed + 5) % 128 and (seed + 117) % 128. With seed at 1,
   * these give 6 and 118.
   */
  private static int position = 0;

  private static int seed = 1;

  // Parity counters updated on every call; their values steer the branches below.
  private static int counterA = 0;

  /**
   * Starts at 1, so the first one-argument inflate call sets counterA to (1 + 43) % 128 = 44
   * before delegating.
   */
  private static int counterB = 1;

  /**
   * decodeChars reads decodeLength entries starting at decodeOffset, so the table must reach at
   * least decodeOffset + decodeLength.
   */
  private static char[] charTable = new char[] {};

  /**
   * Passed unchanged as the third argument to the second helper for every character decodeChars
   * produces.
   */
  private static long longKey = 3157986316979457482L;

  @NonNull

  private final ConstraintLayout rootView;

  @NonNull

  public final ImageButton btnClose;

  @NonNull

  public final MaterialButton btnDownload;

  @NonNull

  public final TextView consumerCnic;

  @NonNull

  public final TextView consumerMobNum;

  @NonNull

  public final TextView consumerName;

  @NonNull

  public final TextView consumerRefNum;

  /**
   * bind passes the root layout here as well, so container and the private root refer to the same
   * object rather than to a separate child.
   */
  @NonNull

  public final ConstraintLayout container;

  @NonNull

  public final ImageView iconSuccess;

  @NonNull

  public final TextView labelConsumerCnic;

  @NonNull

  public final TextView labelConsumerMobNum;

  @NonNull

  public final TextView labelConsumerName;

  @NonNull

  public final TextView labelConsumerRefNum;

  @NonNull

  public final TextView labelVerificationDesc;

  @NonNull

  public final TextView labelVerificationSuccessful;

  /**
   * Called only from bind, and only after every lookup has returned a non-null view.
   */
  private DialogGenerateReceiptBmvBinding(ConstraintLayout rootView, ImageButton btnClose, MaterialButton btnDownload,
      TextView consumerCnic, TextView consumerMobNum, TextView consumerName, TextView consumerRefNum,
      ConstraintLayout container, ImageView iconSuccess, TextView labelConsumerCnic, TextView labelConsumerMobNum,
      TextView labelConsumerName, TextView labelConsumerRefNum, TextView labelVerificationDesc,
      TextView labelVerificationSuccessful) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.consumerCnic = consumerCnic;
    this.consumerMobNum = consumerMobNum;
    this.consumerName = consumerName;
    this.consumerRefNum = consumerRefNum;
    this.container = container;
    this.iconSuccess = iconSuccess;
    this.labelConsumerCnic = labelConsumerCnic;
    this.labelConsumerMobNum = labelConsumerMobNum;
    this.labelConsumerName = labelConsumerName;
    this.labelConsumerRefNum = labelConsumerRefNum;
    this.labelVerificationDesc = labelVerificationDesc;
    this.labelVerificationSuccessful = labelVerificationSuccessful;
  }

  /**
   * Builds a string of {@code decodeLength} characters taken from the character table at
   * {@code decodeOffset}, passing each through reflectively resolved helpers, and stores it in
   * {@code decodeResult[0]}.
   */
  private static void decodeChars(int decodeOffset, char decodeSeed, int decodeLength, Object[] decodeResult) {
    // Any Throwable from the loops, including an unwrapped helper exception, reaches rethrow at
    // the end and propagates unchanged.
    try {
      // The loops never increment index.value themselves. Each pass hands index twice to the third
      // helper, and only that call can move the loop forward.
      IntHolder index = new IntHolder();
      long[] lArr = new long[decodeLength];
      index.value = 0;
      while (index.value < decodeLength) {
        int i3 = seed + 5;
        position = i3 % 128;
        int i5 = index.value;
        char tableChar = charTable[decodeOffset + i5];
        long longValue;
        try {
          Object[] objArr = {(int) tableChar};
          // Returns the cached Method for this key, or null on the first use. On null,
          // createMethod builds it from constants mixed with platform values. For example,
          // View.resolveSizeAndState(0, 0, 0) returns 0, so the first argument is 112.
          Object m = MethodLookup.findCachedMethod(-723015336);
          if (m == null) {
            int sizeAndState = 112 - View.resolveSizeAndState(0, 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int cpuTimeSign = (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 5;
            char maximumDrawingCacheSize = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            m = MethodLookup.createMethod(sizeAndState, cpuTimeSign, maximumDrawingCacheSize, 1787546822, false,
                decodeBytesToString((byte) 0, (byte) 0, (short) -1), new Class[] {int.class});
          }
          // The helper is static, hence the null receiver. Its result is unboxed as a Long, so any
          // other return type fails with a ClassCastException.
          longValue = (Long) ((Method) m).invoke(null, objArr);
        } catch (Throwable th) {
          // Method.invoke wraps a helper's exception in an InvocationTargetException. Rethrowing
          // the cause lets the caller see the helper's own exception.
          Throwable cause = th.getCause();
          throw cause != null ? cause : th;
        }
        long j2 = i5;
        long j3 = longKey;
        long mixedValue;
        try {
          // The slots are filled in reverse, but the order is table value, position, longKey,
          // seed. This matches the long, long, long, int parameter list given to createMethod.
          Object[] objArr2 = new Object[4];
          objArr2[3] = (int) decodeSeed;
          objArr2[2] = j3;
          objArr2[1] = j2;
          objArr2[0] = longValue;
          Object m2 = MethodLookup.findCachedMethod(-1106379734);
          if (m2 == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int cpuTimeBase = 536 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1));
            int metaStateBase = 2 - (byte) KeyEvent.getModifierMetaStateMask();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char degreesSign = (char) (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1));
            m2 = MethodLookup.createMethod(cpuTimeBase, metaStateBase, degreesSign, 6396340, false,
                decodeBytesToString((byte) 0, (byte) 1, (short) -1),
                new Class[] {long.class, long.class, long.class, int.class});
          }
          mixedValue = (Long) ((Method) m2).invoke(null, objArr2);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          throw cause != null ? cause : th;
        }
        lArr[i5] = mixedValue;
        try {
          Object[] objArr3 = {index, index};
          Object m3 = MethodLookup.findCachedMethod(-1087935850);
          if (m3 == null) {
            int metaStateBase = KeyEvent.normalizeMetaState(0) + 414;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int nanosSign = (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)) + 9;
            char fadingEdgeLength = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            m3 = MethodLookup.createMethod(metaStateBase, nanosSign, fadingEdgeLength, 21696264, false,
                decodeBytesToString((byte) 0, (byte) 2, (short) -1), new Class[] {Object.class, Object.class});
          }
          ((Method) m3).invoke(null, objArr3);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          throw cause != null ? cause : th;
        }
      }
      // The second pass narrows each mixed long to a char, which keeps only its low 16 bits. For
      // example, 0x10041 becomes 0x41.
      char[] cArr = new char[decodeLength];
      index.value = 0;
      while (index.value < decodeLength) {
        cArr[index.value] = (char) lArr[index.value];
        try {
          Object[] objArr4 = {index, index};
          // Uses the same cache key as the first loop's advancing helper, so this lookup normally
          // hits the Method cached there.
          Object m4 = MethodLookup.findCachedMethod(-1087935850);
          if (m4 == null) {
            int indexBase = 414 - TextUtils.indexOf("", "", 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int timeoutBase = 11 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1));
            char packedGroup = (char) ExpandableListView.getPackedPositionGroup(0L);
            m4 = MethodLookup.createMethod(indexBase, timeoutBase, packedGroup, 21696264, false,
                decodeBytesToString((byte) 0, (byte) 2, (short) -1), new Class[] {Object.class, Object.class});
          }
          ((Method) m4).invoke(null, objArr4);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          throw cause != null ? cause : th;
        }
      }
      String str = new String(cArr);
      int i6 = seed + 117;
      position = i6 % 128;
      // The result comes back through the array because this method returns void. bind reads
      // objArr[0] right after the call.
      decodeResult[0] = str;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Inflates the dialog layout without a parent and binds its views.
   *
   * <p>The caller is responsible for attaching the result to a parent view.
   *
   * @param inflater The LayoutInflater used to inflate the XML
   * @return A new instance of the binding for the inflated layout
   */
  public static DialogGenerateReceiptBmvBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The three-argument form with a null
    // parent must also get false, or parent.addView would be called on null.
    int i2 = counterB + 43;
    counterA = i2 % 128;
    DialogGenerateReceiptBmvBinding inflate = inflate(inflater,  null, false);
    int i4 = counterA + 71;
    counterB = i4 % 128;
    return inflate;
  }

  /**
   * Inflates the dialog layout and binds its views, optionally adding the inflated view to
   * {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the XML
   * @param parent The parent used for the layout parameters and, if requested, as the view to attach to
   * @param attachToParent Whether the inflated view is added to {@code parent}
   * @return A new instance of the binding for the inflated layout
   */
  public static DialogGenerateReceiptBmvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int i2 = counterB + 49;
    counterA = i2 % 128;
    View inflate;
    if (!(i2 % 2 != 0)) {
      // Passing false makes inflate return the layout's own root rather than the parent, which is
      // what bind needs. The parent still supplies layout parameters, and the root is then
      // attached by hand when requested.
      inflate = inflater.inflate(R.layout.dialog_generate_receipt_bmv, parent, false);
      if (attachToParent) {
        parent.addView(inflate);
      }
    } else {
      inflate = inflater.inflate(R.layout.dialog_generate_receipt_bmv, parent, false);
      if (attachToParent) {
        parent.addView(inflate);
      }
    }
    // bind receives the inflated root whether or not it was attached, so the binding's root is
    // never the parent.
    DialogGenerateReceiptBmvBinding bind = bind(inflate);
    int i3 = counterB + 105;
    counterA = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 49 / 0;
    }
    return bind;
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is missing. i2 always
   * holds the ID of the view being looked up, so the failure path can name exactly that view.
   */
  public static DialogGenerateReceiptBmvBinding bind(View rootView) {
    int i2 = R.id.btn_close;
    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_close);
    if (imageButton != null) {
      i2 = R.id.btn_download;
      MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_download);
      if (materialButton != null) {
        int i4 = counterA + 115;
        counterB = i4 % 128;
        int i5 = i4 % 2;
        i2 = R.id.consumer_cnic;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.consumer_cnic);
        if (i5 == 0) {
          int i6 = 79 / 0;
        }
        // Each later lookup is nested inside the previous null check. Any null therefore falls
        // straight through to the error path below with i2 unchanged.
        if (textView != null) {
          int i7 = counterA + 99;
          counterB = i7 % 128;
          i2 = R.id.consumer_mobNum;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.consumer_mobNum);
          if (textView2 != null) {
            int i9 = counterB + 121;
            counterA = i9 % 128;
            i2 = R.id.consumer_name;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.consumer_name);
            if (textView3 != null) {
              int i11 = counterB + 97;
              counterA = i11 % 128;
              i2 = R.id.consumer_refNum;
              TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.consumer_refNum);
              if (textView4 != null) {
                // The root itself must be a ConstraintLayout, or this cast throws a
                // ClassCastException. This only happens after the first six lookups have
                // succeeded.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                i2 = R.id.icon_success;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_success);
                if (imageView != null) {
                  int i13 = counterB + 91;
                  counterA = i13 % 128;
                  i2 = R.id.label_consumer_cnic;
                  TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_consumer_cnic);
                  if (textView5 != null) {
                    i2 = R.id.label_consumer_mobNum;
                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_consumer_mobNum);
                    if (textView6 != null) {
                      i2 = R.id.label_consumer_name;
                      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_consumer_name);
                      if (textView7 != null) {
                        int i15 = counterA + 119;
                        counterB = i15 % 128;
                        int i16 = i15 % 2;
                        i2 = R.id.label_consumer_refNum;
                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_consumer_refNum);
                        if (i16 == 0) {
                          throw null;
                        }
                        if (textView8 != null) {
                          i2 = R.id.label_verification_desc;
                          TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_verification_desc);
                          if (textView9 != null) {
                            i2 = R.id.label_verification_successful;
                            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_verification_successful);
                            if (textView10 != null) {
                              // constraintLayout appears twice because it fills both the root and
                              // container slots.
                              DialogGenerateReceiptBmvBinding dialogGenerateReceiptBmvBinding = new DialogGenerateReceiptBmvBinding(constraintLayout, imageButton, materialButton, textView, textView2, textView3, textView4, constraintLayout, imageView, textView5, textView6, textView7, textView8, textView9, textView10);
                              int i17 = counterB + 75;
                              counterA = i17 % 128;
                              return dialogGenerateReceiptBmvBinding;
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
    }
    // Missing view: report its resource name behind the decoded message prefix.
    String resourceName = rootView.getResources().getResourceName(i2);
    // TextUtils.lastIndexOf on an empty string returns -1, giving offset 0. getAbsoluteGravity(0,
    // 0) gives seed 0, and a positive zoom-controls timeout gives a length of 31.
    int i19 = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
    char gravity = (char) Gravity.getAbsoluteGravity(0, 0);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int i20 = (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 30;
    Object[] objArr = new Object[1];
    decodeChars(i19, gravity, i20, objArr);
    String str = (String) objArr[0];
    // The decoded prefix is interned and the resource name appended, so each missing view yields a
    // distinct message with the same prefix.
    throw new NullPointerException(str.intern().concat(resourceName));
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int i2 = counterA + 33;
    counterB = i2 % 128;
    // Reads the root stored by the constructor. The counter updates around it do not affect what
    // is returned.
    ConstraintLayout constraintLayout = this.rootView;
    int i4 = counterA + 113;
    counterB = i4 % 128;
    if (i4 % 2 == 0) {
      throw null;
    }
    return constraintLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Implements ViewBinding by returning the same ConstraintLayout that getRootLayout gives,
    // typed as View.
    int i2 = counterB + 67;
    counterA = i2 % 128;
    int i3 = i2 % 2;
    ConstraintLayout rootLayout = getRootLayout();
    if (i3 != 0) {
      int i4 = 68 / 0;
    }
    return rootLayout;
  }

  /**
   * Produces length * 3 + 1 bytes. The first byte is offset * 2 + 105 truncated to a byte, and
   * each later byte subtracts the next entry of encodedBytes, starting at index type + 5. With
   * length 0, as in every call shown, only the first byte is produced and encodedBytes is never
   * read.
   */
  private static String decodeBytesToString(byte length, int offset, short type) {
    int i = offset * 2 + 105;
    byte[] bArr = encodedBytes;
    int i2 = type + 4;
    int i4 = length * 3 + 1;
    byte[] result = new byte[i4];
    int i5 = 0;
    if (bArr == null) {
      i += -i4;
    }
    while (true) {
      int i6 = i5 + 1;
      i2++;
      // The running value is truncated to a byte on each store, so the subtractions wrap around
      // within the 0 to 255 range.
      result[i5] = (byte) i;
      if (i6 == i4) {
        // The deprecated String(byte[], int hibyte) constructor makes each char (hibyte << 8) | (b
        // & 0xff). With hibyte 0, every character lies between 0 and 255.
        return new String(result, 0);
      }
      i += -bArr[i2];
      i5 = i6;
    }
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original Throwable is thrown as is. The
    // RuntimeException return type only lets callers write "throw rethrow(th)".
    throw (T) thrown;
  }

}
