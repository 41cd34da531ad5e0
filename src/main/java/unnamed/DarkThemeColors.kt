package unnamed

import androidx.compose.ui.graphics.Color

/** The night palette: light text on near-black and dark grey surfaces, a violet accent. */
val DarkThemeColors = ThemeColors2(
    isLight = false,
    background = Color(0xFF111318),
    backgroundSecondary = Color(0xFF1A1D23),
    surface = Color(0xFF1C1F26),
    surfaceSecondary = Color(0xFF272B34),
    textPrimary = Color(0xFFF2F3F5),
    textSecondary = Color(0xFFA5ABB6),
    textTertiary = Color(0xFF858C98),
    textDisabled = Color(0xFF555B66),
    accent = Color(0xFF7466F2),
    onAccent = Color(0xFFFFFFFF),
    accentBackground = Color(0xFF2A2550),
    error = Color(0xFFF2555A),
    errorBackground = Color(0xFF3A1D20),
    success = Color(0xFF30C77B),
    successBackground = Color(0xFF173226),
    warning = Color(0xFFF7B23B),
    warningBackground = Color(0xFF3A2C12),
    info = Color(0xFF5A9CF5),
    infoBackground = Color(0xFF18283F),
    divider = Color(0xFF2A2E37),
    border = Color(0xFF3A3F4A),
    disabled = Color(0xFF2E323B),
    iconInactive = Color(0xFF6B717D),
    scrim = Color(0x99000000),
    shimmerBase = Color(0xFF23262E),
    shimmerHighlight = Color(0xFF2E323B),
)
