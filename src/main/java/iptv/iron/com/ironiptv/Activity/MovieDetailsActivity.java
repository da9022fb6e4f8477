/*
 * Reads the "nomFilm", "image" and "url" extras. The poster is the "image" name appended to a
 * fixed uploads path. The player is chosen from the "reader" preference only when play is pressed,
 * so a change made on the home screen applies without reopening this screen.
 */
package iptv.iron.com.ironiptv.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import iptv.iron.com.ironiptv.R;
import iptv.iron.com.ironiptv.Utils.PreferenceManger;

/**
 * A film's name and poster, and a play button that opens the chosen player with its "url".
 */
public class MovieDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        // Final so that the click listener can read "url" later.
        final Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.nom_film)).setText(extras.getString("nomFilm"));
        // For an image named "poster.jpg" the URL ends in files/poster.jpg; image_1 is shown until
        // the download completes.
        Picasso.with(this)
                .load("http://media.example/assets/uploads/files/" + extras.getString("image"))
                .placeholder(R.drawable.image_1)
                .into((ImageView) findViewById(R.id.image_film));

        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reader "2" selects VODActivity2; "1" or any other value selects VODActivity.
                boolean player2 = PreferenceManger.getInstance(getApplicationContext()).getStringPreference("reader").equals("2");
                Intent theater = new Intent(getApplicationContext(), player2 ? VODActivity2.class : VODActivity.class);
                theater.putExtra("url", extras.getString("url"));
                startActivity(theater);
            }
        });
    }
}
