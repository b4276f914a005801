package it.ralrotia.android.activity

/**
 * Intent extra key for the serialized AdventCalendarDay that AdventCalendarActivity reads.
 */
const val EXTRA_CALENDAR_ADVENT_DAY = "AdventDay"
