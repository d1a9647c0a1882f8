/*
 * Binds the views of the payment-request dialog layout to typed fields so callers can reach each
 * child without looking it up by id. inflate builds the view tree and passes its root to bind.
 * bind looks up every required child by id, then calls the private constructor, or throws a
 * NullPointerException naming the first id it could not find. Static int counters are rewritten on
 * most calls and shared by every instance. decode builds the failure message's prefix through two
 * reflectively resolved helpers.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * Holds final references to the root ConstraintLayout and eighteen child views. The references are
 * fixed once bind succeeds.
 */
public final class P2mDialogPaymentRequestBinding implements ViewBinding {

   /**
    * Written only by decode, as maskRotation plus a constant, modulo 128. The modulo keeps it
    * within 0 to 127.
    */
   private static int sequenceSlot;

   /**
    * decode XORs this with a fixed constant to form one mask. That mask is applied to every
    * transformed character.
    */
   private static long keyMask;

   /**
    * Initializes the string-decoding key and the control-flow counters.
    */
   static {
      // frameMark, stackCursor and maskRotation are declared further down with no initializers of
      // their own. A static block may assign a field declared after it, so the values set here are
      // the ones the class starts with.
      keyMask = 4710367441696201254L;
      frameMark = 0;
      stackCursor = 1;
      maskRotation = 0;
      sequenceSlot = 1;
   }

   /**
    * Counter updated in turn with stackCursor, each time as the other plus a constant, modulo 128.
    * Its parity chooses branches in inflate and bind.
    */
   private static int frameMark;

   /**
    * Assigned only in the static initializer and read by decode, so within this class it stays at
    * its starting value.
    */
   private static int maskRotation;

