/*
 * Receives a server reply through Gson, with the JSON key "client" filling the messsage field.
 * toString wraps that single value in a labelled string.
 */
package iptv.iron.com.ironiptv.Model;

import com.google.gson.annotations.SerializedName;

public class VerifServer {
    @SerializedName("client")
    String messsage;

    @Override
    public String toString() {
        return "ServerUser{" +
                " messsage='" + messsage +'}';
    }

    public String getMesssage() {
        return messsage;
    }

    public void setMesssage(String messsage) {
        this.messsage = messsage;
    }
}
