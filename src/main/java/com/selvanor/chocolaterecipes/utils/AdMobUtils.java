/*
 * Handles ads for one Activity. loadBanner fills a banner view, showing it once loaded and hiding
 * it on failure. loadInterstitial prepares a full-screen ad whose failure or closing re-enables
 * the static next and previous controls of ItemDetailActivity. adsFlag records that an
 * interstitial has loaded, been shown or failed, and isLoadAds reports it. showAds dereferences
 * mInterstitial directly, so loadInterstitial must run first.
 */
package com.selvanor.chocolaterecipes.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.selvanor.chocolaterecipes.ItemDetailActivity;
import com.selvanor.chocolaterecipes.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobUtils {
    private Activity mActivity;
    private InterstitialAd mInterstitial;
    private AdView adview;
    /**
     * Set true on load failure, when isLoadAds sees a loaded ad and when an ad is shown; each
     * loadInterstitial call resets it to false.
     */
    boolean adsFlag = false;
    Boolean interestialVisible;

    public AdMobUtils(Activity act) {
        mActivity = act;
    }


    public void loadBanner(int bannerId) {
        adview = mActivity.findViewById(bannerId);

        // Returns without loading when the current layout has no view with this id.
        if (adview == null) {
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adview.setVisibility(View.GONE);
            }
        });
        adview.loadAd(adRequest);//load Ad
    }


    public void loadInterstitial() {
        mInterstitial = new InterstitialAd(mActivity);
        mInterstitial.setAdUnitId(mActivity.getResources().getString(R.string.admob_full_id));
        // This request marks the emulator as a test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mInterstitial.loadAd(adRequest);
        adsFlag = false;

        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("loaded", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
                // A failure counts as finished, so isLoadAds returns true and navigation is no
                // longer held back by the ad.
                adsFlag = true;
                // The null checks cover the case where the detail screen's static buttons are
                // unset.
                if (ItemDetailActivity.next != null) {
                    ItemDetailActivity.next.setEnabled(true);
                }

                if (ItemDetailActivity.previous != null) {
                    ItemDetailActivity.previous.setEnabled(true);
                }
                Log.d("Loaded", message);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (ItemDetailActivity.next != null) {
                    ItemDetailActivity.next.setEnabled(true);
                }

                if (ItemDetailActivity.previous != null) {
                    ItemDetailActivity.previous.setEnabled(true);
                }
            }
        });
    }


    public void setInterestitialVisibleJNI(boolean visible) {
        this.interestialVisible = visible;
    }

    public boolean isLoadAds() {
        // Returns true after a failed load as well, even though no ad is ready.
        if (mInterstitial != null && mInterstitial.isLoaded()) {
            adsFlag = true;
        }

        return adsFlag;
    }


    public void showAds() {
        // When no ad is ready, nothing is shown and adsFlag stays unchanged.
        if (mInterstitial.isLoaded()) {
            adsFlag = true;
            mInterstitial.show();
        } else {
            Log.d("Not show", "Interstitial ad was not ready to be shown.");
        }
    }


    private String getErrorReason(int errorCode) {
        // Codes outside the four cases map to an empty string, giving the message
        // "onAdFailedToLoad ()".
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }
}
