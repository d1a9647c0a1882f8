/*
 * Binds the send-QR layout: a scan label, a name TextView, a QR ImageView and an included contact
 * layout wrapped by ComponentUblContactBinding. inflate builds the tree, optionally attaches it to
 * a parent, and hands it to bind, which looks up each child by id. When a child is missing, bind
 * throws a NullPointerException whose message is text from decodeString followed by the missing
 * id's resource name. decodeString keeps its key and running index in a PairHolder and passes it
 * to reflectively resolved helpers, which read and advance it. The static step and parity counters
 * are shared, unsynchronized, and rewritten on every call.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class SendQrLayoutBinding implements ViewBinding {
  /**
   * Counter pairs as in the binding methods: each value is stored modulo 128. decodeStep and
   * decodeParity are used by decodeString, flowStep and flowParity by the rest.
   */
  private static int decodeStep;
  private static int decodeParity = 1;
  private static int flowStep = 1;
  private static int flowParity;
  /**
   * decodeString combines this key with each helper result, either by XOR or as a divisor,
   * depending on branch parity.
   */
  private static long decodeKey = 8031604576057573117L;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblScanQr;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final ComponentUblContactBinding ublContactLayout;

  private SendQrLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lblScanQr,
      @NonNull TextView name, @NonNull ImageView qrImageView,
      @NonNull ComponentUblContactBinding ublContactLayout) {
    this.rootView = rootView;
    this.lblScanQr = lblScanQr;
    this.name = name;
    this.qrImageView = qrImageView;
    this.ublContactLayout = ublContactLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    int step = flowStep + 93;
    // The assignment updates flowParity and also feeds the next step, so the two counter updates
    // are chained.
    int next = flowParity = step % 128;
    ConstraintLayout root = rootView;
    int returnStep = next + 63;
    flowStep = returnStep % 128;
    if (returnStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public static SendQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowParity + 117;
    flowStep = step % 128;
    // The root is never attached here because the parent is null and attachToParent is false.
    SendQrLayoutBinding binding = inflate(inflater, null, false);
    int afterStep = flowParity + 61;
    flowStep = afterStep % 128;
    return binding;
  }

  // Decodes the encoded message text through reflectively resolved helpers and stores it in out[0].
  private static void decodeString(int key, char[] encoded, Object[] out) {
    try {
      // The holder carries the key and the index and is passed twice to each helper. The loops
      // never advance state.index themselves; the helper found under 2115236661 has to do it.
      PairHolder state = new PairHolder();
      state.key = key;
      int length = encoded.length;
      long[] decoded = new long[length];
      state.index = 0;
      while (true) {
        Throwable error;
        failed: {
          // All characters are mixed, so the second pass narrows each stored long to a char.
          if (state.index >= encoded.length) {
            char[] chars = new char[length];
            state.index = 0;
            while (true) {
              if (state.index >= encoded.length) {
                out[0] = new String(chars);
                return;
              }
              int step = decodeStep + 33;
              decodeParity = step % 128;
              chars[state.index] = (char) decoded[state.index];
              try {
                Object[] args = {state, state};
                Object method = MethodLookup.find(2115236661);
                if (method == null) {
                  method = MethodLookup.resolve((ViewConfiguration.getScrollDefaultDelay() >> 16) + 30,
                      6 - Color.green(0),
                      (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), -1065380181,
                      false, "", new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break;
              }
            }
          } else {
            // The parity of decodeParity + 59 picks the combination. An even step XORs the helper
            // result with decodeKey ^ 0x2513b1a0286094e7L; an odd step divides it. With the
            // initial decodeParity of 1, the step is 60, so the XOR branch runs first.
            int step = decodeParity + 59;
            decodeStep = step % 128;
            if (step % 2 == 0) {
              int index = state.index;
              char current = encoded[state.index];
              long mixed;
              try {
                Object[] args = new Object[3];
                args[2] = state;
                args[1] = state;
                args[0] = (int) current;
                Object method = MethodLookup.find(-80743950);
                if (method == null) {
                  method = MethodLookup.resolve(36 - KeyEvent.getDeadChar(0, 0),
                      TextUtils.indexOf("", '0', 0, 0) + 7,
                      (char) (36910 - TextUtils.getOffsetBefore("", 0)), 1162056812, false, "",
                      new Class[]{int.class, Object.class, Object.class});
                }
                mixed = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // A helper's own exception is unwrapped from the reflection wrapper and rethrown.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              decoded[index] = mixed ^ (decodeKey ^ 0x2513b1a0286094e7L);
              try {
                Object[] args = {state, state};
                Object method = MethodLookup.find(2115236661);
                if (method == null) {
                  method = MethodLookup.resolve(View.MeasureSpec.getMode(0) + 30,
                      (ViewConfiguration.getTapTimeout() >> 16) + 6,
                      (char) (ViewConfiguration.getWindowTouchSlop() >> 8), -1065380181, false,
                      "", new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
            }
            int index = state.index;
            char current = encoded[state.index];
            long mixed;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) current;
              Object method = MethodLookup.find(-80743950);
              if (method == null) {
                int lookupOffset = 36 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                method = MethodLookup.resolve(lookupOffset,
                    7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (char) (36910 - Color.blue(0)), 1162056812, false, "",
                    new Class[]{int.class, Object.class, Object.class});
              }
              mixed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
            // With the initial decodeKey, decodeKey / 2671674305391138023L is 3 in integer
            // division, so this branch divides the helper result by 3.
            decoded[index] = mixed / (decodeKey / 2671674305391138023L);
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.find(2115236661);
              if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                int lookupOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30;
                int lookupLength = 6 - (android.os.Process.myTid() >> 22);
                float minVolumeAgain = AudioTrack.getMinVolume();
                method = MethodLookup.resolve(lookupOffset, lookupLength,
                    (char) (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1), -1065380181,
                    false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
            }
          }
        }
        // Shared failure path for breaks from the labeled block: the cause is rethrown when
        // present, otherwise the caught Throwable itself.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NonNull
  public static SendQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both branches inflate without attaching and return bind(root) at once when no attach is
    // requested, so only the attach path continues below.
    int step = flowStep + 77;
    flowParity = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.send_qr_layout, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.send_qr_layout, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int attachStep = flowParity + 53;
    flowStep = attachStep % 128;
    // Reached only when attachToParent is true, and parent must then not be null.
    parent.addView(root);
    int afterStep = flowParity + 1;
    flowStep = afterStep % 128;
    return bind(root);
  }

  @NonNull
  public static SendQrLayoutBinding bind(@NonNull View rootView) {
    int step = flowStep + 19;
    flowParity = step % 128;
    int parity = step % 2;
    int id;
    // Each search first stores its id in id, so a break on a null result leaves the missing view's
    // id for the error message.
    missingId: {
      id = R.id.lbl_scan_qr;
      if (parity != 0) {
        TextView probe = ViewBindings.findChildViewById(rootView, R.id.lbl_scan_qr);
        throw null;
      }
      TextView lblScanQr = ViewBindings.findChildViewById(rootView, id);
      if (lblScanQr == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      int imageStep = flowParity + 63;
      flowStep = imageStep % 128;
      if (imageStep % 2 == 0) {
        ImageView probe = ViewBindings.findChildViewById(rootView, R.id.qr_image_view);
        throw null;
      }
      id = R.id.qr_image_view;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.ubl_contact_layout;
      View ublContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (ublContactLayout == null) {
        break missingId;
      }
      // The included contact layout is wrapped in its own binding rather than stored as a plain
      // View.
      ComponentUblContactBinding binding_ublContactLayout = ComponentUblContactBinding.bind(ublContactLayout);

      // The cast requires the layout root to be a ConstraintLayout; any other root raises
      // ClassCastException.
      SendQrLayoutBinding binding = new SendQrLayoutBinding((ConstraintLayout) rootView, lblScanQr, name,
          qrImageView, binding_ublContactLayout);
      int returnStep = flowParity + 31;
      flowStep = returnStep % 128;
      if (returnStep % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return binding;
    }
    // The full resource name of the missing id becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Color.rgb(0, 0, 0) is -16777216 as an int, so the key passed on is 58787.
    int key = -16718429 - Color.rgb(0, 0, 0);
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decodeString(key, encoded, decoded);
    // The decoded text is interned and the resource name appended with no separator.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  /**
   * Rethrows any Throwable unchecked. The return type lets decodeString write throw sneakyThrow(x)
   * so its catch block ends the method.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
