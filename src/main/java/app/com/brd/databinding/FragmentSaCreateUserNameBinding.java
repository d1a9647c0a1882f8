/*
 * Binds the views of the user-name creation layout into one holder object. The static inflate
 * methods inflate the layout, optionally add it to a parent, and pass the root to bind. bind looks
 * up each child view by id in a fixed order, wraps included layouts in their own bindings, and
 * passes everything to the private constructor. If a lookup returns null, bind builds a message
 * from a string produced by decryptIntoResult plus the missing view's resource name, and throws
 * NullPointerException. The static counters are read and rewritten on most calls, so every
 * instance and method shares them.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentSaCreateUserNameBinding implements ViewBinding {
  /**
   * Written from altCounterB in both loops of decryptIntoResult; each write is taken modulo 128,
   * so the value stays in 0..127.
   */
  private static int altCounterA;

  private static int altCounterB;

  /**
   * Byte source for decodeCipherText, which walks it as a run of additions; its first two entries
   * also seed the arguments that decryptIntoResult passes to that decoder.
   */
  private static final byte[] encodedData = {};

  /**
   * Encoded characters; decryptIntoResult reads the slice from offset to offset + length - 1.
   */
  private static char[] charTable;

  private static final int KEY_SEED;

  /**
   * Paired with stateCounter: each method adds a constant to one counter, stores the sum modulo
   * 128 in the other, and may branch on the sum's parity.
   */
  private static int sequenceCounter;

  private static int stateCounter;

  /**
   * Passed unchanged as the third argument of the per-character mixing call in decryptIntoResult.
   */
  private static long longSeed;

  /**
   * Top view of the inflated layout, returned by both getRootLayout and getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextInputLayout cardUserName;

  public final ComponentContinueBlackBinding componentContinue;

  public final SaHeaderMainLayoutBinding componentTopHeader;

  public final ConstraintLayout content;

  public final Guideline glEnd;

  public final Guideline glStart;

  public final LayoutHeaderComponentBinding header;

  public final TextView tvError;

  public final TextView txtMustBeBetween5To25Characters;

  public final TextInputEditText userName;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field holds a
   * non-null view or binding.
   */
  private FragmentSaCreateUserNameBinding(
      ConstraintLayout rootView,
      TextInputLayout cardUserName,
      ComponentContinueBlackBinding componentContinue,
      SaHeaderMainLayoutBinding componentTopHeader,
      ConstraintLayout content,
      Guideline glEnd,
      Guideline glStart,
      LayoutHeaderComponentBinding header,
      TextView tvError,
      TextView txtMustBeBetween5To25Characters,
      TextInputEditText userName) {
    this.rootView = rootView;
    this.cardUserName = cardUserName;
    this.componentContinue = componentContinue;
    this.componentTopHeader = componentTopHeader;
    this.content = content;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.header = header;
    this.tvError = tvError;
    this.txtMustBeBetween5To25Characters = txtMustBeBetween5To25Characters;
    this.userName = userName;
  }

  // Decodes a string from charTable using reflectively resolved helper methods.
  private static void decryptIntoResult(
      int offset, char keyChar, int length, Object[] resultHolder) {
    // The whole body is wrapped so that checked Throwables from reflection leave through rethrow
    // unchanged, without a throws clause.
    try {
      // idx is passed by reference to the third resolved method, which is the only code here that
      // can change idx.value, so both loops rely on that call to advance and end.
      IntHolder idx = new IntHolder();

      // First pass fills one long per output character; the second pass narrows them to chars.
      long[] longBuffer = new long[length];
      idx.value = 0;

      while (idx.value < length) {
        int inc = altCounterB + 45;
        altCounterA = inc % 128;
        int position = idx.value;
        // The read needs offset + length to be no larger than charTable.length.
        char encoded = charTable[offset + position];
        long tmp;
        try {
          Object[] largs = {(int) encoded};
          // Each reflective step first asks MethodLookup.getCached by an int key, and only when
          // that yields null computes arguments from platform calls and calls
          // MethodLookup.resolve.
          Object meth = MethodLookup.getCached(-723015336);
          if (meth == null) {
            int first = 112 - TextUtils.getCapsMode("", 0, 0);
            // The length of the point (0, 0) is 0, so its sign is 0 and second evaluates to 6.
            float pointLength = PointF.length(0.0F, 0.0F);
            int second = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 6;
            float maxVolume = AudioTrack.getMaxVolume();
            char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            byte b = (byte) (encodedData[0] - 1);
            byte b1 = b;
            meth = MethodLookup.resolve(first, second, key, 1787546822, false,
                decodeCipherText(b, b1, b1), new Class[] {int.class});
          }
          // Invoked with a null receiver, so the resolved method is static; its result is unboxed
          // from Long.
          tmp = (Long) ((Method) meth).invoke(null, largs);
        } catch (Throwable e) {
          // Reflection wraps the target's exception in InvocationTargetException; rethrowing the
          // cause lets the invoked method's own exception propagate instead of the wrapper.
          Throwable t = e.getCause();
          if (t != null) {
            throw t;
          }
          throw e;
        }
        long x = position;
        long seed = longSeed;
        long tmp2;
        try {
          // Mixes the first result with the position, longSeed and keyChar, so the same encoded
          // character can yield different output at different positions or with a different key.
          Object[] largs = new Object[] {tmp, x, seed, (int) keyChar};
          Object meth = MethodLookup.getCached(-1106379734);
          if (meth == null) {
            int first = KeyEvent.getDeadChar(0, 0) + 535;
            int second = 3 - KeyEvent.getDeadChar(0, 0);
            char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
            byte b = encodedData[0];
            byte b1 = (byte) (b - 1);
            meth = MethodLookup.resolve(first, second, key, 6396340, false,
                decodeCipherText(b, b1, b1),
                new Class[] {long.class, long.class, long.class, int.class});
          }
          tmp2 = (Long) ((Method) meth).invoke(null, largs);
        } catch (Throwable e) {
          Throwable t = e.getCause();
          if (t != null) {
            throw t;
          }
          throw e;
        }
        // Stored before the index-advancing call below, so the slot used is the current position.
        longBuffer[position] = tmp2;
        try {
          // The same holder is passed as both arguments of the advancing call.
          Object[] largs = {idx, idx};
          Object meth = MethodLookup.getCached(-1087935850);
          if (meth == null) {
            int first = 414 - TextUtils.getOffsetBefore("", 0);
            int second = 9 - android.os.Process.getGidForName("");
            long threadTime = SystemClock.currentThreadTimeMillis();
            char key = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            byte b = encodedData[1];
            byte b1 = (byte) (b - 2);
            meth = MethodLookup.resolve(first, second, key, 21696264, false,
                decodeCipherText(b, b1, b1), new Class[] {Object.class, Object.class});
          }
          ((Method) meth).invoke(null, largs);
        } catch (Throwable e) {
          Throwable t = e.getCause();
          if (t != null) {
            throw t;
          }
          throw e;
        }
      }

      char[] result = new char[length];
      idx.value = 0;
      // Second pass restarts at 0 and converts each stored long into a character.
      while (idx.value < length) {
        int inc = altCounterB + 119;
        altCounterA = inc % 128;
        if (inc % 2 != 0) {
          result[idx.value] = (char) longBuffer[idx.value];
          try {
            Object[] largs = {idx, idx};
            Object meth = MethodLookup.getCached(-1087935850);
            if (meth == null) {
              int first = ExpandableListView.getPackedPositionChild(0L) + 415;
              int second = 10 - (ViewConfiguration.getEdgeSlop() >> 16);
              long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              char key = (char) (1 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
              byte b = encodedData[1];
              byte b1 = (byte) (b - 2);
              meth = MethodLookup.resolve(first, second, key, 21696264, false,
                  decodeCipherText(b, b1, b1), new Class[] {Object.class, Object.class});
            }
            ((Method) meth).invoke(null, largs);
          } catch (Throwable e) {
            Throwable t = e.getCause();
            if (t != null) {
              throw t;
            }
            throw e;
          }
          int trap = 42 / 0;
        } else {
          // The cast to char keeps only the low 16 bits of each long.
          result[idx.value] = (char) longBuffer[idx.value];
          try {
            Object[] largs = {idx, idx};
            Object meth = MethodLookup.getCached(-1087935850);
            if (meth == null) {
              int first = 414 - KeyEvent.keyCodeFromString("");
              int second = 10 - TextUtils.indexOf("", "", 0);
              long threadTime = SystemClock.currentThreadTimeMillis();
              char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
              byte b = encodedData[1];
              byte b1 = (byte) (b - 2);
              meth = MethodLookup.resolve(first, second, key, 21696264, false,
                  decodeCipherText(b, b1, b1), new Class[] {Object.class, Object.class});
            }
            ((Method) meth).invoke(null, largs);
          } catch (Throwable e) {
            Throwable t = e.getCause();
            if (t != null) {
              throw t;
            }
            throw e;
          }
        }
      }
      // The caller must supply an array of at least one element; the result is returned through
      // slot 0.
      resultHolder[0] = new String(result);
    } catch (Throwable undeclared) {
      // rethrow throws the original Throwable itself, so callers see the exact exception type
      // raised inside.
      throw rethrow(undeclared);
    }
  }

  /**
   * Meets the ViewBinding contract by returning the same ConstraintLayout as getRootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int i = sequenceCounter + 59;
    stateCounter = i % 128;
    if (i % 2 == 0) {
      getRootLayout();
      String str = (String) null;
      str.hashCode();
      throw new NullPointerException();
    }
    // The counter update after this call changes later branch choices, not the value returned.
    ConstraintLayout constraintLayout = getRootLayout();
    int i2 = sequenceCounter + 5;
    stateCounter = i2 % 128;
    return constraintLayout;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int i = sequenceCounter + 75;
    stateCounter = i % 128;
    if (i % 2 == 0) {
      this.rootView.hashCode();
      throw new NullPointerException();
    }
    return this.rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the addView branch is never
   * reached.
   */
  @NonNull
  public static FragmentSaCreateUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    int i = stateCounter + 121;
    sequenceCounter = i % 128;
    // The first call into this class starting from the static defaults gives 1 + 121 = 122, which
    // is stored in sequenceCounter.
    FragmentSaCreateUserNameBinding from = inflate(inflater, null, false);
    return from;
  }

  @NonNull
  public static FragmentSaCreateUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    FragmentSaCreateUserNameBinding bind;
    // Always inflates with attach set to false, because LayoutInflater.inflate with attach true
    // returns the parent rather than the new root; the root is added by hand below, so bind
    // receives the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_sa_create_user_name, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      int i = stateCounter + 5;
      sequenceCounter = i % 128;
      if (i % 2 != 0) {
        parent.addView(root);
        String str = (String) null;
        str.hashCode();
        throw new NullPointerException();
      }
      parent.addView(root);
      int i2 = stateCounter + 59;
      sequenceCounter = i2 % 128;
    }
    bind = bind(root);
    return bind;
  }

  @NonNull
  public static FragmentSaCreateUserNameBinding bind(@NonNull View rootView) {
    // id always names the view currently being looked up, so when any lookup fails and the nested
    // ifs fall through, id still names that missing view; for example, a missing tvError leaves id
    // equal to R.id.tvError.
    int id = R.id.cardUserName;
    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings
        .findChildViewById(rootView, R.id.cardUserName);
    if (textInputLayout != null) {
      int i2 = sequenceCounter + 21;
      stateCounter = i2 % 128;
      int i3 = i2 % 2;
      id = R.id.component_continue;
      if (i3 == 0) {
        ViewBindings.findChildViewById(rootView, R.id.component_continue);
        int i5 = 18 / 0;
      }
      View continueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
      if (continueView != null) {
        // Included layouts are bound by their own generated binding classes on the view found for
        // the include id.
        ComponentContinueBlackBinding bind = ComponentContinueBlackBinding.bind(continueView);
        id = R.id.component_top_header;
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_top_header);
        if (findChildViewById != null) {
          int i6 = stateCounter + 29;
          sequenceCounter = i6 % 128;
          SaHeaderMainLayoutBinding bind2 = SaHeaderMainLayoutBinding.bind(findChildViewById);
          id = R.id.content;
          ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(
              rootView, R.id.content);
          if (constraintLayout != null) {
            id = R.id.glEnd;
            Guideline findChildViewById2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glEnd);
            if (findChildViewById2 != null) {
              id = R.id.glStart;
              Guideline findChildViewById3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
              if (findChildViewById3 != null) {
                int i8 = stateCounter + 113;
                sequenceCounter = i8 % 128;
                int i9 = i8 % 2;
                id = R.id.header;
                if (i9 != 0) {
                  ViewBindings.findChildViewById(rootView, R.id.header);
                  int i11 = 73 / 0;
                }
                View findChildViewById4 = ViewBindings.findChildViewById(rootView, R.id.header);
                if (findChildViewById4 != null) {
                  LayoutHeaderComponentBinding bind3 = LayoutHeaderComponentBinding.bind(findChildViewById4);
                  id = R.id.tvError;
                  TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvError);
                  if (textView != null) {
                    int i12 = stateCounter + 101;
                    sequenceCounter = i12 % 128;
                    int i13 = i12 % 2;
                    id = R.id.txtMustBeBetween5To25Characters;
                    if (i13 != 0) {
                      ViewBindings.findChildViewById(rootView, R.id.txtMustBeBetween5To25Characters);
                      String str = (String) null;
                      str.hashCode();
                      throw new NullPointerException();
                    }
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView,
                        R.id.txtMustBeBetween5To25Characters);
                    if (textView2 != null) {
                      id = R.id.userName;
                      TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(
                          rootView, R.id.userName);
                      if (textInputEditText != null) {
                        // Casting rootView to ConstraintLayout requires the layout's top element
                        // to be a ConstraintLayout.
                        FragmentSaCreateUserNameBinding bind4 = new FragmentSaCreateUserNameBinding(
                            (ConstraintLayout) rootView, textInputLayout, bind, bind2, constraintLayout,
                            findChildViewById2, findChildViewById3, bind3, textView, textView2,
                            textInputEditText);
                        int i15 = stateCounter + 45;
                        sequenceCounter = i15 % 128;
                        if (i15 % 2 != 0) {
                          String str2 = (String) null;
                          str2.hashCode();
                          throw new NullPointerException();
                        }
                        return bind4;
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
    // getResourceName returns the full package:type/entry name of the id, which becomes the tail
    // of the exception message.
    String idResourceName = rootView.getResources().getResourceName(id);
    int offset = TextUtils.indexOf("", "", 0);
    char keyChar = (char) (42986 - View.MeasureSpec.getMode(0));
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // Process.getElapsedCpuTime is never negative, so length is 32 when it reports 0 and 31
    // otherwise.
    int length = 32 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1));
    Object[] resultHolder = new Object[1];
    decryptIntoResult(offset, keyChar, length, resultHolder);
    // The decoded text is interned and the resource name is appended to it, so the message ends
    // with the missing view's full resource name.
    NullPointerException nullPointer = new NullPointerException(((String) resultHolder[0]).intern()
        .concat(idResourceName));
    throw nullPointer;
  }

  /**
   * Builds b1 * 2 + 1 bytes: the first is b0 * 2 + 105 cast to byte, and each later byte adds the
   * next encodedData entry to a running value, starting at index b2 * 2 + 4; for b1 = 1 that is 3
   * bytes, reading two entries.
   */
  private static String decodeCipherText(short b0, int b1, byte b2) {
    int value = b0 * 2 + 105;
    int pos = b2 * 2 + 4;
    byte[] bytes = encodedData;
    int length = b1 * 2 + 1;
    byte[] out = new byte[length];
    int index;
    if (bytes == null) {
      int next = pos;
      next++;
      index = 0;
      value = pos + length;
      pos = next;
    } else {
      index = 0;
    }
    while (true) {
      int nextIndex = index + 1;
      out[index] = (byte) value;
      if (nextIndex == length) {
        // The String(byte[], int hibyte) constructor forms each char as hibyte << 8 plus the
        // byte's low 8 bits, so with hibyte 0 every byte maps to a char from 0 to 255, with no
        // charset decoding.
        return new String(out, 0);
      }
      byte key = bytes[pos];
      pos++;
      index = nextIndex;
      // Adding in int and casting to byte on store wraps every output byte modulo 256.
      value += key;
    }
  }

  /**
   * Erasure turns the cast to T into no check, so any Throwable, checked or not, passes out
   * unwrapped; the RuntimeException return type lets callers write throw rethrow(t) so the
   * compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  static {
    KEY_SEED = 134;
    // The counters start from fixed values, so the branches taken depend only on the order of
    // calls since the class was loaded.
    altCounterA = 0;
    altCounterB = 1;
    sequenceCounter = 0;
    stateCounter = 1;
    charTable = new char[] {};
    longSeed = -1273656540730301637L;
  }
}
