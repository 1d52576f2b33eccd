// Stand-in for the live cricket score service (mapps.cricbuzz.com/cbzios), which can't be reached here.
// A small server on the JDK's HTTP server, on 127.0.0.1, that composes every reply from a JSON data file
// (stubs/sample-data.json has its shape), read afresh for each request.
package score;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreServer {
    private final HttpServer server;
    private volatile Path dataFile;
    /** The path of every request served, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public ScoreServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void setDataFile(Path dataFile) {
        this.dataFile = dataFile;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        String type = "application/json";
        byte[] body;
        int status = 200;
        try {
            Object reply = path.endsWith(".png") ? image(path) : reply(path.substring(1).split("/"),
                    new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)));
            if (reply == null) {
                status = 404;
                body = ("no such resource: " + path).getBytes(StandardCharsets.UTF_8);
            } else if (reply instanceof byte[]) {
                type = "image/png";
                body = (byte[]) reply;
            } else {
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The JSON reply for a request path, or null where the data file has nothing for it. */
    private static Object reply(String[] path, JSONObject data) throws JSONException {
        String route = String.join("/", path);
        if (route.equals("match/livematches")) {
            JSONArray matches = new JSONArray();
            JSONArray records = data.getJSONArray("matches");
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                matches.put(withTeams(copy(record, "match_id", "series_name", "data_path", "header", "venue",
                        "team1", "team2"), record));
            }
            return new JSONObject().put("matches", matches);
        } else if (path.length == 3 && route.startsWith("match/scorecard/")) {
            JSONObject record = match(data, path[2]);
            return record == null ? null : new JSONObject().put("scorecard", record.getJSONArray("innings"));
        } else if (path.length == 3 && path[0].equals("match") && path[2].equals("mini-commentary")) {
            JSONObject record = match(data, path[1]);
            if (record == null) return null;
            JSONObject mini = withTeams(copy(record, "match_id", "series_name", "data_path", "header", "venue",
                    "crr", "rrr", "prtshp", "batsman", "bowler", "comm_lines"), record);
            JSONArray innings = record.getJSONArray("innings");
            JSONArray wickets = innings.length() == 0 ? new JSONArray()
                    : innings.getJSONObject(innings.length() - 1).getJSONArray("fall_wickets");
            if (wickets.length() > 0) {
                JSONObject last = wickets.getJSONObject(wickets.length() - 1);
                mini.put("last_wkt", last.getString("wkt_num"))
                        .put("last_wkt_name", last.getString("name"))
                        .put("last_wkt_score", last.getString("score"));
            }
            return mini;
        } else if (path.length == 2 && path[0].equals("halloffame")) {
            return data.getJSONObject("halloffame").optJSONArray(path[1]);
        } else if (route.equals("pointstable")) {
            return data.optJSONArray("pointstable");
        }
        return null;
    }

    private static JSONObject match(JSONObject data, String id) throws JSONException {
        JSONArray records = data.getJSONArray("matches");
        for (int i = 0; i < records.length(); i++) {
            if (records.getJSONObject(i).getString("match_id").equals(id)) return records.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject copy(JSONObject record, String... keys) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            out.putOpt(key, record.opt(key));
        }
        return out;
    }

    /** Adds bat_team and bow_team: the last innings is the batting side's. */
    private static JSONObject withTeams(JSONObject out, JSONObject record) throws JSONException {
        JSONArray innings = record.getJSONArray("innings");
        if (innings.length() == 0) return out;
        JSONObject team1 = record.getJSONObject("team1");
        JSONObject team2 = record.getJSONObject("team2");
        boolean team1Bats = team1.getString("id").equals(innings.getJSONObject(innings.length() - 1).getString("batteam"));
        out.put("bat_team", team(team1Bats ? team1 : team2, innings));
        out.put("bow_team", team(team1Bats ? team2 : team1, innings));
        return out;
    }

    /** A team with its latest innings as score, wickets (its fall of wickets) and overs. */
    private static JSONObject team(JSONObject team, JSONArray innings) throws JSONException {
        JSONArray latest = new JSONArray();
        for (int i = 0; i < innings.length(); i++) {
            JSONObject inning = innings.getJSONObject(i);
            if (inning.getString("batteam").equals(team.getString("id"))) {
                latest = new JSONArray().put(new JSONObject()
                        .put("id", inning.get("inng_num").toString())
                        .put("score", inning.getString("runs"))
                        .put("wkts", String.valueOf(inning.getJSONArray("fall_wickets").length()))
                        .put("overs", inning.getString("overs")));
            }
        }
        return new JSONObject().put("id", team.getString("id")).put("name", team.getString("s_name"))
                .put("innings", latest);
    }

    /** A plain PNG, coloured after its path. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[50 * 50];
        Arrays.fill(pixels, path.hashCode() & 0xFFFFFF);
        image.setRGB(0, 0, 50, 50, pixels, 0, 50);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
