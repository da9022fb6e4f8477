package iptv.iron.com.ironiptv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import iptv.iron.com.ironiptv.Model.Categorie;

/**
 * The start command of the README, not a test: it runs the app under Robolectric against the
 * stand-in server, from the manifest's launcher to the home screen, and prints the live categories
 * that the home screen shows.
 */
public class StartApp extends AppTestSupport {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        System.out.println("Server (stubs/server) at " + server.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launching " + launcher.getComponent().getShortClassName());
        launch((Class<Activity>) Class.forName(launcher.getComponent().getClassName()), launcher);

        Intent home = waitForStart();
        System.out.println("Then " + home.getComponent().getShortClassName() + ", Live TV:");
        GridView grid = waitForGrid(launch((Class<Activity>) Class.forName(home.getComponent().getClassName()), home)
                .findViewById(R.id.gridView1));
        ListAdapter categories = grid.getAdapter();
        for (int i = 0; i < categories.getCount(); i++) {
            System.out.println("  " + ((Categorie) categories.getItem(i)).getNomCategorie());
        }
    }
}
