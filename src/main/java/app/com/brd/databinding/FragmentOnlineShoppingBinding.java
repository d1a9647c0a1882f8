/*
 * Binds the views of the online shopping fragment layout to typed fields, and builds the error
 * thrown when a required child view is absent. inflate inflates the layout and passes its root to
 * bind, which looks up each child by id in a fixed order, wraps included layouts in their own
 * binding classes, and calls the constructor only after every lookup succeeds. On the first failed
 * lookup, bind turns the id it last tried into a resource name and puts a prefix built by
 * decodeChars in front of it. decodeChars maps characters through methods that MethodLookup
 * supplies, uses a key taken from keyValue, and rewrites the static counters opCounterA and
 * opCounterB that every call shares.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Holds final references to the layout's views and nested bindings; instances come only from bind,
 * through the private constructor.
 */
public final class FragmentOnlineShoppingBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final LayoutAccountSelectionNewBinding accountComponent;
   @NonNull
   public final ComponentContinueButtonBinding componentContinue;
   @NonNull
   public final Group groupAccount;
   @NonNull
   public final Group groupShop;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final LayoutItemSelectionBinding shopComponent;
   @NonNull
   public final ScrollView slview;
   @NonNull
   public final TextInputEditText tieReferenceNumber;
   @NonNull
   public final TextInputLayout tilReferenceNumber;
   @NonNull
   public final TextView tvPayFrom;
   @NonNull
   public final TextView tvPayTo;

   /**
    * Only bind calls this, and it does so after every lookup has returned non-null, so bind never
    * hands it a null view.
    */
   private FragmentOnlineShoppingBinding(
      @NonNull ConstraintLayout root,
      @NonNull LayoutAccountSelectionNewBinding accountComponent,
      @NonNull ComponentContinueButtonBinding componentContinue,
      @NonNull Group groupAccount,
      @NonNull Group groupShop,
      @NonNull ConstraintLayout rootLayout,
      @NonNull LayoutItemSelectionBinding shopComponent,
      @NonNull ScrollView slview,
      @NonNull TextInputEditText tieReferenceNumber,
      @NonNull TextInputLayout tilReferenceNumber,
      @NonNull TextView tvPayFrom,
      @NonNull TextView tvPayTo
   ) {
      this.rootView = root;
      this.accountComponent = accountComponent;
      this.componentContinue = componentContinue;
      this.groupAccount = groupAccount;
      this.groupShop = groupShop;
      this.rootLayout = rootLayout;
      this.shopComponent = shopComponent;
      this.slview = slview;
      this.tieReferenceNumber = tieReferenceNumber;
      this.tilReferenceNumber = tilReferenceNumber;
      this.tvPayFrom = tvPayFrom;
      this.tvPayTo = tvPayTo;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentOnlineShoppingBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root is not attached and gets no layout params from a
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentOnlineShoppingBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // Passing false and adding the view by hand keeps root as the layout's own top view;
      // inflating with attach set to true would return the parent, and bind would then cast the
      // wrong view.
      View root = inflater.inflate(R.layout.fragment_online_shopping, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true, because it is dereferenced
         // here with no check.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FragmentOnlineShoppingBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when a lookup returns null and control falls out
      // of the nested ifs, id still holds the id that failed. For example, if tvPayFrom is absent,
      // id equals R.id.tvPayFrom when the message is built.
      int id;
      {
         id = R.id.accountComponent;
         View accountComponent = ViewBindings.findChildViewById(rootView, id);
         if (accountComponent != null) {
            // The included view is handed to its own binding's bind, which resolves that layout's
            // children.
            LayoutAccountSelectionNewBinding binding_accountComponent = LayoutAccountSelectionNewBinding.bind(accountComponent);
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue != null) {
               ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);
               id = R.id.groupAccount;
               // The cast assumes the view has the expected type; a view of another type with this
               // id fails with ClassCastException, not with the missing-view error.
               Group groupAccount = (Group) ViewBindings.findChildViewById(rootView, id);
               if (groupAccount != null) {
                  id = R.id.groupShop;
                  Group groupShop = (Group) ViewBindings.findChildViewById(rootView, id);
                  if (groupShop != null) {
                     // rootLayout needs no lookup because it is the root itself. A root that is
                     // not a ConstraintLayout therefore fails here with ClassCastException.
                     ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                     id = R.id.shopComponent;
                     View shopComponent = ViewBindings.findChildViewById(rootView, id);
                     if (shopComponent != null) {
                        LayoutItemSelectionBinding binding_shopComponent = LayoutItemSelectionBinding.bind(shopComponent);
                        id = R.id.slview;
                        ScrollView slview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                        if (slview != null) {
                           id = R.id.tieReferenceNumber;
                           TextInputEditText tieReferenceNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                           if (tieReferenceNumber != null) {
                              id = R.id.tilReferenceNumber;
                              TextInputLayout tilReferenceNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                              if (tilReferenceNumber != null) {
                                 id = R.id.tvPayFrom;
                                 TextView tvPayFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
                                 if (tvPayFrom != null) {
                                    id = R.id.tvPayTo;
                                    TextView tvPayTo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvPayTo != null) {
                                       return new FragmentOnlineShoppingBinding(
                                          (ConstraintLayout) rootView,
                                          binding_accountComponent,
                                          binding_componentContinue,
                                          groupAccount,
                                          groupShop,
                                          rootLayout,
                                          binding_shopComponent,
                                          slview,
                                          tieReferenceNumber,
                                          tilReferenceNumber,
                                          tvPayFrom,
                                          tvPayTo
                                       );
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

      // getResourceName returns the full package:type/entry name of the failed id, and that name
      // is the part of the message that identifies the view.
      String missingId = rootView.getResources().getResourceName(id);
      byte[] messageData = new byte[]{};
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      // The sign of the zoom controls timeout (-1, 0 or 1) is added to 126, so the offset is 125,
      // 126 or 127. A positive timeout gives 127, and decodeChars uses this offset to shift its
      // index reads.
      int messageOffset = (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 126;
      Object[] decoded = new Object[1];
      // decodeChars returns its result through decoded[0] rather than a return value.
      decodeChars(messageData, null, messageOffset, null, decoded);
      // The message is the decoded prefix followed by the resource name.
      throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
   }
   // ----- Encoded string storage -----
   private static final byte[] encodedBytes = new byte[]{

   };

   // ----- Encoded char array storage -----
   private static char[] encodedChars = new char[]{

   };

   // ----- Decryption keys & state -----
   private static int keyValue = 2083946469;
   private static final int seedValue = 80;

   /**
    * decodeChars checks useDataFlag first; useCharsFlag is consulted only when useDataFlag is
    * false, and the plain int-array path runs only when both are false.
    */
   private static boolean useCharsFlag = true;
   private static boolean useDataFlag = true;

   /**
    * Both counters are reduced modulo 128 on every update. Inside the data loop, the parity of
    * opCounterA selects which branch runs.
    */
   private static int opCounterA = 0;
   private static int opCounterB = 1;
   private static int stateA = 0;
   private static int stateB = 1;

   // ============================
   // String decoding
   // ============================
   private static void decodeChars(byte[] data, int[] arr, int offset, char[] charArr, Object[] out) {
      // pair's index and length are the loop state for the data and chars branches. The same
      // object is passed by reference to the step method, which is what moves index forward.
      IntPair pair = new IntPair();
      char[] source = encodedChars;

      // When encodedChars is non-null, each char is mapped through a method that takes an int and
      // returns a Character. The rest of decodeChars then reads this mapped copy, and the static
      // array is left unchanged.
      if (source != null) {
         opCounterB = 15 + opCounterA;
         opCounterB %= 128;

         int len = source.length;
         char[] copy = new char[len];

         for (int i = 0; i < len; i++) {
            opCounterB = 77 + opCounterA;
            opCounterB %= 128;

            try {
               Object[] args = new Object[]{(int) source[i]};
               // The cache is tried first with a fixed key, and resolve runs only on a miss. Its
               // first argument, for example, is 48 + Color.alpha(0), which is 48.
               Method method = (Method) MethodLookup.getCached(884647761);
               if (method == null) {
                  method = (Method) MethodLookup.resolve(
                     48 + Color.alpha(0),
                     6 + View.resolveSizeAndState(0, 0, 0),
                     (char) TextUtils.getTrimmedLength(""),
                     -1965636913,
                     false,
                     "",
                     new Class[]{int.class});
               }

               // The receiver is null, so the resolved method must be static, or invoke fails.
               copy[i] = (Character) method.invoke(null, args);
            } catch (Throwable e) {
               // Reflection wraps the target's exception in InvocationTargetException. Unwrapping
               // its cause rethrows the exception the method itself raised, and rethrowUnchecked
               // lets checked exceptions pass without a throws clause.
               Throwable cause = e.getCause();
               throw rethrowUnchecked(cause != null ? cause : e);
            }
         }

         source = copy;
      }

      // The key is not used as stored: it is first passed through a resolved int-to-int method,
      // and the result, decodedSeed, is what each output char is adjusted by.
      int seed = keyValue;
      int decodedSeed;
      try {
         Object[] seedHolder = new Object[]{seed};

         Method methodA = (Method) MethodLookup.getCached(-527748713);
         if (methodA == null) {
            methodA = (Method) MethodLookup.resolve(
               535 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
               3 - TextUtils.indexOf("", "", 0),
               (char) (ViewConfiguration.getTapTimeout() >> 16),
               1592218633,
               false,
               decodeName(1, (byte) 0, (byte) 0),
               new Class[]{int.class});
         }

         decodedSeed = (Integer) methodA.invoke(null, seedHolder);
      } catch (Throwable e) {
         Throwable cause = e.getCause();
         throw rethrowUnchecked(cause != null ? cause : e);
      }

      // Because useDataFlag is true, each call returns from this branch and the two branches below
      // it do not run.
      if (useDataFlag) {
         pair.length = data.length;
         char[] result = new char[pair.length];

         // the invoked step method advances pair.index
         for (pair.index = 0; pair.index < pair.length; ) {
            opCounterA = 27 + opCounterB;
            opCounterA %= 128;
            // For example, with opCounterB at 77, opCounterA becomes (27 + 77) % 128 = 104, which
            // is even, so this branch runs. opCounterB does not change inside this loop, so every
            // iteration of one call takes the same branch.
            if (opCounterA % 2 == 0) {
               // data is read from its end: at index 0 the code uses data[length - 1], so result
               // is built in the reverse order of data. Each byte plus offset indexes into source,
               // and decodedSeed is subtracted from the char found.
               char c1 = source[data[pair.length - 1 - pair.index] + offset];
               result[pair.index] = (char) ((int) c1 - decodedSeed);

               try {
                  Object[] args = new Object[]{pair, pair};
                  Method m = (Method) MethodLookup.getCached(-986271398);
                  if (m == null) {
                     m = (Method) MethodLookup.resolve(
                        296 + (ViewConfiguration.getWindowTouchSlop() >> 8),
                        6 + Color.red(0),
                        (char) View.combineMeasuredStates(0, 0),
                        2069550276,
                        false,
                        decodeName(0, (byte) 0, (byte) 0),
                        new Class[]{Object.class, Object.class});
                  }

                  m.invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  throw rethrowUnchecked(cause != null ? cause : e);
               }
            } else {
               char c2 = source[data[pair.length + 1 >>> pair.index] - offset];
               result[pair.index] = (char) ((int) c2 / decodedSeed);

               try {
                  Object[] args = new Object[]{pair, pair};
                  Method m = (Method) MethodLookup.getCached(-986271398);
                  if (m == null) {
                     long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                     m = (Method) MethodLookup.resolve(
                        296 - Color.blue(0),
                        6 - KeyEvent.getDeadChar(0, 0),
                        (char) (1 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))),
                        2069550276,
                        false,
                        decodeName(0, (byte) 0, (byte) 0),
                        new Class[]{Object.class, Object.class});
                  }

                  m.invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  throw rethrowUnchecked(cause != null ? cause : e);
               }
            }
         }
         // new String(char[]) copies result, so later changes to the array would not affect
         // out[0].
         out[0] = new String(result);
         return;
      }

      // This matches the data branch, except that the indices come from charArr and offset is
      // subtracted instead of added.
      if (useCharsFlag) {
         pair.length = charArr.length;
         char[] result = new char[pair.length];

         // the invoked step method advances pair.index
         for (pair.index = 0; pair.index < pair.length; ) {
            opCounterA = 81 + opCounterB;
            opCounterA %= 128;

            char c = source[charArr[pair.length - 1 - pair.index] - offset];
            result[pair.index] = (char) ((int) c - decodedSeed);

            try {
               Object[] args = new Object[]{pair, pair};
               Method m = (Method) MethodLookup.getCached(-986271398);
               if (m == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  float maxVolume = AudioTrack.getMaxVolume();
                  m = (Method) MethodLookup.resolve(
                     296 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                     6 + (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)),
                     (char) (1 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))),
                     2069550276,
                     false,
                     decodeName(0, (byte) 0, (byte) 0),
                     new Class[]{Object.class, Object.class});
               }

               m.invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               throw rethrowUnchecked(cause != null ? cause : e);
            }
         }

         out[0] = new String(result);
         return;
      }

      // This path is reached only when both flags are false. Here the loop advances index itself
      // instead of calling the step method.
      pair.length = arr.length;
      char[] basicResult = new char[pair.length];

      for (pair.index = 0; pair.index < pair.length; pair.index++) {
         char c = source[arr[pair.length - 1 - pair.index] - offset];
         basicResult[pair.index] = (char) ((int) c - decodedSeed);
      }

      out[0] = new String(basicResult);
   }

   /**
    * Fills buffer starting from step. After each write, the next byte of encodedBytes from
    * readIndex is subtracted from step, and the method returns once writeIndex reaches lastIndex.
    * With size 0, lastIndex is 0 and the buffer holds one byte, so only step, which depends on
    * seed alone, is written, and source is never read.
    */
   private static String decodeName(int seed, byte start, byte size) {
      int step = 116 - (seed * 4);
      int sizeOffset = size * 4;
      int readIndex = 4 + (start * 3);
      byte[] source = encodedBytes;

      byte[] buffer = new byte[1 - sizeOffset];
      int lastIndex = 0 - sizeOffset;
      int writeIndex;

      // When encodedBytes is null, step is negated and shifted by lastIndex, and readIndex skips
      // one position.
      if (source == null) {
         readIndex++;
         step = -step + lastIndex;
         writeIndex = 0;
      } else {
         writeIndex = 0;
      }

      while (true) {
         buffer[writeIndex] = (byte) step;
         if (writeIndex == lastIndex) {
            // The two-argument String constructor uses 0 as the high byte of each char, so every
            // byte maps to a char in the range 0 to 255.
            return new String(buffer, 0);
         }
         writeIndex++;
         byte next = source[readIndex];
         readIndex++;
         step = -next + step;
      }
   }

   @NonNull
   private static <T extends Throwable> RuntimeException rethrowUnchecked(@NonNull Throwable e) throws T {
      throw (T) e;
   }
}
