package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.event.GoTopEvent
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.core.sfc.home.util.invite.InviteOrder
import com.didi.sdk.business.core.sfc.home.util.invite.OrderInviteManager
import com.didi.sdk.business.core.sfc.home.view.orderitem.OrderItemHolder
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The passengers' orders that match the driver's travel, under a filter bar (business area and
 * county). A card's invite goes to OrderInviteManager; tapping a card checks the order and opens it.
 */
class MatchOrderListFragment : Fragment() {
    val travelId: String? by lazy { arguments?.getString(ARG_TRAVEL_ID) }
    val presenter by lazy { MatchOrderListPresenter(travelId) }
    var filterLayout: SFCFilterLayout? = null
        private set
    var countyPicks: List<SFCSimpleListDialog.PickItem> = emptyList()
    val businessAreaItem = SFCFilterLayout.FilterItem(DEFAULT_AREA) { showBusinessAreas() }
    val countyItem = SFCFilterLayout.FilterItem(DEFAULT_COUNTY) { showCounties() }
    private val adapter = MultiTypeAdapter()
    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        filterLayout = SFCFilterLayout(context).apply { onItemClickListener = FilterItemClickListener() }
        adapter.register(ListType.OrderItem::class.java, OrderItemHolder(
            { card, cheat ->
                val oid = card?.orderInfo?.orderId
                OrderInviteManager.invite(InviteOrder(oid, travelId = travelId), InviteErrorListener(this))
            },
            { card -> card?.orderInfo?.orderId?.let { presenter.checkStriveOrder(it, PassengerCardResultHandler(this, card)) } },
            travelId
        ))
        list = RecyclerView(context).apply {
            id = R.id.match_order_list
            layoutManager = LinearLayoutManager(context)
            adapter = this@MatchOrderListFragment.adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(filterLayout)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateFilterItems(this)
        presenter.orders.observe(viewLifecycleOwner) { cards ->
            adapter.items = cards.map { ListType.OrderItem(it) }
            adapter.notifyDataSetChanged()
        }
        presenter.counties.observe(viewLifecycleOwner) { counties ->
            countyPicks = counties.map { SFCSimpleListDialog.PickItem(it.name, it) }
        }
        presenter.loadFilters()
        presenter.refresh()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onGoTop(event: GoTopEvent) {
        list?.scrollToPosition(0)
    }

    private fun showBusinessAreas() {
        SFCBusinessAreaDialog(requireContext(), presenter.areas.value.orEmpty(), BusinessAreaChangedListener(this)).show()
    }

    private fun showCounties() {
        SFCSimpleListDialog(requireContext(), DEFAULT_COUNTY, countyPicks, CountySelectListener(this)).show()
    }

    companion object {
        const val ARG_TRAVEL_ID = "travel_id"
        const val DEFAULT_AREA = "Business area"
        const val DEFAULT_COUNTY = "County"

        fun newInstance(travelId: String?) = MatchOrderListFragment().apply {
            arguments = Bundle().apply { putString(ARG_TRAVEL_ID, travelId) }
        }
    }
}
