/*
 * Binds one service row per product: picture, title and time, a price chosen from the VIP-day
 * flag, the list mode and the user level, and the selected count with a minus icon that reflects
 * whether the count is zero. The isOrderCommit flag passed in by the list screen decides which
 * price and hint rules apply. The add and minus clicks are handled by the owning fragment.
 */
package com.teldaren.com.business.project.list;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovo.base.tools.tool.ToolSize;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;

import java.util.List;

import pblobby.HttpLobby;

public class ProjectListAdapter extends BaseQuickAdapter<HttpLobby.ProductInfo, BaseViewHolder> {
    /**
     * Fixed at construction. It is true for the order-submit list and false for the picker list,
     * and it changes both the price rule and the hint visibility.
     */
    private boolean isOrderCommit;

    public ProjectListAdapter(int layoutResId, List<HttpLobby.ProductInfo> data,boolean isOrderCommit) {
        super(layoutResId, data);
        this.isOrderCommit =isOrderCommit;
    }

    @Override
    protected void convert(BaseViewHolder helper, HttpLobby.ProductInfo item) {

        //加载项目图片
        GlideUtils.getInstance().loadPictures(getContext(), (ImageView) helper.getView(R.id.ivProjectPic),
                item.getPic(), R.mipmap.icon_default_project_home_list,R.mipmap.icon_default_project_home_list,
                ToolSize.dp2Px(getContext(), 10f));

        helper.setText(R.id.tvProjectName,item.getTitle());
        helper.setText(R.id.tvProjectTime, TextConversionHelper.getInstance().getShowTime(item.getTime()));

        //根据是否是vip日来设置价格显示
        if (OrderOperationHelper.getInstance().isVipDay()) {
            if(isOrderCommit) {//提交订单项目列表
                helper.setText(R.id.tvProjectPrice, "¥" + TextConversionHelper.getInstance().getShowAmount(item.getVipPrice()));
            }else {//选择器项目列表
                if(UserConfig.INSTANCE.getUserLv()>0){//VIP
                    helper.setText(R.id.tvProjectPrice, "¥" + TextConversionHelper.getInstance().getShowAmount(item.getVipPrice()));
                }else {//非VIP
                    helper.setText(R.id.tvProjectPrice, "¥" + TextConversionHelper.getInstance().getShowAmount(item.getNowPrice()));
                }
            }
        } else {
            helper.setText(R.id.tvProjectPrice, "¥" + TextConversionHelper.getInstance().getShowAmount(item.getNowPrice()));
        }
        helper.setGone(R.id.tvSelectPeople,!isOrderCommit);//非提交订单列表时隐藏选择人数描述
        helper.setText(R.id.tvSelectPeople, "超"+item.getPayNum()+"人选择");

        //显示每个项目被选的数量
        helper.setText(R.id.tvSelectNumber,item.getSelectNum()+"");

        //-号图标切换
        if(item.getSelectNum()==0){
            helper.setImageResource(R.id.ivMinus,R.mipmap.icon_project_minus_n);
        }else {
            helper.setImageResource(R.id.ivMinus,R.mipmap.icon_project_minus_y);

        }

        // In the submit list the VIP tip depends on the VIP day alone; in the picker it also needs
        // a level above 0. For example, a VIP day at level 0 hides it.
        if(isOrderCommit){
            //非vip日隐藏VIP提示
            helper.setGone(R.id.tvProjectPriceTip,!OrderOperationHelper.getInstance().isVipDay());
        }else {
            //VIP金额提示
            helper.setGone(R.id.tvProjectPriceTip,!(OrderOperationHelper.getInstance().isVipDay()&&UserConfig.INSTANCE.getUserLv()>0));
        }
        }

}
