/*
 * Shows the themes returned by getThemes in a three-column grid and lets the user preview and
 * apply one. onCreate inflates the binding, passes the theme list to showThemes and then wires the
 * back button in initialize. Tapping a grid cell calls showThemeConfirmPopup, which dims the
 * screen and fills a full-screen popup with the theme's background, text color and fonts. Closing
 * the popup restores full opacity. Pressing Apply stores the theme as
 * Vocabulary.appPref.currentTheme, sets the themeChanged flag and finishes the activity.
 */
package com.ixnonor.vocabulary.ui.activities

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivityChangeThemeBinding
import com.ixnonor.vocabulary.models.VTheme
import com.ixnonor.vocabulary.repo.getThemes
import com.ixnonor.vocabulary.ui.adapters.ThemeListAdapter
import com.ixnonor.vocabulary.util.toasty

class ChangeThemeActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before anything else runs; showThemes and the popup both read it, so
     * neither may be called before onCreate has set it.
     */
    lateinit var binding: ActivityChangeThemeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The grid is built from this app's packageName before initialize wires the back button.
        showThemes(getThemes(packageName))

        initialize()
    }

    fun initialize()
    {

        // Back only finishes the activity, so no theme or themeChanged flag is written on this
        // path.
        binding.clickBack.setOnClickListener {

            finish()
        }
    }

    fun showThemes(
        listOfBg: ArrayList<VTheme>
    ) {
        try {

            // Three cells per row, so for example ten themes fill three full rows plus a fourth
            // row with a single cell.
            binding.rcViewTheme.layoutManager  = GridLayoutManager(applicationContext, 3)
            binding.rcViewTheme.isNestedScrollingEnabled = false
            binding.rcViewTheme.setHasFixedSize(true)
            // The cache holds as many item views as there are themes, so cells scrolled off screen
            // stay bound instead of being rebound when they return.
            binding.rcViewTheme.setItemViewCacheSize(listOfBg.size)
            binding.rcViewTheme.isDrawingCacheEnabled = true
            binding.rcViewTheme.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            // The adapter's callback passes the tapped theme and two Int values; only the theme is
            // used, to open its preview popup.
            val adapter = ThemeListAdapter(applicationContext, listOfBg) { item: VTheme, _: Int, _: Int ->

                showThemeConfirmPopup(item)


            }
            binding.rcViewTheme.adapter = adapter
        }catch (e:Exception)
        {

        }
    }

    private fun showThemeConfirmPopup(theme: VTheme) {

        try {

            // Dims the activity to 40% opacity behind the popup; the dismiss listener below sets
            // it back to 1.
            binding.root.alpha = 0.4F

            val inflater: LayoutInflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so the popup's size comes from the PopupWindow settings
            // rather than from a container.
            val viewPopupLayout: View = inflater.inflate(R.layout.layout_select_theme, null)

            // MATCH_PARENT on both sides; focusable true lets back press and outside taps
            // dismiss the popup.
            val popupWindow = PopupWindow(viewPopupLayout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true) // Creation of popup
            popupWindow.animationStyle = R.style.popup_window_animation
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            // With clipping off, the full-screen popup may extend past the normal window bounds.
            popupWindow.isClippingEnabled = false
            popupWindow.width = WindowManager.LayoutParams.MATCH_PARENT
            popupWindow.height = WindowManager.LayoutParams.MATCH_PARENT

            val imgTheme = viewPopupLayout.findViewById<ImageView>(R.id.imgTheme)

            val buttonApply = viewPopupLayout.findViewById<Button>(R.id.buttonApply)

            val tvWord = viewPopupLayout.findViewById<TextView>(R.id.tvWord)
            val tvMeaning = viewPopupLayout.findViewById<TextView>(R.id.tvMeaning)
            val tvExample = viewPopupLayout.findViewById<TextView>(R.id.tvExample)

            imgTheme.setImageResource(theme.bgResId)

            // A fontColor of "0" keeps the layout's own text colors; any other value must be a
            // string Color.parseColor accepts, such as "#RRGGBB".
            if (theme.fontColor != "0") {

                tvWord.setTextColor(Color.parseColor(theme.fontColor))
                tvMeaning.setTextColor(Color.parseColor(theme.fontColor))
                tvExample.setTextColor(Color.parseColor(theme.fontColor))

            }


            try {
                // The theme with id 0 previews Roboto Bold for the word and Roboto for meaning and
                // example; every other theme uses its own fontId for all three.
                if(theme.id==0) {

                    tvWord.setTypeface(
                        ResourcesCompat.getFont(applicationContext, R.font.roboto_bold)
                    )
                    tvMeaning.typeface =
                        ResourcesCompat.getFont(applicationContext, R.font.roboto)
                    tvExample.typeface =
                        ResourcesCompat.getFont(applicationContext, R.font.roboto)
                }else {
                    tvWord.setTypeface(
                        ResourcesCompat.getFont(applicationContext, theme.fontId)
                    )
                    tvMeaning.typeface =
                        ResourcesCompat.getFont(applicationContext, theme.fontId)
                    tvExample.typeface =
                        ResourcesCompat.getFont(applicationContext, theme.fontId)
                }

            }catch (e:Exception)
            {
                // If loading a font throws, the preview falls back to the same Roboto pair used
                // for theme 0.
                tvWord.setTypeface(
                    ResourcesCompat.getFont(applicationContext, R.font.roboto_bold)
                )
                tvMeaning.typeface =
                    ResourcesCompat.getFont(applicationContext, R.font.roboto)
                tvExample.typeface =
                    ResourcesCompat.getFont(applicationContext, R.font.roboto)
            }



            buttonApply.setOnClickListener {

                // Dismissing first runs the dismiss listener, which restores full opacity before
                // the activity finishes.
                popupWindow.dismiss()

                toasty("Theme Applied")

                // Saves the chosen theme in the app preferences and then sets the themeChanged key
                // to true.
                Vocabulary.appPref.currentTheme = theme

                Vocabulary.appPref.putBoolean("themeChanged", true)

                finish()

            }

            popupWindow.setOnDismissListener {

                binding.root.alpha = 1F

            }

            // Placed at the bottom of rootLayout with no offset; because it is MATCH_PARENT in
            // both directions, it covers the whole window.
            popupWindow.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0)


        }catch (e:Exception)
        {

        }


    }


}
