/*
 * Binds the signup_header layout: it inflates the layout, finds two TextView children, a heading
 * and a subheading, and keeps them with the root ConstraintLayout in an immutable holder. Both
 * inflate overloads end in bind. bind looks up the heading first and then the subheading, and
 * throws a NullPointerException naming whichever id is missing first. The decoded message prefix
 * comes from decryptString, which runs char pairs through reflectively resolved rounds. Static int
 * fields are rewritten mod 128 as the methods run, and every instance and thread shares them.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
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

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * Immutable holder of the signup header views; it is only created through bind.
 */
public final class SignupHeaderBinding implements ViewBinding {
	private static final int keyMask = 251;
	private static final byte[] encodedBytes = {};
	private static int stateB = 1;
	private static int counterA = 0;
	private static int stateA = 0;
	private static char charKeyC = '\uB247';
	private static char charKeyD = '\uDD8C';
	private static char charKeyA = '\u695B';
	private static int counterB = 1;
	private static char charKeyB = '\u947C';
	/**
	 * Root view returned by both getRoot and getRootView.
	 */
	private final ConstraintLayout rootView;

	public final TextView tvHeading;

	public final TextView tvSubHeading;

	private SignupHeaderBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
		this.rootView = constraintLayout;
		this.tvHeading = textView;
		this.tvSubHeading = textView2;
	}

	/**
	 * Delegates to getRootView to satisfy ViewBinding.
	 */
	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		int i2 = stateB + 91;
		stateA = i2 % 128;
		ConstraintLayout root = getRootView();
		int i4 = stateB + 63;
		stateA = i4 % 128;
		return root;
	}

	public final ConstraintLayout getRootView() {
		int i2 = stateA + 91;
		int i3 = i2 % 128;
		stateB = i3;
		ConstraintLayout constraintLayout = this.rootView;
		int i5 = i3 + 97;
		stateA = i5 % 128;
		if (i5 % 2 != 0) {
			int i6 = 17 / 0;
		}
		return constraintLayout;
	}

	/**
	 * Inflates with no parent and no attach, so the view has no parent layout params.
	 */
	public static SignupHeaderBinding inflate(LayoutInflater layoutInflater) {
		int i2 = stateA + 37;
		stateB = i2 % 128;
		return inflate(layoutInflater, null, false);
	}

	public static SignupHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		// The inflater gets false and never attaches; the view is added manually only when z is
		// true, which requires a non-null viewGroup.
		View inflate = layoutInflater.inflate(R.layout.signup_header, viewGroup, false);
		if (z) {
			int i2 = stateB + 21;
			stateA = i2 % 128;
			if (i2 % 2 == 0) {
				viewGroup.addView(inflate);
			} else {
				viewGroup.addView(inflate);
				int i3 = 69 / 0;
			}
			int i4 = stateA + 1;
			stateB = i4 % 128;
		}
		SignupHeaderBinding bind = bind(inflate);
		int i6 = stateB + 53;
		stateA = i6 % 128;
		return bind;
	}

	/**
	 * The view passed in must be a ConstraintLayout, or the cast at construction fails.
	 */
	public static SignupHeaderBinding bind(View view) {
		int i2 = stateB + 55;
		stateA = i2 % 128;
		// i3 always holds the id being looked up, so after a failure it names the first missing
		// view: the heading if both are absent.
		int i3 = R.id.tvHeading;
		TextView textView = (TextView) ViewBindings.findChildViewById(view, i3);
		if (textView != null) {
			int i4 = stateB + 93;
			stateA = i4 % 128;
			i3 = R.id.tvSubHeading;
			TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
			if (textView2 != null) {
				return new SignupHeaderBinding((ConstraintLayout) view, textView, textView2);
			}
		}
		// The exception message joins the decoded prefix with the full resource name of the
		// missing id.
		String resourceName = view.getResources().getResourceName(i3);
		char[] cArr = {};
		Object[] objArr = new Object[1];
		decryptString(31 - Gravity.getAbsoluteGravity(0, 0), cArr, objArr);
		throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
	}

	// Decodes char pairs in 16 rounds; the round and advance functions are resolved reflectively.
	private static void decryptString(int i, char[] cArr, Object[] objArr) {
		// cArr is consumed in pairs, so an odd length would read past its end.
		try {
			CounterHolder counterHolder = new CounterHolder();
			char[] cArr2 = new char[cArr.length];
			counterHolder.index = 0;
			char[] cArr3 = new char[2];
			int i3 = counterB + 23;
			counterA = i3 % 128;
			while (counterHolder.index < cArr.length) {
				cArr3[0] = cArr[counterHolder.index];
				cArr3[1] = cArr[counterHolder.index + 1];
				// i5 starts at 58224 and falls by 40503 in each of the 16 rounds, so each round
				// gets a different mixing constant.
				int i5 = 58224;
				int c = 0;
				try {
					while (c < 16) {
						char c2 = cArr3[1];
						char c1 = cArr3[0];
						// The second char is updated from the first char, i5 and charKeyA, and the
						// first from the new second char, i5 and charKeyC; the round order here is
						// the reverse of a plain swap.
						int mixed = c1 + i5 ^ (c1 << 4) + (char) (int) (charKeyA ^ 0x6ca76092893fc2dL);
						Object[] args = {(int) c2, mixed, c1 >>> 5, (int) charKeyB};
						// A cached round function is used if the key lookup finds one; only
						// otherwise is resolve called with computed arguments.
						Object round = MethodLookup.lookup(-1840227751);
						if (round == null) {
							int i8 = (android.os.Process.myTid() >> 22) + 392;
							int i9 = 10 - Color.green(0);
							char c3 = (char) (52782 - TextUtils.indexOf("", '0', 0, 0));
							byte b = (byte) 0;
							round = MethodLookup.resolve(i8, i9, c3, 742145991, false,
									unpackString(b, b, (byte) b),
									new Class[]{int.class, int.class, int.class, int.class});
						}
						cArr3[1] = (Character) ((Method) round).invoke(null, args);
						char c4 = cArr3[0];
						char c5 = cArr3[1];
						int mixed2 = c5 + i5 ^ (c5 << 4) + (char) (int) (charKeyC ^ 0x6ca76092893fc2dL);
						Object[] args2 = {(int) c4, mixed2, c5 >>> 5, (int) charKeyD};
						Object round2 = MethodLookup.lookup(-1840227751);
						if (round2 == null) {
							int i10 = 392 - TextUtils.getTrimmedLength("");
							int i11 = TextUtils.lastIndexOf("", '0', 0, 0) + 11;
							char c6 = (char) (View.combineMeasuredStates(0, 0) + 52783);
							byte b = (byte) 0;
							round2 = MethodLookup.resolve(i10, i11, c6, 742145991, false,
									unpackString(b, b, (byte) b),
									new Class[]{int.class, int.class, int.class, int.class});
						}
						cArr3[0] = (Character) ((Method) round2).invoke(null, args2);
						i5 -= 40503;
						c++;
					}
					// Decoded chars are written back at the same index pair they were read from.
					cArr2[counterHolder.index] = cArr3[0];
					cArr2[counterHolder.index + 1] = cArr3[1];
					Object[] advanceArgs = {counterHolder, counterHolder};
					// counterHolder is passed twice to this reflective call, and the loop relies
					// on it to move index forward.
					Object advance = MethodLookup.lookup(874239138);
					if (advance == null) {
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						int i12 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 407;
						int i13 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
						char c7 = (char) ExpandableListView.getPackedPositionGroup(0L);
						byte b = (byte) 0;
						advance = MethodLookup.resolve(i12, i13, c7, -1971867332, false,
								unpackString(b, b, (byte) (b + 1)),
								new Class[]{Object.class, Object.class});
					}
					((Method) advance).invoke(null, advanceArgs);
				} catch (Throwable th) {
					// Reflective errors are unwrapped so the exception from the invoked method
					// reaches the caller, not its wrapper.
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
			}
			// The result keeps only the first i chars of the decoded buffer and is handed back
			// through objArr[0].
			String str = new String(cArr2, 0, i);
			int i6 = counterA + 109;
			counterB = i6 % 128;
			if (i6 % 2 == 0) {
				throw null;
			}
			objArr[0] = str;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Produces 3s + 1 bytes: the first is 3s2 + 118, and each next one adds the following
	 * encodedBytes entry starting at index 2i + 4. For s = 0 only one byte is made, and
	 * encodedBytes is never read; s2 = 1 makes that byte 121 instead of 118.
	 */
	private static String unpackString(short s, int i, short s2) {
		byte[] bArr = encodedBytes;
		int i2 = (s2 * 3) + 118;
		int i3 = (i * 2) + 4;
		int i5 = (s * 3) + 1;
		byte[] bArr2 = new byte[i5];
		int i6 = 0;
		if (bArr == null) {
			int i8 = i3 + 1;
			i2 = i3 + i5;
			i3 = i8;
		}
		while (true) {
			int i4 = i6 + 1;
			bArr2[i6] = (byte) i2;
			if (i4 == i5) {
				return new String(bArr2, 0);
			}
			byte b = bArr[i3];
			i3++;
			i6 = i4;
			i2 += b;
		}
	}

	/**
	 * Rethrows any throwable, checked or not, without declaring it, because the cast to T is
	 * erased at run time.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
