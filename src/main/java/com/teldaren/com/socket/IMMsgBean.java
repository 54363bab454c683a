package com.teldaren.com.socket;

/**
 * One packet of the IM socket: its command, result code (0 = ok) and protobuf body.
 */
public class IMMsgBean {
    private final int cmd;
    private final int ret;
    private final byte[] messagebyte;

    public IMMsgBean(int cmd, int ret, byte[] messagebyte) {
        this.cmd = cmd;
        this.ret = ret;
        this.messagebyte = messagebyte;
    }

    public int getCmd() {
        return cmd;
    }

    public int getRet() {
        return ret;
    }

    public byte[] getMessagebyte() {
        return messagebyte;
    }
}
