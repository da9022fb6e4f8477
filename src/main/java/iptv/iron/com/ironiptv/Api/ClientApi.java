/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method posts form-encoded fields to
 * a PHP script relative to the base URL the caller configures, and returns a Call whose body Gson
 * converts into the model type in its signature. Every method sends a request field that picks the
 * operation on the server, so several methods share one script and differ only in that value and
 * the extra fields they add. The fragments build their own Retrofit instance, call create on this
 * interface and then enqueue the call.
 */
package iptv.iron.com.ironiptv.Api;

import iptv.iron.com.ironiptv.Model.Categorie;
import iptv.iron.com.ironiptv.Model.CategorieVOD;
import iptv.iron.com.ironiptv.Model.Chaine;
import iptv.iron.com.ironiptv.Model.ChaineVOD;
import iptv.iron.com.ironiptv.Model.Fav;
import iptv.iron.com.ironiptv.Model.Film;
import iptv.iron.com.ironiptv.Model.Langage;
import iptv.iron.com.ironiptv.Model.ServerResponse;
import iptv.iron.com.ironiptv.Model.ServerUser;
import iptv.iron.com.ironiptv.Model.VerifServer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ClientApi {



    /**
     * The id argument is posted under the field name i, not id.
     */
    @POST("vod.php")
    @FormUrlEncoded
    Call<List<Film>> getDetails2(@Field("request") String request,
                                 @Field("i") String id);

    @POST("req_receiver.php")
    @FormUrlEncoded
    Call<ServerResponse> getDetails(@Field("request") String request,
                                    @Field("macad") String macad);



    /**
     * The Java parameter names do not always match the wire names: pays is posted as activeCode
     * here, and in newUser2 below fcm is posted as id.
     */
    @POST("req_receiver.php")
    @FormUrlEncoded
    Call<ServerResponse> newUser(@Field("request") String request,
                                 @Field("macad") String macad, @Field("activeCode") String pays);

    @POST("req_receiver.php")
    @FormUrlEncoded
    Call<ServerResponse> newUser2(@Field("request") String request,
                                  @Field("macad") String macad, @Field("id") String fcm);

    @POST("req_receiver.php")
    @FormUrlEncoded
    Call<ServerUser> verifyUser(@Field("request") String request,
                                @Field("macad") String macad, @Field("code") String code);

    @POST("req_all.php")
    @FormUrlEncoded
    Call<List<Categorie>> getAllCategories(@Field("request") String ip);

    /**
     * The second field differs by method: langue here, then langue_series, ref_serie and categorie
     * in the three that follow. The server sees the int under that field name, whatever the
     * parameter is called.
     */
    @POST("req_all.php")
    @FormUrlEncoded
    Call<List<CategorieVOD>> getAllCategoryLangue(@Field("request") String ip, @Field("langue") int langue, @Field("user") String user);

    @POST("req_all.php")
    @FormUrlEncoded
    Call<List<CategorieVOD>> getAllCategoryLangueSerie(@Field("request") String ip, @Field("langue_series") int langue, @Field("user") String user);

    @POST("req_all.php")
    @FormUrlEncoded
    Call<List<ChaineVOD>> getAllCategoryLangueSerieEpisodes(@Field("request") String ip, @Field("ref_serie") int langue, @Field("user") String user);

    @POST("req_all.php")
    @FormUrlEncoded
    Call<List<ChaineVOD>> getAllCategoryLangueVOD(@Field("request") String ip, @Field("categorie") int langue, @Field("user") String user);


    @POST("req_all.php")
    @FormUrlEncoded
    Call<List<Langage>> getAllLangages(@Field("request") String ip);


    @POST("req_all.php")
    @FormUrlEncoded
    Call<ArrayList<Chaine>> getAllCategoryChannels(@Field("request") String request, @Field("categorie") int id, @Field("user") String user);

    @POST("req_all.php")
    @FormUrlEncoded
    Call<String> claim(@Field("request") String request, @Field("name") String name, @Field("username") String username);
    @POST("req_all.php")
    @FormUrlEncoded
    Call<Fav> fav(@Field("request") String request, @Field("chaine") int chaine, @Field("username") String username);


    @POST("verif_server.php")
    @FormUrlEncoded
    Call<VerifServer> verif_server(@Field("request") String request);

    @POST("req_all.php")
    @FormUrlEncoded
    Call<Fav> epg2(@Field("request") String request, @Field("categorie") int chaine);

}
