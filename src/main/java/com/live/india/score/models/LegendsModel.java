/*
 * Holds one entry with an id, an image URL, a header, a name, a rating and a label, all as
 * strings. Unlike the scorecard models, its fields are private and there is no empty constructor.
 * Every value must therefore be supplied at creation and can later be changed only through the
 * setters.
 */
package com.live.india.score.models;

public class LegendsModel {
    private String Id;
    private String ImageUrl;
    private String Header;
    private String Name;
    private String Rating;
    private String Label;

    /**
     * The arguments are stored in the order given, with no checks, and null is accepted for any of
     * them.
     */
    public LegendsModel(String id, String imageUrl,String header, String name,String rating, String label) {
        this.Id = id;
        this.ImageUrl = imageUrl;
        this.Header = header;
        this.Name = name;
        this.Rating = rating;
        this.Label = label;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public String getHeader() {
        return Header;
    }

    public void setHeader(String header) {
        this.Header = header;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        this.Rating = rating;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        this.Label = label;
    }
}
