/*
 * Wraps the activity's banner view and one interstitial ad so game code can drive them; Pause,
 * Resume and the load, show and banner methods post their view work to the UI thread with
 * runOnUiThread. initAdMob must run first, since it stores the banner view id, starts the banner
 * load and creates the interstitial that loadInterstitial and showInterstitial use. The public
 * m_nAdMobRequest field tracks the interstitial: idle, then in progress once a load is queued,
 * then loaded or back to idle from the listener, and idle again once the ad is shown.
 */
package com.melnelin.braveraiderrun2;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.ui.activity.BaseGameActivity;

public class AdMob {
    public enum AdRequestStatus { REQUEST_IDLE, REQUEST_IN_PROGRESS, REQUEST_LOADED };
    /**
     * Written from the caller's thread in loadInterstitial and from UI-thread callbacks, and read
     * by scenes to decide whether an ad can be shown.
     */
    public AdRequestStatus m_nAdMobRequest = AdRequestStatus.REQUEST_IDLE;

    private InterstitialAd interstitialAd;
    private int m_nAdViewID;
    private boolean m_bShowBanner;
    private boolean m_bShowInterstitial;
    private String m_szTestDeviceID;
    private BaseGameActivity m_Context;

    public AdMob( BaseGameActivity pContext ) {
        m_Context = pContext;
    }

    public void Pause() {
        m_Context.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // The null check skips the call when no view with the stored id is found.
                AdView adView = (AdView) m_Context.findViewById(m_nAdViewID);
                if (adView != null) {
                    adView.pause();
                }
            }
        });
    }

    public void Resume() {
        m_Context.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                AdView adView = (AdView) m_Context.findViewById(m_nAdViewID);
                if (adView != null) {
                    adView.resume();
                }
            }
        });
    }

    public void initAdMob(final int nAdViewID, final int nBannerAdsID, final int nInterstitialAdsID, final String szTestDeviceID) {
        m_bShowBanner = true;
        m_bShowInterstitial = true;
        m_nAdViewID = nAdViewID;
        // An empty string falls back to a fixed test device id; a null argument would throw here.
        m_szTestDeviceID = szTestDeviceID.isEmpty() ? "31325DBCFC4200EC" : szTestDeviceID;

        final AdRequest adRequest = new AdRequest.Builder().build();

        // Dereferenced without a null check, so the layout must already contain the banner view
        // with this id when initAdMob is called.
        AdView adView = (AdView) m_Context.findViewById(m_nAdViewID);
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(m_Context);
        // The unit id is read from a string resource, so nInterstitialAdsID is a resource id, not
        // the unit id itself.
        interstitialAd.setAdUnitId(m_Context.getResources().getString(nInterstitialAdsID));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                m_nAdMobRequest = AdRequestStatus.REQUEST_LOADED;
            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
                // Returning to idle lets the next loadInterstitial call retry.
                m_nAdMobRequest = AdRequestStatus.REQUEST_IDLE;
            }
        });
    }

    public void loadInterstitial() {
        // Only the idle state starts a load, so at most one request is outstanding and a loaded ad
        // is not replaced.
        if (m_nAdMobRequest == AdRequestStatus.REQUEST_IDLE) {
            // Set before the UI-thread post, so a second call made before the runnable runs is
            // already rejected.
            m_nAdMobRequest = AdRequestStatus.REQUEST_IN_PROGRESS;

            m_Context.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            });
        }
    }

    public void showInterstitial() {
        m_Context.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // Nothing happens if no ad is loaded; the state is reset before show() so
                // loadInterstitial can request the next ad.
                if (interstitialAd.isLoaded()) {
                    m_nAdMobRequest = AdRequestStatus.REQUEST_IDLE;
                    interstitialAd.show();
                }
            }
        });
    }

    public void showBanner() {
        m_Context.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                AdView adView = (AdView) m_Context.findViewById(m_nAdViewID);
                m_bShowBanner = true;
                if(adView != null){
                    adView.setEnabled(m_bShowBanner);
                    adView.setVisibility(m_bShowBanner ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public void hideBanner() {
        m_Context.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                AdView adView = (AdView) m_Context.findViewById(m_nAdViewID);
                m_bShowBanner = false;
                if (adView != null) {
                    adView.setEnabled(false);
                    // GONE, unlike INVISIBLE, also removes the banner from layout until showBanner
                    // makes it VISIBLE again.
                    adView.setVisibility(View.GONE);
                }
            }
        });
    }
}
