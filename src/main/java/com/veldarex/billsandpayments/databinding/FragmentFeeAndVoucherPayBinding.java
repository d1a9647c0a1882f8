/*
 * Wraps an inflated fee-and-voucher payment layout in typed references to its views and to the
 * bindings of its included layouts. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by id and calls the constructor only once every lookup has
 * succeeded; otherwise it throws a NullPointerException whose message ends with the resource name
 * of the first id not found, and the text before that name comes from decodeString. decodeString
 * maps cipherTable and cipherKey through methods fetched with MethodLookup and rebuilds text two
 * characters at a time on a grid. getRoot, getRootLayout and the inflate overloads update the
 * shared static counters branchCounter and branchSeed modulo 128, bind does so as its lookups
 * proceed, and the parity of those sums selects among branches.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Exposes the views of one inflated layout; getRoot hands the ConstraintLayout root to callers
 * that only know the ViewBinding type.
 */
public final class FragmentFeeAndVoucherPayBinding implements ViewBinding {
   /**
    * Byte table that decodeName walks from an offset, adding each byte to a running value; it is
    * not read when decodeName is called with a seed of 0.
    */
   private static final byte[] NAME_BYTES = {};
   private static final int BYTE_SEED;
   /**
    * Counter pair used only inside decodeString, kept apart from branchCounter and branchSeed.
    */
   private static int decodeCounter;
   private static int decodeSeed;
   /**
    * Shared by every instance and every static entry point: a call adds a constant to one of the
    * pair, stores the sum modulo 128 in the other, and may test the sum's parity.
    */
   private static int branchCounter;
   private static int branchSeed;
   /**
    * Characters of the decoding grid; decodeString maps each one through a reflective method
    * before use and indexes the result as row * width + column.
    */
   private static char[] cipherTable;
   /**
    * Passed through the same reflective method as the grid entries; the char returned is used as
    * the grid width.
    */
   private static char cipherKey;
   /**
    * Root of the inflated layout; bind casts the inflated view itself to this type, so that view
    * has to be a ConstraintLayout.
    */
   private final ConstraintLayout rootView;
   /**
    * Each public field holds a child view, or the binding of an included layout, that bind found
    * under the matching R.id entry; none is null once an instance exists.
    */
   public final ConstraintLayout clVoucher;
   public final ComponentContinueButtonBinding componentContinue;
   public final CardView20r cvPayee;
   public final Group group1bill;
   public final Group groupPayTo;
   public final Group groupWith1bill;
   public final AppCompatImageView ivIcon;
   public final LayoutTextPayFromBinding payFrom;
   public final LayoutTextPayToBinding payTo;
   public final RecyclerView recyclerview;
   public final LayoutAccountSelectionNewBinding selectAccountLayout;
   public final TextInputEditText tieSlipNumber;
   public final TextInputLayout tilSlipNumber;
   public final AppCompatTextView tvAccountNo;
   public final AppCompatTextView tvCircle;
   public final AppCompatTextView tvCompanyName;
   public final AppCompatTextView tvDetails;
   public final AppCompatTextView tvTitle;
   public final AppCompatTextView tvlblInstitution;
   public final View voucherTopBg;

   static {
      // With branchSeed starting at 1 and branchCounter at 0, a first getRoot call computes 1 + 67
      // = 68, an even step.
      BYTE_SEED = 232;
      decodeCounter = 0;
      decodeSeed = 1;
      branchCounter = 0;
      branchSeed = 1;
      cipherTable = new char[]{};
      cipherKey = '\u0cf3';
   }

   /**
    * Delegates to getRootLayout between two counter updates. Traced from the initial values: step
    * 68 sets branchCounter to 68 and is even; getRootLayout then leaves branchCounter at 16, so
    * nextStep is 41, odd, and root is returned.
    */
   @Override
   public final View getRoot() {
      int step = branchSeed + 67;
      branchCounter = step % 128;
      if (step % 2 != 0) {
         getRootLayout();
         ((Object) null).hashCode();
         throw null;
      }
      ConstraintLayout root = getRootLayout();
      int nextStep = branchCounter + 25;
      branchSeed = nextStep % 128;
      if (nextStep % 2 == 0) {
         int unreachable = 56 / 0;
      }
      return root;
   }

