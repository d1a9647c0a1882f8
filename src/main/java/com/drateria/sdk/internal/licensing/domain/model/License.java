/*
 * Holds the fields shared by every license kind, namely type, name, contact details, a public key
 * string and four long date fields, with value equality, hashing, text output and JSON streaming.
 * writeFields emits the shared entries into an object the caller has already opened, and readField
 * reads one entry whose id the caller has already read. This lets BiolibLicense and SdkLicense mix
 * these entries with their own in one flat object. writeLicense and readLicense wrap the same two
 * methods in beginObject and endObject for a plain License, while RuntimeEnvironment is a separate
 * immutable pair of flags with its own value equality.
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

public class License {
    public String companyName;
    public String contactEmail;
    public String contactInfo;
    public long expirationDate;
    public long graceEndDate;
    public long lastModified;
    public String name;
    public long startDate;
    public String subLicensingPublicKey;
    public String type;

    /**
     * Immutable because both fields are final; equals and hashCode cover both, and the constructor
     * takes server before deviceTied.
     */
    public static class RuntimeEnvironment {
        public final boolean deviceTied;
        public final boolean server;

        public RuntimeEnvironment(boolean server, boolean deviceTied) {
            this.server = server;
            this.deviceTied = deviceTied;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            RuntimeEnvironment that = (RuntimeEnvironment) o;
            if (this.server != that.server) {
                return false;
            }
            return this.deviceTied == that.deviceTied;
        }

        public int hashCode() {
            // Example: server true and deviceTied true give 1*31+1 = 32; server false and
            // deviceTied true give 1.
            return ((this.server ? 1 : 0) * 31) + (this.deviceTied ? 1 : 0);
        }

        public String toString() {
            return "RuntimeEnvironment{server=" + this.server + ", deviceTied=" + this.deviceTied + '}';
        }
    }

    /**
     * Stores the ten values as given, with no checks on nulls or on how the four long values
     * relate to each other.
     */
    public License(String type, String name, long lastModified, String companyName, String contactInfo, String contactEmail, String subLicensingPublicKey, long startDate, long expirationDate, long graceEndDate) {
        this.type = type;
        this.name = name;
        this.lastModified = lastModified;
        this.companyName = companyName;
        this.contactInfo = contactInfo;
        this.contactEmail = contactEmail;
        this.subLicensingPublicKey = subLicensingPublicKey;
        this.startDate = startDate;
        this.expirationDate = expirationDate;
        this.graceEndDate = graceEndDate;
    }

    /**
     * Uses getClass rather than instanceof, so a License never equals a subclass instance with the
     * same shared fields; the cheap long comparisons run before the string ones.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        License license = (License) o;
        if (this.lastModified != license.lastModified || this.startDate != license.startDate || this.expirationDate != license.expirationDate || this.graceEndDate != license.graceEndDate) {
            return false;
        }
        String type = this.type;
        // A null string equals only another null; otherwise String.equals decides. The same
        // pattern repeats for each string field below.
        if (type != null ? !type.equals(license.type) : license.type != null) {
            return false;
        }
        String name = this.name;
        if (name != null ? !name.equals(license.name) : license.name != null) {
            return false;
        }
        String companyName = this.companyName;
        if (companyName != null ? !companyName.equals(license.companyName) : license.companyName != null) {
            return false;
        }
        String contactInfo = this.contactInfo;
        if (contactInfo != null ? !contactInfo.equals(license.contactInfo) : license.contactInfo != null) {
            return false;
        }
        String contactEmail = this.contactEmail;
        if (contactEmail != null ? !contactEmail.equals(license.contactEmail) : license.contactEmail != null) {
            return false;
        }
        // As every earlier mismatch has already returned false, the comparison of this last field
        // gives the result directly.
        String subLicensingPublicKey = this.subLicensingPublicKey;
        String otherSubLicensingPublicKey = license.subLicensingPublicKey;
        if (subLicensingPublicKey != null) {
            return subLicensingPublicKey.equals(otherSubLicensingPublicKey);
        }
        return otherSubLicensingPublicKey == null;
    }

    /**
     * Chains the fields in the constructor's parameter order, multiplying by 31 at each step; a
     * null string counts as 0, and each long is folded to an int by XOR of its high and low 32
     * bits.
     */
    public int hashCode() {
        String type = this.type;
        int subLicensingPublicKeyHash = 0;
        int typeHash = type != null ? type.hashCode() : 0;
        String name = this.name;
        int nameHash = name != null ? name.hashCode() : 0;
        long lastModified = this.lastModified;
        // Example: lastModified 0x100000002 has high half 1 and low half 2, so it folds to 1 ^ 2 =
        // 3.
        int lastModifiedHash = (int) (lastModified ^ (lastModified >>> 32));
        String companyName = this.companyName;
        int companyNameHash = companyName != null ? companyName.hashCode() : 0;
        String contactInfo = this.contactInfo;
        int contactInfoHash = contactInfo != null ? contactInfo.hashCode() : 0;
        String contactEmail = this.contactEmail;
        int contactEmailHash = contactEmail != null ? contactEmail.hashCode() : 0;
        String subLicensingPublicKey = this.subLicensingPublicKey;
        if (subLicensingPublicKey != null) {
            subLicensingPublicKeyHash = subLicensingPublicKey.hashCode();
        }
        long startDate = this.startDate;
        long expirationDate = this.expirationDate;
        long graceEndDate = this.graceEndDate;
        // The graceEndDate fold lists its operands the other way round, which gives the same value
        // because XOR is commutative.
        return (((((((((((((((((((typeHash * 31) + nameHash) * 31) + lastModifiedHash) * 31) + companyNameHash) * 31) + contactInfoHash) * 31) + contactEmailHash) * 31) + subLicensingPublicKeyHash) * 31) + ((int) (startDate ^ (startDate >>> 32)))) * 31) + ((int) (expirationDate ^ (expirationDate >>> 32)))) * 31) + ((int) ((graceEndDate >>> 32) ^ graceEndDate))));
    }

    /**
     * Strings are shown in single quotes and a null one prints as null, so a null field and the
     * text "null" look alike here.
     */
    public String toString() {
        return "License{type='" + this.type + '\'' + ", name='" + this.name + '\'' + ", lastModified=" + this.lastModified + ", companyName='" + this.companyName + '\'' + ", contactInfo='" + this.contactInfo + '\'' + ", contactEmail='" + this.contactEmail + '\'' + ", subLicensingPublicKey='" + this.subLicensingPublicKey + '\'' + ", startDate=" + this.startDate + ", expirationDate=" + this.expirationDate + ", graceEndDate=" + this.graceEndDate + '}';
    }

    /**
     * Reads the value of one entry whose name the caller has already consumed, matching fieldId
     * against the ten shared ids. Every branch consumes exactly one value, so the caller must call
     * this once per entry and must not consume the value itself.
     */
    protected final void readField(Gson gson, JsonReader reader, int fieldId) throws IOException {
        // value starts as null, so a string branch assigns null when the token is a JSON null.
        String value = null;
        boolean hasValue = reader.peek() != JsonToken.NULL;
        if (fieldId == 49) {
            if (hasValue) {
                // A JSON boolean is stored as its text; strings and numbers go through nextString.
                // The same rule applies to every string field below.
                if (reader.peek() != JsonToken.BOOLEAN) {
                    value = reader.nextString();
                } else {
                    value = Boolean.toString(reader.nextBoolean());
                }
            }
            this.contactInfo = value;
        } else if (fieldId == 130) {
            if (hasValue) {
                if (reader.peek() != JsonToken.BOOLEAN) {
                    value = reader.nextString();
                } else {
                    value = Boolean.toString(reader.nextBoolean());
                }
            }
            this.type = value;
        } else if (fieldId == 158) {
            if (hasValue) {
                if (reader.peek() != JsonToken.BOOLEAN) {
                    value = reader.nextString();
                } else {
                    value = Boolean.toString(reader.nextBoolean());
                }
            }
            this.companyName = value;
        } else if (fieldId == 177) {
            if (hasValue) {
                // The Long adapter result is unboxed; this line only runs when the token is not
                // null.
                this.graceEndDate = ((Long) gson.getAdapter(Long.class).read(reader)).longValue();
            }
        } else if (fieldId == 200) {
            if (hasValue) {
                if (reader.peek() != JsonToken.BOOLEAN) {
                    value = reader.nextString();
                } else {
                    value = Boolean.toString(reader.nextBoolean());
                }
            }
            this.subLicensingPublicKey = value;
        } else if (fieldId == 272) {
            if (hasValue) {
                if (reader.peek() != JsonToken.BOOLEAN) {
                    value = reader.nextString();
                } else {
                    value = Boolean.toString(reader.nextBoolean());
                }
            }
            this.name = value;
        } else if (fieldId == 350) {
            if (hasValue) {
                if (reader.peek() != JsonToken.BOOLEAN) {
                    value = reader.nextString();
                } else {
                    value = Boolean.toString(reader.nextBoolean());
                }
            }
            this.contactEmail = value;
        } else if (fieldId == 419) {
            if (hasValue) {
                this.startDate = ((Long) gson.getAdapter(Long.class).read(reader)).longValue();
            }
        } else if (fieldId == 422) {
            if (hasValue) {
                this.lastModified = ((Long) gson.getAdapter(Long.class).read(reader)).longValue();
            }
        } else if (fieldId == 430) {
            if (hasValue) {
                this.expirationDate = ((Long) gson.getAdapter(Long.class).read(reader)).longValue();
            }
        } else {
            // An unknown id has its value skipped and the method returns at once, so the nextNull
            // below never runs on a value that has already been consumed.
            reader.skipValue();
            return;
        }
        // Null strings are cleared; null numbers leave the field unchanged.
        if (!hasValue) {
            reader.nextNull();
        }
    }

    /**
     * Leaves the strings null and the longs 0 until readLicense or a subclass reader fills them.
     */
    public License() {
    }

    /**
     * Writes the ten shared entries in alphabetical field order without opening or closing an
     * object, so it must run between the caller's beginObject and endObject.
     */
    protected final void writeFields(Gson gson, JsonWriter writer, IntWriter fieldWriter) throws IOException {
        // An object never equals one of its own fields, so each field is written even when null.
        if ((Object) this != this.companyName) {
            fieldWriter.markField(writer, 51);
            writer.value(this.companyName);
        }
        if ((Object) this != this.contactEmail) {
            fieldWriter.markField(writer, 516);
            writer.value(this.contactEmail);
        }
        if ((Object) this != this.contactInfo) {
            fieldWriter.markField(writer, 404);
            writer.value(this.contactInfo);
        }
        // The long fields need no guard because a primitive is always present; each is boxed and
        // written through the adapter TypeAdapterResolver returns for long.
        fieldWriter.markField(writer, 84);
        TypeAdapterResolver.adapterFor(gson, long.class, Long.valueOf(this.expirationDate)).write(writer, Long.valueOf(this.expirationDate));
        fieldWriter.markField(writer, 618);
        TypeAdapterResolver.adapterFor(gson, long.class, Long.valueOf(this.graceEndDate)).write(writer, Long.valueOf(this.graceEndDate));
        fieldWriter.markField(writer, 10);
        TypeAdapterResolver.adapterFor(gson, long.class, Long.valueOf(this.lastModified)).write(writer, Long.valueOf(this.lastModified));
        if ((Object) this != this.name) {
            fieldWriter.markField(writer, 613);
            writer.value(this.name);
        }
        fieldWriter.markField(writer, 591);
        TypeAdapterResolver.adapterFor(gson, long.class, Long.valueOf(this.startDate)).write(writer, Long.valueOf(this.startDate));
        if ((Object) this != this.subLicensingPublicKey) {
            fieldWriter.markField(writer, 195);
            writer.value(this.subLicensingPublicKey);
        }
        if ((Object) this != this.type) {
            fieldWriter.markField(writer, 326);
            writer.value(this.type);
        }
    }

    /**
     * Writes a whole plain License; BiolibLicense and SdkLicense wrap writeFields in their own
     * objects instead of calling this.
     */
    public final void writeLicense(Gson gson, JsonWriter writer, IntWriter fieldWriter) throws IOException {
        writer.beginObject();
        writeFields(gson, writer, fieldWriter);
        writer.endObject();
    }

    /**
     * Each entry goes to readField, which consumes its value in every case, so unknown entries are
     * skipped and the loop always advances.
     */
    public final void readLicense(Gson gson, JsonReader reader, IntFieldReader fieldReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            readField(gson, reader, fieldReader.readFieldId(reader));
        }
        reader.endObject();
    }
}
