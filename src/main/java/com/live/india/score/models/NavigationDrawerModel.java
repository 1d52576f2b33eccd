/*
 * Holds the single title string shown for one navigation drawer entry.
 */
package com.live.india.score.models;

public class NavigationDrawerModel {
    private String Title;

    public NavigationDrawerModel(String title) {
        this.Title = title;
    }

    public String getTitle() {
        return Title;
    }
}
