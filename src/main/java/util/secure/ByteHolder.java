/*
 * Mutable holder that stores and returns one byte array reference.
 */
package util.secure;

public final class ByteHolder {
	private byte[] data;

	public final byte[] getData() {
		return this.data;
	}

	public final void setData(byte[] data) {
		this.data = data;
	}
}
