/*
 * Binds the views of the fragment_activation_request_dialog layout to typed fields. The inflate
 * overloads build the view tree with LayoutInflater, attach it to a parent only on request, and
 * hand the root to bind. bind looks up each child by id and builds an instance only when all five
 * children are found. Otherwise it throws a NullPointerException whose message ends with the
 * resource name of the first id that was not found. The static counters are shared by every method
 * and are rewritten on each call; decode and buildString exist only to produce that message
 * prefix.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Instances come only from bind, because the constructor is private; every view reference is final
 * and set once.
 */
public final class FragmentActivationRequestDialogBinding implements ViewBinding {
  private static final byte[] $encodedBytes = {};

  private static final int $stringCount = 18;

  private static int $counterA;

  private static int $counterB;

  private static int $counterC;

  private static int $counterD;

  private static int $rotationSeed;

  /**
   * Like the other public view fields, this is set by bind only after the lookup under its id
   * returned a non-null view, so callers may use it without null checks.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * The root that bind received, cast to ConstraintLayout; it is exposed through getRoot and
   * getRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconSuccess;

  @NonNull
  public final TextView labelActivationRequestSent;

  @NonNull
  public final TextView labelChequeBookActivated;

  static {
    $counterA = 0;
    $counterB = 1;
    $counterC = 0;
    $counterD = 1;
    $rotationSeed = -1215772524;
  }

  /**
   * Stores the references as given without checking them; the null checks happen in bind before
   * this is called.
   */
  private FragmentActivationRequestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnConfirm,
      @NonNull ImageView iconSuccess, @NonNull TextView labelActivationRequestSent,
      @NonNull TextView labelChequeBookActivated) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.iconSuccess = iconSuccess;
    this.labelActivationRequestSent = labelActivationRequestSent;
    this.labelChequeBookActivated = labelChequeBookActivated;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout as getRootView, typed as a plain
   * View.
   */
  @Override
  @NonNull
  public View getRoot() {
    int j = $counterD + 69;
    $counterC = j % 128;
    int k = j % 2;
    ConstraintLayout constraintLayout = getRootView();
    if (k != 0) {
      int l = 5 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    int j = $counterC;
    int k = j + 95;
    $counterD = k % 128;
    ConstraintLayout constraintLayout = this.rootView;
    k = j + 65;
    $counterD = k % 128;
    if (k % 2 == 0) {
      int m = 6 / 0;
    }
    return constraintLayout;
  }

  /**
   * Delegates to the three-argument overload with a null parent, so the inflated tree has no
   * layout parent.
   */
  @NonNull
  public static FragmentActivationRequestDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    int j = $counterC;
    int k = j + 9;
    $counterD = k % 128;
    FragmentActivationRequestDialogBinding fragmentActivationRequestDialogBinding = inflate(inflater, null, (k % 2 == 0));
    k = $counterD + 123;
    $counterC = k % 128;
    if (k % 2 == 0)
      return fragmentActivationRequestDialogBinding;
    Object object = null;
    object.hashCode();
    throw null;
  }

  @NonNull
  public static FragmentActivationRequestDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int j = $counterD + 125;
    $counterC = j % 128;
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; that root is what bind must receive, and attachment is done by hand below.
    View view = inflater.inflate(R.layout.fragment_activation_request_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      j = $counterD + 87;
      $counterC = j % 128;
      if (j % 2 != 0) {
        parent.addView(view);
        Object object = null;
        object.hashCode();
        throw null;
      }
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Lookups run in a fixed order: close, confirm, icon, sent label, cheque label. Before each
   * lookup, id is set to the id being searched, so on failure it names the first missing child.
   * For example, if the confirm button is absent, id still holds R.id.btn_confirm when control
   * falls out of the nested ifs.
   */
  @NonNull
  public static FragmentActivationRequestDialogBinding bind(@NonNull View rootView) {
    int j = $counterC + 61;
    $counterD = j % 128;
    int k = j % 2;
    int id = R.id.btn_close;
    if (k == 0) {
      ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(rootView, R.id.btn_close);
      throw null;
    }
    ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(rootView, R.id.btn_close);
    if (imageButton != null) {
      j = $counterD + 41;
      $counterC = j % 128;
      k = j % 2;
      id = R.id.btn_confirm;
      MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (materialButton != null) {
        id = R.id.icon_success;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.icon_success);
        if (imageView != null) {
          id = R.id.label_activation_request_sent;
          TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, R.id.label_activation_request_sent);
          if (textView1 != null) {
            j = $counterC + 85;
            $counterD = j % 128;
            missingView: {
              TextView textView2;
              if (j % 2 == 0) {
                textView2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.label_cheque_book_activated);
                int l = 45 / 0;
                if (textView2 == null)
                  break missingView;
              } else {
                textView2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.label_cheque_book_activated);
                if (textView2 == null)
                  break missingView;
              }
              // The cast throws ClassCastException if the root passed in is not a
              // ConstraintLayout.
              FragmentActivationRequestDialogBinding binding = new FragmentActivationRequestDialogBinding((ConstraintLayout)rootView, imageButton, materialButton, imageView, textView1, textView2);
              j = $counterC + 3;
              $counterD = j % 128;
              if (j % 2 == 0)
                throw null;
              return binding;
            }
            // Reached only by breaking out of the labelled block, which means the cheque label was
            // not found; id is set here because it was not updated before that lookup.
            id = R.id.label_cheque_book_activated;
          }
        }
      }
    }
    // getResourceName returns the full "package:type/entry" name, so the message identifies the
    // missing view unambiguously.
    String resourceName = rootView.getResources().getResourceName(id);
    int offset = KeyEvent.keyCodeFromString("") + 282;
    char[] encoded = {};
    int length = ExpandableListView.getPackedPositionChild(0L) + 32;
    int rotation = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
    Object[] result = new Object[1];
    decode(offset, encoded, length, rotation, true, result);
    // decode writes its output into result[0], which serves as an out parameter; the resource name
    // is appended to form the exception message.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Restores an obfuscated string and stores it in result[0].
  private static void decode(int offset, char[] encoded, int length, int rotation, boolean reverse, Object[] result) {
    try {
      IntTriple intTriple = new IntTriple();
      char[] chars = new char[length];
      intTriple.index = 0;
      while (intTriple.index < length) {
        intTriple.value = encoded[intTriple.index];
        chars[intTriple.index] = (char)(offset + intTriple.value);
        int n = intTriple.index;
        char c = chars[n];
        int j = $rotationSeed;
        char c1;
        try {
          Object[] arguments = new Object[2];
          arguments[1] = Integer.valueOf(j);
          arguments[0] = Integer.valueOf(c);
          // A method found by its key in the MethodLookup cache is reused; only when it is missing
          // is it resolved with resolveMethod.
          Object method = MethodLookup.cachedMethod(590080652);
          if (method == null) {
            float scale = TypedValue.complexToFloat(0);
            method = MethodLookup.resolveMethod(448 - (scale > 0.0F ? 1 : ((scale == 0.0F) ? 0 : -1)), 6 - (ViewConfiguration.getEdgeSlop() >> 16), (char)(59491 - TextUtils.indexOf("", "", 0, 0)), -1656254702, false, buildString((byte)0, (byte)0, (byte)0), new Class[] { int.class, int.class });
          }
          c1 = ((Character)((Method)method).invoke(null, arguments)).charValue();
        } catch (Throwable throwable) {
          // Reflection wraps exceptions thrown by the target; rethrowing the cause surfaces the
          // original exception instead of the wrapper.
          Throwable cause = throwable.getCause();
          if (cause != null)
            throw cause;
          throw throwable;
        }
        chars[n] = c1;
        try {
          Object[] arguments = { intTriple, intTriple };
          Object method = MethodLookup.cachedMethod(-490233314);
          if (method == null) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            method = MethodLookup.resolveMethod(508 - View.getDefaultSize(0, 0), 3 - TextUtils.getOffsetBefore("", 0), (char)(22441 - (degrees > 0.0 ? 1 : ((degrees == 0.0) ? 0 : -1))), 1554761600, false, buildString((byte)1, (byte)0, (byte)0), new Class[] { Object.class, Object.class });
          }
          ((Method)method).invoke(null, arguments);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null)
            throw cause;
          throw throwable;
        }
      }
      // Rotates the chars left by rotation places. For example, with length 5 and shift 2, abcde
      // becomes cdeab: source positions 0 and 1 go to 3 and 4, and positions 2 to 4 go to 0 to 2.
      // The shift must not exceed length, or arraycopy throws.
      if (rotation > 0) {
        intTriple.shift = rotation;
        char[] copy = new char[length];
        // Both copies read from this snapshot, so writing into chars cannot overwrite chars that
        // have not been moved yet.
        char[] source = copy;
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(source, 0, chars, length - intTriple.shift, intTriple.shift);
        System.arraycopy(source, intTriple.shift, chars, 0, length - intTriple.shift);
      }
      // Builds the reversed text in a separate array, because reversing in place would read chars
      // that were already overwritten.
      if (reverse) {
        char[] reversed = new char[length];
        intTriple.index = 0;
        while (intTriple.index < length) {
          int m = $counterA + 81;
          $counterB = m % 128;
          int n = m % 2;
          reversed[intTriple.index] = chars[length - intTriple.index - 1];
          try {
            Object[] arguments = { intTriple, intTriple };
            Object method = MethodLookup.cachedMethod(-490233314);
            if (method == null) {
              method = MethodLookup.resolveMethod(508 - View.combineMeasuredStates(0, 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3, (char)(Color.alpha(0) + 22441), 1554761600, false, buildString((byte)1, (byte)0, (byte)0), new Class[] { Object.class, Object.class });
            }
            ((Method)method).invoke(null, arguments);
          } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause != null)
              throw cause;
            throw throwable;
          }
          m = $counterB + 31;
          $counterA = m % 128;
          n = m % 2;
        }
        int m = $counterA + 35;
        $counterB = m % 128;
        chars = reversed;
      }
      String str = new String(chars);
      int k = $counterA + 9;
      $counterB = k % 128;
      k %= 2;
      result[0] = str;
    } catch (Throwable throwable) {
      // Any throwable escapes unchanged and undeclared, including checked ones raised by the
      // reflective calls.
      throw sneakyRethrow(throwable);
    }
  }

  // Builds a string from the encoded byte table.
  private static String buildString(int start, short position, short count) {
    int j = 4 + position * 3;
    byte[] table = $encodedBytes;
    int k = count * 2;
    int value = 99 - start;
    byte[] bytes = new byte[k + 1];
    int i = 0;
    // With no table, the start value and index are adjusted instead.
    if (table == null) {
      value += k;
      j++;
    } 
    while (true) {
      bytes[i] = (byte)value;
      int m = i + 1;
      if (i == k)
        return new String(bytes, 0); 
      value += table[j];
      j++;
      i = m;
    } 
  }

  /**
   * T is inferred as an unchecked type at the call site, so the cast never checks anything and the
   * original throwable propagates. Declaring a RuntimeException return lets callers write throw
   * sneakyRethrow(t) so that the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
