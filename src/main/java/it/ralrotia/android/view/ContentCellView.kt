/*
 * Shows one content item as a bordered card with title, category, time, type icon, badges and a
 * cover image. The constructors inflate the layout given by layoutId and find its children. Setup
 * writes an item into them and can be called again to show another item in the same cell. Each
 * call resets the texts, visibilities and cover. The item's type decides the border colour, the
 * icon and the placeholder colour.
 */
package it.ralrotia.android.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import it.ralrotia.android.R
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.model.interfaces.ContentType
import it.ralrotia.android.model.interfaces.color
import it.ralrotia.android.model.interfaces.image
import it.ralrotia.android.model.interfaces.placeHolderColor
import it.ralrotia.android.util.ResourceUtility

open class ContentCellView : ConstraintLayout {

    /**
     * Subclasses may override this to use another layout with the same child ids. It is read from
     * the base constructor, before a subclass's own properties are set, so the override must not
     * depend on them.
     */
    protected open val layoutId: Int get() = R.layout.view_content_cell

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

    constructor(context: Context) : super(context) {
        initView()
        initWidget()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        initWidget()
    }

    /**
     * Must run before initWidget, which finds the children inside the view inflated here.
     */
    private fun initView() {
        this.view = inflate(context, layoutId, null)
        addView(this.view)
    }

    private fun initWidget() {
        this.view?.clipToOutline = true

        this.coverImage = this.view?.findViewById(R.id.img_cover_image)
        this.title = this.view?.findViewById(R.id.txt_title)
        this.category = this.view?.findViewById(R.id.txt_category)
        this.time = this.view?.findViewById(R.id.txt_time)
        this.icon = this.view?.findViewById(R.id.img_icon)
        this.playIcon = this.view?.findViewById(R.id.img_play_icon)
        this.proBadge = this.view?.findViewById(R.id.img_pro_badge)
        this.doneBadge = this.view?.findViewById(R.id.img_done_badge)
    }

    /**
     * A null content, or one with no type, leaves the border stroke and the placeholder colour as
     * the last call set them. In that case the texts become null and the icon and badges are
     * hidden.
     */
    fun setup(content: ContentCellRepresentable?) {
        this.content = content

        this.content?.contentType?.let {
            val colorRes = it.color()
            (this.view?.background?.mutate() as? GradientDrawable)?.setStroke(ResourceUtility.getDimen(R.dimen.border_width), ResourceUtility.getColor(colorRes))
        }

        this.title?.text = this.content?.name
        this.category?.text = this.content?.category
        this.time?.text = this.content?.time

        this.content?.contentType?.let {
            val imgRes = it.image()
            this.icon?.setImageResource(imgRes)
            this.icon?.visibility = View.VISIBLE
        } ?: run {
            this.icon?.visibility = View.GONE
        }

        // Only an exercise can be done; for other types the badge is hidden.
        if (this.content?.contentType == ContentType.Exercise)
            this.doneBadge?.visibility = if (this.content?.hasBeenDone == true) View.VISIBLE else View.GONE
        else
            this.doneBadge?.visibility = View.GONE
        this.playIcon?.visibility = if (this.content?.hasVideo == true) View.VISIBLE else View.GONE
        this.proBadge?.visibility = if (this.content?.mustBePremium == true) View.VISIBLE else View.GONE

        // Without a cover URL, a placeholder colour by type is shown instead of an image, and the
        // previous content's picture and pending load are dropped.
        this.content?.coverURL?.let {
            Picasso.get().load(it).into(this.coverImage)
        } ?: run {
            this.coverImage?.let { Picasso.get().cancelRequest(it); it.setImageDrawable(null) }
            this.content?.contentType?.let {
                this.coverImage?.setBackgroundColor(ResourceUtility.getColor(it.placeHolderColor()))
            }
        }
    }
}
