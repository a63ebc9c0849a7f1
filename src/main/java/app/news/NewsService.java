/*
 * Declares the one news search endpoint as a Retrofit interface whose query, sort and limit are
 * fixed in the path, so every call runs the same search.
 */
package app.news;

import app.planet.orbit.data.news.model.NewsArticle;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface NewsService {
    /**
     * Results come sorted by discoverDate, newest first, at most 30, and the Gson converter maps
     * the JSON array to NewsArticle objects.
     */
    @GET("/v2/search?query=%20(text%3A%D0%9A%D0%BE%D1%81%D0%BC%D0%BE%D1%81%20AND%20(%20text%3A%D0%A0%D0%BE%D1%81%D0%BA%D0%BE%D1%81%D0%BC%D0%BE%D1%81%20OR%20text%3A%D0%9D%D0%90%D0%A1%D0%90%20OR%20text%3A%D0%98%D0%BB%D0%BE%D0%BD%20%D0%9C%D0%B0%D1%81%D0%BA)%20)%20AND%20language%3ARU%20AND%20NOT%20title%3A%D0%91%D0%B5%D0%BB%D0%B0%D1%80%D1%83%D1%81%D1%8C%20AND%20NOT%20title%3A%D0%91%D0%B5%D0%BB%D0%BE%D1%80%D1%83%D1%81%D1%81%D0%B8%D0%B8%20AND%20NOT%20title%3A%D0%9D%D0%B0%D1%80%D0%BA%D0%BE%D1%82%D0%B8%D0%BA%D0%B8&sortBy=discoverDate&sortOrder=DESC&limit=30")
    Call<List<NewsArticle>> searchArticles();
}
