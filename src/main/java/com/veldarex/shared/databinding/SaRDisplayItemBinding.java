/*
 * Binds the sa_r_display_item layout: it inflates the layout, finds the MaterialButton child by
 * id, and wraps the root FrameLayout and that button in an immutable holder. The one-argument
 * inflate passes a null parent to the three-argument inflate. That method inflates without
 * attaching, adds the view to the parent only when asked, and then passes it to bind. If the
 * button is missing, bind throws a NullPointerException whose message is a decoded prefix joined
 * with the missing id's resource name. The static int fields are rewritten mod 128 on each call,
 * and all instances and threads share them.
 */
package com.veldarex.shared.databinding;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

/**
 * Holds direct references to the inflated views, so callers skip repeated findViewById lookups;
 * bind is the only place instances are created.
 */
public final class SaRDisplayItemBinding implements ViewBinding {
	private static final int keyMask = 191;
	private static final byte[] encodedBytes = {};
	private static int stateB = 1;
	private static int counterA = 0;
	private static int stateA = 0;
	private static char charKeyC = '\uF7D6';
	private static char charKeyD = '\uBDD0';
	private static char charKeyA = '\u91EA';
	private static int counterB = 1;
	private static char charKeyB = '\u9C3B';
	/**
	 * The same FrameLayout that bind received; both getRoot and getRootView return it.
	 */
	private final FrameLayout rootView;

	public final MaterialButton item;

	private SaRDisplayItemBinding(FrameLayout frameLayout, MaterialButton materialButton) {
		this.rootView = frameLayout;
		this.item = materialButton;
	}

