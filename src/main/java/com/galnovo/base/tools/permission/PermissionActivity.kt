/*
 * Reads PermissionBean entries from the launching intent under "common_key", shows one row per
 * distinct title, and immediately asks for every listed permission in a single system request.
 * When the request returns, it sets RESULT_OK with "common_key_result" and finishes with a fade
 * transition. That extra is empty if all permissions were granted, otherwise it holds the full
 * input list. Missing or empty input finishes at once without setting a result.
 */
package com.galnovo.base.tools.permission

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnovo.base.R

class PermissionActivity : AppCompatActivity() {
    private val TAG = "PermissionActivity"
    private val permissionList: ArrayList<PermissionBean>? by lazy {
        intent.getParcelableArrayListExtra<PermissionBean>("common_key")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)


        if (permissionList.isNullOrEmpty()) {
            finish()
            return
        }

        val list = mutableListOf<String>()
        //LinkedHashMap 保留原始插入顺序
        val rationaleMap = LinkedHashMap<String, PermissionBean>()
        permissionList?.forEach {
            list.add(it.permission)
            // Only the first bean for each title is shown, so two permissions sharing one title
            // give one row, while both still go into the request list.
            if (rationaleMap[it.title] == null) {
                rationaleMap[it.title] = it
            }
        }

        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@PermissionActivity)
            val adapter = PermissionAdapter()
            adapter.setList(rationaleMap.values)
            setAdapter(adapter)
        }

        // The launcher is registered during onCreate, as the Activity Result API requires
        // registration before the activity starts, and launched straight away.
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val grantedList: List<String> = result.filterValues { it }.keys.filterNotNull()
            // Granted is true only when every result entry is true, so an empty result map also
            // counts as granted.
            val granted = grantedList.size == result.size
            if (!granted) {
                val deniedList: List<String> = result.minus(grantedList.toSet()).keys.toList()
                //被拒绝但未勾选“不再询问”的权限，可以显示权限解释
                val needRationaleList = deniedList.filter {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, it)
                }

                Log.i(TAG, "当次拒绝了权限申请，可以显示请求许可理由，让用户重新授权 : $needRationaleList")

                //勾选‘不再询问’的权限
                val redCount = deniedList.minus(needRationaleList.toSet())
                Log.i(TAG, "拒绝并且点了“不再询问”权限 : $redCount")
            }

            setResult(RESULT_OK, Intent().apply {
                putExtras(Bundle().apply {
                    // On any denial the caller gets the whole original list back, not just the
                    // denied permissions.
                    putParcelableArrayList("common_key_result", if (granted) arrayListOf() else permissionList!!)
                })
            })

            finish()
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        }.launch(list.toTypedArray())
    }
}
