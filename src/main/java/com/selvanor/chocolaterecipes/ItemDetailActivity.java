package com.selvanor.chocolaterecipes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvanor.chocolaterecipes.helper.DataBaseHelper;
import com.selvanor.chocolaterecipes.interfaces.Extras;
import com.selvanor.chocolaterecipes.models.ItemModel;
import com.selvanor.chocolaterecipes.utils.AdMobUtils;

/**
 * One recipe, with its favourite mark, and next and previous within the list it was opened from.
 */
public class ItemDetailActivity extends Activity {
    // Static so that AdMobUtils can enable them again once an interstitial closes or fails.
    public static Button next, previous;

    private DataBaseHelper mDbHelper;
    private AdMobUtils mAdMobUtils;
    private String mId;
    private int mFrom;
    private TextView mTitle, mDescription;
    private CheckBox mFavourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);
        mDbHelper = new DataBaseHelper(this);
        mId = getIntent().getStringExtra(Extras.DATA);
        mFrom = getIntent().getIntExtra(Extras.SELECTION, Extras.ALL_LIST);

        mTitle = findViewById(R.id.title);
        mDescription = findViewById(R.id.description);
        mFavourite = findViewById(R.id.favourite);
        mFavourite.setOnClickListener(v -> mDbHelper.updateFavourite(mId, mFavourite.isChecked()));
        next = findViewById(R.id.next);
        next.setOnClickListener(v -> move(mDbHelper.getNextItemId(mFrom, Integer.parseInt(mId))));
        previous = findViewById(R.id.previous);
        previous.setOnClickListener(v -> move(mDbHelper.getPrevItemId(mFrom, Integer.parseInt(mId))));

        mAdMobUtils = new AdMobUtils(this);
        mAdMobUtils.loadBanner(R.id.adView);
        mAdMobUtils.loadInterstitial();
        showItem();
    }

    private void showItem() {
        ItemModel item = mDbHelper.getRecordUsingid(mId);
        mTitle.setText(item.getTitle());
        mDescription.setText(item.getDescription());
        mFavourite.setChecked(item.isFavorite());
    }

    /**
     * Shows the ad when there is one, then goes to the recipe with that id; 0 means there is none.
     */
    private void move(int id) {
        if (mAdMobUtils.isLoadAds()) {
            next.setEnabled(false);
            previous.setEnabled(false);
            mAdMobUtils.showAds();
            mAdMobUtils.loadInterstitial();
        }
        if (id != 0) {
            mId = String.valueOf(id);
            showItem();
        }
    }
}
