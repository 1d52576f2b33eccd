package com.live.india.score;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.india.score.ui.MainActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import score.ScoreServer;

/** Runs the stand-in score service for the tests and opens screens as a user would. */
public final class StandIn {
    /**
     * Relative path, resolved against the directory the tests run from.
     */
    public static final Path SAMPLE = Paths.get("stubs/sample-data.json");
    private static ScoreServer server;

    /** Starts the service once per JVM, before MyConstants reads score.base_url, on the sample data. */
    public static synchronized ScoreServer start() throws Exception {
        if (server == null) {
            server = new ScoreServer(SAMPLE);
            System.setProperty("score.base_url", server.baseUrl());
        }
        // Every call resets the data to the sample and clears the request log. A serve() in one
        // test therefore never leaks into the next.
        server.setDataFile(SAMPLE);
        server.requests.clear();
        return server;
    }

    public static JSONObject sample() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(SAMPLE), StandardCharsets.UTF_8));
    }

    /** Serves the given data from now on. */
    public static void serve(JSONObject data) throws Exception {
        // Each call writes a new temp file, so earlier data files are left untouched.
        Path file = Files.createTempFile("score-data", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        server.setDataFile(file);
    }

    /** Taps a row of the launcher's drawer and starts the screen it asks for. */
    public static <T extends android.app.Activity> T openFromDrawer(int row, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView drawer = main.findViewById(R.id.drawerList);
        // The drawer must already be laid out, or getChildAt(row) returns null.
        drawer.getChildAt(row).performClick();
        // If the row started nothing, the intent is null and the next line throws.
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("drawer row " + row + " opened " + intent.getComponent());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 10_000_000_000 ns is ten seconds. nanoTime measures elapsed time and does not jump with
        // the wall clock.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            // Idling only runs posted main-thread work. The sleep gives background threads, such
            // as network dispatchers, time to post their replies.
            Thread.sleep(5);
        }
    }

    /** How many Volley request queues run now: each has one cache dispatcher thread. */
    public static long requestQueues() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().equals("com.android.volley.CacheDispatcher")).count();
    }

    /** The texts of a view and all its children, joined by '|'. */
    public static String texts(View view) {
        // Button is a TextView, so its label counts. Empty texts add no separator: children "A",
        // "" and "B" give "A|B".
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = texts(group.getChildAt(i));
                if (!text.isEmpty()) sb.append(sb.length() > 0 ? "|" : "").append(text);
            }
        }
        return sb.toString();
    }

    /** A row of a list bound to its first item, then, as when recycled, to its second. */
    public static View recycledRow(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Both binds use item 0's view type, so items 0 and 1 must share it.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        return row.itemView;
    }

    /** The texts of each laid-out row of a list. */
    public static String[] rows(RecyclerView list) {
        // Exactly 320 by 4000 px, tall enough to lay out every row of the test data. Rows past
        // 4000 px would not be children.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        String[] rows = new String[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = texts(list.getChildAt(i));
        return rows;
    }
}
