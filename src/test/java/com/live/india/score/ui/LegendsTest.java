package com.live.india.score.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.live.india.score.R;
import com.live.india.score.StandIn;
import com.squareup.picasso.PicassoProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import score.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class LegendsTest {
    private ScoreServer server;

    @Before
    public void startService() throws Exception {
        server = StandIn.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void listsTheYearsLegendsInOrderWithTheirImages() throws Exception {
        Legends activity = StandIn.openFromDrawer(1, Legends.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter() != null);
        assertArrayEquals(new String[]{
                "Top run scorer|KL Rahul|670|Runs",
                "Top wicket taker|Kagiso Rabada|30|Wickets",
                "Most sixes|Ishan Kishan|30|Sixes"}, StandIn.rows(list));
        Set<String> images = new HashSet<>();
        // Images load on other threads in no fixed order. Paths are collected until three distinct
        // /players/ requests have been seen, then compared as a set.
        StandIn.waitFor(() -> {
            for (String path : server.requests.toArray(new String[0])) {
                if (path.startsWith("/players/")) images.add(path);
            }
            return images.size() >= 3;
        });
        assertEquals(new HashSet<>(Arrays.asList("/players/1413.png", "/players/8683.png", "/players/7910.png")), images);
    }

    @Test
    public void leavingTheScreenStopsItsRequestQueue() throws Exception {
        long queues = StandIn.requestQueues();
        synchronized (server.requests) { // the stand-in logs each request before it answers: no images load
            ActivityController<Legends> screen = Robolectric.buildActivity(Legends.class).setup();
            // One more cache dispatcher thread means the screen built a request queue of its own.
            assertEquals(queues + 1, StandIn.requestQueues());
            screen.pause().stop().destroy();
        }
        // Once the lock is released, that queue's dispatcher thread must end, bringing the count
        // back to where it started.
        StandIn.waitFor(() -> StandIn.requestQueues() == queues);
    }

    @Test
    public void failedRequestShowsTheServerError() throws Exception {
        StandIn.serve(StandIn.sample().put("halloffame", new JSONObject()));
        StandIn.openFromDrawer(1, Legends.class);
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error:The server could not be found. Please try again after some time!!", ShadowToast.getTextOfLatestToast());
    }
}
