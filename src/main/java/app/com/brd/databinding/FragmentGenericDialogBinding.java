/*
 * Binds the six child views of the generic dialog layout to final fields, either by inflating that
 * layout or by finding the views under an existing root. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then passes the root to bind, so
 * both routes share bind's lookups. When a lookup fails, bind builds an error text through
 * decryptString and throws a NullPointerException that names the missing resource. decryptString
 * resolves helper methods reflectively through MethodLookup and reads static tables and counters
 * to build that text.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentGenericDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialButton btnCancel;

  public final ImageButton btnClose;

  public final ShapeableImageView ivAlert;

  public final RecyclerView recyclerView;

  public final TextView tvMsg;

  public final TextView tvTitle;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentGenericDialogBinding(RelativeLayout rootView,
      MaterialButton btnCancel, ImageButton btnClose,
      ShapeableImageView ivAlert, RecyclerView recyclerView,
      TextView tvMsg, TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.ivAlert = ivAlert;
    this.recyclerView = recyclerView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  public static FragmentGenericDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without layout params from
    // any parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  public static FragmentGenericDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root. The parent is still used to create layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_generic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGenericDialogBinding bind(View rootView) {
    // id always holds the identifier tried last, so after a break it names the first view that was
    // missing. The checks run in a fixed order and stop at the first null.
    int id;
    // Breaking out of the labelled block skips the return and falls through to the error path.
    // Falling off the end of the block cannot happen, because the block ends in a return.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ShapeableImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found. The cast throws ClassCastException if the root is not a
      // RelativeLayout, before any binding is built.
      return new FragmentGenericDialogBinding((RelativeLayout) rootView, btnCancel, btnClose,
          ivAlert, recyclerView, tvMsg, tvTitle);
    }
    // getResourceName gives the full name in the form package:type/entry, and that name is
    // appended to the decoded prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // These five values are computed from platform calls and constants and passed unchanged to
    // decryptString. There, lengthKey goes to the length lookup, start sets the table position,
    // adjust and mask feed each character step, and seed goes to the first-character helper.
    int lengthKey = (byte) KeyEvent.getModifierMetaStateMask() - 118;
    int start = 2109054866 - ExpandableListView.getPackedPositionType(0L);
    short adjust = (short) (-16777327 - Color.rgb(0, 0, 0));
    byte mask = (byte) (android.os.Process.myTid() >> 22);
    int seed = 991490164 + (ViewConfiguration.getTapTimeout() >> 16);
    Object[] message = new Object[1];
    decryptString(lengthKey, start, adjust, mask, seed, message);
    // intern returns the pooled copy of the decoded text, and concat appends the resource name.
    // The unchecked exception propagates to whoever called bind or inflate.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

	/**
	 * encodedBytes is read only by decodeLiteral, and only when more than one character is
	 * requested.
	 */
	private static final byte[] encodedBytes = {};
	private static final int decodeKey = 36;
	/**
	 * stepIndexA and stepIndexB are shared static counters that decryptString rewrites from each
	 * other modulo 128, so their values carry over from one call to the next.
	 */
	private static int stepIndexA = 0;
	private static int stepIndexB = 1;
	private static int frameIndex = 0;
	private static int frameCounter = 1;
	/**
	 * baseOffset, keyOffset and lastChar are fixed inputs. baseOffset goes into the table position
	 * and cursor, keyOffset into the length, and lastChar becomes the previous-character value for
	 * the first character.
	 */
	private static int baseOffset = 761728349;
	private static int keyOffset = -1355977403;
	private static int lastChar = 1808425706;
	private static byte[] cipherBytes = {};
	private static short[] shortTable;

	// Decodes an encoded string and stores it in result[0].
	private static void decryptString(int lengthKey, int start, short adjust, byte mask, int seed, Object[] result) {
		// Every failure inside, checked or not, is rethrown unchanged through rethrowUnchecked, so
		// the method declares no checked exceptions.
		try {
			int zero = (2 * 3) % 2;
			PositionHolder positionHolder = new PositionHolder();
			StringBuilder sb = new StringBuilder();
			int key = keyOffset;
			int length;
			try {
				// Each helper is fetched from MethodLookup's cache by an integer key. On a miss it
				// is resolved with findMethod from a name and parameter types, then invoked as a
				// static method with a null receiver.
				Object[] args = new Object[2];
				args[0] = Integer.valueOf(lengthKey);
				args[1] = Integer.valueOf(key);
				Object method = MethodLookup.getCachedMethod(-1536757839);
				if (method == null) {
					int argbMsbFirst = 184 - Color.argb(0, 0, 0, 0);
					int systemBarMargin = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
					char fastImageEffect = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
					byte first = (byte) 1;
					byte second = (byte) (first - 1);
					method = MethodLookup.findMethod(argbMsbFirst, systemBarMargin, fastImageEffect, 436898351, false, decodeLiteral(first, second, (byte) (second - 1)), new Class[]{Integer.TYPE, Integer.TYPE});
				}
				length = ((Integer) ((Method) method).invoke(null, args)).intValue();
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// A length of -1 from the lookup selects the table path, which re-derives the length
			// from a table entry at a position obtained from start and baseOffset.
			boolean fromTable = length == -1;
			if (fromTable) {
				stepIndexB = (stepIndexA + 25) % 128;
				int parity = (stepIndexA + 25) % 2;
			}
			if (fromTable) {
				byte[] bytes = cipherBytes;
				if (bytes != null) {
					byte[] decoded = new byte[bytes.length];
					for (int index = 0; index < decoded.length; index++) {
						byte value = bytes[index];
						try {
							Object[] args = new Object[1];
							args[0] = Integer.valueOf(value);
							Object method = MethodLookup.getCachedMethod(1027704143);
							if (method == null) {
								int combineMeasuredStates = View.combineMeasuredStates(0, 0) + 344;
								long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
								method = MethodLookup.findMethod(combineMeasuredStates, (((elapsedRealtimeNanos > 0L ? 1 : (elapsedRealtimeNanos == 0L ? 0 : -1)) > 0 ? 1 : ((elapsedRealtimeNanos == 0L ? 0 : -1) == 0 ? 0 : -1)) > 0 ? 1 : ((elapsedRealtimeNanos == 0L ? 0 : -1) == 0 ? 0 : -1)) + 5, (char) TextUtils.getOffsetBefore("", 0), -2094145327, false, "", new Class[]{Integer.TYPE});
							}
							decoded[index] = ((Byte) ((Method) method).invoke(null, args)).byteValue();
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					}
					bytes = decoded;
				}
				if (bytes != null) {
					stepIndexA = (stepIndexB + 13) % 128;
					int parity = (stepIndexB + 13) % 2;
					byte[] table = cipherBytes;
					int base = baseOffset;
					int tableIndex;
					try {
						Object[] args = new Object[2];
						args[0] = Integer.valueOf(start);
						args[1] = Integer.valueOf(base);
						Object method = MethodLookup.getCachedMethod(-1536757839);
						if (method == null) {
							double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							int nameOffset = (convertQuartSecToDecDegrees > 0.0d ? 1 : convertQuartSecToDecDegrees == 0.0d ? 0 : -1) + 184;
							int scrollBarSize = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
							char gidForName = (char) (-1 - android.os.Process.getGidForName(""));
							byte first = (byte) 1;
							byte second = (byte) (first - 1);
							method = MethodLookup.findMethod(nameOffset, scrollBarSize, gidForName, 436898351, false, decodeLiteral(first, second, (byte) (second - 1)), new Class[]{Integer.TYPE, Integer.TYPE});
						}
						tableIndex = ((Integer) ((Method) method).invoke(null, args)).intValue();
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					length = (byte) ((byte) (table[tableIndex] ^ 0x2b0eaabdaf2d6d33L) + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L));
				} else {
					short[] shorts = shortTable;
					length = (short) ((short) (shorts[start + ((int) (baseOffset ^ 0x2b0eaabdaf2d6d33L))] ^ 0x2b0eaabdaf2d6d33L) + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L));
				}
			}
			// A length of zero or below skips all decoding, so result[0] becomes the empty string.
			if (length > 0) {
				int end = start + length;
				long base = baseOffset ^ 0x2b0eaabdaf2d6d33L;
				// The cursor starts near the end of the span given by start and length and is
				// decremented once per character, so the table is read backwards. The table path
				// starts one entry further on.
				positionHolder.cursor = ((end - 2) + ((int) base)) + (fromTable ? 1 : 0);
				int previous = lastChar;
				Object builder;
				try {
					Object[] args = new Object[4];
					args[0] = positionHolder;
					args[1] = Integer.valueOf(seed);
					args[2] = Integer.valueOf(previous);
					args[3] = sb;
					Object method = MethodLookup.getCachedMethod(1851659315);
					if (method == null) {
						int normalizeMetaState = 142 - KeyEvent.normalizeMetaState(0);
						int tapTimeout = (ViewConfiguration.getTapTimeout() >> 16) + 6;
						long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
						char c = (char) (((elapsedRealtimeNanos2 > 0L ? 1 : (elapsedRealtimeNanos2 == 0L ? 0 : -1)) > 0 ? 1 : ((elapsedRealtimeNanos2 == 0L ? 0 : -1) == 0 ? 0 : -1)) + 28754);
						byte first = (byte) 0;
						byte second = first;
						method = MethodLookup.findMethod(normalizeMetaState, tapTimeout, c, -802000467, false, decodeLiteral(first, second, (byte) (second - 1)), new Class[]{Object.class, Integer.TYPE, Integer.TYPE, Object.class});
					}
					// After this call the first character is read from positionHolder.outChar and
					// appended to the StringBuilder that the helper returns.
					builder = ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				((StringBuilder) builder).append(positionHolder.outChar);
				// prevChar is seeded with the first character because each later character is
				// formed relative to the one before it.
				positionHolder.prevChar = positionHolder.outChar;
				byte[] bytes = cipherBytes;
				if (bytes != null) {
					byte[] decoded = new byte[bytes.length];
					for (int index = 0; index < decoded.length; index++) {
						stepIndexA = (stepIndexB + 95) % 128;
						int parity = (stepIndexB + 95) % 2;
						decoded[index] = (byte) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
					}
					bytes = decoded;
				}
				boolean hasBytes = bytes != null;
				if (hasBytes) {
					stepIndexA = (stepIndexB + 75) % 128;
					int parity = (stepIndexB + 75) % 2;
				} else {
					stepIndexB = (stepIndexA + 85) % 128;
					int parity = (stepIndexA + 85) % 2;
				}
				// step starts at 1 because the first character is already appended, so the loop
				// adds length minus one more characters. Each one is prevChar plus ((value +
				// adjust) XOR mask), truncated to byte or short before the addition and to char
				// after it. For example, prevChar 65 with a truncated term of 3 gives 68.
				for (positionHolder.step = 1; positionHolder.step < length; positionHolder.step++) {
					stepIndexB = (stepIndexA + 97) % 128;
					if ((stepIndexA + 97) % 2 == 0) {
						throw null;
					}
					if (hasBytes) {
						byte value = (byte) (cipherBytes[positionHolder.cursor--] ^ 0x2b0eaabdaf2d6d33L);
						positionHolder.outChar = (char) (positionHolder.prevChar + ((byte) (value + adjust) ^ mask));
					} else {
						short value = (short) (shortTable[positionHolder.cursor--] ^ 0x2b0eaabdaf2d6d33L);
						positionHolder.outChar = (char) (positionHolder.prevChar + ((short) (value + adjust) ^ mask));
					}
					sb.append(positionHolder.outChar);
					positionHolder.prevChar = positionHolder.outChar;
				}
			}
			result[0] = sb.toString();
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	// Builds a short method name from the encoded byte table.
	private static String decodeLiteral(byte first, short count, byte index) {
		// Every call in decryptString passes count 0. That gives chars a length of 1 and last a
		// value of 0, so the first byte is stored and returned before encodedBytes is indexed. A
		// negative count yields 1 - 3*count bytes, each one lowering the running value by the next
		// encoded entry.
		int position = index + 4;
		int value = 110 - first * 2;
		int scaled = count * 3;
		byte[] encoded = encodedBytes;
		byte[] chars = new byte[1 - scaled];
		int last = 0 - scaled;
		int i;
		// The shown encodedBytes is a non-null final array, so value keeps its starting value of
		// 110 - 2*first.
		if (encoded == null) {
			value += -position;
			i = 0;
		} else {
			i = 0;
		}
		while (true) {
			chars[i] = (byte) value;
			if (i == last) {
				// The String(byte[], int) constructor puts the given high byte, here 0, above each
				// byte's unsigned value, so bytes map to chars 0 through 255.
				return new String(chars, 0);
			}
			i++;
			position++;
			value += -encoded[position];
		}
	}

	/**
	 * The cast to T is erased at compile time, so any Throwable, checked or not, is thrown as it
	 * is. The RuntimeException return type lets callers write throw rethrowUnchecked(e), so the
	 * compiler treats that branch as ending.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
