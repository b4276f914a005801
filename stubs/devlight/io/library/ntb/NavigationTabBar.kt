/*
 * Stand-in for devlight's NavigationTabBar, which no registry here serves: a row of tabs, each an
 * icon over a title, that shows and follows the page of a ViewPager.
 */
package devlight.io.library.ntb

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

class NavigationTabBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Model private constructor(val icon: Drawable, val color: Int, val title: String) {
        class Builder(private val icon: Drawable, private val color: Int) {
            private var title = ""

            fun title(title: String) = apply { this.title = title }

            fun build() = Model(icon, color, title)
        }
    }

    private var viewPager: ViewPager? = null

    var models: List<Model> = emptyList()
        set(value) {
            field = value
            removeAllViews()
            value.forEachIndexed { index, model ->
                addView(TextView(context).apply {
                    text = model.title
                    gravity = Gravity.CENTER
                    setCompoundDrawablesWithIntrinsicBounds(null, model.icon, null, null)
                    setOnClickListener { modelIndex = index }
                }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            }
            modelIndex = modelIndex.coerceAtMost(value.size - 1)
        }

    var modelIndex = 0
        set(value) {
            field = value
            for (i in 0 until childCount) {
                (getChildAt(i) as TextView).setTextColor(if (i == value) models[i].color else Color.GRAY)
            }
            viewPager?.takeIf { value >= 0 && it.currentItem != value }?.currentItem = value
        }

    init {
        orientation = HORIZONTAL
    }

    fun setViewPager(viewPager: ViewPager, index: Int) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                modelIndex = position
            }
        })
        modelIndex = index
    }
}
