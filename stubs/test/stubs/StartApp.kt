// The app's start on this machine, in place of a phone: `mvn -B -q test -Dtest=StartApp` launches
// MainActivity through AppHost, prints the texts of the screen it opens on and saves a picture of
// that screen in target/screen.png.
package stubs

import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() = AppHost.launch {
        waitUntil { onAllNodesWithText("KES", substring = true).fetchSemanticsNodes().isNotEmpty() }
        texts(onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach(::println)
        val file = File("target/screen.png")
        ImageIO.write(onRoot().captureToImage().toAwtImage(), "png", file)
        println("Screen saved in $file")
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
