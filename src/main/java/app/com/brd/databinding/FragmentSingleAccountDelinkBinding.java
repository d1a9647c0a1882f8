/*
 * Binds the views of the single-account delink layout to typed fields and builds the message used
 * when a view is absent. inflate creates the view tree and passes it to bind, which finds each
 * child by id in a fixed order and hands them all to the private constructor, while getRoot and
 * getLayout return the stored root. When a lookup fails, bind asks decryptString for a message
 * prefix; decryptString relies on methods resolved through MethodLookup, on the static tables set
 * in the static initializer, and on decodeBytesToString for lookup arguments. Most methods also
 * update the static counters accessCounter and counter, or stateA and stateB, modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView36r;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

@SuppressWarnings("all")

public final class FragmentSingleAccountDelinkBinding implements ViewBinding {
	
	static {
		// cipherMask is final and assigned only here; decryptString reads only its lowest bit, so
		// 63 & 1 gives 1 as the start byte passed to decodeBytesToString.
		cipherMask = 63;
		stateA = 0;
		stateB = 1;
		accessCounter = 0;
		counter = 1;
		charTable = new char[]{};
		// seedValue is the argument given to the reflected integer method in decryptString; with
		// useByteArray true that method reads from its byte array argument, and useReverse matters
		// only when useByteArray is false.
		seedValue = 2083946386;
		useReverse = true;
		useByteArray = true;
	}
	
	    /**
	     * Satisfies ViewBinding by returning the same ConstraintLayout that getLayout returns.
	     */
	    @Override
    public final View getRoot() {
	        int zero = 2 % 2;int i = accessCounter + 81; counter = i % 128;
	        if (i % 2 == 0) {getLayout(); Object obj = null; obj.hashCode(); throw null;}
	        return getLayout();
    }
	    /**
	     * Root of the bound layout, fixed at construction and returned by getLayout.
	     */
	    private final ConstraintLayout rootView;
	
	    /**
	     * Each public view field is non-null once the constructor runs, because bind calls it only
	     * after every lookup has succeeded.
	     */
	    public final MaterialButton createAlias;
	
	    public final ImageView createAliasShadow;
	
	    public final CardView36r cvAmount;
	
	    public final ImageView cvAmountCardShadow;
	
	    public final MaterialButton cvDelink;
	
	    public final MaterialButton cvRelink;
	
	    public final ImageView imgPrimary;
	
	    public final TextView lblBank;
	
	    public final TextView lblMobileNumber;
	
	    public final TextView phoneNumber;
	
	    public final TextView tvAddMessage;
	
	    public final TextView accountTitle;
	
	    public final TextView bankName;
	
	    /**
	     * Binding for the included component layout, created by ComponentAddDataBinding.bind on
	     * the child with id compAdd, so that component's own views are reached through this
	     * object.
	     */
	    public final ComponentAddDataBinding compAdd;
	
	    /**
	     * Private, so instances come only from bind; it stores the views without checks. Parameter
	     * order differs from field declaration order, so adding a view means updating this
	     * signature and the call in bind together.
	     */
	    private FragmentSingleAccountDelinkBinding(ConstraintLayout rootView, TextView accountTitle, TextView bankName, ComponentAddDataBinding compAdd, MaterialButton createAlias, ImageView createAliasShadow, CardView36r cvAmount, ImageView cvAmountCardShadow, MaterialButton cvDelink, MaterialButton cvRelink, ImageView imgPrimary, TextView lblBank, TextView lblMobileNumber, TextView phoneNumber, TextView tvAddMessage) {
		    this.rootView = rootView;
		    this.accountTitle = accountTitle;
		    this.bankName = bankName;
		    this.compAdd = compAdd;
		    this.createAlias = createAlias;
		    this.createAliasShadow = createAliasShadow;
		    this.cvAmount = cvAmount;
		    this.cvAmountCardShadow = cvAmountCardShadow;
		    this.cvDelink = cvDelink;
		    this.cvRelink = cvRelink;
		    this.imgPrimary = imgPrimary;
		    this.lblBank = lblBank;
		    this.lblMobileNumber = lblMobileNumber;
		    this.phoneNumber = phoneNumber;
		    this.tvAddMessage = tvAddMessage;
	    }
	
    /**
     * Typed accessor for the root; unlike getRoot it returns ConstraintLayout, so callers can use
     * constraint-specific APIs without a cast.
     */
    public final ConstraintLayout getLayout() {
	        int zero = 2 % 2;int i = accessCounter + 105; counter = i % 128;
		if (i % 2 == 0) {throw null;}
		return rootView;
    }
	
	    /**
	     * Inflates without a parent, so the root gets no layout params from a container; delegates
	     * to the three-argument form.
	     */
	    public static FragmentSingleAccountDelinkBinding inflate(LayoutInflater inflater) {int zero = 2 % 2; int x = (counter + 109);accessCounter = x % 128;int y = x % 2;FragmentSingleAccountDelinkBinding m = inflate(inflater, null, false); int i = counter + 21; accessCounter = i % 128; int j = i % 2; return m;
		    }
	
	    /**
	     * Precondition: parent must be non-null when attachToParent is true, since it is then used
	     * to add the view.
	     */
	    public static FragmentSingleAccountDelinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		    // Passing parent with attach set to false lets LayoutInflater build layout params from
		    // parent while leaving attachment to the next step.
		    int zero = 2 % 2;View root = inflater.inflate(R.layout.fragment_single_account_delink, parent, false);
		    // The double negation equals attachToParent itself.
		    if (!!attachToParent) {parent.addView(root);
			    int i = counter + 51; accessCounter = i % 128;
			    } 
		    // bind throws NullPointerException if the inflated tree lacks any expected id, and
		    // ClassCastException if the root is not a ConstraintLayout.
		    FragmentSingleAccountDelinkBinding binding = bind(root);
		    int i2 = accessCounter + 37; counter = i2 % 128;if (i2 % 2 == 0) {int x = 8 / 0;}
		    return binding;
	    }
	
	    /**
	     * Looks up fourteen child views by id, each nested inside the previous success, and
	     * returns a binding only when all are present; ViewBindings.findChildViewById searches
	     * below rootView and returns null when a view is absent.
	     */
	    public static FragmentSingleAccountDelinkBinding bind(View rootView) {
		    // id always holds the id of the lookup about to run, so after a failure it names the
		    // first missing view; for example, if bank_name is absent, id is R.id.bank_name when
		    // control reaches the error path.
		    int zero = 2 % 2;int id = R.id.account_title;
		    TextView accountTitle = ViewBindings.findChildViewById(rootView, R.id.account_title);
		    if (accountTitle != null) {
			    id = R.id.bank_name;TextView bankName = ViewBindings.findChildViewById(rootView, R.id.bank_name);
			    if (bankName != null) {
				    id = R.id.compAdd;View compAdd = ViewBindings.findChildViewById(rootView, R.id.compAdd);
				    if (compAdd != null) {int i = counter + 95; accessCounter = i % 128; int j = i % 2;
					    id = R.id.create_alias;
					    if (j != 0) {
						    ComponentAddDataBinding.bind(compAdd);
						    MaterialButton createAlias = ViewBindings.findChildViewById(rootView, R.id.create_alias);
						    Object obj = null;
						    obj.hashCode();
						    throw null;
					    }
					    // The included view is wrapped in its own binding here, before the
					    // remaining lookups continue.
					    ComponentAddDataBinding componentAddDataBinding2 = ComponentAddDataBinding.bind(compAdd);
					    MaterialButton createAlias2 = ViewBindings.findChildViewById(rootView, R.id.create_alias);
					    if (createAlias2 != null) {int i2 = accessCounter + 109; counter = i2 % 128;
						    id = R.id.create_alias_shadow;
						    if (i2 % 2 == 0) {
							    ImageView createAliasShadow = ViewBindings.findChildViewById(rootView, R.id.create_alias_shadow);
							    throw null;
						    }
						    ImageView createAliasShadow = ViewBindings.findChildViewById(rootView, R.id.create_alias_shadow);
						    if (createAliasShadow != null) {
							    id = R.id.cvAmount;CardView36r cvAmount = ViewBindings.findChildViewById(rootView, R.id.cvAmount);
							    if (cvAmount != null) {id = R.id.cvAmountCardShadow;ImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, R.id.cvAmountCardShadow);
								    if (cvAmountCardShadow != null) {id = R.id.cvDelink;MaterialButton cvDelink = ViewBindings.findChildViewById(rootView, R.id.cvDelink);
									    if (cvDelink != null) {
										    int i3 = counter + 105; accessCounter = i3 % 128;
										    id = R.id.cvRelink;
										    MaterialButton cvRelink;
										    if (i3 % 2 != 0) {cvRelink = ViewBindings.findChildViewById(rootView, R.id.cvRelink);int fake = 28 / 0;}
										    else {cvRelink = ViewBindings.findChildViewById(rootView, R.id.cvRelink);}
											    if (cvRelink != null) {id = R.id.img_primary;ImageView imgPrimary = ViewBindings.findChildViewById(rootView, R.id.img_primary);
												    if (imgPrimary != null) {id = R.id.lbl_bank;TextView lblBank = ViewBindings.findChildViewById(rootView, R.id.lbl_bank);
													    if (lblBank != null) {id = R.id.lbl_mobile_number;TextView lblMobileNumber = ViewBindings.findChildViewById(rootView, R.id.lbl_mobile_number);
														    if (lblMobileNumber != null) {id = R.id.phone_number;TextView phoneNumber = ViewBindings.findChildViewById(rootView, R.id.phone_number);
															    if (phoneNumber != null) {id = R.id.tvAddMessage;TextView tvAddMessage = ViewBindings.findChildViewById(rootView, R.id.tvAddMessage);
																    // The root is cast only after all children are
																    // found; a different root type fails here with
																    // ClassCastException.
																    if (tvAddMessage != null) {return new FragmentSingleAccountDelinkBinding((ConstraintLayout) rootView, accountTitle, bankName, componentAddDataBinding2, createAlias2, createAliasShadow, cvAmount, cvAmountCardShadow, cvDelink, cvRelink, imgPrimary, lblBank, lblMobileNumber, phoneNumber, tvAddMessage);}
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
		    // Reached when any lookup returned null; getResourceName turns the saved id into its
		    // full resource name for the message.
		    String missingId = rootView.getResources().getResourceName(id);
		    byte[] bArr = {};
		    int i4 = TextUtils.indexOf("", "", 0);
		    int i5 = 127 - i4;
		    Object[] objArr = new Object[1];
		    // decryptString returns through objArr[0] rather than a return value; the result is
		    // interned and joined with the resource name to form the exception message.
		    decryptString(bArr, (int[]) null, i5, (char[]) null, objArr);
		    throw new NullPointerException(((String) objArr[0]).intern().concat(missingId));
	    }
	
	
	
	/**
	 * Builds a string into out[0] in three stages: it maps every char of charTable through a
	 * reflected static method into targetChars, derives an int result by passing seedValue to a
	 * second reflected method, then fills an output array by reading the source array from its
	 * last element to its first, using each element adjusted by shift as an index into targetChars
	 * and adjusting the looked-up char by result. useByteArray and useReverse pick the source: key
	 * when useByteArray is true, otherwise xorKey or params.
	 */
	private static void decryptString(byte[] key, int[] params, int shift, char[] xorKey, Object[] out) {
		try{
				    // pair carries the loop bound in count and the position in value2, and is
				    // handed to the reflected step method in the key and xorKey loops.
				    int zero = 2 % 2;IntPair pair = new IntPair();
				    char[] decipherMode = charTable;
				    final char[] targetChars;
				    if (decipherMode != null) {
					    int size = decipherMode.length;
					    char[] tmp = new char[size];
					    int i2 = 0;
					    while (i2 < size) {int i3 = stateA + 93; stateB = i3 % 128;
						    if (i3 % 2 == 0) {char ch = decipherMode[i2];
							    char value;
							    try {
								    Object[] args = new Object[]{(int)ch};
								    // A null from getCachedMethod makes the code resolve the
								    // Method through lookupMethod with the listed arguments and an
								    // int parameter type.
								    Object methodCache = MethodLookup.getCachedMethod(884647761);
								    if (methodCache == null) {
									    // With standard platform results,
									    // getPackedPositionGroup(0L) is 0, lastIndexOf on an empty
									    // string is -1 and getMinVolume is 0.0, so this branch
									    // passes 48, 6 and 0, the same values the other branch
									    // computes.
									    int length = ExpandableListView.getPackedPositionGroup(0L) + 48;
									    int offset = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
									    float volume = AudioTrack.getMinVolume();
									    methodCache = MethodLookup.lookupMethod(length, offset, (char) (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1), -1965636913, false, "", new Class[] {int.class});
								    }
								    value = (Character) ((Method)methodCache).invoke(null, args);
							    } catch (Throwable e) {
								    // Reflection wraps an exception thrown by the invoked method
								    // in InvocationTargetException, so its cause is rethrown when
								    // present.
								    Throwable cause = e.getCause();
								    if (cause != null) {throw cause;}
								    throw e;
							    }
							    tmp[i2] = value;
							    continue;
						    }
						    char ch = decipherMode[i2];
						    char value;
						    try {
							    Object[] args = new Object[]{(int)ch};
							    Object methodCache = MethodLookup.getCachedMethod(884647761);
							    if (methodCache == null) {
								    methodCache = MethodLookup.lookupMethod(48 - (ViewConfiguration.getEdgeSlop() >> 16), 6 - Color.alpha(0), (char) KeyEvent.getDeadChar(0, 0), -1965636913, false, "", new Class[] {int.class});
							    }
							    value = (Character) ((Method)methodCache).invoke(null, args);
						    } catch (Throwable e) {
							    Throwable cause = e.getCause();
							    if (cause != null) {throw cause;}
							    throw e;
						    }
						    tmp[i2] = value;
						    i2++;
					    }
					    targetChars = tmp;
				    } else {
					    targetChars = null;
				    }
				    int decryptKey = seedValue;
				    int result;
				    try {
					    Object[] args = new Object[]{decryptKey};
					    Object methodCache = MethodLookup.getCachedMethod(-527748713);
					    if (methodCache == null) {
						    // With ordinary configuration values the 16-bit shifts give 0, so
						    // offset is 535, length 3 and marker 0.
						    int offset = 535 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
						    int length = 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
						    char marker = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
						    byte start = (byte) 0;
						    byte end = (byte) start;
						    methodCache = MethodLookup.lookupMethod(offset, length, marker, 1592218633, false, decodeBytesToString(start, end, (byte) end), new Class[] {int.class});
					    }
					    result = (Integer) ((Method)methodCache).invoke(null, args);
				    } catch (Throwable e) {
					    Throwable cause = e.getCause();
					    if (cause != null) {throw cause;}
					    throw e;
				    }
				    // When useByteArray is false, useReverse selects xorKey, otherwise params;
				    // both read from the end, so for count 3 output positions 0, 1 and 2 read
				    // source elements 2, 1 and 0.
				    if (!useByteArray) {if (useReverse) {pair.count = xorKey.length;
											char[] tmp2 = new char[pair.count];
											pair.value2 = 0;
											// The loop body never increments pair.value2 itself;
											// it ends only if the reflected step method, which
											// receives pair twice, changes value2 or count.
											while (pair.value2 < pair.count) {
												tmp2[pair.value2] = (char) (targetChars[xorKey[pair.count - 1 - pair.value2] - shift] - result);
												try {
													Object[] args2 = new Object[] {pair, pair};
													Object methodCache2 = MethodLookup.getCachedMethod(-986271398);
													if (methodCache2 == null) {
														// indexOf on an empty string is -1 and any thread
														// priority from -20 to 19 gives 0 after the shift by
														// 6, so this lookup passes 296, 6 and 0, like the
														// other two lookups of the same key.
														int offset = 295 - TextUtils.indexOf("", '0', 0, 0);
														int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
														char marker = (char) (ViewConfiguration.getEdgeSlop() >> 16);
														// cipherMask & 1 is 1, so start is 1 and end is 0.
														byte start = (byte) (cipherMask & 1);
														byte end = (byte) (start - 1);
														methodCache2 = MethodLookup.lookupMethod(offset, length, marker, 2069550276, false, decodeBytesToString(start, end, (byte) end), new Class[] {Object.class, Object.class});
													}
													((Method)methodCache2).invoke(null, args2);
												} catch (Throwable e) {
													Throwable cause = e.getCause();
													if (cause != null) {throw cause;}
													throw e;
												}
												int i32 = stateA + 29; stateB = i32 % 128; int j = i32 % 2;
											}
											out[0] = new String(tmp2);return;
											}
					    // The params branch advances value2 directly and needs no reflected step.
					    pair.count = params.length;
					    char[] tmp2 = new char[pair.count];
					    pair.value2 = 0;
					    while (pair.value2 < pair.count) {
						    tmp2[pair.value2] = (char) (targetChars[params[pair.count - 1 - pair.value2] - shift] - result);
						    pair.value2++;
					    }
					    out[0] = new String(tmp2);return;
				    }
					    // Branch taken under the static initializer's settings, since useByteArray
					    // is true; it returns once value2 reaches count.
					    pair.count = key.length;
					    char[] tmp3 = new char[pair.count];
					    pair.value2 = 0;
					    while (true) {
						    if (pair.value2 >= pair.count) {out[0] = new String(tmp3);return;}
						    int i32 = stateA + 89; stateB = i32 % 128;
						    if (i32 % 2 == 0) {tmp3[pair.value2] = (char) (targetChars [key[pair.count + 1 >>> pair.value2] >> shift] + result);
							    try {
								    Object[] args2 = new Object[] {pair, pair};
								    Object methodCache2 = MethodLookup.getCachedMethod(-986271398);
								    if (methodCache2 == null) {
									    // combineMeasuredStates(0, 0) and getDeadChar(0, 0) are 0,
									    // and getBitsPerPixel of format 0 is -1, so offset is 296,
									    // length 6 and marker 0.
									    int offset = 296 - View.combineMeasuredStates(0, 0);
									    int length = 6 - KeyEvent.getDeadChar(0, 0);
									    char marker = (char) (ImageFormat.getBitsPerPixel(0) + 1);
									    byte start = (byte) (cipherMask & 1);
									    byte end = (byte) (start - 1);
									    methodCache2 = MethodLookup.lookupMethod(offset, length, marker, 2069550276, false, decodeBytesToString(start, end, (byte) end), new Class[] {Object.class, Object.class});
								    }
								    ((Method)methodCache2).invoke(null, args2);
							    } catch (Throwable e) {
								    Throwable cause = e.getCause();
								    if (cause != null) {throw cause;}
								    throw e;
							    }
							} else {
						    // Each output char is the targetChars entry at the reversed key byte
						    // plus shift, minus result.
						    tmp3[pair.value2] = (char) (targetChars [key[(pair.count - 1) - pair.value2] + shift] - result);
							    try {
								    Object[] args2 = new Object[] {pair, pair};
								    Object methodCache2 = MethodLookup.getCachedMethod(-986271398);
								    if (methodCache2 == null) {
									    int offset = KeyEvent.getDeadChar(0, 0) + 296;
									    int length = 5 - TextUtils.indexOf("", '0', 0, 0);
									    // myPid() shifted right by 22 bits is 0 for every Linux
									    // process id, so this lookup also passes 296, 6 and 0.
									    char marker = (char) (android.os.Process.myPid() >> 22);
									    byte start = (byte) (cipherMask & 1);
									    byte end = (byte) (start - 1);
									    methodCache2 = MethodLookup.lookupMethod(offset, length, marker, 2069550276, false, decodeBytesToString(start, end, (byte) end), new Class[] {Object.class, Object.class});
								    }
								    ((Method)methodCache2).invoke(null, args2);
							    } catch (Throwable e) {
								    Throwable cause = e.getCause();
								    if (cause != null) {throw cause;}
								    throw e;
							    }
						}}
				    } catch (Throwable e) {throw rethrowUnchecked(e);}
    }
	/**
	 * Produces width * 3 + 1 chars as a running sum: the first byte is length * 4 + 112, and each
	 * later byte adds the next entry of encodedBytes, starting at index 4 - offset * 2 because
	 * secondIndex is incremented before each read. new String(bytes, 0) is the hibyte constructor,
	 * so each char is the byte's unsigned value. For example, width 0 makes count 0, and the loop
	 * returns after storing only the first byte.
	 */
	private static String decodeBytesToString(int length, int width, int offset) {
		int secondIndex = 3 - (offset * 2);
		int count = width * 3;
		byte[] data = encodedBytes;
		int startIndex = (length * 4) + 112;
		byte[] newNum2 = new byte[count + 1];
		int i;
		    if (data == null) {
			    startIndex = count + secondIndex;
			    i = 0;
		    } else {
			    i = 0;
		    }
		while (true) {
			    // startIndex accumulates as an int and keeps only its low eight bits on each
			    // store, so the sums wrap modulo 256.
			    newNum2[i] = (byte) startIndex;
			    secondIndex++;
			    if (i == count) {
				return new String(newNum2, 0);
			    }
			    i++;
			    startIndex += data[secondIndex];
		}
    }
	private static final byte[] encodedBytes = {};
  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
    // T is inferred as RuntimeException at the call site, so the compiler accepts a checked
    // Throwable here, and the RuntimeException return type lets callers write throw
    // rethrowUnchecked(e) so the path visibly ends.
    throw (T) e;
  }
  private static final int cipherMask;
  /**
   * stateA and stateB are used only inside decryptString, where each pass sets stateB to stateA
   * plus a constant, mod 128.
   */
  private static int stateA;
  private static int stateB;
/**
 * accessCounter and counter are updated alternately by getRoot, getLayout, both inflate methods
 * and bind, each set to the other plus a constant, mod 128.
 */
private static int accessCounter;
private static int counter;
  /**
   * charTable is the table decryptString maps char by char into targetChars.
   */
  private static char[] charTable;
  private static int seedValue;
  private static boolean useReverse;
  private static boolean useByteArray;
}
