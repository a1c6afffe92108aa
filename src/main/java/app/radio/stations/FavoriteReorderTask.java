/*
 * Moves one favorite id from fromIndex to toIndex in the stored order, then saves the order and
 * republishes the store's state. All of this runs under the store's lock, the same one that
 * FavoriteToggle and ConfigStep kind 1 hold.
 */
package app.radio.stations;

import android.content.SharedPreferences;

import ua.eldavan.data.FavoritesRepository;

import app.view.ViewUtils;


import java.util.ArrayList;
import java.util.Collections;

public final class FavoriteReorderTask implements Runnable {

    public final StationStore owner;
    public final int fromIndex;
    public final int toIndex;

    public FavoriteReorderTask(StationStore store, int fromIndex, int toIndex) {
        this.owner = store;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public final void run() {
        StationStore store = this.owner;
        int fromIndex = this.fromIndex;
        int toIndex = this.toIndex;
        synchronized (store) {
            FavoritesRepository favorites = store.favorites;
            ArrayList favoriteIds = favorites.getFavoriteIds();
            // When toIndex is not below the list size, no swap happens, but the unchanged order is
            // still written and published.
            if (toIndex < favoriteIds.size()) {
                // move the id at fromIndex to toIndex by adjacent swaps
                int target = toIndex;
                int current = fromIndex;
                // Moving forward, from 1 to 3 in [a, b, c, d]: swaps (1,2) then (2,3) give [a, c,
                // d, b].
                if (current < target) {
                    while (current < target) {
                        int next = current + 1;
                        Collections.swap(favoriteIds, current, next);
                        current = next;
                    }
                } else if (++target <= current) {
                    while (true) {
                        Collections.swap(favoriteIds, current, current - 1);
                        if (current == target) {
                            break;
                        } else {
                            current--;
                        }
                    }
                }
            }
            SharedPreferences.Editor edit = favorites.preferences.edit();
            edit.putString(FavoritesRepository.FAVORITES_KEY, ViewUtils.encodeIds(favoriteIds));
            edit.apply();
            store.publishState();
        }
    }
}
