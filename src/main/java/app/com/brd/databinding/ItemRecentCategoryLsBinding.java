/*
 * Binds the item_recent_category_ls layout to a holder for its MaterialCardView root, a
 * ShapeableImageView with id item_image and a TextView with id label. inflate expands the layout
 * unattached, adds it to the parent when asked, and passes it to bind, which looks up item_image
 * first and label second. The first id not found is named by its resource name after a decoded
 * message, thrown as NullPointerException. decryptString builds that message in two passes over
 * its data, with a PairHolder whose index and seed it shares with methods invoked by reflection.
 * The static counters indexA and indexB change on each public call, modulo 128.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class ItemRecentCategoryLsBinding implements ViewBinding {
  /**
   * Loop counters changed only within decryptString.
   */
  private static int loopCounterA;
  private static int loopCounterB = 1;
  // Counters updated on every call; their parity selects between branches.
  private static int indexA;
  private static int indexB = 1;
  /**
   * XORed with a fixed mask and applied to every long produced in the first pass of decryptString.
   */
  private static long key = -1699788461843380787L;

  private final MaterialCardView rootView;

  public final ShapeableImageView itemImage;

  public final TextView label;

  private ItemRecentCategoryLsBinding(MaterialCardView rootView,
      ShapeableImageView itemImage, TextView label) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    // Trace from the initial counters (indexA 0, indexB 1): indexA becomes 84, getRootLayout sets
    // indexA to 50 and indexB to 7 and returns on odd 135, then indexB becomes 19.
    int next = indexB + 83;
    indexA = next % 128;
    MaterialCardView root = getRootLayout();
    int check = indexA + 97;
    indexB = check % 128;
    return root;
  }

  public final MaterialCardView getRootLayout() {
    int next = indexB + 49;
    int current = indexA = next % 128;
    MaterialCardView card = this.rootView;
    int check = current + 85;
    indexB = check % 128;
    if (check % 2 == 0) {
      int trap = 6 / 0;
    }
    return card;
  }

  public static ItemRecentCategoryLsBinding inflate(LayoutInflater inflater) {
    int next = indexA + 39;
    indexB = next % 128;
    // A null parent with attachToParent false means the view is never added anywhere.
    ItemRecentCategoryLsBinding binding = inflate(inflater, null, false);
    int check = indexA + 45;
    indexB = check % 128;
    if (check % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  public static ItemRecentCategoryLsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int next = indexB + 81;
    indexA = next % 128;
    View root;
    if (next % 2 != 0) {
      // Both branches do the same work; inflating unattached returns the item root, and addView
      // attaches it only on request.
      root = inflater.inflate(R.layout.item_recent_category_ls, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.item_recent_category_ls, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    ItemRecentCategoryLsBinding binding = bind(root);
    int check = indexB + 7;
    indexA = check % 128;
    return binding;
  }

  public static ItemRecentCategoryLsBinding bind(View rootView) {
    int next = indexA + 41;
    indexB = next % 128;
    int parity = next % 2;
    // id always holds the last id looked up, so the error path names whichever view was missing.
    int id = R.id.item_image;
    if (parity == 0) {
      ShapeableImageView itemImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.item_image);
      throw null;
    }
    ShapeableImageView itemImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.item_image);
    if (itemImage != null) {
      // id changes only after item_image was found, so a missing item_image leaves id pointing at
      // it.
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
      if (label != null) {
        // The cast requires the layout root to be a MaterialCardView.
        MaterialCardView card = (MaterialCardView) rootView;
        ItemRecentCategoryLsBinding binding = new ItemRecentCategoryLsBinding(card, itemImage, label);
        int check = indexB + 99;
        indexA = check % 128;
        return binding;
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getMirror returns its argument for a character with no mirrored form, such as a digit.
    int seed = AndroidCharacter.getMirror('0') + 51401;
    char[] data = {
    };
    Object[] resultHolder = new Object[1];
    decryptString(seed, data, resultHolder);
    String message = ((String) resultHolder[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  // Decodes a message string; each step is delegated to methods resolved by reflection.
  private static void decryptString(int seed, char[] data, Object[] resultHolder) {
    try {
      PairHolder holder = new PairHolder();
      holder.seed = seed;
      int length = data.length;
      // First pass stores one long per input character before any char is produced.
      long[] longBuffer = new long[length];
      holder.index = 0;
      int step = loopCounterA + 37;
      loopCounterB = step % 128;
      while (true) {
        if (holder.index < data.length) {
          int inner = loopCounterB + 97;
          loopCounterA = inner % 128;
          int j = holder.index;
          char c = data[holder.index];
          long l;
          try {
            Object[] args = new Object[3];
            args[2] = holder;
            args[1] = holder;
            // The invoked method receives the character as an int and the holder twice, and
            // returns a boxed Long.
            args[0] = (int) c;
            Object method = MethodLookup.find(-80743950);
            if (method == null) {
              method = MethodLookup.load(36 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                  5 - (byte) KeyEvent.getModifierMetaStateMask(),
                  (char) (36958 - AndroidCharacter.getMirror('0')), 1162056812, false, "",
                  new Class[]{int.class, Object.class, Object.class});
            }
            // Reflection wraps target exceptions in InvocationTargetException; the handler below
            // rethrows the underlying cause.
            l = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          longBuffer[j] = l ^ (key ^ 0x2513b1a0286094e7L);
          try {
            // Nothing in this loop body changes holder.index directly, so the loop ends only if
            // this invoked method advances it.
            Object[] args = {holder, holder};
            Object method = MethodLookup.find(2115236661);
            if (method == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              method = MethodLookup.load((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                      + 29, 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                  (char) (android.os.Process.myTid() >> 22), -1065380181, false, "",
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
          step = loopCounterB + 111;
          loopCounterA = step % 128;
          continue;
        }
        // Second pass narrows each long to a char, keeping its low 16 bits.
        char[] chars = new char[length];
        holder.index = 0;
        int tail = loopCounterA + 95;
        loopCounterB = tail % 128;
        // As in the first pass, progress depends on the reflected call advancing holder.index.
        while (holder.index < data.length) {
          chars[holder.index] = (char) (int) longBuffer[holder.index];
          try {
            Object[] args = {holder, holder};
            Object method = MethodLookup.find(2115236661);
            if (method == null) {
              int arg0 = TextUtils.lastIndexOf("", '0') + 31;
              int arg1 = 6 - ExpandableListView.getPackedPositionType(0L);
              float maxVolume = AudioTrack.getMaxVolume();
              method = MethodLookup.load(arg0, arg1,
                  (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), -1065380181,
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
        // The caller reads the finished message from resultHolder[0].
        resultHolder[0] = new String(chars);
        return;
      }
    } catch (Throwable undeclared) {
      // Rethrows the original Throwable unwrapped, checked exceptions included.
      throw sneakyThrow(undeclared);
    }
  }
}
