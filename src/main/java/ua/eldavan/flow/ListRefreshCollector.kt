/*
 * Sends the repository's store a StoreUpdate built from 2 and this repository.
 */
package ua.eldavan.flow

import callbacks.StoreUpdate

internal suspend fun PreferencesRepository.refreshList() {
    store.i(StoreUpdate(2, this))
}
