package com.live.india.score.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.live.india.score.R;
import com.live.india.score.StandIn;
import com.live.india.score.services.ScoreService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AllMatchesActivityTest {

    @Before
    public void startService() throws Exception {
        StandIn.start();
    }

    private RecyclerView loadedList(AllMatchesActivity activity) throws InterruptedException {
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void listsEachMatchAndItsRowOpensScorecardAndLiveScore() throws Exception {
        // Each Volley queue runs one cache dispatcher thread. Counting them before and after shows
        // the screen added exactly one queue.
        long queues = StandIn.requestQueues();
        AllMatchesActivity activity = StandIn.openFromDrawer(0, AllMatchesActivity.class);
        RecyclerView list = loadedList(activity);
        assertEquals("the app's one request queue serves the list", queues + 1, StandIn.requestQueues());
        assertArrayEquals(new String[]{
                "Indian T20 League 2020|1st Match|MI vs CSK|CSK 98/2 (12.4)|MI 162/3 (20)|CSK need 65 runs in 44 balls|Live score",
                "Indian T20 League 2020|2nd Match|DC vs SRH|DC 45/1 (6)|SRH Yet to bat|DC opt to bat|Live score"},
                StandIn.rows(list));

        // Clicking the second row must open MatchInningsDetail for that row's match id, 30002.
        list.getChildAt(1).performClick();
        Intent scorecard = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchInningsDetail.class.getName(), scorecard.getComponent().getClassName());
        assertEquals("30002", scorecard.getStringExtra("mid"));

        // With the overlay permission denied, the button must open the permission settings instead
        // of the service.
        ShadowSettings.setCanDrawOverlays(false);
        list.getChildAt(0).findViewById(R.id.btn_live_score).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        // With the permission granted, the service must start with match 30001's id, flags and
        // short names.
        ShadowSettings.setCanDrawOverlays(true);
        list.getChildAt(0).findViewById(R.id.btn_live_score).performClick();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(ScoreService.class.getName(), service.getComponent().getClassName());
        assertEquals("30001", service.getStringExtra("mid"));
        assertEquals("62", service.getStringExtra("flag1"));
        assertEquals("58", service.getStringExtra("flag2"));
        assertEquals("MI", service.getStringExtra("Team1Name"));
        assertEquals("CSK", service.getStringExtra("Team2Name"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noMatchesShowsOneRowThatSaysSo() throws Exception {
        // With an empty match array, the screen must show exactly one row carrying the no-match
        // text.
        StandIn.serve(new JSONObject().put("matches", new JSONArray()));
        AllMatchesActivity activity = StandIn.openFromDrawer(0, AllMatchesActivity.class);
        assertArrayEquals(new String[]{"No live matches right now"}, StandIn.rows(loadedList(activity)));
    }

    @Test
    public void matchWithNoHeaderOrInningsYetIsListedWithBothSidesYetToBat() throws Exception {
        JSONObject data = StandIn.sample();
        // With no header the description is missing from the row. With no innings, the adapter
        // names team 2, SRH, as the batting side, so its line comes first and both read "Yet to
        // bat".
        data.getJSONArray("matches").getJSONObject(1).put("innings", new JSONArray()).remove("header");
        StandIn.serve(data);
        AllMatchesActivity activity = StandIn.openFromDrawer(0, AllMatchesActivity.class);
        assertEquals("Indian T20 League 2020|DC vs SRH|SRH Yet to bat|DC Yet to bat|Live score",
                StandIn.rows(loadedList(activity))[1]);
    }

    @Test
    public void unreadableReplyShowsTheParserError() throws Exception {
        JSONObject data = StandIn.sample();
        // A missing key makes parsing throw "No value for series_name". The screen's toast puts a
        // space after "Error:".
        data.getJSONArray("matches").getJSONObject(1).remove("series_name");
        StandIn.serve(data);
        StandIn.openFromDrawer(0, AllMatchesActivity.class);
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error: No value for series_name", ShadowToast.getTextOfLatestToast());
    }
}
