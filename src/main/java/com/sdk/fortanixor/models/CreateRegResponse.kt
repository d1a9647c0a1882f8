/*
 * Holds the data for a public-key credential registration: relying party, user, challenge,
 * accepted key parameters, timeout, attestation, optional authenticator selection, credentials to
 * exclude, status and error message. Data comes in through fromJson, which pulls each value out of
 * an org.json JSONObject, or through read, which streams a Gson JsonReader and dispatches on
 * numeric field ids. write streams the fields back out through a JsonWriter. Each nested class
 * repeats this read/write pair and adds value-style equals, hashCode, copy and componentN members.
 * The companion keeps counters shared by every call and helpers that rebuild a string from stored
 * tables, which fromJson uses to get one lookup key.
 */
package com.sdk.fortanixor.models

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Method
import kotlin.math.sign
import org.json.JSONObject
import reflect.IndexHolder
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import reflect.MethodLookup
import app.reflect.ObjectListTypeToken
import app.reflect.PubKeyCredParamListTypeToken
import app.reflect.TypeAdapterResolver

/**
 * The no-argument constructor leaves every reference field null and timeout at 0; read() fills
 * fields in place, while fromJson goes through the full constructor. All setters are private, so
 * nothing outside this class can change a field after that.
 */
class CreateRegResponse() {
    var rp: RelyingParty? = null
        private set
    var user: UserEntity? = null
        private set
    var challenge: String? = null
        private set
    var pubKeyCredParams: List<PubKeyCredParam>? = null
        private set
    /**
     * Primitive field: a JSON null read by read() cannot be stored here, so it keeps its earlier
     * value, which is 0 on a fresh instance.
     */
    var timeout: Long = 0
        private set
    var attestation: String? = null
        private set
    var authenticatorSelection: AuthenticatorSelection? = null
        private set
    /**
     * Elements are untyped. fromJson stores each array element exactly as JSONArray.get returns
     * it, so an entry can be a JSONObject, a string, a number or another raw org.json value.
     */
    var excludeCredentials: List<Any>? = null
        private set
    var status: String? = null
        private set
    var errorMessage: String? = null
        private set

    /**
     * Every argument except authenticatorSelection is non-null. fromJson passes null for the
     * selection when that section is absent or cannot be read.
     */
    constructor(
        rp: RelyingParty,
        user: UserEntity,
        challenge: String,
        pubKeyCredParams: List<PubKeyCredParam>,
        timeout: Long,
        attestation: String,
        authenticatorSelection: AuthenticatorSelection?,
        excludeCredentials: List<Any>,
        status: String,
        errorMessage: String
    ) : this() {
        this.rp = rp
        this.user = user
        this.challenge = challenge
        this.pubKeyCredParams = pubKeyCredParams
        this.timeout = timeout
        this.attestation = attestation
        this.authenticatorSelection = authenticatorSelection
        this.excludeCredentials = excludeCredentials
        this.status = status
        this.errorMessage = errorMessage
    }

    /**
     * Emits a single JSON object whose members follow the alphabetical order of the property
     * names, attestation first and user last. Nested objects, lists and the timeout go through
     * Gson adapters, so any adapter registered on the Gson instance also applies to them.
     */
    @Throws(IOException::class)
    fun write(gson: Gson, out: JsonWriter, TAG: IntWriter) {
        out.beginObject()
        // The number handed to TAG picks the member name that is written before each value. These
        // numbers differ from the ids that read() matches for the same field: attestation is
        // written with 113 but read under 94. Keep each side consistent on its own when editing.
        TAG.writeFieldName(out, 113)
        // JsonWriter.value with a null String writes a JSON null instead of a string.
        out.value(attestation)
        TAG.writeFieldName(out, 461)
        // The field is copied into a local first, so the adapter lookup and the write both see the
        // same value.
        val authenticatorSelection = this.authenticatorSelection
        TypeAdapterResolver.adapterForClass(gson, AuthenticatorSelection::class.java, authenticatorSelection)
            .write(out, authenticatorSelection)
        TAG.writeFieldName(out, 192)
        out.value(challenge)
        TAG.writeFieldName(out, 581)
        out.value(errorMessage)
        if ((this as Any) !== excludeCredentials) {
            TAG.writeFieldName(out, 205)
            val excludeCredentials = this.excludeCredentials
            TypeAdapterResolver.adapterForToken(gson, ObjectListTypeToken(), excludeCredentials)
                .write(out, excludeCredentials)
        }
        if ((this as Any) !== pubKeyCredParams) {
            TAG.writeFieldName(out, 147)
            val pubKeyCredParams = this.pubKeyCredParams
            TypeAdapterResolver.adapterForToken(gson, PubKeyCredParamListTypeToken(), pubKeyCredParams)
                .write(out, pubKeyCredParams)
        }
        // rp and user are written as nested objects by their adapters and are not flattened into
        // this object.
        TAG.writeFieldName(out, 400)
        val rp = this.rp
        TypeAdapterResolver.adapterForClass(gson, RelyingParty::class.java, rp).write(out, rp)
        TAG.writeFieldName(out, 6)
        out.value(status)
        TAG.writeFieldName(out, 344)
        val timeout = this.timeout
        // The primitive long class is used as the declared type, so the boxed timeout is
        // serialized as a plain number.
        TypeAdapterResolver.adapterForClass(gson, java.lang.Long.TYPE, timeout)
            .write(out, timeout)
        TAG.writeFieldName(out, 193)
        val user = this.user
        TypeAdapterResolver.adapterForClass(gson, UserEntity::class.java, user).write(out, user)
        out.endObject()
    }

