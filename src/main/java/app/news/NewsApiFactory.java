/*
 * Builds the Retrofit client for the news search API once and returns that same NewsService on
 * every call. The first call to getNewsService sets up OkHttp with timeouts and an
 * Authorization-header interceptor, adds a Gson converter and a base URL, then caches the
 * generated proxy in a static field for later calls.
 */
package app.news;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class NewsApiFactory {
    private static NewsService newsApi;

    public static NewsService getNewsService() {
        // Only the first call builds the client, so setting news.url after that has no effect.
        if (newsApi == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
            clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
            clientBuilder.readTimeout(15, TimeUnit.SECONDS);
            // adds the Authorization header to every request
            clientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    requestBuilder.addHeader("Authorization", "YOUR_NEWS_API_TOKEN");
                    // proceed sends the rebuilt request, so the header is on each call sent
                    // through this client.
                    return chain.proceed(requestBuilder.build());
                }
            });

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(clientBuilder.build());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            // The system property news.url points the service at another server, such as a local one.
            retrofitBuilder.baseUrl(System.getProperty("news.url", "https://api.newsriver.io/"));

            newsApi = retrofitBuilder.build().create(NewsService.class);
        }

        return newsApi;
    }
}
