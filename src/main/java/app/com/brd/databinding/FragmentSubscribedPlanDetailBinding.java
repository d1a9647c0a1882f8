/*
 * Binds the views of the subscribed-plan-detail layout to final fields so callers can reach each
 * child without looking it up themselves. The three-argument inflate inflates the layout, adds it
 * to the parent if asked, and hands the root to bind. bind finds every child by id in a fixed
 * order and builds an instance only when all of them exist. Otherwise it remembers the id of the
 * first missing view, builds a message prefix with decodeString and throws NullPointerException
 * naming that resource. Most methods also update static counters that are shared by every instance
 * and every call, and parity tests on those counters choose branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentSubscribedPlanDetailBinding implements ViewBinding {
   private static final byte[] encodedBytes = {};
   private static final int encodedBytesSeed;
   // Counters driving the opaque control-flow checks
   private static int decodeState;
   /**
    * Updated inside decodeString from decodeState, so the two counters feed each other. Like the
    * other counters it is kept in the range 0 to 127 by the modulo on each update.
    */
   private static int decodeCounter;
   /**
    * Set to values in the range 0 to 127 by getRoot, getRootLayout, the three-argument inflate and
    * bind. It is read by the other methods to derive flowState, so the methods leave state for
    * each other depending on call order.
    */
   private static int flowCounter;
   /**
    * The partner counter of flowCounter. For example, getRootLayout sets it from flowCounter plus
    * 45 and then derives the next flowCounter from it. Its starting value is 1.
    */
   private static int flowState;
   /**
    * Passed as the second int argument, beside each character code, to the method that
    * decodeString resolves for every character. Nothing in the shown code changes it after static
    * initialisation.
    */
   private static int lookupKey;
   /**
    * The layout root handed to bind, cast to ConstraintLayout. It is returned by getRoot and
    * getRootLayout.
    */
   private final ConstraintLayout rootView;
   public final TextView amount;
   public final MaterialButton beneficiary;
   public final CardView20r card;
   public final TextView ccy;
   public final TextView ccyDailyHospitalCash;
   public final TextView ccyIntensiveCare;
   public final TextView ccyRemainingLoanAmount;
   public final TextView ccyRepaymentAccount;
   public final TextView dailyHospitalCash;
   public final ImageView img;
   public final ImageView imgLoanPeriod;
   public final TextView intensiveCare;
   public final TextView lblAccidentalDeath;
   public final TextView lblAnnualFees;
   public final TextView lblDailyHospitalCash;
   public final TextView lblDuration;
   public final TextView lblIntensiveCare;
   public final TextView lblNaturalDeath;
   public final TextView loanPeriod;
   public final MaterialButton planDetails;
   public final TextView planType;
   public final TextView policyDocument;
   public final TextView remainingLoanAmount;
   public final TextView repaymentAccount;
   public final View view;

   static {
      encodedBytesSeed = 196;
      decodeState = 0;
      decodeCounter = 1;
      flowCounter = 0;
      flowState = 1;
      lookupKey = -1215772636;
   }

   /**
    * Private, so instances come only from bind, which passes every view only after checking it is
    * non-null. The fields can therefore be used without null checks.
    */
   private FragmentSubscribedPlanDetailBinding(ConstraintLayout rootView, TextView amount, MaterialButton beneficiary, CardView20r card, TextView ccy, TextView ccyDailyHospitalCash, TextView ccyIntensiveCare, TextView ccyRemainingLoanAmount, TextView ccyRepaymentAccount, TextView dailyHospitalCash, ImageView img, ImageView imgLoanPeriod, TextView intensiveCare, TextView lblAccidentalDeath, TextView lblAnnualFees, TextView lblDailyHospitalCash, TextView lblDuration, TextView lblIntensiveCare, TextView lblNaturalDeath, TextView loanPeriod, MaterialButton planDetails, TextView planType, TextView policyDocument, TextView remainingLoanAmount, TextView repaymentAccount, View view) {
      this.rootView = rootView;
      this.amount = amount;
      this.beneficiary = beneficiary;
      this.card = card;
      this.ccy = ccy;
      this.ccyDailyHospitalCash = ccyDailyHospitalCash;
      this.ccyIntensiveCare = ccyIntensiveCare;
      this.ccyRemainingLoanAmount = ccyRemainingLoanAmount;
      this.ccyRepaymentAccount = ccyRepaymentAccount;
      this.dailyHospitalCash = dailyHospitalCash;
      this.img = img;
      this.imgLoanPeriod = imgLoanPeriod;
      this.intensiveCare = intensiveCare;
      this.lblAccidentalDeath = lblAccidentalDeath;
      this.lblAnnualFees = lblAnnualFees;
      this.lblDailyHospitalCash = lblDailyHospitalCash;
      this.lblDuration = lblDuration;
      this.lblIntensiveCare = lblIntensiveCare;
      this.lblNaturalDeath = lblNaturalDeath;
      this.loanPeriod = loanPeriod;
      this.planDetails = planDetails;
      this.planType = planType;
      this.policyDocument = policyDocument;
      this.remainingLoanAmount = remainingLoanAmount;
      this.repaymentAccount = repaymentAccount;
      this.view = view;
   }

   /**
    * Satisfies the ViewBinding contract by delegating to getRootLayout. It also advances
    * flowCounter from flowState. With the starting flowState of 1, step is 4, so flowCounter
    * becomes 4 and parity is 0.
    */
   @Override
   public final View getRoot() {
      int step = flowState + 3;
      flowCounter = step % 128;
      int parity = step % 2;
      ConstraintLayout layout = getRootLayout();
      if (parity != 0) {
         int trap = 94 / 0;
      }
      return layout;
   }

   /**
    * Returns the stored root and chains both counters. With flowCounter at 4, flowState becomes 49
    * and flowCounter becomes (49 + 97) % 128 = 18.
    */
   public final ConstraintLayout getRootLayout() {
      int step = flowCounter + 45;
      int state = flowState = step % 128;
      ConstraintLayout rootView = this.rootView;
      int nextStep = state + 97;
      flowCounter = nextStep % 128;
      return rootView;
   }

   /**
    * Delegates to the three-argument inflate with a null parent. The attach flag comes from the
    * parity of flowCounter plus 15. From a flowCounter of 0 the step is 15, which is odd, so the
    * flag is false and nothing is added to a parent.
    */
   public static FragmentSubscribedPlanDetailBinding inflate(LayoutInflater inflater) {
      int step = flowCounter + 15;
      flowState = step % 128;
      FragmentSubscribedPlanDetailBinding binding = inflate(inflater, null, step % 2 == 0);
      // flowCounter is read again here because the nested inflate and bind calls have changed it
      // since step was computed.
      int nextStep = flowCounter + 99;
      flowState = nextStep % 128;
      return binding;
   }

   public static FragmentSubscribedPlanDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int step = flowState + 65;
      flowCounter = step % 128;
      // Inflating with attachToRoot false makes the inflater return the layout's own root instead
      // of the parent, and bind casts that root. Attaching is then done by hand, so a true flag
      // needs a non-null parent.
      View view = inflater.inflate(R.layout.fragment_subscribed_plan_detail, parent, false);
      if (attachToParent) {
         parent.addView(view);
         int attachStep = flowCounter + 117;
         flowState = attachStep % 128;
      }
      return bind(view);
   }

   /**
    * Each child is looked up in layout order and must be non-null before the next lookup runs.
    * missingId always ends up holding the id of the first view that was not found, either because
    * it was set before the lookup or because the else branch of the failed test sets it.
    */
   public static FragmentSubscribedPlanDetailBinding bind(View rootView) {
      int missingId = R.id.amount;
      TextView amount = (TextView)ViewBindings.findChildViewById(rootView, R.id.amount);
      if (amount != null) {
         missingId = R.id.beneficiary;
         MaterialButton beneficiary = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.beneficiary);
         if (beneficiary != null) {
            missingId = R.id.card;
            CardView20r card = (CardView20r)ViewBindings.findChildViewById(rootView, R.id.card);
            if (card != null) {
               int cardStep = flowCounter + 33;
               flowState = cardStep % 128;
               if (cardStep % 2 == 0) {
                  TextView ccy = (TextView)ViewBindings.findChildViewById(rootView, R.id.ccy);
                  throw null;
               }

               // missingId is not set before this lookup. If ccy is missing, the else branch at
               // the end of this block records its id instead.
               TextView ccy = (TextView)ViewBindings.findChildViewById(rootView, R.id.ccy);
               if (ccy != null) {
                  int ccyStep = flowState + 61;
                  flowCounter = ccyStep % 128;
                  missingId = R.id.ccy_daily_hospital_cash;
                  TextView ccyDailyHospitalCash = (TextView)ViewBindings.findChildViewById(rootView, R.id.ccy_daily_hospital_cash);
                  if (ccyDailyHospitalCash != null) {
                     missingId = R.id.ccy_intensive_care;
                     TextView ccyIntensiveCare = (TextView)ViewBindings.findChildViewById(rootView, R.id.ccy_intensive_care);
                     if (ccyIntensiveCare != null) {
                        missingId = R.id.ccy_remaining_loan_amount;
                        TextView ccyRemainingLoanAmount = (TextView)ViewBindings.findChildViewById(rootView, R.id.ccy_remaining_loan_amount);
                        if (ccyRemainingLoanAmount != null) {
                           missingId = R.id.ccy_repayment_account;
                           TextView ccyRepaymentAccount = (TextView)ViewBindings.findChildViewById(rootView, R.id.ccy_repayment_account);
                           if (ccyRepaymentAccount != null) {
                              missingId = R.id.daily_hospital_cash;
                              TextView dailyHospitalCash = (TextView)ViewBindings.findChildViewById(rootView, R.id.daily_hospital_cash);
                              if (dailyHospitalCash != null) {
                                 missingId = R.id.img;
                                 ImageView img = (ImageView)ViewBindings.findChildViewById(rootView, R.id.img);
                                 if (img != null) {
                                    missingId = R.id.img_loan_period;
                                    ImageView imgLoanPeriod = (ImageView)ViewBindings.findChildViewById(rootView, R.id.img_loan_period);
                                    if (imgLoanPeriod != null) {
                                       // From here on, each id is recorded only in the else branch
                                       // of its null test, so missingId still holds the image id
                                       // until a later lookup fails.
                                       TextView intensiveCare = (TextView)ViewBindings.findChildViewById(rootView, R.id.intensive_care);
                                       if (intensiveCare != null) {
                                          int intensiveCareStep = flowCounter + 123;
                                          flowState = intensiveCareStep % 128;
                                          TextView lblAccidentalDeath = (TextView)ViewBindings.findChildViewById(rootView, R.id.lbl_accidental_death);
                                          if (lblAccidentalDeath != null) {
                                             TextView lblAnnualFees = (TextView)ViewBindings.findChildViewById(rootView, R.id.lbl_annual_fees);
                                             if (lblAnnualFees != null) {
                                                TextView lblDailyHospitalCash = (TextView)ViewBindings.findChildViewById(rootView, R.id.lbl_daily_hospital_cash);
                                                if (lblDailyHospitalCash != null) {
                                                   TextView lblDuration = (TextView)ViewBindings.findChildViewById(rootView, R.id.lbl_duration);
                                                   if (lblDuration != null) {
                                                      TextView lblIntensiveCare = (TextView)ViewBindings.findChildViewById(rootView, R.id.lbl_intensive_care);
                                                      if (lblIntensiveCare != null) {
                                                         int lblIntensiveCareStep = flowCounter + 7;
                                                         flowState = lblIntensiveCareStep % 128;
                                                         TextView lblNaturalDeath = (TextView)ViewBindings.findChildViewById(rootView, R.id.lbl_natural_death);
                                                         if (lblNaturalDeath != null) {
                                                            TextView loanPeriod = (TextView)ViewBindings.findChildViewById(rootView, R.id.loan_period);
                                                            if (loanPeriod != null) {
                                                               MaterialButton planDetails = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.plan_details);
                                                               if (planDetails != null) {
                                                                  TextView planType = (TextView)ViewBindings.findChildViewById(rootView, R.id.plan_type);
                                                                  if (planType != null) {
                                                                     TextView policyDocument = (TextView)ViewBindings.findChildViewById(rootView, R.id.policy_document);
                                                                     if (policyDocument != null) {
                                                                        int policyDocumentStep = flowCounter + 107;
                                                                        flowState = policyDocumentStep % 128;
                                                                        TextView remainingLoanAmount = (TextView)ViewBindings.findChildViewById(rootView, R.id.remaining_loan_amount);
                                                                        if (remainingLoanAmount != null) {
                                                                           TextView repaymentAccount = (TextView)ViewBindings.findChildViewById(rootView, R.id.repayment_account);
                                                                           if (repaymentAccount != null) {
                                                                              View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                                                              if (view != null) {
                                                                                 // The layout's root element must be a
                                                                                 // ConstraintLayout, otherwise this cast throws
                                                                                 // ClassCastException before any instance is built.
                                                                                 ConstraintLayout layout = (ConstraintLayout)rootView;
                                                                                 FragmentSubscribedPlanDetailBinding binding = new FragmentSubscribedPlanDetailBinding(layout, amount, beneficiary, card, ccy, ccyDailyHospitalCash, ccyIntensiveCare, ccyRemainingLoanAmount, ccyRepaymentAccount, dailyHospitalCash, img, imgLoanPeriod, intensiveCare, lblAccidentalDeath, lblAnnualFees, lblDailyHospitalCash, lblDuration, lblIntensiveCare, lblNaturalDeath, loanPeriod, planDetails, planType, policyDocument, remainingLoanAmount, repaymentAccount, view);
                                                                                 int bindStep = flowState + 57;
                                                                                 flowCounter = bindStep % 128;
                                                                                 if (bindStep % 2 != 0) {
                                                                                    throw null;
                                                                                 }
                                                                                 return binding;
                                                                              }
                                                                              // Reached only when every other view was found, so
                                                                              // the message names the view id.
                                                                              missingId = R.id.view;
                                                                           } else {
                                                                              missingId = R.id.repayment_account;
                                                                           }
                                                                        } else {
                                                                           missingId = R.id.remaining_loan_amount;
                                                                        }
                                                                     } else {
                                                                        missingId = R.id.policy_document;
                                                                     }
                                                                  } else {
                                                                     missingId = R.id.plan_type;
                                                                  }
                                                               } else {
                                                                  missingId = R.id.plan_details;
                                                               }
                                                            } else {
                                                               missingId = R.id.loan_period;
                                                            }
                                                         } else {
                                                            missingId = R.id.lbl_natural_death;
                                                         }
                                                      } else {
                                                         missingId = R.id.lbl_intensive_care;
                                                      }
                                                   } else {
                                                      missingId = R.id.lbl_duration;
                                                   }
                                                } else {
                                                   missingId = R.id.lbl_daily_hospital_cash;
                                                }
                                             } else {
                                                missingId = R.id.lbl_annual_fees;
                                             }
                                          } else {
                                             missingId = R.id.lbl_accidental_death;
                                          }
                                       } else {
                                          missingId = R.id.intensive_care;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               } else {
                  missingId = R.id.ccy;
               }
            }
         }
      }

      // Turns the recorded id into its full resource name for the message. An id that is unknown
      // to the resources would raise Resources.NotFoundException here instead.
      String resourceName = rootView.getResources().getResourceName(missingId);
      // charOffset is 105 plus the sign of the elapsed CPU time, so it is 106 whenever that time
      // is positive.
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      int charOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 105;
      char[] encoded = {};
      // With a touch slop below 256 the shifted term is 0, so length is 31. Likewise rotation is
      // 19 plus the sign of the maximum volume, which gives 20 for a positive volume.
      int length = 31 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      float maxVolume = AudioTrack.getMaxVolume();
      int rotation = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19;
      Object[] out;
      // out and result are the same one-slot array, and decodeString stores its text in slot 0.
      Object[] result = out = new Object[1];
      decodeString(charOffset, encoded, length, rotation, true, out);
      // The decoded prefix is interned and the resource name is appended, so the message ends with
      // the name of the missing view.
      String message = ((String)result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   /**
    * The type parameter is inferred as RuntimeException at the call site, so checked throwables
    * leave decodeString without being declared. The method never returns, and its RuntimeException
    * return type lets callers write throw in front of the call so the compiler sees that path end.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }

   // Decodes the encoded chars (offset, optional rotation and reversal) and stores the text in out[0].
   private static void decodeString(int charOffset, char[] encoded, int length, int rotation, boolean reverse, Object[] out) {
      try {
         // One mutable holder is shared between the loop and the reflectively resolved helper:
         // index is the current position, value is the raw encoded char and shift is the rotation.
         // Passing the same object lets the helper see and change the loop state.
         IntTriple state = new IntTriple();
         char[] decoded = new char[length];
         state.index = 0;
         Throwable failure;
         decode: while (true) {
            // Rotation and reversal run only once every position has been filled and transformed.
            if (state.index >= length) {
               if (rotation > 0) {
                  int rotateStep = decodeCounter + 53;
                  decodeState = rotateStep % 128;
                  // This is a left rotation by shift. With length 31 and shift 20, characters 20
                  // to 30 move to positions 0 to 10 and characters 0 to 19 move to positions 11 to
                  // 30. A rotation larger than length would make arraycopy throw.
                  state.shift = rotation;
                  // The copy is needed because both arraycopy calls write into decoded while
                  // reading the original order.
                  char[] copy = new char[length];
                  System.arraycopy(decoded, 0, copy, 0, length);
                  System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                  System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                  int rotatedStep = decodeCounter + 1;
                  decodeState = rotatedStep % 128;
               }
               if (reverse) {
                  int reverseStep = decodeCounter + 77;
                  decodeState = reverseStep % 128;
                  char[] reversed = new char[length];
                  state.index = 0;
                  while (state.index < length) {
                     // Mirrors the array, so position 0 receives the last character and position
                     // length minus 1 receives the first.
                     reversed[state.index] = decoded[length - state.index - 1];
                     try {
                        Object[] args = {state, state};
                        // Nothing else in the reversal loop changes state.index, so the loop ends
                        // only if this helper advances it. When find yields null, the helper is
                        // resolved by MethodLookup.resolve using a name built by decodeBytes and
                        // two Object parameter types.
                        Object method = MethodLookup.find(-490233314);
                        if (method == null) {
                           int resolveBase = 508 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                           int resolveSpan = TextUtils.getTrimmedLength("") + 3;
                           char resolveChar = (char)(Color.alpha(0) + 22441);
                           byte lengthByte = (byte)0;
                           byte baseByte = (byte)lengthByte;
                           method = MethodLookup.resolve(resolveBase, resolveSpan, resolveChar, 1554761600, false, decodeBytes(lengthByte, baseByte, (byte)baseByte), new Class[]{Object.class, Object.class});
                        }
                        ((Method)method).invoke(null, args);
                     } catch (Throwable caught) {
                        // Any failure in the reflective call, including during resolution, leaves
                        // both loops at once with failure set, and it is rethrown after the outer
                        // loop.
                        failure = caught;
                        break decode;
                     }
                  }
                  // The reversed array replaces decoded only after every position has been filled.
                  decoded = reversed;
               }
               out[0] = new String(decoded);
               return;
            }
            // Each character step sets decodeCounter from decodeState, the reverse of the updates
            // in the rotation branch.
            int charStep = decodeState + 109;
            decodeCounter = charStep % 128;
            state.value = encoded[state.index];
            // Shifts the raw char by charOffset before the transform. For example, an encoded
            // value of 3 with charOffset 106 gives 109.
            decoded[state.index] = (char)(charOffset + state.value);
            int position = state.index;
            char encodedChar = decoded[position];
            int key = lookupKey;
            char transformed;
            try {
               Object[] args = new Object[2];
               args[1] = key;
               args[0] = (int)encodedChar;
               // The per-character transform takes the char code and lookupKey as two ints and
               // returns a Character. It is resolved the same way as the advance helper, but with
               // int parameter types.
               Object method = MethodLookup.find(590080652);
               if (method == null) {
                  int resolveBase = 448 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int resolveSpan = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                  char resolveChar = (char)(KeyEvent.getDeadChar(0, 0) + 59491);
                  byte lengthByte = (byte)0;
                  byte baseByte = (byte)(lengthByte + 1);
                  method = MethodLookup.resolve(resolveBase, resolveSpan, resolveChar, -1656254702, false, decodeBytes(lengthByte, baseByte, (byte)(baseByte - 1)), new Class[]{int.class, int.class});
               }
               // Unboxing the returned Character throws if the helper returns null. That
               // exception, like one from invoke, is caught and becomes failure.
               transformed = (Character)((Method)method).invoke(null, args);
            } catch (Throwable caught) {
               failure = caught;
               break;
            }
            // The transformed char overwrites the shifted one in place, so rotation and reversal
            // later work on the transformed text.
            decoded[position] = transformed;
            try {
               Object[] args = {state, state};
               // Same advance helper as in the reversal loop. A normal return continues with the
               // next position, since the loop has no other increment.
               Object method = MethodLookup.find(-490233314);
               if (method == null) {
                  int resolveBase = Color.green(0) + 508;
                  int resolveSpan = Gravity.getAbsoluteGravity(0, 0) + 3;
                  char resolveChar = (char)((ViewConfiguration.getJumpTapTimeout() >> 16) + 22441);
                  byte lengthByte = (byte)0;
                  byte baseByte = (byte)lengthByte;
                  method = MethodLookup.resolve(resolveBase, resolveSpan, resolveChar, 1554761600, false, decodeBytes(lengthByte, baseByte, (byte)baseByte), new Class[]{Object.class, Object.class});
               }
               ((Method)method).invoke(null, args);
               continue;
            } catch (Throwable caught) {
               failure = caught;
            }
            // Reached only after the catch above has stored a failure.
            break;
         }
         // Method.invoke wraps an exception thrown by the invoked method in
         // InvocationTargetException. Rethrowing the cause exposes the helper's own exception, and
         // the failure itself is thrown when there is no cause.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // Every throwable, checked or not, leaves through rethrowUnchecked, so decodeString
         // declares no exceptions.
         throw rethrowUnchecked(thrown);
      }
   }

   // Builds a string by running differences over the encoded byte table.
   private static String decodeBytes(int halfLength, byte base, int offset) {
      // The table is read from index 4 minus twice offset onward, one byte per output byte after
      // the first.
      byte[] source = encodedBytes;
      int sourceIndex = 4 - offset * 2;
      int current = base + 98;
      // The output always has an odd length of 2 × halfLength + 1, and the first byte is base plus
      // 98.
      int length = halfLength * 2 + 1;
      byte[] result = new byte[length];
      decode: {
         int delta;
         int written;
         // With a null table the seed becomes the length and the first delta becomes the start
         // index, and no seed byte is written before the loop.
         if (source == null) {
            current = length;
            delta = sourceIndex;
            written = 0;
         } else {
            int slot = 0;
            written = slot + 1;
            result[slot] = (byte)current;
            // When length is 1, only the seed byte is written and the table is never read.
            if (written == length) {
               break decode;
            }
            delta = source[sourceIndex];
         }
         while (true) {
            sourceIndex++;
            // Each output byte is the previous one minus the current table byte, kept as an int
            // and truncated to a byte on storing.
            current += -delta;
            int slot = written;
            written = slot + 1;
            result[slot] = (byte)current;
            if (written == length) {
               break;
            }
            delta = source[sourceIndex];
         }
      }
      // The two-argument byte constructor takes each char as the unsigned byte value with a zero
      // high byte, so no charset is involved.
      return new String(result, 0);
   }
}
