/*
 * Holds shared static state: a SecureRandom created by reflection, a 48-byte pool, an index list
 * and a SparseArray of int arrays. The generator's class name comes from decodeText, which reads
 * the table, so initTable must run first in the static block. A failure while creating the
 * generator is rethrown unchecked, which makes class initialization fail.
 */
package util.secure;

import android.util.SparseArray;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public final class SecureCache {

	// used for random number generations
	public static final SecureRandom random;

	public static int MODE = 0;
	public static byte[] table = null;
	private static byte[] pool = null;
	private static List<Integer> indexes = null;
	private static SparseArray<int[]> lookup = null;

	static {

		initTable();
		pool = new byte[48];
		indexes = new ArrayList<Integer>();
		lookup = new SparseArray<int[]>();


		try {
				byte[] data = table;
				byte b1 = (byte) (data[12]);
				byte b2 = (byte) (-data[10]);
				byte b3 = (byte) (data[12]);

				random = SecureRandom.class.cast(Class.forName(decodeText(b1, b2, b3)).getDeclaredConstructor().newInstance());
		} catch (Throwable e) {
			 Throwable cause = e.getCause();
				 if (cause != null) {
					 throw rethrow(cause);
				 }
				 throw rethrow(e);
		}


	}

	/**
	 * The lock covers only reading the reference. Callers get the shared list itself and need
	 * their own locking to change it.
	 */
	public static List<Integer> getIndexes() {
		synchronized (SecureCache.class) {
			return indexes;
		}
	}

	public static SparseArray<int[]> getLookup() {
		synchronized (SecureCache.class) {
			return lookup;
		}
	}

	public static byte[] getPool() {
		return pool;
	}

	static void initTable() {
	    table = new byte[0];
	    MODE = 243;
	}

	// decodes a name from the table
	private static String decodeText(int count, short start, short base) {

		// The output has count*4 + 26 bytes. The first is 106 - base*3, and each next byte adds
		// the table step minus 3, so 100 with a step of 5 gives 102.
		int index = count * 4;
		int i = start + 4;
		byte[] tableData = table;
		int offset = 106 - (base * 3);

		byte[] out = new byte[25 + index + 1];
		int length = index + 24 + 1;
		int j = 0;

		if (tableData == null) {
			offset = length + offset - 3;
		}

		while (true) {
			out[j] = (byte) offset;
			i++;
			if (j == length) {
				break;
			}
			byte step = tableData[i];

			j++;
			offset = offset + step - 3;
		}

		return new String(out, 0);
	}

	// throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
