/*
 * Renders one content cell: a cover picture, title, category, time, a type icon and badges for
 * video, premium and done state. The layout is inflated and its child views are looked up once in
 * the constructors. setup then binds a ContentCellRepresentable into them and may be called again
 * on the same instance, so each branch sets visibility both ways instead of relying on the
 * inflated defaults. A null content hides the icon and all three badges and drops the cover
 * picture.
 */
package it.ralrotia.android.view

import it.ralrotia.android.util.ResourceUtility
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import it.renrodex.makeidentity.extension.px
import it.ralrotia.android.R
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.model.interfaces.ContentType
import it.ralrotia.android.model.interfaces.image
import it.ralrotia.android.model.interfaces.placeHolderColor
import it.ralrotia.android.util.RoundedTransformation

class WhatsNewCellView : ConstraintLayout {

    var view: View? = null

    var coverImage: AppCompatImageView? = null
    var title: AppCompatTextView? = null
    var category: AppCompatTextView? = null
    var time: AppCompatTextView? = null
    var icon: AppCompatImageView? = null
    var playIcon: AppCompatImageView? = null
    var proBadge: AppCompatImageView? = null
    var doneBadge: AppCompatImageView? = null

    var contentId: String? = null
    var content: ContentCellRepresentable? = null

    private fun initView() {
        view = View.inflate(context, R.layout.view_whats_new_cell, null)
        addView(view)
    }

    private fun initWidget() {
        view?.clipToOutline = true
        coverImage = view?.findViewById(R.id.img_cover_image)
        title = view?.findViewById(R.id.txt_title)
        category = view?.findViewById(R.id.txt_category)
        time = view?.findViewById(R.id.txt_time)
        icon = view?.findViewById(R.id.img_icon)
        playIcon = view?.findViewById(R.id.img_play_icon)
        proBadge = view?.findViewById(R.id.img_pro_badge)
        doneBadge = view?.findViewById(R.id.img_done_badge)
    }

    /**
     * Keeps the content in the content field so callers can read back what the cell shows.
     */
    fun setup(content: ContentCellRepresentable?) {
        this.content = content
        title?.text = content?.name
        category?.text = content?.category
        time?.text = content?.time
        var iconSet = false
        // setImageResource returns Unit, so the also block runs whenever the icon view exists and
        // the type is non-null; iconSet then records that an image was applied.
        content?.contentType?.let {
            icon?.setImageResource(it.image())?.also {
                iconSet = true
            }
        }
        // A reused cell shows the icon again once its content has a type.
        icon?.visibility = if (iconSet) View.VISIBLE else View.GONE
        // Only an exercise can be done; for other types the badge is hidden.
        if (content?.contentType == ContentType.Exercise) {
            // Here content is non-null, since the equality with Exercise above can only hold for a
            // non-null content.
            doneBadge?.visibility = if (content.hasBeenDone) View.VISIBLE else View.GONE
        } else {
            doneBadge?.visibility = View.GONE
        }
        // Compared with true so that a null content counts as no video and no premium requirement.
        playIcon?.visibility = if (content?.hasVideo == true) View.VISIBLE else View.GONE
        proBadge?.visibility = if (content?.mustBePremium == true) View.VISIBLE else View.GONE

        // A cover URL takes priority; the placeholder colour is used only when the URL is null, and
        // then the previous content's picture and pending load are dropped.
        content?.coverURL?.let { url ->
            Picasso.get().load(url).transform(RoundedTransformation(12.px, 0f))
                .into(coverImage)
        } ?: run {
            coverImage?.let { Picasso.get().cancelRequest(it); it.setImageDrawable(null) }
            // The placeholder colour needs a content type; with none, the background is left as it
            // was.
            content?.contentType?.placeHolderColor()?.let { coverImage?.setBackgroundColor(ResourceUtility.getColor(it)) }
        }
    }

    constructor(context: Context) : super(context) {
        initView()
        initWidget()
    }

    /**
     * The attributes go only to the superclass; this view reads none of them.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        initWidget()
    }
}
