/*
 * Gives typed access to the views of the login screen layout. inflate builds
 * R.layout.login_fragment, and bind finds each required child by id and fills the final fields, or
 * throws NullPointerException naming the first id that is absent. getRoot returns the root
 * ConstraintLayout. All methods share four static counters whose parity gates several branches.
 * The failure message comes from decodeInto, which builds a string through a character table, a
 * key and methods fetched reflectively through MethodLookup, helped by decodeString and rethrow.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.customviews.SecureEditText;
import app.com.brd.utils.ClickableMotionLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class LoginFragmentBinding implements ViewBinding {
  // Each public field holds the view that bind found under the matching R.id. All are assigned
  // once in the constructor and are non-null after a successful bind.
  @NonNull
  public final MotionLayout container;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView forgotCredentials;

  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  @NonNull
  public final TextView hiThere;

  @NonNull
  public final ImageButton ibArrowUp;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView more;

  @NonNull
  public final ConstraintLayout moreItemsContainer;

  @NonNull
  public final ClickableMotionLayout moreMotionLayout;

  @NonNull
  public final TextView openAnAccount2;

  @NonNull
  public final SecureEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final RecyclerView rvMenuitems;

  @NonNull
  public final TextView signUpLabel;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View swipeArea;

  @NonNull
  public final View swipeIndicator;

  @NonNull
  public final SwitchCompat switchMock;

  @NonNull
  public final SwitchCompat switchServer;

  @NonNull
  public final TextView tvSwipeTo;

  @NonNull
  public final AppCompatImageView ublLogo;

  @NonNull
  public final ImageView ublLogo2;

  @NonNull
  public final SecureEditText usernameInput;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  @NonNull
  public final View view;

  @NonNull
  public final View view6;

  // Only bind calls this, after every lookup has succeeded, so no argument is null here.
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MotionLayout container,
      @NonNull Guideline endGuideline, @NonNull TextView forgotCredentials, @NonNull Group group,
      @NonNull Group group2, @NonNull TextView hiThere, @NonNull ImageButton ibArrowUp,
      @NonNull ImageButton imageButtonBack, @NonNull MaterialButton loginButton,
      @NonNull TextView more, @NonNull ConstraintLayout moreItemsContainer,
      @NonNull ClickableMotionLayout moreMotionLayout, @NonNull TextView openAnAccount2,
      @NonNull SecureEditText passwordInput, @NonNull TextInputLayout passwordInputLayout,
      @NonNull RecyclerView rvMenuitems, @NonNull TextView signUpLabel,
      @NonNull Guideline startGuideline, @NonNull View swipeArea, @NonNull View swipeIndicator,
      @NonNull SwitchCompat switchMock, @NonNull SwitchCompat switchServer,
      @NonNull TextView tvSwipeTo, @NonNull AppCompatImageView ublLogo, @NonNull ImageView ublLogo2,
      @NonNull SecureEditText usernameInput, @NonNull TextInputLayout usernameInputLayout,
      @NonNull View view, @NonNull View view6) {
    // rootView is stored as well. It is the same view bind searched, cast to ConstraintLayout.
    this.rootView = rootView;
    this.container = container;
    this.endGuideline = endGuideline;
    this.forgotCredentials = forgotCredentials;
    this.group = group;
    this.group2 = group2;
    this.hiThere = hiThere;
    this.ibArrowUp = ibArrowUp;
    this.imageButtonBack = imageButtonBack;
    this.loginButton = loginButton;
    this.more = more;
    this.moreItemsContainer = moreItemsContainer;
    this.moreMotionLayout = moreMotionLayout;
    this.openAnAccount2 = openAnAccount2;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.rvMenuitems = rvMenuitems;
    this.signUpLabel = signUpLabel;
    this.startGuideline = startGuideline;
    this.swipeArea = swipeArea;
    this.swipeIndicator = swipeIndicator;
    this.switchMock = switchMock;
    this.switchServer = switchServer;
    this.tvSwipeTo = tvSwipeTo;
    this.ublLogo = ublLogo;
    this.ublLogo2 = ublLogo2;
    this.usernameInput = usernameInput;
    this.usernameInputLayout = usernameInputLayout;
    this.view = view;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Counter step: D is odd on entry, so C becomes even. For example, D = 1 gives C = 26, and
    // then D = (26 + 23) % 128 = 49, odd again.
    int step = altCounterD + 25;
    altCounterC = step % 128;
    ConstraintLayout root = getRootLayout();
    step = altCounterC + 23;
    altCounterD = step % 128;
    return root;
  }

  // Returns rootView. With D odd on entry, C = D + 45 is even and step = C + 123 is odd, so the
  // step % 2 == 0 branch is not entered.
  public final ConstraintLayout getRootLayout() {
    int step = altCounterD + 45;
    altCounterC = step % 128;
    step = altCounterC + 123;
    altCounterD = step % 128;
    if (step % 2 == 0) {
      int crash = 35 / 0;
    }
    return rootView;
  }

  // Set only by the constructor, from the view given to bind. It is the value getRoot hands back.
  @NonNull
  private final ConstraintLayout rootView;

  // Convenience form: no parent and no attaching, so the caller must add getRoot() to a hierarchy
  // itself.
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    int step = altCounterD + 109;
    altCounterC = step % 128;
    LoginFragmentBinding binding = inflate(inflater, null, false);
    step = altCounterC + 95;
    altCounterD = step % 128;
    return binding;
  }

  // When attachToParent is true, parent must be non-null because addView is called on it.
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = altCounterD + 69;
    altCounterC = step % 128;
    // Inflates with attachToRoot false even when attaching is requested. A non-null parent still
    // supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // Detached case: bind the freshly inflated tree and return without touching parent.
    if (!attachToParent) {
      return bind(root);
    }
    step = altCounterC + 1;
    altCounterD = step % 128;
    // The view is added to parent before bind runs, so a missing-id failure in bind leaves the
    // view already attached.
    parent.addView(root);
    // C is even, so step = C + 1 is odd and this branch is skipped.
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return bind(root);
  }

  // rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
  // Lookups run in a fixed order, and the first absent id stops the search.
  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when the block is left early it still names the
    // view that was missing.
    int id = R.id.container;
    // Every lookup that finds null breaks out of this labeled block into the error path below.
    // Only the full success path returns from inside it.
    missingId:
    {
      MotionLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.forgot_credentials;
      TextView forgotCredentials = ViewBindings.findChildViewById(rootView, id);
      if (forgotCredentials == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.hi_there;
      TextView hiThere = ViewBindings.findChildViewById(rootView, id);
      if (hiThere == null) {
        break missingId;
      }

      // C is even, so step = C + 45 is odd and the guarded branch is skipped. The same reasoning
      // covers the other step % 2 checks in bind.
      int step = altCounterC + 45;
      altCounterD = step % 128;
      id = R.id.ib_arrow_up;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      ImageButton ibArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ibArrowUp == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      step = altCounterC + 81;
      altCounterD = step % 128;

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.moreItemsContainer;
      ConstraintLayout moreItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreItemsContainer == null) {
        break missingId;
      }

      step = altCounterC + 1;
      altCounterD = step % 128;
      id = R.id.moreMotionLayout;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      ClickableMotionLayout moreMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreMotionLayout == null) {
        break missingId;
      }

      id = R.id.open_an_account2;
      TextView openAnAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (openAnAccount2 == null) {
        break missingId;
      }

      id = R.id.password_input;
      SecureEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      step = altCounterC + 13;
      altCounterD = step % 128;
      id = R.id.password_input_layout;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.rv_menuitems;
      RecyclerView rvMenuitems = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuitems == null) {
        break missingId;
      }

      id = R.id.sign_up_label;
      TextView signUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpLabel == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.swipeArea;
      View swipeArea = ViewBindings.findChildViewById(rootView, id);
      if (swipeArea == null) {
        break missingId;
      }

      id = R.id.swipe_indicator;
      View swipeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndicator == null) {
        break missingId;
      }

      id = R.id.switch_mock;
      SwitchCompat switchMock = ViewBindings.findChildViewById(rootView, id);
      if (switchMock == null) {
        break missingId;
      }

      // switchServer is fetched before its null check. The step % 2 guard between them is likewise
      // never true while C is even.
      step = altCounterC + 25;
      altCounterD = step % 128;
      id = R.id.switch_server;
      SwitchCompat switchServer = ViewBindings.findChildViewById(rootView, id);
      if (step % 2 == 0) {
        int crash = 83 / 0;
      }
      if (switchServer == null) {
        break missingId;
      }

      id = R.id.tv_swipe_to;
      TextView tvSwipeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeTo == null) {
        break missingId;
      }

      id = R.id.ubl_logo;
      AppCompatImageView ublLogo = ViewBindings.findChildViewById(rootView, id);
      if (ublLogo == null) {
        break missingId;
      }

      id = R.id.ubl_logo2;
      ImageView ublLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ublLogo2 == null) {
        break missingId;
      }

      id = R.id.username_input;
      SecureEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.username_input_layout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      step = altCounterC + 33;
      altCounterD = step % 128;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Here C is refreshed from D, which is odd, so C stays even for the next update of D.
      step = altCounterD + 61;
      altCounterC = step % 128;

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The constructor receives all thirty views
      // together with the root.
      LoginFragmentBinding binding = new LoginFragmentBinding((ConstraintLayout) rootView, container,
          endGuideline, forgotCredentials, group, group2, hiThere, ibArrowUp, imageButtonBack,
          loginButton, more, moreItemsContainer, moreMotionLayout, openAnAccount2, passwordInput,
          passwordInputLayout, rvMenuitems, signUpLabel, startGuideline, swipeArea, swipeIndicator,
          switchMock, switchServer, tvSwipeTo, ublLogo, ublLogo2, usernameInput, usernameInputLayout,
          view, view6);
      step = altCounterC + 91;
      altCounterD = step % 128;
      return binding;
    }

    // Turns the failing numeric id into its resource name for the message. getResourceName throws
    // Resources.NotFoundException for an id that has no name.
    final String missingId = rootView.getResources().getResourceName(id);
    // The encoded input, length and key byte are handed to decodeInto, which writes the resulting
    // string into decoded[0].
    char[] encoded = {};
    int length = 31 - TextUtils.indexOf("", "", 0, 0);
    byte keyByte = (byte) (42 - ImageFormat.getBitsPerPixel(0));
    Object[] decoded = new Object[1];
    decodeInto(encoded, length, keyByte, decoded);
    // The decoded text becomes the message prefix and the missing view's resource name is
    // appended. intern() returns the canonical instance of the prefix.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Source bytes for decodeString, which reads them from an offset while stepping its running
  // value.
  private static final byte[] encodedData = {};
  private static final int KEY_SEED = 195;

  // Parity counters: each write sets one counter to the other plus an odd constant, mod 128, which
  // keeps parity. So A and C stay even and B and D stay odd, and every branch on step % 2 depends
  // on that.
  private static int altCounterA = 0;
  private static int altCounterB = 1;
  private static int altCounterC = 0;
  private static int altCounterD = 1;

  // Passed through the reflectively loaded method to yield keyChar, which serves as grid width and
  // modulus in decodeInto.
  private static char decodeKey = '\u0cf3';

  // Each entry is mapped through the same reflective method to build tbl, the grid that pair
  // positions index into.
  private static char[] decodeTable = {};

  // Decodes the given characters and stores the resulting string in out[0].
  private static void decodeInto(char[] str, int len, byte keyByte,
                                 java.lang.Object[] out) {
    // Any throwable from the reflective steps is caught, recorded as failure, and sent out of the
    // labeled block to one shared handler. Success returns from inside the block.
    try {
      // pf is passed to the reflective pair calls, and its row, col, second and third fields are
      // read afterwards to choose grid positions.
      final ParsedFields pf = new ParsedFields();
      char[] tbl = decodeTable;
      Throwable failure;
      decode:
      {
        // A null table skips the mapping. tbl then stays null and is read only on the grid paths
        // for unequal pairs.
        if (tbl != null) {
          int step = altCounterB + 29;
          altCounterA = step % 128;
          int length = tbl.length;
          char[] tbl2 = new char[length];
          // Builds a new array instead of overwriting decodeTable, so the static table keeps its
          // unmapped values across calls.
          for (int idx = 0; idx < length; idx++) {
            char mapped;
            try {
              Object[] args = {(int) tbl[idx]};
              // Uses the Method cached under this key. When the cache has none,
              // MethodLookup.loadMethod is asked for one taking a single int.
              Object method = MethodLookup.getCachedMethod(1367257159);
              if (method == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                int first = 320 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                float pointLength = PointF.length(0.0F, 0.0F);
                int second = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char third = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                    + 3212);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                method = MethodLookup.loadMethod(first, second, third, -283978279, false,
                    decodeString(b1, b2, (byte) (b2 + 2)), new Class[]{int.class});
              }
              // A null receiver means a static method is invoked. The boxed Character result is
              // unboxed into the mapped entry.
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            tbl2[idx] = mapped;
          }
          tbl = tbl2;
        }

        // The key comes from the same method as the table entries, applied to decodeKey.
        char keyChar;
        try {
          Object[] args = {(int) decodeKey};
          Object method = MethodLookup.getCachedMethod(1367257159);
          if (method == null) {
            int first = (ViewConfiguration.getScrollBarSize() >> 8) + 320;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int second = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 6;
            char third = (char) (ExpandableListView.getPackedPositionType(0L) + 3213);
            byte b1 = (byte) 0;
            byte b2 = (byte) b1;
            method = MethodLookup.loadMethod(first, second, third, -283978279, false,
                decodeString(b1, b2, (byte) (b2 + 2)), new Class[]{int.class});
          }
          keyChar = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }

        // With an odd length the last char has no partner, so it is only shifted by keyByte. For
        // example, len 5 gives pairLen 4, buf[4] = str[4] - keyByte, and pairs start at 0 and 2.
        char[] buf = new char[len];
        int pairLen;
        if ((len % 2) != 0) {
          pairLen = len - 1;
          buf[pairLen] = (char) (str[pairLen] - keyByte);
          int step = altCounterB + 47;
          altCounterA = step % 128;
        } else {
          pairLen = len;
        }
        // With pairLen of 0 there are no pairs to process.
        if (pairLen > 1) {
          pf.index = 0;
          while (pf.index < pairLen) {
            // B is odd, so step = B + 65 is even and the else branch runs, reading the adjacent
            // chars str[index] and str[index + 1].
            int step = altCounterB + 65;
            altCounterA = step % 128;
            pair:
            {
              if ((step % 2) != 0) {
                pf.charA = str[pf.index];
                pf.charB = str[pf.index];
                // Two equal chars are shifted by keyByte each, with no grid lookup.
                if (pf.charA == pf.charB) {
                  buf[pf.index] = (char) (pf.charA - keyByte);
                  buf[pf.index + 1] = (char) (pf.charB - keyByte);
                  break pair;
                }
              } else {
                pf.charA = str[pf.index];
                pf.charB = str[pf.index + 1];
                if (pf.charA == pf.charB) {
                  buf[pf.index] = (char) (pf.charA - keyByte);
                  buf[pf.index + 1] = (char) (pf.charB - keyByte);
                  break pair;
                }
              }
              // For an unequal pair, a 13-argument reflective call receives pf and keyChar. Its
              // int result is compared against pf.third.
              int found;
              try {
                Object[] args = new Object[13];
                args[12] = pf;
                args[11] = (int) keyChar;
                args[10] = pf;
                args[9] = pf;
                args[8] = (int) keyChar;
                args[7] = pf;
                args[6] = pf;
                args[5] = (int) keyChar;
                args[4] = pf;
                args[3] = pf;
                args[2] = (int) keyChar;
                args[1] = pf;
                args[0] = pf;
                Object method = MethodLookup.getCachedMethod(-171403031);
                if (method == null) {
                  int first = (ViewConfiguration.getEdgeSlop() >> 16) + 112;
                  int second = 6 - Color.red(0);
                  char third = (char) View.resolveSizeAndState(0, 0, 0);
                  byte b1 = (byte) 0;
                  byte b2 = (byte) b1;
                  method = MethodLookup.loadMethod(first, second, third, 1269103991, false,
                      decodeString(b1, b2, (byte) b2),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                found = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              // On a match, a second reflective call supplies the first output position. The
              // second output uses row col and column third, in a grid keyChar wide.
              if (found == pf.third) {
                step = altCounterA + 17;
                altCounterB = step % 128;
                int idx1;
                try {
                  Object[] args = new Object[11];
                  args[10] = pf;
                  args[9] = (int) keyChar;
                  args[8] = pf;
                  args[7] = (int) keyChar;
                  args[6] = (int) keyChar;
                  args[5] = pf;
                  args[4] = pf;
                  args[3] = (int) keyChar;
                  args[2] = (int) keyChar;
                  args[1] = pf;
                  args[0] = pf;
                  Object method = MethodLookup.getCachedMethod(-269196218);
                  if (method == null) {
                    int first = View.resolveSize(0, 0) + 302;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
                    char third = (char) (TextUtils.indexOf("", '0', 0, 0) + 17107);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    method = MethodLookup.loadMethod(first, second, third, 1368916440, false,
                        decodeString(b1, b2, (byte) (b2 + 3)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  idx1 = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                // Example: with keyChar 5, col 2 and third 3, out1 = 2 * 5 + 3 = 13.
                int out1 = pf.col * keyChar + pf.third;
                buf[pf.index] = tbl[idx1];
                buf[pf.index + 1] = tbl[out1];
              } else if (pf.row == pf.col) {
                pf.second = (pf.second + keyChar - 1) % keyChar;
                pf.third = (pf.third + keyChar - 1) % keyChar;
                int idx1 = pf.row * keyChar + pf.second;
                int out1 = pf.col * keyChar + pf.third;
                buf[pf.index] = tbl[idx1];
                buf[pf.index + 1] = tbl[out1];
              } else {
                int idx1 = pf.row * keyChar + pf.third;
                int out1 = pf.col * keyChar + pf.second;
                buf[pf.index] = tbl[idx1];
                buf[pf.index + 1] = tbl[out1];
              }
            }
            // Moves to the next pair. The loop stops at pairLen, so an odd trailing char is never
            // read here.
            pf.index += 2;
          }
        }
        // The last pass XORs every output char with 0x359a, including a trailing char handled
        // outside the pair loop.
        for (int idx = 0; idx < len; idx++) {
          int step = altCounterA + 21;
          altCounterB = step % 128;
          buf[idx] ^= 0x359a;
        }
        // Stores the string in out[0] and returns, so the failure handling below is skipped.
        out[0] = new String(buf);
        return;
      }
      // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause, when
      // present, is rethrown and the caller sees the original.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Passes any throwable on unchanged, checked ones included, without a throws clause.
      throw rethrow(thrown);
    }
  }

  // Builds an array of 1 - 4 * sizeSeed bytes. The first byte is seed + 117, and each later byte
  // is the previous one minus the next encodedData byte, read from 4 - 4 * offsetSeed onward.
  private static String decodeString(short sizeSeed, short offsetSeed, int seed) {
    int decodeSeed = seed + 117;
    byte[] data = encodedData;
    int dataIndex = 4 - offsetSeed * 4;
    int scaled = sizeSeed * 4;
    // With sizeSeed 0, as in every call in decodeInto, the array has one byte and last is 0. The
    // loop therefore returns after one write, without reading encodedData.
    byte[] arr = new byte[1 - scaled];
    int last = 0 - scaled;
    int pos;
    // For null data the running value is negated and offset by last, and the read index moves
    // forward one.
    if (data == null) {
      decodeSeed = -decodeSeed + last;
      dataIndex++;
      pos = 0;
    } else {
      pos = 0;
    }
    // The exit test comes after the write, so the byte at position last is stored before
    // returning.
    while (true) {
      arr[pos] = (byte) decodeSeed;
      int next = pos + 1;
      if (pos == last) {
        // new String(byte[], int) with a high byte of 0 makes each char the unsigned value of its
        // byte.
        return new String(arr, 0);
      }
      // Each next byte is derived by subtracting the current data byte from the running value,
      // with no masking beyond the cast on store.
      decodeSeed = -data[dataIndex] + decodeSeed;
      dataIndex++;
      pos = next;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable leaves as-is while the compiler
    // treats it as unchecked. The RuntimeException return type lets callers write throw
    // rethrow(x).
    throw (T) thrown;
  }
}
