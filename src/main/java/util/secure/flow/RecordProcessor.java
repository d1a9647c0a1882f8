package util.secure.flow;

import java.util.Iterator;
import java.util.List;

import util.secure.bytes.ArrayWiper;
import util.io.Channel2;
import util.io.ChannelException;

/**
 * This class copies records from one channel to another and checks the state of a channel.
 */
public final class RecordProcessor
{

  public static void processAll(final Channel2 input, final Channel2 output) throws ChannelException
  {
    final List keys = input.readAll();

    final Iterator iterator = keys.iterator();

    while (iterator.hasNext()) {
      final byte[] key = (byte[]) iterator.next();

      ArrayWiper.wipe(key);

      output.exchange(key, input.process(key));
    }
  }

  /**
   * Flushes the channel and reports whether it is no longer open; a failing channel reports <code>false</code>
   */
  public static boolean checkComplete(Channel2 channel)
  {
    try {
      channel.flush();

      return channel.isOpen() ? false : true;
    } catch (ChannelException e) {
      return false;
    }
  }

}
