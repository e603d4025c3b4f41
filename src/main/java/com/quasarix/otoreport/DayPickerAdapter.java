/*
 * Feeds a RecyclerView one tab per entry of the titles list. onBindViewHolder compares each row's
 * position with selectedPosition to pick its selected state, background and text colour, and wires
 * a click that passes that position, title and clicked view to the OnTabSelected listener.
 * setSelectedPosition only stores the index and does not notify the adapter, so the highlight
 * moves only when the rows are bound again.
 */
package com.quasarix.otoreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The repeat tabs of the schedule form (daily, weekly, monthly). The selected tab is highlighted;
 * tapping a tab hands its position and title to the listener.
 */
public class DayPickerAdapter extends RecyclerView.Adapter<DayPickerAdapter.Holder> {

    public interface OnTabSelected {
        void onSelected(int position, String title, View view);
    }

    /**
     * Raw list: each element is cast to String when bound, so a non-String entry throws
     * ClassCastException at that point.
     */
    private final ArrayList titles;
    private final OnTabSelected listener;
    /**
     * Starts at -1, which matches no position, so no tab is highlighted until setSelectedPosition
     * is called.
     */
    private int selectedPosition = -1;

    public DayPickerAdapter(ArrayList titles, OnTabSelected listener) {
        this.titles = titles;
        this.listener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txthari);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.itemhari, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String title = (String) titles.get(position);
        // One flag drives both the view's selected state and the two colour choices below, so they
        // cannot disagree.
        boolean selected = position == selectedPosition;
        holder.title.setText(title);
        holder.title.setSelected(selected);
        holder.title.setBackgroundResource(selected ? R.color.tab_selected : R.color.tab_unselected);
        holder.title.setTextColor(holder.title.getContext().getColor(selected ? R.color.tab_selected_text : R.color.tab_unselected_text));
        // The lambda captures the position and title from this bind, so the listener gets the
        // values shown on the row.
        holder.itemView.setOnClickListener(v -> listener.onSelected(position, title, v));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
