/*
 * Binds the loan-details fragment layout to typed fields. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up each required child by id, wraps included
 * layouts in their own binding classes and stores the results in final fields. If a child is
 * absent, bind stops at the first missing id and throws a NullPointerException whose message is a
 * decoded prefix joined with that id's resource name. The decoding helpers below share static
 * counters and a key seed, which decodeInto reads and updates on each call.
 */
package com.veldarex.billsandpayments.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentLoanDetailsBinding implements ViewBinding {
    @NonNull
    public final LayoutItemSelectionBinding adjustmentSelection;

    @NonNull
    public final LayoutStaffLoanBillTypeBinding billType;

    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    @NonNull
    public final Group group;

    @NonNull
    public final Group groupLoanBillType;

    @NonNull
    public final Group groupLoanPaymentType;

    @NonNull
    public final LayoutItemSelectionBinding loanTypeSelection;

    @NonNull
    public final LayoutItemSelectionBinding paymentModeSelection;

    /**
     * This is the layout's top-level view, returned by getRoot. bind casts the given view to
     * ConstraintLayout, so the layout root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentLoanDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutItemSelectionBinding adjustmentSelection,
            @NonNull LayoutStaffLoanBillTypeBinding billType,
            @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
            @NonNull Group group, @NonNull Group groupLoanBillType,
            @NonNull Group groupLoanPaymentType,
            @NonNull LayoutItemSelectionBinding loanTypeSelection,
            @NonNull LayoutItemSelectionBinding paymentModeSelection) {
        this.rootView = rootView;
        this.adjustmentSelection = adjustmentSelection;
        this.billType = billType;
        this.componentContinue = componentContinue;
        this.group = group;
        this.groupLoanBillType = groupLoanBillType;
        this.groupLoanPaymentType = groupLoanPaymentType;
        this.loanTypeSelection = loanTypeSelection;
        this.paymentModeSelection = paymentModeSelection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot take layout params from a parent, and the new view
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and adds the view by hand afterwards. That way root is the
        // inflated layout itself, not the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_loan_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoanDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching. A break therefore leaves id naming the
        // first child that was not found, and reaching the return means all eight children were
        // found.
        missingId: {
            id = R.id.adjustment_selection;
            View adjustmentSelection = ViewBindings.findChildViewById(rootView, id);
            if (adjustmentSelection == null) {
                break missingId;
            }
            // Included layouts are wrapped by their own binding's bind, which resolves their inner
            // views.
            LayoutItemSelectionBinding binding_adjustmentSelection = LayoutItemSelectionBinding.bind(adjustmentSelection);

            id = R.id.bill_type;
            View billType = ViewBindings.findChildViewById(rootView, id);
            if (billType == null) {
                break missingId;
            }
            LayoutStaffLoanBillTypeBinding binding_billType = LayoutStaffLoanBillTypeBinding.bind(billType);

            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue == null) {
                break missingId;
            }
            ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

            id = R.id.group;
            // Group is kept as the found view itself, because it is not an included layout with a
            // binding of its own.
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.group_loan_bill_type;
            Group groupLoanBillType = ViewBindings.findChildViewById(rootView, id);
            if (groupLoanBillType == null) {
                break missingId;
            }

            id = R.id.group_loan_payment_type;
            Group groupLoanPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (groupLoanPaymentType == null) {
                break missingId;
            }

            id = R.id.loan_type_selection;
            View loanTypeSelection = ViewBindings.findChildViewById(rootView, id);
            if (loanTypeSelection == null) {
                break missingId;
            }
            LayoutItemSelectionBinding binding_loanTypeSelection = LayoutItemSelectionBinding.bind(loanTypeSelection);

            id = R.id.payment_mode_selection;
            View paymentModeSelection = ViewBindings.findChildViewById(rootView, id);
            if (paymentModeSelection == null) {
                break missingId;
            }
            LayoutItemSelectionBinding binding_paymentModeSelection = LayoutItemSelectionBinding.bind(paymentModeSelection);

            return new FragmentLoanDetailsBinding((ConstraintLayout) rootView, binding_adjustmentSelection,
                    binding_billType, binding_componentContinue, group, groupLoanBillType, groupLoanPaymentType,
                    binding_loanTypeSelection, binding_paymentModeSelection);
        }
        // getResourceName gives the full package:type/entry name of the missing id, and it becomes
        // the tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        Object[] results = new Object[1];
        // 1 - View.combineMeasuredStates(0, 0) is 1 - (0 | 0) = 1, which is passed as pos. The
        // decoded text comes back in results[0].
        decodeInto(1 - View.combineMeasuredStates(0, 0), new char[]{}, results);
        throw new NullPointerException(((String) results[0]).intern().concat(missingId));
    }

		/**
		 * These static fields are shared by every call. decodeInto advances nextIndexA and
		 * nextIndexB mod 128 and reads keySeed.
		 */
		private static final byte[] encodedBytes = {};
		private static int nextIndexA = 0;
		private static int nextIndexB = 1;
		private static int counter = 0;
		private static int stateIndex = 1;
		private static long keySeed = -947284301887515997L;
		private static final int seedByte = 89;

		// Decodes an encoded char sequence and stores the resulting string in results[0].
		private static void decodeInto(int pos, char[] chars, Object[] results) {
			try {
				CharPermuter cp = new CharPermuter();
				// The input chars are permuted with keySeed XOR a fixed constant and pos. The
				// first four chars of the result then act as a repeating mask and are dropped from
				// the returned string.
				char[] decrypted = CharPermuter.permute(keySeed ^ 0xda446ec43d8e9a58L, chars, pos);

				cp.position = 4;
				int step = nextIndexA + 113;
				nextIndexB = step % 128;

				// Each char from index 4 on is XORed with decrypted[position % 4]; for example,
				// position 6 uses mask index 2 with offset 2. It is then passed with the offset
				// and keySeed to a looked-up static method, whose char result replaces it.
				while (cp.position < decrypted.length) {
					cp.offset = cp.position - 4;
					int idx = cp.position;

					long a = decrypted[cp.position] ^ decrypted[cp.position % 4];
					long c = cp.offset;
					long d = keySeed;

					try {
						// findMethod is used only when findCached returns null for the key. Its
						// arguments are computed from platform calls at that moment.
						Object obj = MethodLookup.findCached(-212998403);
						if (obj == null) {
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							// This is the sign of the converted degrees plus 106.
							// convertQuartSecToDecDegrees(0) yields 0.0, so first is 106.
							int first = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 106;
							// resolveSize(0, 0) receives an UNSPECIFIED spec and returns the
							// desired size 0, so second is 6.
							int second = View.resolveSize(0, 0) + 6;
							char third = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 53785);
							byte lengthByte = (byte) (encodedBytes[2] + 1);
							obj = MethodLookup.findMethod(first, second, third,
									1294041955, false, decodeString(lengthByte, lengthByte, lengthByte),
									new Class[]{long.class, long.class, long.class});
						}
						char ch = (Character) ((Method) obj).invoke(null, a, c, d);
						decrypted[idx] = ch;
					} catch (Throwable e) {
						// Reflection wraps exceptions from the invoked method in
						// InvocationTargetException. Rethrowing the cause surfaces the method's
						// own exception instead.
						if (e.getCause() != null) throw e.getCause(); else throw e;
					}

					try {
						Object obj = MethodLookup.findCached(1863778244);
						if (obj == null) {
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							obj = MethodLookup.findMethod(61 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
									6 - (ViewConfiguration.getLongPressTimeout() >> 16),
									(char) (View.resolveSizeAndState(0, 0, 0) + 43249),
									-780494246, false, "", new Class[]{Object.class, Object.class});
						}
						((Method) obj).invoke(null, cp, cp);
					} catch (Throwable e) {
						if (e.getCause() != null) throw e.getCause(); else throw e;
					}

					// This advances the shared counters mod 128 on each pass, so they carry over
					// between calls.
					int next = nextIndexB + 7;
					nextIndexA = next % 128;
					if (next % 2 != 0) { int unused = 3 % 3; }
				}

				// The first four mask chars are left out, and the result is handed back through
				// results[0] because the method returns nothing.
				results[0] = new String(decrypted, 4, decrypted.length - 4);
			} catch (Throwable t) { throw rethrow(t); }
		}

		/**
		 * Builds a byte array of length 1 - 2 * endByte; for example, endByte -1 gives a length of
		 * 3. out[0] starts at 67 - 2 * shift, and each later entry subtracts the next src byte,
		 * starting from index 4 - 2 * off. String(byte[], int hibyte) then turns each byte into a
		 * char with high byte 0.
		 */
		private static String decodeString(short off, byte endByte, short shift) {
			byte[] src = encodedBytes;
			int limit = 1 - endByte * 2;
			int srcPos = 3 - off * 2;
			int idx = 0;
			int code = 67 - shift * 2;
			byte[] out = new byte[limit];
			if (src == null) { code += -limit; }
			while (true) {
				out[idx] = (byte) code;
				idx += 1;
				srcPos += 1;
				if (idx == limit) return new String(out, 0);
				code += -src[srcPos];
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
			// The unchecked cast to T lets a checked throwable escape without being declared. The
			// RuntimeException return type lets callers write throw rethrow(t), so the compiler
			// sees the path end.
			throw (T) t;
		}

	}
