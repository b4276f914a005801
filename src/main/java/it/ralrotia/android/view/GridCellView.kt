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

/**
 * Compound view that inflates view_grid_cell into itself and fills it from a
 * ContentCellRepresentable via setup.
 */
class GridCellView : ConstraintLayout {

    //region -------------------- PROPRIETIES --------------------
    var title: AppCompatTextView?= null

    private var coverImage: AppCompatImageView? = null
    private var icon: AppCompatImageView? = null
    private var category: AppCompatTextView? = null
    private var time: AppCompatTextView? = null
    private var proBadge: AppCompatImageView? = null
    private var doneBadge: AppCompatImageView? = null
    private var playIcon: AppCompatImageView? = null

    private var view: View? = null
    private var content: ContentCellRepresentable? = null

    //endregion

    //region -------------------- LIVE CICLE --------------------

    constructor(context: Context ): super(context) {
        this.initView()
        this.initWidget()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.initView()
        this.initWidget()
    }



    private fun initView() {
        // Inflated with a null parent, so the layout's root params are dropped and must be set
        // explicitly before addView.
        view = View.inflate(context, R.layout.view_grid_cell, null)
        view?.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT)
        addView(view)
    }

    private fun initWidget() {
        // Clips children to the background outline, so the cover image follows the cell's rounded
        // shape.
        view?.clipToOutline = true
        coverImage = view?.findViewById(R.id.img_cover_image)
        icon = view?.findViewById(R.id.img_icon)
        title = view?.findViewById(R.id.txt_title)
        category = view?.findViewById(R.id.txt_category)
        time = view?.findViewById(R.id.txt_time)
        playIcon = view?.findViewById(R.id.img_play_icon)
        proBadge = view?.findViewById(R.id.img_pro_badge)
        doneBadge = view?.findViewById(R.id.img_done_badge)

    }
//endregion

    //region -------------------- SET UP --------------------

    fun setup(content: ContentCellRepresentable?) {
        this.content = content

        // The stroke colour follows the content type; the border only changes when the background
        // is a GradientDrawable, mutated first so that other cells keep their own colour.
        content?.contentType?.let {
            val colorRes = it.color()
            (view?.background?.mutate() as? GradientDrawable)?.setStroke(
                ResourceUtility.getDimen(R.dimen.border_width),
                ResourceUtility.getColor(colorRes)
            )
        }

        title?.text = content?.name
        category?.text = content?.category
        time?.text = content?.time

        // With no content type the icon is hidden; a later call with a type shows it again.
        content?.contentType?.let {
            icon?.setImageResource(it.image())
            icon?.visibility = View.VISIBLE
        } ?: run {
            icon?.visibility = View.GONE
        }
        // Only an exercise can be done; for other types the badge is hidden.
        if (content?.contentType == ContentType.Exercise) {
            doneBadge?.visibility = if (content.hasBeenDone) View.VISIBLE else View.GONE
        } else {
            doneBadge?.visibility = View.GONE
        }
        // A null content or null flag counts as false, so both badges are hidden.
        playIcon?.visibility = if (content?.hasVideo == true) View.VISIBLE else View.GONE
        proBadge?.visibility = if (content?.mustBePremium == true) View.VISIBLE else View.GONE

        // Without a cover URL the image gets a type-based placeholder colour; with no type either,
        // nothing is set. Either way the previous content's picture and pending load are dropped.
        content?.coverURL?.let {
            Picasso.get().load(it).into(coverImage)
        } ?: run {
            coverImage?.let { Picasso.get().cancelRequest(it); it.setImageDrawable(null) }
            content?.contentType?.let { coverImage?.setBackgroundColor(ResourceUtility.getColor(it.placeHolderColor())) }
        }

    }

    //endregion
}
