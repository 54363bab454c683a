/*
 * Lets the user pick an address on an AMap map and hands the chosen MapBean back through
 * AddressHelper.locationInfo when the right toolbar button is tapped. Locating calls
 * changeLocation, which moves the camera. When the camera stops, onCameraChangeFinish
 * reverse-geocodes the target into mMapBeanSelf and calls setPoiParams, and getPoiData then loads
 * pages of nearby points into the list. Typing in the search box switches the list to keyword
 * results, limited to cityName or unlimited. All of these share currentPage, the current
 * coordinates and keyword, cityName, lpCurrent and isNeedUpdatePoi, and the activity lifecycle is
 * forwarded to mapView.
 */
package com.teldaren.com.business.mine.address.map

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.blankj.utilcode.util.KeyboardUtils
import com.galnovo.base.common.ui.ActivityBaseBusiness
import com.galnovo.base.tools.ProtoConverter
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.tool.ToolText
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar
import com.teldaren.com.R
import com.teldaren.com.business.mine.address.AddressHelper
import com.teldaren.com.toast.CustomToast
import com.teldaren.com.tools.ContractEmpty
import com.teldaren.com.widget.edittext.SimpleTextWatcher
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import pblobby.HttpLobby
import java.util.ArrayList

class MapActivity : ActivityBaseBusiness<ContractEmpty.SubPresenter, ContractEmpty.SubView>() {
    private val mapView: TextureMapView by lazy { findViewById<TextureMapView>(R.id.map_view) }
    private val mapSearchCancel: View by lazy { findViewById<View>(R.id.map_search_cancel) }
    private val mapSearchLayout: View by lazy { findViewById<View>(R.id.map_search_layout) }
    private val mapSearchNear: TextView by lazy { findViewById<TextView>(R.id.map_search_near) }
    private val mapSearchMore: TextView by lazy { findViewById<TextView>(R.id.map_search_more) }
    private val ivPosition: ImageView by lazy { findViewById<ImageView>(R.id.iv_position) }
    private val mapLine: View by lazy { findViewById<View>(R.id.view_map) }
    private val aMap: AMap by lazy { mapView.map }
    /**
     * Holds the last point passed to changeLocation. It starts at fixed coordinates and is changed
     * in place, so a request for the same point skips the camera move.
     */
    private val lpCurrent: LatLonPoint by lazy { LatLonPoint(39.993743, 116.472995) }
    private val smartRefreshLayout :SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_map) }
    private val etSearch: EditText by lazy { findViewById<EditText>(R.id.et_map) }
    private val adapterMapSearch: AdapterMapSearch by lazy { AdapterMapSearch() }
    private var ivMarker: ImageView? = null
    /**
     * Set by changeLocation. It is false after a list item is tapped, so the camera move that
     * follows neither re-geocodes nor reloads the list the user is choosing from.
     */
    private var isNeedUpdatePoi = true
    /**
     * Becomes true after the first successful fix. Until then, closing the keyboard does not reset
     * the view and relocate.
     */
    var isAlreadyLocation = false
    private var cityName = ""

    override fun initView(savedInstanceState: Bundle?) {
        val back = findViewById<ImageView>(R.id.toolbar_icon_left)
        ToolStatusBar.setStatusBarFullTransparentMargin(this, back, true)
        back.setOnClickListener { finish() }
        findViewById<View>(R.id.toolbar_title_right).setOnClickListener {
            // mCurrentMapBean is set either by geocoding the camera target or by tapping a list
            // item, so confirming before either has happened only shows a toast.
            if (mCurrentMapBean == null) {
                CustomToast.showAppToast("请先选择地址")
            } else {
                AddressHelper.locationInfo = mCurrentMapBean
                finish()
            }
        }

        showSearchView(false)
        ivPosition.setOnClickListener { startLocation() }
        mapSearchNear.setOnClickListener { searchByType(true) }
        mapSearchMore.setOnClickListener { searchByType(false) }
        mapSearchCancel.setOnClickListener {
            showSearchView(false)
            startLocation()
        }
        // On focus the map area grows to 568dp. Losing focus only restores the position button;
        // the height goes back to 345dp in showSearchView(false).
        etSearch.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                ivPosition.visibility = View.INVISIBLE
                changeMapHeight(568f)
            } else{
                ivPosition.visibility = View.VISIBLE
            }
        }
        // Only non-empty text enters search mode. It restarts at page 1 with the keyword and
        // passes null coordinates, so the last camera target is kept.
        etSearch.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (ToolText.isNotEmpty(s.toString())) {
                    showSearchView(true)
                    setPoiParams(null, null, s.toString(),true)
                }
            }
        })

        // A height of 0 means the keyboard has closed. The view resets and relocates only when the
        // box is empty, the search layout is hidden and a fix has already happened.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            val isSearching = mapSearchLayout.visibility == View.VISIBLE
            val isInputEmpty = TextUtils.isEmpty(etSearch.text.toString())
            if (height == 0 && isInputEmpty && !isSearching && isAlreadyLocation) {
                showSearchView(false)
                startLocation()
            }
        }

        initRV()
        // aMap is lazy, so its first use on the following lines comes after mapView.onCreate has
        // run.
        mapView.onCreate(savedInstanceState)
        ivMarker = findViewById(R.id.ic_map_marker)
        aMap.setOnMapLoadedListener { ivMarker?.visibility = View.VISIBLE }
        // Activation of this source starts a fix through startLocation; deactivation hands off to
        // MapHelper.deact.
        aMap.setLocationSource(object : LocationSource {
            override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
                startLocation()
            }

            override fun deactivate() {
                MapHelper.deact()
            }
        })

        aMap.addOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(mapStatusNew: CameraPosition?) {
            }

            // The address is built so that equal levels are not repeated. For example, with
            // province "A", city "A" and district "B", province equals city but city differs from
            // district, so the text starts "AB" followed by township, neighborhood, building,
            // street and number.
            override fun onCameraChangeFinish(mapStatusNew: CameraPosition?) {
                if (isNeedUpdatePoi && mapStatusNew != null) {
                    MapHelper.geocoderSearch(LatLonPoint(mapStatusNew.target.latitude, mapStatusNew.target.longitude)) { latLng, itemSelf ->
                        if(itemSelf != null){
                            val addressDetailNew:String = if(itemSelf.province == itemSelf.city){
                                if(itemSelf.city == itemSelf.district){
                                    "${itemSelf.district}${itemSelf.township}${itemSelf.neighborhood}${itemSelf.building}${itemSelf.streetNumber.street}${itemSelf.streetNumber.number}";
                                } else{
                                    "${itemSelf.city}${itemSelf.district}${itemSelf.township}${itemSelf.neighborhood}${itemSelf.building}${itemSelf.streetNumber.street}${itemSelf.streetNumber.number}";
                                }
                            } else{
                                if(itemSelf.city == itemSelf.district){
                                    "${itemSelf.province}${itemSelf.district}${itemSelf.township}${itemSelf.neighborhood}${itemSelf.building}${itemSelf.streetNumber.street}${itemSelf.streetNumber.number}";
                                } else{
                                    "${itemSelf.province}${itemSelf.city}${itemSelf.district}${itemSelf.township}${itemSelf.neighborhood}${itemSelf.building}${itemSelf.streetNumber.street}${itemSelf.streetNumber.number}";
                                }
                            }

                            // The camera target becomes the "self" entry with distance 0 and
                            // selected, and it is also the default choice for confirming.
                            mMapBeanSelf = MapBean("self",itemSelf.formatAddress, addressDetailNew, itemSelf.district, latLng.latitude, latLng.longitude,itemSelf.province, itemSelf.city, 0f, true);
                            mCurrentMapBean = mMapBeanSelf
                        }

                        // This runs whether or not geocoding returned a result. When it did not,
                        // mMapBeanSelf keeps its previous value for the list's first row.
                        setPoiParams(mapStatusNew.target.latitude, mapStatusNew.target.longitude, "", true)
                    }
                }
            }
        })

        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.uiSettings.isZoomControlsEnabled = false
        // Enabling my-location lets the map use the LocationSource set above.
        aMap.isMyLocationEnabled = true
        aMap.myLocationType = AMap.LOCATION_TYPE_LOCATE
    }

    var mCurrentMapBean: MapBean? = null
    var mMapBeanSelf: MapBean? = null

    /**
     * Pull-to-refresh is off. Each load-more bumps currentPage before fetching, and getPoiData
     * appends every page after the first.
     */
    private fun initRV() {
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.setOnLoadMoreListener {
            currentPage++
            getPoiData()
        }


        val emptyView = LayoutInflater.from(this@MapActivity).inflate(
            R.layout.empty_recyclerview,
            recyclerView.parent as ViewGroup,
            false
        )
        emptyView.findViewById<TextView>(R.id.tv_empty_recyclerview).text = "没有搜索结果"
        adapterMapSearch.setEmptyView(emptyView)
        recyclerView.adapter = adapterMapSearch
        recyclerView.layoutManager = LinearLayoutManager(this@MapActivity)
        // The location is used only when it splits into exactly two parts on a comma. Otherwise
        // nothing is selected, but the list is still redrawn.
        adapterMapSearch.setOnItemClickListener { adapter, view, position ->
            val item = adapterMapSearch.data[position];
            KeyboardUtils.hideSoftInput(etSearch)
            if (!TextUtils.isEmpty(item.location) && item.location.contains(",") && item.location.split(",").size == 2) {
                val locArray = item.location.split(",")
                // The location string is "lng,lat", the same order this screen writes it in, so
                // index 1 is the latitude and index 0 the longitude.
                changeLocation(item.city,locArray[1].toDouble(), locArray[0].toDouble(),false)
                for(i in adapterMapSearch.data){
                    // Marks as selected only items whose id matches the tapped one and clears the
                    // rest. The chosen MapBean additionally requires the same title.
                    ProtoConverter.convert(i,"isSelect_", i.id == item.id);
                    if(i.id == item.id && i.title == item.title){
                        mCurrentMapBean = MapBean(i.id, i.title,i.address,i.adName,locArray[1].toDouble(), locArray[0].toDouble(),i.province,i.city,i.distance, true);
                    }
                }
            }
            adapterMapSearch.notifyDataSetChanged()
        }
    }

    private var currentPage = 1
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    private var currentKeyWord = ""
    /**
     * Every call starts again from page 1. Null coordinates keep the previous ones, while the
     * keyword is always replaced.
     */
    fun setPoiParams(latitude: Double?, longitude: Double?, keyWord: String, needRequestData: Boolean) {
        currentPage = 1
        if (latitude != null) {
            currentLatitude = latitude;
        }
        if (longitude != null) {
            currentLongitude = longitude
        }

        currentKeyWord = keyWord;

        if (needRequestData) {
            getPoiData()
        }
    }

    private fun getPoiData() {
        // 搜索
        val isSearchVisible = mapSearchLayout.visibility == View.VISIBLE
        // Search mode with "more" active sends an empty city for an unrestricted search. Every
        // other case is limited to cityName.
        val cityNameRequest = if (isSearchVisible && mapSearchMore.isActivated) {""} else {cityName};
        // Outside search mode the keyword is dropped, giving a plain nearby listing around the
        // current coordinates.
        val keyWord = if(isSearchVisible){currentKeyWord} else {""}

        MapHelper.getMapPoi(currentPage, "${currentLatitude}", "${currentLongitude}", cityNameRequest, keyWord) { list ->
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            // Distances in the adapter are measured from the point this page was requested for.
            adapterMapSearch.setLatLng(LatLng(currentLatitude, currentLongitude))
            val items: ArrayList<HttpLobby.MapPOIItem> = ArrayList()

            // 非搜索状态，第一行添加当前位置
            if (!isSearchVisible && currentPage == 1 && mMapBeanSelf != null) {
                val itemSelf = mMapBeanSelf!!
                val item = HttpLobby.MapPOIItem.newBuilder()
                    .setAddress(itemSelf.addressDetail)
                    .setLocation("${itemSelf.lng},${itemSelf.lat}")
                    .setId(itemSelf.id)
                    .setTitle(itemSelf.title)
                    .setAdName(itemSelf.adName)
                    .setCity(itemSelf.cityName)
                    .setProvince(itemSelf.provinceName)
                    .setIsSelect(true).build()
                items.add(item)
            }
            if (list != null) {
                items.addAll(list);
            }

            // Page 1 replaces the adapter's data and later pages append to it; both refresh and
            // load-more indicators are finished first.
            if (currentPage == 1) {
                adapterMapSearch.setList(items)
            } else {
                adapterMapSearch.addData(items)
            }
        }
    }

    /**
     * Requires the permission check to pass and the fix to succeed. A denial or a failed fix
     * leaves the map where it is. After a fix, MapHelper.deact runs once the camera has been
     * moved.
     */
    private fun startLocation() {
        MapHelper.checkPermissions(getActivityCtx()) { granted ->
            if (granted) {
                MapHelper.getPosition { success, aMapLocation ->
                    if (success && aMapLocation != null) {
                        isAlreadyLocation = true
                        changeLocation(aMapLocation.city,aMapLocation.latitude, aMapLocation.longitude, true)
                        MapHelper.deact()
                    }
                }
            }
        }
    }

    /**
     * Hiding resets the search mode: "near" is active again, the box is emptied and unfocused, the
     * keyboard is hidden and the map returns to 345dp.
     */
    private fun showSearchView(show: Boolean) {
        if (show) {
            mapSearchCancel.visibility = View.VISIBLE
            mapSearchLayout.visibility = View.VISIBLE
            ivPosition.visibility = View.INVISIBLE
        } else {
            ivPosition.visibility = View.VISIBLE
            mapSearchLayout.visibility = View.GONE
            mapSearchCancel.visibility = View.GONE
            mapSearchNear.setActivated(true)
            mapSearchMore.setActivated(false)
            // Clearing the text fires onTextChanged with an empty value, which the search's text
            // listener ignores.
            etSearch.setText(Editable.Factory.getInstance().newEditable(""))
            etSearch.clearFocus()
            KeyboardUtils.hideSoftInput(etSearch)
            changeMapHeight(345f)
        }
    }
    
    /**
     * cityName is saved before the comparison, so later city-limited searches use the new city
     * even when the point has not changed.
     */
    fun changeLocation(city:String, latitude: Double?, longitude: Double?,update:Boolean) {
        this.isNeedUpdatePoi = update;

        cityName = city;

        // For the same point the camera is not moved. The list is therefore requested straight
        // away, without geocoding again, and only when updates are wanted.
        if(latitude != null && longitude !=null && latitude == lpCurrent.latitude && longitude == lpCurrent.longitude){
            if(this.isNeedUpdatePoi){
                getPoiData()
            }
        } else{
            // A null coordinate keeps that part of lpCurrent, so the camera can move on just one
            // axis.
            if(latitude != null){
                lpCurrent.latitude = latitude
            }
            if(longitude != null){
                lpCurrent.longitude = longitude
            }

            // The move ends in onCameraChangeFinish, which geocodes and loads the list when
            // isNeedUpdatePoi is true.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lpCurrent.latitude, lpCurrent.longitude) , 16f))
        }
    }

    /**
     * The two buttons are exclusive; getPoiData reads mapSearchMore's activated state to decide
     * whether to send a city.
     */
    private fun searchByType(isNear: Boolean) {
        mapSearchNear.setActivated(isNear)
        mapSearchMore.setActivated(!isNear)
        setPoiParams(null, null, etSearch.text.toString(), true)
    }

    private fun changeMapHeight(height: Float) {
        val frontParams = mapLine.layoutParams
        // The height is given in dp and converted to pixels before being applied to mapLine.
        frontParams.height = dp2px(height)
        mapLine.layoutParams = frontParams
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_map
    }

    override fun onDestroy() {
        super.onDestroy()
        // MapHelper.deact runs here and in onPause, so location updates stop whenever the screen
        // leaves the foreground.
        mapView.onDestroy()
        MapHelper.deact()
    }

    override fun onResume() {
        super.onResume()
        // The map view needs these lifecycle calls forwarded to render and to save its state.
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        MapHelper.deact()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, and the event is always passed on afterwards.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) KeyboardUtils.hideSoftInput(this)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // The bounds are exclusive. For an EditText at left 100 with width 200, right is 300,
            // so a touch at rawX 300 counts as outside and hides the keyboard.
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        // When focus is not on an EditText, the keyboard is never hidden here.
        return false
    }
}
