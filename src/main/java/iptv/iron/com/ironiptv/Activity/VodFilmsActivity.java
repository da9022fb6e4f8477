/*
 * Shows a grid of VOD entries received as the "allChaines" parcelable list, with a text filter
 * that is visible only for films. Tapping a film opens MovieDetailsActivity with its id, name,
 * image and URL. Tapping a series entry goes straight to a player chosen by the "reader"
 * preference: "2" selects VODActivity2, any other value selects VODActivity. Each edit of the
 * filter lowercases the text and hands it to the adapter's filter method.
 */
package iptv.iron.com.ironiptv.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import iptv.iron.com.ironiptv.Adapter.VodAdapterDetails;
import iptv.iron.com.ironiptv.Model.ChaineVOD;
import iptv.iron.com.ironiptv.R;
import iptv.iron.com.ironiptv.Utils.PreferenceManger;

import java.util.ArrayList;
import java.util.Locale;

public class VodFilmsActivity extends AppCompatActivity {
    // Immersive sticky full screen with hidden navigation
    private static final int FULL_SCREEN_FLAGS = View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    ArrayList<ChaineVOD> films = new ArrayList<>();
    private View mContentView;
    @BindView(R.id.gridView1)
    GridView grid;
    /**
     * Read from the "isSerie" extra and defaults to false. It decides the filter's visibility, the
     * adapter mode and where a tap leads.
     */
    Boolean isSerie;
    VodAdapterDetails adapter;
    @BindView(R.id.myFilter)
    EditText myFilter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_films);
        // Read before binding; the bound views are touched only after ButterKnife.bind below.
        isSerie=getIntent().getExtras().getBoolean("isSerie",false);
        ButterKnife.bind(this);
        enterFullScreen();
        if(isSerie){

            myFilter.setVisibility(View.GONE);
        }
        // Replaces the initial empty list. Both the adapter and the click handler index into this
        // same list.
        films = getIntent().getExtras().getParcelableArrayList("allChaines");
        grid.setFocusable(true);
        grid.setFocusableInTouchMode(true);
        grid.requestFocus();
        myFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // The search action only hides the keyboard; the filtering itself happens in the
                // text watcher.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(myFilter.getWindowToken(), 0);


                    return true;
                }
                return false;
            }
        });
        grid.setTextFilterEnabled(true);
        adapter = new VodAdapterDetails(VodFilmsActivity.this,
                films,isSerie);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
                if(!isSerie){
                Intent i =new Intent(VodFilmsActivity.this,MovieDetailsActivity.class);
                    i.putExtra("idFilm",films.get(position).getIdChaine());
                    i.putExtra("nomFilm",films.get(position).getNomChaine());
                    i.putExtra("image",films.get(position).getImgUrl());
                    i.putExtra("url",films.get(position).getUrlChaine());
                    i.putExtra("isSerie",isSerie);
                    startActivity(i);}
                else{

                    Intent theater =null;
                    Bundle mBundle = new Bundle();
                    // A "reader" value of "1" and any value other than "1" or "2" both lead to
                    // VODActivity.
                    if( PreferenceManger.getInstance(getApplicationContext()).getStringPreference("reader").equals("1")) {
                        theater = new Intent(getApplicationContext(), VODActivity.class);
                    }else {
                        if( PreferenceManger.getInstance(getApplicationContext()).getStringPreference("reader").equals("2")){
                            theater = new Intent(getApplicationContext(), VODActivity2.class);
                            // Passes this activity's own "nomFilm" extra on as "nom2", and only to
                            // the second player.
                            theater.putExtra("nom2",  getIntent().getExtras().getString("nomFilm"));
                        }else{
                            theater = new Intent(getApplicationContext(), VODActivity.class);
                        }
                    }
                    theater.putExtra("url",films.get(position).getUrlChaine());
                    // mBundle is empty, so this adds no extras.
                    theater.putExtras(mBundle);
                    startActivity(theater);

                }
            }
        });
        myFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Lowercased with the default locale; typing "Matrix", for example, sends "matrix"
                // to the adapter.
                String text = myFilter.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }
        });
    }

    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Removal of status and navigation bar
            mContentView.setSystemUiVisibility(FULL_SCREEN_FLAGS);
        }

    };
    /**
     * Requests a full-screen window, locks the screen to landscape and keeps the screen on while
     * this window is visible.
     */
    private void enterFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    }
}
