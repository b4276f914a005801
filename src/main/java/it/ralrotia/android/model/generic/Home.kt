/*
 * Home record that pairs an id with a list of tag strings.
 */
package it.ralrotia.android.model.generic

class Home(val id: String, val tags: List<String>)
