package com.live.india.score.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;


import com.live.india.score.R;
import com.live.india.score.StandIn;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import score.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class ScoreServiceTest {
    private View widget;
    private ServiceController<ScoreService> controller;
    private ScoreServer server;

    @Before
    public void startService() throws Exception {
        // StandIn.start resets the served data to the sample and clears the request log, so each
        // test begins from the same state. PicassoProvider is registered so Picasso can be used
        // inside the service under test.
        server = StandIn.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Starts the service as the All Matches row's button does, and returns it once its scores show. */
    private ScoreService start(String matchId, String team1, String team2) throws Exception {
        Intent intent = new Intent().putExtra("mid", matchId).putExtra("flag1", "62").putExtra("flag2", "58")
                .putExtra("Team1Name", team1).putExtra("Team2Name", team2);
        controller = Robolectric.buildService(ScoreService.class, intent);
        // Uses start id 1; the restart test later sends start id 2 through the same controller.
        ScoreService service = controller.create().startCommand(0, 1).get();
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // The widget is taken as the second view the service added to the window manager, at index
        // 1.
        widget = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().get(1);
        // The score arrives over HTTP, and waitFor keeps idling the main looper so Volley's reply
        // is delivered before any assertion.
        StandIn.waitFor(() -> widget.findViewById(R.id.layout_miniscore).getVisibility() == View.VISIBLE);
        return service;
    }

    private String text(int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private void touch(int action, float x, float y) {
        // Events go to relativeLayoutParent, where the widget handles touches. Both event times
        // are "now", and the meta state is 0.
        widget.findViewById(R.id.relativeLayoutParent).dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void showsTheMiniScoreAndFollowsItsChanges() throws Exception {
        start("30001", "MI", "CSK");
        assertEquals("MI", text(R.id.tv_team1_name));
        assertEquals("98/2(12.4)", text(R.id.tv_score_team1));
        assertEquals("CSK", text(R.id.tv_bat_team_name));
        assertEquals("98/2(12.4)", text(R.id.tv_bat_team_score));
        assertEquals("MI", text(R.id.tv_bowl_team_name));
        assertEquals("162/3(20)", text(R.id.tv_bowl_team_score));
        assertEquals("Ambati Rayudu* 51(33)", text(R.id.tv_striker));
        assertEquals("Faf du Plessis 30(25)", text(R.id.tv_non_striker));
        assertEquals("Jasprit Bumrah", text(R.id.tv_bowler));
        assertEquals("1 (W)", text(R.id.tv_wickets));
        assertEquals("7.74", text(R.id.tv_crr));
        assertEquals("8.86", text(R.id.tv_rrr));
        assertEquals("92(70)", text(R.id.tv_partnership));
        // Each ball's text is padded to four characters, so "1" becomes "   1" and five balls give
        // twenty characters.
        assertEquals("   1   4   0   W   2", text(R.id.tv_over_summary));
        assertEquals("Last wicket Murali Vijay (6)", text(R.id.tv_last_event));
        assertEquals("live", text(R.id.tv_live_match));

        JSONObject data = StandIn.sample();
        // Changes the second innings of the first match, 30001, to 104 runs in 13 overs. The
        // widget should show "104/2(13)" once the service fetches again.
        data.getJSONArray("matches").getJSONObject(0).getJSONArray("innings").getJSONObject(1)
                .put("runs", "104").put("overs", "13");
        StandIn.serve(data);
        // Advances the looper's fake clock ten seconds so the service's refresh timer fires.
        // waitFor then lets the new reply land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        StandIn.waitFor(() -> text(R.id.tv_bat_team_score).equals("104/2(13)"));
    }

    @Test
    public void aSideWithNoInningsIsYetToBatAndNoWicketShowsNoLastWicket() throws Exception {
        start("30002", "DC", "SRH");
        assertEquals("DC", text(R.id.tv_bat_team_name));
        assertEquals("SRH", text(R.id.tv_bowl_team_name));
        assertEquals("Yet to bat", text(R.id.tv_bowl_team_score));

        JSONObject data = StandIn.sample();
        // With an empty innings array for match 30002, neither side has batted, so every score
        // reads "Yet to bat" and the last event is blank.
        data.getJSONArray("matches").getJSONObject(1).put("innings", new JSONArray());
        StandIn.serve(data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        StandIn.waitFor(() -> text(R.id.tv_bat_team_score).equals("Yet to bat"));
        assertEquals("Yet to bat", text(R.id.tv_score_team1));
        assertEquals("", text(R.id.tv_last_event));
    }

    @Test
    public void failedRequestShowsTheServerError() throws Exception {
        Robolectric.buildService(ScoreService.class, new Intent().putExtra("mid", "99999")).create().startCommand(0, 1);
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error:The server could not be found. Please try again after some time!!",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapExpandsClickCollapsesAndDropOnRemoveViewStops() throws Exception {
        ScoreService service = start("30001", "MI", "CSK");
        View collapsed = widget.findViewById(R.id.layoutCollapsed);
        View expanded = widget.findViewById(R.id.layoutExpanded);
        // A down and an up at the same point with no movement count as a tap, which shows the
        // expanded layout in place of the collapsed one.
        touch(MotionEvent.ACTION_DOWN, 10, 110);
        touch(MotionEvent.ACTION_UP, 10, 110);
        assertEquals(View.VISIBLE, expanded.getVisibility());
        assertEquals(View.GONE, collapsed.getVisibility());

        // Clicking the expanded layout swaps back to the collapsed one.
        expanded.performClick();
        assertEquals(View.GONE, expanded.getVisibility());
        assertEquals(View.VISIBLE, collapsed.getVisibility());

        Point size = new Point();
        ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        // Dragging 200 pixels past the display's bottom must still leave the widget's y plus its
        // height within the display height once it is dropped.
        touch(MotionEvent.ACTION_DOWN, 10, 110);
        touch(MotionEvent.ACTION_MOVE, 10, size.y + 200);
        touch(MotionEvent.ACTION_UP, 10, size.y + 200);
        assertTrue("dropped past the bottom, it stays on screen",
                ((WindowManager.LayoutParams) widget.getLayoutParams()).y + widget.getHeight() <= size.y);

        touch(MotionEvent.ACTION_DOWN, 10, 110);
        // Holding for 700 ms before moving, then releasing at the bottom centre of the display,
        // must make the service stop itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        touch(MotionEvent.ACTION_MOVE, size.x / 2f, size.y - 1);
        touch(MotionEvent.ACTION_UP, size.x / 2f, size.y - 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private int refreshes() {
        return Collections.frequency(server.requests, "/match/30001/mini-commentary");
    }

    /** The mini-commentary requests the service sends while ten seconds pass. */
    private int refreshesInTenSeconds() throws Exception {
        server.requests.clear();
        // idleFor only advances fake time. The real second gives Volley's network threads time to
        // send whatever the timer queued, so those requests are logged before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(1000);
        return refreshes();
    }

    @Test
    public void startedAgainRefreshesOnceAndStoppedNoMore() throws Exception {
        start("30001", "MI", "CSK");
        // A second start command triggers one immediate fetch, so two have been sent in total. Ten
        // more seconds must then bring exactly one, which shows only one refresh loop runs, and
        // none after destroy.
        controller.startCommand(0, 2);
        StandIn.waitFor(() -> refreshes() == 2);
        assertEquals(1, refreshesInTenSeconds());
        controller.destroy();
        assertEquals(0, refreshesInTenSeconds());
    }
}
