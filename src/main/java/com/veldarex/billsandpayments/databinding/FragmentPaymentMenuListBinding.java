/*
 * Binds the payment-menu layout, whose root is a ConstraintLayout, to a RecyclerView child. The
 * inflate overloads inflate the layout, optionally add it to a parent and hand it to bind, which
 * finds the child by id and builds the binding. If the child is missing, bind throws a
 * NullPointerException whose message is a string produced by decodeString followed by the resource
 * name. The binding methods step the shared static counters opStateA and opStateB, and
 * decodeString steps stateA and stateB, each reduced modulo 128.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentPaymentMenuListBinding implements ViewBinding {
	/**
	 * Top view of the inflated layout, set once by the constructor; getRoot reaches it through
	 * getRootLayout.
	 */
	private final ConstraintLayout rootView;

	/**
	 * Child list view found by bind under R.id.rvPaymentSubMenu; bind throws before constructing
	 * when it is absent, so a built binding never holds null here.
	 */
	public final RecyclerView rvPaymentSubMenu;

	@Override
	public final View getRoot() {
		// Each counter step adds a constant and keeps the remainder mod 128, so from opStateB = 1
		// this gives 1 + 121 = 122 for opStateA.
		int i = opStateB + 121;
		opStateA = i % 128;
		ConstraintLayout constraintLayout = getRootLayout();
		int i3 = opStateA + 11;
		opStateB = i3 % 128;
		return constraintLayout;
	}

	public final ConstraintLayout getRootLayout() {
		int i = opStateA + 11;
		opStateB = i % 128;
		ConstraintLayout constraintLayout = this.rootView;
		int i3 = opStateA + 37;
		opStateB = i3 % 128;
		if (i3 % 2 == 0) {
			int i4 = 40 / 0;
		}
		return constraintLayout;
	}

	/**
	 * Private, so instances come only from bind, which has already checked the child view.
	 */
	private FragmentPaymentMenuListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
		this.rootView = constraintLayout;
		this.rvPaymentSubMenu = recyclerView;
	}

	/**
	 * Passes a null parent and false, so the inflated view is returned unattached.
	 */
	public static FragmentPaymentMenuListBinding inflate(LayoutInflater inflater) {
		int i = opStateB + 37;
		opStateA = i % 128;
		FragmentPaymentMenuListBinding fragmentPaymentMenuListBindingInflate = inflate(inflater, null, false);
		int i3 = opStateB + 43;
		opStateA = i3 % 128;
		return fragmentPaymentMenuListBindingInflate;
	}

	public static FragmentPaymentMenuListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		int i = opStateA + 91;
		opStateB = i % 128;
		// Always inflates without attaching; attachment is done below with addView, so parent must
		// be non-null whenever attachToParent is true.
		View viewInflate = inflater.inflate(R.layout.fragment_payment_menu_list, parent, false);
		if (attachToParent) {
			int i3 = opStateA + 115;
			opStateB = i3 % 128;
			if (i3 % 2 == 0) {
				parent.addView(viewInflate);
				Object objNull = null;
				objNull.hashCode();
				throw null;
			}
			parent.addView(viewInflate);
			int i4 = opStateB + 81;
			opStateA = i4 % 128;
			if (i4 % 2 != 0) {
				int i7 = 4 / 3;
			}
		}
		// bind runs after any addView, so the binding wraps the same view the parent now holds.
		FragmentPaymentMenuListBinding fragmentPaymentMenuListBindingBind = bind(viewInflate);
		int i5 = opStateA + 97;
		opStateB = i5 % 128;
		return fragmentPaymentMenuListBindingBind;
	}

	public static FragmentPaymentMenuListBinding bind(View rootView) {
		int i = opStateB + 13;
		opStateA = i % 128;
		if (i % 2 != 0) {
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPaymentSubMenu);
			Object objNull = null;
			objNull.hashCode();
			throw null;
		}
		int i2 = R.id.rvPaymentSubMenu;
		// findChildViewById searches below rootView for the id; a null result means the layout
		// lacks the list.
		RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, i2);
		if (recyclerView2 == null) {
			// The resource name of the missing id becomes the tail of the exception message.
			String resourceName = rootView.getResources().getResourceName(i2);
			byte[] codes = {};
			// Offset passed to decodeString: 127 plus the fade duration shifted right by 16 bits.
			int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
			Object[] out = new Object[1];
			decodeString(codes, null, offset, null, out);
			throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
		}
		// The cast needs the bound view itself to be a ConstraintLayout, or it throws
		// ClassCastException.
		ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
		FragmentPaymentMenuListBinding fragmentPaymentMenuListBinding = new FragmentPaymentMenuListBinding(constraintLayout, recyclerView2);
		int i3 = opStateA + 81;
		opStateB = i3 % 128;
		if (i3 % 2 != 0) {
			return fragmentPaymentMenuListBinding;
		}
		Object objNull2 = null;
		objNull2.hashCode();
		throw null;
	}

	/**
	 * Selects the charCodes loop in decodeString; it is reached only when useByteArrayPath is
	 * false.
	 */
	private static boolean useCharArrayPath = true;
	/**
	 * Checked first in decodeString, so while true the byteCodes argument is used and the others
	 * are ignored.
	 */
	private static boolean useByteArrayPath = true;
	private static int opStateB = 1;
	private static int opStateA;

	/**
	 * Input to the reflected method that yields the subtraction key in decodeString.
	 */
	private static int seedValue = 2083946363;
	/**
	 * Source table; each entry is mapped through a reflected method before any lookup into it.
	 */
	private static char[] charTable = {};
	private static final byte[] encodedBytes = {};

	// Decodes a string through charTable; the helpers it calls are resolved reflectively at run time.
	private static void decodeString(byte[] byteCodes, int[] intCodes, int offset, char[] charCodes, Object[] out) {
		// Builds a fresh mapped copy of charTable, derives a key from seedValue, then fills the
		// output so position i comes from the input code at length - 1 - i, looked up in the table
		// and reduced by key. Any failure inside the labeled block jumps out with the throwable
		// saved in failure.
		try {
			IntPair intPair = new IntPair();
			char[] table = charTable;
			Throwable failure;
			decode: {
				if (table != null) {
					int length = table.length;
					char[] decodedTable = new char[length];
					for (int i = 0; i < length; i++) {
						char c = table[i];
						char decodedChar;
						try {
							Object[] args = {(int) c};
							// Each helper is fetched from a cache by numeric id; on a miss
							// MethodLookup.lookup resolves it from values built with platform
							// calls, and it is invoked as a static method with a null receiver.
							Object method = MethodLookup.find(884647761);
							if (method == null) {
								long elapsedRealtime = SystemClock.elapsedRealtime();
								method = MethodLookup.lookup((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47, 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) View.resolveSizeAndState(0, 0, 0), -1965636913, false, "", new Class[]{int.class});
							}
							decodedChar = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable th) {
							failure = th;
							break decode;
						}
						decodedTable[i] = decodedChar;
					}
					int i2 = stateA + 103;
					stateB = i2 % 128;
					table = decodedTable;
				}
				int seed = seedValue;
				int key;
				try {
					Object[] args = {seed};
					Object method = MethodLookup.find(-527748713);
					if (method == null) {
						int i3 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 535;
						int i4 = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
						float pointLength = PointF.length(0.0F, 0.0F);
						char c = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
						byte b = (byte) (keyMask & 7);
						byte b1 = (byte) (b - 1);
						method = MethodLookup.lookup(i3, i4, c, 1592218633, false, decodeName(b, b1, (byte) (b1 - 1)), new Class[]{int.class});
					}
					key = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable th) {
					failure = th;
					break decode;
				}
				// Example of the order: with three byte codes, output index 0 reads byteCodes[2]
				// and index 2 reads byteCodes[0].
				if (useByteArrayPath) {
					int i3 = stateA + 107;
					stateB = i3 % 128;
					intPair.length = byteCodes.length;
					char[] decoded = new char[intPair.length];
					intPair.index = 0;
					int i5 = stateB + 85;
					stateA = i5 % 128;
					if (i5 % 2 != 0) {
						int i6 = 4 / 4;
					}
					// There is no increment here; the loop relies on the reflected helper, invoked
					// with intPair, to advance intPair.index.
					while (intPair.index < intPair.length) {
						int i6 = stateB + 43;
						stateA = i6 % 128;
						// The offset is added to the byte code to form the table index, whereas
						// the charCodes and intCodes paths subtract it.
						decoded[intPair.index] = (char) (table[byteCodes[(intPair.length - 1) - intPair.index] + offset] - key);
						try {
							Object[] args = {intPair, intPair};
							Object method = MethodLookup.find(-986271398);
							if (method == null) {
								int i8 = Color.blue(0) + 296;
								int i9 = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
								char c = (char) (android.os.Process.myTid() >> 22);
								byte b = (byte) 0;
								byte b1 = (byte) b;
								method = MethodLookup.lookup(i8, i9, c, 2069550276, false, decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, args);
						} catch (Throwable th) {
							failure = th;
							break decode;
						}
					}
					String str = new String(decoded);
					int i6 = stateA + 79;
					stateB = i6 % 128;
					if (i6 % 2 == 0) {
						throw null;
					}
					out[0] = str;
					return;
				}
				if (useCharArrayPath) {
					intPair.length = charCodes.length;
					char[] decoded = new char[intPair.length];
					intPair.index = 0;
					while (true) {
						if (intPair.index >= intPair.length) {
							out[0] = new String(decoded);
							return;
						}
						int i3 = stateA + 109;
						stateB = i3 % 128;
						if (i3 % 2 == 0) {
							decoded[intPair.index] = (char) (table[charCodes[intPair.length >> intPair.index] - offset] >> key);
							try {
								Object[] args = {intPair, intPair};
								Object method = MethodLookup.find(-986271398);
								if (method == null) {
									int iPressedStateDuration = 296 - (ViewConfiguration.getPressedStateDuration() >> 16);
									long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
									int i5 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
									char packedPositionType = (char) ExpandableListView.getPackedPositionType(0L);
									byte b = (byte) 0;
									byte b1 = (byte) b;
									method = MethodLookup.lookup(iPressedStateDuration, i5, packedPositionType, 2069550276, false, decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
								}
								((Method) method).invoke(null, args);
							} catch (Throwable th) {
								failure = th;
								break decode;
							}
						} else {
							decoded[intPair.index] = (char) (table[charCodes[(intPair.length - 1) - intPair.index] - offset] - key);
							try {
								Object[] args = {intPair, intPair};
								Object method = MethodLookup.find(-986271398);
								if (method == null) {
									int iResolveOpacity = Drawable.resolveOpacity(0, 0) + 296;
									int iIndexOf = 6 - TextUtils.indexOf("", "");
									char c = (char) KeyEvent.normalizeMetaState(0);
									byte b = (byte) 0;
									byte b1 = (byte) b;
									method = MethodLookup.lookup(iResolveOpacity, iIndexOf, c, 2069550276, false, decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
								}
								((Method) method).invoke(null, args);
							} catch (Throwable th) {
								// Unlike the other helper calls, a failure here bypasses the
								// labeled block and rethrows the unwrapped cause at once.
								Throwable cause = th.getCause();
								if (cause != null) {
									throw cause;
								}
								throw th;
							}
						}
					}
				}
				// Fallback when neither flag is set; this loop advances intPair.index itself
				// rather than through a helper.
				intPair.length = intCodes.length;
				char[] decoded = new char[intPair.length];
				intPair.index = 0;
				while (intPair.index < intPair.length) {
					decoded[intPair.index] = (char) (table[intCodes[(intPair.length - 1) - intPair.index] - offset] - key);
					intPair.index++;
				}
				out[0] = new String(decoded);
				return;
			}
			// Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
			// is rethrown when present, else the throwable itself.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable th) {
			// rethrow lets checked throwables leave this method without a throws clause.
			throw rethrow(th);
		}
	}

	/**
	 * Low three bits feed the first argument of the decodeName call in the key lookup: 9 & 7 is 1.
	 */
	private static final int keyMask = 9;
	private static int stateA = 0;
	private static int stateB = 1;

	/**
	 * Produces 1 - 2*i2 bytes: the first is 116 - 4*i, and each later one adds the next element of
	 * encodedBytes, read from index i3 + 5 onward. The loop stops once pos reaches -2*i2, so with
	 * i2 = -1 it writes three bytes. new String(bytes, 0) sets every char's high byte to zero.
	 */
	private static String decodeName(int i, int i2, int i3) {
		int index = i3 + 4;
		byte[] source = encodedBytes;
		int value = 116 - i * 4;
		int doubled = i2 * 2;
		byte[] bytes = new byte[1 - doubled];
		int last = 0 - doubled;
		int pos;
		if (source == null) {
			value = last + value;
			pos = 0;
		} else {
			pos = 0;
		}
		while (true) {
			bytes[pos] = (byte) value;
			index++;
			int next = pos + 1;
			if (pos == last) {
				return new String(bytes, 0);
			}
			value += source[index];
			pos = next;
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the throwable propagates unchanged; the return
		// type only lets callers write throw rethrow(th).
		throw (T) thrown;
	}
}
