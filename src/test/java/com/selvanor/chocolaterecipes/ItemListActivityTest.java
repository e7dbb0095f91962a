/*
 * Tests ItemListActivity under Robolectric through a controller kept for pause and resume. They
 * check that all five recipes are listed with one divider, and that a tap starts
 * ItemDetailActivity with the row's id and the list mode. A favourite unmarked on the detail
 * screen must be gone from the favourites list on return.
 */
package com.selvanor.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvanor.chocolaterecipes.interfaces.Extras;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ItemListActivityTest extends AppTest {
    private ActivityController<ItemListActivity> controller;
    private ItemListActivity activity;
    private RecyclerView list;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(ItemListActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.list);
    }

    private TextView row(int position) {
        // RecyclerView creates view holders only during layout, so it is measured and laid out at
        // 480×800 first; without this the holder lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent tap(int position) {
        row(position).performClick();
        // Robolectric records started activities instead of launching them, and this returns the
        // intent of the last one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsEveryRecipeOnStart() {
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(1, list.getItemDecorationCount());
        // Drawing runs the item decorations' draw pass, so DividerItemDecoration's drawing code is
        // exercised too.
        list.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        assertEquals("Hot Chocolate", row(0).getText().toString());
    }

    @Test
    public void tappedRowOpensItsRecipe() {
        Intent intent = tap(2);
        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Position 2 is the third row, whose recipe id is "3".
        assertEquals("3", intent.getStringExtra(Extras.DATA));
        assertEquals(Extras.ALL_LIST, intent.getIntExtra(Extras.SELECTION, -1));
    }

    @Test
    public void favouritesSwitchListsFavouritesAndShowsChangesOnReturn() {
        activity.findViewById(R.id.favourites).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        Intent intent = tap(1);
        assertEquals("4", intent.getStringExtra(Extras.DATA));
        assertEquals(Extras.FAVOURITE_LIST, intent.getIntExtra(Extras.SELECTION, -1));

        // Pausing and resuming stands for leaving to the detail screen and coming back; resume
        // reloads the list, so unmarking recipe 4 leaves one favourite.
        controller.pause();
        Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get()
                .findViewById(R.id.favourite).performClick();
        controller.resume();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
