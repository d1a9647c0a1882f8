package com.app.fortanixor;

public final class R {
    private R() {}
}
