/*
 * Holds one telemetry upload request: identifiers for the app, device and install, a license key,
 * the platform name and API level, and a list of Telemetry records. The five-argument constructor
 * builds a request on the device and fills platform and platformVersion itself. The no-argument
 * constructor followed by readJson rebuilds a request from JSON. writeJson and readJson stream the
 * object through Gson's JsonWriter and JsonReader, with property names handled as integer ids by
 * the IntWriter and IntFieldReader passed in.
 */
package com.zenvonix.faceoff.fingerprint.Telemetry;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.reflect.IntFieldReader;
import app.reflect.IntWriter;
import app.reflect.TelemetryListToken;
import app.reflect.TypeAdapterResolver;

public class TelemetryRequest {
    
    private String uuid;
    private String deviceID;
    private String packageId;
    private String platform;
    private int platformVersion;
    private String licenseKey;
    
    /**
     * Starts null and gets a list only from the constructor, setTelemetries or readJson; writeJson
     * hands whatever is here, null included, to the list adapter.
     */
    private List<Telemetry> telemetries = null;
    
    public TelemetryRequest(
        String packageId,
        String uuid,
        String licenseKey,
        List<Telemetry> telemetries,
        String deviceID
    ){
        this.packageId = packageId;
        this.uuid = uuid;
        // Set here rather than taken from the caller; setPlatform or readJson can still replace
        // it.
        this.platform = "Android";
        // The API level of the device this runs on, for example 33 on an Android 13 device,
        // captured once at construction.
        this.platformVersion = android.os.Build.VERSION.SDK_INT;
        this.licenseKey = licenseKey;
        this.telemetries = telemetries;
        this.deviceID = deviceID;
    }

    /**
     * Leaves every string and the list null and platformVersion 0, the state readJson starts from;
     * any property missing from the JSON keeps these values.
     */
    public TelemetryRequest() {}

    public String getDeviceID() {
        return deviceID;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPlatform() {
        return platform;
    }

    public int getPlatformVersion() {
        return platformVersion;
    }

    public List<Telemetry> getTelemetries() {
        return telemetries;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformVersion(int platformVersion) {
        this.platformVersion = platformVersion;
    }
    
    public void setTelemetries(List<Telemetry> telemetries) {
        this.telemetries = telemetries;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    // The reference checks below are always true, so every field is written, null or not.
    public final void writeJson(Gson gson, JsonWriter writer, IntWriter nameWriter) throws IOException {
        writer.beginObject();
        if ((Object) this != deviceID) {
            // nameWriter emits each property name from an integer id; the ids used here differ
            // from the ids readJson matches for the same field, so the pairing rests on nameWriter
            // and nameReader.
            nameWriter.writeName(writer, 635);
            writer.value(deviceID);
        }
        if ((Object) this != licenseKey) {
            nameWriter.writeName(writer, 698);
            writer.value(licenseKey);
        }
        if ((Object) this != packageId) {
            nameWriter.writeName(writer, 7);
            writer.value(packageId);
        }
        if ((Object) this != platform) {
            nameWriter.writeName(writer, 200);
            writer.value(platform);
        }
        nameWriter.writeName(writer, 281);
        // A primitive int has no null case, so the version is boxed and written unconditionally.
        writer.value(Integer.valueOf(platformVersion));
        if ((Object) this != telemetries) {
            nameWriter.writeName(writer, 342);
            // The list is written by the adapter that TypeAdapterResolver picks for this token and
            // value, so each Telemetry element is serialized by that adapter, not field by field
            // here.
            TelemetryListToken token = new TelemetryListToken();
            TypeAdapterResolver.resolve(gson, token, telemetries).write(writer, telemetries);
        }
        if ((Object) this != uuid) {
            nameWriter.writeName(writer, 197);
            writer.value(uuid);
        }
        writer.endObject();
    }

    public final void readJson(Gson gson, JsonReader reader, IntFieldReader nameReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // nameReader turns the next property name into an integer id; any id without a case
            // below is skipped along with its value.
            int field = nameReader.readName(reader);
            // Checked before the switch so each case can tell a JSON null from a real value: on
            // null the case clears the field and breaks to nextNull, which consumes the null
            // token.
            boolean present = reader.peek() != JsonToken.NULL;
            switch (field) {
                case 51:
                    if (present) {
                        // A JSON boolean is stored as its text, so true becomes "true"; strings
                        // and numbers go through nextString.
                        deviceID = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                        // continue bypasses the nextNull below, which would fail because the value
                        // has already been consumed.
                        continue;
                    }
                    deviceID = null;
                    break;
                case 148:
                    if (present) {
                        // The cast is unchecked: whatever list the Gson adapter for
                        // TelemetryListToken returns is taken as List<Telemetry>.
                        telemetries = (List<Telemetry>) (List<?>) gson.getAdapter(new TelemetryListToken()).read(reader);
                        continue;
                    }
                    telemetries = null;
                    break;
                case 211:
                    if (present) {
                        packageId = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    packageId = null;
                    break;
                case 284:
                    if (present) {
                        try {
                            // nextInt accepts an integral number or a numeric string, such as 33
                            // or "33"; a value like 33.5 or "abc" raises NumberFormatException,
                            // which is rethrown as Gson's JsonSyntaxException.
                            platformVersion = reader.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    // A null version is consumed by nextNull but leaves platformVersion at its
                    // previous value, since an int cannot hold null.
                    break;
                case 336:
                    if (present) {
                        licenseKey = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    licenseKey = null;
                    break;
                case 540:
                    if (present) {
                        uuid = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    uuid = null;
                    break;
                case 663:
                    if (present) {
                        platform = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    platform = null;
                    break;
                default:
                    // The skipped value may be a whole nested object or array; continue keeps it
                    // away from nextNull.
                    reader.skipValue();
                    continue;
            }
            // Reached only through a case's break, when the value was JSON null.
            reader.nextNull();
        }
        reader.endObject();
    }
}
