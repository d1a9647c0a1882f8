/*
 * Binds the views of the term-deposit request layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up each child by id and fills an immutable holder; the
 * root ScrollView serves as both getRoot() and clRoot. When a lookup returns null, bind leaves a
 * labeled block and throws a NullPointerException made of a prefix from decryptString plus the
 * failing id's resource name. decryptString runs sixteen-round Feistel-style passes over pairs of
 * ints, getting key words and round functions through MethodLookup, with method names from
 * buildName.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class FragmentRequestTermDepositBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes the same root object here and to clRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrowCOD;

  @NonNull
  public final ImageView arrowMATD;

  @NonNull
  public final MaterialCardView cardCertificateOfDeposit;

  @NonNull
  public final MaterialCardView cardMahanaAmdani;

  @NonNull
  public final TextView certificateTitle;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same instance as rootView.
   */
  @NonNull
  public final ScrollView clRoot;

  @NonNull
  public final TextView mahanaAmdaniTitle;

  @NonNull
  public final RecyclerView recyclerViewCOD;

  @NonNull
  public final RecyclerView recyclerViewMATD;

  private FragmentRequestTermDepositBinding(@NonNull ScrollView rootView,
      @NonNull ImageView arrowCOD, @NonNull ImageView arrowMATD,
      @NonNull MaterialCardView cardCertificateOfDeposit,
      @NonNull MaterialCardView cardMahanaAmdani, @NonNull TextView certificateTitle,
      @NonNull ScrollView clRoot, @NonNull TextView mahanaAmdaniTitle,
      @NonNull RecyclerView recyclerViewCOD, @NonNull RecyclerView recyclerViewMATD) {
    this.rootView = rootView;
    this.arrowCOD = arrowCOD;
    this.arrowMATD = arrowMATD;
    this.cardCertificateOfDeposit = cardCertificateOfDeposit;
    this.cardMahanaAmdani = cardMahanaAmdani;
    this.certificateTitle = certificateTitle;
    this.clRoot = clRoot;
    this.mahanaAmdaniTitle = mahanaAmdaniTitle;
    this.recyclerViewCOD = recyclerViewCOD;
    this.recyclerViewMATD = recyclerViewMATD;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestTermDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestTermDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which bind
    // needs; parent still supplies layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_request_term_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestTermDepositBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed, for the error message.
    int id;
    // Every null lookup breaks out of this block, skipping the return; only a complete set of
    // views reaches the constructor.
    missingId: {
      id = R.id.arrow_COD;
      ImageView arrowCOD = ViewBindings.findChildViewById(rootView, id);
      if (arrowCOD == null) {
        break missingId;
      }

      id = R.id.arrow_MATD;
      ImageView arrowMATD = ViewBindings.findChildViewById(rootView, id);
      if (arrowMATD == null) {
        break missingId;
      }

      id = R.id.cardCertificateOfDeposit;
      MaterialCardView cardCertificateOfDeposit = ViewBindings.findChildViewById(rootView, id);
      if (cardCertificateOfDeposit == null) {
        break missingId;
      }

      id = R.id.cardMahanaAmdani;
      MaterialCardView cardMahanaAmdani = ViewBindings.findChildViewById(rootView, id);
      if (cardMahanaAmdani == null) {
        break missingId;
      }

      id = R.id.certificate_title;
      TextView certificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (certificateTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ScrollView fails here with
      // ClassCastException rather than the missing-id error.
      ScrollView clRoot = (ScrollView) rootView;

      id = R.id.mahana_amdani_title;
      TextView mahanaAmdaniTitle = ViewBindings.findChildViewById(rootView, id);
      if (mahanaAmdaniTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewCOD;
      RecyclerView recyclerViewCOD = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCOD == null) {
        break missingId;
      }

      id = R.id.recyclerViewMATD;
      RecyclerView recyclerViewMATD = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMATD == null) {
        break missingId;
      }

      return new FragmentRequestTermDepositBinding((ScrollView) rootView, arrowCOD, arrowMATD,
          cardCertificateOfDeposit, cardMahanaAmdani, certificateTitle, clRoot, mahanaAmdaniTitle,
          recyclerViewCOD, recyclerViewMATD);
    }
    // getResourceName gives the package:type/entry form; if recyclerViewMATD were missing, id
    // would still hold R.id.recyclerViewMATD and its name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] message = new Object[1];
    // The decoded prefix comes back through message[0], a one-slot out parameter.
    decryptString(31 - TextUtils.getCapsMode("", 0, 0), new int[] {  }, message);
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  /**
   * Read by buildName as a sequence of differences applied to a running value.
   */
  private static final byte[] nameTable = {};

  private static final int seed = 94;

  /**
   * Source of the key words; each element is transformed by a resolved method before use.
   */
  private static int[] keyTable;

  static {
    keyTable = new int[]{};
  }

  // Decodes an encrypted block cipher payload; the round functions are resolved reflectively.
  private static void decryptString(int length, int[] data, Object[] out) {
    try {
      IntArrayUtils cipher = new IntArrayUtils();
      char[] chars = new char[4];
      char[] result = new char[data.length * 2];

      // This decoded copy is used only for its length, which sizes key below.
      int[] resolvedKey = keyTable;

      if (resolvedKey != null) {
        int[] decoded = new int[resolvedKey.length];
        for (int i = 0; i < resolvedKey.length; i++) {
          try {
            Object[] reflectArgs = new Object[]{resolvedKey[i]};
            // A cached Method is reused; resolve is called only on a cache miss, with arguments
            // built from platform calls and constants.
            Object reflectMethod = MethodLookup.getCached(-642622809);
            if (reflectMethod == null) {
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              int start = 511 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
              int count = android.os.Process.getGidForName("") + 4;
              char marker = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 37198);
              reflectMethod = MethodLookup.resolve(start, count, marker, 1742618425, false,
                  buildName((byte) 0, (byte) 0, (byte) 1), new Class[]{int.class});
            }
            decoded[i] = (Integer) ((Method) reflectMethod).invoke(null, reflectArgs);
          } catch (Throwable th) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is unwrapped to propagate the real error.
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
        }
        resolvedKey = decoded;
      }

      int[] key = new int[resolvedKey.length];

      // keyTable is decoded a second time, and this copy supplies the key contents.
      int[] keySource = keyTable;
      if (keySource != null) {
        int[] decoded = new int[keySource.length];
        for (int i = 0; i < keySource.length; i++) {
          try {
            Object[] reflectArgs = new Object[]{keySource[i]};
            Object reflectMethod = MethodLookup.getCached(-642622809);
            if (reflectMethod == null) {
              int start = TextUtils.getOffsetBefore("", 0) + 511;
              int count = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
              char marker = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 37198);
              reflectMethod = MethodLookup.resolve(start, count, marker, 1742618425, false,
                  buildName((byte) 0, (byte) 0, (byte) 1), new Class[]{int.class});
            }
            decoded[i] = (Integer) ((Method) reflectMethod).invoke(null, reflectArgs);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
        }
        keySource = decoded;
      }

      // Both decoded arrays come from keyTable, so their lengths match and the copy fills key
      // exactly.
      System.arraycopy(keySource, 0, key, 0, key.length);

      // The block index is advanced by the reflectively resolved step method.
      for (cipher.blockIndex = 0; cipher.blockIndex < data.length; ) {
        // Each int splits into two 16-bit chars and is reassembled unchanged; 0x00410042 gives
        // chars 0x0041 and 0x0042, and left becomes 0x00410042 again.
        chars[0] = (char) (data[cipher.blockIndex] >> 16);
        chars[1] = (char) data[cipher.blockIndex];
        chars[2] = (char) (data[cipher.blockIndex + 1] >> 16);
        chars[3] = (char) data[cipher.blockIndex + 1];
        cipher.left = (chars[0] << 16) + chars[1];
        cipher.right = (chars[2] << 16) + chars[3];
        IntArrayUtils.expandKey(key);
        // Sixteen rounds use key[0] to key[15], and the final whitening uses key[16] and key[17],
        // so key needs at least eighteen entries.
        for (int idx = 0; idx < 16; idx++) {
          cipher.left = cipher.left ^ key[idx];
          int mixed = IntArrayUtils.mix(cipher.left);
          int roundResult;
          try {
            // The resolved round function receives the state object three times and the mixed left
            // word; its int result becomes the new right half.
            Object[] args = new Object[]{cipher, Integer.valueOf(mixed), cipher, cipher};
            Object method = MethodLookup.getCached(1115630962);
            if (method == null) {
              method = MethodLookup.resolve(Color.argb(0, 0, 0, 0) + 535, Drawable.resolveOpacity(0, 0) + 3,
                  (char) (ViewConfiguration.getScrollBarSize() >> 8), -65845012, false,
                  buildName((byte) 0, (byte) 0, (byte) 0),
                  new Class[]{Object.class, int.class, Object.class, Object.class});
            }
            roundResult = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          // Feistel step: the old right half moves left and the round output takes its place.
          cipher.left = cipher.right;
          cipher.right = roundResult;
        }
        // Swaps the halves back after the last round, then XORs in the last two key words.
        int swap = cipher.left;
        cipher.left = cipher.right;
        cipher.right = swap;
        cipher.right = cipher.right ^ key[16];
        cipher.left = cipher.left ^ key[17];
        // Unsigned shift takes the high 16 bits; the char cast takes the low 16.
        chars[0] = (char) (cipher.left >>> 16);
        chars[1] = (char) cipher.left;
        chars[2] = (char) (cipher.right >>> 16);
        chars[3] = (char) cipher.right;
        IntArrayUtils.expandKey(key);
        // result holds two chars per input int, so four chars per pair of ints land at
        // 2*blockIndex onward.
        result[2 * cipher.blockIndex] = chars[0];
        result[2 * cipher.blockIndex + 1] = chars[1];
        result[2 * cipher.blockIndex + 2] = chars[2];
        result[2 * cipher.blockIndex + 3] = chars[3];
        try {
          Object[] args = new Object[]{cipher, cipher};
          Object method = MethodLookup.getCached(-286704317);
          if (method == null) {
            // This step method is resolved with an empty name instead of one from buildName.
            method = MethodLookup.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6,
                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10249), 1350916317, false,
                "", new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // Only the first length decoded chars form the string.
      out[0] = new String(result, 0, length);
    } catch (Throwable thrown) {
      // rethrow rethrows the original throwable; the throw keyword satisfies the compiler, which
      // sees a RuntimeException return.
      throw rethrow(thrown);
    }
  }

  // Builds a name from running differences over the name table.
  private static String buildName(byte halfLength, short startIndex, byte baseValue) {
    // index starts at 3 - 3*startIndex and the running value at 101 - baseValue; last+1 bytes are
    // produced. Every call here passes halfLength 0, so one byte is written and the loop returns
    // before reading source.
    int index = 3 - startIndex * 3;
    int last = halfLength * 2;
    byte[] source = nameTable;
    int value = 101 - baseValue;
    byte[] resultArray = new byte[last + 1];
    int position = -1;
    // With no table, the start value is negated and offset by last.
    if (source == null) {
      value = -value + last;
      position = -1;
    }
    while (true) {
      position++;
      resultArray[position] = (byte) value;
      index++;
      if (position == last) {
        return new String(resultArray, 0);
      }
      // Each following byte is the previous value minus the next table entry.
      value = -source[index] + value;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable, checked or not, escapes
    // without being declared.
    throw (T) thrown;
  }

}
