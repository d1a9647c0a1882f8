/*
 * Binds the views of the choose-credit-card fragment layout into typed fields and decodes, at run
 * time, the text of the error raised when a view is missing. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id and, only if all are found,
 * calls the private constructor. When a lookup fails, bind decodes a message prefix through
 * decrypt, which calls two methods resolved by reflection through MethodLookup, and throws it with
 * the missing resource name appended.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.CharPermuter;

public final class FragmentChooseCreditCardBinding implements ViewBinding {
  /**
   * Read only by decodeName, as the source of the per-step amounts subtracted from the running
   * value.
   */
  private static final byte[] NAME_BYTES = {};

  /**
   * Used twice in decrypt: XORed with a constant as the permute key, and passed unchanged as the
   * third argument of every per-character call.
   */
  private static final long CIPHER_KEY = -3802938126306312976L;

  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for an included layout, built from the included view rather than holding that view
   * directly.
   */
  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final Group group;

  @NonNull
  public final LinearLayoutCompat llDots;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmIEligible;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvEligibility;

  /**
   * Private, so instances come only from bind, after every view lookup has succeeded.
   */
  private FragmentChooseCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonBinding componentContinue, @NonNull View dot1,
      @NonNull View dot2, @NonNull View dot3, @NonNull Group group,
      @NonNull LinearLayoutCompat llDots, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmIEligible, @NonNull TextView tvCardName,
      @NonNull TextView tvEligibility) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.group = group;
    this.llDots = llDots;
    this.recyclerView = recyclerView;
    this.tvAmIEligible = tvAmIEligible;
    this.tvCardName = tvCardName;
    this.tvEligibility = tvEligibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Decodes an encoded string; the result is stored in out[0].
  private static void decrypt(int offset, char[] data, Object[] out) {
    try {
      CharPermuter permuter = new CharPermuter();
      // The loop starts at index 4 and the result drops the first four chars, so those four act as
      // a header whose values are XORed into every later char through index % 4.
      char[] chars = CharPermuter.permute(CIPHER_KEY ^ 0xda446ec43d8e9a58L, data, offset);
      permuter.index = 4;
      while (permuter.index < chars.length) {
        permuter.position = permuter.index - 4;
        int current = permuter.index;
        long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
        long position = permuter.position;
        long key = CIPHER_KEY;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = position;
          args[0] = mixed;
          // The method is looked up by a numeric id, and resolve runs only when the cache has no
          // entry.
          Object method = MethodLookup.getCached(-212998403);
          if (method == null) {
            int first = TextUtils.getCapsMode("", 0, 0) + 106;
            int second = 6 - (android.os.Process.myTid() >> 22);
            char third = (char) (53785 - View.resolveSizeAndState(0, 0, 0));
            byte zero = (byte) 0;
            method = MethodLookup.resolve(first, second, third, 1294041955, false,
                decodeName(zero, zero, zero), new Class[]{long.class, long.class, long.class});
          }
          // The receiver is null, so the resolved method must be static; its Character result
          // replaces the char at the current index.
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflective calls wrap errors thrown inside the called method; unwrapping rethrows that
          // error itself and falls back to the wrapper when there is no cause.
          Throwable cause = e.getCause();
          throw cause != null ? cause : e;
        }
        chars[current] = decoded;
        // Advances the permuter to the next character.
        try {
          Object[] args = {permuter, permuter};
          Object method = MethodLookup.getCached(1863778244);
          if (method == null) {
            method = MethodLookup.resolve(59 - ImageFormat.getBitsPerPixel(0),
                5 - TextUtils.lastIndexOf("", '0', 0),
                (char) (TextUtils.indexOf("", '0', 0) + 43250), -780494246, false, "",
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          throw cause != null ? cause : e;
        }
      }
      // Skips the four header chars described above.
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      // Lets checked throwables, which the catch above may receive, leave a method that declares
      // none.
      throw sneakyThrow(thrown);
    }
  }

  @NonNull
  public static FragmentChooseCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind always receives the ConstraintLayout; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_choose_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // A labeled block: any break skips the return and reaches the error path with id still holding
    // the id that failed.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.group;
      // findChildViewById is generic, so the result takes the variable's type without an explicit
      // cast.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.llDots;
      LinearLayoutCompat llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAmIEligible;
      TextView tvAmIEligible = ViewBindings.findChildViewById(rootView, id);
      if (tvAmIEligible == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_eligibility;
      TextView tvEligibility = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibility == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentChooseCreditCardBinding((ConstraintLayout) rootView, binding_componentContinue, dot1,
          dot2, dot3, group, llDots, recyclerView, tvAmIEligible, tvCardName, tvEligibility);
    }
    // getResourceName returns the full package:type/entry name, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    int offset = TextUtils.getCapsMode("", 0, 0);
    char[] encoded = {};
    Object[] out = new Object[1];
    decrypt(offset, encoded, out);
    // The decoded prefix is joined directly to the resource name, with no separator added here.
    throw new NullPointerException(((String) out[0]).intern().concat(missingId));
  }

  // Builds a method name from NAME_BYTES.
  private static String decodeName(byte first, byte second, byte third) {
    // With all-zero arguments, index starts at 4, count is 0 and value starts at 67.
    int index = 4 - second * 3;
    int count = third * 4;
    byte[] source = NAME_BYTES;
    int value = first * 2 + 67;
    // Holds 1 - count bytes, and the loop stops once position reaches 0 - count, so it writes
    // exactly 1 - count bytes.
    byte[] result = new byte[1 - count];
    int last = 0 - count;
    int position;
    if (source == null) {
      value = index + -value;
      index++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      // Each pass stores the running value, then subtracts the next source byte from it for the
      // following position.
      result[position] = (byte) value;
      if (position == last) {
        // The two-argument String constructor takes each byte as the low 8 bits of a char, with no
        // charset decoding.
        return new String(result, 0);
      }
      position++;
      value += -source[index];
      index++;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type variable is erased, so the original throwable is rethrown unchanged,
    // and the declared return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

}
