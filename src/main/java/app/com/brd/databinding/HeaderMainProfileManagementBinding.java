/*
 * Inflates and binds the views of a profile-management header layout. inflate turns the layout
 * resource into a view tree, optionally adds it to a parent, and passes it to bind, which looks up
 * each required child by ID in a fixed order and stores the root and children in an immutable
 * holder. bind records the ID of each lookup so that, when a child is missing, it can throw a
 * NullPointerException naming that resource, with a message prefix built by decodeString. Static
 * counters stateA and stateB are rewritten at many steps and are shared by every instance and call
 * without locking. decodeString maps a char table through reflectively resolved methods, then
 * rotates, reverses and shifts the result.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class HeaderMainProfileManagementBinding implements ViewBinding {
  /**
   * Read by decryptString as a table of increments added to the running byte value after the first
   * output byte.
   */
  private static final byte[] encodedBytes = new byte[]{};
  /**
   * Masked in decodeString to derive decryptString arguments; for example 91 & 6 gives 2, minus 2
   * gives 0, and 91 & 5 gives 1, minus 1 gives 0.
   */
  private static final int decodeKey = 91;
  /**
   * Read in decodeString and combined with constants to set lastStep; it is not written in the
   * code shown.
   */
  private static int stepOffset = 0;
  private static int lastStep = 1;
  /**
   * stateA and stateB are set only to a sum modulo 128, so after any write they stay in 0 to 127.
   */
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * Source table for decodeString; when null, the per-char mapping pass is skipped and the table
   * is used as it stands.
   */
  private static char[] encodedChars = new char[]{};
  /**
   * The view handed to bind; the same object is also exposed as headerProfileManagement.
   */
  private final ConstraintLayout rootView;

  public final ImageButton arrowBack;

  public final ConstraintLayout genBtnLay;

  public final MaterialButton genericButton;

  public final ConstraintLayout headerProfileManagement;

  public final ImageView ivShadow;

  public final ConstraintLayout layoutHeader;

  public final MaterialButton logout;

  public final TextView subtitle;

  public final TextView title;

  public final ConstraintLayout topHeader;

  public final TextView tvClass;

  /**
   * Satisfies ViewBinding by delegating to getRootLayout, so callers get the same ConstraintLayout
   * that bind received.
   */
  @Override
  public final View getRoot() {
    int step = HeaderMainProfileManagementBinding.stateA + 49;
    HeaderMainProfileManagementBinding.stateB = step % 128;
    ConstraintLayout root = getRootLayout();
    int next = HeaderMainProfileManagementBinding.stateA + 13;
    HeaderMainProfileManagementBinding.stateB = next % 128;
    if (next % 2 == 0) {
      int unused = 77 / 0;
    }
    return root;
  }

  /**
   * Private so that instances come only from bind, which calls it after every lookup has returned
   * a non-null view.
   */
  private HeaderMainProfileManagementBinding(ConstraintLayout rootView,
      ImageButton arrowBack, ConstraintLayout genBtnLay,
      MaterialButton genericButton, ConstraintLayout headerProfileManagement,
      ImageView ivShadow, ConstraintLayout layoutHeader,
      MaterialButton logout, TextView subtitle, TextView title,
      ConstraintLayout topHeader, TextView tvClass) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.genBtnLay = genBtnLay;
    this.genericButton = genericButton;
    this.headerProfileManagement = headerProfileManagement;
    this.ivShadow = ivShadow;
    this.layoutHeader = layoutHeader;
    this.logout = logout;
    this.subtitle = subtitle;
    this.title = title;
    this.topHeader = topHeader;
    this.tvClass = tvClass;
  }

  /**
   * Returns the stored root.
   */
  public final ConstraintLayout getRootLayout() {
    int step = HeaderMainProfileManagementBinding.stateB + 5;
    HeaderMainProfileManagementBinding.stateA = step % 128;
    int parity = step % 2;
    ConstraintLayout root = this.rootView;
    if (parity != 0) {
      int unused = 4 / 0;
    }
    return root;
  }

  /**
   * Delegates to the three-argument overload with a null parent, so the root's XML layout
   * parameters are not resolved against any container.
   */
  public static HeaderMainProfileManagementBinding inflate(LayoutInflater inflater) {
    int step = HeaderMainProfileManagementBinding.stateB + 101;
    HeaderMainProfileManagementBinding.stateA = step % 128;
    HeaderMainProfileManagementBinding binding = inflate(inflater, null, step % 2 != 0);
    int next = HeaderMainProfileManagementBinding.stateA + 105;
    HeaderMainProfileManagementBinding.stateB = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  public static HeaderMainProfileManagementBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case; the parent, when given, only supplies layout
    // parameters, and adding is done separately below so the returned binding's root is the new
    // view, not the parent.
    View view = inflater.inflate(R.layout.header_main_profile_management, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      int step = HeaderMainProfileManagementBinding.stateB + 27;
      HeaderMainProfileManagementBinding.stateA = step % 128;
      parent.addView(view);
      int next = HeaderMainProfileManagementBinding.stateA + 85;
      HeaderMainProfileManagementBinding.stateB = next % 128;
    }
    // bind does the child lookups; a missing child ends in a NullPointerException rather than a
    // null return.
    HeaderMainProfileManagementBinding binding = bind(view);
    int last = HeaderMainProfileManagementBinding.stateA + 11;
    HeaderMainProfileManagementBinding.stateB = last % 128;
    if (last % 2 == 0) {
      int unused = 39 / 0;
    }
    return binding;
  }

  /**
   * Each lookup is nested in the previous one's null check, and id is updated just before each
   * lookup, so the error path below reports the first child that could not be found.
   */
  public static HeaderMainProfileManagementBinding bind(View rootView) {
    int id = R.id.arrow_back;
    ImageButton arrowBack = ViewBindings.findChildViewById(rootView, R.id.arrow_back);
    if (arrowBack != null) {
      id = R.id.genBtnLay;
      ConstraintLayout genBtnLay = ViewBindings.findChildViewById(rootView, R.id.genBtnLay);
      if (genBtnLay != null) {
        int step1 = HeaderMainProfileManagementBinding.stateB + 99;
        HeaderMainProfileManagementBinding.stateA = step1 % 128;
        id = R.id.generic_button;
        MaterialButton genericButton = ViewBindings.findChildViewById(rootView, R.id.generic_button);
        if (genericButton != null) {
          // The root itself is cast and used as headerProfileManagement instead of being looked
          // up; a root that is not a ConstraintLayout raises ClassCastException here.
          ConstraintLayout headerProfileManagement = (ConstraintLayout) rootView;
          id = R.id.ivShadow;
          ImageView ivShadow = ViewBindings.findChildViewById(rootView, R.id.ivShadow);
          if (ivShadow != null) {
            int step2 = HeaderMainProfileManagementBinding.stateB + 91;
            HeaderMainProfileManagementBinding.stateA = step2 % 128;
            id = R.id.layout_header;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layout_header);
            if (layoutHeader != null) {
              id = R.id.logout;
              MaterialButton logout = ViewBindings.findChildViewById(rootView, R.id.logout);
              if (logout != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
                if (subtitle != null) {
                  id = R.id.title;
                  TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                  if (title != null) {
                    int step3 = HeaderMainProfileManagementBinding.stateB + 49;
                    HeaderMainProfileManagementBinding.stateA = step3 % 128;
                    int parity3 = step3 % 2;
                    id = R.id.top_header;
                    // Breaking out of this block skips the constructor and falls through to the
                    // error path with id still set to top_header.
                    lookup: {
                      ConstraintLayout topHeader;
                      if (parity3 != 0) {
                        topHeader = ViewBindings.findChildViewById(rootView, R.id.top_header);
                        int unused = 46 / 0;
                        if (topHeader == null) {
                          break lookup;
                        }
                      } else {
                        topHeader = ViewBindings.findChildViewById(rootView, R.id.top_header);
                        if (topHeader == null) {
                          break lookup;
                        }
                      }
                      int step4 = HeaderMainProfileManagementBinding.stateB + 97;
                      HeaderMainProfileManagementBinding.stateA = step4 % 128;
                      int parity4 = step4 % 2;
                      // id is set before the tvClass lookup so a missing tvClass is the one
                      // reported.
                      id = R.id.tvClass;
                      if (parity4 != 0) {
                        TextView tvClass = ViewBindings.findChildViewById(rootView, R.id.tvClass);
                        throw null;
                      }
                      TextView tvClass = ViewBindings.findChildViewById(rootView, R.id.tvClass);
                      if (tvClass != null) {
                        // The root is passed twice, as rootView and as headerProfileManagement.
                        HeaderMainProfileManagementBinding binding = new HeaderMainProfileManagementBinding(headerProfileManagement, arrowBack, genBtnLay, genericButton, headerProfileManagement, ivShadow, layoutHeader, logout, subtitle, title, topHeader, tvClass);
                        int step5 = HeaderMainProfileManagementBinding.stateB + 117;
                        HeaderMainProfileManagementBinding.stateA = step5 % 128;
                        return binding;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResources().getResourceName returns the full name of the ID in package:type/entry form,
    // which becomes the tail of the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    int[] decodeArgs = {};
    byte[] decodeBytes = {};
    Object[] result = new Object[1];
    decodeString(decodeArgs, decodeBytes, false, result);
    // decodeString leaves its result in result[0]; the interned prefix is joined to the resource
    // name.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes a string from encodedChars and stores it in objects[0].
  private static void decodeString(int[] args, byte[] varArgs, boolean append,
      Object[] objects) {
    // Every throwable raised inside is passed to rethrow at the end, so checked exceptions from
    // reflection leave without a throws clause.
    try {
      IntHolder2 adder = new IntHolder2();
      // args holds, in order, the start offset into the table, the output length, an amount
      // subtracted from every char, and a rotation count.
      int offset = args[0];
      int length = args[1];
      int type = args[2];
      int capacity = args[3];
      char[] source = HeaderMainProfileManagementBinding.encodedChars;
      Throwable failure;
      decode: {
        // When the table exists, each char is passed as an int to a one-argument static method
        // found by MethodLookup, first by cached key and otherwise by resolveMethod, and the
        // returned Character replaces it.
        if (source != null) {
          int len = source.length;
          char[] arr = new char[len];
          int i = 0;
          while (i < len) {
            int step = HeaderMainProfileManagementBinding.stepOffset + 101;
            HeaderMainProfileManagementBinding.lastStep = step % 128;
            if (step % 2 == 0) {
              char encoded = source[i];
              char charValue;
              try {
                Object[] callArgs = {(int) encoded};
                Object method = MethodLookup.findCached(848394456);
                if (method == null) {
                  int start = 78 - TextUtils.getCapsMode("", 0, 0);
                  int count = 5 - TextUtils.lastIndexOf("", '0');
                  char seed = (char) (10756 - Drawable.resolveOpacity(0, 0));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolveMethod(start, count, seed, -1929568954, false,
                      decryptString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                }
                // A null receiver is used because the resolved method is invoked as static; the
                // boxed result is unboxed to char.
                charValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              arr[i] = charValue;
              continue;
            }
            char encoded = source[i];
            char charValue;
            try {
              Object[] callArgs = {(int) encoded};
              Object method = MethodLookup.findCached(848394456);
              if (method == null) {
                int start = 78 - View.resolveSizeAndState(0, 0, 0);
                int count = Color.argb(0, 0, 0, 0) + 6;
                char seed = (char) (10756 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolveMethod(start, count, seed, -1929568954, false,
                    decryptString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            arr[i] = charValue;
            i++;
          }
          // The mapped copy replaces the local reference only; encodedChars is not modified.
          source = arr;
        }
        char[] chars = new char[length];
        // Takes the window from offset of the given length; a window past the end of the table
        // makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(source, offset, chars, 0, length);
        // varArgs flags each position: 1 selects one two-argument method, any other value another,
        // and both receive the current char and the previously decoded char, so each output
        // depends on the one before it.
        if (varArgs != null) {
          char[] decoded = new char[length];
          adder.index = 0;
          int step = HeaderMainProfileManagementBinding.stepOffset + 59;
          HeaderMainProfileManagementBinding.lastStep = step % 128;
          // The first position is combined with the zero char since it has no predecessor.
          char previous = '\0';
          while (true) {
            if (adder.index >= length) {
              chars = decoded;
              break;
            }
            if (varArgs[adder.index] == 1) {
              int index = adder.index;
              char current = chars[adder.index];
              char charValue;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = MethodLookup.findCached(-712647920);
                if (method == null) {
                  int start = 484 - (ViewConfiguration.getTouchSlop() >> 8);
                  int count = TextUtils.getTrimmedLength("") + 6;
                  char seed = (char) (View.MeasureSpec.getMode(0) + 33512);
                  byte keyShift = (byte) (decodeKey & 6);
                  byte keyIndex = (byte) (keyShift - 2);
                  method = MethodLookup.resolveMethod(start, count, seed, 1810480782, false,
                      decryptString(keyShift, keyIndex, (byte) keyIndex), new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                // This branch throws the cause directly instead of storing it, but the outer catch
                // still routes it through rethrow.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              decoded[index] = charValue;
            } else {
              int index = adder.index;
              char current = chars[adder.index];
              char charValue;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = MethodLookup.findCached(2099920266);
                if (method == null) {
                  float complexToFloat = TypedValue.complexToFloat(0);
                  method = MethodLookup.resolveMethod((complexToFloat > 0.0F ? 1
                      : complexToFloat == 0.0F ? 0 : -1) + 72, 6 - Drawable.resolveOpacity(0, 0),
                      (char) (Color.alpha(0) + 18001), -1018800108, false, "",
                      new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decoded[index] = charValue;
            }
            // The char just produced becomes the chaining input for the next position.
            previous = decoded[adder.index];
            try {
              // The loop only moves forward if this reflective call raises adder.index; the same
              // holder is passed as both arguments.
              Object[] callArgs = {adder, adder};
              Object method = MethodLookup.findCached(541561906);
              if (method == null) {
                int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 460;
                int count = TextUtils.indexOf("", "", 0, 0) + 6;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char seed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54378);
                byte keyShift = (byte) (decodeKey & 5);
                byte keyIndex = (byte) (keyShift - 1);
                method = MethodLookup.resolveMethod(start, count, seed, -1641287252, false,
                    decryptString(keyShift, keyIndex, (byte) keyIndex), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
        }
        int pos;
        // Rotates left by capacity: for length 5 and capacity 2, split is 3, copy[0..2) lands at
        // chars[3..5) and copy[2..5) at chars[0..3), so abcde becomes cdeab. capacity must not
        // exceed length.
        if (capacity > 0) {
          char[] copy = new char[length];
          pos = 0;
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - capacity;
          System.arraycopy(copy, 0, chars, split, capacity);
          System.arraycopy(copy, capacity, chars, 0, split);
        } else {
          pos = 0;
        }
        // Reverses the chars in place of the rotated array; continuing the example, cdeab becomes
        // baedc.
        if (append) {
          char[] reversed = new char[length];
          while (true) {
            adder.index = pos;
            if (adder.index >= length) {
              break;
            }
            reversed[adder.index] = chars[length - adder.index - 1];
            pos = adder.index + 1;
          }
          chars = reversed;
        }
        // Subtracts args[2] from each char, so with a value of 3 the char d (100) becomes a (97).
        if (type > 0) {
          int next = 0;
          while (true) {
            adder.index = next;
            if (adder.index >= length) {
              break;
            }
            chars[adder.index] = (char) (chars[adder.index] - args[2]);
            next = adder.index + 1;
          }
        }
        // The method returns void, so the string is handed back through the first slot of objects.
        objects[0] = new String(chars);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a short string from encodedBytes, starting at the given offsets.
  private static String decryptString(short arg0, byte arg1, int arg2) {
    byte[] source = encodedBytes;
    int scaled = arg2 * 4;
    int k = 4 - arg1 * 4;
    int j = 106 - arg0 * 2;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int pos;
    // With no table, the starting value is reset to k + last and k moves one step ahead.
    if (source == null) {
      pos = 0;
      j = k + last;
      k++;
    } else {
      pos = 0;
    }
    while (true) {
      out[pos] = (byte) j;
      // Stops after writing position last, so with arg2 = 0 only the first byte is written and no
      // table entry is read.
      if (pos == last) {
        // The String(byte[], int) constructor with a high byte of 0 turns each byte into a char
        // whose upper eight bits are zero.
        return new String(out, 0);
      }
      pos++;
      j += source[k];
      k++;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
