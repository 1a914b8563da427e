/*
 * Builds status list rows, each showing date_no_value[i] and description_value[i] rendered as
 * HTML. Tapping a row opens a dialog with no title and no cancel, showing the same date and the
 * description as plain text. Only the dialog's close button dismisses it. The row count comes from
 * date_no_value, so description_value must be at least as long.
 */
package com.quavinex.tracingroots.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.Status;

public class Status_Adapter extends BaseAdapter {

    Context context;
    String[] relationship_value;
    String[] date_no_value;
    String[] description_value;
    /**
     * Static, so each new adapter replaces the inflater that all instances share.
     */
    private static LayoutInflater inflater = null;

    public Status_Adapter(Status mainActivity, String[] date_no_value, String[] description_value) {
        this.date_no_value = date_no_value;
        context = mainActivity;
        this.description_value = description_value;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return date_no_value.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView date, description, relationship;
        Button status;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();
        View rowView;
        // A new card is inflated on every call; convertView is not reused.
        rowView = inflater.inflate(R.layout.status_card, null);

        holder.date = (TextView) rowView.findViewById(R.id.date);
        holder.description = (TextView) rowView.findViewById(R.id.description);

        holder.date.setTypeface(Typeface.createFromAsset(rowView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        holder.description.setTypeface(Typeface.createFromAsset(rowView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));

        holder.date.setText(date_no_value[position]);
        holder.description.setText(Html.fromHtml(description_value[position]));

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                // Must come before setContentView, because Android throws if a window feature is
                // requested after the content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With cancel off, neither back nor an outside tap closes the dialog, so the close
                // button below is the only way out.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark);

                // set values for the dialog's text views and close button
                TextView dialog_date, dialog_description;
                dialog_date = (TextView) dialog.findViewById(R.id.date);
                dialog_description = (TextView) dialog.findViewById(R.id.description);

                dialog_date.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Regular.ttf"));
                dialog_description.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Regular.ttf"));

                dialog_date.setText(date_no_value[position]);
                // Unlike the row, the description goes in without Html.fromHtml, so any markup
                // shows as literal text.
                dialog_description.setText(description_value[position]);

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


        return rowView;
    }
}
