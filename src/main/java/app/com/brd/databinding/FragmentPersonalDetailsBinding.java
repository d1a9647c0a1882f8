/*
 * Holds typed references to the views of the personal-details layout, whose root is a ScrollView,
 * so callers read fields instead of calling findViewById. The inflate overloads inflate the layout
 * and hand its root to bind, which looks up each ID in turn, wraps the two included
 * address-chooser views in their own bindings, and passes the results to the private constructor.
 * When a lookup returns null, bind builds an error message through decode, which calls decodeName
 * and helpers obtained by reflection through MethodLookup, then throws a NullPointerException
 * naming the missing resource. The static fields nameBytes, encodedChars and cipherKey are read
 * only on that error path.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.utils.DateEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Implements ViewBinding with getRoot returning the ScrollView given to the constructor; every
 * view field is final and set once there, so an instance stays tied to the single tree it was
 * bound to.
 */
public final class FragmentPersonalDetailsBinding implements ViewBinding {
  /**
   * Byte deltas that decodeName adds to its running value; it reads them from index 4 - start*4
   * onward, and only when more than one byte is requested.
   */
  private static final byte[] nameBytes = {};

  /**
   * Source characters for decode, read at offset plus the character position for positions 0 up to
   * length-1; nothing in this class reassigns it.
   */
  private static char[] encodedChars = new char[]{};

  /**
   * Passed unchanged as the third argument of the second reflective helper for every character
   * decode processes; it is never reassigned here even though it is not final.
   */
  private static long cipherKey = 701533818899165156L;

  /**
   * The top view of the inflated layout, returned by getRoot; bind sets it to the same object as
   * scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCancelCNIC;

  @NonNull
  public final MaterialButton btnCancelEmail;

  @NonNull
  public final MaterialButton btnCancelMailingAddress;

  @NonNull
  public final MaterialButton btnCancelMobileNum;

  @NonNull
  public final MaterialButton btnCancelName;

  @NonNull
  public final MaterialButton btnEditCNIC;

  @NonNull
  public final MaterialButton btnEditEmail;

  @NonNull
  public final MaterialButton btnEditMailingAddress;

  @NonNull
  public final MaterialButton btnEditMobile;

  @NonNull
  public final MaterialButton btnEditName;

  @NonNull
  public final MaterialButton btnOkCNIC;

  @NonNull
  public final MaterialButton btnOkEmail;

  @NonNull
  public final MaterialButton btnOkMailingAddress;

  @NonNull
  public final MaterialButton btnOkMobileNum;

  @NonNull
  public final Button btnOkName;

  @NonNull
  public final TextView cautionTv;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Nested binding for an included address chooser; bind builds it by calling
   * AddressChooserComponentBinding.bind on the view found under R.id.component_select_city, so its
   * fields refer to that subtree.
   */
  @NonNull
  public final AddressChooserComponentBinding componentSelectCity;

  /**
   * Built the same way from the view under R.id.component_select_province, so the city and
   * province choosers are separate binding instances of one class.
   */
  @NonNull
  public final AddressChooserComponentBinding componentSelectProvince;

  @NonNull
  public final CardView20r cvAddress;

  @NonNull
  public final CardView20r cvCNICDate;

  @NonNull
  public final CardView20r cvEditName;

  @NonNull
  public final CardView20r cvEmail;

  @NonNull
  public final CardView20r cvLoginName;

  @NonNull
  public final CardView20r cvMobileNumber;

  @NonNull
  public final TextInputLayout etLayout;

  @NonNull
  public final AppCompatEditText etName;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, not
   * only to itself.
   */
  @NonNull
  public final Group groupOkCancelName;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivMailingAddress;

  @NonNull
  public final LinearLayoutCompat llEditCNIC;

  @NonNull
  public final LinearLayoutCompat llEditEmail;

  @NonNull
  public final LinearLayoutCompat llEditMailingAddress;

  @NonNull
  public final LinearLayoutCompat llEditMobileNum;

