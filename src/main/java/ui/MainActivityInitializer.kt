package ui

import app.radio.player.PlayerFragment
import app.radioplayer.ext.FavoritesStore
import org.koin.core.context.GlobalContext
import tools.FileUris
import ua.eldavan.radioplayer.MainActivity
import ua.eldavan.settings.PreferencesHolder

/**
 * What MainActivity's lazies hold: 0 the player store, 1 the app's settings, 2 the player's view
 * model, the one its PlayerFragment shares with the activity.
 */
class MainActivityInitializer(val index: Int, val activity: MainActivity) : () -> Any {
    override fun invoke(): Any = when (index) {
        // Both come from Koin's global context, so Koin must be started before the lazy is first
        // read.
        0 -> GlobalContext.get().get<FavoritesStore>(FavoritesStore::class, null)
        1 -> GlobalContext.get().get<PreferencesHolder>(PreferencesHolder::class, null)
        else -> {
            // Pending transactions run first so a just-added PlayerFragment can be found. With no
            // fragment under that tag, the cast throws.
            activity.supportFragmentManager.executePendingTransactions()
            (activity.supportFragmentManager.findFragmentByTag(FileUris.tagOf(PlayerFragment::class.java)) as PlayerFragment).getViewModel()
        }
    }
}
