/*
 * Installs the bundled recipe database on creation and opens it, then rebuilds the list on each
 * resume and each toggle of the favourites checkbox. showList picks the query from the checkbox,
 * wraps that snapshot in a new adapter, and gives each row a click that starts ItemDetailActivity
 * with the row's id and which list was shown, so next and previous there step through the same
 * list. The database is closed in onDestroy.
 */
package com.selvanor.chocolaterecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvanor.chocolaterecipes.helper.DataBaseHelper;
import com.selvanor.chocolaterecipes.interfaces.Extras;
import com.selvanor.chocolaterecipes.models.ItemModel;
import com.selvanor.chocolaterecipes.utils.DividerItemDecoration;

import java.util.ArrayList;

/**
 * The launcher: installs the database, then lists every recipe, or the favourites only.
 */
public class ItemListActivity extends Activity {
    private DataBaseHelper mDbHelper;
    private CheckBox mFavourites;
    private RecyclerView mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        mDbHelper = new DataBaseHelper(this);
        // createDatabase comes before openDatabase. DataBaseHelperTest shows it copies the asset
        // only when no file exists yet, so favourites kept from earlier runs are not reset on
        // launch.
        mDbHelper.createDatabase();
        mDbHelper.openDatabase();

        mFavourites = findViewById(R.id.favourites);
        // The checked argument is ignored because showList reads mFavourites.isChecked() itself.
        mFavourites.setOnCheckedChangeListener((button, checked) -> showList());
        mList = findViewById(R.id.list);
        mList.setLayoutManager(new LinearLayoutManager(this));
        // Added once here rather than in showList, which swaps the adapter on every call, so the
        // list keeps exactly one divider decoration.
        mList.addItemDecoration(new DividerItemDecoration(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time, so that favourites changed on the detail screen show.
        showList();
    }

    @Override
    protected void onDestroy() {
        mDbHelper.closeDataBase();
        super.onDestroy();
    }

    private void showList() {
        // One value picks the query and also goes into every row's intent, so the detail screen
        // navigates within the list the user was looking at.
        final int selection = mFavourites.isChecked() ? Extras.FAVOURITE_LIST : Extras.ALL_LIST;
        final ArrayList<ItemModel> items = selection == Extras.FAVOURITE_LIST
                ? mDbHelper.getAllFavouritesRecords() : mDbHelper.getAllRecords();
        // Each call builds a new adapter over a fixed list; the list is never refreshed in place,
        // so changes show only after the next showList, from onResume or a checkbox toggle.
        mList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false);
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract; the row is the TextView of simple_list_item_1, which onBindViewHolder
                // casts.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ItemModel item = items.get(position);
                ((TextView) holder.itemView).setText(item.getTitle());
                // The listener is set on every bind because holders are recycled across positions;
                // without this a reused row would open the item it showed before.
                holder.itemView.setOnClickListener(v -> startActivity(
                        new Intent(ItemListActivity.this, ItemDetailActivity.class)
                                .putExtra(Extras.DATA, item.getId())
                                .putExtra(Extras.SELECTION, selection)));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }
}
