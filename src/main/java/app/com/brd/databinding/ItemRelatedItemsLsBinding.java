/*
 * Binds a card-style list item layout. The inflate methods inflate the layout resource and pass
 * its root to bind. bind casts the root to a MaterialCardView, finds the desc and label text views
 * by id, and builds an instance that holds them. When a child view is missing, bind builds a
 * message prefix through decodeString and throws NullPointerException with the missing resource
 * name appended. The static counters are rewritten modulo 128 by the methods that touch them, so
 * their values depend on call order.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class ItemRelatedItemsLsBinding implements ViewBinding {

	/**
	 * decodeName reads its byte deltas from this array, starting at index start*3+4.
	 */
	private static final byte[] lookupBytes = new byte[]{};
	private static final int keyBase = 132;
	/**
	 * decodeString rewrites stepA and stepB as (the other one + a constant) % 128, which keeps
	 * each in 0..127.
	 */
	private static int stepA = 0;
	private static int stepB = 1;
	/**
	 * The binding methods update cursor and offset in the same way, each storing (the other one +
	 * a constant) % 128.
	 */
	private static int cursor = 0;
	private static int offset = 1;
	/**
	 * decodeString maps each char of this table through a resolved method before indexing into it.
	 */
	private static char[] encodedChars = new char[]{};
	/**
	 * A resolved method turns this seed into the int key that decodeString subtracts from each
	 * looked-up char.
	 */
	private static int keySeed = 2083946415;
	/**
	 * decodeString checks useLookup first and then useReverse; when both are false it falls back
	 * to lengthTable.
	 */
	private static boolean useReverse = true;
	private static boolean useLookup = true;

	/**
	 * bind passes the same card view as both rootView and cardView, so the two fields hold one
	 * object.
	 */
	private final MaterialCardView rootView;

	public final MaterialCardView cardView;

	public final TextView desc;

	public final TextView label;

	@Override
	public final View getRoot() {
		// For example, offset 1 gives step 86, so cursor becomes 86.
		int step = offset + 85;
		cursor = step % 128;
		if (step % 2 != 0) {
			getRootView();
			throw null;
		}
		return getRootView();
	}

	/**
	 * Only bind creates instances, after it has checked that every child view exists.
	 */
	private ItemRelatedItemsLsBinding(
			MaterialCardView rootView,
			MaterialCardView cardView,
			TextView desc,
			TextView label
	) {
		this.rootView = rootView;
		this.cardView = cardView;
		this.desc = desc;
		this.label = label;
	}

	public final MaterialCardView getRootView() {
		// For example, offset 1 gives step 68, so cursor becomes 68.
		int step = offset + 67;
		cursor = step % 128;
		int next = step % 2;
		MaterialCardView result = rootView;
		if (next != 0) {
			int crash = 49 / 0;
		}
		return result;
	}

	public static ItemRelatedItemsLsBinding inflate(LayoutInflater inflater) {
		int step = offset + 25;
		cursor = step % 128;
		// Passes a null parent with attachToParent false, so the inflated view stays detached.
		ItemRelatedItemsLsBinding binding = inflate(inflater, null, false);
		int step2 = cursor + 25;
		offset = step2 % 128;
		if (step2 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return binding;
	}

	public static ItemRelatedItemsLsBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// The layout is always inflated unattached and added by hand only on request, so parent
		// must be non-null whenever attachToParent is true.
		View root = inflater.inflate(R.layout.item_related_items_ls, parent, false);
		if (attachToParent) {
			parent.addView(root);
			int step = cursor + 113;
			offset = step % 128;
		}
		ItemRelatedItemsLsBinding binding = bind(root);
		int step2 = cursor + 91;
		offset = step2 % 128;
		if (step2 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return binding;
	}

	public static ItemRelatedItemsLsBinding bind(View rootView) {
		// For example, offset 1 gives step 88, so cursor becomes 88.
		int step = offset + 87;
		cursor = step % 128;
		int next = step % 2;
		// id tracks the child being checked so the error path can name it; it starts as desc and
		// becomes label just before label is looked up.
		int id = R.id.desc;
		if (next != 0) {
			MaterialCardView cardView = (MaterialCardView) rootView;
			TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
			((Object) null).hashCode();
			throw null;
		}
		// The root itself must be a MaterialCardView, or the cast throws ClassCastException.
		MaterialCardView cardView = (MaterialCardView) rootView;

		TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
		if (desc != null) {
			id = R.id.label;
			TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
			if (label != null) {
				// The card is passed twice because the layout root serves both as rootView and as
				// cardView.
				ItemRelatedItemsLsBinding binding = new ItemRelatedItemsLsBinding(cardView, cardView, desc, label);
				int step2 = cursor + 5;
				offset = step2 % 128;
				return binding;
			}
		}

		// A required child view is missing: report it by its resource name.
		String missingId = rootView.getResources().getResourceName(id);
		// The error prefix is decoded into outParams[0] from an empty key table and a char offset.
		byte[] keyBytes = {};
		int charOffset = 127 - TextUtils.getCapsMode("", 0, 0);
		Object[] outParams = new Object[1];
		decodeString(keyBytes, null, charOffset, null, outParams);
		// The decoded prefix is interned, and the resource name of the missing id is appended to
		// it.
		throw new NullPointerException(((String) outParams[0]).intern().concat(missingId));
	}

	/**
	 * Decodes a string from the encoded char table and stores it in outString[0].
	 */
	private static void decodeString(
			byte[] symbolTable,
			int[] lengthTable,
			int offsetValue,
			char[] baseBytes,
			Object[] outString
	) {
		try {
			// intPair carries the length and the index indexA, which the resolved helper method
			// reads and advances.
			IntPair intPair = new IntPair();
			char[] chars = encodedChars;
			Throwable failure;
			decode:
			{
				// A null table skips the per-char mapping and is used as it stands.
				if (chars != null) {
					int actualTableLengthTemp = stepA + 17;
					stepB = actualTableLengthTemp % 128;
					int actualTableLength = actualTableLengthTemp % 2 == 0 ? chars.length : chars.length;
					char[] charTable = new char[actualTableLength];
					for (int elemIndex = 0; elemIndex < actualTableLength; elemIndex++) {
						int elemIndexTemp = stepA + 115;
						stepB = elemIndexTemp % 128;
						char c;
						try {
							Object[] elemColl2 = {(int) chars[elemIndex]};
							// Methods are cached under integer ids, and resolve is called only on
							// a cache miss.
							Object method = MethodLookup.getCached(884647761);
							if (method == null) {
								method = MethodLookup.resolve((ViewConfiguration.getPressedStateDuration() >> 16) + 48,
										5 - TextUtils.indexOf("", '0', 0),
										(char) (ViewConfiguration.getScrollDefaultDelay() >> 16), -1965636913, false,
										"", new Class[]{int.class});
							}
							c = (Character) ((Method) method).invoke(null, elemColl2);
						} catch (Throwable e) {
							// Any failure is stored and control jumps past the label, where the
							// failure or its cause is rethrown.
							failure = e;
							break decode;
						}
						charTable[elemIndex] = c;
					}
					chars = charTable;
				}
				int externalKey2 = keySeed;
				int externalKey;
				try {
					Object[] args = {externalKey2};
					Object method = MethodLookup.getCached(-527748713);
					if (method == null) {
						long cpuTime = android.os.Process.getElapsedCpuTime();
						int lookupA = 536 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
						int lookupB = 3 - (KeyEvent.getMaxKeyCode() >> 16);
						float complexValue = TypedValue.complexToFloat(0);
						char lookupC = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
						byte nameKey = (byte) 0;
						byte nameSize = (byte) nameKey;
						method = MethodLookup.resolve(lookupA, lookupB, lookupC, 1592218633, false,
								decodeName(nameKey, nameSize, (byte) nameSize), new Class[]{int.class});
					}
					externalKey = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break decode;
				}
				if (useLookup) {
					intPair.length = symbolTable.length;
					char[] recodedEntryValue = new char[intPair.length];
					intPair.indexA = 0;
					// The index is advanced by the looked-up method.
					while (intPair.indexA < intPair.length) {
						// Entries are read from the end of symbolTable; with length 3, indexA 0
						// reads symbolTable[2]. Each result is chars[entry + offsetValue] -
						// externalKey.
						recodedEntryValue[intPair.indexA] = (char) (chars[symbolTable[intPair.length - 1
								- intPair.indexA] + offsetValue] - externalKey);
						try {
							Object[] args2 = {intPair, intPair};
							Object method = MethodLookup.getCached(-986271398);
							if (method == null) {
								float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
								int lookupA = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 296;
								int lookupB = 6 - View.MeasureSpec.getMode(0);
								long threadTime = SystemClock.currentThreadTimeMillis();
								char lookupC = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
								byte nameKey = (byte) 1;
								byte nameSize = (byte) (nameKey - 1);
								method = MethodLookup.resolve(lookupA, lookupB, lookupC, 2069550276, false,
										decodeName(nameKey, nameSize, (byte) nameSize),
										new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, args2);
						} catch (Throwable e) {
							failure = e;
							break decode;
						}
					}
					String decoded = new String(recodedEntryValue);
					int stepBTemp = stepB + 53;
					stepA = stepBTemp % 128;
					outString[0] = decoded;
					return;
				}
				if (useReverse) {
					int stepATemp = stepB + 13;
					stepA = stepATemp % 128;
					// In this branch offsetValue is subtracted from each entry instead of added.
					intPair.length = baseBytes.length;
					char[] recodedEntryValue2 = new char[intPair.length];
					intPair.indexA = 0;
					int indexB = stepA + 37;
					stepB = indexB % 128;
					// The index is advanced by the looked-up method.
					while (intPair.indexA < intPair.length) {
						recodedEntryValue2[intPair.indexA] = (char) (chars[baseBytes[intPair.length - 1
								- intPair.indexA] - offsetValue] - externalKey);
						try {
							Object[] args3 = {intPair, intPair};
							Object method = MethodLookup.getCached(-986271398);
							if (method == null) {
								int lookupA = TextUtils.indexOf("", "", 0, 0) + 296;
								int lookupB = 5 - ExpandableListView.getPackedPositionChild(0L);
								char lookupC = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
								byte nameKey = (byte) 1;
								byte nameSize = (byte) (nameKey - 1);
								method = MethodLookup.resolve(lookupA, lookupB, lookupC, 2069550276, false,
										decodeName(nameKey, nameSize, (byte) nameSize),
										new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, args3);
						} catch (Throwable e) {
							failure = e;
							break decode;
						}
					}
					outString[0] = new String(recodedEntryValue2);
					return;
				}
				// This branch advances indexA itself rather than through a resolved method.
				intPair.length = lengthTable.length;
				char[] result = new char[intPair.length];
				intPair.indexA = 0;
				while (intPair.indexA < intPair.length) {
					result[intPair.indexA] = (char) (chars[lengthTable[intPair.length - 1 - intPair.indexA]
							- offsetValue] - externalKey);
					intPair.indexA++;
				}
				outString[0] = new String(result);
				return;
			}
			// A reflective call wraps the target's exception, so its cause is rethrown when one is
			// present.
			Throwable bcause = failure.getCause();
			if (bcause != null) {
				throw bcause;
			}
			throw failure;
		} catch (Throwable throwable) {
			// Checked throwables pass out through sneakyThrow without a throws clause.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Builds alen*3+1 bytes. The first byte is length*4+112, and each later byte is the previous
	 * key minus the next data byte. With length 0 and alen 0, the result is a single byte of 112
	 * and data is never read.
	 */
	private static String decodeName(byte length, int alen, short start) {
		int sindex = start * 3 + 4;
		byte[] data = lookupBytes;
		int newLen = alen * 3 + 1;
		int key = length * 4 + 112;
		byte[] data_ = new byte[newLen];
		int i_;
		// With null data, the start index moves up by one and the key becomes newLen minus the
		// key.
		if (data == null) {
			sindex++;
			key = -key + newLen;
			i_ = 0;
		} else {
			i_ = 0;
		}
		while (true) {
			int next = i_ + 1;
			data_[i_] = (byte) key;
			if (next == newLen) {
				// The hibyte constructor with 0 turns each byte into the char with the same low
				// eight bits.
				return new String(data_, 0);
			}
			byte delta = data[sindex];
			sindex++;
			key = -delta + key;
			i_ = next;
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the compiler accepts a rethrow of any checked throwable; the
		// return type lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
