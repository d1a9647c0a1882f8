package com.example.siminfoextractorsdk;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int network_security_config = 0x7f17000c;
    }
}
