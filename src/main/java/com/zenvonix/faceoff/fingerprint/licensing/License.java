/*
 * Keeps the result of a license check: status and message text, the package name and uuid it
 * applies to, when the check ran and when the license expires. It is built either from a
 * six-element string array, with both timestamps parsed by Constants.DATE_FORMAT, or empty and
 * then filled by readJson. writeJson and readJson stream it through Gson, handing the two Date
 * fields to Gson Date adapters. Only status and the two timestamps have getters.
 */
package com.zenvonix.faceoff.fingerprint.licensing;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zenvonix.faceoff.fingerprint.Constants;

import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import app.reflect.IntFieldReader;
import app.reflect.IntWriter;
import app.reflect.TypeAdapterResolver;

public class License {
    
    private String status;
    private String message;
    private Date checkTimestamp;
    private Date expiryTimestamp;
    private String packageName;
    private String uuid;

    /**
     * Reads response by position: 0 status, 1 message, 2 packageName, 3 uuid, 4 check time, 5
     * expiry; an array shorter than six throws ArrayIndexOutOfBoundsException, which this
     * constructor does not catch.
     */
    public License(
        String[] response
    ) {
        try{
            this.status = response[0];
            this.message = response[1];
            this.packageName = response[2];
            this.uuid = response[3];
            // The four strings are already assigned before this parse, so a date failure leaves
            // them set and only the timestamps fall back.
            this.checkTimestamp = Constants.DATE_FORMAT.parse(response[4]);
            this.expiryTimestamp = Constants.DATE_FORMAT.parse(response[5]);
        } catch (ParseException ex){
            // A failure on either date replaces both: the check time becomes now and expiry three
            // days later, even when response[4] parsed.
            this.checkTimestamp = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(this.checkTimestamp);
            // Calendar rolls over month and year ends, so January 30 plus 3 days gives February 2.
            c.add(Calendar.DATE, 3);
            this.expiryTimestamp = c.getTime();
            // The exception is only printed, so the caller receives a License with the fallback
            // dates and no sign of the failure.
            ex.printStackTrace();
        }
    }

    /**
     * Leaves every field null for readJson to fill.
     */
    public License() {}
    
    public Date getCheckTimestamp() {
        return checkTimestamp;
    }

    public Date getExpiryTimestamp() {
        return expiryTimestamp;
    }

    public String getStatus() {
        return status;
    }

    // The reference checks below are always true, so every field is written, null or not.
    public final void writeJson(Gson gson, JsonWriter writer, IntWriter nameWriter) throws IOException {
        writer.beginObject();
        if ((Object) this != checkTimestamp) {
            nameWriter.writeName(writer, 592);
            Class<Date> type = Date.class;
            // The Date goes through the adapter TypeAdapterResolver returns for Date.class and
            // this value, so its JSON form depends on the Gson instance passed in.
            TypeAdapterResolver.resolve(gson, type, checkTimestamp).write(writer, checkTimestamp);
        }
        if ((Object) this != expiryTimestamp) {
            nameWriter.writeName(writer, 71);
            Class<Date> type = Date.class;
            TypeAdapterResolver.resolve(gson, type, expiryTimestamp).write(writer, expiryTimestamp);
        }
        if ((Object) this != message) {
            nameWriter.writeName(writer, 669);
            writer.value(message);
        }
        if ((Object) this != packageName) {
            nameWriter.writeName(writer, 358);
            writer.value(packageName);
        }
        if ((Object) this != status) {
            nameWriter.writeName(writer, 6);
            writer.value(status);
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
            // nameReader maps the property name to an integer id; ids with no case are skipped
            // along with their value.
            int field = nameReader.readName(reader);
            // Lets each case separate JSON null, which clears the field and falls to nextNull,
            // from a real value.
            boolean present = reader.peek() != JsonToken.NULL;
            switch (field) {
                case 54:
                    if (present) {
                        // A JSON boolean is stored as its text, so false becomes "false".
                        status = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                        // continue bypasses nextNull, since the value has already been consumed.
                        continue;
                    }
                    status = null;
                    break;
                case 214:
                    if (present) {
                        message = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    message = null;
                    break;
                case 377:
                    if (present) {
                        packageName = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    packageName = null;
                    break;
                case 527:
                    if (present) {
                        // Parsed by the adapter Gson returns for Date.class, so the JSON value
                        // must be in the form that adapter reads.
                        expiryTimestamp = gson.getAdapter(Date.class).read(reader);
                        continue;
                    }
                    expiryTimestamp = null;
                    break;
                case 540:
                    if (present) {
                        uuid = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    uuid = null;
                    break;
                case 593:
                    if (present) {
                        checkTimestamp = gson.getAdapter(Date.class).read(reader);
                        continue;
                    }
                    checkTimestamp = null;
                    break;
                default:
                    reader.skipValue();
                    continue;
            }
            // Consumes the null token left by a case that broke out on JSON null.
            reader.nextNull();
        }
        reader.endObject();
    }
}
