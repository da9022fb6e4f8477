/*
 * Holds one category record that Gson reads from the JSON keys "id", "nom" and "image", and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the three fields in the same order: the int id, then the name, then the image.
 * CREATOR is the hook the platform calls to rebuild instances from a Parcel.
 */
package iptv.iron.com.ironiptv.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategorieVOD implements Parcelable {

    @SerializedName("id")
    private int idCategorie ;
    @SerializedName("nom")
    private String nomCategorie;

    @SerializedName("image")
    private String img ;

    public static final Creator<CategorieVOD> CREATOR = new Creator<CategorieVOD>() {
        @Override
        public CategorieVOD createFromParcel(Parcel in) {
            return new CategorieVOD(in);
        }

        @Override
        public CategorieVOD[] newArray(int size) {
            return new CategorieVOD[size];
        }
    };

    public CategorieVOD() {
    }

    /**
     * Leaves img null. It is still parceled and comes back as null.
     */
    public CategorieVOD(int idCategorie, String nomCategorie) {
        this.idCategorie = idCategorie;
        this.nomCategorie = nomCategorie;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Reordering either side alone shifts
     * every value.
     */
    protected CategorieVOD(Parcel in) {
        idCategorie = in.readInt();
        nomCategorie = in.readString();
        img = in.readString();
    }

    public int getIdCategorie() {
        return idCategorie;
    }

    public void setIdCategorie(int idCategorie) {
        this.idCategorie = idCategorie;
    }

    public String getNomCategorie() {
        return nomCategorie;
    }

    public void setNomCategorie(String nomCategorie) {
        this.nomCategorie = nomCategorie;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idCategorie);
        dest.writeString(nomCategorie);
        dest.writeString(img);
    }
}
