/*
 * Creates a Channel2 for a path, and the ChannelKind picks the implementation: PRIMARY, SECONDARY
 * and TERTIARY each map to their own channel class. A null or empty path, or a null kind, ends in
 * a ChannelException whose message comes from xorChars. xorChars transforms characters while
 * holding the shared DecodeState2 lock, because it keeps its key and loop index in static fields.
 */
package util.h.xy.cr;

import android.widget.ExpandableListView;
import util.io.Channel2;
import util.io.ChannelException;
import util.io.ChannelKind;
import util.h.xz.d.DecodeState2;

public final class ValueFactory
{
    private static long sSeed = -3598084820296270678L;
    private static int sTemp;
    private static int sState = 1;

    public final Channel2 create(ChannelKind kind, String path) throws ChannelException {
        int step = (sState + 67) % 128;
        sTemp = step;

        if (path != null) {
            step += 75;
            sState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // An empty path or a null kind skips the switch and falls through to the
            // ChannelException below. A kind outside the three listed cases returns null instead
            // of throwing.
            if (path.length() != 0 && kind != null) {
                switch (kind) {
                    case PRIMARY: {
                        return new PrimaryChannel(path);
                    }
                    case SECONDARY: {
                        return new SecondaryChannel(path);
                    }
                    case TERTIARY: {
                        return new TertiaryChannel(path);
                    }
                    default:
                        return null;
                }
            }
        }
        // The xorChars key is the constant minus getPackedPositionType(0L). The result is interned
        // and passed with code 10310.
        throw new ChannelException(xorChars("", 50411 - ExpandableListView.getPackedPositionType(0L)).intern(), 10310);
    }

   // XORs each char with its position times the key and with the seed
   private static String xorChars(String input, int key)
   {
      // A null input leaves chars null, so chars.length below throws NullPointerException.
      // Otherwise the output has the same length as the input.
      char[] chars = (null == input) ? null : input.toCharArray();
      String result;
      // DecodeState2.key and DecodeState2.index are static, so the whole loop must hold
      // DecodeState2.lock. Without it, concurrent calls would overwrite each other's index and key
      // partway through.
      synchronized (DecodeState2.lock)
      {
         DecodeState2.key = key;
         char[] output = new char[chars.length];
         for (DecodeState2.index = 0; DecodeState2.index < (chars.length); DecodeState2.index += 1)
         {
            // The XOR is computed as a long and then cast to char, so only the low 16 bits of
            // sSeed and of index times key affect each character.
            output[DecodeState2.index] = (char) (chars[DecodeState2.index] ^ 
                                                   ((DecodeState2.index * DecodeState2.key) ^ sSeed));
         }
         result = new String(output);
      }
      return result;
   }
}
