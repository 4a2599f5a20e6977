/*
 * Robolectric tests of the Status screen, which shows one category's statuses one at a time. Most
 * tests get their intent from loveIntent(), which taps the love label on a launched Category, so
 * Status receives the extras Category really sends. The tests check the heading, colours and font,
 * paging and its end toasts, sharing, copying, navigation back to Category, what happens with an
 * empty category, and that the position and background survive recreation.
 */
package com.soldevex.mhatsapp.amillionstatuses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {
	/**
	 * Expected #love statuses in display order; the paging test shows there are exactly three.
	 */
	static final String[] LOVE = {"Home is wherever you are.", "You are my favourite notification.",
			"Every day with you beats the day before."};

	/** The intent that a tap on Category's love label sends. */
	static Intent loveIntent() throws Exception {
		Category category = CategoryTest.launch();
		category.findViewById(R.id.loveCat).performClick();
		// Takes the intent queued by the click, with the CAT and COLOR extras Category set.
		return shadowOf(category).getNextStartedActivity();
	}

	/**
	 * setup() runs create, start and resume; callers keep the controller when they need to
	 * recreate the activity.
	 */
	static ActivityController<Status> start(Intent intent) {
		return Robolectric.buildActivity(Status.class, intent).setup();
	}

	static String shown(Status status) {
		return ((TextView) status.findViewById(R.id.status)).getText().toString();
	}

	/**
	 * Casts the content view's background to ColorDrawable, so the call throws ClassCastException
	 * unless Status sets a plain colour.
	 */
	static int background(Status status) {
		return ((ColorDrawable) status.findViewById(android.R.id.content).getBackground()).getColor();
	}

	@Test
	public void showsTagColourFontAndFirstStatus() throws Exception {
		Intent intent = loveIntent();
		Status status = start(intent).get();
		TextView heading = status.findViewById(R.id.category);
		TextView text = status.findViewById(R.id.status);
		assertEquals("#love", heading.getText().toString());
		// The background must equal the COLOR extra, with 0 as the default if the extra is
		// missing.
		assertEquals(intent.getIntExtra("COLOR", 0), background(status));
		assertEquals(Color.WHITE, heading.getCurrentTextColor());
		assertEquals(Color.WHITE, text.getCurrentTextColor());
		assertEquals("Kelson.otf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(LOVE[0], shown(status));
		// Close-guard errors record resources that were released without close(); none may mention
		// a Cursor.
		assertFalse(ShadowCloseGuard.getErrors().toString().contains("Cursor"));
	}

	@Test
	public void categoryWithoutStatusesToastsAndStartsCategory() {
		// Built by hand with a tag that has no rows and with no COLOR extra, instead of coming
		// from a Category click.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Status.class);
		intent.putExtra("CAT", "#none");
		Status status = start(intent).get();
		// Checks with contains rather than equals, so other text around the message still passes.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("No statuses available for this category."));
		assertEquals(Category.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Trace: left at the first status toasts and stays on LOVE[0]; three rights reach LOVE[1],
	 * then LOVE[2], then toast and stay on LOVE[2]; two lefts after that must show LOVE[1].
	 */
	@Test
	public void pagesBothWaysAndToastsAtEitherEnd() throws Exception {
		Status status = start(loveIntent()).get();
		status.findViewById(R.id.left).performClick();
		assertEquals("Oops. You've reached the beginning.", ShadowToast.getTextOfLatestToast());
		assertEquals(LOVE[0], shown(status));
		status.findViewById(R.id.right).performClick();
		assertEquals(LOVE[1], shown(status));
		status.findViewById(R.id.right).performClick();
		assertEquals(LOVE[2], shown(status));
		status.findViewById(R.id.right).performClick();
		assertEquals("Shit, we've got no more statuses to display.", ShadowToast.getTextOfLatestToast());
		assertEquals(LOVE[2], shown(status));
		status.findViewById(R.id.left).performClick();
		status.findViewById(R.id.left).performClick();
		assertEquals(LOVE[1], shown(status));
	}

	@Test
	public void shareOpensChooserForShownStatus() throws Exception {
		Status status = start(loveIntent()).get();
		status.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(status).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent in EXTRA_INTENT, which is unwrapped here.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(LOVE[0], send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyPutsShownStatusOnClipboard() throws Exception {
		Status status = start(loveIntent()).get();
		status.findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) status.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(LOVE[0], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Status copied to clipboard!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addImageAndBackStartCategory() throws Exception {
		Status status = start(loveIntent()).get();
		status.findViewById(R.id.add).performClick();
		// The first start is taken off the queue here, so the next check sees only the start
		// caused by the back press.
		assertEquals(Category.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
		status.onBackPressed();
		assertEquals(Category.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void recreateKeepsStatusPositionAndBackground() throws Exception {
		// Keeps the controller so that recreate() can rebuild the same activity through its saved
		// state.
		ActivityController<Status> controller = start(loveIntent());
		int colour = background(controller.get());
		controller.get().findViewById(R.id.right).performClick();
		// recreate() destroys the activity and builds a new one, which must restore index 1 rather
		// than show the first status again.
		Status recreated = controller.recreate().get();
		assertEquals(LOVE[1], shown(recreated));
		assertEquals(colour, background(recreated));
		recreated.findViewById(R.id.right).performClick();
		// A further right tap after recreation must move on to LOVE[2], so the paging position
		// works again as well as the display.
		assertEquals(LOVE[2], shown(recreated));
	}
}
