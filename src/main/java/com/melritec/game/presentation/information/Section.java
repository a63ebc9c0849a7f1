/*
 * Holds a section's title and its array of item names. The adapters show the title as a header and
 * the items as a nested list.
 */
package com.melritec.game.presentation.information;

public class Section {
    private final String title;
    private final String[] items;

    //класс секции для работы подменю
    public Section(String title, String[] items) {
        this.title = title;
        this.items = items;
    }

    public String[] getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }
}
