package com.ixnonor.vocabulary.util.iapads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import java.util.ArrayList

object AdUtilsX {
    private var mInterstitialAd: InterstitialAd? = null
    private var adLoaded: Boolean = false

    private const val TAG = "AdsShowingUtils"

    fun isAdAllowed(): Boolean {
        Log.e("countcount", "checking273")
        val data = Gson().fromJson(
            Vocabulary.appPref.getData("PREMIUM_IAP_FULL"),
            ApiCallsHelper.PremIAPsData::class.java
        )
        return if (Vocabulary.appPref.getBoolean("showAds")) {
            Log.e("countcount", "allowedd show ads")
            Log.e("countcount", Vocabulary.appPref.getBoolean(data.removeAds + "|purchased").toString())
            if (Vocabulary.appPref.getBoolean(data.removeAds + "|purchased")) {
                false
            } else {
                true
            }
        } else {
            Log.e("countcount", "not allowed 279")
            false

        }
    }
    fun loadAd(applicationContext: Context) {
        if (!isAdAllowed()) return

        var adRequest = AdRequest.Builder().build()
        Log.d(TAG,"loadAd")

        val testDeviceIds: MutableList<String> = ArrayList()
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()
        MobileAds.setRequestConfiguration(configuration)

        InterstitialAd.load(applicationContext, applicationContext.getString(R.string.adUnitId), adRequest, object: InterstitialAdLoadCallback(){
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG,"onAdFailedToLoad")
                Log.d(TAG,adError.toString())
                mInterstitialAd=null
                adLoaded=false
            }
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG,"Ad Loaded")
                mInterstitialAd = interstitialAd
                adLoaded=true
            }
        })
    }

    /** Where no ad is shown, the given intent is started at once. */
    fun showAd(activity: Activity, rootView: View, intent:Intent?  =null){
        if (!isAdAllowed()) {
            intent?.let { activity.startActivity(it) }
            return
        }

        if (adLoaded && mInterstitialAd!=null){
            mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d(TAG, "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "Ad dismissed fullscreen content.")
                    mInterstitialAd = null

                    // Show the remove-ads popup on the main thread, then start the intent if one was given
                    val adRemovalUtils = AdRemovalUtils(activity, rootView)

                    Handler(Looper.getMainLooper()).postDelayed({
                        adRemovalUtils.showRemoveAdsPopup(rootView){
                            intent?.let {
                                rootView.context.startActivity(it)
                            }
                        }
                    }, 0)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Log.e(TAG, "Ad failed to show fullscreen content.")
                    mInterstitialAd = null
                    intent?.let { activity.startActivity(it) }
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(TAG, "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }

            mInterstitialAd?.show(activity)


        } else {
            intent?.let { activity.startActivity(it) }
        }


    }
}
