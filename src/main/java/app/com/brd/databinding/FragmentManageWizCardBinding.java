/*
 * Binds the card-management layout, whose root is a ScrollView, to typed view fields, and builds
 * the message for the exception thrown when a child view is absent. The two inflate methods
 * inflate the layout, optionally attach it to a parent, and pass the root to bind, which looks up
 * each child by id in a fixed order and stops at the first one not found. All methods share the
 * static counters: each call advances one of a pair modulo 128, and some branches in bind and
 * getRootScrollView depend on the parity of those sums. decrypt walks the cipher characters with
 * one holder object that it passes to reflective helpers; each helper is fetched by a numeric key
 * and resolved through MethodLookup.getMethod only when that lookup returns null.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentManageWizCardBinding implements ViewBinding {
  /**
   * decodeString subtracts entries of this table from its running value, one entry for each output
   * byte after the first.
   */
  private static final byte[] decodeTable = {};
  private static final int decodeSalt = 42;

  // Counters that steer the control flow of the string decoder and of the binding methods.
  private static int cipherCounter = 0;
  /**
   * Every write to these counters stores a sum of non-negative values modulo 128, so each counter
   * stays within 0 to 127.
   */
  private static int cipherCounterMirror = 1;
  private static int flowCounter = 0;
  private static int flowCounterMirror = 1;

  // Masks mixed into every decoded character.
  private static long keyMask = 4970463725918451325L;
  /**
   * decrypt XORs each of these masks with the same 64-bit constant, and the final char cast keeps
   * only the low 16 bits of the mix.
   */
  private static int keyIntMask = -1873447299;
  private static char keyCharMask = '\u764e';

  /**
   * bind casts the view it is given to ScrollView before storing it here, so a layout with a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Built by ComponentAtmCardBinding.bind from the child view found under the component_atm_card
   * id.
   */
  @NonNull
  public final ComponentAtmCardBinding componentAtmCard;

  @NonNull
  public final TextView cvv;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final ImageView iconExpiry;

  @NonNull
  public final ImageView iconLinkedAccount;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final TextView lblCardStatus;

  @NonNull
  public final TextView lblExpiry;

  @NonNull
  public final TextView lblLinkedAccount;

  @NonNull
  public final TextView likedAccount;

  @NonNull
  public final ImageView showCvv;

  @NonNull
  public final MaterialButton topUp;

  @NonNull
  public final MaterialButton transfer;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed
   * here is non-null.
   */
  private FragmentManageWizCardBinding(@NonNull ScrollView rootView,
      @NonNull ComponentAtmCardBinding componentAtmCard, @NonNull TextView cvv,
      @NonNull TextView expiryDate, @NonNull ImageView iconExpiry,
      @NonNull ImageView iconLinkedAccount, @NonNull ImageView iconStatus,
      @NonNull TextView lblCardStatus, @NonNull TextView lblExpiry,
      @NonNull TextView lblLinkedAccount, @NonNull TextView likedAccount,
      @NonNull ImageView showCvv, @NonNull MaterialButton topUp,
      @NonNull MaterialButton transfer) {
    this.rootView = rootView;
    this.componentAtmCard = componentAtmCard;
    this.cvv = cvv;
    this.expiryDate = expiryDate;
    this.iconExpiry = iconExpiry;
    this.iconLinkedAccount = iconLinkedAccount;
    this.iconStatus = iconStatus;
    this.lblCardStatus = lblCardStatus;
    this.lblExpiry = lblExpiry;
    this.lblLinkedAccount = lblLinkedAccount;
    this.likedAccount = likedAccount;
    this.showCvv = showCvv;
    this.topUp = topUp;
    this.transfer = transfer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Delegates to getRootScrollView; the counter updates around that call write only to
    // flowCounterMirror and do not affect the returned view.
    int step = flowCounter + 89;
    flowCounterMirror = step % 128;
    ScrollView root = getRootScrollView();
    int doneStep = flowCounter + 49;
    flowCounterMirror = doneStep % 128;
    return root;
  }

  @NonNull
  public final ScrollView getRootScrollView() {
    // Example: if flowCounterMirror is 1, step is 24 and flowCounter becomes 24; then doneStep is
    // 147 and flowCounterMirror becomes 19.
    int step = flowCounterMirror + 23;
    int next = flowCounter = step % 128;
    ScrollView rootView = this.rootView;
    int doneStep = next + 123;
    flowCounterMirror = doneStep % 128;
    // The test uses doneStep before it is reduced modulo 128; in the example above, 147 is odd, so
    // the stored root is returned.
    if (doneStep % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentManageWizCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the caller has to place the returned root in a view
    // hierarchy itself.
    int step = flowCounter + 105;
    flowCounterMirror = step % 128;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageWizCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowCounterMirror + 29;
    flowCounter = step % 128;
    // The layout is always inflated with attach set to false and added by hand when asked, so bind
    // receives the layout root rather than the parent. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_manage_wiz_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentManageWizCardBinding binding = bind(root);
    int doneStep = flowCounterMirror + 93;
    flowCounter = doneStep % 128;
    return binding;
  }

  @NonNull
  public static FragmentManageWizCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    // Each lookup that returns null breaks out of this block with id still holding that view's id;
    // reaching the return means every view was found.
    missingId: {
      id = R.id.component_atm_card;
      View componentAtmCard = ViewBindings.findChildViewById(rootView, id);
      if (componentAtmCard == null) {
        break missingId;
      }
      // The nested binding is built before the later views are checked, so it exists even if one
      // of them turns out to be missing.
      ComponentAtmCardBinding binding_componentAtmCard = ComponentAtmCardBinding.bind(componentAtmCard);

      id = R.id.cvv;
      TextView cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.icon_expiry;
      ImageView iconExpiry = ViewBindings.findChildViewById(rootView, id);
      if (iconExpiry == null) {
        break missingId;
      }

      id = R.id.icon_linked_account;
      ImageView iconLinkedAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconLinkedAccount == null) {
        break missingId;
      }

      // The parity of statusStep picks the branch. Example: with flowCounter 24, statusStep is 85,
      // which is odd, so the lookup below runs.
      int statusStep = flowCounter + 61;
      flowCounterMirror = statusStep % 128;
      int statusParity = statusStep % 2;
      id = R.id.icon_status;
      if (statusParity == 0) {
        ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.lbl_card_status;
      TextView lblCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblCardStatus == null) {
        break missingId;
      }

      int expiryStep = flowCounter + 111;
      flowCounterMirror = expiryStep % 128;
      int expiryParity = expiryStep % 2;
      id = R.id.lbl_expiry;
      if (expiryParity == 0) {
        TextView lblExpiry = ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      TextView lblExpiry = ViewBindings.findChildViewById(rootView, id);
      if (lblExpiry == null) {
        break missingId;
      }

      id = R.id.lbl_linked_account;
      TextView lblLinkedAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblLinkedAccount == null) {
        break missingId;
      }

      id = R.id.liked_account;
      TextView likedAccount = ViewBindings.findChildViewById(rootView, id);
      if (likedAccount == null) {
        break missingId;
      }

      // Reads the flowCounterMirror value written just above. Unlike the views on either side,
      // show_cvv has no parity branch.
      int cvvStep = flowCounterMirror + 83;
      flowCounter = cvvStep % 128;
      id = R.id.show_cvv;
      ImageView showCvv = ViewBindings.findChildViewById(rootView, id);
      if (showCvv == null) {
        break missingId;
      }

      // The test here is reversed from the status and expiry checks: an even topUpStep is the case
      // that continues to the normal lookup.
      int topUpStep = flowCounterMirror + 55;
      flowCounter = topUpStep % 128;
      int topUpParity = topUpStep % 2;
      id = R.id.top_up;
      if (topUpParity != 0) {
        MaterialButton topUp = ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      MaterialButton topUp = ViewBindings.findChildViewById(rootView, id);
      if (topUp == null) {
        break missingId;
      }

      // Reads the flowCounter value just set from topUpStep. Example: topUpStep 100 stores 100, so
      // transferStep is 103, which is odd, and the lookup continues.
      int transferStep = flowCounter + 3;
      flowCounterMirror = transferStep % 128;
      id = R.id.transfer;
      if (transferStep % 2 == 0) {
        MaterialButton transfer = ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      MaterialButton transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      return new FragmentManageWizCardBinding((ScrollView) rootView, binding_componentAtmCard, cvv,
          expiryDate, iconExpiry, iconLinkedAccount, iconStatus, lblCardStatus, lblExpiry,
          lblLinkedAccount, likedAccount, showCvv, topUp, transfer);
    }
    // This is the resource name of the first missing view; it is appended to the decoded prefix to
    // form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] keyChars = {};
    char[] cipherChars = {};
    // Shifting the timeout right by 16 gives 0 for any value below 65536, which leaves xorMask at
    // 8841.
    char xorMask = (char) (8841 - (ViewConfiguration.getLongPressTimeout() >> 16));
    // indexOf of an empty string within an empty string from index 0 is 0, so offset is just the
    // constant.
    int offset = 954829122 + TextUtils.indexOf("", "", 0);
    char[] seedChars = {};
    Object[] out = new Object[1];
    // decrypt hands back its string through the one-element out array. When a helper fails it
    // throws instead of filling out[0].
    decrypt(keyChars, cipherChars, xorMask, offset, seedChars, out);
    final String str = ((String) out[0]).intern();
    String additionalChars = str.concat(missingId);
    RuntimeException cause = new NullPointerException(additionalChars);
    throw cause;
  }

  // Decodes cipherChars into out[0], using helper steps that are looked up reflectively.
  private static void decrypt(char[] keyChars, char[] cipherChars, char xorMask, int offset,
      char[] seedChars, Object[] out) {
    try {
      // The holder's index field is both the loop cursor and an argument to every helper. Its
      // value field is read once the three helpers have run for a character.
      CharIntHolder holder = new CharIntHolder();
      int keyLength = keyChars.length;
      char[] key = new char[keyLength];
      int seedLength = seedChars.length;
      char[] seed = new char[seedLength];
      // Working copies, so the key and seed updates made while decoding do not change the caller's
      // arrays.
      System.arraycopy(keyChars, 0, key, 0, keyLength);
      System.arraycopy(seedChars, 0, seed, 0, seedLength);
      key[0] ^= xorMask;
      seed[2] += (char) offset;
      int length = cipherChars.length;
      char[] result = new char[length];
      holder.index = 0;
      int step = cipherCounter + 123;
      cipherCounterMirror = step % 128;
      while (holder.index < length) {
        int loopStep = cipherCounterMirror + 27;
        cipherCounter = loopStep % 128;
        Throwable failure;
        lookup: {
          int seedIndex;
          int keyIndex;
          try {
            Object[] indexArgs = {holder};
            // The two Integer results that follow choose the seed slot to read and the key slot to
            // overwrite for the current character.
            Object indexMethod = MethodLookup.findMethod(-616750766);
            if (indexMethod == null) {
              float pointLength = PointF.length(0.0F, 0.0F);
              // Each sign term here adds 0 when its input is 0, so start stays at 362 and count at
              // 6.
              int start = 362 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
              float minVolume = AudioTrack.getMinVolume();
              int count = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
              char salt = (char) (48927 - View.MeasureSpec.getSize(0));
              byte zero = (byte) 0;
              byte minusOne = (byte) (zero - 1);
              indexMethod = MethodLookup.getMethod(start, count, salt, 1699824844, false,
                  decodeString(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class});
            }
            seedIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
            Object[] keyArgs = {holder};
            Object keyMethod = MethodLookup.findMethod(-2127209001);
            if (keyMethod == null) {
              keyMethod = MethodLookup.getMethod((ViewConfiguration.getPressedStateDuration() >> 16) + 60,
                  TextUtils.getTrimmedLength("") + 6,
                  (char) (43249 - (ViewConfiguration.getScrollBarSize() >> 8)), 1062811721, false,
                  "", new Class[]{Object.class});
            }
            keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break lookup;
          }
          // holder.index % 4 makes this term cycle through the first four key characters as the
          // index advances.
          int mixed = key[holder.index % 4] * 32718;
          char seedChar = seed[seedIndex];
          try {
            // The slots are filled in reverse, but the array still matches the declared parameter
            // order: holder, mixed value, seed character.
            Object[] stepArgs = new Object[3];
            stepArgs[2] = (int) seedChar;
            stepArgs[1] = mixed;
            stepArgs[0] = holder;
            Object stepMethod = MethodLookup.findMethod(1900689338);
            if (stepMethod == null) {
              int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 374;
              int count = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
              long cpuTime = android.os.Process.getElapsedCpuTime();
              char salt = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 58975);
              byte minusOne = (byte) -1;
              stepMethod = MethodLookup.getMethod(start, count, salt, -819572188, false,
                  decodeString((byte) 14, minusOne, (byte) (minusOne + 1)),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) stepMethod).invoke(null, stepArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break lookup;
          }
          int mixedKey = key[keyIndex] * 32718;
          char currentSeedChar = seed[seedIndex];
          char nextSeedChar;
          try {
            Object[] charArgs = new Object[2];
            charArgs[1] = (int) currentSeedChar;
            charArgs[0] = mixedKey;
            Object charMethod = MethodLookup.findMethod(622277679);
            if (charMethod == null) {
              int start = 448 - (ViewConfiguration.getFadingEdgeLength() >> 16);
              int count = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
              char salt = (char) (View.getDefaultSize(0, 0) + 59491);
              byte minusOne = (byte) -1;
              charMethod = MethodLookup.getMethod(start, count, salt, -1686416975, false,
                  decodeString((byte) 13, minusOne, (byte) (minusOne + 1)),
                  new Class[]{int.class, int.class});
            }
            // The cast unboxes the helper's result, so the helper must return a Character.
            nextSeedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break lookup;
          }
          // Writing seed and key at keyIndex makes each output character depend on all the ones
          // decoded before it, so characters must be decoded in order.
          seed[keyIndex] = nextSeedChar;
          key[keyIndex] = holder.value;
          // Mixes the cipher character, the updated key character and the three unmasked values.
          // The char cast then keeps the low 16 bits.
          result[holder.index] = (char) (int) (cipherChars[holder.index] ^ key[keyIndex]
              ^ (keyMask ^ 0x44faa26c9055767dL)
              ^ (int) (keyIntMask ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyCharMask ^ 0x44faa26c9055767dL));
          holder.index++;
          // Skips the failure handling below, which runs only when a lookup or invoke leaves the
          // labeled block.
          continue;
        }
        // Method.invoke wraps exceptions thrown by a helper in InvocationTargetException, so its
        // cause is rethrown when present; otherwise the throwable itself is rethrown.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Reached only after every position of result is filled. The string goes into out[0] after
      // the counter update.
      String decoded = new String(result);
      int doneStep = cipherCounter + 53;
      cipherCounterMirror = doneStep % 128;
      out[0] = decoded;
    } catch (Throwable thrown) {
      // sneakyThrow never returns. The throw keyword only marks this path as ending for Java's
      // flow checks.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Produces 1 - 2*count bytes, so count must be zero or negative. The first byte is 122 -
   * 4*start, and each later byte subtracts the next table entry, beginning at table[offset + 5].
   * Example: count -1 gives last 2 and three bytes.
   */
  private static String decodeString(byte start, int offset, short count) {
    int doubled = count * 2;
    int value = 122 - start * 4;
    byte[] table = decodeTable;
    int cursor = offset + 4;
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int index;
    if (table == null) {
      index = 0;
      value = cursor + -last;
    } else {
      index = 0;
    }
    while (true) {
      cursor++;
      bytes[index] = (byte) value;
      if (index == last) {
        // The hibyte constructor with 0 turns each byte into a char from 0 to 255, using the
        // byte's unsigned value.
        return new String(bytes, 0);
      }
      index++;
      value += -table[cursor];
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so the original throwable propagates
    // unchanged, checked or not.
    throw (T) thrown;
  }
}
