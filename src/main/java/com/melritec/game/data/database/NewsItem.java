/*
 * Holds one news entry as seven immutable strings that the constructor sets and the getters only
 * read. NewsActivity fills it from a fetched article, and the DAO stores and returns it.
 */
package com.melritec.game.data.database;

/**
 * A row of the NewsDatabase table.
 */
public class NewsItem {
    private final String id;
    private final String discoverDate;
    private final String title;
    private final String text;
    private final String structuredText;
    private final String url;
    private final String urlImage;

    /**
     * Arguments follow the field order, and any of them may be null: NewsDaoTest passes null for
     * text, structuredText, url and urlImage.
     */
    public NewsItem(String id, String discoverDate, String title, String text, String structuredText, String url, String urlImage) {
        this.id = id;
        this.discoverDate = discoverDate;
        this.title = title;
        this.text = text;
        this.structuredText = structuredText;
        this.url = url;
        this.urlImage = urlImage;
    }

    public String getId() {
        return id;
    }

    public String getDiscoverDate() {
        return discoverDate;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getStructuredText() {
        return structuredText;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlImage() {
        return urlImage;
    }
}