   /**
    * Only bind calls this, and only after every lookup has returned a non-null view, so no field
    * starts out null.
    */
   private FragmentFeeAndVoucherPayBinding(ConstraintLayout rootView, ConstraintLayout clVoucher, ComponentContinueButtonBinding componentContinue, CardView20r cvPayee, Group group1bill, Group groupPayTo, Group groupWith1bill, AppCompatImageView ivIcon, LayoutTextPayFromBinding payFrom, LayoutTextPayToBinding payTo, RecyclerView recyclerview, LayoutAccountSelectionNewBinding selectAccountLayout, TextInputEditText tieSlipNumber, TextInputLayout tilSlipNumber, AppCompatTextView tvAccountNo, AppCompatTextView tvCircle, AppCompatTextView tvCompanyName, AppCompatTextView tvDetails, AppCompatTextView tvTitle, AppCompatTextView tvlblInstitution, View voucherTopBg) {
      this.rootView = rootView;
      this.clVoucher = clVoucher;
      this.componentContinue = componentContinue;
      this.cvPayee = cvPayee;
      this.group1bill = group1bill;
      this.groupPayTo = groupPayTo;
      this.groupWith1bill = groupWith1bill;
      this.ivIcon = ivIcon;
      this.payFrom = payFrom;
      this.payTo = payTo;
      this.recyclerview = recyclerview;
      this.selectAccountLayout = selectAccountLayout;
      this.tieSlipNumber = tieSlipNumber;
      this.tilSlipNumber = tilSlipNumber;
      this.tvAccountNo = tvAccountNo;
      this.tvCircle = tvCircle;
      this.tvCompanyName = tvCompanyName;
      this.tvDetails = tvDetails;
      this.tvTitle = tvTitle;
      this.tvlblInstitution = tvlblInstitution;
      this.voucherTopBg = voucherTopBg;
   }

   /**
    * Returns the stored root directly while moving branchSeed to (branchCounter + 33) % 128 and
    * branchCounter to that value plus 43, modulo 128; for example 68 gives 101, then 144 % 128 =
    * 16.
    */
   public final ConstraintLayout getRootLayout() {
      int step = branchCounter + 33;
      int seed = branchSeed = step % 128;
      ConstraintLayout rootView = this.rootView;
      int nextStep = seed + 43;
      branchCounter = nextStep % 128;
      return rootView;
   }

   /**
    * Inflates with no parent and without attaching, so the root receives no LayoutParams from a
    * container.
    */
   public static FragmentFeeAndVoucherPayBinding inflate(LayoutInflater inflater) {
      int step = branchSeed + 53;
      branchCounter = step % 128;
      FragmentFeeAndVoucherPayBinding binding = inflate(inflater, null, false);
      int nextStep = branchSeed + 1;
      branchCounter = nextStep % 128;
      if (nextStep % 2 != 0) {
         int unreachable = 34 / 0;
      }
      return binding;
   }

