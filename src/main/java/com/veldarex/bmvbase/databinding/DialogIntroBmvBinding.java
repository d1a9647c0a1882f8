/*
 * Binds the views of the dialog_intro_bmv layout to typed fields. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each child by id in a fixed order and wraps
 * the included continue button in its own binding. On the first id it cannot find, bind builds a
 * message prefix through decryptString and throws a NullPointerException naming that resource.
 * decryptString rebuilds a char array through methods resolved by reflection, then rotates and
 * optionally reverses it, and shares static counters across calls.
 */
package com.veldarex.bmvbase.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.bmvbase.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class DialogIntroBmvBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same view again, cast, in rootLayout, so both fields
   * refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowBack;

  /**
   * Holds the included button's own binding, built by ComponentContinueButtonBinding.bind, not the
   * raw included view.
   */
  @NonNull
  public final ComponentContinueButtonBinding compContinue;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private DialogIntroBmvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowBack, @NonNull ComponentContinueButtonBinding compContinue,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.compContinue = compContinue;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntroBmvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntroBmvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_intro_bmv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntroBmvBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block can report which view was missing.
    missingId: {
      id = R.id.arrow_back;
      AppCompatImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.compContinue;
      View compContinue = ViewBindings.findChildViewById(rootView, id);
      if (compContinue == null) {
        break missingId;
      }
      // Binding the included view can itself throw if that layout's own children are missing.
      ComponentContinueButtonBinding binding_compContinue = ComponentContinueButtonBinding.bind(compContinue);

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is used directly, with no lookup; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogIntroBmvBinding((ConstraintLayout) rootView, arrowBack, binding_compContinue,
          ivIcon, rootLayout, tvHeading, tvMessage);
    }
    // Reached only through a break; if the tvHeading lookup failed, for example, id is
    // R.id.tvHeading and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // These arguments come from platform calls at run time and are passed unchanged to
    // decryptString.
    int offset = (ViewConfiguration.getTapTimeout() >> 16) + 107;
    char[] encoded = {};
    float complexValue = TypedValue.complexToFloat(0);
    int length = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 31;
    int rotation = 3 - View.MeasureSpec.getSize(0);
    // Single-element array used as an out parameter; decryptString stores the built String in
    // result[0].
    Object[] result = new Object[1];
    decryptString(offset, encoded, length, rotation, false, result);
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  private static final byte[] stringData={
  };
  private static final int seed = 0xa9;
  /**
   * Static, so shared by every call of decryptString in the process.
   */
  private static      int sequenceState=0;
  private static      int sequenceStep=1;
  private static      int counterA=0;
  private static      int counterB=1;
  /**
   * Passed as the second int argument to the method applied to each character.
   */
  private static      int lookupKey=-1215772613;

  // Decodes an obfuscated string into result[0], using reflectively resolved helpers.
  private static void decryptString (int offset, char[] encoded, int length, int rotation, boolean reverse, Object[] result) {
   	// Any Throwable from the body is rethrown through rethrow without being wrapped.
   	try{
    	int i = 2%2;
      	// The loop below never increments iT.index itself; only the reflected advance call, which
      	// receives iT twice, can move the index forward.
      	IntTriple iT = new IntTriple();
      	char[] cA = new char[length];
      	iT.index = 0;
      	sequenceState = (sequenceStep+51)%128;
      	while( iT.index < length ) {
         	sequenceState = (sequenceStep+97)%128;
         	iT.value = encoded[iT.index];
         	// Each input char is first shifted by offset, e.g. offset 10 and value 5 give char 15.
         	cA[iT.index] = (char)(offset + iT.value);
         	int index = iT.index;
         	try {
            	Object[] args = new Object[] { (int)cA[index], lookupKey };
            	// If the lookup returns null, findMethod resolves the method from the computed
            	// arguments and a name built by decodeLiteral.
            	Object method = MethodLookup.lookup(590080652);
            	if (method == null) {
               	long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
               	double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
               	method = MethodLookup.findMethod((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 449,
                  	(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6,
                  	(char)(View.MeasureSpec.getSize(0) + 59491), -1656254702, false,
                  	decodeLiteral((short)0,(short)1,0), new Class[] {int.class, int.class});
            	}
            	// Invoked statically with the shifted char and lookupKey; the Character it returns
            	// replaces the slot.
            	cA[index] = (Character)((Method) method).invoke(null, args);

            	Object[] stateArgs = new Object[] { iT, iT };
            	Object advance = MethodLookup.lookup(-490233314);
            	if (advance == null) {
               	advance = MethodLookup.findMethod(ImageFormat.getBitsPerPixel(0) + 509,
                  	Drawable.resolveOpacity(0, 0) + 3, (char)(View.resolveSize(0, 0) + 22441), 1554761600, false,
                  	decodeLiteral((short)0,(short)0,0), new Class[] {Object.class, Object.class});
            	}
            	((Method) advance).invoke(null, stateArgs);
         	} catch (Throwable e) {
            	// Method.invoke wraps exceptions in InvocationTargetException, so the cause is
            	// thrown when there is one, leaving the original exception visible.
            	Throwable cause = e.getCause();
            	if (cause != null) {
               	throw cause;
            	}
            	throw e;
         	}
         	sequenceState = (sequenceStep+103)%128;
      	}
      	// Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
      	// rotation must not exceed length, or arraycopy throws IndexOutOfBoundsException.
      	if ( rotation > 0 ) {
       		iT.shift = rotation;
         	char[] charArrayBack = new char[length];
         	System.arraycopy( cA, 0, charArrayBack, 0, length);
         	System.arraycopy( charArrayBack, 0, cA, length - iT.shift, iT.shift);
         	System.arraycopy( charArrayBack, iT.shift, cA, 0, length - iT.shift);
      	}
      	// Copies the chars in reverse order into a new array, again relying on the advance call to
      	// step iT.index.
      	if ( reverse ) {
        	sequenceState = (sequenceStep+109)%128;
         	char[] cA2 = new char[length];
         	iT.index = 0;
         	while( iT.index < length ) {
            	cA2[ iT.index ] = cA[ length - iT.index - 1];
            	try {
               	Object[] stateArgs = new Object[] { iT, iT };
               	Object advance = MethodLookup.lookup(-490233314);
               	if (advance == null) {
                  	float scrollFriction = ViewConfiguration.getScrollFriction();
                  	advance = MethodLookup.findMethod(508-Color.blue(0),
                     	4-(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                     	(char)(TextUtils.lastIndexOf("", '0', 0)+22442), 1554761600, false,
                     	decodeLiteral((short)0,(short)0,0), new Class[] {Object.class, Object.class});
               	}
               	((Method) advance).invoke(null, stateArgs);
            	} catch (Throwable e) {
               	Throwable cause = e.getCause();
               	if (cause != null) {
                  	throw cause;
               	}
               	throw e;
            	}
         	}
         	cA = cA2;
      	}
      	// The rotated and possibly reversed chars become the returned String.
      	result[0] =  new String(cA);
      } catch(Throwable t){
      	throw rethrow (t);
      }
	}


    /**
     * The unchecked cast is erased, so the original Throwable is thrown unchanged even when it is
     * checked; the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow( Throwable t ) throws T{
        throw (T)t;
    }

	// Builds a string from stringData, starting at the given offset.
	private static String decodeLiteral(short start, short base, int count) {
      	// Builds count * 3 + 1 bytes. The first is base + 98, and each later byte subtracts the
      	// next stringData byte, read from index start * 3 + 4 onward.
      	int last = count * 3;
      	int position = start * 3 + 4;
      	byte[] bB = stringData;
      	int value = base + 98;
      	byte[] bA = new byte[last + 1];
      	int i3;
      	if( bB == null ){
         	i3 = 0;
         	value = position++ + -value;
      	} else {
         	i3 = 0;
      	}
      	while (true) {
         	bA[i3] = (byte)value;
         	if (i3 == last) {
            	// This String constructor uses high byte 0, so each char equals its byte masked to
            	// 0 to 255.
            	return new String(bA, 0);
         	}
         	i3++;
         	byte b = bB[position];
         	position++;
         	value += -b;
      	}
   }
}
