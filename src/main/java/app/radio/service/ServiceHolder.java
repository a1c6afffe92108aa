package app.radio.service;

import app.radioplayer.ext.ServiceBinder;

import ua.eldavan.player.service.RadioService;

/**
 * Binder handed to clients that holds the running service.
 */
public final class ServiceHolder implements ServiceBinder {
    public final RadioService service;

    public ServiceHolder(RadioService radioService) {
        this.service = radioService;
    }
}
