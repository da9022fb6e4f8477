/*
 * Lists the languages offered for movies in a grid and opens the movie category screen for the
 * chosen one. It binds the grid, fetches the languages with request langue_movies through a new
 * Retrofit client, and fills a LangageAdapter on a non-empty 200 response. It then attaches a
 * click listener that starts CategorieVodActivity with the language id as the id extra. Any other
 * outcome shows a long toast and leaves the grid empty.
 */
package iptv.iron.com.ironiptv.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import iptv.iron.com.ironiptv.Activity.CategorieVodActivity;
import iptv.iron.com.ironiptv.Adapter.LangageAdapter;
import iptv.iron.com.ironiptv.Api.ClientApi;
import iptv.iron.com.ironiptv.Model.Langage;
import iptv.iron.com.ironiptv.R;
import iptv.iron.com.ironiptv.Utils.Constants;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VodFragment extends Fragment {


    @BindView(R.id.gridView)
    GridView grid;

    /**
     * Set only when the language list arrives; the click listener reads items from it by position.
     */
    LangageAdapter adapter;
    public static VodFragment newInstance(){
        return new VodFragment();
    }

    /**
     * Builds a new Retrofit on each call, using Constants.CATEGORIES_BASE_URL, Gson conversion and
     * BASIC OkHttp logging. Here it runs once per view creation.
     */
    public Retrofit prepareClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(loggingInterceptor);


        return new Retrofit.Builder()
                .baseUrl(Constants.CATEGORIES_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vod,container,false);
        ButterKnife.bind(this, view);
        // Making the grid focusable in touch mode turns focusability back on, so it ends up
        // focusable and takes focus for key navigation.
        grid.setFocusable(false);
        grid.setFocusableInTouchMode(true);
        grid.requestFocus();


        ClientApi clientApi = prepareClient().create(ClientApi.class);
        Call<List<Langage>> call = clientApi.getAllLangages("langue_movies");
        call.enqueue(new Callback<List<Langage>>() {
            @Override
            public void onResponse(Call<List<Langage>> call, Response<List<Langage>> response) {
                // Stops if the fragment was detached while the request was in flight, because
                // getActivity and the grid would no longer be usable.
                if (!isAdded()) return;
                // A 200 status with a non-null, non-empty list is the only path that fills the
                // grid; the other three outcomes show the same toast.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (!response.body().isEmpty()) {
                            adapter = new LangageAdapter(getActivity(), response.body());
                            grid.setAdapter(adapter);

                            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    Langage langage = adapter.getItem(position);

                                    Intent intent = new Intent(getActivity(), CategorieVodActivity.class);
                                    // Only the language id goes to the next screen; no list is
                                    // passed along.
                                    intent.putExtra("id", langage.getId());

                                    startActivity(intent);
                                }

                            });
                        }
                        else
                            Toast.makeText(getActivity(), "Please Verify your internet connexion", Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(getActivity(), "Please Verify your internet connexion", Toast.LENGTH_LONG).show();


                } else
                    Toast.makeText(getActivity(), "Please Verify your internet connexion", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<List<Langage>> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "Please Verify your internet connexion", Toast.LENGTH_LONG).show();

            }
        });

        return view;
    }

}
