package util.stream;

/**
 * Interface for reading bytes from underlying channel or stream.
 */
public interface ByteReader {
	/**
	 * @return Returns the bytes read.
	 */
	byte[] readBytes();
}
