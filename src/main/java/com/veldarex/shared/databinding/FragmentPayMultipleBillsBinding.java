/*
 * Binds the views of the fragment_pay_multiple_bills layout to typed fields, so the screen can
 * reach its continue button, counter button, details card, amount labels, pay-from and pay-to
 * sections, bill list, account selector and top view without repeated lookups. inflate builds the
 * view tree, adds it to a parent when asked, and passes it to bind. bind finds each required child
 * by id and wraps included layouts in their own binding classes before calling the private
 * constructor. If a lookup returns null, bind builds a message from a prefix that decryptStrings
 * produces and the missing id's resource name, then throws NullPointerException. Most methods also
 * update the shared static counters, and the parity of those sums picks which branch runs.
 */
package com.veldarex.shared.databinding;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

/**
 * Implements ViewBinding so callers get the layout root through getRoot. Only bind creates
 * instances, and it does so after every lookup has succeeded.
 */
public final class FragmentPayMultipleBillsBinding implements ViewBinding {

  private static final byte[] stringTable = {};
  private static final int stringSeed = 208;

  private static int stateCounter = 0;
  private static int stateFlag = 1;
  /**
   * opaqueCounter and opaqueState are written modulo 128 by getRootLayout, getRoot, inflate and
   * bind, so their stored values stay in 0..127.
   */
  private static int opaqueCounter = 0;
  private static int opaqueState = 1;
  /**
   * decryptStrings passes each of these words through a method resolved at run time, both for the
   * key list and for the source copied into the key schedule.
   */
  private static int[] encryptedWords = {};

  /**
   * The inflated root, returned by getRootLayout and typed as View by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Binding of the layout included under R.id.component_continue, produced by
   * ComponentContinueButtonBinding.bind on that child.
   */
  public final ComponentContinueButtonBinding componentContinue;

  public final MaterialButton counter;

  public final MaterialCardView detailsCard;

  /**
   * A ConstraintLayout Group, which applies its visibility and elevation to the views it
   * references rather than holding children itself.
   */
  public final Group group;

  public final AppCompatTextView lblPayableAmount;

  public final AppCompatTextView lblPayableBills;

  public final AppCompatTextView netAmount;

  /**
   * payFrom, payTo and selectAccountLayout are also bindings of included layouts, each built by
   * that layout's own bind method.
   */
  public final LayoutTextPayFromBinding payFrom;

  public final LayoutTextPayToBinding payTo;

  public final RecyclerView recyclerView;

  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  /**
   * Kept as a plain View because bind applies no cast to it.
   */
  public final View topView;

