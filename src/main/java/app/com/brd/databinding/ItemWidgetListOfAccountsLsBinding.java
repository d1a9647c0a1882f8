/*
 * Binds the children of the item_widget_list_of_accounts_ls layout, whose root is a
 * MaterialCardView, to typed final fields of one binding object. Callers either inflate through
 * one of the two inflate overloads or pass an already inflated root to bind, which looks up every
 * child by id and builds the instance through the private constructor. If any child is absent,
 * bind throws a NullPointerException whose message is a prefix produced by decodeString followed
 * by the resource name of the missing id. decodeString resolves its helpers reflectively through
 * MethodLookup and walks its input with a PairHolder used as a shared cursor. Most methods here
 * also read and update the static counter fields.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import reflect.MethodLookup;
import app.reflect.PairHolder;

import java.lang.reflect.Method;

/**
 * Holds one reference per child view; every field is final and set once by the constructor, so a
 * binding stays tied to the single view tree it was built from.
 */
public final class ItemWidgetListOfAccountsLsBinding implements androidx.viewbinding.ViewBinding {

  public final com.google.android.material.imageview.ShapeableImageView arrowOne;

  public final com.google.android.material.imageview.ShapeableImageView arrowTwo;

  /**
   * Private because getRoot exposes it; it refers to the same object as cardView, since bind fills
   * both from the root view itself.
   */
  private final com.google.android.material.card.MaterialCardView rootView;

  public final com.google.android.material.card.MaterialCardView cardView;

  public final android.widget.TextView credit;

  public final android.widget.TextView debit;

  public final android.widget.TextView defaultAccountBalance;

  public final android.widget.TextView defaultAccountNumber;

  public final android.widget.TextView defaultAccountTitle;

  public final android.view.View dummyView;

  public final android.view.View firstAccount;

  public final android.widget.TextView firstAccountBalance;

  public final android.widget.TextView firstAccountNumber;

  public final android.widget.TextView firstAccountTitle;

  public final com.google.android.material.imageview.ShapeableImageView icon;

  public final com.google.android.material.imageview.ShapeableImageView iconCredit;

  public final com.google.android.material.imageview.ShapeableImageView iconDebit;

  public final com.google.android.material.card.MaterialCardView lastCredit;

  public final android.widget.TextView lblCredit;

  public final android.widget.TextView lblDebit;

  public final android.view.View secondAccount;

  public final android.widget.TextView secondAccountBalance;

  public final android.widget.TextView secondAccountNumber;

  public final android.widget.TextView secondAccountTitle;

  public final android.view.View thirdAccount;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * each field of a constructed binding refers to a view.
   */
  private ItemWidgetListOfAccountsLsBinding(com.google.android.material.card.MaterialCardView rootView,
      com.google.android.material.imageview.ShapeableImageView arrowOne,
      com.google.android.material.imageview.ShapeableImageView arrowTwo,
      com.google.android.material.card.MaterialCardView cardView,
      android.widget.TextView credit,
      android.widget.TextView debit,
      android.widget.TextView defaultAccountBalance,
      android.widget.TextView defaultAccountNumber,
      android.widget.TextView defaultAccountTitle,
      android.view.View dummyView,
      android.view.View firstAccount,
      android.widget.TextView firstAccountBalance,
      android.widget.TextView firstAccountNumber,
      android.widget.TextView firstAccountTitle,
      com.google.android.material.imageview.ShapeableImageView icon,
      com.google.android.material.imageview.ShapeableImageView iconCredit,
      com.google.android.material.imageview.ShapeableImageView iconDebit,
      com.google.android.material.card.MaterialCardView lastCredit,
      android.widget.TextView lblCredit,
      android.widget.TextView lblDebit,
      android.view.View secondAccount,
      android.widget.TextView secondAccountBalance,
      android.widget.TextView secondAccountNumber,
      android.widget.TextView secondAccountTitle,
      android.view.View thirdAccount) {
    this.rootView = rootView;
    this.arrowOne = arrowOne;
    this.arrowTwo = arrowTwo;
    this.cardView = cardView;
    this.credit = credit;
    this.debit = debit;
    this.defaultAccountBalance = defaultAccountBalance;
    this.defaultAccountNumber = defaultAccountNumber;
    this.defaultAccountTitle = defaultAccountTitle;
    this.dummyView = dummyView;
    this.firstAccount = firstAccount;
    this.firstAccountBalance = firstAccountBalance;
    this.firstAccountNumber = firstAccountNumber;
    this.firstAccountTitle = firstAccountTitle;
    this.icon = icon;
    this.iconCredit = iconCredit;
    this.iconDebit = iconDebit;
    this.lastCredit = lastCredit;
    this.lblCredit = lblCredit;
    this.lblDebit = lblDebit;
    this.secondAccount = secondAccount;
    this.secondAccountBalance = secondAccountBalance;
    this.secondAccountNumber = secondAccountNumber;
    this.secondAccountTitle = secondAccountTitle;
    this.thirdAccount = thirdAccount;
  }

