/*
 * Carries the digital transaction count into the My Impact screen and reads it back from a bundle
 * or a saved-state handle. Both readers throw IllegalArgumentException when the count is absent.
 */
package app.com.brd.ui.digitaltransaction.impact.myimpact

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyImpactFragmentArgs(val digitalTransactionCount: Int) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt(KEY_DIGITAL_TRANSACTION_COUNT, digitalTransactionCount)
    }

    companion object {
        private const val KEY_DIGITAL_TRANSACTION_COUNT = "digitalTransactionCount"

        @JvmStatic
        fun fromBundle(bundle: Bundle): MyImpactFragmentArgs {
            bundle.setClassLoader(MyImpactFragmentArgs::class.java.classLoader)
            // containsKey is checked because getInt returns 0 for a missing key, which would
            // otherwise pass as a real count.
            if (!bundle.containsKey(KEY_DIGITAL_TRANSACTION_COUNT)) {
                throw IllegalArgumentException("Required argument \"digitalTransactionCount\" is missing and does not have an android:defaultValue")
            }
            return MyImpactFragmentArgs(bundle.getInt(KEY_DIGITAL_TRANSACTION_COUNT))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyImpactFragmentArgs {
            // Null from the handle means the key is absent; a stored 0 is kept as 0.
            val count = savedStateHandle.get<Int>(KEY_DIGITAL_TRANSACTION_COUNT)
                ?: throw IllegalArgumentException("Required argument \"digitalTransactionCount\" is missing and does not have an android:defaultValue")
            return MyImpactFragmentArgs(count)
        }
    }
}
