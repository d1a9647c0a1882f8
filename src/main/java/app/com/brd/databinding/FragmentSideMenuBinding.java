/*
 * Binds the views of the fragment_side_menu layout to typed fields, so callers reach each view
 * without repeated lookups. Callers either use inflate, which inflates the layout and passes its
 * root to bind, or call bind on an existing view. bind finds every child by id and only then calls
 * the private constructor, which stores them all. When a child id is absent, bind builds its error
 * text by running decode on an inline char array; decode resolves helper methods by reflection
 * through MethodLookup, and buildName supplies one method name. sneakyThrow lets decode rethrow
 * any Throwable without declaring it.
 */
package app.com.brd.databinding;

import android.text.AndroidCharacter;
import android.text.TextUtils;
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

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentSideMenuBinding implements ViewBinding {
  /**
   * Read by buildName as a table of deltas. With length 0, the value decode passes, buildName
   * returns before it indexes this array.
   */
  private static final byte[] NAME_DATA = {};

  /**
   * Shared by every decode call: XORed with a constant to key CharPermuter.permute, and passed
   * unchanged as the third argument of each per-character call. It is not final, so changing it
   * alters every later decode.
   */
  private static long decodeKey = 6962040378012683284L;

  /**
   * The same view bind received, cast to ConstraintLayout, and returned by getRoot; clRoot is a
   * separate child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountNumber;

  @NonNull
  public final MaterialCardView accountStatement;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaterialButton dashboard;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final MaterialButton feedback;

  @NonNull
  public final AppCompatTextView firstLast;

  @NonNull
  public final ShapeableImageView iconAs;

  @NonNull
  public final ShapeableImageView iconPm;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final MaterialCardView menuCard;

  @NonNull
  public final MaterialButton notifications;

  @NonNull
  public final MaterialCardView payeeManagement;

  @NonNull
  public final MaterialButton profile;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final MaterialButton settings;

  @NonNull
  public final AppCompatTextView termsAndConditions;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView ublVersion;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Called only from bind, after every lookup has returned a non-null view, so each field is
   * non-null as annotated.
   */
  private FragmentSideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountNumber, @NonNull MaterialCardView accountStatement,
      @NonNull ConstraintLayout clRoot, @NonNull MaterialButton dashboard,
      @NonNull MaterialCardView detailsCard, @NonNull MaterialButton feedback,
      @NonNull AppCompatTextView firstLast, @NonNull ShapeableImageView iconAs,
      @NonNull ShapeableImageView iconPm, @NonNull AppCompatImageView imageBg,
      @NonNull MaterialCardView menuCard, @NonNull MaterialButton notifications,
      @NonNull MaterialCardView payeeManagement, @NonNull MaterialButton profile,
      @NonNull ShapeableImageView profileImage, @NonNull MaterialButton settings,
      @NonNull AppCompatTextView termsAndConditions, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView ublVersion,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountStatement = accountStatement;
    this.clRoot = clRoot;
    this.dashboard = dashboard;
    this.detailsCard = detailsCard;
    this.feedback = feedback;
    this.firstLast = firstLast;
    this.iconAs = iconAs;
    this.iconPm = iconPm;
    this.imageBg = imageBg;
    this.menuCard = menuCard;
    this.notifications = notifications;
    this.payeeManagement = payeeManagement;
    this.profile = profile;
    this.profileImage = profileImage;
    this.settings = settings;
    this.termsAndConditions = termsAndConditions;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.ublVersion = ublVersion;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Decodes an obfuscated char sequence and stores the resulting string in out[0].
  private static void decode(int seed, char[] input, Object[] out) {
    // Any Throwable from the steps below, checked or not, ends in sneakyThrow and leaves decode
    // unchanged.
    try {
      CharPermuter state = new CharPermuter();
      char[] chars = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, input, seed);
      // Output starts at index 4, so the first four permuted chars serve only as XOR material and
      // never appear in the string.
      state.position = 4;
      // The loop body never advances state.position itself; the loop ends only because the second
      // invoked method, which receives state, changes it.
      while (state.position < chars.length) {
        state.offset = state.position - 4;
        int position = state.position;
        // Each char is XORed with one of the first four, cycling: position 4 pairs with chars[0]
        // and offset 0, position 5 with chars[1] and offset 1, and position 8 with chars[0] again
        // and offset 4.
        long mixed = chars[state.position] ^ chars[state.position % 4];
        long offset = state.offset;
        long key = decodeKey;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = offset;
          args[0] = mixed;
          // The Method is looked up in a cache by key and resolved only on a miss; it takes three
          // longs and returns a Character.
          Object method = MethodLookup.getCached(-212998403);
          if (method == null) {
            int first = 106 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int second = AndroidCharacter.getMirror('0') - 42;
            char third = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 53785);
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            // buildName(0, -1, 0) gives length 0, so the name is built from a single byte without
            // reading NAME_DATA.
            method = MethodLookup.resolve(first, second, third, 1294041955, false,
                buildName(zero, minusOne, (byte) (minusOne + 1)),
                new Class[]{long.class, long.class, long.class});
          }
          // The returned Character is unboxed; a null return would throw NullPointerException,
          // which the catch below rethrows.
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps a target's exception in InvocationTargetException, so the cause is
          // rethrown when present, letting callers see the method's own exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Uses the index captured before the calls, so the write lands on the character just
        // decoded.
        chars[position] = decoded;
        try {
          // The same state object is passed as both arguments; this call is what moves
          // state.position on.
          Object[] args = {state, state};
          Object method = MethodLookup.getCached(1863778244);
          if (method == null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            method = MethodLookup.resolve((packedPositionForGroup < 0L ? -1
                    : packedPositionForGroup == 0L ? 0 : 1) + 60,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6,
                (char) (TextUtils.indexOf("", "", 0) + 43249), -780494246, false, "",
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Skips the four leading pad chars; the rest holds the decoded text.
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NonNull
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given; the parent only supplies
    // layout params, and attaching happens below as a separate step.
    View root = inflater.inflate(R.layout.fragment_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSideMenuBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor call and jumps to the error path
    // with id still set.
    missingId: {
      // id is assigned before each lookup, so on a break it holds the id of the first missing view
      // in this order.
      id = R.id.account_number;
      AppCompatTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_statement;
      MaterialCardView accountStatement = ViewBindings.findChildViewById(rootView, id);
      if (accountStatement == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.dashboard;
      MaterialButton dashboard = ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.details_card;
      MaterialCardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.feedback;
      MaterialButton feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.first_last;
      AppCompatTextView firstLast = ViewBindings.findChildViewById(rootView, id);
      if (firstLast == null) {
        break missingId;
      }

      id = R.id.icon_as;
      ShapeableImageView iconAs = ViewBindings.findChildViewById(rootView, id);
      if (iconAs == null) {
        break missingId;
      }

      id = R.id.icon_pm;
      ShapeableImageView iconPm = ViewBindings.findChildViewById(rootView, id);
      if (iconPm == null) {
        break missingId;
      }

      id = R.id.image_bg;
      AppCompatImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.menu_card;
      MaterialCardView menuCard = ViewBindings.findChildViewById(rootView, id);
      if (menuCard == null) {
        break missingId;
      }

      id = R.id.notifications;
      MaterialButton notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.payee_management;
      MaterialCardView payeeManagement = ViewBindings.findChildViewById(rootView, id);
      if (payeeManagement == null) {
        break missingId;
      }

      id = R.id.profile;
      MaterialButton profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.settings;
      MaterialButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      AppCompatTextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.ubl_version;
      AppCompatTextView ublVersion = ViewBindings.findChildViewById(rootView, id);
      if (ublVersion == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentSideMenuBinding((ConstraintLayout) rootView, accountNumber,
          accountStatement, clRoot, dashboard, detailsCard, feedback, firstLast, iconAs, iconPm,
          imageBg, menuCard, notifications, payeeManagement, profile, profileImage, settings,
          termsAndConditions, textView7, textView8, ublVersion, username);
    }
    // Resource name of the first missing child, used as the tail of the error message.
    String missingId = rootView.getResources().getResourceName(id);
    int measuredState = View.combineMeasuredStates(0, 0);
    char[] encoded = {};
    Object[] result = new Object[1];
    // decode writes its result into result[0], since Java has no out parameters.
    decode(measuredState, encoded, result);
    // The decoded prefix is interned and joined with the missing view's name; the exception is
    // thrown in place of returning a binding.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Builds a name string from NAME_DATA, starting at the given byte value.
  private static String buildName(int length, byte start, int base) {
    // index starts at start + 4 and is incremented before each read, so the first byte read is
    // data[start + 5].
    int index = start + 4;
    int value = 67 - base * 4;
    // result holds length * 3 + 1 bytes: one initial value plus one per delta read.
    int last = length * 3;
    byte[] data = NAME_DATA;
    byte[] result = new byte[last + 1];
    int pos;
    // NAME_DATA is a non-null constant, so the else branch is taken and value keeps its starting
    // value.
    if (data == null) {
      pos = 0;
      value = -index + value;
    } else {
      pos = 0;
    }
    while (true) {
      // Each byte after the first equals the previous value minus the next delta from data.
      result[pos] = (byte) value;
      int next = pos + 1;
      if (pos == last) {
        // The two-argument String constructor uses the second argument as the high byte of each
        // char, so with 0 each char equals the unsigned value of its byte.
        return new String(result, 0);
      }
      index++;
      byte delta = data[index];
      pos = next;
      value = -delta + value;
    }
  }

  /**
   * The unchecked cast to T is erased at runtime, so a checked Throwable passes unwrapped; the
   * RuntimeException return type lets callers write throw sneakyThrow(...) to end a path.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
