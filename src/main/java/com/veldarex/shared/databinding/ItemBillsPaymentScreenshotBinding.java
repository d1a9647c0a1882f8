/*
 * Binds a ConstraintLayout inflated from R.layout.item_bills_payment_screenshot to a holder with
 * one plain View and three TextViews. inflate always inflates without attaching, adds the view to
 * the parent itself when asked, and then hands it to bind. bind looks up each child by id and
 * builds the holder, or throws a NullPointerException whose text comes from decode followed by the
 * resource name of the child it could not find. decode builds that text from encodedChars by
 * invoking methods that MethodLookup resolves, passing decodeKey and a per-call key. Each public
 * entry point updates the static primaryCounter and secondaryCounter modulo 128, and all instances
 * share them.
 */
package com.veldarex.shared.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Holds the inflated root and four child views. Instances are built only by bind, through the
 * private constructor, after every child has been found.
 */
public final class ItemBillsPaymentScreenshotBinding implements ViewBinding {
   /**
    * Byte deltas that decodeString adds to its running value, one for each byte after the first.
    */
   private static final byte[] decodeTable = {};
   private static final int decodeBase;
   // Counters that only drive the opaque branch checks in decode
   private static int decodeCounter;
   private static int decodeState;
   // Counters that only drive the opaque branch checks in the binding methods
   private static int primaryCounter;
   private static int secondaryCounter;
   /**
    * Source characters for decode, which reads them from offset up to offset + length - 1.
    */
   private static char[] encodedChars;
   /**
    * 64-bit value passed, with each character's index, to the second transform in decode.
    */
   private static long decodeKey;
   /**
    * Root of the inflated layout, returned by resolveRoot and, through it, by getRoot.
    */
   private final ConstraintLayout rootView;
   /**
    * bind fills this and the TextViews below only after a non-null lookup, so each is non-null on
    * a built instance.
    */
   public final View lineFrom;
   public final TextView tvPayToAccountNumber;
   public final TextView tvPayToName;
   public final TextView tvTo;

   static {
      // Starting values for the shared counters and decode inputs, set once at class load.
      decodeBase = 24;
      decodeCounter = 0;
      decodeState = 1;
      primaryCounter = 0;
      secondaryCounter = 1;
      encodedChars = new char[]{};
      decodeKey = -2622649808411646323L;
   }

   /**
    * Meets the ViewBinding contract by delegating to resolveRoot and moving both counters around
    * the call. For example, primaryCounter 0 gives step 81, so secondaryCounter becomes 81.
    */
   @Override
   public final View getRoot() {
      int step = primaryCounter + 81;
      secondaryCounter = step % 128;
      ConstraintLayout root = this.resolveRoot();
      int next = secondaryCounter + 75;
      primaryCounter = next % 128;
      if (next % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      } else {
         return root;
      }
   }

   /**
    * Only stores the references. bind has already checked that each one is non-null.
    */
   private ItemBillsPaymentScreenshotBinding(ConstraintLayout rootView, View lineFrom, TextView tvPayToAccountNumber, TextView tvPayToName, TextView tvTo) {
      this.rootView = rootView;
      this.lineFrom = lineFrom;
      this.tvPayToAccountNumber = tvPayToAccountNumber;
      this.tvPayToName = tvPayToName;
      this.tvTo = tvTo;
   }

   /**
    * Returns the stored root and updates both counters. For example, secondaryCounter 1 gives step
    * 22, so primaryCounter becomes 22. On that even step secondaryCounter then becomes (22 + 5) %
    * 128 = 27.
    */
   public final ConstraintLayout resolveRoot() {
      int step = secondaryCounter + 21;
      int reduced = step % 128;
      primaryCounter = reduced;
      if (step % 2 != 0) {
         throw null;
      } else {
         ConstraintLayout root = this.rootView;
         reduced += 5;
         secondaryCounter = reduced % 128;
         return root;
      }
   }

   /**
    * Inflates with no parent ViewGroup and returns the binding from the three-argument overload.
    */
   public static ItemBillsPaymentScreenshotBinding inflate(LayoutInflater inflater) {
      int step = primaryCounter + 19;
      secondaryCounter = step % 128;
      ItemBillsPaymentScreenshotBinding binding = inflate(inflater, null, step % 2 == 0);
      int next = secondaryCounter + 113;
      primaryCounter = next % 128;
      return binding;
   }