   /**
    * Decodes an encoded string through reflectively resolved helpers and stores it in output[0].
    */
   private static void decode(final int key, final char[] value, final Object[] output) {
       // Works in two passes over the input. The first turns each char into a masked long subkey,
       // and the second narrows each subkey back to a char.
       try {
           // The helpers receive this shared holder as arguments. Neither loop increments
           // state.index itself, so progress depends on the advance helper updating it.
           PairHolder state = new PairHolder();
           state.key = key;
           int length = value.length;
           // One subkey per input character, so the result has the same length as the input.
           long[] subkeys = new long[length];
           state.index = 0;
           Throwable failure;
           while (true) {
               // When the first pass ends, the index is reset to 0 so the second pass starts from
               // the first subkey.
               if (state.index >= value.length) {
                   char[] result = new char[length];
                   state.index = 0;
                   while (true) {
                       if (state.index >= value.length) {
                           // The method returns void, so callers read the decoded string from
                           // output[0].
                           output[0] = new String(result);
                           return;
                       }
                       int step = maskRotation + 55;
                       sequenceSlot = step % 128;
                       // Narrowing to char keeps only the low 16 bits of the subkey. For example,
                       // 0x10041 becomes 0x41, which is 'A'.
                       result[state.index] = (char) (int) subkeys[state.index];
                       try {
                           Object[] args = {state, state};
                           // The helper is looked up in a cache by id and built only on a miss.
                           // Both build sites pass the same id and the parameter types (Object,
                           // Object).
                           Object advance = MethodLookup.cached(2115236661);
                           if (advance == null) {
                               long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                               advance = MethodLookup.create(30 - ExpandableListView.getPackedPositionGroup(0L),
                                       6 - KeyEvent.getDeadChar(0, 0),
                                       (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                       -1065380181, false, "", new Class[]{Object.class, Object.class});
                           }
                           ((Method) advance).invoke(null, args);
                       } catch (Throwable e) {
                           failure = e;
                           break;
                       }
                   }
                   break;
               }
               int step = maskRotation + 35;
               sequenceSlot = step % 128;
               int position = state.index;
               char current = value[state.index];
               long mixed;
               try {
                   Object[] args = new Object[3];
                   args[2] = state;
                   args[1] = state;
                   args[0] = (int) current;
                   // The transform takes the character as an int plus the holder twice. Its result
                   // is a boxed Long, which is unboxed at the cast.
                   Object transform = MethodLookup.cached(-80743950);
                   if (transform == null) {
                       // View.resolveSize(0, 0) returns 0 here, because a zero measure spec is
                       // UNSPECIFIED. So the first argument is 36.
                       transform = MethodLookup.create(View.resolveSize(0, 0) + 36, 5 - TextUtils.indexOf("", '0', 0),
                               (char) (36910 - View.getDefaultSize(0, 0)), 1162056812, false, "",
                               new Class[]{int.class, Object.class, Object.class});
                   }
                   mixed = (Long) ((Method) transform).invoke(null, args);
               } catch (Throwable e) {
                   failure = e;
                   break;
               }
               // The same mask is XORed into every character's transformed value. A change to
               // keyMask therefore changes every decoded character.
               subkeys[position] = mixed ^ (keyMask ^ 0x2513b1a0286094e7L);
               try {
                   Object[] args = {state, state};
                   Object advance = MethodLookup.cached(2115236661);
                   if (advance == null) {
                       advance = MethodLookup.create(30 - ExpandableListView.getPackedPositionGroup(0L),
                               View.resolveSize(0, 0) + 6, (char) Color.green(0), -1065380181, false, "",
                               new Class[]{Object.class, Object.class});
                   }
                   ((Method) advance).invoke(null, args);
                   // Moves on to the next character only after the advance call succeeds. Any
                   // throwable leaves the loop with failure set.
                   continue;
               } catch (Throwable e) {
                   failure = e;
               }
               break;
           }
           // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException. The
           // cause is thrown when present, so callers see the helper's own exception.
           Throwable cause = failure.getCause();
           if (cause != null) {
               throw cause;
           }
           throw failure;
       } catch (Throwable thrown) {
           // Routed through rethrow so that checked throwables can escape a method that declares
           // none.
           throw rethrow(thrown);
       }
   }

	@Override
	public final View getRoot() {
		  // Delegates to getRootLayout, advancing the shared counters before and after the call.
		  int step = frameMark + 27;
		  stackCursor = step % 128;
		  ConstraintLayout root = this.getRootLayout();
		  int nextStep = stackCursor + 25;
		  frameMark = nextStep % 128;
	  return root;
	}
	
   private static int stackCursor;

   /**
    * Top-level view of the inflated layout. getRoot and getRootLayout hand it out.
    */
   private final ConstraintLayout rootView;

   public final AppCompatTextView accountNo;

   public final AppCompatTextView amount;

   public final AppCompatTextView amountRequest;

   public final MaterialButton btnCancel;

   public final AppCompatImageView btnClose;

   public final MaterialButton btnPayNow;

   public final AppCompatTextView date;

   public final ConstraintLayout dialogContent;

   public final AppCompatTextView expiryDate;

   public final AppCompatImageView imageView;

   public final LinearLayout llAmount;

   public final AppCompatTextView merchantName;

   public final ConstraintLayout payeeDetails;

   public final AppCompatTextView paymentRequest;

   public final AppCompatTextView requestPaymentTypeMsg;

   public final AppCompatTextView rs;

   public final AppCompatTextView timer;

   public final AppCompatTextView txtMerchantName;

   /**
    * Private, so bind is the only place that creates an instance. bind calls it only once all
    * eighteen children have been found non-null.
    */
   private P2mDialogPaymentRequestBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull AppCompatTextView accountNo, @androidx.annotation.NonNull AppCompatTextView amount, @androidx.annotation.NonNull AppCompatTextView amountRequest, @androidx.annotation.NonNull MaterialButton btnCancel, @androidx.annotation.NonNull AppCompatImageView btnClose, @androidx.annotation.NonNull MaterialButton btnPayNow, @androidx.annotation.NonNull AppCompatTextView date, @androidx.annotation.NonNull ConstraintLayout dialogContent, @androidx.annotation.NonNull AppCompatTextView expiryDate, @androidx.annotation.NonNull AppCompatImageView imageView, @androidx.annotation.NonNull LinearLayout llAmount, @androidx.annotation.NonNull AppCompatTextView merchantName, @androidx.annotation.NonNull ConstraintLayout payeeDetails, @androidx.annotation.NonNull AppCompatTextView paymentRequest, @androidx.annotation.NonNull AppCompatTextView requestPaymentTypeMsg, @androidx.annotation.NonNull AppCompatTextView rs, @androidx.annotation.NonNull AppCompatTextView timer, @androidx.annotation.NonNull AppCompatTextView txtMerchantName) {
       this.rootView = rootView;
      this.accountNo = accountNo;
      this.amount = amount;
      this.amountRequest = amountRequest;
      this.btnCancel = btnCancel;
      this.btnClose = btnClose;
      this.btnPayNow = btnPayNow;
      this.date = date;
      this.dialogContent = dialogContent;
      this.expiryDate = expiryDate;
      this.imageView = imageView;
      this.llAmount = llAmount;
      this.merchantName = merchantName;
      this.payeeDetails = payeeDetails;
      this.paymentRequest = paymentRequest;
      this.requestPaymentTypeMsg = requestPaymentTypeMsg;
      this.rs = rs;
      this.timer = timer;
      this.txtMerchantName = txtMerchantName;
   }

