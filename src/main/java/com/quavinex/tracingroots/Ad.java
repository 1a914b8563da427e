/*
 * Shows an ad page: it loads the URL passed in the "ad_banner_url" intent extra into a WebView,
 * and the back arrow opens MainActivity.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class Ad extends Activity {
	WebView ad_banner;
	ImageView backarrow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad);
		ad_banner = (WebView) findViewById(R.id.ad_banner);
		backarrow=(ImageView)findViewById(R.id.backarrow);


		Bundle extras = getIntent().getExtras();
		ad_banner.loadUrl(extras.getString("ad_banner_url"));

		backarrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new MainActivity is started without flags and finish() is not called, so this
				// screen is not closed by the tap.
				Intent intent=new Intent(getBaseContext(),MainActivity.class);
				startActivity(intent);		}
		});
	}

}
