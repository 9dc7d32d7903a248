/*
 * Robolectric tests for LogAdapter in a ListView, fed four parallel lists: on texts, off texts,
 * and the action codes for each side. Row i shows on[i] in R.id.on and off[i] in R.id.off, and
 * each side gets a left icon picked by its code. show builds the screen, side finds one side of a
 * row, and icon gives the resource id of that side's left drawable, or null when there is none.
 * The tests check the texts, the icon for each code, and the row colours.
 */
package com.smart.tubewell.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ListView;
import android.widget.TextView;

import com.smart.tubewell.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogAdapterTest {

    /** Shows the four lists as the screen does: LogAdapter in a ListView. */
    private ListView show(String[] on, String[] off, String[] onBy, String[] offBy) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        list.setAdapter(new LogAdapter(activity, new ArrayList<>(Arrays.asList(on)), new ArrayList<>(Arrays.asList(off)),
                new ArrayList<>(Arrays.asList(onBy)), new ArrayList<>(Arrays.asList(offBy))));
        // The Robolectric ListView shadow creates the row views, so getChildAt works without a
        // real layout pass.
        shadowOf(list).populateItems();
        return list;
    }

    private static TextView side(ListView list, int position, int id) {
        return list.getChildAt(position).findViewById(id);
    }

    private static Integer icon(TextView text) {
        Drawable left = text.getCompoundDrawables()[0];
        // Gives null when the TextView has no left compound drawable, which is what a code outside
        // 1 to 6 must give.
        return left == null ? null : shadowOf(left).getCreatedFromResId();
    }

    @Test
    public void showsEachSwitchOnAndOffWithItsIcons() {
        ListView list = show(new String[]{"On 10:00", "On 12:00"}, new String[]{"Off 11:00", "Off 13:00"},
                new String[]{"1", "3"}, new String[]{"2", "4"});
        assertEquals(2, list.getChildCount());
        assertEquals("On 12:00", side(list, 1, R.id.on).getText().toString());
        assertEquals("Off 13:00", side(list, 1, R.id.off).getText().toString());
        // Code 1 on the on side gives the mob icon; code 2 on the off side gives the pan-tool
        // icon.
        assertEquals(R.drawable.mob, (int) icon(side(list, 0, R.id.on)));
        assertEquals(R.drawable.ic_pan_tool_black_24dp, (int) icon(side(list, 0, R.id.off)));
    }

    @Test
    public void eachActionCodePicksItsIconAndRowsAlternateColours() {
        String[] codes = {"1", "2", "3", "4", "5", "6", "7"};
        // The reversed codes give each off side a different code from its on side and end with 0,
        // which has no icon.
        String[] reversed = {"6", "5", "4", "3", "2", "1", "0"};
        int[] icons = {R.drawable.mob, R.drawable.ic_pan_tool_black_24dp, R.drawable.ic_access_time_black_24dp,
                R.drawable.ic_fingerprint_black_24dp, R.drawable.electric_small, R.drawable.ic_script_black_24dp};
        ListView list = show(codes, codes, codes, reversed);
        int gray = list.getResources().getColor(R.color.gray);
        for (int i = 0; i < codes.length; i++) {
            TextView on = side(list, i, R.id.on);
            TextView off = side(list, i, R.id.off);
            // Codes 1 to 6 map in order to icons[0] to icons[5]. At i = 2 the on side has code 3,
            // the clock icon, and the off side has code 4, icons[3], the fingerprint. Row 6, with
            // codes 7 and 0, has no icon on either side.
            assertEquals(i < 6 ? (Integer) icons[i] : null, icon(on));
            assertEquals(i < 6 ? (Integer) icons[5 - i] : null, icon(off));
            // Even rows are white and odd rows gray, on both sides.
            int colour = i % 2 == 0 ? Color.WHITE : gray;
            assertEquals(colour, ((ColorDrawable) on.getBackground()).getColor());
            assertEquals(colour, ((ColorDrawable) off.getBackground()).getColor());
        }
    }
}
