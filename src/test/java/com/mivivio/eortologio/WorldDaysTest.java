/*
 * Tests the world-days screen: month pages list fixed days and this year's movable ones, and a
 * tapped row opens a flip screen that turns to the next day on a drag. The static helpers idle,
 * monthPage, texts and topTitle are shared with PoliouxoiDaysTest. monthPage must run before
 * texts, because it selects and attaches the month's page.
 */
package com.mivivio.eortologio;

import static com.mivivio.eortologio.DayScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import se.emilsjolander.flipview.FlipView;

@RunWith(RobolectricTestRunner.class)
public class WorldDaysTest {

	static void idle() {
		// Runs everything queued on the main looper, such as fragment attachment and posted
		// clicks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Swipes the month pager to the month (0-based) and returns that page's list. */
	static ListView monthPage(FragmentActivity a, int month) {
		((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(month);
		// Idling lets the pager create the selected page before its fragments are searched.
		idle();
		// The pager keeps neighbouring months alive, so the page is matched by its Month argument
		// and not by position.
		for (Fragment f : a.getSupportFragmentManager().getFragments())
			if (f instanceof ListFragment && f.getArguments().getInt("Month") == month)
				return ((ListFragment) f).getListView();
		throw new AssertionError("no page for month " + month);
	}

	static List<String> texts(ListView list, int id) {
		List<String> rows = new ArrayList<String>();
		// Each row is built fresh with getView(i, null), so rows outside the screen are read as
		// well, and the lists for different ids line up by index.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		return rows;
	}

	static String topTitle(FlipView flip) {
		// The flip view's last child is taken as the page on top.
		return ((TextView) flip.getChildAt(flip.getChildCount() - 1).findViewById(R.id.textViewTitle)).getText().toString();
	}

	@Test
	public void monthPageListsFixedAndThisYearsMovableWorldDays() throws Exception {
		FragmentActivity a = start("com.mivivio.WorldDaysList");
		assertEquals(Calendar.getInstance().get(Calendar.MONTH), ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());

		ListView may = monthPage(a, Calendar.MAY);
		List<String> titles = texts(may, R.id.textView_row_worldDaysList);
		// The list of titles is the failure message, which shows what the page held.
		assertTrue(titles.toString(), titles.contains(" Παγκόσμια Ημέρα Ερυθρού Σταυρού και Ερυθράς Ημισελήνου"));
		assertTrue(texts(may, R.id.textView_row_worldDaysList_Date).contains("8 Μαΐου"));
		// [208]: the first Sunday of May, this year
		Calendar sunday = Calendar.getInstance();
		// Starts at 1 May of this year and steps forward to the first Sunday; 1 May 2024 is a
		// Wednesday, which gives 5 May.
		sunday.set(sunday.get(Calendar.YEAR), Calendar.MAY, 1);
		while (sunday.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)
			sunday.add(Calendar.DATE, 1);
		// The asterisk is part of the title the list shows for this day.
		int row = titles.indexOf("Παγκόσμια Ημέρα Γέλιου*");
		assertTrue(titles.toString(), row >= 0);
		assertEquals(sunday.get(Calendar.DAY_OF_MONTH) + " Μαΐου", texts(may, R.id.textView_row_worldDaysList_Date).get(row));
	}

	@Test
	public void tappedWorldDayOpensFlipPagesAndADragTurnsToTheNext() throws Exception {
		FragmentActivity list = start("com.mivivio.WorldDaysList");
		ListView may = monthPage(list, Calendar.MAY);
		int row = texts(may, R.id.textView_row_worldDaysList).indexOf(" Παγκόσμια Ημέρα Ερυθρού Σταυρού και Ερυθράς Ημισελήνου");
		may.performItemClick(may.getAdapter().getView(row, null, may), row, row);
		// getNextStartedActivity returns the intent the click started without launching it.
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(FlipWorldDays.class.getName(), started.getComponent().getClassName());

		// The flip screen is built from that intent, so it receives whatever the list put in it.
		Activity flipScreen = Robolectric.buildActivity(FlipWorldDays.class, started).setup().get();
		idle();
		FlipView flip = (FlipView) flipScreen.findViewById(R.id.flip_view);
		View top = flip.getChildAt(flip.getChildCount() - 1);
		assertEquals(" Παγκόσμια Ημέρα Ερυθρού Σταυρού και Ερυθράς Ημισελήνου", topTitle(flip));
		assertEquals("8 Μαΐου", ((TextView) top.findViewById(R.id.textViewDate)).getText().toString());
		assertEquals("Γιορτάζεται την ημέρα γέννησης του Ερρίκου Ντυνάν, ιδρυτή του Ερυθρού Σταυρού.", ((TextView) top.findViewById(R.id.textViewInfo)).getText().toString());
		// A right-to-left drag across mid-height from 80% to 20% of the width; at 720 px it runs
		// from 576 to 144 in steps 30 ms apart.
		float w = flip.getWidth(), y = flip.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		flip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.8f, y, 0));
		flip.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, w * 0.6f, y, 0));
		flip.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, w * 0.3f, y, 0));
		flip.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.2f, y, 0));
		idle();
		// After the drag the top page shows the next world day in the list.
		assertEquals(" Ημέρα της Ευρώπης", topTitle(flip));

		// The OK button on the top page must finish the flip screen.
		flip.getChildAt(flip.getChildCount() - 1).findViewById(R.id.buttonOK).performClick();
		assertTrue(flipScreen.isFinishing());
	}
}
