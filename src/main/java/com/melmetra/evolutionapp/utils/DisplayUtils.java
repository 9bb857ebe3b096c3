package com.melmetra.evolutionapp.utils;

/**
 * Display helper handed to the marker views. The callers only create it and use none of its
 * members, so it holds none.
 */
public class DisplayUtils {
}
