/*
 * Lists the outcomes a phone number check can report, each with a fixed human-readable message;
 * NONE marks a number that passed every check.
 */
package com.example.siminfoextractorsdk;

enum PhoneNumberError {
    BLOCKED_OPERATOR_CODE("Blocked operator code"),
    BLOCKED_MOBILE_CODE("Blocked mobile code"),
    INVALID_NUMBER_FORMAT("Not a valid pakistani number"),
    INTERNATIONAL_NUMBER("International number is not supported"),
    NONE("No error");

    public final String message;

    PhoneNumberError(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
