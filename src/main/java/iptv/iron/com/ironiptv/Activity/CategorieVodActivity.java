/*
 * A grid screen built around three hooks, isSerie, loadCategories and loadFilms, which
 * CategorieSerieActivity overrides to switch endpoints and to hide the filter. onCreate first
 * reads the stored code and builds clientApi, then enqueues the category request; the hooks read
 * both fields, so that order is needed. The adapter exists only after a successful category
 * answer, and both the click and the filter handlers depend on it. A failed or empty answer to
 * either request ends in the same toast.
 */
package iptv.iron.com.ironiptv.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import iptv.iron.com.ironiptv.Adapter.CategorieVodAdapter;
import iptv.iron.com.ironiptv.Api.ClientApi;
import iptv.iron.com.ironiptv.Fragment.VodFragment;
import iptv.iron.com.ironiptv.Model.CategorieVOD;
import iptv.iron.com.ironiptv.Model.ChaineVOD;
import iptv.iron.com.ironiptv.R;
import iptv.iron.com.ironiptv.Utils.Constants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The movie categories of the language "id" in a grid with a filter box; a tap loads that
 * category's films and opens VodFilmsActivity with them.
 */
public class CategorieVodActivity extends AppCompatActivity {

    GridView grid;
    EditText myFilter;
    CategorieVodAdapter adapter;
    ClientApi clientApi;
    /**
     * Sent with every request; it is the literal "code" when the preference was never stored.
     */
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_films);
        grid = findViewById(R.id.gridView1);
        myFilter = findViewById(R.id.myFilter);
        code = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString("code", "code");
        clientApi = VodFragment.newInstance().prepareClient().create(ClientApi.class);

        // The starting intent must carry extras; an absent "id" reads as 0 and is still sent.
        loadCategories(getIntent().getExtras().getInt("id")).enqueue(new Callback<List<CategorieVOD>>() {
            @Override
            public void onResponse(Call<List<CategorieVOD>> call, Response<List<CategorieVOD>> response) {
                // A non-200 status, a null body or an empty list all count as failure, and the
                // grid then stays without an adapter.
                if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                    adapter = new CategorieVodAdapter(CategorieVodActivity.this, response.body(), isSerie());
                    grid.setAdapter(adapter);
                } else
                    showError();
            }

            @Override
            public void onFailure(Call<List<CategorieVOD>> call, Throwable t) {
                showError();
            }
        });

        // The grid has no rows before the adapter is set, so adapter is not null by the time a row
        // is tapped.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Final so that the callback, which runs when the films arrive, can read the
                // category's name.
                final CategorieVOD categorie = adapter.getItem(position);
                loadFilms(categorie.getIdCategorie()).enqueue(new Callback<List<ChaineVOD>>() {
                    @Override
                    public void onResponse(Call<List<ChaineVOD>> call, Response<List<ChaineVOD>> response) {
                        if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                            Intent intent = new Intent(CategorieVodActivity.this, VodFilmsActivity.class);
                            // The extra takes an ArrayList of Parcelables, hence the copy of the
                            // body.
                            intent.putParcelableArrayListExtra("allChaines", new ArrayList<>(response.body()));
                            intent.putExtra("isSerie", isSerie());
                            intent.putExtra("nomFilm", categorie.getNomCategorie());
                            startActivity(intent);
                        } else
                            showError();
                    }

                    @Override
                    public void onFailure(Call<List<ChaineVOD>> call, Throwable t) {
                        showError();
                    }
                });
            }
        });

        // Series hide the box, but the watcher below is still added.
        if (isSerie())
            myFilter.setVisibility(View.GONE);
        myFilter.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Typing before the categories arrive is ignored.
                if (adapter != null)
                    adapter.filter(myFilter.getText().toString());
            }
        });
    }

    /**
     * Hook that is false here and true in CategorieSerieActivity; it sets the adapter's mode, the
     * "isSerie" extra and whether the filter is shown.
     */
    boolean isSerie() {
        return false;
    }

    Call<List<CategorieVOD>> loadCategories(int langue) {
        return clientApi.getAllCategoryLangue("catvod", langue, code);
    }

    Call<List<ChaineVOD>> loadFilms(int categorie) {
        return clientApi.getAllCategoryLangueVOD("vod", categorie, code);
    }

    private void showError() {
        Toast.makeText(this, "Please Verify your internet connexion", Toast.LENGTH_LONG).show();
    }
}
