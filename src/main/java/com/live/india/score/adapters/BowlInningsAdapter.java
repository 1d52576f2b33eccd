/*
 * Fills the bowling side of a scorecard, where each RecyclerView row shows a bowler's name,
 * wickets, runs, overs, maidens, wides and no-balls from the BowlerModel at the same index. The
 * list is held by reference from the constructor, so its current size sets the row count and each
 * bind reads the live entry. Row backgrounds alternate between a tint and none, the same striping
 * rule as the batting rows.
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
import com.live.india.score.models.BowlerModel;

import java.util.List;

public class BowlInningsAdapter extends RecyclerView.Adapter<BowlInningsAdapter.BowlInningsHolder> {
    List<BowlerModel> list;
    Context context;

    public BowlInningsAdapter(Context context, List<BowlerModel> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public BowlInningsAdapter.BowlInningsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bowl_team_scorecard_list_item, parent, false);
        return new BowlInningsAdapter.BowlInningsHolder(v);
    }

    @Override
    public void onBindViewHolder(BowlInningsAdapter.BowlInningsHolder holder, final int position) {
        // Position 0 is tinted, 1 cleared, 2 tinted and so on. Clearing on odd rows removes a tint
        // left on a recycled holder.
        if(position % 2 ==0) {
            holder.ll_bowl_team_scorecard.setBackgroundColor(context.getResources().getColor(R.color.even_item_color));

        } else {
            holder.ll_bowl_team_scorecard.setBackground(null);
        }
        // Each field is fetched by index from the list, so the list must still hold at least
        // position + 1 entries when this runs.
        holder.tv_bowler_name.setText(list.get(position).getName());
        holder.tv_wickets.setText(list.get(position).getWickets());
        holder.tv_runs.setText(list.get(position).getRuns());
        holder.tv_overs.setText(list.get(position).getOvers());
        holder.tv_maiden.setText(list.get(position).getMaidens());
        holder.tv_wide.setText(list.get(position).getWides());
        holder.tv_no_ball.setText(list.get(position).getNoBalls());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BowlInningsHolder extends RecyclerView.ViewHolder {

        TextView tv_bowler_name;
        TextView tv_wickets;
        TextView tv_overs;
        TextView tv_maiden;
        TextView tv_runs;
        TextView tv_wide;
        TextView tv_no_ball;
        LinearLayout ll_bowl_team_scorecard;

        /**
         * Views are found once per holder, and the overs text goes to the view with id tv_over.
         */
        public BowlInningsHolder(View itemView) {
            super(itemView);
            ll_bowl_team_scorecard = itemView.findViewById(R.id.ll_bowl_team_scorecard);
            tv_bowler_name = itemView.findViewById(R.id.tv_bowler_name);
            tv_wickets = itemView.findViewById(R.id.tv_wickets);
            tv_overs = itemView.findViewById(R.id.tv_over);
            tv_maiden = itemView.findViewById(R.id.tv_maiden);
            tv_runs = itemView.findViewById(R.id.tv_runs);
            tv_wide = itemView.findViewById(R.id.tv_wide);
            tv_no_ball = itemView.findViewById(R.id.tv_no_ball);
        }
    }
}
