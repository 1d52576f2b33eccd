/*
 * Binds a list of batsman rows into a RecyclerView scorecard, where each row shows the name, runs,
 * balls, fours and sixes of the BatsmenModel at that position. The adapter keeps the caller's list
 * by reference and reads it at bind time, so the row count follows list.size() whenever the
 * RecyclerView asks. Rows alternate between a tinted background and none.
 */
package com.live.india.score.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.india.score.R;
import com.live.india.score.models.BatsmenModel;

import java.util.List;

public class BatInningsAdapter extends RecyclerView.Adapter<BatInningsAdapter.BatInningsHolder> {
    List<BatsmenModel> list;
    Context context;

    public BatInningsAdapter(Context context, List<BatsmenModel> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public BatInningsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bat_team_scoreboard_list_item, parent, false);
        return new BatInningsHolder(v);
    }

    @Override
    public void onBindViewHolder(BatInningsHolder holder, final int position) {
        // Even positions (0, 2, 4 and so on) get the tint. The else branch clears it because a
        // holder bound at position 2 may be reused at position 3 and would otherwise keep the
        // colour.
        if(position % 2 ==0) {
            holder.ll_bat_team_scorecard.setBackgroundColor(context.getResources().getColor(R.color.even_item_color));
        } else {
            holder.ll_bat_team_scorecard.setBackground(null);
        }
        holder.tv_player_name.setText(list.get(position).getName());
        holder.tv_runs.setText(list.get(position).getRuns());
        holder.tv_balls.setText(list.get(position).getBalls());
        holder.tv_fours.setText(list.get(position).getFours());
        holder.tv_sixes.setText(list.get(position).getSix());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BatInningsHolder extends RecyclerView.ViewHolder {

        TextView tv_player_name;
        TextView tv_runs;
        TextView tv_balls;
        TextView tv_fours;
        TextView tv_sixes;
        LinearLayout ll_bat_team_scorecard;

        public BatInningsHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder, so onBindViewHolder only sets text on cached
            // references.
            ll_bat_team_scorecard = itemView.findViewById(R.id.ll_bat_team_scorecard);
            tv_player_name = itemView.findViewById(R.id.tv_player_name);
            tv_runs = itemView.findViewById(R.id.tv_runs);
            tv_balls = itemView.findViewById(R.id.tv_balls);
            tv_fours = itemView.findViewById(R.id.tv_fours);
            tv_sixes = itemView.findViewById(R.id.tv_six);
        }
    }
}
