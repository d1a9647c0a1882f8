/*
 * Sends a replenish-token notification for one token over the parent task's secure channel and
 * reports the outcome to a status callback. doInBackground casts its arguments and delegates to
 * replenishToken. That method builds the request from the status and token id given to the
 * constructor, sends it with sendSecureRequest, and checks the response code. An exception, a null
 * response or a null code calls failure. Only a code that matches, ignoring case, a string rebuilt
 * at run time by decode calls success. decode reads the key table and offset that initKeys fills
 * in the static initializer, so that initializer must run first.
 */
package com.valdenix.hcesdk.lifecycle;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.mpp.comm.message.MPPNotificationReplenishTokenRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPNotificationReplenishTokenResponse;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public class ReplenishTokenNotificationTask extends MppSecureTask
{
    /**
     * Set once by the constructor and read only by replenishToken to fill the request and report
     * the result.
     */
    String tokenId;
    String status;
    StatusCallback<Void, Void> callback;
    static String TAG9;

	/**
	 * Character table that decode reads at position start plus index; filled by initKeys.
	 */
	private static char[] keys;
	/**
	 * Passed unchanged to the second helper call for every decoded character.
	 */
	private static long offset;
	private static final byte[] _lookupVal = new byte[] {
	};

	private static final int smDepthCount_0 = 202;

	private static int fflag_2 = 0;
	private static int lflag_2 = 1;
	private static int eflag_2 = 0;
	private static int dflag_2 = 1;
	private static int pflag_2 = 0;
	private static int tflag_2 = 1;

	static {
		// Must run before any decode call, since decode reads keys and offset without checking
		// them.
		initKeys();
		TAG9 = AccountProvisionTask2.class.getName();
		int counter = tflag_2 + 97;
		pflag_2 = counter % 128;
		if ((counter % 2) != 0) {
			throw null;
		}
	}

    public ReplenishTokenNotificationTask(String pStatus, String pTokenId, StatusCallback<Void, Void> pCallback) {
        callback = pCallback;
        status = pStatus;
        tokenId = pTokenId;
    }

    /**
     * Each failure branch calls callback.failure(null) and returns at once, so success and failure
     * are never both reported for one run.
     */
    protected Void replenishToken(Void... params) {
        int scratch = 2;
        scratch = scratch % 2;
        MPPNotificationReplenishTokenRequest request = null;
        AppLog.logError(TAG9, "in replenish token notification task");
        try {
            request = new MPPNotificationReplenishTokenRequest();
            request.setStatus(status);
            request.setTokenID(tokenId);
        } catch (Exception e) {
            AppLog.logException(TAG9, e.getMessage(), e);
            callback.failure(null);
            return null;
        }

        MPPNotificationReplenishTokenResponse response = null;
        try {
            response = (MPPNotificationReplenishTokenResponse) sendSecureRequest(request, MPPNotificationReplenishTokenResponse.class);
        } catch (Exception e) {
            AppLog.logException(TAG9, e.getMessage(), e);
            callback.failure(null);
            return null;
        }

        if (response == null) {
            AppLog.logError(TAG9, "replenish token notification  response null");
            callback.failure(null);
            dflag_2 = (eflag_2 + 43) % 128;
            return null;
        }
        if (response.getRespCode() == null) {
            eflag_2 = (dflag_2 + 5) % 128;
            AppLog.logError(TAG9, "replenish token notification response code null");
            callback.failure(null);
            return null;
        }

        // Zero quarter-seconds converts to 0.0 degrees, so start takes the middle branch and
        // becomes 0.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int start = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
        char key = (char) (23099 - (android.os.Process.myTid() >> 22));
        // lastIndexOf finds nothing in an empty string and returns -1, so length is 1 - (-1) = 2,
        // matching the two entries in keys.
        int length = 1 - TextUtils.lastIndexOf("", '0', 0);
        // The decoded string is compared ignoring case, so a response code that differs only in
        // letter case still counts as success.
        if (!response.getRespCode().equalsIgnoreCase(decode(start, key, length).intern()))
        {
            AppLog.logError(TAG9, "replenish token notification error msg: " +
                    "resp code: " + response.getRespCode());
            callback.failure(null);
            int counter = dflag_2 + 105;
            eflag_2 = counter % 128;
            if ((counter % 2) != 0) {
                throw null;
            }
            return null;
        } else {
            callback.success(null);
            return null;
        }
    }

	@Override
	protected Object doInBackground(Object[] params) {
		int scratch = 2;
		scratch = scratch % 2;
		int counter = eflag_2 + 13;
		dflag_2 = counter % 128;
		// Throws ClassCastException if the executor passes an array that is not a Void[].
		Void[] voids = (Void[]) params;
		if ((counter % 2) == 0) {
			replenishToken(voids);
			throw null;
		}
		Void result = replenishToken(voids);
		eflag_2 = (dflag_2 + 105) % 128;
		return result;
	}

	// Rebuilds an obfuscated string from the key table through the looked-up helper methods
	private static String decode(int start, char key, int length) {
		int scratch = 2;
		scratch = scratch % 2;
		try {
			IntHolder position = new IntHolder();
			// Holds one value per output character; each value is narrowed to a char in the second
			// loop.
			long[] codes = new long[length];
			position.value = 0;
			int counter = fflag_2 + 29;
			lflag_2 = counter % 128;
			while (position.value < length) {
				counter = lflag_2 + 41;
				fflag_2 = counter % 128;
				int index = position.value;
				char keyChar;
				if ((counter % 2) != 0) {
					keyChar = keys[start >> index];
				} else {
					keyChar = keys[start + index];
				}
				// The key character goes through the first helper, and the result is combined with
				// the index, offset and key by the second helper.
				long mapped = (Long) invokeHelper(-723015336, ExpandableListView.getPackedPositionType(0L) + 112,
						-16777210 - Color.rgb(0, 0, 0), (char) Color.green(0), 1787546822,
						eb((byte) -1, (short) 0, 0), new Class<?>[] { int.class },
						new Object[] { (int) keyChar });
				codes[index] = (Long) invokeHelper(-1106379734, 535 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
						3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) View.MeasureSpec.getMode(0),
						6396340, eb((byte) -1, (short) 1, 0),
						new Class<?>[] { long.class, long.class, long.class, int.class },
						new Object[] { mapped, (long) index, offset, (int) key });
				// Receives position as both arguments and is the only step in this loop that can
				// change position.value, so the loop ends only through this call.
				invokeHelper(-1087935850, View.combineMeasuredStates(0, 0) + 414, Color.red(0) + 10,
						(char) View.getDefaultSize(0, 0), 21696264, eb((byte) -1, (short) 2, 0),
						new Class<?>[] { Object.class, Object.class }, new Object[] { position, position });
			}
			char[] chars = new char[length];
			position.value = 0;
			while (position.value < length) {
				counter = fflag_2 + 109;
				lflag_2 = counter % 128;
				// Casting the long to char keeps only its low 16 bits.
				chars[position.value] = (char) codes[position.value];
				invokeHelper(-1087935850, View.combineMeasuredStates(0, 0) + 414, Color.red(0) + 10,
						(char) View.getDefaultSize(0, 0), 21696264, eb((byte) -1, (short) 2, 0),
						new Class<?>[] { Object.class, Object.class }, new Object[] { position, position });
			}
			return new String(chars);
		} catch (Throwable e) {
			// rethrow lets any checked throwable escape without a throws clause on decode.
			throw rethrow(e);
		}
	}

	// Takes the helper method for the id from the lookup cache, resolving it on a miss, and invokes it
	private static Object invokeHelper(int id, int resolveOffset, int resolveLength, char resolveKey, int resolveHash,
			String name, Class<?>[] parameterTypes, Object[] args) throws Throwable {
		try {
			// A cache hit skips resolve, so the resolve arguments are used only on a miss.
			Object method = MethodLookup.getCached(id);
			if (method == null) {
				method = MethodLookup.resolve(resolveOffset, resolveLength, resolveKey, resolveHash, false, name,
						parameterTypes);
			}
			// The null receiver means the resolved method must be static.
			return ((Method) method).invoke(null, args);
		} catch (Throwable e) {
			// Unwraps the reflective wrapper, so callers see the helper's own exception rather
			// than InvocationTargetException.
			Throwable cause = e.getCause();
			if (cause != null) {
				throw cause;
			}
			throw e;
		}
	}

	static void initKeys() {
		// Two entries, matching the length of 2 that replenishToken computes.
		keys = new char[] { '\u6bd7', '\ue373' };
		offset = 5510818075289368952L;
	}

	// Builds a helper method name from the lookup table
	private static String eb(byte seed, short decSeed, int len) {
		// With len 0, view has one byte and preIndex is 0. The loop writes index = 105 + 2 *
		// decSeed, for example 107 when decSeed is 1, and returns before lookup is read.
		byte[] lookup = _lookupVal;
		int index = 105 + (decSeed * 2);
		int doubled = len * 2;
		int revIndex = seed + 4;
		byte[] view = new byte[1 - doubled];
		int preIndex = 0 - doubled;
		int pos = 0;

		if (lookup == null) {
			index = revIndex + preIndex;
		}
		while (true) {
			revIndex++;
			view[pos] = (byte) index;
			if (pos == preIndex) {
				return new String(view, 0);
			}
			pos++;
			index = lookup[revIndex] + index;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
