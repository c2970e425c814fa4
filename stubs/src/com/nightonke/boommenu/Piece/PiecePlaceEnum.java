/*
 * Stand-in for the boom menu's piece placements: only the one the app uses.
 */
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    Share
}
