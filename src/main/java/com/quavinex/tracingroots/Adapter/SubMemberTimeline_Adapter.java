/*
 * Supplies sub-member timeline rows from parallel string arrays, using the same card as the member
 * timeline but showing the year as "(year)" and the date as "(day - month)". Tapping a row stores
 * that member's id and name in Pref and opens SubMemberTimeline again, one level further down. The
 * close button sends a delete for that id at once, without confirmation. On success it writes null
 * to the Pref entry "sub_member_timeline" plus the stored member id, then starts SubMemberTimeline
 * again. Every array is read at the row's index, so each must be at least as long as name_value.
 */
package com.quavinex.tracingroots.Adapter;

import android.content.Context;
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

import org.json.JSONObject;

public class SubMemberTimeline_Adapter extends BaseAdapter {

    Context context;
    String[] name_value;
    String[] breif_value;
    String[] year_value;
    String[] month_value;
    String[] date_value;
    String[] member_id_value;
    String[] photo_value;

    /**
     * Static, so each new adapter replaces the inflater that all instances share.
     */
    private static LayoutInflater inflater = null;
    String[] key;
    /**
     * Request field names and values for the delete, rebuilt on every close tap.
     */
    String[] value;

    public SubMemberTimeline_Adapter(SubMemberTimeline mainActivity, String[] name_value, String[] breif_value, String[] year_value, String[] month_value, String[] date_value, String[] member_id_value, String[] photo_value) {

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

        // convertView is ignored, so every call inflates a new card from the membertimelinecard
        // layout.
        Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.membertimelinecard, null);
        holder.name = (TextView) rowView.findViewById(R.id.name);
        holder.brief = (TextView) rowView.findViewById(R.id.brief);
        holder.year = (TextView) rowView.findViewById(R.id.year);
        holder.date = (TextView) rowView.findViewById(R.id.date);
        holder.close_card = (Button) rowView.findViewById(R.id.close_card);
        holder.member_image = (ImageView) rowView.findViewById(R.id.member_image);

        holder.name.setTypeface(Typeface.createFromAsset(rowView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        holder.brief.setTypeface(Typeface.createFromAsset(rowView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        holder.year.setTypeface(Typeface.createFromAsset(rowView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        holder.date.setTypeface(Typeface.createFromAsset(rowView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));

        holder.name.setText(Html.fromHtml(name_value[position]));
        holder.brief.setText(Html.fromHtml(breif_value[position]));
        // For example, year "1990" gives "(1990)".
        holder.year.setText("("+ Html.fromHtml(year_value[position])+")");
        // For example, day "5" and month "07" give "(5 - 07)"; only the day passes through
        // Html.fromHtml.
        holder.date.setText("("+ Html.fromHtml(date_value[position])+" - "+month_value[position] +")");

        // Picasso fills the image asynchronously after the row is returned.
        Picasso.with(context).load(photo_value[position]).into(holder.member_image);


        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the id that the delete callback below reads, so a tap changes which
                // cache key a later delete clears.
                Pref.putString(context, "member_id_value", member_id_value[position]);
                Pref.putString(context, "member_name_value", name_value[position]);
                context.startActivity(new Intent(context, SubMemberTimeline.class));

            }
        });

        holder.close_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap deletes at once; no confirmation dialog comes before it.
                key = new String[]{"url", "memberId"};

                // "url" goes with the Domain string resource plus "member/deleteMember", and
                // "memberId" with this row's id, paired by index.
                value = new String[]{context.getString(R.string.Domain) +
                        "member/deleteMember", member_id_value[position]};

                new TaskAsyncArray(new UrlResponce() {
                    @Override
                    public void onReceived(String result) {
                        System.out.println("###############" + result);


                        // A null result shows a toast. A status of "false" shows the server
                        // message. Any other status drops the list cached for this member, starts
                        // SubMemberTimeline again and shows the message.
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

                                    // The key uses the member id last stored in Pref, not
                                    // member_id_value[position]; for example, stored id "42" gives
                                    // the key "sub_member_timeline42".
                                    Pref.putString(context, "sub_member_timeline" + Pref.getString(context, "member_id_value"), null);
                                    context.startActivity(new Intent(context,SubMemberTimeline.class));
                                    Toast.makeText(context,""+message, Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e) {
                                // A parse error or a missing "status" or "message" key only prints
                                // the stack trace, and no toast is shown.
                                e.printStackTrace();
                            }
                        }

                        else {
                            // A null result shows the server error toast.
                            Toast.makeText(context,"SERVER ERROR", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).execute(key,value);
            }
        });

        return rowView;
    }
}
