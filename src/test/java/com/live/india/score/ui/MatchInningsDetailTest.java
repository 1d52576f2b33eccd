/*
 * Opens MatchInningsDetail for a match id and reads the batting and bowling rows of each innings
 * tab from data the ScoreServer returned by StandIn.start supplies. open passes the id as the
 * "mid" extra. cards selects a ViewPager tab, then polls until that tab's fragment has a view
 * whose progress bar is gone, and only then reads both lists. The first test checks two filled
 * tabs, two empty ones, and the number of request queues. The second test breaks the data, and
 * also uses an unknown id, then checks the toast texts.
 */
package com.live.india.score.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.india.score.R;
import com.live.india.score.StandIn;
import com.live.india.score.fragments.Innings1;
import com.live.india.score.fragments.Innings2;
import com.live.india.score.fragments.Innings3;
import com.live.india.score.fragments.Innings4;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import score.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class MatchInningsDetailTest {

    /**
     * The second test locks this server's request log to hold back a reply.
     */
    private ScoreServer server;

    @Before
    public void startService() throws Exception {
        server = StandIn.start();
    }

    /**
     * The activity reads the match id from the "mid" extra. The first test checks that it lands in
     * MatchInningsDetail.MatchID.
     */
    private MatchInningsDetail open(String matchId) {
        Intent intent = new Intent().putExtra("mid", matchId);
        return Robolectric.buildActivity(MatchInningsDetail.class, intent).setup().get();
    }

    /** The view of the shown innings, or null. */
    private View view(MatchInningsDetail activity, Class<? extends Fragment> innings) {
        // A fragment of the right class that has no view yet gives null here, so callers keep
        // waiting rather than read a list that is not there.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (innings.isInstance(fragment) && fragment.getView() != null) return fragment.getView();
        }
        return null;
    }

    /** Shows the tab and returns its batting and bowling cards, once loaded. */
    private String[][] cards(MatchInningsDetail activity, int tab, Class<? extends Fragment> innings) throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(tab);
        // The null check must come first: until the tab's fragment is created, view() returns null
        // and findViewById would throw. The gone progress bar is what marks the load as finished.
        StandIn.waitFor(() -> view(activity, innings) != null
                && view(activity, innings).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        View view = view(activity, innings);
        return new String[][]{StandIn.rows(view.findViewById(R.id.recyclerView_bat_team)),
                StandIn.rows(view.findViewById(R.id.recyclerView_bowl_team))};
    }

    @Test
    public void eachTabShowsItsInningsCards() throws Exception {
        // The count is taken before the activity opens, so the last assert measures only what this
        // screen and its four tabs add.
        long queues = StandIn.requestQueues();
        MatchInningsDetail activity = open("30001");
        assertEquals("30001", MatchInningsDetail.MatchID);
        assertArrayEquals(new String[][]{
                {"Rohit Sharma|12|10|2|0", "Quinton de Kock|33|20|5|0", "Saurabh Tiwary|42|31|3|1"},
                {"Deepak Chahar|4|0|32|0|1|0", "Sam Curran|4|0|28|2|0|1", "Ravindra Jadeja|4|0|42|1|0|0"}},
                cards(activity, 0, Innings1.class));
        View innings1 = view(activity, Innings1.class);
        assertNull("an odd batting row drops the even row's stripe",
                StandIn.recycledRow(innings1.findViewById(R.id.recyclerView_bat_team)).getBackground());
        assertNull("an odd bowling row drops the even row's stripe",
                StandIn.recycledRow(innings1.findViewById(R.id.recyclerView_bowl_team)).getBackground());
        assertArrayEquals(new String[][]{
                {"Ambati Rayudu|51|33|5|2", "Faf du Plessis|30|25|4|0"},
                {"Trent Boult|3|1|20|1|0|0", "Jasprit Bumrah|2.4|0|25|1|2|0"}},
                cards(activity, 1, Innings2.class));
        // For innings three and four, both lists end up with no rows once loading ends.
        assertArrayEquals(new String[][]{{}, {}}, cards(activity, 2, Innings3.class));
        assertArrayEquals(new String[][]{{}, {}}, cards(activity, 3, Innings4.class));
        // Four tabs loading their cards add exactly one queue, so the tabs share the app's queue
        // rather than building their own.
        assertEquals("the app's one request queue serves all tabs", queues + 1, StandIn.requestQueues());
    }

    @Test
    public void unreadableReplyAndUnknownMatchShowTheirErrors() throws Exception {
        // The first match record's first innings loses its batcard. "No value for batcard" is
        // org.json's wording for reading a missing key.
        JSONObject data = StandIn.sample();
        data.getJSONArray("matches").getJSONObject(0).getJSONArray("innings").getJSONObject(0).remove("batcard");
        StandIn.serve(data);
        // Collections.synchronizedList locks on the list itself, and ScoreServer.handle calls
        // requests.add before building its reply. Holding the lock here therefore stalls the reply
        // until the activity has been destroyed.
        synchronized (server.requests) { // the stand-in logs each request before it answers: the reply comes later
            Robolectric.buildActivity(MatchInningsDetail.class, new Intent().putExtra("mid", "30001"))
                    .setup().pause().stop().destroy();
        }
        // The reply comes in on another thread, so the toast is polled for.
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("shown after the screen is left", "Error: No value for batcard", ShadowToast.getTextOfLatestToast());

        // cards returns only once the progress bar hides, so the error path must hide it too, or
        // this wait would never end.
        cards(open("30001"), 0, Innings1.class);
        assertEquals("Error: No value for batcard", ShadowToast.getTextOfLatestToast());

        // An id the data holds no match for gets a 404 from the ScoreServer's match routes. The
        // toast then ends with "Error: " and no detail after it.
        cards(open("99999"), 0, Innings1.class);
        assertEquals("The server could not be found. Please try again after some time!!Error: ",
                ShadowToast.getTextOfLatestToast());
    }
}
