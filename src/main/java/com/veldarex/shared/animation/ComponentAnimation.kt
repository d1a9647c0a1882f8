package com.veldarex.shared.animation

/**
 * The kinds of screen component that [Animations] moves in and out, each with its own motion.
 */
enum class ComponentAnimation {
    HEADING,
    SUB_HEADING,
    CARD,
    TEXT_FIELD,
    BOTTOM_BUTTON,
    BOTTOM_BUTTON_DISABLED,
    GEN_BUTTON,
    BACK_ARROW,
    STACK_FROM_TOP,
    FADE,
    FADE_DELAYED,
    FADE_CLOUDS,
    HEADER_FADE_Y,
    GREETING_TEXT,
    SQUARE_BTN_WITH_ICON_VIEWGROUP,
    DASHBOARD_HEADING,
    DASHBOARD_CIRCLE,
    DASHBOARD_GRAPH_BTN,
    DASHBOARD_SHADOW,
    DASHBOARD_GLOW
}
