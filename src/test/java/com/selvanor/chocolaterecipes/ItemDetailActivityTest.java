/*
 * Tests ItemDetailActivity under Robolectric against the installed database. Each test builds the
 * activity with the id and list-selection extras the list screen would send. The tests check the
 * shown fields, that the favourite checkbox writes through DataBaseHelper, stepping next and
 * previous in both lists, and the ad buttons after the no-fill callbacks.
 */
package com.selvanor.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvanor.chocolaterecipes.helper.DataBaseHelper;
import com.selvanor.chocolaterecipes.interfaces.Extras;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ItemDetailActivityTest extends AppTest {
    private DataBaseHelper helper;

    @Before
    public void installDatabase() {
        helper = new DataBaseHelper(context);
        helper.createDatabase();
    }

    private ItemDetailActivity open(String id, int selection) {
        Intent intent = new Intent(context, ItemDetailActivity.class)
                .putExtra(Extras.DATA, id).putExtra(Extras.SELECTION, selection);
        // setup() runs create, start and resume, so showItem has filled the views before the
        // activity is returned.
        return Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
    }

    private String title(ItemDetailActivity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void showsTheRecipeItWasOpenedWith() {
        ItemDetailActivity activity = open("2", Extras.ALL_LIST);
        assertEquals("Chocolate Truffles", title(activity));
        assertTrue(((TextView) activity.findViewById(R.id.description)).getText().toString().contains("cream"));
        assertTrue(((CheckBox) activity.findViewById(R.id.favourite)).isChecked());
    }

    @Test
    public void favouriteMarkedAndUnmarked() {
        CheckBox favourite = open("3", Extras.ALL_LIST).findViewById(R.id.favourite);
        favourite.performClick();
        // Marking id 3 adds it to the favourites query, and the test expects it at index 1 of that
        // result.
        assertEquals("3", helper.getAllFavouritesRecords().get(1).getId());
        favourite.performClick();
        // Unmarking brings the favourites back to the starting two, so the checkbox writes false
        // as well as true.
        assertEquals(2, helper.getAllFavouritesRecords().size());
    }

    @Test
    public void nextAndPreviousInTheWholeList() {
        ItemDetailActivity activity = open("4", Extras.ALL_LIST);
        // next and previous are static fields, so the test reaches them through the class; they
        // hold the buttons of the activity created last.
        ItemDetailActivity.next.performClick();
        assertEquals("Chocolate Bark", title(activity));
        ItemDetailActivity.next.performClick();
        // move calls showItem only for a non-zero id, so stepping past the last recipe leaves the
        // title as it was.
        assertEquals("Chocolate Bark", title(activity));
        ItemDetailActivity.previous.performClick();
        // From the last recipe, two steps back pass recipe 4 and land on recipe 3, the Mug Cake.
        ItemDetailActivity.previous.performClick();
        assertEquals("Chocolate Mug Cake", title(activity));
    }

    @Test
    public void nextAndPreviousWithinFavourites() {
        ItemDetailActivity activity = open("2", Extras.FAVOURITE_LIST);
        // Recipe 2 is the first favourite, so previous changes nothing; the next step skips recipe
        // 3, which is not a favourite.
        ItemDetailActivity.previous.performClick();
        assertEquals("Chocolate Truffles", title(activity));
        ItemDetailActivity.next.performClick();
        assertEquals("Chocolate Mousse", title(activity));
        ItemDetailActivity.next.performClick();
        assertEquals("Chocolate Mousse", title(activity));
        ItemDetailActivity.previous.performClick();
        assertEquals("Chocolate Truffles", title(activity));
    }

    @Test
    public void noFillHidesTheBannerAndEnablesTheButtonsAgain() {
        ItemDetailActivity activity = open("1", Extras.ALL_LIST);
        // Idling runs the no-fill callback the banner posted to the main looper, after which the
        // banner view is expected to be gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());

        ItemDetailActivity.next.performClick();
        // move disables both buttons only when isLoadAds() is true; idling then delivers the
        // interstitial's no-fill callback, after which both are enabled again.
        assertFalse(ItemDetailActivity.next.isEnabled());
        assertFalse(ItemDetailActivity.previous.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ItemDetailActivity.next.isEnabled());
        assertTrue(ItemDetailActivity.previous.isEnabled());
    }
}
