package unnamed

import androidx.compose.ui.graphics.Color

/** The day palette: dark text on white and light grey surfaces, a violet accent. */
val LightThemeColors = ThemeColors2(
    isLight = true,
    background = Color(0xFFFFFFFF),
    backgroundSecondary = Color(0xFFF4F5F7),
    surface = Color(0xFFF4F5F7),
    surfaceSecondary = Color(0xFFE9EBEF),
    textPrimary = Color(0xFF111318),
    textSecondary = Color(0xFF5F6673),
    textTertiary = Color(0xFF7E8593),
    textDisabled = Color(0xFFB3B8C2),
    accent = Color(0xFF5B4CF0),
    onAccent = Color(0xFFFFFFFF),
    accentBackground = Color(0xFFECEAFE),
    error = Color(0xFFD92D32),
    errorBackground = Color(0xFFFDECEC),
    success = Color(0xFF168A52),
    successBackground = Color(0xFFE6F6EE),
    warning = Color(0xFFC27406),
    warningBackground = Color(0xFFFEF3E2),
    info = Color(0xFF1F6FD6),
    infoBackground = Color(0xFFE7F0FD),
    divider = Color(0xFFE6E8EC),
    border = Color(0xFFD5D9E0),
    disabled = Color(0xFFE1E4E9),
    iconInactive = Color(0xFF9AA0AB),
    scrim = Color(0x99000000),
    shimmerBase = Color(0xFFECEEF1),
    shimmerHighlight = Color(0xFFF7F8FA),
)
