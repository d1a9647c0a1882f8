/*
 * Shows the user's accounts in a recycler list and turns taps and view-model events into animated
 * navigation. Account and loan taps go to the view model, and the limit tap navigates directly.
 * Each navigation event usually plays the exit animation first and navigates in its completion
 * callback. The two bill events pass the bill in a Bundle under a key that decodeKey builds at
 * runtime, calling helper methods found through MethodLookup by reflection. onViewReady must
 * create the adapter before the recycler view and observers use it.
 */
package app.com.brd.ui.account.accounts

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.adapters.ListOfAccountsAdapter
import app.com.brd.databinding.ListOfAccountsFragmentBinding
import app.com.brd.ui.account.accounts.ListOfAccountsViewModel.ListOfAccountsEvent
import app.com.brd.utils.UBLLinearLayoutManager
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import org.koin.android.ext.android.inject
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Fragment is used to observe [ListOfAccountsViewModel] and bind data to ui
 */
class ListOfAccountsFragment:
    BaseFragmentVBDIBP<ListOfAccountsFragmentBinding, ListOfAccountsViewModel>(ListOfAccountsFragmentBinding::inflate) {

    /**
     * Injected lazily through Koin, so the view model is resolved on first access rather than at
     * construction.
     */
    override val viewModel: ListOfAccountsViewModel by inject()

    /**
     * Assigned in onViewReady before addObservers runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ListOfAccountsAdapter


    /**
     * Order matters here: the adapter is built, then attached to the recycler view, and only then
     * do observers start submitting lists to it.
     */
    override fun onViewReady() {
        setBottomNavSelection(0)

        showTitleSubtitle(getString(R.string.my_accounts))


        hideGenericButton()
        buildIn(AnimModel(getHeading(), ComponentAnimation.HEADING))

        // The three lambdas handle, in order, an account tap, a loan tap and the limit action;
        // only the third skips the view model and navigates straight to the account limit screen.
        adapter = ListOfAccountsAdapter(
            { account ->
                viewModel.onAccountClicked(accountType = account)
            },
            { loans ->
                viewModel.onLoadClicked(loans = loans)
            },
            {
                val directions = ListOfAccountsFragmentDirections.actionListOfAccountsFragmentToAccountLimitFragment()

                // Navigation runs in the exit animation's completion callback, so the heading and
                // list animate out before the destination is shown.
                buildOutAnimation(true) {
                    findNavController().navigate(directions)
                }
            }
        )

        binding.recyclerView.apply {
            // Turns off RecyclerView's default item animations, leaving row appearance to the
            // stack-from-top build-in that the layout manager triggers.
            itemAnimator = null
            // The layout manager hands the views it lays out to this callback, which animates them
            // in with STACK_FROM_TOP.
            layoutManager =
                UBLLinearLayoutManager(requireContext()) { views ->
                    buildIn(AnimModel(animType = ComponentAnimation.STACK_FROM_TOP, viewsList = views))
                }
            // The qualified this is required because inside apply a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@ListOfAccountsFragment.adapter
        }

        addObservers()
        buildInAnimation { }
    }

    /**
     * To add the observers
     */
    private fun addObservers() {
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed; submitList
        // lets the adapter diff the new list against the old one.
        viewModel.listOfAllAccounts.observe(viewLifecycleOwner, { listOfAllAccounts ->
            adapter.submitList(listOfAllAccounts)
        })


        // Events are collected only while the fragment is started, and each event type maps to
        // exactly one destination or dialog.
        launchWhenStarted {
            viewModel.listOfAccountsEvents.collect { event ->
                when (event) {
                    is ListOfAccountsEvent.NavigateToAccountStatementScreen -> {
                        val directions = ListOfAccountsFragmentDirections.actionListOfAccountsFragmentToAccountStatementFragment(account = event.account)
                        buildOutAnimation(true) {
                            findNavController().navigate(directions)
                        }
                    }
                    is ListOfAccountsEvent.NavigateToTermDepositDetailScreen -> {
                        val directions = ListOfAccountsFragmentDirections.actionListOfAccountsFragmentToTermDepositDetailFragment(selectedItem = event.account)
                        buildOutAnimation(true) {
                            findNavController().navigate(directions)
                        }
                    }
                    is ListOfAccountsEvent.NavigateToLoanAccountDetailScreen -> {
                        val directions = ListOfAccountsFragmentDirections.actionListOfAccountsFragmentToLoanAccountDetailFragment(selectedItem = event.account)
                        buildOutAnimation(true) {
                            findNavController().navigate(directions)
                        }
                    }
                    is ListOfAccountsEvent.NavigateToPayWIZTopUpScreen -> {

                        // Unlike the other branches, this one navigates without an exit animation.
                        // The nested graph's start destination is switched to payWizTopUpFragment
                        // only while the block runs, so navigating to the graph id opens that
                        // fragment.
                        temporarilyChangeNestedGraphStartDestination(R.id.payment_wiz_top_up_graph, R.id.payWizTopUpFragment) {
                            findNavController().navigate(
                                R.id.payment_wiz_top_up_graph,
                                Bundle().apply {
                                    // The bill is stored under the key returned by decodeKey;
                                    // intern makes equal key strings share one instance.
                                    putParcelable(
                                        decodeKey(
                                            -67 - ImageFormat.getBitsPerPixel(0),
                                            -827568853 - View.combineMeasuredStates(0, 0),
                                            (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
                                            (-60 - View.getDefaultSize(0, 0)).toByte(),
                                            1499598987 - KeyEvent.getModifierMetaStateMask().toByte()
                                        ).intern(),
                                        event.bill
                                    )
                                })
                        }
                    }
                    is ListOfAccountsEvent.NavigateToPayBill -> {

                        // Same nested-graph technique as the top-up branch, but wrapped in the
                        // exit animation so the screen animates out first.
                        buildOutAnimation(true) {
                            temporarilyChangeNestedGraphStartDestination(R.id.bills_and_payments_nav_graph, R.id.payBillFragment) {
                                findNavController().navigate(
                                    R.id.bills_and_payments_nav_graph,
                                    Bundle().apply {
                                        putParcelable(
                                            decodeKey(
                                                Color.alpha(0) - 73,
                                                -827568856 - TextUtils.getOffsetBefore("", 0),
                                                (ViewConfiguration.getTapTimeout() shr 16).toShort(),
                                                (-111 - TextUtils.getOffsetBefore("", 0)).toByte(),
                                                1499598982 + ViewConfiguration.getZoomControlsTimeout().sign
                                            ).intern(),
                                            event.bill
                                        )
                                    })
                            }
                        }

                    }
                    is ListOfAccountsEvent.ShowErrorMessage -> {
                        // Shown on the child fragment manager with an empty OK callback, so
                        // dismissing the dialog leaves the screen unchanged.
                        DialogBox.ok(msg = event.msg) {}.show(childFragmentManager)
                    }
                }
            }
        }
    }


    /**
     * Animates out both the heading and the whole list; skipTransition is forwarded unchanged as
     * the animate flag.
     */
    override fun buildOutAnimation(skipTransition: Boolean, onBuildOutAnimationComplete: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            animate = skipTransition,
            onFinished = onBuildOutAnimationComplete
        )
    }

    /**
     * build in animation on screen launch
     */
    private fun buildInAnimation(onBuildInAnimationComplete: () -> Unit) {
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            onEnd = onBuildInAnimationComplete
        )
    }

    /**
     * Calls buildOutAnimation without skipTransition, relying on the default declared by the
     * overridden method, and goes back only after the animation finishes.
     */
    override fun onBackPress() {
        buildOutAnimation {
            navigateBack()
        }
    }
}

