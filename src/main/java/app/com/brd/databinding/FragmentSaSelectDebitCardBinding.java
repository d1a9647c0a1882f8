/*
 * Binds the views of the fragment_sa_select_debit_card layout. The inflate overloads inflate that
 * layout, optionally add it to a parent, and pass its root to bind. bind finds each child by id,
 * wraps included layouts in their own binding classes, and builds the instance; on the first
 * missing id it throws a NullPointerException naming that resource. The static counters stateIndex
 * and stateCounter are shared by every method and rewritten modulo 128, and their parity chooses
 * between branches. decodeToString and the two byte decoders build strings that
 * setbrdOnClickListener uses to find and call methods by reflection before it appends a
 * description to the given list.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentSaSelectDebitCardBinding implements ViewBinding {
  /**
   * Byte source read by safeDecodingString, one byte per output character after the first.
   */
  private static final byte[] decodeTable = {};
  private static final int keyMask = 234;
  /**
   * Written only inside decodeToString, as (altCounterA + n) % 128; nothing in this class reads it
   * back for a decision.
   */
  private static int altCounterA = 0;
  private static int altCounterB = 1;
  /**
   * Byte source for decodeBytes; setbrdOnClickListener also reads its entries 7 and 10 to form
   * decodeBytes arguments, so it must hold at least 11 bytes when those branches run.
   */
  private static final byte[] encodedData = new byte[]{};
  /**
   * Masked with 0xe in setbrdOnClickListener to form the first argument of decodeBytes.
   */
  private static final int KEY_SEED = 243;
  /**
   * Shared with stateIndex as a pair of counters: each update writes one of them as the other plus
   * a constant, modulo 128, so both stay in 0..127.
   */
  private static int stateCounter = 0;
  private static int stateIndex = 1;
  /**
   * XORed with a fixed constant to seed CharPermuter.permute, and passed unchanged as the third
   * argument to each per-character decoder call in decodeToString.
   */
  private static long cipherSeed = -1606528534489923732L;

  /**
   * The layout root passed to bind, cast there to ConstraintLayout; getRootLayout and getRoot
   * return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the layout included under R.id.component_continue, built by
   * ComponentContinueBlackBinding.bind.
   */
  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final SaHeaderMainLayoutBinding componentTopHeader;

  @NonNull
  public final Flow flowHeader;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  /**
   * Binding of the layout included under R.id.name_options, built by
   * LayoutSingleButtonOptionSelectionBinding.bind.
   */
  @NonNull
  public final LayoutSingleButtonOptionSelectionBinding nameOptions;

  @NonNull
  public final RecyclerView rvAtmCards;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvDebitCardInfo;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNameMaxLimit;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Only bind calls this constructor, and only after every argument has been found non-null, so
   * each public field is always set.
   */
  private FragmentSaSelectDebitCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueBlackBinding componentContinue,
      @NonNull SaHeaderMainLayoutBinding componentTopHeader, @NonNull Flow flowHeader,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull ConstraintLayout header,
      @NonNull ScrollingPagerIndicator indicator,
      @NonNull LayoutSingleButtonOptionSelectionBinding nameOptions,
      @NonNull RecyclerView rvAtmCards, @NonNull TextView tvCardName,
      @NonNull TextView tvDebitCardInfo, @NonNull TextView tvHeading, @NonNull TextView tvNameMaxLimit,
      @NonNull AppCompatTextView tvSkip, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.componentTopHeader = componentTopHeader;
    this.flowHeader = flowHeader;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.header = header;
    this.indicator = indicator;
    this.nameOptions = nameOptions;
    this.rvAtmCards = rvAtmCards;
    this.tvCardName = tvCardName;
    this.tvDebitCardInfo = tvDebitCardInfo;
    this.tvHeading = tvHeading;
    this.tvNameMaxLimit = tvNameMaxLimit;
    this.tvSkip = tvSkip;
    this.tvSubHeading = tvSubHeading;
  }

  /**
   * Returns the same ConstraintLayout as getRootLayout, typed as View to satisfy ViewBinding; the
   * counter writes around the call do not change the returned value.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int counter = stateIndex + 51;
    stateCounter = counter % 128;
    ConstraintLayout returnRootLayout = getRootLayout();
    int nextCounter = stateIndex + 25;
    stateCounter = nextCounter % 128;
    if (nextCounter % 2 != 0) {
      int failing = 26 / 0;
    }
    return returnRootLayout;
  }

  /**
   * Reads rootView after updating stateCounter from stateIndex; the parity of that counter selects
   * the branch taken.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int counter = stateIndex + 73;
    stateCounter = counter % 128;
    int parity = counter % 2;
    ConstraintLayout layout = this.rootView;
    if (parity != 0) {
      int failing = 33 / 0;
    }
    return layout;
  }

  /**
   * Passes a null parent with attachToParent false, so the returned root is not attached to any
   * view.
   */
  @NonNull
  public static FragmentSaSelectDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    int counter = stateCounter + 95;
    stateIndex = counter % 128;
    FragmentSaSelectDebitCardBinding sendInflateToInflate = inflate(inflater, null, false);
    int nextCounter = stateCounter + 71;
    stateIndex = nextCounter % 128;
    if (nextCounter % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return sendInflateToInflate;
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSaSelectDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int counter = stateIndex + 57;
    stateCounter = counter % 128;
    View root;
    // Both branches inflate with attachToParent false and then add the root by hand, so the result
    // does not depend on the counter's parity. The root that inflate returns is then the layout's
    // own root rather than the parent, which bind needs. Example: inflate(inflater, container,
    // true) inflates using container's layout params, adds the root to container, and binds that
    // root.
    if (counter % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_sa_select_debit_card, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_sa_select_debit_card, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    FragmentSaSelectDebitCardBinding sendBindToBind = bind(root);
    int nextCounter = stateIndex + 63;
    stateCounter = nextCounter % 128;
    return sendBindToBind;
  }

  /**
   * Walks the children in a fixed order and records in missingId the id being looked up before
   * each search. Any null result drops out of the nested ifs to the error path, where missingId
   * still names the view that failed. Example: if R.id.tvSkip is not found, every earlier lookup
   * succeeded, missingId equals R.id.tvSkip, and the exception message ends with that resource's
   * name.
   */
  @NonNull
  public static FragmentSaSelectDebitCardBinding bind(@NonNull View rootView) {
    int missingId = R.id.component_continue;
    View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
    if (componentContinue != null) {
      // Included layouts are found as plain Views and handed to their own binding's bind, which
      // resolves their inner children.
      ComponentContinueBlackBinding componentContinueBinding = ComponentContinueBlackBinding.bind(componentContinue);
      missingId = R.id.component_top_header;
      View componentTopHeader = ViewBindings.findChildViewById(rootView, R.id.component_top_header);
      if (componentTopHeader != null) {
        int headerCounter = stateCounter + 73;
        stateIndex = headerCounter % 128;
        SaHeaderMainLayoutBinding componentTopHeaderBinding = SaHeaderMainLayoutBinding.bind(componentTopHeader);
        missingId = R.id.flowHeader;
        // findChildViewById returns an untyped View, so each cast assumes the layout declares that
        // id with the matching widget type; otherwise a ClassCastException is raised before any
        // null check.
        Flow flowHeader = (Flow) ViewBindings.findChildViewById(rootView, R.id.flowHeader);
        if (flowHeader != null) {
          missingId = R.id.glEnd;
          Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glEnd);
          if (glEnd != null) {
            missingId = R.id.glStart;
            Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
            if (glStart != null) {
              missingId = R.id.header;
              ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.header);
              if (header != null) {
                missingId = R.id.indicator;
                ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, R.id.indicator);
                if (indicator != null) {
                  missingId = R.id.name_options;
                  View nameOptions = ViewBindings.findChildViewById(rootView, R.id.name_options);
                  if (nameOptions != null) {
                    LayoutSingleButtonOptionSelectionBinding nameOptionsBinding = LayoutSingleButtonOptionSelectionBinding.bind(nameOptions);
                    missingId = R.id.rvAtmCards;
                    RecyclerView rvAtmCards = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvAtmCards);
                    if (rvAtmCards != null) {
                      int cardsCounter = stateIndex + 77;
                      stateCounter = cardsCounter % 128;
                      missingId = R.id.tvCardName;
                      TextView tvCardName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCardName);
                      if (tvCardName != null) {
                        int cardNameCounter = stateCounter + 73;
                        stateIndex = cardNameCounter % 128;
                        int cardNameParity = cardNameCounter % 2;
                        missingId = R.id.tvDebitCardInfo;
                        if (cardNameParity == 0) {
                          TextView tvDebitCardInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDebitCardInfo);
                          throw null;
                        }
                        TextView tvDebitCardInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDebitCardInfo);
                        // This labeled block lets the two tvNameMaxLimit branches leave straight
                        // to the error path with missingId set to R.id.tvNameMaxLimit.
                        missing: {
                          if (tvDebitCardInfo != null) {
                            missingId = R.id.tvHeading;
                            TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
                            if (tvHeading != null) {
                              int headingCounter = stateIndex + 77;
                              stateCounter = headingCounter % 128;
                              int headingParity = headingCounter % 2;
                              missingId = R.id.tvNameMaxLimit;
                              TextView tvNameMaxLimit;
                              if (headingParity != 0) {
                                tvNameMaxLimit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNameMaxLimit);
                                int failing = 53 / 0;
                                if (tvNameMaxLimit == null) {
                                  break missing;
                                }
                              } else {
                                tvNameMaxLimit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNameMaxLimit);
                                if (tvNameMaxLimit == null) {
                                  break missing;
                                }
                              }
                              missingId = R.id.tvSkip;
                              AppCompatTextView tvSkip = (AppCompatTextView)
                                  ViewBindings.findChildViewById(rootView, R.id.tvSkip);
                              if (tvSkip != null) {
                                int skipCounter = stateIndex + 73;
                                stateCounter = skipCounter % 128;
                                missingId = R.id.tvSubHeading;
                                TextView tvSubHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubHeading);
                                if (tvSubHeading != null) {
                                  // The cast assumes the layout's top-level element is a
                                  // ConstraintLayout.
                                  ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                  FragmentSaSelectDebitCardBinding binding = new FragmentSaSelectDebitCardBinding(rootLayout,
                                      componentContinueBinding,
                                      componentTopHeaderBinding, flowHeader,
                                      glEnd, glStart, header, indicator,
                                      nameOptionsBinding, rvAtmCards, tvCardName,
                                      tvDebitCardInfo, tvHeading, tvNameMaxLimit, tvSkip,
                                      tvSubHeading);
                                  int doneCounter = stateIndex + 75;
                                  stateCounter = doneCounter % 128;
                                  return binding;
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
    // Resources.getResourceName returns the full package:type/entry name, so the message
    // identifies the exact id that was missing.
    String resourceName = rootView.getResources().getResourceName(missingId);
    int messageOffset = ViewConfiguration.getFadingEdgeLength() >> 16;
    char[] messageChars = {};
    Object[] messageOut = new Object[1];
    // The message prefix is built at run time by decodeToString, and the resource name is appended
    // after it.
    decodeToString(messageOffset, messageChars, messageOut);
    String message = ((String) messageOut[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decodeToString(int offset, @NonNull char[] encoded, @NonNull Object[] out) {
    // Any Throwable raised inside, checked or not, is rethrown unchanged through throwException,
    // so callers need no throws clause.
    try {
      CharPermuter permuter = new CharPermuter();
      // permute produces the working array. Its first four chars are a key block: every char from
      // index 4 onward is XORed with the key char at index % 4 before being decoded in place.
      char[] chars = CharPermuter.permute(FragmentSaSelectDebitCardBinding.cipherSeed
          ^ 0xda446ec43d8e9a58L, encoded, offset);
      permuter.index = 4;
      // The body never changes permuter.index itself; the loop depends on the advancer call below
      // to move the index forward and end.
      while (permuter.index < chars.length) {
        int counter = altCounterA + 105;
        altCounterB = counter % 128;
        permuter.offset = permuter.index - 4;
        int position = permuter.index;
        // The decoder gets three longs: the XORed char, its position relative to the key block
        // (index - 4), and cipherSeed.
        long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
        long shift = permuter.offset;
        long seed = FragmentSaSelectDebitCardBinding.cipherSeed;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = seed;
          args[1] = shift;
          args[0] = mixed;
          // The reflective Method is looked up by numeric id and only resolved through
          // MethodLookup.resolve when the cache returns null.
          Object decoder = MethodLookup.getCached(-212998403);
          if (decoder == null) {
            int start = 106 - (ViewConfiguration.getTapTimeout() >> 16);
            int count = ExpandableListView.getPackedPositionChild(0L) + 7;
            char key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 53785);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            decoder = MethodLookup.resolve(start, count, key, 1294041955, false,
                safeDecodingString(zero, zeroCopy, (byte) zeroCopy),
                new Class[]{long.class, long.class, long.class});
          }
          // The resolved method is static, so it is invoked with a null receiver, and its boxed
          // Character result is unboxed.
          decoded = (Character) ((Method) decoder).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause makes
          // callers see the decoder's own exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[position] = decoded;
        try {
          Object[] args = {permuter, permuter};
          // Receives the same permuter object twice and must update its index for the while loop
          // to progress.
          Object advancer = MethodLookup.getCached(1863778244);
          if (advancer == null) {
            advancer = MethodLookup.resolve(60 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                View.MeasureSpec.getMode(0) + 6, (char) (AndroidCharacter.getMirror('0') + 43201),
                -780494246, false, "", new Class[]{Object.class, Object.class});
          }
          ((Method) advancer).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Drops the four key chars. Example: a 10-char permuted array yields a 6-char string. An
      // array shorter than 4 skips the loop and then fails here with a negative count.
      String result = new String(chars, 4, chars.length - 4);
      int counter = altCounterA + 23;
      altCounterB = counter % 128;
      out[0] = result;
    } catch (Throwable undeclared) {
      throw throwException(undeclared);
    }
  }

  /**
   * Decodes a class and method name and stores that class's public one-String-argument method in
   * methods[0]. If the static Field resolved under id -1659296527 is empty, it scans another
   * class's declared methods for one that passes a decoded flag check, returns long, and takes
   * (long, decoded class); it stores that method, reads it back, and invokes a helper with 0L and
   * the method. It then runs two more resolved helpers, mixes their long result into an int, adds
   * a description or null to list, and returns the computed number. list must be non-null and
   * accept add.
   */
  public static int setbrdOnClickListener(List list) {
    try {
      int ownerOffset = TextUtils.indexOf("", "", 0);
      char[] ownerChars = {};
      Object[] ownerOut = new Object[1];
      decodeToString(ownerOffset, ownerChars, ownerOut);
      Class<?> ownerClass = Class.forName(((String) ownerOut[0]).intern());
      int targetOffset = View.getDefaultSize(0, 0);
      char[] targetChars = {};
      Object[] targetOut = new Object[1];
      decodeToString(targetOffset, targetChars, targetOut);
      // A NoSuchMethodException here is rethrown through throwException, since the outer catch
      // covers the whole body.
      Method[] methods = {ownerClass.getMethod(((String) targetOut[0]).intern(), String.class)};
      Object cacheField = MethodLookup.getCached(-1659296527);
      if (cacheField == null) {
        int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 436;
        int count = 5 - TextUtils.indexOf("", '0', 0);
        char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        byte[] table = encodedData;
        byte first = (byte) table[7];
        byte second = (byte) table[10];
        Object[] nameOut = new Object[1];
        decodeBytes(first, second, (byte) second, nameOut);
        cacheField = MethodLookup.resolve(start, count, key, 594887023, false, (String) nameOut[0], null);
      }
      Throwable failure;
      lookup: {
        // The scan runs only while the static field holds null; once a matching method is stored
        // there, later calls skip straight to the code after this block.
        if (((Field) cacheField).get(null) == null) {
          int counter = FragmentSaSelectDebitCardBinding.stateIndex + 65;
          stateCounter = counter % 128;
          Method[] declaredMethods = ((Class) MethodLookup.loadClass(436 - TextUtils.getTrimmedLength(""),
              6 - TextUtils.getTrimmedLength(""), (char) Color.green(0))).getDeclaredMethods();
          int length = declaredMethods.length;
          int index = 0;
          while (index < length) {
            Method method = declaredMethods[index];
            Throwable error;
            // Every reflective step in this block sends its exception to the check label, where
            // the cause is unwrapped and rethrown, ending the whole call.
            check: {
              boolean matches;
              try {
                int flagTypeOffset = Color.blue(0);
                char[] flagTypeChars = {};
                Object[] flagTypeOut = new Object[1];
                decodeToString(flagTypeOffset, flagTypeChars, flagTypeOut);
                Class<?> flagType = Class.forName(((String) flagTypeOut[0]).intern());
                int flagGetterOffset = View.MeasureSpec.makeMeasureSpec(0, 0);
                char[] flagGetterChars = {};
                Object[] flagGetterOut = new Object[1];
                decodeToString(flagGetterOffset, flagGetterChars, flagGetterOut);
                // The candidate's int flags come from a decoded getter, and a decoded static
                // int-taking method turns them into the boolean tested next.
                Object[] flagArgs = {((Integer) flagType.getMethod(((String) flagGetterOut[0]).intern(), null)
                    .invoke(method, null)).intValue()};
                int checkerTypeOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
                char[] checkerTypeChars = {};
                Object[] checkerTypeOut = new Object[1];
                decodeToString(checkerTypeOffset, checkerTypeChars, checkerTypeOut);
                Class<?> checkerType = Class.forName(((String) checkerTypeOut[0]).intern());
                int checkerNameOffset = TextUtils.getOffsetBefore("", 0);
                char[] checkerNameChars = {};
                Object[] checkerNameOut = new Object[1];
                decodeToString(checkerNameOffset, checkerNameChars, checkerNameOut);
                matches = (Boolean) checkerType.getMethod(((String) checkerNameOut[0]).intern(), int.class)
                    .invoke(null, flagArgs);
              } catch (Throwable e) {
                error = e;
                break check;
              }
              // A candidate that fails any test (flag check, long return type, two parameters with
              // long first, second parameter of the decoded class) falls through to the index
              // increment and the next method.
              if (matches) {
                Class<Long> longType = long.class;
                Object returnType;
                try {
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  int returnOwnerOffset = 1
                      - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                  char[] returnOwnerChars = {};
                  Object[] returnOwnerOut = new Object[1];
                  decodeToString(returnOwnerOffset, returnOwnerChars, returnOwnerOut);
                  Class<?> returnOwner = Class.forName(((String) returnOwnerOut[0]).intern());
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int returnGetterOffset = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                  char[] returnGetterChars = {};
                  Object[] returnGetterOut = new Object[1];
                  decodeToString(returnGetterOffset, returnGetterChars, returnGetterOut);
                  returnType = returnOwner.getMethod(((String) returnGetterOut[0]).intern(), null).invoke(method, null);
                } catch (Throwable e) {
                  error = e;
                  break check;
                }
                if (longType.equals(returnType)) {
                  int typeCounter = FragmentSaSelectDebitCardBinding.stateIndex + 39;
                  stateCounter = typeCounter % 128;
                  Object[] parameterTypes;
                  try {
                    float minVolume = AudioTrack.getMinVolume();
                    int paramOwnerOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                    char[] paramOwnerChars = {};
                    Object[] paramOwnerOut = new Object[1];
                    decodeToString(paramOwnerOffset, paramOwnerChars, paramOwnerOut);
                    Class<?> paramOwner = Class.forName(((String) paramOwnerOut[0]).intern());
                    int paramGetterOffset = -1 - MotionEvent.axisFromString("");
                    char[] paramGetterChars = {};
                    Object[] paramGetterOut = new Object[1];
                    decodeToString(paramGetterOffset, paramGetterChars, paramGetterOut);
                    parameterTypes = (Object[]) paramOwner.getMethod(((String) paramGetterOut[0]).intern(), null)
                        .invoke(method, null);
                  } catch (Throwable e) {
                    error = e;
                    break check;
                  }
                  if (parameterTypes.length == 2 && long.class.equals(parameterTypes[0])) {
                    int paramCounter = stateCounter + 63;
                    FragmentSaSelectDebitCardBinding.stateIndex = paramCounter % 128;
                    int secondTypeOffset = TextUtils.getCapsMode("", 0, 0);
                    char[] secondTypeChars = {};
                    Object[] secondTypeOut = new Object[1];
                    decodeToString(secondTypeOffset, secondTypeChars, secondTypeOut);
                    if (Class.forName(((String) secondTypeOut[0]).intern()).equals(parameterTypes[1])) {
                      // After the method is stored, the field is read back through a fresh lookup
                      // and that value, not the local variable, is what gets passed on.
                      Object storeField = MethodLookup.getCached(-1659296527);
                      if (storeField == null) {
                        int start = 436 - View.MeasureSpec.getSize(0);
                        int count = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char key = (char) (1 - (zoomControlsTimeout < 0L ? -1
                            : zoomControlsTimeout == 0L ? 0 : 1));
                        byte[] table = encodedData;
                        byte first = (byte) table[7];
                        byte second = (byte) table[10];
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, (byte) second, nameOut);
                        storeField = MethodLookup.resolve(start, count, key, 594887023, false,
                            (String) nameOut[0], null);
                      }
                      ((Field) storeField).set(null, method);
                      Object readField = MethodLookup.getCached(-1659296527);
                      if (readField == null) {
                        int start = 436 - KeyEvent.normalizeMetaState(0);
                        int count = 6 - Color.blue(0);
                        char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        byte[] table = encodedData;
                        byte first = (byte) table[7];
                        byte second = (byte) table[10];
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, (byte) second, nameOut);
                        readField = MethodLookup.resolve(start, count, key, 594887023, false,
                            (String) nameOut[0], null);
                      }
                      Object storedMethod = ((Field) readField).get(null);
                      try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = storedMethod;
                        callArgs[0] = 0L;
                        Object[] invokeArgs = callArgs;
                        Object caller = MethodLookup.getCached(1304646653);
                        if (caller == null) {
                          float pointLength = PointF.length(0.0F, 0.0F);
                          int start = 436 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                          float minVolume = AudioTrack.getMinVolume();
                          int count = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                          char key = (char) View.getDefaultSize(0, 0);
                          byte[] table = encodedData;
                          byte first = (byte) table[10];
                          byte second = (byte) table[7];
                          Object[] nameOut = new Object[1];
                          decodeBytes(first, second, (byte) second, nameOut);
                          caller = MethodLookup.resolve(start, count, key, -206621085, false,
                              (String) nameOut[0], new Class[]{long.class, Method.class});
                        }
                        ((Long) ((Method) caller).invoke(null, invokeArgs)).longValue();
                        // Leaves the declared-methods loop after the first match. Any failure of
                        // the helper call goes to the lookup label instead, skipping the remaining
                        // work.
                        break;
                      } catch (Throwable e) {
                        failure = e;
                        break lookup;
                      }
                    }
                  }
                }
              }
              // Reached when a candidate does not match; the loop ends without a stored method if
              // none of them match.
              index++;
              continue;
            }
            // Unwraps an InvocationTargetException cause so the original failure is what
            // propagates.
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
        }
        Object resultField = MethodLookup.getCached(-1659296527);
        if (resultField == null) {
          int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 436;
          int count = (KeyEvent.getMaxKeyCode() >> 16) + 6;
          char key = (char) TextUtils.indexOf("", "", 0, 0);
          byte[] table = encodedData;
          byte first = (byte) table[7];
          byte second = (byte) table[10];
          Object[] nameOut = new Object[1];
          decodeBytes(first, second, (byte) second, nameOut);
          resultField = MethodLookup.resolve(start, count, key, 594887023, false, (String) nameOut[0], null);
        }
        // Reads the method stored by the scan, or by an earlier call, and first passes it to the
        // preparer helper.
        Object storedValue = ((Field) resultField).get(null);
        long longValue;
        try {
          Object[] prepareArgs = {storedValue};
          Object preparer = MethodLookup.getCached(-1414347526);
          if (preparer == null) {
            int start = 436 - View.resolveSize(0, 0);
            int count = 6 - (ViewConfiguration.getTapTimeout() >> 16);
            char key = (char) KeyEvent.keyCodeFromString("");
            byte first = (byte) (KEY_SEED & 0xe);
            byte second = (byte) encodedData[7];
            Object[] nameOut = new Object[1];
            decodeBytes(first, second, (byte) second, nameOut);
            preparer = MethodLookup.resolve(start, count, key, 366911844, false, (String) nameOut[0],
                new Class[]{Object.class});
          }
          ((Method) preparer).invoke(null, prepareArgs);
          // The measurer gets (0, methods, null), matching its resolved signature (int, Method[],
          // List), and its boxed long result drives the arithmetic below.
          Object[] measureArgs = new Object[3];
          measureArgs[2] = null;
          measureArgs[1] = methods;
          measureArgs[0] = 0;
          Object[] invokeArgs = measureArgs;
          Object measurer = MethodLookup.getCached(920929823);
          if (measurer == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            int start = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 522;
            int count = 3 - (ViewConfiguration.getLongPressTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7704);
            byte first = (byte) (KEY_SEED & 0xe);
            byte second = (byte) encodedData[7];
            Object[] nameOut = new Object[1];
            decodeBytes(first, second, (byte) second, nameOut);
            measurer = MethodLookup.resolve(start, count, key, -2004343935, false, (String) nameOut[0],
                new Class[]{int.class, Method[].class, List.class});
          }
          longValue = (Long) ((Method) measurer).invoke(null, invokeArgs);
        } catch (Throwable e) {
          failure = e;
          break lookup;
        }
        long constantA = -1914405837;
        int totalMemory = (int) Runtime.getRuntime().totalMemory();
        long constantB = -115;
        long memoryValue = totalMemory;
        long allBits = -1;
        long constantC = 116;
        long invertedValue = longValue ^ allBits;
        // Combines the measurer's long, three fixed constants and the run-time total memory
        // truncated to int, using bitwise NOT written as XOR with -1, OR and multiplication; the
        // result wraps modulo 2^64 on overflow.
        long mixed = constantB * constantA + constantB * longValue
            + -116 * ((memoryValue ^ allBits | constantA | longValue) ^ allBits)
            + (constantA | memoryValue) * constantC
            + constantC * ((invertedValue | memoryValue) ^ allBits | (constantA ^ allBits | invertedValue) ^ allBits)
            + -193196000;
        int randomValue = new Random().nextInt();
        int invertedRandom = ~randomValue;
        int elapsed = (int) SystemClock.elapsedRealtime();
        int invertedElapsed = ~elapsed;
        // In Java, + binds tighter than & and & tighter than |. The high 32 bits of mixed are
        // therefore masked with the entire sum built from the random int, the low 32 bits are
        // masked with the sum built from elapsedRealtime, and the two are ORed. The value changes
        // from call to call because of the fresh Random and the clock.
        int packed = (int) (long) ((int) (mixed >> 32) & 1687905420 + (~(0xf015c761 | invertedRandom) | 0x45c01d0c) * -90
            + (~(0xf015c761 | randomValue) | 0xb015c261) * -45
            + (~(randomValue | 0xba3fe2f3) | 0xf015c761 | ~(invertedRandom | 0x45c01d0c)) * 45 | (int) mixed & 1500103458
            + (~(invertedElapsed | 0x274d7458) | 0x830835fd) * -1042 + (0x274d7458 | elapsed) * 521
            + (~(elapsed | 0x7cf7ca02) | 0x3083458 | ~(invertedElapsed | 0xa74d75fd)) * 521);
        // packed is split into its top 8 bits (0..255 thanks to the unsigned shift) and its low 24
        // bits (0..16777215).
        int highByte = packed >>> 24;
        int lowBits = packed & 0xffffff;
        int hasHigh;
        if (highByte != 0) {
          hasHigh = 1;
        } else {
          int branchCounter = FragmentSaSelectDebitCardBinding.stateIndex + 47;
          stateCounter = branchCounter % 128;
          hasHigh = 0;
        }
        int multiplier;
        // multiplier is 1 only when the top byte is non-zero, so the method returns 0 whenever
        // that byte is 0.
        if (hasHigh != 0) {
          int branchCounter = stateCounter + 71;
          FragmentSaSelectDebitCardBinding.stateIndex = branchCounter % 128;
          multiplier = 1;
        } else {
          multiplier = 0;
        }
        String description;
        found: {
          notFound: {
            if (hasHigh != 0) {
              int current = FragmentSaSelectDebitCardBinding.stateIndex;
              int branchCounter = current + 63;
              stateCounter = branchCounter % 128;
              if (branchCounter % 2 != 0) {
                throw null;
              }
              // Because lowBits is never negative, this test passes only for lowBits == 0, and
              // methods[0], the only slot in the one-element array, is then selected.
              if (lowBits < 1) {
                int selectCounter = current + 33;
                stateCounter = selectCounter % 128;
                Method selected;
                if (selectCounter % 2 != 0) {
                  selected = methods[lowBits];
                  int failing = 5 / 0;
                  if (selected == null) {
                    break notFound;
                  }
                } else {
                  selected = methods[lowBits];
                  if (selected == null) {
                    break notFound;
                  }
                }
                current += 33;
                stateCounter = current % 128;
                description = selected.toString();
                break found;
              }
            }
          }
          // Reached when the top byte is zero, when lowBits is non-zero, or when the selected
          // method is null; in each case null is added to the list.
          description = null;
        }
        list.add(description);
        highByte += 6;
        // Example: packed = 0x03000000 gives highByte 3, lowBits 0 and multiplier 1, so
        // methods[0].toString() is added and 9 is returned; packed = 0x00001234 adds null and
        // returns 0.
        return highByte * multiplier;
      }
      // Reached only through the lookup label, after a helper call failed; the underlying cause is
      // rethrown when there is one.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw throwException(undeclared);
    }
  }

  @NonNull
  private static String safeDecodingString(short start, byte base, byte length) {
    int position = 4 - start * 4;
    int size = 1 - length * 2;
    int value = 67 - base * 4;
    byte[] table = decodeTable;
    byte[] result = new byte[size];
    int written;
    // With no table, the first byte becomes size - position and reading starts one step further
    // on.
    if (table == null) {
      int next = position;
      next++;
      written = 0;
      value = -position + size;
      position = next;
    } else {
      written = 0;
    }
    // The size check comes right after each byte is written, so a size-1 result returns before any
    // table read.
    while (true) {
      int count = written + 1;
      result[written] = (byte) value;
      if (count == size) {
        // String(byte[], int hibyte) sets each char to (hibyte << 8) | (b & 0xff); with hibyte 0
        // each byte maps to a char in 0..255.
        return new String(result, 0);
      }
      byte delta = table[position];
      position++;
      written = count;
      value = -delta + value;
    }
  }

  /**
   * Writes length * 16 + 1 bytes. The first byte is 99 - base, and each later byte is the previous
   * one minus table[position] plus 6. Because position is pre-incremented, the first read is at 20
   * - start * 16. Example: length 1 gives 17 bytes and 16 table reads.
   */
  private static void decodeBytes(byte base, short length, byte start, @NonNull Object[] out) {
    byte[] table = encodedData;
    int last = length * 16;
    int position = 19 - start * 16;
    int value = 99 - base;
    byte[] result = new byte[last + 1];
    int written;
    // With no table, the first byte is replaced by position - last + 6 instead of 99 - base.
    if (table == null) {
      written = 0;
      value = position + -last + 6;
    } else {
      written = 0;
    }
    while (true) {
      position++;
      result[written] = (byte) value;
      if (written == last) {
        out[0] = new String(result, 0);
        return;
      }
      written++;
      value = value + -table[position] + 6;
    }
  }

  /**
   * Casting to the erased type parameter T is unchecked, so any Throwable, checked ones included,
   * leaves without being declared. The RuntimeException return type lets callers write throw
   * throwException(e), which the compiler accepts as ending the method.
   */
  private static <T extends Throwable> RuntimeException throwException(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
