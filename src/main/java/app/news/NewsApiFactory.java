package app.news;

import c.a0;
import c.d0;
import c.g0;
import c.i0;

import e.u;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class NewsApiFactory {
    private static NewsService newsApi;

    public static NewsService getNewsService() {
        // The service is built only on the first call. Every later call returns this same
        // instance, so the settings below last for the whole process.
        if (newsApi == null) {
            d0.b_2 okhttpclient = new d0().u();
            okhttpclient.c(10, TimeUnit.SECONDS);
            okhttpclient.d(15, TimeUnit.SECONDS);
            // adds the Authorization header to every request
            okhttpclient.a(new a0() {
                @Override
                public i0 a(a0.a_2 chain) throws IOException {
                    // The header is added to a rebuilt copy of the outgoing request, and that copy
                    // is what gets sent on.
                    g0.a_2 newRequest = chain.a().g();
                    newRequest.a("Authorization", "YOUR_NEWS_API_TOKEN");
                    return chain.c(newRequest.b());
                }
            });
            d0 okhttpclient_finished = okhttpclient.b();

            u.b_2 newsApi_temp = new u.b_2();
            newsApi_temp.f(okhttpclient_finished);
            newsApi_temp.a(e.z.a.a_2.f());
            newsApi_temp.b("https://api.newsriver.io/");

            u retrofit = newsApi_temp.d();

            newsApi = retrofit.b(NewsService.class);
        }

        return newsApi;
    }
}
