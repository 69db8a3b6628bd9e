package cn.priromex.module.base.find;

/**立即订阅后，订阅列表需要隐藏的逻辑处理*/

public class HideSubscribeListBean {
}
