/*
 * Draws the family tree around the current member from a JSON list cached in shared preferences
 * under member_timeline_data. Parents are shown at the top, the member and a partner in the
 * middle, and sons and daughters in a horizontal RecyclerView. onCreateView binds views, parses
 * the list and calls setAllMemberData, which fills the views and the per-person fields by relation
 * code and saves the partners under patner_name. Tapping a parent or the partner stores that
 * person's details in preferences and opens MemberTimeline, while tapping the member opens
 * EditMemberFragment with the member's id.
 */
package com.quavinex.tracingroots.member_timeline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.faq.FileViewActivity;
import com.quavinex.tracingroots.member_timeline.MemberTimeline;
import com.quavinex.tracingroots.member_timeline.adapter.MemberAdapter;
import com.quavinex.tracingroots.member_timeline.editmember.EditMemberFragment;
import com.quavinex.tracingroots.member_timeline.model.ModelForMemberFamily;
import com.quavinex.tracingroots.member_timeline.model.ModelForMemberTimeline;
import com.quavinex.tracingroots.member_timeline.model.ModelForPatner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MemberTimelineFragment extends Fragment {
    public static final String TAG = MemberTimelineFragment.class.getSimpleName();
    /**
     * Parsed in onCreateView before setAllMemberData iterates it.
     */
    private List<ModelForMemberTimeline.MemberBean.DataBean> dataBeans;
    @BindView(R.id.im_mother_mother)
    CircleImageView imMotherMother;
    @BindView(R.id.tx_mother_mother)
    TextView txMotherMother;
    @BindView(R.id.im_mother_father)
    CircleImageView imMotherFather;
    @BindView(R.id.tx_mother_father)
    TextView txMotherFather;
    @BindView(R.id.user)
    CircleImageView user;
    @BindView(R.id.txt_user)
    TextView txtUser;
    @BindView(R.id.patner)
    CircleImageView patner;
    @BindView(R.id.txt_patner)
    TextView txtPatner;
    @BindView(R.id.lay_patner)
    LinearLayout layPatner;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.lay_recycler)
    LinearLayout layRecycler;
    @BindView(R.id.lay_parents)
    LinearLayout layParents;
    @BindView(R.id.viewpatner)
    View viewpatner;
    /**
     * Taken from the "self" entry and sent as applicant_id when the member's image is tapped.
     */
    private String memberID;
    private String photo;
    /**
     * Filled with the P entries in setAllMemberData and saved as JSON under patner_name.
     */
    List<ModelForPatner> patnerList = new ArrayList<>();

    /**
     * Set as setAllMemberData walks the list. If several entries share a code the last one wins,
     * and a field stays null when no entry has its code.
     */
    private String fullname, mother_id, mother_name, mother_gender, mother_photo, father_id, father_name, father_gender, father_photo, memberGender, memberPhoto;
    private String patner_id, patner_name, patner_gender, patner_photo;
    private String user_photo;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_timeline, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The TypeToken keeps the generic element type, which List.class alone would lose, so Gson
        // builds DataBean objects instead of maps.
        Type listType = new TypeToken<List<ModelForMemberTimeline.MemberBean.DataBean>>() {
        }.getType();
        // This fragment only reads this key and falls back to "" when nothing is stored.
        String memberInfo = AppController.getInstance().getPreference().getString("member_timeline_data", "");
        dataBeans = AppController.getInstance().getGson().fromJson(memberInfo, listType);

        // Runs on every view creation, so all views are filled before the view is returned.
        setAllMemberData(fullname, memberID);
        return view;
    }


    /**
     * Makes one pass over dataBeans and checks each entry's relation code without regard to case:
     * M and F fill the parent row, P fills the partner, S and D add to the children list, and self
     * fills the centre. An entry that matches no code is skipped. For example, [self, M, S, D]
     * fills the member, shows the parent row with only the mother set, and ends with a two-item
     * child list.
     */
    private void setAllMemberData(String name, String id) {
        List<ModelForMemberFamily> familyMemberLists = new ArrayList<>();
        for (ModelForMemberTimeline.MemberBean.DataBean dataBean : dataBeans) {
            // Either parent makes the whole parent row visible, even if the other slot stays
            // empty.
            if (dataBean.getRelation_code().equalsIgnoreCase("M") ||
                    dataBean.getRelation_code().equalsIgnoreCase("F")) {
                layParents.setVisibility(View.VISIBLE);
                if (dataBean.getRelation_code().equalsIgnoreCase("M")) {
                    txMotherMother.setText("" + dataBean.getMember_name());
                    mother_id = dataBean.getMember_id();
                    mother_name = dataBean.getMember_name();
                    mother_gender = dataBean.getMember_gender();
                    mother_photo = dataBean.getMember_photo();

                    // Picasso fetches the photo off the main thread and sets it into the view
                    // later.
                    Picasso.with(getActivity()).load(dataBean.getMember_photo()).into(imMotherMother);
                }

                if (dataBean.getRelation_code().equalsIgnoreCase("F")) {
                    txMotherFather.setText("" + dataBean.getMember_name());
                    father_id = dataBean.getMember_id();
                    father_name = dataBean.getMember_name();
                    father_gender = dataBean.getMember_gender();
                    father_photo = dataBean.getMember_photo();

                    Picasso.with(getActivity()).load(dataBean.getMember_photo()).into(imMotherFather);
                }
            }
            if (dataBean.getRelation_code().equalsIgnoreCase("P")) {
                layPatner.setVisibility(View.VISIBLE);
                // Hides viewpatner once a partner exists; with no P entry, viewpatner keeps its
                // visibility from the layout.
                viewpatner.setVisibility(View.GONE);
                txtPatner.setText("" + dataBean.getMember_name());
                patner_id = dataBean.getMember_id();
                patner_gender = dataBean.getMember_gender();
                patner_name = dataBean.getMember_name();
                patner_photo = dataBean.getMember_photo();
                // Only the id and the name go into the stored partner model.
                ModelForPatner patnerModel = new ModelForPatner();
                patnerModel.setMember_id(patner_id);
                patnerModel.setMember_name(patner_name);
                patnerList.add(patnerModel);

                Picasso.with(getActivity()).load(dataBean.getMember_photo()).into(patner);
            }
            // SET FAMILY MEMBER(S) DATA
            if (dataBean.getRelation_code().equalsIgnoreCase("S") ||
                    dataBean.getRelation_code().equalsIgnoreCase("D")) {
                // Shown only when at least one son or daughter exists.
                layRecycler.setVisibility(View.VISIBLE);
                ModelForMemberFamily familyMembers = new ModelForMemberFamily();
                familyMembers.setMember_id(dataBean.getMember_id());
                familyMembers.setMember_name(dataBean.getMember_name());
                familyMembers.setRelation(dataBean.getRelation());
                familyMembers.setRelation_code(dataBean.getRelation_code());
                familyMembers.setMember_photo(dataBean.getMember_photo());
                familyMemberLists.add(familyMembers);
                // The adapter and layout manager are rebuilt for each S or D entry with the whole
                // list so far, so the last one set shows every child. With no children, the
                // RecyclerView never gets an adapter.
                MemberAdapter adapter = new MemberAdapter(getActivity(), familyMemberLists);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recylerview.setLayoutManager(layoutManager);
                recylerview.setAdapter(adapter);
            }
            // Only the text "self", ignoring case, marks the member at the centre.
            if (dataBean.getRelation_code().equalsIgnoreCase("self")) {
                txtUser.setText("" + dataBean.getMember_name());
                memberID = dataBean.getMember_id();
                memberGender = dataBean.getMember_gender();
                memberPhoto = dataBean.getMember_photo();
                Picasso.with(getActivity()).load(dataBean.getMember_photo()).into(user);
            }

        }
        // patnerList now holds every P entry. commit() writes synchronously on the calling thread.
        String json = AppController.getInstance().getGson().toJson(patnerList);
        // Store the partner list in shared preferences
        AppController.getInstance().getPreferenceEditor().putString("patner_name", json).commit();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound fields and click listeners set up by the bind in onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The four images share this handler; the tapped view is passed in, so the switch on its id
     * picks the person.
     */
    @OnClick({R.id.im_mother_father, R.id.im_mother_mother, R.id.patner, R.id.user})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Partner, father and mother write the same five keys, so MemberTimeline reads one
            // clicked person whatever the relation, and member_mother_name holds that person's
            // name in each case. Each commit writes on the main thread. If no P entry was found,
            // patner_id is null, and putString with null removes that key.
            case R.id.patner:
                AppController.getInstance().getPreferenceEditor().putBoolean("member_status", true).commit();
                AppController.getInstance().getPreferenceEditor().putString("member_clicked_id", patner_id).commit();
                AppController.getInstance().getPreferenceEditor().putString("member_mother_name", patner_name).commit();
                AppController.getInstance().getPreferenceEditor().putString("member_user_gender", patner_gender).commit();
                AppController.getInstance().getPreferenceEditor().putString("member_photo", patner_photo).commit();
                startActivity(new Intent(getActivity(), MemberTimeline.class));
                break;

            case R.id.im_mother_father:
                AppController.getInstance().getPreferenceEditor().putBoolean("member_status", true).commit();
                AppController.getInstance().getPreferenceEditor().putString("member_clicked_id", father_id).commit();
                AppController.getInstance().getPreferenceEditor().putString("member_mother_name", father_name).commit();
                AppController.getInstance().getPreferenceEditor().putString("member_user_gender", father_gender).commit();
                AppController.getInstance().getPreferenceEditor().putString("member_photo", father_photo).commit();
                startActivity(new Intent(getActivity(), MemberTimeline.class));
                break;
            case R.id.im_mother_mother:
                AppController.getInstance().getPreferenceEditor().putBoolean("member_status", true).commit();
                AppController.getInstance().getPreferenceEditor().putString("member_clicked_id", mother_id).commit();
                AppController.getInstance().getPreferenceEditor().putString("member_mother_name", mother_name).commit();
                AppController.getInstance().getPreferenceEditor().putString("member_user_gender", mother_gender).commit();
                AppController.getInstance().getPreferenceEditor().putString("member_photo", mother_photo).commit();
                startActivity(new Intent(getActivity(), MemberTimeline.class));
                break;
            // Tapping the member opens the edit screen rather than another timeline; memberID is
            // null if the list had no self entry.
            case R.id.user: {
                EditMemberFragment editMemberProfile = new EditMemberFragment();
                Bundle arugments = new Bundle();
                arugments.putString("applicant_id", memberID);
                editMemberProfile.setArguments(arugments);

                FileViewActivity.instansiate(editMemberProfile, getActivity(), EditMemberFragment.TAG, "Edit  Member");
                break;
            }
        }
    }
}
