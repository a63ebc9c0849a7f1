package app.planet.orbit.data.news.model;

import java.util.List;

/**
 * An article as the news API's v2 search returns it.
 */
public class NewsArticle {
    private String id;
    private String discoverDate;
    private String title;
    private String text;
    private String structuredText;
    private String url;
    private List<Element> elements;

    public static class Element {
        private String url;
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

    /** The first element's url, or null when the article has none. */
    public String getImageUrl() {
        return elements == null || elements.isEmpty() ? null : elements.get(0).url;
    }
}
