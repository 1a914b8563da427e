/*
 * Feeds a RecyclerView with family-member rows, at most ten of them, taken by position from the
 * list passed to the constructor. onCreateViewHolder inflates the member_adpater layout and
 * ButterKnife binds its views. onBindViewHolder then hands the position to the holder's BindView,
 * which picks one of two layouts by even or odd position and loads the member photo with Picasso.
 * It also wires a click that saves the member to preferences and opens MemberTimeline.
 */
package com.quavinex.tracingroots.member_timeline.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.member_timeline.MemberTimeline;
import com.quavinex.tracingroots.member_timeline.model.ModelForMemberFamily;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter {

    private final FragmentActivity activity;
    private final List<ModelForMemberFamily> modelForMemberFamilies;
    /**
     * Upper bound on the rows shown; nothing in this class changes it, so the count is capped at
     * ten.
     */
    private  int displaySize = 10;

    public MemberAdapter(FragmentActivity activity, List<ModelForMemberFamily> modelForMemberFamilies) {
        this.activity = activity;
        this.modelForMemberFamilies = modelForMemberFamilies;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_adpater, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((ItemViewHolder) holder).BindView(position);

    }

    @Override
    public int getItemCount() {

        // Returns the smaller of displaySize and the list size: 25 members give 10 rows, 4 give 4,
        // an empty list gives 0.
        if (displaySize > modelForMemberFamilies.size()){
            return modelForMemberFamilies.size();

        }
        else
            return displaySize;
    }

    /**
     * An inner, non-static class, so BindView reads the adapter's list and activity directly.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.im_son)
        ImageView imSon;

        @BindView(R.id.txt_son)
        TextView txtSon;

        @BindView(R.id.im_son1)
        ImageView imSon1;

        @BindView(R.id.txt_son1)
        TextView txtSon1;

        @BindView(R.id.lay)
        LinearLayout lay;

        @BindView(R.id.lay1)
        LinearLayout lay1;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void BindView(final int position) {

            // getItemCount never exceeds the list size, so positions passed here fall inside the
            // list.
            final ModelForMemberFamily modelForMemberFamily = modelForMemberFamilies.get(position);

            // Even positions (0, 2, 4) use lay with imSon and txtSon, odd ones use lay1 with
            // imSon1 and txtSon1. Each branch hides the other layout because a recycled holder may
            // still show the one set for a position of the other parity.
            if (position % 2 == 0) {
                lay1.setVisibility(View.GONE);
                lay.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns a null name into the text "null"
                // instead of passing null to setText.
                txtSon.setText("" + modelForMemberFamily.getMember_name());
                // Relation code S gets the male placeholder and error image, D the female one; the
                // case-insensitive comparison also accepts s and d.
                if (modelForMemberFamily.getRelation_code().equalsIgnoreCase("S")) {
                    Picasso.with(activity).load(modelForMemberFamily.getMember_photo()).placeholder(R.drawable.male).error(R.drawable.male).into(imSon);

                }else if (modelForMemberFamily.getRelation_code().equalsIgnoreCase("D")) {
                    Picasso.with(activity).load(modelForMemberFamily.getMember_photo()).placeholder(R.drawable.female).error(R.drawable.female).into(imSon);

                }

                // A new listener replaces the earlier one on this view, so a recycled holder opens
                // the member now bound rather than a previous one.
                imSon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag, id and name are each committed before startActivity runs.
                        AppController.getInstance().getPreferenceEditor().putBoolean("member_status", true).commit();
                        AppController.getInstance().getPreferenceEditor().putString("member_clicked_id", modelForMemberFamily.getMember_id()).commit();
                        AppController.getInstance().getPreferenceEditor().putString("member_mother_name", modelForMemberFamily.getMember_name()).commit();
                        activity.startActivity(new Intent(activity, MemberTimeline.class));
                    }
                });
            } else {
                lay1.setVisibility(View.VISIBLE);
                lay.setVisibility(View.GONE);
                txtSon1.setText("" + modelForMemberFamily.getMember_name());
                if (modelForMemberFamily.getRelation_code().equalsIgnoreCase("S")) {
                    Picasso.with(activity).load(modelForMemberFamily.getMember_photo()).placeholder(R.drawable.male).error(R.drawable.male).into(imSon1);

                }else if (modelForMemberFamily.getRelation_code().equalsIgnoreCase("D")) {
                    Picasso.with(activity).load(modelForMemberFamily.getMember_photo()).placeholder(R.drawable.female).error(R.drawable.female).into(imSon1);

                }


                // Same click handling as the even branch, attached to imSon1 because only lay1 is
                // visible here.
                imSon1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppController.getInstance().getPreferenceEditor().putBoolean("member_status", true).commit();
                        AppController.getInstance().getPreferenceEditor().putString("member_clicked_id", modelForMemberFamily.getMember_id()).commit();
                        AppController.getInstance().getPreferenceEditor().putString("member_mother_name", modelForMemberFamily.getMember_name()).commit();
                        activity.startActivity(new Intent(activity, MemberTimeline.class));
                    }
                });
            }

        }
    }
}
