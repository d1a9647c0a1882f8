/*
 * Binds the views of the term deposit detail layout to typed fields so a screen can reach them
 * without repeated lookups. The inflate methods build the view tree from the layout resource and
 * can add it to a parent. They then pass the root to bind, which finds each required child by id
 * and builds the binding through the private constructor. If a child is missing, bind appends the
 * resource name of that id to text produced by decodeString and throws NullPointerException.
 * Static counters are stepped on each call and pick between branches. getRoot and getRootLayout
 * hand back the same stored ConstraintLayout.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentTermDepositDetailBinding implements ViewBinding {
  // Counters that steer the branches of the string decoder.
  private static int decodeFlowSeed;
  private static int decodeFlowState = 1;
  // Counters that steer the branches of the binding methods.
  private static int flowSeed;
  private static int flowState = 1;
  /**
   * Mixed into every value of the first decoding pass, through an XOR with a constant in one
   * branch and a multiplication by a truncated quotient in the other.
   */
  private static long decodeKey = 2413556470182950149L;

  /**
   * Top view of the inflated tree, cast from the view given to bind; both root getters return it.
   */
  private final ConstraintLayout rootView;

  /**
   * The public view fields are set once and are never null, because bind builds a binding only
   * after every lookup has succeeded.
   */
  public final TextView accountType;

  public final MaterialButton btnDownload;

  public final CardView28r card;

  /**
   * Nested binding for the included card-details layout, created by that class's own bind from the
   * child view found under this root.
   */
  public final ComponentCardDetailsBinding componentCardDetails;

  public final TextView name;

  public final ShapeableImageView npcIcon;

  public final TextView number;

  public final LinearLayout upperLayout;

  /**
   * Required by ViewBinding; steps the shared counters and gets the root through getRootLayout.
   */
  @Override
  public final View getRoot() {
    // Example: with flowSeed 10 the step is 91, so flowState becomes 91 and the odd branch runs.
    int step = flowSeed + 81;
    flowState = step % 128;
    ConstraintLayout constraintLayout;
    if (step % 2 == 0) {
      constraintLayout = getRootLayout();
      int trap = 85 / 0;
    } else {
      constraintLayout = getRootLayout();
    }
    int nextStep = flowState + 107;
    flowSeed = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 61 / 0;
    }
    return constraintLayout;
  }

  /**
   * Called only from bind, after every lookup has returned a view, so every argument arrives
   * non-null.
   */
  private FragmentTermDepositDetailBinding(ConstraintLayout rootView, TextView accountType,
      MaterialButton btnDownload, CardView28r card,
      ComponentCardDetailsBinding componentCardDetails, TextView name,
      ShapeableImageView npcIcon, TextView number,
      LinearLayout upperLayout
  ) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.btnDownload = btnDownload;
    this.card = card;
    this.componentCardDetails = componentCardDetails;
    this.name = name;
    this.npcIcon = npcIcon;
    this.number = number;
    this.upperLayout = upperLayout;
  }

  // Decodes the given characters with the key through reflectively resolved helpers and stores the text in result[0].
  private static void decodeString(int key, char[] encoded, Object[] result) {
    try {
      // The holder carries the key and the current index into the reflected helpers; this method
      // never increments state.index itself, so stepping through the array depends on the helper
      // invoked with the holder.
      PairHolder state = new PairHolder();
      state.key = key;
      int length = encoded.length;
      // The first pass fills one long per input char; the second pass narrows those longs into the
      // output chars.
      long[] values = new long[length];
      state.index = 0;
      while (true) {
        Throwable e;
        failed: {
          // Once the first pass has reached the end of the input, the index is reset and the
          // collected values are converted.
          if (state.index >= encoded.length) {
            char[] decoded = new char[length];
            state.index = 0;
            int step = decodeFlowSeed + 35;
            decodeFlowState = step % 128;
            while (true) {
              if (state.index >= encoded.length) {
                result[0] = new String(decoded);
                return;
              }
              int innerStep = decodeFlowSeed + 33;
              decodeFlowState = innerStep % 128;
              // The narrowing cast keeps only the low 16 bits of each value.
              decoded[state.index] = (char) (int) values[state.index];
              try {
                Object[] args = {state, state};
                // The helper Method is looked up in a cache first and resolved only on a miss; the
                // resolve arguments are computed from platform calls.
                Object method = MethodLookup.cached(2115236661);
                if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  method = MethodLookup.resolve(30 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                      5 - android.os.Process.getGidForName(""),
                      (char) Gravity.getAbsoluteGravity(0, 0), -1065380181, false, "",
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                // A failure leaves both loops and reaches the shared handler below, which unwraps
                // the cause.
                e = error;
                break;
              }
              step = decodeFlowSeed + 17;
              decodeFlowState = step % 128;
            }
          } else {
            int step = decodeFlowState + 73;
            decodeFlowSeed = step % 128;
            // Both branches get a long from the same helper. This branch XORs it with decodeKey
            // and a constant, while the branch below multiplies it by an integer quotient.
            if (step % 2 == 0) {
              int position = state.index;
              char c = encoded[state.index];
              long longValue;
              try {
                Object[] args = new Object[3];
                args[2] = state;
                args[1] = state;
                args[0] = (int) c;
                Object method = MethodLookup.cached(-80743950);
                if (method == null) {
                  float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  method = MethodLookup.resolve((complexToFraction > 0.0F ? 1
                      : complexToFraction == 0.0F ? 0 : -1) + 36,
                      6 - ExpandableListView.getPackedPositionType(0L),
                      (char) (36910 - View.MeasureSpec.getMode(0)), 1162056812, false, "",
                      new Class[]{int.class, Object.class, Object.class});
                }
                // Method.invoke wraps exceptions from the helper in InvocationTargetException, so
                // the cause is rethrown when present, or otherwise the error itself.
                longValue = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              values[position] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
              try {
                Object[] args = {state, state};
                Object method = MethodLookup.cached(2115236661);
                if (method == null) {
                  method = MethodLookup.resolve(30 - TextUtils.indexOf("", "", 0),
                      View.MeasureSpec.getSize(0) + 6, (char) TextUtils.getTrimmedLength(""),
                      -1065380181, false, "", new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
            }
            int position = state.index;
            char c = encoded[state.index];
            long longValue;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) c;
              Object method = MethodLookup.cached(-80743950);
              if (method == null) {
                int firstArg = 36 - View.MeasureSpec.getMode(0);
                int secondArg = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                float distance = PointF.length(0.0F, 0.0F);
                method = MethodLookup.resolve(firstArg, secondArg,
                    (char) (36910 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)), 1162056812,
                    false, "", new Class[]{int.class, Object.class, Object.class});
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
              e = error;
              break failed;
            }
            // Integer division truncates, so the multiplier is the whole-number quotient of
            // decodeKey by the constant.
            values[position] = longValue * (decodeKey / 2671674305391138023L);
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.cached(2115236661);
              if (method == null) {
                int firstArg = 30 - (ViewConfiguration.getTouchSlop() >> 8);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = MethodLookup.resolve(firstArg,
                    7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8), -1065380181, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable error) {
              e = error;
            }
          }
        }
        // Errors are unwrapped by one level: the cause is thrown if there is one, otherwise the
        // caught throwable.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      // Passing through rethrow lets any throwable, checked or not, leave without a throws clause
      // on this method.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the root layout stored by the constructor, stepping the shared counters on the way.
   */
  public final ConstraintLayout getRootLayout() {
    int step = flowSeed + 75;
    int next = step % 128;
    flowState = next;
    if (step % 2 == 0) {
      throw null;
    }
    ConstraintLayout rootView = this.rootView;
    // next already holds the new flowState, so flowSeed becomes (flowState + 97) mod 128; for
    // example, flowState 40 gives flowSeed 9.
    next += 97;
    flowSeed = next % 128;
    return rootView;
  }

  /**
   * Convenience form: no parent and no attachment, so the view comes back detached.
   */
  public static FragmentTermDepositDetailBinding inflate(LayoutInflater inflater) {
    int step = flowState + 29;
    flowSeed = step % 128;
    FragmentTermDepositDetailBinding fragmentTermDepositDetailBinding = inflate(inflater, null, false);
    int nextStep = flowSeed + 27;
    flowState = nextStep % 128;
    return fragmentTermDepositDetailBinding;
  }

  /**
   * Inflates with attachToRoot false and then calls addView itself, so the parent only supplies
   * layout parameters during inflation. A true attachToParent needs a non-null parent, because
   * addView is called on it.
   */
  public static FragmentTermDepositDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int step = flowSeed + 63;
    flowState = step % 128;
    View root;

    // Both branches inflate and attach the same way.
    if (step % 2 == 0) {
      root = inflater.inflate(R.layout.fragment_term_deposit_detail, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_term_deposit_detail, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }

    FragmentTermDepositDetailBinding fragmentTermDepositDetailBinding = bind(root);
    int nextStep = flowSeed + 123;
    flowState = nextStep % 128;
    return fragmentTermDepositDetailBinding;
  }

  /**
   * Looks up each child in a fixed order and updates missingId before most lookups, so a failure
   * reports the id that was not found.
   */
  public static FragmentTermDepositDetailBinding bind(View rootView) {
    int step = flowSeed + 59;
    flowState = step % 128;
    int parity = step % 2;
    // Id of the view being looked up, reported when it is missing.
    int missingId = R.id.account_type;
    // Any failed lookup breaks out of this block to the error path after it; only a full set of
    // views returns from inside.
    missing: {
      TextView accountType;
      if (parity == 0) {
        accountType = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_type);
        int trap = 42 / 0;
        if (accountType == null) {
          break missing;
        }
      } else {
        accountType = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_type);
        if (accountType == null) {
          break missing;
        }
      }
      int accountStep = flowState + 9;
      flowSeed = accountStep % 128;
      missingId = R.id.btn_download;
      MaterialButton btnDownload = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_download);
      if (btnDownload != null) {
        missingId = R.id.card;
        CardView28r card = (CardView28r) ViewBindings.findChildViewById(rootView, R.id.card);
        if (card != null) {
          missingId = R.id.component_card_details;
          // The included layout is found as a plain View and then handed to its own binding class.
          View componentCardDetailsView = ViewBindings.findChildViewById(rootView, R.id.component_card_details);
          if (componentCardDetailsView != null) {
            int detailsStep = flowSeed + 89;
            flowState = detailsStep % 128;
            ComponentCardDetailsBinding componentCardDetails;
            TextView name;
            if (detailsStep % 2 == 0) {
              componentCardDetails = ComponentCardDetailsBinding.bind(componentCardDetailsView);
              name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
              int trap = 80 / 0;
              if (name == null) {
                // For name, missingId is set only after the lookup fails, since the previous value
                // still names the card-details id.
                missingId = R.id.name;
                break missing;
              }
            } else {
              componentCardDetails = ComponentCardDetailsBinding.bind(componentCardDetailsView);
              name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
              if (name == null) {
                missingId = R.id.name;
                break missing;
              }
            }
            missingId = R.id.npc_icon;
            ShapeableImageView npcIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
                R.id.npc_icon);
            if (npcIcon != null) {
              int iconStep = flowState + 17;
              flowSeed = iconStep % 128;
              int iconParity = iconStep % 2;
              missingId = R.id.number;
              TextView number;
              if (iconParity != 0) {
                number = (TextView) ViewBindings.findChildViewById(rootView, R.id.number);
                int trap = 51 / 0;
                if (number == null) {
                  break missing;
                }
              } else {
                number = (TextView) ViewBindings.findChildViewById(rootView, R.id.number);
                if (number == null) {
                  break missing;
                }
              }
              missingId = R.id.upper_layout;
              LinearLayout upperLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.upper_layout);
              if (upperLayout != null) {
                // The cast assumes the layout's root element is a ConstraintLayout, which the root
                // getters then return.
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                return new FragmentTermDepositDetailBinding(rootLayout, accountType, btnDownload, card, componentCardDetails,
                    name, npcIcon, number, upperLayout);
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry name of the id that failed, which
    // becomes the end of the message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // The key is a fixed base shifted by the sign of the zoom controls timeout: minus one, zero or
    // plus one.
    int key = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13498;
    char[] encoded = {};
    Object[] result = new Object[1];
    decodeString(key, encoded, result);
    // intern gives the pooled instance of the decoded text before the resource name is appended to
    // it.
    String message = ((String) result[0]).intern().concat(resourceName);
    // The missing required view is reported to whoever called bind or inflate as a
    // NullPointerException carrying that message.
    throw new NullPointerException(message);
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates unchanged and no
    // RuntimeException is ever returned; callers write throw rethrow(x) only to satisfy the
    // compiler's flow checks.
    throw (T) thrown;
  }
}
