/*
 * A RecyclerView adapter that shows one card per DataBean in the given list, with the application
 * number, the name searched for and the relationship. If a row's status equals "draft" in any
 * case, its button reads DRAFT, and a tap stores the application number under "rootId" and opens
 * FindMyRoots. Any other row reads STATUS; a tap stores the number, name and relationship in Pref
 * and opens Status. ButterKnife fills the holder's view fields when the holder is built.
 */
package com.quavinex.tracingroots.Adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.Status;
import com.quavinex.tracingroots.myroot.FindMyRoots;
import com.quavinex.tracingroots.myroot.MyRootsList;
import com.quavinex.tracingroots.myroot.model.ModelForMyRoots;

import java.util.List;

public class MyRootList_Adapter extends RecyclerView.Adapter {
    /**
     * The list is kept by reference and read directly by getItemCount and bind, so the caller must
     * notify the adapter after changing it.
     */
    private final List<ModelForMyRoots.RootsBean.DataBean> data;

    private final MyRootsList mainActivity;
    /**
     * Static and shared by all instances. This file only sets it to true, when a draft row is
     * bound.
     */
    public static boolean value;

    public MyRootList_Adapter(MyRootsList mainactivity, List<ModelForMyRoots.RootsBean.DataBean> data) {
        this.mainActivity = mainactivity;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the view itself, and passing parent
        // still lets the card's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.root_list_card, parent, false);
        return new ItemViewHolderView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((ItemViewHolderView) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ItemViewHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.application_number)
        TextView applicationNumber;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.relationship)
        TextView relationship;
        @BindView(R.id.status)
        Button status;
        @BindView(R.id.lay)
        LinearLayout lay;

        public ItemViewHolderView(View itemView) {
            super(itemView);
            // Must run before the setTypeface lines, because the bound fields stay null until
            // ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            applicationNumber.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
            name.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
            relationship.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
            status.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        }

        public void bind(final int position) {

            final ModelForMyRoots.RootsBean.DataBean dataBean = data.get(position);

            // For example, application number "123" shows as "App No. 123".
            applicationNumber.setText("App No. " + dataBean.getApplication_no());
            name.setText(Html.fromHtml(dataBean.getSearch_for()));
            relationship.setText(Html.fromHtml(dataBean.getRelationship()));
            // A null status would throw here, and this row's bind would fail.
            if (dataBean.getStatus().equalsIgnoreCase("draft")) {
                status.setText("DRAFT");
                value = true;
            } else {
                status.setText("STATUS");
            }

            lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tap reads the label that bind set, so DRAFT here matches exactly the
                    // rows whose status was "draft".
                    if (status.getText().toString().equalsIgnoreCase("DRAFT")) {

                        final String application_no = dataBean.getApplication_no();

                        Pref.putString(mainActivity, "rootId", application_no);
                        mainActivity.startActivity(new Intent(mainActivity, FindMyRoots.class));
                    } else {

                        final String application_no = dataBean.getApplication_no();
                        final String name = dataBean.getSearch_for();
                        final String Relationship = dataBean.getRelationship();

                        // Stores the raw strings from the bean, not the Html.fromHtml text shown
                        // on the card.
                        Pref.putString(mainActivity, "applicationno_value", application_no);
                        Pref.putString(mainActivity, "namevalue", name);
                        Pref.putString(mainActivity, "relationshipvalue", Relationship);

                        mainActivity.startActivity(new Intent(mainActivity, Status.class));
                    }
                }
            });
        }
    }
}
