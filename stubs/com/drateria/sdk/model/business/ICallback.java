// Stand-in for the biometrics SDK's plain callback (vendor code; not in the tree, no registry serves it).
package com.drateria.sdk.model.business;

public interface ICallback {
    void call();
}