  /**
   * Returns the root card that bind received, the same object that cardView holds.
   */
  @Override
  public final com.google.android.material.card.MaterialCardView getRoot() {
    int counter = altCounterD;
    int i1 = counter + 15;
    altCounterC = i1 % 128;
    com.google.android.material.card.MaterialCardView rootView;
    if (i1 % 2 != 0) {
      rootView = this.rootView;
      int i2 = 24 / 0;
    } else {
      rootView = this.rootView;
    }
    counter += 101;
    altCounterC = counter % 128;
    if (counter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Delegates to the three-argument overload with a null parent and no attaching, so the returned
   * root has no parent and its layout parameters are not resolved against any container.
   */
  public static ItemWidgetListOfAccountsLsBinding inflate(android.view.LayoutInflater inflater) {
    int i1 = altCounterD + 99;
    altCounterC = i1 % 128;
    ItemWidgetListOfAccountsLsBinding binding = inflate(inflater, null, false);
    int i3 = altCounterC + 33;
    altCounterD = i3 % 128;
    if (i3 % 2 == 0) {
      throw null;
    }
    return binding;
  }

  public static ItemWidgetListOfAccountsLsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater can use parent only to create
    // layout parameters while the attaching itself is done below.
    android.view.View root = inflater.inflate(R.layout.item_widget_list_of_accounts_ls, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      int i1 = altCounterC + 77;
      altCounterD = i1 % 128;
      if (i1 % 2 == 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      // Attaches the root to parent only after inflation has finished.
      parent.addView(root);
      int i2 = altCounterC + 81;
      altCounterD = i2 % 128;
    }
    // bind runs whether or not the root was attached; its lookups search beneath root, so
    // attaching first does not change which views are found.
    return bind(root);
  }

  /**
   * Looks up each child view by id beneath rootView in a fixed order and leaves the labeled block
   * at the first lookup that returns null. Before each lookup id is set to the id being searched,
   * so after a break it names exactly the missing view, and the code after the block reports it.
   * Example: if arrow_one and arrow_two are found but credit is not, id is R.id.credit when the
   * block exits.
   */
  public static ItemWidgetListOfAccountsLsBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_one;
      com.google.android.material.imageview.ShapeableImageView arrowOne = (com.google.android.material.imageview.ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowOne == null) {
        break missingId;
      }
      int i2 = altCounterD + 65;
      altCounterC = i2 % 128;

      id = R.id.arrow_two;
      com.google.android.material.imageview.ShapeableImageView arrowTwo = (com.google.android.material.imageview.ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowTwo == null) {
        break missingId;
      }

      // The root itself fills cardView, with no lookup; a root that is not a MaterialCardView
      // fails this cast with a ClassCastException before any later lookup runs.
      com.google.android.material.card.MaterialCardView cardView = (com.google.android.material.card.MaterialCardView) rootView;

      id = R.id.credit;
      android.widget.TextView credit = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.debit;
      android.widget.TextView debit = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (debit == null) {
        break missingId;
      }
      int i4 = altCounterC + 67;
      altCounterD = i4 % 128;
      int i5 = i4 % 2;

      id = R.id.default_account_balance;
      if (i5 == 0) {
        android.widget.TextView defaultAccountBalance = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      android.widget.TextView defaultAccountBalance = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultAccountBalance == null) {
        break missingId;
      }

      id = R.id.default_account_number;
      android.widget.TextView defaultAccountNumber = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultAccountNumber == null) {
        break missingId;
      }
      int i6 = altCounterD + 37;
      altCounterC = i6 % 128;

      id = R.id.default_account_title;
      android.widget.TextView defaultAccountTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultAccountTitle == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      android.view.View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.first_account;
      android.view.View firstAccount = ViewBindings.findChildViewById(rootView, id);
      if (firstAccount == null) {
        break missingId;
      }
      int i8 = altCounterC + 69;
      altCounterD = i8 % 128;

      id = R.id.first_account_balance;
      android.widget.TextView firstAccountBalance = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstAccountBalance == null) {
        break missingId;
      }
      int i10 = altCounterC + 121;
      altCounterD = i10 % 128;

