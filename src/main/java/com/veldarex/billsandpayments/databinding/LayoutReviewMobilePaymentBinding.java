/*
 * Binds the views of the mobile payment review layout: the inflate methods create the view tree,
 * and bind finds fourteen child views by id and hands them, with the root, to the private
 * constructor. If any lookup fails, bind throws a NullPointerException whose message is a prefix
 * built by decodeString, followed by the missing id's resource name. decodeString gets its length
 * and first character from helper methods that MethodLookup returns, then reads the remaining
 * characters from the static tables. Most methods also advance the static counters flowState and
 * sequenceState, which every instance shares.
 */
package com.veldarex.billsandpayments.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.billsandpayments.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

@SuppressWarnings("all")
public final class LayoutReviewMobilePaymentBinding implements ViewBinding {
	
	/**
	 * Table that decodeString reads when byteTable is null, walking downward from a computed start
	 * index.
	 */
	private static short[] shortTable;
	
	/**
	 * Deltas that buildKeyString subtracts, one per character after the first, from a running
	 * value.
	 */
	private static final byte[] keyBytes = {};
	
	private static final int keyBase;
	
	/**
	 * decodeString sets lastCallIndex from callIndex plus a fixed step, modulo 128, so both stay
	 * in 0..127.
	 */
	private static int callIndex;
	
	private static int lastCallIndex;
	
	/**
	 * Each method advances one of this pair from the other, modulo 128, so both stay in 0..127;
	 * some branches follow the parity of the new value.
	 */
	private static int sequenceState;
	
	private static int flowState;
	
	/**
	 * These three keys are used only after an XOR with a 64-bit constant, or as arguments to the
	 * reflected helpers in decodeString.
	 */
	private static int indexKey;
	
	private static int lengthKey;
	
	private static int charKey;
	
	/**
	 * When non-null, decodeString reads this table in place of shortTable.
	 */
	private static byte[] byteTable;
	
	/**
	 * Each public view is the child that bind found for its matching id. bind returns a binding
	 * only after all fourteen lookups succeed, so none of these fields is null.
	 */
	public final AppCompatTextView accountNumber;
	
	public final AppCompatImageView cvAmountCardShadow;
	
	public final MaterialCardView cvReview;
	
	public final TextView dateText;
	
	public final TextView dateTextDue;
	
	public final TextView dueDateValue;
	
	public final LinearLayout gradientView;
	
	public final AppCompatTextView nameInitials;
	
	public final AppCompatTextView nameOfPerson;
	
	public final ShapeableImageView payeeImageView;
	
	public final TextView telcoCompanyNameTv;
	
	public final ConstraintLayout topView;
	
	public final TextView transactionDate;
	
	public final AppCompatImageView type;
	
	/**
	 * The view passed to bind, cast to ConstraintLayout, so the layout's root element must be that
	 * type.
	 */
	private final ConstraintLayout rootView;
	
	static {
		keyBase = 246;
		callIndex = 0;
		lastCallIndex = 1;
		sequenceState = 0;
		flowState = 1;
		indexKey = -1794030831;
		lengthKey = -1355977362;
		charKey = -52126863;
		byteTable = new byte[]{};
	}
	
	/**
	 * Meets the ViewBinding contract by returning the same root as getRootView.
	 */
	@Override
	public final View getRoot() {
		int i2 = flowState + 89;
		sequenceState = i2 % 128;
		ConstraintLayout constraintLayout = getRootView();
		int i4 = sequenceState + 9;
		flowState = i4 % 128;
		if (i4 % 2 == 0) {
			throw null;
		}
		return constraintLayout;
	}
	
