/*
 * Inflates or wraps the add-contact layout and collects its three text inputs, their three input
 * layouts and a nested continue-button binding into one immutable holder object. Both inflate
 * methods end in bind, which looks each view up by id in a fixed order and calls the private
 * constructor only when every lookup succeeds. When a view is missing, bind builds an exception
 * message from the id's resource name and a prefix produced by decodeString. decodeString relies
 * on reflectively resolved methods and on buildName. Every instance and thread shares the static
 * counters, which many methods advance modulo 128.
 */
package app.com.brd.databinding;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentAddContactBinding implements ViewBinding {
  private static final int xorKey = 0xEF;
  private static final byte[] encodedBytes = {};
  /**
   * Start value that decodeString maps through the resolved method, giving the width c of the
   * character grid used to decode pairs.
   */
  private static char seedChar = (char) 0xCF3;
  private static char[] encodedChars = {};
  /**
   * stateA and stateB are modulo-128 counters that decodeString advances; the parity of stateA +
   * 11 picks the branch for equal pairs.
   */
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * cursorA and cursorB are modulo-128 counters shared by the binding methods; getRoot and bind
   * test their parity to choose a path.
   */
  private static int cursorA = 0;
  private static int cursorB = 1;

  /**
   * The view that bind received, cast to ConstraintLayout; getRoot and getRootLayout both return
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText cnic;

  @NonNull
  public final TextInputLayout cnicIl;

  /**
   * Binding for the included continue-button layout, built by its own bind call rather than a
   * plain view lookup.
   */
  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailIl;

  @NonNull
  public final TextInputEditText placeOfBirth;

  @NonNull
  public final TextInputLayout placeOfBirthIl;

  /**
   * Private, so instances come only from bind, after every required child view has been found.
   */
  private FragmentAddContactBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText cnic,
                                    @NonNull TextInputLayout cnicIl,
                                    @NonNull ComponentContinueButtonBinding componentContinue,
                                    @NonNull TextInputEditText email, @NonNull TextInputLayout emailIl,
                                    @NonNull TextInputEditText placeOfBirth,
                                    @NonNull TextInputLayout placeOfBirthIl) {
    this.rootView = rootView;
    this.cnic = cnic;
    this.cnicIl = cnicIl;
    this.componentContinue = componentContinue;
    this.email = email;
    this.emailIl = emailIl;
    this.placeOfBirth = placeOfBirth;
    this.placeOfBirthIl = placeOfBirthIl;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The parity of step decides the branch below, so the result depends on the shared cursorB
    // value at call time.
    int step = cursorB + 83;
    cursorA = step % 128;
    ConstraintLayout root = getRootLayout();
    if (step % 2 != 0) {
      // throws ArithmeticException on odd steps
      int crash = 84 / 0;
    }
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    int start = cursorA;
    // The first value stored in cursorB is overwritten two lines later, so only (start + 73) % 128
    // remains.
    cursorB = (start + 113) % 128;
    ConstraintLayout root = rootView;
    cursorB = (start + 73) % 128;
    return root;
  }

  @NonNull
  public static FragmentAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // hierarchy itself.
    cursorA = (cursorB + 103) % 128;
    FragmentAddContactBinding binding = inflate(inflater, null, false);
    cursorA = (cursorB + 61) % 128;
    return binding;
  }

  @NonNull
  public static FragmentAddContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
    cursorB = (cursorA + 83) % 128;
    // Passing false here keeps the inflater from attaching the view, so the attach step below runs
    // at most once. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_contact, parent, false);
    if (attachToParent) {
      cursorA = (cursorB + 27) % 128;
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any id that is not found ends the labeled block early with id still holding that id. The
   * lookup order is cnic, cnic_il, component_continue, email, email_il, place_of_birth,
   * place_of_birth_il.
   */
  @NonNull
  public static FragmentAddContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cnic;
      TextInputEditText cnic = ViewBindings.findChildViewById(rootView, id);
      if (cnic == null) {
        break missingId;
      }

      id = R.id.cnic_il;
      TextInputLayout cnicIl = ViewBindings.findChildViewById(rootView, id);
      if (cnicIl == null) {
        break missingId;
      }

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      cursorA = (cursorB + 17) % 128;
      // The included layout is bound separately, so a view missing inside it is reported by
      // ComponentContinueButtonBinding.bind rather than by the message below.
      ComponentContinueButtonBinding continueBinding = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      cursorB = (cursorA + 91) % 128;

      id = R.id.email_il;
      TextInputLayout emailIl = ViewBindings.findChildViewById(rootView, id);
      if (emailIl == null) {
        break missingId;
      }
      int step = cursorA + 65;
      cursorB = step % 128;
      if (step % 2 == 0) {
        TextInputEditText ignored = ViewBindings.findChildViewById(rootView, R.id.place_of_birth);
        throw null;
      }

      id = R.id.place_of_birth;
      TextInputEditText placeOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirth == null) {
        break missingId;
      }
      cursorA = (cursorB + 27) % 128;

      id = R.id.place_of_birth_il;
      TextInputLayout placeOfBirthIl = ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirthIl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentAddContactBinding((ConstraintLayout) rootView, cnic, cnicIl, continueBinding, email,
          emailIl, placeOfBirth, placeOfBirthIl);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);

    Object[] result = new Object[1];
    decodeString(new char[]{}, 31 - KeyEvent.normalizeMetaState(0), (byte) (TextUtils.lastIndexOf("", '0', 0,
        0) + 125), result);
    // The decoded prefix is joined with the full resource name, so the message identifies the
    // exact missing view.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  /**
   * objectIndex is the output length and shift is subtracted from characters in the simple cases.
   * The result goes into payload[0], and any failure is rethrown unchecked.
   */
  private static void decodeString(char[] encoded, int objectIndex, byte shift, Object[] payload) {
    try {

      ParsedFields fields = new ParsedFields();
      // The grid of characters is first mapped one by one through a reflectively found
      // int-to-Character method, then used as a lookup table of width c.
      char[] decodedChars = FragmentAddContactBinding.encodedChars;
      Throwable failure;
      lookupFailed: {
        if (decodedChars != null) {
          stateB = (stateA + 47) % 128;
          int len = decodedChars.length;
          char[] tmp = new char[len];
          for (int i = 0; i < len; i++) {
            char mapped;
            try {
              // The method is resolved once by MethodLookup and then served from its cache under
              // this key.
              Object method = MethodLookup.findCached(1367257159);
              if (method == null) {
                method = MethodLookup.resolve(320 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    6 - (ViewConfiguration.getEdgeSlop() >> 16),
                    (char) (TextUtils.indexOf("", '0', 0, 0) + 3214), -283978279, false,
                    buildName((byte) 0, encodedBytes[0], (byte) (encodedBytes[0] - 2)),
                    new Class[]{int.class});
              }
              // Method.invoke wraps exceptions from the target in InvocationTargetException; the
              // catch keeps it so its cause can be rethrown below.
              mapped = ((Character) ((Method) method).invoke(null, (int) decodedChars[i])).charValue();
            } catch (Throwable e) {
              failure = e;
              break lookupFailed;
            }
            tmp[i] = mapped;
            stateB = (stateA + 87) % 128;
          }
          decodedChars = tmp;
        }

        char c;
        try {
          Object method = MethodLookup.findCached(1367257159);
          if (method == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            method = MethodLookup.resolve(
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 319,
                6 - TextUtils.getOffsetBefore("", 0),
                (char) (3213 - (ViewConfiguration.getFadingEdgeLength() >> 16)), -283978279, false,
                buildName((byte) 0, encodedBytes[0], (byte) (encodedBytes[0] - 2)),
                new Class[]{int.class});
          }
          c = ((Character) ((Method) method).invoke(null, (int) seedChar)).charValue();
        } catch (Throwable e) {
          failure = e;
          break lookupFailed;
        }

        // If the length is odd, the last character has no partner, so it is decoded alone by
        // subtracting shift and the pair loop stops one short.
        char[] newChars = new char[objectIndex];
        int end;
        if (objectIndex % 2 != 0) {
          end = objectIndex - 1;
          newChars[end] = (char) (encoded[end] - shift);
        } else {
          end = objectIndex;
        }

        // Decodes the input two characters at a time through the lookup table
        if (end > 1) {
          fields.position = 0;
          // Each pass reads one pair and writes two output characters; position then advances by
          // 2.
          while (fields.position < end) {
            fields.charA = encoded[fields.position];
            fields.charB = encoded[fields.position + 1];
            if (fields.charA == fields.charB) {
              int step = stateA + 11;
              stateB = step % 128;
              if (step % 2 == 0) {
                newChars[fields.position] = (char) (fields.charA * shift);
                newChars[fields.position] = (char) (fields.charB % shift);
              } else {
                // Identical pair members skip the table and are each shifted back by shift.
                newChars[fields.position] = (char) (fields.charA - shift);
                newChars[fields.position + 1] = (char) (fields.charB - shift);
              }
            } else {
              int iterator;
              try {
                Object method = MethodLookup.findCached(-171403031);
                if (method == null) {
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  int first = 113 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                  int second = 5 - MotionEvent.axisFromString("");
                  long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                  char key = (char) ((elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) - 1);
                  method = MethodLookup.resolve(first, second, key, 1269103991, false,
                      buildName((byte) 0, (byte) 0, (byte) 0),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                // The resolved method fills the row and column fields of fields for both
                // characters and returns a value that selects the case below.
                iterator = ((Integer) ((Method) method).invoke(null, fields, fields, (int) c, fields, fields,
                    (int) c, fields, fields, (int) c, fields, fields, (int) c, fields)).intValue();
              } catch (Throwable e) {
                failure = e;
                break lookupFailed;
              }
              // This case uses a second resolved method for the first index. The second index is
              // rowB * c + colB, computed directly.
              if (iterator == fields.colB) {
                stateA = (stateB + 17) % 128;
                int idxA;
                try {
                  Object method = MethodLookup.findCached(-269196218);
                  if (method == null) {
                    int first = AndroidCharacter.getMirror('0') + 254;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int second = (packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 7;
                    char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 17106);
                    method = MethodLookup.resolve(first, second, key, 1368916440, false,
                        buildName((byte) 0, (byte) 3, (byte) 0),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  idxA = ((Integer) ((Method) method).invoke(null, fields, fields, (int) c, (int) c, fields,
                      fields, (int) c, (int) c, fields, (int) c, fields)).intValue();
                } catch (Throwable e) {
                  failure = e;
                  break lookupFailed;
                }
                int idxB = fields.rowB * c + fields.colB;
                newChars[fields.position] = decodedChars[idxA];
                newChars[fields.position + 1] = decodedChars[idxB];
              } else if (fields.rowA == fields.rowB) {
                fields.second = (fields.second + c - 1) % c;
                fields.colB = (fields.colB + c - 1) % c;
                int idxA = fields.rowA * c + fields.second;
                iterator = fields.rowB * c + fields.colB;
                newChars[fields.position] = decodedChars[idxA];
                newChars[fields.position + 1] = decodedChars[iterator];
              } else {
                // Different rows and columns: each character takes the other's column in its own
                // row, so the two corners are swapped.
                int idxA = fields.rowA * c + fields.colB;
                iterator = fields.rowB * c + fields.second;
                newChars[fields.position] = decodedChars[idxA];
                newChars[fields.position + 1] = decodedChars[iterator];
              }
            }
            fields.position += 2;
          }
        }
        // After the table stage, every output character is XORed with the same constant, including
        // the unpaired last one.
        for (int i = 0; i < objectIndex; i++) {
          newChars[i] = (char) (newChars[i] ^ 0x359a);
        }
        payload[0] = new String(newChars);
        return;
      }
      // Prefers the cause so the exception thrown inside the invoked method surfaces rather than
      // its reflection wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable x) {
      // Every failure leaves through rethrow, so the method declares no checked exceptions.
      throw rethrow(x);
    }
  }

  /**
   * Returns a string of halfLength * 2 + 1 characters. The first is valueSeed + 117, and each
   * later one adds the next byte of encodedBytes to the previous value.
   */
  private static String buildName(int indexSeed, int valueSeed, short halfLength) {
    int value = valueSeed + 117;
    // The read start is 4 when indexSeed is 0 and moves back four bytes for each step of
    // indexSeed.
    int index = 4 - indexSeed * 4;
    int last = halfLength * 2;
    byte[] source = encodedBytes;
    byte[] out = new byte[last + 1];
    int pos;
    if (source == null) {
      int next = index;
      next++;
      pos = 0;
      value = index + last;
      index = next;
    } else {
      pos = 0;
    }
    while (true) {
      out[pos] = (byte) value;
      if (pos == last) {
        // This String constructor takes a high byte of 0, so each byte becomes one character in
        // the range 0 to 255.
        return new String(out, 0);
      }
      pos++;
      byte b = source[index];
      index++;
      value = b + value;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so no check happens and the original throwable propagates
    // unchanged. The return type lets callers write throw rethrow(x) so the compiler sees the path
    // end.
    throw (T) thrown;
  }

}
