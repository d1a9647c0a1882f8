/*
 * Binds the invoice detail layout. inflate builds the view tree, bind finds each required child by
 * id and wraps them in one immutable holder whose public fields callers read, and getRoot returns
 * the top ConstraintLayout. When a child is absent, bind builds an error text through
 * decryptString and throws a NullPointerException naming the missing resource. decryptString runs
 * a 16-round block routine whose key words and per-round step come from methods resolved through
 * MethodLookup, and decodeName builds those method names from encodedBytes. Most methods share
 * four static counters (flowState, flowBase, sequenceState, sequenceBase) and rewrite them on each
 * call, always modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflection.MethodLookup;

public final class FragmentInvoiceDetailBinding implements ViewBinding {
  /**
   * Byte source that decodeName walks to build lookup names; callers also read its first element
   * to derive decodeName's arguments.
   */
  private static final byte[] encodedBytes = {};
  private static final int encodedSeed;
  /**
   * Rolling counters in 0..127 that decryptString advances as it decodes keys and blocks.
   */
  private static int sequenceState;
  private static int sequenceBase;
  /**
   * Rolling counters in 0..127 that the inflate, bind and getRoot paths advance on each call.
   */
  private static int flowState;
  private static int flowBase;
  /**
   * Key words that decryptString passes one by one through a looked-up int-to-int method to form
   * its round keys; the block loop reads indices 0 through 17, so the result needs at least 18
   * entries.
   */
  private static int[] seed;

  /**
   * Top view of the inflated layout, returned by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind passes the cast root for
   * both.
   */
  public final ConstraintLayout clSubmitCheque;

  public final ComponentContinueButtonBinding componentContinue;

  public final Group groupAccountOne;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  public final TextInputLayout tvClientName;

  public final TextInputEditText tvClientNameValue;

  public final TextInputLayout tvInvoiceNumber;

  public final TextInputEditText tvInvoiceNumberValue;

  static {
    encodedSeed = 149;
    sequenceState = 0;
    sequenceBase = 1;
    flowState = 0;
    flowBase = 1;
    seed = new int[]{};
  }

  /**
   * Only bind calls this, after every child lookup has succeeded, so every field is non-null once
   * it is stored.
   */
  private FragmentInvoiceDetailBinding(ConstraintLayout rootView,
      ConstraintLayout clSubmitCheque, ComponentContinueButtonBinding componentContinue,
      Group groupAccountOne, Guideline guidelineEnd,
      Guideline guidelineStart, LayoutAccountSelectionNewBinding selectAccountLayout,
      TextInputLayout tvClientName, TextInputEditText tvClientNameValue,
      TextInputLayout tvInvoiceNumber, TextInputEditText tvInvoiceNumberValue) {
    this.rootView = rootView;
    this.clSubmitCheque = clSubmitCheque;
    this.componentContinue = componentContinue;
    this.groupAccountOne = groupAccountOne;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.selectAccountLayout = selectAccountLayout;
    this.tvClientName = tvClientName;
    this.tvClientNameValue = tvClientNameValue;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceNumberValue = tvInvoiceNumberValue;
  }

  @Override
  public final ConstraintLayout getRoot() {
    // The counter update comes first; the stored root itself comes from getRootLayout.
    int step = flowBase + 49;
    flowState = step % 128;
    if (step % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout root = getRootLayout();
    int next = flowBase + 65;
    flowState = next % 128;
    if (next % 2 != 0) {
      int zero = 92 / 0;
    }
    return root;
  }

  /**
   * Reads the stored root and moves the flow counters on, so each getRoot call changes the shared
   * counter state.
   */
  private ConstraintLayout getRootLayout() {
    int step = flowState + 27;
    int base = flowBase = step % 128;
    ConstraintLayout rootView = this.rootView;
    int next = base + 19;
    flowState = next % 128;
    return rootView;
  }

  public static FragmentInvoiceDetailBinding inflate(LayoutInflater inflater) {
    // Convenience form that passes a null parent and false, so the returned root is detached and
    // carries no parent layout params.
    int step = flowState + 1;
    flowBase = step % 128;
    FragmentInvoiceDetailBinding binding = inflate(inflater, null, false);
    int next = flowBase + 97;
    flowState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return binding;
  }

  public static FragmentInvoiceDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = flowState + 101;
    flowBase = step % 128;
    // Always inflates with attachToRoot false and attaches by hand below, so the parent is used
    // for layout params even when it is not attached; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_invoice_detail, parent, false);
    if (attachToParent) {
      int next = flowState + 71;
      flowBase = next % 128;
      if (next % 2 == 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child still throws even though the view is
    // already in the parent.
    return bind(root);
  }

  // Decrypts the encoded blocks with the seed keys and stores the string in result[0].
  private static void decryptString(int length, int[] encoded, Object[] result) {
    // Every throwable, including checked ones from reflection, ends in the outer catch and leaves
    // through rethrow.
    try {
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      // Each pair of encoded ints yields four chars, so n ints fill exactly 2n chars.
      char[] output = new char[encoded.length * 2];
      int[] keys = seed;
      Throwable error;
      decrypt: {
        // This first pass decodes each seed word through the looked-up method; only the length of
        // its result is used later.
        if (keys != null) {
          int step = sequenceBase + 77;
          sequenceState = step % 128;
          int keyCount = keys.length;
          int[] decodedKeys = new int[keyCount];
          for (int k = 0; k < keyCount; k++) {
            int loopStep = sequenceBase + 111;
            sequenceState = loopStep % 128;
            int key = keys[k];
            int decoded;
            try {
              Object[] args = {key};
              // The cached method is tried first; only on a miss is it resolved by lookupMethod,
              // from a name built by decodeName and an int parameter type.
              Object method = MethodLookup.lookupCached(-642622809);
              if (method == null) {
                int first = TextUtils.indexOf("", "") + 511;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int second = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2;
                char marker = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 37198);
                byte head = encodedBytes[0];
                byte start = (byte) (head - 1);
                method = MethodLookup.lookupMethod(first, second, marker, 1742618425, false,
                    decodeName(start, (byte) start, (byte) head), new Class[]{int.class});
              }
              // The method is static (null receiver) and returns a boxed int.
              decoded = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // A failed decode jumps out of the labelled block straight to the error handling
              // after it.
              error = thrown;
              break decrypt;
            }
            decodedKeys[k] = decoded;
          }
          keys = decodedKeys;
        }
        // keyCount equals the seed length, because the first pass builds an array of the same
        // size.
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        // The second pass decodes the same seed words again, and these results become the round
        // keys.
        int[] sourceKeys = seed;
        if (sourceKeys != null) {
          int sourceCount = sourceKeys.length;
          int[] decodedKeys = new int[sourceCount];
          for (int k = 0; k < sourceCount; k++) {
            int key = sourceKeys[k];
            int decoded;
            try {
              Object[] args = {key};
              Object method = MethodLookup.lookupCached(-642622809);
              if (method == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int first = 512 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int second = 3 - TextUtils.getOffsetAfter("", 0);
                char marker = (char) (View.resolveSizeAndState(0, 0, 0) + 37198);
                byte head = encodedBytes[0];
                byte start = (byte) (head - 1);
                method = MethodLookup.lookupMethod(first, second, marker, 1742618425, false,
                    decodeName(start, (byte) start, (byte) head), new Class[]{int.class});
              }
              decoded = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decrypt;
            }
            decodedKeys[k] = decoded;
          }
          sourceKeys = decodedKeys;
        }
        // roundKeys is a separate array from sourceKeys, so the expandKey calls below work on this
        // copy.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        state.blockIndex = 0;
        int step = sequenceBase + 101;
        sequenceState = step % 128;
        blocks: while (true) {
          // Runs until blockIndex reaches the end of encoded; each pass reads the int at
          // blockIndex and the one after it.
          if (state.blockIndex < encoded.length) {
            int blockStep = sequenceBase + 39;
            sequenceState = blockStep % 128;
            // Each int is split into a high and a low 16-bit char, then the chars are put back
            // together; for example 0x00410042 gives chars 0x0041 and 0x0042, which recombine to
            // 0x00410042.
            block[0] = (char) (encoded[state.blockIndex] >> 16);
            block[1] = (char) encoded[state.blockIndex];
            block[2] = (char) (encoded[state.blockIndex + 1] >> 16);
            block[3] = (char) encoded[state.blockIndex + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // Called before the rounds and again after each block, so any change it makes to the
            // array carries into the next block.
            IntArrayUtils.expandKey(roundKeys);
            // Each round XORs left with roundKeys[round], passes mix(left) and the state to a
            // looked-up method, and then shifts the halves: the old right becomes left and the
            // call result becomes right. Rounds 0 to 15 use keys 0 to 15.
            for (int round = 0; round < 16; round++) {
              state.left ^= roundKeys[round];
              int mix = IntArrayUtils.mix(state.left);
              int roundResult;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mix;
                args[0] = state;
                // A failure here breaks out of the block loop, so no partial string is ever stored
                // in result.
                Object method = MethodLookup.lookupCached(1115630962);
                if (method == null) {
                  int first = 534 - TextUtils.lastIndexOf("", '0');
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  int second = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2;
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  char marker = (char) (packedPositionForGroup < 0L ? -1
                      : packedPositionForGroup == 0L ? 0 : 1);
                  byte start = (byte) (encodedBytes[0] - 1);
                  byte half = (byte) start;
                  method = MethodLookup.lookupMethod(first, second, marker, -65845012, false,
                      decodeName(start, half, (byte) half),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                roundResult = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break blocks;
              }
              state.left = state.right;
              state.right = roundResult;
            }
            // Undoes the final round's swap, then applies keys 16 and 17 to the right and left
            // halves.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int finalLeft = state.left;
            int finalRight = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            IntArrayUtils.expandKey(roundKeys);
            // With blockIndex on the first int of a pair, the four chars land at 2*blockIndex
            // through 2*blockIndex+3; for example, index 2 fills positions 4 to 7.
            output[state.blockIndex * 2] = block[0];
            output[state.blockIndex * 2 + 1] = block[1];
            output[state.blockIndex * 2 + 2] = block[2];
            output[state.blockIndex * 2 + 3] = block[3];
            try {
              Object[] args = {state, state};
              // blockIndex is not changed anywhere in this method, so the loop moves on only
              // through what this looked-up call does with state.
              Object method = MethodLookup.lookupCached(-286704317);
              if (method == null) {
                int first = 23 - ImageFormat.getBitsPerPixel(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                float minVolume = AudioTrack.getMinVolume();
                method = MethodLookup.lookupMethod(first,
                    7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (char) (10249 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                    1350916317, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Goes back to the bounds check for the next block.
              continue;
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
          }
          // Only the first length chars form the string; a length larger than the output array
          // makes the String constructor throw.
          result[0] = new String(output, 0, length);
          return;
        }
      }
      // Reflective failures usually arrive wrapped, so the underlying cause is thrown when there
      // is one and the wrapper otherwise.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // rethrow lets a checked throwable leave a method that declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * Looks up each child in a fixed order and stops at the first one missing, so later ids are
   * never looked up once an earlier one fails.
   */
  public static FragmentInvoiceDetailBinding bind(View rootView) {
    int step = flowState + 49;
    flowBase = step % 128;
    int parity = step % 2;
    // missingId always holds the id being looked up right now, so any null result falls through to
    // the error path with that id; for example, if tvClientName is found but tvClientNameValue is
    // not, the message names tvClientNameValue.
    int missingId = R.id.component_continue;
    if (parity == 0) {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      ViewBindings.findChildViewById(rootView, R.id.component_continue);
      throw null;
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
    // lookup.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.component_continue);
    if (findChildViewById != null) {
      // Included layouts are wrapped by their own binding classes, and those bind calls can throw
      // for their own missing children.
      ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
      missingId = R.id.groupAccountOne;
      Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.groupAccountOne);
      if (group != null) {
        missingId = R.id.guideline_end;
        Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_end);
        if (guidelineEnd != null) {
          missingId = R.id.guideline_start;
          Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_start);
          if (guidelineStart != null) {
            missingId = R.id.select_account_layout;
            View accountLayoutView = ViewBindings.findChildViewById(rootView, R.id.select_account_layout);
            if (accountLayoutView != null) {
              int accountStep = flowState + 103;
              flowBase = accountStep % 128;
              LayoutAccountSelectionNewBinding accountBinding = LayoutAccountSelectionNewBinding.bind(accountLayoutView);
              missingId = R.id.tvClientName;
              TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView,
                  R.id.tvClientName);
              if (textInputLayout != null) {
                int clientStep = flowBase + 115;
                flowState = clientStep % 128;
                int clientParity = clientStep % 2;
                missingId = R.id.tvClientNameValue;
                if (clientParity != 0) {
                  TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView,
                      R.id.tvClientNameValue);
                  ((Object) null).hashCode();
                  throw null;
                }
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView,
                    R.id.tvClientNameValue);
                if (textInputEditText != null) {
                  missingId = R.id.tvInvoiceNumber;
                  TextInputLayout invoiceLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView,
                      R.id.tvInvoiceNumber);
                  if (invoiceLayout != null) {
                    missingId = R.id.tvInvoiceNumberValue;
                    TextInputEditText invoiceValue = (TextInputEditText) ViewBindings.findChildViewById(rootView,
                        R.id.tvInvoiceNumberValue);
                    if (invoiceValue != null) {
                      // The root is passed twice, filling both rootView and clSubmitCheque.
                      FragmentInvoiceDetailBinding binding = new FragmentInvoiceDetailBinding(constraintLayout,
                          constraintLayout, bind, group, guidelineEnd, guidelineStart, accountBinding,
                          textInputLayout, textInputEditText, invoiceLayout, invoiceValue);
                      int doneStep = flowBase + 41;
                      flowState = doneStep % 128;
                      if (doneStep % 2 != 0) {
                        int zero = 84 / 0;
                      }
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
    // getResourceName returns the full package:type/entry name of the id that was missing.
    String resourceName = rootView.getResources().getResourceName(missingId);
    int messageLength = 31 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    int[] encodedMessage = {};
    Object[] decrypted = new Object[1];
    decryptString(messageLength, encodedMessage, decrypted);
    // The decrypted text is interned and placed before the resource name to form the exception
    // message.
    String message = ((String) decrypted[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Builds a string of 2*halfLength+1 chars. The first byte is 101 minus offset, and each later
   * byte is the previous one minus the next source byte, reading forward from index 4 - 4*start.
   * With invented numbers, offset 1 gives 100 first, and a source byte of 3 makes the next byte
   * 97.
   */
  private static String decodeName(byte start, short halfLength, byte offset) {
    byte[] source = encodedBytes;
    // The short parameter widens any byte a caller passes, so a negative byte value gives a
    // negative or zero length here.
    int length = halfLength * 2 + 1;
    int value = 101 - offset;
    int index = 4 - start * 4;
    byte[] out = new byte[length];
    int position;
    if (source == null) {
      value = -value + length;
      index++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      out[position] = (byte) value;
      if (++position == length) {
        // This String constructor takes a high-byte argument; with 0, each byte maps to a char
        // from 0 to 255, and negative bytes become 128 to 255.
        return new String(out, 0);
      }
      // Subtracts the current source byte from the running value and then moves the index forward
      // one byte.
      value = -source[index] + value;
      index++;
    }
  }

  /**
   * T is inferred as an unchecked type at the call site, so any throwable passes out without being
   * declared. The RuntimeException return type lets callers write throw rethrow(x), so the
   * compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
