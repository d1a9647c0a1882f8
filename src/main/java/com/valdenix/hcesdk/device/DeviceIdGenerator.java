/*
 * Gives the SDK one persistent device identifier. Once an ID is stored in ParamStore it is
 * returned unchanged; otherwise generateDeviceId reads the telephony IDs and the Android ID,
 * hashes them with a MessageDigest, saves the result and returns it. The digest algorithm is tried
 * in turn: a name produced by decodeString, then SHA-1, then a last name. decodeString builds its
 * output through methods resolved by MethodLookup and XORs each char with the static keys set in
 * the static initializer. The single shared instance must get its Context through init or
 * setContext before generateDeviceId runs.
 */
package com.valdenix.hcesdk.device;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.storage.ParamStore;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.apilog.HexUtil;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdGenerator
{

	/**
	 * These three values are set by initKeys from the static initializer and folded into every
	 * char that decodeString produces, so they must be set before any decode.
	 */
	private static long key;
	private static int key2;
	private static char key3;

    final static String TAG = "";

    /**
     * Created on the first getInstance call; every later call returns this same object.
     */
    private static DeviceIdGenerator instance;

	/**
	 * buildString reads this as a run of byte increments, starting past index 3 - 2 * start.
	 */
	private static final byte[] cipherData = new byte[]{};
	private static final int cipherOffset = 1;

    private static int decodeFlow = 0;
	private static int decodeFlowSeed = 1;
	private static int flowState = 0;
	private static int flowSeed = 1;
	private static int initFlowSeed = 0;
	private static int initFlow = 1;

    /**
     * Used by generateDeviceId to reach TelephonyManager and the content resolver; it stays null
     * until init or setContext is called.
     */
    private Context context;

	static {
		// The keys must be in place before the first decodeString call, which happens in
		// generateDeviceId.
		initKeys();
		int step = initFlowSeed + 121;
		initFlow = step % 128;
		if(step % 2 == 0)
		{
			int trap = 16 / 0;
		}
	}

    public static DeviceIdGenerator getInstance()
    {
		int step;
		if(instance == null)
        {
            instance = new DeviceIdGenerator();
			step = flowSeed + 55;
			flowState = step % 128;
        }
        DeviceIdGenerator t_instance = instance;
		step = flowState + 77;
		flowSeed = step % 128;
		return t_instance;
    }

    /**
     * Stores the context on the shared singleton rather than on this, so calling init on any
     * instance sets the context that getInstance hands out.
     */
    public void init(Context context)
    {
		int step = flowSeed + 97;
		flowState = step % 128;
		int parity = step % 2;
        getInstance().setContext(context);
		if(parity != 0)
        {
            int trap = 90 / 0;
        }
    }

    /**
     * The stored ID always takes precedence, so the telephony and Android ID inputs only matter
     * the first time an ID is generated and saved.
     */
    public String generateDeviceId() throws DBNotInitialisedException, SQLException
    {
		String deviceId = "";
        int step = flowSeed + 73;
		flowState = step % 128;
		int parity = step % 2;
        String dbDeviceId = ParamStore.getInstance().getDeviceId();
        if(dbDeviceId != null)
        {

            return dbDeviceId;
        }
        TelephonyManager tMgr =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = "";
        // If getSubscriberId succeeds and getDeviceId throws, imsi keeps its value and deviceId
        // stays "". Any failure is logged, not thrown.
        try
        {
            imsi = tMgr.getSubscriberId();
			deviceId = tMgr.getDeviceId();
			step = flowSeed + 57;
			flowState = step % 128;
			parity = step % 2;
        }
        catch (Exception e)
        {
            AppLog.logDebug(TAG, "Exception in getting subscriber id");
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // ts is only used when computeHash gets no digest; uniqueId is only used when computeHash
        // returns null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("",Locale.US);
        String ts = dateFormat.format(new Date());
        String uniqueId = UUID.randomUUID().toString();

        //Invoke Device Msg Digest
        MessageDigest md = null;
        try {
            // The mask and shift come from platform calls, and the decoded name arrives in
            // decoded[0]. Only NoSuchAlgorithmException is caught here, so anything that
            // decodeString rethrows propagates out of generateDeviceId.
            char mask = (char) Color.argb(0, 0, 0, 0);
            int shift = ImageFormat.getBitsPerPixel(0) - 426478200;
            Object[] decoded = new Object[1];
            decodeString(new char[]{}, new char[]{}, mask, shift, new char[]{}, decoded);
            md = MessageDigest.getInstance(((String) decoded[0]).intern());
        } catch (NoSuchAlgorithmException e) {

            AppLog.logDebug(TAG,e.getMessage());
            md = null;
        }

        // Fallback chain: if the decoded algorithm is unavailable, try SHA-1.
        if(md == null)
        {
			step = flowSeed + 47;
			flowState = step % 128;
			parity = step % 2;
            /*
             * If the first algorithm is not supported in platform then try with SHA-1
            */
            try {
                md = MessageDigest.getInstance("SHA-1");
            } catch (NoSuchAlgorithmException e) {

                AppLog.logDebug(TAG,e.getMessage());
            }
        }

        /*
         * If SHA-1 is not supported in platform then try with another algorithm
         */
        if(md == null)
        {
            // Last attempt. If it fails too, md stays null and computeHash returns the formatted
            // timestamp instead of a hash.
            try {
                md = MessageDigest.getInstance("");
            } catch (NoSuchAlgorithmException e) {

                AppLog.logDebug(TAG,e.getMessage());
            }
        }

        // Only imsi, deviceId and androidId go into the digest, so the same inputs give the same
        // ID whenever a digest is available.
        String uid = computeHash(imsi, deviceId, androidId, ts, uniqueId, md);
        if(uid == null)
        {
			step = flowSeed + 59;
			flowState = step % 128;
			parity = step % 2;
            /*
             * If unable to generate a hash then the random UUID is used
             */
            uid = uniqueId;
        }

        // Once persisted, later calls take the early return through ParamStore.
        ParamStore.getInstance().setDeviceId(uid);
        AppLog.logDebug(TAG, "Generated Device ID : " + uid);
        return uid;
    }

    public void setContext(Context context)
    {
		int step = flowState + 79;
		flowSeed = step % 128;
		int parity = step % 2;
        this.context = context;
		if(parity == 0)
        {
			throw null;
        }
    }

    /**
     * Formats the three IDs as "imsi:%s, imei:%s, androidId:%s" and takes the UTF-8 bytes, or the
     * platform default bytes if UTF-8 is unsupported. It digests those bytes and returns the hex
     * string. For example, imsi "", imei "" and androidId "abc" give the input "imsi:, imei:,
     * androidId:abc". timeStamp and uuid do not enter the hash.
     */
    protected  String computeHash(String imsi, String imei, String androidId,
                                           String timeStamp, String uuid, MessageDigest message) {

        String content = String.format("imsi:%s, imei:%s, androidId:%s", imsi, imei,androidId);

        AppLog.logDebug(TAG,"imsi="+imsi);
        AppLog.logDebug(TAG,"imei="+imei);
        AppLog.logDebug(TAG,"androidId="+androidId);
        AppLog.logDebug(TAG, "input="+ content);

        byte[] contentBytes;
        try {
            contentBytes = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
           contentBytes = content.getBytes();

        }

        // With no digest the timestamp is returned with dashes removed and upper-cased, so "ab-cd"
        // becomes "ABCD".
        if (message == null) {

			int step = flowSeed + 29;
			flowState = step % 128;
            timeStamp = timeStamp.replaceAll("-","");
            return timeStamp.toUpperCase(Locale.US);
        }

        // digest() also resets the MessageDigest, so the same object can be reused afterwards.
        byte[] shaDigest = message.digest(contentBytes);

        String hash = HexUtil.bytesToHex(shaDigest);
		int step = flowSeed + 67;
		flowState = step % 128;
		if(step % 2 != 0)
        {
			int trap = 84 / 0;
        }
        return hash;

    }

	// Decodes an obfuscated string and stores the result in out[0]
	private static void decodeString(char[] seed, char[] data, char mask, int shift, char[] table, Object[] out)
	{
	  // Works on copies of seed and table, so the caller's arrays are left unchanged. It expects
	  // seed to have at least four entries, because keys[index % 4] is read, and table to have at
	  // least three, because entries[2] is changed.
	  try {

		CharIntHolder holder = new CharIntHolder();
		int seedLength = seed.length;
		char[] keys = new char[seedLength];
		int tableLength = table.length;
		char[] entries = new char[tableLength];
		System.arraycopy(seed, 0, keys, 0, seedLength);
		System.arraycopy(table, 0, entries, 0, tableLength);
		keys[0] ^= mask;
		entries[2] += (char) shift;
		int dataLength = data.length;
		char[] decoded = new char[dataLength];
		holder.index = 0;
		// For each data char, two looked-up methods read holder and return a table index and a key
		// index. A third is called with holder and the products, a fourth returns a mixed char,
		// and then keys[keyIndex] takes holder.value before the output char is XORed.
		while( holder.index < dataLength ) {
			int step = decodeFlowSeed + 65;
			decodeFlow = step % 128;
			int parity = step % 2;

			try {
				Object[] firstArgs = {holder};
				// Each method is fetched from the MethodLookup cache by id and resolved only on a
				// miss. The resolve arguments are computed from platform calls.
				Object firstMethod = MethodLookup.getCached(-616750766);
				if(firstMethod == null) {
					int id = 362 - Drawable.resolveOpacity(0, 0);
					int size = 5 - TextUtils.indexOf("", '0');
					char tag = (char) (KeyEvent.getDeadChar(0, 0) + 48927);
					byte nameStart = (byte) (cipherOffset - 1);
					firstMethod = MethodLookup.resolve(id, size, tag, 1699824844, false,
							buildString((byte) 14, nameStart, (byte) nameStart), new Class[]{Object.class});
				}
				int tableIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);

				Object[] secondArgs = {holder};
				Object secondMethod = MethodLookup.getCached(-2127209001);
				if(secondMethod == null) {
					secondMethod = MethodLookup.resolve(60 - KeyEvent.normalizeMetaState(0),
							(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6,
							(char) (AndroidCharacter.getMirror('0') + 43201), 1062811721, false, "",
							new Class[]{Object.class});
				}
				int keyIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

				int product = keys[holder.index % 4] * 32718;
				char entry = entries[tableIndex];
				Object[] thirdArgs = {holder, product, (int) entry};
				Object thirdMethod = MethodLookup.getCached(1900689338);
				if(thirdMethod == null) {
					double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					int id = 374 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
					int size = 6 - KeyEvent.normalizeMetaState(0);
					char tag = (char) (58976 - View.MeasureSpec.getSize(0));
					byte nameBase = (byte) (cipherOffset - 1);
					byte nameStart = (byte) nameBase;
					thirdMethod = MethodLookup.resolve(id, size, tag, -819572188, false,
							buildString(nameBase, nameStart, (byte) nameStart),
							new Class[]{Object.class, int.class, int.class});
				}
				((Method) thirdMethod).invoke(null, thirdArgs);

				int nextProduct = keys[keyIndex] * 32718;
				char nextEntry = entries[tableIndex];
				Object[] fourthArgs = {nextProduct, (int) nextEntry};
				Object fourthMethod = MethodLookup.getCached(622277679);
				if(fourthMethod == null) {
					long elapsed = SystemClock.elapsedRealtime();
					int id = 449 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
					int size = TextUtils.getOffsetBefore("", 0) + 6;
					char tag = (char) (59491 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
					byte nameBase = (byte) cipherOffset;
					byte nameStart = (byte) (nameBase - 1);
					fourthMethod = MethodLookup.resolve(id, size, tag, -1686416975, false,
							buildString(nameBase, nameStart, (byte) nameStart),
							new Class[]{int.class, int.class});
				}
				char mixed = (Character) ((Method) fourthMethod).invoke(null, fourthArgs);

				entries[keyIndex] = mixed;
				keys[keyIndex] = holder.value;
				decoded[holder.index] = (char) (data[holder.index] ^ keys[keyIndex]
						^ (key ^ 0x44faa26c9055767dL)
						^ (int) (key2 ^ 0x44faa26c9055767dL)
						^ (char) (key3 ^ 0x44faa26c9055767dL));
			} catch (Throwable cause) {
				Throwable parentCause = cause.getCause();
				if (parentCause != null) throw parentCause;
				throw cause;
			}

			holder.index++;
			step = decodeFlowSeed + 117;
			decodeFlow = step % 128;
			parity = step % 2;
		}
		out[0] = new String(decoded);
	  } catch (Throwable undeclared) {
		// rethrow lets checked throwables leave this method without a throws clause.
		throw rethrow(undeclared);
	  }

	}

	static void initKeys()
	{
		key = 0x44faa26c9055767dL;
		key2 = -1873447299;
		key3 = (char)0xc5bf; // 50623
	}

	/**
	 * Fills a byte array of length 1 - 2 * count. The first byte is base * 4 + 66, and each later
	 * byte adds the next cipherData byte to the running value. The String(byte[], int) constructor
	 * with 0 gives each char a zero high byte. For count 0 the array has one byte, the loop
	 * returns at once and no cipherData byte is read. For count -1 the array has three bytes and
	 * last is 2.
	 */
	private static String buildString(byte base, short count, byte start)
	{
		int span = count * 2;
		int dataIndex = 3 - start * 2;
		int value = base * 4 + 66;
		byte[] d = cipherData;
		byte[] strBin = new byte[1 - span];
		int last = 0 - span;
		int index;
		if(d == null) {
			index = 0;
			value += last;
		} else {
			index = 0;
		}
		while (true) {
			strBin[index] = (byte) value;
			dataIndex++;
			if(index == last) {
				return new String(strBin, 0);
			}
			index++;
			value += d[dataIndex];
		}
	}

	/**
	 * The unchecked cast to T erases to Throwable, so the compiler treats the throw as unchecked.
	 * The method never returns normally; the RuntimeException return type only lets callers write
	 * throw rethrow(x).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
