// Stand-in for the wallet SDK's record-channel kind (absent from the tree; no registry serves it): the three kinds
// that util.h.xy.cr.ValueFactory switches on.
package util.io;

public enum ChannelKind {
    PRIMARY, SECONDARY, TERTIARY
}
