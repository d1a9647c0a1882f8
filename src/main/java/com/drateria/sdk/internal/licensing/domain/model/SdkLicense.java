/*
 * Extends License with a list of server certificate hashes and an Enforce holder for a list of
 * package names. It adds value equality that includes the shared fields, and JSON streaming in the
 * same flat style as the other license types. writeSdkLicense emits its two own entries and then
 * the shared ones through License.writeFields inside one object, while readSdkLicense handles its
 * two ids and hands every other id to License.readField. Both lists are serialized through Gson
 * adapters chosen by type tokens, and Enforce reads and writes its single list the same way.
 */
package com.drateria.sdk.internal.licensing.domain.model;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.reflect.IntFieldReader;
import app.reflect.IntWriter;
import serialization.PackageNamesTypeToken;
import serialization.ServerCertHashesTypeToken;
import app.reflect.TypeAdapterResolver;

public class SdkLicense extends License {
    public static final String KEY_NAME = "SDK";
    public Enforce enforce;
    /**
     * The list is stored by reference as given, so equals compares contents through List.equals,
     * and later changes to the passed list show up here.
     */
    public List<String> serverCertHashes;

    public static class Enforce {
        public List<String> packageNames;

        public Enforce(List<String> packageNames) {
            this.packageNames = packageNames;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            List<String> packageNames = this.packageNames;
            List<String> otherPackageNames = ((Enforce) object).packageNames;
            // A null list equals only null; otherwise List.equals compares the elements in order.
            return packageNames != null ? packageNames.equals(otherPackageNames) : otherPackageNames == null;
        }

        public int hashCode() {
            List<String> packageNames = this.packageNames;
            return packageNames != null ? packageNames.hashCode() : 0;
        }

        public String toString() {
            return "Enforce{packageNames=" + this.packageNames + '}';
        }

        public final void writeEnforce(Gson gson, JsonWriter writer, IntWriter fieldWriter) throws IOException {
            writer.beginObject();
            // An object never equals one of its own fields, so the field is written even when null.
            if ((Object) this != this.packageNames) {
                fieldWriter.markField(writer, 465);
                TypeAdapterResolver.adapterFor(gson, new PackageNamesTypeToken(), this.packageNames).write(writer, this.packageNames);
            }
            writer.endObject();
        }

        /**
         * Only one id is read, and other entries are skipped; a JSON null sets packageNames to
         * null and is then consumed with nextNull.
         */
        public final void readEnforce(Gson gson, JsonReader reader, IntFieldReader fieldReader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                int fieldId = fieldReader.readFieldId(reader);
                boolean hasValue = reader.peek() != JsonToken.NULL;
                if (fieldId != 291) {
                    reader.skipValue();
                } else {
                    // The list adapter comes from PackageNamesTypeToken, the same token
                    // writeEnforce uses, so both directions share one element type.
                    this.packageNames = hasValue ? (List) gson.getAdapter(new PackageNamesTypeToken()).read(reader) : null;
                    if (!hasValue) {
                        reader.nextNull();
                    }
                }
            }
            reader.endObject();
        }

        public Enforce() {
        }
    }

    /**
     * Passes the ten shared values to License in its order, then keeps the list and the Enforce
     * holder by reference; note that serverCertHashes comes before enforce here.
     */
    public SdkLicense(String type, String name, long lastModified, String companyName, String contactInfo, String contactEmail, String subLicensingPublicKey, long startDate, long expirationDate, long graceEndDate, List<String> serverCertHashes, Enforce enforce) {
        super(type, name, lastModified, companyName, contactInfo, contactEmail, subLicensingPublicKey, startDate, expirationDate, graceEndDate);
        this.serverCertHashes = serverCertHashes;
        this.enforce = enforce;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // super.equals also checks getClass and compares the shared fields first, so the list and
        // enforce are compared only when those already match.
        if (o == null || getClass() != o.getClass() || !super.equals(o)) {
            return false;
        }
        SdkLicense sdkLicense = (SdkLicense) o;
        if (!(this.serverCertHashes != null ? this.serverCertHashes.equals(sdkLicense.serverCertHashes) : sdkLicense.serverCertHashes == null)) {
            return false;
        }
        Enforce enforce = this.enforce;
        Enforce otherEnforce = sdkLicense.enforce;
        if (enforce != null) {
            return enforce.equals(otherEnforce);
        }
        return otherEnforce == null;
    }

    public int hashCode() {
        // Continues the License hash chain; for example, a super hash of 1, a list hash of 2 and
        // an enforce hash of 3 give (1*31+2)*31+3 = 1026.
        int hashCode = super.hashCode() * 31;
        int enforceHash = 0;
        int serverCertHashesHash = this.serverCertHashes != null ? this.serverCertHashes.hashCode() : 0;
        Enforce enforce = this.enforce;
        if (enforce != null) {
            enforceHash = enforce.hashCode();
        }
        return ((hashCode + serverCertHashesHash) * 31) + enforceHash;
    }

    public String toString() {
        // Lists the shared fields itself rather than calling License.toString, so a new shared
        // field has to be added here as well.
        return "SdkLicense{serverCertHashes=" + this.serverCertHashes + ", enforce=" + this.enforce + ", type='" + this.type + '\'' + ", name='" + this.name + '\'' + ", lastModified=" + this.lastModified + ", companyName='" + this.companyName + '\'' + ", contactInfo='" + this.contactInfo + '\'' + ", contactEmail='" + this.contactEmail + '\'' + ", subLicensingPublicKey='" + this.subLicensingPublicKey + '\'' + ", startDate=" + this.startDate + ", expirationDate=" + this.expirationDate + ", graceEndDate=" + this.graceEndDate + '}';
    }

    public final void writeSdkLicense(Gson gson, JsonWriter writer, IntWriter fieldWriter) throws IOException {
        writer.beginObject();
        // An object never equals one of its own fields, so each field is written even when null.
        if ((Object) this != this.enforce) {
            fieldWriter.markField(writer, 578);
            TypeAdapterResolver.adapterFor(gson, Enforce.class, this.enforce).write(writer, this.enforce);
        }
        if ((Object) this != this.serverCertHashes) {
            fieldWriter.markField(writer, 397);
            TypeAdapterResolver.adapterFor(gson, new ServerCertHashesTypeToken(), this.serverCertHashes).write(writer, this.serverCertHashes);
        }
        // The shared entries follow enforce and serverCertHashes inside the same object.
        super.writeFields(gson, writer, fieldWriter);
        writer.endObject();
    }

    public final void readSdkLicense(Gson gson, JsonReader reader, IntFieldReader fieldReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldReader.readFieldId(reader);
            // The peek comes before any branch, so a null value can be both stored and consumed
            // after the branch.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldId == 53) {
                this.enforce = hasValue ? (Enforce) gson.getAdapter(Enforce.class).read(reader) : null;
            } else if (fieldId != 305) {
                // Every other id, known or not, goes to readField, which consumes the value;
                // continue avoids calling nextNull a second time.
                readField(gson, reader, fieldId);
                continue;
            } else {
                // The list is read with ServerCertHashesTypeToken, matching the token
                // writeSdkLicense uses.
                this.serverCertHashes = hasValue ? (List) gson.getAdapter(new ServerCertHashesTypeToken()).read(reader) : null;
            }
            if (!hasValue) {
                reader.nextNull();
            }
        }
        reader.endObject();
    }

    public SdkLicense() {
    }
}
