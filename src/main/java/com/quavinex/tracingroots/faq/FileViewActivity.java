/*
 * Opens a fragment given in code, under a title. instansiate parks the fragment in a static field
 * and starts this activity with the tag and title as extras. onCreate then adds the parked
 * fragment to the container and clears the field. Only one fragment can wait at a time, so a
 * second call before onCreate replaces the first.
 */
package com.quavinex.tracingroots.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.utility.FragmentManagerUtil;

/**
 * Hosts one fragment under a title. Results of startActivityForResult called on the fragment
 * return to it through the support FragmentActivity.
 */
public class FileViewActivity extends AppCompatActivity {
    private static final String EXTRA_TAG = "fragment_tag";
    private static final String EXTRA_TITLE = "fragment_title";

    /**
     * A fragment instance cannot travel in an Intent, so it waits here until onCreate adds it.
     */
    private static Fragment pendingFragment;

    public static void instansiate(Fragment fragment, Activity activity, String tag, String title) {
        // Set before startActivity, since onCreate reads it when the activity starts.
        pendingFragment = fragment;
        Intent intent = new Intent(activity, FileViewActivity.class);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_file_view);

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null && pendingFragment != null) {
            FragmentManagerUtil.addFragment(getSupportFragmentManager(), R.id.container, pendingFragment, false,
                    getIntent().getStringExtra(EXTRA_TAG));
            // Cleared so the static field no longer holds the fragment and a later launch does not
            // add it again.
            pendingFragment = null;
        }
    }
}
