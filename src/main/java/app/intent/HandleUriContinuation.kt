/*
 * Suspends while the handler's state takes in the given Uri.
 */
package app.intent

import android.net.Uri

suspend fun handleUri(owner: IntentHandler, uri: Uri) {
    owner.state.submitUri(uri)
}
