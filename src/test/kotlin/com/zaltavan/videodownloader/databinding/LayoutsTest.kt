/*
 * Holds two Robolectric checks on the app's resources. LayoutsTest runs once per layout name: it
 * inflates the layout inside a parent in the app theme, then calls the generated binding class's
 * static bind on the inflated root if such a class loads. StringArrayPairsTest checks that each
 * pair of label and value arrays read together has equal sizes.
 */
package com.zaltavan.videodownloader.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.zaltavan.videodownloader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every layout of R.java that res/layout holds inflates in the app theme and binds through its binding class, if it has one. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class LayoutsTest(private val name: String) {

    /**
     * Supplies the test parameters: one run per layout name, labelled with that name.
     */
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts() = R.layout::class.java.fields.map { it.name }
            .filter { File("src/main/res/layout/$it.xml").exists() }.sorted()
    }

    @Test
    fun inflatesAndBinds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Base_Theme_VideoDownloader)
        val parent = FrameLayout(context)
        // Reads the layout's int id by reflection from the R.layout field of that name.
        val id = R.layout::class.java.getField(name).getInt(null)
        // Reads the XML up to its first start tag. A <merge> root must be inflated attached to a
        // parent, so attachToRoot follows merge, and the parent then stands in as the root that
        // bind receives.
        val merge = context.resources.getLayout(id).let { xml ->
            while (xml.next() != org.xmlpull.v1.XmlPullParser.START_TAG) Unit
            xml.name == "merge"
        }
        val root = LayoutInflater.from(context).inflate(id, parent, merge).let { if (merge) parent else it }
        // Builds the binding class name from snake case, e.g. activity_main becomes
        // ActivityMainBinding. If no such class loads, the test returns after inflation and
        // passes.
        val binding = runCatching {
            Class.forName("com.zaltavan.videodownloader.databinding." +
                name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding")
        }.getOrNull() ?: return
        // bind looks up the layout's views on the root, so it passes here when the inflated root
        // holds them.
        assertNotNull(binding.getMethod("bind", View::class.java).invoke(null, root))
    }
}

/** The string arrays that DataUtil and FormatUtil pair by index have one value per label. */
@RunWith(RobolectricTestRunner::class)
class StringArrayPairsTest {
    @Test
    fun pairsHaveEqualLengths() {
        val res = RuntimeEnvironment.getApplication().resources
        // Each pair is (labels, values); the labels' entry name is the message of a failing
        // assertion.
        listOf(
            R.array.audio_bitrate to R.array.audio_bitrate_values,
            R.array.sponsorblock_settings_entries to R.array.sponsorblock_settings_values,
            R.array.sub_langs_name to R.array.subtitle_langs,
            R.array.audio_containers to R.array.audio_containers_values,
            R.array.video_containers to R.array.video_containers_values,
            R.array.audio_formats to R.array.audio_formats_values,
            R.array.video_formats to R.array.video_formats_values,
        ).forEach { (labels, values) ->
            assertEquals(res.getResourceEntryName(labels), res.getStringArray(labels).size, res.getStringArray(values).size)
        }
    }
}
