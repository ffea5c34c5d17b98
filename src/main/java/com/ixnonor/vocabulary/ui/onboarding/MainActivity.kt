package com.ixnonor.vocabulary.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.ui.activities.PremiumPageActivity

/**
 * No layout: opens the premium page when started with "fromCardView", otherwise home, and finishes.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the presence of "fromCardView" matters, not its value.
        if (intent.hasExtra("fromCardView")) {
            startActivity(Intent(this, PremiumPageActivity::class.java))
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        // Finishing removes this screen, so Back from the next screen does not return here.
        finish()
    }
}
