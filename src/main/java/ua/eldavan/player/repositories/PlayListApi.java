/*
 * Retrofit endpoints that each GET a URL supplied at call time and emit a list of SongNetwork
 * once, through a Single.
 */
package ua.eldavan.player.repositories;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

import ua.eldavan.network.SongNetwork;

public interface PlayListApi {
    @GET
    Single<List<SongNetwork>> getCurrentSong(@Url String url);

    @GET
    Single<List<SongNetwork>> getPlayList(@Url String url);
}
