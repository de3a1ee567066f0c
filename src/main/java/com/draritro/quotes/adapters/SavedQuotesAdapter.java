/*
 * Shows saved quote images as square tiles in a RecyclerView, loading each stored path with Glide,
 * and opens SavedQuotesSingleActivity with that path under the "image" extra when a tile is
 * tapped.
 */
package com.draritro.quotes.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.draritro.quotes.R;
import com.draritro.quotes.SavedQuotesSingleActivity;
import com.draritro.quotes.classes.SquareImageViewByWidth;

import java.util.List;

public class SavedQuotesAdapter extends RecyclerView.Adapter<SavedQuotesAdapter.MyViewHolder> {
    private List<String> quotesList;
    private Context c;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SquareImageViewByWidth iv;

        public MyViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
        }
    }


    public SavedQuotesAdapter(Context c,List<String> quotesList) {
        this.c=c;
        this.quotesList = quotesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the parent's layout params apply and
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_saved_quote, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Glide first shows a thumbnail at 40% of full size, then the full image; path is final so
        // the click listener can capture it.
        final String path=quotesList.get(position);
        Glide.with(c)
                .load(path)
                .thumbnail(0.4f)
                .into(holder.iv);

        // A new listener is set on each bind, replacing the one a recycled holder carried for its
        // previous position.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(c,SavedQuotesSingleActivity.class);
                i.putExtra("image",path);
                c.startActivity(i);
            }
        });
    }


    @Override
    public int getItemCount() {
        return quotesList.size();
    }
}
