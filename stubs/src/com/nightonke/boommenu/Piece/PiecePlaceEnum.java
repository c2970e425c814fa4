package com.nightonke.boommenu.Piece;

/**
 * Stand-in for the boom menu's piece placements: only the one the app uses.
 */
public enum PiecePlaceEnum {
    Share
}
