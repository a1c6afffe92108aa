/*
 * Reads stored preferences from a path on an okio FileSystem through PreferencesFormat, until
 * close sets the shared closed flag.
 */
package ua.eldavan.io

import okio.FileSystem
import okio.Path
import okio.buffer
import prefs.PreferencesFormat
import prefs.StoredPreferences
import storage.ReadSource

import java.io.FileNotFoundException

open class FileSystemSource(
    val fileSystem: FileSystem,
    val path: Path,
) : ReadSource {
    val scope = ScopeState()

    override suspend fun readAll(): Any? {
        // Any read after close fails at once instead of touching the file.
        if (scope.closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        return try {
            fileSystem.source(path).buffer().use { PreferencesFormat.read(it) }
        } catch (e: FileNotFoundException) {
            // Missing file yields the empty value; otherwise the file is read once more.
            if (!fileSystem.exists(path)) {
                return StoredPreferences(true)
            }
            fileSystem.source(path).buffer().use { PreferencesFormat.read(it) }
        }
    }

    override fun close() {
        // Only flips the flag; no source stays open, since each read closes its own buffer through
        // use.
        scope.closed.set(true)
    }
}
