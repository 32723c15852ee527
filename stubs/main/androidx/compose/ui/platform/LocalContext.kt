// Stand-in for Compose's Android-only androidx.compose.ui.platform.LocalContext:
// the Context that the content runs in, provided by the setContent stand-in.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