   /**
    * Inflates with attachToParent false, so the parent only supplies LayoutParams, and adds the
    * view itself when asked; a null parent with attachToParent true fails at addView with a
    * NullPointerException.
    */
   public static FragmentFeeAndVoucherPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int step = branchCounter + 43;
      branchSeed = step % 128;
      View view = inflater.inflate(R.layout.fragment_fee_and_voucher_pay, parent, false);
      if (attachToParent) {
         parent.addView(view);
         int attachStep = branchSeed + 121;
         branchCounter = attachStep % 128;
      }
      // bind runs after any attach, so a missing child id throws only after the view has already
      // been added to parent.
      FragmentFeeAndVoucherPayBinding binding = bind(view);
      int bindStep = branchCounter + 39;
      branchSeed = bindStep % 128;
      return binding;
   }

   /**
    * Looks up each child in a fixed order, with every next lookup nested inside the previous null
    * check. id is set before each lookup, so when one returns null control falls out of the nest
    * with id naming that view, and the error below reports it.
    */
   public static FragmentFeeAndVoucherPayBinding bind(View view) {
      int id = R.id.clVoucher;
      // findChildViewById searches the descendants of view for the id and returns null when none
      // matches.
      ConstraintLayout clVoucher = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clVoucher != null) {
         id = R.id.component_continue;
         View componentContinueView = ViewBindings.findChildViewById(view, id);
         if (componentContinueView != null) {
            // Included layouts are found as plain Views and wrapped by their own binding class, so
            // this binding holds ComponentContinueButtonBinding rather than the button's views.
            ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(componentContinueView);
            id = R.id.cvPayee;
            CardView20r cvPayee = (CardView20r) ViewBindings.findChildViewById(view, id);
            if (cvPayee != null) {
               id = R.id.group_1bill;
               Group group1bill = (Group) ViewBindings.findChildViewById(view, id);
               if (group1bill != null) {
                  id = R.id.groupPayTo;
                  Group groupPayTo = (Group) ViewBindings.findChildViewById(view, id);
                  if (groupPayTo != null) {
                     id = R.id.group_with_1bill;
                     Group groupWith1bill = (Group) ViewBindings.findChildViewById(view, id);
                     if (groupWith1bill != null) {
                        id = R.id.ivIcon;
                        AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (ivIcon != null) {
                           // On a first-ever call made through inflate(inflater) with no attach,
                           // branchCounter is 54 here, so payFromStep is 161, odd, and branchSeed
                           // becomes 33.
                           int payFromStep = branchCounter + 107;
                           branchSeed = payFromStep % 128;
                           if (payFromStep % 2 == 0) {
                              ViewBindings.findChildViewById(view, R.id.pay_from);
                              throw null;
                           }
                           id = R.id.pay_from;
                           View payFromView = ViewBindings.findChildViewById(view, id);
                           if (payFromView != null) {
                              LayoutTextPayFromBinding payFrom = LayoutTextPayFromBinding.bind(payFromView);
                              id = R.id.pay_to;
                              View payToView = ViewBindings.findChildViewById(view, id);
                              if (payToView != null) {
                                 LayoutTextPayToBinding payTo = LayoutTextPayToBinding.bind(payToView);
                                 id = R.id.recyclerview;
                                 RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                 if (recyclerview != null) {
                                    int recyclerStep = branchCounter + 19;
                                    branchSeed = recyclerStep % 128;
                                    id = R.id.select_account_layout;
                                    View selectAccountLayoutView = ViewBindings.findChildViewById(view, id);
                                    if (selectAccountLayoutView != null) {
                                       int accountStep = branchCounter + 81;
                                       branchSeed = accountStep % 128;
                                       if (accountStep % 2 == 0) {
                                          LayoutAccountSelectionNewBinding.bind(selectAccountLayoutView);
                                          TextInputEditText tieSlipNumber = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.tieSlipNumber);
                                          throw null;
                                       }
                                       LayoutAccountSelectionNewBinding selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayoutView);
                                       id = R.id.tieSlipNumber;
                                       TextInputEditText tieSlipNumber = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                       if (tieSlipNumber != null) {
                                          int slipStep = branchCounter + 87;
                                          branchSeed = slipStep % 128;
                                          if (slipStep % 2 == 0) {
                                             TextInputLayout tilSlipNumber = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilSlipNumber);
                                             ((Object) null).hashCode();
                                             throw null;
                                          }
                                          id = R.id.tilSlipNumber;
                                          TextInputLayout tilSlipNumber = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                          if (tilSlipNumber != null) {
                                             id = R.id.tvAccountNo;
                                             AppCompatTextView tvAccountNo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                             if (tvAccountNo != null) {
                                                id = R.id.tvCircle;
                                                AppCompatTextView tvCircle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvCircle != null) {
                                                   id = R.id.tvCompanyName;
                                                   AppCompatTextView tvCompanyName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                   if (tvCompanyName != null) {
                                                      int companyStep = branchSeed + 5;
                                                      branchCounter = companyStep % 128;
                                                      id = R.id.tvDetails;
                                                      AppCompatTextView tvDetails = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                      if (tvDetails != null) {
                                                         id = R.id.tvTitle;
                                                         AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                         if (tvTitle != null) {
                                                            id = R.id.tvlblInstitution;
                                                            AppCompatTextView tvlblInstitution = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvlblInstitution != null) {
                                                               int institutionStep = branchSeed + 15;
                                                               branchCounter = institutionStep % 128;
                                                               id = R.id.voucherTopBg;
                                                               View voucherTopBg = ViewBindings.findChildViewById(view, id);
                                                               if (voucherTopBg != null) {
                                                                  // Reached only when every lookup above succeeded;
                                                                  // the cast needs the inflated root itself to be a
                                                                  // ConstraintLayout.
                                                                  ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                  FragmentFeeAndVoucherPayBinding binding = new FragmentFeeAndVoucherPayBinding(rootLayout, clVoucher, componentContinue, cvPayee, group1bill, groupPayTo, groupWith1bill, ivIcon, payFrom, payTo, recyclerview, selectAccountLayout, tieSlipNumber, tilSlipNumber, tvAccountNo, tvCircle, tvCompanyName, tvDetails, tvTitle, tvlblInstitution, voucherTopBg);
                                                                  int bindStep = branchCounter + 5;
                                                                  branchSeed = bindStep % 128;
                                                                  if (bindStep % 2 == 0) {
                                                                     throw null;
                                                                  }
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
      // getResourceName gives the package-qualified name of the id whose lookup failed, which
      // becomes the tail of the exception message.
      String resourceName = view.getResources().getResourceName(id);
      char[] encoded = {};
      // complexToFraction of a zero value is 0, so the sign term is 0 and length becomes 31.
      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 31;
      byte key = (byte) (TextUtils.getCapsMode("", 0, 0) + 27);
      Object[] result = new Object[1];
      // decodeString writes its text into result[0]; the message is that text, interned, followed
      // by the resource name.
      decodeString(encoded, length, key, result);
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decodes a pairwise-substituted string through the cipher table and stores it in result[0].
   private static void decodeString(char[] encoded, int length, byte key, Object[] result) {
      // Any throwable, checked or not, leaves through rethrow at the bottom, so the method
      // declares none.
      try {
         // state carries the current pair position, the two input characters, and the row and
         // column fields shared by the reflective helpers and the branches below.
         ParsedFields state = new ParsedFields();
         char[] table = cipherTable;
         Throwable failure;
         // Failures in the table mapping or in the same-column index call jump out of this block
         // to the unwrapping code after it; normal completion returns from inside the block.
         decode: {
            // A null cipherTable skips the mapping, and the grid is used as stored.
            if (table != null) {
               int step = decodeCounter + 13;
               decodeSeed = step % 128;
               int tableLength;
               char[] decodedTable;
               if (step % 2 == 0) {
                  tableLength = table.length;
                  decodedTable = new char[tableLength];
               } else {
                  tableLength = table.length;
                  decodedTable = new char[tableLength];
               }
               // Each grid character is replaced by what the reflective method returns for its
               // code point; the method is static, since it is invoked with a null receiver.
               for (int index = 0; index < tableLength; index++) {
                  char entry = table[index];
                  char decodedEntry;
                  try {
                     Object[] args = {(int) entry};
                     // A null from getCached means no method is held yet, so one is resolved by a
                     // name from decodeName with a single int parameter; the other reflective
                     // calls below follow the same pattern.
                     Object method = MethodLookup.getCached(1367257159);
                     if (method == null) {
                        int offset = 320 - KeyEvent.getDeadChar(0, 0);
                        int size = 6 - View.MeasureSpec.getMode(0);
                        char marker = (char) (TextUtils.indexOf("", '0', 0) + 3214);
                        byte low = (byte) 0;
                        byte high = (byte) (low + 2);
                        method = MethodLookup.resolve(offset, size, marker, -283978279, false, decodeName(low, high, (byte) (high - 2)),
                              new Class[]{int.class});
                     }
                     decodedEntry = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decode;
                  }
                  decodedTable[index] = decodedEntry;
               }
               table = decodedTable;
            }
            // The key goes through the same method as the grid entries, and the char it returns
            // becomes the width used in every row * width + column index.
            char keyChar = cipherKey;
            char width;
            try {
               Object[] args = {(int) keyChar};
               Object method = MethodLookup.getCached(1367257159);
               if (method == null) {
                  long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  int offset = 319 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                  int size = 6 - View.resolveSizeAndState(0, 0, 0);
                  char marker = (char) (3213 - KeyEvent.keyCodeFromString(""));
                  byte low = (byte) 0;
                  byte high = (byte) (low + 2);
                  method = MethodLookup.resolve(offset, size, marker, -283978279, false, decodeName(low, high, (byte) (high - 2)),
                        new Class[]{int.class});
               }
               width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            // An odd length leaves one trailing character without a partner. In the even-step
            // branch it is decoded alone by subtracting key, and pairLength drops to length - 1;
            // for length 5 that decodes index 4 first, then pairs 0-1 and 2-3.
            char[] decoded = new char[length];
            int pairLength;
            if (length % 2 != 0) {
               int step = decodeSeed + 121;
               decodeCounter = step % 128;
               if (step % 2 != 0) {
                  pairLength = length + 100;
                  decoded[pairLength] = (char) (encoded[pairLength] / key);
               } else {
                  pairLength = length - 1;
                  decoded[pairLength] = (char) (encoded[pairLength] - key);
               }
            } else {
               pairLength = length;
            }
            // Pairs are processed only when at least two characters are set aside for them.
            if (pairLength > 1) {
               state.index = 0;
               while (state.index < pairLength) {
                  state.leftChar = encoded[state.index];
                  state.rightChar = encoded[state.index + 1];
                  // Two equal characters are not looked up in the grid; each is shifted down by
                  // key.
                  if (state.leftChar == state.rightChar) {
                     decoded[state.index] = (char) (state.leftChar - key);
                     decoded[state.index + 1] = (char) (state.rightChar - key);
                  } else {
                     int column;
                     try {
                        // The 13 arguments interleave state with width. The int result is compared
                        // with state.rightColumn, and the branches below read leftRow, rightRow,
                        // second and rightColumn from state, using second as the left character's
                        // column.
                        Object[] args = new Object[13];
                        args[12] = state;
                        args[11] = (int) width;
                        args[10] = state;
                        args[9] = state;
                        args[8] = (int) width;
                        args[7] = state;
                        args[6] = state;
                        args[5] = (int) width;
                        args[4] = state;
                        args[3] = state;
                        args[2] = (int) width;
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodLookup.getCached(-171403031);
                        if (method == null) {
                           int offset = 112 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                           int size = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                           float scrollFriction = ViewConfiguration.getScrollFriction();
                           char marker = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                           byte low = (byte) 0;
                           byte high = (byte) low;
                           method = MethodLookup.resolve(offset, size, marker, 1269103991, false, decodeName(low, high, (byte) high),
                                 new Class[]{Object.class, Object.class, int.class, Object.class,
                                 Object.class, int.class, Object.class, Object.class, int.class,
                                 Object.class, Object.class, int.class, Object.class});
                        }
                        column = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw thrown;
                     }
                     // Same column: the left index comes from another reflective call, while the
                     // right index is computed directly; with width 5, rightRow 2 and rightColumn
                     // 3 it is 2 * 5 + 3 = 13.
                     if (column == state.rightColumn) {
                        int leftIndex;
                        try {
                           Object[] args = new Object[11];
                           args[10] = state;
                           args[9] = (int) width;
                           args[8] = state;
                           args[7] = (int) width;
                           args[6] = (int) width;
                           args[5] = state;
                           args[4] = state;
                           args[3] = (int) width;
                           args[2] = (int) width;
                           args[1] = state;
                           args[0] = state;
                           Object method = MethodLookup.getCached(-269196218);
                           if (method == null) {
                              float complexToFloat = TypedValue.complexToFloat(0);
                              int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 302;
                              int size = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                              char marker = (char) (Drawable.resolveOpacity(0, 0) + 17106);
                              byte low = (byte) 0;
                              byte high = (byte) (low + 3);
                              method = MethodLookup.resolve(offset, size, marker, 1368916440, false,
                                    decodeName(low, high, (byte) (high - 3)),
                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                    Object.class, Object.class, int.class, int.class, Object.class,
                                    int.class, Object.class});
                           }
                           leftIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                           failure = thrown;
                           break decode;
                        }
                        int rightIndex = state.rightRow * width + state.rightColumn;
                        decoded[state.index] = table[leftIndex];
                        decoded[state.index + 1] = table[rightIndex];
                     } else if (state.leftRow == state.rightRow) {
                        state.second = (state.second + width - 1) % width;
                        state.rightColumn = (state.rightColumn + width - 1) % width;
                        int leftIndex = state.leftRow * width + state.second;
                        int rightIndex = state.rightRow * width + state.rightColumn;
                        decoded[state.index] = table[leftIndex];
                        decoded[state.index + 1] = table[rightIndex];
                        int step = decodeSeed + 65;
                        decodeCounter = step % 128;
                     } else {
                        int leftIndex = state.leftRow * width + state.rightColumn;
                        int rightIndex = state.rightRow * width + state.second;
                        decoded[state.index] = table[leftIndex];
                        decoded[state.index + 1] = table[rightIndex];
                     }
                  }
                  // Advances past the whole pair just written.
                  state.index += 2;
               }
            }
            // The mask is applied after all substitution, to every position below length,
            // including a lone trailing character.
            for (int index = 0; index < length; index++) {
               decoded[index] ^= 0x359a;
            }
            result[0] = new String(decoded);
            return;
         }
         // Same unwrapping as for the width call: the target's exception is preferred over its
         // reflection wrapper.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Builds a short name from the byte table, used for reflective lookups.
   private static String decodeName(byte seed, short base, short start) {
      // out holds 1 - 3 * seed bytes, and the loop stops when index reaches last = -3 * seed.
      // Every call in this class passes seed 0, so each one writes the single value base + 117 and
      // returns before reading NAME_BYTES.
      int position = start * 3 + 4;
      byte[] source = NAME_BYTES;
      int value = base + 117;
      int scaled = seed * 3;
      byte[] out = new byte[1 - scaled];
      int last = 0 - scaled;
      int index;
      if (source == null) {
         int previous = position;
         index = 0;
         position++;
         value = last + previous;
      } else {
         index = 0;
      }
      while (true) {
         // Each pass stores the running value and then adds the next table byte, reading forward
         // from start * 3 + 4 until index reaches last.
         out[index] = (byte) value;
         if (index == last) {
            // String(byte[], int hibyte) with hibyte 0 turns each byte into the char that has that
            // byte as its low eight bits.
            return new String(out, 0);
         }
         index++;
         byte delta = source[position];
         position++;
         value += delta;
      }
   }

   /**
    * The cast to T is unchecked and erased, so any throwable, checked ones included, is thrown
    * without being declared; the RuntimeException return type lets callers write throw rethrow(x)
    * so the compiler treats that path as ending.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
