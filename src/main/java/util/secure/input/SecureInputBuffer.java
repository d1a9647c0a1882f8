package util.secure.input;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.utils.chcodeverifier.SecureCodeInputer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.collect.MethodMarker;
import util.secure.core.keygen.EncryptedCodeReceiver;
import util.secure.keygen.RandomKeyGenerator;
import util.secure.log.EventLogger;
import util.secure.text.cipher.CipherState;

/**
 * A secure input buffer that collects the bytes of a code as they are entered and hands them on in
 * XOR-encrypted form.
 *
 * <p>
 * Each byte that is written to the buffer is appended to the <code>java.util.List</code> and is
 * XOR encrypted as a whole by calling <code>finish</code>. The state of the buffer then ends up either:-
 *
 * <ul>
 * <li><strong>Exhausted</strong>: <code>finish()</code> is invoked after at least one call to
 * <code>input(byte)</code>. This encrypts the data, passes it to the output and causes the underlying
 * <code>List</code> to be flushed in order for garbage collection to reclaim any associated memory held.</li>
 *
 * <li><strong>Reset</strong>: <code>reset()</code> is invoked. This discards the data by causing the
 * underlying <code>List</code> to be flushed in order for garbage collection to reclaim any associated
 * memory held.</li>
 * </ul>
 * </p>
 */
public class SecureInputBuffer
  implements SecureCodeInputer
{
  /**
   * The key used to decode the obfuscated strings of this class
   */
  private static long seed;

  /**
   * The reference to the output object that will receive the encrypted data
   */
  private transient EncryptedCodeReceiver output;

  /**
   * The buffer in which the entered bytes are stored until they are encrypted or discarded
   */
  private transient List<Byte> buffer;

  static {
    seed = 2414916109626361589L;
  }

  /**
   * Construct a new {@link SecureInputBuffer} instance that will behave in the manner described within
   * the class specification
   *
   * @param output The <code>EncryptedCodeReceiver</code> instance that will receive the encrypted data which
   *               must not be <code>null</code>
   *
   * @throws IllegalArgumentException If <code>output == null</code>
   */
  public SecureInputBuffer(final EncryptedCodeReceiver output)
  {
    if (output == null)
    {
      throw new IllegalArgumentException(decryptString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9613).intern());
    }

    this.output = output;

    this.buffer = new ArrayList<Byte>();
  }

  /**
   * Force use of a one-argument constructor that will define the output and create the underlying buffer
   */
  @SuppressWarnings("unused")
  private SecureInputBuffer()
  {
    // A private dummy implementation
  }

  /**
   * Implementation of the interface method that appends the received byte to the buffer
   *
   * @param data The <code>byte</code> input to append to the buffer
   */
  @MethodMarker
  @Override
  public void input(final byte data)
  {
    EventLogger.log(decryptString("", 36847 - Color.red(0)).intern(), decryptString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 24749).intern());

    appendByte(data);
  }

  /**
   * A private method that actually appends the received byte to the buffer
   *
   * @param data The byte that will be appended to the buffer
   */
  private void appendByte(final byte data) {
    buffer.add(data);
  }

  /**
   * Reset the buffer discarding all previously written data and return the internal state of this class
   * to the state expected when this class is first instantiated
   */
  @MethodMarker
  @Override
  public void reset()
  {
    EventLogger.log(decryptString("", 36847 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), decryptString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 38431).intern());

    clearBuffer();
  }

  /**
   * Ensures that the current buffer is cleared and reset
   */
  @MethodMarker
  private void clearBuffer() {
    buffer.clear();

    buffer = new ArrayList<Byte>();
  }

  /**
   * Process the collected data by XOR encrypting it with a key obtained from the
   * {@link RandomKeyGenerator} and passing the result to the output
   */
  @MethodMarker
  @Override
  public void finish()
  {
    EventLogger.log(decryptString("", TextUtils.getTrimmedLength("") + 36847).intern(), decryptString("", 28513 - Color.red(0)).intern());

    processBuffer();
  }

  /**
   * A private method that will actually perform the encryption and processing of the data stored
   * in the internal buffer
   *
   * @throws IllegalArgumentException If no data has been entered
   */
  @MethodMarker
  private void processBuffer()
  {
    // First construct the input to our encryption
    if (buffer.isEmpty())
    {
      throw new IllegalArgumentException(decryptString("", TextUtils.getOffsetBefore("", 0) + 9613).intern());
    }

    int i = 0;

    final byte[] dataToProcess = new byte[buffer.size()];

    byte b;

    // Iterate over the buffer copying the data
    for (final Byte inputByte : buffer)
    {
      b = inputByte;

      dataToProcess[i++] = b;
    }

    xorAndSend(dataToProcess);

    clearBuffer();
  }

  /**
   * A private method that will encrypt the data by passing it through an XOR operation with the
   * key acquired from the key generator. When the encryption has been applied, the data will be
   * forwarded onto the defined output to complete the secure input process
   *
   * @param data The plain-text input that is to be passed on in an encrypted form
   */
  @MethodMarker
  private void xorAndSend(final byte... data)
  {
    int i;

    // Define the required length for the data we will receive obtaining the key to use for each byte
    final byte[] processed = new byte[data.length];

    final byte[] key = RandomKeyGenerator.generateKey();

    i = 0;

    // Process the entirety of the input buffer...
    for (final byte inputByte : data)
    {
      // Initialise the processing buffer by XORing the data with the key
      processed[i] = (byte) (inputByte ^ key[i % key.length]);

      // Advance to the next location
      i++;
    }

    final long elapsedRealtime = SystemClock.elapsedRealtime();

    EventLogger.log(decryptString("", 48091 - (View.MeasureSpec.getSize(0))).intern(), decryptString("", 56080 + (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1))).intern());

    output.write(processed);
  }

  /**
   * Private method that runs the string through the decryption process
   *
   * @param str
   *          The string to decrypt
   * @param offset
   *          The factor that is multiplied with each character position
   * @return The decrypted string
   */
  private static String decryptString(String str, int offset)
  {

    char[] c = str != null ? str.toCharArray() : (char[]) null;

    synchronized (CipherState.lock)
    {

      CipherState.factor = offset;

      char[] ca = new char[c.length];

      CipherState.index = 0;

      while (CipherState.index < c.length)
      {

        ca[CipherState.index] = (char) (int) (c[CipherState.index] ^ CipherState.index * CipherState.factor ^ seed);
        CipherState.index++;

      }

      return new String(ca);

    }

  }

}
