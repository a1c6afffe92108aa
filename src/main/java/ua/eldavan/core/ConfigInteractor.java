package ua.eldavan.core;

/** The station store as the source of the station config. */
public interface ConfigInteractor {}
