// Stand-in for the wallet SDK's per-configuration key builder (absent from the tree; no registry serves it): the key under which
// util.cardlist.EnrollmentTask looks up and saves a card's entry. How the key is made from the wallet configuration is
// given in no file: building it throws.
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.MGWalletConfiguration;

final class PackageKeyProvider {
    private final MGWalletConfiguration configuration;

    private PackageKeyProvider(MGWalletConfiguration configuration) {
        this.configuration = configuration;
    }

    static PackageKeyProvider forConfig(MGWalletConfiguration configuration) {
        return new PackageKeyProvider(configuration);
    }

    String build() {
        throw new IllegalStateException("the wallet SDK's entry keys are not part of this build");
    }
}