  /**
   * Same object as rootView: bind does not look this up by ID but casts the root, so it is the
   * root ScrollView and not a nested one.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText tieArea;

  @NonNull
  public final TextInputEditText tieConfirmNewMobileNumber;

  @NonNull
  public final TextInputEditText tieHouseNo;

  @NonNull
  public final TextInputEditText tieNewEmail;

  @NonNull
  public final TextInputEditText tieNewMobileNumber;

  @NonNull
  public final TextInputLayout tilArea;

  @NonNull
  public final TextInputLayout tilConfirmNewMobileNumber;

  @NonNull
  public final TextInputLayout tilHouseNo;

  @NonNull
  public final TextInputLayout tilNewEmail;

  @NonNull
  public final TextInputLayout tilNewMobileNumber;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAddressShow;

  @NonNull
  public final TextView tvCNICText;

  @NonNull
  public final TextView tvCNICValue;

  @NonNull
  public final TextView tvCurrAddress;

  @NonNull
  public final TextView tvCurrEmail;

  @NonNull
  public final TextView tvCurrMobNum;

  /**
   * Declared as DateEditText, so the view under R.id.tvDate must be that class or bind fails with
   * a ClassCastException at its lookup.
   */
  @NonNull
  public final DateEditText tvDate;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvEmailDots;

  @NonNull
  public final TextView tvEmailShow;

  @NonNull
  public final TextView tvLoginName;

  @NonNull
  public final TextView tvLoginNameValue;

  @NonNull
  public final TextView tvMailingAddress;

  @NonNull
  public final TextView tvMailingAddressValue;

  @NonNull
  public final TextView tvMobNum;

  @NonNull
  public final TextView tvMobileNumberText;

