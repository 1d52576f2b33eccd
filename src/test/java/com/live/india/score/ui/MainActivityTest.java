/*
 * Checks that MainActivity starts with its drawer open, that the drawer lists three screens in a
 * fixed order, and that a click on each row starts that row's activity. For example, row 0 starts
 * AllMatchesActivity and row 2 starts PointsTable.
 */
package com.live.india.score.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.india.score.R;
import com.live.india.score.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void drawerListsTheScreensAndEachRowOpensItsScreen() {
        // Robolectric's setup() runs create, start and resume, so the drawer and its rows are laid
        // out before they are looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        RecyclerView list = main.findViewById(R.id.drawerList);
        assertEquals(true, drawer.isDrawerOpen(list));
        assertArrayEquals(new String[]{"All Matches", "Legends", "Points Table"}, StandIn.rows(list));

        Class<?>[] screens = {AllMatchesActivity.class, Legends.class, PointsTable.class};
        for (int row = 0; row < screens.length; row++) {
            // getChildAt(row) needs all three rows attached as children. getNextStartedActivity
            // takes the earliest intent not yet read, so each turn checks only the intent its own
            // click started.
            list.getChildAt(row).performClick();
            assertEquals(screens[row].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
