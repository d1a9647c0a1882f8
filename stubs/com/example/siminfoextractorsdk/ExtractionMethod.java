// Stand-in for the SIM-info SDK's ExtractionMethod, which this build does not hold; written from SimInfoExtractor, its
// only caller. PRIMARY is the number read from the SIM itself, sent as "P" as SimInfoExtractor's own default source is.
package com.example.siminfoextractorsdk;

enum ExtractionMethod {
    PRIMARY("P");

    private final String code;

    ExtractionMethod(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
