package com.ez.system.info.perfect;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts MainActivity under Robolectric, whose Android exists only in its runner, and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(System.err::println);
		// Robolectric leaves a thread running, so the process ends here.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		ViewGroup screen = (ViewGroup) ((ViewGroup) Robolectric.buildActivity(MainActivity.class).setup().get()
				.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < screen.getChildCount(); i++) {
			if (screen.getChildAt(i) instanceof TextView) {
				System.out.println(((TextView) screen.getChildAt(i)).getText());
			}
		}
	}
}
