/*
 * Defines the app's three Material colour schemes and the extra theme values that composables read
 * through LocalGarbevioTheme: a private flag, an icon colour and the zap drawables.
 * GarbevioBrowserTheme picks one scheme and derives the icon colour from its onPrimaryContainer.
 * It then provides both the Material theme and the local to its content, and GarbevioTheme.color
 * reads the local back.
 */
package com.garbevio.android.qwantbrowser.ui.theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.garbevio.android.qwantbrowser.R

data class GarbevioColors(val icon: Color)

data class GarbevioIcons(@DrawableRes val zap: Int, @DrawableRes val zapAnimated: Int)

data class GarbevioThemeData(
    val private: Boolean,
    val color: GarbevioColors,
    val icons: GarbevioIcons,
)

private val icons = GarbevioIcons(zap = R.drawable.zap_theme_static, zapAnimated = R.drawable.zap_theme_animated)

private val lightColors = lightColorScheme(
    primary = Color(0xFF3A50C8),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFF4F5FB),
    onPrimaryContainer = Color(0xFF1B1F3B),
    secondaryContainer = Color(0xFFE3E6F7),
    tertiary = Color(0xFF3A50C8),
    onTertiary = Color.White,
)

private val darkColors = darkColorScheme(
    primary = Color(0xFFB9C3FF),
    onPrimary = Color(0xFF14205E),
    primaryContainer = Color(0xFF1D1F2B),
    onPrimaryContainer = Color(0xFFE2E3F2),
    secondaryContainer = Color(0xFF30344A),
    tertiary = Color(0xFFB9C3FF),
    onTertiary = Color(0xFF14205E),
)

private val privateColors = darkColorScheme(
    primary = Color(0xFFD5BBFF),
    onPrimary = Color(0xFF3B1670),
    primaryContainer = Color(0xFF2A1A45),
    onPrimaryContainer = Color(0xFFEEE2FF),
    secondaryContainer = Color(0xFF43305F),
    background = Color(0xFF1C1230),
    surface = Color(0xFF1C1230),
    tertiary = Color(0xFFD5BBFF),
    onTertiary = Color(0xFF3B1670),
)

/**
 * This default applies only where no GarbevioBrowserTheme provides a value: non-private, with the
 * light scheme's icon colour. Being a static local, a new provided value recomposes the whole
 * provided subtree rather than only its readers.
 */
val LocalGarbevioTheme = staticCompositionLocalOf {
    GarbevioThemeData(private = false, color = GarbevioColors(icon = lightColors.onPrimaryContainer), icons = icons)
}

object GarbevioTheme {
    val color: GarbevioColors
        @Composable get() = LocalGarbevioTheme.current.color
}

/** Material colours (light, dark, or private whatever the appearance) plus the app's own theme values. */
@Composable
fun GarbevioBrowserTheme(
    isDark: Boolean = isSystemInDarkTheme(),
    isPrivate: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Private wins over dark: isPrivate = true gives the private scheme even when isDark is false.
    val colorScheme = when {
        isPrivate -> privateColors
        isDark -> darkColors
        else -> lightColors
    }
    // The icon colour always tracks the chosen scheme's onPrimaryContainer, so it equals the
    // local's default only in the light, non-private case.
    val theme = GarbevioThemeData(
        private = isPrivate,
        color = GarbevioColors(icon = colorScheme.onPrimaryContainer),
        icons = icons,
    )
    CompositionLocalProvider(LocalGarbevioTheme provides theme) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
