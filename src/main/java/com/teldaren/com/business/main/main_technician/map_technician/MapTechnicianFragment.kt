/*
 * Shows technicians on an AMap map as markers, with a horizontal snapping card list (TecItem
 * entries) kept in step with the marker selection. Loading is camera-driven: moveToCamera or a
 * user touch sets isMove, and when the camera then settles, getMapTecList fetches technicians for
 * the new centre, fills the adapter and rebuilds the markers through setMarker. Selecting a
 * technician by tapping its marker or snapping a card goes through updateMarkers, which toggles
 * selection state in the adapter data and redraws the affected marker icons. The markers map,
 * currentPostion and isMove are shared between the map listeners, the scroll listener and the
 * network callbacks. MapView lifecycle calls are forwarded from the fragment's own lifecycle, and
 * EventBus registration lasts from initView to onDestroy.
 */
package com.teldaren.com.business.main.main_technician.map_technician

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.district.DistrictItem
import com.amap.api.services.district.DistrictResult
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ImageUtils
import com.galnovo.base.common.ui.FragmentBaseBusiness
import com.galnovo.base.tools.MyActivityManager
import com.galnovo.base.tools.ProtoConverter
import com.galnovo.base.tools.permission.PermissionHelper
import com.galnovo.base.tools.tool.ToolList
import com.galnovo.base.tools.tool.ToolText
import com.teldaren.com.R
import com.teldaren.com.business.config.UserConfig
import com.teldaren.com.business.main.city.CityActionEvent
import com.teldaren.com.business.main.city.CityHelper
import com.teldaren.com.business.main.main_technician.event.FollowEvent
import com.teldaren.com.business.mine.address.map.MapHelper
import com.teldaren.com.business.order.common_helper.OrderOperationHelper
import com.teldaren.com.business.technician.technician_details.TechnicianDetailsHelper
import com.teldaren.com.business.technician.technician_list.TechnicianHelper
import com.teldaren.com.business.technician.technician_list.TechnicianListAdapter
import com.teldaren.com.event.EmptyCityEvent
import com.teldaren.com.route.toChooseCity
import com.teldaren.com.route.toPicPreview
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ChannelHelper
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.MarkerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pblobby.HttpLobby.TecItem

/**
 * Uses the empty contract, so all data comes from the helper singletons called directly in this
 * class rather than from a presenter.
 */
class MapTechnicianFragment : FragmentBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {

    /**
     * Becomes true once a position callback arrives, whether or not it succeeded, and false when
     * location permission is missing; onResume only starts locating while it is false.
     */
    var hasLoaded = false
    override fun getContentViewResId(): Int = R.layout.fragment_map_technician

    private val tvCity: TextView by lazy { findView<TextView>(R.id.tvCity) }
    private val mapView: TextureMapView by lazy { findView<TextureMapView>(R.id.map_view) }
    private val aMap: AMap by lazy { mapView.map }
    private val zoom = 12f
    /**
     * Technician markers keyed by uid, refilled by setMarker and read by updateMarkers to change
     * icons without adding new markers.
     */
    private val markers: MutableMap<Long, Marker> = mutableMapOf()
    private val rvMapTechnician: RecyclerView by lazy { findView<RecyclerView>(R.id.rv_banner_map) }
    private val mAdapter: TechnicianListAdapter by lazy { TechnicianListAdapter(R.layout.item_map_technician, true) }
    /**
     * Gates reloading in onCameraChangeFinish: a touch or moveToCamera sets it true, and a card
     * snap sets it false so that the camera move it triggers does not refetch the list and reset
     * the selection.
     */
    private var isMove: Boolean = true

    override fun initView(view: Bundle?) {
        EventBus.getDefault().register(this)
        tvCity.setOnClickListener {
            // Clicks less than 2000 ms after the previous accepted one are dropped, so the city
            // picker is not opened twice.
            if (!DebouncingUtils.isValid(it, 2000))
                return@setOnClickListener
            toChooseCity(activity)
        }

        val ivPosition: ImageView = findView(R.id.iv_position)
        // Must receive the saved-state bundle before the map is used, which is why the listener
        // and config setup follow it.
        mapView.onCreate(view)
        initMapListener()
        // Tapping empty map hides the card list; marker taps go to the marker click listener
        // instead.
        aMap.addOnMapClickListener {
            rvMapTechnician.visibility = View.GONE
        }
        ivPosition.setOnClickListener {
            // Passing the placeholder name makes startLocation skip the city comparison and always
            // centre on the device position.
            startLocation("未知城市")
        }
        initRv()
        initConfig()
    }

