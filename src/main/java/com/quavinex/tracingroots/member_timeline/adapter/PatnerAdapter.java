/*
 * Lists partner candidates in a RecyclerView as one CheckBox per ModelForPatner, labelled with the
 * member name. Checking a box records the member id in reportedIds and passes it to the listener
 * set through the static setOnUpdateListener. That listener is called directly, so one must be
 * registered before a box is checked.
 */
package com.quavinex.tracingroots.member_timeline.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.member_timeline.model.ModelForPatner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PatnerAdapter extends RecyclerView.Adapter {

    private final FragmentActivity activity;
    private final List<ModelForPatner> patnerBeans;
    /** Ids reported to the listener: a bound row is checked only when its own id is here. */
    private final Set<String> reportedIds = new HashSet<>();

    public PatnerAdapter(FragmentActivity activity, List<ModelForPatner> patnerBeans) {
        this.activity = activity;
        this.patnerBeans = patnerBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.patner_adpater, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((ItemViewHolder) holder).bind(position);

    }

    @Override
    public int getItemCount() {
        return patnerBeans.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.patnername)
        CheckBox patnername;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {

            final ModelForPatner modelForPatner = patnerBeans.get(position);

            patnername.setText(modelForPatner.getMember_name());
            // The old listener is removed before setChecked; otherwise restoring a recycled row's
            // state could fire the previous row's listener and report that row's id again.
            patnername.setOnCheckedChangeListener(null);
            // The checked state comes from reportedIds rather than from the view, so a row
            // scrolled off and back shows checked only if its own id was reported.
            patnername.setChecked(reportedIds.contains(modelForPatner.getMember_id()));
            patnername.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Only a change to checked is acted on; a change to unchecked does nothing
                    // here.
                    if(isChecked)
                    {
                        Log.e("this", "Member Id ::::" + modelForPatner.getMember_id());
                        // The set keeps one entry per id however often a member is checked, while
                        // the listener is called on every check.
                        reportedIds.add(modelForPatner.getMember_id());
                        mListener.onUpdate(modelForPatner.getMember_id());
                    }

                }
            });


        }
    }


    /**
     * Static, so every PatnerAdapter instance shares one listener, and the last call to
     * setOnUpdateListener wins.
     */
    private static OnUpdateListener mListener;

    public static void setOnUpdateListener(OnUpdateListener listener) {
        mListener = listener;
    }

    public interface OnUpdateListener {
        void onUpdate(String memberId);
    }
}
