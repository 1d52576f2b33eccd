/*
 * Shows one match's scorecard as four swipeable innings pages. onCreate stores the "mid" intent
 * extra in the static MatchID before any page is built. A FragmentPagerAdapter then maps positions
 * 0 to 3 onto Innings1 to Innings4, titled from TITLES. The back arrow in the toolbar finishes the
 * screen the same way the back button does.
 */
package com.live.india.score.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.live.india.score.R;
import com.live.india.score.fragments.Innings1;
import com.live.india.score.fragments.Innings2;
import com.live.india.score.fragments.Innings3;
import com.live.india.score.fragments.Innings4;

public class MatchInningsDetail extends AppCompatActivity {

    /**
     * Static, so it outlives this activity and is overwritten by each new launch. It is null when
     * the intent has no "mid" extra.
     */
    public static String MatchID;
    private static final String[] TITLES = {"1st Innings", "2nd Innings", "3rd Innings", "4th Innings"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the pager is set up, so the match id is already in place when the pages are
        // created.
        MatchID = getIntent().getStringExtra("mid");
        setContentView(R.layout.activity_match_innings_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Scorecard");
        }

        ViewPager viewPager = findViewById(R.id.viewPager);
        // Only the visible page is resumed, and the other pages held by the pager stay merely
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new Innings1();
                    case 1:
                        return new Innings2();
                    case 2:
                        return new Innings3();
                    // Position 3 lands here, and getCount keeps positions within 0 to 3.
                    default:
                        return new Innings4();
                }
            }

            @Override
            public int getCount() {
                // Four titles give exactly four pages, one for each innings slot.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button, returning to whichever screen
            // opened this one.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
