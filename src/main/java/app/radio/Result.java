package app.radio;

/** The state of the station config on the home screen: Loading, Success, Error or NetworkError. */
public abstract class Result {}
