package iptv.iron.com.ironiptv.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A language of the movie or series catalogue, read by Gson from the keys "id", "nom" and "image".
 */
public class Langage {

    @SerializedName("id")
    private int id;
    @SerializedName("nom")
    private String nom;
    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }

    public String getImage() {
        return image;
    }
}