   @androidx.annotation.NonNull
   public final ConstraintLayout getRootLayout() {
      int step = frameMark + 61;
      stackCursor = step % 128;
      int parity = step % 2;
      // Returns the root stored at construction; nothing else is looked up.
      ConstraintLayout root = this.rootView;
      if(parity == 0) {
    	  int crash = 15 / 0;
      }
		return root;
   }

   @androidx.annotation.NonNull
   public static P2mDialogPaymentRequestBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      int step = stackCursor + 115;
      frameMark = step % 128;
      // Inflates with no parent and without attaching, so the caller must add the returned root to
      // a hierarchy itself.
      P2mDialogPaymentRequestBinding binding = inflate(inflater, (ViewGroup)null, false);
      int nextStep = frameMark + 107;
      stackCursor = nextStep % 128;
		return binding;
   }

   @androidx.annotation.NonNull
   public static P2mDialogPaymentRequestBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      int step = frameMark + 113;
      stackCursor = step % 128;
      View root;
      // The branch depends on the parity of frameMark + 113. For example, when frameMark is 0 the
      // step is 113, which is odd, so the else branch runs.
      if(step % 2 == 0) {
         root = inflater.inflate(R.layout.p2m_dialog_payment_request, parent, true);
         if(!!attachToParent) {
        	 parent.addView(root);
         }
         
      } else {
         // Inflates detached and adds the root to parent only when attachToParent is true. In that
         // case parent must be non-null, or addView throws.
         root = inflater.inflate(R.layout.p2m_dialog_payment_request, parent, false);
         if(!!attachToParent) {
        	 parent.addView(root);
         }
      }

      // bind runs on every path, so a layout missing any required child fails here rather than
      // later.
      P2mDialogPaymentRequestBinding binding = bind(root);
      int nextStep = frameMark + 121;
      stackCursor = nextStep % 128;

     return binding;
   }

   @androidx.annotation.NonNull
   public static P2mDialogPaymentRequestBinding bind(@androidx.annotation.NonNull View rootView) {
      // id always holds the view id being looked up, so that after the nested checks the failure
      // path can name the id that came back null.
      int id = R.id.accountNo;
      AppCompatTextView accountNo = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.accountNo);
      if(accountNo != null) {
         id = R.id.amount;
         AppCompatTextView amount = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.amount);
         if(amount != null) {
            id = R.id.amountRequest;
            AppCompatTextView amountRequest = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.amountRequest);
            if(amountRequest != null) {
               id = R.id.btnCancel;
               MaterialButton btnCancel = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.btnCancel);
               if(btnCancel != null) {
                  id = R.id.btn_close;
                  AppCompatImageView btnClose = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.btn_close);
                  if(btnClose != null) {
                     id = R.id.btnPayNow;
                     MaterialButton btnPayNow = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.btnPayNow);
                     if(btnPayNow != null) {
                        id = R.id.date;
                        AppCompatTextView date = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.date);
                        if(date != null) {
                           id = R.id.dialogContent;
                           ConstraintLayout dialogContent = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.dialogContent);
                           if(dialogContent != null) {
                              // These counter updates do not affect which views are found or in
                              // what order.
                              int step = stackCursor + 49;
                              frameMark = step % 128;
                              id = R.id.expiryDate;
                              AppCompatTextView expiryDate = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.expiryDate);
                              if(expiryDate != null) {
                            	  int imageStep = stackCursor + 43;
                            	  frameMark = imageStep % 128;
                            	  int imageParity = imageStep % 2;
                            	  id = R.id.imageView;
                            	  if(imageParity != 0) {
                            		  AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.imageView);
                                      ((Object) null).hashCode();
                                      throw null;
                            	  }
                            	  // The lookup whose result is kept. Like every other check here,
                            	  // a null result skips to the failure path.
                            	  AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.imageView);
                            	  if(imageView != null) {
                                       id = R.id.llAmount;
                                       LinearLayout llAmount = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llAmount);
                                       if(llAmount != null) {
                                          id = R.id.merchantName;
                                          AppCompatTextView merchantName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.merchantName);
                                          if(merchantName != null) {
                                             int payeeStep = stackCursor + 9;
                                             frameMark = payeeStep % 128;
                                             id = R.id.payeeDetails;
                                             ConstraintLayout payeeDetails = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.payeeDetails);
                                             if(payeeDetails != null) {
                                                id = R.id.paymentRequest;
                                                AppCompatTextView paymentRequest = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.paymentRequest);
                                                if(paymentRequest != null) {
                                                   id = R.id.requestPaymentTypeMsg;
                                                   AppCompatTextView requestPaymentTypeMsg = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.requestPaymentTypeMsg);
                                                	if(requestPaymentTypeMsg != null) {
                                                       int rsStep = stackCursor + 1;
                                                       frameMark = rsStep % 128;
                                                       int rsParity = rsStep % 2;
                                                       // id is assigned before the rs lookup, so if it
                                                       // fails the message names rs.
                                                       id = R.id.rs;
                                                       AppCompatTextView rs;
                                                       if(rsParity != 0){
                                                          rs = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.rs);
                                                          int crash = 94 / 0;
                                                       } else {
                                                    	  rs = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.rs); 
                                                       }
        
                                                      if(rs != null) {
                                                         // Unlike the earlier lookups, timer and
                                                         // txtMerchantName do not set id beforehand. It is
                                                         // set afterward, on the branch where the lookup
                                                         // failed.
                                                         AppCompatTextView timer = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.timer);
                                                         if(timer != null) {
                                                            int timerStep = stackCursor + 57;
                                                            frameMark = timerStep % 128;
                                                            AppCompatTextView txtMerchantName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.txtMerchantName);
                                                           if(txtMerchantName != null) {
                                                               // rootView is cast to ConstraintLayout, so a root of
                                                               // any other type throws ClassCastException here,
                                                               // even though every child was found.
                                                               P2mDialogPaymentRequestBinding binding = new P2mDialogPaymentRequestBinding((ConstraintLayout)rootView, accountNo, amount, amountRequest, btnCancel, btnClose, btnPayNow, date, dialogContent, expiryDate, imageView, llAmount, merchantName, payeeDetails, paymentRequest, requestPaymentTypeMsg, rs, timer, txtMerchantName);
                                                               int finalStep = frameMark + 119;
                                                               stackCursor = finalStep % 128;
                                                               if(finalStep % 2 == 0) {
                                                                  ((Object) null).hashCode();
                                                                  throw null;
                                                               }

                                                               return binding;
                                                            }

                                                            // Reached only when txtMerchantName was null, so the
                                                            // message names that id.
                                                            id = R.id.txtMerchantName;
                                                         } else {
                                                            // Reached only when timer was null.
                                                            id = R.id.timer;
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
         }
      }
      }

      }
      // Converts the failing id into its full resource name for the message. The name comes from
      // the same Resources as the layout.
      String resName = rootView.getResources().getResourceName(id);
      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      // TypedValue.complexToFraction(0, 0, 0) returns 0.0, so the sign term is 0 and the key
      // passed to decode is 58111.
      int key = 58111 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
      char[] characters = {};
		Object[] decoded = new Object[1];
		decode(key, characters, decoded);
		// The decoded prefix is interned before the resource name is appended, so the prefix
		// string is shared across failures.
		String message = ((String) decoded[0]).intern().concat(resName);
		
		// A missing child is reported as a NullPointerException carrying the resource name,
		// instead of a binding with a null field.
		throw new NullPointerException(message);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
