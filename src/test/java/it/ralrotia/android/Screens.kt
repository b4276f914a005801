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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The binding an activity or fragment keeps in [field]. */
@Suppress("UNCHECKED_CAST")
fun <B> bindingOf(screen: Any, field: String = "viewBinding"): B =
    screen.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(screen) as B

/** Opens the activity that [from] started last, which must be of class [expected]. */
fun <T : Activity> follow(from: Activity, expected: Class<T>): T {
    val intent: Intent = shadowOf(from).nextStartedActivity
    assertEquals(expected.name, intent.component!!.className)
    return Robolectric.buildActivity(expected, intent).setup().get()
}

/** Measures and lays out the whole window, as a frame would, so lists make their rows. */
fun Activity.relayout() {
    shadowOf(Looper.getMainLooper()).idle()
    val decor = window.decorView
    decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    decor.layout(0, 0, 1080, 1920)
}

/** Whether the empty state's content is on screen; the view itself always stays visible. */
fun EmptyStateView.shown(): Boolean = getChildAt(0).isShown

/** Taps the row at [position] of a list. */
fun RecyclerView.tap(position: Int) {
    scrollToPosition(position)
    (context as? Activity ?: rootView.context as Activity).relayout()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** Starts the launcher with the stored profile and shows tab [index]; returns its fragment. */
fun <F : Fragment> startOnTab(index: Int): Pair<FragmentActivity, F> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    bindingOf<ActivityMainBinding>(main).navigationTabBar.getChildAt(index).performClick()
    main.relayout()
    @Suppress("UNCHECKED_CAST")
    return main to main.supportFragmentManager.fragments.first { it.isResumed } as F
}

fun serverDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ITALIAN).format(date)

fun daysFromNow(days: Int) = Date(System.currentTimeMillis() + days * 86_400_000L)
