/*
 * Holds typed references to the views of the account-type selection layout, so callers reach them
 * without their own id lookups. Either inflate overload creates the view tree and hands its root
 * to bind. bind finds each required child by id, wraps the card and header children in their own
 * nested bindings, and builds the instance. A missing child stops the lookups and raises
 * NullPointerException, whose message joins a string built by decodeString with that child's
 * resource name. The public methods also step the shared static counters flowCounter and flowState
 * modulo 128, and decodeString steps decodeCounter and decodeState the same way.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentAOSelectAccountTypeBinding implements ViewBinding {
  /**
   * Source bytes read by decodeName; each byte after the first is subtracted from a running value
   * to form the next output byte.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  /**
   * decodeCounter and decodeState are changed only inside decodeString, and each new value is
   * taken modulo 128, so it stays in 0..127.
   */
  private static int decodeCounter;
  private static int decodeState;
  /**
   * flowCounter and flowState are shared by all instances and the static factories; each update
   * adds a constant and keeps the result in 0..127, and the parity of an intermediate sum picks
   * which branch some methods take.
   */
  private static int flowCounter;
  private static int flowState;
  /**
   * When non-null, decodeString maps each char of this table through a reflected method into a
   * local copy before indexing into it; the static array itself is not replaced.
   */
  private static char[] charTable;
  /**
   * Passed to a reflected method whose int result becomes the shift subtracted from every decoded
   * character.
   */
  private static int charOffset;
  /**
   * These two flags select the index source in decodeString: byte indices are checked first, then
   * char indices, and int indices are used only when both are false.
   */
  private static boolean useCharIndices;
  private static boolean useByteIndices;

  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three cards share one component binding type, and each is built by calling that type's
   * bind on its own child view.
   */
  @NonNull
  public final ComponentSelectAccountTypeBinding cardDigitalMukammalAccount;

  @NonNull
  public final ComponentSelectAccountTypeBinding cardRoshanDigitalAccount;

  @NonNull
  public final ComponentSelectAccountTypeBinding cardSmartAccount;

  /**
   * componentTopHeader and header are separate includes with different binding types, looked up by
   * distinct ids.
   */
  @NonNull
  public final SaHeaderMainLayoutBinding componentTopHeader;

  /**
   * The guidelines are plain views, kept without a nested binding.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final LayoutHeaderComponentBinding header;

  @NonNull
  public final ScrollView scrollingContent;

  @NonNull
  public final AppCompatTextView tvLink;

  static {
    nameSeed = 10;
    decodeCounter = 0;
    decodeState = 1;
    flowCounter = 0;
    flowState = 1;
    charTable = new char[]{};
    charOffset = 2083946009;
    useCharIndices = true;
    useByteIndices = true;
  }

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null; the arguments are stored with no further checks.
   */
  private FragmentAOSelectAccountTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentSelectAccountTypeBinding cardDigitalMukammalAccount,
      @NonNull ComponentSelectAccountTypeBinding cardRoshanDigitalAccount,
      @NonNull ComponentSelectAccountTypeBinding cardSmartAccount,
      @NonNull SaHeaderMainLayoutBinding componentTopHeader, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull LayoutHeaderComponentBinding header,
      @NonNull ScrollView scrollingContent, @NonNull AppCompatTextView tvLink) {
    this.rootView = rootView;
    this.cardDigitalMukammalAccount = cardDigitalMukammalAccount;
    this.cardRoshanDigitalAccount = cardRoshanDigitalAccount;
    this.cardSmartAccount = cardSmartAccount;
    this.componentTopHeader = componentTopHeader;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.header = header;
    this.scrollingContent = scrollingContent;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Adds 29 to flowCounter and keeps the sum modulo 128 in flowState; from flowCounter 0 the sum
    // is 29, which is odd, so the root is returned and flowCounter becomes (29 + 81) % 128 = 110.
    int step = flowCounter + 29;
    int next = step % 128;
    flowState = next;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout root = this.rootView;
    next += 81;
    flowCounter = next % 128;
    return root;
  }

  @NonNull
  public static FragmentAOSelectAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // hierarchy itself; the counter steps around the call do not affect the result.
    int step = flowState + 85;
    flowCounter = step % 128;
    FragmentAOSelectAccountTypeBinding binding = inflate(inflater, null, false);
    int nextStep = flowCounter + 89;
    flowState = nextStep % 128;
    return binding;
  }

  @NonNull
  public static FragmentAOSelectAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parity of flowState + 89 chooses between the two inflate branches; for example,
    // flowState 39 gives 128, which is even, so the else branch runs.
    int step = flowState + 89;
    flowCounter = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_a_o_select_account_type, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      // Inflating with attachToRoot false still lets parent supply layout parameters, while the
      // explicit addView below attaches only when asked; parent must be non-null whenever
      // attachToParent is true.
      root = inflater.inflate(R.layout.fragment_a_o_select_account_type, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // bind does the id lookups, so inflate returns only after every required child has been found.
    FragmentAOSelectAccountTypeBinding binding = bind(root);
    int nextStep = flowState + 25;
    flowCounter = nextStep % 128;
    return binding;
  }

  @NonNull
  public static FragmentAOSelectAccountTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result, so breaking out of this labeled block
    // leaves id naming the first child that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.cardDigitalMukammalAccount;
      View cardDigitalMukammalAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardDigitalMukammalAccount == null) {
        break missingId;
      }
      // The card child is wrapped right away in its own binding, which does its own lookups inside
      // that subtree.
      ComponentSelectAccountTypeBinding binding_cardDigitalMukammalAccount = ComponentSelectAccountTypeBinding.bind(cardDigitalMukammalAccount);

      id = R.id.cardRoshanDigitalAccount;
      View cardRoshanDigitalAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardRoshanDigitalAccount == null) {
        break missingId;
      }
      // flowState + 71 sets flowCounter, and its parity selects the path; the even path binds this
      // card and goes on to the next card's lookup.
      int roshanStep = flowState + 71;
      flowCounter = roshanStep % 128;
      if (roshanStep % 2 != 0) {
        ComponentSelectAccountTypeBinding.bind(cardRoshanDigitalAccount);
        ViewBindings.findChildViewById(rootView, R.id.cardSmartAccount);
        ((Object) null).hashCode();
        throw null;
      }
      ComponentSelectAccountTypeBinding binding_cardRoshanDigitalAccount = ComponentSelectAccountTypeBinding.bind(cardRoshanDigitalAccount);

      id = R.id.cardSmartAccount;
      View cardSmartAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardSmartAccount == null) {
        break missingId;
      }
      ComponentSelectAccountTypeBinding binding_cardSmartAccount = ComponentSelectAccountTypeBinding.bind(cardSmartAccount);

      id = R.id.component_top_header;
      View componentTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentTopHeader == null) {
        break missingId;
      }
      int topHeaderStep = flowCounter + 71;
      flowState = topHeaderStep % 128;
      SaHeaderMainLayoutBinding binding_componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeader);

      id = R.id.glEnd;
      // findChildViewById is generic, so its result is assigned straight to Guideline without a
      // cast.
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      // The parity of flowState + 65 picks between two lookups of the header child; both read the
      // same id.
      int headerStep = flowState + 65;
      flowCounter = headerStep % 128;
      id = R.id.header;
      View header;
      if (headerStep % 2 != 0) {
        header = ViewBindings.findChildViewById(rootView, id);
        int crash = 94 / 0;
      } else {
        header = ViewBindings.findChildViewById(rootView, id);
      }
      if (header == null) {
        break missingId;
      }
      LayoutHeaderComponentBinding binding_header = LayoutHeaderComponentBinding.bind(header);

      id = R.id.scrollingContent;
      ScrollView scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }

      id = R.id.tvLink;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new FragmentAOSelectAccountTypeBinding((ConstraintLayout) rootView,
          binding_cardDigitalMukammalAccount, binding_cardRoshanDigitalAccount,
          binding_cardSmartAccount, binding_componentTopHeader, glEnd, glStart, binding_header,
          scrollingContent, tvLink);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] messageIndices = {};
    float complex = TypedValue.complexToFloat(0);
    // complexToFloat(0) is 0.0, so the sign term is 0 and offset is 127.
    int offset = 127 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
    Object[] decoded = new Object[1];
    // decodeString writes its output into decoded[0] rather than returning it.
    decodeString(messageIndices, null, offset, null, decoded);
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Builds a string from the character table and writes it to result[0].
  private static void decodeString(byte[] byteIndices, int[] intIndices, int offset,
      char[] charIndices, Object[] result) {
    try {
      // cursor carries count and index through the loops, and the reflected step method receives
      // it as both of its arguments.
      IntPair cursor = new IntPair();
      char[] table = charTable;
      Throwable failure;
      failed: {
        // Mapping pass: each char is passed through a reflected int-to-Character method and
        // written into a fresh array.
        if (table != null) {
          int length = table.length;
          char[] decoded = new char[length];
          int i = 0;
          while (i < length) {
            // The parity of decodeCounter + 91 picks one of two copies of the mapping step.
            int step = decodeCounter + 91;
            decodeState = step % 128;
            if (step % 2 == 0) {
              char c = table[i];
              char mapped;
              try {
                Object[] args = {(int) c};
                // The cache is checked first and resolve is called only on a miss; the numeric
                // arguments to resolve are built from platform calls.
                Object method = MethodLookup.cached(884647761);
                if (method == null) {
                  method = MethodLookup.resolve(48 - (android.os.Process.myTid() >> 22),
                      (ViewConfiguration.getTapTimeout() >> 16) + 6,
                      (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), -1965636913,
                      false, "", new Class[]{int.class});
                }
                mapped = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Keeping the error in failure and leaving the labeled block sends it to the
                // unwrapping step below.
                failure = e;
                break failed;
              }
              decoded[i] = mapped;
              i >>>= 1;
              continue;
            }
            char c = table[i];
            char mapped;
            try {
              Object[] args = {(int) c};
              Object method = MethodLookup.cached(884647761);
              if (method == null) {
                int first = TextUtils.getOffsetAfter("", 0) + 48;
                float maxVolume = AudioTrack.getMaxVolume();
                method = MethodLookup.resolve(first,
                    7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (char) (TextUtils.indexOf("", '0', 0) + 1), -1965636913, false, "",
                    new Class[]{int.class});
              }
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            decoded[i] = mapped;
            i++;
          }
          table = decoded;
        }
        // The shift comes from passing charOffset to another reflected method; an invocation error
        // here is unwrapped to its cause and thrown at once rather than through failure.
        int key = charOffset;
        int shift;
        try {
          Object[] args = {key};
          Object method = MethodLookup.cached(-527748713);
          if (method == null) {
            int first = KeyEvent.getDeadChar(0, 0) + 535;
            int second = TextUtils.getOffsetAfter("", 0) + 3;
            char third = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, 1592218633, false,
                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // As initialized, both flags are true, so this byte-index branch runs, and the later
        // branches are reached only if useByteIndices is cleared.
        if (useByteIndices) {
          int step = decodeCounter + 77;
          decodeState = step % 128;
          cursor.count = byteIndices.length;
          char[] decoded = new char[cursor.count];
          cursor.index = 0;
          while (cursor.index < cursor.count) {
            int loopStep = decodeState + 41;
            decodeCounter = loopStep % 128;
            // Indices are read from last to first, and offset is added before indexing the table;
            // with count 3, position 0 reads byteIndices[2], and an index of -120 with offset 127
            // selects table[7], from which shift is subtracted.
            decoded[cursor.index] = (char) (table[byteIndices[cursor.count - 1
                - cursor.index] + offset] - shift);
            try {
              // The loop body never changes cursor.index itself, so this reflected call on cursor
              // must move it forward or the loop would not end.
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.cached(-986271398);
              if (method == null) {
                int first = 296 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int second = View.getDefaultSize(0, 0) + 6;
                char third = (char) TextUtils.indexOf("", "", 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        // Same reversed walk over charIndices, except that offset is subtracted from each index
        // instead of added.
        if (useCharIndices) {
          int step = decodeCounter + 109;
          decodeState = step % 128;
          cursor.count = charIndices.length;
          char[] decoded = new char[cursor.count];
          cursor.index = 0;
          while (cursor.index < cursor.count) {
            decoded[cursor.index] = (char) (table[charIndices[cursor.count - 1
                - cursor.index] - offset] - shift);
            try {
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.cached(-986271398);
              if (method == null) {
                int first = 344 - AndroidCharacter.getMirror('0');
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int second = 7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char third = (char) TextUtils.indexOf("", "", 0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        // Fallback over intIndices, also subtracting offset; here the index is advanced directly
        // instead of through a reflected call.
        cursor.count = intIndices.length;
        char[] decoded = new char[cursor.count];
        cursor.index = 0;
        while (cursor.index < cursor.count) {
          decoded[cursor.index] = (char) (table[intIndices[cursor.count - 1 - cursor.index]
              - offset] - shift);
          cursor.index++;
        }
        result[0] = new String(decoded);
        return;
      }
      // Reflective calls wrap errors from the invoked method in InvocationTargetException, so its
      // cause is thrown when present and the original throwable otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Every throwable, checked or not, passes through rethrow, so the method needs no throws
      // clause.
      throw rethrow(thrown);
    }
  }

  // Builds a method name from nameBytes.
  private static String decodeName(byte lengthSeed, byte positionSeed, byte valueSeed) {
    // The first output byte is 4 * valueSeed + 112, and reading from the source starts at position
    // 4 - 4 * positionSeed.
    int value = valueSeed * 4 + 112;
    byte[] source = nameBytes;
    int scaled = lengthSeed * 4;
    int position = 4 - positionSeed * 4;
    // The output holds 1 - 4 * lengthSeed bytes, and the loop stops after writing at index last =
    // -4 * lengthSeed, so its length is last + 1.
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    // With a null source, the read position starts one later and the first value becomes position
    // - last.
    if (source == null) {
      int next = position;
      index = 0;
      next++;
      value = position + -last;
      position = next;
    } else {
      index = 0;
    }
    while (true) {
      // Each pass stores the running value, then subtracts the next source byte from it.
      out[index] = (byte) value;
      if (index == last) {
        // The String(byte[], int) constructor takes each byte as the low eight bits of a char
        // whose high byte is the given 0.
        return new String(out, 0);
      }
      index++;
      byte delta = source[position];
      position++;
      value += -delta;
    }
  }

  /**
   * The cast to T is unchecked and erased, so the throwable leaves unchanged even when it is
   * checked; the RuntimeException return type lets callers write throw rethrow(x), so that path is
   * seen to end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
