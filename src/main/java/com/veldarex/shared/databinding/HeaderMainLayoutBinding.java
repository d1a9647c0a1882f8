/*
 * Wraps the inflated header_main_layout view tree in an object with typed fields for its fourteen
 * child views plus the root. inflate turns the layout into views, optionally adds them to a
 * parent, and hands the root to bind. bind looks up each child by id and passes them all to the
 * private constructor. If a lookup returns null, bind decrypts an int array through decodeStrings,
 * which resolves its round functions by reflection through MethodLookup and names them with
 * decodeBytes, then throws a NullPointerException with the missing view's resource name. The
 * static counters counterC and counterD are rewritten modulo 128 on most calls, and in several
 * methods their parity chooses between returning and throwing.
 */
package com.veldarex.shared.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.Config;
import reflect.MethodLookup;

/**
 * Instances come only from bind, since the constructor is private, and hold no state beyond the
 * views given to it.
 */
public final class HeaderMainLayoutBinding implements ViewBinding {
  /**
   * Byte source for decodeBytes, read as running deltas from an offset chosen by its third
   * argument.
   */
  private static final byte[] encodedData = {};
  private static final int seed = 179;
  /**
   * Updated only in decodeStrings, together with rotFrame: each is set to the other plus a
   * constant, modulo 128, so both stay in 0..127.
   */
  private static int rotBranchId = 1;
  private static int rotFrame = 0;

  /**
   * Round key table for decodeStrings; each entry is passed through a reflectively resolved
   * int-to-int method before use, and at least 18 entries are needed because indices 16 and 17 are
   * read after the rounds.
   */
  private static int[] key = new int[]{};
  private final ConstraintLayout rootView;

