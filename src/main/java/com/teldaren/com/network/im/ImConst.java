/*
 * Constants for the IM long connection: command numbers, server response codes, message types and
 * subtypes, packet header sizes and reconnect timing. Fields of an interface and of its nested
 * annotation types are implicitly public static final, so callers read them as
 * ImConst.Command.LOGIN_REQ and the like. The nested types have SOURCE retention, so any use of
 * them as annotations is dropped at compile time; they mainly act as named groups of values.
 * ImManager reads the reconnect backoff bounds and the connect timeout from here.
 */
package com.teldaren.com.network.im;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * IM 长连接相关常量
 */

public interface ImConst {

    /**
     * Each request has a matching response that is the request plus one: for example, LOGIN_REQ
     * 0x05 pairs with LOGIN_RESP 0x06, and every pair below keeps this rule.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Command {

        /**
         * 用户登录
         */
        int LOGIN_REQ = 0x05;
        int LOGIN_RESP = 0x06;

        /**
         * 聊天
         */
        int CHAT_REQ = 0x0B;
        int CHAT_RESP = 0x0C;

        /**
         * 心跳
         */
        int HEARTBEAT_REQ = 0x0D;
        /**
         * The heartbeat pair 0x0D/0x0E continues right after CHAT (0x0B/0x0C).
         */
        int HEARTBEAT_RESP = 0x0E;

        /**
         * 0x22/0x23 sit between JOIN_ROOM (0x20/0x21) and CHAT_ROOM (0x24/0x25), so every value is
         * unique even though they are not declared in numeric order.
         */
        int QUIT_ROOM_REQ = 0x22;
        int QUIT_ROOM_RESP = 0x23;

        int ACK_REQ = 0x15;
        /**
         * ACK is 0x15/0x16, which is 21/22 in decimal.
         */
        int ACK_RESP = 0x16;


        /**
         * 加入群聊
         */
        int JOIN_ROOM_REQ = 0x20;
        /**
         * Joining uses 0x20/0x21 and QUIT_ROOM uses the next pair up, 0x22/0x23.
         */
        int JOIN_ROOM_RESP = 0x21;

