/*
 * Lists news items in a RecyclerView. One task on a single-thread executor reads the Room table
 * and posts the rows to the adapter. It then calls the search service synchronously, maps each
 * article to a NewsItem, replaces the table and posts the new list. Every adapter update goes
 * through show, which moves to the UI thread. If the fetch fails, the stored rows stay on screen
 * and an error toast appears.
 */
package com.melritec.game.presentation.news;

import android.arch.persistence.room.Room;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.news.NewsApiFactory;
import app.planet.orbit.data.news.model.NewsArticle;

import com.melritec.game.R;
import com.melritec.game.data.database.AppDatabase;
import com.melritec.game.data.database.NewsDao;
import com.melritec.game.data.database.NewsItem;
import com.melritec.game.presentation.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

/**
 * Shows the stored news at once, then fetches new ones, stores them in place of the old and shows
 * them. Database and network work runs off the main thread.
 */
public class NewsActivity extends BaseActivity {
    /**
     * Static, so the Room database is built once per process and later instances of this activity
     * reuse it; onCreate builds it on first use.
     */
    private static AppDatabase database;
    /**
     * A single thread runs the read and the fetch in order, so the stored list is always posted
     * before the fetched one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final NewsAdapter adapter = new NewsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        if (database == null) {
            // Room rejects queries on the main thread by default, so every dao call below runs on
            // the executor.
            database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "NewsDatabase").build();
        }
        NewsDao dao = database.newsDao();
        executor.execute(() -> {
            // Shows the cached rows first; an empty table posts an empty list and the screen stays
            // blank until the fetch succeeds.
            show(dao.getAll());
            try {
                // execute() blocks this worker thread until the response arrives, and a network
                // failure throws IOException.
                Response<List<NewsArticle>> response = NewsApiFactory.getNewsService().searchArticles().execute();
                // A non-2xx status or an empty body becomes an IOException, so it takes the same
                // toast path as a network failure; a 503, for example, gives the message HTTP 503.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                List<NewsItem> items = new ArrayList<>();
                // getImageUrl is null for an article with no elements, so urlImage may be null.
                for (NewsArticle article : response.body()) {
                    items.add(new NewsItem(article.getId(), article.getDiscoverDate(), article.getTitle(), article.getText(),
                            article.getStructuredText(), article.getUrl(), article.getImageUrl()));
                }
                // Runs before show, so the screen only ever shows what the table now holds; if it
                // throws, the catch shows the toast and the new list is never shown.
                dao.replaceAll(items);
                show(items);
            } catch (IOException | RuntimeException ex) {
                // A Toast must be shown from the UI thread.
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), getString(R.string.error_loading), Toast.LENGTH_SHORT).show());
            }
        });
    }

    private void show(List<NewsItem> items) {
        // Adapters may only change on the UI thread; the list passed in is kept as it is, not
        // copied.
        runOnUiThread(() -> adapter.setItems(items));
    }

    @Override
    protected void onDestroy() {
        // Stops new tasks; a task already running is not interrupted and runs to its end.
        executor.shutdown();
        super.onDestroy();
    }

    static class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {
        /**
         * Starts empty, so getItemCount is 0 until the first post.
         */
        private List<NewsItem> items = Collections.emptyList();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NewsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false));
        }

        @Override
        public void onBindViewHolder(NewsHolder holder, int position) {
            NewsItem item = items.get(position);
            holder.title.setText(item.getTitle());
            holder.date.setText(item.getDiscoverDate());
            holder.text.setText(item.getText());
        }

        void setItems(List<NewsItem> items) {
            this.items = items;
            // Redraws every row, because old and new lists are not compared.
            notifyDataSetChanged();
        }

        static class NewsHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView date;
            final TextView text;

            NewsHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                date = itemView.findViewById(R.id.date);
                text = itemView.findViewById(R.id.text);
            }
        }
    }
}
