/*
 * Extends BaseData with one Channel, which can only be read and is null until assigned.
 */
package cn.priromex.module.base.channel;

public class ChannelSingleData extends cn.priromex.module.base.BaseData {
    private cn.priromex.module.base.channel.Channel channel;

    public cn.priromex.module.base.channel.Channel getChannel() {
        return channel;
    }
}
