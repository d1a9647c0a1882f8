/*
 * Binds the views of the add-bill fragment layout to typed fields, and builds the error raised
 * when a required child is missing. The inflate methods inflate the layout and pass the view to
 * bind. bind looks up each child by id in a fixed order, wraps included layouts in their own
 * binding classes, and calls the private constructor only when every lookup succeeds. If a lookup
 * returns null, bind prefixes the failing id's resource name with a string from decodeString,
 * which fetches helper methods reflectively and names them through buildName. getRoot,
 * getRootLayout, inflate and bind advance the static counters stateA and stateB modulo 128, while
 * decodeString keeps its own pair.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.ComponentPayToCardBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import app.reflect.MethodLookup;

public final class FragmentAddBillBinding implements ViewBinding {
	private static final byte[] NAME_BYTES = {};
	/**
	 * Masked with 1 or 2 in decodeString to derive the byte arguments passed to buildName.
	 */
	private static final int NAME_SEED = 159;
	/**
	 * These two counters are written only inside decodeString, and each write reduces a sum modulo
	 * 128, so their values stay within 0 to 127.
	 */
	private static int decodeStateA = 0;
	private static int decodeStateB = 1;
	/**
	 * Shared by the instance and static binding methods, and every write takes a sum modulo 128;
	 * for example, with stateB at 1, getRoot computes 1 + 67 = 68 and stores 68 in stateA.
	 */
	private static int stateA = 0;
	private static int stateB = 1;
	/**
	 * decodeString reads its source characters from here, starting at the caller's offset, so
	 * offset plus length must stay within this array.
	 */
	private static char[] encodedChars = new char[]{};
	/**
	 * decodeString passes this unchanged as the third argument of the second helper call, for
	 * every character position.
	 */
	private static long decodeKey = -7000361109656206851L;
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final ComponentContinueButtonNoMarginsBinding componentContinue;
	@NonNull
	public final Group group;
	@NonNull
	public final LayoutTextPayFromBinding payFrom;
	@NonNull
	public final LayoutTextPayToBinding payTo;
	@NonNull
	public final ComponentPayToCardBinding payToCard;
	@NonNull
	public final TextInputEditText psid;
	@NonNull
	public final TextInputLayout psidIl;
	@NonNull
	public final LayoutAccountSelectionNewBinding selectAccountLayout;

	/**
	 * Satisfies ViewBinding by returning the same layout root as getRootLayout; the counter is
	 * updated before and after that call.
	 */
	@Override
	@NonNull
	public final View getRoot() {
		int step = stateB + 67;
		stateA = step % 128;
		if (step % 2 != 0) {
			getRootLayout();
			throw null;
		}
		ConstraintLayout root = getRootLayout();
		int nextStep = stateB + 93;
		stateA = nextStep % 128;
		if (nextStep % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return root;
	}

	/**
	 * Called only from bind, after every child lookup has returned a non-null view.
	 */
	private FragmentAddBillBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentContinueButtonNoMarginsBinding componentContinue, @NonNull Group group, @NonNull LayoutTextPayFromBinding payFrom, @NonNull LayoutTextPayToBinding payTo, @NonNull ComponentPayToCardBinding payToCard, @NonNull TextInputEditText psid, @NonNull TextInputLayout psidIl, @NonNull LayoutAccountSelectionNewBinding selectAccountLayout) {
		this.rootView = rootView;
		this.componentContinue = componentContinue;
		this.group = group;
		this.payFrom = payFrom;
		this.payTo = payTo;
		this.payToCard = payToCard;
		this.psid = psid;
		this.psidIl = psidIl;
		this.selectAccountLayout = selectAccountLayout;
	}

	@NonNull
	public final ConstraintLayout getRootLayout() {
		int step = stateB + 113;
		stateA = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return this.rootView;
	}

	// Decodes a string from encodedChars through reflectively resolved helper methods.
	private static void decodeString(int offset, char seed, int length, Object[] out) {
		try {
			// The index lives in a mutable holder because the third helper receives it twice as an
			// argument. That call is the only code in this loop that can change index.value, so
			// the loop depends on it to reach length.
			IntHolder index = new IntHolder();
			long[] values = new long[length];
			index.value = 0;
			int step = decodeStateA + 47;
			decodeStateB = step % 128;
			while (index.value < length) {
				int loopStep = decodeStateA + 113;
				decodeStateB = loopStep % 128;
				int position = index.value;
				// Output position p reads encodedChars[offset + p], so position 0 reads the
				// character at offset itself.
				char encoded = encodedChars[offset + position];
				long mixed;
				try {
					Object[] args = {(int) encoded};
					// A cached Method is reused when getCached returns one; otherwise it is
					// resolved from an id, size, flag, key and a buildName result, with the listed
					// parameter types.
					Object method = MethodLookup.getCached(-723015336);
					if (method == null) {
						int id = Color.rgb(0, 0, 0) + 16777328;
						int size = android.os.Process.getGidForName("") + 7;
						char flag = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
						byte first = (byte) (NAME_SEED & 2);
						byte second = (byte) (first - 2);
						method = MethodLookup.resolve(id, size, flag, 1787546822, false, buildName(first, second, (byte) second),
								new Class[]{int.class});
					}
					// The first helper maps the character's int value to a long; invoke returns a
					// boxed Long, which is unboxed here.
					mixed = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					// Reflective calls wrap a helper's own exception in InvocationTargetException,
					// so the cause is rethrown when present to surface the original error.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				long positionValue = position;
				long key = FragmentAddBillBinding.decodeKey;
				long decoded;
				try {
					// The slots are filled from the last one down, but the array ends up as
					// (mixed, position, decodeKey, seed), matching the long, long, long, int
					// parameter list.
					Object[] args = new Object[4];
					args[3] = (int) seed;
					args[2] = key;
					args[1] = positionValue;
					args[0] = mixed;
					Object method = MethodLookup.getCached(-1106379734);
					if (method == null) {
						int id = 535 - Color.red(0);
						int size = 3 - TextUtils.indexOf("", "");
						char flag = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
						byte first = (byte) (NAME_SEED & 1);
						byte second = (byte) (first - 1);
						method = MethodLookup.resolve(id, size, flag, 6396340, false, buildName(first, second, (byte) second),
								new Class[]{long.class, long.class, long.class, int.class});
					}
					decoded = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Results are stored by position rather than appended, so values keeps the same
				// order as the source characters.
				values[position] = decoded;
				try {
					Object[] args = {index, index};
					Object method = MethodLookup.getCached(-1087935850);
					if (method == null) {
						int id = 413 - TextUtils.indexOf("", '0', 0, 0);
						int size = 10 - (KeyEvent.getMaxKeyCode() >> 16);
						char flag = (char) (TextUtils.indexOf("", '0') + 1);
						byte first = (byte) 0;
						byte second = (byte) first;
						method = MethodLookup.resolve(id, size, flag, 21696264, false, buildName(first, second, (byte) second),
								new Class[]{Object.class, Object.class});
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// The second pass narrows each long to a char, so only the low 16 bits of each value
			// survive.
			char[] chars = new char[length];
			// The index is reset because the first pass left it equal to length.
			index.value = 0;
			while (index.value < length) {
				int loopStep = decodeStateB + 37;
				decodeStateA = loopStep % 128;
				Throwable error;
				failed: {
					if (loopStep % 2 != 0) {
						chars[index.value] = (char) (int) values[index.value];
						try {
							Object[] args = {index, index};
							Object method = MethodLookup.getCached(-1087935850);
							if (method == null) {
								int id = 414 - Color.alpha(0);
								int size = Color.red(0) + 10;
								char flag = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
								byte first = (byte) 0;
								byte second = (byte) first;
								method = MethodLookup.resolve(id, size, flag, 21696264, false, buildName(first, second, (byte) second),
										new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, args);
						} catch (Throwable caught) {
							error = caught;
							break failed;
						}
						((Object) null).hashCode();
						throw null;
					}
					chars[index.value] = (char) (int) values[index.value];
					try {
						Object[] args = {index, index};
						Object method = MethodLookup.getCached(-1087935850);
						if (method == null) {
							int id = (ViewConfiguration.getTouchSlop() >> 8) + 414;
							int size = 9 - MotionEvent.axisFromString("");
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							char flag = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
							byte first = (byte) 0;
							byte second = (byte) first;
							method = MethodLookup.resolve(id, size, flag, 21696264, false, buildName(first, second, (byte) second),
									new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, args);
						// continue skips the shared error handling below, and is reached only when
						// the advancing call succeeds.
						continue;
					} catch (Throwable caught) {
						error = caught;
					}
				}
				// A failure from the advancing call in either branch lands here and is unwrapped
				// the same way as in the first pass.
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			// The method returns void, so the result goes out through out[0]; bind reads it back
			// from its one-element array.
			out[0] = new String(chars);
		} catch (Throwable thrown) {
			// rethrow lets checked Throwables from the reflective calls leave this method without
			// a throws clause.
			throw rethrow(thrown);
		}
	}

	/**
	 * Convenience overload that inflates with no parent and without attaching.
	 */
	@NonNull
	public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater) {
		int step = stateB + 97;
		stateA = step % 128;
		FragmentAddBillBinding binding = inflate(inflater, null, false);
		int nextStep = stateA + 89;
		stateB = nextStep % 128;
		if (nextStep % 2 == 0) {
			throw null;
		}
		return binding;
	}

	@NonNull
	public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		int step = stateB + 23;
		stateA = step % 128;
		// The layout is always inflated with attachToRoot false and, if requested, added by hand,
		// so the returned view is the layout root rather than the parent. parent must be non-null
		// whenever attachToParent is true.
		View view = inflater.inflate(R.layout.fragment_add_bill, parent, false);
		if (attachToParent) {
			int attachStep = stateB + 41;
			stateA = attachStep % 128;
			if (attachStep % 2 != 0) {
				parent.addView(view);
				throw null;
			}
			parent.addView(view);
			int afterAttach = stateB + 3;
			stateA = afterAttach % 128;
		}
		// Binding happens after any attach, so bind receives a view that is already in its parent.
		FragmentAddBillBinding binding = bind(view);
		int nextStep = stateA + 87;
		stateB = nextStep % 128;
		if (nextStep % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return binding;
	}

	@NonNull
	public static FragmentAddBillBinding bind(@NonNull View rootView) {
		// id is reassigned before each lookup, so when a lookup fails it still holds the failing
		// id and the error below can name that view.
		int id = R.id.component_continue;
		View continueView = ViewBindings.findChildViewById(rootView, id);
		if (continueView != null) {
			// Each included layout is bound from its own root view, found by the include's id.
			ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding = ComponentContinueButtonNoMarginsBinding.bind(continueView);
			id = R.id.group;
			Group group = (Group) ViewBindings.findChildViewById(rootView, id);
			if (group != null) {
				int step = stateA + 23;
				stateB = step % 128;
				id = R.id.pay_from;
				View payFromView = ViewBindings.findChildViewById(rootView, id);
				if (payFromView != null) {
					LayoutTextPayFromBinding layoutTextPayFromBinding = LayoutTextPayFromBinding.bind(payFromView);
					id = R.id.pay_to;
					View payToView = ViewBindings.findChildViewById(rootView, id);
					if (payToView != null) {
						LayoutTextPayToBinding layoutTextPayToBinding = LayoutTextPayToBinding.bind(payToView);
						id = R.id.pay_to_card;
						View payToCardView = ViewBindings.findChildViewById(rootView, id);
						if (payToCardView != null) {
							ComponentPayToCardBinding componentPayToCardBinding = ComponentPayToCardBinding.bind(payToCardView);
							id = R.id.psid;
							TextInputEditText psid = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
							if (psid != null) {
								id = R.id.psid_il;
								TextInputLayout psidIl = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
								if (psidIl != null) {
									int selectStep = stateB + 59;
									stateA = selectStep % 128;
									if (selectStep % 2 != 0) {
										ViewBindings.findChildViewById(rootView, R.id.select_account_layout);
										((Object) null).hashCode();
										throw null;
									}
									id = R.id.select_account_layout;
									View selectAccountView = ViewBindings.findChildViewById(rootView, id);
									if (selectAccountView != null) {
										LayoutAccountSelectionNewBinding layoutAccountSelectionNewBinding = LayoutAccountSelectionNewBinding.bind(selectAccountView);
										// The cast requires the layout root to be a
										// ConstraintLayout; any other root type throws
										// ClassCastException here.
										ConstraintLayout root = (ConstraintLayout) rootView;
										return new FragmentAddBillBinding(root, componentContinueButtonNoMarginsBinding, group, layoutTextPayFromBinding, layoutTextPayToBinding, componentPayToCardBinding, psid, psidIl, layoutAccountSelectionNewBinding);
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. getResourceName gives the full
		// package:type/entry name of the failing id, so a missing pay_to child ends the message
		// with that entry's full name.
		String resourceName = rootView.getResources().getResourceName(id);
		// The decode arguments are computed from framework calls at run time instead of being
		// written as literals.
		int offset = ViewConfiguration.getScrollDefaultDelay() >> 16;
		char seed = (char) KeyEvent.keyCodeFromString("");
		int length = AndroidCharacter.getMirror('0') - 17;
		Object[] result = new Object[1];
		decodeString(offset, seed, length, result);
		// intern returns the canonical copy of the decoded prefix, and the resource name is then
		// appended to it.
		String message = ((String) result[0]).intern().concat(resourceName);
		throw new NullPointerException(message);
	}

	// Builds a method name from NAME_BYTES for the reflective lookups.
	private static String buildName(short start, int count, byte offset) {
		// The output holds count * 4 + 1 bytes, and the loop returns as soon as it has written the
		// byte at index last.
		int last = count * 4;
		// The first byte is 109 minus twice start; each later byte subtracts the next source byte
		// from the previous value.
		int value = 109 - start * 2;
		byte[] source = NAME_BYTES;
		int cursor = 3 - offset * 2;
		byte[] result = new byte[last + 1];
		int index;
		// With no source array, the starting value is derived from cursor and last instead.
		if (source == null) {
			index = 0;
			value = cursor + -last;
		} else {
			index = 0;
		}
		while (true) {
			result[index] = (byte) value;
			if (index == last) {
				// The String constructor taking a high byte of 0 turns each byte into a char whose
				// upper 8 bits are zero.
				return new String(result, 0);
			}
			cursor++;
			index++;
			value += -source[cursor];
		}
	}

	/**
	 * The unchecked cast to the inferred type parameter lets a checked Throwable be thrown without
	 * being declared. Callers write throw rethrow(...) so the statement type-checks, although this
	 * method itself always throws.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
