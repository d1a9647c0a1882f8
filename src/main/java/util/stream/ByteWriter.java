package util.stream;

import util.io.ChannelException;

/**
 * This interface writes bytes to a channel or stream.
 */
public interface ByteWriter {
	/**
	 * Writes bytes to the underlying channel or stream.
	 * 
	 * @param array
	 *            The bytes that should be written.
	 * @throws ChannelException
	 *             Thrown when writing process had errors.
	 */
	void writeBytes(byte[] array) throws ChannelException;
}
