/*
 * Shows one member's name and relation from the fragment arguments, and sets a female or male
 * image when the relation is Mother or Father. ButterKnife binds the image and the two text views
 * in onCreateView before the arguments are read.
 */
package com.quavinex.tracingroots.member_timeline.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.quavinex.tracingroots.R;

public class MemberProfileFragment extends Fragment {

    public static final String TAG = "MemberProfileFragment";
    @BindView(R.id.personimage)
    ImageView personimage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.relation)
    TextView relation;
    private String member_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_profile, container, false);
        ButterKnife.bind(this, view);
        Bundle b = getArguments();
        // Without arguments, the views keep the text and image from the layout.
        if (b != null) {
            // Each missing key yields "", so the equals checks below never see null.
            String member_name = b.getString("member_+name", "");
            String member_relation = b.getString("member_relation", "");
            member_id = b.getString("member_timeline_id", "");

            // The match is exact and case-sensitive. For example, "mother" or "" takes neither
            // branch and leaves the image from the layout.
            if (member_relation.equals("Mother")) {
                Picasso.with(getActivity()).load(R.drawable.female).placeholder(R.drawable.female)
                        .error(R.drawable.female).into(personimage);
            } else if (member_relation.equals("Father")) {
                Picasso.with(getActivity()).load(R.drawable.male).placeholder(R.drawable.male)
                        .error(R.drawable.male).into(personimage);
            }
            // The prefix is always shown, so an empty name displays as "Member Name : ".
            name.setText("Member Name : " + member_name);
            relation.setText("Member Relation : " + member_relation);

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.personimage)
    public void onViewClicked() {

    }
}
