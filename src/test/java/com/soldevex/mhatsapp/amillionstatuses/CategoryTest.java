/*
 * Robolectric tests of the Category menu screen, which each test reaches through launch() so that
 * the manifest's launcher entry is also checked. The tests cover window flags, colours, the shared
 * font and the ad request, then the Status intent that each of the twelve labels starts, then
 * back-press handling.
 */
package com.soldevex.mhatsapp.amillionstatuses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
	/**
	 * Label ids paired by index with TAGS: a click on LABELS[i] must start Status with TAGS[i], so
	 * both arrays must keep the same order and length.
	 */
	static final int[] LABELS = {R.id.trollsCat, R.id.loveCat, R.id.funnyCat, R.id.tvCat, R.id.moviesCat,
			R.id.geekyCat, R.id.lyricsCat, R.id.hindiCat, R.id.sportsCat, R.id.sadCat, R.id.insCat, R.id.lifeCat};
	static final String[] TAGS = {"#puns", "#love", "#funny", "#tv", "#movies", "#geeky", "#lyrics", "#hindi",
			"#sports", "#sad", "#inspirational", "#life"};

	/** Starts the activity that the manifest's launcher entry names, as Android does. */
	static Category launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when no launcher activity is declared, so a
		// missing entry fails here with a NullPointerException.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> activity = Class.forName(launcher.getComponent().getClassName());
		// asSubclass throws ClassCastException unless the launcher class is Category or a
		// subclass, and setup() drives it through create, start and resume so the views exist.
		return (Category) Robolectric.buildActivity(activity.asSubclass(Category.class), launcher).setup().get();
	}

	@Test
	public void menuOpensFullScreenWithPaletteColoursKelsonFontAndAnAd() throws Exception {
		Category category = launch();
		Window window = category.getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		// Bitmask test: the fullscreen bit must be set in the window's flags.
		assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNull(category.getActionBar());

		List<Integer> palette = Arrays.asList(0xFF1ABC9C, 0xFF2ECC71, 0xFF3498DB, 0xFF9B59B6, 0xFF34495E,
				0xFF16A085, 0xFF27AE60, 0xFF8E44AD, 0xFF2C3E50, 0xFFE67E22, 0xFFE74C3C, 0xFF7F8C8D,
				0xFFC0392B, 0xFFD35400);
		TextView title = category.findViewById(R.id.titleCat);
		assertEquals("KelsonM.otf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
		// Widens the twelve label ids to thirteen slots and puts the title id in the last slot, so
		// the loop also checks the title's colour.
		int[] all = Arrays.copyOf(LABELS, LABELS.length + 1);
		all[LABELS.length] = R.id.titleCat;
		for (int id : all) {
			TextView label = category.findViewById(id);
			assertTrue(palette.contains(label.getCurrentTextColor()));
			// Every label must share the title's Typeface, which the line above shows is
			// KelsonM.otf.
			assertEquals(title.getTypeface(), label.getTypeface());
		}
		// A non-null last request shows that loadAd was called during setup.
		assertNotNull(((AdView) category.findViewById(R.id.adView)).getLastRequest());
	}

	@Test
	public void eachLabelStartsStatusWithItsTagAndColour() throws Exception {
		Category category = launch();
		for (int i = 0; i < LABELS.length; i++) {
			TextView label = category.findViewById(LABELS[i]);
			label.performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// start caused by its own click.
			Intent started = shadowOf(category).getNextStartedActivity();
			assertEquals(Status.class.getName(), started.getComponent().getClassName());
			assertEquals(TAGS[i], started.getStringExtra("CAT"));
			assertEquals(label.getCurrentTextColor(), started.getIntExtra("COLOR", Color.TRANSPARENT));
		}
	}

	@Test
	public void backOnlyToastsAndStays() throws Exception {
		Category category = launch();
		category.onBackPressed();
		assertEquals("Press Home to exit. Tada! See you later. Good day!.", ShadowToast.getTextOfLatestToast());
		// Not finishing shows that the back press left the menu open.
		assertFalse(category.isFinishing());
	}
}