    private fun initConfig() {
        val settings = aMap.uiSettings
        settings.isZoomControlsEnabled = false
        settings.isMyLocationButtonEnabled = false
        settings.isCompassEnabled = true
        aMap.setMyLocationEnabled(true)
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE)
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom))
    }

    /**
     * The list snaps one card at a time, and the card left in view when scrolling stops becomes
     * the selected technician on the map.
     */
    private fun initRv() {
        rvMapTechnician.adapter = mAdapter
        rvMapTechnician.layoutManager = LinearLayoutManager(activityCtx, LinearLayoutManager.HORIZONTAL, false);
        val scrollHelper = PagerSnapHelper()
        scrollHelper.attachToRecyclerView(rvMapTechnician)
        rvMapTechnician.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacts only when scrolling has stopped, so intermediate pages passed during a
                // fling select nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = rvMapTechnician.getLayoutManager() as LinearLayoutManager?
                    val view = scrollHelper.findSnapView(layoutManager)
                    if (layoutManager != null && view != null) {
                        val position = layoutManager.getPosition(view)
                        // Prevents reselecting the same card: updateMarkers toggles selection, so
                        // repeating it for the same position would deselect it. After a reload
                        // currentPostion is -1, so stopping on card 0 still counts as a change.
                        if (currentPostion != position) {
                            currentPostion = position
                            val item: TecItem = mAdapter.data[currentPostion]
                            updateMarkers(item)
                            // Cleared before the camera move so the resulting camera-finish event
                            // does not reload technicians around the card's location.
                            isMove = false
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(item.lat.toDouble(), item.lng.toDouble()), 16f))
                        }
                    }
                }
            }
        })

        // Each id listed here is routed to the child click listener below; views not listed fall
        // through to the item click listener.
        mAdapter.addChildClickViewIds(R.id.tvEvaluate, R.id.tvCollect, R.id.tvToOrder, R.id.ivHead)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!DebouncingUtils.isValid(view))
                return@setOnItemChildClickListener
            val data = mAdapter.data
            when (view.id) {
                R.id.tvEvaluate -> if (!ToolList.isNullOrEmpty(data) && data.size >= position)
                    TechnicianDetailsHelper.getInstance().readyToShowTechnicianDetails(data[position].uid, false)
                R.id.tvCollect -> {
                    val item = data[position]
                    val isFollow = item.isFollow
                    // Requests the opposite of the current follow state; the result is broadcast
                    // as a FollowEvent, which updateItem (this class is subscribed) applies to the
                    // list.
                    TechnicianDetailsHelper.getInstance().follow(!isFollow, item.uid) {
                        EventBus.getDefault().post(FollowEvent(item.uid, it))
                    }
                }
                R.id.tvToOrder -> if (!ToolList.isNullOrEmpty(data) && data.size >= position) {
                    // Records the technician and checks subscription only after the order notice
                    // dialog calls back.
                    OrderOperationHelper.getInstance().showOrderShouldKnowDialog {
                        OrderOperationHelper.getInstance().recordTechnicianDetails(data[position])
                        OrderOperationHelper.getInstance().checkCanSubscribe(true)
                    }
                }
                // Previews one image, the album's tecHead, at index 0, with the item's main and
                // other description images passed as a separate list.
                R.id.ivHead -> TechnicianDetailsHelper.getInstance().getAlbum(data[position].uid) {
                    val activity = MyActivityManager.getInstance().currentActivity()
                    if (activity != null) {
                        val bannerList: ArrayList<String> = ArrayList()
                        bannerList.addAll(data[position].mainDescriptionList)
                        bannerList.addAll(data[position].descriptionList)
                        val listUrls: ArrayList<String> = ArrayList()
                        listUrls.add(it.tecHead)
                        toPicPreview(activity, 0, listUrls, bannerList, false)
                    }
                }
            }
        }


        // A one-second debounce keeps a double tap from opening the details twice.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!DebouncingUtils.isValid(view, 1000))
                return@setOnItemClickListener
            val data = mAdapter.data
            if (!ToolList.isNullOrEmpty(data) && data.size >= position) {
                val uid = data[position].uid

                TechnicianDetailsHelper.getInstance().readyToShowTechnicianDetails(uid, true)
            }
        }
    }

    /**
     * Fetches technicians around a camera target and replaces the list, card state and markers
     * with the response.
     */
    private fun getMapTecList(lat: Double, lng: Double) {
        val userCityName = CityHelper.getUserCityName()
        // On the Huawei channel nothing is loaded until a city has been chosen
        if ((TextUtils.isEmpty(userCityName) || userCityName == "未知城市") && ChannelHelper.getInstance().isHuaWeiChannel) return
        // Without location permission the list is emptied and hidden instead of fetching.
        PermissionHelper.hasLocationPermissions {
            if (it) {
                TechnicianHelper.getMapTecList(lat.toString(), lng.toString()) { rsp ->
                    if (rsp != null) {
                        val mutableListOf = mutableListOf<TecItem>()
                        for (tecItem: TecItem in rsp.tecListList) {
                            // Items missing lat or lng are dropped because their coordinates are
                            // parsed to doubles for markers and card camera moves.
                            if (ToolText.isNotEmpty(tecItem.lat) && ToolText.isNotEmpty(tecItem.lng)) {
                                mutableListOf.add(tecItem)
                            }
                        }
                        mAdapter.setList(mutableListOf)
                        // Reset so that any snapped position, including 0, counts as a new
                        // selection for the fresh list.
                        currentPostion = -1
                        rvMapTechnician.visibility = View.VISIBLE
                        // The centre marker uses the coordinates returned with the response, not
                        // the camera target that was sent.
                        setMarker(LatLng(rsp.lat.toDouble(), rsp.lng.toDouble()))
                    }
                }
            } else setDataNull()
        }

    }

    /**
     * Clearing the map also removes the location marker, so the centre marker is added again at
     * the end. Technician markers are added one by one as their head images load and are stored by
     * uid for updateMarkers. A head image arrives twice (thumbnail, then full image): the second
     * only changes the icon of the technician's marker.
     */
    fun setMarker(lpCenter: LatLng?) {
        // Stops here when the fragment is detached, because MarkerView below needs requireContext.
        if (context == null) return
        aMap.clear()
        markers.clear()
        for (item in mAdapter.data) {
            val options = MarkerOptions()
            MarkerView(requireContext()).apply {
                setUrl(item.head) {
                    options.icon(BitmapDescriptorFactory.fromView(this))
                    markers[item.uid]?.let { it.setIcon(options.icon); return@setUrl }
                    options.position(LatLng(item.lat.toDouble(), item.lng.toDouble()))
                    val addMarker = aMap.addMarker(options)
                    // The TecItem stored here is what the marker click listener casts back from
                    // getObject.
                    addMarker.setObject(item)
                    markers[item.uid] = addMarker
                }
            }
        }
        if (lpCenter != null) {
            aMap.addMarker(
                    MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker))
                            .position(lpCenter))
        }
    }


    private fun initMapListener() {
        aMap.setOnMapLoadedListener { }
        aMap.addOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {

            }

            // Only reacts to camera changes started by a touch or by moveToCamera. Example: the
            // user drags the map, the touch sets isMove, the drag ends, and technicians near the
            // new target are loaded.
            override fun onCameraChangeFinish(p0: CameraPosition?) {
                if (isMove && p0 != null) {
                    val latLng = p0.target;
                    getMapTecList(latLng.latitude, latLng.longitude)
                }
            }
        })
        // When the map's my-location layer activates it, positioning follows the user's saved
        // city; deactivation releases MapHelper's locating.
        aMap.setLocationSource(object : LocationSource {
            override fun deactivate() {
                MapHelper.deact()
            }

            override fun activate(p0: LocationSource.OnLocationChangedListener?) {
                startLocation(CityHelper.getUserCityName())
            }

        })
        aMap.setOnMapTouchListener {
            isMove = true
        }
        // Shows the cards and selects the tapped technician; returning true marks the click as
        // handled.
        aMap.setOnMarkerClickListener {
            rvMapTechnician.visibility = View.VISIBLE
            val item = it.getObject() as TecItem
            updateMarkers(item)
            return@setOnMarkerClickListener true
        }
    }

    /**
     * Chooses where to centre the camera. With an empty or placeholder cityName, or one equal to
     * the located city, it uses the device position; otherwise it looks the city up as a district
     * and uses the centre of the first result. A failed lookup or empty result leaves the camera
     * where it is.
     */
    private fun startLocation(cityName: String) {
        PermissionHelper.hasLocationPermissions {
            if (it) {
                MapHelper.getCurrentPosition { success: Boolean, po: AMapLocation? ->
                    hasLoaded = true
                    if (success && po != null) {
                        if (TextUtils.isEmpty(cityName) || cityName == "未知城市")
                            moveToCamera(po.getLatitude(), po.getLongitude())
                        else {
                            if (cityName == po.city) moveToCamera(po.getLatitude(), po.getLongitude()) else {
                                MapHelper.getDistrict(tvCity.context, cityName) { rst: DistrictResult? ->
                                    if (rst != null && rst.getAMapException()?.errorCode == AMapException.CODE_AMAP_SUCCESS) {
                                        if (rst.getDistrict().size > 0) {
                                            val item: DistrictItem = rst.getDistrict().get(0)
                                            moveToCamera(item.center.latitude, item.center.longitude)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Kept false so the next onResume tries to locate again.
                hasLoaded = false
                CustomToast.showAppToast("暂未获取到定位权限，请开启")
            }

        }
    }

    /**
     * Hides and empties the cards; markers already on the map stay until the next setMarker.
     */
    private fun setDataNull() {
        rvMapTechnician.visibility = View.GONE
        mAdapter.setList(null)
    }

    /**
     * Sets isMove before moving, so the camera-finish event that follows loads technicians for
     * this point. The marker added here is removed by the next aMap.clear in setMarker.
     */
    fun moveToCamera(latitude: Double, longitude: Double) {
        val lp = LatLng(latitude, longitude)
        isMove = true
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lp, zoom))
        aMap.addMarker(
                MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker))
                        .position(lp))
    }

    /**
     * Toggles selection of tecItem and deselects any other selected item, so at most one stays
     * selected; matching is by uid and only items with a stored marker get a new icon.
     */
    private fun updateMarkers(tecItem: TecItem) {
        mAdapter.data.forEachIndexed { i, item ->
            if (item.uid == tecItem.uid) {
                // Writes the field named isSelect_ through ProtoConverter, and the isSelect reads
                // below see the new value.
                ProtoConverter.convert(tecItem, "isSelect_", !tecItem.isSelect)

                markers[tecItem.uid]?.let {
                    val markerView = MarkerView(activityCtx)
                    it.setObject(tecItem)
                    // A selected marker is drawn above the others (z-index 1 against 0).
                    it.setZIndex(if (tecItem.isSelect) 1f else 0f);
                    markerView.changeSelect(tecItem.isSelect)
                    markerView.setUrl(tecItem.head) {
                        it.setIcon(BitmapDescriptorFactory.fromBitmap(ImageUtils.view2Bitmap(markerView)))
                    }
                }

                // Keeps the card list on the item whose marker was chosen, including marker-tap
                // selections.
                rvMapTechnician.scrollToPosition(i)
            } else if (item.isSelect) {
                // Any other item still selected is cleared and its marker redrawn with an
                // unselected icon at z-index 0.
                ProtoConverter.convert(item, "isSelect_", false)
                markers[item.uid]?.let {
                    val markerView = MarkerView(activityCtx)
                    it.setObject(item)
                    it.setZIndex(0f);
                    markerView.changeSelect(item.isSelect)
                    markerView.setUrl(item.head) {
                        it.setIcon(BitmapDescriptorFactory.fromBitmap(ImageUtils.view2Bitmap(markerView)))
                    }
                }
            }
        }
        // Rebinds every card, since both the newly selected item and any cleared one may have
        // changed.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Applies a follow change to the first item with the event's uid. An event that matches the
     * current state changes nothing, so a repeated event does not count twice; otherwise subscribe
     * goes up or down by one, e.g. 5 becomes 6 on follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateItem(followEvent: FollowEvent) {
        val size: Int = mAdapter.data.size
        for (index in 0 until size) {
            val technicianItem: TecItem = mAdapter.data.get(index)
            if (technicianItem.uid == followEvent.uid && technicianItem.isFollow != followEvent.isFollow) {
                ProtoConverter.convert(technicianItem, "isFollow_", followEvent.isFollow)
                ProtoConverter.convert(technicianItem, "subscribe_", (if (followEvent.isFollow) technicianItem.subscribe + 1 else technicianItem.subscribe - 1))
                mAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Index of the card last selected by snapping; -1 after a reload means none.
     */
    private var currentPostion = 0

    /**
     * After a city change, shows the new city name and centres the map on the configured city,
     * which in turn reloads technicians.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cityActionEvent(cityActionEvent: CityActionEvent) {
        if (cityActionEvent.isChange) {
            tvCity.text = CityHelper.getUserCityName()
            val cityCfg = UserConfig.cityCfg
            if (cityCfg != null && !TextUtils.isEmpty(cityCfg.cityName)) {
                startLocation(cityCfg.cityName);
            }
        }
    }

    /**
     * Handled the same way as a city change, but triggered when a city is saved after none was
     * set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun emptyCityEvent(emptyCityEvent: EmptyCityEvent) {
        if (emptyCityEvent.isSaveCity) {
            tvCity.text = CityHelper.getUserCityName()
            val cityCfg = UserConfig.cityCfg
            if (cityCfg != null && !TextUtils.isEmpty(cityCfg.cityName)) {
                startLocation(cityCfg.cityName);
            }
        }
    }


    /**
     * Unregisters from EventBus before the map view is destroyed and stops location updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mapView.onDestroy()
        MapHelper.deact()
    }

    /**
     * Refreshes the city label each time the fragment returns, since the city may have changed
     * elsewhere.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        tvCity.text = CityHelper.getUserCityName()
        if (!hasLoaded) startLocation(CityHelper.getUserCityName())
    }

    /**
     * Stops locating while paused; onResume restarts it only while hasLoaded is false.
     */
    override fun onPause() {
        super.onPause()
        mapView.onPause()
        MapHelper.deact()
    }

    /**
     * Lets the map view save its own state into the bundle that initView later passes to
     * mapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

}
