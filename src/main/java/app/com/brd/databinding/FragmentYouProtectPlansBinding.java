/*
 * Binds the views of the fragment_you_protect_plans layout. inflate loads the layout without
 * attaching it, adds it to the parent only when asked, and hands it to bind. bind looks up eight
 * required child views by id and wraps them together with the root ConstraintLayout. When a lookup
 * fails, bind throws a NullPointerException whose message is a prefix built by decodeString
 * followed by the missing resource name. decodeString and advance call methods that MethodLookup
 * finds by reflection, and they rethrow failures unchecked through sneakyThrow.
 */
package app.com.brd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentYouProtectPlansBinding implements ViewBinding {
  /**
   * Source bytes that decodeName reads, one per loop step, as decrements.
   */
  private static final byte[] ENCODED_BYTES = {};

  private static final int NAME_BASE = 104;

  /**
   * Characters that decodeString reads at offset plus index.
   */
  private static char[] encodedChars = new char[]{};

  /**
   * Passed unchanged as the current key to the second looked-up method for every character.
   */
  private static long decodeKey = 4721589275959487489L;

  @NonNull
  public final CardView20r cardConventional;

  @NonNull
  public final CardView20r cardTakaful;

  /**
   * Returned by getRoot; bind casts the bound view to this type, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView planType;

  @NonNull
  public final TextView planTypeDesc;

  @NonNull
  public final TextView takafulPlanType;

  @NonNull
  public final TextView takafulPlanTypeDesc;

  @NonNull
  public final View view;

  @NonNull
  public final View viewTakaful;

  private FragmentYouProtectPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView20r cardConventional, @NonNull CardView20r cardTakaful,
      @NonNull TextView planType, @NonNull TextView planTypeDesc,
      @NonNull TextView takafulPlanType, @NonNull TextView takafulPlanTypeDesc,
      @NonNull View view, @NonNull View viewTakaful) {
    this.rootView = rootView;
    this.cardConventional = cardConventional;
    this.cardTakaful = cardTakaful;
    this.planType = planType;
    this.planTypeDesc = planTypeDesc;
    this.takafulPlanType = takafulPlanType;
    this.takafulPlanTypeDesc = takafulPlanTypeDesc;
    this.view = view;
    this.viewTakaful = viewTakaful;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouProtectPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build layout params for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouProtectPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself and not the parent, while
    // still using the parent for layout params; the root is then added by hand when asked.
    View root = inflater.inflate(R.layout.fragment_you_protect_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouProtectPlansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // single throw below reports the first missing view in lookup order.
    missingId: {
      id = R.id.card_conventional;
      CardView20r cardConventional = ViewBindings.findChildViewById(rootView, id);
      if (cardConventional == null) {
        break missingId;
      }

      id = R.id.card_takaful;
      CardView20r cardTakaful = ViewBindings.findChildViewById(rootView, id);
      if (cardTakaful == null) {
        break missingId;
      }

      id = R.id.plan_type;
      TextView planType = ViewBindings.findChildViewById(rootView, id);
      if (planType == null) {
        break missingId;
      }

      id = R.id.plan_type_desc;
      TextView planTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (planTypeDesc == null) {
        break missingId;
      }

      id = R.id.takaful_plan_type;
      TextView takafulPlanType = ViewBindings.findChildViewById(rootView, id);
      if (takafulPlanType == null) {
        break missingId;
      }

      id = R.id.takaful_plan_type_desc;
      TextView takafulPlanTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (takafulPlanTypeDesc == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_takaful;
      View viewTakaful = ViewBindings.findChildViewById(rootView, id);
      if (viewTakaful == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentYouProtectPlansBinding((ConstraintLayout) rootView, cardConventional,
          cardTakaful, planType, planTypeDesc, takafulPlanType, takafulPlanTypeDesc, view,
          viewTakaful);
    }
    // getResourceName gives the full name in the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is stored encoded and decoded at runtime.
    Object[] decoded = new Object[1];
    // Asks for the first 31 characters of encodedChars, starting at offset 0 with key 0.
    decodeString(0, (char) 0, 31, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes length chars of encodedChars starting at offset; the result goes to out[0].
  private static void decodeString(int offset, char key, int length, Object[] out) {
    // Any failure, checked ones included, is passed through sneakyThrow, so the method declares no
    // exceptions.
    try {
      IntHolder counter = new IntHolder();
      long[] values = new long[length];
      counter.value = 0;
      while (counter.value < length) {
        int index = counter.value;
        char encoded = encodedChars[offset + index];
        long step;
        try {
          // The cached method is used first; resolve runs only when the cache returns null, with a
          // name built by decodeName using seed 0.
          Object method = MethodLookup.cached(-723015336);
          if (method == null) {
            method = MethodLookup.resolve(112, 6, (char) 0, 1787546822, false,
                decodeName((byte) -1, 0, (byte) 0), new Class[]{int.class});
          }
          step = (Long) ((Method) method).invoke(null, new Object[]{(int) encoded});
        } catch (Throwable e) {
          // Method.invoke wraps a thrown exception in InvocationTargetException; rethrowing the
          // cause surfaces the original one.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long position = index;
        long currentKey = decodeKey;
        long value;
        try {
          // Arguments in order are step, position, the shared key and the char key widened to int.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = currentKey;
          args[1] = position;
          args[0] = step;
          Object method = MethodLookup.cached(-1106379734);
          if (method == null) {
            method = MethodLookup.resolve(535, 3, (char) 0, 6396340, false,
                decodeName((byte) -1, 1, (byte) 0),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        values[index] = value;
        // The counter only moves inside the looked-up method, so the loop ends only if that call
        // raises counter.value.
        advance(counter);
      }
      // The second pass narrows each long to a char and keeps its low 16 bits; for example, 65601
      // (0x10041) becomes 0x41.
      char[] chars = new char[length];
      counter.value = 0;
      while (counter.value < length) {
        chars[counter.value] = (char) (int) values[counter.value];
        advance(counter);
      }
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Moves the counter on through the looked-up method.
  private static void advance(IntHolder counter) throws Throwable {
    try {
      Object method = MethodLookup.cached(-1087935850);
      if (method == null) {
        method = MethodLookup.resolve(414, 10, (char) 0, 21696264, false,
            decodeName((byte) -1, 2, (byte) 0), new Class[]{Object.class, Object.class});
      }
      ((Method) method).invoke(null, new Object[]{counter, counter});
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    }
  }

  /**
   * With size 0, result holds one byte and last is 0, so the loop writes seed*2+105 and returns at
   * once; seeds 0, 1 and 2 give 105, 107 and 109, one distinct name for each looked-up method.
   */
  private static String decodeName(byte start, int seed, byte size) {
    int index = start + 4;
    int value = seed * 2 + 105;
    int scaled = size * 3;
    byte[] source = ENCODED_BYTES;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int position;
    // A null source only shifts the start value by last, and position starts at 0 either way.
    if (source == null) {
      position = 0;
      value += -last;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      if (position == last) {
        // This constructor sets the high byte of every char to 0 and takes the low byte from the
        // array.
        return new String(result, 0);
      }
      index++;
      position++;
      value += -source[index];
    }
  }

  /**
   * The cast to T is erased, so the throwable propagates as is even when it is checked; the
   * RuntimeException return type lets callers write throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
