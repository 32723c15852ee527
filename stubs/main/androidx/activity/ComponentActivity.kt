// Stand-in for AndroidX's androidx.activity.ComponentActivity, which is served for Android only:
// an Activity that keeps the content that setContent gives it, for the host (stubs/test) to show.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable

open class ComponentActivity : Activity() {
    /** What setContent was last given, with LocalContext provided; null before. */
    var content: (@Composable () -> Unit)? = null
}
