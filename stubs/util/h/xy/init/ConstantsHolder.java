// Stand-in for the wallet SDK's configuration-name table ConstantsHolder (absent from the tree; no registry serves it):
// the names AppConfig compares, each with its own int value (the SDK's values are given nowhere: the ordinal is a guess).
package util.h.xy.init;

public enum ConstantsHolder {
    getIdentifierIsInteger, getTestNagControlValue, getLocalValue, getMaxRetryGenValue, getServerValue,
    getInteractionInterval, getDebugWaitForResponse;

    public int getValue() {
        return ordinal();
    }
}
