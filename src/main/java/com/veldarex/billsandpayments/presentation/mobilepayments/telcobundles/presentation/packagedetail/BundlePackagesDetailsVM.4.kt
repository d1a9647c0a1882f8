/*
 * Fetches the mobile packages list for a telco name on the view-model scope and, when the response
 * reports success, either stores the bundles whose COMPANY_CODE matches that name or emits a
 * ShowErrorMessage event. When no bundle matches, the error text is a prefix built by
 * decodeMessage followed by the telco name. decodeMessage assembles its text from the companion's
 * tables, calling routines obtained through MethodLookup and rewriting the shared counters
 * loopStepA and loopStepB as it runs. lookupName supplies the name strings handed to
 * MethodLookup.resolve.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.reflect.Method
import javax.inject.Inject
import kotlinx.coroutines.Job

// Loads the mobile packages list for a telco, then either publishes the matching bundles or emits an error event.
// Other members of this class used here:
//   private val _bundlePackagesDetailsEvent: MutableSharedFlow<BundlePackagesDetailsEvent>
//   private val _packagesDetailList: MutableStateFlow<List<MobilePackagesResponse>>
//   class BundlePackagesDetailsEvent
//   class ShowErrorMessage(message: String) : BundlePackagesDetailsEvent
@HiltViewModel
class BundlePackagesDetailsVM @Inject constructor(
	private val repoMobilePayment: MobilePaymentsRepo,
) : BaseViewModel() {
	companion object {
		/**
		 * Table entries and seeds are XORed with this mask before use; the Long result is narrowed
		 * with toInt and then to Byte or Short, so only its low bits matter.
		 */
		private const val XOR_MASK: Long = 0x2b0eaabdaf2d6d33L
		private val bytesTable: ByteArray? = byteArrayOf()
		private var loopStepA: Int = 0
		private var loopStepB: Int = 1
		private var xorKey: Int = 470655733
		private var stackSeed: Int = -1355977380
		private var boundarySeed: Int = -230842350
		private var encodedBytes: ByteArray? = byteArrayOf()
		private var shortTable: ShortArray? = null

		// Rethrows the underlying cause of a failed reflective call.
		private inline fun <T> unwrapped(block: () -> T): T =
			try {
				block()
			} catch (e: Throwable) {
				// Method.invoke wraps a thrown exception in InvocationTargetException, so
				// rethrowing e.cause surfaces the routine's own exception; e itself is rethrown
				// when there is no cause.
				throw e.cause ?: e
			}

		// Decodes a text from the encoded tables with the help of reflectively resolved routines.
		private fun decodeMessage(seed: Int, offset: Int, adjust: Short, mask: Byte, charSeed: Int): String {
			// holder carries the read index, the char count and the current and previous chars
			// through the loop below and into the reflective routine.
			val holder = PositionHolder()
			val builder = StringBuilder()
			val seedKey = stackSeed
			// The first length comes from the routine cached under id -1536757839, invoked with
			// seed and stackSeed; when cached returns null it is resolved with a name from
			// lookupName.
			var length: Int = unwrapped {
				var method = MethodLookup.cached(-1536757839)
				if (method == null) {
					val first: Byte = -1
					val second = (first + 1).toByte()
					method = MethodLookup.resolve(
						(ViewConfiguration.getScrollBarFadeDuration() shr 16) + 184,
						5 - TextUtils.lastIndexOf("", '0', 0),
						TextUtils.getTrimmedLength("").toChar(),
						436898351,
						false,
						lookupName(first.toInt(), second.toInt(), second),
						arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
					)
				}
				(method as Method).invoke(null, seed, seedKey) as Int
			}
			val decodeFlag: Int
			// A result of -1 means the length must instead be read from the tables, so decodeFlag
			// is set and loopStepA is advanced.
			if (length == -1) {
				loopStepA = (loopStepB + 51) % 128
				decodeFlag = 1
			} else {
				decodeFlag = 0
			}
			if (decodeFlag != 0) {
				var bytes = encodedBytes
				if (bytes != null) {
					val size = bytes.size
					val copy = ByteArray(size)
					for (index in 0 until size) {
						val value = bytes[index]
						copy[index] = unwrapped {
							var method = MethodLookup.cached(1027704143)
							if (method == null) {
								method = MethodLookup.resolve(
									TextUtils.indexOf("", '0', 0, 0) + 345,
									(ViewConfiguration.getLongPressTimeout() shr 16) + 6,
									(KeyEvent.getMaxKeyCode() shr 16).toChar(),
									-2094145327,
									false,
									"",
									arrayOf<Class<*>>(Integer.TYPE)
								)
							}
							(method as Method).invoke(null, value.toInt()) as Byte
						}
					}
					bytes = copy
				}
				if (bytes != null) {
					val table = encodedBytes
					val key = xorKey
					// position is offset run through the same two-int routine with xorKey; the
					// byte there, masked, plus the masked stackSeed, narrowed to Byte, becomes the
					// length, so it lies between -128 and 127.
					val position: Int = unwrapped {
						var method = MethodLookup.cached(-1536757839)
						if (method == null) {
							val first: Byte = -1
							val second = (first + 1).toByte()
							method = MethodLookup.resolve(
								(ViewConfiguration.getKeyRepeatDelay() shr 16) + 184,
								Color.red(0) + 6,
								(ImageFormat.getBitsPerPixel(0) + 1).toChar(),
								436898351,
								false,
								lookupName(first.toInt(), second.toInt(), second),
								arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
							)
						}
						(method as Method).invoke(null, offset, key) as Int
					}
					length = ((table!![position].toLong() xor XOR_MASK).toInt().toByte()
						+ (stackSeed.toLong() xor XOR_MASK).toInt()).toByte().toInt()
				} else {
					// With no byte array the length is read from shortTable at offset plus the
					// masked xorKey and narrowed to Short instead.
					length = ((shortTable!![offset + (xorKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort()
						+ (stackSeed.toLong() xor XOR_MASK).toInt()).toShort().toInt()
				}
			}
			// A length of zero or less returns an empty string.
			if (length > 0) {
				// For offset 10, length 5 and masked key k, start is 13 + k, and the index becomes
				// 14 + k when decodeFlag is set.
				val start = offset + length - 2 + (xorKey.toLong() xor XOR_MASK).toInt()
				val extra: Int
				if (decodeFlag != 0) {
					loopStepA = (loopStepB + 121) % 128
					extra = 1
				} else {
					extra = 0
				}
				holder.index = start + extra
				val boundary = boundarySeed
				// The routine under id 1851659315 receives holder, charSeed, boundarySeed and
				// builder and returns the builder; holder.current after the call is appended as
				// the first char.
				val target = unwrapped {
					var method = MethodLookup.cached(1851659315)
					if (method == null) {
						val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
						val first: Byte = -1
						val second = (first + 1).toByte()
						method = MethodLookup.resolve(
							142 - TextUtils.indexOf("", "", 0),
							KeyEvent.getModifierMetaStateMask().toByte() + 7,
							((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 28755).toChar(),
							-802000467,
							false,
							lookupName(first.toInt(), second.toInt(), (second + 1).toByte()),
							arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
						)
					}
					(method as Method).invoke(null, holder, charSeed, boundary, builder)
				}
				(target as StringBuilder).append(holder.current)
				holder.previous = holder.current
				var bytes = encodedBytes
				if (bytes != null) {
					val size = bytes.size
					val copy = ByteArray(size)
					var index = 0
					while (index < size) {
						// Each byte of encodedBytes is masked into a fresh copy, and loopStepB is
						// stepped once per byte.
						copy[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
						index++
						loopStepB = (loopStepA + 33) % 128
					}
					bytes = copy
				}
				val useBytes: Int
				if (bytes != null) {
					loopStepB = (loopStepA + 45) % 128
					useBytes = 1
				} else {
					useBytes = 0
				}
				// count starts at 1 because one char is already appended; the loop adds length - 1
				// more, so length 5 yields five chars.
				holder.count = 1
				while (holder.count < length) {
					// The branch depends on the parity of the new counter: with loopStepB 0, step
					// becomes 29 and then 106, which is even, so the division path runs and
					// holder.index stays put; odd values add to the previous char and move the
					// index back by one.
					var step = (loopStepB + 29) % 128
					loopStepA = step
					if (useBytes != 0) {
						step += 77
						loopStepB = step % 128
						val next: Int
						if (step % 2 == 0) {
							val value = (encodedBytes!![holder.index] - 3102604924969381171L).toInt().toByte()
							next = holder.previous.code / ((value.toInt() shr adjust.toInt()).toByte().toInt() xor mask.toInt())
						} else {
							val value = (encodedBytes!![holder.index--].toLong() xor XOR_MASK).toInt().toByte()
							next = holder.previous.code + ((value + adjust).toByte().toInt() xor mask.toInt())
						}
						holder.current = next.toChar()
					} else {
						// Without encodedBytes, each char is the previous char code plus the
						// masked short plus adjust, XORed with mask, reading shortTable backwards.
						val value = (shortTable!![holder.index--].toLong() xor XOR_MASK).toInt().toShort()
						holder.current = (holder.previous.code + ((value + adjust).toShort().toInt() xor mask.toInt())).toChar()
					}
					builder.append(holder.current)
					holder.previous = holder.current
					holder.count++
				}
			}
			return builder.toString()
		}

		// Builds the name of a reflectively resolved routine from the byte table.
		private fun lookupName(start: Int, count: Int, seed: Byte): String {
			// The first output byte is seed * 2 + 108, and each later byte adds the next table
			// entry, starting at table[start + 5], to the running value.
			var value = seed * 2 + 108
			// Every call in this class passes count 0, so size is 1 and the loop returns after
			// writing the first byte without reading the table.
			val size = count * 3 + 1
			val table = bytesTable
			var position = start + 4
			val out = ByteArray(size)
			var written = 0
			if (table == null) {
				// With a null table, the start position is also folded into the first byte.
				value = position + value
			}
			while (true) {
				val next = written + 1
				out[written] = value.toByte()
				if (next == size) {
					// each byte becomes one char with a zero high byte
					return String(out, Charsets.ISO_8859_1)
				}
				position++
				val item = table!![position]
				written = next
				value = item + value
			}
		}
	}

	/**
	 * The returned Job lets callers cancel the request; a Result.Error or an unsuccessful response
	 * ends without any event or list change.
	 */
	private fun callGetMobilePackagesListApi(telcoName: String): Job {
		return vmScopeLaunch {
			when (val response = repoMobilePayment.getMobilePackagesList(telcoName)) {
				is Result.Success -> {
					if (response.data.response.isSuccessful()) {
						if (response.data.dtMobileBundles.isEmpty()) {
							// An empty bundle list emits an error event with an empty message.
							_bundlePackagesDetailsEvent.emit(BundlePackagesDetailsEvent.ShowErrorMessage(""))
						} else {
							// equals is called with ignoreCase true, so "ABC" matches "abc".
							response.data.dtMobileBundles.filter { filter ->
								filter.COMPANY_CODE.equals(
									telcoName,
									true
								)
							}.also {
								if (it.isEmpty()) {
									val scrollFriction = ViewConfiguration.getScrollFriction()
									// The arguments combine constants with platform values shifted
									// right; for adjust, a positive scroll friction gives 0 and a
									// zero friction gives 1.
									val prefix = decodeMessage(
										-85 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
										1289695336 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
										(1 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toShort(),
										(82 - (Process.myPid() shr 22)).toByte(),
										-1561382099 - TextUtils.indexOf("", "", 0)
									).intern()
									_bundlePackagesDetailsEvent.emit(BundlePackagesDetailsEvent.ShowErrorMessage(prefix + telcoName))
								} else {
									// Assigning the StateFlow value publishes the filtered list to
									// collectors; a list equal to the current one is conflated and
									// not re-emitted.
									_packagesDetailList.value = it
								}
							}
						}
					}
				}
				is Result.Error -> Unit
			}
		}
	}

}
