/*
 * RecyclerView adapter for theme thumbnails. Each cell shows the theme's thumbnail image and an
 * "Aa" sample styled like the home cards. Every tap reports CLICK_CLICK to the callback, with no
 * premium check.
 */
package com.ixnonor.vocabulary.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.databinding.AdapterItemVthemeBinding
import com.ixnonor.vocabulary.models.VTheme
import com.ixnonor.vocabulary.ui.activities.CategoriesActivity

/**
 * Theme thumbnails with an "Aa" sample in the theme's font and colour.
 */
class ThemeListAdapter(
    val context: Context,
    val list: ArrayList<VTheme>,
    val clickAction: (VTheme, Int, Int) -> Unit
) : RecyclerView.Adapter<ThemeListAdapter.ViewHolder>() {

    class ViewHolder(val binding: AdapterItemVthemeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterItemVthemeBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val theme = list[position]
        val binding = holder.binding
        binding.imgTheme.setImageResource(theme.thumbId)
        binding.tvThemeText.text = "Aa"
        try {
            // "0" keeps the layout's text colour. A malformed colour or a missing font is caught,
            // leaving the sample partly styled.
            if (theme.fontColor != "0") binding.tvThemeText.setTextColor(Color.parseColor(theme.fontColor))
            binding.tvThemeText.typeface =
                ResourcesCompat.getFont(context, if (theme.id == 0) R.font.roboto_bold else theme.fontId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.root.setOnClickListener {
            // Every theme reports the same click code; any locking is left to the callback.
            clickAction(theme, position, CategoriesActivity.CLICK_CLICK)
        }
    }
}
