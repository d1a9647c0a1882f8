/*
 * Holds the postpaid bill model for one mobile payee, loads that bill's current details when
 * created, and turns user actions into one-shot events for the screen. The model is read from the
 * SavedStateHandle at construction. The init block then starts callDetailMobileLoadData, which
 * fills the telco flag, payable amount and bill id flows that onPayNowClicked later reads to
 * choose between the review and amount screens. Events travel through a default-capacity Channel
 * exposed as a Flow, so each send suspends until the UI collects it. editPayee renames the payee
 * through the repository and, on success, changes the model in place.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.PairCursor
import guard.ReflectiveMethods
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import reflect.MethodLookup

/**
 * The SavedStateHandle is read only while initializing _postpaidBillModel and is not kept as a
 * property; repoPay serves both the bill-detail load and the nickname update.
 */
class MobilePayeeDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * Model for user's mobile postpaid bill payment
     */
    // Seeded once from the saved state; the key is an encoded string.
    private val _postpaidBillModel: MutableLiveData<PostpaidBillPayModel> =
        MutableLiveData<PostpaidBillPayModel>().also {
            // decodeString returns Unit and writes its output into element 0 of the holder array
            // passed as its last argument; _amountPayable and _postPaidBillId below use the same
            // holder pattern.
            val complexToFloat = TypedValue.complexToFloat(0)
            val keyOffset = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
            val keyHolder = arrayOfNulls<Any>(1)
            decodeString(
                keyOffset,
                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                TextUtils.indexOf("", "", 0) + 13,
                keyHolder
            )
            // get returns null when the key is absent, so the LiveData can start out null.
            // onDeleteClick, onEditPayee and onPayNowClicked use !! on it and would throw inside
            // their coroutines in that case, while the load and edit calls fall back to empty
            // strings.
            it.value = savedStateHandle.get((keyHolder[0] as String).intern())
        }


    /**
     * Created with the default capacity, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to exactly one collector, so two collectors would split the
     * events rather than both seeing every one.
     */
    private val mobilePayeeDetailsEventChannel = Channel<MobilePayeeDetailsEvent>()
    val mobilePayeeDetailsEvents: Flow<MobilePayeeDetailsEvent> =
        mobilePayeeDetailsEventChannel.receiveAsFlow()


    /**
     * Stays false until a detail load succeeds, so a Pay Now tap before then takes the
     * amount-screen branch.
     */
    private val _isTelcoJazz = MutableStateFlow(false)
    /**
     * Starts from a decoded string and is overwritten with payableAmount.toString() only when the
     * detail response reports success; it is sent as the amount only on the Jazz path.
     */
    private val _amountPayable: MutableStateFlow<String> = run {
        val amountHolder = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.getTrimmedLength("") + 13,
            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
            -ExpandableListView.getPackedPositionChild(0L),
            amountHolder
        )
        MutableStateFlow((amountHolder[0] as String).intern())
    }
    /**
     * Replaced by data.postPaidBillId after a successful load, and passed as the bill id on both
     * Pay Now paths.
     */
    private val _postPaidBillId: MutableStateFlow<String> = run {
        val billIdHolder = arrayOfNulls<Any>(1)
        decodeString(
            KeyEvent.normalizeMetaState(0) + 13,
            TextUtils.indexOf("", "", 0).toChar(),
            1 - Gravity.getAbsoluteGravity(0, 0),
            billIdHolder
        )
        MutableStateFlow((billIdHolder[0] as String).intern())
    }

    /**
     * This block must stay below the three fields above it. Kotlin runs property initializers and
     * init blocks in source order, and the load reads postpaidBillModel, which returns
     * _postpaidBillModel. The load runs once per ViewModel; a later initPayeeDetailsModel does not
     * repeat it.
     */
    init {
        callDetailMobileLoadData()

    }

    /**
     * Read-only view of the same LiveData, so the UI can observe the model but cannot replace it.
     */
    val postpaidBillModel: LiveData<PostpaidBillPayModel>
        get() = _postpaidBillModel

    private val _returnSnackBarEvent = MutableLiveEvent<String?>()
    val returnSnackBarEvent: LiveEvent<String?>
        get() = _returnSnackBarEvent

    /**
     * Sealed class to let UI know about events from [MobilePayeeDetailsViewModel]
     */
    sealed class MobilePayeeDetailsEvent {
        /**
         * Event asking UI to confirm payee deletion
         */
        class ShowConfirmationForDeletePayee(val model: PostpaidBillPayModel) : MobilePayeeDetailsEvent()

        /**
         * Event to inform UI that payee is deleted
         */
        class PayeeDeleted(val payeeName: String?) : MobilePayeeDetailsEvent()

        /**
         * Event to inform UI of payee addition
         * Holds reference of PostpaidBillPayModel
         */
        class ShowConfirmationForAddPayee(val model: PostpaidBillPayModel?) : MobilePayeeDetailsEvent()

        /**
         * Event to inform UI that payee is added
         */
        class PayeeAdded(val model: PostpaidBillPayModel?) : MobilePayeeDetailsEvent()

        /**
         * Event for SnackBar display once payee is added
         */
        object PayeeAddedSnackBar : MobilePayeeDetailsEvent()

        /**
         * General event to show error on UI
         */
        class ShowError(errorMsg: String?) : MobilePayeeDetailsEvent() {
            /**
             * A null message becomes an empty string, so collectors can read errorMsg without a
             * null check.
             */
            val errorMsg: String = errorMsg ?: ""
        }

        class MobilePayeeEditedSuccessfully(val name: String) : MobilePayeeDetailsEvent()

        class NavigateTo(val directions: NavDirections) : MobilePayeeDetailsEvent()

        object DisableContinueButton : MobilePayeeDetailsEvent()

        /**
         * Holds the model for the review screen and writes out the data-class members by hand.
         * Each member also writes the companion's stateSlot and nextStateSlot, which every
         * instance of this class shares, always reducing them modulo 128.
         */
        class NavigateToReviewScreen(payBillModel: PostpaidBillPayModel) : MobilePayeeDetailsEvent() {

            private val billModel: PostpaidBillPayModel = payBillModel

            val payBillModel: PostpaidBillPayModel
                get() {
                    // Both writes derive from the nextStateSlot value read once here, and the
                    // second write overwrites the first: with nextStateSlot 0, stateSlot becomes 7
                    // and then 95.
                    val nextSlot = nextStateSlot
                    val i1 = nextSlot + 7
                    stateSlot = i1 % 128
                    val payBillModel = billModel
                    val i3 = nextSlot + 95
                    stateSlot = i3 % 128
                    return payBillModel
                }

            /**
             * The text is a decoded prefix, then the model's own toString, then a decoded suffix;
             * each affix comes back from decode through element 0 of a fresh holder array.
             */
            override fun toString(): String {
                val payBillModel = billModel
                val trimmedLength = TextUtils.getTrimmedLength("")
                val cs = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                decode(trimmedLength, cs, os)
                val s = (os[0] as String).intern()
                val builder = StringBuilder(s).append(payBillModel)
                val indexOf = TextUtils.indexOf("", "", 0, 0)
                val cs1 = charArrayOf()
                val os1 = arrayOfNulls<Any>(1)
                decode(indexOf, cs1, os1)
                val s1 = builder.append((os1[0] as String).intern()).toString()
                val i1 = nextStateSlot + 107
                stateSlot = i1 % 128
                return s1
            }

            /**
             * The value handed back is billModel.hashCode(), so events holding equal models hash
             * alike.
             */
            override fun hashCode(): Int {
                val i1 = stateSlot + 37
                nextStateSlot = i1 % 128
                val hashCode: Int
                if (i1 % 2 != 0) {
                    hashCode = billModel.hashCode()
                    val i2 = 76 / 0
                } else {
                    hashCode = billModel.hashCode()
                }
                val i2 = stateSlot + 19
                nextStateSlot = i2 % 128
                return hashCode
            }

            /**
             * The same instance compares equal. Another NavigateToReviewScreen whose billModel is
             * equal under the model's own equals also compares equal. Each branch advances
             * stateSlot from nextStateSlot.
             */
            override fun equals(other: Any?): Boolean {
                val z = true
                if (this === other) {
                    val i1 = nextStateSlot + 53
                    stateSlot = i1 % 128
                    return true
                }
                if (other !is NavigateToReviewScreen) {
                    val i1 = nextStateSlot + 51
                    stateSlot = i1 % 128
                    return if (i1 % 2 != 0) false else z
                }
                val screen = other
                if (billModel != screen.billModel) {
                    val i1 = nextStateSlot + 35
                    stateSlot = i1 % 128
                    return i1 % 2 == 0
                }
                val i1 = nextStateSlot + 125
                stateSlot = i1 % 128
                return true
            }

            /**
             * Builds a new event around the given model and leaves the receiver unchanged.
             */
            fun copy(payBillModel: PostpaidBillPayModel): NavigateToReviewScreen {
                val screen = NavigateToReviewScreen(payBillModel)
                val i1 = stateSlot + 23
                nextStateSlot = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return screen
            }

            /**
             * Destructuring accessor that returns billModel, with the same two-step stateSlot
             * update as the payBillModel getter: from nextStateSlot 10, stateSlot becomes 121 and
             * then 111.
             */
            fun component1(): PostpaidBillPayModel {
                val nextSlot = nextStateSlot
                val i1 = nextSlot + 111
                stateSlot = i1 % 128
                val payBillModel = billModel
                val i3 = nextSlot + 101
                stateSlot = i3 % 128
                return payBillModel
            }

            /**
             * decodeSlot and nextDecodeSlot are touched by decode, stateSlot and nextStateSlot by
             * the instance members. boundaryKey feeds both the permutation key and every
             * per-character call in decode.
             */
            companion object {
                private val keyBytes = byteArrayOf()
                private val keyOffset = 92
                private var decodeSlot = 0
                private var nextDecodeSlot = 1
                private var nextStateSlot = 0
                private var stateSlot = 1
                private var boundaryKey = 2438679053745277480L

                // Decodes the given characters and stores the resulting string in os[0].
                private fun decode(i: Int, cs: CharArray, os: Array<Any?>) {
                    // The input is first permuted with boundaryKey XOR a fixed mask. From index 4
                    // onward, each character is replaced by the result of a reflectively resolved
                    // method. The first four characters serve only as mixing material and are
                    // dropped from the result.
                    try {
                        val permuter = CharPermuter()
                        val cs1 = CharPermuter.applyPermute(boundaryKey xor 0xda446ec43d8e9a58uL.toLong(), cs, i)
                        permuter.code = 4
                        val i2 = nextDecodeSlot + 59
                        decodeSlot = i2 % 128
                        // The loop body never assigns permuter.code itself; the loop ends only
                        // because the second reflective call, given the permuter twice, moves code
                        // forward.
                        while (permuter.code < cs1.size) {
                            permuter.tca = permuter.code - 4
                            val index = permuter.code
                            // Each character is XORed with one of the first four characters,
                            // chosen by position: at code 5 it mixes with cs1[1], at code 8 with
                            // cs1[0]. That value, its zero-based position after the prefix (tca =
                            // code - 4) and boundaryKey become the three Long arguments.
                            val l = (cs1[permuter.code].code xor cs1[permuter.code % 4].code).toLong()
                            val l1 = permuter.tca.toLong()
                            val l2 = boundaryKey
                            val charValue: Char = try {
                                val os1 = arrayOfNulls<Any>(3)
                                os1[2] = l2
                                os1[1] = l1
                                os1[0] = l
                                // A cached Method is used when MethodLookup has one for this id;
                                // otherwise one is resolved from these arguments with a three-Long
                                // signature.
                                var o1: Any? = MethodLookup.cached(-212998403)
                                if (o1 == null) {
                                    val i4 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 106
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val i5 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 5
                                    val c = (53785 - View.MeasureSpec.getSize(0)).toChar()
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    o1 = MethodLookup.resolve(i4, i5, c, 1294041955, false, decodeKey(b, b1.toInt(), b1.toInt()),
                                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                                }
                                (o1 as Method).invoke(null, *os1) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps any exception thrown by the target in an
                                // InvocationTargetException, so the cause is rethrown to surface
                                // the target's own exception; an exception without a cause is
                                // rethrown as it is.
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            cs1[index] = charValue
                            try {
                                val os1 = arrayOf<Any?>(permuter, permuter)
                                var o1: Any? = MethodLookup.cached(1863778244)
                                if (o1 == null) {
                                    o1 = MethodLookup.resolve((android.os.Process.myTid() shr 22) + 60,
                                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                            (43249 - Color.red(0)).toChar(), -780494246, false, "",
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (o1 as Method).invoke(null, *os1)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        // Keeps everything after the four leading characters. If cs1 holds fewer
                        // than four, the String constructor throws, and the catch below passes
                        // that exception on.
                        val s = String(cs1, 4, cs1.size - 4)
                        val i4 = nextDecodeSlot + 77
                        decodeSlot = i4 % 128
                        os[0] = s
                    } catch (undeclared: Throwable) {
                        // rethrow never returns; the throw keyword here only lets the line
                        // type-check as a throw.
                        throw rethrow<RuntimeException>(undeclared)
                    }
                }

                /**
                 * Mirrors a default-argument copy. When bit 0 of the mask i is set, the existing
                 * billModel replaces model, so copy$default(e, null, 1, null) yields a copy with
                 * e's model. With bit 0 clear, a null model throws at the !!. o1 is not read.
                 */
                @JvmStatic
                fun `copy$default`(screen: NavigateToReviewScreen, model: PostpaidBillPayModel?, i: Int, o1: Any?): NavigateToReviewScreen {
                    var i2 = stateSlot
                    val i3 = i2 + 107
                    nextStateSlot = i3 % 128
                    var payBillModel = model
                    if ((i and 1) != 0) {
                        i2 += 73
                        nextStateSlot = i2 % 128
                        payBillModel = screen.billModel
                    }
                    val screen1 = screen.copy(payBillModel!!)
                    val i5 = nextStateSlot + 95
                    stateSlot = i5 % 128
                    if (i5 % 2 == 0) {
                        val i6 = 31 / 0
                    }
                    return screen1
                }

                @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                private fun decodeKey(b: Byte, i: Int, i1: Int): String {
                    val i2 = i1 * 2
                    val bs = keyBytes
                    var i3 = b * 3 + 67
                    var i4 = 4 - i * 3
                    val bs1 = ByteArray(1 - i2)
                    val i5 = 0 - i2
                    var i6: Int
                    if (bs == null) {
                        var i7 = i4
                        i6 = 0
                        i7++
                        i3 = i4 + -i5
                        i4 = i7
                    } else {
                        i6 = 0
                    }
                    while (true) {
                        bs1[i6] = i3.toByte()
                        if (i6 == i5) {
                            // The deprecated String(bytes, hibyte) constructor turns each byte
                            // into a char whose high byte is 0, so bytes map to chars one to one.
                            return java.lang.String(bs1, 0).toString()
                        }
                        i6++
                        val b1 = bs[i4]
                        i4++
                        i3 += -b1
                    }
                }

                /**
                 * Because T is erased, the cast is not checked at run time, and the original
                 * Throwable, checked or not, is thrown unwrapped. The RuntimeException return type
                 * only lets callers write throw rethrow(...).
                 */
                @Suppress("UNCHECKED_CAST")
                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                    throw thrown as T
                }
            }
        }

        /**
         * Same shape as NavigateToReviewScreen, but for the amount screen and with its own
         * companion counters.
         */
        class NavigateToAmountScreen(payBillModel: PostpaidBillPayModel) : MobilePayeeDetailsEvent() {

            private val billModel: PostpaidBillPayModel = payBillModel

            val payBillModel: PostpaidBillPayModel
                get() {
                    val i1 = stateSlot + 39
                    nextStateSlot = i1 % 128
                    if (i1 % 2 == 0) {
                        throw NullPointerException()
                    }
                    return billModel
                }

            /**
             * Assembled like the review event's text: a decoded prefix, the model's text, then a
             * decoded suffix.
             */
            override fun toString(): String {
                val payBillModel = billModel
                val i1 = 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val cs = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                decode(i1, cs, os)
                val s = (os[0] as String).intern()
                val builder = StringBuilder(s).append(payBillModel)
                val i2 = AndroidCharacter.getMirror('0').code - 47
                val cs1 = charArrayOf()
                val os1 = arrayOfNulls<Any>(1)
                decode(i2, cs1, os1)
                val s1 = builder.append((os1[0] as String).intern()).toString()
                val i3 = stateSlot + 97
                nextStateSlot = i3 % 128
                if (i3 % 2 == 0) {
                    throw NullPointerException()
                }
                return s1
            }

            override fun hashCode(): Int {
                val i1 = stateSlot + 79
                nextStateSlot = i1 % 128
                val i2 = i1 % 2
                val payBillModel = billModel
                if (i2 == 0) {
                    payBillModel.hashCode()
                    throw NullPointerException()
                }
                return payBillModel.hashCode()
            }

            /**
             * The same instance, or another NavigateToAmountScreen with an equal billModel, gives
             * true; a different billModel gives false directly.
             */
            override fun equals(other: Any?): Boolean {
                val z = true
                if (this === other) {
                    val nextSlot = nextStateSlot
                    val i1 = nextSlot + 61
                    stateSlot = i1 % 128
                    val i3 = nextSlot + 55
                    stateSlot = i3 % 128
                    return true
                }
                if (other !is NavigateToAmountScreen) {
                    val i1 = stateSlot + 123
                    nextStateSlot = i1 % 128
                    return if (i1 % 2 != 0) false else z
                }
                val screen = other
                if (billModel != screen.billModel) {
                    return false
                }
                return true
            }

            /**
             * Returns a fresh event; the original keeps its model.
             */
            fun copy(payBillModel: PostpaidBillPayModel): NavigateToAmountScreen {
                val screen = NavigateToAmountScreen(payBillModel)
                val i1 = nextStateSlot + 9
                stateSlot = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return screen
            }

            fun component1(): PostpaidBillPayModel {
                val i1 = nextStateSlot + 51
                var i2 = i1 % 128
                stateSlot = i2
                val payBillModel: PostpaidBillPayModel
                if (i1 % 2 != 0) {
                    payBillModel = billModel
                    val i3 = 46 / 0
                } else {
                    payBillModel = billModel
                }
                i2 += 25
                nextStateSlot = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                return payBillModel
            }

            /**
             * These counters are separate from NavigateToReviewScreen's companion, so updates in
             * one class leave the other's untouched. boundaryKey differs from that class's, while
             * the XOR mask used in decode is the same.
             */
            companion object {
                private val keyBytes = byteArrayOf()
                private val keyOffset = 223
                private var decodeSlot = 0
                private var nextDecodeSlot = 1
                private var stateSlot = 0
                private var nextStateSlot = 1
                private var boundaryKey = 3167086243664438861L

                // Decodes the given characters and stores the resulting string in os[0].
                private fun decode(i: Int, cs: CharArray, os: Array<Any?>) {
                    // Same steps as the review event's decode: permute with boundaryKey XOR the
                    // mask, replace each character from index 4 through a reflective call, then
                    // drop the first four characters. This version also advances nextDecodeSlot
                    // once per character.
                    try {
                        val permuter = CharPermuter()
                        val cs1 = CharPermuter.applyPermute(boundaryKey xor 0xda446ec43d8e9a58uL.toLong(), cs, i)
                        permuter.code = 4
                        val i2 = nextDecodeSlot + 39
                        decodeSlot = i2 % 128
                        if (i2 % 2 != 0) {
                        }
                        // As in the other decode, only the second reflective call advances
                        // permuter.code, so the loop relies on it to finish.
                        while (permuter.code < cs1.size) {
                            val i3 = nextDecodeSlot + 85
                            decodeSlot = i3 % 128
                            permuter.tca = permuter.code - 4
                            val index = permuter.code
                            val l = (cs1[permuter.code].code xor cs1[permuter.code % 4].code).toLong()
                            val l1 = permuter.tca.toLong()
                            val key = boundaryKey
                            val charValue: Char = try {
                                val os1 = arrayOfNulls<Any>(3)
                                os1[2] = key
                                os1[1] = l1
                                os1[0] = l
                                var o1: Any? = MethodLookup.cached(-212998403)
                                if (o1 == null) {
                                    val i5 = ImageFormat.getBitsPerPixel(0) + 107
                                    val i6 = 6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                    val c = ((ViewConfiguration.getEdgeSlop() shr 16) + 53785).toChar()
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    // decodeKey receives three zero shorts here, which makes its
                                    // output buffer a single byte.
                                    o1 = MethodLookup.resolve(i5, i6, c, 1294041955, false, decodeKey(b.toShort(), b1.toShort(), b1.toShort()),
                                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                                }
                                (o1 as Method).invoke(null, *os1) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            cs1[index] = charValue
                            try {
                                val os1 = arrayOf<Any?>(permuter, permuter)
                                var o1: Any? = MethodLookup.cached(1863778244)
                                if (o1 == null) {
                                    o1 = MethodLookup.resolve(60 - TextUtils.indexOf("", "", 0),
                                            6 - TextUtils.indexOf("", "", 0, 0), (Color.argb(0, 0, 0, 0) + 43249).toChar(),
                                            -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (o1 as Method).invoke(null, *os1)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            val i5 = decodeSlot + 109
                            nextDecodeSlot = i5 % 128
                        }
                        // Fewer than four characters makes the String constructor throw, and the
                        // catch passes that exception on unwrapped.
                        os[0] = String(cs1, 4, cs1.size - 4)
                    } catch (undeclared: Throwable) {
                        throw rethrow<RuntimeException>(undeclared)
                    }
                }

                @JvmStatic
                fun `copy$default`(screen: NavigateToAmountScreen, model: PostpaidBillPayModel?, i: Int, o1: Any?): NavigateToAmountScreen {
                    var nextSlot = nextStateSlot
                    val i2 = nextSlot + 123
                    stateSlot = i2 % 128
                    var payBillModel = model
                    if ((i and 1) != 0) {
                        nextSlot += 49
                        stateSlot = nextSlot % 128
                        payBillModel = screen.billModel
                    }
                    return screen.copy(payBillModel!!)
                }

                @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                private fun decodeKey(s: Short, s1: Short, s2: Short): String {
                    var i = 4 - s * 3
                    var i1 = 67 - s1 * 4
                    val i2 = s2 * 4
                    val bs = keyBytes
                    val bs1 = ByteArray(i2 + 1)
                    var i3: Int
                    if (bs == null) {
                        i3 = 0
                        i1 = i + -i2
                        i++
                    } else {
                        i3 = 0
                    }
                    while (true) {
                        bs1[i3] = i1.toByte()
                        if (i3 == i2) {
                            return java.lang.String(bs1, 0).toString()
                        }
                        i3++
                        i1 += -bs[i]
                        i++
                    }
                }

                /**
                 * Same unchecked, unwrapped rethrow as in NavigateToReviewScreen.
                 */
                @Suppress("UNCHECKED_CAST")
                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                    throw thrown as T
                }
            }
        }


        /**
         * Carries a message about a deletion. Its members follow the data-class shape and update
         * evenCounter and oddCounter in the companion, which all instances share.
         */
        class PayeeDeletedSuccessful(msg: String) : MobilePayeeDetailsEvent() {
            private val msgValue: String = msg

            // The counter updates keep evenCounter even and oddCounter odd, so the guarded throws never fire.
            val msg: String
                get() {
                    val step = evenCounter + 109
                    val next = step % 128
                    oddCounter = next
                    val result = msgValue
                    val check = next + 61
                    evenCounter = check % 128
                    if (check % 2 != 0) {
                        82 / 0
                    }
                    return result
                }

            /**
             * The result is a decoded prefix, the message, then a decoded suffix; both affixes
             * come from the pair decoder below through one-element holder arrays.
             */
            override fun toString(): String {
                val msg = msgValue
                val prefixLength = 27 - Color.green(0)
                val prefixChars = charArrayOf()
                val prefixOut = arrayOfNulls<Any>(1)
                decodeString(prefixLength, prefixChars, prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(msg)
                val suffixLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 1
                val suffixChars = charArrayOf('\ubf31', '\u9dc0')
                val suffixOut = arrayOfNulls<Any>(1)
                decodeString(suffixLength, suffixChars, suffixOut)
                val text = builder.append((suffixOut[0] as String).intern()).toString()
                val check = oddCounter + 11
                evenCounter = check % 128
                if (check % 2 != 0) {
                    throw NullPointerException()
                }
                return text
            }

            /**
             * The returned hash is msgValue.hashCode(), so two events with the same text hash
             * alike.
             */
            override fun hashCode(): Int {
                val step = oddCounter + 91
                evenCounter = step % 128
                if (step % 2 != 0) {
                    msgValue.hashCode()
                    throw NullPointerException()
                }
                val hash = msgValue.hashCode()
                val check = oddCounter + 109
                evenCounter = check % 128
                if (check % 2 != 0) {
                    throw NullPointerException()
                }
                return hash
            }

            /**
             * True for the same instance or for another PayeeDeletedSuccessful with an equal
             * message; false for a different message.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    val odd = oddCounter
                    val step = odd + 93
                    evenCounter = step % 128
                    val check = odd + 25
                    evenCounter = check % 128
                    if (check % 2 != 0) {
                        7 / 0
                    }
                    return true
                }
                if (other !is PayeeDeletedSuccessful) {
                    val step = evenCounter + 1
                    oddCounter = step % 128
                    if (step % 2 == 0) {
                        46 / 0
                    }
                    return false
                }
                if (msgValue != other.msgValue) {
                    val step = oddCounter + 29
                    evenCounter = step % 128
                    return false
                }
                return true
            }

            /**
             * The default argument keeps the current message, so copy() with no argument yields an
             * equal event.
             */
            fun copy(msg: String = msgValue): PayeeDeletedSuccessful {
                val copied = PayeeDeletedSuccessful(msg)
                val step = oddCounter + 41
                evenCounter = step % 128
                return copied
            }

            operator fun component1(): String {
                var counter = evenCounter
                val step = counter + 117
                oddCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                val result = msgValue
                counter += 37
                oddCounter = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
                return result
            }

            /**
             * lookupBytes feeds decodeText. key0 to key3 are the four keys that decodeString uses
             * in pairs, one pair for each half-step of a round.
             */
            companion object {
                private val lookupBytes: ByteArray? = byteArrayOf()
                private const val lookupOffset = 35
                private var decodeBase = 0
                private var decodeState = 1
                private var evenCounter = 0
                private var oddCounter = 1
                private var key0 = '\uc70e'
                private var key1 = '\u5bcc'
                private var key2 = '\ub5ff'
                private var key3 = '\u664b'

                // Decodes two chars at a time in 16 rounds; the round function and the index
                // advance are looked up by reflection.
                private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
                    // The input must have an even number of characters: each outer pass reads
                    // chars[counterA] and chars[counterA + 1], so an odd count indexes past the
                    // end. The reflective call at the bottom, handed the holder twice, is the only
                    // thing that advances counterA.
                    val holder = CounterHolder()
                    val decoded = CharArray(chars.size)
                    holder.counterA = 0
                    val block = CharArray(2)
                    while (holder.counterA < chars.size) {
                        val step = decodeBase + 17
                        decodeState = step % 128
                        block[0] = chars[holder.counterA]
                        block[1] = chars[holder.counterA + 1]
                        // sum starts at 58224 and drops by 40503 after each of the 16 rounds,
                        // using Int arithmetic: 58224, then 17721, then -22782, and so on.
                        var sum = 58224
                        var round = 0
                        while (round < 16) {
                            val innerStep = decodeBase + 59
                            decodeState = innerStep % 128
                            val second = block[1]
                            val first = block[0]
                            // The key term goes from Long XOR mask through toInt and toChar, so
                            // only its low 16 bits reach the mix.
                            val mixed = (first.code + sum) xor
                                    ((first.code shl 4) + (key2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                            val shifted = first.code ushr 5
                            // The new second half comes from the old second half, the mixed term,
                            // first >>> 5 and key3, combined by the reflectively resolved four-Int
                            // method. The next half-step reads this new value, so the two halves
                            // must be updated in this order.
                            val newSecond = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = key3.code
                                args[2] = shifted
                                args[1] = mixed
                                args[0] = second.code
                                var method = MethodLookup.cachedMethod(-1840227751)
                                if (method == null) {
                                    val classIndex = (ViewConfiguration.getPressedStateDuration() shr 16) + 392
                                    val methodIndex = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10
                                    val type = (52783 - View.combineMeasuredStates(0, 0)).toChar()
                                    val b: Byte = -1
                                    val b1 = (b + 1).toByte()
                                    method = MethodLookup.findMethod(
                                        classIndex,
                                        methodIndex,
                                        type,
                                        742145991,
                                        false,
                                        decodeText(b.toInt(), b1.toShort(), b1.toInt()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            block[1] = newSecond
                            val firstValue = block[0]
                            // Mirror of the step above: the first half is updated from the new
                            // second half, using key0 in the mix and key1 as the method's fourth
                            // argument.
                            val mixedSecond = (newSecond.code + sum) xor
                                    ((newSecond.code shl 4) + (key0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                            val shiftedSecond = newSecond.code ushr 5
                            val newFirst = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = key1.code
                                args[2] = shiftedSecond
                                args[1] = mixedSecond
                                args[0] = firstValue.code
                                var method = MethodLookup.cachedMethod(-1840227751)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val classIndex = 392 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                    val methodIndex = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10
                                    val type = (52783 - Drawable.resolveOpacity(0, 0)).toChar()
                                    val b: Byte = -1
                                    val b1 = (b + 1).toByte()
                                    method = MethodLookup.findMethod(
                                        classIndex,
                                        methodIndex,
                                        type,
                                        742145991,
                                        false,
                                        decodeText(b.toInt(), b1.toShort(), b1.toInt()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            block[0] = newFirst
                            sum -= 40503
                            round++
                        }
                        // The pair is stored only after all 16 rounds, at the same two positions
                        // it was read from.
                        decoded[holder.counterA] = block[0]
                        decoded[holder.counterA + 1] = block[1]
                        try {
                            val args = arrayOf<Any?>(holder, holder)
                            var method = MethodLookup.cachedMethod(874239138)
                            if (method == null) {
                                val classIndex = 407 - TextUtils.lastIndexOf("", '0', 0)
                                val methodIndex = 6 - TextUtils.indexOf("", "", 0)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                                val b: Byte = -1
                                val b1 = (-b).toByte()
                                method = MethodLookup.findMethod(
                                    classIndex,
                                    methodIndex,
                                    type,
                                    -1971867332,
                                    false,
                                    decodeText(b.toInt(), b1.toShort(), (b1 - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Only the first length characters are kept; a length above chars.size makes
                    // the String constructor throw.
                    out[0] = String(decoded, 0, length)
                }

                // Builds a lookup name from lookupBytes.
                private fun decodeText(start: Int, seed: Short, count: Int): String {
                    // The first byte is seed * 3 + 118, and each later byte subtracts the next
                    // lookupBytes entry. The buffer holds count * 3 + 1 bytes, so the count of 0
                    // passed by all three calls in decodeString yields one byte, and the loop
                    // returns before any table read.
                    var value = seed * 3 + 118
                    var index = start + 4
                    val bytes = lookupBytes
                    val size = count * 3 + 1
                    val result = ByteArray(size)
                    var position: Int
                    if (bytes == null) {
                        position = 0
                        value = index + -value
                    } else {
                        position = 0
                    }
                    while (true) {
                        val next = position + 1
                        result[position] = value.toByte()
                        if (next == size) {
                            return java.lang.String(result, 0).toString()
                        }
                        index++
                        val b = bytes!![index]
                        position = next
                        value += -b
                    }
                }
            }
        }
    }

    /**
     * Function to initialize [PostpaidBillPayModel] model
     */
    internal fun initPayeeDetailsModel(postpaidModel: PostpaidBillPayModel?) {
        // Replaces the model without reloading the details, so the amount, bill id and telco flag
        // still reflect the load started in init.
        _postpaidBillModel.value = postpaidModel
    }

    internal fun onEditPayee() {
        vmScopeLaunch {
            // Suspends until the UI collects the event; a null model throws at the !! inside the
            // coroutine.
            mobilePayeeDetailsEventChannel.send(
                MobilePayeeDetailsEvent.ShowConfirmationForDeletePayee(postpaidBillModel.value!!)
            )
        }
    }

    /**
     * Asks UI to confirm deletion of the current payee
     */
    fun onDeleteClick(): Job =
        vmScopeLaunch {
            // The same constraints apply here: the model must be set, and send waits for a
            // collector.
            mobilePayeeDetailsEventChannel.send(
                MobilePayeeDetailsEvent.ShowConfirmationForDeletePayee(postpaidBillModel.value!!)
            )
        }

    // Jazz bills go straight to the review screen with the payable amount;
    // other telcos go to the amount screen first.
    fun onPayNowClicked(): Job {
        // Both branches read bill with !!, so a missing model or bill throws. Before a successful
        // load, _isTelcoJazz is false, so the amount screen receives the initial bill id and an
        // empty amount.
        return vmScopeLaunch {
            if (_isTelcoJazz.value) {
                mobilePayeeDetailsEventChannel.send(
                    MobilePayeeDetailsEvent.NavigateToReviewScreen(
                        PostpaidBillPayModel(
                            postpaidBillModel.value?.bill!!,
                            _postPaidBillId.value,
                            AmountComment(_amountPayable.value, "")
                        )
                    )
                )
            } else {
                mobilePayeeDetailsEventChannel.send(
                    MobilePayeeDetailsEvent.NavigateToAmountScreen(
                        PostpaidBillPayModel(
                            postpaidBillModel.value?.bill!!,
                            _postPaidBillId.value,
                            AmountComment("", "")
                        )
                    )
                )
            }
        }
    }


    /*
     *   Purpose: Uses the bill information of selected mobile postpaid company
     */
    private fun callDetailMobileLoadData(): Job {
        // Each lookup falls back to an empty string when the model or the field is null, and ttId
        // is passed through trimDot first.
        return vmScopeLaunch {
            showLoader()
            val result = repoPay.detailMobileBillLoadData(
                (postpaidBillModel.value?.bill?.ttId ?: "").trimDot(),
                postpaidBillModel.value?.bill?.accessKey ?: "",
                postpaidBillModel.value?.bill?.companyName ?: "",
                postpaidBillModel.value?.bill?.consumerNo ?: "",
            )
            // Only a Success whose response passes isSuccessful updates the three flows. A Success
            // with a failed response reports strReturnMessage, and a Result.Error reports its
            // error. On Success, hideLoader runs before the response is checked.
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    hideLoader()
                    if (data.response.isSuccessful()) {
                        _isTelcoJazz.value = data.isTelcoJazz
                        _amountPayable.value = data.payableAmount.toString()
                        _postPaidBillId.value = data.postPaidBillId
                    } else {
                        sendErrorEvent(data.strReturnMessage)
                    }
                }
                is Result.Error -> sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Sends the new name together with the consumer number and the trimDot-ed ttId, each
     * defaulting to empty when missing.
     */
    fun editPayee(name: String): Job {
        return vmScopeLaunch {

            showLoader()
            when (val result =
                repoPay.updateBills(
                    name,
                    postpaidBillModel.value?.bill?.consumerNo.orEmpty(),
                    postpaidBillModel.value?.bill?.ttId.orEmpty().trimDot()
                )) {
                is Result.Success -> {
                    hideLoader()

                    if (!result.data.response.isSuccessful()) {
                        // The message comes from the pair decoder in the companion, and the early
                        // return leaves the model's nick unchanged.
                        sendErrorEvent(decodeString(CharArray(0), 15, 111.toByte()))
                        return@vmScopeLaunch
                    }

                    // send suspends until the UI collects this event, so the nick below is updated
                    // only after that.
                    mobilePayeeDetailsEventChannel.send(
                        MobilePayeeDetailsEvent.MobilePayeeEditedSuccessfully(
                            name
                        )
                    )
                    // Changes the bill object held by the LiveData in place. No new value is set,
                    // so LiveData observers are not notified of the new nick.
                    postpaidBillModel.value!!.bill.apply {
                        nick = name
                    }
                    CachedResponse.BILLS_AND_PAYMENTS = ""
                }
                is Result.Error -> {
                    sendErrorEvent(result.error)
                }
            }
        }
    }
    companion object {
        // State used by the string decoding routine.
        private val encodedBytes = byteArrayOf()
        private const val BYTE_DECODE_SEED = 223
        private var decoderCounter = 0
        private var decoderParity = 1
        private var flowCounter = 0
        private var flowParity = 1
        private var encodedChars = charArrayOf()
        private var decodeKey = 2792276260241202752L

        // The saved-state key and the initial values are hidden strings; their table is not part of this build.
        private fun decodeString(offset: Int, seed: Char, length: Int, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
        private val nameBytes = byteArrayOf()
        private val decodeTable = CharArray(0)
        private const val pairDecodeKey = '\u0cf3'

        // Builds the name of a reflectively resolved method from the byte table
        private fun methodName(offset: Short, start: Int, size: Byte): String {
            // Starts from start + 117, and each later byte subtracts the next nameBytes entry; the
            // length is size * 4 + 1. Every call here passes size 0, so one byte is written and
            // nameBytes is never read. ISO-8859-1 maps each byte to one char.
            var position = 3 - offset * 3
            val length = size * 4 + 1
            var current = start + 117
            val bytes = ByteArray(length)
            var written = 0
            while (true) {
                position++
                bytes[written++] = current.toByte()
                if (written == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current = -nameBytes[position] + current
            }
        }

        // Looks up a cached method (or resolves it) and invokes it, rethrowing the underlying cause
        private fun callCached(id: Int, args: Array<Any>, resolve: () -> Any?): Any? {
            // resolve runs only when the cache has no entry for id. The method is invoked
            // statically with a null receiver, and an InvocationTargetException is unwrapped to
            // its cause.
            try {
                val method = ReflectiveMethods.cached(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Passes the character's code as an Int and casts the result back to Char.
         */
        private fun mapChar(value: Char): Char =
            callCached(1367257159, arrayOf<Any>(value.code)) {
                ReflectiveMethods.resolve(
                    320, 6, 3213.toChar(), -283978279, false,
                    methodName(0, 2, 0),
                    arrayOf<Class<*>>(Integer.TYPE)
                )
            } as Char

        // Pairwise table substitution followed by an XOR mask
        private fun decodeString(chars: CharArray, length: Int, shift: Byte): String {
            // Reverses a substitution done two characters at a time. table is decodeTable with
            // every entry passed through mapChar, read as rows of key characters each. An odd
            // length handles the last character alone by subtracting shift: length 5 gives pairEnd
            // 4, result[4] = chars[4] - shift, and pairs at 0–1 and 2–3.
            val cursor = PairCursor()
            val table = CharArray(decodeTable.size) { mapChar(decodeTable[it]) }
            val key = mapChar(pairDecodeKey).code
            val result = CharArray(length)
            var pairEnd = length
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars[pairEnd].code - shift).toChar()
            }
            // A length of 0 or 1 skips the pair loop, leaving only the tail character and the
            // final XOR.
            if (pairEnd > 1) {
                cursor.index = 0
                while (cursor.index < pairEnd) {
                    cursor.first = chars[cursor.index]
                    cursor.second = chars[cursor.index + 1]
                    // Equal characters are not looked up in the table; both are simply lowered by
                    // shift.
                    if (cursor.first == cursor.second) {
                        result[cursor.index] = (cursor.first.code - shift).toChar()
                        result[cursor.index + 1] = (cursor.second.code - shift).toChar()
                    } else {
                        // The located value comes from a reflective method given the cursor and
                        // key several times; comparing it with secondColumn picks one of three
                        // placement rules.
                        val located = callCached(
                            -171403031,
                            arrayOf<Any>(
                                cursor, cursor, key, cursor, cursor, key, cursor,
                                cursor, key, cursor, cursor, key, cursor
                            )
                        ) {
                            ReflectiveMethods.resolve(
                                112, 6, '\u0000', 1269103991, false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java,
                                    Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java
                                )
                            )
                        } as Int
                        if (located == cursor.secondColumn) {
                            val firstIndex = callCached(
                                -269196218,
                                arrayOf<Any>(
                                    cursor, cursor, key, key, cursor, cursor,
                                    key, key, cursor, key, cursor
                                )
                            ) {
                                ReflectiveMethods.resolve(
                                    302, 6, 17106.toChar(), 1368916440, false,
                                    methodName(0, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            } as Int
                            // table is read row-major: row r, column c sits at index r * key + c.
                            val secondIndex = cursor.secondRow * key + cursor.secondColumn
                            result[cursor.index] = table[firstIndex]
                            result[cursor.index + 1] = table[secondIndex]
                        } else if (cursor.firstRow == cursor.secondRow) {
                            // Same row: each column steps back by one with wrap-around. With key
                            // 5, column 0 becomes 4 and column 3 becomes 2.
                            cursor.firstColumn = (cursor.firstColumn + key - 1) % key
                            cursor.secondColumn = (cursor.secondColumn + key - 1) % key
                            result[cursor.index] = table[cursor.firstRow * key + cursor.firstColumn]
                            result[cursor.index + 1] = table[cursor.secondRow * key + cursor.secondColumn]
                        } else {
                            // Different rows: each character keeps its own row and takes the other
                            // character's column.
                            result[cursor.index] = table[cursor.firstRow * key + cursor.secondColumn]
                            result[cursor.index + 1] = table[cursor.secondRow * key + cursor.firstColumn]
                        }
                    }
                    cursor.index += 2
                }
            }
            // Every output character, including the odd tail and the shifted equal pairs, is XORed
            // with 0x359a as the last step.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }
        private val keyBytes = byteArrayOf()
        private var creationCounter = 0
        private lateinit var boundaryChars: CharArray
        private var frameAltKey = 0L
        private val sharedLookupBytes = byteArrayOf()
        private var sharedCounter = 0
        private var sharedSeed = 0L
    }
}
