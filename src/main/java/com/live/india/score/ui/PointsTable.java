/*
 * Shows the points table. onCreate sets up the toolbar and the list, then sends one GET for a JSON
 * array through the app-wide Volley queue. Each array element becomes a TeamPointModel, and the
 * list receives its adapter only after every element has parsed. The progress bar is hidden on
 * success, on a parse failure and on a network error alike. Volley delivers both callbacks on the
 * main thread, so they can change views directly.
 */
package com.live.india.score.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.live.india.score.R;
import com.live.india.score.adapters.TeamPointsAdapter;
import com.live.india.score.models.TeamPointModel;
import com.live.india.score.utils.MyApplication;
import com.live.india.score.utils.MyConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsTable extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    /**
     * Filled only by the response callback and handed to the adapter as it is.
     */
    private List<TeamPointModel> teamPointModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_table);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns null when no action bar is in place, so the setup is
        // guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Points Table");
        }

        progressBar = findViewById(R.id.progressbar);
        recyclerView = findViewById(R.id.recyclerView);
        // The list's own size does not depend on its contents, which lets RecyclerView skip laying
        // itself out again when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must run after recyclerView and progressBar are assigned, because both callbacks use
        // them.
        GetPointsTable();
    }

    private void GetPointsTable() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET,
                MyConstants.PointsTableURL, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // An empty array leaves the list empty but still sets an adapter, so the
                    // screen shows no rows and no error.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject object = response.getJSONObject(i);
                        // getString throws JSONException for a missing key and turns numbers into
                        // text, so "played": 5 is stored as "5".
                        teamPointModelList.add(new TeamPointModel(
                                object.getString("name"),
                                object.getString("s_name"),
                                object.getString("played"),
                                object.getString("won"),
                                object.getString("lost"),
                                object.getString("tied"),
                                object.getString("points"),
                                object.getString("image")
                        ));
                    }
                    // Reached only if every element parsed. On a failure no adapter is set,
                    // elements parsed before it stay in the list, and the toast shows the
                    // exception text, such as "No value for points".
                    recyclerView.setAdapter(new TeamPointsAdapter(teamPointModelList, PointsTable.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Placed outside the try so the spinner hides after both a good parse and a failed
                // one.
                progressBar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                String mString = "Something went wrong! Please try again after some time!!";
                // The checks run in order and the first matching class picks the text. An error of
                // any other class keeps the generic message.
                if (error instanceof NetworkError) {
                    mString = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    mString = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    mString = "Authentication failed! Please try again after some time!!";
                } else if (error instanceof ParseError) {
                    mString = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    mString = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    mString = "Connection TimeOut! Please check your internet connection.";
                }
                // The prefix has no space after the colon, so a timeout shows "Error:Connection
                // TimeOut! Please check your internet connection."
                Toast.makeText(getApplicationContext(), "Error:" + mString, Toast.LENGTH_LONG).show();
            }
        });

        // The shared queue is created on the first call. The tag marks this request on that queue.
        MyApplication.getInstance().addToRequestQueue(jsonArrayRequest, "json_array_req");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is treated as back, which leaves
        // this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
