/*
 * Waits until Utils.getIdentifiant returns a value other than "Null" or "null", then opens
 * SplashActivity and finishes. WaitForIdentifier turns Wi-Fi on when the identifier is missing at
 * start and spins on a background thread until a value appears. It then pauses 2 seconds and
 * checks again on the main thread, starting a fresh task if the value is missing once more.
 */
package iptv.iron.com.ironiptv.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import iptv.iron.com.ironiptv.R;
import iptv.iron.com.ironiptv.Utils.Utils;

public class VerifActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verif);

        new WaitForIdentifier().execute();

    }
    public class WaitForIdentifier extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Wi-Fi is switched on only when the identifier is missing at the moment the task
            // starts.
            if (Utils.getIdentifiant(getApplication()).equals("Null") || Utils.getIdentifiant(getApplication()).equals("null") || Utils.getIdentifiant(getApplication()).equals(null)) {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiManager.setWifiEnabled(true);
            }
        }
        @Override
        protected Void doInBackground(Void... params) {
            // Empty busy loop that returns only once the identifier reads as something other than
            // the two "null" spellings.
            while (Utils.getIdentifiant(getApplication()).equals("Null") || Utils.getIdentifiant(getApplication()).equals("null") || Utils.getIdentifiant(getApplication()).equals(null)) {}
            // The 2-second pause runs here, off the main thread.
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
                return null;
            }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Rechecks after the pause. A new task instance is created because an AsyncTask can
            // execute only once.
            if (Utils.getIdentifiant(getApplication()).equals("Null") || Utils.getIdentifiant(getApplication()).equals("null") || Utils.getIdentifiant(getApplication()).equals(null)) {
                new WaitForIdentifier().execute();
            }
             else {
                    Intent intent = new Intent(VerifActivity.this, SplashActivity.class);
                    startActivity(intent);
                    finish();
                }

        }
    }
}
