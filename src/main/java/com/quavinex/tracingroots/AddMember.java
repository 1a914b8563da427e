/*
 * Lets the user add a family member: it fetches the relationship list into a spinner, checks the
 * name and a day-month-year birth date when add is tapped, then posts the member with the chosen
 * relation id, email, phone and an invitation flag. Every request goes through TaskAsyncArray with
 * key and value arrays paired by index, the first pair being "url" and the endpoint, and each
 * UrlResponce.onReceived callback updates the views directly. The key and value fields are shared
 * by all requests and are reassigned just before each one. If the server refuses the add, a second
 * dialog can send a connect request for the same relation and email. Success, the back arrow and
 * the back button all lead to MemberTimeline.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinex.tracingroots.Adapter.MyRootList_Adapter;
import com.quavinex.tracingroots.Classes.FontsOverride;
import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.Classes.UrlResponce;
import com.quavinex.tracingroots.member_timeline.MemberTimeline;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mutable fields carry form values and parsed results between onCreate, the relationship callback
 * and the add button handler.
 */
public class AddMember extends Activity {
	Spinner relation;
	EditText Pickyear,email;
	EditText name;
	EditText phone;
	Button add;
	String[] key;
	String[] value;
	CheckBox checkbox;
	EditText year;
	EditText date,month;
	ArrayAdapter<String> dataAdapter;
	/**
	 * Parallel arrays filled from the relationship response: index i of each describes the same
	 * entry, and the spinner position indexes them.
	 */
	String[] relation_id;
	String[] relation_name;
	/**
	 * Parsed birth-date parts, set on each tap where all three date fields are filled;
	 * year_current is read from the device calendar at the same time.
	 */
	int year_current,date_value, month_value,year_value_new;
	String dob_value;
	String email_value;
	String phone_value;
	ProgressBar progressbar;

	String check_value;

	private int day;
	String name_value;