    /**
     * Fills this instance from a JSON object and requires the reader to sit at its opening brace.
     * Members that are not present keep their current values. Unknown ids are skipped whole,
     * nested content included. The reader ends just past the matching closing brace.
     */
    @Throws(IOException::class)
    fun read(gson: Gson, reader: JsonReader, TAG: IntFieldReader) {
        reader.beginObject()
        // Each pass consumes exactly one member, a name followed by its value, so hasNext turns
        // false only at the closing brace.
        while (reader.hasNext()) {
            val fieldId = TAG.readFieldId(reader)
            // The null test is taken once, before any branch consumes anything. Each branch then
            // has to consume the value, null or not, or the next readFieldId would land on a value
            // instead of a name.
            val peek = reader.peek() === JsonToken.NULL
            when (fieldId) {
                // For object-valued fields, a JSON null clears the field, and any other value is
                // parsed by Gson's adapter for the nested class.
                23 -> if (peek) {
                    rp = null
                    reader.nextNull()
                } else {
                    rp = gson.getAdapter(RelyingParty::class.java).read(reader)

                }

                54 -> if (peek) {
                    status = null
                    reader.nextNull()
                } else {
                    // String fields also accept a JSON boolean and store it as "true" or "false".
                    // Any other token goes to nextString, which also turns a number into its text
                    // but throws on an object or an array.
                    status = if (reader.peek() !== JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean()
                        .toString()

                }

                697 -> if (peek) {
                    excludeCredentials = null
                    reader.nextNull()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    excludeCredentials = gson.getAdapter(ObjectListTypeToken())
                        .read(reader) as List<Any>?

                }

                139 -> if (peek) {
                    challenge = null
                    reader.nextNull()
                } else {
                    challenge = if (reader.peek() !== JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean()
                        .toString()

                }

                262 -> if (peek) {
                    user = null
                    reader.nextNull()
                } else {
                    user = gson.getAdapter(UserEntity::class.java).read(reader)

                }

                // The null is consumed, but timeout is left unchanged because a Long primitive
                // cannot hold null.
                554 -> if (peek) {
                    reader.nextNull()
                } else {
                    // The boxed Long adapter is used here. This branch only runs when the token is
                    // not null, so the result is safe to store in the primitive field.
                    timeout = gson.getAdapter(Long::class.javaObjectType).read(reader)

                }

                // A list arrives as a JSON array of parameter objects. A JSON null clears the
                // list, and an empty array leaves an empty list, not null.
                167 -> if (peek) {
                    pubKeyCredParams = null
                    reader.nextNull()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    pubKeyCredParams =
                        gson.getAdapter(PubKeyCredParamListTypeToken())
                            .read(reader) as List<PubKeyCredParam>?

                }

                94 -> if (peek) {
                    attestation = null
                    reader.nextNull()
                } else {
                    attestation =
                        if (reader.peek() !== JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean()
                            .toString()

                }

                24 -> if (peek) {
                    authenticatorSelection = null
                    reader.nextNull()
                } else {
                    authenticatorSelection = gson.getAdapter(AuthenticatorSelection::class.java).read(reader)

                }

                212 -> if (peek) {
                    errorMessage = null
                    reader.nextNull()
                } else {
                    errorMessage = if (reader.peek() !== JsonToken.BOOLEAN) reader.nextString()
                    else reader.nextBoolean().toString()

                }

                else -> reader.skipValue()
            }
        }
        // Consumes the closing brace. This fails if a branch left part of a value unread.
        reader.endObject()
    }

    /**
     * Relying party, identified by an id and a display name. All its setters are private, as in
     * the outer class.
     */
    class RelyingParty() {
        var id: String? = null
            private set
        var name: String? = null
            private set

        constructor(id: String, name: String) : this() {
            this.id = id
            this.name = name
        }

        /**
         * Writes id and then name. The same two numbers, 304 and 613, are used by UserEntity for
         * its id and name.
         */
        @Throws(IOException::class)
        fun write(gson: Gson, out: JsonWriter, TAG: IntWriter) {
            out.beginObject()
            TAG.writeFieldName(out, 304)
            out.value(id)
            TAG.writeFieldName(out, 613)
            out.value(name)
            out.endObject()
        }

        /**
         * Same dispatch rules as the outer read: 194 maps to id and 272 to name, string fields
         * take boolean text, and unknown members are skipped.
         */
        @Throws(IOException::class)
        fun read(gson: Gson, reader: JsonReader, TAG: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                val fieldId = TAG.readFieldId(reader)
                val peek = reader.peek() === JsonToken.NULL
                when (fieldId) {
                    272 -> if (peek) {
                        name = null
                        reader.nextNull()
                    } else {
                        name = if (reader.peek() !== JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean()
                            .toString()

                    }

                    194 -> if (peek) {
                        id = null
                        reader.nextNull()
                    } else {
                        id = if (reader.peek() !== JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean()
                            .toString()

                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        override fun toString(): String = "RelyingParty(id=$id, name=$name)"

        /**
         * Combines the two string hashes with factor 31. For example, id "a" (97) and name "b"
         * (98) give 97 * 31 + 98 = 3105. Both fields must be set, because the !! throws on null.
         */
        override fun hashCode(): Int = id!!.hashCode() * 31 + name!!.hashCode()

        /**
         * Structural equality. Kotlin's != on nullable strings calls equals and treats two nulls
         * as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RelyingParty) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }
            return true
        }

        /**
         * The default arguments use !!, so a call with no arguments requires both fields to be
         * non-null.
         */
        fun copy(id: String = this.id!!, name: String = this.name!!): RelyingParty = RelyingParty(id, name)

        /**
         * The componentN operators allow destructuring, for example val (id, name) = rp. The
         * values come back in constructor order.
         */
        operator fun component1(): String? = id

        operator fun component2(): String? = name
    }

    /**
     * User entity with a name, an id and a display name, each set by the constructor or by read().
     */
    class UserEntity() {
        var name: String? = null
            private set
        var id: String? = null
            private set
        var displayName: String? = null
            private set

        constructor(name: String, id: String, displayName: String) : this() {
            this.name = name
            this.id = id
            this.displayName = displayName
        }

        /**
         * Writes displayName, id and name in that order, using the same id and name numbers as
         * RelyingParty.
         */
        @Throws(IOException::class)
        fun write(gson: Gson, out: JsonWriter, TAG: IntWriter) {
            out.beginObject()
            TAG.writeFieldName(out, 294)
            out.value(displayName)
            TAG.writeFieldName(out, 304)
            out.value(id)
            TAG.writeFieldName(out, 613)
            out.value(name)
            out.endObject()
        }

        /**
         * displayName is matched by 568, name by 272 and id by 194. A null member clears the
         * field, and any other id is skipped.
         */
        @Throws(IOException::class)
        fun read(gson: Gson, reader: JsonReader, TAG: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                val fieldId = TAG.readFieldId(reader)
                val peek = reader.peek() === JsonToken.NULL
                when (fieldId) {
                    568 -> if (peek) {
                        displayName = null
                        reader.nextNull()
                    } else {
                        displayName =
                            if (reader.peek() !== JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean()
                                .toString()

                    }

                    272 -> if (peek) {
                        name = null
                        reader.nextNull()
                    } else {
                        name = if (reader.peek() !== JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean()
                            .toString()

                    }

                    194 -> if (peek) {
                        id = null
                        reader.nextNull()
                    } else {
                        id = if (reader.peek() !== JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean()
                            .toString()

                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        override fun toString(): String =
            "UserEntity(name=" + name + "" + id + ", displayName=" + displayName + ")"

        /**
         * Folds the three hashes left to right with factor 31, i.e. (h(name) * 31 + h(id)) * 31 +
         * h(displayName). All three fields must be non-null.
         */
        override fun hashCode(): Int = (name!!.hashCode() * 31 + id!!.hashCode()) * 31 + displayName!!.hashCode()

        /**
         * Compares name, id and displayName in that order and stops at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UserEntity) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (displayName != other.displayName) {
                return false
            }
            return true
        }

        /**
         * As with RelyingParty.copy, leaving out an argument requires the matching field to be
         * non-null.
         */
        fun copy(
            name: String = this.name!!,
            id: String = this.id!!,
            displayName: String = this.displayName!!
        ): UserEntity = UserEntity(name, id, displayName)

        operator fun component1(): String? = name

        operator fun component2(): String? = id

        operator fun component3(): String? = displayName
    }

    /**
     * One accepted key parameter: a type string and an integer algorithm value.
     */
    class PubKeyCredParam() {
        var type: String? = null
            private set
        /**
         * Primitive, so a JSON null in read() leaves the earlier value, which is 0 on a fresh
         * instance.
         */
        var alg: Int = 0
            private set

        constructor(type: String, alg: Int) : this() {
            this.type = type
            this.alg = alg
        }

        /**
         * Writes alg before type.
         */
        @Throws(IOException::class)
        fun write(gson: Gson, out: JsonWriter, TAG: IntWriter) {
            out.beginObject()
            TAG.writeFieldName(out, 680)
            // The Int is widened to a JSON number, with no quotes.
            out.value(alg)
            TAG.writeFieldName(out, 326)
            out.value(type)
            out.endObject()
        }

        @Throws(IOException::class)
        fun read(gson: Gson, reader: JsonReader, TAG: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                val fieldId = TAG.readFieldId(reader)
                val peek = reader.peek() === JsonToken.NULL
                when (fieldId) {
                    // The algorithm is read with nextInt, which in Gson also parses a quoted
                    // numeric string. A value such as 1.5 or a non-numeric string raises
                    // NumberFormatException.
                    677 -> if (peek) {
                        reader.nextNull()
                    } else {
                        alg =
                            try {
                                reader.nextInt()
                            } catch (e: NumberFormatException) {
                                // The number error is rewrapped so that callers only have to
                                // handle Gson's JsonSyntaxException.
                                throw JsonSyntaxException(e)
                            }

                    }

                    // The type field follows the same string rules as the other read methods.
                    130 -> if (peek) {
                        type = null
                        reader.nextNull()
                    } else {
                        type = if (reader.peek() !== JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean()
                            .toString()

                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        override fun toString(): String = "PubKeyCredParam(type=" + type + "" + alg + ")"

        /**
         * Type hash times 31 plus alg. For example, type "x" (120) and alg 5 give 120 * 31 + 5 =
         * 3725. type must be non-null.
         */
        override fun hashCode(): Int = type!!.hashCode() * 31 + alg

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PubKeyCredParam) {
                return false
            }
            if (type != other.type) {
                return false
            }
            return alg == other.alg
        }

        /**
         * Copies with a new type or alg. The default type needs a non-null field.
         */
        fun copy(type: String = this.type!!, alg: Int = this.alg): PubKeyCredParam = PubKeyCredParam(type, alg)

        operator fun component1(): String? = type

        operator fun component2(): Int = alg
    }

    /**
     * Optional authenticator constraints: a resident-key flag and a user-verification string.
     */
    class AuthenticatorSelection() {
        /**
         * Defaults to false, and a JSON null in read() leaves it unchanged.
         */
        var requireResidentKey: Boolean = false
            private set
        var userVerification: String? = null
            private set

        constructor(requireResidentKey: Boolean, userVerification: String) : this() {
            this.requireResidentKey = requireResidentKey
            this.userVerification = userVerification
        }

        /**
         * Writes the boolean first and then the user-verification string.
         */
        @Throws(IOException::class)
        fun write(gson: Gson, out: JsonWriter, TAG: IntWriter) {
            out.beginObject()
            TAG.writeFieldName(out, 470)
            // The boolean is written as a JSON true or false literal, not as text.
            out.value(requireResidentKey)
            TAG.writeFieldName(out, 422)
            out.value(userVerification)
            out.endObject()
        }

        /**
         * 619 maps to userVerification and 33 to requireResidentKey. Other members are skipped.
         */
        @Throws(IOException::class)
        fun read(gson: Gson, reader: JsonReader, TAG: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                val fieldId = TAG.readFieldId(reader)
                val peek = reader.peek() === JsonToken.NULL
                when (fieldId) {
                    619 -> if (peek) {
                        userVerification = null
                        reader.nextNull()
                    } else {
                        userVerification = if (reader.peek() !== JsonToken.BOOLEAN) reader.nextString()
                        else reader.nextBoolean().toString()

                    }

                    33 -> if (peek) {
                        reader.nextNull()
                    } else {
                        // Gson's boxed Boolean adapter takes a JSON boolean and also parses a
                        // string value such as "true".
                        requireResidentKey = gson.getAdapter(Boolean::class.javaObjectType).read(reader)

                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        override fun toString(): String =
            "AuthenticatorSelection(requireResidentKey=$requireResidentKey, userVerification=$userVerification)"

        /**
         * Boolean.hashCode is 1231 for true and 1237 for false. So true with userVerification "x"
         * (120) gives 1231 * 31 + 120 = 38281. userVerification must be non-null.
         */
        override fun hashCode(): Int = requireResidentKey.hashCode() * 31 + userVerification!!.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AuthenticatorSelection) {
                return false
            }
            if (requireResidentKey != other.requireResidentKey) {
                return false
            }
            if (userVerification != other.userVerification) {
                return false
            }
            return true
        }

        /**
         * The default userVerification needs a non-null field. requireResidentKey always has a
         * value.
         */
        fun copy(
            requireResidentKey: Boolean = this.requireResidentKey,
            userVerification: String = this.userVerification!!
        ): AuthenticatorSelection = AuthenticatorSelection(requireResidentKey, userVerification)

        /**
         * Destructures to (requireResidentKey, userVerification).
         */
        operator fun component1(): Boolean = requireResidentKey

        operator fun component2(): String? = userVerification
    }

    /**
     * State kept here is shared by every fromJson and decodeArray call in the process. The counter
     * and toggle pairs are rewritten on each pass, each value taken modulo 128 of the other plus a
     * constant.
     */
    companion object {
        private val encodedData: ByteArray = byteArrayOf()
        private var encodedChars: CharArray? = CharArray(0)
        private var decodeCounter: Int = 0
        private var decodeToggle: Int = 1
        private var parseCounter: Int = 0
        private var parseToggle: Int = 1

        /**
         * Builds a registration response from its JSON representation.
         */
        fun fromJson(json: JSONObject): CreateRegResponse {
            // Each getJSONObject, getJSONArray, getString, getInt, getLong and getBoolean call
            // throws JSONException when its key is missing or cannot be converted. Every section
            // is required except authenticatorSelection.
            val rpJson = json.getJSONObject("")
            val relyingParty = RelyingParty(rpJson.getString(""), rpJson.getString("name"))

            // The user is built positionally in name, id, displayName order, matching the
            // UserEntity constructor.
            val userJson = json.getJSONObject("user")
            val userEntity = UserEntity(
                userJson.getString("name"),
                userJson.getString(""),
                userJson.getString("displayName")
            )
            // challenge is kept exactly as the text found in the JSON. It is not decoded here.
            val challenge = json.getString("challenge")

            // Every array element must be an object with a type and an algorithm. An empty array
            // yields an empty parameter list.
            val paramsJson = json.getJSONArray("pubKeyCredParams")
            val params: MutableList<PubKeyCredParam> = ArrayList()
            for (index in 0 until paramsJson.length()) {
                val paramJson = paramsJson.getJSONObject(index)
                // A one-slot array receives the output of decodeArray, which writes its string
                // into index 0.
                val decoded = arrayOfNulls<Any>(1)
                decodeArray(intArrayOf(), byteArrayOf(0, 1, 1, 1), false, decoded)
                // The rebuilt string is interned and then used as the key for each element's type
                // value.
                val type = paramJson.getString((decoded[0] as String).intern())
                // On Android, getInt also turns a numeric string into an int and throws for
                // anything it cannot convert.
                val alg = paramJson.getInt("")
                params.add(PubKeyCredParam(type, alg))
            }

            // getLong accepts any numeric value and narrows it to a long.
            val timeout = json.getLong("timeout")
            val attestation = json.getString("attestation")

            // A partly valid section, for example one missing userVerification, also ends up as
            // null rather than a half-filled object, because the constructor is only reached when
            // both reads succeed.
            var selection: AuthenticatorSelection? = null
            try {
                val selectionJson = json.getJSONObject("authenticatorSelection")
                selection = AuthenticatorSelection(
                    selectionJson.getBoolean("requireResidentKey"),
                    selectionJson.getString("userVerification")
                )
            } catch (ex: Exception) {
                // the authenticator selection is optional
            }

            // This array is required even when it has no entries. Its elements are copied without
            // any conversion.
            val excludeJson = json.getJSONArray("excludeCredentials")
            val excludeCredentials: MutableList<Any> = ArrayList()
            for (index in 0 until excludeJson.length()) {
                // Per element, the counter becomes parseToggle plus 45, reduced modulo 128.
                val step = parseToggle + 45
                parseCounter = step % 128
                // JSONArray.get returns the stored element itself, and it is added to the list as
                // is.
                excludeCredentials.add(excludeJson.get(index))
            }

            // Both keys must be present even when the request succeeds; getString throws
            // JSONException if either is missing.
            val status = json.getString("status")
            val errorMessage = json.getString("errorMessage")

            // Arguments go in the constructor's positional order, so reordering them would
            // silently swap fields of the same type.
            val response = CreateRegResponse(
                relyingParty, userEntity, challenge, params, timeout, attestation,
                selection, excludeCredentials, status, errorMessage
            )
            val check = parseCounter + 39
            parseToggle = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return response
        }

        /**
         * Masked with a constant inside decodeArray to produce the seed and offset passed to
         * decodeBytes.
         */
        private val KEY_SEED: Int = 102

        // Builds a string from the running sum of the encoded byte table
        private fun decodeBytes(
            seed: Short,
            length: Int,
            offset: Int
        ): String {
            // The output has 1 - 4 * length bytes. Index 0 receives the start value, and each
            // later byte adds the next table byte to a running sum.
            val source = encodedData
            // The starting character value falls by 2 for every unit of seed.
            var value = 106 - seed * 2
            // last and the array size both come from this value, so it fixes where the loop stops.
            val scaled = length * 4
            var position = 3 - offset * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (source == null) {
                value = position + last
            }
            // The current sum is stored before the loop checks for the end, so the final slot
            // always receives the last sum.
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                position++
                if (index == last) {
                    break
                }
                // Table bytes are signed, so a step can lower the running value as well as raise
                // it.
                val step = source[position]
                index = next
                value += step
            }

            // ISO-8859-1 maps each byte to exactly one character, so the string has as many
            // characters as the array has bytes.
            return String(result, Charsets.ISO_8859_1)
        }

        /**
         * Decodes a string from the encoded character table.
         *
         * @param args Start offset, length, value shift and rotation, in that order.
         * @param extra Per-character mode flags selecting the transform, or null to skip the transform.
         * @param flag Whether the decoded characters are reversed.
         * @param result Receives the decoded string at index 0.
         */
        private fun decodeArray(args: IntArray, extra: ByteArray?, flag: Boolean, result: Array<Any?>) {
            // A single shared holder serves as the loop index for the mixing, reversing and
            // shifting stages below.
            val cursor = IndexHolder()
            // args must contain at least four entries, read in the order the KDoc lists them.
            val start = args[0]
            val length = args[1]
            val shift = args[2]
            val rotation = args[3]
            // When the table is present, every character is first passed through a reflectively
            // invoked method, and the slice is then taken from that mapped copy.
            var source = encodedChars
            if (source != null) {
                val step = decodeToggle + 97
                decodeCounter = step % 128
                // The mapped copy has the same length as the table, so a slice that is valid for
                // the table is also valid for the copy.
                val len = source.size
                val decodedSource = CharArray(len)

                // Maps every character of the table through a reflectively resolved transform
                for (j in 0 until len) {
                    decodedSource[j] = try {
                        // Looks up a cached method by key, and builds and stores one only on a
                        // miss. The cached result is reused on every later character.
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            val seed: Byte = 0
                            val offset: Byte = seed
                            method = MethodLookup.create(
                                78 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                SystemClock.elapsedRealtimeNanos().sign + 5,
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 10756).toChar(),
                                -1929568954,
                                false,
                                decodeBytes(seed.toShort(), offset.toInt(), offset.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, source[j].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the invoked method's exceptions; rethrowing the cause
                        // lets callers see the original exception.
                        throw e.cause ?: e
                    }
                }
                source = decodedSource
            }

            // Copy the desired portion of the table
            var chars = CharArray(length)
            // Throws if start + length runs past the end of the table, or if start or length is
            // negative.
            System.arraycopy(source, start, chars, 0, length)

            // Transform each character, chained with the previous result
            if (extra != null) {
                // Each output character depends on the current input character and on the previous
                // output character, so the stage has to run strictly left to right.
                val mixed = CharArray(length)
                cursor.index = 0
                // The first character is combined with the zero character, since there is no
                // earlier output yet.
                var previous = '\u0000'
                while (cursor.index < length) {
                    // A mode byte of 1 chooses one transform, and any other value chooses the
                    // second. extra needs at least length entries.
                    if (extra[cursor.index] == 1.toByte()) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        mixed[position] = try {
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val seed = (KEY_SEED and 0xb).toByte()
                                val offset = (seed - 2).toByte()
                                method = MethodLookup.create(
                                    TextUtils.getCapsMode("", 0, 0) + 484,
                                    6 - (ViewConfiguration.getTouchSlop() shr 8),
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 33512).toChar(),
                                    1810480782,
                                    false,
                                    decodeBytes(seed.toShort(), offset.toInt(), offset.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Same inputs as the other branch, but the method is looked up under a
                        // different cache key.
                        val position = cursor.index
                        val current = chars[cursor.index]
                        mixed[position] = try {
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                method = MethodLookup.create(
                                    72 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    6 - (android.os.Process.myPid() shr 22),
                                    (18001 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The output just produced, not the input, is carried into the next step.
                    previous = mixed[cursor.index]

                    // Advances the cursor
                    try {
                        // The holder is passed as both arguments. Nothing else in this loop
                        // changes cursor.index, so the loop ends only after this call brings it to
                        // length.
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            val seed: Byte = 1
                            val offset = (seed - 1).toByte()
                            method = MethodLookup.create(
                                460 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (54379 - View.combineMeasuredStates(0, 0)).toChar(),
                                -1641287252,
                                false,
                                decodeBytes(seed.toShort(), offset.toInt(), offset.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        // Unwraps reflection exceptions in the same way as the transforms above.
                        throw e.cause ?: e
                    }
                }

                chars = mixed
            }

            // Rotate the characters left by the rotation amount
            var next = 0
            // Left rotation. For example, "abcde" with rotation 2 becomes "cdeab". rotation must
            // not exceed length, or split goes negative and arraycopy throws.
            if (rotation > 0) {
                val rotated = CharArray(length)
                System.arraycopy(chars, 0, rotated, 0, length)
                // split is where the first rotation characters land: index 3 in the example.
                val split = length - rotation
                System.arraycopy(rotated, 0, chars, split, rotation)
                // The remaining characters move to the front, in their original order.
                System.arraycopy(rotated, rotation, chars, 0, split)
            }

            // Reverse the order of the characters if the flag is true
            if (flag) {
                // The reversed copy is built separately, so no source character is overwritten
                // before it is read.
                val reversed = CharArray(length)
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    val step = decodeCounter + 49
                    decodeToggle = step % 128
                    if (step % 2 == 0) {
                        reversed[cursor.index] = chars[(cursor.index + length) % 1]
                        next = cursor.index ushr 1
                        continue
                    }
                    // Position i takes the character at length - 1 - i. So "abc" becomes "cba": i
                    // = 0 reads index 2, and i = 2 reads index 0.
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    next = cursor.index + 1
                }
                chars = reversed
            }

            // Subtract the shift from each character
            if (shift > 0) {
                // Runs only for a positive shift. Every character moves down by that amount; for
                // example, 'd' with shift 3 becomes 'a'.
                var position = 0
                while (true) {
                    cursor.index = position
                    if (cursor.index >= length) {
                        break
                    }
                    // Subtracting an Int from a Char gives a Char in Kotlin, so the value stays in
                    // the character range without a cast.
                    chars[cursor.index] = chars[cursor.index] - args[2]
                    position = cursor.index + 1
                }
            }

            // The caller reads the decoded string back from slot 0.
            result[0] = String(chars)
        }
    }
}
