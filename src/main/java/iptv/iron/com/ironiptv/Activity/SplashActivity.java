/*
 * Keeps one section fragment at a time in R.id.container, with Live TV first, and swaps it on each
 * button press. The radio group mirrors the stored "reader" value and writes it back on every
 * change; MovieDetailsActivity reads that value when play is pressed.
 */
package iptv.iron.com.ironiptv.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;

import iptv.iron.com.ironiptv.Fragment.IptvFragment;
import iptv.iron.com.ironiptv.Fragment.SeriesFragment;
import iptv.iron.com.ironiptv.Fragment.VodFragment;
import iptv.iron.com.ironiptv.R;
import iptv.iron.com.ironiptv.Utils.PreferenceManger;

/**
 * Home screen: Live TV, Movies and Series in one container, and the choice of player, stored as
 * "reader" = "1" or "2".
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This runs only on first creation; after recreation the fragment manager restores the
        // section that was shown, and a new Live TV fragment would replace it.
        if (savedInstanceState == null) {
            show(IptvFragment.newInstance());
        }
        findViewById(R.id.btn_live).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                show(IptvFragment.newInstance());
            }
        });
        findViewById(R.id.btn_movies).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                show(VodFragment.newInstance());
            }
        });
        findViewById(R.id.btn_series).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                show(SeriesFragment.newInstance());
            }
        });

        RadioGroup reader = findViewById(R.id.reader);
        boolean player2 = PreferenceManger.getInstance(this).getStringPreference("reader").equals("2");
        // Checked before the listener is attached, so showing the stored choice writes nothing.
        reader.check(player2 ? R.id.reader2 : R.id.reader1);
        reader.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                PreferenceManger.getInstance(getApplicationContext())
                        .putStringPreference("reader", checkedId == R.id.reader2 ? "2" : "1");
            }
        });
    }

    private void show(Fragment fragment) {
        // replace leaves a single section, and without addToBackStack, Back leaves the activity
        // instead of returning to the previous section.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
