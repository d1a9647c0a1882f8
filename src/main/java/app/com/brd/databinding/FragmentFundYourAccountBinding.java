/*
 * Binds the views of the fund-your-account layout to final fields. It can inflate
 * R.layout.fragment_fund_your_account or look up the children of an existing root. inflate always
 * inflates without attaching, adds the view itself when asked, and then hands the root to bind.
 * bind finds each child by id in turn and builds the instance only when every one is present;
 * otherwise it names the missing view in a NullPointerException whose message prefix comes from
 * decode, which rebuilds text through methods resolved at run time by MethodLookup. Static
 * counters, stepped modulo 128 in most methods, steer which branch runs.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentFundYourAccountBinding implements ViewBinding {
   /**
    * Static counters shared across all instances and threads. Each update adds a positive constant
    * and reduces modulo 128, so values stay in 0..127, and their parity picks branches.
    */
   private static int stateFlag = 0;
   private final ConstraintLayout rootView;
   private static int counterB = 1;
   /**
    * XORed with a fixed constant before CharPermuter.prepare, and passed unchanged to each
    * per-character step in decode.
    */
   private static long decryptKey = -4692089776962708536L;
   private static int stateCounter = 1;
   private static int counterA = 0;
   /**
    * Child views of the layout, stored once by the constructor. They are non-null because bind
    * constructs only after every lookup succeeds.
    */
   public final TextInputEditText amount;
   public final TextInputLayout amountIl;
   public final CardView30r cardAmounts;
   public final ConstraintLayout clQuestion;
   /**
    * Nested binding for the included continue component, built from its root view by
    * ComponentContinueBlackBinding.bind.
    */
   public final ComponentContinueBlackBinding componentContinue;
   public final RecyclerView rvAmounts;
   public final TextView signupHeader;
   public final TextView tvHeading;
   public final TextView tvQuestion;
   public final TextView tvSkip;
   /**
    * Source table for buildName, read as successive increments after the first output byte.
    */
   private static final byte[] nameBytes = {};
   private static final int nameSeed = 44;

   /**
    * Called only from bind, after every view has been checked. It stores the references as given.
    */
   private FragmentFundYourAccountBinding(ConstraintLayout rootView, TextInputEditText amount, TextInputLayout amountIl, CardView30r cardAmounts, ConstraintLayout clQuestion, ComponentContinueBlackBinding componentContinue, RecyclerView rvAmounts, TextView signupHeader, TextView tvHeading, TextView tvQuestion, TextView tvSkip) {
      this.rootView = rootView;
      this.amount = amount;
      this.amountIl = amountIl;
      this.cardAmounts = cardAmounts;
      this.clQuestion = clQuestion;
      this.componentContinue = componentContinue;
      this.rvAmounts = rvAmounts;
      this.signupHeader = signupHeader;
      this.tvHeading = tvHeading;
      this.tvQuestion = tvQuestion;
      this.tvSkip = tvSkip;
   }

   public final ConstraintLayout getRootView() {
      int hash = stateFlag + 23;
      stateCounter = hash % 128;
      if (hash % 2 == 0) {
         throw null;
      }
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      int hash = stateCounter + 85;
      stateFlag = hash % 128;
      ConstraintLayout root;
      if (hash % 2 != 0) {
         root = this.getRootView();
         int trap = 74 / 0;
      } else {
         root = this.getRootView();
      }

      int nextHash = stateFlag + 95;
      stateCounter = nextHash % 128;
      if (nextHash % 2 == 0) {
         int trap = 88 / 0;
      }

      return root;
   }

   /**
    * Inflates with no parent and no attachment, so the caller must add the returned root to a
    * hierarchy itself.
    */
   public static FragmentFundYourAccountBinding inflate(LayoutInflater inflater) {
      int hash = stateFlag + 113;
      stateCounter = hash % 128;
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentFundYourAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int hash = stateFlag + 81;
      stateCounter = hash % 128;
      // Always inflates with attachToRoot false and attaches explicitly below. parent may be null
      // only when attachToParent is false; otherwise addView fails.
      View view = inflater.inflate(R.layout.fragment_fund_your_account, parent, false);
      if (attachToParent) {
         parent.addView(view);
         int nextHash = stateCounter + 17;
         stateFlag = nextHash % 128;
      }

      // bind resolves the children from the freshly inflated root.
      return bind(view);
   }

   /**
    * Looks up each child by id and returns a binding only when all are found. rootView must be a
    * ConstraintLayout, or the final cast throws ClassCastException.
    */
   public static FragmentFundYourAccountBinding bind(View rootView) {
      // id tracks the lookup in progress, so after a failed lookup it names the missing view in
      // the error message.
      int id = R.id.amount;
      TextInputEditText amount = (TextInputEditText)ViewBindings.findChildViewById(rootView, R.id.amount);
      if (amount != null) {
         id = R.id.amount_il;
         TextInputLayout amountIl = (TextInputLayout)ViewBindings.findChildViewById(rootView, R.id.amount_il);
         if (amountIl != null) {
            int hash = stateCounter + 103;
            stateFlag = hash % 128;
            if (hash % 2 != 0) {
               CardView30r cardAmounts = (CardView30r)ViewBindings.findChildViewById(rootView, R.id.card_amounts);
               ((Object)null).hashCode();
               throw null;
            }

            CardView30r cardAmounts = (CardView30r)ViewBindings.findChildViewById(rootView, R.id.card_amounts);
            if (cardAmounts != null) {
               id = R.id.clQuestion;
               ConstraintLayout clQuestion = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.clQuestion);
               if (clQuestion != null) {
                  int questionHash = stateFlag + 101;
                  stateCounter = questionHash % 128;
                  id = R.id.component_continue;
                  View continueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
                  if (continueView != null) {
                     // The included layout is bound by its own binding class from the view found
                     // under component_continue.
                     ComponentContinueBlackBinding componentContinue = ComponentContinueBlackBinding.bind(continueView);
                     id = R.id.rvAmounts;
                     RecyclerView rvAmounts = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.rvAmounts);
                     if (rvAmounts != null) {
                        int listHash = stateFlag + 97;
                        stateCounter = listHash % 128;
                        id = R.id.signup_header;
                        TextView signupHeader = (TextView)ViewBindings.findChildViewById(rootView, R.id.signup_header);
                        if (signupHeader != null) {
                           id = R.id.tvHeading;
                           TextView tvHeading = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvHeading);
                           if (tvHeading != null) {
                              id = R.id.tvQuestion;
                              TextView tvQuestion = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvQuestion);
                              if (tvQuestion != null) {
                                 id = R.id.tvSkip;
                                 TextView tvSkip = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvSkip);
                                 if (tvSkip != null) {
                                    // All ten children were found, so the cast root and each view
                                    // become final fields.
                                    return new FragmentFundYourAccountBinding((ConstraintLayout)rootView, amount, amountIl, cardAmounts, clQuestion, componentContinue, rvAmounts, signupHeader, tvHeading, tvQuestion, tvSkip);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            } else {
               // card_amounts is the one lookup whose id is recorded afterwards, and only when it
               // comes back null.
               id = R.id.card_amounts;
            }
         }
      }

      // Reached only when a lookup returned null. getResourceName turns the recorded id into its
      // full package:type/entry name.
      String resourceName = rootView.getResources().getResourceName(id);
      int seed = -1 - android.os.Process.getGidForName("");
      char[] chars = {};
      Object[] result = new Object[1];
      // decode writes its text into result[0]. That text is interned and the resource name is
      // appended to form the exception message.
      decode(seed, chars, result);
      String message = ((String)result[0]).intern().concat(resourceName);
      // Throwing here means callers never receive a partly bound instance.
      throw new NullPointerException(message);
   }

   // Decodes the given characters into result[0] through reflectively resolved helpers.
   private static void decode(int seed, char[] chars, Object[] result) {
      // Any Throwable, checked or not, leaves through rethrow at the end, so decode needs no
      // throws clause.
      try {
         CharPermuter permuter = new CharPermuter();
         // prepare builds the working buffer from the key, input and seed. Its first four slots
         // key the rest and are dropped from the result.
         char[] buffer = CharPermuter.prepare(decryptKey ^ 0xda446ec43d8e9a58L, chars, seed);
         // Decoding starts past the four-slot prefix.
         permuter.index = 4;
         // Nothing else in the loop body changes permuter.index, so the loop ends only because the
         // second reflective call advances it.
         while (permuter.index < buffer.length) {
            int hash = counterA + 31;
            counterB = hash % 128;
            // offset is the index relative to the prefix: index 4 gives offset 0, and index 9
            // gives offset 5.
            permuter.offset = permuter.index - 4;
            int position = permuter.index;
            // Each character is XORed with the prefix slot at index % 4, so for indexes 4, 5, 6, 7
            // and 8 the slots used are 0, 1, 2, 3 and 0.
            long mixed = buffer[permuter.index] ^ buffer[permuter.index % 4];
            long offset = permuter.offset;
            long key = decryptKey;
            Throwable error;
            step: {
               char decoded;
               try {
                  Object[] args = new Object[3];
                  args[2] = key;
                  args[1] = offset;
                  args[0] = mixed;
                  // When findMethod yields null, createMethod builds the helper from values
                  // computed here with platform calls and buildName.
                  Object method = MethodLookup.findMethod(-212998403);
                  if (method == null) {
                     int first = TextUtils.getTrimmedLength("") + 106;
                     float length = PointF.length(0.0F, 0.0F);
                     int second = 6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                     char third = (char)(View.MeasureSpec.makeMeasureSpec(0, 0) + 53785);
                     byte start = (byte)-1;
                     byte count = (byte)(start + 1);
                     method = MethodLookup.createMethod(first, second, third, 1294041955, false, buildName(start, count, (byte)count), new Class[]{long.class, long.class, long.class});
                  }
                  // The helper takes mixed, offset and key as three longs and returns the decoded
                  // char.
                  decoded = (Character)((Method)method).invoke(null, args);
               } catch (Throwable e) {
                  error = e;
                  break step;
               }
               // Written in place, so after the loop the buffer holds decoded text behind the
               // prefix.
               buffer[position] = decoded;
               try {
                  // The same permuter is passed as both Object arguments.
                  Object[] args = {permuter, permuter};
                  Object method = MethodLookup.findMethod(1863778244);
                  if (method == null) {
                     int first = 108 - AndroidCharacter.getMirror('0');
                     long uptimeMillis = SystemClock.uptimeMillis();
                     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     method = MethodLookup.createMethod(first, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5, (char)(43250 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), -780494246, false, "", new Class[]{Object.class, Object.class});
                  }
                  ((Method)method).invoke(null, args);
               } catch (Throwable e) {
                  error = e;
                  break step;
               }
               int nextHash = counterB + 59;
               counterA = nextHash % 128;
               continue;
            }
            // Method.invoke wraps helper failures in InvocationTargetException. Unwrapping the
            // cause rethrows the helper's own exception, and a failure without a cause is rethrown
            // as is.
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }
         // Skips the four prefix slots; a buffer of length 10 yields a 6-character string.
         String text = new String(buffer, 4, buffer.length - 4);
         int endHash = counterA + 91;
         counterB = endHash % 128;
         result[0] = text;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Builds a string as a running sum. The first byte is 67 - 2*base, and each later byte adds the
    * next nameBytes entry, read from index start + 5 onward. The output length is 1 - 2*count.
    */
   private static String buildName(int start, int count, byte base) {
      int index = start + 4;
      int value = 67 - base * 2;
      byte[] source = nameBytes;
      int doubled = count * 2;
      byte[] bytes = new byte[1 - doubled];
      int last = 0 - doubled;
      int position;
      if (source == null) {
         position = 0;
         value = last + value;
      } else {
         position = 0;
      }
      while (true) {
         index++;
         bytes[position] = (byte)value;
         if (position == last) {
            // new String(bytes, 0) is the hibyte constructor. Each char is its byte read as
            // unsigned 0..255 with a zero high byte.
            return new String(bytes, 0);
         }
         position++;
         value += source[index];
      }
   }

   /**
    * T is inferred as an unchecked type at the call site, so any Throwable is thrown unwrapped and
    * undeclared. The return type only lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
