/*
 * Wraps a single byte array with a getter that copies and a setter that does not, and advances two
 * static counters shared across instances modulo 128.
 */
package util.buffer;

public final class SeedBuffer extends BufferBase{
	
	private byte[] dataBytes;

	// shared state counters, advanced on every access
	private static int phase = 1;
	private static int cursor = 0;

	/**
	 * Returns null when nothing has been stored. Otherwise it returns a clone, so changes to the
	 * returned array do not reach the stored one.
	 */
	public final byte[] getDataBytes() {int start = (cursor + 63) % 128; phase = start; if(dataBytes == null) {int sum = (start & 0x1d) + (start | 0x1d); cursor = sum % 128; if (sum % 2 != 0) throw null; return null;}else {byte[] seed = dataBytes.clone(); int current = cursor; phase = ((current & 0x31) + (current | 0x31)) % 128; return seed;}}
	/**
	 * Assigns the caller's array directly, so later writes by the caller to that array show
	 * through in the stored data. With phase 1, cursor becomes 1 + 9 = 10 and phase becomes 95.
	 */
	public final void setDataBytes(byte[] seedBytes){ int start = phase; int next = cursor = (((start | 9) << 1) - (start ^ 9)) % 128; dataBytes = seedBytes; phase = (next + 85) % 128; }

}
