/*
 * Shows the live TV categories in a grid and opens a channel player for the one the user picks. On
 * view creation it reads the stored code from the prefrences file, posts request catiptv to fetch
 * the categories, stores the list in Constants.CONSTCATEGORIES and hands it to a CoverAdapter. A
 * click posts request iptv with the category id and that code to fetch the category's channels. It
 * then starts ChannelActivity or ChannelsActivity2, depending on the reader preference, and passes
 * the whole channel list. Categories named Adult in one of three casings first go through a
 * numeric password dialog, and every failure path ends in a toast.
 */
package iptv.iron.com.ironiptv.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import iptv.iron.com.ironiptv.Activity.ChannelActivity;
import iptv.iron.com.ironiptv.Activity.ChannelsActivity2;
import iptv.iron.com.ironiptv.Adapter.CoverAdapter;
import iptv.iron.com.ironiptv.Api.ClientApi;
import iptv.iron.com.ironiptv.Model.Categorie;
import iptv.iron.com.ironiptv.Model.Chaine;
import iptv.iron.com.ironiptv.R;
import iptv.iron.com.ironiptv.Utils.Constants;
import iptv.iron.com.ironiptv.Utils.PreferenceManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IptvFragment extends Fragment {


    /**
     * Filled by ButterKnife.bind in onCreateView and null until that call runs.
     */
    @BindView(R.id.gridView1)
    GridView grid;
    /**
     * Assigned only once the category list arrives; the click listener reads items from it by grid
     * position.
     */
    CoverAdapter adapter;
    /**
     * User value from shared preferences, sent as the user field on every channel request. It
     * holds the literal fallback code when nothing was stored.
     */
    String code;

    public static IptvFragment newInstance() {
        return new IptvFragment();
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this
     * constructor must stay public and take no arguments.
     */
    public IptvFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coverflow_layout, container, false);

        // Binding must run before grid is used below; until then grid is null.
        ButterKnife.bind(this, view);
        // When no code key exists, the default string code is returned, and that string is then
        // sent to the server as is.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("prefrences", Context.MODE_PRIVATE);
        code = sharedPreferences.getString("code", "code");
        // setFocusableInTouchMode(true) also makes the view focusable again, so after these three
        // calls the grid is focusable and asks for focus, which lets key navigation start on it.
        grid.setFocusable(false);
        grid.setFocusableInTouchMode(true);
        grid.requestFocus();



        // A fresh Retrofit and OkHttp client are built for this request, and the same happens
        // again on each item click.
        ClientApi clientApi = prepareClient().create(ClientApi.class);
        // enqueue runs the request off the main thread and, on Android, delivers the callbacks on
        // the main thread, so the callbacks can touch views directly.
        Call<List<Categorie>> call = clientApi.getAllCategories("catiptv");
        call.enqueue(new Callback<List<Categorie>>() {
            @Override
            public void onResponse(Call<List<Categorie>> call, Response<List<Categorie>> response) {
                // The response can arrive after the fragment has been detached; returning early
                // avoids calling getActivity or touching views that no longer belong to a live
                // activity.
                if (!isAdded()) return;
                // Only HTTP 200 with a non-null, non-empty body shows the grid. Any other status,
                // a null body or an empty list all end in the same toast.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (!response.body().isEmpty()) {
                            // Stored in a shared static field, so the click handler reads category
                            // names from this latest list; the adapter is built from the same list
                            // object.
                            Constants.CONSTCATEGORIES = response.body();
                            grid.setVisibility(View.VISIBLE);
                            adapter = new CoverAdapter(getActivity(), response.body());
                            grid.setAdapter(adapter);

                            // The listener is set only after a successful load, so clicks on the
                            // grid do nothing before that.
                            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                                    // position is final so the nested dialog and network callbacks
                                    // can capture it. cat comes from the adapter, while the name
                                    // check below reads the same index from the shared static
                                    // list.
                                    final Categorie cat=adapter.getItem(position);
                                    // Adult categories ask for a password before loading their channels
                                    if (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("Adult") || Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("adult") || Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("ADULT")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                        builder.setTitle("PASSWORD");

                                        builder.setMessage("Enter Password");

                                        // The entry field accepts numbers only, shows a Done key
                                        // and fills the dialog's custom view area.
                                        final EditText input = new EditText(getActivity());
                                        input.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                        input.setLayoutParams(new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.MATCH_PARENT));
                                        builder.setView(input);


                                        builder.setIcon(R.mipmap.ic_launcher);



                                        // Done only hides the keyboard and consumes the action by
                                        // returning true. It does not submit, so the user still
                                        // has to press YES. Other actions return false and keep
                                        // their default handling.
                                        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                            @Override
                                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                                                    return true;
                                                }
                                                return false;
                                            }
                                        });

                                        // Setting Positive "Yes" Button
                                        builder.setPositiveButton("YES",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        // The typed text must equal this literal exactly.
                                                        // Any mismatch, including empty input, shows only
                                                        // Wrong Password, and the dialog closes without
                                                        // sending a request.
                                                        if ("1212".equals(input.getText().toString())) {
                                                            // From here the flow matches the non-adult branch
                                                            // below: same request, same response checks and same
                                                            // activity choice.
                                                            ClientApi clientApi = prepareClient().create(ClientApi.class);
                                                            // Sends request iptv with the category id as
                                                            // categorie and the stored code as user.
                                                            Call<ArrayList<Chaine>> call = clientApi.getAllCategoryChannels("iptv",cat.getIdCategorie(), code);
                                                            call.enqueue(new Callback<ArrayList<Chaine>>() {
                                                                @Override
                                                                public void onResponse(Call<ArrayList<Chaine>> call, Response<ArrayList<Chaine>> response) {
                                                                    if (!isAdded()) return;
                                                                    if (response.code() == 200) {
                                                                        if (response.body() != null) {
                                                                            if (!response.body().isEmpty()) {
                                                                                Bundle chainesBundle = new Bundle();
                                                                                Intent intent;
                                                                                // A reader value of 1, or any value other than 2,
                                                                                // opens ChannelActivity; only 2 opens
                                                                                // ChannelsActivity2.
                                                                                if (PreferenceManger.getInstance(getActivity()).getStringPreference("reader").equals("1")) {
                                                                                    intent = new Intent(getActivity(), ChannelActivity.class);
                                                                                } else if (PreferenceManger.getInstance(getActivity()).getStringPreference("reader").equals("2")) {
                                                                                    intent = new Intent(getActivity(), ChannelsActivity2.class);
                                                                                } else {
                                                                                    intent = new Intent(getActivity(), ChannelActivity.class);
                                                                                }

                                                                                // The first channel's URL goes in as the starting
                                                                                // stream. position is the clicked category's index
                                                                                // in the grid, not a channel index, and the full
                                                                                // list is added as a parcelable array under
                                                                                // allChaines.
                                                                                intent.putExtra("url", response.body().get(0).getUrlChaine());
                                                                                intent.putExtra("position", position);
                                                                                chainesBundle.putParcelableArrayList("allChaines", response.body());
                                                                                intent.putExtras(chainesBundle);
                                                                                // Any exception from startActivity is caught and
                                                                                // dropped, so a failed launch leaves the user on the
                                                                                // grid with no message.
                                                                                try {
                                                                                    startActivity(intent);
                                                                                } catch (Exception ex) {
                                                                                }
                                                                            }
                                                                            else {
                                                                                Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

                                                                            }
                                                                        } else {
                                                                            Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

                                                                        }
                                                                    } else {
                                                                        Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

                                                                    }
                                                                }

                                                                // Network errors and body conversion failures arrive
                                                                // here; after the attach check they show the same
                                                                // toast as a bad response.
                                                                @Override
                                                                public void onFailure(Call<ArrayList<Chaine>> call, Throwable t) {
                                                                    if (!isAdded()) return;
                                                                    Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

                                                                }
                                                            });

                                                        } else {
                                                            Toast.makeText(getActivity(), "Wrong Password!", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });

                                        // Setting Negative "NO" Button
                                        builder.setNegativeButton("NO",
                                                new DialogInterface.OnClickListener() {
                                                    // cancel dismisses the dialog, and no request is
                                                    // sent.
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                });

                                        // Showing Alert Message
                                        builder.show();

                                    }
                                    else {
                                        // Non-adult categories skip the dialog and request their
                                        // channels right away, using the same request values as
                                        // the password branch.
                                        ClientApi clientApi = prepareClient().create(ClientApi.class);
                                        Call<ArrayList<Chaine>> call = clientApi.getAllCategoryChannels("iptv",cat.getIdCategorie(), code);
                                        call.enqueue(new Callback<ArrayList<Chaine>>() {
                                            @Override
                                            public void onResponse(Call<ArrayList<Chaine>> call, Response<ArrayList<Chaine>> response) {
                                                if (!isAdded()) return;
                                                if (response.code() == 200) {
                                                    if (response.body() != null) {
                                                        if (!response.body().isEmpty()) {
                                                            Bundle chainesBundle = new Bundle();
                                                            Intent intent;
                                                            if (PreferenceManger.getInstance(getActivity()).getStringPreference("reader").equals("1")) {
                                                                intent = new Intent(getActivity(), ChannelActivity.class);
                                                            } else if (PreferenceManger.getInstance(getActivity()).getStringPreference("reader").equals("2")) {
                                                                intent = new Intent(getActivity(), ChannelsActivity2.class);
                                                            } else {
                                                                intent = new Intent(getActivity(), ChannelActivity.class);
                                                            }

                                                            // For example, a click on the third category that
                                                            // returns three channels starts the player with
                                                            // channel 0's URL and position 2.
                                                            intent.putExtra("url", response.body().get(0).getUrlChaine());
                                                            intent.putExtra("position", position);
                                                            chainesBundle.putParcelableArrayList("allChaines", response.body());
                                                            intent.putExtras(chainesBundle);
                                                            try {
                                                                startActivity(intent);
                                                            } catch (Exception ex) {
                                                            }
                                                        }
                                                        else {
                                                            Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

                                                        }
                                                    } else {
                                                        Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

                                                    }
                                                } else {
                                                    Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ArrayList<Chaine>> call, Throwable t) {
                                                if (!isAdded()) return;
                                                Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

                                            }
                                        });


                                    }



                                }
                            });
                        }
                        else {
                            // An empty category list gets the same message as a network error.
                            Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();


                    }
                } else {
                    Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<List<Categorie>> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

            }
        });


        return view;
    }

    /**
     * Builds a new Retrofit on each call, pointed at Constants.CATEGORIES_BASE_URL, with Gson
     * conversion. Its OkHttp client uses BASIC logging, which writes the request and response
     * lines with method, URL, status and size. Nothing is cached, so every call also creates a new
     * OkHttp client.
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
}
