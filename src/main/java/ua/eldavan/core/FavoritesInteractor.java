package ua.eldavan.core;

/** The station store as the favourites' editor. */
public interface FavoritesInteractor {}
