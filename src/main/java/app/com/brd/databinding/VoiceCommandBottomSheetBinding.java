/*
 * Binds the voice-command bottom sheet layout to typed view fields. inflate inflates the layout,
 * optionally adds it to a parent, and passes the root to bind, which looks up each child by ID in
 * a fixed order and builds the binding only when every one is found. When a child is missing, bind
 * builds an error message by running decode over packed int data, appends the missing view's
 * resource name and throws NullPointerException. decode turns pairs of ints into characters
 * through a block cipher whose key conversion, round mixing and block advance are reached
 * reflectively through MethodLookup, with decodeString producing the name passed when a method
 * must be created. Static counters shared by all methods are rewritten modulo 128 as the methods
 * run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import reflect.BlockCipher;
import reflect.MethodLookup;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

public final class VoiceCommandBottomSheetBinding implements ViewBinding {
  /**
   * Byte source for decodeString: each byte read after the starting position is added to a running
   * value to form the next output byte.
   */
  private static final byte[] encodedData = {};

  private static final int maxSteps;

  /**
   * Counter pair rewritten only in decode; each update takes the other counter plus a constant
   * modulo 128, so both stay in 0..127. Starting from stateB 1, the first update gives stateA (1 +
   * 61) % 128 = 62.
   */
  private static int stateA;

  private static int stateB;

  /**
   * Counter pair rewritten by getRoot, getRootLayout, inflate and bind in the same alternating
   * way, keeping both in 0..127; getRoot, for example, takes flipSeed 1 to flipIndex (1 + 53) %
   * 128 = 54.
   */
  private static int flipIndex;

  private static int flipSeed;

  /**
   * Key input for decode: each entry is passed through the reflectively located int-to-int method
   * before use, both for the key array's length and for the values copied into it.
   */
  private static int[] tableData;

  /**
   * Top-level view of the inflated layout; bind stores the same object here and in masterBSLy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final AppCompatImageView ivGlowShadow;

  @NonNull
  public final AppCompatImageView ivGlowingCircles;

  @NonNull
  public final MaterialButton ivIcon;

  @NonNull
  public final AppCompatTextView listeningTV;

  @NonNull
  public final AppCompatTextView longPressTV;

  @NonNull
  public final ConstraintLayout masterBSLy;

  @NonNull
  public final AppCompatTextView processingDetails;

  @NonNull
  public final AppCompatTextView processingTV;

  @NonNull
  public final AppCompatTextView tvGuideLink;

  @NonNull
  public final AppCompatTextView tvTipsDetails;

  @NonNull
  public final AppCompatTextView tvTipsTitle;

  static {
    maxSteps = 150;
    stateA = 0;
    stateB = 1;
    flipIndex = 0;
    flipSeed = 1;
    tableData = new int[]{};
  }
    /**
     * Delegates to getRootLayout, so ViewBinding callers get the same ConstraintLayout that bind
     * received.
     */
    @Override
    public final android.view.View getRoot() {
        int i2 = flipSeed + 53;
        flipIndex = i2 % 128;
        ConstraintLayout root_2 = getRootLayout();
        int i4 = flipIndex + 67;
        flipSeed = i4 % 128;
        return root_2;
    }

  /**
   * Private, and only bind in this class calls it, after checking that every view is present; the
   * fields are final and never reassigned.
   */
  private VoiceCommandBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull AppCompatImageView ivGlowShadow,
      @NonNull AppCompatImageView ivGlowingCircles, @NonNull MaterialButton ivIcon,
      @NonNull AppCompatTextView listeningTV, @NonNull AppCompatTextView longPressTV,
      @NonNull ConstraintLayout masterBSLy, @NonNull AppCompatTextView processingDetails,
      @NonNull AppCompatTextView processingTV, @NonNull AppCompatTextView tvGuideLink,
      @NonNull AppCompatTextView tvTipsDetails, @NonNull AppCompatTextView tvTipsTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivGlowShadow = ivGlowShadow;
    this.ivGlowingCircles = ivGlowingCircles;
    this.ivIcon = ivIcon;
    this.listeningTV = listeningTV;
    this.longPressTV = longPressTV;
    this.masterBSLy = masterBSLy;
    this.processingDetails = processingDetails;
    this.processingTV = processingTV;
    this.tvGuideLink = tvGuideLink;
    this.tvTipsDetails = tvTipsDetails;
    this.tvTipsTitle = tvTipsTitle;
  }

    public final ConstraintLayout getRootLayout() {
        int i2 = flipSeed + 59;
        flipIndex = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

  @NonNull
  public static VoiceCommandBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the layout's root params are resolved
    // without a parent.
    int i2 = flipSeed + 27;
    flipIndex = i2 % 128;
    return inflate(inflater, null, false);
  }

  // Decrypts the packed int pairs into chars with a 16-round Feistel cipher keyed by tableData.
  private static void decode(int length, int[] data, Object[] out) {
    // The result goes to out[0] rather than a return value; it takes length chars from chars,
    // which holds two chars per int of data, so length must not exceed data.length * 2.
    try {
      BlockCipher cipher = new BlockCipher();
      char[] block = new char[4];
      char[] chars = new char[data.length * 2];
      int[] table = tableData;
      Throwable error;
      decoding: {
        // Converts each entry of tableData through the method found with MethodLookup, creating it
        // via MethodLookup.create when find returns null. When the counter sum is odd the loop
        // starts at index 1 and converted[0] stays 0; on the first call stateB is 1, the sum 62 is
        // even and conversion starts at 0.
        if (table != null) {
          int i2 = stateB + 61;
          stateA = i2 % 128;
          int tableLength;
          int[] converted;
          int index;
          if (i2 % 2 != 0) {
            tableLength = table.length;
            converted = new int[tableLength];
            index = 1;
          } else {
            tableLength = table.length;
            converted = new int[tableLength];
            index = 0;
          }
          for (; index < tableLength; index++) {
            int i3 = stateA + 45;
            stateB = i3 % 128;
            int entry = table[index];
            int value;
            try {
              Object[] args = {entry};
              Object method = MethodLookup.find(-642622809);
              if (method == null) {
                int i5 = (android.os.Process.myTid() >> 22) + 511;
                int i6 = (android.os.Process.myTid() >> 22) + 3;
                char c = (char) ((android.os.Process.myTid() >> 22) + 37198);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.create(i5, i6, c, 1742618425, false,
                    decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
              }
              // The lookup result is used as a static Method: invoked with a null receiver and
              // cast to Integer, so a non-Integer result fails with ClassCastException, caught
              // below like any other failure.
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              // A failure while converting keys skips the cipher and jumps to the rethrow after
              // the labeled block.
              error = t;
              break decoding;
            }
            converted[index] = value;
          }
          int i3 = stateB + 99;
          stateA = i3 % 128;
          table = converted;
        }
        // The key array takes its length from the converted table but its contents from a second
        // conversion of tableData; the rounds read keys[0..15] plus keys[16] and keys[17], so at
        // least 18 entries are needed.
        int keyLength = table.length;
        int[] keys = new int[keyLength];
        int[] source = tableData;
        if (source != null) {
          int sourceLength = source.length;
          int[] converted = new int[sourceLength];
          for (int index = 0; index < sourceLength; index++) {
            int entry = source[index];
            int value;
            try {
              Object[] args = {entry};
              Object method = MethodLookup.find(-642622809);
              if (method == null) {
                int i5 = Color.green(0) + 511;
                int i6 = Gravity.getAbsoluteGravity(0, 0) + 3;
                char c = (char) (37198 - View.resolveSizeAndState(0, 0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.create(i5, i6, c, 1742618425, false,
                    decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break decoding;
            }
            converted[index] = value;
          }
          source = converted;
        }
        System.arraycopy(source, 0, keys, 0, keyLength);
        cipher.index = 0;
        // Each pass reads data[cipher.index] and data[cipher.index + 1], so data must have even
        // length. No statement here increments cipher.index; the loop moves on only through the
        // reflective call that receives cipher.
        blocks: while (true) {
          if (cipher.index < data.length) {
            // Example: data[i] 0x00410042 splits into block[0] 0x0041 and block[1] 0x0042, and
            // left is rebuilt as 0x00410042; the right half comes from data[i + 1] the same way.
            block[0] = (char) (data[cipher.index] >> 16);
            block[1] = (char) data[cipher.index];
            block[2] = (char) (data[cipher.index + 1] >> 16);
            block[3] = (char) data[cipher.index + 1];
            cipher.left = (block[0] << 16) + block[1];
            cipher.right = (block[2] << 16) + block[3];
            // transformKeys runs on keys before each block and again after it, so the schedule
            // changes between blocks and their order matters.
            BlockCipher.transformKeys(keys);
            // Each round XORs a key into left, passes the roundFunction value to the reflective
            // mixing call, then moves right into left and the mixed value into right.
            for (int round = 0; round < 16; round++) {
              cipher.left ^= keys[round];
              int roundValue = BlockCipher.roundFunction(cipher.left);
              int mixed;
              try {
                Object[] args = new Object[4];
                args[3] = cipher;
                args[2] = cipher;
                args[1] = roundValue;
                args[0] = cipher;
                Object method = MethodLookup.find(1115630962);
                if (method == null) {
                  int i5 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 535;
                  int i6 = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
                  char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.create(i5, i6, c, -65845012, false,
                      decodeString(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                mixed = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                // A failure here, or in the call that advances the block, ends the loop, and the
                // string is then built from chars as filled so far; only key-conversion failures
                // reach the rethrow.
                break blocks;
              }
              cipher.left = cipher.right;
              cipher.right = mixed;
            }
            // Undoes the last round's swap, then XORs both halves with keys[16] and keys[17].
            int swap = cipher.left;
            cipher.left = cipher.right;
            cipher.right = swap;
            cipher.right ^= keys[16];
            cipher.left ^= keys[17];
            int leftValue = cipher.left;
            int rightValue = cipher.right;
            // Unsigned shifts take the high 16 bits of each half without sign extension.
            block[0] = (char) (cipher.left >>> 16);
            block[1] = (char) cipher.left;
            block[2] = (char) (cipher.right >>> 16);
            block[3] = (char) cipher.right;
            BlockCipher.transformKeys(keys);
            // Output starts at twice cipher.index, so the four writes stay inside chars while
            // cipher.index is at most data.length - 2.
            chars[cipher.index * 2] = block[0];
            chars[cipher.index * 2 + 1] = block[1];
            chars[cipher.index * 2 + 2] = block[2];
            chars[cipher.index * 2 + 3] = block[3];
            try {
              Object[] args = {cipher, cipher};
              Object method = MethodLookup.find(-286704317);
              if (method == null) {
                int i5 = 24 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                method = MethodLookup.create(i5,
                    7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10249),
                    1350916317, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable t) {
              error = t;
              break;
            }
          }
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      // Reflective invoke wraps the target's exception in InvocationTargetException, so the cause
      // is rethrown when present to surface the original failure.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NonNull
  public static VoiceCommandBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attachment, when requested,
    // happens through addView below, and parent must then be non-null.
    @NonNull View root = inflater.inflate(R.layout.voice_command_bottom_sheet, parent, false);
    if (attachToParent) {
      int i2 = flipSeed + 21;
      flipIndex = i2 % 128;
      if (i2 % 2 != 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
    }
    // bind checks the inflated tree; a missing child throws before any binding is returned.
    VoiceCommandBottomSheetBinding binding = bind(root);
    int i4 = flipIndex + 67;
    flipSeed = i4 % 128;
    if (i4 % 2 == 0) {
      int i5 = 69 / 0;
    }
    return binding;
  }

  @NonNull
  public static VoiceCommandBottomSheetBinding bind(@NonNull View rootView) {
    // Descends only while every lookup so far is non-null; i4 holds the ID being looked up, so
    // after the nested blocks it names the first missing view.
    int i2 = flipSeed + 13;
    flipIndex = i2 % 128;
    int i4 = R.id.btnClose;
    // Each result is cast to its widget type, so a view with the right ID but another class fails
    // with ClassCastException rather than the NullPointerException below.
    MaterialButton btnClose = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnClose);
    if (btnClose != null) {
      int i5 = flipSeed + 107;
      flipIndex = i5 % 128;
      int i6 = i5 % 2;
      i4 = R.id.ivGlowShadow;
      if (!(i6 == 0)) {
        AppCompatImageView ivGlowShadow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivGlowShadow);
        throw null;
      }
      AppCompatImageView ivGlowShadow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivGlowShadow);
      if (ivGlowShadow != null) {
        i4 = R.id.ivGlowingCircles;
        AppCompatImageView ivGlowingCircles = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivGlowingCircles);
        if (ivGlowingCircles != null) {
          i4 = R.id.ivIcon;
          MaterialButton ivIcon = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
          if (ivIcon != null) {
            int i7 = flipSeed + 31;
            flipIndex = i7 % 128;
            int i8 = i7 % 2;
            i4 = R.id.listeningTV;
            if (i8 != 0) {
              AppCompatTextView listeningTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.listeningTV);
              ((Object) null).hashCode();
              throw null;
            }
            AppCompatTextView listeningTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.listeningTV);
            if (listeningTV != null) {
              i4 = R.id.longPressTV;
              AppCompatTextView longPressTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.longPressTV);
              if (longPressTV != null) {
                int i9 = flipIndex + 37;
                flipSeed = i9 % 128;
                int i10 = i9 % 2;
                i4 = R.id.processingDetails;
                if (i10 == 0) {
                  // masterBSLy is the root itself, so the view passed to bind must be a
                  // ConstraintLayout.
                  ConstraintLayout masterBSLy = (ConstraintLayout) rootView;
                  AppCompatTextView processingDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.processingDetails);
                  ((Object) null).hashCode();
                  throw null;
                }
                ConstraintLayout masterBSLy = (ConstraintLayout) rootView;
                AppCompatTextView processingDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.processingDetails);
                if (processingDetails != null) {
                  i4 = R.id.processingTV;
                  AppCompatTextView processingTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.processingTV);
                  if (processingTV != null) {
                    i4 = R.id.tvGuideLink;
                    AppCompatTextView tvGuideLink = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvGuideLink);
                    if (tvGuideLink != null) {
                      int i11 = flipSeed + 7;
                      flipIndex = i11 % 128;
                      int i12 = i11 % 2;
                      if (i12 != 0) {
                         AppCompatTextView tvTipsDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTipsDetails);
                        ((Object) null).hashCode();
                        throw null;
                      }
                      // i4 is not set to this view's ID before the lookup, so the else branch
                      // below assigns it when the view is missing.
                      AppCompatTextView tvTipsDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTipsDetails);
                      if (tvTipsDetails != null) {
                        i4 = R.id.tvTipsTitle;
                        AppCompatTextView tvTipsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTipsTitle);
                        if (tvTipsTitle != null) {
                          return new VoiceCommandBottomSheetBinding((ConstraintLayout) rootView, btnClose, ivGlowShadow,
                              ivGlowingCircles, ivIcon, listeningTV, longPressTV, masterBSLy, processingDetails,
                              processingTV, tvGuideLink, tvTipsDetails, tvTipsTitle);
                        }
                      } else {
                         i4 = R.id.tvTipsDetails;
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
    // getResourceName returns the full package:type/entry name, so a missing close button is
    // reported by its complete id resource name.
    String resourceName = rootView.getResources().getResourceName(i4);
    // Length passed to decode; for any key repeat delay under 65536 ms the shift yields 0 and the
    // length is 31.
    int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 31;
    int[] data = {};
    Object[] decoded = new Object[1];
    decode(length, data, decoded);
    // intern returns the canonical copy of the decoded prefix, and the resource name is appended
    // after it.
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

   // Builds a string byte by byte from running sums over encodedData.
   private static String decodeString(short len, byte keyOffset, byte seed) {
      // The output has 1 - 4 * len bytes, so len must be 0 or negative; with len 0 the buffer
      // holds one byte, last is 0, and the loop returns after writing the starting value without
      // reading src.
      int value = 101 - seed;
      byte[] src = encodedData;
      // Reading starts just after index 3 - 4 * keyOffset, and each later byte is the previous
      // value plus the next src byte, truncated to a byte.
      int srcIndex = 3 - keyOffset * 4;
      int scaled = len * 4;
      byte[] dest = new byte[1 - scaled];
      int last = 0 - scaled;
      int destIndex;
      if (src == null) {
         destIndex = 0;
         value = srcIndex + value;
      } else {
         destIndex = 0;
      }
      while (true) {
         srcIndex++;
         dest[destIndex] = (byte) value;
         int nextIndex = destIndex + 1;
         if (destIndex == last) {
            // The hibyte argument 0 fills the upper 8 bits of each char, so each byte becomes a
            // char in 0..255.
            return new String(dest, 0);
         }
         byte delta = src[srcIndex];
         destIndex = nextIndex;
         value += delta;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable leaves as-is even when checked; the
      // RuntimeException return type lets callers write throw sneakyThrow(x), though the method
      // never returns normally.
      throw (T) thrown;
   }
}
