/*
 * Robolectric tests that bind ListItems to Adapter inside a laid-out RecyclerView and then read
 * back what each row shows. show builds that screen and wires both listeners so that any tap
 * records its view and position. text and image read back a TextView's text (null when it is not
 * visible) and the resource id a drawable was loaded from. The tests cover row text and times, the
 * icon, dot and label for each state and operation code, row taps, a switch-area tap that dims and
 * locks the row, and a recycled row losing that state.
 */
package com.smart.tubewell.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.tubewell.ListItem;
import com.smart.tubewell.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    /**
     * These hold the view and position of the last tap from either listener. clickedPosition
     * starts at -1, so a callback that never fires cannot pass as position 0.
     */
    private final View[] clicked = new View[1];
    private final int[] clickedPosition = {-1};

    /** Shows the items as the screen does: Adapter with both listeners in a RecyclerView, laid out. */
    private RecyclerView show(ListItem... items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rows);
        // Both listeners write to the same fields, so a test tells a row tap from a switch tap by
        // which view clicked holds: the row or its rel child.
        rows.setAdapter(new Adapter(new ArrayList<>(Arrays.asList(items)), activity,
                (view, position) -> { clicked[0] = view; clickedPosition[0] = position; },
                (view, position) -> {
                    // The switch callback sees the row before it is dimmed and locked.
                    assertEquals(1f, ((View) view.getParent()).getAlpha(), 0f);
                    clicked[0] = view;
                    clickedPosition[0] = position;
                }));
        // Without a measure and a layout in a fixed 1000 by 4000 box, RecyclerView creates and
        // binds no children, and getChildCount stays 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        return rows;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden or gone TextView gives null, so a test can assert that a label or time is not
        // shown with assertNull.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private static int image(View row, int id) {
        // The Robolectric shadow keeps the resource id each drawable was created from, so it can
        // be compared with R.drawable or R.mipmap ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsEachTubewellAsARow() {
        RecyclerView rows = show(new ListItem("Tube A", "Field 1", "1", "1", "10:00", "11:00"),
                new ListItem("Tube B", "Field 2", "3", "0", "Null", "Null"));
        // Tube B has state 3, operation 0 and "Null" times; only its title is checked, to show
        // that the second item got its own row.
        assertEquals(2, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals("Tube A", text(row, R.id.title));
        assertEquals("Field 1", text(row, R.id.location));
        assertEquals(R.drawable.on, image(row, R.id.circleview));
        assertEquals(R.drawable.greendot, image(row, R.id.gif_img));
        assertEquals("Mobile On", text(row, R.id.text_mobile));
        // The start time is shown with a trailing " - " so that it reads as a range before the end
        // time.
        assertEquals("10:00 - ", text(row, R.id.start_time));
        assertEquals("11:00", text(row, R.id.end_time));
        assertEquals("Tube B", text(rows.getChildAt(1), R.id.title));
    }

    @Test
    public void eachStateAndOperationPicksItsIconDotAndLabel() {
        // Each case gives state, operation, icon, dot, the label view that must be visible, and
        // its text. For {"3","0"} the row must show schedule_off, the red dot and text_schedule2
        // reading "Schedule Off". Both state 5 cases expect the red dot.
        Object[][] cases = {
                {"1", "0", R.drawable.off, R.drawable.reddot, R.id.text_mobile, "Mobile Off"},
                {"2", "1", R.drawable.manual_on, R.drawable.greendot, R.id.text_manual, "Manual"},
                {"2", "0", R.drawable.manual_off, R.drawable.reddot, R.id.text_manual, "Manual"},
                {"3", "1", R.mipmap.schedule_on, R.drawable.greendot, R.id.text_schedule, "Schedule On"},
                {"3", "0", R.mipmap.schedule_off, R.drawable.reddot, R.id.text_schedule2, "Schedule Off"},
                {"4", "1", R.mipmap.biometric_on, R.drawable.greendot, R.id.text_bio, "Biometeric On"},
                {"4", "0", R.mipmap.biometric_off, R.drawable.reddot, R.id.text_bio, "Biometeric Off"},
                {"5", "1", R.drawable.elec, R.drawable.reddot, R.id.text_2, "Electricity Available"},
                {"5", "0", R.drawable.noelec, R.drawable.reddot, R.id.text_2, "No Electricity"},
                {"6", "1", R.mipmap.script_on, R.drawable.greendot, R.id.text_script, "Script On"},
                {"6", "0", R.mipmap.script_off, R.drawable.reddot, R.id.text_script, "Script Off"}};
        for (Object[] c : cases) {
            // Each case gets a fresh screen, so no case can see a row bound by an earlier one.
            View row = show(new ListItem("T", "L", (String) c[0], (String) c[1], "Null", "09:30")).getChildAt(0);
            String pair = c[0] + "/" + c[1];
            assertEquals(pair, c[2], image(row, R.id.circleview));
            assertEquals(pair, c[3], image(row, R.id.gif_img));
            assertEquals(pair, c[5], text(row, (Integer) c[4]));
            // "Null" hides the start; the end still shows.
            assertNull(pair, text(row, R.id.start_time));
            assertEquals(pair, "09:30", text(row, R.id.end_time));
        }
        // This is the mirror case: end "Null" hides the end, while start 08:00 still shows.
        View row = show(new ListItem("T", "L", "2", "1", "08:00", "Null")).getChildAt(0);
        assertEquals("08:00 - ", text(row, R.id.start_time));
        assertNull(text(row, R.id.end_time));
    }

    @Test
    public void tapOnARowOpensThatTubewell() {
        RecyclerView rows = show(new ListItem("A", "L", "1", "1", "Null", "Null"), new ListItem("B", "L", "1", "0", "Null", "Null"));
        // A click on the row itself must reach the item listener with position 1, not the switch
        // listener.
        rows.getChildAt(1).performClick();
        assertSame(rows.getChildAt(1), clicked[0]);
        assertEquals(1, clickedPosition[0]);
    }

    @Test
    public void tapOnTheSwitchAreaSwitchesAndLocksTheRow() {
        RecyclerView rows = show(new ListItem("A", "L", "1", "1", "Null", "Null"), new ListItem("B", "L", "1", "0", "Null", "Null"));
        View row = rows.getChildAt(1);
        View rel = row.findViewById(R.id.rel);
        // After the tap, the callback gets rel and position 1. The row's main view drops to alpha
        // 0.3, the animation view shows, rel has an animation and is disabled, and row 0 stays at
        // alpha 1.
        rel.performClick();
        assertSame(rel, clicked[0]);
        assertEquals(1, clickedPosition[0]);
        assertEquals(0.3f, row.findViewById(R.id.main).getAlpha(), 0f);
        assertEquals(View.VISIBLE, row.findViewById(R.id.animation_view).getVisibility());
        assertNotNull(rel.getAnimation());
        assertFalse(rel.isEnabled());
        assertEquals(1f, rows.getChildAt(0).getAlpha(), 0f);
    }

    @Test
    public void aRecycledRowKeepsNothingFromTheRowBoundBefore() {
        RecyclerView rows = show(new ListItem("A", "L", "4", "1", "Null", "Null"));
        View row = rows.getChildAt(0);
        // This puts the row into its tapped, locked state before the item at its position is
        // replaced.
        row.findViewById(R.id.rel).performClick();
        ((Adapter) rows.getAdapter()).arraylist.set(0, new ListItem("B", "L", "1", "1", "10:00", "11:00"));
        // A new layout after notifyDataSetChanged rebinds position 0. assertSame shows the same
        // view object was reused, so each reset checked below must come from the bind itself.
        rows.getAdapter().notifyDataSetChanged();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        assertSame(row, rows.getChildAt(0));
        assertEquals("10:00 - ", text(row, R.id.start_time));
        // text_bio, visible for state 4, must be hidden again now that the row has state 1.
        assertNull(text(row, R.id.text_bio));
        assertEquals(1f, row.findViewById(R.id.main).getAlpha(), 0f);
        assertEquals(View.GONE, row.findViewById(R.id.animation_view).getVisibility());
        assertNull(row.findViewById(R.id.rel).getAnimation());
        assertTrue(row.findViewById(R.id.rel).isEnabled());
    }
}
