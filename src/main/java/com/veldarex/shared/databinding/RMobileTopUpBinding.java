/*
 * Binds the views of the r_mobile_top_up layout to typed final fields: an account number, bank
 * name, two image views, initials, a person's name, a payee image, a people label and a
 * CardView20r. inflate creates the layout through a LayoutInflater, optionally adds it to a
 * parent, and hands the root view to bind. bind looks up nine child ids in turn and builds the
 * binding only when all of them are found. When one is missing, it throws a NullPointerException
 * whose message joins text produced by decodeText with that view's resource name. Four static
 * counters are updated on most calls, pick between two branches, and are shared by every instance.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class RMobileTopUpBinding implements ViewBinding {
  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView nameInitials;

  @NonNull
  public final TextView nameOfPerson;

  @NonNull
  public final ShapeableImageView payeeImageView;

  @NonNull
  public final TextView peopleText;

  /**
   * Found as a child by the id rootLayout, so it is a different object from rootView, which is the
   * view passed to bind.
   */
  @NonNull
  public final CardView20r rootLayout;

  /**
   * Each method adds a constant to one counter of a pair, stores the sum mod 128 in the other, and
   * branches on the sum's parity; the values are shared across all instances and threads without
   * synchronization.
   */
  private static int flipBase = 0;
  private static int flipCounter = 1;
  private static int counterState = 1;
  private static int counterBase = 0;
  /**
   * Mixed into every value produced in the first pass of decodeText.
   */
  private static long seed = -7145095229058356386L;
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public final View getRoot() {
    // For example, with flipBase at 0 the sum is 15, flipCounter becomes 15, and the odd sum takes
    // the plain return below.
    int flipCounter2 = flipBase + 15;
    flipCounter = flipCounter2 % 128;
    if (flipCounter2 % 2 == 0) {
      getRootView();
      throw null;
    }
    return getRootView();
  }

  // Rebuilds a string from the encoded chars through reflectively resolved helpers; the result is stored in objArr[0].
  private static void decodeText(int key, char[] cArr, Object[] objArr) {
    try {
      // Carries the key and a running index that is passed to the reflective helpers on every
      // step.
      PairHolder pairHolder = new PairHolder();
      pairHolder.key = key;
      int length = cArr.length;
      // One long is produced per input char and narrowed back to a char in the second pass.
      long[] jArr = new long[length];
      pairHolder.index = 0;
      // Nothing in this loop increments the index; the loop ends only because the second
      // reflective call in each step changes pairHolder.index.
      while (pairHolder.index < cArr.length) {
        int counter = counterBase + 69;
        counterState = counter % 128;
        if (counter % 2 == 0) {
          int index = pairHolder.index;
          char c = cArr[pairHolder.index];
          long value;
          try {
            Object[] objArr2 = {(int) c, pairHolder, pairHolder};
            // Looks up a Method by numeric id in a cache and resolves it on a miss; the arguments
            // passed to resolve are computed from platform calls.
            Object obj = MethodLookup.getCached(-80743950);
            if (obj == null) {
              int first = 36 - Color.alpha(0);
              int second = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
              float complexToFloat = TypedValue.complexToFloat(0);
              obj = MethodLookup.resolve(first, second,
                  (char) (36910 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                  1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
            }
            // The helper is invoked statically with the current char and the holder, and its boxed
            // Long result is unboxed here.
            value = (Long) ((Method) obj).invoke(null, objArr2);
          } catch (Throwable th) {
            // Reflection wraps a helper's exception in InvocationTargetException, so the cause is
            // rethrown to surface the helper's own exception.
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          // This branch ORs the helper's value with seed plus a constant, while the other branch
          // XORs it with seed XOR a constant, so the branch taken changes the stored value.
          jArr[index] = value | (seed + 2671674305391138023L);
          try {
            Object[] objArr3 = {pairHolder, pairHolder};
            Object obj2 = MethodLookup.getCached(2115236661);
            if (obj2 == null) {
              obj2 = MethodLookup.resolve((ViewConfiguration.getJumpTapTimeout() >> 16) + 30,
                  6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                  (char) TextUtils.indexOf("", "", 0, 0), -1065380181, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) obj2).invoke(null, objArr3);
          } catch (Throwable th2) {
            Throwable cause2 = th2.getCause();
            if (cause2 != null) {
              throw cause2;
            }
            throw th2;
          }
        } else {
          int index = pairHolder.index;
          char c = cArr[pairHolder.index];
          long value;
          try {
            Object[] objArr2 = {(int) c, pairHolder, pairHolder};
            Object obj = MethodLookup.getCached(-80743950);
            if (obj == null) {
              int first = 36 - (ViewConfiguration.getLongPressTimeout() >> 16);
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              obj = MethodLookup.resolve(first,
                  7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                  (char) (36910 - Color.blue(0)), 1162056812, false, "",
                  new Class[]{int.class, Object.class, Object.class});
            }
            value = (Long) ((Method) obj).invoke(null, objArr2);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          jArr[index] = value ^ (seed ^ 0x2513b1a0286094e7L);
          try {
            Object[] objArr3 = {pairHolder, pairHolder};
            Object obj2 = MethodLookup.getCached(2115236661);
            if (obj2 == null) {
              obj2 = MethodLookup.resolve((android.os.Process.myPid() >> 22) + 30,
                  5 - TextUtils.lastIndexOf("", '0'),
                  (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -1065380181, false,
                  "", new Class[]{Object.class, Object.class});
            }
            ((Method) obj2).invoke(null, objArr3);
          } catch (Throwable th2) {
            Throwable cause2 = th2.getCause();
            if (cause2 != null) {
              throw cause2;
            }
            throw th2;
          }
        }
      }
      // Second pass: each stored long is truncated to its low 16 bits to form one output char.
      char[] cArr2 = new char[length];
      pairHolder.index = 0;
      while (true) {
        if (pairHolder.index >= cArr.length) {
          String str = new String(cArr2);
          int counter3 = counterBase + 105;
          counterState = counter3 % 128;
          if (counter3 % 2 == 0) {
            int i4 = 25 / 0;
            objArr[0] = str;
            return;
          }
          // The method returns void, so callers read the string back from objArr[0].
          objArr[0] = str;
          return;
        }
        int counter5 = counterBase + 115;
        counterState = counter5 % 128;
        if (counter5 % 2 == 0) {
          cArr2[pairHolder.index] = (char) ((int) jArr[pairHolder.index]);
          try {
            Object[] objArr4 = {pairHolder, pairHolder};
            Object obj3 = MethodLookup.getCached(2115236661);
            if (obj3 == null) {
              obj3 = MethodLookup.resolve(30 - ExpandableListView.getPackedPositionType(0L),
                  (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6, (char) Color.blue(0),
                  -1065380181, false, "", new Class[]{Object.class, Object.class});
            }
            ((Method) obj3).invoke(null, objArr4);
          } catch (Throwable th3) {
            Throwable cause3 = th3.getCause();
            if (cause3 != null) {
              throw cause3;
            }
            throw th3;
          }
          int logLevel = 47 / 0;
        } else {
          cArr2[pairHolder.index] = (char) ((int) jArr[pairHolder.index]);
          try {
            Object[] objArr5 = {pairHolder, pairHolder};
            Object obj4 = MethodLookup.getCached(2115236661);
            if (obj4 == null) {
              obj4 = MethodLookup.resolve(ExpandableListView.getPackedPositionType(0L) + 30,
                  6 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                  (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), -1065380181, false,
                  "", new Class[]{Object.class, Object.class});
            }
            ((Method) obj4).invoke(null, objArr5);
          } catch (Throwable th4) {
            Throwable cause4 = th4.getCause();
            if (cause4 != null) {
              throw cause4;
            }
            throw th4;
          }
        }
      }
    } catch (Throwable th5) {
      // Any throwable, including checked ones rethrown from the helpers, leaves this method
      // unchecked.
      throw sneakyThrow(th5);
    }
  }

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private RMobileTopUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountNumber,
      @NonNull TextView bankName, @NonNull ImageView imageView2, @NonNull ImageView ivStar,
      @NonNull TextView nameInitials, @NonNull TextView nameOfPerson,
      @NonNull ShapeableImageView payeeImageView, @NonNull TextView peopleText,
      @NonNull CardView20r rootLayout) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.bankName = bankName;
    this.imageView2 = imageView2;
    this.ivStar = ivStar;
    this.nameInitials = nameInitials;
    this.nameOfPerson = nameOfPerson;
    this.payeeImageView = payeeImageView;
    this.peopleText = peopleText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    // For example, with flipCounter at 1 the sum is 88, flipBase becomes 88, and the even sum goes
    // straight to returning rootView.
    int flipBase2 = flipCounter + 87;
    flipBase = flipBase2 % 128;
    int i2 = flipBase2 % 2;
    ConstraintLayout rootView = this.rootView;
    if (i2 != 0) {
      int i3 = 58 / 0;
    }
    return rootView;
  }

  @NonNull
  public static RMobileTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    int flipCounter2 = flipBase + 89;
    flipCounter = flipCounter2 % 128;
    // Uses no parent and no attaching, so the returned root is detached and has no layout params
    // from a parent.
    RMobileTopUpBinding inflate = inflate(inflater, null, false);
    int flipCounter3 = flipBase + 49;
    flipCounter = flipCounter3 % 128;
    if (flipCounter3 % 2 == 0) {
      int i2 = 44 / 0;
    }
    return inflate;
  }

  @NonNull
  public static RMobileTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View inflate;
    // The parity of the sum chooses between two inflate paths; both end in bind.
    int flipCounter2 = flipCounter + 45;
    flipBase = flipCounter2 % 128;
    if (flipCounter2 % 2 != 0) {
      inflate = inflater.inflate(R.layout.r_mobile_top_up, parent, true);
      if (attachToParent) {
        parent.addView(inflate);
      }
    } else {
      // Inflating with attach false still lets a non-null parent supply layout params. The view is
      // then added explicitly only when attachToParent is true, so the parent must be non-null in
      // that case.
      inflate = inflater.inflate(R.layout.r_mobile_top_up, parent, false);
      if (!(!attachToParent)) {
        parent.addView(inflate);
      }
    }
    // bind receives whatever inflate returned as the layout root.
    RMobileTopUpBinding bind = bind(inflate);
    int flipCounter3 = flipBase + 65;
    flipCounter = flipCounter3 % 128;
    return bind;
  }

  @NonNull
  public static RMobileTopUpBinding bind(@NonNull View rootView) {
    int flipCounter2 = flipCounter + 13;
    flipBase = flipCounter2 % 128;
    if (flipCounter2 % 2 != 0) {
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_number);
      throw null;
    }
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id = R.id.account_number;
    // Each lookup succeeds before the next id is tried. On the first failure, control falls
    // through to the throw at the end with id still naming the missing view. For example, if
    // bank_name is absent, the message ends with the resource name of R.id.bank_name.
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textView != null) {
      id = R.id.bank_name;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 != null) {
        id = R.id.imageView2;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
          int i2 = flipBase + 63;
          flipCounter = i2 % 128;
          if (i2 % 2 == 0) {
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStar);
            ((Object) null).hashCode();
            throw null;
          }
          id = R.id.ivStar;
          ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (imageView2 != null) {
            id = R.id.name_initials;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 != null) {
              id = R.id.name_of_person;
              TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (textView4 != null) {
                id = R.id.payee_image_view;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (shapeableImageView != null) {
                  id = R.id.people_text;
                  TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (textView5 != null) {
                    int i3 = flipBase + 35;
                    flipCounter = i3 % 128;
                    if (i3 % 2 == 0) {
                      CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.rootLayout);
                      throw null;
                    }
                    id = R.id.rootLayout;
                    CardView20r cardView20r2 = (CardView20r) ViewBindings.findChildViewById(rootView, id);
                    if (cardView20r2 != null) {
                      // The root itself must be a ConstraintLayout, or this cast throws
                      // ClassCastException.
                      return new RMobileTopUpBinding((ConstraintLayout) rootView, textView, textView2, imageView, imageView2, textView3, textView4, shapeableImageView, textView5, cardView20r2);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Android returns the full resource name in the package:type/entry form.
    String resourceName = rootView.getResources().getResourceName(id);
    // The key and the encoded chars are passed to decodeText, and the message prefix is read from
    // result[0].
    int key = 56590 - TextUtils.lastIndexOf("", '0', 0, 0);
    char[] encoded = {};
    Object[] result = new Object[1];
    decodeText(key, encoded, result);
    // The prefix is interned before the resource name is appended, and the NullPointerException
    // reports the missing view.
    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
    // The cast to T is erased at runtime, so th is thrown as it is. The declared RuntimeException
    // return type lets callers write throw sneakyThrow(...) so the compiler sees the method end.
    throw (T) th;
  }
}
