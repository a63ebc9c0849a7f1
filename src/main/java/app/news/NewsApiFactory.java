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
        // The service is built only on the first call. Every later call returns this same
        // instance, so the settings below last for the whole process.
        if (newsApi == null) {
            OkHttpClient.Builder okhttpclient = new OkHttpClient().newBuilder();
            okhttpclient.connectTimeout(10, TimeUnit.SECONDS);
            okhttpclient.readTimeout(15, TimeUnit.SECONDS);
            // adds the Authorization header to every request
            okhttpclient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // The header is added to a rebuilt copy of the outgoing request, and that copy
                    // is what gets sent on.
                    Request.Builder newRequest = chain.request().newBuilder();
                    newRequest.addHeader("Authorization", "YOUR_NEWS_API_TOKEN");
                    return chain.proceed(newRequest.build());
                }
            });
            OkHttpClient okhttpclient_finished = okhttpclient.build();

            Retrofit.Builder newsApi_temp = new Retrofit.Builder();
            newsApi_temp.client(okhttpclient_finished);
            newsApi_temp.addConverterFactory(GsonConverterFactory.create());
            // The system property news.url points the service at another server, such as a local one.
            newsApi_temp.baseUrl(System.getProperty("news.url", "https://api.newsriver.io/"));

            Retrofit retrofit = newsApi_temp.build();

            newsApi = retrofit.create(NewsService.class);
        }

        return newsApi;
    }
}
