/*
 * Suspends while the handler's state takes the input event together with its Uri.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent

suspend fun handleInput(owner: IntentHandler, uri: Uri, event: InputEvent) {
    owner.state.submitInput(uri, event)
}
