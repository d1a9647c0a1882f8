/*
 * Shows the account limits screen: a heading and a list of limits fed from the view model, with
 * enter and exit animations around each transition. Tapping any limit plays the exit animation,
 * then opens the profile management activity through a result launcher. When that activity returns
 * OK with a boolean extra set, limits are reloaded, and the enter animation replays on any OK
 * result. The companion object rebuilds the intent extra keys at runtime from stored tables,
 * invoking helper methods that it looks up by numeric id through reflection.
 */
package app.com.brd.ui.account.accountlimits

import android.app.Activity
import android.content.Intent
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import app.com.brd.databinding.ListOfAccountsLimitsFragmentBinding
import app.com.brd.ui.account.accountlimits.adapter.AccountsLimitAdapter
import app.com.brd.ui.activities.ProfileManagementActivity
import app.com.brd.utils.UBLLinearLayoutManager
import app.com.brd.utils.extensions.setBottomNavSelection
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.tempbase.tempdata.models.accountsmodels.AccountLimitModel
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.showTitleSubtitle
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The base class inflates the binding from the passed inflate reference, and the view model is
 * supplied by Koin.
 */
class AccountLimitFragment : BaseFragmentVBDIBP<ListOfAccountsLimitsFragmentBinding, AccountLimitViewModel>(
    ListOfAccountsLimitsFragmentBinding::inflate
) {

    override val viewModel: AccountLimitViewModel by viewModel()

    /**
     * The click argument is ignored, so every item opens the same activity with the same extra,
     * and only after the exit animation with shouldFinish true completes.
     */
    internal val adapter = AccountsLimitAdapter { _ ->
        buildOutAnimation(true) {
            val intent = Intent(requireContext(), ProfileManagementActivity::class.java)
            // SINGLE_TOP reuses the activity when it is already on top of the task instead of
            // stacking a second instance.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The key is decoded on every click and interned, so equal keys share one String
            // instance; the value sent is always 2.
            intent.putExtra(
                decode(intArrayOf(), byteArrayOf(1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1), false).intern(),
                2
            )
            resultLauncher.launch(intent)
        }
    }

    /**
     * Registered during property initialisation, before the fragment is created, as
     * registerForActivityResult requires; registering after the fragment has started throws.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // A missing extra falls back to false, so limits are only refetched when the
                // returned intent explicitly sets the flag.
                if (data != null &&
                    data.getBooleanExtra(
                        decode(intArrayOf(), byteArrayOf(1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1), true).intern(),
                        false
                    )
                ) {
                    viewModel.getAccountLimits()
                }
                // Replays the enter animation on every OK result because the exit animation ran
                // before launch.
                buildIn(
                    arrayOf(
                        AnimModel(heading, ComponentAnimation.HEADING),
                        AnimModel(binding.run { recyclerView }, ComponentAnimation.CARD)
                    )
                )
            }
        }

    override fun onViewReady() {

        setBottomNavSelection(0)

        showTitleSubtitle(getString(R.string.limits))

        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.run { recyclerView }, ComponentAnimation.CARD)
            )
        )

        with(binding) {
            with(recyclerView) {
                // Disables the default change animations so they do not run alongside the stack
                // animation driven by the layout manager callback.
                itemAnimator = null
                // The layout manager is handed a callback that receives a list of views and
                // animates them with STACK_FROM_TOP.
                layoutManager =
                    UBLLinearLayoutManager(
                        requireContext()
                    ) { list ->
                        buildIn(
                            arrayOf(
                                AnimModel(animType = ComponentAnimation.STACK_FROM_TOP, viewsList = list)
                            )
                        )
                    }
                // The qualified this is needed because inside with(recyclerView) a bare adapter
                // would refer to the RecyclerView's own property.
                adapter = this@AccountLimitFragment.adapter
            }
        }
        // The adapter is already attached here, before the observers that feed it start
        // collecting.
        addObservers()
    }

    /**
     * Animates the heading and the list out together and passes shouldFinish and the callback
     * straight to buildOut.
     */
    override fun buildOutAnimation(shouldFinish: Boolean, onTransitionEnd: () -> Unit) =
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.run { recyclerView }, ComponentAnimation.CARD)
            ),
            shouldFinish,
            onTransitionEnd
        )

    override fun onBackPress() {
        // Called with only the callback, so shouldFinish takes the base-class default; the back
        // press is dispatched only once the exit animation has ended.
        buildOutAnimation {
            (requireActivity() as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun addObservers() {
        // collectLatest cancels a still-running handler when a newer list arrives, so only the
        // latest list is fully processed.
        repeatWhenStarted {
            // The collector object is cast to the suspend function type collectLatest expects; the
            // cast is unchecked, so a mismatch only fails at runtime.
            @Suppress("UNCHECKED_CAST")
            viewModel.listOfAllAccounts.collectLatest(
                AddObserversCollector(this@AccountLimitFragment, null) as suspend (List<AccountLimitModel.LimitModel>) -> Unit
            )
        }

        repeatWhenStarted {
            viewModel.baseEvents.collectLatest { event ->
                AddObserversEventHandler(this@AccountLimitFragment)(event)
            }
        }
    }

    companion object {
        /**
         * decode reads its source characters from encodedChars, while methodName reads its
         * per-byte increments from nameTable.
         */
        private val encodedChars: CharArray = charArrayOf()
        private val nameTable: ByteArray = byteArrayOf()

        /**
         * Rebuilds a string from [encodedChars]: each char is mapped through runtime-resolved
         * methods, then optionally masked, rotated, reversed and shifted as [params] and [mask] say.
         */
        private fun decode(params: IntArray, mask: ByteArray?, reverse: Boolean): String {
            // The holder's index is the loop counter for the mask, reverse and shift passes; it is
            // reset to 0 before each one.
            val holder = IntHolder2()
            // params is read as offset, length, shift and rotation; offset plus length must not
            // exceed the stored size, or the arraycopy below throws.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val stored = encodedChars
            // Each stored char is passed through a method fetched by id, which is created on first
            // use.
            val mapped = CharArray(stored.size) { i ->
                invokeCached(848394456, arrayOf(stored[i].code)) {
                    MethodLookup.load(
                        77 - TextUtils.indexOf("", '0', 0, 0),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                        (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 10757).toChar(),
                        -1929568954,
                        false,
                        methodName(0, 2, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Char
            }
            var result = CharArray(length)
            System.arraycopy(mapped, offset, result, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val position = holder.index
                    val current = result[holder.index]
                    masked[position] = if (mask[holder.index] == 1.toByte()) {
                        invokeCached(-712647920, arrayOf(current.code, previous.code)) {
                            MethodLookup.load(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 484,
                                7 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                (MotionEvent.axisFromString("") + 33513).toChar(),
                                1810480782,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        } as Char
                    } else {
                        invokeCached(2099920266, arrayOf(current.code, previous.code)) {
                            MethodLookup.load(
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 71,
                                ExpandableListView.getPackedPositionChild(0L) + 7,
                                (18001 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        } as Char
                    }
                    // previous takes the output char rather than the input, chaining the
                    // positions.
                    previous = masked[holder.index]
                    // Advances the holder's index.
                    invokeCached(541561906, arrayOf(holder, holder)) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        MethodLookup.load(
                            460 - TextUtils.getOffsetBefore("", 0),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5,
                            (TextUtils.getCapsMode("", 0, 0) + 54379).toChar(),
                            -1641287252,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                result = masked
            }
            // Rotates left by rotation: with length 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab". A rotation larger than length gives a negative split and throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = result[length - holder.index - 1]
                    holder.index++
                }
                result = reversed
            }
            // Subtracts shift from every char code, so with shift 3 'd' becomes 'a'. The passes
            // always run in the order window, mask, rotate, reverse, shift.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    result[holder.index] = result[holder.index] - shift
                    holder.index++
                }
            }
            return String(result)
        }

        /** Gets the method registered under [id], creating it on first use, and invokes it statically. */
        private inline fun invokeCached(id: Int, args: Array<Any?>, create: () -> Any?): Any? =
            try {
                // The create lambda runs only when lookup returns null. Invoking with a null
                // receiver requires a static method. Reflection wraps exceptions from the target,
                // and rethrowing the cause surfaces the original error.
                val method = MethodLookup.lookup(id) ?: create()
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /** Builds a method name from [nameTable], starting at a value derived from [valueSeed]. */
        private fun methodName(lengthSeed: Int, valueSeed: Int, indexSeed: Int): String {
            // Builds lengthSeed*3+1 bytes: the first is valueSeed*2+102, and each later one adds
            // the next nameTable entry from index 4-indexSeed*3. Every call here passes lengthSeed
            // 0, so valueSeed 2 yields the single byte 106 and the table is never read.
            var index = 4 - indexSeed * 3
            val table = nameTable
            val last = lengthSeed * 3
            var value = valueSeed * 2 + 102
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // toByte keeps the low 8 bits, and ISO_8859_1 maps each byte back to the char
                    // with the same unsigned value, 0 to 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val step = table[index]
                index++
                value += step
            }
        }
    }

}
