/*
 * Runs a started service that keeps a live cricket scorecard in an overlay window drawn over other
 * apps. onCreate reads the screen size, adds two overlay windows (a hidden drop target and the
 * floating card) and wires the card's touch and click handling. onStartCommand then takes the
 * match id, flag ids and team names from the intent, loads both flags, and fetches the match's
 * mini-commentary at once and every 10 seconds through Volley. Each response is parsed into a
 * fresh MiniCommentaryModel and written into the card's text views. Dragging onto the drop target
 * after a long press stops the service, and onDestroy stops polling and removes both windows.
 */
package com.live.india.score.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.live.india.score.R;
import com.live.india.score.models.MiniCommentaryModel;
import com.live.india.score.utils.MyApplication;
import com.live.india.score.utils.MyConstants;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreService extends Service implements View.OnClickListener {
    /**
     * The floating card window, its collapsed and expanded layouts, the drop-target window and the
     * score block that stays hidden until the first successful response.
     */
    private View mFloatingWidgetView, collapsedView, expandedView, removeFloatingWidgetView, miniScoreView;
    private ImageView flagTeam1, flagTeam2;
    private WindowManager mWindowManager;
    /**
     * Screen size in pixels, filled by getWindowManagerDefaultDisplay in onCreate and again on
     * each configuration change; every drag bound and snap position is computed from it.
     */
    private Point szWindow = new Point();
    private TextView tv_team1_name, tv_score_team1, tv_live_match;
    private CardView cv_live_match;
    private ImageView remove_image_view;
    /**
     * Raw touch point and window position recorded on ACTION_DOWN, so the later MOVE and UP events
     * can work out how far the finger travelled.
     */
    private int x_init_cord, y_init_cord, x_init_margin, y_init_margin;
    private String FlagTeam1, FlagTeam2, Team1Name, Team2Name;
    /**
     * Match id from the intent, placed in every mini-commentary URL; stays 0 until onStartCommand
     * parses it.
     */
    private int mid = 0;
    private LinearLayout ll_progressBar;
    /**
     * Created while the service is constructed on the main thread, so the polling Runnable and its
     * UI updates run on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Text views of the expanded scorecard; each is looked up in addFloatingWidgetView and
     * rewritten on every successful poll.
     */
    TextView tv_bat_team_name, tv_bat_team_score, tv_last_event,
            tv_bowl_team_name, tv_bowl_team_score, tv_striker,
            tv_non_striker, tv_bowler, tv_wickets, tv_crr,
            tv_rrr, tv_partnership, tv_over_summary, tv_match_status;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onCreate has already run, so the views that LoadTeamFlags and score_board write into
        // exist by this point.
        FlagTeam1 = intent.getStringExtra("flag1");
        // A missing "mid" extra throws a NullPointerException here, and a non-numeric one throws a
        // NumberFormatException, either way before any request is made.
        mid = Integer.parseInt(Objects.requireNonNull(intent.getStringExtra("mid")));
        FlagTeam2 = intent.getStringExtra("flag2");
        Team1Name = intent.getStringExtra("Team1Name");
        Team2Name = intent.getStringExtra("Team2Name");

        LoadTeamFlags(FlagTeam1, FlagTeam2);

        score_board();
        // This will be called repeatedly every 10 seconds
        handler.removeCallbacksAndMessages(null);
        // The earlier removeCallbacksAndMessages(null) clears any loop left by a previous start,
        // so a second start command replaces the polling loop instead of adding a second one
        // running alongside it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                score_board();
                // The Runnable posts itself again after each fetch, whatever the outcome, so
                // polling continues through errors until onDestroy clears the handler.
                handler.postDelayed(this, 10 * 1000);
            }
        }, 10 * 1000);

        // If the system kills the service, it is not recreated unless start intents are still
        // pending.
        return START_NOT_STICKY;
    }

    /**
     * Runs once before the first onStartCommand. The touch and click wiring must come after
     * addFloatingWidgetView, because both look up views inside mFloatingWidgetView, and the touch
     * handler also needs remove_image_view from addRemoveView.
     */
    public void onCreate() {
        super.onCreate();
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        getWindowManagerDefaultDisplay();
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        addRemoveView(layoutInflater);
        addFloatingWidgetView(layoutInflater);
        implementClickListeners();
        implementTouchListenerToFloatingWidgetView();
    }

    /**
     * Stores the display size in szWindow. From API 13 it calls Display.getSize; older releases
     * fall back to the separate width and height getters.
     */
    private void getWindowManagerDefaultDisplay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
            mWindowManager.getDefaultDisplay().getSize(szWindow);
        else {
            int w = mWindowManager.getDefaultDisplay().getWidth();
            int h = mWindowManager.getDefaultDisplay().getHeight();
            szWindow.set(w, h);
        }
    }

    /**
     * Builds the drop-target window that appears at the bottom of the screen during a long-press
     * drag. It is added to the window manager now but stays GONE until the long-press Runnable
     * shows it.
     */
    private View addRemoveView(LayoutInflater layoutInflater) {
        removeFloatingWidgetView = layoutInflater.inflate(R.layout.remove_floating_widget_layout, null);
        WindowManager.LayoutParams paramRemove;
        // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY; earlier releases use
        // TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            paramRemove = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else {
            paramRemove = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        }
        // With TOP|LEFT gravity, the window's x and y are pixel offsets from the screen's top-left
        // corner, which is what every position calculation here assumes.
        paramRemove.gravity = Gravity.TOP | Gravity.LEFT;
        removeFloatingWidgetView.setVisibility(View.GONE);
        remove_image_view = removeFloatingWidgetView.findViewById(R.id.remove_img);
        mWindowManager.addView(removeFloatingWidgetView, paramRemove);
        return remove_image_view;
    }

    @SuppressLint("InflateParams")
    private void addFloatingWidgetView(LayoutInflater layoutInflater) {
        mFloatingWidgetView = layoutInflater.inflate(R.layout.layout_floating_service, null);
        WindowManager.LayoutParams param;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            param = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else {
            param = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        }
        param.gravity = Gravity.TOP | Gravity.LEFT;
        // Initial placement: against the left edge, 100 pixels down from the top.
        param.x = 0;
        param.y = 100;
        mWindowManager.addView(mFloatingWidgetView, param);

        collapsedView = mFloatingWidgetView.findViewById(R.id.layoutCollapsed);
        expandedView = mFloatingWidgetView.findViewById(R.id.layoutExpanded);

        ll_progressBar = mFloatingWidgetView.findViewById(R.id.ll_progressBar);
        miniScoreView = mFloatingWidgetView.findViewById(R.id.layout_miniscore);


        flagTeam1 = mFloatingWidgetView.findViewById(R.id.iv_flag_team1);
        flagTeam2 = mFloatingWidgetView.findViewById(R.id.iv_flag_team2);

        tv_team1_name = mFloatingWidgetView.findViewById(R.id.tv_team1_name);
        tv_score_team1 = mFloatingWidgetView.findViewById(R.id.tv_score_team1);
        tv_bat_team_name = mFloatingWidgetView.findViewById(R.id.tv_bat_team_name);
        tv_bat_team_score = mFloatingWidgetView.findViewById(R.id.tv_bat_team_score);
        tv_bowl_team_name = mFloatingWidgetView.findViewById(R.id.tv_bowl_team_name);
        tv_bowl_team_score = mFloatingWidgetView.findViewById(R.id.tv_bowl_team_score);

        tv_striker = mFloatingWidgetView.findViewById(R.id.tv_striker);
        tv_non_striker = mFloatingWidgetView.findViewById(R.id.tv_non_striker);
        tv_bowler = mFloatingWidgetView.findViewById(R.id.tv_bowler);
        tv_wickets = mFloatingWidgetView.findViewById(R.id.tv_wickets);
        tv_crr = mFloatingWidgetView.findViewById(R.id.tv_crr);
        tv_rrr = mFloatingWidgetView.findViewById(R.id.tv_rrr);
        tv_partnership = mFloatingWidgetView.findViewById(R.id.tv_partnership);
        tv_over_summary = mFloatingWidgetView.findViewById(R.id.tv_over_summary);
        tv_last_event = mFloatingWidgetView.findViewById(R.id.tv_last_event);
        tv_live_match = mFloatingWidgetView.findViewById(R.id.tv_live_match);
        cv_live_match = mFloatingWidgetView.findViewById(R.id.cv_live);
    }


    /**
     * Registers a single touch listener on the card's root layout. It handles three gestures: a
     * quick tap expands the card, a drag moves it, and a press held for 600 ms shows the drop
     * target. Releasing over that target stops the service.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void implementTouchListenerToFloatingWidgetView() {
        // Drag and move floating view using user's touch action.

        mFloatingWidgetView.findViewById(R.id.relativeLayoutParent).setOnTouchListener(new View.OnTouchListener() {
            private float initialTouchX, initialTouchY;
            private int initialX, initialY;
            // Time of ACTION_DOWN; ACTION_UP compares it against the release time to tell a tap
            // from a press.
            long time_start = 0, time_end = 0;
            // isLongClick is set by the delayed Runnable after 600 ms. inBounded is true while the
            // finger is inside the drop-target area during a long-press drag.
            boolean isLongClick = false, inBounded = false;
            // The remove icon's layout width and height captured on ACTION_DOWN. The icon is
            // enlarged from these values and reset back to them.
            int remove_img_width = 0, remove_img_height = 0;
            Handler handler_longClick = new Handler();
            // Fires only if the finger is still down after 600 ms, because ACTION_UP removes the
            // pending callback. It marks the gesture as a long press, shows the drop target and
            // positions it.
            Runnable runnable_longClick = new Runnable() {

                @Override
                public void run() {
                    isLongClick = true;
                    removeFloatingWidgetView.setVisibility(View.VISIBLE);
                    onFloatingWidgetLongClick();
                }
            };

            @SuppressLint({"ClickableViewAccessibility", "SwitchIntDef"})
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // These are the card window's own params. Changing x and y and passing them to
                // updateViewLayout is how the window moves.
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();
                // Get current X and Y coordinates of Floating view
                int x_cord = (int) event.getRawX();
                int y_cord = (int) event.getRawY();
                int x_cord_Destination, y_cord_Destination;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each press starts the 600 ms long-press timer and records the starting
                        // touch point and window position for this gesture.
                        time_start = System.currentTimeMillis();
                        handler_longClick.postDelayed(runnable_longClick, 600);

                        // The icon's size is read fresh on each press, so the 1.5x enlargement
                        // during a drag is measured from its current layout size.
                        remove_img_width = remove_image_view.getLayoutParams().width;
                        remove_img_height = remove_image_view.getLayoutParams().height;
                        // Get touch X and Y coordinates
                        x_init_cord = x_cord;
                        y_init_cord = y_cord;
                        // Get Floating View X and Y coordinates
                        initialX = layoutParams.x;
                        initialY = layoutParams.y;

                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();

                        x_init_margin = layoutParams.x;
                        y_init_margin = layoutParams.y;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // These initial values are always overwritten before they are used.
                        x_cord_Destination = x_init_cord;
                        y_cord_Destination = y_init_cord;

                        //remove widget
                        if (isLongClick) {
                            // Drop zone: a band three icon widths wide, centred on the screen,
                            // covering the bottom 1.5 icon heights. For a 1080x1920 screen and a
                            // 100x100 icon, x must be in 390..690 and y at least 1770.
                            int x_bound_left = szWindow.x / 2 - (int) (remove_img_width * 1.5), x_bound_right = szWindow.x / 2 + (int) (remove_img_width * 1.5);
                            int y_bound_top = szWindow.y - (int) (remove_img_height * 1.5);

                            // Check if the Floating widget view is dragged inside Remove image bound area or not
                            if ((x_cord >= x_bound_left && x_cord <= x_bound_right) && y_cord >= y_bound_top) {
                                inBounded = true;
                                // If Floating view dragged inside remove image then snap it onto the remove view
                                int x_cord_remove = (int) ((szWindow.x - (remove_img_height * 1.5)) / 2);
                                int y_cord_remove = (int) (szWindow.y - ((remove_img_width * 1.5) + getStatusBarHeight()));

                                // The icon is enlarged only while it is still at its original
                                // height, so repeated MOVE events inside the zone do not keep
                                // growing it or re-post the drop-target layout.
                                if (remove_image_view.getLayoutParams().height == remove_img_height) {
                                    remove_image_view.getLayoutParams().height = (int) (remove_img_height * 1.5);
                                    remove_image_view.getLayoutParams().width = (int) (remove_img_width * 1.5);

                                    WindowManager.LayoutParams param_remove = (WindowManager.LayoutParams) removeFloatingWidgetView.getLayoutParams();
                                    param_remove.x = x_cord_remove;
                                    param_remove.y = y_cord_remove;

                                    mWindowManager.updateViewLayout(removeFloatingWidgetView, param_remove);
                                }

                                // Offsets the card by half the size difference between the two
                                // windows, so the card sits centred over the drop target instead
                                // of following the finger.
                                layoutParams.x = x_cord_remove + (Math.abs(removeFloatingWidgetView.getWidth() - mFloatingWidgetView.getWidth())) / 2;
                                layoutParams.y = y_cord_remove + (Math.abs(removeFloatingWidgetView.getHeight() - mFloatingWidgetView.getHeight())) / 2;

                                //Update the layout with new X & Y coordinate
                                mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);
                                // Exits the switch without the free-drag update below, so the card
                                // stays snapped. The handler then returns false.
                                break;
                            } else {
                                //If Floating window gets out of the Remove image location
                                //Keep the Remove image same
                                inBounded = false;
                                // After leaving the zone, the icon's stored size goes back to the
                                // original values. Outside the zone the card follows the finger as
                                // a normal drag.
                                remove_image_view.getLayoutParams().height = remove_img_height;
                                remove_image_view.getLayoutParams().width = remove_img_width;

                            }
                        }

                        // Free drag: the window moves by the finger's travel since ACTION_DOWN.
                        // For example, a window starting at (0,100) with the finger moved by
                        // (+40,-20) goes to (40,80).
                        x_cord_Destination = initialX + (int) (event.getRawX() - initialTouchX);
                        y_cord_Destination = initialY + (int) (event.getRawY() - initialTouchY);

                        layoutParams.x = x_cord_Destination;
                        layoutParams.y = y_cord_Destination;

                        //Update the layout with new X & Y coordinate
                        mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Every release clears the long-press state, hides the drop target,
                        // restores the icon size and cancels a long-press timer that has not fired
                        // yet.
                        isLongClick = false;
                        removeFloatingWidgetView.setVisibility(View.GONE);
                        remove_image_view.getLayoutParams().height = remove_img_height;
                        remove_image_view.getLayoutParams().width = remove_img_width;
                        handler_longClick.removeCallbacks(runnable_longClick);

                        //If user drag and drop the floating widget view into remove view then stop the service
                        if (inBounded) {
                            stopSelf();
                            inBounded = false;
                            break;
                        }

                        //Get the difference between initial coordinate and current coordinate
                        int x_diff = x_cord - x_init_cord;
                        int y_diff = y_cord - y_init_cord;

                        //The check for x_diff < 10 && y_diff < 10 because sometime elements move a little while clicking.
                        //So that is click event.
                        if (Math.abs(x_diff) < 10 && Math.abs(y_diff) < 10) {
                            time_end = System.currentTimeMillis();

                            //Also check the difference between start time and end time should be less than 300ms
                            if ((time_end - time_start) < 300) {
                                onFloatingWidgetClick();
                            }
                        }

                        // Final y is the starting window y plus the finger's vertical travel. It
                        // is then clamped so the card stays on screen: for a 1920-pixel screen, a
                        // 200-pixel card and a 50-pixel bar, y is kept within 0..1670.
                        y_cord_Destination = y_init_margin + y_diff;

                        int BarHeight = getStatusBarHeight();
                        if (y_cord_Destination < 0) {
                            y_cord_Destination = 0;
                        } else if (y_cord_Destination + (mFloatingWidgetView.getHeight() + BarHeight) > szWindow.y) {
                            y_cord_Destination = szWindow.y - (mFloatingWidgetView.getHeight() + BarHeight);
                        }

                        layoutParams.y = y_cord_Destination;

                        inBounded = false;
                        //reset position if user drags the floating view
                        x_cord_Destination = initialX + (int) (event.getRawX() - initialTouchX);

                        layoutParams.x = x_cord_Destination;
                        layoutParams.y = y_cord_Destination;

                        //Update the layout with new X & Y coordinate
                        mWindowManager.updateViewLayout(mFloatingWidgetView, layoutParams);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Only the expanded layout gets a click listener, and a click on it collapses the card.
     * Expanding is handled by the touch listener's tap detection.
     */
    private void implementClickListeners() {
        //Collapse the widget when the expanded layout is clicked.
        View closeButtonCollapsed = mFloatingWidgetView.findViewById(R.id.layoutExpanded);

        closeButtonCollapsed.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // layoutExpanded is the only id routed here, so any other view passed in does nothing.
        switch (view.getId()) {
            case R.id.layoutExpanded:
                collapsedView.setVisibility(View.VISIBLE);
                expandedView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Centres the drop target horizontally and places it above the bottom edge with a
     * status-bar-height margin. For a 1080x1920 screen, a 200x150 target and a 50-pixel bar, it
     * goes to (440, 1720).
     */
    @SuppressLint("SetTextI18n")
    private void onFloatingWidgetLongClick() {
        //Get remove Floating view params
        WindowManager.LayoutParams removeParams = (WindowManager.LayoutParams) removeFloatingWidgetView.getLayoutParams();

        //get x and y coordinates of remove view
        int x_cord = (szWindow.x - removeFloatingWidgetView.getWidth()) / 2;
        int y_cord = szWindow.y - (removeFloatingWidgetView.getHeight() + getStatusBarHeight());

        removeParams.x = x_cord;
        removeParams.y = y_cord;

        mWindowManager.updateViewLayout(removeFloatingWidgetView, removeParams);
    }

    /**
     * Uses a fixed 25 dp converted to pixels and rounded up; at density 2.0 that gives 50, at 2.75
     * it gives 69.
     */
    private int getStatusBarHeight() {
        return (int) Math.ceil(25 * getApplicationContext().getResources().getDisplayMetrics().density);
    }


    /**
     * Runs on rotation and other configuration changes. It re-reads the screen size so that later
     * drag bounds use the new dimensions.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //Get the new device height
        getWindowManagerDefaultDisplay();
        //Reset the value of floating view to move it in bounded area.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) mFloatingWidgetView.getLayoutParams();

        // In landscape, if the card's bottom edge plus the status-bar height now extends past the
        // shorter screen, the card is moved up so that it fits.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //Check if the Floating view is outside the bounded area then reset it.
            if (params.y + (mFloatingWidgetView.getHeight() + getStatusBarHeight()) > szWindow.y) {
                params.y = szWindow.y - (mFloatingWidgetView.getHeight() + getStatusBarHeight());
                mWindowManager.updateViewLayout(mFloatingWidgetView, params);
            }

            if (params.x != 0) {
                int xNearestBound = (params.x <= szWindow.x / 2) ? 0 : szWindow.x;
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            int xNearestBound = (params.x <= szWindow.x / 2) ? 0 : szWindow.x;
        }
    }

    /**
     * Called from a detected tap. It switches to the expanded layout only when the collapsed one
     * is showing, so tapping an already expanded card does not change it here.
     */
    private void onFloatingWidgetClick() {
        if (isViewCollapsed()) {
            collapsedView.setVisibility(View.GONE);
            expandedView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling loop first, so no further fetches are posted after the service ends.
        handler.removeCallbacksAndMessages(null);
        // Overlay windows added through addView stay on screen until removed, so both are taken
        // down here.
        if (mFloatingWidgetView != null) mWindowManager.removeView(mFloatingWidgetView);
        if (removeFloatingWidgetView != null) mWindowManager.removeView(removeFloatingWidgetView);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Reports collapsed when the card view does not exist, or when its collapsed layout is
     * currently VISIBLE.
     */
    private boolean isViewCollapsed() {
        return mFloatingWidgetView == null || mFloatingWidgetView.findViewById(R.id.layoutCollapsed).getVisibility() == View.VISIBLE;
    }

    /**
     * Fetches the match's mini-commentary once. Volley calls back on the main thread, so the
     * listeners can write straight into the views.
     */
    public void score_board() {
        // The URL depends only on the base URL and mid; for mid 123 it is BaseURL +
        // "match/123/mini-commentary".
        String url = MyConstants.BaseURL + "match/" + mid + "/mini-commentary";

        @SuppressLint("SetTextI18n") StringRequest strReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @SuppressLint({"DefaultLocale", "SetTextI18n"})
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The first successful response swaps the loading indicator for the
                            // score block, even if parsing fails further down.
                            ll_progressBar.setVisibility(View.GONE);
                            miniScoreView.setVisibility(View.VISIBLE);
                            // getString and getJSONObject throw JSONException when a key is
                            // missing. Keys read without a has() check are therefore required, and
                            // losing any of them aborts this update in the catch block, leaving
                            // the views as they were.
                            JSONObject jsonObject = new JSONObject(response);

                            // A new model is built on every poll, so no value from an earlier
                            // response carries over; anything missing now stays unset.
                            MiniCommentaryModel commentaryModel = new MiniCommentaryModel();
                            commentaryModel.setSeriesName(jsonObject.getString("series_name"));
                            commentaryModel.setDataPath(jsonObject.getString("data_path"));

                            if (jsonObject.has("venue")) {
                                JSONObject venue = jsonObject.getJSONObject("venue");
                                commentaryModel.setName(venue.getString("name"));
                                commentaryModel.setLocation(venue.getString("location"));
                            }

                            commentaryModel.setMatchID(jsonObject.getString("match_id"));
                            commentaryModel.setCRR(jsonObject.getString("crr"));

                            if (jsonObject.has("rrr")) {
                                commentaryModel.setRRR(jsonObject.getString("rrr"));
                            }

                            commentaryModel.setPartnerShip(jsonObject.getString("prtshp"));


                            if (jsonObject.has("last_wkt_name")) {
                                commentaryModel.setLastWicketID(jsonObject.getString("last_wkt"));
                                commentaryModel.setLastWicketName(jsonObject.getString("last_wkt_name"));

                                commentaryModel.setLastWicketScore(jsonObject.getString("last_wkt_score"));
                            }

                            JSONObject header = jsonObject.getJSONObject("header");
                            commentaryModel.setStartTime(header.getString("start_time"));
                            commentaryModel.setMatchType(header.getString("type"));
                            commentaryModel.setMatchDescription(header.getString("match_desc"));
                            commentaryModel.setToss(header.getString("toss"));
                            commentaryModel.setStatus(header.getString("status"));
                            String state = header.getString("state");

                            // The server state "inprogress" is shown as "live" on the primary-dark
                            // badge. Any other state string is shown as-is on a red badge.
                            if (state.equals("inprogress")) {
                                tv_live_match.setText("live");
                                cv_live_match.setCardBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                            } else {
                                tv_live_match.setText(state);
                                cv_live_match.setCardBackgroundColor(getResources().getColor(R.color.red));
                            }


                            // The batting side's name and id fill both the bat-team fields and the
                            // team-1 fields of the model.
                            if (jsonObject.has("bat_team")) {
                                JSONObject batTeam = jsonObject.getJSONObject("bat_team");

                                commentaryModel.setBatTeamName(batTeam.getString("name"));
                                commentaryModel.setTeam1ShortName(batTeam.getString("name"));

                                commentaryModel.setBatTeamID(batTeam.getString("id"));
                                commentaryModel.setTeam1ID(batTeam.getString("id"));

                                if (batTeam.has("innings")) {
                                    JSONArray batTeamInnings = batTeam.getJSONArray("innings");

                                    // Only the first innings is read. An empty innings array makes
                                    // getJSONObject(0) throw, which ends this update.
                                    JSONObject jsonBatInnings = batTeamInnings.getJSONObject(0);
                                    commentaryModel.setBatTeamInningsID(jsonBatInnings.getString("id"));
                                    commentaryModel.setBatTeamScore(jsonBatInnings.getString("score"));
                                    commentaryModel.setBatTeamWickets(jsonBatInnings.getString("wkts"));
                                    commentaryModel.setBatTeamOvers(jsonBatInnings.getString("overs"));

                                }
                            }

                            if (jsonObject.has("bow_team")) {
                                JSONObject bowTeam = jsonObject.getJSONObject("bow_team");
                                commentaryModel.setBowlTeamName(bowTeam.getString("name"));
                                commentaryModel.setTeam2ShortName(bowTeam.getString("name"));

                                commentaryModel.setTeam2ID(bowTeam.getString("id"));
                                if (bowTeam.has("innings")) {
                                    JSONArray bowTeamInnings = bowTeam.getJSONArray("innings");

                                    // Unlike the batting side, an empty or null first entry is
                                    // tolerated here. isNull(0) is true for an empty array, so the
                                    // bowling score is simply left unset.
                                    if (!bowTeamInnings.isNull(0)) {

                                        JSONObject jsonBowlInnings = bowTeamInnings.getJSONObject(0);
                                        if (jsonBowlInnings.has("score")) {
                                            commentaryModel.setBowlTeamInningsID(jsonBowlInnings.getString("id"));
                                            commentaryModel.setBowlTeamScore(jsonBowlInnings.getString("score"));
                                            commentaryModel.setBowlTeamWickets(jsonBowlInnings.getString("wkts"));
                                            commentaryModel.setBowlTeamOvers(jsonBowlInnings.getString("overs"));

                                        }
                                    }
                                }
                            } else {
                                // Without a bow_team object, the bowling side's name comes from
                                // the intent's Team2Name.
                                commentaryModel.setBowlTeamName(Team2Name);
                            }

                            if (jsonObject.has("batsman")) {
                                JSONArray batsman = jsonObject.getJSONArray("batsman");

                                // An entry with strike "1" fills the striker slot and any other
                                // entry fills the non-striker slot. If several entries match the
                                // same slot, the last one wins.
                                for (int i = 0; i < batsman.length(); ++i) {

                                    JSONObject playerInfo = batsman.getJSONObject(i);
                                    if (playerInfo.getString("strike").equals("1")) {
                                        commentaryModel.setBatsman1Name(playerInfo.getString("name"));
                                        commentaryModel.setBatsman1Runs(playerInfo.getString("r"));
                                        commentaryModel.setBatsman1Balls(playerInfo.getString("b"));
                                        commentaryModel.setBatsman1Strike("yes");
                                    } else {
                                        commentaryModel.setBatsman2Name(playerInfo.getString("name"));
                                        commentaryModel.setBatsman2Runs(playerInfo.getString("r"));
                                        commentaryModel.setBatsman2Balls(playerInfo.getString("b"));
                                        commentaryModel.setBatsman2Strike("no");
                                    }
                                }
                            }

                            if (jsonObject.has("bowler")) {
                                JSONArray bowler = jsonObject.getJSONArray("bowler");
                                // Only the first bowler entry is shown.
                                JSONObject playerInfo = bowler.getJSONObject(0);

                                commentaryModel.setBowlerName(playerInfo.getString("name"));
                                commentaryModel.setBowlerRuns(playerInfo.getString("r"));
                                commentaryModel.setBowlerMaiden(playerInfo.getString("m"));
                                commentaryModel.setBowlerOver(playerInfo.getString("o"));
                                commentaryModel.setBowlerWickets(playerInfo.getString("w"));

                            }
                            if (jsonObject.has("comm_lines")) {
                                JSONArray commLines = jsonObject.getJSONArray("comm_lines");
                                JSONObject jsonComm = commLines.getJSONObject(0);

                                // Each ball of the latest commentary line's over summary gets
                                // three leading spaces; for ["1","4","W"] the text becomes "   1
                                // 4   W".
                                StringBuilder sb = new StringBuilder();
                                JSONArray oSummary = jsonComm.getJSONArray("o_summary");
                                for (int i = 0; i < oSummary.length(); ++i) {
                                    sb.append("   ").append(oSummary.get(i));
                                }
                                commentaryModel.setOverRuns(sb.toString());
                            }

                            tv_partnership.setText(commentaryModel.getPartnerShip());
                            tv_bat_team_name.setText(commentaryModel.getBatTeamName());
                            // For score "120", wickets "3" and overs "15.2", this builds
                            // "120/3(15.2)". String concatenation turns any null part into the
                            // text "null", which the check below catches so the "has yet to bat"
                            // text is shown instead.
                            String scoreTeamOne = commentaryModel.getBatTeamScore() + "/" + commentaryModel.getBatTeamWickets() + "(" + commentaryModel.getBatTeamOvers() + ")";
                            if (scoreTeamOne.contains("null")) {
                                scoreTeamOne = getResources().getString(R.string.has_yet_to_bat);
                            }
                            tv_bat_team_score.setText(scoreTeamOne);
                            // The compact row pairs Team1Name from the intent with the score of
                            // whichever side the response lists as batting.
                            tv_team1_name.setText(Team1Name);
                            tv_score_team1.setText(scoreTeamOne);

                            tv_bowl_team_name.setText(commentaryModel.getBowlTeamName());
                            String scoreTeamTwo = commentaryModel.getBowlTeamScore() + "/" + commentaryModel.getBowlTeamWickets() + "(" + commentaryModel.getBowlTeamOvers() + ")";
                            if (scoreTeamTwo.contains("null")) {
                                tv_bowl_team_score.setText(getResources().getString(R.string.has_yet_to_bat));
                            } else {
                                tv_bowl_team_score.setText(scoreTeamTwo);
                            }

                            // The striker is drawn with a star after the name, for example "Name*
                            // 45(30)". With no striker set, the line is cleared.
                            if (commentaryModel.getBatsman1Name() == null) {
                                tv_striker.setText("");
                            } else {
                                String striker = commentaryModel.getBatsman1Name() + "* " + commentaryModel.getBatsman1Runs() + "(" + commentaryModel.getBatsman1Balls() + ")";
                                tv_striker.setText(striker);
                            }

                            if (commentaryModel.getBatsman2Name() == null) {
                                tv_non_striker.setText("");
                            } else {
                                String non_striker = commentaryModel.getBatsman2Name() + " " + commentaryModel.getBatsman2Runs() + "(" + commentaryModel.getBatsman2Balls() + ")";
                                tv_non_striker.setText(non_striker);
                            }

                            // Shows "Last wicket Name (score)" when the response has a last-wicket
                            // name, and an empty line otherwise.
                            String last_event = commentaryModel.getLastWicketName() == null ? "" : "Last wicket " + commentaryModel.getLastWicketName()
                                    + " (" + commentaryModel.getLastWicketScore() + ")";
                            tv_last_event.setText(last_event);
                            tv_crr.setText(commentaryModel.getCRR());
                            tv_rrr.setText(commentaryModel.getRRR());

                            tv_over_summary.setText(commentaryModel.getOverRuns());
                            tv_bowler.setText(commentaryModel.getBowlerName());

                            String wickets = commentaryModel.getBowlerWickets() + " (W)";
                            tv_wickets.setText(wickets);


                        } catch (JSONException e) {
                            // A JSON error only prints a stack trace; views already updated before
                            // the failure keep their new values and the next poll tries again.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = "Something went wrong! Please try again after some time!!";
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Authentication failed! Please try again after some time!!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                Toast.makeText(getApplicationContext(), "Error:" + message, Toast.LENGTH_LONG).show();
            }
        });
        // The request runs once the application-wide queue takes it; the "string_req" tag is
        // passed along with it.
        MyApplication.getInstance().

                addToRequestQueue(strReq, "string_req");
    }

    /**
     * Builds each flag URL as BaseURL + "flags/team_<id>_50.png"; for id "2" this is
     * "flags/team_2_50.png". Picasso loads each one asynchronously into the flag views, so this
     * must run after onCreate has looked those views up.
     */
    public void LoadTeamFlags(String FlagTeam1, String FlagTeam2) {
        String team1Flag = MyConstants.BaseURL + "flags/team_" + FlagTeam1 + "_50.png";
        Picasso.get().load(team1Flag).into(flagTeam1);

        String team2Flag = MyConstants.BaseURL + "flags/team_" + FlagTeam2 + "_50.png";
        Picasso.get().load(team2Flag).into(flagTeam2);
    }
}
