package ua.eldavan.data;

import ua.eldavan.brands.back.StationsApi;
import ua.eldavan.core.StationsRepository;

/** The station config as the radio's server gives it. */
public final class ApiStationsRepository implements StationsRepository {
    /**
     * The server API the station config is fetched through.
     */
    public final StationsApi api;

    public ApiStationsRepository(StationsApi api) {
        this.api = api;
    }
}