	static final int DATE_PICKER_ID = 1111; 
	/**
	 * Server id of the chosen relationship; it stays null until the spinner reports a selection,
	 * and it is sent as relationId in both the add and the connect requests.
	 */
	String relationid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The font overrides run before setContentView, so they are set before the layout's views
		// are created.
		TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
		FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/OpenSans_Regular.ttf");
		FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/OpenSans_Regular.ttf");
		FontsOverride.setDefaultFont(this, "SERIF", "fonts/OpenSans_Regular.ttf");
		FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/OpenSans_Regular.ttf");
		setContentView(R.layout.activity_add_member);
		relation=(Spinner)findViewById(R.id.relationship);
		date=(EditText)findViewById(R.id.date);
		month=(EditText)findViewById(R.id.month);
		year=(EditText)findViewById(R.id.year);
		name=(EditText)findViewById(R.id.name);
		phone=(EditText)findViewById(R.id.phone);
		email=(EditText)findViewById(R.id.email);
		TextView title=(TextView)findViewById(R.id.title);
		Typeface font = Typeface.createFromAsset(getBaseContext()
				.getAssets(), "fonts/OpenSans_Regular.ttf");
		title.setTypeface(font);
		TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
		try {
			// Reaches Spinner's private popup field by reflection to limit the dropdown height;
			// where the field is absent or is not a ListPopupWindow, one of the catches below
			// swallows the error and the dropdown keeps its default height.
			Field popup = Spinner.class.getDeclaredField("mPopup");
			popup.setAccessible(true);

			// Get private mPopup member variable and try cast to ListPopupWindow
			ListPopupWindow popupWindow = (ListPopupWindow) popup.get(relation);

			// Set popupWindow height to 500px
			popupWindow.setHeight(500);
		}
		catch (NoClassDefFoundError e) {
			// silently fail...
		}
		catch (ClassCastException e) {
		}
		catch (NoSuchFieldException e) {
		}
		catch (IllegalAccessException e) {
		}
		ImageView backarrow=(ImageView)findViewById(R.id.backarrow);
		backarrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), MemberTimeline.class);
				// CLEAR_TOP with SINGLE_TOP reuses a MemberTimeline already in the task and
				// removes the activities above it, this one included, instead of stacking a new
				// copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});
		checkbox=(CheckBox)findViewById(R.id.checkbox);
		checkbox.setTypeface(font);
		if (checkbox.isPressed()) {
			Toast.makeText(this, "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
		}

		// The box is read here and again when add is tapped. check_value is sent as "invitation",
		// "1" or "0".
		if (checkbox.isChecked()) {
			Toast.makeText(this, "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
			check_value="1";
		}else{
			check_value="0";
		}
		System.out.println("VALUE@@@"+check_value);
		// The spinner can only report a selection once an adapter is set in the relationship
		// callback, and relation_id[i] is filled before label i is added, so the lookup by
		// position finds a value.
		relation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				Object item = parentView.getItemAtPosition(position);
				relationid=relation_id[position];
				System.out.println("$$$$relation"+relationid + "\n" + item);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// The relationship list is fetched once per onCreate; the endpoint is built from the
		// Domain string resource.
		key = new String[] { "url" };
		value = new String[] { getString(R.string.Domain) + "relationship/get",};
		new TaskAsyncArray(new UrlResponce() {
			@Override
			public void onReceived(String result) {
				System.out.println("################login"+result);
				if (result != null) {
					try {
						JSONObject json = new JSONObject(result);

						String status = json.getString("status");
						// The status is saved before the relationship block is parsed, so it is
						// stored even when that part fails.
						Pref.putString(getBaseContext(),"status",status);

						JSONObject object=json.getJSONObject("relationship");
						JSONArray jsonArray=object.getJSONArray("data");
						// An empty data array gives zero-length arrays, no adapter is set, and
						// relationid stays null.
						relation_id=new String[jsonArray.length()];
						relation_name=new String[jsonArray.length()];
						List<String> lables = new ArrayList<String>();
						for(int i=0;i<jsonArray.length();i++){
							JSONObject jsonObject=jsonArray.getJSONObject(i);
							relation_id[i]=jsonObject.getString("relation_id");
							relation_name[i]=jsonObject.getString("relation_name");
							lables.add(relation_name[i]);
							// The adapter is rebuilt and set again on each pass, so after the loop
							// the spinner shows all the labels; for example, three entries set it
							// three times, with one, two and then three items.
							dataAdapter=new ArrayAdapter<String>(getBaseContext(),R.layout.spinner_row, lables);
							relation.setAdapter(dataAdapter);
						}

					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getBaseContext(), "SERVER ERROR",
							Toast.LENGTH_SHORT).show();
				}
			}
		}).execute(key, value);

		add=(Button)findViewById(R.id.add);
		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows progress and disables the button so the add is not sent twice; failed
				// checks, a refused add and a failed request enable it again and hide the progress.
				progressbar=(ProgressBar) findViewById(R.id.progressbar);
				progressbar.setVisibility(View.VISIBLE);
				add.setEnabled(false);
				name_value=name.getText().toString();

				// The three fields are parsed only when all are filled with whole numbers.
				// Otherwise the add stops here.
				if (!date.getText().toString().isEmpty()&&!month.getText().toString().isEmpty()&&!year.getText().toString().isEmpty())
				{
					try {
						// Leading zeros parse normally, so "07" gives 7, while " 7" with a space
						// throws and ends in the catch below.
						date_value=Integer.parseInt(date.getText().toString());
						month_value=Integer.parseInt(month.getText().toString());
						year_value_new=Integer.parseInt(year.getText().toString());
					} catch (NumberFormatException e) {
						Toast.makeText(AddMember.this, "Incorrect Date", Toast.LENGTH_SHORT).show();
						add.setEnabled(true);
						progressbar.setVisibility(View.INVISIBLE);
						return;
					}
					Calendar calendar=Calendar.getInstance();
					year_current=calendar.get(Calendar.YEAR);

				}else{
					Toast.makeText(AddMember.this, "Date cannot be Empty", Toast.LENGTH_SHORT).show();
					add.setEnabled(true);
					progressbar.setVisibility(View.INVISIBLE);
					return;
				}

				// The first failing check wins: day above 31 or a day or month below 1, then month
				// above 12, then a negative year.
				if (date_value>31||date_value<1||month_value<1) {
					Toast.makeText(AddMember.this, "Incorrect Date", Toast.LENGTH_SHORT).show();
					add.setEnabled(true);
					progressbar.setVisibility(View.INVISIBLE);

				}else if (month_value>12) {
					add.setEnabled(true);
					progressbar.setVisibility(View.INVISIBLE);
					Toast.makeText(AddMember.this, "Incorrect Month", Toast.LENGTH_SHORT).show();
				}else if (year_value_new<0) {
					add.setEnabled(true);
					progressbar.setVisibility(View.INVISIBLE);
					Toast.makeText(AddMember.this, "Year Cannot be less than 0000", Toast.LENGTH_SHORT).show();
				}
				else{
					// The date is built from the raw text and not from the parsed numbers, so an
					// entry of 07, 3 and 1990 is sent as "07-3-1990".
					dob_value=date.getText().toString()+"-"+month.getText().toString()+"-"+ year.getText().toString();
					email_value=email.getText().toString();
					phone_value=phone.getText().toString();

					// dob_value always contains two dashes, so in practice only an empty name is
					// rejected here.
					if (name_value.isEmpty()||dob_value.isEmpty()) 
					{
						add.setEnabled(true);
						progressbar.setVisibility(View.INVISIBLE);
						Toast.makeText(AddMember.this, "Fields cannot be vaccant", Toast.LENGTH_SHORT).show();

					}else{
						// The box is read again at tap time, so a change made after onCreate is
						// what gets sent.
						check_value = checkbox.isChecked() ? "1" : "0";
						key = new String[] { "url", "applicantId", "memberName", "relationId", "dob", "email", "phone", "invitation" };
						// The value order must match the key order index for index; applicant_id
						// is read from Pref, where it must already be stored.
						value = new String[] { getString(R.string.Domain) + "member/add", Pref.getString(getBaseContext(), "applicant_id"), name_value, relationid, dob_value, email_value, phone_value, check_value};
						new TaskAsyncArray(new UrlResponce() {
							@Override
							public void onReceived(String result) {
								System.out.println("################login"+result);
								if (result != null) {
									try {
										JSONObject json = new JSONObject(result);
										final String status = json.getString("status");
										final String message = json.getString("message");

										// The server's message dialog is shown for both outcomes,
										// before the status is checked.
										AlertDialog.Builder builder =new AlertDialog.Builder(AddMember.this);
										builder.setMessage(message)
										.setCancelable(true)
										.setPositiveButton("OK", new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
											}
										});
										AlertDialog builder2 = builder.create();
										builder2.show();


										// On success the add button stays disabled and
										// MemberTimeline is started, while this activity is not
										// finished here.
										if (status.equalsIgnoreCase("true")) {
											startActivity(new Intent(getBaseContext(), MemberTimeline.class));
											progressbar.setVisibility(View.INVISIBLE);

										}else	
										{
											add.setEnabled(true);
											progressbar.setVisibility(View.INVISIBLE);
											// On a refused add, the button is enabled again first,
											// then the user is asked whether to send a connect
											// request.
											AlertDialog.Builder builder3 =new AlertDialog.Builder(AddMember.this);
											builder3.setMessage("Do You Want to Connect")
											.setCancelable(true)
											.setNegativeButton("CANCEL",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
														}
													})
													.setPositiveButton("OK", new DialogInterface.OnClickListener() {

														@Override
														public void onClick(DialogInterface dialog, int id) {
															key = new String[] { "url", "applicantId", "memberId", "relationId", "email" };
															// memberId is sent as an empty string, and
															// relationid and email_value are the ones captured
															// by the refused add attempt.
															value = new String[] { getString(R.string.Domain) + "member/connectMember", Pref.getString(getBaseContext(), "applicant_id"), "", relationid, email_value};
															new TaskAsyncArray(new UrlResponce() {
																@Override
																public void onReceived(String result) {
																	System.out.println("################login"+result);
																	if (result != null) {
																		try {
																			JSONObject json = new JSONObject(result);

																			// The status is only read, so a response without it
																			// throws into the catch, where only the stack trace
																			// is printed.
																			json.getString("status");
																			final String message = json.getString("message");
																			Toast.makeText(AddMember.this, message, Toast.LENGTH_SHORT).show();
																			startActivity(new Intent(getBaseContext(), MemberTimeline.class));
																			progressbar.setVisibility(View.INVISIBLE);

																		} catch (Exception e) {
																			e.printStackTrace();
																		}
																	} else {
																		Toast.makeText(getBaseContext(), "SERVER ERROR",
																				Toast.LENGTH_SHORT).show();
																	}
																}
															}).execute(key, value);
														}
													});
											AlertDialog builder4=builder3.create();
											builder4.show();
										}

									} catch (Exception e) {
										e.printStackTrace();
										Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
										add.setEnabled(true);
										progressbar.setVisibility(View.INVISIBLE);
									}
								} else {
									Toast.makeText(getBaseContext(), "SERVER ERROR",
											Toast.LENGTH_SHORT).show();
									add.setEnabled(true);
									progressbar.setVisibility(View.INVISIBLE);
								}
							}
						}).execute(key, value);

					}
				}
				// Runs on every tap with a whole date, right away, even when validation fails or
				// before any response arrives: drops the applicant's cached SubMemberTimeline list.
				SharedPreferences pref = getBaseContext().getSharedPreferences("PREF", MODE_PRIVATE);
				SharedPreferences.Editor edit = pref.edit();
				// The key joins a prefix with the applicant id, so only this applicant's entry is
				// removed; commit writes synchronously before the handler returns.
				edit.remove("sub_member_timeline" + Pref.getString(getBaseContext(), "applicant_id"));
				edit.commit();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The static flag is reset before leaving, and finish() removes this screen, so going back
		// from MemberTimeline does not return here.
		MyRootList_Adapter.value=false;
		startActivity(new Intent(getBaseContext(), MemberTimeline.class));
		finish();
	}
}
