/*
 * Holds a license that adds a version string, three boolean feature flags and one enforced
 * preference to the shared License fields, and streams it to and from JSON with Gson. Writing
 * opens one object, emits the three own entries, then lets License.writeFields append the shared
 * entries before closing it, so subclass and shared fields sit side by side in a single flat
 * object. Reading loops over the object's entries, handles the three own ids here and passes every
 * other id to License.readField, which fills a shared field or skips the value. The nested
 * Features and EnforcedPreferences types follow the same write-and-read pattern with their own
 * ids.
 */
package com.drateria.sdk.internal.licensing.domain.model;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.reflect.IntFieldReader;
import app.reflect.IntWriter;
import app.reflect.TypeAdapterResolver;

/**
 * The no-argument constructor leaves every field at its default, and readBiolibLicense assigns
 * only the entries present in the JSON, so an absent entry stays null or false.
 */
public class BiolibLicense extends License {
    public String version;
    public Features features;
    public EnforcedPreferences enforcedPreferences;

    /**
     * Passes the ten shared values to License in the same order it declares them and keeps the
     * three own ones; features and enforcedPreferences are stored by reference, not copied.
     */
    public BiolibLicense(String type, String name, long lastModified, String companyName, String contactInfo, String contactEmail, String subLicensingPublicKey, long startDate, long expirationDate, long graceEndDate, String version, Features features, EnforcedPreferences enforcedPreferences) {
        super(type, name, lastModified, companyName, contactInfo, contactEmail, subLicensingPublicKey, startDate, expirationDate, graceEndDate);
        this.version = version;
        this.features = features;
        this.enforcedPreferences = enforcedPreferences;
    }

    /**
     * Writes one complete JSON object, so the writer must be at a point where a value is allowed;
     * the object is closed only after writeFields has added the shared entries.
     */
    public final void writeBiolibLicense(Gson gson, JsonWriter writer, IntWriter fieldWriter) throws IOException {
        writer.beginObject();
        // An object never equals one of its own fields, so each field is written even when null.
        if ((Object) this != this.enforcedPreferences) {
            fieldWriter.markField(writer, 584);
            // The adapter is looked up through TypeAdapterResolver with the current value, and
            // that value is passed to it unchanged even when it is null.
            TypeAdapterResolver.adapterFor(gson, EnforcedPreferences.class, this.enforcedPreferences).write(writer, this.enforcedPreferences);
        }
        if ((Object) this != this.features) {
            fieldWriter.markField(writer, 287);
            TypeAdapterResolver.adapterFor(gson, Features.class, this.features).write(writer, this.features);
        }
        if ((Object) this != this.version) {
            fieldWriter.markField(writer, 357);
            // JsonWriter.value(String) writes a JSON null when version is null.
            writer.value(this.version);
        }
        // The shared entries go into the same object after the own ones, which is why writeFields
        // neither opens nor closes an object.
        super.writeFields(gson, writer, fieldWriter);
        writer.endObject();
    }

