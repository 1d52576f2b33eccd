/*
 * Builds the home screen: a toolbar, a drawer toggle and a drawer list whose rows launch other
 * screens. TITLES, ICONS and SCREENS are matched by index, so row n shows TITLES[n] with ICONS[n]
 * and opens SCREENS[n]. They must keep the same order and length. Click handlers are attached to
 * each row view as it joins the window and removed when it leaves, so recycled views only ever
 * carry a current handler.
 */
package com.live.india.score.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.india.score.R;
import com.live.india.score.adapters.NavigationDrawerAdapter;
import com.live.india.score.models.NavigationDrawerModel;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private static final String[] TITLES = {"All Matches", "Legends", "Points Table"};
    private static final Integer[] ICONS = {android.R.drawable.ic_menu_agenda,
            android.R.drawable.ic_menu_myplaces, android.R.drawable.ic_menu_sort_by_size};
    private static final Class<?>[] SCREENS = {AllMatchesActivity.class, Legends.class, PointsTable.class};

    DrawerLayout drawerLayout;
    RecyclerView drawerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        // Links the toolbar's navigation icon to the drawer, and app_name serves as both the open
        // and close accessibility label.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        // Makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();

        List<NavigationDrawerModel> data = new ArrayList<>();
        // One model per title, so the adapter's row order follows TITLES.
        for (String title : TITLES) {
            data.add(new NavigationDrawerModel(title));
        }
        drawerList = findViewById(R.id.drawerList);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(new NavigationDrawerAdapter(this, data, ICONS));
        drawerList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerLayout.closeDrawers();
                        // Maps the tapped row's adapter position to a screen class, so tapping
                        // position 1 starts Legends.
                        startActivity(new Intent(MainActivity.this, SCREENS[drawerList.getChildAdapterPosition(v)]));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
        // Opens the drawer on launch, so the menu is the first thing shown.
        drawerLayout.openDrawer(drawerList);
    }
}
