package com.renvozo.makeup.app.feature.studio;

/**
 * Has no fields or methods; instances differ only by their type.
 */
public class StudioEvent {
}
