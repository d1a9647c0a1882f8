/*
 * Inflates and binds the item_add_favourites layout with the same inflate-then-bind flow, looking
 * up ivIcon, ivStar and tvName in that order. If one is missing, bind builds a message prefix with
 * decodeFavouriteString, appends the missing id's resource name and throws NullPointerException.
 * decodeFavouriteString runs two passes over its source. It resolves its per-character routines
 * through MethodLookup, sharing a PairHolder that carries the key and index. branchCounter and
 * branchParity are rewritten modulo 128 on each call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class ItemAddFavouritesBinding implements ViewBinding {
  private static int decodeIndexA;
  private static int decodeIndexB = 1;
  /**
   * XORed with a fixed constant, and the combined mask is XORed into every value from the first
   * pass of decodeFavouriteString.
   */
  private static long decodeKey = -5027148383164473224L;
  private static int branchParity = 1;
  private static int branchCounter;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvName;

  @Override
  @NonNull
  public final View getRoot() {
    int i1 = branchCounter + 55;
    branchParity = i1 % 128;
    if (i1 % 2 == 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  private ItemAddFavouritesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivStar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivStar = ivStar;
    this.tvName = tvName;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int i1 = branchCounter + 11;
    int i2 = branchParity = i1 % 128;
    ConstraintLayout rootView = this.rootView;
    int i4 = i2 + 113;
    branchCounter = i4 % 128;
    return rootView;
  }

  @NonNull
  public static ItemAddFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    int i1 = branchCounter + 41;
    branchParity = i1 % 128;
    return inflate(inflater, null, false);
  }

  // Decodes an obfuscated string into out[0].
  private static void decodeFavouriteString(int key, char[] source, Object[] out) {
    try {
      // state carries the key and the loop index into the reflective helpers.
      PairHolder state = new PairHolder();
      state.key = key;
      int length = source.length;
      // The first pass fills longs and the second narrows them to chars, so both arrays share
      // source's length.
      long[] decoded = new long[length];
      state.index = 0;
      int i1 = decodeIndexB + 57;
      decodeIndexA = i1 % 128;
      if (i1 % 2 != 0) {
        int i2 = 2 / 3;
      }
      while (state.index < source.length) {
        int i2 = decodeIndexA + 79;
        decodeIndexB = i2 % 128;
        int index = state.index;
        char c = source[state.index];
        Throwable error;
        failed: {
          long longValue;
          try {
            // The routine is invoked with the character code and state twice and returns a Long.
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) c;
            Object method = MethodLookup.findCached(-80743950);
            if (method == null) {
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              method = MethodLookup.findMethod(35
                      - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                  6 - Color.blue(0), (char) (36910 - KeyEvent.normalizeMetaState(0)), 1162056812,
                  false, "", new Class[]{int.class, Object.class, Object.class});
            }
            longValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          // Each value is XORed with the same mask, decodeKey ^ 0x2513b1a0286094e7L.
          decoded[index] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
          try {
            // This helper advances state.index; the loop never increments it directly.
            Object[] args = {state, state};
            Object method = MethodLookup.findCached(2115236661);
            if (method == null) {
              method = MethodLookup.findMethod(AndroidCharacter.getMirror('0') - 18,
                  5 - ExpandableListView.getPackedPositionChild(0L),
                  (char) (Color.rgb(0, 0, 0) + 16777216), -1065380181, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        // Unwraps InvocationTargetException so the underlying exception propagates.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      char[] chars = new char[length];
      state.index = 0;
      while (state.index < source.length) {
        int i2 = decodeIndexA + 35;
        decodeIndexB = i2 % 128;
        // The cast keeps only the low 16 bits of each decoded long.
        chars[state.index] = (char) (int) decoded[state.index];
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.findCached(2115236661);
          if (method == null) {
            method = MethodLookup.findMethod(Color.alpha(0) + 30, 6 - View.MeasureSpec.getSize(0),
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), -1065380181, false, "",
                new Class[]{Object.class, Object.class});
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
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @NonNull
  public static ItemAddFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned, and the optional addView below
    // attaches it.
    View root = inflater.inflate(R.layout.item_add_favourites, parent, false);
    if (attachToParent) {
      int i1 = branchParity + 39;
      branchCounter = i1 % 128;
      parent.addView(root);
      int i3 = branchParity + 51;
      branchCounter = i3 % 128;
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFavouritesBinding bind(@NonNull View rootView) {
    int i1 = branchCounter + 91;
    branchParity = i1 % 128;
    int i2 = i1 % 2;
    int id = R.id.ivIcon;
    if (i2 == 0) {
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      ((Object) null).hashCode();
      throw null;
    }
    ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
    if (ivIcon != null) {
      int i4 = branchCounter + 101;
      branchParity = i4 % 128;
      int i5 = i4 % 2;
      id = R.id.ivStar;
      // Leaving this block with a null ivStar or tvName goes to the error path with id already
      // set.
      missingId: {
        ImageView ivStar;
        if (i5 == 0) {
          ivStar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStar);
          int i6 = 30 / 0;
          if (ivStar == null) {
            break missingId;
          }
        } else {
          ivStar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStar);
          if (ivStar == null) {
            break missingId;
          }
        }
        id = R.id.tvName;
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
        if (tvName != null) {
          // Requires the root to be a ConstraintLayout.
          ConstraintLayout layout = (ConstraintLayout) rootView;
          return new ItemAddFavouritesBinding(layout, ivIcon, ivStar, tvName);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // key is 54000 plus the sign of the zoom controls timeout, for example 54001 when the timeout
    // is positive.
    int key = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54000;
    char[] encoded = {};
    Object[] result = new Object[1];
    decodeFavouriteString(key, encoded, result);
    // The interned prefix is joined with the missing id's full resource name.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Rethrows thrown unchanged through an erased cast, so checked throwables need no throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
