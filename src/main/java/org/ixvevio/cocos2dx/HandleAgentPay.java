/*
 * Turns the script's JSON pay request into QuickSDK role and order objects and starts payment with
 * them on the UI thread. Role fields come from server_id, server_name, role_name, role_id,
 * role_level, vip_level, money_yb, party_name and role_createtime. Order fields come from
 * order_id, count, amount and goods_name, and server_id is also passed as the extras parameter.
 * handle returns "" at once; the payment result reaches only AppActivity's PayNotifier, which logs
 * it.
 */
package org.ixvevio.cocos2dx;

import android.util.Log;

import com.quicksdk.Payment;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.cocos2dx.lua.AppInterface;
import org.cocos2dx.lua.IHandler;
import org.json.JSONException;
import org.json.JSONObject;

class HandleAgentPay implements IHandler {

    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        app._activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                final AppActivity appActivity = ((AppActivity) AppInterface.getActivity());

                try {
                    // If arg is not valid JSON or a read key other than role_createtime is absent,
                    // a JSONException is thrown and caught below. Payment then does not start, and
                    // the script gets no reply.
                    JSONObject json_obj = new JSONObject(arg);
                    // 角色参数
                    GameRoleInfo myGameRoleInfo = new GameRoleInfo();

                    myGameRoleInfo.setServerID(json_obj.getString("server_id")); // 区服id
                    myGameRoleInfo.setServerName(json_obj.getString("server_name")); // 区服name
                    myGameRoleInfo.setGameRoleName(json_obj.getString("role_name")); // 角色名称
                    myGameRoleInfo.setGameRoleID(json_obj.getString("role_id")); // 角色id
                    myGameRoleInfo.setGameUserLevel(json_obj.getString("role_level")); // 用户游戏等级
                    myGameRoleInfo.setVipLevel(json_obj.getString("vip_level")); // VIP等级
                    myGameRoleInfo.setGameBalance(json_obj.getString("money_yb")); // 游戏币余额
                    myGameRoleInfo.setPartyName(json_obj.getString("party_name")); // 公会名称
                    if (!json_obj.has("role_createtime")) {
                        myGameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis()));
                    } else {
                        myGameRoleInfo.setRoleCreateTime(json_obj.getString("role_createtime")); // 角色创建时间
                    }
                    Log.e("Test", "#########arg########=" + json_obj.toString());
                    // 计费参数
                    OrderInfo orderInfo = new OrderInfo();
                    // The strings are converted to numbers: amount "6.00" becomes 6.0 and count
                    // "1" becomes 1. Non-numeric text throws NumberFormatException, which the
                    // JSONException catch below does not handle.
                    String amount = json_obj.getString("amount");
                    double nAmount = Double.parseDouble(amount);
                    String count = json_obj.getString("count");
                    int nCount = Integer.parseInt(count);
                    orderInfo.setCpOrderID(json_obj.getString("order_id"));// 商户订单号
                    // The goods name is fixed text; the script's goods_name fills both the goods
                    // ID and the description.
                    orderInfo.setGoodsName("元宝");// 商品名称
                    orderInfo.setCount(nCount);// 购买数量
                    orderInfo.setAmount(nAmount);// 订单总金额
                    orderInfo.setGoodsID(json_obj.getString("goods_name"));
                    orderInfo.setGoodsDesc(json_obj.getString("goods_name"));// 商品描述
                    orderInfo.setExtrasParams(json_obj.getString("server_id")); // 透传参数

                    Payment.getInstance().pay(appActivity, orderInfo, myGameRoleInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return "";
    }
}
