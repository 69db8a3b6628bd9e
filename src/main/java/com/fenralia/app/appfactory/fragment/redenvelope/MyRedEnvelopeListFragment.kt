/*
 * Lists red envelopes in a refreshable RecyclerView, one fragment per status read from its
 * arguments. The status selects both the presenter's query and the adapter: 0 uses
 * MyWaitRedEnvelopeAdapter, and any other value uses MyRedEnvelopeAdapter. The presenter reports
 * back through the refresh and load-more callbacks. These stop the refresh layout's animation and
 * then replace or append the adapter's data.
 */
package com.fenralia.app.appfactory.fragment.redenvelope

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.BaseAdapter
import com.base.BaseRefreshFragment
import com.fenralia.app.appfactory.adaptor.MyRedEnvelopeAdapter
import com.fenralia.app.appfactory.adaptor.MyWaitRedEnvelopeAdapter
import com.fenralia.app.appfactory.model.RedEnvelopeData
import com.fenralia.app.appfactory.model.RedEnvelopeListData

/**
 * The user's red envelopes of one status (argument "status": 0 waiting to be taken, with the take button; 1 taken),
 * a page at a time (MyReceivedRedEnvelopePresenter).
 */
class MyRedEnvelopeListFragment : BaseRefreshFragment<MyReceivedRedEnvelopePresenter, RedEnvelopeListData, RedEnvelopeData>() {
    /**
     * Read from the arguments on each access. With no arguments or no "status" key, it is 0.
     */
    private val status: Int get() = arguments?.getInt("status") ?: 0

    override fun initView() {
        super.initView()
        // The presenter, built from the same status, starts loading once the base view is set up.
        p?.start()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun getPresenter(): MyReceivedRedEnvelopePresenter = MyReceivedRedEnvelopePresenter(this, requireContext(), status)

    override fun getAdapter(): BaseAdapter<RedEnvelopeData> =
        if (status == 0) MyWaitRedEnvelopeAdapter(requireContext()) else MyRedEnvelopeAdapter(requireContext())

    override fun onRefreshSuccess(data: RedEnvelopeListData) {
        smartRefreshLayout?.finishRefresh()
        baseAdapter?.setData(data.meta)
        // A null or empty first page shows the no-content state view; any other result closes the
        // state view.
        if (data.meta.isNullOrEmpty()) showStateView(TYPE_NO_CONTENT, false) else closeStateView()
    }

    override fun onRefreshFailed(error: Any?) {
        smartRefreshLayout?.finishRefresh()
        // A failed refresh shows the network state view in place of the list.
        showStateView(TYPE_NET_NOT_GIVE_FORCE, false)
    }

    override fun onLoadMoreSuccess(data: RedEnvelopeListData) {
        smartRefreshLayout?.finishLoadMore()
        baseAdapter?.addData(data.meta)
        // A null or empty page turns load-more off, so paging stops after the first empty answer.
        smartRefreshLayout?.setEnableLoadMore(!data.meta.isNullOrEmpty())
    }

    override fun onLoadMoreFailed(error: Any?) {
        smartRefreshLayout?.finishLoadMore()
    }

    companion object {
        @JvmStatic
        fun newInstance(status: Int): MyRedEnvelopeListFragment {
            val f = MyRedEnvelopeListFragment()
            // Storing the status in the arguments, rather than in a field, keeps it when the
            // system re-creates the fragment.
            f.arguments = Bundle().apply { putInt("status", status) }
            return f
        }
    }
}