/**
 * Constants used by decodeKey. OFFSET_KEY and LENGTH_KEY are each XORed with XOR_KEY and cut to
 * Int before being added as offsets, and LENGTH_KEY is also passed unchanged to the reflective
 * length method.
 */
private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
private const val LENGTH_KEY = -1355977346
private const val OFFSET_KEY = -1635852309
private const val CHAR_KEY = 162562792

/**
 * Tables read by lookupName and decodeKey; whether keyBytes or keyShorts is null decides which
 * table decodeKey reads characters from.
 */
private val NAME_BYTES = byteArrayOf()
private val keyBytes: ByteArray? = byteArrayOf()
private val keyShorts: ShortArray? = null

/**
 * Runs a reflective lookup and call, rethrowing the underlying cause of a failure.
 */
private inline fun <T> unwrapInvocation(block: () -> T): T =
    try {
        // A failure from Method.invoke usually arrives wrapped, so the cause is thrown when
        // present and the caught throwable otherwise.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

/**
 * Builds the short method name used for a reflective lookup.
 */
private fun lookupName(first: Int, second: Int, third: Int): String {
    // The result holds 1 - second * 3 bytes, and the loop returns once position equals last. For
    // second = 0, the only value passed here, that is one byte equal to first * 2 + 108, and
    // NAME_BYTES is never read.
    var index = 3 - third * 3
    val last = 0 - second * 3
    var value = first * 2 + 108
    val result = ByteArray(1 - second * 3)
    var position = 0
    while (true) {
        result[position] = value.toByte()
        index++
        if (position == last) {
            // Masking with 0xff maps each signed byte to a char code from 0 to 255 instead of a
            // negative value.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        position++
        value += -NAME_BYTES[index]
    }
}

/**
 * Decodes an encoded bundle key.
 */
private fun decodeKey(lengthSeed: Int, indexSeed: Int, shift: Short, mask: Byte, charSeed: Int): String {
    // The holder carries index, position, current and previous between the reflective start call
    // and the character loop.
    val holder = PositionHolder()
    val builder = StringBuilder()
    // The method is taken from the MethodLookup cache by id or resolved from the given arguments,
    // then invoked statically with lengthSeed and LENGTH_KEY to get the key length.
    var length = unwrapInvocation {
        val method = (MethodLookup.getCached(-1536757839) ?: MethodLookup.resolve(
            183 - MotionEvent.axisFromString(""),
            6 - (ViewConfiguration.getEdgeSlop() shr 16),
            (-1 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
            436898351,
            false,
            lookupName(0, 0, 0),
            arrayOf<Class<*>>(Int::class.java, Int::class.java)
        )) as Method
        method.invoke(null, lengthSeed, LENGTH_KEY) as Int
    }
    // A length of -1 means the length is not known yet and must be read from keyBytes or
    // keyShorts.
    val fromTable = length == -1
    if (fromTable) {
        var bytes = keyBytes
        if (bytes != null) {
            val decoded = ByteArray(bytes.size)
            for (index in bytes.indices) {
                val source = bytes[index]
                // Each table byte is passed through a resolved one-argument method, and the result
                // goes into a new array.
                decoded[index] = unwrapInvocation {
                    val method = (MethodLookup.getCached(1027704143) ?: MethodLookup.resolve(
                        344 - View.resolveSizeAndState(0, 0, 0),
                        KeyEvent.getDeadChar(0, 0) + 6,
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        -2094145327,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java)
                    )) as Method
                    method.invoke(null, source.toInt()) as Byte
                }
            }
            bytes = decoded
        }
        // When a byte table exists, the length comes from the keyBytes entry at a reflectively
        // computed index; otherwise it comes from keyShorts at indexSeed plus the decoded offset.
        // In both cases the XORed value is adjusted by the decoded LENGTH_KEY.
        length = if (bytes != null) {
            val table = keyBytes!!
            val tableIndex = unwrapInvocation {
                val method = (MethodLookup.getCached(-1536757839) ?: MethodLookup.resolve(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 184,
                    (android.os.Process.myTid() shr 22) + 6,
                    View.MeasureSpec.getMode(0).toChar(),
                    436898351,
                    false,
                    lookupName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )) as Method
                method.invoke(null, indexSeed, OFFSET_KEY) as Int
            }
            ((table[tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                    (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
        } else {
            ((keyShorts!![indexSeed + (OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                    (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
        }
    }
    // A length of zero or less skips building entirely, and an empty string is returned.
    if (length > 0) {
        // This sets the starting table index; the loop then reads the table backwards,
        // decrementing the index once per character.
        holder.index = indexSeed + length - 2 + (OFFSET_KEY.toLong() xor XOR_KEY).toInt() + if (fromTable) 1 else 0
        // Invoked with the holder, charSeed, CHAR_KEY and the builder, and returns a
        // StringBuilder. The first character appended is whatever holder.current holds after this
        // call.
        val started = unwrapInvocation {
            val method = (MethodLookup.getCached(1851659315) ?: MethodLookup.resolve(
                TextUtils.getOffsetBefore("", 0) + 142,
                TextUtils.indexOf("", "", 0, 0) + 6,
                ((ViewConfiguration.getTapTimeout() shr 16) + 28755).toChar(),
                -802000467,
                false,
                lookupName(1, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
            )) as Method
            method.invoke(null, holder, charSeed, CHAR_KEY, builder) as StringBuilder
        }
        started.append(holder.current)
        holder.previous = holder.current
        var table = keyBytes
        if (table != null) {
            val decoded = ByteArray(table.size)
            for (index in table.indices) {
                decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
            }
            table = decoded
        }
        // Decides once, before the loop, whether characters come from keyBytes or keyShorts.
        val useBytes = table != null
        holder.position = 1
        // Produces length - 1 more characters. Each one is the previous character's code plus the
        // table value plus shift, cut to the element width and XORed with mask. For example, a
        // previous code of 100 and a term of 3 give 103.
        while (holder.position < length) {
            if (useBytes) {
                val value = (keyBytes!![holder.index--].toLong() xor XOR_KEY).toInt().toByte()
                holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val value = (keyShorts!![holder.index--].toLong() xor XOR_KEY).toInt().toShort()
                holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(holder.current)
            holder.previous = holder.current
            holder.position++
        }
    }
    // Holds every character appended in the loop, or is empty when length was zero or less.
    return builder.toString()
}
