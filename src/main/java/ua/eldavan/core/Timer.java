package ua.eldavan.core;

/** The player store as the sleep timer. */
public interface Timer {}