  @NonNull
  public final TextView tvMobileNumberValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNick;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the parameter
   * order must match bind's argument list exactly, since many neighbours share a type and a swap
   * would still compile.
   */
  private FragmentPersonalDetailsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCancelCNIC, @NonNull MaterialButton btnCancelEmail,
      @NonNull MaterialButton btnCancelMailingAddress, @NonNull MaterialButton btnCancelMobileNum,
      @NonNull MaterialButton btnCancelName, @NonNull MaterialButton btnEditCNIC,
      @NonNull MaterialButton btnEditEmail, @NonNull MaterialButton btnEditMailingAddress,
      @NonNull MaterialButton btnEditMobile, @NonNull MaterialButton btnEditName,
      @NonNull MaterialButton btnOkCNIC, @NonNull MaterialButton btnOkEmail,
      @NonNull MaterialButton btnOkMailingAddress, @NonNull MaterialButton btnOkMobileNum,
      @NonNull Button btnOkName, @NonNull TextView cautionTv, @NonNull ConstraintLayout clRoot,
      @NonNull AddressChooserComponentBinding componentSelectCity,
      @NonNull AddressChooserComponentBinding componentSelectProvince,
      @NonNull CardView20r cvAddress, @NonNull CardView20r cvCNICDate,
      @NonNull CardView20r cvEditName, @NonNull CardView20r cvEmail,
      @NonNull CardView20r cvLoginName, @NonNull CardView20r cvMobileNumber,
      @NonNull TextInputLayout etLayout, @NonNull AppCompatEditText etName,
      @NonNull Group groupOkCancelName, @NonNull ImageView ivCall, @NonNull ImageView ivEmail,
      @NonNull ImageView ivMailingAddress, @NonNull LinearLayoutCompat llEditCNIC,
      @NonNull LinearLayoutCompat llEditEmail, @NonNull LinearLayoutCompat llEditMailingAddress,
      @NonNull LinearLayoutCompat llEditMobileNum, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText tieArea, @NonNull TextInputEditText tieConfirmNewMobileNumber,
      @NonNull TextInputEditText tieHouseNo, @NonNull TextInputEditText tieNewEmail,
      @NonNull TextInputEditText tieNewMobileNumber, @NonNull TextInputLayout tilArea,
      @NonNull TextInputLayout tilConfirmNewMobileNumber, @NonNull TextInputLayout tilHouseNo,
      @NonNull TextInputLayout tilNewEmail, @NonNull TextInputLayout tilNewMobileNumber,
      @NonNull TextView tv, @NonNull TextView tvAddressShow, @NonNull TextView tvCNICText,
      @NonNull TextView tvCNICValue, @NonNull TextView tvCurrAddress, @NonNull TextView tvCurrEmail,
      @NonNull TextView tvCurrMobNum, @NonNull DateEditText tvDate,
      @NonNull TextView tvEmailAddress, @NonNull TextView tvEmailDots,
      @NonNull TextView tvEmailShow, @NonNull TextView tvLoginName,
      @NonNull TextView tvLoginNameValue, @NonNull TextView tvMailingAddress,
      @NonNull TextView tvMailingAddressValue, @NonNull TextView tvMobNum,
      @NonNull TextView tvMobileNumberText, @NonNull TextView tvMobileNumberValue,
      @NonNull TextView tvName, @NonNull TextView tvNick) {
    // Plain assignments with no checks, as bind has already verified each reference.
    this.rootView = rootView;
    this.btnCancelCNIC = btnCancelCNIC;
    this.btnCancelEmail = btnCancelEmail;
    this.btnCancelMailingAddress = btnCancelMailingAddress;
    this.btnCancelMobileNum = btnCancelMobileNum;
    this.btnCancelName = btnCancelName;
    this.btnEditCNIC = btnEditCNIC;
    this.btnEditEmail = btnEditEmail;
    this.btnEditMailingAddress = btnEditMailingAddress;
    this.btnEditMobile = btnEditMobile;
    this.btnEditName = btnEditName;
    this.btnOkCNIC = btnOkCNIC;
    this.btnOkEmail = btnOkEmail;
    this.btnOkMailingAddress = btnOkMailingAddress;
    this.btnOkMobileNum = btnOkMobileNum;
    this.btnOkName = btnOkName;
    this.cautionTv = cautionTv;
    this.clRoot = clRoot;
    this.componentSelectCity = componentSelectCity;
    this.componentSelectProvince = componentSelectProvince;
    this.cvAddress = cvAddress;
    this.cvCNICDate = cvCNICDate;
    this.cvEditName = cvEditName;
    this.cvEmail = cvEmail;
    this.cvLoginName = cvLoginName;
    this.cvMobileNumber = cvMobileNumber;
    this.etLayout = etLayout;
    this.etName = etName;
    this.groupOkCancelName = groupOkCancelName;
    this.ivCall = ivCall;
    this.ivEmail = ivEmail;
    this.ivMailingAddress = ivMailingAddress;
    this.llEditCNIC = llEditCNIC;
    this.llEditEmail = llEditEmail;
    this.llEditMailingAddress = llEditMailingAddress;
    this.llEditMobileNum = llEditMobileNum;
    this.scrollView = scrollView;
    this.tieArea = tieArea;
    this.tieConfirmNewMobileNumber = tieConfirmNewMobileNumber;
    this.tieHouseNo = tieHouseNo;
    this.tieNewEmail = tieNewEmail;
    this.tieNewMobileNumber = tieNewMobileNumber;
    this.tilArea = tilArea;
    this.tilConfirmNewMobileNumber = tilConfirmNewMobileNumber;
    this.tilHouseNo = tilHouseNo;
    this.tilNewEmail = tilNewEmail;
    this.tilNewMobileNumber = tilNewMobileNumber;
    this.tv = tv;
    this.tvAddressShow = tvAddressShow;
    this.tvCNICText = tvCNICText;
    this.tvCNICValue = tvCNICValue;
    this.tvCurrAddress = tvCurrAddress;
    this.tvCurrEmail = tvCurrEmail;
    this.tvCurrMobNum = tvCurrMobNum;
    this.tvDate = tvDate;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEmailDots = tvEmailDots;
    this.tvEmailShow = tvEmailShow;
    this.tvLoginName = tvLoginName;
    this.tvLoginNameValue = tvLoginNameValue;
    this.tvMailingAddress = tvMailingAddress;
    this.tvMailingAddressValue = tvMailingAddressValue;
    this.tvMobNum = tvMobNum;
    this.tvMobileNumberText = tvMobileNumberText;
    this.tvMobileNumberValue = tvMobileNumberValue;
    this.tvName = tvName;
    this.tvNick = tvNick;
  }

  /**
   * Returns the root that inflate attaches or the caller adds to a window; it is the same instance
   * as scrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  // Decodes length chars of encodedChars starting at offset through reflectively resolved
  // helpers and stores the resulting string in out[0].
  private static void decode(int offset, char key, int length, Object[] out) {
    // The outer try sends every failure, including the causes unwrapped below, through rethrow, so
    // decode needs no throws clause.
    try {
      // The index lives in a mutable holder instead of a local int because it is passed to a
      // reflected helper, which is the only code that moves it forward.
      IntHolder index = new IntHolder();
      // One long per output character; this first loop fills it and the second loop narrows each
      // value to a char.
      long[] decoded = new long[length];
      index.value = 0;
      // The loop body never assigns index.value; it advances only through the helper invoked at
      // the end of each pass, so the loop ends only if that helper changes the holder.
      while (index.value < length) {
        // Snapshot taken before the end-of-pass helper changes the holder, so the read, the
        // argument and the store all use the same position.
        int position = index.value;
        char encoded = encodedChars[offset + position];
        long mixed;
        try {
          // The char is widened to int to match the single int parameter the lookup below
          // declares.
          Object[] args = {(int) encoded};
          // A non-null result from cached is invoked directly; only a null result leads to resolve
          // with the derived arguments.
          Object method = MethodLookup.cached(-723015336);
          if (method == null) {
            // lastIndexOf on an empty string finds nothing and returns -1, so first is 112.
            int first = 111 - TextUtils.lastIndexOf("", '0', 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The nested ternary takes the sign of the timeout as -1, 0 or 1, so second is 8, 7 or
            // 6.
            int second = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            // argb with all components 0 packs to 0, so third is the char with value 0.
            char third = (char) Color.argb(0, 0, 0, 0);
            // With size 0 decodeName returns a one-character name; the Class array fixes the
            // helper's signature to a single int parameter.
            method = MethodLookup.resolve(first, second, third, 1787546822, false,
                decodeName((byte) 0, (byte) 0, (byte) 2), new Class[]{int.class});
          }
          // invoke with a null receiver needs a static helper; the result is cast to Long and
          // unboxed, so a helper returning another type makes this cast throw.
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps the helper's own exception in InvocationTargetException; unwrap
          // hands back that inner cause so the helper's error is what propagates.
          throw unwrap(e);
        }

        long value;
        try {
          // The slots are filled from last to first, but only the final order matters: mixed,
          // position, cipherKey, key, matching the long, long, long, int types declared below.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = cipherKey;
          // Widened to long because the helper's second parameter is declared long.
          args[1] = (long) position;
          args[0] = mixed;
          Object method = MethodLookup.cached(-1106379734);
          if (method == null) {
            // getMaxKeyCode is far below 65536, so the shift gives 0 and first is 535.
            int first = 535 - (KeyEvent.getMaxKeyCode() >> 16);
            // green(0) extracts the green channel of 0, which is 0, so second is 3.
            int second = Color.green(0) + 3;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The packed position for group 0 is 0, so its sign makes third the char 0.
            char third = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            method = MethodLookup.resolve(first, second, third, 6396340, false,
                decodeName((byte) 0, (byte) 0, (byte) 1),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          throw unwrap(e);
        }
        // Stores the whole long; only the second loop narrows it, keeping the low 16 bits.
        decoded[position] = value;

        try {
          // The same holder is passed for both Object parameters; whatever the helper does to it
          // is what moves this loop and the next forward.
          Object[] args = {index, index};
          Object method = MethodLookup.cached(-1087935850);
          if (method == null) {
            int first = 414 - (KeyEvent.getMaxKeyCode() >> 16);
            // myTid shifted right by 22 is 0 for any thread id below 4194304, making second 10 in
            // that range.
            int second = (android.os.Process.myTid() >> 22) + 10;
            char third = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            method = MethodLookup.resolve(first, second, third, 21696264, false,
                decodeName((byte) 0, (byte) 0, (byte) 0),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          throw unwrap(e);
        }
      }

      // Second pass over the same length, with the index reset to 0 so it starts at the first
      // stored value again.
      char[] chars = new char[length];
      index.value = 0;
      while (index.value < length) {
        // Narrowing keeps only the low 16 bits, so a stored value of 65601 becomes the char with
        // code 65.
        chars[index.value] = (char) (int) decoded[index.value];
        try {
          Object[] args = {index, index};
          Object method = MethodLookup.cached(-1087935850);
          if (method == null) {
            // getAbsoluteGravity(0, 0) returns 0, so first is 414, the same as at the first lookup
            // under this key.
            int first = 414 - Gravity.getAbsoluteGravity(0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The packed position for group 0 is 0, so second is 10.
            int second = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 10;
            // getDefaultSize(0, 0) returns 0 for an unspecified spec, so resolve gets 414, 10 and
            // 0 here, matching the first loop whenever the thread-id shift there also gave 0.
            char third = (char) View.getDefaultSize(0, 0);
            method = MethodLookup.resolve(first, second, third, 21696264, false,
                decodeName((byte) 0, (byte) 0, (byte) 0),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          throw unwrap(e);
        }
      }
      // decode returns void, so this slot of the caller's array is the only way the string leaves.
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      // rethrow never returns; the throw keyword only tells the compiler this path ends here.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the direct cause when one exists, otherwise e itself; only one level is peeled, so a
   * cause that has its own cause is returned as is.
   */
  private static Throwable unwrap(Throwable e) {
    Throwable cause = e.getCause();
    if (cause != null) {
      return cause;
    }
    return e;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the view itself only when asked, so bind
   * always receives the layout's own root; parent must be non-null when attachToParent is true
   * because addView is then called on it.
   */
  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater create layout params for the root that fit that
    // parent, even though it does not attach here.
    View root = inflater.inflate(R.layout.fragment_personal_details, parent, false);
    // Adding after inflation keeps the parent as the attach point while the return value stays the
    // binding rather than the parent view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID below rootView in a fixed order and stops at the first one missing; rootView
   * must be a ScrollView because it is cast for both rootView and scrollView.
   */
  @NonNull
  public static FragmentPersonalDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the ID of the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls to the error path; the block's
    // only normal exit is that return.
    missingId: {
      id = R.id.btnCancelCNIC;
      MaterialButton btnCancelCNIC = ViewBindings.findChildViewById(rootView, id);
      // A null from findChildViewById means no view with this ID exists under rootView, which
      // jumps straight to the error path with id still set.
      if (btnCancelCNIC == null) {
        break missingId;
      }

      id = R.id.btnCancelEmail;
      MaterialButton btnCancelEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEmail == null) {
        break missingId;
      }

      id = R.id.btnCancelMailingAddress;
      MaterialButton btnCancelMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMailingAddress == null) {
        break missingId;
      }

      id = R.id.btnCancelMobileNum;
      MaterialButton btnCancelMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMobileNum == null) {
        break missingId;
      }

      id = R.id.btnCancelName;
      MaterialButton btnCancelName = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelName == null) {
        break missingId;
      }

      id = R.id.btnEditCNIC;
      MaterialButton btnEditCNIC = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCNIC == null) {
        break missingId;
      }

      id = R.id.btnEditEmail;
      MaterialButton btnEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEditEmail == null) {
        break missingId;
      }

      id = R.id.btnEditMailingAddress;
      MaterialButton btnEditMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMailingAddress == null) {
        break missingId;
      }

      id = R.id.btnEditMobile;
      MaterialButton btnEditMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMobile == null) {
        break missingId;
      }

      id = R.id.btnEditName;
      MaterialButton btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.btnOkCNIC;
      MaterialButton btnOkCNIC = ViewBindings.findChildViewById(rootView, id);
      if (btnOkCNIC == null) {
        break missingId;
      }

      id = R.id.btnOkEmail;
      MaterialButton btnOkEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnOkEmail == null) {
        break missingId;
      }

      id = R.id.btnOkMailingAddress;
      MaterialButton btnOkMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnOkMailingAddress == null) {
        break missingId;
      }

      id = R.id.btnOkMobileNum;
      MaterialButton btnOkMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (btnOkMobileNum == null) {
        break missingId;
      }

      id = R.id.btnOkName;
      // Typed as Button instead of MaterialButton, so any Button subclass under this ID passes the
      // cast.
      Button btnOkName = ViewBindings.findChildViewById(rootView, id);
      if (btnOkName == null) {
        break missingId;
      }

      id = R.id.cautionTv;
      TextView cautionTv = ViewBindings.findChildViewById(rootView, id);
      if (cautionTv == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.component_select_city;
      View componentSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (componentSelectCity == null) {
        break missingId;
      }
      // The included root is handed to AddressChooserComponentBinding.bind right away, so any
      // exception from that call leaves this method before the remaining IDs are checked.
      AddressChooserComponentBinding bindingComponentSelectCity = AddressChooserComponentBinding.bind(componentSelectCity);

      id = R.id.component_select_province;
      View componentSelectProvince = ViewBindings.findChildViewById(rootView, id);
      if (componentSelectProvince == null) {
        break missingId;
      }
      AddressChooserComponentBinding bindingComponentSelectProvince = AddressChooserComponentBinding.bind(componentSelectProvince);

      id = R.id.cvAddress;
      CardView20r cvAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.cvCNICDate;
      CardView20r cvCNICDate = ViewBindings.findChildViewById(rootView, id);
      if (cvCNICDate == null) {
        break missingId;
      }

      id = R.id.cvEditName;
      CardView20r cvEditName = ViewBindings.findChildViewById(rootView, id);
      if (cvEditName == null) {
        break missingId;
      }

      id = R.id.cvEmail;
      CardView20r cvEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvEmail == null) {
        break missingId;
      }

      id = R.id.cvLoginName;
      CardView20r cvLoginName = ViewBindings.findChildViewById(rootView, id);
      if (cvLoginName == null) {
        break missingId;
      }

      id = R.id.cvMobileNumber;
      CardView20r cvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvMobileNumber == null) {
        break missingId;
      }

      id = R.id.etLayout;
      TextInputLayout etLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.groupOkCancelName;
      Group groupOkCancelName = ViewBindings.findChildViewById(rootView, id);
      if (groupOkCancelName == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivMailingAddress;
      ImageView ivMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivMailingAddress == null) {
        break missingId;
      }

      id = R.id.llEditCNIC;
      LinearLayoutCompat llEditCNIC = ViewBindings.findChildViewById(rootView, id);
      if (llEditCNIC == null) {
        break missingId;
      }

      id = R.id.llEditEmail;
      LinearLayoutCompat llEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEditEmail == null) {
        break missingId;
      }

      id = R.id.llEditMailingAddress;
      LinearLayoutCompat llEditMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llEditMailingAddress == null) {
        break missingId;
      }

      id = R.id.llEditMobileNum;
      LinearLayoutCompat llEditMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (llEditMobileNum == null) {
        break missingId;
      }

      // The root itself serves as scrollView instead of a lookup, so this step cannot fail through
      // null; it throws ClassCastException if the root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tieArea;
      TextInputEditText tieArea = ViewBindings.findChildViewById(rootView, id);
      if (tieArea == null) {
        break missingId;
      }

      id = R.id.tieConfirmNewMobileNumber;
      TextInputEditText tieConfirmNewMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tieConfirmNewMobileNumber == null) {
        break missingId;
      }

      id = R.id.tieHouseNo;
      TextInputEditText tieHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (tieHouseNo == null) {
        break missingId;
      }

      id = R.id.tieNewEmail;
      TextInputEditText tieNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (tieNewEmail == null) {
        break missingId;
      }

      id = R.id.tieNewMobileNumber;
      TextInputEditText tieNewMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tieNewMobileNumber == null) {
        break missingId;
      }

      id = R.id.tilArea;
      TextInputLayout tilArea = ViewBindings.findChildViewById(rootView, id);
      if (tilArea == null) {
        break missingId;
      }

      id = R.id.tilConfirmNewMobileNumber;
      TextInputLayout tilConfirmNewMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmNewMobileNumber == null) {
        break missingId;
      }

      id = R.id.tilHouseNo;
      TextInputLayout tilHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (tilHouseNo == null) {
        break missingId;
      }

      id = R.id.tilNewEmail;
      TextInputLayout tilNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilNewEmail == null) {
        break missingId;
      }

      id = R.id.tilNewMobileNumber;
      TextInputLayout tilNewMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNewMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAddressShow;
      TextView tvAddressShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressShow == null) {
        break missingId;
      }

      id = R.id.tvCNICText;
      TextView tvCNICText = ViewBindings.findChildViewById(rootView, id);
      if (tvCNICText == null) {
        break missingId;
      }

      id = R.id.tvCNICValue;
      TextView tvCNICValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCNICValue == null) {
        break missingId;
      }

      id = R.id.tvCurrAddress;
      TextView tvCurrAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrAddress == null) {
        break missingId;
      }

      id = R.id.tvCurrEmail;
      TextView tvCurrEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrEmail == null) {
        break missingId;
      }

      id = R.id.tvCurrMobNum;
      TextView tvCurrMobNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrMobNum == null) {
        break missingId;
      }

      id = R.id.tvDate;
      // The generic lookup result is cast to DateEditText at this assignment, so a view of another
      // class under this ID throws ClassCastException rather than breaking out.
      DateEditText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmailAddress;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvEmailDots;
      TextView tvEmailDots = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDots == null) {
        break missingId;
      }

      id = R.id.tvEmailShow;
      TextView tvEmailShow = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailShow == null) {
        break missingId;
      }

      id = R.id.tvLoginName;
      TextView tvLoginName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginName == null) {
        break missingId;
      }

      id = R.id.tvLoginNameValue;
      TextView tvLoginNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNameValue == null) {
        break missingId;
      }

      id = R.id.tvMailingAddress;
      TextView tvMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMailingAddress == null) {
        break missingId;
      }

      id = R.id.tvMailingAddressValue;
      TextView tvMailingAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMailingAddressValue == null) {
        break missingId;
      }

      id = R.id.tvMobNum;
      TextView tvMobNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobNum == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberText;
      TextView tvMobileNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberText == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberValue;
      TextView tvMobileNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above; the two included bindings go in place
      // of their raw views, and scrollView repeats the root.
      return new FragmentPersonalDetailsBinding((ScrollView) rootView, btnCancelCNIC,
          btnCancelEmail, btnCancelMailingAddress, btnCancelMobileNum, btnCancelName, btnEditCNIC,
          btnEditEmail, btnEditMailingAddress, btnEditMobile, btnEditName, btnOkCNIC, btnOkEmail,
          btnOkMailingAddress, btnOkMobileNum, btnOkName, cautionTv, clRoot,
          bindingComponentSelectCity, bindingComponentSelectProvince, cvAddress, cvCNICDate,
          cvEditName, cvEmail, cvLoginName, cvMobileNumber, etLayout, etName, groupOkCancelName,
          ivCall, ivEmail, ivMailingAddress, llEditCNIC, llEditEmail, llEditMailingAddress,
          llEditMobileNum, scrollView, tieArea, tieConfirmNewMobileNumber, tieHouseNo, tieNewEmail,
          tieNewMobileNumber, tilArea, tilConfirmNewMobileNumber, tilHouseNo, tilNewEmail,
          tilNewMobileNumber, tv, tvAddressShow, tvCNICText, tvCNICValue, tvCurrAddress,
          tvCurrEmail, tvCurrMobNum, tvDate, tvEmailAddress, tvEmailDots, tvEmailShow, tvLoginName,
          tvLoginNameValue, tvMailingAddress, tvMailingAddressValue, tvMobNum, tvMobileNumberText,
          tvMobileNumberValue, tvName, tvNick);
    }
    // getResourceName turns the failed ID into its full name, in the form app.com.brd:id/tvNick,
    // which is appended after the decoded text.
    String missingId = rootView.getResources().getResourceName(id);
    // getFadingEdgeLength is small, so shifting it right by 16 gives an offset of 0.
    int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
    // getSize of the spec 0 is 0, so key is the char with value 0.
    char key = (char) View.MeasureSpec.getSize(0);
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // The sign of the elapsed CPU time picks the length: 31 when positive, 32 when zero, 33 when
    // negative.
    int length = 32 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
    // A one-slot array because decode hands its string back through out[0] instead of a return
    // value.
    Object[] message = new Object[1];
    decode(offset, key, length, message);
    // intern returns the pooled copy of the decoded text and concat appends the resource name; the
    // method throws here instead of returning a binding.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Builds a helper method name from nameBytes for the reflective lookups in decode.
  private static String decodeName(short start, byte size, int base) {
    // Starting value is 109 minus twice base, so base 1 from decode starts at 107.
    int current = 109 - base * 2;
    byte[] source = nameBytes;
    // start 0 makes reading begin at index 4 of source.
    int position = 4 - start * 4;
    // size 0 gives a count of 1, so the result holds a single byte.
    int count = 1 - size * 2;
    byte[] result = new byte[count];
    int written;
    // Only a null source takes this branch, which adds position to the starting value and moves
    // position on by one before the loop.
    if (source == null) {
      int step = position;
      position++;
      current += step;
      written = 0;
    } else {
      written = 0;
    }
    // Writes the current value, stops once count bytes are written, and otherwise adds the next
    // delta, so each byte is the start value plus every delta read so far.
    while (true) {
      int next = written + 1;
      result[written] = (byte) current;
      if (next == count) {
        // The hibyte constructor combines 0 with each byte's unsigned value, so the byte 107
        // becomes the char with code 107.
        return new String(result, 0);
      }
      // A delta can be negative, so the running value may fall as well as rise; the sum is
      // narrowed to a byte only when stored.
      byte delta = source[position];
      position++;
      current += delta;
      written = next;
    }
  }

  /**
   * Casts to the type variable T, which erases to Throwable, so a checked exception escapes
   * without being declared; the RuntimeException return type lets callers write throw rethrow(x)
   * even though it never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
