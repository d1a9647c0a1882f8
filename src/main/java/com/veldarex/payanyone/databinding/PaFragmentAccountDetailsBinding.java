/*
 * Binds the views of the pa_fragment_account_details layout to typed fields, so a fragment can
 * reach them without repeated id lookups. Callers use inflate, which inflates the layout and
 * passes the resulting view to bind. bind finds each child by id, wraps the two included
 * components in their own bindings, and only then builds the instance. If a required child is
 * absent, bind throws a NullPointerException naming the missing id, with a message prefix produced
 * by decode. Static counters are shared by every method and are rewritten on each call.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.payanyone.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class PaFragmentAccountDetailsBinding implements ViewBinding {
	/**
	 * Read by buildName as a sequence of differences between successive bytes of a name.
	 */
	private static final byte[] NAME_BYTES = {};
	private static final int NAME_SEED = 231;
	/**
	 * Counter pairs shared by all methods; each call adds a constant to one counter of a pair and
	 * stores the sum modulo 128 in the other.
	 */
	private static int decodeCounter = 0;
	private static int decodeState = 1;
	private static int flowState = 0;
	private static int flowCounter = 1;
	/**
	 * Round inputs to decode: roundKey0 and roundKey2 are XORed with a long constant and cut to a
	 * char, while roundKey1 and roundKey3 go to the round function unchanged.
	 */
	private static char roundKey0 = '\u4df1';
	private static char roundKey1 = '\uf4b7';
	private static char roundKey2 = '\u9175';
	private static char roundKey3 = '\uc294';
	/**
	 * Top-level view of the layout, returned by getRoot and getRootLayout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Binding over the included continue-button layout found under R.id.component_continue.
	 */
	@NonNull
	public final ComponentContinueButtonNoMarginsBinding componentContinue;

	@NonNull
	public final PaComponentPayeeDetailsBinding componentPayeeDetails;

	@NonNull
	public final Group groupViews;

	@NonNull
	public final MaterialButton transactionHistory;

	/**
	 * Fulfils the ViewBinding contract by delegating to getRootLayout, so both return the same
	 * rootView.
	 */
	@Override
	public View getRoot() {
		try {
			int i2 = flowCounter + 93;
			flowState = i2 % 128;
			if (i2 % 2 != 0) {
				getRootLayout();
				Object obj = null;
				obj.hashCode();
				throw null;
			}
			return getRootLayout();
		} catch (Throwable th) {
			throw th;
		}
	}

	/**
	 * Only bind calls this, and only after every lookup has returned a non-null view.
	 */
	private PaFragmentAccountDetailsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ComponentContinueButtonNoMarginsBinding componentContinueButtonNoMarginsBinding, @NonNull PaComponentPayeeDetailsBinding paComponentPayeeDetailsBinding, @NonNull Group group, @NonNull MaterialButton materialButton) {
		this.rootView = constraintLayout;
		this.componentContinue = componentContinueButtonNoMarginsBinding;
		this.componentPayeeDetails = paComponentPayeeDetailsBinding;
		this.groupViews = group;
		this.transactionHistory = materialButton;
	}

	@NonNull
	public ConstraintLayout getRootLayout() {
		try {
			int i2 = flowCounter;
			int i3 = i2 + 79;
			flowState = i3 % 128;
			if (i3 % 2 != 0) {
				Object obj = null;
				obj.hashCode();
			}
			ConstraintLayout constraintLayout = this.rootView;
			int i4 = i2 + 29;
			flowState = i4 % 128;
			return constraintLayout;
		} catch (Throwable th) {
			throw th;
		}
	}

	/**
	 * Inflates with no parent and without attaching, leaving the caller to add the view.
	 */
	@NonNull
	public static PaFragmentAccountDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
		try {
			int i2 = flowState + 53;
			flowCounter = i2 % 128;
			PaFragmentAccountDetailsBinding inflate = inflate(layoutInflater, null, false);
			int i5 = flowCounter + 7;
			flowState = i5 % 128;
			if (i5 % 2 != 0) {
				Object obj = null;
				obj.hashCode();
				throw null;
			}
			return inflate;
		} catch (Exception e) {
			throw e;
		}
	}

	@NonNull
	public static PaFragmentAccountDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
		try {
			int i2 = flowCounter + 17;
			flowState = i2 % 128;
			// Always inflated with attachToRoot false and attached by hand afterwards, so the
			// returned view is the layout root rather than the parent; when z is true, viewGroup
			// must be non-null for addView to succeed.
			View inflate = layoutInflater.inflate(R.layout.pa_fragment_account_details, viewGroup, false);
			if (z) {
				viewGroup.addView(inflate);
			}
			PaFragmentAccountDetailsBinding binding = bind(inflate);
			int i5 = flowCounter + 79;
			flowState = i5 % 128;
			if (i5 % 2 != 0) {
				int i4 = 51 / 0;
			}
			return binding;
		} catch (Exception e) {
			throw e;
		}
	}

	@NonNull
	public static PaFragmentAccountDetailsBinding bind(@NonNull View view) {
		try {
			int i2 = flowCounter + 27;
			flowState = i2 % 128;
			if (i2 % 2 != 0) {
				ViewBindings.findChildViewById(view, R.id.component_continue);
				Object obj = null;
				obj.hashCode();
				throw null;
			}
			// i4 always holds the id being searched and is overwritten before each lookup, so on
			// failure it names the first missing child.
			int i4 = R.id.component_continue;
			View findChildViewById = ViewBindings.findChildViewById(view, i4);
			// Any null lookup breaks out of this labelled block to the error report below; only
			// the path where all four children are found returns.
			missing:
			{
				if (findChildViewById != null) {
					ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
					i4 = R.id.component_payee_details;
					View findChildViewById2 = ViewBindings.findChildViewById(view, i4);
					if (findChildViewById2 != null) {
						int i5 = flowCounter + 119;
						flowState = i5 % 128;
						PaComponentPayeeDetailsBinding bind2 = PaComponentPayeeDetailsBinding.bind(findChildViewById2);
						i4 = R.id.groupViews;
						Group group = (Group) ViewBindings.findChildViewById(view, i4);
						if (group != null) {
							int i7 = flowState + 21;
							flowCounter = i7 % 128;
							MaterialButton materialButton;
							if (i7 % 2 == 0) {
								i4 = R.id.transaction_history;
								materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i4);
								int i8 = 12 / 0;
								if (materialButton == null) {
									break missing;
								}
							} else {
								i4 = R.id.transaction_history;
								materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i4);
								if (materialButton == null) {
									break missing;
								}
							}
							// The root is cast to ConstraintLayout, so a layout whose root has
							// another type fails here with ClassCastException.
							return new PaFragmentAccountDetailsBinding((ConstraintLayout) view, bind, bind2, group, materialButton);
						}
					}
				}
			}
			// For example, if the payee-details child is missing, i4 still holds
			// R.id.component_payee_details and its full resource name ends up in the message.
			String resourceName = view.getResources().getResourceName(i4);
			long uptimeMillis = SystemClock.uptimeMillis();
			// The length is 32 minus the sign of the uptime, so a positive uptime gives 31; decode
			// uses it as the number of chars kept in its result.
			int length = 32 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
			char[] encoded = {};
			Object[] result = new Object[1];
			decode(length, encoded, result);
			// The decoded prefix is interned and joined in front of the resource name to form the
			// exception message.
			String concat = ((String) result[0]).intern().concat(resourceName);
			throw new NullPointerException(concat);
		} catch (Throwable th) {
			throw th;
		}
	}

	// Decodes the encrypted chars two at a time in 16 rounds; the round function is looked up reflectively.
	private static void decode(int length, char[] cArr, Object[] objArr) {
		// Each pair of chars is worked as two halves in a Feistel-style loop; each half is updated
		// from the other half, the running sum and a round key.
		try {
			CounterHolder holder = new CounterHolder();
			char[] cArr2 = new char[cArr.length];
			holder.index = 0;
			char[] cArr3 = new char[2];
			// holder.index is not advanced anywhere else in this method; the loop depends on the
			// reflected call after each pair to move it forward.
			while (holder.index < cArr.length) {
				int i2 = decodeCounter + 101;
				decodeState = i2 % 128;
				cArr3[0] = cArr[holder.index];
				cArr3[1] = cArr[holder.index + 1];
				// The sum starts at 58224 and drops by 40503 every round in int arithmetic, for
				// example 17721 after round one and -22782 after round two.
				int sum = 58224;
				int round = 0;
				while (true) {
					Throwable e;
					fail:
					{
						if (round < 16) {
							int i6 = decodeCounter + 69;
							decodeState = i6 % 128;
							char c = cArr3[1];
							char c1 = cArr3[0];
							// Addition binds tighter than XOR, so this is (c1 + sum) XOR ((c1 <<
							// 4) + key), where the key keeps only the low 16 bits of the XOR.
							int i8 = c1 + sum ^ (c1 << 4) + (char) (int) (roundKey2 ^ 0x6ca76092893fc2dL);
							int i9 = c1 >>> 5;
							char key3 = roundKey3;
							char charValue;
							try {
								Object[] args = new Object[4];
								args[3] = (int) key3;
								args[2] = i9;
								args[1] = i8;
								args[0] = (int) c;
								// The round function is taken from the MethodLookup cache by its
								// numeric key; if that yields null, it is created with a name from
								// buildName and four int parameters.
								Object method = MethodLookup.cached(-1840227751);
								if (method == null) {
									int i10 = 392 - View.getDefaultSize(0, 0);
									float maxVolume = AudioTrack.getMaxVolume();
									int i11 = 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									char c2 = (char) (52784 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
									byte b = (byte) 0;
									byte b1 = (byte) (b + 1);
									method = MethodLookup.create(i10, i11, c2, 742145991, false,
											buildName(b, b1, (byte) (b1 - 1)),
											new Class[]{int.class, int.class, int.class, int.class});
								}
								// The method is invoked statically, and the boxed Character result
								// becomes the new second half.
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								e = e1;
								break fail;
							}
							// The second half must be stored first, because the next step reads
							// this updated value when it recomputes the first half.
							cArr3[1] = charValue;
							char c2 = cArr3[0];
							int i10 = charValue + sum
									^ (charValue << 4) + (char) (int) (roundKey0 ^ 0x6ca76092893fc2dL);
							int i11 = charValue >>> 5;
							char key1 = roundKey1;
							char charValue1;
							try {
								Object[] args = new Object[4];
								args[3] = (int) key1;
								args[2] = i11;
								args[1] = i10;
								args[0] = (int) c2;
								Object method = MethodLookup.cached(-1840227751);
								if (method == null) {
									int i12 = 392 - (android.os.Process.myTid() >> 22);
									int i13 = TextUtils.lastIndexOf("", '0') + 11;
									char c3 = (char) (52783 - Drawable.resolveOpacity(0, 0));
									byte b = (byte) 0;
									byte b1 = (byte) (b + 1);
									method = MethodLookup.create(i12, i13, c3, 742145991, false,
											buildName(b, b1, (byte) (b1 - 1)),
											new Class[]{int.class, int.class, int.class, int.class});
								}
								charValue1 = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								e = e1;
								break fail;
							}
							cArr3[0] = charValue1;
							sum -= 40503;
							round++;
							continue;
						}
						// After 16 rounds the pair is written to the output at the same position
						// it was read from.
						cArr2[holder.index] = cArr3[0];
						cArr2[holder.index + 1] = cArr3[1];
						try {
							// The same holder is passed as both arguments of the step call.
							Object[] args = {holder, holder};
							Object method = MethodLookup.cached(874239138);
							if (method == null) {
								int i6 = Drawable.resolveOpacity(0, 0) + 408;
								int i7 = TextUtils.indexOf("", '0') + 7;
								double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
								char c = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
								byte b = (byte) 0;
								byte b1 = (byte) b;
								method = MethodLookup.create(i6, i7, c, -1971867332, false, buildName(b, b1, (byte) b1),
										new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, args);
							break;
						} catch (Throwable e1) {
							e = e1;
						}
					}
					// A reflective call wraps failures, so the underlying cause is rethrown when
					// present, so that callers see the original exception.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// Only the first length chars of the output are turned into the result string.
			objArr[0] = new String(cArr2, 0, length);
		} catch (Throwable th) {
			// rethrow lets checked throwables pass up without a throws clause on this method.
			throw rethrow(th);
		}
	}

	// Builds a member name from NAME_BYTES by running differences.
	private static String buildName(int i, byte b, byte b1) {
		// Every call here passes zero as b1, which makes i4 zero, so the loop stores only the
		// starting byte and returns before it reads NAME_BYTES.
		int i1 = b1 * 3;
		int i2 = 4 - i * 3;
		byte[] bArr = NAME_BYTES;
		int i3 = 121 - b * 3;
		byte[] bArr2 = new byte[1 - i1];
		int i4 = 0 - i1;
		int i5;
		if (bArr == null) {
			int i6 = i2;
			i6++;
			i5 = 0;
			i3 = -i2 + i4;
			i2 = i6;
		} else {
			i5 = 0;
		}
		while (true) {
			bArr2[i5] = (byte) i3;
			if (i5 == i4) {
				// This constructor turns each byte into a char whose high byte is zero.
				return new String(bArr2, 0);
			}
			i5++;
			byte b2 = bArr[i2];
			i2++;
			i3 = -b2 + i3;
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because of erasure the cast is never checked, so the original throwable is thrown
		// unchanged; the return type lets callers write throw rethrow(th).
		throw (T) thrown;
	}
}
