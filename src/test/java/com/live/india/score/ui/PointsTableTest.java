/*
 * Reaches PointsTable through the drawer's third row and checks the rows it builds from the served
 * pointstable data. It also checks the hidden progress bar and the row stripes. A second test
 * removes that data and checks the error toast.
 */
package com.live.india.score.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.india.score.R;
import com.live.india.score.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointsTableTest {

    @Before
    public void startService() throws Exception {
        // The returned server is not kept, since these tests never touch it directly.
        StandIn.start();
    }

    @Test
    public void listsEachTeamsFiguresInTheOrderServed() throws Exception {
        PointsTable activity = StandIn.openFromDrawer(2, PointsTable.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list is read only once an adapter has been set, which is taken as the sign that the
        // reply was handled.
        StandIn.waitFor(() -> list.getAdapter() != null);
        // Teams level on points, such as SRH, RCB and KKR on 14, keep the served order, so the
        // screen must not re-sort them.
        assertArrayEquals(new String[]{
                "MI|14|9|5|0|18", "DC|14|8|6|0|16", "SRH|14|7|7|0|14", "RCB|14|7|7|0|14",
                "KKR|14|7|7|0|14", "KXIP|14|6|8|0|12", "CSK|14|6|8|0|12", "RR|14|6|8|0|12"}, StandIn.rows(list));
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
        assertNull("an odd row drops the even row's stripe", StandIn.recycledRow(list).getBackground());
    }

    @Test
    public void failedRequestShowsTheServerError() throws Exception {
        JSONObject data = StandIn.sample();
        // Without this key, ScoreServer.reply gets null from optJSONArray and handle answers 404.
        data.remove("pointstable");
        StandIn.serve(data);
        // Index 2 is the Points Table row in the drawer order that MainActivityTest checks.
        StandIn.openFromDrawer(2, PointsTable.class);
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Here the prefix "Error:" comes before the server message, the reverse of the order in
        // the innings screen's toast.
        assertEquals("Error:The server could not be found. Please try again after some time!!", ShadowToast.getTextOfLatestToast());
    }
}
