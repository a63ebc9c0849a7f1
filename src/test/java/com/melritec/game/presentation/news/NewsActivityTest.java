/*
 * Robolectric test of the news screen against a local NewsServer that answers from a temporary
 * JSON file. It checks that fetched articles are shown newest first and saved in the Room
 * database, and that a later fetch replaces what was saved. It also checks that when the server is
 * down an error toast appears while the saved article stays on screen. Helpers build the article
 * JSON, poll until a condition holds while running main-thread work, and read titles from the
 * laid-out RecyclerView.
 */
package com.melritec.game.presentation.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.arch.persistence.room.Room;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melritec.game.R;
import com.melritec.game.data.database.AppDatabase;
import com.melritec.game.data.database.NewsDao;
import com.melritec.game.data.database.NewsItem;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /**
     * Builds one article with the fields the test checks; its image URL sits in elements[0].url,
     * which the test later expects back as the stored item's image.
     */
    private static String article(String id, String date, String title) {
        return "{\"id\":\"" + id + "\",\"discoverDate\":\"" + date + "\",\"title\":\"" + title + "\",\"text\":\"Текст " + id
                + "\",\"url\":\"http://news/" + id + "\",\"elements\":[{\"url\":\"http://img/" + id + "\"}]}";
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times with 50 ms sleeps, about 10 seconds. After each sleep it runs the
        // main looper's queued work so results posted from other threads reach the views. On
        // timeout it returns quietly and leaves the failure to the caller's assertion.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> shownTitles(NewsActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // The RecyclerView has children only after measure and layout; the tall 5000-pixel bound
        // gives a short list room to be laid out.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(((TextView) recycler.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static List<String> open(List<String> expected) throws InterruptedException {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        await(() -> shownTitles(activity).equals(expected));
        return shownTitles(activity);
    }

    @Test
    public void fetchedNewsAreStoredAndShownAndAFailedFetchKeepsThem() throws Exception {
        Path file = Files.createTempFile("articles", ".json");
        Files.write(file, ("[" + article("a", "2026-01-01T10:00:00", "Старая") + "," + article("b", "2026-03-01T10:00:00", "Новая")
                + "," + article("c", "2026-02-01T10:00:00", "Средняя") + "]").getBytes(StandardCharsets.UTF_8));
        NewsServer server = new NewsServer(0, file);
        // Port 0 lets the server pick a free port, and the activity is expected to take its base
        // URL from this property.
        System.setProperty("news.url", "http://127.0.0.1:" + server.port() + "/");
        // Opens the same database name the app is expected to use, so this DAO reads what the
        // activity stored.
        AppDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "NewsDatabase")
                .allowMainThreadQueries().build();
        NewsDao dao = database.newsDao();

        // Dates b in March, c in February and a in January give the expected newest-first order.
        assertEquals(List.of("Новая", "Средняя", "Старая"), open(List.of("Новая", "Средняя", "Старая")));
        assertEquals(3, dao.count());
        NewsItem newest = dao.getAll().get(0);
        assertEquals("b", newest.getId());
        assertEquals("http://img/b", newest.getUrlImage());

        // The server rereads the file on each request, so the next fetch returns only d, and the
        // old rows are expected to be replaced.
        Files.write(file, ("[" + article("d", "2026-04-01T10:00:00", "Другая") + "]").getBytes(StandardCharsets.UTF_8));
        assertEquals(List.of("Другая"), open(List.of("Другая")));
        assertEquals(1, dao.count());

        server.stop();
        ShadowToast.reset();
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // With the server stopped the fetch fails; the error toast and the still-shown d show the
        // earlier save is kept.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_loading), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Другая"), shownTitles(activity));
        assertEquals("d", dao.getAll().get(0).getId());
        database.close();
    }
}
