/*
 * Feeds a fixed list of fragments to a ViewPager, resuming only the fragment currently on screen.
 */
package it.ralrotia.android.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BasePagerAdapter : FragmentPagerAdapter {

    private lateinit var mScreens: List<Fragment>

    /**
     * Only this constructor fills mScreens; getItem and getCount read it, so it must be set before
     * the pager asks for pages.
     */
    constructor(screenList: List<Fragment>, manager: FragmentManager) : this(manager) {
        this.mScreens = screenList
    }

    constructor(manager: FragmentManager) : super(
        manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    )

    override fun getItem(position: Int): Fragment {
        return mScreens[position]
    }

    override fun getCount(): Int {
        return mScreens.size
    }
}
