/*
 * Carries the single navigation argument, a GetCustomerBalanceModel, to and from a Bundle or a
 * SavedStateHandle. Writing picks Parcelable storage first, then Serializable, and otherwise
 * throws. Reading checks for the key, checks the type, then rejects a null value. Every key and
 * error message is produced at run time by decodeString, which runs each character through
 * reflectively resolved methods held in a shared PairHolder and XORs it with one of the two
 * companion keys.
 */
package app.com.brd.ui.account.wealthmanagement.allaccounts

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.shared.data.model.accountmodels.GetCustomerBalanceModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import kotlin.math.sign

/**
 * Equality and hashing depend only on the wrapped model, so two instances holding equal models are
 * interchangeable.
 */
data class AllAccountsFragmentArgs
(
    val getCustomerBalanceModel : GetCustomerBalanceModel
):NavArgs
{

    // The Parcelable check comes before the Serializable one, so a model type that implements both
    // is stored with putParcelable.
    fun toBundle() : Bundle
    {
        val result = Bundle()
        if(Parcelable::class.java.isAssignableFrom(GetCustomerBalanceModel::class.java))
        {
            result.putParcelable(decodeString(62003 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), STRING_KEY).intern(), this.getCustomerBalanceModel as Parcelable)
        }
        else if(Serializable::class.java.isAssignableFrom(GetCustomerBalanceModel::class.java))
        {
            result.putSerializable(decodeString(62003 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), STRING_KEY).intern(), this.getCustomerBalanceModel as Serializable)
        }
        else
        {
            // This branch is reached only when the model class implements neither interface; the
            // message is the class name followed by a decoded suffix.
            throw UnsupportedOperationException(GetCustomerBalanceModel::class.java.name + decodeString(Drawable.resolveOpacity(0, 0) + 36241, charArrayOf(), STRING_KEY).intern())
        }
        return result
    }
    // Follows the same Parcelable, then Serializable, then throw order as toBundle, but stores
    // into a fresh SavedStateHandle through set.
    fun toSavedStateHandle() : SavedStateHandle
    {
        val result = SavedStateHandle()
        if(Parcelable::class.java.isAssignableFrom(GetCustomerBalanceModel::class.java))
        {
            result.set(decodeString(62003 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), STRING_KEY).intern(), this.getCustomerBalanceModel as Parcelable)
        }
        else if(Serializable::class.java.isAssignableFrom(GetCustomerBalanceModel::class.java))
        {
            result.set(decodeString(62003 - Color.alpha(0), charArrayOf(), STRING_KEY).intern(), this.getCustomerBalanceModel as Serializable)
        }
        else
        {
            throw UnsupportedOperationException(GetCustomerBalanceModel::class.java.name + decodeString(36241 - TextUtils.getOffsetBefore("", 0), charArrayOf(), STRING_KEY).intern())
        }
        return result
    }
    // Builds the text as a decoded prefix, then the model's own toString, then a decoded suffix
    // made from one input character.
    override fun toString() : String
    {
        return decodeString(40151 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(), STRING_KEY).intern() + getCustomerBalanceModel +
            decodeString(SystemClock.elapsedRealtime().sign + 32560, charArrayOf('\u60e7'), STRING_KEY).intern()
    }
    override fun hashCode() : Int = getCustomerBalanceModel.hashCode()
    // The identity check short-circuits the common self-comparison, and the type check makes a
    // null or foreign object return false.
    override fun equals(other : Any?) : Boolean
    {
        if(this === other)
        {
            return true
        }
        else if(other !is AllAccountsFragmentArgs)
        {
            return false
        }
        val that : AllAccountsFragmentArgs = other
        // The double negation reduces to plain structural equality of the two models through their
        // equals method.
        return if(!(this.getCustomerBalanceModel != that.getCustomerBalanceModel)) true else false
    }
    companion object
{
        // Instance methods decode with STRING_KEY and companion factories with
        // COMPANION_STRING_KEY, so a text's key depends on which side decodes it.
        private const val STRING_KEY = 9169222255868048425L
        private const val COMPANION_STRING_KEY = 7827725540356593428L

        @JvmStatic
        fun fromBundle(bundle : Bundle) : AllAccountsFragmentArgs
        {
            // Setting this class's loader lets the Bundle unmarshal the app's model class when the
            // value is read.
            bundle.setClassLoader(AllAccountsFragmentArgs::class.java.getClassLoader())
            // A missing key fails fast with the IllegalArgumentException in the final else branch,
            // before any type check runs.
            if(bundle.containsKey(decodeString((ViewConfiguration.getTouchSlop() shr 8) + 46663, charArrayOf(), COMPANION_STRING_KEY).intern()))
            {
                if(Parcelable::class.java.isAssignableFrom(GetCustomerBalanceModel::class.java) ||
                Serializable::class.java.isAssignableFrom(GetCustomerBalanceModel::class.java))
                {
                    // Bundle.get returns an untyped value, so it is cast to the nullable model
                    // type; a value of some other type would fail this cast with
                    // ClassCastException.
                    val model : GetCustomerBalanceModel? = bundle.get(decodeString(46663 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), COMPANION_STRING_KEY).intern()) as GetCustomerBalanceModel?
                    if(model != null)
                    {
                        return AllAccountsFragmentArgs(model)
                    }
                    // A key that is present but mapped to null is rejected here rather than
                    // producing args with a null model.
                    throw IllegalArgumentException(decodeString(SystemClock.uptimeMillis().sign + 39040, charArrayOf(), COMPANION_STRING_KEY).intern())
                }
                else
                {
                    throw UnsupportedOperationException(GetCustomerBalanceModel::class.java.name + decodeString(58439 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(), COMPANION_STRING_KEY).intern())
                }
            }
            else
            {
                // Reached when the bundle lacks the argument key entirely.
                throw IllegalArgumentException(decodeString(727 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), COMPANION_STRING_KEY).intern())
            }
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle) : AllAccountsFragmentArgs
        {
            // Mirrors fromBundle, but SavedStateHandle needs no class loader set before the read.
            if(savedStateHandle.contains(decodeString(46663 - View.MeasureSpec.getMode(0), charArrayOf(), COMPANION_STRING_KEY).intern()))
            {
                if(Parcelable::class.java.isAssignableFrom(GetCustomerBalanceModel::class.java) ||
                Serializable::class.java.isAssignableFrom(GetCustomerBalanceModel::class.java))
                {
                    // get is called with Any? and then cast, so a stored value of the wrong type
                    // fails at the cast rather than inside get.
                    val model : GetCustomerBalanceModel? = savedStateHandle.get<Any?>(decodeString(46663 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf(), COMPANION_STRING_KEY).intern()) as GetCustomerBalanceModel?
                    if(model != null)
                    {
                        return AllAccountsFragmentArgs(model)
                    }
                    throw IllegalArgumentException(decodeString(53831 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), COMPANION_STRING_KEY).intern())
                }
                else
                {
                    throw UnsupportedOperationException(GetCustomerBalanceModel::class.java.name + decodeString((ViewConfiguration.getTouchSlop() shr 8) + 58439, charArrayOf(), COMPANION_STRING_KEY).intern())
                }
            }
            else
            {
                throw IllegalArgumentException(decodeString(TypedValue.complexToFraction(0, 0.0f, 0.0f).sign.toInt() + 727, charArrayOf(), COMPANION_STRING_KEY).intern())
            }
        }

        // Decodes an obfuscated string: each char is transformed by a reflectively resolved method and xored with the key.
        private fun decodeString(seed : Int, chars : CharArray, key : Long) : String
        {
            // The PairHolder carries the seed and the running index; it is passed to each
            // reflective call so those methods can read and change it.
            val state = PairHolder()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            try
            {
                while(state.index < chars.size)
                {
                    // The slot is captured before the transform and advance calls, because they
                    // receive the state and the value must land at the index the character came
                    // from.
                    val position = state.index
                    val c = chars[state.index]
                    // The method is looked up in the MethodLookup cache by a fixed id and resolved
                    // only on a miss.
                    var transform : Any? = MethodLookup.getCached(-80743950)
                    if(transform == null)
                    {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        transform = MethodLookup.resolve(36 - packedPositionForGroup.sign, 6 - Color.argb(0, 0, 0, 0),
                            (36909 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    // The transform is static, because invoke gets a null receiver; it receives
                    // the character code and the state twice and must return a boxed Long.
                    val value = (transform as Method).invoke(null, c.code, state, state) as Long
                    // The stored value is the transformed value XOR the per-call key, where that
                    // key is itself XORed with a fixed mask.
                    values[position] = value xor (key xor 0x2513b1a0286094e7L)
                    // Nothing in this loop body increments state.index, so the loop ends only if
                    // the advance method moves it forward.
                    var advance : Any? = MethodLookup.getCached(2115236661)
                    if(advance == null)
                    {
                        advance = MethodLookup.resolve(-16777186 - Color.rgb(0, 0, 0), 5 - MotionEvent.axisFromString(""),
                            Gravity.getAbsoluteGravity(0, 0).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // A second pass over the same length resets the index and relies on the same
                // advance method to walk the values.
                val result = CharArray(length)
                state.index = 0
                while(state.index < chars.size)
                {
                    // Only the low 16 bits survive the conversion, since toInt then toChar keeps
                    // just the lowest 16 bits of each Long.
                    result[state.index] = values[state.index].toInt().toChar()
                    var advance : Any? = MethodLookup.getCached(2115236661)
                    if(advance == null)
                    {
                        advance = MethodLookup.resolve(PointF.length(0.0f, 0.0f).sign.toInt() + 30, 6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, state, state)
                }
                return String(result)
            }
            catch(e : Throwable)
            {
                // Method.invoke wraps a failure in InvocationTargetException, so the cause is
                // rethrown to surface the underlying exception; when there is no cause, the
                // original throwable is rethrown.
                throw e.cause ?: e
            }
        }
    }
}
