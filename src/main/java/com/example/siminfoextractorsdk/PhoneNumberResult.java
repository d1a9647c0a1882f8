package com.example.siminfoextractorsdk;

/**
 * Immutable pair of a processed number and the error describing it; the sanitizer builds one per
 * call, with a null number when processing threw.
 */
class PhoneNumberResult {
    public final String number;
    public final PhoneNumberError error;

    public PhoneNumberResult(String number, PhoneNumberError error) {
        this.number = number;
        this.error = error;
    }

    public PhoneNumberError getError() {
        return error;
    }

    // Getter for the number
    public String getNumber() {
        return number;
    }
}
