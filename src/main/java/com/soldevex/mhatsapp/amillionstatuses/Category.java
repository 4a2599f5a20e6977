/*
 * Shows a full-screen menu of status categories, each a text label given a random color from a
 * fixed palette and a custom font, with a banner ad loaded at the top of the screen. Tapping a
 * label starts the Status activity with two extras: "CAT", a tag string beginning with '#', and
 * "COLOR", the label's current text color, which Status uses as its background. The back key is
 * intercepted, so this screen only shows a message instead of closing.
 */
package com.soldevex.mhatsapp.amillionstatuses;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Category extends Activity {
	/**
	 * These are fields rather than locals because each anonymous listener reads its own label's
	 * getCurrentTextColor() at tap time. titleCat gets a color and the font like the others but
	 * has no click listener.
	 */
	private TextView titleCat, trollsCat, loveCat, funnyCat, tvCat, 
	moviesCat, geekyCat, lyricsCat, hindiCat, 
	sportsCat, sadCat, insCat, lifeCat;
	
	/**
	 * This palette holds 15 hex strings parsed with Color.parseColor. "#16A085" appears twice, so
	 * nextInt(15) picks it with probability 2/15, while every other entry has 1/15. Each entry
	 * must stay a valid #RRGGBB string, because parseColor throws IllegalArgumentException on
	 * input it cannot parse.
	 */
	private String[] colors = {"#1ABC9C","#2ECC71","#3498DB","#9B59B6","#34495E",
            "#16A085","#16A085","#27AE60","#8E44AD","#2C3E50",
            "#E67E22","#E74C3C","#7F8C8D","#C0392B","#D35400"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android throws if a
		// window feature is requested after the content is set. Together with the fullscreen flag,
		// this hides both the title bar and the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_category);
		
		//advertisement.
		AdView mAdView;
		// The layout must contain a view with id adView that really is an AdView, or the cast
		// fails. The request is built with no targeting, and the ad loads asynchronously.
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		 	int color;
		 	// A new Random is created for each label and each label draws independently, so two
		 	// labels can end up with the same color; for example, nextInt(15) returning 4 picks
		 	// "#34495E".
		 	color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			titleCat = (TextView)findViewById(R.id.titleCat);
			titleCat.setTextColor(color);
			
		    trollsCat = (TextView)findViewById(R.id.trollsCat);
		    
		    color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			trollsCat.setTextColor(color);
		    
			loveCat = (TextView)findViewById(R.id.loveCat);
		    color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			loveCat.setTextColor(color);
			
			funnyCat = (TextView)findViewById(R.id.funnyCat);
			color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			funnyCat.setTextColor(color);
			
			tvCat = (TextView)findViewById(R.id.tvCat);
			color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			tvCat.setTextColor(color);
			
			moviesCat = (TextView)findViewById(R.id.moviesCat);
			color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			moviesCat.setTextColor(color);
			
			geekyCat = (TextView)findViewById(R.id.geekyCat);
			color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			geekyCat.setTextColor(color);
			
			lyricsCat = (TextView)findViewById(R.id.lyricsCat);
			color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			lyricsCat.setTextColor(color);
			 
			hindiCat = (TextView)findViewById(R.id.hindiCat);
			color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			hindiCat.setTextColor(color);
			
			sportsCat = (TextView)findViewById(R.id.sportsCat);
			color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			sportsCat.setTextColor(color);
			
			sadCat = (TextView)findViewById(R.id.sadCat);
			color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			sadCat.setTextColor(color);
			
			insCat = (TextView)findViewById(R.id.insCat);
			color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			insCat.setTextColor(color);
			
			lifeCat = (TextView)findViewById(R.id.lifeCat);
			color = Color.parseColor(colors[new Random().nextInt(colors.length)]);
			lifeCat.setTextColor(color);
		    
		    // KelsonM.otf is loaded from the assets folder once, and the same Typeface object is
		    // shared by all thirteen labels. createFromAsset throws if the file is not in assets.
		    Typeface custom_font_kelsonM = Typeface.createFromAsset(getAssets(),
		    		"KelsonM.otf");

		    titleCat.setTypeface(custom_font_kelsonM);
		    trollsCat.setTypeface(custom_font_kelsonM);
		    loveCat.setTypeface(custom_font_kelsonM);
		    funnyCat.setTypeface(custom_font_kelsonM);
		    tvCat.setTypeface(custom_font_kelsonM);
		    moviesCat.setTypeface(custom_font_kelsonM);
		    geekyCat.setTypeface(custom_font_kelsonM);
		    lyricsCat.setTypeface(custom_font_kelsonM);
		    hindiCat.setTypeface(custom_font_kelsonM);
		    sportsCat.setTypeface(custom_font_kelsonM);
		    sadCat.setTypeface(custom_font_kelsonM);
		    insCat.setTypeface(custom_font_kelsonM);
		    lifeCat.setTypeface(custom_font_kelsonM);
		
		  // Each listener below follows one pattern: it sends a tag as CAT, and Status strips the
		  // first character of that tag before querying, so the leading '#' must be kept. This
		  // label sends "#puns", which does not match its field name.
		  trollsCat.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent i = new Intent(Category.this, Status.class);
	                i.putExtra("CAT", "#puns");
	                // The color is read when the label is tapped, so it equals the random color
	                // chosen in onCreate for this activity instance. Status paints its root view
	                // with this int.
	                i.putExtra("COLOR", trollsCat.getCurrentTextColor());
	                startActivity(i);
	            }
	        });
	        
	        loveCat.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent i = new Intent(Category.this, Status.class);
	                i.putExtra("CAT", "#love");
	                i.putExtra("COLOR", loveCat.getCurrentTextColor());
	                startActivity(i);
	            }
	        });
	        
	        funnyCat.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent i = new Intent(Category.this, Status.class);
	                i.putExtra("CAT", "#funny");
	                i.putExtra("COLOR", funnyCat.getCurrentTextColor());
	                startActivity(i);
	            }
	        });
	        
	        tvCat.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent i = new Intent(Category.this, Status.class);
	                i.putExtra("CAT", "#tv");
	                i.putExtra("COLOR", tvCat.getCurrentTextColor());
	                startActivity(i);
	            }
	        });
	        
	        moviesCat.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent i = new Intent(Category.this, Status.class);
	                i.putExtra("CAT", "#movies");
	                i.putExtra("COLOR", moviesCat.getCurrentTextColor());
	                startActivity(i);
	            }
	        });
	        
	        geekyCat.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent i = new Intent(Category.this, Status.class);
	                i.putExtra("CAT", "#geeky");
	                i.putExtra("COLOR", geekyCat.getCurrentTextColor());
	                startActivity(i);
	            }
	        });
	        
	        lyricsCat.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent i = new Intent(Category.this, Status.class);
	                i.putExtra("CAT", "#lyrics");
	                i.putExtra("COLOR", lyricsCat.getCurrentTextColor());
	                startActivity(i);
	            }
	        });
	        
	        hindiCat.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent i = new Intent(Category.this, Status.class);
	                i.putExtra("CAT", "#hindi");
	                i.putExtra("COLOR", hindiCat.getCurrentTextColor());
	                startActivity(i);
	            }
	        });
	        
	        sportsCat.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent i = new Intent(Category.this, Status.class);
	                i.putExtra("CAT", "#sports");
	                i.putExtra("COLOR", sportsCat.getCurrentTextColor());
	                startActivity(i);
	            }
	        });
	        
	        sadCat.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent i = new Intent(Category.this, Status.class);
	                i.putExtra("CAT", "#sad");
	                i.putExtra("COLOR", sadCat.getCurrentTextColor());
	                startActivity(i);
	            }
	        });
	        
	        insCat.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent i = new Intent(Category.this, Status.class);
	                // This label sends the full word, so Status queries the database with
	                // "inspirational".
	                i.putExtra("CAT", "#inspirational");
	                i.putExtra("COLOR", insCat.getCurrentTextColor());
	                startActivity(i);
	            }
	        });
	        
	        lifeCat.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Intent i = new Intent(Category.this, Status.class);
	                i.putExtra("CAT", "#life");
	                i.putExtra("COLOR", lifeCat.getCurrentTextColor());
	                startActivity(i);
	            }
	        });
	}

	@Override
	public void onBackPressed() {
	    // super is not called, so the default back behaviour does not run; pressing back only
	    // shows this toast and leaves the activity open.
	    Toast.makeText(getApplicationContext(), "Press Home to exit. Tada! See you later. Good day!.", Toast.LENGTH_LONG).show();
	}
}
