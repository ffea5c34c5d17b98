/*
 * RecyclerView adapter for the category list. Each row shows the title-cased name, a selected mark
 * when it matches the stored current category, and a lock icon tied to the premium flag. Taps go
 * to the caller's callback with an action code that depends on premium.
 */
package com.ixnonor.vocabulary.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.AdapterItemVcategoryBinding
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.ui.activities.CategoriesActivity
import com.ixnonor.vocabulary.util.hide
import com.ixnonor.vocabulary.util.show
import java.util.Locale

/**
 * Stored categories; without premium each one is locked and a tap asks for premium instead.
 */
class CategoryAdapter(
    val context: Context,
    val list: ArrayList<VCategory>,
    val clickAction: (VCategory, Int, Int) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: AdapterItemVcategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterItemVcategoryBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val binding = holder.binding
        // Only the first character is title-cased, so "animals" becomes "Animals".
        binding.tvCategoryName.text = item.category.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        // AppPref falls back to "all" when nothing is stored, so the "all" row is marked by
        // default.
        if (Vocabulary.appPref.currentCategory.category == item.category) binding.selectedAllImg.show()
        else binding.selectedAllImg.hide()

        // Read once per bind, so a purchase changes the locks and click codes only after the rows
        // rebind.
        val hasPremium = Vocabulary.appPref.isUserHasPremium
        if (hasPremium) binding.imgLocked.hide() else binding.imgLocked.show()
        binding.root.setOnClickListener {
            // The position is captured at bind time; it stays valid only while the list is
            // unchanged.
            clickAction(item, position, if (hasPremium) CategoriesActivity.CLICK_CLICK else CategoriesActivity.CLICK_BUY_PREMIUM)
        }
    }
}
