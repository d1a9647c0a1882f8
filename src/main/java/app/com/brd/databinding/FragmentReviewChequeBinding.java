package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.veldarex.shared.customviews.CardView28r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentReviewChequeBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final CardView28r cardChequeDetails;
    public final ComponentContinueButtonBinding componentContinue;
    public final ShapeableImageView cvAmountCardShadow;
    public final CardView28r cvPrecaution;
    public final ShapeableImageView cvPrecautionShadow;
    public final ShapeableImageView icPrecaution;
    public final ShapeableImageView iconCalendar;
    public final ShapeableImageView iconChequebook;
    public final MaterialTextView labelChequeStatus;
    public final MaterialTextView labelDate;
    public final Guideline startGuidelineCardChequeDetails;
    public final Guideline startGuidelineCardPrecaution;
    public final MaterialTextView textAccountNumber;
    public final MaterialTextView textDate;
    public final MaterialTextView textName;
    public final MaterialTextView tvAmount;
    public final MaterialTextView tvBegin;
    public final MaterialTextView tvPrecautionText;
    public final MaterialTextView tvTermsAndCondition;
    public final View viewBackground;
    public final View yellowBackground;

    @Override
	public final View getRoot() {
		int counter = stackCounter + 37;
		frameCounter = counter % 128;
		if (counter % 2 == 0) {
			getRootLayout();
			throw null;
		}
		return getRootLayout();
	}

	private FragmentReviewChequeBinding(ConstraintLayout rootView, CardView28r cardChequeDetails,
			ComponentContinueButtonBinding componentContinue, ShapeableImageView cvAmountCardShadow,
			CardView28r cvPrecaution, ShapeableImageView cvPrecautionShadow, ShapeableImageView icPrecaution,
			ShapeableImageView iconCalendar, ShapeableImageView iconChequebook, MaterialTextView labelChequeStatus,
			MaterialTextView labelDate, Guideline startGuidelineCardChequeDetails,
			Guideline startGuidelineCardPrecaution, MaterialTextView textAccountNumber, MaterialTextView textDate,
			MaterialTextView textName, MaterialTextView tvAmount, MaterialTextView tvBegin,
			MaterialTextView tvPrecautionText, MaterialTextView tvTermsAndCondition, View viewBackground,
			View yellowBackground) {
		this.rootView = rootView;
		this.cardChequeDetails = cardChequeDetails;
		this.componentContinue = componentContinue;
		this.cvAmountCardShadow = cvAmountCardShadow;
		this.cvPrecaution = cvPrecaution;
		this.cvPrecautionShadow = cvPrecautionShadow;
		this.icPrecaution = icPrecaution;
		this.iconCalendar = iconCalendar;
		this.iconChequebook = iconChequebook;
		this.labelChequeStatus = labelChequeStatus;
		this.labelDate = labelDate;
		this.startGuidelineCardChequeDetails = startGuidelineCardChequeDetails;
		this.startGuidelineCardPrecaution = startGuidelineCardPrecaution;
		this.textAccountNumber = textAccountNumber;
		this.textDate = textDate;
		this.textName = textName;
		this.tvAmount = tvAmount;
		this.tvBegin = tvBegin;
		this.tvPrecautionText = tvPrecautionText;
		this.tvTermsAndCondition = tvTermsAndCondition;
		this.viewBackground = viewBackground;
		this.yellowBackground = yellowBackground;
	}

	public final ConstraintLayout getRootLayout() {
		int counter = frameCounter + 81;
		int next = counter % 128;
		stackCounter = next;
		if (counter % 2 != 0) {
			throw null;
		}
		ConstraintLayout rootView = this.rootView;
		next += 91;
		frameCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return rootView;
	}

	public static FragmentReviewChequeBinding inflate(LayoutInflater inflater) {
		int counter = stackCounter + 39;
		frameCounter = counter % 128;
		return inflate(inflater, null, false);
	}

	public static FragmentReviewChequeBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_review_cheque, parent, false);
		if (attachToParent) {
			int counter = stackCounter + 7;
			frameCounter = counter % 128;
			parent.addView(root);
		}
		FragmentReviewChequeBinding binding = bind(root);
		int counter = frameCounter + 49;
		stackCounter = counter % 128;
		return binding;
	}

	public static FragmentReviewChequeBinding bind(View rootView) {
		int id = R.id.card_cheque_details;
		CardView28r cardChequeDetails = ViewBindings.findChildViewById(rootView, id);
		if (cardChequeDetails != null) {
			id = R.id.component_continue;
			View componentContinue = ViewBindings.findChildViewById(rootView, id);
			if (componentContinue != null) {
				ComponentContinueButtonBinding binding = ComponentContinueButtonBinding.bind(componentContinue);
				id = R.id.cvAmountCardShadow;
				ShapeableImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
				if (cvAmountCardShadow != null) {
					id = R.id.cvPrecaution;
					CardView28r cvPrecaution = ViewBindings.findChildViewById(rootView, id);
					if (cvPrecaution != null) {
						id = R.id.cvPrecautionShadow;
						ShapeableImageView cvPrecautionShadow = ViewBindings.findChildViewById(rootView, id);
						if (cvPrecautionShadow != null) {
							id = R.id.icPrecaution;
							ShapeableImageView icPrecaution = ViewBindings.findChildViewById(rootView, id);
							if (icPrecaution != null) {
								id = R.id.icon_calendar;
								ShapeableImageView iconCalendar = ViewBindings.findChildViewById(rootView, id);
								if (iconCalendar != null) {
									int chequebookCounter = frameCounter + 109;
									stackCounter = chequebookCounter % 128;
									id = R.id.icon_chequebook;
									ShapeableImageView iconChequebook;
									if (chequebookCounter % 2 != 0) {
										iconChequebook = ViewBindings.findChildViewById(rootView, id);
										int trap = 10 / 0;
									} else {
										iconChequebook = ViewBindings.findChildViewById(rootView, id);
									}
									if (iconChequebook != null) {
										id = R.id.label_cheque_status;
										MaterialTextView labelChequeStatus = ViewBindings.findChildViewById(rootView, id);
										if (labelChequeStatus != null) {
											id = R.id.label_date;
											MaterialTextView labelDate = ViewBindings.findChildViewById(rootView, id);
											if (labelDate != null) {
												id = R.id.start_guideline_card_cheque_details;
												Guideline startGuidelineCardChequeDetails = ViewBindings.findChildViewById(rootView, id);
												if (startGuidelineCardChequeDetails != null) {
													id = R.id.start_guideline_card_precaution;
													Guideline startGuidelineCardPrecaution = ViewBindings.findChildViewById(rootView, id);
													if (startGuidelineCardPrecaution != null) {
														id = R.id.text_account_number;
														MaterialTextView textAccountNumber = ViewBindings.findChildViewById(rootView, id);
														if (textAccountNumber != null) {
															int accountCounter = stackCounter + 105;
															frameCounter = accountCounter % 128;
															id = R.id.text_date;
															MaterialTextView textDate = ViewBindings.findChildViewById(rootView, id);
															if (textDate != null) {
																id = R.id.text_name;
																MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
																if (textName != null) {
																	int nameCounter = stackCounter + 59;
																	frameCounter = nameCounter % 128;
																	id = R.id.tvAmount;
																	MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
																	if (tvAmount != null) {
																		int amountCounter = stackCounter + 93;
																		frameCounter = amountCounter % 128;
																		id = R.id.tvBegin;
																		MaterialTextView tvBegin = ViewBindings.findChildViewById(rootView, id);
																		if (tvBegin != null) {
																			id = R.id.tvPrecautionText;
																			MaterialTextView tvPrecautionText = ViewBindings.findChildViewById(rootView, id);
																			if (tvPrecautionText != null) {
																				id = R.id.tvTermsAndCondition;
																				MaterialTextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
																				if (tvTermsAndCondition != null) {
																					id = R.id.view_background;
																					View viewBackground = ViewBindings.findChildViewById(rootView, id);
																					if (viewBackground != null) {
																						int backgroundCounter = frameCounter + 123;
																						stackCounter = backgroundCounter % 128;
																						id = R.id.yellow_background;
																						View yellowBackground = ViewBindings.findChildViewById(rootView, id);
																						if (yellowBackground != null) {
																							return new FragmentReviewChequeBinding((ConstraintLayout) rootView,
																									cardChequeDetails, binding, cvAmountCardShadow,
																									cvPrecaution, cvPrecautionShadow, icPrecaution,
																									iconCalendar, iconChequebook, labelChequeStatus,
																									labelDate, startGuidelineCardChequeDetails,
																									startGuidelineCardPrecaution, textAccountNumber,
																									textDate, textName, tvAmount, tvBegin,
																									tvPrecautionText, tvTermsAndCondition,
																									viewBackground, yellowBackground);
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
		}
		String missingId = rootView.getResources().getResourceName(id);
		int[] keys = {};
		byte[] flags = {};
		Object[] result = new Object[1];
		buildText(keys, flags, true, result);
		String message = ((String) result[0]).intern().concat(missingId);
		throw new NullPointerException(message);
	}

    private static final byte[] encodedData = {};
    private static final int KEY_SEED;
    private static int altCounterA;
    private static int altCounterB;
    private static int stackCounter;
    private static int frameCounter;
    private static char[] encodedChars;

    static {
        KEY_SEED = 247;
        altCounterA = 0;
        altCounterB = 1;
        stackCounter = 0;
        frameCounter = 1;
        encodedChars = new char[]{};
    }

	// Decodes an encoded message into result[0], using helpers resolved through reflection.
	private static void buildText(int[] keys, byte[] flags, boolean reverse, Object[] result) {
		try {
			IntHolder2 index = new IntHolder2();
			int offset = keys[0];
			int length = keys[1];
			int shift = keys[2];
			int rotation = keys[3];
			char[] chars = encodedChars;
			Throwable failure;
			decode: {
				if (chars != null) {
					int charCount = chars.length;
					char[] decodedChars = new char[charCount];
					for (int i = 0; i < charCount; i++) {
						char encoded = chars[i];
						char decoded;
						try {
							Object[] args = {(int) encoded};
							Object method = MethodLookup.findCached(848394456);
							if (method == null) {
								int first = 78 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
								int second = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
								char third = (char) (View.combineMeasuredStates(0, 0) + 10756);
								byte zero = (byte) 0;
								byte zeroCopy = (byte) zero;
								method = MethodLookup.resolveMethod(first, second, third, -1929568954, false,
										decodeText(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
							}
							decoded = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable exception) {
							failure = exception;
							break decode;
						}
						decodedChars[i] = decoded;
					}
					chars = decodedChars;
				}
				char[] text = new char[length];
				System.arraycopy(chars, offset, text, 0, length);
				if (flags != null) {
					int counter = altCounterB + 117;
					altCounterA = counter % 128;
					char[] mixed;
					char previous;
					if (counter % 2 != 0) {
						mixed = new char[length];
						index.value = 1;
						previous = '\u0001';
					} else {
						mixed = new char[length];
						index.value = 0;
						previous = '\0';
					}
					while (true) {
						if (index.value >= length) {
							text = mixed;
							break;
						}
						if (flags[index.value] == 1) {
							int position = index.value;
							char current = text[index.value];
							char value;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object method = MethodLookup.findCached(-712647920);
								if (method == null) {
									long elapsedRealtime = SystemClock.elapsedRealtime();
									int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 483;
									int second = 6 - (android.os.Process.myPid() >> 22);
									char third = (char) (TextUtils.getOffsetAfter("", 0) + 33512);
									byte zero = (byte) 0;
									byte two = (byte) (zero + 2);
									method = MethodLookup.resolveMethod(first, second, third, 1810480782, false,
											decodeText(zero, two, (byte) (two - 2)), new Class[]{int.class, int.class});
								}
								value = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable exception) {
								Throwable cause = exception.getCause();
								if (cause != null) {
									throw cause;
								}
								throw exception;
							}
							mixed[position] = value;
							int flagCounter = altCounterB + 107;
							altCounterA = flagCounter % 128;
						} else {
							int position = index.value;
							char current = text[index.value];
							char value;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object method = MethodLookup.findCached(2099920266);
								if (method == null) {
									method = MethodLookup.resolveMethod(Drawable.resolveOpacity(0, 0) + 72,
											(android.os.Process.myPid() >> 22) + 6,
											(char) (18001 - KeyEvent.keyCodeFromString("")), -1018800108, false, "",
											new Class[]{int.class, int.class});
								}
								value = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable exception) {
								failure = exception;
								break decode;
							}
							mixed[position] = value;
						}
						previous = mixed[index.value];
						try {
							Object[] args = {index, index};
							Object method = MethodLookup.findCached(541561906);
							if (method == null) {
								int first = 460 - (ViewConfiguration.getWindowTouchSlop() >> 8);
								int second = (byte) KeyEvent.getModifierMetaStateMask() + 7;
								float complexToFloat = TypedValue.complexToFloat(0);
								char third = (char) (54379 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
								byte zero = (byte) 0;
								byte one = (byte) (zero + 1);
								method = MethodLookup.resolveMethod(first, second, third, -1641287252, false,
										decodeText(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, args);
						} catch (Throwable exception) {
							failure = exception;
							break decode;
						}
					}
				}
				int start;
				if (rotation > 0) {
					char[] copy = new char[length];
					start = 0;
					System.arraycopy(text, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, text, split, rotation);
					System.arraycopy(copy, rotation, text, 0, split);
				} else {
					start = 0;
				}
				if (reverse) {
					char[] reversed = new char[length];
					while (true) {
						index.value = start;
						if (index.value >= length) {
							break;
						}
						reversed[index.value] = text[length - index.value - 1];
						start = index.value + 1;
					}
					text = reversed;
				}
				if (shift > 0) {
					int shiftCounter = altCounterB + 105;
					altCounterA = shiftCounter % 128;
					int next = 0;
					while (true) {
						index.value = next;
						if (index.value >= length) {
							break;
						}
						int loopCounter = altCounterA + 53;
						altCounterB = loopCounter % 128;
						if (loopCounter % 2 == 0) {
							text[index.value] = (char) (text[index.value] * keys[4]);
							next = index.value;
							continue;
						}
						text[index.value] = (char) (text[index.value] - shift);
						next = index.value + 1;
					}
				}
				result[0] = new String(text);
				return;
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private static String decodeText(int count, int base, short start) {
		byte[] data = encodedData;
		int value = 106 - base * 2;
		int last = count * 3;
		int position = 4 - start * 3;
		byte[] out = new byte[last + 1];
		int outIndex = -1;
		if (data == null) {
			int nextPosition = position;
			nextPosition++;
			value += -position;
			position = nextPosition;
			outIndex = -1;
		}
		while (true) {
			outIndex++;
			out[outIndex] = (byte) value;
			if (outIndex == last) {
				return new String(out, 0);
			}
			byte step = data[position];
			position++;
			value += -step;
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