	/**
	 * Private, so bind is the only way to create an instance; it stores references and checks
	 * nothing.
	 */
	private LayoutReviewMobilePaymentBinding(ConstraintLayout rootView, AppCompatTextView accountNumber, AppCompatImageView cvAmountCardShadow, MaterialCardView cvReview, TextView dateText, TextView dateTextDue, TextView dueDateValue, LinearLayout gradientView, AppCompatTextView nameInitials, AppCompatTextView nameOfPerson, ShapeableImageView payeeImageView, TextView telcoCompanyNameTv, ConstraintLayout topView, TextView transactionDate, AppCompatImageView type) {
		this.rootView = rootView;
		this.accountNumber = accountNumber;
		this.cvAmountCardShadow = cvAmountCardShadow;
		this.cvReview = cvReview;
		this.dateText = dateText;
		this.dateTextDue = dateTextDue;
		this.dueDateValue = dueDateValue;
		this.gradientView = gradientView;
		this.nameInitials = nameInitials;
		this.nameOfPerson = nameOfPerson;
		this.payeeImageView = payeeImageView;
		this.telcoCompanyNameTv = telcoCompanyNameTv;
		this.topView = topView;
		this.transactionDate = transactionDate;
		this.type = type;
	}
	
	/**
	 * Returns the root view stored by the constructor, after advancing the shared counters.
	 */
	public final ConstraintLayout getRootView() {
		int i2 = flowState + 91;
		sequenceState = i2 % 128;
		ConstraintLayout constraintLayout = this.rootView;
		if (i2 % 2 != 0) {
			int i5 = 54 / 0;
		}
		int i4 = flowState + 93;
		sequenceState = i4 % 128;
		return constraintLayout;
	}
	
	/**
	 * Shorthand for inflating with no parent and without adding the result to one.
	 */
	public static LayoutReviewMobilePaymentBinding inflate(LayoutInflater inflater) {
		int i2 = flowState + 7;
		sequenceState = i2 % 128;
		LayoutReviewMobilePaymentBinding inflate = inflate(inflater, null, false);
		int i4 = flowState + 71;
		sequenceState = i4 % 128;
		return inflate;
	}
	