  @Override
  public final View getRoot() {
    int i1 = counterC + 31;
    counterD = i1 % 128;
    // The root comes from getRootLayout, so both accessors return the same view that bind
    // received.
    ConstraintLayout rootLayout = getRootLayout();
    int i3 = counterC + 7;
    counterD = i3 % 128;
    if (i3 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootLayout;
  }

  /**
   * Decrypts the block pairs in {@code values} with the runtime-resolved cipher rounds and
   * stores the first {@code limit} characters as a string in {@code output[0]}.
   */
  private static void decodeStrings(int limit, int[] values, Object[] output) {
    try {
      Config config = new Config();
      char[] block = new char[4];
      char[] chars = new char[values.length * 2];
      int[] keys = key;
      Throwable error;
      decode: {
        // First pass: maps every key through the resolved method only to learn the table length; a
        // failure here is stored in error and handled after the labelled block.
        if (keys != null) {
          int length = keys.length;
          int[] resolved = new int[length];
          int i2 = rotBranchId + 29;
          rotFrame = i2 % 128;
          for (int i4 = 0; i4 < length; i4++) {
            int value = keys[i4];
            int intValue;
            try {
              Object[] args = {value};
              Object invoker = MethodLookup.getMethodInvoker(-642622809);
              // getMethodInvoker returns a cached invoker or null, and on null resolveMethod
              // builds one from values computed from platform calls, so later calls skip the
              // lookup.
              if (invoker == null) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i6 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 510;
                int i7 = View.getDefaultSize(0, 0) + 3;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char c = (char) (37198 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                invoker = MethodLookup.resolveMethod(i6, i7, c, 1742618425, false, decodeBytes(b, b1, (byte) b1), new Class[]{int.class});
              }
              intValue = (Integer) ((Method) invoker).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break decode;
            }
            resolved[i4] = intValue;
          }
          keys = resolved;
        }
        int length = keys.length;
        int[] roundKeys = new int[length];
        // Second pass over the same key table produces the values actually used, so source ends up
        // the same length as keys and the copy below never runs past its end.
        int[] source = key;
        if (source != null) {
          int sourceLength = source.length;
          int[] resolved = new int[sourceLength];
          for (int i2 = 0; i2 < sourceLength; i2++) {
            int i3 = rotFrame + 19;
            rotBranchId = i3 % 128;
            int value = source[i2];
            int intValue;
            try {
              Object[] args = {value};
              Object invoker = MethodLookup.getMethodInvoker(-642622809);
              if (invoker == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int i6 = 512 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i7 = 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                char c = (char) (37198 - (android.os.Process.myPid() >> 22));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                invoker = MethodLookup.resolveMethod(i6, i7, c, 1742618425, false, decodeBytes(b, b1, (byte) b1), new Class[]{int.class});
              }
              intValue = (Integer) ((Method) invoker).invoke(null, args);
            } catch (Throwable t) {
              // Unlike the first pass, failures here are unwrapped at once: the cause from the
              // reflective call is thrown if there is one, otherwise the throwable itself.
              Throwable cause = t.getCause();
              if (cause != null) {
                throw cause;
              }
              throw t;
            }
            resolved[i2] = intValue;
          }
          source = resolved;
        }
        System.arraycopy(source, 0, roundKeys, 0, length);
        config.k0 = 0;
        // Each block takes the ints at k0 and k0 + 1, splits each into high and low 16-bit chars,
        // and rejoins them into two 32-bit halves k1 and k2.
        rounds: while (true) {
          if (config.k0 < values.length) {
            block[0] = (char) (values[config.k0] >> 16);
            block[1] = (char) values[config.k0];
            block[2] = (char) (values[config.k0 + 1] >> 16);
            block[3] = (char) values[config.k0 + 1];
            config.k1 = (block[0] << 16) + block[1];
            config.k2 = (block[2] << 16) + block[3];
            // The key order is shuffled before and after each block, so the rounds of one block
            // see a different key order from the next.
            Config.reorderKeys(roundKeys);
            // Sixteen rounds: k1 is XORed with a round key, mixed, combined with the state through
            // a reflective call, and the halves rotate so the call result becomes the new k2.
            for (int i2 = 0; i2 < 16; i2++) {
              config.k1 ^= roundKeys[i2];
              int mixed = Config.mix(config.k1);
              int intValue;
              try {
                Object[] args = new Object[4];
                args[3] = config;
                args[2] = config;
                args[1] = mixed;
                args[0] = config;
                Object invoker = MethodLookup.getMethodInvoker(1115630962);
                if (invoker == null) {
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  int i3 = 535 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  int i4 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2;
                  char c = (char) (TextUtils.lastIndexOf("", '0') + 1);
                  byte b = (byte) (seed & 5);
                  byte b1 = (byte) (b - 1);
                  invoker = MethodLookup.resolveMethod(i3, i4, c, -65845012, false, decodeBytes(b, b1, (byte) b1), new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                intValue = (Integer) ((Method) invoker).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                break rounds;
              }
              config.k1 = config.k2;
              config.k2 = intValue;
            }
            // Swapping back undoes the rotation from the last round before the final XORs with
            // roundKeys[16] and roundKeys[17].
            int swap = config.k1;
            config.k1 = config.k2;
            config.k2 = swap;
            config.k2 ^= roundKeys[16];
            config.k1 ^= roundKeys[17];
            int left = config.k1;
            int right = config.k2;
            // Unsigned shifts split each half into its upper and lower 16 bits; the char casts
            // keep only the low 16 bits of each result.
            block[0] = (char) (config.k1 >>> 16);
            block[1] = (char) config.k1;
            block[2] = (char) (config.k2 >>> 16);
            block[3] = (char) config.k2;
            Config.reorderKeys(roundKeys);
            // Block k0 writes chars at 2*k0 through 2*k0 + 3, inside the array of values.length *
            // 2 chars as long as k0 + 1 is a valid index into values.
            chars[config.k0 * 2] = block[0];
            chars[config.k0 * 2 + 1] = block[1];
            chars[config.k0 * 2 + 2] = block[2];
            chars[config.k0 * 2 + 3] = block[3];
            try {
              Object[] args = {config, config};
              // Progress through values relies on this call: config.k0 is set to 0 once and not
              // changed anywhere else in this method.
              Object invoker = MethodLookup.getMethodInvoker(-286704317);
              if (invoker == null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                invoker = MethodLookup.resolveMethod((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 23, View.MeasureSpec.getSize(0) + 6, (char) (10248 - TextUtils.lastIndexOf("", '0', 0, 0)), 1350916317, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) invoker).invoke(null, args);
              continue;
            } catch (Throwable t) {
              error = t;
              break;
            }
          }
          // Only the first limit chars become the string; new String throws
          // IndexOutOfBoundsException if limit exceeds values.length * 2.
          output[0] = new String(chars, 0, limit);
          return;
        }
      }
      // Reached only after a break out of the first key pass, the rounds or the advance call; the
      // reflective cause is thrown if present, otherwise the caught throwable.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves through rethrow, so the method declares no
      // exceptions.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the root view given to the constructor, after counter updates whose parity can make it
   * throw first.
   */
  public final ConstraintLayout getRootLayout() {
    int i1 = counterC;
    int i2 = i1 + 123;
    counterD = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    ConstraintLayout constraintLayout = this.rootView;
    i1 += 63;
    counterD = i1 % 128;
    if (i1 % 2 != 0) {
      throw null;
    }
    return constraintLayout;
  }

  
  public final ImageButton arrowBack;

  
  public final ConstraintLayout genBtnLay;

  
  public final MaterialButton genericButton;

  
  public final AppCompatImageView ivShadow;

  
  public final ConstraintLayout layoutHeader;

  
  public final MaterialButton logout;

  
  public final ShapeableImageView profileMenu;

  
  public final ShapeableImageView search;

  
  public final CircularProgressIndicator searchProgress;

  
  public final AppCompatTextView subtitle;

  
  public final AppCompatTextView title;

  
  public final ConstraintLayout topHeader;

  
  public final AppCompatTextView tvClass;

  
  /**
   * Typed as plain View, so bind stores whatever view carries R.id.view_dot without a cast.
   */
  public final View viewDot;

  /**
   * Starts at 1; read by most methods and rewritten only in the inflate overloads and bind, always
   * as another counter plus a constant, modulo 128.
   */
  private static int counterC = 1;

  /**
   * Starts at 0 and is kept in 0..127 the same way, written by getRoot, getRootLayout, the
   * three-argument inflate and bind.
   */
  private static int counterD = 0;

  /**
   * Argument order must match the call in bind: the root first, then the children in the order
   * bind looks them up.
   */
  private HeaderMainLayoutBinding(ConstraintLayout constraintLayout, ImageButton imageButton, ConstraintLayout constraintLayout2, MaterialButton materialButton, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout3, MaterialButton materialButton2, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, CircularProgressIndicator circularProgressIndicator, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout4, AppCompatTextView appCompatTextView3, View view) {
    this.rootView = constraintLayout;
    this.arrowBack = imageButton;
    this.genBtnLay = constraintLayout2;
    this.genericButton = materialButton;
    this.ivShadow = appCompatImageView;
    this.layoutHeader = constraintLayout3;
    this.logout = materialButton2;
    this.profileMenu = shapeableImageView;
    this.search = shapeableImageView2;
    this.searchProgress = circularProgressIndicator;
    this.subtitle = appCompatTextView;
    this.title = appCompatTextView2;
    this.topHeader = constraintLayout4;
    this.tvClass = appCompatTextView3;
    this.viewDot = view;
  }

  
  public static HeaderMainLayoutBinding inflate(LayoutInflater layoutInflater) {
    int i1 = counterD + 125;
    counterC = i1 % 128;
    // The attach flag comes from counter parity rather than a caller; with counterD still at its
    // initial 0, i1 is 125, which is odd, so the flag is false.
    HeaderMainLayoutBinding binding = inflate(layoutInflater, null, i1 % 2 == 0);
    int i2 = counterD + 59;
    counterC = i2 % 128;
    if (i2 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  
  public static HeaderMainLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // Inflation never attaches; the view is added to the parent by hand afterwards, so inflate
    // always returns the layout's own root rather than the parent.
    View inflate = layoutInflater.inflate(R.layout.header_main_layout, viewGroup, false);
    if (attachToParent) {
      int i1 = counterD + 109;
      counterC = i1 % 128;
      if (i1 % 2 == 0) {
        viewGroup.addView(inflate);
        int i2 = 11 / 0;
      } else {
        viewGroup.addView(inflate);
      }
    }
    HeaderMainLayoutBinding bind = bind(inflate);
    int i1 = counterC + 39;
    counterD = i1 % 128;
    if (i1 % 2 != 0) {
      throw null;
    }
    return bind;
  }

  
  public static HeaderMainLayoutBinding bind(View view) {
    int i1 = counterC + 71;
    counterD = i1 % 128;
    // id always holds the id of the lookup in progress, so after the first null result it names
    // the missing view for the error message.
    int id = R.id.arrow_back;
    // Lookups are nested, so the first missing view ends the chain and none after it is searched
    // for.
    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
    if (imageButton != null) {
      int i3 = counterC + 69;
      counterD = i3 % 128;
      id = R.id.genBtnLay;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (constraintLayout != null) {
        id = R.id.generic_button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
          int i5 = counterC + 5;
          counterD = i5 % 128;
          id = R.id.ivShadow;
          AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
          if (appCompatImageView != null) {
            int i7 = counterC + 63;
            counterD = i7 % 128;
            if (i7 % 2 != 0) {
              ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_header);
              throw null;
            }
            id = R.id.layout_header;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout2 != null) {
              int i8 = counterC + 103;
              counterD = i8 % 128;
              id = R.id.logout;
              MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, id);
              if (materialButton2 != null) {
                int i10 = counterD + 103;
                counterC = i10 % 128;
                id = R.id.profile_menu;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (shapeableImageView != null) {
                  id = R.id.search;
                  ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                  if (shapeableImageView2 != null) {
                    int i12 = counterD + 119;
                    counterC = i12 % 128;
                    id = R.id.search_progress;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                    if (circularProgressIndicator != null) {
                      id = R.id.subtitle;
                      AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                      if (appCompatTextView != null) {
                        id = R.id.title;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView2 != null) {
                          id = R.id.top_header;
                          ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                          if (constraintLayout3 != null) {
                            id = R.id.tvClass;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView3 != null) {
                              id = R.id.view_dot;
                              View findChildViewById = ViewBindings.findChildViewById(view, id);
                              if (findChildViewById != null) {
                                // The cast assumes the bound view is itself a ConstraintLayout and
                                // throws ClassCastException otherwise.
                                ConstraintLayout root = (ConstraintLayout) view;
                                return new HeaderMainLayoutBinding(root, imageButton, constraintLayout, materialButton, appCompatImageView, constraintLayout2, materialButton2, shapeableImageView, shapeableImageView2, circularProgressIndicator, appCompatTextView, appCompatTextView2, constraintLayout3, appCompatTextView3, findChildViewById);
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
    }
    // The message ends with the resource name of the first view that was not found.
    String resourceName = view.getResources().getResourceName(id);
    // limit for decodeStrings, which keeps that many chars of the decrypted text.
    int length = 31 - (android.os.Process.myPid() >> 22);
    int[] encoded = {};
    Object[] result = new Object[1];
    decodeStrings(length, encoded, result);
    // intern returns the pooled copy of the decrypted prefix before the resource name is appended.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /** Builds a string from {@link #encodedData}, starting at an offset derived from the arguments. */
  private static String decodeBytes(byte base, byte count, byte start) {
    int index = 3 - start * 4;
    int doubled = count * 2;
    int value = base + 100;
    byte[] data = encodedData;
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int position = -1;
    if (data == null) {
      value += index;
      position = -1;
    }
    // Each later byte is the previous one plus the next encodedData entry, read from index 4 - 4 *
    // start onward.
    while (true) {
      position++;
      index++;
      bytes[position] = (byte) value;
      if (position == last) {
        // This String constructor sets the high byte of each char to 0, so each char is the byte's
        // unsigned value.
        return new String(bytes, 0);
      }
      value = data[index] + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked, so checked throwables pass through undeclared,
    // and the RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
