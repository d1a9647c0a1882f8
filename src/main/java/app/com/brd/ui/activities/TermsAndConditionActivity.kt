/*
 * Shows terms pages from the app's assets in a web view and reports whether they were accepted.
 * Without a model, Continue opens the login host; with one, Continue sets RESULT_OK, which the
 * one-off launcher in startForTNP turns into its callback. The page is chosen from the model by
 * the language toggle and the system's dark mode, and it is loaded again each time the language is
 * toggled.
 */
package app.com.brd.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import app.com.brd.databinding.ActivityTermsAndConditionBinding
import app.com.brd.utils.TNCModel

/**
 * Shows the terms and conditions in a web view. Started with no model on the first run (Continue leads on to
 * the login screen); started with a [TNCModel] under [TNC_MODEL] from inside the app (Continue accepts and closes).
 */
class TermsAndConditionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTermsAndConditionBinding

    private var tncModel: TNCModel? = null

    /**
     * Starts in English; each tap on the language button flips it and loads the page again.
     */
    private var isUrdu = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The model is read only when extras exist; otherwise it stays null.
        if (intent.extras != null) {
            tncModel = IntentCompat.getParcelableExtra(intent, TNC_MODEL, TNCModel::class.java)
        }
        // The toggle shows only when the model allows switching, so with no model it is hidden.
        binding.ivLanguage.visibility = if (tncModel?.canChangeLanguage == true) android.view.View.VISIBLE else android.view.View.GONE
        binding.ivLanguage.setOnClickListener {
            isUrdu = !isUrdu
            loadTerms()
        }
        binding.arrowBack.setOnClickListener { finish() }
        binding.btnContinue.setOnClickListener {
            if (tncModel == null) {
                BaseActivity.start(this)
            } else {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
        loadTerms()
    }

    private fun loadTerms() {
        // With no model nothing is loaded, so the first-run screen shows an empty web view.
        val model = tncModel ?: return
        // Example: with night mode on and Urdu off, the when below picks englishDarkPath.
        val dark = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val path = when {
            isUrdu && dark -> model.urduDarkPath
            isUrdu -> model.urduLightPath
            dark -> model.englishDarkPath
            else -> model.englishLightPath
        }
        // An empty path loads nothing and leaves the current page as it is.
        if (path.isNotEmpty()) binding.webView.loadUrl("file:///android_asset/$path")
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, TermsAndConditionActivity::class.java))
        }

        /**
         * Opens the tap-and-pay terms (TapAndPayEventCollector); [onAccepted] runs once they are accepted (Continue sets
         * RESULT_OK), not when the screen is left with back.
         */
        fun startForTNP(activity: FragmentActivity, onAccepted: () -> Unit) {
            var launcher: ActivityResultLauncher<Intent>? = null
            // Registered directly on the registry rather than tied to a lifecycle, so the callback
            // unregisters it on the first result; the var lets the callback reach its own
            // launcher.
            launcher = activity.activityResultRegistry.register("tnp_terms", ActivityResultContracts.StartActivityForResult()) {
                launcher?.unregister()
                // Leaving with back gives RESULT_CANCELED, so onAccepted does not run.
                if (it.resultCode == Activity.RESULT_OK) onAccepted()
            }
            launcher.launch(
                Intent(activity, TermsAndConditionActivity::class.java)
                    .putExtra(TNC_MODEL, TNCModel(canChangeLanguage = false, isTNP = true))
            )
        }
    }
}
