package com.fenvovio.RNExit;

public final class R {
    private R() {
    }
}
