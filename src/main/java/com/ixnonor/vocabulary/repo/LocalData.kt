/*
 * Supplies in-memory data the app uses without the database: a fixed set of sample categories, the
 * catalogue of visual themes, a color string lookup and the currency symbol. Each call to a list
 * builder returns a new ArrayList, so a caller can change it without affecting later calls. Each
 * theme pairs an id with a background drawable, a thumbnail drawable and a font. Two themes are
 * left out for one package name.
 */
package com.ixnonor.vocabulary.repo

import android.util.Log
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VTheme

/**
 * Builds five VCategory objects from name strings only, in the order shown; nothing is read from
 * the database here.
 */
fun getDummyCategories(): ArrayList<VCategory> {
    val categories = ArrayList<VCategory>()
    categories.add(VCategory("Nouns"))
    categories.add(VCategory("Adjenctive"))
    categories.add(VCategory("Fruits"))
    categories.add(VCategory("Animals"))
    categories.add(VCategory("Verb"))
    return categories
}

/**
 * Ids are not list positions. When packageName equals the string checked below, ids 8 and 14 are
 * dropped, so id 9 sits at index 8 and the list holds 13 themes instead of 15. Look themes up by
 * id, not by index.
 */
fun getThemes(packageName: String): ArrayList<VTheme> {
    val themes = ArrayList<VTheme>()
    Log.e("dflkjsdf", "set theme ${R.font.aclonica}")
    // The default theme uses one drawable as both the background and the thumbnail.
    themes.add(
        VTheme(
            0, R.drawable.theme_default, R.drawable.theme_default, R.font.aclonica
        )
    )
    themes.add(
        VTheme(
            1,
            R.drawable.theme_arimobold,
            R.drawable.theme_arimobold_thumb,
            R.font.arimobold
        )
    )
    themes.add(
        VTheme(
            2, R.drawable.theme_champagne, R.drawable.theme_champagne_thumb, R.font.niconne_regular
        )
    )
    themes.add(
        VTheme(
            3,
            R.drawable.theme_cinzel,
            R.drawable.theme_cinzel_thumb,
            R.font.cinzel
        )
    )
    themes.add(
        VTheme(
            4,
            R.drawable.theme_theboldfont,
            R.drawable.theme_theboldfont_thumb,
            R.font.bebas_neue_regular
        )
    )
    themes.add(
        VTheme(
            5,
            R.drawable.theme_michroma,
            R.drawable.theme_michroma_thumb,
            R.font.michroma
        )
    )
    themes.add(
        VTheme(
            6,
            R.drawable.theme_robotodark,
            R.drawable.theme_robotodark_thumb,
            R.font.robotodark
        )
    )
    themes.add(
        VTheme(
            7, R.drawable.theme_aclonica, R.drawable.theme_aclonica_thumb, R.font.aclonica
        )
    )
    // Only this entry passes a fifth argument, a font color string from getColorCode; every other
    // entry uses the four-argument form.
    if (packageName != "inspiring.bible.verses.quotes"){
        themes.add(
            VTheme(
                8, R.drawable.theme_ubuntu, R.drawable.theme_ubuntu_thumb, R.font.ubuntu,
                getColorCode(R.color.theme_font_ubuntu)
            )
        )
    }

    themes.add(
        VTheme(
            9,
            R.drawable.theme_arimobold,
            R.drawable.theme_arimobold_thumb,
            R.font.arimobold
        )
    )
    themes.add(
        VTheme(
            10, R.drawable.theme_cormorant, R.drawable.theme_cormorant_thumb, R.font.cormorant
        )
    )
    themes.add(
        VTheme(
            11,
            R.drawable.theme_bignoodle,
            R.drawable.theme_bignoodle_thumb,
            R.font.bebasneue
        )
    )
    themes.add(
        VTheme(
            12,
            R.drawable.theme_playfair,
            R.drawable.theme_playfair_thumb,
            R.font.playfair
        )
    )
    themes.add(
        VTheme(
            13,
            R.drawable.theme_recoleta,
            R.drawable.theme_recoleta_thumb,
            R.font.titanone_regular
        )
    )

    if (packageName != "inspiring.bible.verses.quotes") {
        themes.add(
            VTheme(
                14,
                R.drawable.theme_oranienbaum,
                R.drawable.theme_oranienbaum_thumb,
                R.font.oranienbaum
            )
        )
    }

    return themes
}

/**
 * Resolves the id through Vocabulary.resourcesX twice, once to log it and once to return it.
 * getThemes calls this while building the list whenever the package check above lets the theme 8
 * entry through.
 */
fun getColorCode(colorId:Int): String {
    Log.e("dlfhsdf",Vocabulary.resourcesX.getString(colorId))
    return Vocabulary.resourcesX.getString(colorId)
}

/**
 * A computed property with a fixed value, evaluated again on each read.
 */
val currencySymbol: String get() {

    return "₹"
}
