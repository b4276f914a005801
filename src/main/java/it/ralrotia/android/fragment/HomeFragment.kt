/*
 * Builds the home screen from two chained network calls and keeps a list of section markers that
 * decides which fixed containers are shown. onCreateView registers a user-change listener, starts
 * loadElements and renders the current list. loadElements first fetches mixed contents, which
 * yield the calendar, news, pro banner and a loading row, then fetches tagged contents and appends
 * tags plus the remote-config sections before rendering again. showElements hides every container
 * and re-shows those whose marker is in the list. The list, flags and listener outlive each view,
 * while the binding exists only between onCreateView and onDestroyView.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package it.ralrotia.android.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import it.ralrotia.android.R
import it.ralrotia.android.activity.AdventCalendarActivity
import it.ralrotia.android.activity.EXTRA_CALENDAR_ADVENT_DAY
import it.ralrotia.android.adapter.AdventCalendarCellAdapter
import it.ralrotia.android.adapter.WhatsNewCellAdapter
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.FragmentHomeBinding
import it.ralrotia.android.model.exercise.ExerciseFilters
import it.ralrotia.android.model.home.Elements
import it.ralrotia.android.model.recipe.RecipeFilters
import it.ralrotia.android.model.user.BomberUser
import it.ralrotia.android.service.RemoteConfigService
import it.ralrotia.android.service.UserService
import it.ralrotia.android.service.api.APIService
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.util.ContentCellComparator
import it.ralrotia.android.util.ContentCellUtility
import it.ralrotia.android.view.EmptyStateCallBack
import it.ralrotia.android.view.EmptyStateType
import it.ralrotia.android.view.HomeContentView

class HomeFragment : Fragment(), EmptyStateCallBack {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Once true, the pro banner is left out of later reloads; it is set by a dismiss tap or when
     * the user becomes pro.
     */
    private var closedProBanner = false
    /**
     * Repeated loadElements calls are ignored while a request chain is running.
     */
    private var loading = false
    private var elements = arrayListOf<Elements>()
    /**
     * Kept so onDestroyView can unregister the exact lambda that was added.
     */
    private var userChangeCallback: ((BomberUser) -> Unit)? = null
    /**
     * Also toggles the generic empty state: an empty list shows it, while any marker hides it.
     */
    private fun setElements(value: ArrayList<Elements>) {
        elements = value
        binding.emptyState.setup(EmptyStateType.Generic, this, elements.isEmpty())
        showElements()
    }

    private fun startLoading() {
        binding.loader.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        binding.loader.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        setScreenAnalytics(ViewName.Home)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        // The %@ placeholder in the string resource is replaced by the current user name.
        binding.titleLabel.text = getString(R.string.home_title).replace("%@", UserService.userName)
        // The callback captures this binding, so it reads context first; without a context nothing
        // is touched. It is removed with the view.
        userChangeCallback = {
            context?.let {
                binding.titleLabel.text = it.getString(R.string.home_title).replace("%@", UserService.userName)
                if (UserService.isPro()) {
                    closedProBanner = true
                    elements.remove(Elements.BecomePro)
                    binding.containerBecomePro.visibility = View.GONE
                }
            }
        }
        UserService.addUserChangeCallback(userChangeCallback!!)

        // showElements renders the current list at once: on a first view it is empty, so every
        // container hides; after view recreation the retained list is drawn immediately.
        loadElements()
        showElements()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the listener added in onCreateView before the binding is cleared.
        userChangeCallback?.let { UserService.removeUserChangeCallback(it) }
        _binding = null
    }

    private fun loadElements() {
        // The flag clears only when the second call finishes, the first call fails, or a response
        // finds no view.
        if (loading) return
        loading = true

        // The full-screen loader appears only on a first load; with a list already rendered, the
        // old sections stay visible during the reload.
        if (elements.isEmpty()) {
            binding.emptyState.setVisibility(false)
            startLoading()
        }

        // Shadows the field; this new list is filled across both callbacks.
        val elements = arrayListOf<Elements>()

        // The result pairs the content list (first) with the calendar (second).
        APIService.getMixedContents(10, ExerciseFilters(), RecipeFilters()) { result ->
            // A response arriving after the view was destroyed is dropped; a new view loads again.
            if (_binding == null) { loading = false; return@getMixedContents }
            if (result.isSuccess) {
                // ADVENT CALENDAR
                result.getOrNull()?.second?.let { calendar ->
                    if (calendar.isValid && calendar.content != null) {
                        // Days are sorted by date before they reach the horizontal adapter.
                        elements.add(Elements.AdventCalendar(calendar.content!!.days.sortedBy { it.date }))
                    }
                }
                // WHAT'S NEW
                result.getOrNull()?.first?.let { list ->
                    list.sortWith(ContentCellComparator())
                    elements.add(Elements.WhatsNew(list))
                }
                // BECOME PRO
                if (!UserService.isPro() && !closedProBanner) {
                    elements.add(Elements.BecomePro)
                }
                // LOADING
                elements.add(Elements.Loading)

                // On a first load the field takes this very list object, so the adds in the second
                // callback also land in the field's list. When a list is already shown, the old
                // one stays until the second call finishes.
                if (this.elements.isEmpty()) {
                    this.setElements(elements)
                }
                // loading stays true here; it is only cleared inside the second callback.
                this.stopLoading()

                APIService.getHomeContents { result ->
                    if (_binding == null) { loading = false; return@getHomeContents }
                    // A failed second call adds no tags, but the remote-config sections below are
                    // still added.
                    if (result.isSuccess) {
                        val list = result.getOrNull()
                        if (list != null) {
                            elements.addAll(list.map { Elements.Tag(it) })
                        }
                    }

                    // WHO WE ARE
                    val whoUrl = RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.WHO_WE_ARE_URL.key]
                    // Each remote-config section appears only when its URL value is non-null and
                    // non-empty.
                    if (whoUrl.isNullOrEmpty().not()) {
                        elements.add(Elements.Who)
                    }
                    // BUY BOOK
                    val buyUrl = RemoteConfigService.remoteConfigValues[RemoteConfigService.Configs.BUY_BOOK_URL.key]
                    if (buyUrl.isNullOrEmpty().not()) {
                        elements.add(Elements.Book)
                    }

                    // Drops the placeholder added in the first callback.
                    elements.remove(Elements.Loading)
                    this.setElements(elements)

                    loading = false
                }
            }
            // Reached only when the first call failed; resetting loading lets the empty-state
            // button retry.
            result.exceptionOrNull()?.let {
                binding.emptyState.setup(EmptyStateType.Generic, this, true)
                it.printStackTrace()
                loading = false
                stopLoading()
            }
        }
    }

    /**
     * Screen order of the containers comes from the layout; list order only decides the order of
     * the tag views appended to containerTag.
     */
    private fun showElements() {
        println("SHOW ELEMENTS")
        binding.containerAdventCalendar.visibility = View.GONE
        binding.containerWhatsNew.visibility = View.GONE
        binding.containerBecomePro.visibility = View.GONE
        binding.containerLoading.visibility = View.GONE
        binding.containerTag.visibility = View.GONE
        // Clearing first keeps each render from stacking duplicate HomeContentView rows.
        binding.containerTag.removeAllViews()
        binding.containerWho.visibility = View.GONE
        binding.containerBook.visibility = View.GONE

        // Without an attached context, every container stays hidden.
        context?.let { context ->
            elements.forEach { element ->
                if (element is Elements.AdventCalendar) {
                    binding.containerAdventCalendar.visibility = View.VISIBLE
                    // Layout manager and adapter are rebuilt on every render.
                    binding.rclAdventCalendar.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.rclAdventCalendar.adapter = AdventCalendarCellAdapter(element.list) { item, position ->
                        if (item != null && item.isLocked.not()) {
                            val intent = Intent(requireContext(), AdventCalendarActivity::class.java)
                            // The day travels as a Serializable extra under EXTRA_CALENDAR_ADVENT_DAY,
                            // which the receiving activity must read with the same key.
                            intent.putExtra(EXTRA_CALENDAR_ADVENT_DAY, item)
                            startActivity(intent)
                        }
                    }
                } else if (element is Elements.WhatsNew) {
                    binding.containerWhatsNew.visibility = View.VISIBLE
                    binding.rclWhatsNew.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.rclWhatsNew.adapter = WhatsNewCellAdapter(element.list) { item, position ->
                        item?.let {
                            ContentCellUtility.openContentCell(context, item)
                        }
                    }
                } else if (element is Elements.BecomePro) {
                    binding.containerBecomePro.visibility = View.VISIBLE
                    binding.containerBecomePro.setOnClick {
                        // Dismissing also keeps the banner out of later reloads.
                        closedProBanner = true
                        elements.remove(Elements.BecomePro)
                        binding.containerBecomePro.visibility = View.GONE
                    }
                } else if (element is Elements.Tag) {
                    binding.containerTag.visibility = View.VISIBLE
                    // One HomeContentView is added per Tag marker.
                    val view = HomeContentView(context)
                    view.setup(content = element.homeContent) { item, position ->
                        item?.let {
                            ContentCellUtility.openContentCell(context, item)
                        }
                    }
                    binding.containerTag.addView(view)
                } else if (element is Elements.Who) {
                    binding.containerWho.visibility = View.VISIBLE
                } else if (element is Elements.Book) {
                   binding.containerBook.visibility = View.VISIBLE
                } else if (element is Elements.Loading) {
                    binding.containerLoading.visibility = View.VISIBLE
                }
            }
        }
    }

    // EmptyStateCallBack
    override fun buttonPressed() {
        // Retry from the empty state; it does nothing while a load is still running.
        loadElements()
    }
}
