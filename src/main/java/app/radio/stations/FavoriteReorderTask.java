package app.radio.stations;

import android.content.SharedPreferences;

import ua.eldavan.data.FavoritesRepository;

import app.view.ViewUtils;


import java.util.ArrayList;
import java.util.Collections;

/**
 * Moves one favorite from fromIndex to toIndex, saves the new order and republishes.
 */
public final class FavoriteReorderTask implements Runnable {

    public final StationStore owner;
    public final int fromIndex;
    public final int toIndex;

    public FavoriteReorderTask(StationStore store, int i, int i2) {
        this.owner = store;
        this.fromIndex = i;
        this.toIndex = i2;
    }

    @Override
    public final void run() {
        StationStore store = this.owner;
        int fromIndex = this.fromIndex;
        int toIndex = this.toIndex;
        synchronized (store) {
            FavoritesRepository favorites = store.favorites;
            ArrayList favoriteIds = favorites.getFavoriteIds();
            // A toIndex past the end leaves the order as it is, though the list is still saved.
            if (toIndex < favoriteIds.size()) {
                // move the id at fromIndex to toIndex by adjacent swaps
                int toIndex2 = toIndex;
                int toIndex3 = fromIndex;
                // Moving down: swaps bubble the id forward, e.g. 1 to 3 swaps (1,2) then (2,3).
                if (toIndex3 < toIndex2) {
                    while (toIndex3 < toIndex2) {
                        int i2 = toIndex3 + 1;
                        Collections.swap(favoriteIds, toIndex3, i2);
                        toIndex3 = i2;
                    }
                } else if (++toIndex2 <= toIndex3) {
                    while (true) {
                        Collections.swap(favoriteIds, toIndex3, toIndex3 - 1);
                        if (toIndex3 == toIndex2) {
                            break;
                        } else {
                            toIndex3--;
                        }
                    }
                }
            }
            SharedPreferences.Editor edit = favorites.preferences.edit();
            // The whole reordered id list is written, replacing the saved order.
            edit.putString(FavoritesRepository.FAVORITES_KEY, ViewUtils.encodeIds(favoriteIds));
            edit.apply();
            store.publishState();
        }
    }
}
