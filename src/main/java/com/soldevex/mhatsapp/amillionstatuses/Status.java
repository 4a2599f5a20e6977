/*
 * Shows one status text at a time for the category named in the launching intent, on a background
 * colored with the color passed along with it. onCreate reads saved state first, then the intent
 * extras, loads every status for the category from DataAdapter into a list, and shows either the
 * restored text or the first entry. Left and right buttons move an index through that list, while
 * share, copy and add act on the text currently on screen. The index, color and shown text are
 * saved when the activity is recreated, so the same status reappears.
 */
package com.soldevex.mhatsapp.amillionstatuses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Status extends Activity {
	
	private TextView categoryTextView, statusTextView;
	private ImageView share, copy, left, right, add;
	private String statusText, category;
	/**
	 * index is the list position used by the arrow buttons and starts at 0 unless it is restored.
	 * bgColor is the ARGB int received as COLOR.
	 */
	private int bgColor, index;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Saved values are read before the intent extras, so a saved bgColor is overwritten
	    // whenever the intent carries extras, while index and statusText keep their saved values.
	    if(savedInstanceState != null){
	    	bgColor = (Integer) savedInstanceState.get("bgColor");
	    	index = (Integer) savedInstanceState.get("index");
	    	statusText = savedInstanceState.getString("statusText");
	    }
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
		setContentView(R.layout.activity_status);
		
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
		      // permitAll turns off StrictMode thread checks for the UI thread, so the disk work
		      // done by the database calls below in onCreate is not reported.
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		    }
		
		// Advertisement.
        AdView mAdView;
        mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		categoryTextView = (TextView) findViewById(R.id.category);
		Typeface custom_font_kelson = Typeface.createFromAsset(getAssets(),"Kelson.otf");
        categoryTextView.setTypeface(custom_font_kelson);
		
		statusTextView = (TextView) findViewById(R.id.status);
		statusTextView.setTypeface(custom_font_kelson);
		statusTextView.setGravity(Gravity.CENTER);
		
		// Image view references from XML
		share = (ImageView) findViewById(R.id.share);
		copy = (ImageView) findViewById(R.id.copy);
		add = (ImageView) findViewById(R.id.add);
		left = (ImageView) findViewById(R.id.left);
		right = (ImageView) findViewById(R.id.right);
		
		// Get the intent
		Bundle categoryNcolor = getIntent().getExtras();
		
		// Without extras, category stays null. With them, CAT is a tag such as "#love" and COLOR
		// is the label color sent by Category.
		if(categoryNcolor != null)
		{
			category = categoryNcolor.getString("CAT");
			bgColor = categoryNcolor.getInt("COLOR");
		}

		categoryTextView.setText(category);
		findViewById(android.R.id.content).setBackgroundColor(bgColor);
		categoryTextView.setTextColor(Color.WHITE);
		statusTextView.setTextColor(Color.WHITE);

		// list to hold the statuses to be displayed on screen.
		final List<String> statuses = new ArrayList<String>();
		
		final DataAdapter mDbHelper = new DataAdapter (getApplicationContext());
		mDbHelper.createDatabase();
		mDbHelper.open();
		// substring(1, length) drops the leading '#', so "#love" becomes "love" before it is
		// passed to getStatuses.
		Cursor statusRows = mDbHelper.getStatuses(category.substring(1, category.length()));

		while(statusRows.moveToNext())
		{   
		    // Column index 2 of each row is taken as the status text. The order the cursor returns
		    // rows in becomes the left and right order.
		    statuses.add(statusRows.getString(2));
		 }
		statusRows.close();
		 
		// A restored statusText takes priority over the first list entry, which keeps the shown
		// status after rotation. With no restored text and an empty list, a toast is shown and
		// Category is started.
		if(statusText == null)
		 {
			 if(statuses.size() != 0){
				 statusTextView.setText(statuses.get(0));
			 }
			 else{
				Toast.makeText(getApplicationContext(), "Oh fcuk! No statuses available for this category.", Toast.LENGTH_LONG).show();
				Intent i = new Intent(Status.this, Category.class);
	            startActivity(i);
			 }
		 }
		 else{
			 statusTextView.setText(statusText);
		 }
		
		// The database is closed once the list is filled, because the listeners below only use the
		// in-memory list.
		mDbHelper.close();

		share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Builds an ACTION_SEND intent with the displayed text and an empty subject. It is
				// wrapped in a chooser, so the user picks the target app each time.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = statusTextView.getText().toString();
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
			
		});
		
		copy.setOnClickListener(new OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				String text = statusTextView.getText().toString();
					
				// Before Honeycomb, the older android.text.ClipboardManager is used; later
				// versions put a plain-text ClipData labelled "Copied Text" on the clipboard.
				if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
					clipboard.setText(text);
				} else {
					android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
					android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
					clipboard.setPrimaryClip(clip);
				}
				
				Toast.makeText(getApplicationContext(), "Status copied to clipboard!", Toast.LENGTH_SHORT).show();
			}
		});
		
		add.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Status.this, Category.class);
                startActivity(i);
			}
		});
		
		right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int size = statuses.size();
				
				// With 3 statuses: at index 0 a tap shows entry 1 and index becomes 1; at index 1
				// it shows entry 2 and index becomes 2; at index 2 it shows the toast and index
				// becomes 3. A further tap finds index not below size, sets it back to 2 and shows
				// the toast again.
				if(index < statuses.size()){
					if(index+1 == size){
						Toast.makeText(getApplicationContext(), "Shit, we've got no more statuses to display.", Toast.LENGTH_LONG).show();
					}
					else{
						statusTextView.setText(statuses.get(index+1));
					}
					index = index+1;
				}
				else{
					index = statuses.size()-1;
					Toast.makeText(getApplicationContext(), "Shit, we've got no more statuses to display.", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		left.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Unless index is 0, this shows the entry before the current index and then
				// decrements it, so entry 0 is the lower bound.
				if(index != 0){
				statusTextView.setText(statuses.get(index-1));
				index = index-1;
				}
				else{
					Toast.makeText(getApplicationContext(), "Oops. You've reached the beginning.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// The settings item is consumed with no action, and other items go to the default
		// handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
    public void onBackPressed() {
        // Back starts a fresh Category instead of calling super, so the back key does not finish
        // this Status activity.
        Intent i = new Intent(Status.this, Category.class);
        startActivity(i);
    }
	
	@Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
      super.onSaveInstanceState(savedInstanceState);
      // These three keys must match the ones read at the top of onCreate. The text is taken from
      // the view, so it is whatever status is on screen at save time.
      savedInstanceState.putInt("index", index);
      savedInstanceState.putInt("bgColor", bgColor);
      savedInstanceState.putString("statusText", statusTextView.getText().toString());
      
    }
	@Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
      // This only runs the default restore; the custom values are read in onCreate instead.
      super.onRestoreInstanceState(savedInstanceState);
    }
}
