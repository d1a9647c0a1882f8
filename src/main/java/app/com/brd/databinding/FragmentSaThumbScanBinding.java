/*
 * Wraps the views of the fragment_sa_thumb_scan layout. inflate builds the layout, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when every one is found. When a lookup fails, bind takes a
 * message prefix from decrypt, appends the resource name of the first missing id and throws a
 * NullPointerException. decrypt finds its helper methods through MethodLookup, and decodeName
 * builds the names passed to that lookup. Static counters kept modulo 128 are shared by getRoot,
 * getRootLayout, inflate, bind and decrypt.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentSaThumbScanBinding implements ViewBinding {
      /**
       * Byte source read by decodeName, walked from an offset derived from its arguments.
       */
      private static final byte[] nameBytes = {};
      /**
       * Masked with 0x2f in decrypt: 94 & 0x2f gives 14, which is passed to decodeName as its
       * base.
       */
      private static final int nameSeed;
      /**
       * decryptState and decryptCounter are advanced only inside decrypt, each by adding a
       * constant to the other and reducing modulo 128.
       */
      private static int decryptState;
      private static int decryptCounter;
      /**
       * Advanced by the getters, inflate and bind. They start at 0 and 1 and are only ever
       * assigned a non-negative sum modulo 128, so they stay within 0 to 127.
       */
      private static int opaqueState;
      private static int opaqueCounter;
      /**
       * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant inside decrypt
       * before being folded into every output character.
       */
      private static long keyLong;
      private static int keyInt;
      private static char keyChar;

      /**
       * Root of the inflated layout, exposed through getRoot and getRootLayout.
       */
      private final ConstraintLayout rootView;

      public final ComponentContinueBlackBinding componentContinue;

      public final SaHeaderMainLayoutBinding componentTopHeader;

      public final Guideline guideline;

      public final AppCompatImageView icBmvLeftScan;

      public final AppCompatTextView tvBmvHelp;

      public final AppCompatTextView tvHeading;

      public final AppCompatTextView tvMessage;

      static {
            nameSeed = 94;
            decryptState = 0;
            decryptCounter = 1;
            opaqueState = 0;
            opaqueCounter = 1;
            keyLong = 4970463725918451325L;
            keyInt = -1873447299;
            keyChar = '\ued11';
      }

      /**
       * Delegates to getRootLayout. The counter updates around the call do not change the returned
       * view.
       */
      @Override
      public final View getRoot() {
            int next = opaqueCounter + 65;
            opaqueState = next % 128;
            ConstraintLayout root = getRootLayout();
            int after = opaqueCounter + 125;
            opaqueState = after % 128;
            return root;
      }

      /**
       * Only bind calls this, and only after every child lookup has returned a non-null view, so
       * all fields are non-null once constructed.
       */
      private FragmentSaThumbScanBinding(
              ConstraintLayout rootView, ComponentContinueBlackBinding componentContinue,
              SaHeaderMainLayoutBinding componentTopHeader, Guideline guideline,
              AppCompatImageView icBmvLeftScan, AppCompatTextView tvBmvHelp,
              AppCompatTextView tvHeading, AppCompatTextView tvMessage) {
            this.rootView = rootView;
            this.componentContinue = componentContinue;
            this.componentTopHeader = componentTopHeader;
            this.guideline = guideline;
            this.icBmvLeftScan = icBmvLeftScan;
            this.tvBmvHelp = tvBmvHelp;
            this.tvHeading = tvHeading;
            this.tvMessage = tvMessage;
      }

      /**
       * Returns the stored root. It is the same object bind received and cast to ConstraintLayout.
       */
      public final ConstraintLayout getRootLayout() {
            int next = opaqueCounter + 91;
            opaqueState = next % 128;
            int parity = next % 2;
            ConstraintLayout rootView = this.rootView;
            if (parity != 0) {
                  int crash = 24 / 0;
            }
            return rootView;
      }

      /**
       * Delegates with a null parent and attachToParent false, so the addView step in the
       * three-argument overload is not reached.
       */
      public static FragmentSaThumbScanBinding inflate(LayoutInflater inflater) {
            int next = opaqueState + 19;
            opaqueCounter = next % 128;
            FragmentSaThumbScanBinding binding = inflate(inflater, null, false);
            int after = opaqueState + 71;
            opaqueCounter = after % 128;
            if (after % 2 == 0) {
                  throw null;
            }
            return binding;
      }

      /**
       * With attachToParent false the inflated view is bound and returned at once. Otherwise it is
       * added to parent and then bound, so parent must be non-null in that case.
       */
      public static FragmentSaThumbScanBinding inflate(
              LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            int next = opaqueState + 13;
            opaqueCounter = next % 128;
            View root;
            if (next % 2 == 0) {
                  root = inflater.inflate(R.layout.fragment_sa_thumb_scan, parent, true);
                  if (!attachToParent) {
                        return bind(root);
                  }
            } else {
                  // Passing parent with attachToRoot false lets the inflater use the parent's
                  // layout parameters. Attaching, if requested, happens explicitly through addView
                  // below.
                  root = inflater.inflate(R.layout.fragment_sa_thumb_scan, parent, false);
                  if (!attachToParent) {
                        return bind(root);
                  }
            }
            // Reached only when attachToParent is true. The view is added before bind runs, so the
            // binding refers to an attached hierarchy.
            parent.addView(root);
            int after = opaqueState + 125;
            opaqueCounter = after % 128;
            return bind(root);
      }

      /**
       * Looks up children in this order: component_continue, component_top_header, guideline,
       * ic_bmv_left_scan, tvBmvHelp, tvHeading, tvMessage. Before each lookup, id is set to the
       * view about to be checked. Any null result falls through to the error path with id naming
       * that view.
       */
      public static FragmentSaThumbScanBinding bind(View view) {
            // Seeds id with the first required view, so a missing component_continue is reported
            // by that id.
            int id = R.id.component_continue;
            View continueView = ViewBindings.findChildViewById(view, R.id.component_continue);
            if (continueView != null) {
                  int next = opaqueCounter + 27;
                  opaqueState = next % 128;
                  int parity = next % 2;
                  id = R.id.component_top_header;
                  if (parity != 0) {
                        ComponentContinueBlackBinding.bind(continueView);
                        ViewBindings.findChildViewById(view, R.id.component_top_header);
                        ((Object) null).hashCode();
                        throw null;
                  }
                  // The included continue layout is bound through its own binding class, which
                  // performs its own child lookups.
                  ComponentContinueBlackBinding componentContinue = ComponentContinueBlackBinding.bind(continueView);
                  View headerView = ViewBindings.findChildViewById(view, R.id.component_top_header);
                  if (headerView != null) {
                        int headerNext = opaqueState + 15;
                        opaqueCounter = headerNext % 128;
                        int headerParity = headerNext % 2;
                        id = R.id.guideline;
                        if (headerParity == 0) {
                              SaHeaderMainLayoutBinding.bind(headerView);
                              Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
                              throw null;
                        }
                        // The header include is bound the same way. Its binding is created only
                        // after its root view was found.
                        SaHeaderMainLayoutBinding componentTopHeader = SaHeaderMainLayoutBinding.bind(headerView);
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
                        if (guideline != null) {
                              // From here on, each found view moves id to the next one to check,
                              // so the error names the first view that is missing.
                              id = R.id.ic_bmv_left_scan;
                              AppCompatImageView icBmvLeftScan = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                      R.id.ic_bmv_left_scan);
                              if (icBmvLeftScan != null) {
                                    int imageNext = opaqueState + 73;
                                    opaqueCounter = imageNext % 128;
                                    if (imageNext % 2 == 0) {
                                          AppCompatTextView tvBmvHelp = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                  R.id.tvBmvHelp);
                                          ((Object) null).hashCode();
                                          throw null;
                                    }
                                    AppCompatTextView tvBmvHelp = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            R.id.tvBmvHelp);
                                    // If tvBmvHelp is missing, control goes to the else branch,
                                    // which sets id to tvBmvHelp. Without it, id would still name
                                    // ic_bmv_left_scan.
                                    if (tvBmvHelp != null) {
                                          id = R.id.tvHeading;
                                          AppCompatTextView tvHeading = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                  R.id.tvHeading);
                                          if (tvHeading != null) {
                                                id = R.id.tvMessage;
                                                AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                        R.id.tvMessage);
                                                if (tvMessage != null) {
                                                      // The cast requires the view passed to bind to be
                                                      // the layout's root ConstraintLayout. Any other root
                                                      // type raises ClassCastException here.
                                                      ConstraintLayout rootView = (ConstraintLayout) view;
                                                      return new FragmentSaThumbScanBinding(rootView, componentContinue,
                                                              componentTopHeader, guideline, icBmvLeftScan, tvBmvHelp,
                                                              tvHeading, tvMessage);
                                                }
                                          }
                                    } else {
                                          // Corrects id when tvBmvHelp is missing, because its id
                                          // was not assigned before the lookup above.
                                          id = R.id.tvBmvHelp;
                                    }
                              }
                        }
                  }
            }
            // getResourceName returns the fully qualified name of the missing id, as
            // package:type/entry, which becomes the tail of the exception message.
            String resourceName = view.getResources().getResourceName(id);
            char[] seed = {};
            char[] encoded = {};
            // View.resolveSizeAndState(0, 0, 0) evaluates to 0, so mask is 18505. decrypt XORs it
            // into the first seed character.
            char mask = (char) (View.resolveSizeAndState(0, 0, 0) + 18505);
            long uptimeMillis = SystemClock.uptimeMillis();
            // The signum of the uptime is 1 for any positive uptime, giving a shift of
            // -1607499694. decrypt adds this, truncated to a char, to the third table character.
            int shift = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1607499695;
            char[] table = {};
            // decrypt returns its string through this one-element array rather than as a return
            // value.
            Object[] result = new Object[1];
            decrypt(seed, encoded, mask, shift, table, result);
            // The decoded prefix is interned and the resource name appended, so the message reads
            // as prefix followed by the missing view's name.
            String message = ((String) result[0]).intern().concat(resourceName);
            throw new NullPointerException(message);
      }

      // Decodes the encoded characters into result[0], using reflectively resolved helper methods.
      private static void decrypt(char[] seed, char[] encoded, char mask, int shift, char[] table, Object[] result) {
            // Every failure, including errors unwrapped from the reflective calls, ends in the
            // outer catch and is rethrown unchecked through sneakyThrow.
            try {
                  CharIntHolder holder = new CharIntHolder();
                  int seedLength = seed.length;
                  // The seed and table are copied so that the per-character updates below never
                  // modify the caller's arrays. The two in-place changes that follow need at least
                  // one seed character and three table characters.
                  char[] seedCopy = new char[seedLength];
                  int tableLength = table.length;
                  char[] tableCopy = new char[tableLength];
                  System.arraycopy(seed, 0, seedCopy, 0, seedLength);
                  System.arraycopy(table, 0, tableCopy, 0, tableLength);
                  seedCopy[0] ^= mask;
                  tableCopy[2] += (char) shift;
                  int length = encoded.length;
                  char[] output = new char[length];
                  holder.index = 0;
                  int next = decryptState + 117;
                  decryptCounter = next % 128;
                  // holder.index is the loop cursor. Each pass produces output[holder.index] and
                  // then increments it, so the output has exactly as many characters as encoded.
                  while (holder.index < length) {
                        int step = decryptCounter + 3;
                        decryptState = step % 128;
                        Throwable error;
                        // The labeled block lets any of the three reflective try sections leave
                        // with its throwable in error. Normal completion continues the loop
                        // instead of reaching the rethrow below.
                        failure: {
                              int firstIndex;
                              int secondIndex;
                              try {
                                    Object[] args = {holder};
                                    // A cached Method is used when MethodLookup.getCached returns
                                    // non-null, and MethodLookup.resolve is called only otherwise.
                                    // The integer key identifies which helper is wanted.
                                    Object method = MethodLookup.getCached(-616750766);
                                    if (method == null) {
                                          // Shifting a small framework value right by 16 gives 0
                                          // for any value below 65536, so start is then 362.
                                          int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 362;
                                          int count = View.getDefaultSize(0, 0) + 6;
                                          char tag = (char) (48927 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                          byte zero = (byte) 0;
                                          byte zeroCopy = (byte) zero;
                                          method = MethodLookup.resolve(start, count, tag, 1699824844, false,
                                                  decodeName(zero, zeroCopy, (byte) (zeroCopy - 1)),
                                                  new Class[]{Object.class});
                                    }
                                    // The first helper receives the holder and returns an index
                                    // into tableCopy for this step.
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    Object[] secondArgs = {holder};
                                    Object secondMethod = MethodLookup.getCached(-2127209001);
                                    if (secondMethod == null) {
                                          int start = 59 - android.os.Process.getGidForName("");
                                          int count = 6 - ExpandableListView.getPackedPositionType(0L);
                                          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                          secondMethod = MethodLookup.resolve(start, count,
                                                  (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 43249),
                                                  1062811721, false, "", new Class[]{Object.class});
                                    }
                                    // The second helper also receives the holder. Its result
                                    // indexes both seedCopy and tableCopy below, so it must fall
                                    // within both arrays.
                                    secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                              } catch (Throwable caught) {
                                    error = caught;
                                    break failure;
                              }
                              // The seed slot cycles with holder.index % 4, for example index 5
                              // reads slot 1, so seedCopy needs at least four entries.
                              int product = seedCopy[holder.index % 4] * 32718;
                              char tableChar = tableCopy[firstIndex];
                              try {
                                    Object[] args = new Object[3];
                                    args[2] = (int) tableChar;
                                    args[1] = product;
                                    args[0] = holder;
                                    Object method = MethodLookup.getCached(1900689338);
                                    if (method == null) {
                                          int start = TextUtils.getTrimmedLength("") + 374;
                                          int count = (ViewConfiguration.getTouchSlop() >> 8) + 6;
                                          char tag = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 58976);
                                          byte base = (byte) (nameSeed & 0x2f);
                                          byte zero = (byte) 0;
                                          method = MethodLookup.resolve(start, count, tag, -819572188, false,
                                                  decodeName(base, zero, (byte) (zero - 1)),
                                                  new Class[]{Object.class, int.class, int.class});
                                    }
                                    ((Method) method).invoke(null, args);
                              } catch (Throwable caught) {
                                    error = caught;
                                    break failure;
                              }
                              int secondProduct = seedCopy[secondIndex] * 32718;
                              char secondTableChar = tableCopy[firstIndex];
                              char charValue;
                              try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) secondTableChar;
                                    args[0] = secondProduct;
                                    Object method = MethodLookup.getCached(622277679);
                                    if (method == null) {
                                          int start = View.MeasureSpec.getSize(0) + 448;
                                          int count = 6 - View.MeasureSpec.getMode(0);
                                          char tag = (char) (59491 - View.MeasureSpec.getSize(0));
                                          byte zero = (byte) 0;
                                          method = MethodLookup.resolve(start, count, tag, -1686416975, false,
                                                  decodeName((byte) 13, zero, (byte) (zero - 1)),
                                                  new Class[]{int.class, int.class});
                                    }
                                    // The two-argument helper combines the second seed product
                                    // with the table character and returns the character stored
                                    // back into the table.
                                    charValue = (Character) ((Method) method).invoke(null, args);
                              } catch (Throwable caught) {
                                    error = caught;
                                    break failure;
                              }
                              // Writing the new table character and holder.value back makes each
                              // output character depend on all the steps before it, so characters
                              // cannot be produced out of order.
                              tableCopy[secondIndex] = charValue;
                              seedCopy[secondIndex] = holder.value;
                              // XOR of the encoded character, the updated seed slot and the three
                              // key terms, then truncated to the low 16 bits by the char cast.
                              output[holder.index] = (char) (int) (encoded[holder.index] ^ seedCopy[secondIndex]
                                      ^ (keyLong ^ 0x44faa26c9055767dL)
                                      ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                                      ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                              holder.index++;
                              continue;
                        }
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Throwing the cause when present surfaces the
                        // helper's own exception.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                              throw cause;
                        }
                        throw error;
                  }
                  // Reached only after every character succeeded. A failure part way through
                  // leaves result[0] unset.
                  result[0] = new String(output);
            } catch (Throwable thrown) {
                  // sneakyThrow always throws, so this throw statement only satisfies the
                  // compiler.
                  throw sneakyThrow(thrown);
            }
      }

      /**
       * Builds a string of 1 - 2*half bytes. The first byte is 122 - 4*base, and each later byte
       * subtracts the next source byte, read from position offset + 5 onward. With half 0, the
       * output holds one byte and the loop returns on its first pass.
       */
      private static String decodeName(byte base, byte half, int offset) {
            int position = offset + 4;
            int value = 122 - base * 4;
            int doubled = half * 2;
            byte[] source = nameBytes;
            byte[] out = new byte[1 - doubled];
            int last = 0 - doubled;
            int index;
            if (source == null) {
                  index = 0;
                  value = position + -last;
            } else {
                  index = 0;
            }
            while (true) {
                  position++;
                  out[index] = (byte) value;
                  if (index == last) {
                        // The deprecated String(byte[], int hibyte) constructor turns each byte
                        // into a char with a high byte of 0, so byte values map directly to
                        // characters 0 to 255.
                        return new String(out, 0);
                  }
                  index++;
                  value += -source[position];
            }
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original throwable, checked or not,
            // propagates without being wrapped or declared.
            throw (T) thrown;
      }
}
