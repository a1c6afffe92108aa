/*
 * Retrofit endpoint fetching the station configuration once as an RxJava Single.
 */
package ua.eldavan.brands.back;

import io.reactivex.Single;

import retrofit2.http.GET;

import ua.eldavan.network.ConfigResponse;

public interface StationsApi {
    @GET("config/")
    Single<ConfigResponse> getStations();
}
