/*
 * Builds the view holder for the fragment_bill_barcode_scanner layout: inflate creates the layout,
 * bind finds the back button, surface view and scan-prompt text by id, and the private constructor
 * keeps them in public final fields. When a lookup returns null, bind builds a message from
 * decodeString's text plus the missing id's resource name, and throws NullPointerException.
 * decodeString resolves its per-character helpers reflectively through MethodLookup and caches
 * them under fixed ids. The static counters are shared across all calls and kept within 0..127 by
 * modulo 128.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class FragmentBillBarcodeScannerBinding implements ViewBinding {
  /**
   * Deltas that buildName adds after its first byte; with the length of 0 used below, no entry is
   * read.
   */
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED = 111;

  // Counters used by decodeString.
  private static int decodeCounter = 0;

  private static int decodeState = 1;

  // Counters updated by the control-flow checks in the methods below.
  private static int flowCounter = 0;

  private static int flowState = 1;

  /**
   * Key used by decodeString both for each character call and, XORed with a constant, for
   * CharPermuter.permute.
   */
  private static long decodeKey = -6630749920456669646L;

  /**
   * Set from the view passed to bind, which casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton arrowBack;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final MaterialTextView tvScanToFetch;

  /**
   * Returns getRootLayout's result.
   */
  @Override
  @NonNull
  public View getRoot() {
    int next = flowState + 5;
    flowCounter = next % 128;
    ConstraintLayout root = getRootLayout();
    int after = flowState + 57;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      int crash = 88 / 0;
    }
    return root;
  }

  /**
   * Only bind calls this, once all three lookups have succeeded.
   */
  private FragmentBillBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton arrowBack, @NonNull SurfaceView surfaceView,
      @NonNull MaterialTextView tvScanToFetch) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.surfaceView = surfaceView;
    this.tvScanToFetch = tvScanToFetch;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    int state = flowState;
    int next = state + 67;
    flowCounter = next % 128;
    ConstraintLayout root;
    if (next % 2 != 0) {
      root = this.rootView;
      int crash = 38 / 0;
    } else {
      root = this.rootView;
    }
    state += 115;
    flowCounter = state % 128;
    return root;
  }

  /**
   * Delegates to the three-argument form with a null parent.
   */
  @NonNull
  public static FragmentBillBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    int next = flowCounter + 41;
    flowState = next % 128;
    FragmentBillBarcodeScannerBinding binding = inflate(inflater, null, next % 2 == 0);
    int after = flowState + 19;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return binding;
  }

  // Decodes the encoded characters through reflectively resolved helpers and stores the text in result[0].
  private static void decodeString(int offset, char[] encoded, Object[] result) {
    try {
      CharPermuter permuter = new CharPermuter();
      // The working array from permute starts with four header chars used as masks and dropped at
      // the end.
      char[] chars = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, encoded, offset);
      permuter.position = 4;
      int next = decodeCounter + 63;
      decodeState = next % 128;
      // Ends only if the second reflective call, which receives permuter, advances
      // permuter.position, since nothing else here changes it.
      while (permuter.position < chars.length) {
        int loopNext = decodeState + 49;
        decodeCounter = loopNext % 128;
        permuter.offset = permuter.position - 4;
        int index = permuter.position;
        // Position 6 is masked with chars[2], and position 7 with chars[3].
        long mixed = chars[permuter.position] ^ chars[permuter.position % 4];
        long step = permuter.offset;
        long key = decodeKey;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = step;
          args[0] = mixed;
          // Looked up by cache id first; resolve and buildName run only on a miss.
          Object method = MethodLookup.getCached(-212998403);
          if (method == null) {
            int start = 106 - Gravity.getAbsoluteGravity(0, 0);
            int length = (byte) KeyEvent.getModifierMetaStateMask() + 7;
            char marker = (char) (-16723431 - Color.rgb(0, 0, 0));
            byte nameFirst = (byte) 0;
            byte nameSecond = nameFirst;
            method = MethodLookup.resolve(start, length, marker, 1294041955, false,
                buildName(nameFirst, nameSecond, nameSecond),
                new Class[]{long.class, long.class, long.class});
          }
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Unwraps InvocationTargetException so the invoked method's own exception propagates.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[index] = decoded;
        try {
          Object[] args = {permuter, permuter};
          Object method = MethodLookup.getCached(1863778244);
          if (method == null) {
            method = MethodLookup.resolve((ViewConfiguration.getPressedStateDuration() >> 16) + 60,
                Color.green(0) + 6, (char) (43249 - (android.os.Process.myTid() >> 22)), -780494246,
                false, "", new Class[]{Object.class, Object.class});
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
      // Keeps only the chars after the header: a working array of length 9 yields 5 chars.
      result[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NonNull
  public static FragmentBillBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_bill_barcode_scanner, parent, false);
    // The double negation equals attachToParent, and parent must then be non-null.
    if (!(!attachToParent)) {
      int next = flowState + 35;
      flowCounter = next % 128;
      parent.addView(root);
      int after = flowState + 115;
      flowCounter = after % 128;
    }
    FragmentBillBarcodeScannerBinding binding = bind(root);
    return binding;
  }

  @NonNull
  public static FragmentBillBarcodeScannerBinding bind(@NonNull View rootView) {
    int next = flowCounter + 21;
    flowState = next % 128;
    // id tracks the latest lookup, so the message below names the first missing view.
    int id = R.id.arrow_back;
    AppCompatImageButton arrowBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
    if (arrowBack != null) {
      int found = flowCounter + 29;
      flowState = found % 128;
      id = R.id.surface_view;
      SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (surfaceView != null) {
        id = R.id.tv_scan_to_fetch;
        MaterialTextView tvScanToFetch = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvScanToFetch != null) {
          // The cast requires the root to be a ConstraintLayout.
          ConstraintLayout root = (ConstraintLayout) rootView;
          FragmentBillBarcodeScannerBinding binding = new FragmentBillBarcodeScannerBinding(root, arrowBack,
              surfaceView, tvScanToFetch);
          int done = flowCounter + 59;
          flowState = done % 128;
          return binding;
        }
      }
    }
    // Reached only after a lookup returned null; the resource name is appended to the decoded
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    int offset = TextUtils.indexOf("", "", 0);
    char[] encoded = {};
    Object[] result = new Object[1];
    decodeString(offset, encoded, result);
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Writes 1 - length*3 bytes, so only length 0 or below gives a usable array. Each byte after the
   * first adds the next NAME_BYTES entry from count*4+4 onward. With (0,0,0), one byte is written
   * and the method returns at once.
   */
  private static String buildName(int count, int length, byte seed) {
    int index = count * 4 + 4;
    int scaled = length * 3;
    byte[] source = NAME_BYTES;
    int value = seed * 4 + 67;
    byte[] bytes = new byte[1 - scaled];
    int last = 0 - scaled;
    int position;
    if (source == null) {
      int previous = index;
      position = 0;
      index++;
      value += previous;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      if (position == last) {
        return new String(bytes, 0);
      }
      position++;
      byte delta = source[index];
      index++;
      value += delta;
    }
  }

  /**
   * Throws any Throwable as if unchecked and never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
