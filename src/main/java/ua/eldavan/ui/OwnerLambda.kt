/*
 * Supplies the value of the given ActivityProvider's c() whatever fragmentIndex holds. It throws
 * TypeCastException when c() returns null, so callers never receive null.
 */
package ua.eldavan.ui

import kotlin.TypeCastException
import util.Supplier

internal class OwnerLambda(
    val activityProvider: ActivityProvider,
    val fragmentIndex: Int
) : Supplier {
    override fun get(): Any {
        return when (fragmentIndex) {
            0 -> {
                activityProvider.c() ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
            }
            else -> {
                return this.activityProvider.c() ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
            }
        }
    }
}
