// Stand-in for AndroidX's androidx.activity.compose.setContent, served for Android only:
// it keeps the content in the activity, with LocalContext set to the activity.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    this.content = { CompositionLocalProvider(LocalContext provides this) { content() } }
}