        /**
         * 聊天室
         */
        int CHAT_ROOM_REQ = 0x24;
        int CHAT_ROOM_RESP = 0x25;
    }

    /**
     * 服务端响应码
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Code {
        /**
         * 消息发送成功
         */
        int MESSAGE_SEND_SUCCESS = 10000;
        /**
         * 消息包体错误
         */
        int MESSAGE_BODY_ERROR = 10002;

        /**
         * 登录成功
         */
        int LOGIN_SUCCESS = 10007;
        /**
         * 登录失败
         */
        int LOGIN_FAILED = 10008;

        /**
         * 钻石不足
         */
        int DIAMONDS_NOT_ENOUGH = 10022;

        /**
         * 服务器异常
         */
        int SERVER_ERROR = 10023;

        /**
         * 聊天室费用不足
         */
        int FEE_ERROR = 10024;

        /**
         * 房主不合法，房主需要保持在房间内，以及进行一些房间内操作
         */
        int ROOM_OWNER_INVALID = 10025;

        /**
         * 四模不通过
         */
        int FOUR_MESSAGE = 10032;

        /**
         * 成功加入房间
         */
        int JOIN_ROOM_SUCCESS = 10033;

        /**
         * 房间已关闭，不允许加入房间
         */
        int JOIN_ROOM_FAIL_KICK_OUT = 10034;

        /**
         * 已被屏蔽，不允许加入该房间
         */
        int JOIN_ROOM_FAIL_BLOCK = 10035;

        /**
         * 对方已加入黑名单，无法发送消息
         */
        int IN_BLACK_LIST = 10029;

        /**
         * token校验失败，强制登出
         */
        int TOKEN_INVALID = 10030;

        /**
         * 消息发送中（聊天扩展code，非服务端响应code）
         */
        int MESSAGE_SENDING = 20001;
        /**
         * 自定义异常起始值
         */
        int CUSTOM_PREFIX = 20000;
    }

    /**
     * MESSAGE_SEND_SUCCESS and SERVER_ERROR repeat the values in Code, so a check against either
     * group's constant matches the same number.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatRoomCode {
        /**
         * 消息发送成功
         */
        int MESSAGE_SEND_SUCCESS = 10000;
        /**
         * 服务器异常
         */
        int SERVER_ERROR = 10023;
        /**
         * 用户被禁言
         */
        int USER_BANNED = 10037;

        /**
         * 用户未进入房间
         */
        int USER_NOT_ENTER_ROOM = 10041;

    }


    /**
     * 心跳包
     */
    int TCP_HEAD_LENGTH = 7; //tcp包头，固定长度7位
    /**
     * The extended header is 4 bytes longer than TCP_HEAD_LENGTH (11 against 7).
     */
    int SNC_TCP_HEAD_LENGTH = 11; //tcp包头，固定长度11位
    int HEARTBEAT_TIME = 30;
    /**
     * -128 is the byte with only its top bit set, 0x80 when read as unsigned.
     */
    byte HEARTBEAT_VALUE = -128;
    byte MSG_FLAG = 0;
    /**
     * 32 is 0x20, a single set bit, while MSG_FLAG has no bits set.
     */
    byte MSG_FLAG_SNC = 32;
    byte VERSION = 1;

    /**
     * 长连接
     */
    int MIN_DELAY_CONNECT = 2; // 最小连接延迟时间
    /**
     * ImManager starts from MIN_DELAY_CONNECT, doubles the retry delay after each scheduled retry
     * and clamps it here: 2, 4, 8, … 256, 512, then 640 instead of 1024.
     */
    int MAX_DELAY_CONNECT = 640;// 最大延迟连接时间
    /**
     * Seconds that ImManager's connect-timeout timer waits before it forces a disconnect.
     */
    int MAX_CONNECT_TIMEOUT = 30; // 最大连接超时多少秒未连接上 断开连接

    /**
     * 定义消息队列容量，队列中消息数量小于等于这个值消息会立即发送
     * 如果msgQueue.size > WRITE_QUEUE_SIZE 消息会延迟发送
     */
    int WRITE_QUEUE_SIZE = 3;


    /**
     * PROMPT is CUSTOM_PREFIX + 1 (2001), which keeps it apart from the single-digit types 1 to 9.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MsgType {

        int CUSTOM_PREFIX = 2000;
        /**
         * 关注消息
         */
        int FOLLOW = 1;

        /**
         * 文字消息
         */
        int TEXT = 2;

        /**
         * 图片消息
         */
        int PIC = 3;

        /**
         * 通话消息
         */
        int CALL = 4;

        /**
         * 礼物消息
         */
        int GIFT = 5;

        /**
         * 系统公告消息
         */
        int OFFICE_ACTIVITY = 6;

        /**
         * 官方人员消息
         */
        int OFFICE_TEXT = 7;

        /**
         * 升级消息
         */
        int UPGRADE = 8;

        /**
         * 特关消息 link 电话 等
         */
        int FOLLOW_SETS = 9;

        /**
         * 提示消息
         */
        int PROMPT = 2001;
    }

    /**
     * SYSTEM (0x03) is declared after BACKSTAGE (0x04); only the values matter, not the order of
     * declaration.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatRoomMsgType {

        /**
         * 普通消息（聊天）
         */
        int NORMAL = 0x01;

        /**
         * 礼物消息
         */
        int GIFT = 0x02;

        /**
         * 后台操作（进入/离开房间、送礼物等）
         */
        int BACKSTAGE = 0x04;

        /**
         * 系统消息
         */
        int SYSTEM = 0x03;


        /**
         * 动态消息 如 其他用户进入房间 、气泡提示 等
         */
        int DYNAMIC = 0x05;

        /**
         * 弹窗消息 如 主播被禁、用户被踢 等
         */
        int POPUP = 0x06;




        /**
         * 运营操作
         */
        int OPERATE = 0X07;



        /*------------------------------------------动作和信令消息放分割线下面------------------------------------------*/

        /**
         * 关注操作
         */
        int FOLLOW = 0x7D1;

        /**
         * FOLLOW above is 0x7D1, which is 2001, one past this prefix, the same way MsgType.PROMPT
         * sits one past its own prefix.
         */
        int CUSTOM_PREFIX = 2000;

    }

    /**
     * 聊天室普通消息
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatRoomNormalMsgType {
        /**
         * 普通消息
         */
        int DEFAULT = 0x01;
    }

    /**
     * 聊天室系统消息
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatRoomSystemMsgType {

        /**
         * 普通系统消息
         */
        int DEFAULT = 0x01;

        /**
         * 用户被封禁
         * 弹窗提示房主用户被封禁
         */
        int USER_BANNED = 0x02;

        /**
         * 禁言用户
         * 弹窗提示房主禁言用户
         */
        int USER_MUTE = 0x03;

        /**
         * 房主踢人
         * 弹窗提示用户被踢的原因（“房主将你踢出房间..."）
         */
        int USER_KICKED_OUT = 0x04;

        /**
         * 设为管理员
         * 屏蔽扣款操作，弹窗提示房间内用户被设置成管理员
         */
        int USER_SET_ADMIN = 0x05;

        /**
         * 普通用户进入房间
         * 动态提示房间内用户（房主、房管无该提示 ）
         */
        int USER_ENTER_ROOM = 0x06;

        /**
         * 用户分享房间
         */
        int USER_SHARE_ROOM = 0x07;

        /**
         * 用户上麦
         */
        int USER_UP_MIC = 0x08;


        /**
         * 用户更换房间主题
         */
        int USER_UPDATE_ROOM_THEME = 0x09;

    }


    /**
     * 聊天室动态消息
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatRoomDynamicMsgType{

        /**
         * 普通动态消息
         */
        int DEFAULT = 0x01;

        /**
         * 钻石总数更新
         */
        int DIAMOND_COUNT_UPDATE = 0x03;

        /**
         * 更新房间经验值
         */
        int USER_EXPERIENCE_UPDATE = 0x04;

        /**
         * 用户退出房间
         */
        int USER_LEAVE = 0x05;

        /**
         * 用户权限变更，1=普通用户，2=管理员，3=房主
         * 房间内用户数据更新
         */
        int USER_PERMISSION_UPDATE = 0x06;

        /**
         * 房间解除管理员
         */
        int USER_REMOVE_ADMIN = 0x07;

        /**
         * 用户下麦
         */
        int USER_DOWN_MIC = 0x08;

        /**
         * 解除封禁
         */
        int USER_RELIEVE_BANNED = 0x09;

        /**
         * 解除禁言
         */
        int USER_RELIEVE_MUTE = 0x0A;
    }

    /**
     * 聊天室弹窗消息
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatRoomPopupMsgType {

        /**
         * 普通弹窗消息
         */
        int DEFAULT = 0x01;

        /**
         * 被邀请的用户拒绝连麦
         */
        int INVITE_UPPER_MIC_REFUSED = 0x05;

        /**
         * 房间关闭
         */
        int ROOM_CLOSED = 0x06;
    }

    /**
     * 聊天室操作消息
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatRoomOperateMsgType {

        /**
         * 普通操作消息
         */
        int DEFAULT = 0x01;

        /**
         * 邀请连麦
         */
        int INVITE_UPPER_MIC = 0x02;
    }

    /**
     * The numbering does not follow declaration order: CANCEL is 1, REJECTED is 2 and NORMAL is 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CallType {

        /**
         * 正常接通
         */
        int NORMAL = 3;
        /**
         * 取消呼叫
         */
        int CANCEL = 1;

        /**
         * 被对方挂断，也视为拒绝
         */
        int REJECTED = 2;
    }

    /**
     * Three distinct values from 8 to 10, declared out of numeric order.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface GiftActionType {
        int MESSAGE = 10;
        int CHATROOM = 8;
        int CALL = 9;

    }

    /**
     * GROUP is 1 and SINGLE is 2, the reverse of their declaration order; OFFICIAL and SYSTEM
     * follow as 3 and 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SessionType {
        /**
         * 单聊
         */
        int SINGLE = 2;
        /**
         * 群聊
         */
        int GROUP = 1;

        /**
         * 官方
         */
        int OFFICIAL = 3;

        /**
         * 系统
         */
        int SYSTEM = 4;
    }
}
