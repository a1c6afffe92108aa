/*
 * Wraps a downstream FlowCollector and, by mode, handles each value in one of three ways: mapping
 * it to UserSettings, recording a downstream failure, or passing values on while a predicate
 * holds. target carries what the mode needs: a Ref holder for mode 1, or the predicate for any
 * other mode except 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ua.eldavan.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class GuardedFlowCollector(
    val upstream: FlowCollector<Any?>,
    val target: Any?,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Always selects mode 2, so target is the predicate.
     */
    constructor(predicate: suspend (Any?) -> Boolean, upstream: FlowCollector<Any?>) :
        this(upstream, predicate, 2)

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Maps the stored preferences to settings.
            0 -> upstream.emit(UserSettings((value as V.b_2).c(SettingsKeys.VALUE) as String?))
            // Remembers a failure thrown downstream before rethrowing it.
            1 -> try {
                upstream.emit(value)
            } catch (e: Throwable) {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Throwable?>).element = e
                throw e
            }
            // Passes values on while the predicate holds, then aborts the flow.
            else -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    upstream.emit(value)
                } else {
                    // Carries this collector as its owner, so the catching operator can recognise
                    // its own abort.
                    throw AbortFlowException(this)
                }
            }
        }
    }
}
