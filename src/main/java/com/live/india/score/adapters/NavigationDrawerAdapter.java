/*
 * Renders navigation drawer rows, each pairing a title from a NavigationDrawerModel with an image
 * resource taken from a separate Integer array at the same index. The inflater is built once from
 * the constructor's context and reused for every row. The data list can shrink through delete,
 * which tells the RecyclerView exactly which row went away.
 */
package com.live.india.score.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.india.score.R;
import com.live.india.score.models.NavigationDrawerModel;

import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    List<NavigationDrawerModel> data = Collections.emptyList();
    private Context context;
    private Integer[] img;

    public NavigationDrawerAdapter(Context context, List<NavigationDrawerModel> data, Integer[] images) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        img = images;
    }

    /**
     * Removes by index and reports only that row as removed, so the RecyclerView can animate it.
     * The list given to the constructor must support remove.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.navigation_drawer_item_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NavigationDrawerModel current = data.get(position);
        holder.title.setText(current.getTitle());
        // img must have an entry for every data position, or this index fails.
        holder.draw_img.setImageResource(img[position]);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView draw_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            draw_img = itemView.findViewById(R.id.img_nav_draw);

        }
    }
}
