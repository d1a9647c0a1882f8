/*
 * Binds the views of the fragment_wiz_top_up layout. inflate builds the view tree and passes it to
 * bind, which finds the included add-data component and the RecyclerView by id and wraps them,
 * together with the root RelativeLayout, in a new instance. The binding methods also advance two
 * shared static counters modulo 128 and branch on whether they are even or odd. When a child is
 * missing, bind builds an error message through decodeText, which gets helper methods by
 * reflection through MethodLookup and builds characters from the static data arrays.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentWizTopUpBinding implements ViewBinding {
	/**
	 * Source of encoded values that decodeText reads when byteData is null.
	 */
	private static short[] shortData;
	private static final byte[] encodedKey = {};
	private static final int keyBase;
	/**
	 * sequenceIndex and sequenceStep are only updated inside decodeText, each reduced modulo 128.
	 */
	private static int sequenceIndex;
	private static int sequenceStep;
	/**
	 * boundaryCounter and creationCounter are updated by the binding methods; each is set from a
	 * non-negative sum modulo 128, so both stay in 0..127.
	 */
	private static int boundaryCounter;
	private static int creationCounter;
	private static int offset;
	/**
	 * Passed to the first reflected helper and XORed into the length computed in decodeText.
	 */
	private static int keyOffset;
	private static int decodeSeed;
	private static byte[] byteData;

	@NonNull
	public final ComponentAddDataBinding compAdd;

	@NonNull
	public final RelativeLayout clRoot;

	@NonNull
	public final RecyclerView recyclerView;

	private final RelativeLayout rootView;

	static {
		keyBase = 157;
		sequenceIndex = 0;
		sequenceStep = 1;
		boundaryCounter = 0;
		creationCounter = 1;
		offset = -1441704673;
		keyOffset = -1355977391;
		decodeSeed = -1928894942;
		byteData = new byte[]{};
	}

	/**
	 * Private, so instances come only from bind, which passes the same root view as both rootView
	 * and clRoot.
	 */
	private FragmentWizTopUpBinding(@NonNull RelativeLayout rootView,
			@NonNull RelativeLayout clRoot, @NonNull ComponentAddDataBinding compAdd,
			@NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.clRoot = clRoot;
		this.compAdd = compAdd;
		this.recyclerView = recyclerView;
	}

	@NonNull
	@Override
	public final View getRoot() {
		// With the initial counters (0 and 1), i2 is 3 and odd, so getRootLayout runs; it sets
		// creationCounter to 17 and boundaryCounter to 42, and this method then sets
		// boundaryCounter to (17 + 9) % 128 = 26.
		int i2 = boundaryCounter + 3;
		creationCounter = i2 % 128;
		if (i2 % 2 == 0) {
			getRootLayout();
			throw null;
		}
		RelativeLayout relativeLayout2 = getRootLayout();
		int i4 = creationCounter + 9;
		boundaryCounter = i4 % 128;
		return relativeLayout2;
	}

	@NonNull
	public final RelativeLayout getRootLayout() {
		// The root is returned only on the odd branch, where boundaryCounter becomes (i2 + 25) %
		// 128.
		int i1 = boundaryCounter + 17;
		int i2 = i1 % 128;
		creationCounter = i2;
		if (i1 % 2 == 0) {
			throw null;
		}
		RelativeLayout relativeLayout = this.rootView;
		i2 += 25;
		boundaryCounter = i2 % 128;
		return relativeLayout;
	}

	@NonNull
	public static FragmentWizTopUpBinding inflate(@NonNull LayoutInflater inflater) {
		int i2 = boundaryCounter + 103;
		creationCounter = i2 % 128;
		// A null parent and attachToRoot false make the result a detached tree.
		return inflate(inflater, (ViewGroup) null, false);
	}

	@NonNull
	public static FragmentWizTopUpBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean z) {
		int i2 = boundaryCounter + 117;
		creationCounter = i2 % 128;
		// The parity of the counter picks the attachToRoot flag: with boundaryCounter 0, i2 is 117
		// and odd, so the layout is inflated unattached.
		View inflate = i2 % 2 == 0 ? inflater
				.inflate(R.layout.fragment_wiz_top_up, parent, true) : inflater
				.inflate(R.layout.fragment_wiz_top_up, parent, false);
		// When z is false, the inflated view is bound without being added to any parent.
		if (!z) {
			return bind(inflate);
		}
		int i3 = boundaryCounter + 45;
		creationCounter = i3 % 128;
		// With z true and a null parent, this call throws NullPointerException.
		parent.addView(inflate);
		int i5 = boundaryCounter + 19;
		creationCounter = i5 % 128;
		return bind(inflate);
	}

	@NonNull
	public static FragmentWizTopUpBinding bind(@NonNull View view) {
		// Throws ClassCastException if the layout root is not a RelativeLayout.
		RelativeLayout relativeLayout = (RelativeLayout) view;
		int i2 = R.id.compAdd;
		View findChildViewById = ViewBindings.findChildViewById(view, i2);
		if (findChildViewById != null) {
			int i3 = creationCounter + 39;
			boundaryCounter = i3 % 128;
			if (i3 % 2 != 0) {
				ComponentAddDataBinding.bind(findChildViewById);
				RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
						R.id.recyclerView);
				((Object) null).hashCode();
				throw null;
			}
			ComponentAddDataBinding bind2 = ComponentAddDataBinding.bind(findChildViewById);
			// i2 is reassigned before the lookup, so if the RecyclerView is missing, the error
			// names recyclerView; if compAdd is missing, i2 still holds compAdd.
			i2 = R.id.recyclerView;
			RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i2);
			if (recyclerView2 != null) {
				FragmentWizTopUpBinding binding = new FragmentWizTopUpBinding(relativeLayout,
						relativeLayout, bind2, recyclerView2);
				int i6 = boundaryCounter + 103;
				creationCounter = i6 % 128;
				return binding;
			}
		}
		// Reached when either child lookup returns null; getResourceName turns the failing id into
		// its full resource name.
		String resourceName = view.getResources().getResourceName(i2);
		// The arguments for decodeText are built from framework calls combined with constants.
		int keyArg = -99 - (ViewConfiguration.getFadingEdgeLength() >> 16);
		int dataIndex = -87832620 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
		short addend = (short) Gravity.getAbsoluteGravity(0, 0);
		float length = PointF.length(0.0F, 0.0F);
		byte mask = (byte) (-62 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
		float minVolume = AudioTrack.getMinVolume();
		int seed = -573180612 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		Object[] out = new Object[1];
		decodeText(keyArg, dataIndex, addend, mask, seed, out);
		// The decoded prefix is interned and joined with the resource name to form the exception
		// message.
		String intern = ((String) out[0]).intern().concat(resourceName);
		throw new NullPointerException(intern);
	}

	// Decodes an obfuscated string and stores it in out[0].
	private static void decodeText(int keyArg, int dataIndex, short addend, byte mask, int seed,
			Object[] out) {
		try {
			PositionHolder holder = new PositionHolder();
			StringBuilder sb = new StringBuilder();
			// The first reflected helper takes (keyArg, keyOffset); a result of -1 switches to
			// reading the length from a data table, and any other value is used as the length.
			int key = keyOffset;
			int intValue;
			try {
				Object[] objArr2 = new Object[2];
				objArr2[1] = key;
				objArr2[0] = keyArg;
				// Methods are cached by integer id, and the lookup through MethodLookup.lookup
				// runs only on a cache miss.
				Object method = MethodLookup.getCached(-1536757839);
				if (method == null) {
					int i8 = 183 - TextUtils.indexOf("", '0', 0);
					int i9 = 6 - Color.blue(0);
					char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
					byte b = (byte) 0;
					byte b2 = (byte) (b - 1);
					method = MethodLookup.lookup(i8, i9, c, 436898351, false,
							decodeKeyString(b, b2, (byte) -b2),
							new Class[]{Integer.TYPE, Integer.TYPE});
				}
				intValue = (Integer) ((Method) method).invoke(null, objArr2);
			} catch (Throwable th) {
				// Reflection wraps a failure in InvocationTargetException, so its cause is
				// rethrown when present.
				Throwable cause = th.getCause();
				if (cause != null) {
					throw cause;
				}
				throw th;
			}
			int usesTable;
			if (intValue == -1) {
				int i10 = sequenceStep + 93;
				sequenceIndex = i10 % 128;
				usesTable = 1;
			} else {
				usesTable = 0;
			}
			if (usesTable != 0) {
				int i12 = sequenceIndex + 11;
				sequenceStep = i12 % 128;
				// Each byte of byteData is mapped through a second reflected helper into a new
				// array, leaving byteData unchanged.
				byte[] bArr = byteData;
				if (bArr != null) {
					int length2 = bArr.length;
					byte[] bArr2 = new byte[length2];
					for (int i14 = 0; i14 < length2; i14++) {
						byte value = bArr[i14];
						byte byteValue;
						try {
							Object[] objArr3 = {(int) value};
							Object method2 = MethodLookup.getCached(1027704143);
							if (method2 == null) {
								float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
								float scrollFriction = ViewConfiguration.getScrollFriction();
								float maxVolume = AudioTrack.getMaxVolume();
								method2 = MethodLookup.lookup(344
												- (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
										7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
										(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
										-2094145327, false, "", new Class[]{Integer.TYPE});
							}
							byteValue = (Byte) ((Method) method2).invoke(null, objArr3);
						} catch (Throwable th) {
							Throwable cause = th.getCause();
							if (cause != null) {
								throw cause;
							}
							throw th;
						}
						bArr2[i14] = byteValue;
					}
					bArr = bArr2;
				}
				if (bArr != null) {
					int i15 = sequenceStep + 107;
					sequenceIndex = i15 % 128;
					byte[] bArr3 = byteData;
					int dataOffset = offset;
					int index;
					try {
						Object[] objArr4 = new Object[2];
						objArr4[1] = dataOffset;
						objArr4[0] = dataIndex;
						Object method3 = MethodLookup.getCached(-1536757839);
						if (method3 == null) {
							int i10 = 184 - (ViewConfiguration.getJumpTapTimeout() >> 16);
							float length = PointF.length(0.0F, 0.0F);
							int i11 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 6;
							char c = (char) (android.os.Process.getGidForName("") + 1);
							byte b3 = (byte) 0;
							byte b4 = (byte) (b3 - 1);
							method3 = MethodLookup.lookup(i10, i11, c, 436898351, false,
									decodeKeyString(b3, b4, (byte) -b4),
									new Class[]{Integer.TYPE, Integer.TYPE});
						}
						// The index into byteData comes from the first helper again, this time
						// called with (dataIndex, offset).
						index = (Integer) ((Method) method3).invoke(null, objArr4);
					} catch (Throwable th2) {
						Throwable cause2 = th2.getCause();
						if (cause2 != null) {
							throw cause2;
						}
						throw th2;
					}
					// Casting the long XOR down to int and then byte keeps only its low 8 bits, so
					// each element is XORed with 0x33 and the length adds keyOffset XOR the low 32
					// bits of the constant.
					intValue = (byte) ((byte) (int) (bArr3[index] ^ 0x2b0eaabdaf2d6d33L)
							+ (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L));
				} else {
					// Without byte data, the length comes from shortData; the short cast keeps
					// only the low 16 bits of the XOR.
					intValue = (short) ((short) (int) (shortData[dataIndex
							+ (int) (offset ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
							+ (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L));
				}
			}
			// A length of 0 or less skips decoding entirely, and out[0] receives an empty string.
			if (intValue > 0) {
				int i17 = sequenceStep + 43;
				sequenceIndex = i17 % 128;
				// Sets the starting read position from the length, offset and table flag; the loop
				// below reads backwards from it.
				holder.position = dataIndex + intValue - 2 + (int) (offset ^ 0x2b0eaabdaf2d6d33L)
						+ usesTable;
				int seedValue = decodeSeed;
				Object result;
				try {
					Object[] objArr5 = new Object[4];
					objArr5[3] = sb;
					objArr5[2] = seedValue;
					objArr5[1] = seed;
					objArr5[0] = holder;
					Object method4 = MethodLookup.getCached(1851659315);
					if (method4 == null) {
						int i8 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 142;
						int i9 = 6 - Color.alpha(0);
						char drawDirection = (char) (View.resolveSizeAndState(0, 0, 0) + 28755);
						byte b5 = (byte) 0;
						byte b6 = (byte) (b5 - 1);
						method4 = MethodLookup.lookup(i8, i9, drawDirection, -802000467, false,
								decodeKeyString(b5, b6, (byte) (b6 + 1)),
								new Class[]{Object.class, Integer.TYPE, Integer.TYPE,
										Object.class});
					}
					// The third helper receives the holder, seed, decodeSeed and builder; its
					// result is used as the StringBuilder for the first character, which it leaves
					// in holder.currentChar.
					result = ((Method) method4).invoke(null, objArr5);
				} catch (Throwable th3) {
					Throwable cause3 = th3.getCause();
					if (cause3 != null) {
						throw cause3;
					}
					throw th3;
				}
				((StringBuilder) result).append(holder.currentChar);
				holder.lastChar = holder.currentChar;
				byte[] bArr4 = byteData;
				if (bArr4 != null) {
					int length3 = bArr4.length;
					byte[] bArr5 = new byte[length3];
					for (int i19 = 0; i19 < length3; i19++) {
						bArr5[i19] = (byte) (int) (bArr4[i19] ^ 0x2b0eaabdaf2d6d33L);
					}
					bArr4 = bArr5;
				}
				// Picks the source for all remaining characters: byteData if present, otherwise
				// shortData.
				int hasData = bArr4 != null ? 1 : 0;
				holder.counter = 1;
				// counter starts at 1 because the first character is already appended, so intValue
				// characters are produced in total.
				while (holder.counter < intValue) {
					int i20 = sequenceIndex;
					int i21 = i20 + 23;
					sequenceStep = i21 % 128;
					if (hasData != 0) {
						i20 += 51;
						sequenceStep = i20 % 128;
						byte b7 = (byte) (int) (byteData[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
						// Each character is the previous one plus ((element + addend) ^ mask); for
						// example, a previous char of 100 and a term of 5 give 105.
						holder.currentChar = (char) (holder.lastChar + ((byte) (b7 + addend) ^ mask));
					} else {
						short s1 = (short) (int) (shortData[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
						holder.currentChar = (char) (holder.lastChar + ((short) (s1 + addend) ^ mask));
					}
					sb.append(holder.currentChar);
					holder.lastChar = holder.currentChar;
					holder.counter++;
				}
			}
			out[0] = sb.toString();
		} catch (Throwable th4) {
			// Any failure, checked or not, leaves as an undeclared throwable.
			throw sneakyThrow(th4);
		}
	}

	// Builds a short name string from the encoded key bytes.
	private static String decodeKeyString(byte b, short s, byte b2) {
		// All callers pass b = 0, so the array holds one byte and the loop returns after its first
		// write without reading encodedKey.
		int i2 = 110 - b2 * 2;
		int i = s + 4;
		byte[] bArr = encodedKey;
		int count = b * 3;
		byte[] bArr2 = new byte[1 - count];
		int last = 0 - count;
		int i3;
		if (bArr == null) {
			i2 = -i2 + last;
			i3 = 0;
		} else {
			i3 = 0;
		}
		while (true) {
			i++;
			bArr2[i3] = (byte) i2;
			if (i3 == last) {
				// String(byte[], int hibyte) builds each char as (hibyte << 8) | (byte & 0xff), so
				// with hibyte 0 each byte becomes one char in 0..255.
				return new String(bArr2, 0);
			}
			byte b3 = bArr[i];
			i3++;
			i2 = -b3 + i2;
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so checked exceptions pass
		// unchecked; the return type lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