      id = R.id.first_account_number;
      android.widget.TextView firstAccountNumber = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstAccountNumber == null) {
        break missingId;
      }
      int i12 = altCounterC + 109;
      altCounterD = i12 % 128;

      id = R.id.first_account_title;
      android.widget.TextView firstAccountTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstAccountTitle == null) {
        break missingId;
      }
      int i14 = altCounterC + 81;
      altCounterD = i14 % 128;
      int i15 = i14 % 2;

      id = R.id.icon;
      if (i15 == 0) {
        com.google.android.material.imageview.ShapeableImageView icon = (com.google.android.material.imageview.ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      com.google.android.material.imageview.ShapeableImageView icon = (com.google.android.material.imageview.ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_credit;
      com.google.android.material.imageview.ShapeableImageView iconCredit = (com.google.android.material.imageview.ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconCredit == null) {
        break missingId;
      }

      id = R.id.icon_debit;
      com.google.android.material.imageview.ShapeableImageView iconDebit = (com.google.android.material.imageview.ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconDebit == null) {
        break missingId;
      }
      int i16 = altCounterC + 125;
      altCounterD = i16 % 128;

      id = R.id.last_credit;
      com.google.android.material.card.MaterialCardView lastCredit = (com.google.android.material.card.MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (lastCredit == null) {
        break missingId;
      }

      id = R.id.lbl_credit;
      android.widget.TextView lblCredit = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCredit == null) {
        break missingId;
      }

      id = R.id.lbl_debit;
      android.widget.TextView lblDebit = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblDebit == null) {
        break missingId;
      }

      id = R.id.second_account;
      android.view.View secondAccount = ViewBindings.findChildViewById(rootView, id);
      if (secondAccount == null) {
        break missingId;
      }

      id = R.id.second_account_balance;
      android.widget.TextView secondAccountBalance = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondAccountBalance == null) {
        break missingId;
      }

      id = R.id.second_account_number;
      android.widget.TextView secondAccountNumber = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondAccountNumber == null) {
        break missingId;
      }

      id = R.id.second_account_title;
      android.widget.TextView secondAccountTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondAccountTitle == null) {
        break missingId;
      }
      int i18 = altCounterD + 111;
      altCounterC = i18 % 128;
      int i19 = i18 % 2;

      id = R.id.third_account;
      if (i19 != 0) {
        ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      android.view.View thirdAccount = ViewBindings.findChildViewById(rootView, id);
      if (thirdAccount == null) {
        break missingId;
      }

      // All lookups have succeeded at this point; the root is cast again to fill the private
      // rootView field, so rootView and cardView hold the same object.
      ItemWidgetListOfAccountsLsBinding binding = new ItemWidgetListOfAccountsLsBinding((com.google.android.material.card.MaterialCardView) rootView, arrowOne,
          arrowTwo, cardView, credit, debit, defaultAccountBalance, defaultAccountNumber,
          defaultAccountTitle, dummyView, firstAccount, firstAccountBalance, firstAccountNumber,
          firstAccountTitle, icon, iconCredit, iconDebit, lastCredit, lblCredit, lblDebit,
          secondAccount, secondAccountBalance, secondAccountNumber, secondAccountTitle,
          thirdAccount);
      int i20 = altCounterC + 117;
      altCounterD = i20 % 128;
      if (i20 % 2 == 0) {
        throw null;
      }
      return binding;
    }
    // Reached only through a break from the missingId block, with id holding the first id that was
    // not found; getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is stored encoded and decoded at runtime.
    int startIndex = 35322 - TextUtils.lastIndexOf("", '0', 0, 0);
    char[] encoded = {};
    Object[] decoded = new Object[1];
    // decodeString writes its result into decoded[0] rather than returning it.
    decodeString(startIndex, encoded, decoded);
    // The decoded prefix is interned and the resource name is appended, giving the text of the
    // exception thrown below.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * altCounterA through altCounterD are static ints that the methods here advance by fixed steps
   * and reduce modulo 128, so each holds a value from 0 to 127 after its first update; several
   * branches are chosen by the parity of such a sum.
   */
  private static int altCounterA;

  private static int altCounterB = 1;

  private static int altCounterC;

  private static int altCounterD = 1;

  /**
   * Combined with each value returned by the first reflective helper in decodeString; the two
   * branches there combine it in different ways.
   */
  private static long keyMask = -7112157793163793694L;

  // Decodes stringChars through reflectively resolved helpers and stores the result in returnString[0].
  private static void decodeString(int startIndex, char[] stringChars, Object[] returnString) {
    // Any throwable from the body, checked or not, is rethrown unchanged through rethrowUnchecked,
    // so this method declares no exceptions.
    try {
      // The holder is passed to every reflective call as a shared cursor: frame starts at
      // startIndex, and index is the position being processed.
      PairHolder holder = new PairHolder();
      holder.frame = startIndex;
      int length = stringChars.length;
      // Holds one long per input char, filled in the first loop and narrowed to chars in the
      // second; an empty input gives empty arrays, and both loops are skipped.
      long[] plainLongChars = new long[length];
      holder.index = 0;
      int i1 = altCounterB + 85;
      altCounterA = i1 % 128;
      // The loop body never increments holder.index itself and continues only after the second
      // reflective call, so the loop ends only if that call advances the index.
      while (holder.index < stringChars.length) {
        int i3 = altCounterB + 19;
        altCounterA = i3 % 128;
        Throwable failure;
        invokeFailed: {
          // The parity of this counter sum picks one of two branches; both first call a
          // three-argument helper with the current char and the holder, then call a two-argument
          // helper with the holder.
          if (i3 % 2 != 0) {
            int position = holder.index;
            char c = stringChars[holder.index];
            long longValue;
            try {
              Object[] args = new Object[3];
              args[2] = holder;
              args[1] = holder;
              args[0] = (int) c;
              // MethodLookup.findCached is asked first with a fixed key, and createMethod is
              // called only when it returns null; the resulting method is invoked as a static
              // method, hence the null receiver.
              Object method = MethodLookup.findCached(-80743950);
              if (method == null) {
                method = MethodLookup.createMethod(Gravity.getAbsoluteGravity(0, 0) + 36,
                    View.combineMeasuredStates(0, 0) + 6,
                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 36911), 1162056812, false,
                    "", new Class[]{int.class, Object.class, Object.class});
              }
              // Method.invoke boxes the return value, so it is unboxed from Long; a failure here
              // is kept in failure, and the labeled block is left before the array is written.
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break invokeFailed;
            }
            // Stores the returned value, combined by bitwise OR with keyMask minus a constant, at
            // the position captured before the call, so any change the call makes to holder.index
            // does not move the write.
            plainLongChars[position] = longValue | keyMask - 2671674305391138023L;
            try {
              Object[] args = {holder, holder};
              Object method = MethodLookup.findCached(2115236661);
              if (method == null) {
                float zeroLength = PointF.length(0.0F, 0.0F);
                method = MethodLookup.createMethod(30 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                    TextUtils.indexOf("", "") + 6,
                    (char) ExpandableListView.getPackedPositionType(0L), -1065380181, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Skips the failure handling below; when the advancing call fails, control instead
              // falls through with failure set.
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
            }
          } else {
            int position = holder.index;
            char c = stringChars[holder.index];
            long longValue;
            try {
              Object[] args = new Object[3];
              args[2] = holder;
              args[1] = holder;
              args[0] = (int) c;
              Object method = MethodLookup.findCached(-80743950);
              if (method == null) {
                method = MethodLookup.createMethod(35 - TextUtils.lastIndexOf("", '0'),
                    TextUtils.getOffsetBefore("", 0) + 6,
                    (char) (36909 - ExpandableListView.getPackedPositionChild(0L)), 1162056812,
                    false, "", new Class[]{int.class, Object.class, Object.class});
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break invokeFailed;
            }
            // This branch combines the returned value with keyMask by XOR with a different
            // constant, again writing at the captured position.
            plainLongChars[position] = longValue ^ (keyMask ^ 0x2513b1a0286094e7L);
            try {
              Object[] args = {holder, holder};
              Object method = MethodLookup.findCached(2115236661);
              if (method == null) {
                method = MethodLookup.createMethod(Color.argb(0, 0, 0, 0) + 30,
                    6 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), -1065380181, false,
                    "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
            }
          }
        }
        // Reached after either helper fails. Method.invoke wraps exceptions thrown by the target
        // in InvocationTargetException, so the cause, when present, is rethrown to surface the
        // helper's own exception; otherwise the caught throwable itself is rethrown.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Second pass: resets the shared index and narrows each stored long to a char.
      char[] plainChars = new char[length];
      holder.index = 0;
      while (holder.index < stringChars.length) {
        // The long-to-int-to-char casts keep only the low 16 bits of each value; for example, a
        // stored value of 0x10041 becomes the char 0x0041.
        plainChars[holder.index] = (char) (int) plainLongChars[holder.index];
        try {
          Object[] args = {holder, holder};
          // Calls the same advancing helper as the first loop, so this loop also ends only if that
          // call moves holder.index forward.
          Object method = MethodLookup.findCached(2115236661);
          if (method == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            method = MethodLookup.createMethod(31
                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                5 - TextUtils.indexOf("", '0', 0, 0), (char) View.getDefaultSize(0, 0), -1065380181,
                false, "", new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          // Unwraps the invocation cause, as in the first loop, before rethrowing.
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
        int i3 = altCounterB + 105;
        altCounterA = i3 % 128;
      }
      String deciphered = new String(plainChars);
      int i3 = altCounterA + 23;
      altCounterB = i3 % 128;
      // The result is handed back through the caller's array slot, so returnString must have at
      // least one element.
      returnString[0] = deciphered;
    } catch (Throwable tmpException) {
      // rethrowUnchecked never returns; the throw here only satisfies the compiler's flow
      // analysis.
      throw rethrowUnchecked(tmpException);
    }
  }

  /**
   * Throws the given throwable unchanged, without wrapping it. The cast to the type parameter T is
   * erased at runtime, so no check happens and a checked exception can leave a method that does
   * not declare it; the RuntimeException return type lets callers write throw in front of the
   * call.
   */
  @SuppressWarnings("all")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable exception) throws T {
    throw (T) exception;
  }
}
