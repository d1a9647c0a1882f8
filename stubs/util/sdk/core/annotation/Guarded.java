// Stand-in for the wallet SDK's marker annotation Guarded (absent from the tree; no registry serves it): it marks
// WalletPinManager's channel reads and carries nothing.
package util.sdk.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Guarded {
}