    /**
     * Reads one JSON object into this instance, starting at its opening brace; entries may come in
     * any order, and a repeated id overwrites the earlier value.
     */
    public final void readBiolibLicense(Gson gson, JsonReader reader, IntFieldReader fieldReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldReader.readFieldId(reader);
            // The peek runs before the value is consumed, so every branch below knows whether to
            // store null and whether the null token still has to be consumed at the end of the
            // loop.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldId == 213) {
                this.enforcedPreferences = hasValue ? (EnforcedPreferences) gson.getAdapter(EnforcedPreferences.class).read(reader) : null;
            } else if (fieldId != 279) {
                if (fieldId != 386) {
                    // Any other id, known or unknown, goes to License.readField, which consumes
                    // the value itself; continue skips the null handling below so a null is not
                    // consumed twice.
                    readField(gson, reader, fieldId);
                    continue;
                } else {
                    String value = null;
                    if (hasValue) {
                        // A JSON boolean is accepted and stored as its text, so true becomes
                        // "true"; strings and numbers go through nextString, which returns a
                        // number token's text.
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            value = reader.nextString();
                        } else {
                            value = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    this.version = value;
                }
            } else {
                this.features = hasValue ? (Features) gson.getAdapter(Features.class).read(reader) : null;
            }
            // A null entry has only been peeked at so far, so it must be consumed here before the
            // next entry name can be read.
            if (!hasValue) {
                reader.nextNull();
            }
        }
        reader.endObject();
    }

    public BiolibLicense() {
    }

    /**
     * Equality, hashing and text all cover the three flags in the order base, stereoLiveness,
     * export.
     */
    public static class Features {
        public boolean base;
        public boolean export;
        public boolean stereoLiveness;

        /**
         * Parameters come in the order base, stereoLiveness, export, which is not the order the
         * fields are declared in, so callers must match this signature.
         */
        public Features(boolean base, boolean stereoLiveness, boolean export) {
            this.base = base;
            this.stereoLiveness = stereoLiveness;
            this.export = export;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            Features features = (Features) object;
            if (this.base != features.base || this.stereoLiveness != features.stereoLiveness) {
                return false;
            }
            return this.export == features.export;
        }

        public int hashCode() {
            // Example: base true, stereoLiveness false, export true gives (1*31+0)*31+1 = 962.
            return (((((this.base ? 1 : 0) * 31) + (this.stereoLiveness ? 1 : 0)) * 31) + (this.export ? 1 : 0));
        }

        public String toString() {
            return "Features{base=" + this.base + ", stereoLiveness=" + this.stereoLiveness + ", export=" + this.export + '}';
        }

        /**
         * All three flags are always written, since a primitive boolean cannot be null.
         */
        public final void writeFeatures(Gson gson, JsonWriter writer, IntWriter fieldWriter) throws IOException {
            writer.beginObject();
            fieldWriter.markField(writer, 690);
            writer.value(this.base);
            fieldWriter.markField(writer, 240);
            writer.value(this.export);
            fieldWriter.markField(writer, 435);
            writer.value(this.stereoLiveness);
            writer.endObject();
        }

        public final void readFeatures(Gson gson, JsonReader reader, IntFieldReader fieldReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                int fieldId = fieldReader.readFieldId(reader);
                boolean hasValue = reader.peek() != JsonToken.NULL;
                // Each flag is read through Gson's Boolean adapter and unboxed; continue skips the
                // nextNull at the bottom, which is only for a null value.
                if (fieldId == 61) {
                    if (hasValue) {
                        this.stereoLiveness = ((Boolean) gson.getAdapter(Boolean.class).read(reader)).booleanValue();
                        continue;
                    }
                } else if (fieldId == 107) {
                    if (hasValue) {
                        this.base = ((Boolean) gson.getAdapter(Boolean.class).read(reader)).booleanValue();
                        continue;
                    }
                } else if (fieldId != 278) {
                    // An id outside the three is skipped so the loop moves on to the next entry.
                    reader.skipValue();
                    continue;
                } else if (hasValue) {
                    this.export = ((Boolean) gson.getAdapter(Boolean.class).read(reader)).booleanValue();
                    continue;
                }
                // A null value leaves the field unchanged.
                reader.nextNull();
            }
            reader.endObject();
        }

        public Features() {
        }
    }

    /**
     * A single flag whose hash is 1 when true and 0 when false, consistent with equals.
     */
    public static class EnforcedPreferences {
        public boolean mandatoryLiveness;

        public EnforcedPreferences(boolean mandatoryLiveness) {
            this.mandatoryLiveness = mandatoryLiveness;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            return this.mandatoryLiveness == ((EnforcedPreferences) object).mandatoryLiveness;
        }

        public int hashCode() {
            return this.mandatoryLiveness ? 1 : 0;
        }

        public String toString() {
            return "EnforcedPreferences{mandatoryLiveness=" + this.mandatoryLiveness + '}';
        }

        public final void writeEnforcedPreferences(Gson gson, JsonWriter writer, IntWriter fieldWriter) throws IOException {
            writer.beginObject();
            fieldWriter.markField(writer, 262);
            writer.value(this.mandatoryLiveness);
            writer.endObject();
        }

        public final void readEnforcedPreferences(Gson gson, JsonReader reader, IntFieldReader fieldReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                int fieldId = fieldReader.readFieldId(reader);
                boolean hasValue = reader.peek() != JsonToken.NULL;
                // Only one id is read; every other entry is skipped with skipValue, which also
                // consumes a null value.
                if (fieldId != 370) {
                    reader.skipValue();
                    continue;
                }
                if (hasValue) {
                    this.mandatoryLiveness = ((Boolean) gson.getAdapter(Boolean.class).read(reader)).booleanValue();
                    continue;
                }
                // A null value leaves the field unchanged.
                reader.nextNull();
            }
            reader.endObject();
        }

        public EnforcedPreferences() {
        }
    }
}
