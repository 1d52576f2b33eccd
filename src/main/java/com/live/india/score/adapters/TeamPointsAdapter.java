/*
 * Shows a points table in a RecyclerView, where each row carries a team's short name and its
 * played, won, lost, tied and points values from the TeamPointModel at that position. The adapter
 * holds the caller's list by reference, so its size sets the row count. Rows are striped by
 * position. The constructor also gathers eight drawable ids for team flags into teamsFlag in a
 * fixed order.
 */
package com.live.india.score.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.india.score.R;
import com.live.india.score.models.TeamPointModel;

import java.util.ArrayList;
import java.util.List;

public class TeamPointsAdapter extends RecyclerView.Adapter<TeamPointsAdapter.TeamPointsHolder> {
List<TeamPointModel> list;
Context context;
ArrayList<Integer> teamsFlag;

    public TeamPointsAdapter(List<TeamPointModel> list, Context context) {
        this.list = list;
        this.context = context;
        // teamsFlag is rebuilt for each adapter instance, and its order follows the add calls
        // below, with index 0 first.
        teamsFlag = new ArrayList<Integer>();
        teamsFlag.add(R.drawable.mi);
        teamsFlag.add(R.drawable.csk);
        teamsFlag.add(R.drawable.dc);
        teamsFlag.add(R.drawable.srh);
        teamsFlag.add(R.drawable.kkr);
        teamsFlag.add(R.drawable.kxip);
        teamsFlag.add(R.drawable.rr);
        teamsFlag.add(R.drawable.rcb);
    }

    @Override
    public TeamPointsAdapter.TeamPointsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_points_list_item, parent, false);
        return new TeamPointsAdapter.TeamPointsHolder(v);
    }

    @Override
    public void onBindViewHolder(TeamPointsAdapter.TeamPointsHolder holder, int position) {
        // Even rows get the tint and odd rows drop it, so a holder reused from an even row at an
        // odd position does not keep the colour.
        if(position % 2 ==0) {
            holder.ll_points.setBackgroundColor(context.getResources().getColor(R.color.even_item_color));

        } else {
            holder.ll_points.setBackground(null);
        }
        // Every column is read by position at bind time, so changes to the list show only once the
        // row is rebound.
        holder.tv_team_name.setText(list.get(position).getShortName());
        holder.tv_played.setText(list.get(position).getPlayed());
        holder.tv_won.setText(list.get(position).getWon());
        holder.tv_lost.setText(list.get(position).getLost());
        holder.tv_points.setText(list.get(position).getPoints());
        holder.tv_tied.setText(list.get(position).getTied());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class TeamPointsHolder extends RecyclerView.ViewHolder {

        TextView tv_team_name, tv_played, tv_won, tv_tied, tv_lost, tv_points;
        LinearLayout ll_points;
        ImageView iv_team_flag;

        public TeamPointsHolder(View itemView) {
            super(itemView);
            ll_points = itemView.findViewById(R.id.cl_points);
            tv_team_name = itemView.findViewById(R.id.tv_team_name);
            tv_played = itemView.findViewById(R.id.tv_played);
            tv_won = itemView.findViewById(R.id.tv_won);
            tv_tied = itemView.findViewById(R.id.tv_tied);
            tv_lost = itemView.findViewById(R.id.tv_lost);
            tv_points = itemView.findViewById(R.id.tv_points);

        }
    }
}
