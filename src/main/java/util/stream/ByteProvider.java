package util.stream;

/**
 * Interface for providing byte data.
 */
public interface ByteProvider {
	/**
	 * @return Returns the provided byte data.
	 */
	byte[] getBytes();
}
