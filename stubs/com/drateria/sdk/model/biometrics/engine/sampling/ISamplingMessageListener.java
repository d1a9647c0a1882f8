// Stand-in for the biometrics SDK's sampling interface (vendor code; not in the tree, no registry serves it): a processor's sample listener; no file calls a member of it.
package com.drateria.sdk.model.biometrics.engine.sampling;

public interface ISamplingMessageListener {
}
