package it.ralrotia.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import it.ralrotia.android.databinding.ActivityMainBinding
import it.ralrotia.android.view.EmptyStateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The binding an activity or fragment keeps in [field]. */
@Suppress("UNCHECKED_CAST")
fun <B> bindingOf(screen: Any, field: String = "viewBinding"): B =
    screen.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(screen) as B

/** Opens the activity that [from] started last, which must be of class [expected]. */
fun <T : Activity> follow(from: Activity, expected: Class<T>): T {
    // nextStartedActivity removes the intent it returns, so each started activity can be followed
    // only once.
    val intent: Intent = shadowOf(from).nextStartedActivity
    assertEquals(expected.name, intent.component!!.className)
    // The intent is passed on, so the new activity sees its extras.
    return Robolectric.buildActivity(expected, intent).setup().get()
}

/** Measures and lays out the whole window, as a frame would, so lists make their rows. */
fun Activity.relayout() {
    shadowOf(Looper.getMainLooper()).idle()
    val decor = window.decorView
    // A fixed window of 1080 by 1920 pixels, measured exactly whatever the device configuration.
    decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    decor.layout(0, 0, 1080, 1920)
}

/** Whether the empty state's content is on screen; the view itself always stays visible. */
fun EmptyStateView.shown(): Boolean = getChildAt(0).isShown

/** The row at [position] of a list, laid out. */
fun RecyclerView.rowAt(position: Int): View {
    scrollToPosition(position)
    (context as? Activity ?: rootView.context as Activity).relayout()
    // Fails when the row still has no holder after the layout.
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps the row at [position] of a list. */
fun RecyclerView.tap(position: Int) {
    rowAt(position).performClick()
}

/** [value] dp in pixels. */
fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/**
 * Lays out the content cell at [position]: it stays within half of a 640 dp phone's height, and
 * each badge it shows has an icon's size. Returns which of the pro, play and done badges show.
 */
fun RecyclerView.badgesAt(position: Int): List<Boolean> {
    val row = rowAt(position)
    assertTrue("a cell within half the screen", row.height <= dp(320))
    val cell = row.findViewById<View>(R.id.cell)
    return listOf(R.id.img_pro_badge, R.id.img_play_icon, R.id.img_done_badge).map { cell.findViewById<View>(it) }
        .onEach { assertTrue("a badge at an icon's size", !it.isShown || it.width == dp(48)) }.map { it.isShown }
}

/** Taps tab [index] of the launcher and lets the pager's scroll to it end, as frames would. */
fun FragmentActivity.showTab(index: Int) {
    val view = bindingOf<ActivityMainBinding>(this)
    view.navigationTabBar.getChildAt(index).performClick()
    // One second of looper time lets the pager's smooth scroll animation run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    repeat(2) { view.vpHorizontalNtb.computeScroll() } // the scroll's last frame, then its end
    relayout()
}

/** Starts the launcher with the stored profile and shows tab [index]; returns its fragment. */
fun <F : Fragment> startOnTab(index: Int): Pair<FragmentActivity, F> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.showTab(index)
    @Suppress("UNCHECKED_CAST")
    return main to main.supportFragmentManager.fragments.first { it.isResumed } as F
}

/**
 * The Z pattern writes the offset without a colon, as in +0100.
 */
fun serverDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ITALIAN).format(date)

/**
 * The Long literal keeps the product from overflowing Int: 30 days are 2,592,000,000 ms, which is
 * above Int's 2,147,483,647.
 */
fun daysFromNow(days: Int) = Date(System.currentTimeMillis() + days * 86_400_000L)