	/**
	 * Fulfils the ViewBinding contract by delegating to getRootView, so both accessors yield one
	 * object.
	 */
	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		int i2 = stateB + 111;
		stateA = i2 % 128;
		int i3 = i2 % 2;
		FrameLayout root = getRootView();
		if (i3 != 0) {
			int i4 = 89 / 0;
		}
		return root;
	}

	public final FrameLayout getRootView() {
		int i2 = stateA + 107;
		stateB = i2 % 128;
		FrameLayout frameLayout = this.rootView;
		int i4 = stateA + 79;
		stateB = i4 % 128;
		return frameLayout;
	}

	/**
	 * Equivalent to inflate(layoutInflater, null, false): the view comes back detached with no
	 * parent layout params.
	 */
	public static SaRDisplayItemBinding inflate(LayoutInflater layoutInflater) {
		int i2 = stateB + 23;
		stateA = i2 % 128;
		SaRDisplayItemBinding inflate = inflate(layoutInflater, null, false);
		int i4 = stateA + 71;
		stateB = i4 % 128;
		return inflate;
	}

	public static SaRDisplayItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		int i2 = stateA + 55;
		stateB = i2 % 128;
		// Passing false makes the inflater use viewGroup only for layout params; attaching is done
		// by hand below, so z set to true needs a non-null viewGroup.
		View view = layoutInflater.inflate(R.layout.sa_r_display_item, viewGroup, false);
		if (z) {
			int i4 = stateB + 53;
			stateA = i4 % 128;
			viewGroup.addView(view);
		}
		SaRDisplayItemBinding bind = bind(view);
		int i5 = stateB + 49;
		stateA = i5 % 128;
		if (i5 % 2 != 0) {
			throw null;
		}
		return bind;
	}

	/**
	 * The passed view must be a FrameLayout, or the cast below throws ClassCastException once the
	 * button is found.
	 */
	public static SaRDisplayItemBinding bind(View view) {
		int i2 = stateB + 17;
		stateA = i2 % 128;
		int i4 = R.id.item;
		MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i4);
		if (materialButton != null) {
			SaRDisplayItemBinding saRDisplayItemBinding = new SaRDisplayItemBinding((FrameLayout) view, materialButton);
			int i5 = stateA + 21;
			stateB = i5 % 128;
			return saRDisplayItemBinding;
		}
		// The id stays in i4, so the message names the exact view that was not found.
		String resourceName = view.getResources().getResourceName(i4);
		char[] cArr = {};
		Object[] objArr = new Object[1];
		decryptString(ExpandableListView.getPackedPositionChild(0L) + 32, cArr, objArr);
		throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
	}

	// Decodes char pairs in 16 rounds; the round and advance functions are resolved reflectively.
	private static void decryptString(int i, char[] cArr, Object[] objArr) {
		// Input is read two chars at a time, so cArr must have even length or index + 1 runs past
		// the end.
		try {
			CounterHolder counterHolder = new CounterHolder();
			char[] cArr2 = new char[cArr.length];
			counterHolder.index = 0;
			char[] cArr3 = new char[2];
			while (counterHolder.index < cArr.length) {
				cArr3[0] = cArr[counterHolder.index];
				cArr3[1] = cArr[counterHolder.index + 1];
				// Each pair goes through 16 rounds; i3 starts at 58224 and drops by 40503 per
				// round, so round two uses 17721.
				int i3 = 58224;
				int i4 = 0;
				try {
					while (i4 < 16) {
						int i5 = counterA + 59;
						counterB = i5 % 128;
						char c = cArr3[1];
						char c1 = cArr3[0];
						// The second char is updated from a mix of the first char, the running i3
						// and charKeyC; the first char is then updated the same way from the new
						// second char with charKeyA.
						int mixed = c1 + i3 ^ (c1 << 4) + (char) (int) (charKeyC ^ 0x6ca76092893fc2dL);
						Object[] args = {(int) c, mixed, c1 >>> 5, (int) charKeyD};
						// The round function is first looked up by key, and MethodLookup.resolve
						// is called only when the lookup yields null.
						Object round = MethodLookup.lookup(-1840227751);
						if (round == null) {
							long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
							int i7 = 391 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							int i8 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9;
							char c2 = (char) (52783 - (KeyEvent.getMaxKeyCode() >> 16));
							byte b = (byte) 0;
							round = MethodLookup.resolve(i7, i8, c2, 742145991, false,
									unpackString(b, b, (byte) (b + 1)),
									new Class[]{int.class, int.class, int.class, int.class});
						}
						cArr3[1] = (Character) ((Method) round).invoke(null, args);
						char c3 = cArr3[0];
						char c4 = cArr3[1];
						int mixed2 = c4 + i3 ^ (c4 << 4) + (char) (int) (charKeyA ^ 0x6ca76092893fc2dL);
						Object[] args2 = {(int) c3, mixed2, c4 >>> 5, (int) charKeyB};
						Object round2 = MethodLookup.lookup(-1840227751);
						if (round2 == null) {
							int i9 = ExpandableListView.getPackedPositionGroup(0L) + 392;
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							int i10 = 11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
							char c5 = (char) (52783 - (ViewConfiguration.getTapTimeout() >> 16));
							byte b = (byte) 0;
							round2 = MethodLookup.resolve(i9, i10, c5, 742145991, false,
									unpackString(b, b, (byte) (b + 1)),
									new Class[]{int.class, int.class, int.class, int.class});
						}
						cArr3[0] = (Character) ((Method) round2).invoke(null, args2);
						i3 -= 40503;
						i4++;
					}
					// Each decoded pair overwrites the same two slots in the output array.
					cArr2[counterHolder.index] = cArr3[0];
					cArr2[counterHolder.index + 1] = cArr3[1];
					// The while loop has no increment of its own; it depends on this reflective
					// call to move counterHolder.index forward.
					Object[] advanceArgs = {counterHolder, counterHolder};
					Object advance = MethodLookup.lookup(874239138);
					if (advance == null) {
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						int i11 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 407;
						int i12 = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
						char c6 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
						byte b = (byte) 0;
						advance = MethodLookup.resolve(i11, i12, c6, -1971867332, false,
								unpackString(b, b, (byte) b),
								new Class[]{Object.class, Object.class});
					}
					((Method) advance).invoke(null, advanceArgs);
				} catch (Throwable th) {
					// Reflection wraps errors in InvocationTargetException; rethrowing the cause
					// makes the original exception propagate.
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
			}
			// Only the first i chars of the decoded buffer become the result, which goes back to
			// the caller in objArr[0].
			String str = new String(cArr2, 0, i);
			int i7 = counterB + 53;
			counterA = i7 % 128;
			objArr[0] = str;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds 1 - 3s bytes: the first is 121 - 3i, and each later one subtracts the next
	 * encodedBytes entry starting at index 3s2 + 4. With s = 0 the length is 1, so it returns
	 * after one byte without reading encodedBytes; with i = 1 that byte is 118.
	 */
	private static String unpackString(short s, short s2, int i) {
		byte[] bArr = encodedBytes;
		int i2 = 1 - (s * 3);
		int i3 = 121 - (i * 3);
		int i4 = (s2 * 3) + 4;
		byte[] bArr2 = new byte[i2];
		int i5 = 0;
		if (bArr == null) {
			int i6 = i4 + 1;
			i3 = -i4 + i2;
			i4 = i6;
		}
		while (true) {
			int i7 = i5 + 1;
			bArr2[i5] = (byte) i3;
			if (i7 == i2) {
				return new String(bArr2, 0);
			}
			byte b = bArr[i4];
			i4++;
			i5 = i7;
			i3 = -b + i3;
		}
	}

	/**
	 * Because the generic cast is erased, checked throwables pass out undeclared; the
	 * RuntimeException return type only lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
