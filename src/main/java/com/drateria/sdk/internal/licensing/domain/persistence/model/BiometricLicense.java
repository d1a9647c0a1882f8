/*
 * Holds one stored biometric license: a name, a signed license string, a reporting threshold,
 * enroll, match and export counters, and the time of the last report. Two methods move it to and
 * from Gson's streaming JsonReader and JsonWriter by hand, writing the seven fields under fixed
 * names and reading them back in any order. equals and hashCode compare all seven fields by value.
 * LicensingStorage persists maps of these objects as JSON.
 */
package com.drateria.sdk.internal.licensing.domain.persistence.model;

import app.reflect.IntFieldReader;
import app.reflect.IntWriter;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("CanBeFinal")
public class BiometricLicense {

    public String name;
    public String signedLicense;
    public long reportingThreshold;
    public long enrollCount;
    public long matchCount;
    public long exportCount;
    public long lastReportTimestamp;

    public BiometricLicense(String name, String signedLicense, long reportingThreshold,
            long enrollCount, long matchCount, long exportCount, long lastReportTimestamp) {
        this.name = name;
        this.signedLicense = signedLicense;
        this.reportingThreshold = reportingThreshold;
        this.enrollCount = enrollCount;
        this.matchCount = matchCount;
        this.exportCount = exportCount;
        this.lastReportTimestamp = lastReportTimestamp;
    }

    /**
     * Leaves both strings null and all counters 0; the read method then overwrites only the fields
     * present in the JSON.
     */
    public BiometricLicense() {}

    /** Fills this license from a JSON object by its field names; BiometricLicenseTypeAdapter calls it. */
    public void accessartificialFrame(Gson gson, JsonReader reader, IntFieldReader fieldReader) throws IOException {
        // Names may arrive in any order. If a name repeats, the last value wins.
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                // The String adapter returns null for a JSON null, so name becomes null in that
                // case.
                case "name": name = gson.getAdapter(String.class).read(reader); break;
                case "signedLicense": signedLicense = gson.getAdapter(String.class).read(reader); break;
                // Passing the current value means a JSON null keeps it, e.g. "reportingThreshold":
                // null on a fresh instance leaves 0.
                case "reportingThreshold": reportingThreshold = readLong(gson, reader, reportingThreshold); break;
                case "enrollCount": enrollCount = readLong(gson, reader, enrollCount); break;
                case "matchCount": matchCount = readLong(gson, reader, matchCount); break;
                case "exportCount": exportCount = readLong(gson, reader, exportCount); break;
                case "lastReportTimestamp": lastReportTimestamp = readLong(gson, reader, lastReportTimestamp); break;
                // Unknown names are skipped whole, including nested values, so extra JSON fields
                // do not break the read.
                default: reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for the caller.
        reader.endObject();
    }

    /**
     * Writes all seven fields in a fixed order under the same names the read method matches.
     */
    public void coroutineCreation(Gson gson, JsonWriter writer, IntWriter intWriter) throws IOException {
        writer.beginObject();
        writer.name("name").value(name);
        writer.name("signedLicense").value(signedLicense);
        writer.name("reportingThreshold").value(reportingThreshold);
        writer.name("enrollCount").value(enrollCount);
        writer.name("matchCount").value(matchCount);
        writer.name("exportCount").value(exportCount);
        writer.name("lastReportTimestamp").value(lastReportTimestamp);
        writer.endObject();
    }

    /** A JSON null keeps the current value. */
    private static long readLong(Gson gson, JsonReader reader, long current) throws IOException {
        // Gson's long adapter returns a boxed Long and gives null on a JSON null, which is why the
        // result is not unboxed directly.
        Long value = gson.getAdapter(long.class).read(reader);
        return value != null ? value : current;
    }

    @SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than instanceof means a subclass instance never equals a
        // BiometricLicense.
        if (o == null || getClass() != o.getClass()) return false;

        BiometricLicense that = (BiometricLicense) o;

        if (reportingThreshold != that.reportingThreshold) return false;
        if (enrollCount != that.enrollCount) return false;
        if (matchCount != that.matchCount) return false;
        if (exportCount != that.exportCount) return false;
        if (lastReportTimestamp != that.lastReportTimestamp) return false;
        // Null-safe string checks treat two null names, or two null signed licenses, as equal.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return signedLicense != null ? signedLicense.equals(that.signedLicense)
                                     : that.signedLicense == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals compares, keeping equal objects' hashes equal.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (signedLicense != null ? signedLicense.hashCode() : 0);
        // A long is folded by XORing its high and low halves, e.g. 1L<<32 gives (int)(0x100000001)
        // = 1.
        result = 31 * result + (int) (reportingThreshold ^ (reportingThreshold >>> 32));
        result = 31 * result + (int) (enrollCount ^ (enrollCount >>> 32));
        result = 31 * result + (int) (matchCount ^ (matchCount >>> 32));
        result = 31 * result + (int) (exportCount ^ (exportCount >>> 32));
        result = 31 * result + (int) (lastReportTimestamp ^ (lastReportTimestamp >>> 32));
        return result;
    }
}
