/*
 * Represents one channel entry that Gson builds from JSON keys such as "id", "nom", "url",
 * "image", "ref_user" and "ref_id_chaine". Android can pass it between components as a Parcelable.
 * Eleven fields are parceled: writeToParcel writes them in a fixed sequence and the Parcel
 * constructor reads them back in that same sequence, so the two lists must change together.
 * CREATOR connects the platform to that constructor. The category field has no SerializedName, so
 * Gson fills it only from a JSON key spelled "category"; otherwise it stays null until the full
 * constructor or setCategory sets it.
 */
package iptv.iron.com.ironiptv.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Chaine implements Parcelable {

    /**
     * Android calls this to rebuild a Chaine from a Parcel and to allocate typed arrays of them.
     * It delegates to the protected Parcel constructor.
     */
    public static final Creator<Chaine> CREATOR = new Creator<Chaine>() {
        @Override
        public Chaine createFromParcel(Parcel in) {
            return new Chaine(in);
        }

        @Override
        public Chaine[] newArray(int size) {
            return new Chaine[size];
        }
    };
    @SerializedName("id")
    private int idChaine;
    @SerializedName("nom")
    private String nomChaine;
    @SerializedName("url")
    private String urlChaine;
    /**
     * With no annotation, Gson matches this field to the JSON key "category" exactly as the field
     * is named.
     */
    private String category;
    @SerializedName("image")
    private String imgUrl;
    @SerializedName("ref_user")
    private String user;
    /**
     * This field is parceled with writeInt/readInt, unlike the Strings around it. Its slot in both
     * parcel lists must stay an int call.
     */
    @SerializedName("ref_id_chaine")
    private int refChaine;
    @SerializedName("title")
    private String title;
    @SerializedName("title2")
    private String title2;
    @SerializedName("sujet")
    private String sujet;
    @SerializedName("desc")
    private String desc;

    public Chaine() {
    }

    /**
     * Takes all eleven fields in the same order in which they are parceled.
     */
    public Chaine(int idChaine, String nomChaine, String urlChaine, String category, String imgUrl,
                  String user, int refChaine, String title, String title2, String sujet, String desc) {
        this.idChaine = idChaine;
        this.nomChaine = nomChaine;
        this.urlChaine = urlChaine;
        this.category = category;
        this.imgUrl = imgUrl;
        this.user = user;
        this.refChaine = refChaine;
        this.title = title;
        this.title2 = title2;
        this.sujet = sujet;
        this.desc = desc;
    }

    /**
     * Mirrors writeToParcel with one call per field: readInt at the first and seventh positions,
     * readString everywhere else. A type or position mismatch corrupts every field read after it.
     */
    protected Chaine(Parcel in) {
        idChaine = in.readInt();
        nomChaine = in.readString();
        urlChaine = in.readString();
        category = in.readString();
        imgUrl = in.readString();
        user = in.readString();
        refChaine = in.readInt();
        title = in.readString();
        title2 = in.readString();
        sujet = in.readString();
        desc = in.readString();
    }

    public int getIdChaine() {
        return idChaine;
    }

    public void setIdChaine(int idChaine) {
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

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getRefChaine() {
        return refChaine;
    }

    public void setRefChaine(int refChaine) {
        this.refChaine = refChaine;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSujet() {
        return sujet;
    }

    public void setSujet(String sujet) {
        this.sujet = sujet;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idChaine);
        dest.writeString(nomChaine);
        dest.writeString(urlChaine);
        dest.writeString(category);
        dest.writeString(imgUrl);
        dest.writeString(user);
        dest.writeInt(refChaine);
        dest.writeString(title);
        dest.writeString(title2);
        dest.writeString(sujet);
        dest.writeString(desc);
    }
}
