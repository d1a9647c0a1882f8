/*
 * Declares six constants naming command-processing states and holds no behaviour.
 */
package com.valdenix.hcesdk.apdu;

public enum CommandState {
    STATE_INACTIVE,
    STATE_SELECT_PPSE,
    STATE_SELECT_APPLICATION,
    STATE_GET_PROCESSING_OPTIONS,
    STATE_READ_RECORD,
    STATE_FIRST_GEN_AC,
}
