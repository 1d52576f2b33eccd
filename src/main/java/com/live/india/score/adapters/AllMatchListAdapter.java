/*
 * Feeds a RecyclerView from one mixed list of objects. Entries that are UnifiedNativeAd get a
 * native ad row. Every other entry gets either a match row or a "no match" row, and the count
 * passed at construction picks which, not the entry itself. Match rows are filled from a
 * MatchModel, and the batting and bowling sides are named by comparing the batting team id with
 * team 1's id. Tapping a match row opens the scorecard screen for that match id. The row's button
 * starts ScoreService with the match id, both flags and both short names, or first sends the user
 * to the overlay permission screen when drawing over other apps is not allowed.
 */
package com.live.india.score.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.live.india.score.R;
import com.live.india.score.googleAds.UnifiedNativeAdViewHolder;
import com.live.india.score.models.MatchModel;
import com.live.india.score.services.ScoreService;
import com.live.india.score.ui.MatchInningsDetail;

import java.util.List;

public class AllMatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MATCH_ITEM_VIEW_TYPE = 0;
    private static final int NO_MATCH_VIEW_TYPE = 1;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 2;

    private Context context;
    private List<Object> recyclerViewItems;
    /**
     * Zero turns every non-ad position into a no-match row, and any other value turns them into
     * match rows. getItemCount uses the list size rather than this count, so with a count of zero
     * the list still needs one placeholder entry for the no-match row to appear.
     */
    private int ListItemCount;

    public AllMatchListAdapter(Context context, List<Object> recyclerViewItems, int listItemCount) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        this.ListItemCount = listItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (recyclerViewItems.get(position) instanceof UnifiedNativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        // The choice rests on the constructor's count, not on the entry's type, so the same entry
        // renders differently depending on that count.
        return ListItemCount == 0 ? NO_MATCH_VIEW_TYPE : MATCH_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                return new UnifiedNativeAdViewHolder(inflater.inflate(R.layout.native_ad_list_item, parent, false));
            case NO_MATCH_VIEW_TYPE:
                // The no-match row has nothing to bind, so an anonymous ViewHolder is enough.
                // onBindViewHolder leaves it untouched because it matches neither instanceof
                // branch there.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.no_match_list_item, parent, false)) {
                };
            default:
                // Any other view type, which means MATCH_ITEM_VIEW_TYPE here, gets a match row.
                return new MatchHolder(inflater.inflate(R.layout.all_match_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = recyclerViewItems.get(position);
        if (holder instanceof UnifiedNativeAdViewHolder) {
            ((UnifiedNativeAdViewHolder) holder).getAdView().setNativeAd((UnifiedNativeAd) item);
        } else if (holder instanceof MatchHolder) {
            // A MatchHolder exists only for positions that are not ads while the count is nonzero,
            // so such an entry must be a MatchModel; anything else throws ClassCastException here.
            final MatchModel match = (MatchModel) item;
            MatchHolder matchHolder = (MatchHolder) holder;
            // team1Bats is false whenever the ids differ, including a null batting team id, and
            // then team 2 is named as the batting side. getTeam1ID() itself is dereferenced, so it
            // must not be null.
            boolean team1Bats = match.getTeam1ID().equals(match.getBatTeamID());
            String batTeam = team1Bats ? match.getTeam1ShortName() : match.getTeam2ShortName();
            String bowlTeam = team1Bats ? match.getTeam2ShortName() : match.getTeam1ShortName();

            matchHolder.tv_series_name.setText(match.getSeriesName());
            matchHolder.tv_match_desc.setText(match.getMatchDescription());
            matchHolder.tv_teams.setText(match.getTeam1ShortName() + " vs " + match.getTeam2ShortName());
            // A null score means that side has not batted, and the same string is used for both
            // sides. Otherwise the text is "name runs/wickets (overs)", so score 98, wickets 2 and
            // overs 12.4 give "CSK 98/2 (12.4)".
            if (match.getBatTeamScore() == null) {
                matchHolder.tv_bat_team_score.setText(batTeam + " " + context.getString(R.string.has_yet_to_bat));
            } else {
                matchHolder.tv_bat_team_score.setText(batTeam + " " + match.getBatTeamScore() + "/" + match.getBatTeamWickets() + " (" + match.getBatTeamOvers() + ")");
            }
            if (match.getBowlTeamScore() == null) {
                matchHolder.tv_bowl_team_score.setText(bowlTeam + " " + context.getString(R.string.has_yet_to_bat));
            } else {
                matchHolder.tv_bowl_team_score.setText(bowlTeam + " " + match.getBowlTeamScore() + "/" + match.getBowlTeamWickets() + " (" + match.getBowlTeamOvers() + ")");
            }
            matchHolder.tv_status.setText(match.getStatus());

            // Both listeners are set again on every bind and capture this bind's match, so a
            // recycled holder acts on the match it shows now.
            matchHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MatchInningsDetail.class);
                    intent.putExtra("mid", match.getMatchID());
                    context.startActivity(intent);
                }
            });
            matchHolder.btn_live_score.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Settings.canDrawOverlays exists only from API 23, so the check runs only
                    // there. When the permission is missing, the service is not started, and the
                    // user has to tap again after granting it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                        context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + context.getPackageName())));
                        return;
                    }
                    // These extra keys are what the started service reads, so they must stay in
                    // step with it.
                    Intent intent = new Intent(context, ScoreService.class);
                    intent.putExtra("mid", match.getMatchID());
                    intent.putExtra("flag1", match.getTeam1Flag());
                    intent.putExtra("flag2", match.getTeam2Flag());
                    intent.putExtra("Team1Name", match.getTeam1ShortName());
                    intent.putExtra("Team2Name", match.getTeam2ShortName());
                    context.startService(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Ad entries count too, since they occupy positions of their own.
        return recyclerViewItems.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind only sets text and
     * listeners.
     */
    public class MatchHolder extends RecyclerView.ViewHolder {
        TextView tv_series_name, tv_match_desc, tv_teams, tv_bat_team_score, tv_bowl_team_score, tv_status;
        Button btn_live_score;

        public MatchHolder(View itemView) {
            super(itemView);
            tv_series_name = itemView.findViewById(R.id.tv_series_name);
            tv_match_desc = itemView.findViewById(R.id.tv_match_desc);
            tv_teams = itemView.findViewById(R.id.tv_teams);
            tv_bat_team_score = itemView.findViewById(R.id.tv_bat_team_score);
            tv_bowl_team_score = itemView.findViewById(R.id.tv_bowl_team_score);
            tv_status = itemView.findViewById(R.id.tv_status);
            btn_live_score = itemView.findViewById(R.id.btn_live_score);
        }
    }
}
