/*
 * Converts a string to bytes through ArrayWiper.toBytes, stepping two shared counters and throwing
 * NullPointerException when their sum is odd.
 */
package util.buffer;

import util.secure.bytes.ArrayWiper;

public final class StringBytes {
	private static int seqCheck;
	private static int seq = 1;

	public static byte[] toBytes(String input) {
		seq = (seqCheck + 33) % 128;
		byte[] bytes = ArrayWiper.toBytes(input);
		int step = seq + 0x5d;
		seqCheck = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return bytes;
	}
}
