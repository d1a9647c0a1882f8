/*
 * Holds typed references to the dashboard layout's root and its 24 child views with ids, so
 * callers need not look them up repeatedly. The inflate methods build the layout from
 * R.layout.fragment_dashboard, attach it to a parent if asked, and pass the root to bind. bind
 * looks up each child id in a fixed order and constructs the binding only when every lookup
 * succeeds. When a lookup fails, it turns that id into its resource name, gets a message prefix
 * from decode, and throws NullPointerException with the name appended. decode rebuilds characters
 * one at a time through methods fetched with MethodLookup, buildName supplies a method name from
 * nameData, and rethrow passes any throwable on unchanged.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import runtime.MethodLookup;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final MaterialButton balanceView;

  @NonNull
  public final Group balanceViewGroup;

  @NonNull
  public final Barrier barrierDetails;

  @NonNull
  public final MaterialButton btnVoiceCommandMic;

  @NonNull
  public final View dashboardChevron;

  @NonNull
  public final Group groupDebitCredit;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView iconCredit;

  @NonNull
  public final AppCompatImageView iconDebit;

  @NonNull
  public final View innerCircle;

  @NonNull
  public final AppCompatImageView ivGlowShadow;

  @NonNull
  public final AppCompatImageView ivGlowingCircles;

  @NonNull
  public final AppCompatTextView lastCredit;

  @NonNull
  public final AppCompatTextView lastDebit;

  @NonNull
  public final AppCompatTextView lblLastCredit;

  @NonNull
  public final AppCompatTextView lblLastDebit;

  @NonNull
  public final AppCompatImageView middleShadow;

  @NonNull
  public final View outerCircle;

  @NonNull
  public final View outerOutline;

  @NonNull
  public final AppCompatTextView rs;

  @NonNull
  public final AppCompatTextView showHideBalance;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView balance, @NonNull MaterialButton balanceView,
      @NonNull Group balanceViewGroup, @NonNull Barrier barrierDetails,
      @NonNull MaterialButton btnVoiceCommandMic, @NonNull View dashboardChevron,
      @NonNull Group groupDebitCredit, @NonNull Guideline guidelineCenterVertical,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView iconCredit, @NonNull AppCompatImageView iconDebit,
      @NonNull View innerCircle, @NonNull AppCompatImageView ivGlowShadow,
      @NonNull AppCompatImageView ivGlowingCircles, @NonNull AppCompatTextView lastCredit,
      @NonNull AppCompatTextView lastDebit, @NonNull AppCompatTextView lblLastCredit,
      @NonNull AppCompatTextView lblLastDebit, @NonNull AppCompatImageView middleShadow,
      @NonNull View outerCircle, @NonNull View outerOutline, @NonNull AppCompatTextView rs,
      @NonNull AppCompatTextView showHideBalance) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceView = balanceView;
    this.balanceViewGroup = balanceViewGroup;
    this.barrierDetails = barrierDetails;
    this.btnVoiceCommandMic = btnVoiceCommandMic;
    this.dashboardChevron = dashboardChevron;
    this.groupDebitCredit = groupDebitCredit;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconCredit = iconCredit;
    this.iconDebit = iconDebit;
    this.innerCircle = innerCircle;
    this.ivGlowShadow = ivGlowShadow;
    this.ivGlowingCircles = ivGlowingCircles;
    this.lastCredit = lastCredit;
    this.lastDebit = lastDebit;
    this.lblLastCredit = lblLastCredit;
    this.lblLastDebit = lblLastDebit;
    this.middleShadow = middleShadow;
    this.outerCircle = outerCircle;
    this.outerOutline = outerOutline;
    this.rs = rs;
    this.showHideBalance = showHideBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the root is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so root is the
    // layout's own root rather than the parent; bind needs that to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup breaks out of this block at the first null, so later ids are not searched;
    // reaching the return means all 24 views were found.
    missingId: {
      id = R.id.balance;
      // findChildViewById is generic, and the cast happens at this assignment, so a view of
      // another class under this id throws ClassCastException instead of taking the break.
      AppCompatTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_view;
      MaterialButton balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.balance_view_group;
      Group balanceViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (balanceViewGroup == null) {
        break missingId;
      }

      id = R.id.barrierDetails;
      Barrier barrierDetails = ViewBindings.findChildViewById(rootView, id);
      if (barrierDetails == null) {
        break missingId;
      }

      id = R.id.btnVoiceCommandMic;
      MaterialButton btnVoiceCommandMic = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceCommandMic == null) {
        break missingId;
      }

      id = R.id.dashboard_chevron;
      View dashboardChevron = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChevron == null) {
        break missingId;
      }

      id = R.id.group_debit_credit;
      Group groupDebitCredit = ViewBindings.findChildViewById(rootView, id);
      if (groupDebitCredit == null) {
        break missingId;
      }

      id = R.id.guideline_center_vertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.icon_credit;
      AppCompatImageView iconCredit = ViewBindings.findChildViewById(rootView, id);
      if (iconCredit == null) {
        break missingId;
      }

      id = R.id.icon_debit;
      AppCompatImageView iconDebit = ViewBindings.findChildViewById(rootView, id);
      if (iconDebit == null) {
        break missingId;
      }

      id = R.id.inner_circle;
      View innerCircle = ViewBindings.findChildViewById(rootView, id);
      if (innerCircle == null) {
        break missingId;
      }

      id = R.id.ivGlowShadow;
      AppCompatImageView ivGlowShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivGlowShadow == null) {
        break missingId;
      }

      id = R.id.ivGlowingCircles;
      AppCompatImageView ivGlowingCircles = ViewBindings.findChildViewById(rootView, id);
      if (ivGlowingCircles == null) {
        break missingId;
      }

      id = R.id.last_credit;
      AppCompatTextView lastCredit = ViewBindings.findChildViewById(rootView, id);
      if (lastCredit == null) {
        break missingId;
      }

      id = R.id.last_debit;
      AppCompatTextView lastDebit = ViewBindings.findChildViewById(rootView, id);
      if (lastDebit == null) {
        break missingId;
      }

      id = R.id.lbl_last_credit;
      AppCompatTextView lblLastCredit = ViewBindings.findChildViewById(rootView, id);
      if (lblLastCredit == null) {
        break missingId;
      }

      id = R.id.lbl_last_debit;
      AppCompatTextView lblLastDebit = ViewBindings.findChildViewById(rootView, id);
      if (lblLastDebit == null) {
        break missingId;
      }

      id = R.id.middle_shadow;
      AppCompatImageView middleShadow = ViewBindings.findChildViewById(rootView, id);
      if (middleShadow == null) {
        break missingId;
      }

      id = R.id.outer_circle;
      View outerCircle = ViewBindings.findChildViewById(rootView, id);
      if (outerCircle == null) {
        break missingId;
      }

      id = R.id.outer_outline;
      View outerOutline = ViewBindings.findChildViewById(rootView, id);
      if (outerOutline == null) {
        break missingId;
      }

      id = R.id.rs;
      AppCompatTextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.show_hide_balance;
      AppCompatTextView showHideBalance = ViewBindings.findChildViewById(rootView, id);
      if (showHideBalance == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, balance, balanceView,
          balanceViewGroup, barrierDetails, btnVoiceCommandMic, dashboardChevron, groupDebitCredit,
          guidelineCenterVertical, guidelineEnd, guidelineStart, iconCredit, iconDebit, innerCircle,
          ivGlowShadow, ivGlowingCircles, lastCredit, lastDebit, lblLastCredit, lblLastDebit,
          middleShadow, outerCircle, outerOutline, rs, showHideBalance);
    }
    // getResourceName gives the full package:type/entry name, e.g. the name ending in id/balance
    // if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    long key = ViewConfiguration.getGlobalActionKeyTimeout();
    // Only the sign of the timeout is kept, so seed is -1, 0 or 1.
    int seed = (key < 0L ? -1 : (key == 0L ? 0 : 1));
    char[] obf = {};
    Object[] decoded = new Object[1];
    // decode returns nothing and stores its String in decoded[0], which serves as an out
    // parameter.
    decode(seed, obf, decoded);
    // The message is the decoded prefix followed by the resource name of the missing view.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Mixed with a constant for CharPermuter.unmask and passed to every per-character call as its
   * third argument.
   */
  private static long cipherKey = -6967193334009984741L;

  private static final byte[] nameData = {};

  // Decodes an obfuscated string into out[0]; the per-char transforms are resolved reflectively.
  private static void decode(int seed, char[] obf, Object[] out) {
    // Every throwable from the loop or the reflective calls ends in rethrow.
    try {
      CharPermuter cp = new CharPermuter();
      // The first four chars act as a key block: each later char is XORed with the char at
      // position % 4, e.g. position 6 uses ciphertext[2], and the final string drops them.
      char[] ciphertext = CharPermuter.unmask(cipherKey ^ 0xda446ec43d8e9a58L, obf, seed);
      // The loop body never changes cp.position itself; the second reflective call, which receives
      // cp, must advance it or the loop does not end.
      cp.position = 4;
      while (cp.position < ciphertext.length) {
        // Offset of this char within the returned string, that is, position minus the four key
        // chars.
        cp.index = cp.position - 4;
        // Captures the slot before any call so the write-back goes to this position.
        int i2 = cp.position;
        long j = ciphertext[cp.position] ^ ciphertext[cp.position % 4];
        long j3 = cp.index;
        long j4 = cipherKey;
        Throwable error;
        failed: {
          char value;
          try {
            Object[] args = new Object[3];
            args[2] = j4;
            args[1] = j3;
            args[0] = j;
            // MethodLookup.cached is tried first; MethodLookup.load runs only when it returns
            // null.
            Object method = MethodLookup.cached(-212998403);
            if (method == null) {
              long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
              // first is 104, 105 or 106 depending on the timeout's sign; second adds 6 to the key
              // repeat delay shifted right by 16.
              int first = (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)) + 105;
              int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
              long packed = ExpandableListView.getPackedPositionForGroup(0);
              // packed is used only by its sign, so c is 53784, 53785 or 53786.
              char c = (char) (53785 - (packed < 0L ? -1 : (packed == 0L ? 0 : 1)));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = MethodLookup.load(first, second, c, 1294041955, false,
                  buildName(b, b1, (byte) b1), new Class[]{long.class, long.class, long.class});
            }
            // The invoked static method must return a Character; failures from invoke or from the
            // cast are caught below.
            value = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            error = t;
            break failed;
          }
          // Written back in place, so when the loop ends the array holds the rebuilt chars from
          // index 4 on.
          ciphertext[i2] = value;
          try {
            // cp is passed as both arguments.
            Object[] args = {cp, cp};
            Object method = MethodLookup.cached(1863778244);
            if (method == null) {
              method = MethodLookup.load(60 - Color.green(0),
                  6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                  (char) (TextUtils.indexOf("", "") + 43249), -780494246, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // Reached only when both calls succeeded; it skips the error handling and goes to the
            // next loop test.
            continue;
          } catch (Throwable t) {
            error = t;
          }
        }
        // Method.invoke wraps the callee's exception in InvocationTargetException, so a cause,
        // when present, is thrown instead of the wrapper; otherwise the caught throwable itself is
        // thrown.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Drops the four key chars, e.g. a 9-char array yields a 5-char string.
      out[0] = new String(ciphertext, 4, ciphertext.length - 4);
    } catch (Throwable thrown) {
      // rethrow never returns; its RuntimeException return type only lets this be written as a
      // throw statement.
      throw rethrow(thrown);
    }
  }

  /**
   * Builds i1*3+1 bytes as a running sum: the first is 67 - 2*b, and each later one adds the next
   * nameData entry, starting at index 4 - 2*i. With all three arguments 0, as decode passes them,
   * the array holds one byte, 67, and no entry is read. String(byte[], int) with hibyte 0 turns
   * each byte into a char from its low 8 bits.
   */
  private static String buildName(int i, byte b, int i1) {
    int i2 = i1 * 3;
    byte[] bs = nameData;
    int i3 = 67 - b * 2;
    int i4 = 3 - i * 2;
    byte[] bs1 = new byte[i2 + 1];
    int i5;
    if (bs == null) {
      i5 = 0;
      i3 = i4 + i3;
    } else {
      i5 = 0;
    }
    while (true) {
      // The byte is stored before the end test, so the last slot is filled before the return.
      bs1[i5] = (byte) i3;
      i4++;
      int i6 = i5 + 1;
      if (i5 == i2) {
        return new String(bs1, 0);
      }
      byte b1 = bs[i4];
      i5 = i6;
      i3 += b1;
    }
  }

  /**
   * The cast to T is unchecked and erased, so the throwable leaves unchanged, even a checked one,
   * without being declared or wrapped.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
