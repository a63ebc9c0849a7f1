/*
 * Abstract access to stored news items. replaceAll deletes every row first, then inserts the given
 * list, in that order.
 */
package com.melritec.game.data.database;

import java.util.List;

public abstract  class NewsDao {

    public abstract void insertAll(List<NewsItem> items);

    public abstract List<NewsItem> getAll();

    public abstract int count();

    public abstract void deleteAll();


    public void replaceAll(List<NewsItem> newsItems) {
        deleteAll();
        insertAll(newsItems);
    }
}
