/*
 * Suspends until the handler's state answers a query, then returns that untyped result.
 */
package app.intent

suspend fun loadState(owner: IntentHandler): Any? = owner.state.query()
