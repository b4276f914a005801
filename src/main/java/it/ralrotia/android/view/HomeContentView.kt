/*
 * Shows a titled row of content cells that scrolls sideways, and stays hidden until it is set up.
 * The constructors inflate the layout and find the title and the recycler. setup(HomeContent?)
 * stores the content and passes its tag name and contents to the name-based setup. That setup
 * shows the row, sets the title and attaches a ContentCellAdapter that carries the click callback.
 */
package it.ralrotia.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.ralrotia.android.R
import it.ralrotia.android.adapter.ContentCellAdapter
import it.ralrotia.android.model.generic.HomeContent
import it.ralrotia.android.model.interfaces.ContentCellRepresentable

class HomeContentView : ConstraintLayout {
    //region -------------------- PROPRIETIES --------------------
    var title: AppCompatTextView?= null

    var recycler: RecyclerView?= null

    var view: View? = null

    var content: HomeContent? = null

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
        view = View.inflate(context, R.layout.view_home_content, null)
        // The row starts as GONE so that it takes no space. Only the name-based setup makes it
        // visible.
        view?.visibility = View.GONE
        addView(view)
    }

    private fun initWidget() {
        view?.clipToOutline = true
        title = view?.findViewById(R.id.txt_content_title)
        recycler = view?.findViewById(R.id.rcl_content)
    }
//endregion

    //region -------------------- SET UP --------------------
    fun setup(name: String, list: List<ContentCellRepresentable>, adapterOnClick: (ContentCellRepresentable?, Int) -> Unit) {
        print("Name: $name")
        view?.visibility = View.VISIBLE
        title?.text = name

        // The layout is horizontal and not reversed, so cells scroll sideways in list order. Each
        // call replaces both the layout manager and the adapter.
        recycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = ContentCellAdapter(list, adapterOnClick)
        recycler?.adapter = adapter
        
      
    }
    fun setup(content: HomeContent?, adapterOnClick: (ContentCellRepresentable?, Int) -> Unit) {
        this.content = content
        // A null content leaves the row hidden and keeps the title and list as they were. The
        // stored content is still set to null.
        content?.let {
            setup(content.tag.name, content.contents, adapterOnClick)
        }
    }

    //endregion
}
