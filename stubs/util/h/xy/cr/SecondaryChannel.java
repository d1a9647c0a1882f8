// Stand-in for the wallet SDK's secondary record store (absent from the tree; no registry serves it): how it differs from
// the primary one no caller shows, so it is that store (a guess).
package util.h.xy.cr;

public class SecondaryChannel extends PrimaryChannel {
    public SecondaryChannel(String path) {
        super(path);
    }
}
