/*
 * Inflates or binds the item_bill_payment_sub_menu layout, giving typed access to a card, an icon,
 * a text view, and the root ConstraintLayout, which is exposed twice. inflate inflates without
 * attaching, optionally adds the view to the parent, and passes the root to bind. bind looks up
 * three children by id and, if one is missing, throws NullPointerException whose message is a
 * decodeString result followed by that id's resource name. The static counters branchState and
 * branchSeed are shared across all methods and instances and are rewritten as (other + constant) %
 * 128 on each call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class ItemBillPaymentSubMenuBinding implements ViewBinding {
  private static int decodeState;
  private static int decodeSeed = 1;
  private static int branchState;
  /**
   * XORed with a constant and then with each helper result in decodeString.
   */
  private static long stringKey = -6885886995199057458L;
  private static int branchSeed = 1;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView20r cvPaymentSubMenu;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvName1;

  @Override
  @NonNull
  public final View getRoot() {
    // With the initial branchState of 0 this gives 35, which is odd, so getRootLayout's result is
    // returned.
    int next = branchState + 35;
    branchSeed = next % 128;
    if (next % 2 == 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  private ItemBillPaymentSubMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView20r cvPaymentSubMenu, @NonNull AppCompatImageView ivIcon1,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvName1) {
    this.rootView = rootView;
    this.cvPaymentSubMenu = cvPaymentSubMenu;
    this.ivIcon1 = ivIcon1;
    this.root = root;
    this.tvName1 = tvName1;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Reads branchState once, and only the second write to branchSeed, (state + 57) % 128,
    // remains.
    int state = branchState;
    int next = state + 103;
    branchSeed = next % 128;
    ConstraintLayout layout = this.rootView;
    int after = state + 57;
    branchSeed = after % 128;
    return layout;
  }

  // Decodes an encoded message through reflectively resolved helper methods.
  private static void decodeString(int key, char[] encoded, Object[] out) {
    try {
      PairHolder holder = new PairHolder();
      // The holder carries the key and the shared index into each reflective helper.
      holder.key = key;
      int length = encoded.length;
      long[] values = new long[length];
      holder.index = 0;
      int next = decodeState + 61;
      decodeSeed = next % 128;
      Throwable error;
      decode: while (true) {
        // The second pass runs once the index reaches the end; it narrows each stored long to a
        // char and relies on the helper to advance holder.index.
        if (holder.index >= encoded.length) {
          char[] chars = new char[length];
          holder.index = 0;
          while (holder.index < encoded.length) {
            chars[holder.index] = (char) (int) values[holder.index];
            try {
              Object[] args = {holder, holder};
              // The helper is fetched by id first, and resolve runs only when nothing is returned.
              Object method = MethodLookup.getCached(2115236661);
              if (method == null) {
                method = MethodLookup.resolve(Color.green(0) + 30, 6 - Color.blue(0),
                    (char) TextUtils.indexOf("", "", 0, 0), -1065380181, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            int step = decodeState + 111;
            decodeSeed = step % 128;
          }
          out[0] = new String(chars);
          return;
        }
        int index = holder.index;
        char current = encoded[holder.index];
        long mixed;
        try {
          Object[] args = new Object[3];
          args[2] = holder;
          args[1] = holder;
          // The char code goes first, followed by the holder twice, matching the parameter types
          // int, Object, Object.
          args[0] = (int) current;
          Object method = MethodLookup.getCached(-80743950);
          if (method == null) {
            int offsetArg = (ViewConfiguration.getPressedStateDuration() >> 16) + 36;
            int lengthArg = 6 - KeyEvent.normalizeMetaState(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            method = MethodLookup.resolve(offsetArg, lengthArg,
                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 36909),
                1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break;
        }
        // Each stored value is the helper result XORed with stringKey and a fixed mask, and is
        // turned into a char in the second pass.
        values[index] = mixed ^ (ItemBillPaymentSubMenuBinding.stringKey ^ 0x2513b1a0286094e7L);
        try {
          Object[] args = {holder, holder};
          Object method = MethodLookup.getCached(2115236661);
          if (method == null) {
            method = MethodLookup.resolve(78 - AndroidCharacter.getMirror('0'),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 6, (char) TextUtils.indexOf("", "", 0, 0),
                -1065380181, false, "", new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable thrown) {
          error = thrown;
        }
        break;
      }
      // Reflective failures arrive wrapped, so the cause is rethrown when present.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NonNull
  public static ItemBillPaymentSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    int next = branchState + 37;
    branchSeed = next % 128;
    // The single-argument form never attaches the view, because it passes a null parent and false.
    ItemBillPaymentSubMenuBinding binding = inflate(inflater, null, false);
    int after = branchState + 11;
    branchSeed = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static ItemBillPaymentSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = branchSeed + 97;
    branchState = next % 128;
    View root;
    if (next % 2 != 0) {
      // Inflating with attachToParent false keeps the layout's own root for bind in either branch.
      root = inflater.inflate(R.layout.item_bill_payment_sub_menu, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.item_bill_payment_sub_menu, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int after = branchSeed + 15;
    branchState = after % 128;
    if (after % 2 != 0) {
      parent.addView(root);
      ((Object) null).hashCode();
      throw null;
    }
    // parent must be non-null when attachToParent is true.
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemBillPaymentSubMenuBinding bind(@NonNull View rootView) {
    // missingId tracks the view being looked up, so the exception names the first one not found.
    int missingId = R.id.cvPaymentSubMenu;
    CardView20r cvPaymentSubMenu = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvPaymentSubMenu);
    if (cvPaymentSubMenu != null) {
      missingId = R.id.ivIcon1;
      AppCompatImageView ivIcon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon1);
      if (ivIcon1 != null) {
        int next = branchSeed + 19;
        branchState = next % 128;
        found: {
          AppCompatTextView tvName1;
          ConstraintLayout root;
          if (next % 2 != 0) {
            // rootView must be a ConstraintLayout for this cast to succeed.
            root = (ConstraintLayout) rootView;
            tvName1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvName1);
            int crash = 14 / 0;
            if (tvName1 == null) {
              break found;
            }
          } else {
            root = (ConstraintLayout) rootView;
            tvName1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvName1);
            if (tvName1 == null) {
              break found;
            }
          }
          // The same root is passed as both rootView and root, so getRootLayout and the public
          // root field refer to one view.
          ItemBillPaymentSubMenuBinding binding = new ItemBillPaymentSubMenuBinding(root, cvPaymentSubMenu,
              ivIcon1, root, tvName1);
          int after = branchSeed + 101;
          branchState = after % 128;
          if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
          }
          return binding;
        }
        // Reached only when tvName1 is null.
        missingId = R.id.tvName1;
      }
    }
    // The qualified resource name of the missing id becomes the end of the exception message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    int key = View.MeasureSpec.getSize(0) + 13457;
    char[] encoded = {};
    Object[] out = new Object[1];
    decodeString(key, encoded, out);
    // The decoded prefix is interned and joined with the resource name.
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Rethrows any throwable unchecked through the generic cast; the return type only lets callers
   * write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
