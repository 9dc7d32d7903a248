/*
 * Activity shown as a floating window sized to a fraction of the screen, which fetches a schedule
 * with a Volley POST and lists each entry's on time in a RecyclerView. onCreate sizes the window
 * and sets up the list, then calls Load_data. Load_data shows a progress dialog and queues the
 * request through the shared singleton queue. Its response callback parses the JSON into
 * POPupmodel items collected in listItems, then attaches an Adapter_popupwin over them.
 */
package com.smart.tubewell.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.smart.tubewell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class POPup extends AppCompatActivity {
    RecyclerView popUpView;
    Adapter_popupwin adapterPopupwin;
    /**
     * Filled by the response callback; each Load_data call appends to this list without clearing
     * it.
     */
    public ArrayList<POPupmodel> listItems = new ArrayList<>();
    private static final String TUBE_ID = "tube_id";
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The window takes 80% of screen width and 60% of height; a 1080 by 1920 display gives 864
        // by 1152 pixels, the int casts dropping any fraction.
        getWindow().setLayout((int) (width * .8), (int) (height * .6));

        popUpView = findViewById(R.id.popUpView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        popUpView.setLayoutManager(layoutManager);

        Load_data();

    }

    public void Load_data() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading data.....");
        progressDialog.show();

        String url = Config.Timings;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so the dialog closes even when the JSON below
                        // fails to parse.
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws JSONException when success is missing or not a number,
                            // which lands in the catch below.
                            int success = jsonObject.getInt("success");
                            Log.e("sucess", success + "");
                            // Only 1 and 2 are handled; any other success value leaves the list
                            // empty and shows no message.
                            if (success == 1) {
                                JSONArray jsonArray = jsonObject.getJSONArray("schedule");
                                // The return value is unused; with an empty schedule array this
                                // call throws JSONException, so the loop never runs and no adapter
                                // is set.
                                jsonArray.getJSONObject(0);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    POPupmodel item = new POPupmodel(object.getString("on"));
                                    Log.e("TAG",""+object.getString("on"));
                                    listItems.add(item);
                                }
                                // The adapter is built only after every item has been added, so it
                                // receives the full list.
                                POPup.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("TAG",""+listItems.size());
                                        adapterPopupwin = new Adapter_popupwin(listItems, getApplicationContext());
                                        popUpView.setAdapter(adapterPopupwin);
                                    }
                                });

                            } else if (success == 2) {
                                Toast.makeText(POPup.this, "No schedule found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the dialog closes and nothing else is shown.
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = new HashMap<>();
                // Sent as the form parameter tube_id with the fixed value "1".
                data.put(TUBE_ID,"1");
                Log.e("data", data.toString());
                return data;
            }
        };
        // Adds the request to the shared queue; the listeners above run when Volley delivers the
        // result.
        MySingleton.getInstance(POPup.this).addToRequestQueue(stringRequest);
    }

}
