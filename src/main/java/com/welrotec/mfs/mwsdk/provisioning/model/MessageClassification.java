/*
 * Maps each message classification to a display text taken from KeySource.
 */
package com.welrotec.mfs.mwsdk.provisioning.model;

import util.internal.resources.messages.KeySource;

/**
 * MessageClassification is an enum of message classifications
 */
public enum MessageClassification {

    WARNING(KeySource.WARNING_TEXT),
    INFO(KeySource.INFO_TEXT),
    ERROR(KeySource.ERROR_TEXT);

    private String classification;

    private MessageClassification(String classification) {
        this.classification = classification;
    }

    /**
     * Returns the KeySource text rather than the constant name, so use name() when the identifier
     * is needed.
     */
    @Override
    public final String toString() {
        return this.classification;
    }
}
