// Stand-in for the wallet SDK's buffer base class (absent from the tree; no registry serves it): its subclasses here
// (CryptoBuffers, SeedBuffer) use nothing of it, so it declares no members.
package util.buffer;

public abstract class BufferBase {
}
