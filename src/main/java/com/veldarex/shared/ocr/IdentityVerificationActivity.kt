/*
 * Shows the binding's web view on the URL passed in the intent and returns the page's message as
 * the activity result. The nested contract builds that intent and parses the returned JSON into an
 * IdentityResult. The close button finishes without setting a result, so the caller gets
 * RESULT_CANCELED and a null intent.
 */
package com.veldarex.shared.ocr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.veldarex.shared.databinding.ActivityIdentityVerificationBinding
import com.veldarex.shared.ocr.model.IdentityResult

/**
 * The identity check (document OCR and face) that [registerForIdentityVerification] opens: the page that the
 * launcher names runs in [IdentityWebView]; the page's message (the result as JSON) is handed back to the caller.
 */
class IdentityVerificationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityIdentityVerificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdentityVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { finish() }
        binding.webView.loadIdentityUrl(intent.getStringExtra(EXTRA_URL).orEmpty()) { message ->
            runOnUiThread {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, message))
                finish()
            }
        }
    }

    class StartIdentityActivityForResult : ActivityResultContract<String, IdentityResult>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent(context, IdentityVerificationActivity::class.java).putExtra(EXTRA_URL, input)

        override fun parseResult(resultCode: Int, intent: Intent?): IdentityResult {
            // A missing intent or extra, as after the close button or back press, yields an
            // IdentityResult holding only the result code.
            val message = intent?.getStringExtra(EXTRA_RESULT) ?: return IdentityResult(resultCode)
            // Gson builds the result from the page's JSON, then copy overwrites resultCode, so a
            // code sent inside the JSON is never kept.
            return Gson().fromJson(message, IdentityResult::class.java).copy(resultCode = resultCode)
        }
    }

    private companion object {
        const val EXTRA_URL = "identity_url"
        const val EXTRA_RESULT = "identity_result"
    }
}