	/**
	 * Inflates the layout, optionally adds the view to parent, then binds it; bind's checks apply
	 * to the inflated view.
	 */
	public static LayoutReviewMobilePaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
		View inflate;
		int i2 = sequenceState + 113;
		flowState = i2 % 128;
		int i3 = i2 % 2;
		if (i3 == 0) {
			inflate = inflater.inflate(R.layout.layout_review_mobile_payment, parent, true);
		} else {
			inflate = inflater.inflate(R.layout.layout_review_mobile_payment, parent, false);
		}
		// When z is true, parent must be non-null, because the inflated view is added to it here.
		if (z) {
			parent.addView(inflate);
			int i4 = flowState + 19;
			sequenceState = i4 % 128;
		}
		LayoutReviewMobilePaymentBinding bind = bind(inflate);
		int i6 = flowState + 9;
		sequenceState = i6 % 128;
		if (i6 % 2 != 0) {
			throw null;
		}
		return bind;
	}
	
	/**
	 * Looks ids up in a fixed order, each lookup nested inside the success of the one before. i4
	 * always holds the id being looked up, so when a lookup returns null, control falls out of the
	 * nest to the error path with i4 naming the missing view. For example, if date_text is absent,
	 * the first three lookups succeed and the exception names date_text.
	 */
	public static LayoutReviewMobilePaymentBinding bind(View view) {
		int i2 = sequenceState + 35;
		flowState = i2 % 128;
		int i4 = R.id.account_number;
		AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, i4);
		if (appCompatTextView != null) {
			i4 = R.id.cvAmountCardShadow;
			AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i4);
			if (appCompatImageView != null) {
				i4 = R.id.cvReview;
				MaterialCardView materialCardView = ViewBindings.findChildViewById(view, i4);
				if (materialCardView != null) {
					i4 = R.id.date_text;
					TextView textView = ViewBindings.findChildViewById(view, i4);
					if (textView != null) {
						int i5 = sequenceState + 39;
						flowState = i5 % 128;
						i4 = R.id.date_text_due;
						TextView textView2 = ViewBindings.findChildViewById(view, i4);
						if (textView2 != null) {
							i4 = R.id.due_date_value;
							TextView textView3 = ViewBindings.findChildViewById(view, i4);
							if (textView3 != null) {
								int i7 = flowState + 99;
								sequenceState = i7 % 128;
								i4 = R.id.gradient_view;
								LinearLayout linearLayout = ViewBindings.findChildViewById(view, i4);
								if (linearLayout != null) {
									i4 = R.id.name_initials;
									AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, i4);
									if (appCompatTextView2 != null) {
										i4 = R.id.name_of_person;
										AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, i4);
										if (appCompatTextView3 != null) {
											i4 = R.id.payee_image_view;
											ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(view, i4);
											if (shapeableImageView != null) {
												int i9 = sequenceState + 27;
												flowState = i9 % 128;
												i4 = R.id.telcoCompanyNameTv;
												TextView textView4 = ViewBindings.findChildViewById(view, i4);
												if (textView4 != null) {
													int i11 = flowState + 33;
													sequenceState = i11 % 128;
													int i12 = i11 % 2;
													if (i12 != 0) {
														ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.top_view);
														((Object) null).hashCode();
														throw null;
													}
													i4 = R.id.top_view;
													ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, i4);
													if (constraintLayout2 != null) {
														i4 = R.id.transaction_date;
														TextView textView5 = ViewBindings.findChildViewById(view, i4);
														if (textView5 != null) {
															i4 = R.id.type;
															AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, i4);
															if (appCompatImageView2 != null) {
																// Reached only when every lookup succeeded; the cast
																// fails with ClassCastException if the root is not a
																// ConstraintLayout.
																return new LayoutReviewMobilePaymentBinding((ConstraintLayout) view, appCompatTextView, appCompatImageView, materialCardView, textView, textView2, textView3, linearLayout, appCompatTextView2, appCompatTextView3, shapeableImageView, textView4, constraintLayout2, textView5, appCompatImageView2);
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
		// getResourceName gives the full "package:type/entry" form of the missing id.
		String resourceName = view.getResources().getResourceName(i4);
		Object[] objArr = new Object[1];
		// The message prefix is decoded at runtime from the static tables
		decodeString(-61 - Long.signum(android.os.Process.getElapsedCpuTime()), -977022498 - View.MeasureSpec.getMode(0), (short) (ViewConfiguration.getFadingEdgeLength() >> 16), (byte) Long.signum(ExpandableListView.getPackedPositionForGroup(0)), View.resolveSizeAndState(0, 0, 0) - 1405744629, objArr);
		// The decoded prefix is interned and joined with the resource name, so the message tells
		// which view was missing.
		throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
	}
	
	// Decodes a string from the static tables and stores it in objArr[0]
	private static void decodeString(int i, int i2, short s, byte b, int i3, Object[] objArr) {
		// Any throwable from the steps below is rethrown through sneakyThrow, so callers see it
		// unchecked and unwrapped.
		try {
			// Holds the index, current and previous characters and the loop count, and is shared
			// with the helper that produces the first character.
			PositionHolder positionHolder = new PositionHolder();
			StringBuilder sb = new StringBuilder();
			int i5 = lengthKey;
			int intValue;
			try {
				Object[] objArr2 = new Object[2];
				objArr2[1] = i5;
				objArr2[0] = i;
				// Looks the helper up by id and resolves it only on a cache miss; the index step
				// below reuses the same id with (i2, indexKey) in place of (i, lengthKey).
				Object obj = MethodLookup.findCached(-1536757839);
				if (obj == null) {
					int packedPositionChild = 183 - ExpandableListView.getPackedPositionChild(0L);
					long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
					int threadTimeOffset = 7 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
					char edgeSlop = (char) (ViewConfiguration.getEdgeSlop() >> 16);
					byte b2 = (byte) 0;
					obj = MethodLookup.resolve(packedPositionChild, threadTimeOffset, edgeSlop, 436898351, false, buildKeyString(b2, b2, (byte) (b2 + 1)), new Class[]{Integer.TYPE, Integer.TYPE});
				}
				// The helper is static, so it is invoked with a null receiver; its Integer result
				// is the character count.
				intValue = ((Integer) ((Method) obj).invoke(null, objArr2)).intValue();
			} catch (Throwable th) {
				// Reflection wraps a helper's own exception in InvocationTargetException, so the
				// cause is rethrown when there is one, otherwise the throwable itself.
				Throwable cause = th.getCause();
				if (cause != null) {
					throw cause;
				}
				throw th;
			}
			// i6 is 1 only when the helper returned -1; only then is the count recomputed from the
			// tables, and i6 also moves the start index by one.
			int i6 = intValue == -1 ? 1 : 0;
			if ((i6 ^ 1) != 1) {
				// Passes each byteTable entry through another reflected helper; the copy only
				// decides whether the byte branch is taken.
				byte[] bArr = byteTable;
				if (bArr != null) {
					int length = bArr.length;
					byte[] bArr2 = new byte[length];
					for (int i7 = 0; i7 < length; i7++) {
						byte byteValue;
						try {
							Object[] objArr3 = {Integer.valueOf(bArr[i7])};
							Object obj2 = MethodLookup.findCached(1027704143);
							if (obj2 == null) {
								obj2 = MethodLookup.resolve((ViewConfiguration.getLongPressTimeout() >> 16) + 344, (ViewConfiguration.getWindowTouchSlop() >> 8) + 6, (char) (AndroidCharacter.getMirror('0') - 48), -2094145327, false, "", new Class[]{Integer.TYPE});
							}
							byteValue = ((Byte) ((Method) obj2).invoke(null, objArr3)).byteValue();
						} catch (Throwable th2) {
							Throwable cause = th2.getCause();
							if (cause != null) {
								throw cause;
							}
							throw th2;
						}
						bArr2[i7] = byteValue;
					}
					bArr = bArr2;
				}
				if (bArr != null) {
					byte[] bArr3 = byteTable;
					int i8 = indexKey;
					int intValue2;
					try {
						Object[] objArr4 = new Object[2];
						objArr4[1] = i8;
						objArr4[0] = i2;
						Object obj3 = MethodLookup.findCached(-1536757839);
						if (obj3 == null) {
							float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
							int i9 = 184 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1);
							int deadChar = KeyEvent.getDeadChar(0, 0) + 6;
							long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
							char cpuTimeChar = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
							byte b3 = (byte) 0;
							obj3 = MethodLookup.resolve(i9, deadChar, cpuTimeChar, 436898351, false, buildKeyString(b3, b3, (byte) (b3 + 1)), new Class[]{Integer.TYPE, Integer.TYPE});
						}
						intValue2 = ((Integer) ((Method) obj3).invoke(null, objArr4)).intValue();
					} catch (Throwable th3) {
						Throwable cause = th3.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th3;
					}
					// Narrowing both sums to byte keeps the count in -128..127; a count of zero or
					// less yields an empty string.
					intValue = (byte) ((byte) (int) (bArr3[intValue2] ^ 0x2b0eaabdaf2d6d33L) + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
					int i10 = callIndex + 103;
					lastCallIndex = i10 % 128;
				} else {
					// With no byte table, the count comes from shortTable at i2 plus the
					// transformed indexKey.
					intValue = (short) ((short) (int) (shortTable[i2 + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L) + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
				}
			}
			// The start index depends on i2, the count and i6, and characters are then read from
			// there toward lower indices.
			if (intValue > 0) {
				positionHolder.index = i2 + intValue - 2 + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L) + i6;
				int i12 = charKey;
				Object obj4;
				try {
					Object[] objArr5 = new Object[4];
					objArr5[3] = sb;
					objArr5[2] = i12;
					objArr5[1] = i3;
					objArr5[0] = positionHolder;
					// This helper receives the holder, i3, charKey and the builder, sets
					// positionHolder.current and returns the builder, which receives the first
					// character.
					Object obj5 = MethodLookup.findCached(1851659315);
					if (obj5 == null) {
						float minVolume = AudioTrack.getMinVolume();
						int i13 = 142 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1);
						int offsetAfter = 6 - TextUtils.getOffsetAfter("", 0);
						float scrollFriction = ViewConfiguration.getScrollFriction();
						char frictionChar = (char) ((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 28754);
						byte b4 = (byte) 0;
						obj5 = MethodLookup.resolve(i13, offsetAfter, frictionChar, -802000467, false, buildKeyString(b4, b4, (byte) b4), new Class[]{Object.class, Integer.TYPE, Integer.TYPE, Object.class});
					}
					obj4 = ((Method) obj5).invoke(null, objArr5);
				} catch (Throwable th4) {
					Throwable cause = th4.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th4;
				}
				((StringBuilder) obj4).append(positionHolder.current);
				positionHolder.previous = positionHolder.current;
				byte[] bArr4 = byteTable;
				// Builds an XOR-transformed copy of byteTable, but the loop reads byteTable
				// directly; the copy only sets z, which picks the byte table when one exists.
				if (bArr4 != null) {
					int i14 = callIndex + 87;
					lastCallIndex = i14 % 128;
					int length2 = bArr4.length;
					byte[] bArr5 = new byte[length2];
					for (int i16 = 0; i16 < length2; i16++) {
						bArr5[i16] = (byte) (int) (bArr4[i16] ^ 0x2b0eaabdaf2d6d33L);
					}
					bArr4 = bArr5;
				}
				boolean z = bArr4 != null;
				positionHolder.count = 1;
				// Adds the remaining count minus one characters. Each one is the previous
				// character plus ((entry XOR constant, plus s, narrowed) XOR b), and the index
				// drops by one after each read. For example, with previous 65, a narrowed sum of 3
				// and b = 0, the next character is 68.
				while (positionHolder.count < intValue) {
					int i17 = callIndex + 43;
					lastCallIndex = i17 % 128;
					if (i17 % 2 == 0) {
						((Object) null).hashCode();
						throw null;
					}
					if (z) {
						positionHolder.current = (char) (positionHolder.previous + (((byte) (((byte) (int) (byteTable[(positionHolder.index)--] ^ 0x2b0eaabdaf2d6d33L)) + s)) ^ b));
					} else {
						positionHolder.current = (char) (positionHolder.previous + (((short) (((short) (int) (shortTable[(positionHolder.index)--] ^ 0x2b0eaabdaf2d6d33L)) + s)) ^ b));
					}
					sb.append(positionHolder.current);
					positionHolder.previous = positionHolder.current;
					positionHolder.count++;
				}
			}
			// objArr serves as an out-parameter, since the method returns void.
			objArr[0] = sb.toString();
		} catch (Throwable th5) {
			// sneakyThrow's return type lets this be written as a throw, so the compiler accepts
			// the path without a return.
			throw sneakyThrow(th5);
		}
	}
	
	// Builds the key passed to MethodLookup.resolve
	private static String buildKeyString(short s, int i, int i2) {
		// Builds a string of 1 - 3*s bytes. The first byte is 110 - 2*i2, and each later byte
		// subtracts keyBytes entries read from index 3*i + 4 upward.
		byte[] bArr = keyBytes;
		int i3 = 110 - i2 * 2;
		int i4 = i * 3 + 4;
		byte[] bArr2 = new byte[1 - (s * 3)];
		int i5 = 0;
		if (bArr == null) {
			int i6 = i4 + 1;
			i3 = (-i3) + bArr2.length;
			i4 = i6;
		}
		while (true) {
			int i7 = i5 + 1;
			bArr2[i5] = (byte) i3;
			if (i7 == bArr2.length) {
				// The two-argument String constructor takes 0 as the high byte, so each character
				// is the byte's unsigned value.
				return new String(bArr2, 0);
			}
			i3 = (-bArr[i4++]) + i3;
			i5 = i7;
		}
	}
	
	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable leaves this method
		// unchanged, even a checked one that no caller declares.
		throw (T) thrown;
	}
}
