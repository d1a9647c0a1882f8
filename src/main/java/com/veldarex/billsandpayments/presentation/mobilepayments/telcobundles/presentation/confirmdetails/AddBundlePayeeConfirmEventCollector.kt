package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails.AddBundlePayeeConfirmVM.AddBundlePayeeConfirmEvent
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails.AddBundlePayeeConfirmVM.AddBundlePayeeConfirmEvent.NavigateToBundleList
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails.AddBundlePayeeConfirmVM.AddBundlePayeeConfirmEvent.NavigateToPayScreen
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails.AddBundlePayeeConfirmVM.AddBundlePayeeConfirmEvent.NavigateToSchedulePaymentScreen
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails.AddBundlePayeeConfirmVM.AddBundlePayeeConfirmEvent.NavigateToUserList
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails.AddBundlePayeeConfirmVM.AddBundlePayeeConfirmEvent.ShowBillAddedMessageWithSchedule
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

import app.reflect.MethodLookup
import app.reflect.PositionHolder

internal class AddBundlePayeeConfirmEventCollector(
    private val fragment: AddBundlePayeeConfirmFragment,
) : FlowCollector<AddBundlePayeeConfirmEvent> {

    override suspend fun emit(event: AddBundlePayeeConfirmEvent) {
        when (event) {
            is NavigateToPayScreen -> navigateToPayScreen(event)
            is ShowBillAddedMessageWithSchedule -> showBillAddedMessageWithSchedule(event)
            NavigateToUserList -> navigateToUserList()
            is NavigateToSchedulePaymentScreen -> navigateToSchedulePaymentScreen(event)
            is NavigateToBundleList -> navigateToBundleList(event)
        }
    }

    private fun navigateToPayScreen(event: NavigateToPayScreen) {
        val action =
            AddBundlePayeeConfirmFragmentDirections.actionConfirmMobilePayeeFragmentToReviewBundleFragment(
                bundlePayment = event.paymentMode
            )
        fragment.buildOutAnimation(isPopBack = true) {
            fragment.navigateToDirections(action)
        }
    }

    private fun showBillAddedMessageWithSchedule(event: ShowBillAddedMessageWithSchedule) {
        val okButtonText = fragment.getString(R.string.done)
        val cancelButtonText = fragment.getString(R.string.pay_now)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val titleOut = arrayOfNulls<Any>(1)
        decodeString(
            elapsedCpuTime.compareTo(0L) - 41,
            View.MeasureSpec.getMode(0) + 1292315543,
            (-23 - View.MeasureSpec.makeMeasureSpec(0, 0)).toShort(),
            Color.alpha(0).toByte(),
            -1638879524 - zoomControlsTimeout.compareTo(0L),
            titleOut
        )
        val title = (titleOut[0] as String).intern()
        val bottomSheetDialog = DialogBox.okCancel(
            title = title,
            positiveText = okButtonText,
            negativeText = cancelButtonText,
            message = event.msg,
            onPositiveClick = { fragment.navigateToDashBoard(fragment.requireView()) },
            onNegativeClick = { fragment.payNow(fragment.requireView()) },
            onDismiss = { fragment.navigateToUserListOnly() },
        )
        bottomSheetDialog.show(fragment.childFragmentManager)
    }

    private fun navigateToUserList() {
        fragment.buildOutAnimation {
            fragment.navigateBackToAddBundle()
        }
    }

    private fun navigateToSchedulePaymentScreen(event: NavigateToSchedulePaymentScreen) {
        val selectedRegisteredCompanyBundle = SelectedRegisteredCompany(
            any = event.scheduleBill!!,
            scheduleTransferDropdown = null,
            content = ScheduleContent(
                SPType.BILLS,
                BillType.TELCO_PACKAGES.value
            ),
            outsideAmount = event.outsideAmount,
            telcoBundleName = event.telcoBundleName
        )
        val navGraphId = R.id.payment_schedule_payment_graph
        val args = Bundle().apply {
            val dataKey = arrayOfNulls<Any>(1)
            decodeString(
                Gravity.getAbsoluteGravity(0, 0) - 40,
                Color.rgb(0, 0, 0) + 1309092782,
                (-50 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toShort(),
                (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte(),
                TextUtils.indexOf("", '0', 0, 0) - 1638879486,
                dataKey
            )
            putParcelable((dataKey[0] as String).intern(), selectedRegisteredCompanyBundle)
            val flagKey = arrayOfNulls<Any>(1)
            decodeString(
                -41 - ImageFormat.getBitsPerPixel(0),
                1292315569 - TextUtils.lastIndexOf("", '0', 0, 0),
                (TextUtils.indexOf("", "") + 57).toShort(),
                (ExpandableListView.getPackedPositionChild(0L) + 1).toByte(),
                View.MeasureSpec.makeMeasureSpec(0, 0) - 1638879519,
                flagKey
            )
            putBoolean((flagKey[0] as String).intern(), true)
        }
        fragment.buildOutAnimation(isPopBack = true) {
            fragment.navigateToPaySchedule(navGraphId = navGraphId, args = args)
        }
    }

    private fun navigateToBundleList(event: NavigateToBundleList) {
        val action =
            AddBundlePayeeConfirmFragmentDirections.actionConfirmMobilePayeeFragmentToAddBundlePayeeFragment(
                bundlePayment = event.paymentMode
            )
        fragment.buildOutAnimation(isPopBack = true) {
            fragment.navigateToDirections(action)
        }
    }

    private fun AddBundlePayeeConfirmFragment.navigateToDashBoard(view: View) {
        viewModel.navigateToUserList()
    }

    private fun AddBundlePayeeConfirmFragment.navigateToUserListOnly() {
        viewModel.navigateToUserList()
    }

    private fun AddBundlePayeeConfirmFragment.payNow(view: View) {
        viewModel.onPayNowClicked(
            MobileHelper.TelcoType.getTelcoPay(viewModel.bundlePayment.value?.selectedTelco.toString())
        )
    }

    private fun AddBundlePayeeConfirmFragment.navigateToDirections(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    private fun AddBundlePayeeConfirmFragment.navigateToPaySchedule(navGraphId: Int, args: Bundle) {
        val paySchedule = R.id.paySchedulePaymentFragment
        temporarilyChangeNestedGraphStartDestination(navGraphId, paySchedule) {
            findNavController().navigate(navGraphId, args)
        }
    }

    private fun AddBundlePayeeConfirmFragment.navigateBackToAddBundle() {
        findNavController().popBackStack(R.id.addBundlePayeeFragment, false)
    }

    private companion object {
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 55
        private const val positionKey = 500545882
        private const val lengthKey = -1355977452
        private const val charKey = -830325669
        private val encodedChars: ShortArray? = null
        private val encodedBytes: ByteArray? = byteArrayOf()

        // Rebuilds an obfuscated string and stores it in out[0].
        private fun decodeString(
            lengthSeed: Int,
            offset: Int,
            shift: Short,
            mask: Byte,
            charSeed: Int,
            out: Array<Any?>
        ) {
            val holder = PositionHolder()
            val builder = StringBuilder()
            val key = lengthKey
            var length: Int = try {
                val args = arrayOf<Any?>(lengthSeed, key)
                var method = MethodLookup.getCachedMethod(-1536757839)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val nameFirst = (nameSeed and 1).toByte()
                    val nameSecond = (nameFirst - 1).toByte()
                    method = MethodLookup.resolveMethod(
                        183 - TextUtils.indexOf("", '0', 0, 0),
                        16777222 + Color.rgb(0, 0, 0),
                        (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar(),
                        436898351,
                        false,
                        decodeName(nameFirst, nameSecond.toShort(), nameSecond),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val usesMarker = if (length == -1) 1 else 0
            if (usesMarker == 1) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val value = bytes[index]
                        val decodedValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.getCachedMethod(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolveMethod(
                                    TextUtils.indexOf("", '0', 0, 0) + 345,
                                    5 - TextUtils.lastIndexOf("", '0'),
                                    ExpandableListView.getPackedPositionType(0L).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                        index++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val raw = encodedBytes!!
                    val position = try {
                        val args = arrayOf<Any?>(offset, positionKey)
                        var method = MethodLookup.getCachedMethod(-1536757839)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val nameFirst = (nameSeed and 1).toByte()
                            val nameSecond = (nameFirst - 1).toByte()
                            method = MethodLookup.resolveMethod(
                                183 - MotionEvent.axisFromString(""),
                                (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 5,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                436898351,
                                false,
                                decodeName(nameFirst, nameSecond.toShort(), nameSecond),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((raw[position].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((encodedChars!![offset + (positionKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                holder.position = offset + length - 2 + (positionKey.toLong() xor XOR_KEY).toInt() +
                        (if (usesMarker != 0) 1 else 0)
                val charSalt = charKey
                val result = try {
                    val args = arrayOf<Any?>(holder, charSeed, charSalt, builder)
                    var method = MethodLookup.getCachedMethod(1851659315)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val nameFirst = 0.toByte()
                        val nameSecond = nameFirst
                        method = MethodLookup.resolveMethod(
                            141 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            7 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                            ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 28754).toChar(),
                            -802000467,
                            false,
                            decodeName(nameFirst, nameSecond.toShort(), nameSecond),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(holder.currentChar)
                holder.previousChar = holder.currentChar
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = (if (bytes != null) 0 else 1) xor 1
                holder.counter = 1
                while (holder.counter < length) {
                    if (useBytes != 0) {
                        val value = (encodedBytes!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                        holder.currentChar =
                            (holder.previousChar.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedChars!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.currentChar =
                            (holder.previousChar.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.currentChar)
                    holder.previousChar = holder.currentChar
                    holder.counter++
                }
            }
            out[0] = builder.toString()
        }

        // Builds the short lookup name handed to the method resolver.
        private fun decodeName(seed: Byte, offset: Short, count: Byte): String {
            var index = 3 - offset * 3
            var value = 110 - seed * 2
            val source = nameBytes
            val last = count * 4
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source[index]
                position = next
            }
        }
    }
}
