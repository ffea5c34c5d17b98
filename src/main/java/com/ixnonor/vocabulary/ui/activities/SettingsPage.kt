/*
 * Builds the settings screen, where each row opens another screen or an outside app. onCreate
 * reads the premium flag from Vocabulary.appPref to show or hide the Get Premium row and hides the
 * reminder row for one package name. It then wires the rate-us, privacy, terms, share and premium
 * rows. Rate-us and share both build a store details URL from packageName. Privacy and terms open
 * PrivacyAndTerms with different extras. The premium row writes premiumFromSettings to a private
 * SharedPreferences file before it opens MainActivity.
 */
package com.ixnonor.vocabulary.ui.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivitySettingsPageBinding
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import com.ixnonor.vocabulary.ui.onboarding.PrivacyAndTerms
import com.ixnonor.vocabulary.util.hide

class SettingsPage : AppCompatActivity() {

    lateinit var binding: ActivitySettingsPageBinding

    /**
     * Opened in onCreate in private mode; on this screen only the Get Premium click writes to it.
     */
    lateinit var sharedPreferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

        // GONE removes the premium row and the space it takes, so rows below move up for premium
        // users.
        if (Vocabulary.appPref.isUserHasPremium)
            binding.clickGetPremium.visibility = View.GONE
        else
            binding.clickGetPremium.visibility = View.VISIBLE

        try {

            // The version label is a fixed string and is not read from the installed package info.
            binding.tvAppVersion.text = "1.0.24"

        } catch (e: Exception) {
        }


        // For this one package name the reminder row is hidden, so its click listener below can't
        // be reached there.
        if (packageName == "inspiring.bible.verses.quotes") {
            binding.clickSetReminder.hide()

        }

        binding.clickSetReminder.setOnClickListener {
            startActivity(Intent(applicationContext, ScheduleNotificationActivity::class.java))
        }

        // Shows a review prompt toast, then opens this app's store details page in whatever app
        // handles the URL.
        binding.clickRateUs.setOnClickListener {

            try {
                Toast.makeText(applicationContext, getString(R.string.please_add_review), Toast.LENGTH_SHORT).show()
                val uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store screen out of this app's back stack; MULTIPLE_TASK
                // together with NEW_DOCUMENT opens it as a separate document task.
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    // If nothing handles the flagged intent, the same URL is retried once without
                    // any flags.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + packageName
                            )
                        )
                    )
                }

            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            } catch (e: ActivityNotFoundException) {
                // Nothing opens the store link, with or without the flags.
                e.printStackTrace()
            }

        }

        binding.clickPrivacyPolicy.setOnClickListener {
            try {
                val mIntent =
                    Intent(applicationContext, PrivacyAndTerms::class.java)
                // The privacy and terms rows differ only in the extra key they put on the intent
                // for PrivacyAndTerms.
                mIntent.putExtra("privacy", "privacy")

                startActivity(mIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.clickTerms.setOnClickListener {

            try {
                val mIntent =
                    Intent(applicationContext, PrivacyAndTerms::class.java)
                mIntent.putExtra("termsofuse", "termsofuse")

                startActivity(mIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }

        binding.clickTellfriend.setOnClickListener {
            try {
                // Shares the store link as plain text, with the same string used for the subject
                // and the chooser title.
                val tellFriendIntent = Intent(Intent.ACTION_SEND)
                tellFriendIntent.type = "text/plain"
                val subject = getString(R.string.enjoy_this_app)
                val body = "https://play.google.com/store/apps/details?id=$packageName"

                tellFriendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                tellFriendIntent.putExtra(Intent.EXTRA_TEXT, body)
                startActivity(
                    Intent.createChooser(
                        tellFriendIntent,
                        getString(R.string.enjoy_this_app)
                    )
                )
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }

        }

        binding.clickGetPremium.setOnClickListener {

            try {

                // premiumFromSettings is set to false before MainActivity is opened with the
                // fromCardView extra.
                sharedPreferences.edit().putBoolean("premiumFromSettings", false).apply()

                val mIntent = Intent(applicationContext, MainActivity::class.java)
                mIntent.putExtra("fromCardView", "fromCardView")
                startActivity(mIntent)
            } catch (e: Exception) {

                e.printStackTrace()
            }

        }

        if (packageName == "positive.happy.new.year.quotes") {
        }
    }
}
