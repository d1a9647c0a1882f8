// Stand-in for the wallet SDK's secure code input SecureCodeInputer (absent from the tree; no registry serves it): the
// members SecureInputBuffer implements (one input byte at a time, reset, finish).
package com.welrotec.mfs.mwsdk.utils.chcodeverifier;

public interface SecureCodeInputer {
    void input(byte data);

    void reset();

    void finish();
}
