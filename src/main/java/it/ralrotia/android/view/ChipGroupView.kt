/*
 * Shows a titled group of chips built from key and label pairs, and tracks the selected keys in
 * one list. The constructors inflate the layout and find the title and group. Setup fills them,
 * seeds the selection and gives each chip a click listener that updates the list. Depending on the
 * flag, the listener either toggles keys freely or keeps at most one selected. selectedValues and
 * selectedValue both read that same list.
 */
package it.ralrotia.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import it.ralrotia.android.R

class ChipGroupView : ConstraintLayout {

    private var view: View? = null
    private var title: AppCompatTextView? = null
    private var group: ChipGroup? = null
    private val selectedList: MutableList<String> = mutableListOf()

    constructor(context: Context) : super(context) {
        initView()
        initWidget()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        initWidget()
    }

    /**
     * Runs before initWidget, which finds children inside the view inflated here. The layout is
     * inflated with no parent, so its size is set in code: full width, and the height of its
     * content.
     */
    private fun initView() {
        this.view = inflate(context, R.layout.view_chip_group, null)
        this.view?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(this.view)
    }

    private fun initWidget() {
        this.view?.clipToOutline = true

        this.title = this.view?.findViewById(R.id.txt_title)
        this.group = this.view?.findViewById(R.id.chip_group)
    }

    /**
     * Each pair is key to label; selectedValues is copied, so later changes to the caller's list
     * have no effect. Calling again adds more chips without removing earlier ones.
     */
    fun setup(context: Context, title: String, values: List<Pair<String, String>>, selectedValues: List<String>, containsOverviewChip: Boolean = false) {
        this.selectedList.clear()
        this.selectedList.addAll(selectedValues)
        this.title?.text = title
        this.group?.isSingleSelection = !containsOverviewChip

        // chipList holds only the chips made by this call, so a click in single mode unchecks
        // those chips and no earlier ones.
        val chipList: MutableList<Chip> = mutableListOf()
        val chipSelectedList: MutableList<Chip> = mutableListOf()
        values.forEach { pair ->
            val chip = LayoutInflater.from(context).inflate(R.layout.single_chip, this.group, false) as? Chip
            chip?.let {
                it.text = pair.second
                it.isChecked = this.selectedList.contains(pair.first)

                chipList.add(it)
                if (it.isChecked)
                    chipSelectedList.add(it)

                it.setOnClickListener {
                    // With the overview chip, a click toggles the key: with ["a"] selected,
                    // clicking "b" gives ["a", "b"], and clicking "a" then gives ["b"].
                    if (containsOverviewChip) {
                        if (selectedList.contains(pair.first)) {
                            selectedList.remove(pair.first)
                        } else {
                            selectedList.add(pair.first)
                        }
                    } else {
                        // Otherwise at most one key stays selected: with ["b"], clicking "a" gives
                        // ["a"], and clicking "a" again empties the list.
                        chipList.forEach { other ->
                            if (other != chip)
                                other.isChecked = false
                        }
                        if (selectedList.contains(pair.first)) {
                            selectedList.clear()
                        } else {
                            selectedList.clear()
                            selectedList.add(pair.first)
                        }
                    }
                }
                this.group?.addView(it)
            }
        }
    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it alter the view's
     * selection.
     */
    val selectedValues: MutableList<String> get() = this.selectedList

    /**
     * The first selected key, in the order keys were added, or null when nothing is selected.
     */
    val selectedValue: String? get() = if (this.selectedList.size > 0) this.selectedList.first() else null
}
