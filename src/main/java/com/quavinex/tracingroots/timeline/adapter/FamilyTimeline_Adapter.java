/*
 * Shows timeline entries as cards in a RecyclerView and opens a detail dialog when a card is
 * tapped. Every holder inflates the same card layout. bind copies the entry at the bound position
 * into four text views and renders each field as HTML. Tapping a card builds a dialog that cannot
 * be cancelled, 90 percent of the screen width wide, showing that entry's heading, date and
 * description as plain text; only its close button dismisses it. The list is kept by reference, so
 * its contents at bind time decide what shows.
 */
package com.quavinex.tracingroots.timeline.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.timeline.model.ModelForViewTimeline;

import java.util.List;

public class FamilyTimeline_Adapter extends RecyclerView.Adapter {

    /**
     * Entries to show, one card per element, indexed by adapter position in bind.
     */
    private final List<ModelForViewTimeline.TimelineBean.DataBean> data;
    /**
     * Activity used as the dialog's context, for display metrics and for loading font assets.
     */
    private final Activity familyTimeline;

    public FamilyTimeline_Adapter(Activity familyTimeline, List<ModelForViewTimeline.TimelineBean.DataBean> data) {
        this.familyTimeline = familyTimeline;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the card itself; the parent is still
        // passed so the card root's layout params are resolved against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.familytimelinecard, viewGroup, false);
        return new ItemViewHolders(view);
    }

    /**
     * The cast holds because every holder comes from onCreateViewHolder, which only creates
     * ItemViewHolders.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        ((ItemViewHolders) viewHolder).bind(i);
    }

    @Override
    public int getItemCount() {
        // One card per list element; an empty list shows no cards.
        return data.size();
    }

    /**
     * Inner, not static, so bind can read the adapter's data list and activity.
     */
    public class ItemViewHolders extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.brief)
        TextView brief;
        @BindView(R.id.year)
        TextView year;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.lay)
        LinearLayout lay;

        /**
         * The view fields are null until ButterKnife.bind runs, so the typeface calls must come
         * after it. The font is loaded from assets again for each of the four views and for each
         * holder.
         */
        public ItemViewHolders(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            name.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
            brief.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
            year.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
            date.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        }

        /**
         * position must be a valid index into data; List.get throws otherwise.
         */
        public void bind(final int position) {
            final ModelForViewTimeline.TimelineBean.DataBean model = data.get(position);
            // Html.fromHtml interprets any markup in these strings. The dialog below sets the same
            // values as raw text.
            name.setText(Html.fromHtml(model.getMoments()));
            brief.setText(Html.fromHtml(model.getBrief()));
            year.setText(Html.fromHtml(model.getYear()));
            date.setText(Html.fromHtml(model.getDate()));

            // Each bind replaces the listener left from the view's previous position. The listener
            // captures model, so a tap always opens this entry's details.
            lay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(familyTimeline);
                    // With cancelable false, the back key does not dismiss the dialog, so the
                    // close button below is the only way out.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog);
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    // Starting from the window's current attributes means only width, height and
                    // gravity change.
                    params.copyFrom(dialog.getWindow().getAttributes());
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    familyTimeline.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int width = displaymetrics.widthPixels;
                    // For example, a 1080 px wide display gives a 972 px wide dialog. The height
                    // is a fixed 500 px on every screen.
                    params.width = (int) (width * 0.9f);
                    params.height = 500;
                    params.gravity = Gravity.CENTER;
                    dialog.getWindow().setAttributes(params);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark);
                    TextView textHead, dayDate, description;
                    // These ids are looked up in the dialog's content layout, not in the card.
                    textHead = (TextView) dialog.findViewById(R.id.heading);
                    dayDate = (TextView) dialog.findViewById(R.id.date);
                    description = (TextView) dialog.findViewById(R.id.description);
                    dayDate.setTypeface(Typeface.createFromAsset(familyTimeline.getAssets(), "fonts/OpenSans_Regular.ttf"));
                    description.setTypeface(Typeface.createFromAsset(familyTimeline.getAssets(), "fonts/OpenSans_Regular.ttf"));
                    dayDate.setText(model.getDate());
                    description.setText(model.getDescription());
                    textHead.setText(model.getMoments());
                    Button close = (Button) dialog.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            });
        }
    }
}