   /**
    * Inflates with attachToRoot false in both branches. The parent, when given, still supplies
    * layout params, but attaching is left to the explicit addView below.
    */
   public static ItemBillsPaymentScreenshotBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
      int step = primaryCounter + 71;
      secondaryCounter = step % 128;
      View view;
      if (step % 2 == 0) {
         view = inflater.inflate(R.layout.item_bills_payment_screenshot, group, false);
         if (!attachToParent) {
            return bind(view);
         }
      } else {
         view = inflater.inflate(R.layout.item_bills_payment_screenshot, group, false);
         if (!attachToParent) {
            return bind(view);
         }
      }

      // Reached only when attachToParent is true. group must be non-null here because addView is
      // called on it.
      group.addView(view);
      int next = secondaryCounter + 83;
      primaryCounter = next % 128;
      return bind(view);
   }

   /**
    * Looks up lineFrom, tvPayToAccountNumber, tvPayToName and tvTo in that order and stops at the
    * first one that is missing. The view passed in must be a ConstraintLayout, or the cast before
    * the constructor call throws ClassCastException.
    */
   public static ItemBillsPaymentScreenshotBinding bind(View view) {
      int step = primaryCounter + 61;
      secondaryCounter = step % 128;
      if (step % 2 == 0) {
         ViewBindings.findChildViewById(view, R.id.lineFrom);
         throw null;
      } else {
         // id is reassigned before each lookup, so after a failed lookup it still holds the id of
         // the child that was not found.
         int id = R.id.lineFrom;
         View lineFrom = ViewBindings.findChildViewById(view, id);
         if (lineFrom != null) {
            id = R.id.tvPayToAccountNumber;
            TextView tvPayToAccountNumber = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPayToAccountNumber != null) {
               int next = secondaryCounter + 5;
               primaryCounter = next % 128;
               id = R.id.tvPayToName;
               TextView tvPayToName = (TextView) ViewBindings.findChildViewById(view, id);
               if (tvPayToName != null) {
                  id = R.id.tvTo;
                  TextView tvTo = (TextView) ViewBindings.findChildViewById(view, id);
                  if (tvTo != null) {
                     ConstraintLayout root = (ConstraintLayout) view;
                     return new ItemBillsPaymentScreenshotBinding(root, lineFrom, tvPayToAccountNumber, tvPayToName, tvTo);
                  }
               }
            }
         }

         // Builds the error message from the encoded text plus the missing view's resource name
         String resourceName = view.getResources().getResourceName(id);
         int offset = TextUtils.getTrimmedLength("");
         char key = (char) (TextUtils.indexOf("", "", 0) + 9352);
         long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
         // Adds the sign of the thread's CPU time (-1, 0 or 1) to 30, so length is 29 to 31
         // characters.
         int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 30;
         Object[] result = new Object[1];
         decode(offset, key, length, result);
         // decode has stored its String in result[0]. The missing view's resource name is appended
         // to it to form the exception message.
         String message = ((String) result[0]).intern().concat(resourceName);
         throw new NullPointerException(message);
      }
   }

   // Decodes length characters of encodedChars starting at offset into result[0],
   // resolving the transform methods reflectively through MethodLookup.
   private static void decode(int offset, char key, int length, Object[] result) {
      // The outer try catches every Throwable, including the checked ones from reflection, and
      // passes it to rethrow.
      try {
         // position is a mutable index shared by both loops and passed to the reflected method
         // after each step. Each loop ends only when position.value reaches length.
         IntHolder position = new IntHolder();
         // First pass stores one transformed long per character. The second pass narrows each
         // stored long to a char.
         long[] values = new long[length];
         position.value = 0;
         int step = decodeCounter + 53;
         decodeState = step % 128;
         Throwable error;
         while (true) {
            // The first pass is complete once position.value reaches length. Control then resets
            // the index and runs the character pass.
            if (position.value >= length) {
               char[] chars = new char[length];
               position.value = 0;
               while (true) {
                  if (position.value >= length) {
                     // Reached only after every slot of chars has been written.
                     result[0] = new String(chars);
                     return;
                  }
                  int charStep = decodeCounter + 111;
                  decodeState = charStep % 128;
                  if (charStep % 2 == 0) {
                     chars[position.value] = (char) (int) values[position.value];
                     try {
                        Object[] args = {position, position};
                        // Looks the method up by an int key. On a miss it is loaded with arguments
                        // built from fixed constants and platform calls.
                        Object method = MethodLookup.cached(-1087935850);
                        if (method == null) {
                           int first = View.MeasureSpec.getMode(0) + 414;
                           int second = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                           char third = (char) KeyEvent.getDeadChar(0, 0);
                           byte start = (byte) 2;
                           byte shift = (byte) (start - 2);
                           method = MethodLookup.load(first, second, third, 21696264, false, decodeString(start, shift, (byte) shift),
                                 new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        // Any failure of the reflected call is kept in error and ends both loops.
                        // It is handled after the outer loop.
                        error = thrown;
                        break;
                     }
                     throw null;
                  }
                  // The cast keeps only the low 16 bits of the stored long.
                  chars[position.value] = (char) (int) values[position.value];
                  try {
                     Object[] args = {position, position};
                     Object method = MethodLookup.cached(-1087935850);
                     if (method == null) {
                        int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 414;
                        int second = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10;
                        char third = (char) (-1 - TextUtils.indexOf("", '0', 0));
                        byte start = (byte) 2;
                        byte shift = (byte) (start - 2);
                        method = MethodLookup.load(first, second, third, 21696264, false, decodeString(start, shift, (byte) shift),
                              new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break;
                  }
               }
               // Runs only after an inner catch has set error. It leaves the outer loop so the
               // error handling below runs.
               break;
            }
            int current = position.value;
            // Needs offset + current to be less than encodedChars.length. Otherwise the
            // ArrayIndexOutOfBoundsException reaches the outer catch.
            char encoded = encodedChars[offset + current];
            long mapped;
            try {
               // The character is boxed as an int to match the int.class parameter of the loaded
               // method.
               Object[] args = {(int) encoded};
               Object method = MethodLookup.cached(-723015336);
               if (method == null) {
                  int first = 112 - TextUtils.getCapsMode("", 0, 0);
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  int second = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  char third = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                  byte start = (byte) 0;
                  byte shift = (byte) start;
                  method = MethodLookup.load(first, second, third, 1787546822, false, decodeString(start, shift, (byte) shift),
                        new Class[]{int.class});
               }
               mapped = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               error = thrown;
               break;
            }
            long index = current;
            long currentKey = decodeKey;
            long transformed;
            try {
               // The slots hold mapped, index, decodeKey and key in order, matching the long,
               // long, long, int parameter types.
               Object[] args = new Object[4];
               args[3] = (int) key;
               args[2] = currentKey;
               args[1] = index;
               args[0] = mapped;
               Object method = MethodLookup.cached(-1106379734);
               if (method == null) {
                  int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 535;
                  int second = 3 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  char third = (char) View.resolveSizeAndState(0, 0, 0);
                  byte start = (byte) 1;
                  byte shift = (byte) (start - 1);
                  method = MethodLookup.load(first, second, third, 6396340, false, decodeString(start, shift, (byte) shift),
                        new Class[]{long.class, long.class, long.class, int.class});
               }
               transformed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               error = thrown;
               break;
            }
            // Stored at the index read before the advance call, so each slot is written once
            // during the first pass.
            values[current] = transformed;
            try {
               Object[] args = {position, position};
               Object method = MethodLookup.cached(-1087935850);
               if (method == null) {
                  int first = View.MeasureSpec.getSize(0) + 414;
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9;
                  char third = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                  byte start = (byte) 2;
                  byte shift = (byte) (start - 2);
                  method = MethodLookup.load(first, second, third, 21696264, false, decodeString(start, shift, (byte) shift),
                        new Class[]{Object.class, Object.class});
               }
               ((Method) method).invoke(null, args);
               // Moves on to the next character only if the advance call succeeded.
               continue;
            } catch (Throwable thrown) {
               error = thrown;
            }
            break;
         }
         // Method.invoke wraps exceptions from the target in InvocationTargetException. When a
         // cause is present, the underlying exception is thrown instead of the wrapper.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         // Rethrows the original Throwable unchanged, checked or not, without declaring it.
         throw rethrow(undeclared);
      }
   }

   /**
    * Builds a byte string of 1 - 2 * lengthParam bytes. The first byte is start * 2 + 105, and
    * each later byte adds the next delta from decodeTable. Every caller passes shift 0 and
    * lengthParam 0, so size is 1 and the loop returns before it reads the table.
    */
   private static String decodeString(short start, short shift, int lengthParam) {
      int value = start * 2 + 105;
      int index = shift * 3 + 4;
      byte[] table = decodeTable;
      int size = 1 - lengthParam * 2;
      byte[] bytes = new byte[size];
      int written;
      if (table == null) {
         int next = index;
         next++;
         written = 0;
         value = index + size;
         index = next;
      } else {
         written = 0;
      }

      while (true) {
         int count = written + 1;
         bytes[written] = (byte) value;
         if (count == size) {
            // The high-byte constructor with hibyte 0 maps each byte to the char with the same low
            // 8 bits.
            return new String(bytes, 0);
         }
         byte delta = table[index];
         index++;
         written = count;
         value += delta;
      }
   }

   /**
    * The unchecked cast to the erased T lets any Throwable escape undeclared. The RuntimeException
    * return type lets callers write throw rethrow(x).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
