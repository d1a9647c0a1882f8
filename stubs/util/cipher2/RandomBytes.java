// Stand-in for the wallet SDK's random byte source (absent from the tree; no registry serves it): the default
// util.stream.ByteWriter of util.h.xy.cr.ProviderRegistry; it fills the array it is given with secure random bytes.
package util.cipher2;

import java.security.SecureRandom;

import util.stream.ByteWriter;

public final class RandomBytes implements ByteWriter {
    private final SecureRandom random = new SecureRandom();

    @Override
    public void writeBytes(byte[] array) {
        random.nextBytes(array);
    }
}
