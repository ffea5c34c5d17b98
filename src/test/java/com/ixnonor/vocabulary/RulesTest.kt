/*
 * Checks fixed app rules under Robolectric: which theme ids and fonts each package gets, how the
 * remote-config fetch stores premium URLs per package and reports a failure, and how the Room DAOs
 * treat repeated rows, partial names and limits. Every test starts from the new database that
 * AppTest's teardown leaves behind. The remote-config test changes Vocabulary.packageX and hides a
 * classpath resource, and it puts both back in finally blocks so later code sees the usual package
 * and document.
 */
package com.ixnonor.vocabulary

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VFavs
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.network.FirebaseRemoteConfigHelper
import com.ixnonor.vocabulary.repo.ApiData
import com.ixnonor.vocabulary.repo.getThemes
import com.ixnonor.vocabulary.ui.activities.PremiumPageActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest : AppTest() {

    @Test
    fun themesPerPackage() {
        val themes = getThemes(Vocabulary.PACKAGE_VOCABULARY)
        // Ids come back in order with no gaps: 0..14 gives the vocabulary package 15 themes, among
        // them id 8 with a white font and id 13 with its own font.
        assertEquals((0..14).toList(), themes.map { it.id })
        assertEquals("#ffffffff", themes.single { it.id == 8 }.fontColor)
        assertEquals(R.font.titanone_regular, themes.single { it.id == 13 }.fontId)
        val bible = getThemes(Vocabulary.PACKAGE_BIBLE_QUOTES)
        // The bible package gets 0..13 without id 8, which is 13 themes, so the white-font theme
        // above has no counterpart there.
        assertEquals((0..13).filter { it != 8 }, bible.map { it.id })
        assertTrue(bible.all { it.fontColor == "0" })
        // the first theme is the default one
        assertEquals(R.drawable.theme_default, Vocabulary.appPref.currentTheme.bgResId)
    }

    /**
     * Turns a callback-style fetch into a plain result. The lambda only records the Boolean, and
     * idleUntil pumps the main looper until the callback has run. A callback that never arrives
     * ends in idleUntil's timeout, not in a null here.
     */
    private fun fetch(fetcher: ((Boolean) -> Unit) -> Unit): Boolean {
        var ok: Boolean? = null
        fetcher { ok = it }
        idleUntil { ok != null }
        return ok!!
    }

    @Test
    fun remoteConfigGivesEachPackageItsPremiumUrls() {
        // Under the default package the fetch stores one premium URL, kept as a JSON array string
        // under premiumUrls.
        assertTrue(fetch(FirebaseRemoteConfigHelper::fetchConfig))
        assertEquals("[\"https://quotes-host.example/premium/index.php?\"]", Vocabulary.appPref.getData("premiumUrls"))

        // a package the config does not name gets no URL, and the premium page closes at once
        val own = Vocabulary.packageX
        // The package is switched before the fetch, and finally puts it back even when the fetch
        // assertion fails.
        Vocabulary.packageX = Vocabulary.PACKAGE_DAILY_FACTS
        try {
            assertTrue(fetch(FirebaseRemoteConfigHelper::fetchConfig))
        } finally {
            Vocabulary.packageX = own
        }
        assertEquals("[]", Vocabulary.appPref.getData("premiumUrls"))
        // setup() drives the premium page to resumed, and with an empty URL list it is already
        // finishing by then.
        assertTrue(Robolectric.buildActivity(PremiumPageActivity::class.java).setup().get().isFinishing)
        // the second reader looks for the URLs at the top of the document, where there are none
        assertTrue(fetch(FirebaseRemoteConfigHelper::fetchConfig2))
        assertEquals("[]", Vocabulary.appPref.getData("premiumUrls"))

        // without its document the fetch fails, and so does the callback
        val config = File(FirebaseRemoteConfig::class.java.getResource("/remote_config.json")!!.toURI())
        val hidden = File(config.path + ".hidden")
        assertTrue(config.renameTo(hidden))
        try {
            assertFalse(fetch(FirebaseRemoteConfigHelper::fetchConfig))
        } finally {
            // Renaming the file back in finally keeps the document in place for later tests, even
            // when the assertion fails.
            hidden.renameTo(config)
        }
    }

    @Test
    fun daoQueries() {
        val words = Vocabulary.appDb.vWordDao()
        // Twelve words, w1..w12: an even i gives the category "even" and an odd i gives "odd", so
        // each category gets six.
        for (i in 1..12) words.insertVWord(VWord("w$i", "e$i", "m$i", if (i % 2 == 0) "even" else "odd", "en"))
        // Inserting w1 again replaces its row rather than adding one, so the count stays 12 and
        // w1's meaning becomes "first".
        words.insertVWord(VWord("w1", "e1", "first", "odd", "en"))
        assertEquals(12, words.getAllVWordData().size)
        assertEquals("first", words.getAllVWordDataByCategory("odd").single { it.word == "w1" }.meaning)
        assertEquals(6, words.getVWordByType("even").size)
        // The category filter matches whole names only: "od" finds nothing, although "odd" has six
        // rows.
        assertTrue(words.getAllVWordDataByCategory("od").isEmpty())
        // With 12 rows stored, the first-10 query stops at 10.
        assertEquals(10, words.getVWordFirst10().size)
        // Deleting by word returns the number of rows removed, 1 for w2, which leaves 11.
        assertEquals(1, words.deleteByIdDate("w2"))
        assertEquals(11, words.getAllVWordData().size)

        val categories = Vocabulary.appDb.vCategoryDao()
        categories.insertVCategory(VCategory("verbs"))
        categories.insertVCategory(VCategory("adjectives"))
        // The repeated "verbs" adds no row, and the list comes back as adjectives, verbs, the
        // reverse of insertion order.
        categories.insertVCategory(VCategory("verbs"))
        assertEquals(listOf("adjectives", "verbs"), categories.getAllVCategoryData().map { it.category })
        assertEquals(1, categories.getVCategoryByType("verbs").size)
        // Only two distinct categories exist, so the first-10 query returns 2.
        assertEquals(2, categories.getVCategoryFirst10().size)

        val cache = Vocabulary.appDb.apiDataDao()
        cache.insertApiData(ApiData(99, "{}", 1L))
        cache.insertApiData(ApiData(1, "{}", 2L))
        // Of the two inserted cache rows, getApiDataFirst10 lists only the one of type 99, not the
        // one of type 1.
        assertEquals(listOf(99), cache.getApiDataFirst10().map { it.type })

        val favs = Vocabulary.appDb.vFavsDao()
        favs.insertVFavs(VFavs("w3"))
        // A second favourite for w3 adds nothing. The join with the words still gives one row,
        // carrying w3's meaning m3.
        favs.insertVFavs(VFavs("w3"))
        assertEquals("m3", Vocabulary.appDb.favWordDao().getJoinedFavs().single().vWord.meaning)
        // The delete reports 1 row, and afterwards no favourite for w3 is left.
        assertEquals(1, favs.deleteVFavs(VFavs("w3")))
        assertTrue(favs.getVFavsByWord("w3").isEmpty())
    }
}
