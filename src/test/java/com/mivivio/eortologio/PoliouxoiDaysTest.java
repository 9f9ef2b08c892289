/*
 * Checks the city-saints month screen: the pager opens on the current month, May lists a
 * fixed-date saint with its city, and a saint dated from this year's Orthodox Easter sits on the
 * right day and month. Tapping that row opens a dialog with its title and text. The paging and
 * row-reading helpers come from WorldDaysTest and the screen is started through
 * DayScreensTest.start.
 */
package com.mivivio.eortologio;

import static com.mivivio.eortologio.WorldDaysTest.idle;
import static com.mivivio.eortologio.WorldDaysTest.monthPage;
import static com.mivivio.eortologio.DayScreensTest.start;
import static com.mivivio.eortologio.WorldDaysTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoliouxoiDaysTest {

	/** Orthodox Easter (Meeus' Julian rule, moved to the Gregorian calendar). */
	static Calendar orthodoxEaster(int year) {
		// e cannot go negative: its smallest value is 0 + 0 - 29 + 34 = 5, so % 7 stays in 0..6.
		int a = year % 4, b = year % 7, c = year % 19;
		int d = (19 * c + 15) % 30, e = (2 * a + 4 * b - d + 34) % 7;
		Calendar easter = Calendar.getInstance();
		// d + e runs from 0 to 35, so the month index is 114/31 - 1 = 2 (March) or 149/31 - 1 = 3
		// (April), and % 31 + 1 gives a 1-based day; for 2024, a=0, b=1, c=10, d=25, e=6, 145
		// gives April (3) day 22 on the Julian calendar.
		easter.set(year, (d + e + 114) / 31 - 1, (d + e + 114) % 31 + 1);
		// The Julian date was set as if Gregorian, and adding 13 days converts it for years 1900
		// to 2099; 22 April 2024 becomes 5 May 2024.
		easter.add(Calendar.DATE, 13);
		return easter;
	}

	@Test
	public void monthListsFixedAndEasterRelativeSaintsAndTheDialogShowsTheText() throws Exception {
		FragmentActivity a = start("com.mivivio.eortologio.PoliouxoiDaysList");
		// Pager pages are indexed by 0-based month, so the screen must open on today's month.
		assertEquals(Calendar.getInstance().get(Calendar.MONTH), ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());

		ListView may = monthPage(a, Calendar.MAY);
		// indexOf returns -1 for a missing title, and the get(-1) below then throws, failing the
		// test.
		int fixed = texts(may, R.id.textView_row_worldDaysList).indexOf("Άγιος Αχίλλιος");
		assertEquals(" 15 Μαΐου", texts(may, R.id.textView_row_worldDaysList_Date).get(fixed));
		assertEquals("ΠΟΛΗ ΠΟΛΙΟΥΧΟΥ : Λάρισα", texts(may, R.id.textView_row_PoliouxoiCities).get(fixed));

		// Παναγία Τρυπητή, 5 days after this year's Easter: in April or May
		Calendar friday = orthodoxEaster(Calendar.getInstance().get(Calendar.YEAR));
		// Five days after Easter is the Friday; for 2024, 5 May gives 10 May.
		friday.add(Calendar.DATE, 5);
		ListView page = monthPage(a, friday.get(Calendar.MONTH));
		int row = texts(page, R.id.textView_row_worldDaysList).indexOf("Παναγία Τρυπητή, Ζωοδόχος Πηγή *");
		assertEquals("ΠΟΛΗ ΠΟΛΙΟΥΧΟΥ : Αίγιο", texts(page, R.id.textView_row_PoliouxoiCities).get(row));
		// Row dates carry a leading space and the month in the genitive; the feast can only fall
		// in April or May, so two names cover it.
		assertEquals(" " + friday.get(Calendar.DAY_OF_MONTH) + " " + (friday.get(Calendar.MONTH) == Calendar.MAY ? "Μαΐου" : "Απριλίου"),
				texts(page, R.id.textView_row_worldDaysList_Date).get(row));

		page.performItemClick(page.getAdapter().getView(row, null, page), row, row);
		// The click shows a DialogFragment, and that only happens once the main looper runs.
		idle();
		Dialog dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG")).getDialog();
		assertEquals("Παναγία Τρυπητή, Ζωοδόχος Πηγή *", ((TextView) dialog.findViewById(R.id.textViewTitle)).getText().toString());
		assertTrue(((TextView) dialog.findViewById(R.id.textViewInfo)).getText().toString().startsWith("Την Παρασκευή της Διακαινησίμου"));
	}
}
