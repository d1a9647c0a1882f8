/*
 * Holds typed references to the child views of the main activity layout, looked up by id after the
 * layout is inflated. The one-argument inflate delegates to the three-argument inflate, which
 * inflates the layout, adds it to a parent if asked, and hands the root view to bind. bind checks
 * each required child in a fixed order and builds the holder only if every one is found; otherwise
 * it throws a NullPointerException. That exception's message is a prefix produced by decode, which
 * fetches helper methods through MethodLookup, followed by the resource name of the first missing
 * id. The static counter pairs are shared across all instances and calls, stepped modulo 128, and
 * the parity of each step picks a branch.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.customviews.BottomNavItem;

import com.veldarex.shared.databinding.HeaderMainLayoutBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Every public field is final and set once by the constructor, so a binding reflects the view tree
 * as it was when bind ran; rootView and root hold the same object.
 */
public final class ActivityMainBinding implements ViewBinding {
   // Opaque branch counters used by decode()
   private static int decodeBranchState;
   private static int decodeBranchSeed;
   // Opaque branch counters used by the binding methods
   private static int branchState;
   private static int branchSeed;
   /**
    * Read by buildName as running increments, starting at index + 4; a null array shifts the
    * starting value instead.
    */
   private static final byte[] nameBytes;
   /**
    * Only its low two bits are used, as the base for the first helper's name: 174 & 3 is 2, so
    * base is 2 and count is 2 - 2 = 0.
    */
   private static final int nameSeed;
   /**
    * decode reads length chars of this array, starting at offset.
    */
   private static char[] encodedChars;
   /**
    * Passed to the second helper for every char decode processes, so each char's result depends on
    * it.
    */
   private static long decodeKey;
   public final BottomNavItem bnAccounts;
   public final BottomNavItem bnPayments;
   public final BottomNavItem bnServices;
   public final LinearLayoutCompat bottomNavigation;
   public final RecyclerView bottomsheetRecyclerview;
   public final Button btnAddFav;
   public final HeaderMainLayoutBinding componentTopHeader;
   public final ConstraintLayout llMenu;
   public final MotionLayout motionLayout;
   public final FragmentContainerView navHostFragment;
   public final View overlay;
   public final LayoutRaffleLuckyDrawOverlayBinding raffleLuckyDrawOverlay;
   private final ConstraintLayout rootView;
   public final ConstraintLayout root;
   public final TextView tvAddFav;
   public final TextView tvDone;
   public final TextView tvTitleSheet;
   public final View viewLine;
   public final View viewToDismiss;

   /**
    * Private, so instances come only from bind, which checks that every argument is non-null
    * first.
    */
   private ActivityMainBinding(ConstraintLayout rootView,
         BottomNavItem bnAccounts,
         BottomNavItem bnPayments,
         BottomNavItem bnServices,
         LinearLayoutCompat bottomNavigation,
         RecyclerView bottomsheetRecyclerview,
         Button btnAddFav,
         HeaderMainLayoutBinding componentTopHeader,
         ConstraintLayout llMenu,
         MotionLayout motionLayout,
         FragmentContainerView navHostFragment,
         View overlay,
         LayoutRaffleLuckyDrawOverlayBinding raffleLuckyDrawOverlay,
         ConstraintLayout root,
         TextView tvAddFav,
         TextView tvDone,
         TextView tvTitleSheet,
         View viewLine,
         View viewToDismiss) {
      this.rootView = rootView;
      this.bnAccounts = bnAccounts;
      this.bnPayments = bnPayments;
      this.bnServices = bnServices;
      this.bottomNavigation = bottomNavigation;
      this.bottomsheetRecyclerview = bottomsheetRecyclerview;
      this.btnAddFav = btnAddFav;
      this.componentTopHeader = componentTopHeader;
      this.llMenu = llMenu;
      this.motionLayout = motionLayout;
      this.navHostFragment = navHostFragment;
      this.overlay = overlay;
      this.raffleLuckyDrawOverlay = raffleLuckyDrawOverlay;
      this.root = root;
      this.tvAddFav = tvAddFav;
      this.tvDone = tvDone;
      this.tvTitleSheet = tvTitleSheet;
      this.viewLine = viewLine;
      this.viewToDismiss = viewToDismiss;
   }

