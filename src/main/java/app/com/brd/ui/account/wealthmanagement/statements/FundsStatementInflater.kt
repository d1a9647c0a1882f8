package app.com.brd.ui.account.wealthmanagement.statements

import android.view.LayoutInflater
import android.view.ViewGroup
import app.com.brd.databinding.FragmentFundsStatementBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Exposes FragmentFundsStatementBinding.inflate as a three-argument function reference, whose name
 * and signature are the two strings from FundsStatementNames. Code that holds an untyped Function3
 * can therefore create the fragment's binding. The untyped invoke casts its arguments and
 * delegates to the typed invoke, which calls inflate. Companion-style step counters, advanced on
 * every call, pick between paths.
 */
internal object FundsStatementInflater : FunctionReferenceImpl(
    3,
    FragmentFundsStatementBinding::class.java,
    FundsStatementNames.first,
    FundsStatementNames.second,
    0
), Function3<Any?, Any?, Any?, Any?> {
    // Step counters that pick between the equivalent branches below.
    private var invokeStep = 0
    private var invokeCounter = 1
    private var initStep = 0
    private var initCounter = 1

    /**
     * With the starting initCounter of 1, step is 46, which is even, so construction completes.
     */
    init {
        val step = initCounter + 45
        initStep = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Inflates the binding, then advances the counters a second time before returning it.
     */
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentFundsStatementBinding {
        val step = invokeStep + 67
        invokeCounter = step % 128
        val binding = FragmentFundsStatementBinding.inflate(inflater, group, attachToParent)
        val nextStep = invokeCounter + 83
        invokeStep = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

    /**
     * p1 must be a LayoutInflater and p3 a non-null Boolean, or the casts throw; p2 may be null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = invokeCounter + 61
        invokeStep = step % 128
        val parity = step % 2
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val booleanValue = p3 as Boolean
        if (parity != 0) {
            invoke(inflater, group, booleanValue)
            throw NullPointerException()
        }
        return invoke(inflater, group, booleanValue)
    }
}
