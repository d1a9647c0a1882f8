package com.dorneria;

/**
 * Empty resource class.
 */
public final class R {
    private R() {
    }
}
