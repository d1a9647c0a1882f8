/*
 * Keeps sign-in state in a private preferences file under three keys: a Gson-serialized guest, a
 * Gson-serialized sign-in response and a raw passport token. Saving null writes an empty string,
 * which the readers turn back into null, and isSignedIn combines all three keys to decide whether
 * a session exists.
 */
package com.elnorel.shared.session

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.elnorel.shared.data.model.GuestModel
import com.elnorel.shared.data.model.SignInResponse

class AuthHelper(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("Login_Prefs", Context.MODE_PRIVATE)

    val isSignedInAsGuest: Boolean
        get() = guestInfo() != null

    fun saveGuest(guest: GuestModel?) {
        // A null guest is stored as an empty string rather than removed, so guestInfo then returns
        // null, just as it does after clearGuest.
        val json = guest?.let { Gson().toJson(it) } ?: ""
        prefs.edit().putString(KEY_GUEST_INFO, json).apply()
    }

    fun clearGuest() {
        prefs.edit().remove(KEY_GUEST_INFO).apply()
    }

    // Gson yields null for an empty string, so no stored guest means null
    fun guestInfo(): GuestModel? {
        return Gson().fromJson(prefs.getString(KEY_GUEST_INFO, "") ?: "", GuestModel::class.java)
    }

    fun isSignedIn(): Boolean {
        return when {
            isSignedInAsGuest -> true
            // A guest counts as signed in even without a token; otherwise a blank token returns
            // false before the stored response is parsed.
            passportToken.isBlank() -> false
            else -> currentSignInResponse() != null
        }
    }

    fun currentSignInResponse(): SignInResponse? {
        val json = prefs.getString(KEY_SIGN_IN, "") ?: ""
        return Gson().fromJson(json, SignInResponse::class.java)
    }

    fun saveSignInResponse(signin: SignInResponse?) {
        val json = signin?.let { Gson().toJson(it) } ?: ""
        prefs.edit().putString(KEY_SIGN_IN, json).apply()
    }

    fun savePassportToken(token: String) {
        prefs.edit().putString(KEY_PASSPORT_AUTH, token).apply()
    }

    val passportToken: String
        get() = prefs.getString(KEY_PASSPORT_AUTH, "") ?: ""

    fun clearSignIn() {
        // Resets all three keys, so afterwards both isSignedInAsGuest and isSignedIn are false.
        clearGuest()
        saveSignInResponse(null)
        savePassportToken("")
    }

    companion object {
        private const val KEY_PASSPORT_AUTH = "KEY_PASSPORT_AUTH"
        private const val KEY_SIGN_IN = "KEY_SIGN_IN"
        private const val KEY_GUEST_INFO = "KEY_GUEST_INFO"
    }
}
