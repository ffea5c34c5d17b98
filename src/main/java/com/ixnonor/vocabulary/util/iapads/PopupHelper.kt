/*
 * Fetches a remote list of promotional premium splashes, stores a show-ads flag from the same
 * reply, and shows the first splash in a dialog once per install unless that splash is marked
 * unlimited. Data goes from a Retrofit GET through PopupService, is parsed by Gson into
 * PremiumSplash objects, and the first element supplies the dialog's image, text, button label and
 * click target. sharedPreferences is assigned only in getPremiumSplashAndShow, so that call has to
 * come before showPremiumPopup and its dismiss listener. A separate Context extension shows a
 * premium dialog with the app icon.
 */
package com.ixnonor.vocabulary.util.iapads

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.ui.onboarding.BaseValues
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.ixnonor.vocabulary.util.getAppIcon
import com.ixnonor.vocabulary.util.getAppIconBg
import com.ixnonor.vocabulary.util.setImageFromUrl

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

class PopupHelper(val mContext: Context) {

    /**
     * Preference key; once it is true, splashes whose unlimited field is not "true" are skipped.
     */
    private val SHARED_KEY_IS_PREMIUM_SHOWN = "isPopupAlreadyShown"
    lateinit var sharedPreferences: SharedPreferences
    val TAG = "PopupHelperTag"

