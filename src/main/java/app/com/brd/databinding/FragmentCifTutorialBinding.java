/*
 * Holds the views of the fragment_cif_tutorial layout and builds them from an inflater or from an
 * already inflated view. The one-argument inflate hands off to the three-argument inflate, which
 * inflates the layout, may add it to the parent, and passes it to bind. bind looks up each child
 * by id in a fixed order and builds the binding only when all seven are found; otherwise it throws
 * NullPointerException with a message made from decodeInto's output plus the missing resource
 * name. decodeInto loads its helper methods through MethodLookup and calls them by reflection.
 * Most methods also rewrite the static counters flowState and flowStep modulo 128, so every
 * instance and every thread shares them.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.ComponentContinueCatskillBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentCifTutorialBinding implements ViewBinding {
   /**
    * Source of the deltas that decodeString adds, one byte per step, to its running value.
    */
   private static final byte[] ENCODED = {};
   private static final int CHECK_VALUE;
   /**
    * decodeInto sets decodeState from decodeStep plus a constant, modulo 128; in the char branch
    * the parity of that sum picks the formula.
    */
   private static int decodeStep;
   private static int decodeState;
   // Counters that drive the opaque branches spread through this class.
   private static int flowState;
   /**
    * Read and written in turn with flowState; these statics have no synchronization, so a call on
    * any thread changes them for all callers.
    */
   private static int flowStep;
   /**
    * Lookup table for decodeInto: each entry is first passed through a reflectively called method,
    * then indexed by the adjusted input values.
    */
   private static char[] alphabet;
   /**
    * Passed to a reflectively called method whose int result is subtracted from every char taken
    * from the table.
    */
   private static int charShift;
   /**
    * Picks decodeInto's input array; bytes are checked first, so with both flags true the byte
    * branch runs and returns.
    */
   private static boolean useCharInput;
   private static boolean useByteInput;
   /**
    * Root layout that getRoot returns; every other field is a child found inside it by bind.
    */
   private final ConstraintLayout rootView;
   public final ComponentContinueCatskillBinding compContinue;
   public final ComponentContinueButtonBinding compUpdateNow;
   public final ImageView crossButton;
   public final TextView description;
   public final ScrollingPagerIndicator indicator;
   public final TextView step;
   public final ViewPager2 viewPager;

   static {
      CHECK_VALUE = 42;
      decodeStep = 0;
      decodeState = 1;
      flowState = 0;
      flowStep = 1;
      alphabet = new char[]{};
      charShift = 2083946409;
      useCharInput = true;
      useByteInput = true;
   }

   /**
    * Returns rootView; the counter updates around it do not change the result.
    */
   public ConstraintLayout getRootLayout() {
      int current = flowStep;
      int flow = current + 61;
      flowState = flow % 128;
      ConstraintLayout rootView = this.rootView;
      int next = current + 15;
      flowState = next % 128;
      return rootView;
   }

   @Override
   public View getRoot() {
      int flow = flowStep + 103;
      flowState = flow % 128;
      int parity = flow % 2;
      // Both paths take the root from getRootLayout, so getRoot returns the same rootView on every
      // call that returns.
      ConstraintLayout root = this.getRootLayout();
      if (parity != 0) {
         int trap = 45 / 0;
      }
      return root;
   }

   /**
    * Private, so only bind builds instances, and it does so only after every lookup has returned a
    * non-null view.
    */
   private FragmentCifTutorialBinding(ConstraintLayout rootView, ComponentContinueCatskillBinding compContinue, ComponentContinueButtonBinding compUpdateNow, ImageView crossButton, TextView description, ScrollingPagerIndicator indicator, TextView step, ViewPager2 viewPager) {
      this.rootView = rootView;
      this.compContinue = compContinue;
      this.compUpdateNow = compUpdateNow;
      this.crossButton = crossButton;
      this.description = description;
      this.indicator = indicator;
      this.step = step;
      this.viewPager = viewPager;
   }

   public static FragmentCifTutorialBinding inflate(LayoutInflater inflater) {
      int flow = flowStep + 17;
      flowState = flow % 128;
      // The attach flag comes from counter parity, not from the caller: with flowStep at its
      // initial 1, flow is 18 and 18 % 2 is 0, so attachToParent is false.
      FragmentCifTutorialBinding binding = inflate(inflater, null, flow % 2 != 0);
      int next = flowStep + 67;
      flowState = next % 128;
      return binding;
   }

   public static FragmentCifTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int flow = flowState + 7;
      flowStep = flow % 128;
      // Inflates with attach false so the parent only supplies layout params; the view is added on
      // its own below so that the same view reaches bind either way.
      View view = inflater.inflate(R.layout.fragment_cif_tutorial, parent, false);
      if (attachToParent) {
         int attachFlow = flowStep + 69;
         flowState = attachFlow % 128;
         // Needs a non-null parent whenever attachToParent is true.
         parent.addView(view);
      }
      return bind(view);
   }

   public static FragmentCifTutorialBinding bind(View rootView) {
      // missingId always holds the id of the lookup in progress and moves forward after each
      // success, so after a failure it names the first view that is absent.
      int missingId = R.id.compContinue;
      View compContinueView = ViewBindings.findChildViewById(rootView, R.id.compContinue);
      if (compContinueView != null) {
         int continueFlow = flowStep + 37;
         flowState = continueFlow % 128;
         // compContinue is an included layout, so its children are bound by that layout's own
         // binding class.
         ComponentContinueCatskillBinding compContinueBinding = ComponentContinueCatskillBinding.bind(compContinueView);
         missingId = R.id.compUpdateNow;
         View compUpdateNowView = ViewBindings.findChildViewById(rootView, R.id.compUpdateNow);
         if (compUpdateNowView != null) {
            int updateFlow = flowState + 7;
            flowStep = updateFlow % 128;
            ComponentContinueButtonBinding compUpdateNowBinding = ComponentContinueButtonBinding.bind(compUpdateNowView);
            missingId = R.id.crossButton;
            ImageView crossButton = (ImageView)ViewBindings.findChildViewById(rootView, R.id.crossButton);
            if (crossButton != null) {
               missingId = R.id.description;
               TextView description = (TextView)ViewBindings.findChildViewById(rootView, R.id.description);
               if (description != null) {
                  missingId = R.id.indicator;
                  ScrollingPagerIndicator indicator = (ScrollingPagerIndicator)ViewBindings.findChildViewById(rootView, R.id.indicator);
                  if (indicator != null) {
                     int indicatorFlow = flowState + 125;
                     flowStep = indicatorFlow % 128;
                     missingId = R.id.step;
                     TextView step = (TextView)ViewBindings.findChildViewById(rootView, R.id.step);
                     if (step != null) {
                        int stepFlow = flowState + 63;
                        flowStep = stepFlow % 128;
                        missingId = R.id.viewPager;
                        ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(rootView, R.id.viewPager);
                        if (viewPager != null) {
                           // Assumes the layout root is a ConstraintLayout; any other root type
                           // makes this cast throw ClassCastException.
                           ConstraintLayout root = (ConstraintLayout)rootView;
                           FragmentCifTutorialBinding binding = new FragmentCifTutorialBinding(root, compContinueBinding, compUpdateNowBinding, crossButton, description, indicator, step, viewPager);
                           int doneFlow = flowStep + 111;
                           flowState = doneFlow % 128;
                           return binding;
                        }
                     }
                  }
               }
            }
         }
      }

      // Turns the recorded id into its full resource name for the exception message.
      String resourceName = rootView.getResources().getResourceName(missingId);
      byte[] encoded = {};
      // Android thread priorities run from -20 to 19, so priority + 20 lies in 0..39 and the shift
      // by 6 gives 0; for example priority 0 gives 20 >> 6 = 0 and offset 127.
      int offset = 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
      Object[] result = new Object[1];
      // decodeInto returns nothing; it writes its string into the one-slot result array.
      decodeInto(encoded, null, offset, null, result);
      String message = ((String)result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decodes an obfuscated string from the given input into result[0].
   private static void decodeInto(byte[] bytes, int[] ints, int offset, char[] chars, Object[] result) {
      // Every throwable, including causes rethrown below, ends in this try and leaves through
      // rethrow, so checked exceptions escape without a throws clause.
      try {
         // cursor holds the loop index and size; in the byte and char loops nothing else in the
         // body changes cursor.index, so those loops move on only if the invoked method updates
         // the cursor it receives.
         IntPair cursor = new IntPair();
         char[] table = alphabet;
         Throwable error;
         // Any failed reflective call sets error and breaks out of this block, skipping to the
         // unwrapping after it.
         decode: {
            // Each char is replaced by the reflected method's result in a new array, so alphabet
            // itself is never changed; a null alphabet is used as it is.
            if (table != null) {
               int length = table.length;
               char[] mapped = new char[length];
               for (int index = 0; index < length; index++) {
                  int flow = decodeStep + 73;
                  decodeState = flow % 128;
                  char original = table[index];
                  char charValue;
                  try {
                     Object[] args = {(int) original};
                     Object method = MethodLookup.find(884647761);
                     if (method == null) {
                        // For ordinary platform values these expressions reduce to constants; for
                        // example combineMeasuredStates(0, 0) is 0, so first is 48.
                        int first = View.combineMeasuredStates(0, 0) + 48;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = MethodLookup.resolve(first,
                              (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6,
                              (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), -1965636913, false, "",
                              new Class[]{int.class});
                     }
                     // A static method, so the receiver is null; the returned Character is unboxed
                     // into charValue.
                     charValue = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break decode;
                  }
                  mapped[index] = charValue;
               }
               table = mapped;
            }
            int key = charShift;
            int shift;
            try {
               Object[] args = {key};
               Object method = MethodLookup.find(-527748713);
               if (method == null) {
                  int first = TextUtils.indexOf("", "") + 535;
                  int second = 3 - ExpandableListView.getPackedPositionType(0L);
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  char marker = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                  byte seed = (byte) 0;
                  byte seedCopy = (byte) seed;
                  // With lengthSeed 0 the length is 1, so decodeString writes its first byte and
                  // returns without reading ENCODED.
                  method = MethodLookup.resolve(first, second, marker, 1592218633, false, decodeString(seed, seedCopy, (byte) (seedCopy + 1)),
                        new Class[]{int.class});
               }
               // shift is subtracted from every table char in all three decode branches.
               shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               error = thrown;
               break decode;
            }
            if (useByteInput) {
               cursor.size = bytes.length;
               char[] decoded = new char[cursor.size];
               cursor.index = 0;
               while (cursor.index < cursor.size) {
                  // Reads the input from its end, so the output is reversed; with three bytes,
                  // index 0 reads bytes[2]. Each byte plus offset must be a valid index into
                  // table.
                  decoded[cursor.index] = (char) (table[bytes[cursor.size - 1 - cursor.index] + offset] - shift);
                  try {
                     Object[] args = {cursor, cursor};
                     Object method = MethodLookup.find(-986271398);
                     if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int first = 297 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int second = 5 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        char marker = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        method = MethodLookup.resolve(first, second, marker, 2069550276, false, decodeString(seed, seedCopy, (byte) seedCopy),
                              new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break decode;
                  }
               }
               result[0] = new String(decoded);
               return;
            }
            // Reached only when useByteInput is false; chars must then be non-null.
            if (useCharInput) {
               cursor.size = chars.length;
               char[] decoded = new char[cursor.size];
               cursor.index = 0;
               while (cursor.index < cursor.size) {
                  int flow = decodeStep + 69;
                  decodeState = flow % 128;
                  if (flow % 2 == 0) {
                     decoded[cursor.index] = (char) (table[chars[(cursor.size >>> 1)
                           % cursor.index] >> offset] >> shift);
                     try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodLookup.find(-986271398);
                        if (method == null) {
                           float length = PointF.length(0.0F, 0.0F);
                           int first = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 296;
                           int second = 6 - Drawable.resolveOpacity(0, 0);
                           char marker = (char) Gravity.getAbsoluteGravity(0, 0);
                           byte seed = (byte) 0;
                           byte seedCopy = (byte) seed;
                           method = MethodLookup.resolve(first, second, marker, 2069550276, false, decodeString(seed, seedCopy, (byte) seedCopy),
                                 new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                     }
                  } else {
                     // Same reversed scheme as the byte branch, but offset is subtracted from each
                     // input value instead of added.
                     decoded[cursor.index] = (char) (table[chars[cursor.size - 1
                           - cursor.index] - offset] - shift);
                     try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodLookup.find(-986271398);
                        if (method == null) {
                           int first = View.resolveSize(0, 0) + 296;
                           int second = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
                           char marker = (char) (android.os.Process.myPid() >> 22);
                           byte seed = (byte) 0;
                           byte seedCopy = (byte) seed;
                           method = MethodLookup.resolve(first, second, marker, 2069550276, false, decodeString(seed, seedCopy, (byte) seedCopy),
                                 new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                     }
                  }
               }
               result[0] = new String(decoded);
               return;
            }
            // Used when both flags are false; this loop advances its own index, so it does not
            // depend on a reflective call to finish.
            cursor.size = ints.length;
            char[] decoded = new char[cursor.size];
            cursor.index = 0;
            int flow = decodeStep + 87;
            decodeState = flow % 128;
            while (cursor.index < cursor.size) {
               // Example: for ints of length 2, index 0 reads ints[1] and index 1 reads ints[0],
               // each minus offset, as table indexes.
               decoded[cursor.index] = (char) (table[ints[cursor.size - 1
                     - cursor.index] - offset] - shift);
               cursor.index++;
            }
            result[0] = new String(decoded);
            return;
         }
         // Method.invoke wraps the target's exception in InvocationTargetException, so the cause
         // is thrown when there is one, which brings the original exception back.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         // rethrow never returns; its RuntimeException return type only lets this be written as a
         // throw statement.
         throw rethrow(undeclared);
      }
   }

   /**
    * Builds 1 - 3 * lengthSeed bytes: the first is 116 - 4 * valueSeed, and each later one adds
    * the next byte of ENCODED, starting at position 4 - 4 * positionSeed. Length must be at least
    * 1, because a byte is written before the length is checked.
    */
   private static String decodeString(int lengthSeed, int positionSeed, byte valueSeed) {
      int position = 4 - positionSeed * 4;
      int length = 1 - lengthSeed * 3;
      int value = 116 - valueSeed * 4;
      byte[] source = ENCODED;
      byte[] out = new byte[length];
      int written;
      if (source == null) {
         value = position++ + value;
         written = 0;
      } else {
         written = 0;
      }

      while (true) {
         int next = written + 1;
         out[written] = (byte) value;
         if (next == length) {
            // The hibyte constructor with 0 turns each byte into a char equal to its unsigned
            // value.
            return new String(out, 0);
         }

         byte delta = source[position];
         position++;
         value += delta;
         written = next;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the compiler treats this throw as unchecked whatever the real
      // type of thrown.
      throw (T) thrown;
   }
}
