/*
 * Lets the user pick a place near given coordinates, or choose to show none, and returns the
 * choice to the calling activity. goLocationActivity starts it with "lat"/"lng" extras, and
 * doCreateView builds a Location from them, sets up the list and text watcher, requests nearby
 * POIs, then subscribes to the view model's two LiveData streams. Typing sends a search scoped by
 * mRegion, and searchLiveData replaces the list. An empty box or the cancel button rebuilds the
 * list from noAddressItem plus poiLiveData. mList is shared by the adapter and the click handler,
 * so every change is followed by notifyDataSetChanged, and tapping a row sets RESULT_OK with
 * "locationName" and "locaiton" extras and finishes.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivitySearchLocationBinding
import com.ralnenor.module_main.model.LocalItem
import com.ralnenor.module_main.model.Location
import com.ralnenor.module_main.vm.SearchLocationModel

import me.shouheng.utils.ktx.onDebouncedClick

class SearchLocationActivity : AppActivity<SearchLocationModel, ActivitySearchLocationBinding>() {

    /**
     * Backing list handed to the adapter; the click listener indexes it by adapter position, so it
     * must always hold exactly what the adapter shows.
     */
    private val mList = mutableListOf<LocalItem>()
    private lateinit var mAdapter: Adapter<LocalItem>
    /**
     * Set once in doCreateView from the intent extras, which default to 0.0 when missing;
     * init2Data queries POIs around it.
     */
    private lateinit var mLocaltion: Location
    /**
     * Region passed to vm.search; it starts with this preset and is overwritten by the city of the
     * first POI result's ad_info when present, and if it ever becomes null afterTextChanged skips
     * searching.
     */
    private var mRegion: String? = "郑州市"

    /**
     * Placeholder with zero coordinates that lets the user choose no location; it is re-added at
     * index 0 on every list reset.
     */
    val noAddressItem = LocalItem(title = DEFAULT_NO_ADDRESS, location = Location(0.0, 0.0), address = "")


    override fun doCreateView(savedInstanceState: Bundle?) {
        val lat = intent.getDoubleExtra("lat", 0.0)
        val lng = intent.getDoubleExtra("lng", 0.0)
        mLocaltion = Location(lat, lng)
        // mAdapter is lateinit and assigned in init2View, so view setup has to come before the POI
        // request and the observers that use it.
        init2View()
        init2Data()
        observaData()
    }

    override fun getLayoutResId(): Int = R.layout.activity_search_location

    fun init2View() {
        mList.add(0, noAddressItem)
        mAdapter = getAdapter(R.layout.item_search_location, { holder, item ->
            holder.setText(R.id.tv_title, item.title)
        }, mList)
        mBinding.rvResult.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvResult.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mBinding.rvResult.adapter = mAdapter

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The cancel button is visible only while the box holds text.
                if (s.isNullOrEmpty()) {
                    binding.tvCancel.visibility = View.GONE
                } else {
                    binding.tvCancel.visibility = View.VISIBLE
                }
                // Empty input restores the nearby POI list, otherwise search within the current region
                if (s.isNullOrEmpty()) {
                    mList.clear()
                    mList.add(0, noAddressItem)
                    mAdapter.notifyDataSetChanged()
                    init2Data()
                } else {
                    mRegion?.let { vm.search(s.toString(), it) }
                }

            }

        })

        mBinding.tvCancel.onDebouncedClick {
            // Clearing the text fires afterTextChanged, which resets the list and queries POIs;
            // the explicit reset below only runs when the text is already empty.
            if (!mBinding.etSearch.text.isNullOrEmpty()) {
                mBinding.etSearch.setText("")
            } else {
            mList.clear()
            mList.add(0, noAddressItem)
            mAdapter.notifyDataSetChanged()
            init2Data()
            }
        }

        mBinding.tvClose.onDebouncedClick {
            finish()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            // For noAddressItem the title is DEFAULT_NO_ADDRESS, so choosing it returns that text
            // as the name.
            intent.putExtra("locationName", mList[position].title)
            // The result joins the coordinates as "lat,lng"; for noAddressItem this yields "0.0,0.0".
            intent.putExtra(
                "locaiton",
                mList[position].location.lat.toString() + "," + mList[position].location.lng
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun init2Data() {
        vm.poi(mLocaltion)
    }


    fun observaData() {
        vm.poiLiveData.observe(this, Observer {

            if (!it.data.isNullOrEmpty()) {
                // Only the first POI's ad_info is read, so later searches use that entry's city.
                it.data[0].ad_info?.let {
                    mRegion = it.city
                }

                // POI results append after whatever is already in mList, so the "no address" entry
                // stays at index 0 only because every caller clears and re-adds noAddressItem before
                // calling init2Data.
                mList.addAll(it.data)
            }
            mAdapter.notifyDataSetChanged()

        })

        // A search result replaces the whole list, including the noAddressItem entry, so "no address" is
        // only offered while the search box is empty.
        vm.searchLiveData.observe(this, Observer {
            mList.clear()
            if (!it.data.isNullOrEmpty()) {
                mList.addAll(it.data)
            }
            mAdapter.notifyDataSetChanged()
        })
    }

    companion object {
        const val DEFAULT_NO_ADDRESS = "不显示位置"
        /**
         * The caller receives the selection in onActivityResult under request code 4; the lat/lng
         * extras set here are read back in doCreateView.
         */
        fun goLocationActivity(ctx: Activity, lat: Double, lng: Double) {
            val intent = Intent(ctx, SearchLocationActivity::class.java)
            intent.putExtra("lat", lat)
            intent.putExtra("lng", lng)
            ctx.startActivityForResult(intent, 4)
        }
    }
}
