// Stand-in for the app's server (stubs/server): sign-in paths /auth/... (SMS codes, login by
// phone + code or by WeChat openid, token refresh, phone binding, write-off).
package com.teldaren.stubserver;

import pbauth.Auth;

class AuthHandlers {

    static Auth.UserData userData(State s, State.User u, String token, StubServer.Call c) {
        return Auth.UserData.newBuilder().setUid(u.uid).setAccesstoken(token).setNick(u.nick).setHead(c.url(u.head))
                .setPhone(u.phone == 0 ? "" : String.valueOf(u.phone)).setSex(u.sex).setVip(u.vip)
                .setSetinStatus(u.enterStatus).setFirst(u.first)
                .setCouponMoney(u.first ? u.coupons.stream().filter(k -> k.type != 4).mapToInt(k -> k.money).sum() : 0)
                .build();
    }

    static void register(StubServer r, State s) {
        r.proto("/auth/send_code", Auth.SendCodeRsp.class, c -> {
            Auth.SendCodeReq q = Auth.SendCodeReq.parseFrom(c.body);
            return Auth.SendCodeRsp.newBuilder().setMsgid(s.newCode(q.getPhone()));
        });

        // /auth/login and a clone bag's /auth_<flavor>/login
        r.proto("/auth/login", Auth.LoginRsp.class, c -> {
            Auth.LoginReq q = Auth.LoginReq.parseFrom(c.body);
            State.User u;
            if (q.getAccounttype() == 1) { // WeChat: accesstoken is the authorization's code (WXEntryActivity), openid the account
                if (q.getOpenid().isEmpty() || q.getAccesstoken().isEmpty()) throw State.fail("微信授权失败");
                u = s.users.values().stream().filter(x -> x.openid.equals(q.getOpenid())).findFirst().orElse(null);
                if (u == null) u = s.newUser(0, q.getOpenid());
            } else if (q.getAccounttype() == 2) { // carrier one-key login: its token cannot be checked here
                throw State.fail("一键登录校验失败，请使用验证码登录");
            } else {
                if (q.getPhone() == 0) throw State.fail("请输入手机号");
                s.checkCode(q.getPhone(), q.getCode(), q.getMsgid());
                u = s.userByPhone(q.getPhone());
                if (u == null) u = s.newUser(q.getPhone(), "");
            }
            if (!q.getInviteUid().isEmpty() && u.first) u.inviteCode = q.getInviteUid();
            String token = s.login(u);
            Auth.UserData d = userData(s, u, token, c);
            u.first = false;
            s.log("login " + u.uid);
            return Auth.LoginRsp.newBuilder().setUserData(d);
        });

        r.proto("/auth/refresh_token", Auth.RefreshTokenRsp.class, c -> {
            Auth.RefreshTokenReq q = Auth.RefreshTokenReq.parseFrom(c.body);
            String token = q.getToken().isEmpty() ? q.getBase().getToken() : q.getToken();
            State.User u = s.user(token);
            s.sessions.get(token).expires = System.currentTimeMillis() + s.settings.tokenDays * 86400000L;
            return Auth.RefreshTokenRsp.newBuilder().setUserData(userData(s, u, token, c));
        });

        r.proto("/auth/bind_check", Auth.BindCheckRsp.class, c -> {
            Auth.BindCheckReq q = Auth.BindCheckReq.parseFrom(c.body);
            s.user(q.getBase());
            State.User o = s.userByPhone(q.getPhone());
            Auth.BindCheckRsp.Builder b = Auth.BindCheckRsp.newBuilder();
            if (o != null) b.setIsRegister(true).setIsBind(!o.openid.isEmpty()).setHead(c.url(o.head)).setNick(o.nick);
            return b;
        });

        // type 1 bind, 2 unbind, 3 change
        r.proto("/auth/bind", Auth.BindRsp.class, c -> {
            Auth.BindReq q = Auth.BindReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            s.checkCode(q.getPhone(), q.getCode(), q.getMsgid());
            State.User o = s.userByPhone(q.getPhone());
            if (q.getType() == 2) {
                if (u.phone != q.getPhone()) throw State.fail("手机号与绑定的不一致");
                if (u.openid.isEmpty()) throw State.fail("未绑定微信，不能解绑手机号");
                u.phone = 0;
            } else if (o == u) {
                throw State.fail("已绑定该手机号");
            } else if (o != null) {
                if (!o.openid.isEmpty() || u.openid.isEmpty()) throw State.fail("手机号已绑定其他微信号");
                // a WeChat account joins the registered phone account: its sessions move over
                o.openid = u.openid; u.openid = "";
                s.users.remove(u.uid);
                for (State.Session x : s.sessions.values()) if (x.uid == u.uid) x.uid = o.uid;
                s.log("user " + u.uid + " joined " + o.uid);
            } else {
                if (q.getType() == 1 && u.phone != 0) throw State.fail("已绑定手机号");
                u.phone = q.getPhone();
            }
            return Auth.BindRsp.newBuilder();
        });

        r.proto("/auth/written_off_account", Auth.WrittenOffAccountRsp.class, c -> {
            Auth.WrittenOffAccountReq q = Auth.WrittenOffAccountReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            if (u.phone != 0) {
                if (q.getPhone() != u.phone) throw State.fail("手机号与账号不一致");
                s.checkCode(q.getPhone(), q.getCode(), q.getMsgid());
            }
            // the account is deleted after 7 days unless its owner logs in again before then
            u.writtenOff = System.currentTimeMillis();
            s.sessions.values().removeIf(x -> x.uid == u.uid);
            s.log("user " + u.uid + " written off");
            return Auth.WrittenOffAccountRsp.newBuilder();
        });
    }
}
