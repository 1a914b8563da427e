/*
 * Supplies the rows of a member timeline list from parallel string arrays, one row per index of
 * name_value. Each getView call inflates a new card, fills the name, brief and a
 * "(day-month-year)" label, and has Picasso load the photo. Tapping a row stores that member's id
 * and name in Pref and opens SubMemberTimeline. The card's close button asks for confirmation,
 * then sends the member id to the deleteMember endpoint through TaskAsyncArray and, on success,
 * starts MemberTimeline. All arrays are read at the same index, so each must be at least as long
 * as name_value.
 */
package com.quavinex.tracingroots.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.UrlResponce;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.SubMemberTimeline;
import com.quavinex.tracingroots.member_timeline.MemberTimeline;

import org.json.JSONObject;

public class MemberTimeline_Adapter extends BaseAdapter {

    Context context;
    /**
     * Index i of every array below belongs to row i. The constructor keeps the caller's arrays
     * themselves, so later changes to them show in rows built afterwards.
     */
    String[] name_value;
    String[] breif_value;
    String[] year_value;
    String[] month_value;
    String[] date_value;
    String[] member_id_value;
    String[] photo_value;
    /**
     * Static, so each new adapter replaces the inflater that every instance shares with one taken
     * from its own context.
     */
    private static LayoutInflater inflater = null;
    /**
     * Field names and values for the delete request, rebuilt on each confirmed delete and passed
     * together to TaskAsyncArray.
     */
    String[] key;
    String[] value;

    public MemberTimeline_Adapter(MemberTimeline mainActivity, String[] name_value, String[] breif_value, String[] year_value, String[] month_value, String[] date_value, String[] member_id_value, String[] photo_value) {

        context = mainActivity;
        this.name_value = name_value;
        this.breif_value = breif_value;
        this.year_value = year_value;
        this.month_value = month_value;
        this.date_value = date_value;
        this.member_id_value = member_id_value;
        this.photo_value = photo_value;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count comes from name_value alone.
        return name_value.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the row's data, and getItemId likewise uses the position
        // as the id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView name, brief, year, date;
        Button close_card;
        ImageView member_image;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so every call builds a fresh card and this Holder lives only for
        // this one call.
        Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.membertimelinecard, null);
        holder.name = (TextView) rowView.findViewById(R.id.name);
        holder.brief = (TextView) rowView.findViewById(R.id.brief);
        holder.year = (TextView) rowView.findViewById(R.id.year);
        holder.date = (TextView) rowView.findViewById(R.id.date);
        holder.close_card = (Button) rowView.findViewById(R.id.close_card);
        holder.member_image = (ImageView) rowView.findViewById(R.id.member_image);

        // Each label loads the font from assets again, four loads per row.
        holder.name.setTypeface(Typeface.createFromAsset(rowView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        holder.brief.setTypeface(Typeface.createFromAsset(rowView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        holder.year.setTypeface(Typeface.createFromAsset(rowView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        holder.date.setTypeface(Typeface.createFromAsset(rowView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));

        holder.name.setText(Html.fromHtml(name_value[position]));
        holder.brief.setText(Html.fromHtml(breif_value[position]));
        // Only the day passes through Html.fromHtml, while month and year go in as raw text; for
        // example day "5", month "07" and year "1990" give "(5-07-1990)".
        holder.date.setText("("+ Html.fromHtml(date_value[position])+"-"+month_value[position]+"-"+year_value[position]+")");

        // Picasso loads the image asynchronously, so the card can show before its photo arrives.
        Picasso.with(context).load(photo_value[position]).into(holder.member_image);

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // member_id_value is the key that SubMemberTimeline_Adapter later reads when it
                // builds the cache key it clears after a delete.
                Pref.putString(context, "member_id_value", member_id_value[position]);
                Pref.putString(context, "member_name_value", name_value[position]);
                context.startActivity(new Intent(context, SubMemberTimeline.class));

            }
        });

        holder.close_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only OK starts the delete. There is no negative button, so a user declines by
                // dismissing the cancelable dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setMessage("Do You Want to Delete This Member")

                        .setCancelable(true)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {

                                        // The two arrays pair up by index: "url" goes with the
                                        // Domain string resource plus "member/deleteMember", and
                                        // "memberId" goes with this row's id.
                                        key = new String[]{"url", "memberId"};

                                        value = new String[]{context.getString(R.string.Domain) +
                                                "member/deleteMember",member_id_value[position]};

                                        new TaskAsyncArray(new UrlResponce() {
                                            @Override
                                            public void onReceived(String result) {
                                                // Prints the raw response to standard output before
                                                // it is parsed.
                                                System.out.println("###############" + result);


                                                // A null result shows a toast. A status of "false",
                                                // in any case, shows the server message. Any other
                                                // status starts MemberTimeline and shows the
                                                // message. Non-JSON text or a missing "status" or
                                                // "message" key shows the server error toast.
                                                if (result != null) {
                                                    JSONObject jObj = null;
                                                    try {
                                                        jObj = new JSONObject(result);

                                                        String status = jObj.getString("status");
                                                        String message = jObj.getString("message");

                                                        if (status.equalsIgnoreCase("false")) {

                                                            Toast.makeText(context,""+message, Toast.LENGTH_SHORT).show();

                                                        }

                                                        else {
                                                            // A successful delete starts MemberTimeline first,
                                                            // then shows the server message.
                                                            context.startActivity(new Intent(context,MemberTimeline.class));
                                                            Toast.makeText(context,""+message, Toast.LENGTH_SHORT).show();
                                                        }
                                                    }catch (Exception e) {
                                                        e.printStackTrace();
                                                        Toast.makeText(context,"SERVER ERROR", Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                else {
                                                    Toast.makeText(context,"SERVER ERROR", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }).execute(key,value);
                                    }
                                });
                // create alert dialog
                AlertDialog alertDialog = builder.create();
                // Repeats the builder's setCancelable(true) on the built dialog.
                alertDialog.setCancelable(true);
                // show it
                alertDialog.show();
            }
        });

        return rowView;
    }
}
