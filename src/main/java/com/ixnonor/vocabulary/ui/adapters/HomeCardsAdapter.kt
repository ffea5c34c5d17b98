/*
 * RecyclerView adapter for the home word cards. Each bind fills the word, meaning and example,
 * applies the stored theme's colour and fonts, and reads the favourite state from the favourites
 * DAO. The speak and share buttons report to the caller's callback, while the favourite button
 * toggles the database row directly. Position-based calls to the caller's load and show functions
 * drive interstitial ads.
 */
package com.ixnonor.vocabulary.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.AdapterItemHomeVwordBinding
import com.ixnonor.vocabulary.models.VFavs
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.util.hide
import com.ixnonor.vocabulary.util.show

/**
 * One full-screen card per word, styled with the current theme. Binding every fifth card loads
 * an interstitial and three cards later shows it.
 */
class HomeCardsAdapter(
    val context: Context,
    val list: ArrayList<VWord>,
    val cardInteraction: (VWord, Int, Int) -> Unit,
    val showAdFunc: () -> Unit,
    val loadAdFunc: () -> Unit
) : RecyclerView.Adapter<HomeCardsAdapter.ViewHolder>() {

    class ViewHolder(val binding: AdapterItemHomeVwordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterItemHomeVwordBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val binding = holder.binding
        binding.tvWord.text = item.word
        binding.tvMeaning.text = item.meaning
        binding.tvExample.text = item.example
        // The quote-source label appears only in the build whose package name equals
        // Vocabulary.PACKAGE_BIBLE_QUOTES.
        if (context.packageName == Vocabulary.PACKAGE_BIBLE_QUOTES) binding.tvBibleQFrom.show()
        else binding.tvBibleQFrom.hide()

        // Same rule as the theme preview: "0" keeps the layout colours, theme 0 uses Roboto.
        val theme = Vocabulary.appPref.currentTheme
        // parseColor throws on a malformed colour string and getFont throws for a missing font;
        // catching here lets the card show with whatever styling was applied before the failure.
        try {
            if (theme.fontColor != "0") {
                binding.tvWord.setTextColor(Color.parseColor(theme.fontColor))
                binding.tvMeaning.setTextColor(Color.parseColor(theme.fontColor))
                binding.tvExample.setTextColor(Color.parseColor(theme.fontColor))
            }
            binding.tvWord.typeface =
                ResourcesCompat.getFont(context, if (theme.id == 0) R.font.roboto_bold else theme.fontId)
            binding.tvMeaning.typeface =
                ResourcesCompat.getFont(context, if (theme.id == 0) R.font.roboto else theme.fontId)
            // The example text reuses the typeface just loaded for the meaning, so the font is not
            // loaded a second time.
            binding.tvExample.typeface = binding.tvMeaning.typeface
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The database is queried on each bind, so the icon reflects the stored state each time a
        // card appears.
        showFav(binding, Vocabulary.appDb.vFavsDao().getVFavsByWord(item.word).isNotEmpty())

        binding.clickSpeak.setOnClickListener {
            cardInteraction(item, position, HomeActivity.CLICK_SPEAK)
        }
        binding.clickShare.setOnClickListener {
            cardInteraction(item, position, HomeActivity.CLICK_SS_SHARE)
        }
        binding.clickFav.setOnClickListener {
            val dao = Vocabulary.appDb.vFavsDao()
            // Re-reads the state at click time instead of using the value from bind time, so
            // repeated taps alternate between insert and delete.
            val isFav = dao.getVFavsByWord(item.word).isNotEmpty()
            if (isFav) dao.deleteVFavs(VFavs(item.word)) else dao.insertVFavs(VFavs(item.word))
            showFav(binding, !isFav)
        }

        // Ads load at positions 1, 6, 11, and so on, and show at 4, 9, 14, and so on. Binding also
        // happens when scrolling back, so revisiting those positions triggers the calls again.
        when (position % 5) {
            1 -> loadAdFunc()
            4 -> showAdFunc()
        }
    }

    /**
     * Exactly one of the two heart icons is visible.
     */
    private fun showFav(binding: AdapterItemHomeVwordBinding, isFav: Boolean) {
        if (isFav) {
            binding.imgFav.show()
            binding.imgUnFav.hide()
        } else {
            binding.imgFav.hide()
            binding.imgUnFav.show()
        }
    }
}
