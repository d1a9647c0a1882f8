/*
 * Binds the views of the set-up-password sign-up layout. inflate creates the layout from its
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up each child
 * by id, wraps the two included components in their own binding classes, and builds an instance
 * holding the root, both text input layouts and both edit fields. When a child is absent, bind
 * throws NullPointerException whose message is a string from resourcesForResourceName followed by
 * the resource name of the missing id. getRoot, inflate, bind and the decoder each advance static
 * counters modulo 128, and the parity of the sum selects which branch runs.
 */
package com.veldarex.signup.databinding;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.signup.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentSignUpEcSetUpPasswordBinding
    implements ViewBinding {
  /**
   * Byte source read by decodeString: starting at index offsetSeed * 2 + 4, each entry read is
   * added to the running value to produce the next output byte.
   */
  private static final byte[] nameBytes = {};

  private static final int nameSeed;

  // Counters driving the parity checks in the string decoder.
  private static int decodeFlow;

  private static int decodeFlowStep;

  // Counters driving the parity checks in the binding methods.
  private static int bindingFlow;

  private static int bindingFlowStep;

  /**
   * Source characters for resourcesForResourceName: the whole table is first mapped character by
   * character through a reflectively loaded method, and then args[1] characters starting at
   * args[0] are copied out of the mapped copy.
   */
  private static char[] charTable;

  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout before storing it here.
   */
  private final ConstraintLayout rootView;

  /**
   * Binding of the included continue-button component, built in bind by
   * ComponentContinueButtonBinding.bind on the view found under R.id.component_continue.
   */
  public final ComponentContinueButtonBinding componentContinue;

  /**
   * Binding of the included password-validator component, built in bind from the view found under
   * R.id.component_password_validator.
   */
  public final ComponentPasswordValidatorBinding componentPasswordValidator;

  public final TextInputLayout password;

  public final TextInputEditText passwordField;

  public final TextInputLayout reEnterPassword;

  public final TextInputEditText reEnterPasswordField;

  static {
    nameSeed = 216;
    decodeFlow = 0;
    decodeFlowStep = 1;
    bindingFlow = 0;
    bindingFlowStep = 1;
    charTable = new char[]{};
  }

  /**
   * Only bind calls this, and only after every child lookup has returned non-null, so an instance
   * built through bind has no null field.
   */
  private FragmentSignUpEcSetUpPasswordBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue,
      ComponentPasswordValidatorBinding componentPasswordValidator,
      TextInputLayout password, TextInputEditText passwordField,
      TextInputLayout reEnterPassword, TextInputEditText reEnterPasswordField) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.componentPasswordValidator = componentPasswordValidator;
    this.password = password;
    this.passwordField = passwordField;
    this.reEnterPassword = reEnterPassword;
    this.reEnterPasswordField = reEnterPasswordField;
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Adds 29 to bindingFlow and keeps the sum modulo 128 in bindingFlowStep; for example, with
    // bindingFlow at 0 the sum is 29, which is odd, so rootView is returned.
    int step = bindingFlow + 29;
    bindingFlowStep = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  public static FragmentSignUpEcSetUpPasswordBinding inflate(
      LayoutInflater inflater) {
    int step = bindingFlow + 37;
    bindingFlowStep = step % 128;
    // Passes no parent and false, so the root is inflated detached and never reaches
    // parent.addView.
    FragmentSignUpEcSetUpPasswordBinding binding = inflate(inflater, null, false);
    int nextStep = bindingFlow + 89;
    bindingFlowStep = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
    return binding;
  }

  public static FragmentSignUpEcSetUpPasswordBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parity of step decides which of the two inflater.inflate calls runs; that call asks the
    // inflater to attach in the odd case and not to in the even case.
    int step = bindingFlowStep + 113;
    bindingFlow = step % 128;
    View root;
    // The labeled block lets a false attachToParent jump straight to bind and skip the addView
    // step in either branch.
    attach: {
      if (step % 2 != 0) {
        root = inflater.inflate(R.layout.fragment_sign_up_ec_set_up_password, parent, true);
        if (!attachToParent) {
          break attach;
        }
      } else {
        root = inflater.inflate(R.layout.fragment_sign_up_ec_set_up_password, parent, false);
        if (!attachToParent) {
          break attach;
        }
      }
      // Reached only when attachToParent is true, so parent must be non-null here or addView
      // throws.
      int attachStep = bindingFlowStep + 85;
      bindingFlow = attachStep % 128;
      parent.addView(root);
    }
    FragmentSignUpEcSetUpPasswordBinding binding = bind(root);
    int nextStep = bindingFlowStep + 21;
    bindingFlow = nextStep % 128;
    if (nextStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  public static FragmentSignUpEcSetUpPasswordBinding bind(View rootView) {
    int step = bindingFlowStep + 15;
    bindingFlow = step % 128;
    if (step % 2 != 0) {
      ViewBindings.findChildViewById(rootView, R.id.component_continue);
      throw null;
    }
    int id;
    // Each lookup first stores the id it searches for in id, so a break out of this block leaves
    // id naming the first child that was not found. For example, if component_continue exists but
    // component_password_validator does not, id holds R.id.component_password_validator when the
    // message is built.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.component_password_validator;
      View componentPasswordValidator = ViewBindings.findChildViewById(rootView, id);
      if (componentPasswordValidator == null) {
        break missingId;
      }
      int validatorStep = bindingFlowStep + 35;
      bindingFlow = validatorStep % 128;
      if (validatorStep % 2 != 0) {
        ComponentPasswordValidatorBinding.bind(componentPasswordValidator);
        TextInputLayout password = ViewBindings.findChildViewById(rootView, R.id.password);
        ((Object) null).hashCode();
        throw null;
      }
      ComponentPasswordValidatorBinding binding_componentPasswordValidator = ComponentPasswordValidatorBinding.bind(componentPasswordValidator);

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordField;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.re_enter_password;
      TextInputLayout reEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (reEnterPassword == null) {
        break missingId;
      }

      id = R.id.reEnterPasswordField;
      TextInputEditText reEnterPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (reEnterPasswordField == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes
      // this throw ClassCastException.
      return new FragmentSignUpEcSetUpPasswordBinding((ConstraintLayout) rootView,
          binding_componentContinue, binding_componentPasswordValidator, password, passwordField,
          reEnterPassword, reEnterPasswordField);
    }
    // Resources.getResourceName returns the full package:type/entry name, so the message
    // identifies the missing view by its id name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);

    int[] args = {};
    byte[] flags = {};
    Object[] result = new Object[1];
    // Calls the decoder with reverse false; its string is left in result[0], then interned and put
    // in front of the resource name to form the exception message.
    resourcesForResourceName(args, flags, false, result);
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes a string from the character table and stores it in result[0].
  private static void resourcesForResourceName(int[] args, byte[] flags,
      boolean reverse, Object[] result) {
    // Every throwable, including a cause unwrapped below, leaves through rethrow, so checked
    // exceptions propagate although the method declares none.
    try {
      IntHolder2 position = new IntHolder2();
      // args holds four values: the start offset into the table, the output length, a shift
      // subtracted from every character, and a left-rotation count.
      int offset = args[0];
      int length = args[1];
      int shift = args[2];
      int rotation = args[3];
      char[] table = charTable;
      Throwable failure;
      // On the normal path the block stores the result and returns; a failed reflective call
      // records its throwable in failure and breaks out to the unwrapping code after the block.
      decode: {
        if (table != null) {
          int tableLength = table.length;
          char[] mapped = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            char source = table[index];
            char charValue;
            try {
              Object[] callArgs = {(int) source};
              // A method cached under this key is reused; otherwise MethodLookup.load resolves it
              // from values computed by platform calls, a name from decodeString and the parameter
              // types, taking one int here.
              Object method = MethodLookup.getCached(848394456);
              if (method == null) {
                int first = (android.os.Process.myPid() >> 22) + 78;
                int second = 6 - View.getDefaultSize(0, 0);
                char key = (char) (TextUtils.getOffsetAfter("", 0) + 10756);
                byte valueSeed = (byte) 0;
                byte offsetSeed = (byte) valueSeed;
                method = MethodLookup.load(first, second, key, -1929568954, false,
                    decodeString(valueSeed, offsetSeed, (byte) offsetSeed), new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[index] = charValue;
          }
          table = mapped;
        }
        char[] chars = new char[length];
        System.arraycopy(table, offset, chars, 0, length);
        // flags picks the decoding per position: flag 1 uses the method cached under -712647920
        // and any other value the one under 2099920266. Both receive the current character and the
        // previously decoded one, which is 0 for the first position, so each output depends on the
        // one before it.
        if (flags != null) {
          char[] decoded = new char[length];
          position.index = 0;
          char previous = '\0';
          while (position.index < length) {
            if (flags[position.index] == 1) {
              int step = decodeFlowStep + 105;
              decodeFlow = step % 128;
              if (step % 2 != 0) {
                int slot = position.index;
                char source = chars[position.index];
                char charValue;
                try {
                  Object[] callArgs = new Object[2];
                  callArgs[1] = (int) previous;
                  callArgs[0] = (int) source;
                  Object method = MethodLookup.getCached(-712647920);
                  if (method == null) {
                    int first = 484 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    int second = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char key = (char) (33511 - (byte) KeyEvent.getModifierMetaStateMask());
                    byte valueSeed = (byte) 2;
                    byte offsetSeed = (byte) (valueSeed - 2);
                    method = MethodLookup.load(first, second, key, 1810480782, false,
                        decodeString(valueSeed, offsetSeed, (byte) offsetSeed), new Class[]{int.class, int.class});
                  }
                  charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                decoded[slot] = charValue;
                throw null;
              }
              int slot = position.index;
              char source = chars[position.index];
              char charValue;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) source;
                Object method = MethodLookup.getCached(-712647920);
                if (method == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 483;
                  int second = 6 - TextUtils.indexOf("", "");
                  char key = (char) (33512 - TextUtils.indexOf("", "", 0, 0));
                  byte valueSeed = (byte) 2;
                  byte offsetSeed = (byte) (valueSeed - 2);
                  method = MethodLookup.load(first, second, key, 1810480782, false,
                      decodeString(valueSeed, offsetSeed, (byte) offsetSeed), new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decoded[slot] = charValue;
            } else {
              int slot = position.index;
              char source = chars[position.index];
              char charValue;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) source;
                Object method = MethodLookup.getCached(2099920266);
                if (method == null) {
                  method = MethodLookup.load(72 - (ViewConfiguration.getTapTimeout() >> 16),
                      ImageFormat.getBitsPerPixel(0) + 7,
                      (char) (View.MeasureSpec.getSize(0) + 18001), -1018800108, false, "",
                      new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decoded[slot] = charValue;
            }
            // The just-decoded character becomes previous for the next position. The loop body has
            // no increment of its own, so moving position.index forward depends on the call made
            // here with position passed twice.
            previous = decoded[position.index];
            try {
              Object[] callArgs = {position, position};
              Object method = MethodLookup.getCached(541561906);
              if (method == null) {
                int first = (KeyEvent.getMaxKeyCode() >> 16) + 460;
                int second = 6 - KeyEvent.getDeadChar(0, 0);
                float distance = PointF.length(0.0F, 0.0F);
                char key = (char) (54379 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                byte valueSeed = (byte) 1;
                byte offsetSeed = (byte) (valueSeed - 1);
                method = MethodLookup.load(first, second, key, -1641287252, false,
                    decodeString(valueSeed, offsetSeed, (byte) offsetSeed), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          chars = decoded;
        }
        // This is a left rotation. For length 5, rotation 2 and ABCDE, split is 3: A and B move to
        // slots 3 and 4 and CDE to slots 0 to 2, giving CDEAB. A rotation above length makes
        // arraycopy throw.
        if (rotation > 0) {
          int step = decodeFlowStep + 39;
          decodeFlow = step % 128;
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
          int nextStep = decodeFlowStep + 125;
          decodeFlow = nextStep % 128;
        }
        // Builds a mirrored copy using position.index as the counter; for example, CDEAB becomes
        // BAEDC.
        if (reverse) {
          char[] reversed = new char[length];
          int index = 0;
          while (true) {
            position.index = index;
            if (position.index >= length) {
              break;
            }
            reversed[position.index] = chars[length - position.index - 1];
            index = position.index + 1;
          }
          chars = reversed;
        }
        // Subtracts args[2] from every character; a shift of 3 turns D into A. A shift of zero or
        // less leaves the characters unchanged.
        if (shift > 0) {
          int index = 0;
          while (true) {
            position.index = index;
            if (position.index >= length) {
              break;
            }
            chars[position.index] = (char) (chars[position.index] - args[2]);
            index = position.index + 1;
          }
        }
        String decodedString = new String(chars);
        int step = decodeFlow + 83;
        decodeFlowStep = step % 128;
        if (step % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        result[0] = decodedString;
        return;
      }
      // Method.invoke wraps an exception thrown by the invoked method in
      // InvocationTargetException; throwing its cause instead lets the caller see the underlying
      // exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns a string of countSeed * 3 + 1 characters. The first byte is 106 - 2 * valueSeed, and
   * each later byte adds the next nameBytes entry to the running value. For countSeed 0, last is
   * 0, so one byte is written and the method returns before nameBytes is read.
   */
  private static String decodeString(int valueSeed, byte offsetSeed, int countSeed) {
    int last = countSeed * 3;
    byte[] source = nameBytes;
    int index = offsetSeed * 2 + 4;
    int value = 106 - valueSeed * 2;
    byte[] bytes = new byte[last + 1];
    int position;
    if (source == null) {
      value += index;
      index++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      int next = position + 1;
      if (position == last) {
        // This String constructor takes each character's high byte from the second argument, so 0
        // makes every character the unsigned value of its byte.
        return new String(bytes, 0);
      }
      value += source[index];
      index++;
      position = next;
    }
  }

  /**
   * Because T is erased, the cast does nothing at run time, so the original throwable is thrown
   * unwrapped while javac treats it as unchecked. The RuntimeException return type only lets
   * callers write throw rethrow(...) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