    fun getPremiumSplashAndShow() {
        try {
            // Preferences file named after the package, private to the app.
            sharedPreferences = mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
            // Query parameters come from BaseValues; the full address is passed through @Url,
            // which replaces the base URL for this call.
            val url = "https://splash-server.example/splash.php?${BaseValues(mContext).append_UrlParameters()}"
            // Retrofit requires a base URL even though every request here supplies an absolute
            // one.
            val retrofit = Retrofit.Builder()
                .baseUrl("https://splash-server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            val service = retrofit.create(PopupService::class.java)
            val call = service.getDataObject(url)
            // The request runs asynchronously, and the Callback receives its result on the main
            // thread on Android.
            call.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    // A null body, as with an error response, is ignored without logging.
                    if (response.body() != null) {
                        try {
                            Log.e("splashlog",response.body().toString())
                            Log.e("splashlog",response.raw().request().url().toString())
                            // If showAds is missing or not a boolean, the exception is swallowed,
                            // the stored value stays unchanged and parsing of splashes continues.
                            try {
                                Vocabulary.appPref.putBoolean("showAds", response.body()!!.get("showAds").asBoolean)
                            } catch (_: Exception) {
                            }
                            // If splashes is absent or not an array, an exception is thrown and
                            // logged below, and nothing is shown.
                            val jsonArray = response.body()!!.get("splashes").asJsonArray
                            val listSplash = Gson().fromJson<ArrayList<PremiumSplash>>(
                                jsonArray, object : TypeToken<List<PremiumSplash?>?>() {}.type
                            )
                            // An empty list shows no dialog and leaves the shown flag untouched.
                            if (listSplash.isNotEmpty()) {
                                showPremiumPopup(listSplash)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(TAG, e.message.toString())
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    Log.e(TAG, t.message.toString())
                }
            })
        } catch (e: Exception) {
        }
    }

    fun showPremiumPopup(listSplash: ArrayList<PremiumSplash>) {
        // Example: with unlimited "false" and the flag already true, both tests fail and no dialog
        // is built; with unlimited "true", it is shown every time.
        if (listSplash[0].unlimited == "true" ||  !sharedPreferences.getBoolean(SHARED_KEY_IS_PREMIUM_SHOWN,false)) {
            try {
                val dialog= Dialog(mContext)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.popup_premium_splash_01)
                dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

                val bannerImage = dialog.findViewById<ImageView>(R.id.imgBanner)
                val premiumText = dialog.findViewById<TextView>(R.id.tvPremiumText)
                val offerButton = dialog.findViewById<CardView>(R.id.btnClickGetOffer)
                val buttonText = dialog.findViewById<TextView>(R.id.textButton)
                val rootView = dialog.findViewById<View>(R.id.rootView)

                bannerImage.setImageFromUrl(listSplash[0].image)
                premiumText.setText(listSplash[0].message)
                buttonText.setText(listSplash[0].button)

                // Three cases: a fragment containing the premium-offer address opens MainActivity
                // and dismisses the dialog; any other fragment containing "http" opens externally
                // and leaves the dialog open; otherwise the tap does nothing.
                offerButton.setOnClickListener {
                    if (listSplash[0].fragment.contains("http://premium-offer.example/premium")) {
                        val intent = Intent(mContext, MainActivity::class.java)
                        intent.putExtra("fromCardView", "fromCardView")
                        intent.putExtra("isBlockPremiumPop", true)
                        mContext.startActivity(intent)
                        dialog.dismiss()

                    } else if (listSplash[0].fragment.contains("http")) {
                        val url = Uri.parse(listSplash[0].fragment)
                        val intent = Intent(Intent.ACTION_VIEW, url)
                        // Opens the link in its own task, without a history entry.
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        )
                        try {
                            mContext.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // Retries with a plain view intent without the extra flags; a second
                            // failure is swallowed.
                            try {
                                mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(listSplash[0].fragment)))
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // A tap anywhere on the root view acts like the offer button.
                rootView.setOnClickListener {
                    offerButton.callOnClick()
                }
                // Non-unlimited splashes are shown only once
                dialog.setOnDismissListener {
                    try {
                        if (listSplash[0].unlimited != "true") {
                            sharedPreferences.edit().putBoolean(SHARED_KEY_IS_PREMIUM_SHOWN, true).apply()
                        }
                    } catch (_: Exception) {
                    }
                }
                // After a one-second delay, the dialog is shown only when the fragment contains
                // "http". A splash without a link is therefore never displayed and never sets the
                // shown flag.
                Handler().postDelayed({
                    try {
                        if (listSplash[0].fragment.contains("http")) {
                            dialog.show()
                        }
                    } catch (e: Exception) {
                    }
                }, 1000)
            } catch (e: Exception) {
            }
        }
    }

    interface PopupService {
        @GET
        fun getDataObject(@Url url: String?): Call<JsonObject?>
    }


    /**
     * Gson fills these properties by JSON field name. unlimited is a string and only the exact
     * value "true" counts; translate and type are not read in this code.
     */
    data class PremiumSplash(
        val button: String,
        val fragment: String,
        val image: String,
        val message: String,
        val translate: Int,
        val type: String,
        val unlimited: String,
    ) : Serializable
}

/**
 * Inflates flash_dialog_premium and sets the icon and its background from getAppIcon and
 * getAppIconBg. The continue text closes the dialog and then runs onContinueClicked. rootView is
 * touched only on failure, when its alpha is set back to 1.
 */
fun Context.show7DayPremiumDialog(
    rootView: View,
    intent: Intent? = null,
    onContinueClicked: () -> Unit
) {
    try {

        Log.e("showIAPtest", "show7DayPremiumDialog called")
        val layoutInflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = layoutInflater.inflate(R.layout.flash_dialog_premium, null)
        val dialog = Dialog(this)

        dialog.setContentView(dialogView)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val continueButton = dialog.findViewById<TextView>(R.id.topchiptext)
        val icon = dialog.findViewById<ImageView>(R.id.gold_icon)
        val iconBg = dialog.findViewById<RelativeLayout>(R.id.iconBg)
        icon.setImageResource(getAppIcon(this))
        iconBg.setBackgroundResource(getAppIconBg(this))
        // Dismisses before running the callback, so the dialog is already closing when the
        // callback starts.
        continueButton.setOnClickListener {
            dialog.dismiss()
            onContinueClicked()
        }
        // Back press or an outside tap closes the dialog without calling onContinueClicked.
        dialog.setCancelable(true)
        dialog.show()

    } catch (e: Exception) {
        rootView.alpha = 1f
        Log.e("showIAPtest", "exception " + e.message)
    }
}
