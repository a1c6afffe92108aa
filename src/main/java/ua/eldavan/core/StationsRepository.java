package ua.eldavan.core;

/** Where the station config comes from. */
public interface StationsRepository {}
