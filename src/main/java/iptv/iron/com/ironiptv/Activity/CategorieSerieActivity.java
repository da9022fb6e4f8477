package iptv.iron.com.ironiptv.Activity;

import iptv.iron.com.ironiptv.Model.CategorieVOD;
import iptv.iron.com.ironiptv.Model.ChaineVOD;

import java.util.List;

import retrofit2.Call;

/**
 * The series of the language "id"; a tap loads that series' episodes and opens VodFilmsActivity
 * with them as a series.
 */
public class CategorieSerieActivity extends CategorieVodActivity {

    @Override
    boolean isSerie() {
        return true;
    }

    @Override
    Call<List<CategorieVOD>> loadCategories(int langue) {
        return clientApi.getAllCategoryLangueSerie("catseries", langue, code);
    }

    @Override
    Call<List<ChaineVOD>> loadFilms(int serie) {
        return clientApi.getAllCategoryLangueSerieEpisodes("episodes", serie, code);
    }
}
