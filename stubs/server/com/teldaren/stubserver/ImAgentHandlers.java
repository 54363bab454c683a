// Stand-in for the app's server (stubs/server): the message centre (/im/...), made of the messages
// State writes as things happen, and agent binding (/agent/...).
package com.teldaren.stubserver;

import java.util.Comparator;

import pbagent.Agent;
import pbbase.Base;
import pbim.Im;

class ImAgentHandlers {

    static final long BIND_HOURS = 72;

    static void register(StubServer r, State s) {
        // pagination: the seq of the last message held, -1 (or 0) for the newest page
        r.proto("/im/get_msg", Im.MsgRsp.class, c -> {
            Im.MsgReq q = Im.MsgReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            long before = q.getReq().getPagination() <= 0 ? Long.MAX_VALUE : q.getReq().getPagination();
            int size = q.getReq().getPageSize() > 0 ? q.getReq().getPageSize() : 50;
            Im.MsgS2C.Builder list = Im.MsgS2C.newBuilder();
            u.msgs.stream().filter(m -> m.seq < before).sorted(Comparator.comparingLong((State.Msg m) -> -m.seq)).limit(size)
                    .forEach(m -> list.addMsgList(Im.Msg.newBuilder().setSeq(m.seq).setTypeValue(m.type).setTimeUnixUtc(m.time / 1000)
                            .setBody(Im.MsgBody.newBuilder().setTitle(m.title).setContent(m.content)
                                    .setIcon(c.url("/img/msg/" + m.type + ".png")).build().toByteString())));
            return Im.MsgRsp.newBuilder().setRsp(list);
        });
        r.proto("/im/del_msg", Im.DelRsp.class, c -> {
            s.user(Im.DelReq.parseFrom(c.body).getBase()).msgs.clear();
            return Im.DelRsp.newBuilder();
        });
        r.proto("/im/get_session", Im.SessionRsp.class, c -> {
            s.user(Im.SessionReq.parseFrom(c.body).getBase());
            return Im.SessionRsp.newBuilder();
        });

        // the invite uid copied by the user names an agent (another user); 696: registered more
        // than 72 hours ago, 697: already bound; both pop up like a success
        r.proto("/agent/bind", Agent.BindRsp.class, c -> {
            Agent.BindReq q = Agent.BindReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.User agent = s.users.get((long) State.num(q.getInviteUid()));
            if (agent == null || agent == u) throw State.fail("邀请码无效");
            int code = 0;
            String msg = "";
            if (u.agentUid != 0) {
                code = 697; msg = "已绑定过代理";
                agent = s.users.getOrDefault(u.agentUid, agent);
            } else if (System.currentTimeMillis() - u.registered > BIND_HOURS * 3600000) {
                code = 696; msg = "注册超过72小时，无法绑定代理";
            } else {
                u.agentUid = agent.uid;
                s.message(u, 0, "绑定代理成功", "您已成功绑定代理" + agent.nick);
            }
            return Agent.BindRsp.newBuilder().setBase(Base.OyeBaseRsp.newBuilder().setErrCode(code).setErrMsg(msg))
                    .setPopUp(true).setAgentUid(agent.uid).setNickname(agent.nick).setHead(c.url(agent.head));
        });
        // the agent code of an install link: bound quietly under the same rules
        r.proto("/agent/invite", Agent.InviteRsp.class, c -> {
            Agent.InviteReq q = Agent.InviteReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.User agent = s.users.get((long) State.num(q.getInviteCode()));
            if (agent == null || agent == u) throw State.fail("邀请码无效");
            if (u.agentUid != 0) throw State.fail(697, "已绑定过代理");
            if (System.currentTimeMillis() - u.registered > BIND_HOURS * 3600000) throw State.fail(696, "注册超过72小时，无法绑定代理");
            u.agentUid = agent.uid;
            return Agent.InviteRsp.newBuilder();
        });
    }
}
