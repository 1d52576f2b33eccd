/*
 * Holds a player's name, role, country and image value as four public Strings, all set together by
 * the only constructor and then readable or writable either directly or through the getter and
 * setter pairs; no value is checked or parsed.
 */
package com.live.india.score.models;

public class PlayerModel {
    public String Name;
    public String Role;
    public String Country;
    public String Image;

    public PlayerModel(String name, String role,String country, String image) {
        Name = name;
        Role = role;
        Country = country;
        Image = image;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
