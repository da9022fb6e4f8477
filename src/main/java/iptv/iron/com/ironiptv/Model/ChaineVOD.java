/*
 * Describes one video-on-demand item that Gson reads from the JSON keys "imob", "nom", "url",
 * "ref_categorie", "image", "imageis" and "imageie". Android can carry it between components as a
 * Parcelable. Both the id and the category reference are Strings, so every field is parceled with
 * writeString/readString. writeToParcel and the Parcel constructor share one fixed order of seven
 * fields. The five-argument constructor leaves the two extra image fields null, while the
 * seven-argument one fills them all.
 */
package iptv.iron.com.ironiptv.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChaineVOD implements Parcelable {

    /**
     * The id comes from the JSON key "imob", not "id", and is kept as a String.
     */
    @SerializedName("imob")
    private String idChaine;
    @SerializedName("nom")
    private String nomChaine;
    @SerializedName("url")
    private String urlChaine;
    /**
     * The category reference is kept as a String, while CategorieVOD stores its id as an int.
     * Comparing the two takes a conversion on one side.
     */
    @SerializedName("ref_categorie")
    private String category;
    @SerializedName("image")
    private String imgUrl;
    /**
     * Only Gson, the seven-argument constructor or the setter fills this field and imgUrles.
     * Otherwise both stay null.
     */
    @SerializedName("imageis")
    private String imgUrlis;
    @SerializedName("imageie")
    private String imgUrles;

    public static final Creator<ChaineVOD> CREATOR = new Creator<ChaineVOD>() {
        @Override
        public ChaineVOD createFromParcel(Parcel in) {
            return new ChaineVOD(in);
        }

        @Override
        public ChaineVOD[] newArray(int size) {
            return new ChaineVOD[size];
        }
    };

    public ChaineVOD() {
    }

    /**
     * Leaves imgUrlis and imgUrles null. They are still parceled in their slots and read back as
     * null.
     */
    public ChaineVOD(String idChaine, String nomChaine, String urlChaine, String category, String imgUrl) {
        this.idChaine = idChaine;
        this.nomChaine = nomChaine;
        this.urlChaine = urlChaine;
        this.category = category;
        this.imgUrl = imgUrl;
    }

    public ChaineVOD(String idChaine, String nomChaine, String urlChaine, String category, String imgUrl, String imgUrlis, String imgUrles) {
        this.idChaine = idChaine;
        this.nomChaine = nomChaine;
        this.urlChaine = urlChaine;
        this.category = category;
        this.imgUrl = imgUrl;
        this.imgUrlis = imgUrlis;
        this.imgUrles = imgUrles;
    }

    /**
     * Seven readString calls in the same order as writeToParcel. Adding a field means adding it at
     * the same position on both sides.
     */
    protected ChaineVOD(Parcel in) {
        idChaine = in.readString();
        nomChaine = in.readString();
        urlChaine = in.readString();
        category = in.readString();
        imgUrl = in.readString();
        imgUrlis = in.readString();
        imgUrles = in.readString();
    }

    public String getIdChaine() {
        return idChaine;
    }

    public void setIdChaine(String idChaine) {
        this.idChaine = idChaine;
    }

    public String getNomChaine() {
        return nomChaine;
    }

    public void setNomChaine(String nomChaine) {
        this.nomChaine = nomChaine;
    }

    public String getUrlChaine() {
        return urlChaine;
    }

    public void setUrlChaine(String urlChaine) {
        this.urlChaine = urlChaine;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrlis() {
        return imgUrlis;
    }

    public void setImgUrlis(String imgUrlis) {
        this.imgUrlis = imgUrlis;
    }

    public String getImgUrles() {
        return imgUrles;
    }

    public void setImgUrles(String imgUrles) {
        this.imgUrles = imgUrles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven fields in the exact order the Parcel constructor reads them; null
        // Strings are allowed.
        dest.writeString(idChaine);
        dest.writeString(nomChaine);
        dest.writeString(urlChaine);
        dest.writeString(category);
        dest.writeString(imgUrl);
        dest.writeString(imgUrlis);
        dest.writeString(imgUrles);
    }
}
