/*
 * Robolectric tests of the home screen's card list: the category shown, text to speech, sharing a
 * card screenshot and the favourite toggle. Three words are stored before each test, two nouns and
 * one verb. home() builds HomeActivity, waits for either the adapter or the no-data layout, and
 * then idles a little longer. card() binds the view holder at a position. The tests click views
 * and check view state, started intents or the database.
 */
package com.ixnonor.vocabulary

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.AdapterItemHomeVwordBinding
import com.ixnonor.vocabulary.models.VCategory
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest : AppTest() {

    @Before
    fun storeWords() {
        val dao = Vocabulary.appDb.vWordDao()
        dao.insertVWord(VWord("apple", "An apple a day.", "a round fruit", "nouns", "en"))
        dao.insertVWord(VWord("run", "They run daily.", "move fast on foot", "verbs", "en"))
        dao.insertVWord(VWord("river", "The river is wide.", "a large stream", "nouns", "en"))
    }

    private fun home(intent: Intent? = null): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Either condition ends the wait, because an empty category shows layoutNoData and may
        // never set an adapter.
        idleUntil { home.binding.rcViewCards.adapter != null || home.binding.layoutNoData.visibility == View.VISIBLE }
        // The extra idle time lets the list lay out its first holders before card() looks them up.
        idleFor(300)
        return home
    }

    /**
     * The !! fails the test at once when the position has no laid-out holder.
     */
    private fun HomeActivity.card(position: Int) = AdapterItemHomeVwordBinding.bind(
        binding.rcViewCards.findViewHolderForAdapterPosition(position)!!.itemView)

    private fun HomeActivity.words() = binding.rcViewCards.adapter!!.itemCount

    @Test
    fun showsTheCurrentCategoryNewestFirstAndSwitchesToAllWhenEmpty() {
        var home = home()
        // With no category stored, all three words show under the label All. river, stored last,
        // is at position 0, so the newest word comes first.
        assertEquals(3, home.words())
        assertEquals("river", home.card(0).tvWord.text.toString())
        assertEquals("a large stream", home.card(0).tvMeaning.text.toString())
        assertEquals("All", home.binding.tvCategory.text.toString())

        // The category is read when home is built, so each change is followed by a fresh home().
        // nouns gives apple and river, and the label is capitalised.
        Vocabulary.appPref.currentCategory = VCategory("nouns")
        home = home()
        assertEquals(2, home.words())
        assertEquals("Nouns", home.binding.tvCategory.text.toString())

        // No favourite is stored yet, so this category is empty and shows the no-data layout
        // instead of the list.
        Vocabulary.appPref.currentCategory = VCategory(HomeActivity.CATEGORY_FAVOURITES)
        home = home()
        assertEquals(View.VISIBLE, home.binding.layoutNoData.visibility)
        assertEquals(View.GONE, home.binding.rcViewCards.visibility)
        assertEquals("No Favourites", home.binding.tvNoDataMsg.text.toString())
        home.binding.btnSwitchToAll.performClick()
        idleUntil { home.binding.rcViewCards.adapter != null }
        assertEquals(3, home.words())
        assertEquals(View.GONE, home.binding.layoutNoData.visibility)
        // The stored category is the lower-case "all", while the label shows "All".
        assertEquals("all", Vocabulary.appPref.currentCategory.category)
    }

    @Test
    fun speaksTheCardsWord() {
        val home = home()
        home.card(0).clickSpeak.performClick()
        // river, the word on card 0, is the text the speech engine last spoke.
        assertEquals("river", shadowOf(home.textToSpeechEngine).lastSpokenText)
    }

    @Test
    fun sharesAScreenshotOfTheCardThroughTheFileProvider() {
        val home = home()
        home.card(0).clickShare.performClick()
        // The share goes out through a chooser. Its inner intent carries a content URI under the
        // app's file provider, text ending in the store link, and a non-empty PNG in
        // cacheDir/images. A thumb folder under the gallery external files directory is also
        // filled.
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals(Vocabulary.FILE_PROVIDER, uri.authority)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=vocabulary.builder.learn.trainer"))
        val png = File(File(home.cacheDir, "images"), uri.lastPathSegment!!)
        assertTrue(png.length() > 0)
        assertTrue(File(home.getExternalFilesDir("gallery"), "thumb").list()!!.isNotEmpty())
        // the header controls are left out of the picture and come back after a second
        assertEquals(View.GONE, home.binding.clickCategory.visibility)
        idleFor(1100)
        assertEquals(View.VISIBLE, home.binding.clickCategory.visibility)
    }

    @Test
    fun theHeartAddsAndRemovesAFavourite() {
        var home = home()
        home.card(0).clickFav.performClick()
        // The tap shows imgFav on the card and makes river the only joined favourite.
        assertEquals(View.VISIBLE, home.card(0).imgFav.visibility)
        assertEquals(listOf("river"), Vocabulary.appDb.favWordDao().getJoinedFavs().map { it.vWord.word })

        // In the favourites category river is the only card. Tapping its heart again shows
        // imgUnFav, and getAllVFavsData then returns nothing.
        Vocabulary.appPref.currentCategory = VCategory(HomeActivity.CATEGORY_FAVOURITES)
        home = home()
        assertEquals(1, home.words())
        assertEquals("river", home.card(0).tvWord.text.toString())
        home.card(0).clickFav.performClick()
        assertEquals(View.VISIBLE, home.card(0).imgUnFav.visibility)
        assertTrue(Vocabulary.appDb.vFavsDao().getAllVFavsData().isEmpty())
    }
}
