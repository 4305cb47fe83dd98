/*
 * A type with no fields; it appears only as the element type of MainView's list.
 */
package com.evvonex.anime.entitys;

public class WallpaperEntity {
}
