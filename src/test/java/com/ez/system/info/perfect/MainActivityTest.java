/*
 * Robolectric tests that build MainActivity and check its text views against Build fields, its
 * share button against a fake media provider, and its back-key confirmation dialog. The static
 * rows and sortOrder of Media are shared state: tapShare sets rows before the click, and the tests
 * read sortOrder afterwards.
 */
package com.ez.system.info.perfect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** The device's media store: answers with the rows a test gives it. */
	public static class Media extends ContentProvider {
		/**
		 * Rows the provider returns for any query. Each row's length must match the projection's
		 * column count, since MatrixCursor.addRow rejects rows of any other length.
		 */
		static Object[][] rows;
		/**
		 * The sort order of the last query, which sharesTheNewestImage checks.
		 */
		static String sortOrder;

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

		/**
		 * Rows come back in the order given, not sorted, so tests list the newest row first to act
		 * as a sorted answer.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			Media.sortOrder = sortOrder;
			MatrixCursor cursor = new MatrixCursor(projection);
			for (Object[] row : rows) {
				cursor.addRow(row);
			}
			return cursor;
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * The taken time fills both the first and fourth columns.
	 */
	private static Object[] image(File file, long taken) {
		return new Object[] {taken, file.getPath(), "Camera", taken, "image/jpeg"};
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Registers Media under the "media" authority and sets the rows before clicking. Returns the
	 * next started activity, or null when the click started none.
	 */
	private Intent tapShare(Object[]... rows) {
		Robolectric.setupContentProvider(Media.class, "media");
		Media.rows = rows;
		activity.findViewById(R.id.button1).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private boolean press(int keyCode) {
		return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	private void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs the main looper's pending work so the button's handler has acted before the test
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheDeviceFacts() {
		assertEquals("CPU: " + Build.CPU_ABI2, text(R.id.cpu));
		assertEquals("Device Model: " + Build.MODEL, text(R.id.textView1));
		assertEquals("User: " + Build.DEVICE, text(R.id.user));
		assertEquals("Time: " + Build.TIME, text(R.id.time));
		assertEquals("Cpu1: " + Build.CPU_ABI, text(R.id.cp));
	}

	@Test
	public void sharesTheNewestImage() throws Exception {
		File newest = folder.newFile();
		// Rows taken at 2 and 1, given in descending order as "datetaken DESC" would give them.
		Intent chooser = tapShare(image(newest, 2), image(folder.newFile(), 1));

		assertEquals("datetaken DESC", Media.sortOrder);
		assertEquals("Share Image!", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(newest), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void sharesNothingWithoutTheNewestFile() throws Exception {
		assertNull(tapShare());
		// No rows shares nothing. When the first row points to a file that was never created,
		// nothing is shared either, even though the second row's file exists.
		assertNull(tapShare(image(new File(folder.getRoot(), "gone.jpg"), 2), image(folder.newFile(), 1)));
	}

	@Test
	public void backAsksBeforeExiting() {
		// A non-back key returns false and opens no dialog.
		assertFalse(press(KeyEvent.KEYCODE_A));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		assertTrue(press(KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please Confirm", shadowOf(dialog).getTitle().toString());
		answer(AlertDialog.BUTTON_NEGATIVE);
		// The negative button closes the dialog and leaves the activity running.
		assertFalse(dialog.isShowing() || activity.isFinishing());

		press(KeyEvent.KEYCODE_BACK);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
