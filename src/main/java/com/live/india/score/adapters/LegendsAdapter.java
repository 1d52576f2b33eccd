/*
 * Shows a RecyclerView list that mixes native ad rows with player cards. Each entry that is a
 * UnifiedNativeAd becomes an ad row, and every other entry is cast to LegendsModel and drawn as a
 * card. getItemViewType picks the row type from the entry's runtime class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it from the same position. The list is
 * stored as given, so a caller that changes it must notify the adapter.
 */
package com.live.india.score.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.live.india.score.R;
import com.live.india.score.googleAds.UnifiedNativeAdViewHolder;
import com.live.india.score.models.LegendsModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LegendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int LEGEND_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    private List<Object> recyclerViewItems;

    public LegendsAdapter(Context context, List<Object> recyclerViewItems, int listItemsCount) {
        this.recyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemViewType(int position) {
        // The only test is the runtime class, so any non-ad entry counts as a legend row and must
        // be a LegendsModel, or the cast in onBindViewHolder fails.
        if (recyclerViewItems.get(position) instanceof UnifiedNativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return LEGEND_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            // attachToRoot is false because RecyclerView attaches each row view itself.
            return new UnifiedNativeAdViewHolder(inflater.inflate(R.layout.native_ad_list_item, parent, false));
        }
        return new LegendsHolder(inflater.inflate(R.layout.legends_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = recyclerViewItems.get(position);
        // The holder class always matches the entry at this position, because both come from
        // getItemViewType for that position.
        if (holder instanceof UnifiedNativeAdViewHolder) {
            ((UnifiedNativeAdViewHolder) holder).getAdView().setNativeAd((UnifiedNativeAd) item);
        } else {
            LegendsModel legend = (LegendsModel) item;
            LegendsHolder legendsHolder = (LegendsHolder) holder;
            // Picasso loads the image asynchronously, and a new load into a recycled ImageView
            // replaces the earlier request for that view.
            Picasso.get().load(legend.getImageUrl()).into(legendsHolder.iv_player);
            legendsHolder.tv_header.setText(legend.getHeader());
            legendsHolder.tv_name.setText(legend.getName());
            legendsHolder.tv_rating.setText(legend.getRating());
            legendsHolder.tv_label.setText(legend.getLabel());
        }
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding a recycled row only sets
     * their contents.
     */
    public class LegendsHolder extends RecyclerView.ViewHolder {
        ImageView iv_player;
        TextView tv_header, tv_name, tv_rating, tv_label;

        public LegendsHolder(View itemView) {
            super(itemView);
            iv_player = itemView.findViewById(R.id.iv_player);
            tv_header = itemView.findViewById(R.id.tv_header);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_rating = itemView.findViewById(R.id.tv_rating);
            tv_label = itemView.findViewById(R.id.tv_label);
        }
    }
}