  /**
   * Called only from bind after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private FragmentPayMultipleBillsBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue, MaterialButton counter,
      MaterialCardView detailsCard, Group group,
      AppCompatTextView lblPayableAmount, AppCompatTextView lblPayableBills,
      AppCompatTextView netAmount, LayoutTextPayFromBinding payFrom,
      LayoutTextPayToBinding payTo, RecyclerView recyclerView,
      LayoutAccountSelectionNewBinding selectAccountLayout, View topView) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.counter = counter;
    this.detailsCard = detailsCard;
    this.group = group;
    this.lblPayableAmount = lblPayableAmount;
    this.lblPayableBills = lblPayableBills;
    this.netAmount = netAmount;
    this.payFrom = payFrom;
    this.payTo = payTo;
    this.recyclerView = recyclerView;
    this.selectAccountLayout = selectAccountLayout;
    this.topView = topView;
  }

  public final ConstraintLayout getRootLayout() {
    // Advances the shared counters before returning the root. Example: with opaqueCounter 0, i is
    // 1 (odd), so the root is returned and opaqueCounter becomes (1 + 45) % 128 = 46.
    int i = opaqueCounter + 1;
    int state = i % 128;
    opaqueState = state;
    if (i % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout rootView = this.rootView;
    state += 45;
    opaqueCounter = state % 128;
    return rootView;
  }

  @Override
  public final View getRoot() {
    int n = opaqueCounter + 9;
    opaqueState = n % 128;
    if (n % 2 == 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootLayout();
  }

  public static FragmentPayMultipleBillsBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, and the attach flag comes from the parity of opaqueCounter + 67.
    // Example: 0 + 67 = 67 is odd, so false is passed and the view is bound without being added
    // anywhere.
    int n = opaqueCounter + 67;
    opaqueState = n % 128;
    FragmentPayMultipleBillsBinding binding = inflate(inflater, null, n % 2 == 0);
    int n2 = opaqueCounter + 33;
    opaqueState = n2 % 128;
    return binding;
  }

  public static FragmentPayMultipleBillsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Both branches inflate with attachToRoot false, so the parent only supplies layout
    // parameters. When attachToParent is true, the root is added to the parent explicitly before
    // binding.
    int n = opaqueCounter + 117;
    opaqueState = n % 128;
    View root;
    if (n % 2 == 0) {
      root = inflater.inflate(R.layout.fragment_pay_multiple_bills, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_pay_multiple_bills, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    parent.addView(root);
    int n2 = opaqueCounter + 71;
    opaqueState = n2 % 128;
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and keeps the id of the latest lookup in id, so a failure
   * reports the first view that is absent. Each nested null check falls through to the throw after
   * the chain.
   */
  public static FragmentPayMultipleBillsBinding bind(View rootView) {
    int n = opaqueCounter + 111;
    opaqueState = n % 128;
    int id = R.id.component_continue;
    View _componentContinue = ViewBindings.findChildViewById(rootView, id);
    if (_componentContinue != null) {
      int n3 = opaqueCounter + 49;
      opaqueState = n3 % 128;
      // Included layouts are found as plain Views and then handed to their own binding class,
      // which looks up their inner views.
      ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(_componentContinue);
      id = R.id.counter;
      MaterialButton counter = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (counter != null) {
        id = R.id.details_card;
        MaterialCardView detailsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (detailsCard != null) {
          id = R.id.group;
          Group group = (Group) ViewBindings.findChildViewById(rootView, id);
          if (group != null) {
            int n5 = opaqueState + 69;
            opaqueCounter = n5 % 128;
            id = R.id.lbl_payable_amount;
            AppCompatTextView lblPayableAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (lblPayableAmount != null) {
              id = R.id.lbl_payable_bills;
              AppCompatTextView lblPayableBills = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
              if (lblPayableBills != null) {
                id = R.id.net_amount;
                AppCompatTextView netAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (netAmount != null) {
                  int n7 = opaqueCounter + 39;
                  opaqueState = n7 % 128;
                  id = R.id.pay_from;
                  View _payFrom = ViewBindings.findChildViewById(rootView, id);
                  if (_payFrom != null) {
                    LayoutTextPayFromBinding payFrom = LayoutTextPayFromBinding.bind(_payFrom);
                    id = R.id.pay_to;
                    View _payTo = ViewBindings.findChildViewById(rootView, id);
                    if (_payTo != null) {
                      int n9 = opaqueCounter + 53;
                      opaqueState = n9 % 128;
                      // Leaving this labelled block with break missing sends control to the error
                      // path while id still holds R.id.recyclerView.
                      missing: {
                        LayoutTextPayToBinding payTo;
                        RecyclerView recyclerView;
                        if (n9 % 2 == 0) {
                          payTo = LayoutTextPayToBinding.bind(_payTo);
                          id = R.id.recyclerView;
                          recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                          int n10 = 57 / 0;
                          if (recyclerView == null) {
                            break missing;
                          }
                        } else {
                          payTo = LayoutTextPayToBinding.bind(_payTo);
                          id = R.id.recyclerView;
                          recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                          if (recyclerView == null) {
                            break missing;
                          }
                        }
                        int n11 = opaqueState + 111;
                        opaqueCounter = n11 % 128;
                        if (n11 % 2 != 0) {
                          // Both paths that continue after this check look up
                          // R.id.select_account_layout, so id names that view if it is absent.
                          ViewBindings.findChildViewById(rootView, R.id.select_account_layout);
                          ((Object) null).hashCode();
                          throw null;
                        }
                        id = R.id.select_account_layout;
                        View _selectAccountLayout = ViewBindings.findChildViewById(rootView, id);
                        if (_selectAccountLayout != null) {
                          LayoutAccountSelectionNewBinding selectAccountLayout = LayoutAccountSelectionNewBinding.bind(_selectAccountLayout);
                          id = R.id.top_view;
                          View topView = ViewBindings.findChildViewById(rootView, id);
                          if (topView != null) {
                            // The cast assumes the layout's root element is a ConstraintLayout,
                            // and throws ClassCastException otherwise.
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            FragmentPayMultipleBillsBinding binding = new FragmentPayMultipleBillsBinding(root,
                                componentContinue, counter, detailsCard, group, lblPayableAmount, lblPayableBills,
                                netAmount, payFrom, payTo, recyclerView, selectAccountLayout, topView);
                            int n12 = opaqueState + 65;
                            opaqueCounter = n12 % 128;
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
    // A required view is missing: report its resource name
    String missingId = rootView.getResources().getResourceName(id);
    // length is the number of characters decryptStrings keeps from its decoded buffer when it
    // builds the message prefix.
    int length = TextUtils.lastIndexOf("", '0', 0, 0) + 32;
    int[] words = {};
    Object[] result = new Object[1];
    // decryptStrings reports through the one-slot array because it returns nothing, and it stores
    // the decoded prefix in result[0].
    decryptStrings(length, words, result);
    // The message is the decoded prefix followed by the full resource name of the missing view.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes the packed words into a string of the given length and stores it in result[0]
  private static void decryptStrings(int length, int[] words, Object[] result) {
    // Resolves the key words and the source words through a reflected static method, then copies
    // the first keys.length source values into the key schedule. It then decodes words two at a
    // time: each pair becomes left and right 32-bit halves, goes through sixteen rounds and a
    // final whitening step, and comes out as four chars in textArray. Any failure is unwrapped to
    // its cause and rethrown without being checked.
    try {
      IntArrayUtils defaultTEA = new IntArrayUtils();
      char[] delta = new char[4];
      char[] textArray = new char[words.length * 2];
      // When encryptedWords is null, keys stays null and the code below dereferences it.
      int[] keys = encryptedWords;
      Throwable error;
      decode: {
        if (keys != null) {
          int keyCount = keys.length;
          int[] resolvedKeys = new int[keyCount];
          int k = 0;
          while (k < keyCount) {
            int n = stateCounter + 1;
            stateFlag = n % 128;
            if (n % 2 == 0) {
              int key = keys[k];
              int value;
              try {
                Object[] args = {key};
                Object method = MethodLookup.getCached(-642622809);
                if (method == null) {
                  int start = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 511;
                  int count = 51 - AndroidCharacter.getMirror('0');
                  char seed = (char) (TextUtils.getTrimmedLength("") + 37198);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(start, count, seed, 1742618425, false,
                      decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              resolvedKeys[k] = value;
              k--;
              continue;
            }
            // Each word goes to the int-to-int static method cached under -642622809.
            // MethodLookup.resolve supplies it when the cache misses.
            int key = keys[k];
            int value;
            try {
              Object[] args = {key};
              Object method = MethodLookup.getCached(-642622809);
              if (method == null) {
                int start = 511 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int count = 3 - TextUtils.getOffsetAfter("", 0);
                char seed = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 37198);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(start, count, seed, 1742618425, false,
                    decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
              }
              // Method.invoke wraps exceptions thrown by the target, so the handler keeps the
              // throwable and the code after the decode block unwraps its cause.
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            resolvedKeys[k] = value;
            k++;
          }
          // From here on, keys holds the resolved values, and only its length is used below.
          keys = resolvedKeys;
        }
        // schedule needs at least 18 entries, because each block reads schedule[16] and
        // schedule[17] after the sixteen rounds.
        int keyCount = keys.length;
        int[] schedule = new int[keyCount];
        int[] source = encryptedWords;
        if (source != null) {
          int n = stateCounter + 53;
          stateFlag = n % 128;
          int sourceCount;
          int[] resolvedSource;
          if (n % 2 == 0) {
            sourceCount = source.length;
            resolvedSource = new int[sourceCount];
          } else {
            sourceCount = source.length;
            resolvedSource = new int[sourceCount];
          }
          for (int k = 0; k < sourceCount; k++) {
            int key = source[k];
            int value;
            try {
              Object[] args = {key};
              Object method = MethodLookup.getCached(-642622809);
              if (method == null) {
                int start = KeyEvent.keyCodeFromString("") + 511;
                int count = View.resolveSize(0, 0) + 3;
                char seed = (char) (37198 - ExpandableListView.getPackedPositionType(0L));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(start, count, seed, 1742618425, false,
                    decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
              }
              // Here a failure is unwrapped immediately: the cause is thrown if present, otherwise
              // the throwable itself.
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
            resolvedSource[k] = value;
          }
          source = resolvedSource;
        }
        // Throws IndexOutOfBoundsException if the resolved source is shorter than the key list.
        // Both come from encryptedWords, so their lengths are equal.
        System.arraycopy(source, 0, schedule, 0, keyCount);
        defaultTEA.index = 0;
        rounds: while (true) {
          if (defaultTEA.index < words.length) {
            // Each word is split into its high and low 16 bits as chars and then rejoined.
            // Example: 0x12345678 gives 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 =
            // 0x12345678. words must have an entry at index + 1.
            delta[0] = (char) (words[defaultTEA.index] >> 16);
            delta[1] = (char) words[defaultTEA.index];
            delta[2] = (char) (words[defaultTEA.index + 1] >> 16);
            delta[3] = (char) words[defaultTEA.index + 1];
            defaultTEA.left = (delta[0] << 16) + delta[1];
            defaultTEA.right = (delta[2] << 16) + delta[3];
            // transformKeys changes schedule in place before and again after each block, so the
            // schedule each block sees depends on how many blocks came before it.
            IntArrayUtils.transformKeys(schedule);
            for (int round = 0; round < 16; round++) {
              int n = stateCounter + 91;
              stateFlag = n % 128;
              // In each round, the left half is XORed with that round's schedule entry and run
              // through IntArrayUtils.mix. A resolved four-argument method then returns the value
              // that becomes the new right half.
              defaultTEA.left ^= schedule[round];
              int mixed = IntArrayUtils.mix(defaultTEA.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = defaultTEA;
                args[2] = defaultTEA;
                args[1] = mixed;
                args[0] = defaultTEA;
                Object method = MethodLookup.getCached(1115630962);
                if (method == null) {
                  int start = 535 - ExpandableListView.getPackedPositionGroup(0L);
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  int count = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 3;
                  long cpuTime = android.os.Process.getElapsedCpuTime();
                  char seed = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(start, count, seed, -65845012, false,
                      decodeString(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break rounds;
              }
              // The halves trade places every round, so the old right half becomes the next
              // round's left input.
              defaultTEA.left = defaultTEA.right;
              defaultTEA.right = value;
            }
            // This swap undoes the exchange from the last round, and then schedule[16] and
            // schedule[17] are XORed into the right and left halves.
            int swap = defaultTEA.left;
            defaultTEA.left = defaultTEA.right;
            defaultTEA.right = swap;
            defaultTEA.right ^= schedule[16];
            defaultTEA.left ^= schedule[17];
            int leftHalf = defaultTEA.left;
            int rightHalf = defaultTEA.right;
            // The unsigned shift takes the top 16 bits without sign extension. The char cast keeps
            // the low 16 bits.
            delta[0] = (char) (defaultTEA.left >>> 16);
            delta[1] = (char) defaultTEA.left;
            delta[2] = (char) (defaultTEA.right >>> 16);
            delta[3] = (char) defaultTEA.right;
            IntArrayUtils.transformKeys(schedule);
            // A block at index i fills textArray[2i] through textArray[2i + 3], which is why the
            // buffer holds two chars per input word.
            textArray[defaultTEA.index * 2] = delta[0];
            textArray[defaultTEA.index * 2 + 1] = delta[1];
            textArray[defaultTEA.index * 2 + 2] = delta[2];
            textArray[defaultTEA.index * 2 + 3] = delta[3];
            try {
              // Nothing else in the loop changes defaultTEA.index, so the loop depends on this
              // resolved method to move it forward past the processed pair.
              Object[] args = {defaultTEA, defaultTEA};
              Object method = MethodLookup.getCached(-286704317);
              if (method == null) {
                method = MethodLookup.resolve((KeyEvent.getMaxKeyCode() >> 16) + 24,
                    View.MeasureSpec.getSize(0) + 6,
                    (char) (TextUtils.lastIndexOf("", '0') + 10250), 1350916317, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
          }
          // Only the first length chars become the result, so the buffer may be longer than the
          // text.
          result[0] = new String(textArray, 0, length);
          return;
        }
      }
      // Reached when a reflected call failed: the target's own exception is rethrown if there is
      // one, otherwise the reflection error.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable throwable) {
      // rethrowUnchecked lets checked throwables leave this method even though it declares no
      // throws clause.
      throw rethrowUnchecked(throwable);
    }
  }

  private static String decodeString(short start, short half, byte offset) {
    // Builds a byte array of length 1 - 2 * half from stringTable, reading from offset start * 4 +
    // 4. Each byte is the previous value minus the next table byte. With half 0 the array has one
    // byte and the loop returns before reading the table.
    int value = 101 - offset;
    int index = start * 4 + 4;
    byte[] table = stringTable;
    int doubled = half * 2;
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int position;
    if (table == null) {
      value = -value + last;
      index++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      if (position == last) {
        // This String constructor takes each char's low byte from the array and uses 0 as the high
        // byte.
        return new String(bytes, 0);
      }
      byte next = table[index];
      position++;
      value = -next + value;
      index++;
    }
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
    // RuntimeException return type lets callers write throw rethrowUnchecked(...).
    throw (T) thrown;
  }
}
