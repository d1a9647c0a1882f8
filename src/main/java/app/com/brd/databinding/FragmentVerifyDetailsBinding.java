/*
 * Binds the views of the fragment_verify_details layout to typed fields, so callers can reach the
 * email, mailing address and mobile number inputs, the continue-button and account selection
 * sub-bindings, and two text views without repeated lookups. Callers use one of the inflate
 * overloads, which hand the inflated root to bind. bind looks up each child by ID and throws on
 * the first one it cannot find, building the message prefix with decodeString. decodeString runs
 * sixteen rounds per two-int block, with the key preparation and the per-round step done by
 * methods that MethodLookup returns at runtime. The static fields set in the static block feed
 * that routine.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import decoder.MethodLookup;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once.
 */
public final class FragmentVerifyDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes this same view as clRoot, so
   * both fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A nested binding built from the included continue-button view, not the view itself.
   */
  @NonNull
  public final ComponentContinueButtonBinding continueBtn;

  @NonNull
  public final TextInputEditText emailAddress;

  @NonNull
  public final TextInputLayout emailIl;

  /**
   * A ConstraintLayout Group, whose visibility and elevation settings apply to every view it
   * references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextInputEditText mailingAddress;

  @NonNull
  public final TextInputLayout mailingAddressIl;

  @NonNull
  public final TextInputEditText mobileNumber;

  @NonNull
  public final TextInputLayout mobileNumberIl;

  /**
   * Nested binding wrapping the included account selection layout, built the same way as
   * continueBtn.
   */
  @NonNull
  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  @NonNull
  public final TextView tvSelectAccount;

  @NonNull
  public final TextView tvTermsAndConditions;

  /**
   * Private so that bind, which checks that every view is present, is the only way to build an
   * instance.
   */
  private FragmentVerifyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ComponentContinueButtonBinding continueBtn,
      @NonNull TextInputEditText emailAddress, @NonNull TextInputLayout emailIl,
      @NonNull Group group, @NonNull TextInputEditText mailingAddress,
      @NonNull TextInputLayout mailingAddressIl, @NonNull TextInputEditText mobileNumber,
      @NonNull TextInputLayout mobileNumberIl,
      @NonNull LayoutAccountSelectionNewBinding selectAccountLayout,
      @NonNull TextView tvSelectAccount, @NonNull TextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.continueBtn = continueBtn;
    this.emailAddress = emailAddress;
    this.emailIl = emailIl;
    this.group = group;
    this.mailingAddress = mailingAddress;
    this.mailingAddressIl = mailingAddressIl;
    this.mobileNumber = mobileNumber;
    this.mobileNumberIl = mobileNumberIl;
    this.selectAccountLayout = selectAccountLayout;
    this.tvSelectAccount = tvSelectAccount;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterward, so bind always receives the layout
    // root rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_verify_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it still names the view that was not found.
    int id;
    // Any missing view breaks out of this block to the error path below, so reaching the return
    // means every lookup succeeded.
    missingId: {
      // The root itself serves as clRoot, so it needs no lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.continueBtn;
      View continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      // An include is found as a plain View and then wrapped in its own binding class.
      ComponentContinueButtonBinding binding_continueBtn = ComponentContinueButtonBinding.bind(continueBtn);

      id = R.id.emailAddress;
      TextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.email_il;
      TextInputLayout emailIl = ViewBindings.findChildViewById(rootView, id);
      if (emailIl == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.mailingAddress;
      TextInputEditText mailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddress == null) {
        break missingId;
      }

      id = R.id.mailingAddress_il;
      TextInputLayout mailingAddressIl = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressIl == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextInputEditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobileNumber_il;
      TextInputLayout mobileNumberIl = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberIl == null) {
        break missingId;
      }

      id = R.id.select_account_layout;
      View selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountLayout == null) {
        break missingId;
      }
      LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);

      id = R.id.tvSelectAccount;
      TextView tvSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAccount == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      return new FragmentVerifyDetailsBinding((ConstraintLayout) rootView, clRoot,
          binding_continueBtn, emailAddress, emailIl, group, mailingAddress, mailingAddressIl,
          mobileNumber, mobileNumberIl, binding_selectAccountLayout, tvSelectAccount,
          tvTermsAndConditions);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which is appended
    // to the decoded text.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] message = new Object[1];
    // The first argument is the number of chars to keep; for any touch slop below 256 the shift
    // yields 0 and the count stays 31.
    decodeString(31 - (ViewConfiguration.getWindowTouchSlop() >> 8), new int[]{}, message);
    // The message goes out as a NullPointerException whose text is the decoded prefix followed by
    // the resource name.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decodes the blocks in p1 and stores the first p0 chars as a string in p2[0].
  // Key preparation and the cipher rounds run through methods resolved at runtime.
  private static void decodeString(int p0, int[] p1, Object[] p2) {
    int value1;
    int value2;
    // Each input int carries two chars, so the output holds twice as many chars as p1 has ints.
    char[] toReturn = new char[p1.length*2];
    IntArrayUtils obj = new IntArrayUtils();
    char[] value = new char[4];
    int[] key1 = encodedInts;
    // Each entry of encodedInts is mapped through a resolved int-to-int method; this first pass
    // only fixes the length of key.
    if (key1 != null) {
      int[] tmpKey = new int[key1.length];
      for (int i=0; i<tmpKey.length; i++) {
        try {
          Object[] objArray0 = new Object[]{Integer.valueOf(key1[i])};
          // A cached Method is tried first, and resolveMethod runs only when the cache returns
          // null.
          Object obj0 = MethodLookup.getCachedMethod(-642622809);
          if (obj0 == null) {
            obj0 = MethodLookup.resolveMethod(510 - (byte) KeyEvent.getModifierMetaStateMask(), TextUtils.getOffsetBefore("", 0) + 3,
            (char)(Long.signum(android.os.Process.getElapsedCpuTime()) + 37197), 1742618425, 
                false, decodeText(0, (byte) 1, (byte) -1), new Class[]{int.class});
          }
          // The method is invoked statically with a null target and a single boxed int, matching
          // the Class array passed when resolving it.
          value1 = ((Integer)((Method)obj0).invoke(null, objArray0)).intValue();
        } catch (Throwable e) {
          // Reflection wraps errors thrown inside the invoked method in InvocationTargetException,
          // so its cause is rethrown unchanged; failures without a cause are rethrown as they are.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw rethrow(cause);
          }
          throw rethrow(e);
        }
        tmpKey[i] = value1;
      }
      key1 = tmpKey;
    }
    int[] key = new int[key1.length];
    int[] key2 = encodedInts;
    // A second mapping pass over encodedInts supplies the contents that key actually receives.
    if (key2 != null) {
      int[] tmpKey2 = new int[key2.length];
      for (int i2=0; i2<tmpKey2.length; i2++) {
        try {
          Object[] objArray2 = new Object[]{Integer.valueOf(key2[i2])};
          Object obj2 = MethodLookup.getCachedMethod(-642622809);
          if (obj2 == null) {
            obj2 = MethodLookup.resolveMethod(511 - (ViewConfiguration.getFadingEdgeLength() >> 16), 3 - KeyEvent.keyCodeFromString(""),
            (char)(37198 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 1742618425, 
                false, decodeText(0, (byte) 1, (byte) -1), new Class[]{int.class});
          }
          value2 = ((Integer)((Method)obj2).invoke(null, objArray2)).intValue();
        } catch (Throwable e2) {
          Throwable cause2 = e2.getCause();
          if (cause2 != null) {
            throw rethrow(cause2);
          }
          throw rethrow(e2);
        }
        tmpKey2[i2] = value2;
      }
      key2 = tmpKey2;
    }
    System.arraycopy(key2, 0, key, 0, key.length);
    // obj.index is advanced by the method invoked at the end of each block
    for(obj.index=0; obj.index<p1.length; ){
      // A block is p1[index] and p1[index+1]; each is split into high and low 16-bit chars and
      // rejoined, so an int such as 0x00410042 gives chars 0x0041 and 0x0042 and comes back as
      // 0x00410042.
      value[0] = (char)(p1[obj.index] >> 16);
      value[1] = (char)p1[obj.index];
      value[2] = (char)(p1[obj.index + 1] >> 16);
      value[3] = (char)p1[obj.index + 1];
      obj.left = (value[0] << 16) + value[1];
      obj.right = (value[2] << 16) + value[3];
      IntArrayUtils.expandKey(key);
      // Sixteen rounds use key[0] to key[15], and key[16] and key[17] are applied after them, so
      // key needs at least eighteen entries.
      for (int i3=0; i3<16; i3++) {
        obj.left ^= key[i3];
        int mSub = IntArrayUtils.substitute(obj.left);
        try {
          // The resolved step receives obj three times plus the substituted left half, and its int
          // result becomes the new right half while the old right half moves to the left.
          Object[] objArray4 = new Object[]{obj, mSub, obj, obj};
          Object obj4 = MethodLookup.getCachedMethod(1115630962);
          if (obj4 == null) {
            obj4 = MethodLookup.resolveMethod(TextUtils.lastIndexOf("", '0', 0) + 536, KeyEvent.keyCodeFromString("") + 3,
            (char)(1 - (AudioTrack.getMaxVolume() > 0.0F ? 1 : AudioTrack.getMaxVolume() == 0.0F ? 0 : -1)), -65845012, 
                false, decodeText(0, (byte) 0, (byte) -1), new Class[]{Object.class, int.class, Object.class, Object.class});
          }
          value2 = ((Integer)((Method)obj4).invoke(null, objArray4)).intValue();
        } catch (Throwable e4) {
          Throwable cause4 = e4.getCause();
          if (cause4 != null) {
            throw rethrow(cause4);
          }
          throw rethrow(e4);
        }
        obj.left = obj.right;
        obj.right = value2;
      }
      // The halves are swapped once more so the final round's exchange is undone before the last
      // two key words are XORed in.
      value2 = obj.left;
      obj.left = obj.right;
      obj.right = value2;
      obj.right ^= key[16];
      obj.left ^= key[17];
      value1 = obj.left;
      value2 = obj.right;
      // Unsigned shifts keep sign bits out of the high chars, and the char casts keep only the low
      // 16 bits.
      value[0] = (char)(obj.left >>> 16);
      value[1] = (char)obj.left;
      value[2] = (char)(obj.right >>> 16);
      value[3] = (char)obj.right;
      IntArrayUtils.expandKey(key);
      // Output chars go at twice the block's int index, four at a time, matching the two ints that
      // were read.
      toReturn[obj.index*2] = value[0];
      toReturn[obj.index*2+1] = value[1];
      toReturn[obj.index*2+2] = value[2];
      toReturn[obj.index*2+3] = value[3];
      try {
        Object[] objArray9 = new Object[]{obj, obj};
        // This resolved method takes obj twice and its result is discarded; only its effect on obj
        // carries into the next iteration.
        Object obj9 = MethodLookup.getCachedMethod(-286704317);
        if (obj9 == null) {
          obj9 = MethodLookup.resolveMethod(Long.signum(SystemClock.uptimeMillis()) + 23, 7 - Long.signum(SystemClock.elapsedRealtimeNanos()), 
              (char)(10249 - View.getDefaultSize(0, 0)), 1350916317, 
              false, "", new Class[]{Object.class, Object.class});
        }
        ((Method)obj9).invoke(null, objArray9);
      } catch (Throwable e9) {
        Throwable cause9 = e9.getCause();
        if (cause9 != null) {
          throw rethrow(cause9);
        }
        throw rethrow(e9);
      }
    }
    // Only the first p0 chars become the string, and any further chars of the final block are
    // dropped.
    p2[0] = new String(toReturn, 0, p0);
  }

  // Builds a short name from stringTable, used when resolving the methods above.
  private static String decodeText(int sid, byte aid, byte cid) {
    // The output has sid*3+1 bytes: the first is 101 minus aid, and each later one adds the next
    // table byte, starting at index cid+5; with sid 0, as in every call here, it returns after the
    // first byte without reading the table.
    int r2 = cid + 4;
    int s1 = sid * 3;
    byte[] s0 = stringTable;
    byte v0 = (byte) (101 - aid);
    byte[] out = new byte[s1+1];
    int i = 0;
    // With no table, the first byte is instead the sum of the output length less one and the start
    // offset.
    if(s0==null) {
      v0=(byte)(s1 + r2);
    }
    while(true) {
      out[i] = v0;
      if(i==s1) {
        // This constructor sets each char's high byte to 0 and its low byte to the output byte,
        // with no charset involved, so a negative byte becomes a char from 0x80 to 0xFF.
        String outStr = new String(out,0);
        return outStr;
      }
      ++i;
      v0=(byte)(v0 + s0[++r2]);
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at each call, and the erased cast lets any throwable,
    // checked or not, propagate as is; the RuntimeException return type lets callers write throw
    // rethrow(...).
    throw (T) thrown;
  }

  private static final byte[] stringTable = (new byte[]{
    }
  );
  private static final int stringKey;
  private static int sequenceA;
  private static int sequenceB;
  private static int phaseA;
  private static int phaseB;
  /**
   * Read by both key passes in decodeString, each entry being mapped through a resolved method
   * before use.
   */
  private static int[] encodedInts;
  static {
    stringKey = 54 | 0 | 0;
    sequenceA = 0;
    sequenceB = 1;
    phaseA = 0;
    phaseB = 1;
    // Assigned during class initialization, which finishes before bind can reach decodeString.
    encodedInts=new int[]{
    };
  }
}
