package com.mivivio.eortologio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mivivio.eortologio.GLOBAL.GlobalConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PolytonicTestScreensTest {

    private static void assertPagerShowsTheHymn(FragmentActivity activity) {
        // Runs pending main-looper work so that the pager's fragments exist and have views.
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            TextView info = (TextView) page.getView().findViewById(R.id.SinaxariInfo);
            // The pager keeps several pages alive, so the check only needs one of them to hold the
            // phrase.
            shown |= info.getText().toString().contains("Ἄγγελος πρωτοστάτης");
        }
        assertTrue(shown);
        // the header shows today's date
        Calendar today = Calendar.getInstance();
        // DAY_OF_WEEK starts at SUNDAY = 1, hence the -1 index; for Sunday 5 May 2024 the header
        // starts with sDaysName[0] + ",5 " + sMonthsName_GEN[4] + " 2024", with no space after the
        // comma.
        assertTrue(((TextView) activity.findViewById(R.id.textViewDateSinopsis)).getText().toString().startsWith(
                GlobalConstants.sDaysName[today.get(Calendar.DAY_OF_WEEK) - 1] + "," + today.get(Calendar.DAY_OF_MONTH) + " "
                        + GlobalConstants.sMonthsName_GEN[today.get(Calendar.MONTH)] + " " + today.get(Calendar.YEAR)));
    }

    @Test
    public void bothTestScreensShowThePolytonicTextInTheirPager() {
        assertPagerShowsTheHymn(Robolectric.buildActivity(TestListActivity.class).setup().get());
        assertPagerShowsTheHymn(Robolectric.buildActivity(CopyOfTestListActivity.class).setup().get());
    }
}