   /**
    * The returned layout is the same object as the root field; the counter updates around it don't
    * change which view is returned.
    */
   @Override
   public final ConstraintLayout getRoot() {
      int parity = 2 % 2;
      int step = branchSeed + 35;
      branchState = step % 128;
      parity = step % 2;
      step = branchSeed + 21;
      branchState = step % 128;
      parity = step % 2;
      ConstraintLayout layout = this.rootView;
      step = branchState + 1;
      branchSeed = step % 128;
      parity = step % 2;
      // Example: starting from branchState 0 and branchSeed 1, the steps are 36, 22, 23 and then
      // 22 + 97 = 119, which is odd, so layout is returned.
      step = branchState + 97;
      branchSeed = step % 128;
      if (step % 2 == 0) {
         Object nothing = null;
         nothing.hashCode();
         throw null;
      } else {
         return layout;
      }
   }

   /**
    * Passes a null parent with attachToParent false, so the three-argument method never reaches
    * parent.addView on this path.
    */
   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      int parity = 2 % 2;
      int step = branchSeed + 95;
      branchState = step % 128;
      parity = step % 2;
      ActivityMainBinding binding = inflate(inflater, (ViewGroup)null, false);
      step = branchSeed + 57;
      branchState = step % 128;
      if (step % 2 != 0) {
         int trap = 6 / 0;
         return binding;
      } else {
         return binding;
      }
   }

   /**
    * The parity of branchState + 61 chooses whether inflater.inflate is asked to attach to parent.
    * From branchState 0 the step is 61, which is odd, so the layout is inflated without attaching.
    * In both branches, a false attachToParent goes straight to bind.
    */
   public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int parity = 2 % 2;
      int step = branchState + 61;
      branchSeed = step % 128;
      View view;
      if (step % 2 == 0) {
         view = inflater.inflate(R.layout.activity_main, parent, true);
         if (!attachToParent) {
            return bind(view);
         }
      } else {
         view = inflater.inflate(R.layout.activity_main, parent, false);
         if (!attachToParent) {
            return bind(view);
         }
      }

      // Reached only when attachToParent is true, so parent must be non-null here; the view is
      // added before bind runs.
      parent.addView(view);
      step = branchSeed + 73;
      branchState = step % 128;
      parity = step % 2;
      return bind(view);
   }

   /**
    * Children are checked in a fixed order, and id always holds the id of the lookup just made.
    * The first null lookup falls through or breaks to the exception code at the end with that id
    * still set, so the message names the first missing child.
    */
   public static ActivityMainBinding bind(View view) {
      int parity = 2 % 2;
      int step;
      int id = R.id.bnAccounts;
      BottomNavItem bnAccounts = (BottomNavItem)ViewBindings.findChildViewById(view, id);
      // Breaking out of this block skips the remaining lookups and goes to the exception code with
      // the current id.
      missingView: {
         if (bnAccounts != null) {
            step = branchSeed + 81;
            branchState = step % 128;
            parity = step % 2;
            id = R.id.bnPayments;
            BottomNavItem bnPayments = (BottomNavItem)ViewBindings.findChildViewById(view, id);
            if (bnPayments != null) {
               step = branchSeed + 65;
               branchState = step % 128;
               parity = step % 2;
               id = R.id.bnServices;
               BottomNavItem bnServices = (BottomNavItem)ViewBindings.findChildViewById(view, id);
               if (bnServices != null) {
                  step = branchSeed + 79;
                  branchState = step % 128;
                  parity = step % 2;
                  id = R.id.bottom_navigation;
                  LinearLayoutCompat bottomNavigation = (LinearLayoutCompat)ViewBindings.findChildViewById(view, id);
                  if (bottomNavigation != null) {
                     id = R.id.bottomsheet_recyclerview;
                     RecyclerView bottomsheetRecyclerview = (RecyclerView)ViewBindings.findChildViewById(view, id);
                     if (bottomsheetRecyclerview != null) {
                        step = branchState + 57;
                        branchSeed = step % 128;
                        parity = step % 2;
                        id = R.id.btnAddFav;
                        Button btnAddFav = (Button)ViewBindings.findChildViewById(view, id);
                        if (btnAddFav != null) {
                           id = R.id.component_top_header;
                           // The header is found as a plain View and wrapped by its own binding's
                           // bind, which checks the header's children in turn.
                           View headerView = ViewBindings.findChildViewById(view, id);
                           if (headerView != null) {
                              HeaderMainLayoutBinding componentTopHeader = HeaderMainLayoutBinding.bind(headerView);
                              id = R.id.llMenu;
                              ConstraintLayout llMenu = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                              if (llMenu != null) {
                                 step = branchSeed + 111;
                                 branchState = step % 128;
                                 MotionLayout motionLayout;
                                 if (step % 2 != 0) {
                                    // Here the id is passed as a constant rather than through id,
                                    // so id is set to the motionLayout id only when the lookup
                                    // fails, keeping the error message accurate.
                                    motionLayout = (MotionLayout)ViewBindings.findChildViewById(view, R.id.motionLayout);
                                    int trap = 54 / 0;
                                    if (motionLayout == null) {
                                       id = R.id.motionLayout;
                                       break missingView;
                                    }
                                 } else {
                                    motionLayout = (MotionLayout)ViewBindings.findChildViewById(view, R.id.motionLayout);
                                    if (motionLayout == null) {
                                       id = R.id.motionLayout;
                                       break missingView;
                                    }
                                 }

                                 id = R.id.nav_host_fragment;
                                 FragmentContainerView navHostFragment = (FragmentContainerView)ViewBindings.findChildViewById(view, id);
                                 if (navHostFragment != null) {
                                    id = R.id.overlay;
                                    View overlay = ViewBindings.findChildViewById(view, id);
                                    if (overlay != null) {
                                       step = branchState + 99;
                                       branchSeed = step % 128;
                                       // As with motionLayout, id is assigned only when the raffle
                                       // overlay is missing, at the else branch further down.
                                       if (step % 2 == 0) {
                                          ViewBindings.findChildViewById(view, R.id.raffleLuckyDrawOverlay);
                                          Object nothing = null;
                                          nothing.hashCode();
                                          throw null;
                                       } else {
                                          View raffleView = ViewBindings.findChildViewById(view, R.id.raffleLuckyDrawOverlay);
                                          if (raffleView != null) {
                                             // The nested binding validates the overlay's own
                                             // children; the outer view just needs to exist.
                                             LayoutRaffleLuckyDrawOverlayBinding raffleLuckyDrawOverlay = LayoutRaffleLuckyDrawOverlayBinding.bind(raffleView);
                                             // The root is the passed view itself, not a child, so
                                             // bind requires view to be a ConstraintLayout or the
                                             // cast fails.
                                             ConstraintLayout root = (ConstraintLayout)view;
                                             id = R.id.tvAddFav;
                                             TextView tvAddFav = (TextView)ViewBindings.findChildViewById(view, id);
                                             if (tvAddFav != null) {
                                                id = R.id.tvDone;
                                                TextView tvDone = (TextView)ViewBindings.findChildViewById(view, id);
                                                if (tvDone != null) {
                                                   id = R.id.tv_title_sheet;
                                                   TextView tvTitleSheet = (TextView)ViewBindings.findChildViewById(view, id);
                                                   if (tvTitleSheet != null) {
                                                      step = branchState + 39;
                                                      branchSeed = step % 128;
                                                      if (step % 2 == 0) {
                                                         ViewBindings.findChildViewById(view, R.id.view_line);
                                                         throw null;
                                                      } else {
                                                         // view_line is looked up with a constant id; id is
                                                         // updated only in the else branch when it is
                                                         // missing, so a later failure still reports the
                                                         // right name.
                                                         View viewLine = ViewBindings.findChildViewById(view, R.id.view_line);
                                                         if (viewLine != null) {
                                                            id = R.id.viewToDismiss;
                                                            View viewToDismiss = ViewBindings.findChildViewById(view, id);
                                                            if (viewToDismiss != null) {
                                                               // root is passed twice, as rootView for getRoot and
                                                               // as the public root field.
                                                               return new ActivityMainBinding(root, bnAccounts, bnPayments, bnServices, bottomNavigation, bottomsheetRecyclerview, btnAddFav, componentTopHeader, llMenu, motionLayout, navHostFragment, overlay, raffleLuckyDrawOverlay, root, tvAddFav, tvDone, tvTitleSheet, viewLine, viewToDismiss);
                                                            }
                                                         } else {
                                                            id = R.id.view_line;
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          } else {
                                             id = R.id.raffleLuckyDrawOverlay;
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
            }
         }
      }

      // getResourceName turns the missing id into its resource name, which becomes the tail of the
      // exception message.
      String resourceName = view.getResources().getResourceName(id);
      // complexToFloat(0) is 0.0, so offset is 0, and Color.red(0) is 0, so key is 0. Any tap
      // timeout below 65536 ms shifted right by 16 gives 0, so length is 31. decode therefore
      // reads encodedChars[0..30].
      float complexToFloat = TypedValue.complexToFloat(0);
      int offset = complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1);
      char key = (char)Color.red(0);
      int length = (ViewConfiguration.getTapTimeout() >> 16) + 31;
      Object[] result = new Object[1];
      decode(offset, key, length, result);
      // intern returns the canonical instance of the decoded prefix, and the missing view's
      // resource name is appended to it.
      String message = ((String)result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decodes a slice of encodedChars through reflectively resolved helpers and stores the text in result[0].
   private static void decode(int offset, char key, int length, Object[] result) {
      try {
         int parity = 2 % 2;
         IntHolder position = new IntHolder();
         long[] values = new long[length];
         position.value = 0;

         while (position.value < length) {
            int index = position.value;
            // The first helper maps the raw char, passed as an int, to a long; the char's index
            // and the key are combined with it only in the second step.
            char encoded = encodedChars[offset + index];
            Throwable error;
            failed: {
               long first;
               try {
                  Object[] args = new Object[]{(int)encoded};
                  // The helper is looked up by a numeric key and created on a miss. Later calls
                  // therefore reuse the cached Method wherever MethodLookup keeps it.
                  Object method = MethodLookup.findMethod(-723015336);
                  if (method == null) {
                     // These library calls on zero or empty inputs give fixed values, for example
                     // 0 + 112 = 112 and 6 - 0 = 6, which become the arguments of createMethod.
                     double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                     int first1 = (degrees > 0.0D ? 1 : (degrees == 0.0D ? 0 : -1)) + 112;
                     int second1 = 6 - TextUtils.getTrimmedLength("");
                     char third1 = (char)KeyEvent.normalizeMetaState(0);
                     byte base = (byte)(nameSeed & 3);
                     byte count = (byte)(base - 2);
                     method = MethodLookup.createMethod(first1, second1, third1, 1787546822, false, buildName(base, count, (byte)(count - 1)), new Class[]{int.class});
                  }

                  // The null receiver means the helper is invoked as a static method, and its
                  // boxed return value is unboxed as a Long.
                  first = (Long)((Method)method).invoke(null, args);
               } catch (Throwable e) {
                  error = e;
                  // Any failure while resolving or invoking jumps past the rest of this iteration
                  // to the code that unwraps and rethrows it.
                  break failed;
               }

               // index and decodeKey are widened to long to match the helper's declared parameter
               // types long, long, long, int.
               long indexValue = index;
               long keyValue = decodeKey;
               long second;
               try {
                  // The slots are filled from last to first, but each one lines up with the
                  // signature: first, index, decodeKey, then key as an int.
                  Object[] args = new Object[4];
                  args[3] = (int)key;
                  args[2] = keyValue;
                  args[1] = indexValue;
                  args[0] = first;
                  Object method = MethodLookup.findMethod(-1106379734);
                  if (method == null) {
                     int first1 = 535 - TextUtils.indexOf("", "", 0);
                     float complexToFloat = TypedValue.complexToFloat(0);
                     int second1 = 3 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1));
                     long threadTime = SystemClock.currentThreadTimeMillis();
                     // currentThreadTimeMillis is never below -1, so the comparison gives 1 and
                     // third1 is 0.
                     char third1 = (char)(1 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)));
                     byte base = (byte)1;
                     byte count = (byte)(base - 1);
                     method = MethodLookup.createMethod(first1, second1, third1, 6396340, false, buildName(base, count, (byte)(count - 1)), new Class[]{long.class, long.class, long.class, int.class});
                  }

                  second = (Long)((Method)method).invoke(null, args);
               } catch (Throwable e) {
                  error = e;
                  break failed;
               }

               // The value is stored at the current index before the helper advances position, so
               // each slot is written once.
               values[index] = second;

               try {
                  // position is passed as both arguments; the helper works on the shared
                  // IntHolder, which is how the loop counter moves.
                  Object[] args = new Object[]{position, position};
                  Object method = MethodLookup.findMethod(-1087935850);
                  if (method == null) {
                     float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     int first1 = (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)) + 414;
                     int second1 = (ViewConfiguration.getLongPressTimeout() >> 16) + 10;
                     char third1 = (char)KeyEvent.keyCodeFromString("");
                     byte base = (byte)0;
                     byte count = (byte)base;
                     method = MethodLookup.createMethod(first1, second1, third1, 21696264, false, buildName(base, count, (byte)(count - 1)), new Class[]{Object.class, Object.class});
                  }

                  ((Method)method).invoke(null, args);
                  // continue skips the error handling below, so that code runs only after a
                  // failure has set error.
                  continue;
               } catch (Throwable e) {
                  error = e;
               }
            }

            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present to expose the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }

            throw error;
         }

         // position is reset to 0 so the second pass walks values from the start, using the same
         // helper to advance.
         char[] chars = new char[length];
         position.value = 0;
         int step = decodeBranchSeed + 45;
         decodeBranchState = step % 128;
         if (step % 2 != 0) {
            int filler = 2 / 4;
         }

         while (position.value < length) {
            step = decodeBranchState + 31;
            decodeBranchSeed = step % 128;
            parity = step % 2;
            // The cast keeps only the low 16 bits of each long, so the helper results are expected
            // to fit in a char.
            chars[position.value] = (char)((int)values[position.value]);

            try {
               Object[] args = new Object[]{position, position};
               Object method = MethodLookup.findMethod(-1087935850);
               if (method == null) {
                  int first1 = (ViewConfiguration.getScrollBarSize() >> 8) + 414;
                  int second1 = 10 - TextUtils.getOffsetAfter("", 0);
                  char third1 = (char)(TextUtils.lastIndexOf("", '0') + 1);
                  byte base = (byte)0;
                  byte count = (byte)base;
                  method = MethodLookup.createMethod(first1, second1, third1, 21696264, false, buildName(base, count, (byte)(count - 1)), new Class[]{Object.class, Object.class});
               }

               ((Method)method).invoke(null, args);
            } catch (Throwable e) {
               // Same unwrapping as the first pass: the helper's own exception is preferred over
               // the reflective wrapper.
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }

               throw e;
            }

            step = decodeBranchSeed + 39;
            decodeBranchState = step % 128;
            parity = step % 2;
         }

         String text = new String(chars);
         step = decodeBranchState + 103;
         decodeBranchSeed = step % 128;
         parity = step % 2;
         // The caller receives the string through result[0] rather than a return value.
         result[0] = text;
      } catch (Throwable thrown) {
         // rethrow lets checked throwables from reflection leave this method without a throws
         // clause.
         throw rethrow(thrown);
      }
   }

   // Builds a member name from the running sum over nameBytes.
   private static String buildName(byte base, byte count, short index) {
      // Each call in decode passes count 0, so size is 0, the array has 1 - 0 = 1 byte and last is
      // 0. The loop returns after writing one byte, 109 - base * 2, without reading source.
      int position = index + 4;
      int size = count * 3;
      byte[] source = nameBytes;
      int current = 109 - base * 2;
      byte[] bytes = new byte[1 - size];
      int last = 0 - size;
      int written = -1;
      // With a null source the start value is shifted by position instead, and the loop still
      // runs.
      if (source == null) {
         current += position;
         written = -1;
      }

      while (true) {
         ++written;
         bytes[written] = (byte)current;
         ++position;
         // written grows by one per byte, and the loop stops once it reaches last, so the result
         // is exactly 1 - size bytes long.
         if (written == last) {
            return new String(bytes, 0);
         }

         // Each later byte is the previous one plus the next entry of source, so source must cover
         // position through position - size.
         current += source[position];
      }
   }

   // Throws any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generic type erasure turns the cast into a no-op, so the original throwable propagates
      // unchanged; the RuntimeException return type lets callers write throw rethrow(...).
      throw (T)thrown;
   }

   static {
      // Each counter pair starts at 0 and 1, which sets the parity of the first step in every
      // method that uses them.
      decodeBranchState = 0;
      decodeBranchSeed = 1;
      branchState = 0;
      branchSeed = 1;
      nameBytes = new byte[0];
      nameSeed = 174;
      encodedChars = new char[0];
      decodeKey = -6440752425773271136L;
   }
}
